package com.n4.framework.ui.templates.ui.templates.inventory;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.inventory.PurchaseReturnTemplateValue;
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
 * Template API for purchase return template values.
 */
public class PurchaseReturnTemplateValueTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Builds a five-row layout once and returns a provider that refills the same cells on each
	 * update. The rows are a supplier line with the primary value, line items with return types, a
	 * draft value, a divider, and delivery address and purchaser with the last-saved date. Rows
	 * and cells appear in the order they are added. The returned provider captures the cell views,
	 * so they must outlive this call.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnPLACARD_LISTn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnDraft_noSupplierDeliveryAddressVariant1(N4TemplateRowAPI api, Object templateData, Object varianceKey, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
		final Context mContext = api.getViewContext();

		//---------------------------------------------------------
		// Row
		//---------------------------------------------------------
		N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		
			//---------------------------------------------------------
			// Cell
			//---------------------------------------------------------
			N4TemplateCellView cellRow_1_1_View = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

				// The left cell of each two-cell row is AUTO_SIZE, and its partner on the right is
				// CONTENT_SIZE and right-aligned. This keeps values flush to the right edge.
				N4TemplateTextCellView cell101 = new N4TemplateTextCellView(mContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				// A line spacing of 2 is set on every text cell but not on the value cells.
				cell101.setLineSpacing(2);
				cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

				cellRow_1_1_View.setContentView(cell101);
			
			row_1.addCell(cellRow_1_1_View);
			
			//---------------------------------------------------------
			// Cell
			//---------------------------------------------------------
			N4TemplateCellView cellRow_1_2_View = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);

				N4TemplateValueCellView cell102 = new N4TemplateValueCellView(mContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
				cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

				cellRow_1_2_View.setContentView(cell102);
			
			row_1.addCell(cellRow_1_2_View);
			
		api.addRow(row_1);

		//---------------------------------------------------------
		// Row
		//---------------------------------------------------------
		N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		
			//---------------------------------------------------------
			// Cell
			//---------------------------------------------------------
			N4TemplateCellView cellRow_2_1_View = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

				N4TemplateTextCellView cell201 = new N4TemplateTextCellView(mContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell201.setLineSpacing(2);
				cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

				cellRow_2_1_View.setContentView(cell201);
			
			row_2.addCell(cellRow_2_1_View);
			
			//---------------------------------------------------------
			// Cell
			//---------------------------------------------------------
			N4TemplateCellView cellRow_2_2_View = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);

				N4TemplateValueCellView cell202 = new N4TemplateValueCellView(mContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
				cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

				cellRow_2_2_View.setContentView(cell202);
			
			row_2.addCell(cellRow_2_2_View);
			
		api.addRow(row_2);

		//---------------------------------------------------------
		// Row
		//---------------------------------------------------------
		N4TemplateRow row_3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		
			//---------------------------------------------------------
			// Cell
			//---------------------------------------------------------
			N4TemplateCellView cellRow_3_1_View = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

				// This is the only cell in its row, yet it is right-aligned so the draft marker
				// lines up under the values above it.
				N4TemplateValueCellView cell301 = new N4TemplateValueCellView(mContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
				cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

				cellRow_3_1_View.setContentView(cell301);
			
			row_3.addCell(cellRow_3_1_View);
			
		api.addRow(row_3);

		//---------------------------------------------------------
		// Row
		//---------------------------------------------------------
		N4TemplateRow row_4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		
			//---------------------------------------------------------
			// Cell
			//---------------------------------------------------------
			N4TemplateCellView cellRow_4_1_View = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

				// Row 4 holds only a divider and no content, so it has no entry in the update
				// provider.
				N4TemplateHorizontalDividerCellView cell401 = new N4TemplateHorizontalDividerCellView(mContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT
					, N4TemplateCellBaseContentAPI.CellSize.NONE
					, false);

				cell401.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

				cellRow_4_1_View.setContentView(cell401);
			
			row_4.addCell(cellRow_4_1_View);
			
		api.addRow(row_4);

		//---------------------------------------------------------
		// Row
		//---------------------------------------------------------
		N4TemplateRow row_5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		
			//---------------------------------------------------------
			// Cell
			//---------------------------------------------------------
			N4TemplateCellView cellRow_5_1_View = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

				// Both cells in this row use the CONTEXT formatting class. They are told apart
				// only by their alignment, address on the left and saved date on the right.
				N4TemplateTextCellView cell501 = new N4TemplateTextCellView(mContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
				cell501.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell501.setLineSpacing(2);
				cell501.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

				cellRow_5_1_View.setContentView(cell501);
			
			row_5.addCell(cellRow_5_1_View);
			
			//---------------------------------------------------------
			// Cell
			//---------------------------------------------------------
			N4TemplateCellView cellRow_5_2_View = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

				N4TemplateTextCellView cell502 = new N4TemplateTextCellView(mContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
				cell502.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell502.setLineSpacing(2);
				cell502.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

				cellRow_5_2_View.setContentView(cell502);
			
			row_5.addCell(cellRow_5_2_View);
			
		api.addRow(row_5);

		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(Object templateData, Object varianceKey, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
				// The update data must be a PurchaseReturnTemplateValue. Any other type fails this
				// cast with a ClassCastException before any cell is touched.
				PurchaseReturnTemplateValue mPurchaseReturnTemplateValue = (PurchaseReturnTemplateValue) templateData;
				//--------------------------------------------------------------
				//   Text - text 	 SupplierCompanyName 	 SupplierName 	 Draft	//
				//--------------------------------------------------------------
				cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// A fresh builder for each cell on every update means text from earlier data is
				// never carried over into the new content.
				N4TemplatePortionBuilder builderCell101 = new N4TemplatePortionBuilder(mPurchaseReturnTemplateValue);
					// The four checks below pair supplierName and supplierCompanyName as set or
					// not set, so each combination is expected to add one branch: both, only the
					// name, only the company, or neither. When neither is set, the cell falls back
					// to the draft text instead of staying empty.
					if (N4TemplateBuilderBase.whenSetOrNot(mPurchaseReturnTemplateValue, "supplierName", null) && N4TemplateBuilderBase.whenSetOrNot(mPurchaseReturnTemplateValue, "supplierCompanyName", null)) {
						builderCell101.appendValue(mPurchaseReturnTemplateValue.getSupplierCompanyName(), null);
						// The de-emphasis opens before the dot separator and closes after the
						// supplier name. This keeps "· name" muted while the company name keeps
						// the cell's primary formatting. Moving either call would change which
						// part is muted.
						builderCell101.appendDeemphasis();
						builderCell101.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
						builderCell101.appendValue(mPurchaseReturnTemplateValue.getSupplierName(), null);
						builderCell101.endDeemphasis();
					}
					if (N4TemplateBuilderBase.whenSetOrNot(mPurchaseReturnTemplateValue, "supplierName", "supplierCompanyName")) {
						builderCell101.appendValue(mPurchaseReturnTemplateValue.getSupplierName(), null);
					}
					if (N4TemplateBuilderBase.whenSetOrNot(mPurchaseReturnTemplateValue, "supplierCompanyName", "supplierName")) {
						builderCell101.appendValue(mPurchaseReturnTemplateValue.getSupplierCompanyName(), null);
					}
					if (N4TemplateBuilderBase.whenSetOrNot(mPurchaseReturnTemplateValue, null, "supplierName") && N4TemplateBuilderBase.whenSetOrNot(mPurchaseReturnTemplateValue, null, "supplierCompanyName")) {
						builderCell101.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseReturnTemplateValue.draft");
					}
				cell101.setContent(builderCell101.getSpannableText());


				//--------------------------------------------------------------
				//   Value - value 	 PrimaryValue									//
				//--------------------------------------------------------------
				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builderCell102 = new N4TemplatePortionBuilder(mPurchaseReturnTemplateValue);
					builderCell102.appendValue(mPurchaseReturnTemplateValue.getPrimaryValue(), null);
				cell102.setContent(builderCell102.getSpannableText());


				//--------------------------------------------------------------
				//   Text - text 	 LineItems		//
				//--------------------------------------------------------------
				cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder builderCell201 = new N4TemplatePortionBuilder(mPurchaseReturnTemplateValue);
					builderCell201.appendValue(mPurchaseReturnTemplateValue.getLineItems(), null);
				cell201.setContent(builderCell201.getSpannableText());


				//--------------------------------------------------------------
				//   Value - value 	 ReturnTypes		//
				//--------------------------------------------------------------
				cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builderCell202 = new N4TemplatePortionBuilder(mPurchaseReturnTemplateValue);
					builderCell202.appendValue(mPurchaseReturnTemplateValue.getReturnTypes(), null);
				cell202.setContent(builderCell202.getSpannableText());


				//--------------------------------------------------------------
				//   Value - value 	 Draft									//
				//--------------------------------------------------------------
				cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builderCell301 = new N4TemplatePortionBuilder(mPurchaseReturnTemplateValue);
					// This cell always shows the draft text, whatever the data holds. The supplier
					// cell also shows it, but only when both supplier fields are absent.
					builderCell301.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseReturnTemplateValue.draft");
				cell301.setContent(builderCell301.getSpannableText());


				//--------------------------------------------------------------
				//   Text - text 	 Context 	 DeliveryAddress 	 PurchaserName		//
				//--------------------------------------------------------------
				cell501.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell501.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder builderCell501 = new N4TemplatePortionBuilder(mPurchaseReturnTemplateValue);
					// The icon goes in before the value so it leads the address. The same order is
					// used for the purchaser.
					if (N4TemplateBuilderBase.whenSetOrNot(mPurchaseReturnTemplateValue, "deliveryAddress", null)) {builderCell501.appendIcon("DeliveryAddress", false); builderCell501.appendValue(mPurchaseReturnTemplateValue.getDeliveryAddress(), null);	}
					// The dot goes in only when both deliveryAddress and purchaserName are
					// present. It must stay between the address and purchaser appends, so a single
					// field never gets a leading or trailing dot.
					if (N4TemplateBuilderBase.whenSetOrNot(mPurchaseReturnTemplateValue, "deliveryAddress", null) && N4TemplateBuilderBase.whenSetOrNot(mPurchaseReturnTemplateValue, "purchaserName", null)) {builderCell501.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);	}
					if (N4TemplateBuilderBase.whenSetOrNot(mPurchaseReturnTemplateValue, "purchaserName", null)) {builderCell501.appendIcon("UserAccount", false); builderCell501.appendValue(mPurchaseReturnTemplateValue.getPurchaserName(), null);	}
				cell501.setContent(builderCell501.getSpannableText());


				//--------------------------------------------------------------
				//   Text - text 	 PrLastSavedDate	 Not saved yet			//
				//--------------------------------------------------------------
				cell502.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell502.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder builderCell502 = new N4TemplatePortionBuilder(mPurchaseReturnTemplateValue);
					// These two checks test prLastSavedDate in opposite positions. The cell shows
					// either the saved date or the "not saved yet" text.
					if (N4TemplateBuilderBase.whenSetOrNot(mPurchaseReturnTemplateValue, "prLastSavedDate", null)) {builderCell502.appendValue(mPurchaseReturnTemplateValue.getPrLastSavedDate(), null);	}
					if (N4TemplateBuilderBase.whenSetOrNot(mPurchaseReturnTemplateValue, null, "prLastSavedDate")) {builderCell502.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseReturnTemplateValue.notSavedYet");	}
				cell502.setContent(builderCell502.getSpannableText());


			}
		};
	}
}
