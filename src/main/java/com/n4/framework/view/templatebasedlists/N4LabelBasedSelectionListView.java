/*
 * Selection variant of the label-based list that adds only a constructor passing the context
 * through.
 */
package com.n4.framework.view.templatebasedlists;

import android.content.Context;

public class N4LabelBasedSelectionListView<T> extends N4LabelBasedListView<T> {

  public N4LabelBasedSelectionListView(Context context) {
    super(context);
  }
}
