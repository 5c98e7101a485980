package com.renvovia.activity;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.renvovia.RenvoViaApplication;

/**
 * 列表侧滑点击事件
 * 
 * 
 */
class PersonnelSwipeMenuListener implements com.baoyz.swipemenulistview.SwipeMenuListView.OnMenuItemClickListener {

	private PersonnelManageActivity activity;

	PersonnelSwipeMenuListener(PersonnelManageActivity personnelManageActivity) {
		activity = personnelManageActivity;
	}

	/**
	 * Index 0 removes a member only for isSelf or AccountType 4, and never when the row's
	 * AccountSN equals getAccountSN(). Every path returns true.
	 */
	@Override
	public boolean onMenuItemClick(int position, SwipeMenu menu,
			int index) {
		if (index == 0) {
			if ((this.activity.isSelf)
					|| (this.activity.getIntent().getIntExtra(
							"AccountType", -1) == 4)) {
				if (RenvoViaApplication.getAccountSN() == this.activity.amigos
						.get(position).AccountSN) {
					RenvoViaApplication.showToast("不能删除自己");
				} else {
					this.activity.removeAmigo(position);
				}
				return true;
			}
			RenvoViaApplication.showToast("你没有权限删除");
			return true;
		}
		return true;
	}
}
