/*
 * Shows a header icon that opens an anchored popover listing the identities a delegate supplies,
 * marks the delegate's current identity as selected and offers ways to add one.
 * setDelegatorAndDelegate stores the delegator and delegate and triggers API attachment, whose
 * handler loads the delegate's identity list into a list adapter. Each adapter update recomputes
 * the icon and caches the delegate's add action. When the popover is filled, this view is the
 * list's data provider and click listener: item clicks select an identity, and add entries run
 * custom, create or pick flows that all end in handelAddIdentity. That method asks the delegate to
 * add, selects the identity on success and refreshes the list.
 */
package com.n4.framework.view.headercontainers;

import android.content.Context;
import android.view.View;

import com.n4.framework.async.Promise;
import com.n4.framework.ui.templates.PlatformTemplateValue;
import com.n4.framework.ui_api.ui.ActionItem;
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
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.ui_api.ui.headerandfooter.header.IdentitySwitcherDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ViewAndApplingHeaderBaseType;
import com.n4.framework.uidl.generated.N4anchoredSystemPopover;
import com.n4.framework.view.N4UIPromiseSuccessHandler;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.editorspickers.N4EditorContextHandler;
import com.n4.framework.view.editorspickers.N4SubViewDone;
import com.n4.framework.view.editorspickers.N4SubViewDoneHandler;
import com.n4.framework.view.editorspickers.N4ValueEditorView;
import com.n4.framework.view.popup.N4SystemPopoverView;
import com.n4.framework.view.templatebasedlists.N4AddItemActionItem;
import com.n4.framework.view.templatebasedlists.N4SelectionObjectType;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedActionListWithSelectionIndicationView;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedListDataProvider;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedListItemView;
import com.n4.framework.view.util.N4SimpleListUIDataAdapter;
import com.n4.framework.view.util.N4SimpleListUIDataAdapterListener;
import com.n4.framework.view.widget.N4ActionsMenuAnchoredSystemPopoverPropertiesProvider;
import com.n4.framework.view.widget.N4ActionsMenuSystemPopoverViewDataProvider;
import com.n4.framework.view.widget.N4IconActionsMenuAnchorView;

import java.util.ArrayList;
import java.util.List;

/**
 * D is the delegator object passed back as the first argument of every delegate call; IDENTITY is
 * the list item type the delegate hands out and receives.
 */
public class N4IdentitySwitcherView<D,IDENTITY> extends N4IconActionsMenuAnchorView implements N4ActionsMenuSystemPopoverViewDataProvider, N4TemplateBasedListDataProvider<IDENTITY>, N4SimpleListUIDataAdapterListener<IDENTITY> {
    public N4IdentitySwitcherView(Context context) {
        super(context, new N4ActionsMenuAnchoredSystemPopoverPropertiesProvider() {
            @Override
            public N4anchoredSystemPopover getProperties(N4BoxType boxType) {
                // The config handed to this provider must be an N4IdentitySwitcherConfig,
                // otherwise the cast throws ClassCastException.
                return ((N4ViewAndApplingHeaderBaseType.N4IdentitySwitcherConfig)boxType).get_anchoredSystemPopover();
            }
        });
        // Registers this view as the filler of the popover body, so fillSystemPopoverView builds
        // the identity list.
        setFillSystemPopoverViewDataProvider(this);
        // This view implements the adapter's listener interface, so adapter updates reach
        // onUpdateUI.
        m_listUIAdapter = new N4SimpleListUIDataAdapter<>(this,this);
    }

    /**
     * The delegate and delegator are used as a pair; icon updates and popover filling do nothing
     * unless both are set.
     */
    private IdentitySwitcherDelegate<D,IDENTITY> m_delegate;
    private D m_delegator;

    public void setDelegatorAndDelegate(D delegator, IdentitySwitcherDelegate<D,IDENTITY> delegate) {
        m_delegator = delegator;
        m_delegate = delegate;
        // Attachment is only signalled once both are non-null; passing nulls clears the fields
        // without detaching the adapter.
        if(m_delegate!=null && m_delegator!=null) {
            notifyAPIAttachment();
        }
    }

