/*
 * A clan built from a map whose timestamp is in milliseconds must format, in the last days of a
 * year, to a date ending in that same calendar year.
 */
package com.zenberel.my_kika_kyo.modals;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class ClanTest {

    @Test
    public void aDateInTheLastDaysOfTheYearKeepsItsYear() {
        HashMap<String, Object> clan = new HashMap<>();
        clan.put("timestamp", "1735560000000"); // 30 December 2024, noon UTC
        String date = new Clan(clan).getTimestampString();
        assertTrue(date, date.endsWith("-12-2024"));
    }
}
