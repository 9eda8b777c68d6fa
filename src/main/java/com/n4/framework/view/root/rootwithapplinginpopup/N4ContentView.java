/*
 * Supplies N4RootContentBaseView with the content component classes this view may host, a config
 * key for each, the form content key, and a flag that allows form content. It also exposes the
 * form content and form context views of the form container held by the base class. The class and
 * key arrays are static, so every instance shares them.
 */
package com.n4.framework.view.root.rootwithapplinginpopup;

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

public class N4ContentView extends N4RootContentBaseView
{
  /**
   * Nine content component classes. The base class obtains them through getAllowedContentClasses,
   * which returns this shared array itself.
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
                                                                                                   N4Widgets.class
                                                                                                 };
  
  // config keys, in the same order as m_allowedContentClasses
  private static final int[]                     m_classConfigKeys = new int[] {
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
  
  public N4ContentView(Context p_context)
  {
    // Passes 14 and 26 to the base class. 14 is also the number N4ContentContainerView passes when
    // it adds this view.
    super(p_context,14,
                    26);
  }

  /**
   * Returns null when the base class holds no form container, so callers must check before use.
   */
  public N4FormContentView getFormContentView()
  {
    return m_formContainerView != null ? m_formContainerView.getFormContentView() : null;
  }

  public N4FormContextView getFormContextView()
  {
    // Same null rule as getFormContentView, for the form context view.
    return m_formContainerView != null ? m_formContainerView.getFormContextView() : null;
  }

  @Override
  protected Class<? extends N4ComponentViewAPI>[] getAllowedContentClasses()
  {
    return m_allowedContentClasses;
  }

  @Override
  protected int[] getContentCCConfigKey()
  {
    // Paired with the class array by index, not by number order. For example, N4ChatContentView at
    // index 6 pairs with 22 and N4ActivityFeedContentView at index 7 pairs with 21. Reordering one
    // array without the other mismatches classes and keys.
    return m_classConfigKeys;
  }
  
  @Override
  protected int getFormContentConfigKey()
  {
    // Config key for form content, kept apart from the nine content keys returned above.
    return 25;
  }
  
  @Override
  protected boolean isFormContentAllowed()
  {
    // Form content is permitted for every instance of this view.
    return true;
  }
}
