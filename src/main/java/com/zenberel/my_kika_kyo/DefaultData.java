/*
 * Builds all of the app's built-in reference content in one constructor call and holds it in hash
 * maps that other code reads by key. A few free-standing pages are keyed by their title, and their
 * body text comes from Android string resources looked up through the supplied Context. Each clan
 * has an integer id from 1 to 35, and that id keys its four-field info array, its mottos list and
 * its duties list. A clan's names are stored in one of two layouts. In the flat layout, boys' and
 * girls' lists sit under the clan id. In the sectioned layout, a list of numbered sections has its
 * names in further maps, keyed by a section number that runs across all clans. Every map is
 * complete once the constructor returns, and nothing is loaded later.
 */
package com.zenberel.my_kika_kyo;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Built-in data: the other pages, and for each clan its info, mottos (emibala),
 * duties (emilimu) and names, keyed by clan or section id.
 * */
public class DefaultData {

    /**
     * Maps a page title to a three-element array: index 0 repeats the key, index 1 is the heading
     * and index 2 is the body text. As a HashMap it keeps no insertion order, so code that lists
     * these pages by walking the map will not see them in the order they are put below. A lookup
     * needs the exact title string, with its apostrophes, spaces and capitals.
     */
    HashMap<String, String[]> default_other_map =new HashMap<>();
    /**
     * Keyed by clan id 1 to 35, with one entry per id. Each value is a four-slot array whose slot
     * 0 is the clan name matching the block comment above its entry. A missing detail is written
     * as an empty string rather than a shorter array, so reading any index from 0 to 3 never
     * throws for these entries.
     */
    HashMap<Integer, String[]> default_clans_and_info = new HashMap<>();

    /**
     * Clan id to mottos. Every clan block below puts a list here, so get never returns null for
     * ids 1 to 35, although a list can hold a single empty string.
     */
    HashMap<Integer, ArrayList<String>> default_emibala = new HashMap<>();
    /**
     * Clan id to duties, filled for every clan id just like the mottos map. A clan with no duty
     * text gets a list holding one empty string, so its size() is 1 and a caller that only checks
     * isEmpty() will still show one blank row.
     */
    HashMap<Integer, ArrayList<String>> default_emilimu = new HashMap<>();
    /**
     * Flat boys' name list keyed by clan id. It is filled only for clans that do not use numbered
     * sections: ids 1, 2, 12, 17, 20, 21, 22, 25, 27, 28 and 30. For any other clan id, get
     * returns null, which is how the flat layout can be told apart from the sectioned one.
     */
    HashMap<Integer, ArrayList<String>> default_ammanya_boys = new HashMap<>();
    /**
     * Girls' counterpart of the flat boys' map, filled for exactly the same clan ids, so a clan
     * has both flat lists or neither.
     */
    HashMap<Integer, ArrayList<String>> default_ammanya_girls = new HashMap<>();
    /**
     * Clan id to the ordered list of that clan's name sections, filled only for clans without flat
     * lists. Each element is {section number as a decimal string, title}. Parsing the string gives
     * the Integer key under which that section's names sit in one of the three section maps below;
     * for example "6" leads to key 6.
     */
    HashMap<Integer, ArrayList<String[]>> default_ammanya_others_titles = new HashMap<>();
    /**
     * Section number to boys' names, used only for sections whose names are split in two. The key
     * is the section number taken from a title tuple, not a clan id.
     */
    HashMap<Integer, ArrayList<String>> default_ammanya_others_boys = new HashMap<>();
    /**
     * Section number to girls' names. Every key here is also a key in the boys' section map, and
     * none of them is ever a key in default_ammanya_others, so a split section is found through
     * these two maps alone.
     */
    HashMap<Integer, ArrayList<String>> default_ammanya_others_girls = new HashMap<>();
    /**
     * Section number to one undivided list, for sections that are not split into boys and girls.
     * Its keys share one numbering with the two maps above but not with the clan-id maps. Key 1
     * here is the first section of clan 3, not clan 1, so a clan id must never be used to look up
     * this map.
     */
    HashMap<Integer, ArrayList<String>> default_ammanya_others = new HashMap<>();

    /**
     * The constructor resolves every page body through this context's resources. The reference is
     * kept in the field for as long as this instance lives.
     */
    Context context;


