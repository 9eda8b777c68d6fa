/*
 * Hosts an Android WebView inside a box view and mediates between it and an optional WebContent
 * API object. The WebView is created in the constructor and again on each window attach, and
 * destroyed on each detach; the API is told of both. Content set by URI or HTML loads at once when
 * m_layouted is set, and otherwise stays pending until layoutChild posts this Runnable to load it.
 * The view prints the current page by rendering it to a PDF and sending a direct print job. When
 * an API is set, SSL errors and client-certificate requests are routed to it.
 */
package com.n4.framework.view.webkit;

import android.content.Context;
import android.net.http.SslError;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ClientCertRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.n4.android.view.webview.N4WebViewProxy;
import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.devices.printing.PrintJob;
import com.n4.framework.metacompany.devices.printing.PrintQueue;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.PDORef;
import com.n4.framework.organization.devices.PrintingService;
import com.n4.framework.servicemessage.NFDeviceManagerService;
import com.n4.framework.ui.controller.printing.N4PrintingHelper;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.content.web.WebContent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Log;
import com.n4.framework.view.N4BoxView;
import com.n4.framework.view.N4ViewOptions;

import java.io.File;
import java.net.URI;

public class N4WebContentView extends N4BoxView
  implements Runnable
{
  private static final String LOG_TAG = N4WebContentView.class.getSimpleName();
  private WebContent m_api;
  private WebView m_webView;
  /**
   * This is the loading gate: while it is false, the content setters only store content.
   * initWebView sets it true as soon as the WebView exists.
   */
  private boolean m_layouted;
  /**
   * Pending content: each setter clears the other field, so at most one of the two is non-null,
   * and loadData clears both after use.
   */
  private String m_uri;
  private String m_htmlData;
  private N4WebViewClient m_webViewClient;

  public N4WebContentView(Context context) {
    super(context);
    initWebView();
  }

  /**
   * Does nothing while a WebView exists, so the constructor and onAttachedToWindow can both call
   * it. The -1, -1 layout params are MATCH_PARENT in both directions, and both clients are
   * installed before the API hears of the new WebView.
   */
  private void initWebView() {
    if (this.m_webView == null) {
      this.m_webView = N4Factory.getInstance().createWebView(getContext());
      setContentView(this.m_webView);
      this.m_webView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
      this.m_layouted = true;

      this.m_webView.setWebChromeClient(new N4WebViewChromeClient(this));
      this.m_webViewClient = new N4WebViewClient(this);
      this.m_webView.setWebViewClient(this.m_webViewClient);

      if (this.m_api != null)
        this.m_api.impl_attachWebView();
    }
  }

  /**
   * The box is emptied before the WebView is destroyed, and the API is told of the detach even
   * when no WebView existed.
   */
  private void destroyWebView() {
    setContentView(null);
    if (this.m_webView != null) {
      this.m_webView.destroy();
      // allow initWebView() to create a fresh WebView when the view is attached again
      this.m_webView = null;
      this.m_webViewClient = null;
    }
    if (this.m_api != null)
      this.m_api.impl_detachWebView();
  }

  public void setAPI(WebContent value)
  {
    this.m_api = value;
  }

  public WebContent getAPI()
  {
    return this.m_api;
  }

  public WebView getWebView() {
    return this.m_webView;
  }

  /**
   * Call this only while a WebView exists: m_webViewClient is dereferenced first and is null after
   * destroyWebView. A new URI discards any pending HTML.
   */
  public void setContentURI(URI uri) {
    this.m_webViewClient.setLoading(true);
    this.m_uri = uri.toString();
    this.m_htmlData = null;
    if (this.m_layouted)
      loadData();
  }

  public void setContentHTML(String html)
  {
    this.m_webViewClient.setLoading(true);
    this.m_uri = null;
    this.m_htmlData = html;
    if (this.m_layouted)
      loadData();
  }

  /**
   * A URI takes precedence over HTML. Clearing both afterwards means a repeated call, for example
   * from run(), loads nothing. HTML is loaded as UTF-8 text/html with a null base URL and a null
   * history URL.
   */
  public void loadData()
  {
    if (this.m_uri != null)
      this.m_webView.loadUrl(this.m_uri);
    else if (this.m_htmlData != null) {
      this.m_webView.loadDataWithBaseURL(null, this.m_htmlData, "text/html", "utf-8", null);
    }

    this.m_uri = null;
    this.m_htmlData = null;
  }

  public boolean canGoBack() {
    return this.m_webView.canGoBack();
  }

  public void goBack()
  {
    this.m_webView.goBack();
  }

  public boolean canGoForward() {
    return this.m_webView.canGoForward();
  }

  public void goForward() {
    this.m_webView.goForward();
  }

  public void reload()
  {
    this.m_webView.reload();
  }

  /**
   * Fails at once with a translated "not configured" message when no service is given. The page
   * title is read before the asynchronous PDF step begins.
   */
  public Promise<Object, Object> print(PrintingService printingService)
  {
    if (printingService == null) {
      return Promise.failure(new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.webcontent.controller.print.printerNotConfigured")));
    }

    final String name = this.m_webView.getTitle();

    return N4WebViewProxy.pdfFromUrl(getContext(), this.m_webView.getUrl())
      .then(pdfFile -> {
        N4Log.d(LOG_TAG, "Created PDF file for printing: " + pdfFile.getAbsolutePath());

        PDORef<PrintQueue> pq = printingService.getPrintQueue();
        // The printer counts as accessible only if a cached printing service exists for the
        // queue's ID; a null queue counts as not accessible.
        PrintingService printingServiceCached = pq != null ? NFDeviceManagerService.getCachedPrintingServiceOfPrintQueueID(pq.getID()) : null;

        if (printingServiceCached == null) {
          // The temporary PDF is deleted on this failure path; on success, the file is handed to
          // printDirectPrintJob.
          pdfFile.delete();
          return Promise.failure(new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.webcontent.controller.print.printerNotAccessible")));
        }

        PrintJob printJob = new PrintJob();
        printJob.setPrintQueue(pq);
        // The new Document carries only the page title, which names the job.
        Document document = new Document();
        document.setName(name);
        printJob.setDocument(document.getDOReference(false));
        return N4PrintingHelper.printDirectPrintJob(printJob, pdfFile, true);
      }, Promise.<File>emptyFailureHandler());
  }

  /**
   * Recreates the WebView removed by the previous detach before the superclass handles the attach.
   */
  @Override
  public void onAttachedToWindow()
  {
    initWebView();
    super.onAttachedToWindow();
  }

  /**
   * The WebView is destroyed on every detach, so loaded pages and navigation history do not
   * survive a reattach.
   */
  @Override
  public void onDetachedFromWindow()
  {
    destroyWebView();
    super.onDetachedFromWindow();
  }

  @Override
  public int[] measureChild(N4ViewOptions viewOptions, View child, int x, int width, int widthHint, int y, int height, int heightHint, int spanHint)
  {
    if (child == this.m_webView) {
      // the web view always fills the given size exactly, without margins
      this.m_webView.measure(View.MeasureSpec.makeMeasureSpec(width, 1073741824), View.MeasureSpec.makeMeasureSpec(height, 1073741824));
      // The returned array is s_margins itself, and all four of its entries are zeroed before it
      // is returned.
      s_margins[3] = (s_margins[2] = s_margins[1] = s_margins[0] = 0);
      return s_margins;
    }

    return super.measureChild(viewOptions, child, x, width, widthHint, y, height, heightHint, spanHint);
  }

  @Override
  protected void layoutChild(N4ViewOptions viewOptions, View child, int x, int y, int width, int height, int[] margins) {
    if (child == this.m_webView) {
      // Uses the size that measureChild gave the WebView, not the width and height passed in.
      setChildLayout(this.m_webView, x, y, child.getMeasuredWidth(), child.getMeasuredHeight());
      // When layout comes first, loading is deferred via post(this): run() then calls loadData on
      // a later pass of the message loop.
      if (!this.m_layouted) {
        this.m_layouted = true;
        post(this);
      }
    }
    else {
      super.layoutChild(viewOptions, child, x, y, width, height, margins);
    }
  }

  @Override
  public void run() {
    loadData();
  }

  /**
   * Gives the WebView a chrome client; it overrides nothing and only keeps a reference to the
   * content view.
   */
  private static final class N4WebViewChromeClient extends WebChromeClient
  {
    private N4WebContentView m_webContentView;

    public N4WebViewChromeClient(N4WebContentView webContentView)
    {
      this.m_webContentView = webContentView;
    }
  }

  private static final class N4WebViewClient extends WebViewClient
  {
    private N4WebContentView m_webContentView;
    /**
     * Set true when new content is requested, and false when a page finishes loading.
     */
    private boolean m_loading;

    public N4WebViewClient(N4WebContentView webContentView)
    {
      this.m_webContentView = webContentView;
    }

    private void setLoading(boolean value)
    {
      this.m_loading = value;
    }

    private WebContent getAPI() {
      return this.m_webContentView.getAPI();
    }

    /**
     * After each finished page load, fires the API's onContentShown event if an API is attached.
     */
    @Override
    public void onPageFinished(WebView view, String url)
    {
      this.m_loading = false;
      super.onPageFinished(view, url);

      WebContent webContent = getAPI();
      if (webContent != null)
        webContent.onContentShown.onEvent(webContent);
    }

    /**
     * With an API set, the outcome of the SSL error is left entirely to it; otherwise the default
     * WebViewClient handling applies.
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
    {
      WebContent webContent = getAPI();
      if (webContent != null)
        webContent.impl_onReceivedSslError(view, handler, error);
      else
        super.onReceivedSslError(view, handler, error);
    }

    /**
     * The request is answered asynchronously. It proceeds with certData's key and value, and it is
     * cancelled when the data is null or the certificate promise fails.
     */
    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request)
    {
      WebContent webContent = getAPI();
      if (webContent != null) {
        webContent.impl_getCertificateData().then(certData -> {
          if (certData != null)
            request.proceed(certData.getKey(), certData.getValue());
          else {
            Log.e(N4WebContentView.LOG_TAG, "Client certificate is null, client authentication not possible");
            request.cancel();
          }

          return null;
        }, error -> {
          request.cancel();
          return null;
        });
      }
      else
        super.onReceivedClientCertRequest(view, request);
    }
  }
}
