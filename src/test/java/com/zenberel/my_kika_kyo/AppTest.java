package com.zenberel.my_kika_kyo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.zenberel.my_kika_kyo.workers.SyncWithServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

/**
 * Shared set-up of the app's tests: the host's part (WorkManager, which a device starts through
 * androidx.startup) and a fresh start of the app's process-wide state for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Application app;
    protected ActivityController<MainActivity> controller;

    @Before
    public void startApp() {
        app = RuntimeEnvironment.getApplication();
        // The synchronous executor runs enqueued work on the calling thread, so work started
        // during a test finishes inside that test.
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
                new Configuration.Builder().setMinimumLoggingLevel(Log.DEBUG).setExecutor(new SynchronousExecutor()).build());
        // Static fields survive from one test to the next in the same process. Each test therefore
        // gets a new helper, empty search text and blank server values.
        AndroidApplication.databaseHelper = new DatabaseHelper(app);
        AndroidApplication.fragmentSearchText.clear();
        for (AndroidApplication.OnlineServer field : AndroidApplication.OnlineServer.values()) {
            field.value = "";
        }
    }

    /** The app's start: MainActivity built from the manifest, as the host does. */
    protected MainActivity startMainActivity() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /** Closes the screens and stops the background updates, as the end of the process would. */
    @After
    public void stopApp() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        Intent stop = new Intent(SyncWithServer.commands.stop_worker.name());
        // Long.MAX_VALUE is the largest timestamp any worker can carry.
        stop.putExtra("recent_worker_timestamp", Long.MAX_VALUE);
        LocalBroadcastManager.getInstance(app).sendBroadcast(stop);
        // LocalBroadcastManager delivers through the main looper. Idling the looper makes the stop
        // take effect before the next test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, letting background work finish, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        // The loop makes at most 200 rounds with a 50 ms sleep each, so the wait is about 10
        // seconds plus the time spent idling the looper.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early. The final check below still decides the
                // result.
                break;
            }
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }
}
