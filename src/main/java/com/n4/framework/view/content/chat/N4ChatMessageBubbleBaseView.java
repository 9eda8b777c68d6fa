/*
 * Abstract base for a chat message bubble that can hold an optional header, attachment info and
 * action bar. Each of these is added or removed on demand, and the presence of each, plus a
 * delivery-failed flag, is turned into a state in onUpdateStates. A change of any of these
 * triggers requestUpdateStates. A swipe-in context menu helper is built either from an explicit
 * menu view or, at the start of a touch gesture, from action items supplied by a handler. Touch
 * interception and handling go to that helper before the FlowLayout's own handling. Config updates
 * are passed down to each child that is present.
 */
package com.n4.framework.view.content.chat;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ChatMessageBubbleBaseType;
import com.n4.framework.uidl.generated.N4SwipeInContextMenuType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.menu.N4SwipeInContextMenuHandler;
import com.n4.framework.view.menu.N4SwipeInContextMenuHelper;
import com.n4.framework.view.menu.N4SwipeInContextMenuView;

import java.util.function.Function;

public abstract class N4ChatMessageBubbleBaseView extends N4FlowLayout implements N4SwipeInContextMenuHandler {

	private N4ChatMessageBubbleHeaderView    m_headerView;
	private N4AttachmentInfoBoxView          m_attachmentInfoView;
	private N4ChatMessageBubbleActionBarView m_actionBarView;

	/**
	 * Called with this view to supply context action items when a gesture starts.
	 */
	private Function<View, ActionItem[]>     m_contextActionItemsHandler;
	/**
	 * Stays null until a menu view is set or a touch-down finds a non-empty set of action items.
	 */
	private N4SwipeInContextMenuHelper       m_contextMenuHelper;
	
	
	private boolean                          m_deliveryFailed;


	public N4ChatMessageBubbleBaseView(Context context) {
		super(context);
	}

	
	/**
	 * The current field is handed to _addN4View or _removeN4View, and states are re-requested only
	 * when the returned reference changes.
	 */
	public N4ChatMessageBubbleHeaderView showHeaderView(boolean value) {
		final N4ChatMessageBubbleHeaderView oldHeaderView = m_headerView;
		// The header is inserted at index 0, ahead of the other children.
		m_headerView = value ? 
				_addN4View(m_headerView, N4ChatMessageBubbleHeaderView.class, 16, 0) : 
					_removeN4View(m_headerView);

		if(oldHeaderView != m_headerView)
			requestUpdateStates();
		
		return m_headerView;
	}

	
	public N4ChatMessageBubbleHeaderView getHeaderView() {
		return m_headerView;
	}


	public N4AttachmentInfoBoxView showAttachmentInfoView(boolean value) {
		final N4AttachmentInfoBoxView oldAttachmentInfoView = m_attachmentInfoView;
		// Attachment info goes in front of the action bar when one exists; otherwise -1 is passed.
		m_attachmentInfoView = value ? 
				_addN4View(m_attachmentInfoView, N4AttachmentInfoBoxView.class, 17, 
						m_actionBarView != null ? indexOfChild(m_actionBarView) : -1) :
					_removeN4View(m_attachmentInfoView);

		if(oldAttachmentInfoView != m_attachmentInfoView)
			requestUpdateStates();
		
		return m_attachmentInfoView;
	}

	
	public N4AttachmentInfoBoxView getAttachmentInfoView() {
		return m_attachmentInfoView;
	}

		
	public N4ChatMessageBubbleActionBarView showActionBarView(boolean value) {
		final N4ChatMessageBubbleActionBarView oldActionBarView = m_actionBarView;
		m_actionBarView = value ? 
				_addN4View(m_actionBarView, N4ChatMessageBubbleActionBarView.class, 18, -1) :
				_removeN4View(m_actionBarView);

		if(oldActionBarView != m_actionBarView)
			requestUpdateStates();
		
		return m_actionBarView;
	}
	
	
	public N4ChatMessageBubbleActionBarView getActionBarView() {
		return m_actionBarView;
	}


	/**
	 * Only an actual change triggers a state update.
	 */
	public void setStateDeliveryFailed(boolean value) {
		if(m_deliveryFailed != value) {
			m_deliveryFailed = value;
			requestUpdateStates();
		}
	}
	
	
	public boolean getStateDeliveryFailed() {
		return m_deliveryFailed;
	}


