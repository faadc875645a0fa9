/*
 * Keeps the local database in step with a remote server by polling on timers and exchanging
 * commands and replies through local broadcasts. doWork first broadcasts stop_worker with this
 * worker's creation time so any older instance shuts itself down. It then registers one receiver
 * for every commands action and starts a 3-second timer that backs off to 6, 12 and finally 24
 * seconds; each tick may start a local Server and asks for database updates. Requests go out
 * through askServer, which can compress and encrypt them, and get_database_updates replies come
 * back through broadcastRecieved, which applies them batch by batch. A static flag keeps only one
 * update cycle in flight, and a use_fastest_timer broadcast drops back to the 3-second stage.
 */
package com.zenberel.my_kika_kyo.workers;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.zenberel.my_kika_kyo.AndroidApplication;
import com.zenberel.my_kika_kyo.DatabaseHelper;
import com.zenberel.my_kika_kyo.MyMethods;
import com.zenberel.my_kika_kyo.Requests.ServerRequest;
import com.zenberel.my_kika_kyo.Server;

import info.guardianproject.netcipher.proxy.OrbotHelper;
import info.guardianproject.netcipher.proxy.StatusCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.json.simple.JSONObject;

/**
 * Instance fields are read and written from the Timer threads, the broadcast receiver and executor
 * tasks; only update_local_database is synchronized.
 */
public class SyncWithServer extends Worker {
    String className = this.getClass().getSimpleName();
    /**
     * Takes the first 22 characters of the simple class name; shorter names are kept whole.
     */
    String logTag = StringUtils.substring(className, 0, 22);
    Context context;

    /**
     * Each constant's name is used verbatim as a broadcast action. setIntentFilters subscribes to
     * every one, so a new constant is received automatically, but it needs its own branch in
     * broadcastRecieved to do anything.
     */
    public enum commands{
        reLogged_in,
        start_timers,
        stop_worker,
        use_fastest_timer,
        get_database_updates
    }

