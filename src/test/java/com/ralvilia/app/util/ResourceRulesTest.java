package com.ralvilia.app.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.ralvilia.app.resources.ColorKey;
import com.ralvilia.app.resources.IconLoader;
import com.ralvilia.app.resources.ImageKey;
import com.ralvilia.app.validation.FieldValidator;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * Rules of the rule-field validation, the size/state texts of the job tables and the image and
 * colour service.
 */
class ResourceRulesTest {

	@Test
	void validatorCollectsFailedChecksInOrder() {
		FieldValidator v = new FieldValidator();
		v.checkNumber("-1", "depth");
		v.checkNumber("", "empty number");
		v.checkNumber("1.5", "decimal");
		String time = "^([-]?[0-9]{1,})[ ]*(s|m|h|d|S|M|H|D|$)$";
		v.checkPattern(time, "2 H", "time");
		v.checkPattern(time, "30mx", "whole text must match");
		v.checkUrl("http://example.org/a", "url");
		v.checkUrl("www.example.org", "no protocol");
		assertEquals(Arrays.asList("empty number", "decimal", "whole text must match", "no protocol"),
				v.getErrors());
	}

	@Test
	void sizesAndStatesAreFormatted() {
		assertEquals("Unknown", BrowserUtils.formatSize(-1));
		assertEquals("0 B", BrowserUtils.formatBytes(0));
		assertEquals("1023 B", BrowserUtils.formatBytes(1023));
		assertEquals("1.5 KB", BrowserUtils.formatBytes(1536));
		assertEquals("2.0 MB", BrowserUtils.formatSize(2L * 1024 * 1024));
		assertEquals("Not saved", BrowserUtils.getStateLabel(60));
		assertEquals("HTTP error", BrowserUtils.getStateLabel(71));
		assertEquals("Waiting", BrowserUtils.getStateLabel(51));
	}

	@Test
	void everyKeyHasAnImageAndAColour() throws Exception {
		for (Field f : ImageKey.class.getFields()) {
			assertNotNull(IconLoader.getIcon((ImageKey) f.get(null)).getImage(), f.getName());
		}
		for (Field f : ColorKey.class.getFields()) {
			assertNotNull(IconLoader.getColor((ColorKey) f.get(null)), f.getName());
		}
	}
}
