package com.evvedex.ezee4sale.model;

/**
 * Answer to a new order: result.success is 1 when the order was taken.
 */
public class NewOrderResponse {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        /**
         * The field is an int, so a missing key reads 0, the same as an order that was not taken.
         */
        private int success;

        public int getSuccess() {
            return success;
        }
    }
}
