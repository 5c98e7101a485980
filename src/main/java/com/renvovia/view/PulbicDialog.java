/*
 * Shows a list of T for picking, either in a popup centred on an anchor view or in an AlertDialog,
 * and the click listeners write the pick into package fields. When name and numName are set, each
 * item's text and number are read by reflection from fields with those names; otherwise the item's
 * string form is shown. The popup path writes into tv and num, read back through getNum.
 */
package com.renvovia.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renvovia.R;
import com.renvovia.adapter.BaseListAdapter;
import com.renvovia.tool.DensityUtils;
import com.renvovia.tool.LogUtils;

import java.lang.reflect.Field;
import java.util.List;

/**
	公共dialog（popupwindow类似spinner）
	 */
public class PulbicDialog <T> {
	private Context context;
	AlertDialog dialog;

	private PopupWindow popupWindow;
	private ListView lv;
	private View view;

	/**
	 * The reflection paths take field lookups from element 0, so when name and numName are set the
	 * list must be non-empty and of one class.
	 */
	List<T> CateX2;
	TextView tv;
	/**
	 * numName value of the last successful pick; 0 until one happens.
	 */
	int num;
	String name;
	String numName;
	private int width;
	private int height;

	public PulbicDialog(Context context, List<T> cateX2,String name,String numName) {
		super();
		this.context = context;
		CateX2 = cateX2;
		this.name=name;
		this.numName=numName;
		
	}

	/**
	 * Nulled after dismissing so the next showPopuWindow builds a fresh popup.
	 */
	public void dismissPopupWindow() {
		if (popupWindow != null&&popupWindow.isShowing()) {
			popupWindow.dismiss();
			popupWindow = null;
		}
	}

	public int getNum() {
		return num;
	}

	public void initListView() {
		lv = (ListView) View.inflate(context, R.layout.my_list_view, null);
		MyAdapter adapter = new MyAdapter(CateX2,context);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new ItemClickListener(this));
	}

	/**
	 * Taken in dp and converted to pixels; showEnterDialog applies them to its list only when both
	 * are non-zero.
	 */
	public void setDialogWAndH(int width, int heigth) {
		this.width = DensityUtils.dip2px(context, width);
		this.height = DensityUtils.dip2px(context, heigth);
	}

	/**
	 * 输入框点击弹出
	 */
	@SuppressLint("NewApi")
	public void showEnterDialog(TextView tv) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		View view = View.inflate(context, R.layout.my_dialog, null);
		ListView lv = (ListView) view.findViewById(R.id.dialog_lv);
		if (width != 0 && height != 0) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
			lv.setLayoutParams(params);
		}
		lv.setAdapter(new MyAdapter(CateX2,context));
		lv.setOnItemClickListener(new FieldItemClickListener(this,tv));
		
		builder.setCancelable(true);
		dialog = builder.create();
		
		dialog.setView(view, 0, 0, 0, 0);
		dialog.show();
		
		WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
		layoutParams.width = DensityUtils.dip2px(context, 200);
		layoutParams.gravity = Gravity.CENTER_VERTICAL;//垂直居中
		dialog.getWindow().setAttributes(layoutParams);
	}

	public void showPopuWindow(TextView tv, View view) {
		this.view = view;
		this.tv = tv;
		// A call while the popup is showing closes it instead of opening another, so the anchor
		// acts as a toggle.
		if (popupWindow != null&&popupWindow.isShowing()) {
			popupWindow.dismiss();
			popupWindow = null;
		} else {
			initListView();
			int w = DensityUtils.dip2px(context, 190);
			int h = DensityUtils.dip2px(context, 280);
			popupWindow = new PopupWindow(lv,
					w, h,true);
			popupWindow.setBackgroundDrawable(new ColorDrawable(0));
			popupWindow.setOutsideTouchable(true);

			int icon_w = view.getWidth();
			int icon_h = view.getHeight();
			LogUtils.i(icon_w+"======popupwindow在外======"+icon_h);

			// Offsets are from the window's top-left, so the anchor's screen position is added
			// to centre the popup on the anchor.
			int[] location = new int[2];
			view.getLocationOnScreen(location);
			// E.g. an anchor at (100, 400) sized 80x40 with a 190x280 popup at density 1 gives x =
			// 100+40-95 = 45 and y = 400+20-140 = 280.
			popupWindow.showAtLocation(view, Gravity.TOP | Gravity.LEFT,
					location[0]+icon_w/2-w/2, location[1]+icon_h/2-h/2);

		}
	}

	public class MyAdapter extends BaseListAdapter {

		/**
		 * Looked up once from the first item's class; stays null if name or numName is null or the
		 * lookup fails.
		 */
		private Field field;

		public MyAdapter(List list, Context context) {
			super(list, context);
			
			if ( PulbicDialog.this.name != null&&PulbicDialog.this.numName != null) {
				try {
					field=list.get(0).getClass()
							.getDeclaredField(PulbicDialog.this.name);
				} catch (Exception e) {
					e.printStackTrace();
				} 
			}
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if(convertView==null){
				convertView=View.inflate(context, R.layout.item_layout_dialog, null);
			}
			
			TextView tv=(TextView) convertView.findViewById(R.id.item_dialog_content);
			tv.setGravity(Gravity.CENTER);
			if ( PulbicDialog.this.name != null&&PulbicDialog.this.numName != null) {
				try {
					
					// Reads through the field found in the constructor; on failure the error is
					// printed and the text is left as it was.
					tv.setText(""+field.get(list.get(position)).toString());
					
				} catch (Exception e) {
					e.printStackTrace();
				} 
				
			}else{
				tv.setText(""+list.get(position));
			}
			
			return convertView;
		}

		
	}
}
