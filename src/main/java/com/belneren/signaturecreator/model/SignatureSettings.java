/*
 * Mutable row data for the settings screen: MainActivity flips enabled and rewrites detail, then
 * rebinds the row.
 */
package com.belneren.signaturecreator.model;

/**
 * A settings row: its title, detail line and switch state.
 */
public class SignatureSettings {
    private String title;
    private String detail;
    private boolean enabled;

    /**
     * detail may be null, as for the vibrate row, which has no detail line.
     */
    public SignatureSettings(String title, String detail, boolean enabled) {
        this.title = title;
        this.detail = detail;
        this.enabled = enabled;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
