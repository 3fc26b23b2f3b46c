/*
 * Robolectric tests for ActData. Each test starts from an activity with an appid in its meta-data,
 * a ready SIM holding READ_PHONE_STATE, a local GiftServer that giftServerUrl points at, and GIFTS
 * already parsed. verifyCode and verifyGive clear the shared results list, start a check, and run
 * the main looper until a callback adds to the list. Tests that redirect giftServerUrl rely on
 * setUp to restore it.
 */
package com.mt.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.mt.TestHost;
import com.mt.server.GiftServer;
import com.mt.util.common.SdkConfig;
import com.sky.PrefWriter;
import com.sky.UserStore;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActDataTest {

    /**
     * Two date groups. The first has two activities that share its from and to. The second has an
     * unparseable "from", so its one activity should get 0 as from.
     */
    private static final String ACTS = "[{\"from\":\"2026-01-01 08:00:00\",\"to\":\"2026-02-01 08:00:00\","
            + "\"activity\":[{\"id\":\"a1\",\"name\":\"签到\"},{\"id\":\"a2\",\"name\":\"充值\"}]},"
            + "{\"from\":\"someday\",\"to\":\"2026-03-01 00:00:00\",\"activity\":[{\"id\":\"a3\",\"name\":\"抽奖\"}]}]";
    /**
     * Type 0 and type 2 are expected to map to EXCHANGE_TYPE and GIVE_TYPE.
     */
    private static final String GIFTS = "[{\"id\":\"g100\",\"name\":\"新手礼包\",\"type\":0},"
            + "{\"id\":\"g200\",\"name\":\"VIP礼包\",\"type\":2}]";

    private Activity activity;
    private GiftServer server;
    /**
     * The callbacks fill this list. verifyCode adds the state and then the gift; verifyGive adds
     * only the state.
     */
    private final List<Object> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        TestHost.putMetaData(activity, SdkConfig.appIdKey, "demo-app");
        TestHost.readySim(activity, "460011234567890", "867530012345678");
        server = GiftServer.start();
        // Points the SDK at this test's server. The field is static, so it stays set for later
        // code until the next setUp.
        SdkConfig.giftServerUrl = server.url();
        ActData.parserGift(activity, GIFTS);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Uses the system default zone, as Tool.convert's SimpleDateFormat does, so the expected
     * millisecond values match.
     */
    private static long millis(String date) {
        return LocalDateTime.parse(date.replace(' ', 'T')).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /**
     * If no answer arrives within idleUntil's ten seconds, results stays empty and get(0) throws,
     * failing the test.
     */
    private Object verifyCode(String code) throws InterruptedException {
        results.clear();
        ActData.verifyExchangeCode(activity, code, (state, gift) -> {
            results.add(state);
            results.add(gift);
        });
        // Running the main looper is what lets the callback run, so the results list is only
        // checked after idling.
        TestHost.idleUntil(() -> !results.isEmpty());
        return results.get(0);
    }

    private Object verifyGive(String giftId) throws InterruptedException {
        results.clear();
        ActData.verifyGiveStatu(activity, giftId, results::add);
        TestHost.idleUntil(() -> !results.isEmpty());
        return results.get(0);
    }

    @Test
    public void parserActivityLoadsEachEntryWithItsGroupDates() {
        ActData.parserActivity(activity, ACTS);

        List<?> acts = ActData.getActs();
        // The first group gives two acts and the second gives one, so three acts in total.
        assertEquals(3, acts.size());
        Act first = (Act) acts.get(0);
        assertEquals("a1", first.id);
        assertEquals("签到", first.name);
        assertEquals(millis("2026-01-01 08:00:00"), first.from);
        assertEquals(millis("2026-02-01 08:00:00"), ((Act) acts.get(1)).to);
        Act third = (Act) acts.get(2);
        assertEquals("a3", third.id);
        assertEquals(0, third.from);
        assertEquals(millis("2026-03-01 00:00:00"), third.to);

        // Parsing an empty string and reloading is expected to leave no acts.
        ActData.parserActivity(activity, "");
        ActData.initActivity(activity);
        assertTrue(ActData.getActs().isEmpty());
    }

    @Test
    public void parserGiftLoadsTheGiftsAndKeepsOneUserId() {
        List<?> gifts = ActData.getGifts();
        assertEquals(2, gifts.size());
        Gift vip = (Gift) gifts.get(1);
        assertEquals("g200", vip.id);
        assertEquals("VIP礼包", vip.name);
        assertEquals(GiftType.GIVE_TYPE, vip.type);

        String userId = UserStore.getUserId(activity);
        // The user id stored while parsing the gifts is 16 characters long. A second initGift is
        // expected to keep that same id.
        assertEquals(16, userId.length());
        ActData.initGift(activity);
        assertEquals(userId, UserStore.getUserId(activity));
    }

    @Test
    public void dataOfAnotherDataVersionIsNotRead() {
        // Writes a full gift list under the next data version and an empty one under the current
        // version. Reloading must read only the current, empty one.
        PrefWriter.writeString(activity, SdkConfig.preferenceFileName, "gift", GIFTS, SdkConfig.dataVersion + 1);
        UserStore.saveGifts(activity, "");
        ActData.initGift(activity);
        assertTrue(ActData.getGifts().isEmpty());
    }

    @Test
    public void exchangeCodeGivesItsGiftOnceThenIsUsed() throws Exception {
        assertEquals(VerifyState.CODE_VERIFY_SUCCESS, verifyCode("WELCOME-2026"));
        Gift gift = (Gift) results.get(1);
        assertEquals("g100", gift.id);
        assertEquals(GiftType.EXCHANGE_TYPE, gift.type);

        // A second use of the same code must report it as used and pass a null gift.
        assertEquals(VerifyState.CODE_VERIFY_USERD, verifyCode("WELCOME-2026"));
        assertNull(results.get(1));
    }

    @Test
    public void expiredAndUnknownCodesAreRefused() throws Exception {
        assertEquals(VerifyState.CODE_VERIFY_TIMEOUT, verifyCode("SPRING-2020"));
        assertEquals(VerifyState.CODE_VERIFY_UNKOWN, verifyCode("NO-SUCH-CODE"));
    }

    @Test
    public void giveStatusIsClaimedOncePerSim() throws Exception {
        assertEquals(GiveStateVerify.GIVE_VERIFY_SUCCESS, verifyGive("g200"));
        assertEquals(GiveStateVerify.GIVE_VERIFY_USERD, verifyGive("g200"));
        assertEquals(GiveStateVerify.GIVE_VERIFY_UNKOWN, verifyGive("g999"));
    }

    @Test
    public void failedRequestsGiveUnknown() throws Exception {
        // Binds port 0 to get a free port, then closes the socket, so nothing listens on the URL.
        // Both requests then fail with the connection refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            SdkConfig.giftServerUrl = "http://127.0.0.1:" + socket.getLocalPort() + "/";
        }
        assertEquals(VerifyState.CODE_VERIFY_UNKOWN, verifyCode("WELCOME-2026"));
        assertEquals(GiveStateVerify.GIVE_VERIFY_UNKOWN, verifyGive("g200"));
    }

    @Test
    public void answersWithoutTheResultGiveUnknown() throws Exception {
        // A one-element array lets the handler lambda read an answer that the test changes later.
        String[] answer = {"{}"};
        HttpServer other = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        other.createContext("/", exchange -> {
            byte[] body = answer[0].getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        other.start();
        try {
            SdkConfig.giftServerUrl = "http://127.0.0.1:" + other.getAddress().getPort() + "/";
            assertEquals(VerifyState.CODE_VERIFY_UNKOWN, verifyCode("WELCOME-2026"));
            assertEquals(GiveStateVerify.GIVE_VERIFY_UNKOWN, verifyGive("g200"));
            // An answer that is not JSON must also give the unknown result.
            answer[0] = "not json";
            assertEquals(VerifyState.CODE_VERIFY_UNKOWN, verifyCode("WELCOME-2026"));
            assertEquals(GiveStateVerify.GIVE_VERIFY_UNKOWN, verifyGive("g200"));
        } finally {
            other.stop(0);
        }
    }
}
