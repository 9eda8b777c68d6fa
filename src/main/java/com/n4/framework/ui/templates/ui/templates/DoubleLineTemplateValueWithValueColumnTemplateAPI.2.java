package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithValueColumn;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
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
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Builds the two-line placard layout for a DoubleLineTemplateValueWithValueColumn. The list, card
 * and header variants below build identical rows and fill them the same way, so a layout change
 * has to be made in all three to keep them matching.
 */
public class DoubleLineTemplateValueWithValueColumnTemplateAPI extends N4TemplateAPIBase
{
	/**
	 * Builds the list-placard rows once on api and returns a provider that fills them. Rows and
	 * cells are created here; only their content is written in updateTemplate. The cell variables
	 * are final so the anonymous provider can keep and rewrite the same views.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asPlacardListPLACARD_LISTVariant1(
			N4TemplateRowAPI api,
			final Object data,
			final Object templateConfigurationData,
			N4TemplateBoxType boxType,
			N4BasicTemplateStyleSetType styleSetType)
	{
		Context viewContext = api.getViewContext();

		final DoubleLineTemplateValueWithValueColumn column = (DoubleLineTemplateValueWithValueColumn) data;

		// Row 1
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// Row order follows the addRow calls: the primary info/value row is added first and the
		// secondary row second. Reordering the addRow calls swaps the lines on screen.
		N4TemplateCellView cell10Label = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell101.setLineSpacing(2);
		// Label and value in a row both align to the text baseline. This keeps the M-sized label
		// and the value, which may grow up to L, on one line of type.
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell10Label.setContentView(cell101);
		row1.addCell(cell10Label);

		// The value cell is sized by its content, while the label cell uses AUTO_SIZE for the rest
		// of the row.
		N4TemplateCellView cell10Value = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell102 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		// Starts at size M but may grow to L, so a long value is allowed more room before the
		// label gives way.
		cell102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell10Value.setContentView(cell102);
		row1.addCell(cell10Value);
		api.addRow(row1);

		// Row 2
		N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView cell20Label = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell201.setLineSpacing(2);
		cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell20Label.setContentView(cell201);
		row2.addCell(cell20Label);

		N4TemplateCellView cell20Value = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell202 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell202.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell20Value.setContentView(cell202);
		row2.addCell(cell20Value);
		api.addRow(row2);

		// Callers use the returned provider to put data into the rows built above. Calling
		// updateTemplate again overwrites all four cells, so nothing from an earlier item remains.
		N4TemplateProvider.TemplateUpdateProvider templateUpdateProvider = new N4TemplateProvider.TemplateUpdateProvider()
		{
			@Override
			public void updateTemplate(
						final Object data,
						final Object templateConfigurationData,
						N4TemplateBoxType boxType,
						N4BasicTemplateStyleSetType styleSetType)
			{

				// Casts the data passed to this call, not the object captured when the layout was
				// built. That way the same views show whatever item they are updated with. A value
				// that is not a DoubleLineTemplateValueWithValueColumn fails here with
				// ClassCastException.
				DoubleLineTemplateValueWithValueColumn column = (DoubleLineTemplateValueWithValueColumn) data;

				// Both candidates are NONE, so each update resets the temporal marker and status
				// to NONE. Without this reset, a marker from an earlier item could remain on the
				// reused view.
				cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// A fresh builder per cell keeps each cell's spannable text separate. Sharing one
				// builder would append the value onto the label text.
				N4TemplatePortionBuilder cell101PortionBuilder = new N4TemplatePortionBuilder(column);
				cell101PortionBuilder.appendValue(column.getPrimaryInfo(), null);
				cell101.setContent(cell101PortionBuilder.getSpannableText());

				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder cell102PortionBuilder = new N4TemplatePortionBuilder(column);
				cell102PortionBuilder.appendValue(column.getPrimaryValue(), null);
				cell102.setContent(cell102PortionBuilder.getSpannableText());



				cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder cell201PortionBuilder = new N4TemplatePortionBuilder(column);
				cell201PortionBuilder.appendValue(column.getSecondaryInfo(), null);
				cell201.setContent(cell201PortionBuilder.getSpannableText());

				cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder cell202PortionBuilder = new N4TemplatePortionBuilder(column);
				cell202PortionBuilder.appendValue(column.getSecondaryValue(), null);
				cell202.setContent(cell202PortionBuilder.getSpannableText());

			}
		};


		return templateUpdateProvider;
	}

	/**
	 * Card-placard variant. Its layout and fill match the list variant exactly; only the local
	 * builder names differ.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asPlacardCardPLACARD_CARDVariant1(
			N4TemplateRowAPI api,
			final Object data,
			final Object templateConfigurationData,
			N4TemplateBoxType boxType,
			N4BasicTemplateStyleSetType styleSetType)
	{
		Context viewContext = api.getViewContext();

		final DoubleLineTemplateValueWithValueColumn column = (DoubleLineTemplateValueWithValueColumn) data;

		// Row 1
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView cell10Label = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell101.setLineSpacing(2);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell10Label.setContentView(cell101);
		row1.addCell(cell10Label);

		N4TemplateCellView cell10Value = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell102 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell10Value.setContentView(cell102);
		row1.addCell(cell10Value);
		api.addRow(row1);

		// Row 2
		N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView cell20Label = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell201.setLineSpacing(2);
		cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell20Label.setContentView(cell201);
		row2.addCell(cell20Label);

		N4TemplateCellView cell20Value = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell202 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell202.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell20Value.setContentView(cell202);
		row2.addCell(cell20Value);
		api.addRow(row2);

		N4TemplateProvider.TemplateUpdateProvider templateUpdateProvider = new N4TemplateProvider.TemplateUpdateProvider()
		{
			@Override
			public void updateTemplate(
					final Object data,
					final Object templateConfigurationData,
					N4TemplateBoxType boxType,
					N4BasicTemplateStyleSetType styleSetType)
			{

				DoubleLineTemplateValueWithValueColumn column = (DoubleLineTemplateValueWithValueColumn) data;

				cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Same reset-then-fill sequence as the other variants: temporal value and status
				// go back to NONE before the primary info text is set.
				N4TemplatePortionBuilder n4TemplatePortionBuilder = new N4TemplatePortionBuilder(column);
				n4TemplatePortionBuilder.appendValue(column.getPrimaryInfo(), null);
				cell101.setContent(n4TemplatePortionBuilder.getSpannableText());

				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder n4TemplatePortionBuilder1 = new N4TemplatePortionBuilder(column);
				n4TemplatePortionBuilder1.appendValue(column.getPrimaryValue(), null);
				cell102.setContent(n4TemplatePortionBuilder1.getSpannableText());


				cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder n4TemplatePortionBuilder2 = new N4TemplatePortionBuilder(column);
				n4TemplatePortionBuilder2.appendValue(column.getSecondaryInfo(), null);
				cell201.setContent(n4TemplatePortionBuilder2.getSpannableText());

				cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder n4TemplatePortionBuilder3 = new N4TemplatePortionBuilder(column);
				n4TemplatePortionBuilder3.appendValue(column.getSecondaryValue(), null);
				cell202.setContent(n4TemplatePortionBuilder3.getSpannableText());



			}
		};


		return templateUpdateProvider;
	}

	/**
	 * Header-placard variant. It builds the same two rows with the same alignment and sizes as the
	 * list and card variants.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asPlacardHeaderPLACARD_HEADERVariant1(
			N4TemplateRowAPI api,
			final Object data,
			final Object templateConfigurationData,
			N4TemplateBoxType boxType,
			N4BasicTemplateStyleSetType styleSetType)
	{
		Context viewContext = api.getViewContext();

		final DoubleLineTemplateValueWithValueColumn column = (DoubleLineTemplateValueWithValueColumn) data;

		// Row 1
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView cell10Label = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell101.setLineSpacing(2);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell10Label.setContentView(cell101);
		row1.addCell(cell10Label);

		N4TemplateCellView cell10Value = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell102 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell10Value.setContentView(cell102);
		row1.addCell(cell10Value);
		api.addRow(row1);

		// Row 2
		N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView cell20Label = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell201.setLineSpacing(2);
		cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell20Label.setContentView(cell201);
		row2.addCell(cell20Label);

		N4TemplateCellView cell20Value = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell202 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell202.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell20Value.setContentView(cell202);
		row2.addCell(cell20Value);
		api.addRow(row2);

		N4TemplateProvider.TemplateUpdateProvider templateUpdateProvider = new N4TemplateProvider.TemplateUpdateProvider()
		{
			@Override
			public void updateTemplate(
						final Object data,
						final Object templateConfigurationData,
						N4TemplateBoxType boxType,
						N4BasicTemplateStyleSetType styleSetType)
			{

				// Uses the data given to this update. The column captured at build time is not
				// read here, so each refresh reflects the current item.
				DoubleLineTemplateValueWithValueColumn column = (DoubleLineTemplateValueWithValueColumn) data;

				// Row1
				cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// Both choices are NONE, so the status is cleared on every refresh, as in the
				// other variants.
				cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder cell101PortionBuilder = new N4TemplatePortionBuilder(column);
				cell101PortionBuilder.appendValue(column.getPrimaryInfo(), null);
				cell101.setContent(cell101PortionBuilder.getSpannableText());

				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder cell102PortionBuilder = new N4TemplatePortionBuilder(column);
				cell102PortionBuilder.appendValue(column.getPrimaryValue(), null);
				cell102.setContent(cell102PortionBuilder.getSpannableText());

				// Row2

				cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// The secondary row is filled from getSecondaryInfo and getSecondaryValue. It uses
				// the SECONDARY formatting set when the cells were built, which keeps it visually
				// below the primary row.
				cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder n4TemplatePortionBuilder2 = new N4TemplatePortionBuilder(column);
				n4TemplatePortionBuilder2.appendValue(column.getSecondaryInfo(), null);
				cell201.setContent(n4TemplatePortionBuilder2.getSpannableText());

				cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder n4TemplatePortionBuilder3 = new N4TemplatePortionBuilder(column);
				n4TemplatePortionBuilder3.appendValue(column.getSecondaryValue(), null);
				cell202.setContent(n4TemplatePortionBuilder3.getSpannableText());

			}
		};


		return templateUpdateProvider;
	}


}
