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
 * Builds the row and cell layouts for the triple-line template's editor and
 * output variants, and returns the update providers that fill those cells
 * with values.
 */
@SuppressWarnings("all")
public class TripleLineTemplateValueTemplateAPI extends N4TemplateAPIBase
{


    /**
     * Builds a single primary-text row for the editor picker single-line variant and returns a
     * provider that refills that row. The rows are added once, here. Each updateTemplate call only
     * rewrites the cell content, so one provider can be reused across items.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asEditEditorPickerSingleLineEDIT_EDITOR_PICKER_SINGLE_LINEVariant1(final N4TemplateRowAPI templateAPI, Object object, Object item, N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styles)
	{
		// The cast below runs before any row is added. An object of another type fails with
		// ClassCastException and leaves templateAPI untouched, while null passes the cast.
		final Context context = templateAPI.getViewContext();
		
		//Assign the correct object
		final TripleLineTemplateValue tripleLineTemplateValue = (TripleLineTemplateValue) object;
		
		//primary row
		N4TemplateRow row_primaryRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		
		//Primary cell
		final N4TemplateCellView cellView_primary = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Declared final because the anonymous provider below captures it. That captured reference
		// is how updates reach the cell after this method returns.
		final N4TemplateTextCellView textCellView_primary = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
		textCellView_primary.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCellView_primary.setLineSpacing(2);
		textCellView_primary.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		
		cellView_primary.setContentView(textCellView_primary);
		
		
		row_primaryRow.addCell(cellView_primary);
			
		
		// After this call the row belongs to templateAPI. The provider never adds or removes rows,
		// so the layout stays fixed for the provider's lifetime.
		templateAPI.addRow(row_primaryRow);
			
		
			
		//Return the template provider
		return new N4TemplateProvider.TemplateUpdateProvider()
		{
			// Reads the object passed to this call, not the one given at build time. The parameter
			// shadows the outer variable.
			public void updateTemplate(Object object, Object item, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style)
			{
				// A non-TripleLineTemplateValue object throws ClassCastException here. Null passes
				// the cast but then fails at getPrimaryInfo().
				final TripleLineTemplateValue tripleLineTemplateValue = (TripleLineTemplateValue) object;
	
				// primary cell building
				textCellView_primary.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
	
				// Like the temporal value above, the status level gets only fixed arguments. Every
				// update therefore writes the same result and overwrites whatever the cell held
				// before.
				textCellView_primary.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
	
				// A fresh builder on each update keeps text from the previous call out of this
				// item's content.
				N4TemplatePortionBuilder builder_primaryportionBuilder = new N4TemplatePortionBuilder(tripleLineTemplateValue);
				builder_primaryportionBuilder.appendValue(tripleLineTemplateValue.getPrimaryInfo(), null);
				textCellView_primary.setContent(builder_primaryportionBuilder.getSpannableText());
	
					
			}
		};
	}

	/**
	 * Same layout and update steps as the single-line editor picker variant: one primary row,
	 * refilled from getPrimaryInfo() on every update.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asEditEditorPickerSingleLineNoImageEDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI templateAPI, Object object, Object item, N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styles)
	{
		final Context context = templateAPI.getViewContext();
		
		//Assign the correct object
		final TripleLineTemplateValue tripleLineTemplateValue = (TripleLineTemplateValue) object;
		
		//Primary Row
		N4TemplateRow row_primaryRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		
		//Primary cell
		final N4TemplateCellView cellView_primary = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Must stay final so the returned provider can capture it.
		final N4TemplateTextCellView textCellView_primary = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
		textCellView_primary.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCellView_primary.setLineSpacing(2);
		textCellView_primary.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		
		cellView_primary.setContentView(textCellView_primary);
		
		
		row_primaryRow.addCell(cellView_primary);
			
		
		// The only row this variant adds; the provider later writes to it through the captured
		// cell reference.
		templateAPI.addRow(row_primaryRow);
			
		
			
		//Return the template provider
		return new N4TemplateProvider.TemplateUpdateProvider()
		{
			public void updateTemplate(Object object, Object item, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style)
			{
				// Uses the per-call object, so a null object fails at getPrimaryInfo() below.
				final TripleLineTemplateValue tripleLineTemplateValue = (TripleLineTemplateValue) object;
	
				// primary cell building
				textCellView_primary.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
	
				textCellView_primary.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
	
				// New builder per call, so content from an earlier update is never appended to.
				N4TemplatePortionBuilder builder_primaryportionBuilder = new N4TemplatePortionBuilder(tripleLineTemplateValue);
				builder_primaryportionBuilder.appendValue(tripleLineTemplateValue.getPrimaryInfo(), null);
				textCellView_primary.setContent(builder_primaryportionBuilder.getSpannableText());
	
					
			}
		};
	}

	/**
	 * Builds two rows, primary then secondary, and returns a provider that refills both cells on
	 * every update.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asEditEditorPickerDouebleLineEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1(final N4TemplateRowAPI templateAPI, Object object, Object item, N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styles)
	{
		final Context context = templateAPI.getViewContext();

		//Assign the correct object
		final TripleLineTemplateValue tripleLineTemplateValue = (TripleLineTemplateValue) object;

		//Primary Row
		N4TemplateRow row_primaryRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		//Primary cell
		final N4TemplateCellView cellView_primary = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView textCellView_primary = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
		textCellView_primary.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCellView_primary.setLineSpacing(2);
		textCellView_primary.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		cellView_primary.setContentView(textCellView_primary);


		row_primaryRow.addCell(cellView_primary);


		// The primary row is added before the secondary row is built. The provider fills each cell
		// through its own captured reference, so changing the row order would not swap which value
		// lands in which cell.
		templateAPI.addRow(row_primaryRow);

		//Secondary row
		N4TemplateRow row_secondaryRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		//secondary cell
		final N4TemplateCellView cellView_secondary = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Same size and alignment as the primary cell; only the formatting class differs.
		final N4TemplateTextCellView textCellView_secondary = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);
		textCellView_secondary.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCellView_secondary.setLineSpacing(2);
		textCellView_secondary.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		cellView_secondary.setContentView(textCellView_secondary);


		row_secondaryRow.addCell(cellView_secondary);


		// Second and last row for this variant. Every row added here must have its cell filled in
		// the provider, or it stays empty after updates.
		templateAPI.addRow(row_secondaryRow);




		//Return the template provider
		return new N4TemplateProvider.TemplateUpdateProvider()
		{
			public void updateTemplate(Object object, Object item, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style)
			{
				// Both cells below read from this one per-call object, so the primary and
				// secondary text always come from the same item.
				final TripleLineTemplateValue tripleLineTemplateValue = (TripleLineTemplateValue) object;

				// primary cell building
				textCellView_primary.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

				textCellView_primary.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				N4TemplatePortionBuilder builder_primaryportionBuilder = new N4TemplatePortionBuilder(tripleLineTemplateValue);
				builder_primaryportionBuilder.appendValue(tripleLineTemplateValue.getPrimaryInfo(), null);
				textCellView_primary.setContent(builder_primaryportionBuilder.getSpannableText());

				// secondary cell building
				textCellView_secondary.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

				// Fixed arguments again, so the secondary cell's status level is reset to the same
				// result on each update.
				textCellView_secondary.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// A separate builder from the primary one keeps the secondary text from being
				// appended after the primary text.
				N4TemplatePortionBuilder builder_secondaryportionBuilder = new N4TemplatePortionBuilder(tripleLineTemplateValue);
				builder_secondaryportionBuilder.appendValue(tripleLineTemplateValue.getSecondaryInfo(), null);
				textCellView_secondary.setContent(builder_secondaryportionBuilder.getSpannableText());



			}
		};
	}

	/**
	 * Builds the same two-row layout and the same update steps as the double-line editor picker
	 * variant.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asEditEditorPickerDoubleLineNoImageEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI templateAPI, Object object, Object item, N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styles)
	{
		final Context context = templateAPI.getViewContext();

		//Assign the correct object
		final TripleLineTemplateValue tripleLineTemplateValue = (TripleLineTemplateValue) object;

		//Primary Row
		N4TemplateRow row_primaryRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		//Primary cell
		final N4TemplateCellView cellView_primary = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView textCellView_primary = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
		textCellView_primary.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCellView_primary.setLineSpacing(2);
		textCellView_primary.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		cellView_primary.setContentView(textCellView_primary);


		row_primaryRow.addCell(cellView_primary);


		// Added before the secondary row, which is built and added next.
		templateAPI.addRow(row_primaryRow);

		//Secondary row
		N4TemplateRow row_secondaryRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		//secondary cell
		final N4TemplateCellView cellView_secondary = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView textCellView_secondary = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);
		textCellView_secondary.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCellView_secondary.setLineSpacing(2);
		textCellView_secondary.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		cellView_secondary.setContentView(textCellView_secondary);


		row_secondaryRow.addCell(cellView_secondary);


		// Both cells are now attached. The provider only sets their content and never adds rows.
		templateAPI.addRow(row_secondaryRow);




		//Return the template provider
		return new N4TemplateProvider.TemplateUpdateProvider()
		{
			public void updateTemplate(Object object, Object item, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style)
			{
				// The per-call object feeds both getPrimaryInfo() and getSecondaryInfo() below.
				final TripleLineTemplateValue tripleLineTemplateValue = (TripleLineTemplateValue) object;

				// primary cell building
				textCellView_primary.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

				textCellView_primary.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				N4TemplatePortionBuilder builder_primaryportionBuilder = new N4TemplatePortionBuilder(tripleLineTemplateValue);
				builder_primaryportionBuilder.appendValue(tripleLineTemplateValue.getPrimaryInfo(), null);
				textCellView_primary.setContent(builder_primaryportionBuilder.getSpannableText());

				// secondary cell building
				textCellView_secondary.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

				textCellView_secondary.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// Its own builder, so the secondary content never includes primary text.
				N4TemplatePortionBuilder builder_secondaryportionBuilder = new N4TemplatePortionBuilder(tripleLineTemplateValue);
				builder_secondaryportionBuilder.appendValue(tripleLineTemplateValue.getSecondaryInfo(), null);
				textCellView_secondary.setContent(builder_secondaryportionBuilder.getSpannableText());



			}
		};
	}

	/**
	 * Output single-line variant: one primary row, filled from getPrimaryInfo() on each update.
	 * The layout steps match the editor single-line variant.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputSingleLineOUTPUT_SINGLE_LINEVariant1(final N4TemplateRowAPI templateAPI, Object object, Object item, N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styles)
	{
		final Context context = templateAPI.getViewContext();
		
		//Assign the correct object
		final TripleLineTemplateValue tripleLineTemplateValue = (TripleLineTemplateValue) object;
		
		//Primary Row
		N4TemplateRow row_primaryRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		
		//Primary cell
		final N4TemplateCellView cellView_primary = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Captured by the provider below, so it has to stay final.
		final N4TemplateTextCellView textCellView_primary = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
		textCellView_primary.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCellView_primary.setLineSpacing(2);
		textCellView_primary.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		
		cellView_primary.setContentView(textCellView_primary);
		
		
		row_primaryRow.addCell(cellView_primary);
			
		
		// Row added once at build time; later updates only change its cell content.
		templateAPI.addRow(row_primaryRow);
			
		
			
		//Return the template provider
		return new N4TemplateProvider.TemplateUpdateProvider()
		{
			public void updateTemplate(Object object, Object item, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style)
			{
				// Shadows the build-time object; a null here fails at getPrimaryInfo().
				final TripleLineTemplateValue tripleLineTemplateValue = (TripleLineTemplateValue) object;
	
				// primary cell building
				textCellView_primary.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
	
				textCellView_primary.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
	
				N4TemplatePortionBuilder builder_primaryportionBuilder = new N4TemplatePortionBuilder(tripleLineTemplateValue);
				builder_primaryportionBuilder.appendValue(tripleLineTemplateValue.getPrimaryInfo(), null);
				textCellView_primary.setContent(builder_primaryportionBuilder.getSpannableText());
	
					
			}
		};
	}

	/**
	 * Same layout and update steps as the output single-line variant: one primary row refilled on
	 * every update.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputSingleLineNoImageOUTPUT_SINGLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI templateAPI, Object object, Object item, N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styles)
	{
		final Context context = templateAPI.getViewContext();
		
		//Assign the correct object
		final TripleLineTemplateValue tripleLineTemplateValue = (TripleLineTemplateValue) object;
		
		//Primary Row
		N4TemplateRow row_primaryRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		
		//Primary cell
		final N4TemplateCellView cellView_primary = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Captured by the anonymous provider, hence final.
		final N4TemplateTextCellView textCellView_primary = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
		textCellView_primary.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCellView_primary.setLineSpacing(2);
		textCellView_primary.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		
		cellView_primary.setContentView(textCellView_primary);
		
		
		row_primaryRow.addCell(cellView_primary);
			
		
		templateAPI.addRow(row_primaryRow);
			
		
			
		//Return the template provider
		return new N4TemplateProvider.TemplateUpdateProvider()
		{
			// Each call may pass a different TripleLineTemplateValue; the captured cell is
			// refilled for whichever one arrives.
			public void updateTemplate(Object object, Object item, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style)
			{
				final TripleLineTemplateValue tripleLineTemplateValue = (TripleLineTemplateValue) object;
	
				// primary cell building
				textCellView_primary.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
	
				textCellView_primary.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
	
				N4TemplatePortionBuilder builder_primaryportionBuilder = new N4TemplatePortionBuilder(tripleLineTemplateValue);
				builder_primaryportionBuilder.appendValue(tripleLineTemplateValue.getPrimaryInfo(), null);
				textCellView_primary.setContent(builder_primaryportionBuilder.getSpannableText());
	
					
			}
		};
	}

	/**
	 * Output double-line variant: primary row then secondary row, both refilled on every update
	 * from the object passed to that update.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputDoubleLineOUTPUT_DOUBLE_LINEVariant1(final N4TemplateRowAPI templateAPI, Object object, Object item, N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styles)
	{
		final Context context = templateAPI.getViewContext();
		
		//Assign the correct object
		final TripleLineTemplateValue tripleLineTemplateValue = (TripleLineTemplateValue) object;
		
		//Primary Row
		N4TemplateRow row_primaryRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		
		//Primary cell
		final N4TemplateCellView cellView_primary = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView textCellView_primary = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
		textCellView_primary.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCellView_primary.setLineSpacing(2);
		textCellView_primary.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		
		cellView_primary.setContentView(textCellView_primary);
		
		
		row_primaryRow.addCell(cellView_primary);
			
		
		// Added before the secondary row; each cell is still reached by its own captured
		// reference, not by row position.
		templateAPI.addRow(row_primaryRow);
			
		//Secondary Row
		N4TemplateRow row_secondaryRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		
		//secondary cell
		final N4TemplateCellView cellView_secondary = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
		// SECONDARY formatting is the only setting that differs from the primary cell.
		final N4TemplateTextCellView textCellView_secondary = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);
		textCellView_secondary.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCellView_secondary.setLineSpacing(2);
		textCellView_secondary.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		
		cellView_secondary.setContentView(textCellView_secondary);
		
		
		row_secondaryRow.addCell(cellView_secondary);
			
		
		// Last row for this variant; the provider below must fill its cell too.
		templateAPI.addRow(row_secondaryRow);
			
	
		
			
		//Return the template provider
		return new N4TemplateProvider.TemplateUpdateProvider()
		{
			public void updateTemplate(Object object, Object item, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style)
			{
				// Both cells read from this single per-call object.
				final TripleLineTemplateValue tripleLineTemplateValue = (TripleLineTemplateValue) object;
	
				// primary cell building
				textCellView_primary.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
	
				textCellView_primary.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
	
				N4TemplatePortionBuilder builder_primaryportionBuilder = new N4TemplatePortionBuilder(tripleLineTemplateValue);
				builder_primaryportionBuilder.appendValue(tripleLineTemplateValue.getPrimaryInfo(), null);
				textCellView_primary.setContent(builder_primaryportionBuilder.getSpannableText());
	
					
				// secondary cell building
				textCellView_secondary.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				
				textCellView_secondary.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				
				// A builder separate from the primary one, so the two cells never share content.
				N4TemplatePortionBuilder builder_secondaryportionBuilder = new N4TemplatePortionBuilder(tripleLineTemplateValue);
				builder_secondaryportionBuilder.appendValue(tripleLineTemplateValue.getSecondaryInfo(), null);
				textCellView_secondary.setContent(builder_secondaryportionBuilder.getSpannableText());
				
				
					
			}
		};
	}

}
