// Part of the replacement of the outside crawler library de.phleisch.app.itsucks (no registry serves it),
// written from the application's callers.
package de.phleisch.app.itsucks;

import com.google.inject.AbstractModule;
import com.google.inject.Singleton;

import de.phleisch.app.itsucks.configuration.ApplicationConfiguration;
import de.phleisch.app.itsucks.persistence.JobSerialization;

/**
 * Guice module of the crawler library: supplies the application configuration and the job
 * package serialization, one instance each.
 */
public class ItSucksModule extends AbstractModule {

	@Override
	protected void configure() {
		bind(ApplicationConfiguration.class).in(Singleton.class);
		bind(JobSerialization.class).in(Singleton.class);
	}
}
