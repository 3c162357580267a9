package com.gardatra.project.zsld.ui.adapter;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * 报备对接: pending report rows (opened by their "xq" id), shown as in MainBaobeiAdapter.
 */
public class DaiBanShiWuAdapter extends MainBaobeiAdapter {

    public DaiBanShiWuAdapter(List<Map<String, String>> list, Context context) {
        super(list, context);
    }
}
