/*
 * Runs the updater jar from the bin directory obtained through FileUtils as a separate java
 * process, with the stored arguments placed after the jar path. It returns without doing anything
 * if the jar is absent.
 */
package com.ralvilia.app;

import com.dradavex.util.FileUtils;

import java.io.File;
import java.util.Arrays;

/**
 * Starts the bundled updater jar, passing on the given arguments.
 */
public class LaunchUpdaterAction extends CloseAction {

  public LaunchUpdaterAction(String[] args) {
    super(args);
  }

  @Override
  public void run() {
    File bin = FileUtils.directoryExists("bin", true);
    File updaterJar = new File(bin, "updater.jar");
    if(!updaterJar.exists()) {
      return;
    }
    String updaterJarLoc = updaterJar.getAbsolutePath();
    String[] command = {
      "java",
      "-jar",
      updaterJarLoc,
    };
    
    int fixedLength = command.length;
    // Grows the command so the args follow the three fixed entries; for example, two args give a
    // five-element command.
    command = Arrays.copyOf(command, command.length + args.length);
    System.arraycopy(args, 0, command, fixedLength, args.length);
    
    try {
      Runtime.getRuntime().exec(command);
    } catch (Exception e) { }
  }
}
