// Stand-in for Baidu Mobile Statistics (com.baidu.mobstat, no registry serves it): records nothing.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void setLogSenderDelayed(int seconds) {
    }
}
