/*
 * Icon box view for the augmentation row close button; it adds only a distinct type.
 */
package com.n4.framework.view.augmentation;

import android.content.Context;

import com.n4.framework.view.widget.N4IconBoxView;

public class N4AugmentationRowCloseButtonView extends N4IconBoxView {

  public N4AugmentationRowCloseButtonView(Context context) {
    super(context);
  }
}
