/*
 * Login and registration screen. If an AccountID and Loginpass are stored, it logs in over HTTP
 * straight away and starts the chat login. Otherwise it builds ten pager screens in a MyViewPager
 * that the pagers move between through setPage. A login reply that parses into an
 * AccountLoginViewModel is stored in RenvoViaApplication and opens MainActivity, while a failed
 * parse falls back to the pager screens. Photo results with request codes 1012 and 1013 are
 * forwarded to the marriage and seller registration pagers.
 */
package com.renvovia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.baidu.mobstat.StatService;
import com.sydedex.CallManager;
import com.sydedex.utils.ChatHelper;
import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.adapter.HLSPagerAdapter;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.base.BasePager;
import com.renvovia.formmodel.AccountLoginFormModel;
import com.renvovia.pager.AccountLossCodePager;
import com.renvovia.pager.AccountLossPhonePager;
import com.renvovia.pager.AccountLoginPager;
import com.renvovia.pager.ChangePassPager;
import com.renvovia.pager.LoginSelectPager;
import com.renvovia.pager.MarriageRegisterPager;
import com.renvovia.pager.RegisterCodePager;
import com.renvovia.pager.RegisterNamePager;
import com.renvovia.pager.RegisterPhonePager;
import com.renvovia.pager.SellerInfoCreatePager;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.PhoneUtils;
import com.renvovia.tool.SharedPreferencesUtil;
import com.renvovia.tool.StringUtils;
import com.renvovia.view.MyViewPager;
import com.renvovia.viewmodel.AccountLoginViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 登陆页,切换登陆注册相关界面
 */
public class LoginActivity extends BaseInternetActivity {

	private MyViewPager viewPager;
	private List<BasePager> pagers;
	private SellerInfoCreatePager resultPagerA;
	private MarriageRegisterPager resultPagerB;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(getWindow().FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_login);

