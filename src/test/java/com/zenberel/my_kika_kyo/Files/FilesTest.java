/*
 * Runs the app's file code against a local MockWebServer whose dispatcher stands for both the
 * app's API and its file hosts. It serves a small generated PNG for downloads, a 404 page, a
 * receiver that takes uploads part by part, and a clan list whose one clan carries that picture.
 * The tests check five things: MainActivity downloads the picture once and then reuses the cached
 * copy; MyMethods.showPic leaves a reused ImageView with its latest clan's picture; Download
 * writes only the picture and never an error page; Upload sends a file in parts; and after a
 * refused part Upload resumes from its log. The download counter, part map and posted list are
 * shared between the server's threads and the test.
 */
package com.zenberel.my_kika_kyo.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.zenberel.my_kika_kyo.AndroidApplication;
import com.zenberel.my_kika_kyo.AppTest;
import com.zenberel.my_kika_kyo.MainActivity;
import com.zenberel.my_kika_kyo.MyMethods;
import com.zenberel.my_kika_kyo.R;
import com.zenberel.my_kika_kyo.Requests.ServerRequestTest;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Stream;

import okhttp3.MultipartReader;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/** Clan pictures (downloaded once, then from the cache, into the row's latest clan alone) and uploads in parts that can resume. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilesTest extends AppTest {
    /**
     * The solid colour of the served picture; showsThePicture compares one pixel of the shown
     * bitmap against it.
     */
    static final int PICTURE_COLOUR = Color.rgb(51, 102, 204);
    MockWebServer server;
    byte[] picture;
    /**
     * Counts requests to /download; the dispatcher runs on the mock server's own threads, so the
     * counter is atomic.
     */
    final AtomicInteger downloads = new AtomicInteger();
    /** The parts the server has received, by part number, and the part to refuse once. */
    final Map<Integer, byte[]> parts = new ConcurrentHashMap<>();
    /**
     * Every part number posted, refused ones included, in order of arrival; access is synchronized
     * on the list itself.
     */
    final ArrayList<Integer> posted = new ArrayList<>();
    /**
     * The part number that the receiver answers with 503 once before resetting it to 0; 0 refuses
     * nothing, because parts are numbered from 1.
     */
    int refusePart = 0;

    @Before
    public void startServer() throws Exception {
        // An 8x8 PNG filled with one colour keeps the download small and lets a single pixel, such
        // as (4, 4), identify the picture.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(PICTURE_COLOUR);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        picture = png.toByteArray();
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                String path = request.getPath();
                // Routes are matched by path prefix in this order; any path that is not a file
                // route falls through to the API answers below.
                if (path.startsWith("/download")) {
                    downloads.incrementAndGet();
                    return new MockResponse().setBody(new Buffer().write(picture));
                }
                if (path.startsWith("/missing")) {
                    return new MockResponse().setResponseCode(404).setBody("not found");
                }
                if (path.startsWith("/upload")) {
                    return receivePart(request);
                }
                // Any other GET is answered "online"; POST requests are told apart by their body.
                if (request.getMethod().equals("GET")) {
                    return new MockResponse().setBody("online");
                }
                // The body is cloned before reading so the recorded request keeps its bytes; only
                // a get_ebika command gets the clan list, and every other command gets a "no"
                // answer.
                if (request.getBody().clone().readUtf8().contains("\"command\":\"get_ebika\"")) {
                    return new MockResponse().setBody(ebika().toJSONString());
                }
                return new MockResponse().setBody("{\"success\": \"no\", \"title\": \"\", \"message\": \"\"}");
            }
        });
        server.start();
        // Hands the mock server's base URL to ServerRequestTest.pointAt before any screen starts.
        ServerRequestTest.pointAt(server.url("/").toString());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    JSONObject ebika() {
        HashMap<String, Object> clan_pic = new HashMap<>();
        clan_pic.put("id_download", "7");
        clan_pic.put("size", picture.length + "");
        clan_pic.put("file_name", "ngabi.png");
        // The hash joins a name-based UUID of the picture's bytes with this test object's
        // hashCode, which ties the value to this test instance.
        clan_pic.put("file_hash", UUID.nameUUIDFromBytes(picture).toString() + hashCode());
        clan_pic.put("file_server_download_url", server.url("/download").toString());
        clan_pic.put("expiry", "0");
        JSONArray cloud_files = new JSONArray();
        // cloud_files is a list of maps, each keyed by a file's role, the same shape that
        // DatabaseHelperTest feeds to update_ebika.
        cloud_files.add(new JSONObject(Map.of("clan_pic", new JSONObject(clan_pic))));
        JSONArray ebika = new JSONArray();
        ebika.add(new JSONObject(Map.of("id", "12", "name", "Engabi ensamba", "akabbiro", "Engabi", "omukulu", "Kiyini",
                "obutaka", "Bule", "timestamp", "0", "cloud_files", cloud_files)));
        return new JSONObject(Map.of("success", "yes", "title", "", "message", "", "ebika", ebika));
    }

    /**
     * Holds only when the view shows a bitmap whose centre pixel has the served colour; an empty
     * view or a different picture fails.
     */
    static boolean showsThePicture(ImageView imageView) {
        return imageView != null && imageView.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) imageView.getDrawable()).getBitmap().getPixel(4, 4) == PICTURE_COLOUR;
    }

    @Test
    public void aClansPictureIsDownloadedOnceThenShownFromTheCache() {
        MainActivity activity = startMainActivity();
        // The first start fetches the clan list and then the picture, and exactly one download has
        // been counted once the picture appears.
        waitFor(() -> showsThePicture(activity.findViewById(R.id.imageView)));
        assertEquals(1, downloads.get());

        activity.findViewById(R.id.imageView).performClick();
        // Opening the picture screen must show the picture again without a second request, so the
        // count stays at 1.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(MainActivity.Fragments.ViewImage.name()) != null
                && showsThePicture(activity.findViewById(R.id.imageView)));
        assertEquals("Engabi ensamba", activity.getSupportActionBar().getTitle());
        assertEquals(1, downloads.get());
    }

    @Test
    public void aRowReusedWhileItsPictureDownloadsKeepsItsNewClansPicture() throws Exception {
        // A bare Activity is enough here, because showPic is given its views directly.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView row = new ImageView(activity);
        ProgressBar downloading = new ProgressBar(activity);
        String clanA = UUID.randomUUID().toString(), clanB = UUID.randomUUID().toString();
        Bitmap pictureB = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        pictureB.eraseColor(Color.RED);
        AndroidApplication.Folders.cache.value.mkdirs();
        // Clan B's red picture is saved in the cache folder beforehand under its id plus ".png",
        // the same naming the last assertion checks for clan A, so B can be shown without a
        // download.
        try (FileOutputStream out = new FileOutputStream(new File(AndroidApplication.Folders.cache.value, clanB + ".png"))) {
            pictureB.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        MyMethods.showPic(activity, row, null, clanB, "", "b.png", 0);
        // The row first shows B from the cache and is then reused for A, whose picture must be
        // downloaded; the null drawable shows that the old picture is cleared while A's download
        // runs.
        MyMethods.showPic(activity, row, downloading, clanA, server.url("/download").toString(), "a.png", picture.length);
        assertNull(row.getDrawable());
        // The row is set back to B before A's download ends; when that download ends, the row must
        // still show B's red picture, and A's file must still be written to the cache in full.
        MyMethods.showPic(activity, row, null, clanB, "", "b.png", 0);
        // The progress bar passed in with A's download is hidden when that download finishes,
        // which marks its end here.
        waitFor(() -> downloading.getVisibility() == View.GONE);
        assertEquals(Color.RED, ((BitmapDrawable) row.getDrawable()).getBitmap().getPixel(4, 4));
        assertEquals(picture.length, new File(AndroidApplication.Folders.cache.value, clanA + ".png").length());
    }

    /**
     * Gives the download methods empty callbacks so they can run alone on the test's thread.
     */
    static class TestDownload extends Download {
        TestDownload(String url, File destination) {
            setUrlAndFileDestination(url, destination);
        }

        @Override public void finished() { }
        @Override public void progress(long totalSize, long size) { }
    }

    @Test
    public void aDownloadWritesTheFileOnceAndNoErrorPage() throws Exception {
        File destination = new File(app.getFilesDir(), "ngabi.png");
        for (boolean okHttp : new boolean[]{true, false}) {
            // Each pass starts with the first 10 bytes of the picture already on disk. The server
            // ignores any range and sends the whole picture, so the file must end up holding the
            // picture once, not those 10 bytes followed by it; both download paths are checked.
            Files.write(destination.toPath(), java.util.Arrays.copyOf(picture, 10));
            TestDownload resumed = new TestDownload(server.url("/download").toString(), destination);
            if (okHttp) {
                resumed.download_OkHttp_Resume(picture.length);
            } else {
                resumed.download((long) picture.length);
            }
            assertArrayEquals(picture, Files.readAllBytes(destination.toPath()));
        }

        destination.delete();
        // A 404 answer must throw IOException and leave no file behind, so the "not found" page is
        // never saved as a picture.
        assertThrows(IOException.class, () -> new TestDownload(server.url("/missing").toString(), destination).download_OkHttp_Resume(100));
        assertFalse(destination.exists());
    }

    /** How many of this process's open file handles are on the file. */
    static long openHandles(File file) throws IOException {
        // Compares canonical paths because the links in /proc/self/fd resolve to real paths; this
        // works only where /proc exists, as on Linux.
        String path = file.getCanonicalPath();
        try (Stream<Path> handles = Files.list(Paths.get("/proc/self/fd"))) {
            return handles.filter(handle -> {
                try {
                    return Files.readSymbolicLink(handle).toString().equals(path);
                } catch (IOException e) {
                    return false;
                }
            }).count();
        }
    }

    MockResponse receivePart(RecordedRequest request) {
        try {
            // The boundary is whatever follows "boundary=" in the Content-Type header.
            String boundary = request.getHeader("Content-Type").replaceAll(".*boundary=", "");
            HashMap<String, String> fields = new HashMap<>();
            byte[] bytes = null;
            try (MultipartReader reader = new MultipartReader(request.getBody(), boundary)) {
                MultipartReader.Part part;
                while ((part = reader.nextPart()) != null) {
                    // Each part's field name is taken from its Content-Disposition header; the
                    // part named file holds the chunk's bytes, and any other part is a text field
                    // such as part or total_parts.
                    String name = part.headers().get("Content-Disposition").replaceAll("^[^;]*; name=\"([^\"]*)\".*", "$1");
                    if (name.equals("file")) {
                        bytes = part.body().readByteArray();
                    } else {
                        fields.put(name, part.body().readUtf8());
                    }
                }
            }
            // If the part field is missing, parseInt throws, and the catch below turns that into a
            // 400 answer.
            int number = Integer.parseInt(fields.get("part"));
            synchronized (posted) {
                posted.add(number);
            }
            // A refused part is recorded in posted but not stored, and refusePart goes back to 0,
            // so a later post of the same part is accepted.
            if (number == refusePart) {
                refusePart = 0;
                return new MockResponse().setResponseCode(503).setBody("server busy");
            }
            parts.put(number, bytes);
            return new MockResponse().setBody("part " + number + " of " + fields.get("total_parts") + " received");
        } catch (Exception e) {
            return new MockResponse().setResponseCode(400).setBody(e.toString());
        }
    }

    static class TestUpload extends Upload {
        boolean finished;
        Exception error;

        TestUpload(File file, String uploadURI, HashMap<String, String> session) {
            // A part size of 1000 KiB, which splits the 1300 KiB file from fileOfTwoParts into a
            // full first part and a second part of 300 KiB.
            super(file, 1000 * 1024, uploadURI, session);
        }

        @Override public void onStart() { }
        @Override public void onProgress(float percent) { }
        @Override public void onMessage(String msg) { }
        @Override public void onError(Exception e) { error = e; }
        @Override public void onBytesSent(long sent) { }
        @Override public void onFinished() { finished = true; }
    }

    File fileOfTwoParts() throws Exception {
        // 1,024,000 bytes go into part 1 and 307,200 into part 2; the seeded Random gives the same
        // bytes on every run.
        byte[] bytes = new byte[1000 * 1024 + 300 * 1024];
        new Random(7).nextBytes(bytes);
        File file = new File(app.getFilesDir(), "upload.bin");
        Files.write(file.toPath(), bytes);
        return file;
    }

    HashMap<String, String> session() {
        HashMap<String, String> session = new HashMap<>();
        session.put("id_upload", UUID.randomUUID().toString());
        // The upload session expires one hour from now, given in milliseconds and sent as a
        // string.
        session.put("expiry", (System.currentTimeMillis() + 3600_000) + "");
        return session;
    }

    byte[] joined() {
        ByteArrayOutputStream whole = new ByteArrayOutputStream();
        // Joins parts 1 to size in order; a gap in the numbering yields a null part, and
        // writeBytes then throws.
        for (int i = 1; i <= parts.size(); i++) {
            whole.writeBytes(parts.get(i));
        }
        return whole.toByteArray();
    }

    @Test
    public void aFileOfTwoPartsArrivesWhole() throws Exception {
        File file = fileOfTwoParts();
        TestUpload upload = new TestUpload(file, server.url("/upload").toString(), session());
        upload.upload();
        assertTrue(upload.finished);
        assertEquals(2, parts.size());
        assertEquals(1000 * 1024, parts.get(1).length);
        assertArrayEquals(Files.readAllBytes(file.toPath()), joined());
        // Once the upload ends, no handle to the file may remain open in this process.
        assertEquals(0, openHandles(file));
    }

    @Test
    public void anInterruptedUploadResumesAfterThePartsItLogged() throws Exception {
        File file = fileOfTwoParts();
        HashMap<String, String> session = session();
        // Part 2 is refused, so the first run stores part 1, fails on part 2 and must leave a log
        // named after the upload id.
        refusePart = 2;
        // Each Upload gets its own copy of the session map, so both runs start from the same
        // id_upload and expiry whatever the first run does to its map.
        TestUpload interrupted = new TestUpload(file, server.url("/upload").toString(), new HashMap<>(session));
        interrupted.upload();
        assertEquals("server busy", interrupted.error.getMessage());
        assertTrue(new File(AndroidApplication.Folders.upload_logs.value, session.get("id_upload") + ".log").exists());

        posted.clear();
        TestUpload resumed = new TestUpload(file, server.url("/upload").toString(), new HashMap<>(session));
        resumed.upload();
        assertTrue(resumed.finished);
        // The resumed run posts only part 2, the part its log does not record as sent, and the
        // stored parts still join into the whole file.
        assertEquals(java.util.List.of(2), posted);
        assertArrayEquals(Files.readAllBytes(file.toPath()), joined());
    }
}
