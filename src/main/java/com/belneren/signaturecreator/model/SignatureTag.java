package com.belneren.signaturecreator.model;

/**
 * A gallery item; its value is the saved photo's file path.
 */
public class SignatureTag {
    private String value;

    public SignatureTag(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
