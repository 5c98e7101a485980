/*
 * Edits the user's profile: avatar, background image, alias, signature, sex and a two-level area.
 * onCreate requests the person info, and its parse fills the form and then calls loadArea, which
 * parses the area dictionary cached under "DictAreaViewModel" or else requests it with requestType
 * switched to dictRequest. The area parse builds a CityTwoLinkage over the two spinners. Save
 * copies the form into editForm and uploads fields and image files through UpLoadUtils, with the
 * response handled by a PersonUploadCallback.
 */
package com.renvovia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;

import com.baidu.mobstat.StatService;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.formmodel.PersonEditFormModel;
import com.renvovia.formmodel.PersonEditWFormModel;
import com.renvovia.tool.CityTwoLinkage;
import com.renvovia.tool.CreateThreadLoadBitMap;
import com.renvovia.tool.JavaBeanToMap;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.SelectPhoto;
import com.renvovia.tool.SharedPreferencesUtil;
import com.renvovia.tool.StringUtils;
import com.renvovia.tool.UpLoadUtils;
import com.renvovia.viewmodel.DictAreaViewModel;
import com.renvovia.viewmodel.PersonEditViewModel;

import java.util.Map;

public class EditMyDataActivity extends BaseInternetActivity implements View.OnClickListener {
	/**
	 * Stays null until area data is parsed; save does nothing while it is null.
	 */
	CityTwoLinkage cityLinkage;

	/**
	 * Background image; a click opens SelectPhoto.showDialogBG, while a click on headImage opens
	 * SelectPhoto.showDialog.
	 */
	ImageView naturImage;
	ImageView headImage;
	private EditText aliasEdit;
	private EditText signEdit;
	private Spinner sexSpinner;
	private Button saveButton;
	private ImageButton backButton;
	private Spinner provinceSpinner;
	private Spinner citySpinner;

	private ArrayAdapter<String> sexAdapter;
	/**
	 * Parsing maps SexyType 1, 2 and 3 to these entries in order.
	 */
	private static final String[] sexOptions = { "保密", "男士", "女士" };

	private PersonEditViewModel personViewModel;
	private DictAreaViewModel dictAreaViewModel;

	/**
	 * Created in initViews. Its ImageUrl and NaturUrl are checked on save to decide whether files
	 * are uploaded.
	 */
	PersonEditWFormModel editForm;

	/**
	 * Selects the parse branch in parserJson; dictRequest is 0 and personRequest is 1, so the
	 * starting value 0 means area data.
	 */
	private int requestType = 0;
	private int dictRequest = 0;
	private int personRequest = 1;

	/**
	 * Sent as SexyType on save; this class never assigns it.
	 */
	int sexType;

