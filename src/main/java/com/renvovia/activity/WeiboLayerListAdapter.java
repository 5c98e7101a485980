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

/**
 * Builds rows for SubjectDetailActivity layers. Each row has an image plus one of six text views,
 * chosen by the layer's TextType.
 */
class WeiboLayerListAdapter extends BaseListAdapter<WeiboSubjectDetailViewModel.WeiboLayerListPartModel> {	
	final SubjectDetailActivity activity;

	public WeiboLayerListAdapter(SubjectDetailActivity weibosubjectdetailactivity, List list, Context context) {
		super(list, context);
		activity = weibosubjectdetailactivity;
	}
	
	/**
	 * Reads activity.layers rather than the adapter's own list, so index i must be valid there.
	 * Types 11, 12 and 13 fill the first three views and 21, 22 and 23 fill the last three. Any
	 * other type fills textview.
	 */
	private void bindText(int i, TextView textview, TextView textview1, TextView textview2, TextView textview3, TextView textview4, TextView textview5){
		float f;
		int j;
		switch(activity.layers.get(i).TextType) {
		case 11: 
			// Each text view is one third of the phone width. For example, 1080 gives 360, and
			// 1000 gives 333 after the cast truncates.
			f = (float)PhoneUtils.getPhoneWith(activity); 
			j = (int) (f/3f);
			textview.setWidth(j);
			textview.setVisibility(View.VISIBLE);
			textview.setText(activity.layers.get(i).TextNote);
			// TextColor is optional. When it is present it goes through Color.parseColor, which
			// throws IllegalArgumentException on an unrecognised format.
			if(!StringUtils.isEmpty(activity.layers.get(i).TextColor)) {
				textview.setTextColor(Color.parseColor(activity.layers.get(i).TextColor));
			}
			// TextHigh is added as extra line spacing, and the multiplier stays at 1.0.
			textview.setLineSpacing(activity.layers.get(i).TextHigh, 1.0F);
			activity.boldLayerTitle(textview, i);
			// Each view gets its own listener class, but every one of them logs and opens the same layer's
			// LayerLink.
			textview.setOnClickListener(new LayerLinkClickListener1(this, i));
			break;
			
		case 12: 
			f = (float)PhoneUtils.getPhoneWith(activity); 
			j = (int) (f/3f);
			textview1.setWidth(j);
			textview1.setVisibility(View.VISIBLE);
			textview1.setText(activity.layers.get(i).TextNote);
			if(!StringUtils.isEmpty(activity.layers.get(i).TextColor)) {
				textview1.setTextColor(Color.parseColor(activity.layers.get(i).TextColor));
			}
			textview1.setLineSpacing(activity.layers.get(i).TextHigh, 1.0F);
			activity.boldLayerTitle(textview1, i);
			textview1.setOnClickListener(new LayerLinkClickListener2(this, i));
			break;	
			
		case 13: 
			f = (float)PhoneUtils.getPhoneWith(activity); 
			j = (int) (f/3f);
			textview2.setWidth(j);
			textview2.setVisibility(View.VISIBLE);
			textview2.setText(activity.layers.get(i).TextNote);
			if(!StringUtils.isEmpty(activity.layers.get(i).TextColor)) {
				textview2.setTextColor(Color.parseColor(activity.layers.get(i).TextColor));
			}
			textview2.setLineSpacing(activity.layers.get(i).TextHigh, 1.0F);
			activity.boldLayerTitle(textview2, i);
			textview2.setOnClickListener(new LayerLinkClickListener3(this, i));
			break;
			
		case 21: 
			f = (float)PhoneUtils.getPhoneWith(activity); 
			j = (int) (f/3f);
			textview3.setWidth(j);
			textview3.setVisibility(View.VISIBLE);
			textview3.setText(activity.layers.get(i).TextNote);
			if(!StringUtils.isEmpty(activity.layers.get(i).TextColor)) {
				textview3.setTextColor(Color.parseColor(activity.layers.get(i).TextColor));
			}
			textview3.setLineSpacing(activity.layers.get(i).TextHigh, 1.0F);
			activity.boldLayerTitle(textview3, i);
			textview3.setOnClickListener(new LayerLinkClickListener4(this, i));
			break;
			
		case 22: 
			f = (float)PhoneUtils.getPhoneWith(activity); 
			j = (int) (f/3f);
			textview4.setWidth(j);
			textview4.setVisibility(View.VISIBLE);
			textview4.setText(activity.layers.get(i).TextNote);
			if(!StringUtils.isEmpty(activity.layers.get(i).TextColor)) {
				textview4.setTextColor(Color.parseColor(activity.layers.get(i).TextColor));
			}
			textview4.setLineSpacing(activity.layers.get(i).TextHigh, 1.0F);
			activity.boldLayerTitle(textview4, i);
			textview4.setOnClickListener(new LayerLinkClickListener5(this, i));
			break;
			
		case 23: 
			f = (float)PhoneUtils.getPhoneWith(activity); 
			j = (int) (f/3f);
			textview5.setWidth(j);
			textview5.setVisibility(View.VISIBLE);
			textview5.setText(activity.layers.get(i).TextNote);
			if(!StringUtils.isEmpty(activity.layers.get(i).TextColor)) {
				textview5.setTextColor(Color.parseColor(activity.layers.get(i).TextColor));
			}
			textview5.setLineSpacing(activity.layers.get(i).TextHigh, 1.0F);
			activity.boldLayerTitle(textview5, i);
			textview5.setOnClickListener(new LayerLinkClickListener6(this, i));
			break;
			
		// Any other TextType shows the note in textview with no colour, spacing or bold. Its click
		// listener is attached to textview5.
		default:
			f = (float)PhoneUtils.getPhoneWith(activity); 
			j = (int) (f/3f);
			textview.setWidth(j);
			textview.setVisibility(View.VISIBLE);
			textview.setText(activity.layers.get(i).TextNote);
			textview5.setOnClickListener(new LayerLinkClickListener7(this, i));
			break;
		}
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		 // A new row is inflated on every call and the recycled view is ignored. Because of this,
		 // the five unchosen text views always start from their layout defaults.
		 view = View.inflate(activity, R.layout.weiboitem, null);
		 TextView textview = (TextView) view.findViewById(R.id.tv_item1primary);
         TextView textview1 = (TextView) view.findViewById(R.id.tv_item1secondary);
         TextView textview2 = (TextView) view.findViewById(R.id.tv_item1threeth);
         TextView textview3 = (TextView) view.findViewById(R.id.tv_item2primary);
         TextView textview4 = (TextView) view.findViewById(R.id.tv_item2secondary);
         TextView textview5 = (TextView) view.findViewById(R.id.tv_item2threeth);
         ImageView imageview = (ImageView) view.findViewById(R.id.iv_weibo);
         // ImageUrl is passed to IVUtils.setPicture with no empty check.
         IVUtils.setPicture(imageview, activity.layers.get(i).ImageUrl);
         bindText(i, textview, textview1, textview2, textview3, textview4, textview5);
         return view;
	}
}
