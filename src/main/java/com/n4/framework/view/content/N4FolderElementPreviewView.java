/*
 * An image box view with no behaviour of its own: its only constructor passes the context straight
 * to N4ImageBoxView.
 */
package com.n4.framework.view.content;

import android.content.Context;

import com.n4.framework.view.widget.N4ImageBoxView;

/**
 * N4FolderElementPreviewView
 * <p/>
 * No children are determined.
 */
public class N4FolderElementPreviewView extends N4ImageBoxView {

		public N4FolderElementPreviewView(Context context) {
        super(context);
    }
}
