/*
 * Grid adapter for choosing vote photos from the shared Bimp.tempSelectBitmap list, showing the
 * selected bitmaps followed by an add-picture cell, at most eight cells in all. update runs
 * VoteGridRefreshTask on a new thread, and that task posts to the handler field so the redraw
 * happens on the thread that built the adapter.
 */
package com.renvovia.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.renvovia.R;
import com.king.photo.util.Bimp;
import com.king.photo.util.FileUtils;

public class VoteGridAdapter extends BaseAdapter {

	private LayoutInflater inflater; // 视图容器
	private int selectedPosition = -1;// 选中的位置

	public VoteGridAdapter(	VoteActivity activity,Context context) {
		this.activity = activity;
		inflater = LayoutInflater.from(context);
	}

	public void update() {
		loadImagesInBackground();
	}

	/**
	 * 刷新图片
	 */
	public void loadImagesInBackground() {

		new Thread(new VoteGridRefreshTask(this)).start();
	}

	@Override
	public int getCount() {
		// Two selected photos give 3 cells, the third being the add cell; at 8 photos the add cell
		// is left out and the count is 8.
		return (Bimp.tempSelectBitmap.size() == 8) ? 8
				: (Bimp.tempSelectBitmap.size() + 1);
	}

	@Override
	public Object getItem(int arg0) {

		return null;
	}

	@Override
	public long getItemId(int arg0) {

		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		VoteGridViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_published_grida,
					parent, false);
			holder = new VoteGridViewHolder(this);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.item_grida_image);
			convertView.setTag(holder);
		} else {
			holder = (VoteGridViewHolder) convertView.getTag();
		}

		if (position == Bimp.tempSelectBitmap.size()) {
			holder.imageView.setImageBitmap(BitmapFactory.decodeResource(
					activity.getResources(), R.drawable.icon_addpic_unfocused));
			if (position == 8) {
				holder.imageView.setVisibility(View.GONE);
			}
		} else {
			holder.imageView.setImageBitmap(Bimp.tempSelectBitmap.get(position)
					.getBitmap());
			// Cache files are numbered from 1, so position 0 is saved as votepic1.jpg;
			// VoteUploadResultCallback deletes the same votepic1 to votepicN names after a
			// successful upload.
			FileUtils.bitMap2File(Bimp.tempSelectBitmap.get(position)
					.getBitmap(), activity.getCacheDir().getAbsolutePath() + "/",
					"votepic" + (position + 1) + ".jpg");

		}

		return convertView;
	}

	final VoteActivity activity;
	@SuppressLint("HandlerLeak")
	Handler handler = new VoteGridHandler(this);

}
