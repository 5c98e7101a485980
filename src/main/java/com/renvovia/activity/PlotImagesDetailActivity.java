/*
 * Full-screen viewer for a set of plot images, opened with the images' serials and the position
 * that was tapped. onCreate inflates and keeps the root view, then initData POSTs the serials as
 * JSON. parserJson builds one zoomable page per image, a matching row of indicator dots, and jumps
 * to the tapped position. A long press opens a bottom popup whose save action downloads the image
 * with HttpUtils.
 */
package com.renvovia.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.baidu.mobstat.StatService;
import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.formmodel.PlotStepImageDetailFormModel;
import com.renvovia.tool.DensityUtils;
import com.renvovia.tool.IVUtils;
import com.renvovia.tool.JavaBeanToJson;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.StringUtils;
import com.renvovia.viewmodel.PlotStepImageDetailViewModel;
import com.renvovia.viewmodel.PlotStepImageDetailViewModel.PlotImageDetailViewModel;
import uk.co.senab.photoview.PhotoView;
import com.lidroid.xutils.HttpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 图集大图
 */
@SuppressLint("InflateParams")
public class PlotImagesDetailActivity extends BaseInternetActivity {
	/** 点击图片在列表的位置 */
	private int clickPosition;
	/** 图集详情列表 */
	List<ImageView> photoViews;
	/** 图集详情中图片的SN */
	private ArrayList<String> imageSNs;
	/** 图集详情实体 */
	List<PlotImageDetailViewModel> images;
	/** 图集详情的ViewPager切换 */
	ViewPager viewPager;
	/**
	 * One dot per page, in the same order as photoViews, so a page index also picks its dot.
	 */
	List<View> indicatorViews = new ArrayList<View>();
	private LinearLayout indicatorLayout;
	PopupWindow popupWindow;
	/**
	 * Kept as the anchor view that the save popup is shown against.
	 */
	private View contentView;

	/**
	 * 初始化数据
	 */
	private void initData() {
		// Defaults to the first image when the caller gives no position.
		this.clickPosition = getIntent().getIntExtra("clickPicPosition", 0);
		imageSNs = getIntent().getStringArrayListExtra("imageSNs");
		photoViews = new ArrayList<ImageView>();
		requestImages();
	}

	/**
	 * 请求图集大图数据
	 */
	private void requestImages() {
		PlotStepImageDetailFormModel formModel = new PlotStepImageDetailFormModel();
		formModel.ImageSNs = this.imageSNs;
		formModel.Stamp = RenvoViaApplication.getStamp();
		formModel.Token = RenvoViaApplication.getToken();
		// Unlike the GET screens, this request sends the form as a JSON body through httpPost.
		String url = JavaBeanToJson.toJson(formModel);
		httpPost(formModel.getKey(), url);
	}

	/**
	 * 展示保存方式的PopWindow
	 */
	final void showSavePopup() {
		// A new popup is built on every long press and replaces the one in the field.
		popupWindow = new PopupWindow(this);
		final View view = getLayoutInflater().inflate(
				R.layout.layout_save_picture, null);
		popupWindow.setWidth(LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
		// A background together with focusable and outside-touchable lets a touch outside the
		// popup dismiss it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setContentView(view);
		popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
		RelativeLayout Pop_Layout = (RelativeLayout) view
				.findViewById(R.id.rl_save_picture_pop_Layout);
		Button photoButton = (Button) view.findViewById(R.id.bt_savePicture);
		photoButton.setText("保存图片");

		Button cancleButton = (Button) view
				.findViewById(R.id.bt_cancleSavePicture);

		LinearLayout sharelayout = (LinearLayout) view
				.findViewById(R.id.linear_savepicture);
		// Hides the share row, leaving only the save and cancel buttons.
		sharelayout.setVisibility(View.GONE);

		// 点击让PopWindow消失
		Pop_Layout.setOnClickListener(new PlotImageDismissListener(this));
		photoButton.setOnClickListener(new PlotImageSaveListener(this));
		cancleButton.setOnClickListener(new PlotImageCancelListener(this));
	}

	/**
	 * 根据图片列表初始化底部圆点
	 */
	private void initIndicators() {
		// Clearing first keeps repeated calls from piling up extra dots.
		indicatorLayout.removeAllViews();
		indicatorViews.clear();
		for (int i = 0; i < photoViews.size(); i++) {
			View indicator = new View(this);
			// Highlights the starting page; for example, clickPosition 2 with 5 images makes the
			// third of five dots green.
			if (i == clickPosition) {
				indicator.setBackgroundResource(R.drawable.greenindicator);
			} else {
				indicator.setBackgroundResource(R.drawable.indicator);
			}
			LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
					DensityUtils.dip2px(this, 7.0F),
					DensityUtils.dip2px(this, 7.0F));
			// The 6-pixel margins are raw pixels, while the 7dp dot size is converted for screen
			// density.
			layoutParam.setMargins(6, 0, 6, 0);
			indicatorLayout.addView(indicator, layoutParam);
			indicatorViews.add(indicator);
		}
	}

	/**
	 * 下载图片
	 */
	public void downloadImage(String imageUrl, String filePath) {
		HttpUtils utils = new HttpUtils();
		utils.download(imageUrl, filePath, new PlotImageSaveCallBack(this,filePath));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 隐藏标题栏
		contentView = getLayoutInflater()
				.inflate(R.layout.activity_plot_photo, null);
		setContentView(contentView);
		viewPager = (ViewPager) findViewById(R.id.vp_images);
		indicatorLayout = (LinearLayout) findViewById(R.id.layout_plot_photoIndicator);
		initData();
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
	public void parserJson(String json) {
		if (!StringUtils.isEmpty(json)) {
			PlotStepImageDetailViewModel viewModel = ParserJsonUtils
					.parserJson(json, PlotStepImageDetailViewModel.class, this);
			if (viewModel != null && viewModel.getImages() != null) {
				images = viewModel.getImages();
				// An empty image list leaves the pager without an adapter or dots.
				if (images.size() > 0) {
					for (int i = 0; i < images.size(); i++) {
						PhotoView imageView = new PhotoView(this);
						IVUtils.setPicture(imageView, images.get(i).ImageUrl);
						photoViews.add(imageView);
						imageView
								.setOnPhotoTapListener(new PlotImageTapListener(
										this));
						imageView
								.setOnLongClickListener(new PlotImageLongClickListener(
										this));
					}
					viewPager.setAdapter(new PlotImagesPagerAdapter(this,photoViews, this));
					initIndicators();
					// Called after the adapter is set; ViewPager clamps a position past the end to
					// the last page.
					viewPager.setCurrentItem(clickPosition);
					viewPager
							.setOnPageChangeListener(new PlotImagesPageListener(
									this));
				}

			}
		}
	}

}
