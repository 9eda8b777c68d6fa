package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn;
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
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Template API for DoubleLineTemplateValueWithIconAndValueColumn. Each builder lays out the same
 * grid of two rows and three columns. An icon spans both rows on the left, an info text column
 * sits in the middle and a value column on the right. Primary info and value fill the first row,
 * and secondary info and value fill the second. The three builders differ only in the
 * representation they serve, so a layout or update change made in one is not carried into the
 * other two.
 */
public class DoubleLineTemplateValueWithIconAndValueColumnTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds the notification layout into n4TemplateRowAPI once and returns an updater that fills
     * it. The views are created here and only written to by the updater, so repeated updates
     * change content without rebuilding rows or cells. The rawData given here does not reach the
     * displayed content; only the object passed to updateTemplate does. That object must be a
     * DoubleLineTemplateValueWithIconAndValueColumn, or the cast in the updater throws
     * ClassCastException.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputNotificationOUTPUT_NOTIFICATIONVariant1(N4TemplateRowAPI n4TemplateRowAPI, Object rawData, Object representationArguments, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        // Every view below is created with this context, so all of them belong to the view that
        // owns n4TemplateRowAPI.
        final Context templateModelContext = n4TemplateRowAPI.getViewContext();

		final DoubleLineTemplateValueWithIconAndValueColumn iconAndValueTransferObject = (DoubleLineTemplateValueWithIconAndValueColumn) rawData;

		// Cells are added left to right, and the position of each cell is its column. The second
		// row must keep the same order for the info and value columns to line up.
		N4TemplateRow row0 = new N4TemplateRow( N4TemplateRow.RowSpacing.M);
		// The icon column has a fixed width, so the text columns start at the same offset whatever
		// the content.
		N4TemplateCellView icon_0_0Cell = new N4TemplateCellView( templateModelContext, N4TemplateCellView.TemplateType.FIX_SIZE );
        final N4TemplateIconCellView icon_0_0_N4TemplateIconCellView = new N4TemplateIconCellView( templateModelContext, N4TemplateCellIconAPI.CellSize.S, "null" );
        // Centered vertically because the icon covers the height of both rows.
        icon_0_0_N4TemplateIconCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		icon_0_0Cell.setContentView( icon_0_0_N4TemplateIconCellView );
		// Spanning two rows is what requires the empty placeholder as the first cell of the second
		// row. Changing the span without changing that placeholder shifts the second row's cells
		// by one column.
		icon_0_0Cell.setRowSpan(2);
		row0.addCell( icon_0_0Cell );
		// The info column is auto-sized and left-aligned, and it takes the space the fixed icon
		// and the content-sized value leave over.
		N4TemplateCellView primaryInfo_0_1Cell = new N4TemplateCellView( templateModelContext, N4TemplateCellView.TemplateType.AUTO_SIZE );
        final N4TemplateTextCellView primaryInfo_0_1_N4TemplateTextCellView = new N4TemplateTextCellView( templateModelContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY );
        primaryInfo_0_1_N4TemplateTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfo_0_1_N4TemplateTextCellView.setLineSpacing(2);
        // Info and value cells in one row both align to the text baseline, so primary info and
        // primary value share a baseline even with different formatting.
        primaryInfo_0_1_N4TemplateTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		primaryInfo_0_1Cell.setContentView( primaryInfo_0_1_N4TemplateTextCellView );
		row0.addCell( primaryInfo_0_1Cell );
		// The value column is sized to its content and right-aligned, so values end flush at the
		// right edge.
		N4TemplateCellView primaryValue_0_2Cell = new N4TemplateCellView( templateModelContext, N4TemplateCellView.TemplateType.CONTENT_SIZE );
        final N4TemplateValueCellView primaryValue_0_2_N4TemplateValueCellView = new N4TemplateValueCellView( templateModelContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY );
        primaryValue_0_2_N4TemplateValueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // Created at size M, the value cell may grow only up to L.
        primaryValue_0_2_N4TemplateValueCellView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        primaryValue_0_2_N4TemplateValueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		primaryValue_0_2Cell.setContentView( primaryValue_0_2_N4TemplateValueCellView );
		row0.addCell( primaryValue_0_2Cell );
		// Rows are added in display order, so this row must be added before the secondary row.
		n4TemplateRowAPI.addRow( row0 );
		N4TemplateRow row1 = new N4TemplateRow( N4TemplateRow.RowSpacing.M);
		// the icon of the first row spans into this row, so its first cell stays empty
		row1.addCell( null );
		N4TemplateCellView secondaryInfo_1_1Cell = new N4TemplateCellView( templateModelContext, N4TemplateCellView.TemplateType.AUTO_SIZE );
        final N4TemplateTextCellView secondaryInfo_1_1_N4TemplateTextCellView = new N4TemplateTextCellView( templateModelContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY );
        secondaryInfo_1_1_N4TemplateTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfo_1_1_N4TemplateTextCellView.setLineSpacing(2);
        secondaryInfo_1_1_N4TemplateTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		secondaryInfo_1_1Cell.setContentView( secondaryInfo_1_1_N4TemplateTextCellView );
		row1.addCell( secondaryInfo_1_1Cell );
		N4TemplateCellView secondaryValue_1_2Cell = new N4TemplateCellView( templateModelContext, N4TemplateCellView.TemplateType.CONTENT_SIZE );
        final N4TemplateValueCellView secondaryValue_1_2_N4TemplateValueCellView = new N4TemplateValueCellView( templateModelContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY );
        secondaryValue_1_2_N4TemplateValueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValue_1_2_N4TemplateValueCellView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        secondaryValue_1_2_N4TemplateValueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		secondaryValue_1_2Cell.setContentView( secondaryValue_1_2_N4TemplateValueCellView );
		row1.addCell( secondaryValue_1_2Cell );
		n4TemplateRowAPI.addRow( row1 );
		// The anonymous updater captures the final view locals above. That capture is why they are
		// declared final, and why each update writes into the same views.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object rawData, Object representationArguments, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
               // This rawData shadows the builder's parameter, and only this object supplies the
               // displayed content.
               final DoubleLineTemplateValueWithIconAndValueColumn iconAndValueTransferObject = (DoubleLineTemplateValueWithIconAndValueColumn) rawData;

                    // Only the icon identifier comes from the data. The initial value given to the
                    // icon view at construction lasts only until the first update.
                    icon_0_0_N4TemplateIconCellView.setIcon(iconAndValueTransferObject.getIconIdentifier());
                    // The status and temporal states of every view are set again on each update,
                    // before its content. A view reused for new data therefore gets its state from
                    // this call rather than from the previous data.
                    icon_0_0_N4TemplateIconCellView.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    primaryInfo_0_1_N4TemplateTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryInfo_0_1_N4TemplateTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
               // Each cell gets a fresh portion builder on each update, so text from another field
               // or an earlier update never ends up in this cell.
               N4TemplatePortionBuilder primaryInfo_0_1_N4TemplatePortionBuilder = new N4TemplatePortionBuilder(iconAndValueTransferObject);
               primaryInfo_0_1_N4TemplatePortionBuilder.appendValue(iconAndValueTransferObject.getPrimaryInfo(), null);
                    primaryInfo_0_1_N4TemplateTextCellView.setContent(primaryInfo_0_1_N4TemplatePortionBuilder.getSpannableText());
                    primaryValue_0_2_N4TemplateValueCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryValue_0_2_N4TemplateValueCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
               N4TemplatePortionBuilder primaryValue_0_2_N4TemplatePortionBuilder = new N4TemplatePortionBuilder(iconAndValueTransferObject);
               primaryValue_0_2_N4TemplatePortionBuilder.appendValue(iconAndValueTransferObject.getPrimaryValue(), null);
                    primaryValue_0_2_N4TemplateValueCellView.setContent(primaryValue_0_2_N4TemplatePortionBuilder.getSpannableText());
                    secondaryInfo_1_1_N4TemplateTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryInfo_1_1_N4TemplateTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
               N4TemplatePortionBuilder secondaryInfo_1_1_N4TemplatePortionBuilder = new N4TemplatePortionBuilder(iconAndValueTransferObject);
               secondaryInfo_1_1_N4TemplatePortionBuilder.appendValue(iconAndValueTransferObject.getSecondaryInfo(), null);
                    secondaryInfo_1_1_N4TemplateTextCellView.setContent(secondaryInfo_1_1_N4TemplatePortionBuilder.getSpannableText());
                    secondaryValue_1_2_N4TemplateValueCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryValue_1_2_N4TemplateValueCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
               N4TemplatePortionBuilder secondaryValue_1_2_N4TemplatePortionBuilder = new N4TemplatePortionBuilder(iconAndValueTransferObject);
               secondaryValue_1_2_N4TemplatePortionBuilder.appendValue(iconAndValueTransferObject.getSecondaryValue(), null);
                    secondaryValue_1_2_N4TemplateValueCellView.setContent(secondaryValue_1_2_N4TemplatePortionBuilder.getSpannableText());
			}
		};
     }

    /**
     * Builds the pixel grid item layout. It matches the notification builder in rows, cells, sizes
     * and alignments, and its updater fills the cells the same way. The same precondition applies:
     * the object passed to updateTemplate must be a DoubleLineTemplateValueWithIconAndValueColumn.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputPixelgridItemOUTPUT_PIXELGRID_ITEMVariant1(N4TemplateRowAPI n4TemplateRowAPI, Object rawData, Object representationArguments, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        final Context templateModelContext = n4TemplateRowAPI.getViewContext();

		final DoubleLineTemplateValueWithIconAndValueColumn iconAndValueTransferObject = (DoubleLineTemplateValueWithIconAndValueColumn) rawData;

		N4TemplateRow row0 = new N4TemplateRow( N4TemplateRow.RowSpacing.M);
		N4TemplateCellView icon_0_0Cell = new N4TemplateCellView( templateModelContext, N4TemplateCellView.TemplateType.FIX_SIZE );
        final N4TemplateIconCellView icon_0_0_N4TemplateIconCellView = new N4TemplateIconCellView( templateModelContext, N4TemplateCellIconAPI.CellSize.S, "null" );
        icon_0_0_N4TemplateIconCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		icon_0_0Cell.setContentView( icon_0_0_N4TemplateIconCellView );
		// The two-row span here also depends on the empty first cell of the second row.
		icon_0_0Cell.setRowSpan(2);
		row0.addCell( icon_0_0Cell );
		N4TemplateCellView primaryInfo_0_1Cell = new N4TemplateCellView( templateModelContext, N4TemplateCellView.TemplateType.AUTO_SIZE );
        final N4TemplateTextCellView primaryInfo_0_1_N4TemplateTextCellView = new N4TemplateTextCellView( templateModelContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY );
        primaryInfo_0_1_N4TemplateTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfo_0_1_N4TemplateTextCellView.setLineSpacing(2);
        primaryInfo_0_1_N4TemplateTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		primaryInfo_0_1Cell.setContentView( primaryInfo_0_1_N4TemplateTextCellView );
		row0.addCell( primaryInfo_0_1Cell );
		N4TemplateCellView primaryValue_0_2Cell = new N4TemplateCellView( templateModelContext, N4TemplateCellView.TemplateType.CONTENT_SIZE );
        final N4TemplateValueCellView primaryValue_0_2_N4TemplateValueCellView = new N4TemplateValueCellView( templateModelContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY );
        primaryValue_0_2_N4TemplateValueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValue_0_2_N4TemplateValueCellView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        primaryValue_0_2_N4TemplateValueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		primaryValue_0_2Cell.setContentView( primaryValue_0_2_N4TemplateValueCellView );
		row0.addCell( primaryValue_0_2Cell );
		n4TemplateRowAPI.addRow( row0 );
		N4TemplateRow row1 = new N4TemplateRow( N4TemplateRow.RowSpacing.M);
		// the icon of the first row spans into this row, so its first cell stays empty
		row1.addCell( null );
		N4TemplateCellView secondaryInfo_1_1Cell = new N4TemplateCellView( templateModelContext, N4TemplateCellView.TemplateType.AUTO_SIZE );
        final N4TemplateTextCellView secondaryInfo_1_1_N4TemplateTextCellView = new N4TemplateTextCellView( templateModelContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY );
        secondaryInfo_1_1_N4TemplateTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfo_1_1_N4TemplateTextCellView.setLineSpacing(2);
        secondaryInfo_1_1_N4TemplateTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		secondaryInfo_1_1Cell.setContentView( secondaryInfo_1_1_N4TemplateTextCellView );
		row1.addCell( secondaryInfo_1_1Cell );
		N4TemplateCellView secondaryValue_1_2Cell = new N4TemplateCellView( templateModelContext, N4TemplateCellView.TemplateType.CONTENT_SIZE );
        final N4TemplateValueCellView secondaryValue_1_2_N4TemplateValueCellView = new N4TemplateValueCellView( templateModelContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY );
        secondaryValue_1_2_N4TemplateValueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValue_1_2_N4TemplateValueCellView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        secondaryValue_1_2_N4TemplateValueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		secondaryValue_1_2Cell.setContentView( secondaryValue_1_2_N4TemplateValueCellView );
		row1.addCell( secondaryValue_1_2Cell );
		n4TemplateRowAPI.addRow( row1 );
		// Captures the final views built above, so each update rewrites the existing cells instead
		// of adding rows.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object rawData, Object representationArguments, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
               // Content comes only from this argument, not from the rawData the layout was built
               // with.
               final DoubleLineTemplateValueWithIconAndValueColumn iconAndValueTransferObject = (DoubleLineTemplateValueWithIconAndValueColumn) rawData;

                    icon_0_0_N4TemplateIconCellView.setIcon(iconAndValueTransferObject.getIconIdentifier());
                    icon_0_0_N4TemplateIconCellView.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    primaryInfo_0_1_N4TemplateTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryInfo_0_1_N4TemplateTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
               N4TemplatePortionBuilder primaryInfo_0_1_N4TemplatePortionBuilder = new N4TemplatePortionBuilder(iconAndValueTransferObject);
               primaryInfo_0_1_N4TemplatePortionBuilder.appendValue(iconAndValueTransferObject.getPrimaryInfo(), null);
                    primaryInfo_0_1_N4TemplateTextCellView.setContent(primaryInfo_0_1_N4TemplatePortionBuilder.getSpannableText());
                    primaryValue_0_2_N4TemplateValueCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryValue_0_2_N4TemplateValueCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
               N4TemplatePortionBuilder primaryValue_0_2_N4TemplatePortionBuilder = new N4TemplatePortionBuilder(iconAndValueTransferObject);
               primaryValue_0_2_N4TemplatePortionBuilder.appendValue(iconAndValueTransferObject.getPrimaryValue(), null);
                    primaryValue_0_2_N4TemplateValueCellView.setContent(primaryValue_0_2_N4TemplatePortionBuilder.getSpannableText());
                    secondaryInfo_1_1_N4TemplateTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryInfo_1_1_N4TemplateTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
               N4TemplatePortionBuilder secondaryInfo_1_1_N4TemplatePortionBuilder = new N4TemplatePortionBuilder(iconAndValueTransferObject);
               secondaryInfo_1_1_N4TemplatePortionBuilder.appendValue(iconAndValueTransferObject.getSecondaryInfo(), null);
                    secondaryInfo_1_1_N4TemplateTextCellView.setContent(secondaryInfo_1_1_N4TemplatePortionBuilder.getSpannableText());
                    secondaryValue_1_2_N4TemplateValueCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryValue_1_2_N4TemplateValueCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
               N4TemplatePortionBuilder secondaryValue_1_2_N4TemplatePortionBuilder = new N4TemplatePortionBuilder(iconAndValueTransferObject);
               secondaryValue_1_2_N4TemplatePortionBuilder.appendValue(iconAndValueTransferObject.getSecondaryValue(), null);
                    secondaryValue_1_2_N4TemplateValueCellView.setContent(secondaryValue_1_2_N4TemplatePortionBuilder.getSpannableText());
			}
		};
     }

    /**
     * Builds the menu item layout, identical to the other two builders in structure and in how the
     * updater fills it. The object passed to updateTemplate must be a
     * DoubleLineTemplateValueWithIconAndValueColumn.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputMenuitemOUTPUT_MENUITEMVariant1(N4TemplateRowAPI n4TemplateRowAPI, Object rawData, Object representationArguments, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        final Context templateModelContext = n4TemplateRowAPI.getViewContext();

		final DoubleLineTemplateValueWithIconAndValueColumn iconAndValueTransferObject = (DoubleLineTemplateValueWithIconAndValueColumn) rawData;

		N4TemplateRow row0 = new N4TemplateRow( N4TemplateRow.RowSpacing.M);
		N4TemplateCellView icon_0_0Cell = new N4TemplateCellView( templateModelContext, N4TemplateCellView.TemplateType.FIX_SIZE );
        final N4TemplateIconCellView icon_0_0_N4TemplateIconCellView = new N4TemplateIconCellView( templateModelContext, N4TemplateCellIconAPI.CellSize.S, "null" );
        icon_0_0_N4TemplateIconCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		icon_0_0Cell.setContentView( icon_0_0_N4TemplateIconCellView );
		// The two-row span here also depends on the empty first cell of the second row.
		icon_0_0Cell.setRowSpan(2);
		row0.addCell( icon_0_0Cell );
		N4TemplateCellView primaryInfo_0_1Cell = new N4TemplateCellView( templateModelContext, N4TemplateCellView.TemplateType.AUTO_SIZE );
        final N4TemplateTextCellView primaryInfo_0_1_N4TemplateTextCellView = new N4TemplateTextCellView( templateModelContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY );
        primaryInfo_0_1_N4TemplateTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfo_0_1_N4TemplateTextCellView.setLineSpacing(2);
        primaryInfo_0_1_N4TemplateTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		primaryInfo_0_1Cell.setContentView( primaryInfo_0_1_N4TemplateTextCellView );
		row0.addCell( primaryInfo_0_1Cell );
		N4TemplateCellView primaryValue_0_2Cell = new N4TemplateCellView( templateModelContext, N4TemplateCellView.TemplateType.CONTENT_SIZE );
        final N4TemplateValueCellView primaryValue_0_2_N4TemplateValueCellView = new N4TemplateValueCellView( templateModelContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY );
        primaryValue_0_2_N4TemplateValueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValue_0_2_N4TemplateValueCellView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        primaryValue_0_2_N4TemplateValueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		primaryValue_0_2Cell.setContentView( primaryValue_0_2_N4TemplateValueCellView );
		row0.addCell( primaryValue_0_2Cell );
		n4TemplateRowAPI.addRow( row0 );
		N4TemplateRow row1 = new N4TemplateRow( N4TemplateRow.RowSpacing.M);
		// the icon of the first row spans into this row, so its first cell stays empty
		row1.addCell( null );
		N4TemplateCellView secondaryInfo_1_1Cell = new N4TemplateCellView( templateModelContext, N4TemplateCellView.TemplateType.AUTO_SIZE );
        final N4TemplateTextCellView secondaryInfo_1_1_N4TemplateTextCellView = new N4TemplateTextCellView( templateModelContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY );
        secondaryInfo_1_1_N4TemplateTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfo_1_1_N4TemplateTextCellView.setLineSpacing(2);
        secondaryInfo_1_1_N4TemplateTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		secondaryInfo_1_1Cell.setContentView( secondaryInfo_1_1_N4TemplateTextCellView );
		row1.addCell( secondaryInfo_1_1Cell );
		N4TemplateCellView secondaryValue_1_2Cell = new N4TemplateCellView( templateModelContext, N4TemplateCellView.TemplateType.CONTENT_SIZE );
        final N4TemplateValueCellView secondaryValue_1_2_N4TemplateValueCellView = new N4TemplateValueCellView( templateModelContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY );
        secondaryValue_1_2_N4TemplateValueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValue_1_2_N4TemplateValueCellView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        secondaryValue_1_2_N4TemplateValueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		secondaryValue_1_2Cell.setContentView( secondaryValue_1_2_N4TemplateValueCellView );
		row1.addCell( secondaryValue_1_2Cell );
		n4TemplateRowAPI.addRow( row1 );
		// Captures the final views built above, so each update rewrites the existing cells instead
		// of adding rows.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object rawData, Object representationArguments, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
               // Content comes only from this argument, not from the rawData the layout was built
               // with.
               final DoubleLineTemplateValueWithIconAndValueColumn iconAndValueTransferObject = (DoubleLineTemplateValueWithIconAndValueColumn) rawData;

                    icon_0_0_N4TemplateIconCellView.setIcon(iconAndValueTransferObject.getIconIdentifier());
                    icon_0_0_N4TemplateIconCellView.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    primaryInfo_0_1_N4TemplateTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryInfo_0_1_N4TemplateTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
               N4TemplatePortionBuilder primaryInfo_0_1_N4TemplatePortionBuilder = new N4TemplatePortionBuilder(iconAndValueTransferObject);
               primaryInfo_0_1_N4TemplatePortionBuilder.appendValue(iconAndValueTransferObject.getPrimaryInfo(), null);
                    primaryInfo_0_1_N4TemplateTextCellView.setContent(primaryInfo_0_1_N4TemplatePortionBuilder.getSpannableText());
                    primaryValue_0_2_N4TemplateValueCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryValue_0_2_N4TemplateValueCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
               N4TemplatePortionBuilder primaryValue_0_2_N4TemplatePortionBuilder = new N4TemplatePortionBuilder(iconAndValueTransferObject);
               primaryValue_0_2_N4TemplatePortionBuilder.appendValue(iconAndValueTransferObject.getPrimaryValue(), null);
                    primaryValue_0_2_N4TemplateValueCellView.setContent(primaryValue_0_2_N4TemplatePortionBuilder.getSpannableText());
                    secondaryInfo_1_1_N4TemplateTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryInfo_1_1_N4TemplateTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
               N4TemplatePortionBuilder secondaryInfo_1_1_N4TemplatePortionBuilder = new N4TemplatePortionBuilder(iconAndValueTransferObject);
               secondaryInfo_1_1_N4TemplatePortionBuilder.appendValue(iconAndValueTransferObject.getSecondaryInfo(), null);
                    secondaryInfo_1_1_N4TemplateTextCellView.setContent(secondaryInfo_1_1_N4TemplatePortionBuilder.getSpannableText());
                    secondaryValue_1_2_N4TemplateValueCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryValue_1_2_N4TemplateValueCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
               N4TemplatePortionBuilder secondaryValue_1_2_N4TemplatePortionBuilder = new N4TemplatePortionBuilder(iconAndValueTransferObject);
               secondaryValue_1_2_N4TemplatePortionBuilder.appendValue(iconAndValueTransferObject.getSecondaryValue(), null);
                    secondaryValue_1_2_N4TemplateValueCellView.setContent(secondaryValue_1_2_N4TemplatePortionBuilder.getSpannableText());
			}
		};
     }

}
