/*
 * Detail content container that builds a view for each section object of a DetailContent and keeps
 * an optional identity section pinned at child index 0. setAPI attaches itself to the API object,
 * adds the identity section first, then appends the remaining sections. Section indexes used by
 * callers skip the identity section. addItem and removeSection shift them by one while an identity
 * view is present. onChildViewRemoved clears that reference again. onUpdateItemConfig matches each
 * section view type to its sub-config in the detail content config.
 */
package com.n4.framework.view.content;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.MessageSection;
import com.n4.framework.ui_api.ui.sections.OutputSection;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.sections.TitleSection;
import com.n4.framework.ui_api.ui.sections.action.ActionSection;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSection;
import com.n4.framework.ui_api.ui.sections.imagegrid.ImageGridSection;
import com.n4.framework.ui_api.ui.sections.poll.PollSection;
import com.n4.framework.ui_api.ui.sections.text.PlainTextSection;
import com.n4.framework.ui_api.ui.sections.text.StructuredTextSection;
import com.n4.framework.ui_api.ui.sections.widget.WidgetSection;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DetailContentType;
import com.n4.framework.view.N4DynamicContentSizeView;
import com.n4.framework.view.N4RequestFirstFocusableViewContextInfo;
import com.n4.framework.view.N4RequestViewContextInfo;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.section.N4ActionSectionView;
import com.n4.framework.view.section.N4CollectionSectionView;
import com.n4.framework.view.section.N4GridSectionView;
import com.n4.framework.view.section.N4IdentitySectionView;
import com.n4.framework.view.section.N4ImageGridSectionView;
import com.n4.framework.view.section.N4InputSectionView;
import com.n4.framework.view.section.N4MessageSectionView;
import com.n4.framework.view.section.N4OutputSectionView;
import com.n4.framework.view.section.N4SelectionSectionView;
import com.n4.framework.view.section.N4TextSectionView;
import com.n4.framework.view.section.N4TitleSectionView;
import com.n4.framework.view.section.N4WidgetSectionView;
import com.n4.framework.view.section.poll.N4PollSectionView;

public class N4DetailContentView extends N4DynamicContentSizeView {

    /**
     * Non-null only while an identity view is a child; it drives the index shift in addItem and
     * removeSection.
     */
    private N4IdentitySectionView m_identitySectionView;

    public N4DetailContentView(final Context context) {
        super(context, 3);
    }

    /**
     * API Creation
     * ------------------------------------------------------------------------*/
    public void setAPI(DetailContent api) {
        final Context context = getContext();
        api.impl_attachView(this);
        if (api.identitySection != null) {
            // IMPORTANT: IdentitySection always ends up at index 0
            addItem(N4IdentitySectionView.createIdentitySectionView(context, api.identitySection));
        }
        for (Object apiObj : api.getSections()) {
            // Index -1 is passed through addItem unshifted, so sections keep their list order
            // after the identity view.
            addSection(context, apiObj, -1);
        }
    }

    public void addSection(final Object section, int index) {
        addSection(getContext(),section, index);
    }

    /**
     * Chooses the factory by runtime type, testing in the order written, so an object matching
     * several section types gets the first matching branch. Each created view is added at the
     * given index.
     */
    public void addSection(final Context context, final Object sectionAPI, int index) {
        if (sectionAPI instanceof InputSection) {
            final N4ViewHandler sectionView = ((InputSection)sectionAPI).impl_createView(context);
            addItem(sectionView, index);
        }
        else if (sectionAPI instanceof OutputSection) {
            final N4ViewHandler sectionView = ((OutputSection)sectionAPI).impl_createView(context);
            addItem(sectionView, index);
        }
        else if (sectionAPI instanceof PlainTextSection) {
            final N4ViewHandler sectionView = ((PlainTextSection)sectionAPI).createView(context);
            addItem(sectionView, index);
        }
        else if (sectionAPI instanceof StructuredTextSection) {
            final N4ViewHandler sectionView = ((StructuredTextSection)sectionAPI).createView(context);
            addItem(sectionView, index);
        }
        else if (sectionAPI instanceof CollectionSection) {
            final N4ViewHandler sectionView = ((CollectionSection) sectionAPI).createView(context);
            addItem(sectionView, index);
        }
        else if (sectionAPI instanceof ActionSection) {
            final N4ViewHandler sectionView = ((ActionSection) sectionAPI).createView(context);
            addItem(sectionView, index);
        }
        else if (sectionAPI instanceof SelectionSection) {
            final N4ViewHandler sectionView = ((SelectionSection)sectionAPI).impl_createView(context);
            addItem(sectionView, index);
        }
        else if (sectionAPI instanceof MessageSection) {
            final N4ViewHandler sectionView = ((MessageSection)sectionAPI).createView(context);
            addItem(sectionView, index);
        }
        else if (sectionAPI instanceof TitleSection) {
            final N4ViewHandler sectionView = ((TitleSection)sectionAPI).impl_createView(context);
            addItem(sectionView, index);
        }
        else if (sectionAPI instanceof ImageGridSection) {
            final N4ViewHandler sectionView = ((ImageGridSection)sectionAPI).createView(context);
            addItem(sectionView, index);
        }
        else if (sectionAPI instanceof WidgetSection) {
            final N4ViewHandler sectionView = ((WidgetSection)sectionAPI).impl_createView(context);
            addItem(sectionView, index);
        }
        else if (sectionAPI instanceof PollSection) {
            final N4ViewHandler sectionView = ((PollSection)sectionAPI).impl_createView(context);
            addItem(sectionView, index);
        }
        else {
            // Unrecognized section types are only logged to standard output and produce no view,
            // so later section indexes no longer match positions in the API list.
            System.out.println("DetailContent: no handling implemented for " + sectionAPI.getClass().getName());
        }
    }

