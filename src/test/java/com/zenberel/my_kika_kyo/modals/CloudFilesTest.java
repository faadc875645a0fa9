/*
 * Builds CloudFiles from a list of category maps, where a category holds either one file's
 * attribute map or a list of such maps, and checks the lookups. getFile serves single-file
 * categories and getFiles list categories; asking the wrong one, or an unknown name, throws with a
 * message naming the case. Changes made through returned files show up on later lookups.
 */
package com.zenberel.my_kika_kyo.modals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class CloudFilesTest {

    /**
     * All values are strings; the id drives the file name, the hash and the id appended to the
     * download URL. Public so other tests can reuse it.
     */
    public static HashMap<String, Object> file(String id) {
        HashMap<String, Object> file = new HashMap<>();
        file.put("id_download", id);
        file.put("size", "2048");
        file.put("file_name", id + ".png");
        file.put("file_hash", "hash-" + id);
        file.put("file_server_download_url", "http://127.0.0.1/download");
        file.put("expiry", "0");
        return file;
    }

    /**
     * Two categories: file 7 alone under "Clan_Pic", and files 8 and 9 as a list under "gallery".
     */
    static CloudFiles cloudFiles() {
        ArrayList<HashMap<String, Object>> categories = new ArrayList<>();
        HashMap<String, Object> single = new HashMap<>();
        single.put("Clan_Pic", file("7"));
        categories.add(single);
        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        list.add(file("8"));
        list.add(file("9"));
        HashMap<String, Object> several = new HashMap<>();
        several.put("gallery", list);
        categories.add(several);
        return new CloudFiles(categories);
    }

    @Test
    public void aSingleFileIsReadByItsCategoryInAnyCase() throws Exception {
        // Spaces around the name and its case are ignored. The size string "2048" is read as a
        // long, and the URL gets "?id=" plus the download id.
        CloudFiles.CloudFile pic = cloudFiles().getFile(" CLAN_pic ");
        assertEquals(2048L, pic.getSize());
        assertEquals("hash-7", pic.getFile_hash());
        assertEquals("http://127.0.0.1/download?id=7", pic.get_Url());
    }

    @Test
    public void aListIsReadOnlyWithGetFiles() throws Exception {
        CloudFiles cloudFiles = cloudFiles();
        assertEquals(2, cloudFiles.getFiles("gallery").size());
        Exception multiple = assertThrows(Exception.class, () -> cloudFiles.getFile("gallery"));
        assertEquals("category_has_multiple_items", multiple.getMessage());
        Exception single = assertThrows(Exception.class, () -> cloudFiles.getFiles("clan_pic"));
        assertEquals("category_has_single_item", single.getMessage());
    }

    @Test
    public void anUnknownCategoryIsRefused() {
        Exception unknown = assertThrows(Exception.class, () -> cloudFiles().getFile("logo"));
        assertEquals("category_name_does_not_exist:logo", unknown.getMessage());
    }

    @Test
    public void changingAFileOfAListKeepsTheOtherFiles() throws Exception {
        CloudFiles cloudFiles = cloudFiles();
        // The size change on file 9 and the new attributes on file 8 both show on a fresh getFiles
        // call, and each change reaches only its own entry.
        cloudFiles.getFiles("gallery").get(1).setSize(4096);
        CloudFiles.CloudFile replaced = cloudFiles.getFiles("gallery").get(0);
        replaced.setFile_attributes(file("10"));
        ArrayList<CloudFiles.CloudFile> files = cloudFiles.getFiles("gallery");
        assertEquals(2, files.size());
        assertEquals("hash-10", files.get(0).getFile_hash());
        assertEquals(4096L, files.get(1).getSize());
    }
}
