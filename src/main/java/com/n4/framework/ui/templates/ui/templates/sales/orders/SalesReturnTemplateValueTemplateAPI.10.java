package com.n4.framework.ui.templates.ui.templates.sales.orders;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.orders.SalesReturnTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.PathSelector;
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

@SuppressWarnings({
        "squid:S4784",
        "squid:S3776"
})
public class SalesReturnTemplateValueTemplateAPI extends N4TemplateAPIBase  {
	/**
	 *
	 * Fill template for:
     *     style: PLACARD_HEADER
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnHeaderPLACARD_HEADERn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnHeaderDraft_withInvoiceAddressVariant1(
            N4TemplateRowAPI rowAPI,
			Object _value_,
			Object _context_,
			N4TemplateBoxType _placard_,
			N4BasicTemplateStyleSetType _styleSet_
	) {
		// Builds the view tree once for the Draft sales return header with invoice address. The
		// rows are added in this order: merchant and number, divider, customer and unpaid amount,
		// address and return types, items and status, divider, then footer.
		Context viewContext = rowAPI.getViewContext();
		// Fails early when the value has the wrong type
		SalesReturnTemplateValue templateValue = (SalesReturnTemplateValue) _value_;

		 // Merchant name
		 N4TemplateRow headerRow_Row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		  // Left cells use AUTO_SIZE and right cells CONTENT_SIZE, and the other rows follow this
		  // same pairing. The footer row is the exception: both of its cells are AUTO_SIZE.
		  N4TemplateCellView headerLeftCell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

		   N4TemplateTextCellView headerLeftText = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		   headerLeftText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		   // Text cells get a line spacing of 2 and baseline alignment. Value cells below set no
		   // line spacing.
		   headerLeftText.setLineSpacing(2);
		   headerLeftText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		    headerLeftCell.setContentView(headerLeftText);

		  headerRow_Row1.addCell(headerLeftCell);

		 // SalesReturn number
		 N4TemplateCellView headerRightCell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);

		  N4TemplateTextCellView headerRightText = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		  headerRightText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		  headerRightText.setLineSpacing(2);
		  headerRightText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		   headerRightCell.setContentView(headerRightText);

		 headerRow_Row1.addCell(headerRightCell);

		// The order of addRow calls sets the visual order of the rows. Each row must have all its
		// cells added before it is handed to rowAPI.
		rowAPI.addRow(headerRow_Row1);

		 // Divider
		 N4TemplateRow headerDividerRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		  N4TemplateCellView headerDividerCellHolder = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

		  // Both divider rows use the same settings: content sizing, size NONE, false as the last
		  // flag, and centred vertically. The footer divider is built the same way.
		  N4TemplateHorizontalDividerCellView headerDividerCell = new N4TemplateHorizontalDividerCellView(viewContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);

		  headerDividerCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

		   headerDividerCellHolder.setContentView(headerDividerCell);

		 headerDividerRow.addCell(headerDividerCellHolder);

		rowAPI.addRow(headerDividerRow);

		 // Customer name, SalesReturn number and unpaid amount
		 N4TemplateRow numberRow_Row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		  N4TemplateCellView numberLeftCell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

		   N4TemplateTextCellView numberLeftText = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		   numberLeftText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		   numberLeftText.setLineSpacing(2);
		   numberLeftText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		    numberLeftCell.setContentView(numberLeftText);

		  numberRow_Row1.addCell(numberLeftCell);

		 //UnpaidAmount
		 N4TemplateCellView numberRightCell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);

		  // This is a value cell rather than a text cell. Its formatting class comes from
		  // N4TemplateValueCellView, not from N4TemplateFormattingClass.
		  N4TemplateValueCellView numberRightValue = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		  numberRightValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		  numberRightValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		   numberRightCell.setContentView(numberRightValue);

		 numberRow_Row1.addCell(numberRightCell);

		rowAPI.addRow(numberRow_Row1);

		 // InvoiceAddress and ListOfReturnType
		 N4TemplateRow addressRow_Row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		  // InvoiceAddress
		  N4TemplateCellView addressLeftCell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

		   N4TemplateTextCellView addressLeftText = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		   addressLeftText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		   addressLeftText.setLineSpacing(2);
		   addressLeftText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		    addressLeftCell.setContentView(addressLeftText);

		  addressRow_Row1.addCell(addressLeftCell);

		  //ListOfReturnType
		  N4TemplateCellView addressRightCell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);

		   N4TemplateValueCellView addressRightValue = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		   addressRightValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		   addressRightValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		    addressRightCell.setContentView(addressRightValue);

		  addressRow_Row1.addCell(addressRightCell);

		rowAPI.addRow(addressRow_Row1);

		 // Items and Order status
		 N4TemplateRow itemsRow_Row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		  // Items
		  N4TemplateCellView itemsLeftCell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

		   N4TemplateTextCellView itemsLeftText = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		   itemsLeftText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		   itemsLeftText.setLineSpacing(2);
		   itemsLeftText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		    itemsLeftCell.setContentView(itemsLeftText);

		  itemsRow_Row1.addCell(itemsLeftCell);

		  // Return order status
		  N4TemplateCellView itemsRightCell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);

		   // The status cell uses the DERIVED formatting class. Its content is set to a fixed
		   // translation in the update.
		   N4TemplateValueCellView itemsRightValue = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
		   itemsRightValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		   itemsRightValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		    itemsRightCell.setContentView(itemsRightValue);

		  itemsRow_Row1.addCell(itemsRightCell);

		rowAPI.addRow(itemsRow_Row1);

		 // Divider
		 N4TemplateRow footerDividerRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		  N4TemplateCellView footerDividerCellHolder = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

		  N4TemplateHorizontalDividerCellView footerDividerCell = new N4TemplateHorizontalDividerCellView(viewContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);

		  footerDividerCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

		   footerDividerCellHolder.setContentView(footerDividerCell);

		 footerDividerRow.addCell(footerDividerCellHolder);

		rowAPI.addRow(footerDividerRow);

		 // Footer
		 N4TemplateRow footerRow_Row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		  // Date and owner
		  N4TemplateCellView footerLeftCell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

		   N4TemplateTextCellView footerLeftText = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		   footerLeftText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		   footerLeftText.setLineSpacing(2);
		   footerLeftText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		    footerLeftCell.setContentView(footerLeftText);

		  footerRow_Row1.addCell(footerLeftCell);

		  // Last saved info
		  N4TemplateCellView footerRightCell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

		   // The right footer cell is AUTO_SIZE, like the left one, and is right-aligned.
		   N4TemplateTextCellView footerRightText = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		   footerRightText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		   footerRightText.setLineSpacing(2);
		   footerRightText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		    footerRightCell.setContentView(footerRightText);

		  footerRow_Row1.addCell(footerRightCell);

		rowAPI.addRow(footerRow_Row1);

		// The returned provider keeps the views built above and only refills their content, so the
		// set and order of rows is fixed when this method runs. Each update casts its own value
		// again, and a value of another type fails there with a ClassCastException. The context,
		// placard and style set arguments are not read here or in the update.
		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(Object _value_, Object _context_, N4TemplateBoxType _placard_, N4BasicTemplateStyleSetType _styleSet_) {
				 // The view references used below are captured from the enclosing method. Updating
				 // them writes into the views already placed in rowAPI.
				 SalesReturnTemplateValue myValue = (SalesReturnTemplateValue) _value_;
				 // Merchant name
				 {
					  {
							// Every argument passed to chooseValue here is null or NONE, and the
							// same is true for every cell below.
							headerLeftText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
							headerLeftText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
							// A new builder is made on every update, so each cell's content is
							// replaced rather than added to across repeated updates. The same
							// holds for every block below.
							N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(myValue);
							builder.appendValue(myValue.getMerchantName(), null);
							headerLeftText.setContent(builder.getSpannableText());
						}
				 }
				 // SalesReturn number
				 {
					  {
							headerRightText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
							headerRightText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
							N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(myValue);
								// This condition and the next name the same path in swapped
								// argument positions, and each picks one of two translations. The
								// number reaches the text through the "number" parameter, read by
								// path rather than by getter.
								if ( N4TemplateBuilderBase.whenSetOrNot(myValue, "salesReturnNumber", null) ) {
									// The key and the "number" parameter name have to match the
									// translation resources. The same key is used again in the
									// customer line further down.
									builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.salesReturnNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(myValue, "salesReturnNumber")));
								}
								if ( N4TemplateBuilderBase.whenSetOrNot(myValue, null, "salesReturnNumber") ) {
									builder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.noSalesReturnNumber");
								}
							headerRightText.setContent(builder.getSpannableText());
						}
				 }
				 // Customer name, SalesReturn number and unpaid amount
				 {
					  {
							numberLeftText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
							numberLeftText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
							N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(myValue);
								if ( N4TemplateBuilderBase.whenSetOrNot(myValue, "customerName", "customerCompanyName") ) {
									builder.appendValue(myValue.getCustomerName(), null);
								}
								if ( N4TemplateBuilderBase.whenSetOrNot(myValue, "customerCompanyName", "customerName") ) {
									builder.appendValue(myValue.getCustomerCompanyName(), null);
								}
								// Both names set: name, dot separator, then the company name, with
								// the separator and company name deemphasised. The two branches
								// above test the same two paths in swapped argument positions.
								// Because the appends run in sequence, any conditions that hold
								// together add their texts one after another in this order.
								if ( N4TemplateBuilderBase.whenSetOrNot(myValue, "customerName", null)
										&& N4TemplateBuilderBase.whenSetOrNot(myValue, "customerCompanyName", null) ) {
									builder.appendValue(myValue.getCustomerName(), null);
									builder.appendDeemphasis();
									builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
									builder.appendValue(myValue.getCustomerCompanyName(), null);
									builder.endDeemphasis();
								}
								// The number check nests a second check on customerCompanyName, so
								// reordering or merging these conditions changes which combination
								// of empty fields shows the number.
								if ( N4TemplateBuilderBase.whenSetOrNot(myValue, "salesReturnNumber", "customerName") ) {
									if ( N4TemplateBuilderBase.whenSetOrNot(myValue, null, "customerCompanyName") ) {
										builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.salesReturnNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(myValue, "salesReturnNumber")));
									}
								}
								// The "no number" text depends on all three of customerName,
								// customerCompanyName and salesReturnNumber in the same position
								// of the call.
								if ( N4TemplateBuilderBase.whenSetOrNot(myValue, null, "customerName") ) {
									if ( N4TemplateBuilderBase.whenSetOrNot(myValue, null, "customerCompanyName") ) {
										if ( N4TemplateBuilderBase.whenSetOrNot(myValue, null, "salesReturnNumber") ) {
											builder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.noSalesReturnNumber");
										}
									}
								}
							numberLeftText.setContent(builder.getSpannableText());
						}
				 }
				 //UnpaidAmount
				 {
					  {
							numberRightValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
							numberRightValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
							N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(myValue);
							// The unpaid amount is appended without a presence check, unlike the
							// number and footer fields.
							builder.appendValue(myValue.getUnpaidAmount(), null);
							numberRightValue.setContent(builder.getSpannableText());
						}
				 }
				 // InvoiceAddress
				 {
					  {
							addressLeftText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
							addressLeftText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
							N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(myValue);
							builder.appendValue(myValue.getInvoiceAddress(), null);
							addressLeftText.setContent(builder.getSpannableText());
						}
				 }
				 //ListOfReturnType
				 {
					  {
							addressRightValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
							addressRightValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
							N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(myValue);
							builder.appendValue(myValue.getListOfReturnTypes(), null);
							addressRightValue.setContent(builder.getSpannableText());
						}
				 }
				 // Items
				 {
					  {
							itemsLeftText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
							itemsLeftText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
							N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(myValue);
							builder.appendValue(myValue.getReturnLineItems(), null);
							itemsLeftText.setContent(builder.getSpannableText());
						}
				 }
				 // Return order status
				 {
					  {
							itemsRightValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
							itemsRightValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
							N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(myValue);
							// This cell always shows the draft translation and reads nothing from
							// the value, in line with the Draft variant in the method name.
							builder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.draft");
							itemsRightValue.setContent(builder.getSpannableText());
						}
				 }
				 // Date and owner
				 {
					  {
							footerLeftText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
							footerLeftText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
							N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(myValue);
								if ( N4TemplateBuilderBase.whenSetOrNot(myValue, "salesReturnDate", null) ) {
									// The icon goes in only together with the date, so a missing
									// date leaves no icon behind.
									builder.appendIcon("SalesReturn", false);
									builder.appendValue(myValue.getSalesReturnDate(), null);
								}
								// The dot is appended between the date block and the staff block
								// and only when both paths pass the check. So a footer with just
								// one of the two has no stray separator.
								if ( N4TemplateBuilderBase.whenSetOrNot(myValue, "salesReturnDate", null)
										&& N4TemplateBuilderBase.whenSetOrNot(myValue, "staffMemberName", null) ) {
									builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
								}
								if ( N4TemplateBuilderBase.whenSetOrNot(myValue, "staffMemberName", null) ) {
									// The staff name gets its own icon, appended after any date
									// and separator.
									builder.appendIcon("UserAccount", false);
									builder.appendValue(myValue.getStaffMemberName(), null);
								}
							footerLeftText.setContent(builder.getSpannableText());
						}
				 }
				 // Last saved info
				 {
					  {
							footerRightText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
							footerRightText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
							N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(myValue);
							builder.appendValue(myValue.getLastSavedInfo(), null);
							footerRightText.setContent(builder.getSpannableText());
						}
				 }
			}
		};
	}

}
