/*
 * Drives a TopParousel holding two pictures through three turns under Robolectric. After each turn
 * it checks that the picture at the pager's current position is attached to the pager.
 */
package com.renvovia.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TopParouselTest {
    @Test
    public void aTwoPictureCarouselShowsEachPictureAsItTurns() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<ImageView> pictures = Arrays.asList(new ImageView(activity), new ImageView(activity));
        TopParousel carousel = new TopParousel(activity, pictures);
        activity.setContentView(carousel.getViewPager());
        ViewPager pager = carousel.discoverer_viewPager;
        // Each message 0 sent to the carousel's handler is one turn. Idling the main looper for a
        // second runs that message and anything posted to run within the second.
        for (int turn = 1; turn <= 3; turn++) {
            carousel.handler.sendEmptyMessage(0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            pager.computeScroll();
            // The position is taken modulo 2 to pick one of the two pictures, so position 3 checks
            // picture 1.
            assertEquals("turn " + turn, pager, pictures.get(pager.getCurrentItem() % 2).getParent());
        }
    }
}
