/*
 * Runs ServerRequest against a local MockWebServer and checks what it broadcasts. Before each test
 * the server is started, its address written as the only online server in the shared preferences,
 * and a receiver registered for the command's action and for error dialogs; every intent it gets
 * lands in a list that tests poll with waitFor. The dispatcher answers GET with "online" and
 * echoes each POST body back as the message of a success reply. A last test checks the app's
 * OkHttp clients against the certificate a local HTTPS server presents.
 */
package com.zenberel.my_kika_kyo.Requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenberel.my_kika_kyo.AndroidApplication;
import com.zenberel.my_kika_kyo.AppTest;
import com.zenberel.my_kika_kyo.MyMethods;

import org.json.simple.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

public class ServerRequestTest extends AppTest {
    MockWebServer server;
    /**
     * Filled as broadcasts are delivered; tests read both its size and its order.
     */
    final ArrayList<Intent> received = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // GETs get a fixed body; the echo below applies only to POSTs.
                if (request.getMethod().equals("GET")) {
                    return new MockResponse().setBody("online");
                }
                JSONObject reply = new JSONObject();
                reply.put("success", "yes");
                reply.put("title", "");
                // Echoing the request body lets a test see exactly which parameters were sent.
                reply.put("message", request.getBody().readUtf8());
                return new MockResponse().setBody(reply.toJSONString());
            }
        });
        server.start();
        pointAt(server.url("/").toString());
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        };
        IntentFilter filter = new IntentFilter("get_ebika");
        filter.addAction(AndroidApplication.commands.error_dialog.name());
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver, filter);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * Stores a JSON array holding one server object with this HTTP address; commit writes it
     * before the next request reads the preferences. Other test classes call this to aim the app
     * at their own server.
     */
    public static void pointAt(String url) {
        AndroidApplication.sharedPreferences.edit().putString(AndroidApplication.sharedPreferenceValues.online_servers.name(),
                "[{\"server_Address_HTTP\": \"" + url + "\"}]").commit();
    }

    /**
     * Replies travel as a serialized object in the byte_array extra; this turns one back into
     * JSON.
     */
    JSONObject reply(Intent intent) throws Exception {
        return (JSONObject) MyMethods.bytes2Object(intent.getByteArrayExtra("byte_array"));
    }

    @Test
    public void theRepliesAreBroadcastUnderTheCommand() throws Exception {
        HashMap<String, Object> params = new HashMap<>();
        params.put("command", "get_ebika");
        assertTrue(new ServerRequest("", "", "get_ebika", app, params).send());
        waitFor(() -> received.size() == 1);
        assertEquals("get_ebika", received.get(0).getAction());
        assertEquals("yes", reply(received.get(0)).get("success"));
        // The echoed body holds the parameters as JSON, so the command shows up as a key/value
        // pair.
        assertTrue(((String) reply(received.get(0)).get("message")).contains("\"command\":\"get_ebika\""));
        // The server that answered is remembered as the current online server.
        assertEquals(server.url("/").toString(), AndroidApplication.OnlineServer.server_Address_HTTP.value);
    }

    @Test
    public void noServerAnsweringIsAFailureReplyAndAnErrorDialog() throws Exception {
        // Shutting down first leaves nothing listening at the stored address.
        server.shutdown();
        assertFalse(new ServerRequest("Clans", "", "get_ebika", app, new HashMap<>()).send());
        // Two broadcasts arrive in this order: the error dialog request, then a failure reply
        // under the command, so a listener waiting on that command still hears back.
        waitFor(() -> received.size() == 2);
        assertEquals(AndroidApplication.commands.error_dialog.name(), received.get(0).getAction());
        assertEquals("Servers unavailable", received.get(0).getStringExtra("message"));
        assertEquals("no", reply(received.get(1)).get("success"));
    }

    @Test
    public void theClientsRefuseACertificateTheSystemDoesNotTrustOrThatIsForAnotherHost() throws Exception {
        // Self-signed and naming only one host.
        HeldCertificate certificate = new HeldCertificate.Builder().addSubjectAlternativeName("files.ngrok.test").build();
        MockWebServer https = new MockWebServer();
        https.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false);
        https.enqueue(new MockResponse().setBody("online"));
        https.start();
        Request request = new Request.Builder().url(https.url("/")).build();
        // A client trusting only the system's roots refuses the self-signed certificate during the
        // handshake.
        assertThrows(SSLHandshakeException.class, () -> AndroidApplication.getSystemTrustOkHttpClient().newCall(request).execute());

        HandshakeCertificates trusting = new HandshakeCertificates.Builder().addTrustedCertificate(certificate.certificate()).build();
        // Derived from the app's client but trusting this certificate; the DNS override sends
        // every host name to loopback so invented names reach the local server.
        OkHttpClient client = AndroidApplication.okHttpClient.newBuilder().sslSocketFactory(trusting.sslSocketFactory(), trusting.trustManager())
                .dns(hostname -> List.of(InetAddress.getLoopbackAddress())).build();
        // Trust alone is not enough: a host name absent from the certificate fails hostname
        // verification.
        assertThrows(SSLPeerUnverifiedException.class, () -> client.newCall(new Request.Builder().url("https://other.ngrok.test:" + https.getPort()).build()).execute());
        assertEquals("online", client.newCall(new Request.Builder().url("https://files.ngrok.test:" + https.getPort()).build()).execute().body().string());
        https.shutdown();
    }
}
