/*
 * Base for runnable actions that keep the argument array they are built with.
 */
package com.ralvilia.app;

public abstract class CloseAction implements Runnable {

  protected String[] args;
  
  public CloseAction(String[] args) {
    super();
    this.args = args;
  }
}
