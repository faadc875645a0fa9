/*
 * Shows a searchable list of clans in a RecyclerView and keeps it in step with the local database
 * and the server. onResume registers a local broadcast receiver and, when the list is still empty,
 * refresh reads cached clans on a background executor, shows them, and asks the server with the
 * callback command get_ebika. broadcastRecieved handles broadcasts with that same action: it
 * decodes the JSON reply, saves the clans to the database and reloads the list. Text typed in the
 * toolbar SearchView is filtered by the SearchMode task, and each search text is stored under this
 * class's simple name so it is restored when the menu is rebuilt. The fields items, items_search,
 * searchText, searching and binding are shared by these paths, and binding becomes null in
 * onDestroy, so late callbacks check it before touching views.
 */
package com.zenberel.my_kika_kyo.Fragments;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuHost;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenberel.my_kika_kyo.AndroidApplication;
import com.zenberel.my_kika_kyo.DatabaseHelper;
import com.zenberel.my_kika_kyo.DialogsExternal.ServerRequestExternalDialog;
import com.zenberel.my_kika_kyo.DialogsInternal.ServerRequestInternalDialog;
import com.zenberel.my_kika_kyo.MainActivity;
import com.zenberel.my_kika_kyo.MyMethods;
import com.zenberel.my_kika_kyo.R;
import com.zenberel.my_kika_kyo.RecyclerAdapters.RecyclerAdapter_Clans;
import com.zenberel.my_kika_kyo.RecyclerDividers.Divider;
import com.zenberel.my_kika_kyo.Requests.ServerRequest;
import com.zenberel.my_kika_kyo.databinding.FragmentClansBinding;
import com.zenberel.my_kika_kyo.modals.Clan;
import com.google.android.material.textfield.TextInputLayout;
import com.rommansabbir.animationx.AnimationX;
import com.rommansabbir.animationx.Slide;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;
import org.json.simple.JSONObject;

public class Clans extends Fragment {

    //<editor-fold desc="Global Variables">
    Context context;
    /**
     * Created at the end of onCreateView, so it exists before onResume can call refresh, which
     * reads and writes clans through it.
     */
    DatabaseHelper databaseHelper;
    Menu menu;
    MenuHost menuHost;

    private SearchView searchView;
    private MenuItem searchMenuItem;

    /**
     * Filled from the "clans" argument or from the database; while it is non-null, refresh skips
     * both the database read and the server request.
     */
    ArrayList<Clan> clans;
    Drawable drawable;
    RecyclerAdapter_Clans recyclerAdapter;

    LocalBroadcastManager localBroadcastManager;

    ServerRequestInternalDialog internalDialog;

    /**
     * Used as the key into AndroidApplication.fragmentSearchText and as the value stored in
     * MainActivity.fragmentShowing.
     */
    String className = this.getClass().getSimpleName();
    String logTag = className;

    // This variable is initialise on create view and user to populate fragment
    View view;

    private FragmentClansBinding binding;


    /**
     * The filter text in use; null or empty means the full list is shown.
     */
    public String searchText;
    /**
     * Full unfiltered list; the adapter shows either this list or items_search, depending on
     * whether a search is active.
     */
    ArrayList<Clan> items = new ArrayList<>();
    /**
     * True from SearchMode.onPreExecute until the end of its onPostExecute; while true, query
     * changes start no new search.
     */
    boolean searching = false;
    /**
     * Replaced by a new list on every non-empty search, so a list the adapter already holds is not
     * changed by a later search.
     */
    ArrayList<Clan> items_search = new ArrayList<>();

    /**
     * Reused by every search; the "message" extra is overwritten each time before the broadcast is
     * sent.
     */
    Intent intent_show_dialog = new Intent(AndroidApplication.commands.show_dialog.name());
    Bundle bundle_show_dialog = new Bundle();

    Intent intent_close_dialog = new Intent(AndroidApplication.commands.close_dialog.name());

