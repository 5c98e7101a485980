/*
 * Turns a filled login form into JSON and checks that the body carries the fields under the
 * server's names with their set values.
 */
package com.renvovia.tool;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvovia.formmodel.AccountLoginFormModel;

import org.junit.Test;

public class JavaBeanToJsonTest {
	@Test
	public void loginFormBecomesJsonBodyWithServerFieldNames() {
		AccountLoginFormModel form = new AccountLoginFormModel();
		form.setAccountID("13800000000");
		form.setLoginpass("secret");
		form.setWidth(480);
		JsonObject body = JsonParser.parseString(JavaBeanToJson.toJson(form)).getAsJsonObject();
		assertEquals("13800000000", body.get("AccountID").getAsString());
		assertEquals("secret", body.get("Loginpass").getAsString());
		assertEquals(480, body.get("Width").getAsInt());
		// The test never sets PlatType, so the 1 comes from the form's own default.
		assertEquals(1, body.get("PlatType").getAsInt());
	}
}
