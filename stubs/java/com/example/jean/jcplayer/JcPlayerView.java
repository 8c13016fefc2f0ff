// Stand-in for the JcPlayer library's JcPlayerView (not served by any registry here): a playlist
// player on android.media.MediaPlayer that shows the current title and a play and a pause button.
package com.example.jean.jcplayer;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class JcPlayerView extends LinearLayout {
    private static final long TIME_TICK = 1000;

    private final TextView currentTitle;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<JcAudio> playlist = new ArrayList<>();
    private JcPlayerViewServiceListener listener;
    private MediaPlayer player;
    private int current = -1;
    private boolean paused;

    private final Runnable timeTick = new Runnable() {
        @Override
        public void run() {
            if (player != null && player.isPlaying()) {
                if (listener != null)
                    listener.onTimeChanged(player.getCurrentPosition());
                handler.postDelayed(this, TIME_TICK);
            }
        }
    };

    public JcPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.jc_player_view, this, true);
        currentTitle = findViewById(R.id.txt_current_music);
        findViewById(R.id.btn_play).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                continueAudio();
            }
        });
        findViewById(R.id.btn_puse).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pause();
            }
        });
    }

    public void initPlaylist(List<JcAudio> audios) {
        playlist.clear();
        playlist.addAll(audios);
    }

    /**
     * This stub keeps each audio's own title, unlike JcPlayer, whose anonymous playlist replaces
     * the titles with generic track names.
     */
    public void initAnonPlaylist(List<JcAudio> audios) {
        initPlaylist(audios);
    }

    public void registerServiceListener(JcPlayerViewServiceListener listener) {
        this.listener = listener;
    }

    /**
     * Prepares the audio in the background and starts it once it is ready.
     */
    public void playAudio(JcAudio audio) {
        release();
        current = playlist.indexOf(audio);
        currentTitle.setText(audio.getTitle());
        if (listener != null)
            listener.updateTitle(audio.getTitle());
        final MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        try {
            if (audio.isFromAssets()) {
                AssetFileDescriptor fd = getContext().getAssets().openFd(audio.getPath());
                mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                fd.close();
            } else {
                mediaPlayer.setDataSource(audio.getPath());
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot play " + audio.getPath(), e);
        }
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (listener != null)
                    listener.onPreparedAudio(currentTitle.getText().toString(), mp.getDuration());
                start();
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (listener != null)
                    listener.onCompletedAudio();
            }
        });
        mediaPlayer.prepareAsync();
    }

    /**
     * Plays the next entry of the playlist, the first one after the last.
     */
    public void next() {
        if (!playlist.isEmpty())
            playAudio(playlist.get((current + 1) % playlist.size()));
    }

    public void pause() {
        if (player == null)
            return;
        player.pause();
        paused = true;
        if (listener != null)
            listener.onPaused();
    }

    public void continueAudio() {
        if (player == null)
            return;
        start();
        if (listener != null)
            listener.onContinueAudio();
    }

    public boolean isPaused() {
        return paused;
    }

    public void kill() {
        release();
        current = -1;
        currentTitle.setText("");
    }

    private void start() {
        player.start();
        paused = false;
        if (listener != null)
            listener.onPlaying();
        handler.removeCallbacks(timeTick);
        handler.postDelayed(timeTick, TIME_TICK);
    }

    private void release() {
        handler.removeCallbacks(timeTick);
        if (player != null)
            player.release();
        player = null;
        paused = false;
    }

    public interface JcPlayerViewServiceListener {
        void onPreparedAudio(String audioName, int duration);

        void onCompletedAudio();

        void onPaused();

        void onContinueAudio();

        void onPlaying();

        void onTimeChanged(long currentTime);

        void updateTitle(String title);
    }
}
