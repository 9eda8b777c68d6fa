/*
 * Keeps the child views of a chat content view in step with a sliding window of conversation
 * items. Each item gets a message block view, and each group of items is led by a header block,
 * with a date block above the header when the day changes. Items are appended or removed at the
 * bottom (push/pop) and prepended or removed at the top (unshift/shift), and the content view's
 * item count and start index are adjusted to match. References to the first and last message
 * views, their indexes, and the first view of the last group are cached between calls and rebuilt
 * lazily by scanning the children whenever they are null. The top-side calls can collect inserted
 * or removed views so the scroll offset can be corrected.
 */
package com.n4.framework.view.content.chat;

import android.view.View;

import com.n4.framework.N4Environment;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.internal_api.content.chat.N4ChatContentType;
import com.n4.framework.metacompany.contacts.OrganizationContactDORef;
import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.model.DORef;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.Reference;
import com.n4.framework.text.DateFormat;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.impl.N4ScrollOffsetIncrementingViews;

import java.util.Calendar;

public class N4ChatMessageBlockViewHandler
{
	/**
	 * Bit flags returned by checkGrouping; the date flag is only ever set together with the header
	 * flag.
	 */
	private static final int NEED_DATEBLOCK = 0x1;
	private static final int NEED_HEADERBLOCK = 0x2;
	private final N4ChatContentView m_chatContentView;
	//view handler state info
	private int m_firstCMBViewIndex;
	/**
	 * Cached top-most message view; null means getFirstMessageBlockView must rescan the children.
	 */
	private N4ChatMessageBlockView m_firstCMBView;
	/**
	 * Child index of m_lastCMBView, pointing at the message view itself and not at its header or
	 * date.
	 */
	private int m_lastCMBViewIndex;
	private N4ChatMessageBlockView m_lastCMBView;
	/**
	 * First view of the group that the bottom message belongs to; pushItemView compares new items
	 * against it.
	 */
	private N4ChatMessageBlockView m_firstCMBViewInLastGroup;

	
	public N4ChatMessageBlockViewHandler(N4ChatContentView chatContentView)
	{
		m_chatContentView = chatContentView;
	}

	public void pushItemView(ConversationItem item)
	{
		//updateState
		getLastMessageBlockView();		//do not remove
		// checkGrouping reads m_firstCMBViewInLastGroup, which the call above refills after it was
		// cleared; if it stayed null, every pushed item would start a new group with a date.
		int needsUpdate = checkGrouping(item, true);
		boolean fromCurrentUser = isFromCurrentUser(m_chatContentView.getContentType(), item);

		//createView and set values in view
		N4ChatMessageBlockView newItemView;
		newItemView = createMessageBlockView(item, fromCurrentUser);

		//insert view into linear layout (by parent view)
		m_chatContentView.addItem(newItemView);

		//updateViewHandlerState
		for (int i = m_chatContentView.getChildCount(); i-- > 0;)
		{	//most of the time this will produce only one iteration
			// The position addItem gave the view is read back rather than assumed; the search
			// starts at the end, where an appended view normally sits.
			if (newItemView == m_chatContentView.getChildAt(i))
			{
				m_lastCMBViewIndex = i;
				break;
			}
		}
		m_lastCMBView = newItemView;
		m_chatContentView.chgItemCount(+1);

		if (needsUpdate != 0)
		{
			m_firstCMBViewInLastGroup = newItemView;
			newItemView.setStateIsFirstInGroup(true);

			//create all needed views
			//headerview needed
			addMessageHeaderBlockView(m_lastCMBViewIndex, item, fromCurrentUser);

			// Header and date are both inserted at the message's old index, so they end up in
			// date, header, message order. Example: message at 5, header inserted at 5 moves it to
			// 6, date at 5 moves it to 7, and the two increments bring the index from 5 to 7.
			if ((needsUpdate & NEED_DATEBLOCK) != 0)
			{
				//dateview need
				addDateBlockView(m_lastCMBViewIndex, item);
				m_lastCMBViewIndex++;
			}
			m_lastCMBViewIndex++;
		}
	}

