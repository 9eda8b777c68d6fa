package com.n4.framework.ui.businessaccount.controller.devices;

/**
 * This enum describes the current view type of the device list. The view type decides
 * which controller and title are shown when a device of the list is edited.
 */
public enum N4DevicesViewType
{

  PAYMENT,

  PRINTER,

  SCALE,

  BARCODE_SCANNER,

  CASH_DEVICE,

  CASH_REGISTER,

  PAGING_DEVICE,

  MAGIC_BOX,

  /**
   * Also used for the card layout when no view type is given.
   */
  CONNECTED_DEVICES;

}
