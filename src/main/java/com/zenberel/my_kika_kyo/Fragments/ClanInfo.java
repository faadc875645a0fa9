/*
 * Shows one clan's details as six HTML-formatted text cards plus an optional image, filled from a
 * map of string fields. onCreateView binds the views and takes the clan id, name and image path
 * from the fragment arguments. It then takes the map from a serialized copy in the saved state or,
 * failing that, from DatabaseHelper.allClanInfo, and hands it to populateInterface.
 * onSaveInstanceState writes the map and the identifiers back, so a recreated fragment can skip
 * the database. A local broadcast receiver is registered in onResume and removed in onPause, and
 * toolbar titles go out as local broadcasts.
 */
package com.zenberel.my_kika_kyo.Fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenberel.my_kika_kyo.AndroidApplication;
import com.zenberel.my_kika_kyo.DatabaseHelper;
import com.zenberel.my_kika_kyo.MainActivity;
import com.zenberel.my_kika_kyo.MyMethods;
import com.zenberel.my_kika_kyo.R;

import java.io.IOException;
import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;

public class ClanInfo extends Fragment {
    Context context;
    View view;
    /**
     * Computed when the instance is constructed, and stored in MainActivity's static
     * fragmentShowing fields on create and on pause.
     */
    String className = getClass().getSimpleName();
    /**
     * Prefixes the class name and cuts the result to at most 22 characters; here it is "tarz -
     * ClanInfo", 15 characters, so nothing is cut.
     */
    String logTag = StringUtils.substring("tarz - " + className, 0, 22);
    LocalBroadcastManager localBroadcastManager;
    DatabaseHelper databaseHelper;
    /**
     * Stays 0 unless the arguments or saved state supply it, and this is the id the database
     * lookup uses.
     */
    int clan_id;
    /**
     * Field name to text for the clan; it stays null until restored or read from the database, and
     * that null check picks the source.
     */
    HashMap<String, String> clan_info;
    String clan_name;
    /**
     * File path decoded into the image card; null or empty hides the image.
     */
    String clan_image_location;


    ScrollView content_layout;
    CardView cardView_one;
    CardView cardView_two;
    CardView cardView_three;
    CardView cardView_four;
    CardView cardView_five;
    CardView cardView_six;
    CardView cardView_image;
    TextView textView_one;
    TextView textView_two;
    TextView textView_three;
    TextView textView_four;
    TextView textView_five;
    TextView textView_six;
    ImageView imageView;


    //    internal dialog
    LinearLayout linearLayout_Dialog;
    LinearLayout linearLayout_Progress_details;
    TextView textView_Dialog_message;
    TextView textView_1;
    TextView textView_2;
    TextView textView_3;
    ContentLoadingProgressBar progressBar;


