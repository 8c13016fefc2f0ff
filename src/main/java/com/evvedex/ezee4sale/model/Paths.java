/*
 * Holds eight independent strings, one per resource kind such as ads, offers, banners and
 * countries, plus resize, each with a plain getter and setter. Nothing validates, joins or
 * defaults them, so any value never set reads back as null.
 */
package com.evvedex.ezee4sale.model;

public class Paths {
    private String offersCategories;
    private String adsCategories;
    private String companies;
    private String ads;
    private String offers;
    private String banners;
    private String countries;
    private String resize;

    /**
     * Each getter returns the stored reference unchanged, so a caller that joins it with another
     * string must handle null itself; in Java "x" + null yields "xnull".
     */
    public String getOffersCategories() {
        return offersCategories;
    }

    public void setOffersCategories(String offersCategories) {
        this.offersCategories = offersCategories;
    }

    public String getAdsCategories() {
        return adsCategories;
    }

    public void setAdsCategories(String adsCategories) {
        this.adsCategories = adsCategories;
    }

    public String getCompanies() {
        return companies;
    }

    public void setCompanies(String companies) {
        this.companies = companies;
    }

    public String getAds() {
        return ads;
    }

    public void setAds(String ads) {
        this.ads = ads;
    }

    public String getOffers() {
        return offers;
    }

    public void setOffers(String offers) {
        this.offers = offers;
    }

    public String getBanners() {
        return banners;
    }

    public void setBanners(String banners) {
        this.banners = banners;
    }

    public String getCountries() {
        return countries;
    }

    public void setCountries(String countries) {
        this.countries = countries;
    }

    public String getResize() {
        return resize;
    }

    public void setResize(String resize) {
        this.resize = resize;
    }
}
