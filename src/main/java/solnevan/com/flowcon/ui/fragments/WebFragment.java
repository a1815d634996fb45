/*
 * Loads the page named in StoredStatics into a WebView with JavaScript on, and takes the toolbar
 * title from the same statics, so both must be set before this screen is created.
 */
package solnevan.com.flowcon.ui.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import solnevan.com.flowcon.R;
import solnevan.com.flowcon.models.StoredStatics;

/**
 * Shows the page at StoredStatics.urlToLoad, titled StoredStatics.webName; both are set by the
 * screen that opens it.
 */
public class WebFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.web_fragment, container, false);
    }

    @Override
    public void initViews(View view) {
        WebView webView = (WebView) view.findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // Without a WebViewClient, a tapped link would open in another app instead of staying in
        // this view.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(StoredStatics.urlToLoad);
    }

    @Override
    public String setTitle() {
        return StoredStatics.webName;
    }
}
