/*
 * Runs the app's server traffic against a local MockWebServer: loading the clan list, batched
 * database updates, finding a server, and the errors shown when none answers or there is no
 * network. The dispatcher parses each POST body as JSON, records it under its command plus batch
 * number, and answers from replies, looking up command plus batch first and the bare command
 * second. The static updating flag of SyncWithServer is cleared before each test so one test
 * cannot block the next. The last test drives the sync worker directly to see that a failed cycle
 * does not leave that flag set.
 */
package com.zenberel.my_kika_kyo.workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.testing.TestListenableWorkerBuilder;

import com.zenberel.my_kika_kyo.AndroidApplication;
import com.zenberel.my_kika_kyo.AppTest;
import com.zenberel.my_kika_kyo.MainActivity;
import com.zenberel.my_kika_kyo.R;
import com.zenberel.my_kika_kyo.DialogsInternal.ServerRequestInternalDialog;
import com.zenberel.my_kika_kyo.Requests.ServerRequestTest;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** What talks to the server: the clan list, the background updates, finding a server. */
public class TalkingToTheServerTest extends AppTest {
    /**
     * Started before each test and shut down after; its address is the only server stored in the
     * preferences.
     */
    MockWebServer server;
    /** The reply to each command, by name; a command with none is answered success "no". */
    final Map<String, JSONObject> replies = new ConcurrentHashMap<>();
    /**
     * Each request body seen, keyed like replies, e.g. "get_database_updates2" for batch 2; a
     * later request with the same key replaces the earlier one.
     */
    final Map<String, JSONObject> requests = new ConcurrentHashMap<>();

