/*
 * A clickable span that does nothing on click and draws its text in a fixed colour without
 * underline.
 */
package com.renvovia.view;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**去除下划线并设置文字颜色的可点击span*/
public class NoLineClickableSpan extends ClickableSpan {

	@Override
	public void onClick(View widget) {
		
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setColor(Color.parseColor("#559dc3"));
		ds.setUnderlineText(false);
	}

}