	public void setContextMenuView(N4SwipeInContextMenuView contextMenuView) {
		// The existing helper is passed in and the result stored, so the helper can be updated or
		// replaced.
		m_contextMenuHelper = N4SwipeInContextMenuHelper.setContextMenuView(m_contextMenuHelper, contextMenuView, this, this);
	}

	
	public void setContextActionItemHandler(Function<View, ActionItem[]> contextActionItemsHandler) {
		m_contextActionItemsHandler = contextActionItemsHandler;
	}
	
	
	public Function<View, ActionItem[]> getContextActionItemHandler() {
		return m_contextActionItemsHandler;
	}


	/**
	 * With contextActionOnly true and no menu view, asks the handler for items and builds the
	 * helper from them; a null or empty array leaves the helper unchanged. With false it just
	 * returns the field.
	 */
	public N4SwipeInContextMenuHelper getContextMenuHelper(final boolean contextActionOnly) {
		if(contextActionOnly) {
			if((m_contextMenuHelper == null) || (m_contextMenuHelper.getContextMenuView() == null)) {
				Function<View, ActionItem[]> contextActionItemHandler = m_contextActionItemsHandler;
				if(contextActionItemHandler != null) {
					ActionItem[] actionItems = contextActionItemHandler.apply(this);
					if((actionItems != null) && (actionItems.length > 0))
						m_contextMenuHelper = N4SwipeInContextMenuHelper.setContextMenuAPI(m_contextMenuHelper, actionItems, this, this);
				}
			}
		}

		return m_contextMenuHelper;
	}


	@Override
    public N4SwipeInContextMenuType getSwipeInContextMenuConfig() {
		N4ChatMessageBubbleBaseType config = (N4ChatMessageBubbleBaseType)getBoxConfig();
		// With no box config yet, this returns null.
		return config != null ? config.get_contextMenu_ContextMenu() : null;
	}

	
	@Override
	public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
		// The helper sees the disallow request before it is passed up the parent chain.
		final N4SwipeInContextMenuHelper helper = getContextMenuHelper(false);
		if(helper != null)
			helper.doRequestDisallowInterceptTouchEvent(disallowIntercept);
		
		super.requestDisallowInterceptTouchEvent(disallowIntercept);
	}
	

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Masking strips the pointer index bits, so only a real ACTION_DOWN asks the handler for
		// context items.
		final N4SwipeInContextMenuHelper helper = getContextMenuHelper((ev.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN);
		if((helper != null) && helper.doInterceptTouchEvent(ev))
			return true;
		else
			return super.onInterceptTouchEvent(ev);
	}
	
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		final N4SwipeInContextMenuHelper helper = getContextMenuHelper((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN);
		if(helper != null) {
			// Null means the superclass handles the event but the view still claims it; true means
			// the helper consumed it; false falls through to the superclass.
			Boolean consumed = helper.doTouchEvent(event);
			
			if(consumed == null) {
				super.onTouchEvent(event);
				return true;
			}
			
			if(consumed)
				return true;
		}
			
		return super.onTouchEvent(event);
	}
	

	@Override
	protected void onUpdateStates(N4BoxType boxConfig, N4States n4States) {
		// Each part that is present, and a failed delivery, add their own state before the
		// superclass adds its states.
		if(m_headerView != null)
			n4States.addState(1099511627776L);
		if(m_attachmentInfoView != null)
			n4States.addState(2199023255552L);
		if(m_actionBarView != null)
			n4States.addState(4398046511104L);
		if(m_deliveryFailed)
			n4States.addState(8796093022208L);

		super.onUpdateStates(boxConfig, n4States);
	}


	@Override
	protected void onUpdateConfig(N4BoxType boxConfig) {
		final N4ChatMessageBubbleBaseType config = (N4ChatMessageBubbleBaseType)boxConfig;
		
		setMinMaxHeight(config, 14, 15, getViewOptions());

		if(m_headerView != null)
			m_headerView.updateConfig(config.opt_Header());
		
		if(m_attachmentInfoView != null)
			m_attachmentInfoView.updateConfig(config.opt_AttachmentInfo());

		if(m_actionBarView != null)
			m_actionBarView.updateConfig(config.opt_ActionBar());
		
		// The helper gets the same context menu config that getSwipeInContextMenuConfig returns.
		if(m_contextMenuHelper != null)
			m_contextMenuHelper.updateConfig(config.get_contextMenu_ContextMenu());

		super.onUpdateConfig(boxConfig);
	}


	@Override
	public int getSwipeInContextMenuLayerIdentifier() {
		return 19;
	}

}
