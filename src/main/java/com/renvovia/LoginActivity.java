/*
 * Handles login in one of two ways: it sends the stored credentials straight to the server, or it
 * shows a ten-page ViewPager. loginWithAccount builds a form model that includes the screen size
 * and sends it through httpNewGet. The reply arrives in parserJson. If it parses to a model,
 * parserJson hands it to onLoginSuccess; if not, it builds the pager when none exists yet.
 * onLoginSuccess stores the session fields in RenvoViaApplication, opens MainActivity and finishes
 * this activity. Back presses move between pages and only leave the screen from the first page.
 */
package com.renvovia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import com.baidu.mobstat.StatService;
import com.renvovia.adapter.HLSPagerAdapter;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.base.BasePager;
import com.renvovia.formmodel.AccountLoginFormModel;
import com.renvovia.pager.LoginStartPager;
import com.renvovia.pager.LoginStep1Pager;
import com.renvovia.pager.LoginStep2Pager;
import com.renvovia.pager.LoginStep3Pager;
import com.renvovia.pager.LoginStep4Pager;
import com.renvovia.pager.LoginStep5Pager;
import com.renvovia.pager.LoginStep6Pager;
import com.renvovia.pager.LoginStep7Pager;
import com.renvovia.pager.LoginStep8Pager;
import com.renvovia.pager.LoginStep9Pager;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.PhoneUtils;
import com.renvovia.tool.SelectPhoto;
import com.renvovia.tool.SharedPreferencesUtil;
import com.renvovia.tool.StringUtils;
import com.renvovia.view.MyViewPager;
import com.renvovia.viewmodel.AccountLoginViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Login screen. If an account and password are already saved, it logs in at once and builds the
 * pager only if that login fails; otherwise it shows the ten-page login flow.
 */
public class LoginActivity extends BaseInternetActivity {

	private MyViewPager viewPager;
	/**
	 * Null until initPagers runs, and parserJson uses that null to tell whether the pager has been
	 * built. The list order fixes the indices that showPage and onBackPressed work with: 0 is the
	 * start page and 1 to 9 are the steps.
	 */
	private List<BasePager> pagers;

	/** 初始化页面 */
	private void initPagers() {
		pagers = new ArrayList<BasePager>();
		pagers.add(new LoginStartPager(this));
		pagers.add(new LoginStep1Pager(this));
		pagers.add(new LoginStep2Pager(this));
		pagers.add(new LoginStep3Pager(this));
		pagers.add(new LoginStep4Pager(this));
		pagers.add(new LoginStep5Pager(this));
		pagers.add(new LoginStep6Pager(this));
		pagers.add(new LoginStep7Pager(this));
		pagers.add(new LoginStep8Pager(this));
		pagers.add(new LoginStep9Pager(this));
	}

	/**
	 * Copies the session fields of the login result into RenvoViaApplication, then opens
	 * MainActivity with result.Jump as the "yeshu" extra. context is cast to LoginActivity so it
	 * can be finished, so it must be one. Any other Context throws ClassCastException after
	 * MainActivity has already been started.
	 */
	public static void onLoginSuccess(AccountLoginViewModel result, Context context) {
		RenvoViaApplication.setAliasName(result.getAliasName()); //账户昵称
		RenvoViaApplication.setToken(result.Token); //token类
		RenvoViaApplication.setStamp(result.Stamp); //stamp时间戳
		RenvoViaApplication.setSignNote(result.SignNote); //  签名
		RenvoViaApplication.setImageUrl(result.ImageUrl);  // 头像URL
		RenvoViaApplication.setAccountSN(result.AccountSN);  //账号SN
		RenvoViaApplication.setA1SN(result.A1SN);
		RenvoViaApplication.setA2SN(result.A2SN);
		RenvoViaApplication.setA3SN(result.A3SN);
		RenvoViaApplication.setCateXName(result.CateXName);
		RenvoViaApplication.setAccountType(result.AccountType);

		Intent intent = new Intent(context, MainActivity.class);
		intent.putExtra("yeshu", result.Jump);
		context.startActivity(intent);
		LoginActivity activity = (LoginActivity) context;
		activity.finish();

	}

