package com.ralvilia.app;

/**
 * An interface allowing callbacks for {@link SingleInstance} implementations. 
 * {@link #onActivate()} is called when the user attempts to start a second instance of this
 * application.
 * 
 */
public interface ActivationListener {
  
  /**
   * {@link SingleInstance} calls this method on any registered listener when an attempt
   * is made to create another instance of this application.
   */
  public void onActivate();
}
