/*
 * A plain holder for a drop position: parent view, item view, and whether the position is before
 * that item.
 */
package com.n4.framework.view.draganddrop;

import android.view.View;
import android.view.ViewGroup;

public class N4DropInfo
{
    public ViewGroup parentView;
    public View itemView;
    public boolean before;
}
