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
 * Builds the cell layout for TripleLineTemplateValueWithIcon: an icon on the left beside three
 * text lines holding the primary info, the secondary info and the context. Each variant method
 * builds the views once and returns a provider that fills them from a template object.
 */
public class TripleLineTemplateValueWithIconTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Builds the views for the selection-customizable output variant. pBaseTemplate must be a
	 * TripleLineTemplateValueWithIcon, or the cast throws ClassCastException. The returned
	 * provider rewrites only content, so anything that changes per item belongs in updateTemplate.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(
			final N4TemplateRowAPI pTemplateRow,
			final Object pBaseTemplate,
			final Object pStyleInfo,
			final N4TemplateBoxType pBoxType,
			final N4BasicTemplateStyleSetType pSetType) {
		
		final Context context = pTemplateRow.getViewContext();
		
		final TripleLineTemplateValueWithIcon baseTemplate = (TripleLineTemplateValueWithIcon) pBaseTemplate;
		N4TemplateRow row;
		N4TemplateCellView container;
		// The cell_ variables are each assigned exactly once. The anonymous provider captures
		// them, so a second assignment would stop them being effectively final and break
		// compilation.
		N4TemplateIconCellView cell_101;
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		
		container = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		// The icon given here is replaced on every update by setIcon with the template's icon
		// identifier.
		cell_101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
		cell_101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		container.setContentView(cell_101);
		// The icon cell spans all three rows. That is why rows two and three start with a null
		// cell in place of a first column.
		container.setRowSpan(3);
		row.addCell(container);
		
		N4TemplateTextCellView cell_102;
		container = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		cell_102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell_102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_102.setLineSpacing(2);
		cell_102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		container.setContentView(cell_102);
		row.addCell(container);
		// Rows are added in top-to-bottom order, so the order of the addRow calls fixes the order
		// of the lines.
		pTemplateRow.addRow(row);
		
		N4TemplateTextCellView cell_202;
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Keeps the first column empty under the spanning icon, so this text cell lands in the
		// second column, aligned with the primary line.
		row.addCell(null);
		
		container = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		cell_202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell_202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_202.setLineSpacing(2);
		cell_202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		container.setContentView(cell_202);
		row.addCell(container);
		pTemplateRow.addRow(row);
		
		N4TemplateTextCellView cell_302;
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Same placeholder as in row two, keeping the context line in the second column.
		row.addCell(null);
		
		container = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		cell_302 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cell_302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_302.setLineSpacing(2);
		cell_302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		container.setContentView(cell_302);
		row.addCell(container);
		
		// The third row is added only after its cell is attached, like the rows above it.
		pTemplateRow.addRow(row);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(final Object pBaseTemplate, final Object pStyleInfo, final N4TemplateBoxType pBoxType, final N4BasicTemplateStyleSetType pSetType) {
				// The provider takes its template from this parameter, not from the one passed
				// when the layout was built. This lets one layout be refilled with different
				// items.
				final TripleLineTemplateValueWithIcon baseTemplate = (TripleLineTemplateValueWithIcon)pBaseTemplate;
				cell_101.setIcon(baseTemplate.getIconIdentifier());
				cell_101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				cell_102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Each text cell gets a fresh builder holding only its own value, so the text of
				// one line is not carried into the next.
				N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(baseTemplate);
					portionBuilder.appendValue(baseTemplate.getPrimaryInfo(), null);
				cell_102.setContent(portionBuilder.getSpannableText());
				cell_202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				portionBuilder = new N4TemplatePortionBuilder(baseTemplate);
					portionBuilder.appendValue(baseTemplate.getSecondaryInfo(), null);
				cell_202.setContent(portionBuilder.getSpannableText());
				// The context line passes null where the other lines pass NONE as the second
				// argument. Keep this difference in mind when making the variants match.
				cell_302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell_302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				portionBuilder = new N4TemplatePortionBuilder(baseTemplate);
					portionBuilder.appendValue(baseTemplate.getContext(), null);
				cell_302.setContent(portionBuilder.getSpannableText());
			}
		};
	}
	/**
	 * Builds the conversation-header variant. The layout and the update steps match the
	 * selection-customizable variant line for line, so a change to one usually has to be repeated
	 * here. The same cast rule applies to pBaseTemplate.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputConversationHeaderOUTPUT_CONVERSATION_HEADERVariant1(
			final N4TemplateRowAPI pTemplateRow,
			final Object pBaseTemplate,
			final Object pStyleInfo,
			final N4TemplateBoxType pBoxType,
			final N4BasicTemplateStyleSetType pSetType) {
		
		final Context context = pTemplateRow.getViewContext();
		
		final TripleLineTemplateValueWithIcon baseTemplate = (TripleLineTemplateValueWithIcon) pBaseTemplate;
		N4TemplateRow row;
		N4TemplateCellView container;
		// As in the first variant, each captured cell is assigned once only.
		N4TemplateIconCellView cell_101;
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		
		container = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		cell_101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
		cell_101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		container.setContentView(cell_101);
		// The three-row span matches the null placeholders that start rows two and three.
		container.setRowSpan(3);
		row.addCell(container);
		
		N4TemplateTextCellView cell_102;
		container = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		cell_102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell_102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_102.setLineSpacing(2);
		cell_102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		container.setContentView(cell_102);
		row.addCell(container);
		pTemplateRow.addRow(row);
		
		N4TemplateTextCellView cell_202;
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		row.addCell(null);
		
		container = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		cell_202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell_202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_202.setLineSpacing(2);
		cell_202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		container.setContentView(cell_202);
		row.addCell(container);
		pTemplateRow.addRow(row);
		
		N4TemplateTextCellView cell_302;
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		row.addCell(null);
		
		container = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		cell_302 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cell_302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_302.setLineSpacing(2);
		cell_302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		container.setContentView(cell_302);
		row.addCell(container);
		
		pTemplateRow.addRow(row);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(final Object pBaseTemplate, final Object pStyleInfo, final N4TemplateBoxType pBoxType, final N4BasicTemplateStyleSetType pSetType) {
				// The layout is refilled from the template passed to this call, not from the one
				// passed when the views were built.
				final TripleLineTemplateValueWithIcon baseTemplate = (TripleLineTemplateValueWithIcon)pBaseTemplate;
				cell_101.setIcon(baseTemplate.getIconIdentifier());
				cell_101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				cell_102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(baseTemplate);
					portionBuilder.appendValue(baseTemplate.getPrimaryInfo(), null);
				cell_102.setContent(portionBuilder.getSpannableText());
				cell_202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				portionBuilder = new N4TemplatePortionBuilder(baseTemplate);
					portionBuilder.appendValue(baseTemplate.getSecondaryInfo(), null);
				cell_202.setContent(portionBuilder.getSpannableText());
				cell_302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell_302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				portionBuilder = new N4TemplatePortionBuilder(baseTemplate);
					portionBuilder.appendValue(baseTemplate.getContext(), null);
				cell_302.setContent(portionBuilder.getSpannableText());
			}
		};
	}
	/**
	 * Builds the collapsed conversation-header variant. Its layout and update steps are the same
	 * as the other two variants, including the three-row icon span and the null second argument on
	 * the context line.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputConversationHeaderCollapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1(
			final N4TemplateRowAPI pTemplateRow,
			final Object pBaseTemplate,
			final Object pStyleInfo,
			final N4TemplateBoxType pBoxType,
			final N4BasicTemplateStyleSetType pSetType) {
		
		final Context context = pTemplateRow.getViewContext();
		
		final TripleLineTemplateValueWithIcon baseTemplate = (TripleLineTemplateValueWithIcon) pBaseTemplate;
		N4TemplateRow row;
		N4TemplateCellView container;
		N4TemplateIconCellView cell_101;
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		
		container = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		cell_101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
		cell_101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		container.setContentView(cell_101);
		// The three-row span matches the null placeholders that start rows two and three.
		container.setRowSpan(3);
		row.addCell(container);
		
		N4TemplateTextCellView cell_102;
		container = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		cell_102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell_102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_102.setLineSpacing(2);
		cell_102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		container.setContentView(cell_102);
		row.addCell(container);
		pTemplateRow.addRow(row);
		
		N4TemplateTextCellView cell_202;
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		row.addCell(null);
		
		container = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		cell_202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell_202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_202.setLineSpacing(2);
		cell_202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		container.setContentView(cell_202);
		row.addCell(container);
		pTemplateRow.addRow(row);
		
		N4TemplateTextCellView cell_302;
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		row.addCell(null);
		
		container = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		cell_302 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cell_302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_302.setLineSpacing(2);
		cell_302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		container.setContentView(cell_302);
		row.addCell(container);
		
		pTemplateRow.addRow(row);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(final Object pBaseTemplate, final Object pStyleInfo, final N4TemplateBoxType pBoxType, final N4BasicTemplateStyleSetType pSetType) {
				// The layout is refilled from the template passed to this call. A template of
				// another type throws ClassCastException here.
				final TripleLineTemplateValueWithIcon baseTemplate = (TripleLineTemplateValueWithIcon)pBaseTemplate;
				cell_101.setIcon(baseTemplate.getIconIdentifier());
				cell_101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				cell_102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(baseTemplate);
					portionBuilder.appendValue(baseTemplate.getPrimaryInfo(), null);
				cell_102.setContent(portionBuilder.getSpannableText());
				cell_202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				portionBuilder = new N4TemplatePortionBuilder(baseTemplate);
					portionBuilder.appendValue(baseTemplate.getSecondaryInfo(), null);
				cell_202.setContent(portionBuilder.getSpannableText());
				cell_302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell_302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				portionBuilder = new N4TemplatePortionBuilder(baseTemplate);
					portionBuilder.appendValue(baseTemplate.getContext(), null);
				cell_302.setContent(portionBuilder.getSpannableText());
			}
		};
	}
}
