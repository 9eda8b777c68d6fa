package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIcon;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Layout builders for DoubleLineTemplateValueWithIcon, one per output style. Each method adds its
 * rows to the given builder once and returns an updater that refills the cells it created. The
 * same layout is repeated in the summary, label, button and footer methods, so a layout change
 * must be copied to each of them.
 */
public class DoubleLineTemplateValueWithIconTemplateAPI extends N4TemplateAPIBase {

	/**
	 * This multi-column style has no icon cell. It uses two single-cell rows, primary text above
	 * secondary, and the icon identifier from the data is never read.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputMultiColumnDoubleLineNoImageOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI builder, Object referenceData, Object originalContent, N4TemplateBoxType boxStyle, N4BasicTemplateStyleSetType styleSet) {
		final Context context = builder.getViewContext();
		// referenceData must be a DoubleLineTemplateValueWithIcon, otherwise this cast throws
		// ClassCastException before any row is added to the builder.
		final DoubleLineTemplateValueWithIcon templateData = (DoubleLineTemplateValueWithIcon) referenceData;
		com.n4.framework.view.template.N4TemplateRow row0 = new com.n4.framework.view.template.N4TemplateRow(com.n4.framework.view.template.N4TemplateRow.RowSpacing.M);
		com.n4.framework.view.template.N4TemplateCellView cellView1 = new com.n4.framework.view.template.N4TemplateCellView(context, com.n4.framework.view.template.N4TemplateCellView.TemplateType.AUTO_SIZE);
		final com.n4.framework.view.template.N4TemplateTextCellView templateCell3 = new com.n4.framework.view.template.N4TemplateTextCellView(context, com.n4.framework.view.template.N4TemplateCellBaseContentAPI.CellSize.M, com.n4.framework.view.template.N4TemplateFormattingClass.PRIMARY);
		templateCell3.setHorizontalAlignment(com.n4.framework.view.template.N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		templateCell3.setLineSpacing(2);
		templateCell3.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView1.setContentView(templateCell3);
		row0.addCell(cellView1);
		// The primary row is added before the secondary row. The updater fills the primary cell
		// from getPrimaryInfo and the secondary cell from getSecondaryInfo.
		builder.addRow(row0);
		com.n4.framework.view.template.N4TemplateRow row4 = new com.n4.framework.view.template.N4TemplateRow(com.n4.framework.view.template.N4TemplateRow.RowSpacing.M);
		com.n4.framework.view.template.N4TemplateCellView cellView5 = new com.n4.framework.view.template.N4TemplateCellView(context, com.n4.framework.view.template.N4TemplateCellView.TemplateType.AUTO_SIZE);
		final com.n4.framework.view.template.N4TemplateTextCellView templateCell7 = new com.n4.framework.view.template.N4TemplateTextCellView(context, com.n4.framework.view.template.N4TemplateCellBaseContentAPI.CellSize.M, com.n4.framework.view.template.N4TemplateFormattingClass.SECONDARY);
		templateCell7.setHorizontalAlignment(com.n4.framework.view.template.N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		templateCell7.setLineSpacing(2);
		templateCell7.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView5.setContentView(templateCell7);
		row4.addCell(cellView5);
		builder.addRow(row4);
		
		
		// The updater captures templateCell3 and templateCell7 and refills them on every call. The
		// cast of referenceDataDyn throws ClassCastException for any other data type.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object referenceDataDyn, Object originalContentDyn, N4TemplateBoxType boxStyleDyn, N4BasicTemplateStyleSetType styleSetDyn) {
				DoubleLineTemplateValueWithIcon templateDataDyn = (DoubleLineTemplateValueWithIcon) referenceDataDyn;
				templateCell3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
				templateCell3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
				N4TemplatePortionBuilder portionBuilder0 = new N4TemplatePortionBuilder(templateDataDyn);
				// The primary cell gets only getPrimaryInfo, and the cell below it gets only
				// getSecondaryInfo.
				portionBuilder0.appendValue(templateDataDyn.getPrimaryInfo(), null);
				templateCell3.setContent(portionBuilder0.getSpannableText());
				templateCell7.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
				templateCell7.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
				N4TemplatePortionBuilder portionBuilder4 = new N4TemplatePortionBuilder(templateDataDyn);
				portionBuilder4.appendValue(templateDataDyn.getSecondaryInfo(), null);
				templateCell7.setContent(portionBuilder4.getSpannableText());
			}
		};
	}
	

	/**
	 * Summary style: an icon column spanning two rows, primary text in the first row and secondary
	 * text in the second. The label and footer methods below build the same layout with the same
	 * spacing.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputSummaryOUTPUT_SUMMARYVariant1(final N4TemplateRowAPI builder, Object referenceData, Object originalContent, N4TemplateBoxType boxStyle, N4BasicTemplateStyleSetType styleSet) {
		final Context context = builder.getViewContext();
		final DoubleLineTemplateValueWithIcon templateData = (DoubleLineTemplateValueWithIcon) referenceData;
		com.n4.framework.view.template.N4TemplateRow row0 = new com.n4.framework.view.template.N4TemplateRow(com.n4.framework.view.template.N4TemplateRow.RowSpacing.M);
		// The icon column has a fixed size while the text columns auto-size, so the text takes up
		// the remaining width.
		com.n4.framework.view.template.N4TemplateCellView cellView1 = new com.n4.framework.view.template.N4TemplateCellView(context, com.n4.framework.view.template.N4TemplateCellView.TemplateType.FIX_SIZE);
		// This is the four-letter string "null", not a null reference. It is only the starting
		// identifier, because every call to updateTemplate replaces it with the data's icon
		// identifier.
		final com.n4.framework.view.template.N4TemplateIconCellView templateCell3 = new com.n4.framework.view.template.N4TemplateIconCellView(context, com.n4.framework.view.template.N4TemplateCellIconAPI.CellSize.S, "null");
		templateCell3.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.CENTER);
		cellView1.setContentView(templateCell3);
		// Spanning two rows lets the icon cover both the primary and the secondary line. The
		// second row leaves its first slot empty so that this span has room.
		cellView1.setRowSpan(2);
		row0.addCell(cellView1);
		com.n4.framework.view.template.N4TemplateCellView cellView4 = new com.n4.framework.view.template.N4TemplateCellView(context, com.n4.framework.view.template.N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The PRIMARY formatting class is for the top line and SECONDARY for the line below it.
		// The alignment and line spacing of 2 match the other methods so that the styles look
		// alike.
		final com.n4.framework.view.template.N4TemplateTextCellView templateCell6 = new com.n4.framework.view.template.N4TemplateTextCellView(context, com.n4.framework.view.template.N4TemplateCellBaseContentAPI.CellSize.M, com.n4.framework.view.template.N4TemplateFormattingClass.PRIMARY);
		templateCell6.setHorizontalAlignment(com.n4.framework.view.template.N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		templateCell6.setLineSpacing(2);
		templateCell6.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView4.setContentView(templateCell6);
		row0.addCell(cellView4);
		builder.addRow(row0);
		com.n4.framework.view.template.N4TemplateRow row7 = new com.n4.framework.view.template.N4TemplateRow(com.n4.framework.view.template.N4TemplateRow.RowSpacing.M);
		// This null cell keeps the first column of the second row free for the icon spanning down
		// from the first row. Without it, the secondary text would move into the icon's column and
		// no longer sit under the primary text.
		row7.addCell(null);
		com.n4.framework.view.template.N4TemplateCellView cellView9 = new com.n4.framework.view.template.N4TemplateCellView(context, com.n4.framework.view.template.N4TemplateCellView.TemplateType.AUTO_SIZE);
		final com.n4.framework.view.template.N4TemplateTextCellView templateCell11 = new com.n4.framework.view.template.N4TemplateTextCellView(context, com.n4.framework.view.template.N4TemplateCellBaseContentAPI.CellSize.M, com.n4.framework.view.template.N4TemplateFormattingClass.SECONDARY);
		templateCell11.setHorizontalAlignment(com.n4.framework.view.template.N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		templateCell11.setLineSpacing(2);
		templateCell11.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView9.setContentView(templateCell11);
		row7.addCell(cellView9);
		builder.addRow(row7);
		
		
		// The returned updater keeps references to the final cells created above. Every call
		// writes into those same view objects, so the rows are built once and then refilled.
		// referenceDataDyn must be a DoubleLineTemplateValueWithIcon, or the cast below throws
		// ClassCastException.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object referenceDataDyn, Object originalContentDyn, N4TemplateBoxType boxStyleDyn, N4BasicTemplateStyleSetType styleSetDyn) {
				// Only this argument is read. The other three are accepted and ignored.
				DoubleLineTemplateValueWithIcon templateDataDyn = (DoubleLineTemplateValueWithIcon) referenceDataDyn;
				templateCell3.setIcon(templateDataDyn.getIconIdentifier());
				// All three arguments are constants, so the icon's state status level never
				// depends on the data.
				templateCell3.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
				// The temporal value and status level come from constant arguments here too. Only
				// the text content changes between updates.
				templateCell6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
				templateCell6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
				// A new portion builder is made for each update, so nothing appended during an
				// earlier update carries over into this cell's text.
				N4TemplatePortionBuilder portionBuilder5 = new N4TemplatePortionBuilder(templateDataDyn);
				// The second argument to appendValue is null for every value in this class.
				portionBuilder5.appendValue(templateDataDyn.getPrimaryInfo(), null);
				templateCell6.setContent(portionBuilder5.getSpannableText());
				templateCell11.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
				templateCell11.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
				N4TemplatePortionBuilder portionBuilder10 = new N4TemplatePortionBuilder(templateDataDyn);
				portionBuilder10.appendValue(templateDataDyn.getSecondaryInfo(), null);
				templateCell11.setContent(portionBuilder10.getSpannableText());
			}
		};
	}
	

	/**
	 * Label style. Apart from its name, the layout and update logic are the same as in the summary
	 * method.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputLabelOUTPUT_LABELVariant1(final N4TemplateRowAPI builder, Object referenceData, Object originalContent, N4TemplateBoxType boxStyle, N4BasicTemplateStyleSetType styleSet) {
		final Context context = builder.getViewContext();
		final DoubleLineTemplateValueWithIcon templateData = (DoubleLineTemplateValueWithIcon) referenceData;
		com.n4.framework.view.template.N4TemplateRow row0 = new com.n4.framework.view.template.N4TemplateRow(com.n4.framework.view.template.N4TemplateRow.RowSpacing.M);
		com.n4.framework.view.template.N4TemplateCellView cellView1 = new com.n4.framework.view.template.N4TemplateCellView(context, com.n4.framework.view.template.N4TemplateCellView.TemplateType.FIX_SIZE);
		final com.n4.framework.view.template.N4TemplateIconCellView templateCell3 = new com.n4.framework.view.template.N4TemplateIconCellView(context, com.n4.framework.view.template.N4TemplateCellIconAPI.CellSize.S, "null");
		templateCell3.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.CENTER);
		cellView1.setContentView(templateCell3);
		cellView1.setRowSpan(2);
		row0.addCell(cellView1);
		com.n4.framework.view.template.N4TemplateCellView cellView4 = new com.n4.framework.view.template.N4TemplateCellView(context, com.n4.framework.view.template.N4TemplateCellView.TemplateType.AUTO_SIZE);
		final com.n4.framework.view.template.N4TemplateTextCellView templateCell6 = new com.n4.framework.view.template.N4TemplateTextCellView(context, com.n4.framework.view.template.N4TemplateCellBaseContentAPI.CellSize.M, com.n4.framework.view.template.N4TemplateFormattingClass.PRIMARY);
		templateCell6.setHorizontalAlignment(com.n4.framework.view.template.N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		templateCell6.setLineSpacing(2);
		templateCell6.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView4.setContentView(templateCell6);
		row0.addCell(cellView4);
		builder.addRow(row0);
		com.n4.framework.view.template.N4TemplateRow row7 = new com.n4.framework.view.template.N4TemplateRow(com.n4.framework.view.template.N4TemplateRow.RowSpacing.M);
		row7.addCell(null);
		com.n4.framework.view.template.N4TemplateCellView cellView9 = new com.n4.framework.view.template.N4TemplateCellView(context, com.n4.framework.view.template.N4TemplateCellView.TemplateType.AUTO_SIZE);
		final com.n4.framework.view.template.N4TemplateTextCellView templateCell11 = new com.n4.framework.view.template.N4TemplateTextCellView(context, com.n4.framework.view.template.N4TemplateCellBaseContentAPI.CellSize.M, com.n4.framework.view.template.N4TemplateFormattingClass.SECONDARY);
		templateCell11.setHorizontalAlignment(com.n4.framework.view.template.N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		templateCell11.setLineSpacing(2);
		templateCell11.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView9.setContentView(templateCell11);
		row7.addCell(cellView9);
		builder.addRow(row7);
		
		
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object referenceDataDyn, Object originalContentDyn, N4TemplateBoxType boxStyleDyn, N4BasicTemplateStyleSetType styleSetDyn) {
				DoubleLineTemplateValueWithIcon templateDataDyn = (DoubleLineTemplateValueWithIcon) referenceDataDyn;
				// The icon is set again on every update, so a reused row shows the current item's
				// icon rather than the one it was built with.
				templateCell3.setIcon(templateDataDyn.getIconIdentifier());
				templateCell3.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
				templateCell6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
				templateCell6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
				N4TemplatePortionBuilder portionBuilder5 = new N4TemplatePortionBuilder(templateDataDyn);
				portionBuilder5.appendValue(templateDataDyn.getPrimaryInfo(), null);
				templateCell6.setContent(portionBuilder5.getSpannableText());
				templateCell11.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
				templateCell11.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
				N4TemplatePortionBuilder portionBuilder10 = new N4TemplatePortionBuilder(templateDataDyn);
				portionBuilder10.appendValue(templateDataDyn.getSecondaryInfo(), null);
				templateCell11.setContent(portionBuilder10.getSpannableText());
			}
		};
	}
	

	/**
	 * Button style. It is the same as the summary layout except that both rows use RowSpacing.S
	 * instead of RowSpacing.M.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputButtonOUTPUT_BUTTONVariant1(final N4TemplateRowAPI builder, Object referenceData, Object originalContent, N4TemplateBoxType boxStyle, N4BasicTemplateStyleSetType styleSet) {
		final Context context = builder.getViewContext();
		final DoubleLineTemplateValueWithIcon templateData = (DoubleLineTemplateValueWithIcon) referenceData;
		// This row uses small spacing, whereas every other style in this class uses M.
		com.n4.framework.view.template.N4TemplateRow row0 = new com.n4.framework.view.template.N4TemplateRow(com.n4.framework.view.template.N4TemplateRow.RowSpacing.S);
		com.n4.framework.view.template.N4TemplateCellView cellView1 = new com.n4.framework.view.template.N4TemplateCellView(context, com.n4.framework.view.template.N4TemplateCellView.TemplateType.FIX_SIZE);
		final com.n4.framework.view.template.N4TemplateIconCellView templateCell3 = new com.n4.framework.view.template.N4TemplateIconCellView(context, com.n4.framework.view.template.N4TemplateCellIconAPI.CellSize.S, "null");
		templateCell3.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.CENTER);
		cellView1.setContentView(templateCell3);
		cellView1.setRowSpan(2);
		row0.addCell(cellView1);
		com.n4.framework.view.template.N4TemplateCellView cellView4 = new com.n4.framework.view.template.N4TemplateCellView(context, com.n4.framework.view.template.N4TemplateCellView.TemplateType.AUTO_SIZE);
		final com.n4.framework.view.template.N4TemplateTextCellView templateCell6 = new com.n4.framework.view.template.N4TemplateTextCellView(context, com.n4.framework.view.template.N4TemplateCellBaseContentAPI.CellSize.M, com.n4.framework.view.template.N4TemplateFormattingClass.PRIMARY);
		templateCell6.setHorizontalAlignment(com.n4.framework.view.template.N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		templateCell6.setLineSpacing(2);
		templateCell6.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView4.setContentView(templateCell6);
		row0.addCell(cellView4);
		builder.addRow(row0);
		// The second row also uses small spacing, to match the first row of this style.
		com.n4.framework.view.template.N4TemplateRow row7 = new com.n4.framework.view.template.N4TemplateRow(com.n4.framework.view.template.N4TemplateRow.RowSpacing.S);
		row7.addCell(null);
		com.n4.framework.view.template.N4TemplateCellView cellView9 = new com.n4.framework.view.template.N4TemplateCellView(context, com.n4.framework.view.template.N4TemplateCellView.TemplateType.AUTO_SIZE);
		final com.n4.framework.view.template.N4TemplateTextCellView templateCell11 = new com.n4.framework.view.template.N4TemplateTextCellView(context, com.n4.framework.view.template.N4TemplateCellBaseContentAPI.CellSize.M, com.n4.framework.view.template.N4TemplateFormattingClass.SECONDARY);
		templateCell11.setHorizontalAlignment(com.n4.framework.view.template.N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		templateCell11.setLineSpacing(2);
		templateCell11.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView9.setContentView(templateCell11);
		row7.addCell(cellView9);
		builder.addRow(row7);
		
		
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object referenceDataDyn, Object originalContentDyn, N4TemplateBoxType boxStyleDyn, N4BasicTemplateStyleSetType styleSetDyn) {
				DoubleLineTemplateValueWithIcon templateDataDyn = (DoubleLineTemplateValueWithIcon) referenceDataDyn;
				templateCell3.setIcon(templateDataDyn.getIconIdentifier());
				templateCell3.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
				templateCell6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
				templateCell6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
				N4TemplatePortionBuilder portionBuilder5 = new N4TemplatePortionBuilder(templateDataDyn);
				portionBuilder5.appendValue(templateDataDyn.getPrimaryInfo(), null);
				templateCell6.setContent(portionBuilder5.getSpannableText());
				templateCell11.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
				templateCell11.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
				N4TemplatePortionBuilder portionBuilder10 = new N4TemplatePortionBuilder(templateDataDyn);
				portionBuilder10.appendValue(templateDataDyn.getSecondaryInfo(), null);
				templateCell11.setContent(portionBuilder10.getSpannableText());
			}
		};
	}
	

	/**
	 * Footer style. Apart from its name, the layout and update logic are the same as in the
	 * summary and label methods.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputFooterOUTPUT_FOOTERVariant1(final N4TemplateRowAPI builder, Object referenceData, Object originalContent, N4TemplateBoxType boxStyle, N4BasicTemplateStyleSetType styleSet) {
		final Context context = builder.getViewContext();
		final DoubleLineTemplateValueWithIcon templateData = (DoubleLineTemplateValueWithIcon) referenceData;
		com.n4.framework.view.template.N4TemplateRow row0 = new com.n4.framework.view.template.N4TemplateRow(com.n4.framework.view.template.N4TemplateRow.RowSpacing.M);
		com.n4.framework.view.template.N4TemplateCellView cellView1 = new com.n4.framework.view.template.N4TemplateCellView(context, com.n4.framework.view.template.N4TemplateCellView.TemplateType.FIX_SIZE);
		final com.n4.framework.view.template.N4TemplateIconCellView templateCell3 = new com.n4.framework.view.template.N4TemplateIconCellView(context, com.n4.framework.view.template.N4TemplateCellIconAPI.CellSize.S, "null");
		templateCell3.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.CENTER);
		cellView1.setContentView(templateCell3);
		cellView1.setRowSpan(2);
		row0.addCell(cellView1);
		com.n4.framework.view.template.N4TemplateCellView cellView4 = new com.n4.framework.view.template.N4TemplateCellView(context, com.n4.framework.view.template.N4TemplateCellView.TemplateType.AUTO_SIZE);
		final com.n4.framework.view.template.N4TemplateTextCellView templateCell6 = new com.n4.framework.view.template.N4TemplateTextCellView(context, com.n4.framework.view.template.N4TemplateCellBaseContentAPI.CellSize.M, com.n4.framework.view.template.N4TemplateFormattingClass.PRIMARY);
		templateCell6.setHorizontalAlignment(com.n4.framework.view.template.N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		templateCell6.setLineSpacing(2);
		templateCell6.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView4.setContentView(templateCell6);
		row0.addCell(cellView4);
		builder.addRow(row0);
		com.n4.framework.view.template.N4TemplateRow row7 = new com.n4.framework.view.template.N4TemplateRow(com.n4.framework.view.template.N4TemplateRow.RowSpacing.M);
		row7.addCell(null);
		com.n4.framework.view.template.N4TemplateCellView cellView9 = new com.n4.framework.view.template.N4TemplateCellView(context, com.n4.framework.view.template.N4TemplateCellView.TemplateType.AUTO_SIZE);
		final com.n4.framework.view.template.N4TemplateTextCellView templateCell11 = new com.n4.framework.view.template.N4TemplateTextCellView(context, com.n4.framework.view.template.N4TemplateCellBaseContentAPI.CellSize.M, com.n4.framework.view.template.N4TemplateFormattingClass.SECONDARY);
		templateCell11.setHorizontalAlignment(com.n4.framework.view.template.N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		templateCell11.setLineSpacing(2);
		templateCell11.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView9.setContentView(templateCell11);
		row7.addCell(cellView9);
		builder.addRow(row7);
		
		
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object referenceDataDyn, Object originalContentDyn, N4TemplateBoxType boxStyleDyn, N4BasicTemplateStyleSetType styleSetDyn) {
				DoubleLineTemplateValueWithIcon templateDataDyn = (DoubleLineTemplateValueWithIcon) referenceDataDyn;
				templateCell3.setIcon(templateDataDyn.getIconIdentifier());
				templateCell3.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
				templateCell6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
				templateCell6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
				N4TemplatePortionBuilder portionBuilder5 = new N4TemplatePortionBuilder(templateDataDyn);
				portionBuilder5.appendValue(templateDataDyn.getPrimaryInfo(), null);
				templateCell6.setContent(portionBuilder5.getSpannableText());
				templateCell11.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
				templateCell11.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
				N4TemplatePortionBuilder portionBuilder10 = new N4TemplatePortionBuilder(templateDataDyn);
				portionBuilder10.appendValue(templateDataDyn.getSecondaryInfo(), null);
				templateCell11.setContent(portionBuilder10.getSpannableText());
			}
		};
	}

}
