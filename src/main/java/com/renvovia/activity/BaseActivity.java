/*
 * Hosts a set of tab pages in a ViewPager, with a city chooser and a sort popup. onCreate resolves
 * the current city from the saved "cityName" and writes its id into the launching intent as
 * "city". Views are only looked up there, so initPagers must run after onCreate. initPagers then
 * builds the pages from the intent's "listName", "listNum" and "position" extras. The intent acts
 * as shared state: the pager adapter writes "num" for the active tab, and a city chosen in
 * CityListActivity replaces "city" before the current page reloads.
 */
package com.renvovia.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.adapter.HLSPagerAdapter;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.base.BasePager;
import com.renvovia.tool.DensityUtils;
import com.renvovia.tool.SharedPreferencesUtil;
import com.renvovia.tool.StringUtils;
import com.renvovia.view.MyViewPager;
import com.renvovia.view.pagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends BaseInternetActivity implements
		View.OnClickListener {

	List<BasePager> pagers;
	private TabPageIndicator tabIndicator;
	private MyViewPager viewPager;
	private MyPagerAdapter pagerAdapter;
	private ImageButton backButton;
	private TextView titleView;
	private ImageButton filterButton;
	List<String> tabTitles;
	/**
	 * One entry per tab, read from "listNum"; the adapter indexes it by page position, so it needs
	 * at least as many entries as tabTitles.
	 */
	List<Integer> cityNums;
	/**
	 * Taken from RenvoViaApplication.cityCodes; onCreate reads indexes 0 to 3, so it must hold at
	 * least four ids.
	 */
	List<Integer> cityIds;
	public int currentPosition;
	private Button cityPickButton;
	AlertDialog dialog;
	Button cityButton;
	private PopupWindow sortPopup;
	private ListView sortList;

	// 显示或关闭PoP排序
	private void togglePopup() {
		// A second tap on the filter button closes the popup and drops it, so the next tap builds
		// a fresh list and window.
		if (sortPopup != null && sortPopup.isShowing()) {
			sortPopup.dismiss();
			sortPopup = null;
		} else {
			initSortList();
			// The 105×140 dp size is converted to pixels; the x offset of 120 passed to
			// showAsDropDown is in pixels, so its on-screen distance varies with density.
			int w = DensityUtils.dip2px(BaseActivity.this, 105);
			int h = DensityUtils.dip2px(BaseActivity.this, 140);
			sortPopup = new PopupWindow(sortList, w, h, true);
			sortPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			sortPopup.setOutsideTouchable(true);
			// The transparent background together with outside-touchable lets a tap outside the
			// popup close it.
			sortPopup.showAsDropDown(filterButton, 120, 0);
		}
	}

	/**
	 * @function 初始化排序控件
	 */
	public void initSortList() {
		// The three sort labels are rebuilt on every open; item clicks go to BaseTabClickListener.
		List<String> rol = new ArrayList<String>();
		rol.add("默认排序");
		rol.add("最新发布");
		rol.add("参与项目");
		sortList = (ListView) View.inflate(this, R.layout.listview, null);
		sortList.setBackgroundResource(R.drawable.bg_popup);
		BaseActivityStringAdapter adapter = new BaseActivityStringAdapter(this,
				rol, this);
		sortList.setAdapter(adapter);
		BaseTabClickListener listener = new BaseTabClickListener(this);
		sortList.setOnItemClickListener(listener);
	}

	// 初始化
	public void initPagers(PagerDataSource pagerDataSource) {

		// 设置标题
		titleView.setText(pagerDataSource.getTitle());
		// The number of tabs comes from "listName", so a launch without it fails at
		// tabTitles.size().
		tabTitles = getIntent().getStringArrayListExtra("listName");
		cityNums = getIntent().getIntegerArrayListExtra("listNum");
		pagers = new ArrayList<BasePager>();
		// pagerDataSource fills the empty pagers list with one page per tab title before the
		// adapter wraps it.
		pagerDataSource.setItems(pagers, tabTitles.size());
		pagerAdapter = new MyPagerAdapter(this, pagers, this);
		viewPager.setAdapter(pagerAdapter);
		tabIndicator.setViewPager(viewPager);
		tabIndicator.setVisibility(View.VISIBLE);

		// Defaults to the first tab; false jumps there without the slide animation.
		currentPosition = getIntent().getIntExtra("position", 0);
		viewPager.setCurrentItem(currentPosition, false);
	}

	public void showCityDialog(boolean isCancel) {
		AlertDialog.Builder builder = new AlertDialog.Builder(BaseActivity.this);
		View view = View.inflate(this, R.layout.city_page, null);
		builder.setCancelable(isCancel);
		dialog = builder.create();
		// The view is attached with zero padding after create() and before show().
		dialog.setView(view, 0, 0, 0, 0);
		dialog.show();
		// The size is set after show() so it applies to the window the dialog has created: a
		// 240×240 dp box centred on screen.
		android.view.WindowManager.LayoutParams p = dialog.getWindow()
				.getAttributes(); // 获取对话框当前的参数值
		p.width = DensityUtils.dip2px(BaseActivity.this, 240);
		p.height = DensityUtils.dip2px(BaseActivity.this, 240);
		p.gravity = Gravity.CENTER;
		dialog.getWindow().setAttributes(p);

		TextView beijing = (TextView) view.findViewById(R.id.beijing);
		TextView shanghai = (TextView) view.findViewById(R.id.shanghai);
		TextView guangzhou = (TextView) view.findViewById(R.id.guangzhou);
		TextView others = (TextView) view.findViewById(R.id.others);

		// Each of the four city labels gets its own listener class.
		beijing.setOnClickListener(new CitySelectListener(this));
		shanghai.setOnClickListener(new CityChooseClickListener(this));
		guangzhou.setOnClickListener(new CityPickClickListener(this));
		others.setOnClickListener(new CityChoiceClickListener(this));

	}

	public void dismissPopup() {
		// Unlike togglePopup, this never opens the popup; it only closes and drops it if it is
		// showing.
		if (sortPopup != null && sortPopup.isShowing()) {
			sortPopup.dismiss();
			sortPopup = null;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a reply to request code 1, the code used by the city_pick_button launch, and
		// carrying resultCode -100 is applied.
		if (data != null && requestCode == 1 && resultCode == -100) {
			String cityName = data.getStringExtra("cityName");
			int citySN = data.getIntExtra("citySN", 0);
			cityPickButton.setText(cityName);
			// A missing "citySN" is stored as city 0; the current page then reloads with the new
			// value.
			getIntent().putExtra("city", citySN);
			pagers.get(currentPosition).initData();
			pagerAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.city_button:
			showCityDialog(true);
			break;
		case R.id.back_button:
			onBackPressed();
			break;
		case R.id.filter_button:
			togglePopup();
			break;
		case R.id.city_pick_button:
			Intent intent = new Intent(this, CityListActivity.class);
			startActivityForResult(intent, 1);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_base);
		cityButton = (Button) findViewById(R.id.city_button);
		cityButton.setVisibility(View.VISIBLE);
		cityIds = RenvoViaApplication.cityCodes;
		titleView = (TextView) findViewById(R.id.title_name);
		backButton = (ImageButton) findViewById(R.id.back_button);
		cityPickButton = (Button) findViewById(R.id.city_pick_button);
		// Shown beside cityButton; it opens the full city list.
		cityPickButton.setVisibility(View.VISIBLE);
		cityPickButton.setOnClickListener(this);
		// An empty saved name opens the city dialog, which cannot be cancelled.
		String cityName = SharedPreferencesUtil.getString(this, "cityName", "");
		if (StringUtils.isEmpty(cityName)) {
			showCityDialog(false);
			// show() does not wait for a choice, so this re-read runs before the user taps a city.
			cityName = SharedPreferencesUtil.getString(this, "cityName", "");
		} else {
			cityButton.setText(cityName);
		}
		// Names other than the three listed ones, including an empty name, map to index 3. For
		// example, "上海" maps to cityIds.get(1).
		int cityID = 0;
		if (cityName.equals("北京")) {
			cityID = cityIds.get(0);
		} else if (cityName.equals("上海")) {
			cityID = cityIds.get(1);
		} else if (cityName.equals("广州")) {
			cityID = cityIds.get(2);
		} else {
			cityID = cityIds.get(3);
		}
		getIntent().putExtra("city", cityID);
		cityButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		filterButton = (ImageButton) findViewById(R.id.filter_button);
		filterButton.setOnClickListener(this);
		tabIndicator = (TabPageIndicator) findViewById(R.id.tab_indicator);
		viewPager = (MyViewPager) findViewById(R.id.view_pager);
	}

	/**
	 * Left empty, so any network reply to this activity is ignored here.
	 */
	@Override
	public void parserJson(String jsonStr) {

	}

	/**
	 * viewPager 适配器
	 * 
	 */
	public static class MyPagerAdapter extends HLSPagerAdapter<BasePager> {

		final BaseActivity activity;

		public MyPagerAdapter(BaseActivity s,List pagers, Context context) {
			super(pagers, context);
			activity = s;
		}

		/**
		 * @function 获取PageTitle
		 */
		@Override
		public CharSequence getPageTitle(int position) {

			// Titles come straight from the intent's "listName" list, in tab order.
			return activity.tabTitles.get(position);
		}

		/**
		 * @function 绑定数据源
		 */
		@Override
		public Object instantiateItem(ViewGroup container, int position) {

			// ViewPager also creates neighbouring pages, so this ends as the last page created, until
			// setPrimaryItem sets it to the one shown.
			activity.currentPosition = position;
			container.addView(pagerList.get(position).getRootView());
			// "num" is written before initData so the page being built can find its own tab's
			// value in the intent.
			activity.getIntent().putExtra("num", activity.cityNums.get(position));
			pagerList.get(position).initData();
			return pagerList.get(position).getRootView();

		}

		/**
		 * The pager calls this with the page shown after creating its neighbours, so currentPosition
		 * and "num" end at the shown page.
		 */
		@Override
		public void setPrimaryItem(ViewGroup container, int position, Object object) {
			activity.currentPosition = position;
			activity.getIntent().putExtra("num", activity.cityNums.get(position));
		}

	}
}
