/*
 * Reads SIM and telephony data for a chosen SIM slot: IMSI, device id, serial number, operator
 * codes, SIM state, phone and network type, roaming and card presence. Each reader picks one of
 * three access paths. Gemini-style TelephonyManager methods are reached by reflection when
 * DualSimSupport.isGeminiSupported, per-slot managers come from a hidden static array when
 * isMultiSimSupported, and otherwise the default TelephonyManager is used, which only answers for
 * SIM1. String readers first check isSimInserted and isSimReady and return placeholder texts
 * (SimState names or "unknown") instead of null, and callers compare against those texts. Many
 * methods are static synchronized on the class lock, and since they call one another that lock is
 * re-entered.
 */
package com.mt.util.phone;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.mt.util.common.StringUtil;
import com.sky.NetworkType;
import com.sky.NetworkUtils;
import com.sky.ReflectUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * SIM卡信息
 */
public class SimcardInfo {

    /**
     * Name of TelephonyManager's getPhoneCount, looked up with getDeclaredMethod in getPhoneIds.
     */
    private static final String GET_PHONE_COUNT = "getPhoneCount";

    /**
     * Settings.System key read by getSlotFromSetting; its long value is matched against each
     * inserted SIM's mSimId field to find the data slot.
     */
    private static final String MOBILE_DATA_OPEN = "gprs_connection_sim_setting";

    /**
     * Loaded with Class.forName by getPhoneIdListFromSimInfo and getSlotFromSetting. If the class
     * is absent, both land in their catch blocks, giving a null list or slot -1.
     */
    private static final String VALUE_SIMINFO_CLASS = "android.provider.Telephony$SIMInfo";
    /**
     * Field read from each entry of getInsertedSIMList to get that SIM's slot number.
     */
    private static final String VALUE_SLOT_ID = "mSlot";

    /**
     * IMSI 号
     */
    public static synchronized String getImsi(Context context, SimSlot slot, String safeValue) {
        // readSimInfo runs ImsiReader's Gemini, multi-SIM or single-SIM read, and only for an
        // inserted, ready slot.
        String primaryValue = readSimInfo(context, slot, new ImsiReader());
        // readSimInfo never returns empty: its "unknown" and the SIM state texts stand for no IMSI.
        if (StringUtil.isNotEmpty(primaryValue) && !primaryValue.equals("unknown")
                && !primaryValue.equals(SimState.SIM_STATE_ABSENT.toString())
                && !primaryValue.equals(SimState.SIM_STATE_UNKNOW.toString())) {
            return primaryValue;
        } else {
            // safeValue is returned as given, so callers passing null (getNetworkOperatorCode,
            // getMobileDataOpenImsi) get null for "no IMSI".
            return safeValue;
        }
    }

    /**
     * 2 串号
     */
    public static synchronized String getImei(Context context, SimSlot slot, String safeValue) {
        String primaryValue = null;
        if (context != null) {
            if (slot == null) {
                // Unlike most getters here, a null slot is not rejected but read as SIM1.
                slot = SimSlot.SIM1;
            }
            if (DualSimSupport.isGeminiSupported(context)) {
                // getDeviceIdGemini passes getDeviceIdFallback's result as the default, so a
                // failed reflective call still yields the default manager's id.
                primaryValue = getDeviceIdGemini(context, slot);
            } else if (DualSimSupport.isMultiSimSupported()) {
                primaryValue = getDeviceIdPrimary(context, slot);
            } else {
                // Devices without dual-SIM support ignore the slot and read the default
                // TelephonyManager.
                primaryValue = getDeviceIdFallback(context);
            }
        }
        // The device id readers give the SIM_STATE_UNKNOW text when they read none.
        if (StringUtil.isNotEmpty(primaryValue) && !primaryValue.equals(SimState.SIM_STATE_UNKNOW.toString())) {
            return primaryValue;
        } else {
            return safeValue;
        }
    }

    /**
     * 3 SIM卡卡序列号
     */
    public static synchronized String getSimSerialNumber(Context c, SimSlot slot) {
        // No caller default: the text comes back as readSimInfo gives it, the SIM_STATE_ABSENT
        // text for an empty slot or "unknown" when nothing was read.
        return readSimInfo(c, slot, new SimSerialNumberReader());
    }

    /**
     * 4 网络运营商代码
     */
    public static synchronized String getNetworkOperatorCode(Context c, SimSlot slot) {
        String primaryValue = readSimInfo(c, slot, new NetworkOperatorReader());
        if ((StringUtil.isEmpty(primaryValue) || primaryValue.equals(SimState.SIM_STATE_UNKNOW.toString()))
                && isSimReady(c, slot) && c != null && slot != null) {
            // When the operator code cannot be read, the first five characters of the IMSI (its
            // MCC+MNC) are used in its place. getImsi gives null for the SIM state texts, and the
            // guard rejects results shorter than five characters.
            String code = getImsi(c, slot, null);
            if (code != null && code.length() >= 5) {
                primaryValue = code.substring(0, 5);
            }
        }
        // When the fallback condition fails, the reader's text is returned unchanged, which can be
        // "unknown" or the SIM_STATE_ABSENT text.
        return primaryValue;
    }

    /**
     * 5 SIM卡当前网络运营商代码
     */
    public static synchronized String getSimOperatorCode(Context c, SimSlot slot) {
        // Reads the SIM's own operator code, which getSimOperatorInfo and the isCmcc/isCucc/isCtcc
        // tests rely on, as opposed to the registered network's code.
        String primaryValue = readSimInfo(c, slot, new SimOperatorReader());
        // Same fallback as getNetworkOperatorCode. The first five characters of the getImsi result
        // replace an empty or unknown SIM operator code when the slot is ready.
        if ((StringUtil.isEmpty(primaryValue) || primaryValue.equals(SimState.SIM_STATE_UNKNOW.toString()))
                && isSimReady(c, slot) && c != null && slot != null) {
            String code = getImsi(c, slot, null);
            if (code != null && code.length() >= 5) {
                primaryValue = code.substring(0, 5);
            }
        }
        return primaryValue;
    }

