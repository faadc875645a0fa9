/*
 * Shows a list of clans in a RecyclerView and filters it by name. On resume, if nothing is shown
 * yet, the list comes from the fragment arguments or the local database, and a server request for
 * the same command runs on the shared executor. The reply comes back as a local broadcast and is
 * stored in the database before it reloads the list. Typing a query starts a SearchMode task that
 * filters a snapshot of items and swaps the adapter's list when it finishes. The search text is
 * kept per class name in fragmentSearchText. The broadcast receiver is registered in onResume and
 * unregistered in onPause.
 */
package com.zenberel.my_kika_kyo.Fragments;

import static com.zenberel.my_kika_kyo.AndroidApplication.fragmentSearchText;
import static com.zenberel.my_kika_kyo.AndroidApplication.tag;
import static com.zenberel.my_kika_kyo.MyMethods.ChangeTextViewFont;
import static com.zenberel.my_kika_kyo.MyMethods.bytes2Object;
import static com.zenberel.my_kika_kyo.MyMethods.compressString;
import static com.zenberel.my_kika_kyo.MyMethods.encryptString;
import static com.zenberel.my_kika_kyo.MyMethods.findChildrenByClass;
import static com.zenberel.my_kika_kyo.MyMethods.getEnumNames;
import static com.zenberel.my_kika_kyo.MyMethods.stopTextViewAnimation;

import android.animation.Animator;
import android.animation.AnimatorSet;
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
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenberel.my_kika_kyo.AndroidApplication;
import com.zenberel.my_kika_kyo.AndroidApplication.OnlineServer;
import com.zenberel.my_kika_kyo.AndroidApplication.ProfileType;
import com.zenberel.my_kika_kyo.AndroidApplication.User;
import com.zenberel.my_kika_kyo.AndroidApplication.User_security;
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
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.simple.JSONObject;

/**
 * onCreateView builds the views and the adapter, and onResume loads the data. The receiver
 * therefore only reacts between onResume and onPause.
 */
