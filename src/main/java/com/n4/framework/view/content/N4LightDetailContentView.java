package com.n4.framework.view.content;

import android.content.Context;

import com.n4.framework.ui_api.ui.content.LightDetailContent;
import com.n4.framework.ui_api.ui.content.LightFormContent;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.section.N4IdentitySectionView;
import com.n4.framework.view.section.N4InputSectionView;
import com.n4.framework.view.section.N4OutputSectionView;
import com.n4.framework.view.section.N4WidgetSectionView;

/**
 * Content view bound once to either a LightDetailContent or a LightFormContent. When an identity
 * section view exists, it occupies the first slot, and section indices given by callers are
 * shifted past it.
 */
public class N4LightDetailContentView extends N4AbstractTextContentBaseView {

    private LightDetailContent                     m_api;

    private LightFormContent                      m_editApi;

    public N4LightDetailContentView(final Context context) {
        super(context);
    }

    public void setAPI(final LightDetailContent api) {
        // The two setters exclude each other, and each may run only once; any second call throws.
        // A null api is stored before api.identitySection throws NullPointerException.
        if (m_api != null || m_editApi != null) {
            throw new IllegalArgumentException("API still defined for this element; can't set twice");
        }

        m_api = api;
        final Context context = getContext();

        if (api.identitySection != null) {
            addItem(N4IdentitySectionView.createIdentitySectionView(context, api.identitySection));
        }
    }

    public void setAPI(final LightFormContent api) {
        // Same once-only rule as the LightDetailContent overload, checked in the other order.
        if (m_editApi != null || m_api != null) {
            throw new IllegalArgumentException("API still defined for this element; can't set twice");
        }

        m_editApi = api;
        final Context context = getContext();

        if (api.identitySection != null) {
            addItem(N4IdentitySectionView.createIdentitySectionView(context, api.identitySection));
        }
    }

    /** Adds an {@link com.n4.framework.view.section.N4InputSectionView} item to this multi section content view.
     * 
     * @param section the section view to add. */
    public void addSectionView(final N4InputSectionView section, final int index) {
        addItem(section, index);
    }

    /** Adds an {@link com.n4.framework.view.section.N4OutputSectionView} item to this multi section content view.
     * 
     * @param section the section view to add. */
    public void addSectionView(final N4OutputSectionView section, final int index) {
        addItem(section, index);
    }

    /** Adds an {@link com.n4.framework.view.section.N4WidgetSectionView} item to this multi section content view.
     *
     * @param section the section view to add. */
    public void addSectionView(final N4WidgetSectionView section, final int index) {
        addItem(section, index);
    }

    /** Removes a section from this multi section view.
     * 
     * @param index index of the section to remove. */
    public void removeSectionView(final int index) {
        // The index counts sections only. With an identity section present, index 0 removes item
        // 1.
        removeItemAt(m_identitySectionView != null ? index + 1 : index);
    }

    @Override
    public void addItem(N4ViewHandler view, int index) {
        // Shifts past the identity section, e.g. index 2 becomes 3. An index of -1 is passed
        // through unshifted.
        super.addItem(view, m_identitySectionView != null && index != -1 ? index + 1 : index);
    }
}
