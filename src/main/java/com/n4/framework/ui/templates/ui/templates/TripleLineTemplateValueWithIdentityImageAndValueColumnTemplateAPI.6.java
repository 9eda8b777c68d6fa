package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.TripleLineTemplateValueWithIdentityImageAndValueColumn;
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
 * Builds row templates for triple-line value items with an identity image and
 * a value column: lays out the editor-picker and output variants and returns
 * the update providers that fill their cells.
 */
public class TripleLineTemplateValueWithIdentityImageAndValueColumnTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds the double-line editor-picker layout. A square identity image spans both rows,
     * primary info and primary value fill the first row, and secondary info and secondary value
     * fill the second. Both rows are added to the container in order, and the method returns the
     * provider that fills all five cells on each update.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asEditEditorPickerDoubleLineEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1(
            final N4TemplateRowAPI templateContainer, Object item, Object viewState, N4TemplateBoxType boxType,
            N4BasicTemplateStyleSetType styleClassType) {
        final Context context = templateContainer.getViewContext();

        // The layout never reads this cast. It does make the method throw ClassCastException
        // before building anything if it is given another item type. A null item passes the cast.
        final TripleLineTemplateValueWithIdentityImageAndValueColumn typedItem = (TripleLineTemplateValueWithIdentityImageAndValueColumn)
                item;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellContainer;

        // construct first row

        final N4TemplateImageCellView imageCell101Typed;
        cellContainer = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        imageCell101Typed = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null,
                null);
        imageCell101Typed.setAspectRatio(AspectRatio.SQUARE_RATIO);
        // Centering applies within the full height the cell spans. In the double-line variant that
        // is both rows, so the image sits between the primary and secondary lines.
        imageCell101Typed.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellContainer.setContentView(imageCell101Typed);

        // The image spans both rows, so the second row begins with a null placeholder in this
        // column. If the span changes or the image is removed, change that placeholder too.
        // Otherwise the second-row text and value cells move one column left of the first-row
        // cells.
        cellContainer.setRowSpan(2);

        row.addCell(cellContainer);

        final N4TemplateTextCellView textCell102Typed;
        cellContainer = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        textCell102Typed = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY);
        textCell102Typed.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell102Typed.setLineSpacing(2);
        // In the two-row layouts, text and value are aligned on their text baseline so the info
        // and the value read as one line. The single-line output variants center them instead.
        textCell102Typed.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellContainer.setContentView(textCell102Typed);

        row.addCell(cellContainer);

        final N4TemplateValueCellView valueCell103Typed;
        // Value cells use CONTENT_SIZE while text cells use AUTO_SIZE, so the value column is
        // sized by what it shows rather than by the layout.
        cellContainer = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        valueCell103Typed = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCell103Typed.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // Capping at L stops a long value from growing the value column past size L, which would
        // squeeze the text cell beside it.
        valueCell103Typed.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCell103Typed.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellContainer.setContentView(valueCell103Typed);

        row.addCell(cellContainer);

        // The first row is added before the second row is built. Rows stack in the order they are
        // added, and cells within a row go left to right in the order of addCell.
        templateContainer.addRow(row);

        // construct second row

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // empty cell below the image that spans both rows
        row.addCell(null);

        final N4TemplateTextCellView textCell202Typed;
        cellContainer = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        textCell202Typed = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.SECONDARY);
        textCell202Typed.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell202Typed.setLineSpacing(2);
        textCell202Typed.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellContainer.setContentView(textCell202Typed);

        row.addCell(cellContainer);

        final N4TemplateValueCellView valueCell203Typed;
        cellContainer = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        valueCell203Typed = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateValueCellView.FormattingClass.SECONDARY);
        valueCell203Typed.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCell203Typed.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCell203Typed.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellContainer.setContentView(valueCell203Typed);

        row.addCell(cellContainer);

        templateContainer.addRow(row);

        // The cell views above are built once per layout and captured by this provider as final
        // locals. Each call refills those same views from the item it is given, and that item can
        // differ from the one passed when the layout was built.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object item, Object viewState, N4TemplateBoxType boxType,
                    N4BasicTemplateStyleSetType styleClassType) {
                // This casts the item passed to this call, not the one captured at build time. Any
                // other type throws ClassCastException. A null item passes the cast but fails at
                // the first getter.
                final TripleLineTemplateValueWithIdentityImageAndValueColumn typedItem =
                        (TripleLineTemplateValueWithIdentityImageAndValueColumn) item;

                // The drawable name is taken from the view state, not from the item, and is handed
                // to the image cell together with the item's identity image.
                String mappedDrawableName = N4IconHelper.getIconIDForObject(viewState);
                imageCell101Typed.setImage(typedItem.getIdentityImage(), viewState, mappedDrawableName);
                // Temporal value and status level are set on every update rather than once at
                // build time, so each refill writes them again for the current item.
                textCell102Typed.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCell102Typed.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Each cell gets a fresh portion builder, so its spannable text holds only this
                // cell's value and not text added for a neighbouring cell.
                N4TemplatePortionBuilder textBuilder = new N4TemplatePortionBuilder(typedItem);
                textBuilder.appendValue(typedItem.getPrimaryInfo(), null);
                textCell102Typed.setContent(textBuilder.getSpannableText());

                valueCell103Typed.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCell103Typed.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder valueBuilder = new N4TemplatePortionBuilder(typedItem);
                valueBuilder.appendValue(typedItem.getPrimaryValue(), null);
                valueCell103Typed.setContent(valueBuilder.getSpannableText());

                // The second-row cells are filled from the secondary getters. The output variants
                // have no second row and never call these getters.
                textCell202Typed.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCell202Typed.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder infoBuilder = new N4TemplatePortionBuilder(typedItem);
                infoBuilder.appendValue(typedItem.getSecondaryInfo(), null);
                textCell202Typed.setContent(infoBuilder.getSpannableText());

                valueCell203Typed.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCell203Typed.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryValueBuilder = new N4TemplatePortionBuilder(typedItem);
                secondaryValueBuilder.appendValue(typedItem.getSecondaryValue(), null);
                valueCell203Typed.setContent(secondaryValueBuilder.getSpannableText());
            }

        };
    }

    /**
     * Builds the double-line editor-picker layout without the image column. Primary info and value
     * form the first row and secondary info and value the second. Both rows have two columns, so
     * no placeholder is needed.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asEditEditorPickerDoubleLineNoImageEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1(
            final N4TemplateRowAPI templateContainer, Object item, Object viewState, N4TemplateBoxType boxType,
            N4BasicTemplateStyleSetType styleClassType) {
        final Context context = templateContainer.getViewContext();

        final TripleLineTemplateValueWithIdentityImageAndValueColumn typedItem =
                (TripleLineTemplateValueWithIdentityImageAndValueColumn) item;

        // Each addCell call fills the next column from the left, so the text cell must be added
        // before the value cell to keep the value right-aligned at the row end.
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellContainer;

        // construct first row

        final N4TemplateTextCellView textCell101Typed;
        cellContainer = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        textCell101Typed = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY);
        textCell101Typed.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell101Typed.setLineSpacing(2);
        textCell101Typed.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellContainer.setContentView(textCell101Typed);

        row.addCell(cellContainer);

        final N4TemplateValueCellView valueCell102Typed;
        cellContainer = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        valueCell102Typed = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCell102Typed.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCell102Typed.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCell102Typed.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellContainer.setContentView(valueCell102Typed);

        row.addCell(cellContainer);

        templateContainer.addRow(row);

        // construct second row

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // There is no placeholder cell here. Without the spanning image, both rows have the same
        // two columns, text then value, so no slot needs to be held open.
        final N4TemplateTextCellView textCell201Typed;
        cellContainer = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        textCell201Typed = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.SECONDARY);
        textCell201Typed.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell201Typed.setLineSpacing(2);
        textCell201Typed.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellContainer.setContentView(textCell201Typed);

        row.addCell(cellContainer);

        final N4TemplateValueCellView valueCell202Typed;
        cellContainer = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        valueCell202Typed = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateValueCellView.FormattingClass.SECONDARY);
        valueCell202Typed.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCell202Typed.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCell202Typed.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellContainer.setContentView(valueCell202Typed);

        row.addCell(cellContainer);

        templateContainer.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object item, Object viewState, N4TemplateBoxType boxType,
                    N4BasicTemplateStyleSetType styleClassType) {
                final TripleLineTemplateValueWithIdentityImageAndValueColumn typedItem =
                        (TripleLineTemplateValueWithIdentityImageAndValueColumn) item;

                textCell101Typed.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCell101Typed.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder textBuilder = new N4TemplatePortionBuilder(typedItem);
                textBuilder.appendValue(typedItem.getPrimaryInfo(), null);
                textCell101Typed.setContent(textBuilder.getSpannableText());

                valueCell102Typed.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCell102Typed.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder valueBuilder = new N4TemplatePortionBuilder(typedItem);
                valueBuilder.appendValue(typedItem.getPrimaryValue(), null);
                valueCell102Typed.setContent(valueBuilder.getSpannableText());

                textCell201Typed.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCell201Typed.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder infoBuilder = new N4TemplatePortionBuilder(typedItem);
                infoBuilder.appendValue(typedItem.getSecondaryInfo(), null);
                textCell201Typed.setContent(infoBuilder.getSpannableText());

                valueCell202Typed.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCell202Typed.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryValueBuilder = new N4TemplatePortionBuilder(typedItem);
                secondaryValueBuilder.appendValue(typedItem.getSecondaryValue(), null);
                valueCell202Typed.setContent(secondaryValueBuilder.getSpannableText());
            }

        };
    }

    /**
     * Builds the single-line output layout as one row: square identity image, primary info,
     * primary value. The item's secondary info and secondary value are never shown in this
     * variant.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputSingleLineOUTPUT_SINGLE_LINEVariant1(
            final N4TemplateRowAPI templateContainer, Object item, Object viewState, N4TemplateBoxType boxType,
            N4BasicTemplateStyleSetType styleClassType) {
        final Context context = templateContainer.getViewContext();

        final TripleLineTemplateValueWithIdentityImageAndValueColumn typedItem =
                (TripleLineTemplateValueWithIdentityImageAndValueColumn) item;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellContainer;

        // construct first row

        final N4TemplateImageCellView imageCell101Typed;
        cellContainer = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        imageCell101Typed = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null,
                null);
        imageCell101Typed.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell101Typed.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellContainer.setContentView(imageCell101Typed);

        row.addCell(cellContainer);

        final N4TemplateTextCellView textCell102Typed;
        cellContainer = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        textCell102Typed = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY);
        textCell102Typed.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell102Typed.setLineSpacing(2);
        // The single-line output has only one row, so text and value are centered against the
        // square image rather than baseline-aligned.
        textCell102Typed.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellContainer.setContentView(textCell102Typed);

        row.addCell(cellContainer);

        final N4TemplateValueCellView valueCell103Typed;
        cellContainer = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        valueCell103Typed = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCell103Typed.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCell103Typed.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCell103Typed.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellContainer.setContentView(valueCell103Typed);

        row.addCell(cellContainer);

        templateContainer.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object item, Object viewState, N4TemplateBoxType boxType,
                    N4BasicTemplateStyleSetType styleClassType) {
                final TripleLineTemplateValueWithIdentityImageAndValueColumn typedItem =
                        (TripleLineTemplateValueWithIdentityImageAndValueColumn) item;

                // The drawable name is taken from the view state, not from the item, and is handed
                // to the image cell together with the item's identity image.
                String mappedDrawableName = N4IconHelper.getIconIDForObject(viewState);
                imageCell101Typed.setImage(typedItem.getIdentityImage(), viewState, mappedDrawableName);
                textCell102Typed.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCell102Typed.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder textBuilder = new N4TemplatePortionBuilder(typedItem);
                textBuilder.appendValue(typedItem.getPrimaryInfo(), null);
                textCell102Typed.setContent(textBuilder.getSpannableText());

                valueCell103Typed.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCell103Typed.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder valueBuilder = new N4TemplatePortionBuilder(typedItem);
                valueBuilder.appendValue(typedItem.getPrimaryValue(), null);
                valueCell103Typed.setContent(valueBuilder.getSpannableText());
            }

        };
    }

    /**
     * Builds the single-line output layout without the image as one row of primary info and
     * primary value. Secondary info and value are not shown.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputSingleLineNoImageOUTPUT_SINGLE_LINE_NO_IMAGEVariant1(
            final N4TemplateRowAPI templateContainer, Object item, Object viewState, N4TemplateBoxType boxType,
            N4BasicTemplateStyleSetType styleClassType) {
        final Context context = templateContainer.getViewContext();

        final TripleLineTemplateValueWithIdentityImageAndValueColumn typedItem =
                (TripleLineTemplateValueWithIdentityImageAndValueColumn) item;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellContainer;

        // construct first row

        final N4TemplateTextCellView textCell101Typed;
        cellContainer = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        textCell101Typed = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY);
        textCell101Typed.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell101Typed.setLineSpacing(2);
        textCell101Typed.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellContainer.setContentView(textCell101Typed);

        row.addCell(cellContainer);

        final N4TemplateValueCellView valueCell102Typed;
        cellContainer = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        valueCell102Typed = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCell102Typed.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCell102Typed.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCell102Typed.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellContainer.setContentView(valueCell102Typed);

        row.addCell(cellContainer);

        templateContainer.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object item, Object viewState, N4TemplateBoxType boxType,
                    N4BasicTemplateStyleSetType styleClassType) {
                final TripleLineTemplateValueWithIdentityImageAndValueColumn typedItem =
                        (TripleLineTemplateValueWithIdentityImageAndValueColumn) item;

                textCell101Typed.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCell101Typed.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder textBuilder = new N4TemplatePortionBuilder(typedItem);
                textBuilder.appendValue(typedItem.getPrimaryInfo(), null);
                textCell101Typed.setContent(textBuilder.getSpannableText());

                valueCell102Typed.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCell102Typed.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder valueBuilder = new N4TemplatePortionBuilder(typedItem);
                valueBuilder.appendValue(typedItem.getPrimaryValue(), null);
                valueCell102Typed.setContent(valueBuilder.getSpannableText());
            }

        };
    }
}