	/**
	 * Removes up to `more` message views from the bottom, each together with the header and date
	 * views directly above it. Example: with children [date, header, m1, header, m2] and more = 1,
	 * m2 and its header are removed and m1 becomes the cached last view.
	 */
	public void popItemViews(long more)
	{
		//update view handler state
		getLastMessageBlockView();
		if (null != m_lastCMBView)
		{
			int viewIndex = m_chatContentView.indexOfChild(m_lastCMBView);
			int i = 0;
			while (i < more)
			{
				//remove item views (by parent view)
				m_chatContentView.removeViewAt(viewIndex);
				viewIndex--;
				i++;

				// If nothing left above is a message view, the else branch clears all caches and
				// stops early.
				View curView = m_chatContentView.getChildAt(viewIndex);
				while (curView instanceof N4ChatMessageHeaderBlockView || curView instanceof N4ChatDateBlockView)
				{
					m_chatContentView.removeViewAt(viewIndex);
					viewIndex--;
					curView = m_chatContentView.getChildAt(viewIndex);
				}
				if (curView instanceof N4ChatMessageBlockView)
				{	//all parent view blocks are removed
					m_lastCMBView = (N4ChatMessageBlockView)curView;
					m_lastCMBViewIndex = viewIndex;
					// If the first view of the last group was among the removed views, the group
					// cache is stale, so the last view is cleared and rescanned, which also
					// recomputes that group's first view.
					if (m_chatContentView.indexOfChild(m_firstCMBViewInLastGroup) < 0)
					{
						m_lastCMBView = null;
						getLastMessageBlockView();
					}
				}
				else
				{	//no messageblock views arround
					m_lastCMBView = null;
					m_firstCMBView = null;
					m_firstCMBViewInLastGroup = null;
					break;
				}
			}
			if (0 != i)
			{
				// The item count drops by the number of message views actually removed, which can
				// be fewer than `more`.
				m_chatContentView.chgItemCount(-i);
			}
		}
	}

	/**
	 * An item that comes after the shown ones (a message just sent, in a conversation sorted by send date) is pushed
	 * behind them. One that falls among or before them gets no view here.
	 */
	public void insertItemViewAt(long index, ConversationItem item)
	{
		// Example: with start index 10 and 5 items shown, only an index of 15 or more gets a view.
		if (index >= m_chatContentView.getItemStartIndex() + m_chatContentView.getItemCount())
		{
			pushItemView(item);
		}
	}

	/**
	 * Prepends the item's view. When it joins the first group (grouping 0), it goes at
	 * m_firstCMBViewIndex, below that group's existing header and date. Otherwise it goes to index
	 * 0 and gets its own header, plus a date on a day change, above it.
	 */
	public void unshiftItemView(ConversationItem item, boolean doCorrectScrollOffset)
	{
		//updateState
		getFirstMessageBlockView();
		int firstGrouping = checkGrouping(item, false);
		boolean fromCurrentUser = isFromCurrentUser(m_chatContentView.getContentType(), item);

		//createView and set values in view
		N4ChatMessageBlockView newItemView;
		newItemView = createMessageBlockView(item, fromCurrentUser);

		//insert view into linear layout (by parent view)
		m_chatContentView.addItem(newItemView, 0 == firstGrouping ? m_firstCMBViewIndex : 0);
		//the above addView could cause a change by layout of the position, so acquire updates
		m_firstCMBViewIndex = m_chatContentView.indexOfChild(newItemView);
		if (doCorrectScrollOffset)
		{
			// The inserted views are collected so the content view can offset scrolling by their
			// height; the collection is created on first need with the previous first message view
			// as reference.
			N4ScrollOffsetIncrementingViews views = m_chatContentView.getScrollOffsetIncrementingViews();
			if (null == views)
			{
				views = new N4ScrollOffsetIncrementingViews(false, m_chatContentView, m_firstCMBView);
				m_chatContentView.setScrollOffsetIncrementingViews(views);
			}
			views.addView(newItemView);
		}

		//updateViewHandlerState
		m_firstCMBView = newItemView;
		m_chatContentView.chgItemCount(+1);
		// The shown window now starts one item earlier.
		m_chatContentView.chgItemStartIndex(-1);

		if (0 != firstGrouping)
		{
			newItemView.setStateIsFirstInGroup(true);
			//header update
			N4ChatMessageHeaderBlockView headerBlockView = addMessageHeaderBlockView(m_firstCMBViewIndex, item, fromCurrentUser);

			if ((firstGrouping & NEED_DATEBLOCK) != 0)
			{
				N4ChatDateBlockView dateBlockView = addDateBlockView(m_firstCMBViewIndex, item);
				m_firstCMBViewIndex++;
				if (doCorrectScrollOffset)
				{
					m_chatContentView.getScrollOffsetIncrementingViews().addView(dateBlockView);
				}
			}
			// Same bookkeeping as in pushItemView: the message is inserted at 0, the header at 0
			// moves it to 1, and the date at 0 moves it to 2, so the index ends at 2.
			m_firstCMBViewIndex++;
			if (doCorrectScrollOffset)
			{
				m_chatContentView.getScrollOffsetIncrementingViews().addView(headerBlockView);
			}
		}
	}

