/*
 * Builds each row of SubjectDetailActivity's layer list. Every call inflates a fresh weiboitem
 * view, loads its image from the layer's ImageUrl, and lets bindText fill one of six text views
 * chosen by the layer's TextType. Row data comes from activity.layers by position, not from the
 * list given to the constructor, so the two must stay in step. For the six listed types, the
 * filled view is made visible, set to a third of the phone width and given a listener that logs
 * and opens that layer's LayerLink.
 */
package com.renvovia.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.R;
import com.renvovia.adapter.BaseListAdapter;
import com.renvovia.tool.IVUtils;
import com.renvovia.tool.PhoneUtils;
import com.renvovia.tool.StringUtils;
import com.renvovia.viewmodel.WeiboSubjectDetailViewModel;

import java.util.List;

class WeiboLayerListAdapter extends BaseListAdapter<WeiboSubjectDetailViewModel.WeiboLayerListPartModel> {	
	/**
	 * The owning activity; it supplies layers, boldLayerTitle and logLayerLink.
	 */
	final SubjectDetailActivity activity;

	public WeiboLayerListAdapter(SubjectDetailActivity weibosubjectdetailactivity, List list, Context context) {
		super(list, context);
		activity = weibosubjectdetailactivity;
	}
	
	/**
	 * Reads activity.layers rather than the adapter's own list, so index i must be valid there.
	 * Types 11, 12 and 13 fill the first three views and 21, 22 and 23 fill the last three. Any
	 * other type fills item1Primary.
	 */
	private void bindText(int i, TextView item1Primary, TextView item1Secondary, TextView item1Third, TextView item2Primary, TextView item2Secondary, TextView item2Third){
		// f and j are reused by every case; j is the width given to the one view that is filled.
		float f;
		int j;
		// Each row holds one layer, so only one of the six views is filled; the other five stay as
		// the layout inflated them.
		switch(activity.layers.get(i).TextType) {
		case 11: 
			f = (float)PhoneUtils.getPhoneWith(activity); 
			// The float division is truncated by the int cast: a width of 1080 gives 360, and 1081
			// also gives 360.
			j = (int) (f/3f);
			item1Primary.setWidth(j);
			item1Primary.setVisibility(View.VISIBLE);
			item1Primary.setText(activity.layers.get(i).TextNote);
			// Colour is only set when TextColor is non-empty; Color.parseColor throws
			// IllegalArgumentException on a string it can't parse.
			if(!StringUtils.isEmpty(activity.layers.get(i).TextColor)) {
				item1Primary.setTextColor(Color.parseColor(activity.layers.get(i).TextColor));
			}
			// TextHigh is added as extra spacing between lines, and the multiplier stays at 1.0.
			item1Primary.setLineSpacing(activity.layers.get(i).TextHigh, 1.0F);
			activity.boldLayerTitle(item1Primary, i);
			// Each view gets its own listener class, but every one of them logs and opens the same layer's
			// LayerLink.
			item1Primary.setOnClickListener(new LayerLinkClickListener1(this, i));
			break;
			
		// Cases 12 to 23 repeat case 11's steps on a different view, each with its own listener
		// class.
		case 12: 
			f = (float)PhoneUtils.getPhoneWith(activity); 
			j = (int) (f/3f);
			item1Secondary.setWidth(j);
			item1Secondary.setVisibility(View.VISIBLE);
			item1Secondary.setText(activity.layers.get(i).TextNote);
			if(!StringUtils.isEmpty(activity.layers.get(i).TextColor)) {
				item1Secondary.setTextColor(Color.parseColor(activity.layers.get(i).TextColor));
			}
			item1Secondary.setLineSpacing(activity.layers.get(i).TextHigh, 1.0F);
			activity.boldLayerTitle(item1Secondary, i);
			item1Secondary.setOnClickListener(new LayerLinkClickListener2(this, i));
			break;	
			
		case 13: 
			f = (float)PhoneUtils.getPhoneWith(activity); 
			j = (int) (f/3f);
			item1Third.setWidth(j);
			item1Third.setVisibility(View.VISIBLE);
			item1Third.setText(activity.layers.get(i).TextNote);
			if(!StringUtils.isEmpty(activity.layers.get(i).TextColor)) {
				item1Third.setTextColor(Color.parseColor(activity.layers.get(i).TextColor));
			}
			item1Third.setLineSpacing(activity.layers.get(i).TextHigh, 1.0F);
			activity.boldLayerTitle(item1Third, i);
			item1Third.setOnClickListener(new LayerLinkClickListener3(this, i));
			break;
			
		case 21: 
			f = (float)PhoneUtils.getPhoneWith(activity); 
			j = (int) (f/3f);
			item2Primary.setWidth(j);
			item2Primary.setVisibility(View.VISIBLE);
			item2Primary.setText(activity.layers.get(i).TextNote);
			if(!StringUtils.isEmpty(activity.layers.get(i).TextColor)) {
				item2Primary.setTextColor(Color.parseColor(activity.layers.get(i).TextColor));
			}
			item2Primary.setLineSpacing(activity.layers.get(i).TextHigh, 1.0F);
			activity.boldLayerTitle(item2Primary, i);
			item2Primary.setOnClickListener(new LayerLinkClickListener4(this, i));
			break;
			
		case 22: 
			f = (float)PhoneUtils.getPhoneWith(activity); 
			j = (int) (f/3f);
			item2Secondary.setWidth(j);
			item2Secondary.setVisibility(View.VISIBLE);
			item2Secondary.setText(activity.layers.get(i).TextNote);
			if(!StringUtils.isEmpty(activity.layers.get(i).TextColor)) {
				item2Secondary.setTextColor(Color.parseColor(activity.layers.get(i).TextColor));
			}
			item2Secondary.setLineSpacing(activity.layers.get(i).TextHigh, 1.0F);
			activity.boldLayerTitle(item2Secondary, i);
			item2Secondary.setOnClickListener(new LayerLinkClickListener5(this, i));
			break;
			
		case 23: 
			f = (float)PhoneUtils.getPhoneWith(activity); 
			j = (int) (f/3f);
			item2Third.setWidth(j);
			item2Third.setVisibility(View.VISIBLE);
			item2Third.setText(activity.layers.get(i).TextNote);
			if(!StringUtils.isEmpty(activity.layers.get(i).TextColor)) {
				item2Third.setTextColor(Color.parseColor(activity.layers.get(i).TextColor));
			}
			item2Third.setLineSpacing(activity.layers.get(i).TextHigh, 1.0F);
			activity.boldLayerTitle(item2Third, i);
			item2Third.setOnClickListener(new LayerLinkClickListener6(this, i));
			break;
			
		// Any other TextType shows the note in item1Primary with no colour, spacing or bold. Its click
		// listener is attached to item2Third.
		default:
			f = (float)PhoneUtils.getPhoneWith(activity); 
			j = (int) (f/3f);
			item1Primary.setWidth(j);
			item1Primary.setVisibility(View.VISIBLE);
			item1Primary.setText(activity.layers.get(i).TextNote);
			item2Third.setOnClickListener(new LayerLinkClickListener7(this, i));
			break;
		}
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		 // The convertView is ignored and a new view is inflated on each call, so nothing from an
		 // earlier row, such as a view left visible, carries over.
		 view = View.inflate(activity, R.layout.weiboitem, null);
		 TextView item1Primary = (TextView) view.findViewById(R.id.tv_item1primary);
         TextView item1Secondary = (TextView) view.findViewById(R.id.tv_item1secondary);
         TextView item1Third = (TextView) view.findViewById(R.id.tv_item1threeth);
         TextView item2Primary = (TextView) view.findViewById(R.id.tv_item2primary);
         TextView item2Secondary = (TextView) view.findViewById(R.id.tv_item2secondary);
         TextView item2Third = (TextView) view.findViewById(R.id.tv_item2threeth);
         ImageView imageview = (ImageView) view.findViewById(R.id.iv_weibo);
         IVUtils.setPicture(imageview, activity.layers.get(i).ImageUrl);
         bindText(i, item1Primary, item1Secondary, item1Third, item2Primary, item2Secondary, item2Third);
         return view;
	}
}
