/*
 * Shows the photos in Bimp.tempSelectBitmap as 70 dp squares, plus one "add" cell after them while
 * there are fewer than 8. The list is read on every call, so refresh must follow any change to it.
 */
package com.renvovia;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.king.photo.util.Bimp;
import com.renvovia.tool.DensityUtils;

/** The chosen photos (Bimp.tempSelectBitmap) and an "add" cell while fewer than 8. */
class PhotoGridAdapter extends BaseAdapter {
	final PublishDynamicActivity activity;
	final Context context;

	PhotoGridAdapter(PublishDynamicActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	public void refresh() {
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// 3 photos give 4 cells, with the add cell at position 3; at 8 photos the add cell is
		// dropped.
		return Bimp.tempSelectBitmap.size() == 8 ? 8 : Bimp.tempSelectBitmap.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView image = (ImageView) convertView;
		if (image == null) {
			image = new ImageView(context);
			int side = DensityUtils.dip2px(context, 70);
			image.setLayoutParams(new AbsListView.LayoutParams(side, side));
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
		// The add cell is the position right after the last photo, the same test
		// PhotoGridItemClickListener uses.
		if (position == Bimp.tempSelectBitmap.size()) {
			image.setImageResource(R.drawable.img_hljg_add);
		} else {
			image.setImageBitmap(Bimp.tempSelectBitmap.get(position).getBitmap());
		}
		return image;
	}
}
