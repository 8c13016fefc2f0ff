package com.evvedex.ezee4sale.model;

/**
 * The settings response: categories of the three kinds, media paths, banners, countries and the
 * advertisers' settings, under result.data.
 */
public class Example {
    private Result result;

    public Result getResult() {
        return result;
    }

    /**
     * The nesting matches result.data. A missing level makes the getter at that level return null.
     */
    public static class Result {
        private Data data;

        public Data getData() {
            return data;
        }
    }
}