    /**
     * 7 SIM手机卡是否准备好检查
     */
    public static boolean isSimReady(Context c) {
        // Tests the slot selectSimSlot would choose, so with mobile data on it checks the data
        // SIM; a null slot from there yields false.
        if (c != null) {
            return isSimReady(c, selectSimSlot(c));
        }
        return false;
    }

    /**
     * True only for SIM_STATE_READY; absent, unknown, PIN, PUK and network-locked states all give
     * false.
     */
    public static synchronized boolean isSimReady(Context c, SimSlot slot) {
        boolean hasSimReady = false;
        if (c != null && slot != null) {
            SimState simState = getSimState(c, slot);
            if (SimState.SIM_STATE_READY == simState) {
                hasSimReady = true;
            }
        }
        return hasSimReady;
    }

    /**
     * 8 卡槽选择
     *
     * 第1优先级: 移动数据已连接时，使用当前数据流量卡
     * 第2优先级: 只有一张卡时使用该卡
     * 第3优先级: 移动卡
     * 第4优先级: 联通卡
     * 第5优先级: 电信卡
     * 第6优先级: 第一个卡槽
     *
     * @param c 上下文
     * @return SIM卡槽位置
     */
    public static SimSlot selectSimSlot(Context c) {
        // SIM1 is the answer for a null context.
        SimSlot currSlot = SimSlot.SIM1;
        if (c != null) {
            // 1.1先看已连接的移动数据
            if (NetworkUtils.isMobileConnected(c)) {
                // An active mobile data connection decides alone; when the data slot lookup fails
                // this is SimSlot.obtain(-1).
                return getMobileDataOpen(c);
            }

            // 多个卡槽支持状态
            List<Integer> phoneIds = getPhoneIdList(c);
            // Null comes from a failed reflective lookup in getPhoneIds, or from
            // getPhoneIdListFromSimInfo finding no inserted SIM.
            if (phoneIds == null) {
                //2. 无卡
                return currSlot;
            }
            // Devices without dual-SIM support always reach here, because getPhoneIdList gives
            // them the list [0].
            if (phoneIds.size() == 1) {
                //3. 只有一张卡
                return SimSlot.obtain(phoneIds.get(0));
            }
            //4. 根据移动，联通，电信卡，以此优先级选择
            // 4.1 移动
            for (int slot : phoneIds) {
                if (isCmccSimCard(c, SimSlot.obtain(slot))) {
                    return SimSlot.obtain(slot);
                }
            }
            // 4.2 联通
            for (int slot : phoneIds) {
                if (isCuccSimCard(c, SimSlot.obtain(slot))) {
                    return SimSlot.obtain(slot);
                }
            }
            // 4.3 电信
            for (int slot : phoneIds) {
                if (isCtccSimCard(c, SimSlot.obtain(slot))) {
                    return SimSlot.obtain(slot);
                }
            }
            //5. 其它: 第一个卡槽
            return SimSlot.obtain(phoneIds.get(0));
        }
        return currSlot;
    }


    public static synchronized PhoneType getPhoneType(Context context, SimSlot slot) {
        // Only inserted and ready slots are queried; null arguments or any other state report
        // SIM_PHONE_TYPE_UNKNOWN.
        PhoneType type = PhoneType.SIM_PHONE_TYPE_UNKNOWN;
        if (context != null && slot != null) {
            if (isSimInserted(context, slot)) {
                if (isSimReady(context, slot)) {
                    if (DualSimSupport.isGeminiSupported(context)) {
                        type = getPhoneTypeGemini(context, slot);
                    } else if (DualSimSupport.isMultiSimSupported()) {
                        type = getPhoneTypePrimary(context, slot);
                    } else {
                        type = getPhoneTypeSecondary(context, slot);
                    }
                }
            }
        }
        return type;
    }


    public static synchronized NetworkType getNetworkType(Context context, SimSlot slot) {
        NetworkType type = NetworkType.NETWORK_TYPE_UNKNOWN;
        if (context != null) {
            // Wi-Fi wins: with both Wi-Fi and mobile connected the slot is never consulted. With
            // neither connected the result stays unknown.
            if (NetworkUtils.isWifiConnected(context)) {
                type = NetworkType.NETWORK_TYPE_WIFI;
            } else if (NetworkUtils.isMobileConnected(context)) {
                // slot may be null here; getSimNetworkType then returns NETWORK_TYPE_UNKNOWN.
                type = getSimNetworkType(context, slot);
            }
        }
        return type;
    }

    public static synchronized NetworkType getSimNetworkType(Context c, SimSlot slot) {
        // Same guards and three-way dispatch as getPhoneType.
        NetworkType type = NetworkType.NETWORK_TYPE_UNKNOWN;
        if (c != null && slot != null) {
            if (isSimInserted(c, slot)) {
                if (isSimReady(c, slot)) {
                    if (DualSimSupport.isGeminiSupported(c)) {
                        type = getNetworkTypeGemini(c, slot);
                    } else if (DualSimSupport.isMultiSimSupported()) {
                        type = getNetworkTypePrimary(c, slot);
                    } else {
                        type = getNetworkTypeSecondary(c, slot);
                    }
                }
            }
        }
        return type;
    }

