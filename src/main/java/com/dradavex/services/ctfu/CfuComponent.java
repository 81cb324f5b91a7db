package com.dradavex.services.ctfu;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * One component in a {@link CfuResponse}: the installed and the available release.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class CfuComponent {

	@XmlAttribute
	private boolean needsUpdate;

	private Release installed;

	private Release available;

	public boolean isNeedsUpdate() {
		return needsUpdate;
	}

	public Release getInstalled() {
		return installed;
	}

	public Release getAvailable() {
		return available;
	}

	/**
	 * A release of a component; the download URL is set for the available one.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class Release {

		private String name;

		private String version;

		private String downloadUrl;

		public String getName() {
			return name;
		}

		public String getVersion() {
			return version;
		}

		public String getDownloadUrl() {
			return downloadUrl;
		}
	}
}
