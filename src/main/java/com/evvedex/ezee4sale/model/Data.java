/*
 * Holds the settings body that screens read after the settings call: DepartmentsActivity picks one
 * of the three category lists, and PutAddsActivity reads settings.
 */
package com.evvedex.ezee4sale.model;

import java.util.List;

/**
 * Body of the settings response. Gson fills the lists as ArrayList, which HomeActivity relies on.
 */
public class Data {
    private List<AdsCategory> adsCategories;
    private List<GalleryCategory> offersCategories;
    /**
     * Crafts (jobs) categories use the same type as ads categories.
     */
    private List<AdsCategory> crafts_categories;
    private Paths paths;
    private List<Banner> banners;
    private List<Country> countries;
    private Settings settings;

    public List<AdsCategory> getAdsCategories() {
        return adsCategories;
    }

    public List<GalleryCategory> getOffersCategories() {
        return offersCategories;
    }

    public List<AdsCategory> getCrafts_categories() {
        return crafts_categories;
    }

    public Paths getPaths() {
        return paths;
    }

    public List<Banner> getBanners() {
        return banners;
    }

    public List<Country> getCountries() {
        return countries;
    }

    public Settings getSettings() {
        return settings;
    }
}
