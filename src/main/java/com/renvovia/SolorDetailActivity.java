/*
 * Shows one solor's detail using the same layout as the seller detail screen. The accountSN extra
 * drives a GET, and the reply fills a two-page ViewPager with dots, the title and the case list.
 * loadData runs from onCreate and again on every onResume, so the request is repeated and the
 * pages are rebuilt each time the screen comes back. dots is created in onCreate before loadData,
 * because parserJson reaches buildIndicators, which clears and refills it.
 */
package com.renvovia;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.base.BasePager;
import com.renvovia.formmodel.SolorDetailFormModel;
import com.renvovia.pager.SolorCommentPager;
import com.renvovia.pager.SolorInfoPager;
import com.renvovia.tool.DensityUtils;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.StringUtils;
import com.renvovia.viewmodel.CaseInforPartModel;
import com.renvovia.viewmodel.SolorDetailViewModel;

import java.util.ArrayList;
import java.util.List;

public class SolorDetailActivity extends BaseInternetActivity implements
		View.OnClickListener {

	ListView casesList;
	private ViewPager viewPager;
	private LinearLayout indicatorLayout;
	private TextView titleView;
	private ImageButton backButton;

	/**
	 * A value of -1 stands for a missing extra; requestDetail then sends no request.
	 */
	private int accountSN;
	private SolorDetailViewModel solorModel;
	/**
	 * Replaced by a new list on every non-empty reply.
	 */
	private List<BasePager> pagers;
	TextView firstLabel;
	TextView secondLabel;
	ImageView avatarView;
	List<View> dots;
	List<CaseInforPartModel> cases;

	// 绑定资源
	private void bindViews() {
		casesList = (ListView) findViewById(R.id.cases);
		viewPager = (ViewPager) findViewById(R.id.serverdet_vp_content);
		indicatorLayout = (LinearLayout) findViewById(R.id.serverdet_ll_indcator);

		titleView = (TextView) findViewById(R.id.serverdet_title);

		backButton = (ImageButton) findViewById(R.id.back);
		backButton.setOnClickListener(this);
	}

	// 加载详情
	private void loadData() {
		accountSN = getIntent().getIntExtra("accountSN", -1);
		requestDetail();
		// setOnPageChangeListener replaces the previous listener, so repeated resumes keep only
		// one SolorDetailPageListener.
		viewPager.setOnPageChangeListener(new SolorDetailPageListener(this));
	}

	private void requestDetail() {
		SolorDetailFormModel formModel = new SolorDetailFormModel();
		if (accountSN != -1) {
			formModel.setAccountSN(accountSN);
			formModel.setStamp(RenvoViaApplication.getStamp());
			formModel.setToken(RenvoViaApplication.getToken());
			// The account number, stamp and token are flattened into a query string for the GET.
			String params = JavaBeanToURLUtils.getParamToString(formModel);
			sendGet(formModel.getKey(), params);
		}
	}

	// 创建指示器
	private void buildIndicators() {
		// Clearing first keeps one dot per pager even when a later reply rebuilds them; two pagers
		// give two 7 dp dots, the first filled and the second outlined.
		indicatorLayout.removeAllViews();
		dots.clear();
		for (int i = 0; i < pagers.size(); i++) {
			View view = new View(this);
			if (i == 0) {
				view.setBackgroundResource(R.drawable.bg_white_blue);
			} else {
				view.setBackgroundResource(R.drawable.bg_white_stroke);
			}
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					DensityUtils.dip2px(this, 7), DensityUtils.dip2px(this, 7));
			// These margins are raw pixels, not dp, because setMargins takes pixels.
			params.setMargins(6, 0, 6, 0);
			indicatorLayout.addView(view, params);
			dots.add(view);
		}
	}

	public void sendGet(String apiName, String params) {
		httpNewGet(apiName, params);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back: {
			onBackPressed();
			break;
		}

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires this call before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 只显示内容没有标题
		setContentView(R.layout.fragment_server_detail);
		dots = new ArrayList<View>();
		bindViews();
		loadData();
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This also runs right after onCreate on the first start, so that start sends the detail
		// request twice.
		loadData();
		StatService.onResume(this);
	}

	@Override
	public void parserJson(String json) {
		if (!StringUtils.isEmpty(json)) {
			pagers = new ArrayList<BasePager>();
			solorModel = ParserJsonUtils.parserJson(json,
					SolorDetailViewModel.class, this);
			if (solorModel != null) {

				// The model goes into this activity's intent under "solorViewModel" before the
				// pagers are built, so code holding this activity can read it through getIntent().
				Bundle bundle = new Bundle();
				bundle.putSerializable("solorViewModel", solorModel);
				getIntent().putExtras(bundle);

				pagers.add(new SolorInfoPager(this));
				pagers.add(new SolorCommentPager(this));

				// Dots are built from pagers before the adapter is attached, so their count
				// matches the pages.
				buildIndicators();
				viewPager.setAdapter(new SolorPagerAdapter(this, pagers, this));

				titleView.setText(solorModel.getAliasName());
				cases = solorModel.getCases();
				// An empty or missing case list leaves the list view's previous adapter untouched.
				if (cases != null && cases.size() > 0) {
					SolorCaseAdapter adapter = new SolorCaseAdapter(this,
							cases, this);
					casesList.setAdapter(adapter);
				}

			}
		}
	}
}
