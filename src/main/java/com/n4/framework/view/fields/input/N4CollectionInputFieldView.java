/*
 * Shows an abstract, data-bound collection as one input field, and lets the user add to it and
 * remove items from it. Subclasses own the storage through getCollection, addNewValue, removeValue
 * and hasValue. A binding change goes through onChanged and collectionChangedByBinding, which
 * either flips the clear state or renders the collection at once through setUpViews into the value
 * view chosen by the display mode. A non-modal popover shows the current items below the field,
 * and focus changes decide whether it is visible and whether an inline picker replaces the value
 * area. Add actions run as custom, create or pick flows, and their results come back through
 * subViewDone to addNewValue.
 */
package com.n4.framework.view.fields.input;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.lang.IDataCollection;
import com.n4.framework.model.PropertyDefaultState;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.templates.PlatformTemplateValue;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.CollectionValueDisplayMode;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemActionType;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.actions.additem.MultiOptionAddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.PlainAddItemAction;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.fields.input.CollectionInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.uidl.generated.N4CollectionInputFieldType;
import com.n4.framework.uidl.generated.N4InputFieldType;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.N4FocusActionableTraitAPI.FocusActionable;
import com.n4.framework.view.N4GridLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4RequestEditorContextViewContextInfo;
import com.n4.framework.view.N4UIPromiseSuccessHandler;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.editorspickers.N4EditorContextHandler;
import com.n4.framework.view.editorspickers.N4ObjectPickerView;
import com.n4.framework.view.editorspickers.N4PickerBaseView;
import com.n4.framework.view.editorspickers.N4RelevantItemsListHandler;
import com.n4.framework.view.editorspickers.N4SubViewDone;
import com.n4.framework.view.editorspickers.N4SubViewDoneHandler;
import com.n4.framework.view.editorspickers.N4ValueEditorView;
import com.n4.framework.view.fields.N4ComplexField;
import com.n4.framework.view.fields.N4FieldHelper;
import com.n4.framework.view.fields.N4SizeState;
import com.n4.framework.view.popup.N4OnPopupDismissAfterListener;
import com.n4.framework.view.popup.N4Popup;
import com.n4.framework.view.popup.N4SystemOverlayContentView;
import com.n4.framework.view.popup.N4SystemPopoverView;
import com.n4.framework.view.template.N4ObjectValueTemplateBoxView;
import com.n4.framework.view.template.N4PlatformTemplateValueProvider;
import com.n4.framework.view.templatebasedlists.N4AddItemActionItem;
import com.n4.framework.view.templatebasedlists.N4BasedListBackData;
import com.n4.framework.view.templatebasedlists.N4CurrentItemsListView;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedListDataProvider;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedListView;
import com.n4.framework.view.widget.N4DoubleLineValueView;
import com.n4.framework.view.widget.N4IconBoxView;
import com.n4.framework.view.widget.N4ImageListValueImageAccess;
import com.n4.framework.view.widget.N4ImageListValueImageView;
import com.n4.framework.view.widget.N4ImageListValueView;
import com.n4.framework.view.widget.N4NoValueView;
import com.n4.framework.view.widget.N4ObjectEnumerationValueView;
import com.n4.framework.view.widget.N4SingleLineValueView;
import com.n4.framework.view.widget.N4SoftWrappedValueView;

import java.util.Iterator;

/**
 * this is a abstract base class for N4 base framework input fields that presents a collection of items.
 *
 * @param <T> the item type
 * @param <C> the collection type
 */