    /**
     * Has no null check on context; the callers in this class check it before calling.
     */
    public static SimSlot getMobileDataOpen(Context context) {
        if (NetworkUtils.isMobileConnected(context)) {
            // Gemini devices map the data-SIM setting to a slot, multi-SIM devices ask
            // getDefaultDataPhoneId, and others assume SIM1.
            if (DualSimSupport.isGeminiSupported(context)) {
                return getSlotFromSetting(context);
            } else if (DualSimSupport.isMultiSimSupported()) {
                return getDefaultDataSlot(context);
            } else {
                return SimSlot.SIM1;
            }
        } else {
            // Null means mobile data is not connected; getMobileDataOpenImsi then returns null
            // without reading.
            return null;
        }
    }

    public static String getMobileDataOpenImsi(Context c) {
        String imsi = null;
        if (c != null) {
            SimSlot slot = getMobileDataOpen(c);
            if (slot != null) {
                // Null safeValue, so an unreadable IMSI comes back as null rather than a
                // placeholder text.
                imsi = getImsi(c, slot, null);
            }
        }
        return imsi;
    }

    /**
     * Only SIM1 and SIM2 are checked, SIM1 first, so if both match SIM1 wins. The name is compared
     * case-insensitively with mOperatorName of the OperatorCode found for each slot. A slot that
     * is not ready yields null and cannot match. An empty name, or no match, returns null.
     */
    public static SimSlot getSimSlotWithSpecialOperator(Context c, String operatorName) {
        SimSlot specialSlot = null;

        if (c != null && !StringUtil.isEmpty(operatorName)) {
            OperatorCode op = getSimOperatorInfo(c, SimSlot.SIM1);
            if (op != null) {
                if (operatorName.equalsIgnoreCase(op.mOperatorName)) {
                    specialSlot = SimSlot.SIM1;
                }
            }
            if (specialSlot == null) {
                op = getSimOperatorInfo(c, SimSlot.SIM2);
                if (op != null) {
                    if (operatorName.equalsIgnoreCase(op.mOperatorName)) {
                        specialSlot = SimSlot.SIM2;
                    }
                }
            }
        }

        return specialSlot;
    }

    /**
     * 9 卡槽状态
     */
    public static synchronized SimState getSimState(Context c, SimSlot slot) {
        // Null arguments give SIM_STATE_UNKNOW; otherwise the state comes from the path matching
        // the device's SIM support.
        SimState state = SimState.SIM_STATE_UNKNOW;
        if (c != null && slot != null) {
            if (DualSimSupport.isGeminiSupported(c)) {
                state = getSimStateGemini(c, slot);
            } else if (DualSimSupport.isMultiSimSupported()) {
                state = getSimStatePrimary(c, slot);
            } else {
                state = getSimStateSecondary(c, slot);
            }
        }

        return state;
    }

    /**
     * 该卡槽是否有卡
     */
    public static synchronized boolean isSimInserted(Context context, SimSlot slot) {
        boolean insert = false;
        if (context != null && slot != null) {
            SimState state = SimcardInfo.getSimState(context, slot);
            // Any state other than absent or unknown counts as inserted, so a PIN-locked card is
            // inserted but not ready.
            if (SimState.SIM_STATE_ABSENT != state && SimState.SIM_STATE_UNKNOW != state) {
                insert = true;
            }
        }
        return insert;
    }


    public static synchronized OperatorCode getSimOperatorInfo(Context context, SimSlot slot) {
        // Null unless the slot is ready. The code passed to OperatorUtils.findOperator may be the
        // IMSI-prefix fallback from getSimOperatorCode.
        if (context != null && slot != null && isSimReady(context, slot)) {
            String info = SimcardInfo.getSimOperatorCode(context, slot);
            return OperatorUtils.findOperator(info);
        }
        return null;
    }


    public static synchronized OperatorCode getNetworkOperatorInfo(Context context, SimSlot slot) {
        if (context != null && slot != null && isSimReady(context, slot)) {
            // Same as getSimOperatorInfo but built from the registered network's operator code
            // instead of the SIM's.
            String info = SimcardInfo.getNetworkOperatorCode(context, slot);
            return OperatorUtils.findOperator(info);
        }
        return null;
    }

    /**
     * 10 cu
     */
    public static synchronized boolean isCuccSimCard(Context context, SimSlot slot) {
        // The operator tests use the SIM operator code, via getSimOperatorInfo, not the network
        // operator code.
        OperatorCode code = getSimOperatorInfo(context, slot);
        return OperatorUtils.isChinaUnicom(code);
    }

    /**
     * 11 ct
     */
    public static synchronized boolean isCtccSimCard(Context context, SimSlot slot) {
        OperatorCode code = getSimOperatorInfo(context, slot);
        return OperatorUtils.isChinaTelecom(code);
    }

    /**
     * 12 cm
     */
    public static synchronized boolean isCmccSimCard(Context context, SimSlot slot) {
        OperatorCode code = getSimOperatorInfo(context, slot);
        return OperatorUtils.isChinaMobile(code);
    }

    /**
     * Reads only for inserted and ready slots, so a locked card reports false even though
     * isSimInserted is true.
     */
    public static synchronized boolean hasIccCard(Context context, SimSlot slot) {
        if (context != null && slot != null) {
            if (isSimInserted(context, slot)) {
                if (isSimReady(context, slot)) {
                    if (DualSimSupport.isGeminiSupported(context)) {
                        return hasIccCardGemini(context, slot);
                    } else if (DualSimSupport.isMultiSimSupported()) {
                        return hasIccCardPrimary(context, slot);
                    } else {
                        return hasIccCardSecondary(context, slot);
                    }
                }
            }
        }
        return false;
    }

