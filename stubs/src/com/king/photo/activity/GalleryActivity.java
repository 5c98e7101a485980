// Stands in for the com.king.photo album demo library (no registry serves it): shows the chosen pictures
// of Bimp.tempSelectBitmap from the one at extra "ID", and removes the one shown.
package com.king.photo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.king.photo.util.Bimp;
import com.renvovia.R;

public class GalleryActivity extends Activity implements View.OnClickListener {
	private ViewPager pager;
	private TextView count;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.plugin_camera_gallery);
		count = (TextView) findViewById(R.id.gallery_count);
		pager = (ViewPager) findViewById(R.id.gallery_pager);
		pager.setAdapter(new ChosenAdapter());
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showCount();
			}
		});
		pager.setCurrentItem(getIntent().getIntExtra("ID", 0));
		showCount();
		findViewById(R.id.gallery_delete).setOnClickListener(this);
		findViewById(R.id.gallery_back).setOnClickListener(this);
	}

	private void showCount() {
		count.setText((pager.getCurrentItem() + 1) + "/" + Bimp.tempSelectBitmap.size());
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.gallery_delete) {
			Bimp.tempSelectBitmap.remove(pager.getCurrentItem());
			if (!Bimp.tempSelectBitmap.isEmpty()) {
				pager.getAdapter().notifyDataSetChanged();
				showCount();
				return;
			}
		}
		finish();
	}

	private class ChosenAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return Bimp.tempSelectBitmap.size();
		}

		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView image = new ImageView(GalleryActivity.this);
			image.setImageBitmap(Bimp.tempSelectBitmap.get(position).getBitmap());
			container.addView(image);
			return image;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