	/**
	 * Removes up to `less` message views from the top, along with the header and date views of any
	 * following group up to the next message view. The header and date above the old first message
	 * are kept and refreshed for the new first item.
	 */
	public void shiftItemViews(long less, boolean doCorrectScrollOffset)
	{
		//update view handler state
		getFirstMessageBlockView();
		if (null != m_firstCMBView)
		{
			// viewIndex stays fixed, because each removal pulls the next child into that slot.
			int viewIndex = m_firstCMBViewIndex;
			final N4ScrollOffsetIncrementingViews answerViews;
			if (doCorrectScrollOffset)
			{
				answerViews = new N4ScrollOffsetIncrementingViews(true, m_chatContentView, null);
			}
			else
			{
				answerViews = null;
			}
			int i = 0;
			while (i < less)
			{
				if (doCorrectScrollOffset)
				{
					answerViews.addView(m_firstCMBView);
				}
				//remove item views (by parent view)
				m_chatContentView.removeViewAt(viewIndex);
				i++;

				View curView = m_chatContentView.getChildAt(viewIndex);
				while (curView instanceof N4ChatMessageHeaderBlockView || curView instanceof N4ChatDateBlockView)
				{
					if (doCorrectScrollOffset)
					{
						answerViews.addView(curView);
					}
					m_chatContentView.removeViewAt(viewIndex);
					curView = m_chatContentView.getChildAt(viewIndex);
				}
				if (curView instanceof N4ChatMessageBlockView)
				{	//all parent view blocks are removed
					m_firstCMBView = (N4ChatMessageBlockView)curView;
					m_firstCMBViewIndex = viewIndex;
				}
				else
				{	//no messageblock views arround
					m_firstCMBView = null;
					m_lastCMBView = null;
					m_firstCMBViewInLastGroup = null;
					break;
				}
			}

			//update first header+date view
			ConversationItem item = null != m_firstCMBView ? m_firstCMBView.getMessageView().getItem() : null;
			// The kept header, and the date before it, are rewritten to describe the new first
			// item, since the items they described are gone.
			View maybeHeaderView = m_chatContentView.getChildAt(m_firstCMBViewIndex - 1);
			if (null != item && maybeHeaderView instanceof N4ChatMessageHeaderBlockView)
			{
				boolean fromCurrentUser = isFromCurrentUser(m_chatContentView.getContentType(), item);
				updateMessageHeaderBlockView((N4ChatMessageHeaderBlockView)maybeHeaderView, item, fromCurrentUser);
				View maybeDateView = m_chatContentView.getChildAt(m_firstCMBViewIndex - 2);
				if (maybeDateView instanceof N4ChatDateBlockView)
				{
					updateDateBlockView((N4ChatDateBlockView)maybeDateView, item);
				}
			}

			if (0 != i)
			{
				m_chatContentView.chgItemCount(-i);
				// Example: start 0 and count 20 with 3 removed gives start 3 and count 17.
				m_chatContentView.chgItemStartIndex(i);
				if (doCorrectScrollOffset)
				{
					answerViews.setFirstExistingView(m_firstCMBView);
					// The scroll position is moved back by the height of the removed views.
					m_chatContentView.correctScrollOffset(-answerViews.getViewsHeight());
				}
			}
		}
	}

