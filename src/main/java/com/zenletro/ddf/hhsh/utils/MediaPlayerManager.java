/*
 * Keeps a single MediaPlayer and reports its life cycle to registered listeners. startPlayer stops
 * any current video, then builds a new player whose prepared, size, completion and error callbacks
 * drive the listener events. stopPlayer releases that player and sends onStopPlay. onPause and
 * onResume share the paused flag, so resuming restarts only a video that was paused.
 */
package com.zenletro.ddf.hhsh.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

/**
 * One MediaPlayer for the whole app. Every listener hears about every video, tagged with the
 * videoId given to startPlayer. MediaPlayer calls back on the looper of the thread that started
 * it, the main thread here.
 */
public class MediaPlayerManager {
    private static MediaPlayerManager sInstance;
    private Context context;
    private MediaPlayer player;
    private String videoId;
    private boolean paused = false;
    private List<OnPlaybackListener> listeners = new ArrayList<>();

    private MediaPlayerManager(Context context) {
        // Keeps the application context, so the singleton does not hold an Activity alive.
        this.context = context.getApplicationContext();
    }

    public static MediaPlayerManager getsInstance(Context context) {
        if (sInstance == null) {
            sInstance = new MediaPlayerManager(context);
        }
        return sInstance;
    }

    public void addPlaybackListener(OnPlaybackListener listener) {
        // Adding the same listener twice has no effect, so it hears each event once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removePlaybackListener(OnPlaybackListener listener) {
        listeners.remove(listener);
    }

    /**
     * Stops whatever plays now, then prepares path asynchronously on the surface and plays it.
     */
    public void startPlayer(Surface surface, String path, final String videoId) {
        // Stopping first sends onStopPlay with the previous videoId, before this.videoId is
        // overwritten.
        stopPlayer();
        this.videoId = videoId;
        player = new MediaPlayer();
        player.setSurface(surface);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Listeners are iterated over a copy, so one can add or remove itself inside a
                // callback without a ConcurrentModificationException.
                for (OnPlaybackListener l : new ArrayList<>(listeners)) {
                    l.onStopBuffering(videoId);
                }
                mp.start();
                paused = false;
                for (OnPlaybackListener l : new ArrayList<>(listeners)) {
                    l.onStartPlay(videoId);
                }
            }
        });
        player.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                // The platform may report 0 when there is no video, no surface, or the size is not
                // yet known; such reports are skipped.
                if (width > 0 && height > 0) {
                    for (OnPlaybackListener l : new ArrayList<>(listeners)) {
                        l.onSizeMeasured(videoId, width, height);
                    }
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Completion releases the player at once, so listeners get onStopPlay and the
                // finished video cannot be restarted.
                stopPlayer();
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                stopPlayer();
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener; stopPlayer has already run.
                return true;
            }
        });
        try {
            // If setDataSource throws, the catch sends onStopPlay without any prior
            // onStartBuffering.
            player.setDataSource(context, Uri.parse(path));
            for (OnPlaybackListener l : new ArrayList<>(listeners)) {
                l.onStartBuffering(videoId);
            }
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            stopPlayer();
        }
    }

    /**
     * Releases the player and tells the listeners the current video stopped.
     */
    public void stopPlayer() {
        // Does nothing when there is no player, so repeated calls send onStopPlay only once per
        // video.
        if (player != null) {
            player.release();
            player = null;
            paused = false;
            for (OnPlaybackListener l : new ArrayList<>(listeners)) {
                l.onStopPlay(videoId);
            }
        }
    }

    public void onPause() {
        if (player != null && player.isPlaying()) {
            player.pause();
            paused = true;
        }
    }

    /**
     * Resumes only a video that onPause paused.
     */
    public void onResume() {
        // A video that is still buffering or already stopped is not started here, because paused
        // stays false for it.
        if (player != null && paused) {
            player.start();
            paused = false;
        }
    }

    public interface OnPlaybackListener {
        void onStartBuffering(String videoId);

        void onStopBuffering(String videoId);

        void onStartPlay(String videoId);

        void onStopPlay(String videoId);

        void onSizeMeasured(String videoId, int videoWidth, int videoHeight);
    }
}
