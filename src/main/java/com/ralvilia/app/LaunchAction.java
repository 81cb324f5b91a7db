package com.ralvilia.app;

/**
 * Actions that can be registered with the {@link ShutdownHandler} to run when the application closes.
 */
public enum LaunchAction {

  /** Starts the updater with {downloaded update path, application home}. */
  UPDATE {
    @Override
    public CloseAction createAction(String[] args) {
      return new LaunchUpdaterAction(args);
    }
  };

  public abstract CloseAction createAction(String[] args);
}
