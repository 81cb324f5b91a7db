package com.ralvilia.app.launch;

/**
 * Task run once at launch, on the startup thread after the main frame is created and before it
 * is shown. The application gives it no work yet.
 */
public class LaunchTask implements Runnable {

	@Override
	public void run() {
	}
}
