/*
 * Hosts a three-tab wedding plan editor. Each tab click swaps one PlanFragment into plan_container
 * and recolors the tab strip, and each fragment is created on first use and reused after that.
 * Plan identifiers come from the starting intent: the first tab gets the step, plot, status, self
 * flag and account type, while tabs two and three get only StepSN and PlotSN. The confirm action
 * always goes to the first tab's fragment, and the public hideConfirm and showConfirm let other
 * code holding this activity toggle it.
 */
package com.renvovia.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.renvovia.R;
import com.renvovia.fragment.PlanFragment01;
import com.renvovia.fragment.PlanFragment02;
import com.renvovia.fragment.PlanFragment03;

public class EditWeddingPlanActivity extends FragmentActivity implements
		OnClickListener {

	private PlanFragment01 fragment01;
	private PlanFragment02 fragment02;
	private PlanFragment03 fragment03;

	private LinearLayout tabLayout;
	private ImageButton backButton;
	private TextView tab1Text, tab2Text, tab3Text, confirmText;

	/**
	 * Assigned in showFirstTab, which initViews calls. Tabs two and three use it directly, so
	 * initViews must run before any tab click.
	 */
	private FragmentManager fragmentManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_edit_wedding_plan);
		initViews();
	}

	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.back_btn);
		tab1Text = (TextView) findViewById(R.id.title_1_txt);
		tab2Text = (TextView) findViewById(R.id.title_2_txt);
		tab3Text = (TextView) findViewById(R.id.title_3_txt);
		confirmText = (TextView) findViewById(R.id.confirm_txt);
		tabLayout = (LinearLayout) findViewById(R.id.tab_layout);

		backButton.setOnClickListener(this);
		tab1Text.setOnClickListener(this);
		tab2Text.setOnClickListener(this);
		tab3Text.setOnClickListener(this);
		confirmText.setOnClickListener(this);

		showFirstTab();
	}

	// 显示第一个选项卡
	private void showFirstTab() {
		// 更改 选项卡背景和文字颜色
		tabLayout
				.setBackgroundResource(R.drawable.icon_hutt3_import_building_bacl1);
		// The selected tab gets #FF594A text and its selected background; the other two get white
		// text and their unselected backgrounds. Each tab switch repeats this pattern for its own
		// tab.
		tab1Text.setTextColor(Color.parseColor("#FF594A"));
		tab2Text.setTextColor(Color.WHITE);
		tab3Text.setTextColor(Color.WHITE);
		tab1Text.setBackgroundResource(R.drawable.icon_huttn5_building_export2);
		tab2Text.setBackgroundResource(R.drawable.icon_huttn5_plan_frame2n);
		tab3Text.setBackgroundResource(R.drawable.icon_huttn5_plan_con2n);

		fragmentManager = getSupportFragmentManager();
		tab1Text.setTextColor(Color.parseColor("#FF594A"));
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// Kept in a field, so coming back to tab one reuses the same fragment and whatever state
		// it holds.
		if (fragment01 == null) {
			fragment01 = new PlanFragment01();
		}
		// replace removes whichever fragment was in the container before adding this one.
		transaction.replace(R.id.plan_container, fragment01);
		transaction.commit();
		// commit only schedules the transaction, so these values are handed over before the
		// fragment is attached. Missing extras give -1 for StepStatus and AccountType and false
		// for IsSelf.
		fragment01.setPlanInfo(getIntent().getStringExtra("StepSN"), getIntent().getStringExtra(
				"PlotSN"),getIntent().getIntExtra(
				"StepStatus", -1), getIntent().getBooleanExtra(
				"IsSelf", false), getIntent().getIntExtra(
				"AccountType", -1));
	}

	public void hideConfirm() {
		confirmText.setVisibility(View.GONE);
	}

	public void showConfirm() {
		confirmText.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		FragmentTransaction transaction;
		switch (v.getId()) {
		case R.id.back_btn:
			onBackPressed();
			break;

		case R.id.title_1_txt:// 选项卡1
			showFirstTab();
			break;

		case R.id.title_2_txt: // 选项卡2
			transaction = fragmentManager.beginTransaction();
			if (fragment02 == null) {
				fragment02 = new PlanFragment02();
			}
			transaction.replace(R.id.plan_container, fragment02);
			transaction.commit();
			// Only StepSN and PlotSN are passed; getStringExtra gives null for any that the intent
			// lacks.
			fragment02.setStepAndPlotSN(getIntent().getStringExtra("StepSN"),
					getIntent().getStringExtra("PlotSN"));
			// 更改 选项卡背景和文字颜色
			tabLayout
					.setBackgroundResource(R.drawable.icon_hutt3_import_building_bacl1);
			tab1Text.setTextColor(Color.WHITE);
			tab2Text.setTextColor(Color.parseColor("#FF594A"));
			tab3Text.setTextColor(Color.WHITE);
			tab1Text.setBackgroundResource(R.drawable.icon_huttn5_building_export1);
			tab2Text.setBackgroundResource(R.drawable.icon_huttn5_plan_frame2);
			tab3Text.setBackgroundResource(R.drawable.icon_huttn5_plan_con2n);
			break;

		case R.id.title_3_txt: // 选项卡3
			transaction = fragmentManager.beginTransaction();
			if (fragment03 == null) {
				fragment03 = new PlanFragment03();
			}
			transaction.replace(R.id.plan_container, fragment03);
			transaction.commit();
			// Tab three gets the same two identifiers as tab two.
			fragment03.setStepAndPlotSN(getIntent().getStringExtra("StepSN"),getIntent().getStringExtra(
					"PlotSN"));
			// 更改 选项卡背景和文字颜色
			tabLayout
					.setBackgroundResource(R.drawable.icon_hutt3_import_building_bacl1);
			tab1Text.setTextColor(Color.WHITE);
			tab2Text.setTextColor(Color.WHITE);
			tab3Text.setTextColor(Color.parseColor("#FF594A"));
			tab1Text.setBackgroundResource(R.drawable.icon_huttn5_building_export1);
			tab2Text.setBackgroundResource(R.drawable.icon_huttn5_plan_frame2n);
			tab3Text.setBackgroundResource(R.drawable.icon_huttn5_plan_con2);
			break;

		case R.id.confirm_txt: // 确认
			// The disable happens before the call and the re-enable after it, both inside this
			// click. The call goes to fragment01 even when another tab is showing; fragment01
			// exists because initViews ran showFirstTab.
			confirmText.setEnabled(false);
			fragment01.confirmPlan();
			confirmText.setEnabled(true);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}

	// 统计百度调用方式
	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

}