	private void initViews() {
		editForm = new PersonEditWFormModel();
		naturImage = (ImageView) findViewById(R.id.edit_my_naturlicon);
		naturImage.setOnClickListener(this);
		headImage = (ImageView) findViewById(R.id.edit_my_imageicon);
		headImage.setOnClickListener(this);
		aliasEdit = (EditText) findViewById(R.id.edit_my_editAlias);
		signEdit = (EditText) findViewById(R.id.edit_my_editSign);
		saveButton = (Button) findViewById(R.id.edit_my_save);
		saveButton.setOnClickListener(this);
		backButton = (ImageButton) findViewById(R.id.topbar_btnback);
		backButton.setOnClickListener(this);

		provinceSpinner = (Spinner) findViewById(R.id.edit_my_city1Spn);
		citySpinner = (Spinner) findViewById(R.id.edit_my_city2Spn);

		sexSpinner = (Spinner) findViewById(R.id.edit_my_sexSpn);
		sexAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, sexOptions);
		sexAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sexSpinner.setAdapter(sexAdapter);
		sexSpinner.setOnItemSelectedListener(new SexSpinnerSelectedListener(EditMyDataActivity.this));
	}

	/**
	 * The JSON is cached once it parses. This reads personViewModel's area names to preselect the
	 * spinners, so it needs the person data first. The only caller is loadArea, which runs at the
	 * end of the person parse.
	 */
	private void parseDictArea(String json) {
		dictAreaViewModel = ParserJsonUtils.parserJson(json, DictAreaViewModel.class, this);
		if (dictAreaViewModel == null)
			return;
		SharedPreferencesUtil.saveString(EditMyDataActivity.this, "DictAreaViewModel", json);
		LogUtils.i("========viewModel=========" + (personViewModel == null));
		cityLinkage = new CityTwoLinkage(this, dictAreaViewModel.getArea1s(), dictAreaViewModel.getArea2s(),
				provinceSpinner, citySpinner, personViewModel.getA1Name(), personViewModel.getA2Name());
		cityLinkage.LinKage();
	}

	/**
	 * Parses from the cache when it can. Otherwise it switches requestType from personRequest to
	 * dictRequest, so the next response is parsed as area data.
	 */
	private void loadArea() {
		String viewModel = SharedPreferencesUtil.getString(this, "DictAreaViewModel", "");
		if (!StringUtils.isEmpty(viewModel)) {
			parseDictArea(viewModel);
		} else {
			requestType = dictRequest;
			LogUtils.i("=====parseCity(citySP);==========" + viewModel);
			requestAreaList();
		}
	}

	private void loadPerson() {
		requestType = personRequest;
		requestPersonInfo();
	}

	// 获取全国省份列表(地方城市)
	private void requestAreaList() {
		LogUtils.i("=======getCityFromNet()========");
		// The area list is requested with a fixed path and no parameters.
		this.httpNewGet("/api/dict/arealist/", null);
	}

	private void requestPersonInfo() {
		PersonEditFormModel request = new PersonEditFormModel();
		request.setStamp(RenvoViaApplication.getStamp());
		request.setToken(RenvoViaApplication.getToken());
		String action = request.getKey();
		String params = JavaBeanToURLUtils.getParamToString(request);

		requestType = personRequest;
		this.httpNewGet(action, params);
	}

	/**
	 * Forwards the result to SelectPhoto so that the photo callbacks passed in onClick receive the
	 * picked image.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		SelectPhoto.onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.topbar_btnback:
			onBackPressed();
			break;
		case R.id.edit_my_naturlicon:
			SelectPhoto.showDialogBG(this, new NaturPhotoCallback(EditMyDataActivity.this));
			break;
		case R.id.edit_my_imageicon:
			SelectPhoto.showDialog(this, new HeadPhotoCallback(EditMyDataActivity.this));
			break;

		case R.id.edit_my_save:
			// Without area data, save returns silently and nothing is uploaded.
			if (cityLinkage == null) {
				break;
			}
			editForm.setA1SN(cityLinkage.getCode1());
			editForm.setA2SN(cityLinkage.getCode2());
			// A3SN is always sent as -1.
			editForm.setA3SN(-1);
			editForm.setAliasName(aliasEdit.getText().toString().trim());
			// A non-empty ImageUrl is replaced by the fixed cache path userhead.jpg; otherwise it
			// is set to null. NaturUrl follows the same rule with userbg.jpg.
			if (!StringUtils.isEmpty(editForm.ImageUrl)) {
				editForm.setImageUrl(getCacheDir().getAbsolutePath() + "/userhead.jpg");
			} else {
				editForm.setImageUrl(null);
			}
			
			if (!StringUtils.isEmpty(editForm.NaturUrl)) {
				editForm.setNaturUrl(getCacheDir().getAbsolutePath() + "/userbg.jpg");
			} else {
				editForm.setNaturUrl(null);
			}

			
			editForm.setSexyType(sexType);
			editForm.setSignNote(signEdit.getText().toString().trim());
			editForm.setStamp(RenvoViaApplication.getStamp());
			editForm.setToken(RenvoViaApplication.getToken());
			editForm.setUploadKeys("");

			// Both maps are built from the same editForm, one from its plain fields and one from
			// its file URLs.
			Map params = JavaBeanToMap.paramToMap(editForm);
			Map files = JavaBeanToMap.urlToMap(editForm);
			UpLoadUtils.upload(editForm.getKey(), params, files, new PersonUploadCallback(EditMyDataActivity.this));
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_my_register);

		initViews();
		loadPerson();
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

	/**
	 * Only one branch runs per response because requestType holds one value at a time. The person
	 * branch loads the images, selects the sex, fills the alias and signature, and builds the
	 * linkage at once only if area data is already present.
	 */
	@Override
	public void parserJson(String json) {
		if (!StringUtils.isEmpty(json)) {
			if (requestType == dictRequest) {
				parseDictArea(json);
			}
			if (requestType == personRequest) {
				if (StringUtils.isEmpty(json))
					return;
				personViewModel = ParserJsonUtils.parserJson(json, PersonEditViewModel.class, this);
				LogUtils.i("========parserJson=viewModel============" + (personViewModel == null));
				if (personViewModel == null)
					return;

				LogUtils.i("========parserJson=viewModel============");

				if (!StringUtils.isEmpty(personViewModel.getImageUrl())) {
					CreateThreadLoadBitMap.setBitMap(headImage, personViewModel.getImageUrl(), this);
				}

				if (!StringUtils.isEmpty(personViewModel.getNaturUrl())) {
					CreateThreadLoadBitMap.setPicture(naturImage, personViewModel.getNaturUrl());
				}

				// Any SexyType other than 1, 2 or 3 leaves the spinner on its current entry, which
				// at first is the first item.
				if (personViewModel.getSexyType() == 1) {
					sexSpinner.setSelection(sexAdapter.getPosition("保密"));
				} else if (personViewModel.getSexyType() == 2) {
					sexSpinner.setSelection(sexAdapter.getPosition("男士"));
				} else if (personViewModel.getSexyType() == 3) {
					sexSpinner.setSelection(sexAdapter.getPosition("女士"));
				}
				if (dictAreaViewModel != null) {
					cityLinkage = new CityTwoLinkage(this, dictAreaViewModel.getArea1s(),
							dictAreaViewModel.getArea2s(), provinceSpinner, citySpinner, personViewModel.getA1Name(),
							personViewModel.getA2Name());

					cityLinkage.LinKage();
				}

				aliasEdit.setText(personViewModel.getAliasName());
				// Selecting all text on focus lets the user overwrite the loaded value by typing.
				aliasEdit.setSelectAllOnFocus(true);

				signEdit.setText(personViewModel.getSignNote());
				signEdit.setSelectAllOnFocus(true);

				// Runs last so personViewModel is set before parseDictArea reads its area names.
				loadArea();

			}
		}

	}

}
