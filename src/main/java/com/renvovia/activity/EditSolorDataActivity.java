/*
 * Edits the head and background images for the solor role, using the same skin layout as the
 * seller screen. The current images come from the NaturUrl and head_url intent extras, and taps
 * open SelectPhoto dialogs with callbacks bound to this activity. Submit turns editForm into two
 * maps and uploads them with UpLoadUtils, and activity results are passed on to SelectPhoto.
 */
package com.renvovia.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.formmodel.SolorSkinEditWFormModel;
import com.renvovia.tool.IVUtils;
import com.renvovia.tool.JavaBeanToMap;
import com.renvovia.tool.SelectPhoto;
import com.renvovia.tool.StringUtils;
import com.renvovia.tool.UpLoadUtils;

import java.util.Map;

public class EditSolorDataActivity extends Activity implements OnClickListener {

	private ImageButton backButton;
	private TextView titleText;
	private Button submitButton;

	ImageView bgImage;
	ImageView headImage;

	/**
	 * Created once in initViews; on submit, its ImageUrl and NaturUrl decide which images are
	 * sent.
	 */
	SolorSkinEditWFormModel editForm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_edit_skin_data);
		initViews();
		loadImages();
	}

	private void initViews() {
		editForm = new SolorSkinEditWFormModel();

		bgImage = (ImageView) findViewById(R.id.content_view);
		bgImage.setOnClickListener(this);

		headImage = (ImageView) findViewById(R.id.head_view);
		headImage.setOnClickListener(this);

		submitButton = (Button) findViewById(R.id.submit_btn);
		submitButton.setOnClickListener(this);

		backButton = (ImageButton) findViewById(R.id.back_btn);
		backButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.title_txt);
		titleText.setText("编辑资料");
	}

	private void loadImages() {
		// An image view is loaded only when its intent extra is present and not empty.
		if (!StringUtils
				.isEmpty(getIntent().getStringExtra("NaturUrl"))) {
			IVUtils.setPicture(bgImage,
					getIntent().getStringExtra("NaturUrl"));
		}
		if (!StringUtils
				.isEmpty(getIntent().getStringExtra("head_url"))) {
			IVUtils.setBitMap(headImage,
					getIntent().getStringExtra("head_url"), this);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			onBackPressed();
			break;

		case R.id.head_view:
			// Head and background picks go to different SelectPhoto dialogs, each with a callback
			// that receives this activity.
			SelectPhoto.showDialog(EditSolorDataActivity.this, new EditSolorHeadImageCallback(this));
			break;

		case R.id.content_view:
			SelectPhoto.showDialogBG(EditSolorDataActivity.this, new EditSolorBgImageCallback(this));
			break;

		case R.id.submit_btn:
			// A non-empty ImageUrl is swapped for the fixed cache file soloruserhead.jpg; an empty
			// one becomes null, so the head image is left out of the upload.
			if (!StringUtils.isEmpty(this.editForm.ImageUrl)) {
				this.editForm.setImageUrl(this.getCacheDir()
						.getAbsolutePath() + "/soloruserhead.jpg");
			} else {
				this.editForm.setImageUrl(null);
			}
			// Same rule for the background, using soloruserbg.jpg.
			if (!StringUtils.isEmpty(this.editForm.NaturUrl)) {
				this.editForm.setNaturUrl(this.getCacheDir()
						.getAbsolutePath() + "/soloruserbg.jpg");
			} else {
				this.editForm.setNaturUrl(null);
			}
			editForm.setStamp(RenvoViaApplication.getStamp());
			editForm.setToken(RenvoViaApplication.getToken());
			editForm.setUploadKeys("");
			// The form is turned into two maps, one from paramToMap and one from urlToMap, and
			// both go to the upload along with the form's key.
			Map<String, String> fmap = JavaBeanToMap.paramToMap(editForm);
			Map<String, String> umap = JavaBeanToMap.urlToMap(editForm);
			UpLoadUtils.upload(editForm.getKey(), fmap, umap, new EditSolorUploadCallback(this));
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

	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result is forwarded unchanged, whatever the request code.
		SelectPhoto.onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

}
