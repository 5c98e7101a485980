/*
 * Drags change the height of mHeaderContainer, a frame holding a full-size image, and a
 * ValueAnimator brings it back to rest on release. The owner fills getHeaderView, sets the resting
 * height with setmHeaderHeight and adds the container with setHeaderView. Until a positive height
 * is set, touches go straight to ListView.
 */
package com.renvovia.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

/** A list whose first header (an image under a custom view) grows while pulled down at the top. */
public class PullToZoomListView extends ListView {
	private FrameLayout mHeaderContainer;
	private ImageView mHeaderImage;
	private int mHeaderHeight;
	/**
	 * -1 means no gesture is in progress, so the first MOVE takes its own Y as the start.
	 */
	private float mLastY = -1;

	public PullToZoomListView(Context context) {
		super(context);
		init(context);
	}

	public PullToZoomListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		mHeaderContainer = new FrameLayout(context);
		mHeaderImage = new ImageView(context);
		mHeaderContainer.addView(mHeaderImage, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public ImageView getHeaderView() {
		return mHeaderImage;
	}

	public ViewGroup getHeaderContainer() {
		return mHeaderContainer;
	}

	public void setmHeaderHeight(int height) {
		mHeaderHeight = height;
		setContainerHeight(height);
	}

	public void setHeaderView() {
		addHeaderView(mHeaderContainer);
	}

	private void setContainerHeight(int height) {
		mHeaderContainer.setLayoutParams(new AbsListView.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, height));
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// The container's height before this event, or 0 while it has no layout params.
		int height = mHeaderContainer.getLayoutParams() == null ? 0
				: mHeaderContainer.getLayoutParams().height;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (mLastY == -1)
				mLastY = ev.getY();
			float dy = ev.getY() - mLastY;
			mLastY = ev.getY();
			// Resizes only at the top of the list with the container fully shown, and only when
			// pulling down or still taller than rest.
			if (mHeaderHeight > 0 && getFirstVisiblePosition() == 0
					&& mHeaderContainer.getTop() >= 0 && (dy > 0 || height > mHeaderHeight)) {
				// Half the finger travel is applied, kept between the rest height and twice the
				// rest height: with rest 300, a 40px pull from 300 gives 320, and growth stops at
				// 600.
				int h = Math.max(mHeaderHeight, Math.min(2 * mHeaderHeight, height + (int) (dy / 2)));
				// Consuming the event stops the list from scrolling while the header changes; a
				// move that is not downward and leaves the height unchanged goes on to ListView.
				if (h != height || dy > 0) {
					setContainerHeight(h);
					return true;
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mLastY = -1;
			if (mHeaderHeight > 0 && height > mHeaderHeight) {
				// Animates for 200ms from the stretched height back to rest; super still receives
				// the UP event.
				ValueAnimator back = ValueAnimator.ofInt(height, mHeaderHeight);
				back.setDuration(200);
				back.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					public void onAnimationUpdate(ValueAnimator a) {
						setContainerHeight((Integer) a.getAnimatedValue());
					}
				});
				back.start();
			}
			break;
		}
		return super.onTouchEvent(ev);
	}
}
