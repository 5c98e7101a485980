/*
 * Backs the evaluation screen's photo grid with the bitmaps in the shared Bimp.tempSelectBitmap
 * list, plus a trailing add-photo cell while fewer than eight are chosen. Binding a photo cell
 * also writes that bitmap to the cache directory as evalutionpic plus the position plus .jpg, and
 * these are the files the upload callback deletes after a successful submit. update starts a
 * background thread that posts messages to this adapter's handler, and the handler refreshes the
 * activity's photoAdapter on the thread that created it.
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

public class EvalutionImageGridAdapter extends BaseAdapter {
		private int selectedIndex = -1;
		
		final EvalutionSolorActivity activity;

		public EvalutionImageGridAdapter(EvalutionSolorActivity parentActivity, Context context) {
			this.activity = parentActivity;
			
			inflater = LayoutInflater.from(context);
		}

		public void update() {
			updateInBackground();
		}

		public int getCount() {
			// At eight photos the add cell is dropped, so the count stops at eight. Below that the
			// count is size plus one, e.g. three photos give four cells.
			if(Bimp.tempSelectBitmap.size() == 8){
				return 8;
			}
			return (Bimp.tempSelectBitmap.size() + 1);
		}

		public Object getItem(int arg0) {
			return null;
		}

		public long getItemId(int arg0) {
			return 0;
		}

		/**
		 * ListView Item设置
		 */
		 public View getView(int position, View convertView, ViewGroup parent) {
			 EvalutionImageHolder holder = null;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_published_grida,
						parent, false);
				holder = new EvalutionImageHolder(this);
				holder.image = (ImageView) convertView
						.findViewById(R.id.item_grida_image);
				convertView.setTag(holder);
			} else {
				holder = (EvalutionImageHolder) convertView.getTag();
			}
			
			if (position == Bimp.tempSelectBitmap.size()) {
				holder.image.setImageBitmap(BitmapFactory.decodeResource(
						activity.getResources(), R.drawable.icon_addpic_unfocused));
				if (position == 8) {
					holder.image.setVisibility(View.GONE);
				}
			} else {
				holder.image.setImageBitmap(Bimp.tempSelectBitmap.get(position).getBitmap());
				// Each bind rewrites this position's cache file with the bitmap now shown there.
				FileUtils.bitMap2File(Bimp.tempSelectBitmap.get(position).getBitmap(), 
						activity.getCacheDir().getAbsolutePath() + "/", "evalutionpic" + position + ".jpg");
			}

			return convertView;
		}

		private LayoutInflater inflater;
		@SuppressLint("HandlerLeak")
		Handler handler = new EvalutionImageGridHandler(this);
		
		public void updateInBackground() {
			new Thread(new EvalutionUpdateRunnable(this)).start();
		}
	}