	/** 到第几页 */
	public void showPage(int index) {
		// Jumps straight to the page, with no scroll animation.
		viewPager.setCurrentItem(index, false);
	}

	public void loginWithAccount(String name, String pass) {
		AccountLoginFormModel model = new AccountLoginFormModel();
		model.AccountID = name;
		model.Loginpass = pass;
		// PhoneUtils.getFen gives the screen size as "width*height", and split takes a regex, so
		// the star is escaped. For "1080*1920", Width is 1080 and Height is 1920. A value with no
		// star, or with a non-numeric part, throws here before any request is sent.
		String width = PhoneUtils.getFen(this);
		String[] mm = width.split("\\*");
		model.Width = Integer.valueOf(mm[0]);
		model.Height = Integer.valueOf(mm[1]);
		// The model's fields become the query string, and the server's reply comes back through
		// parserJson.
		String params = JavaBeanToURLUtils.getParamToString(model);
		httpNewGet(model.getKey(), params);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result goes to SelectPhoto first, whatever its request code, and only then to the
		// default handling.
		SelectPhoto.onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// Back walks the login pages instead of leaving: page 0 uses the default back, page 5
		// returns to the start page, page 9 returns to page 7, and index 11 finishes. Any other
		// page goes back one, so page 3 goes to page 2.
		int index = viewPager.getCurrentItem();
		if (index == 0) {
			super.onBackPressed();
		} else if (index == 5) {
			showPage(0);
		} else if (index == 11) {
			finish();
		} else if (index == 9) {
			showPage(7);
		} else
			showPage(index - 1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects a window feature request made
		// after the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_login);

		viewPager = (MyViewPager) findViewById(R.id.login_viewpager);

		// Both values must be non-empty to skip the pager. In that branch no adapter is set, so
		// the screen stays blank until parserJson finishes the activity or builds the pager.
		String account = SharedPreferencesUtil.getString(this, "AccountID", null);
		String pass = SharedPreferencesUtil.getString(this, "Loginpass", null);
		if (!StringUtils.isEmpty(account) && !StringUtils.isEmpty(pass)) {
			LogUtils.i("==========登录过=============");
			loginWithAccount(account, pass);
		} else {
			LogUtils.i("==========没有登录过=============");
			initPagers();
			viewPager.setAdapter(new MyPagerAdapter(this, pagers, this));
			viewPager.setCurrentItem(0);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Reports this screen's pause and resume to Baidu's StatService analytics.
		StatService.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}

	@Override
	public void parserJson(String result) {
		AccountLoginViewModel model = null;
		// An empty or unparsable response has no success handling; if the pager was never built,
		// it is built so the user can log in again.
		if (!StringUtils.isEmpty(result)) {
			model = ParserJsonUtils.parserJson(result, AccountLoginViewModel.class, this);
			if (model != null) {
				// onLoginSuccess finishes this activity, and model stays non-null, so the pager
				// check below is skipped.
				onLoginSuccess(model, this);
			}
		}
		// When the login was started from the pager, pagers is already set, so a failed reply
		// leaves the user on the page they were on.
		if (model == null && pagers == null) {
			initPagers();
			viewPager.setAdapter(new MyPagerAdapter(this, pagers, this));
			viewPager.setCurrentItem(0);
		}

	}

	/***
	 * 页面适配器
	 * 
	 */
	public static class MyPagerAdapter extends HLSPagerAdapter<BasePager> {

		/***
		 * page 构造
		 * 
		 * @param pagerList
		 *            page list
		 * @param context
		 *            LoginActivity.this
		 */
		@SuppressWarnings("rawtypes")
		public MyPagerAdapter(final LoginActivity activity,
				List pagerList, Context context) {

			super(pagerList, context);
			this.activity = activity;
		}

		/**
		 * LoginActivity passes itself both as this field and as the context that HLSPagerAdapter
		 * receives.
		 */
		final LoginActivity activity;

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// initData runs every time the ViewPager instantiates this position, not just once, so
			// a page the ViewPager destroys and later recreates loads its data again. The root
			// view is returned as the item's key.
			container.addView(pagerList.get(position).getRootView());
			pagerList.get(position).initData();
			return pagerList.get(position).getRootView();
		}
	}
}