    @Override
    protected void onAttachToAPI() {
        if(m_delegate!=null) {
            // The identity list is taken from the delegate at attach time; later changes reach the
            // adapter through updateData.
            m_listUIAdapter.attach(m_delegate.getIdentities(m_delegator));
        }
    }

    @Override
    protected void onDetachFromAPI() {
        if(m_delegate!=null) {
            m_listUIAdapter.detached();
        }
    }

    @Override
    public void onUpdateUI(N4SimpleListUIDataAdapter<IDENTITY> sender) {
        // The icon choice depends on how many identities the adapter holds, so it is recomputed on
        // every update.
        updateIcon();
    }

    private void updateData() {
        // Called after an add so the adapter picks up changes the delegate made to its list.
        m_listUIAdapter.updateData();
    }

    /**
     * Worked cases: no or one identity and a non-null add action gives the "add" icon and sets the
     * single action, so a tap on the anchor adds directly; two or more identities, or no add
     * action, give the "toggle" icon. Nothing changes while the delegate or delegator is null.
     */
    private void updateIcon() {
        if(m_delegate!=null && m_delegator!=null) {
            AddItemAction addIdentityAction = m_delegate.getAddIdentityAction(m_delegator);
            // The full add action is cached whatever the identity count, so the popover still
            // offers add entries when the icon is "toggle".
            m_addItemAction = addIdentityAction;
            // Cleared first so a single action from an earlier update does not survive once the
            // list grows past one item.
            m_singleAddItemAction = null;
            boolean isAddIcon = true;
            List<IDENTITY> identities = m_listUIAdapter.getItemList();
            // The "add" icon is only shown when there is at most one identity and an add action exists
            if(identities!=null && identities.size()>1) {
                isAddIcon = false;
            } else if(addIdentityAction!=null) {
                m_singleAddItemAction = addIdentityAction;
            } else {
                isAddIcon = false;
            }
            if(isAddIcon) {
               setIconIdentifier("add",true);
            } else {
                setIconIdentifier("toggle",true);
            }
        }
    }

    /**
     * Holds the identity list that drives both the icon choice and the popover list.
     */
    private N4SimpleListUIDataAdapter<IDENTITY> m_listUIAdapter;
    @Override
    public void fillSystemPopoverView(N4SystemPopoverView popoverView) {
        Context context = getContext();
        // Without a delegate and delegator the popover body is left without a list.
        if(m_delegate!=null && m_delegator!=null) {
            // Routes taps in the popover body to onActionClick, which tells list items apart from
            // other senders.
            popoverView.getListOverlayBodyView().setOnActionClickInternalListener(this);
            // A new list view is created on every fill, fed with the adapter's current list.
            N4TemplateBasedActionListWithSelectionIndicationView<IDENTITY> n4ListView = new N4TemplateBasedActionListWithSelectionIndicationView<>(context);
            popoverView.getListOverlayBodyView().addItem(n4ListView);
            n4ListView.setListDataProvider(this,null,null);
            n4ListView.setSource(m_listUIAdapter.getItemList());
        }
    }

    @Override
    public String getGlobalListLabel() {
        return m_delegate.getIdentitySelectionListLabel(m_delegator);
    }

