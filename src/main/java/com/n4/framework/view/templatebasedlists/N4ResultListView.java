/*
 * Template-based list with no behaviour of its own beyond a constructor that passes the context
 * through.
 */
package com.n4.framework.view.templatebasedlists;

import android.content.Context;

public class N4ResultListView<T> extends N4TemplateBasedListView<T> {
  public N4ResultListView(Context context) {
    super(context);
  }
}
