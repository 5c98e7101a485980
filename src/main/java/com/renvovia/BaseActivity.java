/*
 * Hosts a tabbed screen with a title bar, back and city buttons, a sort spinner, a tab indicator
 * and a view pager. onCreate binds the views; setupPager, called after it, reads the start tab,
 * tab titles and per-tab numbers from the launching Intent and lets a TabPagesProvider fill one
 * pager per title. MyPagerAdapter shares that pager list, keeps currentPosition on the shown page
 * and writes that page's number into the Intent extra "num". Choosing a city in CityListActivity
 * returns here, stores the city id in the Intent extra "city" and reloads the visible pager.
 */
package com.renvovia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.renvovia.adapter.HLSPagerAdapter;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.base.BasePager;
import com.renvovia.tool.LogUtils;
import com.renvovia.view.MyViewPager;
import com.renvovia.view.pagerindicator.TabPageIndicator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends BaseInternetActivity implements View.OnClickListener{
	/**title显示*/
	private TextView titleView;
	/* 返回和导航*/
	private ImageButton backButton;
	/**tabindicator*/
	private TabPageIndicator tabIndicator;
	private MyViewPager viewPager;
	/**
	 * Starts as the Intent's "position" extra (0 if absent), then is overwritten by the adapter
	 * whenever a page is created or made primary.
	 */
	public int currentPosition;
	List<BasePager> pagers;
	MyPagerAdapter pagerAdapter;
	/**排序*/
	private SortSpinnerListener sortListener;
	private List<String> sortNames;
	private Spinner sortSpinner;
	/**城市*/
	private Button cityButton;
	
	/**
	 * listNums and tabTitles come from the launching Intent and are read by page position in the
	 * adapter, so each needs an entry for every pager; tabTitles also fixes how many pagers are
	 * made.
	 */
	List<Integer> listNums;
	List<String> tabTitles;
	/**
	 * Gives the spinner four fixed sort labels; the listener is created on the first call only and
	 * reused on later calls.
	 */
	public void initSortSpinner(){
		sortNames = new ArrayList<String>();
		sortNames.add("默认排序");sortNames.add("最新发布");sortNames.add("最多喜欢");sortNames.add("参与项目");
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, sortNames);
		sortSpinner.setAdapter(adapter);
		if (sortListener == null) {
			sortListener = new SortSpinnerListener(this, sortNames);
		}
		sortSpinner.setOnItemSelectedListener(sortListener);
	}
	
	
	@Override
	public void parserJson(String url) {}
	
	/**
	 * Needs the views bound in onCreate and a "listName" extra in the Intent, because the title
	 * count is read without a null check.
	 */
	public void setupPager(TabPagesProvider provider){
		   //初始化sort数据
		initSortSpinner();
		titleView.setText(provider.getTitle());

		currentPosition=getIntent().getIntExtra("position", 0);
		tabTitles = getIntent().getStringArrayListExtra("listName");
		listNums = getIntent().getIntegerArrayListExtra("listNum");

		pagers=new ArrayList<BasePager>();
		// The provider receives the title count and adds its pagers into this list, which the
		// adapter then shares.
		provider.fillPagers(pagers, tabTitles.size());
		
		pagerAdapter=new MyPagerAdapter(this, pagers, this);
		viewPager.setAdapter(pagerAdapter);
		tabIndicator.setViewPager(viewPager);
		
		// Indicator and pager are both moved to the start tab; passing false jumps straight there
		// instead of scrolling through the tabs in between.
		tabIndicator.setCurrentItem(currentPosition);
		viewPager.setCurrentItem(currentPosition, false);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(data!=null){
			switch (requestCode) {
			case 1://城市选择完成的标识
				if(resultCode==-100){
					String city = data.getStringExtra("cityName");
					// A missing "citySN" extra yields 0.
					int cityid = data.getIntExtra("citySN", 0);
					cityButton.setText(city);
					LogUtils.i("================选择城市==========");
					// Written into this activity's Intent so later reads of it see the new city;
					// other pages reload when instantiateItem calls their initData again.
					getIntent().putExtra("city", cityid);//设置新的值
					// The pager's current item is the tab the user is looking at.
					pagers.get(viewPager.getCurrentItem()).initData();//重新加载数据
					pagerAdapter.notifyDataSetChanged();//刷新
				}
				break;

			default:
				break;
			}
		}
		
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			onBackPressed();
			break;
			
		// Request code 1 must match the case handled in onActivityResult.
		case R.id.title_button_city:
			Intent i = new Intent(this,CityListActivity.class);
			startActivityForResult(i, 1);
			break;
		
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, since Android rejects window features requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_base); 
		
		titleView=(TextView) findViewById(R.id.title_text_title);
		backButton=(ImageButton) findViewById(R.id.back);
		cityButton=(Button) findViewById(R.id.title_button_city);
		cityButton.setVisibility(View.VISIBLE);
		cityButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		
		sortSpinner =(Spinner) findViewById(R.id.custombar_spinner_sort);
		tabIndicator=(TabPageIndicator) findViewById(R.id.indicator);
		viewPager=(MyViewPager) findViewById(R.id.mypager);
		
	}
	

	/**
	 * Keeps the activity so it can read tabTitles and listNums and write currentPosition and the
	 * Intent extras.
	 */
	public static class MyPagerAdapter extends HLSPagerAdapter<BasePager> {
		final BaseActivity activity;

		public MyPagerAdapter(BaseActivity base,List<BasePager> pagerList,Context context) {
			super(pagerList, context);
			activity=base;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return activity.tabTitles.get(position);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			activity.currentPosition=position;//记录当前的Item
			container.addView(pagerList.get(position).getRootView());
			// The page's number goes into the Intent before its initData runs, so the Intent holds
			// that page's number during the load; the Serializable cast picks that putExtra
			// overload for the Integer.
			activity.getIntent().putExtra("num", (Serializable)activity.listNums.get(position));//设置新的值
			pagerList.get(position).initData();
			return pagerList.get(position).getRootView();
		}

		/**
		 * The pager calls this with the page shown after creating its neighbours, so currentPosition
		 * and "num" end at the shown page.
		 */
		@Override
		public void setPrimaryItem(ViewGroup container, int position, Object object) {
			activity.currentPosition=position;
			activity.getIntent().putExtra("num", (Serializable)activity.listNums.get(position));
		}
	
	
	}
}
