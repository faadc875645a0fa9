/*
 * Hosts every screen in one frame and carries out the local broadcasts sent from the rest of the
 * app. onCreate registers one receiver for eight actions and shows the intro pager on first
 * launch. It puts up the Clans screen unless the activity is being recreated, then starts the
 * server search and a one-time sync job. broadcastRecieved dispatches each action: a screen opened
 * by name goes onto the back stack through showFragment, a drawer choice clears everything through
 * showTopScreen, and one non-cancelable dialog is reused for every blocking wait. onDestroy
 * unregisters the receiver and dismisses that dialog.
 */
package com.zenberel.my_kika_kyo;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.android.material.navigation.NavigationView;
import com.zenberel.my_kika_kyo.FragmentPagerAdapters.SliderPagerAdapter;
import com.zenberel.my_kika_kyo.Fragments.ClanInformation;
import com.zenberel.my_kika_kyo.Fragments.ClanSearch;
import com.zenberel.my_kika_kyo.Fragments.Clans;
import com.zenberel.my_kika_kyo.Fragments.ClansSearched;
import com.zenberel.my_kika_kyo.Fragments.Ebirala;
import com.zenberel.my_kika_kyo.Fragments.EbiralaDetails;
import com.zenberel.my_kika_kyo.Fragments.GenericMessage;
import com.zenberel.my_kika_kyo.Fragments.ViewImage;
import com.zenberel.my_kika_kyo.Fragments.WordMeaning;
import com.zenberel.my_kika_kyo.Fragments.Words;
import com.zenberel.my_kika_kyo.ui.gallery.GalleryFragment;
import com.zenberel.my_kika_kyo.ui.slideshow.SlideshowFragment;
import com.zenberel.my_kika_kyo.workers.SyncWithServer;

import org.apache.commons.lang3.StringUtils;

/**
 * The one activity: a toolbar, a drawer to the four screens, and the frame the screens show in.
 * The parts talk to it through local broadcasts named after AndroidApplication.commands and
 * MainActivity.commands.
 */
public class MainActivity extends AppCompatActivity {
    public static String fragmentShowing;
    public static String fragmentShowing_previously;
    String logTag = "MainActivity |";

    /**
     * Maps each screen name to its Fragment class; these names are used both as fragment_name in
     * show_fragment broadcasts and as fragment tags. The constant's name is what callers send, not
     * the class name: ClanSearched opens ClansSearched.
     */
    public enum Fragments {
        Clans(Clans.class),
        ClanInformation(ClanInformation.class),
        ViewImage(ViewImage.class),
        ClanSearch(ClanSearch.class),
        ClanSearched(ClansSearched.class),
        Words(Words.class),
        WordMeaning(WordMeaning.class),
        Ebirala(Ebirala.class),
        EbiralaDetails(EbiralaDetails.class),
        GenericMessage(GenericMessage.class),
        Gallery(GalleryFragment.class),
        Slideshow(SlideshowFragment.class);

        public final Class<? extends Fragment> value;

        Fragments(Class<? extends Fragment> value) {
            this.value = value;
        }
    }

    /**
     * This action is defined only by this activity; its name is added to the receiver's filter
     * alongside the shared AndroidApplication.commands.
     */
    public enum commands {
        hide_keyboard
    }

    LocalBroadcastManager localBroadcastManager;
    DrawerLayout drawerLayout;
    ViewPager2 introPager;
    View introLayout;
    /**
     * Created on the first show_dialog and reused afterwards; close_dialog only dismisses it, so a
     * later show just sets a new message on the same dialog.
     */
    AlertDialog blockingDialog;

    /**
     * Kept as a field so that onDestroy unregisters the same instance that onCreate registered.
     */
    public BroadcastReceiver broadcast_reciever = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            broadcastRecieved(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        // Makes the toolbar's drawer icon match the drawer's current open or closed state.
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this::onNavigationItemSelected);

        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        // Only these eight actions reach broadcastRecieved; a new command needs both an entry in
        // this list and a branch there.
        for (String action : new String[]{AndroidApplication.commands.show_fragment.name(), AndroidApplication.commands.set_toolbar_title.name(),
                AndroidApplication.commands.show_dialog.name(), AndroidApplication.commands.close_dialog.name(),
                AndroidApplication.commands.error_dialog.name(), AndroidApplication.commands.warning_dialog.name(),
                AndroidApplication.commands.info_dialog.name(), commands.hide_keyboard.name()}) {
            intentFilter.addAction(action);
        }
        localBroadcastManager.registerReceiver(broadcast_reciever, intentFilter);

