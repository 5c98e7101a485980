/*
 * Runs the seller sign-up form: it loads categories and area lists, takes a head photo, validates
 * the fields and uploads the form. The shared requestType is set before each request so that
 * parserJson knows which response it is handling. Type 1 builds the category spinner and then
 * binds a cached area list or requests one as type 3. Type 2 handles the upload result by saving
 * the login. The host context must be a LoginActivity, which also has to pass picker results to
 * handlePhotoResult.
 */
package com.renvovia.pager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.activity.LoginActivity;
import com.renvovia.base.BasePager;
import com.renvovia.formmodel.SellerInforCreateWFormModel;
import com.renvovia.tool.ClassifyHelper;
import com.king.photo.util.FileUtils;
import com.renvovia.tool.IVUtils;
import com.renvovia.tool.JavaBeanToMap;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.PhoneUtils;
import com.renvovia.tool.SharedPreferencesUtil;
import com.renvovia.tool.StringUtils;
import com.renvovia.tool.ThreeLinkage;
import com.renvovia.viewmodel.AccountLoginViewModel;
import com.renvovia.viewmodel.DictAreaViewModel;
import com.renvovia.viewmodel.SellerInforCreateViewModel;
import com.bradazo.PhotoPickerAty;
import com.bradazo.util.PhotoPickerIntents;

import java.io.File;
import java.util.Map;

/**
 * 商家注册
 */
public class SellerInfoCreatePager extends BasePager implements OnClickListener {

	public TextView titleView;
	public ImageButton backButton;
	public EditText sellerNameEdit;
	public EditText contactEdit;
	public Spinner cateSpinner;
	public Spinner provinceSpinner;
	public Spinner citySpinner;
	public Spinner districtSpinner;
	public EditText addressEdit;
	public EditText faxEdit;
	public EditText phoneEdit;
	public EditText emailEdit;
	public EditText profileEdit;
	public Button submitButton;
	public ImageView headImage;

	public ThreeLinkage areaLinkage;
	public SellerInforCreateWFormModel formModel;
	/**
	 * Cases 2 and 3 of parserJson set this back to 1 once they have handled their response.
	 */
	public int requestType = 1;// 1初始化页面的请求，2提交注册的请求，3请求城市列表
	public ClassifyHelper classifyHelper;

	public SellerInfoCreatePager(Context context) {
		super(context);
	}

	/**
	 * 初始化数据
	 */
	@Override
	public void initData() {
		// Set before the request so that the response goes to handleInitData.
		requestType = 1;
		httpGet("/api/seller/inforcreate/", null);
	}

	@Override
	public View initView() {
		view = View.inflate(context, R.layout.seller_create_info, null);
		backButton = (ImageButton) view.findViewById(R.id.btn_back);
		titleView = (TextView) view.findViewById(R.id.txt_action_bar_title);
		sellerNameEdit = (EditText) view.findViewById(R.id.edt_seller_name);
		contactEdit = (EditText) view.findViewById(R.id.edt_seller_contact);
		cateSpinner = (Spinner) view.findViewById(R.id.spn_seller_cate);
		provinceSpinner = (Spinner) view.findViewById(R.id.spn_seller_province);
		citySpinner = (Spinner) view.findViewById(R.id.spn_seller_city);
		districtSpinner = (Spinner) view.findViewById(R.id.spn_seller_district);
		addressEdit = (EditText) view.findViewById(R.id.edt_seller_address);
		faxEdit = (EditText) view.findViewById(R.id.edt_seller_fax);
		phoneEdit = (EditText) view.findViewById(R.id.edt_seller_phone);
		emailEdit = (EditText) view.findViewById(R.id.edt_seller_email);
		profileEdit = (EditText) view.findViewById(R.id.edt_seller_profile);
		headImage = (ImageView) view.findViewById(R.id.iv_seller_headImage);
		submitButton = (Button) view.findViewById(R.id.btn_ok);
		submitButton.setText("完成");
		titleView.setText("商家注册");

		headImage.setOnClickListener(this);
		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);

