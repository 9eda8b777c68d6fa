package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithIconAndValueColumn;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellIconAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateIconCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

// Builds row templates for a single-line value-with-icon-and-value column. Each helper adds its
// rows to the given API and returns an update provider that fills the cells from the column data.
public class SingleLineTemplateValueWithIconAndValueColumnTemplateAPI extends N4TemplateAPIBase{


	/**
	 * Builds the anchor layout: one row of three cells (icon, primary info, primary value), added
	 * to rowApi once. The returned provider keeps the three content views and writes the column
	 * data into them on each updateTemplate call. Building the row and filling it are separate
	 * steps, and only the provider step depends on the data.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputAnchorOUTPUT_ANCHORVariant1(N4TemplateRowAPI rowApi, Object objectToRepresent, Object customData, N4TemplateBoxType expectedBounds, N4BasicTemplateStyleSetType styleSetType) {

	final Context context = rowApi.getViewContext();
	final SingleLineTemplateValueWithIconAndValueColumn s = (SingleLineTemplateValueWithIconAndValueColumn)objectToRepresent;

	final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
	// The icon cell is FIX_SIZE, the info cell AUTO_SIZE and the value cell CONTENT_SIZE. Changing
	// one of these types changes how the row sizes that cell against the other two.
	final N4TemplateCellView iconCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
	final N4TemplateIconCellView iconCellContentView = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
	iconCellContentView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
	iconCellView.setContentView(iconCellContentView);
	row.addCell(iconCellView);
	final N4TemplateCellView primaryInfoView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
	final N4TemplateTextCellView primaryInfoCellContentView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
	primaryInfoCellContentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
	// Line spacing is set only on the info cell. The value cell keeps its default.
	primaryInfoCellContentView.setLineSpacing(2);
	primaryInfoCellContentView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
	primaryInfoView.setContentView(primaryInfoCellContentView);
	row.addCell(primaryInfoView);
	final N4TemplateCellView primaryValueView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
	final N4TemplateValueCellView primaryValueCellContentView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
	primaryValueCellContentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
	// The value cell starts at cell size M and may not exceed L, whatever its content.
	primaryValueCellContentView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
	primaryValueCellContentView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
	primaryValueView.setContentView(primaryValueCellContentView);
	row.addCell(primaryValueView);
	// The row is handed to rowApi only after all three cells are attached. Cells added after this
	// line would belong to a row already passed on.
	rowApi.addRow(row);

	// The anonymous provider captures the final content views created above. Every call rewrites
	// the icon, the levels and the text of those same instances, so a row built once can show a
	// new object without being rebuilt.
	return new N4TemplateProvider.TemplateUpdateProvider() {
		@Override
		public void updateTemplate(Object objectToRepresent, Object customData, N4TemplateBoxType expectedBounds, N4BasicTemplateStyleSetType styleSetType) {
			// Casts again because updateTemplate receives its own objectToRepresent, which need
			// not be the one the row was built with. Any type other than
			// SingleLineTemplateValueWithIconAndValueColumn throws ClassCastException here.
			final SingleLineTemplateValueWithIconAndValueColumn s = (SingleLineTemplateValueWithIconAndValueColumn)objectToRepresent;
			// if there is no style set we use with statuslevel NONE or TemporalValue NONE
			iconCellContentView.setIcon(s.getIconIdentifier());
			// Levels are written on every update, not once at build time. Each bind therefore sets
			// them again instead of keeping whatever an earlier object left in the view.
			iconCellContentView.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

			primaryInfoCellContentView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			primaryInfoCellContentView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			// A new portion builder is made for each update and for each cell. Text appended in an
			// earlier call, or for the other cell, is not carried into this content.
			final N4TemplatePortionBuilder primaryInfoBuilder = new N4TemplatePortionBuilder(s);
			primaryInfoBuilder.appendValue(s.getPrimaryInfo(), null);
			primaryInfoCellContentView.setContent(primaryInfoBuilder.getSpannableText());
			primaryValueCellContentView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			primaryValueCellContentView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			final N4TemplatePortionBuilder primaryValueBuilder = new N4TemplatePortionBuilder(s);
			primaryValueBuilder.appendValue(s.getPrimaryValue(), null);
			primaryValueCellContentView.setContent(primaryValueBuilder.getSpannableText());
		}
	};
}



	/**
	 * Same layout and update as the anchor variant, kept as a separate method for the list output.
	 * An edit to one variant does not reach the others and has to be repeated where wanted.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputListOUTPUT_LISTVariant1(N4TemplateRowAPI rowApi, Object objectToRepresent, Object customData, N4TemplateBoxType expectedBounds, N4BasicTemplateStyleSetType styleSetType) {

	final Context context = rowApi.getViewContext();
	final SingleLineTemplateValueWithIconAndValueColumn s = (SingleLineTemplateValueWithIconAndValueColumn)objectToRepresent;

	final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
	final N4TemplateCellView iconCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
	final N4TemplateIconCellView iconCellContentView = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
	iconCellContentView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
	iconCellView.setContentView(iconCellContentView);
	row.addCell(iconCellView);
	final N4TemplateCellView primaryInfoView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
	final N4TemplateTextCellView primaryInfoCellContentView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
	primaryInfoCellContentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
	primaryInfoCellContentView.setLineSpacing(2);
	primaryInfoCellContentView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
	primaryInfoView.setContentView(primaryInfoCellContentView);
	row.addCell(primaryInfoView);
	final N4TemplateCellView primaryValueView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
	final N4TemplateValueCellView primaryValueCellContentView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
	primaryValueCellContentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
	primaryValueCellContentView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
	primaryValueCellContentView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
	primaryValueView.setContentView(primaryValueCellContentView);
	row.addCell(primaryValueView);
	rowApi.addRow(row);

	return new N4TemplateProvider.TemplateUpdateProvider() {
		@Override
		public void updateTemplate(Object objectToRepresent, Object customData, N4TemplateBoxType expectedBounds, N4BasicTemplateStyleSetType styleSetType) {
			final SingleLineTemplateValueWithIconAndValueColumn s = (SingleLineTemplateValueWithIconAndValueColumn)objectToRepresent;
			// if there is no style set we use with statuslevel NONE or TemporalValue NONE
			iconCellContentView.setIcon(s.getIconIdentifier());
			iconCellContentView.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

			primaryInfoCellContentView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			primaryInfoCellContentView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			final N4TemplatePortionBuilder primaryInfoBuilder = new N4TemplatePortionBuilder(s);
			primaryInfoBuilder.appendValue(s.getPrimaryInfo(), null);
			primaryInfoCellContentView.setContent(primaryInfoBuilder.getSpannableText());
			primaryValueCellContentView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			primaryValueCellContentView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			final N4TemplatePortionBuilder primaryValueBuilder = new N4TemplatePortionBuilder(s);
			primaryValueBuilder.appendValue(s.getPrimaryValue(), null);
			primaryValueCellContentView.setContent(primaryValueBuilder.getSpannableText());
		}
	};
}


	/**
	 * The multi-column variant has only the icon and primary info cells, with no value cell. Its
	 * provider never reads getPrimaryValue. To show the value here, add both the cell below and
	 * its update steps in the provider.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNVariant1(N4TemplateRowAPI rowApi, Object objectToRepresent, Object customData, N4TemplateBoxType expectedBounds, N4BasicTemplateStyleSetType styleSetType) {

	final Context context = rowApi.getViewContext();
	final SingleLineTemplateValueWithIconAndValueColumn s = (SingleLineTemplateValueWithIconAndValueColumn)objectToRepresent;

	final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
	final N4TemplateCellView iconCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
	final N4TemplateIconCellView iconCellContentView = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
	iconCellContentView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
	iconCellView.setContentView(iconCellContentView);
	row.addCell(iconCellView);
	final N4TemplateCellView primaryInfoView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
	final N4TemplateTextCellView primaryInfoCellContentView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
	primaryInfoCellContentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
	primaryInfoCellContentView.setLineSpacing(2);
	primaryInfoCellContentView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
	primaryInfoView.setContentView(primaryInfoCellContentView);
	row.addCell(primaryInfoView);
	// Two cells go into this row, against three in the other variants.
	rowApi.addRow(row);

	// This provider touches only the two captured views. The value steps from the other variants
	// would have no view to write to here.
	return new N4TemplateProvider.TemplateUpdateProvider() {
		@Override
		public void updateTemplate(Object objectToRepresent, Object customData, N4TemplateBoxType expectedBounds, N4BasicTemplateStyleSetType styleSetType) {
			final SingleLineTemplateValueWithIconAndValueColumn s = (SingleLineTemplateValueWithIconAndValueColumn)objectToRepresent;
			// if there is no style set we use with statuslevel NONE or TemporalValue NONE
			iconCellContentView.setIcon(s.getIconIdentifier());
			iconCellContentView.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

			primaryInfoCellContentView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			primaryInfoCellContentView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			final N4TemplatePortionBuilder primaryInfoBuilder = new N4TemplatePortionBuilder(s);
			primaryInfoBuilder.appendValue(s.getPrimaryInfo(), null);
			primaryInfoCellContentView.setContent(primaryInfoBuilder.getSpannableText());
		}
	};
}


	/**
	 * Same layout and update as the anchor variant, kept as a separate method for the notification
	 * output. An edit to one variant does not reach the others.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputNotificationOUTPUT_NOTIFICATIONVariant1(N4TemplateRowAPI rowApi, Object objectToRepresent, Object customData, N4TemplateBoxType expectedBounds, N4BasicTemplateStyleSetType styleSetType) {

	final Context context = rowApi.getViewContext();
	final SingleLineTemplateValueWithIconAndValueColumn s = (SingleLineTemplateValueWithIconAndValueColumn)objectToRepresent;

	final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
	final N4TemplateCellView iconCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
	final N4TemplateIconCellView iconCellContentView = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
	iconCellContentView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
	iconCellView.setContentView(iconCellContentView);
	row.addCell(iconCellView);
	final N4TemplateCellView primaryInfoView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
	final N4TemplateTextCellView primaryInfoCellContentView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
	primaryInfoCellContentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
	primaryInfoCellContentView.setLineSpacing(2);
	primaryInfoCellContentView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
	primaryInfoView.setContentView(primaryInfoCellContentView);
	row.addCell(primaryInfoView);
	final N4TemplateCellView primaryValueView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
	final N4TemplateValueCellView primaryValueCellContentView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
	primaryValueCellContentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
	primaryValueCellContentView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
	primaryValueCellContentView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
	primaryValueView.setContentView(primaryValueCellContentView);
	row.addCell(primaryValueView);
	rowApi.addRow(row);

	return new N4TemplateProvider.TemplateUpdateProvider() {
		@Override
		public void updateTemplate(Object objectToRepresent, Object customData, N4TemplateBoxType expectedBounds, N4BasicTemplateStyleSetType styleSetType) {
			final SingleLineTemplateValueWithIconAndValueColumn s = (SingleLineTemplateValueWithIconAndValueColumn)objectToRepresent;
			// if there is no style set we use with statuslevel NONE or TemporalValue NONE
			iconCellContentView.setIcon(s.getIconIdentifier());
			iconCellContentView.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

			primaryInfoCellContentView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			primaryInfoCellContentView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			final N4TemplatePortionBuilder primaryInfoBuilder = new N4TemplatePortionBuilder(s);
			primaryInfoBuilder.appendValue(s.getPrimaryInfo(), null);
			primaryInfoCellContentView.setContent(primaryInfoBuilder.getSpannableText());
			primaryValueCellContentView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			primaryValueCellContentView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			final N4TemplatePortionBuilder primaryValueBuilder = new N4TemplatePortionBuilder(s);
			primaryValueBuilder.appendValue(s.getPrimaryValue(), null);
			primaryValueCellContentView.setContent(primaryValueBuilder.getSpannableText());
		}
	};
}


	/**
	 * Same layout and update as the anchor variant, kept as a separate method for the pixel-grid
	 * item output. An edit to one variant does not reach the others.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputPixelgridItemOUTPUT_PIXELGRID_ITEMVariant1(N4TemplateRowAPI rowApi, Object objectToRepresent, Object customData, N4TemplateBoxType expectedBounds, N4BasicTemplateStyleSetType styleSetType) {

	final Context context = rowApi.getViewContext();
	final SingleLineTemplateValueWithIconAndValueColumn s = (SingleLineTemplateValueWithIconAndValueColumn)objectToRepresent;

	final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
	final N4TemplateCellView iconCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
	final N4TemplateIconCellView iconCellContentView = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
	iconCellContentView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
	iconCellView.setContentView(iconCellContentView);
	row.addCell(iconCellView);
	final N4TemplateCellView primaryInfoView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
	final N4TemplateTextCellView primaryInfoCellContentView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
	primaryInfoCellContentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
	primaryInfoCellContentView.setLineSpacing(2);
	primaryInfoCellContentView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
	primaryInfoView.setContentView(primaryInfoCellContentView);
	row.addCell(primaryInfoView);
	final N4TemplateCellView primaryValueView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
	final N4TemplateValueCellView primaryValueCellContentView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
	primaryValueCellContentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
	primaryValueCellContentView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
	primaryValueCellContentView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
	primaryValueView.setContentView(primaryValueCellContentView);
	row.addCell(primaryValueView);
	rowApi.addRow(row);

	return new N4TemplateProvider.TemplateUpdateProvider() {
		@Override
		public void updateTemplate(Object objectToRepresent, Object customData, N4TemplateBoxType expectedBounds, N4BasicTemplateStyleSetType styleSetType) {
			final SingleLineTemplateValueWithIconAndValueColumn s = (SingleLineTemplateValueWithIconAndValueColumn)objectToRepresent;
			// if there is no style set we use with statuslevel NONE or TemporalValue NONE
			iconCellContentView.setIcon(s.getIconIdentifier());
			iconCellContentView.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

			primaryInfoCellContentView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			primaryInfoCellContentView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			final N4TemplatePortionBuilder primaryInfoBuilder = new N4TemplatePortionBuilder(s);
			primaryInfoBuilder.appendValue(s.getPrimaryInfo(), null);
			primaryInfoCellContentView.setContent(primaryInfoBuilder.getSpannableText());
			primaryValueCellContentView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			primaryValueCellContentView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			final N4TemplatePortionBuilder primaryValueBuilder = new N4TemplatePortionBuilder(s);
			primaryValueBuilder.appendValue(s.getPrimaryValue(), null);
			primaryValueCellContentView.setContent(primaryValueBuilder.getSpannableText());
		}
	};
}



}
