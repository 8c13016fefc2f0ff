// Stand-in for the JcPlayer library's JcAudio (not served by any registry here): one playlist entry.
package com.example.jean.jcplayer;

import java.io.Serializable;

public class JcAudio implements Serializable {
    private final String title;
    private final String path;
    private final boolean fromAssets;

    private JcAudio(String title, String path, boolean fromAssets) {
        this.title = title;
        this.path = path;
        this.fromAssets = fromAssets;
    }

    public static JcAudio createFromURL(String title, String url) {
        return new JcAudio(title, url, false);
    }

    public static JcAudio createFromAssets(String title, String assetName) {
        return new JcAudio(title, assetName, true);
    }

    /**
     * These getters are package-private in this stub, while JcPlayer's JcAudio makes them public.
     */
    String getTitle() {
        return title;
    }

    String getPath() {
        return path;
    }

    boolean isFromAssets() {
        return fromAssets;
    }
}