    /**
     * Set once by startTimers so a repeated start_timers broadcast can't create a second 3-second
     * timer; nothing in this class sets it back to false.
     */
    boolean timers_started = false;
    /**
     * Fires every 3 s, starting at once. Each of the first TIMER_COUNT runs polls once and
     * decrements the shared counter. The run that finds the counter at zero cancels this stage,
     * resets the counter and hands off to the 6-second timer instead of polling. With TIMER_COUNT
     * = 24 that is 24 polls, about 72 s, before slowing down.
     */
    public class TimerTask_3_Seconds extends TimerTask {
        public void run() {
            // Recorded so useFastestTimer knows which stage is active and what to cancel.
            currentTimerTask = this;

            if (timer_counter <= 0) {
                this.cancel();
                timer_seconds_3.cancel();
                timer_seconds_3 = null;
                timer_counter = TIMER_COUNT;
                // The null check stops a second 6-second timer from being created; the new one
                // runs its first tick immediately because the delay is 0.
                if (timer_seconds_6 ==  null) {
                    timer_seconds_6 = new Timer();
                    timer_seconds_6.schedule(new TimerTask_6_Seconds(),0, 6 * 1000);
                }
                return;
            }
            // After the worker stops, the timer is cancelled and dropped, but this run still falls
            // through; startServer and makeServerRequests then return at once because they check
            // the same flag.
            if (runTimerTasks == false) {
                this.cancel();
                timer_seconds_3.cancel();
                timer_seconds_3 = null;
            }
            startServer();
            makeServerRequests();
            timer_counter--;
        }
    }
    /**
     * Same scheme as the 3-second stage, at 6 s: 24 polls, roughly 144 s, then a hand-off to the
     * 12-second timer.
     */
    public class TimerTask_6_Seconds extends TimerTask {
        public void run() {
            currentTimerTask = this;

            if (timer_counter <= 0) {
                this.cancel();
                timer_seconds_6.cancel();
                timer_seconds_6 = null;
                timer_counter = TIMER_COUNT;
                if (timer_seconds_12 ==  null) {
                    timer_seconds_12 = new Timer();
                    timer_seconds_12.schedule(new TimerTask_12_Seconds(),0,12 * 1000);
                }
                return;
            }
            if (runTimerTasks == false) {
                this.cancel();
                timer_seconds_6.cancel();
                timer_seconds_6 = null;
            }
            startServer();
            makeServerRequests();
            timer_counter--;
        }
    }
    /**
     * 12-second stage: 24 polls, roughly 288 s, then a hand-off to the 24-second stage. The full
     * back-off reaches 24 s after about 72 + 144 + 288 = 504 s.
     */
    public class TimerTask_12_Seconds extends TimerTask {
        public void run() {
            currentTimerTask = this;

            if (timer_counter <= 0) {
                this.cancel();
                timer_seconds_12.cancel();
                timer_seconds_12 = null;
                timer_counter = TIMER_COUNT;
                if (timer_seconds_24 ==  null) {
                    timer_seconds_24 = new Timer();
                    timer_seconds_24.schedule(new TimerTask_24_Seconds(),0,24 * 1000);
                }
                return;
            }
            if (runTimerTasks == false) {
                this.cancel();
                timer_seconds_12.cancel();
                timer_seconds_12 = null;
            }
            startServer();
            makeServerRequests();
            timer_counter--;
        }
    }
    /**
     * Final stage with no counter check, so it polls every 24 s until the worker stops or
     * useFastestTimer swaps back to the 3-second stage. The counter keeps dropping below zero here
     * until useFastestTimer resets it.
     */
    public class TimerTask_24_Seconds extends TimerTask {
        public void run() {
            currentTimerTask = this;

            if (runTimerTasks == false) {
                this.cancel();
                timer_seconds_24.cancel();
                timer_seconds_24 = null;
            }
            startServer();
            makeServerRequests();
            timer_counter--;
        }
    }
    /**
     * Each hand-off cancels and nulls the current stage's timer before creating the next one, and
     * the null checks depend on that.
     */
    Timer timer_seconds_3;
    Timer timer_seconds_6;
    Timer timer_seconds_12;
    Timer timer_seconds_24;
    /**
     * Number of polls each stage runs before it steps to the next slower one.
     */
    final int TIMER_COUNT = 24;
    /**
     * Shared by all four stages; reset at each hand-off and by useFastestTimer.
     */
    int timer_counter = TIMER_COUNT;
    /**
     * Cleared by onStopped. startTimers, startServer and makeServerRequests check it before doing
     * any work, and each timer stage cancels itself when it finds it false.
     */
    public boolean runTimerTasks = true;
    public boolean serverViaTorIsRunning = false;
    public int tor_port = 9050;
    public int hidden_service_port1 = 5001;
    Server server;
    LocalBroadcastManager localBroadcastManager;
    public boolean isUpdatingTorStatus = false;
    NotificationManager notificationManager;
    /**
     * Gate for startServer: while it is false, ticks never create a Server.
     */
    public boolean localServerShouldRun = false;
    IntentFilter intentFilter;
    TimerTask currentTimerTask;
    /**
     * Creation time of this worker in milliseconds. doWork sends it with stop_worker, and
     * broadcastRecieved compares it so that only the newest worker keeps running.
     */
    long timestamp = new Date().getTime();
    /**
     * Receives every action registered by setIntentFilters and forwards the intent to
     * broadcastRecieved.
     */
    public BroadcastReceiver broadcast_reciever = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            broadcastRecieved(intent);
        }
    };
    String worker_id;
    DatabaseHelper databaseHelper;

    public SyncWithServer(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        // WorkManager's UUID for this work, kept as text; broadcastRecieved parses it back into a
        // UUID to cancel the work.
        this.worker_id = this.getId().toString();
        this.databaseHelper = new DatabaseHelper(context);
    }

    @NonNull
    @Override
    public Result doWork() {
        Log.d(logTag,  "worker: started " + worker_id);
        runTimerTasks = true;
        context = this.getApplicationContext();

        // The stop_worker broadcast goes out before this worker registers its own receiver. Any
        // worker with a smaller timestamp stops itself on receipt, while an equal timestamp is
        // ignored, so this worker is not stopped by its own announcement.
        localBroadcastManager = LocalBroadcastManager.getInstance(context);
        Intent intent = new Intent(commands.stop_worker.name());
        Bundle bundle = new Bundle();
        bundle.putLong("recent_worker_timestamp",timestamp);
        intent.putExtras(bundle);
        localBroadcastManager.sendBroadcast(intent);

        // doWork returns success right after this; polling carries on in the Timer threads, not on
        // the worker's thread.
        setIntentFilters();
        startTimers();

        return Result.success();
    }

    @Override
    public void onStopped() {
        super.onStopped();
        // Set first so the next tick of whichever timer is running cancels that timer and skips
        // polling.
        runTimerTasks = false;

        if(localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(this.broadcast_reciever);
        }
        // The Server created by startServer is closed and dropped here, together with the receiver
        // registration.
        if(server != null) {
            server.closeServer();
            server = null;
        }
        Log.d(logTag, "worker: stopped " + worker_id);
    }
    public void setIntentFilters() {
        // A non-null filter means the receiver is already registered, so a second call won't
        // register it twice.
        if(intentFilter != null) {
            Log.w("OurService", "intent fillter already set");
            return;
        }
        intentFilter = new IntentFilter();
        String[] intents = MyMethods.getEnumNames(commands.class);
        for (String intent_action : intents) {
            intentFilter.addAction(intent_action);
        }
        // Registers a copy of the filter, which holds one action for each commands constant.
        localBroadcastManager.registerReceiver(broadcast_reciever, new IntentFilter(intentFilter));
    }

    /**
     * Builds the request from the session fields in AndroidApplication plus the caller's
     * parameters. The caller's parameters are added last, so they override any default key of the
     * same name, such as command or language. Without encryption every entry is sent as a plain
     * request parameter. With encryption the entries are serialized to JSON, possibly compressed
     * and encrypted with the user's key, and only session_id, payload and possibly compressed are
     * sent outside the encrypted body.
     */
    void askServer(String command, HashMap<String, Object> parameters, boolean is_encrypted, String title, String message) {
        HashMap<String, Object> request_parameters = new HashMap<>(); // params which get sent in the request
        HashMap<String, Object> actual_parameters = new HashMap<>(); // params which may get compressed and encrypted

        // insert all parameters into hashmap
        actual_parameters.put("command",command);
        actual_parameters.put("tag",AndroidApplication.tag);
        actual_parameters.put("session_counter", AndroidApplication.User.session_counter.value);
        actual_parameters.put("session_id", AndroidApplication.User.session_id.value);
        actual_parameters.put("recent_timestamp",new Date().getTime());
        // A null or empty profile type is sent as the normal profile name.
        actual_parameters.put("profile_type",StringUtils.isEmpty(AndroidApplication.User.profile_type.value) ? AndroidApplication.ProfileType.normal.name() : AndroidApplication.User.profile_type.value);
        actual_parameters.put("server_address", AndroidApplication.OnlineServer.server_Address_HTTP.value);
        actual_parameters.put("platform","android");
        actual_parameters.put("language", AndroidApplication.User.language.value);
        if(!(parameters == null)) {
            actual_parameters.putAll(parameters);
        }

        if(is_encrypted) {
            // encrypted content is JSON
            // so content is converted to JSON automatically by following code
            JSONObject json;
            String encrypted;
            json = new JSONObject(actual_parameters);
            String jsonString = json.toJSONString();
            String compressedJSON = MyMethods.compressString(jsonString);

            // Compression is chosen by length difference alone. For example, a 600-character JSON
            // string that compresses to 240 characters is sent compressed with compressed=true. If
            // both lengths are equal, the plain JSON is encrypted and no flag is added.
            if(jsonString.length() != compressedJSON.length()){
                request_parameters.put("compressed","true");
                jsonString = compressedJSON; 
            }

            encrypted = MyMethods.encryptString(jsonString,String.valueOf(AndroidApplication.User_security.encryption_key.value));

            // session_id is sent in the clear next to the payload as well as inside the encrypted
            // body.
            request_parameters.put("session_id", AndroidApplication.User.session_id.value);
            request_parameters.put("payload", encrypted);
        } else {
            request_parameters.putAll(actual_parameters);
        }

        ServerRequest serverRequest = new ServerRequest(title, message, command, context, request_parameters);
        serverRequest.SendRequest();
    }
    /**
     * This matches the overload above except that timeoutSeconds and tries are passed through
     * to ServerRequest; any change to the parameter building must be made in both.
     */
    void askServer(String command, HashMap<String, Object> parameters, boolean is_encrypted, String title, String message,int timeoutSeconds, int tries) {
        HashMap<String, Object> request_parameters = new HashMap<>(); // params which get sent in the request
        HashMap<String, Object> actual_parameters = new HashMap<>(); // params which may get compressed and encrypted

        // insert all parameters into hashmap
        actual_parameters.put("command",command);
        actual_parameters.put("tag",AndroidApplication.tag);
        actual_parameters.put("session_counter", AndroidApplication.User.session_counter.value);
        actual_parameters.put("session_id", AndroidApplication.User.session_id.value);
        actual_parameters.put("recent_timestamp",new Date().getTime());
        actual_parameters.put("profile_type",StringUtils.isEmpty(AndroidApplication.User.profile_type.value) ? AndroidApplication.ProfileType.normal.name() : AndroidApplication.User.profile_type.value);
        actual_parameters.put("server_address", AndroidApplication.OnlineServer.server_Address_HTTP.value);
        actual_parameters.put("platform","android");
        actual_parameters.put("language", AndroidApplication.User.language.value);
        if(!(parameters == null)) {
            actual_parameters.putAll(parameters);
        }

        if(is_encrypted) {
            // encrypted content is JSON
            // so content is converted to JSON automatically by following code
            JSONObject json;
            String encrypted;
            json = new JSONObject(actual_parameters);
            String jsonString = json.toJSONString();
            String compressedJSON = MyMethods.compressString(jsonString);

            if(jsonString.length() != compressedJSON.length()){
                request_parameters.put("compressed","true");
                jsonString = compressedJSON; 
            }

            encrypted = MyMethods.encryptString(jsonString,String.valueOf(AndroidApplication.User_security.encryption_key.value));

            request_parameters.put("session_id", AndroidApplication.User.session_id.value);
            request_parameters.put("payload", encrypted);
        } else {
            request_parameters.putAll(actual_parameters);
        }

        ServerRequest serverRequest = new ServerRequest(title, message, command, context, request_parameters, timeoutSeconds, tries);
        serverRequest.SendRequest();
    }
    /**
     * Registers a status callback with OrbotHelper, then blocks the calling thread until Tor
     * reports enabled or the wait is ended. Each callback writes a state string into
     * AndroidApplication.torState and clears AndroidApplication.orbot_updating, and clearing that
     * flag ends the waiting loop below.
     */
    void startTor_UsingOrbotHelper() {
        StatusCallback callback = new StatusCallback() {
            @Override
            public void onEnabled(Intent statusIntent) {
                Log.d(logTag, "tor: enabled");

                AndroidApplication.torState = "enabled";
                AndroidApplication.orbot_updating = false;
            }
            @Override
            public void onStarting() {
                Log.d(logTag, "tor: starting ...");

                AndroidApplication.torState = "started";
                AndroidApplication.orbot_updating = false;
            }
            @Override
            public void onStopping() {
                Log.d(logTag, "tor: stopping...");

                AndroidApplication.torState = "stopped";
                AndroidApplication.orbot_updating = false;
            }
            @Override
            public void onDisabled() {
                Log.d(logTag, "tor: disabled");

                AndroidApplication.torState = "disabled";
                AndroidApplication.orbot_updating = false;
            }
            @Override
            public void onStatusTimeout() {
                Log.d(logTag, "tor: timeout");

                AndroidApplication.torState = "timedout";
                AndroidApplication.orbot_updating = false;
            }
            @Override
            public void onNotYetInstalled() {
                Log.d(logTag, "tor: not yet installed");

                AndroidApplication.torState = "notinstalled";
                AndroidApplication.orbot_updating = false;
            }
        };
        // Records the same states as callback, with log text for the case after Tor installation.
        StatusCallback callback_after_OKclick = new StatusCallback() {
            @Override
            public void onEnabled(Intent statusIntent) {
                Log.d(logTag,"tor: enabled after installation");

                AndroidApplication.torState = "enabled";
                AndroidApplication.orbot_updating = false;
            }
            @Override
            public void onStarting() {
                Log.d(logTag,"tor: starting after installation");

                AndroidApplication.torState = "started";
                AndroidApplication.orbot_updating = false;
            }
            @Override
            public void onStopping() {
                Log.d(logTag,"tor: stopping after Tor installation");

                AndroidApplication.torState = "stopped";
                AndroidApplication.orbot_updating = false;
            }
            @Override
            public void onDisabled() {
                Log.d(logTag,"tor: disabled after Tor installation");

                AndroidApplication.torState = "disabled";
                AndroidApplication.orbot_updating = false;
            }
            @Override
            public void onStatusTimeout() {
                Log.d(logTag,"tor: timeout after Tor installation");

                AndroidApplication.torState = "timedout";
                AndroidApplication.orbot_updating = false;
            }
            @Override
            public void onNotYetInstalled() {
                Log.d(logTag,"tor: not installed after trying Tor installation");

                AndroidApplication.torState = "notinstalled";
                AndroidApplication.orbot_updating = false;
            }
        };

        // Set before init so the loop below waits; the callbacks and both init branches can clear
        // it.
        AndroidApplication.orbot_updating = true;
        Log.d(logTag, "tor: --------------");

        // init() returning false is treated as Orbot not being installed. The flag is cleared, so
        // the loop below is skipped and torState keeps its previous value unless a callback
        // changes it.
        if ( !OrbotHelper.get(getApplicationContext())
                    .addStatusCallback(callback)
                    .init() ) { 

            Log.e(logTag, "tor: not installed");

            AndroidApplication.orbot_updating = false;
        } else {

            // On a successful init the state is set to enabled straight away, so the loop below
            // normally exits on its first pass.
            Log.d(logTag, "tor: already initialised / started / enabled");

            AndroidApplication.torState = "enabled";
        }

        // While the flag stays set and the state is anything other than enabled, this sleeps 3 s
        // per pass. A callback that clears the flag ends the loop without removing the callbacks.
        while (AndroidApplication.orbot_updating) {
            if(!StringUtils.equals(AndroidApplication.torState,"enabled")) {
                // waiting for Tor to start or enable
                try {
                    Thread.sleep(3 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Log.d(logTag,"tor: waiting, Tor is still starting / enabling");
            }else {
                AndroidApplication.orbot_updating = false;
                try {
                    // Both callbacks are removed once Tor is enabled; any exception from removal
                    // is only printed, so the method still returns.
                    OrbotHelper.get(context).removeStatusCallback(callback);
                    OrbotHelper.get(context).removeStatusCallback(callback_after_OKclick);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * Creates the Server lazily on the first tick where both flags are set. Later ticks find it
     * non-null and skip, so each worker holds at most one Server until onStopped clears it.
     */
    public void startServer() {
        if(runTimerTasks == false)
            return;

        if(localServerShouldRun == false)
            return;

        if(server == null) {
            server = new Server();
            server.startServer();
            Log.d(logTag, "Server started...");
        }
    }
    /**
     * Every tick reaches this point, but update_local_database returns at once while a cycle is in
     * flight, so a tick only starts a new cycle from batch 0 after the previous one has ended.
     */
    void makeServerRequests() {
        if(runTimerTasks == false)
            return;

        update_local_database(0);
    }

    /**
     * Starts only the 3-second stage; the slower stages are created by the hand-offs inside the
     * timer tasks. Called from doWork and on a start_timers broadcast.
     */
    public void startTimers() {
        if(runTimerTasks == false)
            return;

        if(timers_started) {
            Log.e(logTag,"timers already started");
            return;
        }
        timers_started = true;
        if(timer_seconds_3 ==  null) {
            timer_seconds_3 = new Timer();
            timer_seconds_3.schedule(new TimerTask_3_Seconds(), 0, 3 * 1000);
        }
    }
    public void useFastestTimer() {

        // currentTimerTask is only set once a timer task has run, so before the first tick
        // nothing changes. If the 3 s task is already current, nothing changes and its counter
        // is not reset. A timer that a hand-off has already let go of is not cancelled again.
        if(currentTimerTask != null && (currentTimerTask instanceof TimerTask_3_Seconds) == false) {

            currentTimerTask.cancel();

            if(currentTimerTask instanceof TimerTask_6_Seconds && timer_seconds_6 != null) {
                timer_seconds_6.cancel();
                timer_seconds_6 = null;
            }
            if(currentTimerTask instanceof TimerTask_12_Seconds && timer_seconds_12 != null) {
                timer_seconds_12.cancel();
                timer_seconds_12 = null;
            }
            if(currentTimerTask instanceof TimerTask_24_Seconds && timer_seconds_24 != null) {
                timer_seconds_24.cancel();
                timer_seconds_24 = null;
            }

            // Resetting the counter gives the restored 3-second stage a full 24 polls before it
            // backs off again.
            timer_counter = TIMER_COUNT;
            // The 3-second timer was nulled when its stage handed off, so this creates a fresh
            // one; the check avoids a duplicate.
            if(timer_seconds_3 ==  null) {
                timer_seconds_3 = new Timer();
                timer_seconds_3.schedule(new TimerTask_3_Seconds(), 0, 3 * 1000);
            }
        }
    }

    static boolean updating_local_database;
    void request_for_local_database_updates() {
    }
    /**
     * updating_local_database is static, so a single update cycle is shared by every worker
     * instance in the process. It is cleared by broadcastRecieved, after a get_database_updates
     * reply or failure, or here when the timestamp can't be read, which is what lets the timers
     * call this every tick without stacking requests.
     */
    synchronized void update_local_database(int batch) {
        if(updating_local_database)
            return;

        // Set before any other step so that concurrent callers return at the guard; every path
        // that ends the cycle must clear it again.
        updating_local_database = true;

        // databaseHelper is created in the constructor; this rebuilds it if it is missing, using
        // the context set in doWork.
        if(databaseHelper == null) {
            databaseHelper = new DatabaseHelper(context);
        }
        long timestamp = databaseHelper.get_database_update_timestamp();

        // A negative timestamp means the helper failed to read it. The flag is cleared on this
        // path, so the next timer tick tries again.
        if(timestamp < 0){
            Log.d(logTag,"there is an exception");
            updating_local_database = false;
            return;
        }

        HashMap<String,Object> params = new HashMap<>();
        // The batch goes out one higher than the argument, and as a string. A call with 0 asks for
        // batch "1"; a reply carrying batch "1" makes broadcastRecieved call this with 1, which
        // then asks for "2". timestamp is the last update time stored by the helper.
        params.put("batch", "" + (batch + 1));
        params.put("timestamp","" + timestamp);

        // The request runs on the shared executor, so this method returns with the flag still set;
        // the cycle ends only when broadcastRecieved handles the reply.
        AndroidApplication.executor.execute(() -> {
            askServer(commands.get_database_updates.name(),params,false,"","");
        });

    }

    /**
     * Single dispatcher for every commands action, run on the thread that delivers local
     * broadcasts. It first reads an optional serialized JSON reply and then branches on the
     * action. stop_worker and reLogged_in read plain extras, while get_database_updates reads the
     * JSON.
     */
    void broadcastRecieved(Intent intent) {
        String action = intent.getAction();
        Bundle extras = intent.getExtras();
        byte[] byteArray = null;
        boolean is_background_request = false;
        if(extras != null && extras.containsKey("byte_array")){
            byteArray = extras.getByteArray("byte_array");
            is_background_request = extras.getBoolean("is_background_request",false);
        }

        // These stay as empty strings when no reply is attached. A get_database_updates broadcast
        // without byte_array therefore has an empty success and takes the retry branch.
        String success="";
        String title="";
        String message="";
        JSONObject json = null;
        Log.d(logTag,"action:" + action);
        Log.d(logTag," timestamp:"+ timestamp);

        // Only broadcasts that carry byte_array hold a serialized JSON reply. If it cannot be
        // read, the whole broadcast is dropped, whatever its action; a get_database_updates
        // reply also ends its update cycle, so the next timer tick starts a new one.
        if(!(byteArray==null)) {
            try {
                json = (JSONObject) MyMethods.bytes2Object(byteArray);
                // A missing key yields null, while a value that is not a String throws into the
                // catch below.
                success = (String) json.get("success");
                title = (String)json.get("title");
                message = (String) json.get("message");
            } catch (Exception e) {
                e.printStackTrace();
                Log.d(logTag,"Exception reading JSON : " + action);
                if(StringUtils.equals(action, commands.get_database_updates.name()))
                    updating_local_database = false;
                return;
            }
        }

        if(StringUtils.equals(action, commands.start_timers.name())) {
            startTimers();
        }
        else if (StringUtils.equals(action, commands.reLogged_in.name())) {
            // The extras must carry all four strings, because encryption_key and password are
            // turned straight into char arrays. The new values go into AndroidApplication first,
            // and then every User and User_security entry is written to SharedPreferences under
            // its enum name.
            Bundle bundle = extras;
            String session_id = bundle.getString("session_id");
            String encryption_key = bundle.getString("encryption_key");
            String password = bundle.getString("password");
            String session_counter = bundle.getString("session_counter");

            AndroidApplication.User_security.encryption_key.value = encryption_key.toCharArray();
            AndroidApplication.User_security.password.value = password.toCharArray();
            AndroidApplication.User.session_id.value = session_id;
            AndroidApplication.User.session_counter.value = session_counter;

            SharedPreferences.Editor editor = AndroidApplication.sharedPreferences.edit();
            String enum_names[] = MyMethods.getEnumNames(AndroidApplication.User.class);
            for (String enum_name : enum_names) {
                editor.putString(enum_name, AndroidApplication.User.valueOf(enum_name).value);
            }
            enum_names = MyMethods.getEnumNames(AndroidApplication.User_security.class);
            for (String enum_name : enum_names) {
                // User_security values are char arrays, so they are stored as text through
                // String.valueOf.
                editor.putString(enum_name, String.valueOf(AndroidApplication.User_security.valueOf(enum_name).value));
            }
            // commit writes synchronously, so the new session is saved before this handler
            // returns.
            editor.commit();
        }
        else if (StringUtils.equals(action,commands.stop_worker.name())) {
            // The newer worker's creation time. If this worker was made at 1000 ms and a new one
            // at 5000 ms, then 1000 < 5000, so this worker stops its timers, unregisters, closes
            // its server and cancels its WorkManager entry. The new worker, receiving its own
            // 5000, is unaffected.
            long worker_timestamp = extras.getLong("recent_worker_timestamp");
            if(this.timestamp < worker_timestamp) {
                //its not me
                runTimerTasks = false;
                onStopped();
                WorkManager.getInstance(context).cancelWorkById(UUID.fromString(worker_id));
                Log.d(logTag,"stopped: " + timestamp);
            }
        }
        else if (StringUtils.equals(action, commands.use_fastest_timer.name())) {
            useFastestTimer();
        }
        else if (StringUtils.equals(action,commands.get_database_updates.name())) {
            // success is compared with "yes" ignoring case. batch and timestamp arrive as strings
            // and are parsed here, so a non-numeric value throws.
            if(StringUtils.equalsIgnoreCase(success,"yes")) {
                int batch = Integer.parseInt((String) json.get("batch"));
                long timestamp = Long.parseLong((String) json.get("timestamp"));
                ArrayList<HashMap<String, Object>> updates = (ArrayList<HashMap<String, Object>>) json.get("database_updates");

                // An empty list means there is nothing newer. The reply's timestamp is stored as
                // the new starting point, and after a 10 s pause on the executor the cycle
                // restarts from batch 0 with that timestamp. The flag must be cleared just before
                // the call, or update_local_database would return at its guard.
                if(updates.isEmpty()) {
                    AndroidApplication.executor.execute(()->{
                        // no more updates
                        databaseHelper.update_timestamp_in_database(timestamp);
                        long t = databaseHelper.get_database_update_timestamp();
                        try {
                            Thread.sleep(10 * 1000);
                        } catch (InterruptedException e) {

                        }
                        updating_local_database = false;
                        update_local_database(0);
                    });
                }else {
                    // A non-empty batch is applied on the broadcast thread. If that fails, the
                    // flag is cleared and no new request is sent, so the next timer tick retries
                    // from batch 0 with the old stored timestamp. If it succeeds, the next batch
                    // is requested straight away.
                    boolean updated = databaseHelper.update(updates);

                    if(!updated) {
                        Log.e(logTag,"could process updates. problem with database");
                        updating_local_database = false;
                    }else {
                        updating_local_database = false;
                        update_local_database(batch);
                    }
                }
            }else {
                // Any other reply, or a missing one, waits 10 s off the broadcast thread and then
                // restarts from batch 0. The flag stays set during the wait, so timer ticks can't
                // start a competing cycle.
                Log.d(logTag,"**** " + message);


                AndroidApplication.executor.execute(()->{
                    try {
                        Thread.sleep(10 * 1000);
                    } catch (InterruptedException e) {

                    }
                    updating_local_database = false;
                    update_local_database(0);
                });



            }
        }
    }
}