public abstract class N4CollectionInputFieldView<T, C extends IDataCollection<T>> extends N4InputFieldView implements
    BindingChangeListener<C>, N4ImageListValueImageAccess, N4OnPopupDismissAfterListener, N4ComplexField,
    N4SubViewDoneHandler, N4PlatformTemplateValueProvider<C>
{

    /**
     * Popover that hosts the anchored list view. It is created in the constructor anchored at the
     * value-and-action area. setAnchoredView(null) sets it to null, and a later non-null anchored
     * view recreates it anchored at the field itself.
     */
    protected N4SystemPopoverView m_systemPopoverView;

    /**
     * Starts at ITEM_COUNT, which matches the double-line view the constructor creates.
     * setCollectionValueDisplayMode acts only on a real change, so passing ITEM_COUNT first
     * creates nothing new.
     */
    private CollectionValueDisplayMode m_displayMode = CollectionValueDisplayMode.ITEM_COUNT;

    /**
     * true to ignore binding changes for updating the value views
     */
    protected boolean m_ignoreChangeToUpdateViews;

    /**
     * The value views below are created lazily by their getters, and each getter calls resetViews
     * before it creates its view. So at most one of them is non-null at a time, and after
     * construction exactly one exists.
     */
    private N4DoubleLineValueView m_doubleTextView;

    /**
     * Inline picker used when the add action is a single pick. onStateFocusActionableChanged
     * creates it on entering active editing, handleObjectPickerView attaches or detaches it, and
     * subViewDone recognises results from it by identity.
     */
    protected N4ObjectPickerView<T, ?> m_objectPickerView;

    /**
     * Add icon that checkActionArea keeps as the first child of the action area. Tapping it sends
     * onActionClick, which switches the field to active editing.
     */
    private N4IconBoxView m_addActionItemView;

    /**
     * Whether the popover list should be visible. checkShowList, setAnchoredView and the picker's
     * relevant-items handler set it. onDismissPopup clears it, and handleObjectPickerView reads it
     * to show or dismiss the popover.
     */
    private boolean m_showingList;

    private N4SingleLineValueView m_textView;

    private N4ObjectValueTemplateBoxView m_templateView;

    private N4ImageListValueView m_imageListView;

    private N4SoftWrappedValueView m_softWrappedView;

    private N4ObjectEnumerationValueView<T> m_objectEnumerationView;

    private N4ObjectEnumerationValueView<T> m_softWrappedObjectEnumerationView;

    private N4NoValueView m_noValueView;

    /**
     * Add action fetched from the delegate in setAPI; null means the field offers no add action.
     * When it is set, setUpViews renders the mode's value view even for an empty collection
     * instead of the no-value text.
     */
    private AddItemAction m_addItemAction;

    /**
     * List of the current items shown inside the popover. It is created and inserted in the
     * constructor, and setAPI gives it its data provider.
     */
    private N4CurrentItemsListView<T> m_anchorItemListView;

    /**
     * Cached iterator for getImageAt, paired with m_nextIterIndex, the index of the element its
     * next call returns. A null iterator with index -1 means nothing is cached, and every
     * collection change or setAPI clears both.
     */
    private Iterator<T> m_imageIterator;

    private int m_nextIterIndex;

    // the list view that is anchored at PopoverView
    protected N4TemplateBasedListView<?> m_anchoredView;

    /**
     * Which list is anchored below the field. checkShowList sets CURRENTITEMS and
     * handleAddItemsAction sets ADDITEMS; the back action of the option list restores the previous
     * value.
     */
    protected SubViewType m_subViewType = SubViewType.NONE;

    /**
     * May return null; every caller treats null like an empty collection. The data provider, image
     * access and setUpViews read it live each time.
     */
    protected abstract C getCollection();

    /**
     * Receives the object picked by the inline picker, the result of a non-canceled editor, and
     * the item produced by a custom add action.
     */
    protected abstract void addNewValue(T p_value);

    /**
     * Called from the destructive context-menu entry that the current-items list offers per item.
     */
    protected abstract void removeValue(T p_value);

    /**
     * presentEditorForItem opens an editor only when this returns true and rejects the promise
     * otherwise.
     */
    protected abstract boolean hasValue(T p_value);

    /**
     * help enum indicating which view is currently used as anchored list view below the input field.
     */
    protected enum SubViewType
    {
        NONE,
        CURRENTITEMS,
        RELEVANTITEMS,
        ADDITEMS
    }

    /**
     * Given to each inline picker so that the picker can ask the field to show or hide its own
     * current-items popover. hasOwnRelevantItemsList returning true tells the picker this field
     * supplies that list.
     */
    private N4RelevantItemsListHandler m_pickerRelevantItemsListHandler =
        new N4RelevantItemsListHandler()
        {

            @Override
            public void showOwnRelevantItmsList(boolean p_show)
            {
                if (p_show)
                {
                    // Shows only while attached to a window, and sets the container width to the
                    // field's measured width first, so the popover matches the field's width.
                    if (isAttachedToWindow() && m_anchorItemListView != null)
                    {
                        m_systemPopoverView.setContainerWidth(N4CollectionInputFieldView.this
                            .getMeasuredWidth());
                        m_systemPopoverView.showPopover();
                        m_showingList = true;
                    }
                }
                else
                {
                    // m_showingList is not touched here; onDismissPopup clears it when the popover
                    // reports the dismissal to this field as its listener.
                    m_systemPopoverView.dismissPopup();
                }
            }

            @Override
            public boolean hasOwnRelevantItemsList()
            {
                return true;
            }

        };

    /**
     * The order matters: the double-line view is created first to match the default ITEM_COUNT
     * mode. Then come the add icon and the current-items list. Last, the popover is anchored at
     * the value-and-action area, made non-modal, given the list as its body and this field as its
     * dismiss listener.
     */
    public N4CollectionInputFieldView(Context context)
    {
        super(context);
        // Called for its side effects only: it creates the default value view and sets the
        // DOUBLE_LINE size state.
        getDoubleLineValueView();
        m_addActionItemView = new N4IconBoxView(context);
        m_addActionItemView.setOnActionClickListener(this);
        m_anchorItemListView = new N4CurrentItemsListView<>(context);
        m_systemPopoverView = new N4SystemPopoverView(context, getValueAndActionAreaView(), false);
        m_systemPopoverView.getListOverlayBodyView().addItem(m_anchorItemListView);
        m_systemPopoverView.setStateModal(false);// non-modal popover list view!
        m_systemPopoverView.setOnPopupDismissListener(this);
        // Starting with the current-items list as the anchored view makes a later setAnchoredView
        // with the same list return early instead of inserting it twice.
        m_anchoredView = m_anchorItemListView;
        clearImageValueIterator();
        // yes, always make "tap" switch display as writing field if (!clear)
        setActiveEditingOnTap(true);
    }

    @Override
    public void setAPI(InputField p_apiObject)
    {
        // The type check comes before super.setAPI, so the base class never stores another
        // InputField type; _getAPI relies on this for its unchecked cast.
        if (p_apiObject instanceof CollectionInputField == false)
        {
            throw new IllegalArgumentException(
                "setAPI called with invalid api argument, unexpected: "
                    + p_apiObject.getClass().getSimpleName());
        }
        super.setAPI(p_apiObject);
        final CollectionInputField<T> _api = _getAPI();
        // A new API object may bring a different collection, so any cached image iterator is
        // dropped.
        clearImageValueIterator();
        setCollectionValueDisplayMode(_api.displayMode);
        // Fetched once per setAPI call; the data provider and the focus handling below read this
        // field rather than asking the delegate again.
        m_addItemAction = _api.delegate.getAddItemAction(_api);

        // Each callback reads getCollection() at the time of the call, so labels and group actions
        // follow the current collection without resetting the provider.
        m_anchorItemListView.setListDataProvider(new N4TemplateBasedListDataProvider<T>()
        {

            // Add-action entries built on the first getAddItemActions call and cached. The cache
            // stays null when the add action is a pick with no relevant-items entry, or when it is
            // neither a multi-option nor a plain action.
            private N4AddItemActionItem[] m_addActionItems;

            private boolean m_initAddActionItems = false;

            @Override
            public String getGlobalListLabel()
            {
                return _api.delegate.getItemListLabel(_api, getCollection());
            }

            @Override
            public ActionItem getGlobalGroupAction()
            {
                return _api.delegate.getItemListAction(_api, getCollection());
            }

            @Override
            public boolean appendCountToListLabel()
            {
                return true;
            }

            @Override
            public int getMaxItemsShownPerGroup()
            {
                return -1;
            }

            @Override
            public String getGlobalListIcon()
            {
                return null;
            }

            @Override
            public N4AddItemActionItem[] getAddItemActions()
            {
                // The guard flag, not the array, marks initialisation, so a null result is also
                // cached. Examples: plain CREATE with no relevant entry gives [plainItem]; plain
                // PICK with a relevant entry gives [relevantItem]; plain PICK without one stays
                // null.
                if (!m_initAddActionItems)
                {
                    m_initAddActionItems = true;
                    N4AddItemActionItem relevantItemsActionItem = getRelevantItemsActionItem();
                    if (m_addItemAction instanceof MultiOptionAddItemAction)
                    {
                        final MultiOptionAddItemAction items = (MultiOptionAddItemAction) m_addItemAction;
                        // A single PICK option is treated like a plain pick. Picking then runs
                        // through the inline picker that onStateFocusActionableChanged sets up, so
                        // the list only gets the relevant-items entry.
                        if (1 == items.options.length && AddItemActionType.PICK == items.options[0].type)
                        {
                            if (relevantItemsActionItem != null)
                            {
                                // set the relevant items event for global add
                                // action
                                m_addActionItems = new N4AddItemActionItem[] {
                                    relevantItemsActionItem
                                };
                            }
                        }
                        else
                        {
                            // Two or more options, or a single non-pick option, collapse into one
                            // entry labelled with the action's label; activating it opens the
                            // option sub-list.
                            N4AddItemActionItem optionItem =
                                new N4AddItemActionItem(items.label, Boolean.FALSE);
                            optionItem
                                .onActivated
                                .add(new EventDelegateHandler<N4AddItemActionItem>()
                                {

                                    final MultiOptionAddItemAction _items = items;

                                    @Override
                                    public void onEvent(N4AddItemActionItem p_activated)
                                    {
                                        // Pushes a separate list that has one entry per option,
                                        // replacing the current-items list until its back action
                                        // runs.
                                        handleAddItemsAction(_items);
                                    }

                                });
                            // The relevant-items entry, when present, is always placed before the
                            // option entry.
                            if (relevantItemsActionItem != null)
                            {
                                m_addActionItems =
                                    new N4AddItemActionItem[] {
                                        relevantItemsActionItem, optionItem
                                };
                            }
                            else
                            {
                                m_addActionItems = new N4AddItemActionItem[] {
                                    optionItem
                                };
                            } // if (relevantItemsActionItem != null)
                        } // list of items to choose is of type
                          // AddItemActionType.PICK
                    }
                    else if (m_addItemAction instanceof PlainAddItemAction)
                    {
                        final PlainAddItemAction item = (PlainAddItemAction) m_addItemAction;
                        if (AddItemActionType.PICK == item.type)
                        {
                            if (relevantItemsActionItem != null)
                            {
                                // set the relevant items event for global add
                                // action
                                m_addActionItems = new N4AddItemActionItem[] {
                                    relevantItemsActionItem
                                };
                            }
                        }
                        else
                        {
                            N4AddItemActionItem plainItem =
                                new N4AddItemActionItem(item.label, Boolean.FALSE);
                            plainItem
                                .onActivated
                                .add(new EventDelegateHandler<N4AddItemActionItem>()
                                {

                                    final PlainAddItemAction _item = item;

                                    @Override
                                    public void onEvent(N4AddItemActionItem p_activated)
                                    {
                                        // A plain action has no option object, so null is passed
                                        // to the delegate through handleAddItemAction.
                                        handleAddItemAction(_item.type, null);
                                    }

                                });
                            if (relevantItemsActionItem != null)
                            {
                                m_addActionItems =
                                    new N4AddItemActionItem[] {
                                        relevantItemsActionItem, plainItem
                                };
                            }
                            else
                            {
                                m_addActionItems = new N4AddItemActionItem[] {
                                    plainItem
                                };
                            } // if (relevantItemsActionItem != null)
                        } // if (AddItemActionType.PICK == item.type)
                    } // if (addItemAction instanceof MultiOptionAddItemAction)
                } // if (!initAddActionItems)
                return m_addActionItems;
            }

            @Override
            public TemplateConfig<T> getTemplateConfigFor(T p_item)
            {
                // Each item is rendered with the template config the delegate chooses for it. The
                // template object is the item itself, and no platform template value is supplied.
                return _api.delegate.getTemplateConfigForItem(_api, p_item);
            }

            @Override
            public PlatformTemplateValue getTemplateValueFor(T p_item)
            {
                return null;
            }

            @Override
            public Object getTemplateObjectFor(T p_item)
            {
                return p_item;
            }

            @Override
            public ActionItem[] getContextMenu(final T p_item)
            {
                // Removal is offered only when the field is fully editable and the delegate allows
                // removing this particular item; otherwise the item gets no context menu.
                if (AccessLimitation.NO == getAccessLimitation()
                    && _api.delegate.canRemoveItem(_api, p_item))
                {
                    ActionItem item = new ActionItem();
                    // The entry is a destructive "clear" icon with no label; triggering it hands
                    // the item captured by this closure to removeValue.
                    item.icon = "clear";
                    item.destructive = true;
                    item.onTriggered.add(new EventDelegateHandler<ActionItem>()
                    {

                        @Override
                        public void onEvent(ActionItem p_triggered)
                        {
                            removeValue(p_item);
                        }

                    });
                    return new ActionItem[] {
                        item
                    };
                }
                else
                {
                    return null;
                } // if (AccessLimitation.NO == getAccessLimitation() &&
                  // _api.delegate.canRemoveItem(_api, p_item))
            }

        }, null, null);
    } // setAPI

    // ////////////////////
    // general API
    // ////////////////////

    private CollectionInputField<T> _getAPI()
    {
        // Unchecked cast that holds after setAPI, because setAPI rejects anything but
        // CollectionInputField. Before setAPI, m_api is null, so this returns null.
        return (CollectionInputField<T>) m_api;
    }

    /**
     * Hook for subclasses: a non-null entry is put first in the add actions of the current-items
     * list. This base version supplies none.
     */
    protected N4AddItemActionItem getRelevantItemsActionItem()
    {
        return null;
    }

    /**
     * Example: the collection goes from two items to none, so clearState is true, differs from the
     * current state, and setStateClear(true) handles the switch. Going from two items to three
     * leaves clearState false, so setUpViews re-renders directly.
     */
    protected void collectionChangedByBinding(C p_value)
    {
        // drop the cached image iterator
        clearImageValueIterator();
        // The source is replaced only when the binding delivers a different collection instance; a
        // changed content of the same instance leaves the list's source in place.
        if (m_anchorItemListView.getSource() != p_value)
        {
            m_anchorItemListView.setSource(p_value);
        }
        boolean clearState = (p_value == null || 0 == p_value.size());
        if (getStateClear() != clearState)
        {
            setStateClear(clearState, null);
        }
        else
        {
            setUpViews(p_value);
        } // if/else (getStateClear() != clearState)
    }

    /**
     * Convenience form that creates the holder and returns its promise. The promise settles later
     * through the editor's done callback, or at once by rejection when the item is not in the
     * collection.
     */
    public Promise<ValueEditorResult<T>, Exception> presentEditorForItem(
        final ValueEditor<?, T> p_editor, final T p_item)
    {
        final PromiseHolder<ValueEditorResult<T>, Exception> holder = new PromiseHolder<>();
        presentEditorForItem(holder, p_editor, p_item);
        return holder.promise;
    }

    /**
     * Resolves with whatever result the editor view reports, including a canceled one; the
     * p_success flag is not consulted. The editor result is not added to the collection here;
     * callers decide what to do with it.
     */
    public void presentEditorForItem(
        final PromiseHolder<ValueEditorResult<T>, Exception> p_promiseHolder,
        final ValueEditor<?, T> p_editor, final T p_item)
    {
        if (hasValue(p_item))
        {
            N4EditorContextHandler.showOverlayEditor(p_editor,
                new N4SubViewDoneHandler()
                {

                    @SuppressWarnings({
                        "unchecked",
                        "rawtypes"
                    })
                    @Override
                    public void subViewDone(N4SubViewDone p_subViewDone, Boolean p_success)
                    {
                        // The done handler assumes that the sub view which finished is the
                        // N4ValueEditorView created for p_editor.
                        N4ValueEditorView valueEditorView = (N4ValueEditorView) p_subViewDone;
                        ValueEditorResult<T> result = (ValueEditorResult<T>) valueEditorView.getResult();
                        p_promiseHolder.resolve(result);
                    }

                }, this);
        }
        else
        {
            p_promiseHolder.reject(
                new RuntimeException("can't find any view for the given item"));
        }
    }

    /**
     * Calling the mode's lazy getter creates that mode's view and drops all others through
     * resetViews, and it sets the matching size state. requestUpdateConfig then lets
     * onUpdateInputFieldConfig style the new view. A mode without a case only updates
     * m_displayMode.
     */
    public void setCollectionValueDisplayMode(CollectionValueDisplayMode p_displayMode)
    {
        if (m_displayMode != p_displayMode)
        {
            m_displayMode = p_displayMode;
            switch (p_displayMode)
            {
                case SINGLE_LINE_TEXT_ENUMERATION:
                    getSingleLineValueView();
                    break;
                case SOFT_WRAPPED_TEXT_ENUMERATION:
                    getSoftWrappedView();
                    break;
                case ITEM_COUNT:
                    getDoubleLineValueView();
                    break;
                case IMAGE_LIST:
                    getImageListValueView();
                    break;
                case TEMPLATE:
                    getTemplateView();
                    break;
                case SINGLE_LINE_OBJECT_ENUMERATION:
                    getObjectEnumerationView();
                    break;
                case SOFT_WRAPPED_OBJECT_ENUMERATION:
                    getSoftWrappedObjectEnumerationView();
                    break;
                default:
                    break;
            } // switch (displayMode)
            requestUpdateConfig();
        } // if (this.displayMode != displayMode)
    } // setCollectionValueDisplayMode

    public CollectionValueDisplayMode getCollectionValueDisplayMode()
    {
        return m_displayMode;
    }

    /**
     * All lazy getters share this pattern. The first call discards every other value view and
     * creates this one; later calls return the same instance. The size state is set on every call,
     * so the getter also switches the field's size.
     */
    public N4SingleLineValueView getSingleLineValueView()
    {
        if (null == m_textView)
        {
            resetViews();
            m_textView = new N4SingleLineValueView(getContext());
        }
        setSizeState(N4SizeState.SINGLE_LINE);
        return m_textView;
    }

    public N4DoubleLineValueView getDoubleLineValueView()
    {
        if (null == m_doubleTextView)
        {
            resetViews();
            m_doubleTextView = new N4DoubleLineValueView(getContext());
        }
        setSizeState(N4SizeState.DOUBLE_LINE);
        return m_doubleTextView;
    }

    public N4ObjectValueTemplateBoxView getTemplateView()
    {
        if (null == m_templateView)
        {
            resetViews();
            // The template view gets this field as its template value provider, which supplies the
            // collection through getTemplateOriginalValue and
            // convertTemplateOriginalToTemplateValue.
            m_templateView = new N4ObjectValueTemplateBoxView(getContext(), this);
            m_templateView
                    .setEmbeddingContext(toObjectValueTemplateEmbeddingContext());
        }
        setSizeState(N4SizeState.SINGLE_LINE);
        return m_templateView;
    }

    public N4SoftWrappedValueView getSoftWrappedView()
    {
        if (null == m_softWrappedView)
        {
            resetViews();
            m_softWrappedView = new N4SoftWrappedValueView(getContext());
        }
        setSizeState(N4SizeState.DYNAMIC);
        return m_softWrappedView;
    }

    public N4ImageListValueView getImageListValueView()
    {
        if (null == m_imageListView)
        {
            resetViews();
            m_imageListView = new N4ImageListValueView(getContext());
            // The image access is registered only when an API is set, because getImageAt needs the
            // API's displayModeDelegate. A view created before setAPI gets no access.
            m_imageListView.setImageListValueImageAccess(m_api != null ? this : null);
        }
        setSizeState(N4SizeState.SINGLE_LINE);
        return m_imageListView;
    }

    public N4ObjectEnumerationValueView<T> getObjectEnumerationView()
    {
        if (null == m_objectEnumerationView)
        {
            resetViews();
            m_objectEnumerationView = new N4ObjectEnumerationValueView<>(getContext());
        }
        setSizeState(N4SizeState.SINGLE_LINE);
        return m_objectEnumerationView;
    }

    public N4ObjectEnumerationValueView<T> getSoftWrappedObjectEnumerationView()
    {
        if (null == m_softWrappedObjectEnumerationView)
        {
            resetViews();
            m_softWrappedObjectEnumerationView = new N4ObjectEnumerationValueView<>(getContext());
        }
        setSizeState(N4SizeState.DYNAMIC);
        return m_softWrappedObjectEnumerationView;
    }

    /**
     * Creating the no-value view drops the current mode's view; the next setUpViews for a
     * non-empty collection recreates the mode's view through its getter.
     */
    public N4NoValueView getNoValueView()
    {
        if (null == m_noValueView)
        {
            resetViews();
            m_noValueView = new N4NoValueView(getContext());
        }
        setSizeState(N4SizeState.SINGLE_LINE);
        return m_noValueView;
    }

    public N4CurrentItemsListView<T> getAnchorItemListView()
    {
        return m_anchorItemListView;
    }

    /**
     * The old picker is detached from its parent before it is replaced, so two pickers never sit
     * in the layout at once. Passing the same instance again does nothing.
     */
    public void setObjectPickerView(N4ObjectPickerView<T, ?> m_pickerView)
    {
        if (m_objectPickerView != m_pickerView)
        {
            if (m_objectPickerView != null)
            {
                if (m_objectPickerView.getParent() != null)
                {
                    ((ViewGroup) m_objectPickerView.getParent()).removeView(m_objectPickerView);
                }
            }
            m_objectPickerView = m_pickerView;
            requestUpdateFieldStates();
        } // if (m_objectPickerView != m_pickerView)
    }

    // ////////////////////
    // NEW implementations
    // ////////////////////

    private N4ViewHandler getValueView()
    {
        // Returns the first non-null view in a fixed order. Since the lazy getters keep at most
        // one value view, this is the active one. Its order differs from the order used in
        // onUpdateInputFieldConfig, but only one view can match.
        N4ViewHandler result = m_textView; // default view
        if (result == null)
        {
            result = m_templateView;
        }
        else
        {
            return result;
        }
        if (result == null)
        {
            result = m_doubleTextView;
        }
        else
        {
            return result;
        }
        if (result == null)
        {
            result = m_softWrappedView;
        }
        else
        {
            return result;
        }
        if (result == null)
        {
            result = m_objectEnumerationView;
        }
        else
        {
            return result;
        }
        if (result == null)
        {
            result = m_softWrappedObjectEnumerationView;
        }
        else
        {
            return result;
        }
        if (result == null)
        {
            result = m_noValueView;
        }
        else
        {
            return result;
        }
        if (result == null)
        {
            result = m_imageListView;
        }
        return result;
    } // getValueView

    private void resetViews()
    {
        // Only drops the references; detaching any old view from the value area is left to the
        // next setValueView call.
        m_doubleTextView = null;
        m_softWrappedView = null;
        m_templateView = null;
        m_imageListView = null;
        m_textView = null;
        m_objectEnumerationView = null;
        m_softWrappedObjectEnumerationView = null;
        m_noValueView = null;
    }

    private void clearImageValueIterator()
    {
        m_imageIterator = null;
        // -1 cannot equal any requested index, so the next getImageAt call builds a fresh
        // iterator.
        m_nextIterIndex = -1;
    }

    private void setUpViews(C p_value)
    {
        // FIRST step: set data to the active view of this field
        final CollectionInputField<T> _api = _getAPI();
        // Every mode needs the display-mode delegate, so a missing one fails early with an
        // exception.
        if (_api.displayModeDelegate == null)
        {
            throw new IllegalArgumentException("No CollectionValueDisplayDelegate instance provided");
        }
        // && binds tighter than ||, so the value branch runs for a non-empty collection or
        // whenever an add action exists. With an add action and an empty collection, a text mode
        // renders an empty text rather than the no-value view.
        if (p_value != null && 0 != p_value.size() || m_addItemAction != null)
        {
            if (CollectionValueDisplayMode.IMAGE_LIST == m_displayMode)
            {
                // the image list fetches its images itself on layout
                getImageListValueView().requestLayout();
            }
            else if (CollectionValueDisplayMode.TEMPLATE == m_displayMode)
            {
                N4ObjectValueTemplateBoxView templateView = getTemplateView();
                templateView.setTemplateConfig(
                    _api.displayModeDelegate.getTemplateConfigForCollection(_api, p_value));
                templateView.setTempateInvalid();
            }
            else if (CollectionValueDisplayMode.SINGLE_LINE_OBJECT_ENUMERATION == m_displayMode)
            {
                // Both object-enumeration modes hand the whole collection, plus the delegate and
                // its enumeration config, to the view, which builds its entries itself.
                getObjectEnumerationView().addValues(_api,
                    _api.displayModeDelegate,
                    _api.displayModeDelegate.getObjectEnumerationConfig(_api),
                    p_value);
            }
            else if (CollectionValueDisplayMode.SOFT_WRAPPED_OBJECT_ENUMERATION == m_displayMode)
            {
                getSoftWrappedObjectEnumerationView().addValues(_api,
                    _api.displayModeDelegate,
                    _api.displayModeDelegate.getObjectEnumerationConfig(_api),
                    p_value);
            }
            else
            {
                // create text from collection
                int count = 0;
                // Example: items A and B with delegate texts "A" and "B" give "A" + delimiter +
                // "B". The delimiter is added before every item except the first, and count ends
                // at 2.
                StringBuilder flatText = new StringBuilder();
                if (p_value != null)
                for (T value : p_value)
                {
                    if (flatText.length() != 0)
                    {
                        flatText.append(
                            I18N.translate(
                                "n4.ui.CollectionValueDisplayDelegate.ValueDelimiter", ", "));
                    }
                    final String text =
                        _api.displayModeDelegate.getTextForValue(_api, value);
                    // When the delegate has no text for an item, a name derived from the data
                    // object is used.
                    flatText.append(text != null ? text : N4CoreHelper.nameFromDataObject(value));
                    count++;
                }

                // make the view display presentation
                StructuredText firstText;
                StructuredText secondText = null;

                // ITEM_COUNT puts the formatted count on the first line and the joined item texts
                // on the second; all other text modes show only the joined text.
                if (CollectionValueDisplayMode.ITEM_COUNT == m_displayMode)
                {
                    // count as first line, enumerated items as second line
                    firstText =
                        N4FieldHelper.formatCountByPattern(count,
                            _api.displayModeDelegate.getCountPattern(_api));
                    secondText = new StructuredText(flatText.toString());
                }
                else
                {
                    firstText = new StructuredText(flatText.toString());
                } // if/else (CollectionValueDisplayMode.ITEM_COUNT == m_displayMode)
                // secondText is set only in ITEM_COUNT mode, so this branch is the double-line
                // case.
                if (secondText != null)
                {
                    N4DoubleLineValueView doubleLineView = getDoubleLineValueView();
                    doubleLineView.getFirstValueLine().setText(firstText);
                    doubleLineView.getSecondValueLine().setText(secondText);
                }
                else
                {
                    // Both SINGLE_LINE_TEXT_ENUMERATION and any mode not handled above end in the
                    // single-line view.
                    if (CollectionValueDisplayMode.SOFT_WRAPPED_TEXT_ENUMERATION == m_displayMode)
                    {
                        getSoftWrappedView().setText(firstText);
                    }
                    else
                    {
                        getSingleLineValueView().setText(firstText);
                    }
                }
            }
        }
        else
        {
            // The empty-state text is set only when the no-value view is created; an existing
            // no-value view keeps its text.
            if (m_noValueView == null)
            {
                getNoValueView().setText(
                    new StructuredText(
                        I18N.translate("n4.ui.generic.collections.liststateindicator.empty.text")));
            }
        }
    } // setUpViews

    // /////////////////////////////////////
    // listview overlay controling
    // /////////////////////////////////////

    protected void setAnchoredView(N4TemplateBasedListView<?> p_anchoredView, boolean p_embedded)
    {
        // An identical view returns at once, so re-anchoring the current list causes no
        // remove-and-add and no extra show.
        if (m_anchoredView == p_anchoredView)
            return;
        if (m_systemPopoverView != null)
        {
            // The old view is taken out of the popover body before anything else, so the body
            // never holds two anchored lists.
            m_systemPopoverView.getListOverlayBodyView().removeItem(m_anchoredView);
            if (p_anchoredView == null)
            {
                // no anchored view anymore, dismiss the popover
                m_systemPopoverView.dismissPopup();
                // With no anchored view left, the popover is dropped; a later non-null view
                // recreates it below, this time anchored at the field itself.
                m_systemPopoverView = null;
            }
        }
        else if (p_anchoredView != null)
        {
            // create the PopoverView parent, since it's not created yet
            m_systemPopoverView = new N4SystemPopoverView(getContext(), this, false);
            m_systemPopoverView.setOnPopupDismissListener(this);
        } // if (this.m_systemPopoverView != null)
        m_anchoredView = p_anchoredView;
        if (m_anchoredView != null)
        {
            m_systemPopoverView.getListOverlayBodyView().addItem(p_anchoredView);
            m_systemPopoverView.setStateModal(false);// non-modal
                                                     // popover
                                                     // list view!
            m_anchoredView.setStateReadonly(
                AccessLimitation.NO != getAccessLimitation());
            m_anchoredView.setOnActionClickInternalListener(this);
            m_systemPopoverView.setNeedToEmbed(p_embedded);
            m_showingList = true;
        }
        // The popover is shown only once the field has a box config and is attached to a window;
        // otherwise only the anchoring state is recorded.
        if (m_systemPopoverView != null && getBoxConfig() != null && isAttachedToWindow())
        {
            m_systemPopoverView.showPopover();
        }
    } // setAnchoredView

    private void checkShowList(FocusActionable p_actionable,
        AccessLimitation p_accessLimitation)
    {
        // && binds tighter than ||: ACTIVE_EDITING always shows the list, while ACTIVE_FOCUSSED
        // shows it only with full access. For example, ACTIVE_FOCUSSED with limited access leaves
        // the list hidden.
        m_showingList =
            FocusActionable.ACTIVE_EDITING == p_actionable ||
                FocusActionable.ACTIVE_FOCUSSED == p_actionable &&
                    AccessLimitation.NO != p_accessLimitation;
        if (m_showingList && SubViewType.CURRENTITEMS != m_subViewType)
        {
            // The source is set only when no list was anchored before; coming back from the
            // add-options list keeps the source already set.
            if (SubViewType.NONE == m_subViewType)
            {
                if (m_api != null)
                {
                    m_anchorItemListView.setSource(getCollection());
                }
            }
            m_subViewType = SubViewType.CURRENTITEMS;
            setAnchoredView(m_anchorItemListView, false);
        }
    }

    // /////////////////////////////////////
    // UPDATE VIEW & STATE
    // /////////////////////////////////////

    private void checkActionArea(N4GridLayout p_actionAreaView)
    {
        // The action area is rebuilt as a single column holding only the add icon, unless the icon
        // is already its first child.
        if (p_actionAreaView != null && p_actionAreaView.indexOfChild(m_addActionItemView) != 0)
        {
            p_actionAreaView.removeAllViews();
            p_actionAreaView.setColumnCount(1);
            p_actionAreaView.addItem(m_addActionItemView);
        }
    }

    /**
     * First attaches, configures or removes the inline picker according to focus and access. Then
     * shows or dismisses the popover according to m_showingList. updateOnClearState and
     * updateValueAndActionArea both call it, as does onStateFocusActionableChanged when leaving
     * editing.
     */
    private void handleObjectPickerView(FocusActionable p_actionable)
    {
        AccessLimitation accessLimitation = getAccessLimitation();
        // ///////////////////////////////////////////////
        // FIRST: obtained picker related distributions
        // ///////////////////////////////////////////////

        if (m_objectPickerView != null)
        {
            if (AccessLimitation.NO == accessLimitation &&
                FocusActionable.ACTIVE_EDITING == p_actionable)
            {
                // The picker setup is skipped while the relevant-items list is the anchored sub
                // view.
                if (SubViewType.RELEVANTITEMS != this.m_subViewType)
                {
                    N4ValueAndActionAreaView valueAndActionAreaView = getValueAndActionAreaView();
                    boolean isAdded = false;
                    if (m_objectPickerView.getParent() == null)
                    {
                        // The picker is inserted at the value-and-action area's index, so it takes
                        // that position in the layout.
                        int indexOfActionArea = indexOfChild(valueAndActionAreaView);
                        addItem(m_objectPickerView, indexOfActionArea);
                        isAdded = true;
                    }
                    m_objectPickerView.setStateListOverlayModal(
                        FocusActionable.ACTIVE_EDITING == p_actionable);
                    m_objectPickerView.setStateReadOnly(
                        AccessLimitation.NO != accessLimitation);
                    m_objectPickerView.showAnchoredView(true);
                    // Tells the picker whether the field currently has the single-line size state,
                    // which the active value view's getter set.
                    m_objectPickerView.setFieldSingleSize(N4SizeState.SINGLE_LINE == getSizeState());
                    N4PickerBaseView.EmbeddingContext context =
                        N4PickerBaseView.EmbeddingContext.EMBEDDED_IN_FIELD_IN_FIELDSET;
                    // Maps the field's embedding context to the picker's; any context without a
                    // case keeps the fieldset default set above.
                    switch (getEmbeddingContext())
                    {
                        case COMPOUND_FIELD:
                            context =
                                N4PickerBaseView.EmbeddingContext.EMBEDDED_IN_FIELD_IN_COMPOUND_IF;
                            break;
                        case SEQUENCE_COMPOUND_EDITOR:
                            context =
                                N4PickerBaseView.EmbeddingContext.EMBEDDED_IN_FIELD_IN_SEQUENCED_CE;
                            break;
                        case SLIDEOUT_EDITOR:
                            context =
                                N4PickerBaseView.EmbeddingContext.EMBEDDED_IN_FIELD_IN_SLIDEOUT_EDITOR;
                            break;
                        case TOOLBAR:
                        case TOOLBAR_SMALLCONTENTSIZE:
                            context =
                                N4PickerBaseView.EmbeddingContext.EMBEDDED_IN_FIELD_IN_TOOLBAR;
                            break;
                        case NONE:
                        case QUICKADD_APPLING_INPUT_SECTION:
                        case QUICKADD_HEADER_INPUT_SECTION:
                            context =
                                N4PickerBaseView.EmbeddingContext.EMBEDDED_IN_FIELD_IN_FIELDSET;
                            break;
                        case SIMPLE_IDENTITY_SECTION:
                            context =
                                N4PickerBaseView.EmbeddingContext.EMBEDDED_IN_FIELD_IN_SIMPLE_IDENTITY_SECTION;
                            break;
                        default:
                            break;
                    }
                    m_objectPickerView.setStateEmbeddingContext(context);
                    m_objectPickerView.requestFocus();
                    if (isAdded)
                    {
                        // If the popover was anchored at the value area that is about to
                        // disappear, it is re-anchored at the picker so the list stays attached to
                        // a visible view.
                        if (valueAndActionAreaView == m_systemPopoverView.getParentAnchorView())
                        {
                            m_systemPopoverView.setParentAnchorView(m_objectPickerView);
                        }
                        // the picker view takes the place of the value and
                        // action area here
                        valueAndActionAreaView.setViewVisibility(View.GONE);
                    }
                }
            }
            else if (m_objectPickerView.getParent() != null)
            {
                // Only NOT_ACTIVE detaches and drops the picker; other non-editing states, such as
                // ACTIVE_FOCUSSED, leave an attached picker in place.
                if (FocusActionable.NOT_ACTIVE == p_actionable)
                {
                    N4ValueAndActionAreaView valueAndActionAreaView = getValueAndActionAreaView();
                    valueAndActionAreaView.setViewVisibility(View.VISIBLE);
                    // Mirrors the attach step: the value area becomes visible again and takes the
                    // popover anchor back before the picker is removed.
                    if (valueAndActionAreaView != m_systemPopoverView.getParentAnchorView())
                    {
                        m_systemPopoverView.setParentAnchorView(valueAndActionAreaView);
                    }
                    removeView(m_objectPickerView);
                    m_objectPickerView = null;
                }
            }
        }

        // ////////////////////////////////
        // NEXT: distribute list view here
        // ////////////////////////////////
        if (m_showingList)
        {
            // An empty current-items list is not shown; the width is set to the field's measured
            // width before showing, as in the picker's handler.
            if (isAttachedToWindow() && 0 != m_anchorItemListView.getChildCount())
            {
                m_systemPopoverView.setContainerWidth(N4CollectionInputFieldView.this
                    .getMeasuredWidth());
                m_systemPopoverView.showPopover();
            }
        }
        else if (m_systemPopoverView.isPopupVisible())
        {
            m_systemPopoverView.dismissPopup();
        }
    }

    private void handleAddItemAction(AddItemActionType type, AddItemOption option)
    {
        // Every add path is refused unless the field is fully editable; the option entries call
        // this method too, so this check covers them.
        if (AccessLimitation.NO != getAccessLimitation())
        {
            return;
        }
        final CollectionInputField<T> _api = _getAPI();
        if (AddItemActionType.CUSTOM == type)
        {
            // The delegate's item promise runs under executeLock. Success adds the item through a
            // UI-side success handler, and failures are ignored by the empty failure handler.
            this.executeLock(() -> _api.delegate.getItemForAddItem(_api, option))
                .then(new N4UIPromiseSuccessHandler<>(this, new Promise.SuccessHandler<T>()
                {

                    @Override
                    public Object success(T p_successData)
                    {
                        addNewValue(p_successData);
                        return p_successData;
                    }
                }),
                    Promise.emptyFailureHandler()
                );
        }
        else if (AddItemActionType.CREATE == type)
        {
            ValueEditor<?, T> editor = _api.delegate.getEditorForAddItem(_api, option);
            if (editor != null)
            {
                // This field is the done handler, so subViewDone adds the edited value unless the
                // editor was canceled.
                N4EditorContextHandler.showOverlayEditor(editor, this, this);
            }
        }
        else if (AddItemActionType.PICK == type)
        {
            ObjectPicker<T, ?> picker = _api.delegate.getPickerForAddItem(_api, option);
            if (picker != null)
            {
                N4RequestEditorContextViewContextInfo requestViewContext =
                    new N4RequestEditorContextViewContextInfo();
                // Nothing happens when no view context can be found. Only the root context is
                // handled; any other context throws.
                if (N4ViewHelper.requestViewContextInfo(this, requestViewContext))
                {
                    if (N4RequestEditorContextViewContextInfo.ContextType.ROOT != requestViewContext.getContext())
                    {
                        throw new RuntimeException(
                            "Not handled yet - editor/picker in PopOver/PopUp/Sheet: " +
                                (picker != null ? picker.getClass().getSimpleName() : "NULL"));
                    }
                    // Wraps the picker in a one-field popup editor. The field's binding is bound
                    // both ways to the editor's "value" property, so the picked object becomes the
                    // editor's value.
                    ObjectInputField<T> field =
                        new ObjectInputField<T>();
                    field.picker = picker;

                    PopupFieldEditor<T, T> editor = new PopupFieldEditor<>();
                    editor.field = field;
                    field.binding = Bindings.bidiBind(editor, "value");
                    editor.delegate = new EditorDelegate<PopupFieldEditor<T, T>, T>()
                    {

                        @Override
                        public Promise<T, ?> confirm(PopupFieldEditor<T, T> p_editor)
                        {
                            // Confirming always succeeds with the editor's current value; cancel
                            // resolves with null; subViewDone later adds the value unless the
                            // result reports cancellation.
                            return Promise.when(p_editor.getValue());
                        }

                        @Override
                        public Promise<Void, ?> cancel(PopupFieldEditor<T, T> p_editor)
                        {
                            return Promise.when((Void) null);
                        }

                        @Override
                        public boolean canConfirm(PopupFieldEditor<T, T> p_editor)
                        {
                            return true;
                        }

                    };

                    N4EditorContextHandler.showOverlayEditor(editor, this, this);
                }
            } // if (picker != null)
        } // if (AddItemActionType.CUSTOM == type)
    } // handleAddItemAction

    /**
     * Replaces the anchored list with one entry per option and gives it a back action that
     * restores the previous list. Ignored unless the field is fully editable.
     */
    private void handleAddItemsAction(MultiOptionAddItemAction p_multiAddItems)
    {
        if (AccessLimitation.NO != getAccessLimitation())
        {
            return;
        }

        // save previous view and views state
        final N4BasedListBackData savedBackData =
            new N4BasedListBackData(m_anchoredView, m_systemPopoverView);
        final SubViewType oldSubViewType = m_subViewType;

        // create the list view of the add item options
        N4CurrentItemsListView<Void> view = new N4CurrentItemsListView<>(getContext());
        view.showCreateItemActionView(false);
        m_subViewType = SubViewType.ADDITEMS;
        view.setListDataProvider(new N4TemplateBasedListDataProvider<Void>()
        {

            @Override
            public String getGlobalListLabel()
            {
                return p_multiAddItems.optionListLabel;
            }

            @Override
            public ActionItem getGlobalGroupAction()
            {
                return null;
            }

            @Override
            public boolean appendCountToListLabel()
            {
                return true;
            }

            @Override
            public int getMaxItemsShownPerGroup()
            {
                return -1;
            }

            @Override
            public String getGlobalListIcon()
            {
                return null;
            }

            @Override
            public N4AddItemActionItem[] getAddItemActions()
            {
                int i = 0;
                // The array has exactly one slot per option, filled in the options' order; each
                // entry runs handleAddItemAction with its own option.
                N4AddItemActionItem[] result = new N4AddItemActionItem[p_multiAddItems.options.length];
                for (final AddItemOption option : p_multiAddItems.options)
                {
                    N4AddItemActionItem optionItem =
                        new N4AddItemActionItem(option.label, option.icon, null);
                    optionItem.onActivated.add(new EventDelegateHandler<N4AddItemActionItem>()
                    {

                        final AddItemOption _option = option;

                        @Override
                        public void onEvent(N4AddItemActionItem p_activated)
                        {
                            handleAddItemAction(_option.type, _option);
                        }

                    });
                    result[i] = optionItem;
                    i++;
                }
                return result;
            }

            @Override
            public TemplateConfig<Void> getTemplateConfigFor(Void p_item)
            {
                return null;
            }

            @Override
            public PlatformTemplateValue getTemplateValueFor(Void p_item)
            {
                return null;
            }

            @Override
            public Object getTemplateObjectFor(Void p_item)
            {
                return p_item;
            }

            @Override
            public ActionItem[] getContextMenu(Void p_item)
            {
                return null;
            }

        }, null, null);
        // The option list gets a null source, so its contents come only from getAddItemActions.
        view.setSource(null);

        // special back handling
        view.setShowGroupHeaderBack(true, new N4OnActionClickListener()
        {

            @Override
            public void onActionClick(View p_view)
            {
                // The old sub view type is restored before re-anchoring, so checkShowList treats
                // the restored list correctly.
                m_subViewType = oldSubViewType;
                setAnchoredView(savedBackData.templateBasedListView,
                    savedBackData.embeddedFlag);
                savedBackData.restoreData();
            }

        });

        // show view
        setAnchoredView(view, true);
    } // handleAddItemsAction

    @Override
    protected void onEmbeddedContextChanged(N4InputFieldView.EmbeddingContext p_oldContext,
        N4InputFieldView.EmbeddingContext p_newContext)
    {
        // In the toolbar small-content and quick-add contexts, ITEM_COUNT is switched to
        // single-line text enumeration; any other mode is kept.
        if ((N4InputFieldView.EmbeddingContext.TOOLBAR_SMALLCONTENTSIZE == p_newContext ||
            N4InputFieldView.EmbeddingContext.QUICKADD_APPLING_INPUT_SECTION == p_newContext ||
            N4InputFieldView.EmbeddingContext.QUICKADD_HEADER_INPUT_SECTION == p_newContext) &&
            CollectionValueDisplayMode.ITEM_COUNT == m_displayMode)
        {
            setCollectionValueDisplayMode(CollectionValueDisplayMode.SINGLE_LINE_TEXT_ENUMERATION);
        }
        if (m_templateView != null)
        {
            m_templateView.setEmbeddingContext(
                toObjectValueTemplateEmbeddingContext());
        }
        // Super runs last, after the display mode and the template view's embedding context
        // already match the new context.
        super.onEmbeddedContextChanged(p_oldContext, p_newContext);
    }

    // /////////////////////////////////////
    // Listener and handler impementations
    // /////////////////////////////////////

    @Override
    public void onChanged(BindingChangeEvent<C> p_changeEvent)
    {
        // While m_ignoreChangeToUpdateViews is set, binding changes do not touch the list source,
        // clear state or value views.
        if (!m_ignoreChangeToUpdateViews)
        {
            collectionChangedByBinding(p_changeEvent.getValue());
        }
    }

    // /////////////////////////////////////
    // image list access
    // /////////////////////////////////////

    @Override
    public int getTotalImageCount(N4ImageListValueView p_imageListValueView)
    {
        C aValue = getCollection();
        // A null collection counts as zero images.
        return aValue != null ? aValue.size() : 0;
    }

    @Override
    public N4ImageListValueImageView getImageAt(N4ImageListValueView p_imageListValueView, int p_index)
    {
        C aValue = getCollection();
        // No image view is returned for an empty or null collection, even if the view asks.
        if (aValue == null || 0 == aValue.size())
        {
            return null;
        }

        // The cached iterator is reused only when the requested index equals the index it will
        // yield next. Sequential requests 0, 1, 2 walk the collection once, moving m_nextIterIndex
        // to 1, 2, 3. Any other index restarts the iterator and advances it to that index.
        if (m_imageIterator == null || m_nextIterIndex != p_index)
        {
            m_imageIterator = aValue.iterator();
            m_nextIterIndex = 0;
            while (m_nextIterIndex < p_index)
            {
                m_imageIterator.next();
                m_nextIterIndex++;
            }
        }
        T nextValue = m_imageIterator.next();
        m_nextIterIndex++;
        CollectionInputField<T> aCollectionInputField = _getAPI();
        // The delegate turns the item into an image resource, and the image list view builds the
        // view for it.
        Object imageResource =
            aCollectionInputField.displayModeDelegate.getImageForValue(
                aCollectionInputField, nextValue);
        return m_imageListView.createImageListValueImageView(imageResource);
    }

    // ////////////////////////////////////////////////
    // listener and handler implementations
    // ////////////////////////////////////////////////

    @Override
    public N4SystemPopoverView getActiveSystemPopoverView()
    {
        return m_systemPopoverView;
    }

    @Override
    public void subViewDone(N4SubViewDone p_subViewDone, Boolean p_success)
    {
        // check the case where a picker (the m_objectPickerView was used)
        if (Boolean.TRUE.equals(p_success) && m_api != null)
        {
            // Picker results are recognised by identity with the current inline picker.
            if (p_subViewDone == m_objectPickerView)
            {
                addNewValue(m_objectPickerView.getPickedObject());
            }
            else if (p_subViewDone instanceof N4ValueEditorView)
            {
                N4ValueEditorView a_valueEditor = (N4ValueEditorView) p_subViewDone;
                ValueEditorResult<T> result = a_valueEditor.getResult();
                if (!result.wasCanceled)
                {
                    // add the value only if the editor was not canceled
                    addNewValue(result.value);
                }
                // go back in the anchored list view, if it provides a back
                // action
                N4OnActionClickListener groupHeaderBackActionListener =
                    m_anchoredView.getGroupHeaderBackActionListener();
                if (groupHeaderBackActionListener != null)
                {
                    groupHeaderBackActionListener.onActionClick(this);
                }
            } // if (p_subViewDone == objectPickerView)
        } // if ((Boolean.TRUE.equals(p_success)))
          // hack to make above field active again after sub view handling
        if (FocusActionable.ACTIVE_EDITING != this.getStateFocusActionable())
        {
            setActiveEditingOnTap(false);
            requestFocus();
            setActiveEditingOnTap(true);
        }
    }

    @Override
    public Object getCurrentValue()
    {
        // The current value is the live collection, not a copy.
        return getCollection();
    }

    @Override
    public void applyEditValueToBinding()
    {
        // Edits change the collection in place, so applying them only notifies listeners of a
        // value change.
        notifyChange(N4OnInputFieldChangedListener.FieldChangeType.Value);
    }

    @Override
    public void setPopoverViewStateModal(boolean p_modal)
    {
        // intentionally empty: the popover list view stays non-modal
    }

    // /////////////////////////////////////
    // Listener and handler impementations
    // /////////////////////////////////////

    @Override
    public void onDismissPopup(N4Popup p_popupView)
    {
        // Only this field's own popover resets the flag; other popups reporting to this listener
        // are ignored.
        if (p_popupView == m_systemPopoverView)
        {
            m_showingList = false;
        }
    }

    @Override
    public void setAccessLimitation(AccessLimitation p_accessLimitation)
    {
        // Nothing happens when the limitation is unchanged. Super runs last, so
        // getAccessLimitation still returns the old value inside this block, which is why the new
        // value is passed explicitly.
        if (getAccessLimitation() != p_accessLimitation)
        {
            N4ValueAndActionAreaView actionAreaView = getValueAndActionAreaView();
            // The action area is hidden when the field is clear. Otherwise it shows only with full
            // access while the field is not actively editing, the same rule used in
            // onStateClearChanged and onStateFocusActionableChanged.
            actionAreaView
                .showActionAreaView(getStateClear() ? false :
                    AccessLimitation.NO == p_accessLimitation &&
                        FocusActionable.ACTIVE_EDITING != getStateFocusActionable());
            checkShowList(getStateFocusActionable(), p_accessLimitation);
            m_anchorItemListView.setStateReadonly(AccessLimitation.NO != p_accessLimitation);
            super.setAccessLimitation(p_accessLimitation);
        }
    }

    @Override
    public void onStateClearChanged(boolean p_stateClear)
    {
        // Uses the new clear state with the current access and focus, under the same visibility
        // rule as setAccessLimitation.
        N4ValueAndActionAreaView actionAreaView = getValueAndActionAreaView();
        actionAreaView
            .showActionAreaView(p_stateClear ?
                false : AccessLimitation.NO == getAccessLimitation() &&
                    FocusActionable.ACTIVE_EDITING != getStateFocusActionable());
        super.onStateClearChanged(p_stateClear);
    }

    @Override
    public void onStateFocusActionableChanged(FocusActionable p_oldState,
        FocusActionable p_newState)
    {
        // Entering editing drops any attached picker and may create a fresh one; any other state
        // lets handleObjectPickerView decide whether the picker stays.
        boolean editingMode = (FocusActionable.ACTIVE_EDITING == p_newState);
        // picker related ones
        if (editingMode)
        {
            if (m_objectPickerView != null && m_objectPickerView.getParent() != null)
            {
                removeView(m_objectPickerView);
            }
            getValueAndActionAreaView()
                .setViewVisibility(View.VISIBLE);
            // set up the related picker, when picking is the add action
            final CollectionInputField<T> _api = _getAPI();
            if (_api != null)
            {
                ObjectPicker<T, ?> picker = null;
                if (m_addItemAction instanceof MultiOptionAddItemAction)
                {
                    // Only a single PICK option or a plain PICK action yields a picker; any other
                    // add action leaves picker null and m_objectPickerView unchanged.
                    if (1 == ((MultiOptionAddItemAction) m_addItemAction).options.length)
                    {
                        AddItemOption option =
                            ((MultiOptionAddItemAction) m_addItemAction).options[0];
                        if (AddItemActionType.PICK == option.type)
                        {
                            // only the case of a single "Pick" option is
                            // handled here
                            picker = _api.delegate.getPickerForAddItem(_api, option);
                        }
                    } // if (1 == ((MultiOptionAddItemAction)
                }
                else if (m_addItemAction instanceof PlainAddItemAction)
                {
                    if (AddItemActionType.PICK == ((PlainAddItemAction) m_addItemAction).type)
                    {
                        picker = _api.delegate.getPickerForAddItem(_api, null);
                    }
                }
                if (picker != null)
                {
                    // The new picker is not attached here; handleObjectPickerView attaches it
                    // during the next update in active editing. This field is its done handler and
                    // supplies its relevant-items list.
                    m_objectPickerView = picker.createView(getContext());
                    m_objectPickerView.setPickerAnchorView(this);
                    m_objectPickerView.setSubViewDoneHandler(this);
                    m_objectPickerView.setContinuesPicking(true);
                    m_objectPickerView.setRelevantItemsListHandler(
                        m_pickerRelevantItemsListHandler);
                } // if (picker != null)
            }
        } // if (FocusActionable.ACTIVE_EDITING == p_newState)
        else
        {
            handleObjectPickerView(p_newState);
        }
        // The list, the action area and the popover's anchor activity are updated after the picker
        // handling, in both branches.
        checkShowList(p_newState, getAccessLimitation());
        N4ValueAndActionAreaView actionAreaView = getValueAndActionAreaView();
        actionAreaView
            .showActionAreaView(getStateClear() ? false :
                AccessLimitation.NO == getAccessLimitation() &&
                    FocusActionable.ACTIVE_EDITING != p_newState);
        m_systemPopoverView.setStateAnchorActivity(editingMode ?
            N4SystemOverlayContentView.AnchorActivity.ACTIVE_EDITING :
            N4SystemOverlayContentView.AnchorActivity.ACTIVE_FOCUSSED);
    } // onStateFocusActionableChanged

    @Override
    public View focusChildView()
    {
        // move focus to the picker
        if (m_objectPickerView != null &&
            View.GONE == getValueAndActionAreaView().getVisibility())
        {
            return m_objectPickerView.getEditorAreaView().findFocusableChild();
        }
        else
        {
            return super.focusChildView();
        }
    }

    @Override
    public boolean performClick()
    {
        // A click first reopens the picker's anchored view if it was hidden, then runs the base
        // click handling.
        if (m_objectPickerView != null && !m_objectPickerView.isShowAnchoredView())
        {
            m_objectPickerView.showAnchoredView(true);
        }
        return super.performClick();
    }

    // ////////////////////////////
    // Listeners and their STUFF
    // ////////////////////////////

    @Override
    public void onActionClick(View p_view)
    {
        // The add icon switches the field to active editing, using the same toggle around
        // requestFocus as subViewDone.
        if (p_view == m_addActionItemView)
        {
            // switch the field to active editing
            setActiveEditingOnTap(false);
            requestFocus();
            setActiveEditingOnTap(true);
        }
        else if (p_view == getValueAndActionAreaView().getValueAreaView().getReturnView())
        {
            setStateFocusActionable(FocusActionable.ACTIVE_FOCUSSED);
        }
        else
        {
            super.onActionClick(p_view);
        }

    } // onActionClick

    @Override
    protected void updateOnClearState(FocusActionable p_currentActionState)
    {
        // Picker part
        handleObjectPickerView(p_currentActionState);
        if (FocusActionable.ACTIVE_EDITING != p_currentActionState)
        {
            N4GridLayout a_actionAreaView = getValueAndActionAreaView().getActionAreaView();
            checkActionArea(a_actionAreaView);
            if (m_noValueView != null)
            {
                getValueAreaView().setValueView(m_noValueView, null);
            }
        }
        super.updateOnClearState(p_currentActionState);
    } // updateOnClearState

    @Override
    protected void updateValueAndActionArea(FocusActionable p_currentActionState,
        PropertyDefaultState p_currentDefaultValueState,
        N4ValueAreaView p_valueAreaView,
        N4GridLayout p_actionAreaView)
    {
        // update the picker, which may be shown in place of the value area
        handleObjectPickerView(p_currentActionState);
        if (FocusActionable.ACTIVE_EDITING == p_currentActionState)
        {
            if (getStateClear() && m_noValueView == null)
            {
                // show the empty CTA text
                p_valueAreaView.setValueView(getCallToActionView(), null);
            }
            else
            {
                // update the data in the views only, if shown!
                if (m_api != null)
                {
                    // Rendering needs the API's delegates, so it is skipped before setAPI and the
                    // existing value view is shown as it is.
                    setUpViews(getCollection());
                }
                p_valueAreaView.setValueView(getValueView(), null);
            }
        }
        else
        {
            // update the data in the views in any case
            if (m_api != null)
            {
                setUpViews(getCollection());
            }
            p_valueAreaView.setValueView(getValueView(), null);
            checkActionArea(p_actionAreaView);
        }
    }

    @Override
    protected int getInputFieldConfigKey()
    {
        return 12;
    }

    @Override
    protected void onUpdateInputFieldConfig(N4InputFieldType p_config)
    {
        // Only the single existing value view is styled, in the order below; the final branch is
        // for the single-line view.
        N4CollectionInputFieldType config = (N4CollectionInputFieldType) p_config;
        if (m_templateView != null)
        {
            m_templateView.updateConfig(
                N4CollectionInputFieldType.get_Template(
                    getCurrentFieldComponentConfig(m_templateView)));
        }
        else if (m_softWrappedView != null)
        {
            m_softWrappedView.updateConfig(
                N4CollectionInputFieldType.get_SoftWrapped(
                    getCurrentFieldComponentConfig(m_softWrappedView)));
        }
        else if (m_doubleTextView != null)
        {
            m_doubleTextView.updateConfig(
                N4CollectionInputFieldType.get_DoubleLine(
                    getCurrentFieldComponentConfig(m_doubleTextView)));
        }
        else if (m_imageListView != null)
        {
            m_imageListView.updateConfig(
                N4CollectionInputFieldType.get_ImageList(
                    getCurrentFieldComponentConfig(m_imageListView)));
        }
        else if (m_objectEnumerationView != null)
        {
            m_objectEnumerationView.updateConfig(
                N4CollectionInputFieldType.get_ObjectEnumeration(
                    getCurrentFieldComponentConfig(m_objectEnumerationView)));
        }
        else if (m_softWrappedObjectEnumerationView != null)
        {
            m_softWrappedObjectEnumerationView.updateConfig(
                N4CollectionInputFieldType.get_SoftWrappedObjectEnumeration(
                    getCurrentFieldComponentConfig(m_softWrappedObjectEnumerationView)));
        }
        else if (m_noValueView != null)
        {
            m_noValueView.updateConfig(
                N4CollectionInputFieldType.get_NoValue(
                    getCurrentFieldComponentConfig(m_noValueView)));
        }
        else
        {
            m_textView.updateConfig(
                N4CollectionInputFieldType.get_SingleLine(
                    getCurrentFieldComponentConfig(m_textView)));
        }
        if (m_objectPickerView != null)
        {
            // The picker, the add icon and the popover are styled from the same config after the
            // value view, and super runs last.
            m_objectPickerView.updateConfig(config.get_ObjectPicker());
        }
        m_addActionItemView.setIconIdentifier(config.get_addIcon());
        m_systemPopoverView
            .applyAnchoredSystemPopoverProperties(config.get_anchoredSystemPopover());
        super.onUpdateInputFieldConfig(config);
    } // onUpdateInputFieldConfig

    @Override
    public C getTemplateOriginalValue()
    {
        // The template's original value is the live collection, or null before setAPI.
        return m_api != null ? getCollection() : null;
    }

    @Override
    public Object convertTemplateOriginalToTemplateValue(C p_original, String p_fieldName)
    {
        CollectionInputField<T> api = _getAPI();
        // The delegate turns the whole collection into the template value; p_fieldName is not
        // used, and without an API the result is null.
        return api != null
            ? api.displayModeDelegate.getTemplateValueForCollection(api, p_original)
            : null;
    }

}
