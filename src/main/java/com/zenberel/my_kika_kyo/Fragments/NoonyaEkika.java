/*
 * Shows a list of Elinya items in an indexed fast-scroll recycler view, with a counter of how many
 * are shown. On creation it asks the host, through local broadcasts, to set the toolbar title and
 * show the search view. It restores the list from serialized bytes in the saved state when
 * present, then builds the adapter and fills the counter. The list is serialized back into the
 * state bundle on save. A receiver for search queries is registered only between onResume and
 * onPause, and SearchMode wraps its background step in show and close dialog broadcasts before
 * refreshing the adapter and counter.
 */
package com.zenberel.my_kika_kyo.Fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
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

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenberel.my_kika_kyo.AndroidApplication;
import com.zenberel.my_kika_kyo.DatabaseHelper;
import com.zenberel.my_kika_kyo.MainActivity;
import com.zenberel.my_kika_kyo.MyMethods;
import com.zenberel.my_kika_kyo.R;
import com.zenberel.my_kika_kyo.RecyclerAdapters.RecyclerAdapter_NoonyaEkika;
import com.zenberel.my_kika_kyo.RecyclerDividers.Divider;
import com.zenberel.my_kika_kyo.modals.Elinya;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class NoonyaEkika extends Fragment{

    View view;
    Context context;
    String className = this.getClass().getSimpleName();
    /**
     * The name is prefixed and cut to at most 22 characters, and substring tolerates shorter
     * input: "tarz - " (7) plus "NoonyaEkika" (11) gives 18, so it is kept whole.
     */
    String logTag = StringUtils.substring("tarz - "+className, 0,22);
    IndexFastScrollRecyclerView recyclerView;
    LinearLayout content_layout;
    TextView textView_Counter;
    /**
     * ammanya backs the adapter built in showRecycler and is what gets saved and restored across
     * state changes.
     */
    ArrayList<Elinya> ammanya, ammanya_search;
    RecyclerAdapter_NoonyaEkika recyclerAdapter_noonyaEkika;
    Drawable dividerDrawable;
    /**
     * Static, so it is shared by every instance; populateInterface reads it to choose between a
     * plain counter and an animated one.
     */
    public static String searchText;
    DatabaseHelper databaseHelper;
    LocalBroadcastManager localBroadcastManager;

    LinearLayout linearLayout_Dialog, linearLayout_Progress_details;
    ContentLoadingProgressBar progressBar;
    TextView textView_Dialog_message, textView_1, textView_2, textView_3;

    /**
     * Registered in setIntentFilters from onResume and unregistered in onPause, so search
     * broadcasts are delivered only while the fragment is resumed.
     */
    public BroadcastReceiver broadcast_reciever = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            broadcastRecieved(intent);
        }
    };

    /**
     * These three are reused on every SearchMode run; each run overwrites the "message" key in the
     * same bundle.
     */
    Intent intent_show_dialog = new Intent(AndroidApplication.commands.show_dialog.name());
    Bundle bundle_show_dialog = new Bundle();
    Intent intent_close_dialog = new Intent(AndroidApplication.commands.close_dialog.name());

    public NoonyaEkika(){
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_noonya_ekika, container, false);
        context = getActivity();
        // Static marker of the current screen on MainActivity; onPause copies the class name into
        // fragmentShowing_previously.
        MainActivity.fragmentShowing = className;

        localBroadcastManager = LocalBroadcastManager.getInstance(context);

        changeToolBarTitle("Noonya ekika");

        content_layout = view.findViewById(R.id.content_layout);
        // Kept invisible until populateInterface finishes, so a half-built list is never seen.
        content_layout.setVisibility(View.INVISIBLE);

        initialiseInternalDialog();

        databaseHelper = new DatabaseHelper(context);

        textView_Counter = view.findViewById(R.id.textView_Counter);
        MyMethods.ChangeTextViewFont(context, textView_Counter, 2);

        recyclerView = view.findViewById(R.id.recyclerView);
        dividerDrawable = getResources().getDrawable(R.drawable.line_divider);

        recyclerView.setIndexBarTransparentValue(0.2f);
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/KabelBdNormal.otf");
        recyclerView.setTypeface(typeface);

        // The host listens for this action and shows its search field for this screen.
        Intent intent = new Intent(AndroidApplication.commands.show_search_view.name());
        localBroadcastManager.sendBroadcast(intent);

        // The bytes come from onSaveInstanceState; if decoding throws, the trace is printed and
        // ammanya keeps its current value.
        if(savedInstanceState != null) {
            byte[] byteArray = savedInstanceState.getByteArray("previous_data");
            if(byteArray != null) {
                try {
                    ammanya = (ArrayList<Elinya>) MyMethods.bytes2Object(byteArray);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }

        // Runs even when nothing was restored; showRecycler then shows a toast and builds no
        // adapter.
        populateInterface(ammanya);

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState){
        super.onSaveInstanceState(outState);
        try {
            // Serialized into bytes so the whole list survives recreation under the key read back
            // in onCreateView.
            outState.putByteArray("previous_data", MyMethods.object2Bytes(ammanya));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        setIntentFilters();
    }

    @Override
    public void onPause(){
        super.onPause();
        MainActivity.fragmentShowing_previously = className;
        localBroadcastManager.unregisterReceiver(broadcast_reciever);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setIntentFilters(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(AndroidApplication.commands.search_query.name());
        // The receiver is registered with a copy of the filter, which holds only the search_query
        // action.
        localBroadcastManager.registerReceiver(broadcast_reciever, new IntentFilter(intentFilter));

    }

    /**
     * The host reads the "title" extra from this broadcast and applies it to its toolbar.
     */
    void changeToolBarTitle(String title){
        Intent intent = new Intent(AndroidApplication.commands.set_toolbar_title.name());
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        intent.putExtras(bundle);
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * Finds the views of the in-layout progress dialog, blanks their texts, hides both containers
     * and sets their fonts.
     */
    void initialiseInternalDialog(){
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

    /**
     * The count always comes from the adapter, which showRecycler builds from ammanya. With 120
     * items and no search text, the counter animates from 0 to 120 with a duration argument of
     * 4000; with search text set, it shows "120" at once. An empty or null list leaves the counter
     * untouched.
     */
    void populateInterface(ArrayList<Elinya> arrayList){
        showRecycler();

        if(arrayList != null && arrayList.size() > 0){
            if(!StringUtils.isEmpty(searchText))
                textView_Counter.setText(""+recyclerAdapter_noonyaEkika.getItemCount());
            else
                MyMethods.textViewCountAnimation(textView_Counter, 4000, 0, recyclerAdapter_noonyaEkika.getItemCount());
        }

        content_layout.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the content and empties both the counter and the adapter's list.
     */
    void clearAndHideUI(){
        content_layout.setVisibility(View.INVISIBLE);
        textView_Counter.setText("");
        clearRecyler();
    }

    /**
     * The byte array and background flag are read only when the bundle carries a "byte_array" key;
     * otherwise they stay null and false.
     */
    void broadcastRecieved(Intent intentRecieved){
        String action = intentRecieved.getAction();
        Bundle bundle = intentRecieved.getExtras();
        boolean is_background_request = false;
        byte[] byte_array = null;
        if ((bundle != null) && bundle.containsKey("byte_array")) {
            byte_array = bundle.getByteArray("byte_array");
            is_background_request = bundle.getBoolean("is_background_request", false);
        }

        Log.d("tarz", "action:"+action);

        if (StringUtils.equals(action, AndroidApplication.commands.search_query.name())) {
        }
    }

    /**
     * Sends the dialog broadcast on the main thread, runs its step off it, then closes the dialog
     * and refreshes the list and counter on the main thread.
     */
    class SearchMode extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The message goes in bundle_show_dialog, which is then put in intent_show_dialog.
            bundle_show_dialog.putString("message", "Searching");
            intent_show_dialog.putExtras(bundle_show_dialog);
            localBroadcastManager.sendBroadcast(intent_show_dialog);
        }

        @Override
        public String doInBackground(String... strings) {
            ammanya.isEmpty();

            return null;
        }

        @Override
        protected void onPostExecute(String strFromDoInBg) {
            // Closes the dialog opened in onPreExecute.
            localBroadcastManager.sendBroadcast(intent_close_dialog);
            // The adapter is null when showRecycler returned early because the list was empty or
            // missing.
            if(recyclerAdapter_noonyaEkika != null){
                recyclerAdapter_noonyaEkika.notifyDataSetChanged();
                // Stops any count animation started in populateInterface, so the final number is
                // not overwritten; a count of 0 shows a blank counter instead of "0".
                MyMethods.stopTextViewAnimation(textView_Counter);

                if(recyclerAdapter_noonyaEkika.getItemCount() == 0)
                    textView_Counter.setText("");
                else
                    textView_Counter.setText(""+recyclerAdapter_noonyaEkika.getItemCount());
            }
        }
    }

    void showRecycler() {
        // With no data, a toast is shown and the previous layout manager and adapter are left in
        // place.
        if ((ammanya == null) || ammanya.isEmpty()) {
            Toast.makeText(context, "Nothing to show", Toast.LENGTH_LONG).show();
            return;
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Set item animator to DefaultAnimator
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new Divider(LinearLayoutManager.VERTICAL, dividerDrawable));

        // The adapter is given the fragment's list object and the broadcast manager.
        recyclerAdapter_noonyaEkika = new RecyclerAdapter_NoonyaEkika(context, localBroadcastManager, ammanya);
        recyclerView.setAdapter(recyclerAdapter_noonyaEkika);
    }

    void clearRecyler(){
        if(recyclerAdapter_noonyaEkika == null)
            return;
        // Empties the list the adapter holds and notifies it, so every row disappears at once.
        recyclerAdapter_noonyaEkika.ammanya.clear();
        recyclerAdapter_noonyaEkika.notifyDataSetChanged();
    }

}
