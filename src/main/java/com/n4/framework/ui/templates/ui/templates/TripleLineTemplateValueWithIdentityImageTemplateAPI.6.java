package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.TripleLineTemplateValueWithIdentityImage;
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
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Builds the cell layouts for a TripleLineTemplateValueWithIdentityImage, one builder per output
 * variant. Each builder adds its rows to the provider and returns an updater that fills the
 * captured cells from a template value.
 */
public class TripleLineTemplateValueWithIdentityImageTemplateAPI extends N4TemplateAPIBase {

    /**
     * This is the two-row layout. The identity image is on the left and spans both rows, the
     * primary text fills row one, and the secondary text fills row two.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputDoubleLineOUTPUT_DOUBLE_LINEVariant1(N4TemplateRowAPI provider, Object value, final Object object, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType)
    {
        final Context viewContext = provider.getViewContext();
        // The cast throws ClassCastException unless value is a
        // TripleLineTemplateValueWithIdentityImage. Callers must pass that type even though the
        // updater reads its own argument instead.
        TripleLineTemplateValueWithIdentityImage sampleTemplateValue = (TripleLineTemplateValueWithIdentityImage)value;
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView = null;
        // These cells are final because the anonymous updater below captures them, and Java
        // requires captured locals to be final or effectively final.
        final N4TemplateCellView cell_identityCell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView identityCell = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        // The image is square and vertically centered, so it sits at mid-height across the rows it
        // covers.
        identityCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        identityCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell_identityCell.setContentView(identityCell);
        // The image spans both rows so it sits beside both the primary and the secondary line. The
        // second row reserves this column with a null cell, so changing the span means changing
        // that placeholder too.
        cell_identityCell.setRowSpan(2);
        row.addCell(cell_identityCell);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // The line spacing value of 2 is used for every text cell in this class. Keep them equal
        // so rows built by different variants space their text the same way.
        primaryCell.setLineSpacing(2);
        // Baseline alignment lets text cells that share a row line up by their text baseline
        // rather than their box edges. The image cell is centered instead.
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(primaryCell);
        row.addCell(cellView);
        provider.addRow(row);
        // Start a fresh row for the second line, because the first row has already been handed to
        // the provider.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The first column of this row is left empty on purpose. The identity cell above spans two
        // rows, so this null slot keeps the secondary text in the same column as the primary text.
        // Dropping it would shift the secondary text under the image.
        row.addCell(null);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The secondary cell matches the primary cell in size, alignment, line spacing and
        // baseline alignment. Only the formatting class differs, so change both together to keep
        // the lines aligned.
        final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(secondaryCell);
        row.addCell(cellView);
        provider.addRow(row);
        // The rows and cells above are built once per call to this method. The returned updater
        // only writes content into the captured cells, so it can run again for another object
        // without adding rows.
        N4TemplateProvider.TemplateUpdateProvider wrapper = new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object modelObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
                // This reads the updater's own argument, which hides the outer object parameter.
                // It must also be a TripleLineTemplateValueWithIdentityImage, or the cast throws.
                TripleLineTemplateValueWithIdentityImage tvalue = (TripleLineTemplateValueWithIdentityImage)object;
                // The icon ID comes from modelObject, the second update argument, not from the
                // template value. It goes to the image cell together with the identity image and
                // the model object.
                String className = N4IconHelper.getIconIDForObject(modelObject);
                identityCell.setImage(tvalue.getIdentityImage(), modelObject, className);
                // The temporal value and status level are set again on every update with the same
                // arguments, rather than once at build time.
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new portion builder is created on every update, so text from an earlier update
                // is never appended to.
                N4TemplatePortionBuilder primaryValuePortionBuilder = new N4TemplatePortionBuilder(tvalue);
                primaryValuePortionBuilder.appendValue(tvalue.getPrimaryInfo(), null);
                primaryCell.setContent(primaryValuePortionBuilder.getSpannableText());
                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryValuePortionBuilder = new N4TemplatePortionBuilder(tvalue);
                secondaryValuePortionBuilder.appendValue(tvalue.getSecondaryInfo(), null);
                secondaryCell.setContent(secondaryValuePortionBuilder.getSpannableText());
                }
        };

        return wrapper;

    }

    /**
     * Unlike the double-line layout, this one builds a single row with the primary text only.
     * There is no identity cell and no secondary cell, so the updater reads neither the identity
     * image nor the secondary info.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputDoubleLineNoImageOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI provider, Object value, final Object object, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType)
    {
        final Context viewContext = provider.getViewContext();
        TripleLineTemplateValueWithIdentityImage sampleTemplateValue = (TripleLineTemplateValueWithIdentityImage)value;
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView = null;
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(primaryCell);
        row.addCell(cellView);
        provider.addRow(row);
        N4TemplateProvider.TemplateUpdateProvider wrapper = new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object modelObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
                TripleLineTemplateValueWithIdentityImage tvalue = (TripleLineTemplateValueWithIdentityImage)object;
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryValuePortionBuilder = new N4TemplatePortionBuilder(tvalue);
                primaryValuePortionBuilder.appendValue(tvalue.getPrimaryInfo(), null);
                primaryCell.setContent(primaryValuePortionBuilder.getSpannableText());
                }
        };

        return wrapper;

    }

    /**
     * This mirrors the double-line layout. The text cells are right-aligned, and the identity cell
     * sits after the primary text instead of before it.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputDoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(N4TemplateRowAPI provider, Object value, final Object object, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType)
    {
        final Context viewContext = provider.getViewContext();
        TripleLineTemplateValueWithIdentityImage sampleTemplateValue = (TripleLineTemplateValueWithIdentityImage)value;
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView = null;
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(primaryCell);
        row.addCell(cellView);
        final N4TemplateCellView cell_identityCell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView identityCell = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        identityCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        identityCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell_identityCell.setContentView(identityCell);
        // This is the same two-row span as the left-aligned layout, but taken from the right-hand
        // column.
        cell_identityCell.setRowSpan(2);
        row.addCell(cell_identityCell);
        provider.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(secondaryCell);
        row.addCell(cellView);
        // The empty slot comes last here because the identity cell is the last column of the first
        // row and spans into this one. Keep it after the secondary cell, or the text moves into
        // the image column.
        row.addCell(null);
        provider.addRow(row);
        N4TemplateProvider.TemplateUpdateProvider wrapper = new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object modelObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
                TripleLineTemplateValueWithIdentityImage tvalue = (TripleLineTemplateValueWithIdentityImage)object;
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryValuePortionBuilder = new N4TemplatePortionBuilder(tvalue);
                primaryValuePortionBuilder.appendValue(tvalue.getPrimaryInfo(), null);
                primaryCell.setContent(primaryValuePortionBuilder.getSpannableText());
                // The image is set after the primary text here, following the column order of the
                // first row.
                String className = N4IconHelper.getIconIDForObject(modelObject);
                identityCell.setImage(tvalue.getIdentityImage(), modelObject, className);
                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryValuePortionBuilder = new N4TemplatePortionBuilder(tvalue);
                secondaryValuePortionBuilder.appendValue(tvalue.getSecondaryInfo(), null);
                secondaryCell.setContent(secondaryValuePortionBuilder.getSpannableText());
                }
        };

        return wrapper;

    }

    /**
     * This is a single-row layout with the identity image before the primary text. No secondary
     * line is shown.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputMultiColumnSingleLineOUTPUT_MULTI_COLUMN_SINGLE_LINEVariant1(N4TemplateRowAPI provider, Object value, final Object object, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType)
    {
        final Context viewContext = provider.getViewContext();
        TripleLineTemplateValueWithIdentityImage sampleTemplateValue = (TripleLineTemplateValueWithIdentityImage)value;
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView = null;
        final N4TemplateCellView cell_identityCell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView identityCell = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        identityCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        identityCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell_identityCell.setContentView(identityCell);
        // There is no row span here because this layout has a single row, so there is no second
        // row to reach into.
        row.addCell(cell_identityCell);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(primaryCell);
        row.addCell(cellView);
        provider.addRow(row);
        N4TemplateProvider.TemplateUpdateProvider wrapper = new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object modelObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
                TripleLineTemplateValueWithIdentityImage tvalue = (TripleLineTemplateValueWithIdentityImage)object;
                String className = N4IconHelper.getIconIDForObject(modelObject);
                identityCell.setImage(tvalue.getIdentityImage(), modelObject, className);
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryValuePortionBuilder = new N4TemplatePortionBuilder(tvalue);
                primaryValuePortionBuilder.appendValue(tvalue.getPrimaryInfo(), null);
                primaryCell.setContent(primaryValuePortionBuilder.getSpannableText());
                }
        };

        return wrapper;

    }

    /**
     * This is a single row with only the primary text and no image, the same structure as the
     * double-line no-image layout.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputMultiColumnSingleLineNoImageOUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI provider, Object value, final Object object, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType)
    {
        final Context viewContext = provider.getViewContext();
        TripleLineTemplateValueWithIdentityImage sampleTemplateValue = (TripleLineTemplateValueWithIdentityImage)value;
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView = null;
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(primaryCell);
        row.addCell(cellView);
        provider.addRow(row);
        N4TemplateProvider.TemplateUpdateProvider wrapper = new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object modelObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
                TripleLineTemplateValueWithIdentityImage tvalue = (TripleLineTemplateValueWithIdentityImage)object;
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryValuePortionBuilder = new N4TemplatePortionBuilder(tvalue);
                primaryValuePortionBuilder.appendValue(tvalue.getPrimaryInfo(), null);
                primaryCell.setContent(primaryValuePortionBuilder.getSpannableText());
                }
        };

        return wrapper;

    }

    /**
     * This has the same structure and update steps as the double-line layout: two rows, with the
     * identity image spanning both on the left.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputMultiColumnDoubleLineOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1(N4TemplateRowAPI provider, Object value, final Object object, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType)
    {
        final Context viewContext = provider.getViewContext();
        TripleLineTemplateValueWithIdentityImage sampleTemplateValue = (TripleLineTemplateValueWithIdentityImage)value;
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView = null;
        final N4TemplateCellView cell_identityCell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView identityCell = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        identityCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        identityCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell_identityCell.setContentView(identityCell);
        cell_identityCell.setRowSpan(2);
        row.addCell(cell_identityCell);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(primaryCell);
        row.addCell(cellView);
        provider.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row.addCell(null);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(secondaryCell);
        row.addCell(cellView);
        provider.addRow(row);
        N4TemplateProvider.TemplateUpdateProvider wrapper = new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object modelObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
                TripleLineTemplateValueWithIdentityImage tvalue = (TripleLineTemplateValueWithIdentityImage)object;
                String className = N4IconHelper.getIconIDForObject(modelObject);
                identityCell.setImage(tvalue.getIdentityImage(), modelObject, className);
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryValuePortionBuilder = new N4TemplatePortionBuilder(tvalue);
                primaryValuePortionBuilder.appendValue(tvalue.getPrimaryInfo(), null);
                primaryCell.setContent(primaryValuePortionBuilder.getSpannableText());
                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryValuePortionBuilder = new N4TemplatePortionBuilder(tvalue);
                secondaryValuePortionBuilder.appendValue(tvalue.getSecondaryInfo(), null);
                secondaryCell.setContent(secondaryValuePortionBuilder.getSpannableText());
                }
        };

        return wrapper;

    }

}
