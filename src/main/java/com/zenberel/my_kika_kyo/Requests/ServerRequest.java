/*
 * Posts params as a JSON body to the online server and ends with a local broadcast whose action is
 * the command. It runs either on a background executor or synchronously through send. When no
 * server is online, it first starts an AvailableServer lookup and polls loadingServer every 100 ms
 * until the lookup finishes. Up to tries attempts are made with a read timeout of timeoutSeconds.
 * A round with no reply starts a fresh server lookup for later requests.
 */
package com.zenberel.my_kika_kyo.Requests;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenberel.my_kika_kyo.AndroidApplication;
import com.zenberel.my_kika_kyo.AvailableServer;
import com.zenberel.my_kika_kyo.MyMethods;

import org.apache.commons.lang3.StringUtils;
import org.json.simple.JSONObject;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts a request (JSON) to the server AvailableServer found online and broadcasts its JSON reply,
 * serialized as byte_array, under the name of the command. A request that gets no reply is
 * answered the same way with success "no"; when a title is given, an error dialog tells of it too.
 */
public class ServerRequest {
    String logTag = "ServerRequest |";
    String title, message, command;
    Context context;
    HashMap<String, Object> params;
    /**
     * Defaults used by the five-argument constructor: one attempt with a 20-second read timeout.
     */
    int timeoutSeconds = 20;
    int tries = 1;

    public ServerRequest(String title, String message, String command, Context context, HashMap<String, Object> params) {
        this.title = title;
        this.message = message;
        this.command = command;
        this.context = context;
        this.params = params;
    }

    public ServerRequest(String title, String message, String command, Context context, HashMap<String, Object> params, int timeoutSeconds, int tries) {
        this(title, message, command, context, params);
        this.timeoutSeconds = timeoutSeconds;
        this.tries = tries;
    }

    /**
     * Runs send on the shared executor and discards its boolean, so callers learn the outcome only
     * from the broadcast.
     */
    public void SendRequest() {
        AndroidApplication.executor.execute(this::send);
    }

    /**
     * Sends the request here and now; true when the server answered.
     */
    public boolean send() {
        JSONObject reply = null;
        String failure = "Servers unavailable";
        if (!AvailableServer.thereIsAserverONLINE()) {
            AvailableServer.LoadServer();
            // Waits until loading ends. An interrupt stops the wait early, and the online check
            // below decides what happens next.
            while (AvailableServer.loadingServer) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
        if (AvailableServer.thereIsAserverONLINE()) {
            // Builds a client from the shared one, so only the read timeout differs.
            OkHttpClient client = AndroidApplication.okHttpClient_ThatTrustsSelfSignedCertificates.newBuilder()
                    .readTimeout(timeoutSeconds, TimeUnit.SECONDS).build();
            Request request = new Request.Builder().url(AndroidApplication.OnlineServer.server_Address_HTTP.value)
                    .post(RequestBody.create(new JSONObject(params).toJSONString(), MediaType.get("application/json; charset=utf-8")))
                    .build();
            // Stops at the first parsed reply. For example, with tries 3, two failures and then a
            // success send three requests. With tries 0 no request is sent and reply stays null.
            for (int attempt = 1; attempt <= tries && reply == null; attempt++) {
                // The Response is closed by try-with-resources after each attempt.
                try (Response response = client.newCall(request).execute()) {
                    reply = MyMethods.jSONObject(response.body().string());
                } catch (Exception e) {
                    Log.d(logTag, command + ": attempt " + attempt + " failed: " + e.getMessage());
                    // Once an attempt fails, the failure title changes from no server to no
                    // answer.
                    failure = "The server did not answer";
                }
            }
            if (reply == null) {
                // A fresh lookup is started for later requests; this request is not retried.
                AvailableServer.LoadServer();
            }
        }
        boolean answered = reply != null;
        if (!answered) {
            reply = new JSONObject();
            // On failure, receivers get the same extras as on success, with success set to no and
            // a title naming the cause.
            reply.put("success", "no");
            reply.put("title", failure);
            reply.put("message", "Please try again later");
            // The error-dialog broadcast is sent only when a title was given, and it goes out
            // before the command's own broadcast.
            if (!StringUtils.isEmpty(title)) {
                broadcast(new Intent(AndroidApplication.commands.error_dialog.name()), title, failure);
            }
        }
        try {
            Intent intent = new Intent(command);
            Bundle bundle = new Bundle();
            bundle.putByteArray("byte_array", MyMethods.object2Bytes(reply));
            // true marks a request made from here, unlike RecieveTCP_Response, which sends false.
            bundle.putBoolean("is_background_request", true);
            intent.putExtras(bundle);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reports whether the server answered, not whether the broadcast succeeded.
        return answered;
    }

    /**
     * Sends the intent with title and message extras through the local broadcast manager of the
     * stored context.
     */
    void broadcast(Intent intent, String title, String message) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("message", message);
        intent.putExtras(bundle);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
