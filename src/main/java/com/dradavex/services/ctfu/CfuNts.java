package com.dradavex.services.ctfu;

import com.dradavex.services.NtsInvokeException;
import com.dradavex.util.jaxb.JaxbEngine;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.bind.JAXBException;

/**
 * Client of the Check For Updates network service. {@link #invoke()} sends
 * <code>GET &lt;baseUrl&gt;cfu?&lt;name&gt;=&lt;value&gt;...</code> (the parameters, e.g. application id =
 * installed version) and reads the XML reply into a {@link CfuResponse}.
 * The system property {@value #URL_PROPERTY} replaces the base URL given to the constructor.
 */
public class CfuNts {

	public static final String URL_PROPERTY = "darcy.nts.url";

	private static final String SERVICE = "cfu";
	private static final int TIMEOUT_MILLIS = 15000;

	private final String baseUrl;
	private final Map<String, String> parameters = new LinkedHashMap<String, String>();
	private CfuResponse response;

	/**
	 * @param baseUrl service address, ending in "/".
	 */
	public CfuNts(String baseUrl) {
		this.baseUrl = System.getProperty(URL_PROPERTY, baseUrl);
	}

	public void setParameter(String name, String value) {
		parameters.put(name, value);
	}

	/**
	 * Calls the service; the reply is then available from {@link #getResponse()}.
	 *
	 * @throws NtsInvokeException if the service cannot be reached or its reply cannot be read.
	 */
	public void invoke() throws NtsInvokeException {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(baseUrl + SERVICE + buildQuery()).openConnection();
			connection.setConnectTimeout(TIMEOUT_MILLIS);
			connection.setReadTimeout(TIMEOUT_MILLIS);
			int code = connection.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				throw new NtsInvokeException("The update service replied " + code + " " + connection.getResponseMessage());
			}
			InputStream in = connection.getInputStream();
			try {
				response = JaxbEngine.unmarshal(in, CfuResponse.class);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new NtsInvokeException("The update service cannot be reached: " + e, e);
		} catch (JAXBException e) {
			throw new NtsInvokeException("The update service reply cannot be read: " + e, e);
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	private String buildQuery() {
		StringBuilder query = new StringBuilder();
		for (Map.Entry<String, String> parameter : parameters.entrySet()) {
			query.append(query.length() == 0 ? '?' : '&');
			query.append(URLEncoder.encode(parameter.getKey(), StandardCharsets.UTF_8));
			query.append('=');
			query.append(URLEncoder.encode(parameter.getValue(), StandardCharsets.UTF_8));
		}
		return query.toString();
	}

	/**
	 * The reply of the last successful {@link #invoke()}, else null.
	 */
	public CfuResponse getResponse() {
		return response;
	}
}
