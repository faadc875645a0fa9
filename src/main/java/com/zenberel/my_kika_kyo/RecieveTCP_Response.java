/*
 * Turns one text line from a socket into a local broadcast. The line is parsed as JSON, its
 * command field becomes the Intent action, and the whole object travels serialized in the
 * byte_array extra.
 */
package com.zenberel.my_kika_kyo;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.json.simple.JSONObject;

import java.net.Socket;

/**
 * Hands on one JSON line that came over TCP: it is broadcast, serialized, as byte_array under the
 * name of the command it answers.
 */
public class RecieveTCP_Response {
    String logTag = "RecieveTCP_Response |";
    Socket socket;
    String answer;
    LocalBroadcastManager localBroadcastManager;

    public RecieveTCP_Response(Socket socket, String answer, LocalBroadcastManager localBroadcastManager) {
        this.socket = socket;
        this.answer = answer;
        this.localBroadcastManager = localBroadcastManager;
    }

    public void ProcessSocketData() {
        try {
            JSONObject json = MyMethods.jSONObject(answer);
            // Receivers register by command name. A command value that is not a String throws
            // ClassCastException, which the catch below logs.
            Intent intent = new Intent((String) json.get("command"));
            Bundle bundle = new Bundle();
            bundle.putByteArray("byte_array", MyMethods.object2Bytes(json));
            // false marks this as not a background request, unlike ServerRequest, which sends
            // true.
            bundle.putBoolean("is_background_request", false);
            intent.putExtras(bundle);
            localBroadcastManager.sendBroadcast(intent);
        } catch (Exception e) {
            // Any failure to parse, serialize or broadcast is logged with the peer address and the
            // raw line, and the line is dropped.
            Log.e(logTag, "unreadable answer from " + socket.getRemoteSocketAddress() + ": " + answer);
            e.printStackTrace();
        }
    }
}
