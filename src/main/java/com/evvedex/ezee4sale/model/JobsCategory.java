/*
 * Wraps one JobsResult under result, set and read through plain accessors.
 */
package com.evvedex.ezee4sale.model;

public class JobsCategory {
    private JobsResult result;

    public JobsResult getResult() {
        return result;
    }

    public void setResult(JobsResult result) {
        this.result = result;
    }
}
