/*
 * Opens the full-size image viewer at the tapped picture of a step, passing the start index and
 * the list of image serials.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

/**
 * 图片点击查看大图事件
 * 
 * 
 */
class PlotImageClickListener implements View.OnClickListener {
	
	/**
	 * Position of the tapped picture in imageSNs, fixed when the listener is built.
	 */
	private final int picPosition;
	private final ArrayList imageSNs;
	private OtherWeddingActivity activity;

    PlotImageClickListener(OtherWeddingActivity otherWeddingActivity, int index, ArrayList snList)
    {
    	activity = otherWeddingActivity;
      this.picPosition = index;
      this.imageSNs = snList;
    }

    @Override
    public void onClick(View v)
    {
      Intent intent = new Intent(activity.context, PlotImagesDetailActivity.class);
      intent.putExtra("clickPicPosition", this.picPosition);
      intent.putStringArrayListExtra("imageSNs", this.imageSNs);
      activity.startActivity(intent);
    }
}
