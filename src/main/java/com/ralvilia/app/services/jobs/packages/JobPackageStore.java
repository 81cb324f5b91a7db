/*
 * Reads and writes job package files through a JobSerialization taken from the application's
 * injector. start must run before getInstance, which otherwise returns null. load returns null for
 * a null, missing or directory file. store returns false for a null or directory file, and
 * otherwise returns true after serializing.
 */
package com.ralvilia.app.services.jobs.packages;

import com.dradavex.darcy.desktop.gui.InjectorHolder;

import de.phleisch.app.itsucks.persistence.JobSerialization;
import de.phleisch.app.itsucks.persistence.SerializableJobPackage;

import java.io.File;

public class JobPackageStore {
	
	private static JobPackageStore instance = null;
	
	private JobSerialization serialization = null;

	/**
	 * Starts up singleton.
	 */
	public static void start() {
		if (instance != null) return;
		instance = new JobPackageStore();
	}
	
	public static JobPackageStore getInstance() {
		return instance;
	}
	
	public JobPackageStore() {
		init();
	}
	
	private void init() {
	  serialization = InjectorHolder.getInjector().getInstance(JobSerialization.class);
	}
	
	public SerializableJobPackage load(File file) {
		if ((file == null) || !file.exists() || file.isDirectory()) return null;
    return serialization.deserialize(file);
	}
	
	public boolean store(SerializableJobPackage serializableJobPackage, File file) {
		if ((file == null) || file.isDirectory()) return false;
    serialization.serialize(serializableJobPackage, file);
		return true;
	}
}
