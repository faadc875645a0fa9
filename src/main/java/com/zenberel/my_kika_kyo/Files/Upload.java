/*
 * Uploads a local file to a server in fixed-size parts and can resume an interrupted upload from a
 * JSON log kept per upload. The constructors fill session_attributes, and upload() then calls
 * initialise(). initialise() reports the start, launches a background sweep of stale logs, and
 * creates or reloads the log whose first line holds the session attributes. upload() reads the
 * file in postMax-byte parts and skips parts already recorded. It posts the rest through
 * GigaFileUploader, appends one progress line per part, and reports through the abstract
 * callbacks. On finishing, the log is deleted and the file may be copied into the cache folder,
 * named by its hash.
 */
package com.zenberel.my_kika_kyo.Files;

import com.zenberel.my_kika_kyo.AndroidApplication;
import com.zenberel.my_kika_kyo.Files.GigaUploader.GigaFileUploader;
import com.zenberel.my_kika_kyo.MyMethods;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Logger;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.json.simple.JSONObject;
import org.json.simple.parser.ParseException;

public abstract class Upload {

    /**
     * Keys kept by the two map-only constructors. Any other key in the caller's map is dropped,
     * and a key absent from it is stored with a null value.
     */
    String[] required_attributes = new String[]{"tag", "id", "id_upload", "file_path", "file_hash", "file_name",
            "file_size", "upload_destination", "file_location", "upload_url", "resumable", "expiry", "save_to_cache"};

    public abstract void onStart();

    public abstract void onProgress(float percent);

    public abstract void onMessage(String msg);

    public abstract void onError(Exception e);

    public abstract void onBytesSent(long sent);

    public abstract void onFinished();

    /**
     * Stores the caller's map itself and writes into it. file_hash and file_size are not set here,
     * and "id" is always replaced by a fresh random string.
     */
    public Upload(int postMax, String uploadURI, HashMap<String, String> session_attributes) {
        this.file = new File(session_attributes.get("file_location"));
        this.postMax = postMax;
        this.uploadURI = uploadURI;
        this.session_attributes = session_attributes;
        this.session_attributes.put("id", MyMethods.randomString_With_Special_Characters(10));
        this.session_attributes.put("file_path", file.getAbsolutePath());
        this.session_attributes.put("post_max", postMax + "");
        this.session_attributes.put("upload_url", uploadURI);
    }

