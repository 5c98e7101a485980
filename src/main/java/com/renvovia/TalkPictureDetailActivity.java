/*
 * Shows a talk's images full-screen in a swipeable pager, with a row of dots underneath. onCreate
 * keeps the inflated root view as the anchor for the save popup, then initData reads the tapped
 * index and the talk serial and requests the image list. parserJson creates a zoomable PhotoView
 * for each image URL, attaches tap and long-press listeners, binds the pager, draws the dots and
 * jumps to the tapped image. showSavePopup gives a save button that holds the pressed image view.
 * saveImage writes an image view's drawing cache to a new file on external storage and reports the
 * result in a toast.
 */
package com.renvovia;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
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
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.formmodel.WeiboTalkImageDetailFormModel;
import com.renvovia.tool.CreateThreadLoadBitMap;
import com.renvovia.tool.DensityUtils;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.StringUtils;
import com.renvovia.viewmodel.WeiboTalkImageDetailViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import uk.co.senab.photoview.PhotoView;

/**
 * 图片详情页面
 * */
public class TalkPictureDetailActivity extends BaseInternetActivity {

	/**
	 * Filled in parserJson with one view per image, in response order; its size sets the number of
	 * dots.
	 */
	List<ImageView> imageViews;

	/**
	 * Defaults to 0. It sets both the highlighted dot and the first page shown, and it is not
	 * checked against the image count.
	 */
	private int clickPosition;

	private LinearLayout indicatorLayout;

	/**
	 * Kept parallel to the dots in indicatorLayout and rebuilt from scratch by refreshIndicators.
	 */
	List<View> indicatorViews = new ArrayList<View>();
	private ViewPager viewPager;

	/**
	 * A new window replaces this field on each showSavePopup call.
	 */
	PopupWindow popupWindow;

	private View rootView;

	private String talkSn;

	private void initData() {
		clickPosition = getIntent().getIntExtra("clickPicPosition", 0);
		imageViews = new ArrayList<ImageView>();
		talkSn = getIntent().getStringExtra("talkSN");
		requestDetail();

	}

	private void requestDetail() {
		String param;
		// Nothing is requested when talkSn is null or empty, so the pager stays empty.
		if (!StringUtils.isEmpty(talkSn)) {
			WeiboTalkImageDetailFormModel formModel = new WeiboTalkImageDetailFormModel(
					this);
			formModel.setTalkSN(talkSn);
			param = JavaBeanToURLUtils.getParamToString(formModel);
			requestData(formModel.getKey(), param);
		}
	}
 
