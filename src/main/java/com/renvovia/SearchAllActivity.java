/*
 * Global search with three tabs, each backed by its own fragment, sharing one keyword box that
 * starts with the "keyword" extra. The active tab's label is red and the others are black.
 * Choosing a tab replaces the fragment in the frame and calls search on it with the trimmed
 * keyword. showFragment, called from initViews, also sets fragmentManager, which the tab handlers
 * rely on.
 */
package com.renvovia;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.renvovia.fragment.SearchFragment01;
import com.renvovia.fragment.SearchFragment02;
import com.renvovia.fragment.SearchFragment03;

/**
 * 全局搜索
 * 
 */
public class SearchAllActivity extends FragmentActivity implements OnClickListener {

	private ImageButton backButton;
	private ImageView searchButton;
	private TextView allTab;
	private TextView talkTab;
	private TextView userTab;
	private EditText keywordEdit;

	private SearchFragment01 allFragment;
	private SearchFragment02 talkFragment;
	private SearchFragment03 userFragment;
	private FragmentManager fragmentManager;

	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.widget_head_back);
		searchButton = (ImageView) findViewById(R.id.activity_search_all_button);
		allTab = (TextView) findViewById(R.id.activity_search_all_tab_item01_textview);
		talkTab = (TextView) findViewById(R.id.activity_search_all_tab_item02_textview);
		userTab = (TextView) findViewById(R.id.activity_search_all_tab_item03_textview);
		keywordEdit = (EditText) findViewById(R.id.activity_search_tags_keyword_edittext);
		String keyword = getIntent().getStringExtra("keyword");
		keywordEdit.setText(keyword);

		backButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		allTab.setOnClickListener(this);
		talkTab.setOnClickListener(this);
		userTab.setOnClickListener(this);
		showFragment();
	}

	/**
	 * Creates a new allFragment on each call and searches with it right after commit; commit only
	 * schedules the replacement.
	 */
	private void showFragment() {
		fragmentManager = getSupportFragmentManager();
		// Only the first tab's color is set here; the search button case resets the other two.
		allTab.setTextColor(Color.RED);
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		allFragment = new SearchFragment01();
		transaction.replace(R.id.activity_search_all_fragment_frame, allFragment);
		transaction.commit();
		allFragment.search(keywordEdit.getText().toString().trim());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_search_all_button:
			showFragment();
			// showFragment has already searched once, so the search button runs the search twice
			// on the new fragment.
			allFragment.search(keywordEdit.getText().toString().trim());
			talkTab.setTextColor(Color.BLACK);
			userTab.setTextColor(Color.BLACK);
			break;
		case R.id.activity_search_all_tab_item01_textview:
			allTab.setTextColor(Color.RED);
			talkTab.setTextColor(Color.BLACK);
			userTab.setTextColor(Color.BLACK);
			// Reuses the existing allFragment, while the other two tabs create a new fragment on
			// every tap.
			FragmentTransaction allTransaction = fragmentManager.beginTransaction();
			allTransaction.replace(R.id.activity_search_all_fragment_frame, allFragment);
			allTransaction.commit();
			allFragment.search(keywordEdit.getText().toString().trim());
			break;
		case R.id.activity_search_all_tab_item02_textview:
			allTab.setTextColor(Color.BLACK);
			talkTab.setTextColor(Color.RED);
			userTab.setTextColor(Color.BLACK);
			FragmentTransaction talkTransaction = fragmentManager.beginTransaction();
			talkFragment = new SearchFragment02();
			talkTransaction.replace(R.id.activity_search_all_fragment_frame, talkFragment);
			talkTransaction.commit();
			talkFragment.search(keywordEdit.getText().toString().trim());
			break;
		case R.id.activity_search_all_tab_item03_textview:
			allTab.setTextColor(Color.BLACK);
			talkTab.setTextColor(Color.BLACK);
			userTab.setTextColor(Color.RED);
			FragmentTransaction userTransaction = fragmentManager.beginTransaction();
			userFragment = new SearchFragment03();
			userTransaction.replace(R.id.activity_search_all_fragment_frame, userFragment);
			userTransaction.commit();
			userFragment.search(keywordEdit.getText().toString().trim());
			break;
		case R.id.widget_head_back:
			onBackPressed();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_search_all);
		initViews();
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

}
