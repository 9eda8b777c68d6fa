/*
 * Drives a field that shows the selected value or values in one of several value views and lets
 * the user pick options from a list in a non-modal popover anchored to the field. When a selection
 * API object is set, the options list takes this view as its data and none-option provider, a
 * listener mirrors changes of a bound options collection into the list, and an optional filter bar
 * adds All, Selected and text-filter pages. Focus state changes open and close the popover. Clicks
 * on rows, none-option rows and selection handles become calls to the abstract addOption and
 * removeOption, while add, remove and customize actions first go through the API's delegates and
 * overlay editors. Subclasses decide how the value is stored and shown through the abstract
 * members.
 */
package com.n4.framework.view.fields.input;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.IDataCollection;
import com.n4.framework.model.PropertyDefaultState;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.templates.PlatformTemplateValue;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemActionType;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.actions.additem.MultiOptionAddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.PlainAddItemAction;
import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.selections.NoneOptionDisplayMode;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationState;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.uidl.generated.N4InputFieldType;
import com.n4.framework.uidl.generated.N4SelectionInputFieldType;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.view.N4FocusActionableTraitAPI.FocusActionable;
import com.n4.framework.view.N4GridLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4RequestEditorContextViewContextInfo;
import com.n4.framework.view.N4UIPromiseSuccessHandler;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.editorspickers.N4EditorContextHandler;
import com.n4.framework.view.editorspickers.N4ObjectPickerView;
import com.n4.framework.view.editorspickers.N4SubViewDone;
import com.n4.framework.view.editorspickers.N4SubViewDoneHandler;
import com.n4.framework.view.editorspickers.N4ValueEditorView;
import com.n4.framework.view.fields.N4ComplexField;
import com.n4.framework.view.fields.N4SizeState;
import com.n4.framework.view.fields.input.editors.N4EditorChangeListener;
import com.n4.framework.view.popup.N4OnPopupDismissBeforeListener;
import com.n4.framework.view.popup.N4Popup;
import com.n4.framework.view.popup.N4SystemOverlayContentView;
import com.n4.framework.view.popup.N4SystemPopoverView;
import com.n4.framework.view.template.N4ObjectValueTemplateBoxView;
import com.n4.framework.view.templatebasedlists.N4AddItemActionItem;
import com.n4.framework.view.templatebasedlists.N4BasedListBackData;
import com.n4.framework.view.templatebasedlists.N4CurrentItemsListView;
import com.n4.framework.view.templatebasedlists.N4FilterBarChooserView;
import com.n4.framework.view.templatebasedlists.N4FilterBarView;
import com.n4.framework.view.templatebasedlists.N4NoneOptionDataProvider;
import com.n4.framework.view.templatebasedlists.N4SelectionObjectType;
import com.n4.framework.view.templatebasedlists.N4SelectionOptionsListView;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedListDataProvider;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedListItemView;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedListView;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.text.edit.N4TextEditView;
import com.n4.framework.view.widget.N4DoubleLineValueView;
import com.n4.framework.view.widget.N4IconBoxView;
import com.n4.framework.view.widget.N4ImageListValueView;
import com.n4.framework.view.widget.N4NoValueView;
import com.n4.framework.view.widget.N4NoneOptionView;
import com.n4.framework.view.widget.N4SelectionHandleView;
import com.n4.framework.view.widget.N4SingleLineValueView;
import com.n4.framework.view.widget.N4SoftWrappedValueView;

import java.util.Collections;

/**
 * <B><code>N4SelectionInputFieldView</code> is a {@link N4InputFieldView}
 * implementation for editing selection values.</b>
 */
