/*
 * Holds the app's process-wide state as public static fields, and builds that state once in
 * onCreate, which runs when the Application starts. onCreate sets the static context first, then
 * opens the private preferences file and gets the device id. It then creates the storage folders,
 * tunes the shared thread pool, builds the OkHttp clients and makes the database helper if none
 * exists. The nested enums carry mutable values that other classes read and write directly, and
 * logout_FromDevice blanks them. Each static field here is written without locking, so callers on
 * several threads share the same values.
 */
package com.zenberel.my_kika_kyo;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Environment;
import android.text.InputType;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.internal.tls.OkHostnameVerifier;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

public class AndroidApplication extends Application {
    /**
     * Tag for the Log calls in folder creation and logout.
     */
    static String logTag = "AndroidApplication |";
    /**
     * Stays null when the bundled certificate cannot be loaded into a trust store, so callers must
     * check it before use.
     */
    public static OkHttpClient okHttpClient_ThatTrustsSelfSignedCertificates; //for use with servers that use self-signed TLS certificates.
    public static OkHttpClient okHttpClient;
    public static OkHttpClient okHttpClient_ForUploading;
    /**
     * Assigned only when the trust managers built from the bundled certificate are ready, and
     * reused for the self-signed client's socket factory.
     */
    public static javax.net.ssl.SSLContext sslContext;
    public static String torState;
    public static SharedPreferences sharedPreferences;
    public static SharedPreferences.Editor sharedPreferencesEditor;
    public static final String platform = "android";
    public static int screen_width_in_dp, screen_height_in_dp;
    public static float scale;
    public static String current_theme;
    public static Typeface font,font2;
    public static String typefaceName, typefaceName2;
    /**
     * The default string mode is aes_128_cbc. Other code can reassign it at run time, since the
     * field is not final.
     */
    public static AndroidApplication.encryption_modes_for_strings encryption_mode_for_strings = AndroidApplication.encryption_modes_for_strings.aes_128_cbc;
    public static AndroidApplication.encryption_modes_for_files encryption_mode_for_files = AndroidApplication.encryption_modes_for_files.blowfish_cbc;
    public static String date_format_dd_month_year = "dd-MM-yyyy";
    public static String date_format_dd_month_year_hour_minute = "dd-MM-yyyy HH:mm";
    public static boolean splashShown = false;
    public static String tag = "user";
    public static String sharedPreferenceName = "myPreferences";
    public static String uniqueID;
    /**
     * A cached pool that grows a thread per burst of work. onCreate re-applies its limits
     * explicitly.
     */
    public static ThreadPoolExecutor executor= (ThreadPoolExecutor) Executors.newCachedThreadPool();
    public static boolean orbot_updating = false;
    LocalBroadcastManager localBroadcastManager;

    public static char[] encryption_key;
    public static char[] password;
    public static String emailAddress;
    public static String session_id;
    public static int session_counter;
    public static boolean another_activity_showing = false;
    public static String activityShowing;
    public static String activityShowing_previously;
    public static DatabaseHelper databaseHelper;
    public static Context context;

    /**
     * Evaluates as 500 * 1024 = 512000 in int, then times 1024L in long, giving 524288000 bytes.
     */
    public static Long cacheSize = 500 * 1024 * 1024L;
    public static HashMap<String, String> fragmentSearchText = new HashMap<>();
    public static String dialogMessage = null;

    public static float downloadSpeed = 0.0F;
    public static long downloadSpeed_nextUpdate = 0L;
    public static boolean gettingDownloadSpeed = false;

    /**
     * These keywords match the ones written inline in okHttpClient's hostname verifier, which does
     * not read this array. Changing the array alone does not change which hosts that client
     * accepts.
     */
    public static String[] keywords_for_urls_with_signed_certificates = new String[]{
            "ngrok"
            , "samplecorp"
            , "dropbox"
            , "telebit"
    };

    public static String[] keywords_for_urls_without_ports = new String[]{
            "ngrok"
            , "telebit"
    };

    public static String player_id="";
    public static boolean is_admin = false;
    public static Object logged_in_user = null;
    public static boolean showSearchView = false;//a fragment can tell the main activity to show the search view.
    public static int number_of_unread_messages = 0;

