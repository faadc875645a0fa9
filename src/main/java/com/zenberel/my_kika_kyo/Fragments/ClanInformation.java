/*
 * Shows the details of one Clan, decoded from the "clan" byte array in the fragment arguments, and
 * fills its text views with the clan's fields plus its Omubala, Omulimu and Elinya records read
 * through DatabaseHelper, rendered as HTML. onCreateView wires everything in order: binding,
 * toolbar title, fonts, internal dialog, clan decoding, a slide-in animation, then refresh once
 * the database helper exists. The fragment talks to the rest of the app through
 * LocalBroadcastManager: it sends toolbar-title and hide-keyboard actions, and it listens for its
 * own commands only between onResume and onPause. The two askServer overloads wrap a command and
 * session fields into request parameters, optionally compressed and encrypted, and hand them to
 * one of three request styles.
 */
package com.zenberel.my_kika_kyo.Fragments;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.MenuHost;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenberel.my_kika_kyo.AndroidApplication;
import com.zenberel.my_kika_kyo.DatabaseHelper;
import com.zenberel.my_kika_kyo.DialogsExternal.ServerRequestExternalDialog;
import com.zenberel.my_kika_kyo.DialogsInternal.ServerRequestInternalDialog;
import com.zenberel.my_kika_kyo.MainActivity;
import com.zenberel.my_kika_kyo.MyMethods;
import com.zenberel.my_kika_kyo.Requests.ServerRequest;
import com.zenberel.my_kika_kyo.databinding.FragmentClanInformationBinding;
import com.zenberel.my_kika_kyo.modals.Clan;
import com.zenberel.my_kika_kyo.modals.Elinya;
import com.zenberel.my_kika_kyo.modals.NameSection;
import com.zenberel.my_kika_kyo.modals.Omubala;
import com.zenberel.my_kika_kyo.modals.Omulimu;
import com.google.android.material.textfield.TextInputLayout;
import com.rommansabbir.animationx.AnimationX;
import com.rommansabbir.animationx.Slide;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;
import org.json.simple.JSONObject;

public class ClanInformation extends Fragment
{
    View view;
    Context context;
    /**
     * Set in onCreateView and cleared in onDestroy; the receiver is unregistered in onPause, so
     * broadcastRecieved only runs while this is non-null.
     */
    private FragmentClanInformationBinding binding;
    String logTag, className;
    LocalBroadcastManager localBroadcastManager;
    ServerRequestInternalDialog internalDialog;
    MenuHost menuHost;
    Menu menu;
    /**
     * Stays null if the arguments lack a "clan" entry or the bytes fail to decode; refresh reads
     * it without a check.
     */
    Clan clan;
    DatabaseHelper databaseHelper;

