/*
 * Holds one clan record built from a string-keyed map, with plain getters and setters over its
 * fields. The constructor and update share one path: update copies the text fields, parses the
 * timestamp, formats it into a display string, and wraps any cloud file data in a CloudFiles.
 * Calling update again refreshes every field from the new map.
 */
package com.zenberel.my_kika_kyo.modals;

import com.zenberel.my_kika_kyo.AndroidApplication;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.apache.commons.lang3.time.DateFormatUtils;

public class Clan implements Serializable {

    String id, name, akabbiro, omukulu, obutaka;
    long timestamp;
    /**
     * Display form of timestamp, filled only by update; setTimestamp and setTimestampString each
     * change only their own field.
     */
    String timestampString;
    CloudFiles cloudFiles;

    public Clan(HashMap<String, Object> hashMap) {
        // A null or empty map leaves every field at its Java default.
        if (hashMap != null && !hashMap.isEmpty()) {
            update(hashMap);
        }
    }

    public void update(HashMap<String, Object> hashMap){
        if (hashMap != null && !hashMap.isEmpty()) {
            this.id = (String) hashMap.get("id");
            this.name = (String) hashMap.get("name");
            this.akabbiro = (String) hashMap.get("akabbiro");
            this.omukulu = (String) hashMap.get("omukulu");
            this.obutaka = (String) hashMap.get("obutaka");
            // The map must carry "timestamp" as a decimal string of milliseconds since the epoch,
            // since the cast and parseLong fail on other types or on a missing key.
            this.timestamp = Long.parseLong((String) hashMap.get("timestamp"));
            this.timestampString = "";
            // A zero or negative timestamp keeps the display string empty, so "0" gives "" rather
            // than a date in 1970.
            if (this.timestamp > 0) {
                this.timestampString = DateFormatUtils.format(new Date(this.timestamp), AndroidApplication.date_format_dd_month_year);
            }

            //update cloudFiles
            this.cloudFiles = null;
            // cloud_files may already be a CloudFiles or may be a raw list of category maps;
            // without the key, cloudFiles stays null after the reset above.
            if (hashMap.containsKey("cloud_files")) {
                if (hashMap.get("cloud_files") instanceof CloudFiles) {
                    this.cloudFiles = (CloudFiles) hashMap.get("cloud_files");
                } else {
                    ArrayList<HashMap<String, Object>> cloud_files = (ArrayList<HashMap<String, Object>>) hashMap.get("cloud_files");
                    this.cloudFiles = new CloudFiles(cloud_files);
                }
            }
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAkabbiro() {
        return akabbiro;
    }

    public void setAkabbiro(String akabbiro) {
        this.akabbiro = akabbiro;
    }

    public String getOmukulu() {
        return omukulu;
    }

    public void setOmukulu(String omukulu) {
        this.omukulu = omukulu;
    }

    public String getObutaka() {
        return obutaka;
    }

    public void setObutaka(String obutaka) {
        this.obutaka = obutaka;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getTimestampString() {
        return timestampString;
    }

    public void setTimestampString(String timestampString) {
        this.timestampString = timestampString;
    }

    public CloudFiles getCloudFiles() {
        return cloudFiles;
    }

    public void setCloudFiles(CloudFiles cloudFiles) {
        this.cloudFiles = cloudFiles;
    }
}
