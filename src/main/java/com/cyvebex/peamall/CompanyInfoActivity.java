/*
 * Shows a web page full-screen under its own title bar. The URL and the title come from the
 * launching intent, JavaScript and DOM storage are on, and a progress bar tracks loading. The
 * title bar's back arrow and the system back key both go through onBackPressed, while the close
 * text leaves at once. onResume and onPause report the page's visible time to Umeng analytics.
 */
package com.cyvebex.peamall;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;

/**
 * 网页界面：打开 extras 里的 url，标题为 loanName。返回键先在网页内后退，"关闭"直接退出。
 */
public class CompanyInfoActivity extends BaseActivity {

    @BindView(R.id.company_info_back_btn)
    ImageView companyInfoBackBtn;
    @BindView(R.id.company_info_close)
    TextView companyInfoClose;
    @BindView(R.id.web_title)
    TextView webTitle;
    @BindView(R.id.web_progressBar)
    ProgressBar webProgressBar;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.rl)
    RelativeLayout rl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_info);
        // Binding must follow setContentView, because the @BindView fields are looked up in the
        // inflated layout, and initView reads them next.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        String url = getIntent().getStringExtra("url");
        webTitle.setText(getIntent().getStringExtra("loanName"));

        companyInfoBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through onBackPressed so the arrow steps back through the page history
                // exactly like the system back key.
                onBackPressed();
            }
        });
        companyInfoClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // 页面内的链接继续在本界面打开
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                webProgressBar.setProgress(newProgress);
                // Example: at 60 the bar shows 60 and stays visible; at 100 it is hidden until the
                // next load reports less than 100 again.
                webProgressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen only when the WebView has no earlier page to return to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
