/*
 * Reacts to vote grid taps after hiding the keyboard: an index equal to the selection size is the
 * add cell and pops pickPopup up at the bottom of rootView, while any other index opens
 * GalleryActivity.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import com.renvovia.tool.PhoneUtils;
import com.king.photo.activity.GalleryActivity;
import com.king.photo.util.Bimp;

class VoteItemClickListener implements AdapterView.OnItemClickListener {
	VoteItemClickListener(VoteActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		PhoneUtils.hideInputMethod(activity.photoGrid);
		if(arg2 == Bimp.tempSelectBitmap.size()){
			
			activity.pickPopup.showAtLocation(activity.rootView, Gravity.BOTTOM, 0, 0);
		}else{
			Intent intent = new Intent(activity,GalleryActivity.class);
			intent.putExtra("position", "1");
			// The index is zero-based, so the third photo is sent as ID 2.
			intent.putExtra("ID", arg2);
			activity.startActivity(intent);
		}
	}
final VoteActivity activity;
}
