package com.n4.framework.view.content;

import android.view.View;
import android.view.ViewGroup;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.model.datasource.GroupInfo;
import com.n4.framework.ui_api.ui.CollectionUI;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.ComplexLabelConfig;
import com.n4.framework.ui_api.ui.DataState;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionEditModeDelegate;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;
import com.n4.framework.util.N4Log;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.draganddrop.N4ReorderingHandler;
import com.n4.framework.view.impl.N4GroupingViewGroupView;
import com.n4.framework.view.util.N4ListUIDataAdapter;
import com.n4.framework.view.util.N4ListUIDataAdapter.EmptyGroupItem;
import com.n4.framework.view.util.N4ListUIDataAdapterListener;
import com.n4.framework.view.widget.N4ComplexLabelView;
import com.n4.framework.view.widget.N4ListStateIndicatorView;

public class N4CollectionViewBodyHolder<T, API extends CollectionUI<T>> implements N4ListUIDataAdapterListener<T>, N4CollectionItemUpdateNotifyAPI<T>, BindingChangeListener<Object>, N4ReorderingHandler
{
	private final static String LOG_TAG = N4CollectionViewBodyHolder.class.getSimpleName();
	public CollectionDisplayMode<T> m_curDisplayMode;

	private final Callbacks<T, API> m_callbacks;
	private int                     m_adapterWindowOffset;
	private int                     m_adapterWindowHeight;
	private N4ListUIDataAdapter<T>  m_dataAdapter;
	private boolean                 m_dataIsGrouped;
	private boolean                 m_performCustomGrouping;
	private GroupInfo               m_drillDownInGroup;
	private N4OnActionClickListener m_drillDownInGroupBackHandler;
	private boolean m_checkmarkMode;
	private CollectionEditModeDelegate<API, T> m_editDelegate;
	private int                     m_curDisplayModeType;


