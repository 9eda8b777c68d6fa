/*
 * Chooses and builds the cell layout for a RegisterDiscountTemplateValue item under the
 * EDIT_SINGLE_LINE and OUTPUT_LIST column IDs. getTemplateIDFor returns a lambda for a matching
 * column and profile. When the caller invokes that lambda, a static builder creates the rows and
 * text cells once, adds them to the supplied row API, and returns a TemplateUpdateProvider. The
 * provider keeps the text cells in its closure, so later updateTemplate calls only rewrite their
 * content from whatever item they receive. Both layouts put the name and the amount side by side
 * in a first row, and the OUTPUT_LIST layout adds a second row for the description.
 */
package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RegisterDiscountTemplateValue;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

public class RegisterDiscountTemplateValueTemplateAPI extends N4TemplateAPIBase {

	/**
	 * The column ID must match exactly, and the profile ID must be null or equal to the single
	 * profile string for that column, so a null profile selects the layout by column alone. For
	 * example, columnID "OUTPUT_LIST" with a null profile returns the two-row builder, while
	 * "OUTPUT_LIST" with any other non-null profile string fails both checks. The returned lambda
	 * does no work until it is called, and then it only forwards its five arguments to the static
	 * builder.
	 */
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(Object item, int reserved, String columnID, int reserved1, String templateProfileID) {
		if ("EDIT_SINGLE_LINE".equals(columnID) && (templateProfileID == null || templateProfileID.equals("n4.ui.templates.RegisterDiscountTemplateValue.edit_single_line"))) {
			return (N4TemplateRowAPI api, Object item1, Object dataProvider, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) -> fillTemplateView_n4_ui_templates_RegisterDiscountTemplateValue_edit_single_lineEDIT_SINGLE_LINEVariant1(api,item1,dataProvider,boxType,styleSetType);
		}
		if ("OUTPUT_LIST".equals(columnID) && (templateProfileID == null || templateProfileID.equals("n4.ui.templates.RegisterDiscountTemplateValue.output_list"))) {
			return (N4TemplateRowAPI api, Object item1, Object dataProvider, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) -> fillTemplateView_n4_ui_templates_RegisterDiscountTemplateValue_output_listOUTPUT_LISTVariant1(api,item1,dataProvider,boxType,styleSetType);
		}
		// Unknown column IDs and non-matching profiles yield null rather than a fallback layout,
		// so the caller receives no builder for them.
		return null;
	}

	/**
	 * Builds one row with two cells: an AUTO_SIZE cell holding a PRIMARY text cell for the name,
	 * then a CONTENT_SIZE cell holding a SECONDARY text cell for the amount. Both text cells are
	 * left-aligned on the text baseline. This method sets no content; only the returned provider
	 * fills in text.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_RegisterDiscountTemplateValue_edit_single_lineEDIT_SINGLE_LINEVariant1(N4TemplateRowAPI api0, Object item, Object dataProvider, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
		Context context = api0.getViewContext();
		// The cast throws ClassCastException when item is not a RegisterDiscountTemplateValue, so
		// a wrong item type fails during building, before any row is added.
		RegisterDiscountTemplateValue _item = (RegisterDiscountTemplateValue)item;
		N4TemplateRow cells1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cells2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Declared final so the anonymous provider below can capture it; every later update writes
		// into this same cell instance.
		final N4TemplateTextCellView cells3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cells3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cells3.setLineSpacing(2);
		cells3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cells2.setContentView(cells3);
		cells1.addCell(cells2);
		N4TemplateCellView cells4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateTextCellView cells5 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cells5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cells5.setLineSpacing(2);
		cells5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cells4.setContentView(cells5);
		cells1.addCell(cells4);
		api0.addRow(cells1);

		// The provider reads the item passed to updateTemplate, not the one given to the builder,
		// so a layout built once can be refilled with different items.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object item, Object dataProvider, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
				RegisterDiscountTemplateValue _item = (RegisterDiscountTemplateValue)item;
				// Temporal value and status level come from chooseValue with a null first argument
				// and NONE for the other two; the status level follows the same pattern on the
				// next line.
				cells3.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
				cells3.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
				// A new portion builder is created on every call, so text built for an earlier
				// item is not carried into this one.
				N4TemplatePortionBuilder cells3PortionBuilder = new N4TemplatePortionBuilder(_item);
				// The name is appended with a null second argument, and the builder's spannable
				// text then becomes the cell content.
				cells3PortionBuilder.appendValue(_item.getName(), null);
				cells3.setContent(cells3PortionBuilder.getSpannableText());
				cells5.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
				cells5.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder cells5PortionBuilder = new N4TemplatePortionBuilder(_item);
				// The amount goes into the secondary cell the same way, through its own fresh
				// portion builder.
				cells5PortionBuilder.appendValue(_item.getAmount(), null);
				cells5.setContent(cells5PortionBuilder.getSpannableText());
			}
		};

	}

	/**
	 * Builds the same first row as the single-line variant: a PRIMARY name cell in an AUTO_SIZE
	 * cell, then a SECONDARY amount cell in a CONTENT_SIZE cell. It then adds a second row with
	 * one AUTO_SIZE cell holding a left-aligned ADDITIONAL text cell for the description. The rows
	 * are added to api0 in that order.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_RegisterDiscountTemplateValue_output_listOUTPUT_LISTVariant1(N4TemplateRowAPI api0, Object item, Object dataProvider, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
		Context context = api0.getViewContext();
		RegisterDiscountTemplateValue _item = (RegisterDiscountTemplateValue)item;
		N4TemplateRow cells1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cells2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cells3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cells3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cells3.setLineSpacing(2);
		cells3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cells2.setContentView(cells3);
		cells1.addCell(cells2);
		N4TemplateCellView cells4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateTextCellView cells5 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cells5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cells5.setLineSpacing(2);
		cells5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cells4.setContentView(cells5);
		cells1.addCell(cells4);
		api0.addRow(cells1);
		// The second row is handed to api0 after the first and holds only the description cell.
		N4TemplateRow cells6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cells7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cells8 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cells8.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cells8.setLineSpacing(2);
		cells8.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cells7.setContentView(cells8);
		cells6.addCell(cells7);
		api0.addRow(cells6);

		// Refills all three captured text cells from the given item, in order: name, amount, then
		// description.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object item, Object dataProvider, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
				RegisterDiscountTemplateValue _item = (RegisterDiscountTemplateValue)item;
				cells3.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
				cells3.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder cells3PortionBuilder = new N4TemplatePortionBuilder(_item);
				cells3PortionBuilder.appendValue(_item.getName(), null);
				cells3.setContent(cells3PortionBuilder.getSpannableText());
				cells5.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
				cells5.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder cells5PortionBuilder = new N4TemplatePortionBuilder(_item);
				cells5PortionBuilder.appendValue(_item.getAmount(), null);
				cells5.setContent(cells5PortionBuilder.getSpannableText());
				// Unlike the name and amount cells, the description cell passes null as both the
				// first and the second chooseValue argument, with NONE only as the last.
				cells8.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, (TemporalValue)null, TemporalValue.NONE));
				cells8.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, (StatusLevel)null, StatusLevel.NONE));
				N4TemplatePortionBuilder cells8PortionBuilder = new N4TemplatePortionBuilder(_item);
				cells8PortionBuilder.appendValue(_item.getDescription(), null);
				cells8.setContent(cells8PortionBuilder.getSpannableText());
			}
		};

	}

}
