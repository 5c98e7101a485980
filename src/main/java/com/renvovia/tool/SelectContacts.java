/*
 * Reads device contacts into maps with "name" and "phone" keys. It queries each raw contact's
 * contact id, then that contact's data rows, keeping rows whose MIME type marks a structured name
 * or a phone number. Querying the contacts provider needs the contacts read permission.
 */
package com.renvovia.tool;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectContacts {
	private Context context;
	public List<Map<String, String>> getContactInfo(Context context) {
		this.context = context;
		List<Map<String, String>> contactsData = new ArrayList<Map<String, String>>();
		ContentResolver resolver = context.getContentResolver();
		Uri rawContactUri = Uri
				.parse("content://com.android.contacts/raw_contacts");
		Uri dataUri = Uri.parse("content://com.android.contacts/data");
		Cursor cursor = resolver.query(rawContactUri,
				new String[] { RawContacts.CONTACT_ID }, null, null, null);
		// A contact with several raw contacts is visited once per raw contact, so it can appear
		// more than once.
		while (cursor.moveToNext()) {
			Map<String, String> contactMap = new HashMap<String, String>();
			String contactId = cursor.getString(0);
			Cursor dataCursor = resolver
					.query(dataUri, new String[] { Data.DATA1, Data.MIMETYPE },
							Data.CONTACT_ID + "=?", new String[] { contactId },
							null);

			// Later rows of the same kind overwrite earlier ones, so one phone number per map
			// survives.
			while (dataCursor.moveToNext()) {
				String data1 = dataCursor.getString(0);
				String mimetype = dataCursor.getString(1);
				if ((StructuredName.CONTENT_ITEM_TYPE).equals(mimetype)) {
					// 获得姓名
					contactMap.put("name", data1);
				}
				if ((Phone.CONTENT_ITEM_TYPE).equals(mimetype)) {
					// 获得手机号码
					contactMap.put("phone", data1);
				}
			}
			// Closed per contact so data cursors don't pile up across the loop.
			dataCursor.close();
			// A map is added even when no name or phone row was found, leaving it empty.
			contactsData.add(contactMap);
		}
		cursor.close();
		return contactsData;
	}
}