    /**
     * Hashes the whole file content as SHA-256 hex before storing file_size. If the file cannot be
     * opened or read, the error is only logged, file_hash stays unset and construction goes on.
     */
    public Upload(File file, int postMax, String uploadURI, HashMap<String, String> session_attributes) {
        this.file = file;
        this.postMax = postMax;
        this.uploadURI = uploadURI;
        this.session_attributes = session_attributes;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file.getAbsolutePath());
            String file_hash = org.apache.commons.codec.digest.DigestUtils.sha256Hex(fis);
            this.session_attributes.put("file_hash", file_hash);
        } catch (FileNotFoundException ex) {
            Logger.getLogger(Upload.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IOException ex) {
            Logger.getLogger(Upload.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } finally {
            IOUtils.closeQuietly(fis);
        }
        this.session_attributes.put("file_size", file.length() + "");
        this.session_attributes.put("id", MyMethods.randomString_With_Special_Characters(10));
        this.session_attributes.put("file_path", file.getAbsolutePath());
        this.session_attributes.put("post_max", postMax + "");
        this.session_attributes.put("upload_url", uploadURI);
    }

    /**
     * clear() and putAll() rewrite the caller's map in place, so the caller sees the filtered keys
     * too. postMax is fixed at 1000 * 1024 = 1,024,000 bytes, which is exactly the smallest size
     * upload() accepts.
     */
    public Upload(String uploadURI, HashMap<String, String> session_attributes) {

        HashMap<String, String> proceesed_attributes = new HashMap<>();

        for (String key : required_attributes) {
            proceesed_attributes.put(key, session_attributes.get(key));
        }
        session_attributes.clear();
        session_attributes.putAll(proceesed_attributes);

        this.file = new File(MyMethods.unEscapeJSON(session_attributes.get("file_location")));
        this.postMax = 1000 * 1024;
        this.uploadURI = uploadURI;
        this.session_attributes = session_attributes;
        this.session_attributes.put("id", MyMethods.randomString_With_Special_Characters(10));
        this.session_attributes.put("file_path", file.getAbsolutePath());
        this.session_attributes.put("post_max", postMax + "");
        this.session_attributes.put("upload_url", uploadURI);
    }

    /**
     * The upload URL comes from the stored "upload_url" value and is unescaped the same way as the
     * file location.
     */
    public Upload(HashMap<String, String> session_attributes) {

        HashMap<String, String> proceesed_attributes = new HashMap<>();

        for (String key : required_attributes) {
            proceesed_attributes.put(key, session_attributes.get(key));
        }
        session_attributes.clear();
        session_attributes.putAll(proceesed_attributes);

        this.file = new File(MyMethods.unEscapeJSON(session_attributes.get("file_location")));
        this.postMax = 1000 * 1024;
        this.uploadURI = MyMethods.unEscapeJSON(session_attributes.get("upload_url"));
        this.session_attributes = session_attributes;
        this.session_attributes.put("id", MyMethods.randomString_With_Special_Characters(10));
        this.session_attributes.put("file_path", file.getAbsolutePath());
        this.session_attributes.put("post_max", postMax + "");

        // Both request keys copy "id_upload". They are added after filtering, so they survive even
        // though they are not in required_attributes.
        this.session_attributes.put("id_request", session_attributes.get("id_upload"));

        this.session_attributes.put("request_id", session_attributes.get("id_upload"));
    }

    File upload_log_file;

    /**
     * The order is fixed: onStart fires first, then the cleanup thread starts, which waits 2
     * seconds before scanning. If this upload's own log has an empty or past expiry, that sweep
     * can delete it.
     */
    void initialise() {
        setStart();
        clearInvalidLogs();

        upload_id = session_attributes.get("id_upload");

        // The folder is created before the log path is built, so a first run on a fresh install
        // can still write its log.
        AndroidApplication.Folders.upload_logs.value.mkdirs();

        upload_log_file = new File(AndroidApplication.Folders.upload_logs.value.getAbsolutePath() + File.separator + upload_id + ".log");

        // Only a new log gets the current attributes as its header; an existing log keeps the
        // header from the first attempt.
        if (AndroidApplication.Folders.upload_logs.value.exists() && !upload_log_file.exists()) {
            try {
                upload_log_file.createNewFile();
                jsonObject.clear();
                jsonObject.putAll(session_attributes);
                FileUtils.write(upload_log_file, jsonObject.toJSONString() + "\n", "UTF-8");
            } catch (IOException ex) {
                Logger.getLogger(Upload.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
            }
        }

        // The stored header overwrites the in-memory attributes, so a resumed upload gets back the
        // original file_path, post_max, upload_url, id and file_hash. For example, a header with
        // post_max "1024000" sets postMax to 1024000 whatever the constructor chose.
        if (upload_log_file.exists()) {

            try {

                List<String> lines = FileUtils.readLines(upload_log_file, "UTF-8");
                if (!lines.isEmpty()) {
                    String log = lines.get(0);
                    try {
                        jsonObject = MyMethods.jSONObject(log);
                        for (Object key : jsonObject.keySet()) {
                            String val = (String) jsonObject.get(key);
                            session_attributes.put((String) key, val);
                        }
                        file = new File(session_attributes.get("file_path"));
                        // Stays an empty string when the path has no extension.
                        file_extension = StringUtils.defaultString(FilenameUtils.getExtension(file.getAbsolutePath()));
                        postMax = Integer.parseInt(session_attributes.get("post_max"));
                        uploadURI = session_attributes.get("upload_url");
                        if (session_attributes.containsKey("save_to_cache")) {
                            save_to_cache = session_attributes.get("save_to_cache");
                        }
                        file_hash = session_attributes.get("file_hash");
                    } catch (ParseException ex) {
                        ex.printStackTrace();

                    }
                }
            } catch (IOException ex) {
                Logger.getLogger(Upload.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
            }
        }
    }

    /**
     * This flag is static, so it is shared by all uploads. It is set before the cleanup thread
     * starts, so while one cleanup thread runs, later calls skip starting another.
     */
    public static volatile boolean clearing_logs = false;

    /**
     * The flag is checked and set under the class lock, so only one sweep thread runs at a time.
     * The worker clears the flag itself once its deletions are done.
     */
    void clearInvalidLogs() {

        synchronized (Upload.class) {
            if (clearing_logs) {
                return;
            }
            clearing_logs = true;
        }

        Thread cleanup = new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
                ArrayList<String> invalid_logs = new ArrayList<>();
                for (File log_file : AndroidApplication.Folders.upload_logs.value.listFiles()) {
                    String ext = FilenameUtils.getExtension(log_file.getAbsolutePath());
                    // Only the upload logs (".log") are inspected. Every other file in the
                    // folder is put on the deletion list.
                    if (StringUtils.equalsIgnoreCase(ext, "log")) {
                        try {
                            List<String> lines = FileUtils.readLines(log_file, "UTF-8");
                            if (!lines.isEmpty()) {
                                String log = lines.get(0);
                                try {
                                    JSONObject jsonObject = MyMethods.jSONObject(log);
                                    // expiry holds epoch milliseconds compared with the current
                                    // time. A blank or absent value, or one already passed such as
                                    // "1000", marks the log for deletion; a future expiry keeps it
                                    // only if its recorded file still exists.
                                    String expiry = StringUtils.defaultString((String) jsonObject.get("expiry")).trim();
                                    if (StringUtils.isEmpty(expiry)) {
                                        invalid_logs.add(log_file.getAbsolutePath());
                                    } else {
                                        long date_ms = Long.parseLong(expiry);
                                        if (new Date().getTime() > date_ms) {
                                            invalid_logs.add(log_file.getAbsolutePath());
                                        } else {
                                            //check the log's own file exists
                                            String file_path = (String) jsonObject.get("file_path");
                                            File f = new File(file_path);
                                            if (!f.exists()) {
                                                invalid_logs.add(log_file.getAbsolutePath());
                                            }
                                        }
                                    }
                                } catch (ParseException ex) {
                                    // A first line that is not valid JSON is not added to the
                                    // list, so that log stays in the folder.
                                    ex.printStackTrace();
                                }
                            } else {
                                // An empty log carries no session, so it is removed.
                                invalid_logs.add(log_file.getAbsolutePath());
                            }
                        } catch (IOException ex) {
                            Logger.getLogger(Upload.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
                            // An unreadable log is also removed.
                            invalid_logs.add(log_file.getAbsolutePath());
                        }
                    } else {
                        invalid_logs.add(log_file.getAbsolutePath());
                    }
                }

                // Deletion waits until the whole folder has been scanned. The boolean result of
                // delete() is ignored.
                if (!invalid_logs.isEmpty()) {
                    for (String invalid_log : invalid_logs) {
                        new File(invalid_log).delete();
                    }
                }
                clearing_logs = false;
            }
        };
        cleanup.start();

    }

    /**
     * Bytes per part, and also the read buffer's capacity.
     */
    int postMax;
    String uploadURI;
    File file;

    public HashMap<String, String> session_attributes = new HashMap<>();

    String upload_id;
    String file_extension;
    String save_to_cache;

    /**
     * Shared scratch object for building both the log header and progress lines. It is cleared
     * before each new line is built.
     */
    JSONObject jsonObject = new JSONObject();
    String className = this.getClass().getSimpleName();
    String logTag = className + " |";

    /**
     * Runs synchronously on the calling thread, including a 2-second pause after each posted part.
     * The checks below run after initialise(), so they check the values reloaded from the log.
     */
    public void upload() {

        initialise();

        FileInputStream fInputStream = null;
        try {
            if (postMax < 1000 * 1024) {
                throw new Exception("Upload chunk size is less than 1 MB");
            }
            if (uploadURI == null || uploadURI.equals("")) {
                throw new Exception("Invalid Upload location ");
            }

            long sent = 0;
            long length = file.length();

            int chunk_count = 0;

            if (upload_log_file.exists()) {
                List<String> lines = FileUtils.readLines(upload_log_file, "UTF-8");
                if (lines.size() > 2) {
                    String log = lines.get(lines.size() - 1);
                    if (!StringUtils.isEmpty(log)) {
                        try {
                            jsonObject = MyMethods.jSONObject(log);
                            chunk_count = Integer.parseInt((String) jsonObject.get("chunk_count"));
                            sent = Long.parseLong((String) jsonObject.get("bytes_written"));
                            int total_chunks = Integer.parseInt((String) jsonObject.get("total_chunks"));
                        } catch (ParseException ex) {
                            Logger.getLogger(Upload.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
                        }
                    }
                }
            }

            // Ceiling division: 2,500,000 bytes with postMax 1,024,000 gives 2 remainder 452,000,
            // so 3 parts. An empty file gives 0 parts.
            int total_chunks = (int) ((length % postMax) == 0 ? (length / postMax) : (length / postMax + 1));

            String msg = String.format("Total %d parts to transfer for" +
                    " %d bytes", total_chunks, length);
            setMessage(msg);
            System.out.println(msg);

            // The totals line is written only while the log has just its header, that is, on the
            // first run. If the log file is missing, readLines throws, and the error path below
            // reports it.
            if (FileUtils.readLines(upload_log_file, "UTF-8").size() < 2) {
                jsonObject.clear();
                jsonObject.put("total parts", total_chunks + "");
                jsonObject.put("total size", length + "");
                FileUtils.write(upload_log_file, jsonObject.toJSONString() + "\n", "UTF-8", true);
            }

            // The metadata is created once and passed into every part's post content.
            GigaFileUploader.FileMetaData fileMetaData = GigaFileUploader.init(file);

            System.out.println("meta data name:" + fileMetaData.name);
            System.out.println("meta data uuid:" + fileMetaData.uuid);
            System.out.println("meta data mime:" + fileMetaData.mime);

            fInputStream = new FileInputStream(file);
            FileChannel fChannel = fInputStream.getChannel();
            // Each read fills up to postMax bytes; the last part is usually shorter.
            ByteBuffer buffer = ByteBuffer.allocate(postMax);
            int currentPartCount = 1;
            while (fChannel.read(buffer) >= 0) {
                int bytes = 0;
                ((Buffer) buffer).flip();
                // After flip() the limit equals the number of bytes read in this pass.
                bytes = buffer.limit();
                byte[] bufferAsBytes = GigaFileUploader.getBufferBytes(buffer.array(), bytes, postMax);
                // Skipped parts are still read, so the channel position and currentPartCount stay
                // in step with the part numbers in the log.
                if (currentPartCount <= chunk_count) {
                    System.out.println("**** skipping chunk " + currentPartCount + " because upload is resuming");
                } else {
                    GigaFileUploader.Content content = GigaFileUploader.createPostContent(fileMetaData, bufferAsBytes,
                            currentPartCount, total_chunks, session_attributes);
                    final String uploadResponse = GigaFileUploader.upload(uploadURI, content);
                    System.out.println("response:" + uploadResponse);
                    // On a "duplicate upload" reply (case ignored), the upload finishes early. The
                    // success path after the loop calls setOnFinished again, but the finished flag
                    // makes that second call do nothing.
                    if (StringUtils.equalsIgnoreCase(uploadResponse, "duplicate upload")) {
                        setMessage("Duplicate upload. aborting ...");
                        this.setOnFinished();
                        break;
                    }
                    sent += bytes;
                    setOnBytesSent(sent);
                    // A fraction from 0 to 1, not a percentage: 1,024,000 sent of 2,500,000 gives
                    // 0.4096.
                    float progress = sent * 1.0f / length;
                    setProgress(progress);
                    msg = String.format("Transferred (%d / %d) part, total bytes %d ",
                            currentPartCount, total_chunks, sent);
                    setMessage(msg);

                    // The progress line is appended only after the post returns. If the process
                    // stops between the two, the part is sent again on resume.
                    jsonObject.clear();
                    jsonObject.put("chunk_count", currentPartCount + "");
                    jsonObject.put("total_chunks", total_chunks + "");
                    jsonObject.put("bytes_written", sent + "");
                    jsonObject.put("progress", progress + "");

                    FileUtils.write(upload_log_file, jsonObject.toJSONString() + "\n", "UTF-8", true);

                    // The pause applies only to posted parts, not to skipped ones.
                    Thread.sleep(2000);
                }
                ((Buffer) buffer).clear();//make buffer ready for writing
                currentPartCount++;
            }

            setMessage(String.format(" Upload success, %d bytes written", sent));
            this.setOnFinished();

        } catch (Exception e) {
            setMessage("Error: " + e.getMessage());
            setOnError(e);
        } finally {
            IOUtils.closeQuietly(fInputStream);
        }
    }

    void setStart() {
        onStart();
    }

    void setProgress(float percent) {
        System.out.println("progress:" + percent);
        onProgress(percent);
    }

    void setMessage(String msg) {
        System.out.println("message:" + msg);
        onMessage(msg);
    }

    /**
     * Matches the message as a case-insensitive substring; a null message matches nothing.
     * Deleting the log on these server errors makes the next attempt start over from part 1 with a
     * new header.
     */
    void setOnError(Exception ex) {
        ex.printStackTrace();
        onError(ex);
        if (StringUtils.containsIgnoreCase(ex.getMessage(), "Upload request invalid")) {
            upload_log_file.delete();
        }
        if (StringUtils.containsIgnoreCase(ex.getMessage(), "Earlier file chunks have been deleted on server")) {
            upload_log_file.delete();
        }
        if (StringUtils.containsIgnoreCase(ex.getMessage(), "file hash mismatch after upload")) {
            upload_log_file.delete();
        }
        if (StringUtils.containsIgnoreCase(ex.getMessage(), "chunk has to be first chunk for new uploads")) {
            upload_log_file.delete();
        }
        if (StringUtils.containsIgnoreCase(ex.getMessage(), "failed to create sub directory")) {
            upload_log_file.delete();
        }
    }

    /**
     * Always returns null; the computed hash is kept in file_hash.
     */
    public String getFileHashString() {
        return null;
    }

    /**
     * Reloaded from the log header in initialise(), and used as the cache file's base name.
     */
    public String file_hash;

    void setOnBytesSent(long bytes) {
        onBytesSent(bytes);
    }

    /**
     * Set once finishing completes, so the cleanup and callback run once per instance.
     */
    public boolean finished = false;

    /**
     * Deletes the log first, so a later upload() on the same file starts fresh. A copy is made
     * only when save_to_cache equals "yes" (case ignored) and no cache file name already contains
     * the hash. For hash "ab12" and extension "pdf", the copy is named "ab12.pdf".
     */
    void setOnFinished() {
        if (!finished) {
            upload_log_file.delete();
            if (StringUtils.equalsIgnoreCase(save_to_cache, "yes")) {
                boolean found = false;
                for (File f : AndroidApplication.Folders.cache.value.listFiles()) {
                    String fname = f.getName();
                    if (StringUtils.contains(fname, file_hash)) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    file_extension = StringUtils.isEmpty(file_extension) ? "" : ("." + file_extension);
                    try {
                        org.apache.commons.io.FileUtils.copyFile(file,
                                new File(AndroidApplication.Folders.cache.value.getAbsolutePath()
                                        + File.separator + file_hash + file_extension));
                    } catch (IOException ex) {
                        // A failed copy is only printed, and onFinished still runs.
                        ex.printStackTrace();
                    }
                }
            }
            onFinished();
            finished = true;
        }
    }
}
