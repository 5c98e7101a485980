// Stands in for the com.king.photo album demo library (no registry serves it): writes pictures to files.
package com.king.photo.util;

import java.io.File;
import java.io.FileOutputStream;

import android.graphics.Bitmap;
import android.os.Environment;

public class FileUtils {

	/** Keeps a taken photo as name.JPEG in the Photo folder of external storage. */
	public static void saveBitmap(Bitmap bm, String name) {
		bitMap2File(bm, Environment.getExternalStorageDirectory() + "/Photo/", name + ".JPEG");
	}

	/** Writes bm as a JPEG named name into dir (a path ending in "/"), making dir when missing. */
	public static void bitMap2File(Bitmap bm, String dir, String name) {
		new File(dir).mkdirs();
		try {
			FileOutputStream out = new FileOutputStream(dir + name);
			bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
