package com.gardatra.project.zsld.ui.adapter;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * 反馈: feedback rows, the same message fields as the notices of TongzhiFankuiAdapter.
 */
public class FankuiAdapter extends TongzhiFankuiAdapter {

    public FankuiAdapter(List<Map<String, String>> list, Context context) {
        super(list, context);
    }
}