    @Override
    public int getMaxItemsShownPerGroup() {
        return 0;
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
    public ActionItem getGlobalGroupAction() {
        return null;
    }

    @Override
    public Object getTemplateObjectFor(IDENTITY itemObject) {
        // The identity object itself is handed to the template.
        return itemObject;
    }

    @Override
    public PlatformTemplateValue getTemplateValueFor(IDENTITY obj) {
        return null;
    }

    @Override
    public TemplateConfig<IDENTITY> getTemplateConfigFor(IDENTITY identity) {
        // Each identity's template configuration comes from the delegate, together with the
        // delegator.
        return m_delegate.getTemplateConfigForIdentity(m_delegator,identity);
    }

    @Override
    public ActionItem[] getContextMenu(IDENTITY identity) {
        return m_delegate.getContextMenu(m_delegator,identity);
    }

    private AddItemAction m_addItemAction;
    private AddItemAction m_singleAddItemAction;
    @Override
    public N4AddItemActionItem[] getAddItemActions() {
        N4AddItemActionItem[] addActionItems = null;
        if(m_addItemAction!=null) {
            List<N4AddItemActionItem> addActionList = new ArrayList<>(4);
            if(m_addItemAction instanceof PlainAddItemAction) {
                final PlainAddItemAction plainAddItemAction = (PlainAddItemAction) m_addItemAction;
                N4AddItemActionItem actionItem = new N4AddItemActionItem(plainAddItemAction.label, "add",null);
                actionItem.onActivated.add(new EventDelegateHandler<N4AddItemActionItem>() {
                    @Override
                    public void onEvent(N4AddItemActionItem sender) {
                        // Plain actions carry no option, so null is passed and reaches the
                        // delegate calls as addItemOption.
                        handleAddIdentity(plainAddItemAction.type,null);
                        showPopover(false);
                    }
                });
                addActionList.add(actionItem);
            } else if(m_addItemAction instanceof MultiOptionAddItemAction) {
                MultiOptionAddItemAction multiOptionAddItemAction = (MultiOptionAddItemAction)m_addItemAction;
                for(final AddItemOption addItemOption : multiOptionAddItemAction.options) {
                    N4AddItemActionItem actionItem = new N4AddItemActionItem(addItemOption.label, addItemOption.icon,null);
                    actionItem.onActivated.add(new EventDelegateHandler<N4AddItemActionItem>() {
                        @Override
                        public void onEvent(N4AddItemActionItem sender) {
                            // The option itself goes to the delegate so it can tell which choice
                            // was picked.
                            handleAddIdentity(addItemOption.type,addItemOption);
                            showPopover(false);
                        }
                    });
                    addActionList.add(actionItem);
                }
            }
            if(addActionList.size()>0) {
                addActionItems = new N4AddItemActionItem[addActionList.size()];
                addActionList.toArray(addActionItems);
            }
        }
        return addActionItems;
    }

    @Override
    public N4SelectionObjectType getSelectionType(IDENTITY identity) {
        if(m_delegate!=null) {
            // Compared by reference with ==, so an equal but distinct identity object is not
            // marked as selected.
            if(m_delegate.getCurrentIdentity(m_delegator)==identity) {
                return N4SelectionObjectType.SELECTION;
            }
        }
        return N4SelectionObjectType.NONE;
    }

    @Override
    public void onActionClick(View sender) {
        // A list item tap selects its identity and closes the popover.
        if(sender instanceof N4TemplateBasedListItemView) {
            // Unchecked cast: the item stored in the list view is taken to be an IDENTITY.
            IDENTITY identity = (IDENTITY)((N4TemplateBasedListItemView)sender).getItem();
            handelSelectIdentity(identity);
            showPopover(false);
        } else if(m_singleAddItemAction!=null && m_singleAddItemAction instanceof PlainAddItemAction) {
            PlainAddItemAction plainAddItemAction = (PlainAddItemAction) m_singleAddItemAction;
            handleAddIdentity(plainAddItemAction.type,null);
        } else {
            super.onActionClick(sender);
        }
    }

    /**
     * Created lazily and reused for every create and pick editor this view shows.
     */
    private N4SubViewDoneHandler m_addItemSubViewDoneHandler;
    /**
     * Dispatches on the action type. CUSTOM gets the identity from the delegate through a promise.
     * CREATE shows the delegate's value editor. PICK wraps the delegate's picker in a popup field
     * editor. Any other type, or a null editor or picker, does nothing. addItemOption is null for plain
     * actions.
     */
    private void handleAddIdentity(AddItemActionType type, AddItemOption addItemOption) {
        if(m_delegate!=null) {
            if(type== AddItemActionType.CUSTOM) {
                // The delegate call runs through executeLock; the success handler is wrapped with
                // this view, and the empty failure handler means a rejected promise leaves the
                // list and selection unchanged.
                executeLock(() -> m_delegate.getIdentityForAddIdentity(m_delegator,addItemOption))
                        .then(new N4UIPromiseSuccessHandler<IDENTITY>(this, new Promise.SuccessHandler<IDENTITY>() {
                    @Override
                    public Object success(IDENTITY identity) {
                        handelAddIdentity(identity);
                        // Returns the identity so the chain resolves with it.
                        return identity;
                    }
                }),Promise.emptyFailureHandler());
            } else if(type==AddItemActionType.CREATE) {
                // A null editor from the delegate means nothing is shown.
                ValueEditor<?,IDENTITY> valueEditor = m_delegate.getEditorForAddIdentity(m_delegator,addItemOption);
                if(valueEditor!=null) {
                    N4EditorContextHandler.showOverlayEditor(valueEditor, getAddItemSubViewDoneHandler(),this);
                }
            } else if(type==AddItemActionType.PICK) {
                ObjectPicker<IDENTITY,?> objectPicker = m_delegate.getPickerForAddIdentity(m_delegator,addItemOption);
                if(objectPicker!=null) {
                    ObjectInputField inputObjectField = new ObjectInputField<>();
                    inputObjectField.picker = objectPicker;
                    PopupFieldEditor<Object,IDENTITY> popupFieldEditor = new PopupFieldEditor<Object,IDENTITY>();
                    popupFieldEditor.field = inputObjectField;
                    // Binds the field's value both ways to the editor's "value" property, so a
                    // picked object becomes the editor's value that confirm resolves with.
                    inputObjectField.binding = Bindings.bidiBind(popupFieldEditor,"value");
                    // Confirm resolves at once with the current value, cancel resolves with null,
                    // and canConfirm is always true, so confirming is allowed even before anything
                    // is picked.
                    popupFieldEditor.delegate = new EditorDelegate<PopupFieldEditor<Object, IDENTITY>, IDENTITY>() {
                        @Override
                        public Promise<IDENTITY,?> confirm(PopupFieldEditor<Object, IDENTITY> editor) {
                            return Promise.when(editor.getValue());
                        }

                        @Override
                        public Promise<Void,?> cancel(PopupFieldEditor<Object, IDENTITY> editor) {
                            return Promise.when(null);
                        }

                        @Override
                        public boolean canConfirm(PopupFieldEditor<Object, IDENTITY> editor) {
                            return true;
                        }
                    };
                    // Uses the same done handler as CREATE, so both flows add the result the same
                    // way.
                    N4EditorContextHandler.showOverlayEditor(popupFieldEditor, getAddItemSubViewDoneHandler(),this);
                }
            }
        }
    }

    /**
     * On completion focus is cleared from the editor view; only a TRUE result reads the editor's
     * result value, casts it to IDENTITY and adds it, while false or null just closes.
     */
    private N4SubViewDoneHandler getAddItemSubViewDoneHandler() {
        if(m_addItemSubViewDoneHandler==null) {
            m_addItemSubViewDoneHandler = new N4SubViewDoneHandler() {
                @Override
                public void subViewDone(N4SubViewDone editor, Boolean result) {
                    N4ViewGroup.doClearFocusFromChildView((View)editor);
                    if(Boolean.TRUE.equals(result)) {
                        // Assumes the finished sub view is an N4ValueEditorView; another type
                        // throws ClassCastException here.
                        IDENTITY identity = (IDENTITY)((N4ValueEditorView)editor).getResult().value;
                        handelAddIdentity(identity);
                    }
                }
            };
        }
        return m_addItemSubViewDoneHandler;
    }

    /**
     * The delegate's boolean says whether the add was accepted; only then is the identity
     * selected. The list is refreshed either way so the adapter reflects whatever the delegate
     * changed.
     */
    private void handelAddIdentity(IDENTITY identity) {
        if(m_delegate!=null) {
            if(m_delegate.handleAddIdentity(m_delegator,identity)) {
                handelSelectIdentity(identity);
            }
            updateData();
        }
    }

    /**
     * Selection state is kept by the delegate; getSelectionType reads it back through
     * getCurrentIdentity.
     */
    private void handelSelectIdentity(IDENTITY identity) {
        if(m_delegate!=null) {
            m_delegate.handleSelectIdentity(m_delegator,identity);
        }
    }
}
