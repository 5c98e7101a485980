/*
 * Lets the user score one order's provider on three rating bars, write a review and attach
 * pictures, then sends all of it in two steps. submit checks the scores and posts them with
 * httpPost. parserJson reads a JSON reply: on failure it gives the submit button back, and on
 * success it uploads the review text with the pictures as files. Pictures live in the static list
 * Bimp.tempSelectBitmap, which the grid adapter and the popup's listeners share. A camera shot is
 * added to it in onActivityResult, the grid is refreshed in onRestart, and the list is emptied in
 * onDestroy.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.king.photo.util.Bimp;
import com.king.photo.util.ImageItem;
import com.renvovia.R;
import com.renvovia.RenvoViaApplication;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.callback.Callback;
import com.renvovia.formmodel.ReviewInforFormModel;
import com.renvovia.formmodel.ReviewTextFormModel;
import com.renvovia.http.JsonpMsg;
import com.renvovia.titlebar.TitleBar;
import com.renvovia.tool.IVUtils;
import com.renvovia.tool.JavaBeanToJson;
import com.renvovia.tool.JavaBeanToMap;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.UpLoadUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 评价婚礼人：三项评分、评价内容和图片
 */
public class EvalutionSolorActivity extends BaseInternetActivity {
	PopupWindow photoPopup;
	LinearLayout popupLayout;
	View rootView;
	EvalutionImageGridAdapter photoAdapter;
	Button submitButton;
	private RatingBar professionBar;
	private RatingBar communicationBar;
	private RatingBar onTimeBar;
	private EditText contentInput;
	/**
	 * Both come from the starting intent and go into both requests; a missing accountSN extra
	 * becomes 0.
	 */
	private String orderId;
	private int accountSN;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		rootView = getLayoutInflater().inflate(R.layout.activity_evalution_solor, null);
		setContentView(rootView);
		Intent intent = getIntent();
		orderId = intent.getStringExtra("OrderID");
		accountSN = intent.getIntExtra("accountSN", 0);
		((TextView) findViewById(R.id.tv_orderSN)).setText("订单号：" + orderId);
		((TextView) findViewById(R.id.tv_solor_cate)).setText(intent.getStringExtra("AliasName") + "  " + intent.getStringExtra("CateXName"));
		IVUtils.setPicture((ImageView) findViewById(R.id.iv_head), intent.getStringExtra("ImageUrl"));
		professionBar = (RatingBar) findViewById(R.id.ratingBar1);
		communicationBar = (RatingBar) findViewById(R.id.ratingBar2);
		onTimeBar = (RatingBar) findViewById(R.id.ratingBar3);
		contentInput = (EditText) findViewById(R.id.et_input_content);
		final TextView countView = (TextView) findViewById(R.id.tv_input_count);
		contentInput.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				// Shows the current length after every edit: 12 typed characters read "12/140".
				countView.setText(s.length() + "/140");
			}
		});
		photoPopup = new PopupWindow(this);
		View view = getLayoutInflater().inflate(R.layout.item_popupwindows, null);
		popupLayout = (LinearLayout) view.findViewById(R.id.avoid_layout);
		photoPopup.setWidth(LayoutParams.MATCH_PARENT);
		photoPopup.setHeight(LayoutParams.WRAP_CONTENT);
		// On older Android versions, PopupWindow only closes on an outside touch when it has a
		// background drawable. Together with focusable and outside-touchable, this lets a tap
		// outside the popup or Back dismiss it.
		photoPopup.setBackgroundDrawable(new BitmapDrawable());
		photoPopup.setFocusable(true);
		photoPopup.setOutsideTouchable(true);
		photoPopup.setContentView(view);
		// Each listener gets this activity so it can call back into it; the camera, album, cancel
		// and outer-area rows each get their own listener.
		view.findViewById(R.id.parent).setOnClickListener(new EvalutionDismissClickListener(this));
		view.findViewById(R.id.item_popupwindows_camera).setOnClickListener(new EvalutionSubmitClickListener(this));
		view.findViewById(R.id.item_popupwindows_Photo).setOnClickListener(new AlbumOpenClickListener(this));
		view.findViewById(R.id.item_popupwindows_cancel).setOnClickListener(new EvalutionCancelClickListener(this));
		GridView photoGrid = (GridView) findViewById(R.id.noScrollgridview);
		photoGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
		photoAdapter = new EvalutionImageGridAdapter(this, this);
		// Called before the adapter is attached, so the first layout already reflects whatever is
		// in the shared picture list.
		photoAdapter.update();
		photoGrid.setAdapter(photoAdapter);
		photoGrid.setOnItemClickListener(new GalleryItemClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// TitleBar is one shared instance, so it is set up again on every resume. The callback is
		// replaced too, so the action button submits this screen rather than a screen shown
		// before.
		TitleBar.getInstance().configure("评价", 20, this);
		TitleBar.getInstance().setActionText("提交");
		TitleBar.getInstance().setTargetClass(EvalutionSolorActivity.class);
		// The bar's action button sits in this activity's layout. submit and parserJson change its
		// text and enabled state to show progress.
		submitButton = (Button) findViewById(R.id.bar_action_button);
		TitleBar.getInstance().setCallback(new Callback() {
			public void onResult() {
				submit();
			}
		});
	}

	@Override
	protected void onDestroy() {
		// Empties the static picture list before the activity goes away, so pictures picked here
		// do not stay in it.
		Bimp.tempSelectBitmap.clear();
		super.onDestroy();
	}

	@Override
	protected void onRestart() {
		// Refreshes the grid whenever the screen comes back from another activity.
		photoAdapter.update();
		super.onRestart();
	}

	private void submit() {
		// A rating of 0 means the bar was never touched, so all three must be set before anything
		// is sent.
		if (professionBar.getRating() == 0 || communicationBar.getRating() == 0 || onTimeBar.getRating() == 0) {
			RenvoViaApplication.showToast("请为三项都打分");
			return;
		}
		// Disabled until parserJson sees the reply, so a second tap can't post the scores twice.
		submitButton.setEnabled(false);
		submitButton.setText("提交中…");
		ReviewInforFormModel form = new ReviewInforFormModel();
		form.setToken(RenvoViaApplication.getToken());
		form.setStamp(RenvoViaApplication.getStamp());
		form.setOrderID(orderId);
		form.setAccountSN(accountSN);
		// The cast drops any fraction, so a rating of 4.5 is sent as 4.
		form.setProfessionScore((int) professionBar.getRating());
		form.setCommunicationScore((int) communicationBar.getRating());
		form.setOnTimeScore((int) onTimeBar.getRating());
		httpPost(form.getKey(), JavaBeanToJson.toJson(form));
	}

	@Override
	public void parserJson(String json) {
		JsonpMsg msg = ParserJsonUtils.parserJson(json);
		// A reply that can't be parsed, or whose Code is not "OK" in any letter case, stops here.
		// It shows the server's Message, or "提交失败" when nothing was parsed, and re-enables the
		// button so the user can retry.
		if (msg == null || !"OK".equalsIgnoreCase(msg.Code)) {
			RenvoViaApplication.showToast(msg == null ? "提交失败" : msg.Message);
			submitButton.setText("提交");
			submitButton.setEnabled(true);
			return;
		}
		// The review text is sent only after the scores were accepted; it reuses the same order
		// and account.
		ReviewTextFormModel text = new ReviewTextFormModel();
		text.setToken(RenvoViaApplication.getToken());
		text.setStamp(RenvoViaApplication.getStamp());
		text.setOrderID(orderId);
		text.AccountSN = accountSN;
		text.ParentSN = "0";
		text.RevContent = contentInput.getText().toString();
		Map<String, String> files = new HashMap<String, String>();
		// Keys count from 1 while file names count from 0. With two pictures, ImageUrl1 maps to
		// evalutionpic0.jpg and ImageUrl2 to evalutionpic1.jpg, both in the app cache directory.
		for (int i = 0; i < Bimp.tempSelectBitmap.size(); i++) {
			files.put("ImageUrl" + (i + 1), getCacheDir().getAbsolutePath() + "/evalutionpic" + i + ".jpg");
		}
		// The button is not re-enabled here; what follows the upload is left to
		// EvalutionUploadCallback.
		UpLoadUtils.upload(text.getKey(), JavaBeanToMap.paramToMap(text), files, new EvalutionUploadCallback(this));
	}

	void takePhoto() {
		// The photo is written to external storage, so without mounted storage the camera is not
		// started.
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			RenvoViaApplication.showToast("没有储存卡");
			return;
		}
		// The same folder and file name are used every time, so each new shot overwrites the last
		// one; mkdirs does nothing when the folder already exists.
		File fileDir = new File(Environment.getExternalStorageDirectory() + "/evalutionphoto");
		fileDir.mkdirs();
		Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(fileDir, "evalutionphoto.jpg")));
		// Request code 1017 is the one onActivityResult checks for.
		startActivityForResult(cameraIntent, 1017);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a confirmed camera shot is used, and only while fewer than 8 pictures are held, so
		// the camera adds at most up to the eighth picture. A cancelled shot adds nothing.
		if (requestCode == 1017 && resultCode == RESULT_OK && Bimp.tempSelectBitmap.size() < 8) {
			try {
				// Reads back the fixed file that takePhoto asked the camera to write.
				Bitmap bm = Bimp.revitionImageSize(Environment.getExternalStorageDirectory() + "/evalutionphoto/evalutionphoto.jpg");
				ImageItem takePhoto = new ImageItem();
				takePhoto.setBitmap(bm);
				Bimp.tempSelectBitmap.add(takePhoto);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
