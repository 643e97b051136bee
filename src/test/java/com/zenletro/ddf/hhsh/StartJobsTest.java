package com.zenletro.ddf.hhsh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.zenletro.ddf.hhsh.activity.ShowActivity;
import com.zenletro.ddf.hhsh.activity.SplashActivity;

import org.junit.Test;

import java.time.Duration;

public class StartJobsTest extends AppJobs {
    @Test
    public void firstRunShowsIntroThenLaterLaunchesGoStraightToHomeGoods() {
        SplashActivity splash = start(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ShowActivity show = follow(splash, ShowActivity.class);
        click(show, R.id.tvGo);
        MainActivity main = follow(show, MainActivity.class);

        SplashActivity again = start(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        started(again, MainActivity.class);
        waitUntil(() -> screen(main).contains("夏季碎花雪纺连衣裙女"));
    }
}
