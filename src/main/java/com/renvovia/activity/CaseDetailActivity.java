/*
 * Shows one case's image gallery with its title, note and like count, fetched by the "caseSN"
 * extra. onCreate finds the views first, then sends the request. parserJson fills the text and
 * builds one PhotoView per image into a ViewPager. The save button downloads the image on the
 * current page to external storage. The share button gets its listener only when the signed-in
 * account differs from the intent's "accountSN".
 */
package com.renvovia.activity;

import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.baidu.mobstat.StatService;
import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.formmodel.CaseDetailFormModel;
import com.renvovia.tool.IVUtils;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.StringUtils;
import com.renvovia.viewmodel.CaseDetailViewModel;
import com.renvovia.viewmodel.CaseDetailViewModel.CaseImagePartModel;
import uk.co.senab.photoview.PhotoView;
import com.lidroid.xutils.HttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class CaseDetailActivity extends BaseInternetActivity implements
		View.OnClickListener {
	private ImageButton backButton;
	private List<CaseDetailViewModel.CaseImagePartModel> images;
	private ViewPager viewPager;
	private TextView countView;
	private TextView titleView;
	TextView likeView;
	TextView indexView;
	TextView noteView;
	LinearLayout contentLayout;
	LinearLayout bottomLayout;
	ImageButton saveButton;
	private ImageButton shareButton;
	ProgressBar progressBar;
	List<ImageView> photoViews;
	private int caseSN;

	boolean isLoaded = true;

	// 初始化
	private void initViews() {
		viewPager = (ViewPager) findViewById(R.id.image_view_pager);
		indexView = (TextView) findViewById(R.id.count_down_view);
		countView = (TextView) findViewById(R.id.count_view);
		bottomLayout = (LinearLayout) findViewById(R.id.bottom_panel);
		contentLayout = (LinearLayout) findViewById(R.id.content_panel);
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		shareButton = (ImageButton) findViewById(R.id.share_button);
		likeView = (TextView) findViewById(R.id.like_amt);
		backButton = (ImageButton) findViewById(R.id.back_button);
		backButton.setOnClickListener(this);
		saveButton = (ImageButton) findViewById(R.id.save_button);
		saveButton.setOnClickListener(this);
		noteView = (TextView) findViewById(R.id.text_note);
		titleView = (TextView) findViewById(R.id.case_title);
		noteView.setMovementMethod(ScrollingMovementMethod.getInstance());
	}

	// 加载案例
	private void loadCase() {
		// Created before the request goes out so parserJson can add one view per image.
		photoViews = new ArrayList<ImageView>();
		caseSN = getIntent().getIntExtra("caseSN", -1);
		// A missing "caseSN" (-1) sends no request, and the screen stays empty.
		if (caseSN != -1) {
			requestDetail();
		}
	}

	// 请求案例详情
	private void requestDetail() {
		CaseDetailFormModel form = new CaseDetailFormModel(this);
		form.setCaseSN(caseSN);
		String URLparam = JavaBeanToURLUtils.getParamToString(form);
		LogUtils.i("======案例详情页========" + URLparam);
		httpNewGet(form.getKey(), URLparam);
	}

	/**
	 * 保存图片到内存卡
	 */
	public void downloadImage(String imageUrl, String localPath) {
		// The download runs through xUtils HttpUtils; CaseSaveCallBack receives the result along
		// with the target path.
		HttpUtils http = new HttpUtils();
		http.download(imageUrl, localPath, new CaseSaveCallBack(this, localPath));

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			onBackPressed();
			break;
		case R.id.save_button:
			// Files go under DCIM/HLS/caselist on external storage.
			String dirPath = Environment.getExternalStorageDirectory()
					.getAbsolutePath() + "/DCIM/HLS/caselist/";
			// Each name joins the first 8 characters of a random UUID, the current time in
			// milliseconds and ".png", so repeated saves of one image do not overwrite each other.
			String imageName = UUID.randomUUID().toString().substring(0, 8)
					+ System.currentTimeMillis() + ".png";
			String localPath = dirPath + imageName;
			// images stays null until a reply arrives, so a tap before then throws and only the
			// stack trace is printed.
			try {
				downloadImage(images.get(viewPager.getCurrentItem())
						.getImageUrl(), localPath);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_case_detail);
		// initViews must come first because the response handler writes into these views.
		initViews();
		loadCase();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops ShareSDK when this screen is destroyed.
		ShareSDK.stopSDK(this);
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

	@Override
	public void parserJson(String jsonStr) {
		if (!StringUtils.isEmpty(jsonStr)) {
			CaseDetailViewModel caseViewModel = ParserJsonUtils.parserJson(
					jsonStr, CaseDetailViewModel.class, this);
			if (caseViewModel != null && caseViewModel.getImages() != null) {
				images = caseViewModel.getImages();
				noteView.setText(caseViewModel.getNote());
				titleView.setText(caseViewModel.getCaseTitle());
				likeView.setText(caseViewModel.getLikeAmt() + "");
				// A missing "accountSN" compares as -1, so the listener is attached whenever the
				// signed-in account differs from -1.
				int SN = getIntent().getIntExtra("accountSN", -1);
				if (RenvoViaApplication.getAccountSN() != SN) {
					shareButton
							.setOnClickListener(new CaseLikeClickListener(this, caseViewModel));
				}
				// An empty image list leaves the pager without an adapter and the count unchanged.
				if (images.size() > 0) {
					for (int i = 0; i < images.size(); i++) {
						PhotoView photoView = new PhotoView(this);
						// Images with an empty URL still get a blank PhotoView, keeping pager
						// positions equal to indexes in images; the save button relies on this.
						if (!StringUtils.isEmpty(images.get(i).getImageUrl())) {
							LogUtils.i("====案例=======" + images.get(i).getImageUrl());
							IVUtils.setPicture(photoView, images.get(i).getImageUrl());
						}
						photoView.setOnPhotoTapListener(new CasePhotoTapListener(this));
						photoViews.add(photoView);
					}
					// countView shows the total number of images; CasePageChangeListener is
					// attached after the adapter is set.
					viewPager.setAdapter(new CaseImagePagerAdapter(this,photoViews, this));
					viewPager.setCurrentItem(0);
					countView.setText(images.size() + "");
					viewPager.setOnPageChangeListener(new CasePageChangeListener(this));
				}

			}
		}
	}
}
