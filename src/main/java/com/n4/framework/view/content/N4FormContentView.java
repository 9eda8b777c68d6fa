/*
 * Builds a form's section views from a FormContent model and gives each child the sub-config for
 * its view type. At most one identity section is kept at child index 0: addItem forces it there,
 * moves any other section inserted at 0 to index 1, and removeSection shifts the caller's index
 * past it. When a child is removed and it is the identity section, the reference is cleared so a
 * new one may be added. Two flags, invalid attempted commit and context column present, each add a
 * state while set and request a state update only when their value changes.
 */
package com.n4.framework.view.content;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.ui.content.FormContent;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.action.ActionSection;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSection;
import com.n4.framework.ui_api.ui.sections.text.PlainTextSection;
import com.n4.framework.ui_api.ui.sections.text.StructuredTextSection;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4FormContentType;
import com.n4.framework.view.N4DynamicContentSizeView;
import com.n4.framework.view.N4RequestFirstFocusableViewContextInfo;
import com.n4.framework.view.N4RequestViewContextInfo;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.section.N4ActionSectionView;
import com.n4.framework.view.section.N4CollectionSectionView;
import com.n4.framework.view.section.N4IdentitySectionView;
import com.n4.framework.view.section.N4InputSectionView;
import com.n4.framework.view.section.N4TextSectionView;

/**
 * N4FormContentView
 * <p/>
 * Accepted children (multiplicity)
 * N4IdentitySectionView (max 1)
 * N4InputSectionView (unlimited)
 * N4TextSectionView (unlimited)
 * N4CollectionSectionView (unlimited)
 * N4ActionSectionView (unlimited)
 */
public class N4FormContentView extends N4DynamicContentSizeView {

    // *** MEMBERS ***
    private boolean m_invalidAttemptedCommit = false;
    /**
     * Starts true, so a new form carries the context-column state until it is switched off.
     */
    private boolean m_contextColumnPresent = true;
    /**
     * Non-null while an identity section is a child; it decides the index shifts in addItem and
     * removeSection.
     */
    private N4IdentitySectionView m_identitySection;


    public N4FormContentView(Context context) {
        super(context, 13);
    }

    // --- API METHODS ---
    public void setAPI(FormContent formContent) {
        Context context = getContext();

        // Links the model to this view before any child section is created.
        formContent.impl_attachView(this);

        if (formContent.identitySection != null) {
            // The identity section is added first; addItem would put it at index 0 anyway.
            addItem(N4IdentitySectionView.createIdentitySectionView(context, formContent.identitySection));
        }
        for (Object section : formContent.getSections()) {
            // Sections are added in model order; -1 is not 0, so addItem does not shift them.
            addSection(context, section, -1);
        }
    }

    public void addSection(Object section, int index) {
        addSection(getContext(), section, index);
    }

    /**
     * Chooses how to create the view by the section's model type; an unknown type only prints its
     * class name and adds nothing.
     */
    public void addSection(Context context, Object section, int index) {
        if (section instanceof InputSection) {
            addItem(((InputSection) section).impl_createView(context), index);
        } else if (section instanceof PlainTextSection) {
            addItem(((PlainTextSection) section).createView(context), index);
        } else if (section instanceof StructuredTextSection) {
            addItem(((StructuredTextSection) section).createView(context), index);
        } else if (section instanceof CollectionSection) {
            addItem(((CollectionSection) section).createView(context), index);
        } else if (section instanceof ActionSection) {
            addItem(((ActionSection) section).createView(context), index);
        } else {
            System.out.println("FormContent: no handling implemented for " + section.getClass().getName());
        }
    }

    public void removeSection(int index) {
        // With an identity section present, the given index is increased by one before removal:
        // index 0 removes child 1.
        int i = (m_identitySection != null ? index + 1 : index);
        removeItemAt(i);
    }

    public void setInvalidAttemptedCommit(boolean _invalidAttemptedCommit) {
        // Setting the value it already has does nothing, so no state update is requested.
        if (m_invalidAttemptedCommit != _invalidAttemptedCommit) {
            m_invalidAttemptedCommit = _invalidAttemptedCommit;
            requestUpdateStates();
        }
    }

    public boolean getInvalidAttemptedCommit() {
        return m_invalidAttemptedCommit;
    }

    public void setContextColumnPresent(boolean _contextColumnPresent) {
        if (m_contextColumnPresent != _contextColumnPresent) {
            m_contextColumnPresent = _contextColumnPresent;
            requestUpdateStates();
        }
    }

    public boolean getContextColumnPresent() {
        return m_contextColumnPresent;
    }

    // --- OVERRIDDEN METHODS ---
    @Override
    public void addItem(N4ViewHandler item, int index) {
        // A second identity section throws; the first one has its index forced to 0, whatever the
        // caller passed.
        if (item instanceof N4IdentitySectionView) {
            if (m_identitySection != null) {
                throw new IllegalArgumentException("Not allowed to add IdentitySection twice");
            }
            m_identitySection = (N4IdentitySectionView) item;
            index = 0;
        } else {
            // As long as m_identitySection is not null avoid to add sections above the IdentitySection.
            if ((m_identitySection != null) && (index == 0)) {
                index = 1;
            }
        }

        super.addItem(item, index);
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        // Only direct children are checked; clearing the reference lets a later identity section
        // be added without the duplicate error.
        if (parent == this) {
            if (child == m_identitySection) {
                m_identitySection = null;
            }
        }
        super.onChildViewRemoved(parent, child);
    }

    @Override
    public boolean requestViewContextInfo(N4RequestViewContextInfo request) {
        N4RequestViewContextInfo.ContextInfoType contextType = request.getContextInfoType();

        if (N4RequestViewContextInfo.ContextInfoType.GET_FIRST_FOCUSABLE_VIEW == contextType) {
            // Answers the first-focusable request by searching forward from this view, and reports
            // it as handled even if the search finds no view.
            View nextView = focusSearch(View.FOCUS_FORWARD);
            ((N4RequestFirstFocusableViewContextInfo) request).setFirstFocusableView(nextView);
            return true;
        }

        return super.requestViewContextInfo(request);
    }

    // --- UPDATE CONFIG ---

    @Override
    protected void onUpdateStates(N4BoxType boxConfig, N4States states) {
        // Both flag states are added before the base class updates the states.
        if (m_invalidAttemptedCommit) {
            states.addState(1099511627776L);
        }

        if (m_contextColumnPresent) {
            states.addState(2199023255552L);
        }
        super.onUpdateStates(boxConfig, states);
    }

    @Override
    protected void onUpdateItemConfig(N4BoxType boxConfig, final N4ViewHandler viewHandler) {
        // The config must be a form content config; each section view type gets its own
        // sub-config, and other children go to the base class.
        N4FormContentType config = (N4FormContentType) boxConfig;

        if (viewHandler instanceof N4IdentitySectionView) {
            viewHandler.updateConfig(config.get_IdentitySection());
        } else if (viewHandler instanceof N4InputSectionView) {
            viewHandler.updateConfig(config.get_InputSection());
        } else if (viewHandler instanceof N4TextSectionView) {
            viewHandler.updateConfig(config.get_TextSection());
        } else if (viewHandler instanceof N4CollectionSectionView) {
            viewHandler.updateConfig(config.get_CollectionSection());
        } else if (viewHandler instanceof N4ActionSectionView) {
            viewHandler.updateConfig(config.get_ActionSection());
        } else {
            super.onUpdateItemConfig(boxConfig, viewHandler);
        }
    }

}
