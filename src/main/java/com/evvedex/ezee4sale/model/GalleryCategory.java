package com.evvedex.ezee4sale.model;

/**
 * A category of gallery offers.
 */
public class GalleryCategory {
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
