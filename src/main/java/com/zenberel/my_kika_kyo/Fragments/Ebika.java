/*
 * Shows a list of Clan objects in a recycler view with a count above it, and talks to the host
 * activity only through local broadcasts: toolbar title, search view, and showing or closing a
 * dialog. onCreateView inflates the layout with the content hidden and sets up the dialog views
 * inside it. It then restores the clan list from the saved state as a serialized byte array and
 * builds the list from it. The receiver is registered in onResume and unregistered in onPause, so
 * search_query broadcasts reach broadcastRecieved only while the fragment is resumed. SearchMode
 * shows a dialog before its background step, then closes it and refreshes the adapter and counter
 * on the main thread.
 */
package com.zenberel.my_kika_kyo.Fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenberel.my_kika_kyo.AndroidApplication;
import com.zenberel.my_kika_kyo.DatabaseHelper;
import com.zenberel.my_kika_kyo.MainActivity;
import com.zenberel.my_kika_kyo.MyMethods;
import com.zenberel.my_kika_kyo.R;
import com.zenberel.my_kika_kyo.RecyclerAdapters.RecyclerAdapter_Ebika;
import com.zenberel.my_kika_kyo.RecyclerDividers.Divider;
import com.zenberel.my_kika_kyo.modals.Clan;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class Ebika extends Fragment {

    /**
     * Static, so one value is shared by every instance; populateInterface treats null and "" alike
     * as no search and animates the counter only then.
     */
    public static String searchText;

    View view;
    String className = getClass().getSimpleName();
    /**
     * "tarz - Ebika" is 12 characters, so the 22-character limit leaves it whole.
     */
    String logTag = StringUtils.substring("tarz - " + className, 0, 22);

    Context context;
    DatabaseHelper databaseHelper;
    /**
     * Forwards every received intent to broadcastRecieved; setIntentFilters sets which actions
     * reach it.
     */
    public BroadcastReceiver broadcast_reciever = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            broadcastRecieved(intent);
        }
    };
    LocalBroadcastManager localBroadcastManager;

    LinearLayout linearLayout_Dialog, linearLayout_Progress_details, content_layout;
    TextView textView_Dialog_message, textView_1, textView_2, textView_3, textView_Counter;
    ContentLoadingProgressBar progressBar;

    RecyclerView recyclerView;
    RecyclerAdapter_Ebika recyclerAdapter_ebika;
    ArrayList<Clan> clans, clans_search;
    Drawable dividerDrawable;

    /**
     * Built once per fragment and reused; each putExtras call adds the bundle's entries to the
     * intent's existing extras.
     */
    Intent intent_show_dialog = new Intent(AndroidApplication.commands.show_dialog.name());
    Bundle bundle_show_dialog = new Bundle();
    Intent intent_close_dialog = new Intent(AndroidApplication.commands.close_dialog.name());


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_ebika, container, false);
        context = getActivity();
        // Stores this fragment's simple class name in a static field of MainActivity; onPause
        // writes the same name to fragmentShowing_previously.
        MainActivity.fragmentShowing = className;
        localBroadcastManager = LocalBroadcastManager.getInstance(context);
        changeToolBarTitle("Ebika");

        content_layout = view.findViewById(R.id.content_layout);
        // Stays invisible until populateInterface makes it visible.
        content_layout.setVisibility(View.INVISIBLE);

        initialiseInternalDialog();
        databaseHelper = new DatabaseHelper(context);
        textView_Counter = view.findViewById(R.id.textView_Counter);
        MyMethods.ChangeTextViewFont(context, textView_Counter, 2);
        recyclerView = view.findViewById(R.id.recyclerView);
        dividerDrawable = getResources().getDrawable(R.drawable.line_divider);
        Intent intent_show_search_view = new Intent(AndroidApplication.commands.show_search_view.name());
        localBroadcastManager.sendBroadcast(intent_show_search_view);

        // restore the clans saved in onSaveInstanceState
        if (savedInstanceState != null) {
            // The list is stored under "previous_data". A missing key or a failed deserialization
            // leaves clans as it was and only prints a stack trace.
            byte[] byteArray = savedInstanceState.getByteArray("previous_data");
            if (byteArray != null) {
                try {
                    clans = (ArrayList<Clan>) MyMethods.bytes2Object(byteArray);
                    Log.d("Tarz Ebika", "loaded from saved instance");
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        // This only logs; clans is not assigned here, so a null list goes on to populateInterface
        // and the "Nothing to show" toast.
        if (clans == null) {
            Log.d("Tarz Ebika", "loaded from database");
        }

        // The argument is used only for the count check; showRecycler reads the field clans
        // itself.
        populateInterface(clans);

        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
            // An IOException leaves "previous_data" out of outState, so the next restore finds no
            // array.
            outState.putByteArray("previous_data", MyMethods.object2Bytes(clans));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so the receiver is registered at most once at a
        // time.
        setIntentFilters();
        Log.d("Tarz Ebika", "resumed");
    }

    @Override
    public void onPause() {
        super.onPause();
        MainActivity.fragmentShowing_previously = className;
        localBroadcastManager.unregisterReceiver(broadcast_reciever);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setIntentFilters() {
        IntentFilter filter = new IntentFilter();
        // Only search_query is accepted; the filter is copied by the IntentFilter copy constructor
        // before registering.
        filter.addAction(AndroidApplication.commands.search_query.name());
        localBroadcastManager.registerReceiver(broadcast_reciever, new IntentFilter(filter));
    }

    void changeToolBarTitle(String title) {
        // The host reads the title from the "title" extra of a set_toolbar_title broadcast.
        Intent intent_set_toolbar_title = new Intent(AndroidApplication.commands.set_toolbar_title.name());
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        intent_set_toolbar_title.putExtras(bundle);
        localBroadcastManager.sendBroadcast(intent_set_toolbar_title);
    }

    /**
     * Leaves the dialog and progress panels GONE with empty texts; 2 and 4 are font choices passed
     * to MyMethods.ChangeTextViewFont.
     */
    void initialiseInternalDialog() {
        linearLayout_Dialog = view.findViewById(R.id.linearLayout_Dialog);
        linearLayout_Progress_details = view.findViewById(R.id.linearLayout_Progress_details);
        textView_Dialog_message = view.findViewById(R.id.dialog_message);
        progressBar = view.findViewById(R.id.contentLoadingProgressBar);
        textView_1 = view.findViewById(R.id.textView_1);
        textView_2 = view.findViewById(R.id.textView_2);
        textView_3 = view.findViewById(R.id.textView_3);
        textView_1.setText("");
        textView_2.setText("");
        textView_3.setText("");
        linearLayout_Dialog.setVisibility(View.GONE);
        linearLayout_Progress_details.setVisibility(View.GONE);
        MyMethods.ChangeTextViewFont(context, textView_Dialog_message, 2);
        MyMethods.ChangeTextViewFont(context, textView_1, 4);
        MyMethods.ChangeTextViewFont(context, textView_2, 4);
        MyMethods.ChangeTextViewFont(context, textView_3, 4);
    }

    void populateInterface(ArrayList<Clan> clans) {
        showRecycler();
        // Same condition as in showRecycler, so recyclerAdapter_ebika exists when counted. With 50
        // clans and no search text the counter animates from 0 to 50; otherwise it shows "50"
        // directly.
        if (clans != null && clans.size() > 0) {
            if (!StringUtils.isEmpty(searchText)) {
                textView_Counter.setText("" + recyclerAdapter_ebika.getItemCount());
            } else {
                MyMethods.textViewCountAnimation(textView_Counter, 4000, 0, recyclerAdapter_ebika.getItemCount());
            }
        }
        content_layout.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the content and empties both the counter and the adapter's list.
     */
    void clearAndHideUI() {
        content_layout.setVisibility(View.INVISIBLE);
        textView_Counter.setText("");
        clearRecyler();
    }

    void broadcastRecieved(Intent intent) {
        String action = intent.getAction();
        Bundle bundle = intent.getExtras();
        // byteArray and is_background_request are read only when "byte_array" is present;
        // otherwise they stay null and false.
        byte[] byteArray = null;
        boolean is_background_request = false;
        if (bundle != null) {
            if (bundle.containsKey("byte_array") == true) {
                byteArray = bundle.getByteArray("byte_array");
                is_background_request = bundle.getBoolean("is_background_request", false);
            }
        }

        Log.d("tarz", "action:" + action);


        if (StringUtils.equals(action, AndroidApplication.commands.search_query.name())) {

        }
    }


    /**
     * Each successful call builds a new layout manager, animator, divider and adapter. A null or
     * empty list keeps any earlier adapter and only shows the toast.
     */
    void showRecycler() {
        if (clans != null) {
            if (!clans.isEmpty()) {
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.addItemDecoration(new Divider(LinearLayoutManager.VERTICAL, dividerDrawable));
                recyclerAdapter_ebika = new RecyclerAdapter_Ebika(context, localBroadcastManager, clans);
                recyclerView.setAdapter(recyclerAdapter_ebika);
                return;
            }
        }
        Toast.makeText(context, "Nothing to show", Toast.LENGTH_LONG).show();
    }

    void clearRecyler() {
        // Nothing to clear before showRecycler has built an adapter.
        if (recyclerAdapter_ebika == null) {
            return;
        }
        recyclerAdapter_ebika.clans.clear();
        recyclerAdapter_ebika.notifyDataSetChanged();
    }

    class SearchMode extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The host's dialog reads its text from the "message" extra.
            bundle_show_dialog.putString("message", "Searching");
            intent_show_dialog.putExtras(bundle_show_dialog);
            localBroadcastManager.sendBroadcast(intent_show_dialog);
        }

        @Override
        public String doInBackground(String... strings) {
            // Runs off the main thread and dereferences clans, so clans must be non-null before
            // the task is executed.
            if (clans.isEmpty() == false) {

            }
            return null;
        }


        @Override
        protected void onPostExecute(String s) {
            // The dialog is closed first, then the counter animation is stopped and the final
            // count is written; zero leaves the counter blank instead of "0".
            localBroadcastManager.sendBroadcast(intent_close_dialog);
            if (recyclerAdapter_ebika != null) {
                recyclerAdapter_ebika.notifyDataSetChanged();
                MyMethods.stopTextViewAnimation(textView_Counter);
                if (recyclerAdapter_ebika.getItemCount() == 0) {
                    textView_Counter.setText("");
                } else {
                    textView_Counter.setText("" + recyclerAdapter_ebika.getItemCount());
                }
            }
        }
    }
}
