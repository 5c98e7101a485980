/*
 * A list with swipe menus that adds a pull-down header and a load-more footer. Each is hidden by a
 * negative top padding equal to its measured height. Touch moves made while the first row is
 * visible drag the header down by shrinking that padding, and switch currentState between
 * refreshTop and releaseRefresh. Lifting the finger in releaseRefresh enters refreshing and calls
 * pullDownRefresh; scrolling to the last row shows the footer and calls loadMore. Both paths post
 * message 0 to the handler, which calls finish two seconds later to hide the header and footer
 * again, and callers may also call finish themselves.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.renvovia.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @function 自定义ListView
 */
@SuppressLint({ "HandlerLeak", "ClickableViewAccessibility" })
public class SwepRefreshListView extends SwipeMenuListView implements
		AbsListView.OnScrollListener {

	private LinearLayout refresh_header_view;
	private ProgressBar refresh_header_progressbar;
	private ImageView refresh_header_imageview;
	private TextView refresh_header_text;
	private TextView refresh_header_time;
	/** 滚动到底部时显示的FooterView */
	protected LinearLayout refresh_footer_root;

	/** 监听上划时的动画 */
	private RotateAnimation rotateAnimationUp;

	private RotateAnimation rotateAnimationDown;
	// -1 means no down position was recorded, so a move event then uses its own position as the
	// start.
	private int downY = -1;
	private int downX = -1;
	private int mfirstVisibleItem = -1;

	// Measured once during setup and used both as the negative padding that hides the header and
	// as the unit for the drag limit.
	private int headerHeight;
	private int footerHeight;

	// The three state values only label states and are compared by equality; the list starts in
	// refreshTop.
	private int currentState = 1030;
	// 松开为刷新
	private final int releaseRefresh = 1031;
	// 正在刷新
	private final int refreshing = 1032;
	// 顶部可以刷新
	private final int refreshTop = 1030;

	// The header is added before the footer, and the list listens to its own scroll events to
	// drive the footer.
	public SwepRefreshListView(Context context) {
		super(context);
		initHeader();
		initFooter();
		setOnScrollListener(this);
	}

	public SwepRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initHeader();
		initFooter();
		setOnScrollListener(this);
	}

	/** 获取系统时间 */
	@SuppressLint("SimpleDateFormat")
	private String getTime() {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return format.format(new Date());
	}

	/** 初始化箭头动画 */
	private void initAnimation() {
		// Up turns the arrow from 0 to -180 degrees around its centre and keeps the last frame;
		// down goes on from -180 to -360, which looks the same as the start, so playing them in
		// turn flips the arrow each time.
		rotateAnimationUp = new RotateAnimation(0, -180,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateAnimationUp.setDuration(500);
		rotateAnimationUp.setFillAfter(true);

		rotateAnimationDown = new RotateAnimation(-180, -360,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateAnimationDown.setDuration(500);
		rotateAnimationDown.setFillAfter(true);
	}

	/** 初始化footview的时候使用 */
	private void initFooter() {
		View view = View.inflate(getContext(), R.layout.listview_footer_refresh,
				null);
		refresh_footer_root = (LinearLayout) view
				.findViewById(R.id.refresh_footer_root);
		// measure(0, 0) passes unspecified specs, so the footer reports its natural height before
		// any layout pass.
		refresh_footer_root.measure(0, 0);
		// 滚动之前隐藏
		footerHeight = refresh_footer_root.getMeasuredHeight();
		refresh_footer_root.setPadding(0, -footerHeight, 0, 0);
		addFooterView(view);
	}

	/** 初始化头布局和箭头动画 */
	private void initHeader() {
		View view = View.inflate(getContext(), R.layout.listview_header_refresh,
				null);
		refresh_header_view = (LinearLayout) view
				.findViewById(R.id.refresh_header_view);
		refresh_header_progressbar = (ProgressBar) view
				.findViewById(R.id.refresh_header_progressbar);
		refresh_header_imageview = (ImageView) view
				.findViewById(R.id.refresh_header_imageview);
		refresh_header_text = (TextView) view
				.findViewById(R.id.refresh_header_text);
		refresh_header_time = (TextView) view
				.findViewById(R.id.refresh_header_time);

		refresh_header_view.measure(0, 0);
		headerHeight = refresh_header_view.getMeasuredHeight();
		refresh_header_view.setPadding(0, -headerHeight, 0, 0);

		// Adding the header makes it position 0, which is why drags are only handled while the
		// first visible position is 0.
		addHeaderView(view);

		initAnimation();
	}

	/** 设置头布局的内容和动画 */
	private void setCurrentOption() {
		// Only refreshing swaps the arrow for the progress bar and stamps the time; finish
		// reverses that swap.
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
			refresh_header_imageview.setVisibility(View.GONE);
			refresh_header_progressbar.setVisibility(View.VISIBLE);
			refresh_header_time.setText(getTime());
			break;
		default:
			break;
		}
	}

	/** 完成刷新后调用 */
	public void finish() {
		// The two checks are independent, so one call resets whichever of header and footer is
		// active, and a call with neither active does nothing.
		if (currentState == refreshing) {
			// 返回刚开始状态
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
		// When every row fits on screen there is nothing more to load, so the footer stays hidden.
		// Otherwise, with 5 + 10 >= 15 the footer is shown and loadMore fires once; isload blocks
		// further calls until finish or the 2 s message clears it.
		if (visibleItemCount == totalItemCount) {
			refresh_footer_root.setPadding(0, -footerHeight, 0, 0);
			isload = false;
		} else if (!isload && (firstVisibleItem + visibleItemCount) >= totalItemCount) {
			// jump to the bottom
			refresh_footer_root.setPadding(0, 0, 0, 0);
			isload = true;
			// load more listener
			if (onRefreshListener != null) {
				onRefreshListener.loadMore();
			}
			// hide the footer again after a delay
			handler.removeMessages(0);
			handler.sendEmptyMessageDelayed(0, 2000);

		}
		mfirstVisibleItem = firstVisibleItem;
	}

	// True while the footer is shown for a load; it stops loadMore from firing on every scroll
	// callback at the bottom.
	protected boolean isload = false;

	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = (int) ev.getY();
			downX = (int) ev.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			if (downY == -1) {
				downY = (int) ev.getY();
			}
			if (downX == -1) {
				downX = (int) ev.getX();
			}
			int moveY = (int) ev.getY();
			int moveX = (int) ev.getX();
			int diffY = moveY - downY;
			int diffX = moveX - downX;
			// Mostly horizontal moves go straight to the parent list, which leaves them to the
			// swipe menu.
			if (Math.abs(diffX) > Math.abs(diffY))
				return super.onTouchEvent(ev);
			mfirstVisibleItem = getFirstVisiblePosition();
			// The first 50 px of downward drag are ignored, and the drag is capped at twice the
			// header height. With headerHeight 100, diffY 120 gives paddingTop 20, which is past
			// 0, so refreshTop becomes releaseRefresh; diffY 80 gives -20 and turns it back.
			if (diffY > 50 && mfirstVisibleItem == 0) {
				if (diffY > headerHeight * 2)
					diffY = headerHeight * 2;
				int paddingTop = -headerHeight + diffY;
				refresh_header_view.setPadding(0, paddingTop, 0, 0);
				if (paddingTop > -headerHeight && mfirstVisibleItem == 0) {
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
					// Returning true consumes the move, so the list does not scroll while the
					// header is dragged.
					return true;
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			// Lifting past the threshold pins the header fully open, and lifting short of it hides
			// the header again; while refreshing, nothing changes here.
			if (currentState == releaseRefresh) {
				currentState = refreshing;
				refresh_header_view.setPadding(0, 0, 0, 0);
				setCurrentOption();
				if (onRefreshListener != null) {
					onRefreshListener.pullDownRefresh();
				}
				// Pending messages are removed first so only the latest delay counts; after 2 s
				// finish closes the header even if the caller never calls it.
				if (handler != null) {
					handler.removeMessages(0);
					handler.sendEmptyMessageDelayed(0, 2000);
				}
			} else if (currentState == refreshTop) {
				refresh_header_view.setPadding(0, -headerHeight, 0, 0);
			}
			break;
		default:
			break;
		}
		return super.onTouchEvent(ev);
	}

	/**
	 * Update the listView handler
	 */
	protected Handler handler = new Handler() {
		// Runs finish on the thread that created the handler, along with the list's views.
		public void handleMessage(android.os.Message msg) {
			finish();
		};
	};
	protected OnRefreshListener onRefreshListener;

	public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
		this.onRefreshListener = onRefreshListener;
	}

	/**
	 * the listener's interface
	 * implementation two listeners: pull down to refresh and jump to the bottom
	 * */
	public interface OnRefreshListener {

		/**
		 * Called once when the finger is lifted past the threshold.
		 */
		public void pullDownRefresh();

		/**
		 * Called once each time the last row comes into view while no load is showing.
		 */
		public void loadMore();
	}
}
