/*
 * Registration pager for a wedding-service account, driven by one step field that tells parserJson
 * which request's reply has arrived. initData requests the category list (step 1); that reply
 * builds the category spinner and then loads the area list, either from shared preferences or from
 * the server (step 3), which builds three linked area spinners. The avatar comes from a
 * photo-picker activity and is saved as head_photo.jpg in the cache directory. submit validates
 * every field, fills the form model and uploads it (step 4), and a successful reply deletes the
 * photo, saves the login and registers the chat account.
 */
package com.renvovia.pager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ArrayAdapter;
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
import com.renvovia.formmodel.SolorInforCreateWFormModel;
import com.renvovia.tool.ClassifyHelper;
import com.king.photo.util.FileUtils;
import com.renvovia.tool.HLSAPI;
import com.renvovia.tool.IVUtils;
import com.renvovia.tool.JavaBeanToMap;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.PhoneUtils;
import com.renvovia.tool.SharedPreferencesUtil;
import com.renvovia.tool.StringUtils;
import com.renvovia.tool.ThreeLinkage;
import com.renvovia.viewmodel.AccountLoginViewModel;
import com.renvovia.viewmodel.DictAreaViewModel;
import com.renvovia.viewmodel.SolorInforCreateViewModel;
import com.sydedex.utils.ChatHelper;
import com.bradazo.PhotoPickerAty;
import com.bradazo.util.PhotoPickerIntents;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 婚礼人注册页面
 */