    public ClanInformation() {
        // Both tags become the simple class name, which onCreateView and onPause store as the
        // showing and previously shown fragment in MainActivity.
        logTag = className = getClass().getSimpleName();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentClanInformationBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        // The hosting activity serves as the context for fonts, broadcasts, dialogs and the
        // database helper for the rest of this fragment's life.
        context = getActivity();
        MainActivity.fragmentShowing = className;

        localBroadcastManager = LocalBroadcastManager.getInstance(context);

        // A placeholder title; refresh replaces it with the clan name a few steps later.
        changeToolBarTitle("details");

        // Hidden first so the slide-in below starts from an invisible layout instead of flashing
        // the filled content.
        binding.contentLayout.setVisibility(View.INVISIBLE);
        initialiseInternalDialog();
        changeViewFonts(binding.contentLayout);
        setListeners();

        byte[] bytes;
        Bundle args = getArguments();
        if ((args != null) && args.containsKey("clan")) {
            bytes = args.getByteArray("clan");
            try {
                // Failure is only printed, leaving clan null.
                clan = (Clan) MyMethods.bytes2Object(bytes);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        populateInterface();

        // Both calls reset the scroll position so the slide-in always shows the top of the
        // content.
        binding.contentLayout.fullScroll(View.FOCUS_UP);
        binding.contentLayout.smoothScrollTo(0, 0);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet .addListener(new Animator.AnimatorListener() {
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
        // The attached listener does nothing in any callback; the animation runs with a duration
        // of 1000 and the layout is made visible straight after start.
        animationX.setAnimation(Slide.INSTANCE.inDown(binding.contentLayout, animatorSet));
        animationX.setDuration(1000);
        animationX.start();
        binding.contentLayout.setVisibility(View.VISIBLE);

        // Sends the hide_keyboard action from MainActivity.commands on the local broadcast
        // manager.
        Intent broadcastIntent = new Intent(MainActivity.commands.hide_keyboard.name());
        localBroadcastManager.sendBroadcast(broadcastIntent);

        // Created just before refresh because refresh queries it for every list it renders.
        databaseHelper = new DatabaseHelper(context);
        refresh();

        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
        MainActivity.fragmentShowing_previously = className;
        // Paired with the registration in onResume, so the receiver is registered once per visible
        // period and never accumulates duplicates.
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
        binding = null;
    }

    /**
     * Each constant becomes an action the receiver listens for; with no constants declared, the
     * filter carries no actions.
     */
    public enum commands {
        ;
    }

    /**
     * Forwards every matching broadcast to broadcastRecieved on the main thread.
     */
    public BroadcastReceiver broadcast_reciever = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            broadcastRecieved(intent);
        }
    };

    void changeViewFonts(ViewGroup viewGroup)
    {
        // EditTexts and TextInputLayouts get font style 3 and buttons style 2, all passed to
        // MyMethods.ChangeViewFont.
        for (EditText editText : MyMethods.findChildrenByClass(viewGroup, EditText.class)) {
            MyMethods.ChangeViewFont(context, editText, 3);
        }
        for (TextInputLayout textInputLayout : MyMethods.findChildrenByClass(viewGroup, TextInputLayout.class)) {
            MyMethods.ChangeViewFont(context, textInputLayout, 3);
        }
        for (Button button : MyMethods.findChildrenByClass(viewGroup, Button.class)) {
            MyMethods.ChangeViewFont(context, button, 2);
        }
        // Button is a subclass of TextView, so buttons are found again here; they keep the font 2
        // set above.
        for (TextView textView : MyMethods.findChildrenByClass(viewGroup, TextView.class)) {
            if (!(textView instanceof Button))
                MyMethods.ChangeViewFont(context, textView, 3);
        }
    }

    public void setIntentFilters()
    {
        final IntentFilter intentFilter = new IntentFilter();

        // One action per name that MyMethods.getEnumNames returns for commands.
        for (String enumName : MyMethods.getEnumNames(commands.class))
            intentFilter.addAction(enumName);

        localBroadcastManager.registerReceiver(broadcast_reciever, new IntentFilter(intentFilter));
    }

    void initialiseInternalDialog()
    {
        // Clears the three status texts and hides the dialog and its progress details, so nothing
        // shows until a request uses them.
        binding.appInternalDialog.textView1.setText("");
        binding.appInternalDialog.textView2.setText("");
        binding.appInternalDialog.textView3.setText("");

        binding.appInternalDialog.linearLayoutDialog.setVisibility(View.GONE);
        binding.appInternalDialog.linearLayoutProgressDetails.setVisibility(View.GONE);
        MyMethods.ChangeTextViewFont(context, binding.appInternalDialog.dialogMessage, 2);
        MyMethods.ChangeTextViewFont(context, binding.appInternalDialog.textView1, 4);
        MyMethods.ChangeTextViewFont(context, binding.appInternalDialog.textView2, 4);
        MyMethods.ChangeTextViewFont(context, binding.appInternalDialog.textView3, 4);

        // Only textView1 and textView3 are handed to the dialog; textView2 is cleared and styled
        // above but not passed in.
        internalDialog = new ServerRequestInternalDialog(
                context,
                binding.appInternalDialog.linearLayoutDialog,
                binding.appInternalDialog.dialogMessage,
                binding.appInternalDialog.contentLoadingProgressBar,
                binding.appInternalDialog.textView1,
                binding.appInternalDialog.textView3
        );
    }

    void changeToolBarTitle(String title) {
        // The receiver of set_toolbar_title reads the new title from the "title" extra.
        Intent broadcastIntent = new Intent(AndroidApplication.commands.set_toolbar_title.name());
        Bundle args = new Bundle();
        args.putString("title", title);
        broadcastIntent.putExtras(args);
        localBroadcastManager.sendBroadcast(broadcastIntent);
    }

    @SuppressWarnings("SameParameterValue")
    void askServer(int type, String command, HashMap<String, Object> params, boolean encrypt, String failTitle, String failMessage, String loadingMessage)
    {
        HashMap<String, Object> request_params = new HashMap<>();
        HashMap<String, Object> payload = new HashMap<>();
        payload.put("command", command);
        payload.put("tag", AndroidApplication.tag);
        payload.put("session_counter", AndroidApplication.User.session_counter.value);
        payload.put("session_id", AndroidApplication.User.session_id.value);
        payload.put("recent_timestamp", new Date().getTime());
        payload.put("server_address", AndroidApplication.OnlineServer.server_Address_HTTP.value);
        payload.put("platform", "android");
        payload.put("language", AndroidApplication.User.language.value);
        if (params != null) {
            // Caller params are merged last, so a key such as "command" or "language" in params
            // overrides the default value set above.
            payload.putAll(params);
        }
        if (encrypt) {
            String payload_data = new JSONObject(payload).toJSONString();
            String compressed_payload = MyMethods.compressString(payload_data);
            // The compressed form is used only when its length differs from the JSON; for example
            // if compressString returns a string of the same length, the plain JSON is encrypted
            // and no "compressed" flag is sent.
            if (payload_data.length() != compressed_payload.length()) {
                request_params.put("compressed", "true");
                payload_data = compressed_payload;
            }
            String encrypted_payload = MyMethods.encryptString(payload_data, String.valueOf(AndroidApplication.User_security.encryption_key.value));
            // Only session_id and the encrypted payload travel in the clear; every other field
            // sits inside the payload.
            request_params.put("session_id", AndroidApplication.User.session_id.value);
            request_params.put("payload", encrypted_payload);
        }
        else {
            // Unencrypted requests send every payload field as its own top-level parameter.
            request_params.putAll(payload);
        }

        switch (type) {
            case 1:               //NO UI
                new ServerRequest(
                        failTitle,
                        loadingMessage,
                        command,
                        context,
                        request_params
                ).SendRequest();
                break;
            case 2:                //EXTERNAL

                new ServerRequestExternalDialog(
                        failTitle,
                        failMessage,
                        loadingMessage,
                        command,
                        request_params,
                        context
                ).ShowDialog();
                break;
            case 3:               //INTERNAL
                // A new internal dialog is built per request on the same layout views, not the
                // internalDialog field made in initialiseInternalDialog.
                new ServerRequestInternalDialog(
                        failTitle,
                        loadingMessage,
                        command,
                        context,
                        binding.appInternalDialog.linearLayoutDialog,
                        binding.appInternalDialog.dialogMessage,
                        binding.appInternalDialog.contentLoadingProgressBar,
                        false,
                        true,
                        request_params

                ).ShowDialog();
                break;
        }
    }

    @SuppressWarnings("SameParameterValue")
    void askServer(int type, String command, HashMap<String, Object> params, boolean encrypt, String failTitle, String failMessage, String loadingMessage, int time_out_seconds, int max_retrials)
    {
        HashMap<String, Object> request_params = new HashMap<>();
        HashMap<String, Object> payload = new HashMap<>();
        payload.put("command", command);
        payload.put("tag", AndroidApplication.tag);
        payload.put("session_counter", AndroidApplication.User.session_counter.value);
        payload.put("session_id", AndroidApplication.User.session_id.value);
        payload.put("recent_timestamp", new Date().getTime());
        payload.put("server_address", AndroidApplication.OnlineServer.server_Address_HTTP.value);
        payload.put("platform", "android");
        payload.put("language", AndroidApplication.User.language.value);
        if (params != null) {
            payload.putAll(params);
        }
        if (encrypt) {
            String payload_data = new JSONObject(payload).toJSONString();
            String compressed_payload = MyMethods.compressString(payload_data);
            if (payload_data.length() != compressed_payload.length()) {
                request_params.put("compressed", "true");
                payload_data = compressed_payload;
            }
            String encrypted_payload = MyMethods.encryptString(payload_data, String.valueOf(AndroidApplication.User_security.encryption_key.value));
            request_params.put("session_id", AndroidApplication.User.session_id.value);
            request_params.put("payload", encrypted_payload);
        }
        else {
            request_params.putAll(payload);
        }

        switch (type) {
            case 1:               //NO UI
                new ServerRequest(
                        failTitle,
                        loadingMessage,
                        command,
                        context,
                        request_params,
                        time_out_seconds,
                        max_retrials
                ).SendRequest();
                break;
            case 2:                //EXTERNAL

                new ServerRequestExternalDialog(
                        failTitle,
                        failMessage,
                        loadingMessage,
                        command,
                        request_params,
                        context,
                        time_out_seconds,
                        max_retrials
                ).ShowDialog();
                break;
            case 3:               //INTERNAL
                new ServerRequestInternalDialog(
                        failTitle, loadingMessage,
                        command, context,
                        binding.appInternalDialog.linearLayoutDialog, binding.appInternalDialog.dialogMessage,
                        binding.appInternalDialog.contentLoadingProgressBar, false, true, request_params,
                        time_out_seconds, max_retrials
                ).ShowDialog();
                break;
        }
    }

    void broadcastRecieved(Intent intent)
    {
        // Replays the slide-in only if the content is still hidden; once visible, further
        // broadcasts change nothing on screen.
        if (binding.contentLayout.getVisibility() == View.INVISIBLE) {
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet .addListener(new Animator.AnimatorListener() {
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
        }
    }

    void populateInterface() {

        setGlyphIcons();
    }

    void refresh()
    {
        // Expects clan to be set and databaseHelper created; onCreateView makes the helper just
        // before calling this.
        String clan_unique_id = clan.getId();
        changeToolBarTitle(clan.getName());

        binding.textViewAkabbiro.setText(clan.getAkabbiro());
        binding.textViewOmukulu.setText(clan.getOmukulu());
        binding.textViewObutaka.setText(clan.getObutaka());

        StringBuilder string_builder = new StringBuilder();
        for (Omubala omubala : databaseHelper.get_emibala(clan_unique_id)) {
            // Each entry ends with a line break, so the rendered text carries one trailing break.
            string_builder.append(omubala.getText()).append("<br />");
        }
        String omubala_text = string_builder.toString();
        // Adds 5 dp of extra line spacing, converted to pixels for this screen, on top of the
        // normal spacing multiplier of 1.
        binding.textViewEmibala.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics()), 1);
        binding.textViewEmibala.setText(Html.fromHtml(omubala_text));

        // The builder is cleared and reused for each list instead of creating a new one.
        string_builder.delete( 0, string_builder.length() );
        for (Omulimu omulimu : databaseHelper.get_emilimu_of_a_clan(clan_unique_id)) {
            string_builder.append(omulimu.getText()).append("<br />");
        }
        String omulimu_text = string_builder.toString();
        binding.textViewEmilimu.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics()), 1);
        binding.textViewEmilimu.setText(Html.fromHtml(omulimu_text));

        ArrayList<String> Names_male = new ArrayList<>(), Names_female = new ArrayList<>(), Names_unspecified = new ArrayList<>();
        String gender, name;
        // Holds every Elinya of the clan; each section pass removes the ones it claims, so after
        // the loop only names with no matching section remain.
        ArrayList<Elinya> All_Elinya = databaseHelper.get_ammanya_of_a_clan(clan_unique_id);
        ArrayList<NameSection> All_Sections = databaseHelper.get_ammanya_sections_of_a_clan(clan_unique_id);
        StringBuilder string_builder_Sections = new StringBuilder();
        ArrayList<Elinya> remove_elinya = new ArrayList<>();
        for (NameSection section : All_Sections) {
            string_builder.delete( 0, string_builder.length() );
            remove_elinya.clear();
            Names_male.clear();
            Names_female.clear();
            Names_unspecified.clear();
            final String section_name = section.getTitle();
            for (Elinya elinya : All_Elinya) {
                name = elinya.getName();
                // StringUtils.equals is null-safe, so an Elinya with a null section still matches
                // a section whose title is null.
                if (StringUtils.equals(section_name, elinya.getSection())) {     //belong to this section
                    remove_elinya.add(elinya);
                    gender = elinya.getGender();
                    // Gender rule: null or empty goes to unspecified, "male" in any case goes to
                    // male, and any other value, such as "Female" or "unknown", goes to female.
                    if (StringUtils.isEmpty(gender))
                        Names_unspecified.add(name);
                    else if (StringUtils.equalsIgnoreCase(gender, "male"))
                        Names_male.add(name);
                    else
                        Names_female.add(name);
                }
            }
            // Removal happens after the scan because removing from All_Elinya while iterating it
            // with for-each would throw ConcurrentModificationException.
            for(Elinya elinya : remove_elinya) {
                All_Elinya.remove(elinya);
            }
            // Each section starts with its bold title, then lists male, female and unspecified
            // names under the "Abaleenzi", "Abawala" and "Ammanya" headings; a heading appears
            // only when its list has names.
            string_builder.append("<br />").append("<b>").append(section_name).append("</b>");
            if (! Names_male.isEmpty()) {
                string_builder.append("<br />").append("<i><small>").append("Abaleenzi").append("</small>").append("</i>").append("<br />");
                for (String male_name : Names_male) {
                    string_builder.append(male_name).append("<br />");
                }
            }
            if (! Names_female.isEmpty()) {
                string_builder.append("<br />").append("<i><small>").append("Abawala").append("</small>").append("</i>").append("<br />");
                for (String female_name : Names_female) {
                    string_builder.append(female_name).append("<br />");
                }
            }
            if (! Names_unspecified.isEmpty()) {
                string_builder.append("<br />").append("<i><small>").append("Ammanya").append("</small>").append("</i>").append("<br />");
                for (String unspecified_name : Names_unspecified) {
                    string_builder.append(unspecified_name).append("<br />");
                }
            }
            string_builder_Sections.append(string_builder.toString());
        }

        // names that belong to no section
        string_builder.delete( 0, string_builder.length() );
        remove_elinya.clear();
        Names_male.clear();
        Names_female.clear();
        Names_unspecified.clear();
        for (Elinya elinya : All_Elinya) {
            name = elinya.getName();
            gender = elinya.getGender();
            if (StringUtils.isEmpty(gender))
                Names_unspecified.add(name);
            else if (StringUtils.equalsIgnoreCase(gender, "male"))
                Names_male.add(name);
            else
                Names_female.add(name);
        }
        // The leftover block opens with one "Ammanya" heading when any leftover name exists, so
        // its unspecified names below get no heading of their own.
        if (! Names_male.isEmpty() || ! Names_female.isEmpty() || ! Names_unspecified.isEmpty()) {
            string_builder.append("<br />").append("<i><small>").append("Ammanya").append("</small>").append("</i>");
        }
        if (! Names_male.isEmpty()) {
            string_builder.append("<br />").append("<i><small>").append("Abaleenzi").append("</small>").append("</i>").append("<br />");
            for (String male_name : Names_male) {
                string_builder.append(male_name).append("<br />");
            }
        }
        if (! Names_female.isEmpty()) {
            string_builder.append("<br />").append("<i><small>").append("Abawala").append("</small>").append("</i>").append("<br />");
            for (String female_name : Names_female) {
                string_builder.append(female_name).append("<br />");
            }
        }
        if (! Names_unspecified.isEmpty()) {
            string_builder.append("<br />");
            for (String unspecified_name : Names_unspecified) {
                string_builder.append(unspecified_name).append("<br />");
            }
        }
        String ammanya_text = string_builder.toString();
        // Leftover names come first, then the sections in database order. Example: A in section X
        // and "male", B in X with empty gender, C with no matching section and "female" give "<br
        // /><i><small>Ammanya</small></i><br /><i><small>Abawala</small></i><br />C<br />"
        // followed by "<br /><b>X</b><br /><i><small>Abaleenzi</small></i><br />A<br /><br
        // /><i><small>Ammanya</small></i><br />B<br />".
        ammanya_text = ammanya_text + string_builder_Sections;
        binding.textViewAmmanya.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics()), 1);
        binding.textViewAmmanya.setText(Html.fromHtml(ammanya_text));
    }

    void setGlyphIcons()
    {

    }

    void setListeners()
    {

    }
}