	/**
	 * Returns 0 when the item joins an existing group, otherwise one or both flags. With last set,
	 * it compares against the first view of the bottom group (push); otherwise it compares against
	 * the top message view (unshift). It always compares with a group's first item, not its
	 * neighbour.
	 */
	private int checkGrouping(ConversationItem item, boolean last)
	{ //let mess with me ;-) difficult and twisted grouping stuff
		// sub method checking date, time and originator
		if (last ? m_firstCMBViewInLastGroup == null : m_firstCMBView == null)
		{
			return NEED_HEADERBLOCK | NEED_DATEBLOCK;
		}
		ConversationItem checkItem = last ? m_firstCMBViewInLastGroup.getMessageView().getItem() : m_firstCMBView.getMessageView().getItem();
		Calendar cal = item.getSendDate().toCalendar();
		Calendar checkCal = checkItem.getSendDate().toCalendar();
		if (cal.get(Calendar.YEAR) != checkCal.get(Calendar.YEAR) ||
				cal.get(Calendar.MONTH) != checkCal.get(Calendar.MONTH) ||
				cal.get(Calendar.DAY_OF_MONTH) != checkCal.get(Calendar.DAY_OF_MONTH))
		{
			return NEED_HEADERBLOCK | NEED_DATEBLOCK;
		}
		// check last date and header time (30min)
		int minutes = Math.abs(cal.get(Calendar.HOUR_OF_DAY) * 60 + cal.get(Calendar.MINUTE) - (checkCal.get(Calendar.HOUR_OF_DAY) * 60 + checkCal.get(Calendar.MINUTE)));
		// Minutes are compared by time of day. Example: 10:05 vs 10:40 gives |605 - 640| = 35,
		// which needs a header; a gap of exactly 30 stays in the group.
		if (minutes > 30)
		{
			return NEED_HEADERBLOCK;
		}
		ContactRef originator = item.getOriginator();
		ContactRef checkOriginator = checkItem.getOriginator();
		// Senders match only by equal full names; a missing originator or name on either side
		// starts a new group.
		if (originator != null && originator.getName() != null && checkOriginator != null && checkOriginator.getName() != null
				&& StringHelper.equals(originator.getName().getFullName(), checkOriginator.getName().getFullName()))
		{
			if (item.getOriginatingSource() != checkItem.getOriginatingSource())
			{
				return NEED_HEADERBLOCK;
			}
			if (item.getType() != checkItem.getType())
			{
				return NEED_HEADERBLOCK;
			}
			if (item.getHandledState() != checkItem.getHandledState())
			{
				return NEED_HEADERBLOCK;
			}
			Object recordedAt = getReferencedObejct(item);
			Object checkRecordedAt = getReferencedObejct(checkItem);
			// only two different non-null referenced objects are compared
			if (recordedAt != checkRecordedAt && (recordedAt == null ? checkRecordedAt == null : checkRecordedAt != null))
			{
				// Two referenced objects of different classes never share a group.
				if (recordedAt.getClass() != checkRecordedAt.getClass())
				{
					return NEED_HEADERBLOCK;
				}
				DORef ref = null;
				DORef checkRef = null;
				if (recordedAt instanceof Reference)
				{
					Reference recordedAtReference = (Reference)recordedAt;
					// Reference keys are compared with != before the wrapped refs are unwrapped.
					if (recordedAtReference.getKey() != ((Reference)checkRecordedAt).getKey())
					{
						return NEED_HEADERBLOCK;
					}
					ref = recordedAtReference.getRef();
					checkRef = ((Reference)checkRecordedAt).getRef();
				}
				else
				{
					ref = (DORef)recordedAt;
					checkRef = (DORef)checkRecordedAt;
				}
				// Both refs must be present and their inner refs equal; if only one is present, a
				// header is needed.
				if (ref != null && checkRef != null)
				{
					if (!ref.getRef().equals(checkRef.getRef()))
					{
						return NEED_HEADERBLOCK;
					}
				}
				else
				{
					return NEED_HEADERBLOCK;
				}
			}
		}
		else
		{
			return NEED_HEADERBLOCK;
		}
		return 0;
	}

