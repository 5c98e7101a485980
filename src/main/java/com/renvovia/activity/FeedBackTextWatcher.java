package com.renvovia.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Caps the feedback text at maxLength characters and shows the current length.
 */
class FeedBackTextWatcher implements TextWatcher
{
	final MyFeedBackActivity activity;
	private CharSequence lastText;
	private final int maxLength;
	private int selectionStart;
	private int selectionEnd;

	FeedBackTextWatcher(MyFeedBackActivity activity,int maxLength)
	{
		this.activity=activity;
		this.maxLength=maxLength;
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after)
	{

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before,
			int count)
	{
		lastText = s;
	}

	@Override
	public void afterTextChanged(Editable s)
	{

		// activity.maxLength is overwritten with the current text length, which is the number the
		// count view shows.
		activity.maxLength = s.length();
		activity.wordCountView.setText(activity.maxLength + "");
		selectionStart = activity.contentEdit.getSelectionStart();
		selectionEnd = activity.contentEdit.getSelectionEnd();
		// Over the limit, the text is cut to its first maxLength characters. setText moves the caret,
		// so the end position saved earlier is restored afterwards, within the cut text.
		if (lastText.length() > maxLength)
		{
			s.delete(maxLength, s.length());
			int tmepSelection = Math.min(selectionEnd, maxLength);
			activity.contentEdit.setText(s);
			activity.contentEdit.setSelection(tmepSelection);
			
		}
	}
	
}
