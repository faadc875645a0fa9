/*
 * Wraps a list of category maps, each holding one key, the category name, whose value is either a
 * single file's attribute map or a list of such maps. Lookups lowercase the stored key and compare
 * it with the caller's name, so getFile and getFiles normalise their argument, check it against
 * getCategoryNames and then read through getCategoryData. The inner CloudFile reads a file's
 * fields from its attribute map. Each of its setters writes the new value back into that map and
 * then into the enclosing list through storeAttributes, so edits show in getCloud_filesRawData.
 * Both clone methods return null instead of throwing.
 */
package com.zenberel.my_kika_kyo.modals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;

public class CloudFiles implements Cloneable, Serializable {

    /**
     * Held by reference: the list passed to the constructor and the one returned by
     * getCloud_filesRawData are the same object, so changes through either are visible to both.
     */
    ArrayList<HashMap<String,Object>> cloud_files;

    public CloudFiles(ArrayList<HashMap<String,Object>> cloud_files){
        this.cloud_files = cloud_files;
    }

    @Override
    public CloudFiles clone() {
        try {
            return (CloudFiles) super.clone();
        }
        catch (CloneNotSupportedException ex) {
            return null;
        }
    }

    /**
     * Note: this requires the objects contained in this CloudFiles to be Serializable as well!
     * */
    public CloudFiles deepClone() {
        // Round-trips the whole object through Java serialization in memory, giving a copy whose
        // list and maps are independent; null is returned if any contained value cannot be written
        // or read back.
        try {
            // Serialize
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream( bos );
            oos.writeObject( this );

            // Deserialize
            ByteArrayInputStream bis = new ByteArrayInputStream( bos.toByteArray() );
            ObjectInputStream ois = new ObjectInputStream( bis );
            return (CloudFiles) ois.readObject();
        }
        catch (IOException|ClassNotFoundException ex) {
            return null;
        }
    }

    public ArrayList<HashMap<String,Object>> getCloud_filesRawData(){
        return this.cloud_files;
    }

    public int getNumberOfCategories(){
        if(this.cloud_files==null){
            return 0;
        }

        return this.cloud_files.size();
    }

    public ArrayList<String> getCategoryNames(){
        ArrayList<String> strings = new ArrayList<>();
        if(this.cloud_files != null) {
            // Each map must hold at least one key; its first key in iteration order is taken as
            // the category name, which for the expected one-key maps is its only key.
            for (HashMap<String, Object> map : this.cloud_files) {
                String[] keys = map.keySet().toArray(new String[map.size()]);
                String key = keys[0];
                strings.add(key.toLowerCase());
            }
        }else{
            return new ArrayList<>();
        }

        return strings;
    }

    /**
     * category_name must already be lowercase, because it is compared with the lowercased key; the
     * first matching entry's value is returned, and an empty HashMap is returned when nothing
     * matches or the list is null.
     */
    public Object getCategoryData(String category_name){

        if(this.cloud_files != null) {
            for (HashMap<String, Object> map : this.cloud_files) {
                String[] keys = map.keySet().toArray(new String[map.size()]);
                String key = keys[0];
                if (StringUtils.equals(key.toLowerCase(), category_name)) {
                    return map.get(key);
                }
            }
        }else{
            return new HashMap<>();
        }

        return new HashMap<>();
    }

    /**
     * Replaces the matching entry at the same position with a fresh one-key map under
     * category_name, so an entry {"Photos": x} given ("photos", y) becomes {"photos": y}. A
     * missing category or a null list changes nothing.
     */
    public void setCategoryData(String category_name, Object newCategoryData){

        if(this.cloud_files != null) {
            int index = 0;
            boolean found = false;
            for (HashMap<String, Object> map : this.cloud_files) {
                String[] keys = map.keySet().toArray(new String[map.size()]);
                String key = keys[0];
                if (StringUtils.equals(key.toLowerCase(), category_name)) {
                    found = true;
                    break;
                }
                ++ index;
            }
            if(found == true){
                this.cloud_files.remove(index);
                HashMap<String,Object> map = new HashMap<>();
                map.put(category_name,newCategoryData);
                this.cloud_files.add(index,map);
            }
        }
    }

    public CloudFile getFile(String category_name) throws Exception {

        // Null becomes "", then surrounding blanks and case are dropped, so " Photos " looks up
        // "photos".
        category_name = StringUtils.defaultString(category_name).trim().toLowerCase();

        if(StringUtils.isEmpty(category_name)){
            throw new Exception("category_name_empty");
        }

        ArrayList<String> category_names = this.getCategoryNames();

        // Checked first so that the empty-map fallback of getCategoryData is never taken for a
        // real single file.
        if(category_names.contains(category_name) == false){
            throw new Exception("category_name_does_not_exist:"+category_name);
        }

        Object file_object = this.getCategoryData(category_name);

        // Only categories holding one map are read here; a list-valued category must go through
        // getFiles, and any other value type gives null.
        if(file_object instanceof ArrayList){
            throw new Exception("category_has_multiple_items");
        }else if(file_object instanceof HashMap){
            HashMap<String,Object> object = (HashMap<String, Object>) file_object;
            CloudFile cloudFile = new CloudFile(category_name,object);
            return cloudFile;
        }

        return null;
    }

