/*
 * Header row that shows a message sender's full name and an icon for the channel the item came
 * through. setItem removes the name view when no full name is available and maps the item's
 * originating source to an icon identifier. The channel icon view is created once in the
 * constructor and is never removed. The name view comes and goes, so onUpdateConfig configures it
 * only while it exists.
 */
package com.n4.framework.view.content.chat;

import android.content.Context;

import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.model.common.Name;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ChatMessageHeaderBlockType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4CMHBHCSenderAndChannelInfoView extends N4FlowLayout {
  // ==================================================
  // Private Field Block
  // ==================================================
  private N4TextBoxView m_senderView;

  private N4IconBoxView m_channelView;

  // ==================================================
  // Constructor Block
  // ==================================================
  public N4CMHBHCSenderAndChannelInfoView(Context context) {
    super(context);

    m_channelView = new N4IconBoxView(context);
    addView(m_channelView);
  }

  // ==================================================
  // Public Accessor Block
  // ==================================================
  public void setItem(ConversationItem item) {
    // A missing originator yields a null name, which leads to the removal branch below.
    Name name = item.getOriginator() != null ? item.getOriginator().getName() : null;

    // With no name or full name, the sender view is removed.
    if (name != null && name.getFullName() != null) {
      showSenderView(true).setText(name.getFullName());
    } else {
      showSenderView(false);
    }

    // With no originating source, the icon is not touched and keeps any identifier set by an
    // earlier setItem.
    if (item.getOriginatingSource() != null) {
      String iconName;
      // Example: SMS maps to originatingsourcetypesms. Any source without a case here falls
      // through to the questionmark icon.
      switch (item.getOriginatingSource()) {
        case FACEBOOK_MESSENGER:
          iconName = "originatingsourcetypefacebookmessenger";
          break;
        case FACEBOOK_PAGE:
          iconName = "originatingsourcetypefacebookpage";
          break;
        case GOOGLE_BUSINESS:
          iconName = "originatingsourcetypegooglebusiness";
          break;
        case SMS:
          iconName = "originatingsourcetypesms";
          break;
        case TRIP_ADVISOR:
          iconName = "originatingsourcetypetripadvisor";
          break;
        case TWITTER:
          iconName = "originatingsourcetypetwitter";
          break;
        case WHATSAPP:
          iconName = "originatingsourcetypewhatsapp";
          break;
        case YELP:
          iconName = "originatingsourcetypeyelp";
          break;
        default:
          iconName = "questionmark";
          break;
      }

      m_channelView.setIconIdentifier(iconName,true);
    }
  }

  public N4TextBoxView showSenderView(boolean showSenderView) {
    // The field takes the result of the add or remove call. onUpdateConfig's null check treats a
    // null field as no sender view.
    m_senderView = showSenderView ? this._addN4View(m_senderView, N4TextBoxView.class, 13, 0) : this._removeN4View(m_senderView);
    return m_senderView;
  }

  public N4TextBoxView getSenderView() {
    return m_senderView;
  }

  public N4IconBoxView getChannelView() {
    return m_channelView;
  }

  // ==================================================
  // Override Block
  // ==================================================
  @Override
  protected void onUpdateConfig(N4BoxType boxType) {
    // The cast assumes the sender-and-channel-info part of the header config. Any other box type
    // throws ClassCastException.
    N4ChatMessageHeaderBlockType.N4HeaderConfig.N4ContentConfig.N4SenderAndChannelInfoConfig senderInfoConfig = (N4ChatMessageHeaderBlockType.N4HeaderConfig.N4ContentConfig.N4SenderAndChannelInfoConfig) boxType;

    if (m_senderView != null) {
      m_senderView.updateConfig(senderInfoConfig.opt_Sender());
    }
    // The channel view always exists, so its part is applied without a null check.
    m_channelView.updateConfig(senderInfoConfig.get_Channel());

    super.onUpdateConfig(boxType);
  }

}
