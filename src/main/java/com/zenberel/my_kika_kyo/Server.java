/*
 * Listens on loopback port 5001 and accepts connections one at a time on its own thread. From each
 * connection it reads a single UTF-8 line, passes it to RecieveTCP_Response, then closes the
 * socket. closeServer ends the loop by closing the listening socket.
 */
package com.zenberel.my_kika_kyo;

import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * The device's own TCP server on this device's loopback: every connection sends one JSON line,
 * which RecieveTCP_Response hands on like an answer from the app's server.
 */
public class Server {
    public static int port = 5001;
    String logTag = "Server |";
    ServerSocket serverSocket;

    public void startServer() {
        try {
            // Backlog is 50, and binding to loopback limits connections to this device. If binding
            // fails, no thread starts.
            serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        } catch (IOException e) {
            Log.e(logTag, "unable to listen on port " + port);
            e.printStackTrace();
            return;
        }
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(AndroidApplication.context);
        new Thread(() -> {
            // Connections are served one at a time: the next accept runs only after the current
            // line is read and handled.
            while (!serverSocket.isClosed()) {
                try (Socket socket = serverSocket.accept()) {
                    String line = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8")).readLine();
                    if (line != null) {
                        new RecieveTCP_Response(socket, line, localBroadcastManager).ProcessSocketData();
                    }
                } catch (IOException e) {
                    // After closeServer, accept throws, and the loop check then ends the thread.
                    Log.d(logTag, "connection ended: " + e.getMessage());
                }
            }
        }).start();
    }

    public void closeServer() {
        try {
            if (serverSocket != null) {
                serverSocket.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
