package com.zenberel.my_kika_kyo.modals;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A name (erinnya) that a clan gives, under its section, with the gender it is given to ("male" or other).
 */
public class Elinya implements Serializable {

    String name, id_ekika, section, gender;

    /**
     * A null map leaves every field null, and so does any absent key. The map itself is not
     * stored.
     */
    public Elinya(HashMap<String, String> hashMap) {
        if (hashMap != null) {
            this.name = hashMap.get("name");
            this.id_ekika = hashMap.get("id_ekika");
            this.section = hashMap.get("section");
            this.gender = hashMap.get("gender");
        }
    }

    public String getName() {
        return name;
    }

    public String getId_ekika() {
        return id_ekika;
    }

    public String getSection() {
        return section;
    }

    public String getGender() {
        return gender;
    }
}
