// Stand-in for the NiceVideoPlayer library (not served by any registry reachable here): only the members this app calls.
package com.xiao.nicevideoplayer;

/** Tracks the player that was started last, so it can be released. */
public final class NiceVideoPlayerManager {
    private static final NiceVideoPlayerManager INSTANCE = new NiceVideoPlayerManager();
    private NiceVideoPlayer current;

    private NiceVideoPlayerManager() {
    }

    public static NiceVideoPlayerManager instance() {
        return INSTANCE;
    }

    void setCurrent(NiceVideoPlayer player) {
        if (current != null && current != player) current.release();
        current = player;
    }

    public void releaseNiceVideoPlayer() {
        if (current != null) current.release();
        current = null;
    }

    /** True when the player used up the back press (leaving full screen); never full screen here. */
    public boolean onBackPressd() {
        return false;
    }
}
