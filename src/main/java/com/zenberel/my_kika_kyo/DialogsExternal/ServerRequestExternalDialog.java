/*
 * Runs one blocking server request and reports its result to the main activity through local
 * broadcasts only, so it needs a context but no activity or views. show_dialog with the loading
 * message goes out first. ServerRequest.send() then runs on AndroidApplication.executor, and
 * close_dialog follows whatever the outcome. error_dialog, carrying the fail title and message, is
 * sent only when send() returns false.
 */
package com.zenberel.my_kika_kyo.DialogsExternal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenberel.my_kika_kyo.AndroidApplication;
import com.zenberel.my_kika_kyo.Requests.ServerRequest;

import java.util.HashMap;

/**
 * A server request behind the main activity's blocking dialog: the dialog shows the loading
 * message until the reply is broadcast; a request that gets no reply ends in an error dialog
 * with the fail title and message.
 */
public class ServerRequestExternalDialog {
    String failTitle, failMessage, loadingMessage, command;
    HashMap<String, Object> params;
    Context context;
    /**
     * These defaults are used by the six-argument constructor; the eight-argument one overrides
     * both and passes them unchanged to ServerRequest.
     */
    int timeoutSeconds = 20;
    int tries = 1;

    public ServerRequestExternalDialog(String failTitle, String failMessage, String loadingMessage, String command, HashMap<String, Object> params, Context context) {
        this.failTitle = failTitle;
        this.failMessage = failMessage;
        this.loadingMessage = loadingMessage;
        this.command = command;
        this.params = params;
        this.context = context;
    }

    public ServerRequestExternalDialog(String failTitle, String failMessage, String loadingMessage, String command, HashMap<String, Object> params, Context context, int timeoutSeconds, int tries) {
        this(failTitle, failMessage, loadingMessage, command, params, context);
        this.timeoutSeconds = timeoutSeconds;
        this.tries = tries;
    }

    /**
     * Returns at once; the caller's thread only sends the show broadcast, and the request itself
     * runs on the executor.
     */
    public void ShowDialog() {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
        Intent show_dialog = new Intent(AndroidApplication.commands.show_dialog.name());
        Bundle bundle = new Bundle();
        bundle.putString("message", loadingMessage);
        show_dialog.putExtras(bundle);
        localBroadcastManager.sendBroadcast(show_dialog);
        // send() blocks until it has an answer or gives up, so it runs here off the calling
        // thread; the dialog is already up because the show broadcast went out first.
        AndroidApplication.executor.execute(() -> {
            boolean answered = new ServerRequest("", loadingMessage, command, context, params, timeoutSeconds, tries).send();
            // Closing comes before any error broadcast, so the blocking dialog is gone by the time
            // the error dialog appears.
            localBroadcastManager.sendBroadcast(new Intent(AndroidApplication.commands.close_dialog.name()));
            if (!answered) {
                Intent error_dialog = new Intent(AndroidApplication.commands.error_dialog.name());
                Bundle error = new Bundle();
                error.putString("title", failTitle);
                error.putString("message", failMessage);
                error_dialog.putExtras(error);
                localBroadcastManager.sendBroadcast(error_dialog);
            }
        });
    }
}
