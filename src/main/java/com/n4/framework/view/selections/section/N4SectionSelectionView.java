/*
 * Binds a SectionSelection model to the generic selection view. setAPI copies the model's intro,
 * footer, description, display mode, none option and add action onto child views, then refreshes
 * the options and the header. Most overridden hooks forward to the model's delegates or impl_
 * methods when m_api is set and fall back to the superclass otherwise, so the base class drives
 * rendering while the model supplies data and decides selection. Adding an option starts in
 * onActionClick, is dispatched by action type to a custom promise, an overlay editor or a wrapped
 * picker, and always ends in onAddOption. The m_inPopup flag hides the title and favourites and
 * keeps the view expanded.
 */
package com.n4.framework.view.selections.section;

import android.content.Context;
import android.view.View;

import com.n4.framework.async.Promise;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.DataState;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemActionType;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.actions.additem.MultiOptionAddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.PlainAddItemAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.ui_api.ui.inlinefooter.InlineFooter;
import com.n4.framework.ui_api.ui.selections.NoneOptionDelegate;
import com.n4.framework.ui_api.ui.selections.NoneOptionDisplayMode;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationState;
import com.n4.framework.ui_api.ui.selections.OptionSetModificationDelegate;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayMode;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SelectionCollapsionMode;
import com.n4.framework.ui_api.ui.selections.section.SelectionExpansionMode;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4UIPromiseSuccessHandler;
import com.n4.framework.view.editorspickers.N4EditorContextHandler;
import com.n4.framework.view.editorspickers.N4SubViewDone;
import com.n4.framework.view.editorspickers.N4SubViewDoneHandler;
import com.n4.framework.view.editorspickers.N4ValueEditorView;
import com.n4.framework.view.selections.N4SelectionBodyBaseView;
import com.n4.framework.view.selections.N4SelectionItemView;
import com.n4.framework.view.selections.N4SelectionView;
import com.n4.framework.view.template.N4PlatformTemplateValueProvider;
import com.n4.framework.view.widget.N4AddItemActionView;
import com.n4.framework.view.widget.N4NoneOptionView;

/**
 *  Implementation of Section Selection (Extension to N4SelectionView)
 *
 */

