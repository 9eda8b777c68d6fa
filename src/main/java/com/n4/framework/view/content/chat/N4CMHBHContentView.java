/*
 * Content area of a message header with two optional children. The sender-and-channel row appears
 * only for the first message in a group. The context header renders, through a template, the
 * object a message refers to. Each show method adds or removes its child and requests a state
 * rebuild when the child reference changes, so onUpdateStates can add a combined state while both
 * children are present. onUpdateConfig configures only the children that currently exist.
 */
package com.n4.framework.view.content.chat;

import android.content.Context;

import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ChatMessageHeaderBlockType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.template.N4PlatformTemplateValueProvider;
import com.n4.framework.view.widget.N4ActionTemplateBoxView;

public class N4CMHBHContentView extends N4FlowLayout {
  // ==================================================
  // Private Field Block
  // ==================================================
  private N4CMHBHCSenderAndChannelInfoView m_senderAndChannelInfoView;

  private N4ActionTemplateBoxView<ConversationItem> m_contextHeaderView;

  // ==================================================
  // Constructor Block
  // ==================================================
  public N4CMHBHContentView(Context context) {
    super(context);
  }

  // ==================================================
  // Public Accessor Block
  // ==================================================
  public void setItem(ConversationItem conversationItem, boolean stateIsFirstInGroup) {

    {
      // Later messages in a group drop the sender row, and the item is passed to the row only when
      // it is shown.
      N4CMHBHCSenderAndChannelInfoView view = showSenderAndChannelInfoView(stateIsFirstInGroup);

      if (stateIsFirstInGroup) {
        view.setItem(conversationItem);
      }
    }

    {
      // The block view handler's getReferencedObejct decides whether a context header appears. A
      // null result hides it.
      Object referencedObject = N4ChatMessageBlockViewHandler.getReferencedObejct(conversationItem);

      if (referencedObject != null) {
        showContextHeaderView(true);
        // The provider captures the referenced object, and the fixed template key below renders it
        // as an output label.
        m_contextHeaderView.setTemplateValueProvider(new N4PlatformTemplateValueProvider<Object>() {
          @Override
          public Object getTemplateOriginalValue() {
            return referencedObject;
          }
        });
        m_contextHeaderView.setTemplateConfig(new TemplateConfig<>("n4.ui.templates.chatcontent.MessageBubblesContextHeaderTemplateValue.asOutputLabel"));
      } else {
        showContextHeaderView(false);
      }
    }
  }

  public N4CMHBHCSenderAndChannelInfoView showSenderAndChannelInfoView(boolean showSenderAndChannelInfoView) {
    // Comparing the reference before and after shows whether the child was actually added or
    // removed. States are rebuilt only then, because the combined state depends on which children
    // exist.
    N4CMHBHCSenderAndChannelInfoView changedView = m_senderAndChannelInfoView;
    m_senderAndChannelInfoView = showSenderAndChannelInfoView ? this._addN4View(m_senderAndChannelInfoView, N4CMHBHCSenderAndChannelInfoView.class, 13, 0) : this._removeN4View(m_senderAndChannelInfoView);
    if (changedView != m_senderAndChannelInfoView) {
      requestUpdateStates();
    }
    return m_senderAndChannelInfoView;
  }

  public N4CMHBHCSenderAndChannelInfoView getSenderAndChannelInfoView() {
    return m_senderAndChannelInfoView;
  }

  public N4ActionTemplateBoxView<ConversationItem> showContextHeaderView(boolean showContextHeaderView) {
    // Same before/after comparison as showSenderAndChannelInfoView. A real change triggers a state
    // rebuild.
    N4ActionTemplateBoxView<ConversationItem> preChangedView = m_contextHeaderView;
    m_contextHeaderView = showContextHeaderView ? this._addN4View(m_contextHeaderView, N4ActionTemplateBoxView.class, 14, -1) : this._removeN4View(m_contextHeaderView);
    if (preChangedView != m_contextHeaderView) {
      requestUpdateStates();
    }
    return m_contextHeaderView;
  }

  public N4ActionTemplateBoxView<ConversationItem> getContextHeaderView() {
    return m_contextHeaderView;
  }

  // ==================================================
  // Override Block
  // ==================================================
  @Override
  protected void onUpdateStates(N4BoxType boxType, N4States states) {
    // Example: a first-in-group message with a referenced object has both children and gets the
    // flag. A later message in that group has no sender row and does not get it.
    if ((m_senderAndChannelInfoView != null) && (m_contextHeaderView != null)) {
      // state flag: sender info and context header are both shown
      states.addState(1099511627776L);
    }
    super.onUpdateStates(boxType, states);
  }

  @Override
  protected void onUpdateConfig(N4BoxType boxType) {
    // The cast assumes the content part of the header config. opt_ parts are read only for
    // children that exist.
    N4ChatMessageHeaderBlockType.N4HeaderConfig.N4ContentConfig headerContentConfig = (N4ChatMessageHeaderBlockType.N4HeaderConfig.N4ContentConfig) boxType;

    if (m_senderAndChannelInfoView != null) {
      m_senderAndChannelInfoView.updateConfig(headerContentConfig.opt_SenderAndChannelInfo());
    }

    if (m_contextHeaderView != null) {
      m_contextHeaderView.updateConfig(headerContentConfig.opt_ContextHeader());
    }

    super.onUpdateConfig(boxType);
  }
}
