package com.gardatra.project.zsld.ui.adapter;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * A project's daily business report rows, the same fields as GsyejiRibaoAdapter.
 */
public class YeWuHuibaoAdapter extends GsyejiRibaoAdapter {

    public YeWuHuibaoAdapter(List<Map<String, String>> list, Context context) {
        super(list, context);
    }
}
