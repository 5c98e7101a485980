/*
 * Keeps a join-plan row's name, note and avatar views in the row's tag so recycled rows skip
 * findViewById.
 */
package com.renvovia.activity;

import android.widget.ImageView;
import android.widget.TextView;

class JoinPlanHolder {
	TextView nameView;
	TextView noteView;
	ImageView avatarView;
	
	final JoinPlanAdapter adapter ;
	
	JoinPlanHolder(JoinPlanAdapter parentAdapter){
		this.adapter = parentAdapter;
	}
		
}
