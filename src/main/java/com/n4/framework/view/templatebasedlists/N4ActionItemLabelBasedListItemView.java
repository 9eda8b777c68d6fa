/*
 * Shows an ActionItem as a label-based list row. setAPI copies the item's icon, title and click
 * listener into the row, then announces the attachment. onAttachToAPI registers the row with the
 * item, so later item changes reach onUpdateView.
 */
package com.n4.framework.view.templatebasedlists;

import android.content.Context;

import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.view.N4ViewBinding;
import com.n4.framework.view.N4ViewBindingChangeListener;

public class N4ActionItemLabelBasedListItemView extends N4LabelBasedListItemView<ActionItem> implements N4ViewBindingChangeListener {

    public N4ActionItemLabelBasedListItemView(Context context) {
        super(context);
    }

    public void setAPI(ActionItem actionItem) {
        setItem(actionItem);

        getIconView().setIconIdentifier(actionItem.icon);
        getLabelView().setText(actionItem.title);
        setOnActionClickListener(actionItem.createOnActionListener());

        // Comes after setItem so that any attachment callback reading getAPI sees the new item.
        notifyAPIAttachment();
    }

    public ActionItem getAPI() {
        return getItem();
    }

    @Override
    public void onAttachToAPI() {
        ActionItem api = getAPI();
        if (api != null) {
            api.impl_attachView(this);
        }
    }

    @Override
    public void onDetachFromAPI() {
        ActionItem api = getAPI();
        if (api != null) {
            api.impl_detachView(this);
        }
    }

    @Override
    public void onUpdateView(Object api, int updateType, Object updateData) {
        ActionItem actionItem = getAPI();
        // Ignores the api argument and reads the bound item instead; only the enabled state is
        // refreshed, and only when needUpdate accepts type 1.
        if (N4ViewBinding.needUpdate(updateType, 1)) {
            setEnabled(actionItem.isEnabled());
        }
    }
}
