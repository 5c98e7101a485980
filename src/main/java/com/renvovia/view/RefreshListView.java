/*
 * A ListView with a pull-down header that starts a refresh and a footer that starts a load when
 * the user scrolls at the end. Both are hidden by a negative top padding equal to their measured
 * height, and revealed by changing that padding. onTouchEvent moves the header through three
 * states: pull, release-to-refresh and refreshing. Starting a refresh or a load calls the
 * OnRefreshListener and schedules a handler message two seconds later that runs finish. finish can
 * also be called directly, and it hides whichever of header and footer is active.
 */
package com.renvovia.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renvovia.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/** ListView with pull-down refresh (header) and load-more (footer), as SwepRefreshListView. */
@SuppressLint({ "HandlerLeak", "ClickableViewAccessibility" })
public class RefreshListView extends ListView implements AbsListView.OnScrollListener {
	private LinearLayout refresh_header_view;
	private ProgressBar refresh_header_progressbar;
	private ImageView refresh_header_imageview;
	private TextView refresh_header_text;
	private TextView refresh_header_time;
	protected LinearLayout refresh_footer_root;
	private RotateAnimation rotateAnimationUp;
	private RotateAnimation rotateAnimationDown;
	// -1 means no touch start has been recorded for the current gesture.
	private int downY = -1;
	// Each height is measured once in init and is used both to hide its view and, for the header,
	// to cap how far it can be pulled.
	private int headerHeight;
	private int footerHeight;
	// The state always holds one of the three constants below, starting at the plain pull state.
	private int currentState = 1030;
	private final int releaseRefresh = 1031;
	private final int refreshing = 1032;
	private final int refreshTop = 1030;
	// True from the moment a load starts until finish hides the footer again; it stops the scroll
	// listener from starting a second load.
	protected boolean isload = false;

	public RefreshListView(Context context) {
		super(context);
		init();
	}

