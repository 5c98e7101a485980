// Stands in for the com.king.photo album demo library (no registry serves it). The demo looked its
// resources up by name from the context given here; this stand-in's screens use R, so init keeps nothing.
package com.king.photo.util;

import android.content.Context;

public class Res {
	public static void init(Context context) {
	}
}
