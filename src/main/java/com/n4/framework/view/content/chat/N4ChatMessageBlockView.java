/*
 * Row for one chat message, made of a selection area wrapping a selection handle, the message view
 * and a time area, all built once in the constructor. Two flags mark the message as first and last
 * in a run of grouped messages. Each setter requests a state rebuild only on change, and
 * onUpdateStates turns the flags into states. A click on the selection handle is forwarded as a
 * click on the whole block, and onUpdateConfig hands the block config's parts to the children.
 */
package com.n4.framework.view.content.chat;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ChatMessageBlockType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.widget.N4SelectionHandleView;

public class N4ChatMessageBlockView extends N4FlowLayout implements N4OnActionClickListener {
  // ==================================================
  // Private Field Block
  // ==================================================
  private N4FlowLayout m_selectionAreaView;

  private N4SelectionHandleView m_selectionView;

  private N4ChatMessageView m_messageView;

  private N4ChatTimeAreaView m_timeAreaView;

  /**
   * Both flags start true, so a new block counts as both first and last in its group until a
   * setter says otherwise.
   */
  private boolean m_stateIsFirstInGroup = true;
  private boolean m_stateIsLastInGroup = true;

  // ==================================================
  // Constructor Block
  // ==================================================
  public N4ChatMessageBlockView(Context context) {
    super(context);

    m_selectionAreaView = new N4FlowLayout(context);
    addView(m_selectionAreaView);

    m_selectionView = new N4SelectionHandleView(context);
    // The block listens to its own handle so it can forward the click with itself as the source.
    m_selectionView.setOnActionClickInternalListener(this);
    // The handle sits inside the selection area rather than directly in the block, so the area's
    // config governs where it is placed.
    m_selectionAreaView.addView(m_selectionView);

    m_messageView = new N4ChatMessageView(context);
    addView(m_messageView);

    m_timeAreaView = new N4ChatTimeAreaView(context);
    addView(m_timeAreaView);
  }

  // ==================================================
  // Public Accessor Block
  // ==================================================
  public N4SelectionHandleView getSelectionView() {
    return m_selectionView;
  }

  public N4ChatMessageView getMessageView() {
    return m_messageView;
  }

  public N4ChatTimeAreaView getTimeAreaView() {
    return m_timeAreaView;
  }

  public void setStateIsFirstInGroup(boolean stateIsFirstInGroup) {
    if (stateIsFirstInGroup != m_stateIsFirstInGroup) {
      m_stateIsFirstInGroup = stateIsFirstInGroup;
      requestUpdateStates();
    }
  }

  public boolean getStateIsFirstInGroup() {
    return m_stateIsFirstInGroup;
  }

  public void setStateIsLastInGroup(boolean stateIsLastInGroup) {
    if (m_stateIsLastInGroup != stateIsLastInGroup) {
      m_stateIsLastInGroup = stateIsLastInGroup;
      requestUpdateStates();
    }
  }

  public boolean getStateIsLastInGroup() {
    return m_stateIsLastInGroup;
  }

  /**
   * Means the message block will become the first and the last of the group.
   */
  public void setStateAddToGroup() {
    // States are rebuilt only when at least one flag was false. A block that is already first and
    // last is left alone.
    if (!m_stateIsFirstInGroup || !m_stateIsLastInGroup) {
      m_stateIsLastInGroup = true;
      m_stateIsFirstInGroup = true;
      requestUpdateStates();
    }
  }

  // ==================================================
  // Other Event Listener Implementation Block
  // ==================================================
  @Override
  public void onActionClick(View view) {
    // Clicks from any other view are ignored. A handle click is forwarded with this block as the
    // view, so listeners receive the block rather than the handle.
    if (view == m_selectionView) {
      forwardOnActionClick(this);
    }
  }

  // ==================================================
  // Override Block
  // ==================================================
  @Override
  protected void onUpdateStates(N4BoxType boxType, N4States states) {
    // Example: the middle message of three has both flags false and adds neither state. A lone
    // message adds both.
    if(m_stateIsFirstInGroup) {
      // state flag: first in group
      states.addState(1099511627776L);
    }
    if(m_stateIsLastInGroup) {
      // state flag: last in group
      states.addState(2199023255552L);
    }
    super.onUpdateStates(boxType, states);
  }

  @Override
  protected void onUpdateConfig(N4BoxType boxType) {
    N4ChatMessageBlockType messageBlockConfig = (N4ChatMessageBlockType) boxType;

    // The handle and its surrounding area both draw on the same selection-area config: the handle
    // takes its handle part, and the area takes the whole config.
    N4ChatMessageBlockType.N4SelectionAreaConfig selectionAreaConfig = messageBlockConfig.get_SelectionArea();
    m_selectionView.updateConfig(selectionAreaConfig.get_SelectionHandle());
    m_selectionAreaView.updateConfig(selectionAreaConfig);

    // All children always exist, so each part is applied without a null check, and super runs
    // after the children are configured.
    m_messageView.updateConfig(messageBlockConfig.get_Message());
    m_timeAreaView.updateConfig(messageBlockConfig.get_TimeArea());

    super.onUpdateConfig(boxType);
  }
}
