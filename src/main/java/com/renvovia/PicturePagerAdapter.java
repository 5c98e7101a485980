/*
 * Supplies the picture pager with prebuilt ImageViews, one page per list entry: instantiateItem
 * attaches the view stored at that position to the container and returns that same view as the
 * page object.
 */
package com.renvovia;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renvovia.adapter.HLSPagerAdapter;

import java.util.List;

/** One page per picture view. */
class PicturePagerAdapter extends HLSPagerAdapter<ImageView> {
	final TalkPictureDetailActivity activity;

	PicturePagerAdapter(TalkPictureDetailActivity activity, List<ImageView> views, Context context) {
		super(views, context);
		this.activity = activity;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(pagerList.get(position));
		return pagerList.get(position);
	}
}