    /**
     * All data is built eagerly. A null context fails with NullPointerException at the first
     * resource lookup, before any clan data is added, because the page map is filled first.
     */
    public DefaultData(Context context){
        this.context = context;


        // For this page the title, the heading and the key are the same string, and only the body
        // at index 2 comes from a resource. getString throws Resources.NotFoundException at run
        // time if the id has no value for the current configuration.
        default_other_map.put("Ebika by'Abaganda ne KABAKA", new String[]{"Ebika by'Abaganda ne KABAKA", "Ebika by'Abaganda ne KABAKA", context.getResources().getString(R.string.One2)});
        default_other_map.put("Ekitiibwa kya Buganda", new String[]{"Ekitiibwa kya Buganda", "Ekitiibwa kya Buganda", context.getResources().getString(R.string.Seven2)});
        default_other_map.put("Essawa y'Omuganda", new String[]{"Essawa y'Omuganda", "Essawa y'Omuganda", context.getResources().getString(R.string.Four2)});
        default_other_map.put("Ennaku Zawiki", new String[]{"Ennaku Zawiki", "Ennaku Zawiki", context.getResources().getString(R.string.Ten2)});
        // The heading at index 1 is longer than the key here, so a heading shown from index 1 can
        // differ from the title used to find the page.
        default_other_map.put("Amannya g'emyezi", new String[]{"Amannya g'emyezi", "Amannya g'emyezi mu Luganda", context.getResources().getString(R.string.Nine2)});
        default_other_map.put("Enkoseza y'olulimi Oluganda olutufu mu maaso ga SABAJJA", new String[]{"Enkoseza y'olulimi Oluganda olutufu mu maaso ga SABAJJA", "Enkoseza y'olulimi Oluganda olutufu mu maaso ga SABAJJA", context.getResources().getString(R.string.Two2)});
        default_other_map.put("Okulanya ku Mikolo (Ewa SSABASAJJA)", new String[]{"Okulanya ku Mikolo (Ewa SSABASAJJA)", "Okulanya ku Mikolo (Ewa SSABASAJJA)", context.getResources().getString(R.string.Eight2)});
        // This is the only page whose heading also comes from a resource. Its body is three
        // resources joined with + and no separator, so any spacing or line break between the parts
        // must already be inside the resource text. For example, resolved parts "a", "b" and "c"
        // would give the body "abc".
        default_other_map.put("Ebyafaayo bya bakatikkiro okuva 1314 - 1344", new String[]{"Ebyafaayo bya bakatikkiro okuva 1314 - 1344", context.getResources().getString(R.string.Three1), context.getResources().getString(R.string.Three2)+context.getResources().getString(R.string.Three3)+context.getResources().getString(R.string.Three4)});





        //Ababoobi  1
        ArrayList<String> ammanya_girls_1 = new ArrayList<>();
        ArrayList<String> emilimu_1 = new ArrayList<>();
        ArrayList<String> ammanya_boys_1 = new ArrayList<>();
        ArrayList<String> emibala_1 = new ArrayList<>();
        // Clan 1 uses the flat layout. Its boys' and girls' lists go into default_ammanya_boys and
        // default_ammanya_girls under key 1, and default_ammanya_others_titles never gets key 1.
        String[] default_clans_and_info_one = new String[]{"Ababoobi", "Ggongolo (lye bayita ababoobi)", "Wooyo", "Kajjuna (Buddu)"};
        // put stores a reference to this array, not a copy. Code that later writes into
        // default_clans_and_info.get(1) changes what every other reader of the map sees.
        default_clans_and_info.put(1, default_clans_and_info_one);
        emibala_1.add("Kakooto leka ente");
        default_emibala.put(1, emibala_1);
        // The duties list holds one empty string instead of being left empty. This keeps key 1
        // present in the duties map with a size() of 1.
        emilimu_1.add("");
        default_emilimu.put(1, emilimu_1);
        // Names are added in display order. ArrayList keeps insertion order and does not drop
        // repeats, so the sequence of add calls is exactly the sequence a reader iterating the
        // list gets.
        ammanya_boys_1.add("Masengere");
        ammanya_boys_1.add("Kaseegu");
        ammanya_boys_1.add("Kiwagi");
        ammanya_boys_1.add("Kabuzi");
        ammanya_boys_1.add("Mukopi");
        ammanya_boys_1.add("Mpizzi");
        ammanya_boys_1.add("Lubaya");
        ammanya_boys_1.add("Nnalwa");
        ammanya_boys_1.add("Kattaggya");
        ammanya_boys_1.add("Maddu");
        ammanya_boys_1.add("Katajjwa");
        ammanya_boys_1.add("Ssagala");
        ammanya_boys_1.add("Kadindo");
        ammanya_boys_1.add("Masaazi");
        ammanya_boys_1.add("Katenta");
        ammanya_boys_1.add("Mujwala");
        ammanya_boys_1.add("Mpawulo");
        ammanya_boys_1.add("Kakooto");
        ammanya_boys_1.add("Lubyayi");
        // The list is put into the map only after it is filled. The map holds the same list
        // object, though, so names added after this put would still show through the map.
        default_ammanya_boys.put(1, ammanya_boys_1);
        ammanya_girls_1.add("Nabisere");
        ammanya_girls_1.add("Nakawola");
        ammanya_girls_1.add("Ddambya");
        ammanya_girls_1.add("Lukowe");
        ammanya_girls_1.add("Nnamazzi");
        ammanya_girls_1.add("Nnaluboobi");
        ammanya_girls_1.add("Maseka");
        ammanya_girls_1.add("Nkyokwa");
        ammanya_girls_1.add("Kikingirwa");
        ammanya_girls_1.add("Nnantale");
        ammanya_girls_1.add("Busungi");
        ammanya_girls_1.add("Gwomala");
        ammanya_girls_1.add("Nnabiweke");
        ammanya_girls_1.add("Nnakalago");
        // Once both flat lists are registered, clan 1 is complete: default_ammanya_others_titles
        // has no key 1, so no section lookup starts from this clan.
        default_ammanya_girls.put(1, ammanya_girls_1);


        //Akasimba 2
        ArrayList<String> ammanya_girls_2 = new ArrayList<>();
        ArrayList<String> emilimu_2 = new ArrayList<>();
        ArrayList<String> ammanya_boys_2 = new ArrayList<>();
        ArrayList<String> emibala_2 = new ArrayList<>();
        // Clan 2 follows the same flat layout as clan 1 and is keyed by 2 in the boys' and girls'
        // maps.
        String[] default_clans_and_info_two = new String[]{"Akasimba", "Enyama ettidwa ensolo", "Kabazzi", "Kawumba Kyango (Mawokota)"};
        default_clans_and_info.put(2, default_clans_and_info_two);
        // Mottos lists have no fixed length, and this one holds two entries. A reader has to loop
        // over the list rather than take only element 0.
        emibala_2.add("Kiiso bwe kikulaba obulungi, naawe okuraba");
        emibala_2.add("Kababembe");
        default_emibala.put(2, emibala_2);
        // This is a real duty string, unlike the blank placeholder that clan 1 stores.
        emilimu_2.add("Be bamu ku baweesa amafumu ga Kabaka");
        default_emilimu.put(2, emilimu_2);
        // Entries are not deduplicated. A name added more than once, as several are further down
        // this list, is returned once for each add call.
        ammanya_boys_2.add("Makayagga");
        ammanya_boys_2.add("Buyondo");
        ammanya_boys_2.add("Segonja");
        ammanya_boys_2.add("Mazinga");
        ammanya_boys_2.add("Mabuzi");
        ammanya_boys_2.add("Kiyemba");
        ammanya_boys_2.add("Mpingu");
        ammanya_boys_2.add("Mazinga");
        ammanya_boys_2.add("Mabuzi");
        ammanya_boys_2.add("Kiyemba");
        ammanya_boys_2.add("Mazzi");
        ammanya_boys_2.add("Kyakulumbye");
        ammanya_boys_2.add("Bakulumpagi");
        ammanya_boys_2.add("Jeero");
        ammanya_boys_2.add("Kubanjo");
        ammanya_boys_2.add("Kabajja");
        ammanya_boys_2.add("Kisirinnya");
        ammanya_boys_2.add("Sseruwo");
        ammanya_boys_2.add("Kabubi");
        ammanya_boys_2.add("Kiziri");
        ammanya_boys_2.add("Kasumba");
        ammanya_boys_2.add("Gombya");
        ammanya_boys_2.add("Ssempungu");
        ammanya_boys_2.add("Guyidde");
        ammanya_boys_2.add("Ssebucwa");
        ammanya_boys_2.add("Ssempereza");
        ammanya_boys_2.add("Bubiiro");
        ammanya_boys_2.add("Mitti");
        ammanya_boys_2.add("Lukaayi");
        ammanya_boys_2.add("Magemule");
        ammanya_boys_2.add("Kirungimazzi");
        // Registered under clan id 2. The list's length is simply the number of add calls above
        // it, repeats included.
        default_ammanya_boys.put(2, ammanya_boys_2);
        ammanya_girls_2.add("Nampuuma");
        ammanya_girls_2.add("Nakawungu");
        ammanya_girls_2.add("Nakimwero");
        ammanya_girls_2.add("Naluwooza");
        ammanya_girls_2.add("Nandagire");
        ammanya_girls_2.add("Nakayemba");
        ammanya_girls_2.add("Nakiyemba");
        ammanya_girls_2.add("Namazzi");
        ammanya_girls_2.add("Nababazzi");
        ammanya_girls_2.add("Naluwo");
        ammanya_girls_2.add("Namuzibwa");
        ammanya_girls_2.add("Najeero");
        ammanya_girls_2.add("Nanziri");
        // The girls' list is registered under the same key 2, which keeps the rule that a flat
        // clan has both lists.
        default_ammanya_girls.put(2, ammanya_girls_2);


        //Akayozi  3
        ArrayList<String> one_three = new ArrayList<>();
        ArrayList<String> emilimu_3 = new ArrayList<>();
        ArrayList<String[]> sections_3 = new ArrayList<>();
        ArrayList<String> emibala_3 = new ArrayList<>();
        // Clan 3 is the first sectioned clan. Instead of flat boys' and girls' lists, it declares
        // a list of section titles, and its names go into a section map keyed by the section
        // number.
        String[] default_clans_and_info_three = new String[]{"Akayozi", "Nsombabyuuma", "Kawuki Katumu", "Kyango (Mawokota)"};
        default_clans_and_info.put(3, default_clans_and_info_three);
        emibala_3.add("Gwe mikigi, ggwe Nsasa");
        default_emibala.put(3, emibala_3);
        // Two duties, stored one per element in the order of the add calls.
        emilimu_3.add("Bagoma ku mujjaguzo. Be bakuba enngoma eyitibwa KANAABA");
        emilimu_3.add("Banyegezi. Be baaganga ku mulimu gw'okunona lubaale mukasa e Ssese");
        default_emilimu.put(3, emilimu_3);
        // The tuple {"1", title} links clan 3 to section 1, and parsing "1" gives the Integer key
        // 1 used just below in default_ammanya_others. The string and the key are kept in step
        // only by hand: changing one without the other leaves the title pointing at a null list.
        sections_3.add(new String[]{"1", "Ammanya agatera okutuumwa mu kika kino"});
        one_three.add("Makaatu");
        one_three.add("Mazinga");
        one_three.add("Ssebuyira");
        one_three.add("Kaliisa");
        one_three.add("Ssekaana");
        one_three.add("Basaalidde");
        one_three.add("Lukooba");
        one_three.add("Ssabatakula");
        one_three.add("Bukedde");
        one_three.add("Biteekwa");
        one_three.add("Mukooki");
        one_three.add("Ssewanyaga");
        one_three.add("Nnalubaale");
        one_three.add("Ssembeza");
        one_three.add("Nnamuto");
        one_three.add("Mujoobe");
        one_three.add("Nnakangu");
        one_three.add("Lubimbi");
        one_three.add("Nnabaleera");
        one_three.add("Byenva");
        // Key 1 here is the section number from the tuple above, not clan 3's id. Key 1 in
        // default_ammanya_boys belongs to clan 1, so the two maps cannot be read with the same
        // number and give related results.
        default_ammanya_others.put(1, one_three);
        // The titles list is registered under clan id 3, which completes the chain: get(3) gives
        // one tuple, and its section 1 resolves in default_ammanya_others.
        default_ammanya_others_titles.put(3, sections_3);


        // Efumbe 4
        ArrayList<String[]> sections_4 = new ArrayList<>();
        ArrayList<String> emilimu_4 = new ArrayList<>();
        ArrayList<String> emibala_4 = new ArrayList<>();
        // Clan 4 has four sections, numbered 2 to 5, which carries on the numbering after clan 3's
        // section 1. Section numbers run across all clans so that each one keys a list of its own
        // in the section maps.
        String[] default_clans_and_info_four = new String[]{"Efumbe", "Kikere", "Walusimbi", "Bakka (Busiro)"};
        default_clans_and_info.put(4, default_clans_and_info_four);
        emibala_4.add("Galinnya e Bakka");
        emibala_4.add("E bakka Basengejja");
        emibala_4.add("Kakozaako tokoza lw'effumbe");
        default_emibala.put(4, emibala_4);
        // Each duty is one whole string element, and parentheses inside it are part of the text.
        emilimu_4.add("Basawo ba Kabaka bakulu. (Gukolebwa Magunda)");
        emilimu_4.add("Magunda era ye Ssabalamuzi wa Buganda");
        default_emilimu.put(4, emilimu_4);

        // Section 2 is undivided, so its names go only into default_ammanya_others under key 2.
        sections_4.add(new String[]{"2", "AMANNYA AG'OMUSIGA LYA NAGAYA NE MU MUTUBA GWA KASOLO"});
        ArrayList<String> two_four = new ArrayList<>();
        two_four.add("Kasolo");
        two_four.add("Nsobya");
        two_four.add("Mukubunya");
        two_four.add("Lukomwa");
        two_four.add("Bbanjwa");
        two_four.add("Lubaale");
        two_four.add("Kaseegu");
        two_four.add("Ndugga");
        two_four.add("Musaazi");
        two_four.add("Kimuli");
        two_four.add("Lusozi e Bulamba");
        // Registered under the section number from the tuple just added, 2, which the tuple string
        // and this key share.
        default_ammanya_others.put(2, two_four);

        // Section 3 is split: its names go into both the boys' and girls' section maps under key
        // 3, and default_ammanya_others.get(3) stays null. Because sections come in both forms, a
        // reader has to check which form a section number uses before showing it.
        sections_4.add(new String[]{"3", "AMANNYA AGATERA OKUTUUMIBWA MU SSIGA LYA MAGUNDA"});
        ArrayList<String> three_four_boys = new ArrayList<>();
        three_four_boys.add("Kisitu(kibira)");
        three_four_boys.add("Mpanga(kibira)");
        three_four_boys.add("Ssabwe(Lusozi)");
        three_four_boys.add("Kisenyi");
        three_four_boys.add("Ssentumbwe");
        three_four_boys.add("Ssenoga");
        three_four_boys.add("Luzinda");
        three_four_boys.add("Kibalizi");
        three_four_boys.add("Bbuzimulu");
        three_four_boys.add("Kalumba");
        three_four_boys.add("Ssekandi");
        three_four_boys.add("Ssengendo");
        three_four_boys.add("Kafumbe");
        three_four_boys.add("Maduudu");
        three_four_boys.add("Magambo");
        three_four_boys.add("Semmambya");
        three_four_boys.add("Bbomboka");
        three_four_boys.add("Ggolooba");
        three_four_boys.add("Batamyaga");
        three_four_boys.add("Mutemu");
        three_four_boys.add("Sebigaaju");
        three_four_boys.add("Ssemalogo");
        three_four_boys.add("Kajoba");
        // Boys' half of section 3. The girls' half is registered just after it under the same key,
        // so the two halves always appear as a pair.
        default_ammanya_others_boys.put(3, three_four_boys);
        ArrayList<String> three_four_girls = new ArrayList<>();
        three_four_girls.add("Nnangendo");
        three_four_girls.add("Nnakafumbe");
        three_four_girls.add("Nawakkonyi");
        three_four_girls.add("Zaawedde");
        three_four_girls.add("Nakanyike");
        three_four_girls.add("Nantaba");
        three_four_girls.add("Nammonde (Luzzi)");
        three_four_girls.add("Wozaako");
        three_four_girls.add("Nabbumba");
        three_four_girls.add("Nawolidda");
        three_four_girls.add("Mbatudde");
        three_four_girls.add("Namakobe");
        three_four_girls.add("Nabasitu");
        three_four_girls.add("Nampanga");
        // With both halves in place, section 3 can be read by calling get(3) on each of the two
        // split maps.
        default_ammanya_others_girls.put(3, three_four_girls);

        // Section 4 goes back to the undivided form. The entry repeated further down this list is
        // kept twice, because nothing filters repeats.
        sections_4.add(new String[]{"4", "AMANNYA AGATERA OKUTUUMWA EWA SSEMPALA BULAMBA"});
        ArrayList<String> four_four = new ArrayList<>();
        four_four.add("Ssempala");
        four_four.add("Sebaggala");
        four_four.add("Mujumbula");
        four_four.add("Nalumansi");
        four_four.add("Nabaggala");
        four_four.add("Ssekabira");
        four_four.add("Nasserenge");
        four_four.add("Ssekabira");
        four_four.add("Mayambala");
        default_ammanya_others.put(4, four_four);

        // Section 5 is split like section 3. Tracing clan 4: titles.get(4) gives the tuples "2",
        // "3", "4" and "5". Keys 2 and 4 resolve in default_ammanya_others, and keys 3 and 5
        // resolve in the boys' and girls' section maps.
        sections_4.add(new String[]{"5", "AMANNYA G'ABEFFUMBE AGABUNA MU MASSIGA GONNA"});
        ArrayList<String> five_four_boys = new ArrayList<>();
        five_four_boys.add("Kigozi");
        five_four_boys.add("Kaweesa");
        five_four_boys.add("Lubwama");
        five_four_boys.add("Nteza");
        five_four_boys.add("Bakka");
        default_ammanya_others_boys.put(5, five_four_boys);
        ArrayList<String> five_four_girls = new ArrayList<>();
        five_four_girls.add("Nakigozi");
        five_four_girls.add("Nakaweesa");
        five_four_girls.add("Nalubwama");
        five_four_girls.add("Nanteza");
        five_four_girls.add("Nabakka");
        five_four_girls.add("Nakimuli");
        five_four_girls.add("Nakku");
        five_four_girls.add("Naboobi");
        five_four_girls.add("Nakisozi");
        default_ammanya_others_girls.put(5, five_four_girls);
        // The titles list is put only after all four tuples are added. Since the map keeps the
        // same list object, moving this put above the adds would not change what readers see.
        default_ammanya_others_titles.put(4, sections_4);




        // Ekinyomo 5
        ArrayList<String[]> sections_5 = new ArrayList<>();
        ArrayList<String> emilimu_5 = new ArrayList<>();
        ArrayList<String> emibala_5 = new ArrayList<>();
        // Clan 5 has one section, number 6, in the undivided form.
        String[] default_clans_and_info_five = new String[]{"Ekinyomo", "Mutima", "Nnakigoye", "Kyasa"};
        default_clans_and_info.put(5, default_clans_and_info_five);
        emibala_5.add("Alinyaga ente omutima talirya");
        emibala_5.add("Kababembe");
        default_emibala.put(5, emibala_5);
        // Another one-element blank duties list, so clan 5 still has a duties key.
        emilimu_5.add("");
        default_emilimu.put(5, emilimu_5);

        // Section numbering carries on at 6 after clan 4's last section, 5. This title text
        // matches clan 3's section 1 title, but the different number keeps the two lists apart.
        sections_5.add(new String[]{"6", "Ammanya agatera okutuumwa mu kika kino"});
        ArrayList<String> six_five = new ArrayList<>();
        six_five.add("Muwawu");
        six_five.add("Kagogwe");
        six_five.add("Nnamyenya");
        six_five.add("Nnakayiki");
        six_five.add("Ntumwa");
        six_five.add("Kawannuku");
        six_five.add("Kalinzi");
        six_five.add("Kasozi");
        six_five.add("Nnamwanda");
        six_five.add("Lwandago");
        six_five.add("Mutunga");
        six_five.add("Kibunga");
        six_five.add("Kanagwa");
        six_five.add("Kankaka");
        six_five.add("Nnanseko");
        default_ammanya_others.put(6, six_five);
        // Clan id 5 maps to a list of one tuple, and its single section number, 6, resolves in
        // default_ammanya_others.
        default_ammanya_others_titles.put(5, sections_5);


        // Mbogo 6
        ArrayList<String[]> sections_6 = new ArrayList<>();
        ArrayList<String> emilimu_6 = new ArrayList<>();
        ArrayList<String> emibala_6 = new ArrayList<>();
        // Clan 6 keeps its single undivided section under number 7.
        String[] default_clans_and_info_six = new String[]{"Embogo", "Ndeerwe (Butiko bweru bubeera mu mpiira)", "Kayiira Ggaajuule", "Mugulu (Singo)"};
        default_clans_and_info.put(6, default_clans_and_info_six);
        emibala_6.add("Kyana kya mbogo ssenge. Kyendikwatako");
        emibala_6.add("Katutu Kaagwa");
        default_emibala.put(6, emibala_6);
        emilimu_6.add("Be bakongozzi ba Kabaka. Bakulirwa Ssekayiba e ssenge");
        emilimu_6.add("Omumyuka wa Mulamba omuggazi w'omulyango Mulamba wa Mbogo ye Nsingo");
        // Single quotes inside a double-quoted Java literal need no escaping, so this duty is
        // stored exactly as typed.
        emilimu_6.add("Be bakwata engabo ya Kabaka eyitibwa 'KAAMAANYI' n'amaffumu ge abiri");
        default_emilimu.put(6, emilimu_6);

        // The tuple's "7" must parse to the key used a few lines below. A title string that does
        // not parse as an integer would make Integer.parseInt throw NumberFormatException for any
        // reader that parses it.
        sections_6.add(new String[]{"7", "AMANNYA G'AG'EMBOGO AGATUUMWA MU MASIGA GONNA KUMPI GEEGAMU"});
        ArrayList<String> seven_six = new ArrayList<>();
        seven_six.add("Nnyanzi");
        seven_six.add("Ssentamu");
        seven_six.add("Bugembe");
        seven_six.add("Mukwaya");
        seven_six.add("Mawejje");
        seven_six.add("Ntume");
        seven_six.add("Yawe");
        seven_six.add("Ssebadduka");
        seven_six.add("Walakira");
        seven_six.add("Lutaakome");
        seven_six.add("Ssendikwanawa");
        seven_six.add("Kayanja");
        seven_six.add("Mulimira");
        seven_six.add("Nnyenje");
        seven_six.add("Ngalomyambe");
        seven_six.add("Bukulu");
        seven_six.add("Kyakonye");
        seven_six.add("Lwanyaga");
        seven_six.add("Ddumba");
        seven_six.add("Kirabira");
        seven_six.add("Kyagulanyi");
        seven_six.add("Lwere (Lusozi)");
        seven_six.add("Majwega");
        seven_six.add("Kiyanzi");
        seven_six.add("Ssekatuuka");
        seven_six.add("Ssebyayi");
        seven_six.add("Kaabunga");
        default_ammanya_others.put(7, seven_six);
        // Clan 6 is registered with its one section. Sections 1 to 7 now belong to clans 3 to 6
        // and do not overlap.
        default_ammanya_others_titles.put(6, sections_6);



        //Embwa 7
        ArrayList<String[]> sections_7 = new ArrayList<>();
        ArrayList<String> emilimu_7 = new ArrayList<>();
        ArrayList<String> emibala_7 = new ArrayList<>();
        // Slot 2 of clan 7's info array is an empty string. The array stays four elements long, so
        // slot 3 still holds the last field at the same index as for other clans.
        String[] default_clans_and_info_seven = new String[]{"Embwa", "Kyuma/Kidde kya mbwa", "", "Kiggwa (Busujju)"};
        default_clans_and_info.put(7, default_clans_and_info_seven);
        emibala_7.add("Ntegeerera abataka kye baatukola");
        // Mottos are stored as typed, including spellings that differ slightly from other clans'
        // entries. No normalisation is applied.
        emibala_7.add("Kababemine");
        default_emibala.put(7, emibala_7);
        emilimu_7.add("Mutasingwa y'afuka eddagala mu Mujaguzo nga ereegebwa");
        emilimu_7.add("Nakalyanga yakulembera Kabaka nga agenda okutabaala");
        emilimu_7.add("Bebakulembera Kabaka nga agenda okuyiga");
        default_emilimu.put(7, emilimu_7);

        // Section 8 is clan 7's only section and is undivided.
        sections_7.add(new String[]{"8", "Ammanya agatera okutuumwa mu kika kino"});
        ArrayList<String> eight_seven = new ArrayList<>();
        eight_seven.add("Luguluddene");
        eight_seven.add("Ssebakiggye");
        eight_seven.add("Nnalubaale");
        eight_seven.add("Njala");
        eight_seven.add("Lusundo");
        eight_seven.add("Kakonge");
        eight_seven.add("Nnamulindwa");
        eight_seven.add("Nammondo");
        eight_seven.add("Ssenkule");
        eight_seven.add("Ssempungu");
        eight_seven.add("Kalumba");
        eight_seven.add("Lugobe");
        eight_seven.add("Mulindwa");
        eight_seven.add("Nnakyuma");
        eight_seven.add("Musisi");
        eight_seven.add("Kyuma");
        eight_seven.add("Nnamaala");
        eight_seven.add("Lukaddiya");
        eight_seven.add("Ssenkmago");
        eight_seven.add("Lugomuyina");
        eight_seven.add("Mpindi");
        eight_seven.add("Weekirevu");
        eight_seven.add("Maseruka");
        eight_seven.add("Nnakasi");
        eight_seven.add("Lumasa");
        eight_seven.add("Nnantaba");
        eight_seven.add("Kisoo");
        eight_seven.add("Nkumbinkule");
        eight_seven.add("Ssekawunga");
        default_ammanya_others.put(8, eight_seven);
        // After this put, clan 7 resolves through section 8 alone.
        default_ammanya_others_titles.put(7, sections_7);



        // Emmamba ya Gabunga 8
        ArrayList<String[]> sections_8 = new ArrayList<>();
        ArrayList<String> emilimu_8 = new ArrayList<>();
        ArrayList<String> emibala_8 = new ArrayList<>();
        // Clan 8 has thirteen sections, numbered 9 to 21, the most of any clan here.
        String[] default_clans_and_info_eight = new String[]{"Emmamba ya Gabunga", "Muguya", "Gabunga", "Busiro"};
        default_clans_and_info.put(8, default_clans_and_info_eight);
        emibala_8.add("Kerya Kokka");
        emibala_8.add("Togobeka (Gabunga)");
        default_emibala.put(8, emibala_8);
        emilimu_8.add("Babakulira amaato (Empungu) ga Kabaka gonna.");
        default_emilimu.put(8, emilimu_8);

        // The "\n" in this title breaks it onto two lines wherever it is shown as text. The second
        // line belongs to the same title string and is not a separate section.
        sections_8.add(new String[]{"9", "Amannya g'abemmamba gaawukana nnyo mu masiga\nGANO GE GATERA OKUBUNA MU KIKA KYONNA"});
        ArrayList<String> nine_eight = new ArrayList<>();
        nine_eight.add("Nsubuga");
        nine_eight.add("Kizito");
        nine_eight.add("Nansubuga");
        // Undivided list for section 9, put under the number taken from the tuple above.
        default_ammanya_others.put(9, nine_eight);

        // Section 10 is split into boys and girls, and its title also holds an embedded line
        // break.
        sections_8.add(new String[]{"10", "AGA WAMPONA E BUSAMI\nAmannya agatuumwa mu Ssiga lya Wampona gatera n'okutuumwa mu Mituba gy'oku kasolya"});
        ArrayList<String> ten_eight_boys = new ArrayList<>();
        ten_eight_boys.add("Nsubuga");
        ten_eight_boys.add("Kizito");
        ten_eight_boys.add("Nansubuga");
        default_ammanya_others_boys.put(10, ten_eight_boys);
        ArrayList<String> ten_eight_girls = new ArrayList<>();
        ten_eight_girls.add("Nakiku");
        ten_eight_girls.add("Naababinge");
        ten_eight_girls.add("Namuwaya");
        ten_eight_girls.add("Ssempaka");
        ten_eight_girls.add("Ndagire");
        ten_eight_girls.add("Namubiru");
        ten_eight_girls.add("Mwnnango");
        ten_eight_girls.add("Kyanamira");
        // The girls' half of section 10 completes the pair under key 10. Looking it up in
        // default_ammanya_others would give null.
        default_ammanya_others_girls.put(10, ten_eight_girls);

        // Sections 11 to 21 below all use the undivided form. Each list is put under its own
        // section number before the next tuple is added.
        sections_8.add(new String[]{"11", "AGA LUVULE E SSERINNYA"});
        ArrayList<String> eleven_eight = new ArrayList<>();
        eleven_eight.add("Ssemafumu");
        eleven_eight.add("Nsangi");
        default_ammanya_others.put(11, eleven_eight);

        sections_8.add(new String[]{"12", "AGA KIYAGA E SSANDA"});
        ArrayList<String> twelve_eight = new ArrayList<>();
        twelve_eight.add("Kunobwa");
        twelve_eight.add("Nkooka");
        twelve_eight.add("Lugayaavu");
        twelve_eight.add("Kidde");
        twelve_eight.add("Kalugye");
        twelve_eight.add("Kayiwa");
        twelve_eight.add("Kiggwa");
        twelve_eight.add("Kikwaku");
        twelve_eight.add("Segembe");
        twelve_eight.add("Ssebayizi");
        twelve_eight.add("Nazziwa");
        twelve_eight.add("Nagaddya");
        twelve_eight.add("Nalwoga");
        twelve_eight.add("Nabazziwa");
        default_ammanya_others.put(12, twelve_eight);

        // A third title with an embedded line break. Titles can span several lines, so display
        // code cannot assume one line per title.
        sections_8.add(new String[]{"13", "AGA MIIRO E LUUBU\nAmannya agatuumwa mu Ssiga lya Miiro e Luubu gatera n'okutuumwa mu Ssiga lya Miiro e Zzinga"});
        ArrayList<String> thirteen_eight = new ArrayList<>();
        thirteen_eight.add("Miiro");
        thirteen_eight.add("Mbogoli");
        thirteen_eight.add("Kakebe");
        thirteen_eight.add("Semasaazi");
        thirteen_eight.add("Kifamba");
        thirteen_eight.add("Lwanjoka");
        thirteen_eight.add("Kakulu");
        thirteen_eight.add("Kasawulu");
        thirteen_eight.add("Nkazaana");
        thirteen_eight.add("Namiiro");
        thirteen_eight.add("Nambogoli");
        thirteen_eight.add("Nakifamba");
        default_ammanya_others.put(13, thirteen_eight);

        sections_8.add(new String[]{"14", "AGA KATENDE E ZZIBA"});
        ArrayList<String> fourteen_eight = new ArrayList<>();
        fourteen_eight.add("Kayizzi");
        fourteen_eight.add("Kigoonya");
        fourteen_eight.add("Ssambwa");
        fourteen_eight.add("Ssemayanja");
        fourteen_eight.add("Budde");
        fourteen_eight.add("Lugayizi");
        fourteen_eight.add("Luuti");
        fourteen_eight.add("Ssekatawa");
        fourteen_eight.add("Musulo");
        fourteen_eight.add("Mukedi");
        fourteen_eight.add("Batwenda");
        fourteen_eight.add("Masane");
        fourteen_eight.add("Bayigga");
        fourteen_eight.add("Kiwuka");
        fourteen_eight.add("Nababo");
        fourteen_eight.add("Ntuulo");
        default_ammanya_others.put(14, fourteen_eight);

        // Long lists are stored the same way as short ones. The map holds whatever length the add
        // calls produce, and there is no size limit.
        sections_8.add(new String[]{"15", "AGA MUGULA"});
        ArrayList<String> fifteen_eight = new ArrayList<>();
        fifteen_eight.add("Kaggwe");
        fifteen_eight.add("Sserugunda");
        fifteen_eight.add("Kiberu");
        fifteen_eight.add("Ssebanakitta");
        fifteen_eight.add("Piitu");
        fifteen_eight.add("Segembe");
        fifteen_eight.add("Ssemanda");
        fifteen_eight.add("Mpumbu");
        fifteen_eight.add("Mukalazi");
        fifteen_eight.add("Kigembekyaawatema");
        fifteen_eight.add("Kamirante");
        fifteen_eight.add("Ssegumba");
        fifteen_eight.add("Mugannyi");
        fifteen_eight.add("Sserwanja");
        fifteen_eight.add("Kawunya");
        fifteen_eight.add("Namulidwa");
        fifteen_eight.add("Nakiboneka");
        fifteen_eight.add("Nabiwembo");
        fifteen_eight.add("Mulindwa");
        fifteen_eight.add("Mpindi");
        fifteen_eight.add("Luyombo");
        fifteen_eight.add("Kisawuzi");
        fifteen_eight.add("Namulindwa");
        fifteen_eight.add("Naluuti");
        fifteen_eight.add("Nakiberu");
        fifteen_eight.add("Kajebede");
        fifteen_eight.add("Kaliga");
        fifteen_eight.add("Nansove");
        fifteen_eight.add("Ssekkubwa");
        fifteen_eight.add("Nankya");
        fifteen_eight.add("Nakaggwe");
        fifteen_eight.add("Nakiwolo");
        fifteen_eight.add("Buwunga");
        fifteen_eight.add("Mugwanya");
        fifteen_eight.add("Kitekemakonwe");
        fifteen_eight.add("Settaba");
        fifteen_eight.add("Namugaanyi");
        fifteen_eight.add("Katebere");
        default_ammanya_others.put(15, fifteen_eight);

        sections_8.add(new String[]{"16", "AGA KISANJE E MAJJO"});
        ArrayList<String> sixteen_eight = new ArrayList<>();
        sixteen_eight.add("Kalulwe");
        sixteen_eight.add("Mazimbe");
        sixteen_eight.add("Mugazi");
        sixteen_eight.add("Mplijaawa");
        sixteen_eight.add("Lulume");
        sixteen_eight.add("Nakisanje");
        sixteen_eight.add("Namazime");
        sixteen_eight.add("Namugazi");
        default_ammanya_others.put(16, sixteen_eight);

        sections_8.add(new String[]{"17", "AGA SSENFUMA E KANYIKE"});
        ArrayList<String> seventeen_eight = new ArrayList<>();
        seventeen_eight.add("Kanyike");
        seventeen_eight.add("Damba");
        seventeen_eight.add("Kabonge");
        seventeen_eight.add("Kaye");
        seventeen_eight.add("Buwule");
        seventeen_eight.add("Bbwete");
        seventeen_eight.add("Kiviiri");
        seventeen_eight.add("Kasasa");
        seventeen_eight.add("Kisuze");
        seventeen_eight.add("Luwandagga");
        seventeen_eight.add("Katwe");
        seventeen_eight.add("Nakanyike");
        seventeen_eight.add("Naddamba");
        seventeen_eight.add("Nakaye");
        seventeen_eight.add("Nakabonge");
        seventeen_eight.add("Nabuwule");
        seventeen_eight.add("Nakawuka");
        seventeen_eight.add("Namblirwa");
        seventeen_eight.add("Nansasi");
        seventeen_eight.add("Nakawunde");
        seventeen_eight.add("Nanfuma");
        default_ammanya_others.put(17, seventeen_eight);

        // Undivided section 18. Its key matches the tuple string "18".
        sections_8.add(new String[]{"18", "AGA SEBAWUTU E NSAMU"});
        ArrayList<String> eighteen_eight = new ArrayList<>();
        eighteen_eight.add("Ttonda");
        eighteen_eight.add("Bukomeko");
        eighteen_eight.add("Kanyolo");
        eighteen_eight.add("Ssegaali");
        eighteen_eight.add("Kizuuka");
        eighteen_eight.add("Kabwama");
        eighteen_eight.add("Nabukomero");
        eighteen_eight.add("Nakanyolo");
        default_ammanya_others.put(18, eighteen_eight);

        sections_8.add(new String[]{"19", "AGA MIIRO E ZZINGA"});
        ArrayList<String> nineteen_eight = new ArrayList<>();
        nineteen_eight.add("Kasawuli");
        nineteen_eight.add("Ssenkooto");
        nineteen_eight.add("Nakyabula");
        nineteen_eight.add("Ssekazaana");
        nineteen_eight.add("Kikabu");
        nineteen_eight.add("Nazzinda");
        nineteen_eight.add("Kigula");
        nineteen_eight.add("Balagulwa");
        nineteen_eight.add("Lutaaya");
        nineteen_eight.add("Sammula");
        nineteen_eight.add("Bugingo");
        nineteen_eight.add("Wagamubulizi");
        nineteen_eight.add("Namiiro");
        nineteen_eight.add("Zzinda");
        nineteen_eight.add("Lumunye");
        nineteen_eight.add("Nabirya");
        nineteen_eight.add("Sserugooti");
        nineteen_eight.add("Gayira");
        nineteen_eight.add("Bawonga");
        nineteen_eight.add("Bwogezi");
        nineteen_eight.add("Namatiko");
        nineteen_eight.add("Katabalwa");
        nineteen_eight.add("Namisanvu");
        nineteen_eight.add("Namugambe");
        default_ammanya_others.put(19, nineteen_eight);

        sections_8.add(new String[]{"20", "AGA MULINDE E MULAJJE"});
        ArrayList<String> twenty_eight = new ArrayList<>();
        twenty_eight.add("Mulinde");
        twenty_eight.add("Kiberu");
        twenty_eight.add("Kaddukibuuka");
        twenty_eight.add("Buwalaza");
        twenty_eight.add("Matembe");
        twenty_eight.add("Ssemutemu");
        twenty_eight.add("Nnaggenda");
        twenty_eight.add("Kanaabi");
        twenty_eight.add("Kibunga");
        twenty_eight.add("Mangaala");
        twenty_eight.add("Nawoova");
        twenty_eight.add("Nammande");
        twenty_eight.add("Bayigga");
        twenty_eight.add("Kyazike");
        twenty_eight.add("Bakanansa");
        twenty_eight.add("Ntuulo");
        default_ammanya_others.put(20, twenty_eight);

        // Section 21 is the last of clan 8's sections, and the next clan starts at 22.
        sections_8.add(new String[]{"21", "AG'EMITUBA GY'AKASOLYA"});
        ArrayList<String> twentyone_eight = new ArrayList<>();
        twentyone_eight.add("Mubiru");
        twentyone_eight.add("Luyima");
        twentyone_eight.add("Nkugwa");
        twentyone_eight.add("Ndiwalana");
        twentyone_eight.add("Mbizzi");
        twentyone_eight.add("Ssenkonyo");
        twentyone_eight.add("Wassago");
        twentyone_eight.add("Kunobwa");
        twentyone_eight.add("Lugesera");
        twentyone_eight.add("Kanyi");
        twentyone_eight.add("Mpaalugamba");
        twentyone_eight.add("Mukuye");
        twentyone_eight.add("Kijambu");
        twentyone_eight.add("Ssembwa");
        twentyone_eight.add("Twaliraana");
        twentyone_eight.add("Kiyegga");
        twentyone_eight.add("Ssenyama");
        twentyone_eight.add("Ssematimba");
        twentyone_eight.add("Ssempiri");
        twentyone_eight.add("Senvviiri");
        twentyone_eight.add("Lunninze");
        twentyone_eight.add("Namubiru");
        twentyone_eight.add("Ndagire");
        twentyone_eight.add("Nakyekoledde");
        twentyone_eight.add("Galiwango");
        twentyone_eight.add("Ntabaala");
        twentyone_eight.add("Zzibukuyimbwa");
        twentyone_eight.add("Nnyonga");
        twentyone_eight.add("Nanzira");
        twentyone_eight.add("Namyalo");
        twentyone_eight.add("Kyobuula");
        twentyone_eight.add("Nannyinji");
        twentyone_eight.add("Nawaali");
        twentyone_eight.add("Nakkazi");
        twentyone_eight.add("Ncyacyancya");
        twentyone_eight.add("Kyoloobi");
        twentyone_eight.add("Kibenga");
        twentyone_eight.add("Kirabira");
        twentyone_eight.add("Kasozi");
        twentyone_eight.add("Nakanyike");
        default_ammanya_others.put(21, twentyone_eight);
        // All thirteen tuples are registered under clan id 8. Walking them in list order visits
        // sections 9 to 21 in ascending order, because that is the order in which they were added.
        default_ammanya_others_titles.put(8, sections_8);




        // Empeewo 9
        ArrayList<String[]> sections_9 = new ArrayList<>();
        ArrayList<String> emilimu_9 = new ArrayList<>();
        ArrayList<String> emibala_9 = new ArrayList<>();
        // Clan 9 has two sections, 22 and 23, and an empty slot 2 in its info array.
        String[] default_clans_and_info_nine = new String[]{"Empeewo", "Kayozi", "", "Bubiro (Kyaggwe)"};
        default_clans_and_info.put(9, default_clans_and_info_nine);
        emibala_9.add("Mpiima ne Nnampiima bagenda e Kkungu, ejjinja lino terinyeennya");
        default_emibala.put(9, emibala_9);
        emilimu_9.add("Kibaale y'awozesa Kabaka nga mukyala we oba mwami amulinako ensonga");
        emilimu_9.add("Kibaale ye musigire wa Kabaka era yemuwabuzi we");
        emilimu_9.add("Kibaale yakuuma engugu");
        default_emilimu.put(9, emilimu_9);

        // Section 22's list is held in a variable named for boys, but it is put into
        // default_ammanya_others and so is read as an undivided list. The map chosen, not the
        // variable name, decides the layout.
        sections_9.add(new String[]{"22", "EKIKA KY'EMPEEWO (AMANNYA AGATERA OKUTUUMWA MU MASIGA G'OMU KYADDONDO, BUSIRO NE SSINGO)"});
        ArrayList<String> twentytwoboys = new ArrayList<>();
        twentytwoboys.add("Lubuulwa");
        twentytwoboys.add("Naduli");
        twentytwoboys.add("Ssenkubuge");
        twentytwoboys.add("Kisekwa");
        twentytwoboys.add("Ggiibwa");
        twentytwoboys.add("Nakamwa");
        twentytwoboys.add("Namugembe");
        twentytwoboys.add("Kyasi");
        twentytwoboys.add("Kitta-engo");
        twentytwoboys.add("Kkulubya");
        twentytwoboys.add("Sseryazi");
        twentytwoboys.add("Mayungwe");
        twentytwoboys.add("Nakaddu");
        twentytwoboys.add("Nabikolo");
        twentytwoboys.add("Nakyoto");
        twentytwoboys.add("Kiryowa");
        twentytwoboys.add("Kagiri");
        twentytwoboys.add("Bugembe");
        twentytwoboys.add("Lukooya");
        twentytwoboys.add("Katotto");
        twentytwoboys.add("Nakibirango");
        twentytwoboys.add("Buliiro");
        twentytwoboys.add("Ssejjuko");
        twentytwoboys.add("Nnampiima");
        twentytwoboys.add("Nnakkungu");
        twentytwoboys.add("Katana");
        twentytwoboys.add("Nakiryowa");
        twentytwoboys.add("Nakibungo");
        twentytwoboys.add("Nakagiri");
        default_ammanya_others.put(22, twentytwoboys);
        // Section 23 likewise uses a variable named for girls, yet it is put into the undivided
        // map.
        sections_9.add(new String[]{"23", "AMANNYA AGATERA OKUTUUMWA MU MASSIGA G'OMU KYAGGWE"});
        ArrayList<String> twentythreegirls = new ArrayList<>();
        twentythreegirls.add("Mpiima");
        twentythreegirls.add("Kaddu");
        twentythreegirls.add("Kalinda");
        twentythreegirls.add("Kibirango");
        twentythreegirls.add("Kabanga");
        twentythreegirls.add("Masaaba");
        twentythreegirls.add("Mukona");
        twentythreegirls.add("Ttuntu");
        twentythreegirls.add("Makoosi");
        twentythreegirls.add("Mayala");
        twentythreegirls.add("Nampuuma");
        default_ammanya_others.put(23, twentythreegirls);
        // Clan 9 is registered with sections 22 and 23, both undivided.
        default_ammanya_others_titles.put(9, sections_9);


        //Empindi 10
        ArrayList<String[]> sections_10 = new ArrayList<>();
        ArrayList<String> emilimu_10 = new ArrayList<>();
        ArrayList<String> emibala_10 = new ArrayList<>();
        // Clan 10 has sections 24 to 26, all undivided despite the boys' and girls' variable
        // names.
        String[] default_clans_and_info_ten = new String[]{"Empindi", "Kiyindiru", "Mazige", "Muyenje (Busiro)"};
        default_clans_and_info.put(10, default_clans_and_info_ten);
        emibala_10.add("Tungulako emu (enkejje)");
        emibala_10.add("Kabebembe cca, kababembe, nkejje zatuu, cca");
        emibala_10.add("Samba engatto");
        default_emibala.put(10, emibala_10);
        emilimu_10.add("Bakomazi balubugo era atimba enju z'abazaana omutasula kabaka");
        default_emilimu.put(10, emilimu_10);

        // The variable name says girls, but the target map below is default_ammanya_others under
        // key 24.
        sections_10.add(new String[]{"24", "AMANNYA AGATUUMWA MU SSIGA LYA MBOGGA"});
        ArrayList<String> twentyfourgirls = new ArrayList<>();
        twentyfourgirls.add("Mbogga");
        twentyfourgirls.add("Muyimbwa");
        twentyfourgirls.add("Najjuko");
        twentyfourgirls.add("Matutu");
        twentyfourgirls.add("Sserubende");
        twentyfourgirls.add("Nnankyama");
        twentyfourgirls.add("Nannozi");
        twentyfourgirls.add("Namugenyi");
        twentyfourgirls.add("Kabanda");
        twentyfourgirls.add("Nalikka");
        twentyfourgirls.add("Nsumba");
        twentyfourgirls.add("Ssewambwa");
        twentyfourgirls.add("Nansumba");
        twentyfourgirls.add("Nawamba");
        twentyfourgirls.add("Ntabaazi");
        twentyfourgirls.add("Lyazi");
        twentyfourgirls.add("Ssendegeya");
        twentyfourgirls.add("Ssalambwa");
        twentyfourgirls.add("Namuyimbwa");
        twentyfourgirls.add("Nakabanda");
        twentyfourgirls.add("Namugannyi");
        twentyfourgirls.add("Nalule");
        twentyfourgirls.add("Mugenyi");
        twentyfourgirls.add("Kikambi");
        twentyfourgirls.add("Kasenge");
        twentyfourgirls.add("Ssekaluvu");
        default_ammanya_others.put(24, twentyfourgirls);

        // Section 25's list is put into the undivided map even though its variable is named for
        // boys. It also contains one name twice, and both copies are kept.
        sections_10.add(new String[]{"25", "AMANNYA AGATUUMWA MU SSIGA LYA KAMYUKA MUGALU"});
        ArrayList<String> twentyfiveboys = new ArrayList<>();
        twentyfiveboys.add("Mugalu");
        twentyfiveboys.add("Ssebadduka");
        twentyfiveboys.add("Kaziba");
        twentyfiveboys.add("Mbogo");
        twentyfiveboys.add("Mboowa");
        twentyfiveboys.add("Kyeswa");
        twentyfiveboys.add("Lutimba");
        twentyfiveboys.add("Ntulume");
        twentyfiveboys.add("Katantanzi");
        twentyfiveboys.add("Nakafu");
        twentyfiveboys.add("Namboowa");
        twentyfiveboys.add("Ssebadduka");
        default_ammanya_others.put(25, twentyfiveboys);

        // Section 26 is also undivided. All three of clan 10's sections resolve through
        // default_ammanya_others.
        sections_10.add(new String[]{"26", "AMANNYA AGATUUMWA MU SSIGA LYA KAMYUKA KAWENYERA"});
        ArrayList<String> twentysixgirls = new ArrayList<>();
        twentysixgirls.add("Muyobyo");
        twentysixgirls.add("Kyaluula");
        twentysixgirls.add("Ssensawo");
        twentysixgirls.add("Muluuta");
        twentysixgirls.add("Muwoone");
        twentysixgirls.add("Mukuuma");
        twentysixgirls.add("Kawenyera");
        twentysixgirls.add("Bwabye");
        twentysixgirls.add("Kitenda");
        twentysixgirls.add("Namuswe");
        twentysixgirls.add("Nalube");
        default_ammanya_others.put(26, twentysixgirls);
        // Clan 10 is registered. Its tuples give keys 24, 25 and 26, in that order.
        default_ammanya_others_titles.put(10, sections_10);



        // Endiga 11
        ArrayList<String[]> sections_11 = new ArrayList<>();
        ArrayList<String> emilimu_11 = new ArrayList<>();
        ArrayList<String> emibala_11 = new ArrayList<>();
        // Clan 11 has ten sections, 27 to 36, and only sections 27 and 33 are split into boys and
        // girls.
        String[] default_clans_and_info_eleven = new String[]{"Endiga", "Mpologoma", "Lwomwa", "Mbaale (Mawokota)"};
        default_clans_and_info.put(11, default_clans_and_info_eleven);
        emibala_11.add("Mpa alimuliisa Ndiga, Maama Nabbosa");
        default_emibala.put(11, emibala_11);
        // Blank duty placeholder, so clan 11 still has a duties entry of size 1.
        emilimu_11.add("");
        default_emilimu.put(11, emilimu_11);

        // Section 27 is split. Both halves are put under key 27 in the two split maps.
        sections_11.add(new String[]{"27", "AMANNYA AGATERA OKUTUUMWA MU KIKA KY'ENDIGA"});
        ArrayList<String> twentyseveneleven = new ArrayList<>();
        twentyseveneleven.add("Bbosa");
        twentyseveneleven.add("Sserunkuuma");
        twentyseveneleven.add("Lumu");
        twentyseveneleven.add("Kiyingi");
        twentyseveneleven.add("Kaweesa");
        twentyseveneleven.add("Luggya");
        twentyseveneleven.add("Kalyesubula");
        twentyseveneleven.add("Ssekoba");
        twentyseveneleven.add("Kabuuza");
        twentyseveneleven.add("Kagulire");
        // Boys' half of section 27. The girls' half is stored in a separate list that follows.
        default_ammanya_others_boys.put(27, twentyseveneleven);
        ArrayList<String> twentyseveneleveng = new ArrayList<>();
        twentyseveneleveng.add("Nabbosa");
        twentyseveneleveng.add("Nalunkuuma");
        twentyseveneleveng.add("Nalumu");
        twentyseveneleveng.add("Nakaweesa");
        twentyseveneleveng.add("Naluggya");
        twentyseveneleveng.add("Nakatudde");
        twentyseveneleveng.add("Nalugwa");
        twentyseveneleveng.add("Nakagulire");
        twentyseveneleveng.add("Nakiyingi");
        // With the girls' half in place, default_ammanya_others.get(27) stays null and section 27
        // resolves only through the split maps.
        default_ammanya_others_girls.put(27, twentyseveneleveng);


       // 28
        sections_11.add(new String[]{"28", "AMANNYA GA NDALU E EMPANGA"});
        ArrayList<String> twentyeightboys = new ArrayList<>();
        twentyeightboys.add("Ssekubuga");
        twentyeightboys.add("Ssekannyo");
        default_ammanya_others.put(28, twentyeightboys);

        //29
        sections_11.add(new String[]{"29", "Amannya ga Nakabaale e mmembe"});
        ArrayList<String> twentyniceboys = new ArrayList<>();
        twentyniceboys.add("Ssekabembe");
        twentyniceboys.add("Nakabaale");
        twentyniceboys.add("Lwasi");
        twentyniceboys.add("Kkulumba");
        default_ammanya_others.put(29, twentyniceboys);


        //30
        sections_11.add(new String[]{"30", "Amannya ga Sserunkuuma e Mpami"});
        ArrayList<String> thirtyfourboys = new ArrayList<>();
        thirtyfourboys.add("Ssekasamba");
        thirtyfourboys.add("Kanyolo");
        thirtyfourboys.add("Namunene");
        thirtyfourboys.add("Katotto");
        thirtyfourboys.add("Nakanyolo");
        default_ammanya_others.put(30, thirtyfourboys);


        //31
        sections_11.add(new String[]{"31", "Amannya ga Nnamusota e maziba"});
        ArrayList<String> thirtyoneboys = new ArrayList<>();
        thirtyoneboys.add("Kadde");
        thirtyoneboys.add("Kasolo");
        thirtyoneboys.add("Kyobe");
        thirtyoneboys.add("Nakasolo");
        default_ammanya_others.put(31, thirtyoneboys);


        //32
        sections_11.add(new String[]{"32", "Amannya ga Nnamusota e maziba"});
        ArrayList<String> thirtytwoboys = new ArrayList<>();
        thirtytwoboys.add("Kadde");
        thirtytwoboys.add("Kasolo");
        thirtytwoboys.add("Kyobe");
        thirtytwoboys.add("Nakasolo");
        default_ammanya_others.put(32, thirtytwoboys);


        //33
        sections_11.add(new String[]{"33", "AGA MPUNGU E BWEYA"});
        ArrayList<String> thirtyoneboysboys = new ArrayList<>();
        thirtyoneboysboys.add("Mpungu");
        thirtyoneboysboys.add("Kafumbe");
        thirtyoneboysboys.add("Sswagudde");
        thirtyoneboysboys.add("Ssekasanvu");
        thirtyoneboysboys.add("Katete");
        thirtyoneboysboys.add("Luyikira");
        thirtyoneboysboys.add("Kaweri");
        thirtyoneboysboys.add("Kyaka");
        thirtyoneboysboys.add("Luzige");
        thirtyoneboysboys.add("Ssekawu");
        thirtyoneboysboys.add("Walungama");
        thirtyoneboysboys.add("Ntamuusi");
        thirtyoneboysboys.add("Sserutega");
        thirtyoneboysboys.add("Kinobe");
        thirtyoneboysboys.add("Kiwuuwa");
        thirtyoneboysboys.add("Kinobe");
        thirtyoneboysboys.add("Ndegeya");
        thirtyoneboysboys.add("Nkwangu");
        thirtyoneboysboys.add("Kiwuli");
        thirtyoneboysboys.add("Nvunyi");
        default_ammanya_others_boys.put(33, thirtyoneboysboys);

        ArrayList<String> thirtyonegirlsgirls = new ArrayList<>();
        thirtyonegirlsgirls.add("Ntabadde");
        thirtyonegirlsgirls.add("Muliisa");
        thirtyonegirlsgirls.add("Kuzaala");
        thirtyonegirlsgirls.add("Kyayomberera");
        thirtyonegirlsgirls.add("Nakakinzi");
        thirtyonegirlsgirls.add("Nakiboneka");
        thirtyonegirlsgirls.add("Lubimbi");
        thirtyonegirlsgirls.add("Nakyoya(muvule e Bweya)");
        thirtyonegirlsgirls.add("Bukombe");
        // The girls' half of section 33 is registered, which completes the second split section of
        // clan 11.
        default_ammanya_others_girls.put(33, thirtyonegirlsgirls);

        // Section 34 is undivided. The parenthesised notes in some entries belong to the names and
        // are part of the stored strings.
        sections_11.add(new String[]{"34", "AGA KIBEEVU BUKUNJA E SSI"});
        ArrayList<String> thirtyfourboy = new ArrayList<>();
        thirtyfourboy.add("Kifuunvu");
        thirtyfourboy.add("Sebbuzi");
        thirtyfourboy.add("Kanyenye");
        thirtyfourboy.add("Ggoma");
        thirtyfourboy.add("Mugano");
        thirtyfourboy.add("Kiramba");
        thirtyfourboy.add("Mugga");
        thirtyfourboy.add("Ssemunja");
        thirtyfourboy.add("Sserutega");
        thirtyfourboy.add("Katudde");
        thirtyfourboy.add("Mpindmuti");
        thirtyfourboy.add("Ssemukulunga");
        thirtyfourboy.add("Mulagwe");
        thirtyfourboy.add("Namambi");
        thirtyfourboy.add("Muyaru");
        thirtyfourboy.add("Ssenkadwa");
        thirtyfourboy.add("Ssendege");
        thirtyfourboy.add("Kaddu");
        thirtyfourboy.add("Bbalangasa");
        thirtyfourboy.add("Kinnyogoga");
        thirtyfourboy.add("Katulikira");
        thirtyfourboy.add("Luteete");
        thirtyfourboy.add("Luwenda");
        thirtyfourboy.add("Ssebwato");
        thirtyfourboy.add("Namaziina");
        thirtyfourboy.add("Nambi (Muti)");
        thirtyfourboy.add("Nakinyogoga (muwafu)");
        default_ammanya_others.put(34, thirtyfourboy);


        // Section 35 holds only two entries and is undivided.
        sections_11.add(new String[]{"35", "AGA KIGULI SSENEENI"});
        ArrayList<String> thirtyfiveboy = new ArrayList<>();
        thirtyfiveboy.add("Kiguli");
        thirtyfiveboy.add("Nakiguli");
        default_ammanya_others.put(35, thirtyfiveboy);

        sections_11.add(new String[]{"36", "AGA LUTALO E BUYIJJA"});
        ArrayList<String> thirtysixeboy = new ArrayList<>();
        thirtysixeboy.add("Muyondo");
        thirtysixeboy.add("Kasenge");
        thirtysixeboy.add("Ssekiti");
        thirtysixeboy.add("Mpande");
        thirtysixeboy.add("Mikisa");
        thirtysixeboy.add("Kisuule");
        thirtysixeboy.add("Ggubya");
        thirtysixeboy.add("Ssebamulindde");
        thirtysixeboy.add("Kyalema");
        thirtysixeboy.add("Namuyondo");
        thirtysixeboy.add("Nnakasenge");
        default_ammanya_others.put(36, thirtysixeboy);
        // Registered under clan id 11. The ten tuples appear in order from 27 to 36, so section 36
        // is the last one shown for this clan.
        default_ammanya_others_titles.put(11, sections_11);


        //Engabi Ensamba 12
        ArrayList<String> ammanya_girls_12 = new ArrayList<>();
        ArrayList<String> emilimu_12 = new ArrayList<>();
        ArrayList<String> ammanya_boys_12 = new ArrayList<>();
        ArrayList<String> emibala_12 = new ArrayList<>();
        // Clan 12 goes back to the flat layout. It has no section-titles entry, and its names go
        // under key 12 in the flat boys' and girls' maps.
        String[] default_clans_and_info_twelve = new String[]{"Engabi ensamba", "Jjerengesa", "Nsamba", "Buwanda (Mawokota)"};
        default_clans_and_info.put(12, default_clans_and_info_twelve);
        emibala_12.add("Tadde, Kakku");
        default_emibala.put(12, emibala_12);
        emilimu_12.add("Bebayunzi ba Kabaka");
        emilimu_12.add("Basenero ba Kabaka");
        emilimu_12.add("Balunzi ba nte ya Kabaka eyitibwa Nsingoke");
        default_emilimu.put(12, emilimu_12);
        ammanya_boys_12.add("Lubega");
        // Parenthesised text stays inside the same element, and nothing separates a name from the
        // note attached to it.
        ammanya_boys_12.add("Iga(Kasaka)");
        ammanya_boys_12.add("Wamala");
        ammanya_boys_12.add("Katugga");
        ammanya_boys_12.add("Matovu");
        ammanya_boys_12.add("Bukenya");
        ammanya_boys_12.add("Muyomba");
        ammanya_boys_12.add("Kasozi");
        ammanya_boys_12.add("Ssabyala");
        ammanya_boys_12.add("Kagugube");
        ammanya_boys_12.add("Lubyayi");
        ammanya_boys_12.add("Muwonge");
        ammanya_boys_12.add("Muliika");
        ammanya_boys_12.add("Sseguya");
        ammanya_boys_12.add("Kasana");
        ammanya_boys_12.add("Mpuga");
        ammanya_boys_12.add("Ssemuganyi");
        ammanya_boys_12.add("Kasaanya");
        ammanya_boys_12.add("Katalo");
        ammanya_boys_12.add("Ssejulu");
        ammanya_boys_12.add("Kaluuma");
        ammanya_boys_12.add("Mukumbya");
        ammanya_boys_12.add("Njuka");
        ammanya_boys_12.add("Kabiito");
        ammanya_boys_12.add("Ssagala");
        ammanya_boys_12.add("Mateega");
        ammanya_boys_12.add("Mulindwa");
        ammanya_boys_12.add("Saka");
        ammanya_boys_12.add("Jengo");
        ammanya_boys_12.add("Lubadde");
        ammanya_boys_12.add("Lubogo");
        ammanya_boys_12.add("Bbombokka");
        ammanya_boys_12.add("Mirimu");
        ammanya_boys_12.add("Kamoga");
        ammanya_boys_12.add("Mbazzi");
        ammanya_boys_12.add("Ssemaganye(Muwafu)");
        // Boys' flat list registered under clan id 12. A section lookup with 12 would find a
        // different clan's data, since section 12 belongs to clan 8.
        default_ammanya_boys.put(12, ammanya_boys_12);
        ammanya_girls_12.add("Nalubega");
        ammanya_girls_12.add("Nayiga");
        ammanya_girls_12.add("Namatovu");
        ammanya_girls_12.add("Nabukenya");
        ammanya_girls_12.add("Namuyomba");
        ammanya_girls_12.add("Nabukeera");
        ammanya_girls_12.add("Lwensisi");
        ammanya_girls_12.add("Namaganda");
        ammanya_girls_12.add("Nabunje");
        ammanya_girls_12.add("Nakacwa");
        ammanya_girls_12.add("Nanjala");
        ammanya_girls_12.add("Ndibalekera");
        ammanya_girls_12.add("Nakanwagi");
        ammanya_girls_12.add("Namirimu");
        ammanya_girls_12.add("Nabiryo");
        ammanya_girls_12.add("Namuyiga");
        // Girls' flat list for clan 12, which keeps the pairing rule for flat clans.
        default_ammanya_girls.put(12, ammanya_girls_12);



        // Engeye 13
        ArrayList<String[]> sections_13 = new ArrayList<>();
        ArrayList<String> emilimu_13 = new ArrayList<>();
        ArrayList<String> emibala_13 = new ArrayList<>();
        // Clan 13's info array has an empty slot 1. The four-slot shape is kept so the later slots
        // stay at their usual indices.
        String[] default_clans_and_info_thirteen = new String[]{"Engeye", "", "Kasujja Kyesimba", "Busujja Busiro"};
        default_clans_and_info.put(13, default_clans_and_info_thirteen);
        emibala_13.add("Tatuula asulumbabusumbi");
        emibala_13.add("Tutu lifumita likyali tto bwelikula lifuuka lusenke");
        default_emibala.put(13, emibala_13);
        emilimu_13.add("Bebakoka obwakalindaluzzi");
        emilimu_13.add("Kasujja e Busujja musowa wa Kabaka");
        default_emilimu.put(13, emilimu_13);

        // Section 37 is split into boys and girls. The local names boys_1 and girls_1 are only
        // variables and have nothing to do with clan 1 or section 1.
        sections_13.add(new String[]{"37", "AMANNYA G'BENGEYE AGABUNA MU KIKA"});
        ArrayList<String> boys_1 = new ArrayList<>();
        boys_1.add("Kalule");
        boys_1.add("Kibirige");
        boys_1.add("Sejjongo");
        boys_1.add("Luzzi");
        boys_1.add("Ssebunya");
        boys_1.add("Ssebugenyi");
        boys_1.add("Mugga");
        boys_1.add("Muyingo");
        boys_1.add("Ssebatu");
        boys_1.add("Kakande");
        boys_1.add("Ssekitto");
        default_ammanya_others_boys.put(37, boys_1);
        ArrayList<String> girls_1 = new ArrayList<>();
        girls_1.add("Nnaluswa");
        girls_1.add("NNanfuka");
        girls_1.add("Nabunnya");
        girls_1.add("NNakulubwa");
        girls_1.add("NNakayiza");
        girls_1.add("Nambajwe");
        girls_1.add("Nambirige");
        girls_1.add("Nansukusa");
        girls_1.add("Namugga");
        girls_1.add("Nabisere");
        girls_1.add("Nalukenge");
        girls_1.add("Namuyiga");
        girls_1.add("Nakitto");
        default_ammanya_others_girls.put(37, girls_1);

        // Section 38 is undivided, even though its list variable is called boys_2.
        sections_13.add(new String[]{"38", "AMANNYA AGATUUMWA EWA KASULE E BUWEMBO"});
        ArrayList<String> boys_2 = new ArrayList<>();
        boys_2.add("Buwembo");
        boys_2.add("Kalungi");
        boys_2.add("Namungo");
        boys_2.add("Ggingo");
        boys_2.add("Ssemakula");
        boys_2.add("Ssekabuuza");
        boys_2.add("Kabwama");
        boys_2.add("Ssettala");
        boys_2.add("Sserwambala");
        boys_2.add("Majanja");
        boys_2.add("Ssebuloolo");
        boys_2.add("Kasule");
        boys_2.add("Nabuwembo");
        boys_2.add("Naggayi");
        boys_2.add("Nabudobona");
        boys_2.add("Nabifuufu");
        // Put into default_ammanya_others under 38, so this list is shown as one list rather than
        // as boys' names.
        default_ammanya_others.put(38, boys_2);

        sections_13.add(new String[]{"39", "AMANNYA AGUTUUMWA EWA KAWOOYA E BUMPENJE"});
        ArrayList<String> boys_3 = new ArrayList<>();
        boys_3.add("Kawooya");
        boys_3.add("Bagenda");
        boys_3.add("Kirumira");
        boys_3.add("Kisuule");
        boys_3.add("Kalumba");
        boys_3.add("Ssebayigga");
        boys_3.add("Maato");
        boys_3.add("Nkali");
        boys_3.add("Kalimbwe");
        boys_3.add("Kabuye");
        boys_3.add("Ggoli");
        boys_3.add("Bumpenje");
        boys_3.add("Lutwama");
        boys_3.add("Jeke");
        boys_3.add("Lukusa");
        boys_3.add("Kajimu");
        boys_3.add("Kisero");
        boys_3.add("Ggayi");
        boys_3.add("Nakabuye");
        boys_3.add("Nakawooya");
        boys_3.add("Najeke");
        default_ammanya_others.put(39, boys_3);


        // Section 40 is undivided and holds some entries with parenthesised notes.
        sections_13.add(new String[]{"40", "AMANNYA AGATUUMWA EWA MPOZA MU GGWAATIRO"});
        ArrayList<String> boys_4 = new ArrayList<>();
        boys_4.add("Ngonde");
        boys_4.add("Kabaalu (muvule)");
        boys_4.add("Luyombo");
        boys_4.add("Mpoza (lusozi)");
        boys_4.add("Kattante");
        boys_4.add("Butayi");
        boys_4.add("Nampoza");
        boys_4.add("Nangonde");
        boys_4.add("Nannungi");
        default_ammanya_others.put(40, boys_4);
        // Clan 13 is registered with sections 37 to 40. Only 37 resolves through the split maps.
        default_ammanya_others_titles.put(13, sections_13);



        // Engo 14
        ArrayList<String[]> sections_14 = new ArrayList<>();
        ArrayList<String> emilimu_14 = new ArrayList<>();
        ArrayList<String> emibala_14 = new ArrayList<>();
        // Clan 14 has a single section, 41, which is split into boys and girls.
        String[] default_clans_and_info_fourteen = new String[]{"Engo", "Kasimba", "Muteesasira", "Butesaasira (Butambala)"};
        default_clans_and_info.put(14, default_clans_and_info_fourteen);
        emibala_14.add("Akaala k'engo (Nnamuzisa)");
        emibala_14.add("Nnabbuto gwe mpita");
        default_emibala.put(14, emibala_14);
        emilimu_14.add("Be bakomaga olubugo mugema lw'asumika Omulangira alya enggoma.");
        emilimu_14.add("Be bakoona (okukola) engatto za Kabaka");
        default_emilimu.put(14, emilimu_14);

        // The tuple for section 41. Its halves are put into the two split maps just below.
        sections_14.add(new String[]{"41", "AMMANYA AB'ENGO GE BATUUMA MU MASIGA GONNA KUMPI GE GAMU"});
        ArrayList<String> boyslll_1 = new ArrayList<>();
        boyslll_1.add("Kkeya");
        boyslll_1.add("Muleme");
        boyslll_1.add("Mwanje");
        boyslll_1.add("Kintu");
        boyslll_1.add("Lubowa");
        boyslll_1.add("Ssenabulya");
        boyslll_1.add("Kavuma");
        boyslll_1.add("Ssekidde");
        boyslll_1.add("Ssemuju");
        boyslll_1.add("Ssekyewa");
        boyslll_1.add("Nkwanga");
        boyslll_1.add("Sseggirinya");
        boyslll_1.add("Buwambo");
        boyslll_1.add("Kakumba");
        boyslll_1.add("Balimutta");
        boyslll_1.add("Ssemuyaba");
        boyslll_1.add("Luyiga");
        boyslll_1.add("Bbugo");
        boyslll_1.add("Nvuma");
        default_ammanya_others_boys.put(41, boyslll_1);
        ArrayList<String> girlslll_1 = new ArrayList<>();
        girlslll_1.add("Namuyimba");
        girlslll_1.add("Nnamakaaga");
        girlslll_1.add("Nanono");
        girlslll_1.add("Namuleme");
        girlslll_1.add("Namwanje");
        girlslll_1.add("Nakintu");
        girlslll_1.add("Nalubowa");
        girlslll_1.add("Nabulya");
        girlslll_1.add("Nakiranda");
        girlslll_1.add("Nakidde");
        girlslll_1.add("Namujju");
        girlslll_1.add("Kannaakulya");
        girlslll_1.add("Bugingi");
        girlslll_1.add("Naluwu");
        girlslll_1.add("Nakyejwe (Jjinja)");
        girlslll_1.add("Nabbuto");
        girlslll_1.add("Nalulima");
        girlslll_1.add("Nakayiiki");
        girlslll_1.add("Nalubya");
        girlslll_1.add("Nazibanja");
        girlslll_1.add("Nakalyang");
        girlslll_1.add("Nabaggirinya");
        // The girls' half of section 41 completes the pair, and default_ammanya_others has no key
        // 41.
        default_ammanya_others_girls.put(41, girlslll_1);
        // Clan 14 maps to one tuple, and that tuple resolves through the split maps.
        default_ammanya_others_titles.put(14, sections_14);


        // Engongge 15
        ArrayList<String[]> sections_15 = new ArrayList<>();
        ArrayList<String> emilimu_15 = new ArrayList<>();
        ArrayList<String> emibala_15 = new ArrayList<>();
        String[] default_clans_and_info_fifteen = new String[]{"Engoge", "Kaneene", "Kisolo", "Bweza (Busujju)"};
        default_clans_and_info.put(15, default_clans_and_info_fifteen);
        emibala_15.add("Bakyanjankete");
        // The inner quotes are ordinary characters inside this double-quoted literal. The whole
        // passage is stored as one motto element and is not split into parts.
        emibala_15.add("NLwajjali' Omubala emuberebye gwavuganga nti 'Mwegali (Amazzi) kubanga Abenngonge be baakimanga amazzi mu ndeku ya Kintu");
        default_emibala.put(15, emibala_15);
        emilimu_15.add("Omulimu omukulu gwa kukomaga");
        default_emilimu.put(15, emilimu_15);

        sections_15.add(new String[]{"42", "AMANNYA G'AB'ENGONGE AGASINGA OKUBUNA MU MASSIGA GONNA"});
        ArrayList<String> mmm_1 = new ArrayList<>();
        mmm_1.add("Ssemwanga");
        mmm_1.add("Kivumbi");
        mmm_1.add("Mayito");
        mmm_1.add("Nkirigya");
        mmm_1.add("Ssembatya");
        mmm_1.add("Kiganda");
        mmm_1.add("Ssonko");
        mmm_1.add("Nakacwa Kaleeb");
        mmm_1.add("Kalegga");
        mmm_1.add("Nakiwala");
        mmm_1.add("Lunkuse");
        mmm_1.add("Sejjemba");
        mmm_1.add("Ssenkungu");
        mmm_1.add("Najjemba");
        mmm_1.add("Nambatya");
        mmm_1.add("Kitandwa");
        mmm_1.add("Kabogozza");
        mmm_1.add("Nakiganda");
        default_ammanya_others.put(42, mmm_1);

        // Section 43 is undivided and follows section 42 for clan 15.
        sections_15.add(new String[]{"43", "AMANNYA AGATERA OKUTUUMWA EWA SSENKUNGU"});
        ArrayList<String> name141 = new ArrayList<>();
        name141.add("Muganga");
        name141.add("Lusekera");
        name141.add("Katama");
        name141.add("Wamala");
        name141.add("Kinyira");
        name141.add("Buyungo");
        name141.add("Ndaazu");
        name141.add("Lule");
        name141.add("Luvuuma");
        name141.add("Katwere");
        name141.add("Kimbowa");
        name141.add("Namguganga");
        name141.add("Ssekimbega");
        name141.add("Kizunga");
        name141.add("Kizungu");
        default_ammanya_others.put(43, name141);

        // Section 44 holds only two entries.
        sections_15.add(new String[]{"44", "AGATERA OKUTUUMWA EWA LUTAAYA"});
        ArrayList<String> name999 = new ArrayList<>();
        name999.add("Bbongole");
        name999.add("Sembuuze");
        default_ammanya_others.put(44, name999);



        sections_15.add(new String[]{"45", "AGATERA OKUTUUMWA EWA KITUMBA"});
        ArrayList<String> mmm_2 = new ArrayList<>();
        mmm_2.add("Kasaanyi");
        mmm_2.add("Kyenenya");
        mmm_2.add("Ssenkuba");
        mmm_2.add("Luyinda");
        mmm_2.add("Lutembe");
        mmm_2.add("Namungi");
        mmm_2.add("Kakanga");
        mmm_2.add("Biyiggisa");
        mmm_2.add("Ndibazza");
        mmm_2.add("Mulungwa");
        mmm_2.add("Kaligijjo");
        mmm_2.add("Namulengo");
        mmm_2.add("Kwamagezi");
        mmm_2.add("Kitiginya");
        mmm_2.add("Kitumba");
        mmm_2.add("Bakuyiira");
        mmm_2.add("Ssekilevu");
        default_ammanya_others.put(45, mmm_2);
        // Clan 15 is registered with four undivided sections, 42 to 45.
        default_ammanya_others_titles.put(15, sections_15);



        // Enjaza 16
        ArrayList<String[]> sections_16 = new ArrayList<>();
        ArrayList<String> emilimu_16 = new ArrayList<>();
        ArrayList<String> emibala_16 = new ArrayList<>();
        // Clan 16 has one section, 46, which holds a single long undivided list.
        String[] default_clans_and_info_sixteen = new String[]{"Enjaza", "Ngujulu (Nsolo)", "Kitanda", "Kkonko (Kyagwe)"};
        default_clans_and_info.put(16, default_clans_and_info_sixteen);
        emibala_16.add("Owomugugu ali guta");
        emibala_16.add("Ssenda banyoro tentama");
        default_emibala.put(16, emibala_16);
        emilimu_16.add("Okuyigira Kabaka enjovu era n'okumutwalirako amasanga");
        emilimu_16.add("Okusiiga omukyala mu lubiri (Nakalyawa)");
        emilimu_16.add("Okubajja eryato lya Kabaka eriyitibwa Nakitanda");
        default_emilimu.put(16, emilimu_16);

        // This one section carries all of clan 16's names. No list here is split into boys and
        // girls.
        sections_16.add(new String[]{"46", "AMANNYA AGATERA OKUTUUMWA AB'EKIKA KY'ENJAZA"});
        ArrayList<String> mmm_3 = new ArrayList<>();
        mmm_3.add("Waguma");
        mmm_3.add("Kyazze");
        mmm_3.add("Bbengo");
        mmm_3.add("Kinaalwa");
        mmm_3.add("Kalyowa");
        mmm_3.add("Kisaku");
        mmm_3.add("Nakiddu");
        mmm_3.add("Mpengere");
        mmm_3.add("Lukooba");
        mmm_3.add("Mutwalume");
        mmm_3.add("Kiwalattule");
        mmm_3.add("Lukooya");
        mmm_3.add("Masansa");
        mmm_3.add("Sulumi");
        mmm_3.add("Lubambula");
        mmm_3.add("Lukakwe");
        mmm_3.add("Mayoga");
        mmm_3.add("Kagumba");
        mmm_3.add("Bbwangu");
        mmm_3.add("Nakinaalwa");
        mmm_3.add("Mwase");
        mmm_3.add("Kisuule");
        mmm_3.add("Kiwembe");
        mmm_3.add("Muwawa");
        mmm_3.add("Muwuluzi");
        mmm_3.add("Sseggwanyi");
        mmm_3.add("Sserubidde");
        mmm_3.add("Kibudde");
        mmm_3.add("Nnabasaku");
        mmm_3.add("Nawaguma");
        mmm_3.add("Nakyazze");
        mmm_3.add("Nnabbengo");
        mmm_3.add("Nakalyowa");
        mmm_3.add("Kalumba");
        mmm_3.add("Baakisuula");
        mmm_3.add("Nnabayaza");
        mmm_3.add("Nnakitanda");
        mmm_3.add("Luwalira");
        mmm_3.add("Nnamuwaya");
        mmm_3.add("Nkambwe");
        mmm_3.add("Kabuzi");
        mmm_3.add("Malimbo");
        mmm_3.add("Nnakirinda");
        mmm_3.add("Nnakalyana");
        mmm_3.add("Ndagire");
        mmm_3.add("Nnanjego");
        mmm_3.add("Kiddu");
        mmm_3.add("Ndalu");
        mmm_3.add("Bakwanye");
        mmm_3.add("Kyonga");
        mmm_3.add("Kalasi");
        mmm_3.add("Nnagujja");
        mmm_3.add("Nnabulo");
        mmm_3.add("Mutebe");
        mmm_3.add("Nakangu");
        default_ammanya_others.put(46, mmm_3);
        // Clan 16 is registered, and its single tuple resolves to key 46 in
        // default_ammanya_others.
        default_ammanya_others_titles.put(16, sections_16);







        //Enjovu 17
        ArrayList<String> ammanya_girls_17 = new ArrayList<>();
        ArrayList<String> emilimu_17 = new ArrayList<>();
        ArrayList<String> ammanya_boys_17 = new ArrayList<>();
        ArrayList<String> emibala_17 = new ArrayList<>();
        // Clan 17 uses the flat layout. Slot 3 holds a comma inside one field, and the comma does
        // not split it, because the array already fixes the four slots.
        String[] default_clans_and_info_seventeen = new String[]{"Enjovu", "Nvubu", "Mukalo", "Kambugu, Bulijji (Busiro)"};
        default_clans_and_info.put(17, default_clans_and_info_seventeen);
        emibala_17.add("Nsimbye amasanga");
        emibala_17.add("Nakate ajja");
        default_emibala.put(17, emibala_17);
        emilimu_17.add("Okukuba enngoma ennyeenya");
        // Each duty is one whole string. Punctuation inside it, such as a full stop between
        // sentences, does not break it into separate elements.
        emilimu_17.add("Okuvuba enkejje eyitibwa walulenzi kabaka gy'ayaluza abanna be.Okukuba akadinda");
        emilimu_17.add("Okukuba akadinda");
        default_emilimu.put(17, emilimu_17);
        ammanya_boys_17.add("Ssemmambo");
        ammanya_boys_17.add("Kakembo");
        ammanya_boys_17.add("Ggalabuzi");
        ammanya_boys_17.add("Kikomko");
        ammanya_boys_17.add("Sevviri");
        ammanya_boys_17.add("Ssentomero");
        ammanya_boys_17.add("Muzingu");
        ammanya_boys_17.add("Batte");
        ammanya_boys_17.add("Sseddyabanne");
        ammanya_boys_17.add("Mbazzi");
        ammanya_boys_17.add("Ssekimpi");
        ammanya_boys_17.add("Ssetyabula");
        ammanya_boys_17.add("Ssesanga");
        ammanya_boys_17.add("Ssenteza");
        ammanya_boys_17.add("Kiro");
        ammanya_boys_17.add("Seggujja");
        ammanya_boys_17.add("Sekandi");
        ammanya_boys_17.add("Wavvuvuumira");
        ammanya_boys_17.add("Kayaaye");
        ammanya_boys_17.add("Ntambi");
        ammanya_boys_17.add("Ssengo");
        ammanya_boys_17.add("Katuunda");
        ammanya_boys_17.add("Kayiga");
        ammanya_boys_17.add("Ssenyomo");
        ammanya_boys_17.add("Lukoda");
        ammanya_boys_17.add("Ssentulubalo");
        // Flat boys' list under clan id 17. There is no titles entry for 17.
        default_ammanya_boys.put(17, ammanya_boys_17);
        ammanya_girls_17.add("Nassanga");
        ammanya_girls_17.add("Nanteza");
        ammanya_girls_17.add("Nassozi");
        ammanya_girls_17.add("Naggujja");
        ammanya_girls_17.add("Nakandi");
        ammanya_girls_17.add("Nabitalo");
        ammanya_girls_17.add("Nnabwato");
        ammanya_girls_17.add("Nnakate");
        ammanya_girls_17.add("Nabatte");
        // Flat girls' list under clan id 17, which completes the flat pair.
        default_ammanya_girls.put(17, ammanya_girls_17);



        //Enkejje 18
        ArrayList<String[]> sections_18 = new ArrayList<>();
        ArrayList<String> emilimu_18 = new ArrayList<>();
        ArrayList<String> emibala_18 = new ArrayList<>();
        // Clan 18 has an empty slot 2 in its info array and one undivided section, 47.
        String[] default_clans_and_info_eigteen = new String[]{"Enkejje", "Nkejje eyitibwa Kiyemba", "", "Nnamukuma (Kyaggwe)"};
        default_clans_and_info.put(18, default_clans_and_info_eigteen);
        emibala_18.add("Kiiso kya mbuzi kirekerera omussi ne kinunuulira omubaazi");
        default_emibala.put(18, emibala_18);
        // Blank duty placeholder for clan 18.
        emilimu_18.add("");
        default_emilimu.put(18, emilimu_18);

        // Section 47 takes the next number after clan 16's section 46. Clan 17 is flat and uses no
        // section numbers.
        sections_18.add(new String[]{"47", "AGAMU KUMANNYA GE KIKA KINO"});
        ArrayList<String> mmm_4 = new ArrayList<>();
        mmm_4.add("Namalere");
        mmm_4.add("Nalubuga");
        mmm_4.add("Nakidali");
        mmm_4.add("Nnabembezi");
        mmm_4.add("Ssengooba");
        mmm_4.add("Jjamba");
        mmm_4.add("Namawejje");
        mmm_4.add("Namuleme");
        mmm_4.add("Nalugooti");
        mmm_4.add("Nakayi");
        mmm_4.add("Wagabuli");
        mmm_4.add("Ssemutimba");
        mmm_4.add("Bakanansa");
        mmm_4.add("Nannyanzi");
        mmm_4.add("Nnantamu");
        mmm_4.add("Nnamagembe");
        mmm_4.add("Nannyangwa");
        mmm_4.add("Kyobeggya");
        mmm_4.add("Chai");
        mmm_4.add("Bijuggu");
        mmm_4.add("Kasibante");
        mmm_4.add("Jjoloba");
        mmm_4.add("Kabugo");
        mmm_4.add("Namukwaya");
        mmm_4.add("Nnabbanja");
        mmm_4.add("Nankabirwa");
        mmm_4.add("Nakyomu");
        mmm_4.add("Kika");
        mmm_4.add("Nnyabutukulu");
        mmm_4.add("Kabanda");
        mmm_4.add("Musibira");
        mmm_4.add("Ntwatwa");
        mmm_4.add("Nantume");
        default_ammanya_others.put(47, mmm_4);
        // Clan 18 is registered with the single section 47.
        default_ammanya_others_titles.put(18, sections_18);


        //Enkima 19
        ArrayList<String[]> sections_19 = new ArrayList<>();
        ArrayList<String> emilimu_19 = new ArrayList<>();
        ArrayList<String> emibala_19 = new ArrayList<>();
        // Clan 19 has five undivided sections, 48 to 52.
        String[] default_clans_and_info_nineteen = new String[]{"Enkima", "Kamukuukulu", "Mugema", "Bbira(Busiro)"};
        default_clans_and_info.put(19, default_clans_and_info_nineteen);
        emibala_19.add("Senya enku tulye ennyama");
        emibala_19.add("Talya nkima, ow'enkima talya nkima, mugema bwa affa kudda mulala");
        default_emibala.put(19, emibala_19);
        emilimu_19.add("Be bajjajja ba Buganda");
        emilimu_19.add("Mugema y'asumika Omulangira alya obwami era yatereka enjole ya Kabaka.");
        emilimu_19.add("Mwotassubi y'omu ku bakuuma Nnamulondo");
        default_emilimu.put(19, emilimu_19);

        // Section 48 holds a short list of three entries.
        sections_19.add(new String[]{"48", "AGA KINYOLO E KISUGU"});
        ArrayList<String> njie_5 = new ArrayList<>();
        njie_5.add("Mugogo");
        njie_5.add("Wanzu");
        njie_5.add("Namembe");
        default_ammanya_others.put(48, njie_5);

        sections_19.add(new String[]{"49", "AGA SEBUKYU E MALANGALA"});
        ArrayList<String> njie_6 = new ArrayList<>();
        njie_6.add("Ssebukyu");
        njie_6.add("Bwoya");
        njie_6.add("Kiwagalo");
        njie_6.add("Kituusibwa");
        njie_6.add("Ssendagire");
        njie_6.add("Tonkubalunjwalo");
        njie_6.add("Nabukya");
        njie_6.add("Naluzza");
        njie_6.add("Naluyinda");
        default_ammanya_others.put(49, njie_6);

        // Section 50 is undivided and put under key 50.
        sections_19.add(new String[]{"50", "AGA JJUMABA E BUNJAKKO"});
        ArrayList<String> mm_6 = new ArrayList<>();
        mm_6.add("Ssali");
        mm_6.add("Kafeele");
        mm_6.add("Lukwago");
        mm_6.add("Mugerwa");
        mm_6.add("Wakigo");
        mm_6.add("Ssekitoleko");
        mm_6.add("Ssekamarila");
        mm_6.add("Miyingo");
        mm_6.add("Kiggundu");
        mm_6.add("Nalumu");
        mm_6.add("Mikka");
        mm_6.add("Ssemuddu");
        mm_6.add("Luyimbaazi");
        mm_6.add("Ssewankambe");
        mm_6.add("Nassali");
        mm_6.add("Nakafeero");
        mm_6.add("Nalukwaago");
        mm_6.add("Namuddu");
        mm_6.add("Nalibakate");
        mm_6.add("Nakanjako");
        mm_6.add("Ttaba");
        mm_6.add("Luzze");
        mm_6.add("Ssango");
        mm_6.add("Namuli");
        mm_6.add("Naluzze");
        default_ammanya_others.put(50, mm_6);


        sections_19.add(new String[]{"51", "AGA MANDE E KABEMBE"});
        ArrayList<String> mm_7 = new ArrayList<>();
        mm_7.add("Mbogo");
        mm_7.add("Mmande");
        mm_7.add("Kizimula");
        mm_7.add("Nkoyooyo");
        mm_7.add("Katulume");
        mm_7.add("Ndyabuno");
        mm_7.add("Wannyana");
        mm_7.add("Kyeranyi");
        mm_7.add("Mpalanyi");
        mm_7.add("Luguza");
        mm_7.add("Mpalanyi");
        mm_7.add("Nnabbamba");
        mm_7.add("Cucume");
        mm_7.add("Baakanoga");
        mm_7.add("Nammande");
        mm_7.add("Ttendo");
        mm_7.add("Nnampeera");
        mm_7.add("Tabajjwa");
        mm_7.add("Bitalo");
        mm_7.add("Nakisaka");
        mm_7.add("Nabitalo");
        mm_7.add("Byawunge");
        mm_7.add("Monero");
        mm_7.add("Nswali");
        mm_7.add("Ssekibembe");
        mm_7.add("Ttiisa");
        default_ammanya_others.put(51, mm_7);


        // Section 52 holds the longest list of clan 19. A name repeated inside it is kept twice.
        sections_19.add(new String[]{"52", "AGA LUJUMBA E BULEGA"});
        ArrayList<String> mm_8 = new ArrayList<>();
        mm_8.add("Katumba");
        mm_8.add("Mulegeya");
        mm_8.add("Nkakaalukanyi");
        mm_8.add("Ssewannonda");
        mm_8.add("Waddimba");
        mm_8.add("Ssegawa");
        mm_8.add("Ssemukoteka");
        mm_8.add("Ssekizinvu");
        mm_8.add("Magumba");
        mm_8.add("Bisitalo");
        mm_8.add("Nakabugo");
        mm_8.add("Ssewambwa");
        mm_8.add("Kyewussa");
        mm_8.add("Namugenyi");
        mm_8.add("Ssekintu");
        mm_8.add("Kibwami");
        mm_8.add("Mugwanya");
        mm_8.add("Lukambuzi");
        mm_8.add("Kibalama");
        mm_8.add("Bisasso");
        mm_8.add("Ssentongo");
        mm_8.add("Busagwa");
        mm_8.add("Nanseera");
        mm_8.add("Nakigudde");
        mm_8.add("Nakaye");
        mm_8.add("Bbandabalogo");
        mm_8.add("Ssebuunza");
        mm_8.add("Kiridde");
        mm_8.add("Ssennyamantono");
        mm_8.add("Sserubugo");
        mm_8.add("Ssaku");
        mm_8.add("Ssemukeete");
        mm_8.add("Namukeete");
        mm_8.add("Namatiti");
        mm_8.add("Mulugge");
        mm_8.add("Walulya");
        mm_8.add("Nagawa");
        mm_8.add("Nabikyalo");
        mm_8.add("Ntongo");
        mm_8.add("Ssemukoteka");
        mm_8.add("Kitinda");
        mm_8.add("Nseranyi");
        mm_8.add("Nakabaale");
        mm_8.add("Kikabi");
        mm_8.add("Muguja");
        mm_8.add("Bbinyo");
        mm_8.add("Ddiba");
        mm_8.add("Lule");
        mm_8.add("Mukaku");
        mm_8.add("Ssebina");
        mm_8.add("Nakibuuka");
        mm_8.add("Nakibuule");
        mm_8.add("Bambuuza");
        mm_8.add("Sserukonge");
        mm_8.add("Nkonge");
        default_ammanya_others.put(52, mm_8);
        // Clan 19 is registered. Its tuples resolve in default_ammanya_others under keys 48 to 52.
        default_ammanya_others_titles.put(19, sections_19);



        // Ennyonyi Nakisinge 20
        ArrayList<String> ammanya_girls_20 = new ArrayList<>();
        ArrayList<String> emilimu_20 = new ArrayList<>();
        ArrayList<String> ammanya_boys_20 = new ArrayList<>();
        ArrayList<String> emibala_20 = new ArrayList<>();
        // Clan 20 uses the flat layout and has an empty slot 2 in its info array.
        String[] default_clans_and_info_twenty = new String[]{"Ennyonyi Nakisinge", "Kkunguvvu", "", "Mirembe mu kyaggwe"};
        default_clans_and_info.put(20, default_clans_and_info_twenty);
        // A motto can be a long passage with several sentences. It is still one element of the
        // list.
        emibala_20.add("Bampe omuggo nnewerekeze, mu Kyambadde mulimu engo (gwa mbaziira n'amasige) Si mwana Kijjolooto. Bwali wa Nnyonyi abuuse. Gwe mubala gwa Kyeyune namsige ge");
        emibala_20.add("Si mwana Kijjolooto. Bwali wa Nnyonyi abuuse. Gwe mubala gwa Kyeyune n'amasiga ge.");
        default_emibala.put(20, emibala_20);
        emilimu_20.add("Obwamusolooza");
        emilimu_20.add("Okubajja amatto ga Kabaka");
        emilimu_20.add("Obusawo bwa Kabaka");
        default_emilimu.put(20, emilimu_20);
        ammanya_boys_20.add("Kyeyune");
        ammanya_boys_20.add("Kazibwe");
        ammanya_boys_20.add("Busingo");
        ammanya_boys_20.add("Ssekennyula");
        ammanya_boys_20.add("Kambugu");
        ammanya_boys_20.add("Mayega");
        ammanya_boys_20.add("Kikoba");
        ammanya_boys_20.add("Ssemmanda");
        ammanya_boys_20.add("Makanga");
        ammanya_boys_20.add("Kagodo");
        ammanya_boys_20.add("Kigula");
        ammanya_boys_20.add("Ssebigwo");
        ammanya_boys_20.add("Kagoobya");
        ammanya_boys_20.add("Ssekirime");
        ammanya_boys_20.add("Kataaswa");
        ammanya_boys_20.add("Sengonzi");
        ammanya_boys_20.add("Bayigga");
        ammanya_boys_20.add("Kiwuka");
        // Flat boys' list under clan id 20.
        default_ammanya_boys.put(20, ammanya_boys_20);
        ammanya_girls_20.add("Nannyonga");
        ammanya_girls_20.add("Nakazibwe");
        ammanya_girls_20.add("Nangozi");
        ammanya_girls_20.add("Nakiggo");
        ammanya_girls_20.add("Namayega");
        ammanya_girls_20.add("Nakame");
        ammanya_girls_20.add("Nabiku");
        ammanya_girls_20.add("Namunnungu");
        ammanya_girls_20.add("Nampagi");
        default_ammanya_girls.put(20, ammanya_girls_20);



        // Ensenene 21
        ArrayList<String> ammanya_girls_21 = new ArrayList<>();
        ArrayList<String> emilimu_21 = new ArrayList<>();
        ArrayList<String> ammanya_boys_21 = new ArrayList<>();
        ArrayList<String> emibala_21 = new ArrayList<>();
        // Clan 21 uses the flat layout, with a long boys' list followed by a girls' list.
        String[] default_clans_and_info_twentyone = new String[]{"Ensenene", "Nnabangogoma", "Kalibbala", "Nsiisi Nnono (Busujju)"};
        default_clans_and_info.put(21, default_clans_and_info_twentyone);
        emibala_21.add("Gwe mpagi, gwe luwaga");
        emibala_21.add("Nakimera muka Ssuuna bwasa bwanegula");
        default_emibala.put(21, emibala_21);
        emilimu_21.add("Kajubi y'atema emiti mu Lubiri era y'asiba Omulangira engoma olukwanzi ku mukono gwe ogwa kkono.");
        emilimu_21.add("Kalibala y'akwata empeewo ennamu Kabaka gy'asookera okuyiga.");
        default_emilimu.put(21, emilimu_21);
        ammanya_boys_21.add("Kalanzi");
        ammanya_boys_21.add("Ssendawula");
        ammanya_boys_21.add("Kajubi");
        ammanya_boys_21.add("Ssewannyana");
        ammanya_boys_21.add("Mbyalwa");
        ammanya_boys_21.add("Lukaayi");
        ammanya_boys_21.add("Nkwanzi");
        ammanya_boys_21.add("Lugobe");
        ammanya_boys_21.add("Kibanda");
        ammanya_boys_21.add("Kutamba");
        ammanya_boys_21.add("Ddimbya");
        ammanya_boys_21.add("Kayogoma");
        ammanya_boys_21.add("Maganyi");
        ammanya_boys_21.add("Ssempiira");
        ammanya_boys_21.add("Katiiti");
        ammanya_boys_21.add("Ssenteza");
        ammanya_boys_21.add("Kasumba");
        ammanya_boys_21.add("Luyombya");
        ammanya_boys_21.add("Mpoonye");
        ammanya_boys_21.add("Nsozi");
        ammanya_boys_21.add("Kalibbala");
        ammanya_boys_21.add("Masembe");
        ammanya_boys_21.add("Mwebe");
        ammanya_boys_21.add("Mpagi");
        ammanya_boys_21.add("Kanyeerezi");
        ammanya_boys_21.add("Nkata");
        ammanya_boys_21.add("Muttibwa");
        ammanya_boys_21.add("Sseggoma");
        ammanya_boys_21.add("Ssempagala");
        ammanya_boys_21.add("Katassi");
        ammanya_boys_21.add("Nteyafa");
        ammanya_boys_21.add("Katumwa");
        ammanya_boys_21.add("Beekalaze");
        ammanya_boys_21.add("Ssenddikadiwa");
        ammanya_boys_21.add("Kyome");
        ammanya_boys_21.add("Busonga");
        ammanya_boys_21.add("Kironde");
        ammanya_boys_21.add("Sserebe");
        ammanya_boys_21.add("Ssengaaga");
        ammanya_boys_21.add("Dyeko");
        ammanya_boys_21.add("Lukwanzi");
        ammanya_boys_21.add("Ssepuya");
        ammanya_boys_21.add("Mujabi");
        ammanya_boys_21.add("Ssimbwa");
        ammanya_boys_21.add("Nsambu");
        ammanya_boys_21.add("Ddingiro");
        ammanya_boys_21.add("Kabengana");
        ammanya_boys_21.add("Ndwaddewazibwa");
        ammanya_boys_21.add("Bunnya");
        ammanya_boys_21.add("Bwogi");
        // The boys' list is registered under clan id 21 once all its entries are added.
        default_ammanya_boys.put(21, ammanya_boys_21);
        ammanya_girls_21.add("Nakalanzi");
        ammanya_girls_21.add("Nandawula");
        ammanya_girls_21.add("Nakajjubi");
        ammanya_girls_21.add("Nnaamala");
        ammanya_girls_21.add("Nabagesera");
        ammanya_girls_21.add("Nakimera");
        ammanya_girls_21.add("Namisango");
        ammanya_girls_21.add("Nansikombi");
        ammanya_girls_21.add("Nabyonga");
        ammanya_girls_21.add("Nambasa");
        ammanya_girls_21.add("Nakulima");
        ammanya_girls_21.add("Namyenya");
        // The girls' list completes clan 21's flat pair.
        default_ammanya_girls.put(21, ammanya_girls_21);



        //Ensuma 22
        ArrayList<String> ammanya_girls_22 = new ArrayList<>();
        ArrayList<String> emilimu_22 = new ArrayList<>();
        ArrayList<String> ammanya_boys_22 = new ArrayList<>();
        ArrayList<String> emibala_22 = new ArrayList<>();
        // Slot 1 here holds a long note with parentheses and full stops. It stays one field, so
        // slot 2 and slot 3 keep their positions.
        String[] default_clans_and_info_twentytwo = new String[]{"Ensuma", "Kasulubbana akatono (Katungwa ku nti ng'enkejje. Nako kaba ka mu nnyanja)", "Kibundwe", "Bukibonawe"};
        default_clans_and_info.put(22, default_clans_and_info_twentytwo);
        // Strings are stored exactly as typed, including the double space in this one. Nothing in
        // the constructor trims or normalises text.
        emibala_22.add("Kibondwe  yeddira Nsuma, Kibondwe atambula");
        default_emibala.put(22, emibala_22);
        emilimu_22.add("Okugala enzijji za Kabaka, Luboyera ow'e Busaayi y'amyuka Ssabawaali w'essenero lya Kabaka");
        emilimu_22.add("Bagoma  ba Kabaka, Be bavuga eryatto lya Kabaka");
        default_emilimu.put(22, emilimu_22);
        ammanya_boys_22.add("Ntambi");
        ammanya_boys_22.add("Zzizinga");
        ammanya_boys_22.add("Ggulu");
        ammanya_boys_22.add("Vvunda");
        ammanya_boys_22.add("Bumanye");
        ammanya_boys_22.add("Kyebaatala");
        ammanya_boys_22.add("Kiyuka");
        ammanya_boys_22.add("Bagayeki");
        ammanya_boys_22.add("Mirambo");
        ammanya_boys_22.add("Gwenyira");
        ammanya_boys_22.add("Nabugulu");
        default_ammanya_boys.put(22, ammanya_boys_22);
        ammanya_girls_22.add("Nantambi");
        ammanya_girls_22.add("Nnaggulu");
        ammanya_girls_22.add("Nnavvunda");
        ammanya_girls_22.add("Nnakyango");
        ammanya_girls_22.add("Nnakitende");
        ammanya_girls_22.add("Nnamirambo");
        ammanya_girls_22.add("Nakiyuka");
        ammanya_girls_22.add("Nnazzizinga");
        ammanya_girls_22.add("Nnakibondwe");
        // Clan 22's girls' list is registered, which completes its flat layout.
        default_ammanya_girls.put(22, ammanya_girls_22);




        // Enswaswa 23
        ArrayList<String[]> sections_23 = new ArrayList<>();
        ArrayList<String> emilimu_23 = new ArrayList<>();
        ArrayList<String> emibala_23 = new ArrayList<>();
        // Clan 23 has one undivided section, 53.
        String[] default_clans_and_info_twentythree = new String[]{"Enswaswa", "Goonya", "Mayengo", "Bugambo (Buvuma)"};
        default_clans_and_info.put(23, default_clans_and_info_twentythree);
        emibala_23.add("Mayengo itutu");
        default_emibala.put(23, emibala_23);
        // Blank duty placeholder for clan 23.
        emilimu_23.add("");
        default_emilimu.put(23, emilimu_23);

        // The tuple for section 53. Its names are put into default_ammanya_others under key 53.
        sections_23.add(new String[]{"53", "AMANNYA AGATERA OKUTUUMWA ABENSWASWA"});
        ArrayList<String> mm_9 = new ArrayList<>();
        mm_9.add("Mayengo");
        mm_9.add("Yihara");
        mm_9.add("Nakisule");
        mm_9.add("Kiwalu");
        mm_9.add("Munyingu");
        mm_9.add("Nakawundo");
        mm_9.add("Kimbirye");
        mm_9.add("Namwavu");
        mm_9.add("Kisuule");
        mm_9.add("Namayengo");
        mm_9.add("Mavu");
        mm_9.add("Kawundo");
        mm_9.add("Nayihira");
        default_ammanya_others.put(53, mm_9);
        // Clan 23 is registered with the single section 53.
        default_ammanya_others_titles.put(23, sections_23);



        // Ente 24
        ArrayList<String[]> sections_24 = new ArrayList<>();
        ArrayList<String> emilimu_24 = new ArrayList<>();
        ArrayList<String> emibala_24 = new ArrayList<>();
        // Clan 24 has one undivided section, 54.
        String[] default_clans_and_info_twentyfour = new String[]{"Ente", "Nngaali", "Katongole", "Mulema (buddu)"};
        default_clans_and_info.put(24, default_clans_and_info_twentyfour);
        emibala_24.add("Ekyuma nkiridde n'omukimba ngulidde (mukinba gwe musaala)");
        default_emibala.put(24, emibala_24);
        emilimu_24.add("Bebawesi ba Kabaka abakulu");
        emilimu_24.add("Bebaweesa omwambe Kabaka gw'alasisa ente enjeru y'agabula Obuganda nga ky'ajja alye enggoma");
        emilimu_24.add("Bebaweesa enkumbi Kabaka gy'atemesa mu mbuga olumbe lwa kitaawe");
        default_emilimu.put(24, emilimu_24);

        // Section 54 holds clan 24's whole name list.
        sections_24.add(new String[]{"54", "AMANNYA AGATERA OKUTUUMWA MU KIKA KINO"});
        ArrayList<String> mm_10 = new ArrayList<>();
        mm_10.add("Kakooza");
        mm_10.add("Kaweesi");
        mm_10.add("Miwanda");
        mm_10.add("Muwulya");
        mm_10.add("Mugenyi");
        mm_10.add("Nakaweesi");
        mm_10.add("Kiwaanyizi");
        mm_10.add("Lukyamuzi");
        mm_10.add("Nakyanzi");
        mm_10.add("Nabbona");
        mm_10.add("Lwegaba");
        mm_10.add("Ssenyondo");
        mm_10.add("Kaweewo");
        mm_10.add("Kajojo");
        mm_10.add("Nakayima");
        mm_10.add("Nampijja");
        mm_10.add("Ssempijja");
        mm_10.add("Lwasampijja");
        mm_10.add("Ssemmanda");
        mm_10.add("Muganji");
        mm_10.add("Luganji");
        mm_10.add("Luwondera");
        mm_10.add("Ssekatte");
        mm_10.add("Kagayo");
        mm_10.add("Nante");
        mm_10.add("Nakaana");
        mm_10.add("Nakatte");
        mm_10.add("Nawangi");
        mm_10.add("Wangi");
        mm_10.add("Namiwanda");
        mm_10.add("Namuwulya");
        mm_10.add("Namanda");
        mm_10.add("Namugenyi");
        mm_10.add("Nabakooza");
        mm_10.add("Mbiriire");
        mm_10.add("Namata");
        mm_10.add("Namaganda");
        mm_10.add("Natoolo");
        default_ammanya_others.put(54, mm_10);
        // Clan 24 is registered. Its tuple "54" resolves in default_ammanya_others.
        default_ammanya_others_titles.put(24, sections_24);






        //Envubu 25
        ArrayList<String> ammanya_girls_25 = new ArrayList<>();
        ArrayList<String> emilimu_25 = new ArrayList<>();
        ArrayList<String> ammanya_boys_25 = new ArrayList<>();
        ArrayList<String> emibala_25 = new ArrayList<>();
        // Clan 25 uses the flat layout, and slot 3 of its info array is an empty string.
        String[] default_clans_and_info_twentyfive = new String[]{"Envubu", "Njovu", "Kayita", ""};
        default_clans_and_info.put(25, default_clans_and_info_twentyfive);
        emibala_25.add("Mu nnyanja weddiramu ki? Nvubu");
        default_emibala.put(25, emibala_25);
        emilimu_25.add("Bebaluka engabo ya Kabaka");
        emilimu_25.add("Bebasamiriza Lubaale Kiwanuka");
        default_emilimu.put(25, emilimu_25);
        ammanya_boys_25.add("Kasimaggwa");
        ammanya_boys_25.add("Mugambwa");
        ammanya_boys_25.add("Kiyimbwa");
        ammanya_boys_25.add("Mukooza");
        ammanya_boys_25.add("Kiwunda");
        ammanya_boys_25.add("Sserubiri");
        ammanya_boys_25.add("Kasaato");
        ammanya_boys_25.add("Sennyungule");
        ammanya_boys_25.add("Sennungi");
        ammanya_boys_25.add("Kirinnya");
        ammanya_boys_25.add("Mubazzi");
        ammanya_boys_25.add("Ssemengo");
        ammanya_boys_25.add("Mpeke");
        ammanya_boys_25.add("Kavubu");
        ammanya_boys_25.add("Batyakyema");
        ammanya_boys_25.add("Mugonja");
        ammanya_boys_25.add("Ssempuwo");
        ammanya_boys_25.add("Walyato");
        ammanya_boys_25.add("Kibengo");
        ammanya_boys_25.add("Nkambo");
        ammanya_boys_25.add("Kiyini");
        ammanya_boys_25.add("Ssango");
        ammanya_boys_25.add("Kisongole");
        ammanya_boys_25.add("Ggambira");
        ammanya_boys_25.add("Kirega");
        ammanya_boys_25.add("Mumpi");
        ammanya_boys_25.add("Ssemajamba");
        ammanya_boys_25.add("Kibowa");
        ammanya_boys_25.add("Ndobere");
        ammanya_boys_25.add("Kiyabo");
        ammanya_boys_25.add("Kanaaba");
        ammanya_boys_25.add("Muggyabaza");
        ammanya_boys_25.add("Ssebwalibuggya");
        ammanya_boys_25.add("Jjita");
        ammanya_boys_25.add("Ssemutego");
        ammanya_boys_25.add("Ssemutemu");
        ammanya_boys_25.add("Muwagajjo");
        ammanya_boys_25.add("Mutwe");
        ammanya_boys_25.add("Nkuuwe");
        ammanya_boys_25.add("Ssebabi");
        ammanya_boys_25.add("Bulyaba");
        // Flat boys' list under clan id 25.
        default_ammanya_boys.put(25, ammanya_boys_25);

        ammanya_girls_25.add("Namugudde");
        ammanya_girls_25.add("Nakavubu");
        ammanya_girls_25.add("Nakibengo");
        ammanya_girls_25.add("Nankambo");
        ammanya_girls_25.add("Nakiyini");
        ammanya_girls_25.add("Nasango");
        ammanya_girls_25.add("Nakirirya");
        ammanya_girls_25.add("Nnaabikaanyula");
        ammanya_girls_25.add("Nabibubbu");
        ammanya_girls_25.add("Nanjebe");
        ammanya_girls_25.add("Nakangu");
        ammanya_girls_25.add("Naluwooza");
        ammanya_girls_25.add("Ndiwaabeene");
        // Flat girls' list under clan id 25.
        default_ammanya_girls.put(25, ammanya_girls_25);


        //MPOLOGOMA 26
        ArrayList<String[]> sections_26 = new ArrayList<>();
        ArrayList<String> emilimu_26 = new ArrayList<>();
        ArrayList<String> emibala_26 = new ArrayList<>();
        // Clan 26 is sectioned, and slot 3 of its info array is empty.
        String[] default_clans_and_info_twentysix = new String[]{"Mpologoma", "Ngo", "Ssebugunda Nnamuguzi Lwadda", ""};
        default_clans_and_info.put(26, default_clans_and_info_twentysix);
        emibala_26.add("Mu nnyanja weddiramu ki? Nvubu");
        default_emibala.put(26, emibala_26);
        emilimu_26.add("Bebaluka engabo ya Kabaka");
        emilimu_26.add("Bebasamiriza Lubaale Kiwanuka");
        default_emilimu.put(26, emilimu_26);

        // Section 55 is clan 26's only section, numbered after clan 24's 54, because clan 25 is
        // flat.
        sections_26.add(new String[]{"55", "AMANNYA AGATUUMWA AB'EMPOLOGOMA MU MASSIGA GONNA GE GAMU"});
        ArrayList<String> mm_11 = new ArrayList<>();
        mm_11.add("Sserwadda");
        mm_11.add("Luwagga");
        mm_11.add("Makaayi");
        mm_11.add("Kitowoolo");
        mm_11.add("Nakitowoolo");
        mm_11.add("Nakibuule");
        mm_11.add("Kabangwa");
        mm_11.add("Kisekka");
        mm_11.add("Luwembo");
        mm_11.add("Ssekibuule");
        mm_11.add("Ssembwa");
        mm_11.add("Nantale");
        mm_11.add("Luguma");
        mm_11.add("Ssembiro");
        mm_11.add("Kasalirwe");
        mm_11.add("Ssebuwufu");
        mm_11.add("Mululu");
        mm_11.add("Nalwadda");
        mm_11.add("Kirabaale");
        mm_11.add("Nakisozi");
        mm_11.add("Ssegamwenge");
        mm_11.add("Ntale");
        mm_11.add("Lubuulwa");
        mm_11.add("Ggenza");
        mm_11.add("Kakadde");
        mm_11.add("Kawemula");
        mm_11.add("Nabuwufu");
        mm_11.add("Nabisere");
        default_ammanya_others.put(55, mm_11);
        // Clan 26 is registered with section 55.
        default_ammanya_others_titles.put(26, sections_26);






        //Namugoona 27
        ArrayList<String> ammanya_girls_27 = new ArrayList<>();
        ArrayList<String> emilimu_27 = new ArrayList<>();
        ArrayList<String> ammanya_boys_27 = new ArrayList<>();
        ArrayList<String> emibala_27 = new ArrayList<>();
        // Clan 27 uses the flat layout.
        String[] default_clans_and_info_twentyseven = new String[]{"Namugoona", "Mutima", "Kijjabuwogwa Kyajja", "Kasaka (Buddu)"};
        default_clans_and_info.put(27, default_clans_and_info_twentyseven);
        emibala_27.add("Yajja aseka; mu Kyambadde mulimu engo; akaana k'obulenzi tokawa mpindi mu ngalo");
        default_emibala.put(27, emibala_27);
        // Blank duty placeholder, so clan 27's duties list has one empty element.
        emilimu_27.add("");
        default_emilimu.put(27, emilimu_27);
        ammanya_boys_27.add("Jjuma");
        ammanya_boys_27.add("Kabagyo");
        ammanya_boys_27.add("Kabuzi");
        ammanya_boys_27.add("Kkunsa");
        ammanya_boys_27.add("Taliro");
        ammanya_boys_27.add("Kidiba");
        ammanya_boys_27.add("Mugwe");
        ammanya_boys_27.add("Lutabi");
        ammanya_boys_27.add("Lukindu");
        ammanya_boys_27.add("Masaaba");
        ammanya_boys_27.add("Muzuula");
        ammanya_boys_27.add("Wakigiri");
        ammanya_boys_27.add("Namunyaaka");
        ammanya_boys_27.add("Walubi");
        ammanya_boys_27.add("Kiguba");
        ammanya_boys_27.add("Kagulasi");
        ammanya_boys_27.add("Bulondo");
        ammanya_boys_27.add("Ssemiganda");
        ammanya_boys_27.add("Kiryambalaki");
        ammanya_boys_27.add("Kwezi");
        ammanya_boys_27.add("Kyanda");
        ammanya_boys_27.add("Mukomazi");
        ammanya_boys_27.add("Mukwanga");
        ammanya_boys_27.add("Makooba");
        ammanya_boys_27.add("Ggumbya");
        ammanya_boys_27.add("Ssebide");
        ammanya_boys_27.add("Lukooto");
        ammanya_boys_27.add("Kitikke");
        ammanya_boys_27.add("Nkumbi");
        ammanya_boys_27.add("Kaziro");
        ammanya_boys_27.add("Baagaba");
        ammanya_boys_27.add("Kibiina");
        ammanya_boys_27.add("Mpuulo");
        ammanya_boys_27.add("Kalinnimula");
        ammanya_boys_27.add("Kayabula");
        ammanya_boys_27.add("Lukoko");
        ammanya_boys_27.add("Ssemajwala");
        ammanya_boys_27.add("Ssembuya");
        ammanya_boys_27.add("Kyajjakuzimba");
        ammanya_boys_27.add("Lutembe");
        ammanya_boys_27.add("Busere");
        ammanya_boys_27.add("Watuula");
        ammanya_boys_27.add("Nnaalagira");
        ammanya_boys_27.add("Mbuule");
        // Flat boys' list under clan id 27.
        default_ammanya_boys.put(27, ammanya_boys_27);

        ammanya_girls_27.add("Nnanyanjo");
        ammanya_girls_27.add("Nnajjuma");
        ammanya_girls_27.add("Nnambule");
        ammanya_girls_27.add("Nnawanda");
        ammanya_girls_27.add("Nnaluyange");
        ammanya_girls_27.add("Kyoteeka");
        ammanya_girls_27.add("Nnabisere");
        ammanya_girls_27.add("Nnantaayi");
        ammanya_girls_27.add("Nnabiwande");
        ammanya_girls_27.add("Nnabigavu");
        ammanya_girls_27.add("Nabisunsa");
        ammanya_girls_27.add("Nnabiteete");
        ammanya_girls_27.add("Nnabiwembe");
        ammanya_girls_27.add("Nkwanzi");
        ammanya_girls_27.add("Nakaliika");
        default_ammanya_girls.put(27, ammanya_girls_27);



        //Nkerebwe 28
        ArrayList<String> ammanya_girls_28 = new ArrayList<>();
        ArrayList<String> emilimu_28 = new ArrayList<>();
        ArrayList<String> ammanya_boys_28 = new ArrayList<>();
        ArrayList<String> emibala_28 = new ArrayList<>();
        // Clan 28 uses the flat layout, and its info slot 1 holds a note in parentheses.
        String[] default_clans_and_info_twentyeight = new String[]{"Nkerebwe", "Kikirikisi (Mmese etera okuzimba mu Ttooke)", "Kidimbo", "Budimbo (Singo)"};
        default_clans_and_info.put(28, default_clans_and_info_twentyeight);
        emibala_28.add("Yajja aseka; mu Kyambadde mulimu engo; akaana k'obulenzi tokawa mpindi mu ngalo");
        default_emibala.put(28, emibala_28);
        emilimu_28.add("");
        default_emilimu.put(28, emilimu_28);
        ammanya_boys_28.add("Ssemugabi");
        ammanya_boys_28.add("Ssemitala");
        ammanya_boys_28.add("Ssendyona");
        ammanya_boys_28.add("Ssekuwanda");
        ammanya_boys_28.add("Mawagi");
        // This element holds several words as one string. It is stored and returned whole, not as
        // two entries.
        ammanya_boys_28.add("Kirimwa oba Kirima");
        ammanya_boys_28.add("Lubanga");
        ammanya_boys_28.add("Mulumba");
        ammanya_boys_28.add("Matumpaggwa");
        ammanya_boys_28.add("Mutweruka");
        ammanya_boys_28.add("Ssemukaya");
        ammanya_boys_28.add("Sserungera");
        ammanya_boys_28.add("Bakyayita");
        ammanya_boys_28.add("Nnyunga");
        ammanya_boys_28.add("Ssemboga");
        ammanya_boys_28.add("Bbanga");
        ammanya_boys_28.add("Kasansula");
        default_ammanya_boys.put(28, ammanya_boys_28);

        ammanya_girls_28.add("Nnamugabi");
        ammanya_girls_28.add("Nnandyona");
        ammanya_girls_28.add("Nnakayita");
        ammanya_girls_28.add("Nnakkono");
        ammanya_girls_28.add("Mbatunuulire");
        ammanya_girls_28.add("Nnakabba");
        ammanya_girls_28.add("Nnawagi");
        ammanya_girls_28.add("Nnakatemwa");
        ammanya_girls_28.add("Zzatemwa");
        ammanya_girls_28.add("Nnakyazze");
        ammanya_girls_28.add("Ziribaggwe");
        ammanya_girls_28.add("Nnattabi");
        ammanya_girls_28.add("Nnabiruka");
        ammanya_girls_28.add("Nnakuwanda");
        ammanya_girls_28.add("Nnamitala");
        // The girls' list completes clan 28's flat pair.
        default_ammanya_girls.put(28, ammanya_girls_28);





        //Nnyonyi nyange  29
        ArrayList<String[]> sections_29 = new ArrayList<>();
        ArrayList<String> emilimu_29 = new ArrayList<>();
        ArrayList<String> emibala_29 = new ArrayList<>();
        // Clan 29 is sectioned, with one undivided section, 56.
        String[] default_clans_and_info_twentynine = new String[]{"Nnyonyi nyange", "Kkunguvu", "Mbaziira", "Mukyambadde mulimu engo. Bampe omuggo nnewerekere"};
        default_clans_and_info.put(29, default_clans_and_info_twentynine);
        // The mottos list holds only an empty string, which still gives clan 29 a key in
        // default_emibala, so get(29) does not return null.
        emibala_29.add("");
        default_emibala.put(29, emibala_29);
        emilimu_29.add("Okubajja amaato ga Kabaka");
        emilimu_29.add("Bafumba emwanyi za Kabaka");
        default_emilimu.put(29, emilimu_29);

        // Section 56 takes the next number after clan 26's 55, because clans 27 and 28 are flat.
        sections_29.add(new String[]{"56", "AMANNYA AGATERA OKUTUUMWA MU MASSIGA G'ENNYANGE"});
        ArrayList<String> mm_12 = new ArrayList<>();
        mm_12.add("Zziwa");
        mm_12.add("Kyambadde");
        mm_12.add("Kafuuma");
        mm_12.add("Mbabaali");
        mm_12.add("Nundye");
        mm_12.add("Kaboola");
        mm_12.add("Nalugonda");
        mm_12.add("Namuyanja");
        mm_12.add("Nnyombi");
        mm_12.add("Kannamuwanga");
        mm_12.add("Kazongola");
        mm_12.add("Kitanda");
        mm_12.add("Kitabiro");
        mm_12.add("Kituuma");
        mm_12.add("Kawuba");
        mm_12.add("Nantaayi");
        mm_12.add("Nankungu");
        mm_12.add("Kawunyira");
        mm_12.add("Lugonda");
        mm_12.add("Sseruyanga");
        mm_12.add("Ssempewo");
        mm_12.add("Kakumirizi");
        mm_12.add("Kassukussuku");
        mm_12.add("Kyasanku");
        mm_12.add("Kiwuka");
        mm_12.add("Kasigiza");
        mm_12.add("Nnazziwa");
        mm_12.add("Namirimu");
        mm_12.add("Nannyonjo");
        mm_12.add("Nakiwu");
        mm_12.add("Salinge");
        mm_12.add("Naluyange");
        mm_12.add("Nannyombi");
        default_ammanya_others.put(56, mm_12);
        // Clan 29 is registered with section 56.
        default_ammanya_others_titles.put(29, sections_29);








        //Ntalaganya 30
        ArrayList<String> ammanya_girls_30 = new ArrayList<>();
        ArrayList<String> emilimu_30 = new ArrayList<>();
        ArrayList<String> ammanya_boys_30 = new ArrayList<>();
        ArrayList<String> emibala_30 = new ArrayList<>();
        // Clan 30 is the last clan in the file that uses the flat layout.
        String[] default_clans_and_info_thirty = new String[]{"Ntalaganya", "Maleere", "Bbambaga", "Bbambaga (Bulemeezi)"};
        default_clans_and_info.put(30, default_clans_and_info_thirty);
        emibala_30.add("Basajja balamaga, basajja balamaga, Kaddu omulamazi");
        emibala_30.add("Balamaga, ne jjindiramaga nga nteganira obutaka");
        default_emibala.put(30, emibala_30);
        emilimu_30.add("Nalumenya ow'eNsolo mu Busiro, ye mukangula (omuyizzi) wa Kabaka");
        emilimu_30.add("Kazaala e Bambaga nazzikuno nga ye mukuumi w'Ejjembe eyitibwa Lugala");
        default_emilimu.put(30, emilimu_30);
        ammanya_boys_30.add("Bunnya");
        ammanya_boys_30.add("Maseruka");
        ammanya_boys_30.add("Nalumenya");
        ammanya_boys_30.add("Kiribata");
        ammanya_boys_30.add("Ssejjuuko");
        ammanya_boys_30.add("Luzira");
        ammanya_boys_30.add("Malembo");
        ammanya_boys_30.add("Lukuuta");
        ammanya_boys_30.add("Kaddu");
        ammanya_boys_30.add("Ssenkaayi");
        ammanya_boys_30.add("Waggala");
        ammanya_boys_30.add("Ssingo");
        ammanya_boys_30.add("Kinene");
        ammanya_boys_30.add("Lindi");
        ammanya_boys_30.add("Ssekonde");
        ammanya_boys_30.add("Kawagama");
        ammanya_boys_30.add("Ssenkima");
        ammanya_boys_30.add("Luzingo");
        ammanya_boys_30.add("Vunamunkoko");
        ammanya_boys_30.add("Balamaga");
        ammanya_boys_30.add("Kabuzi");
        ammanya_boys_30.add("Ssensamba");
        ammanya_boys_30.add("Kalamagi");
        ammanya_boys_30.add("Kazaala");
        ammanya_boys_30.add("Nakayongo");
        ammanya_boys_30.add("Ssettooke");
        ammanya_boys_30.add("Bayiranya");
        default_ammanya_boys.put(30, ammanya_boys_30);
        ammanya_girls_30.add("Nnabateregga");
        ammanya_girls_30.add("Bwenene");
        ammanya_girls_30.add("Nakanyike");
        ammanya_girls_30.add("Musenyu");
        ammanya_girls_30.add("Nnakaggya");
        ammanya_girls_30.add("Kifamusiri");
        ammanya_girls_30.add("Nnamagembe");
        ammanya_girls_30.add("Nnajjuuko");
        ammanya_girls_30.add("Nnabikolo");
        // The girls' list completes clan 30. Clans 31 to 35 are all sectioned.
        default_ammanya_girls.put(30, ammanya_girls_30);





        //Nvuma 31
        ArrayList<String[]> sections_31 = new ArrayList<>();
        ArrayList<String> emilimu_31 = new ArrayList<>();
        ArrayList<String> emibala_31 = new ArrayList<>();
        // Clan 31 has one undivided section, 57.
        String[] default_clans_and_info_thirtyone = new String[]{"Nvuma", "Katinvuma", "Kyaddondo", "Kawempe (Kyaddondo)"};
        default_clans_and_info.put(31, default_clans_and_info_thirtyone);
        emibala_31.add("Mpandduka (okulwana) aliddayo mu kyaddondo");
        default_emibala.put(31, emibala_31);
        emilimu_31.add("Sebalijja e Buwambo y'alunda ente ya Kabaka eyitibwa Nakawombe");
        emilimu_31.add("Ekifumu ekiyitibwa Kayiikuuzi Namus ky'asimisa ebinnya bya Kabaka kiweesebwa ba Nvuma");
        default_emilimu.put(31, emilimu_31);

        // This title text also appears for section 36 and section 65. The number keeps the lists
        // apart.
        sections_31.add(new String[]{"57", "AGA LUTALO E BUYIJJA"});
        ArrayList<String> mm_13 = new ArrayList<>();
        mm_13.add("Mugambwa");
        mm_13.add("Walugumba");
        mm_13.add("Kasirye");
        mm_13.add("Jjita");
        mm_13.add("Ssendege");
        mm_13.add("Kasiriivu");
        mm_13.add("Sseruwagi");
        mm_13.add("Bukulu");
        mm_13.add("Kagoma");
        mm_13.add("Nakasi");
        mm_13.add("Ssemaluulu");
        mm_13.add("Kabembula");
        mm_13.add("Kabinuli");
        mm_13.add("Ssenjovu");
        mm_13.add("Ssebalijja");
        mm_13.add("Kavuma");
        mm_13.add("Makumba");
        mm_13.add("Nalunga");
        mm_13.add("Nangabano");
        mm_13.add("Ssendyabanne");
        mm_13.add("Ssemusu");
        mm_13.add("Kabenge");
        mm_13.add("Ssendagire");
        mm_13.add("Kasi");
        mm_13.add("Lwetutte");
        mm_13.add("Nanvuma");
        mm_13.add("Munyagwa");
        mm_13.add("Kaggooba");
        mm_13.add("Nnabasirye");
        mm_13.add("Mbigidde");
        mm_13.add("Nakkomo");
        mm_13.add("Mbekeka");
        mm_13.add("Nambwayo");
        mm_13.add("Nannozi");
        mm_13.add("Kagali");
        mm_13.add("Nabubi( kagga ku Jjita)");
        mm_13.add("Ssekaggo");
        default_ammanya_others.put(57, mm_13);
        // Clan 31 is registered with section 57.
        default_ammanya_others_titles.put(31, sections_31);




        // Obutiko 32
        ArrayList<String[]> sections_32 = new ArrayList<>();
        ArrayList<String> emilimu_32 = new ArrayList<>();
        ArrayList<String> emibala_32 = new ArrayList<>();
        // Slot 1 of clan 32's info array is empty. The clan has three sections, 58 to 60, and only
        // 59 is split.
        String[] default_clans_and_info_thirtyonetwo = new String[]{"Obutiko", "", "Ggunjju", "Bukalango (Busiro)"};
        default_clans_and_info.put(32, default_clans_and_info_thirtyonetwo);
        emibala_32.add("Wekirikite Ggunjju ajja");
        emibala_32.add("Gabolokota teggwa nte (guno gwa dda)");
        default_emibala.put(32, emibala_32);
        emilimu_32.add("Kakinda e Jjalamba y'akinda alubugo omutaka Mugema lw'asumikira Omulangira nga aly' Obwakabaka.");
        emilimu_32.add("Be bawangnga amafumu ga Kabaka mu nnyago era be baali abaweesi Kabaka Kintu e Nnono");
        default_emilimu.put(32, emilimu_32);

        // Section 58 is undivided and holds a short list.
        sections_32.add(new String[]{"58", "AMANNYA G'ABOOTIKO AGABUNA MU MASSIGA GONNA"});
        ArrayList<String> mm_14 = new ArrayList<>();
        mm_14.add("Nganda");
        mm_14.add("Kawere");
        mm_14.add("Kikomaga");
        mm_14.add("Nalugunju");
        mm_14.add("Nabuuso");
        mm_14.add("Kiryokya");
        default_ammanya_others.put(58, mm_14);

        // Section 59 is split into boys and girls. Its title matches section 37's title, but the
        // different number keeps the data apart.
        sections_32.add(new String[]{"59", "AMANNYA G'BENGEYE AGABUNA MU KIKA"});
        ArrayList<String> mm_15 = new ArrayList<>();
        mm_15.add("Lubeyera");
        mm_15.add("Kyagaba");
        mm_15.add("Kasirye");
        mm_15.add("Wagaba");
        mm_15.add("Ssemugooma");
        mm_15.add("Namutete");
        mm_15.add("Ssekweyama");
        mm_15.add("Naminya");
        mm_15.add("Bbirikkade");
        mm_15.add("Ddibya");
        mm_15.add("Kyazze");
        mm_15.add("Ssekiryango");
        mm_15.add("Lukubaga");
        mm_15.add("Ssemugonda");
        mm_15.add("Sserwaniko");
        mm_15.add("Lumala");
        mm_15.add("Ssemagonge");
        mm_15.add("Ssemugwengu");
        mm_15.add("Balinnya");
        mm_15.add("Katimbo");
        mm_15.add("Ntamba");
        mm_15.add("Kikwekwe");
        mm_15.add("Ssebulindye");
        mm_15.add("Kabu");
        // Boys' half of section 59. The girls' half follows under the same key.
        default_ammanya_others_boys.put(59, mm_15);
        ArrayList<String> mm_151 = new ArrayList<>();
        mm_151.add("Najjuka");
        mm_151.add("Namulondo");
        mm_151.add("Nnaabage");
        mm_151.add("Kagabane");
        mm_151.add("Nakyagabe");
        mm_151.add("Nakyazze");
        mm_151.add("Nannozi");
        mm_151.add("Nabuguzi");
        mm_151.add("Nabuuso");
        // The girls' half completes section 59, and default_ammanya_others.get(59) stays null.
        default_ammanya_others_girls.put(59, mm_151);


        // Section 60 is undivided and put under key 60.
        sections_32.add(new String[]{"60", "AGUTUUMWA AB'OMU SSIGA LYA KAJUGUJWE"});
        ArrayList<String> mm_17 = new ArrayList<>();
        mm_17.add("Maviiri");
        mm_17.add("Musiitwa");
        mm_17.add("Mubiru");
        mm_17.add("Zzimula");
        mm_17.add("Wattiti");
        mm_17.add("Luwuzambugo");
        mm_17.add("Kyendigamba");
        mm_17.add("Mberenge");
        mm_17.add("Mulo");
        mm_17.add("Muwanga");
        mm_17.add("Mulagguusi");
        mm_17.add("Kisuule");
        mm_17.add("Mbuuliro");
        mm_17.add("Kamudda");
        mm_17.add("Mmnyi");
        mm_17.add("Ndagu");
        mm_17.add("Nnabakaawa");
        mm_17.add("Nambeerenge");
        mm_17.add("Kabuusu");
        mm_17.add("Nagwovuma");
        mm_17.add("Bakumba");
        mm_17.add("Galyewala");
        mm_17.add("Bulamutebweweebwa");
        mm_17.add("Mubuuke");
        mm_17.add("Lunja");
        default_ammanya_others.put(60, mm_17);
        // Clan 32 is registered. Its tuples resolve to key 58 in the undivided map, key 59 in the
        // split maps and key 60 in the undivided map.
        default_ammanya_others_titles.put(32, sections_32);









        //Olugave  33
        ArrayList<String[]> sections_33 = new ArrayList<>();
        ArrayList<String> emilimu_33 = new ArrayList<>();
        ArrayList<String> emibala_33 = new ArrayList<>();
        // Clan 33 has three sections, 61 to 63, and the first of them is split.
        String[] default_clans_and_info_thirtythree = new String[]{"Olugave", "Maleere", "Ndugwa", "Katende (Mawokota)"};
        default_clans_and_info.put(33, default_clans_and_info_thirtythree);
        emibala_33.add("Lwa Ndugwa lwa Katende");
        emibala_33.add("Sseruku lulengejja simanyi lunangwira");
        default_emibala.put(33, emibala_33);
        emilimu_33.add("Masiko yakubira Kabaka empafu z'alya");
        emilimu_33.add("Be balimira Kabaka emmere y'omwaka.");
        emilimu_33.add("Be bakuuma amazzi ga Kabaka gaanywa");
        default_emilimu.put(33, emilimu_33);


        // Section 61 is split into boys and girls. It is the highest-numbered split section in the
        // file.
        sections_33.add(new String[]{"61", "AMMANYA (AG'OMUTUBA GWA KASANA N'OGWA NALUNGU)"});
        ArrayList<String> mm_18 = new ArrayList<>();
        mm_18.add("Mukiibi");
        mm_18.add("Mulangwa");
        mm_18.add("Ssemogerere");
        mm_18.add("Katende(Lusozi)");
        mm_18.add("Katamba");
        mm_18.add("Ssemakula(Lusozi)");
        mm_18.add("Tebuseke");
        mm_18.add("Ssekyegogobolo");
        mm_18.add("Sserunjogi");
        mm_18.add("Kinenennyumba");
        mm_18.add("Luttamaguzi");
        mm_18.add("Mutyaba");
        mm_18.add("Joga");
        mm_18.add("Ssekiwunga");
        default_ammanya_others_boys.put(61, mm_18);
        ArrayList<String> mm_181 = new ArrayList<>();
        mm_181.add("Namakula");
        mm_181.add("Nabatanzi");
        mm_181.add("Nakitende");
        mm_181.add("Nabukalu");
        mm_181.add("Nalweyiso");
        // The girls' half completes section 61.
        default_ammanya_others_girls.put(61, mm_181);

        // Section 62 is undivided.
        sections_33.add(new String[]{"62", "AGA KIWANDA NATIIGO"});
        ArrayList<String> mm_19 = new ArrayList<>();
        mm_19.add("Kiwanda");
        mm_19.add("Magala");
        mm_19.add("Luyinda");
        mm_19.add("Kaaya");
        mm_19.add("Lubira");
        mm_19.add("Nkuubi");
        mm_19.add("Najjuma");
        mm_19.add("Nabanjala");
        default_ammanya_others.put(62, mm_19);


        sections_33.add(new String[]{"63", "AGA KASOMA NAKATANZA"});
        ArrayList<String> mm_20 = new ArrayList<>();
        mm_20.add("Kasoma");
        mm_20.add("Migadde(Jjinja)");
        mm_20.add("Kalali");
        mm_20.add("Lubinga");
        mm_20.add("Ssenkooto");
        mm_20.add("Matumbwe");
        mm_20.add("Ssajjakambwe");
        mm_20.add("Ssebitosi");
        mm_20.add("Kaswa");
        mm_20.add("Kinyira");
        mm_20.add("Nnyindo");
        mm_20.add("Nkuusa");
        mm_20.add("Bulime");
        mm_20.add("Wankalubo");
        mm_20.add("Mbira");
        default_ammanya_others.put(63, mm_20);
        // Clan 33 is registered with sections 61, 62 and 63.
        default_ammanya_others_titles.put(33, sections_33);



        // Omusu 34
        ArrayList<String[]> sections_34 = new ArrayList<>();
        ArrayList<String> emilimu_34 = new ArrayList<>();
        ArrayList<String> emibala_34 = new ArrayList<>();
        // Clan 34 has one undivided section, 64.
        String[] default_clans_and_info_thirtyfour = new String[]{"Omusu", "Kayozi", "Muyingo", "Ssama. (Mawokota)"};
        default_clans_and_info.put(34, default_clans_and_info_thirtyfour);
        emibala_34.add("Kivu kizze okuluma n'okutwalana");
        default_emibala.put(34, emibala_34);
        emilimu_34.add("Obwa Nnamusu bukolebwa ba mus (Kwe kusima n'okulabirira ebiyigo bya Kabaka");
        emilimu_34.add("Okukomaga olubugo Kabaka kw'atuula nga bumumwa enviiri.");
        emilimu_34.add("Be bakola obwa kayungirizi wakati wa Kabaka n'omugabemu lutalo");
        default_emilimu.put(34, emilimu_34);


        // The tuple for section 64. Its names go into default_ammanya_others under key 64.
        sections_34.add(new String[]{"64", "AB'OMUSU AMANNYA GE BATUUMA MU MASSIGA GONNA GE GAMU"});
        ArrayList<String> mm_21 = new ArrayList<>();
        mm_21.add("Senkumba");
        mm_21.add("Bwami");
        mm_21.add("Bukulu");
        mm_21.add("Zizinga");
        mm_21.add("Nkalubo");
        mm_21.add("Jagwe");
        mm_21.add("Mulumba");
        mm_21.add("Ssebuggwaawo");
        mm_21.add("Kimuli");
        mm_21.add("Wadda");
        mm_21.add("Nsawo");
        mm_21.add("Nabankema");
        mm_21.add("Kaliba");
        mm_21.add("Nsimbe");
        mm_21.add("Nassuna");
        mm_21.add("Lulyolyo");
        mm_21.add("Nabwami");
        mm_21.add("Taamusange");
        mm_21.add("Bulega");
        mm_21.add("Kimbowa");
        mm_21.add("Nasseggye");
        mm_21.add("Ssebyondya");
        mm_21.add("Luswata");
        mm_21.add("Nankumba");
        mm_21.add("Nabisubu");
        mm_21.add("Nanjovu");
        mm_21.add("Lumala");
        mm_21.add("Mawemuko");
        mm_21.add("Namagga");
        mm_21.add("Waabadde");
        mm_21.add("Kirembwa");
        mm_21.add("Najjinda");
        default_ammanya_others.put(64, mm_21);
        // Clan 34 is registered with the single section 64.
        default_ammanya_others_titles.put(34, sections_34);



        // Omutima omuyanja 35
        ArrayList<String[]> sections_35 = new ArrayList<>();
        ArrayList<String> emilimu_35 = new ArrayList<>();
        ArrayList<String> emibala_35 = new ArrayList<>();
        // Clan 35 has an empty slot 3 and two undivided sections, 65 and 66.
        String[] default_clans_and_info_thirtyfive = new String[]{"Omutima omuyanja", "Mawuugwe (Oba Mawowoolo)", "Kakeeto", ""};
        default_clans_and_info.put(35, default_clans_and_info_thirtyfive);
        emibala_35.add("Kifa mu nnyanjja, omuvubi y'akimanya");
        default_emibala.put(35, emibala_35);
        emilimu_35.add("Be bavuba enkejje za Kabaka n'ebyeennyanja bya Nassolo");
        default_emilimu.put(35, emilimu_35);

        // Section 65 reuses a title seen earlier, and its own number keeps its list separate.
        sections_35.add(new String[]{"65", "AGA LUTALO E BUYIJJA"});
        ArrayList<String> mm_22 = new ArrayList<>();
        mm_22.add("Sseremba");
        mm_22.add("Nnamata");
        mm_22.add("Bwanika");
        mm_22.add("Kirangwa");
        mm_22.add("Mayiga");
        mm_22.add("Namugera");
        mm_22.add("Nnassaka");
        mm_22.add("Mutambuze");
        mm_22.add("Nnakuye");
        mm_22.add("Bbale");
        mm_22.add("Mayanja");
        mm_22.add("Nnadago");
        mm_22.add("Nnamayanja");
        default_ammanya_others.put(65, mm_22);

        // Section 66 is the highest section number in the file. Any new section needs an unused
        // number, such as 67, in both its tuple string and its map key.
        sections_35.add(new String[]{"66", "AMANNYA AGA LUGGAJU E BULONGE"});
        ArrayList<String> mm_23 = new ArrayList<>();
        mm_23.add("Lugaaju");
        mm_23.add("Mujuzi");
        mm_23.add("Ssekwe");
        mm_23.add("Lwamiti");
        mm_23.add("Ddamulira");
        mm_23.add("Lugmwa");
        mm_23.add("Kabaale");
        mm_23.add("Mutawonga");
        mm_23.add("Nnamujuzi");
        mm_23.add("Nnangiibwa");
        default_ammanya_others.put(66, mm_23);
        // This final put completes the titles map for every sectioned clan. Section numbers 1 to
        // 66 are each used once, and each resolves in either the undivided map or the split pair.
        default_ammanya_others_titles.put(35, sections_35);



    }
}
