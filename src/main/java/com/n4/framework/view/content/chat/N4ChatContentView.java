/*
 * Displays a chat conversation as a vertical stack of message, header and date block views backed
 * by a windowed N4ListUIDataAdapter, so only a slice of the items around the viewport exists as
 * views at any time. Scroll callbacks reach handleViewportMoves, which asks the adapter to move
 * its active window. The adapter answers through onReady, which calls generateItemViews to add or
 * drop blocks at either end of the shown slice, while onChange applies single inserts, updates,
 * moves and removals. Two placeholder views bracket the blocks and reserve 10000px while more data
 * lies beyond the slice, and the scroll offset is corrected whenever that space appears or
 * vanishes. m_itemStartIndex and m_itemCount record which adapter indices the message blocks show,
 * and m_itemCount must equal the number of N4ChatMessageBlockView children. The view also runs a
 * selection mode with an edit-mode bar in the header container, and routes message actions to
 * editors and detail views.
 */
package com.n4.framework.view.content.chat;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;

import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.coreservices.notifications.Notification;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.internal_api.content.chat.N4ChatContent;
import com.n4.framework.internal_api.content.chat.N4ChatContentType;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.metacompany.conversations.ConversationItemHandledState;
import com.n4.framework.metacompany.conversations.query.ConversationItemAllConversationsScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.query.Scope;
import com.n4.framework.notifications.NotificationCenter;
import com.n4.framework.notifications.NotificationCenterApplicationState;
import com.n4.framework.notifications.NotificationCenterDelegate;
import com.n4.framework.ui.businesscomponents.actions.N4ChatDetailsViewAction;
import com.n4.framework.ui.businesscomponents.actions.N4PollDetailsViewAction;
import com.n4.framework.ui.businesscomponents.controller.N4CollectionPopoverHelper;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.DataState;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.EditModeResult;
import com.n4.framework.ui_api.ui.headerandfooter.header.BasicHeader;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.SortOrder;
import com.n4.framework.view.N4DynamicContentSizeView;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4RequestHeaderFooterContainersViewContextInfo;
import com.n4.framework.view.N4RequestViewActionHandling;
import com.n4.framework.view.N4RequestViewContextInfo;
import com.n4.framework.view.N4ScrollingHandler;
import com.n4.framework.view.N4UIPromiseSuccessHandler;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.content.N4ListUIAdapterContextInfo;
import com.n4.framework.view.content.N4ListUIAdapterRangeHelper;
import com.n4.framework.view.headercontainers.N4HeaderContainerView;
import com.n4.framework.view.impl.N4ScrollOffsetIncrementingViews;
import com.n4.framework.view.util.N4ListUIDataAdapter;
import com.n4.framework.view.util.N4ListUIDataAdapterEvent;
import com.n4.framework.view.util.N4ListUIDataAdapterListener;
import com.n4.framework.view.util.N4UIControllerHelper;
import com.n4.framework.view.widget.N4CollectionEditModeBarView;
import com.n4.framework.view.widget.N4ListStateIndicatorView;
import com.n4.framework.view.widget.N4ScrollPlaceholderView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as its own scroll handler, adapter listener and notification delegate, so one instance
 * holds both the scroll state and the loaded item window that the callbacks below share.
 */
