package com.n4.framework.view.editorspickers;

import android.content.Context;

import com.n4.framework.view.content.N4AbstractTextContentView;

/**
 * Empty Text block content view
 * for popup::compound editor. This one ignore
 * all subview dividers.
 */
public class N4PopupCompoundEditorEmpyTextBlockView extends N4AbstractTextContentView {
  
  /**
   * Sets m_ignoreDivider after the base constructor, so this empty content draws no subview
   * dividers.
   */
  public N4PopupCompoundEditorEmpyTextBlockView(Context context) {
    super(context, 0, false);
    m_ignoreDivider = true;
  }
}
