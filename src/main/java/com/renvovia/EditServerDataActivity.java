/*
 * Lets the user replace a head picture and a background picture and send them to the server.
 * onCreate binds the views and creates an empty form model, then loadImages shows the current
 * pictures named by the intent extras. Tapping a picture opens a SelectPhoto dialog with a
 * callback, and picked-photo results come back through onActivityResult, which passes them to
 * SelectPhoto. Confirm builds the upload from the form model and hands it to UpLoadUtils with
 * SellerUploadCallback.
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
import com.renvovia.formmodel.SellerSkinEditWFormModel;
import com.renvovia.tool.CreateThreadLoadBitMap;
import com.renvovia.tool.JavaBeanToMap;
import com.renvovia.tool.SelectPhoto;
import com.renvovia.tool.StringUtils;
import com.renvovia.tool.UpLoadUtils;

import java.util.Map;

public class EditServerDataActivity extends Activity implements View.OnClickListener {

	private ImageButton backButton;
	ImageView headImage;
	ImageView bgImage;
	/**
	 * Created fresh in initViews and read on confirm. Whether ImageUrl and NaturUrl are empty
	 * decides which picture files go into the upload.
	 */
	SellerSkinEditWFormModel formModel;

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
		formModel = new SellerSkinEditWFormModel();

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
		// Each picture loads only when its extra is non-empty. The background goes through
		// setPicture, and the head goes through setBitMap with this activity passed along.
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
		// Every result is forwarded whatever its request code, so SelectPhoto itself has to
		// recognise the requests it started.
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
			SelectPhoto.showDialog(this, new HeadPhotoCallback2(this));
			break;
		case R.id.editselleruserinfo_bg_imageview:
			SelectPhoto.showDialogBG(this, new NaturPhotoCallback2(this));
			break;
		case R.id.editselleruserinfo_confirm_button: {
			// The field only acts as a flag here. Whatever it holds, a non-empty value is swapped
			// for the fixed cache file: with cache dir /x/cache the path becomes
			// /x/cache/selleruserhead.jpg. An empty or null value ends up null.
			if (!StringUtils.isEmpty(formModel.ImageUrl)) {
				formModel.setImageUrl(getCacheDir().getAbsolutePath()
						+ "/selleruserhead.jpg");
			} else {
				formModel.setImageUrl(null);
			} 
			if (!StringUtils.isEmpty(formModel.NaturUrl)) {
				formModel.setNaturUrl(getCacheDir().getAbsolutePath()
						+ "/selleruserbg.jpg");
			} else {
				formModel.setNaturUrl(null);
			}
			// Upload keys are reset to an empty string before every send.
			formModel.setUploadKeys("");
			formModel.setStamp(RenvoViaApplication.getStamp());
			formModel.setToken(RenvoViaApplication.getToken());
			// Both maps are built from the same model after stamp and token are set. Building them
			// earlier would leave those values out of the request.
			Map params = JavaBeanToMap.paramToMap(formModel);
			Map fp = JavaBeanToMap.urlToMap(formModel);
			UpLoadUtils.upload(formModel.getKey(), params, fp,
					new SellerUploadCallback(this));
		}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The onPause/onResume pair reports this screen's visits to StatService.
		StatService.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}

}
