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
import com.zenberel.my_kika_kyo.RecyclerAdapters.RecyclerAdapter_Ebirala;
import com.zenberel.my_kika_kyo.RecyclerDividers.Divider;
import com.zenberel.my_kika_kyo.Requests.ServerRequest;
import com.zenberel.my_kika_kyo.databinding.FragmentEbiralaBinding;
import com.zenberel.my_kika_kyo.modals.Other;
import com.google.android.material.textfield.TextInputLayout;
import com.rommansabbir.animationx.AnimationX;
import com.rommansabbir.animationx.Slide;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;
import org.json.simple.JSONObject;

public class Ebirala extends Fragment {

    private FragmentEbiralaBinding binding;
    View view;
    Context context;

    //localising
    String className;
    /**
     * Both names hold the simple class name; className is the key this fragment uses in
     * fragmentSearchText and in MainActivity.fragmentShowing, so renaming the class moves any
     * saved search text to a new key.
     */
    String logTag = className = getClass().getSimpleName();

    //Broadcasts for communication between services, activities and fragments
    LocalBroadcastManager localBroadcastManager;
    //Broadcast reciever inner class
    public BroadcastReceiver broadcast_reciever = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            broadcastRecieved(intent);
        } //Ends onReceive

    }; //Ends broadcast_reciever

    ArrayList<Other> items = new ArrayList<>();
    //Recyclerview Adapter
    RecyclerAdapter_Ebirala recyclerAdapter;
    private SearchView searchView;
    private MenuItem searchMenuItem;
    public String searchText;

    //Search in background
    boolean searching = false;

    //Search results
    ArrayList<Other> items_search = new ArrayList<>();

    //Server request dialog
    ServerRequestInternalDialog internalDialog;

    //Database handlers
    DatabaseHelper databaseHelper;

    //Show server process dialog
    Intent intent_show_dialog = new Intent(AndroidApplication.commands.show_dialog.name());
    Bundle bundle_show_dialog = new Bundle();
    Intent intent_close_dialog = new Intent(AndroidApplication.commands.close_dialog.name());

    //Navigation variables
    MenuHost menuHost;


    Menu menu;
    Drawable dividerDrawable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        setHasOptionsMenu(true);
        binding = FragmentEbiralaBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        context = getActivity();
        MainActivity.fragmentShowing = className;

        //Initialise variables
        localBroadcastManager = LocalBroadcastManager.getInstance(context);
        changeToolBarTitle("Ebirala");

        // Hide content until the entry animation starts
        binding.contentLayout.setVisibility(View.INVISIBLE);

        //Set a custom interface dialog
        initialiseInternalDialog();

        //Change fonts of the fragment
        changeViewFonts(binding.contentLayout);


        //Set listeners
        setListeners();


        // On a first creation both lists are replaced with new empty ones, so nothing from an
        // earlier instance is shown.
        if (savedInstanceState == null) {
            items = new ArrayList<>();
            items_search = new ArrayList<>();
        }

        getArguments();

        //setup list, loadlist
        populateInterface();


        // transitional animating here,down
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
        AnimationX animationX = new AnimationX();
        animationX.setAnimation(Slide.INSTANCE.inDown(binding.contentLayout, animatorSet));
        animationX.setDuration(1000);
        animationX.start();
        binding.contentLayout.setVisibility(View.VISIBLE);

        databaseHelper = new DatabaseHelper(context);
        return view;
    } // Ends onCreateView

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    } // Ends onSaveInstanceState


    //Setup search view here
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first leaves only this fragment's search item in the menu.
        menu.clear();
        inflater.inflate(R.menu.search_view, menu);

        searchMenuItem = menu.findItem(R.id.action_search);

        ArrayList<TextView> arrayList;
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        arrayList = MyMethods.findChildrenByClass(searchView, TextView.class);
        for (TextView mTextView : arrayList) {
            mTextView.setTextColor(Color.WHITE);
            mTextView.setTypeface(MyMethods.myTypeface(2, context));

        }

        // Listen for search text changes
        addTextWatcherToSearchView(searchView);

        //Open SearchView if a query exists
        if (!StringUtils.isEmpty(AndroidApplication.fragmentSearchText.get(className))) {
            // Expanding and then clearing focus restores the saved query without raising the
            // keyboard. Passing false to setQuery changes the text without submitting it.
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
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // A screen already left has its search collapsed as the next screen's menu is
                // made; there is nothing to search then.
                if (binding == null) {
                    return false;
                }
                //Check if searching is still happening; text typed meanwhile is searched when it ends
                if (!searching) {
                    //Check if new text is equal to old text to prevent continious searching
                    if (StringUtils.equals(newText, searchText)) {
                        return true;
                    }

                    searchText = newText;

                    //Set search text to adapter
                    recyclerAdapter.searchText = newText;

                    //Initiate searching mode
                    new SearchMode().execute();
                }
                // Returning false leaves the SearchView free to apply its default handling of the
                // change.
                return false;
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        //Make this fragment the fragment which was display previously
        MainActivity.fragmentShowing_previously = className;

        //Stop listening to broadcast events
        localBroadcastManager.unregisterReceiver(broadcast_reciever);
    } // Ends onPause

    @Override
    public void onResume() {
        super.onResume();

        //Start listening to broadcast events
        setIntentFilters();

        //Reload from the database when there are no items
        if (items == null || items.isEmpty()) {
            refresh();
        } else {
            binding.contentLayout.setVisibility(View.VISIBLE);
        }
    } // Ends onResume

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, binding must not be used, and items and items_search are null until they are
        // recreated.
        binding = null;

        if (items != null) {
            items.clear();
            items = null;
        }
        if (items_search != null) {
            items_search.clear();
            items_search = null;
        }
    }


    //Change views fonts
    void changeViewFonts(ViewGroup mView) {
        ArrayList<EditText> mEdittextview = MyMethods.findChildrenByClass(mView, EditText.class);
        for (EditText mEdittext : mEdittextview) {
            MyMethods.ChangeViewFont(context, mEdittext, 3);
        }
        ArrayList<TextInputLayout> mTextinputlayout = MyMethods.findChildrenByClass(mView, TextInputLayout.class);
        for (TextInputLayout mTextinput : mTextinputlayout) {
            MyMethods.ChangeViewFont(context, mTextinput, 3);
        }

        ArrayList<Button> mButtonview = MyMethods.findChildrenByClass(mView, Button.class);
        for (Button mButton : mButtonview) {
            MyMethods.ChangeViewFont(context, mButton, 2);
        }
        ArrayList<TextView> mTextview = MyMethods.findChildrenByClass(mView, TextView.class);
        for (TextView mTextView : mTextview) {
            // Buttons are TextViews too; they keep font 2.
            if (!(mTextView instanceof Button))
                MyMethods.ChangeViewFont(context, mTextView, 3);
        }
    } // Ends changeViewFonts

    //Broadcast for listening to events
    public enum commands {

    }

    //Set listeners to Dialogs and Views here
    void setListeners() {

    } // Ends setListener

    //Add actions to the server command broadcasts here
    public void setIntentFilters() {
        IntentFilter filter = new IntentFilter();
        // The actions come from the constant names of the inner commands enum, so each broadcast
        // the fragment should receive needs a constant there.
        String[] commands = MyMethods.getEnumNames(commands.class);

        for (String command : commands) {
            filter.addAction(command);
        }
        localBroadcastManager.registerReceiver(broadcast_reciever,
                new IntentFilter(filter));
    } // Ends setIntentfilters


    //Initialise Server dialog interface
    void initialiseInternalDialog() {
        binding.appInternalDialog.textView1.setText("");
        binding.appInternalDialog.textView2.setText("");
        binding.appInternalDialog.textView3.setText("");
        binding.appInternalDialog.linearLayoutDialog.setVisibility(View.GONE);
        binding.appInternalDialog.linearLayoutProgressDetails.setVisibility(View.GONE);

        //Change internal dialog fonts
        MyMethods.ChangeTextViewFont(context, binding.appInternalDialog.dialogMessage, 2);
        MyMethods.ChangeTextViewFont(context, binding.appInternalDialog.textView1, 4);
        MyMethods.ChangeTextViewFont(context, binding.appInternalDialog.textView2, 4);
        MyMethods.ChangeTextViewFont(context, binding.appInternalDialog.textView3, 4);

        internalDialog = new ServerRequestInternalDialog(
                context, binding.appInternalDialog.linearLayoutDialog,
                binding.appInternalDialog.dialogMessage,
                binding.appInternalDialog.contentLoadingProgressBar, binding.appInternalDialog.textView1,
                binding.appInternalDialog.textView3);
    } // Ends initialiseInternalDialog

    //Change toolbar title value
    void changeToolBarTitle(String title) {
        Intent intent = new Intent(AndroidApplication.commands.set_toolbar_title.name());
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        intent.putExtras(bundle);
        localBroadcastManager.sendBroadcast(intent);
    } //Ends changeToolBarTitle

    //Send different server requests
    void askServer(int dialogType, String serverMethod, HashMap<String, Object> parameters, boolean doEncryption,
                   String dialogTitle, String dialogMessage, String loadingMessage) {
        HashMap<String, Object> data = new HashMap<>();
        HashMap<String, Object> container = new HashMap<>();
        data.put("command", serverMethod);
        //Apply tag
        data.put("tag", AndroidApplication.tag);
        //Get present session counter number
        data.put("session_counter", AndroidApplication.User.session_counter.value);
        //Get present session id number
        data.put("session_id", AndroidApplication.User.session_id.value);
        //Time of this request
        data.put("recent_timestamp", new Date().getTime());

        //User profile type
        data.put("profile_type", StringUtils.isEmpty(AndroidApplication.User.profile_type.value) ?
                AndroidApplication.ProfileType.normal.name() :
                AndroidApplication.User.profile_type.value);

        //User server address
        data.put("server_address", AndroidApplication.OnlineServer.server_Address_HTTP.value);

        data.put("platform", "android");

        //Update language to server
        data.put("language", AndroidApplication.User.language.value);

        //Append parameters to the data
        if (parameters != null) {
            // Caller parameters are added last, so a parameter with the same key, such as
            // "command" or "language", replaces the default value set above.
            data.putAll(parameters);
        }

        if (doEncryption) {
            String stringToEncrypt = new JSONObject(data).toJSONString();

            String compressed = MyMethods.compressString(stringToEncrypt);
            // The compressed form is kept only when its length differs from the plain JSON, and
            // the "compressed" flag tells the receiver to undo it before parsing the decrypted
            // payload.
            if (stringToEncrypt.length() != compressed.length()) {
                //Compression was effective. Use the compressed string
                container.put("compressed", "true");
                stringToEncrypt = compressed;
            }
            String encryptedString = MyMethods.encryptString(stringToEncrypt,
                    String.valueOf(AndroidApplication.User_security.encryption_key.value));

            // The session id travels outside the encrypted payload as well as inside it, so it can
            // be read without decrypting.
            container.put("session_id", AndroidApplication.User.session_id.value);
            container.put("payload", encryptedString);

        } else {
            container.putAll(data);
        }

        //Check which dialog type to use for the server request
        switch (dialogType) {
            case 1:
                //No Dialog
                new ServerRequest(dialogTitle, loadingMessage, serverMethod, context, container).SendRequest();

                break;
            case 2:
                //External dialog
                new ServerRequestExternalDialog(dialogTitle, dialogMessage, loadingMessage, serverMethod, container,
                        context).ShowDialog();
                break;

            case 3:
                //Internal dialog
                new ServerRequestInternalDialog(dialogTitle, loadingMessage, serverMethod, context,
                        binding.appInternalDialog.linearLayoutDialog, binding.appInternalDialog.dialogMessage,
                        binding.appInternalDialog.contentLoadingProgressBar, false, true, container).ShowDialog();
                break;

            default:
        }
    } // Ends askServer

    /**
     * Same as the overload above, but it passes a timeout in seconds and a number of tries on to
     * the request or dialog along with the data.
     */
    void askServer(int dialogType, String serverMethod, HashMap<String, Object> parameters, boolean doEncryption,
                   String dialogTitle, String dialogMessage, String loadingMessage, int timeoutSeconds, int tries) {
        HashMap<String, Object> data = new HashMap<>();
        HashMap<String, Object> container = new HashMap<>();
        data.put("command", serverMethod);
        //Apply tag
        data.put("tag", AndroidApplication.tag);
        //Get present session counter number
        data.put("session_counter", AndroidApplication.User.session_counter.value);
        //Get present session id number
        data.put("session_id", AndroidApplication.User.session_id.value);
        //Time of this request
        data.put("recent_timestamp", new Date().getTime());

        //User profile type
        data.put("profile_type", StringUtils.isEmpty(AndroidApplication.User.profile_type.value) ?
                AndroidApplication.ProfileType.normal.name() :
                AndroidApplication.User.profile_type.value);

        //User server address
        data.put("server_address", AndroidApplication.OnlineServer.server_Address_HTTP.value);

        data.put("platform", "android");

        //Update language to server
        data.put("language", AndroidApplication.User.language.value);

        //Append parameters to the data
        if (parameters != null) {
            // Caller parameters are added last, so a parameter with the same key replaces the
            // default value set above.
            data.putAll(parameters);
        }

        if (doEncryption) {
            String stringToEncrypt = new JSONObject(data).toJSONString();

            String compressed = MyMethods.compressString(stringToEncrypt);
            if (stringToEncrypt.length() != compressed.length()) {
                //Compression was effective. Use the compressed string
                container.put("compressed", "true");
                stringToEncrypt = compressed;
            }
            String encryptedString = MyMethods.encryptString(stringToEncrypt,
                    String.valueOf(AndroidApplication.User_security.encryption_key.value));

            container.put("session_id", AndroidApplication.User.session_id.value);
            container.put("payload", encryptedString);

        } else {
            container.putAll(data);
        }

        //Check which dialog type to use for the server request
        switch (dialogType) {
            case 1:
                //No Dialog
                new ServerRequest(dialogTitle, loadingMessage, serverMethod, context, container,
                        timeoutSeconds, tries).SendRequest();

                break;
            case 2:
                //External dialog
                new ServerRequestExternalDialog(dialogTitle, dialogMessage, loadingMessage, serverMethod, container,
                        context, timeoutSeconds, tries).ShowDialog();
                break;

            case 3:
                //Internal dialog
                new ServerRequestInternalDialog(dialogTitle, loadingMessage, serverMethod, context,
                        binding.appInternalDialog.linearLayoutDialog, binding.appInternalDialog.dialogMessage,
                        binding.appInternalDialog.contentLoadingProgressBar, false, true, container,
                        timeoutSeconds, tries).ShowDialog();
                break;

            default:
        }
    } // Ends askServer


    //Initialise recyclerview
    void recycler_InitialiseRecyclerAdapter() {
        //Clear counter
        binding.textViewCounter.setText("");

        //Feed a recyclerAdapter
        //Search view has already been initialised?
        if (!StringUtils.isEmpty(searchText = AndroidApplication.fragmentSearchText.get(className))) {
            //Set search text if it exists
            recyclerAdapter = new RecyclerAdapter_Ebirala(context, localBroadcastManager, items_search);
        } else {
            //Normal mode
            recyclerAdapter = new RecyclerAdapter_Ebirala(context, localBroadcastManager, items);
        }

        recyclerAdapter.searchText = AndroidApplication.fragmentSearchText.get(className);

        dividerDrawable = getResources().getDrawable(R.drawable.line_divider);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new Divider(LinearLayoutManager.VERTICAL, dividerDrawable));
        binding.recyclerView.setAdapter(recyclerAdapter);
    }

    //Load recycler with an array of hashmaps
    void recycler_LoadRecyclerWithData(ArrayList<HashMap<String, Object>> data) {
        items.clear();
        for (HashMap<String, Object> singleItem : data) {
        }
        recyclerAdapter.notifyDataSetChanged();

        //Update counter
        if (recyclerAdapter.getItemCount() > 0) {
            binding.textViewCounter.setText(recyclerAdapter.getItemCount() + "");
            if (!StringUtils.isEmpty(searchText)) {
                //Show count from filtered items
                binding.textViewCounter.setText(recyclerAdapter.getItemCount() + "");
            } else {
                binding.textViewCounter.setText(recyclerAdapter.getItemCount() + "");
            }
        } else {
            binding.textViewCounter.setText("");
        }

        if (!StringUtils.isEmpty(searchText)) {
            new SearchMode().execute();
        }
    }

    //Load recyclerview with items
    void recycler_LoadRecyclerWithItems(ArrayList<Other> itemList) {
        if (items == null) {
            items = new ArrayList<>();
        }

        items.clear();
        items.addAll(itemList);

        // The adapter is given the items list itself rather than a copy, so later edits to items
        // show up in the adapter after a notify call.
        recyclerAdapter.items = items;

        recyclerAdapter.notifyDataSetChanged();

        //Update counter
        if (recyclerAdapter.getItemCount() > 0) {
            binding.textViewCounter.setText(recyclerAdapter.getItemCount() + "");
            if (!StringUtils.isEmpty(searchText)) {
                //Show count from filtered items
                binding.textViewCounter.setText(recyclerAdapter.getItemCount() + "");
            } else {
                binding.textViewCounter.setText(recyclerAdapter.getItemCount() + "");
            }
        } else {
            binding.textViewCounter.setText("");
        }

        // When a query is active, the freshly loaded list is filtered again so the view keeps
        // showing only matching titles.
        if (!StringUtils.isEmpty(searchText)) {
            new SearchMode().execute();
        }

    }

    //Insert a new item to the recycler
    void recycler_InsertItem(int position, Other newItem) {
        if (recyclerAdapter == null) {
            return;
        }

        // The position is an index into items and must lie between 0 and size; any other value
        // throws IndexOutOfBoundsException.
        items.add(position, newItem);
        recyclerAdapter.notifyItemInserted(position);
    }

    //Insert a list of items to the recycler
    void recycler_InsertItems(int fromPosition, ArrayList<Other> newItems) {
        if (recyclerAdapter == null) {
            return;
        }

        // fromPosition must lie between 0 and size. The notified range covers newItems.size() rows
        // starting at fromPosition.
        items.addAll(fromPosition, newItems);
        recyclerAdapter.notifyItemRangeInserted(fromPosition, newItems.size());
    }

    // Removes a single item from the recycler
    void recycler_RemoveItem(int position) {
        if (recyclerAdapter == null) {
            return;
        }


        items.remove(position);
        recyclerAdapter.notifyItemRemoved(position);
    }

    // Removes a range of items from the recycler
    void recycler_RemoveItems(int fromPosition, int endPosition) {
        if (recyclerAdapter == null) {
            return;
        }

        // endPosition is exclusive. For example, from 2 to 5 removes the items at 2, 3 and 4 and
        // notifies a count of 3.
        items.subList(fromPosition, endPosition).clear();

        recyclerAdapter.notifyItemRangeRemoved(fromPosition, (endPosition - fromPosition));
    }

    // Removes all items from the recycler
    void recycler_RemoveAllItems() {
        if (recyclerAdapter == null) {
            return;
        }

        // This clears whichever list the adapter currently holds, which is items_search while a
        // search is applied.
        recyclerAdapter.items.clear();
        recyclerAdapter.notifyDataSetChanged();
    }

    //Update a single item in the recycler
    void recycler_UpdateItem(int position, Other other) {
        if (recyclerAdapter == null) {
            return;
        }
        items.set(position, other);
        recyclerAdapter.notifyItemChanged(position);
    }

    //Move an item in the recycler
    void recycler_MoveItem(int fromPosition, int toPosition) {
        if (recyclerAdapter == null) {
            return;
        }

        Other item = items.get(fromPosition);
        // After the removal, toPosition is an index in the shortened list. For example, moving
        // from 0 to 3 in a list of five places the item at index 3 of the final list.
        items.remove(fromPosition);
        items.add(toPosition, item);
        recyclerAdapter.notifyItemMoved(fromPosition, toPosition);
    }


    //Recieve broadcasts here
    void broadcastRecieved(Intent intent) {
        String action = intent.getAction();
        Bundle bundle = intent.getExtras();
        boolean isBackgroundRequest = false;
        byte[] byteArray = null;
        if (bundle != null) {
            // The background flag is read only when a byte_array extra is present; otherwise it
            // stays false.
            if (bundle.containsKey("byte_array")) {
                byteArray = bundle.getByteArray("byte_array");
                isBackgroundRequest = bundle.getBoolean("is_background_request", false);
            }
        }

        Log.d(logTag, "action:" + action);

        if (byteArray != null) {
            try {
                // A payload that cannot be turned back into a JSONObject, or a field that is not a
                // String, is caught and logged, and nothing else happens.
                JSONObject response = (JSONObject) MyMethods.bytes2Object(byteArray);

                String success = (String) response.get("success");
                String title = (String) response.get("title");
                String message = (String) response.get("message");
            } catch (Exception e) {
                e.printStackTrace();
                Log.d(logTag, "Exception reading JSON : " + action);
            }
        }
    } // Ends broadcastReceived

    //Change glyph titles here
    void setGlyphIcons() {

    }

    //Set up the interface and the recycler
    void populateInterface() {

        setGlyphIcons();

        recycler_InitialiseRecyclerAdapter();

    } // Ends populateInterface


    void refresh() {
        // The query runs on the shared executor. Every dialog and list change is posted back to
        // the UI thread, which needs context to be an Activity.
        AndroidApplication.executor.execute(() -> {
            ArrayList<Other> otherArrayList = databaseHelper.get_ebirala();
            // An empty result shows the info dialog but still falls through and loads the empty
            // list. Only a null result stops here, after showing the error dialog.
            if (otherArrayList != null && otherArrayList.isEmpty()) {
                ((Activity) context).runOnUiThread(() -> MyMethods.InfoDialog(context,
                        "Auto updates", "Please connect to internet for app to update required info.", "Ok", false));
            }
            if (otherArrayList == null) {
                //display error
                ((Activity) context).runOnUiThread(() -> MyMethods.ErrorDialog(context, "Database error",
                        "couldn't load information from database", false));
                return;
            }
            //populate adapter
            ((Activity) context).runOnUiThread(() -> {
                // A screen left while the pages loaded has no views to fill.
                if (binding != null)
                    recycler_LoadRecyclerWithItems(otherArrayList);
            });
        });
    }

    /**
     * Filters a copy of the pages into a new list, which the adapter is given on the main thread
     * in onPostExecute, so the list on screen never changes under it.
     */
    class SearchMode extends AsyncTask<String, String, String> {
        ArrayList<Other> all, shown;

        public SearchMode() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            searching = true;
            all = new ArrayList<>(items);

            //Shows a searching dialog while searching

            bundle_show_dialog.putString("message", getString(R.string.searching));
            intent_show_dialog.putExtras(bundle_show_dialog);

            //Show searching dialog
            localBroadcastManager.sendBroadcast(intent_show_dialog);
        }

        @Override
        public String doInBackground(String... args) {
            // With no items, the adapter keeps whatever list it already had.
            if (all.isEmpty()) {
                return null;
            }
            if (StringUtils.isEmpty(searchText)) {
                // An empty query points the adapter back to the full list.
                shown = items;
            } else {
                items_search = new ArrayList<>();

                for (Other item : all) {
                    // Matching is a case-insensitive substring test on the title, using the query
                    // with its outer spaces trimmed. A null query becomes an empty string.
                    if (StringUtils.containsIgnoreCase(item.getTitle(),
                            StringUtils.defaultString(searchText).trim())) {
                        items_search.add(item);
                    }
                }

                shown = items_search;
            }


            return null;
        }


        @Override
        protected void onPostExecute(String result) {

            //Hide searching dialog
            localBroadcastManager.sendBroadcast(intent_close_dialog);


            // The UI update is skipped if the adapter has not been created, or the screen was
            // left while the search ran.
            if (recyclerAdapter != null && binding != null) {
                if (shown != null) {
                    recyclerAdapter.items = shown;
                }
                recyclerAdapter.notifyDataSetChanged();

                //Update counter
                MyMethods.stopTextViewAnimation(binding.textViewCounter);
                if (recyclerAdapter.getItemCount() == 0) {
                    binding.textViewCounter.setText("");
                } else {
                    binding.textViewCounter.setText(recyclerAdapter.getItemCount() + "");
                }
            }


            //Only set the search text when the search view is already open
            if (StringUtils.equals(MainActivity.fragmentShowing, className)) {
                AndroidApplication.fragmentSearchText.put(className, searchText);
            }

            // The flag is cleared last, so a text change can start a new search only after the
            // counter and saved text are updated. Text typed while this search ran is searched now.
            searching = false;
            if (binding != null && searchView != null && !StringUtils.equals(searchView.getQuery(), searchText)) {
                searchText = searchView.getQuery().toString();
                recyclerAdapter.searchText = searchText;
                new SearchMode().execute();
            }
        }
    }
}
