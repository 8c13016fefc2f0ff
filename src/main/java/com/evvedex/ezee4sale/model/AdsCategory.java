package com.evvedex.ezee4sale.model;

/**
 * A category of ads or of crafts (jobs).
 */
public class AdsCategory {
    /**
     * The id is what a category page is requested by, and the title is what the lists show.
     */
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
