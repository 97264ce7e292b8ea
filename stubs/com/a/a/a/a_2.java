/*
 * Stand-in (stubs/) for the shrunk colour set that MainAdapter names as com.a.a.a.a_2; no registry
 * here serves it. b is the set; a(key) gives one of its dark colours, which keep white text readable.
 */
package com.a.a.a;

public class a_2 {

    public static final a_2 b = new a_2(new int[]{0xFF1565C0, 0xFF2E7D32, 0xFFC62828, 0xFF6A1B9A, 0xFFE65100});

    private final int[] colors;

    private a_2(int[] colors) {
        this.colors = colors;
    }

    public int a(int key) {
        return colors[Math.abs(key % colors.length)];
    }
}
