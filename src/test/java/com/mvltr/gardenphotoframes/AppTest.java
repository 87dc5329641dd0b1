/*
 * Robolectric tests that drive the app from its launcher entry through the home, frame and editor
 * screens and the photo picker. They check banners, the chosen frame, editor panels, touch
 * transforms, photo loading, folder deletion and error reports. Helpers click a view and build the
 * activity it started the way the system would, so screens are reached as a user reaches them. The
 * main looper is idled by hand, so posted work runs only when a test lets it, and await polls for
 * background work. TouchView's matrices are static, so tests compare against their current value
 * instead of assuming identity.
 */
package com.mvltr.gardenphotoframes;

import static android.os.Environment.DIRECTORY_PICTURES;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowPackageManager;

import app.callbacks.PathClickListener;
import kotlinx.coroutines.Deferred;
import report.ReportServer;

@RunWith(RobolectricTestRunner.class)
public final class AppTest {
    /**
     * Runs whatever is due on the main looper without advancing the clock, so delayed posts stay
     * pending.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 500 times with 10 ms sleeps, about 5 s in all, idling the main looper each pass
     * so work handed back from background threads can finish. On timeout it returns quietly and
     * leaves the failure to the caller's asserts.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
    }

    /** Builds the activity that `from` started last, as the system would. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> ActivityController<T> next(Activity from) throws ClassNotFoundException {
        // Each call takes the latest started intent off the queue, so a started activity is built
        // once; the activity is then run through setup to the resumed state.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return (ActivityController<T>) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
    }

    private static <T extends Activity> T click(Activity from, int id) throws ClassNotFoundException {
        from.findViewById(id).performClick();
        return AppTest.<T>next(from).get();
    }

    /**
     * Goes from home through Start to the frame picker, then presses the action button with no
     * frame picked, so the editor's intent has no frame extra.
     */
    private static PhotoEditorActivity editor() throws ClassNotFoundException {
        return click(click(Launcher.launch(), R.id.start), R.id.action);
    }

    /**
     * Unlike click, this returns the intent given to startActivityForResult, so a test can answer
     * it with receiveResult.
     */
    private static Intent request(Activity from, int id) {
        from.findViewById(id).performClick();
        return shadowOf(from).getNextStartedActivityForResult().intent;
    }

    /**
     * Writes a blank PNG 30 px high. Tests vary the width so that a later bitmap width shows which
     * file was decoded.
     */
    private static File png(File file, int width) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void startShowsHomeScreen() throws Exception {
        Activity home = Launcher.launch();
        assertTrue(home instanceof MainActivity);
        assertEquals("More apps", ((Button) home.findViewById(R.id.more_apps)).getText().toString());
    }

    /**
     * Checks the ad unit id and that the banner's dp width is the pixel width divided by density
     * and truncated, e.g. 1080 px at 2.625 gives 411. A further layout pass must keep the same
     * non-null request, showing the banner is set up once.
     */
    private static void assertBanner(BannerActivity screen, int width) {
        o3.i_2 banner = screen.adView;
        assertEquals(screen.getString(R.string.admob_banner_id), banner.adUnitId);
        assertEquals((int) (width / screen.getResources().getDisplayMetrics().density), banner.adSize.width);
        o3.e_2 request = banner.request;
        screen.adContainerView.getViewTreeObserver().dispatchOnGlobalLayout();
        assertSame(request, banner.request);
        assertTrue(request != null);
    }

    @Test
    public void bannerIsSetUpOnceOnEachScreen() throws Exception {
        BannerActivity home = (BannerActivity) Launcher.launch();
        BannerActivity frames = click(home, R.id.start);
        // The third screen is the editor reached from the frame picker; each screen's measured
        // container width is the expected banner width.
        for (BannerActivity screen : new BannerActivity[]{home, frames, click(frames, R.id.action)}) {
            assertBanner(screen, screen.adContainerView.getWidth());
        }
        // Before the container is measured, the window width stands in.
        BannerActivity screen = Robolectric.buildActivity(MainActivity.class).create().get();
        // This activity is only created, not resumed, so its container has no width when this
        // layout pass arrives.
        screen.adContainerView.getViewTreeObserver().dispatchOnGlobalLayout();
        assertBanner(screen, screen.getWindowManager().getCurrentWindowMetrics().getBounds().width());
    }

    @Test
    public void moreAppsOpensStoreElseWebPage() throws Exception {
        MainActivity home = (MainActivity) Launcher.launch();
        // With this on, starting an intent that no installed activity handles throws, so each pass
        // registers a handler before the click.
        shadowOf(home.getApplication()).checkActivities(true);
        ShadowPackageManager packages = shadowOf(home.getPackageManager());
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        // First only a browser, then a store app too.
        for (String app : new String[]{"org.example.browser", "com.android.vending"}) {
            packages.addActivityIfNotPresent(new ComponentName(app, app + ".Main"));
            packages.addIntentFilterForActivity(new ComponentName(app, app + ".Main"), web);
            home.findViewById(R.id.more_apps).performClick();
            Intent opened = shadowOf(home).getNextStartedActivity();
            // With only the browser installed the intent names no package; once the store app also
            // handles https, the intent names the store's package.
            assertEquals(app.equals("com.android.vending") ? app : null, opened.getPackage());
            assertEquals("https", opened.getScheme());
        }
    }

