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
	
	private final int picPosition;
	private final ArrayList imageSNs;
	private OtherWeddingActivity activity;

    /**
     * Keeps the tapped picture's index and the full list, so PlotImagesDetailActivity can open at
     * that picture.
     */
    PlotImageClickListener(OtherWeddingActivity otherWeddingActivity, int paramInt, ArrayList paramArrayList)
    {
    	activity = otherWeddingActivity;
      this.picPosition = paramInt;
      this.imageSNs = paramArrayList;
    }

    @Override
    public void onClick(View paramView)
    {
      Intent localIntent = new Intent(activity.context, PlotImagesDetailActivity.class);
      localIntent.putExtra("clickPicPosition", this.picPosition);
      // Sent as a string list extra, so every element must be a String.
      localIntent.putStringArrayListExtra("imageSNs", this.imageSNs);
      activity.startActivity(localIntent);
    }
}
