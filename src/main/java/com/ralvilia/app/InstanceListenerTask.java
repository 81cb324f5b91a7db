package com.ralvilia.app;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * This class listens to 1 instruction
 * from other calling instances.
 */
final class InstanceListenerTask implements Runnable {

  final ServerSocket serverSocket;

  InstanceListenerTask(ServerSocket serverSocket) {
    this.serverSocket = serverSocket;
  }

  @Override
  public void run() {
    boolean continueExecution = true;
    // Handles one connection at a time until the socket closes; any IOException ends the loop,
    // after which later instances can no longer activate this one.
    while (continueExecution) {
      if (serverSocket.isClosed()) continueExecution = false;
      else {
        try (Socket socket = serverSocket.accept();
             BufferedReader br = new BufferedReader(new InputStreamReader(socket.getInputStream()))) {
          // Only the first line counts. Both sides are trimmed, so MESSAGE's trailing newline is
          // irrelevant. The listener runs on this thread.
          String messageFromClient = br.readLine();
          // Notify the listener when another instance announced itself
          if (messageFromClient != null && SingleInstance.MESSAGE.trim().equals(messageFromClient.trim())) { 
            SingleInstance.notifyListener();
          }
        } catch (IOException e) { 
          // stop listening on I/O failure
          continueExecution = false;
        }
      }
    }
  }
}
