package com.n4.framework.view.root.rootwithapplinginsheet;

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
import com.n4.framework.view.root.N4FormContainerView;
import com.n4.framework.view.root.N4RootContentBaseView;

/**
 * Entry point to the content view. This view gets a content view (elements allowed to be added described by
 * {@link #m_allowedContentClasses}) and sets the relevant CC.
 */
public class N4ContentView extends N4RootContentBaseView
{
    /**
     * Order matters, because each index matches an entry in m_classConfigKeys and a row of the
     * content container.
     */
    private static final Class<? extends N4ComponentViewAPI>[] m_allowedContentClasses = new Class[] {
            N4DetailContentView.class,
            N4CollectionContentView.class,
            N4GridContentView.class,
            N4AbstractTextContentBaseView.class,
            N4PageContentView.class,
            N4PreviewContentView.class,
            N4ChatContentView.class,
            N4ActivityFeedContentView.class,
            N4Widgets.class,
            N4FormContainerView.class
    };

    /**
     * Parallel to m_allowedContentClasses: entry i is the config key for class i. Both arrays must
     * keep the same length and order. 22 and 21 are deliberately not ascending, and they line up
     * with the chat and activity feed classes.
     */
    private static final int[] m_classConfigKeys = new int[] {
            15,
            16,
            17,
            18,
            19,
            20,
            22,
            21,
            24,
            25
    };

    public N4ContentView(Context context)
    {
        super(context, 14, 26);
    }

    public N4FormContentView getFormContentView()
    {
        // Returns null until a form container view exists, so callers must handle null.
        return m_formContainerView != null ? m_formContainerView.getFormContentView() : null;
    }

    public N4FormContextView getFormContextView()
    {
        // Also null when no form container view exists.
        return m_formContainerView != null ? m_formContainerView.getFormContextView() : null;
    }

    /**
     * The allowed content classes in the content view container. There is one class per row in the
     * ContentViewWidgets.ContentContainer.
     */
    @Override
    protected Class<? extends N4ComponentViewAPI>[] getAllowedContentClasses()
    {
        return m_allowedContentClasses;
    }

    /**
     * Config key sets for each row in ContentViewWidgets.ContentContainer (for the
     * allowed content classes {@link #m_allowedContentClasses})
     */
    @Override
    protected int[] getContentCCConfigKey()
    {
        return m_classConfigKeys;
    }

    @Override
    protected int getFormContentConfigKey()
    {
        // Same key as the last m_classConfigKeys entry, which is paired with N4FormContainerView.
        return 25;
    }

    @Override
    protected boolean isFormContentAllowed()
    {
        return true;
    }
}
