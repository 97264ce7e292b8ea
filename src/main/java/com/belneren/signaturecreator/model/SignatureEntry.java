package com.belneren.signaturecreator.model;

/**
 * An option of the no-data list: its name, detail line (path) and icon drawable id (size).
 */
public class SignatureEntry {
    private String name;
    private String path;
    private int size;

    public SignatureEntry(String name, String path, int size) {
        this.name = name;
        this.path = path;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public int getSize() {
        return size;
    }
}