		// Created here, so initView must run before handlePhotoResult, validateForm or submit
		// writes into it.
		formModel = new SellerInforCreateWFormModel();
		return view;

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Request code 1013 is the one handlePhotoResult checks for.
		case R.id.iv_seller_headImage:
			Intent intent = new Intent(context, PhotoPickerAty.class);
			((LoginActivity) context).startActivityForResult(intent, 1013);
			break;
		case R.id.btn_back:
			((LoginActivity) context).onBackPressed();
			break;
		case R.id.btn_ok:
			submit();
			break;
		default:
			break;
		}
	}

	public void submit() {
		if (validateForm()) {
			// validateForm has already passed, so areaLinkage is non-null and none of the three
			// area values is -1.
			formModel.A1SN = areaLinkage.getArea1();
			formModel.A2SN = areaLinkage.getArea2();
			formModel.A3SN = areaLinkage.getArea3();
			formModel.CateXSN = classifyHelper.classify;
			// Fax is not validated; the trimmed text is sent even when it is empty.
			formModel.Faxnb = faxEdit.getText().toString().trim();

			formModel.Token = RenvoViaApplication.getToken();
			formModel.AccountType = 3;
			// 注册才有的字段
			formModel.AliasName = ((LoginActivity) context).getIntent()
					.getStringExtra("name");
			formModel.Password = ((LoginActivity) context).getIntent()
					.getStringExtra("password");
			formModel.Code = RenvoViaApplication.getCode();

			// The string is split on '*' and parsed as two integers. For example, "720*1280" gives
			// Width 720 and Height 1280. A part that is not a number throws NumberFormatException.
			String[] wh = PhoneUtils.getFen(((LoginActivity) context)).split(
					"\\*");
			formModel.Width = Integer.valueOf(wh[0]);
			formModel.Height = Integer.valueOf(wh[1]);
			Map map = JavaBeanToMap.paramToMap(formModel);
			Map fileMap = JavaBeanToMap.urlToMap(formModel);
			// Set before upload so that the reply is parsed as a login result in case 2.
			requestType = 2;
			upload(formModel.getKey(), map, fileMap);

		}
	}

	@Override
	public void parserJson(String jsonData) {
		// An empty response is ignored and leaves requestType as it was.
		if (!StringUtils.isEmpty(jsonData)) {
			switch (requestType) {
			case 1:
				handleInitData(jsonData);
				break;
			case 2:
				// 解析登录后的数据
				AccountLoginViewModel loginModel = ParserJsonUtils.parserJson(
						jsonData, AccountLoginViewModel.class, context);
				if (loginModel != null) {
					// This is the same cache path handlePhotoResult writes the picked photo to. It
					// is removed only after a login model parses.
					File file = new File(context.getCacheDir()
							.getAbsolutePath() + "/" + "head_server_photo.jpg");
					file.delete();
					LoginActivity
							.saveLoginAndEnter(loginModel, context);
				} else {
					RenvoViaApplication.showToast("程序异常");
				}
				requestType = 1;
				break;
			case 3:
				// The list is cached only when areaLinkage is non-null after binding.
				bindCityList(jsonData);
				if (areaLinkage != null) {
					SharedPreferencesUtil.saveString(context, "cityList", jsonData);
				}
				requestType = 1;
				break;
			default:
				break;
			}
		}
	}

	/**
	 * 初始化拍摄完毕后回调返回的结果
	 */
	public void handlePhotoResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK is handled. Any other result leaves the head image and formModel.ImageUrl
		// unchanged.
		if (requestCode == 1013) {
			switch (resultCode) {
			case Activity.RESULT_OK:
				// 处理照片
				Uri uri = data
						.getParcelableExtra("ImageUri");
				// 通过Uri加载图片
				Bitmap bitmap = PhotoPickerIntents.decodeUriAsBitmap(context, uri);
				// 调整成圆形Bitmap并显示在画面上
				headImage.setImageBitmap(IVUtils.toRoundBitmap(bitmap));
				// 将Bitmap对象缓存到本地
				FileUtils.bitMap2File(bitmap, context.getCacheDir()
						.getAbsolutePath() + "/", "head_server_photo.jpg");
				if (!StringUtils.isEmpty(context.getCacheDir()
						.getAbsolutePath() + "/head_server_photo.jpg")) {
					formModel.setImageUrl(context.getCacheDir()
							.getAbsolutePath() + "/head_server_photo.jpg");
				}
				break;
			}
		}
	}

	/**
	 * 处理初始化数据
	 */
	public void handleInitData(String jsonData) {
		// If parsing fails, classifyHelper stays null, and validateForm then stops at the category
		// prompt.
		SellerInforCreateViewModel viewModel = ParserJsonUtils.parserJson(
				jsonData, SellerInforCreateViewModel.class, context);
		if (viewModel != null) {
			classifyHelper = new ClassifyHelper(context, viewModel.CateXs,
					cateSpinner);
			classifyHelper.getClassify();
		}

		// 判断是否存在数据，如果有直接绑定，如果没有请求一下
		String cityList = SharedPreferencesUtil.getString(context,
				"cityList", null);
		// Only parserJson case 3 writes this preference, and only a list that binds. Once one is
		// stored, every later visit reuses it and no request is made here.
		if (cityList == null) {
			// Set before the request so that the area list response reaches case 3.
			requestType = 3;
			httpGet("/api/dict/arealist/", null);
		} else {
			// Binding from the cache makes no request, so requestType stays 1.
			bindCityList(cityList);
		}

	}

	public void bindCityList(String jsonData) {
		// With null or unparsable JSON nothing is bound, and areaLinkage keeps its earlier value.
		if (jsonData != null) {
			// 绑定省，市，地区的联动
			DictAreaViewModel dictModel = ParserJsonUtils.parserJson(jsonData,
					DictAreaViewModel.class, context);
			if (dictModel != null) {
				areaLinkage = new ThreeLinkage(context, dictModel.Area1s,
						dictModel.Area2s, dictModel.Area3s, provinceSpinner,
						citySpinner, districtSpinner);
				areaLinkage.LinKage();
			}
		}

	}

	/**
	 * 表单验证
	 */
	public boolean validateForm() {
		// Checks run in this order: photo, company name, contact, phone, email, address, profile,
		// province, city, district, category. The first failure shows a toast and returns false,
		// and text fields read before that point are already stored in formModel.
		if (StringUtils.isEmpty(formModel.ImageUrl)) {
			RenvoViaApplication.showToast("请点击选择头像");
			return false;
		}
		formModel.SellerName = sellerNameEdit.getText().toString().trim();
		if (StringUtils.isEmpty(formModel.SellerName)) {
			RenvoViaApplication.showToast("请填写公司名称");
			return false;
		}
		formModel.ReleName = contactEdit.getText().toString().trim();
		if (StringUtils.isEmpty(formModel.ReleName)) {
			RenvoViaApplication.showToast("请填写联系人");
			return false;
		}
		formModel.Phone = phoneEdit.getText().toString().trim();
		if (StringUtils.isEmpty(formModel.Phone)) {
			RenvoViaApplication.showToast("请填写电话");
			return false;
		}
		// A phone number passes if it matches either the landline check or the mobile check.
		if (!PhoneUtils.isTel(formModel.Phone)
				&& !PhoneUtils.isMobile(formModel.Phone)) {
			RenvoViaApplication.showToast("请填写正确的电话");
			return false;
		}
		formModel.Email = emailEdit.getText().toString().trim();
		if (StringUtils.isEmpty(formModel.Email)) {
			RenvoViaApplication.showToast("请填写邮箱");
			return false;
		}
		if (!PhoneUtils.isEmail(formModel.Email)) {
			RenvoViaApplication.showToast("请填写正确的邮箱");
			return false;
		}

		formModel.Address = addressEdit.getText().toString().trim();
		if (StringUtils.isEmpty(formModel.Address)) {
			RenvoViaApplication.showToast("请填写公司的详细地址");
			return false;
		}
		formModel.Profile = profileEdit.getText().toString().trim();
		if (StringUtils.isEmpty(formModel.Profile)) {
			RenvoViaApplication.showToast("请填写公司简介");
			return false;
		}
		// An area value of -1 means no selection. areaLinkage is null when no area list has ever
		// been bound.
		if (areaLinkage == null || areaLinkage.getArea1() == -1) {
			RenvoViaApplication.showToast("请选择省份");
			return false;
		}
		if (areaLinkage.getArea2() == -1) {
			RenvoViaApplication.showToast("请选择城市");
			return false;
		}
		if (areaLinkage.getArea3() == -1) {
			RenvoViaApplication.showToast("请选择镇区");
			return false;
		}
		// classify of -1 means no category is chosen. classifyHelper is null when the init data
		// did not parse.
		if (classifyHelper == null || classifyHelper.classify == -1) {
			RenvoViaApplication.showToast("请选择类型");
			return false;
		}

		return true;

	}

}
