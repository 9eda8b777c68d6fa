/*
 * Turns a SelectionComponent into a row of option buttons in a toolbar. When the toolbar runs out
 * of room, it turns the component into one summary entry in an overflow popover, and that entry
 * opens a popup listing every option. setAPI must run first: it fixes the effective display mode
 * and creates one icon or text option view per option, each reporting clicks back to this view,
 * whose subclass decides what a click selects. updateOverflowEntry recomputes the summary label
 * from whichever option views are selected. addToOverflowView hides trailing options to free
 * width, resetPartlyOverflowing shows them again, and a click on the summary entry leads to
 * showSystemPopup, which builds its selection model from the subclass's getSectionSelection.
 */
package com.n4.framework.view.toolbar;

import android.content.Context;
import android.view.View;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SectionSelectionDisplayMode;
import com.n4.framework.ui_api.ui.selections.SelectionButtonDisplayMode;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeButtons;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeIcons;
import com.n4.framework.ui_api.ui.selections.SelectionIconDisplayMode;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.ComponentSize;
import com.n4.framework.ui_api.ui.toolbar.selections.SelectionComponent;
import com.n4.framework.ui_api.ui.toolbar.selections.SelectionComponentDisplayMode;
import com.n4.framework.ui_api.ui.toolbar.selections.SelectionOption;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ToolbarSelectionComponentType;
import com.n4.framework.util.I18N;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.button.N4IconSelectionOptionView;
import com.n4.framework.view.button.N4SelectionOptionBaseView;
import com.n4.framework.view.button.N4TextSelectionOptionView;
import com.n4.framework.view.content.N4DetailContentView;
import com.n4.framework.view.root.container.N4PopupRVContainerView;
import com.n4.framework.view.root.rootinpopup.N4ContentView;
import com.n4.framework.view.root.rootinpopup.N4RootInPopupView;
import com.n4.framework.view.templatebasedlists.N4AddItemActionItem;
import com.n4.framework.view.templatebasedlists.N4LabelBasedActionListView;
import com.n4.framework.view.templatebasedlists.N4LabelBasedListDataProvider;
import com.n4.framework.view.templatebasedlists.N4LabelBasedListItemView;
import com.n4.framework.view.topbar.N4LeftActionAreaView;
import com.n4.framework.view.widget.N4IconBoxView;
import com.n4.framework.view.widget.N4ListOverlayBodyView;

import java.util.Arrays;
import java.util.Collections;

public abstract class N4ToolbarSelectionComponentView<T> extends N4FlowLayout implements N4OnActionClickListener, N4ComponentSizeAPI, N4OverflowAnchorHandler, N4LabelBasedListDataProvider<N4ToolbarOverflowListEntry> {

    /**
     * Raised by N4ToolbarSingleSelectionComponentView around its own binding write so that its
     * binding listener skips that echo.
     */
    protected boolean m_ignoreDataChanges;
    protected SelectionComponent<T> m_api;
    /**
     * True when several options may be selected; the single-selection subclass forces it false in
     * setAPI. It switches updateOverflowEntry between naming one option and counting them, and
     * picks the state flag in onUpdateStates.
     */
    protected boolean m_stateMultiSelectionMode;

    /**
     * Effective display mode, which setAPI may downgrade from the API's mode to TEXT;
     * showSystemPopup maps it onto the popup's display mode.
     */
    private SelectionComponentDisplayMode m_displayMode;
    /**
     * Popup opened by showSystemPopup, kept so dismissOverflowPopup can close it.
     */
    private N4PopupRVContainerView m_popupContainerView;
    /**
     * Summary entry shown in the overflow popover; null until addToOverflowView creates it, and
     * updateOverflowEntry does nothing while it is null.
     */
    private N4ToolbarOverflowListEntry m_overflowOption;

    public N4ToolbarSelectionComponentView(Context context) {
        super(context);
    }