		viewPager = (MyViewPager) findViewById(R.id.vp_pager_content_login);
		// 如果已经登录过，则自动登录
		String userAccount = SharedPreferencesUtil.getString(this,
				"AccountID", null);
		String userPassword = SharedPreferencesUtil.getString(this,
				"Loginpass", null);
		// Both stored values must be non-empty; with either one missing, the user goes through the
		// pager screens.
		if (!StringUtils.isEmpty(userAccount) && !StringUtils.isEmpty(userPassword)) {// 登陆过
			LogUtils.i("==========登录过=============");
			// The login is asynchronous, and the viewPager stays without an adapter until
			// parserJson decides between entering main and showing the pagers.
			login(userAccount, userPassword);

			// The chat login is started alongside the HTTP login, and only when the chat manager
			// reports it is not logged in.
			if (!CallManager.getInstance().isLoggedIn()) {
				LogUtils.i("环信登陆中，请稍后...");
				ChatHelper.loginToChat(this);
			} else {
				LogUtils.i("环信已登陆");
			}
		} else {// 没有登录过
			LogUtils.i("==========没有登录过=============");

			this.initPagers();
			viewPager.setAdapter(new MyPagerAdapter(this, pagers,
					this));
			viewPager.setCurrentItem(0);
		}

	}

	/**
	 * Page indexes follow the order of add(): 0 select, 1 account login, 2 and 3 lost password
	 * phone and code, 4 change password, 5 to 7 registration phone, code and name, 8 marriage and
	 * 9 seller registration. setPage callers
	 * and onBackPressed depend on this order.
	 */
	private void initPagers() {
		pagers = new ArrayList<BasePager>();
		// These two pagers are also kept in fields so onActivityResult can reach them without
		// indexing into pagers.
		resultPagerA = new SellerInfoCreatePager(this);
		resultPagerB = new MarriageRegisterPager(this);
		pagers.add(new LoginSelectPager(this));
		pagers.add(new AccountLoginPager(this));
		pagers.add(new AccountLossPhonePager(this));
		pagers.add(new AccountLossCodePager(this));
		pagers.add(new ChangePassPager(this));
		pagers.add(new RegisterPhonePager(this));
		pagers.add(new RegisterCodePager(this));
		pagers.add(new RegisterNamePager(this));
		pagers.add(resultPagerB);
		pagers.add(resultPagerA);
	}

	/**
	 * instantiateItem adds the pager's root view and calls initData each time the ViewPager
	 * instantiates that position, so a page reloads its data whenever it is recreated.
	 */
	static class MyPagerAdapter extends HLSPagerAdapter<BasePager> {

		final LoginActivity activity;

		public MyPagerAdapter(
				com.renvovia.activity.LoginActivity baseInternetActivity,
				List<BasePager> pagers, Context context) {
			super(pagers, context);
			activity = baseInternetActivity;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(pagerList.get(position).getRootView());
			pagerList.get(position).initData();
			return pagerList.get(position).getRootView();
		}

	}

	// 切换整个登陆注册界面的ViewPager
	public void setPage(int page) {
		// Passing false switches pages without the scroll animation.
		viewPager.setCurrentItem(page, false);
	}

	// 保存登录信息，并且进入首页
	public static void saveLoginAndEnter(AccountLoginViewModel vm,
			Context context) {
		// context is cast to LoginActivity and finished after MainActivity starts, so callers must
		// pass a LoginActivity; any other Context throws ClassCastException. Finishing removes
		// login from the back stack.
		RenvoViaApplication.setAliasName(vm.getAliasName());
		// Requests read Token and Stamp back through getToken() and getStamp(), e.g.
		// model.Token = getToken().
		RenvoViaApplication.setToken(vm.Token);
		RenvoViaApplication.setStamp(vm.Stamp);
		RenvoViaApplication.setSignNote(vm.SignNote);
		RenvoViaApplication.setImageUrl(vm.ImageUrl);
		RenvoViaApplication.setAccountSN(vm.AccountSN);
		RenvoViaApplication.setA1SN(vm.A1SN);
		RenvoViaApplication.setA2SN(vm.A2SN);
		RenvoViaApplication.setA3SN(vm.A3SN);
		RenvoViaApplication.setCateXName(vm.CateXName);
		RenvoViaApplication.setAccountType(vm.AccountType);
		RenvoViaApplication.setJump(vm.Jump);

		Intent intent = new Intent(context, MainActivity.class);
		context.startActivity(intent);
		((LoginActivity) context).finish();
	}

	// 登陆
	public void login(String accountId, String loginPass) {
		AccountLoginFormModel model = new AccountLoginFormModel();
		model.AccountID = accountId;
		model.Loginpass = loginPass;
		// getFen's result is split on a literal asterisk, escaped because * is a regex
		// metacharacter, and the two parts become width and height: "1080*1920" gives Width 1080
		// and Height 1920.
		String wh = PhoneUtils.getFen(this);
		String[] arr = wh.split("\\*");
		model.Width = Integer.valueOf(arr[0]);
		model.Height = Integer.valueOf(arr[1]);
		String content = JavaBeanToURLUtils.getParamToString(model);
		this.httpNewGet(model.getKey(), content);
	}

	/**
	 * 页面信息
	 */
	@Override
	public void parserJson(String s) {
		// Every reply this activity receives is treated as a login result, and a null parse is
		// taken to mean the login failed.
		AccountLoginViewModel vm = ParserJsonUtils.parserJson(s,
				AccountLoginViewModel.class, this);
		if (vm != null) {
			// 保存登录信息，并且进入首页
			LoginActivity.saveLoginAndEnter(vm, this);
			return;
		} else {
			// 登录界面选择
			this.initPagers();
			viewPager.setAdapter(new MyPagerAdapter(this, pagers,
					this));
			viewPager.setCurrentItem(0);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1012) {
			resultPagerB.handlePhotoResult(requestCode, resultCode, data);
		}
		if (requestCode == 1013) {
			resultPagerA.handlePhotoResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onBackPressed() {
		// Index 0 leaves the activity. Index 5, registration phone, jumps to 0 and skips the
		// lost-password and change-password pages. Index 9, seller registration, returns to 7, the
		// name page, and skips marriage registration at 8. Every other index steps back one page,
		// e.g. 4 goes to 3.
		int index = viewPager.getCurrentItem();
		if (index == 0) {
			super.onBackPressed();
		} else if (index == 5) {
			this.setPage(0);
		} else if (index == 11) {
			this.finish();
		} else if (index == 9) {
			this.setPage(7);
		} else {
			// Countdowns on the two code pages, 3 and 6, are stopped before leaving them.
			if (index == 3) {
				((AccountLossCodePager) pagers.get(index)).stopCountdown();
			}
			if (index == 6) {
				((RegisterCodePager) pagers.get(index)).stopCountdown();
			}
			this.setPage(index - 1);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);;
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);;
	}
}
