/*
 * Merchant home page for one account. readIntent takes accountSN and requests the seller details,
 * and onResume asks again, so both run on first start. requestType records which request went out
 * last, 1033 for details and 1023 for the follow toggle, and parserJson reads each response by
 * that one shared field. A detail response fills a zoomable header, a second header with contact
 * and profile text, and the list of cases. toggleFollow changes the follow state and fan count on
 * screen first, then sends the request, and the reply sets the state again.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.formmodel.AmigoAmigoWFormModel;
import com.renvovia.formmodel.SellerDetailFormModel;
import com.renvovia.tool.DensityUtils;
import com.renvovia.tool.IVUtils;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.StringUtils;
import com.renvovia.view.PullToZoomListView;
import com.renvovia.viewmodel.AmigoAmigoWViewModel;
import com.renvovia.viewmodel.CaseInforPartModel;
import com.renvovia.viewmodel.SellerDetailViewModel;

import java.util.List;

/**
 * 描述：商家主页
 */
public class ServerDetailActivity extends BaseInternetActivity implements OnClickListener {
    /**
     * 声明基控件
     */
    private ImageButton backButton;
    /**
     * Given fixed title text in initViews.
     */
    private TextView titleText;

    /**
     * Stored so readIntent can read accountSN from it.
     */
    private Intent intent;
    // 请求类型
    private int requestType;
    // 商家个人主页参数存储
    List<CaseInforPartModel> caseInforList;
    /**
     * Last parsed details; updateFollowState and toggleFollow read it directly, so they need a
     * detail response first.
     */
    private SellerDetailViewModel detailViewModel;

    /**
     * header控件对象
     */
    private View headerView;// 头container
    private TextView sellerNameText;// 商户名称
    private RelativeLayout sellerInfoLayout;// 商户信息
    private ImageView sellerImage;// 头像
    /**
     * Found again on each fill and used by the follow branch of parserJson.
     */
    TextView followText;// 关注
    ImageView followIcon;// 关注图标
    private TextView fansCountText;// 粉丝数量
    private TextView amigoCountText;// 关注数量
    private LinearLayout fansLayout;// 粉丝
    private LinearLayout amigoLayout;// 关注的点击
    PullToZoomListView listView;
    TextView headerTitle;
    TextView headerSubtitle;
    ImageView headerAvatar;

    /**
     * -1 when the intent has no extra, and then no detail request is sent; also compared with the
     * logged-in account to pick own-page behaviour.
     */
    int accountSN;

    // ----------------------------------------//
    // 用户昵称
    private TextView releaseNameText;
    // 详细地址
    private TextView addressText;
    // 商家简介
    private TextView profileText;
    // 商家电话
    private TextView phoneText;
    /**
     * Created with the activity, so its callback runs on the main thread's looper.
     */
    Handler handler = new Handler(new ServerDetailHeaderHandler(this));

    /**
     * 初始化视图
     */
    private void initViews() {
        // Views are bound once; headerView is inflated here with no parent and reused by every
        // fill.
        listView = (PullToZoomListView) findViewById(R.id.swipe_listview);
        titleText = (TextView) findViewById(R.id.title_text_view);
        titleText.setText("商家主页");
        backButton = (ImageButton) findViewById(R.id.back_button);
        backButton.setOnClickListener(this);
        headerView = getLayoutInflater().inflate(R.layout.server_detail_header, null);
    }