    @SuppressWarnings("unchecked")
    protected void setAPI(SelectionComponent<T> api) {
        // Option views are created once per API, so a second call throws rather than adding a
        // second set of views.
        if (m_api != null) {
            throw new IllegalArgumentException("API still defined for this element; can't set twice");
        }

        m_api = api;
        m_displayMode = m_api.displayMode;
        // Icons are shown only if every option has one: a single option without an icon downgrades
        // the whole component to TEXT. Example: three options in ICON mode, the second with a null
        // icon, become three text views with their icon views hidden.
        if (SelectionComponentDisplayMode.ICON == m_displayMode ||
                SelectionComponentDisplayMode.TEXT_WITH_ICON == m_displayMode) {

            for (SelectionOption<T> option : m_api.options) {
                if (option.icon == null) {
                    m_displayMode = SelectionComponentDisplayMode.TEXT;
                    break;
                }
            }
        }

        final Context context = getContext();

        // One child view per option, in option order; each sends its clicks to this view's
        // onActionClick.
        for (SelectionOption<T> option : m_api.options) {
            if (SelectionComponentDisplayMode.ICON == m_displayMode) {
                //noinspection unchecked
                N4IconSelectionOptionView stdOption = new N4IconSelectionOptionView<>(context);
                stdOption.setAPI(option);
                stdOption.setOnActionClickInternalListener(this);

                addItem(stdOption);
            } else {
                //noinspection unchecked
                N4TextSelectionOptionView textOption = new N4TextSelectionOptionView<>(context);
                textOption.setAPI(option);
                // Text views take their size from the API's itemSize; icon views get no size here.
                textOption.setStateSize(m_api.itemSize);
                if (SelectionComponentDisplayMode.TEXT == m_displayMode) {
                    textOption.showIconView(false);
                }
                textOption.setOnActionClickInternalListener(this);

                addItem(textOption);
            }
        }

    }

    /**
     * Set whether this selection component supports multi selection
     *
     * @param multiSelectionMode boolean flag
     */
    @SuppressWarnings({"WeakerAccess", "unused"})
    public void setStateMultiSelectionMode(boolean multiSelectionMode) {
        // The mode only changes while no API is set, so once setAPI has run the call has no
        // effect. A real change triggers a state refresh so that onUpdateStates adds the matching
        // flag.
        if (m_stateMultiSelectionMode != multiSelectionMode) {
            if (m_api == null) {
                m_stateMultiSelectionMode = multiSelectionMode;
                requestUpdateStates();
            }
        }
    }

    /**
     * @return true if this component can have multiple selected options
     */
    @SuppressWarnings("WeakerAccess")
    public boolean getStateMultiSelectionMode() {
        return m_stateMultiSelectionMode;
    }

    /**
     * Returns the label that shall appear in the overflow toolbar for this entry
     *
     * @param item - this item
     * @return String - text to show
     */
    @Override
    public String getLabelFor(N4ToolbarOverflowListEntry item) {
        return item.getLabel();
    }

    /**
     * Returns the icon shall appear in the overflow toolbar for this entry
     *
     * @param item - this item
     * @return String - identifier of the icon to show
     */
    @Override
    public String getIconIDFor(N4ToolbarOverflowListEntry item) {
        return item.getIconID();
    }

    /**
     * The title and icon of the overflow list as a whole come from the API, or are null before
     * setAPI.
     */
    @Override
    public String getGlobalListLabel() {
        return m_api != null ? m_api.label : null;
    }

    @Override
    public String getGlobalListIcon() {
        return m_api != null ? m_api.icon : null;
    }

    /**
     * Rebuilds the overflow summary from the current selection, counting only enabled, selected
     * option views among the non-layered children. In single mode the first one found supplies
     * label and icon, from its API option if present, else from its text or icon view. In multi
     * mode all are counted and the label becomes the translated count: three selected gives the
     * itemsSelected text with count "3" and no icon.
     */
    protected void updateOverflowEntry() {
        if (m_overflowOption == null) {
            return;
        }

        // Cleared first so that a null label afterwards means no option supplied one.
        m_overflowOption.setLabel(null);

        int selectionCount = 0;
        int childCount = getChildCount();
        for (int idx = 0; idx < childCount; ++idx) {
            View child = getChildAt(idx);
            if (!isNoneLayeredChild(child)) {
                continue;
            }

            if (!child.isEnabled() || !child.isSelected()) {
                continue;
            }

            if (!(child instanceof N4SelectionOptionBaseView)) {
                continue;
            }
            N4SelectionOptionBaseView option = (N4SelectionOptionBaseView) child;

            ++selectionCount;

            // In single mode the scan stops at the first selected option, so selectionCount is at
            // most 1.
            if (!m_stateMultiSelectionMode) {
                if (option.getAPI() != null) {
                    m_overflowOption.setLabel(option.getAPI().label);
                    m_overflowOption.setIconID(option.getAPI().icon);
                } else if (child instanceof N4TextSelectionOptionView) {
                    N4TextSelectionOptionView textOption = (N4TextSelectionOptionView) child;

                    m_overflowOption.setLabel(textOption.getTextView().getText());
                    if (textOption.getIconView() != null) {
                        m_overflowOption.setIconID(textOption.getIconView().getIconIdentifier());
                    }
                } else {
                    N4IconSelectionOptionView iconOption = (N4IconSelectionOptionView) child;

                    m_overflowOption.setLabel(iconOption.getIconView().getIconIdentifier());
                    m_overflowOption.setIconID(iconOption.getIconView().getIconIdentifier());
                }
                break;
            }
        }

        // With nothing selected, the API's callToAction is preferred. If that is null, a
        // translated no-selection text is used, worded for one or several items, and the icon is
        // always cleared.
        if (0 == selectionCount) {
            if (m_api != null) {
                m_overflowOption.setLabel(m_api.callToAction);
            }
            if (m_overflowOption.getLabel() == null) {
                if (m_stateMultiSelectionMode) {
                    m_overflowOption.setLabel(I18N.translate("n4.ui.N4ToolbarSelectionComponentView.Overflow.noItemsSelected"));
                } else {
                    m_overflowOption.setLabel(I18N.translate("n4.ui.N4ToolbarSelectionComponentView.Overflow.noItemSelected"));
                }
            }
            m_overflowOption.setIconID(null);
        } else {

            // Reached in multi mode, or in single mode when the selected option's label was null;
            // the count then stands in for the missing label.
            if (m_overflowOption.getLabel() == null) {
                m_overflowOption.setLabel(I18N.translateWithParams("n4.ui.N4ToolbarSelectionComponentView.Overflow.itemsSelected", I18N.asParameterMap("count", Integer.toString(selectionCount))));

                m_overflowOption.setIconID(null);
            }
        }
    }

