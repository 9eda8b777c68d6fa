/*
 * Lets a view store and report a header strength through a setter and getter pair.
 */
package com.n4.framework.view.headercontainers;

import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderStrength;

public interface N4HasHeaderStrengthTraitAPI {
  public void setHeaderStrength(HeaderStrength headerStrength);

  public HeaderStrength getHeaderStrength();
}
