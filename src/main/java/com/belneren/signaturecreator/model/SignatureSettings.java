package com.belneren.signaturecreator.model;

/**
 * A settings row: its title (color), detail line (name) and switch state.
 */
public class SignatureSettings {
    private String color;
    private String name;
    private boolean enabled;

    public SignatureSettings(String color, String name, boolean enabled) {
        this.color = color;
        this.name = name;
        this.enabled = enabled;
    }

    public String getColor() {
        return color;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
