package com.n4.framework.ui.templates.ui.templates.inventory;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.inventory.RequestForQuoteTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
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
 * Template API used for view inventory.RequestForQuoteTemplateValue
 */
public class RequestForQuoteTemplateValueTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Builds the layout once and returns an updater that only fills content, so repeated updates
	 * reuse these cells instead of recreating rows. The layout is five rows in this order: a
	 * merchant row, a divider, a supplier row, a line-items row, a divider, and a staff row. The
	 * updater addresses cells by captured references, so reordering rows here does not change
	 * which value lands in which cell.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteHeaderPLACARD_HEADERn4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteHeaderDraft_noSupplierAddressVariant1(N4TemplateRowAPI templateRowAPI, Object value, Object context, N4TemplateBoxType liveFlow, N4BasicTemplateStyleSetType styleType) {
		final Context viewContext = templateRowAPI.getViewContext();
		RequestForQuoteTemplateValue data = (RequestForQuoteTemplateValue)value;
		N4TemplateCellView cellRef0;
		N4TemplateTextCellView cellRef1;
		N4TemplateCellView cellRef2;
		N4TemplateTextCellView cellRef3;
		// Rows appear in the order they are passed to addRow, and within a row cells appear in
		// addCell order. The left cell of each row is added before the right cell.
		final N4TemplateRow rowRef4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cellRef0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cellRef1_final = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cellRef1_final.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellRef1_final.setLineSpacing(2);
		cellRef1_final.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellRef1 = cellRef1_final;
		cellRef0.setContentView(cellRef1);
		rowRef4.addCell(cellRef0);
		cellRef2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateTextCellView cellRef3_final = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cellRef3_final.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cellRef3_final.setLineSpacing(2);
		cellRef3_final.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellRef3 = cellRef3_final;
		cellRef2.setContentView(cellRef3);
		rowRef4.addCell(cellRef2);
		templateRowAPI.addRow(rowRef4);
		N4TemplateCellView cellRef5;
		N4TemplateHorizontalDividerCellView cellRef6;
		// This single-cell row holds only a divider. It separates the header from the supplier
		// section, and a second divider row at the fourth position does the same before the staff
		// row.
		final N4TemplateRow rowRef7 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cellRef5 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateHorizontalDividerCellView cellRef6_final = new N4TemplateHorizontalDividerCellView(viewContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		cellRef6_final.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellRef6 = cellRef6_final;
		cellRef5.setContentView(cellRef6);
		rowRef7.addCell(cellRef5);
		templateRowAPI.addRow(rowRef7);
		N4TemplateCellView cellRef8;
		N4TemplateTextCellView cellRef9;
		N4TemplateCellView cellRef10;
		N4TemplateValueCellView cellRef11;
		final N4TemplateRow rowRef12 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cellRef8 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cellRef9_final = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cellRef9_final.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellRef9_final.setLineSpacing(2);
		cellRef9_final.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellRef9 = cellRef9_final;
		cellRef8.setContentView(cellRef9);
		rowRef12.addCell(cellRef8);
		cellRef10 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cellRef11_final = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cellRef11_final.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cellRef11_final.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellRef11 = cellRef11_final;
		cellRef10.setContentView(cellRef11);
		rowRef12.addCell(cellRef10);
		templateRowAPI.addRow(rowRef12);
		N4TemplateCellView cellRef13;
		N4TemplateTextCellView cellRef14;
		N4TemplateCellView cellRef15;
		N4TemplateValueCellView cellRef16;
		final N4TemplateRow rowRef17 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cellRef13 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cellRef14_final = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cellRef14_final.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellRef14_final.setLineSpacing(2);
		cellRef14_final.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellRef14 = cellRef14_final;
		cellRef13.setContentView(cellRef14);
		rowRef17.addCell(cellRef13);
		cellRef15 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cellRef16_final = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cellRef16_final.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cellRef16_final.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellRef16 = cellRef16_final;
		cellRef15.setContentView(cellRef16);
		rowRef17.addCell(cellRef15);
		templateRowAPI.addRow(rowRef17);
		N4TemplateCellView cellRef18;
		N4TemplateHorizontalDividerCellView cellRef19;
		final N4TemplateRow rowRef20 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cellRef18 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateHorizontalDividerCellView cellRef19_final = new N4TemplateHorizontalDividerCellView(viewContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		cellRef19_final.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellRef19 = cellRef19_final;
		cellRef18.setContentView(cellRef19);
		rowRef20.addCell(cellRef18);
		templateRowAPI.addRow(rowRef20);
		N4TemplateCellView cellRef21;
		N4TemplateTextCellView cellRef22;
		N4TemplateCellView cellRef23;
		N4TemplateTextCellView cellRef24;
		// Unlike the other rows, both cells in this row are AUTO_SIZE, so the name and the
		// saved-date text are laid out under the same sizing type.
		final N4TemplateRow rowRef25 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cellRef21 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cellRef22_final = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cellRef22_final.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellRef22_final.setLineSpacing(2);
		cellRef22_final.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellRef22 = cellRef22_final;
		cellRef21.setContentView(cellRef22);
		rowRef25.addCell(cellRef21);
		cellRef23 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cellRef24_final = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cellRef24_final.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cellRef24_final.setLineSpacing(2);
		cellRef24_final.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellRef24 = cellRef24_final;
		cellRef23.setContentView(cellRef24);
		rowRef25.addCell(cellRef23);
		templateRowAPI.addRow(rowRef25);
		// The anonymous provider holds references to the *_final cells, so each returned updater
		// writes only into the views created by this call.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object value, Object context, N4TemplateBoxType liveFlow, N4BasicTemplateStyleSetType styleType) {
			// This casts the updater's own value argument, not the one given at build time. A
			// value of another type fails here with ClassCastException.
			RequestForQuoteTemplateValue data = (RequestForQuoteTemplateValue)value;
			{
			// Temporal value and status level are set again on every update, not once at
			// construction, so each call assigns them afresh before new content is set.
			cellRef1_final.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
			cellRef1_final.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
			// Each cell gets a fresh builder, so text appended for one cell never spills into the
			// next.
			N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(data);
			b.appendValue(data.getMerchantName(), null);
			cellRef1_final.setContent(b.getSpannableText());
		}

			{
			cellRef3_final.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
			cellRef3_final.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
			N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(data);
			// The same draft translation key is used here, for the value cell in the supplier row,
			// and as the supplier fallback below. Changing the key's text changes all three
			// places.
			b.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_RequestForQuoteTemplateValue.draft");
			cellRef3_final.setContent(b.getSpannableText());
		}

			{
			cellRef9_final.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			cellRef9_final.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(data);
			// Field names are passed as strings and are not checked against the getters by the
			// compiler. Renaming supplierName or supplierCompanyName requires updating every
			// string in these four checks.
			if (N4TemplateBuilderBase.whenSetOrNot(data, "supplierName", null) && N4TemplateBuilderBase.whenSetOrNot(data, "supplierCompanyName", null)) {
				// The company name leads, and the person's name follows a dot separator inside a
				// de-emphasised span. endDeemphasis must follow appendDeemphasis, or the span
				// stays open.
				b.appendValue(data.getSupplierCompanyName(), null);
				b.appendDeemphasis();
				b.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
				b.appendValue(data.getSupplierName(), null);
				b.endDeemphasis();
			}
			// The four checks use the two names in every set and unset combination. Reading the
			// second argument as the field that must be absent, at most one branch appends for any
			// given value.
			if (N4TemplateBuilderBase.whenSetOrNot(data, "supplierName", "supplierCompanyName")) {
				b.appendValue(data.getSupplierName(), null);
			}
			if (N4TemplateBuilderBase.whenSetOrNot(data, "supplierCompanyName", "supplierName")) {
				b.appendValue(data.getSupplierCompanyName(), null);
			}
			// When neither supplier field applies, the cell shows the draft text instead of
			// staying empty.
			if (N4TemplateBuilderBase.whenSetOrNot(data, null, "supplierName") && N4TemplateBuilderBase.whenSetOrNot(data, null, "supplierCompanyName")) {
				b.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_RequestForQuoteTemplateValue.draft");
			}
			cellRef9_final.setContent(b.getSpannableText());
		}

			{
			cellRef11_final.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			cellRef11_final.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(data);
			b.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_RequestForQuoteTemplateValue.draft");
			cellRef11_final.setContent(b.getSpannableText());
		}

			{
			cellRef14_final.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
			cellRef14_final.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
			N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(data);
			b.appendValue(data.getLineItems(), null);
			cellRef14_final.setContent(b.getSpannableText());
		}

			{
			cellRef16_final.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			cellRef16_final.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(data);
			b.appendValue(data.getExpirationDate(), null);
			cellRef16_final.setContent(b.getSpannableText());
		}

			{
			cellRef22_final.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
			cellRef22_final.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
			N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(data);
			// The icon is appended before the name, so it renders to the left of the staff
			// person's name.
			b.appendIcon("UserAccount", false);
			b.appendValue(data.getStaffPersonName(), null);
			cellRef22_final.setContent(b.getSpannableText());
		}

			{
			cellRef24_final.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
			cellRef24_final.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
			N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(data);
			// The right cell shows either the last saved date or the not-saved-yet text. The two
			// checks swap the same field name between the set and unset positions.
			if (N4TemplateBuilderBase.whenSetOrNot(data, "rfqLastSavedDate", null)) {
				b.appendValue(data.getRfqLastSavedDate(), null);
			}
			if (N4TemplateBuilderBase.whenSetOrNot(data, null, "rfqLastSavedDate")) {
				b.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_RequestForQuoteTemplateValue.notSavedYet");
			}
			cellRef24_final.setContent(b.getSpannableText());
		}

			}
		};
	}
}
