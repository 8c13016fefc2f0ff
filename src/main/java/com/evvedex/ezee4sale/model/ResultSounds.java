/*
 * Parsed from a body whose data key holds the sound entries, each read through getSound.
 */
package com.evvedex.ezee4sale.model;

import java.util.List;

/**
 * The sponsor sounds: one link each.
 */
public class ResultSounds {
    private List<Sound> data;

    public List<Sound> getData() {
        return data;
    }

    public static class Sound {
        private String sound;

        public String getSound() {
            return sound;
        }
    }
}
