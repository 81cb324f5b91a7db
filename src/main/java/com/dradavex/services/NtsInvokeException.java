package com.dradavex.services;

/**
 * Thrown when a call to a network service fails (no connection, bad reply).
 */
public class NtsInvokeException extends Exception {

	private static final long serialVersionUID = 1L;

	public NtsInvokeException(String message) {
		super(message);
	}

	public NtsInvokeException(String message, Throwable cause) {
		super(message, cause);
	}
}
