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

// Private static factory methods that build the row layouts for the triple-line identity image and
// value column templates, and return an update provider that fills each cell with the column's values.
public class TripleLineTemplateValueWithIdentityImageAndValueColumnTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds the EDIT_SINGLE_LINE_NO_IMAGE layout: one row with the primary info on the left and
     * the primary value on the right. dataObject must be a
     * TripleLineTemplateValueWithIdentityImageAndValueColumn, or the cast below throws
     * ClassCastException.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI api, Object dataObject, Object ownerInfo, N4TemplateBoxType currentBoxType, N4BasicTemplateStyleSetType currentStyle) {
        Context context = api.getViewContext();

        final TripleLineTemplateValueWithIdentityImageAndValueColumn column = (TripleLineTemplateValueWithIdentityImageAndValueColumn) dataObject;

        N4TemplateRow row;
        N4TemplateCellView cell;
        N4TemplateTextCellView primaryTextCell;
        N4TemplateValueCellView primaryValueCell;

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        primaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryTextCell.setLineSpacing(2);
        // This layout centers both cells vertically; the other layouts here align text cells on
        // TEXT_BASELINE.
        primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(primaryTextCell);
        row.addCell(cell);
        // The value cell is CONTENT_SIZE with a maximum of L, while the text cell beside it is
        // AUTO_SIZE.
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        primaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(primaryValueCell);
        row.addCell(cell);
        api.addRow(row);

        // The provider captures the cell views created above, so the rows are built once and each
        // updateTemplate call only rewrites their content.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object dataObject, Object ownerInfo, N4TemplateBoxType currentBoxType, N4BasicTemplateStyleSetType currentStyle) {
                // Another data type throws ClassCastException here. A null passes the cast but
                // fails on the first getter call.
                final TripleLineTemplateValueWithIdentityImageAndValueColumn localObj = (TripleLineTemplateValueWithIdentityImageAndValueColumn) dataObject;

                {
                    // Temporal value and status level are set on every update, not at build time,
                    // so each call overwrites what the previous data object left on this cell.
                    // Both choices passed here are NONE.
                    primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // A new builder for each cell and each call keeps text from an earlier update
                    // out of the new content.
                    N4TemplatePortionBuilder primaryTextCellBuilder = new N4TemplatePortionBuilder(localObj);
                    primaryTextCellBuilder.appendValue(localObj.getPrimaryInfo(), null);
                    primaryTextCell.setContent(primaryTextCellBuilder.getSpannableText());
                }

                {
                    primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder primaryValueCellBuilder = new N4TemplatePortionBuilder(localObj);
                    primaryValueCellBuilder.appendValue(localObj.getPrimaryValue(), null);
                    primaryValueCell.setContent(primaryValueCellBuilder.getSpannableText());
                }
            }
        };

    }

    /**
     * Builds the EDIT_DOUBLE_LINE layout. An identity image spans both rows; the first row holds
     * the primary info and value, the second the secondary info and value.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(N4TemplateRowAPI api, Object dataObject, Object ownerInfo, N4TemplateBoxType currentBoxType, N4BasicTemplateStyleSetType currentStyle) {
        Context context = api.getViewContext();

        final TripleLineTemplateValueWithIdentityImageAndValueColumn column = (TripleLineTemplateValueWithIdentityImageAndValueColumn) dataObject;

        N4TemplateRow row;
        N4TemplateCellView cell;
        N4TemplateImageCellView identityImageCell;
        N4TemplateTextCellView primaryTextCell;
        N4TemplateValueCellView primaryValueCell;
        N4TemplateTextCellView secondaryTextCell;
        N4TemplateValueCellView secondaryValueCell;

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // cell is reassigned only after addCell, so each position in the row gets its own cell
        // instance.
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        identityImageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        identityImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        identityImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(identityImageCell);
        // The row span of 2 and the null placeholder at the start of the second row go together.
        // Changing one without the other breaks the pairing of the text and value columns between
        // the two rows.
        cell.setRowSpan(2);
        row.addCell(cell);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        primaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryTextCell.setLineSpacing(2);
        // In the two-row layouts, text and value cells align on the text baseline so the label and
        // value in a row share a baseline. The image stays centered across both rows.
        primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(primaryTextCell);
        row.addCell(cell);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        primaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(primaryValueCell);
        row.addCell(cell);
        api.addRow(row);

        // The second row keeps the first row's column count: placeholder, text, value. It is added
        // after the first row because its placeholder relies on the spanning cell above.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // the image cell of the first row spans into this one
        row.addCell(null);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        secondaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryTextCell.setLineSpacing(2);
        secondaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(secondaryTextCell);
        row.addCell(cell);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        secondaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(secondaryValueCell);
        row.addCell(cell);
        api.addRow(row);

        // The provider holds all five cell views built above. Each call must pass a data object of
        // the same column type and fills every cell again.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object dataObject, Object ownerInfo, N4TemplateBoxType currentBoxType, N4BasicTemplateStyleSetType currentStyle) {
                final TripleLineTemplateValueWithIdentityImageAndValueColumn localObj = (TripleLineTemplateValueWithIdentityImageAndValueColumn) dataObject;

                {
                    // The fill color key comes from ownerInfo rather than from the column, so rows
                    // that share an owner get the same key. ownerInfo is also handed to setImage.
                    String identityImageFillColorKey = N4IconHelper.getIconIDForObject(ownerInfo);
                    identityImageCell.setImage(localObj.getIdentityImage(), ownerInfo, identityImageFillColorKey);
                }

                {
                    // Set on every call so that state from a previous data object does not remain
                    // on the reused cell.
                    primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder primaryTextCellBuilder = new N4TemplatePortionBuilder(localObj);
                    primaryTextCellBuilder.appendValue(localObj.getPrimaryInfo(), null);
                    primaryTextCell.setContent(primaryTextCellBuilder.getSpannableText());
                }

                {
                    primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder primaryValueCellBuilder = new N4TemplatePortionBuilder(localObj);
                    primaryValueCellBuilder.appendValue(localObj.getPrimaryValue(), null);
                    primaryValueCell.setContent(primaryValueCellBuilder.getSpannableText());
                }

                {
                    // The second row's cells use the SECONDARY formatting class and are filled
                    // from the secondary getters only.
                    secondaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder secondaryTextCellBuilder = new N4TemplatePortionBuilder(localObj);
                    secondaryTextCellBuilder.appendValue(localObj.getSecondaryInfo(), null);
                    secondaryTextCell.setContent(secondaryTextCellBuilder.getSpannableText());
                }

                {
                    secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder secondaryValueCellBuilder = new N4TemplatePortionBuilder(localObj);
                    secondaryValueCellBuilder.appendValue(localObj.getSecondaryValue(), null);
                    secondaryValueCell.setContent(secondaryValueCellBuilder.getSpannableText());
                }
            }
        };

    }

    /**
     * Builds the EDIT_DOUBLE_LINE_NO_IMAGE layout: the same two rows as EDIT_DOUBLE_LINE, but
     * without the image column.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asEditDoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI api, Object dataObject, Object ownerInfo, N4TemplateBoxType currentBoxType, N4BasicTemplateStyleSetType currentStyle) {
        Context context = api.getViewContext();

        final TripleLineTemplateValueWithIdentityImageAndValueColumn column = (TripleLineTemplateValueWithIdentityImageAndValueColumn) dataObject;

        N4TemplateRow row;
        N4TemplateCellView cell;
        N4TemplateTextCellView primaryTextCell;
        N4TemplateValueCellView primaryValueCell;
        N4TemplateTextCellView secondaryTextCell;
        N4TemplateValueCellView secondaryValueCell;

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        primaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryTextCell.setLineSpacing(2);
        primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(primaryTextCell);
        row.addCell(cell);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        primaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(primaryValueCell);
        row.addCell(cell);
        api.addRow(row);

        // With no spanning image above it, this row starts directly with its text cell and needs
        // no null placeholder.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        secondaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryTextCell.setLineSpacing(2);
        secondaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(secondaryTextCell);
        row.addCell(cell);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        secondaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(secondaryValueCell);
        row.addCell(cell);
        api.addRow(row);

        // Fills four cells on each call. The identity image is never read in this layout.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object dataObject, Object ownerInfo, N4TemplateBoxType currentBoxType, N4BasicTemplateStyleSetType currentStyle) {
                final TripleLineTemplateValueWithIdentityImageAndValueColumn localObj = (TripleLineTemplateValueWithIdentityImageAndValueColumn) dataObject;

                {
                    primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder primaryTextCellBuilder = new N4TemplatePortionBuilder(localObj);
                    primaryTextCellBuilder.appendValue(localObj.getPrimaryInfo(), null);
                    primaryTextCell.setContent(primaryTextCellBuilder.getSpannableText());
                }

                {
                    primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder primaryValueCellBuilder = new N4TemplatePortionBuilder(localObj);
                    primaryValueCellBuilder.appendValue(localObj.getPrimaryValue(), null);
                    primaryValueCell.setContent(primaryValueCellBuilder.getSpannableText());
                }

                {
                    secondaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder secondaryTextCellBuilder = new N4TemplatePortionBuilder(localObj);
                    secondaryTextCellBuilder.appendValue(localObj.getSecondaryInfo(), null);
                    secondaryTextCell.setContent(secondaryTextCellBuilder.getSpannableText());
                }

                {
                    secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder secondaryValueCellBuilder = new N4TemplatePortionBuilder(localObj);
                    secondaryValueCellBuilder.appendValue(localObj.getSecondaryValue(), null);
                    secondaryValueCell.setContent(secondaryValueCellBuilder.getSpannableText());
                }
            }
        };

    }

    /**
     * Builds the EDIT_MULTI_COLUMN_SINGLE_LINE layout: one row with the identity image and the
     * primary info. It has no value cell, so the value getters are never read.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asEditMultiColumnSingleLineEDIT_MULTI_COLUMN_SINGLE_LINEVariant1(N4TemplateRowAPI api, Object dataObject, Object ownerInfo, N4TemplateBoxType currentBoxType, N4BasicTemplateStyleSetType currentStyle) {
        Context context = api.getViewContext();

        final TripleLineTemplateValueWithIdentityImageAndValueColumn column = (TripleLineTemplateValueWithIdentityImageAndValueColumn) dataObject;

        N4TemplateRow row;
        N4TemplateCellView cell;
        N4TemplateImageCellView identityImageCell;
        N4TemplateTextCellView primaryTextCell;

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        identityImageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        identityImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        // The image has no row span here because this layout has a single row.
        identityImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(identityImageCell);
        row.addCell(cell);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        primaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryTextCell.setLineSpacing(2);
        primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(primaryTextCell);
        row.addCell(cell);
        api.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object dataObject, Object ownerInfo, N4TemplateBoxType currentBoxType, N4BasicTemplateStyleSetType currentStyle) {
                final TripleLineTemplateValueWithIdentityImageAndValueColumn localObj = (TripleLineTemplateValueWithIdentityImageAndValueColumn) dataObject;

                {
                    // The key comes from ownerInfo, as in EDIT_DOUBLE_LINE, so the same owner gets
                    // the same fill key in both layouts.
                    String identityImageFillColorKey = N4IconHelper.getIconIDForObject(ownerInfo);
                    identityImageCell.setImage(localObj.getIdentityImage(), ownerInfo, identityImageFillColorKey);
                }

                {
                    primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder primaryTextCellBuilder = new N4TemplatePortionBuilder(localObj);
                    primaryTextCellBuilder.appendValue(localObj.getPrimaryInfo(), null);
                    primaryTextCell.setContent(primaryTextCellBuilder.getSpannableText());
                }
            }
        };

    }

    /**
     * Builds the EDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE layout: a single row holding only the
     * primary info. No other getter of the column is read.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asEditMultiColumnSingleLineNoImageEDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI api, Object dataObject, Object ownerInfo, N4TemplateBoxType currentBoxType, N4BasicTemplateStyleSetType currentStyle) {
        Context context = api.getViewContext();

        final TripleLineTemplateValueWithIdentityImageAndValueColumn column = (TripleLineTemplateValueWithIdentityImageAndValueColumn) dataObject;

        N4TemplateRow row;
        N4TemplateCellView cell;
        N4TemplateTextCellView primaryTextCell;

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        primaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryTextCell.setLineSpacing(2);
        primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(primaryTextCell);
        row.addCell(cell);
        api.addRow(row);

        // Only the primary text cell exists, so each update rewrites just that cell.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object dataObject, Object ownerInfo, N4TemplateBoxType currentBoxType, N4BasicTemplateStyleSetType currentStyle) {
                final TripleLineTemplateValueWithIdentityImageAndValueColumn localObj = (TripleLineTemplateValueWithIdentityImageAndValueColumn) dataObject;

                {
                    primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder primaryTextCellBuilder = new N4TemplatePortionBuilder(localObj);
                    primaryTextCellBuilder.appendValue(localObj.getPrimaryInfo(), null);
                    primaryTextCell.setContent(primaryTextCellBuilder.getSpannableText());
                }
            }
        };

    }

}