    /**
     * Opens a medium-sized popup listing every option of the API in a single detail section titled
     * by the API label. The subclass's SectionSelection holds the selection state and reacts to
     * picks; this method fills in its options, display mode and delegate.
     */
    private void showSystemPopup() {
        final Context context = getContext();

        SectionSelection<SelectionOption<T>, SelectionOption<T>> selection = getSectionSelection();
        if (m_api != null) {
            // Options come straight from the API array; without an API the popup lists nothing.
            selection.options = Arrays.<SelectionOption<T>>asList(m_api.options);
        } else {
            selection.options = Collections.emptyList();
        }

        SectionSelectionDisplayMode displayMode = null;
        // The popup mirrors the effective mode: ICON shows icons only, TEXT labels only and
        // TEXT_WITH_ICON both, so a component downgraded to TEXT also shows plain labels here.
        switch (m_displayMode) {
            case ICON:
                //noinspection rawtypes
                SelectionDisplayModeIcons optionIcons = new SelectionDisplayModeIcons();
                optionIcons.displayMode = SelectionIconDisplayMode.ICON_ONLY;
                displayMode = optionIcons;
                break;
            case TEXT:
                //noinspection rawtypes
                SelectionDisplayModeButtons optionButtons = new SelectionDisplayModeButtons();
                optionButtons.displayMode = SelectionButtonDisplayMode.LABEL_ONLY;
                displayMode = optionButtons;
                break;
            case TEXT_WITH_ICON:
                //noinspection rawtypes
                optionButtons = new SelectionDisplayModeButtons();
                optionButtons.displayMode = SelectionButtonDisplayMode.ICON_AND_LABEL;
                displayMode = optionButtons;
                break;
        }
        selection.displayMode = displayMode;

        // The delegate supplies each option's own icon and label and offers no groups, favourites,
        // images, context menus or templates. A picked option is passed on as its own value
        // through a promise.
        selection.delegate = new SectionSelectionDelegate<SelectionOption<T>, SelectionOption<T>>() {
            @Override
            public String getIconForOption(SectionSelection<SelectionOption<T>, SelectionOption<T>> sectionSelection, SelectionOption<T> option) {
                return option.icon;
            }

            @Override
            public String getFavoriteOptionsLabel(SectionSelection<SelectionOption<T>, SelectionOption<T>> sectionSelection) {
                return null;
            }

            @Override
            public String getButtonLabelForOption(SectionSelection<SelectionOption<T>, SelectionOption<T>> sectionSelection, SelectionOption<T> option) {
                return option.label;
            }

            @Override
            public String getGroupLabel(SectionSelection<SelectionOption<T>, SelectionOption<T>> sectionSelection, Object group) {
                return null;
            }

            @Override
            public String getGroupIcon(SectionSelection<SelectionOption<T>, SelectionOption<T>> sectionSelection, Object group) {
                return null;
            }

            @Override
            public ActionItem getGroupAction(SectionSelection<SelectionOption<T>, SelectionOption<T>> sectionSelection, Object group) {
                return null;
            }

            @Override
            public Object getImageForOption(SectionSelection<SelectionOption<T>, SelectionOption<T>> sectionSelection, SelectionOption<T> option) {
                return null;
            }

            @Override
            public ComplexLabel getLabelForOption(SectionSelection<SelectionOption<T>, SelectionOption<T>> sectionSelection, SelectionOption<T> option) {
                ComplexLabel label = new ComplexLabel();
                label.primaryInfo = option.label;
                return label;
            }

            @Override
            public String getAllOptionsLabel(SectionSelection<SelectionOption<T>, SelectionOption<T>> sectionSelection) {
                return null;
            }

            @Override
            public Object getFavoriteOptions(SectionSelection<SelectionOption<T>, SelectionOption<T>> sectionSelection) {
                return null;
            }

            @Override
            public boolean shouldPerformCustomGrouping(SectionSelection<SelectionOption<T>, SelectionOption<T>> sectionSelection) {
                return false;
            }

            @Override
            public String getGroupValueForItem(SectionSelection<SelectionOption<T>, SelectionOption<T>> sectionSelection, SelectionOption<T> value) {
                return null;
            }

            @Override
            public ActionItem[] getContextMenu(SectionSelection<SelectionOption<T>, SelectionOption<T>> sectionSelection, SelectionOption<T> selectionOption) {
                return null;
            }

            @Override
            public TemplateConfig<SelectionOption<T>> getTemplateConfigForOption(SectionSelection<SelectionOption<T>, SelectionOption<T>> sectionSelection, SelectionOption<T> option) {
                return null;
            }

            @Override
            public Promise<SelectionOption<T>, ?> convertToValue(SectionSelection<SelectionOption<T>, SelectionOption<T>> sectionSelection, SelectionOption<T> option) {
                return Promise.when(option);
            }
        };


        SelectionSection selectionSection = new SelectionSection();
        selectionSection.title = m_api != null ? m_api.label : null;
        selectionSection.addSelection(selection);


        // Popup chrome: a top bar whose left area shows a close action, and a content area hosting
        // a detail view that renders the section.
        N4RootInPopupView popupView = new N4RootInPopupView(context, LayerSize.M, false);
        N4IconBoxView closeButton = popupView.showTopBarView(true).getNavBarView().getLeftActionAreaView().showActionItemView(N4LeftActionAreaView.ItemActionType.CLOSE);
        N4ContentView contentContainerView = popupView.getContentContainerView().showContentView();
        N4DetailContentView contentView = new N4DetailContentView(context);
        contentContainerView.setContentView(contentView);

        DetailContent content = new DetailContent();
        content.addSection(selectionSection);

        contentView.setAPI(content);

        // The container is stored before the popup is shown so that the close button and the
        // subclass's pick handler can reach it through dismissOverflowPopup.
        m_popupContainerView = new N4PopupRVContainerView(context, popupView);
        closeButton.setOnActionClickInternalListener(new N4OnActionClickListener() {
            @Override
            public void onActionClick(View caller) {
                dismissOverflowPopup();
            }
        });
        m_popupContainerView.showPopup(this);
    }