	/**
	 * The view is actionable, and its action clicks are reported to the content view.
	 */
	private N4ChatMessageBlockView createMessageBlockView(ConversationItem item, boolean fromCurrentUser)
	{
		N4ChatMessageBlockView answerView = new N4ChatMessageBlockView(m_chatContentView.getContext());
		answerView.setActionable(true);
		answerView.setOnActionClickInternalListener(m_chatContentView);
		updateMessageBlockView(answerView, item, fromCurrentUser);
		return answerView;
	}

	private void updateMessageBlockView(N4ChatMessageBlockView parentView, ConversationItem item, boolean fromCurrentUser)
	{
		N4ChatContentType type = m_chatContentView.getContentType();
		// Own messages show the sender image only in B2C; other senders' messages show it in every
		// type except CHAT.
		boolean showImage = (fromCurrentUser ? N4ChatContentType.B2C == type : N4ChatContentType.CHAT != type);
		N4ChatMessageView messageView = parentView.getMessageView();
		messageView.setStateSenderTypeOther(! fromCurrentUser);
		messageView.setOverviewMode(m_chatContentView.getOverviewMode());
		messageView.setItem(item);
		if (showImage)
		{
			messageView.showImageView(true).setImageAndFallbackIcon(N4CoreHelper.getIdentityImageForObject(item.getOriginator()), "identityplaceholdercontactsindividualcontact");
		}
		// The time area shows the send time in short time format.
		parentView.getTimeAreaView().showTimeView(true).setText(DateFormat.getTimeFormat(DateFormat.FORMAT.SHORT, null).format(item.getSendDate().toDate()));
	}

	/**
	 * For callers that don't have the sender flag, this derives it with isFromCurrentUser.
	 */
	void updateMessageBlockView(N4ChatMessageBlockView parentView, ConversationItem item)
	{
		updateMessageBlockView(parentView, item, isFromCurrentUser(m_chatContentView.getContentType(), item));
	}

	/**
	 * Inserting at viewIndex pushes the view that was there, and everything after it, one slot
	 * down.
	 */
	private N4ChatMessageHeaderBlockView addMessageHeaderBlockView(int viewIndex, ConversationItem item, boolean fromCurrentUser)
	{
		N4ChatMessageHeaderBlockView answerView = new N4ChatMessageHeaderBlockView(m_chatContentView.getContext());
		updateMessageHeaderBlockView(answerView, item, fromCurrentUser);
		m_chatContentView.addItem(answerView, viewIndex);
		return answerView;
	}

	void updateMessageHeaderBlockView(N4ChatMessageHeaderBlockView parentView, ConversationItem item)
	{
		updateMessageHeaderBlockView(parentView, item, isFromCurrentUser(m_chatContentView.getContentType(), item));
	}

	private void updateMessageHeaderBlockView(N4ChatMessageHeaderBlockView parentView, ConversationItem item, boolean fromCurrentUser)
	{
		// Sender names appear in headers for every content type except CHAT.
		boolean showName = N4ChatContentType.CHAT != m_chatContentView.getContentType();
		N4CMHBHeaderView headerView = parentView.getHeaderView();
		headerView.setStateSenderTypeOther(! fromCurrentUser);
		headerView.getContentView().setItem(item, showName);
	}

	private N4ChatDateBlockView addDateBlockView(int viewIndex, ConversationItem item)
	{
		N4ChatDateBlockView answerView = new N4ChatDateBlockView(m_chatContentView.getContext());
		updateDateBlockView(answerView, item);
		m_chatContentView.addItem(answerView, viewIndex);
		return answerView;
	}

	/**
	 * The date text is the send date in long form without the time.
	 */
	void updateDateBlockView(N4ChatDateBlockView parentView, ConversationItem item)
	{
		parentView.getTextView().setText(FormatHelper.formatLongDateTimeNoTime(item.getSendDate()));
	}

	/**
	 * Example: an items height of 1200 pixels over 8 items gives 150. Because the height spans any
	 * headers and dates between the messages, those are spread over the items.
	 */
	public int getAverageItemHeight()
	{
		return (int)(getItemsHeight() / m_chatContentView.getItemCount());
	}

