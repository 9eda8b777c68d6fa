package com.n4.framework.ui.templates.ui.templates.sales;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.SalesOfferTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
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

import java.util.HashMap;
import java.util.Map;

/*
 * Picks the cell-filling function for sales offer template rows from the variant JSON, and builds
 * the rows of the sales offer list placard.
 */
public class SalesOfferTemplateValueTemplateAPI extends N4TemplateAPIBase {
	/**
	 * Builds the five rows and their cells once, then returns an updater that only refills
	 * content. Row 4 is a divider and gets no update step. The updater casts its own argument, so
	 * the same rows can be refilled for another SalesOfferTemplateValue.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferPLACARD_LISTn4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferGeneric_withInvoiceAddressVariant1(N4TemplateRowAPI api, Object value, Object value2, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
		Context context = api.getViewContext();
		SalesOfferTemplateValue typedValue = (SalesOfferTemplateValue) value;

		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// The left text cell is AUTO_SIZE and the right value cell is CONTENT_SIZE. The same
		// pattern repeats in rows 2 and 3.
		N4TemplateCellView cellView11 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		N4TemplateTextCellView cell11 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell11.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell11.setLineSpacing(2);
		cell11.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		cellView11.setContentView(cell11);
		row1.addCell(cellView11);

		N4TemplateCellView cellView12 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

		N4TemplateValueCellView cell12 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cell12.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell12.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		cellView12.setContentView(cell12);
		row1.addCell(cellView12);

		api.addRow(row1);

		N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView cellView21 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		N4TemplateTextCellView cell21 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell21.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell21.setLineSpacing(2);
		cell21.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		cellView21.setContentView(cell21);
		row2.addCell(cellView21);

		N4TemplateCellView cellView22 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

		N4TemplateValueCellView cell22 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cell22.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell22.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		cellView22.setContentView(cell22);
		row2.addCell(cellView22);

		api.addRow(row2);

		N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView cellView31 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		N4TemplateTextCellView cell31 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell31.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell31.setLineSpacing(2);
		cell31.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		cellView31.setContentView(cell31);
		row3.addCell(cellView31);

		N4TemplateCellView cellView32 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

		// The offer number cell uses DERIVED formatting, while the value cells in rows 1 and 2 use
		// PRIMARY and SECONDARY.
		N4TemplateValueCellView cell32 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
		cell32.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell32.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		cellView32.setContentView(cell32);
		row3.addCell(cellView32);

		api.addRow(row3);

		N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView cellView41 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// The divider has no content and no update step. It only separates the value rows from the
		// context row.
		N4TemplateHorizontalDividerCellView cell41 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		cell41.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

		cellView41.setContentView(cell41);
		row4.addCell(cellView41);

		api.addRow(row4);

		N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// Unlike rows 1 to 3, both cells in this row are AUTO_SIZE text cells with CONTEXT
		// formatting.
		N4TemplateCellView cellView51 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		N4TemplateTextCellView cell51 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cell51.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell51.setLineSpacing(2);
		cell51.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		cellView51.setContentView(cell51);
		row5.addCell(cellView51);

		N4TemplateCellView cellView52 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		N4TemplateTextCellView cell52 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cell52.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell52.setLineSpacing(2);
		cell52.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		cellView52.setContentView(cell52);
		row5.addCell(cellView52);

		api.addRow(row5);

		// Each cell gets a fresh builder on every update, so earlier content never carries over
		// into the next value.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object value, Object value2, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
				SalesOfferTemplateValue typedValue = (SalesOfferTemplateValue) value;

				// Row 1:

				cell11.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell11.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				N4TemplatePortionBuilder builder11 = new N4TemplatePortionBuilder(typedValue);

				// Each check names a path that must be set and one that must be unset, with null
				// meaning no condition. The five branches are therefore exclusive: name only,
				// company only, both, neither but with an offer number, or none of the three.
				// Exactly one of them fills the primary line.
				if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "customerName", "customerCompanyName")) {
					builder11.appendValue(typedValue.getCustomerName(), null);
				}
				if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "customerCompanyName", "customerName")) {
					builder11.appendValue(typedValue.getCustomerCompanyName(), null);
				}
				// When both are set, the company name follows the customer name. The dot is
				// appended after appendDeemphasis, so it is de-emphasized with the company name.
				// endDeemphasis must close the span.
				if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "customerName", null) && N4TemplateBuilderBase.whenSetOrNot(typedValue, "customerCompanyName", null)) {
					builder11.appendValue(typedValue.getCustomerName(), null);
					builder11.appendDeemphasis();
					builder11.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					builder11.appendValue(typedValue.getCustomerCompanyName(), null);
					builder11.endDeemphasis();
				}
				// This applies only when no customer data is present, so the offer number stands
				// in as the title.
				if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "offerNumber", "customerName") && N4TemplateBuilderBase.whenSetOrNot(typedValue, null, "customerCompanyName")) {
					// The "number" parameter of the translation is bound to offerNumber through
					// PathSelector, not through the typed getter.
					builder11.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.offer", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(typedValue, "offerNumber")));
				}
				// This is the fallback when the title would otherwise be empty.
				if (N4TemplateBuilderBase.whenSetOrNot(typedValue, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(typedValue, null, "customerCompanyName") && N4TemplateBuilderBase.whenSetOrNot(typedValue, null, "offerNumber")) {
					builder11.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.noOfferNumber");
				}

				cell11.setContent(builder11.getSpannableText());

				cell12.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell12.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				N4TemplatePortionBuilder builder12 = new N4TemplatePortionBuilder(typedValue);

				builder12.appendValue(typedValue.getAmount(), null);

				cell12.setContent(builder12.getSpannableText());

				// Row 2:

				cell21.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell21.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				N4TemplatePortionBuilder builder21 = new N4TemplatePortionBuilder(typedValue);

				builder21.appendValue(typedValue.getInvoiceAddress(), null);

				cell21.setContent(builder21.getSpannableText());

				cell22.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell22.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				N4TemplatePortionBuilder builder22 = new N4TemplatePortionBuilder(typedValue);

				builder22.appendValue(typedValue.getListOfSalesTypes(), null);

				cell22.setContent(builder22.getSpannableText());

				// Row 3:

				cell31.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell31.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

				N4TemplatePortionBuilder builder31 = new N4TemplatePortionBuilder(typedValue);

				builder31.appendValue(typedValue.getLineItems(), null);

				cell31.setContent(builder31.getSpannableText());

				cell32.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell32.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				N4TemplatePortionBuilder builder32 = new N4TemplatePortionBuilder(typedValue);

				// The two checks on offerNumber are exclusive, so this cell shows either the
				// numbered offer text or the no-number text, never both.
				if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "offerNumber", null)) {
					builder32.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.offer", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(typedValue, "offerNumber")));
				}
				if (N4TemplateBuilderBase.whenSetOrNot(typedValue, null, "offerNumber")) {
					builder32.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.noOfferNumber");
				}

				cell32.setContent(builder32.getSpannableText());

				// Row 5:

				cell51.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell51.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

				N4TemplatePortionBuilder builder51 = new N4TemplatePortionBuilder(typedValue);

				builder51.appendIcon("SalesOffer", false);
				// With an offer date, channel name and date go into one translated string. Without
				// one, only the channel name is shown. The icon is always appended first.
				if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "offerDate", null)) {
					builder51.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.salesChannelAndOfferDate", N4TemplateBuilderBase.toHashMap("salesChannelName", PathSelector.select(typedValue, "salesChannelName"), "offerDate", PathSelector.select(typedValue, "offerDate")));
				}
				if (N4TemplateBuilderBase.whenSetOrNot(typedValue, null, "offerDate")) {
					builder51.appendValue(typedValue.getSalesChannelName(), null);
				}

				cell51.setContent(builder51.getSpannableText());

				cell52.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell52.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

				N4TemplatePortionBuilder builder52 = new N4TemplatePortionBuilder(typedValue);

				// Entry [0] is appended unconditionally. Entries [1] and [2] are added only when
				// present, each after a dot separator. Entries past index 2 are never shown in
				// this cell.
				builder52.appendIconWithSelector("validityInfoAndReferences[0].icon", false);
				builder52.appendSelector("validityInfoAndReferences[0].text", null);
				// Dot separators come before entries [1] and [2], never after one, so no trailing
				// dot appears when later entries are absent.
				if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "validityInfoAndReferences[1]", null)) {
					builder52.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					builder52.appendIconWithSelector("validityInfoAndReferences[1].icon", false);
					builder52.appendSelector("validityInfoAndReferences[1].text", null);
				}
				if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "validityInfoAndReferences[2]", null)) {
					builder52.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					builder52.appendIconWithSelector("validityInfoAndReferences[2].icon", false);
					builder52.appendSelector("validityInfoAndReferences[2].text", null);
				}

				cell52.setContent(builder52.getSpannableText());
			}
		};
	}

	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(Object value, int position, String placard, int nestingLevel, String templateName) {
		// A null templateName accepts any template. PLACARD_LIST and OUTPUT_SELECTION share the
		// same list fill functions.
		if (("PLACARD_LIST".equals(placard) || "OUTPUT_SELECTION".equals(placard)) && (templateName == null || templateName.equals("n4.ui.templates.sales.SalesOfferTemplateValue.SalesOffer"))) {
			// The expression yields the variant ID with a suffix chosen by whether invoiceAddress
			// is defined. For example, variantID "Draft" with an invoice address gives
			// "Draft_withInvoiceAddress", and without one gives "Draft_noInvoiceAddress". The
			// leading "" in Concat and the "obj##" prefix of each selector go with the "obj" key
			// put into inputData below.
			JSONTransformator.JTLElement transformation = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",{\"Select\":\"obj##variantID\"},{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##invoiceAddress\"}},\"_withInvoiceAddress\",\"_noInvoiceAddress\"]}]}");
			// An unparsable transformation fails loudly here instead of silently yielding no
			// template.
			if (transformation == null) {
				throw new IllegalArgumentException("Generated JTL is invalid");
			}
			Map<String, Object> inputData = new HashMap<>();

			// The key "obj" must match the "obj##" prefix in the transformation's selectors, or
			// the variant ID cannot be read from the value.
			inputData.put("obj", value);

			// The cast throws ClassCastException if the transformation yields something other than
			// a String. A null result matches none of the six names below and ends at the final
			// return null.
			String variantID = (String) JSONTransformator.transform(transformation, value, inputData);

			// Only this variant's fill method is in this file. The other names route to their own
			// fill methods.
			if ("Generic_withInvoiceAddress".equals(variantID)) {
				return (api, value2, value3, boxType, styleSet) -> fillTemplateView_n4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferPLACARD_LISTn4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferGeneric_withInvoiceAddressVariant1(api, value2, value3, boxType, styleSet);
			} else 			if ("Generic_noInvoiceAddress".equals(variantID)) {
				return (api, value2, value3, boxType, styleSet) -> fillTemplateView_n4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferPLACARD_LISTn4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferGeneric_noInvoiceAddressVariant1(api, value2, value3, boxType, styleSet);
			} else 			if ("Draft_withInvoiceAddress".equals(variantID)) {
				return (api, value2, value3, boxType, styleSet) -> fillTemplateView_n4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferPLACARD_LISTn4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferDraft_withInvoiceAddressVariant1(api, value2, value3, boxType, styleSet);
			} else 			if ("Draft_noInvoiceAddress".equals(variantID)) {
				return (api, value2, value3, boxType, styleSet) -> fillTemplateView_n4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferPLACARD_LISTn4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferDraft_noInvoiceAddressVariant1(api, value2, value3, boxType, styleSet);
			} else 			if ("Active_withInvoiceAddress".equals(variantID)) {
				return (api, value2, value3, boxType, styleSet) -> fillTemplateView_n4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferPLACARD_LISTn4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferActive_withInvoiceAddressVariant1(api, value2, value3, boxType, styleSet);
			} else 			if ("Active_noInvoiceAddress".equals(variantID)) {
				return (api, value2, value3, boxType, styleSet) -> fillTemplateView_n4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferPLACARD_LISTn4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferActive_noInvoiceAddressVariant1(api, value2, value3, boxType, styleSet);
			}
		} else 		if ("PLACARD_HEADER".equals(placard) && (templateName == null || templateName.equals("n4.ui.templates.sales.SalesOfferTemplateValue.SalesOfferHeader"))) {
			// This is the same transformation as the list branch, so both placards support the
			// same six variant names. Only the fill functions differ.
			JSONTransformator.JTLElement transformation = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",{\"Select\":\"obj##variantID\"},{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##invoiceAddress\"}},\"_withInvoiceAddress\",\"_noInvoiceAddress\"]}]}");
			if (transformation == null) {
				throw new IllegalArgumentException("Generated JTL is invalid");
			}
			Map<String, Object> inputData = new HashMap<>();

			inputData.put("obj", value);

			String variantID = (String) JSONTransformator.transform(transformation, value, inputData);

			if ("Generic_withInvoiceAddress".equals(variantID)) {
				return (api, value2, value3, boxType, styleSet) -> fillTemplateView_n4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferHeaderPLACARD_HEADERn4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferHeaderGeneric_withInvoiceAddressVariant1(api, value2, value3, boxType, styleSet);
			} else 			if ("Generic_noInvoiceAddress".equals(variantID)) {
				return (api, value2, value3, boxType, styleSet) -> fillTemplateView_n4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferHeaderPLACARD_HEADERn4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferHeaderGeneric_noInvoiceAddressVariant1(api, value2, value3, boxType, styleSet);
			} else 			if ("Draft_withInvoiceAddress".equals(variantID)) {
				return (api, value2, value3, boxType, styleSet) -> fillTemplateView_n4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferHeaderPLACARD_HEADERn4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferHeaderDraft_withInvoiceAddressVariant1(api, value2, value3, boxType, styleSet);
			} else 			if ("Draft_noInvoiceAddress".equals(variantID)) {
				return (api, value2, value3, boxType, styleSet) -> fillTemplateView_n4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferHeaderPLACARD_HEADERn4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferHeaderDraft_noInvoiceAddressVariant1(api, value2, value3, boxType, styleSet);
			} else 			if ("Active_withInvoiceAddress".equals(variantID)) {
				return (api, value2, value3, boxType, styleSet) -> fillTemplateView_n4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferHeaderPLACARD_HEADERn4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferHeaderActive_withInvoiceAddressVariant1(api, value2, value3, boxType, styleSet);
			} else 			if ("Active_noInvoiceAddress".equals(variantID)) {
				return (api, value2, value3, boxType, styleSet) -> fillTemplateView_n4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferHeaderPLACARD_HEADERn4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferHeaderActive_noInvoiceAddressVariant1(api, value2, value3, boxType, styleSet);
			}
		}

		// Reached for any other placard, a non-matching templateName, or a variant ID outside the
		// six known names, so callers must handle a null result.
		return null;
	}
}
