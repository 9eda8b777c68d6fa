package com.n4.framework.view.headercontainers;

import android.content.Context;

import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderStrength;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.augmentation.N4AugmentationRowView;

/**
 * A header row that has right side augment views.
 * 
 * 
 * @param <T> Type of N4Object that this row represents
 *
 */
public class N4HeaderAugmentationRowView<T> extends N4AugmentationRowView<T> implements N4HasHeaderStrengthTraitAPI {

  // Instance members
  private HeaderStrength m_headerStrength = null;

  // METHODS

  public N4HeaderAugmentationRowView(Context context) {
    super(context);
  }

  // Header Strength

  @Override
  public void setHeaderStrength(HeaderStrength headerStrength) {
    // Null is allowed and is the starting value. States are recomputed only when the strength
    // changes.
    if (m_headerStrength != headerStrength) {
      m_headerStrength = headerStrength;
      requestUpdateStates();
    }
  }

  @Override
  public HeaderStrength getHeaderStrength() {
    return m_headerStrength;
  }

  @Override
  protected void onUpdateStates(final N4BoxType config, N4States states) {

    // Header strength states are added through the shared helper before the base class adds its
    // own.
    N4ViewHeaderView.addHeaderStrengthStates(this, config, states);

    super.onUpdateStates(config, states);
  }
}
