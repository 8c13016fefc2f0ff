package com.evvedex.ezee4sale.model;

/**
 * An advertiser's banner: its image name under the banners path and the advertiser's phone.
 */
public class Banner {
    private String photo;
    /**
     * The phone is kept as a string, so a leading plus or leading zeros survive.
     */
    private String phone;

    public String getPhoto() {
        return photo;
    }

    public String getPhone() {
        return phone;
    }
}
