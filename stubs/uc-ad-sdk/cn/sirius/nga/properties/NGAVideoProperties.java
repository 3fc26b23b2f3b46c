/*
 * Stand-in for the UC ad SDK (UC's own ad service, which no registry serves): it only lets the
 * adapters run, and fetches and shows no real ads.
 */
package cn.sirius.nga.properties;

public class NGAVideoProperties extends NGAProperties {

    public static final int ORIENTATION_AUTO = 0;
    public static final int ORIENTATION_LANDSCAPE = 1;

    int videoOrientation;
    boolean videoSkip;
    String mode;

    public void setVideoOrientation(int videoOrientation) {
        this.videoOrientation = videoOrientation;
    }

    public void setVideoSkip(boolean videoSkip) {
        this.videoSkip = videoSkip;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }
}
