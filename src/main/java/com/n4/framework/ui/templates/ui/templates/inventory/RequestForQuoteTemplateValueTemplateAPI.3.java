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

public class RequestForQuoteTemplateValueTemplateAPI extends N4TemplateAPIBase
 {
	/**
	 * Builds the five rows of the supplier-address draft placard once and returns a provider that
	 * refills their content on every update. The rows are laid out here, and the provider only
	 * sets text, temporal value and status level on views it captured. Rows appear in the order
	 * they are added: supplier and draft label, address and expiration date, line items, divider,
	 * then staff name and last-saved date.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuotePLACARD_LISTn4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteDraft_withSupplierAddressVariant1(N4TemplateRowAPI api, Object oValue, final Object oRawValue, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4StylingBasicTemplateStyleSetCommon)
	{
		final Context context = api.getViewContext();
		final RequestForQuoteTemplateValue value = (RequestForQuoteTemplateValue) oValue;

						N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
						N4TemplateCellView row0_cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
						final N4TemplateTextCellView row0_cell0_view0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
						row0_cell0_view0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
						row0_cell0_view0.setLineSpacing(2);
						row0_cell0_view0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
						row0_cell0.setContentView(row0_cell0_view0);
						row0.addCell(row0_cell0);

						N4TemplateCellView row0_cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
						final N4TemplateValueCellView row0_cell1_view0 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
						row0_cell1_view0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
						row0_cell1_view0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
						row0_cell1.setContentView(row0_cell1_view0);
						row0.addCell(row0_cell1);

						api.addRow(row0);

						N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
						N4TemplateCellView row1_cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
						final N4TemplateTextCellView row1_cell0_view0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
						row1_cell0_view0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
						row1_cell0_view0.setLineSpacing(2);
						row1_cell0_view0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
						row1_cell0.setContentView(row1_cell0_view0);
						row1.addCell(row1_cell0);

						N4TemplateCellView row1_cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
						final N4TemplateValueCellView row1_cell1_view0 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
						row1_cell1_view0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
						row1_cell1_view0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
						row1_cell1.setContentView(row1_cell1_view0);
						row1.addCell(row1_cell1);

						api.addRow(row1);

						N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
						N4TemplateCellView row2_cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
						final N4TemplateTextCellView row2_cell0_view0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
						row2_cell0_view0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
						row2_cell0_view0.setLineSpacing(2);
						row2_cell0_view0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
						row2_cell0.setContentView(row2_cell0_view0);
						row2.addCell(row2_cell0);

						api.addRow(row2);

						// The divider row takes no content, so the update provider never touches
						// it. Its view is the only one not kept as a final local.
						N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
						N4TemplateCellView row3_cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
						// The divider uses CellSize.NONE and sits vertically centred, unlike the
						// text cells, which align on the text baseline.
						N4TemplateHorizontalDividerCellView row3_cell0_view0 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
						row3_cell0_view0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
						row3_cell0.setContentView(row3_cell0_view0);
						row3.addCell(row3_cell0);

						api.addRow(row3);

						N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
						N4TemplateCellView row4_cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
						final N4TemplateTextCellView row4_cell0_view0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
						row4_cell0_view0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
						row4_cell0_view0.setLineSpacing(2);
						row4_cell0_view0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
						row4_cell0.setContentView(row4_cell0_view0);
						row4.addCell(row4_cell0);

						N4TemplateCellView row4_cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
						final N4TemplateTextCellView row4_cell1_view0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
						row4_cell1_view0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
						row4_cell1_view0.setLineSpacing(2);
						row4_cell1_view0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
						row4_cell1.setContentView(row4_cell1_view0);
						row4.addCell(row4_cell1);

						api.addRow(row4);

		// The anonymous provider holds the final cell views created above. Any view whose content
		// changes on update must be declared final here and captured, or it keeps its initial
		// empty state.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object oUpdateValue, Object oRawUpdateValue, N4TemplateBoxType updateN4TemplateBoxType, N4BasicTemplateStyleSetType updateN4StylingBasicTemplateStyleSetCommon) {
				// Content is read from the formatted update value, not from oRawUpdateValue. An
				// update value that is not a RequestForQuoteTemplateValue throws
				// ClassCastException before any cell changes.
				final RequestForQuoteTemplateValue updateRawValue = (RequestForQuoteTemplateValue) oUpdateValue;
				row0_cell0_view0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				row0_cell0_view0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Every cell gets its own portion builder, so spans and de-emphasis state from one
				// cell cannot carry into the next.
				N4TemplatePortionBuilder _portionBuilder = new N4TemplatePortionBuilder(updateRawValue);
				// Taken as (value, field that must be set, field that must be unset), these four
				// checks cover both names set, supplier name only, company name only, and neither.
				// Each cell then gets exactly one form of the title.
				if (N4TemplateBuilderBase.whenSetOrNot(updateRawValue, "supplierName", null) && N4TemplateBuilderBase.whenSetOrNot(updateRawValue, "supplierCompanyName", null)) {
					// With both set, the company name leads and the dot separator and supplier
					// name follow in the de-emphasized style, rendering as "Company · Name".
					// Moving endDeemphasis before the separator would show the dot at full
					// emphasis.
					_portionBuilder.appendValue(updateRawValue.getSupplierCompanyName(), null);
					_portionBuilder.appendDeemphasis();
					_portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					_portionBuilder.appendValue(updateRawValue.getSupplierName(), null);
					_portionBuilder.endDeemphasis();
				}
				if (N4TemplateBuilderBase.whenSetOrNot(updateRawValue, "supplierName", "supplierCompanyName")) {
					_portionBuilder.appendValue(updateRawValue.getSupplierName(), null);
				}
				if (N4TemplateBuilderBase.whenSetOrNot(updateRawValue, "supplierCompanyName", "supplierName")) {
					_portionBuilder.appendValue(updateRawValue.getSupplierCompanyName(), null);
				}
				// With neither supplier field set, the title falls back to the draft label, so the
				// cell never renders empty.
				if (N4TemplateBuilderBase.whenSetOrNot(updateRawValue, null, "supplierName") && N4TemplateBuilderBase.whenSetOrNot(updateRawValue, null, "supplierCompanyName")) {
					_portionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_RequestForQuoteTemplateValue.draft");
				}
				row0_cell0_view0.setContent(_portionBuilder.getSpannableText());
				row0_cell1_view0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				row0_cell1_view0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder _portionBuilder2 = new N4TemplatePortionBuilder(updateRawValue);
				// The right-hand cell of the first row always shows the draft label, whatever the
				// supplier fields hold.
				_portionBuilder2.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_RequestForQuoteTemplateValue.draft");
				row0_cell1_view0.setContent(_portionBuilder2.getSpannableText());
				row1_cell0_view0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				row1_cell0_view0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder _portionBuilder3 = new N4TemplatePortionBuilder(updateRawValue);
				_portionBuilder3.appendValue(updateRawValue.getSupplierAddress(), null);
				row1_cell0_view0.setContent(_portionBuilder3.getSpannableText());
				row1_cell1_view0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				row1_cell1_view0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder _portionBuilder4 = new N4TemplatePortionBuilder(updateRawValue);
				_portionBuilder4.appendValue(updateRawValue.getExpirationDate(), null);
				row1_cell1_view0.setContent(_portionBuilder4.getSpannableText());
				row2_cell0_view0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				row2_cell0_view0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder _portionBuilder5 = new N4TemplatePortionBuilder(updateRawValue);
				_portionBuilder5.appendValue(updateRawValue.getLineItems(), null);
				row2_cell0_view0.setContent(_portionBuilder5.getSpannableText());
				row4_cell0_view0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				row4_cell0_view0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder _portionBuilder6 = new N4TemplatePortionBuilder(updateRawValue);
				// The user-account icon is placed before the staff name inside the same text, so
				// both share the cell's CONTEXT formatting and left alignment.
				_portionBuilder6.appendIcon("UserAccount", false);
				_portionBuilder6.appendValue(updateRawValue.getStaffPersonName(), null);
				row4_cell0_view0.setContent(_portionBuilder6.getSpannableText());
				row4_cell1_view0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				row4_cell1_view0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder _portionBuilder7 = new N4TemplatePortionBuilder(updateRawValue);
				// The last-saved cell shows either the saved date or the "not saved yet" text,
				// following the same set/unset pairing as the title.
				if (N4TemplateBuilderBase.whenSetOrNot(updateRawValue, "rfqLastSavedDate", null)) {
					_portionBuilder7.appendValue(updateRawValue.getRfqLastSavedDate(), null);
				}
				if (N4TemplateBuilderBase.whenSetOrNot(updateRawValue, null, "rfqLastSavedDate")) {
					_portionBuilder7.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_RequestForQuoteTemplateValue.notSavedYet");
				}
				row4_cell1_view0.setContent(_portionBuilder7.getSpannableText());
			}
		};
	}
}
