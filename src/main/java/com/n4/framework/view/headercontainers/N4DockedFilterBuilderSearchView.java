/*
 * A flow layout holding an icon view followed by a text editor, both created in the constructor
 * and exposed through getters. Each config update must be a search config. Its icon and input
 * sub-configs reach the children before the layout handles the config itself.
 */
package com.n4.framework.view.headercontainers;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DockedFilterBuilderType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.fields.input.editors.N4TextEditorView;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4DockedFilterBuilderSearchView extends N4FlowLayout {
  private N4IconBoxView m_iconView;
  private N4TextEditorView m_textInputView;

  public N4DockedFilterBuilderSearchView(Context context) {
    super(context);

    m_iconView = new N4IconBoxView(context);
    addView(m_iconView);
    m_textInputView = new N4TextEditorView(context);
    addView(m_textInputView);
  }

  public N4IconBoxView getIconView() {
    return m_iconView;
  }

  public N4TextEditorView getTextInputView() {
    return m_textInputView;
  }

  @Override
  protected void onUpdateConfig(N4BoxType config) {
    // A config of another type fails this cast with ClassCastException.
    N4DockedFilterBuilderType.N4SearchConfig searchConfig = (N4DockedFilterBuilderType.N4SearchConfig) config;
    m_iconView.updateConfig(searchConfig.get_Icon());
    m_textInputView.updateConfig(searchConfig.get_Input());
    super.onUpdateConfig(searchConfig);
  }
}
