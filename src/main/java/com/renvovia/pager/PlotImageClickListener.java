/*
 * Opens the image detail screen for one tapped plot image. It passes the tapped index and the
 * whole list of image serial strings, so that screen can start at the tapped image.
 */
package com.renvovia.pager;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.renvovia.activity.PlotImagesDetailActivity;

import java.util.ArrayList;

class PlotImageClickListener implements OnClickListener{

	private final int position;
	final PlotDetailPager owner;
	private final ArrayList imageSNs;

	PlotImageClickListener(PlotDetailPager plotDetailPager, int position, ArrayList imageSNs) {
		this.owner = plotDetailPager;
		this.position = position;
		this.imageSNs = imageSNs;
	}
	
	@Override
	public void onClick(View arg0) {
		System.out.println("=======onClick===========");
		Intent intent = new Intent(this.owner.context, PlotImagesDetailActivity.class);
		// These extra key names are what the receiving activity has to read. A mismatch gives it
		// the default value rather than an error.
		intent.putExtra("clickPicPosition", this.position);
		intent.putStringArrayListExtra("imageSNs", this.imageSNs);
		this.owner.context.startActivity(intent);
	}
}
