/*
 * Maps a five-digit MCC+MNC code to an OperatorCode entry from a fixed table and tests whether
 * that entry belongs to one of three carrier groups. findOperator does a linear scan of the table.
 * Its result feeds the isChina* checks, which compare the entry's short code field exactly. Null
 * flows through safely: an empty input gives null, and every check returns false for null.
 */
package com.mt.util.phone;

import com.mt.util.common.StringUtil;

public final class OperatorUtils {

    /**
     * Entries keyed by MCC+MNC. The Hong Kong codes use "cmhk", "cuhk" and "cthk", and 46020 uses
     * "cr", so none of these match an isChina* check.
     */
    private final static OperatorCode operators[] = { new OperatorCode("46000", "cm", "CN", "中国移动"),
            new OperatorCode("46002", "cm", "CN", "中国移动"),
            new OperatorCode("46007", "cm", "CN", "中国移动"),
            new OperatorCode("45412", "cmhk", "CNHK", "中国移动香港"),
            new OperatorCode("45413", "cmhk", "CNHK", "中国移动香港"),
            new OperatorCode("46001", "cu", "CN", "中国联通"),
            new OperatorCode("46006", "cu", "CN", "中国联通"),
            new OperatorCode("45407", "cuhk", "CNHK", "中国联通香港"),
            new OperatorCode("46003", "ct", "CN", "中国电信"),
            new OperatorCode("46005", "ct", "CN", "中国电信"),
            new OperatorCode("45411", "cthk", "CNHK", "中国电信香港"),
            new OperatorCode("46020", "cr", "CN", "中国铁通") };

    /***
     * 根据MCC+MNC查找运营商，未收录时返回unknow运营商，参数为空时返回null.
     * 
     * @param mccMnc
     */
    public static OperatorCode findOperator(final String mccMnc) {
        OperatorCode oc = null;
        if (!StringUtil.isEmpty(mccMnc)) {
            // Unlisted codes still get an object that keeps the code but has "unknow" in its other
            // fields. For example "31026" yields such an entry, and every isChina* check returns
            // false for it.
            oc = new OperatorCode(mccMnc, "unknow", "unknow", "unknow");
            for (int i = 0; i < operators.length; i++) {
                // The first exact match wins. For example "46001" returns the "cu" entry, so
                // isChinaUnicom is true.
                if (mccMnc.equals(operators[i].mCode)) {
                    oc = operators[i];
                    break;
                }
            }
        }
        return oc;
    }

    /**
     * 是否中国移动号段.
     * 
     * @param operatorCode 运营商编码
     * @see OperatorUtils#findOperator
     */
    public static boolean isChinaMobile(final OperatorCode operatorCode) {
        // Only the exact "cm" code matches, so Hong Kong "cmhk" entries give false.
        return operatorCode != null && "cm".equals(operatorCode.mOperatorName);

    }

    /**
     * 是否中国联通号段.
     * 
     * @param operatorCode 运营商编码
     * @see OperatorUtils#findOperator
     */
    public static boolean isChinaUnicom(final OperatorCode operatorCode) {

        return operatorCode != null && "cu".equals(operatorCode.mOperatorName);
    }

    /**
     * 是否中国电信号段.
     * 
     * @param operatorCode 运营商编码
     * @see OperatorUtils#findOperator
     */
    public static boolean isChinaTelecom(final OperatorCode operatorCode) {
        return operatorCode != null && "ct".equals(operatorCode.mOperatorName);
    }

}
