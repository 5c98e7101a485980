package com.renvovia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;

import com.daldelor.extendedcalendarview.c;
import com.king.photo.util.Bimp;
import com.king.photo.util.FileUtils;
import com.king.photo.util.ImageItem;
import com.renvovia.AppTestBase;
import com.renvovia.R;
import com.renvovia.RenvoViaApplication;
import com.renvovia.formmodel.OrderScheduleFormModel;
import com.renvovia.stubserver.Account;
import com.renvovia.tool.JavaBeanToJson;
import com.renvovia.viewmodel.SolorDetailScoreViewModel;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Map;

/** The rules the photo and calendar jobs rest on, through the screens that use them. */
public class PhotoCalendarRulesTest extends AppTestBase {
	@After
	public void clearChosen() throws InterruptedException {
		// the grid's refresh thread counts Bimp.max up to the number chosen: let it end first
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (Arrays.toString(t.getStackTrace()).contains("RefreshTask")) {
				t.join();
			}
		}
		Bimp.tempSelectBitmap.clear();
	}

	private static Map<String, Object> account(int type) throws Exception {
		Constructor<Account> make = Account.class.getDeclaredConstructor();
		make.setAccessible(true);
		Account a = make.newInstance();
		a.AccountSN = server.db.nextId("account");
		a.AccountType = type;
		server.db.accounts.put(a.AccountSN, a);
		return server.db.login(a);
	}

	@Test
	public void busyDayOfTheNextMonthIsMarkedAndRefused() throws Exception {
		int solor = (Integer) account(2).get("AccountSN");
		LocalDate busy = LocalDate.now().plusMonths(1).withDayOfMonth(10);
		OrderScheduleFormModel order = new OrderScheduleFormModel();
		order.Token = (String) account(1).get("Token");
		order.AccountSN = solor;
		order.ContactName = "新娘";
		order.UserPhone = "13800000000";
		order.Address = "上海";
		order.ExecDate = busy.getYear() + "/" + busy.getMonthValue() + "/10";
		HttpURLConnection post = (HttpURLConnection) new URL(server.url() + order.getKey()).openConnection();
		post.setDoOutput(true);
		try (OutputStream out = post.getOutputStream()) {
			out.write(JavaBeanToJson.toJson(order).getBytes(StandardCharsets.UTF_8));
		}
		assertEquals(200, post.getResponseCode());

		Map<String, Object> me = account(1);
		RenvoViaApplication.setLoginName((String) me.get("Token"));
		RenvoViaApplication.setLoginPassword((String) me.get("Stamp"));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReservationActivity.class)
				.putExtra("accountSN", solor).putExtra("SolorDetailScoreViewModel", new SolorDetailScoreViewModel());
		ReservationActivity screen = Robolectric.buildActivity(ReservationActivity.class, intent).setup().get();
		waitForNetwork();
		screen.findViewById(R.id.calendar_next_button).performClick();
		waitForNetwork();
		assertEquals(Arrays.asList(order.ExecDate), screen.bookedDates);

		GridView grid = (GridView) screen.calendarView.getChildAt(1);
		int position = 0;
		while (!(grid.getAdapter().getItem(position) instanceof c) || ((c) grid.getAdapter().getItem(position)).c() != 10) {
			position++;
		}
		View cell = grid.getAdapter().getView(position, null, grid);
		assertEquals(View.VISIBLE, cell.findViewById(R.id.calendar_day_busy).getVisibility());
		grid.performItemClick(cell, position, position);
		assertEquals("繁忙日，不可以选择", ShadowToast.getTextOfLatestToast());
		assertNull(screen.orderForm.ExecDate);
	}

	@Test
	public void aPhotoTakenWithEightChosenIsDropped() throws Exception {
		for (int i = 0; i < 7; i++) {
			ImageItem item = new ImageItem();
			item.setBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
			Bimp.tempSelectBitmap.add(item);
		}
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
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
