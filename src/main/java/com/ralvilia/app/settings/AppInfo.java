/*
 * Provides the application's identity values through static getters backed by one lazily created
 * instance whose fields start as copies of the constants. Each field carries an Overwritable name.
 * getInstance must be called before any getter, because the getters read the instance field
 * directly and throw NullPointerException while it is null.
 */
package com.ralvilia.app.settings;

import com.dradavex.util.UrlUtils;
import com.dradavex.util.annotations.Overwritable;

import java.net.URL;

/** 
 * General Information for Application
 */
public class AppInfo {
	
  public static final String APPLICATION_ID = "ralvilia";
	public static final String FULL_NAME = "Examplesoft Darcy Ripper";
	public static final String NAME = "Darcy Ripper";
	public static final String MINIMAL_NAME = "RalviLia";
	public static final String APPLICATION_VERSION = "1.2.0";
	/**
	 * Built at class initialisation from the constants above, giving Darcy Ripper v. 1.2.0.
	 */
	public static final String NAME_VERSION = NAME + " v. " + AppInfo.APPLICATION_VERSION;
	public static final URL WEBSITE = UrlUtils.newURLSilent("http://www.product.example");
	public static final String CONTACT_EMAIL = "contact@examplesoft.example";
	
	private static AppInfo instance;
	
	/**
	 * Creates the instance on the first call and returns that same instance on every later call.
	 */
	public static AppInfo getInstance() {
		if(instance == null) {
			instance = new AppInfo();
		}
		return instance;
	}
	
	/**
	 * Copies each constant into its instance field, so the getters return the constant values
	 * unless a field is later changed.
	 */
	private AppInfo() {
	    this.appId = APPLICATION_ID;
		this.fullName = FULL_NAME;
		this.applicationName = NAME;
		this.minimalName = MINIMAL_NAME;
		this.version = APPLICATION_VERSION;
		this.nameVersion = NAME_VERSION;
		this.website = WEBSITE;
		this.contactEmail = CONTACT_EMAIL;
	}
	
	/**
	 * The getters return these fields rather than the constants, so any change made to a field on
	 * the instance is what callers see.
	 */
	@Overwritable(name = "applicationId") private String appId;
	@Overwritable(name = "applicationFullName") private String fullName;
	@Overwritable(name = "applicationName") private String applicationName;
	@Overwritable(name = "applicationMinimalName") private String minimalName;
	@Overwritable(name = "applicationVersion") private String version;
	@Overwritable(name = "applicationNameVersion") private String nameVersion;
	@Overwritable(name = "applicationWebsite") private URL website;
	@Overwritable(name = "applicationContactEmail") private String contactEmail;
	
  /**
   * Reads the instance field, so getInstance must already have run.
   */
  public static String getApplicationId() {
    return instance.appId;
  }
	
	public static String getFullName() {
		return instance.fullName;
	}
	
	public static String getApplicationName() {
		return instance.applicationName;
	}
	
	public static String getMinimalName() {
		return instance.minimalName;
	}
	
	public static String getVersion() {
		return instance.version;
	}
	
	public static String getNameVersion() {
		return instance.nameVersion;
	}
	
	public static URL getWebsite() {
		return instance.website;
	}
	
	public static String getContactEmail() {
		return instance.contactEmail;
	}
	
}