	/**
	 * Rebuilds or incrementally adjusts the body view so its item views match the adapter window
	 * starting at beginWindowIndex. Integer.MIN_VALUE for scrollOffsetCorrect means no scroll
	 * correction: shift and unshift get false, and the fixed 10000 corrections are mostly skipped.
	 */
	private void generateItemViews(N4ListUIDataAdapter<T> adapter, boolean forceRebuild, long beginWindowIndex, int scrollOffsetCorrect)
	{
		N4CollectionViewBodyBaseView<T> view = m_callbacks.getBodyView();
		// Captured before the indicator is hidden below, so notifyDataStateChanged can compare old
		// and new state. Without an indicator the old state counts as AVAILABLE.
		DataState oldDataState = view.getListStateIndicatorView() != null ? view.getListStateIndicatorView().getState() : DataState.AVAILABLE; 

			if (forceRebuild) {
				view.showListStateIndicatorView(false);
			} else {
				// When not forced, a rebuild still happens if hiding the indicator returns a
				// different view than the current one, or if the adapter has collected change
				// events.
				boolean lookingForAreaChanged = view.getListStateIndicatorView() != view.showListStateIndicatorView(false);
				forceRebuild = lookingForAreaChanged;
				if (!forceRebuild) {
					forceRebuild = m_dataAdapter.hasChangeEvents();
				}
			}


		

		boolean wasInOverflowMode;
		if (forceRebuild) {
			// A top placeholder with height while the viewport top is above 0 means the content is
			// shifted by the placeholder space. That shift is removed before the views go, and
			// re-added after the rebuild if the window still doesn't start at 0.
			wasInOverflowMode = view.getTopPlaceholderView() != null && view.getTopPlaceholderView().getHeight() > 0 && view.getDynamicViewsViewportRect().top > 0;
			if (wasInOverflowMode) {
				view.correctScrollOffset(-10000);
			}
			view.removeAllGroupViews();
			
			// Only display mode type 1 uses a list body view, so the cast relies on this check.
			// Edit mode takes priority over checkboxes.
			if (1 == m_curDisplayModeType) {
				((N4CollectionViewListBodyView) view).setStateMode(m_editDelegate != null ? N4CollectionViewListBodyView.Mode.EDIT : (m_checkmarkMode ? N4CollectionViewListBodyView.Mode.CHECKBOXES : N4CollectionViewListBodyView.Mode.NORMAL));
			}

			// Clearing here keeps the next non-forced pass from rebuilding again for the same
			// events.
			m_dataAdapter.clearCollectedEvents();
		} else {
			wasInOverflowMode = false;
		}
		view.showActivationActionView(false);

		// On a forced rebuild the group views are already gone. The early return leaves
		// m_adapterWindowOffset unchanged.
		if (0 == adapter.size()) {
			//no items -> empty indicator
			if (!forceRebuild) {
				view.removeAllGroupViews();
			}

			view.setListIndicator(getEmptyGroupMessage(null), DataState.EMPTY);

			notifyDataStateChanged(oldDataState);
			return;
		}

		long requestedAdapterCount = adapter.getEffectiveWindowSize();
		long oldViewBeginIndex = view.getItemStartIndex();
		boolean oldViewIncludesAdapterStart = view.getHasItemsBeforeStart();
		boolean newViewIncludesAdapterStart = m_dataAdapter.existsDataBeforeCurrentStart();
		view.setHasItemsBeforeStart(newViewIncludesAdapterStart);
		// True only when the window begins at 0 and the adapter reports no data before its current
		// start.
		boolean includesAdapterWindowStart = ((0 == beginWindowIndex) && !newViewIncludesAdapterStart);

		String emptyMsg = null;
		int overlaps;

		if (!forceRebuild) {
			overlaps = 0 == view.getItemCount() ? 0 : N4ListUIAdapterRangeHelper.overlapsRange(beginWindowIndex, requestedAdapterCount, view.getItemStartIndex(), view.getItemCount());
			N4Log.v(LOG_TAG, "overlaps: %s, adapter: (%d->%d), view: (%d->%d), scrollOffsetCorrect: %d",
					(0 == overlaps ? "NOT" : (1 == overlaps ? "LEFT" : (2 == overlaps ? "RIGHT" : (4 == overlaps ? "OUTSIDE" : (3 == overlaps ? "INSIDE" : "??"))))),
					beginWindowIndex, beginWindowIndex + requestedAdapterCount - 1, view.getItemStartIndex(), view.getItemStartIndex() + view.getItemCount() - 1,
					-scrollOffsetCorrect);
			// Disjoint ranges fall through to the full rebuild below. The scroll is only corrected
			// for a real offset (not 0, not the sentinel) and a nonzero window height.
			if (0 == overlaps) {
				//no overlap in ranges -> rebuild all
				if (0 != m_adapterWindowHeight && 0 != scrollOffsetCorrect && Integer.MIN_VALUE != scrollOffsetCorrect) {
					view.correctScrollOffset(-scrollOffsetCorrect);
				}
        view.removeAllGroupViews();
				forceRebuild = true;
			} else {

				// Drilling into a group lifts the per-group item limit.
				N4CollectionItemViewHandler<T, T, API> adapterHandler = new N4CollectionItemViewHandler<>(view, m_callbacks.getAPI(), m_callbacks.getCollectionDelegateBase(), m_performCustomGrouping, this.m_drillDownInGroup != null ? Integer.MAX_VALUE : m_curDisplayMode.maxItemsShownPerGroup,
						m_callbacks::previewIsCompoundPreview);
				// Example: view 10..29 and window 15..34 append 30..34, then shift off 5 leading
				// views (15 - 10).
				if (1 == overlaps) {//view begins before adapter begins -> append adapter start to view
					long adapterInsert = view.getItemStartIndex() + view.getItemCount();
					for (long aDpt = adapterInsert;aDpt < beginWindowIndex + requestedAdapterCount; ++aDpt) {
						Object anItem =adapter.get(aDpt);
						if (anItem instanceof EmptyGroupItem) {
							EmptyGroupItem dummyItem = (EmptyGroupItem) anItem;
							emptyMsg = getEmptyGroupMessage(emptyMsg);
							adapterHandler.pushEmptyGroup(dummyItem.groupValue, emptyMsg);
						} else {
							// Null entries get no view.
							if (anItem != null) {
								long groupIndex = aDpt;
								GroupInfo groupInfo = m_drillDownInGroup;
								// For adapter-side grouping the flat index is turned into the
								// index within its group. Otherwise the flat index is kept and the
								// drill-down group (possibly null) is used.
								if (m_dataIsGrouped && !m_performCustomGrouping) {
									groupInfo = adapter.getGroupInfoOfIndex(groupIndex);
									if (groupInfo != null) {
										groupIndex = adapter.getIndexInGroup(groupInfo, groupIndex);
									}
								}
								final N4CollectionItemView<T> itemView = adapterHandler.pushItemView((T) anItem, groupInfo, groupIndex);
								updateCollectionItemView(itemView, (T) anItem);
							}
						}
					}

					//remove the view items before the adapter window
					long prependView = beginWindowIndex - view.getItemStartIndex();
					if (0 < prependView) {
						adapterHandler.shiftItemViews(prependView, Integer.MIN_VALUE != scrollOffsetCorrect);
					}
				} else if (2 == overlaps) {//view ends after adapter ends -> prepend adapter end to view
					long adapterIdx = view.getItemStartIndex();
					while (beginWindowIndex < adapterIdx) {
						long idxAt = adapterIdx - 1;
						adapterIdx = idxAt;
						Object anItem = adapter.get(idxAt);
						if (anItem instanceof EmptyGroupItem) {
							EmptyGroupItem dummyItem = (EmptyGroupItem) anItem;
							emptyMsg = getEmptyGroupMessage(emptyMsg);
							adapterHandler.unshiftEmptyGroup(dummyItem.groupValue, emptyMsg, Integer.MIN_VALUE != scrollOffsetCorrect);
						} else {
							long groupIdx = idxAt;
							GroupInfo groupInfo = m_drillDownInGroup;
							if (m_dataIsGrouped && !m_performCustomGrouping) {
								groupInfo = adapter.getGroupInfoOfIndex(groupIdx);
								if (groupInfo != null) {
									groupIdx = adapter.getIndexInGroup(groupInfo, groupIdx);
								}
							}
							final N4CollectionItemView<T> itemView = adapterHandler.unshiftItemView((T) anItem, groupInfo, groupIdx, Integer.MIN_VALUE != scrollOffsetCorrect);
							updateCollectionItemView(itemView, (T) anItem);
						}
					}
					//remove rest of view
					long adapterLeft = view.getItemStartIndex() + view.getItemCount() - (beginWindowIndex + requestedAdapterCount);
					if (0 < adapterLeft) {
						adapterHandler.popItemViews(adapterLeft);
					}
				} else if (3 == overlaps) {//view begins before and ends after adapter -> prepend and append
					long adapterIdx =  view.getItemStartIndex();
					while (beginWindowIndex < adapterIdx) {
						long idxAt = adapterIdx - 1;
						adapterIdx = idxAt;
						Object anItem = adapter.get(idxAt);
						if (anItem instanceof EmptyGroupItem) {
							EmptyGroupItem dummyItem = (EmptyGroupItem) anItem;
							emptyMsg = getEmptyGroupMessage(emptyMsg);
							adapterHandler.unshiftEmptyGroup(dummyItem.groupValue, emptyMsg, Integer.MIN_VALUE != scrollOffsetCorrect);
						} else {
							long groupIdx = idxAt;
							GroupInfo groupInfo = m_drillDownInGroup;
							if (m_dataIsGrouped && !m_performCustomGrouping) {
								groupInfo = adapter.getGroupInfoOfIndex(groupIdx);
								if (groupInfo != null) {
									groupIdx = adapter.getIndexInGroup(groupInfo, groupIdx);
								}
							}
							final N4CollectionItemView<T> itemView = adapterHandler.unshiftItemView((T) anItem, groupInfo, groupIdx, Integer.MIN_VALUE != scrollOffsetCorrect);
							updateCollectionItemView(itemView, (T) anItem);
						}
					}

					long adapterInsert = view.getItemStartIndex() + view.getItemCount();
					for (long aDpt = adapterInsert;aDpt < beginWindowIndex + requestedAdapterCount; ++aDpt) {
						Object anItem = adapter.get(aDpt);
						if (anItem instanceof EmptyGroupItem) {
							EmptyGroupItem dummyItem = (EmptyGroupItem) anItem;
							emptyMsg = getEmptyGroupMessage(emptyMsg);
							adapterHandler.pushEmptyGroup(dummyItem.groupValue, emptyMsg);
						} else {
							if (anItem != null) {
								long groupIndex = aDpt;
								GroupInfo groupInfo = m_drillDownInGroup;
								if (m_dataIsGrouped && !m_performCustomGrouping) {
									groupInfo = adapter.getGroupInfoOfIndex(groupIndex);
									if (groupInfo != null) {
										groupIndex = adapter.getIndexInGroup(groupInfo, groupIndex);
									}
								}
								final N4CollectionItemView<T> itemView = adapterHandler.pushItemView((T) anItem, groupInfo, groupIndex);
								updateCollectionItemView(itemView, (T) anItem);
							}
						}
					}
				} else {//adapter is complete subset of view -> cut view
					//remove the view items before the adapter window
					long prependView = beginWindowIndex - view.getItemStartIndex();
					if (0 < prependView) {
						adapterHandler.shiftItemViews(prependView, Integer.MIN_VALUE != scrollOffsetCorrect);
					}
					//remove rest of view
					long adapterLeft = view.getItemStartIndex() + view.getItemCount() - (beginWindowIndex + requestedAdapterCount);
					if (0 < adapterLeft) {
						adapterHandler.popItemViews(adapterLeft);
					}
				}
				if (view.getTopPlaceholderView() != null) {
					// placeholder space stands for data before the adapter window
					view.getTopPlaceholderView().setSpace(-1, includesAdapterWindowStart ? 0 : 10000);
					// The scroll is corrected only when the at-start state differs from the old
					// view's, so visible items keep their screen position.
					if (includesAdapterWindowStart != (0 == oldViewBeginIndex && !oldViewIncludesAdapterStart)) {
						if (includesAdapterWindowStart) {
							if (view.getDynamicViewsViewportRect().top > 0) {
								view.correctScrollOffset(-10000);
							}
						} else {
							view.correctScrollOffset(10000);
						}
					}
				}

				if (view.getBottomPlaceholderView() != null) {
					// The window counts as reaching the end once start plus count covers the
					// adapter size.
					boolean includesAdapterWindowEnd = m_dataAdapter.getWindowStartIndex() + requestedAdapterCount >= m_dataAdapter.size();
					view.getBottomPlaceholderView().setSpace(-1, includesAdapterWindowEnd ? 0 : 10000);
				}
			}
		}

			if (forceRebuild) {
				// A full rebuild starts from an empty range at the window start. The handler then
				// fills it with every window entry.
				view.setItemStartIndex(beginWindowIndex);
				view.setItemCount(0);

				N4CollectionItemViewHandler<T, T, API> viewAdder = new N4CollectionItemViewHandler<>(view, m_callbacks.getAPI(), m_callbacks.getCollectionDelegateBase(), m_performCustomGrouping, this.m_drillDownInGroup == null ? m_curDisplayMode.maxItemsShownPerGroup : Integer.MAX_VALUE,
						m_callbacks::previewIsCompoundPreview);

				for (long adapterIndex = beginWindowIndex,adapterCount = 0;adapterCount < requestedAdapterCount;++adapterIndex, ++adapterCount) {
					Object anItem =adapter.get(adapterIndex);

					if (anItem instanceof EmptyGroupItem) {
						EmptyGroupItem dummyItem = (EmptyGroupItem) anItem;
						emptyMsg = getEmptyGroupMessage(emptyMsg);

						viewAdder.pushEmptyGroup(dummyItem.groupValue, emptyMsg);
					} else {
						if (anItem != null) {
							long groupIdx = adapterIndex;
							GroupInfo groupInfo = m_drillDownInGroup;
							if (m_dataIsGrouped && !m_performCustomGrouping) {
								groupInfo = adapter.getGroupInfoOfIndex(groupIdx);
								if (groupInfo != null) {
									groupIdx = adapter.getIndexInGroup(groupInfo, groupIdx);
								}
							}
							final N4CollectionItemView<T> itemView = viewAdder.pushItemView((T) anItem, groupInfo, groupIdx);
							updateCollectionItemView(itemView, (T) anItem);
						}
					}
				}
				if (view.getTopPlaceholderView() != null) {
					view.getTopPlaceholderView().setSpace(-1, includesAdapterWindowStart ? 0 : 10000);
					// After an overflow-mode rebuild the placeholder offset removed earlier must
					// be restored even when the at-start state did not change.
					if (includesAdapterWindowStart != (0 == oldViewBeginIndex && !oldViewIncludesAdapterStart) || (wasInOverflowMode && !includesAdapterWindowStart)) {
						if (includesAdapterWindowStart) {
							if (view.getDynamicViewsViewportRect().top > 0) {
								view.correctScrollOffset(-10000);
							}
						} else if (Integer.MIN_VALUE != scrollOffsetCorrect || wasInOverflowMode) {
							view.correctScrollOffset(10000);
						}
					}
				}

				if (view.getBottomPlaceholderView() != null) {
					boolean includesAdapterWindowEnd = m_dataAdapter.getWindowStartIndex() + requestedAdapterCount >= m_dataAdapter.size();
					view.getBottomPlaceholderView().setSpace(-1, includesAdapterWindowEnd ? 0 : 10000);
				}


				if (this.m_drillDownInGroup != null && m_drillDownInGroupBackHandler != null) {
					viewAdder.setDrillDownBackListener(m_drillDownInGroupBackHandler);
				}
			}

		// Stays in sync with the top placeholder space set above.
		m_adapterWindowOffset = includesAdapterWindowStart ? 0 : 10000;

		dumpViewPort("after generateViews", null);

		notifyDataStateChanged(oldDataState);

		// Empty-group indicators inside a group with a group value count as items, so both kinds
		// must add up to the view's item count.
		if (N4Config.DEVELOPER_OPTIONS_ENABLED) {

			int childCount = view.getChildCount();
			int count = 0;
			for (int childIdx = 0; childIdx < childCount; ++childIdx) {
				View child = view.getChildAt(childIdx);
				if (child instanceof N4GroupingViewGroupView) {
					N4GroupingViewGroupView container = (N4GroupingViewGroupView) child;
					ViewGroup itemContainer = container.getItemContentView();
					int itemCount = itemContainer.getChildCount();
					for (int itemIdx = 0; itemIdx < itemCount;++itemIdx) {
						View itemChild = itemContainer.getChildAt(itemIdx);
						if (itemChild instanceof N4CollectionItemView
							|| (itemChild instanceof N4ListStateIndicatorView && container.getGroupValue() != null)
							) {
							++count;
						}
					}
				}
			}

			if (view.getItemCount() != count) {
				N4Factory.getInstance().errorOccured("invalid count of items: expected: " + view.getItemCount() + ", is: " + count);
			}
		}
	}


