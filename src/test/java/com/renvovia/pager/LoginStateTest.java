/*
 * Fills an AccountLoginViewModel by hand and hands it to AccountLossCodePager.saveLoginInfo under
 * a Robolectric activity. It then reads every field back through RenvoViaApplication's static
 * getters, so each value that later requests send or screens show must survive the save unchanged.
 */
package com.renvovia.pager;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.renvovia.RenvoViaApplication;
import com.renvovia.viewmodel.AccountLoginViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginStateTest {
	@Test
	public void recoveredLoginKeepsWhatRequestsSendAndScreensShow() {
		AccountLoginViewModel vm = new AccountLoginViewModel();
		vm.Token = "tk";
		vm.Stamp = "st";
		vm.AccountSN = 1234;
		vm.AccountType = 2;
		vm.CateXName = "摄影师";
		vm.AliasName = "小李";
		vm.ImageUrl = "http://h/a.jpg";
		vm.Jump = 1;
		// The pager only needs a live Activity, and setupActivity creates, starts and resumes one
		// before saveLoginInfo runs.
		new AccountLossCodePager(Robolectric.setupActivity(Activity.class)).saveLoginInfo(vm);
		assertEquals("tk", RenvoViaApplication.getToken());
		assertEquals("tk", RenvoViaApplication.getToken());
		assertEquals("st", RenvoViaApplication.getStamp());
		assertEquals(1234, RenvoViaApplication.getAccountSN());
		assertEquals(2, RenvoViaApplication.getAccountType());
		assertEquals("摄影师", RenvoViaApplication.getCateXName());
		assertEquals("小李", RenvoViaApplication.getAliasName());
		assertEquals("http://h/a.jpg", RenvoViaApplication.getImageUrl());
		assertEquals(1, RenvoViaApplication.getJump());
	}
}
