/*
 * Drives SwepRefreshListView with raw touch events: a leftward drag on a row opens its swipe menu,
 * and a tap on the menu reports the row's data position and the item's index and closes the menu.
 */
package com.renvovia.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;

import com.baoyz.swipemenulistview.SwipeMenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SwepRefreshListViewTest {
    private SwepRefreshListView list;

    /**
     * Builds a one-point event with equal down and event times, hands it to the list as a real
     * touch would arrive, then recycles it.
     */
    private void touch(int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent ev = MotionEvent.obtain(t, t, action, x, y, 0);
        list.dispatchTouchEvent(ev);
        ev.recycle();
    }

    @Test
    public void swipeLeftShowsMenuAndTapReportsDataPosition() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new SwepRefreshListView(activity);
        list.setMenuCreator(menu -> {
            SwipeMenuItem item = new SwipeMenuItem(activity);
            // The menu is one item 100 px wide, so an open row is scrolled by exactly 100.
            item.setWidth(100);
            item.setTitle("删除");
            menu.addMenuItem(item);
        });
        final int[] clicked = {-1, -1};
        list.setOnMenuItemClickListener((position, menu, index) -> {
            clicked[0] = position;
            clicked[1] = index;
            return false;
        });
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new String[]{"a", "b", "c"}));
        activity.setContentView(list);
        // Measure and layout are forced at 480 by 800 so that the rows have real positions before
        // any touch is sent.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        View row = list.getChildAt(2); // the refresh header is child 0, so this is data row 1
        float y = row.getTop() + row.getHeight() / 2f;
        touch(MotionEvent.ACTION_DOWN, 400, y);
        // A first small move of 20 px starts the swipe before the larger drag.
        touch(MotionEvent.ACTION_MOVE, 380, y);
        touch(MotionEvent.ACTION_MOVE, 250, y);
        // The drag covers 150 px, more than the menu's width, yet the row stops at 100 px, fully
        // open.
        touch(MotionEvent.ACTION_UP, 250, y);
        assertEquals(100, row.getScrollX());

        // With the menu open it fills x from 380 to 480, so a tap at 430 lands on its only item.
        touch(MotionEvent.ACTION_DOWN, 430, y);
        touch(MotionEvent.ACTION_UP, 430, y);
        // Idling the main looper runs the work the tap posted, so the listener and the closing of
        // the menu have happened.
        shadowOf(Looper.getMainLooper()).idle();
        // The listener gets 1, the data position, and not 2, the child index that includes the
        // header.
        assertEquals(1, clicked[0]);
        assertEquals(0, clicked[1]);
        assertEquals(0, row.getScrollX());
    }
}
