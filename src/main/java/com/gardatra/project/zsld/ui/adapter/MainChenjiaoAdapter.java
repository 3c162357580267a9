package com.gardatra.project.zsld.ui.adapter;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * 我的成交: deal rows, which are report records shown as in MainBaobeiAdapter.
 */
public class MainChenjiaoAdapter extends MainBaobeiAdapter {

    public MainChenjiaoAdapter(List<Map<String, String>> list, Context context) {
        super(list, context);
    }
}
