/*
 * Shows a list of Word objects in a fast-scroll recycler view with a count above it, and talks to
 * the host activity only through local broadcasts: toolbar title, search view, and showing or
 * closing a dialog. onCreateView inflates the layout and keeps the content hidden. It then sets up
 * the dialog views inside the layout, restores three word lists from the saved state as serialized
 * byte arrays, and builds the list from the Luganda list. The receiver is registered in onResume
 * and unregistered in onPause, so search_query broadcasts reach broadcastRecieved only while the
 * fragment is resumed. SearchMode shows a dialog before its background step, then closes it and
 * refreshes the adapter and counter on the main thread.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.zenberel.my_kika_kyo.RecyclerAdapters.RecyclerAdapter_Words;
import com.zenberel.my_kika_kyo.RecyclerDividers.Divider;
import com.zenberel.my_kika_kyo.modals.Word;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class DictionaryWords extends Fragment {

    /**
     * Static, so one value is shared by every instance; populateInterface treats null and "" alike
     * as no search and animates the counter only then.
     */
    public static String searchText;

    View view;
    String className = getClass().getSimpleName();
    /**
     * StringUtils.substring clamps to the string's length, so short names pass whole; "tarz - " (7
     * chars) plus "DictionaryWords" (15) is exactly 22, so nothing is cut here.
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

    IndexFastScrollRecyclerView recyclerView;
    RecyclerAdapter_Words recyclerAdapter_words;
    ArrayList<Word> words_InLuganda, words_InEnglish, words_InLuganda_and_English_Combined, words_search;
    Drawable dividerDrawable;

    /**
     * These are built once per fragment and reused; each putExtras call adds the bundle's entries
     * to the intent's existing extras.
     */
    Intent intent_show_dialog = new Intent(AndroidApplication.commands.show_dialog.name());
    Bundle bundle_show_dialog = new Bundle();
    Intent intent_close_dialog = new Intent(AndroidApplication.commands.close_dialog.name());

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_dictionary_words, container, false);
        context = getActivity();
        // Stores this fragment's simple class name in a static field of MainActivity; onPause
        // writes the same name to fragmentShowing_previously.
        MainActivity.fragmentShowing = className;
        localBroadcastManager = LocalBroadcastManager.getInstance(context);
        changeToolBarTitle("Nkuluze y'ebigambo");

        content_layout = view.findViewById(R.id.content_layout);
        // Stays invisible until populateInterface makes it visible at the end of setup.
        content_layout.setVisibility(View.INVISIBLE);

        // Must follow the inflate and the context assignment, since it looks views up in view and
        // sets fonts with context.
        initialiseInternalDialog();
        databaseHelper = new DatabaseHelper(context);
        textView_Counter = view.findViewById(R.id.textView_Counter);
        MyMethods.ChangeTextViewFont(context, textView_Counter, 2);
        recyclerView = view.findViewById(R.id.recyclerView);
        dividerDrawable = getResources().getDrawable(R.drawable.line_divider);
        recyclerView.setIndexBarTransparentValue(0.2f);
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/KabelBdNormal.otf");
        recyclerView.setTypeface(typeface);

        Intent intent_show_search_view = new Intent(AndroidApplication.commands.show_search_view.name());
        // Asks the host to show its search view; the fragment itself never reads the query text
        // from that view.
        localBroadcastManager.sendBroadcast(intent_show_search_view);

        // restore the word lists saved in onSaveInstanceState
        if (savedInstanceState != null) {
            // Each list has its own key. A missing key or a failed deserialization only prints a
            // stack trace and leaves that field as it was, so one bad list does not block the
            // other two.
            byte[] byteArray_InLuganda = savedInstanceState.getByteArray("words_InLuganda");
            if (byteArray_InLuganda != null) {
                try {
                    words_InLuganda = (ArrayList<Word>) MyMethods.bytes2Object(byteArray_InLuganda);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
            byte[] byteArray_InEnglish = savedInstanceState.getByteArray("words_InEnglish");
            if (byteArray_InEnglish != null) {
                try {
                    words_InEnglish = (ArrayList<Word>) MyMethods.bytes2Object(byteArray_InEnglish);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
            byte[] byteArray_InLuganda_and_English_Combined = savedInstanceState.getByteArray("words_InLuganda_and_English_Combined");
            if (byteArray_InLuganda_and_English_Combined != null) {
                try {
                    words_InLuganda_and_English_Combined = (ArrayList<Word>) MyMethods.bytes2Object(byteArray_InLuganda_and_English_Combined);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }

        // Only the Luganda list is shown. If it is null or empty, showRecycler shows a toast and
        // the counter is left unset, but the content still becomes visible.
        populateInterface(words_InLuganda);

        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each list is serialized in its own try, so an IOException on one leaves only that key
        // out of outState, and it restores as null later.
        try {
            outState.putByteArray("words_InLuganda", MyMethods.object2Bytes(words_InLuganda));
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            outState.putByteArray("words_InEnglish", MyMethods.object2Bytes(words_InEnglish));
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            outState.putByteArray("words_InLuganda_and_English_Combined", MyMethods.object2Bytes(words_InLuganda_and_English_Combined));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration happens on every resume and is paired with the unregister in onPause, so
        // the receiver is never registered twice.
        setIntentFilters();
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
        // Only search_query is accepted; the filter is copied by the IntentFilter copy constructor
        // before registering.
        IntentFilter filter = new IntentFilter();
        filter.addAction(AndroidApplication.commands.search_query.name());
        localBroadcastManager.registerReceiver(broadcast_reciever, new IntentFilter(filter));
    }

    /**
     * The host reads the title from the "title" extra of a set_toolbar_title broadcast.
     */
    void changeToolBarTitle(String title) {
        Intent intent_set_toolbar_title = new Intent(AndroidApplication.commands.set_toolbar_title.name());
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        intent_set_toolbar_title.putExtras(bundle);
        localBroadcastManager.sendBroadcast(intent_set_toolbar_title);
    }

    /**
     * Leaves the dialog and progress panels GONE with empty texts; the numbers 2 and 4 are font
     * choices passed to MyMethods.ChangeTextViewFont.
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

    void populateInterface(ArrayList<Word> words) {
        showRecycler(words);
        // This check matches the one in showRecycler, so recyclerAdapter_words has just been built
        // when getItemCount is called. With 120 words and no search text, the counter animates
        // from 0 to 120; with search text it shows "120" at once.
        if (words != null && words.size() > 0) {
            if (!StringUtils.isEmpty(searchText)) {
                textView_Counter.setText("" + recyclerAdapter_words.getItemCount());
            } else {
                MyMethods.textViewCountAnimation(textView_Counter, 4000, 0, recyclerAdapter_words.getItemCount());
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
        // byteArray and is_background_request are read only when the "byte_array" key is present;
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
     * Each successful call creates a new layout manager, animator, divider and adapter. A null or
     * empty list keeps any earlier adapter and only shows the toast.
     */
    void showRecycler(ArrayList<Word> words) {
        if (words != null) {
            if (!words.isEmpty()) {
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.addItemDecoration(new Divider(LinearLayoutManager.VERTICAL, dividerDrawable));
                recyclerAdapter_words = new RecyclerAdapter_Words(context, localBroadcastManager, words);
                recyclerView.setAdapter(recyclerAdapter_words);
                return;
            }
        }
        Toast.makeText(context, "Nothing to show", Toast.LENGTH_LONG).show();
    }

    void clearRecyler() {
        // Nothing to clear before showRecycler has built an adapter.
        if (recyclerAdapter_words == null) {
            return;
        }
        // Empties the list the adapter holds, then notifies so the rows disappear.
        recyclerAdapter_words.words.clear();
        recyclerAdapter_words.notifyDataSetChanged();
    }


    /**
     * The pre- and post-execute steps run on the main thread, so they may update views. The
     * dialog's message goes with intent_show_dialog in bundle_show_dialog.
     */
    class SearchMode extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            bundle_show_dialog.putString("message", "Searching");
            intent_show_dialog.putExtras(bundle_show_dialog);
            localBroadcastManager.sendBroadcast(intent_show_dialog);
        }

        @Override
        public String doInBackground(String... strings) {
            // Runs off the main thread and dereferences words_InLuganda, so that list must be
            // non-null before the task is executed.
            if (words_InLuganda.isEmpty() == false) {

            }
            return null;
        }


        @Override
        protected void onPostExecute(String s) {
            // The dialog opened in onPreExecute is closed first. The counter animation from
            // populateInterface is stopped before the final count is written. A count of zero
            // leaves the counter blank rather than showing "0".
            localBroadcastManager.sendBroadcast(intent_close_dialog);
            if (recyclerAdapter_words != null) {
                recyclerAdapter_words.notifyDataSetChanged();
                MyMethods.stopTextViewAnimation(textView_Counter);
                if (recyclerAdapter_words.getItemCount() == 0) {
                    textView_Counter.setText("");
                } else {
                    textView_Counter.setText("" + recyclerAdapter_words.getItemCount());
                }
            }
        }
    }
}