        introLayout = findViewById(R.id.intro_layout);
        introPager = findViewById(R.id.intro_pager);
        // The start button only hides the intro; the first_launch flag is already cleared by the
        // time the intro shows.
        findViewById(R.id.button_start).setOnClickListener(v -> introLayout.setVisibility(View.GONE));
        // The flag defaults to true, so a fresh install loads the information defaults once;
        // commit writes the false value synchronously before the intro is shown.
        if (AndroidApplication.sharedPreferences.getBoolean(AndroidApplication.sharedPreferenceValues.first_launch.name(), true)) {
            AndroidApplication.databaseHelper.loadInformationDefaults();
            AndroidApplication.sharedPreferences.edit().putBoolean(AndroidApplication.sharedPreferenceValues.first_launch.name(), false).commit();
            introPager.setAdapter(new SliderPagerAdapter(this));
            introLayout.setVisibility(View.VISIBLE);
        }

        // On recreation the FragmentManager restores the screens itself; calling showTopScreen
        // here would replace the restored screen and empty its back stack.
        if (savedInstanceState == null) {
            showTopScreen(Fragments.Clans);
        }

        // Both run on every creation, including after a rotation; LoadServer returns at once if a
        // search is already under way.
        AvailableServer.LoadServer();
        WorkManager.getInstance(this).enqueue(OneTimeWorkRequest.from(SyncWithServer.class));
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops broadcasts from background requests from reaching a destroyed
        // activity, and dismissing keeps the blocking dialog from outliving its window.
        localBroadcastManager.unregisterReceiver(broadcast_reciever);
        if (blockingDialog != null) {
            blockingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first; only with the drawer shut does it pop a screen or
        // leave the activity.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * An unknown item id changes nothing, but the drawer still closes and the selection still
     * counts as handled.
     */
    boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_ebika) {
            showTopScreen(Fragments.Clans);
        } else if (id == R.id.nav_noonya_ekika) {
            showTopScreen(Fragments.ClanSearch);
        } else if (id == R.id.nav_nkuluze) {
            showTopScreen(Fragments.Words);
        } else if (id == R.id.nav_ebirala) {
            showTopScreen(Fragments.Ebirala);
        }
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * A screen of the drawer: it replaces whatever is showing, with nothing to go back to.
     */
    void showTopScreen(Fragments fragment) {
        // Popping with a null name and INCLUSIVE empties the whole back stack, so back on a drawer
        // screen leaves the activity instead of returning to an older detail screen.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // Not added to the back stack; the tag is the enum constant's name, e.g. "Clans".
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_container, getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), fragment.value.getName()), fragment.name())
                .commit();
    }

    /**
     * The screen bundle's fragment_name names, with the bundle as its arguments; the back key
     * returns to the screen before it.
     */
    void showFragment(Bundle bundle) {
        Fragments fragment;
        try {
            // valueOf throws IllegalArgumentException for an unknown name and NullPointerException
            // when the key is missing; either way the broadcast is logged and nothing is shown.
            fragment = Fragments.valueOf(bundle.getString("fragment_name"));
        } catch (Exception e) {
            Log.e(logTag, "no screen named " + bundle.getString("fragment_name"));
            return;
        }
        Fragment screen = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), fragment.value.getName());
        // The whole broadcast bundle, fragment_name included, becomes the screen's arguments, so
        // senders put the screen's data in the same extras.
        screen.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_container, screen, fragment.name())
                .addToBackStack(fragment.name())
                .commit();
    }

    void broadcastRecieved(Intent intent) {
        String action = intent.getAction();
        // A broadcast without extras gets an empty bundle, so title and message fall back to ""
        // and are never null below.
        Bundle bundle = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        String title = bundle.getString("title", "");
        String message = bundle.getString("message", "");
        if (StringUtils.equals(action, AndroidApplication.commands.show_fragment.name())) {
            showFragment(bundle);
        } else if (StringUtils.equals(action, AndroidApplication.commands.set_toolbar_title.name())) {
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(title);
            }
        } else if (StringUtils.equals(action, AndroidApplication.commands.show_dialog.name())) {
            // An empty loading message falls back to the please_wait string.
            if (StringUtils.isEmpty(message)) {
                message = getString(R.string.please_wait);
            }
            if (blockingDialog == null) {
                // Not cancelable, so neither back nor a tap outside closes it; only close_dialog
                // or onDestroy dismisses it.
                blockingDialog = new AlertDialog.Builder(this).setCancelable(false).create();
            }
            blockingDialog.setMessage(message);
            blockingDialog.show();
        } else if (StringUtils.equals(action, AndroidApplication.commands.close_dialog.name())) {
            if (blockingDialog != null) {
                blockingDialog.dismiss();
            }
        } else if (StringUtils.equals(action, AndroidApplication.commands.error_dialog.name())
                || StringUtils.equals(action, AndroidApplication.commands.warning_dialog.name())) {
            // Warnings and errors share the same cancelable dialog with an Ok button.
            MyMethods.ErrorDialog(this, title, message, true);
        } else if (StringUtils.equals(action, AndroidApplication.commands.info_dialog.name())) {
            MyMethods.InfoDialog(this, title, message, "Ok", true);
        } else if (StringUtils.equals(action, commands.hide_keyboard.name())) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Uses the decor view's window token, so the keyboard hides whichever view currently
            // has focus.
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
