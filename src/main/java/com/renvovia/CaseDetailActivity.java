/*
 * Shows one case: onCreate binds the views, then reads "caseSN" from the Intent and, when one is
 * given, sends a GET built from a CaseDetailFormModel through httpNewGet. parserJson turns reply
 * text into a CaseDetailViewModel, fills title, note and like count, attaches the like listener
 * and builds one ImageView per image for the image pager. share opens the OnekeyShare panel with
 * fixed text and links. The image list is cleared on back and in onDestroy, which also stops
 * ShareSDK; onPause and onResume report to Baidu StatService.
 */
package com.renvovia;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.baidu.mobstat.StatService;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.formmodel.CaseDetailFormModel;
import com.renvovia.tool.CreateThreadLoadBitMap;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.StringUtils;
import com.renvovia.viewmodel.CaseDetailViewModel;
import com.renvovia.viewmodel.CaseDetailViewModel.CaseImagePartModel;

import java.util.ArrayList;
import java.util.List;

public class CaseDetailActivity extends BaseInternetActivity implements View.OnClickListener  {

	/*分享*/
	private ImageView shareView;
	
	/* 喜欢按钮*/
	private ImageView likeView;
	/*喜欢数的个数*/
	TextView likeCountView;
	/* 导航按钮*/
	private ImageButton backButton;

	/**说明*/
	private TextView noteView;
	/**案例名称*/
	private TextView caseTitleView;
	/**图片*/
	List<ImageView> imageViews;
	private ViewPager imagePager;
	

	/**
	 * -1 marks that the Intent carried no case number.
	 */
	private int caseSN;
	/**
	 * Set only after a reply parses with a non-null image list.
	 */
	private List<CaseDetailViewModel.CaseImagePartModel> images;//dtos
	
	/**绑定Views*/
	private void bindViews(){
		shareView=(ImageView)findViewById(R.id.case_detail_share);
		likeView=(ImageView) findViewById(R.id.case_detail_like);
		likeCountView=(TextView) findViewById(R.id.case_detail_like_newtext);
		backButton=(ImageButton)findViewById(R.id.back);
		noteView=(TextView) findViewById(R.id.case_detail_note);
		caseTitleView=(TextView) findViewById(R.id.case_detail_title);
		
		
		imagePager=(ViewPager) findViewById(R.id.case_detail_vpager);
		
		shareView.setOnClickListener(new ImageShareClickListener(this));
		backButton.setOnClickListener(this);
	}
	

	/**分享*/
    final void share(String content) {
        // A fresh OnekeyShare is built on each call, and every share carries the same fixed title,
        // text, links and image.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize(); 
        
        // 标题
        oks.setTitle("喜事通");
        // 标题链接
        oks.setTitleUrl("http://www.app-share.example/about/product/");
        // 分享文本
        oks.setText("我在喜事通App里面发表了新动态，快来参加我的婚礼吧。点击下载："+"http://www.app-share.example/about/product/");
        oks.setUrl("http://www.app-share.example/about/product/");
        oks.setImageUrl("http://dashboard.mob.com/Uploads/d0aa089d7b8bda30150ce83bda4fb93e.png");
        oks.setSite("喜事通");
        oks.setSiteUrl("http://www.app-share.example/about/product/");
        // 启动分享GUI
        oks.show(this);
    }
	
	
	
	/**读取Intent传递过来的值并加载页面的数据*/
	private void readIntentAndLoad(){
		// Created before any request so parserJson has a list to append to.
		imageViews=new ArrayList<ImageView>();
		caseSN=getIntent().getIntExtra("caseSN", -1);
		// Without a case number no request is made and the views keep their layout defaults.
		if(caseSN!=-1){
			requestCaseDetail();
		}
	}
	
	/** 案例详情*/
	private void requestCaseDetail(){
		CaseDetailFormModel formModel=new CaseDetailFormModel(this);
		formModel.setCaseSN(caseSN);
		// The form model becomes a parameter string, sent together with the model's key.
		String url=JavaBeanToURLUtils.getParamToString(formModel);
		LogUtils.i("======案例详情页========"+url);
		requestGet(formModel.getKey(), url);
	}
	
	public void requestGet(final String key,final String params) {
		httpNewGet(key, params);
	}

	@Override
	public void parserJson(String arg0) {
		if(!StringUtils.isEmpty(arg0)){
			CaseDetailViewModel viewModel=ParserJsonUtils.parserJson(arg0, CaseDetailViewModel.class,this);
			// Every view update depends on a non-null image list; a reply without one leaves
			// title, note and like count untouched.
			if(viewModel!=null&&viewModel.getImages()!=null){
				images=viewModel.getImages();
				// Concatenating with an empty string turns the count into text, so setText never
				// reads it as a resource id.
				likeCountView.setText(viewModel.getLikeAmt()+"");
				noteView.setText(viewModel.getNote());
				caseTitleView.setText(viewModel.getCaseTitle());
				likeView.setOnClickListener(new LikeClickListener(this,viewModel));
				// The pager gets an adapter only when there is at least one image; three images,
				// for example, give three ImageViews, each loaded through CreateThreadLoadBitMap.
				if(images.size()>0){
					for (int i = 0; i < images.size(); i++) {
						// Each view is built on the application context rather than the activity.
						ImageView imageView=new ImageView(getApplicationContext());
						CreateThreadLoadBitMap.setPicture(imageView, images.get(i).ImageUrl);
						imageViews.add(imageView);
					}
				
					imagePager.setAdapter(new ImagePagerAdapter(this, imageViews,this));
				}
			}
		}
		
	
	}
	
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			// images stays null until a reply has parsed, hence the check before clearing.
			if(images!=null){
				images.clear();
			}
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
		setContentView(R.layout.activity_case_datail);
		// bindViews must run first, since a reply handled by parserJson writes to the bound views.
		bindViews();
		readIntentAndLoad();
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(images!=null){
			images.clear();
		}
		 ShareSDK.stopSDK(this);
	}
	

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with StatService.onResume so Baidu statistics can time this page.
		StatService.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}
}
