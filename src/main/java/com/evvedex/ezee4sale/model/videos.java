package com.evvedex.ezee4sale.model;

/**
 * The name of one video of a gallery product, under the video media path.
 */
public class videos {
    /**
     * Only this field's name must match the response's key; the class's lower-case name does not
     * matter to parsing.
     */
    private String video;

    public String getVideo() {
        return video;
    }
}
