/*
 * Header information bar that adds no behaviour to N4HeaderInformationBarView and only forwards
 * the context.
 */
package com.n4.framework.view.headercontainers;

import android.content.Context;

public class N4InfoBarView extends N4HeaderInformationBarView {
    public N4InfoBarView(Context context) {
        super(context);
    }
}
