/*
 * Other-actions provider whose entries come from a query scope of data objects, shown in the
 * chosen display mode. A delegate supplies icons, labels and activation handling for each entry.
 */
package com.n4.framework.ui_api.ui.actions.menu.other;

import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.query.Scope;
import com.n4.framework.view.widget.N4SystemPopoverViewDynamicOtherActionsProviderDataProvider;

public class DynamicOtherActionsProvider<T extends ReferenceableDataObject> implements OtherActionsProvider {

    public Scope<T> actions;

    public OtherActionsDisplayMode displayMode;

    public DynamicOtherActionsProviderDelegate<T> delegate;


    /**
     * Each call builds a new popover data provider bound to this provider.
     */
    public N4SystemPopoverViewDynamicOtherActionsProviderDataProvider<T> impl_createSystemPopoverDataProvider() {
        return new N4SystemPopoverViewDynamicOtherActionsProviderDataProvider<T>(this);

    }

}
