package com.dradavex.services.ctfu;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Reply of the Check For Updates service, e.g.
 * <pre>
 * &lt;cfuResponse&gt;
 *   &lt;component needsUpdate="true"&gt;
 *     &lt;installed&gt;&lt;name&gt;ralvilia&lt;/name&gt;&lt;version&gt;1.2.0&lt;/version&gt;&lt;/installed&gt;
 *     &lt;available&gt;&lt;name&gt;ralvilia&lt;/name&gt;&lt;version&gt;1.3.0&lt;/version&gt;&lt;downloadUrl&gt;...&lt;/downloadUrl&gt;&lt;/available&gt;
 *   &lt;/component&gt;
 * &lt;/cfuResponse&gt;
 * </pre>
 * A non-null fault message means the check failed.
 */
@XmlRootElement(name = "cfuResponse")
@XmlAccessorType(XmlAccessType.FIELD)
public class CfuResponse {

	@XmlElement(name = "component")
	private List<CfuComponent> components = new ArrayList<CfuComponent>();

	@XmlElement
	private String faultMessage;

	public CfuResponse() {
	}

	public List<CfuComponent> getComponents() {
		return components;
	}

	public String getFaultMessage() {
		return faultMessage;
	}

	public void setFaultMessage(String faultMessage) {
		this.faultMessage = faultMessage;
	}

	/**
	 * True if any component has a newer version available.
	 */
	public boolean needsAnyUpdate() {
		for (CfuComponent component : components) {
			if (component.isNeedsUpdate()) {
				return true;
			}
		}
		return false;
	}
}
