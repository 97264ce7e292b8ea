package com.belneren.signaturecreator.model;

/**
 * The stored settings row, in the column order of table_settings: label is setting_awake, text
 * setting_mode, width setting_text_color, height setting_background_color, scale
 * setting_font_size, prefix setting_style and suffix setting_version.
 */
public class SignatureDetails {
    private int id;
    private String label;
    private String text;
    private int width;
    private int height;
    private float scale;
    private String prefix;
    private String suffix;

    public SignatureDetails() {
    }

    public SignatureDetails(int id, String label, String text, int width, int height, float scale, String prefix, String suffix) {
        this.id = id;
        this.label = label;
        this.text = text;
        this.width = width;
        this.height = height;
        this.scale = scale;
        this.prefix = prefix;
        this.suffix = suffix;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }
}
