/*
 * Checks both branches of ParserJsonUtils.parserJson: an OK envelope yields the Data object mapped
 * onto the view model, and an ERROR envelope yields null and shows its Message as a toast in the
 * given activity.
 */
package com.renvovia.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.renvovia.viewmodel.DictArea2ViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ParserJsonUtilsTest {
	@Test
	public void okEnvelopeGivesTheViewModelAndErrorToastsItsMessage() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		DictArea2ViewModel city = ParserJsonUtils.parserJson(
				"{\"Code\":\"OK\",\"Data\":{\"A1SN\":1,\"A2SN\":110100,\"A2Name\":\"北京\"}}",
				DictArea2ViewModel.class, activity);
		// A2SN is read through its getter and A2Name through the public field, so both ways of
		// access are mapped.
		assertEquals(110100, city.getA2SN());
		assertEquals("北京", city.A2Name);
		// The error envelope has no Data at all, and null is the caller's only sign of failure.
		assertNull(ParserJsonUtils.parserJson("{\"Code\":\"ERROR\",\"Message\":\"验证码错误\"}",
				DictArea2ViewModel.class, activity));
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
	}
}
