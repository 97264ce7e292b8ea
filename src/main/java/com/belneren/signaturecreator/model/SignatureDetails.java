/*
 * Plain holder for the one stored settings row. DatabaseAdapter reads it from the table and writes
 * it back. MainActivity reads the colours, font size and vibrate flag from it and saves the flag
 * through updateSettings.
 */
package com.belneren.signaturecreator.model;

/**
 * The stored settings row, one field per column of table_settings, in the same order.
 */
public class SignatureDetails {
    /**
     * Key that updateSettings matches; DatabaseAdapterTest shows that a changed id updates no row.
     */
    private int id;
    /**
     * Vibrate flag, held as the string vibrate_yes or vibrate_no rather than a boolean.
     */
    private String awake;
    private String mode;
    /**
     * Packed ARGB colour ints, handed to Paint.setColor and Canvas.drawColor when a signature is
     * rendered.
     */
    private int textColor;
    private int backgroundColor;
    /**
     * Size in sp, converted to pixels for the display before drawing.
     */
    private float fontSize;
    private String style;
    private String version;

    /**
     * Leaves every field null or zero.
     */
    public SignatureDetails() {
    }

    public SignatureDetails(int id, String awake, String mode, int textColor, int backgroundColor, float fontSize, String style, String version) {
        this.id = id;
        this.awake = awake;
        this.mode = mode;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.fontSize = fontSize;
        this.style = style;
        this.version = version;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAwake() {
        return awake;
    }

    public void setAwake(String awake) {
        this.awake = awake;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public float getFontSize() {
        return fontSize;
    }

    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
