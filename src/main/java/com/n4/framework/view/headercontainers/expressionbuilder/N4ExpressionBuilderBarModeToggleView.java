/*
 * Shows a mode-toggle icon for calculator content with commit options and lets the user pick an
 * option from a popover list. Tapping the toggle opens or closes a popover whose list reads labels
 * and icons through this view. Tapping an item closes the popover, hands the item to the delegate
 * and refreshes the icon. Every option lookup goes through the commit option delegate taken from
 * the API, so setAPI must run before any click or icon update.
 */
package com.n4.framework.view.headercontainers.expressionbuilder;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.ui.content.calculator.CalculatorCommitOptionDelegate;
import com.n4.framework.ui_api.ui.content.calculator.CalculatorContentWithCommitOptions;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ExpressionBuilderBarType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.popup.N4SystemPopoverView;
import com.n4.framework.view.templatebasedlists.N4LabelBasedActionListWithSelectionIndicationView;
import com.n4.framework.view.templatebasedlists.N4LabelBasedListDataProvider;
import com.n4.framework.view.templatebasedlists.N4LabelBasedListItemView;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4ExpressionBuilderBarModeToggleView<T> extends N4FlowLayout implements N4LabelBasedListDataProvider<T>, N4OnActionClickListener {


    private CalculatorContentWithCommitOptions<T> m_api;
    private CalculatorCommitOptionDelegate<T> m_delegate;

    private N4IconBoxView m_iconBoxView;
    private N4SystemPopoverView m_popoverView;


    public N4ExpressionBuilderBarModeToggleView(Context context) {
        super(context);

        // The view handles its own clicks; list item clicks also arrive here because the popover
        // body is given this same listener.
        setOnActionClickInternalListener(this);

        m_iconBoxView = new N4IconBoxView(context);
        addView(m_iconBoxView);
    }


    public void setAPI(CalculatorContentWithCommitOptions<T> api) {
        m_api = api;
        // Every getter below and updateIcon use this cached delegate, so it must be set before
        // they are called.
        m_delegate = m_api.commitOptionDelegate;

        updateIcon();
    }


    private void updateIcon() {
        // The icon is looked up for the option the delegate currently reports as selected.
        m_iconBoxView.setIconIdentifier(m_delegate.getIconForOption(m_api, m_delegate.getSelectedOption(m_api)));
    }



    @Override
    public String getGlobalListLabel() {
        return m_delegate.getOptionListLabel(m_api);
    }


    @Override
    public String getLabelFor(T item) {
        return m_delegate.getLabelForOption(m_api, item);
    }


    @Override
    public String getIconIDFor(T item) {
        return m_delegate.getIconForOption(m_api, item);
    }



    @Override
    public void onActionClick(View view) {
        // One handler serves two sources: the toggle itself (view == this) and the list items
        // inside the popover.
        if (view == this) {
            // A tap while the popover is open closes it instead of opening a second one.
            if (m_popoverView != null) {
                m_popoverView.dismissPopup();
                m_popoverView = null;
            }else {
                Context context = getContext();
                m_popoverView = new N4SystemPopoverView(context, view, false);
                m_popoverView.getListOverlayBodyView().setOnActionClickInternalListener(this);

                // Options are passed untyped to setSource; the list reads labels and icons back
                // through this view as its data provider.
                Object optionList = m_delegate.getOptions(m_api);
                N4LabelBasedActionListWithSelectionIndicationView<T> listView = new N4LabelBasedActionListWithSelectionIndicationView(context);
                m_popoverView.getListOverlayBodyView().addItem(listView);

                listView.setListDataProvider(this, null, null);
                listView.setSource(optionList);
                m_popoverView.setStateModal(false);

                m_popoverView.showPopover();
            }
        }
        else if (view instanceof N4LabelBasedListItemView) {
            N4LabelBasedListItemView lv = (N4LabelBasedListItemView) view;

            // The popover is closed before the delegate handles the chosen item, and the icon is
            // refreshed afterwards so it matches whatever the delegate now reports as selected.
            if (m_popoverView != null) {
                m_popoverView.dismissPopup();
                m_popoverView = null;
            }

            m_delegate.handleOptionActivation(m_api, (T) lv.getItem());
            updateIcon();
        }
    }


    @Override
    protected void onUpdateConfig(N4BoxType config) {
        // Only the icon part of the mode-toggle config goes to the child; the rest is applied by
        // the base class.
        N4ExpressionBuilderBarType.N4OutputContainerConfig.N4ModeToggleConfig modeToggleConfig = (N4ExpressionBuilderBarType.N4OutputContainerConfig.N4ModeToggleConfig) config;
        m_iconBoxView.updateConfig(modeToggleConfig.get_Icon());
        super.onUpdateConfig(modeToggleConfig);
    }


}
