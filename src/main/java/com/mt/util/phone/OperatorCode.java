/*
 * Holds an MCC+MNC code and the operator's short name, both fixed when the object is constructed.
 */
package com.mt.util.phone;

/**
 * 运营商编码记录：MCC+MNC 与运营商简称
 */
public final class OperatorCode {

    public final String mCode;
    public final String mOperatorName;

    public OperatorCode(String code, String operatorName, String country, String name) {
        this.mCode = code;
        this.mOperatorName = operatorName;
    }
}
