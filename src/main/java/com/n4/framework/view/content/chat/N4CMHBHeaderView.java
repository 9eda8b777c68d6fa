/*
 * Message header row laid out as an identity-area spacer, the content view and a trailing spacer.
 * All three are created once in the constructor and never removed. A sender-type flag adds one of
 * two states on each state rebuild. onUpdateConfig hands each child its part of the header config
 * before super applies the row's own config.
 */
package com.n4.framework.view.content.chat;

import android.content.Context;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ChatMessageHeaderBlockType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4View;

public class N4CMHBHeaderView extends N4FlowLayout {
  // ==================================================
  // Private Field Block
  // ==================================================
  private N4View m_identityAreaSpacerView;

  private N4CMHBHContentView m_contentView;

  private N4View m_spacerView;

  private boolean m_stateSenderTypeOther;

  // ==================================================
  // Constructor Block
  // ==================================================
  public N4CMHBHeaderView(Context context) {
    super(context);
    // addView order sets the child index order: identity-area spacer, content view, trailing
    // spacer.
    m_identityAreaSpacerView = new N4View(context);
    addView(m_identityAreaSpacerView);

    m_contentView = new N4CMHBHContentView(context);
    addView(m_contentView);

    m_spacerView = new N4View(context);
    addView(m_spacerView);
  }

  // ==================================================
  // Public Accessor Block
  // ==================================================
  public  N4CMHBHContentView getContentView(){
    return  m_contentView;
  }

  public void setStateSenderTypeOther(boolean stateSenderTypeOther) {
    // Only a real change triggers requestUpdateStates, so repeated calls with the same value do
    // nothing.
    if (m_stateSenderTypeOther != stateSenderTypeOther) {
      m_stateSenderTypeOther = stateSenderTypeOther;
      requestUpdateStates();
    }
  }

  public boolean getStateSenderTypeOther(){
    return  m_stateSenderTypeOther;
  }

  // ==================================================
  // Override Block
  // ==================================================
  @Override
  protected void onUpdateStates(N4BoxType boxType, N4States states) {
    // sender type state flag: "other" sender or default sender
    states.addState(m_stateSenderTypeOther ? 137438953472L : 68719476736L);
    super.onUpdateStates(boxType, states);
  }

  @Override
  protected void onUpdateConfig(N4BoxType boxType) {
    N4ChatMessageHeaderBlockType.N4HeaderConfig headerConfig = (N4ChatMessageHeaderBlockType.N4HeaderConfig) boxType;

    // All three children always exist, so each part is applied without a null check.
    m_identityAreaSpacerView.updateConfig(headerConfig.get_IdentityAreaSpacer());
    m_contentView.updateConfig(headerConfig.get_Content());
    m_spacerView.updateConfig(headerConfig.get_SpacerSpacer());

    super.onUpdateConfig(boxType);
  }
}
