package com.renvovia.pager;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.renvovia.activity.PlotImagesDetailActivity;

import java.util.ArrayList;

/**
 * Opens the image detail screen for one step image, passing the whole image list and the index of
 * the tapped image.
 */
class PlotImageClickListener implements OnClickListener{

	private final int position;
	final PlotDetailPager owner;
	private final ArrayList imageSNs;

	PlotImageClickListener(PlotDetailPager paramPlotDetailPager, int paramInt, ArrayList paramArrayList) {
		this.owner = paramPlotDetailPager;
		this.position = paramInt;
		this.imageSNs = paramArrayList;
	}
	
	@Override
	public void onClick(View arg0) {
		System.out.println("=======onClick===========");
		Intent localIntent = new Intent(this.owner.context, PlotImagesDetailActivity.class);
		localIntent.putExtra("clickPicPosition", this.position);
		// putStringArrayListExtra expects a list of strings, so imageSNs must hold only String
		// elements.
		localIntent.putStringArrayListExtra("imageSNs", this.imageSNs);
		this.owner.context.startActivity(localIntent);
	}
}
