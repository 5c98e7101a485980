/*
 * Empties the app's internal cache folder, sums folder sizes and formats byte counts, using
 * recursive walks over File.listFiles.
 */
package com.renvovia.tool;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

public class DataCleanManager {
	public static void cleanInternalCache(Context context) {
		deleteContents(context.getCacheDir());
	}

	private static void deleteContents(File dir) {
		File[] files = dir.listFiles();
		// listFiles returns null for plain files and unreadable folders, so these are skipped.
		if (files == null)
			return;
		for (File f : files) {
			if (f.isDirectory())
				deleteContents(f);
			// Subfolders are emptied first because File.delete cannot remove a non-empty
			// directory; the cache folder itself is kept.
			f.delete();
		}
	}

	public static long getFolderSize(File file) throws Exception {
		long size = 0;
		File[] files = file.listFiles();
		// A plain file or an unreadable folder counts as its own length.
		if (files == null)
			return file.length();
		for (File f : files)
			size += f.isDirectory() ? getFolderSize(f) : f.length();
		return size;
	}

	/** Bytes as B, KB, MB or GB with two decimals. */
	public static String getFormatSize(double size) {
		String[] units = { "B", "KB", "MB", "GB" };
		int i = 0;
		// 1536 is divided once to 1.5 and shown as 1.50KB; anything past GB stays in GB.
		while (size >= 1024 && i < units.length - 1) {
			size /= 1024;
			i++;
		}
		// Plain bytes drop their fraction, so 512.7 becomes 512B.
		if (i == 0)
			return (long) size + units[0];
		return new BigDecimal(size).setScale(2, BigDecimal.ROUND_HALF_UP)
				.toPlainString() + units[i];
	}
}
