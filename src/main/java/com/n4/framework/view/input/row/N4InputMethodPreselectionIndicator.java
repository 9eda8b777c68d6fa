/*
 * A plain N4View used as the preselection marker, whose checkRuntimeHidden override always returns
 * false.
 */
package com.n4.framework.view.input.row;

import android.content.Context;

import com.n4.framework.view.N4View;

/**
 * Preselection indicator view
 */
public class N4InputMethodPreselectionIndicator extends N4View {

    public N4InputMethodPreselectionIndicator(Context context) {
        super(context);
    }

    @Override
    public boolean checkRuntimeHidden() {
        return false;
    }
}
