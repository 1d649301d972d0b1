/*
 * Robolectric tests that drive WebTestActivity's web file input through to PickerActivity and
 * back, with MediaImages registered under the MediaStore authority as the image source. They also
 * call CrashHandler's private crash handling directly and check its file, media scan and toast,
 * and they check that LookafterActivity shows its texts. openChooser fills the page, pick and
 * answer fields, so it must run before a result is handed back to the page with receiveResult.
 * JUnit creates a fresh instance for each test, so these fields start empty in every test.
 */
package com.sellalin.consult;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellalin.consult.app.CrashHandler;
import com.sellalin.consult.ui.common.LookafterActivity;
import com.sellalin.consult.ui.common.WebTestActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import picker.prim.com.primpicker_core.ui.PickerActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web test screen with its picture picker, the crash handler, and the screens no other area opens. */
public class WebTestJobsTest extends JobTestBase {

    /**
     * The page opened by openChooser; the picker's result is handed back to it.
     */
    private WebTestActivity page;
    /**
     * The intent the page started for a result; receiveResult needs it to match that request.
     */
    private Intent pick;
    /**
     * One slot holding what the page's ValueCallback last received; each callback replaces it.
     */
    private final Uri[][] answer = new Uri[1][];

    /** The page opens; its file input goes through PrimWeb to the picker, which lists MediaStore images; the pick returns. */
    @Test
    public void pagePicksAnImageFromTheMediaStore() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // The provider must be registered before the inserts, or the resolver has no provider for
        // the authority.
        Robolectric.setupContentProvider(MediaImages.class, MediaStore.AUTHORITY);
        // The rows get date_added 1, 2 and 3, so newest first shows b.png, then a.jpg; the video
        // is left out by the picker's mime filter.
        Uri first = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image("a.jpg", "image/jpeg", 1));
        resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image("b.png", "image/png", 2));
        resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image("c.mp4", "video/mp4", 3));

        PickerActivity chooser = openChooser();
        RecyclerView grid = chooser.findViewById(R.id.recycler_view);
        waitFor(() -> grid.getChildCount() == 2); // the two images, newest first; not the video
        ((ViewGroup) grid.getChildAt(1)).findViewById(R.id.media_thumbnail).performClick();
        // The confirm button is enabled only once a selection exists, and that state arrives after
        // the click is processed.
        waitFor(() -> chooser.findViewById(R.id.picker_confirm).isEnabled());
        chooser.findViewById(R.id.picker_confirm).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        // Robolectric does not route results on its own; this calls the page's result handling,
        // which passes the URIs to the page callback.
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        assertArrayEquals(new Uri[]{first}, answer[0]);
    }

    /** A cancelled pick still answers the page (with null), which the web view needs before it opens the input again. */
    @Test
    public void cancelledPickAnswersThePageWithNothing() throws Exception {
        Robolectric.setupContentProvider(MediaImages.class, MediaStore.AUTHORITY);
        PickerActivity chooser = openChooser();
        // A non-null preset, so that assertNull proves the callback ran with null rather than
        // never running.
        answer[0] = new Uri[0];
        chooser.findViewById(R.id.picker_cancel).performClick();

        assertEquals(Activity.RESULT_CANCELED, shadowOf(chooser).getResultCode());
        shadowOf(page).receiveResult(pick, Activity.RESULT_CANCELED, shadowOf(chooser).getResultIntent());
        assertNull(answer[0]);
    }

    /** Opens WebTestActivity, checks its page, and taps the page's file input (accept="image/*"): the picker it opens. */
    private PickerActivity openChooser() {
        // the device creates the manifest's providers at start (Picasso takes its context from its own); Robolectric only on use
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Storage read is granted up front, so the page and picker run without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        page = Robolectric.buildActivity(WebTestActivity.class).setup().get();
        RelativeLayout container = page.findViewById(R.id.rl_web);
        // The container's first child is the X5 WebView; getView returns the platform WebView that
        // Robolectric shadows, so its URL and chrome client can be read.
        WebView web = (WebView) ((com.tencent.smtt.sdk.WebView) container.getChildAt(0)).getView();
        assertEquals("file:///android_asset/upload/h5-standard.html", shadowOf(web).getLastLoadedUrl());

        ValueCallback<Uri[]> pageCallback = value -> answer[0] = value;
        // A true return means the chrome client kept the callback and will answer it after the
        // pick.
        assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, pageCallback, new ImageInput()));
        // This takes the intent the chrome client started for a result, which must be the picker.
        pick = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(PickerActivity.class.getName(), pick.getComponent().getClassName());
        return Robolectric.buildActivity(PickerActivity.class, pick).setup().get();
    }

    /** An uncaught exception's handling writes the crash file into external storage and shows the app's message. */
    @Test
    public void crashLeavesACrashFileAndTheMessage() throws Exception {
        // Mounted state makes the external storage directory usable as the crash file's parent.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // a device with its storage mounted
        // handleCrash is private; calling it through reflection runs the handling without throwing
        // an uncaught exception on the test thread.
        Method handleCrash = CrashHandler.class.getDeclaredMethod("handleCrash", Throwable.class);
        handleCrash.setAccessible(true);
        assertTrue((Boolean) handleCrash.invoke(CrashHandler.getInstance(), new IllegalStateException("boom", new RuntimeException("cause"))));

        // Exactly one crash-*.txt file is expected, holding both the message and its cause.
        File[] files = new File(Environment.getExternalStorageDirectory(), "crash").listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().startsWith("crash-") && files[0].getName().endsWith(".txt"));
        String text = new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(text.contains("IllegalStateException: boom") && text.contains("RuntimeException: cause"));
        // The crash file's path must have been handed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(files[0].getAbsolutePath()));
        // The toast is posted asynchronously, so the test waits until one exists.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.crash_prompt), ShadowToast.getTextOfLatestToast());
    }

    /**
     * The manifest's screens that no other area opens: LookafterActivity (the web test screen and the picker are
     * opened above). Each starts from its intent and shows its layout.
     */
    @Test
    public void screensNoOtherAreaOpensShowTheirLayouts() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LookafterActivity.class);
        LookafterActivity lookafter = Robolectric.buildActivity(LookafterActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, lookafter.findViewById(R.id.v_title_layout).getVisibility());
        List<String> texts = new ArrayList<>();
        // Only TextViews that are actually shown count, so hidden views holding the same strings
        // cannot pass the check.
        for (TextView view : views(lookafter.findViewById(android.R.id.content), TextView.class)) {
            if (view.isShown()) {
                texts.add(view.getText().toString());
            }
        }
        assertTrue(texts.containsAll(Arrays.asList(lookafter.getString(R.string.home_lookafter_1),
                lookafter.getString(R.string.home_lookafter_2), lookafter.getString(R.string.home_lookafter_3))));
    }

    /**
     * Builds one image row whose keys match the MediaImages columns; size and bucket are the same
     * for every row.
     */
    private static ContentValues image(String name, String mimeType, long dateAdded) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
        values.put(MediaStore.Images.Media.SIZE, 1024);
        values.put(MediaStore.Images.Media.DATE_ADDED, dateAdded);
        values.put(MediaStore.Images.Media.BUCKET_ID, "camera");
        return values;
    }

    /** The device's MediaStore images table, as the host's media provider keeps it (one SQLite table). */
    public static class MediaImages extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // A null path gives an in-memory database, so each registered provider starts with an
            // empty table.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, _display_name TEXT, mime_type TEXT,"
                    + " _size INTEGER, date_added INTEGER, bucket_id TEXT)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Every URI maps to the one images table; the caller's selection and sort order are
            // passed to SQLite unchanged, so the picker's mime filter and newest-first order apply
            // there.
            Cursor cursor = db.query("images", projection, selection, args, null, null, sortOrder);
            // The cursor watches the queried URI, so loaders observing it are told about later
            // changes.
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The new row id is appended to the URI; with AUTOINCREMENT the first insert yields id
            // 1.
            return ContentUris.withAppendedId(uri, db.insert("images", null, values));
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return db.delete("images", selection, args);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return db.update("images", values, selection, args);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    /** The page's input, accept="image/*". */
    private static class ImageInput extends WebChromeClient.FileChooserParams {
        @Override
        public int getMode() {
            return MODE_OPEN;
        }

        @Override
        public String[] getAcceptTypes() {
            // Matches the page's input, so the picker is opened for images only.
            return new String[]{"image/*"};
        }

        @Override
        public boolean isCaptureEnabled() {
            return false;
        }

        @Override
        public CharSequence getTitle() {
            return null;
        }

        @Override
        public String getFilenameHint() {
            return null;
        }

        @Override
        public Intent createIntent() {
            return null;
        }
    }
}
