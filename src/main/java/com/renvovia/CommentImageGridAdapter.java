/*
 * Shows one 80 dp square, center-cropped cell per thumbnail URL and reuses the cells the grid
 * hands back. The second list is kept in imageUrls, but the cells show the thumbnails.
 */
package com.renvovia;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.renvovia.adapter.BaseListAdapter;
import com.renvovia.tool.DensityUtils;
import com.renvovia.tool.IVUtils;

import java.util.List;

/** The pictures of a talk (ImageNote split on ","), one cell each. */
public class CommentImageGridAdapter extends BaseListAdapter<String> {
	final List<String> imageUrls;

	public CommentImageGridAdapter(Context host, List<String> thumbUrls, Context context, List<String> imageUrls) {
		super(thumbUrls, context);
		this.imageUrls = imageUrls;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView image = (ImageView) convertView;
		if (image == null) {
			image = new ImageView(context);
			int side = DensityUtils.dip2px(context, 80);
			image.setLayoutParams(new AbsListView.LayoutParams(side, side));
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
		// The placeholder goes in first so a reused cell does not keep the previous picture.
		image.setImageResource(R.drawable.default_head_image);
		IVUtils.setPicture(image, list.get(position));
		return image;
	}
}
