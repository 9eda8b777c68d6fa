package com.n4.framework.ui.templates.ui.sales;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.sales.SalesTemplateValue;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellIconAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFloatingRibbonCellView;
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateIconCellView;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

// Helpers that fill row-based card templates for sales values, building the cells and
// returning an update provider that binds each sales value's fields to those cells.
public class SalesTemplateValueTemplateAPI extends N4TemplateAPIBase {
	
			//--------------------------------------------------
	// Card template


	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_tableAssignmentCardPeoplePLACARD_CARDVariant1(
			N4TemplateRowAPI api,
			final Object o, Object helper,
			N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
		// Builds the card layout once: a floating placard ribbon, then a spacer, count + image +
		// count, name, title, another spacer, a divider, and two icon rows that share one spanning
		// context cell. Returns the provider that fills these cells for each value.
		Context context = api.getViewContext();

		SalesTemplateValue value = (SalesTemplateValue)o;

		// Row#0 - cell#0 - Floating cell
		// Bind Placard
		N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// Note: custom method calls for floating ribbon cell
		final N4TemplateFloatingRibbonCellView cellfloating = new N4TemplateFloatingRibbonCellView(context);
		cellfloating.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
		cellfloating.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cellView.setContentView(cellfloating);
		api.setFloatingCell(cellView);

		// Row#0 - Spacer row
		api.addSpacerRow();

		 //Row#1 - count + identity image + count
		 N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		 // Row#1 - cell#1 - Bind count
		 N4TemplateCellView cellView10 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		 final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
				 N4TemplateFormattingClass.PRIMARY);
		 cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		 cell101.setLineSpacing(2);
		 cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		 cellView10.setContentView(cell101);
		 row.addCell(cellView10);

		 // Row#1 - cell#2 - Bind Identity image
		 N4TemplateCellView cellView12 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		 final N4TemplateImageCellView cell102 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
		 cell102.setAspectRatio(AspectRatio.SQUARE_RATIO);
		 cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		 cellView12.setContentView(cell102);
		 row.addCell(cellView12);