    public ArrayList<CloudFile> getFiles(String category_name) throws Exception {

        category_name = StringUtils.defaultString(category_name).trim().toLowerCase();

        if(StringUtils.isEmpty(category_name)){
            throw new Exception("category_name_empty");
        }

        ArrayList<String> category_names = this.getCategoryNames();

        if(category_names.contains(category_name) == false){
            throw new Exception("category_name_does_not_exist");
        }

        ArrayList<CloudFile> cloudFiles = new ArrayList<>();
        Object file_object = this.getCategoryData(category_name);

        // The mirror of getFile: a single map is rejected, and each map in the list becomes its
        // own CloudFile with the same category name, in list order.
        if(file_object instanceof HashMap){
            throw new Exception("category_has_single_item");
        }else if(file_object instanceof ArrayList){
            ArrayList<HashMap<String,Object>> data = (ArrayList<HashMap<String, Object>>) file_object;
            for (HashMap<String,Object> object: data) {
                CloudFile cloudFile = new CloudFile(category_name,object);
                cloudFiles.add(cloudFile);
            }
            return cloudFiles;
        }

        return null;
    }

    /**
     * Inner class so its setters can write changes back into the enclosing CloudFiles through
     * storeAttributes.
     */
    public class CloudFile{

        String id_download;//File server IDs
        long size;
        String file_name, content_hash, category;
        String file_server_download_url;
        long expiry;
        /**
         * The same map object that sits in the category data, so putting into it also changes that
         * data.
         */
        HashMap<String,Object> file_attributes;
        String url;

        public CloudFile(String category, HashMap<String,Object> file_attributes){
            intialise(category,file_attributes);
        }

        /**
         * Keeps a reference to the map and copies its values into the fields, where size and
         * expiry must be decimal strings. A null or empty map is still stored, while the fields
         * keep their previous values.
         */
        public void intialise(String category,HashMap<String,Object> file_attributes){

            this.file_attributes = file_attributes;

            if (file_attributes != null && !file_attributes.isEmpty()) {
                id_download = (String) file_attributes.get("id_download");
                size = Long.parseLong((String) file_attributes.get("size"));
                file_name = (String) file_attributes.get("file_name");
                // Read from "file_hash"; setFile_hash writes both that key and "content_hash".
                content_hash = (String) file_attributes.get("file_hash");
                file_server_download_url = (String) file_attributes.get("file_server_download_url");
                expiry = Long.parseLong((String) file_attributes.get("expiry"));
                this.category = category;
            }
        }

        public String getId_download() {
            return id_download;
        }

        public void setId_download(String id_download) {
            this.id_download = id_download;
            file_attributes.put("id_download",this.id_download);
            storeAttributes(file_attributes);
        }

        public long getSize() {
            return size;
        }

        public void setSize(long size) {
            this.size = size;
            // Numbers are written back as strings so that intialise can parse them again; this and
            // every other setter need a non-null attribute map.
            file_attributes.put("size",this.size+"");
            storeAttributes(file_attributes);
        }

        public String getFile_name() {
            return file_name;
        }

        public void setFile_name(String file_name) {
            this.file_name = file_name;
            file_attributes.put("file_name",this.file_name);
            storeAttributes(file_attributes);
        }

        public String getFile_hash() {
            return content_hash;
        }

        public void setFile_hash(String file_hash) {
            this.content_hash = file_hash;
            file_attributes.put("content_hash",this.content_hash);
            file_attributes.put("file_hash",this.content_hash);
            storeAttributes(file_attributes);
        }

        public String getCategory() {
            return category;
        }

        public long getExpiry() {
            return expiry;
        }

        public void setExpiry(long expiry) {
            this.expiry = expiry;
            file_attributes.put("expiry",expiry+"");
            storeAttributes(file_attributes);
        }

        public String getFile_server_download_url() {
            return file_server_download_url;
        }

        public void setFile_server_download_url(String file_server_download_url) {
            this.file_server_download_url = file_server_download_url;
            file_attributes.put("file_server_download_url",this.file_server_download_url);
            storeAttributes(file_attributes);
        }

        public String get_Url() {

            Float kbs = 0.0f;
            String url = "";
            String kbs_str = "";
            if (kbs > 0) {
                kbs_str = "&download_speed=" + kbs;
            }
            // With no download id an empty string is returned; otherwise the id is added as a
            // query parameter to the server address, so "B" and "42" give "B?id=42".
            if (StringUtils.isEmpty(id_download)) {
                return "";
            }
            url = file_server_download_url + "?id=" +
                    id_download +
                    kbs_str;
            return url;
        }

        public HashMap<String, Object> getFile_attributes() {
            return file_attributes;
        }

        public void setFile_attributes(HashMap<String, Object> file_attributes) {
            // Re-reads the fields from the new map before storing it in place of this file's map.
            HashMap<String,Object> previous_attributes = this.file_attributes;
            this.intialise(this.category,file_attributes);
            storeAttributes(previous_attributes);
        }

        /**
         * A file of a category holding several files takes the place of its previous map in that
         * category's list; a category holding one file is stored anew.
         */
        void storeAttributes(HashMap<String,Object> previous_attributes) {
            Object category_data = getCategoryData(this.category);
            if (category_data instanceof ArrayList) {
                ArrayList<HashMap<String,Object>> files = (ArrayList<HashMap<String,Object>>) category_data;
                // indexOf compares maps by content, so the first map equal to previous_attributes
                // is replaced; setters pass the map they already changed in place, which is the
                // list element itself, so the same object goes back.
                files.set(files.indexOf(previous_attributes), file_attributes);
            } else {
                setCategoryData(this.category,file_attributes);
            }
        }


    }


}
