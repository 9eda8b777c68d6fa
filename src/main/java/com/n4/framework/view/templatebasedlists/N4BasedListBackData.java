/*
 * Snapshots the interaction type and scroll content of a template-based or label-based list so
 * restoreData can put them back later. Each constructor fills exactly one of the two list fields.
 * It also pushes onto that list's scroll container and records whether the popover asked to embed.
 */
package com.n4.framework.view.templatebasedlists;

import com.n4.framework.view.data.N4UIScrollContainerPushData;
import com.n4.framework.view.popup.N4SystemPopoverView;

public class N4BasedListBackData {
    public final N4TemplateBasedListView<?> templateBasedListView;
    public final N4LabelBasedListView<?> labelBasedListView;
    private final N4UIScrollContainerPushData m_scrollViewData;
    private final int m_interactionType;
    public final boolean embeddedFlag;

    public N4BasedListBackData(N4TemplateBasedListView<?> templateBasedListView, N4SystemPopoverView systemPopoverView) {
        this.templateBasedListView = templateBasedListView;
        labelBasedListView = null;
        // The data returned by the push is kept so restoreData can pass it back to
        // restoreScrollableContentView on the same container; a null list throws
        // NullPointerException here.
        m_scrollViewData = templateBasedListView.getScrollContainerView().pushScrollableContentView(null);
        m_interactionType = templateBasedListView.getInteractionType();
        // False when no popover is given, otherwise whatever the popover reports.
        embeddedFlag = systemPopoverView != null ? systemPopoverView.isNeedToEmbed() : false;
    }

    public N4BasedListBackData(N4LabelBasedListView<?> labelBasedListView, N4SystemPopoverView systemPopoverView) {
        templateBasedListView = null;
        this.labelBasedListView = labelBasedListView;
        m_scrollViewData = labelBasedListView.getScrollContainerView().pushScrollableContentView(null);
        m_interactionType = labelBasedListView.getInteractionType();
        embeddedFlag = systemPopoverView != null ? systemPopoverView.isNeedToEmbed() : false;
    }

    /**
     * Restores the interaction type before the scroll content; when both list fields are null
     * nothing happens.
     */
    public void restoreData() {
        if (templateBasedListView != null) {
            templateBasedListView.setInteractionType(m_interactionType);
            templateBasedListView.getScrollContainerView().restoreScrollableContentView(m_scrollViewData);
        } else if (labelBasedListView != null){
            labelBasedListView.setInteractionType(m_interactionType);
            labelBasedListView.getScrollContainerView().restoreScrollableContentView(m_scrollViewData);
        }
    }
}
