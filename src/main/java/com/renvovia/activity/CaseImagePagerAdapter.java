/*
 * Pager adapter for case photos: for each page it attaches the activity's photoViews entry at that
 * position to the container and returns that same view as the page key.
 */
package com.renvovia.activity;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renvovia.adapter.HLSPagerAdapter;

import java.util.List;

class CaseImagePagerAdapter extends HLSPagerAdapter<ImageView> {
	CaseImagePagerAdapter(CaseDetailActivity activity, List<ImageView> _beans,
			Context _context) {
		super(_beans, _context);
		this.activity = activity;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		container.addView(activity.photoViews.get(position));

		return activity.photoViews.get(position);
	}

final CaseDetailActivity activity;
}
