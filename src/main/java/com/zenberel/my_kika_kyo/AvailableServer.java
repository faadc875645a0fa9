package com.zenberel.my_kika_kyo;

import android.util.Log;

import org.apache.commons.lang3.StringUtils;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Finds a server that answers among the ones the setting online_servers lists (a JSON list of
 * objects keyed by the names of AndroidApplication.OnlineServer; the default is the string
 * resource online_servers) and fills AndroidApplication.OnlineServer with the first that does.
 */
public class AvailableServer {
    static String logTag = "AvailableServer |";
    public static volatile boolean loadingServer = false;

    public static boolean thereIsAserverONLINE() {
        // A server counts as found only while its HTTP address is non-empty. LoadServer clears
        // every field first, so this is false during a search and stays false when no server
        // answers.
        return !StringUtils.isEmpty(AndroidApplication.OnlineServer.server_Address_HTTP.value);
    }

    /**
     * Starts looking on a thread of its own; loadingServer is true until it is done.
     */
    public static synchronized void LoadServer() {
        // The method is synchronized and checks this flag, so at most one search thread runs. A
        // call made while a search runs is dropped rather than queued.
        if (loadingServer) {
            return;
        }
        loadingServer = true;
        // Cleared before the search so that fields of an earlier server never mix with those of
        // the next one found.
        for (AndroidApplication.OnlineServer field : AndroidApplication.OnlineServer.values()) {
            field.value = "";
        }
        new Thread(() -> {
            try {
                String servers = AndroidApplication.sharedPreferences.getString(AndroidApplication.sharedPreferenceValues.online_servers.name(),
                        AndroidApplication.context.getString(R.string.online_servers));
                for (Object server : (JSONArray) new JSONParser().parse(servers)) {
                    // Only the HTTP address is probed. An entry without one is skipped.
                    if (answers((String) ((JSONObject) server).get(AndroidApplication.OnlineServer.server_Address_HTTP.name()))) {
                        for (AndroidApplication.OnlineServer field : AndroidApplication.OnlineServer.values()) {
                            // A field missing from the entry is stored as "" rather than null.
                            field.value = StringUtils.defaultString((String) ((JSONObject) server).get(field.name()));
                        }
                        Log.d(logTag, "server online: " + AndroidApplication.OnlineServer.server_Address_HTTP.value);
                        // The first entry that answers wins, so the order of the list is the order
                        // of preference.
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Reset in finally, so a parse error or a bad cast still lets a later LoadServer
                // start a new search.
                loadingServer = false;
            }
        }).start();
    }

    static boolean answers(String address) {
        if (StringUtils.isEmpty(address)) {
            return false;
        }
        Request request = new Request.Builder().url(address).build();
        // Any response counts as an answer, even an error status. Only a failed call or the
        // 5-second connect timeout counts as silence.
        try (Response response = AndroidApplication.okHttpClient_ThatTrustsSelfSignedCertificates.newBuilder()
                .connectTimeout(5, TimeUnit.SECONDS).build().newCall(request).execute()) {
            return true;
        } catch (Exception e) {
            Log.d(logTag, "no answer from " + address);
            return false;
        }
    }
}
