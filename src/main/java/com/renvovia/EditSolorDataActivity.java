/*
 * Profile-picture editor that reuses the seller edit layout but posts a SolorSkinEditWFormModel.
 * onCreate wires the views to one click handler and shows any current pictures named by the
 * "NaturUrl" and "head_url" extras. Picture taps open SelectPhoto dialogs with the Solo callbacks,
 * and their activity results are forwarded to SelectPhoto. Confirm turns the form into parameter
 * and file maps and uploads them with SoloUploadCallback.
 */
package com.renvovia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.baidu.mobstat.StatService;
import com.renvovia.formmodel.SolorSkinEditWFormModel;
import com.renvovia.tool.CreateThreadLoadBitMap;
import com.renvovia.tool.JavaBeanToMap;
import com.renvovia.tool.SelectPhoto;
import com.renvovia.tool.StringUtils;
import com.renvovia.tool.UpLoadUtils;

import java.util.Map;

public class EditSolorDataActivity extends Activity implements View.OnClickListener {

	private ImageButton backButton;
	ImageView headImage;
	ImageView bgImage;
	/**
	 * New per screen instance. Its ImageUrl and NaturUrl are only tested for emptiness on confirm,
	 * and that test decides which cache files are sent.
	 */
	SolorSkinEditWFormModel formModel;

	private Button submitButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_editselleruserinfo);
		initViews();
		loadImages();
	}

	private void initViews() {
		formModel = new SolorSkinEditWFormModel();

		bgImage = (ImageView) findViewById(R.id.editselleruserinfo_bg_imageview);
		bgImage.setOnClickListener(this);
		headImage = (ImageView) findViewById(R.id.editselleruserinfo_headpic_imageview);
		headImage.setOnClickListener(this);
		submitButton = (Button) findViewById(R.id.editselleruserinfo_confirm_button);
		submitButton.setOnClickListener(this);
		backButton = (ImageButton) findViewById(R.id.acTitle_buttonBack);
		backButton.setOnClickListener(this);

	}

	private void loadImages() {
		// An empty or missing extra leaves that ImageView with whatever the layout gives it.
		if (!StringUtils.isEmpty(getIntent().getStringExtra("NaturUrl"))) {
			CreateThreadLoadBitMap.setPicture(bgImage, getIntent()
					.getStringExtra("NaturUrl"));
		}
		if (!StringUtils.isEmpty(getIntent().getStringExtra("head_url"))) {
			CreateThreadLoadBitMap.setBitMap(headImage, getIntent()
					.getStringExtra("head_url"), this);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// No request code is checked here, so every result reaches SelectPhoto, including ones it
		// did not start.
		SelectPhoto.onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.acTitle_buttonBack:
			onBackPressed();
			break;
		case R.id.editselleruserinfo_headpic_imageview:
			SelectPhoto.showDialog(this,new SoloHeadPhotoCallback(this));
			break;
		case R.id.editselleruserinfo_bg_imageview:
			SelectPhoto.showDialogBG(this, new SoloNaturPhotoCallback(this));

			break;
		case R.id.editselleruserinfo_confirm_button:
			// A non-empty value is replaced by a fixed name under the cache dir, e.g.
			// /x/cache/soloruserhead.jpg. Its original text is not used. An empty value is cleared
			// to null.
			if (!StringUtils.isEmpty(formModel.ImageUrl)) {
				formModel.setImageUrl(getCacheDir().getAbsolutePath()
						+ "/soloruserhead.jpg");
			} else {
				formModel.setImageUrl(null);
			}
			if (!StringUtils.isEmpty(formModel.NaturUrl)) {
				formModel.setNaturUrl(getCacheDir().getAbsolutePath()
						+ "/soloruserbg.jpg");
			} else {
				formModel.setNaturUrl(null);
			}
			// Stamp, token and upload keys must all be set before the two maps below are built,
			// because the maps are taken from the model's state at that moment.
			formModel.setStamp(RenvoViaApplication.getStamp());
			formModel.setToken(RenvoViaApplication.getToken());
			formModel.setUploadKeys("");
			Map params = JavaBeanToMap.paramToMap(formModel);
			Map fp = JavaBeanToMap.urlToMap(formModel);
			// The key comes from the form model, so this screen posts to the form's own endpoint
			// even though it shares the seller layout.
			UpLoadUtils.upload(formModel.getKey(), params, fp,
					new SoloUploadCallback(this));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pauses StatService tracking, matching onResume below.
		StatService.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}

}
