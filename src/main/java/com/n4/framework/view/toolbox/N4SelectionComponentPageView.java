/*
 * A flow-layout page that holds the selection views placed on it by the page container and hands
 * each of them the page's selection config.
 */
package com.n4.framework.view.toolbox;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SelectionComponentType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewHandler;

public class N4SelectionComponentPageView extends N4FlowLayout {
    public N4SelectionComponentPageView(Context context) {
        super(context);
    }

    @Override
    protected void onUpdateItemConfig(N4BoxType subBoxConfig, N4ViewHandler view) {
        // The cast throws ClassCastException for any config other than N4PageConfig.
        N4SelectionComponentType.N4PagingContainerConfig.N4PageContainerConfig.N4PageConfig config = (N4SelectionComponentType.N4PagingContainerConfig.N4PageContainerConfig.N4PageConfig)subBoxConfig;
        view.updateConfig(config.get_Selection());
    }
}