    protected abstract SectionSelection<SelectionOption<T>, SelectionOption<T>> getSectionSelection();

    /**
     * Does nothing if no popup has been shown yet; the field still holds the last popup after it
     * is dismissed.
     */
    protected void dismissOverflowPopup() {
        if (m_popupContainerView != null) {
            m_popupContainerView.dismissPopup();
        }
    }

    /**
     * Always adds one summary entry at the top of the popover. If containerWidth is not -1, it is
     * used as the width to free: trailing visible option views are hidden one by one, subtracting
     * each width plus the spacing between them, until more than containerWidth is freed. Returns
     * true only if an option view sits before the one that used up the width, so some options stay
     * in the toolbar.
     */
    @Override
    public boolean addToOverflowView(N4OverflowAnchorView overflowView, int containerWidth) {
        N4ListOverlayBodyView popoverListView = overflowView.createSystemPopoverView().getListOverlayBodyView();

        // A fresh entry each time, filled from the current selection; later selection changes
        // refresh it through updateOverflowEntry.
        m_overflowOption = new N4ToolbarOverflowListEntry();
        updateOverflowEntry();

        boolean partiallyHidden = false;

        if (-1 != containerWidth) {
            N4ViewOptions rootOptions = getViewOptions();
            int innerSpacing = getInterChildSpacing();

            // hide children from the end until the available width is used up
            int availableWidth = containerWidth;

            // Spacing is counted between hidden items, not before the first one.
            boolean isFirstChild = true;
            int visibleChildren = getChildCount();
            while (visibleChildren > 0) {
                --visibleChildren;

                View child = getChildAt(visibleChildren);
                if (View.GONE == child.getVisibility()) {
                    continue;
                }
                if (!isNoneLayeredChild(child)) {
                    continue;
                }
                if (!(child instanceof N4ViewHandler)) {
                    continue;
                }

                if (isFirstChild) {
                    isFirstChild = false;
                } else {
                    availableWidth -= innerSpacing;
                }

                N4ViewHandler viewHandler = (N4ViewHandler) child;
                // The child is hidden before its width is subtracted, so the one that makes
                // availableWidth negative is hidden too. Example: containerWidth 100, spacing 8
                // and two trailing 60-wide options give 100-60=40, then 40-8-60=-28, so both are
                // hidden.
                viewHandler.setViewVisibility(View.GONE);

                int itemWidth = N4ToolbarView.getChildWidth(child, rootOptions);
                availableWidth -= itemWidth;

                if (availableWidth < 0) {
                    // we found our first element to move
                    while (visibleChildren > 0) {
                        --visibleChildren;
                        child = getChildAt(visibleChildren);

                        if (child instanceof N4SelectionOptionBaseView) {
                            // ok this one is dropped into the overflow view

                            partiallyHidden = true;
                            break;
                        }
                    }
                    break;
                }
            }
        }


        // now we are going to insert the new entry into the popover
        final N4LabelBasedActionListView listEntry = new N4LabelBasedActionListView<>(getContext());
        // This view is the list's data provider, so getLabelFor and getIconIDFor read the summary
        // entry's label and icon.
        listEntry.setListDataProvider(this, null, null);

        DataList<N4ToolbarOverflowListEntry> source = new DataList<>();
        source.push(m_overflowOption);
        listEntry.setSource(source);

        // Index 0 puts the summary above whatever the popover already holds.
        popoverListView.addItem(listEntry, 0);
        listEntry.setOnActionClickInternalListener(new N4OnActionClickListener() {
            @Override
            public void onActionClick(View caller) {
                // Only clicks on a list item open the popup, and the popover is closed first.
                if (caller instanceof N4LabelBasedListItemView) {
                    overflowView.showPopover(false);

                    N4ToolbarSelectionComponentView.this.showSystemPopup();
                }
            }
        });

        return partiallyHidden;
    }

