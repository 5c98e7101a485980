/*
 * Abstract base for pagers with a city picker: initView inflates the content and tab layouts and
 * binds the city button, which opens showCityDialog. The dialog offers four fixed cities, and each
 * city listener shows and saves the name, stores the matching entry of cityIds as the city SN,
 * dismisses the dialog and calls the subclass's initData to reload. Subclasses supply initData and
 * may use tabContainer and refreshListView.
 */
package com.renvovia.pager;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.base.BasePager;
import com.renvovia.tool.DensityUtils;
import com.renvovia.view.MyRefreshListView;

import java.util.List;

public  abstract class  CityPickerPager extends BasePager{
	public  LinearLayout tabContainer;
	public  View tabLayoutView;
	public  HorizontalScrollView tabScrollView;
	public  MyRefreshListView refreshListView;
	public  Button cityButton;
	public  AlertDialog cityDialog;
	public  View contentView;
	/**
	 * Taken from RenvoViaApplication.cityCodes when the pager is built; the city listeners read
	 * indexes 0 to 3, so it needs at least four entries in Beijing, Shanghai, Guangzhou, Shenzhen
	 * order.
	 */
	List<Integer> cityIds = RenvoViaApplication.cityCodes;

	
	@Override
	public View initView() {
		contentView = View.inflate(context, R.layout.tabcontent_view, null);
		// Inflated apart from contentView and not attached here; only contentView is returned.
		tabLayoutView = View.inflate(context, R.layout.tab_layout, null);
		refreshListView = (MyRefreshListView) contentView.findViewById(R.id.lv_tabcontent);
		tabScrollView = (HorizontalScrollView) tabLayoutView.findViewById(R.id.sv_tabcontent);
		tabScrollView.setFocusable(true);
		refreshListView.setFocusable(false);
		tabContainer = (LinearLayout) tabLayoutView.findViewById(R.id.ll_tablayout_container);
		cityButton = (Button) contentView.findViewById(R.id.btn_city);
		cityButton.setOnClickListener(new CityDialogOpenListener(this));
		return contentView;
	}
	
	public CityPickerPager(Context context) {
		super(context);
	}
	/**
	 * isCange sets cancelability: false means the dialog can only be left by picking a city. Each
	 * call builds a new dialog and replaces cityDialog, which the city listeners dismiss.
	 */
	public void showCityDialog(boolean isCange) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(context);
		View view = View.inflate(context, R.layout.dialog_city, null);
		builder.setCancelable(isCange);
		cityDialog = builder.create();
		cityDialog.setView(view,0,0, 0, 0);
		// The size and gravity are set after show(), on the window the dialog now has, making it a
		// 240dp square in the centre.
		cityDialog.show();
		WindowManager.LayoutParams layoutParams = cityDialog.getWindow().getAttributes();
		layoutParams.width = DensityUtils.dip2px(context, 240);
		layoutParams.height = DensityUtils.dip2px(context, 240);
		layoutParams.gravity = Gravity.CENTER;
		cityDialog.getWindow().setAttributes(layoutParams);
		TextView beijingView = (TextView) view.findViewById(R.id.tv_city_beijing);
		TextView shanghaiView = (TextView) view.findViewById(R.id.tv_city_shanghai);
		TextView guangzhouView = (TextView) view.findViewById(R.id.tv_city_guangzhou);
		TextView shenzhenView = (TextView) view.findViewById(R.id.tv_city_shenzhen);
		beijingView.setOnClickListener(new BeijingClickListener(this));
		shanghaiView.setOnClickListener(new ShanghaiClickListener(this));
		guangzhouView.setOnClickListener(new GuangzhouClickListener(this));
		shenzhenView.setOnClickListener(new ShenzhenClickListener(this));
	}
	/**
	 * Reload hook called by every city listener after the new city SN is stored.
	 */
	@Override
	public abstract void initData();
}
