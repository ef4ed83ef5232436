// Stand-in for part of the App Inventor runtime: WebViewer, a WebView on its form.
package com.google.appinventor.components.runtime;

import android.view.ViewGroup;
import android.webkit.WebView;

public class WebViewer implements Component {
    private final Form container;
    private final WebView webView;
    private String homeUrl;

    public WebViewer(Form container) {
        this.container = container;
        webView = new WebView(container);
        container.addContentView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return container;
    }

    public void HomeUrl(String url) {
        homeUrl = url;
        webView.loadUrl(url);
    }
}
