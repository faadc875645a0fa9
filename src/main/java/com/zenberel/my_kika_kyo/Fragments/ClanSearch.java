/*
 * Shows a list of clans grouped by the name of their elinya, loaded from the local database, and
 * filters the groups by the query typed into the toolbar search view. onCreateView builds the
 * views, the internal dialog, the fonts and the recycler adapter, then slides the content in.
 * onResume registers the receiver and calls refresh when there are no items; refresh builds the
 * groups on a background executor and passes them to recycler_LoadRecyclerWithItems on the UI
 * thread. The query is kept per screen in AndroidApplication.fragmentSearchText and restored when
 * the menu is built; a changed query runs a SearchMode task, which points the adapter at either
 * items or items_search. askServer builds request maps from the stored user session fields, can
 * compress and encrypt them, and hands them to one of three request classes.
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
import com.zenberel.my_kika_kyo.RecyclerAdapters.RecyclerAdapter_ClanSearch;
import com.zenberel.my_kika_kyo.RecyclerDividers.Divider;
import com.zenberel.my_kika_kyo.Requests.ServerRequest;
import com.zenberel.my_kika_kyo.databinding.FragmentClanSearchBinding;
import com.zenberel.my_kika_kyo.modals.Clan;
import com.zenberel.my_kika_kyo.modals.Elinya;
import com.google.android.material.textfield.TextInputLayout;
import com.rommansabbir.animationx.AnimationX;
import com.rommansabbir.animationx.Slide;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;
import org.json.simple.JSONObject;

public class ClanSearch extends Fragment {

    /**
     * Set in onCreateView and set to null in onDestroy; the background callbacks check it for null
     * before they touch any view.
     */
    private FragmentClanSearchBinding binding;

    MenuHost menuHost;
    View view;

    DatabaseHelper databaseHelper;
    /**
     * The full list of groups. refresh builds each map with exactly one key, the elinya name,
     * which maps to that group's clans. Code elsewhere reads the first key as the group name.
     */
    ArrayList<HashMap<String, ArrayList<Clan>>> items = new ArrayList<>();
    RecyclerAdapter_ClanSearch recyclerAdapter;

    ServerRequestInternalDialog internalDialog;

    /**
     * Registered in onResume and unregistered in onPause, so it only receives broadcasts while the
     * screen is resumed.
     */
    public BroadcastReceiver broadcast_reciever = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            broadcastRecieved(intent);
        }
    };

    Context context;
    /**
     * Both hold the simple class name. className is the key for this screen in fragmentSearchText
     * and the value stored in MainActivity.fragmentShowing.
     */
    String logTag = getClass().getSimpleName(), className = getClass().getSimpleName();
    LocalBroadcastManager localBroadcastManager;

    private SearchView searchView;
    private MenuItem searchMenuItem;
    /**
     * True from SearchMode.onPreExecute until its onPostExecute. While it is true, the query
     * listener ignores text changes.
     */
    boolean searching = false;
    /**
     * The query used by the most recent search. It is copied onto the adapter each time it
     * changes.
     */
    public String searchText;

    /**
     * The groups that matched the last non-empty query. Each search replaces it with a new list.
     */
    ArrayList<HashMap<String, ArrayList<Clan>>> items_search = new ArrayList<>();

    Drawable dividerDrawable;
    Menu menu;


    /**
     * These intents are reused by every search. The same bundle is put back each time, with its
     * "message" overwritten.
     */
    Intent intent_show_dialog     = new Intent(AndroidApplication.commands.show_dialog.name());         Bundle bundle_show_dialog    = new Bundle();
    Intent intent_close_dialog    = new Intent(AndroidApplication.commands.close_dialog.name());
    /**
     * The name of each constant becomes an action that the receiver listens for in
     * setIntentFilters.
     */
    public enum commands {
    }

    public ClanSearch() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        setHasOptionsMenu(true);
        binding = FragmentClanSearchBinding.inflate(inflater, container, false);
        view = binding.getRoot();

        context = getActivity();
        MainActivity.fragmentShowing = className;

        // This must be set before changeToolBarTitle, which sends its broadcast through this
        // manager.
        localBroadcastManager = LocalBroadcastManager.getInstance(context);

        changeToolBarTitle("Noonya ekika kyo");
        binding.contentLayout.setVisibility(View.INVISIBLE);
        initialiseInternalDialog();
        changeViewFonts(binding.contentLayout);
        setListeners();

        // On a fresh creation both lists start empty, so onResume calls refresh to fill them.
        if (savedInstanceState == null) {
            items = new ArrayList<>();
            items_search = new ArrayList<>();
        }

        Bundle bundle = getArguments();
        // This creates the adapter over items or items_search, depending on the stored query, so
        // it must run after the lists are set.
        populateInterface();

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
        AnimationX animationX = new AnimationX();
        // The content is hidden above and shown once the slide starts, and the slide runs for one
        // second.
        animationX.setAnimation(Slide.INSTANCE.inDown(binding.contentLayout, animatorSet));
        animationX.setDuration(1000L);
        animationX.start();
        binding.contentLayout.setVisibility(View.VISIBLE);

        // Created here because refresh reads from it on the executor, and onResume runs only after
        // onCreateView.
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
        // Clears any items already in the menu before the search menu is inflated, so the search
        // item appears only once.
        menu.clear();
        inflater.inflate(R.menu.search_view, menu);

        searchMenuItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // Every TextView inside the search view, including its query field, gets white text and
        // typeface code 2.
        ArrayList<TextView> textViews = MyMethods.findChildrenByClass(searchView, TextView.class);
        for (TextView textView : textViews) {
            textView.setTextColor(Color.WHITE);
            textView.setTypeface(MyMethods.myTypeface(2, context));
        }
        addTextWatcherToSearchView(searchView);

        // When this screen has a stored query, the search item is expanded and the query is put
        // back without being submitted. recycler_InitialiseRecyclerAdapter has already set
        // searchText to the same stored text, so any change callback this causes finds equal text
        // and starts no search.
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
                // Returning false leaves submit handling to the SearchView. Searches run on text
                // changes instead.
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                // A screen already left has its search collapsed as the next screen's menu is
                // made; there is nothing to search then.
                if (binding == null) {
                    return false;
                }
                // Identical text returns early without a new search. Changes that arrive while a
                // search is running are searched when it ends.
                if (!searching) {
                    if (StringUtils.equals(newText, searchText)) {
                        return true;
                    } else {
                        // The adapter keeps its own copy of the query, so both are updated
                        // together before the task starts.
                        searchText = newText; recyclerAdapter.searchText = newText;
                        SearchMode searchMode = new SearchMode();
                        searchMode.execute();
                        return false;
                    }
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records this screen as the previous one for MainActivity. The receiver is unregistered
        // here to match its registration in onResume.
        MainActivity.fragmentShowing_previously = className;
        localBroadcastManager.unregisterReceiver(broadcast_reciever);
    }

    @Override
    public void onResume() {
        super.onResume();
        setIntentFilters();
        // items is null only after onDestroy and is empty on a fresh creation. Either case reloads
        // from the database; otherwise the content already loaded is shown again.
        if (items == null || items.isEmpty()) {
            refresh();
        } else {
            binding.contentLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, a refresh or SearchMode still running sees a null binding and skips its view
        // work. recycler_LoadRecyclerWithItems recreates items if it is null.
        binding = null;
        if(items != null) {
            items.clear();
            items = null;
        }
        if(items_search != null) {
            items_search.clear();
            items_search = null;
        }
    }

    /**
     * Applies font codes through MyMethods: 3 for edit texts, input layouts and plain text views,
     * and 2 for buttons.
     */
    void changeViewFonts(ViewGroup viewGroup) {
        ArrayList<EditText> editTexts = MyMethods.findChildrenByClass(viewGroup, EditText.class);
        for (EditText editText: editTexts) {
            MyMethods.ChangeViewFont(context, editText, 3);
        }
        ArrayList<TextInputLayout> textInputLayouts = MyMethods.findChildrenByClass(viewGroup, TextInputLayout.class);
        for (TextInputLayout textInputLayout: textInputLayouts) {
            MyMethods.ChangeViewFont(context, textInputLayout, 3);
        }
        ArrayList<Button> buttons = MyMethods.findChildrenByClass(viewGroup, Button.class);
        for (Button button: buttons) {
            MyMethods.ChangeViewFont(context, button, 2);
        }
        ArrayList<TextView> textViews = MyMethods.findChildrenByClass(viewGroup, TextView.class);
        for (TextView textView: textViews) {
            // Buttons are TextViews too; they keep font 2.
            if (!(textView instanceof Button))
                MyMethods.ChangeViewFont(context, textView, 3);
        }
    }

    public void setIntentFilters() {
        IntentFilter intentFilter = new IntentFilter();
        // The names of the constants of commands are read, and each one is added as an action.
        String[] strings = MyMethods.getEnumNames(commands.class);
        for (String string : strings) {
            intentFilter.addAction(string);
        }
        localBroadcastManager.registerReceiver(broadcast_reciever, new IntentFilter(intentFilter));
    }

    void setGlyphIcons() {
    }

    /**
     * Clears the three text views and hides both the dialog and the progress-detail layouts, sets
     * their fonts, and then wraps these views in a ServerRequestInternalDialog. It needs binding,
     * so it runs from onCreateView after inflation.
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
        internalDialog = new ServerRequestInternalDialog(context, binding.appInternalDialog.linearLayoutDialog, binding.appInternalDialog.dialogMessage, binding.appInternalDialog.contentLoadingProgressBar, binding.appInternalDialog.textView1, binding.appInternalDialog.textView3);
    }

    /**
     * Sends a set_toolbar_title broadcast with the text in the "title" extra, for whichever
     * receiver updates the toolbar.
     */
    void changeToolBarTitle(String title) {
        Intent intent = new Intent(AndroidApplication.commands.set_toolbar_title.name());
        Bundle bundle = new Bundle();
        bundle.putString("title", title); intent.putExtras(bundle);
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * Builds the base request from the stored session values. Caller parameters are added last
     * with putAll, so a caller key replaces a base key of the same name; for example, passing
     * "language" overrides the user's language. profile_type falls back to the normal profile name
     * when the stored value is empty. Only type 2 uses message.
     */
    void askServer(int type, String command, HashMap<String, Object> parameters, boolean encrypt, String title, String message, String loadingMessage) {
        HashMap<String, Object> entries = new HashMap<>();
        HashMap<String, Object> data = new HashMap<>();
        data.put("command", command);
        data.put("tag", AndroidApplication.tag);
        data.put("session_counter", AndroidApplication.User.session_counter.value);
        data.put("session_id", AndroidApplication.User.session_id.value);
        data.put("recent_timestamp", new Date().getTime());
        data.put("profile_type", StringUtils.isEmpty(AndroidApplication.User.profile_type.value)? AndroidApplication.ProfileType.normal.name() : AndroidApplication.User.profile_type.value);
        data.put("server_address", AndroidApplication.OnlineServer.server_Address_HTTP.value);
        data.put("platform", "android");
        data.put("language", AndroidApplication.User.language.value);
        if (parameters != null) {
            data.putAll(parameters);
        }
        // The encrypted form carries just session_id, payload and, when compression was used, a
        // "compressed" flag. The other fields travel only inside the encrypted payload.
        if (encrypt) {
            String jsonRequestBody = new JSONObject(data).toJSONString();
            String compressed = MyMethods.compressString(jsonRequestBody);
            // The compressed text is used only when its length differs from the JSON. If
            // compressString returns a string of the same length, the plain JSON is encrypted and
            // no flag is sent.
            if (jsonRequestBody.length() != compressed.length()) {
                entries.put("compressed", "true"); jsonRequestBody = compressed;
            }
            String encrypted = MyMethods.encryptString(jsonRequestBody, String.valueOf(AndroidApplication.User_security.encryption_key.value));
            entries.put("session_id", AndroidApplication.User.session_id.value);
            entries.put("payload", encrypted);
        } else {
            entries.putAll(data);
        }
        // Type 1 sends through ServerRequest, type 2 shows an external dialog, and type 3 shows a
        // dialog inside this screen's own layout. Any other type builds the entries but sends
        // nothing.
        switch (type) {
            case 1: ServerRequest serverRequest = new ServerRequest(title, loadingMessage, command, context, entries); serverRequest.SendRequest(); break;
            case 2: ServerRequestExternalDialog serverRequestExternalDialog = new ServerRequestExternalDialog(title, message, loadingMessage, command, entries, context);
                serverRequestExternalDialog.ShowDialog(); break;
            case 3: ServerRequestInternalDialog serverRequestInternalDialog = new ServerRequestInternalDialog(title, loadingMessage, command, context, binding.appInternalDialog.linearLayoutDialog, binding.appInternalDialog.dialogMessage, binding.appInternalDialog.contentLoadingProgressBar, false, true, entries);
                serverRequestInternalDialog.ShowDialog(); break;
        }
    }
    /**
     * Same as the overload above, but it also passes a timeout in seconds and a number of tries
     * to the request object.
     */
    void askServer(int type, String command, HashMap<String, Object> parameters, boolean encrypt, String title, String message, String loadingMessage, int timeoutSeconds, int tries) {
        HashMap<String, Object> entries = new HashMap<>();
        HashMap<String, Object> data = new HashMap<>();
        data.put("command", command);
        data.put("tag", AndroidApplication.tag);
        data.put("session_counter", AndroidApplication.User.session_counter.value);
        data.put("session_id", AndroidApplication.User.session_id.value);
        data.put("recent_timestamp", new Date().getTime());
        data.put("profile_type", StringUtils.isEmpty(AndroidApplication.User.profile_type.value)? AndroidApplication.ProfileType.normal.name() : AndroidApplication.User.profile_type.value);
        data.put("server_address", AndroidApplication.OnlineServer.server_Address_HTTP.value);
        data.put("platform", "android");
        data.put("language", AndroidApplication.User.language.value);
        if (parameters != null) {
            data.putAll(parameters);
        }
        if (encrypt) {
            String jsonRequestBody = new JSONObject(data).toJSONString();
            String compressed = MyMethods.compressString(jsonRequestBody);
            if (jsonRequestBody.length() != compressed.length()) {
                entries.put("compressed", "true"); jsonRequestBody = compressed;
            }
            String encrypted = MyMethods.encryptString(jsonRequestBody, String.valueOf(AndroidApplication.User_security.encryption_key.value));
            entries.put("session_id", AndroidApplication.User.session_id.value);
            entries.put("payload", encrypted);
        } else {
            entries.putAll(data);
        }
        switch (type) {
            // The timeout and tries values go to whichever of the three request classes the type
            // selects. Everything else matches the overload above.
            case 1: ServerRequest serverRequest = new ServerRequest(title, loadingMessage, command, context, entries, timeoutSeconds, tries); serverRequest.SendRequest(); break;
            case 2: ServerRequestExternalDialog serverRequestExternalDialog = new ServerRequestExternalDialog(title, message, loadingMessage, command, entries, context, timeoutSeconds, tries);
                serverRequestExternalDialog.ShowDialog(); break;
            case 3: ServerRequestInternalDialog serverRequestInternalDialog = new ServerRequestInternalDialog(title, loadingMessage, command, context, binding.appInternalDialog.linearLayoutDialog, binding.appInternalDialog.dialogMessage, binding.appInternalDialog.contentLoadingProgressBar, false, true, entries, timeoutSeconds, tries);
                serverRequestInternalDialog.ShowDialog(); break;
        }
    }

    void setListeners() {
    }

    void recycler_InitialiseRecyclerAdapter() {
        binding.textViewCounter.setText("");
        // The assignment inside the condition also sets searchText to the stored query. With a
        // stored query, the adapter starts on items_search, which is empty on a fresh creation
        // until the search that follows the first load fills it.
        if (!StringUtils.isEmpty(searchText = AndroidApplication.fragmentSearchText.get(className))) {
            recyclerAdapter = new RecyclerAdapter_ClanSearch(context, localBroadcastManager, items_search);
        } else {
            recyclerAdapter = new RecyclerAdapter_ClanSearch(context, localBroadcastManager, items);
        }
        recyclerAdapter.searchText = AndroidApplication.fragmentSearchText.get(className);
        dividerDrawable = getResources().getDrawable(R.drawable.line_divider);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Each call adds another decoration. populateInterface calls it once for each
        // onCreateView.
        binding.recyclerView.addItemDecoration(new Divider(LinearLayoutManager.VERTICAL, dividerDrawable));
        binding.recyclerView.setAdapter(recyclerAdapter);
    }

    void recycler_LoadRecyclerWithData(ArrayList<HashMap<String, Object>> arrayList) {
        items.clear();
        for (HashMap<String, Object> hashMap : arrayList) {
        }
        recyclerAdapter.notifyDataSetChanged();
        if (recyclerAdapter.getItemCount() > 0) {
            binding.textViewCounter.setText("" + recyclerAdapter.getItemCount());
            if(!StringUtils.isEmpty(searchText)) {
                binding.textViewCounter.setText("" + recyclerAdapter.getItemCount());
            } else {
                binding.textViewCounter.setText("" + recyclerAdapter.getItemCount());
            }
        } else {
            binding.textViewCounter.setText("");
        }
        // With a query active, a search runs after the reload, so the adapter ends up on the
        // filtered list.
        if(!StringUtils.isEmpty(searchText)) {
            SearchMode searchMode = new SearchMode();
            searchMode.execute();
        }
    }

    /**
     * Copies into items instead of replacing it, so SearchMode and the adapter go on sharing the
     * same list object.
     */
    void recycler_LoadRecyclerWithItems(ArrayList<HashMap<String, ArrayList<Clan>>> arrayList) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.clear(); items.addAll(arrayList);
        // Points the adapter back at the full list, replacing items_search if that was the list on
        // screen.
        recyclerAdapter.items = items;
        recyclerAdapter.notifyDataSetChanged();
        // The counter shows the adapter's row count and is blank when there are no rows.
        if (recyclerAdapter.getItemCount() > 0) {
            binding.textViewCounter.setText("" + recyclerAdapter.getItemCount());
            if(!StringUtils.isEmpty(searchText)) {
                binding.textViewCounter.setText("" + recyclerAdapter.getItemCount());
            } else {
                binding.textViewCounter.setText("" + recyclerAdapter.getItemCount());
            }
        } else {
            binding.textViewCounter.setText("");
        }
        // With a stored query, the full reload is filtered again. For example, if the stored query
        // is "ba", all groups load first and SearchMode then narrows them to names containing
        // "ba".
        if(!StringUtils.isEmpty(searchText)) {
            SearchMode searchMode = new SearchMode();
            searchMode.execute();
        }
    }
    /**
     * These helpers return silently before the adapter exists. Positions index into items, and
     * each edit is followed by the matching notify call.
     */
    void recycler_InsertItem(int position, HashMap<String,ArrayList<Clan>> hashMap) {
        if (recyclerAdapter == null) { return; }
        items.add(position, hashMap);
        recyclerAdapter.notifyItemInserted(position);
    }
    void recycler_InsertItems(int index, ArrayList<HashMap<String, ArrayList<Clan>>> arrayList) {
        if (recyclerAdapter == null) { return; }
        items.addAll(index, arrayList);
        recyclerAdapter.notifyItemRangeInserted(index, arrayList.size());
    }
    void recycler_RemoveItem(int position) {
        if (recyclerAdapter == null) { return; }
        items.remove(position);
        recyclerAdapter.notifyItemRemoved(position);
    }
    void recycler_RemoveItems(int start, int end) {
        if (recyclerAdapter == null) { return; }
        // The end of subList is exclusive. For example, start 2 and end 5 removes positions 2, 3
        // and 4 and notifies a count of 3.
        items.subList(start, end).clear();
        recyclerAdapter.notifyItemRangeRemoved(start, end - start);
    }
    void recycler_RemoveAllItems() {
        if (recyclerAdapter == null) { return; }
        // Clears whichever list the adapter currently holds, which is items or items_search.
        recyclerAdapter.items.clear();
        recyclerAdapter.notifyDataSetChanged();
    }
    void recycler_UpdateItem(int position, HashMap<String,ArrayList<Clan>> hashMap) {
        if (recyclerAdapter == null) { return; }
        items.set(position, hashMap);
        recyclerAdapter.notifyItemChanged(position);
    }
    void recycler_MoveItem(int fromPosition, int toPosition) {
        if (recyclerAdapter == null) { return; }
        HashMap<String,ArrayList<Clan>> hashMap = items.get(fromPosition);
        // toPosition is applied to the list after the removal. For example, moving 0 to 2 in [A,
        // B, C] gives [B, C, A].
        items.remove(fromPosition);
        items.add(toPosition, hashMap);
        recyclerAdapter.notifyItemMoved(fromPosition, toPosition);
    }

    void broadcastRecieved(Intent intent) {
        String action = intent.getAction();
        Bundle bundle = intent.getExtras();
        byte[] serializedArray_JSONObject = null;
        // Intents without extras, or without a "byte_array" extra, are only logged by action.
        if (bundle != null) {
            if (bundle.containsKey("byte_array")) {
                serializedArray_JSONObject = bundle.getByteArray("byte_array");
                boolean is_background_request = bundle.getBoolean("is_background_request", false);
            }
        }
        Log.d(logTag, "action:" + action);
        if (serializedArray_JSONObject != null) {
            JSONObject object = null;
            try {
                // The bytes are deserialised and cast to a JSONObject. A failure in the
                // deserialising, the cast or the field reads is logged with the action and not
                // rethrown.
                object = (JSONObject) MyMethods.bytes2Object(serializedArray_JSONObject);
                String success = (String) object.get("success");
                String title = (String) object.get("title");
                String message = (String) object.get("message");
            } catch (Exception e) {
                e.printStackTrace();
                Log.d(logTag, "Exception reading JSON : " + action);
            }
        }
    }

    void populateInterface() {
        setGlyphIcons();

        recycler_InitialiseRecyclerAdapter();
    }

    void refresh() {
        // Runs on the shared executor so the database reads stay off the main thread. The result
        // is passed back through runOnUiThread.
        AndroidApplication.executor.execute(() -> {
            // Clans grouped by the name of their elinya, one single-key map per group
            ArrayList<HashMap<String, ArrayList<Clan>>> finalItems = new ArrayList<>();
            HashMap<String, ArrayList<Clan>> elinya_hashmap;
            ArrayList<Elinya> ammanya = databaseHelper.get_ammanya();
            // An empty table still falls through to the load below, which gives an empty list and
            // a blank counter.
            if(ammanya.isEmpty()) {
                ((Activity) context).runOnUiThread(() -> {
                    MyMethods.InfoDialog(context, "Auto updates", "Please connect to internet for app to update required info.", "Ok", false);
                });
            }
            for (Elinya elinya : ammanya) {
                String ammanya_name = elinya.getName(), id_ekika = elinya.getId_ekika();
                Clan ekika = databaseHelper.get_ekika(id_ekika);
                // Reset on each pass, so a group found for the previous elinya is not reused.
                elinya_hashmap = null;
                // A linear search through the groups built so far. Groups keep the order in which
                // each name first appears; for example, (A, id1), (B, id2), (A, id3) gives [{A:
                // [clan1, clan3]}, {B: [clan2]}].
                for (HashMap<String, ArrayList<Clan>> item : finalItems) {
                    String group_name = (String) item.keySet().toArray()[0];
                    if (StringUtils.equals(ammanya_name, group_name)) {
                        elinya_hashmap = item;
                        break;
                    }
                }
                if (elinya_hashmap == null) {
                    ArrayList<Clan> arrayList = new ArrayList<>();
                    arrayList.add(ekika);
                    elinya_hashmap = new HashMap<>();
                    elinya_hashmap.put(ammanya_name, arrayList);
                    finalItems.add(elinya_hashmap);
                } else {
                    elinya_hashmap.get(ammanya_name).add(ekika);
                }
            }
            ((Activity) context).runOnUiThread(() -> {
                // A screen left while the names loaded has no views to fill.
                if (binding != null)
                    recycler_LoadRecyclerWithItems(finalItems);
            });
        });
    }

    /**
     * Filters a copy of the groups by name into a new list, which the adapter is given on the
     * main thread in onPostExecute, so the list on screen never changes under it. While it runs,
     * `searching` is true, and query changes made in that time are searched when it ends.
     */
    class SearchMode extends AsyncTask<String, String, String> {
        /**
         * all is a snapshot of items taken on the main thread. shown is the list handed to the
         * adapter, and it stays null when there is nothing to search.
         */
        ArrayList<HashMap<String, ArrayList<Clan>>> all, shown;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            searching = true;
            // The copy is taken before the background step, so the loop does not iterate a list
            // that the main thread may change meanwhile.
            all = new ArrayList<>(items);
            // Shows a dialog with the searching message through a broadcast. onPostExecute closes
            // it.
            bundle_show_dialog.putString("message", getString(R.string.searching)); intent_show_dialog.putExtras(bundle_show_dialog); localBroadcastManager.sendBroadcast(intent_show_dialog);
        }

        @Override
        public String doInBackground(String... strings) {
            // When there are no groups, shown stays null. onPostExecute then keeps the adapter's
            // current list, refreshes it and updates the counter.
            if (all.isEmpty()) {
                return null;
            }
            if (StringUtils.isEmpty(searchText)) {
                // An empty query shows the full list itself rather than the snapshot.
                shown = items;
            } else {
                // A new list is built here, off the main thread. The adapter keeps the list it
                // already has until onPostExecute hands it shown.
                items_search = new ArrayList<>();
                for (HashMap<String, ArrayList<Clan>> arrayListHashMap : all) {
                    // A group matches when its name contains the trimmed query, ignoring case. For
                    // example, the query " BA " becomes "BA" and matches a group named "Bamba".
                    if(StringUtils.containsIgnoreCase((String) arrayListHashMap.keySet().toArray()[0], StringUtils.defaultString(searchText).trim())) {
                        items_search.add(arrayListHashMap);
                    }
                }
                shown = items_search;
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // The dialog is closed even when the screen is gone, so it never stays up after a
            // search.
            localBroadcastManager.sendBroadcast(intent_close_dialog);
            // A screen left while the search ran has no views to update.
            if(recyclerAdapter != null && binding != null) {
                if (shown != null) {
                    recyclerAdapter.items = shown;
                }
                recyclerAdapter.notifyDataSetChanged();
                // Any running counter animation is stopped before the new count is written.
                MyMethods.stopTextViewAnimation(binding.textViewCounter);
                if (recyclerAdapter.getItemCount() == 0) {
                    binding.textViewCounter.setText("");
                } else {
                    binding.textViewCounter.setText("" + recyclerAdapter.getItemCount());
                }
            }
            // The query is stored only while this screen is the one showing. A search that ends
            // after another screen took over does not store its text.
            if (StringUtils.equals(MainActivity.fragmentShowing, className)) {
                AndroidApplication.fragmentSearchText.put(className, searchText);
            }
            // Cleared before the query check below, so the chained search can start. If the query
            // changed during the search, for example to "ab" while "a" was being searched,
            // searchText becomes "ab" and a new SearchMode runs.
            searching = false;
            if (binding != null && searchView != null && !StringUtils.equals(searchView.getQuery(), searchText)) {
                searchText = searchView.getQuery().toString(); recyclerAdapter.searchText = searchText;
                new SearchMode().execute();
            }
        }
    }

}
