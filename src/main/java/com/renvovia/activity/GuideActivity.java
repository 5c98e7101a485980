/*
 * Shows a swipeable guide of three ImageView pages. onCreate looks up the pager and the enter
 * button and then calls setupPager. setupPager builds the pages, binds them through MyPageAdapter
 * and hands page changes to GuidePageChangeListener, which receives the activity itself.
 */
package com.renvovia.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.baidu.mobstat.StatService;
import com.renvovia.R;
import com.renvovia.adapter.HLSPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends Activity {
	// 初始化view
	private ViewPager viewPager;
	// 创建一个指示灯的集合
	List<ImageView> pageImages;
	/**
	 * Looked up in onCreate but not used here. It is package-visible for GuidePageChangeListener.
	 */
	Button enterButton;

	private void setupPager() {
		// 创建3个标记的imageview实例
		pageImages = new ArrayList<ImageView>();
		// The pages use the application context rather than the activity.
		pageImages.add(new ImageView(this.getApplicationContext()));
		pageImages.add(new ImageView(this.getApplicationContext()));
		pageImages.add(new ImageView(this.getApplicationContext()));
		// 设置指示灯图片
		pageImages.get(0).setBackgroundResource(R.drawable.indicator_flag_a); // 下标为0 的图设置为A
		pageImages.get(1).setBackgroundResource(R.drawable.indicator_flag_b);
		pageImages.get(2).setBackgroundResource(R.drawable.chat_press_speak_btn);
		// 把适配器和数据集 绑定到pager
		MyPageAdapter adapter = new MyPageAdapter(this, pageImages, this);
		viewPager.setAdapter(adapter);
		// The page listener gets the activity so it can reach enterButton and the pager.
		viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去掉标题栏
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_guide);

		// Both views must be found before setupPager, because setupPager calls
		// viewPager.setAdapter and the listener needs enterButton.
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		enterButton = (Button) findViewById(R.id.guide_startButton);

		setupPager();
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}

	/**
	 * Serves pages from the list given to HLSPagerAdapter, reached here as pagerList.
	 * instantiateItem attaches the prebuilt ImageView at the position and returns that same view
	 * as the page's key.
	 */
	public static class MyPageAdapter extends HLSPagerAdapter<ImageView> {

		final GuideActivity guideActivity;

		public MyPageAdapter(GuideActivity guideActivity,
				List<ImageView> pageImages, Context context) {
			super(pageImages, context);
			this.guideActivity = guideActivity;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(pagerList.get(position));
			return (pagerList.get(position));
		}

	}

}
