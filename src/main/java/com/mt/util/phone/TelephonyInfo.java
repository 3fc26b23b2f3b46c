/*
 * Reads SIM and device identifiers from TelephonyManager behind a Tool.hasReadPhonePermission
 * check and works out the carrier from the IMSI prefix. getSubscriberId feeds getMccMnc, which
 * keeps the first five digits and passes them to OperatorUtils.findOperator. The isChina* methods,
 * getOperatorCode and getOperatorPrefix build on that chain. The identifier getters return the
 * caller's default when permission is missing or the value is empty.
 */
package com.mt.util.phone;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.mt.util.common.StringUtil;
import com.mt.util.common.Tool;

public final class TelephonyInfo {

    /**
     * 获取SIM卡IMSI号码.
     * 
     * @return IMSI号码
     * @see <p>
     *      getSubscriberId获取IMSI，只有SIM卡已经开机并且开通了通信功能才能够获取得到
     *      <p>
     *      需要权限：{@link android.Manifest.permission#READ_PHONE_STATE}
     * 
     */
    public static String getSubscriberId(Context context, String defValue) {
        String subscriberId = null;
        if (Tool.hasReadPhonePermission(context)) {// 已具有权限
            TelephonyManager telephonyManager = getTelephonyManager(context);
            // The IMSI is only read when the SIM state is READY. An absent or locked SIM yields
            // defValue.
            if (telephonyManager != null && isSimReady(context)) {
                subscriberId = telephonyManager.getSubscriberId();
            }
        }
        // A null or empty IMSI is replaced by defValue.
        return StringUtil.isNotEmpty(subscriberId) ? subscriberId : defValue;
    }

    /**
     * 如果SIM卡已经开机并且开通了通信功能返回true， 否则（SIM卡未插入， 未开机或未开通通信功能）返回false
     */
    public static boolean isSimReady(Context context) {
        final TelephonyManager telephonyManager = getTelephonyManager(context);
        // Any state other than SIM_STATE_READY, including absent or PIN-locked, counts as not
        // ready.
        return telephonyManager != null
                && TelephonyManager.SIM_STATE_READY == telephonyManager.getSimState();

    }

    /**
     * 获取手机设备号.
     * <p>
     * <b>返回值说明:</b>
     * <ul>
     * <li>1.如果是GSM网络类型手机，IMEI是15位数字，</li>
     * <li>2.如果是CDMA，MEID是14位数字+字母，</li>
     * <li>3.如果获取不到则返回默认值.</li>
     * </ul>
     * 
     * @param context 上下文
     * @param defaultDeviceId 返回值为空时的默认值
     * @return 手机设备号
     * 
     * @see <p>
     *      需要权限：{@link android.Manifest.permission#READ_PHONE_STATE}
     */
    public static String getDeviceId(Context context, String defaultDeviceId) {
        String deviceId = null;
        if (Tool.hasReadPhonePermission(context)) {// 已具有权限
            try {
                TelephonyManager telephonyManager = getTelephonyManager(context);
                if (telephonyManager != null) {
                    // 获取当前设备的IMEI码
                    deviceId = telephonyManager.getDeviceId();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // An empty device ID or a caught exception both yield defaultDeviceId.
        return StringUtil.isNotEmpty(deviceId) ? deviceId : defaultDeviceId;
    }

    public static boolean isChinaMobile(Context context) {
        // With no IMSI, getMccMnc returns "", findOperator returns null, and the result is false.
        return OperatorUtils.isChinaMobile(OperatorUtils.findOperator(getMccMnc(context, "")));
    }

    public static String getSimSerialNumber(Context context, String defValue) {
        String iccid = null;
        if (Tool.hasReadPhonePermission(context)) {// 已具有权限
            TelephonyManager telephonyManager = getTelephonyManager(context);
            if (telephonyManager != null) {
                iccid = telephonyManager.getSimSerialNumber();
            }
        }
        return StringUtil.isNotEmpty(iccid) ? iccid : defValue;
    }

    public static boolean isChinaUnicom(Context context) {
        return OperatorUtils.isChinaUnicom(OperatorUtils.findOperator(getMccMnc(context, "")));
    }

    private static String getMccMnc(Context context, String defVal) {
        String imsi = getSubscriberId(context, "");
        String mccMnc = null;
        if (!StringUtil.isEmpty(imsi)) {
            // MCC+MNC is the first five IMSI digits. For example "460011234567890" gives "46001",
            // which maps to China Unicom.
            mccMnc = imsi.substring(0, 5);// 46000/46001/46002...
        }
        return StringUtil.isNotEmpty(mccMnc) ? mccMnc : defVal;
    }

    public static boolean isChinaTelecom(Context context) {
        return OperatorUtils.isChinaTelecom(OperatorUtils.findOperator(getMccMnc(context, "")));
    }

    public static String getOperatorCode(Context context) {
        // Checks run in a fixed order, and each check re-reads the IMSI through getSubscriberId.
        if (isChinaMobile(context)) {
            return "cmcc";
        }

        if (isChinaUnicom(context)) {
            return "cucc";
        }

        if (isChinaTelecom(context)) {
            return "ctcc";
        }

        // "uk" also covers a missing permission, a SIM that is not ready, and codes that are
        // unlisted or from Hong Kong.
        return "uk";
    }

    public static String getOperatorPrefix(Context context) {
        String operatorCode = getOperatorCode(context);
        // Takes the first two letters: "cmcc", "cucc" and "ctcc" become "cm", "cu" and "ct", the
        // same short codes OperatorUtils compares. An unknown carrier gives "".
        return operatorCode.equals("uk") ? "" : operatorCode.substring(0, 2);
    }

    private static TelephonyManager getTelephonyManager(Context context) {
        if (context != null) {
            // Returns null for a null context, so callers check for null before use.
            return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        }
        return null;
    }

}
