// Part of the replacement of the outside crawler library de.phleisch.app.itsucks (no registry serves it),
// written from the application's callers.
package de.phleisch.app.itsucks.io.http.impl;

import java.io.Serializable;
import java.util.Collections;
import java.util.Map;

/**
 * What an HTTP reply said about a download: status, headers, content type, encoding and length.
 */
public class HttpMetadata implements Serializable {

	private static final long serialVersionUID = 1L;

	private int statusCode;
	private String statusText;
	private String status;
	private Map<String, String[]> replyHeaders = Collections.emptyMap();
	private String contentType;
	private String encoding;
	private long contentLength = -1;

	public int getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

	/** @return the reason phrase, e.g. "Not Found", or null */
	public String getStatusText() {
		return statusText;
	}

	public void setStatusText(String statusText) {
		this.statusText = statusText;
	}

	/** @return the status line, e.g. "HTTP/1.1 404 Not Found" */
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/** @return the reply headers by name, several values each */
	public Map<String, String[]> getReplyHeaders() {
		return replyHeaders;
	}

	public void setReplyHeaders(Map<String, String[]> replyHeaders) {
		this.replyHeaders = replyHeaders;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	/** @return the charset of the reply, or null when the reply names none */
	public String getEncoding() {
		return encoding;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	/** @return the Content-Length, -1 when unknown */
	public long getContentLength() {
		return contentLength;
	}

	public void setContentLength(long contentLength) {
		this.contentLength = contentLength;
	}
}