    /**
     * False for any slot that is not inserted and ready, regardless of the network.
     */
    public static synchronized boolean isNetworkRoaming(Context context, SimSlot slot) {
        if (context != null && slot != null) {
            if (isSimInserted(context, slot)) {
                if (isSimReady(context, slot)) {
                    if (DualSimSupport.isGeminiSupported(context)) {
                        return isRoamingGemini(context, slot);
                    } else if (DualSimSupport.isMultiSimSupported()) {
                        return isRoamingPrimary(context, slot);
                    } else {
                        return isRoamingSecondary(context, slot);
                    }
                }
            }
        }
        return false;
    }

    /**
     * Maps TelephonyManager SIM state ints to SimState; SIM_STATE_UNKNOWN and any unlisted value
     * become SIM_STATE_UNKNOW.
     */
    private static SimState toSimState(int state) {
        SimState simState = SimState.SIM_STATE_UNKNOW;
        switch (state) {
            case TelephonyManager.SIM_STATE_READY:
                simState = SimState.SIM_STATE_READY;
                break;
            case TelephonyManager.SIM_STATE_ABSENT:
                simState = SimState.SIM_STATE_ABSENT;
                break;
            case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
                simState = SimState.SIM_STATE_NETWORK_LOCKED;
                break;
            case TelephonyManager.SIM_STATE_PIN_REQUIRED:
                simState = SimState.SIM_STATE_PIN_REQUIRED;
                break;
            case TelephonyManager.SIM_STATE_PUK_REQUIRED:
                simState = SimState.SIM_STATE_PUK_REQUIRED;
                break;
            default:
                simState = SimState.SIM_STATE_UNKNOW;
                break;
        }
        return simState;
    }

    /**
     * Codes without a case here, such as NETWORK_TYPE_HSPAP, fall to the default and report
     * NETWORK_TYPE_UNKNOWN.
     */
    private static NetworkType toNetworkType(int type) {
        NetworkType networkType = NetworkType.NETWORK_TYPE_UNKNOWN;
        switch (type) {
            case TelephonyManager.NETWORK_TYPE_CDMA:
                networkType = NetworkType.SIM_NETWORK_TYPE_CDMA;
                break;
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                networkType = NetworkType.SIM_NETWORK_TYPE_CDMA_1XRTT;
                break;
            case TelephonyManager.NETWORK_TYPE_EDGE:
                networkType = NetworkType.SIM_NETWORK_TYPE_EDGE;
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                networkType = NetworkType.SIM_NETWORK_TYPE_CDMA_EVDO_0;
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                networkType = NetworkType.SIM_NETWORK_TYPE_CDMA_EVDO_A;
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                networkType = NetworkType.SIM_NETWORK_TYPE_CDMA_EVDO_B;
                break;
            case TelephonyManager.NETWORK_TYPE_GPRS:
                networkType = NetworkType.SIM_NETWORK_TYPE_GPRS;
                break;
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                networkType = NetworkType.SIM_NETWORK_TYPE_HSDPA;
                break;
            case TelephonyManager.NETWORK_TYPE_HSPA:
                networkType = NetworkType.SIM_NETWORK_TYPE_HSPA;
                break;
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                networkType = NetworkType.SIM_NETWORK_TYPE_HSUPA;
                break;
            case TelephonyManager.NETWORK_TYPE_UMTS:
                networkType = NetworkType.SIM_NETWORK_TYPE_UMTS;
                break;
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                networkType = NetworkType.NETWORK_TYPE_UNKNOWN;
                break;
            case TelephonyManager.NETWORK_TYPE_LTE:
                networkType = NetworkType.SIM_NETWORK_TYPE_LTE;
                break;
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                networkType = NetworkType.SIM_NETWORK_TYPE_EHRPD;
                break;
            case TelephonyManager.NETWORK_TYPE_IDEN:
                networkType = NetworkType.SIM_NETWORK_TYPE_IDEN;
                break;
            default:
                networkType = NetworkType.NETWORK_TYPE_UNKNOWN;
                break;
        }
        return networkType;
    }

    /**
     * PHONE_TYPE_NONE and unlisted values both map to SIM_PHONE_TYPE_UNKNOWN, so callers cannot
     * tell "no radio" from an unread value.
     */
    private static PhoneType toPhoneType(int type) {
        PhoneType phoneType = PhoneType.SIM_PHONE_TYPE_UNKNOWN;
        switch (type) {
            case TelephonyManager.PHONE_TYPE_CDMA:
                phoneType = PhoneType.SIM_PHONE_TYPE_CDMA;
                break;
            case TelephonyManager.PHONE_TYPE_GSM:
                phoneType = PhoneType.SIM_PPHONE_TYPE_GSM;
                break;
            case TelephonyManager.PHONE_TYPE_NONE:
                phoneType = PhoneType.SIM_PHONE_TYPE_UNKNOWN;
                break;
            case TelephonyManager.PHONE_TYPE_SIP:
                phoneType = PhoneType.SIM_PHONE_TYPE_SIP;
                break;
            default:
                phoneType = PhoneType.SIM_PHONE_TYPE_UNKNOWN;
                break;
        }
        return phoneType;
    }

    /**
     * Reads the slot's own manager through PhoneTypePrimaryReader; the text must be the decimal
     * value of a PHONE_TYPE constant for the parse to succeed.
     */
    private static synchronized PhoneType getPhoneTypePrimary(Context context, SimSlot slot) {
        // Integer.valueOf throws NumberFormatException whenever the reader returns a non-numeric
        // text. That includes the SIM_STATE_ABSENT and SIM_STATE_UNKNOW strings
        // readWithSlotManager substitutes, and nothing here catches it.
        return toPhoneType(Integer.valueOf(readWithSlotManager(context, slot, new PhoneTypePrimaryReader())));
    }

