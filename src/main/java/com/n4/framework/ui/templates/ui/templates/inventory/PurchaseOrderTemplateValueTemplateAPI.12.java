package com.n4.framework.ui.templates.ui.templates.inventory;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.inventory.PurchaseOrderTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateBadgeCellView;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Holds the layout for one purchase order header variant, and the long method name identifies that
 * variant. The class adds no fields of its own.
 */
public class PurchaseOrderTemplateValueTemplateAPI extends N4TemplateAPIBase {

	// Builds the rows of the purchase order header and returns a provider that fills its cells with values.
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderHeaderPLACARD_HEADERn4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderHeaderActive_noSupplierAddressVariant1(N4TemplateRowAPI api, Object data, Object listener, N4TemplateBoxType displayPosition, N4BasicTemplateStyleSetType listItemStyle) {
		// Rows are built once here, and only their cell views are kept. The returned provider
		// writes new content into those same views on every update, so it never recreates rows or
		// cells.
		Context context = api.getViewContext();
		PurchaseOrderTemplateValue templateValue = (PurchaseOrderTemplateValue) data;
		// cellView and row are reassigned for every cell and row. Each object is handed to addCell
		// or addRow before the next assignment, so reusing the variable does not affect what was
		// already added.
		N4TemplateCellView cellView;
		N4TemplateRow row;
		// These locals are final because the anonymous provider below captures them, and Java
		// rejects capturing a local that is reassigned. Only the views the provider fills are
		// declared final. The divider view is not captured and is reassigned freely.
		final N4TemplateTextCellView merchantNameCellView;
		final N4TemplateTextCellView poNumberCellView;
		final N4TemplateTextCellView supplierCellView;
		final N4TemplateValueCellView poAmountCellView;
		final N4TemplateTextCellView lineItemsCellView;
		final N4TemplateValueCellView deliveryDateCellView;
		final N4TemplateTextCellView spacerCellView;
		final N4TemplateBadgeCellView statusBadgeCellView;
		final N4TemplateTextCellView contextCellView;
		final N4TemplateTextCellView poDateCellView;
		N4TemplateHorizontalDividerCellView horizontalDividerCellView;
		//row:M
		{
			{
				row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				{
					cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
					{
						merchantNameCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
						{
							// + Formatting
							merchantNameCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
							merchantNameCellView.setLineSpacing(2);
							merchantNameCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
							// - Formatting
							cellView.setContentView(merchantNameCellView);
						}
					}
					row.addCell(cellView);
				}
				{
					cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
					{
						poNumberCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
						{
							// + Formatting
							poNumberCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
							poNumberCellView.setLineSpacing(2);
							poNumberCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
							// - Formatting
							cellView.setContentView(poNumberCellView);
						}
					}
					row.addCell(cellView);
				}
				// Rows are handed to api in the order of these blocks. Moving a block moves its
				// row, while the provider fills cells through their variables and does not depend
				// on this order.
				api.addRow(row);
			}
		}
		//row:M
		{
			{
				row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				{
					cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
					{
						// A new divider is created for each divider row. The provider never
						// touches it, so it needs no final variable and gets no content.
						horizontalDividerCellView = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
						{
							// + Formatting
							horizontalDividerCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
							// - Formatting
							cellView.setContentView(horizontalDividerCellView);
						}
					}
					row.addCell(cellView);
				}
				api.addRow(row);
			}
		}
		//row:M
		{
			{
				row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				{
					cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
					{
						supplierCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
						{
							// + Formatting
							supplierCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
							supplierCellView.setLineSpacing(2);
							supplierCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
							// - Formatting
							cellView.setContentView(supplierCellView);
						}
					}
					row.addCell(cellView);
				}
				{
					cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
					{
						// Value cells take N4TemplateValueCellView.FormattingClass rather than
						// N4TemplateFormattingClass, and they get no setLineSpacing call.
						// Switching a cell between the text and value types means changing both
						// the enum and the formatting calls.
						poAmountCellView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
						{
							// + Formatting
							poAmountCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
							poAmountCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
							// - Formatting
							cellView.setContentView(poAmountCellView);
						}
					}
					row.addCell(cellView);
				}
				api.addRow(row);
			}
		}
		//row:M
		{
			{
				row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				{
					cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
					{
						lineItemsCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
						{
							// + Formatting
							lineItemsCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
							lineItemsCellView.setLineSpacing(2);
							lineItemsCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
							// - Formatting
							cellView.setContentView(lineItemsCellView);
						}
					}
					row.addCell(cellView);
				}
				{
					cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
					{
						deliveryDateCellView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
						{
							// + Formatting
							deliveryDateCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
							deliveryDateCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
							// - Formatting
							cellView.setContentView(deliveryDateCellView);
						}
					}
					row.addCell(cellView);
				}
				api.addRow(row);
			}
		}
		//row:M
		{
			{
				row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				{
					cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
					{
						// Although this is a text cell, its only content is an M-sized space set
						// in updateTemplate. That gives the badge row a left column with no
						// visible text. It is aligned TOP, unlike the baseline-aligned text cells.
						spacerCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
						{
							// + Formatting
							spacerCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
							spacerCellView.setLineSpacing(2);
							spacerCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
							// - Formatting
							cellView.setContentView(spacerCellView);
						}
					}
					row.addCell(cellView);
				}
				{
					cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
					{
						// The badge has no portion builder. updateTemplate sets its text directly
						// from the processing status.
						statusBadgeCellView = new N4TemplateBadgeCellView(context);
						{
							// + Formatting
							statusBadgeCellView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
							statusBadgeCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
							// - Formatting
							cellView.setContentView(statusBadgeCellView);
						}
					}
					row.addCell(cellView);
				}
				api.addRow(row);
			}
		}
		//row:M
		{
			{
				row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				{
					cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
					{
						horizontalDividerCellView = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
						{
							// + Formatting
							horizontalDividerCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
							// - Formatting
							cellView.setContentView(horizontalDividerCellView);
						}
					}
					row.addCell(cellView);
				}
				api.addRow(row);
			}
		}
		//row:M
		{
			{
				row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				{
					cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
					{
						contextCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
						{
							// + Formatting
							contextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
							contextCellView.setLineSpacing(2);
							contextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
							// - Formatting
							cellView.setContentView(contextCellView);
						}
					}
					row.addCell(cellView);
				}
				{
					cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
					{
						poDateCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
						{
							// + Formatting
							poDateCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
							poDateCellView.setLineSpacing(2);
							poDateCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
							// - Formatting
							cellView.setContentView(poDateCellView);
						}
					}
					row.addCell(cellView);
				}
				api.addRow(row);
			}
		}
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object data, Object listener, N4TemplateBoxType displayPosition, N4BasicTemplateStyleSetType listItemStyle) {
				// This casts the data passed to this update, not the data given when the rows were
				// built, so each refresh shows the current purchase order. A value of another
				// class throws ClassCastException here. A null value passes the cast, and any
				// getter call on it below throws NullPointerException.
				PurchaseOrderTemplateValue templateValue = (PurchaseOrderTemplateValue) data;
				//row:M
				{
					//cell:cell_M_01
					{
						// Every chooseValue call in this provider receives only constants (null,
						// NONE or NORMAL) and never a field of templateValue. Temporal value,
						// status level and display mode therefore do not vary with the purchase
						// order.
						merchantNameCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(
							null, null, TemporalValue.NONE
						));
						merchantNameCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(
							null,null, StatusLevel.NONE
						));
						{
							N4TemplatePortionBuilder n4TemplatePortionBuilder = new N4TemplatePortionBuilder(templateValue);
							//portion:merchantName
							{
								n4TemplatePortionBuilder.appendValue(templateValue.getMerchantName(), null);
							}
							merchantNameCellView.setContent(n4TemplatePortionBuilder.getSpannableText());
						}
					}
				}
				//row:M
				{
					//cell:cell_M_02
					{
						poNumberCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(
							null,null, TemporalValue.NONE
						));
						poNumberCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(
							null,null, StatusLevel.NONE
						));
						{
							N4TemplatePortionBuilder n4TemplatePortionBuilder = new N4TemplatePortionBuilder(templateValue);
							//portion:merchantPoNumberRefrence
							{
								// The header shows the PO number through this translation key,
								// with a single "number" parameter read by path. The noSupplier
								// portion of the supplier cell reuses the same key and parameter.
								// When that portion is taken, the PO number appears in both rows.
								n4TemplatePortionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.purchaseOrderNr", N4TemplateBuilderBase.toHashMap(
									"number", PathSelector.select(templateValue, "poNumber")
								));
							}
							poNumberCellView.setContent(n4TemplatePortionBuilder.getSpannableText());
						}
					}
				}
				//row:M
				{
					//cell:cell_M_031
					{
						supplierCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(
							null, TemporalValue.NONE, TemporalValue.NONE
						));
						supplierCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(
							null, StatusLevel.NONE, StatusLevel.NONE
						));
						{
							N4TemplatePortionBuilder n4TemplatePortionBuilder = new N4TemplatePortionBuilder(templateValue);
							//portion:conditional
							{
								// The four supplier conditions are independent ifs, not an else-if
								// chain. If more than one holds, each branch appends its portion
								// to the same text in this order. If none holds, the cell gets no
								// text. Changing the whenSetOrNot arguments can therefore show the
								// supplier twice or not at all.
								if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "supplierName", null) && N4TemplateBuilderBase.whenSetOrNot(templateValue, "supplierCompanyName", null ) ) {
									//portion:supplier1
									{
										n4TemplatePortionBuilder.appendValue(templateValue.getSupplierCompanyName(), null);
									}
									{
										// De-emphasis starts after the company name, so only the
										// dot and the supplier name fall inside it.
										// appendDeemphasis and endDeemphasis must stay paired
										// within the same branch.
										n4TemplatePortionBuilder.appendDeemphasis();
									}
									//portion:dot
									{
										n4TemplatePortionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
									}
									//portion:supplier
									{
										n4TemplatePortionBuilder.appendValue(templateValue.getSupplierName(), null);
									}
									n4TemplatePortionBuilder.endDeemphasis();
								}
							}
							//portion:conditional
							{
								if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "supplierName", "supplierCompanyName")) {
									//portion:supplier
									{
										n4TemplatePortionBuilder.appendValue(templateValue.getSupplierName(), null);
									}
								}
							}
							//portion:conditional
							{
								if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "supplierCompanyName", "supplierName")) {
									//portion:supplier
									{
										n4TemplatePortionBuilder.appendValue(templateValue.getSupplierCompanyName(), null);
									}
								}
							}
							//portion:conditional
							{
								// The noSupplier portion falls back to the PO number text in place
								// of a supplier name.
								if (N4TemplateBuilderBase.whenSetOrNot(templateValue, null, "supplierName") && N4TemplateBuilderBase.whenSetOrNot(templateValue, null, "supplierCompanyName")) {
									//portion:noSupplier
									{
										n4TemplatePortionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.purchaseOrderNr", N4TemplateBuilderBase.toHashMap(
											"number", PathSelector.select(templateValue, "poNumber")
										));
									}
								}
							}
							supplierCellView.setContent(n4TemplatePortionBuilder.getSpannableText());
						}
					}
				}
				//row:M
				{
					//cell:cell_M_032
					{
						poAmountCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(
							null, TemporalValue.NONE, TemporalValue.NONE
						));
						poAmountCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(
							null, StatusLevel.NONE, StatusLevel.NONE
						));
						{
							N4TemplatePortionBuilder n4TemplatePortionBuilder = new N4TemplatePortionBuilder(templateValue);
							//portion:spend
							{
								n4TemplatePortionBuilder.appendValue(templateValue.getPoAmount(), null);
							}
							poAmountCellView.setContent(n4TemplatePortionBuilder.getSpannableText());
						}
					}
				}
				//row:M
				{
					//cell:cell_M_041
					{
						lineItemsCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(
							null,null, TemporalValue.NONE
						));
						lineItemsCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(
							null,null, StatusLevel.NONE
						));
						{
							N4TemplatePortionBuilder n4TemplatePortionBuilder = new N4TemplatePortionBuilder(templateValue);
							//portion:lineItems
							{
								n4TemplatePortionBuilder.appendValue(templateValue.getLineItems(), null);
							}
							lineItemsCellView.setContent(n4TemplatePortionBuilder.getSpannableText());
						}
					}
				}
				//row:M
				{
					//cell:cell_M_042
					{
						deliveryDateCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(
							null, TemporalValue.NONE, TemporalValue.NONE
						));
						deliveryDateCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(
							null, StatusLevel.NONE, StatusLevel.NONE
						));
						{
							N4TemplatePortionBuilder n4TemplatePortionBuilder = new N4TemplatePortionBuilder(templateValue);
							//portion:delivieryDate
							{
								n4TemplatePortionBuilder.appendValue(templateValue.getDeliveryDate(), null);
							}
							deliveryDateCellView.setContent(n4TemplatePortionBuilder.getSpannableText());
						}
					}
				}
				//row:M
				{
					//cell:cell_M_05
					{
						spacerCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(
							null,null, TemporalValue.NONE
						));
						spacerCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(
							null,null, StatusLevel.NONE
						));
						{
							N4TemplatePortionBuilder n4TemplatePortionBuilder = new N4TemplatePortionBuilder(templateValue);
							//portion:linebreak1
							{
								n4TemplatePortionBuilder.appendSpace(N4TemplateBuilderBase.SpaceSizeType.M);
							}
							spacerCellView.setContent(n4TemplatePortionBuilder.getSpannableText());
						}
					}
				}
				//row:M
				{
					//cell:cell_M_051
					{
						// The first and third setText arguments are null. Only the middle one
						// carries text: the processing status converted by objectToString.
						statusBadgeCellView.setText(
							null, 
							N4TemplateBuilderBase.objectToString(templateValue.getPoProcessingStatus()), 
							null
						);
						statusBadgeCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(
							null, TemporalValue.NONE, TemporalValue.NONE
						));
						// The badge takes its level through setStateStatusLevel, not the
						// setStatusLevel used by the text cells.
						statusBadgeCellView.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(
							null, StatusLevel.NONE, StatusLevel.NONE
						));
						statusBadgeCellView.setDisplayMode(N4TemplateBuilderBase.chooseValue(
							null, RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL
						));
					}
				}
				//row:M
				{
					//cell:cell_M_06
					{
						contextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(
							null,null, TemporalValue.NONE
						));
						contextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(
							null,null, StatusLevel.NONE
						));
						{
							N4TemplatePortionBuilder n4TemplatePortionBuilder = new N4TemplatePortionBuilder(templateValue);
							//portion:conditional
							{
								// Each separator sits beside the optional part it belongs to. The
								// RFQ branch appends its dot after the number, and the purchaser
								// branch appends its dot before the name, so dots appear only
								// between parts that are present. With both set the cell reads:
								// RFQ icon and number, dot, address icon and address, dot, user
								// icon and name. With neither set it holds only the address icon
								// and address.
								if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "referencedRFQNumber", null )) {
									//portion:requestForQuote
									{
										n4TemplatePortionBuilder.appendIcon("RequestForQuote", false);
										n4TemplatePortionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.requestForQuoteNr", N4TemplateBuilderBase.toHashMap(
											"number", PathSelector.select(templateValue, "referencedRFQNumber")
										));
									}
									//portion:dot
									{
										n4TemplatePortionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
									}
								}
							}
							//portion:deliveryAddress
							{
								// The delivery address is appended on every path, so it is the
								// fixed middle part that the optional dots attach to.
								n4TemplatePortionBuilder.appendIcon("DeliveryAddress", false);
								n4TemplatePortionBuilder.appendValue(templateValue.getDeliveryAddress(), null);
							}
							//portion:conditional
							{
								if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "purchaserName", null ) ) {
									//portion:dot
									{
										n4TemplatePortionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
									}
									//portion:buyer
									{
										n4TemplatePortionBuilder.appendIcon("UserAccount", false);
										n4TemplatePortionBuilder.appendValue(templateValue.getPurchaserName(), null);
									}
								}
							}
							contextCellView.setContent(n4TemplatePortionBuilder.getSpannableText());
						}
					}
				}
				//row:M
				{
					//cell:cell_M_07
					{
						poDateCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(
							null,null, TemporalValue.NONE
						));
						poDateCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(
							null,null, StatusLevel.NONE
						));
						{
							N4TemplatePortionBuilder n4TemplatePortionBuilder = new N4TemplatePortionBuilder(templateValue);
							//portion:date
							{
								n4TemplatePortionBuilder.appendValue(templateValue.getPoDate(), null);
							}
							poDateCellView.setContent(n4TemplatePortionBuilder.getSpannableText());
						}
					}
				}
			}

		};
	}

}
