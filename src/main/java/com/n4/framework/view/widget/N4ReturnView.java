/*
 * An icon box view type that adds nothing to N4IconBoxView; all its behaviour is inherited.
 */
package com.n4.framework.view.widget;

import android.content.Context;

public class N4ReturnView extends N4IconBoxView {

    public N4ReturnView(Context context) {
        super(context);
    }
}
