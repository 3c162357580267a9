/*
 * Displays a recommendation reason passed in the Intent's "Data" extra. The text is parsed with
 * Html.fromHtml, so its markup is rendered in tvMsg. Views are bound before the text is set.
 */
package com.gardatra.project.zsld.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gardatra.project.zsld.R;

/**
 * 推荐理由
 */

public class TuijianLiyouActivity extends BaseActivity {


    @Bind(R.id.tv_msg)
    TextView tvMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuijian_liyou);
        ButterKnife.bind(this);
        setTitleName("推荐理由");
        back();
        Intent intent = getIntent();
        if (intent != null) {
            String data = intent.getStringExtra("Data");
            tvMsg.setText(Html.fromHtml(data));
        }
    }


}
