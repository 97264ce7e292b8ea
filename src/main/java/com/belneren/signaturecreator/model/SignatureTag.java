/*
 * Holds the full path that MainActivity builds and later checks and opens on tap.
 */
package com.belneren.signaturecreator.model;

/**
 * A gallery item: the saved photo's file path.
 */
public class SignatureTag {
    private String path;

    public SignatureTag(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
