package com.n4.framework.view.root.rootinsheet;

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
 * Helper View for RootInSheetView, utilized to aggregate content views.
 */
public class N4ContentView extends N4RootContentBaseView
{
    // a list of all supported components
    private static final Class<? extends N4ComponentViewAPI> [] m_allowedContentClasses= new Class []
    {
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
    // config keys of the allowed content classes, in the same order
  private static final int [] m_classConfigKeys =
  {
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
        super(context,
            14,
            26);
    }

    /**
     * Prior to calling this method verify, if allowed via isFormContentAllowed()
     * @return : The N4FormContentView of the current form container, to which
     * the form content API has to be assigned, or null if there is no form container
     */
    public N4FormContentView getFormContentView()
    {
        // Returns null when no form container is set, so callers have to check the result.
        return m_formContainerView != null ? m_formContainerView.getFormContentView() : null;
    }

    /**
     * Prior to calling this method verify, if allowed via isFormContentAllowed()
     * @return : The N4FormContextView of the current form container, to which
     * the form context API has to be assigned, or null if there is no form container
     */
    public N4FormContextView getFormContextView()
    {
        return m_formContainerView != null ? m_formContainerView.getFormContextView() : null;
    }

    /**
     * Returns the content classes allowed in this view.
     */
    @Override
    protected Class<? extends N4ComponentViewAPI> [] getAllowedContentClasses()
    {
        // Callers get the shared static array itself, so changing it affects every instance.
        return m_allowedContentClasses;
    }

    @Override
    protected int[] getContentCCConfigKey()
    {
        // This array runs parallel to getAllowedContentClasses: the key at index i belongs to the
        // class at index i. Both arrays must keep the same length and order.
        return m_classConfigKeys;
    }

    @Override
    protected boolean isFormContentAllowed() { return true; }

    @Override
    protected int getFormContentConfigKey()
    { 
      // This matches the key paired with N4FormContainerView in m_classConfigKeys.
      return 25; 
    }
}
