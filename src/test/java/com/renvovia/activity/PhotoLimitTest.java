/*
 * Starts UpLoadCaseActivity with seven pictures already in the static Bimp.tempSelectBitmap list
 * and a 40×30 file at casephoto/casephoto.jpg under external storage. It then feeds the activity
 * two camera results: the first must add an eighth picture, and the second must leave the count at
 * eight. clearChosen empties the shared static list after each test, so later tests start with
 * none chosen.
 */
package com.renvovia.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;

import com.king.photo.util.Bimp;
import com.king.photo.util.FileUtils;
import com.king.photo.util.ImageItem;
import com.renvovia.AppTestBase;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.Arrays;

/** At most 8 photos are chosen: one taken with 8 chosen is dropped, and the grid then has no add cell. */
public class PhotoLimitTest extends AppTestBase {
	@After
	public void clearChosen() throws InterruptedException {
		// the grid's refresh thread counts Bimp.max up to the number chosen: let it end first
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			// Any thread whose stack shows RefreshTask is joined before the list is cleared, so
			// that it does not count over a list being emptied.
			if (Arrays.toString(t.getStackTrace()).contains("RefreshTask")) {
				t.join();
			}
		}
		Bimp.tempSelectBitmap.clear();
	}

	@Test
	public void aPhotoTakenWithEightChosenIsDropped() throws Exception {
		for (int i = 0; i < 7; i++) {
			ImageItem item = new ImageItem();
			item.setBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
			Bimp.tempSelectBitmap.add(item);
		}
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// 40 px wide, unlike the 8×8 pictures already chosen. Index 7 having width 40 proves the
		// kept eighth picture is the first shot.
		FileUtils.bitMap2File(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888),
				Environment.getExternalStorageDirectory() + "/casephoto/", "casephoto.jpg");
		UpLoadCaseActivity screen = Robolectric.buildActivity(UpLoadCaseActivity.class).setup().get();
		ShadowActivity shadow = shadowOf(screen);
		for (int shot = 0; shot < 2; shot++) {
			screen.openCamera();
			shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
			assertEquals(8, Bimp.tempSelectBitmap.size());
		}
		assertEquals(40, Bimp.tempSelectBitmap.get(7).getBitmap().getWidth());
		assertEquals(8, screen.photoAdapter.getCount());
	}
}
