/*
 * Drives MainActivity under Robolectric the way a user would, through the start button, the
 * drawer, the toolbar search and taps on rows, and reads results back from the screen. Helpers
 * find views by exact visible text inside the fragment container and poll with waitFor until
 * counters, titles or texts reach expected values, since lists can still be loading or filtering
 * when a step returns. The counter text, the number of rows listed, is the main check; with the
 * bundled data the clan list holds 35 entries. Some tests first insert two dictionary rows through
 * the database helper so the dictionary has known content.
 */
package com.zenberel.my_kika_kyo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.zenberel.my_kika_kyo.RecyclerAdapters.RecyclerAdapter_Clans;
import com.zenberel.my_kika_kyo.RecyclerAdapters.RecyclerAdapter_Ebirala;
import com.zenberel.my_kika_kyo.RecyclerAdapters.RecyclerAdapter_WordsDicitonary;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.function.Supplier;

/** The app's screens, each reached from the app's start as a person would. */
public class ScreensTest extends AppTest {
    /**
     * Set by start(); every helper reads its views from this activity.
     */
    MainActivity activity;

    /**
     * Clicking the start button opens the first list; a non-empty counter marks that it is on
     * screen.
     */
    MainActivity start() {
        activity = startMainActivity();
        activity.findViewById(R.id.button_start).performClick();
        waitFor(() -> counter().length() > 0);
        return activity;
    }

    String counter() {
        TextView counter = activity.findViewById(R.id.textView_Counter);
        // Empty while the counter view is absent, so waits can poll before the screen exists.
        return counter == null ? "" : counter.getText().toString();
    }

    String title() {
        return activity.getSupportActionBar().getTitle().toString();
    }

    void openDrawerItem(int id) {
        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        // Acts as if the menu item were chosen, without opening the drawer.
        navigationView.getMenu().performIdentifierAction(id, 0);
    }

    void search(String text) {
        MenuItem item = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        item.expandActionView();
        // One empty wait lets the expanded search view settle before the query is set; passing
        // false sets the text without submitting, so filtering runs as it does on typing.
        waitFor(() -> true);
        ((SearchView) item.getActionView()).setQuery(text, false);
    }

    /**
     * Exact, case-sensitive match on visible text only, so hidden views of other fragments are
     * ignored; null when none matches.
     */
    TextView shown(String text) {
        for (TextView textView : MyMethods.findChildrenByClass((ViewGroup) activity.findViewById(R.id.frame_container), TextView.class)) {
            if (textView.isShown() && textView.getText().toString().equals(text)) {
                return textView;
            }
        }
        return null;
    }

