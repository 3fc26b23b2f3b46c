package com.mt.util.common;

/**
 * The SDK's settings.
 */
public final class SdkConfig {

    /**
     * SharedPreferences 文件名
     */
    public static final String preferenceFileName = "mt_sdk_data";

    /**
     * 数据版本，不同版本写入的数据互不读取
     */
    public static final int dataVersion = 1;

    /**
     * 宿主应用 AndroidManifest.xml 中 meta-data 的 appid 键名
     */
    public static final String appIdKey = "MT_APPID";

    /**
     * 礼包服务器地址，可由宿主应用或测试指向其它服务器
     */
    public static String giftServerUrl = "https://api.example:28077/";
}