    @Test
    public void frameTileShowsFrameAndLastTileClears() throws Exception {
        FrameActivity frames = click(Launcher.launch(), R.id.start);
        FrameGallery gallery = frames.findViewById(R.id.frames);
        gallery.getChildAt(1).performClick();
        // The preview must show the tapped tile's own resource, and the last tile must then leave
        // no drawable.
        assertEquals(gallery.frameIds[1], shadowOf(frames.preview.getDrawable()).getCreatedFromResId());
        gallery.getChildAt(gallery.getChildCount() - 1).performClick();
        assertNull(frames.preview.getDrawable());
    }

    @Test
    public void actionOpensEditorWithChosenFrame() throws Exception {
        FrameActivity frames = click(Launcher.launch(), R.id.start);
        FrameGallery gallery = frames.findViewById(R.id.frames);
        gallery.getChildAt(0).performClick();
        // A picked first frame travels as extra "frame"; once the last tile clears the pick, no
        // extra is sent at all.
        assertEquals(gallery.frameIds[0], AppTest.<PhotoEditorActivity>click(frames, R.id.action).getIntent().getIntExtra("frame", 0));
        gallery.getChildAt(gallery.getChildCount() - 1).performClick();
        assertFalse(AppTest.<PhotoEditorActivity>click(frames, R.id.action).getIntent().hasExtra("frame"));
    }

    @Test
    public void panelsToggleAndCloseEachOther() throws Exception {
        PhotoEditorActivity editor = editor();
        // Opening either panel closes the other, and pressing brightness twice in a row closes its
        // own panel.
        editor.findViewById(R.id.brightness).performClick();
        assertEquals(View.VISIBLE, editor.brightnessLayout.getVisibility());
        editor.findViewById(R.id.background).performClick();
        assertEquals(View.GONE, editor.brightnessLayout.getVisibility());
        assertEquals(View.VISIBLE, editor.bgLayout.getVisibility());
        editor.findViewById(R.id.brightness).performClick();
        assertEquals(View.GONE, editor.bgLayout.getVisibility());
        editor.findViewById(R.id.brightness).performClick();
        assertEquals(View.GONE, editor.brightnessLayout.getVisibility());
    }

    @Test
    public void editToolHandsPhotoToOutsideEditorAndTakesItBack() throws Exception {
        PhotoEditorActivity editor = editor();
        editor.findViewById(R.id.edit).performClick();
        // With no bitmap loaded, the edit button starts nothing.
        assertNull(shadowOf(editor).getNextStartedActivity());
        editor.bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // The brightness panel is opened first so the test can check that edit hides it.
        editor.findViewById(R.id.brightness).performClick();
        Intent edit = request(editor, R.id.edit);
        File temp = new File(editor.getCacheDir(), "editortemp.png");
        assertEquals(Intent.ACTION_EDIT, edit.getAction());
        assertEquals("image/png", edit.getType());
        assertEquals(temp.getPath(), edit.getData().getPath());
        // The photo must already be written to the cache file when the edit intent goes out.
        assertTrue(temp.length() > 0);
        assertEquals(View.GONE, editor.brightnessLayout.getVisibility());
        // The test plays the outside editor, which writes its image back to the cache file.
        png(temp, 60);
        // The shared matrix is moved first, which proves the reply resets it, along with the
        // photo's own matrix, to identity.
        TouchView.matrix.postTranslate(5, 5);
        shadowOf(editor).receiveResult(edit, Activity.RESULT_OK, null);
        assertEquals(60, editor.bitmap.getWidth());
        assertTrue(TouchView.matrix.isIdentity() && TouchView.savedMatrix.isIdentity());
        assertTrue(editor.photo.getImageMatrix().isIdentity());
        png(temp, 70);
        // The file now holds a 70 px image, yet a cancelled reply must leave the 60 px bitmap in
        // place.
        shadowOf(editor).receiveResult(edit, Activity.RESULT_CANCELED, null);
        assertEquals(60, editor.bitmap.getWidth());
    }

