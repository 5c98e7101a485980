/*
 * Drives PhotoPickerAty under Robolectric without real camera or gallery apps. open starts it with
 * crop extras and clicks a button in its first content child, and the shadow activity plays
 * results back to the activities it started. The gallery test checks the whole pick-then-crop path
 * and what is handed back. The camera test checks that cancelling ends the pick as cancelled.
 */
package com.bradazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class PhotoPickerAtyTest {
	private PhotoPickerAty open(int button) {
		// Output 400×200 with aspect x 2; the test expects these to reach the crop intent as the
		// lowercase outputX and aspectX.
		Intent intent = new Intent().putExtra("OutputX", 400).putExtra("OutputY", 200).putExtra("AspectX", 2);
		PhotoPickerAty aty = Robolectric.buildActivity(PhotoPickerAty.class, intent).setup().get();
		ViewGroup dialog = (ViewGroup) ((ViewGroup) aty.findViewById(android.R.id.content)).getChildAt(0);
		// Index 0 is the camera button and 1 the gallery button, as the two tests use them.
		dialog.getChildAt(button).performClick();
		return aty;
	}

	@Test
	public void galleryPictureIsCroppedAndTheCropHandedBack() {
		PhotoPickerAty aty = open(1);
		ShadowActivity shadow = shadowOf(aty);
		IntentForResult gallery = shadow.getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
		Uri picked = Uri.parse("content://media/external/images/media/7");
		shadow.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
		IntentForResult crop = shadow.getNextStartedActivityForResult();
		assertEquals(picked, crop.intent.getData());
		assertEquals(400, crop.intent.getIntExtra("outputX", 0));
		assertEquals(2, crop.intent.getIntExtra("aspectX", 0));
		// The crop result carries no data; the picture is expected at the URI the crop intent
		// named as EXTRA_OUTPUT.
		shadow.receiveResult(crop.intent, Activity.RESULT_OK, null);
		assertTrue(aty.isFinishing());
		assertEquals(Activity.RESULT_OK, shadow.getResultCode());
		Uri cropped = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		assertEquals(cropped, shadow.getResultIntent().getParcelableExtra("ImageUri"));
	}

	@Test
	public void cancelledCameraEndsThePickCancelled() {
		PhotoPickerAty aty = open(0);
		ShadowActivity shadow = shadowOf(aty);
		IntentForResult camera = shadow.getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		shadow.receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
		assertTrue(aty.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadow.getResultCode());
	}
}
