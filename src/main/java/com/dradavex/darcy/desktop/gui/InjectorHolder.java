package com.dradavex.darcy.desktop.gui;

import com.google.inject.Guice;
import com.google.inject.Injector;

import de.phleisch.app.itsucks.ItSucksModule;

/**
 * Holds the lazily created Guice injector.
 *
 */
public class InjectorHolder {

	private volatile boolean initialized = false;
	private Injector injector = null;
	private static InjectorHolder instance = null;
	
	static {
		// The holder exists from class load; the injector is created on the first getInjector
		// call.
		instance = new InjectorHolder();
	}
	
	private InjectorHolder() {}
	
	private synchronized void initialize () {
		// Re-checked under the lock, so concurrent first calls create only one injector.
		if (this.isInitialized()) {
			return;
		}
		
		this.injector = Guice.createInjector(new ItSucksModule());
		
		this.initialized = true;
	}

	/**
	 * Checks if service is initialized.
	 * 
	 * @return <code>true</code> if service is initialized, otherwise <code>false</code>
	 */
	private boolean isInitialized () {
		return this.initialized;
	}

	/**
	 * Gets injector.
	 *
	 * @return injector
	 */
	public static Injector getInjector() {
		if (!instance.isInitialized()) {
			instance.initialize();
		}
		return instance.injector;
	}
	
	
}
