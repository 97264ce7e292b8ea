/*
 * Stand-in (stubs/) for the shrunk listener that ImageUtils names as a.a.a.a.d; no registry here
 * serves it. j() is called when an image load ends, loaded or not.
 */
package a.a.a.a;

public interface d {

    void j();
}
