package com.evvedex.ezee4sale.model;

/**
 * A category of gallery offers; it has the members of an ads category.
 */
public class GalleryCategory extends AdsCategory {
}
