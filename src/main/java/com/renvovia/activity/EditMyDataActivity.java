/*
 * Shows and edits the signed-in user's profile: onCreate asks for the profile, and parserJson, the
 * one response handler, decides how to read each reply from the shared requestType field. The
 * profile must arrive before the area data, because building the area spinners reads the saved
 * area names from personEditViewModel. So parserJson fills the views first and only then calls
 * loadDictAreas, which uses the cached area list or fetches it. Head and background photos come
 * back through onActivityResult and are saved as files in the cache directory, and the submit
 * button gathers the form and uploads it with UpLoadUtils.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.formmodel.PersonEditFormModel;
import com.renvovia.formmodel.PersonEditWFormModel;
import com.king.photo.util.FileUtils;
import com.renvovia.tool.IVUtils;
import com.renvovia.tool.JavaBeanToMap;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.SharedPreferencesUtil;
import com.renvovia.tool.StringUtils;
import com.renvovia.tool.ThreeLinkage;
import com.renvovia.tool.UpLoadUtils;
import com.renvovia.view.MyProgressDialog;
import com.renvovia.viewmodel.DictAreaViewModel;
import com.renvovia.viewmodel.PersonEditViewModel;
import com.bradazo.PhotoPickerAty;
import com.bradazo.util.PhotoPickerIntents;

import java.util.Map;

public class EditMyDataActivity extends BaseInternetActivity implements
		OnClickListener {

	private ImageButton backButton;
	private TextView titleText;
	private Button submitButton;

	private PersonEditViewModel personEditViewModel;

	EditText aliasEdit;
	private EditText signNoteEdit;
	private TextView userNameText;
	private ImageView bgImage;
	private ImageView headImage;

	/**
	 * Stays null until area data has been parsed, and the submit click does nothing while it is
	 * null.
	 */
	ThreeLinkage cityLinkage;

	private DictAreaViewModel dictAreaViewModel;
	private Spinner area1Spinner, area2Spinner, area3Spinner;

	private Spinner sexSpinner;
	private ArrayAdapter<String> sexAdapter;
	/**
	 * Sent unchanged as the form's sex value on submit; parserJson moves the spinner but never
	 * writes this field.
	 */
	int sexyType;
	/**
	 * Adapter positions 0 to 2. parserJson maps server codes onto these labels by text, so server
	 * code 2 selects "男士" at position 1.
	 */
	private String[] sexOptions = new String[] { "保密", "男士", "女士" };

	/**
	 * Created once and kept for the activity's life, so image paths set in onActivityResult are
	 * still there when the submit click reads them.
	 */
	private PersonEditWFormModel editForm;

	private LinearLayout contentLayout;

	/** 0-加载区域联动，1-载入个人信息 */
	private int requestType = 0;
	/**
	 * The two values requestType can hold; parserJson compares against them to decide how to read
	 * a reply.
	 */
	private int dictRequestCode = 0, personRequestCode = 1;

	private MyProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_edit_my_data);
		initViews();
		loadPersonData();
	}

	private void initViews() {

		progressDialog = new MyProgressDialog(this);
		// The dialog stays up until a profile reply parses or an empty reply arrives; parserJson
		// closes it in both cases.
		progressDialog.showDialog();

		contentLayout = (LinearLayout) findViewById(R.id.content_layout);

		editForm = new PersonEditWFormModel();
		backButton = (ImageButton) findViewById(R.id.back_btn);
		backButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.title_txt);
		titleText.setText("编辑资料");
		userNameText = (TextView) findViewById(R.id.share);
		userNameText.setText(RenvoViaApplication.getUserName());
		bgImage = (ImageView) findViewById(R.id.content_view);
		bgImage.setOnClickListener(this);
		headImage = (ImageView) findViewById(R.id.head_view);
		headImage.setOnClickListener(this);

		aliasEdit = (EditText) findViewById(R.id.alias_edit);
		signNoteEdit = (EditText) findViewById(R.id.sign_note_edit);

		submitButton = (Button) findViewById(R.id.submit_btn);
		submitButton.setOnClickListener(this);

		area1Spinner = (Spinner) findViewById(R.id.area1_spinner);
		area2Spinner = (Spinner) findViewById(R.id.area2_spinner);
		area3Spinner = (Spinner) findViewById(R.id.area3_spinner);

		sexSpinner = (Spinner) findViewById(R.id.sex_spinner);
		sexAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, sexOptions);
		sexAdapter
				.setDropDownViewResource(R.layout.spinner_dropdown_item_style);
		sexSpinner.setAdapter(sexAdapter);

		sexSpinner.setOnItemSelectedListener(new EditMyDataItemSelectedListener(
				this));
	}

	/**
	 * Parses the area list and, only if it parses, builds the three-spinner linkage preset to the
	 * profile's area names. personEditViewModel must already be set, or the getter calls throw a
	 * NullPointerException.
	 */
	private void loadAreaLinkage(String json) {
		// A response that parses is cached under this key. loadDictAreas reads it back on later
		// opens instead of calling the area endpoint.
		this.dictAreaViewModel = ParserJsonUtils.parserJson(json,
				DictAreaViewModel.class, this);
		if (dictAreaViewModel != null) {
			SharedPreferencesUtil.saveString(this, "DictAreaViewModel", json);
			this.cityLinkage = new ThreeLinkage(this,
					dictAreaViewModel.getArea1s(),
					dictAreaViewModel.getArea2s(),
					dictAreaViewModel.getArea3s(), area1Spinner, area2Spinner,
					area3Spinner, personEditViewModel.getA1Name(),
					personEditViewModel.getA2Name(),
					personEditViewModel.getA3Name());
			cityLinkage.LinKage();
		}
	}

	private void loadDictAreas() {
		String json = SharedPreferencesUtil.getString(this,
				"DictAreaViewModel", "");
		// When the cached string is empty, which is the default here, the area list is fetched
		// from the network instead.
		if (!StringUtils.isEmpty(json)) {
			loadAreaLinkage(json);
		} else {
			// 下载区域联动数据
			requestType = dictRequestCode;
			requestDictAreas();
		}
	}

	private void loadPersonData() {
		// 下载个人资料
		this.requestType = personRequestCode;
		this.requestPersonData();
	}

	private void requestDictAreas() {
		httpNewGet("/api/dict/arealist/", null);
	}

	private void requestPersonData() {
		PersonEditFormModel formModel = new PersonEditFormModel();
		formModel.setStamp(RenvoViaApplication.getStamp());
		formModel.setToken(RenvoViaApplication.getToken());
		String url = formModel.getKey();
		String paramsUrl = JavaBeanToURLUtils.getParamToString(formModel);
		// Repeats the assignment made in loadPersonData, so the reply is read correctly even when
		// this method is called on its own.
		this.requestType = personRequestCode;
		httpNewGet(url, paramsUrl);
	}

	@Override
	public void parserJson(String json) {
		if (!StringUtils.isEmpty(json)) {
			if (requestType == dictRequestCode) {
				loadAreaLinkage(json);
			}
			// A separate if rather than else-if; after an area reply, requestType still equals
			// dictRequestCode, so this branch is skipped.
			if (requestType == personRequestCode) {
				personEditViewModel = ParserJsonUtils.parserJson(json,
						PersonEditViewModel.class, this);
				if (personEditViewModel != null) {
					if (!StringUtils.isEmpty(personEditViewModel.getImageUrl())) {
						IVUtils.setBitMap(headImage,
								personEditViewModel.getImageUrl(), this);
					}
					if (!StringUtils.isEmpty(personEditViewModel.getNaturUrl())) {
						IVUtils.setPicture(bgImage,
								personEditViewModel.getNaturUrl());
					}
					// Server sex codes map to spinner labels: 1 to 保密, 2 to 男士, 3 to 女士. Any other
					// code leaves the spinner where it is.
					if (personEditViewModel.getSexyType() == 1)
						sexSpinner.setSelection(sexAdapter.getPosition("保密"));
					else if (personEditViewModel.getSexyType() == 2)
						sexSpinner.setSelection(sexAdapter.getPosition("男士"));
					else if (personEditViewModel.getSexyType() == 3)
						sexSpinner.setSelection(sexAdapter.getPosition("女士"));

					// If area data is already loaded, the linkage is rebuilt now so the spinners
					// show this profile's areas.
					if (this.dictAreaViewModel != null) {
						this.cityLinkage = new ThreeLinkage(this,
								dictAreaViewModel.getArea1s(),
								dictAreaViewModel.getArea2s(),
								dictAreaViewModel.getArea3s(), area1Spinner,
								area2Spinner, area3Spinner,
								personEditViewModel.getA1Name(),
								personEditViewModel.getA2Name(),
								personEditViewModel.getA3Name());
						cityLinkage.LinKage();
					}

					aliasEdit.setText(personEditViewModel.getAliasName());
					aliasEdit.setSelectAllOnFocus(true);

					signNoteEdit.setText(personEditViewModel.getSignNote());
					signNoteEdit.setSelectAllOnFocus(true);

					// 加载区域联动
					loadDictAreas();

					if (this.progressDialog != null) {
						progressDialog.closeDialog();
					}

					// The form layout is made visible only after a profile reply parses.
					contentLayout.setVisibility(View.VISIBLE);
				}
			}
		} else {
			// An empty reply of either kind only closes the dialog; no view is filled.
			if (this.progressDialog != null) {
				progressDialog.closeDialog();
			}
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.back_btn:
			onBackPressed();
			break;

		case R.id.head_view:
			intent = new Intent(this, PhotoPickerAty.class);
			// Request code 1010 marks a head-photo pick; onActivityResult tells the two picks
			// apart by this code.
			startActivityForResult(intent, 1010);
			break;

		case R.id.content_view:
			intent = new Intent(this, PhotoPickerAty.class);
			// Asks for a 400 by 200 output with a 2:1 aspect, so the output size matches the ratio
			// (400 / 200 = 2).
			intent.putExtra("OutputX", 400);
			intent.putExtra("OutputY", 200);
			intent.putExtra("AspectX", 2);
			intent.putExtra("AspectY", 1);
			startActivityForResult(intent, 1011);
			break;

		case R.id.submit_btn:
			// Without area data there is no area to send, so the click is ignored.
			if (this.cityLinkage == null) {
				break;
			}
			// 获取用户选择的区域
			editForm.setA1SN(this.cityLinkage.getArea1());
			editForm.setA2SN(this.cityLinkage.getArea2());
			editForm.setA3SN(this.cityLinkage.getArea3());
			editForm.setAliasName(this.aliasEdit.getText().toString().trim());
			// A non-empty ImageUrl means a head photo was picked. The form then carries the fixed
			// cache path where onActivityResult wrote the file; otherwise it carries null, so no
			// head image is sent.
			if (!StringUtils.isEmpty(this.editForm.ImageUrl)) {
				this.editForm.setImageUrl(this.getCacheDir()
						.getAbsolutePath() + "/userhead.jpg");
			} else {
				this.editForm.setImageUrl(null);
			}
			if (!StringUtils.isEmpty(this.editForm.NaturUrl)) {
				this.editForm.setNaturUrl(this.getCacheDir()
						.getAbsolutePath() + "/userbg.jpg");
			} else {
				this.editForm.setNaturUrl(null);
			}
			// Stamp and token are read from the application at submit time, so the upload carries
			// the current values.
			editForm.setSexyType(this.sexyType);
			editForm.setSignNote(this.signNoteEdit.getText().toString().trim());
			editForm.setStamp(RenvoViaApplication.getStamp());
			editForm.setToken(RenvoViaApplication.getToken());
			editForm.setUploadKeys("");
			Map<String, String> fmap = JavaBeanToMap.paramToMap(editForm);
			Map<String, String> umap = JavaBeanToMap.urlToMap(editForm);
			UpLoadUtils.upload(editForm.getKey(), fmap, umap, new EditMyDataUploadListener(this));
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

		switch (requestCode) {
		case 1010:
			switch (resultCode) {
			case RESULT_OK:
				// The picker returns the chosen image as a Uri in the ImageUri extra; data is read
				// only in the RESULT_OK branch.
				Uri uri = data.getParcelableExtra("ImageUri");
				Bitmap bitmap = PhotoPickerIntents.decodeUriAsBitmap(this, uri);
				// The view shows a rounded copy, while the saved file keeps the decoded bitmap as
				// it is.
				headImage.setImageBitmap(IVUtils.toRoundBitmap(bitmap));
				// The file name is fixed, so each pick overwrites the previous one and only the
				// latest head photo is uploaded.
				FileUtils.bitMap2File(bitmap, getCacheDir().getAbsolutePath()
						+ "/", "userhead.jpg");// 图片保存成文件
				if (!StringUtils.isEmpty(getCacheDir().getAbsolutePath()
						+ "/userhead.jpg")) {
					editForm.setImageUrl(getCacheDir().getAbsolutePath()
							+ "/userhead.jpg");
				}
				break;
			default:
				break;
			}
			break;
		case 1011:
			switch (resultCode) {
			case RESULT_OK:
				Uri uri = data.getParcelableExtra("ImageUri");
				Bitmap bitmap = PhotoPickerIntents.decodeUriAsBitmap(this, uri);
				// The background is shown without rounding and saved under its own fixed name,
				// userbg.jpg, separate from the head file.
				bgImage.setImageBitmap(bitmap);
				FileUtils.bitMap2File(bitmap, getCacheDir().getAbsolutePath()
						+ "/", "userbg.jpg");// 图片保存成文件
				if (!StringUtils.isEmpty(getCacheDir().getAbsolutePath()
						+ "/userbg.jpg")) {
					editForm.setNaturUrl(getCacheDir().getAbsolutePath()
							+ "/userbg.jpg");
				}
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}

	}

}