public class MarriageRegisterPager extends BasePager implements
        View.OnClickListener {

    private EditText trueNameEdit, mobileEdit, emailEdit, profileEdit;
    private ImageView avatarView;
    private ImageButton photoButton;
    private Spinner area1Spinner, area2Spinner, area3Spinner, classifySpinner;
    /**
     * Written by GenderSpinnerListener as 1, 2 or 3; -1 means no choice yet and makes
     * validateInput fail.
     */
    int gender = -1;
    private Spinner genderSpinner;
    private TextView titleText;
    private Button submitButton;

    public MarriageRegisterPager(Context context) {
        super(context);
    }

    /**
     * Copies fields into formModel in screen order and stops at the first problem with a toast,
     * returning false; it returns true only when every check passes. ImageUrl is set only by
     * handlePhotoResult, so a photo must have been picked before this can succeed.
     */
    private boolean validateInput() {
        boolean var = true;
        formModel.TrueName = trueNameEdit.getText().toString().trim();
        if (StringUtils.isEmpty(formModel.TrueName)) {
            RenvoViaApplication.showToast("请填写姓名");
            return !var;
        }
        if (gender == -1) {
            RenvoViaApplication.showToast("请选择性别");
            return !var;
        }
        formModel.Mobile = mobileEdit.getText().toString().trim();
        if (StringUtils.isEmpty(formModel.Mobile)
                || !PhoneUtils.isMobile(formModel.Mobile)) {
            RenvoViaApplication.showToast("请填写正确的手机号码");
            return !var;
        } else if (classifyHelper == null || classifyHelper.classify == -1) {
            RenvoViaApplication.showToast("请选择类型");
            return !var;
        } else {
            formModel.Email = emailEdit.getText().toString().trim();
            if (StringUtils.isEmpty(formModel.Email)) {
                RenvoViaApplication.showToast("请填写邮箱");
                return !var;
            } else if (!PhoneUtils.isEmail(formModel.Email)) {
                RenvoViaApplication.showToast("请填写正确的邮箱");
                return !var;
            } else if (areaLinkage == null) {
                RenvoViaApplication.showToast("网络不给力,请稍等");
                return !var;
            } else if (areaLinkage.getArea1() == -1) {
                RenvoViaApplication.showToast("请选择省份");
                return !var;
            } else if (areaLinkage.getArea2() == -1) {
                RenvoViaApplication.showToast("请选择城市");
                return !var;
            } else if (areaLinkage.getArea3() == -1) {
                RenvoViaApplication.showToast("请选择镇区");
                return !var;
            } else {
                formModel.Profile = profileEdit.getText().toString().trim();
                if (StringUtils.isEmpty(formModel.Profile)) {
                    RenvoViaApplication.showToast("请填写业务简介");
                    return !var;
                } else {
                    if (StringUtils.isEmpty(formModel.Profile)) {
                        RenvoViaApplication.showToast("请填写业务简介");
                        return !var;
                    } else if (StringUtils.isEmpty(formModel.ImageUrl)) {
                        RenvoViaApplication.showToast("请选择头像图片");
                        return !var;
                    }
                }
            }

        }
        return var;
    }

    /**
     * Created in initData, so submit and handlePhotoResult rely on initData having run first.
     */
    private SolorInforCreateWFormModel formModel;
    // 一个提交按钮，三个请求：上传并注册，获取地区列表，获取业务种类

    private void submit() {
        if (validateInput()) {
            formModel.A1SN = areaLinkage.getArea1();
            formModel.A2SN = areaLinkage.getArea2();
            formModel.A3SN = areaLinkage.getArea3();
            formModel.CateXSN = classifyHelper.classify;
            LogUtils.i("==============fModel.CateXSN 类型================="
                    + formModel.CateXSN);
            formModel.SexyType = gender;
            formModel.Token = RenvoViaApplication.getToken();
            // The result is split on '*' into two integers, so for example "1080*1920" gives Width
            // 1080 and Height 1920.
            String result = PhoneUtils.getFen(((LoginActivity) context));
            String fens[] = result.split("\\*");
            formModel.Width = Integer.valueOf(fens[0]);
            formModel.Height = Integer.valueOf(fens[1]);
            formModel.Code = RenvoViaApplication.getCode();
            formModel.AccountType = 2;
            // RegisterNamePager.submit put name and password on the LoginActivity intent, the
            // password already MD5-hashed, so this page depends on coming after it.
            formModel.AliasName = ((LoginActivity) context).getIntent()
                    .getStringExtra("name");
            formModel.Password = ((LoginActivity) context).getIntent()
                    .getStringExtra("password");
            // Points at the same cache file that handlePhotoResult wrote the picked image to.
            formModel.ImageUrl = context.getCacheDir().getAbsolutePath()
                    + "/head_photo.jpg";
            // Two maps built from the model are passed to upload as its file and text parameters,
            // with the model's key as the request path.
            Map fileParams = JavaBeanToMap.paramToMap(formModel);
            Map textParams = JavaBeanToMap.urlToMap(formModel);
            // step must be 4 before the request so parserJson routes the reply to
            // parseUploadResult.
            step = 4;
            upload(formModel.getKey(), fileParams, textParams);
        }
    }

    /**
     * A non-null parsed model means registration succeeded: the temporary photo is deleted, the
     * login is saved and entered, and the chat account is stored with the new AccountSN and
     * AliasName and then registered. A null result leaves the photo file in place, so submitting
     * again can reuse it.
     */
    private void parseUploadResult(String json) {
        LogUtils.i("=========parserUpload=================" + json);
        AccountLoginViewModel vModel = ParserJsonUtils.parserJson(json, AccountLoginViewModel.class, context);
        if (vModel != null) {
            File f = new File(context.getCacheDir().getAbsolutePath() + "/head_photo.jpg");
            f.delete();
            LoginActivity.saveLoginAndEnter(vModel, context);
            ChatHelper.saveAccountInfo(context, vModel.AccountSN + "", HLSAPI.HXPASS, vModel.AliasName);
            ChatHelper.registerAccount(context);
        }
    }

    /**
     * Adds 5 before calling LoginActivity.setPage, so switchPage(2) opens activity page 7.
     */
    public void switchPage(int page) {
        LoginActivity activity = (LoginActivity) this.context;
        activity.setPage(page + 5);
    }

    /**
     * The result goes to LoginActivity; handlePhotoResult acts only on request code 1012, which
     * matches this launch.
     */
    private void openPhotoPicker() {
        Intent intent = new Intent(context, PhotoPickerAty.class);
        ((LoginActivity) context).startActivityForResult(intent, 1012);
    }

    /**
     * On RESULT_OK it shows a round copy of the picked image, writes the original bitmap to
     * head_photo.jpg in the cache directory and records that path as ImageUrl, which validateInput
     * requires. Any other result, such as a cancel, keeps the previous photo and ImageUrl.
     */
    public void handlePhotoResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1012) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    Uri imageUri = data.getParcelableExtra("ImageUri");
                    Bitmap b = PhotoPickerIntents.decodeUriAsBitmap(context, imageUri);
                    Bitmap round = IVUtils.toRoundBitmap(b);
                    avatarView.setImageBitmap(round);
                    FileUtils.bitMap2File(b, context.getCacheDir().getAbsolutePath() + "/", "head_photo.jpg");
                    String url = context.getCacheDir().getAbsolutePath() + "/head_photo.jpg";
                    if (!StringUtils.isEmpty(url)) {
                        formModel.setImageUrl(url);
                    }
                    break;
                default:
                    break;

            }
        }
    }


    /**
     * Step 1 reply: builds the category spinner from CateXs and then chains the area load. Nothing
     * happens on a null model, so the area spinners stay empty and validateInput keeps failing.
     */
    private void parseClassifyResult(String json) {
        SolorInforCreateViewModel vModel = ParserJsonUtils.parserJson(
                json, SolorInforCreateViewModel.class,
                this.context);
        if (vModel != null) {
            classifyHelper = new ClassifyHelper(context, vModel.CateXs, classifySpinner);
            classifyHelper.getClassify();
            String areaStr = SharedPreferencesUtil.getString(this.context, "cityList", null);
            // A cached list under cityList skips the network; otherwise step becomes 3 before the
            // request so its reply goes to parseAreaList.
            if (areaStr == null) {
                step = 3;
                httpGet("/api/dict/arealist/", null);
            } else {
                parseAreaList(areaStr);
            }
        }
    }

    /**
     * Both stay null until their replies are parsed; validateInput checks for null before reading
     * them.
     */
    private ClassifyHelper classifyHelper;
    private ThreeLinkage areaLinkage;

    /**
     * Builds the province, city and town spinners as a three-level linkage from the parsed lists.
     * A null or unparsable json leaves areaLinkage as it was, and parserJson checks it before
     * caching the reply.
     */
    public void parseAreaList(String json) {
        if (json != null) {
            DictAreaViewModel vModel = ParserJsonUtils.parserJson(
                    json, DictAreaViewModel.class, this.context);
            if (vModel != null) {
                areaLinkage = new ThreeLinkage(context, vModel.Area1s,
                        vModel.Area2s, vModel.Area3s,
                        this.area1Spinner, area2Spinner,
                        area3Spinner);
                areaLinkage.LinKage();
            }
        }

    }

    /**
     * Which reply is expected next: 1 for the category list, 3 for the area list, 4 for the
     * upload; each request sets it just before sending.
     */
    private int step = 1;

    @Override
    public void initData() {
        // Resets step so the first reply is parsed as the category list, and starts from an empty
        // form model.
        step = 1;
        formModel = new SolorInforCreateWFormModel();
        httpGet("/api/solor/inforcreate/", null);

    }

    /**
     * Binds the views and fills the gender spinner with three fixed rows; their order matters
     * because GenderSpinnerListener stores the row id plus one.
     */
    public View initView() {
        view = View.inflate(context, R.layout.fragment_register_p4_marriage,
                null);
        avatarView = (ImageView) view.findViewById(R.id.iv_avatar);
        trueNameEdit = (EditText) view.findViewById(R.id.et_name);
        genderSpinner = (Spinner) view.findViewById(R.id.spinner_gender);
        mobileEdit = (EditText) view.findViewById(R.id.et_mobile);
        classifySpinner = (Spinner) view.findViewById(R.id.spinner_classify);
        emailEdit = (EditText) view.findViewById(R.id.et_email);
        // photoButton is the header back button: its id is handled in onClick as a return to page
        // 2, not as a photo pick.
        photoButton = (ImageButton) view.findViewById(R.id.ibtn_login_back);
        profileEdit = (EditText) view.findViewById(R.id.et_profile);
        submitButton = (Button) view.findViewById(R.id.submitButton);
        titleText = ((TextView) view.findViewById(R.id.textHeadleBar));

        area1Spinner = (Spinner) view.findViewById(R.id.spinner_area1);
        area2Spinner = (Spinner) view.findViewById(R.id.spinner_area2);
        area3Spinner = (Spinner) view.findViewById(R.id.spinner_area3);

        List<String> genderList = new ArrayList<>();
        genderList.add("保密");
        genderList.add("男");
        genderList.add("女");
        ArrayAdapter<String> genderAdapter = new ArrayAdapter<>(this.context, android.R.layout.simple_spinner_item, genderList);
        genderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        genderSpinner.setAdapter(genderAdapter);
        genderSpinner.setOnItemSelectedListener(new GenderSpinnerListener(this));

        titleText.setText("婚礼人注册");
        avatarView.setOnClickListener(this);
        photoButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Back returns to page 2 (activity page 7 after the offset), submit validates and uploads,
        // and tapping the avatar opens the picker.
        switch (v.getId()) {

            case R.id.ibtn_login_back:
                switchPage(2);
                break;
            case R.id.submitButton:
                submit();
                break;
            case R.id.iv_avatar:
                openPhotoPicker();
                break;
        }
    }

    @Override
    public void parserJson(String json) {
        LogUtils.i("=====婚礼人认证页面=======" + json);
        // Empty replies are ignored and step is left unchanged.
        if (!StringUtils.isEmpty(json)) {

            switch (step) {
                case 1:
                    parseClassifyResult(json);
                    break;
                case 3:// Area
                    parseAreaList(json);
                    // The area reply is cached under cityList only when it produced a linkage, so
                    // later visits skip the request in parseClassifyResult.
                    if (areaLinkage != null) {
                        SharedPreferencesUtil.saveString(this.context, "cityList",
                                json);
                    }
                    break;
                case 4:
                    parseUploadResult(json);
                    break;
            }
        }
    }

}
