/*
 * Mutable holder for one country's id, Arabic and English titles, photo, two-letter code and
 * several numeric values, exposed only through plain getters and setters that do no checks.
 */
package com.evvedex.ezee4sale.model;

public class Country {
    /**
     * Numeric fields are boxed Integers, so an unset value is null rather than 0; unboxing one,
     * for example int p = getPhonePrefix(), throws NullPointerException when it was never set.
     */
    private Integer id;
    private String titleAr;
    private String titleEn;
    /**
     * Stored exactly as given; nothing here turns it into a full path or checks its format.
     */
    private String photo;
    private String alpha2;
    private Integer decimal;
    private Integer phonePrefix;
    private Integer rate;
    private Integer orderBy;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitleAr() {
        return titleAr;
    }

    public void setTitleAr(String titleAr) {
        this.titleAr = titleAr;
    }

    public String getTitleEn() {
        return titleEn;
    }

    public void setTitleEn(String titleEn) {
        this.titleEn = titleEn;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getAlpha2() {
        return alpha2;
    }

    public void setAlpha2(String alpha2) {
        this.alpha2 = alpha2;
    }

    public Integer getDecimal() {
        return decimal;
    }

    public void setDecimal(Integer decimal) {
        this.decimal = decimal;
    }

    public Integer getPhonePrefix() {
        return phonePrefix;
    }

    public void setPhonePrefix(Integer phonePrefix) {
        this.phonePrefix = phonePrefix;
    }

    public Integer getRate() {
        return rate;
    }

    public void setRate(Integer rate) {
        this.rate = rate;
    }

    public Integer getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(Integer orderBy) {
        this.orderBy = orderBy;
    }
}