    /**
     * Builds one event with a pointer for each x,y pair, with ids 0, 1 and so on. The action goes
     * in unchanged, so a second finger going down must carry its index in the action bits.
     */
    private static boolean touch(View view, int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            (ids[i] = new MotionEvent.PointerProperties()).id = i;
            (at[i] = new MotionEvent.PointerCoords()).x = xy[2 * i];
            at[i].y = xy[2 * i + 1];
        }
        return view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void dragMovesAndPinchZoomsPhoto() throws Exception {
        PhotoEditorActivity editor = editor();
        editor.photo.setImageBitmap(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        Matrix expected = new Matrix(TouchView.matrix);
        touch(editor.touch2, MotionEvent.ACTION_DOWN, 10, 10);
        touch(editor.touch2, MotionEvent.ACTION_MOVE, 40, 30);
        touch(editor.touch2, MotionEvent.ACTION_UP, 40, 30);
        // Dragging from (10,10) to (40,30) moves the photo by (30,20).
        expected.postTranslate(30, 20);
        assertEquals(expected, editor.photo.getImageMatrix());
        touch(editor.touch2, MotionEvent.ACTION_DOWN, 100, 100);
        // Pointer index 1 goes down: the fingers are at (100,100) and (200,100), 100 px apart,
        // with a midpoint of (150,100).
        touch(editor.touch2, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 100, 100, 200, 100);
        // Spreading the fingers to (50,100) and (250,100) doubles their distance to 200, which
        // gives a 2x scale about the midpoint.
        touch(editor.touch2, MotionEvent.ACTION_MOVE, 50, 100, 250, 100);
        expected.postScale(2, 2, 150, 100);
        assertEquals(expected, TouchView.matrix);
        assertEquals(expected, editor.photo.getImageMatrix());
    }

    @Test
    public void tapOnPhotoReturnsItsPath() throws Exception {
        PhotoEditorActivity editor = editor();
        File photo = png(new File(editor.getExternalFilesDir(DIRECTORY_PICTURES), "a.png"), 50);
        PhotoActivity photos = click(editor, R.id.photos);
        // Lets the picker's posted load run, so the tile for a.png exists.
        idle();
        // The test expects a tap carrying "a.pn", a path that matches no tile, to leave the picker
        // open.
        new PathClickListener("a.pn", photos.gallery).onClick(null);
        assertFalse(photos.isFinishing());
        photos.gallery.getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(photos).getResultCode());
        assertEquals(photo.getPath(), shadowOf(photos).getResultIntent().getStringExtra("path"));
        assertTrue(photos.isFinishing());
    }

    @Test
    public void chosenPhotoIsLoadedInBackground() throws Exception {
        PhotoEditorActivity editor = editor();
        Intent request = request(editor, R.id.photos);
        File photo = png(new File(editor.getExternalFilesDir(DIRECTORY_PICTURES), "b.png"), 80);
        // The reply carries the path. The dialog must be up at once and gone after the background
        // decode, with the 80 px image installed.
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("path", photo.getPath()));
        assertTrue(editor.downLoadingDialog.isShowing());
        await(() -> !editor.downLoadingDialog.isShowing());
        assertEquals(80, editor.bitmap.getWidth());
    }

    @Test
    public void emptyFolderLoadsFourTimesThenAgainOnResume() throws Exception {
        PhotoEditorActivity editor = editor();
        editor.findViewById(R.id.photos).performClick();
        ActivityController<PhotoActivity> controller = next(editor);
        // Ten simulated seconds run every pending 500 ms retry; the count stops at 5 and nothing
        // stays queued, so the retrying ends by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(5, controller.get().retryCount);
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        png(new File(editor.getExternalFilesDir(DIRECTORY_PICTURES), "c.png"), 50);
        // Once a file exists, a pause and resume resets the count, and a single load finds the
        // file and shows one tile.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(1, controller.get().retryCount);
        assertEquals(1, controller.get().gallery.getChildCount());
    }

    @Test
    public void deleteRemovesFolderTreeAndReturnsPath() throws Exception {
        PhotoEditorActivity editor = editor();
        File folder = editor.getExternalFilesDir(DIRECTORY_PICTURES);
        // The file sits in a subfolder so the test can check that delete removes the whole tree.
        png(new File(folder, "sub/d.png"), 50);
        PhotoActivity photos = click(editor, R.id.photos);
        photos.findViewById(R.id.delete).performClick();
        assertFalse(folder.exists());
        assertEquals(Activity.RESULT_OK, shadowOf(photos).getResultCode());
        assertEquals(folder.getPath(), shadowOf(photos).getResultIntent().getStringExtra("path"));
        assertTrue(photos.isFinishing());
    }

    @Test
    public void unreadablePhotoSendsErrorReport() throws Exception {
        ShadowBitmapFactory.setAllowInvalidImageData(false); // a missing file decodes to null, as on a device
        // Port 0 lets the server take any free port, and the system property points the report
        // sender at it.
        ReportServer server = new ReportServer(0);
        System.setProperty("error.report.url", server.url());
        PhotoEditorActivity editor = editor();
        Intent request = request(editor, R.id.photos);
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("path", editor.getCacheDir() + "/missing.png"));
        // Waits for both the dialog to close and the report to arrive, because the report is sent
        // on the IO dispatcher apart from the dismiss.
        await(() -> !editor.downLoadingDialog.isShowing() && !server.reports.isEmpty());
        assertNull(editor.bitmap);
        assertEquals(1, server.reports.size());
        assertEquals("PhotoEditorActivity", server.reports.get(0).get("ClassName"));
        assertEquals(editor.getString(R.string.app_name), server.reports.get(0).get("AppName"));
        // With the server stopped, a direct send must complete with false instead of throwing.
        server.server.stop(0);
        Deferred<Boolean> sent = ErrorReport.send(editor, "PhotoEditorActivity", "error");
        await(sent::isCompleted);
        assertEquals(false, sent.getCompleted());
    }
}
