/*
 * Lets a toolbar serve as a component view, and adds one extra state to its state set based on
 * where the caller says the toolbar is embedded.
 */
package com.n4.framework.view.topbar;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4ComponentViewAPI;
import com.n4.framework.view.toolbar.N4ToolbarView;

/**
 * Wrapper for {@link N4ToolbarView} used as toolbar component for toolbar CC.
 */
public class N4ToolbarForToolbarCCView extends N4ToolbarView implements N4ComponentViewAPI {

  public enum EmbeddingContext {
    NAV_BAR,
    SETTINGS_BAR_HEADER_ACTIVE,
    SETTINGS_BAR_HEADER_PASSIVE,
    SETTINGS_BAR_HEADER_NEUTRAL_OR_FOOTER,
  }
  
  /**
   * Defaults to NAV_BAR, so a toolbar whose context is never set still adds the nav-bar state.
   */
  private EmbeddingContext m_embeddingContext = EmbeddingContext.NAV_BAR;

  public N4ToolbarForToolbarCCView(Context context) {
    super(context);
  }

  public void setStateEmbeddingContext(EmbeddingContext embeddingContext) {

    // States are recomputed only when the context actually changes; setting the same value again
    // does nothing.
    if (m_embeddingContext != embeddingContext) {
      m_embeddingContext = embeddingContext;
      requestUpdateStates();
    }
  }
  public EmbeddingContext getStateEmbeddingContext() {

    return m_embeddingContext;
  }
  
  @Override
  protected void onUpdateStates(N4BoxType boxConfig, N4States states) {

    // Each context adds its own distinct constant, and exactly one is added per update.
    switch(m_embeddingContext) {
      case NAV_BAR:
        states.addState(2199023255552L);
        break;
      case SETTINGS_BAR_HEADER_ACTIVE:
        states.addState(4398046511104L);
        break;
      case SETTINGS_BAR_HEADER_PASSIVE:
        states.addState(6597069766656L);
        break;
      case SETTINGS_BAR_HEADER_NEUTRAL_OR_FOOTER:
        states.addState(8796093022208L);
        break;
    }
    
    // The context state is added before the superclass adds its own states.
    super.onUpdateStates(boxConfig, states);
  }

  @Override
  public int getComponentConfigKey() {
    return 17;
  }

  @Override
  public View getComponentView() {
    return this;
  }
}