    /**
     * Goes through readWithDefaultManager, so only SIM1 gets a real reading.
     */
    private static synchronized String readPhoneType(Context context, SimSlot slot) {
        return readWithDefaultManager(new PhoneTypeSecondaryReader(), context, slot);
    }

    @SuppressWarnings("deprecation")
    private static synchronized PhoneType getPhoneTypeSecondary(Context context, SimSlot slot) {
        // readWithDefaultManager returns the SIM_STATE_UNKNOW text for any slot other than SIM1, which
        // reads as an unknown phone type.
        try {
            return toPhoneType(Integer.valueOf(readPhoneType(context, slot)));
        } catch (NumberFormatException e) {
            return PhoneType.SIM_PHONE_TYPE_UNKNOWN;
        }
    }

    /**
     * A null from the reflective call marks failure and falls back to the default manager, which
     * only answers for SIM1.
     */
    private static synchronized NetworkType getNetworkTypeGemini(Context c, SimSlot slot) {
        NetworkType type = NetworkType.NETWORK_TYPE_UNKNOWN;
        if (c != null && slot != null && isSimReady(c, slot)) {
            // invokeGemini gets a null default, so failure shows as null rather than a text the
            // cast could not handle.
            Integer result = (Integer) invokeGemini(c, slot, "getNetworkTypeGemini", null);
            if (result != null) {
                type = toNetworkType(result);
            } else {
                type = getNetworkTypeSecondary(c, slot);
            }
        }
        return type;
    }

    private static synchronized NetworkType getNetworkTypePrimary(Context c, SimSlot slot) {
        // Parsed with Integer.valueOf and no catch, unlike getNetworkTypeSecondary, so a
        // placeholder text from readWithSlotManager reaches the caller as NumberFormatException.
        return toNetworkType(Integer.valueOf(readWithSlotManager(c, slot, new NetworkTypePrimaryReader())));
    }

    /**
     * Goes through readWithDefaultManager, so only SIM1 gets a real reading.
     */
    private static synchronized String readNetworkType(Context c, SimSlot slot) {
        return readWithDefaultManager(new NetworkTypeSecondaryReader(), c, slot);
    }

    private static synchronized NetworkType getNetworkTypeSecondary(Context c, SimSlot slot) {
        // readWithDefaultManager returns the SIM_STATE_UNKNOW text for non-SIM1 slots and for a network
        // type it cannot read, which reads as an unknown network type.
        try {
            return toNetworkType(Integer.valueOf(readNetworkType(c, slot)));
        } catch (NumberFormatException e) {
            return NetworkType.NETWORK_TYPE_UNKNOWN;
        }
    }


