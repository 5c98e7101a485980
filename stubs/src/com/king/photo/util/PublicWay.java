// Stands in for the com.king.photo album demo library (no registry serves it): the screens of a picking flow.
package com.king.photo.util;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;

public class PublicWay {
	public static List<Activity> activityList = new ArrayList<Activity>();
}
