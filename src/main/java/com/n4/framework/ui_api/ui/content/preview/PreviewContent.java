/*
 * Describes a document preview whose source is either a URL or a document reference, together with
 * pager placement and display sizes. Each setter stores one source and clears the other. It then
 * forwards to the attached view if that view is still alive. impl_attachView replays the stored
 * source into a newly attached view, so the source may be set before or after attaching.
 */
package com.n4.framework.ui_api.ui.content.preview;

import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.view.content.preview.N4PreviewContentView;

import java.lang.ref.WeakReference;
import java.net.URI;

public class PreviewContent implements ContentViewContent, GuidedFlowContent {

    public PreviewContentPagerLocation pagerLocation = PreviewContentPagerLocation.NONE;

    public ItemSize3 pagerPreviewSize = ItemSize3.M;

    public ItemSize3 pageDisplaySize = ItemSize3.M;

    /**
     * Weak so this content does not keep the view alive.
     */
    private WeakReference<N4PreviewContentView> m_impl_view;

    private URI m_impl_url;

    private PDORef<Document> m_impl_documentRef;

    public PreviewContentPagerDelegate pagerDelegate;

    public final void setContentURL(URI aURL) {
        final N4PreviewContentView contentView;

        this.m_impl_url = aURL;
        this.m_impl_documentRef = null;
        if (null != (contentView = this.impl_getView())) {
            contentView.setContentURL(aURL);
        }
    }

    public final void setContentDocument(PDORef<Document> aDocumentRef) {
        final N4PreviewContentView contentView;

        this.m_impl_url = null;
        this.m_impl_documentRef = aDocumentRef;
        if (null != (contentView = this.impl_getView())) {
            contentView.setContentDocument(aDocumentRef);
        }
    }

    public void impl_attachView(N4PreviewContentView aContentView) {
        this.m_impl_view = new WeakReference<N4PreviewContentView>(aContentView);

        // The URL is checked first; because each setter clears the other source, at most one
        // branch applies.
        if (null != this.m_impl_url) {
            aContentView.setContentURL(this.m_impl_url);
        } else if (null != this.m_impl_documentRef) {
            aContentView.setContentDocument(this.m_impl_documentRef);
        }
    }

    private final N4PreviewContentView impl_getView() {
        return (null != this.m_impl_view) ? this.m_impl_view.get() : null;
    }
}
