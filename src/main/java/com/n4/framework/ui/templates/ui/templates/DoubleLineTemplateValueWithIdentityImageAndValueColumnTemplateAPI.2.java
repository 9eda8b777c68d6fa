package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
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
 * Builders that lay out double-line value templates with an identity image
 * and a value column, one builder per placard variant, each returning an
 * update provider.
 */
public class DoubleLineTemplateValueWithIdentityImageAndValueColumnTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds the two-row list layout into rowAPI and returns a provider that fills the cells. The
     * object must be a DoubleLineTemplateValueWithIdentityImageAndValueColumn, or the cast below
     * throws ClassCastException before any row is added. The cells are created once here, and no
     * data is written until the returned provider runs.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asPlacardListPLACARD_LISTVariant1(N4TemplateRowAPI rowAPI, Object object, Object identityObject, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyle) {
        final Context context = rowAPI.getViewContext();
        final DoubleLineTemplateValueWithIdentityImageAndValueColumn castObject = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) object;

        // Row 1: an image cell spanning both rows, a text cell and a value cell.
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Cell 101
        final N4TemplateImageCellView cell101;
        {
            N4TemplateCellView tv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
            cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
            // The image is centred vertically because it spans both rows, while the cells beside
            // it align to the text baseline.
            cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            tv.setContentView(cell101);
            // This span of 2 must match the two rows added here and the null placeholder at the
            // start of row 2. Adding or dropping a row means changing all three together.
            tv.setRowSpan(2);
            row1.addCell(tv);
        }
        // Cell 102
        final N4TemplateTextCellView cell102;
        {
            N4TemplateCellView tv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell102.setLineSpacing(2);
            // The text and value cells in a row both use TEXT_BASELINE, so their text lines up by
            // baseline even when the value cell is sized larger, up to L.
            cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            tv.setContentView(cell102);
            row1.addCell(tv);
        }
        // Cell 103
        final N4TemplateValueCellView cell103;
        {
            // CONTENT_SIZE with a start size of M and a maximum of L lets the value column follow
            // its content up to L. The text cells use AUTO_SIZE instead.
            N4TemplateCellView tv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            cell103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            tv.setContentView(cell103);
            row1.addCell(tv);
        }
        // Row 1 must be added before row 2, since the image's row span reaches into the row added
        // after it.
        rowAPI.addRow(row1);

        // Row 2: an empty cell under the image, then a secondary text cell and value cell.
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Cell 201
        {
        	// The null entry leaves the first column of this row empty because the image cell in
        	// row 1 spans two rows and already covers it. Removing it would shift cells 202 and
        	// 203 one column left, out of line with 102 and 103.
        	row2.addCell(null);
        }
        // Cell 202
        final N4TemplateTextCellView cell202;
        {
            N4TemplateCellView tv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell202.setLineSpacing(2);
            cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            tv.setContentView(cell202);
            row2.addCell(tv);
        }
        // Cell 203
        final N4TemplateValueCellView cell203;
        {
            // This cell mirrors cell 103 with SECONDARY formatting, so the value column has the
            // same M start and L limit in both rows.
            N4TemplateCellView tv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            cell203 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
            cell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell203.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            cell203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            tv.setContentView(cell203);
            row2.addCell(tv);
        }
        rowAPI.addRow(row2);
        // The provider captures the final cell references, so each update writes into the views
        // built above and creates no new ones. Calling it again with another object refills every
        // cell.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object identityObject, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyle) {
                // The object is cast again because updateTemplate may receive a different object
                // than the one given at build time. The same type rule applies, and a wrong type
                // now throws during the update.
                final DoubleLineTemplateValueWithIdentityImageAndValueColumn castObject = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) object;
                // The icon ID is looked up on every update, so a new identityObject does not keep
                // the icon ID from an earlier fill.
                final String iconID = N4IconHelper.getIconIDForObject(identityObject);
                cell101.setImage(castObject.getIdentityImage(), identityObject, iconID);
                // set cell text data
                cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                    null, TemporalValue.NONE, TemporalValue.NONE));
                // Temporal value and status level are set again on every update, with NONE as both
                // choices, so a reused cell gets the same values each time it is refilled.
                cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(
                    null, StatusLevel.NONE, StatusLevel.NONE));
                // Each cell gets a fresh portion builder. Appending a second value to this builder
                // would put text meant for another cell into this cell's spannable.
                final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(castObject);
                portionBuilder.appendValue(castObject.getPrimaryInfo(), null);
                cell102.setContent(portionBuilder.getSpannableText());
                // set cell text data
                cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                    null, TemporalValue.NONE, TemporalValue.NONE));
                cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(
                    null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(castObject);
                portionBuilder2.appendValue(castObject.getPrimaryValue(), null);
                cell103.setContent(portionBuilder2.getSpannableText());
                // set cell text data
                cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                    null, TemporalValue.NONE, TemporalValue.NONE));
                cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(
                    null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(castObject);
                portionBuilder3.appendValue(castObject.getSecondaryInfo(), null);
                cell202.setContent(portionBuilder3.getSpannableText());
                // set cell text data
                cell203.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                    null, TemporalValue.NONE, TemporalValue.NONE));
                cell203.setStatusLevel(N4TemplateBuilderBase.chooseValue(
                    null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder4 = new N4TemplatePortionBuilder(castObject);
                portionBuilder4.appendValue(castObject.getSecondaryValue(), null);
                cell203.setContent(portionBuilder4.getSpannableText());
            }
        };
    }

    /**
     * Builds the card layout. Its rows, cells and update steps match the list builder cell for
     * cell, so a change meant for all variants has to be repeated in each builder.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asPlacardCardPLACARD_CARDVariant1(N4TemplateRowAPI rowAPI, Object object, Object identityObject, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyle) {
        final Context context = rowAPI.getViewContext();
        final DoubleLineTemplateValueWithIdentityImageAndValueColumn castObject = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) object;

        // Row 1: an image cell spanning both rows, a text cell and a value cell.
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Cell 101
        final N4TemplateImageCellView cell101;
        {
            N4TemplateCellView tv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
            cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
            cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            tv.setContentView(cell101);
            // The span matches the two rows added here and the null slot that opens row 2.
            tv.setRowSpan(2);
            row1.addCell(tv);
        }
        // Cell 102
        final N4TemplateTextCellView cell102;
        {
            N4TemplateCellView tv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell102.setLineSpacing(2);
            cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            tv.setContentView(cell102);
            row1.addCell(tv);
        }
        // Cell 103
        final N4TemplateValueCellView cell103;
        {
            N4TemplateCellView tv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            cell103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            tv.setContentView(cell103);
            row1.addCell(tv);
        }
        rowAPI.addRow(row1);

        // Row 2: an empty cell under the image, then a secondary text cell and value cell.
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Cell 201
        {
        	// The empty slot lies under the two-row image cell from row 1 and must stay as long as
        	// that span is 2.
        	row2.addCell(null);
        }
        // Cell 202
        final N4TemplateTextCellView cell202;
        {
            N4TemplateCellView tv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell202.setLineSpacing(2);
            cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            tv.setContentView(cell202);
            row2.addCell(tv);
        }
        // Cell 203
        final N4TemplateValueCellView cell203;
        {
            N4TemplateCellView tv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            cell203 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
            cell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell203.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            cell203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            tv.setContentView(cell203);
            row2.addCell(tv);
        }
        rowAPI.addRow(row2);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object identityObject, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyle) {
                // Same cast rule as at build time; an object of another type throws here, during
                // the update.
                final DoubleLineTemplateValueWithIdentityImageAndValueColumn castObject = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) object;
                final String iconID = N4IconHelper.getIconIDForObject(identityObject);
                cell101.setImage(castObject.getIdentityImage(), identityObject, iconID);
                // set cell text data
                cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                    null, TemporalValue.NONE, TemporalValue.NONE));
                cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(
                    null, StatusLevel.NONE, StatusLevel.NONE));
                // A separate builder per cell keeps each field's text in its own cell.
                final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(castObject);
                portionBuilder.appendValue(castObject.getPrimaryInfo(), null);
                cell102.setContent(portionBuilder.getSpannableText());
                // set cell text data
                cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                    null, TemporalValue.NONE, TemporalValue.NONE));
                cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(
                    null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(castObject);
                portionBuilder2.appendValue(castObject.getPrimaryValue(), null);
                cell103.setContent(portionBuilder2.getSpannableText());
                // set cell text data
                cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                    null, TemporalValue.NONE, TemporalValue.NONE));
                cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(
                    null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(castObject);
                portionBuilder3.appendValue(castObject.getSecondaryInfo(), null);
                cell202.setContent(portionBuilder3.getSpannableText());
                // set cell text data
                cell203.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                    null, TemporalValue.NONE, TemporalValue.NONE));
                cell203.setStatusLevel(N4TemplateBuilderBase.chooseValue(
                    null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder4 = new N4TemplatePortionBuilder(castObject);
                portionBuilder4.appendValue(castObject.getSecondaryValue(), null);
                cell203.setContent(portionBuilder4.getSpannableText());
            }
        };
    }

    /**
     * Builds the header layout, which matches the list and card builders cell for cell. A change
     * meant for all variants has to be repeated in each builder.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asPlacardHeaderPLACARD_HEADERVariant1(N4TemplateRowAPI rowAPI, Object object, Object identityObject, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyle) {
        final Context context = rowAPI.getViewContext();
        final DoubleLineTemplateValueWithIdentityImageAndValueColumn castObject = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) object;

        // Row 1: an image cell spanning both rows, a text cell and a value cell.
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Cell 101
        final N4TemplateImageCellView cell101;
        {
            N4TemplateCellView tv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
            cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
            cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            tv.setContentView(cell101);
            // The span matches the two rows added here and the null slot that opens row 2.
            tv.setRowSpan(2);
            row1.addCell(tv);
        }
        // Cell 102
        final N4TemplateTextCellView cell102;
        {
            N4TemplateCellView tv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell102.setLineSpacing(2);
            cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            tv.setContentView(cell102);
            row1.addCell(tv);
        }
        // Cell 103
        final N4TemplateValueCellView cell103;
        {
            N4TemplateCellView tv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            cell103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            tv.setContentView(cell103);
            row1.addCell(tv);
        }
        rowAPI.addRow(row1);

        // Row 2: an empty cell under the image, then a secondary text cell and value cell.
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Cell 201
        {
        	// The empty slot lies under the two-row image cell from row 1 and must stay as long as
        	// that span is 2.
        	row2.addCell(null);
        }
        // Cell 202
        final N4TemplateTextCellView cell202;
        {
            N4TemplateCellView tv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell202.setLineSpacing(2);
            cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            tv.setContentView(cell202);
            row2.addCell(tv);
        }
        // Cell 203
        final N4TemplateValueCellView cell203;
        {
            N4TemplateCellView tv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            cell203 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
            cell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell203.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            cell203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            tv.setContentView(cell203);
            row2.addCell(tv);
        }
        rowAPI.addRow(row2);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object identityObject, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyle) {
                // Same cast rule as at build time; an object of another type throws here, during
                // the update.
                final DoubleLineTemplateValueWithIdentityImageAndValueColumn castObject = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) object;
                final String iconID = N4IconHelper.getIconIDForObject(identityObject);
                cell101.setImage(castObject.getIdentityImage(), identityObject, iconID);
                // set cell text data
                cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                    null, TemporalValue.NONE, TemporalValue.NONE));
                cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(
                    null, StatusLevel.NONE, StatusLevel.NONE));
                // A separate builder per cell keeps each field's text in its own cell.
                final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(castObject);
                portionBuilder.appendValue(castObject.getPrimaryInfo(), null);
                cell102.setContent(portionBuilder.getSpannableText());
                // set cell text data
                cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                    null, TemporalValue.NONE, TemporalValue.NONE));
                cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(
                    null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(castObject);
                portionBuilder2.appendValue(castObject.getPrimaryValue(), null);
                cell103.setContent(portionBuilder2.getSpannableText());
                // set cell text data
                cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                    null, TemporalValue.NONE, TemporalValue.NONE));
                cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(
                    null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(castObject);
                portionBuilder3.appendValue(castObject.getSecondaryInfo(), null);
                cell202.setContent(portionBuilder3.getSpannableText());
                // set cell text data
                cell203.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                    null, TemporalValue.NONE, TemporalValue.NONE));
                cell203.setStatusLevel(N4TemplateBuilderBase.chooseValue(
                    null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder4 = new N4TemplatePortionBuilder(castObject);
                portionBuilder4.appendValue(castObject.getSecondaryValue(), null);
                cell203.setContent(portionBuilder4.getSpannableText());
            }
        };
    }
}
