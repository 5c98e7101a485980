/*
 * Shows a news story's pictures as a swipeable gallery, with a title bar, a note, a page count and
 * share and download buttons. onCreate binds the views, then initData reads the "newSN" extra and
 * sends a GET request through the base class. The base class hands the response to parserJson,
 * which builds one zoomable PhotoView per image, installs the pager adapter and listeners, and
 * fills the note and count. The share and download handlers read the images list that parserJson
 * fills, so they depend on that response having arrived.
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

import com.renvovia.R;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.formmodel.NewsDetailFormModel;
import com.renvovia.tool.IVUtils;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.ShareUitls;
import com.renvovia.tool.StringUtils;
import com.renvovia.viewmodel.NewsDetailViewModel;
import com.renvovia.viewmodel.NewsDetailViewModel.NewsImagePartModel;
import uk.co.senab.photoview.PhotoView;
import com.lidroid.xutils.HttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PicListDetailActivity extends BaseInternetActivity implements View.OnClickListener {
	private ImageButton backButton;
	ImageButton downloadButton;
	List<ImageView> imageViews;
	private ViewPager viewPager;
	
	TextView titleView;
	private TextView pageCountView;
	TextView noteView;
	
	private ImageButton shareButton;
	
	LinearLayout bottomBarLayout;
	LinearLayout topBarLayout;
	ProgressBar progressBar;
	/**
	 * Stays null until parserJson receives a non-empty image list; the share handler checks for
	 * this.
	 */
	List<NewsImagePartModel> images;
	boolean loaded=true;
	private NewsDetailViewModel newsDetail;
	private String newsSn;
	/**
	 * Relies on setContentView having run first, which onCreate guarantees by calling this before
	 * initData.
	 */
	private void initViews() {
		viewPager=(ViewPager) this.findViewById(R.id.vp_images);
		titleView=(TextView) this.findViewById(R.id.news_detail_title);
		pageCountView=(TextView) this.findViewById(R.id.picDetailCount);
		noteView=(TextView) this.findViewById(R.id.picDetailNote);
		bottomBarLayout=(LinearLayout) this.findViewById(R.id.bottomDetailBar);
		topBarLayout=(LinearLayout) this.findViewById(R.id.topDetailBar);
		progressBar = ((ProgressBar) findViewById(R.id.progressBar));
		backButton=(ImageButton) this.findViewById(R.id.plotDetailBackBtn);
		backButton.setOnClickListener(this);
		downloadButton=(ImageButton) this.findViewById(R.id.downloadBtn);
		downloadButton.setOnClickListener(this);
		shareButton=(ImageButton) this.findViewById(R.id.shareBtn);
		shareButton.setOnClickListener(this);
		// Lets a long picture note scroll inside its fixed-height box instead of being cut off.
		noteView.setMovementMethod(ScrollingMovementMethod.getInstance());//使TextView滚动
		
	}
	private void initData() {
		// Created before the request goes out so parserJson can append one view per image to it.
		imageViews=new ArrayList<ImageView>();
		newsSn = getIntent().getStringExtra("newSN");
		requestDetail();
	}
	private void requestDetail() {
		NewsDetailFormModel formModel = new NewsDetailFormModel(this);
		// A missing or empty serial sends no request, so the gallery stays empty.
		if (!StringUtils.isEmpty(newsSn)) {
			formModel.setNewSN(newsSn);
			String url = JavaBeanToURLUtils.getParamToString(formModel);
			// The form model is turned into a query string, and its key goes along with the URL to
			// the base-class GET, whose reply comes back through parserJson.
			httpNewGet(formModel.getKey(), url);
			
		}
	}
	/**
	 * 下载图片
	 * @param imageUrl
	 * @param filePath
	 */
	public void downloadImage(String imageUrl,String filePath) {
		HttpUtils utils = new HttpUtils();
		// HttpUtils streams the image straight to filePath; SavePicCallBack is given the same path
		// so it can report where the file went.
		utils.download(imageUrl, filePath, new SavePicCallBack(this,filePath));
		
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.plotDetailBackBtn:
			onBackPressed();
			break;
		case R.id.shareBtn:
			// The SDK is started on every share tap and stopped once in onDestroy.
			ShareSDK.initSDK(this);
			if (images == null) {
				break;
			}
			// Shares the title and note extras passed in by the caller, with the first picture as
			// the share image.
			ShareUitls.startShare(getIntent().getStringExtra("newsTitle"), getIntent().getStringExtra("newsNote"), images.get(0).ImageUrl, this);
			break;
		case R.id.downloadBtn:
			// Builds a unique name under DCIM/HLS/piclist: the first 8 characters of a random
			// UUID, then the current millisecond count, then ".png".
			String filePath= Environment.getExternalStorageDirectory().getAbsolutePath()+"/DCIM/HLS/piclist/"+UUID.randomUUID().toString().substring(0,8)+System.currentTimeMillis()+".png";
			try {
				// The current page index selects the image; this works because parserJson builds
				// the pages in the same order as images.
				downloadImage(images.get(viewPager.getCurrentItem()).getImageUrl(),filePath);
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
		// Must come before setContentView, or the window feature request fails.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_news_pic_viewpager);
		initViews();
		initData();
	}
	
	@Override
	protected void onDestroy() {
		ShareSDK.stopSDK(this);
		super.onDestroy();
	}
	@Override
	public void parserJson(String json) {
		if (!StringUtils.isEmpty(json)) {
			newsDetail = ParserJsonUtils.parserJson(json, NewsDetailViewModel.class,this);
			// Only a non-empty list changes the screen; a null model or no images leaves the pager
			// without an adapter.
			if (newsDetail!=null&&newsDetail.getImages()!=null&&newsDetail.getImages().size()>0) {
				images=newsDetail.getImages();
				for (int i = 0; i < images.size(); i++) {
					PhotoView imageView=new PhotoView(this);
					// A page is still created for an empty URL so that page indices stay aligned
					// with the images list.
					if (!StringUtils.isEmpty(images.get(i).getImageUrl())) {
						LogUtils.i("---图集详情Url--"+images.get(i).getImageUrl());
						IVUtils.setPicture(imageView, images.get(i).getImageUrl());
					}
					imageView.setOnPhotoTapListener(new PhotoTapListener(this));
					imageViews.add(imageView);
				}
				viewPager.setAdapter(new PicPagerAdapter(this,imageViews,this));
				viewPager.setCurrentItem(0);
				// Page 0 is shown first, so its note is set by hand; PicPageChangeListener updates
				// it on later swipes.
				noteView.setText(images.get(0).getNote());
				// Shows only the total number of images, not the current position.
				pageCountView.setText(images.size()+"");
				viewPager.setOnPageChangeListener(new PicPageChangeListener(this));
			}
		}
	}
}
