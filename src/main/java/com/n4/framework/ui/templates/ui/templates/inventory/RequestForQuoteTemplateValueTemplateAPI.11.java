package com.n4.framework.ui.templates.ui.templates.inventory;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.inventory.RequestForQuoteTemplateValue;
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

// Builds the header and detail rows of the request-for-quote template
// and returns a provider that fills their cells with values at update time.
public class RequestForQuoteTemplateValueTemplateAPI extends N4TemplateAPIBase  {
  /**
   * Builds six rows in order: merchant name and RFQ number, a divider, supplier name and status,
   * supplier address and expiration date, a second divider, then staff person and RFQ date. It
   * returns the provider that fills these cells.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteHeaderPLACARD_HEADERn4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteHeaderActive_withSupplierAddressVariant1(
	N4TemplateRowAPI builderContexter, Object __value__, Object __modelFields__, N4TemplateBoxType boxType,
    N4BasicTemplateStyleSetType styleType)
	{
		Context ctx = builderContexter.getViewContext();

		// The cast throws ClassCastException if the value is not a RequestForQuoteTemplateValue.
		final RequestForQuoteTemplateValue me = (RequestForQuoteTemplateValue) __value__;
		// Each row must be handed to builderContexter.addRow before row is pointed at a new
		// instance, or the row is dropped.
		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// ROW Cell / merchantName
		N4TemplateCellView cell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// In each two-cell row, the left cell is AUTO_SIZE and left-aligned, and the right cell is
		// CONTENT_SIZE and right-aligned. The last row is the exception: both of its cells are
		// AUTO_SIZE.
		final N4TemplateTextCellView merchantNameView = new N4TemplateTextCellView(ctx,
								N4TemplateCellBaseContentAPI.CellSize.M,
						        N4TemplateFormattingClass.ADDITIONAL);
        // Default cell values.
        merchantNameView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        merchantNameView.setLineSpacing(2);        merchantNameView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(merchantNameView);
		row.addCell(cell);
		// ROW Cell / rfqNumber
		cell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateTextCellView rfqNumberView = new N4TemplateTextCellView(ctx,
								N4TemplateCellBaseContentAPI.CellSize.M,
						        N4TemplateFormattingClass.ADDITIONAL);
        // Default cell values.
        rfqNumberView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        rfqNumberView.setLineSpacing(2);        rfqNumberView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(rfqNumberView);
		row.addCell(cell);
		builderContexter.addRow(row);
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// ROW Cell / horizontalDivider
		cell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateHorizontalDividerCellView dividerView = new N4TemplateHorizontalDividerCellView(ctx,
								N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT,
								N4TemplateCellBaseContentAPI.CellSize.NONE,
								false);
        // Default cell values.
        dividerView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(dividerView);
		row.addCell(cell);
		builderContexter.addRow(row);
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// ROW Cell / supplierName
		cell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView supplierNameView = new N4TemplateTextCellView(ctx,
								N4TemplateCellBaseContentAPI.CellSize.M,
						        N4TemplateFormattingClass.PRIMARY);
        // Default cell values.
        supplierNameView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        supplierNameView.setLineSpacing(2);        supplierNameView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(supplierNameView);
		row.addCell(cell);
		// ROW Cell / status
		cell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// Status and expiration date use value cells, which take their own FormattingClass and
		// have no line-spacing call, unlike the text cells.
		final N4TemplateValueCellView statusView = new N4TemplateValueCellView(ctx,
								N4TemplateCellBaseContentAPI.CellSize.M,
						        N4TemplateValueCellView.FormattingClass.PRIMARY);
        // Default cell values.
        statusView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        statusView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(statusView);
		row.addCell(cell);
		builderContexter.addRow(row);
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// ROW Cell / supplierAddress
		cell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView supplierAddressView = new N4TemplateTextCellView(ctx,
								N4TemplateCellBaseContentAPI.CellSize.M,
						        N4TemplateFormattingClass.SECONDARY);
        // Default cell values.
        supplierAddressView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        supplierAddressView.setLineSpacing(2);        supplierAddressView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(supplierAddressView);
		row.addCell(cell);
		// ROW Cell / expirationDate
		cell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView expirationDateView = new N4TemplateValueCellView(ctx,
								N4TemplateCellBaseContentAPI.CellSize.M,
						        N4TemplateValueCellView.FormattingClass.SECONDARY);
        // Default cell values.
        expirationDateView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        expirationDateView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(expirationDateView);
		row.addCell(cell);
		builderContexter.addRow(row);
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// ROW Cell / horizontalDivider2
		cell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// This makes a new divider instance. The first one has already been given to its cell, so
		// reassigning the variable leaves it unchanged.
		dividerView = new N4TemplateHorizontalDividerCellView(ctx,
								N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT,
								N4TemplateCellBaseContentAPI.CellSize.NONE,
								false);
        // Default cell values.
        dividerView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(dividerView);
		row.addCell(cell);
		builderContexter.addRow(row);
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// ROW Cell / staffPersonName
		cell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView staffPersonNameView = new N4TemplateTextCellView(ctx,
								N4TemplateCellBaseContentAPI.CellSize.M,
						        N4TemplateFormattingClass.CONTEXT);
        // Default cell values.
        staffPersonNameView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        staffPersonNameView.setLineSpacing(2);        staffPersonNameView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(staffPersonNameView);
		row.addCell(cell);
		// ROW Cell / rfqDate
		cell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView rfqDateView = new N4TemplateTextCellView(ctx,
								N4TemplateCellBaseContentAPI.CellSize.M,
						        N4TemplateFormattingClass.CONTEXT);
        // Default cell values.
        rfqDateView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        rfqDateView.setLineSpacing(2);        rfqDateView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(rfqDateView);
		row.addCell(cell);
		builderContexter.addRow(row);

		// The views are built once above and captured by this provider. Each updateTemplate call
		// overwrites the temporal value, status level and content of every cell, so nothing from
		// an earlier value is left showing.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object templateValueModel, Object templateModel, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSetType) {
                // The cast throws ClassCastException if the update model is not a
                // RequestForQuoteTemplateValue.
                RequestForQuoteTemplateValue value = (RequestForQuoteTemplateValue) templateValueModel;
                // ROW Cell / merchantName
                Object constraintReferenceObj = null;
                // constraintReferenceObj is null for every cell in this method, so every
                // chooseValue call gets a null reference. Only the second argument changes between
                // cells, null here and NONE in the supplier, status, address and expiration cells.
                merchantNameView.setTemporalValue(N4TemplateBuilderBase.chooseValue(constraintReferenceObj, null, TemporalValue.NONE));
                merchantNameView.setStatusLevel(N4TemplateBuilderBase.chooseValue(constraintReferenceObj, null, StatusLevel.NONE));
                // Each cell gets its own builder over the value. Reusing one builder would carry
                // the previous cell's text into the next cell.
                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
                builder.appendValue(value.getMerchantName(), null);
                merchantNameView.setContent(builder.getSpannableText());
                // ROW Cell / rfqNumber
                constraintReferenceObj = null;
                rfqNumberView.setTemporalValue(N4TemplateBuilderBase.chooseValue(constraintReferenceObj, null, TemporalValue.NONE));
                rfqNumberView.setStatusLevel(N4TemplateBuilderBase.chooseValue(constraintReferenceObj, null, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(value);
                // The number is read with PathSelector by the property name "rfqNumber", not
                // through a getter. Renaming that property means changing this string, and the
                // same string at the fallback in the supplier cell.
                builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_RequestForQuoteTemplateValue.requestForQuoteNr",
                        N4TemplateBuilderBase.toHashMap("number", PathSelector.select(value, "rfqNumber")));
                rfqNumberView.setContent(builder.getSpannableText());
                // ROW Cell / supplierName
                constraintReferenceObj = null;
                supplierNameView.setTemporalValue(N4TemplateBuilderBase.chooseValue(constraintReferenceObj, TemporalValue.NONE, TemporalValue.NONE));
                supplierNameView.setStatusLevel(N4TemplateBuilderBase.chooseValue(constraintReferenceObj, StatusLevel.NONE, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(value);
                // The four branches pass supplierName and supplierCompanyName to whenSetOrNot in
                // different argument positions: both first, one first and the other second, or
                // both second. Every branch whose check passes appends to the same builder, in the
                // order written.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "supplierName", null) &&
                N4TemplateBuilderBase.whenSetOrNot(value, "supplierCompanyName", null))
                {
                    builder.appendValue(value.getSupplierCompanyName(), null);
                    // The dot separator and the supplier name sit inside a deemphasis span opened
                    // here and closed by endDeemphasis. The two calls must stay paired, or the
                    // rest of the cell's text stays deemphasized.
                    builder.appendDeemphasis();
                    builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    builder.appendValue(value.getSupplierName(), null);
                    builder.endDeemphasis();
                }
                // The field names here are plain strings, not getters, so they must stay in step
                // with the property names of RequestForQuoteTemplateValue.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "supplierName", "supplierCompanyName"))
                {
                    builder.appendValue(value.getSupplierName(), null);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "supplierCompanyName", "supplierName"))
                {
                    builder.appendValue(value.getSupplierCompanyName(), null);
                }
                // When this branch is taken, the supplier cell shows the same translated RFQ
                // number text as the rfqNumber cell, built from the same key and the same
                // parameter.
                if (N4TemplateBuilderBase.whenSetOrNot(value, null, "supplierName") &&
                N4TemplateBuilderBase.whenSetOrNot(value, null, "supplierCompanyName"))
                {
                    builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_RequestForQuoteTemplateValue.requestForQuoteNr",
                            N4TemplateBuilderBase.toHashMap("number", PathSelector.select(value, "rfqNumber")));
                }
                supplierNameView.setContent(builder.getSpannableText());
                // ROW Cell / status
                constraintReferenceObj = null;
                statusView.setTemporalValue(N4TemplateBuilderBase.chooseValue(constraintReferenceObj, TemporalValue.NONE, TemporalValue.NONE));
                statusView.setStatusLevel(N4TemplateBuilderBase.chooseValue(constraintReferenceObj, StatusLevel.NONE, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(value);
                builder.appendValue(value.getStatus(), null);
                statusView.setContent(builder.getSpannableText());
                // ROW Cell / supplierAddress
                constraintReferenceObj = null;
                supplierAddressView.setTemporalValue(N4TemplateBuilderBase.chooseValue(constraintReferenceObj, TemporalValue.NONE, TemporalValue.NONE));
                supplierAddressView.setStatusLevel(N4TemplateBuilderBase.chooseValue(constraintReferenceObj, StatusLevel.NONE, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(value);
                builder.appendValue(value.getSupplierAddress(), null);
                supplierAddressView.setContent(builder.getSpannableText());
                // ROW Cell / expirationDate
                constraintReferenceObj = null;
                expirationDateView.setTemporalValue(N4TemplateBuilderBase.chooseValue(constraintReferenceObj, TemporalValue.NONE, TemporalValue.NONE));
                expirationDateView.setStatusLevel(N4TemplateBuilderBase.chooseValue(constraintReferenceObj, StatusLevel.NONE, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(value);
                builder.appendValue(value.getExpirationDate(), null);
                expirationDateView.setContent(builder.getSpannableText());
                // ROW Cell / staffPersonName
                constraintReferenceObj = null;
                staffPersonNameView.setTemporalValue(N4TemplateBuilderBase.chooseValue(constraintReferenceObj, null, TemporalValue.NONE));
                staffPersonNameView.setStatusLevel(N4TemplateBuilderBase.chooseValue(constraintReferenceObj, null, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(value);
                // The UserAccount icon is appended before the name, so it appears to the left of
                // the staff person's name.
                builder.appendIcon("UserAccount", false);
                builder.appendValue(value.getStaffPersonName(), null);
                staffPersonNameView.setContent(builder.getSpannableText());
                // ROW Cell / rfqDate
                constraintReferenceObj = null;
                rfqDateView.setTemporalValue(N4TemplateBuilderBase.chooseValue(constraintReferenceObj, null, TemporalValue.NONE));
                rfqDateView.setStatusLevel(N4TemplateBuilderBase.chooseValue(constraintReferenceObj, null, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(value);
                builder.appendValue(value.getRfqDate(), null);
                rfqDateView.setContent(builder.getSpannableText());
			}
		};
	}

}
