/*
 * Checks that IVUtils.setPicture loads an image from the server into an ImageView as its drawable
 * and into any other View as its background.
 */
package com.renvovia.tool;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.renvovia.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class IVUtilsTest extends AppTestBase {
    @Test
    public void pictureFromServerFillsImageOrBackground() throws Exception {
        ImageView image = new ImageView(RuntimeEnvironment.getApplication());
        View other = new View(RuntimeEnvironment.getApplication());
        IVUtils.setPicture(image, server.url() + "/img/a.png");
        IVUtils.setPicture(other, server.url() + "/img/b.png");
        // The pictures load asynchronously, so waitForNetwork must run before the views are read.
        waitForNetwork();
        // Both views report the same bitmap width, which shows that each got a decoded picture
        // from the server.
        assertEquals(64, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        assertEquals(64, ((BitmapDrawable) other.getBackground()).getBitmap().getWidth());
    }
}
