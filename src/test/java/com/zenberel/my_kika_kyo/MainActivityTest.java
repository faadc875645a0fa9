/*
 * Starts MainActivity on a fresh database and checks the first run. The clan list must fill with
 * 35 clans under the title "Ebika", the drawer must hold four entries, and the intro pager must
 * show eight pages until the start button hides it. The test then checks how the built-in names
 * were stored, with their sections and genders. Finally, a second start must skip the intro, and
 * loading the defaults again must add no duplicate names or clans.
 */
package com.zenberel.my_kika_kyo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;
import com.zenberel.my_kika_kyo.modals.Elinya;

import org.junit.Test;

import java.io.File;

public class MainActivityTest extends AppTest {

    @Test
    public void appStartsOnTheClanListWithADrawerToTheFourScreens() {
        MainActivity activity = startMainActivity();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The list fills only after the data has loaded, so its count is polled through waitFor
        // rather than read once.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 35);
        assertEquals("Ebika", activity.getSupportActionBar().getTitle());
        assertEquals(4, ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().size());
        // Folders is fixed where the process first uses it, which may be an earlier test's own
        // directory; the cache folder is checked by its place in the app's directory.
        assertEquals(new File(MyMethods.defaultSaveDirectory(app)).getName(), AndroidApplication.Folders.cache.value.getParentFile().getName());
    }

    @Test
    public void theFirstLaunchLoadsTheBuiltInDataOnceAndShowsTheIntro() {
        MainActivity activity = startMainActivity();
        View intro = activity.findViewById(R.id.intro_layout);
        assertEquals(View.VISIBLE, intro.getVisibility());
        waitFor(() -> ((ViewPager2) activity.findViewById(R.id.intro_pager)).getAdapter().getItemCount() == 8);
        activity.findViewById(R.id.button_start).performClick();
        assertEquals(View.GONE, intro.getVisibility());

        DatabaseHelper databaseHelper = AndroidApplication.databaseHelper;
        int names = databaseHelper.get_ammanya().size();
        Elinya sectioned = null, flat = null;
        for (Elinya elinya : databaseHelper.get_ammanya_of_a_clan("35")) {
            // Clan 35's names carry a section title and an empty gender, while clan 1's names have
            // no section and the gender "male".
            if (elinya.getName().equals("Lugaaju")) sectioned = elinya;
        }
        for (Elinya elinya : databaseHelper.get_ammanya_of_a_clan("1")) {
            if (elinya.getName().equals("Masengere")) flat = elinya;
        }
        assertEquals("AMANNYA AGA LUGGAJU E BULONGE", sectioned.getSection());
        assertEquals("", sectioned.getGender());
        assertNull(flat.getSection());
        assertEquals("male", flat.getGender());
        assertEquals(8, databaseHelper.get_ebirala().size());
        // Clan 8's section starting with "AGA WAMPONA" holds three male names; the null check
        // skips names stored without a section.
        assertEquals(3, databaseHelper.get_ammanya_of_a_clan("8").stream()
                .filter(elinya -> elinya.getSection() != null && elinya.getSection().startsWith("AGA WAMPONA") && elinya.getGender().equals("male")).count());

        controller.pause().stop().destroy();
        // The activity is destroyed and built again as a second launch would do it, and the intro
        // must now stay hidden.
        MainActivity again = startMainActivity();
        assertEquals(View.GONE, again.findViewById(R.id.intro_layout).getVisibility());
        // Loading the defaults once more must add no rows: the name count and the 35 clans stay as
        // they were.
        databaseHelper.loadInformationDefaults();
        assertEquals(names, databaseHelper.get_ammanya().size());
        assertEquals(35, databaseHelper.get_ebika().size());
    }
}
