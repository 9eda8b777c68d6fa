/*
 * Date separator block in a chat, holding one text view created in the constructor. onUpdateConfig
 * configures that view from the text part of the block's config.
 */
package com.n4.framework.view.content.chat;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ChatDateBlockType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4TextBoxView;

public class N4ChatDateBlockView extends N4FlowLayout {
  // ==================================================
  // Private Field Block
  // ==================================================
  private N4TextBoxView m_textView;

  public N4ChatDateBlockView(Context context) {
    super(context);
    m_textView = new N4TextBoxView(context);
    addView(m_textView);
  }
  // ==================================================
  // Public Accessor Block
  // ==================================================
  public N4TextBoxView getTextView() {
    return m_textView;
  }

  // ==================================================
  // Override Block
  // ==================================================
  @Override
  protected void onUpdateConfig(N4BoxType boxType) {
    // The cast throws ClassCastException for any box type other than a chat date block config.
    N4ChatDateBlockType chatDateBlockType = (N4ChatDateBlockType)boxType;
    m_textView.updateConfig(chatDateBlockType.get_Text());
    super.onUpdateConfig(boxType);
  }
}
