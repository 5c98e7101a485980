/*
 * Builds the side menu: a header with the user's name, CateXName value and photo, and a list whose
 * items depend on the account type. initView must run before initData, because initData fills the
 * listView found there. Account type 3 gets two items handled by ManagerItemClickListener, and
 * every other type gets three handled by WeddingItemClickListener. The item order in each list
 * must match the positions those listeners switch on. Tapping the header opens a detail screen
 * picked by account type.
 */
package com.renvovia.pager;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.activity.MyDataActivity;
import com.renvovia.activity.PlannerDataActivity;
import com.renvovia.activity.ServerDetailActivity;
import com.renvovia.activity.SolorDetailActivity;
import com.renvovia.base.BasePager;
import com.renvovia.tool.IVUtils;
import com.renvovia.tool.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 主菜单页面
 * 
 * 
 */
public class MainMenuPager extends BasePager implements View.OnClickListener {

	private ListView listView;
	/**
	 * Package-visible so MainMenuAdapter can read labels by position.
	 */
	List<String> menuItems;

	public MainMenuPager(Context context) {
		super(context);
	}

	@Override
	public void initData() {

		if (RenvoViaApplication.getAccountType() == 3) {

			menuItems = new ArrayList<String>();

			menuItems.add("案例管理");
			menuItems.add("上传案例");

			listView.setAdapter(new MainMenuAdapter(MainMenuPager.this,
					menuItems, context));
			listView.setOnItemClickListener(new ManagerItemClickListener(this));
		} else {

			menuItems = new ArrayList<String>();

			menuItems.add("我参与的婚礼");
			menuItems.add("案例管理");
			menuItems.add("上传案例");

			listView.setAdapter(new MainMenuAdapter(MainMenuPager.this,
					menuItems, context));
			listView.setOnItemClickListener(new WeddingItemClickListener(this));
		}

	}

	@Override
	public View initView() {
		view = View.inflate(context, R.layout.slidingmenu_main, null);
		listView = (ListView) view.findViewById(R.id.lv_main);
		ImageView iv = (ImageView) view.findViewById(R.id.iv_photo);
		TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
		TextView tv_phone = (TextView) view.findViewById(R.id.tv_phone);

		tv_name.setText(RenvoViaApplication.getAliasName());
		tv_phone.setText(RenvoViaApplication.getCateXName());

		// The photo is loaded only when an image URL is set and the layout contains the image
		// view.
		if (!StringUtils.isEmpty(RenvoViaApplication.getImageUrl()) && iv != null) {
			// 图片
			IVUtils.setBitMap(iv, RenvoViaApplication.getImageUrl(),
					context);
		}

		RelativeLayout relativeLayoutHead = (RelativeLayout) view
				.findViewById(R.id.rl_head);

		relativeLayoutHead.setOnClickListener(this);

		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_head:// 各种跳转
			// Types 1 to 3 pass the account number under "accountSN"; type 4 passes it as
			// "PlannerSN" together with the type itself. Any other type does nothing.
			switch (RenvoViaApplication.getAccountType()) {
			case 1:
				Intent intentMyData = new Intent(context, MyDataActivity.class);
				intentMyData.putExtra("accountSN",
						RenvoViaApplication.getAccountSN());
				context.startActivity(intentMyData);
				break;
			case 2:
				Intent intentSolar = new Intent(context,
						SolorDetailActivity.class);
				intentSolar.putExtra("accountSN",
						RenvoViaApplication.getAccountSN());
				context.startActivity(intentSolar);
				break;
			case 3:
				Intent intentServer = new Intent(context,
						ServerDetailActivity.class);
				intentServer.putExtra("accountSN",
						RenvoViaApplication.getAccountSN());
				context.startActivity(intentServer);
				break;
			case 4:
				Intent intentPlanner = new Intent(context,
						PlannerDataActivity.class);
				intentPlanner.putExtra("PlannerSN",
						RenvoViaApplication.getAccountSN());
				intentPlanner.putExtra("AccountType",
						RenvoViaApplication.getAccountType());
				context.startActivity(intentPlanner);
				break;

			default:
				break;
			}

			break;

		}
	}

	@Override
	public void parserJson(String json) {

	}

}