    @Override
    public void resetPartlyOverflowing() {
        int childCount = getChildCount();
        for (int idx = 0; idx < childCount; ++idx) {
            View child = getChildAt(idx);

            if (View.GONE == child.getVisibility() && (child instanceof N4ViewHandler)) {
                N4ViewHandler viewHandler = (N4ViewHandler) child;
                viewHandler.setViewVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public ComponentSize getComponentSize() {
        // Before setAPI the component sizes to its content.
        return m_api != null ? m_api.size : ComponentSize.CONTENT;
    }

    @Override
    protected void onUpdateStates(N4BoxType config, N4States states) {

        // One state flag marks multi mode and another marks single mode; single mode with exactly
        // one option adds a further flag. The flags are added before the superclass handles the
        // states.
        states.addState(m_stateMultiSelectionMode ? 2199023255552L : 1099511627776L);
        if (!m_stateMultiSelectionMode && m_api != null && m_api.options != null) {
            if (1 == m_api.options.length) {
                states.addState(4398046511104L);
            }
        }

        super.onUpdateStates(config, states);
    }

    @Override
    protected void onUpdateItemConfig(N4BoxType config, N4ViewHandler viewHandler) {
        // The config is expected to be a toolbar selection component config. Icon and text option
        // views get its icon-option and text-option sub-configs, and other children get the
        // default handling.
        N4ToolbarSelectionComponentType nativeApiConfig = (N4ToolbarSelectionComponentType) config;

        if (viewHandler instanceof N4IconSelectionOptionView) {
            viewHandler.updateConfig(nativeApiConfig.get_IconOption());
        } else if (viewHandler instanceof N4TextSelectionOptionView) {
            viewHandler.updateConfig(nativeApiConfig.get_TextOption());
        } else {
            super.onUpdateItemConfig(config, viewHandler);
        }

    }

    /**
     * The remaining list-provider answers give 0 items per group, no add actions, no group action
     * and no count appended to the list label.
     */
    @Override
    public int getMaxItemsShownPerGroup() {
        return 0;
    }

    @Override
    public N4AddItemActionItem[] getAddItemActions() {
        return null;
    }

    @Override
    public ActionItem getGlobalGroupAction() {
        return null;
    }

    @Override
    public boolean appendCountToListLabel() {
        return false;
    }
}
