package com.gardatra.project.zsld.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gardatra.project.zsld.R;

/**
 * Shows the page of the "url" extra under the "title" extra.
 */
public class WebViewActivity extends BaseActivity {

    @Bind(R.id.wv_webview)
    WebView wvWebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        back();
        setTitleName(getIntent().getStringExtra("title"));
        // Links open in this view rather than in a browser.
        wvWebview.setWebViewClient(new WebViewClient());
        wvWebview.loadUrl(getIntent().getStringExtra("url"));
    }
}
