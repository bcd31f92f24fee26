/*
 * Runs the splash screen against a local mock server and checks the whole chain: the request body
 * mentions android, the reply's flag is forwarded as an intent extra, and the started MainActivity
 * loads the reply's link.
 */
package app.lorsator.results.activity;

import android.content.Intent;
import android.webkit.WebView;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Test
    public void postsRecordThenMainActivityShowsLink() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"flag\":\"1\",\"link\":\"x\"}"));
        // The queued reply answers the first request arriving on port 8086.
        server.start(8086);
        SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
        assertNotNull(shadowOf(splash).getContentView().getBackground());
        // Up to 99 rounds of about 50 ms, roughly five seconds, run queued and delayed UI tasks so
        // the server reply can reach the splash screen; the loop stops early once it is finishing.
        for (int i = 0; i < 99 && !splash.isFinishing(); i++) {
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
            Thread.sleep(50);
        }
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("flag"));
        assertTrue(server.takeRequest().getBody().readUtf8().contains("android"));
        // The captured intent starts MainActivity, so its WebView should receive link "x".
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals("x", shadowOf((WebView) shadowOf(main).getContentView()).getLastLoadedUrl());
    }
}