    /**
     * IsAmigoed 1 shows the red follow label with its icon; 2 hides the icon and picks the white
     * label from IsCrossed 1 or 2; other values leave the views as they are.
     */
    private void updateFollowState(ImageView followIcon, TextView followText) {
        switch (detailViewModel.IsAmigoed) {
            case 1:
                followText.setText("关注");
                followIcon.setVisibility(View.VISIBLE);
                followText.setTextColor(Color.parseColor("#FF594A"));
                break;
            case 2:
                if (detailViewModel.IsCrossed == 1) {
                    followText.setText("已关注");
                    followText.setTextColor(Color.WHITE);
                } else if (detailViewModel.IsCrossed == 2) {
                    followText.setText("相互关注");
                    followText.setTextColor(Color.WHITE);
                }
                followIcon.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * 为页面的view填充数据
     *
     * @param model
     */
    private void fillSellerDetail(SellerDetailViewModel model) {
        // The placeholder is set first, and the remote image is loaded on a new thread only when
        // NaturUrl is not empty.
        if (!StringUtils.isEmpty(model.NaturUrl)) {
            listView.getHeaderView().setImageResource(R.drawable.case2);
            listView.getHeaderView().setScaleType(ImageView.ScaleType.CENTER_CROP);
            Thread thread = new Thread(new ServerDetailHeaderLoader(this, model));
            thread.start();
        } else {
            listView.getHeaderView().setImageResource(R.drawable.case2);
            listView.getHeaderView().setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // 135 dp converted to pixels for this screen's density.
        listView.setmHeaderHeight(DensityUtils.dip2px(this, 135));
        // Removed before adding so repeated fills, such as each resume, do not add headerView
        // twice.
        listView.getHeaderContainer().removeView(headerView);
        listView.getHeaderContainer().addView(headerView);
        // The zoom header is installed only when the list has no header yet.
        if (listView.getHeaderViewsCount() < 1) {
            listView.setHeaderView();
        }
        // Views are found inside headerView on each fill, so these fields always point at the
        // reused header.
        sellerNameText = (TextView) headerView.findViewById(R.id.case_seller_text_view);
        sellerNameText.setText(model.SellerName);
        sellerInfoLayout = (RelativeLayout) headerView.findViewById(R.id.case_seller_layout);
        sellerInfoLayout.setVisibility(View.GONE);
        sellerImage = (ImageView) headerView.findViewById(R.id.follow_icon_image_view);
        sellerImage.setVisibility(View.VISIBLE);
        // 加载头像
        IVUtils.setPicture(sellerImage, model.ImageUrl);
        followText = (TextView) headerView.findViewById(R.id.flow_icon_text_view);
        followIcon = (ImageView) headerView.findViewById(R.id.flow_imageview);
        fansCountText = (TextView) headerView.findViewById(R.id.fans_count_text_view);
        amigoCountText = (TextView) headerView.findViewById(R.id.amigo_count_text_view);
        amigoLayout = (LinearLayout) headerView.findViewById(R.id.case_detail_amigo_layout);
        fansLayout = (LinearLayout) headerView.findViewById(R.id.case_detail_fans_layout);

        amigoCountText.setText(new StringBuilder(String.valueOf(model.AmigoAmt).toString()));
        fansCountText.setText(new StringBuilder(String.valueOf(model.FansAmt)).toString());
        // 如果是自己,就让关注隐身
        if (accountSN == RenvoViaApplication.getAccountSN()) {
            followText.setVisibility(View.INVISIBLE);
            followIcon.setVisibility(View.INVISIBLE);
        } else {
            updateFollowState(followIcon, followText);
            followText.setOnClickListener(new ServerDetailRefreshClickListener(this));
        }
        // A new info layout is inflated on every fill.
        final View headerLayout = View.inflate(ServerDetailActivity.this,
                R.layout.detail_merchant_user_info, null);
        releaseNameText = (TextView) headerLayout.findViewById(R.id.home_release_name_text);
        phoneText = (TextView) headerLayout.findViewById(R.id.merchant_name_phone_text);
        addressText = (TextView) headerLayout.findViewById(R.id.address_text);
        profileText = (TextView) headerLayout.findViewById(R.id.merchant_name_profile_text);
        if (!StringUtils.isEmpty(model.ReleName)) {
            releaseNameText.setText(model.ReleName);
        } else {
            releaseNameText.setText("");
        }
        // Joins the non-empty area names with spaces: A1 "X" and A3 "Z" give "X Z", while A1 alone
        // gives "X " with a trailing space.
        String address = "";
        if (!StringUtils.isEmpty(model.A1Name)) {
            address = address + model.A1Name + " ";
        }
        if (!StringUtils.isEmpty(model.A2Name)) {
            address = address + model.A2Name + " ";
        }
        if (!StringUtils.isEmpty(model.A3Name)) {
            address = address + model.A3Name;
        }
        addressText.setText(address);
        if (!StringUtils.isEmpty(model.Profile)) {
            profileText.setText(model.Profile.toString().trim());
        } else {
            profileText.setText("");
        }
        if (!StringUtils.isEmpty(model.Phone)) {
            phoneText.setText(model.Phone);
        } else {
            phoneText.setText("");
        }
        // The info layout is added only while fewer than two header views exist, so it is added
        // once.
        if (listView.getHeaderViewsCount() < 2) {
            listView.addHeaderView(headerLayout);
        }
        // The follow and fan lists can be opened only on one's own page; for other accounts they
        // are made unclickable and see-through.
        if (accountSN != RenvoViaApplication.getAccountSN()) {
            amigoLayout.setClickable(false);
            fansLayout.setClickable(false);
            amigoLayout.setBackgroundColor(Color.TRANSPARENT);
            fansLayout.setBackgroundColor(Color.TRANSPARENT);
        } else {
            amigoLayout.setOnClickListener(new ServerDetailOpenAttentionListener(this));
            fansLayout.setOnClickListener(new ServerDetailOpenFansListener(this));
        }
    }

    /**
     * Reads the extra and asks for the details right away.
     */
    private void readIntent() {
        intent = getIntent();
        accountSN = intent.getIntExtra("accountSN", -1);
        requestSellerDetail();
    }

    /**
     * Flips IsAmigoed and the fan count on screen before the request; going from 2 to 1 also
     * resets IsCrossed to 1. The same form is sent in both cases.
     */
    final void toggleFollow(ImageView followImageView, TextView followTextView) {
        switch (detailViewModel.IsAmigoed) {
            case 1:
                detailViewModel.setIsAmigoed(2);
                fansCountText.setText(new StringBuilder(String.valueOf(detailViewModel.FansAmt++)).toString());
                break;
            case 2:
                fansCountText.setText(new StringBuilder(String.valueOf(detailViewModel.FansAmt--)).toString());
                detailViewModel.setIsAmigoed(1);
                detailViewModel.setIsCrossed(1);
                break;
        }
        // ---------------------关注--------------------------------
        AmigoAmigoWFormModel amigoAmigoAddFormModel = new AmigoAmigoWFormModel();
        amigoAmigoAddFormModel.setStamp(RenvoViaApplication.getStamp());
        amigoAmigoAddFormModel.setToken(RenvoViaApplication.getToken());
        amigoAmigoAddFormModel.setAccountSN(accountSN);
        String path = JavaBeanToURLUtils.getParamToString(amigoAmigoAddFormModel);
        // Set before the request so parserJson reads the reply as a follow result.
        requestType = 1023;
        httpNewGet(amigoAmigoAddFormModel.getKey(), path);

    }

    // -------------------------//

    /**
     * 条件查询商家信息
     */
    private void requestSellerDetail() {
        // Nothing is sent when accountSN is -1.
        SellerDetailFormModel formModel = new SellerDetailFormModel();
        if (accountSN != -1) {
            formModel.setAccountSN(accountSN);
            formModel.setStamp(RenvoViaApplication.getStamp());
            formModel.setToken(RenvoViaApplication.getToken());
            String path = JavaBeanToURLUtils.getParamToString(formModel);
            requestType = 1033;
            httpNewGet(formModel.getKey(), path);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled here.
        switch (v.getId()) {
            case R.id.back_button:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Views are bound before readIntent, whose request reply fills them.
        setContentView(R.layout.activity_server_detail);
        initViews();
        readIntent();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests the details again on every resume, so the page refreshes when the user returns.
        requestSellerDetail();
        StatService.onResume(this);
    }

    @Override
    public void parserJson(String json) {
        // An empty response is ignored for both request types.
        if (!StringUtils.isEmpty(json)) {
            // Runs only when the last request sent was the detail request.
            if (requestType == 1033) {
                detailViewModel = ParserJsonUtils.parserJson(json, SellerDetailViewModel.class,
                        ServerDetailActivity.this);
                if (detailViewModel != null) {
                    fillSellerDetail(detailViewModel);
                    caseInforList = detailViewModel.getCases();
                    if (caseInforList != null && caseInforList.size() > 0) {
                        // The case adapter gets this activity both as context and as a third
                        // argument.
                        listView.setAdapter(new ServerCaseAdapter(ServerDetailActivity.this, caseInforList, this));
                    } else {
                        // With no cases, an empty array adapter still sets a list adapter, showing
                        // no rows.
                        String[] caseHint = new String[]{};
                        listView.setAdapter(new ArrayAdapter<String>(ServerDetailActivity.this, android.R.layout.simple_list_item_1,
                                caseHint));
                    }
                }
            }
            // Sets the follow state from the reply, redraws the label and shows the stored fan
            // count.
            if (requestType == 1023) {
                AmigoAmigoWViewModel amigoModel = ParserJsonUtils.parserJson(json, AmigoAmigoWViewModel.class,
                        ServerDetailActivity.this);
                if (amigoModel != null) {
                    detailViewModel.setIsAmigoed(amigoModel.getIsAmigoed());
                    detailViewModel.setIsCrossed(amigoModel.getIsCrossed());
                    updateFollowState(followIcon, followText);
                    fansCountText.setText(new StringBuilder(String.valueOf(detailViewModel.FansAmt)).toString());
                }
            }
        }
    }
}
