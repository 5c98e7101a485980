/*
 * Posted to the UI thread when DeleteFriendTask throws, and shows the delete_failed text resolved
 * by ChatHelper.deleteFriend as a toast.
 */
package com.sydedex.utils;

import com.renvovia.RenvoViaApplication;

class ShowDeleteErrorTask implements Runnable {
	final DeleteFriendTask outer;
	private final String errorMessage;

	ShowDeleteErrorTask(DeleteFriendTask outer, String message) {
		this.outer = outer;
		errorMessage = message;
	}

	@Override
	public void run() {
		RenvoViaApplication.showToast(errorMessage);
	}
}
