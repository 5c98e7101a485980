package com.renvovia.activity;

import android.view.View;


/**
 * Attached for TextType 12. On tap, it logs and opens the LayerLink of the bound layer, read from
 * activity.layers at click time.
 */
class LayerLinkClickListener2 implements android.view.View.OnClickListener {
	final WeiboLayerListAdapter adapter;
	private final int position;

	LayerLinkClickListener2(WeiboLayerListAdapter weibolayerlistadapter, int i) {
		super();
		adapter = weibolayerlistadapter;
		position = i;
	}

	@Override
	public void onClick(View v) {
		String layerLink = adapter.activity.layers.get(this.position).LayerLink;
		adapter.activity.logLayerLink(layerLink);		
	}
}