		 // Row#1 - cell#3 - Bind count
		 N4TemplateCellView cellView14 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		 final N4TemplateTextCellView cell103 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
				 N4TemplateFormattingClass.PRIMARY);
		 cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		 cell103.setLineSpacing(2);
		 cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		 cellView14.setContentView(cell103);
		 row.addCell(cellView14);
		 api.addRow(row);

		 // Row#2 - name
		 N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		 // Row#2 - cell#1 - Bind Name
		 N4TemplateCellView cellView20 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		 // cell201 and cell301 are not declared final but are never reassigned. The provider below
		 // captures them, so reassigning either would stop this from compiling. The same holds for
		 // every cell bound in updateTemplate.
		 N4TemplateFormattedTextCellView cell201 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
		 cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
		 cell201.setLineSpacing(2);
		 cell201.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		 cellView20.setContentView(cell201);
		 row1.addCell(cellView20);
		 api.addRow(row1);

		 // Row#3 - title
		 N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		 // Row#3 - cell#1 - Bind title
		 N4TemplateCellView cellView30 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		 N4TemplateFormattedTextCellView cell301 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
		 cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
		 cell301.setLineSpacing(2);
		 cell301.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		 cellView30.setContentView(cell301);
		 row2.addCell(cellView30);
		 api.addRow(row2);

		 // Row#4 - Spacer row
		 api.addSpacerRow();

		 // Row#5 - horizontal line
		 N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		 // Row#5 - cell#0
		 N4TemplateCellView cellView50 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		 N4TemplateHorizontalDividerCellView cell501 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		 cell501.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		 cellView50.setContentView(cell501);
		 row3.addCell(cellView50);
		 api.addRow(row3);

		 // Row#6 - icon + secondary information + context
		 N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		 // Row#6 - cell#0
		 N4TemplateCellView cellView60 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		 final N4TemplateIconCellView cell601 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "Before");
		 cell601.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		 cellView60.setContentView(cell601);
		 row4.addCell(cellView60);

		 // Row#6 - cell#1
		 N4TemplateCellView cellView62 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		 final N4TemplateValueCellView cell602 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		 cell602.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		 cell602.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		 cellView62.setContentView(cell602);
		 row4.addCell(cellView62);

		 // Row#6 - cell#2 - spans rows #6 and #7
		 N4TemplateCellView cellView64 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		 final N4TemplateTextCellView cell603 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.SECONDARY);
		 cell603.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		 cell603.setLineSpacing(2);
		 cell603.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		 cellView64.setContentView(cell603);
		 // This span and the null placeholder added as the last cell of row #7 belong together, so
		 // change or remove them together. Row #6 and row #7 each hold three entries.
		 cellView64.setRowSpan(2);
		 row4.addCell(cellView64);
		 api.addRow(row4);

		 // Row#7 - icon + additional information
		 N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		 // Row#7 - cell#0
		 N4TemplateCellView cellView70 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		 final N4TemplateIconCellView cell701 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "After");
		 cell701.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		 cellView70.setContentView(cell701);
		 row5.addCell(cellView70);

		 // Row#7 - cell#1 - bind additional information
		 N4TemplateCellView cellView72 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		 final N4TemplateValueCellView cell702 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		 cell702.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		 cell702.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		 cellView72.setContentView(cell702);
		 row5.addCell(cellView72);

		 // Row#7 - cell#2 - empty cell, its place is taken by the spanning cell#2 of row#6
		 row5.addCell(null);
		 // Row #7 is added only after its null slot, so it carries three entries like row #6 and
		 // its third position stays free for the spanning cell.
		 api.addRow(row5);

		 //Set the template provider to bind the data
		 return new N4TemplateProvider.TemplateUpdateProvider() {

			 @Override
			 public void updateTemplate(Object o, Object icon,
					 N4TemplateBoxType boxType,
					 N4BasicTemplateStyleSetType styleSetType) {
				 // Bind from the object passed to this call, not from the one given when the
				 // template was built. The same provider and cells serve every later value.
				 // Anything other than a SalesTemplateValue fails here with a ClassCastException.
				 SalesTemplateValue value = (SalesTemplateValue) o;

				 // Data binding in floating ribbon
				 cellfloating.setText(null, N4TemplateBuilderBase.objectToString(value.getCount()), null);
				 cellfloating.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				 // The three status levels go to three places: the first to the ribbon, the second
				 // to the secondary info cell of row #6, and the third to the additional info cell
				 // of row #7.
				 cellfloating.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(value.getStatusLevel(), null, StatusLevel.NONE));
				 cellfloating.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.DEEMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL));

				 // Data binding in content cells
				 cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				 cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				 // A new builder is made per cell and per call, so text from an earlier value is
				 // never appended to.
				 N4TemplatePortionBuilder builder101 = new N4TemplatePortionBuilder(value);
				 builder101.appendValue(value.getCount(), null);
				 cell101.setContent(builder101.getSpannableText());
				 // The icon ID is derived from the icon passed to this call, so the identity image
				 // follows each update's icon rather than one fixed at build time.
				 String iconID = N4IconHelper.getIconIDForObject(icon);
				 cell102.setImage(value.getIdentityImage(), icon, iconID);
				 cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				 cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				 // The same count is bound again on the right of row #1. The ribbon and both side
				 // cells of row #1 all show value.getCount().
				 N4TemplatePortionBuilder builder103 = new N4TemplatePortionBuilder(value);
				 builder103.appendValue(value.getCount(), null);
				 cell103.setContent(builder103.getSpannableText());

				 N4TemplatePortionBuilder builder201 = new N4TemplatePortionBuilder(value);
				 builder201.appendValue(value.getName(), null);
				 cell201.setContent(builder201.getSpannableText());

				 N4TemplatePortionBuilder builder301 = new N4TemplatePortionBuilder(value);
				 builder301.appendValue(value.getTitle(), null);
				 cell301.setContent(builder301.getSpannableText());

				 cell601.setIcon(null);
				 cell601.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				 cell602.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				 cell602.setStatusLevel(N4TemplateBuilderBase.chooseValue(value.getSecondStatusLevel(), null, StatusLevel.NONE));
				 N4TemplatePortionBuilder builder602 = new N4TemplatePortionBuilder(value);
				 builder602.appendValue(value.getSecondaryInfo(), null);
				 cell602.setContent(builder602.getSpannableText());

				 cell603.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				 cell603.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				 N4TemplatePortionBuilder builder603 = new N4TemplatePortionBuilder(value);
				 builder603.appendValue(value.getContext(), null);
				 cell603.setContent(builder603.getSpannableText());

				 cell701.setIcon(null);
				 cell701.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				 cell702.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				 cell702.setStatusLevel(N4TemplateBuilderBase.chooseValue(value.getThirdStatusLevel(), null, StatusLevel.NONE));
				 N4TemplatePortionBuilder builder702 = new N4TemplatePortionBuilder(value);
				 builder702.appendValue(value.getAdditionalInfo(), null);
				 cell702.setContent(builder702.getSpannableText());
			 }
		 };
	}

			//--------------------------------------------------
	// Card template


	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_tableNoAssignmentCardPLACARD_CARDVariant1(
			N4TemplateRowAPI api,
			final Object o, Object helper,
			N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
		// Layout for the card without assignment: a single centered text row between two spacer
		// rows.
		Context context = api.getViewContext();

		SalesTemplateValue value = (SalesTemplateValue)o;

		api.addSpacerRow();

		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cellView10 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateFormattedTextCellView cell101 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
		cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
		cell101.setLineSpacing(2);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellView10.setContentView(cell101);
		row.addCell(cellView10);
		api.addRow(row);

		api.addSpacerRow();

		// Set the template provider to bind the data
		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(Object o, Object icon,
									   N4TemplateBoxType boxType,
									   N4BasicTemplateStyleSetType styleSetType) {
				// Only the content is set here. Unlike the assignment card, no temporal value or
				// status level is written on this cell.
				SalesTemplateValue value = (SalesTemplateValue) o;

				N4TemplatePortionBuilder builder101 = new N4TemplatePortionBuilder(value);
				builder101.appendValue(value.getPrimaryInfo(), null);
				cell101.setContent(builder101.getSpannableText());
			}
		};
	}

}
