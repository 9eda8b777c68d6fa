package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.TripleLineTemplateValueWithValueColumn;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Each private static method here builds the fixed rows and cells for one box type of
 * TripleLineTemplateValueWithValueColumn. It then returns an update provider that fills those
 * cells from a data object. The build step sets no text, so all content comes from the provider.
 */
public class TripleLineTemplateValueWithValueColumnTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Variant1 for boxtype asOutputTableoutputfieldOUTPUT_TABLEOUTPUTFIELD:
	 * two rows, each with an info cell and a value cell.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputTableoutputfieldOUTPUT_TABLEOUTPUTFIELDVariant1(N4TemplateRowAPI templateRowAPI, Object data, Object controller, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetId) {
		// Every view built below is created with the context of the row API it is added to.
		Context viewContext = templateRowAPI.getViewContext();
		// When data is not of this template type, this cast throws ClassCastException before any
		// row is added to templateRowAPI. After this check, templateData is not read again during
		// the build.
		TripleLineTemplateValueWithValueColumn templateData = (TripleLineTemplateValueWithValueColumn) data;
		// Row : Index : 0
		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Cell view at row : 0 , gridPosition: 0 , elementName: primaryInfo
		N4TemplateCellView primaryInfoCellView = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Cell: row 0: starts at grid position 0
		final N4TemplateTextCellView primaryInfoTextCellView = new N4TemplateTextCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,  N4TemplateFormattingClass.PRIMARY);
		// The info cell is AUTO_SIZE and left-aligned. The value cell beside it is CONTENT_SIZE
		// and right-aligned, so the value stays against the right edge of the row.
		primaryInfoTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		primaryInfoTextCellView.setLineSpacing(2);
		// The info and value cells in a row both use TEXT_BASELINE. Their text lines up on one
		// baseline even though they use different cell view types.
		primaryInfoTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		primaryInfoCellView.setContentView(primaryInfoTextCellView);
		row0.addCell(primaryInfoCellView);
		// Cell view at row : 0 , gridPosition: 1 , elementName: primaryValue
		N4TemplateCellView primaryValueCellView = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// Cell: row 0: starts at grid position 1
		final N4TemplateValueCellView primaryValueTextCellView = new N4TemplateValueCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,  N4TemplateValueCellView.FormattingClass.PRIMARY);
		primaryValueTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		// The value cell is created at size M and capped at L.
		primaryValueTextCellView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		primaryValueTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		primaryValueCellView.setContentView(primaryValueTextCellView);
		row0.addCell(primaryValueCellView);
		// The cells go into the row in grid position order, info at 0 and value at 1. The row is
		// handed to templateRowAPI only after both cells are in place.
		templateRowAPI.addRow(row0);
		// Row : Index : 1
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Cell view at row : 1 , gridPosition: 0 , elementName: secondaryInfo
		N4TemplateCellView secondaryInfoCellView = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Cell: row 1: starts at grid position 0
		final N4TemplateTextCellView secondaryInfoTextCellView = new N4TemplateTextCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,  N4TemplateFormattingClass.SECONDARY);
		// The secondary info cell repeats the primary info settings with the SECONDARY formatting
		// class. Row 1 is laid out exactly like row 0.
		secondaryInfoTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		secondaryInfoTextCellView.setLineSpacing(2);
		secondaryInfoTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		secondaryInfoCellView.setContentView(secondaryInfoTextCellView);
		row1.addCell(secondaryInfoCellView);
		// Cell view at row : 1 , gridPosition: 1 , elementName: secondaryValue
		N4TemplateCellView secondaryValueCellView = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// Cell: row 1: starts at grid position 1
		final N4TemplateValueCellView secondaryValueTextCellView = new N4TemplateValueCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,  N4TemplateValueCellView.FormattingClass.SECONDARY);
		secondaryValueTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		// The secondary value cell follows the same M-to-L size cap as the primary value cell.
		secondaryValueTextCellView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		secondaryValueTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		secondaryValueCellView.setContentView(secondaryValueTextCellView);
		row1.addCell(secondaryValueCellView);
		templateRowAPI.addRow(row1);
		// Until updateTemplate runs, every cell stays empty. The provider captures the content
		// views, not the outer cell views. That is why the four content views are declared final.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object data, Object controller, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetId ) {
				// This cast uses the data passed to this update, not the object given when the
				// rows were built. The same views can therefore be refilled for a different item
				// without rebuilding. An object of any other type throws ClassCastException here.
				TripleLineTemplateValueWithValueColumn templateData = (TripleLineTemplateValueWithValueColumn) data; 
				/**************** Update for row 0  ****************/
				primaryInfoTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// The temporal value and status level are set again on every update. A view
				// refilled for another item therefore does not keep the values set for the
				// previous one.
				primaryInfoTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Each cell gets a fresh builder on each update, so text appended for one cell
				// never ends up in another. The builder receives the whole data object, even
				// though only one field is appended.
				N4TemplatePortionBuilder primaryInfoCellContent0Builder = new N4TemplatePortionBuilder(templateData);
				primaryInfoCellContent0Builder.appendValue(templateData.getPrimaryInfo(), null);
				primaryInfoTextCellView.setContent(primaryInfoCellContent0Builder.getSpannableText());
				primaryValueTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryValueTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder primaryValueCellContent0Builder = new N4TemplatePortionBuilder(templateData);
				primaryValueCellContent0Builder.appendValue(templateData.getPrimaryValue(), null);
				primaryValueTextCellView.setContent(primaryValueCellContent0Builder.getSpannableText());
				/**************** Update for row 1  ****************/
				secondaryInfoTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// The secondary row's temporal value and status level are reset on each update,
				// like row 0.
				secondaryInfoTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// A separate builder keeps the secondary info text apart from the primary row's
				// content.
				N4TemplatePortionBuilder secondaryInfoCellContent0Builder = new N4TemplatePortionBuilder(templateData);
				secondaryInfoCellContent0Builder.appendValue(templateData.getSecondaryInfo(), null);
				secondaryInfoTextCellView.setContent(secondaryInfoCellContent0Builder.getSpannableText());
				secondaryValueTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryValueTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// The secondary value gets its own builder for the same reason as the other cells.
				N4TemplatePortionBuilder secondaryValueCellContent0Builder = new N4TemplatePortionBuilder(templateData);
				secondaryValueCellContent0Builder.appendValue(templateData.getSecondaryValue(), null);
				secondaryValueTextCellView.setContent(secondaryValueCellContent0Builder.getSpannableText());
			}
		};
	}



	/**
	 * Variant1 for boxtype asOutputTemplateActionlistOUTPUT_TEMPLATE_ACTIONLIST:
	 * two rows with info and value cells, plus a third row with the context cell.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputTemplateActionlistOUTPUT_TEMPLATE_ACTIONLISTVariant1(N4TemplateRowAPI templateRowAPI, Object data, Object controller, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetId) {
		// The build step matches the output-table variant for rows 0 and 1. It adds a third row
		// holding only the context cell.
		Context viewContext = templateRowAPI.getViewContext();
		TripleLineTemplateValueWithValueColumn templateData = (TripleLineTemplateValueWithValueColumn) data;
		// Row : Index : 0
		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Cell view at row : 0 , gridPosition: 0 , elementName: primaryInfo
		N4TemplateCellView primaryInfoCellView = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Cell: row 0: starts at grid position 0
		final N4TemplateTextCellView primaryInfoTextCellView = new N4TemplateTextCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,  N4TemplateFormattingClass.PRIMARY);
		primaryInfoTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		primaryInfoTextCellView.setLineSpacing(2);
		primaryInfoTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		primaryInfoCellView.setContentView(primaryInfoTextCellView);
		row0.addCell(primaryInfoCellView);
		// Cell view at row : 0 , gridPosition: 1 , elementName: primaryValue
		N4TemplateCellView primaryValueCellView = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// Cell: row 0: starts at grid position 1
		final N4TemplateValueCellView primaryValueTextCellView = new N4TemplateValueCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,  N4TemplateValueCellView.FormattingClass.PRIMARY);
		primaryValueTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		primaryValueTextCellView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		primaryValueTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		primaryValueCellView.setContentView(primaryValueTextCellView);
		row0.addCell(primaryValueCellView);
		templateRowAPI.addRow(row0);
		// Row : Index : 1
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Cell view at row : 1 , gridPosition: 0 , elementName: secondaryInfo
		N4TemplateCellView secondaryInfoCellView = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Cell: row 1: starts at grid position 0
		final N4TemplateTextCellView secondaryInfoTextCellView = new N4TemplateTextCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,  N4TemplateFormattingClass.SECONDARY);
		// The info cell in row 1 repeats the settings of the info cell in row 0.
		secondaryInfoTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		secondaryInfoTextCellView.setLineSpacing(2);
		secondaryInfoTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		secondaryInfoCellView.setContentView(secondaryInfoTextCellView);
		row1.addCell(secondaryInfoCellView);
		// Cell view at row : 1 , gridPosition: 1 , elementName: secondaryValue
		N4TemplateCellView secondaryValueCellView = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// Cell: row 1: starts at grid position 1
		final N4TemplateValueCellView secondaryValueTextCellView = new N4TemplateValueCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,  N4TemplateValueCellView.FormattingClass.SECONDARY);
		secondaryValueTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		// The value cell in row 1 uses the same M start size and L cap as the one in row 0.
		secondaryValueTextCellView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		secondaryValueTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		secondaryValueCellView.setContentView(secondaryValueTextCellView);
		row1.addCell(secondaryValueCellView);
		templateRowAPI.addRow(row1);
		// Row : Index : 2
		N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Cell view at row : 2 , gridPosition: 0 , elementName: context
		N4TemplateCellView contextCellView = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Cell: row 2: starts at grid position 0
		final N4TemplateTextCellView contextTextCellView = new N4TemplateTextCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,  N4TemplateFormattingClass.CONTEXT);
		// The context row has a single AUTO_SIZE, left-aligned cell at grid position 0. It has no
		// value column.
		contextTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		contextTextCellView.setLineSpacing(2);
		contextTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		contextCellView.setContentView(contextTextCellView);
		row2.addCell(contextCellView);
		// This row is added after rows 0 and 1, so the context line comes last.
		templateRowAPI.addRow(row2);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object data, Object controller, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetId ) {
				// As in the other variants, this cast takes the data passed at update time. It
				// throws ClassCastException for any other type.
				TripleLineTemplateValueWithValueColumn templateData = (TripleLineTemplateValueWithValueColumn) data; 
				/**************** Update for row 0  ****************/
				primaryInfoTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryInfoTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder primaryInfoCellContent0Builder = new N4TemplatePortionBuilder(templateData);
				primaryInfoCellContent0Builder.appendValue(templateData.getPrimaryInfo(), null);
				primaryInfoTextCellView.setContent(primaryInfoCellContent0Builder.getSpannableText());
				primaryValueTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryValueTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder primaryValueCellContent0Builder = new N4TemplatePortionBuilder(templateData);
				primaryValueCellContent0Builder.appendValue(templateData.getPrimaryValue(), null);
				primaryValueTextCellView.setContent(primaryValueCellContent0Builder.getSpannableText());
				/**************** Update for row 1  ****************/
				secondaryInfoTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// Row 1 gets its temporal value and status level on each update, as in row 0.
				secondaryInfoTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder secondaryInfoCellContent0Builder = new N4TemplatePortionBuilder(templateData);
				// Only getSecondaryInfo feeds this cell. Row 0 uses getPrimaryInfo.
				secondaryInfoCellContent0Builder.appendValue(templateData.getSecondaryInfo(), null);
				secondaryInfoTextCellView.setContent(secondaryInfoCellContent0Builder.getSpannableText());
				secondaryValueTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryValueTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder secondaryValueCellContent0Builder = new N4TemplatePortionBuilder(templateData);
				secondaryValueCellContent0Builder.appendValue(templateData.getSecondaryValue(), null);
				secondaryValueTextCellView.setContent(secondaryValueCellContent0Builder.getSpannableText());
				/**************** Update for row 2  ****************/
				contextTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				// Unlike rows 0 and 1, the context cell passes null as the second argument to
				// chooseValue, for both its temporal value and its status level above.
				contextTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder contextCellContent0Builder = new N4TemplatePortionBuilder(templateData);
				// Of the three variants, only this one reads getContext.
				contextCellContent0Builder.appendValue(templateData.getContext(), null);
				contextTextCellView.setContent(contextCellContent0Builder.getSpannableText());
			}
		};
	}



	/**
	 * Variant1 for boxtype asOutputListAdditemOUTPUT_LIST_ADDITEM:
	 * two rows, each with an info cell and a value cell.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputListAdditemOUTPUT_LIST_ADDITEMVariant1(N4TemplateRowAPI templateRowAPI, Object data, Object controller, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetId) {
		// The layout and update here match the output-table variant cell for cell. The two are
		// separate code, so a change to one does not carry into the other.
		Context viewContext = templateRowAPI.getViewContext();
		TripleLineTemplateValueWithValueColumn templateData = (TripleLineTemplateValueWithValueColumn) data;
		// Row : Index : 0
		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Cell view at row : 0 , gridPosition: 0 , elementName: primaryInfo
		N4TemplateCellView primaryInfoCellView = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Cell: row 0: starts at grid position 0
		final N4TemplateTextCellView primaryInfoTextCellView = new N4TemplateTextCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,  N4TemplateFormattingClass.PRIMARY);
		primaryInfoTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		primaryInfoTextCellView.setLineSpacing(2);
		primaryInfoTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		primaryInfoCellView.setContentView(primaryInfoTextCellView);
		row0.addCell(primaryInfoCellView);
		// Cell view at row : 0 , gridPosition: 1 , elementName: primaryValue
		N4TemplateCellView primaryValueCellView = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// Cell: row 0: starts at grid position 1
		final N4TemplateValueCellView primaryValueTextCellView = new N4TemplateValueCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,  N4TemplateValueCellView.FormattingClass.PRIMARY);
		primaryValueTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		primaryValueTextCellView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		primaryValueTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		primaryValueCellView.setContentView(primaryValueTextCellView);
		row0.addCell(primaryValueCellView);
		templateRowAPI.addRow(row0);
		// Row : Index : 1
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Cell view at row : 1 , gridPosition: 0 , elementName: secondaryInfo
		N4TemplateCellView secondaryInfoCellView = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Cell: row 1: starts at grid position 0
		final N4TemplateTextCellView secondaryInfoTextCellView = new N4TemplateTextCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,  N4TemplateFormattingClass.SECONDARY);
		// The info cell in row 1 repeats row 0 of this variant.
		secondaryInfoTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		secondaryInfoTextCellView.setLineSpacing(2);
		secondaryInfoTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		secondaryInfoCellView.setContentView(secondaryInfoTextCellView);
		row1.addCell(secondaryInfoCellView);
		// Cell view at row : 1 , gridPosition: 1 , elementName: secondaryValue
		N4TemplateCellView secondaryValueCellView = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// Cell: row 1: starts at grid position 1
		final N4TemplateValueCellView secondaryValueTextCellView = new N4TemplateValueCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,  N4TemplateValueCellView.FormattingClass.SECONDARY);
		secondaryValueTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		// The value cell in row 1 keeps the M start size and L cap.
		secondaryValueTextCellView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		secondaryValueTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		secondaryValueCellView.setContentView(secondaryValueTextCellView);
		row1.addCell(secondaryValueCellView);
		templateRowAPI.addRow(row1);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object data, Object controller, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetId ) {
				// This update fills the same four cells, in the same order, as the output-table
				// variant.
				TripleLineTemplateValueWithValueColumn templateData = (TripleLineTemplateValueWithValueColumn) data; 
				/**************** Update for row 0  ****************/
				primaryInfoTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryInfoTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder primaryInfoCellContent0Builder = new N4TemplatePortionBuilder(templateData);
				primaryInfoCellContent0Builder.appendValue(templateData.getPrimaryInfo(), null);
				primaryInfoTextCellView.setContent(primaryInfoCellContent0Builder.getSpannableText());
				primaryValueTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryValueTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder primaryValueCellContent0Builder = new N4TemplatePortionBuilder(templateData);
				primaryValueCellContent0Builder.appendValue(templateData.getPrimaryValue(), null);
				primaryValueTextCellView.setContent(primaryValueCellContent0Builder.getSpannableText());
				/**************** Update for row 1  ****************/
				secondaryInfoTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// Row 1's temporal value and status level are reset on each update here too.
				secondaryInfoTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder secondaryInfoCellContent0Builder = new N4TemplatePortionBuilder(templateData);
				secondaryInfoCellContent0Builder.appendValue(templateData.getSecondaryInfo(), null);
				secondaryInfoTextCellView.setContent(secondaryInfoCellContent0Builder.getSpannableText());
				secondaryValueTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryValueTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder secondaryValueCellContent0Builder = new N4TemplatePortionBuilder(templateData);
				// The secondary value uses its own builder, as in the other variants.
				secondaryValueCellContent0Builder.appendValue(templateData.getSecondaryValue(), null);
				secondaryValueTextCellView.setContent(secondaryValueCellContent0Builder.getSpannableText());
			}
		};
	}



}
