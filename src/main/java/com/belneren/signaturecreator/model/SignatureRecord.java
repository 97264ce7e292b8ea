package com.belneren.signaturecreator.model;

import java.util.ArrayList;

/**
 * A group of the main list: its id, title, icon drawable id (pageCount) and sub item lines.
 */
public class SignatureRecord {
    private int id;
    private String title;
    private int pageCount;
    private ArrayList<String> lines;

    public SignatureRecord(int id, String title, int pageCount, ArrayList<String> lines) {
        this.id = id;
        this.title = title;
        this.pageCount = pageCount;
        this.lines = lines;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getPageCount() {
        return pageCount;
    }

    public ArrayList<String> getLines() {
        return lines;
    }
}
