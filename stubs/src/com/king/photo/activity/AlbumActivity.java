// Stands in for the com.king.photo album demo library (no registry serves it): picks pictures from the
// device's images into Bimp.tempSelectBitmap, at most 8 chosen in all.
package com.king.photo.activity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.king.photo.util.Bimp;
import com.king.photo.util.ImageItem;
import com.renvovia.R;

public class AlbumActivity extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener {
	private static final int MAX = 8;
	private final List<String> paths = new ArrayList<String>();
	private final List<String> chosen = new ArrayList<String>();
	private BaseAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.plugin_camera_album);
		Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA }, null, null,
				MediaStore.Images.Media.DATE_ADDED + " DESC");
		if (cursor != null) {
			while (cursor.moveToNext()) {
				paths.add(cursor.getString(0));
			}
			cursor.close();
		}
		adapter = new PathAdapter();
		GridView grid = (GridView) findViewById(R.id.album_grid);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(this);
		findViewById(R.id.album_ok).setOnClickListener(this);
		findViewById(R.id.album_cancel).setOnClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String path = paths.get(position);
		if (!chosen.remove(path)) {
			if (Bimp.tempSelectBitmap.size() + chosen.size() >= MAX) {
				Toast.makeText(this, getString(R.string.album_limit, MAX), Toast.LENGTH_SHORT).show();
				return;
			}
			chosen.add(path);
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.album_ok) {
			for (String path : chosen) {
				try {
					ImageItem item = new ImageItem();
					item.setBitmap(Bimp.revitionImageSize(path));
					Bimp.tempSelectBitmap.add(item);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		finish();
	}

	private class PathAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return paths.size();
		}

		@Override
		public Object getItem(int position) {
			return paths.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.plugin_camera_select_imageview, parent, false);
			}
			String path = paths.get(position);
			((ImageView) convertView.findViewById(R.id.album_image)).setImageBitmap(Bimp.decode(path, 200));
			((CheckBox) convertView.findViewById(R.id.album_check)).setChecked(chosen.contains(path));
			return convertView;
		}
	}
}
