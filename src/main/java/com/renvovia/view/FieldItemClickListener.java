/*
 * Handles a pick in the list shown by PulbicDialog.showEnterDialog: it writes the item's text into
 * the given TextView, stores its number in the dialog's num when both field names are set, then
 * dismisses the dialog.
 */
package com.renvovia.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class FieldItemClickListener implements AdapterView.OnItemClickListener {
	final PulbicDialog owner;
	private final TextView targetView;

	FieldItemClickListener(PulbicDialog pulbicDialog, TextView tv) {
		owner = pulbicDialog;
		targetView = tv;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if ( owner.name != null&&owner.numName != null) {
			
			try {
				// Fields are looked up on the class of element 0 and read from element id, so
				// items must share that class and the numName field must hold an Integer; a
				// failure is only printed and leaves num unchanged.
				String name = owner.CateX2.get(0).getClass().getDeclaredField(owner.name).get(owner.CateX2.get((int) id))
						.toString();
				targetView.setText(name + "");
				owner.num = (Integer) owner.CateX2.get(0).getClass().getDeclaredField(owner.numName).get(owner.CateX2.get((int) id));
			} catch (Exception e) {
				e.printStackTrace();
			} 
			
			
		}else{
			targetView.setText("" + owner.CateX2.get((int) id));
		}
		owner.dialog.dismiss();
	}
}
