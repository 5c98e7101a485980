/*
 * Handles a pick in the popup list built by PulbicDialog.initListView: the item's name field goes
 * into the dialog's tv, its numName field into num, and the popup is closed.
 */
package com.renvovia.view;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {
	final PulbicDialog owner;

	ItemClickListener(PulbicDialog pulbicDialog) {
		owner = pulbicDialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			// There is no null check here, so name and numName must both be set; a failure is
			// printed and the popup still closes.
			String name = owner.CateX2.get(0).getClass().getDeclaredField(owner.name).get(owner.CateX2.get((int) id))
					.toString();
			owner.tv.setText(name + "");
			owner.num = (Integer) owner.CateX2.get(0).getClass().getDeclaredField(owner.numName).get(owner.CateX2.get((int) id));
		} catch (Exception e) {
			e.printStackTrace();
		} 
		owner.dismissPopupWindow();
	}
}
