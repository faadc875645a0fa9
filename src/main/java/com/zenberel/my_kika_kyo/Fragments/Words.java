/*
 * Shows the words read from the local database in a scrolling list and filters them live from a
 * search box in the toolbar. onCreateView builds the views and the list adapter; onResume
 * registers the broadcast receiver and, when no words are held yet, refresh reads them on a
 * background executor and hands them to recycler_LoadRecyclerWithItems on the main thread. Each
 * change of search text starts a SearchMode task, which filters a snapshot of items into
 * items_search and swaps the adapter's list when it finishes, while the searching flag keeps such
 * passes from overlapping. The search text is stored in AndroidApplication.fragmentSearchText
 * under the class name, so the menu and the adapter can restore it when the screen is built again.
 * askServer builds request parameters, optionally compresses and encrypts them, and sends them
 * through one of three request styles chosen by an option number.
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
import com.zenberel.my_kika_kyo.RecyclerAdapters.RecyclerAdapter_WordsDicitonary;
import com.zenberel.my_kika_kyo.RecyclerDividers.Divider;
import com.zenberel.my_kika_kyo.Requests.ServerRequest;
import com.zenberel.my_kika_kyo.databinding.FragmentWordsBinding;
import com.zenberel.my_kika_kyo.modals.Word;
import com.google.android.material.textfield.TextInputLayout;
import com.rommansabbir.animationx.AnimationX;
import com.rommansabbir.animationx.Slide;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.simple.JSONObject;

public class Words extends Fragment {
    /**
     * The constant names of this enum are the actions setIntentFilters adds to the receiver's
     * filter.
     */
    public enum commands {;}
    //region Package vars
    private FragmentWordsBinding binding;
    View view;
    /**
     * Set to getActivity() in onCreateView; refresh casts it to Activity to post work to the main
     * thread.
     */
    Context context;
    LocalBroadcastManager localBroadcastManager;
    Drawable dividerDrawable;
    ServerRequestInternalDialog internalDialog;

    //menu related
    Menu menu;
    MenuHost menuHost;
    private MenuItem searchMenuItem;
    private SearchView searchView;

    //recycler
    RecyclerAdapter_WordsDicitonary recyclerAdapter;
    /**
     * Full word list; the adapter shows it when no search is active, SearchMode copies it, and
     * onDestroy sets it to null.
     */
    ArrayList<Word> items = new ArrayList<>();
    /**
     * Both hold the simple class name; className is the key for MainActivity.fragmentShowing and
     * AndroidApplication.fragmentSearchText.
     */
    String className = getClass().getSimpleName(), logTag = className;

    //database vars
    DatabaseHelper databaseHelper;

    //searching
    public String searchText;
    /**
     * True from SearchMode.onPreExecute until its onPostExecute, both on the main thread;
     * onQueryTextChange ignores typing while it is set.
     */
    boolean searching = false;
    /**
     * Result of the last filtered pass; SearchMode replaces it with a new list each time it
     * filters.
     */
    ArrayList<Word> items_search = new ArrayList<>();

    //Intents
    Intent intent_show_dialog = new Intent(AndroidApplication.commands.show_dialog.name());
    /**
     * Reused by every SearchMode, so each putExtras call merges the new "message" into the same
     * intent.
     */
    Bundle bundle_show_dialog = new Bundle();
    Intent intent_close_dialog = new Intent(AndroidApplication.commands.close_dialog.name());
    //endregion

    //region Required methods

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Without this the fragment's onCreateOptionsMenu is not called and no search box is
        // built.
        setHasOptionsMenu(true);
        binding = FragmentWordsBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        context = getActivity();
        // SearchMode.onPostExecute compares this value with className before it stores the search
        // text.
        MainActivity.fragmentShowing = className;
        localBroadcastManager = LocalBroadcastManager.getInstance(context);
        // Sent as a local broadcast, so localBroadcastManager must be set on the line above first.
        changeToolBarTitle("Nkuluze y'ebigambo");

        // Kept hidden while the views are set up; the slide-in below makes it visible again.
        binding.contentLayout.setVisibility(View.INVISIBLE);

        // Needs binding, so it must follow the inflate above.
        initialiseInternalDialog();

        changeViewFonts(binding.contentLayout);

        setListeners();

        // Only a first creation starts with fresh lists; a recreated screen keeps the ones it has.
        if (savedInstanceState == null) {

            items = new ArrayList();
            items_search = new ArrayList<>();
        }

        getArguments();

        // Builds the adapter, choosing items_search or items according to the stored search text.
        populateInterface();

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // Slides the content down into place over 1000 ms; the listener set above passes in no
        // callbacks of its own.
        AnimationX animationX = new AnimationX();
        animationX.setAnimation(Slide.INSTANCE.inDown(binding.contentLayout, animatorSet));

        animationX.setDuration(1000);
        animationX.start();

        binding.contentLayout.setVisibility(View.VISIBLE);

        // refresh, which onResume calls after onCreateView returns, reads from this helper.
        databaseHelper = new DatabaseHelper(context);

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clear existing menu items
        menu.clear();

        inflater.inflate(R.menu.search_view, menu);

        searchMenuItem = menu.findItem(R.id.action_search);

        // Kept in a field so SearchMode.onPostExecute can compare its current query with
        // searchText.
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        this.searchView = searchView;

        // Walks every TextView inside the search view, the query field included, to give it white
        // text and font 2.
        List<TextView> searchTextViewList = MyMethods.findChildrenByClass(searchView, TextView.class);
        for (TextView textView : searchTextViewList) {
            textView.setTextColor(Color.WHITE);
            textView.setTypeface(MyMethods.myTypeface(2, context));
        }

        // The listener is attached before the query is restored below, so restoring it calls
        // onQueryTextChange.
        addTextWatcherToSearchView(searchView);

        //populate search view if search mode was on
        if (!StringUtils.isEmpty(AndroidApplication.fragmentSearchText.get(className))) {
            searchMenuItem.expandActionView();
            searchView.setIconified(false);
            searchView.clearFocus();
            searchView.setQuery(AndroidApplication.fragmentSearchText.get(className), false);
        }
    }

    public void addTextWatcherToSearchView(SearchView searchView) {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; filtering
                // happens only on text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // A screen already left has its search collapsed as the next screen's menu is
                // made; there is nothing to search then.
                if (binding == null)
                    return false;
                // While a SearchMode task is running, searchText is not updated, so only one
                // filter pass runs at a time; the new text is searched when it ends.
                if (!searching) {
                    // Same text as the last search, as when the query is restored in
                    // onCreateOptionsMenu, so no new pass is run.
                    if (StringUtils.equals(s, searchText))
                        return true;

                    // The adapter gets the same text as the fragment before the filter task
                    // starts.
                    searchText = s;
                    recyclerAdapter.searchText = searchText;
                    new SearchMode().execute();
                    return false;
                }
                // Text typed here is not lost: onPostExecute compares the live query with
                // searchText and searches again when they differ.
                return false;
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Recorded as the screen shown before the next one.
        MainActivity.fragmentShowing_previously = className;
        // Pairs with setIntentFilters in onResume, so the receiver is registered only while the
        // screen is resumed.
        localBroadcastManager.unregisterReceiver(broadcast_reciever);
    }

    @Override
    public void onResume() {
        super.onResume();
        setIntentFilters();
        // Words already held are just shown; a null or empty list makes refresh read them again
        // from the database.
        if (items != null && !items.isEmpty()) {
            binding.contentLayout.setVisibility(View.VISIBLE);
        } else {
            refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null binding is what later callbacks from refresh and SearchMode check before they
        // touch any view.
        binding = null;
        // After destroy both lists are null. recycler_LoadRecyclerWithItems recreates items if it
        // is called again, and SearchMode makes a new items_search.
        if (items != null) {
            items.clear();
            items = null;
        }
        if (items_search != null) {
            items_search.clear();
            items_search = null;
        }
    }

    //endregion

    //region Register broadcast receiver and server request listener

    public BroadcastReceiver broadcast_reciever = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every broadcast that matches the filter is handled in broadcastRecieved.
            broadcastRecieved(intent);
        }
    };

    //register broadcast broadcast_reciever for this interface class
    public void setIntentFilters() {
        //region register broadcast
        IntentFilter intentFilter = new IntentFilter();
        // One filter action per constant name of Words.commands.
        String[] actions = MyMethods.getEnumNames(Words.commands.class);
        for (String action : actions) {
            intentFilter.addAction(action);
        }
        // Registers a copy of the filter built above.
        localBroadcastManager.registerReceiver(broadcast_reciever, new IntentFilter(intentFilter));
        //endregion

    }

    //endregion

    //region Custom methods

    void changeViewFonts(ViewGroup v) {
        // Sets fonts by view type: edit fields and their labels take 3, buttons take 2, and the
        // other text views take 3.
        ArrayList<EditText> editTextArrayList_IN = MyMethods.findChildrenByClass(v, EditText.class);
        for (EditText editText : editTextArrayList_IN) {
            MyMethods.ChangeViewFont(context, editText, 3);
        }
        //label
        ArrayList<TextInputLayout> textInputLayouts_IN = MyMethods.findChildrenByClass(v, TextInputLayout.class);
        for (TextInputLayout textInputLayout : textInputLayouts_IN) {
            MyMethods.ChangeViewFont(context, textInputLayout, 3);
        }
        ArrayList<Button> buttonArrayList_IN = MyMethods.findChildrenByClass(v, Button.class);
        for (Button button : buttonArrayList_IN) {
            MyMethods.ChangeViewFont(context, button, 2);
        }
        ArrayList<TextView> textViewArrayList_IN = MyMethods.findChildrenByClass(v, TextView.class);
        for (TextView textView : textViewArrayList_IN) {
            // Buttons are TextViews too; they keep font 2.
            if (!(textView instanceof Button))
                MyMethods.ChangeViewFont(context, textView, 3);
        }
    }

    /**
     * Resets the embedded dialog views: clears the three detail texts, hides the dialog and
     * progress layouts, and sets their fonts before wrapping them.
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

        // textView2 is cleared above but is not passed to this dialog.
        internalDialog = new ServerRequestInternalDialog(context,
                binding.appInternalDialog.linearLayoutDialog,
                binding.appInternalDialog.dialogMessage,
                binding.appInternalDialog.contentLoadingProgressBar,
                binding.appInternalDialog.textView1,
                binding.appInternalDialog.textView3);
    }

    void changeToolBarTitle(String title) {
        // The title goes out as the "title" extra of a set_toolbar_title broadcast for the
        // activity to apply.
        Intent intent_local = new Intent(AndroidApplication.commands.set_toolbar_title.name());

        Bundle bundle = new Bundle();
        bundle.putString("title", title);

        intent_local.putExtras(bundle);
        localBroadcastManager.sendBroadcast(intent_local);
    }

    /**
     * Builds the common session parameters, then merges additional_params over them, so a caller's
     * key replaces a base key of the same name. A secured request posts only session_id, the
     * encrypted payload and, when used, the compressed flag; an unsecured one posts every
     * parameter as it is. option picks the sender: 0 builds the parameters and sends nothing, 1 a
     * plain request, 2 an external dialog, 3 the dialog inside this layout; any other value sends
     * nothing.
     */
    void askServer(int option, String command, HashMap<String, Object> additional_params, boolean secured, String fail_title, String fail_message, String loading_message) {
        HashMap posted_params = new HashMap<>();
        HashMap<String, Object> params = new HashMap<>();

        //region Set params
        params.put("command", command);
        params.put("tag", AndroidApplication.tag);
        params.put("session_counter", AndroidApplication.User.session_counter.value);
        params.put("session_id", AndroidApplication.User.session_id.value);
        // Current time in milliseconds since the epoch.
        params.put("recent_timestamp", new Date().getTime());
        // An empty stored profile type is sent as the name of ProfileType.normal.
        params.put("profile_type", (StringUtils.isEmpty(AndroidApplication.User.profile_type.value) ? AndroidApplication.ProfileType.normal.name() : AndroidApplication.User.profile_type.value));
        params.put("server_address", AndroidApplication.OnlineServer.server_Address_HTTP.value);
        params.put("platform", "android");
        params.put("language", AndroidApplication.User.language.value);
        //endregion

        if (additional_params != null) {
            params.putAll(additional_params);
        }

        if (secured) {
            String string_to_send = new JSONObject(params).toJSONString();
            String string_to_send_compressed = MyMethods.compressString(string_to_send);

            // The compressed text is used only when its length differs from the JSON; at equal
            // length the plain JSON is encrypted and no compressed flag is posted.
            if (!(string_to_send.length() == string_to_send_compressed.length())) {
                posted_params.put("compressed", "true");
                string_to_send = string_to_send_compressed;
            }
            string_to_send = MyMethods.encryptString(string_to_send, String.valueOf(AndroidApplication.User_security.encryption_key.value));
            // session_id is posted in the clear next to the payload as well as inside it.
            posted_params.put("session_id", AndroidApplication.User.session_id.value);
            posted_params.put("payload", string_to_send);
        } else {
            posted_params.putAll(params);
        }

        switch (option) {
            case 0:
                break;
            case 1:
                ServerRequest serverRequest = new ServerRequest(fail_title, loading_message, command, context, posted_params);
                serverRequest.SendRequest();
                break;
            case 2:
                ServerRequestExternalDialog serverRequestExternalDialog = new ServerRequestExternalDialog(fail_title, fail_message, loading_message, command, posted_params, context);
                serverRequestExternalDialog.ShowDialog();
                break;
            case 3:
                // Uses views from binding, so this option must only be chosen while the view
                // exists.
                ServerRequestInternalDialog serverRequestInternalDialog = new ServerRequestInternalDialog(fail_title, loading_message,
                        command,
                        context,
                        binding.appInternalDialog.linearLayoutDialog, binding.appInternalDialog.dialogMessage,
                        binding.appInternalDialog.contentLoadingProgressBar,
                        false, true, posted_params
                );
                serverRequestInternalDialog.ShowDialog();
                break;
        }
    }

    /**
     * Same as the overload above, but timeout and retry are passed on to whichever request object
     * option selects.
     */
    void askServer(int option, String command, HashMap<String, Object> additional_params, boolean secured, String fail_title, String fail_message, String loading_message, int timeout, int retry) {
        HashMap posted_params = new HashMap<>();
        HashMap<String, Object> params = new HashMap<>();

        //region Set params
        params.put("command", command);
        params.put("tag", AndroidApplication.tag);
        params.put("session_counter", AndroidApplication.User.session_counter.value);
        params.put("session_id", AndroidApplication.User.session_id.value);
        params.put("recent_timestamp", new Date().getTime());
        params.put("profile_type", (StringUtils.isEmpty(AndroidApplication.User.profile_type.value) ? AndroidApplication.ProfileType.normal.name() : AndroidApplication.User.profile_type.value));
        params.put("server_address", AndroidApplication.OnlineServer.server_Address_HTTP.value);
        params.put("platform", "android");
        params.put("language", AndroidApplication.User.language.value);
        //endregion

        if (additional_params != null) {
            params.putAll(additional_params);
        }

        if (secured) {
            String string_to_send = new JSONObject(params).toJSONString();
            String string_to_send_compressed = MyMethods.compressString(string_to_send);

            if (!(string_to_send.length() == string_to_send_compressed.length())) {
                posted_params.put("compressed", "true");
                string_to_send = string_to_send_compressed;
            }
            string_to_send = MyMethods.encryptString(string_to_send, String.valueOf(AndroidApplication.User_security.encryption_key.value));
            posted_params.put("session_id", AndroidApplication.User.session_id.value);
            posted_params.put("payload", string_to_send);
        } else {
            posted_params.putAll(params);
        }

        switch (option) {
            case 0:
                break;
            case 1:
                ServerRequest serverRequest = new ServerRequest(fail_title, loading_message, command, context, posted_params, timeout, retry);
                serverRequest.SendRequest();
                break;
            case 2:
                ServerRequestExternalDialog serverRequestExternalDialog = new ServerRequestExternalDialog(fail_title, fail_message, loading_message, command, posted_params, context, timeout, retry);
                serverRequestExternalDialog.ShowDialog();
                break;
            case 3:
                ServerRequestInternalDialog serverRequestInternalDialog = new ServerRequestInternalDialog(fail_title, loading_message,
                        command,
                        context,
                        binding.appInternalDialog.linearLayoutDialog, binding.appInternalDialog.dialogMessage,
                        binding.appInternalDialog.contentLoadingProgressBar,
                        false, true, posted_params, timeout, retry
                );
                serverRequestInternalDialog.ShowDialog();
                break;
        }
    }

    /**
     * The stored search text decides the adapter's first list. For example, with "ab" stored the
     * adapter starts on the empty items_search; refresh later loads items,
     * recycler_LoadRecyclerWithItems points the adapter back at items, and the SearchMode it
     * starts narrows the list to matches of "ab".
     */
    void recycler_InitialiseRecyclerAdapter() {
        binding.textViewCounter.setText("");
        searchText = AndroidApplication.fragmentSearchText.get(className);

        if (!StringUtils.isEmpty(searchText)) {
            recyclerAdapter = new RecyclerAdapter_WordsDicitonary(context, localBroadcastManager, items_search);
        } else {
            recyclerAdapter = new RecyclerAdapter_WordsDicitonary(context, localBroadcastManager, items);
        }
        recyclerAdapter.searchText = AndroidApplication.fragmentSearchText.get(className);
        dividerDrawable = getResources().getDrawable(R.drawable.line_divider);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Adds one divider decoration per call; populateInterface calls this once for each
        // onCreateView.
        binding.recyclerView.addItemDecoration(new Divider(LinearLayoutManager.VERTICAL, dividerDrawable));
        binding.recyclerView.setAdapter(recyclerAdapter);
    }

    /**
     * Clears items, refreshes the adapter and counter, and reapplies an active search to the new
     * contents.
     */
    void recycler_LoadRecyclerWithData(ArrayList<HashMap<String, Object>> server_items) {
        items.clear();

        for (HashMap<String, Object> server_item : server_items) {
        }

        recyclerAdapter.notifyDataSetChanged();

        // The counter shows the number of rows shown, or stays blank when there are none.
        if (recyclerAdapter.getItemCount() > 0) {
            binding.textViewCounter.setText("" + recyclerAdapter.getItemCount());
            if (!StringUtils.isEmpty(searchText)) {
                binding.textViewCounter.setText("" + recyclerAdapter.getItemCount());
            } else {
                binding.textViewCounter.setText("" + recyclerAdapter.getItemCount());
            }

        } else {
            binding.textViewCounter.setText("");
        }

        if (!StringUtils.isEmpty(searchText)) {
            new SearchMode().execute();
        }
    }

    /**
     * Replaces the contents of items with the given words, recreating the list if onDestroy set it
     * to null.
     */
    void recycler_LoadRecyclerWithItems(ArrayList<Word> items_IN) {

        if (items == null) {
            items = new ArrayList<>();
        }
        items.clear();
        items.addAll(items_IN);
        // The adapter may still hold items_search from an earlier search, so it is pointed back at
        // the full list before any new filter.
        recyclerAdapter.items = items;
        recyclerAdapter.notifyDataSetChanged();

        if (recyclerAdapter.getItemCount() > 0) {
            binding.textViewCounter.setText("" + recyclerAdapter.getItemCount());
            if (!StringUtils.isEmpty(searchText)) {
                binding.textViewCounter.setText("" + recyclerAdapter.getItemCount());
            } else {
                binding.textViewCounter.setText("" + recyclerAdapter.getItemCount());
            }

        } else {
            binding.textViewCounter.setText("");
        }

        // An active search is run again so the new words are filtered before they are left on
        // screen.
        if (!StringUtils.isEmpty(searchText)) {
            new SearchMode().execute();
        }
    }

    /**
     * Positions index items, and the adapter is told the same position, which matches the screen
     * only while it shows items.
     */
    void recycler_InsertItem(int position, Word item) {
        if (recyclerAdapter == null)
            return;
        items.add(position, item);
        recyclerAdapter.notifyItemInserted(position);
    }

    void recycler_InsertItems(int position, ArrayList<Word> items_insert) {
        if (recyclerAdapter == null)
            return;
        // The range notified starts at position and spans the size of the inserted list.
        items.addAll(position, items_insert);
        recyclerAdapter.notifyItemRangeInserted(position, items_insert.size());
    }

    void recycler_RemoveItem(int position) {
        if (recyclerAdapter == null)
            return;
        items.remove(position);
        recyclerAdapter.notifyItemRemoved(position);
    }

    void recycler_RemoveItems(int fromPosition, int toPosition) {
        if (recyclerAdapter == null)
            return;
        // Removes fromPosition up to, but not including, toPosition; for example 2 and 5 remove
        // the items at 2, 3 and 4, and 3 removals are notified.
        items.subList(fromPosition, toPosition).clear();
        recyclerAdapter.notifyItemRangeRemoved(fromPosition, toPosition - fromPosition);
    }

    void recycler_RemoveAllItems() {
        if (recyclerAdapter == null)
            return;
        // Clears whichever list the adapter holds, which may be items itself or items_search.
        recyclerAdapter.items.clear();
        recyclerAdapter.notifyDataSetChanged();
    }

    void recycler_UpdateItem(int position, Word item) {
        if (recyclerAdapter == null)
            return;
        items.set(position, item);
        recyclerAdapter.notifyItemChanged(position);
    }

    void recycler_MoveItem(int fromPosition, int toPosition) {
        if (recyclerAdapter == null)
            return;
        // Removing and then inserting at toPosition moves one word; for example moving 0 to 2 in
        // [a, b, c] gives [b, c, a].
        Word word = items.get(fromPosition);
        items.remove(fromPosition);
        items.add(toPosition, word);
        recyclerAdapter.notifyItemMoved(fromPosition, toPosition);
    }

    void broadcastRecieved(Intent intent_IN) {

        // Reads an optional "byte_array" extra holding a server response; the background flag is
        // read only when that array is present.
        String action = intent_IN.getAction();
        Bundle bundle = intent_IN.getExtras();
        byte[] server_response_byte_array = null;
        boolean on_background = false;

        if (bundle != null) {
            if (bundle.containsKey("byte_array")) {
                server_response_byte_array = bundle.getByteArray("byte_array");
                on_background = bundle.getBoolean("is_background_request", false);
            }
        }

        Log.d(logTag, "action:" + action);

        if (server_response_byte_array != null) {
            try {
                // The bytes are turned back into a JSONObject; success, title and message are read
                // as strings, and any failed cast or conversion lands in the catch below.
                JSONObject jo_server_response = (JSONObject) MyMethods.bytes2Object(server_response_byte_array);
                String success = (String) jo_server_response.get("success");
                String server_info = (String) jo_server_response.get("title");
                String server_info_message = (String) jo_server_response.get("message");

            } catch (Exception e) {
                e.printStackTrace();
                // Read failures are logged with the action and do not reach the caller.
                Log.d(logTag, "Exception reading JSON : " + action);
            }
        }
    }

    //endregion

    //region Additional methods

    void populateInterface() {
        // Icons are set before the adapter is built and attached to the list.
        setGlyphIcons();
        recycler_InitialiseRecyclerAdapter();
    }

    void setGlyphIcons() {

    }

    void setListeners() {
    }

    /**
     * Reads the words on AndroidApplication.executor, away from the main thread, and sends every
     * view change back through runOnUiThread. A null result shows an error dialog and loads
     * nothing; an empty result shows an update notice and still loads the empty list, which leaves
     * the counter blank.
     */
    void refresh() {
        AndroidApplication.executor.execute(() -> {

            ArrayList<Word> words_temp = databaseHelper.get_words();
            if (words_temp == null) {
                ((Activity) context).runOnUiThread(() -> {
                    MyMethods.ErrorDialog(context, "Error", "There is an issue reading database", false);
                });
            } else {
                if (words_temp.isEmpty()) {
                    ((Activity) context).runOnUiThread(() -> {
                        MyMethods.InfoDialog(context, "Auto updates", "Please connect to internet for app to update required info.", "Ok", false);
                    });

                }
                ((Activity) context).runOnUiThread(() -> {
                    // A screen left while the words loaded has no views to fill.
                    if (binding != null)
                        recycler_LoadRecyclerWithItems(words_temp);
                });
            }
        });
    }
    //endregion

    //region Search mode
    /**
     * Filters a copy of the words into a new list, which the adapter is given on the main thread
     * in onPostExecute, so the list on screen never changes under it.
     */
    class SearchMode extends AsyncTask<String, String, String> {
        /**
         * all is the snapshot taken before filtering; shown is the list to hand the adapter, left
         * null when the snapshot is empty.
         */
        ArrayList<Word> all, shown;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Set on the main thread before the background step, so onQueryTextChange starts no
            // second pass.
            searching = true;
            // The background loop works on this copy, so main-thread edits to items cannot change
            // the list during iteration.
            all = new ArrayList<>(items);
            // A show_dialog broadcast carries the searching message while the filter runs.
            String special_dialog_message = getString(R.string.searching);
            bundle_show_dialog.putString("message", special_dialog_message);
            intent_show_dialog.putExtras(bundle_show_dialog);
            localBroadcastManager.sendBroadcast(intent_show_dialog);
        }

        @Override
        public String doInBackground(String... strings) {

            // With nothing to filter, shown stays null and onPostExecute keeps the adapter's
            // current list.
            if (all.isEmpty())
                return null;

            // An empty query restores the full list. Otherwise items_search is built anew on
            // every pass.
            if (StringUtils.isEmpty(searchText)) {
                // The live items list, not the snapshot, is shown again.
                shown = items;

            } else {

                items_search = new ArrayList<>();

                for (Word word : all) {
                    //region Match item to search text
                    boolean matches_luganda = StringUtils.containsIgnoreCase(word.getLuganda(), StringUtils.defaultString(searchText).trim());
                    if (matches_luganda) {
                        items_search.add(word);
                    }
                    //endregion
                }
                shown = items_search;
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {

            // The searching dialog is closed whether or not the views still exist.
            localBroadcastManager.sendBroadcast(intent_close_dialog);
            // A screen left while the search ran has no views to update.
            if (recyclerAdapter != null && binding != null) {
                if (shown != null) {
                    // A null shown means the snapshot was empty, so the adapter keeps the list it
                    // had.
                    recyclerAdapter.items = shown;
                }
                recyclerAdapter.notifyDataSetChanged();

                MyMethods.stopTextViewAnimation(binding.textViewCounter);
                // A blank counter stands for zero matches.
                if (recyclerAdapter.getItemCount() == 0) {
                    binding.textViewCounter.setText("");
                } else {
                    binding.textViewCounter.setText("" + recyclerAdapter.getItemCount());
                }
            }
            // Only the screen still shown stores its text, so a search finishing after the screen
            // was left does not change the stored text.
            if (StringUtils.equals(MainActivity.fragmentShowing, className))
                AndroidApplication.fragmentSearchText.put(className, searchText);
            // Cleared before the check below so the follow-up search, and further typing, can
            // start.
            searching = false;
            // Text typed while this search ran is searched now.
            if (binding != null && searchView != null && !StringUtils.equals(searchView.getQuery(), searchText)) {
                // For example, typing "ab" while the pass for "a" ran: the query "ab" differs from
                // "a", so "ab" is searched now.
                searchText = searchView.getQuery().toString();
                recyclerAdapter.searchText = searchText;
                new SearchMode().execute();
            }
        }
    }

    //endregion
}
