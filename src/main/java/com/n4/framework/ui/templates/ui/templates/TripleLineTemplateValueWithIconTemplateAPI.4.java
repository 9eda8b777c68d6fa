package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.TripleLineTemplateValueWithIcon;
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
 * Builds the row and cell layouts for triple-line value templates with an icon, and
 * supplies the update providers that fill those cells with the current values.
 */
public class TripleLineTemplateValueWithIconTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Builds the double-line layout without an icon: a primary text row above a secondary text
	 * row, each with a single cell. The layout is built once, here. The returned provider only
	 * refills these same cell views on each update, so any change to rows or cells belongs here
	 * and not in updateTemplate. The cell views are final locals so that the anonymous provider
	 * can hold on to them.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asEditDoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI rowAPI, final Object item, final Object state, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType templateStyleSet)
	{
		final Context viewContext = rowAPI.getViewContext();
		final TripleLineTemplateValueWithIcon value = (TripleLineTemplateValueWithIcon)item;
		final N4TemplateRow rowForPrimaryInfo = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView cellViewPrimaryInfo=new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView textCellViewPrimaryInfo = new N4TemplateTextCellView(viewContext,
			N4TemplateCellBaseContentAPI.CellSize.M,
			N4TemplateFormattingClass.PRIMARY
			);
		// Left-aligned text with baseline vertical alignment. Every text cell in this class uses
		// the same settings, so the variants differ only in which rows and cells they add.
		textCellViewPrimaryInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCellViewPrimaryInfo.setLineSpacing(2);
		textCellViewPrimaryInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellViewPrimaryInfo.setContentView(textCellViewPrimaryInfo);
		rowForPrimaryInfo.addCell(cellViewPrimaryInfo);
		rowAPI.addRow(rowForPrimaryInfo);

		final N4TemplateRow rowForSecondaryInfo = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView cellViewSecondaryInfo=new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView textCellViewSecondaryInfo = new N4TemplateTextCellView(viewContext,
			N4TemplateCellBaseContentAPI.CellSize.M,
			N4TemplateFormattingClass.SECONDARY
			);
		textCellViewSecondaryInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCellViewSecondaryInfo.setLineSpacing(2);
		textCellViewSecondaryInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellViewSecondaryInfo.setContentView(textCellViewSecondaryInfo);
		rowForSecondaryInfo.addCell(cellViewSecondaryInfo);
		rowAPI.addRow(rowForSecondaryInfo);

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object item, Object state, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateStyleSet) {
			
			// The parameters here shadow those of the setup method, so text always comes from the
			// item handed to this call. A later item replaces the earlier item's text in the same
			// cells. Any item that is not a TripleLineTemplateValueWithIcon throws
			// ClassCastException. A null item passes the cast but fails at the first getter.
			final TripleLineTemplateValueWithIcon value = (TripleLineTemplateValueWithIcon)item;

			// Temporal value and status level are written on every update, with NONE given for
			// both choices and no source value. Every refill therefore sets them the same way,
			// whatever an earlier update left in the cell.
			textCellViewPrimaryInfo.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			textCellViewPrimaryInfo.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			// A new builder is made on each update, so the cell text is built only from this
			// item's values. Content is set only after all parts have been appended.
			final N4TemplatePortionBuilder textBuilderPrimaryInfo = new N4TemplatePortionBuilder(value);

			{
			textBuilderPrimaryInfo.appendValue(value.getPrimaryInfo(), null);
			

			}
			textCellViewPrimaryInfo.setContent(textBuilderPrimaryInfo.getSpannableText());

			textCellViewSecondaryInfo.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			textCellViewSecondaryInfo.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			final N4TemplatePortionBuilder textBuilderSecondaryInfo = new N4TemplatePortionBuilder(value);

			{
			textBuilderSecondaryInfo.appendValue(value.getSecondaryInfo(), null);
			

			}
			textCellViewSecondaryInfo.setContent(textBuilderSecondaryInfo.getSpannableText());

			}
		};
	
	}

	/**
	 * Builds a single row holding a fixed-size icon cell followed by an auto-size primary text
	 * cell. Secondary info is not shown in this layout, and the update never reads it.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asEditMultiColumnSingleLineEDIT_MULTI_COLUMN_SINGLE_LINEVariant1(final N4TemplateRowAPI rowAPI, final Object item, final Object state, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType templateStyleSet)
	{
		final Context viewContext = rowAPI.getViewContext();
		final TripleLineTemplateValueWithIcon value = (TripleLineTemplateValueWithIcon)item;
		final N4TemplateRow firstRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// The icon cell is FIX_SIZE while the text cell is AUTO_SIZE. It is added to the row
		// before the text cell, so it takes the first column.
		N4TemplateCellView cellViewIcon = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
		final N4TemplateIconCellView iconCellViewIcon = new N4TemplateIconCellView(viewContext,
			N4TemplateCellIconAPI.CellSize.S,
			"null"
			);
		iconCellViewIcon.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellViewIcon.setContentView(iconCellViewIcon);
		firstRow.addCell(cellViewIcon);

		N4TemplateCellView cellViewValue=new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView textCellViewValue = new N4TemplateTextCellView(viewContext,
			N4TemplateCellBaseContentAPI.CellSize.M,
			N4TemplateFormattingClass.PRIMARY
			);
		textCellViewValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCellViewValue.setLineSpacing(2);
		textCellViewValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellViewValue.setContentView(textCellViewValue);
		firstRow.addCell(cellViewValue);
		rowAPI.addRow(firstRow);

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object item, Object state, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateStyleSet) {
			
			final TripleLineTemplateValueWithIcon value = (TripleLineTemplateValueWithIcon)item;

			// The icon comes from the item on every update, not from the string passed when the
			// icon cell view was built.
			iconCellViewIcon.setIcon(value.getIconIdentifier());
			iconCellViewIcon.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

			textCellViewValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			textCellViewValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			final N4TemplatePortionBuilder textBuilderValue = new N4TemplatePortionBuilder(value);

			{
			textBuilderValue.appendValue(value.getPrimaryInfo(), null);
			

			}
			textCellViewValue.setContent(textBuilderValue.getSpannableText());

			}
		};
	
	}

	/**
	 * Builds one row with one auto-size primary text cell and no icon cell. The update sets no
	 * icon and reads only the primary info.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asEditMultiColumnSingleLineNoImageEDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI rowAPI, final Object item, final Object state, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType templateStyleSet)
	{
		final Context viewContext = rowAPI.getViewContext();
		final TripleLineTemplateValueWithIcon value = (TripleLineTemplateValueWithIcon)item;
		final N4TemplateRow firstRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView cellViewValue=new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView textCellViewValue = new N4TemplateTextCellView(viewContext,
			N4TemplateCellBaseContentAPI.CellSize.M,
			N4TemplateFormattingClass.PRIMARY
			);
		textCellViewValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCellViewValue.setLineSpacing(2);
		textCellViewValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellViewValue.setContentView(textCellViewValue);
		firstRow.addCell(cellViewValue);
		rowAPI.addRow(firstRow);

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object item, Object state, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateStyleSet) {
			
			final TripleLineTemplateValueWithIcon value = (TripleLineTemplateValueWithIcon)item;

			textCellViewValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			textCellViewValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			final N4TemplatePortionBuilder textBuilderValue = new N4TemplatePortionBuilder(value);

			{
			textBuilderValue.appendValue(value.getPrimaryInfo(), null);
			

			}
			textCellViewValue.setContent(textBuilderValue.getSpannableText());

			}
		};
	
	}

	/**
	 * Builds two rows. The first holds the icon and the primary text. The second holds a
	 * placeholder and the secondary text. The icon cell spans both rows, so one icon sits beside
	 * both lines of text.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asEditMultiColumnDoubleLineEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1(final N4TemplateRowAPI rowAPI, final Object item, final Object state, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType templateStyleSet)
	{
		final Context viewContext = rowAPI.getViewContext();
		final TripleLineTemplateValueWithIcon value = (TripleLineTemplateValueWithIcon)item;
		final N4TemplateRow rowForPrimaryInfo = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView cellViewIcon = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
		final N4TemplateIconCellView iconCellViewIcon = new N4TemplateIconCellView(viewContext,
			N4TemplateCellIconAPI.CellSize.S,
			"null"
			);
		iconCellViewIcon.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellViewIcon.setContentView(iconCellViewIcon);
		// The span of 2 and the null placeholder added to the second row go together. The
		// placeholder fills the column the icon covers, so the secondary text lines up under the
		// primary text. Change the span and the placeholder in step.
		cellViewIcon.setRowSpan(2);
		rowForPrimaryInfo.addCell(cellViewIcon);

		N4TemplateCellView cellViewValue=new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView textCellViewValue = new N4TemplateTextCellView(viewContext,
			N4TemplateCellBaseContentAPI.CellSize.M,
			N4TemplateFormattingClass.PRIMARY
			);
		textCellViewValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCellViewValue.setLineSpacing(2);
		textCellViewValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellViewValue.setContentView(textCellViewValue);
		rowForPrimaryInfo.addCell(cellViewValue);
		rowAPI.addRow(rowForPrimaryInfo);

		final N4TemplateRow rowForSecondaryInfo = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// placeholder under the icon cell, which spans both rows
		rowForSecondaryInfo.addCell(null);

		N4TemplateCellView cellViewSecondaryInfo=new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView textCellViewSecondaryInfo = new N4TemplateTextCellView(viewContext,
			N4TemplateCellBaseContentAPI.CellSize.M,
			N4TemplateFormattingClass.SECONDARY
			);
		textCellViewSecondaryInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCellViewSecondaryInfo.setLineSpacing(2);
		textCellViewSecondaryInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellViewSecondaryInfo.setContentView(textCellViewSecondaryInfo);
		rowForSecondaryInfo.addCell(cellViewSecondaryInfo);
		rowAPI.addRow(rowForSecondaryInfo);

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object item, Object state, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateStyleSet) {
			
			// As in the other variants, the icon, primary text and secondary text are all refilled
			// from the item passed to this call. The icon is set first, then each text cell in row
			// order.
			final TripleLineTemplateValueWithIcon value = (TripleLineTemplateValueWithIcon)item;

			// The icon refill must stay paired with the icon cell built above. Variants without an
			// icon cell have no iconCellViewIcon to set.
			iconCellViewIcon.setIcon(value.getIconIdentifier());
			iconCellViewIcon.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

			textCellViewValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			textCellViewValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			final N4TemplatePortionBuilder textBuilderValue = new N4TemplatePortionBuilder(value);

			{
			textBuilderValue.appendValue(value.getPrimaryInfo(), null);
			

			}
			textCellViewValue.setContent(textBuilderValue.getSpannableText());

			// The secondary text cell gets the same NONE temporal value and status level as the
			// primary text cell on every update.
			textCellViewSecondaryInfo.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			textCellViewSecondaryInfo.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			final N4TemplatePortionBuilder textBuilderSecondaryInfo = new N4TemplatePortionBuilder(value);

			{
			textBuilderSecondaryInfo.appendValue(value.getSecondaryInfo(), null);
			

			}
			textCellViewSecondaryInfo.setContent(textBuilderSecondaryInfo.getSpannableText());

			}
		};
	
	}

	/**
	 * Same two text rows as the double-line variant with an icon, but with no icon cell. There is
	 * no row span here and no placeholder cell, so each row holds exactly one cell.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asEditMultiColumnDoubleLineNoImageEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI rowAPI, final Object item, final Object state, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType templateStyleSet)
	{
		final Context viewContext = rowAPI.getViewContext();
		final TripleLineTemplateValueWithIcon value = (TripleLineTemplateValueWithIcon)item;
		final N4TemplateRow rowForPrimaryInfo = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView cellViewPrimaryInfo=new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView textCellViewPrimaryInfo = new N4TemplateTextCellView(viewContext,
			N4TemplateCellBaseContentAPI.CellSize.M,
			N4TemplateFormattingClass.PRIMARY
			);
		textCellViewPrimaryInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCellViewPrimaryInfo.setLineSpacing(2);
		textCellViewPrimaryInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellViewPrimaryInfo.setContentView(textCellViewPrimaryInfo);
		rowForPrimaryInfo.addCell(cellViewPrimaryInfo);
		rowAPI.addRow(rowForPrimaryInfo);

		final N4TemplateRow rowForSecondaryInfo = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView cellViewSecondaryInfo=new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView textCellViewSecondaryInfo = new N4TemplateTextCellView(viewContext,
			N4TemplateCellBaseContentAPI.CellSize.M,
			N4TemplateFormattingClass.SECONDARY
			);
		textCellViewSecondaryInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCellViewSecondaryInfo.setLineSpacing(2);
		textCellViewSecondaryInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellViewSecondaryInfo.setContentView(textCellViewSecondaryInfo);
		rowForSecondaryInfo.addCell(cellViewSecondaryInfo);
		rowAPI.addRow(rowForSecondaryInfo);

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object item, Object state, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateStyleSet) {
			
			final TripleLineTemplateValueWithIcon value = (TripleLineTemplateValueWithIcon)item;

			textCellViewPrimaryInfo.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			textCellViewPrimaryInfo.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			final N4TemplatePortionBuilder textBuilderPrimaryInfo = new N4TemplatePortionBuilder(value);

			{
			textBuilderPrimaryInfo.appendValue(value.getPrimaryInfo(), null);
			

			}
			textCellViewPrimaryInfo.setContent(textBuilderPrimaryInfo.getSpannableText());

			textCellViewSecondaryInfo.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			textCellViewSecondaryInfo.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			final N4TemplatePortionBuilder textBuilderSecondaryInfo = new N4TemplatePortionBuilder(value);

			{
			textBuilderSecondaryInfo.appendValue(value.getSecondaryInfo(), null);
			

			}
			textCellViewSecondaryInfo.setContent(textBuilderSecondaryInfo.getSpannableText());

			}
		};
	
	}

	/**
	 * Builds the same layout and fills it the same way as the multi-column single-line variant: an
	 * icon cell and a primary text cell in one row.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asEditEditorPickerSingleLineEDIT_EDITOR_PICKER_SINGLE_LINEVariant1(final N4TemplateRowAPI rowAPI, final Object item, final Object state, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType templateStyleSet)
	{
		final Context viewContext = rowAPI.getViewContext();
		final TripleLineTemplateValueWithIcon value = (TripleLineTemplateValueWithIcon)item;
		final N4TemplateRow firstRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView cellViewIcon = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
		final N4TemplateIconCellView iconCellViewIcon = new N4TemplateIconCellView(viewContext,
			N4TemplateCellIconAPI.CellSize.S,
			"null"
			);
		iconCellViewIcon.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellViewIcon.setContentView(iconCellViewIcon);
		firstRow.addCell(cellViewIcon);

		N4TemplateCellView cellViewValue=new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView textCellViewValue = new N4TemplateTextCellView(viewContext,
			N4TemplateCellBaseContentAPI.CellSize.M,
			N4TemplateFormattingClass.PRIMARY
			);
		textCellViewValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCellViewValue.setLineSpacing(2);
		textCellViewValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellViewValue.setContentView(textCellViewValue);
		firstRow.addCell(cellViewValue);
		rowAPI.addRow(firstRow);

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object item, Object state, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateStyleSet) {
			
			final TripleLineTemplateValueWithIcon value = (TripleLineTemplateValueWithIcon)item;

			iconCellViewIcon.setIcon(value.getIconIdentifier());
			iconCellViewIcon.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

			textCellViewValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			textCellViewValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			final N4TemplatePortionBuilder textBuilderValue = new N4TemplatePortionBuilder(value);

			{
			textBuilderValue.appendValue(value.getPrimaryInfo(), null);
			

			}
			textCellViewValue.setContent(textBuilderValue.getSpannableText());

			}
		};
	
	}

	/**
	 * Builds the same layout and fills it the same way as the multi-column single-line variant
	 * without an image: one row holding a single primary text cell.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asEditEditorPickerSingleLineNoImageEDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI rowAPI, final Object item, final Object state, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType templateStyleSet)
	{
		final Context viewContext = rowAPI.getViewContext();
		final TripleLineTemplateValueWithIcon value = (TripleLineTemplateValueWithIcon)item;
		final N4TemplateRow firstRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView cellViewValue=new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView textCellViewValue = new N4TemplateTextCellView(viewContext,
			N4TemplateCellBaseContentAPI.CellSize.M,
			N4TemplateFormattingClass.PRIMARY
			);
		textCellViewValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCellViewValue.setLineSpacing(2);
		textCellViewValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellViewValue.setContentView(textCellViewValue);
		firstRow.addCell(cellViewValue);
		rowAPI.addRow(firstRow);

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object item, Object state, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateStyleSet) {
			
			final TripleLineTemplateValueWithIcon value = (TripleLineTemplateValueWithIcon)item;

			textCellViewValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			textCellViewValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			final N4TemplatePortionBuilder textBuilderValue = new N4TemplatePortionBuilder(value);

			{
			textBuilderValue.appendValue(value.getPrimaryInfo(), null);
			

			}
			textCellViewValue.setContent(textBuilderValue.getSpannableText());

			}
		};
	
	}

}
