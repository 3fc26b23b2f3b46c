/*
 * Stand-in for the UC ad SDK (UC's own ad service, which no registry serves): it only lets the
 * adapters run, and fetches and shows no real ads.
 */
package cn.sirius.nga.properties;

public class NGAWelcomeProperties extends NGAProperties {

    public static final int BOTTON_STYLE_SKIP = 1;

    int bottonStyle;
    String mode;

    public void setBottonStyle(int bottonStyle) {
        this.bottonStyle = bottonStyle;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }
}