    @Before
    public void startServer() throws Exception {
        SyncWithServer.updating_local_database = false;
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // GETs are answered "online" and not recorded.
                if (request.getMethod().equals("GET")) {
                    return new MockResponse().setBody("online");
                }
                try {
                    JSONObject json = (JSONObject) new JSONParser().parse(request.getBody().readUtf8());
                    String command = (String) json.get("command");
                    // A request without a batch is keyed by the bare command, since getOrDefault
                    // adds "".
                    requests.put(command + json.getOrDefault("batch", ""), json);
                    JSONObject reply = replies.getOrDefault(command + json.getOrDefault("batch", ""), replies.get(command));
                    if (reply == null) {
                        reply = new JSONObject(Map.of("success", "no", "title", "", "message", "not now"));
                    }
                    return new MockResponse().setBody(reply.toJSONString());
                } catch (Exception e) {
                    // A body that does not parse gets status 400 instead of a JSON reply.
                    return new MockResponse().setResponseCode(400);
                }
            }
        });
        server.start();
        ServerRequestTest.pointAt(server.url("/").toString());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * A success reply with blank title and message; fields come in name, value pairs, so their
     * count must be even. Example: reply("batch", "2") adds batch = "2".
     */
    static JSONObject reply(Object... fields) {
        JSONObject reply = new JSONObject();
        reply.put("success", "yes");
        reply.put("title", "");
        reply.put("message", "");
        for (int i = 0; i < fields.length; i += 2) {
            reply.put(fields[i], fields[i + 1]);
        }
        return reply;
    }

    /**
     * Fixed values for every field but id and name, with timestamp 0.
     */
    static JSONObject clan(String id, String name) {
        return new JSONObject(Map.of("id", id, "name", name, "akabbiro", "Ngabi", "omukulu", "Nsamba", "obutaka", "Mbale", "timestamp", "0"));
    }

    int rows(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // -1 while the list or its adapter does not exist yet, so waits can poll early.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void theClanListIsStoredAndShownFromTheServersReply() {
        JSONArray ebika = new JSONArray();
        ebika.add(clan("1", "Ababoobi"));
        ebika.add(clan("40", "Enkima ya Kasolo"));
        replies.put("get_ebika", reply("ebika", ebika));
        MainActivity activity = startMainActivity();
        waitFor(() -> rows(activity) == 2);
        // The clan request asks for cloud files along with the list.
        assertEquals("yes", requests.get("get_ebika").get("include_cloud_files"));
        // The stored table holds exactly the reply's two clans, not the bundled 35.
        assertEquals(2, AndroidApplication.databaseHelper.get_ebika().size());
        assertEquals("Enkima ya Kasolo", AndroidApplication.databaseHelper.get_ekika("40").getName());
    }

    @Test
    public void aReplyThatIsNotASuccessLeavesTheListAsItWas() {
        replies.put("get_ebika", new JSONObject(Map.of("success", "no", "title", "Busy", "message", "try later")));
        MainActivity activity = startMainActivity();
        // The bundled 35 clans stay when the server declines.
        waitFor(() -> requests.containsKey("get_ebika") && rows(activity) == 35);
        // One more empty wait gives a late change time to land before the counts are checked.
        waitFor(() -> true);
        assertEquals(35, rows(activity));
        assertEquals(35, AndroidApplication.databaseHelper.get_ebika().size());
    }

    @Test
    public void updatesAreAppliedBatchByBatchAndTheirTimestampStored() {
        JSONArray first = new JSONArray();
        first.add(new JSONObject(Map.of("sql_command", "INSERT INTO dictionary (id, luganda, english, meaning) VALUES ('1', 'ekika', 'clan', 'a family line')")));
        JSONArray second = new JSONArray();
        second.add(new JSONObject(Map.of("sql_command", "INSERT INTO ekirala (id, title, content) VALUES ('9', 'Omubala', 'A clan''s drum beat')")));
        // Batches 1 and 2 carry timestamp 0 and one SQL row each; batch 3 carries no rows and the
        // new timestamp, the value the wait below looks for.
        replies.put("get_database_updates1", reply("batch", "1", "timestamp", "0", "database_updates", first));
        replies.put("get_database_updates2", reply("batch", "2", "timestamp", "0", "database_updates", second));
        replies.put("get_database_updates3", reply("batch", "3", "timestamp", "1765500000000", "database_updates", new JSONArray()));
        startMainActivity();
        waitFor(() -> AndroidApplication.databaseHelper.get_database_update_timestamp() == 1765500000000L);
        // The second batch's request still sent "0", so the stored timestamp does not move on
        // between batches.
        assertEquals("0", requests.get("get_database_updates2").get("timestamp"));
        assertEquals("clan", AndroidApplication.databaseHelper.get_words().get(0).getEnglish());
        // The doubled quote is SQL escaping and reads back as one apostrophe.
        assertEquals("A clan's drum beat", AndroidApplication.databaseHelper.get_ekirala("9").getContent());
    }

    @Test
    public void noServerAnsweringEndsInTheServersUnavailableDialog() throws Exception {
        server.shutdown();
        MainActivity activity = startMainActivity();
        // Waits for the app's first server search to end before the dialog sends its own request.
        waitFor(() -> !com.zenberel.my_kika_kyo.AvailableServer.loadingServer);
        // The dialog asks for the clan list; with no server listening it must end on this alert.
        new ServerRequestInternalDialog("Ebika", "Please wait", "get_ebika", activity, new LinearLayout(activity), new TextView(activity),
                new ContentLoadingProgressBar(activity), false, true, new HashMap<>()).ShowDialog();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && "Servers unavailable".equals(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString()));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withNoNetworkTheDialogClosesAndTheErrorShows() {
        MainActivity activity = startMainActivity();
        // A null active network makes the app see no connection.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        LinearLayout overlay = new LinearLayout(activity);
        new ServerRequestInternalDialog("Ebika", "Please wait", "get_ebika", activity, overlay, new TextView(activity),
                new ContentLoadingProgressBar(activity), false, true, new HashMap<>()).ShowDialog();
        // Checked as soon as ShowDialog returns, without waiting: the overlay is hidden, the
        // window accepts touches again and the alert is up.
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        assertEquals("No connection detected.", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
    }

    @Test
    public void theUpdatesGoOnAfterAFailedCycle() {
        // Built straight from the worker class, outside any schedule, so its methods can be called
        // directly.
        SyncWithServer worker = TestListenableWorkerBuilder.from(app, SyncWithServer.class).build();
        worker.useFastestTimer();
        SyncWithServer.updating_local_database = true;
        // Three bytes that do not form a reply make this cycle fail; the flag set just before must
        // be cleared anyway.
        worker.broadcastRecieved(new Intent(SyncWithServer.commands.get_database_updates.name()).putExtra("byte_array", new byte[]{1, 2, 3}));
        assertFalse(SyncWithServer.updating_local_database);

        ArrayList<HashMap<String, Object>> updates = new ArrayList<>();
        // Dropping the timestamp table makes the update cycle run next hit a missing table; the
        // flag must still end false.
        updates.add(new HashMap<>(Map.of("sql_command", "DROP TABLE database_update_timestamp")));
        AndroidApplication.databaseHelper.update(updates);
        worker.update_local_database(0);
        assertFalse(SyncWithServer.updating_local_database);
    }
}
