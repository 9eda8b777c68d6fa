/*
 * Holds a web page definition and drives a web view that is created later and reached only through
 * a weak reference. It stores either a URL or an HTML string, and impl_createView pushes whichever
 * is set into the new view. Until a view exists, or after it is collected, each navigation, title,
 * print and confirm call falls back to false, null or a ready promise. impl_createView registers
 * this object with the view, runs impl_setupWebView (which turns JavaScript on) and then loads
 * content. Subclasses can override the setup, certificate and SSL hooks.
 */
package com.n4.framework.ui_api.ui.content.web;

import android.content.Context;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.n4.android.view.webview.N4WebViewProxy;
import com.n4.framework.async.Promise;
import com.n4.framework.organization.devices.PrintingService;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.events.EventDelegate;
import com.n4.framework.ui_api.ui.events.EventDelegate1;
import com.n4.framework.view.webkit.N4WebContentView;

import java.lang.ref.WeakReference;
import java.net.URI;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.AbstractMap;

public class WebContent implements ContentViewContent {
    /**
     * Weak, so this object does not keep the view alive; null until impl_createView runs.
     */
    private WeakReference<N4WebContentView> m_impl_view;
    /**
     * At most one of this and m_impl_contentHTML is non-null, because each setter clears the
     * other.
     */
    private URI m_impl_contentURI;
    private String m_impl_contentHTML;
    public final EventDelegate<WebContent> onContentShown = new EventDelegate<>();
    public final EventDelegate1<WebContent, URI> onLinkActivated = new EventDelegate1<>();

    public final void setContentURL(URI value) {
        impl_setContentURL(value);
    }

    public final void setContentHTML(String value) {
        impl_setContentHTML(value);
    }

    public final String getWebTitle() {
        return impl_getWebTitle();
    }

    public final boolean canGoBack() {
        return impl_canGoBack();
    }

    public final void goBack() {
        impl_goBack();
    }

    public final boolean canGoForward() {
        return impl_canGoForward();
    }

    public final void goForward() {
        impl_goForward();
    }

    public final void reload() {
        impl_reload();
    }

    public final Promise<Object, Object> print(PrintingService printingService) {
        return impl_print(printingService);
    }

    /**
     * Default resolves at once with null instead of a key and certificate chain.
     */
    public Promise<AbstractMap.SimpleImmutableEntry<PrivateKey, X509Certificate[]>, ?> impl_getCertificateData() {
        return Promise.success(null);
    }

    public void impl_attachWebView() {
        if (getWebView() == null) {
            N4WebContentView view = impl_getView();
            if (view != null && view.getWebView() != null) {
                impl_setupWebView(view.getWebView());
            }
        }
    }

    public void impl_detachWebView() {
    }

    /**
     * The weak reference is stored before setup and loading so that impl_getView finds the new
     * view during those steps. If both content fields were set, the URI would win; the setters
     * keep only one of them.
     */
    public N4WebContentView impl_createView(Context context) {
        N4WebContentView view = new N4WebContentView(context);
        view.setAPI(this);
        m_impl_view = new WeakReference<>(view);
        impl_setupWebView(view.getWebView());
        if (m_impl_contentURI != null) {
            view.setContentURI(m_impl_contentURI);
        } else if (m_impl_contentHTML != null) {
            view.setContentHTML(m_impl_contentHTML);
        }
        return view;
    }

    /**
     * Clearing the HTML means a view created later loads this URL. If a view already exists, the
     * URL is applied to it immediately.
     */
    private void impl_setContentURL(URI value) {
        m_impl_contentURI = value;
        m_impl_contentHTML = null;
        N4WebContentView view = impl_getView();
        if (view != null) {
            view.setContentURI(m_impl_contentURI);
        }
    }

    /**
     * Mirrors impl_setContentURL: the URI is cleared so a view created later loads this HTML.
     */
    private void impl_setContentHTML(String html) {
        m_impl_contentURI = null;
        m_impl_contentHTML = html;
        N4WebContentView view = impl_getView();
        if (view != null) {
            view.setContentHTML(m_impl_contentHTML);
        }
    }

    private String impl_getWebTitle() {
        WebView webView = getWebView();
        return webView != null ? webView.getTitle() : null;
    }

    private boolean impl_canGoBack() {
        N4WebContentView view = impl_getView();
        if (view != null) {
            return view.canGoBack();
        }
        return false;
    }

    private void impl_goBack() {
        N4WebContentView view = impl_getView();
        if (view != null) {
            view.goBack();
        }
    }

    private boolean impl_canGoForward() {
        N4WebContentView view = impl_getView();
        if (view != null) {
            return view.canGoForward();
        }
        return false;
    }

    private void impl_goForward() {
        N4WebContentView view = impl_getView();
        if (view != null) {
            view.goForward();
        }
    }

    private void impl_reload() {
        N4WebContentView view = impl_getView();
        if (view != null) {
            view.reload();
        }
    }

    /**
     * With no view, returns Promise.when(true) without printing anything.
     */
    private Promise<Object, Object> impl_print(PrintingService printingService) {
        N4WebContentView view = impl_getView();
        if (view != null) {
            return view.print(printingService);
        }
        return Promise.when(true);
    }

    /**
     * Null both before impl_createView and after the view has been collected.
     */
    private N4WebContentView impl_getView() {
        return m_impl_view != null ? m_impl_view.get() : null;
    }

    /**
     * With no view, returns Promise.when(true) without asking the user.
     */
    public final Promise<Boolean, ?> impl_confirmViaJxBrowser(String message) {
        if (impl_getView() != null) {
            return N4WebViewProxy.impl_confirmViaJxBrowser(getWebView(), message);
        } else {
            return Promise.when(true);
        }
    }

    public void impl_onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
    }

    /**
     * Runs for each view made by impl_createView, before any URL or HTML is loaded into it.
     */
    protected void impl_setupWebView(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
    }

    protected WebView getWebView() {
        N4WebContentView view = impl_getView();
        return view != null ? view.getWebView() : null;
    }
}
