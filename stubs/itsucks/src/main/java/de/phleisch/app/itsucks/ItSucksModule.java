package de.phleisch.app.itsucks;

import com.google.inject.AbstractModule;

/** Placeholder, replaced below. */
public class ItSucksModule extends AbstractModule {
}
