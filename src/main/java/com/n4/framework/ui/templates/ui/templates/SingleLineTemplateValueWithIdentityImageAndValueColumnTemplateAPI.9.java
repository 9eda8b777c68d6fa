package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Each private builder serves the output variant named in its method name. All five build the same
 * three-cell row and fill it the same way, so editing one alone makes that variant render
 * differently from the other four.
 */
public class SingleLineTemplateValueWithIdentityImageAndValueColumnTemplateAPI extends N4TemplateAPIBase {

    // Builds a row of identity image, text and value cells; the returned updater fills them from the column.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputActivityValueOUTPUT_ACTIVITY_VALUEVariant1(N4TemplateRowAPI container, Object columnContent, Object multiContentLabels, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSetType) {
    	Context ctx = container.getViewContext();
    	// This cast runs before any view is created or added. A columnContent of another type
    	// throws ClassCastException and leaves the container untouched, while null passes the
    	// cast.
    	final SingleLineTemplateValueWithIdentityImageAndValueColumn column = (SingleLineTemplateValueWithIdentityImageAndValueColumn) columnContent;
				N4TemplateRow rowview102 = new  N4TemplateRow (N4TemplateRow.RowSpacing.M);
				N4TemplateCellView cellview101 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
				// The anonymous updater captures cell101, cell102 and cell103, so they must stay
				// final or effectively final. Reassigning them here would not compile.
				final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.S, null, null);
				cell101.setAspectRatio (AspectRatio.SQUARE_RATIO);
				cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cellview101.setContentView(cell101);
				// Cells are added in the order image, text, value. This order is the one the row
				// receives, so moving an addCell call moves that cell in the row.
				rowview102.addCell(cellview101);
				N4TemplateCellView cellview102 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell102.setLineSpacing(2);
				cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cellview102.setContentView(cell102);
				rowview102.addCell(cellview102);
				// The value cell is CONTENT_SIZE and starts at size M with a maximum of L set
				// below. The text cell before it is AUTO_SIZE and the image FIX_SIZE, so only the
				// image has a fixed size.
				N4TemplateCellView cellview103 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
				final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
				cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
				cell103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cellview103.setContentView(cell103);
				rowview102.addCell(cellview103);
				// The row joins the container only here, at build time. updateTemplate never adds
				// rows, so calling it again refreshes the content without growing the layout.
				container.addRow(rowview102);					
    	
    	return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object column, Object multiContentLabels, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSetType) {
                // The updater casts the column it is handed, not the one captured at build time,
                // so each call can bind new data to the same cells. A null column passes this cast
                // and fails at the first getter below.
                SingleLineTemplateValueWithIdentityImageAndValueColumn c = (SingleLineTemplateValueWithIdentityImageAndValueColumn) column;

				// The icon ID is looked up on every update from the labels passed to that call,
				// not from the multiContentLabels given at build time.
				String iconID = N4IconHelper.getIconIDForObject(multiContentLabels);
				cell101.setImage(c.getIdentityImage(), multiContentLabels, iconID);				
				// Temporal value and status level are set on every call, not once at build time,
				// so each update replaces whatever an earlier call left on the cell.
				cell102.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Each update starts its own portion builder from c, so the text set on the cell
				// is built from this call's column alone.
				N4TemplatePortionBuilder cell102PortionBuilder = new N4TemplatePortionBuilder(c);
				String cell102Content = null;
				// The left text cell takes c's primary info, and the value cell below takes its
				// primary value. Swapping these two getters swaps what the two columns show.
				cell102PortionBuilder.appendValue(c.getPrimaryInfo(), cell102Content);
				cell102.setContent(cell102PortionBuilder.getSpannableText());
				cell103.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell103.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder cell103PortionBuilder = new N4TemplatePortionBuilder(c);
				String cell103Content = null;
				cell103PortionBuilder.appendValue(c.getPrimaryValue(), cell103Content);
				cell103.setContent(cell103PortionBuilder.getSpannableText());
			}
						};
    }
    // Builds a row of identity image, text and value cells; the returned updater fills them from the column.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputSelectionOUTPUT_SELECTIONVariant1(N4TemplateRowAPI container, Object columnContent, Object multiContentLabels, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSetType) {
    	// Layout and update steps match the activity-value builder above cell for cell. A change
    	// to one builder keeps the variants alike only if it is made in all five.
    	Context ctx = container.getViewContext();
    	final SingleLineTemplateValueWithIdentityImageAndValueColumn column = (SingleLineTemplateValueWithIdentityImageAndValueColumn) columnContent;
				N4TemplateRow rowview102 = new  N4TemplateRow (N4TemplateRow.RowSpacing.M);
				N4TemplateCellView cellview101 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
				final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.S, null, null);
				cell101.setAspectRatio (AspectRatio.SQUARE_RATIO);
				cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cellview101.setContentView(cell101);
				rowview102.addCell(cellview101);
				N4TemplateCellView cellview102 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell102.setLineSpacing(2);
				cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cellview102.setContentView(cell102);
				rowview102.addCell(cellview102);
				N4TemplateCellView cellview103 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
				final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
				cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
				cell103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cellview103.setContentView(cell103);
				rowview102.addCell(cellview103);
				container.addRow(rowview102);					
    	
    	return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object column, Object multiContentLabels, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSetType) {
                // As in the activity-value updater, this call casts its own column, looks up a
                // fresh icon ID, resets temporal value and status level, and builds new text for
                // both cells.
                SingleLineTemplateValueWithIdentityImageAndValueColumn c = (SingleLineTemplateValueWithIdentityImageAndValueColumn) column;

				String iconID = N4IconHelper.getIconIDForObject(multiContentLabels);
				cell101.setImage(c.getIdentityImage(), multiContentLabels, iconID);				
				cell102.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder cell102PortionBuilder = new N4TemplatePortionBuilder(c);
				String cell102Content = null;
				cell102PortionBuilder.appendValue(c.getPrimaryInfo(), cell102Content);
				cell102.setContent(cell102PortionBuilder.getSpannableText());
				cell103.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell103.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder cell103PortionBuilder = new N4TemplatePortionBuilder(c);
				String cell103Content = null;
				cell103PortionBuilder.appendValue(c.getPrimaryValue(), cell103Content);
				cell103.setContent(cell103PortionBuilder.getSpannableText());
			}
						};
    }
    // Builds a row of identity image, text and value cells; the returned updater fills them from the column.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(N4TemplateRowAPI container, Object columnContent, Object multiContentLabels, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSetType) {
    	// Same row and cells as the activity-value builder. The customizable selection variant
    	// differs from the plain selection one only by method name.
    	Context ctx = container.getViewContext();
    	final SingleLineTemplateValueWithIdentityImageAndValueColumn column = (SingleLineTemplateValueWithIdentityImageAndValueColumn) columnContent;
				N4TemplateRow rowview102 = new  N4TemplateRow (N4TemplateRow.RowSpacing.M);
				N4TemplateCellView cellview101 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
				final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.S, null, null);
				cell101.setAspectRatio (AspectRatio.SQUARE_RATIO);
				cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cellview101.setContentView(cell101);
				rowview102.addCell(cellview101);
				N4TemplateCellView cellview102 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell102.setLineSpacing(2);
				cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cellview102.setContentView(cell102);
				rowview102.addCell(cellview102);
				N4TemplateCellView cellview103 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
				final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
				cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
				cell103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cellview103.setContentView(cell103);
				rowview102.addCell(cellview103);
				container.addRow(rowview102);					
    	
    	return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object column, Object multiContentLabels, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSetType) {
                // Same per-call steps as the other updaters, so the cells reflect only the column
                // passed to this call.
                SingleLineTemplateValueWithIdentityImageAndValueColumn c = (SingleLineTemplateValueWithIdentityImageAndValueColumn) column;

				String iconID = N4IconHelper.getIconIDForObject(multiContentLabels);
				cell101.setImage(c.getIdentityImage(), multiContentLabels, iconID);				
				cell102.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder cell102PortionBuilder = new N4TemplatePortionBuilder(c);
				String cell102Content = null;
				cell102PortionBuilder.appendValue(c.getPrimaryInfo(), cell102Content);
				cell102.setContent(cell102PortionBuilder.getSpannableText());
				cell103.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell103.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder cell103PortionBuilder = new N4TemplatePortionBuilder(c);
				String cell103Content = null;
				cell103PortionBuilder.appendValue(c.getPrimaryValue(), cell103Content);
				cell103.setContent(cell103PortionBuilder.getSpannableText());
			}
						};
    }
    // Builds a row of identity image, text and value cells; the returned updater fills them from the column.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputConversationHeaderOUTPUT_CONVERSATION_HEADERVariant1(N4TemplateRowAPI container, Object columnContent, Object multiContentLabels, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSetType) {
    	// Same row and cells as the activity-value builder, used for the conversation header
    	// variant.
    	Context ctx = container.getViewContext();
    	final SingleLineTemplateValueWithIdentityImageAndValueColumn column = (SingleLineTemplateValueWithIdentityImageAndValueColumn) columnContent;
				N4TemplateRow rowview102 = new  N4TemplateRow (N4TemplateRow.RowSpacing.M);
				N4TemplateCellView cellview101 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
				final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.S, null, null);
				cell101.setAspectRatio (AspectRatio.SQUARE_RATIO);
				cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cellview101.setContentView(cell101);
				rowview102.addCell(cellview101);
				N4TemplateCellView cellview102 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell102.setLineSpacing(2);
				cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cellview102.setContentView(cell102);
				rowview102.addCell(cellview102);
				N4TemplateCellView cellview103 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
				final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
				cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
				cell103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cellview103.setContentView(cell103);
				rowview102.addCell(cellview103);
				container.addRow(rowview102);					
    	
    	return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object column, Object multiContentLabels, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSetType) {
                // Same per-call steps as the other updaters, so repeated calls rebind the header
                // cells without adding rows.
                SingleLineTemplateValueWithIdentityImageAndValueColumn c = (SingleLineTemplateValueWithIdentityImageAndValueColumn) column;

				String iconID = N4IconHelper.getIconIDForObject(multiContentLabels);
				cell101.setImage(c.getIdentityImage(), multiContentLabels, iconID);				
				cell102.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder cell102PortionBuilder = new N4TemplatePortionBuilder(c);
				String cell102Content = null;
				cell102PortionBuilder.appendValue(c.getPrimaryInfo(), cell102Content);
				cell102.setContent(cell102PortionBuilder.getSpannableText());
				cell103.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell103.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder cell103PortionBuilder = new N4TemplatePortionBuilder(c);
				String cell103Content = null;
				cell103PortionBuilder.appendValue(c.getPrimaryValue(), cell103Content);
				cell103.setContent(cell103PortionBuilder.getSpannableText());
			}
						};
    }
    // Builds a row of identity image, text and value cells; the returned updater fills them from the column.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputConversationHeaderCollapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1(N4TemplateRowAPI container, Object columnContent, Object multiContentLabels, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSetType) {
    	// Same row and cells as the activity-value builder. The collapsed header variant builds
    	// exactly what the expanded one builds.
    	Context ctx = container.getViewContext();
    	final SingleLineTemplateValueWithIdentityImageAndValueColumn column = (SingleLineTemplateValueWithIdentityImageAndValueColumn) columnContent;
				N4TemplateRow rowview102 = new  N4TemplateRow (N4TemplateRow.RowSpacing.M);
				N4TemplateCellView cellview101 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
				final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.S, null, null);
				cell101.setAspectRatio (AspectRatio.SQUARE_RATIO);
				cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cellview101.setContentView(cell101);
				rowview102.addCell(cellview101);
				N4TemplateCellView cellview102 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell102.setLineSpacing(2);
				cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cellview102.setContentView(cell102);
				rowview102.addCell(cellview102);
				N4TemplateCellView cellview103 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
				final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
				cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
				cell103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cellview103.setContentView(cell103);
				rowview102.addCell(cellview103);
				container.addRow(rowview102);					
    	
    	return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object column, Object multiContentLabels, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSetType) {
                // Same per-call steps as the other updaters. A column of another type throws here,
                // before any cell changes.
                SingleLineTemplateValueWithIdentityImageAndValueColumn c = (SingleLineTemplateValueWithIdentityImageAndValueColumn) column;

				String iconID = N4IconHelper.getIconIDForObject(multiContentLabels);
				cell101.setImage(c.getIdentityImage(), multiContentLabels, iconID);				
				cell102.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder cell102PortionBuilder = new N4TemplatePortionBuilder(c);
				String cell102Content = null;
				cell102PortionBuilder.appendValue(c.getPrimaryInfo(), cell102Content);
				cell102.setContent(cell102PortionBuilder.getSpannableText());
				cell103.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell103.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder cell103PortionBuilder = new N4TemplatePortionBuilder(c);
				String cell103Content = null;
				cell103PortionBuilder.appendValue(c.getPrimaryValue(), cell103Content);
				cell103.setContent(cell103PortionBuilder.getSpannableText());
			}
						};
    }
}