	/**
	 * Measures from the top of the first message view to the bottom of the last one, both in
	 * content view coordinates. Headers and dates above the first message are not counted, and the
	 * result is 0 when either view is missing.
	 */
	public int getItemsHeight()
	{
		N4ChatMessageBlockView firstCMB = getFirstMessageBlockView();
		N4ChatMessageBlockView lastCMB = getLastMessageBlockView();

		int firstTop = 0;
		int lastPlusHeight = 0;
		if ((firstCMB != null) && (lastCMB != null))
		{
			int[] position = new int[2];
			N4ViewHelper.calcViewPosInView(m_chatContentView, firstCMB, position);
			firstTop = position[1];
			N4ViewHelper.calcViewPosInView(m_chatContentView, lastCMB, position);
			lastPlusHeight = lastCMB.getBottom() - lastCMB.getTop() + position[1];
		}
		int answerHeight = lastPlusHeight - firstTop;						// chat: approximately is good
		return answerHeight;
	}

	/**
	 * Scans from the top for the first message view only when the cache is empty, and records its
	 * index as well.
	 */
	private N4ChatMessageBlockView getFirstMessageBlockView()
	{
		if (null == m_firstCMBView)
		{
			for (int i = 0, count = m_chatContentView.getChildCount(); i < count; ++i)
			{
				View curView = m_chatContentView.getChildAt(i);
				if (curView instanceof N4ChatMessageBlockView)
				{
					m_firstCMBView = (N4ChatMessageBlockView)curView;
					m_firstCMBViewIndex = i;
					break;
				}
			}
		}
		return m_firstCMBView;
	}

	/**
	 * Scans from the bottom for the last message view, then walks upward through adjacent message
	 * views to find where its group starts.
	 */
	private N4ChatMessageBlockView getLastMessageBlockView()
	{
		if (null == m_lastCMBView)
		{
			int i = m_chatContentView.getChildCount();
			while (i-- > 0)
			{
				View curView = m_chatContentView.getChildAt(i);
				if (curView instanceof N4ChatMessageBlockView)
				{
					m_lastCMBViewIndex = i;
					m_lastCMBView = (N4ChatMessageBlockView)curView;

					m_firstCMBViewInLastGroup = m_lastCMBView;
					// The walk stops at a view marked first in flow, or at a header or date view,
					// which marks the group's start.
					if (! m_lastCMBView.isFirstInFlow())
					{	// check if there are views to go back to for finding the first entry to the last group
						while (i-- > 0)
						{
							curView = m_chatContentView.getChildAt(i);
							if (curView instanceof N4ChatMessageBlockView)
							{
								m_firstCMBViewInLastGroup = (N4ChatMessageBlockView)curView;
								if (m_firstCMBViewInLastGroup.isFirstInFlow())
								{
									break;
								}
							}
							else
							{	// not a listmember from our side
								break;
							}
						}
					}
					break;
				}
			}
		}
		return m_lastCMBView;
	}

	/**
	 * For B2C, the originator's organization name is compared with the name of the current user's
	 * organization contact; it is false when either of them is missing. Other types are matched
	 * through the user config.
	 */
	static boolean isFromCurrentUser(N4ChatContentType type, ConversationItem item)
	{
		if (N4ChatContentType.B2C == type)
		{
			OrganizationContactDORef currentUserOrganizationContactDOR = (OrganizationContactDORef)N4Environment.getCurrentAccessInfo().getOrganizationContact();
			if (null == currentUserOrganizationContactDOR)
			{
				return false;
			}
			if (item.getOriginator() == null)
			{
				return false;
			}
			return N4CoreHelper.organizationNameIsEqualToString(item.getOriginator().getOrganizationName(), currentUserOrganizationContactDOR.getDisplayInfo().getName());
		}
		else
		{
			return N4Factory.getInstance().getUserConfig().matchesCurrentUser(item.getOriginator());
		}
	}

	/**
	 * Returns the item's recordedAt or, when that is null, its first reference; it is null if the
	 * references are empty too.
	 */
	static Object getReferencedObejct(ConversationItem item) //usual we speek about a dorefvalue
	{
		Object chatOn = item.getRecordedAt();
		if (chatOn == null)
		{
			if (item.getReferences().size() > 0)
			{
				chatOn = item.getReferences().get(0);
			}
		}
		return chatOn;
	}
}
