package com.ralvilia.app;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.UnknownHostException;

/**
 * Keeps the application to a single running instance: the first instance listens on a
 * local port, later instances send it a message and report that they are not the first.
 */
public class SingleInstance {

  public static final int PORT = 44331;
  public static final String MESSAGE = "$$NewInstance$$\n";

  private static ActivationListener listener;

  public static boolean isFirstInstance() {
    try {
      // Binding succeeds only for the first instance on this host; a later instance gets an
      // IOException and falls through to the client branch below.
      ServerSocket serverSocket = new ServerSocket(PORT, 10, InetAddress.getLocalHost());
      InstanceListenerTask task = new InstanceListenerTask(serverSocket);
      Thread thread = new Thread(task);
      thread.start();
      return true;
    } catch (UnknownHostException e) {
      // If the local host cannot be resolved, the check is skipped and this run counts as first.
      return true;
    } catch (IOException e) {
      try {
        // The port is taken, so tell its holder to activate; false means another instance runs. If
        // sending fails, this run counts as first.
        Socket socket = new Socket(InetAddress.getLocalHost(), PORT);
        OutputStream outputStream = socket.getOutputStream();
        outputStream.write(MESSAGE.getBytes());
        outputStream.close();
        socket.close();
        return false;
      } catch (Exception ex) {
        return true;
      }
    }
  }

  public static void setListener(ActivationListener listener) {
    SingleInstance.listener = listener;
  }

  static void notifyListener() {
    if (listener != null) listener.onActivate();
  }
}
