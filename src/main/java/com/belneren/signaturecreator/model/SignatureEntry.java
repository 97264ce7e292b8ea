/*
 * Immutable row data for the placeholder list shown when no signature is saved; MainActivity
 * builds one from the first create mode and routes its tap to the fonts screen.
 */
package com.belneren.signaturecreator.model;

/**
 * An option of the no-data list: its name, detail line and icon drawable id.
 */
public class SignatureEntry {
    private String name;
    private String detail;
    private int icon;

    public SignatureEntry(String name, String detail, int icon) {
        this.name = name;
        this.detail = detail;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public String getDetail() {
        return detail;
    }

    public int getIcon() {
        return icon;
    }
}
