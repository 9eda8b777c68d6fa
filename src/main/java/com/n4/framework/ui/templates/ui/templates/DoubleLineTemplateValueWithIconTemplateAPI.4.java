package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIcon;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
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
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Layout builders for DoubleLineTemplateValueWithIcon, one per edit or output variant. Each adds
 * its rows to pTemplate once and returns an updater that only fills in the cells it created; the
 * row and cell structure never changes on update. Variants whose names end in NoImage build no
 * icon cell and never read the icon identifier.
 */
public class DoubleLineTemplateValueWithIconTemplateAPI extends N4TemplateAPIBase
{
	/**
	 * Two rows of one cell each: primary info above secondary info, with no icon. Row0 is added
	 * before row1, which gives that top-to-bottom order.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asEditMultiColumnDoubleLineNoImageEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI pTemplate, Object pAuthorValue, Object pIntentValue, N4TemplateBoxType pTemplateBoxType, N4BasicTemplateStyleSetType pStyleSet)
	{
		Context viewContext = pTemplate.getViewContext();
		// Throws ClassCastException at build time when pAuthorValue is of another type. The rows
		// and cells built below do not depend on this value; its data is read again on each
		// update.
		DoubleLineTemplateValueWithIcon tAuthorValue = (DoubleLineTemplateValueWithIcon)pAuthorValue;
		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell0View0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Final so the returned updater can capture it. Updates write into this same instance, the
		// one placed in the row, so the view must not be rebuilt separately from the updater.
		final N4TemplateTextCellView cell0View0Content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell0View0Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell0View0Content.setLineSpacing(2);
		cell0View0Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell0View0.setContentView(cell0View0Content);
		row0.addCell(cell0View0);
		pTemplate.addRow(row0);
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell1View0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell1View0Content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell1View0Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell1View0Content.setLineSpacing(2);
		cell1View0Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell1View0.setContentView(cell1View0Content);
		row1.addCell(cell1View0);
		pTemplate.addRow(row1);
		// This updater may run many times against the same views. It changes only their content
		// and state, never the rows or cells.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object pAuthorValue, Object pIntentValue, N4TemplateBoxType pTemplateBoxType, N4BasicTemplateStyleSetType pStyleSet)
			{
				// Cast the updater's own argument, not the value captured at build time, so that
				// rebinding this layout to another value shows that value's text. A value of any
				// other type throws ClassCastException here.
				DoubleLineTemplateValueWithIcon tAuthorValue = (DoubleLineTemplateValueWithIcon)pAuthorValue;
				// Temporal value and status level are written on every update, so state left by a
				// value shown earlier in this view is overwritten each time.
				cell0View0Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell0View0Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// A new builder on every update, so text appended for an earlier value is not
				// carried into this one.
				N4TemplatePortionBuilder cell0View0Builder = new N4TemplatePortionBuilder(tAuthorValue);
				cell0View0Builder.appendValue(tAuthorValue.getPrimaryInfo(), null);
				cell0View0Content.setContent(cell0View0Builder.getSpannableText());
				cell1View0Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell1View0Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder cell1View0Builder = new N4TemplatePortionBuilder(tAuthorValue);
				cell1View0Builder.appendValue(tAuthorValue.getSecondaryInfo(), null);
				cell1View0Content.setContent(cell1View0Builder.getSpannableText());
			}
		};
	}

	/**
	 * One row: the icon cell, then the primary text. Secondary info is not shown in this variant.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asEditEditorPickerSingleLineEDIT_EDITOR_PICKER_SINGLE_LINEVariant1(final N4TemplateRowAPI pTemplate, Object pAuthorValue, Object pIntentValue, N4TemplateBoxType pTemplateBoxType, N4BasicTemplateStyleSetType pStyleSet)
	{
		Context viewContext = pTemplate.getViewContext();
		DoubleLineTemplateValueWithIcon tAuthorValue = (DoubleLineTemplateValueWithIcon)pAuthorValue;
		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell0View0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
		// The third argument is the four-letter text "null", not a null reference. The icon
		// actually shown is set on each update from getIconIdentifier().
		final N4TemplateIconCellView cell0View0Content = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S, "null");
		cell0View0Content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell0View0.setContentView(cell0View0Content);
		row0.addCell(cell0View0);
		N4TemplateCellView cell0View1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell0View1Content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell0View1Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell0View1Content.setLineSpacing(2);
		cell0View1Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell0View1.setContentView(cell0View1Content);
		row0.addCell(cell0View1);
		pTemplate.addRow(row0);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object pAuthorValue, Object pIntentValue, N4TemplateBoxType pTemplateBoxType, N4BasicTemplateStyleSetType pStyleSet)
			{
				DoubleLineTemplateValueWithIcon tAuthorValue = (DoubleLineTemplateValueWithIcon)pAuthorValue;
				// The icon and its state status level are both written on every update, so neither
				// keeps what an earlier value set.
				cell0View0Content.setIcon(tAuthorValue.getIconIdentifier());
				cell0View0Content.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				cell0View1Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell0View1Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder cell0View1Builder = new N4TemplatePortionBuilder(tAuthorValue);
				cell0View1Builder.appendValue(tAuthorValue.getPrimaryInfo(), null);
				cell0View1Content.setContent(cell0View1Builder.getSpannableText());
			}
		};
	}

	/**
	 * One row holding only the primary text; neither the icon nor the secondary info is shown.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asEditEditorPickerSingleLineNoImageEDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI pTemplate, Object pAuthorValue, Object pIntentValue, N4TemplateBoxType pTemplateBoxType, N4BasicTemplateStyleSetType pStyleSet)
	{
		Context viewContext = pTemplate.getViewContext();
		DoubleLineTemplateValueWithIcon tAuthorValue = (DoubleLineTemplateValueWithIcon)pAuthorValue;
		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell0View0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell0View0Content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell0View0Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell0View0Content.setLineSpacing(2);
		cell0View0Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell0View0.setContentView(cell0View0Content);
		row0.addCell(cell0View0);
		pTemplate.addRow(row0);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object pAuthorValue, Object pIntentValue, N4TemplateBoxType pTemplateBoxType, N4BasicTemplateStyleSetType pStyleSet)
			{
				DoubleLineTemplateValueWithIcon tAuthorValue = (DoubleLineTemplateValueWithIcon)pAuthorValue;
				cell0View0Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell0View0Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder cell0View0Builder = new N4TemplatePortionBuilder(tAuthorValue);
				cell0View0Builder.appendValue(tAuthorValue.getPrimaryInfo(), null);
				cell0View0Content.setContent(cell0View0Builder.getSpannableText());
			}
		};
	}

	/**
	 * Icon on the left spanning both rows, primary text beside it in row0 and secondary text
	 * beside it in row1.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asEditEditorPickerDoubleLineEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1(final N4TemplateRowAPI pTemplate, Object pAuthorValue, Object pIntentValue, N4TemplateBoxType pTemplateBoxType, N4BasicTemplateStyleSetType pStyleSet)
	{
		Context viewContext = pTemplate.getViewContext();
		DoubleLineTemplateValueWithIcon tAuthorValue = (DoubleLineTemplateValueWithIcon)pAuthorValue;
		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell0View0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
		final N4TemplateIconCellView cell0View0Content = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S, "null");
		cell0View0Content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell0View0.setContentView(cell0View0Content);
		// The icon cell covers row0 and row1. Row1 must therefore begin with a null cell so its
		// secondary text falls in column 1, under the primary text. Dropping either the span or
		// that null cell shifts the second line under the icon.
		cell0View0.setRowSpan(2);
		row0.addCell(cell0View0);
		N4TemplateCellView cell0View1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell0View1Content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell0View1Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell0View1Content.setLineSpacing(2);
		cell0View1Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell0View1.setContentView(cell0View1Content);
		row0.addCell(cell0View1);
		pTemplate.addRow(row0);
		// Row1 is added after row0, so the secondary text sits below the primary text.
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// empty slot under the icon cell, which spans both rows
		row1.addCell(null);
		N4TemplateCellView cell1View1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell1View1Content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell1View1Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell1View1Content.setLineSpacing(2);
		cell1View1Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell1View1.setContentView(cell1View1Content);
		row1.addCell(cell1View1);
		pTemplate.addRow(row1);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object pAuthorValue, Object pIntentValue, N4TemplateBoxType pTemplateBoxType, N4BasicTemplateStyleSetType pStyleSet)
			{
				DoubleLineTemplateValueWithIcon tAuthorValue = (DoubleLineTemplateValueWithIcon)pAuthorValue;
				cell0View0Content.setIcon(tAuthorValue.getIconIdentifier());
				cell0View0Content.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				cell0View1Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell0View1Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder cell0View1Builder = new N4TemplatePortionBuilder(tAuthorValue);
				cell0View1Builder.appendValue(tAuthorValue.getPrimaryInfo(), null);
				cell0View1Content.setContent(cell0View1Builder.getSpannableText());
				// The second line is filled the same way as the first, but from
				// getSecondaryInfo().
				cell1View1Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell1View1Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder cell1View1Builder = new N4TemplatePortionBuilder(tAuthorValue);
				cell1View1Builder.appendValue(tAuthorValue.getSecondaryInfo(), null);
				cell1View1Content.setContent(cell1View1Builder.getSpannableText());
			}
		};
	}

	/**
	 * Same layout as the multi-column no-image variant: primary above secondary, no icon.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asEditEditorPickerDoubleLineNoImageEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI pTemplate, Object pAuthorValue, Object pIntentValue, N4TemplateBoxType pTemplateBoxType, N4BasicTemplateStyleSetType pStyleSet)
	{
		Context viewContext = pTemplate.getViewContext();
		DoubleLineTemplateValueWithIcon tAuthorValue = (DoubleLineTemplateValueWithIcon)pAuthorValue;
		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell0View0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell0View0Content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell0View0Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell0View0Content.setLineSpacing(2);
		cell0View0Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell0View0.setContentView(cell0View0Content);
		row0.addCell(cell0View0);
		pTemplate.addRow(row0);
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell1View0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell1View0Content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell1View0Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell1View0Content.setLineSpacing(2);
		cell1View0Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell1View0.setContentView(cell1View0Content);
		row1.addCell(cell1View0);
		pTemplate.addRow(row1);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object pAuthorValue, Object pIntentValue, N4TemplateBoxType pTemplateBoxType, N4BasicTemplateStyleSetType pStyleSet)
			{
				DoubleLineTemplateValueWithIcon tAuthorValue = (DoubleLineTemplateValueWithIcon)pAuthorValue;
				cell0View0Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell0View0Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder cell0View0Builder = new N4TemplatePortionBuilder(tAuthorValue);
				cell0View0Builder.appendValue(tAuthorValue.getPrimaryInfo(), null);
				cell0View0Content.setContent(cell0View0Builder.getSpannableText());
				cell1View0Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell1View0Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder cell1View0Builder = new N4TemplatePortionBuilder(tAuthorValue);
				cell1View0Builder.appendValue(tAuthorValue.getSecondaryInfo(), null);
				cell1View0Content.setContent(cell1View0Builder.getSpannableText());
			}
		};
	}

	/**
	 * Same layout as the single-line editor picker: icon, then primary text, in one row.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputSingleLineOUTPUT_SINGLE_LINEVariant1(final N4TemplateRowAPI pTemplate, Object pAuthorValue, Object pIntentValue, N4TemplateBoxType pTemplateBoxType, N4BasicTemplateStyleSetType pStyleSet)
	{
		Context viewContext = pTemplate.getViewContext();
		DoubleLineTemplateValueWithIcon tAuthorValue = (DoubleLineTemplateValueWithIcon)pAuthorValue;
		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell0View0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
		final N4TemplateIconCellView cell0View0Content = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S, "null");
		cell0View0Content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell0View0.setContentView(cell0View0Content);
		row0.addCell(cell0View0);
		N4TemplateCellView cell0View1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell0View1Content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell0View1Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell0View1Content.setLineSpacing(2);
		cell0View1Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell0View1.setContentView(cell0View1Content);
		row0.addCell(cell0View1);
		pTemplate.addRow(row0);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object pAuthorValue, Object pIntentValue, N4TemplateBoxType pTemplateBoxType, N4BasicTemplateStyleSetType pStyleSet)
			{
				DoubleLineTemplateValueWithIcon tAuthorValue = (DoubleLineTemplateValueWithIcon)pAuthorValue;
				cell0View0Content.setIcon(tAuthorValue.getIconIdentifier());
				cell0View0Content.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				cell0View1Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell0View1Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder cell0View1Builder = new N4TemplatePortionBuilder(tAuthorValue);
				cell0View1Builder.appendValue(tAuthorValue.getPrimaryInfo(), null);
				cell0View1Content.setContent(cell0View1Builder.getSpannableText());
			}
		};
	}

	/**
	 * One row with the primary text only, as in the single-line editor picker no-image variant.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputSingleLineNoImageOUTPUT_SINGLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI pTemplate, Object pAuthorValue, Object pIntentValue, N4TemplateBoxType pTemplateBoxType, N4BasicTemplateStyleSetType pStyleSet)
	{
		Context viewContext = pTemplate.getViewContext();
		DoubleLineTemplateValueWithIcon tAuthorValue = (DoubleLineTemplateValueWithIcon)pAuthorValue;
		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell0View0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell0View0Content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell0View0Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell0View0Content.setLineSpacing(2);
		cell0View0Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell0View0.setContentView(cell0View0Content);
		row0.addCell(cell0View0);
		pTemplate.addRow(row0);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object pAuthorValue, Object pIntentValue, N4TemplateBoxType pTemplateBoxType, N4BasicTemplateStyleSetType pStyleSet)
			{
				DoubleLineTemplateValueWithIcon tAuthorValue = (DoubleLineTemplateValueWithIcon)pAuthorValue;
				cell0View0Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell0View0Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder cell0View0Builder = new N4TemplatePortionBuilder(tAuthorValue);
				cell0View0Builder.appendValue(tAuthorValue.getPrimaryInfo(), null);
				cell0View0Content.setContent(cell0View0Builder.getSpannableText());
			}
		};
	}

}
