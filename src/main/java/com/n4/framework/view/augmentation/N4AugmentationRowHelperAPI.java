/*
 * Implemented by the host to supply N4AugmentationRowHelperViews with its container view and
 * per-kind configs; a null config leaves a new view unconfigured.
 */
package com.n4.framework.view.augmentation;

import com.n4.framework.uidl.generated.N4IconBoxType;
import com.n4.framework.uidl.generated.N4TouchAreaType;
import com.n4.framework.view.N4ViewGroup;

public interface N4AugmentationRowHelperAPI {

  public N4ViewGroup getAugmentationRowHelperContainerView();
  
  public N4IconBoxType getAugmentationIndicatorConfig();
  public N4IconBoxType getAugmentationRowCloseButtonConfig();
  public N4TouchAreaType getAugmentationRowTouchAreaConfig();
  
}
