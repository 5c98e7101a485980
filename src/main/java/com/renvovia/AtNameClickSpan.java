/*
 * An @-name span for CommentActivity that routes exactly as AtSpanClickListener does.
 */
package com.renvovia;

import java.util.List;

/** An @-name in the talk shown by CommentActivity. */
class AtNameClickSpan extends AtSpanClickListener {
	AtNameClickSpan(CommentActivity activity, List<String> codes, int position) {
		super(activity, codes, position);
	}
}
