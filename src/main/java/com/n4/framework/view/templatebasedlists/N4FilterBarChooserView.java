/*
 * Flow layout holding filter chooser options with dividers between them. Direct children are
 * registered for divider handling when added and unregistered when removed. Item configs are split
 * so that text boxes get the option config and dividers the divider config.
 */
package com.n4.framework.view.templatebasedlists;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4FilterBarType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4DividerView;

public class N4FilterBarChooserView extends N4FlowLayout {

    public N4FilterBarChooserView(Context context) {
        super(context);
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        super.onChildViewAdded(parent, child);

        // The parent check limits divider handling to this view's own children.
        if (parent == this){
            N4ViewHelper.addItemDividerHandling(this, child);
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        super.onChildViewRemoved(parent, child);

        if (parent == this){
            N4ViewHelper.removeItemDividerHandling(this, child);
        }
    }

    @Override
    protected void onUpdateItemConfig(N4BoxType itemConfig, N4ViewHandler childView) {
        // The cast runs before the child type checks, so a config of another type throws even for
        // children meant for the superclass; those children receive the whole config.
        N4FilterBarType.N4ChooserConfig chooserConfig = (N4FilterBarType.N4ChooserConfig) itemConfig;
        if (childView instanceof N4TextBoxView) {
            childView.updateConfig(chooserConfig.get_Option());
        } else if (childView instanceof N4DividerView) {
            childView.updateConfig(chooserConfig.get_Divider());
        } else {
            super.onUpdateItemConfig(itemConfig, childView);
        }
    }
}