public abstract class N4SelectionInputFieldView<VALUE, OPTION>
        extends N4InputFieldView
        implements N4OnPopupDismissBeforeListener,
        N4ComplexField,
        N4TemplateBasedListDataProvider<OPTION>,
        N4NoneOptionDataProvider<OPTION>,
        N4SubViewDoneHandler {

    /**
     * Current filter-bar page. It stays NONE until setupFilterBar sets ALL, and showAnchorPopover
     * resets it to NONE before each opening so that chooseFilter(ALL) is not skipped by its
     * same-page check.
     */
    private N4FilterBarPage m_curFilterBarPage = N4FilterBarPage.NONE;

    /**
     * Prompt view shown while the field is being edited in the clear state; created lazily by
     * getPromptView.
     */
    protected N4TextBoxView m_promptView;

    /**
     * One of the alternative value views. getValueView returns the first non-null one in the order
     * text, template, double line, soft wrapped, no value, prompt, image list.
     */
    protected N4SingleLineValueView m_textView;

    protected N4DoubleLineValueView m_doubleTextView;

    /**
     * Both chooser views exist only when the API has a filter delegate; showAnchorPopover and
     * updateChooseFilterSelectedText test for null to tell whether a filter bar is present.
     */
    private N4TextBoxView m_filterChooserAllView;
    private N4TextBoxView m_filterChooserSelectedView;

    protected N4SoftWrappedValueView m_softWrappedView;

    protected N4ObjectValueTemplateBoxView m_templateView;

    protected N4ImageListValueView m_imageListView;

    protected N4NoValueView m_noValueView;

    /**
     * Popover that hosts the anchored list. setAnchoredView drops it when given null and builds a
     * new one when a list is anchored again.
     */
    private N4SystemPopoverView m_systemPopoverView;

    /**
     * List currently placed in the popover: the options list at first, swapped for the add-items
     * list while that sub list is open and back again through its back action.
     */
    protected N4TemplateBasedListView<?> m_anchoredView;

    /**
     * Options list, created once in the constructor and never replaced; it gets its data provider
     * in setAPI.
     */
    private N4SelectionOptionsListView<OPTION> m_anchorItemListView;
    /**
     * Toggle button in the action area; its clicks reach onActionClick, which opens or closes the
     * list.
     */
    private N4IconBoxView m_actionItemView;

    /**
     * Raised while setActiveFocused and setActiveEditing change the focus state and lowered right
     * after; this class only writes it, so its readers are subclasses.
     */
    protected boolean m_dontChangeValues;

    /**
     * Listener registered on the options binding while the view is attached, kept so that resetAPI
     * and onDetachedFromWindow can remove the same instance.
     */
    private BindingChangeListener<IDataCollection<OPTION>> m_optionsChangeListener;

    /**
     * Text last taken from the filter search field; it and the matching filtered result are
     * restored when the Filter page is chosen again and cleared when the list closes.
     */
    private String m_currFilterText;

    private Object m_currFilterResult;

    /**
     * None option supplied by the API's noneOptionDelegate, or null when the API has no such
     * delegate.
     */
    protected OPTION m_noneOptionValue;

    /**
     * True while the add-items sub list is anchored; row and handle clicks are ignored then so
     * they cannot change the selection.
     */
    private boolean m_inSubViewAddItems;

    /**
     * Add actions built once by initAddItemActions; an empty array records that there are none, so
     * the delegate is not asked again.
     */
    private N4AddItemActionItem[] m_addItemActionItem;

    /**
     * Whether the list is meant to be showing; showAnchorPopover acts only when the request
     * differs from this, and onDismissPopup clears it when the popover closes on its own.
     */
    private boolean m_showingList;

    /**
     * Guard that turns nested showAnchorPopover calls made while a show or hide is in progress
     * into no-ops.
     */
    private boolean m_inShowPopover;

    /**
     * When true, updateOnClearState shows the no-value text for a cleared field that is not
     * active.
     */
    private boolean m_mandatoryConstaint = false;

    /**
     * Builds the options list and toggle button, puts the list into a non-modal popover whose body
     * reports action clicks back to this view, and anchors that list. No API exists yet, so the
     * list's data provider is set in setAPI.
     */
    public N4SelectionInputFieldView(Context context) {
        super(context);

        m_anchorItemListView = new N4SelectionOptionsListView<>(context);

        m_actionItemView = new N4IconBoxView(context);
        m_actionItemView.setOnActionClickListener(this);

        // Makes the action area visible so that checkActionArea can place the toggle button in it.
        getValueAndActionAreaView().showActionAreaView(true);

        m_systemPopoverView = new N4SystemPopoverView(context, this, false);
        m_systemPopoverView.getListOverlayBodyView().addItem(m_anchorItemListView);
        m_systemPopoverView.setStateModal(false);
        m_systemPopoverView.getListOverlayBodyView().setOnActionClickInternalListener(this);

        m_anchoredView = m_anchorItemListView;
    }

    @Override
    public void setAPI(InputField api) {
        // Only selection APIs are accepted; any other kind throws, and a null api reaches the else
        // branch and fails on getClass.
        if (api instanceof SelectionInputField<?, ?>) {
            // super.setAPI runs first so that _getAPI returns the new API for the listener and
            // list wiring below.
            super.setAPI(api);

            final SelectionInputField<VALUE, OPTION> api2 = _getAPI();
            // Registers the options listener only if the view is already attached; otherwise
            // onAttachedToWindow does it.
            createOptionsChangeListener();
            m_anchorItemListView.setListDataProvider(this, api2, api2.delegate);

            // The filter bar is built only when the API has a filter delegate.
            if (api2.optionSetFilterDelegate != null) {
                setupFilterBar();
            }

            if (api2.noneOptionDelegate != null) {
                // The none option is fetched once here and handed to the list together with this
                // view as its none-option provider.
                m_noneOptionValue = api2.noneOptionDelegate.getNoneOption(api2);
                m_anchorItemListView.setNoneOption(m_noneOptionValue, this);
            }
        } else {
            throw new IllegalArgumentException("setAPI called with invalid api argument, unexpected: " + api.getClass().getSimpleName());
        }
    }

    @Override
    public void resetAPI() {
        // The listener is removed before super.resetAPI, while _getAPI still returns the API it
        // was registered on; the cast holds because the listener is only created when options is a
        // Binding.
        if (m_optionsChangeListener != null) {
            ((Binding<DataList<OPTION>>) _getAPI().options)
                    .removeListener(m_optionsChangeListener);
            m_optionsChangeListener = null;
        }
        super.resetAPI();
    }

    /**
     * Unchecked cast of m_api; returns null when no API is set, which getOptions,
     * doesOptionMatchValue, convertOptionToValue and handleAddCustomizeOption test for, but the
     * delegate getters dereference directly.
     */
    private SelectionInputField<VALUE, OPTION> _getAPI() {
        return ((SelectionInputField<VALUE, OPTION>) m_api);
    }

    /**
     * Promise form of the callback overload below; the executor hands the promise's resolve and
     * reject functions to it.
     */
    public Promise<ValueEditorResult<OPTION>, ?> presentEditorForItem(final ValueEditor<?, OPTION> editor, final OPTION item) {
        return new Promise<>(new Promise.PromiseExecutor<ValueEditorResult<OPTION>, Exception>() {
            @Override
            public void execute(Promise<ValueEditorResult<OPTION>, Exception> thisPromise, Promise.PromiseFunction<ValueEditorResult<OPTION>> resolveFunction,
                                Promise.PromiseFunction<Exception> rejectFunction) {
                presentEditorForItem(resolveFunction, rejectFunction, editor, item);
            }
        });
    }

    /**
     * Shows the editor as an overlay anchored to the item's row. Only the options list is
     * searched, so if the add-items list is anchored or the item has no row, the promise is
     * rejected with a RuntimeException. When the overlay finishes, focus returns to the field and
     * the editor's result is resolved whatever the done flag was.
     */
    public void presentEditorForItem(final Promise.PromiseFunction<ValueEditorResult<OPTION>> resolveFunction,
                                     final Promise.PromiseFunction<Exception> rejectFunction,
                                     final ValueEditor<?, OPTION> editor,
                                     final OPTION item) {
        View view = null;

        if (m_anchoredView == m_anchorItemListView) {
            view = m_anchorItemListView.findViewOfItem(item);
        }
        if (view != null) {
            N4EditorContextHandler.showOverlayEditor(editor, new N4SubViewDoneHandler() {
                @Override
                public void subViewDone(N4SubViewDone subView, Boolean done) {
                    // Unless the field is already in active editing, focus is requested back with
                    // active-editing-on-tap turned off just for the requestFocus call and turned
                    // back on afterwards.
                    if (FocusActionable.ACTIVE_EDITING != getStateFocusActionable()) {
                        setActiveEditingOnTap(false);
                        requestFocus();
                        setActiveEditingOnTap(true);
                    }

                    N4ValueEditorView editorView = (N4ValueEditorView) subView;
                    ValueEditorResult<OPTION> result = editorView.getResult();

                    resolveFunction.call(result);
                }
            }, view);
        } else {
            rejectFunction.call(new RuntimeException("can't find any view for the given item"));
        }
    }

    /**
     * Lazily creates the single-line view, first discarding every other value view through
     * resetViews. setSizeState(SINGLE_LINE) is called on every call, because it is the left
     * operand of the ||; a field state update is requested only when the view was just created and
     * setSizeState returned false.
     */
    public N4SingleLineValueView getSingleLineValueView() {
        boolean isCreate = false;

        if (m_textView == null) {
            Context context = getContext();

            resetViews();
            m_textView = new N4SingleLineValueView(context);
            isCreate = true;
        }
        if (setSizeState(N4SizeState.SINGLE_LINE) || !isCreate) {
            // nothing to do
        } else {
            requestUpdateFieldStates();
        }
        return m_textView;
    }

    /**
     * Same lazy pattern as getSingleLineValueView: creating the prompt view discards all other
     * value views, and the state update is requested only for a new view when setSizeState returns
     * false.
     */
    public N4TextBoxView getPromptView() {
        boolean isCreate = false;

        if (m_promptView == null) {
            Context context = getContext();

            resetViews();
            m_promptView = new N4TextBoxView(context);
            isCreate = true;
        }
        if (setSizeState(N4SizeState.SINGLE_LINE) || !isCreate) {
            // nothing to do
        } else {
            requestUpdateFieldStates();
        }
        return m_promptView;
    }

    /**
     * Same lazy pattern for the no-value view; creating it drops the other value views, so
     * getValueView then returns it ahead of the prompt and image list views.
     */
    public N4NoValueView getNoValueView() {
        boolean isCreate = false;

        if (m_noValueView == null) {
            Context context = getContext();

            resetViews();
            m_noValueView = new N4NoValueView(context);
            isCreate = true;
        }
        if (setSizeState(N4SizeState.SINGLE_LINE) || !isCreate) {
            // nothing to do
        } else {
            requestUpdateFieldStates();
        }
        return m_noValueView;
    }

    public N4SelectionOptionsListView<OPTION> getAnchorItemListView() {
        return m_anchorItemListView;
    }

    /**
     * Returns the first non-null value view in a fixed order, or null when none has been created;
     * the lazy getters keep at most one of them at a time because each calls resetViews before
     * creating its own.
     */
    protected N4ViewHandler getValueView() {
        N4ViewGroup valueView = m_textView;

        if (valueView == null) {
            valueView = m_templateView;
        }
        if (valueView == null) {
            valueView = m_doubleTextView;
        }
        if (valueView == null) {
            valueView = m_softWrappedView;
        }
        if (valueView == null) {
            valueView = m_noValueView;
        }
        if (valueView == null) {
            valueView = m_promptView;
        }
        if (valueView == null) {
            valueView = m_imageListView;
        }
        return valueView;
    }

    /**
     * Only forgets the references; a view already placed in the value area is not removed here.
     */
    protected void resetViews() {
        m_doubleTextView = null;
        m_softWrappedView = null;
        m_templateView = null;
        m_imageListView = null;
        m_textView = null;
        m_noValueView = null;
        m_promptView = null;
    }

    /**
     * Opens or closes the popover when the request differs from m_showingList. When opening, the
     * flag is set even if the view is not attached or the list has no children; nothing is shown
     * then, and later open requests are ignored until a close request or onDismissPopup clears the
     * flag.
     */
    public void showAnchorPopover(boolean show) {
        if (!m_inShowPopover && m_showingList != show) {
            m_showingList = show;
            m_inShowPopover = true;
            if (show) {
                if (isAttachedToWindow() && (m_anchorItemListView.getChildCount() != 0)) {
                    // The list is read-only unless the access limitation is NO.
                    m_anchorItemListView.setStateReadonly(AccessLimitation.NO == getAccessLimitation() ? false : true);
                    // With a filter bar, each opening starts on the All page: the page is reset to
                    // NONE and the All chooser deselected, so chooseFilter both toggles that
                    // chooser and applies the page change.
                    if (m_filterChooserAllView != null) {
                        m_curFilterBarPage = N4FilterBarPage.NONE;
                        m_filterChooserAllView.setSelected(false);
                        chooseFilter(m_filterChooserAllView, N4FilterBarPage.ALL);
                    } else if (m_api != null) {
                        m_anchorItemListView.setSource(getOptions());
                    }
                    // Popover width follows the field's measured width; onMeasure keeps it in step
                    // later.
                    m_systemPopoverView.setContainerWidth(getMeasuredWidth());
                    m_systemPopoverView.showPopover();
                }
            } else {
                // Closing also releases the fixed content height that chooseFilter sets and
                // forgets the filter text and its result.
                m_systemPopoverView.dismissPopup();
                m_systemPopoverView.resetFixContentHeight();
                m_currFilterText = null;
                m_currFilterResult = null;
            }
            m_inShowPopover = false;
        }
    }

    /**
     * If the toggle button is not yet a child of the action area, the area is cleared and the
     * button added as its only item; if it is already there, other children are left untouched.
     */
    private void checkActionArea(N4GridLayout actionAreaView) {
        if (actionAreaView != null && -1 == actionAreaView.indexOfChild(m_actionItemView)) {
            actionAreaView.removeAllViews();
            actionAreaView.addItem(m_actionItemView);
        }
    }

    /**
     * Opens the list when the state equals the target and closes it otherwise. The target is
     * ACTIVE_EDITING for full access and ACTIVE_FOCUSSED for limited access; for example, a
     * limited field in ACTIVE_FOCUSSED opens the list, and the same field in ACTIVE_EDITING closes
     * it.
     */
    private void handleOptionListView(FocusActionable state) {
        AccessLimitation accessLimitation = getAccessLimitation();

        if (m_anchorItemListView != null) {
            FocusActionable targetState;
            if (AccessLimitation.NO == accessLimitation) {
                targetState = FocusActionable.ACTIVE_EDITING;
            } else {
                targetState = FocusActionable.ACTIVE_FOCUSSED;
            }
            if (targetState == state) {
                showAnchorPopover(true);
            } else if (m_systemPopoverView != null) {
                showAnchorPopover(false);
            }
        }
    }

    /**
     * Adds three choosers to the filter bar, All, Selected with the current count, and Filter,
     * each routing its click to chooseFilter with its page; ALL becomes the current page.
     */
    private void setupFilterBar() {
        Context context = getContext();
        N4FilterBarView filterBarView = m_anchorItemListView.<N4FilterBarView>showFilterBarView(true);
        N4FilterBarChooserView chooserView = filterBarView.getChooserView();

        m_curFilterBarPage = N4FilterBarPage.ALL;
        m_filterChooserAllView = new N4TextBoxView(context);
        m_filterChooserAllView.setText(I18N.translate("n4.ui.N4SelectionInputField.FilterBar.All"));
        m_filterChooserAllView.setOnActionClickInternalListener(new N4OnActionClickListener() {

            @Override
            public void onActionClick(View view) {
                chooseFilter(view, N4FilterBarPage.ALL);
            }
        });
        chooserView.addItem(m_filterChooserAllView);

        m_filterChooserSelectedView = new N4TextBoxView(context);
        updateChooseFilterSelectedText();
        m_filterChooserSelectedView.setOnActionClickInternalListener(new N4OnActionClickListener() {

            @Override
            public void onActionClick(View view) {
                chooseFilter(view, N4FilterBarPage.SELECTED);
            }
        });
        chooserView.addItem(m_filterChooserSelectedView);

        N4TextBoxView filterView = new N4TextBoxView(context);
        filterView.setText(I18N.translate("n4.ui.N4SelectionInputField.FilterBar.Filter"));
        filterView.setOnActionClickInternalListener(new N4OnActionClickListener() {

            @Override
            public void onActionClick(View view) {
                chooseFilter(view, N4FilterBarPage.FILTER);
            }
        });
        chooserView.addItem(filterView);
    }

    /**
     * Toggles the clicked chooser among the text boxes of its parent and fixes the popover content
     * height, then switches the list source for the new page. Choosing the page already current
     * changes nothing beyond the toggle and the height.
     */
    private void chooseFilter(View view, N4FilterBarPage filterId) {
        if (view.getParent() instanceof N4ViewGroup) {
            ((N4ViewGroup) view.getParent()).toggleSelection(view, N4TextBoxView.class);
        }
        m_systemPopoverView.setFixContentHeight();
        if (m_curFilterBarPage != filterId) {
            m_curFilterBarPage = filterId;
            // If focus sits inside the popover, it is pulled back to the field with
            // active-editing-on-tap turned off for the duration of requestFocus.
            if (m_systemPopoverView.hasFocus()) {
                setActiveEditingOnTap(false);
                requestFocus();
                setActiveEditingOnTap(true);
            }
            switch (filterId) {
                case ALL:
                    m_anchorItemListView.getFilterBarView().showSearchView(false);
                    m_anchorItemListView.setSource(getOptions());
                    break;
                case FILTER:
                    N4FilterBarView filterBar;

                    // Focus events are ignored only while the search view is being shown.
                    setIgnoreFocusEvents(true);
                    filterBar = m_anchorItemListView.getFilterBarView();
                    filterBar.showSearchView(true);
                    setIgnoreFocusEvents(false);

                    // Coming back to the Filter page within the same popover session restores the
                    // earlier text and its filtered result; otherwise the search field is emptied
                    // and all options are shown.
                    if ((m_currFilterText != null) && (m_currFilterText.length() > 0)) {
                        filterBar.getSearchInputEditor().setText(m_currFilterText);
                        m_anchorItemListView.setSource(m_currFilterResult);
                    } else {
                        filterBar.getSearchInputEditor().setText("");
                        m_anchorItemListView.setSource(getOptions());
                    }
                    m_dontChangeValues = false;
                    // Gaining focus resets the filter text to empty, which shows all options.
                    // Otherwise the text of a text edit view is taken: an empty result shows all
                    // options, and a text such as "ab" is passed with the current options to the
                    // filter delegate, whose result becomes the source and is kept for the next
                    // visit.
                    filterBar.setEditorChangeListener(new N4EditorChangeListener() {
                        @Override
                        public void onEditorChangeListener(View view, boolean onFocus) {
                            if (onFocus) {
                                m_currFilterText = "";
                            } else if (view instanceof N4TextEditView) {
                                String filterText = ((N4TextEditView) view).getText();

                                m_currFilterText = filterText;
                            } else {
                                m_currFilterText = null;
                            }
                            if ((m_currFilterText == null) || (m_currFilterText.length() <= 0)) {
                                m_currFilterResult = null;
                                m_anchorItemListView.setSource(N4SelectionInputFieldView.this.getOptions());
                            } else {
                                SelectionInputField<VALUE, OPTION> api = _getAPI();

                                // Each non-empty filter text asks the delegate for a new filtered
                                // collection built from the full options, not from the previous
                                // result.
                                m_currFilterResult = api
                                        .optionSetFilterDelegate
                                        .getFilteredCollection(api, m_currFilterText, getOptions());
                                m_anchorItemListView.setSource(m_currFilterResult);
                            }
                        }
                    });
                    break;
                case SELECTED:
                    m_anchorItemListView.getFilterBarView().showSearchView(false);
                    updateFilterSelectedSource();
                    break;
            }
        }
    }

    /**
     * Turns the current value into the list source: a DataList is used as is, a single value
     * becomes a one-item list and null becomes an empty list.
     */
    private void updateFilterSelectedSource() {
        Object value = getCurrentValue();
        Object source;

        if (value instanceof DataList) {
            source = (DataList) value;
        } else if (value != null) {
            source = Collections.singletonList(value);
        } else {
            source = Collections.emptyList();
        }
        m_anchorItemListView.setSource(source);
    }

    /**
     * Unwraps a Binding to its current value; a missing API or a null value yields an empty list,
     * so callers never pass null to setSource from here.
     */
    private Object getOptions() {
        SelectionInputField<VALUE, OPTION> api = _getAPI();
        Object options = (api == null) ? null : api.options;

        if (options instanceof Binding) {
            Binding<DataList<OPTION>> binding = (Binding<DataList<OPTION>>) options;

            options = binding.getValue();
        }
        return (options == null) ? Collections.emptyList() : options;
    }

    /**
     * Builds the add actions once from the modification delegate: a multi-option action opens the
     * add-items sub list, a plain action calls handleAddItemAction with its type and no option,
     * and anything else, including a missing delegate, yields an empty array. It dereferences the
     * API, so an API must be set.
     */
    private N4AddItemActionItem[] initAddItemActions() {
        if (m_addItemActionItem == null) {
            AddItemAction addAction = null;
            final SelectionInputField<VALUE, OPTION> api = _getAPI();

            if (api.optionSetModificationDelegate != null) {
                addAction = api.optionSetModificationDelegate.getAddOptionAction(api);
            }
            if (addAction instanceof MultiOptionAddItemAction) {
                final MultiOptionAddItemAction items = (MultiOptionAddItemAction) addAction;
                final N4AddItemActionItem addItemActionItem = new N4AddItemActionItem(items.label);

                addItemActionItem.onActivated.add(new EventDelegateHandler<N4AddItemActionItem>() {
                    final MultiOptionAddItemAction addItems = items;

                    @Override
                    public void onEvent(N4AddItemActionItem value) {
                        handleAddItemsAction(addItems);
                    }
                });
                m_addItemActionItem = new N4AddItemActionItem[]{addItemActionItem};
            } else if (addAction instanceof PlainAddItemAction) {
                final PlainAddItemAction addItem = (PlainAddItemAction) addAction;
                final N4AddItemActionItem addItemActionItem = new N4AddItemActionItem(addItem.label);

                addItemActionItem.onActivated.add(new EventDelegateHandler<N4AddItemActionItem>() {
                    final PlainAddItemAction addAction = addItem;

                    @Override
                    public void onEvent(N4AddItemActionItem value) {
                        handleAddItemAction(addAction.type, null);
                    }
                });
                m_addItemActionItem = new N4AddItemActionItem[]{addItemActionItem};
            } else {
                m_addItemActionItem = new N4AddItemActionItem[0];
            }
        }
        return m_addItemActionItem;
    }

    /**
     * With full access only, replaces the options list in the popover with a list whose only
     * entries are one add action per option. The current list and popover state are saved first so
     * that the back action in the group header can restore them, and item clicks are ignored while
     * the sub list is showing.
     */
    private void handleAddItemsAction(MultiOptionAddItemAction multiAddItems) {
        if (AccessLimitation.NO != getAccessLimitation()) {
            return;
        }

        final N4BasedListBackData savedBackData = new N4BasedListBackData(m_anchorItemListView, m_systemPopoverView);
        N4CurrentItemsListView optionsListView = new N4CurrentItemsListView<>(getContext());

        optionsListView.showCreateItemActionView(false);
        m_inSubViewAddItems = true;
        // Data provider for the sub list: items are Void and the source is null, so the list shows
        // its label, counted, and the add actions only.
        optionsListView.setListDataProvider(new N4TemplateBasedListDataProvider<Void>() {
            @Override
            public String getGlobalListLabel() {
                return multiAddItems.optionListLabel;
            }

            @Override
            public N4AddItemActionItem[] getAddItemActions() {
                // One action item per option, in the order of the options array, so the array is
                // filled exactly to its length.
                N4AddItemActionItem[] actionItems = new N4AddItemActionItem[multiAddItems.options.length];
                int itemPos = 0;

                for (final AddItemOption option : multiAddItems.options) {
                    N4AddItemActionItem actionItem = new N4AddItemActionItem(option.label, option.icon, null);

                    actionItem.onActivated.add(new EventDelegateHandler<N4AddItemActionItem>() {
                        final AddItemOption addOption = option;

                        @Override
                        public void onEvent(N4AddItemActionItem value) {
                            handleAddItemAction(addOption.type, addOption);
                        }
                    });
                    actionItems[itemPos] = actionItem;
                    ++itemPos;
                }
                return actionItems;
            }

            @Override
            public boolean appendCountToListLabel() {
                return true;
            }

            @Override
            public PlatformTemplateValue getTemplateValueFor(Void item) {
                return null;
            }

            @Override
            public Object getTemplateObjectFor(Void item) {
                return item;
            }

            @Override
            public ActionItem getGlobalGroupAction() {
                return null;
            }

            @Override
            public String getGlobalListIcon() {
                return null;
            }

            @Override
            public int getMaxItemsShownPerGroup() {
                return -1;
            }

            @Override
            public TemplateConfig<Void> getTemplateConfigFor(Void item) {
                return null;
            }

            @Override
            public ActionItem[] getContextMenu(Void item) {
                return null;
            }
        }, null, null);
        optionsListView.setSource(null);
        optionsListView.setShowGroupHeaderBack(true, new N4OnActionClickListener() {
            @Override
            public void onActionClick(View view) {
                m_inSubViewAddItems = false;
                setAnchoredView(savedBackData.templateBasedListView, savedBackData.embeddedFlag);
                savedBackData.restoreData();
            }
        });
        // The sub list is anchored with embedding requested; setAnchoredView shows it if the view
        // is attached and has a box config.
        setAnchoredView(optionsListView, true);
    }

    /**
     * Runs one add action, only with full access. CUSTOM asks the delegate for an option under
     * executeLock and passes it to handleAddOption, ignoring failures. CREATE shows the delegate's
     * editor as an overlay whose completion arrives in subViewDone. PICK wraps the delegate's
     * picker in a popup editor with the same completion.
     */
    private void handleAddItemAction(AddItemActionType actionType, AddItemOption addItemOption) {
        if (AccessLimitation.NO != getAccessLimitation()) {
            return;
        }

        final SelectionInputField<VALUE, OPTION> api = _getAPI();

        if (AddItemActionType.CUSTOM == actionType) {
            executeLock(() -> api.optionSetModificationDelegate
                    .getOptionForAddOption(api, addItemOption)
                    .then(new Promise.SuccessHandler() {
                              @Override
                              public Object success(Object result) {
                                  return handleAddOption((OPTION) result);
                              }
                          },
                            Promise.emptyFailureHandler()), true);
        } else if (AddItemActionType.CREATE == actionType) {
            ValueEditor<?, OPTION> editor = api.optionSetModificationDelegate.getEditorForAddOption(api, addItemOption);

            if (editor != null) {
                N4EditorContextHandler.showOverlayEditor(editor, this, this);
            }
        } else if (AddItemActionType.PICK == actionType) {
            ObjectPicker<OPTION, ?> picker = api.optionSetModificationDelegate
                    .getPickerForAddOption(api, addItemOption);

            if (picker != null) {
                N4RequestEditorContextViewContextInfo info = new N4RequestEditorContextViewContextInfo();

                // Nothing happens if no view context info can be obtained; only a root context is
                // supported, and any other context throws.
                if (N4ViewHelper.requestViewContextInfo(this, info)) {
                    if (N4RequestEditorContextViewContextInfo.ContextType.ROOT == info.getContext()) {
                        // The picker is hosted in an object input field bound both ways to the
                        // popup editor's value, so the picked object becomes the editor's value.
                        ObjectInputField inputField = new ObjectInputField<>();

                        inputField.picker = picker;

                        PopupFieldEditor<OPTION, OPTION> pickerEditor = new PopupFieldEditor<>();

                        pickerEditor.field = inputField;
                        inputField.binding = Bindings.bidiBind(pickerEditor, "value");
                        // Confirm resolves with the editor's current value, cancel resolves with
                        // null, and confirming is always allowed.
                        pickerEditor.delegate = new EditorDelegate<PopupFieldEditor<OPTION, OPTION>, OPTION>() {
                            @Override
                            public Promise<OPTION, ?> confirm(PopupFieldEditor<OPTION, OPTION> editor) {
                                return Promise.when(editor.getValue());
                            }

                            @Override
                            public Promise<Void, ?> cancel(PopupFieldEditor<OPTION, OPTION> editor) {
                                return Promise.when(null);
                            }

                            @Override
                            public boolean canConfirm(PopupFieldEditor<OPTION, OPTION> editor) {
                                return true;
                            }
                        };
                        N4EditorContextHandler.showOverlayEditor(pickerEditor, this, this);
                    } else {
                        throw new RuntimeException("Not handled yet - editor/picker in PopOver/PopUp/Sheet: " + ((picker != null) ? picker.getClass().getSimpleName() : "NULL"));
                    }
                }
            }
        }
    }

    /**
     * Swaps the list shown in the popover, doing nothing if it is already anchored. A null view
     * dismisses the popover and drops it; a non-null view when no popover exists builds a new
     * non-modal one. The new view gets the read-only state of the field and the embed flag, and
     * the list counts as showing.
     */
    private void setAnchoredView(N4TemplateBasedListView<?> anchoredView, boolean needToEmbed) {
        if (m_anchoredView == anchoredView) {
            return;
        }

        if (m_systemPopoverView != null) {
            m_systemPopoverView.getListOverlayBodyView().removeItem(m_anchoredView);
            if (anchoredView == null) {
                m_systemPopoverView.dismissPopup();
                m_systemPopoverView = null;
            }
        } else if (anchoredView != null) {
            m_systemPopoverView = new N4SystemPopoverView(getContext(), this, false);
            m_systemPopoverView.setStateModal(false);
            m_systemPopoverView.getListOverlayBodyView().setOnActionClickInternalListener(this);
        }

        m_anchoredView = anchoredView;
        if (m_anchoredView != null) {
            m_systemPopoverView.getListOverlayBodyView().addItem(anchoredView);
            m_anchoredView.setStateReadonly(AccessLimitation.NO == getAccessLimitation() ? false : true);
            m_systemPopoverView.setNeedToEmbed(needToEmbed);
            m_showingList = true;
        }
        // The popover is shown only when it exists, the field has a box config and it is attached
        // to a window.
        if ((m_systemPopoverView != null) && (getBoxConfig() != null) && isAttachedToWindow()) {
            m_systemPopoverView.showPopover();
        }
    }

    /**
     * Asks the delegate to remove the option and, on success on the UI handler, removes it from
     * the value and refreshes the list on the All or Selected page; on the Filter page the
     * filtered source is kept. Failures are ignored.
     */
    private void handleRemoveOption(final OPTION option) {
        SelectionInputField<VALUE, OPTION> api = _getAPI();

        api.optionSetModificationDelegate
                .handleRemoveOption(api, option)
                .then(new N4UIPromiseSuccessHandler<Void>(this,
                                v -> {
                                    removeOption(option, true);
                                    switch (m_curFilterBarPage) {
                                        case ALL:
                                            m_anchorItemListView.setSource(getOptions());
                                            break;
                                        case SELECTED:
                                            updateFilterSelectedSource();
                                            break;
                                    }
                                    return null;
                                }
                        ),
                        Promise.emptyFailureHandler());
    }

    /**
     * Only passes the option to the delegate and returns its promise; the value is not changed
     * here.
     */
    final Promise<Void, ?> handleAddOption(OPTION option) {
        SelectionInputField<VALUE, OPTION> api = _getAPI();

        return api.optionSetModificationDelegate.handleAddOption(api, option);
    }

    /**
     * Returns true when a customization editor was shown for a customizable or already customized
     * option, so the caller skips the plain add. When that editor finishes with done and a
     * non-null value, the edited value is added instead of the original option; otherwise the row,
     * if given, is deselected. A missing API, delegate or editor returns false.
     */
    private boolean handleAddCustomizeOption(final OPTION option,
                                             final N4TemplateBasedListItemView<OPTION> itemView,
                                             final boolean keepPopoverOpen,
                                             final boolean refreshOptions) {
        SelectionInputField<VALUE, OPTION> api = _getAPI();

        if ((api != null) && (api.optionCustomizationDelegate != null)) {
            OptionCustomizationState customState = api.optionCustomizationDelegate.getCustomizationStateForOption(api, option);

            if ((OptionCustomizationState.CUSTOMIZABLE == customState) ||
                    (OptionCustomizationState.CUSTOMIZED == customState)) {
                ValueEditor<?, OPTION> customEditor = api.optionCustomizationDelegate
                        .getCustomizationEditorForOption(api, option);

                if (customEditor != null) {
                    // Focus events are ignored only while the overlay editor is being shown.
                    setIgnoreFocusEvents(true);
                    N4EditorContextHandler.showOverlayEditor(customEditor, new N4SubViewDoneHandler() {
                        @Override
                        public void subViewDone(N4SubViewDone subView, Boolean done) {
                            // Focus is taken back when the field is not in active editing or does
                            // not hold focus.
                            if ((FocusActionable.ACTIVE_EDITING != getStateFocusActionable()) || !hasFocus()) {
                                setActiveEditingOnTap(false);
                                requestFocus();
                                setActiveEditingOnTap(true);
                            }
                            if (Boolean.TRUE.equals(done) && (m_api != null)) {
                                N4ValueEditorView editorView = (N4ValueEditorView) subView;
                                OPTION editorValue = (OPTION) editorView.getResult().value;

                                if (editorValue != null) {
                                    N4SelectionInputFieldView.this._addOption(editorValue, keepPopoverOpen, refreshOptions);
                                } else if (itemView != null) {
                                    itemView.setSelected(false);
                                }
                            } else if (itemView != null) {
                                itemView.setSelected(false);
                            }
                        }
                    }, this);
                    setIgnoreFocusEvents(false);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Adds the option, then refreshes the list for the current page: on All only if refreshOptions
     * is true, on Selected always, on Filter or NONE not at all.
     */
    private void _addOption(final OPTION option, final boolean keepPopoverOpen, final boolean refreshOptions) {
        addOption(option, keepPopoverOpen);
        switch (m_curFilterBarPage) {
            case ALL:
                if (refreshOptions) {
                    m_anchorItemListView.setSource(getOptions());
                }
                break;
            case SELECTED:
                updateFilterSelectedSource();
                break;
        }
    }

    /**
     * Registers a listener on the options binding when an API is set and the view is attached;
     * plain collections get none. Filled, replaced and modified events set the new collection as
     * the list source unless it is already the source, a removal shows a fresh empty DataList, and
     * every event ends with checkValueAgainstChangedOptions on the resulting collection, whatever
     * filter page is showing.
     */
    private void createOptionsChangeListener() {
        if ((m_api != null) && isAttachedToWindow()) {
            Object options = _getAPI().options;

            if (options instanceof Binding) {
                Binding<DataList<OPTION>> optionsBinding = (Binding<DataList<OPTION>>) options;

                m_optionsChangeListener = new BindingChangeListener<IDataCollection<OPTION>>() {
                    @Override
                    public void onChanged(BindingChangeEvent<IDataCollection<OPTION>> event) {
                        IDataCollection<OPTION> options = event.getValue();

                        if ((BindingChangeEvent.ChangeType.FILLED == event.getChangeType()) ||
                                (BindingChangeEvent.ChangeType.REPLACED == event.getChangeType()) ||
                                (BindingChangeEvent.ChangeType.MODIFIED == event.getChangeType())) {
                            if (m_anchorItemListView.getSource() != options) {
                                m_anchorItemListView.setSource(options);
                            }
                        } else if (BindingChangeEvent.ChangeType.REMOVED == event.getChangeType()) {
                            options = new DataList<>();
                            m_anchorItemListView.setSource(options);
                        }
                        checkValueAgainstChangedOptions(options);
                    }
                };
                optionsBinding.addListener(m_optionsChangeListener);
            }
        }
    }

    /**
     * Updates the Selected chooser's count: the size of a DataList value, 1 for a single value and
     * 0 for null; for example, a list of three values gives a total of "3".
     */
    protected void updateChooseFilterSelectedText() {
        if (m_filterChooserSelectedView != null) {
            Object value = getCurrentValue();
            int selectedCount = value instanceof DataList ? ((DataList) value).size() : value != null ? 1 : 0;

            m_filterChooserSelectedView.setText(I18N.translateWithParams("n4.ui.N4SelectionInputField.FilterBar.Selected", I18N.asParameterMap("total", Integer.toString(selectedCount))));
        }
    }

    /**
     * If focus is inside the popover, it is pulled back to the field; otherwise the state is set
     * to ACTIVE_FOCUSSED directly.
     */
    protected void setActiveFocused() {
        m_dontChangeValues = true;
        if (m_systemPopoverView.hasFocus()) {
            setActiveEditingOnTap(false);
            requestFocus();
            setActiveEditingOnTap(true);
        } else {
            setStateFocusActionable(FocusActionable.ACTIVE_FOCUSSED);
        }
        m_dontChangeValues = false;
    }

    protected void setActiveEditing() {
        // Moves to ACTIVE_EDITING only from ACTIVE_FOCUSSED and only with full access; other
        // states are left alone.
        if (FocusActionable.ACTIVE_FOCUSSED == getStateFocusActionable() && AccessLimitation.NO == getAccessLimitation()) {
            m_dontChangeValues = true;
            setStateFocusActionable(FocusActionable.ACTIVE_EDITING);
            m_dontChangeValues = false;
        }
    }

    @Override
    public TemplateConfig<OPTION> getTemplateConfigFor(OPTION item) {
        SelectionInputField<VALUE, OPTION> api = _getAPI();

        return api.delegate.getTemplateConfigForOption(api, item);
    }

    @Override
    public ActionItem getGlobalGroupAction() {
        SelectionInputField<VALUE, OPTION> api = _getAPI();

        return api.delegate.getOptionListAction(api);
    }

    /**
     * Takes the delegate's context menu and appends a destructive Remove entry when the
     * modification delegate allows removal. For example, two delegate items become three with
     * Remove last, and a null menu becomes a menu with Remove alone.
     */
    @Override
    public ActionItem[] getContextMenu(final OPTION item) {
        SelectionInputField<VALUE, OPTION> api = _getAPI();
        ActionItem[] contextMenu = api.delegate.getContextMenu(api, item);

        if (api.optionSetModificationDelegate != null &&
                api.optionSetModificationDelegate.canRemoveOption(api, item)) {
            ActionItem removeAction = new ActionItem();

            removeAction.title = I18N.translate("n4.ui.N4SelectionInputField.Context.Remove");
            removeAction.icon = "delete";
            removeAction.destructive = true;
            removeAction.onTriggered.add(new EventDelegateHandler<ActionItem>() {
                @Override
                public void onEvent(ActionItem h) {
                    handleRemoveOption(item);
                }
            });
            if (contextMenu == null) {
                contextMenu = new ActionItem[]{removeAction};
            } else {
                ActionItem[] newMenu = new ActionItem[contextMenu.length + 1];

                System.arraycopy(contextMenu, 0, newMenu, 0, contextMenu.length);
                newMenu[contextMenu.length] = removeAction;
                contextMenu = newMenu;
            }
        }
        return contextMenu;
    }

    /**
     * Uses the API delegate to match an option against a value; without an API it falls back to
     * CompareHelper with the false flag.
     */
    protected boolean doesOptionMatchValue(OPTION option, VALUE value) {
        SelectionInputField<VALUE, OPTION> api = _getAPI();

        if (api != null) {
            return api.delegate.doesOptionMatchValue(api, option, value);
        } else {
            return CompareHelper.strictOrLooseEquals(option, value, false);
        }
    }

    /**
     * An option is selected when it matches any element of a DataList value or the single current
     * value; a null value selects nothing.
     */
    @Override
    public N4SelectionObjectType getSelectionType(OPTION item) {
        Object value = getCurrentValue();

        if (value instanceof DataList) {
            DataList<VALUE> values = (DataList<VALUE>) value;

            if (values != null) {
                for (VALUE valueItem : values) {
                    if (doesOptionMatchValue(item, valueItem)) {
                        return N4SelectionObjectType.SELECTION;
                    }
                }
            }
        } else if (value != null) {
            VALUE selValue = (VALUE) value;

            if (doesOptionMatchValue(item, selValue)) {
                return N4SelectionObjectType.SELECTION;
            }
        }
        return N4SelectionObjectType.NONE;
    }

    @Override
    public String getGlobalListLabel() {
        SelectionInputField<VALUE, OPTION> api = _getAPI();

        return api.delegate.getOptionListLabel(api);
    }

    @Override
    public N4AddItemActionItem[] getAddItemActions() {
        N4AddItemActionItem[] addItemActionItem = initAddItemActions();

        // An empty action array is reported as null.
        return (addItemActionItem.length == 0) ? null : addItemActionItem;
    }

    /**
     * An option the delegate disables is re-enabled unless its customization state is
     * NOT_CUSTOMIZABLE. For example, disabled and CUSTOMIZABLE gives true, while disabled with no
     * customization delegate gives false.
     */
    @Override
    public boolean isEnabled(OPTION item, Object currentValue) {
        SelectionInputField<VALUE, OPTION> api = _getAPI();
        boolean enabled = api.delegate.isOptionEnabled(api, item, currentValue);

        if (!enabled && api.optionCustomizationDelegate != null) {
            OptionCustomizationState customState = api.optionCustomizationDelegate.getCustomizationStateForOption(api, item);

            enabled = (OptionCustomizationState.NOT_CUSTOMIZABLE != customState);
        }
        return enabled;
    }

    @Override
    public NoneOptionDisplayMode getNoneOptionDisplayMode() {
        SelectionInputField<VALUE, OPTION> api = _getAPI();

        return api.noneOptionDisplayMode;
    }

    /**
     * The none-option getters dereference noneOptionDelegate, which setAPI checks before it gives
     * the none option to the list.
     */
    @Override
    public TemplateConfig<OPTION> getTemplateConfigForNoneOption(OPTION noneOption) {
        SelectionInputField<VALUE, OPTION> api = _getAPI();

        return api.noneOptionDelegate.getTemplateConfigForNoneOption(api, noneOption);
    }

    @Override
    public String getIconForNoneOption(OPTION noneOption) {
        SelectionInputField<VALUE, OPTION> api = _getAPI();

        return api.noneOptionDelegate.getIconForNoneOption(api, noneOption);
    }

    @Override
    public String getLabelForNoneOption(OPTION noneOption) {
        SelectionInputField<VALUE, OPTION> api = _getAPI();

        return api.noneOptionDelegate.getLabelForNoneOption(api, noneOption);
    }

    /**
     * Completion of the CREATE editor or PICK picker overlays. After refocusing, a done result
     * with an API yields the picked object or the editor's value; a non-null value is passed to
     * the delegate and, on success, either opens its customization editor or is added with the
     * list refreshed. Then the anchored list's back action, if any, is run, which leaves the
     * add-items sub list. No failure handler is given.
     */
    @Override
    public void subViewDone(N4SubViewDone subView, Boolean done) {
        if (FocusActionable.ACTIVE_EDITING != getStateFocusActionable()) {
            setActiveEditingOnTap(false);
            requestFocus();
            setActiveEditingOnTap(true);
        }
        if (Boolean.TRUE.equals(done) && (m_api != null)) {
            OPTION editorValue = null;

            if (subView instanceof N4ObjectPickerView) {
                N4ObjectPickerView pickerView = (N4ObjectPickerView) subView;

                editorValue = (OPTION) pickerView.getPickedObject();
            } else if (subView instanceof N4ValueEditorView) {
                N4ValueEditorView editorView = (N4ValueEditorView) subView;

                editorValue = (OPTION) editorView.getResult().value;
            }
            if (editorValue != null) {
                final OPTION option = editorValue;
                // This view is kept in a local so the lambda can pass it as the clicked view to
                // the back action.
                N4SelectionInputFieldView<VALUE, OPTION> That = this;

                handleAddOption(option).then(new N4UIPromiseSuccessHandler<Void>(this,
                                v -> {
                                    if (!handleAddCustomizeOption(option, null, true, true)) {
                                        _addOption(option, true, true);
                                        m_anchoredView.refreshItems();
                                    }
                                    N4OnActionClickListener backAction = m_anchoredView.getGroupHeaderBackActionListener();

                                    if (backAction != null) {
                                        backAction.onActionClick(That);
                                    }
                                    return null;
                                }
                        ),
                        null);
            }
        }
    }

    @Override
    public N4SystemPopoverView getActiveSystemPopoverView() {
        return m_systemPopoverView;
    }

    /**
     * Dispatches clicks. Opening the list with the toggle first enters editing, or takes focus if
     * the field lacks it, while closing it first returns to the focused state. Rows and
     * none-option rows are read after the click: selected means add, unselected means remove. Rows
     * go through the customization check first; none-option rows and handles do not.
     */
    @Override
    public void onActionClick(View view) {
        if (view == m_actionItemView) {
            boolean show = !m_showingList;

            if (show) {
                if (hasFocus()) {
                    setActiveEditing();
                } else {
                    setActiveEditingOnTap(false);
                    requestFocus();
                    setActiveEditingOnTap(true);
                }
            } else {
                setActiveFocused();
            }
            showAnchorPopover(show);
        } else if (view instanceof N4TemplateBasedListItemView) {
            if (!m_inSubViewAddItems) {
                N4TemplateBasedListItemView<OPTION> itemView = (N4TemplateBasedListItemView<OPTION>) view;

                if (itemView.isSelected()) {
                    if (!handleAddCustomizeOption(itemView.getItem(), itemView, false, false)) {
                        _addOption(itemView.getItem(), false, false);
                    }
                } else {
                    removeOption(itemView.getItem(), false);
                }
            }
        } else if (view instanceof N4NoneOptionView) {
            if (!m_inSubViewAddItems) {
                N4NoneOptionView<OPTION> noneOptionView = (N4NoneOptionView<OPTION>) view;

                if (noneOptionView.isSelected()) {
                    _addOption(noneOptionView.getNoneOption(), false, false);
                } else {
                    removeOption(noneOptionView.getNoneOption(), false);
                }
            }
        } else if (view instanceof N4SelectionHandleView && !m_inSubViewAddItems) {
            // A handle click walks up the parents to the enclosing row or none-option view and
            // stops at the first one found; if neither exists, nothing happens.
            for (ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
                if (parent instanceof N4TemplateBasedListItemView) {
                    N4TemplateBasedListItemView<OPTION> itemView = (N4TemplateBasedListItemView<OPTION>) parent;

                    if (itemView.isSelected()) {
                        _addOption(itemView.getItem(), false, false);
                    } else {
                        removeOption(itemView.getItem(), false);
                    }
                    return;
                } else if (parent instanceof N4NoneOptionView) {
                    N4NoneOptionView<OPTION> noneOptionView = (N4NoneOptionView<OPTION>) parent;

                    if (noneOptionView.isSelected()) {
                        _addOption(noneOptionView.getNoneOption(), false, false);
                    } else {
                        removeOption(noneOptionView.getNoneOption(), false);
                    }
                    return;
                }
            }
        } else {
            super.onActionClick(view);
        }
    }

    @Override
    public void setPopoverViewStateModal(boolean modal) {
        // intentionally does nothing
    }

    @Override
    public void onDismissPopup(N4Popup popup) {
        // Reacts only to this field's popover while the list counts as showing: focus inside it is
        // cleared and the field becomes not active, the filter text is forgotten, and the flag is
        // cleared so a later open request is not ignored.
        if ((popup == m_systemPopoverView) && m_showingList) {
            if (m_systemPopoverView.hasFocus()) {
                N4ViewGroup.doClearFocusFromChildView(m_systemPopoverView.getFocusedChild());
                setStateFocusActionable(FocusActionable.NOT_ACTIVE);
            }
            m_currFilterText = null;
            m_currFilterResult = null;
            m_showingList = false;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers the options listener here because setAPI may have run while the view was
        // detached.
        createOptionsChangeListener();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The popover is dismissed and the options listener removed before
        // super.onDetachedFromWindow.
        m_systemPopoverView.dismissPopup();
        if (m_optionsChangeListener != null) {
            ((Binding<DataList<OPTION>>) _getAPI().options)
                    .removeListener(m_optionsChangeListener);
            m_optionsChangeListener = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onEmbeddedContextChanged(EmbeddingContext oldContext, EmbeddingContext newContext) {
        // Only the template view takes the embedding context; the other value views are not
        // updated here.
        if (m_templateView != null) {
            m_templateView.setEmbeddingContext(toObjectValueTemplateEmbeddingContext());
        }
    }

    @Override
    public void onStateFocusActionableChanged(FocusActionable oldState, FocusActionable newState) {
        // Becoming not active closes the list; any other state is passed on to the popover as
        // editing or focused anchor activity.
        if (FocusActionable.NOT_ACTIVE == newState) {
            showAnchorPopover(false);
        } else {
            N4SystemOverlayContentView.AnchorActivity activity = (FocusActionable.ACTIVE_EDITING == newState)
                    ? N4SystemOverlayContentView.AnchorActivity.ACTIVE_EDITING
                    : N4SystemOverlayContentView.AnchorActivity.ACTIVE_FOCUSSED;

            m_systemPopoverView.setStateAnchorActivity(activity);
        }
    }

    @Override
    protected void updateOnClearState(FocusActionable state) {
        // The toggle is restored to the action area in every state except active editing.
        if (FocusActionable.ACTIVE_EDITING != state) {
            checkActionArea(getValueAndActionAreaView().getActionAreaView());
        }

        // Calling getNoValueView or getPromptView here discards the other value views, so the
        // value area holds only the no-value or prompt view until setUpViews builds the value
        // views again.
        if (FocusActionable.NOT_ACTIVE == state && m_mandatoryConstaint) {
            String text = null;
            N4NoValueView view = getNoValueView();

            if (m_api != null) {
                text = m_api.impl_getNoValueText();
            }
            view.setText(new StructuredText(text));
            getValueAreaView().setValueView(view, null);
        } else if (FocusActionable.ACTIVE_EDITING == state) {
            N4TextBoxView view = getPromptView();
            String text = null;

            if (m_api != null) {
                text = m_api.impl_getPromptText();
            }
            view.setText(text);
            getValueAreaView().setValueView(view, null);
        }
        super.updateOnClearState(state);
    }

    @Override
    protected void updateValueAndActionArea(FocusActionable state, PropertyDefaultState defState, N4ValueAreaView valueAreaView, N4GridLayout actionAreaView) {
        // The list is opened or closed for the new state before the value area is filled.
        handleOptionListView(state);
        if (FocusActionable.ACTIVE_EDITING == state) {
            // A cleared field being edited shows the prompt text; otherwise setUpViews, when an
            // API is set, builds the value views and the first one found by getValueView is shown.
            if (getStateClear()) {
                String text = null;
                N4TextBoxView textView;

                if (m_api != null) {
                    text = m_api.impl_getPromptText();
                }
                textView = getPromptView();
                textView.setText(text);
                valueAreaView.setValueView(textView, null);
            } else {
                if (m_api != null) {
                    setUpViews();
                }
                valueAreaView.setValueView(getValueView(), null);
            }
        } else {
            if (m_api != null) {
                setUpViews();
            }
            valueAreaView.setValueView(getValueView(), null);
            // The toggle is checked only outside active editing.
            checkActionArea(actionAreaView);
        }
    }

    /**
     * Converts through the API delegate under executeLock; without an API the option is cast to
     * VALUE and returned as an already settled promise.
     */
    protected final Promise<VALUE, ?> convertOptionToValue(final OPTION option) {
        final SelectionInputField<VALUE, OPTION> api = _getAPI();

        if (api != null) {
            return executeLock(() -> api.delegate.convertToValue(api, option));
        } else {
            return Promise.when((VALUE) option);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Keeps the popover width equal to the field's measured width after each measure pass.
        if (m_systemPopoverView != null) {
            m_systemPopoverView.setContainerWidth(getMeasuredWidth());
        }
    }

    @Override
    protected void onUpdateInputFieldConfig(N4InputFieldType fieldType) {
        // Only the first existing value view in this order gets its config, the prompt view gets
        // its own whenever it exists, the toggle icon and popover properties are applied, and
        // super runs last.
        N4SelectionInputFieldType fieldTypeComponent = (N4SelectionInputFieldType) fieldType;

        m_actionItemView.setIconIdentifier(fieldTypeComponent.get_toggleIcon(), true);
        if (m_textView != null) {
            m_textView.updateConfig(N4SelectionInputFieldType.get_SingleLine(getCurrentFieldComponentConfig(m_textView)));
        } else if (m_doubleTextView != null) {
            m_doubleTextView.updateConfig(N4SelectionInputFieldType.get_DoubleLine(getCurrentFieldComponentConfig(m_doubleTextView)));
        } else if (m_softWrappedView != null) {
            m_softWrappedView.updateConfig(N4SelectionInputFieldType.get_SoftWrapped(getCurrentFieldComponentConfig(m_softWrappedView)));
        } else if (m_templateView != null) {
            m_templateView.updateConfig(N4SelectionInputFieldType.get_Template(getCurrentFieldComponentConfig(m_templateView)));
        } else if (m_imageListView != null) {
            m_imageListView.updateConfig(N4SelectionInputFieldType.get_ImageList(getCurrentFieldComponentConfig(m_imageListView)));
        } else if (m_noValueView != null) {
            m_noValueView.updateConfig(N4SelectionInputFieldType.get_NoValue(getCurrentFieldComponentConfig(m_noValueView)));
        }
        if (m_promptView != null) {
            m_promptView.updateConfig(N4SelectionInputFieldType.get_Prompt(getCurrentFieldComponentConfig(m_promptView)));
        }

        m_systemPopoverView.applyAnchoredSystemPopoverProperties(fieldTypeComponent.get_anchoredSystemPopover());

        super.onUpdateInputFieldConfig(fieldTypeComponent);
    }

    @Override
    protected int getInputFieldConfigKey() {
        return 24;
    }

    /**
     * Template view used for template-based value display.
     */
    public abstract N4ObjectValueTemplateBoxView getTemplateView();

    /**
     * Called after every options binding change with the collection the list now shows, an empty
     * DataList after a removal.
     */
    protected abstract void checkValueAgainstChangedOptions(IDataCollection<OPTION> options);

    /**
     * Adds the option to the value; the flag tells whether the list should stay open, true after a
     * created or picked option and false after a row click.
     */
    protected abstract void addOption(OPTION anOption, boolean keepPickerOpen);

    /**
     * Removes the option from the value, with the same open-list flag as addOption.
     */
    protected abstract void removeOption(OPTION anOption, boolean keepPickerOpen);

    /**
     * Called before getValueView whenever an API is set, so it must create the value view to be
     * shown.
     */
    protected abstract void setUpViews();

    @Override
    public Object getTemplateObjectFor(OPTION item) {
        return item;
    }

    @Override
    public PlatformTemplateValue getTemplateValueFor(OPTION item) {
        return null;
    }

    @Override
    public boolean appendCountToListLabel() {
        return false;
    }

    @Override
    public String getGlobalListIcon() {
        return null;
    }

    @Override
    public int getMaxItemsShownPerGroup() {
        return 0;
    }

    /**
     * Filter-bar pages; NONE marks that no page is chosen, before a filter bar exists or as the
     * reset value before each opening.
     */
    private enum N4FilterBarPage {
        NONE,
        ALL,
        SELECTED,
        FILTER
    }
}