    //</editor-fold>

    //<editor-fold desc="Broadcasts">

    // Called when broadcasts are received
    public BroadcastReceiver broadcast_reciever = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            broadcastRecieved(intent);
        }
    };

    //</editor-fold>

    //<editor-fold desc="Commands enum">

    // Broadcast actions this fragment listens for
    public enum commands {get_ebika}

    //</editor-fold>

    //<editor-fold desc="Private Methods">
    //<editor-fold desc="XML Methods">

    //<editor-fold desc="Listeners">

    void setListeners() {
    }

    //</editor-fold>

    void setGlyphIcons() {
    }

    //</editor-fold>

    //<editor-fold desc="Internal Dialog">

    void changeViewFonts(ViewGroup v) {
        // Button and EditText are TextView subclasses, so the last loop in this method matches
        // them again; buttons are passed over there and keep font style 2.
        ArrayList<EditText> editTexts = MyMethods.findChildrenByClass(v, EditText.class);
        for (EditText e : editTexts) {
            MyMethods.ChangeViewFont(context, e, 3);
        }

        ArrayList<TextInputLayout> textInputLayouts = MyMethods.findChildrenByClass(v, TextInputLayout.class);
        for (TextInputLayout l : textInputLayouts) {
            MyMethods.ChangeViewFont(context, l, 3);
        }

        ArrayList<Button> buttons = MyMethods.findChildrenByClass(v, Button.class);
        for (Button b : buttons) {
            MyMethods.ChangeViewFont(context, b, 2);
        }

        ArrayList<TextView> textViews = MyMethods.findChildrenByClass(v, TextView.class);
        for (TextView t : textViews) {
            if (!(t instanceof Button))
                MyMethods.ChangeViewFont(context, t, 3);
        }
    }

    /**
     * Adds one action for each constant of the commands enum, which is only get_ebika as declared.
     * Each call must be matched by the unregister in onPause, because onResume registers again
     * every time it runs.
     */
    public void setIntentFilters() {
        String[] commandNames = MyMethods.getEnumNames(commands.class);
        IntentFilter intentFilter = new IntentFilter();
        for (String command : commandNames) {
            intentFilter.addAction(command);
        }
        localBroadcastManager.registerReceiver(broadcast_reciever, new IntentFilter(intentFilter));
    }

    /**
     * Must run after binding is inflated. It clears the three text views, hides the dialog and
     * progress layouts, applies fonts, and builds the dialog object from these views.
     */
    void initialiseInternalDialog() {
        binding.appInternalDialog.textView1.setText("");
        binding.appInternalDialog.textView2.setText("");
        binding.appInternalDialog.textView3.setText("");
        binding.appInternalDialog.linearLayoutDialog.setVisibility(View.GONE);
        binding.appInternalDialog.linearLayoutProgressDetails.setVisibility(View.GONE);
        MyMethods.ChangeTextViewFont(context, binding.appInternalDialog.dialogMessage, 2);
        MyMethods.ChangeTextViewFont(context, binding.appInternalDialog.textView1, 4);
        MyMethods.ChangeTextViewFont(context, binding.appInternalDialog.textView2, 4);
        MyMethods.ChangeTextViewFont(context, binding.appInternalDialog.textView3, 4);
        internalDialog = new ServerRequestInternalDialog(
                context,
                binding.appInternalDialog.linearLayoutDialog,
                binding.appInternalDialog.dialogMessage,
                binding.appInternalDialog.contentLoadingProgressBar,
                binding.appInternalDialog.textView1,
                binding.appInternalDialog.textView3);
    }

    //</editor-fold>

    //<editor-fold desc="External Methods">

    void changeToolBarTitle(String title) {
        // Sends set_toolbar_title with the text under "title". In onCreateView it is sent with
        // "Ebika" first, so a later "clan_name" argument is sent second and replaces it.
        Intent intent = new Intent(AndroidApplication.commands.set_toolbar_title.name());
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        intent.putExtras(bundle);
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * Builds the session fields first and then adds params, so a caller's key overrides a built-in
     * one. For example, passing "language" replaces the user's language. With Background set, only
     * session_id, the encrypted payload and possibly the compressed flag are sent; otherwise every
     * field is sent as it is. request_method 1, 2 or 3 picks the request class, and any other
     * value sends nothing.
     */
    void askServer(int request_method, String callBackCommand, HashMap<String, Object> params, boolean Background, String FailTitle, String FailMessage, String loadingMessage) {
        HashMap myParams = new HashMap<>();
        HashMap<String, Object> requestParams = new HashMap<>();

        requestParams.put("command", callBackCommand);
        requestParams.put("tag", AndroidApplication.tag);
        requestParams.put("session_counter", AndroidApplication.User.session_counter.value);
        requestParams.put("session_id", AndroidApplication.User.session_id.value);
        requestParams.put("recent_timestamp", new Date().getTime());
        // StringUtils.isEmpty is true for both null and "", so either case falls back to the
        // normal profile name.
        requestParams.put("profile_type", StringUtils.isEmpty(AndroidApplication.User.profile_type.value) ? AndroidApplication.ProfileType.normal.name() : AndroidApplication.User.profile_type.value);
        requestParams.put("server_address", AndroidApplication.OnlineServer.server_Address_HTTP.value);
        requestParams.put("platform", "android");
        requestParams.put("language", AndroidApplication.User.language.value);

        if (params != null) {
            requestParams.putAll(params);
        }

        if (Background) {

            String jsonRequestBody = new JSONObject(requestParams).toJSONString();
            String compressed = MyMethods.compressString(jsonRequestBody);
            // The compressed text is kept only when its length differs from the JSON. For example,
            // 500 characters that shrink to 180 are sent compressed with "compressed" set to
            // "true"; an equal length sends the plain JSON with no flag.
            if (jsonRequestBody.length() != compressed.length()) {
                myParams.put("compressed", "true");
                jsonRequestBody = compressed;
            }

            String encryted = MyMethods.encryptString(jsonRequestBody, String.valueOf(AndroidApplication.User_security.encryption_key.value));
            myParams.put("session_id", AndroidApplication.User.session_id.value);
            myParams.put("payload", encryted);

        } else {
            myParams.putAll(requestParams);
        }

        // 1 sends the request with no dialog of its own, 2 shows an external dialog, and 3 shows
        // progress in the dialog views inside this fragment's layout, so 3 needs binding to be
        // non-null.
        switch (request_method) {
            case 1:
                new ServerRequest(
                        FailTitle,
                        loadingMessage,
                        callBackCommand,
                        context,
                        myParams).SendRequest();
                break;
            case 2:
                new ServerRequestExternalDialog(
                        FailTitle,
                        FailMessage,
                        loadingMessage,
                        callBackCommand,
                        myParams,
                        context).ShowDialog();
                break;
            case 3:
                new ServerRequestInternalDialog(
                        FailTitle,
                        loadingMessage,
                        callBackCommand,
                        context,
                        binding.appInternalDialog.linearLayoutDialog,
                        binding.appInternalDialog.dialogMessage,
                        binding.appInternalDialog.contentLoadingProgressBar,
                        false,
                        true,
                        myParams).ShowDialog();
                break;
        }
    }

    /**
     * Same request building as the other overload, but timeoutSeconds and maxAttemps are passed on
     * to the constructor of whichever request class request_method picks.
     */
    void askServer(int request_method, String callBackCommand, HashMap<String, Object> params, boolean Background, String FailTitle, String FailMessage, String loadingMessage, int timeoutSeconds, int maxAttemps) {
        HashMap myParams = new HashMap<>();
        HashMap<String, Object> requestParams = new HashMap<>();

        requestParams.put("command", callBackCommand);
        requestParams.put("tag", AndroidApplication.tag);
        requestParams.put("session_counter", AndroidApplication.User.session_counter.value);
        requestParams.put("session_id", AndroidApplication.User.session_id.value);
        requestParams.put("recent_timestamp", new Date().getTime());
        requestParams.put("profile_type", StringUtils.isEmpty(AndroidApplication.User.profile_type.value) ? AndroidApplication.ProfileType.normal.name() : AndroidApplication.User.profile_type.value);
        requestParams.put("server_address", AndroidApplication.OnlineServer.server_Address_HTTP.value);
        requestParams.put("platform", "android");
        requestParams.put("language", AndroidApplication.User.language.value);

        if (params != null) {
            requestParams.putAll(params);
        }

        if (Background) {
            String jsonRequestBody = new JSONObject(requestParams).toJSONString();
            String compressed = MyMethods.compressString(jsonRequestBody);
            if (jsonRequestBody.length() != compressed.length()) {
                myParams.put("compressed", "true");
                jsonRequestBody = compressed;
            }

            String encryted = MyMethods.encryptString(jsonRequestBody, String.valueOf(AndroidApplication.User_security.encryption_key.value));
            myParams.put("session_id", AndroidApplication.User.session_id.value);
            myParams.put("payload", encryted);

        } else {
            myParams.putAll(requestParams);
        }

        switch (request_method) {
            case 1:
                new ServerRequest(
                        FailTitle,
                        loadingMessage,
                        callBackCommand,
                        context,
                        myParams, timeoutSeconds, maxAttemps).SendRequest();
                break;
            case 2:
                new ServerRequestExternalDialog(
                        FailTitle,
                        FailMessage,
                        loadingMessage,
                        callBackCommand,
                        myParams,
                        context, timeoutSeconds, maxAttemps).ShowDialog();
                break;
            case 3:
                new ServerRequestInternalDialog(
                        FailTitle,
                        loadingMessage,
                        callBackCommand,
                        context,
                        binding.appInternalDialog.linearLayoutDialog,
                        binding.appInternalDialog.dialogMessage,
                        binding.appInternalDialog.contentLoadingProgressBar,
                        false,
                        true,
                        myParams, timeoutSeconds, maxAttemps).ShowDialog();
                break;
        }
    }

    //</editor-fold>

    //<editor-fold desc="Recycler">

    void recycler_InitialiseRecyclerAdapter() {
        // Reads the saved search text for this class; when there is one, the adapter starts on
        // items_search so the filtered rows show at once instead of the full list.
        binding.textViewCounter.setText("");
        searchText = AndroidApplication.fragmentSearchText.get(className);
        if (!StringUtils.isEmpty(searchText)) {
            recyclerAdapter = new RecyclerAdapter_Clans(context, localBroadcastManager, items_search);
        } else {
            recyclerAdapter = new RecyclerAdapter_Clans(context, localBroadcastManager, items);
        }
        recyclerAdapter.searchText = AndroidApplication.fragmentSearchText.get(className);
        drawable = getResources().getDrawable(R.drawable.line_divider);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new Divider(LinearLayoutManager.VERTICAL, drawable));
        binding.recyclerView.setAdapter(recyclerAdapter);
    }

    /**
     * Clears and refills items in place instead of replacing the list, so an adapter that holds
     * this same list sees the new rows. The counter shows the row count, or nothing for zero, and
     * a search that is active is run again over the new data.
     */
    void recycler_LoadRecyclerWithData(ArrayList<HashMap<String, Object>> collection) {
        items.clear();

        for (HashMap<String, Object> element : collection) {
            Clan e = new Clan(element);
            items.add(e);
        }

        recyclerAdapter.notifyDataSetChanged();
        // The count comes from the adapter, so it is the number of rows actually shown, filtered
        // or not.
        if (recyclerAdapter.getItemCount() > 0) {
            binding.textViewCounter.setText("" + recyclerAdapter.getItemCount());
            if (!StringUtils.isEmpty(searchText)) {
                binding.textViewCounter.setText("" + recyclerAdapter.getItemCount() + "");
            } else
                binding.textViewCounter.setText("" + recyclerAdapter.getItemCount() + "");
        } else
            binding.textViewCounter.setText("");

        if (!StringUtils.isEmpty(searchText)) {
            new SearchMode().execute();
        }
    }

    /**
     * Copies the given rows into items and points the adapter back at items before notifying it. A
     * search that is active then runs again, so the filtered view follows the new data.
     */
    void recycler_LoadRecyclerWithItems(ArrayList<Clan> collection) {
        // items is set to null in onDestroy, so it is rebuilt here before use.
        if (items == null) {
            items = new ArrayList<>();
        }

        items.clear();
        items.addAll(collection);
        recyclerAdapter.items = items;
        recyclerAdapter.notifyDataSetChanged();
        if (recyclerAdapter.getItemCount() > 0) {
            binding.textViewCounter.setText("" + recyclerAdapter.getItemCount());
            if (!StringUtils.isEmpty(searchText)) {
                binding.textViewCounter.setText("" + recyclerAdapter.getItemCount() + "");
            } else
                binding.textViewCounter.setText("" + recyclerAdapter.getItemCount() + "");
        } else
            binding.textViewCounter.setText("");

        if (!StringUtils.isEmpty(searchText)) {
            new SearchMode().execute();
        }
    }

    /**
     * Each edit below works on items and returns early when there is no adapter yet. An index
     * outside the list makes ArrayList throw.
     */
    void recycler_InsertItem(int index, Clan clan) {
        if (recyclerAdapter == null)
            return;
        items.add(index, clan);
        recyclerAdapter.notifyItemInserted(index);
    }

    void recycler_InsertItems(int index, ArrayList<Clan> newItems) {
        if (recyclerAdapter == null)
            return;
        items.addAll(index, newItems);
        recyclerAdapter.notifyItemRangeInserted(index, newItems.size());
    }

    void recycler_RemoveItem(int index) {
        if (recyclerAdapter == null)
            return;
        items.remove(index);
        recyclerAdapter.notifyItemRemoved(index);
    }

    /**
     * endIndex is exclusive: index 2 and endIndex 5 remove rows 2, 3 and 4 and report 3 removed
     * rows.
     */
    void recycler_RemoveItems(int index, int endIndex) {
        if (recyclerAdapter == null)
            return;
        items.subList(index, endIndex).clear();
        recyclerAdapter.notifyItemRangeRemoved(index, endIndex - index);
    }

    /**
     * Clears whichever list the adapter holds at the moment, which can be items_search rather than
     * items.
     */
    void recycler_RemoveAllItems() {
        if (recyclerAdapter == null)
            return;
        recyclerAdapter.items.clear();
        recyclerAdapter.notifyDataSetChanged();
    }

    void recycler_UpdateItem(int index, Clan clan) {
        if (recyclerAdapter == null)
            return;
        items.set(index, clan);
        recyclerAdapter.notifyItemChanged(index);
    }

    /**
     * The row is removed before it is inserted, so toPosition is counted in the list without the
     * moved row; moving 0 to 2 in A,B,C,D gives B,C,A,D.
     */
    void recycler_MoveItem(int fromPosition, int toPosition) {
        if (recyclerAdapter == null)
            return;
        Clan clan = items.get(fromPosition);
        items.remove(fromPosition);
        items.add(toPosition, clan);
        recyclerAdapter.notifyItemMoved(fromPosition, toPosition);
    }

    //</editor-fold>

    //<editor-fold desc="BroadCasts">

    void broadcastRecieved(Intent intent) {
        // Results arrive as a serialized JSONObject in the "byte_array" extra. A failure while
        // decoding it or reading its strings is logged and ends handling.
        String action = intent.getAction();
        Bundle bundle = intent.getExtras();

        byte[] byte_array = null;
        if (bundle != null) {
            if (bundle.containsKey("byte_array")) {
                byte_array = bundle.getByteArray("byte_array");
                bundle.getBoolean("is_background_request", false);
            }
        }

        Log.d(logTag, "action:" + action);

        String success = "";
        String title = "";
        String message = "";

        JSONObject json = null;
        if (byte_array != null) {
            try {
                json = (JSONObject) MyMethods.bytes2Object(byte_array);
                success = (String) json.get("success");
                title = (String) json.get("title");
                message = (String) json.get("message");
            } catch (Exception e) {
                e.printStackTrace();
                Log.d(logTag, "Exception reading JSON : " + action);
                return;
            }
        }

        // Only get_ebika is handled; any other action ends here after the decode step.
        if (StringUtils.equals(action, commands.get_ebika.name())) {

            // An empty success means no decoded response. An error is shown only when
            // is_background_request is true, and other broadcasts are silently ignored.
            if (StringUtils.isEmpty(success)) {
                if (bundle.containsKey("is_background_request")) {
                    if (bundle.getBoolean("is_background_request", false)) {
                        MyMethods.ErrorDialog(context, "Error", "Server may have responded with nothing", true);
                    }
                }
                return;
            }
            // A reply with success "no" leaves the list and the database unchanged.
            if (StringUtils.equals(success, "no"))
                return;

            // The "ebika" entry is a list of field maps. It is saved to the database before being
            // shown, so the next refresh that reads the database gets these rows.
            ArrayList<HashMap<String, Object>> listOfClans = (ArrayList<HashMap<String, Object>>) json.get("ebika");

            databaseHelper.update_ebika(listOfClans);
            recycler_LoadRecyclerWithData(listOfClans);
            // onCreateView starts the content layout invisible; the first reply with data makes it
            // visible if it is still hidden.
            if (binding.contentLayout.getVisibility() == View.INVISIBLE)
                binding.contentLayout.setVisibility(View.VISIBLE);
        }
    }

    //</editor-fold>

    //<editor-fold desc="Other Methods">

    void populateInterface() {
        // The adapter is set up here, before onResume, so refresh and the broadcast handler find a
        // non-null adapter.
        setGlyphIcons();
        recycler_InitialiseRecyclerAdapter();
    }

    void refresh() {
        // The database read runs on the executor, away from the main thread, and every view update
        // is posted back with runOnUiThread.
        AndroidApplication.executor.execute(() -> {

            if (clans == null) {
                // Load data from database.
                clans = databaseHelper.get_ebika();
                // An empty database at this point means no clans have been saved yet, so the user
                // is told to connect.
                if (clans.isEmpty()) {
                    ((Activity) context).runOnUiThread(() -> {
                        MyMethods.InfoDialog(context, "Auto updates", "Please connect to internet for app to update required info.", "Ok", false);
                    });
                }

                // update data from server.
                HashMap<String, Object> params = new HashMap<>();
                params.put("include_cloud_files", "yes");
                // The server request is queued on the main thread ahead of the local data below, so
                // its reply can only arrive after that data is shown, and replaces it.
                ((Activity) context).runOnUiThread(() -> AndroidApplication.executor.execute(() -> {
                    // Method 1 with Background false sends the plain parameters with no dialog of
                    // this fragment. Its reply comes back as the get_ebika broadcast.
                    askServer(1, commands.get_ebika.name(), params, false, "", getString(R.string.please_wait), getString(R.string.getting_information));
                }));
            }

            ((Activity) context).runOnUiThread(() -> {
                // Shows the cached database rows at once. A later server reply replaces them
                // through recycler_LoadRecyclerWithData. A screen left meanwhile shows nothing.
                if (binding != null)
                    recycler_LoadRecyclerWithItems(clans);
            });
        });
    }

    //</editor-fold>
    //</editor-fold>

    //<editor-fold desc="Public Methods">

    // Called when fragment is created
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: binding must exist before the dialog, fonts and adapter are set up,
        // and localBroadcastManager must exist before changeToolBarTitle sends.
        setHasOptionsMenu(true);
        binding = FragmentClansBinding.inflate(inflater, container, false);
        View mainView = view = binding.getRoot();
        context = getActivity();
        // SearchMode checks this value before saving search text, so only the screen that is
        // showing records its search.
        MainActivity.fragmentShowing = className;
        localBroadcastManager = LocalBroadcastManager.getInstance(context);
        changeToolBarTitle("Ebika");
        binding.contentLayout.setVisibility(View.INVISIBLE);

        //<editor-fold desc="Initialise Internal App Controls">
        {
            initialiseInternalDialog();
        }
        //</editor-fold>

        changeViewFonts(binding.contentLayout);
        setListeners();

        // With no saved state, both lists start new and empty; with saved state, the field
        // initialisers have already created them.
        if (savedInstanceState == null) {
            // Initialise recycler
            items = new ArrayList<>();
            items_search = new ArrayList<>();
        }

        // Get arguments from bundle
        Bundle arguments = this.getArguments();
        if (arguments != null) {

            // Check if bundle contains clans.
            if (arguments.containsKey("clans")) {
                byte[] byte_array = arguments.getByteArray("clans");
                try {
                    // If decoding fails, clans stays null, so refresh falls back to the database
                    // and the server.
                    clans = (ArrayList<Clan>) MyMethods.bytes2Object(byte_array);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Check if bundle contains a toolbar change command.
            if (arguments.containsKey("clan_name")) {
                changeToolBarTitle(arguments.getString("clan_name"));
            }
        }

        populateInterface();

        // The listener callbacks are empty, so the animation reports to nothing.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        AnimationX animation = new AnimationX();
        // Slides the content layout in from above over 1000 milliseconds.
        animation.setAnimation(Slide.INSTANCE.inDown(binding.contentLayout, animatorSet));
        animation.setDuration(1000L);
        animation.start();
        binding.contentLayout.setVisibility(View.VISIBLE);

        databaseHelper = new DatabaseHelper(context);
        return mainView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    // Called when search layout is to be created
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing the menu first keeps only this fragment's search item. The text views inside
        // the SearchView are coloured white and given font style 2.
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
        inflater.inflate(R.menu.search_view, menu);

        searchMenuItem = menu.findItem(R.id.action_search);

        // Get the SearchView and style its text
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        for (TextView textView : MyMethods.findChildrenByClass(searchView, TextView.class)) {
            textView.setTextColor(Color.WHITE);
            textView.setTypeface(MyMethods.myTypeface(2, context));
        }

        addTextWatcherToSearchView(searchView);

        // Restore previous state of the search view
        if (!StringUtils.isEmpty(AndroidApplication.fragmentSearchText.get(className))) {
            searchMenuItem.expandActionView();
            searchView.setIconified(false);
            searchView.clearFocus();
            searchView.setQuery(AndroidApplication.fragmentSearchText.get(className), false);
        }
    }

    // To add a text watcher to search view to detect search text
    public void addTextWatcherToSearchView(SearchView searchView) {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // Returning false leaves submit handling to the SearchView; searching already
                // happens on each change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(final String query) {
                // A screen already left has its search collapsed as the next screen's menu is
                // made; there is nothing to search then.
                if (binding == null)
                    return false;
                // Changes typed while a search is running are searched when it ends.
                if (searching) {

                } else {
                    // StringUtils.equals treats null and "" as different, so the first empty
                    // change after a null searchText still starts a search.
                    if (StringUtils.equals(query, searchText)) {
                        // Search text not changed so no  need to search again
                        return true;
                    }
                    searchText = query;
                    recyclerAdapter.searchText = query;
                    SearchMode searchMode = new SearchMode();
                    searchMode.execute();
                }
                return false;
            }
        });
    }

    @Override
    public void onPause() {
        // No broadcasts are handled while paused; a reply that arrives then is not received, and
        // onResume registers again.
        super.onPause();

        // Keep track of previous fragment showing
        MainActivity.fragmentShowing_previously = className;
        localBroadcastManager.unregisterReceiver(broadcast_reciever);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The receiver is registered before refresh, so it can receive the reply to the request
        // that refresh sends.
        setIntentFilters();

        // Only load data if it hasen't alredy been loaded onto recyclerview
        if (items != null && !items.isEmpty()) {
            binding.contentLayout.setVisibility(View.VISIBLE);
        } else {
            refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null binding marks the views as gone; SearchMode, refresh and the query listener check
        // it before touching views.
        binding = null;
        if (items != null) {
            items.clear();
            items = null;
        }

        if (items_search != null) {
            items_search.clear();
            items_search = null;
        }
        // Cleared so that a new view reloads from the database and the server.
        clans = null;
    }

    //</editor-fold>

    /**
     * Filters a copy of the full list into a new list, which the adapter is given on the main
     * thread in onPostExecute, so the list on screen never changes under it.
     */
    class SearchMode extends AsyncTask<String, String, String> {
        /**
         * all is a snapshot of items taken when the task starts; shown is the result handed to the
         * adapter, and it stays null when there is nothing to search.
         */
        ArrayList<Clan> all, shown;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            searching = true;
            // Copied on the main thread, so the background loop never reads a list that is being
            // changed.
            all = new ArrayList<>(items);
            bundle_show_dialog.putString("message", getString(R.string.searching));
            intent_show_dialog.putExtras(bundle_show_dialog);
            localBroadcastManager.sendBroadcast(intent_show_dialog);
        }

        @Override
        public String doInBackground(String... params) {

            // With no rows, shown stays null and the adapter keeps its current list.
            if (all.isEmpty()) {
                return null;
            }

            // An empty search shows the full items list again.
            if (StringUtils.isEmpty(searchText)) {
                shown = items;
            } else {
                items_search = new ArrayList<>();

                for (Clan info : all) {
                    // The match is case-insensitive and uses the trimmed text, so "  abc " matches
                    // a clan named "The ABC Clan". A null name does not match, because
                    // containsIgnoreCase returns false for null.
                    if (StringUtils.containsIgnoreCase(info.getName(), StringUtils.defaultString(searchText).trim())) {
                        items_search.add(info);
                    }
                }
                shown = items_search;
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // The searching dialog is closed even when the screen has been left.
            localBroadcastManager.sendBroadcast(intent_close_dialog);

            // A screen left while the search ran has no views to update.
            if (recyclerAdapter != null && binding != null) {
                if (shown != null) {
                    recyclerAdapter.items = shown;
                }
                recyclerAdapter.notifyDataSetChanged();

                MyMethods.stopTextViewAnimation(binding.textViewCounter);
                if (recyclerAdapter.getItemCount() == 0)
                    binding.textViewCounter.setText("");
                else {
                    binding.textViewCounter.setText(recyclerAdapter.getItemCount() + "");
                }
            }

            // The text is saved only if this fragment is still the one showing, so a search that
            // finishes late does not store text for another screen.
            if (StringUtils.equals(MainActivity.fragmentShowing, className)) {
                AndroidApplication.fragmentSearchText.put(className, searchText);
            }

            // Cleared last, so new queries are accepted again only after the list and counter are
            // updated. Text typed while this search ran is searched now.
            searching = false;
            // Compares the query now in the box with the text just searched; if they differ
            // because of typing during the search, the newer text is searched next.
            if (binding != null && searchView != null && !StringUtils.equals(searchView.getQuery(), searchText)) {
                searchText = searchView.getQuery().toString();
                recyclerAdapter.searchText = searchText;
                new SearchMode().execute();
            }
        }
    }
}
