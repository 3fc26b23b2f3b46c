/*
 * Drives each UC ad adapter through the stub SDK and records, in order, which IHbAdListener
 * callbacks fire. setUp clears UcEntry's static init flag, builds a fresh activity and container,
 * and stores the UC app id in the activity's meta data, which the adapters need before they can
 * show anything. The shared listener appends one word per callback to told and keeps the last
 * error, so assertions compare exact call sequences and failure details.
 */
package com.prirarel.adapter.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.mt.TestHost;
import com.prirarel.ad.HbAdError;
import com.prirarel.ad.IHbAd;
import com.prirarel.ad.IHbAdListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UcAdapterTest {

    private Activity activity;
    private FrameLayout container;
    /**
     * Callback names in arrival order; lists are compared whole, so an extra or missing callback
     * fails the test.
     */
    private final List<String> told = new ArrayList<>();
    /**
     * Only the most recent failure is kept.
     */
    private HbAdError error;

    private final IHbAdListener listener = new IHbAdListener() {
        @Override
        public void onAdShowed() {
            told.add("showed");
        }

        @Override
        public void onAdClicked() {
            told.add("clicked");
        }

        @Override
        public void onAdClosed() {
            told.add("closed");
        }

        @Override
        public void onAdFailed(HbAdError adError) {
            told.add("failed");
            error = adError;
        }
    };

    @Before
    public void setUp() {
        // inited is static, so it could carry over from an earlier test; clearing it makes each
        // test start uninitialised.
        UcEntry.inited = false;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        TestHost.putMetaData(activity, UcEntry.UC_APPID_KEY, "uc-demo");
    }

    @Test
    public void bannerLoadsIntoItsContainerAndFollowsVisibility() throws Exception {
        UcBanner banner = new UcBanner();
        // Visibility set before show must still apply: after show the container is GONE while
        // holding the one placeholder view the stub banner adds.
        banner.setVisibility(false);
        banner.show(activity, container, "banner-1", new JSONObject().put("refreshtime", 30), listener);
        assertEquals(1, container.getChildCount());
        // "refreshtime" from the JSON parameters reaches the banner properties; the later show
        // with null parameters must give 0.
        assertEquals(30, banner.properties.getRefreshTime());
        assertEquals(View.GONE, container.getVisibility());

        banner.setVisibility(true);
        assertEquals(View.VISIBLE, container.getVisibility());
        banner.setVisibility(false);
        assertEquals(View.GONE, container.getVisibility());

        // Destroying removes the banner view, and told stays empty because the banner must report
        // no callbacks at all.
        banner.onDestory(activity);
        assertEquals(0, container.getChildCount());
        assertTrue(told.isEmpty());

        banner.show(activity, container, "banner-1", null, listener);
        assertEquals(0, banner.properties.getRefreshTime());
    }

    @Test
    public void interstitialShowsThenCloses() {
        UcInterstial interstitial = new UcInterstial();
        interstitial.show(activity, container, "insert-1", null, listener);
        // The stub interstitial is exposed as soon as it loads and closes on destroy, which must
        // come out as showed, then closed.
        interstitial.onDestory(activity);
        assertEquals(Arrays.asList("showed", "closed"), told);
    }

    @Test
    public void videosLoadThenShow() {
        for (IHbAd video : new IHbAd[] {new UcRewardVideo(), new UcVideo()}) {
            told.clear();
            // Loading with a null listener must not fail; the listener passed to show receives
            // showed and closed, and destroy makes the video not ready again.
            video.load(activity, null, "video-1", null, null);
            assertTrue(video.isReady());
            video.show(activity, null, "video-1", null, listener);
            video.onDestory(activity);
            assertFalse(video.isReady());
            assertEquals(Arrays.asList("showed", "closed"), told);
        }
    }

    @Test
    public void splashShows() {
        new UcSplash().show(activity, container, "splash-1", null, listener);
        assertEquals(Arrays.asList("showed"), told);
    }

    @Test
    public void videoShownBeforeItIsReadyFails() {
        UcVideo video = new UcVideo();
        // Showing a video that was never loaded fails with code 110.
        video.show(activity, null, "video-1", null, listener);
        assertEquals(110, error.getCode());

        UcRewardVideo reward = new UcRewardVideo();
        // An empty position id makes the stub load fail, the second failure here; showing the
        // reward video then fails with the not-ready message, making three in all.
        reward.load(activity, null, "", null, listener);
        assertFalse(reward.isReady());
        reward.show(activity, null, "", null, listener);
        assertEquals("The video is not ready", error.getMessage());
        assertEquals(Arrays.asList("failed", "failed", "failed"), told);
    }

    @Test
    public void missingUcAppIdFails() {
        // putMetaData is called with no key and value, after which the interstitial must fail.
        TestHost.putMetaData(activity);
        new UcInterstial().show(activity, container, "insert-1", null, listener);
        assertEquals(Arrays.asList("failed"), told);

        TestHost.putMetaData(activity, UcEntry.UC_APPID_KEY, "uc-demo");
        // Once the id is stored again a new show succeeds, so a failed init does not block a later
        // one.
        new UcSplash().show(activity, container, "splash-1", null, listener);
        assertEquals(Arrays.asList("failed", "showed"), told);
    }
}
