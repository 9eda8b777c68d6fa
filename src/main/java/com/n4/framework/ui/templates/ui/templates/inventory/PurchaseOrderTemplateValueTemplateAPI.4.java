package com.n4.framework.ui.templates.ui.templates.inventory;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.inventory.PurchaseOrderTemplateValue;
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

// Builds the template rows for purchase order template values and returns
// providers that fill their cells from a purchase order template value.
public class PurchaseOrderTemplateValueTemplateAPI extends N4TemplateAPIBase
{ 
	/**
	 * Builds the five-row layout once and returns a provider that refills the same cell views on
	 * every update. The cells are final locals so the provider can write into them. Swapping rows
	 * only changes layout, because the provider refers to cells by variable and not by position.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderDraft_noSupplierAddressVariant1(N4TemplateRowAPI rowAPI, final Object data, final Object dataHandler, final N4TemplateBoxType template, N4BasicTemplateStyleSetType styleSet)
	{		 
		Context context = rowAPI.getViewContext();
		// Throws ClassCastException unless data is a PurchaseOrderTemplateValue.
		PurchaseOrderTemplateValue value = (PurchaseOrderTemplateValue) data;
		 
		// start creating template rows 
		 
		// create row 1
		final N4TemplateRow basicRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// add cell 1 to row 1 
		N4TemplateCellView row1cell1view = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Row 1 pairs an auto-sized supplier label on the left with a content-sized amount on the
		// right. The amount keeps its natural width, and the label takes whatever space is left.
		final N4TemplateTextCellView row1cell1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		row1cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		row1cell1.setLineSpacing(2); 

		row1cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		row1cell1view.setContentView(row1cell1);
		basicRow1.addCell(row1cell1view);
		 
		// add cell 2 to row 1 
		N4TemplateCellView row1cell2view = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView row1cell2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		row1cell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

		row1cell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		row1cell2view.setContentView(row1cell2);
		basicRow1.addCell(row1cell2view);
		 
		rowAPI.addRow(basicRow1);



		// create row 2
		final N4TemplateRow basicRow2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// add cell 1 to row 2 
		N4TemplateCellView row2cell1view = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView row2cell1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		row2cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		row2cell1.setLineSpacing(2); 

		row2cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		row2cell1view.setContentView(row2cell1);
		basicRow2.addCell(row2cell1view);
		 
		// add cell 2 to row 2 
		N4TemplateCellView row2cell2view = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView row2cell2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		row2cell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

		row2cell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		row2cell2view.setContentView(row2cell2);
		basicRow2.addCell(row2cell2view);
		 
		rowAPI.addRow(basicRow2);



		// create row 3
		final N4TemplateRow basicRow3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// add cell 1 to row 3 
		N4TemplateCellView row3cell1view = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateValueCellView row3cell1 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
		row3cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

		row3cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		row3cell1view.setContentView(row3cell1);
		basicRow3.addCell(row3cell1view);
		 
		rowAPI.addRow(basicRow3);



		// create row 4
		final N4TemplateRow basicRow4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// add cell 1 to row 4 
		N4TemplateCellView row4cell1view = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Row 4 holds only a divider, which separates the summary rows above from the context row
		// below.
		final N4TemplateHorizontalDividerCellView row4cell1 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		row4cell1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		row4cell1view.setContentView(row4cell1);
		basicRow4.addCell(row4cell1view);
		 
		rowAPI.addRow(basicRow4);



		// create row 5
		final N4TemplateRow basicRow5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// add cell 1 to row 5 
		N4TemplateCellView row5cell1view = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView row5cell1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		row5cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		row5cell1.setLineSpacing(2); 

		row5cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		row5cell1view.setContentView(row5cell1);
		basicRow5.addCell(row5cell1view);
		 
		// add cell 2 to row 5 
		N4TemplateCellView row5cell2view = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView row5cell2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		row5cell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		row5cell2.setLineSpacing(2); 

		row5cell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		row5cell2view.setContentView(row5cell2);
		basicRow5.addCell(row5cell2view);
		 
		rowAPI.addRow(basicRow5);	
														
		// Every call builds fresh portion builders and replaces each cell's content, so nothing
		// carries over from one update to the next.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			public void updateTemplate(Object __data, Object dataHandler,
					N4TemplateBoxType template,
					N4BasicTemplateStyleSetType styleSet) {

				// get data instance
				PurchaseOrderTemplateValue data = (PurchaseOrderTemplateValue) __data;

				// use row 1 cell 1 data for content
	 
				row1cell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				row1cell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

				N4TemplatePortionBuilder cellContentrow1cell1 = new N4TemplatePortionBuilder(data);
				// These four conditions cover the combinations of supplierName and
				// supplierCompanyName: both, only the name, only the company name, or neither.
				// Only one of them appends text.
				if (N4TemplateBuilderBase.whenSetOrNot(data,"supplierName",null) &&
					N4TemplateBuilderBase.whenSetOrNot(data,"supplierCompanyName",null))
				{
					// When both fields are set, the company name leads. The dot and supplier name
					// follow in deemphasised text, and endDeemphasis has to close the span that
					// appendDeemphasis opened.
					cellContentrow1cell1.appendValue(data.getSupplierCompanyName(), null);
					cellContentrow1cell1.appendDeemphasis();
					cellContentrow1cell1.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					cellContentrow1cell1.appendValue(data.getSupplierName(), null);
					cellContentrow1cell1.endDeemphasis();
				}
				if (N4TemplateBuilderBase.whenSetOrNot(data,"supplierName","supplierCompanyName"))
				{
					cellContentrow1cell1.appendValue(data.getSupplierName(), null);
				}
				if (N4TemplateBuilderBase.whenSetOrNot(data,"supplierCompanyName","supplierName"))
				{
					cellContentrow1cell1.appendValue(data.getSupplierCompanyName(), null);
				}
				if (N4TemplateBuilderBase.whenSetOrNot(data,null,"supplierName") &&
					N4TemplateBuilderBase.whenSetOrNot(data,null,"supplierCompanyName"))
				{
					// With no supplier at all, the title falls back to the translated draft label,
					// so the cell is never blank.
					cellContentrow1cell1.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.draft");
				}
					
				row1cell1.setContent(cellContentrow1cell1.getSpannableText());
	 
				row1cell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				row1cell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

				N4TemplatePortionBuilder cellContentrow1cell2 = new N4TemplatePortionBuilder(data);
					// The amount is appended with no condition. What shows for an unset amount is
					// up to appendValue.
					cellContentrow1cell2.appendValue(data.getPoAmount(), null);
				row1cell2.setContent(cellContentrow1cell2.getSpannableText());
	 
				row2cell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				row2cell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));

				N4TemplatePortionBuilder cellContentrow2cell1 = new N4TemplatePortionBuilder(data);
					cellContentrow2cell1.appendValue(data.getLineItems(), null);
				row2cell1.setContent(cellContentrow2cell1.getSpannableText());
	 
				row2cell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				row2cell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

				N4TemplatePortionBuilder cellContentrow2cell2 = new N4TemplatePortionBuilder(data);
					cellContentrow2cell2.appendValue(data.getDeliveryDate(), null);
				row2cell2.setContent(cellContentrow2cell2.getSpannableText());
	 
				row3cell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				row3cell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

				N4TemplatePortionBuilder cellContentrow3cell1 = new N4TemplatePortionBuilder(data);
				// Row 3 shows the draft label on every update, whatever the data.
				cellContentrow3cell1.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.draft");
				row3cell1.setContent(cellContentrow3cell1.getSpannableText());
	 
				row5cell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				row5cell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));

				N4TemplatePortionBuilder cellContentrow5cell1 = new N4TemplatePortionBuilder(data);
				// The request-for-quote segment appears only when referencedRFQNumber is set. Its
				// trailing dot separates it from the delivery address, which always follows.
				if (N4TemplateBuilderBase.whenSetOrNot(data,"referencedRFQNumber",null))
				{
					cellContentrow5cell1.appendIcon("RequestForQuote", false);
					// The RFQ number is read by path and passed as the "number" parameter of the
					// translated text.
					cellContentrow5cell1.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.requestForQuoteNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(data, "referencedRFQNumber")));
					cellContentrow5cell1.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
				}
				// The delivery address icon and value are appended even when no RFQ or purchaser
				// is present, so this cell always starts or continues with the address.
				cellContentrow5cell1.appendIcon("DeliveryAddress", false);
				cellContentrow5cell1.appendValue(data.getDeliveryAddress(), null);
				// The dot comes before the purchaser segment here, so no trailing separator is
				// left when purchaserName is unset.
				if (N4TemplateBuilderBase.whenSetOrNot(data,"purchaserName",null))
				{
					cellContentrow5cell1.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					cellContentrow5cell1.appendIcon("UserAccount", false);
					cellContentrow5cell1.appendValue(data.getPurchaserName(), null);
				}
				row5cell1.setContent(cellContentrow5cell1.getSpannableText());
	 
				row5cell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				row5cell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));

				N4TemplatePortionBuilder cellContentrow5cell2 = new N4TemplatePortionBuilder(data);
				// The two conditions are complementary on poLastSavedDate, so the cell shows
				// either the last saved date or the translated "not saved yet" text, never both.
				if (N4TemplateBuilderBase.whenSetOrNot(data,"poLastSavedDate",null))
				{
					cellContentrow5cell2.appendValue(data.getPoLastSavedDate(), null);
				}
				if (N4TemplateBuilderBase.whenSetOrNot(data,null,"poLastSavedDate"))
				{
					cellContentrow5cell2.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.notSavedYet");
				}
				row5cell2.setContent(cellContentrow5cell2.getSpannableText());
	 
			}					
		};
	}
 
}