    /**
     * Public no-argument constructor, which the fragment framework uses when it recreates the
     * fragment; data arrives through the arguments bundle instead.
     */
    public ClanInfo() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_clan_info, container, false);
        // The hosting activity is the context for the broadcast manager, database helper, fonts
        // and resources below, so it must be set before any of them.
        context = getActivity();
        MainActivity.fragmentShowing = className;
        localBroadcastManager = LocalBroadcastManager.getInstance(context);
        // Sends a generic title first; populateInterface replaces it with the clan name once data
        // is shown.
        changeToolBarTitle("Clan info");

        content_layout = view.findViewById(R.id.content_layout);
        // Kept hidden until populateInterface makes it visible, so the cards are never seen empty.
        content_layout.setVisibility(View.INVISIBLE);
        initialiseInternalDialog();

        databaseHelper = new DatabaseHelper(context);
        cardView_one = view.findViewById(R.id.card_one);
        cardView_two = view.findViewById(R.id.card_two);
        cardView_three = view.findViewById(R.id.card_three);
        cardView_four = view.findViewById(R.id.card_four);
        cardView_five = view.findViewById(R.id.card_five);
        cardView_six = view.findViewById(R.id.card_six);
        cardView_image = view.findViewById(R.id.card_image);
        textView_one = view.findViewById(R.id.textView_one);
        textView_two = view.findViewById(R.id.textView_two);
        textView_three = view.findViewById(R.id.textView_three);
        textView_four = view.findViewById(R.id.textView_four);
        textView_five = view.findViewById(R.id.textView_five);
        textView_six = view.findViewById(R.id.textView_six);
        imageView = view.findViewById(R.id.imageView);


        // Same font setting for all six cards, with the same argument 4 that the dialog detail
        // lines get below.
        MyMethods.ChangeTextViewFont(context, textView_one, 4);
        MyMethods.ChangeTextViewFont(context, textView_two, 4);
        MyMethods.ChangeTextViewFont(context, textView_three, 4);
        MyMethods.ChangeTextViewFont(context, textView_four, 4);
        MyMethods.ChangeTextViewFont(context, textView_five, 4);
        MyMethods.ChangeTextViewFont(context, textView_six, 4);
        // Adds 5dp of extra space between lines, converted to pixels for the screen density (for
        // example 10px at density 2.0), with the multiplier left at 1.
        textView_one.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics()), 1f);
        textView_two.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics()), 1f);
        textView_three.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics()), 1f);
        textView_four.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics()), 1f);
        textView_five.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics()), 1f);
        textView_six.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics()), 1f);

        // Each key is read only if present, so a missing clan_id leaves 0 and missing strings
        // leave null.
        Bundle dataBundle = getArguments();
        if (dataBundle != null) {
            if (dataBundle.containsKey("clan_id")) {
                clan_id = dataBundle.getInt("clan_id");
            }
            if (dataBundle.containsKey("clan_name")) {
                clan_name = dataBundle.getString("clan_name");
            }
            if (dataBundle.containsKey("clan_image_location")) {
                clan_image_location = dataBundle.getString("clan_image_location");
            }
        }

        // On recreation the map is rebuilt from the bytes written in onSaveInstanceState; the cast
        // is unchecked because the serialized form carries no generic type.
        if (savedInstanceState != null) {
            byte[] byte_array = savedInstanceState.getByteArray("clan_info");
            if (byte_array != null) {
                try {
                    clan_info = (HashMap<String, String>) MyMethods.bytes2Object(byte_array);
                    populateInterface(clan_info);
                    Log.d("Tarz Ebika", "loaded from saved instance");
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
            // These overwrite the argument values with the saved ones; getInt gives 0 and
            // getString gives null for a key that was never saved.
            clan_id = savedInstanceState.getInt("clan_id");
            clan_name = savedInstanceState.getString("clan_name");
            clan_image_location = savedInstanceState.getString("clan_image_location");
            // If the byte array was missing or failed to deserialize, clan_info is still null here
            // and the map is read from the database below.
            if (clan_info != null) {
                populateInterface(clan_info);
            }
        }

        // The database fallback also covers a first creation, and it looks up whichever clan_id
        // the steps above left.
        if (clan_info == null) {
            clan_info = databaseHelper.allClanInfo(clan_id);
            Log.d("Tarz Ebika", "loaded from database");
        }

        // Runs on both paths, so the views are filled from the current map; populateInterface also
        // sets the toolbar title to clan_name.
        populateInterface(clan_info);

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Always call the superclass so it can save the view hierarchy state
        super.onSaveInstanceState(savedInstanceState);
        // A serialization failure is only printed and leaves the key unset, so on restore
        // getByteArray returns null and the map is read from the database again.
        try {
            savedInstanceState.putByteArray("clan_info", MyMethods.object2Bytes(clan_info));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The identifiers are saved apart from the map, so the image path and toolbar title
        // survive recreation.
        savedInstanceState.putInt("clan_id", clan_id);
        savedInstanceState.putString("clan_name", clan_name);
        savedInstanceState.putString("clan_image_location", clan_image_location);
    }

    @Override
    public void onPause() {
        super.onPause();
        MainActivity.fragmentShowing_previously = className;

        // Paired with registration in onResume, so the receiver is active only while the fragment
        // is resumed and is never registered twice.
        localBroadcastManager.unregisterReceiver(broadcast_reciever);
    }

    @Override
    public void onResume() {
        super.onResume();
        setIntentFilters();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Hands each matching intent to broadcastRecieved; LocalBroadcastManager delivers it on the
     * main thread.
     */
    public BroadcastReceiver broadcast_reciever = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            broadcastRecieved(intent);
        }
    };

    /**
     * Listens only for the search_query command; the filter is copied into a new IntentFilter
     * before registering.
     */
    public void setIntentFilters() {
        IntentFilter intentFilter = new IntentFilter();
        //Map the intent filter to the receiver
        intentFilter.addAction(AndroidApplication.commands.search_query.name());
        localBroadcastManager.registerReceiver(broadcast_reciever, new IntentFilter(intentFilter));
    }

    /**
     * Puts the title under the "title" extra of a local broadcast whose action is the
     * set_toolbar_title command name, for whichever receiver handles that action.
     */
    void changeToolBarTitle(String title) {
        Intent toolbar_title_refresh = new Intent(AndroidApplication.commands.set_toolbar_title.name());
        Bundle toolbar_title = new Bundle();
        toolbar_title.putString("title", title);
        toolbar_title_refresh.putExtras(toolbar_title);
        localBroadcastManager.sendBroadcast(toolbar_title_refresh);
    }

    /**
     * Must run after inflation because it looks views up in view; it blanks the three detail lines
     * and sets both the dialog and the progress details to GONE, so they take no space.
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

    /**
     * Each card starts with a label such as "Akabiro:<br/>", which is replaced outright by the
     * clan's value when that value is non-blank after trimming, so a card shows either the label
     * alone or the value alone.
     */
    void populateInterface(HashMap<String, String> clan) {
        changeToolBarTitle(clan_name);
        String akabiro = "Akabiro:<br/>";
        String omukulu_wekika = "Omukulu wekika:<br/>";
        String obutaka = "Obutaka:<br/>";
        String emibala = "Emibala:<br/>";
        String emilimu = "Emilimu:<br/>";
        String ammanya = "Ammanya:<br/>";

        // The keys read here must be present with non-null values, because trim is called on five
        // of them directly.
        String clan_akabiro = clan.get("akabiro");
        String clan_omukulu_wekika = clan.get("omukulu_wekika");
        String clan_obutaka = clan.get("obutaka");
        String clan_emibala = clan.get("emibala");
        String clan_emilimu = clan.get("emilimu");
        String ammanya_boys = clan.get("ammanya_boys");
        String ammanya_girls = clan.get("ammanya_girls");
        String ammanya_others_boys = clan.get("ammanya_others_boys");
        String ammanya_others = clan.get("ammanya_others");


        if (!StringUtils.isEmpty(clan_akabiro.trim())) {
            akabiro = clan_akabiro;
        }
        if (!StringUtils.isEmpty(clan_omukulu_wekika.trim())) {
            omukulu_wekika = clan_omukulu_wekika;
        }
        if (!StringUtils.isEmpty(clan_obutaka.trim())) {
            obutaka = clan_obutaka;
        }
        if (!StringUtils.isEmpty(clan_emibala.trim())) {
            emibala = clan_emibala;
        }
        if (!StringUtils.isEmpty(clan_emilimu.trim())) {
            emilimu = clan_emilimu;
        }

        // The four name lists are joined with no separator into one card, which falls back to its
        // label only when all four together are blank.
        String clan_ammanya = ammanya_boys + ammanya_girls + ammanya_others_boys + ammanya_others;
        if (!StringUtils.isEmpty(clan_ammanya.trim())) {
            ammanya = clan_ammanya;
        }


        // The pattern is a backslash followed by n as two literal characters in the stored text,
        // not a newline; for example a stored a\nb becomes a<br/>b.
        akabiro = StringUtils.replace(akabiro, "\\n", "<br/>");
        omukulu_wekika = StringUtils.replace(omukulu_wekika, "\\n", "<br/>");
        obutaka = StringUtils.replace(obutaka, "\\n", "<br/>");
        emibala = StringUtils.replace(emibala, "\\n", "<br/>");
        emilimu = StringUtils.replace(emilimu, "\\n", "<br/>");
        ammanya = StringUtils.replace(ammanya, "\\n", "<br/>");

        // Removes every leading break so the text starts with content; for example
        // "<br/><br/>Text" loses both. The first card is not stripped this way, and the default
        // labels begin with text, so they pass unchanged.
        while (omukulu_wekika.startsWith("<br/>")) {
            omukulu_wekika = omukulu_wekika.replaceFirst("<br/>", "");
        }
        while (obutaka.startsWith("<br/>")) {
            obutaka = obutaka.replaceFirst("<br/>", "");
        }
        while (emibala.startsWith("<br/>")) {
            emibala = emibala.replaceFirst("<br/>", "");
        }
        while (emilimu.startsWith("<br/>")) {
            emilimu = emilimu.replaceFirst("<br/>", "");
        }
        while (ammanya.startsWith("<br/>")) {
            ammanya = ammanya.replaceFirst("<br/>", "");
        }

        // fromHtml renders the <br/> tags as line breaks.
        textView_one.setText(Html.fromHtml(akabiro));
        textView_two.setText(Html.fromHtml(omukulu_wekika));
        textView_three.setText(Html.fromHtml(obutaka));
        textView_four.setText(Html.fromHtml(emibala));
        textView_five.setText(Html.fromHtml(emilimu));
        textView_six.setText(Html.fromHtml(ammanya));

        // A null or empty path hides the image view. Otherwise the file is decoded at full size on
        // the calling thread, and if decoding fails the bitmap is null, so the view stays visible
        // with no image.
        if (!StringUtils.isEmpty(clan_image_location)) {
            Bitmap bitmap = BitmapFactory.decodeFile(clan_image_location);
            imageView.setImageBitmap(bitmap);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }

        // Reveals the content hidden in onCreateView once every card is filled.
        content_layout.setVisibility(View.VISIBLE);

    }

    void clearAndHideUI() {
        // INVISIBLE rather than GONE, so the scroll view keeps its place in the layout while
        // hidden.
        content_layout.setVisibility(View.INVISIBLE);
    }

    /**
     * Reads the action and, only when the extras carry a "byte_array" entry, the payload and the
     * is_background_request flag, which is false when absent; then it logs the action.
     */
    void broadcastRecieved(Intent intent) {
        String action = intent.getAction();
        byte[] byteArray_payload;
        boolean is_background_request = false;
        Bundle broadcast_bundle = intent.getExtras();
        if (broadcast_bundle != null && broadcast_bundle.containsKey("byte_array")) {
            byteArray_payload = broadcast_bundle.getByteArray("byte_array");
            is_background_request = broadcast_bundle.getBoolean("is_background_request", false);
        }
        Log.d("tarz", "action:" + action);
    }


}
