// Stand-in for ShareSDK (cn.sharesdk, no registry serves it): sharing goes through the system's
// ACTION_SEND chooser (see OnekeyShare), so there is nothing to start or stop.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    public static void initSDK(Context context) {
    }

    public static void stopSDK(Context context) {
    }

    public static void stopSDK() {
    }
}
