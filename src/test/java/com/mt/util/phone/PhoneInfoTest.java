/*
 * Checks the phone-info helpers TelephonyInfo, OperatorUtils, AppInfo and SimcardInfo against
 * Robolectric's telephony, connectivity, Wi-Fi and package-manager shadows. setUp gives every test
 * one readable SIM with a fixed IMSI, device id, SIM and network operator codes and serial. Each
 * test then changes only what its case needs, such as the SIM state, a permission or the active
 * network. setActiveNetwork feeds the connectivity shadow, and the SimcardInfo network-type and
 * mobile-data results change with what it sets. Robolectric hands each test a fresh application,
 * so one test's changes do not carry into the next.
 */
package com.mt.util.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.mt.TestHost;
import com.sky.NetworkType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class PhoneInfoTest {

    /**
     * The helpers must return these values verbatim; the first five digits equal the SIM operator
     * code set in setUp, which operatorCodesFallBackToTheImsi depends on.
     */
    private static final String IMSI = "460011234567890";
    private static final String DEVICE_ID = "867530012345678";

    private Application app;
    /**
     * Shadow of the telephony manager, returned by TestHost.readySim; tests call its setters to
     * change the SIM as the helpers see it.
     */
    private ShadowTelephonyManager sim;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        sim = TestHost.readySim(app, IMSI, DEVICE_ID);
        // The SIM and network operator codes differ, so each assertion shows which of the two a
        // helper reads: the SIM code must give isChinaUnicom, "cucc" and "cu", the network code
        // "cm".
        sim.setSimOperator("46001");
        sim.setNetworkOperator("46000");
        sim.setSimSerialNumber("89860112345678901234");
    }

    private void setActiveNetwork(int type) {
        // A negative type means no active network at all; any other value is a ConnectivityManager
        // type, reported as available and connected.
        NetworkInfo network = type < 0 ? null
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, true);
        // The cast is needed because shadowOf picks the ConnectivityManager shadow from the
        // argument's static type.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(network);
    }

    @Test
    public void telephonyInfoReadsTheSim() {
        // "none" is the default the helper must return when it cannot read the value; here the SIM
        // is readable, so the real values come back.
        assertEquals(IMSI, TelephonyInfo.getSubscriberId(app, "none"));
        assertEquals(DEVICE_ID, TelephonyInfo.getDeviceId(app, "none"));
        assertEquals("89860112345678901234", TelephonyInfo.getSimSerialNumber(app, "none"));
        assertTrue(TelephonyInfo.isSimReady(app));
        assertTrue(TelephonyInfo.isChinaUnicom(app));
        assertFalse(TelephonyInfo.isChinaMobile(app));
        assertFalse(TelephonyInfo.isChinaTelecom(app));
        assertEquals("cucc", TelephonyInfo.getOperatorCode(app));
        assertEquals("cu", TelephonyInfo.getOperatorPrefix(app));
    }

    @Test
    public void telephonyInfoGivesTheDefaultsWithoutPermissionOrSim() {
        // With the SIM absent, the subscriber id, readiness and operator lookups must fall back to
        // "none", false, "uk" and an empty prefix.
        sim.setSimState(TelephonyManager.SIM_STATE_ABSENT);
        assertEquals("none", TelephonyInfo.getSubscriberId(app, "none"));
        assertFalse(TelephonyInfo.isSimReady(app));
        assertEquals("uk", TelephonyInfo.getOperatorCode(app));
        assertEquals("", TelephonyInfo.getOperatorPrefix(app));

        // The device id and serial defaults are checked only after READ_PHONE_STATE is denied, so
        // this half covers the permission path rather than the absent SIM.
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        assertEquals("none", TelephonyInfo.getDeviceId(app, "none"));
        assertEquals("none", TelephonyInfo.getSimSerialNumber(app, "none"));
    }

    @Test
    public void operatorUtilsMatchesWholeCodes() {
        // Each lookup takes a complete five-digit code: isChinaMobile must accept 46007 and reject
        // 45412.
        assertTrue(OperatorUtils.isChinaMobile(OperatorUtils.findOperator("46007")));
        assertFalse(OperatorUtils.isChinaMobile(OperatorUtils.findOperator("45412")));
        assertTrue(OperatorUtils.isChinaTelecom(OperatorUtils.findOperator("46005")));
        assertTrue(OperatorUtils.isChinaUnicom(OperatorUtils.findOperator("46006")));
        // An unlisted code still yields an operator object named "unknow", whereas an empty code
        // yields null, and the is-checks take null as false.
        assertEquals("unknow", OperatorUtils.findOperator("31026").mOperatorName);
        assertNull(OperatorUtils.findOperator(""));
        assertFalse(OperatorUtils.isChinaMobile(null));
    }

    @Test
    public void appInfoReadsThePackage() {
        // Robolectric's mutable PackageInfo for the test's own package; edits to it show through
        // the package manager that AppInfo reads.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.versionCode = 7;
        info.versionName = "1.7";
        info.applicationInfo.nonLocalizedLabel = "Demo";
        // The value is stored with spaces around it: getMetaData must trim it and give "" for a
        // missing key, while getMetaDataOrDefault returns it untrimmed and uses the default only
        // when the key is missing.
        TestHost.putMetaData(app, "CHANNEL", " store ");
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setMacAddress("02:11:22:33:44:55");
        // The MAC address reaches AppInfo.getMacAddress2 through the Wi-Fi manager's connection
        // info.
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);

        assertEquals("Demo", AppInfo.getAppName(app));
        assertEquals(7, AppInfo.getVersionCode(app));
        assertEquals("1.7", AppInfo.getVersionName(app));
        assertEquals("store", AppInfo.getMetaData(app, "CHANNEL"));
        assertEquals("", AppInfo.getMetaData(app, "MISSING"));
        assertEquals(" store ", AppInfo.getMetaDataOrDefault(app, "CHANNEL", "def"));
        assertEquals("def", AppInfo.getMetaDataOrDefault(app, "MISSING", "def"));
        assertEquals("02:11:22:33:44:55", AppInfo.getMacAddress2(app));
    }

    @Test
    public void simcardInfoReadsTheSlot() {
        // SIM1 gets GSM, LTE and roaming, and mobile data is made the active network, so the
        // slot-selection and mobile-data lookups below resolve to SIM1.
        sim.setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        sim.setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        sim.setIsNetworkRoaming(true);
        setActiveNetwork(ConnectivityManager.TYPE_MOBILE);

        assertEquals(IMSI, SimcardInfo.getImsi(app, SimSlot.SIM1, null));
        assertEquals(DEVICE_ID, SimcardInfo.getImei(app, SimSlot.SIM1, null));
        assertEquals("89860112345678901234", SimcardInfo.getSimSerialNumber(app, SimSlot.SIM1));
        assertEquals("46001", SimcardInfo.getSimOperatorCode(app, SimSlot.SIM1));
        assertEquals("46000", SimcardInfo.getNetworkOperatorCode(app, SimSlot.SIM1));
        assertEquals(SimState.SIM_STATE_READY, SimcardInfo.getSimState(app, SimSlot.SIM1));
        assertTrue(SimcardInfo.isSimInserted(app, SimSlot.SIM1));
        assertTrue(SimcardInfo.isSimReady(app, SimSlot.SIM1));
        assertEquals(PhoneType.SIM_PPHONE_TYPE_GSM, SimcardInfo.getPhoneType(app, SimSlot.SIM1));
        // getNetworkType reports LTE only because the active network is mobile;
        // slotSelectionWithoutMobileData shows it gives unknown without one.
        assertEquals(NetworkType.SIM_NETWORK_TYPE_LTE, SimcardInfo.getSimNetworkType(app, SimSlot.SIM1));
        assertEquals(NetworkType.SIM_NETWORK_TYPE_LTE, SimcardInfo.getNetworkType(app, SimSlot.SIM1));
        assertTrue(SimcardInfo.isNetworkRoaming(app, SimSlot.SIM1));
        // setUp configures no second SIM, so SIM2 has no ICC card.
        assertFalse(SimcardInfo.hasIccCard(app, SimSlot.SIM2));
        assertEquals("cu", SimcardInfo.getSimOperatorInfo(app, SimSlot.SIM1).mOperatorName);
        assertEquals("cm", SimcardInfo.getNetworkOperatorInfo(app, SimSlot.SIM1).mOperatorName);
        assertTrue(SimcardInfo.isCuccSimCard(app, SimSlot.SIM1));
        assertFalse(SimcardInfo.isCmccSimCard(app, SimSlot.SIM1));
        assertFalse(SimcardInfo.isCtccSimCard(app, SimSlot.SIM1));
        // The operator name is matched regardless of case, so "CU" finds SIM1, while "ct" matches
        // no inserted SIM and gives null.
        assertEquals(SimSlot.SIM1, SimcardInfo.getSimSlotWithSpecialOperator(app, "CU"));
        assertNull(SimcardInfo.getSimSlotWithSpecialOperator(app, "ct"));
        assertEquals(SimSlot.SIM1, SimcardInfo.selectSimSlot(app));
        // With mobile data active on the only SIM, both that slot and its IMSI are reported.
        assertEquals(SimSlot.SIM1, SimcardInfo.getMobileDataOpen(app));
        assertEquals(IMSI, SimcardInfo.getMobileDataOpenImsi(app));
    }

    @Test
    public void unreadableNetworkTypeIsUnknown() {
        setActiveNetwork(ConnectivityManager.TYPE_MOBILE);
        // The shadow is told the app lacks phone-state permission, so reading the network type
        // fails and the helper must answer unknown rather than throw.
        sim.setReadPhoneStatePermission(false);
        assertEquals(NetworkType.NETWORK_TYPE_UNKNOWN, SimcardInfo.getNetworkType(app, SimSlot.SIM1));
    }

    @Test
    public void singleSimPhoneHasNoSecondSlot() {
        // The shadow holds a single SIM, so SIM2 reads as absent, with no operator info and an
        // unknown phone type, and SimSlot.obtain(2) gives null.
        assertEquals(SimState.SIM_STATE_ABSENT, SimcardInfo.getSimState(app, SimSlot.SIM2));
        assertFalse(SimcardInfo.isSimInserted(app, SimSlot.SIM2));
        assertNull(SimcardInfo.getSimOperatorInfo(app, SimSlot.SIM2));
        assertEquals(PhoneType.SIM_PHONE_TYPE_UNKNOWN, SimcardInfo.getPhoneType(app, SimSlot.SIM2));
        assertNull(SimSlot.obtain(2));
    }

    @Test
    public void absentSimIsNotReady() {
        sim.setSimState(TelephonyManager.SIM_STATE_ABSENT);
        assertEquals(SimState.SIM_STATE_ABSENT, SimcardInfo.getSimState(app, SimSlot.SIM1));
        assertFalse(SimcardInfo.isSimInserted(app, SimSlot.SIM1));
        // The slot-free isSimReady also gives false once the only SIM is absent.
        assertFalse(SimcardInfo.isSimReady(app));
        assertNull(SimcardInfo.getSimOperatorInfo(app, SimSlot.SIM1));
        assertFalse(SimcardInfo.isNetworkRoaming(app, SimSlot.SIM1));
    }

    @Test
    public void operatorCodesFallBackToTheImsi() {
        // With both operator codes emptied, both lookups must return 46001, the first five digits
        // of the IMSI.
        sim.setSimOperator("");
        sim.setNetworkOperator("");
        assertEquals("46001", SimcardInfo.getSimOperatorCode(app, SimSlot.SIM1));
        assertEquals("46001", SimcardInfo.getNetworkOperatorCode(app, SimSlot.SIM1));
    }

    @Test
    public void slotSelectionWithoutMobileData() {
        // -1 clears the active network: no slot or IMSI counts as having mobile data, yet
        // selectSimSlot still picks the ready SIM1 and getNetworkType gives unknown.
        setActiveNetwork(-1);
        assertNull(SimcardInfo.getMobileDataOpen(app));
        assertNull(SimcardInfo.getMobileDataOpenImsi(app));
        assertEquals(SimSlot.SIM1, SimcardInfo.selectSimSlot(app));
        assertTrue(SimcardInfo.isSimReady(app));
        assertEquals(NetworkType.NETWORK_TYPE_UNKNOWN, SimcardInfo.getNetworkType(app, SimSlot.SIM1));

        // With Wi-Fi as the active network, getNetworkType reports Wi-Fi for the slot, and still
        // no slot counts as having mobile data open.
        setActiveNetwork(ConnectivityManager.TYPE_WIFI);
        assertEquals(NetworkType.NETWORK_TYPE_WIFI, SimcardInfo.getNetworkType(app, SimSlot.SIM1));
        assertNull(SimcardInfo.getMobileDataOpen(app));
    }
}
