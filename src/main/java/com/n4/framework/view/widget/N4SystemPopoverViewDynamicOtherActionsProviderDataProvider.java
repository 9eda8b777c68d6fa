/*
 * Adapts a dynamic other-actions provider into popover contents. fillSystemPopoverView picks a
 * template-based or label-based list from the provider's display mode, registers this object as
 * the list's data provider together with the provider and its delegate, and uses the provider's
 * action scope as the list source. The label, icon and template methods below then answer for each
 * element. Most of them forward to the delegate with the provider as first argument, and the rest
 * return fixed defaults. Clicks on items come back through onActionClick, which hands the clicked
 * element to the delegate's handleActionActivation.
 */
package com.n4.framework.view.widget;

import android.content.Context;
import android.view.View;

import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.query.Scope;
import com.n4.framework.ui.templates.PlatformTemplateValue;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.actions.menu.other.DynamicOtherActionsProvider;
import com.n4.framework.ui_api.ui.actions.menu.other.DynamicOtherActionsProviderDelegate;
import com.n4.framework.ui_api.ui.actions.menu.other.OtherActionsDisplayMode;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.popup.N4SystemPopoverView;
import com.n4.framework.view.templatebasedlists.N4AddItemActionItem;
import com.n4.framework.view.templatebasedlists.N4LabelBasedActionListView;
import com.n4.framework.view.templatebasedlists.N4LabelBasedListDataProvider;
import com.n4.framework.view.templatebasedlists.N4LabelBasedListItemView;
import com.n4.framework.view.templatebasedlists.N4SelectionObjectType;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedActionListView;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedListDataProvider;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedListItemView;

public class N4SystemPopoverViewDynamicOtherActionsProviderDataProvider<T extends ReferenceableDataObject>
implements N4ActionsMenuSystemPopoverViewDataProvider, N4OnActionClickListener
    , N4LabelBasedListDataProvider<T>
    , N4TemplateBasedListDataProvider<T> {
    private final DynamicOtherActionsProvider<T> m_delegator;

    /**
     * Read once from the provider at construction, so a delegate assigned to the provider later is
     * not seen here.
     */
    private final DynamicOtherActionsProviderDelegate<T> m_delegate;

    public N4SystemPopoverViewDynamicOtherActionsProviderDataProvider(DynamicOtherActionsProvider<T> delegator) {
        this.m_delegator = delegator;
        // A null provider makes this line throw, because its delegate field is read immediately.
        this.m_delegate = delegator.delegate;
    }

    @Override
    public void fillSystemPopoverView(N4SystemPopoverView systemPopoverView) {
        Context context = systemPopoverView.getContext();
    
        DynamicOtherActionsProviderDelegate<T> delegate = m_delegate;
        // Without a delegate nothing is added and no click listener is registered, so the popover
        // stays empty.
        if (delegate == null) return;
    
        DynamicOtherActionsProvider<T> delegator = m_delegator;
        if (delegator == null) return;
        
        N4ListOverlayBodyView listOverlayBodyView = systemPopoverView.getListOverlayBodyView();
        // Registered before any list is added, so clicks inside the body reach onActionClick.
        listOverlayBodyView.setOnActionClickInternalListener(this);

        // Get data and action scope
        Scope<T> actions = delegator.actions;
        OtherActionsDisplayMode displayMode = delegator.displayMode;
        // TEMPLATE gives a template-based list, and LABEL_ONLY gives a label list with icons
        // hidden. Any other mode, including null, gives a label list with icons. Using == means a
        // null mode never throws.
        boolean textMode = OtherActionsDisplayMode.LABEL_ONLY == displayMode;
        boolean templateMode = OtherActionsDisplayMode.TEMPLATE == displayMode;

        N4ListOverlayBodyView listBodyView = systemPopoverView.getListOverlayBodyView();
        if (templateMode){
            N4TemplateBasedActionListView listView = new N4TemplateBasedActionListView<>(context);
            // Passing this as the data provider is what makes the methods below supply each
            // element's template config, label and icon.
            listView.setListDataProvider(this, delegator, delegate);
            listView.setSource(actions);
            listBodyView.addItem(listView);
        }
        else {
            N4LabelBasedActionListView listView = new N4LabelBasedActionListView<>(context);
            if (textMode)
                listView.hideItemIcons();
            listView.setListDataProvider(this, delegator, delegate);
            listView.setSource(actions);
            listBodyView.addItem(listView);
        }

        listBodyView.setOnActionClickListener(this);
    }


    @Override
    public TemplateConfig<T> getTemplateConfigFor(T itemObject) {
        // The delegate decides the template per action; the provider is passed so one delegate can
        // serve several providers.
        return this.m_delegate.getTemplateConfigForAction(this.m_delegator, itemObject);
    }

    @Override
    public Object getTemplateObjectFor(T itemObject) {
        // The action element itself is the object bound to its template, with no wrapping.
        return itemObject;
    }

    @Override
    public PlatformTemplateValue getTemplateValueFor(T itemObject) {
        return null;
    }

    @Override
    public boolean hasSecondaryAction(T itemObject) {
        return false;
    }

    @Override
    public ActionItem[] getContextMenu(T element) {
        return null;
    }

    @Override
    public N4SelectionObjectType getSelectionType(T element) {
        // No element reports a selection type.
        return N4SelectionObjectType.NONE;
    }

    // Support for monolithic list and item views (no templates)

    @Override
    public String getLabelFor(T element) {
        // Labels and icons both come from the delegate per element, with the provider passed
        // alongside.
        return this.m_delegate.getLabelForAction(this.m_delegator, element);
    }

    @Override
    public String getIconIDFor(T element) {
        return this.m_delegate.getIconForAction(this.m_delegator, element);
    }

    @Override
    public boolean isEnabled(T element, Object data) {
        // Every action is shown enabled, whatever the data argument holds.
        return true;
    }

    @Override
    public String getGlobalListLabel()  {
        // The list's overall label also comes from the delegate.
        return this.m_delegate.getActionListLabel(this.m_delegator);
    }

    @Override
    public String getGlobalListIcon() {
        // TODO: should we expect a "no icon" method?
        return null;
    }

    @Override
    public int getMaxItemsShownPerGroup() {
        return 0;
    }

    @Override
    public ActionItem getGlobalGroupAction() {
        return null;
    }

    @Override
    public boolean appendCountToListLabel() {
        return false;
    }

    @Override
    public N4AddItemActionItem[] getAddItemActions() {
        return null;
    }

    // Internal

    @Override
    public void onActionClick(View view) {

        // Both item view kinds carry their element through getItem. It is cast to
        // ReferenceableDataObject and passed with the provider to the delegate. Clicks on any
        // other view type are ignored.
        if (view instanceof N4LabelBasedListItemView) {
            N4LabelBasedListItemView listItemView = (N4LabelBasedListItemView) view;
            ((DynamicOtherActionsProviderDelegate) m_delegate).handleActionActivation(this.m_delegator, (ReferenceableDataObject) listItemView.getItem());
        }
        else if (view instanceof N4TemplateBasedListItemView) {
            N4TemplateBasedListItemView listItemView = (N4TemplateBasedListItemView) view;
            ((DynamicOtherActionsProviderDelegate) m_delegate).handleActionActivation(this.m_delegator, (ReferenceableDataObject) listItemView.getItem());
        }
    }
}