    public static boolean showLog;
    public static int proxy_port_Tor = 9051;
    public static int proxy_port_i2p = 4444;

    /**
     * The order matters. context must be set before createApplicationFolders, because the Folders
     * enum constants read the static context when the enum class is first loaded.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // MODE_PRIVATE keeps the file readable only by this app. Both the reader and the shared
        // editor come from this one file.
        sharedPreferences = this.getSharedPreferences(sharedPreferenceName, MODE_PRIVATE);
        sharedPreferencesEditor = sharedPreferences.edit();
        // Runs after the preferences are opened, with the same file name, so the id can be kept
        // across launches.
        uniqueID = MyMethods.uuid(context, sharedPreferenceName);

        createApplicationFolders(context);


        // Core size 0 with core-thread timeout means no thread is kept idle longer than the 60
        // second keep-alive. The maximum is left unbounded, so each task gets a thread when none
        // is free.
        executor.setCorePoolSize(0);
        executor.setMaximumPoolSize(Integer.MAX_VALUE);
        executor.allowCoreThreadTimeOut(true);
        executor.setKeepAliveTime(60, TimeUnit.SECONDS);

        initialiseOkHttpClients();
        // The check keeps any helper already made, so a second onCreate in the same process does
        // not replace it.
        if (databaseHelper == null) {
            databaseHelper = new DatabaseHelper(context);
        }
    }

    //create application folders or directories in local storage so that they can be used to access files.
    public static void createApplicationFolders(Context context) {
        // Folders are made only when permissionsNotGranted returns an empty array.
        // ArrayUtils.isEmpty also treats a null result as empty, which counts as all granted.
        if (ArrayUtils.isEmpty(MyMethods.permissionsNotGranted(context, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}))) {


            // Each enum name is mapped back to its constant, so adding a Folders constant adds a
            // folder here with no other change.
            for (String folderName : MyMethods.getEnumNames(Folders.class)) {
                Log.d(logTag, "creating folder ... " + folderName);
                File folder = Folders.valueOf(folderName).value;
                if (!folder.exists()) {
                    try {
                        // forceMkdir also creates missing parent directories and throws
                        // IOException when the path cannot be made.
                        FileUtils.forceMkdir(folder);
                    } catch (IOException e) {
                        Log.e(logTag, "Failed to create folder: " + folderName + " at path:");
                        e.printStackTrace();
                        // This is a second attempt after the exception. Its boolean result is
                        // ignored, so a folder that still cannot be made is only logged.
                        folder.mkdirs();
                    }
                } else {
                    Log.d(logTag, "folder already exists:" + folderName + ". not created");
                }
            }


        } else {
            Log.w("tarz", " can't create application folders. Permissions not granted.");
        }
    }

    //initialise OkHttpclients so that they can be used for networking.
    void initialiseOkHttpClients() {
        //create ssl socket factory.
        TrustManager[] trustManagers = null;//useful when using self-signed certificates.
        // Any failure in this block leaves trustManagers null and skips only the self-signed
        // client. The other two clients are still made below.
        try {
            KeyStore trustStore = null;
            try {
                // load(null, null) gives an empty store of the platform's default type, so it
                // trusts only what is added from the resource.
                trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
                trustStore.load(null, null);
                InputStream pem_certificate_InputStream = getResources().openRawResource(R.raw.zenberel_tech);
                BufferedInputStream origBis = new BufferedInputStream(pem_certificate_InputStream);
                CertificateFactory cf = CertificateFactory.getInstance("X.509");

                // Reads certificates from the raw PEM resource one by one until the buffered
                // stream reports no bytes left, storing each under the same alias.
                while (origBis.available() > 0) {

                    java.security.cert.Certificate cert = cf.generateCertificate(origBis);
                    trustStore.setCertificateEntry("Samplecorp", cert);

                }

            } catch (Exception e) {
                // Wrapping lets the outer catch handle certificate, I/O and keystore errors in one
                // place.
                throw new RuntimeException(e);
            }

            TrustManagerFactory trustManagerFactory =
                    null;
            try {
                trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            } catch (NoSuchAlgorithmException e) {
                throw new RuntimeException(e);
            }
            // The factory is built from the custom store only, so its trust managers accept chains
            // that lead to the bundled certificate rather than to the system authorities.
            trustManagerFactory.init(trustStore);
            trustManagers = trustManagerFactory.getTrustManagers();

            // Named TLS protocol. A null key manager means no client certificate is offered, and a
            // null SecureRandom lets the provider choose one.
            sslContext = javax.net.ssl.SSLContext.getInstance("TLS");
            sslContext.init( null, trustManagers, null);
        } catch (Exception e) {
            // Without the certificate there is no client for self-signed servers; the other two are still made.
            e.printStackTrace();
            trustManagers = null;
        }

        //create OkHttpClient that can be used by any part of the app.
        if (trustManagers != null) {
            okHttpClient_ThatTrustsSelfSignedCertificates = new OkHttpClient.Builder().
                    sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) trustManagers[0]).
                    hostnameVerifier((hostname, session) ->
                            hostname.startsWith("192.")
                            || StringUtils.startsWith(hostname, "203.0.113.")
                            || StringUtils.endsWithIgnoreCase(hostname, ".onion")
                            ).
                    connectTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build()
            ;
        }

        // No socket factory is set, so OkHttp uses the platform's default trust. A host must pass
        // both checks. For example, a host ending in ".onion" passes the keyword test and then
        // goes to OkHostnameVerifier. A host matching no keyword is rejected before the
        // certificate's names are examined.
        okHttpClient = new OkHttpClient.Builder()
                .hostnameVerifier((hostname, session) ->
                        (StringUtils.containsIgnoreCase(hostname, "ngrok")
                        || StringUtils.containsIgnoreCase(hostname, "samplecorp")
                        || StringUtils.containsIgnoreCase(hostname, "dropbox")
                        || StringUtils.containsIgnoreCase(hostname, "telebit")
                        || StringUtils.endsWithIgnoreCase(hostname, ".onion")
                        ) && OkHostnameVerifier.INSTANCE.verify(hostname, session)
                ).
                connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build()
        ;

        // Uses OkHttp's default trust and hostname checks. It gets longer limits of one minute to
        // connect and two minutes to write and read, for large request bodies.
        okHttpClient_ForUploading = new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .writeTimeout(2, TimeUnit.MINUTES)
                .readTimeout(2, TimeUnit.MINUTES)
                .build();
    }

    /**
     * Builds a new client on every call, trusting the system's certificate authorities and
     * checking hostnames with OkHttp's standard verifier. Any setup failure is rethrown as a
     * RuntimeException.
     */
    public static OkHttpClient getSystemTrustOkHttpClient() {
        try {
            // Create a trust manager that validates certificate chains against the system's trusted authorities
            TrustManagerFactory systemTrust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Passing a null KeyStore makes the factory use the platform's installed trusted
            // authorities.
            systemTrust.init((KeyStore) null);
            final X509TrustManager systemTrustManager = (X509TrustManager) systemTrust.getTrustManagers()[0];
            // Each of the three methods hands straight to the system trust manager, so trust
            // decisions match the system's. The wrapper is also the X509TrustManager later passed
            // to the builder.
            final TrustManager[] trustManagers = new TrustManager[] {
                    new X509TrustManager() {
                        @Override
                        public void checkClientTrusted(java.security.cert.X509Certificate[] chain, String authType) throws CertificateException {
                            systemTrustManager.checkClientTrusted(chain, authType);
                        }

                        @Override
                        public void checkServerTrusted(java.security.cert.X509Certificate[] chain, String authType) throws CertificateException {
                            systemTrustManager.checkServerTrusted(chain, authType);
                        }

                        @Override
                        public X509Certificate[] getAcceptedIssuers() {
                            return systemTrustManager.getAcceptedIssuers();
                        }
                    }
            };

            // Install the trust manager
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            // The same wrapper array installed here is given to OkHttp, so the socket factory and
            // the trust manager OkHttp checks against agree.
            sslContext.init(null, trustManagers, new java.security.SecureRandom());

            // Create an ssl socket factory with our trust manager
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.sslSocketFactory(sslSocketFactory, (X509TrustManager) trustManagers[0]);
            builder.hostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    return OkHostnameVerifier.INSTANCE.verify(hostname, session);
                }
            });

            return builder.build();
        } catch (Exception e) {
            // Callers get an unchecked exception rather than a null client.
            throw new RuntimeException(e);
        }
    }

    /**
     * Each constant resolves its File once, when the enum is first loaded. cache and upload_logs
     * join MyMethods.defaultSaveDirectory(context) with the folder name and a separator, so the
     * static context must already be set by then.
     */
    public enum Folders {
        external_Storage(Environment.getExternalStorageDirectory()),
        cache(new File(MyMethods.defaultSaveDirectory(context) + "cache" + File.separator)),
        upload_logs(new File(MyMethods.defaultSaveDirectory(context) + "upload_logs" + File.separator)),;

        public File value;

        Folders(File value) {

            this.value = value;
        }
    }

    /**
     * Selects the string cipher through encryption_mode_for_strings. There are three choices.
     */
    public enum encryption_modes_for_strings {
        blowfish_cbc,
        aes_128_cbc,
        aes_256_gcm,
    }

    /**
     * blowfish_cbc is the only file mode, and it is the default for encryption_mode_for_files.
     */
    public enum encryption_modes_for_files {
        blowfish_cbc,
    }

    /**
     * The values are mutable and shared process-wide. Each constant's name also serves as a
     * preferences key, which logout_FromDevice clears for all but unique_id and language.
     */
    public enum User {
        id(""),
        username(""),
        email(""),
        session_counter(""),
        profile_type(""),
        unique_id(""),
        language(""),
        session_id("");

        public String value;

        User(String value) {
            this.value = value;
        }

    }

    /**
     * Secrets are held as char arrays that start null. logout_FromDevice swaps them for empty
     * arrays rather than leaving null.
     */
    public enum User_security {
        password(null),
        encryption_key(null);

        public char[] value;

        User_security(char[] value) {
            this.value = value;
        }

    }

    /**
     * Maps each constant to the Android manifest permission string it names, for use in permission
     * requests and checks.
     */
    public enum Permissions {
        POST_NOTIFICATIONS(Manifest.permission.POST_NOTIFICATIONS),
        CALL_PHONE(Manifest.permission.CALL_PHONE),
        WAKE_LOCK(Manifest.permission.WAKE_LOCK),
        ACCESS_NETWORK_STATE(Manifest.permission.ACCESS_NETWORK_STATE),
        ACCESS_WIFI_STATE(Manifest.permission.ACCESS_WIFI_STATE),
        INTERNET(Manifest.permission.INTERNET),
        CHANGE_NETWORK_STATE(Manifest.permission.CHANGE_NETWORK_STATE),
        VIBRATE(Manifest.permission.VIBRATE),
        CAMERA(Manifest.permission.CAMERA),
        WRITE_EXTERNAL_STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE),
        READ_EXTERNAL_STORAGE(Manifest.permission.READ_EXTERNAL_STORAGE),
        RECEIVE_BOOT_COMPLETED(android.Manifest.permission.RECEIVE_BOOT_COMPLETED),
        RECEIVE_SMS(android.Manifest.permission.RECEIVE_SMS),
        READ_SMS(android.Manifest.permission.READ_SMS),
        ;

        public final String value;

        Permissions(String value) {
            this.value = value;

        }
    }

    /**
     * Distinct ints 1 to 3 used as notification identifiers. On Android, posting with an id
     * already shown replaces that notification, so the values must stay distinct.
     */
    public enum notification_ids {
        inform_user_of_background_service(1),
        unread_messages(2),
        login_required(3),;

        public final int value;

        notification_ids(int value) {
            this.value = value;

        }
    }

    /**
     * Several names here (email, encryption_key, password, session_id, session_counter) match User
     * or User_security constant names. These keys are the ones logout_FromDevice writes as empty
     * strings.
     */
    public enum sharedPreferenceValues {
        email,
        hidden_addresses,
        currency,
        currency_index,
        encryption_key,
        password,
        session_id,
        session_counter,
        player_id,
        online_servers,
        first_launch,
    }

    public static boolean reloggingIn = false;

    /**
     * Clears session data both in the enums' in-memory values and in preferences, using each enum
     * constant's name as the key. For example, "password" becomes an empty char array and an empty
     * stored string, "email" becomes "", and "language" is left as it was.
     */
    public static void logout_FromDevice(){
        // Uses a fresh local editor rather than the shared static one, so edits queued elsewhere
        // are not mixed into this commit.
        SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
        //clear user info
        //retrieve all enums
        String[] enums = MyMethods.getEnumNames(User_security.class);
        for (String value : enums) {
            // An empty array rather than null, so code reading the value gets a zero-length key
            // instead of a null.
            User_security.valueOf(value).value = new char[0];
            sharedPreferencesEditor.putString(value, "");
        }

        //do the same for User, keeping unique_id and language
        enums = MyMethods.getEnumNames(User.class);
        // These names are skipped in the User loop, so the device id and language survive a
        // logout.
        String[] values_to_keep = {"unique_id", "language"};
        for (String value : enums) {
            if (!ArrayUtils.contains(values_to_keep, value)) {
                User.valueOf(value).value = "";
                sharedPreferencesEditor.putString(value, "");
            }
        }

        // commit writes synchronously, so the cleared keys are on disk before the method returns.
        sharedPreferencesEditor.commit();
        // Clears the in-memory user object after preferences are written.
        logged_in_user = null;
        Log.d(logTag, "logged out");
    }

    /**
     * Server addresses, ports and endpoint paths, each starting empty and filled in at run time by
     * other code through the public mutable value.
     */
    public static enum OnlineServer {
        server_Name(""),
        server_Address_HTTP(""),
        server_Address_TCP(""),
        server_TCP_Port(""),
        server_HTTP_Port(""),
        server_HTTPS_Port(""),
        url_Login(""),
        url_reLogin(""),
        url_ChangePassword(""),
        url_NewMemberJoin(""),
        url_logout_previous_device(""),
        ;

        public String value;

        OnlineServer(String value) {
            this.value = value;
        }

    }

    /**
     * Wraps an Android InputType bit mask so that an enum constant can carry it. The constructor
     * is package-private.
     */
    public static class InputTypeItem {
        public int inputType_value;

        InputTypeItem(int value) {
            inputType_value = value;
        }
    }

    /**
     * Each value holds a plain-English description of what the command means. The constant itself
     * identifies the command.
     */
    public static enum commands {
        logout("logout user"),
        set_names("user is changing their names"),
        set_phonenumber("user is changing their phone number"),
        submit_phone_verification_code("user is submitting phone verification code"),
        set_birthday("user is setting birthday"),
        set_gender("user is setting gender"),
        set_nationality("user is setting nationality"),
        set_country_of_residence("user is setting their country"),
        set_team_name("set a name of a team, usually reserved for team captains"),
        set_team_alias("set alias of a team, usually reserved for team captains"),
        set_team_simple_description("set a minimal description of a team, usually reserved for team captains"),
        set_team_full_description("set more description of a team, usually reserved for team captains"),
        set_transfer_request_using_team_name("user wants to join a team but knows the team name"),
        set_transfer_request_using_team_id("user wants to join a team but knows the team id"),
        set_message_as_read("server marks a message as read"),
        set_all_messages_as_read("server marks all messages as read"),
        set_player_to_a_team("a player is assigned to a team. usually after a team captain has added them to the team."),
        set_relogin_credentials("update credentials that can be used for the next relogin"),
        set_player_as_free_agent("player has chosed to quit a team therefore can become a free agent."),
        update_fixture_result_score_a("update a fixture result and set a new score for team a"),
        update_fixture_result_score_b("update a fixture result and set a new score for team b"),
        add_fixture_result("add a new score to a fixture"),
        add_quarter_final_fixtures("quarter final fixtures are submitted. Previous quarter finals are replaced"),
        add_semi_final_fixtures("semi final fixtures are submitted. Previous semi finals are replaced"),
        add_finals_fixtures("finals fixtures are submitted. Previous finals are replaced"),
        delete_fixture_result("delete a fixture result from system."),

        clear_login_credentials("clear login credentials, can be useful when logging out"),
        files_in_folders("server has responded with files for download"),
        reload_bio("reload bio info"),
        misc_new_team("misc info for creating new team"),
        misc_payments_made("misc info when viewing payments made"),
        misc_payments_unresolved("misc info when viewing unresolved payments made"),
        misc_my_team("misc info to decide which menu items to show in 'my team' selection"),
        get_misc_info_registered_teams_in_tournament("misc info for teams in a tournament. can be used to also get table and fixture stats"),
        get_number_of_unread_messages("device wants to know if there are unread messages in the user's notices/messages"),
        get_messages("get all messages in the user's notices/messages"),
        get_unread_messages("get all unread messages in the user's notices/messages"),
        get_joining_members("get members who need team captain's approval to join the team"),
        get_team_members("get members who are in the team."),
        get_bio_info("get bio info of the player logged in, use it show player name, id and profile pic"),
        get_bio_info_of_a_player("get bio info of a player logged in, use it show player name, id and profile pic of other players"),
        get_team_info("team info such as logo url, number of members e.t.c"),
        get_game_categories("get team categories. user may need to choose in order to proceed."),
        get_tournaments("get all tournaments in a game category, the id is supplied"),
        get_past_tournaments_for_player("get all ended tournaments in a game category that the player has participated in, the game category id is supplied"),
        get_tournaments_the_player_team_has_joined("get all tournaments in a game category the players team is involved in"),
        get_tournaments_admin_can_edit("get all tournaments in a game category that admin can edit"),
        get_tournament_fixtures("get all fixtures of a tournament"),
        get_rankings("get rankings particular to a team or an individual player"),
        get_best_10("get best 10 rankings of teams or players"),
        get_teams_in_a_group("get teams in a group"),
        get_teams_in_quarter_finals("get teams in quarter finals of a tournament"),
        get_teams_in_semi_finals("get teams in semi finals of a tournament"),
        get_teams_in_finals("get teams in finals of a tournament"),
        get_teams_in_a_tournament("get teams participating in a tournament"),
        get_fixtures_in_tournament("get fixtures of a tournament"),
        get_fixtures_in_quarter_finals("get fixtures in quarter finals of a tournament"),
        get_fixtures_in_semi_finals("get fixtures in semi finals of a tournament"),
        get_fixtures_in_finals("get fixtures in finals of a tournament"),
        get_fixtures_of_group("get fixtures in a group"),
        crop_image("crop an image"),
        cropped_image("an image has been cropped"),
        get_upload_hash("SERVER HAS RESPONDED WITH AN UPLOAD HASH. This is the starting point of uploading. The hash is useful to locate the upload in generic upload folder"),
        finalize_upload("server has finalized upload"),
        show_fragment("show a fragment"),
        show_fragment_pop_back_stack("show a fragment but pop back stack. usually for navigation options"),
        show_dialog("show blocking dialog"),
        close_dialog("close blocking dialog"),
        warning_dialog("show warning dialog"),
        ok_dialog("show ok dialog"),
        error_dialog("show error dialog"),
        info_dialog("show info dialog"),
        show_toast("show a toast"),
        purchase_tournament("user is purchasing a tournament. server has responded with what's needed to create rave/flutterwave UI"),
        purchase_team("user is purchasing a team. server has responded with what's needed to create rave/flutterwave UI"),
        verify_payment("a payment has been reported success by flutterwave but we need to further confirmation"),
        verify_payment_fragment("requested manually by a user. The response is recieved by the responsible fragment"),
        verified_payment_result("result after a payment is verified after user manually requested"),
        set_payment_to_cancelled("when a user cancels a payment, the server is requested to acknowledge this to records"),
        set_payment_to_failed("when a payment failed"),
        stage_changed("another stage has been chosen when viewing stats i.e. user selects finals"),
        show_rave_ui("show rave ui so that user can make a purchase"),
        set_toolbar_title("set the title showing on the toolbar"),
        show_search_view("the search view will show in the main activity for a fragement within to get the typed values."),
        hide_search_view("the search view will not show in the main activity."),
        search_query("something has been typed in the search view of the main activity. The information is delivered to listening fragments."),;
        public final String value;

        commands(String value) {
            this.value = value;
        }
    }

    public enum ProfileType {
        normal,
        admin,
        ;
    }

    /**
     * Each value combines an InputType class with variation or flag bits using bitwise OR. For
     * example, textPassword is TYPE_CLASS_TEXT (1) | TYPE_TEXT_VARIATION_PASSWORD (0x80), giving
     * 0x81, or 129.
     */
    public enum inputTypes {
        /**
         * For the date type, TYPE_CLASS_DATETIME (4) combined with TYPE_DATETIME_VARIATION_DATE
         * (0x10) gives 0x14, or 20.
         */
        date(new InputTypeItem(InputType.TYPE_DATETIME_VARIATION_DATE | InputType.TYPE_CLASS_DATETIME)),
        datetime(new InputTypeItem(InputType.TYPE_DATETIME_VARIATION_NORMAL | InputType.TYPE_CLASS_DATETIME)),
        none(new InputTypeItem(InputType.TYPE_NULL)),
        number(new InputTypeItem(InputType.TYPE_CLASS_NUMBER)),
        /**
         * TYPE_CLASS_NUMBER (2) with TYPE_NUMBER_FLAG_DECIMAL (0x2000) gives 0x2002, or 8194,
         * allowing a decimal point.
         */
        numberDecimal(new InputTypeItem(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER)),
        numberPassword(new InputTypeItem(InputType.TYPE_NUMBER_VARIATION_PASSWORD | InputType.TYPE_CLASS_NUMBER)),
        numberSigned(new InputTypeItem(InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER)),
        phone(new InputTypeItem(InputType.TYPE_CLASS_PHONE)),
        text(new InputTypeItem(InputType.TYPE_CLASS_TEXT)),
        /**
         * Holds the flag bit alone, with no class bits ORed in. The same is true of the entries
         * through textCapWords and of textMultiLine and textNoSuggestions.
         */
        textAutoComplete(new InputTypeItem(InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE)),
        textAutoCorrect(new InputTypeItem(InputType.TYPE_TEXT_FLAG_AUTO_CORRECT)),
        textCapCharacters(new InputTypeItem(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)),
        textCapSentences(new InputTypeItem(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)),
        textCapWords(new InputTypeItem(InputType.TYPE_TEXT_FLAG_CAP_WORDS)),
        textEmailAddress(new InputTypeItem(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT)),
        textEmailSubject(new InputTypeItem(InputType.TYPE_TEXT_VARIATION_EMAIL_SUBJECT | InputType.TYPE_CLASS_TEXT)),
        textFilter(new InputTypeItem(InputType.TYPE_TEXT_VARIATION_FILTER | InputType.TYPE_CLASS_TEXT)),
        textLongMessage(new InputTypeItem(InputType.TYPE_TEXT_VARIATION_LONG_MESSAGE | InputType.TYPE_CLASS_TEXT)),
        textMultiLine(new InputTypeItem(InputType.TYPE_TEXT_FLAG_MULTI_LINE)),
        textNoSuggestions(new InputTypeItem(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)),
        textPassword(new InputTypeItem(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT)),
        textPersonName(new InputTypeItem(InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_CLASS_TEXT)),
        textPhonetic(new InputTypeItem(InputType.TYPE_TEXT_VARIATION_PHONETIC | InputType.TYPE_CLASS_TEXT)),
        textPostalAddress(new InputTypeItem(InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS | InputType.TYPE_CLASS_TEXT)),
        textShortMessage(new InputTypeItem(InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE | InputType.TYPE_CLASS_TEXT)),
        textUri(new InputTypeItem(InputType.TYPE_TEXT_VARIATION_URI | InputType.TYPE_CLASS_TEXT)),
        textVisiblePassword(new InputTypeItem(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT)),
        textWebEditText(new InputTypeItem(InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT | InputType.TYPE_CLASS_TEXT)),
        textWebEmailAddress(new InputTypeItem(InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT)),
        textWebPassword(new InputTypeItem(InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD | InputType.TYPE_CLASS_TEXT)),
        time(new InputTypeItem(InputType.TYPE_DATETIME_VARIATION_TIME | InputType.TYPE_CLASS_DATETIME)),;

        /**
         * final on the field prevents reassignment, but InputTypeItem's inputType_value field is
         * public and not final, so the mask itself can be changed.
         */
        public final InputTypeItem value;

        inputTypes(InputTypeItem value) {
            this.value = value;
        }
    }
}