	/**
	 * A non-null userMsg is returned as is, so callers resolve the text once per pass and reuse
	 * it. The display mode's empty text overrides the translated default.
	 */
	private String getEmptyGroupMessage(String userMsg)
	{
		if (null == userMsg) {
			userMsg = null != m_curDisplayMode.emptyCollectionText ? m_curDisplayMode.emptyCollectionText : I18N.translate("n4.ui.generic.collections.liststateindicator.empty.text");
		}
		return userMsg;
	}

	private static void setComplexLabel(N4ComplexLabelView targetView, ComplexLabel label, ComplexLabelConfig config)
	{
		targetView.setAPI(label, config);
	}


	/**
	 * Matches by identity, not equals. Returns null when the item has no view in the current
	 * window.
	 */
	private N4CollectionItemView<T> findViewOfItem(T item)
	{
		N4CollectionViewBodyBaseView<T> view = m_callbacks.getBodyView();
		int childCount = view.getChildCount();
		for (int childIdx = 0; childIdx < childCount; ++childIdx) {
			View child = view.getChildAt(childIdx);
			if (child instanceof N4GroupingViewGroupView) {
				N4GroupingViewGroupView container = (N4GroupingViewGroupView) child;
				N4ViewGroup itemContainer = container.getItemContentView();
				int itemCount = itemContainer.getChildCount();
				for (int itemIdx = 0; itemIdx < itemCount;++itemIdx) {
					View itemChild = itemContainer.getChildAt(itemIdx);
					if (itemChild instanceof N4CollectionItemView) {
						@SuppressWarnings("unchecked") N4CollectionItemView<T> possibleView = (N4CollectionItemView<T>) itemChild;
						if (possibleView.getItem() == item) {
							return possibleView;
						}
					}
				}
			}
		}
		return null;
	}


