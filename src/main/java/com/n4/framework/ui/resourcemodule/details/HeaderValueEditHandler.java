/*
 * Handles an action-item event by passing the details view controller the header it was built with
 * and that header's current value, cast to a quantity-based resource CDO.
 */
package com.n4.framework.ui.resourcemodule.details;

import com.n4.framework.cdo.metacompany.resources.QuantityBasedResourceCDO;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;

class HeaderValueEditHandler implements EventDelegateHandler<ActionItem> {
  final N4QuantityBasedResourceDetailsViewController controller;

  final Header header;

  HeaderValueEditHandler(N4QuantityBasedResourceDetailsViewController ctrl, Header dataSource) {
    controller = ctrl;
    header = dataSource;
  }

  @Override
  public void onEvent(ActionItem payload) {
    // The payload is ignored, and the cast throws ClassCastException if the header's value is of
    // another type.
    controller.handleHeaderValueEdit(header, (QuantityBasedResourceCDO) header.value.getValue());
  }
}
