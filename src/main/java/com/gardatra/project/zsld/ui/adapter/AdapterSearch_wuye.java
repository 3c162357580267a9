package com.gardatra.project.zsld.ui.adapter;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * 物业搜索 options of the project search; the same option grid as AdapterSearch.
 */
public class AdapterSearch_wuye extends AdapterSearch {

    public AdapterSearch_wuye(Context context, List<Map<String, String>> list) {
        super(context, list);
    }
}