	/**
	 * itemIndex is an adapter index. It is made relative to the view's first item, and indexes
	 * before that give null. State indicator views take an index slot, like item views, so empty
	 * groups shift later positions.
	 */
	private N4CollectionItemView<T> findViewAtItemIndex(long itemIndex)
	{
		N4CollectionViewBodyBaseView<T> view = m_callbacks.getBodyView();
		long currentIndex = itemIndex - view.getItemStartIndex();
		if (0 > currentIndex) {
			return null;
		}
		int childCount = view.getChildCount();
		for (int childIdx = 0; childIdx < childCount; ++childIdx) {
			View child = view.getChildAt(childIdx);
			if (child instanceof N4GroupingViewGroupView) {
				N4GroupingViewGroupView container = (N4GroupingViewGroupView) child;
				N4ViewGroup itemContainer = container.getItemContentView();
				if (itemContainer != null) {
					int itemCount = itemContainer.getChildCount();
					for (int itemIdx = 0; itemIdx < itemCount;++itemIdx) {
						View itemChild = itemContainer.getChildAt(itemIdx);
						if (itemChild instanceof N4CollectionItemView
						 || itemChild instanceof N4ListStateIndicatorView
							) {
							if (0 == currentIndex) {
								return (N4CollectionItemView<T>)itemChild;
							} else {
								--currentIndex;
							}
						}
					}
				}
			}
		}
		return null;
	}


	private void updateCollectionItemView(N4CollectionItemView<T> view, T object)
	{
		updateCollectionItemView(view, object, true);
	}

}
