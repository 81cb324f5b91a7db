package com.ralvilia.app.validation;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Checks the text of input fields. Each failed check adds its message to the error list; an
 * empty list means every checked field is valid.
 */
public class FieldValidator {

	private final List<String> errors = new ArrayList<String>();

	/**
	 * Checks that the text is a whole number, as Integer.parseInt reads it (so "" fails).
	 */
	public void checkNumber(String text, String message) {
		try {
			Integer.parseInt(text);
		} catch (NumberFormatException e) {
			errors.add(message);
		}
	}

	/**
	 * Checks that the whole text matches the regular expression.
	 */
	public void checkPattern(String regex, String text, String message) {
		if (text == null || !Pattern.matches(regex, text)) {
			errors.add(message);
		}
	}

	/**
	 * Checks that the text is a well-formed URL.
	 */
	public void checkUrl(String text, String message) {
		try {
			new URL(text);
		} catch (MalformedURLException e) {
			errors.add(message);
		}
	}

	/**
	 * Gets the messages of the failed checks, in check order.
	 */
	public List<String> getErrors() {
		return errors;
	}
}
