/*
 * Immutable data for one main-list group, built in MainActivity.showMain.
 */
package com.belneren.signaturecreator.model;

import java.util.ArrayList;

/**
 * A group of the main list: its id, title, icon drawable id and sub item lines.
 */
public class SignatureRecord {
    private int id;
    private String title;
    private int icon;
    private ArrayList<String> lines;

    /**
     * lines is kept by reference, not copied; a line's one-based position in it is the index
     * onSubItemSelected receives.
     */
    public SignatureRecord(int id, String title, int icon, ArrayList<String> lines) {
        this.id = id;
        this.title = title;
        this.icon = icon;
        this.lines = lines;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public ArrayList<String> getLines() {
        return lines;
    }
}
