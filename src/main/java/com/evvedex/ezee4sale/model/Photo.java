package com.evvedex.ezee4sale.model;

import java.io.Serializable;

/**
 * The name of one photo of a listed item, under the ads or offers media path.
 */
public class Photo implements Serializable {
    /**
     * Serializable because it travels inside a Datum through an intent extra.
     */
    private String photo;

    public String getPhoto() {
        return photo;
    }
}
