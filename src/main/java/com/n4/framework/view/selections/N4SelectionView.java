/*
 * Abstract Android view that lists selectable options, with an optional favorites group above
 * them, and shows loading, error and empty states in one of five display-mode bodies. On attach,
 * connectToData builds N4ListUIDataAdapter instances from getOptions and getFavoriteOptions,
 * unwrapping a Binding if one is given, and requests their first window. Adapter callbacks do not
 * touch the views directly: they record pending rebuilds or item refreshes under m_updateSync and
 * post this object as a Runnable, and run() then applies them. Clicks flow through
 * onSelectionItemClick or handleNoneOptionClick into doSelectOption or doUnselectOption, which
 * call the abstract subclass hooks and then resync every item's selected and enabled state. A
 * collapsed mode replaces the list with a summary block that expands in place or into a popup
 * editor hosted by a sub-selection view.
 */
package com.n4.framework.view.selections;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.notifications.Notification;
import com.n4.framework.model.datasource.GroupInfo;
import com.n4.framework.model.query.Scope;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.DataState;
import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationState;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayMode;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeButtons;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeCards;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeIcons;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeTiles;
import com.n4.framework.ui_api.ui.selections.section.SelectionExpansionMode;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ContentSizeConfig;
import com.n4.framework.uidl.generated.N4SelectionType;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.N4DynamicContentSizeView;
import com.n4.framework.view.N4GridLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4RequestContentSizeConfigViewContextInfo;
import com.n4.framework.view.N4UIPromiseSuccessHandler;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.editorspickers.N4EditorContextHandler;
import com.n4.framework.view.editorspickers.N4PopupSelectionEditorView;
import com.n4.framework.view.editorspickers.N4SubViewDone;
import com.n4.framework.view.editorspickers.N4SubViewDoneHandler;
import com.n4.framework.view.fieldset.N4FieldSetDescriptionView;
import com.n4.framework.view.fieldset.N4FieldSetIntroView;
import com.n4.framework.view.menu.N4GetContextMenuHandler;
import com.n4.framework.view.popup.N4OnPopupDismissAfterListener;
import com.n4.framework.view.popup.N4Popup;
import com.n4.framework.view.root.container.N4WindowView;
import com.n4.framework.view.section.N4FieldSetAndSectionFooterView;
import com.n4.framework.view.section.N4FieldSetAndSelectionHeaderView;
import com.n4.framework.view.templatebasedlists.N4ItemListGroupHeaderView;
import com.n4.framework.view.toolbox.N4SelectionPopupView;
import com.n4.framework.view.toolbox.N4ToolBoxView;
import com.n4.framework.view.util.N4ListUIDataAdapter;
import com.n4.framework.view.util.N4ListUIDataAdapterEvent;
import com.n4.framework.view.util.N4ListUIDataAdapterEventType;
import com.n4.framework.view.util.N4ListUIDataAdapterListener;
import com.n4.framework.view.widget.N4CallToActionView;
import com.n4.framework.view.widget.N4ItemActionItem;
import com.n4.framework.view.widget.N4LabelBoxView;
import com.n4.framework.view.widget.N4ListStateIndicatorView;
import com.n4.framework.view.widget.N4NoneOptionView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

/**
 * Acts as its own adapter listener, item click listener, action click listener, popup dismiss
 * listener and context menu provider, and as the Runnable that is posted to apply batched view
 * updates. VALUE is the result type of convertOptionToValue, and OPTION is the item type the
 * adapters deliver.
 */
public abstract class N4SelectionView<VALUE, OPTION> extends N4DynamicContentSizeView implements N4ListUIDataAdapterListener<OPTION>, N4OnSelectionItemListener<OPTION>, EventDelegateHandler<ActionItem>, N4OnActionClickListener, N4OnPopupDismissAfterListener, N4GetContextMenuHandler<OPTION>, Runnable {

	/**
	 * Size of the active window requested from the options adapter outside a toolbox. The
	 * favorites adapter always uses this size, even inside a toolbox.
	 */
	private static final int ADAPTER_WINDOW_SIZE = 4000;

	/**
	 * Smaller window of 120 options used when the view lives inside a toolbox.
	 */
	private static final int ADAPTER_WINDOW_SIZE_TOOLBOX = 120;

    /**
     * Fixed at construction. When it is false, a successful selection also closes whichever popup,
     * popup editor or in-place expansion is open.
     */
    private boolean m_multiSelectionMode = false;

    /**
     * Inside a toolbox, grouping is ignored: every option gets a null group value, so no group
     * headers are shown and all options share one group.
     */
    private boolean m_inToolbox = false;

    /**
     * Permanent wrapper child created in the constructor. The mode-specific body in
     * m_selectionBodyView is swapped inside it.
     */
    private N4SelectionBodyView<VALUE, OPTION> m_bodyView;
    /**
     * Set by setDisplayMode or setSelectionBodyView. Most data methods dereference it without a
     * null check, so it has to be set before the view is attached when hasAPISupport returns true.
     */
    private N4SelectionBodyBaseView<VALUE, OPTION, ?, ?> m_selectionBodyView;
	private N4FieldSetAndSelectionHeaderView m_headerView;

	/**
	 * This flag and m_isSubHeader feed handleHeaderState. setHeaderStates recomputes the roles
	 * only when one of them actually changes.
	 */
	private boolean m_firstInSectionWithHeaderOrDescription = false;

	private boolean m_isSubHeader = false;
    private N4FieldSetIntroView m_introView;
	private N4FieldSetAndSectionFooterView m_footerView;
	private N4FieldSetDescriptionView m_descriptionView;
	private N4CollapsedSelectionBlockContainerView m_collapsedSelectionBlockContainerView;
	/**
	 * Inserted at index 0 of the group container so favorites precede the option groups.
	 * removeAllOptionsGroups skips it, so rebuilding the options leaves favorites in place.
	 */
	private N4GenericOptionGroupView<VALUE, OPTION, ?> m_favoriteOptionsGroupView;
	/**
	 * Non-null only while the options list shows a loading, error or empty indicator instead of
	 * items. checkNotifyDataStateChanged derives the public data state from it, and a null value
	 * means AVAILABLE.
	 */
	private N4ListStateIndicatorView m_optionsLoadingStateIndicatorView;
	private N4ListStateIndicatorView m_favoriteLoadingStateIndicatorView;
	private SelectionDisplayMode m_displayMode;
	private N4OnOptionSelectedHandler m_optionSelectedHandler;
	/**
	 * Group that received the most recent option. pushItemView keeps appending to it while
	 * consecutive options share its group value, so options must arrive already ordered by group
	 * for the grouping to be contiguous.
	 */
	private N4GenericOptionGroupView<VALUE, OPTION, ?> m_lastOptionsGroupView;
	/**
	 * Item views indexed by position in the adapter window. onChange looks them up by event index,
	 * so an empty-group placeholder is stored as a null entry to keep the positions aligned.
	 */
	private ArrayList<N4SelectionItemView<OPTION>> m_favoritesItemViews;
	private ArrayList<N4SelectionItemView<OPTION>> m_optionsItemViews;
	private N4SelectionItemContainerGridLayout<VALUE, OPTION> m_moreItemContainerView;
	private N4SelectionMoreView m_moreView;
	/**
	 * Sub-selection view hosted by the currently open popup or popup editor. It is handed to
	 * hideSubSelectionView and then cleared when that popup is dismissed.
	 */
	private N4SelectionView<VALUE, OPTION> m_subSelectionView;
	/**
	 * Read from shouldPerformCustomGrouping once per connectToData. When true, group values come
	 * from getGroupValueForOption instead of the adapter's GroupInfo.
	 */
	private boolean m_performCustomGrouping;

	private N4ListUIDataAdapter<OPTION> m_optionsDataAdapter;

	private N4ListUIDataAdapter<OPTION> m_favoritesDataAdapter;
	/**
	 * Set by the parent selection view on the sub-selection view it hosts in a popup, so that
	 * doSelectOption inside the sub view can dismiss that popup. m_attactedSelectionPopupEditor
	 * plays the same role for the popup editor.
	 */
	private N4SelectionPopupView<VALUE, OPTION> m_attactedSelectionPopup;
	private N4PopupSelectionEditorView<VALUE, OPTION> m_attactedSelectionPopupEditor;
    /**
     * True while the in-place expansion is open. doSelectOption closes it after a single-mode
     * selection when no popup is attached.
     */
    protected boolean m_openedInPlaced = false;
    /**
     * True when a Scope reports server-side grouping, or when custom grouping is enabled. Only in
     * the first case does generateItemViews ask the adapter for GroupInfo.
     */
    private boolean m_dataIsGrouped;

	/**
	 * Kept so that disconnectFromData can remove exactly the listener it added.
	 */
	private Binding<Object> m_dbOptions;
	private BindingChangeListener<Object> m_dbListener;

