package com.zenletro.ddf.hhsh.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Counts down in seconds on the main thread: ongoingCallback gets total, total - step, ... down
 * to step, one value per step seconds, then onFinish runs once.
 */
public class CountDown {
    private long time;
    private long step;
    private CountDownCallback callback;
    private Handler handler = new Handler(Looper.getMainLooper());

    public CountDown(long total, long step, CountDownCallback callback) {
        this.time = total;
        this.step = step;
        this.callback = callback;
    }

    public void start() {
        handler.post(tick);
    }

    private Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (time > 0) {
                callback.ongoingCallback(time);
                time -= step;
                handler.postDelayed(this, step * 1000);
            } else {
                callback.onFinish();
            }
        }
    };

    public interface CountDownCallback {
        void ongoingCallback(long t);

        void onFinish();
    }
}
