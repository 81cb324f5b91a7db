// Part of the replacement of the outside crawler library de.phleisch.app.itsucks (no registry serves it),
// written from the application's callers.
package de.phleisch.app.itsucks.persistence;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;

/**
 * Writes job packages to files and reads them back with Java object serialization. Failures
 * throw unchecked exceptions.
 */
public class JobSerialization {

	public void serialize(SerializableJobPackage jobPackage, File file) {
		try (ObjectOutputStream out = new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(file)))) {
			out.writeObject(jobPackage);
		} catch (IOException e) {
			throw new UncheckedIOException("Cannot write the job package to " + file, e);
		}
	}

	public SerializableJobPackage deserialize(File file) {
		Object object;
		try (ObjectInputStream in = new ObjectInputStream(new BufferedInputStream(new FileInputStream(file)))) {
			object = in.readObject();
		} catch (IOException e) {
			throw new UncheckedIOException("Cannot read the job package " + file, e);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException("Not a job package: " + file, e);
		}
		if (!(object instanceof SerializableJobPackage)) {
			throw new IllegalStateException("Not a job package: " + file);
		}
		return (SerializableJobPackage) object;
	}
}
