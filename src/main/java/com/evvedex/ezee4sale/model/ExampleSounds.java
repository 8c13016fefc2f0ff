/*
 * Wraps one ResultSounds under result; ApiInterface.getSounds emits responses of this shape.
 */
package com.evvedex.ezee4sale.model;

public class ExampleSounds {
    private ResultSounds result;

    public ResultSounds getResult() {
        return result;
    }

    public void setResult(ResultSounds result) {
        this.result = result;
    }
}
