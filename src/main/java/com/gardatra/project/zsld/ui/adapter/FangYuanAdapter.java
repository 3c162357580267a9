package com.gardatra.project.zsld.ui.adapter;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * Listing rows of HOUSING_LIST, the same rows GsFangYuanAdapter shows.
 */
public class FangYuanAdapter extends GsFangYuanAdapter {

    public FangYuanAdapter(List<Map<String, String>> list, Context context) {
        super(list, context);
    }
}
