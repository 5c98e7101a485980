/*
 * A text message gives its body's text; images, voice, location, video and files give a fixed
 * bracketed label; any other type gives an empty string.
 */
package com.sydedex.utils;

import android.content.Context;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

/**
 * The one-line text of a message: its words, or what kind of message it is.
 */
public class MessageFormatter {
	public static String format(EMMessage message, Context context) {
		switch (message.getType()) {
		case TXT:
			// A TXT message must carry a TextMessageBody for this cast.
			return ((TextMessageBody) message.getBody()).getMessage();
		case IMAGE:
			return "[\u56fe\u7247]";
		case VOICE:
			return "[\u8bed\u97f3]";
		case LOCATION:
			return "[\u4f4d\u7f6e]";
		case VIDEO:
			return "[\u89c6\u9891]";
		case FILE:
			return "[\u6587\u4ef6]";
		default:
			return "";
		}
	}
}