    public void removeSection(int index) {
        // The caller's index counts sections only. With an identity view present, removeSection(0)
        // removes child 1 and leaves the identity view at 0.
        removeItemAt(m_identitySectionView == null ? index : index+1);
    }

    @Override
    public void addItem(N4ViewHandler item, int index) {
        if (item instanceof N4IdentitySectionView) {
            // IdentitySection may only be added once
            if (m_identitySectionView != null) {
                throw new IllegalArgumentException("Not allowed to add IdentitySection twice");
            }
            m_identitySectionView = (N4IdentitySectionView)item;
            // IdentitySection always at first position
            index = 0;
        }
        else if (m_identitySectionView != null) {
            // Insertion index is shifted since the identity section is always at position 0
            if (index != -1) {
                index++;
            }
        }
        super.addItem(item, index);
    }

    /**
     * Lifecycle
     * ------------------------------------------------------------------------*/
    @Override
    public void onChildViewRemoved(View parent, View child) {
        if (parent == this) {
            // Clearing the reference lets a new identity view be added later and stops the index
            // shift for other sections.
            if (child == m_identitySectionView) {
                m_identitySectionView = null;
            }
        }

        super.onChildViewRemoved(parent, child);
    }

    /**
     * VIEW REQUEST CONTEXT INFO
     * ------------------------------------------------------------------------*/
    @Override
    public boolean requestViewContextInfo(N4RequestViewContextInfo contextInfo) {
        final N4RequestViewContextInfo.ContextInfoType type = contextInfo.getContextInfoType();
        if (N4RequestViewContextInfo.ContextInfoType.GET_FIRST_FOCUSABLE_VIEW == type) {
            final N4RequestFirstFocusableViewContextInfo firstFocusableContextInfo = (N4RequestFirstFocusableViewContextInfo)contextInfo;
            final View focusableView = focusSearch(View.FOCUS_FORWARD);
            firstFocusableContextInfo.setFirstFocusableView(focusableView);
            return true;
        }

        return super.requestViewContextInfo(contextInfo);
    }

    /**
     * Config
     * ------------------------------------------------------------------------*/
    @Override
    protected void onUpdateItemConfig(N4BoxType type, N4ViewHandler item) {
        // The cast runs before any type check, so every item's config pass needs a detail content
        // config. Each section view type takes its own sub-config, and unmatched items fall back
        // to the base class.
        final N4DetailContentType contentType = (N4DetailContentType)type;
        if (item instanceof N4IdentitySectionView) {
            item.updateConfig(contentType.get_IdentitySection());
        }
        else if (item instanceof N4TitleSectionView) {
            item.updateConfig(contentType.get_TitleSection());
        }
        else if (item instanceof N4MessageSectionView) {
            item.updateConfig(contentType.get_MessageSection());
        }
        else if (item instanceof N4ImageGridSectionView) {
            item.updateConfig(contentType.get_ImageGridSection());
        }
        else if (item instanceof N4InputSectionView) {
            item.updateConfig(contentType.get_InputSection());
        }
        else if (item instanceof N4OutputSectionView) {
            item.updateConfig(contentType.get_OutputSection());
        }
        else if (item instanceof N4TextSectionView) {
            item.updateConfig(contentType.get_TextSection());
        }
        else if (item instanceof N4CollectionSectionView) {
            item.updateConfig(contentType.get_CollectionSection());
        }
        else if (item instanceof N4GridSectionView) {
            item.updateConfig(contentType.get_GridSection());
        }
        else if (item instanceof N4SelectionSectionView) {
            item.updateConfig(contentType.get_SelectionSection());
        }
        else if (item instanceof N4ActionSectionView) {
            item.updateConfig(contentType.get_ActionSection());
        }
        else if (item instanceof N4WidgetSectionView) {
            item.updateConfig(contentType.get_WidgetSection());
        }
        else if (item instanceof N4PollSectionView) {
            item.updateConfig(contentType.get_PollSection());
        }
        else {
            super.onUpdateItemConfig(type, item);
        }
    }
}