public class ClansSearched extends Fragment {
    /**
     * Null before onCreateView and after onDestroy; the query listener and
     * SearchMode.onPostExecute check it before touching views.
     */
    private FragmentClansBinding binding = null;
    Menu optionsMenu;
    private MenuItem searchMenuItem;
    private SearchView searchView;
    MenuHost menuHost;
    View view;
    /**
     * The simple class name is the key for MainActivity.fragmentShowing and for this screen's
     * entry in fragmentSearchText.
     */
    String className = getClass().getSimpleName();
    String TAG = className;
    Context context;
    RecyclerAdapter_Clans recyclerAdapter;
    /**
     * The last query accepted by the listener. SearchMode reads it on its background thread, so a
     * change made while a task runs could be seen mid-filter.
     */
    public String searchText;
    Drawable dividerDrawable;
    /**
     * Every broadcast is forwarded to broadcastRecieved, which only acts on the actions registered
     * in setIntentFilters.
     */
    public BroadcastReceiver broadcast_reciever = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            broadcastRecieved(intent);
        }
    };
    DatabaseHelper databaseHelper;
    LocalBroadcastManager localBroadcastManager;
    ServerRequestInternalDialog internalDialog;
    /**
     * The source list, taken from the "clans" argument or the database; refresh only goes to the
     * database and server while it is null.
     */
    ArrayList<Clan> clans;
    /**
     * The full list the adapter normally shows; the recycler_ helpers edit it in place and notify
     * the adapter by position.
     */
    ArrayList<Clan> items = new ArrayList<>();
    /**
     * True from SearchMode.onPreExecute to onPostExecute; while set, query changes are dropped
     * rather than queued.
     */
    boolean searching = false;
    /**
     * The filtered result of the last non-empty search, rebuilt as a new list by each SearchMode
     * run.
     */
    ArrayList<Clan> items_search = new ArrayList<>();
    /**
     * These intents and the bundle are reused by every search; each run overwrites the "message"
     * extra before sending.
     */
    Intent intent_show_dialog = new Intent(AndroidApplication.commands.show_dialog.name());
    Bundle bundle_show_dialog = new Bundle();
    Intent intent_close_dialog = new Intent(AndroidApplication.commands.close_dialog.name());

    @Override
    public View onCreateView(LayoutInflater inflater,
                             final ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        binding = FragmentClansBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        // The hosting activity serves as the context for fonts, dialogs, the database and
        // broadcasts.
        context = getActivity();
        MainActivity.fragmentShowing = className;
        localBroadcastManager = LocalBroadcastManager.getInstance(context);
        // Needs localBroadcastManager from the line above. A "clan_name" argument later sends a
        // second title broadcast that replaces this one.
        changeToolBarTitle("Ebika");
        // Kept hidden until the slide-in animation is set up below, so the layout does not flash
        // at its final place first.
        binding.contentLayout.setVisibility(View.INVISIBLE);
        initialiseInternalDialog();

        changeViewFonts(binding.contentLayout);
        setListeners();
        /*
         *  Bundle data
         */
        if (savedInstanceState == null) {
            items = new ArrayList<>();
            items_search = new ArrayList<>();
        }
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // If the bytes cannot be turned back into a list, the exception is only printed and
            // clans stays as it was. On first creation that is null, so refresh falls back to the
            // database.
            if (bundle.containsKey("clans")) {
                byte[] bytes = bundle.getByteArray("clans");
                try {
                    clans = (ArrayList<Clan>) MyMethods.bytes2Object(bytes);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (bundle.containsKey("clan_name")) {
                changeToolBarTitle(bundle.getString("clan_name"));
            }
        }


        // Builds the adapter before databaseHelper exists. That order holds because only refresh,
        // run from onResume after this method returns, uses the database.
        populateInterface();
        /*
         * setup views animation
         */
        AnimatorSet animation = new AnimatorSet();
        animation.addListener(new Animator.AnimatorListener() {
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

        AnimationX animationX = new AnimationX();
        animationX.setAnimation(Slide.INSTANCE.inDown(binding.contentLayout, animation));
        animationX.setDuration(1000);
        animationX.start();
        binding.contentLayout.setVisibility(View.VISIBLE);


        // Must exist before onResume calls refresh and before a get_ebika broadcast arrives.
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
        // Drops items other screens put into the shared menu, so only the search item from
        // R.menu.search_view remains.
        menu.clear();
        inflater.inflate(R.menu.search_view, menu);
        searchMenuItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // Every TextView inside the SearchView, including the query field, is made white with
        // typeface style 2.
        List<TextView> textViews = findChildrenByClass(searchView, TextView.class);
        for (TextView textView : textViews) {
            textView.setTextColor(Color.WHITE);
            textView.setTypeface(MyMethods.myTypeface(2, context));
        }
        addTextWatcherToSearchView(searchView);
        // Restores a saved query. If setQuery reaches the listener, the text equals searchText
        // (set from the same map in recycler_InitialiseRecyclerAdapter), so the listener returns
        // without starting a search.
        if (!StringUtils.isEmpty(fragmentSearchText.get(className))) {
            searchMenuItem.expandActionView();
            searchView.setIconified(false);
            searchView.clearFocus();
            searchView.setQuery(fragmentSearchText.get(className), false);
        }
        /*
         * Hide search view
         */
        searchMenuItem.setVisible(false);
    }

    /**
     * Wires query changes to SearchMode; submitting does nothing here.
     */
    public void addTextWatcherToSearchView(SearchView searchView) {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves the submit to the SearchView's default handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // A screen already left has its search collapsed as the next screen's menu is
                // made; there is nothing to search then.
                if (binding == null) {
                    return false;
                }
                // A change typed while a search runs is ignored. The list stays filtered by the
                // earlier text until the next change arrives after searching is cleared.
                if (!searching) {
                    // A repeat of the current text, such as the restored query, starts no new
                    // search.
                    if (StringUtils.equals(s, searchText)) {
                        return true;
                    }
                    searchText = s;
                    // The adapter gets the same text, for whatever it does with the query while
                    // binding rows.
                    recyclerAdapter.searchText = searchText;
                    new SearchMode().execute();
                }
                return false;
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Tells MainActivity which screen was showing before the next one takes over.
        MainActivity.fragmentShowing_previously = className;
        // Pairs with the registration in onResume, so no broadcast reaches this screen while it is
        // paused.
        localBroadcastManager.unregisterReceiver(broadcast_reciever);
    }

    @Override
    public void onResume() {
        super.onResume();
        setIntentFilters();
        /*
         * Load Data from local database if any
         */
        if (items != null && !items.isEmpty()) {
            binding.contentLayout.setVisibility(View.VISIBLE);
        } else {
            refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The lists are cleared and set to null here. A SearchMode task still running after this
        // point works on its own copy and leaves the views alone.
        binding = null;
        if (items != null) {
            items.clear();
            items = null;
        }
        if (items_search != null) {
            items_search.clear();
            items_search = null;
        }
        clans = null;
    }

    void changeViewFonts(ViewGroup viewGroup) {
        List<EditText> editTexts = findChildrenByClass(viewGroup, EditText.class);
        for (EditText editText : editTexts) {
            MyMethods.ChangeViewFont(context, editText, 3);
        }
        List<TextInputLayout> textInputLayouts = findChildrenByClass(viewGroup, TextInputLayout.class);
        for (TextInputLayout textInputLayout : textInputLayouts) {
            MyMethods.ChangeViewFont(context, textInputLayout, 3);
        }
        List<Button> buttons = findChildrenByClass(viewGroup, Button.class);
        for (View button_item : buttons) {
            MyMethods.ChangeViewFont(context, button_item, 2);
        }
        // Buttons are TextView subclasses, so this loop also reaches them; they keep font style 2.
        List<TextView> textViews = findChildrenByClass(viewGroup, TextView.class);
        for (TextView textView : textViews) {
            if (!(textView instanceof Button))
                MyMethods.ChangeViewFont(context, textView, 3);
        }
    }

    public void setIntentFilters() {
        IntentFilter intentFilter = new IntentFilter();
        // Adds one action per name in this class's commands enum, which is currently just
        // get_ebika.
        String[] commands_arr = getEnumNames(commands.class);
        for (String s : commands_arr) {
            intentFilter.addAction(s);
        }
        // Registered anew on each resume and removed on each pause, so at most one registration is
        // live at a time.
        localBroadcastManager.registerReceiver(broadcast_reciever, new IntentFilter(intentFilter));
    }

    void initialiseInternalDialog() {
        // Starts the inline dialog empty and hidden; ServerRequestInternalDialog is then bound to
        // these same views.
        binding.appInternalDialog.textView1.setText("");
        binding.appInternalDialog.textView2.setText("");
        binding.appInternalDialog.textView3.setText("");
        binding.appInternalDialog.linearLayoutDialog.setVisibility(View.GONE);
        binding.appInternalDialog.linearLayoutProgressDetails.setVisibility(View.GONE);
        ChangeTextViewFont(context, binding.appInternalDialog.dialogMessage, 2);
        ChangeTextViewFont(context, binding.appInternalDialog.textView1, 4);
        ChangeTextViewFont(context, binding.appInternalDialog.textView2, 4);
        ChangeTextViewFont(context, binding.appInternalDialog.textView3, 4);
        internalDialog = new ServerRequestInternalDialog(context, binding.appInternalDialog.linearLayoutDialog,
                binding.appInternalDialog.dialogMessage,
                binding.appInternalDialog.contentLoadingProgressBar,
                binding.appInternalDialog.textView1,
                binding.appInternalDialog.textView3);
    }

    void changeToolBarTitle(String titleText) {
        // The activity is expected to listen for set_toolbar_title and read the "title" extra.
        Intent intent = new Intent(AndroidApplication.commands.set_toolbar_title.name());
        Bundle bundle = new Bundle();
        bundle.putString("title", titleText);
        intent.putExtras(bundle);
        localBroadcastManager.sendBroadcast(intent);
    }

    void askServer(int dialogType, String command, HashMap<String, Object> requestMap,
                   boolean is_encrypt, String title, String message,
                   String progressLabel) {
        // data carries the session and client fields every command sends. request is what is
        // actually handed to the sender.
        HashMap<String, Object> request = new HashMap<>();
        HashMap<String, Object> data = new HashMap<>();
        data.put("command", command);
        data.put("tag", tag);
        data.put("session_counter", User.session_counter.value);
        data.put("session_id", User.session_id.value);
        data.put("recent_timestamp", new Date().getTime());
        // An empty profile type is sent as ProfileType.normal.
        data.put("profile_type", StringUtils.isEmpty(User.profile_type.value) ? ProfileType.normal.name() : User.profile_type.value);
        data.put("server_address", OnlineServer.server_Address_HTTP.value);
        data.put("platform", "android");
        data.put("language", User.language.value);
        // Keys from requestMap are put last, so they replace a base field of the same name.
        if (requestMap != null) {
            data.putAll(requestMap);
        }
        if (is_encrypt) {
            JSONObject jsonObject = new JSONObject(data);
            String payload = jsonObject.toJSONString();
            String compressed_payload = compressString(payload);
            // The compressed form is used whenever its length differs from the JSON's. Equal
            // lengths keep the plain JSON, and "compressed" is left out.
            if (payload.length() != compressed_payload.length()) {
                request.put("compressed", "true");
                payload = compressed_payload;
            }
            // The key is turned into text with String.valueOf before encrypting, so a null key
            // becomes the text "null".
            payload = encryptString(payload, String.valueOf(User_security.encryption_key.value));
            // An encrypted request carries only session_id, payload and, when compressed,
            // "compressed"; all other fields travel inside payload.
            request.put("session_id", User.session_id.value);
            request.put("payload", payload);
        } else {
            // Unencrypted, the fields go flat. Example: refresh passes
            // {"include_cloud_files":"yes"}, so the request has the nine base keys plus that one,
            // ten in all.
            request.putAll(data);
        }
        // 1 sends with no dialog, 2 shows an external dialog and 3 uses the inline one. Any other
        // value builds the request but sends nothing.
        switch (dialogType) {
            case 1:
                new ServerRequest(title, progressLabel, command, context, request).SendRequest();
                break;
            case 2:
                new ServerRequestExternalDialog(title, message, progressLabel, command, request, context).ShowDialog();
                break;
            case 3:
                // Case 3 reads views from binding, so it needs the view to still exist.
                new ServerRequestInternalDialog(title, progressLabel, command, context,
                        binding.appInternalDialog.linearLayoutDialog,
                        binding.appInternalDialog.dialogMessage,
                        binding.appInternalDialog.contentLoadingProgressBar,
                        false, true, request).ShowDialog();
                break;
        }
    }

    /**
     * Same as the overload above, but timeoutSeconds and tries are passed on to the request.
     */
    void askServer(int dialogType, String command, HashMap<String, Object> requestMap,
                   boolean is_encrypt, String title, String message,
                   String progressLabel, int timeoutSeconds, int tries) {
        HashMap<String, Object> request = new HashMap<>();
        HashMap<String, Object> data = new HashMap<>();
        data.put("command", command);
        data.put("tag", tag);
        data.put("session_counter", User.session_counter.value);
        data.put("session_id", User.session_id.value);
        data.put("recent_timestamp", new Date().getTime());
        data.put("profile_type", StringUtils.isEmpty(User.profile_type.value) ? ProfileType.normal.name() : User.profile_type.value);
        data.put("server_address", OnlineServer.server_Address_HTTP.value);
        data.put("platform", "android");
        data.put("language", User.language.value);
        if (requestMap != null) {
            data.putAll(requestMap);
        }
        // The encrypt and compress rules are the same as in the overload above.
        if (is_encrypt) {
            JSONObject jsonObject = new JSONObject(data);
            String payload = jsonObject.toJSONString();
            String compressed_payload = compressString(payload);
            if (payload.length() != compressed_payload.length()) {
                request.put("compressed", "true");
                payload = compressed_payload;
            }
            payload = encryptString(payload, String.valueOf(User_security.encryption_key.value));
            request.put("session_id", User.session_id.value);
            request.put("payload", payload);
        } else {
            request.putAll(data);
        }
        // The dialog types match the overload above, with the timeout and tries added to each
        // sender.
        switch (dialogType) {
            case 1:
                new ServerRequest(title, progressLabel, command, context, request, timeoutSeconds, tries).SendRequest();
                break;
            case 2:
                new ServerRequestExternalDialog(title, message, progressLabel, command, request, context, timeoutSeconds, tries).ShowDialog();
                break;
            case 3:
                new ServerRequestInternalDialog(title, progressLabel, command, context,
                        binding.appInternalDialog.linearLayoutDialog,
                        binding.appInternalDialog.dialogMessage,
                        binding.appInternalDialog.contentLoadingProgressBar,
                        false, true, request, timeoutSeconds, tries).ShowDialog();
                break;
        }
    }

    void recycler_InitialiseRecyclerAdapter() {
        binding.textViewCounter.setText("");
        // The saved query decides the adapter's first list: items_search when a query exists,
        // items otherwise.
        searchText = fragmentSearchText.get(className);
        if (!StringUtils.isEmpty(searchText)) {
            recyclerAdapter = new RecyclerAdapter_Clans(context, localBroadcastManager, items_search);
        } else {
            recyclerAdapter = new RecyclerAdapter_Clans(context, localBroadcastManager, items);
        }
        recyclerAdapter.searchText = fragmentSearchText.get(className);
        // Each call adds another divider decoration. It runs once per onCreateView, on a newly
        // inflated RecyclerView.
        dividerDrawable = getResources().getDrawable(R.drawable.line_divider);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new Divider(DividerItemDecoration.VERTICAL, dividerDrawable));
        binding.recyclerView.setAdapter(recyclerAdapter);
    }

    /**
     * Turns each server map into a Clan and replaces the contents of items in place, keeping the
     * same list object.
     */
    void recycler_LoadRecyclerWithData(ArrayList<HashMap<String, Object>> list_items) {
        // Unlike recycler_LoadRecyclerWithItems, the adapter is not pointed back at items, so this
        // shows the new rows only if the adapter holds items.
        items.clear();
        for (HashMap<String, Object> itemKeyValues : list_items) {
            Clan item = new Clan(itemKeyValues);
            items.add(item);
        }
        recyclerAdapter.notifyDataSetChanged();
        // Every branch sets the count when there is at least one row; zero rows leave the counter
        // blank.
        if (recyclerAdapter.getItemCount() > 0) {
            binding.textViewCounter.setText(recyclerAdapter.getItemCount() + "");
            if (!StringUtils.isEmpty(searchText)) {
                binding.textViewCounter.setText(recyclerAdapter.getItemCount() + "");
            }
            else{
                binding.textViewCounter.setText(recyclerAdapter.getItemCount() + "");
            }
        } else {
            binding.textViewCounter.setText("");
        }
        // With a query active, the new rows are filtered again, and SearchMode swaps the adapter
        // over to the result.
        if (!StringUtils.isEmpty(searchText)) {
            new SearchMode().execute();
        }
    }

    void recycler_LoadRecyclerWithItems(ArrayList<Clan> list_items) {
        // onDestroy sets items to null, so it is recreated before use.
        if (items == null) {
            items = new ArrayList<>();
        }
        items.clear();
        items.addAll(list_items);
        // Points the adapter back at the full list, undoing any earlier search swap until the
        // SearchMode below runs.
        recyclerAdapter.items = items;
        recyclerAdapter.notifyDataSetChanged();
        if (recyclerAdapter.getItemCount() > 0) {
            binding.textViewCounter.setText(recyclerAdapter.getItemCount() + "");
            if (!StringUtils.isEmpty(searchText)) {
                binding.textViewCounter.setText(recyclerAdapter.getItemCount() + "");
            }
            else{
                binding.textViewCounter.setText(recyclerAdapter.getItemCount() + "");
            }
        } else {
            binding.textViewCounter.setText("");
        }
        // With a query active, the new rows are filtered again, and SearchMode swaps the adapter
        // over to the result.
        if (!StringUtils.isEmpty(searchText)) {
            new SearchMode().execute();
        }
    }

    /**
     * The position must be in 0..items.size(); otherwise add throws. Nothing happens before the
     * adapter exists.
     */
    void recycler_InsertItem(int function_index_position, Clan data_item) {
        if (recyclerAdapter == null) return;
        items.add(function_index_position, data_item);
        recyclerAdapter.notifyItemInserted(function_index_position);
    }

    /**
     * The whole batch lands at one position and is reported as a single range of list_items.size()
     * rows.
     */
    void recycler_InsertItems(int function_index_position, ArrayList<Clan> list_items) {
        if (recyclerAdapter == null) return;
        items.addAll(function_index_position, list_items);
        recyclerAdapter.notifyItemRangeInserted(function_index_position, list_items.size());
    }

    /**
     * The position must be in 0..items.size()-1.
     */
    void recycler_RemoveItem(int function_index_position) {
        if (recyclerAdapter == null) return;
        items.remove(function_index_position);
        recyclerAdapter.notifyItemRemoved(function_index_position);
    }

    /**
     * The end is exclusive: (2, 5) removes indices 2, 3 and 4 and reports a range starting at 2
     * with count 3.
     */
    void recycler_RemoveItems(int function_index_position_start, int function_index_position_end) {
        if (recyclerAdapter == null) return;
        items.subList(function_index_position_start, function_index_position_end).clear();
        recyclerAdapter.notifyItemRangeRemoved(function_index_position_start, function_index_position_end - function_index_position_start);
    }

    /**
     * This clears whichever list the adapter holds, items or a search result, while the other
     * helpers edit items.
     */
    void recycler_RemoveAllItems() {
        if (recyclerAdapter == null) return;
        recyclerAdapter.items.clear();
        recyclerAdapter.notifyDataSetChanged();
    }


    /**
     * Replaces the row in place; the list size is unchanged.
     */
    void recycler_UpdateItem(int function_index_position, Clan data_item) {
        if (recyclerAdapter == null) return;
        items.set(function_index_position, data_item);
        recyclerAdapter.notifyItemChanged(function_index_position);
    }


    /**
     * to_pos counts in the list after removal. In [A,B,C,D,E], moving 1 to 3 gives [A,C,D,B,E],
     * which matches notifyItemMoved(1, 3).
     */
    void recycler_MoveItem(int from_pos, int to_pos) {
        if (recyclerAdapter == null) return;
        Clan data_item = items.get(from_pos);
        items.remove(from_pos);
        items.add(to_pos, data_item);
        recyclerAdapter.notifyItemMoved(from_pos, to_pos);
    }


    /**
     * Handles replies posted as broadcasts. The response JSON arrives as serialized bytes under
     * "byte_array".
     */
    void broadcastRecieved(Intent intent) {
        String action = intent.getAction();
        Bundle bundle = intent.getExtras();
        byte[] bytes = null;
        String success = "";
        String title, desc;
        boolean is_background_request = false;
        // is_background_request is a boolean extra, read as one here and in the empty-response
        // branch below.
        if (bundle != null) {
            if (bundle.containsKey("byte_array")) {
                bytes = bundle.getByteArray("byte_array");
                is_background_request = bundle.getBoolean("is_background_request", false);
            }
        }
        Log.d(TAG, "action:" + action);
        JSONObject jsonObject = null;
        // Without bytes, success stays empty, and a get_ebika broadcast then takes the
        // empty-response branch.
        if (bytes != null) {
            try {
                jsonObject = (JSONObject) bytes2Object(bytes);
                // A reply that is not a JSONObject, or whose "success" is not a String, throws
                // here; the method logs it and returns before checking the action.
                success = (String) jsonObject.get("success");
                title = (String) jsonObject.get("title");
                desc = (String) jsonObject.get("message");
            } catch (Exception e) {
                e.printStackTrace();
                Log.d(TAG, "Exception reading JSON : " + action);
                return;
            }
        }
        if (StringUtils.equals(action, commands.get_ebika.name())) {
            // The error dialog appears only when is_background_request was sent and is true;
            // otherwise the empty reply is only logged.
            if (StringUtils.isEmpty(success)) {
                Log.e(TAG, "---- server response may be empty");
                if (bundle != null && bundle.containsKey("is_background_request")) {
                    if (bundle.getBoolean("is_background_request", false)) {
                        MyMethods.ErrorDialog(context, "Error",
                                "Server may have responded with nothing", true);
                    }
                }
                return;
            }
            // A reply with "success" equal to "no" leaves both the list and the database
            // untouched.
            if (StringUtils.equals(success, "no")) {
                return;
            }
            // The rows are written to the database first, so the next refresh after this
            // instance's lists are reset finds them there.
            ArrayList<HashMap<String, Object>> list = (ArrayList<HashMap<String, Object>>) jsonObject.get("ebika");
            databaseHelper.update_ebika(list);
            recycler_LoadRecyclerWithData(list);
            // Shows the content if it is still hidden; setting it visible again when already
            // visible would change nothing.
            if (binding.contentLayout.getVisibility() == View.INVISIBLE) {
                binding.contentLayout.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Runs the name filter off the main thread on a copy of the list, into a new list. The adapter
     * is given that list and notified only in onPostExecute, on the main thread.
     */
    class SearchMode extends AsyncTask<String, String, String> {
        /**
         * all is the snapshot taken on the main thread; shown is the list handed to the adapter,
         * left null when there was nothing to filter.
         */
        ArrayList<Clan> all, shown;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            searching = true;
            // A copy, so the background loop does not walk items while the main thread edits it.
            all = new ArrayList<>(items);
            // Shows the searching message through the activity's dialog; onPostExecute always
            // sends the matching close.
            bundle_show_dialog.putString("message", getString(R.string.searching));
            intent_show_dialog.putExtras(bundle_show_dialog);
            localBroadcastManager.sendBroadcast(intent_show_dialog);
        }

        @Override
        public String doInBackground(String... strings) {
            // With no rows, shown stays null, and onPostExecute keeps the adapter's current list.
            if (all.isEmpty()) {
                return null;
            }
            if (StringUtils.isEmpty((searchText))) {
                // An empty query shows items itself rather than the snapshot, so later edits to
                // items stay visible.
                shown = items;
            } else {
                // A new list is built each time. The adapter keeps pointing at the old result
                // until onPostExecute swaps it in.
                items_search = new ArrayList<>();
                for (Clan data_item : all) {

                    // The query is trimmed and matched anywhere in the name, ignoring case: " iron
                    // " matches "Iron Guard".
                    if (StringUtils.containsIgnoreCase(data_item.getName(), StringUtils.defaultString(searchText).trim()) ) {
                        items_search.add(data_item);
                    }
                }
                shown = items_search;
            }
            return null;
        }

        @Override
        protected void onPostExecute(String data) {
            // Sent even when the views are gone, so the searching dialog never stays open.
            localBroadcastManager.sendBroadcast(intent_close_dialog);
            // A screen left while the search ran has no views to update.
            if (recyclerAdapter != null && binding != null) {
                if (shown != null) {
                    recyclerAdapter.items = shown;
                }
                recyclerAdapter.notifyDataSetChanged();
                stopTextViewAnimation(binding.textViewCounter);
                if (recyclerAdapter.getItemCount() == 0) {
                    binding.textViewCounter.setText("");
                } else {
                    binding.textViewCounter.setText(recyclerAdapter.getItemCount() + "");
                }
            }
            /*
             * update searched text
             */
            if (StringUtils.equals(MainActivity.fragmentShowing, className)) {
                fragmentSearchText.put(className, searchText);
            }
            // Cleared last, so query changes that arrived during the run had no effect.
            searching = false;
        }
    }

    /**
     * setGlyphIcons does nothing, so this only builds the adapter.
     */
    void populateInterface() {
        setGlyphIcons();
        recycler_InitialiseRecyclerAdapter();
    }


    /**
     * Shows clans, loading them first if needed, and asks the server for fresh data only when
     * clans has not been loaded yet.
     */
    void refresh() {
        // Clans passed in as an argument skip both the database read and the server request.
        if (clans == null) {
            clans = databaseHelper.get_ebika();
            HashMap<String, Object> requestMap = new HashMap<>();
            requestMap.put("include_cloud_files", "yes");
            // The request is started on the executor, so this method returns at once. Its texts
            // are read here, while the fragment is attached.
            String please_wait = getString(R.string.please_wait), getting_information = getString(R.string.getting_information);
            // The request goes out with dialog type 1 and no encryption. Its reply arrives as a
            // get_ebika broadcast handled in broadcastRecieved.
            AndroidApplication.executor.execute(() -> askServer(1, commands.get_ebika.name(),
                    requestMap, false, "", please_wait,
                    getting_information));
        }
        // Shows the database rows right away; the server reply replaces them later through
        // recycler_LoadRecyclerWithData.
        recycler_LoadRecyclerWithItems(clans);
    }

    void setGlyphIcons() {
    }

    void setListeners() {

    }

    /**
     * Each name is both a server command and the broadcast action its reply arrives on, so adding
     * a name also registers the receiver for it.
     */
    public enum commands {
        get_ebika,
    }
}