public abstract class N4SectionSelectionView<VALUE, OPTION>
        extends N4SelectionView<VALUE, OPTION> implements N4OnActionClickListener{

    //===============================================================
    // Fields
    //===============================================================
    private SectionSelection<VALUE, OPTION> m_api;
    /**
     * Fixed at construction and passed to initTitle in setAPI; when true, getSelectionTitle and
     * getFavoriteOptions return null and isCollapsed returns false before the model is consulted.
     */
    protected boolean m_inPopup;

    //===============================================================
    // Constructor
    //===============================================================
    public N4SectionSelectionView(
            Context context, boolean inlineMode, boolean inPopup) {
        // The third superclass argument is fixed to false here, and the in-popup state is kept
        // only in this subclass field.
        super(context, inlineMode, false);
        this.m_inPopup = inPopup;
    }

    /**
     * Until this runs, m_api is null, and each hook below falls back to superclass behaviour, a
     * fixed default or doing nothing. Each optional part of the model (intro, footer, description,
     * none option, add action) is shown when present and explicitly hidden when absent, so calling
     * setAPI again with another model does not leave stale child views visible.
     */
    public void setAPI(SectionSelection<VALUE, OPTION> api) {
        m_api = api;
        // m_api is assigned before the title is set up, so any hook reached from here, such as
        // getSelectionTitle, already sees the model instead of the superclass fallback.
        initTitle(m_inPopup);

        StructuredText intro = m_api.intro;
        if(intro!=null) {
            showIntroView(true).setText(intro);
        } else {
            showIntroView(false);
        }
        // The model's display mode is cast to SelectionDisplayMode; a value of any other type
        // throws ClassCastException at this point.
        setDisplayMode((SelectionDisplayMode) m_api.displayMode);

        InlineFooter footer = m_api.footer;
        if(footer!=null) {
            showFooterView(true).setFooterAPI(footer);
        } else {
            showFooterView(false);
        }

        StructuredText description = m_api.description;
        if(description!=null) {
            showDescriptionView(true).setText(description);
        } else {
            showDescriptionView(false);
        }

        N4SelectionBodyBaseView<VALUE, OPTION, ?, ?> body = getSelectionBodyView();

        // The none option is fetched once and captured by the template value provider below, so
        // the template and the row both use that same object.
        NoneOptionDelegate<SectionSelection<VALUE, OPTION>, OPTION> noneOptionDelegate = m_api.noneOptionDelegate;
        if(noneOptionDelegate!=null) {
            N4NoneOptionView noneOptionView = body.showNoneOptionView(true);

            OPTION noneOption = noneOptionDelegate.getNoneOption(m_api);
            NoneOptionDisplayMode displayMode = m_api.noneOptionDisplayMode;
            noneOptionView.setNoneOptionDisplayMode(displayMode , new N4PlatformTemplateValueProvider<OPTION>() {
                @Override
                public OPTION getTemplateOriginalValue() {
                    return noneOption;
                }
            });

            noneOptionView.setNoneOption(noneOption);
            // TEMPLATE mode renders through the delegate's template config and sets no label;
            // every other mode sets a label, and only ICON_AND_LABEL also sets an icon.
            if (displayMode == NoneOptionDisplayMode.TEMPLATE) {
                noneOptionView.getTemplateView().setTemplateConfig(noneOptionDelegate.getTemplateConfigForNoneOption(m_api, noneOption));
            } else {
                String noneOptionDefaultLabel = noneOptionDelegate.getLabelForNoneOption(m_api, noneOption);
                // An empty delegate label falls back to the translated generic selections text, so
                // a delegate returning "" still gets a visible label.
                if(StringHelper.isEmpty(noneOptionDefaultLabel)) {
                    noneOptionDefaultLabel = I18N.translate("n4.ui.generic.selections.label");
                }
                noneOptionView.getLabelView().setText(noneOptionDefaultLabel);

                if (displayMode == NoneOptionDisplayMode.ICON_AND_LABEL) {
                    noneOptionView.getIconView().setIconIdentifier(noneOptionDelegate.getIconForNoneOption(m_api, noneOption));
                }
            }
            // Clicks on the none row come back through onActionClick, which passes them to the
            // superclass because this row is not an add-item view.
            noneOptionView.setOnActionClickListener(this);
        } else {
            body.showNoneOptionView(false);
        }

        OptionSetModificationDelegate<SectionSelection<VALUE, OPTION>, OPTION> addRemoveDelegate = m_api.optionSetModificationDelegate;
        // Stays false when there is no modification delegate, no add action, or a
        // MultiOptionAddItemAction; in each of those cases the add view is hidden below.
        boolean addOptionActionSet = false;
        if(addRemoveDelegate!=null) {

            //AddOption
            AddItemAction addItemAction = addRemoveDelegate.getAddOptionAction(m_api);
            if(addItemAction!=null) {
                if(addItemAction instanceof PlainAddItemAction) {
                    PlainAddItemAction action = (PlainAddItemAction) addItemAction;
                    N4AddItemActionView addActionItem = body.showAddItemActionView(true);
                    addActionItem.getLabelView().setText(action.label);
                    addActionItem.setItemAction(action);
                    // Clicks on this view reach onActionClick, which recognises
                    // N4AddItemActionView and routes them to onHandleAddItemAction.
                    addActionItem.setOnActionClickInternalListener(this);
                    addOptionActionSet = true;
                } else if (addItemAction instanceof MultiOptionAddItemAction) {
                    //not supported
                }
            }
        }
        if(!addOptionActionSet) {
            body.showAddItemActionView(false);
        }

        // Options are refreshed only after the none and add views are configured, and the header
        // state is updated last.
        updateOptions();

        handleHeaderState();
    }

    @Override
    public void onActionClick(View actionView) {
        // Add-item views are handled here; every other action view, including the none row, goes
        // to the superclass.
        if(actionView instanceof N4AddItemActionView) {
            N4AddItemActionView actionItem = (N4AddItemActionView)actionView;
            onHandleAddItemAction(actionItem);
        } else {
            super.onActionClick(actionView);
        }
    }


    /**
     * Shows the editor as an overlay anchored to the add view. When it closes, the handler casts
     * the sub-view to N4ValueEditorView and passes the result value to onAddOption unless the
     * editor was cancelled. The isChanged flag is not read, so a value that was confirmed without
     * changes is still added.
     */
    private final void presentEditorForAddActionItem(final N4AddItemActionView view, final ValueEditor<?, OPTION> valueEditor) {
        N4EditorContextHandler.showOverlayEditor(valueEditor, new N4SubViewDoneHandler() {
                    @Override
                    public void subViewDone(N4SubViewDone subView, Boolean isChanged) {
                        N4ValueEditorView editorView = (N4ValueEditorView) subView;
                        ValueEditorResult<OPTION> result = editorView.getResult();
                        if (!result.wasCanceled) {
                                onAddOption(result.value);
                        }
                    }
                }, view);
    }

    /**
     * Dispatches an add request by action type. CUSTOM asks the delegate for a ready option,
     * CREATE opens the delegate's editor, and PICK wraps the delegate's picker in a popup field
     * editor. Nothing happens without a model or modification delegate, for any other type, or
     * when the delegate returns no editor or picker. addOption is null when this is called from
     * the plain-action path.
     */
    private final void onHandleAddItemAction(N4AddItemActionView actionItem, AddItemActionType actionItemType, AddItemOption addOption) {
        if(m_api!=null && m_api.optionSetModificationDelegate!=null) {
            if(AddItemActionType.CUSTOM == actionItemType)  {
                // Held in a final local so that the lambda below works on the same delegate
                // instance.
                final OptionSetModificationDelegate addDelegate = m_api.optionSetModificationDelegate;
                // The delegate's promise runs through executeLock with true as its second
                // argument. A resolved option then goes to onAddOption, and failures end in the
                // empty failure handler, so no option is added.
                executeLock(() -> addDelegate.getOptionForAddOption(m_api, addOption)
                        .then(new Promise.SuccessHandler<OPTION>() {
                            @Override
                            public Object success(OPTION option) {
                                return onAddOption(option);
                            }
                        }, Promise.emptyFailureHandler()), true);
            } else if(AddItemActionType.CREATE == actionItemType)  {
                ValueEditor<?, OPTION> editor = m_api.optionSetModificationDelegate.getEditorForAddOption(m_api, addOption);
                if(editor!=null) {
                    presentEditorForAddActionItem(actionItem, editor);
                }
            } else if(AddItemActionType.PICK == actionItemType)  {
                ObjectPicker<OPTION, ?> picker = m_api.optionSetModificationDelegate.getPickerForAddOption(m_api, addOption);
                if(picker!=null) {
                    // The picker is wrapped in an object input field whose binding targets the
                    // editor's "value" property through Bindings.bidiBind; confirm later reads
                    // that property through getValue.
                    ObjectInputField<OPTION> field = new ObjectInputField<>();
                    field.picker = picker;

                    PopupFieldEditor<OPTION, OPTION> editor = new PopupFieldEditor<>();
                    editor.field = field;
                    field.binding = Bindings.bidiBind(editor, "value");
                    // Confirm resolves with the current editor value, cancel resolves with null,
                    // and confirmation is never blocked; the overlay handler then adds the value
                    // unless the editor was cancelled.
                    editor.delegate = new EditorDelegate<PopupFieldEditor<OPTION, OPTION>, OPTION>() {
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

                    presentEditorForAddActionItem(actionItem, editor);
                }
            }
        }
    }

    /**
     * Only a PlainAddItemAction carries a type here, and it is forwarded with a null
     * AddItemOption.
     */
    private final void onHandleAddItemAction(N4AddItemActionView actionItem) {
        AddItemAction addActionItem = actionItem.getItemAction();
        if(addActionItem instanceof PlainAddItemAction) {
            PlainAddItemAction plainAction = (PlainAddItemAction)addActionItem;
            AddItemActionType addItemActionType = plainAction.type;
            onHandleAddItemAction(actionItem, addItemActionType, null);
        } else if(addActionItem instanceof  MultiOptionAddItemAction) {
            //not supported
        }
    }

    @Override
    public void updateSelectedOptions() {
        // The none row sits outside the regular option list, so its selected state is synced from
        // the model here before the superclass updates the regular items.
        if(m_api!=null) {
            N4SelectionBodyBaseView<VALUE, OPTION, ?, ?> body = getSelectionBodyView();
            if(m_api.noneOptionDelegate!=null) {
                N4NoneOptionView noneOptionView = body.getNoneOptionView();
                if(noneOptionView!=null) {
                    noneOptionView.setSelected(isOptionSelected((OPTION) noneOptionView.getNoneOption()));
                }
            }
        }
        super.updateSelectedOptions();
    }


    //===============================================================
    // Overridden Methods from N4SelectionView
    //===============================================================
    @Override
    protected boolean hasAPISupport() {
        // True once setAPI has stored a model; the superclass can use this to tell whether the
        // model-backed hooks apply.
        return m_api!=null;
    }

    @Override
    protected String getSelectionTitle() {
        if(m_inPopup) {
            return null; //do not show any title
        }
        // With a model, its title is returned as is, even when null; the superclass title is used
        // only when there is no model.
        if(m_api!=null) {
            return m_api.title;
        }
        return super.getSelectionTitle();
    }

    @Override
    protected N4SelectionView<VALUE, OPTION> showSubSelectionView(Context context) {
        if(m_api!=null) {
            // Sub-selection navigation goes through the model, which creates the child view on
            // push; when popping through the model, the subView argument is not used.
            return m_api.impl_pushView(context);
        }
        return super.showSubSelectionView(context);
    }

    @Override
    protected void hideSubSelectionView(N4SelectionView<VALUE, OPTION> subView) {
        if(m_api!=null) {
            m_api.impl_popView();
        } else {
            super.hideSubSelectionView(subView);
        }
    }

    @Override
    protected Object getFavoriteOptions() {
        if(m_inPopup) {
            return null;
        }
        if(m_api!=null) {
            // Unlike optionSetModificationDelegate and optionCustomizationDelegate, m_api.delegate
            // is used in these hooks without a null test, so a model must supply it.
            return m_api.delegate.getFavoriteOptions(m_api);
        }
        return super.getFavoriteOptions();
    }

    @Override
    protected Object getOptions() {
        if(m_api!=null) {
            return m_api.options;
        }
        return super.getOptions();
    }

    @Override
    protected boolean shouldPerformCustomGrouping() {
        if(m_api!=null) {
            // Grouping, group label, icon, action and group value for each option all come from
            // the same model delegate.
            return m_api.delegate.shouldPerformCustomGrouping(m_api);
        }
        return super.shouldPerformCustomGrouping();
    }

    @Override
    protected String getGroupLabel(Object value) {
        if(m_api!=null) {
            return m_api.delegate.getGroupLabel(m_api, value);
        }
        return super.getGroupLabel(value);
    }

    @Override
    protected String getGroupIcon(Object value) {
        if(m_api!=null) {
            return m_api.delegate.getGroupIcon(m_api, value);
        }
        return super.getGroupIcon(value);
    }

    @Override
    protected ActionItem getGroupAction(Object value) {
        if(m_api!=null) {
            return m_api.delegate.getGroupAction(m_api, value);
        }
        return super.getGroupAction(value);
    }

    @Override
    protected Object getGroupValueForOption(OPTION option) {
        if(m_api!=null) {
            return m_api.delegate.getGroupValueForItem(m_api, option);
        }
        return super.getGroupValueForOption(option);
    }

    @Override
    protected OptionCustomizationState getCustomizationStateForOption(OPTION option) {
        // Falls back to the superclass when the model has no customization delegate.
        if(m_api!=null && m_api.optionCustomizationDelegate!=null) {
            return m_api.optionCustomizationDelegate.getCustomizationStateForOption(m_api, option);
        }
        return super.getCustomizationStateForOption(option);
    }

    @Override
    protected ActionItem[] getContextMenuForOption(OPTION option) {
        if(m_api!=null) {
            return m_api.delegate.getContextMenu(m_api, option);
        }
        return super.getContextMenuForOption(option);
    }

    protected Promise<Void, ?> onAddOption(OPTION newOption) {
        // Runs the delegate's add through executeLock. On success, the new option is selected
        // through a UI success handler, so selectOption runs only after a successful add. Failures
        // end in the empty failure handler. Without a model or modification delegate, it resolves
        // at once with null and the option is neither added nor selected.
        if(m_api!=null) {
            OptionSetModificationDelegate<SectionSelection<VALUE, OPTION>, OPTION> addRemoveDelegate = m_api.optionSetModificationDelegate;
            if(addRemoveDelegate!=null) {
                return executeLock(() -> addRemoveDelegate.handleAddOption(m_api, newOption))
                        .then(new N4UIPromiseSuccessHandler<>(this, new Promise.SuccessHandler<Void>() {
                            @Override
                            public Object success(Void value) {
                                selectOption(newOption);
                                return null;
                            }
                        }), Promise.emptyFailureHandler());
            }
        }

        return Promise.when(null);
    }

    @Override
    protected boolean isOptionRemoveable(OPTION option) {
        // Removability is decided by the modification delegate when one exists, otherwise by the
        // superclass.
        if(m_api!=null) {
            OptionSetModificationDelegate<SectionSelection<VALUE, OPTION>, OPTION> addRemoveDelegate = m_api.optionSetModificationDelegate;
            if(addRemoveDelegate!=null) {
                return addRemoveDelegate.canRemoveOption(m_api, option);
            }
        }

        return super.isOptionRemoveable(option);
    }

    @Override
    protected Promise<Void, ?> onRemoveOption(OPTION option) {
        if(m_api!=null) {
            OptionSetModificationDelegate<SectionSelection<VALUE, OPTION>, OPTION> addRemoveDelegate = m_api.optionSetModificationDelegate;
            if(addRemoveDelegate!=null) {
                // The option is deselected before the delegate removes it, so the selection is
                // cleared regardless of how the removal turns out; the success handler does
                // nothing more.
                unselectOption(option);
                return executeLock(() -> addRemoveDelegate.handleRemoveOption(m_api, option))
                        .then(new N4UIPromiseSuccessHandler<>(this, new Promise.SuccessHandler<Void>() {
                            @Override
                            public Object success(Void value) {
                                return null;
                            }
                        }), Promise.emptyFailureHandler());
            }
        }

        return Promise.when(null);
    }

    @Override
    protected Object getImageForOption(OPTION option) {
        if(m_api!=null) {
            return m_api.delegate.getImageForOption(m_api, option);
        }
        return super.getImageForOption(option);
    }

    @Override
    protected String getIconForOption(OPTION option) {
        if(m_api!=null) {
            return m_api.delegate.getIconForOption(m_api, option);
        }
        return super.getIconForOption(option);
    }

    @Override
    protected ComplexLabel getLabelForOption(OPTION option) {
        if(m_api!=null) {
            return m_api.delegate.getLabelForOption(m_api, option);
        }
        return super.getLabelForOption(option);
    }

    @Override
    protected String getButtonLabelForOption(OPTION option) {
        if(m_api!=null) {
            return m_api.delegate.getButtonLabelForOption(m_api, option);
        }
        return super.getButtonLabelForOption(option);
    }

    @Override
    public TemplateConfig<OPTION> getTemplateConfig(OPTION option) {
        // Without a model this returns null rather than a superclass value.
        if(m_api!=null) {
            return m_api.delegate.getTemplateConfigForOption(m_api, option);
        }
        return null;
    }

    @Override
    protected String getFavoriteOptionsLabel() {
        if(m_api!=null) {
            return m_api.delegate.getFavoriteOptionsLabel(m_api);
        }
        return super.getFavoriteOptionsLabel();
    }

    @Override
    protected String getAllOptionsLabel() {
        if(m_api!=null) {
            return m_api.delegate.getAllOptionsLabel(m_api);
        }
        return super.getAllOptionsLabel();
    }

    @Override
    public boolean isCollapsed() {
        // Order of checks: popup mode and an in-place opening force the view expanded. Next,
        // ALWAYS collapses and WHEN_FILLED collapses once at least one value is selected; for
        // example, a count of 0 stays expanded and a count of 1 collapses. All remaining cases
        // defer to the superclass.
        if(m_inPopup) {
            return false;
        }
        if(m_openedInPlaced) {
            return false;
        }
        if(m_api!=null) {
            if(m_api.collapsionMode ==  SelectionCollapsionMode.ALWAYS) {
                return true;
            } else if(m_api.collapsionMode ==  SelectionCollapsionMode.WHEN_FILLED) {
                int valuesCount = getSelectedValuesCount();
                if(valuesCount>0) {
                    return true;
                }
            }
        }
        return super.isCollapsed();
    }

    @Override
    protected String getCollapsedLabel() {
        if(m_api!=null) {
            // The collapsed anchor shows the model's call-to-action text, and getCollapsedIcon
            // below supplies its icon.
            return m_api.collapsedAnchorCallToAction;
        }
        return super.getCollapsedLabel();
    }

    @Override
    protected String getCollapsedIcon() {
        if(m_api!=null) {
            return m_api.collapsedAnchorCallToActionIcon;
        }
        return super.getCollapsedIcon();
    }

    @Override
    protected SelectionExpansionMode getCollapsedExpansationMode() {
        if(m_api!=null) {
            // WHEN_FILLED always expands in place and overrides the model's expansionMode, which
            // applies only to the other collapsion modes.
            if(m_api.collapsionMode ==  SelectionCollapsionMode.WHEN_FILLED) {
                return SelectionExpansionMode.IN_PLACE;
            } else {
                return m_api.expansionMode;
            }
        }
        return super.getCollapsedExpansationMode();
    }

    @Override
    protected void onItemCustomize(N4SelectionItemView<OPTION> itemView, OPTION item) {
        // Does nothing without a model or customization delegate; otherwise the delegate's editor
        // for this item is presented from its item view.
        if(m_api!=null && m_api.optionCustomizationDelegate!=null) {
            ValueEditor<?, OPTION> customizationEditor = m_api.optionCustomizationDelegate.getCustomizationEditorForOption(m_api, item);
            presentEditorForItem(itemView, item, customizationEditor);
        }
    }

    public OPTION getSelectedNoneOption() {
        // Returns the delegate's none option only when the model reports it as selected. It
        // returns null when there is no model, no none delegate, no none option, or the option is
        // not selected.
        if(m_api!=null && m_api.noneOptionDelegate!=null) {
            OPTION none = m_api.noneOptionDelegate.getNoneOption(m_api);
            if(none!=null && m_api.impl_isOptionSelected(none)) {
                return none;
            }
        }
        return null;
    }

    @Override
    protected Promise<VALUE, ?> convertOptionToValue(OPTION option) {
        // Without a model, these selection hooks use fixed defaults: no conversion (null), changes
        // allowed, select and deselect return false, nothing selected, options enabled and a count
        // of zero.
        if(m_api!=null) {
            return m_api.impl_convertOptionToValue(option);
        }
        return null;
    }
    @Override
    protected boolean isOptionSelectionChangedAllowed(OPTION option, boolean newSelectionState, boolean isBatchModus) {
        if(m_api!=null) {
            return m_api.impl_isOptionSelectionChangedAllowed(option, newSelectionState, isBatchModus);
        }
        return true;
    }
    @Override
    protected boolean onOptionSelected(VALUE value, OPTION option, boolean isBatchModus) {
        if(m_api!=null) {
            // Selection outcomes are decided by the model's impl_ methods; this view only relays
            // the value, the option and the batch flag.
            return m_api.impl_onOptionSelected(value, option, isBatchModus);
        }
        return false;
    }
    @Override
    protected boolean onOptionDeselected(OPTION unselectedOption, boolean isBatchDeselection) {
        if(m_api!=null) {
            return m_api.impl_onOptionDeselected(unselectedOption, isBatchDeselection);
        }
        return false;
    }
    @Override
    protected boolean isOptionSelected(OPTION option) {
        if(m_api!=null) {
            return m_api.impl_isOptionSelected(option);
        }
        return false;
    }
    @Override
    protected boolean isOptionEnabled(OPTION item, Object groupValue) {
        if(m_api!=null) {
            return m_api.delegate.isOptionEnabled(m_api, item, groupValue);
        }
        return true;
    }
    @Override
    protected int getSelectedValuesCount() {
        if(m_api!=null) {
            // isCollapsed relies on this count for WHEN_FILLED, so the model's count directly
            // decides whether the section collapses.
            return m_api.impl_getSelectedValuesCount();
        }
        return 0;
    }
    @Override
    protected void notifyDataStateChanged(DataState dataState) {
        if(m_api!=null) {
            // Data-state changes are raised as the model's onDataStateChanged event; with no model
            // they are dropped.
            m_api.onDataStateChanged.onEvent(m_api, dataState);
        }
    }
    @Override
    protected void onSelectionConfirmed() {
        if(m_api!=null) {
            // Confirmation is forwarded only to the model; the superclass method is not called.
            m_api.impl_onSelectionConfirmed();
        }
    }
}
