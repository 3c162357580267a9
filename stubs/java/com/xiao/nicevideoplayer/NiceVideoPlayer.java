// Stand-in for the NiceVideoPlayer library (not served by any registry reachable here): only the members this app calls.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Map;

/**
 * A black panel holding the controller. It keeps the URL, headers and player type it is given;
 * decoding and drawing video is left to a device, so start only marks it as the playing one.
 */
public class NiceVideoPlayer extends FrameLayout {
    private String url;
    private Map<String, String> headers;
    private int playerType;
    private boolean started;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void setController(TxVideoPlayerController controller) {
        removeAllViews();
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void start() {
        if (started || url == null) return;
        NiceVideoPlayerManager.instance().setCurrent(this);
        started = true;
    }

    void release() {
        started = false;
    }
}
