/*
 * Checks DatabaseHelper's write and read paths against a fresh database in each test. The tests
 * cover three paths: replacing the clan table from maps shaped like server data, running a batch
 * of raw SQL commands in which one fails, and building a clan's HTML description from the built-in
 * data. Each test creates its own helper on the app context that AppTest prepares.
 */
package com.zenberel.my_kika_kyo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zenberel.my_kika_kyo.modals.Clan;
import com.zenberel.my_kika_kyo.modals.CloudFilesTest;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;

public class DatabaseHelperTest extends AppTest {

    /**
     * Builds a clan map in the shape that update_ebika receives; the details are fixed, only the
     * id and name vary, and the timestamp is "0".
     */
    static HashMap<String, Object> clan(String id, String name) {
        HashMap<String, Object> clan = new HashMap<>();
        clan.put("id", id);
        clan.put("name", name);
        clan.put("akabbiro", "Ngabi");
        clan.put("omukulu", "Nsamba");
        clan.put("obutaka", "Mbale");
        clan.put("timestamp", "0");
        return clan;
    }

    @Test
    public void updateEbikaReplacesTheClansAndKeepsTheirPictures() throws Exception {
        DatabaseHelper databaseHelper = new DatabaseHelper(app);
        ArrayList<HashMap<String, Object>> first = new ArrayList<>();
        first.add(clan("9", "Ente"));
        // The first batch stores clan "9"; the second call must remove it, which shows that
        // update_ebika replaces the stored clans rather than adding to them.
        databaseHelper.update_ebika(first);

        ArrayList<HashMap<String, Object>> ebika = new ArrayList<>();
        HashMap<String, Object> withPicture = clan("1", "Ngabi");
        ArrayList<HashMap<String, Object>> cloud_files = new ArrayList<>();
        HashMap<String, Object> clan_pic = new HashMap<>();
        // The picture entry sits in a cloud_files list of maps keyed by the file's role, here
        // clan_pic; the assertion below reads its hash back as "hash-5".
        clan_pic.put("clan_pic", CloudFilesTest.file("5"));
        cloud_files.add(clan_pic);
        withPicture.put("cloud_files", cloud_files);
        ebika.add(withPicture);
        ebika.add(clan("2", "Butiko"));
        databaseHelper.update_ebika(ebika);

        ArrayList<Clan> stored = databaseHelper.get_ebika();
        assertEquals(2, stored.size());
        // get_ebika returns Butiko before Ngabi, although Ngabi was given first, so the stored
        // order is not the order of insertion.
        assertEquals("Butiko", stored.get(0).getName());
        assertEquals("hash-5", stored.get(1).getCloudFiles().getFile("clan_pic").getFile_hash());
        assertNull(databaseHelper.get_ekika("9"));
    }

    @Test
    public void updateRunsEachSqlCommandAndSkipsABadOne() {
        DatabaseHelper databaseHelper = new DatabaseHelper(app);
        ArrayList<HashMap<String, Object>> updates = new ArrayList<>();
        for (String sql : new String[]{"INSERT INTO dictionary (id, luganda, english, meaning) VALUES ('1', 'ekika', 'clan', 'a family line')",
                "INSERT INTO nothing VALUES (1)",
                "INSERT INTO ekirala (id, title, content) VALUES ('1', 'Ebika', 'The clans')"}) {
            HashMap<String, Object> update = new HashMap<>();
            update.put("sql_command", sql);
            updates.add(update);
        }
        databaseHelper.update(updates);
        assertEquals("clan", databaseHelper.get_words().get(0).getEnglish());
        assertEquals("The clans", databaseHelper.get_ekirala("1").getContent());
    }

    @Test
    public void allClanInfoGathersAClansDetailsAndNamesBySection() {
        DatabaseHelper databaseHelper = new DatabaseHelper(app);
        databaseHelper.loadInformationDefaults();
        HashMap<String, String> info = databaseHelper.allClanInfo(8);
        // allClanInfo(8) returns HTML fragments keyed by part; the exact akabiro value fixes the
        // bold label, the line breaks and clan 8's akabbiro from the defaults.
        assertEquals("<b>Akabbiro:</b><br/>Muguya<br/>", info.get("akabiro"));
        assertTrue(info.get("emibala"), info.get("emibala").contains("Kerya Kokka<br/>"));
        assertTrue(info.get("ammanya_others"), info.get("ammanya_others").contains("GANO GE GATERA OKUBUNA MU KIKA KYONNA</b><br/>Nsubuga<br/>"));
        String sectioned = info.get("ammanya_others_boys");
        // Within a section, male names are listed under Abalenzi and the others under Abawala,
        // with an empty line between the two groups.
        assertTrue(sectioned, sectioned.contains("<i>Abalenzi:</i><br/>Nsubuga<br/>Kizito<br/>Nansubuga<br/><br/><i>Abawala:</i><br/>Nakiku<br/>"));
    }
}
