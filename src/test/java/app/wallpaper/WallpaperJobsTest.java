/*
 * Runs the wallpaper jobs directly, each called as a two-argument function whose Boolean result
 * reports success. The apply and set-bitmap jobs write into the Robolectric shadow of
 * WallpaperManager, which is read back per home and lock flag. The gallery job inserts into the
 * media store, and the test reads the rows back by display name. The share and set-as jobs start a
 * chooser whose wrapped intent carries a content URI from the app's provider.
 */
package app.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.io.InputStream;

import kotlin.jvm.functions.Function2;
import model.WallpapersModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import util.WallpaperFiles;

@RunWith(RobolectricTestRunner.class)
public class WallpaperJobsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final WallpaperManager manager = WallpaperManager.getInstance(activity);

    private static boolean run(Function2<Object, Object, Object> job) {
        // Every job is invoked with two nulls and must return a Boolean; any other result fails
        // this cast with ClassCastException.
        return (Boolean) job.invoke(null, null);
    }

    private boolean apply(String source, String destination) {
        return run(new ApplyWallpaperJob(activity, manager, source, destination, null));
    }

    @Test
    public void setsHomeLockOrBothScreens() {
        // An unrecognised destination still returns true but sets neither bitmap, as the two
        // asserts after it show.
        assertTrue(apply("wallpapers/wallpaper_1.png", "Other Screen"));
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));
        assertTrue(apply("wallpapers/wallpaper_1.png", "Home Screen"));
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));
        assertTrue(apply("wallpapers/wallpaper_2.jpg", "Lock Screen"));
        // Only the lock flag is checked here, and its bitmap's width is compared with the asset
        // just applied.
        assertEquals(108, shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK).getWidth());
        assertTrue(apply("wallpapers/wallpaper_1.png", "Both Screen"));
        // "Both Screen" stores one bitmap under both flags, so the system and lock bitmaps compare
        // equal.
        assertEquals(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM), shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));
        // A missing asset makes the job return false rather than throw.
        assertFalse(apply("wallpapers/missing.png", "Home Screen"));
    }

    @Test
    public void setsBitmapFromFile() throws Exception {
        // saveToFile first copies the asset into a file, because this job takes a file path rather
        // than an asset path.
        String file = WallpaperFiles.saveToFile(activity, "copy.png", "wallpapers/wallpaper_1.png").getAbsolutePath();
        assertTrue(run(new SetBitmapWallpaperJob(activity, manager, file, null)));
        assertEquals(192, shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM).getHeight());
        // A path with no file behind it gives false.
        assertFalse(run(new SetBitmapWallpaperJob(activity, manager, activity.getCacheDir() + "/none.png", null)));
    }

    /** The bytes stored in the media store under the name, or null when none is. */
    private byte[] stored(String name) throws Exception {
        ContentResolver resolver = activity.getContentResolver();
        // "external_primary" is the MediaStore name of the primary external volume; the lookup
        // returns null when no row has this name.
        Uri uri = WallpaperFiles.findMediaUri(MediaStore.Images.Media.getContentUri("external_primary"), resolver, name);
        if (uri == null) {
            return null;
        }
        // try-with-resources closes the stream even if reading fails.
        try (InputStream in = resolver.openInputStream(uri)) {
            return in.readAllBytes();
        }
    }

    @Test
    public void savesToGalleryOnceUnderItsName() throws Exception {
        WallpapersModel jpg = new WallpapersModel(2, "A8_2.jpg", "wallpaper_2.jpg", "wallpapers/wallpaper_2.jpg", false);
        assertTrue(run(new SaveWallpaperToGalleryJob(activity, jpg, null)));
        // 0xFF is the first byte of a JPEG, so the jpg was stored in its own format.
        assertEquals(0xFF, stored("A8_2.jpg")[0] & 0xFF);
        // Querying one column over all images also counts them: exactly one row must exist after
        // the first save.
        try (Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.getContentUri("external_primary"),
                new String[] {"relative_path"}, null, null, null)) {
            // A second save of the same model must still return true without adding a copy.
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("Pictures/Wallpapers", cursor.getString(0));
        }
        assertTrue(run(new SaveWallpaperToGalleryJob(activity, jpg, null)));
        // No renamed copy such as "A8_2 (1).jpg" may appear after the second save.
        assertNull(stored("A8_2 (1).jpg"));

        // below API 30 a webp is stored as png
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        assertTrue(run(new SaveWallpaperToGalleryJob(activity, new WallpapersModel(3, "A8_3.webp", "wallpaper_3.webp", "wallpapers/wallpaper_3.webp", false), null)));
        assertNull(stored("A8_3.webp"));
        // 0x89 is the first byte of the PNG signature, so the webp was re-encoded and not just
        // renamed.
        assertEquals(0x89, stored("A8_3.png")[0] & 0xFF);
    }

    private Intent chosen() {
        // The jobs start a chooser, so the intent to check is the one wrapped in EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
    }

    @Test
    public void sharesTheImageThroughTheProvider() throws Exception {
        assertTrue(run(new ShareWallpaperJob(activity, "wallpapers/wallpaper_1.png", null)));
        Intent send = chosen();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        // The URI uses the "<package>.provider" authority and a fixed file name under its cache
        // path, so the asset is copied to the cache before being shared.
        assertEquals("content://" + activity.getPackageName() + ".provider/cache/shareWallpaper.png", uri.toString());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        // Masking keeps only the two grant flags, so other flags cannot affect the comparison;
        // both must be set for the receiver to open the URI.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION,
                send.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            // Reading through the resolver checks that the provider serves the copied file and
            // that the file has the expected size.
            assertEquals(544, in.readAllBytes().length);
        }
    }

    @Test
    public void setAsOffersTheImageWithItsType() {
        assertTrue(run(new SetAsWallpaperJob(activity, "wallpapers/wallpaper_2.jpg", null)));
        Intent attach = chosen();
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        // A jpg asset is still offered as setSystem.png, with image/png given both as the intent
        // type and as the mimeType extra.
        assertEquals("content://" + activity.getPackageName() + ".provider/cache/setSystem.png", attach.getDataString());
        assertEquals("image/png", attach.getType());
        assertEquals("image/png", attach.getStringExtra("mimeType"));
    }
}
