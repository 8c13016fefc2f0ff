package com.evvedex.ezee4sale.model;

/**
 * One page of a single category's listing; it has the same shape as a page of all items.
 */
public class CategoryAdsExample extends HomeCategory {
}
