/*
 * Checks the plain rules of the tool classes: phone and email checks, how a form is split into
 * text and file parts for upload, and the size labels for the cache.
 */
package com.renvovia.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renvovia.formmodel.PersonEditWFormModel;

import java.util.Map;

import org.junit.Test;

public class ToolRulesTest {
	@Test
	public void phoneAndEmailChecksOfLoginAndRegistration() {
		assertTrue(PhoneUtils.isMobile("13812345678"));
		// Eleven digits alone are not enough: a prefix of 12 is refused where 13 passes.
		assertFalse(PhoneUtils.isMobile("12812345678"));
		// Ten digits are refused even with a valid prefix.
		assertFalse(PhoneUtils.isMobile("1381234567"));
		assertTrue(PhoneUtils.isTel("010-62345678"));
		// A mobile number doesn't count as a landline.
		assertFalse(PhoneUtils.isTel("13812345678"));
		assertTrue(PhoneUtils.isEmail("li.na@mail.example.cn"));
		// An address with no dot after the at sign is refused.
		assertFalse(PhoneUtils.isEmail("li.na@mail"));
	}

	@Test
	public void uploadFormSplitsIntoTextAndFileParts() {
		PersonEditWFormModel form = new PersonEditWFormModel();
		form.Token = "t";
		form.A2SN = 7;
		form.ImageUrl = "/cache/userhead.jpg";
		Map<String, String> text = JavaBeanToMap.paramToMap(form);
		Map<String, String> files = JavaBeanToMap.urlToMap(form);
		assertEquals("t", text.get("Token"));
		assertEquals("7", text.get("A2SN"));
		// The path in ImageUrl goes to the file parts and not to the text, and Stamp, left unset,
		// is absent as well.
		assertFalse(text.containsKey("ImageUrl") || text.containsKey("Stamp"));
		assertEquals(1, files.size());
		assertEquals("/cache/userhead.jpg", files.get("ImageUrl"));
	}

	@Test
	public void cacheSizeLabel() {
		// Below 1024 the size stays in bytes without decimals; larger sizes are divided by 1024
		// per unit and keep two decimals, so 1536 gives 1.50KB.
		assertEquals("512B", DataCleanManager.getFormatSize(512));
		assertEquals("1.50KB", DataCleanManager.getFormatSize(1536));
		assertEquals("3.00MB", DataCleanManager.getFormatSize(3 * 1024 * 1024));
	}
}
