/*
 * Holds a grid cell's ImageView in the view tag so the adapter can rebind recycled cells without
 * another lookup.
 */
package com.renvovia.activity;

import android.widget.ImageView;

public class EvalutionImageHolder {
	public ImageView image;
	
	final EvalutionImageGridAdapter adapter;
	
	public EvalutionImageHolder(EvalutionImageGridAdapter parentAdapter) {
		this.adapter = parentAdapter;
	}
}
