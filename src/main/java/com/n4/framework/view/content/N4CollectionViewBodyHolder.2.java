package com.n4.framework.view.content;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.CollectionUI;
import com.n4.framework.ui_api.ui.CollectionUIInteractionMode;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.collections.CollectionEditModeDelegate;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.draganddrop.N4ReorderingHandler;
import com.n4.framework.view.editorspickers.N4EditorContextHandler;
import com.n4.framework.view.editorspickers.N4InlineFieldEditorView;
import com.n4.framework.view.editorspickers.N4SubViewDone;
import com.n4.framework.view.editorspickers.N4SubViewDoneHandler;
import com.n4.framework.view.editorspickers.N4ValueEditorView;
import com.n4.framework.view.util.N4ListUIDataAdapter;
import com.n4.framework.view.util.N4ListUIDataAdapterListener;
import com.n4.framework.view.widget.N4LinkTypeIndicatorView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class N4CollectionViewBodyHolder<T, API extends CollectionUI<T>> implements N4ListUIDataAdapterListener<T>, N4CollectionItemUpdateNotifyAPI<T>, BindingChangeListener<Object>, N4ReorderingHandler {

	private N4ListUIDataAdapter<T> m_dataAdapter;
	private int m_curDisplayModeType;
	private CollectionUIInteractionMode m_interactionMode;

    private CollectionEditModeDelegate<API, T> m_editDelegate;
	private N4OnActionClickListener m_editModeTrashActionHandler;
	private List<N4CollectionItemView<T>> m_deletedItemViews;
	
	private List<T> m_editModePreselectedItems;
	private List<T> m_editModeNewSelectedItems;
	private List<T> m_editModeNewDeselectedItems;
	public boolean m_editModeMultiSelection;

	private final Callbacks<T, API> m_callbacks;
	public N4ViewGroup m_activeInlineEditorView;
	private List<T> m_selectedItems;

	/**
	 * Created lazily and only once, so every item view in edit mode shares the same trash handler
	 * instance.
	 */
	private void createTrashActionHandler() {
		if(m_editModeTrashActionHandler == null) {
			m_editModeTrashActionHandler = new N4OnActionClickListener() {
				@Override
				public void onActionClick(View actionButton) {
					boolean notify = false;
					ViewParent viewParent = null;
					// The trash button sits two levels below its item view, so the grandparent is
					// the item view; any other hierarchy makes this click a no-op.
					if(actionButton.getParent() != null) {
						viewParent = actionButton.getParent().getParent();
					}
					if(viewParent instanceof N4ListCollectionItemView) {
						N4ListCollectionItemView listCollectionItem = (N4ListCollectionItemView) viewParent;
						// The view is hidden and remembered rather than removed from its parent.
						m_deletedItemViews.add(listCollectionItem);
						listCollectionItem.setViewVisibility(View.GONE);
						// handle the item separators
						ViewGroup parent = (ViewGroup) listCollectionItem.getParent();
						// Hiding an item alone would leave a stray divider between its neighbours.
						N4ViewHelper.hideItemDividerHandling(parent, listCollectionItem);
						Object item = listCollectionItem.getItem();
						// If the item was already deselected in this session, dropping that mark
						// leaves the selection result unchanged, so no notification is needed.
						int index = CompareHelper.indexOfByLooseEquals(m_editModeNewDeselectedItems, item);
						if(-1 != index) {
							m_editModeNewDeselectedItems.remove(index);
						} else {
							index = CompareHelper.indexOfByLooseEquals(m_editModeNewSelectedItems, item);
							if(-1 != index) {
								m_editModeNewSelectedItems.remove(index);
								notify = true;
							}
						}
						// Checked independently of the branch above, because an item can be both
						// preselected and in one of the session lists.
						index = CompareHelper.indexOfByLooseEquals(m_editModePreselectedItems, item);
						if(-1 != index) {
							m_editModePreselectedItems.remove(index);
							notify = true;
						}
						// Listeners hear only about real changes to the combined selection.
						if(notify) {
							m_callbacks.selectedItemsChanged(getSelectedItemsList(), UIEventCause.PROGRAMMATIC_CHANGE);
						}

					}
				}
			};
		}
	}

	/**
	 * Edit mode is defined by a non-null edit delegate.
	 */
	public void endEditMode(boolean cancel) {
		if(m_editDelegate != null) {
			_endEditMode(cancel);
		} else {
			throw new IllegalArgumentException("Only allowed to call if in edit mode");
		}
	}

	public CollectionEditModeDelegate<API, T> getEditDelegate() {
		return m_editDelegate;
	}

	public Iterable<T> getSelectedItems() {
		return getSelectedItemsList();
	}

	private List<T> getSelectedItemsList() {
		if(m_editDelegate != null) {
			// Edit-mode selection is preselected plus newly selected, minus newly deselected,
			// using loose equality. For example, preselected [A, B], new [C] and deselected [B]
			// give [A, C].
			return (List<T>) Stream.of(m_editModePreselectedItems, m_editModeNewSelectedItems).flatMap(Collection::stream).filter(i -> -1 == CompareHelper.indexOfByLooseEquals(m_editModeNewDeselectedItems, i)).collect(Collectors.toList());
		} else {
			// Outside edit mode this returns the stored list itself, which is null until a
			// selection is first set.
			return m_selectedItems;
		}
	}

	public void setSelectedItems(Iterable<T> selectedItems) {
		List<T> listToChange;
		if(m_editDelegate != null) {
			// In edit mode a new selection replaces the baseline and discards the session's
			// pending selects and deselects.
			listToChange = m_editModePreselectedItems = new ArrayList<T>();
			m_editModeNewSelectedItems = new ArrayList<T>();
			m_editModeNewDeselectedItems = new ArrayList<T>();
		} else {
			listToChange = m_selectedItems = new ArrayList<T>();
		}
		if(selectedItems != null) {
			for(T item : selectedItems) {
				listToChange.add(item);
			}
		}

		// update the item views
		if(m_editDelegate != null) {
			// check if we have more than one item for a non multi selection
			if(!m_editModeMultiSelection && 1 < m_editModePreselectedItems.size()) {
				// The invalid selection is dropped before throwing, so it is never kept as state.
				m_editModePreselectedItems = null;
				throw new IllegalArgumentException("Multiple preselected items defined");
			}
			// reset the selection states of the item views
			updateViewSelectionStatesInEditMode(true, false);
		} else {
			// check if we have more than one item for a single selection
			if(CollectionUIInteractionMode.SINGLE_SELECTION == m_interactionMode && 1 < listToChange.size()) {
				m_selectedItems = null;
				throw new IllegalArgumentException("Multiple preselected items defined");
			}
			setViewsToEditMode(false);
		}
		// The callback receives the internal list, not a copy.
		m_callbacks.selectedItemsChanged(listToChange, UIEventCause.PROGRAMMATIC_CHANGE);
	}

	public final void updateViewSelectionStatesInEditMode(boolean updateAll, boolean showIntersectionIcon) {
		// Only display mode type 1 is walked; in any other mode this method changes nothing.
		if(1 == m_curDisplayModeType) {
			N4CollectionViewListBodyView<T> listBodyView = getListBodyView();
			for(int i=0,cn=listBodyView.getChildCount(); i<cn ; i++) {
				View child = listBodyView.getChildAt(i);
				if(child instanceof N4ListGroupView) {
					N4ListGroupContentView groupView = ((N4ListGroupView) child).getContentView();
					for(int j=0,sn=groupView.getChildCount(); j<sn ; j++) {
						View subChild = groupView.getChildAt(j);
						if(subChild instanceof N4CollectionItemView) {
							N4ListCollectionItemView collectionItem = (N4ListCollectionItemView) subChild;
							// With updateAll, each view's selection is cleared first and then
							// recomputed from its item, so stale marks cannot survive.
							if(updateAll) {
								collectionItem.setStateSelection(N4CollectionItemSelectionState.NONE);
								collectionItem.setStateChecked(false);
								updateCollectionItemView(collectionItem, collectionItem.getItem(), true);
							}
							N4LinkTypeIndicatorView linkTypeIndicatorView = collectionItem.getContentBoxView().getLinkTypeIndicatorView();
							if(linkTypeIndicatorView != null) {
								// The intersection icon is shown only on items that currently have
								// a selection state.
								linkTypeIndicatorView.setShowIntersectionIcon(showIntersectionIcon && N4CollectionItemSelectionState.NONE != collectionItem.getStateSelection());
							}
						}
					}
				}
			}
		}
	}

	public void presentEditorForItem(Promise.PromiseFunction<ValueEditorResult<T>> resolve, Promise.PromiseFunction<Exception> reject, ValueEditor<?, T> editor, T item) {
		N4CollectionItemView<T> itemView = findViewOfItem(item);
		if(itemView != null) {
			if(1 == m_curDisplayModeType) {
				// list view
				N4ListCollectionItemView listCollectionItemView = (N4ListCollectionItemView) itemView;
				listCollectionItemView.setStateInlineEditorPresent(true);
				N4EditorContextHandler.replaceViewByEditor(listCollectionItemView.getContentBoxView().getTemplateView(), editor, new N4EditorContextHandler.EditorHandler<T>() {
					private ActionItem[] contextMenu;
					@Override
					public void editorGetVisible(N4ViewGroup editor) {
						m_activeInlineEditorView = editor;
						if(editor instanceof N4InlineFieldEditorView) {
							N4InlineFieldEditorView inlineEditor = (N4InlineFieldEditorView) editor;
							inlineEditor.setStateAddMode(false);
							inlineEditor.startEditing();
						}
						// The context menu is detached while the inline editor is open and
						// restored in editorDone.
						contextMenu = listCollectionItemView.getContextMenu();
						if(contextMenu != null) {
							listCollectionItemView.setContextMenu(null);
						}
						editor.makeVisibleOnScreen();
                    }

					@Override
					public Promise<Void, Void> editorCanDone(T value, Boolean canceled) {
						// Completion is never vetoed; the promise always resolves immediately.
						return Promise.when(null);
					}

					@Override
					public void editorDone(ValueEditorResult<T> result, Boolean canceled) {
						m_activeInlineEditorView = null;
						listCollectionItemView.setStateInlineEditorPresent(false);
						listCollectionItemView.getContextMenuView();
						if(contextMenu != null) {
							listCollectionItemView.setContextMenu(contextMenu);
						}
						resolve.call(result);
					}
				});
			} else {
				N4EditorContextHandler.showOverlayEditor(editor, new N4SubViewDoneHandler() {
					@Override
					public void subViewDone(N4SubViewDone editorView, Boolean canceled) {
						ValueEditorResult result = ((N4ValueEditorView) editorView).getResult();
						// The overlay result is resolved whether or not the editor was canceled.
						resolve.call(result);
					}
				}, itemView);
			}
		} else {
			// The promise is rejected when the item has no view.
			reject.call(new RuntimeException("can't find any view for the given item"));
		}
	}

	public void setEnableScopeChangeNotifications(boolean setEnable) {
		// Without a data adapter this call does nothing.
		if(m_dataAdapter != null) {
			m_dataAdapter.setEnableScopeChangeNotifications(setEnable);
		}
	}
}
