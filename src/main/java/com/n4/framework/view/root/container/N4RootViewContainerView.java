/*
 * Abstract flow-layout base for root view containers, adding nothing beyond a context constructor.
 */
package com.n4.framework.view.root.container;

import android.content.Context;

import com.n4.framework.view.N4FlowLayout;

public abstract class N4RootViewContainerView extends N4FlowLayout {

    public N4RootViewContainerView(Context context) {
        super(context);
    }

}
