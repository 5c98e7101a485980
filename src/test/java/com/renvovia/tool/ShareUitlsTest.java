/*
 * Opens the share dialog of ShareUitls, picks its second entry, and checks that the app then
 * starts a chooser wrapping a send intent with the title as subject and the content as the text.
 */
package com.renvovia.tool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ShareUitlsTest {
    @Test
    public void weiboShareGetsTheDownloadLinkAndGoesToTheChooser() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareUitls.startShare("我们的婚礼", "欢迎光临", "", activity);
        ((ShadowAlertDialog) shadowOf(ShadowDialog.getLatestDialog())).clickOnItem(1);
        // The click on the dialog item starts the chooser, and that chooser is the next activity
        // the activity started.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent travels inside the chooser as EXTRA_INTENT, so it is the one to check.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("我们的婚礼", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The text is the given content with a fixed suffix appended, which holds two download
        // links on separate lines.
        assertEquals("欢迎光临来自喜事通应用，下载地址：http://www.weddingapp.example/about/product/\nhttp://www.wedding-app.example/about/product/",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
