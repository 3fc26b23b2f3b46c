/*
 * Plays a host app end to end and prints what each step gives back. It stores the app and UC app
 * ids as meta data, readies a SIM, starts the in-process GiftServer and points
 * SdkConfig.giftServerUrl at it, then parses activity and gift lists and prints them. It sends
 * exchange-code and gift-claim requests, waiting on each callback before the next step, and stops
 * the server. It then prints operator and SIM-slot info and runs each UC ad adapter with a
 * listener that prints its callbacks, asserting nothing.
 */
package example;

import android.app.Activity;
import android.widget.FrameLayout;

import com.mt.TestHost;
import com.mt.act.Act;
import com.mt.act.ActData;
import com.mt.act.Gift;
import com.mt.server.GiftServer;
import com.mt.util.common.SdkConfig;
import com.mt.util.phone.SimSlot;
import com.mt.util.phone.SimcardInfo;
import com.mt.util.phone.TelephonyInfo;
import com.prirarel.ad.HbAdError;
import com.prirarel.ad.IHbAdListener;
import com.prirarel.adapter.uc.UcBanner;
import com.prirarel.adapter.uc.UcEntry;
import com.prirarel.adapter.uc.UcInterstial;
import com.prirarel.adapter.uc.UcRewardVideo;
import com.prirarel.adapter.uc.UcSplash;
import com.prirarel.adapter.uc.UcVideo;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Plays the host app and the HB ad hub: run it with mvn -B test -Dtest=Example.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // putMetaData takes keys and values in turn: the SDK app id key, then the UC app id key.
        TestHost.putMetaData(activity, SdkConfig.appIdKey, "demo-app", UcEntry.UC_APPID_KEY, "uc-demo");
        TestHost.readySim(activity, "460001234567890", "867530012345678").setSimOperator("46000");
        // start binds a free loopback port, so the URL must be read from the running server and
        // set before any request is sent.
        GiftServer server = GiftServer.start();
        SdkConfig.giftServerUrl = server.url();

        // Both parsers take JSON array text; the activity list wraps one date range around its own
        // list of activities.
        ActData.parserActivity(activity, "[{\"from\":\"2026-12-01 00:00:00\",\"to\":\"2026-12-31 23:59:59\","
                + "\"activity\":[{\"id\":\"a1\",\"name\":\"签到\"},{\"id\":\"a2\",\"name\":\"充值返利\"}]}]");
        ActData.parserGift(activity, "[{\"id\":\"g100\",\"name\":\"新手礼包\",\"type\":0},"
                + "{\"id\":\"g200\",\"name\":\"VIP礼包\",\"type\":2}]");
        // getActs and getGifts hand back plain Objects, cast here to the types the parsers store.
        for (Object o : ActData.getActs()) {
            Act act = (Act) o;
            System.out.println("act " + act.id + " " + act.name + " from " + act.from + " to " + act.to);
        }
        for (Object o : ActData.getGifts()) {
            Gift gift = (Gift) o;
            System.out.println("gift " + gift.id + " " + gift.name + " " + gift.type);
        }

        // The same code is sent twice: GiftServer answers 1 with the gift the first time a known,
        // unexpired code of the app id is used and 0 after that, so the two printed states differ.
        for (int i = 0; i < 2; i++) {
            AtomicBoolean done = new AtomicBoolean();
            ActData.verifyExchangeCode(activity, "WELCOME-2026", (state, gift) -> {
                System.out.println("verifyExchangeCode WELCOME-2026: " + state + (gift != null ? " gift " + gift.id : ""));
                done.set(true);
            });
            // The answer arrives through a callback, so each callback must have run before the
            // next request is sent and before the server stops.
            TestHost.idleUntil(done::get);
        }
        AtomicBoolean given = new AtomicBoolean();
        // GiftServer keys each claim by app id, gift id and IMSI, so this run's first claim of a
        // known gift gets 1 and a repeat would get 0.
        ActData.verifyGiveStatu(activity, "g200", state -> {
            System.out.println("verifyGiveStatu g200: " + state);
            given.set(true);
        });
        TestHost.idleUntil(given::get);
        // Stopped only after the last callback has run, so no request is still waiting on the
        // server.
        server.stop();

        System.out.println("operator code: " + TelephonyInfo.getOperatorCode(activity));
        SimSlot slot = SimcardInfo.selectSimSlot(activity);
        System.out.println("sim slot: " + slot + ", imsi " + SimcardInfo.getImsi(activity, slot, null)
                + ", sim operator " + SimcardInfo.getSimOperatorCode(activity, slot));

        FrameLayout container = new FrameLayout(activity);
        UcBanner banner = new UcBanner();
        // Only the banner gets a container; the interstitial, videos and splash below are shown
        // with null.
        banner.show(activity, container, "banner-1", null, listener("UcBanner"));
        System.out.println("UcBanner container children: " + container.getChildCount());
        new UcInterstial().show(activity, null, "insert-1", null, listener("UcInterstial"));
        UcRewardVideo reward = new UcRewardVideo();
        // Each video is loaded before show, since showing a video that is not loaded reports a
        // failure instead.
        reward.load(activity, null, "reward-1", null, listener("UcRewardVideo"));
        reward.show(activity, null, "reward-1", null, listener("UcRewardVideo"));
        UcVideo video = new UcVideo();
        video.load(activity, null, "video-1", null, listener("UcVideo"));
        video.show(activity, null, "video-1", null, listener("UcVideo"));
        new UcSplash().show(activity, null, "splash-1", null, listener("UcSplash"));
    }

    /**
     * Each printed callback is prefixed with the adapter's name, so the interleaved output shows
     * which adapter it came from.
     */
    private static IHbAdListener listener(String adapter) {
        return new IHbAdListener() {
            @Override
            public void onAdShowed() {
                System.out.println(adapter + ": onAdShowed");
            }

            @Override
            public void onAdClicked() {
                System.out.println(adapter + ": onAdClicked");
            }

            @Override
            public void onAdClosed() {
                System.out.println(adapter + ": onAdClosed");
            }

            @Override
            public void onAdFailed(HbAdError error) {
                System.out.println(adapter + ": onAdFailed " + error.getCode() + " " + error.getMessage());
            }
        };
    }
}