    void tap(String text) {
        waitFor(() -> shown(text) != null);
        View view = shown(text);
        // Row text views usually have no listener; climbing parents reaches the row or container
        // that handles the click.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * One line per visible text view in layout order, so a label and its value read as
     * "label\nvalue".
     */
    String screenText() {
        StringBuilder text = new StringBuilder();
        for (TextView textView : MyMethods.findChildrenByClass((ViewGroup) activity.findViewById(R.id.frame_container), TextView.class)) {
            if (textView.isShown()) {
                text.append(textView.getText()).append('\n');
            }
        }
        return text.toString();
    }

    @Test
    public void theClanListFiltersByNameAndOpensAClansDetails() {
        start();
        // 35 is the clan count of the bundled data.
        assertEquals("35", counter());
        search("mbo");
        waitFor(() -> counter().equals("1"));
        assertNotNull(shown("Embogo"));

        tap("Embogo");
        waitFor(() -> title().equals("Embogo"));
        String details = screenText();
        // A label followed directly by its value on the details screen.
        assertTrue(details, details.contains("Akabbiro\nNdeerwe (Butiko bweru bubeera mu mpiira)"));
        // Back returns to the list, whose title is restored.
        activity.onBackPressed();
        waitFor(() -> title().equals("Ebika"));
    }

    /** Whether a name search's list is still being loaded. */
    static boolean loadingNames() {
        // Looks through every live thread's stack for a method containing "refresh" in a class
        // whose name ends in ClanSearch; the answer is a snapshot, so a load may start right after
        // it.
        return Thread.getAllStackTraces().values().stream().anyMatch(stack -> Arrays.stream(stack)
                .anyMatch(frame -> frame.getClassName().endsWith("ClanSearch") && frame.getMethodName().contains("refresh")));
    }

    @Test
    public void leavingTheNameSearchWhileItLoadsIsHarmless() {
        start();
        // Opens the name search and leaves at once, while its list may still be loading.
        openDrawerItem(R.id.nav_noonya_ekika);
        waitFor(() -> title().equals("Noonya ekika kyo"));
        openDrawerItem(R.id.nav_ebika);
        waitFor(() -> title().equals("Ebika"));
        // lets the screen that was left reach onDestroy
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Waits up to 60 seconds of real time for the abandoned load to finish, so any late effect
        // on the clan screen shows before the check below.
        for (long end = System.currentTimeMillis() + 60_000; loadingNames() && System.currentTimeMillis() < end; ) {
            waitFor(() -> true);
        }
        // The clan list must still show all 35 after the abandoned load ends.
        waitFor(() -> counter().equals("35"));

        openDrawerItem(R.id.nav_noonya_ekika);
        // More than two digits means at least 100 names have loaded before the search starts.
        waitFor(() -> title().equals("Noonya ekika kyo") && counter().length() > 2);
        search("Kakooto");
        waitFor(() -> counter().equals("1"));
        // This time the screen is left after a search has filtered its list.
        openDrawerItem(R.id.nav_ebika);
        waitFor(() -> title().equals("Ebika") && counter().equals("35"));
    }

    @Test
    public void aNameFindsItsClansAndTheirDetails() {
        start();
        openDrawerItem(R.id.nav_noonya_ekika);
        waitFor(() -> title().equals("Noonya ekika kyo") && counter().length() > 2);
        search("Kakooto");
        waitFor(() -> counter().equals("1"));
        // Tapping a name shows the clans it belongs to; tapping one of those opens its details,
        // which list the name again.
        tap("Kakooto");
        waitFor(() -> title().equals("Kakooto"));
        tap("Ababoobi");
        waitFor(() -> title().equals("Ababoobi"));
        assertTrue(screenText().contains("Kakooto\n"));
    }

    /**
     * Each VALUES tuple is an SQL literal in which a doubled quote escapes an apostrophe; ids 1
     * and 2 give the dictionary exactly the 2 rows later tests wait for.
     */
    static void addTwoWords() {
        ArrayList<HashMap<String, Object>> updates = new ArrayList<>();
        for (String word : new String[]{"('1', 'ekika', 'clan', 'people of one forefather')", "('2', 'omubala', 'motto', 'a clan''s drum beat')"}) {
            HashMap<String, Object> update = new HashMap<>();
            update.put("sql_command", "INSERT INTO dictionary (id, luganda, english, meaning) VALUES " + word);
            updates.add(update);
        }
        AndroidApplication.databaseHelper.update(updates);
    }

    /**
     * Looked up again on each call from the live toolbar menu.
     */
    SearchView searchView() {
        return (SearchView) ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView();
    }

    /**
     * Types first, then second while the search for first still runs: the list ends on second's one
     * result, expected, and a later search leaves that list as it was.
     */
    void searchWhileSearching(String first, String second, String expected, String later, Supplier<List<?>> shownList) {
        search(first);
        searchView().setQuery(second, false);
        // Only the second query's single result may remain on screen.
        waitFor(() -> counter().equals("1") && shown(expected) != null);
        // Kept to compare by identity with the list the adapter holds later.
        List<?> shown = shownList.get();
        searchView().setQuery(later, false);
        // Waits until the later search installs a different list object, then checks the captured
        // one still has one item: a search replaces the list rather than changing the one on
        // screen.
        waitFor(() -> shownList.get() != shown);
        assertEquals(1, shown.size());
    }

    @Test
    public void theListsSearchTheLastTextTypedAndLeaveTheListOnScreenAlone() {
        addTwoWords();
        start();
        // On each screen the second query is one with exactly one match.
        searchWhileSearching("mb", "mbo", "Embogo", "nge",
                () -> ((RecyclerAdapter_Clans) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter()).items);
        openDrawerItem(R.id.nav_nkuluze);
        // The two words inserted by addTwoWords.
        waitFor(() -> counter().equals("2"));
        searchWhileSearching("e", "om", "omubala", "ki",
                () -> ((RecyclerAdapter_WordsDicitonary) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter()).items);
        openDrawerItem(R.id.nav_ebirala);
        waitFor(() -> title().equals("Ebirala") && counter().length() > 0);
        searchWhileSearching("Ek", "Enn", "Ennaku Zawiki", "Ess",
                () -> ((RecyclerAdapter_Ebirala) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter()).items);
    }

    @Test
    public void theDictionaryShowsAWordsMeaning() {
        addTwoWords();
        start();
        openDrawerItem(R.id.nav_nkuluze);
        waitFor(() -> counter().equals("2"));
        search("mub");
        waitFor(() -> counter().equals("1"));
        tap("omubala");
        waitFor(() -> screenText().contains("a clan's drum beat"));
        assertTrue(screenText().contains("motto"));
    }

    @Test
    public void theOtherPagesOpenTheirContent() {
        start();
        openDrawerItem(R.id.nav_ebirala);
        waitFor(() -> title().equals("Ebirala") && counter().length() > 0);
        tap("Ennaku Zawiki");
        // The page's content must match the string resource it shows.
        waitFor(() -> screenText().contains(app.getString(R.string.Ten2)));
    }

    /**
     * The fragment name travels with the other extras; the wait ends once the fragment manager
     * holds a fragment tagged with that name.
     */
    void showFragment(String name, Bundle bundle) {
        bundle.putString("fragment_name", name);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(AndroidApplication.commands.show_fragment.name()).putExtras(bundle));
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(name) != null);
    }

    @Test
    public void theMessageScreenHasAColourAndAGlyphForEachKind() {
        start();
        // Index i pairs kinds[i] with colours[i], so "warning" must show the warning dark primary
        // colour.
        int[] colours = {R.color.colorPrimaryDark_ok, R.color.colorPrimaryDark_warning, R.color.colorPrimaryDark, R.color.colorPrimary_error};
        String[] kinds = {"ok", "warning", "info", "error"};
        for (int i = 0; i < kinds.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putString("message_type", kinds[i]);
            bundle.putString("message", "message " + kinds[i]);
            showFragment(MainActivity.Fragments.GenericMessage.name(), bundle);
            String message = "message " + kinds[i];
            // Each message text is distinct, so the wait ends only once this kind's screen is
            // showing.
            waitFor(() -> shown(message) != null);
            View content = activity.findViewById(R.id.content_layout);
            // The background must be a plain ColorDrawable of that colour; the kind names a
            // failure.
            assertEquals(kinds[i], app.getColor(colours[i]), ((ColorDrawable) content.getBackground()).getColor());
            assertNotNull(((ImageView) activity.findViewById(R.id.imageView)).getDrawable());
        }
    }

    @Test
    public void theTemplateScreensShowTheirViewModelsText() {
        start();
        showFragment(MainActivity.Fragments.Gallery.name(), new Bundle());
        // Each text comes from the screen's view model.
        waitFor(() -> shown("This is gallery fragment") != null);
        showFragment(MainActivity.Fragments.Slideshow.name(), new Bundle());
        waitFor(() -> shown("This is slideshow fragment") != null);
    }
}
