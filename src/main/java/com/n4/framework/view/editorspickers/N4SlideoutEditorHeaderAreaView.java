/*
 * Provides the header area of a slideout editor: it holds one editor/picker header view, created
 * with the given tooltip open handler. On config updates it passes the header sub-config to that
 * view before the base class applies the rest.
 */
package com.n4.framework.view.editorspickers;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SlideoutEditorType;
import com.n4.framework.view.content.N4FieldContextToolTipOpenHandler;
import com.n4.framework.view.widget.N4HeaderAreaView;

public class N4SlideoutEditorHeaderAreaView extends N4HeaderAreaView
{
  private N4EditorOrPickerHeaderView m_headerView;
  
  public N4SlideoutEditorHeaderAreaView(Context context, N4FieldContextToolTipOpenHandler handler)
  {
    super(context);
    m_headerView = new N4EditorOrPickerHeaderView(context, handler);
    addView(m_headerView);
  }
  
  public N4EditorOrPickerHeaderView getHeaderView()
  {
    return m_headerView;
  }
  
  @Override
  protected void onUpdateConfig(N4BoxType config)
  {
    // The config must be the slideout editor's header-area config type, or this cast fails.
    final N4SlideoutEditorType.N4ScrollContainerConfig.N4HeaderAreaConfig headerAreaConfig = (N4SlideoutEditorType.N4ScrollContainerConfig.N4HeaderAreaConfig) config;
    m_headerView.updateConfig(headerAreaConfig.get_Header());
    super.onUpdateConfig(config);
  }

}
