package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.TripleLineTemplateValue;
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

/**
 * Builds template views for triple-line values. Each factory method below lays out
 * three stacked text rows (primary, secondary and context) on the given API and
 * returns an updater that refreshes those cells from the value.
 */
public class TripleLineTemplateValueTemplateAPI extends N4TemplateAPIBase
{
	/**
	 * Lays out the anchor variant: three auto-sized rows holding the primary, secondary and
	 * context lines, top to bottom. It returns an updater bound to those three cells, so the
	 * layout is built once and the text is refreshed on each update.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputAnchorOUTPUT_ANCHORVariant1(
		N4TemplateRowAPI templateRowAPI, Object valueType, Object styleSet, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicStyleSetType)
	{
		// Every cell view below is created with this context, so all views share the one that owns
		// the row API.
		final Context ctx = templateRowAPI.getViewContext();

		// A value that is not a TripleLineTemplateValue fails here with a ClassCastException,
		// before any row is added to the API.
		final TripleLineTemplateValue t = (TripleLineTemplateValue) valueType;

		// Row
		final N4TemplateRow templateRow0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// Auto
			N4TemplateCellView templateCellView1 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE );
					// The first text cell is the primary line. The updater captures this view
					// directly, so it must stay effectively final; reassigning it stops the
					// anonymous class from compiling.
					N4TemplateTextCellView textCellView = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
					textCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					textCellView.setLineSpacing(2);
				textCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templateCellView1.setContentView(textCellView);
		templateRow0.addCell(templateCellView1);

		// Rows stack in the order they are added. Moving this call changes which line appears on
		// top, but not which getter fills it.
		templateRowAPI.addRow(templateRow0);

		// Row
		final N4TemplateRow templateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// Auto
		N4TemplateCellView templateCellView2 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE );
				N4TemplateTextCellView textCellView2 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				textCellView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				textCellView2.setLineSpacing(2);
				textCellView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templateCellView2.setContentView(textCellView2);
		templateRow1.addCell(templateCellView2);

		templateRowAPI.addRow(templateRow1);

		// Row
		final N4TemplateRow templateRow2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// Auto
		N4TemplateCellView templateCellView3 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE );
				N4TemplateTextCellView textCellView3 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
				textCellView3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				textCellView3.setLineSpacing(2);
				textCellView3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templateCellView3.setContentView(textCellView3);
		templateRow2.addCell(templateCellView3);

		templateRowAPI.addRow(templateRow2);

		// The updater refers to the three text views, not the rows, so updates only change content
		// and state. Layout changes need the rows rebuilt through this method.
		return new N4TemplateProvider.TemplateUpdateProvider()
		{
			@Override
			public void updateTemplate(Object valueType1, Object styleSet, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicStyleSetType)
			{
				// The updater reads the value passed to each update, not the one cast at build
				// time, which it shadows. This lets the same cells show a different value, but a
				// value of another type throws ClassCastException here.
				final TripleLineTemplateValue t = (TripleLineTemplateValue) valueType1;

				// Temporal value and status level are set on every update, even when they resolve
				// to the NONE defaults. A reused cell therefore never keeps the state of a
				// previous value.
				textCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				textCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Each cell gets its own portion builder, so text appended for one line never
				// appears in another.
				N4TemplatePortionBuilder valueBuilder3 = new N4TemplatePortionBuilder(t);
				valueBuilder3.appendValue(((TripleLineTemplateValue) t).getPrimaryInfo(), null);
				 textCellView.setContent(valueBuilder3.getSpannableText());

				textCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				textCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder valueBuilder2 = new N4TemplatePortionBuilder(t);
				valueBuilder2.appendValue(((TripleLineTemplateValue) t).getSecondaryInfo(), null);
				 textCellView2.setContent(valueBuilder2.getSpannableText());

				// Unlike the first two rows, the context row passes null rather than NONE as the
				// middle argument, for both the temporal value and the status level. Keep that
				// difference when editing either line.
				textCellView3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null , TemporalValue.NONE));
				textCellView3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null , StatusLevel.NONE));
				N4TemplatePortionBuilder valueBuilder = new N4TemplatePortionBuilder(t);
				valueBuilder.appendValue(((TripleLineTemplateValue) t).getContext(), null);
				 textCellView3.setContent(valueBuilder.getSpannableText());
			}
		};
	}

	/**
	 * List variant: the same three-row primary, secondary and context layout and the same updater
	 * as the anchor variant. Only the variable names differ, so a layout change made in one
	 * variant must be repeated in every variant.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputListOUTPUT_LISTVariant1(
		N4TemplateRowAPI templateRowAPI, Object valueType, Object styleSet, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicStyleSetType)
	{
		final Context ctx = templateRowAPI.getViewContext();

		// A wrong value type fails here with a ClassCastException before any row is added.
		final TripleLineTemplateValue t = (TripleLineTemplateValue) valueType;

		// Row
		final N4TemplateRow templateRow4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// Auto
			N4TemplateCellView templateCellView5 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE );
					N4TemplateTextCellView textCellView4 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
					textCellView4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					textCellView4.setLineSpacing(2);
				textCellView4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templateCellView5.setContentView(textCellView4);
		templateRow4.addCell(templateCellView5);

		// The order of the addRow calls sets the vertical order: primary, then secondary, then
		// context.
		templateRowAPI.addRow(templateRow4);

		// Row
		final N4TemplateRow templateRow5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// Auto
		N4TemplateCellView templateCellView7 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE );
				N4TemplateTextCellView textCellView5 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				textCellView5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				textCellView5.setLineSpacing(2);
				textCellView5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templateCellView7.setContentView(textCellView5);
		templateRow5.addCell(templateCellView7);

		templateRowAPI.addRow(templateRow5);

		// Row
		final N4TemplateRow templateRow6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// Auto
		N4TemplateCellView templateCellView9 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE );
				N4TemplateTextCellView textCellView6 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
				textCellView6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				textCellView6.setLineSpacing(2);
				textCellView6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templateCellView9.setContentView(textCellView6);
		templateRow6.addCell(templateCellView9);

		templateRowAPI.addRow(templateRow6);

		return new N4TemplateProvider.TemplateUpdateProvider()
		{
			@Override
			public void updateTemplate(Object valueType1, Object styleSet, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicStyleSetType)
			{
				// The value is read from this update's argument, not from the build-time one.
				final TripleLineTemplateValue t = (TripleLineTemplateValue) valueType1;

				// State is reset on every update so reused cells start clean.
				textCellView4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				textCellView4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder valueBuilder7 = new N4TemplatePortionBuilder(t);
				valueBuilder7.appendValue(((TripleLineTemplateValue) t).getPrimaryInfo(), null);
				 textCellView4.setContent(valueBuilder7.getSpannableText());

				textCellView5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				textCellView5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder valueBuilder6 = new N4TemplatePortionBuilder(t);
				valueBuilder6.appendValue(((TripleLineTemplateValue) t).getSecondaryInfo(), null);
				 textCellView5.setContent(valueBuilder6.getSpannableText());

				// The context row again passes null instead of NONE as the middle argument.
				textCellView6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null , TemporalValue.NONE));
				textCellView6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null , StatusLevel.NONE));
				N4TemplatePortionBuilder valueBuilder5 = new N4TemplatePortionBuilder(t);
				valueBuilder5.appendValue(((TripleLineTemplateValue) t).getContext(), null);
				 textCellView6.setContent(valueBuilder5.getSpannableText());
			}
		};
	}

	/**
	 * Multi-column list variant, with the same three stacked rows and the same updater. Nothing
	 * here depends on the column count, so each cell still takes one full row.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNVariant1(
		N4TemplateRowAPI templateRowAPI, Object valueType, Object styleSet, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicStyleSetType)
	{
		final Context ctx = templateRowAPI.getViewContext();

		// A wrong value type fails here before any row is added.
		final TripleLineTemplateValue t = (TripleLineTemplateValue) valueType;

		// Row
		final N4TemplateRow templateRow8 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// Auto
			N4TemplateCellView templateCellView11 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE );
					N4TemplateTextCellView textCellView7 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
					textCellView7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					textCellView7.setLineSpacing(2);
				textCellView7.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templateCellView11.setContentView(textCellView7);
		templateRow8.addCell(templateCellView11);

		// Rows stack in the order added: primary, secondary, context.
		templateRowAPI.addRow(templateRow8);

		// Row
		final N4TemplateRow templateRow9 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// Auto
		N4TemplateCellView templateCellView13 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE );
				N4TemplateTextCellView textCellView8 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				textCellView8.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				textCellView8.setLineSpacing(2);
				textCellView8.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templateCellView13.setContentView(textCellView8);
		templateRow9.addCell(templateCellView13);

		templateRowAPI.addRow(templateRow9);

		// Row
		final N4TemplateRow templateRow10 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// Auto
		N4TemplateCellView templateCellView15 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE );
				N4TemplateTextCellView textCellView9 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
				textCellView9.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				textCellView9.setLineSpacing(2);
				textCellView9.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templateCellView15.setContentView(textCellView9);
		templateRow10.addCell(templateCellView15);

		templateRowAPI.addRow(templateRow10);

		return new N4TemplateProvider.TemplateUpdateProvider()
		{
			@Override
			public void updateTemplate(Object valueType1, Object styleSet, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicStyleSetType)
			{
				// Content comes from the value passed to this update.
				final TripleLineTemplateValue t = (TripleLineTemplateValue) valueType1;

				textCellView7.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				textCellView7.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder valueBuilder11 = new N4TemplatePortionBuilder(t);
				valueBuilder11.appendValue(((TripleLineTemplateValue) t).getPrimaryInfo(), null);
				 textCellView7.setContent(valueBuilder11.getSpannableText());

				textCellView8.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				textCellView8.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder valueBuilder10 = new N4TemplatePortionBuilder(t);
				valueBuilder10.appendValue(((TripleLineTemplateValue) t).getSecondaryInfo(), null);
				 textCellView8.setContent(valueBuilder10.getSpannableText());

				// The context row passes null rather than NONE as the middle argument.
				textCellView9.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null , TemporalValue.NONE));
				textCellView9.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null , StatusLevel.NONE));
				N4TemplatePortionBuilder valueBuilder9 = new N4TemplatePortionBuilder(t);
				valueBuilder9.appendValue(((TripleLineTemplateValue) t).getContext(), null);
				 textCellView9.setContent(valueBuilder9.getSpannableText());
			}
		};
	}

	/**
	 * Notification variant, with the same three-row layout and updater as the other variants.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputNotificationOUTPUT_NOTIFICATIONVariant1(
		N4TemplateRowAPI templateRowAPI, Object valueType, Object styleSet, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicStyleSetType)
	{
		final Context ctx = templateRowAPI.getViewContext();

		// A wrong value type fails here before any row is added.
		final TripleLineTemplateValue t = (TripleLineTemplateValue) valueType;

		// Row
		final N4TemplateRow templateRow12 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// Auto
			N4TemplateCellView templateCellView17 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE );
					N4TemplateTextCellView textCellView10 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
					textCellView10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					textCellView10.setLineSpacing(2);
				textCellView10.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templateCellView17.setContentView(textCellView10);
		templateRow12.addCell(templateCellView17);

		// Rows stack in the order added: primary, secondary, context.
		templateRowAPI.addRow(templateRow12);

		// Row
		final N4TemplateRow templateRow13 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// Auto
		N4TemplateCellView templateCellView19 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE );
				N4TemplateTextCellView textCellView11 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				textCellView11.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				textCellView11.setLineSpacing(2);
				textCellView11.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templateCellView19.setContentView(textCellView11);
		templateRow13.addCell(templateCellView19);

		templateRowAPI.addRow(templateRow13);

		// Row
		final N4TemplateRow templateRow14 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// Auto
		N4TemplateCellView templateCellView21 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE );
				N4TemplateTextCellView textCellView12 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
				textCellView12.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				textCellView12.setLineSpacing(2);
				textCellView12.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templateCellView21.setContentView(textCellView12);
		templateRow14.addCell(templateCellView21);

		templateRowAPI.addRow(templateRow14);

		return new N4TemplateProvider.TemplateUpdateProvider()
		{
			@Override
			public void updateTemplate(Object valueType1, Object styleSet, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicStyleSetType)
			{
				// Content comes from the value passed to this update, not the build-time one.
				final TripleLineTemplateValue t = (TripleLineTemplateValue) valueType1;

				// Temporal value and status level are set on every update so a reused cell never
				// keeps stale state.
				textCellView10.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				textCellView10.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder valueBuilder15 = new N4TemplatePortionBuilder(t);
				valueBuilder15.appendValue(((TripleLineTemplateValue) t).getPrimaryInfo(), null);
				 textCellView10.setContent(valueBuilder15.getSpannableText());

				textCellView11.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				textCellView11.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder valueBuilder14 = new N4TemplatePortionBuilder(t);
				valueBuilder14.appendValue(((TripleLineTemplateValue) t).getSecondaryInfo(), null);
				 textCellView11.setContent(valueBuilder14.getSpannableText());

				// The context row passes null rather than NONE as the middle argument.
				textCellView12.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null , TemporalValue.NONE));
				textCellView12.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null , StatusLevel.NONE));
				N4TemplatePortionBuilder valueBuilder13 = new N4TemplatePortionBuilder(t);
				valueBuilder13.appendValue(((TripleLineTemplateValue) t).getContext(), null);
				 textCellView12.setContent(valueBuilder13.getSpannableText());
			}
		};
	}


}
