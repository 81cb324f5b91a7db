/*
 * Collects close actions and runs them in registration order when the JVM shuts down. init must be
 * called before anything else: it creates the single handler and its action list and registers the
 * handler as a shutdown hook. Until then, getInstance returns null.
 */
package com.ralvilia.app;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * If we shut down, we clean up
 */
public class ShutdownHandler extends Thread {
  
  private static final Log log = LogFactory.getLog(ShutdownHandler.class);
  
  private static ShutdownHandler instance;
  private static List<CloseAction> actions;
  
  private ShutdownHandler() {
    actions = new ArrayList<CloseAction>();
  }
  
  public static void init() {
    instance = new ShutdownHandler();
    Runtime.getRuntime().addShutdownHook(instance);
  }

  public static ShutdownHandler getInstance() {
    return instance;
  }
  
  public void registerAction(LaunchAction launchAction, String[] args) {
    // LaunchAction turns the args into the CloseAction that runs at shutdown.
    CloseAction action = launchAction.createAction(args);
    actions.add(action);
  }
  
  @Override
  public void run() {
    process();
  }

  private void process() {

    log.info("Running application close actions.");
    for (CloseAction action : actions) {
      action.run();
    }
  }
}