	public RefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		View header = View.inflate(getContext(), R.layout.listview_header_refresh, null);
		refresh_header_view = (LinearLayout) header.findViewById(R.id.refresh_header_view);
		refresh_header_progressbar = (ProgressBar) header.findViewById(R.id.refresh_header_progressbar);
		refresh_header_imageview = (ImageView) header.findViewById(R.id.refresh_header_imageview);
		refresh_header_text = (TextView) header.findViewById(R.id.refresh_header_text);
		refresh_header_time = (TextView) header.findViewById(R.id.refresh_header_time);
		// A measure spec of 0 is UNSPECIFIED, which gives the view's natural height before any
		// layout has run.
		refresh_header_view.measure(0, 0);
		headerHeight = refresh_header_view.getMeasuredHeight();
		// A top padding of minus the full height pushes the header's content completely out of
		// view.
		refresh_header_view.setPadding(0, -headerHeight, 0, 0);
		addHeaderView(header);
		// The up animation turns the arrow from 0 to -180 degrees and the down one from -180 to
		// -360. With fillAfter the arrow stays where each animation ends, so the two alternate
		// cleanly.
		rotateAnimationUp = new RotateAnimation(0, -180,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateAnimationUp.setDuration(500);
		rotateAnimationUp.setFillAfter(true);
		rotateAnimationDown = new RotateAnimation(-180, -360,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateAnimationDown.setDuration(500);
		rotateAnimationDown.setFillAfter(true);

		View footer = View.inflate(getContext(), R.layout.listview_footer_refresh, null);
		refresh_footer_root = (LinearLayout) footer.findViewById(R.id.refresh_footer_root);
		refresh_footer_root.measure(0, 0);
		footerHeight = refresh_footer_root.getMeasuredHeight();
		refresh_footer_root.setPadding(0, -footerHeight, 0, 0);
		addFooterView(footer);
		// The list is its own scroll listener; a later setOnScrollListener call on it would
		// replace this one and stop load-more.
		setOnScrollListener(this);
	}

	@SuppressLint("SimpleDateFormat")
	private String getTime() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	private void setCurrentOption() {
		switch (currentState) {
		case refreshTop:
			refresh_header_text.setText("下拉刷新");
			refresh_header_imageview.startAnimation(rotateAnimationDown);
			break;
		case releaseRefresh:
			refresh_header_text.setText("释放刷新");
			refresh_header_imageview.startAnimation(rotateAnimationUp);
			break;
		case refreshing:
			refresh_header_text.setText("正在刷新");
			refresh_header_imageview.clearAnimation();
			// While refreshing, the arrow gives way to the progress bar, and the time label is
			// stamped with the moment the refresh began.
			refresh_header_imageview.setVisibility(View.GONE);
			refresh_header_progressbar.setVisibility(View.VISIBLE);
			refresh_header_time.setText(getTime());
			break;
		}
	}

	// Each part is undone only if it is active, so calling this when nothing is running changes
	// nothing.
	public void finish() {
		if (currentState == refreshing) {
			currentState = refreshTop;
			refresh_header_progressbar.setVisibility(View.INVISIBLE);
			refresh_header_imageview.setVisibility(View.VISIBLE);
			refresh_header_text.setText("下拉刷新");
			refresh_header_view.setPadding(0, -headerHeight, 0, 0);
		}
		if (isload) {
			refresh_footer_root.setPadding(0, -footerHeight, 0, 0);
			isload = false;
		}
	}

	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// getCount includes the header and footer, so the check passes when the footer row is
		// visible. For example, with 10 items the count is 12 and a load starts once position 11
		// shows and any scroll begins.
		if (scrollState != SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1 && !isload) {
			refresh_footer_root.setPadding(0, 0, 0, 0);
			isload = true;
			if (onRefreshListener != null)
				onRefreshListener.loadMore();
			// Drops any message still pending from an earlier refresh or load before scheduling a
			// new one for 2000 ms.
			handler.removeMessages(0);
			handler.sendEmptyMessageDelayed(0, 2000);
		}
	}

	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// The start point is recorded only on DOWN. It is cleared on UP, so each gesture
			// measures from its own start.
			downY = (int) ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// If the DOWN went elsewhere, the first MOVE becomes the start point instead.
			if (downY == -1)
				downY = (int) ev.getY();
			int diffY = (int) ev.getY() - downY;
			// The header only follows a downward drag of more than 50 pixels, and only while the
			// first row (the header) is showing.
			if (diffY > 50 && getFirstVisiblePosition() == 0) {
				// The pull is capped at twice the header height, so the header can show at most
				// one extra header-height of space above it.
				if (diffY > headerHeight * 2)
					diffY = headerHeight * 2;
				// With a header 100 pixels tall, a drag of 150 gives a padding of 50, which is
				// over 0 and arms release-to-refresh. A drag of 80 gives -20, which goes back to
				// the pull state. A drag of 400 is capped to 200 and gives 100.
				int paddingTop = -headerHeight + diffY;
				if (paddingTop > -headerHeight) {
					if (paddingTop > 0 && currentState == refreshTop) {
						currentState = releaseRefresh;
						setCurrentOption();
					}
					if (paddingTop < 0 && currentState == releaseRefresh) {
						currentState = refreshTop;
						setCurrentOption();
					}
					refresh_header_view.setPadding(0, paddingTop, 0, 0);
					refresh_header_time.setText(getTime());
					// The event is consumed, so the list itself does not scroll while the header
					// is being pulled.
					return true;
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			downY = -1;
			// Letting go while armed starts a refresh: the header is shown at its natural height,
			// the listener is called, and finish is scheduled two seconds later.
			if (currentState == releaseRefresh) {
				currentState = refreshing;
				refresh_header_view.setPadding(0, 0, 0, 0);
				setCurrentOption();
				if (onRefreshListener != null)
					onRefreshListener.pullDownRefresh();
				handler.removeMessages(0);
				handler.sendEmptyMessageDelayed(0, 2000);
			} else if (currentState == refreshTop) {
				refresh_header_view.setPadding(0, -headerHeight, 0, 0);
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	/**
	 * Any message ends the refresh or load. Each start takes the place of a message still due, so
	 * one that an earlier start left can't end a newer one early.
	 */
	protected Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			finish();
		}
	};
	protected OnRefreshListener onRefreshListener;

	public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
		this.onRefreshListener = onRefreshListener;
	}

	// pullDownRefresh is called when a pulled header is released; loadMore is called when a scroll
	// starts with the footer in view.
	public interface OnRefreshListener {
		void pullDownRefresh();

		void loadMore();
	}
}
