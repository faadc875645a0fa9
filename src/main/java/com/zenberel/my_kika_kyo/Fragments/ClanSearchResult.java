/*
 * Shows a list of Clan records in a RecyclerView, with an item counter and a toolbar title built
 * from the clan name. The clan name comes from the fragment arguments, and the list comes from a
 * serialized byte array in the saved instance state. Both are written back in onSaveInstanceState
 * so they survive recreation. The toolbar title and the dialog show and hide requests go out as
 * LocalBroadcastManager broadcasts. The receiver for search_query is registered in onResume and
 * unregistered in onPause. SearchMode brackets its background work with show_dialog and
 * close_dialog broadcasts, then refreshes the adapter and the counter.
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
import org.apache.commons.lang3.text.WordUtils;

public class ClanSearchResult extends Fragment {

    /**
     * Inflated root view; every findViewById goes through it, so initialiseInternalDialog and the
     * other lookups only work after onCreateView has assigned it.
     */
    View view;
    String className = getClass().getSimpleName();
    /**
     * Cut to at most 22 characters; "tarz - ClanSearchResult" is 23 characters, so it becomes
     * "tarz - ClanSearchResul".
     */
    String logTag = StringUtils.substring("tarz - " + className, 0, 22);

    Context context;

    RecyclerView recyclerView;
    LinearLayout linearLayout_Dialog;
    LinearLayout linearLayout_Progress_details;
    TextView textView_Dialog_message;
    ContentLoadingProgressBar progressBar;
    TextView textView_1;
    TextView textView_2;
    TextView textView_3;
    LinearLayout content_layout;
    TextView textView_Counter;

    /**
     * List that is handed to the adapter and serialized into the saved state under
     * "previous_data".
     */
    ArrayList<Clan> clans;
    ArrayList<Clan> clans_search;
    RecyclerAdapter_Ebika recyclerAdapter_ebika;
    DatabaseHelper databaseHelper;
    /**
     * Static, so one value is shared by every instance of this fragment.
     */
    static public String searchText;
    Drawable dividerDrawable;

    LocalBroadcastManager localBroadcastManager;
    /**
     * Delegates to broadcastRecieved; it only receives while registered, that is, between onResume
     * and onPause.
     */
    public BroadcastReceiver broadcast_reciever = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            broadcastRecieved(intent);
        }
    };
    /**
     * These intents are reused across calls; putString on bundle_show_dialog overwrites any
     * earlier "message".
     */
    Intent intent_show_dialog = new Intent(AndroidApplication.commands.show_dialog.name());
    Bundle bundle_show_dialog = new Bundle();
    Intent intent_close_dialog = new Intent(AndroidApplication.commands.close_dialog.name());


    String clan_name;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        view = layoutInflater.inflate(R.layout.fragment_clan_search_result, viewGroup, false);

        context = getActivity();
        // Records this fragment as the one on screen; onPause copies the same name into
        // fragmentShowing_previously.
        MainActivity.fragmentShowing = className;

        // Must be set before changeToolBarTitle, which sends its broadcast through this manager.
        localBroadcastManager = LocalBroadcastManager.getInstance(context);

        //toolbar title
        changeToolBarTitle("Clan search");

        content_layout = view.findViewById(R.id.content_layout);
        // Stays invisible until populateInterface makes it visible.
        content_layout.setVisibility(View.INVISIBLE);
        initialiseInternalDialog();

        databaseHelper = new DatabaseHelper(context);
        textView_Counter = view.findViewById(R.id.textView_Counter);
        MyMethods.ChangeTextViewFont(context, textView_Counter, 2);
        recyclerView = view.findViewById(R.id.recyclerView);
        dividerDrawable = getResources().getDrawable(R.drawable.line_divider);

        // Arguments supply the initial clan name; saved state is read afterwards, so its values
        // replace it.
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey("clan_name"))
                clan_name = arguments.getString("clan_name");
        }

        if (savedInstanceState != null) {
            clan_name = savedInstanceState.getString("clan_name");
            byte[] data = savedInstanceState.getByteArray("previous_data");
            if (data != null) {
                try {
                    // If deserialization fails, the exception is only printed and clans stays
                    // null, so showRecycler shows "Nothing to show".
                    clans = (ArrayList<Clan>) MyMethods.bytes2Object(data);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }

        if (clans == null) {
            StringUtils.isEmpty(clan_name);
        }
        populateInterface(clans);
        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
            // Serialized so the list survives recreation; onCreateView reads it back from
            // "previous_data".
            outState.putByteArray("previous_data", MyMethods.object2Bytes(clans));
        } catch (IOException e) {
            e.printStackTrace();
        }
        outState.putString("clan_name", clan_name);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered here to pair with the unregister in onPause, so broadcasts arrive only while
        // the fragment is resumed.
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
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(AndroidApplication.commands.search_query.name());
        // Registers a copy of the filter, built through the IntentFilter copy constructor.
        localBroadcastManager.registerReceiver(broadcast_reciever, new IntentFilter(intentFilter));
    }


    void changeToolBarTitle(String title) {
        // Sends the title under the extra key "title" as a set_toolbar_title broadcast.
        Intent intent = new Intent(AndroidApplication.commands.set_toolbar_title.name());
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        intent.putExtras(bundle);
        localBroadcastManager.sendBroadcast(intent);
    }

    void initialiseInternalDialog() {
        // Each dialog element starts hidden with empty text; the fonts are applied once here.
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
        // capitalize uppercases the first letter of each word, so "red lion clan" becomes "Red
        // Lion Clan"; a null name stays null and defaultString turns it into "".
        changeToolBarTitle(StringUtils.defaultString(WordUtils.capitalize(clan_name)));
        showRecycler();
        // The adapter is still null when showRecycler returned early, so the counter is blank;
        // otherwise it shows the item count, for example "12" for 12 clans.
        if (recyclerAdapter_ebika == null)
            textView_Counter.setText("");
        else
            textView_Counter.setText("" + recyclerAdapter_ebika.getItemCount());
        content_layout.setVisibility(View.VISIBLE);
    }

    /**
     * Reverses populateInterface: it hides the content, blanks the counter and empties the
     * adapter's list.
     */
    void clearAndHideUI() {
        content_layout.setVisibility(View.INVISIBLE);
        textView_Counter.setText("");
        clearRecyler();
    }

    void broadcastRecieved(Intent intent) {
        String action = intent.getAction();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            if (bundle.containsKey("byte_array")) {
                byte[] array = bundle.getByteArray("byte_array");
                boolean isBackroundRequest = bundle.getBoolean("is_background_request", false);

            }
        }

        // Logs every action received; extras are read only when the intent carries a bundle with
        // "byte_array".
        Log.d("tarz", "action:" + action);

        if (StringUtils.equals(action, AndroidApplication.commands.search_query.name())) {

        }

    }

    void showRecycler() {
        // A null or empty list shows a toast and returns, leaving any existing adapter in place.
        if (clans == null || clans.isEmpty()) {
            Toast.makeText(context, "Nothing to show", Toast.LENGTH_LONG).show();
            return;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new Divider(LinearLayoutManager.VERTICAL, dividerDrawable));
        // The adapter receives the clans list and the shared broadcast manager.
        recyclerAdapter_ebika = new RecyclerAdapter_Ebika(context, localBroadcastManager, clans);
        recyclerView.setAdapter(recyclerAdapter_ebika);
    }

    void clearRecyler() {
        if (recyclerAdapter_ebika == null)
            return;
        // Clears the adapter's clans list, then notifies so the RecyclerView redraws as empty.
        recyclerAdapter_ebika.clans.clear();
        recyclerAdapter_ebika.notifyDataSetChanged();
    }

    /**
     * Inner (non-static) task, so it reads this fragment's fields and broadcast intents directly.
     */
    class SearchMode extends AsyncTask<String, String, String> {
        /**
         * Runs on the UI thread before {@link #doInBackground}.
         *
         * @see #onPostExecute
         * @see #doInBackground
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Puts "Searching" into the reused show-dialog bundle before the broadcast, so the
            // dialog message is set on each run.
            bundle_show_dialog.putString("message", "Searching");
            intent_show_dialog.putExtras(bundle_show_dialog);
            localBroadcastManager.sendBroadcast(intent_show_dialog);
        }

        /**
         * Override this method to perform a computation on a background thread. The
         * specified parameters are the parameters passed to {@link #execute}
         * by the caller of this task.
         * <p>
         * This method can call {@link #publishProgress} to publish updates
         * on the UI thread.
         *
         * @param strings The parameters of the task.
         * @return A result, defined by the subclass of this task.
         * @see #onPreExecute()
         * @see #onPostExecute
         * @see #publishProgress
         */
        @Override
        public String doInBackground(String... strings) {

            if (clans.isEmpty())
                return null;

            return null;
        }


        /**
         * <p>Runs on the UI thread after {@link #doInBackground}. The
         * specified result is the value returned by {@link #doInBackground}.</p>
         *
         * <p>This method won't be invoked if the task was cancelled.</p>
         *
         * @param s The result of the operation computed by {@link #doInBackground}.
         * @see #onPreExecute
         * @see #doInBackground
         * @see #onCancelled(Object)
         */
        @Override
        protected void onPostExecute(String s) {
            // Closes the dialog first, whatever the result of doInBackground.
            localBroadcastManager.sendBroadcast(intent_close_dialog);

            if (recyclerAdapter_ebika == null) {

            } else {
                recyclerAdapter_ebika.notifyDataSetChanged();
                // Stops any counter animation before new text is written.
                MyMethods.stopTextViewAnimation(textView_Counter);
                // A zero count leaves the counter blank instead of showing "0".
                if (recyclerAdapter_ebika.getItemCount() == 0)
                    textView_Counter.setText("");
                else
                    textView_Counter.setText("" + recyclerAdapter_ebika.getItemCount());
            }
        }
    }


}
