/*
 * Clickable span over the @-mention at the start of a comment; a click hands that comment's AtCode
 * to ActivityRouter with the adapter's context.
 */
package com.renvovia.fragment;

import android.view.View;

import com.renvovia.router.ActivityRouter;
import com.renvovia.view.NoLineClickableSpan;

class AtNoteSpan extends NoLineClickableSpan {
	private final int position;
	final PlotCentAdapter adapter;

	AtNoteSpan(PlotCentAdapter adapter, int position) {
		this.adapter = adapter;
		this.position=position;
	}

	@Override
	public void onClick(View widget) {
		ActivityRouter.route(adapter.fragment.comments.get(position).AtCode.toString(),adapter.context);
	}

}
