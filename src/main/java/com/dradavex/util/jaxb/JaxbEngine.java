package com.dradavex.util.jaxb;

import com.dradavex.services.ctfu.CfuResponse;

import java.io.InputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * XML binding of the network service messages, done with JAXB. One context serves all bound classes.
 */
public final class JaxbEngine {

	private static final Log log = LogFactory.getLog(JaxbEngine.class);

	/** The classes the service replies are bound to. */
	private static final Class<?>[] BOUND_CLASSES = { CfuResponse.class };

	private static JAXBContext context;

	private JaxbEngine() {
	}

	/**
	 * Creates the JAXB context. Failures are logged; later calls try again.
	 */
	public static synchronized void init() {
		if (context != null) {
			return;
		}
		try {
			context = JAXBContext.newInstance(BOUND_CLASSES);
		} catch (JAXBException e) {
			log.error("Cannot initialise the XML binding.", e);
		}
	}

	/**
	 * Reads an XML document of the given bound type from the stream (not closed here).
	 */
	public static <T> T unmarshal(InputStream in, Class<T> type) throws JAXBException {
		init();
		if (context == null) {
			throw new JAXBException("The XML binding is not available.");
		}
		return type.cast(context.createUnmarshaller().unmarshal(in));
	}
}
