/*
 * Filler view with no behaviour of its own; the stash item grid adds it to occupy empty columns.
 */
package com.n4.framework.view.footercontainers;

import android.content.Context;

import com.n4.framework.view.N4View;

public class N4StashPlaceholderView extends N4View{
    public N4StashPlaceholderView(Context context) {
        super(context);
    }
}
