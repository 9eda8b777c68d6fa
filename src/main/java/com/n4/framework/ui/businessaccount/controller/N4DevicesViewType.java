/*
 * Device categories; PRINTER selects the printer settings view.
 */
package com.n4.framework.ui.businessaccount.controller;

enum N4DevicesViewType
{
	PAYMENT,
	PRINTER,
	SCALE,
	BARCODE_SCANNER,
	CASH_DEVICE,
	CASH_REGISTER,
	PAGING_DEVICE;

}
