// Stand-in for GiraffePlayer2's VideoView (not served by any registry here): a view over the
// framework's video playback, with the chained calls the gallery pages make.
package tcking.github.com.giraffeplayer2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class VideoView extends FrameLayout {
    public static final int DISPLAY_NORMAL = 0;
    public static final int DISPLAY_FULL_WINDOW = 1;

    private final android.widget.VideoView video;
    private final VideoInfo videoInfo = new VideoInfo();
    private final Player player = new Player();

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        video = new android.widget.VideoView(context);
        addView(video, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public Player getPlayer() {
        return player;
    }

    public VideoView setVideoPath(String path) {
        video.setVideoPath(path);
        return this;
    }

    /**
     * Each view here plays its own video, so nothing needs telling the players apart.
     */
    public VideoView setFingerprint(Object fingerprint) {
        return this;
    }

    /**
     * This stand-in draws no controls and never turns the screen, so only the colour takes effect.
     */
    public class VideoInfo {

        public VideoInfo setBgColor(int color) {
            setBackgroundColor(color);
            return this;
        }

        public VideoInfo setAspectRatio(int aspectRatio) {
            return this;
        }

        public VideoInfo setPortraitWhenFullScreen(boolean portrait) {
            return this;
        }

        public VideoInfo setShowTopBar(boolean show) {
            return this;
        }
    }

    public class Player {
        private int displayModel = DISPLAY_NORMAL;
        private ViewGroup.LayoutParams normalParams;

        public void start() {
            video.start();
        }

        public void pause() {
            video.pause();
        }

        public boolean isPlaying() {
            return video.isPlaying();
        }

        public int getDisplayModel() {
            return displayModel;
        }

        /**
         * Full window (1) makes the view fill its parent; normal (0) gives it back its own size.
         */
        public void setDisplayModel(int model) {
            if (model == displayModel)
                return;
            if (model == DISPLAY_FULL_WINDOW) {
                normalParams = getLayoutParams();
                setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } else if (normalParams != null) {
                setLayoutParams(normalParams);
            }
            displayModel = model;
        }
    }
}
