/*
 * Extends RefreshListView with scroll handling: on each scroll state change it tells an optional
 * timer listener to start when the first item is at the top and to stop otherwise, and starts
 * load-more when the user scrolls onto the last item.
 */
package com.renvovia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;

/**
 * 进行翻页的内部监听
 * */
public class MyRefreshListView extends RefreshListView {
	private OnTimerStateListener onTimerStateListener;
	public MyRefreshListView(Context context) {
		super(context);
	}

	public MyRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (onTimerStateListener != null) {//定时器回调
            if (getFirstVisiblePosition() == 0) {//位于第一项
                onTimerStateListener.startTimer();
            } else {
                onTimerStateListener.stopTimer();
            }
        }
        // Fires only during a touch scroll or fling with the last item visible and no load
        // running; isload blocks repeats, and message 0 is rescheduled for 2000 ms, replacing any
        // pending one.
        if((scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING || scrollState==AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL)&&getLastVisiblePosition()==getCount()-1&&! isload){
        	refresh_footer_root.setPadding(0, 0, 0, 0);//显示加载更多
			isload=true;
			if(onRefreshListener!=null){
				onRefreshListener.loadMore();
			}
			handler.removeMessages(0);
			handler.sendEmptyMessageDelayed(0, 2000);
    	}
    }

	public void setOnTimerStateListener(OnTimerStateListener onTimerStateListener) {
        this.onTimerStateListener = onTimerStateListener;
    }

	public interface OnTimerStateListener {
	    public void startTimer();
	    public void stopTimer();
	}
}
