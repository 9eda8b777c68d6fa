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
 * Builds a three-row template for TripleLineTemplateValueWithValueColumn data. Each builder method
 * lays out the cells once and returns a provider that fills them; the provider can be called again
 * with new data. All three methods have the same body line for line; only their names differ.
 */
public class TripleLineTemplateValueWithValueColumnTemplateAPI extends N4TemplateAPIBase
{
	/**
	 * Adds three rows to templateEngine. Rows one and two each hold an info text cell and a value
	 * cell; row three holds a single context cell. The layout, boxType and style set parameters
	 * are not read here.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1(N4TemplateRowAPI templateEngine, Object object, Object layout, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicTemplateStyleSet)
	{
		final Context context= templateEngine.getViewContext();
		// This cast fails with a ClassCastException for any other type, before any row is added. A
		// null object passes the cast.
		TripleLineTemplateValueWithValueColumn templateData = (TripleLineTemplateValueWithValueColumn) object;

		// These start as null and are assigned inside the row blocks. That makes them not
		// effectively final, so the anonymous provider below cannot capture them directly.
		N4TemplateTextCellView cell101 = null;
		N4TemplateValueCellView cell102 = null;
		N4TemplateTextCellView cell201 = null;
		N4TemplateValueCellView cell202 = null;
		N4TemplateTextCellView cell301 = null;

		// The left text cell is AUTO_SIZE and the right value cell is CONTENT_SIZE, and both are
		// aligned on the text baseline. Rows one and two share this shape and differ only in
		// PRIMARY vs SECONDARY formatting.
		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		{
			N4TemplateCellView templatePart = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

			N4TemplateTextCellView column = cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			column.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			column.setLineSpacing(2);
			column.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templatePart.setContentView(column);
			row.addCell(templatePart);
		}

		{
			// The value cell starts at size M and may grow up to L. It is right-aligned, so the
			// value sits at the row's far edge.
			N4TemplateCellView templatePart = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

			N4TemplateValueCellView column = cell102 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
			column.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			column.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
			column.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templatePart.setContentView(column);
			row.addCell(templatePart);
		}

		// The row goes to the engine only after both of its cells have been added.
		templateEngine.addRow(row);


		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		{
			N4TemplateCellView templatePart = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

			N4TemplateTextCellView column = cell201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
			column.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			column.setLineSpacing(2);
			column.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templatePart.setContentView(column);
			row.addCell(templatePart);
		}

		{
			N4TemplateCellView templatePart = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

			N4TemplateValueCellView column = cell202 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
			column.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			column.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
			column.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templatePart.setContentView(column);
			row.addCell(templatePart);
		}

		templateEngine.addRow(row);


		// The third row has one cell and no value column. Its CONTEXT formatting is the only
		// difference from the info cells above.
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		{
			N4TemplateCellView templatePart = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

			N4TemplateTextCellView column = cell301 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
			column.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			column.setLineSpacing(2);
			column.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templatePart.setContentView(column);
			row.addCell(templatePart);
		}

		templateEngine.addRow(row);


		// These final copies exist only so the anonymous class can capture the cells. Each one
		// refers to the same view that was added to a row above.
		final N4TemplateTextCellView cell101Final = cell101;
		final N4TemplateValueCellView cell102Final = cell102;
		final N4TemplateTextCellView cell201Final = cell201;
		final N4TemplateValueCellView cell202Final = cell202;
		final N4TemplateTextCellView cell301Final = cell301;

		// The provider keeps the five cell views. Every call rewrites temporal value, status level
		// and content on all of them, so no cell keeps text or state from an earlier object.
		N4TemplateProvider.TemplateUpdateProvider templateUpdateProvider = new N4TemplateProvider.TemplateUpdateProvider()
		{
			@Override
			public void updateTemplate(final Object object, final Object layout, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType basicTemplateStyleSetType)
			{
				// The object passed to this call is cast, not templateData. That lets the same
				// provider show a different object of the same type. Any other type throws a
				// ClassCastException here.
				final TripleLineTemplateValueWithValueColumn data = (TripleLineTemplateValueWithValueColumn) object;

				// The first argument to chooseValue is null for every cell. The context cell below
				// passes null as the second argument where the other cells pass NONE.
				cell101Final.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell101Final.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Each cell gets a new builder made from data, with exactly one value appended.
				// Reusing a builder across cells would start the next cell from whatever the
				// previous one built.
				N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(data);
				builder.appendValue(data.getPrimaryInfo(), null);
				cell101Final.setContent(builder.getSpannableText());

				cell102Final.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102Final.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(data);
				builder.appendValue(data.getPrimaryValue(), null);
				cell102Final.setContent(builder.getSpannableText());

				cell201Final.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell201Final.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(data);
				builder.appendValue(data.getSecondaryInfo(), null);
				cell201Final.setContent(builder.getSpannableText());

				cell202Final.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell202Final.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(data);
				builder.appendValue(data.getSecondaryValue(), null);
				cell202Final.setContent(builder.getSpannableText());

				// Unlike the four cells above, this call passes null as the second argument and
				// keeps NONE only as the last one.
				cell301Final.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell301Final.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(data);
				builder.appendValue(data.getContext(), null);
				cell301Final.setContent(builder.getSpannableText());

			}
		};

		// Nothing is filled in yet. Content appears only when the caller invokes updateTemplate on
		// this provider.
		return templateUpdateProvider;
	}

	/**
	 * Same layout and same update logic as the method above, under the selection variant name.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputSelectionOUTPUT_SELECTIONVariant1(N4TemplateRowAPI templateEngine, Object object, Object layout, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicTemplateStyleSet)
	{
		final Context context= templateEngine.getViewContext();
		TripleLineTemplateValueWithValueColumn templateData = (TripleLineTemplateValueWithValueColumn) object;

		N4TemplateTextCellView cell101 = null;
		N4TemplateValueCellView cell102 = null;
		N4TemplateTextCellView cell201 = null;
		N4TemplateValueCellView cell202 = null;
		N4TemplateTextCellView cell301 = null;

		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		{
			N4TemplateCellView templatePart = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

			N4TemplateTextCellView column = cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			column.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			column.setLineSpacing(2);
			column.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templatePart.setContentView(column);
			row.addCell(templatePart);
		}

		{
			N4TemplateCellView templatePart = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

			N4TemplateValueCellView column = cell102 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
			column.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			column.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
			column.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templatePart.setContentView(column);
			row.addCell(templatePart);
		}

		templateEngine.addRow(row);


		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		{
			N4TemplateCellView templatePart = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

			N4TemplateTextCellView column = cell201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
			column.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			column.setLineSpacing(2);
			column.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templatePart.setContentView(column);
			row.addCell(templatePart);
		}

		{
			N4TemplateCellView templatePart = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

			N4TemplateValueCellView column = cell202 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
			column.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			column.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
			column.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templatePart.setContentView(column);
			row.addCell(templatePart);
		}

		templateEngine.addRow(row);


		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		{
			N4TemplateCellView templatePart = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

			N4TemplateTextCellView column = cell301 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
			column.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			column.setLineSpacing(2);
			column.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templatePart.setContentView(column);
			row.addCell(templatePart);
		}

		templateEngine.addRow(row);


		final N4TemplateTextCellView cell101Final = cell101;
		final N4TemplateValueCellView cell102Final = cell102;
		final N4TemplateTextCellView cell201Final = cell201;
		final N4TemplateValueCellView cell202Final = cell202;
		final N4TemplateTextCellView cell301Final = cell301;

		N4TemplateProvider.TemplateUpdateProvider templateUpdateProvider = new N4TemplateProvider.TemplateUpdateProvider()
		{
			@Override
			public void updateTemplate(final Object object, final Object layout, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType basicTemplateStyleSetType)
			{
				final TripleLineTemplateValueWithValueColumn data = (TripleLineTemplateValueWithValueColumn) object;

				cell101Final.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell101Final.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(data);
				builder.appendValue(data.getPrimaryInfo(), null);
				cell101Final.setContent(builder.getSpannableText());

				cell102Final.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102Final.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(data);
				builder.appendValue(data.getPrimaryValue(), null);
				cell102Final.setContent(builder.getSpannableText());

				cell201Final.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell201Final.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(data);
				builder.appendValue(data.getSecondaryInfo(), null);
				cell201Final.setContent(builder.getSpannableText());

				cell202Final.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell202Final.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(data);
				builder.appendValue(data.getSecondaryValue(), null);
				cell202Final.setContent(builder.getSpannableText());

				cell301Final.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell301Final.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(data);
				builder.appendValue(data.getContext(), null);
				cell301Final.setContent(builder.getSpannableText());

			}
		};

		return templateUpdateProvider;
	}

	/**
	 * Same layout and same update logic as the method above, under the activity value variant
	 * name.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputActivityValueOUTPUT_ACTIVITY_VALUEVariant1(N4TemplateRowAPI templateEngine, Object object, Object layout, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicTemplateStyleSet)
	{
		final Context context= templateEngine.getViewContext();
		TripleLineTemplateValueWithValueColumn templateData = (TripleLineTemplateValueWithValueColumn) object;

		N4TemplateTextCellView cell101 = null;
		N4TemplateValueCellView cell102 = null;
		N4TemplateTextCellView cell201 = null;
		N4TemplateValueCellView cell202 = null;
		N4TemplateTextCellView cell301 = null;

		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		{
			N4TemplateCellView templatePart = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

			N4TemplateTextCellView column = cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			column.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			column.setLineSpacing(2);
			column.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templatePart.setContentView(column);
			row.addCell(templatePart);
		}

		{
			N4TemplateCellView templatePart = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

			N4TemplateValueCellView column = cell102 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
			column.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			column.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
			column.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templatePart.setContentView(column);
			row.addCell(templatePart);
		}

		templateEngine.addRow(row);


		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		{
			N4TemplateCellView templatePart = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

			N4TemplateTextCellView column = cell201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
			column.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			column.setLineSpacing(2);
			column.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templatePart.setContentView(column);
			row.addCell(templatePart);
		}

		{
			N4TemplateCellView templatePart = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

			N4TemplateValueCellView column = cell202 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
			column.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			column.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
			column.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templatePart.setContentView(column);
			row.addCell(templatePart);
		}

		templateEngine.addRow(row);


		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		{
			N4TemplateCellView templatePart = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

			N4TemplateTextCellView column = cell301 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
			column.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			column.setLineSpacing(2);
			column.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templatePart.setContentView(column);
			row.addCell(templatePart);
		}

		templateEngine.addRow(row);


		final N4TemplateTextCellView cell101Final = cell101;
		final N4TemplateValueCellView cell102Final = cell102;
		final N4TemplateTextCellView cell201Final = cell201;
		final N4TemplateValueCellView cell202Final = cell202;
		final N4TemplateTextCellView cell301Final = cell301;

		N4TemplateProvider.TemplateUpdateProvider templateUpdateProvider = new N4TemplateProvider.TemplateUpdateProvider()
		{
			@Override
			public void updateTemplate(final Object object, final Object layout, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType basicTemplateStyleSetType)
			{
				final TripleLineTemplateValueWithValueColumn data = (TripleLineTemplateValueWithValueColumn) object;

				cell101Final.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell101Final.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(data);
				builder.appendValue(data.getPrimaryInfo(), null);
				cell101Final.setContent(builder.getSpannableText());

				cell102Final.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102Final.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(data);
				builder.appendValue(data.getPrimaryValue(), null);
				cell102Final.setContent(builder.getSpannableText());

				cell201Final.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell201Final.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(data);
				builder.appendValue(data.getSecondaryInfo(), null);
				cell201Final.setContent(builder.getSpannableText());

				cell202Final.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell202Final.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(data);
				builder.appendValue(data.getSecondaryValue(), null);
				cell202Final.setContent(builder.getSpannableText());

				cell301Final.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell301Final.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(data);
				builder.appendValue(data.getContext(), null);
				cell301Final.setContent(builder.getSpannableText());

			}
		};

		return templateUpdateProvider;
	}
}
