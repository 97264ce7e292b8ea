/*
 * Callbacks for a chosen, deleted or renamed file, each given by path.
 */
package com.belneren.signaturecreator.listener;

public interface FileListener {

    public void onFileSelected(String path);

    public void onFileRemoved(String path);

    public void onFileRenamed(String newPath, String oldPath, boolean isRemoved);
}
