/*
 * Configures the content view used inside the popup root. It supplies the base class with the
 * component classes it may host, the config key for each of them, and the config key of the form
 * content, and it allows a form container. Its two getters pass through to the form container when
 * there is one.
 */
package com.n4.framework.view.root.rootinpopup;

import android.content.Context;

import com.n4.framework.view.N4ComponentViewAPI;
import com.n4.framework.view.content.N4AbstractTextContentBaseView;
import com.n4.framework.view.content.N4CollectionContentView;
import com.n4.framework.view.content.N4DetailContentView;
import com.n4.framework.view.content.N4FormContentView;
import com.n4.framework.view.content.N4FormContextView;
import com.n4.framework.view.content.N4GridContentView;
import com.n4.framework.view.content.N4PageContentView;
import com.n4.framework.view.content.N4Widgets;
import com.n4.framework.view.content.activityfeed.N4ActivityFeedContentView;
import com.n4.framework.view.content.chat.N4ChatContentView;
import com.n4.framework.view.content.preview.N4PreviewContentView;
import com.n4.framework.view.root.N4RootContentBaseView;

public class N4ContentView extends N4RootContentBaseView {

    /**
     * This list is read in parallel with m_classConfigKeys, so an entry at index i goes with the
     * key at index i. Adding, removing or reordering a class here means changing that array the
     * same way.
     */
    private static final Class<? extends N4ComponentViewAPI>[] m_allowedContentClasses = new Class[]{
            N4DetailContentView.class,
            N4CollectionContentView.class,
            N4GridContentView.class,
            N4AbstractTextContentBaseView.class,
            N4PageContentView.class,
            N4PreviewContentView.class,
            N4ChatContentView.class,
            N4ActivityFeedContentView.class,
            N4Widgets.class
    };


    // config keys of the allowed content classes, in the same order
    private static final int[] m_classConfigKeys = new int[]{
            15,
            16,
            17,
            18,
            19,
            20,
            22,
            21,
            24
    };

    /**
     * The constructor passes 14 and 26 to the base class. 14 is also the key
     * N4ContentContainerView uses when it adds this view.
     */
    public N4ContentView(Context context) {
        super(context, 14,
              26);
    }

    /**
     * Returns null while no form container has been set; getFormContextView follows the same rule.
     */
    public N4FormContentView getFormContentView() {
        return m_formContainerView != null ? m_formContainerView.getFormContentView() : null;
    }

    public N4FormContextView getFormContextView() {
        return m_formContainerView != null ? m_formContainerView.getFormContextView() : null;
    }

    @Override
    protected Class<? extends N4ComponentViewAPI>[] getAllowedContentClasses() {
        return m_allowedContentClasses;
    }
    @Override
    protected int[] getContentCCConfigKey() {
        return m_classConfigKeys;
    }

    @Override
    protected int getFormContentConfigKey() {
        // Key of the form content slot, separate from the per-class keys above.
        return 25;
    }

    @Override
    protected boolean isFormContentAllowed() {
        return true;
    }


}
