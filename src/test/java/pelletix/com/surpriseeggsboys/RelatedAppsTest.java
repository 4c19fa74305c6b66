/*
 * Tests the related-apps feature in Robolectric. It loads the app list from a local HTTP server
 * that serves a folder and downloads each app's image into a cache file. It checks that the list
 * is stored in preferences without the package names in plain text and read back with no server,
 * that a bundled list is the fallback, and that the Completed screen's buttons open the app or its
 * store page. Before each test, setUp fixes an 8-character ANDROID_ID and clears the static lists
 * of RelatedAppLoader and RelatedAppStore, so each test starts with nothing in memory.
 */
package pelletix.com.surpriseeggsboys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.widget.ImageButton;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import app.related.ImageDownloader;
import app.related.RelatedApp;
import app.related.RelatedAppLoader;
import app.related.RelatedAppStore;
import relatedappapi.RelatedAppServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;

@RunWith(RobolectricTestRunner.class)
public class RelatedAppsTest {

    /**
     * Folder the local server serves; its list names the four com.example.serverapp packages, and
     * the Completed test copies its server_app_N.png images.
     */
    private static final File SERVED = new File("stubs/relatedappapi/RelatedAppApi");
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // the host's PBEWithMD5AndDES takes only an 8-byte salt
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "0123abcd");
        // The static lists outlive a test in the same JVM, so they are cleared here; otherwise a
        // list loaded by an earlier test could be returned.
        forget();
    }

    /**
     * Clears only the in-memory list and JSON; shared preferences and cached image files stay,
     * which lets a later load be served from what was stored.
     */
    private static void forget() {
        RelatedAppLoader.cachedApps = null;
        RelatedAppStore.relatedApps = null;
        RelatedAppStore.relatedAppsJson = "";
    }

    /**
     * In these lists googlePlayUrl holds a bare package name such as com.example.serverapp1, and
     * list order is kept so the comparisons also check order.
     */
    private static List<String> packages(List<RelatedApp> apps) {
        List<String> packages = new ArrayList<>();
        apps.forEach(app -> packages.add(app.googlePlayUrl));
        return packages;
    }

    /** Loads the list from a server serving folder, or takes apps, and downloads their images. */
    private List<RelatedApp> loadAndDownload(File folder, List<RelatedApp> apps) throws Exception {
        // Port 0 lets the system pick a free port, which is read back from getAddress to build the
        // URL.
        HttpServer server = RelatedAppServer.start(0, folder);
        // Kept so the finally block can restore it; later loads then never reach this stopped
        // server.
        String noServer = RelatedAppStore.apiUrl;
        RelatedAppStore.apiUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/RelatedAppApi/";
        try {
            // When apps are given, no list is loaded and only their images are fetched from the
            // server.
            apps = apps != null ? apps : RelatedAppLoader.loadRelatedApps(context, false);
            new ImageDownloader().downloadImages(apps, context);
            return apps;
        } finally {
            // A delay of 0 stops the server at once, without waiting for open exchanges.
            server.stop(0);
            RelatedAppStore.apiUrl = noServer;
        }
    }

    @Test
    public void theListComesFromTheServerIsKeptEncryptedAndIsReadBackWithNoServer() throws Exception {
        // Null makes the helper load the list from the served folder before downloading.
        List<RelatedApp> apps = loadAndDownload(SERVED, null);
        assertEquals(List.of("com.example.serverapp1", "com.example.serverapp2", "com.example.serverapp3", "com.example.serverapp4"), packages(apps));
        for (RelatedApp app : apps) {
            // Each image must be a nonempty cache file; the image name is the failure message.
            assertTrue(app.imageName, ImageDownloader.getCacheFile(context, app.imageName).length() > 0);
        }
        String stored = context.getSharedPreferences("BoysSurpriseEggsPelleTixPrefs", 0).getString("BoysSurpriseEggsRelatedApp", "");
        // The stored list must exist, yet must not show the package names as plain text.
        assertFalse(stored.isEmpty() || stored.contains("serverapp"));

        forget();
        // With memory cleared and apiUrl restored, the same packages must come back, in order,
        // from what was stored.
        assertEquals(packages(apps), packages(RelatedAppLoader.loadRelatedApps(context, false)));
    }

    @Test
    public void withNothingStoredAndNoServerTheBundledListIsRead() {
        // Nothing in memory or preferences and no server, so the bundled list is what loads.
        List<RelatedApp> apps = RelatedAppLoader.loadRelatedApps(context, false);
        assertEquals(List.of("com.example.relatedapp1", "com.example.relatedapp2", "com.example.relatedapp3", "com.example.relatedapp4"), packages(apps));
        assertEquals("related_app_1.png", apps.get(0).imageName);

        // a stored list that no longer decrypts is passed over for the bundled one
        forget();
        context.getSharedPreferences("BoysSurpriseEggsPelleTixPrefs", 0).edit().putString("BoysSurpriseEggsRelatedApp", "bm90IHRoZSBsaXN0").commit();
        // The true argument is used here, unlike in the other loads; the result must still be the
        // bundled list.
        assertEquals(packages(apps), packages(RelatedAppLoader.loadRelatedApps(context, true)));
    }

    @Test
    public void anImageThatDoesNotDecodeLeavesNoFileSoItIsFetchedAgain() throws Exception {
        // as on a device, data that is not an image decodes to nothing
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        // A fresh temporary folder is served, holding only the invalid cut.png.
        File folder = Files.createTempDirectory("RelatedAppApi").toFile();
        Files.write(new File(folder, "cut.png").toPath(), "not an image".getBytes());
        // A hand-made app skips loading the list, so only the download of cut.png is exercised.
        RelatedApp app = new RelatedApp();
        app.imageName = "cut.png";
        loadAndDownload(folder, List.of(app));
        // Because no file is left, the image counts as not cached and a later download tries
        // again.
        assertFalse(ImageDownloader.getCacheFile(context, "cut.png").exists());
    }

    @Test
    public void theCompletedScreenBindsCachedAppsAndOpensTheAppOrItsStorePage() throws Exception {
        for (int i = 1; i <= 2; i++) {
            // Server images become the cached images of the first two bundled apps, so only slots
            // 1 and 2 have pictures.
            Files.copy(new File(SERVED, "server_app_" + i + ".png").toPath(),
                    ImageDownloader.getCacheFile(context, "related_app_" + i + ".png").toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // setup runs create, start and resume, so the buttons are bound from the cache before the
        // checks.
        Completed screen = Robolectric.buildActivity(Completed.class).setup().get();
        ImageButton first = screen.findViewById(R.id.relatedApp1);
        assertNotNull(first.getDrawable());
        assertEquals("com.example.relatedapp1", first.getTag());
        // The third app has no cached image, so its button shows nothing.
        assertEquals(null, ((ImageButton) screen.findViewById(R.id.relatedApp3)).getDrawable());

        first.performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // No launcher activity is known for relatedapp1, so the tap opens its store page; the
        // trailing & shows more parameters follow the id.
        assertTrue(store.getDataString().startsWith("market://details?id=com.example.relatedapp1&"));

        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.example.relatedapp2";
        launcher.activityInfo.name = "com.example.relatedapp2.Main";
        // Registering a launcher activity for relatedapp2 makes it look installed, so its
        // call-to-action button opens the app itself.
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.relatedapp2"), launcher);
        screen.findViewById(R.id.appinstall_call_to_action2).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.example.relatedapp2", opened.getComponent().getPackageName());
    }
}
