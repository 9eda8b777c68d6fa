/*
 * Icon box view for the augmentation indicator; it adds only a distinct type to its base class.
 */
package com.n4.framework.view.augmentation;

import android.content.Context;

import com.n4.framework.view.widget.N4IconBoxView;

public class N4AugmentationIndicatorView extends N4IconBoxView {

  public N4AugmentationIndicatorView(Context context) {
    super(context);
  }
}
