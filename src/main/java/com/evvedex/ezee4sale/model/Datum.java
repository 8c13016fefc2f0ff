package com.evvedex.ezee4sale.model;

import java.io.Serializable;
import java.util.List;

/**
 * An item of a listing (an ad, a job or a gallery offer). Serializable, as it is passed to the
 * details screen under the "Timeline" extra.
 */
public class Datum implements Serializable {
    private int id;
    private String phone;
    /**
     * Phone, WhatsApp number and price are strings, passed on and shown as sent.
     */
    private String whatsapp;
    private String price;
    /**
     * Photo is Serializable too. Without that, putting this item in an extra would throw
     * NotSerializableException.
     */
    private List<Photo> photos;

    public int getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getWhatsapp() {
        return whatsapp;
    }

    public String getPrice() {
        return price;
    }

    public List<Photo> getPhotos() {
        return photos;
    }
}
