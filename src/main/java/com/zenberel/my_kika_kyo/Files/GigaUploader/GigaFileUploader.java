package com.zenberel.my_kika_kyo.Files.GigaUploader;

import com.zenberel.my_kika_kyo.AndroidApplication;

import org.apache.commons.lang3.StringUtils;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends a file to the upload URL one part at a time, each part a multipart POST holding the
 * session's attributes, the part's number and the part's bytes. The server's answer comes back as
 * text; an answer with an error status is thrown with the server's message.
 */
public class GigaFileUploader {

    public static class FileMetaData {
        public String name, uuid, mime;
    }

    public static class Content {
        public RequestBody body;
    }

    /**
     * One FileMetaData per file: its uuid goes with every part, so all parts of a file carry the
     * same value.
     */
    public static FileMetaData init(File file) {
        FileMetaData fileMetaData = new FileMetaData();
        fileMetaData.name = file.getName();
        fileMetaData.uuid = UUID.randomUUID().toString();
        // The type is guessed from the name alone. An unknown or missing extension gives
        // application/octet-stream.
        fileMetaData.mime = StringUtils.defaultIfEmpty(URLConnection.guessContentTypeFromName(file.getName()), "application/octet-stream");
        return fileMetaData;
    }

    /**
     * The first "bytes" bytes of the buffer: the whole buffer when it is full (bytes == postMax),
     * a copy of its filled part otherwise.
     */
    public static byte[] getBufferBytes(byte[] buffer, int bytes, int postMax) {
        // A full buffer is returned as the same array, not a copy, so it must not be refilled
        // before the part built from it is sent. Example: postMax 1000 and a last part of 300
        // bytes give a new 300-byte array.
        if (bytes == postMax) {
            return buffer;
        }
        byte[] part = new byte[bytes];
        System.arraycopy(buffer, 0, part, 0, bytes);
        return part;
    }

    public static Content createPostContent(FileMetaData fileMetaData, byte[] bytes, int part, int total, HashMap<String, String> attributes) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> attribute : attributes.entrySet()) {
            // Attributes with a null value are left out of the form.
            if (attribute.getValue() != null) {
                builder.addFormDataPart(attribute.getKey(), attribute.getValue());
            }
        }
        // These fields follow the attributes, so an attribute with the same name is sent twice.
        builder.addFormDataPart("uuid", fileMetaData.uuid);
        builder.addFormDataPart("part", part + "");
        builder.addFormDataPart("total_parts", total + "");
        builder.addFormDataPart("file", fileMetaData.name, RequestBody.create(bytes, MediaType.parse(fileMetaData.mime)));
        Content content = new Content();
        content.body = builder.build();
        return content;
    }

    public static String upload(String uri, Content content) throws Exception {
        Request request = new Request.Builder().url(uri).post(content.body).build();
        try (Response response = AndroidApplication.okHttpClient_ForUploading.newCall(request).execute()) {
            // The body is read before the status is checked, so a failure carries the server's own
            // text.
            String answer = response.body().string();
            if (!response.isSuccessful()) {
                throw new IOException(answer);
            }
            return answer;
        }
    }
}