public class N4ChatContentView extends N4DynamicContentSizeView implements N4OnActionClickListener, N4ScrollingHandler,
		N4ListUIDataAdapterListener<ConversationItem>, NotificationCenterDelegate {

	final static private String LOG_TAG = N4ChatContentView.class.getSimpleName();

	/**
	 * Number of items in the first active window, requested by onAttachedToWindow; the constructor
	 * hands half of it, 10, to the superclass.
	 */
	final static private int INITIAL_WINDOW_SIZE = 20;

	/**
	 * Tolerance in pixels: handleViewportMoves treats the viewport as inside the loaded span if it
	 * overhangs by at most this much, and onAfterLayoutContent ignores gaps of this size or less.
	 */
	final static private int FUZZYOFFSET = 20;

	/**
	 * Selection mode, turned into a style state flag by onUpdateStates; startSelection sets
	 * GLOBAL_SELECTION_ACTIVE and endSelection sets NONE, while HANDLED_SELECTION_ACTIVE is only
	 * reached through setStateSelection.
	 */
	public enum Selection {
		NONE,
		GLOBAL_SELECTION_ACTIVE,
		HANDLED_SELECTION_ACTIVE
	}

	private N4ChatContent m_api;

	private N4ChatContentType m_contentType;

	private N4ListUIDataAdapter<ConversationItem> m_dataAdapter;

	private N4ScrollPlaceholderView m_topPlaceholderView;

	private N4ScrollPlaceholderView m_bottomPlaceholderView;

	private N4CollectionEditModeBarView m_collectionEditModeBarView;

	private N4ListStateIndicatorView m_listStateIndicatorView;

	private N4ScrollOffsetIncrementingViews m_scrollOffsetIncrementingViews;

	/**
	 * True from the moment onAttachedToWindow requests the first window until onReady, onNewSource
	 * or onError runs; while it is set, handleViewportMoves does nothing.
	 */
	private boolean m_isInLoading;

	/**
	 * True when the API supplies a collection, read by getOverviewMode.
	 */
	private boolean m_overviewMode;

	private boolean m_stateShowMeSideIdentities;

	private boolean m_stateShowOtherSideIdentities;

	private Selection m_stateSelection = Selection.NONE;

	/**
	 * Adapter index of the first item shown as a message block; onAdapterStartMoved shifts it
	 * along with the adapter, and chgItemStartIndex clamps it at 0.
	 */
	private long m_itemStartIndex;

	/**
	 * Number of message blocks currently shown; generateItemViews reports an error if it differs
	 * from the counted N4ChatMessageBlockView children.
	 */
	private long m_itemCount;

	/**
	 * Set by onBeforeMeasureContent on a resize of 100px or more; onLayoutChildren resizes the
	 * adapter window and clears it once blocks are shown.
	 */
	private boolean m_viewportHeightChanged;

	private int m_viewportHeight;

	/**
	 * Y position of the first loaded block inside the dynamic area: 0 when the window starts at
	 * index 0, otherwise 10000, the top placeholder's reserved space.
	 */
	private int m_adapterWindowOffset;

	/**
	 * Pixel height of the loaded blocks, refreshed on each layout from the block handler, or set
	 * to three viewport heights after a resize.
	 */
	private int m_adapterWindowHeight;

	private int m_maxSelectableItems;

	/**
	 * Items picked in selection mode in click order; endSelection copies them into the result
	 * unless the selection was canceled.
	 */
	private List<ConversationItem> m_selectedItems;

	/**
	 * Resolves the promise startSelection returns; endSelection resolves it once and sets it to
	 * null.
	 */
	private PromiseHolder<EditModeResult<ConversationItem>, Object> m_selectionPromiseHolder;

	/**
	 * Set during removeAllViews so onChildViewRemoved skips regrouping for every child removed in
	 * bulk.
	 */
	private boolean m_inRemoveAllViews;

	/**
	 * Copied from the context info of the window that onReady applied; onAfterLayoutContent checks
	 * the viewport once after the next layout and clears it.
	 */
	private boolean m_checkViewPortAfterLoadData;

	private boolean m_hasItemsBeforeStart;

	/**
	 * Registration ID for changes of the root conversation item, null when not registered;
	 * registrationIdentifierChanged keeps it current.
	 */
	private String m_pdoChangeRegistrationID;

	/**
	 * Registration ID for changes of the current scope, handled the same way as the PDO
	 * registration.
	 */
	private String m_scopeChangeRegistrationID;

	/**
	 * Creates the selection holders up front so they exist before the first startSelection call.
	 */
	public N4ChatContentView(Context context) {
		super(context, INITIAL_WINDOW_SIZE/2);
		m_selectedItems = new ArrayList<>();
		m_selectionPromiseHolder = new PromiseHolder<>();
	}

	/**
	 * Registers this view with the API, applies its content type and shows the loading indicator;
	 * the data itself is only loaded in onAttachedToWindow, which returns early while m_api is
	 * null.
	 */
	public void setAPI(N4ChatContent api) {
		m_api = api;
		m_api.registerView(this);
		setContentType(m_api.getContentType());
		m_overviewMode = (null != m_api.collection);
		setListIndicator(I18N.translate("n4.ui.chat.loading"), DataState.LOADING);
	}

	/**
	 * Each content type forces both identity states, so the setStateShow...Identities setters
	 * override them only until the type changes again; passing the current type keeps any such
	 * override.
	 */
	public void setContentType(N4ChatContentType contentType) {
		if (m_contentType != contentType) {
			m_contentType = contentType;
			switch (contentType) {
			// B2C shows identities on both sides, GROUP only on the other side, CHAT on neither.
			case B2C:
				/* forced states */
				m_stateShowMeSideIdentities = true;
				m_stateShowOtherSideIdentities = true;
				requestUpdateStates();
				break;

			case GROUP:
				/* forced states */
				m_stateShowMeSideIdentities = false;
				m_stateShowOtherSideIdentities = true;
				requestUpdateStates();
				break;

			case CHAT:
				/* forced states */
				m_stateShowMeSideIdentities = false;
				m_stateShowOtherSideIdentities = false;
				requestUpdateStates();
				break;
			}
		}
	}

	public N4ChatContentType getContentType() {
		return m_contentType;
	}

	/**
	 * Swaps the adapter's source and moves the scope registration to the new value; a value that
	 * is not a Scope leaves no scope registration. Does nothing before setAPI, and m_dataAdapter
	 * is only created in onAttachedToWindow, so the view must have been attached first.
	 */
	public void setCollection(Object value) {
		if (null != m_api) {
			unregisterScopeChangeNotification();
			// Overview mode follows the API's collection field, not the passed value.
			m_overviewMode = (null != m_api.collection);
			m_dataAdapter.setNewSource(value);
			if (value instanceof Scope) {
				registerScopeChangeNotification((Scope<?>) value);
			}
		}
	}

	/**
	 * Adjusts the shown-block count by delta and clamps at zero: a count of 2 with delta -5
	 * becomes 0.
	 */
	void chgItemCount(int delta) {
		m_itemCount += delta;
		if (0 > m_itemCount) {
			m_itemCount = 0;
		}
	}

	/**
	 * Same clamping for the start index: start 3 with delta -10 becomes 0.
	 */
	void chgItemStartIndex(int delta) {
		m_itemStartIndex += delta;
		if (0 > m_itemStartIndex) {
			m_itemStartIndex = 0;
		}
	}

	void setScrollOffsetIncrementingViews(N4ScrollOffsetIncrementingViews value) {
		m_scrollOffsetIncrementingViews = value;
	}

	N4ScrollOffsetIncrementingViews getScrollOffsetIncrementingViews() {
		return m_scrollOffsetIncrementingViews;
	}

	boolean getOverviewMode() {
		return m_overviewMode;
	}

	/**
	 * Restyles only when the value changes; the getters below report the stored value.
	 */
	public void setStateSelection(Selection value) {
		if (m_stateSelection != value) {
			m_stateSelection = value;
			requestUpdateStates();
		}
	}

	public Selection getStateSelection() {
		return m_stateSelection;
	}

	public void setStateShowMeSideIdentities(boolean value) {
		if (m_stateShowMeSideIdentities != value) {
			m_stateShowMeSideIdentities = value;
			requestUpdateStates();
		}
	}

	public boolean getStateShowMeSideIdentities() {
		return m_stateShowMeSideIdentities;
	}

	public void setStateShowOtherSideIdentities(boolean value) {
		if (m_stateShowOtherSideIdentities != value) {
			m_stateShowOtherSideIdentities = value;
			requestUpdateStates();
		}
	}

	public boolean getStateShowOtherSideIdentities() {
		return m_stateShowOtherSideIdentities;
	}

	/**
	 * Handles HANDLE_ACTION requests from child views by action ID and returns true for each ID it
	 * knows, even when no Navigation was found; other IDs and request types go to the superclass.
	 */
	@Override
	public boolean requestViewContextInfo(N4RequestViewContextInfo info) {
		N4RequestViewContextInfo.ContextInfoType contextInfoType = info.getContextInfoType();

		if (N4RequestViewContextInfo.ContextInfoType.HANDLE_ACTION == contextInfoType) {
			N4RequestViewActionHandling handler = (N4RequestViewActionHandling) info;
			int actionID = handler.getActionID();
			boolean actionHandled = false;
			switch (actionID) {
			// The additional data must be a DataList of attachments, shown in a medium-size
			// popover anchored at the requesting view.
			case 5:
				DataList attachments = (DataList) handler.getAdditionalData();

				N4CollectionPopoverHelper popoverHelper = new N4CollectionPopoverHelper<>(attachments);
				popoverHelper.title = I18N.translate("n4.ui.chat.popover.attachments.title");
				popoverHelper.presentAsPopover(handler.getRequestingView(), LayerSize.M);
				actionHandled = true;
				break;

			// Opens an assignee editor for the message of the requesting view, which must be an
			// N4ChatMessageView or the cast throws.
			case 9: {
				Navigation navigation = N4UIControllerHelper.findNavigation(this);
				if (null != navigation) {
					N4ChatMessageView chatMessageView = (N4ChatMessageView) handler.getRequestingView();
					ConversationItem item = chatMessageView.getItem();

					navigation.presentValueEditor(new N4ConversationItemAssigneeEditor(item));
				}
				actionHandled = true;
				break;
			}

			// The direct-reply editor receives the message plus every message of its group as
			// collected by getGroupedItemsFor.
			case 8: {
				Navigation navigation = N4UIControllerHelper.findNavigation(this);
				if (null != navigation) {
					N4ChatMessageView chatMessageView = (N4ChatMessageView) handler.getRequestingView();
					ConversationItem item = chatMessageView.getItem();
					List<ConversationItem> groupedItems = getGroupedItemsFor(item);

					navigation.presentValueEditor(new N4DirectReplyComplexValueEditor(item, groupedItems));
				}
				actionHandled = true;
				break;
			}

			// An item with a root opens the root's details once the root has been fetched, and a
			// failed fetch is dropped without a message; an item without root opens its own
			// details.
			case 3: {
				ConversationItem item = (ConversationItem) handler.getAdditionalData();

				if (null != item.getRoot()) {
					item.getRoot().getOrFetchObject().then(conversationItem -> {
						new N4ChatDetailsViewAction(conversationItem).invokeInSameLayer();
						return null;
					}, Promise.emptyFailureHandler());
				} else {
					new N4ChatDetailsViewAction(item).invokeInSameLayer();
				}
				actionHandled = true;
				break;
			}

			case 2:
				N4UIControllerHelper.showNotImplementedYetPopup(getWindowView(),
						I18N.translate("n4.ui.generic.controllers.placeholder.info"));
				actionHandled = true;
				break;

			case 4:
				N4UIControllerHelper.showNotImplementedYetPopup(getWindowView(), "Review");
				actionHandled = true;
				break;

			// Builds a new topic chat: a fresh ConversationItem copies the participants of the
			// root conversation when there is one, takes the message body as subject and records a
			// reference to the message; the editor header shows the source message, and a
			// confirmed editor opens the created item's details.
			case 1: {
				Navigation navigation = N4UIControllerHelper.findNavigation(this);
				if (null != navigation) {
					ConversationItem additionalData = (ConversationItem) handler.getAdditionalData();
					ConversationItem cItem = new ConversationItem();

					if (null != m_api && null != m_api.rootConvItem) {
						cItem.getParticipants().pushAll(m_api.rootConvItem.getParticipants());
					}
					cItem.setSubject(additionalData.getBody());
					cItem.setRecordedAt(additionalData.getDOReference(false));
					N4TopicChatComplexValueEditor editor = new N4TopicChatComplexValueEditor(cItem);
					BasicHeader<ConversationItem> header = new BasicHeader<>();
					header.value = Bindings.bindConstant(additionalData);
					editor.header = header;

					navigation.presentValueEditor(editor).then(new N4UIPromiseSuccessHandler<>(this, r -> {
						if (!r.wasCanceled) {
							new N4ChatDetailsViewAction(r.value).invokeInSameLayer();
						}
						return null;
					}), Promise.emptyFailureHandler());
				}
				actionHandled = true;
				break;
			}
			// Edits the handled state of the whole group and, unless canceled, writes the chosen
			// state back to the requesting message view only.
			case 7: {
				Navigation navigation = N4UIControllerHelper.findNavigation(this);
				if (null != navigation) {
					N4ChatMessageView chatMessageView = (N4ChatMessageView) handler.getRequestingView();
					ConversationItem item = chatMessageView.getItem();
					List<ConversationItem> groupedItems = getGroupedItemsFor(item);

					navigation.presentValueEditor(new N4ConversationItemHandledStateEditor(groupedItems)).then(
							new N4UIPromiseSuccessHandler<>(this, r -> {
								if (!r.wasCanceled) {
									chatMessageView.setHandledState(r.value);
								}
								return null;
							}), Promise.emptyFailureHandler());
				}
				actionHandled = true;
				break;
			}

			// The additional data is the poll item whose details open in the same layer.
			case 6: {
				ConversationItem item = (ConversationItem) handler.getAdditionalData();

				new N4PollDetailsViewAction(item).invokeInSameLayer();
				actionHandled = true;
				break;
			}

			case 10:
				N4UIControllerHelper.showNotImplementedYetPopup(getWindowView(), "Attachment");
				actionHandled = true;
				break;
			}
			// Only a handled ID returns here; an unknown ID falls through to the superclass.
			if (actionHandled) {
				return true;
			}
		}
		return super.requestViewContextInfo(info);
	}

	/**
	 * Logs viewport, loaded pixel span and item window at debug level; info is appended as given
	 * when not null.
	 */
	private void dumpViewPort(String msg, String info) {
		Rect viewport = getDynamicViewsViewportRect();

		N4Log.d(LOG_TAG, "%s: viewport (%d/%d), adapter (%d/%d), baseSttIdx: %d, baseCount: %d%s", msg, viewport.top,
				viewport.bottom, m_adapterWindowOffset, m_adapterWindowOffset
						+ m_adapterWindowHeight, m_itemStartIndex, m_itemCount, null == info ? "" : info);
	}

	/**
	 * Returns the visible area in coordinates whose 0 is the top of the top placeholder, then
	 * intersects it with the band from 0 to the bottom placeholder's bottom. Example: viewport
	 * 500..1400, top placeholder at 200 and bottom placeholder ending at 3200 give 300..1200.
	 * Rect.intersect leaves the rect as it is when there is no overlap.
	 */
	private Rect getDynamicViewsViewportRect() {
		Rect viewport = new Rect();

		super.calcViewportRect(viewport);
		// Both placeholders are created together in addView and cleared together in
		// removeAllViews, so checking one of them covers both.
		if (null == m_bottomPlaceholderView) {
			viewport.intersect(viewport.left, 0, viewport.right, 0);
		} else {
			int topPos = m_topPlaceholderView.getTop();

			viewport.set(viewport.left, viewport.top - topPos, viewport.right, viewport.bottom
					- topPos);
			viewport.intersect(viewport.left, 0, viewport.right,
					m_bottomPlaceholderView.getBottom() - topPos);
		}
		return viewport;
	}

	/**
	 * Height of the whole dynamic area from the top placeholder's top to the bottom placeholder's
	 * bottom, reserved space included; 0 before the placeholders exist.
	 */
	private int getDynamicViewsHeight() {
		if (null == m_bottomPlaceholderView) {
			return 0;
		}
		int topPos = m_topPlaceholderView.getTop();

		return m_bottomPlaceholderView.getBottom() - topPos;
	}

	/**
	 * Decides whether a scroll needs the adapter window to move. Inside the loaded span (within
	 * FUZZYOFFSET) it slides the window by half a viewport once the viewport comes within a third
	 * of a viewport of an edge in the scroll direction. For example, viewportHeight 900 gives a
	 * threshold of 300, and 20 items in 2000px average 100px, so the window moves (900/2)/100 = 4
	 * items. Outside the loaded span it jumps the window instead. Nothing moves while the first window loads: a move
	 * then would replace that load with a window of the adapter's initial size 0.
	 */
	private void handleViewportMoves(int moveBy, int viewportHeight) {
		// No adapter exists until onAttachedToWindow has created one.
		if (null == m_dataAdapter || m_isInLoading) {
			return;
		}
		Rect viewportRect = getDynamicViewsViewportRect();

		// A viewport of zero height gives nothing to position the window against.
		if (0 == viewportRect.height()) {
			return;
		}

		int dataStart = m_adapterWindowOffset;
		int dataEnd = m_adapterWindowOffset + m_adapterWindowHeight;
		int threshold = (viewportHeight / 3);
		boolean doCreateViews = true;
		boolean doCheckViewport = false;

		dumpViewPort("movedBy", ", y: " + moveBy
				+ ", viewportHeight: " + viewportHeight
				+ ", limit: " + threshold);

		if (dataStart - FUZZYOFFSET <= viewportRect.top
				&& viewportRect.bottom <= dataEnd + FUZZYOFFSET) {
			// Moving up counts as near the top only if the loaded span does not already start at
			// pixel 0; a move of 0 can trigger either edge.
			boolean closeToTop = (0 >= moveBy)
					&& (0 != dataStart)
					&& (dataStart + threshold >= viewportRect.top);
			boolean closeToBottom = (0 <= moveBy) && (dataEnd - threshold <= viewportRect.bottom);

			if (closeToTop || closeToBottom) {
				int averageHeight = m_adapterWindowHeight / m_dataAdapter.getWindowSize();
				int offset = (viewportHeight / 2) / averageHeight;

				if (closeToTop && (0 >= moveBy)) {
					offset = -offset;
				}
				// The target is relative to the shown start index, but moveActiveWindow takes a
				// delta from the adapter's own window start, hence the subtraction.
				long targetIndex = m_itemStartIndex + offset;
				long shiftStart = targetIndex - m_dataAdapter.getWindowStartIndex();

				if (0 != shiftStart) {
					m_dataAdapter.moveActiveWindow(shiftStart,
							new N4ListUIAdapterContextInfo(viewportRect.top, 0, false, true));
				}
			}
		} else {
			// Viewport outside the loaded span: at the very top the window jumps to index 0, flush
			// with the bottom of the whole area it jumps to the data size with Integer.MIN_VALUE
			// as correction marker, and otherwise the index is estimated from the pixel gap.
			long shiftStart;
			int scrollOffsetCorrect;

			if (0 == viewportRect.top) {
				shiftStart = 0;
				scrollOffsetCorrect = 0;
			} else if (viewportRect.bottom == getDynamicViewsHeight()) {
				shiftStart = m_dataAdapter.size();
				scrollOffsetCorrect = Integer.MIN_VALUE;
			} else {
				// The gap plus half a viewport becomes the pixel correction, negative above the
				// span. Example: span start 10000, viewport top 7000, height 900 give -(3000 +
				// 450) = -3450, and at 100px per item the offset is -34 items.
				if (dataStart > viewportRect.top) {
					scrollOffsetCorrect = dataStart - viewportRect.top;
					scrollOffsetCorrect = -(scrollOffsetCorrect + (viewportHeight / 2));
				} else {
					scrollOffsetCorrect = viewportRect.bottom - dataEnd;
					scrollOffsetCorrect = scrollOffsetCorrect + (viewportHeight / 2);
				}

				int adapterWindowSize = m_dataAdapter.getWindowSize();
				int effectiveWindowSize = m_dataAdapter.getEffectiveWindowSize();

				// An effective size of 0, or one above the configured size, falls back to the
				// configured window size.
				if ((0 == effectiveWindowSize) || (adapterWindowSize < effectiveWindowSize)) {
					effectiveWindowSize = adapterWindowSize;
				}

				int averageHeight = m_adapterWindowHeight / effectiveWindowSize;
				int offset = 0;

				// A zero average height leaves the offset at 0 and avoids dividing by it.
				if (averageHeight > 0) {
					offset = scrollOffsetCorrect / averageHeight;
				}
				shiftStart = m_itemStartIndex + offset;

				long dataSize = m_dataAdapter.size();

				// Keeps the window from running past the data end: data size 50, window 20 and
				// start 40 give 30, and data smaller than the window gives 0.
				if (shiftStart + adapterWindowSize > dataSize) {
					shiftStart = Math.max(0, dataSize - adapterWindowSize);
				}
				// Existing blocks are kept here, and the viewport is checked again after the next
				// layout through m_checkViewPortAfterLoadData.
				doCheckViewport = true;
				doCreateViews = false;
			}
			shiftStart = shiftStart - m_dataAdapter.getWindowStartIndex();
			// At the top or bottom doCreateViews stays true, so the move is requested even with a
			// zero delta and forces a rebuild.
			if (doCreateViews || (0 != shiftStart)) {
				m_dataAdapter.moveActiveWindow(shiftStart, new N4ListUIAdapterContextInfo(
						viewportRect.top, scrollOffsetCorrect, doCreateViews, doCheckViewport));
			}
		}
	}

	/**
	 * Collects the items that share item's header block, in child order: the blocks between the
	 * preceding header and item, item itself, then the blocks after it up to the next header.
	 * Items are matched by identity; if item has no block among the children, the list holds only
	 * item.
	 */
	List<ConversationItem> getGroupedItemsFor(ConversationItem item) {
		List<ConversationItem> groupedItems = new ArrayList<>();
		int headerIdx = -1;
		int index = 0;

		for (int count = getChildCount(); index < count; index++) {
			View view = getChildAt(index);

			if (view instanceof N4ChatMessageHeaderBlockView) {
				// A header after the match ends the group; a header before it only records where
				// the group starts.
				if (!groupedItems.isEmpty()) {
					break;
				}
				headerIdx = index;
				continue;
			}
			if (!(view instanceof N4ChatMessageBlockView)) {
				continue;
			}
			ConversationItem cItem = ((N4ChatMessageBlockView) view).getMessageView().getItem();

			if (groupedItems.isEmpty()) {
				if (cItem == item) {
					if (-1 != headerIdx) {
						for (; headerIdx < index; headerIdx++) {
							View child = getChildAt(headerIdx);

							if (child instanceof N4ChatMessageBlockView) {
								groupedItems.add(((N4ChatMessageBlockView) child).getMessageView()
										.getItem());
							}
						}
					}
					groupedItems.add(item);
				}
			} else {
				groupedItems.add(cItem);
			}
		}
		if (groupedItems.isEmpty()) {
			groupedItems.add(item);
		}
		return groupedItems;
	}

	long getItemStartIndex() {
		return m_itemStartIndex;
	}

	long getItemCount() {
		return m_itemCount;
	}

	/**
	 * Registration completes asynchronously: the ID is stored only when the promise succeeds,
	 * failures are ignored, and a null scope registers nothing.
	 */
	private void registerScopeChangeNotification(Scope<?> scope) {
		if (null != scope) {
			NotificationCenter.getInstance()
					.registerDelegate(this, scope, true)
					.then(registrationIdentifier -> {
						m_scopeChangeRegistrationID = registrationIdentifier;
						return null;
					}, Promise.emptyFailureHandler());
		}
	}

	/**
	 * Clears the field before unregistering so the stored ID is used once.
	 */
	private void unregisterScopeChangeNotification() {
		if (null != m_scopeChangeRegistrationID) {
			String registrationIdentifier = m_scopeChangeRegistrationID;

			m_scopeChangeRegistrationID = null;
			NotificationCenter.getInstance().unregisterDelegate(this, registrationIdentifier);
		}
	}

	/**
	 * Subscribes to changes of the item's data object reference; the ID is stored when the
	 * registration resolves.
	 */
	private void registerPDOChangeNotification(ConversationItem item) {
		if (null != item) {
			NotificationCenter.getInstance()
					.registerDelegate(this, item.getDOReference(false), true)
					.then(registrationIdentifier -> {
						m_pdoChangeRegistrationID = registrationIdentifier;
						return null;
					}, Promise.emptyFailureHandler());
		}
	}

	private void unregisterPDOChangeNotification() {
		if (null != m_pdoChangeRegistrationID) {
			String registrationIdentifier = m_pdoChangeRegistrationID;

			m_pdoChangeRegistrationID = null;
			NotificationCenter.getInstance().unregisterDelegate(this, registrationIdentifier);
		}
	}

	/**
	 * Marks each notification as notified and does nothing else with it.
	 */
	@Override
	public void handleNotification(NotificationCenter notificationCenter, Notification notification,
			NotificationCenterApplicationState applicationState) {

		notification.setNotified(true);
	}

	/**
	 * Follows a registration whose ID changes, checking the PDO registration first and the scope
	 * registration second.
	 */
	@Override
	public void registrationIdentifierChanged(String oldRegistrationIdentifier,
			String newRegistrationIdentifier) {

		if (oldRegistrationIdentifier.equals(m_pdoChangeRegistrationID)) {
			m_pdoChangeRegistrationID = newRegistrationIdentifier;
		} else if (oldRegistrationIdentifier.equals(m_scopeChangeRegistrationID)) {
			m_scopeChangeRegistrationID = newRegistrationIdentifier;
		}
	}

	/**
	 * Creates both placeholders on first use, top at index 0 and bottom at the end, and keeps
	 * every other child between them: index -1 inserts right before the bottom placeholder and
	 * out-of-range indices are clamped. Example: with children [top, A, B, bottom], index 0
	 * becomes 1 and index 9 becomes 3.
	 */
	@Override
	public void addView(View child, int index) {
		if (null == m_topPlaceholderView) {
			m_topPlaceholderView = new N4ScrollPlaceholderView(getContext());
			m_topPlaceholderView.setSpace(-1, 0);
			super.addView(m_topPlaceholderView, 0);
		}
		if (null == m_bottomPlaceholderView) {
			m_bottomPlaceholderView = new N4ScrollPlaceholderView(getContext());
			m_bottomPlaceholderView.setSpace(-1, 0);
			super.addView(m_bottomPlaceholderView);
		}

		int posEnd = indexOfChild(m_bottomPlaceholderView);

		if (-1 == index) {
			index = posEnd;
		}
		if (index < 1) {
			index = 1;
		} else if (index > posEnd) {
			index = posEnd;
		}
		// A message block gets setStateAddToGroup before it is attached; onChildViewAdded then
		// updates the first/last flags of it and its neighbours.
		if (child instanceof N4ChatMessageBlockView) {
			((N4ChatMessageBlockView) child).setStateAddToGroup();
		}
		super.addView(child, index);
	}

	/**
	 * Drops the placeholders as well, so the next addView recreates them; m_itemCount resets to 0
	 * but m_itemStartIndex keeps its value.
	 */
	@Override
	public void removeAllViews() {
		m_inRemoveAllViews = true;
		super.removeAllViews();
		m_inRemoveAllViews = false;
		m_topPlaceholderView = null;
		m_bottomPlaceholderView = null;
		m_itemCount = 0;
	}

	/**
	 * Joins a new message block with adjacent blocks by clearing the first/last flags at each
	 * block-to-block boundary, then recomputes handled-state indicators down the group from its
	 * first block: the first block always shows one, each later block only where its handled state
	 * differs from the block before. Example: states true, true, false, false, true show
	 * indicators on blocks 1, 3 and 5.
	 */
	@Override
	public void onChildViewAdded(View parent, View child) {
		super.onChildViewAdded(parent, child);
		if (parent == this) {
			if (child instanceof N4ChatMessageBlockView) {
				N4ChatMessageBlockView newBlock = (N4ChatMessageBlockView) child;
				int pos = indexOfChild(child);

				if (pos > 0) {
					View view = getChildAt(pos - 1);
					if (view instanceof N4ChatMessageBlockView) {
						((N4ChatMessageBlockView) view).setStateIsLastInGroup(false);
						newBlock.setStateIsFirstInGroup(false);
					}
				}
				if (pos < getChildCount()) {
					View view = getChildAt(pos + 1);
					if (view instanceof N4ChatMessageBlockView) {
						newBlock.setStateIsLastInGroup(false);
						((N4ChatMessageBlockView) view).setStateIsFirstInGroup(false);
					}
				}
				// Walks back to the first block of the group so the indicator pass starts there; a
				// view that is not a message block stops the walk.
				if (!newBlock.getStateIsFirstInGroup()) {
					while (pos > 0) {
						pos--;
						View view = getChildAt(pos);
						if (view instanceof N4ChatMessageBlockView) {
							N4ChatMessageBlockView block = (N4ChatMessageBlockView) view;

							if (block.getStateIsFirstInGroup()) {
								newBlock = block;
								break;
							}
							continue;
						}
						break;
					}
				}
				N4ChatMessageView mView = newBlock.getMessageView();
				boolean state = mView.getStateHandled();

				mView.showHandleStateInidicatorView(true);
				for (int i = pos + 1, count = getChildCount(); i < count; i++) {
					View view = getChildAt(i);

					if (!(view instanceof N4ChatMessageBlockView)) {
						break;
					}
					mView = ((N4ChatMessageBlockView) view).getMessageView();
					boolean toBeSet = state != mView.getStateHandled();

					mView.showHandleStateInidicatorView(toBeSet);
					if (toBeSet) {
						state = !state;
					}
				}
			}
		}
	}

	/**
	 * After a single removal, recomputes the flags of every run of consecutive message blocks:
	 * each run's first block is marked first, inner boundaries are cleared, and the block before
	 * another view or the end is marked last.
	 */
	@Override
	public void onChildViewRemoved(View parent, View child) {
		if (!m_inRemoveAllViews && parent == this) {
			int count = getChildCount();
			View view = null;
			for (int i = 0; i < count; i++) {
				View entry = getChildAt(i);

				if (entry instanceof N4ChatMessageBlockView) {
					if (null == view) {
						((N4ChatMessageBlockView) entry).setStateIsFirstInGroup(true);
					} else {
						((N4ChatMessageBlockView) view).setStateIsLastInGroup(false);
						((N4ChatMessageBlockView) entry).setStateIsFirstInGroup(false);
					}
					view = entry;
				} else if (null != view) {
					((N4ChatMessageBlockView) view).setStateIsLastInGroup(true);
					view = null;
				}
			}
			if (null != view) {
				((N4ChatMessageBlockView) view).setStateIsLastInGroup(true);
			}
		}
		super.onChildViewRemoved(parent, child);
	}

	/**
	 * Starts loading on every attach: installs this view as scroll handler, drops earlier
	 * registrations, builds a new adapter and requests the first INITIAL_WINDOW_SIZE items from
	 * index 0. With a known height, the current viewport top is recorded so onReady applies the
	 * result only if the viewport has not moved meanwhile; otherwise Integer.MIN_VALUE makes
	 * onReady accept it.
	 */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		getScrollContainerView().setScrollingHandler(this);
		if (null == m_api) {
			return;
		}

		final N4ChatContentView view = this;
		int initialScrollOffset = Integer.MIN_VALUE;

		if (0 != getHeight()) {
			initialScrollOffset = getDynamicViewsViewportRect().top;
		}

		unregisterPDOChangeNotification();
		unregisterScopeChangeNotification();

		// The adapter's scope lists all conversation items that target the root, sorted ascending
		// by send date.
		if (null != m_api.rootConvItem) {
			// a non-root item shows the conversation of its parent
			Promise rootPromise = Boolean.FALSE.equals(m_api.rootConvItem.getIsRoot())
					? m_api.rootConvItem.getParent().getOrFetchObject()
					: Promise.when(m_api.rootConvItem);
			final int scrollOffset = initialScrollOffset;

			// If fetching the parent fails, only the error indicator is shown: no adapter is
			// created and m_isInLoading stays false.
			rootPromise.then((Promise.SuccessHandler<ConversationItem>) rootItem -> {
				registerPDOChangeNotification(rootItem);

				PDORef<ConversationItem> rootConvRef = rootItem.getDOReference(false);
				ConversationItemAllConversationsScope scope = new ConversationItemAllConversationsScope();
				scope.targetsRoot = Collections.singletonList(rootConvRef);
				scope.addSort("sendDate", SortOrder.ASCENDING);
				registerScopeChangeNotification(scope);

				m_isInLoading = true;
				m_dataAdapter = new N4ListUIDataAdapter<ConversationItem>(view,
						view,
						scope,
						0);
				m_dataAdapter.setActiveWindow(0,
						INITIAL_WINDOW_SIZE,
						new N4ListUIAdapterContextInfo(
								scrollOffset,
								0,
								false,
								false));
				return null;
			}, o -> {
				setListIndicator(I18N.translate("n4.ui.chat.loadingerror"), DataState.ERROR);
				return null;
			});
		} else {
			// Without a root item the API's collection is the source, and only a Scope gets change
			// notifications.
			if (m_api.collection instanceof Scope) {
				registerScopeChangeNotification((Scope<?>) m_api.collection);
			}
			m_isInLoading = true;
			m_dataAdapter = new N4ListUIDataAdapter<ConversationItem>(this,
					this,
					m_api.collection,
					0);
			m_dataAdapter.setActiveWindow(0, INITIAL_WINDOW_SIZE, new N4ListUIAdapterContextInfo(
					initialScrollOffset, 0, false, false));
		}

		N4RequestHeaderFooterContainersViewContextInfo headerFooterInfo = new N4RequestHeaderFooterContainersViewContextInfo(
				1);

		if (N4ViewHelper.requestViewContextInfo(this, headerFooterInfo)) {
			headerFooterInfo.getHeaderContainerView();
		}
	}

	/**
	 * Drops both registrations; the next onAttachedToWindow creates them again.
	 */
	@Override
	protected void onDetachedFromWindow() {
		unregisterPDOChangeNotification();
		unregisterScopeChangeNotification();
		super.onDetachedFromWindow();
	}

	/**
	 * Enters selection mode by placing an edit-mode bar into the header container found through
	 * the view context, and returns a promise that endSelection resolves. Without a header
	 * container selection does not start and an already resolved promise with a null result is
	 * returned; calling it while a bar exists throws IllegalArgumentException.
	 */
	public Promise<EditModeResult<ConversationItem>, Object> startSelection() {
		if (null != m_collectionEditModeBarView) {
			throw new IllegalArgumentException("Still in selection mode");
		}

		N4RequestHeaderFooterContainersViewContextInfo headerFooterInfo = new N4RequestHeaderFooterContainersViewContextInfo(
				1);

		if (N4ViewHelper.requestViewContextInfo(this, headerFooterInfo)) {
			if (null != headerFooterInfo.getHeaderContainerView()) {
				m_collectionEditModeBarView = new N4CollectionEditModeBarView(getContext());
				m_collectionEditModeBarView.setOnActionClickInternalListener(this);

				headerFooterInfo.getHeaderContainerView()
						.setCollectionEditModeBarView(m_collectionEditModeBarView);
				m_selectionPromiseHolder = new PromiseHolder<>();
				m_selectedItems = new ArrayList<>();
				setStateSelection(Selection.GLOBAL_SELECTION_ACTIVE);
				return m_selectionPromiseHolder.promise;
			}
		}
		return Promise.when((EditModeResult<ConversationItem>) null);
	}

	/**
	 * Resolves the selection as canceled; throws IllegalArgumentException outside selection mode.
	 */
	public void cancelSelection() {
		if (null == m_collectionEditModeBarView) {
			throw new IllegalArgumentException("Only allowed to call if in selection mode");
		}
		endSelection(true);
	}

	/**
	 * Resolves the promise first, then removes the bar from its header container, deselects every
	 * block and resets the state; selectAllItems(false) clears m_selectedItems, so the result must
	 * copy them before that call.
	 */
	private void endSelection(boolean canceled) {
		EditModeResult<ConversationItem> result = new EditModeResult<ConversationItem>();

		result.wasCanceled = canceled;
		if (!canceled) {
			result.selectedItems = new ArrayList<>(m_selectedItems);
		}
		m_selectionPromiseHolder.resolve(result);
		m_selectionPromiseHolder = null;

		ViewParent parent = m_collectionEditModeBarView.getParent();

		if (null != parent && parent instanceof N4HeaderContainerView) {
			((N4HeaderContainerView) parent).setCollectionEditModeBarView(null);
		}
		selectAllItems(false);
		m_collectionEditModeBarView = null;
		setStateSelection(Selection.NONE);
	}

	/**
	 * Shows the selected count in the bar title; the all entry is always enabled, the none entry
	 * only with at least one selection.
	 */
	private void updateEditModeBar() {
		if (null != m_collectionEditModeBarView) {
			int count = m_selectedItems.size();

			m_collectionEditModeBarView.getTextView().setText(
					I18N.translateWithParams(
							"n4.ui.generic.collections.editmodebar.title.defaultInfo",
							I18N.asParameterMap(
									"count",
									count)));
			m_collectionEditModeBarView.getAllTextView().setEnabled(true);
			m_collectionEditModeBarView.getNoneTextView().setEnabled(0 != count);
		}
	}

	/**
	 * Selects or deselects every shown message block; items outside the loaded window are never
	 * added. The list is cleared first so no item appears twice.
	 */
	private void selectAllItems(boolean state) {
		m_selectedItems.clear();
		for (int i = 0, count = getChildCount(); i < count; i++) {
			View view = getChildAt(i);

			if (view instanceof N4ChatMessageBlockView) {
				N4ChatMessageBlockView block = (N4ChatMessageBlockView) view;

				if (state) {
					block.setSelected(true);
					m_selectedItems.add(block.getMessageView().getItem());
				} else {
					block.setSelected(false);
				}
			}
		}
		updateEditModeBar();
	}

	/**
	 * Adds the indicator centered or removes it and stores whatever _addN4View or _removeN4View
	 * returns; generateItemViews compares this return with the previous field.
	 */
	public N4ListStateIndicatorView showListStateIndicatorView(boolean state) {
		m_listStateIndicatorView = (state) ? _addN4View(
				m_listStateIndicatorView,
				N4ListStateIndicatorView.class,
				Gravity.CENTER,
				0) : _removeN4View(m_listStateIndicatorView);

		return m_listStateIndicatorView;
	}

	public N4ListStateIndicatorView getListStateIndicatorView() {
		return m_listStateIndicatorView;
	}

	/**
	 * Replaces every child, placeholders included, with the state indicator; removeAllViews also
	 * sets m_itemCount to 0.
	 */
	public void setListIndicator(String text, DataState dataState) {

		removeAllViews();

		N4ListStateIndicatorView view = showListStateIndicatorView(true);

		view.setState(dataState);
		view.getTextView().setText(text);
	}

	/**
	 * Brings the message blocks in line with the adapter window starting at newWindowStartIndex.
	 * Unless a rebuild is forced, it compares the new window with the shown range via
	 * overlapsRange and adds or drops blocks only at the ends; with no overlap it rebuilds.
	 * Placeholder heights and the scroll offset are then adjusted so the blocks stay put on screen
	 * when the 10000px top space appears or vanishes.
	 */
	private void generateItemViews(N4ListUIDataAdapter<ConversationItem> dataAdapter,
			boolean createNewViews,
			long newWindowStartIndex, int scrollOffsetCorrect) {
		boolean forceCreateViews = createNewViews;

		/*
		 * - adjust container for list state indicator views
		 */
		if (forceCreateViews) {
			showListStateIndicatorView(false);
		} else {
			// When an indicator was showing, removing it changes the field, which forces a full
			// rebuild.
			forceCreateViews = (getListStateIndicatorView() != showListStateIndicatorView(false));
		}
		if (forceCreateViews) {
			removeAllViews();
		}
		/*
		 * - special handling for empty collections
		 */
		if (0 == dataAdapter.size()) {
			if (!forceCreateViews) {
				removeAllViews();
			}
			setListIndicator(I18N.translate("n4.ui.chat.emptyitems"), DataState.EMPTY);
			return;
		}

		final long newWindowSize = dataAdapter.getEffectiveWindowSize();
		long oldWindowStartIndex = m_itemStartIndex;
		boolean isAtStart = (0 == newWindowStartIndex);

		if (!forceCreateViews) {
			final long newWindowEndIndex = newWindowStartIndex + newWindowSize;
			long oldWindowEndIndex = m_itemStartIndex + m_itemCount;
			// overlapsRange results, as the log below names them: 0 none, 1 left, 2 right, 3
			// inside, 4 outside; with no blocks shown the overlap counts as none.
			int overlaps = (0 == m_itemCount)
					? 0 : N4ListUIAdapterRangeHelper.overlapsRange(newWindowStartIndex, newWindowSize,
							m_itemStartIndex,
							m_itemCount);

			N4Log.d(LOG_TAG,
					"overlaps: %s, adapter: (%d->%d), view: (%d->%d), scrollOffsetCorrect: %d",
					((0 == overlaps) ? "NOT" : (1 == overlaps) ? "LEFT"
							: (2 == overlaps) ? "RIGHT" : (4 == overlaps) ? "OUTSIDE" : (3 == overlaps) ? "INSIDE"
									: "??"), newWindowStartIndex, newWindowEndIndex - 1,
					m_itemStartIndex, oldWindowEndIndex - 1, -scrollOffsetCorrect);

			if (0 == overlaps) {
				// Without overlap the old blocks are discarded; the pending correction is applied
				// first unless nothing was loaded, it is 0 or it is the Integer.MIN_VALUE marker.
				if (0 != m_adapterWindowHeight && 0 != scrollOffsetCorrect
						&& Integer.MIN_VALUE != scrollOffsetCorrect) {
					correctScrollOffset(-scrollOffsetCorrect);
				}
				forceCreateViews = true;
				removeAllViews();
			} else {
				N4ChatMessageBlockViewHandler viewHandler = new N4ChatMessageBlockViewHandler(this);

				// The new window starts at or after the old start: append the missing tail items,
				// then drop blocks from the head. Example: shown 10..29, new 15..34 push 30..34
				// and shift 5.
				if (1 == overlaps) {
					// LEFT
					for (long idx = m_itemStartIndex + m_itemCount; idx < newWindowEndIndex; idx++) {
						viewHandler.pushItemView(dataAdapter.get(idx));
					}
					long delta = newWindowStartIndex - m_itemStartIndex;
					if (0 < delta) {
						// The boolean passed to shiftItemViews and unshiftItemView is false only
						// for the Integer.MIN_VALUE marker.
						viewHandler.shiftItemViews(delta,
								Integer.MIN_VALUE != scrollOffsetCorrect);
					}
				} else if (2 == overlaps) {
					// RIGHT
					for (long idx = m_itemStartIndex; newWindowStartIndex < idx; idx--) {
						viewHandler.unshiftItemView(dataAdapter.get(idx - 1),
								Integer.MIN_VALUE != scrollOffsetCorrect);
					}
					long delta = m_itemStartIndex + m_itemCount - newWindowEndIndex;
					if (0 < delta) {
						viewHandler.popItemViews(delta);
					}
				} else if (3 == overlaps) {
					// INSIDE
					for (long idx = m_itemStartIndex; newWindowStartIndex < idx; idx--) {
						viewHandler.unshiftItemView(dataAdapter.get(idx - 1),
								Integer.MIN_VALUE != scrollOffsetCorrect);
					}
					for (long idx = m_itemStartIndex + m_itemCount; idx < newWindowEndIndex; idx++) {
						viewHandler.pushItemView(dataAdapter.get(idx));
					}
				} else {
					long delta = newWindowStartIndex - m_itemStartIndex;
					if (0 < delta) {
						viewHandler.shiftItemViews(delta,
								Integer.MIN_VALUE != scrollOffsetCorrect);
					}
					delta = m_itemStartIndex + m_itemCount - newWindowEndIndex;
					if (0 < delta) {
						viewHandler.popItemViews(delta);
					}
				}
				// The top placeholder reserves 10000px unless the window starts at index 0; when
				// that changes, the scroll offset moves by the same 10000px so the blocks keep
				// their screen position, and reaching the start only corrects when the viewport
				// top is below 0.
				if (null != m_topPlaceholderView) {
					m_topPlaceholderView.setSpace(-1, isAtStart ? 0 : 10000);

					if (isAtStart != (0 == oldWindowStartIndex)) {
						if (isAtStart) {
							Rect viewport = getDynamicViewsViewportRect();

							if (0 < viewport.top) {
								correctScrollOffset(-10000);
							}
						} else {
							correctScrollOffset(10000);
						}
					}
				}
				if (null != m_bottomPlaceholderView) {
					// The bottom placeholder reserves space only while more items follow the
					// window.
					boolean isAtEnd = m_dataAdapter.getWindowStartIndex() + newWindowSize >= m_dataAdapter.size();

					m_bottomPlaceholderView.setSpace(-1, isAtEnd ? 0 : 10000);
				}
			}
		}
		// Full rebuild: the range restarts at the new start with count 0 and each window item is
		// pushed; the count must end equal to the block total, which the check at the end
		// verifies.
		if (forceCreateViews) {
			m_itemStartIndex = newWindowStartIndex;
			m_itemCount = 0;

			N4ChatMessageBlockViewHandler viewHandler = new N4ChatMessageBlockViewHandler(this);

			for (long idx = 0; idx < newWindowSize; idx++, newWindowStartIndex++) {
				viewHandler.pushItemView(dataAdapter.get(newWindowStartIndex));
			}

			if (null != m_topPlaceholderView) {
				m_topPlaceholderView.setSpace(-1, isAtStart ? 0 : 10000);
				if (isAtStart != (0 == oldWindowStartIndex)) {
					if (isAtStart) {
						Rect viewport = getDynamicViewsViewportRect();

						if (0 < viewport.top) {
							correctScrollOffset(-10000);
						}
					} else if (Integer.MIN_VALUE != scrollOffsetCorrect) {
						correctScrollOffset(10000);
					}
				}
			}
			if (null != m_bottomPlaceholderView) {
				boolean isAtEnd = m_dataAdapter.getWindowStartIndex() + newWindowSize >= m_dataAdapter.size();

				m_bottomPlaceholderView.setSpace(-1, isAtEnd ? 0 : 10000);
			}
		}
		// The blocks start right below the top placeholder, so their offset equals its reserved
		// space.
		m_adapterWindowOffset = isAtStart ? 0 : 10000;

		dumpViewPort("after generateViews", null);

		// Consistency check: a mismatch between m_itemCount and the message blocks among the
		// children is reported through N4Factory, not thrown.
		int blockNum = 0;

		for (int i = 0, count = getChildCount(); i < count; i++) {
			if (getChildAt(i) instanceof N4ChatMessageBlockView) {
				blockNum++;
			}
		}
		if (m_itemCount != blockNum) {
			N4Factory.getInstance().errorOccured(
					"invalid count of items: expected: " + m_itemCount + ", is: " + blockNum);
		}
	}

	/**
	 * Applies a loaded window only while attached and only if the viewport top still equals the
	 * offset recorded at the request, or the request carried Integer.MIN_VALUE; other results are
	 * dropped.
	 */
	@Override
	public void onReady(N4ListUIDataAdapter<ConversationItem> dataAdapter, long oldWindowStartIndex,
			long newWindowStartIndex, Object contextInfo) {

		if (isAttachedToWindow()) {

			if (null != contextInfo) {
				N4ListUIAdapterContextInfo adapterInfo = (N4ListUIAdapterContextInfo) contextInfo;
				Rect viewportRect = getDynamicViewsViewportRect();

				if (adapterInfo.scrollOffset == viewportRect.top
						|| Integer.MIN_VALUE == adapterInfo.scrollOffset) {

					generateItemViews(dataAdapter, adapterInfo.createNewViews, newWindowStartIndex,
							adapterInfo.scrollOffsetCorrect);

					m_checkViewPortAfterLoadData = adapterInfo.checkViewPortAfterLoadData;
				}
			}
		}
		// Cleared even when the result was dropped, so scroll moves resume.
		m_isInLoading = false;
	}

	/**
	 * Shows the error indicator only for failures during a load; later errors leave the shown
	 * blocks in place.
	 */
	@Override
	public void onError(N4ListUIDataAdapter<ConversationItem> dataAdapter, String actionText) {
		if (m_isInLoading) {
			setListIndicator(I18N.translate("n4.ui.chat.loadingerror"), DataState.ERROR);
			m_isInLoading = false;
		}
	}

	/**
	 * An item added at the end moves the window forward by 50, recording the current viewport top
	 * for onReady.
	 */
	@Override
	public void onItemAddedAtEnd(N4ListUIDataAdapter<ConversationItem> dataAdapter) {
		Rect viewportRect = getDynamicViewsViewportRect();

		dataAdapter.moveActiveWindow(50, new N4ListUIAdapterContextInfo(viewportRect.top, 0,
				false,
				false));
	}

	/**
	 * Keeps the shown start index aligned when the adapter shifts its indices, so blocks keep
	 * mapping to the same items.
	 */
	@Override
	public void onAdapterStartMoved(N4ListUIDataAdapter<ConversationItem> dataAdapter,
			long deltaMoved) {

		m_itemStartIndex += deltaMoved;
	}

	/**
	 * A new source rebuilds all blocks from index 0 once attached.
	 */
	@Override
	public void onNewSource(N4ListUIDataAdapter<ConversationItem> dataAdapter) {
		if (isAttachedToWindow()) {
			m_adapterWindowOffset = 0;
			generateItemViews(dataAdapter, true, 0, 0);
		}
		m_isInLoading = false;
	}

	/**
	 * Applies single-item events; event indices are relative to the adapter window, so each is
	 * offset by getWindowStartIndex before the lookup.
	 */
	@Override
	public void onChange(N4ListUIDataAdapter<ConversationItem> dataAdapter,
			N4ListUIDataAdapterEvent event) {
		if (!isAttachedToWindow()) {
			return;
		}
		switch (event.type) {
		case ADDED: {
			long evtIndex = dataAdapter.getWindowStartIndex() + event.index;
			N4ChatMessageBlockViewHandler viewHandler = new N4ChatMessageBlockViewHandler(this);
			ConversationItem item = (ConversationItem) event.item;

			if (0 == m_itemCount) {
				// replace list indicator view with the first block, and start
				// fresh
				showListStateIndicatorView(false);
				removeAllViews();
				// The shown range restarts at the event's index, so findViewAtItemIndex maps later
				// events from this item.
				m_itemStartIndex = evtIndex;
				viewHandler.pushItemView(item);
			} else {
				viewHandler.insertItemViewAt(evtIndex, item);
			}
			break;
		}
		case MODIFIED: {
			N4ChatMessageBlockView view = findViewAtItemIndex(dataAdapter.getWindowStartIndex()
					+ event.index);

			if (null != view) {
				updateItemView(view, dataAdapter.get(dataAdapter.getWindowStartIndex() + event.index));
			}
			break;
		}
		// Removes the block at the old position and inserts one at window start plus moveTo;
		// nothing happens when the old position has no shown block.
		case MOVED: {
			long evtIndex = dataAdapter.getWindowStartIndex();
			N4ChatMessageBlockView view = findViewAtItemIndex(event.index + evtIndex);

			if (null != view) {
				removeItemView(view);

				long idx = evtIndex + event.moveTo;
				N4ChatMessageBlockViewHandler viewHandler = new N4ChatMessageBlockViewHandler(this);

				viewHandler.insertItemViewAt(idx, (ConversationItem) event.item);
			}
			break;
		}
		case REMOVED: {
			N4ChatMessageBlockView view = findViewAtItemIndex(dataAdapter.getWindowStartIndex()
					+ event.index);

			// Removing the last shown block switches to the empty indicator.
			if (null != view) {
				removeItemView(view);
				if (0 == m_itemCount) {
					setListIndicator(I18N.translate("n4.ui.chat.emptyitems"), DataState.EMPTY);
				}
			}
			break;
		}
		case REPLACED: {
			ConversationItem item = dataAdapter.get(dataAdapter.getWindowStartIndex()
					+ event.index);
			N4ChatMessageBlockView view = findViewAtItemIndex(dataAdapter.getWindowStartIndex()
					+ event.index);

			if (null != view) {
				updateItemView(view, item);
			}
			break;
		}
		}
	}

	/**
	 * Removes a message block while keeping the header and date blocks in front of its group
	 * consistent: a block alone in its group takes them along, a group's first block hands them to
	 * the next block, and any other block is removed on its own. m_itemCount drops by one in each
	 * case.
	 */
	void removeItemView(N4ChatMessageBlockView view) {
		if (view.getStateIsFirstInGroup()) {
			int pos = indexOfChild(view);

			if (-1 != pos) {
				if (view.getStateIsLastInGroup()) {
					// we are alone in the group, so the header blocks go as well
					if (pos > 0) {
						// The header sits directly above the block and the date block above that;
						// each check follows the previous removal's shift of pos.
						if (getChildAt(pos - 1) instanceof N4ChatMessageHeaderBlockView) {
							removeViewAt(--pos);
						}
						if (getChildAt(pos - 1) instanceof N4ChatDateBlockView) {
							removeViewAt(--pos);
						}
					}
				} else {
					// the next block takes over the header blocks
					N4ChatMessageBlockViewHandler viewHandler = new N4ChatMessageBlockViewHandler(this);
					N4ChatMessageBlockView nextView = (N4ChatMessageBlockView) getChildAt(pos + 1);
					View viewEntry = getChildAt(pos - 1);

					if (viewEntry instanceof N4ChatMessageHeaderBlockView) {
						viewHandler.updateMessageHeaderBlockView(
								(N4ChatMessageHeaderBlockView) viewEntry,
								nextView.getMessageView().getItem());
					}
					viewEntry = getChildAt(pos - 2);
					if (viewEntry instanceof N4ChatDateBlockView) {
						viewHandler.updateDateBlockView((N4ChatDateBlockView) viewEntry, nextView
								.getMessageView().getItem());
					}
				}
				removeViewAt(pos);
			}
		} else {
			removeView(view);
		}
		m_itemCount--;
	}

	void updateItemView(N4ChatMessageBlockView view, ConversationItem item) {
		N4ChatMessageBlockViewHandler viewHandler = new N4ChatMessageBlockViewHandler(this);

		viewHandler.updateMessageBlockView(view, item);
	}

	/**
	 * Maps an adapter index to the message block at that offset from m_itemStartIndex, counting
	 * only message blocks. Example: start 40 and index 43 return the fourth block; indices before
	 * the start or past the last block give null.
	 */
	N4ChatMessageBlockView findViewAtItemIndex(long itemIndex) {
		itemIndex -= m_itemStartIndex;
		if (0 > itemIndex) {
			return null;
		}
		for (int idx = 0, count = getChildCount(); idx < count; idx++) {
			View view = getChildAt(idx);

			if (view instanceof N4ChatMessageBlockView) {
				if (0 == itemIndex) {
					return (N4ChatMessageBlockView) view;
				}
				itemIndex--;
			}
		}
		return null;
	}

	@Override
	public void onViewportMovedBy(int movedX, int movedY, int extentX, int extentY) {
		// Only vertical movement is used, with the vertical extent as viewport height.
		handleViewportMoves(movedY, extentY);
	}

	@Override
	public void onBeforeMeasureContent(int widthMeasureSpec, int heightMeasureSpec) {
		/*
		 * Remembers the viewport height; the window of the adapter is resized
		 * on the next layout
		 */
		int viewportHeight = MeasureSpec.getSize(heightMeasureSpec);

		// Changes under 100px are ignored, and the comparison is against the last accepted height,
		// not the latest measure.
		if (100 <= Math.abs(m_viewportHeight - viewportHeight)) {
			m_viewportHeightChanged = true;
			m_viewportHeight = viewportHeight;
		}
	}

	/**
	 * After the superclass layout, applies any pending scroll correction from the incrementing
	 * views, then either resizes the adapter window after a viewport resize or refreshes
	 * m_adapterWindowHeight from the laid-out blocks.
	 */
	@Override
	protected void onLayoutChildren(int width, int height) {
		super.onLayoutChildren(width, height);

		if (null == m_dataAdapter) {
			return;
		}

		N4ScrollOffsetIncrementingViews scrollOffsetIncrementingViews;

		// The incrementing views are used once; the field is cleared before correcting.
		if (null != (scrollOffsetIncrementingViews = m_scrollOffsetIncrementingViews)) {
			int incOffset = scrollOffsetIncrementingViews.getViewsHeight();

			m_scrollOffsetIncrementingViews = null;
			correctScrollOffset(incOffset);
			dumpViewPort("after layout", ", scrollOffset: " + incOffset);
		}
		// The window spans three viewport heights: viewport 800 at 120px per item gives 2400/120 =
		// 20 items. The start moves back so the window ends at the data end, or to 0 when it is
		// not larger than the new size; with no blocks shown the flag stays set until some are.
		if (m_viewportHeightChanged) {
			if (0 < m_itemCount) {
				int averageHeight = (new N4ChatMessageBlockViewHandler(this)).getAverageItemHeight();
				int windowHeight = (m_viewportHeight * 3);
				int newWindowSize = windowHeight / averageHeight;

				if (newWindowSize != m_dataAdapter.getWindowSize()) {
					Rect viewportRect = getDynamicViewsViewportRect();
					long newWindowStartIndex = m_itemStartIndex;
					long dataSize = m_dataAdapter.size();

					if (newWindowStartIndex + newWindowSize > dataSize) {
						if (newWindowStartIndex > newWindowSize) {
							newWindowStartIndex = dataSize - newWindowSize;
						} else {
							newWindowStartIndex = 0;
						}
					}
					m_dataAdapter.setActiveWindow(newWindowStartIndex, newWindowSize,
							new N4ListUIAdapterContextInfo(viewportRect.top, 0, false, false));
				}
				m_adapterWindowHeight = windowHeight;
				m_viewportHeightChanged = false;
			}
		} else {
			m_adapterWindowHeight = new N4ChatMessageBlockViewHandler(this).getItemsHeight();
		}
	}

	@Override
	public void onBeforeLayoutContent(int width, int height) {}

	@Override
	public void onAfterLayoutContent() {
		// Runs once after a window loaded with the check flag: if the viewport reaches more than
		// FUZZYOFFSET above or below the loaded blocks, the window moves toward it by the gap in
		// items plus one. Example: a gap of 450px below with 20 items over 2000px moves 1 + 4 = 5
		// items; the same gap above moves -5.
		if (m_checkViewPortAfterLoadData) {
			boolean doTopAdjust = false;
			boolean doBottomAdjust = false;
			int diff = 0;

			m_checkViewPortAfterLoadData = false;

			Rect viewportRect = getDynamicViewsViewportRect();

			if (viewportRect.top < m_adapterWindowOffset) {
				doTopAdjust = true;
				diff = -(m_adapterWindowOffset - viewportRect.top);
			} else if (viewportRect.bottom > m_adapterWindowOffset + m_adapterWindowHeight) {
				doBottomAdjust = true;
				diff = (viewportRect.bottom - (m_adapterWindowOffset + m_adapterWindowHeight));
			}
			if (0 != diff && Math.abs(diff) > FUZZYOFFSET) {
				dumpViewPort("after layout of generateViews - need to correct " + (doBottomAdjust
						? "bottom" : "top"), ", diff: " + diff);

				int adjustIdx = doTopAdjust ? -1 : +1;
				int averageHeight = m_adapterWindowHeight / m_dataAdapter.getWindowSize();
				int offset = adjustIdx;

				if (averageHeight > 0) {
					offset = adjustIdx + (diff / averageHeight);
				}
				long targetIndex = m_itemStartIndex + offset;
				long shiftStart = targetIndex - m_dataAdapter.getWindowStartIndex();

				m_dataAdapter.moveActiveWindow(
						shiftStart,
						new N4ListUIAdapterContextInfo(viewportRect.top, diff, false, false));
			}
		}
	}

	@Override
	public void onAfterMeasureContent() {}

	/**
	 * Acts only in selection mode: cancel and confirm end it, all and none select or clear every
	 * shown block, and a tap on a message block toggles its selection and updates the bar.
	 */
	@Override
	public void onActionClick(View view) {
		if (null != m_collectionEditModeBarView) {
			if (m_collectionEditModeBarView.getCancelView() == view) {
				endSelection(true);
			} else if (m_collectionEditModeBarView.getConfirmView() == view) {
				endSelection(false);
			} else if (m_collectionEditModeBarView.getAllTextView() == view) {
				selectAllItems(true);
			} else if (m_collectionEditModeBarView.getNoneTextView() == view) {
				selectAllItems(false);
			} else if (view instanceof N4ChatMessageBlockView) {
				N4ChatMessageBlockView blockView = (N4ChatMessageBlockView) view;

				if (blockView.isSelected()) {
					m_selectedItems.remove(blockView.getMessageView().getItem());
					blockView.setSelected(false);
				} else {
					m_selectedItems.add(blockView.getMessageView().getItem());
					blockView.setSelected(true);
				}
				updateEditModeBar();
			}
		}
	}

	/**
	 * Adds one style state flag for the selection mode and one for each identity setting that is
	 * on, then lets the superclass add its own.
	 */
	@Override
	protected void onUpdateStates(N4BoxType type, N4States states) {
		switch (m_stateSelection) {
		case GLOBAL_SELECTION_ACTIVE:
			states.addState(1099511627776L);
			break;

		case HANDLED_SELECTION_ACTIVE:
			states.addState(2199023255552L);
			break;
		}
		if (m_stateShowMeSideIdentities) {
			states.addState(4398046511104L);
		}
		if (m_stateShowOtherSideIdentities) {
			states.addState(8796093022208L);
		}
		super.onUpdateStates(type, states);
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void onUpdateItemConfig(N4BoxType type, N4ViewHandler handler) {
		// The box type is cast to the generated chat type, so any other type throws
		// ClassCastException; the first matching instanceof branch decides the config.
		com.n4.framework.uidl.generated.N4ChatContentType boxDefs = (com.n4.framework.uidl.generated.N4ChatContentType) type;

		if (handler instanceof N4ChatDateBlockView) {
			handler.updateConfig(boxDefs.get_DateBlock());
		} else if (handler instanceof N4FoldingMarkerView) {
			handler.updateConfig(boxDefs.get_FoldingMarkerBlock());
		} else if (handler instanceof N4ChatMessageHeaderBlockView) {
			handler.updateConfig(boxDefs.get_MessageHeaderBlock());
		} else if (handler instanceof N4ChatMessageBlockView) {
			handler.updateConfig(boxDefs.get_MessageBlock());
		} else if (handler instanceof N4ListStateIndicatorView) {
			handler.updateConfig(boxDefs.get_StateIndicatorBlock());
		} else if (handler instanceof N4CCFloatingIdentityView) {
			handler.updateConfig(boxDefs.get_floatingIdentity_FloatingIdentity());
		} else {
			super.onUpdateItemConfig(type, handler);
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void onUpdateConfig(N4BoxType type) {
		// The indicator's config is updated directly when one exists, then the superclass runs.
		com.n4.framework.uidl.generated.N4ChatContentType boxDefs = (com.n4.framework.uidl.generated.N4ChatContentType) type;

		if (null != m_listStateIndicatorView) {
			m_listStateIndicatorView.updateConfig(boxDefs.get_StateIndicatorBlock());
		}
		super.onUpdateConfig(type);
	}

	@Override
	public void getRealScrollPosition(int[] position) {}

	@Override
	public void getRealScrollRange(int[] range) {}

	/**
	 * Adapter notifications and changes to the total item count are accepted without any action
	 * here.
	 */
	@Override
	public void onNotificationReceived(
			N4ListUIDataAdapter<ConversationItem> conversationItemN4ListUIDataAdapter,
			Notification notification) {}

	@Override
	public void onTotalNumberOfItemsChanged(
			N4ListUIDataAdapter<ConversationItem> conversationItemN4ListUIDataAdapter,
			long l) {}
}
