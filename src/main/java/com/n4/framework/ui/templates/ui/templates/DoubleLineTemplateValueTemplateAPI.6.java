package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.DoubleLineTemplateValue;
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
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Builds the layout for a DoubleLineTemplateValue in six output placements: footer, anchor, list,
 * multi-column list, notification and pixelgrid item. Each variant makes two rows with one
 * auto-size text cell each, primary info above secondary info, and returns a provider that writes
 * the text into those cells.
 */
public class DoubleLineTemplateValueTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Footer variant. Views are created once, here. The returned provider only rebinds text and
	 * state, so it can run many times against the same cells.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputFooterOUTPUT_FOOTERVariant1(N4TemplateRowAPI rowAPI, Object thisObj, Object parentObj, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
		final Context viewContext = rowAPI.getViewContext();
		// This cast runs before any row is added. If thisObj is not a DoubleLineTemplateValue, it
		// throws ClassCastException and rowAPI receives no rows at all.
		final DoubleLineTemplateValue thisOBJ = (DoubleLineTemplateValue)thisObj;
		// The primary row is built and added before the secondary row. Swapping the two addRow
		// calls swaps the order in which rowAPI receives the lines.
		N4TemplateRow template_row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			N4TemplateCellView template_value101 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				// This must stay final because the anonymous provider below captures it. The two
				// cells differ only in formatting class, PRIMARY here and SECONDARY below. Size M,
				// left alignment, line spacing 2 and baseline alignment match in both.
				final N4TemplateTextCellView template_value_content101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				
				template_value_content101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				// Both rows use the same spacing and baseline alignment. Changing one without the
				// other makes the two lines sit differently.
				template_value_content101.setLineSpacing(2);
				template_value_content101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			template_value101.setContentView(template_value_content101);
			template_row101.addCell(template_value101);
		// This row is handed to rowAPI before the second row exists. If the second constructor
		// throws, the first row is already in place.
		rowAPI.addRow(template_row101);
		N4TemplateRow template_row201 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			N4TemplateCellView template_value201 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				// Also final for capture by the provider. SECONDARY formatting is the only
				// difference from the first cell.
				final N4TemplateTextCellView template_value_content201 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				
				template_value_content201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				template_value_content201.setLineSpacing(2);
				template_value_content201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			template_value201.setContentView(template_value_content201);
			template_row201.addCell(template_value201);
		rowAPI.addRow(template_row201);
		// The provider holds references to the two text cells built above. Each updateTemplate
		// call overwrites their content, temporal value and status level.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object thisObj, Object parentObj,  N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
				// This thisObj is the argument of the update call and hides the one passed when
				// the layout was built. Content always comes from the object given at update time.
				// A null object passes the cast and then throws NullPointerException at
				// getPrimaryInfo.
				final DoubleLineTemplateValue thisOBJ = (DoubleLineTemplateValue)thisObj;
				// None of the chooseValue arguments depends on thisOBJ, so every update sets the
				// same temporal value and status level. A reused cell therefore loses any state it
				// was given earlier.
				template_value_content101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				template_value_content101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// A new builder is made on each update, so the text starts empty. Text from a
				// previous object is never appended to.
				final N4TemplatePortionBuilder template_portion101 = new N4TemplatePortionBuilder(thisOBJ);
					// The second argument is null for both lines.
					template_portion101.appendValue(thisOBJ.getPrimaryInfo(), null);
				// setContent replaces the cell text. It is not appended to.
				template_value_content101.setContent(template_portion101.getSpannableText());
				// Reset for the second cell in the same way as the first, independent of thisOBJ.
				template_value_content201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				template_value_content201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// A separate builder keeps the secondary text out of the primary line.
				final N4TemplatePortionBuilder template_portion201 = new N4TemplatePortionBuilder(thisOBJ);
					template_portion201.appendValue(thisOBJ.getSecondaryInfo(), null);
				template_value_content201.setContent(template_portion201.getSpannableText());
			}
		};
	}

	/**
	 * Anchor variant. It uses the same two-row layout and update steps as the footer variant. Each
	 * variant has its own copy, so a change to one does not reach the others.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputAnchorOUTPUT_ANCHORVariant1(N4TemplateRowAPI rowAPI, Object thisObj, Object parentObj, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
		final Context viewContext = rowAPI.getViewContext();
		// Fails with ClassCastException before any row is added, as in the footer variant.
		final DoubleLineTemplateValue thisOBJ = (DoubleLineTemplateValue)thisObj;
		N4TemplateRow template_row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			N4TemplateCellView template_value101 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView template_value_content101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				
				template_value_content101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				template_value_content101.setLineSpacing(2);
				template_value_content101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			template_value101.setContentView(template_value_content101);
			template_row101.addCell(template_value101);
		rowAPI.addRow(template_row101);
		N4TemplateRow template_row201 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			N4TemplateCellView template_value201 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView template_value_content201 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				
				template_value_content201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				template_value_content201.setLineSpacing(2);
				template_value_content201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			template_value201.setContentView(template_value_content201);
			template_row201.addCell(template_value201);
		rowAPI.addRow(template_row201);
		// The content comes from the object passed to updateTemplate, not from the object used to
		// build the rows.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object thisObj, Object parentObj,  N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
				// A null object throws NullPointerException at getPrimaryInfo.
				final DoubleLineTemplateValue thisOBJ = (DoubleLineTemplateValue)thisObj;
				template_value_content101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				template_value_content101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder template_portion101 = new N4TemplatePortionBuilder(thisOBJ);
					template_portion101.appendValue(thisOBJ.getPrimaryInfo(), null);
				template_value_content101.setContent(template_portion101.getSpannableText());
				template_value_content201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				template_value_content201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder template_portion201 = new N4TemplatePortionBuilder(thisOBJ);
					template_portion201.appendValue(thisOBJ.getSecondaryInfo(), null);
				template_value_content201.setContent(template_portion201.getSpannableText());
			}
		};
	}

	/**
	 * List variant. It uses the same layout and update steps as the footer variant, copied
	 * separately.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputListOUTPUT_LISTVariant1(N4TemplateRowAPI rowAPI, Object thisObj, Object parentObj, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
		final Context viewContext = rowAPI.getViewContext();
		// Fails with ClassCastException before any row is added if thisObj has another type.
		final DoubleLineTemplateValue thisOBJ = (DoubleLineTemplateValue)thisObj;
		N4TemplateRow template_row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			N4TemplateCellView template_value101 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView template_value_content101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				
				template_value_content101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				template_value_content101.setLineSpacing(2);
				template_value_content101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			template_value101.setContentView(template_value_content101);
			template_row101.addCell(template_value101);
		rowAPI.addRow(template_row101);
		N4TemplateRow template_row201 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			N4TemplateCellView template_value201 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView template_value_content201 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				
				template_value_content201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				template_value_content201.setLineSpacing(2);
				template_value_content201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			template_value201.setContentView(template_value_content201);
			template_row201.addCell(template_value201);
		rowAPI.addRow(template_row201);
		// Each call rebuilds both lines from fresh builders, so repeated updates do not accumulate
		// text.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object thisObj, Object parentObj,  N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
				final DoubleLineTemplateValue thisOBJ = (DoubleLineTemplateValue)thisObj;
				template_value_content101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				template_value_content101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder template_portion101 = new N4TemplatePortionBuilder(thisOBJ);
					template_portion101.appendValue(thisOBJ.getPrimaryInfo(), null);
				template_value_content101.setContent(template_portion101.getSpannableText());
				template_value_content201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				template_value_content201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder template_portion201 = new N4TemplatePortionBuilder(thisOBJ);
					template_portion201.appendValue(thisOBJ.getSecondaryInfo(), null);
				template_value_content201.setContent(template_portion201.getSpannableText());
			}
		};
	}

	/**
	 * Multi-column list variant. Each item still gets two single-cell rows, identical to the
	 * footer variant.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNVariant1(N4TemplateRowAPI rowAPI, Object thisObj, Object parentObj, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
		final Context viewContext = rowAPI.getViewContext();
		// Fails with ClassCastException before any row is added if thisObj has another type.
		final DoubleLineTemplateValue thisOBJ = (DoubleLineTemplateValue)thisObj;
		N4TemplateRow template_row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			N4TemplateCellView template_value101 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView template_value_content101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				
				template_value_content101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				template_value_content101.setLineSpacing(2);
				template_value_content101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			template_value101.setContentView(template_value_content101);
			template_row101.addCell(template_value101);
		rowAPI.addRow(template_row101);
		N4TemplateRow template_row201 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			N4TemplateCellView template_value201 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView template_value_content201 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				
				template_value_content201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				template_value_content201.setLineSpacing(2);
				template_value_content201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			template_value201.setContentView(template_value_content201);
			template_row201.addCell(template_value201);
		rowAPI.addRow(template_row201);
		// The cells captured here are the ones created in this call. The provider only updates
		// them and never adds rows.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object thisObj, Object parentObj,  N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
				final DoubleLineTemplateValue thisOBJ = (DoubleLineTemplateValue)thisObj;
				template_value_content101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				template_value_content101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder template_portion101 = new N4TemplatePortionBuilder(thisOBJ);
					template_portion101.appendValue(thisOBJ.getPrimaryInfo(), null);
				template_value_content101.setContent(template_portion101.getSpannableText());
				template_value_content201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				template_value_content201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder template_portion201 = new N4TemplatePortionBuilder(thisOBJ);
					template_portion201.appendValue(thisOBJ.getSecondaryInfo(), null);
				template_value_content201.setContent(template_portion201.getSpannableText());
			}
		};
	}

	/**
	 * Notification variant. It uses the same layout and update steps as the footer variant, copied
	 * separately.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputNotificationOUTPUT_NOTIFICATIONVariant1(N4TemplateRowAPI rowAPI, Object thisObj, Object parentObj, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
		final Context viewContext = rowAPI.getViewContext();
		// Fails with ClassCastException before any row is added if thisObj has another type.
		final DoubleLineTemplateValue thisOBJ = (DoubleLineTemplateValue)thisObj;
		N4TemplateRow template_row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			N4TemplateCellView template_value101 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView template_value_content101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				
				template_value_content101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				template_value_content101.setLineSpacing(2);
				template_value_content101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			template_value101.setContentView(template_value_content101);
			template_row101.addCell(template_value101);
		rowAPI.addRow(template_row101);
		N4TemplateRow template_row201 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			N4TemplateCellView template_value201 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView template_value_content201 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				
				template_value_content201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				template_value_content201.setLineSpacing(2);
				template_value_content201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			template_value201.setContentView(template_value_content201);
			template_row201.addCell(template_value201);
		rowAPI.addRow(template_row201);
		// Temporal value and status level are set to the same fixed result on every update,
		// whatever the object.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object thisObj, Object parentObj,  N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
				final DoubleLineTemplateValue thisOBJ = (DoubleLineTemplateValue)thisObj;
				template_value_content101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				template_value_content101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder template_portion101 = new N4TemplatePortionBuilder(thisOBJ);
					template_portion101.appendValue(thisOBJ.getPrimaryInfo(), null);
				template_value_content101.setContent(template_portion101.getSpannableText());
				template_value_content201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				template_value_content201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder template_portion201 = new N4TemplatePortionBuilder(thisOBJ);
					template_portion201.appendValue(thisOBJ.getSecondaryInfo(), null);
				template_value_content201.setContent(template_portion201.getSpannableText());
			}
		};
	}

	/**
	 * Pixelgrid item variant. It uses the same two rows, sizes and alignments as the footer
	 * variant.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputPixelgridItemOUTPUT_PIXELGRID_ITEMVariant1(N4TemplateRowAPI rowAPI, Object thisObj, Object parentObj, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
		final Context viewContext = rowAPI.getViewContext();
		// Fails with ClassCastException before any row is added if thisObj has another type.
		final DoubleLineTemplateValue thisOBJ = (DoubleLineTemplateValue)thisObj;
		N4TemplateRow template_row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			N4TemplateCellView template_value101 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView template_value_content101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				
				template_value_content101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				template_value_content101.setLineSpacing(2);
				template_value_content101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			template_value101.setContentView(template_value_content101);
			template_row101.addCell(template_value101);
		rowAPI.addRow(template_row101);
		N4TemplateRow template_row201 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			N4TemplateCellView template_value201 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView template_value_content201 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				
				template_value_content201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				template_value_content201.setLineSpacing(2);
				template_value_content201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			template_value201.setContentView(template_value_content201);
			template_row201.addCell(template_value201);
		rowAPI.addRow(template_row201);
		// Each update replaces the text of both cells with the primary and secondary info of the
		// object passed in.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object thisObj, Object parentObj,  N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
				final DoubleLineTemplateValue thisOBJ = (DoubleLineTemplateValue)thisObj;
				template_value_content101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				template_value_content101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder template_portion101 = new N4TemplatePortionBuilder(thisOBJ);
					template_portion101.appendValue(thisOBJ.getPrimaryInfo(), null);
				template_value_content101.setContent(template_portion101.getSpannableText());
				template_value_content201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				template_value_content201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder template_portion201 = new N4TemplatePortionBuilder(thisOBJ);
					template_portion201.appendValue(thisOBJ.getSecondaryInfo(), null);
				template_value_content201.setContent(template_portion201.getSpannableText());
			}
		};
	}

}
