/*
 * Robolectric tests, built on helpers from AppJobs, of the launch flow and of MainActivity's tab
 * bar. The first test lets the splash countdown run, follows it to the intro page, presses its
 * button to reach MainActivity, then launches the splash again and expects MainActivity next,
 * waiting until the first MainActivity shows a goods title. The second test checks the four tabs'
 * labels, icons and text colours before and after a tab is pressed.
 */
package com.zenletro.ddf.hhsh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zenletro.ddf.hhsh.activity.ShowActivity;
import com.zenletro.ddf.hhsh.activity.SplashActivity;

import org.junit.Test;

import java.time.Duration;

public class StartJobsTest extends AppJobs {
    @Test
    public void firstRunShowsIntroThenLaterLaunchesGoStraightToHomeGoods() {
        SplashActivity splash = start(SplashActivity.class);
        // Moves the main looper three seconds forward in fake time, so the splash's delayed work
        // runs before its started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ShowActivity show = follow(splash, ShowActivity.class);
        click(show, R.id.tvGo);
        MainActivity main = follow(show, MainActivity.class);

        // The second launch comes after the intro button was pressed, which is the case that
        // should skip the intro.
        SplashActivity again = start(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        started(again, MainActivity.class);
        // Polled on the first MainActivity because the goods text appears only after its list
        // loads.
        waitUntil(() -> screen(main).contains("夏季碎花雪纺连衣裙女"));
    }

    @Test
    public void mainOpensWithFourTabButtonsIconsAsSelectPageSetsThem() {
        MainActivity main = start(MainActivity.class);
        assertTabs(main, 0);
        click(main, R.id.btnfriend);
        // btnfriend is the group's third child, so index 2 must now carry the selected icon and
        // colour.
        assertTabs(main, 2);
    }

    /**
     * All three arrays are indexed by tab position in the group: label, unselected icon, selected
     * icon.
     */
    private static final String[] TABS = {"首页", "会员", "发圈", "我的"};
    private static final int[] OFF = {R.mipmap.db_home, R.mipmap.db_member, R.mipmap.db_friend, R.mipmap.db_my};
    private static final int[] ON = {R.mipmap.db_home_xz, R.mipmap.db_member_xz, R.mipmap.db_friend_xz, R.mipmap.db_my_xz};

    private static void assertTabs(MainActivity main, int selected) {
        // The group is reached as the home button's parent, so all four tabs must sit in that one
        // RadioGroup.
        RadioGroup group = (RadioGroup) main.findViewById(R.id.btnHome).getParent();
        assertEquals(4, group.getChildCount());
        for (int i = 0; i < 4; i++) {
            RadioButton tab = (RadioButton) group.getChildAt(i);
            assertEquals(TABS[i], tab.getText().toString());
            int icon = i == selected ? ON[i] : OFF[i];
            // Compared by constant state because each getDrawable call gives a new object; index 1
            // is the top drawable. With selected 2, tab 2 must show db_friend_xz and font_select.
            assertSame(main.getResources().getDrawable(icon).getConstantState(), tab.getCompoundDrawables()[1].getConstantState());
            int color = i == selected ? R.color.font_select : R.color.font_title_button;
            assertEquals(main.getResources().getColor(color), tab.getCurrentTextColor());
        }
    }
}