    private boolean m_favoritesLoading;
    private boolean m_favoritesLoadingError;
    private boolean m_optionsLoading;
    private boolean m_optionsLoadingError;
    /**
     * Set on the first ready callback of the options adapter and cleared on disconnect.
     * onHandleCollapsed uses it to load options lazily before expanding in place.
     */
    private boolean m_optionsLoaded;

	/**
	 * Lock guarding the pending-update fields below, which the invalidate methods write and run()
	 * consumes.
	 */
	private Object m_updateSync = new Object();
	/**
	 * A pending full rebuild takes precedence: while it is set, per-view requests are not recorded
	 * and the per-view list stays null.
	 */
	private boolean m_updateOptionsAllItemViews;
	private List<N4SelectionItemView<OPTION>> m_updateOptionsItemViews;
	private boolean m_updateFavoritesAllItemViews;
	private List<N4SelectionItemView<OPTION>> m_updateFavoritesItemViews;
	/**
	 * True means no run() is queued. It starts false, so nothing is posted until connectToData
	 * calls run() directly and arms it.
	 */
	private boolean m_needUpdateEvent;

	public N4SelectionView(Context context, boolean multiSelectionMode, boolean inToolbox) {
        // The numeric argument is passed through to N4DynamicContentSizeView unchanged.
        super(context, 20);

        m_multiSelectionMode = multiSelectionMode;
        m_inToolbox = inToolbox;

        m_bodyView = new N4SelectionBodyView<VALUE, OPTION>(context, this);
        // Goes through the addView override below. With no header, intro, footer or description
        // present, the body is appended.
        addView(m_bodyView);
	}

	/**
	 * Returns a new wrapper on each call. Every apply delegates to the current getTemplateConfig
	 * override.
	 */
	public Function<OPTION, TemplateConfig<OPTION>> getTemplateConfigProvider () {
		return new Function<OPTION, TemplateConfig<OPTION>>() {
			@Override
			public TemplateConfig<OPTION> apply(OPTION option) {
				return getTemplateConfig(option);
			}
		};
	}

	public abstract TemplateConfig<OPTION> getTemplateConfig (OPTION option);

    /**
     * Creates a fresh body view whose class matches the runtime type of the mode and hands it the
     * typed mode. Any mode outside the five known subclasses throws IllegalArgumentException
     * before the body is replaced.
     */
    public void setDisplayMode (SelectionDisplayMode displayMode) {
        Context context = getContext();
		m_displayMode = displayMode;

        N4SelectionBodyBaseView<VALUE, OPTION, ?, ?> selectionBodyView;
        if (displayMode instanceof SelectionDisplayModeList) {
            N4SelectionListBodyView<VALUE, OPTION> selectionListBodyView = new N4SelectionListBodyView<VALUE, OPTION>(context);
            selectionBodyView = selectionListBodyView;
            selectionListBodyView.setDisplayMode((SelectionDisplayModeList) displayMode);
        } else if (displayMode instanceof SelectionDisplayModeCards) {
            N4SelectionCardsBodyView<VALUE, OPTION> selectionCardsBodyView = new N4SelectionCardsBodyView<VALUE, OPTION>(context);
            selectionBodyView = selectionCardsBodyView;
            selectionCardsBodyView.setDisplayMode((SelectionDisplayModeCards) displayMode);
		} else if (displayMode instanceof SelectionDisplayModeTiles) {
        	N4SelectionTilesBodyView<VALUE, OPTION> selectionTilesBodyView = new N4SelectionTilesBodyView<VALUE, OPTION>(context);
        	selectionBodyView = selectionTilesBodyView;
			selectionTilesBodyView.setDisplayMode((SelectionDisplayModeTiles) displayMode);
		} else if (displayMode instanceof SelectionDisplayModeIcons) {
        	N4SelectionIconsBodyView<VALUE, OPTION> selectionIconsBodyView = new N4SelectionIconsBodyView<VALUE, OPTION>(context);
        	selectionBodyView = selectionIconsBodyView;
			selectionIconsBodyView.setDisplayMode((SelectionDisplayModeIcons) displayMode);
		} else if (displayMode instanceof SelectionDisplayModeButtons) {
        	N4SelectionButtonsBodyView<VALUE, OPTION> selectionButtonsBodyView = new N4SelectionButtonsBodyView<VALUE, OPTION>(context);
        	selectionBodyView = selectionButtonsBodyView;
			selectionButtonsBodyView.setDisplayMode((SelectionDisplayModeButtons) displayMode);
		} else {
        	throw new IllegalArgumentException("Unknown Selection Display mode");
		}
		// Replaces the body inside m_bodyView. Option groups built for a previous body are not
		// carried over.
		setSelectionBodyView(selectionBodyView);
	}

	public boolean isMultiSelectionMode () {
		return m_multiSelectionMode;
	}

	public void setOptionSelectedHandler (N4OnOptionSelectedHandler handler) {
        m_optionSelectedHandler = handler;
    }
    public N4OnOptionSelectedHandler getOptionSelectedHandler() {
        return m_optionSelectedHandler;
    }

    /**
     * Re-applies selection, enabled, customization and refresh state to the item views already
     * built, without asking the adapters for data or rebuilding any groups.
     */
    public void refreshItems() {
		if (m_favoritesItemViews != null) {
			for (N4SelectionItemView<OPTION> itemView : m_favoritesItemViews) {
				updateItemView(itemView, itemView.getOption(), itemView.getGroupValue(), true);
			}
		}
		if (m_optionsItemViews != null) {
			for (N4SelectionItemView<OPTION> itemView : m_optionsItemViews) {
				updateItemView(itemView, itemView.getOption(), itemView.getGroupValue(), true);
			}
		}
	}

	/**
	 * The header is shown only when hidden is false and getSelectionTitle returns non-null text.
	 * Otherwise it is removed.
	 */
	protected void initTitle (boolean hidden) {
        if(hidden) {
            showHeaderView(false);
        } else {
            String title = getSelectionTitle();
            if(title != null) {
                showHeaderView(true).getTextView().setText(title);
            } else {
                showHeaderView(false);
            }
        }
	}

	/**
	 * Creates a group from the current body's container. A header is added only outside a toolbox
	 * and for a non-null group value. Its label falls back from the given label to getGroupLabel
	 * and then to an empty string, and the icon and action come from the subclass hooks.
	 */
	private N4GenericOptionGroupView<VALUE, OPTION, ?> addGroupView (int index, Object groupValue, long groupIndexStart, String groupLabel) {
        N4GenericOptionGroupContainerView<VALUE, OPTION, ?, ?> optionGroupContainerView = m_selectionBodyView.getOptionGroupContainerView();
        N4GenericOptionGroupView<VALUE, OPTION, ?> optionGroupView = (N4GenericOptionGroupView<VALUE, OPTION, ?>)optionGroupContainerView.createOptionGroupView();

		N4ItemListGroupHeaderView headerView = null;
		if(!m_inToolbox) {
			if(groupValue != null) {
				headerView = optionGroupView.showOptionGroupHeaderView(true);
			}
		}

		if(headerView != null) {
			if (groupLabel == null) {
				groupLabel = getGroupLabel(groupValue);
			}
			if (groupLabel == null) {
				groupLabel = "";
			}

			N4LabelBoxView titleView = headerView.getTitleView();

			titleView.setLabel(groupLabel);
			titleView.setIcon(getGroupIcon(groupValue));

			headerView.setActionItem(getGroupAction(groupValue));
		}

		optionGroupView.setGroupValue(groupValue);
		optionGroupContainerView.addItem(optionGroupView, index);
		return optionGroupView;
    }

	protected String getGroupLabel(Object groupValue) {
		return  null;
	}
	protected String getGroupIcon(Object groupValue) {
		return  null;
	}
	protected ActionItem getGroupAction(Object groupValue) {
		return  null;
	}

