/*
 * Handles an uncaught exception by writing its stack trace to error.log at the external storage
 * root, then killing the current process whether or not the write worked.
 */
package com.renvovia;

import android.os.Environment;
import android.os.Process;

import com.renvovia.tool.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;

class CrashHandler implements Thread.UncaughtExceptionHandler {

	final RenvoViaApplication application;

	CrashHandler(RenvoViaApplication application) {
		this.application = application;
	}

	/**
	 * 当异常产生的时候就会执行这个方法
	 */
	public void uncaughtException(Thread thread, Throwable ex) {
		LogUtils.i("发生了异常，但是被我们给捕获了。。");

		try {
			// 异常信息
			StringWriter writer = new StringWriter();
			PrintWriter pw = new PrintWriter(writer);
			ex.printStackTrace(pw);

			File file = new File(Environment.getExternalStorageDirectory(), "error.log");
			// Opening without append replaces any earlier error.log, so only the latest crash
			// trace is kept.
			FileOutputStream fos = new FileOutputStream(file);
			fos.write(writer.toString().getBytes());
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 结束程序
		Process.killProcess(Process.myPid());
	}
}