    /**
     * Builds ids 0 to count-1 from getPhoneCount. For example, a count of 3 gives [0, 1, 2]. Any
     * reflection failure is printed and null returned, which selectSimSlot treats as no card.
     */
    private static List getPhoneIds(Context c) {
        List list = null;
        try {
            Method getPhoneCountMethod = TelephonyManager.class.getDeclaredMethod(GET_PHONE_COUNT);
            // getPhoneCount is invoked on the context's TelephonyManager. A count of 0 or 1 still
            // yields the single id 0, so the list is never empty and the size check below always
            // keeps it.
            int cnt = (Integer) getPhoneCountMethod.invoke(getTelephonyManager(c));
            ArrayList phoneIds = new ArrayList();

            if (cnt > 1) {
                for (int i = 0; i < cnt; i++) {
                    phoneIds.add(i);
                }
            } else {
                phoneIds.add(0);
            }
            if (phoneIds.size() > 0) {
                list = phoneIds;
            } else {
                list = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Lists the slot numbers of the inserted SIMs, in the order getInsertedSIMList returns them.
     * Null when that list is null or empty, or when any reflective step fails.
     */
    private static List getPhoneIdListFromSimInfo(Context c) {
        List list = null;
        try {
            Class simInfoClass = Class.forName(VALUE_SIMINFO_CLASS);
            Method getInsertedSimListMethod = simInfoClass.getDeclaredMethod("getInsertedSIMList", Context.class);
            Field slotField = simInfoClass.getDeclaredField(VALUE_SLOT_ID);
            // Method.invoke ignores the receiver for a static method, so passing the Class object
            // works as a receiver.
            ArrayList insertedSims = (ArrayList) getInsertedSimListMethod.invoke(simInfoClass, c);

            if ((insertedSims != null) && (insertedSims.size() > 0)) {
                ArrayList<Integer> phoneIds = new ArrayList<Integer>();
                for (int i = 0; i < insertedSims.size(); i++) {
                    int slot = (Integer) slotField.get(insertedSims.get(i));
                    phoneIds.add(slot);
                }
                list = phoneIds;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Null context gives null; devices without dual-SIM support get a single-entry list holding
     * slot 0.
     */
    private static List getPhoneIdList(Context c) {
        List list = null;
        if (c != null) {
            if (DualSimSupport.isGeminiSupported(c)) {
                list = getPhoneIdListFromSimInfo(c);
            } else if(DualSimSupport.isMultiSimSupported()) {
                list = getPhoneIds(c);
            } else {
                list = new ArrayList();
                list.add(0);
            }
        }
        return list;
    }

    /**
     * Null arguments give the SIM_STATE_UNKNOW text, which getImei treats as unreadable.
     */
    private static synchronized String getDeviceIdGemini(Context c, SimSlot slot) {
        if (c != null && slot != null) {
            // getDeviceIdFallback runs before the reflective attempt on every call, even when that
            // attempt succeeds. The cast expects a String result.
            return (String) invokeGemini(c, slot, "getDeviceIdGemini", getDeviceIdFallback(c));
        } else {
            return SimState.SIM_STATE_UNKNOW.toString();
        }
    }

    private static synchronized SimState getSimStateGemini(Context c, SimSlot slot) {
        SimState state = SimState.SIM_STATE_UNKNOW;
        if (c != null && slot != null) {
            // Null marks a failed reflective call; the fallback reports every slot but SIM1 as
            // absent.
            Integer result = (Integer) invokeGemini(c, slot, "getSimStateGemini", null);
            if (result != null) {
                state = toSimState(result);
            } else {
                state = getSimStateSecondary(c, slot);
            }
        }
        return state;
    }

    /**
     * False for a slot that is not ready; a failed reflective call falls back to the SIM1-only
     * default manager.
     */
    private static synchronized boolean hasIccCardGemini(Context c, SimSlot slot) {
        if (c != null && slot != null && isSimReady(c, slot)) {
            Boolean result = (Boolean) invokeGemini(c, slot, "hasIccCardGemini", null);
            if (result == null) {
                return hasIccCardSecondary(c, slot);
            } else {
                return result;
            }
        }
        return false;
    }

    /**
     * 流量sim卡
     *
     * @param context 上下文
     * @return 数据流量卡所在卡槽
     */
    private static SimSlot getSlotFromSetting(Context context) {
        // -1 when the setting is absent. slot stays -1 if no entry's mSimId equals this value or
        // if reflection fails, and SimSlot.obtain(-1) is returned.
        long sim = Settings.System.getLong(context.getContentResolver(), MOBILE_DATA_OPEN, -1);

        int slot = -1;
        try {
            Class simInfoClass = Class.forName(VALUE_SIMINFO_CLASS);
            Method getInsertedSimListMethod = simInfoClass.getDeclaredMethod("getInsertedSIMList", Context.class);
            Field slotField = simInfoClass.getDeclaredField(VALUE_SLOT_ID);
            Field simIdField = simInfoClass.getDeclaredField("mSimId");
            ArrayList<Object> insertedSims = (ArrayList) getInsertedSimListMethod.invoke(simInfoClass, context);
            long simIdValue = -1;
            if ((insertedSims != null) && (insertedSims.size() > 0)) {
                for (int i = 0; i < insertedSims.size(); i++) {
                    // Field.get boxes a long field as Long; any other field type makes this cast
                    // throw, which the catch turns into slot -1.
                    simIdValue = (Long) simIdField.get(insertedSims.get(i));
                    if (sim == simIdValue) {
                        slot = (Integer) slotField.get(insertedSims.get(i));
                        // The first matching entry wins.
                        break;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return SimSlot.obtain(slot);
    }

    /**
     * 通过隐藏接口 getDefaultDataPhoneId 获取数据流量卡
     */
    private static SimSlot getDefaultDataSlot(Context context) {
        int slot;
        try {
            Class[] ctorTypes = {Context.class};
            Class[] methodTypes = {Context.class};
            Object[] ctorArgs = {context};
            Object[] methodArgs = {context};
            // Asks ReflectUtils to build a TelephonyManager from the context and call
            // getDefaultDataPhoneId(Context) on it, with -1 passed as the default as in
            // invokeGemini. An exception also leaves -1.
            slot = (Integer) ReflectUtils.invokeMethod("android.telephony.TelephonyManager", ctorTypes, ctorArgs,
                    "getDefaultDataPhoneId", true, Integer.valueOf(-1), methodTypes, methodArgs);
        } catch (Exception ex) {
            ex.printStackTrace();
            slot = -1;
        }
        return SimSlot.obtain(slot);
    }

    /**
     * Same pattern as hasIccCardGemini: not ready gives false, and a null reflective result falls
     * back to the SIM1-only read.
     */
    private static synchronized boolean isRoamingGemini(Context c, SimSlot slot) {
        if (c != null && slot != null && isSimReady(c, slot)) {
            Boolean result = (Boolean) invokeGemini(c, slot, "isNetworkRoamingGemini", null);
            if (result == null) {
                return isRoamingSecondary(c, slot);
            } else {
                return result;
            }
        }
        return false;
    }

    /**
     * 通过反射调用 TelephonyManager 的 Gemini 双卡接口，失败时返回缺省值
     */
    private static synchronized Object invokeGemini(Context context, SimSlot slot, String methodName, String safeValue) {
        // A null context or empty method name returns safeValue at once. slot is not checked here:
        // a null slot throws inside the try and also yields safeValue.
        if (context != null && !StringUtil.isEmpty(methodName)) {
            try {
                // The Gemini sim id is read from a static field of
                // com.android.internal.telephony.Phone named by slot.getPhoneFieldName(), with
                // getSimSlotNum() passed as the default.
                int simId = (Integer) ReflectUtils.getStaticField("com.android.internal.telephony.Phone",
                        slot.getPhoneFieldName(), slot.getSimSlotNum());

                Class[] ctorTypes = {Context.class};
                Class[] methodTypes = {int.class};

                // Builds a TelephonyManager from the context and calls methodName(int) with the
                // sim id. Callers expecting Integer or Boolean pass a null safeValue so the cast
                // in the caller still holds.
                return ReflectUtils.invokeMethod("android.telephony.TelephonyManager", ctorTypes, new Object[] { context }, methodName, false, safeValue, methodTypes, simId);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return safeValue;
    }

    /**
     * Each Gemini string reader computes the SIM1-only Secondary reading first and passes it as
     * the default if the reflective call fails.
     */
    static synchronized String getSubscriberIdGemini(Context c, SimSlot slot) {
        return invokeGeminiString(c, slot, "getSubscriberIdGemini", getImsiSecondary(c, slot));
    }

    /**
     * Reads through the slot's own manager taken from the hidden sInstance array.
     */
    static synchronized String getImsiPrimary(Context c, SimSlot slot) {
        return readWithSlotManager(c, slot, new ImsiReaderPrimary());
    }

    static synchronized String getImsiSecondary(Context c, SimSlot slot) {
        return readWithDefaultManager(new ImsiReaderSecondary(), c, slot);
    }

    static synchronized String getSimSerialNumberGemini(Context c, SimSlot slot) {
        return invokeGeminiString(c, slot, "getSimSerialNumberGemini", getSimSerialNumberSecondary(c, slot));
    }

    static synchronized String getSimSerialNumberPrimary(Context c, SimSlot slot) {
        return readWithSlotManager(c, slot, new SimSerialNumberPrimaryReader());
    }

    static synchronized String getSimSerialNumberSecondary(Context c, SimSlot slot) {
        return readWithDefaultManager(new SimSerialNumberSecondaryReader(), c, slot);
    }

    static synchronized String getSimOperatorGemini(Context c, SimSlot slot) {
        return invokeGeminiString(c, slot, "getSimOperatorGemini", getSimOperatorSecondary(c, slot));
    }

    static synchronized String getSimOperatorPrimary(Context c, SimSlot slot) {
        return readWithSlotManager(c, slot, new SimOperatorPrimaryReader());
    }

    static synchronized String getSimOperatorSecondary(Context c, SimSlot slot) {
        return readWithDefaultManager(new SimOperatorSecondaryReader(), c, slot);
    }

    static synchronized String getNetworkOperatorGemini(Context c, SimSlot slot) {
        return invokeGeminiString(c, slot, "getNetworkOperatorGemini", getNetworkOperatorSecondary(c, slot));
    }

    static synchronized String getNetworkOperatorPrimary(Context c, SimSlot slot) {
        return readWithSlotManager(c, slot, new NetworkOperatorPrimaryReader());
    }

    static synchronized String getNetworkOperatorSecondary(Context c, SimSlot slot) {
        return readWithDefaultManager(new NetworkOperatorSecondaryReader(), c, slot);
    }

    private static synchronized PhoneType getPhoneTypeGemini(Context context, SimSlot slot) {
        PhoneType type = PhoneType.SIM_PHONE_TYPE_UNKNOWN;
        if (context != null && slot != null && isSimReady(context, slot)) {
            // Null marks a failed reflective call and falls back to the SIM1-only phone type read.
            Integer result = (Integer) invokeGemini(context, slot, "getPhoneTypeGemini", null);
            if (result != null) {
                type = toPhoneType(result);
            } else {
                type = getPhoneTypeSecondary(context, slot);
            }
        }
        return type;
    }

    private static synchronized boolean isRoamingPrimary(Context c, SimSlot slot) {
        // Boolean.valueOf is true only for the text "true", ignoring case, so placeholder texts
        // read as not roaming.
        return Boolean.valueOf(readWithSlotManager(c, slot, new RoamingPrimaryReader()));
    }

    /**
     * Exceptions are swallowed without logging; a null or empty id becomes the SIM_STATE_UNKNOW
     * text.
     */
    private static synchronized String getDeviceIdPrimary(Context c, SimSlot slot) {
        String deviceId = null;
        if (c != null && slot != null) {
            try {
                // The default manager is the fallback, so if the hidden array cannot be read every
                // slot reports the default device id.
                TelephonyManager tm = getTelephonyManagerForSlot(c, slot, getTelephonyManager(c));
                deviceId = tm != null ? tm.getDeviceId() : null;
            } catch (Exception e) {
            }
        }
        if (!StringUtil.isEmpty(deviceId)) {
            return deviceId;
        } else {
            return SimState.SIM_STATE_UNKNOW.toString();
        }
    }


    /**
     * Ignores any slot and reads the default TelephonyManager only.
     */
    private static synchronized String getDeviceIdFallback(Context c) {
        String deviceId = null;

        if (c != null) {
            try {
                TelephonyManager tm = getTelephonyManager(c);
                if (tm != null) {
                    deviceId = tm.getDeviceId();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!StringUtil.isEmpty(deviceId)) {
            return deviceId;
        } else {
            return SimState.SIM_STATE_UNKNOW.toString();
        }
    }

    private static synchronized SimState getSimStatePrimary(Context c, SimSlot slot) {
        SimState state = SimState.SIM_STATE_UNKNOW;
        if (c != null && slot != null) {
            TelephonyManager tm = getTelephonyManagerForSlot(c, slot, getTelephonyManager(c));
            // A null manager is treated as SIM_STATE_UNKNOWN and so maps to SIM_STATE_UNKNOW.
            state = toSimState(tm != null ? tm.getSimState() : TelephonyManager.SIM_STATE_UNKNOWN);
        }
        return state;
    }

    @SuppressWarnings("deprecation")
    private static synchronized SimState getSimStateSecondary(Context c, SimSlot slot) {
        SimState state = null;
        if (c != null && slot != null) {
            // Without dual-SIM support only SIM1 is read; every other slot is reported absent, so
            // isSimInserted is false for it.
            if (slot == SimSlot.SIM1) {
                TelephonyManager tm = getTelephonyManager(c);
                if (tm != null) {
                    state = toSimState(tm.getSimState());//SIM_STATE_ABSENT, SIM_STATE_PIN_REQUIRED, SIM_STATE_PUK_REQUIRED, SIM_STATE_NETWORK_LOCKED, SIM_STATE_READY, SIM_STATE_UNKNOW
                }
            } else {
                state = SimState.SIM_STATE_ABSENT;
            }
        }
        // state stays null when the manager is null, and then reports SIM_STATE_UNKNOW.
        return state != null ? state : SimState.SIM_STATE_UNKNOW;
    }

    private static synchronized boolean isRoamingSecondary(Context c, SimSlot slot) {
        // readWithDefaultManager only reads SIM1, so every other slot reports false here.
        return Boolean.valueOf(readWithDefaultManager(new RoamingSecondaryReader(), c, slot));
    }

    private static synchronized boolean hasIccCardPrimary(Context c, SimSlot slot) {
        // Placeholder texts such as the SIM_STATE_UNKNOW name parse as false.
        return Boolean.valueOf(readWithSlotManager(c, slot, new HasIccCardPrimaryReader()));
    }

    private static synchronized boolean hasIccCardSecondary(Context c, SimSlot slot) {
        return Boolean.valueOf(readWithDefaultManager(new HasIccCardSecondaryReader(), c, slot));
    }


    /**
     * Not inserted gives the SIM_STATE_ABSENT text. Inserted but not ready leaves strValue null,
     * so the SIM_STATE_UNKNOW text is returned. When ready, the result is the reflective value or
     * safeValue.
     */
    private static synchronized String invokeGeminiString(Context context, SimSlot slot, String methodName, String safeValue) {
        String strValue = null;
        if (context != null && slot != null && !StringUtil.isEmpty(methodName)) {
            if (!isSimInserted(context, slot)) {
                strValue = SimState.SIM_STATE_ABSENT.toString();
            } else if (isSimReady(context, slot)) {
                strValue = (String) invokeGemini(context, slot, methodName, safeValue);
            }
        }
        if (!StringUtil.isEmpty(strValue)) {
            return strValue;
        } else {
            return SimState.SIM_STATE_UNKNOW.toString();
        }
    }

    /**
     * Returns "unknown" rather than the SIM_STATE_UNKNOW text for nothing read, which getImsi
     * checks separately. For example, an inserted slot in PIN_REQUIRED is not ready, result stays
     * null, and "unknown" is returned.
     */
    private static synchronized String readSimInfo(Context c, SimSlot slot, SimInfoReader reader) {
        String result = null;

        if (c != null && slot != null) {
            if (!isSimInserted(c, slot)) {
                result = SimState.SIM_STATE_ABSENT.toString();
            } else if (isSimReady(c, slot)) {
                if (DualSimSupport.isGeminiSupported(c)) {
                    result = reader.readGemini(c, slot);
                } else if (DualSimSupport.isMultiSimSupported()) {
                    result = reader.readMultiSim(c, slot);
                } else {
                    result = reader.readSingleSim(c, slot);
                }
            }
        }
        if (!StringUtil.isEmpty(result)) {
            return result;
        } else {
            return "unknown";
        }
    }

    /**
     * 只读取卡槽1，使用默认的 TelephonyManager
     */
    private static synchronized String readWithDefaultManager(TelephonyValueReader reader, Context c, SimSlot slot) {
        String result = null;
        if (c != null && slot != null) {
            try {
                // Any slot other than SIM1 skips the read and gets the SIM_STATE_UNKNOW text, even
                // when a card is inserted there.
                if (SimSlot.SIM1 == slot) {
                    if (!isSimInserted(c, slot)) {
                        result = SimState.SIM_STATE_ABSENT.toString();
                    } else if (isSimReady(c, slot)) {
                        // An exception from the reader is printed and leaves result null, giving
                        // the SIM_STATE_UNKNOW text.
                        result = reader.read(getTelephonyManager(c));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!StringUtil.isEmpty(result)) {
            return result;
        } else {
            return SimState.SIM_STATE_UNKNOW.toString();
        }
    }

    /**
     * 使用对应卡槽的 TelephonyManager 读取
     */
    private static synchronized String readWithSlotManager(Context c, SimSlot slot, TelephonyValueReader reader) {
        // Unlike readWithDefaultManager there is no catch, so exceptions from reader.read reach
        // the caller.
        String result = null;
        if (c != null && slot != null) {
            if (!isSimInserted(c, slot)) {
                result = SimState.SIM_STATE_ABSENT.toString();
            } else if (isSimReady(c, slot)) {
                TelephonyManager tm = getTelephonyManagerForSlot(c, slot, getTelephonyManager(c));
                result = reader.read(tm);
            }
        }
        if (!StringUtil.isEmpty(result)) {
            return result;
        } else {
            return SimState.SIM_STATE_UNKNOW.toString();
        }
    }

    /**
     * Null context gives null, which the readers treat as nothing read.
     */
    private static TelephonyManager getTelephonyManager(Context c) {
        if (c != null) {
            return (TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);
        }
        return null;
    }

    /**
     * 从隐藏的静态数组 sInstance 中取出卡槽对应的 TelephonyManager，失败时返回传入的缺省值
     */
    private static synchronized TelephonyManager getTelephonyManagerForSlot(Context c, SimSlot slot, TelephonyManager defaultManager) {
        if (c != null) {
            try {
                // Reads the hidden static sInstance array of per-slot managers. If ReflectUtils
                // hands back the default instead, the array cast throws and the catch returns
                // defaultManager.
                TelephonyManager[] managers = (TelephonyManager[]) ReflectUtils.getStaticField("android.telephony.TelephonyManager",
                        "sInstance", defaultManager);
                // A slot number past the end is clamped to the last manager: with a length of 2
                // and slot number 3, index 1 is used. An empty array gives index -1; it throws and
                // is caught, and defaultManager is returned. A negative slot number fails the same
                // way.
                return managers[slot.getSimSlotNum() < managers.length ? slot.getSimSlotNum() : managers.length - 1];
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return defaultManager;
    }

}
