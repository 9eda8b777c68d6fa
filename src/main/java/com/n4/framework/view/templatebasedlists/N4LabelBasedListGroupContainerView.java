/*
 * Container for the groups of a label-based list. Each group view added as a direct child gets
 * this container as its internal click listener, and its clicks are forwarded onward. Group
 * children are configured with the group part of the container config.
 */
package com.n4.framework.view.templatebasedlists;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4LabelBasedListType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4ViewHandler;

public class N4LabelBasedListGroupContainerView extends N4FlowLayout implements N4OnActionClickListener {
    public N4LabelBasedListGroupContainerView(Context context) {
        super(context);

    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        // Only direct children that are group views are wired, and the listener is set before the
        // superclass handles the addition.
        if (this == parent && child instanceof N4LabelBasedListGroupView) {
            ((N4LabelBasedListGroupView) child).setOnActionClickInternalListener(this);
        }
        super.onChildViewAdded(parent, child);
    }

    @Override
    public void onActionClick(View sourceView) {
        forwardOnActionClick(sourceView);
    }

    @Override
    protected void onUpdateItemConfig(N4BoxType itemConfig, N4ViewHandler childView) {
        // The cast runs first, so a config of any other type throws before the child type is
        // checked.
        N4LabelBasedListType.N4GroupContainerConfig groupContainerConfig = (N4LabelBasedListType.N4GroupContainerConfig) itemConfig;
        if (childView instanceof N4LabelBasedListGroupView) {
            childView.updateConfig(groupContainerConfig.get_Group());
        }
        else {
            super.onUpdateItemConfig(itemConfig, childView);
        }
    }
}
