package com.evvedex.ezee4sale.model;

import java.util.List;

/**
 * One page of a listing: the items are under result.data.data.
 */
public class HomeCategory {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        private Page data;

        public Page getData() {
            return data;
        }
    }

    /**
     * Page sits between result.data and the items, so the items are reached at result.data.data.
     * The list is null when the page has no data key.
     */
    public static class Page {
        private List<Datum> data;

        public List<Datum> getData() {
            return data;
        }
    }
}
