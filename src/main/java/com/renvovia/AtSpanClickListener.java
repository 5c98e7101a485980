/*
 * A clickable span without an underline that routes to one entry of a list of AtCode paths, picked
 * by the position given at creation.
 */
package com.renvovia;

import android.content.Context;
import android.view.View;

import com.renvovia.router.ActivityRouter;
import com.renvovia.view.NoLineClickableSpan;

import java.util.List;

/** An @-name of a talk: a tap routes to the name's AtCode path. */
public class AtSpanClickListener extends NoLineClickableSpan {
	final Context context;
	final List<String> codes;
	private final int position;

	public AtSpanClickListener(Context context, List<String> codes, int position) {
		this.context = context;
		this.codes = codes;
		this.position = position;
	}

	@Override
	public void onClick(View widget) {
		// The list is read when the span is tapped, so position must still index it then.
		ActivityRouter.route(codes.get(position), context);
	}
}