	// 长按图片后显示保存图片弹框
	final void showSavePopup(final ImageView imageView) {
		// Builds a full-width popup at the bottom of rootView with focus and outside-touch
		// dismissal. Its save button is bound to the long-pressed image view.
		popupWindow = new PopupWindow(this); // 初始化PopupWindow对象
		View contentView = getLayoutInflater().inflate(
				R.layout.view_popup_windows, null); // 定义View为一个布局文件
		
		popupWindow.setWidth(LayoutParams.MATCH_PARENT); // 设置弹出窗口的宽为屏幕的宽
		popupWindow.setHeight(LayoutParams.WRAP_CONTENT); // 设置弹出窗口的高为包裹内容的高
		popupWindow.setBackgroundDrawable(new BitmapDrawable()); // 设置弹出窗口的背景，这是为了点击“外部”可取消显示
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true); // 设置是否允许在外点击使其消失，ACTION_DOWN事件
		popupWindow.setContentView(contentView); // 加载popupwindow的布局文件
		popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0); //显示窗口，第一个参数为父view
		 
		RelativeLayout relLayout = (RelativeLayout) contentView.findViewById(R.id.r_out); // 获得窗口布局文件中的控件
		Button saveBtn = (Button) contentView.findViewById(R.id.btn_save_to_local); // 获得窗口布局文件中的控件
		saveBtn.setText("保存图片");
		Button cancelBtn = (Button) contentView.findViewById(R.id.btn_cancel_save); // 获得窗口布局文件中的控件
		LinearLayout commentLayout = (LinearLayout) contentView.findViewById(R.id.ll_report); // 获得窗口布局文件中的控件
		// The report section of the shared popup layout is hidden, so only save and cancel appear.
		commentLayout.setVisibility(View.GONE);

		relLayout.setOnClickListener(new PopupDismissListener(this));
		saveBtn.setOnClickListener(new SaveImageClickListener(this, imageView));
		cancelBtn.setOnClickListener(new PopupCancelClickListener(this));
	}

	// 刷新圆点指示器
	private void refreshIndicators() {
		indicatorLayout.removeAllViews();
		indicatorViews.clear();
		for (int i = 0; i < imageViews.size(); i++) {
			View view = new View(this);
			if (i == clickPosition) {
				view.setBackgroundResource(R.drawable.indicater_oval_color);
			} else {
				view.setBackgroundResource(R.drawable.indicater_oval);
			}

			// Each dot is 7 dp square, converted to pixels for the current screen density.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					DensityUtils.dip2px(this, 7), DensityUtils.dip2px(this, 7));

			// These margins are raw pixels, not dp.
			params.setMargins(6, 0, 6, 0);

			indicatorLayout.addView(view, params);
			indicatorViews.add(view);
		}
	}

	/**
	 * 保存图片到本地
	 * */
	public void saveImage(ImageView image) {
		// Stays false unless the file is fully written, and the final toast reports it.
		boolean status = false;
		// 获取指定的控件的截屏 
		image.setDrawingCacheEnabled(true);
		// The cache is copied into a new bitmap before caching is turned off, so the copy stays
		// valid after the view drops its cache.
		Bitmap bmp = Bitmap.createBitmap(image.getDrawingCache());
		image.setDrawingCacheEnabled(false);

		// A fresh random UUID names each file, so repeated saves never overwrite one another.
		String strFileName = Environment.getExternalStorageDirectory()
				.getAbsolutePath()
				+ "/DCIM/"
				+ "sampleapp"
				+ "/"
				+ UUID.randomUUID().toString() + ".png";

		// When external storage is not mounted, nothing is written and the toast reports failure.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			// strFileName 已是完整路径
			File file = new File(strFileName);
			FileOutputStream out = null;
			try {
				// Creates the DCIM/sampleapp folder on the first save.
				if (!file.getParentFile().exists())
					file.getParentFile().mkdirs();
				out = new FileOutputStream(file);
				// Written as JPEG at full quality 100.
				bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
				out.flush();
				status = true;
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					out.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		RenvoViaApplication.showToast(status ? "保存成功" : "保存失败");
	}

	public void requestData(String actionKey, String actionParam) {
		httpNewGet(actionKey, actionParam);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		rootView = getLayoutInflater().inflate(R.layout.activity_show_big_img,
				null);
		setContentView(rootView);
		viewPager = (ViewPager) findViewById(R.id.vp_big_pic);
		indicatorLayout = (LinearLayout) findViewById(R.id.ll_indicator);
		initData();
	}

	@Override
	protected void onPause() { // 百度统计分析backgroundTime 参数
		super.onPause();
		StatService.onPause(this);
	}

	@Override
	protected void onResume() { // 百度统计分析backgroundTime 参数
		super.onResume();
		StatService.onResume(this);
	}

	@Override
	public void parserJson(String actionJson) {
		if (!StringUtils.isEmpty(actionJson)) {
			WeiboTalkImageDetailViewModel weiboTalkImageDetailViewModel = ParserJsonUtils
					.parserJson(actionJson,
							WeiboTalkImageDetailViewModel.class, this);
			if (weiboTalkImageDetailViewModel != null) {
				if (weiboTalkImageDetailViewModel.getImages() != null) {
					List<WeiboTalkImageDetailViewModel.WeiboTalkImageDetailPartModel> images = weiboTalkImageDetailViewModel
							.getImages();
					// An empty image list leaves the pager without an adapter.
					if (images.size() > 0) {

						for (int i = 0; i < images.size(); i++) {
							PhotoView view = new PhotoView(this);
							// Each view's picture is loaded from that image's ImageUrl.
							CreateThreadLoadBitMap.setPicture(view, images.get(i).ImageUrl);
							
							imageViews.add(view); 
							view.setOnPhotoTapListener(new PhotoTapListener(this));
							 
							view.setOnLongClickListener(new PhotoLongClickListener(this) );
						}
						viewPager.setAdapter(new PicturePagerAdapter(
								this, imageViews, this));
						// Must follow the loop, because the dot count comes from imageViews.
						refreshIndicators();
						// Set after the adapter so the pager can move to the tapped image.
						viewPager.setCurrentItem(clickPosition);
						
						
						// viewpager改变的事件处理
						viewPager.setOnPageChangeListener(new PicturePageChangeListener(this));
					}
				}
			}
		}
	}
}