	/**
	 * Checks only the direct children of viewGroup and returns true at the first
	 * N4SelectionItemView it finds.
	 */
	public static boolean hasContentViews (N4ViewGroup viewGroup) {
		int count = viewGroup.getChildCount();
		for (int i = 0; i < count; i++) {
			if (viewGroup.getChildAt(i) instanceof N4SelectionItemView<?>) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Registers this view as the click listener, so a click on the more view reaches onActionClick
	 * and then onHandleMore. The hidden count is computed right away.
	 */
	protected void attachMoreView (
			N4SelectionItemContainerGridLayout<VALUE, OPTION> container, N4SelectionMoreView moreView) {
		m_moreItemContainerView = container;
        m_moreView = moreView;
        if (moreView != null) {
            moreView.setOnActionClickListener(this);
            updateMoreSelectionCount();
        }
    }
    /**
     * The hidden count is the number of selected values minus those visible in the container. For
     * example, 5 selected with 3 visible shows 2 hidden. It does nothing until attachMoreView has
     * supplied both views.
     */
    private final void updateMoreSelectionCount () {
    	if (m_moreItemContainerView != null && m_moreView != null) {
			int selectedCount = getSelectedValuesCount();
			int visibleCount = m_moreItemContainerView.getVisibleSelectedItemCount();
	        m_moreView.setHiddenSelectionCount (selectedCount - visibleCount);
		}
    }

    /**
     * Copies option, group, selection, enabled and customization state from the subclass hooks
     * onto the view and wires this view as its listener. isRefresh is false only for freshly
     * created views, so onRefresh runs only on later updates.
     */
    protected void updateItemView (N4SelectionItemView<OPTION> itemView, OPTION value, Object groupValue, boolean isRefresh) {
        itemView.setOption(value);
        itemView.setGroupValue(groupValue);
        itemView.setSelected(isOptionSelected(value));
        itemView.setGetContextMenuHandler(this);
        itemView.setOnItemListener(this);
        itemView.setCustomizationState(getCustomizationStateForOption(value));
		itemView.setEnabled(isOptionEnabled(value, groupValue));
        if(isRefresh) {
            itemView.onRefresh(this, m_selectionBodyView);
        }
    }

    /**
     * Returns null and leaves the body's item count unchanged when no group is given. Otherwise
     * the new view is appended to the group's container and the count is raised by one.
     */
    public N4SelectionItemView<OPTION> pushItemView (N4GenericOptionGroupView<VALUE, OPTION, ?> groupView, OPTION option) {
        N4SelectionItemView<OPTION> itemView = null;
        if (groupView != null) {
            N4SelectionItemContainer itemContainerView = (N4SelectionItemContainer) groupView.getItemContainerView();
            itemView = itemContainerView.createItemView(this, option);
            updateItemView(itemView, option, groupView.m_groupValue, false);
            groupView.getItemContainerView().addItem(itemView);
        }
        if (itemView != null) {
			m_selectionBodyView.setItemCount(m_selectionBodyView.getItemCount() + 1);
        }
        return itemView;
    }
    /**
     * Starts a new group whenever the option's group value differs from that of the last group,
     * and always for the first option after removeAllOptionsGroups. For example, options A and B
     * in g1 followed by C in g2 produce two groups. Options with null group values share one
     * group.
     */
    public N4SelectionItemView<OPTION> pushItemView(OPTION value, GroupInfo groupInfo, long groupIndexStart) {
        N4GenericOptionGroupView<VALUE, OPTION, ?> groupView = m_lastOptionsGroupView;

		Object groupValue = null;
		if (!m_inToolbox) {
			if (m_performCustomGrouping) {
				groupValue = getGroupValueForOption(value);
			} else if (groupInfo != null) {
				groupValue = groupInfo.groupValue;
			}
		}
		// strictOrLooseEquals decides the match, so group values are compared by equality rather
		// than by identity.
		if (groupView == null || !CompareHelper.strictOrLooseEquals(groupView.getGroupValue(), groupValue, false)) {
            groupView = addGroupView(-1, groupValue, groupIndexStart, null);

			// Under custom grouping, the row offset of the previous group's grid is reset to 0
			// before the new group takes over as last group.
			if (m_performCustomGrouping && m_lastOptionsGroupView != null) {
				N4ViewGroup itemContainerView = m_lastOptionsGroupView.getItemContainerView();
				if (itemContainerView instanceof N4GridLayout) {
					((N4GridLayout) itemContainerView).setFixViewPositionInRowOffset(0);
				}
			}
            m_lastOptionsGroupView = groupView;
        }
        return pushItemView(groupView, value);
    }

    /**
     * When collapsed, option groups are dropped (favorites stay), the summary block is shown and
     * its text refreshed. When expanded, the block is removed and options are rebuilt from window
     * start 0. Nothing happens before an options adapter exists.
     */
    private void updateOptionViews () {
 		if(m_optionsDataAdapter != null) {
			if (isCollapsed()) {
				removeAllOptionsGroups();
				generateCollapsedBlock();
				updateSelectedOptions();
			} else {
				generateCollapsedBlock();
				generateItemViews(m_optionsDataAdapter, 0);
			}
		}
	}

	// updates the collapsed views for open and hidden options
	private void generateCollapsedBlock () {
		// The block container is created and wired once and then reused. Its all-options header
		// label is refreshed on every call. Leaving collapsed mode forgets the container, so the
		// next collapse builds a new one.
		N4GenericOptionGroupContainerView<VALUE, OPTION, ?, ?> optionGroupContainerView = m_selectionBodyView.getOptionGroupContainerView();
		if(isCollapsed()) {
			if (m_collapsedSelectionBlockContainerView == null) {
				m_collapsedSelectionBlockContainerView = optionGroupContainerView.showCollapsedSelectionBlockContainerView(true);
				N4SelectionCollapsedSelectionBlockView collapsedView = m_collapsedSelectionBlockContainerView.getCollapsedBlockView();
				collapsedView.setExpandMode(getCollapsedExpansationMode());
				collapsedView.setOnActionClickListener(this);
			}

			String label = getAllOptionsLabel();
			if(label != null) {
				N4ItemListGroupHeaderView headerView = m_collapsedSelectionBlockContainerView.showAllOptionsHeaderView(true);
				if(headerView != null) {
					headerView.getTitleView().setLabel(getAllOptionsLabel());
				}
			} else {
				m_collapsedSelectionBlockContainerView.showAllOptionsHeaderView(false);
			}
		} else {
			if(m_collapsedSelectionBlockContainerView != null) {
				optionGroupContainerView.showCollapsedSelectionBlockContainerView(false);
				m_collapsedSelectionBlockContainerView = null;
			}
		}
	}

	/**
	 * Loading takes priority over error, and error over empty. The empty text comes from the
	 * display mode's noOptionsText when set, otherwise from a translated default.
	 */
	private void setListStateIndicatorState (N4ListStateIndicatorView stateIndicator, boolean isLoading, boolean isError) {
		String label;
		if(isLoading) {
			stateIndicator.setState(DataState.LOADING);
			label = I18N.translate("n4.ui.generic.collections.liststateindicator.loading.text");
		} else if(isError) {
			stateIndicator.setState(DataState.ERROR);
			label = I18N.translate("n4.ui.generic.collections.liststateindicator.failure.text");
		} else {
			label = null;
			if (m_displayMode != null) {
				label = m_displayMode.noOptionsText;
			}
			if (label == null) {
				label = I18N.translate("n4.ui.generic.collections.liststateindicator.empty.text");
			}
			stateIndicator.setState(DataState.EMPTY);
		}
		stateIndicator.getTextView().setText(label);
	}

	/**
	 * With no indicator the items are showing, so the state counts as AVAILABLE. For example,
	 * LOADING before a rebuild that produces items yields AVAILABLE, and notifyDataStateChanged
	 * fires once.
	 */
	private void checkNotifyDataStateChanged (DataState oldState) {
        DataState newState;
		if (m_optionsLoadingStateIndicatorView != null) {
			newState = m_optionsLoadingStateIndicatorView.getState();
		} else {
			newState = DataState.AVAILABLE;
		}
		if (oldState != newState) {
			notifyDataStateChanged(newState);
		}
	}

	protected abstract void notifyDataStateChanged (DataState newState);

	/**
	 * Replaces only an EMPTY indicator state. A null or EMPTY override does nothing, and states
	 * other than LOADING and ERROR get an empty label. notifyDataStateChanged is not called, and
	 * the next rebuild creates a fresh indicator, so the override has to be applied again after
	 * it.
	 */
	public void setDataStateEmptyOverride (DataState overrideState) {
		N4ListStateIndicatorView stateIndicator = m_optionsLoadingStateIndicatorView;
		if (stateIndicator != null) {
			if (overrideState != null && DataState.EMPTY == stateIndicator.getState()) {
				if (DataState.EMPTY != overrideState) {
					String label;
					switch (overrideState) {
						case LOADING:
							label = I18N.translate("n4.ui.generic.collections.liststateindicator.loading.text");
							break;
						case ERROR:
							label = I18N.translate("n4.ui.generic.collections.liststateindicator.failure.text");
							break;
                        default:
                            label = "";
                            break;
					}
					stateIndicator.setState(overrideState);
					stateIndicator.getTextView().setText(label);
				}
			}
		}
	}

	private void removeAllOptionsGroups () {
		N4GenericOptionGroupContainerView<VALUE, OPTION, ?, ?> optionGroupContainerView = m_selectionBodyView.getOptionGroupContainerView();
        // Iterates from the end so that removing a child does not shift the indices still to be
        // visited.
        for (int i = optionGroupContainerView.getChildCount(); i > 0;) {
            --i;
            View groupView = optionGroupContainerView.getChildAt(i);
            if (groupView != m_favoriteOptionsGroupView) {
                optionGroupContainerView.removeView(groupView);
            }
        }
		// Clearing the last group forces the next pushItemView to open a new group, even for a
		// matching group value.
		m_optionsItemViews = null;
        m_lastOptionsGroupView = null;
	}

    /**
     * Rebuilds either the options or the favorites from the given adapter. Callers pass 0 for
     * windowStart, so list positions match adapter positions. Options are rebuilt only when not
     * collapsed.
     */
    private void generateItemViews(N4ListUIDataAdapter<OPTION> dataAdapter, long windowStart) {
        N4GenericOptionGroupContainerView<VALUE, OPTION, ?, ?> optionGroupContainerView = m_selectionBodyView.getOptionGroupContainerView();
		if (dataAdapter == m_optionsDataAdapter) {
			if(!isCollapsed()) {
                // The state before the rebuild is captured so that checkNotifyDataStateChanged can
                // report a change afterwards.
                DataState oldState;
                if (m_optionsLoadingStateIndicatorView != null) {
                	oldState = m_optionsLoadingStateIndicatorView.getState();
				} else {
                	oldState = DataState.AVAILABLE;
				}
                removeAllOptionsGroups();
                // While loading, after an error, or with zero items, a single group that holds
                // only the state indicator stands in for the options.
                if(m_optionsLoading || m_optionsLoadingError || 0 == dataAdapter.size()) {
					N4GenericOptionGroupView<VALUE, OPTION, ?> optionGroupView = optionGroupContainerView.createOptionGroupView();

					N4ListStateIndicatorView listStateIndicatorView = optionGroupView.showListStateIndicatorView(true);
					m_optionsLoadingStateIndicatorView = listStateIndicatorView;
					setListStateIndicatorState(listStateIndicatorView, m_optionsLoading, m_optionsLoadingError);
					optionGroupContainerView.addItem(optionGroupView);
				} else {
					m_optionsLoadingStateIndicatorView = null;
					// Iterates over the adapter's effective window rather than its total size, so
					// at most one window of options is turned into views.
					int windowSize = dataAdapter.getEffectiveWindowSize();
					m_optionsItemViews = new ArrayList<N4SelectionItemView<OPTION>>(windowSize);
					for(int index = 0; windowSize > index; ++index) {
						Object option = dataAdapter.get(windowStart + index);
						if(option instanceof N4ListUIDataAdapter.EmptyGroupItem) {
							// all empty group items are dropped in selection views
							m_optionsItemViews.add(null);
						} else {
							GroupInfo groupInfo;
							long groupWindowStart;
							// GroupInfo is requested only for server-grouped data. The position
							// inside the group is used when it is known, and the absolute window
							// position otherwise.
							if(m_dataIsGrouped && !m_performCustomGrouping) {
								groupInfo = dataAdapter.getGroupInfoOfIndex(windowStart + index);
								if(groupInfo != null) {
									groupWindowStart = dataAdapter.getIndexInGroup(groupInfo, windowStart + index);
								} else {
									groupWindowStart = windowStart + index;
								}
							} else {
								groupInfo = null;
								groupWindowStart = windowStart + index;
							}
							m_optionsItemViews.add(pushItemView((OPTION) option, groupInfo, groupWindowStart));
						}
					}
				}
                checkNotifyDataStateChanged(oldState);
			}
        } else if (dataAdapter == m_favoritesDataAdapter) {
        	// Normally the favorites group was already created and inserted by connectToData. Its
        	// items are cleared on every rebuild before being refilled.
        	if (m_favoriteOptionsGroupView == null) {
        		m_favoriteOptionsGroupView = optionGroupContainerView.createOptionGroupView();
			}
        	m_favoriteOptionsGroupView.getItemContainerView().removeAllItems();
			m_favoritesItemViews = null;
			// Favorites follow the same loading, error and empty rule as the options, but their
			// state changes are never reported through notifyDataStateChanged.
			if(m_favoritesLoading || m_favoritesLoadingError || 0 == dataAdapter.size()) {
				N4ListStateIndicatorView listStateIndicatorView = m_favoriteOptionsGroupView.showListStateIndicatorView(true);
				m_favoriteLoadingStateIndicatorView = listStateIndicatorView;
				setListStateIndicatorState(listStateIndicatorView, m_favoritesLoading, m_favoritesLoadingError);
			} else {
				m_favoriteLoadingStateIndicatorView = null;
				int windowSize = dataAdapter.getEffectiveWindowSize();
				m_favoritesItemViews = new ArrayList<N4SelectionItemView<OPTION>>(windowSize);
				for(int index = 0; windowSize > index; ++index) {
					Object option = dataAdapter.get(windowStart + index);
					m_favoritesItemViews.add(pushItemView(m_favoriteOptionsGroupView, (OPTION) option));
				}
		   }
		}
	}

    /**
     * Ignored once the adapter is gone after detaching. A REMOVED binding value becomes an empty
     * list so that the adapter reports an empty state.
     */
    private void onOptionsDataBridgeChanged (BindingChangeEvent<Object> event) {
        Object newValue = event.getValue();
        if (m_optionsDataAdapter != null) {

            if(BindingChangeEvent.ChangeType.FILLED == event.getChangeType() || BindingChangeEvent.ChangeType.REPLACED == event.getChangeType() || BindingChangeEvent.ChangeType.MODIFIED == event.getChangeType()) {
                // The source is swapped only when the binding delivers a different object than the
                // one the adapter already iterates. A MODIFIED event carrying the same collection
                // instance leaves the adapter as it is.
                if (m_optionsDataAdapter.getIterable() != newValue) {
                    m_optionsDataAdapter.setNewSource(newValue);
                }
            } else if(BindingChangeEvent.ChangeType.REMOVED == event.getChangeType()) {
				m_optionsDataAdapter.setNewSource(Collections.emptyList());
            }
        }
    }


    /**
     * Marks the options as loading and clears any earlier error, then requests a window starting
     * at 0. The outcome arrives later through onReady or onError.
     */
    private void loadOptions () {
        m_optionsLoading = true;
        m_optionsLoadingError = false;

        if(m_inToolbox) {
            m_optionsDataAdapter.setActiveWindow(0, ADAPTER_WINDOW_SIZE_TOOLBOX, null);
        } else {
            m_optionsDataAdapter.setActiveWindow(0, ADAPTER_WINDOW_SIZE, null);
        }
    }

	private void connectToData(boolean isInit) {
		// hasAPISupport returns false in this class, so without an override no adapters or groups
		// are built.
		if (!hasAPISupport()) {
			return;
		}

		Object options = getOptions();
		// A Binding is unwrapped to its current value, and a listener keeps the adapter fed with
		// later values. A null value becomes an empty list.
		if (options instanceof Binding) {
			Binding bridge = (Binding) options;
			m_dbOptions = bridge;
			m_dbListener = new BindingChangeListener<Object>() {
                @Override
                public void onChanged(BindingChangeEvent<Object> event) {
                    onOptionsDataBridgeChanged(event);
                }
            };
            bridge.addListener(m_dbListener);
            options = bridge.getValue();
            if (options == null) {
                options = Collections.emptyList();
            }
        }

        m_optionsDataAdapter = new N4ListUIDataAdapter<OPTION>(this, this, options, 0);
        m_performCustomGrouping = shouldPerformCustomGrouping();
        // Only a Scope can report server-side grouping. Any other source counts as grouped only
        // when custom grouping is on.
        if(options instanceof Scope) {
            m_dataIsGrouped = ((Scope) options).isGroupedScope();
        } else {
        	m_dataIsGrouped = m_performCustomGrouping;
		}
        // Empty groups are hidden for server-grouped data. With custom grouping the adapter's
        // setting is left unchanged, so generateItemViews still sees empty-group items and stores
        // null placeholders for them.
        if(m_dataIsGrouped && !m_performCustomGrouping) {
			m_optionsDataAdapter.setShowEmptyGroups(false);
		}

		Object favOptions = getFavoriteOptions();
		if (favOptions instanceof Scope) {
			Scope scope = (Scope)favOptions;
			// Grouped, time-axis and value-axis scopes are rejected as favorites, which removes
			// the favorites group entirely.
			if (scope.isGroupedScope() || scope.isTimeAxisScope() || scope.isValueAxisScope()) {
				favOptions = null;
			}
		}

        N4GenericOptionGroupContainerView<VALUE, OPTION, ?, ?> optionGroupContainerView = m_selectionBodyView.getOptionGroupContainerView();
        if(favOptions != null) {
            m_favoritesDataAdapter = new N4ListUIDataAdapter<OPTION>(this, this, favOptions, 0);
            if(m_favoriteOptionsGroupView == null) {
				m_favoriteOptionsGroupView = optionGroupContainerView.createOptionGroupView();
                optionGroupContainerView.addItem(m_favoriteOptionsGroupView, 0);
            }
            String labelText = getFavoriteOptionsLabel();
            if(labelText != null) {
                N4ItemListGroupHeaderView headerView = m_favoriteOptionsGroupView.showOptionGroupHeaderView(true);
                if(headerView != null) {
                    headerView.getTitleView().setLabel(labelText);
                }
            } else {
                m_favoriteOptionsGroupView.showOptionGroupHeaderView(false);
            }
        } else {
            m_favoritesDataAdapter = null;
            if(m_favoriteOptionsGroupView != null) {
				optionGroupContainerView.removeItem(m_favoriteOptionsGroupView);
                m_favoriteOptionsGroupView = null;
            }
        }

        generateCollapsedBlock();
		// Only on initialization are selection states synced and the first windows requested.
		// Options are not loaded while collapsed; onHandleCollapsed loads them on in-place
		// expansion.
		if (isInit) {
            updateSelectedOptions();

            if(m_favoritesDataAdapter != null) {
                m_favoritesLoading = true;
                m_favoritesDataAdapter.setActiveWindow(0, ADAPTER_WINDOW_SIZE, null);
            }

            if(!isCollapsed()) {
                loadOptions();
			}
		}
		// Runs pending updates at once and arms m_needUpdateEvent, which lets later adapter
		// callbacks post this Runnable.
		run();
	}


	/**
	 * The binding listener is removed before the adapters are dropped, so no change event reaches
	 * onOptionsDataBridgeChanged during teardown.
	 */
	private void disconnectFromData () {
		if (m_dbOptions != null && m_dbListener != null) {
			m_dbOptions.removeListener(m_dbListener);
            m_dbListener = null;
		}
        m_dbOptions = null;

		if(m_optionsDataAdapter != null) {
			m_optionsDataAdapter.onDetach();
			m_optionsDataAdapter = null;
		}
		// Reset so that a collapsed view reloads its options on the next in-place expansion after
		// reattaching.
		m_optionsLoaded = false;
		if(m_favoritesDataAdapter != null) {
			m_favoritesDataAdapter.onDetach();
			m_favoritesDataAdapter = null;
		}
	}

    @Override
	public void onReady(N4ListUIDataAdapter<OPTION> dataAdapter, long windowStart, long windowEnd, Object context) {
        if(dataAdapter == m_optionsDataAdapter) {
            m_optionsLoaded = true;
            m_optionsLoading = false;
            if(isCollapsed()) {
                return;
			}
        } else if(dataAdapter == m_favoritesDataAdapter) {
            m_favoritesLoading = false;
        }
        if(isAttachedToWindow()) {
            invalidateAllItemViews(dataAdapter);
        }
    }

    @Override
	public void onError(N4ListUIDataAdapter<OPTION> dataAdapter, String errorText) {
        if(dataAdapter == m_optionsDataAdapter) {
            if(m_optionsLoading) {
                m_optionsLoading = false;
                m_optionsLoadingError = true;
                if(m_optionsLoadingStateIndicatorView != null) {
                    setListStateIndicatorState(m_optionsLoadingStateIndicatorView, m_optionsLoading, m_optionsLoadingError);
                }
            }
        } else if(dataAdapter == m_favoritesDataAdapter) {
            if(m_favoritesLoading) {
                m_favoritesLoading = false;
                m_favoritesLoadingError = true;
                if(m_favoriteLoadingStateIndicatorView != null) {
                    setListStateIndicatorState(m_favoriteLoadingStateIndicatorView, m_favoritesLoading, m_favoritesLoadingError);
                }
            }
		}
	}

	@Override
	public void onAdapterStartMoved(N4ListUIDataAdapter<OPTION> dataAdapter, long newWindowStart) {
	}

    @Override
	public void onChange(N4ListUIDataAdapter<OPTION> dataAdapter, N4ListUIDataAdapterEvent event) {
        if(isAttachedToWindow()) {
            if(event.type != N4ListUIDataAdapterEventType.MODIFIED) {
                invalidateAllItemViews(dataAdapter);
            } else {
                N4SelectionItemView<OPTION> itemView = null;
				if(dataAdapter == m_optionsDataAdapter) {
					if (m_optionsItemViews != null) {
						itemView = m_optionsItemViews.get((int)event.index);
					}
				} else if(dataAdapter == m_favoritesDataAdapter) {
					if (m_favoritesItemViews != null) {
						itemView = m_favoritesItemViews.get((int)event.index);
					}
				}
                if(itemView != null) {
                    invalidateItemView(dataAdapter, itemView);
                }
            }
        }
	}

	@Override
	public void onItemAddedAtEnd(N4ListUIDataAdapter<OPTION> dataAdapter) {
        if(isAttachedToWindow()) {
            invalidateAllItemViews(dataAdapter);
        }
    }

    @Override
	public void onNewSource(N4ListUIDataAdapter<OPTION> dataAdapter) {
        if(isAttachedToWindow()) {
            invalidateAllItemViews(dataAdapter);
        }
    }

	@Override
	public void onNotificationReceived(N4ListUIDataAdapter<OPTION> dataAdapter, Notification notification) {
	}

	@Override
	public void onTotalNumberOfItemsChanged(N4ListUIDataAdapter<OPTION> dataAdapter, long totalNumberOfItems) {
	}

	/**
	 * Queues one item for refresh. Nothing is recorded while a full rebuild is already pending,
	 * and a view already in the list is matched by identity and not added twice. Only the first
	 * queued update posts run(). For example, three modified items produce a list of three and one
	 * post.
	 */
	public void invalidateItemView(N4ListUIDataAdapter<OPTION> dataAdapter, N4SelectionItemView<OPTION> itemView) {
		boolean post = false;
		synchronized (m_updateSync) {
			if (dataAdapter == m_optionsDataAdapter) {
				if (!m_updateOptionsAllItemViews) {
					if (m_updateOptionsItemViews == null) {
						m_updateOptionsItemViews = new ArrayList<N4SelectionItemView<OPTION>>();
					} else {
						if (N4CoreHelper.findIndexByInstance(itemView, m_updateOptionsItemViews) >= 0) {
							// already in collection
							return;
						}
					}
					m_updateOptionsItemViews.add(itemView);
					post = true;
				}
			} else if (dataAdapter == m_favoritesDataAdapter) {
				if (!m_updateFavoritesAllItemViews) {
					if (m_updateFavoritesItemViews == null) {
						m_updateFavoritesItemViews = new ArrayList<N4SelectionItemView<OPTION>>();
					} else {
						if (N4CoreHelper.findIndexByInstance(itemView, m_updateFavoritesItemViews) >= 0) {
							// already in collection
							return;
						}
					}
					m_updateFavoritesItemViews.add(itemView);
					post = true;
				}
			}
			if (post && m_needUpdateEvent) {
				m_needUpdateEvent = false;
				post(this);
			}
		}
	}
	/**
	 * A full rebuild makes any queued per-view refreshes unnecessary, so the list is dropped.
	 * Repeated calls before run() leave the single pending rebuild in place.
	 */
	public void invalidateAllItemViews(N4ListUIDataAdapter<OPTION> dataAdapter) {
		boolean post = false;
		synchronized (m_updateSync) {
			if (dataAdapter == m_optionsDataAdapter) {
				if (!m_updateOptionsAllItemViews) {
					m_updateOptionsItemViews = null;
					m_updateOptionsAllItemViews = true;
					post = true;
				}
			} else if (dataAdapter == m_favoritesDataAdapter) {
				if (!m_updateFavoritesAllItemViews) {
					m_updateFavoritesItemViews = null;
					m_updateFavoritesAllItemViews = true;
					post = true;
				}
			}
			if (post && m_needUpdateEvent) {
				m_needUpdateEvent = false;
				post(this);
			}
		}
	}

	@Override
	public void run() {
		synchronized (m_updateSync) {
			m_needUpdateEvent = true;
			if (m_updateOptionsAllItemViews) {
				m_updateOptionsAllItemViews = false;
				if (m_optionsDataAdapter != null) {
					generateItemViews(m_optionsDataAdapter, 0);
				}
			} else if (m_updateOptionsItemViews != null) {
				for (N4SelectionItemView<OPTION> itemView : m_updateOptionsItemViews) {
					updateItemView(itemView, itemView.getOption(), itemView.getGroupValue(), true);
				}
				m_updateOptionsItemViews = null;
			}

			if (m_updateFavoritesAllItemViews) {
				m_updateFavoritesAllItemViews = false;
				if (m_favoritesDataAdapter != null) {
					generateItemViews(m_favoritesDataAdapter, 0);
				}
			} else if (m_updateFavoritesItemViews != null) {
				for (N4SelectionItemView<OPTION> itemView : m_updateFavoritesItemViews) {
					updateItemView(itemView, itemView.getOption(), itemView.getGroupValue(), true);
				}
				m_updateFavoritesItemViews = null;
			}
		}
	}

	@Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Every attach rebuilds the adapters from getOptions and getFavoriteOptions and requests
        // data again.
        connectToData(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Data is released before the superclass detach, so adapter callbacks stop before the view
        // leaves the window.
        disconnectFromData();
        super.onDetachedFromWindow();
    }

    @Override
	public void onActionClick(View clickedView) {
        if(clickedView instanceof N4SelectionMoreView) {
            onHandleMore((N4SelectionMoreView) clickedView);
        } else if (clickedView instanceof N4SelectionCollapsedSelectionBlockView) {
        	onHandleCollapsed((N4SelectionCollapsedSelectionBlockView) clickedView);
		} else if (clickedView instanceof N4NoneOptionView) {
			handleNoneOptionClick((N4NoneOptionView<OPTION>) clickedView);
		}
    }

	@Override
	public void onDismissPopup(N4Popup popup) {
		if (m_subSelectionView != null) {
			hideSubSelectionView(m_subSelectionView);
			m_subSelectionView = null;
		}
	}
    protected void onHandleMore(N4SelectionMoreView clickedView) {
        showSelectionPopup(clickedView);
    }

    /**
     * TO_POPUP opens the popup editor, and IN_PLACE loads options if needed and expands. The base
     * class returns null for the mode, so nothing happens without an override.
     */
    protected void onHandleCollapsed (N4SelectionCollapsedSelectionBlockView clickedView) {
        SelectionExpansionMode expansionMode = getCollapsedExpansationMode();
        if(expansionMode == SelectionExpansionMode.TO_POPUP) {
            showSelectionPopupEditor();
        } else if(expansionMode == SelectionExpansionMode.IN_PLACE) {
            if(!m_optionsLoaded) {
                loadOptions();
            }
            openInPlaceExpandedMode();
        }
    }

	/**
	 * The editor is attached to the sub view so that selections made in the sub view can dismiss
	 * it. This view listens for that dismissal to hide the sub view.
	 */
	protected void showSelectionPopupEditor () {
		Context context = getContext();
		String selectionTitle = getSelectionTitle();

		N4SelectionView<VALUE, OPTION> subSelectionView = showSubSelectionView(context);
		m_subSelectionView = subSelectionView;

		N4PopupSelectionEditorView<VALUE, OPTION> editor =
				new N4PopupSelectionEditorView<VALUE, OPTION>(context, selectionTitle, subSelectionView);
		subSelectionView.m_attactedSelectionPopupEditor = editor;
		editor.setOnPopupDismissListener(this);
		editor.showPopup(this);
	}
    /**
     * Gives up when the target cannot supply its content size configuration. Otherwise the popup
     * is sized from that configuration.
     */
    protected void showSelectionPopup (N4ViewGroup target) {
		N4RequestContentSizeConfigViewContextInfo in = new N4RequestContentSizeConfigViewContextInfo();
		if (!N4ViewHelper.requestViewContextInfo(target, in)) {
			return;
		}

        Context context = getContext();
        String selectionTitle = getSelectionTitle();

        N4SelectionView<VALUE, OPTION> subSelectionView = showSubSelectionView(context);
        m_subSelectionView = subSelectionView;

        N4ContentSizeConfig sizeConfig = in.getContentSizeConfig();
        N4SelectionPopupView<VALUE, OPTION> popupSelectionView =
                new N4SelectionPopupView<VALUE, OPTION>(context, selectionTitle, subSelectionView, sizeConfig);
        subSelectionView.m_attactedSelectionPopup = popupSelectionView;

        popupSelectionView.updateConfig(sizeConfig.get_Components().get_SelectionPopup());

        {
            // The nearest toolbox ancestor wins. The popup then covers the toolbox's bounds,
            // converted to window-view coordinates. For example, a toolbox at (300,500) with the
            // window view at (0,100) anchors at (300,400).
            for(ViewParent parent = target; parent != null; parent = parent.getParent()) {
                if(parent instanceof N4ToolBoxView) {
                    View internal = (View)parent;
                    int[] location = new int[2];
                    internal.getLocationInWindow(location);
                    int anchorX = location[0];
                    int anchorY = location[1];
                    getWindowView().getLocationInWindow(location);
                    popupSelectionView.setPopupPositionAndDimension(anchorX - location[0], anchorY - location[1], internal.getWidth(), internal.getHeight());
                    break;
                } else if(parent instanceof N4WindowView) {
                    View internal = (View)parent;
                    // When a window view is reached first, the popup is sized to 80 percent of it.
                    // For example, 1000 by 2000 becomes 800 by 1600.
                    popupSelectionView.setPopupPositionAndDimension(80 * internal.getWidth() / 100, 80 * internal.getHeight() / 100);
                    break;
                }
            }
        }
		popupSelectionView.setOnPopupDismissListener(this);
		popupSelectionView.showPopup(target);
	}

	/**
	 * Converts the option to a value through executeLock and a promise, and failures are
	 * swallowed. On success, the view is marked selected before onOptionSelected runs. Popup,
	 * editor or in-place closing, the selection resync and the handler callback follow only when
	 * the subclass returns true.
	 */
	private final void doSelectOption (OPTION option, boolean isNoneOption, View view) {
        executeLock(() ->
                convertOptionToValue(option)).then(new N4UIPromiseSuccessHandler<>(this, new Promise.SuccessHandler<VALUE>() {
                    @Override
                    public Object success(VALUE value) {
                        if (view != null) {
                            view.setSelected(true);
                        }
                        if(onOptionSelected(value, option, isNoneOption)) {
                            if(!isMultiSelectionMode()) {
                                if(m_attactedSelectionPopup != null) {
                                    m_attactedSelectionPopup.dismissPopup();
                                } else if(m_attactedSelectionPopupEditor != null) {
                                    m_attactedSelectionPopupEditor.dismissPopup();
                                } else if(m_openedInPlaced) {
                                    closeInPlaceExpandedMode();
                                }
                            }
                            updateSelectedOptions();
                            if(m_optionSelectedHandler != null) {
                                m_optionSelectedHandler.onOptionSelected();
                            }
                        }
                        return null;
                    }
                }), Promise.emptyFailureHandler());
    }

    /**
     * Customizable options are always passed to selection, even when already selected. Any other
     * option is selected only if it is not already selected and the change is allowed.
     */
    public void selectOption (OPTION option) {
		OptionCustomizationState customizationState = getCustomizationStateForOption(option);
		if (customizationState == OptionCustomizationState.CUSTOMIZABLE) {
			doSelectOption(option, false, null);
		} else if (!isOptionSelected(option)) {
			if (isOptionSelectionChangedAllowed(option, false, false)) {
				doSelectOption(option, false, null);
			}
		}
	}

	/**
	 * The view states are resynced only when the subclass accepts the deselection.
	 */
	private final void doUnselectOption (OPTION option, boolean isNoneOption) {
		if (onOptionDeselected(option, isNoneOption)) {
			updateSelectedOptions();
		}
	}

	/**
	 * Does nothing when the option is not selected or the change is disallowed.
	 */
	public void unselectOption (OPTION option) {
		if (isOptionSelected(option)) {
			if (isOptionSelectionChangedAllowed(option, true, false)) {
				doUnselectOption(option, false);
			}
		}
	}

	@Override
	public void onSelectionItemClick (N4SelectionItemView<OPTION> itemView, boolean isGad, boolean isSecondGad) {
        OPTION option = itemView.getOption();

        boolean isSelected = itemView.isSelected();
		OptionCustomizationState customizationState = getCustomizationStateForOption(option);
		boolean customize = customizationState != OptionCustomizationState.NOT_CUSTOMIZABLE && (
				(customizationState == OptionCustomizationState.CUSTOMIZABLE)
				|| (!isGad && (isSelected || !isSecondGad)));
		if (customize) {
			onItemCustomize(itemView, option);
		} else if (itemView.isEnabled() && isOptionSelectionChangedAllowed(option, isSelected, false)) {
			if (!isSelected) {
				doSelectOption(option, false, itemView);
			} else {
				// The item is cleared visually at once, before the subclass decides in
				// doUnselectOption.
				itemView.setSelected(false);
				doUnselectOption(option, false);
			}
		} else {
			onSelectionConfirmed();
		}
	}

	/**
	 * Unlike item clicks, the none option skips the enabled and customization checks. It passes
	 * isNoneOption as true to the permission check and to the selection hooks.
	 */
	public void handleNoneOptionClick (N4NoneOptionView<OPTION> noneOptionView) {
        OPTION noneOption = noneOptionView.getNoneOption();

		boolean isSelected = noneOptionView.isSelected();
		if (isOptionSelectionChangedAllowed(noneOption, isSelected, true)) {
			if (!isSelected) {
				doSelectOption(noneOption, true, noneOptionView);
			} else {
				doUnselectOption(noneOption, true);
			}
		}
	}

    /*
     * This should be used when the option list has been changed. Reconnects to the options
     * and rebuilds the option views.
     *
     */
    public void updateOptions() {
        // Does nothing while detached, because the next attach reconnects anyway. Loading flags
        // are reset and the first windows are requested again.
        if(isAttachedToWindow()) {
            disconnectFromData();
            connectToData(true);
        }
    }

	/*
	 * This should be used whenever there is a selection update
	 *
	 */
	public void updateSelectedOptions() {
		// Summary block: with zero selected values it shows a single-line call to action from
		// getCollapsedLabel and getCollapsedIcon, and otherwise the subclass fills it. This part
		// is skipped when there is no options adapter.
		if(m_collapsedSelectionBlockContainerView != null) {
			N4SelectionCollapsedSelectionBlockView collapsedView = m_collapsedSelectionBlockContainerView.getCollapsedBlockView();
			if (collapsedView != null && m_optionsDataAdapter != null) {
				int selectedValuesCount = getSelectedValuesCount();
				if (selectedValuesCount == 0) {
					collapsedView.setSizeType(N4SelectionCollapsedSelectionBlockView.SizeType.SINGLE_LINE);
					collapsedView.setValueStateClear(true);
					String label = getCollapsedLabel();
					String icon = getCollapsedIcon();

					N4CallToActionView callToActionView = collapsedView.showCallToActionView();
					callToActionView.setCallToAction(label);
					callToActionView.setCallToActionIcon(icon);
				} else  {
					collapsedView.setValueStateClear(false);
					updateCollapsedSelectionBlockView(collapsedView);
				}
			}
		}

        N4GenericOptionGroupContainerView<VALUE, OPTION, ?, ?> optionGroupContainerView = m_selectionBodyView.getOptionGroupContainerView();
		// Walks every group, favorites included, and recomputes selected and enabled for each item
		// that has an option. Items are not rebuilt.
		for (int i = 0, size = optionGroupContainerView.getChildCount(); i < size; ++i) {
            View groupView = optionGroupContainerView.getChildAt(i);
            if(groupView instanceof N4GenericOptionGroupView<?, ?, ?>) {
                N4GenericOptionGroupView<VALUE, OPTION, ?> optionGroupView = (N4GenericOptionGroupView<VALUE, OPTION, ?>) groupView;
                N4ViewGroup itemContainerView = optionGroupView.getItemContainerView();
                for (int j = 0, numItems = itemContainerView.getChildCount(); j < numItems; ++j) {
                    View itemView = itemContainerView.getChildAt(j);
                    if(itemView instanceof N4SelectionItemView<?>) {
                        N4SelectionItemView<OPTION> selectionItemView = (N4SelectionItemView<OPTION>) (itemView);
                        Object option = selectionItemView.getOption();
                        if(option != null) {
                            selectionItemView.setSelected(isOptionSelected((OPTION) option));
							selectionItemView.setEnabled(
									isOptionEnabled((OPTION) option, optionGroupView.m_groupValue));
                        }
                    }
                }
            }
        }
        updateMoreSelectionCount();
    }

	/**
	 * Performs the same walk as updateSelectedOptions but refreshes only the customization state.
	 */
	public void updateCustomizationStates () {
		N4GenericOptionGroupContainerView<VALUE, OPTION, ?, ?> optionGroupContainerView = m_selectionBodyView.getOptionGroupContainerView();
		for (int i = 0, size = optionGroupContainerView.getChildCount(); i < size; ++i) {
			View groupView = optionGroupContainerView.getChildAt(i);
			if(groupView instanceof N4GenericOptionGroupView<?, ?, ?>) {
				N4GenericOptionGroupView<VALUE, OPTION, ?> optionGroupView = (N4GenericOptionGroupView<VALUE, OPTION, ?>) groupView;
				N4ViewGroup itemContainerView = optionGroupView.getItemContainerView();
				for (int j = 0, numItems = itemContainerView.getChildCount(); j < numItems; ++j) {
					View itemView = itemContainerView.getChildAt(j);
					if(itemView instanceof N4SelectionItemView<?>) {
						N4SelectionItemView<OPTION> selectionItemView = (N4SelectionItemView<OPTION>) (itemView);
						Object option = selectionItemView.getOption();
						if(option != null) {
							selectionItemView.setCustomizationState(getCustomizationStateForOption((OPTION) option));
						}
					}
				}
			}
		}
	}

	/**
	 * When the overlay editor closes, customization states are recomputed for every item. Only an
	 * explicit TRUE result selects the option, while null or false leave the selection untouched.
	 */
	public void presentEditorForItem (
			N4SelectionItemView<OPTION> itemView, final OPTION option, ValueEditor<?, OPTION> editor) {

		N4EditorContextHandler.showOverlayEditor(editor, new N4SubViewDoneHandler() {

			@Override
			public void subViewDone (N4SubViewDone subView, Boolean affirmative) {
				updateCustomizationStates();
				if (Boolean.TRUE.equals(affirmative)) {
					selectOption(option);
				}
			}
		}, itemView);
	}

	/**
	 * The default makes every item click take the select or deselect path and never customize.
	 */
	protected OptionCustomizationState getCustomizationStateForOption (OPTION option) {
		return OptionCustomizationState.NOT_CUSTOMIZABLE;
	}

	@Override
	public void onEvent (ActionItem event) {
		if (event instanceof N4ItemActionItem<?>) {
			@SuppressWarnings("unchecked")
			N4ItemActionItem<OPTION> itemAction = (N4ItemActionItem<OPTION>)event;
			if (itemAction.actionId == 1) {
				onRemoveOption(itemAction.option);
			}
		}
	}

	@Override
	public final ActionItem[] getContextMenuForItem (OPTION option) {
		return getFullContextMenuForOption(option);
	}

	/**
	 * Appends a destructive remove action after the subclass menu when the option can be removed.
	 * For example, two subclass actions become an array of three with remove at index 2. It
	 * returns null when there is no menu and no removal.
	 */
	private final ActionItem[] getFullContextMenuForOption (OPTION data) {
		ActionItem[] menu = getContextMenuForOption(data);

		if (isOptionRemoveable(data)) {
			N4ItemActionItem<OPTION> removeAction = new N4ItemActionItem<OPTION>();
			removeAction.destructive = true;
			removeAction.icon = "delete";
			// Registering this view makes a trigger of the remove action arrive at onEvent.
			removeAction.onTriggered.add(this);
			removeAction.option = data;
			removeAction.actionId = 1;

			if (menu == null) {
				menu = new ActionItem[] { removeAction };
			} else {
				ActionItem[] newMenu = new ActionItem[menu.length + 1];
				System.arraycopy(menu, 0, newMenu, 0, menu.length);
				newMenu[menu.length] = removeAction;
				menu = newMenu;
			}
		}
		return menu;
	}

	/**
	 * The default resolves at once with null and removes nothing.
	 */
	protected Promise<Void, ?> onRemoveOption (OPTION option) {
		return Promise.when(null);
	}

	protected ActionItem[] getContextMenuForOption (OPTION data) {
		return null;
	}
	protected boolean isOptionRemoveable (OPTION data) {
		return false;
	}

	protected String getCollapsedIcon() {
		return null;
	}
	protected String getCollapsedLabel() {
		return null;
	}

	protected SelectionExpansionMode getCollapsedExpansationMode() {
		return null;
	}
	protected String getAllOptionsLabel() {
		return null;
	}
	protected String getFavoriteOptionsLabel() {
		return null;
	}

	protected Object getOptions() {
		return null;
	}
	protected Object getFavoriteOptions() {
		return null;
	}

	/**
	 * Must be overridden to return true for connectToData to build any adapters.
	 */
	protected boolean hasAPISupport() {
		return false;
	}
	protected abstract boolean isOptionEnabled (OPTION value, Object groupValue);
	protected abstract boolean isOptionSelected (OPTION value);
	/**
	 * currentState is the option's present selected state. selectOption passes false and
	 * unselectOption passes true.
	 */
	protected abstract boolean isOptionSelectionChangedAllowed (OPTION value, boolean currentState, boolean isNoneOption);
	/**
	 * Drives the hidden count of the more view and the empty or filled form of the collapsed
	 * block.
	 */
	protected abstract int getSelectedValuesCount();
	protected abstract Promise<VALUE, ?> convertOptionToValue (OPTION option);

	protected ComplexLabel getLabelForOption (OPTION data) {
        ComplexLabel ret = new ComplexLabel();
        ret.primaryInfo = "";
        return ret;
    }

	protected String getButtonLabelForOption(OPTION data) {
		return null;
	}

	protected String getIconForOption(OPTION data) {return null;}

	protected Object getImageForOption(OPTION data) {return null;}

	/**
	 * Read once per connectToData, so a change takes effect only after updateOptions or a
	 * reattach.
	 */
	protected boolean shouldPerformCustomGrouping() {
		return false;
	}

	protected Object getGroupValueForOption (OPTION option) {
		return null;
	}
	/**
	 * Returning true is what triggers closing the popup in single mode, the selection resync and
	 * the handler notification.
	 */
	protected abstract boolean onOptionSelected(VALUE data, OPTION displayValue, boolean isNoneOption);
	protected abstract boolean onOptionDeselected (OPTION data, boolean isNoneOption);

	protected void onItemCustomize (N4SelectionItemView<OPTION> itemView, OPTION data) {
	}

	/**
	 * Consulted on each rebuild, load and ready callback rather than cached. The base class is
	 * never collapsed.
	 */
	public boolean isCollapsed() {
		return false;
	}

    protected String getSelectionTitle() {
        return null;
    }

    protected void updateCollapsedSelectionBlockView(N4SelectionCollapsedSelectionBlockView collapsedView) {}

    /**
     * The popup methods use the returned view directly, so subclasses that enable popups or the
     * popup editor must return a view here.
     */
    protected  N4SelectionView<VALUE, OPTION> showSubSelectionView(Context context) {
        return null;
    }

    protected void hideSubSelectionView(N4SelectionView<VALUE, OPTION> subSelectionView) {
    }

    protected void onSelectionConfirmed() {

    }

    public void openInPlaceExpandedMode() {
        // The flag is set before the rebuild, so a later single-mode selection knows to close the
        // expansion.
        m_openedInPlaced = true;
        m_bodyView.showExpanded(true);
        updateOptionViews();
    }

    public void closeInPlaceExpandedMode() {
        m_openedInPlaced = false;
        m_bodyView.showExpanded(false);
        updateOptionViews();
    }

    public N4FieldSetAndSelectionHeaderView showHeaderView (boolean hidden) {
		// Passing true adds the header view, or reuses the existing one, with _addN4View. Passing
		// false removes it through _removeN4View and stores that result.
		m_headerView = hidden ? _addN4View(m_headerView, N4FieldSetAndSelectionHeaderView.class, 14, 0) :  _removeN4View(this.m_headerView);
		return m_headerView;
	}

	public N4FieldSetAndSelectionHeaderView getHeaderView() {
		return m_headerView;
	}

    public N4FieldSetIntroView showIntroView (boolean hidden) {
        m_introView = hidden ? _addN4View(m_introView, N4FieldSetIntroView.class, 15, 0) : _removeN4View(this.m_introView);
        return m_introView;
    }

    public N4FieldSetIntroView getIntroView() {
        return m_introView;
    }

	public N4SelectionBodyView<VALUE, OPTION> getBodyView() {
		return m_bodyView;
	}

    public void setSelectionBodyView(N4SelectionBodyBaseView<VALUE, OPTION, ?, ?> selectionBodyView) {
		m_selectionBodyView = selectionBodyView;
		m_bodyView.setBodyView(selectionBodyView);
    }
    public N4SelectionBodyBaseView<VALUE, OPTION, ?, ?> getSelectionBodyView() {
        return m_selectionBodyView;
    }

	public N4FieldSetAndSectionFooterView showFooterView(boolean hidden) {
		m_footerView = hidden ? _addN4View(m_footerView, N4FieldSetAndSectionFooterView.class, 17, -1)
			: _removeN4View(this.m_footerView);
		return m_footerView;
	}

	public N4FieldSetAndSectionFooterView getFooterView() {
		return m_footerView;
	}

	public N4FieldSetDescriptionView showDescriptionView(boolean hidden) {
		m_descriptionView = hidden ? _addN4View(m_descriptionView, N4FieldSetDescriptionView.class, 18, -1)
			: _removeN4View(this.m_descriptionView);
		return m_descriptionView;
	}

	public N4FieldSetDescriptionView getDescriptionView() {
		return m_descriptionView;
	}

	/**
	 * handleHeaderState runs only when at least one of the two flags actually changes.
	 */
	public void setHeaderStates (boolean isFirstInSectionWithHeaderOrDescription, boolean isSubHeader) {
		boolean changed = false;
		if (m_firstInSectionWithHeaderOrDescription != isFirstInSectionWithHeaderOrDescription) {
			m_firstInSectionWithHeaderOrDescription = isFirstInSectionWithHeaderOrDescription;
			changed = true;
		}
		if (m_isSubHeader != isSubHeader) {
			m_isSubHeader = isSubHeader;
			changed = true;
		}
		if (changed) {
			handleHeaderState();
		}
	}

	/**
	 * The intro acts as header only when this view is not first in its section and has no header
	 * view. The body acts as header only when none of the flag, the header view or the intro is
	 * present.
	 */
	protected void handleHeaderState () {
		if (m_headerView != null) {
			m_headerView.setStateIsSubHeader(m_isSubHeader);
		}
		if (m_introView != null) {
			m_introView.setStateIsHeader(!m_firstInSectionWithHeaderOrDescription && (m_headerView == null));
		}
		if (m_selectionBodyView != null) {
			m_selectionBodyView.setStateIsHeader(m_firstInSectionWithHeaderOrDescription || m_headerView != null || m_introView != null ? false : true);
		}
	}

	@Override
	public void addView (View child, int index) {
		if (child instanceof N4FieldSetAndSelectionHeaderView) {
			N4FieldSetAndSelectionHeaderView oldhHeaderView = m_headerView;
			index = 0;
		} else if (child instanceof N4FieldSetAndSectionFooterView) {
			N4FieldSetAndSectionFooterView oldFooterView = m_footerView;
			N4FieldSetDescriptionView newDescriptionView = m_descriptionView;
			if (newDescriptionView != null) {
				index = indexOfChild(newDescriptionView);
			} else {
				index = -1;
			}
		} else if (child instanceof N4FieldSetDescriptionView) {
			N4FieldSetDescriptionView oldDescriptionView = m_descriptionView;
			index = -1;
		} else if (child instanceof N4FieldSetIntroView) {
			N4FieldSetIntroView oldIntroView = m_introView;
			N4FieldSetAndSelectionHeaderView headerView = m_headerView;
			if (headerView != null) {
				index = indexOfChild(headerView) + 1;
			} else {
				index = 0;
			}
		} else {
			// An index of -1, or one beyond the granted slot, moves to the granted slot before
			// footer or description. An index after the preferred slot moves to the preferred
			// slot, and lower indices are kept. For example, with header, intro, body and footer
			// present, -1 becomes 3 and 3 becomes 2.
			int indexOfNewSelectionBodyViewGranted = getChildCount();
			int indexOfNewSelectionBodyViewPreferred = 0;
			N4FieldSetIntroView introView = m_introView;
			if (introView != null) {
				indexOfNewSelectionBodyViewPreferred = indexOfChild(introView) + 1;
			} else if (m_headerView != null) {
				indexOfNewSelectionBodyViewPreferred = indexOfChild(m_headerView) + 1;
			}
			N4FieldSetAndSectionFooterView footerView = m_footerView;
			if (footerView != null) {
				indexOfNewSelectionBodyViewGranted = indexOfChild(footerView);
			} else {
				N4FieldSetDescriptionView descriptionView = m_descriptionView;
				if (descriptionView != null) {
					indexOfNewSelectionBodyViewGranted = indexOfChild(descriptionView);
				}
			}
			if (index == -1 || index > indexOfNewSelectionBodyViewGranted) {
				index = indexOfNewSelectionBodyViewGranted;
			} else if (indexOfNewSelectionBodyViewPreferred < index) {
				index = indexOfNewSelectionBodyViewPreferred;
			}
		}
		super.addView(child, index);
	}

	@Override
    public void onChildViewAdded(View parent, View child) {
        if (parent == this) {
            handleHeaderState();
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        if (parent == this) {
            handleHeaderState();
        }
    }

    @Override
    protected void onUpdateConfig (N4BoxType base) {
        N4SelectionType config = (N4SelectionType) base;
		m_headerView = _updateConfigN4View(m_headerView, config, 14);
        m_introView = _updateConfigN4View(m_introView, config, 15);
		m_bodyView.updateConfig(config.get_Body());
		m_descriptionView = _updateConfigN4View(m_descriptionView, config, 18);
        m_footerView = _updateConfigN4View(m_footerView, config, 17);
        super.onUpdateConfig(base);
    }


}
