package com.n4.framework.ui.templates.ui.sales;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.sales.SalesTemplateValue;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFloatingRibbonCellView;
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Builds templates for sales values. The table reservation card method lays out its rows
 * and returns a provider which fills those rows with the values of a sales entry.
 */
public class SalesTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Lays out one card for a sales value: a floating ribbon, a row with the count on both sides
     * of the identity image, the name, the title, a divider, and two rows of secondary details.
     * Returns the updater that fills these cells with the values of an entry.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_tableReservationCardPeoplePLACARD_CARDVariant1(final N4TemplateRowAPI templateApi, final Object value, final Object contextTag, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {

        final Context context = templateApi.getViewContext();

        final SalesTemplateValue nativeValue = (SalesTemplateValue) value;

        // The ribbon floats over the card and is not part of any row. Its cell is sized to its
        // content and capped at size M so the badge cannot grow past it.
        final N4TemplateFloatingRibbonCellView cellfloating;

        {
            N4TemplateCellView floatingCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

            cellfloating = new N4TemplateFloatingRibbonCellView(context);
            cellfloating.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
            cellfloating.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
            floatingCell.setContentView(cellfloating);
            templateApi.setFloatingCell(floatingCell);
        }

        // Spacer rows set apart the header block and the details block. Dropping one joins the
        // ribbon row, or the divider, to the text next to it.
        templateApi.addSpacerRow();

        final N4TemplateTextCellView cell101;
        final N4TemplateImageCellView cell102;
        final N4TemplateTextCellView cell103;

        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            // Cell cell101
            {
                N4TemplateCellView cellS101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell101.setLineSpacing(2);
                // TEXT_BASELINE lines up this text with the count text on the other side of the
                // image. The image is centred instead, because it has no baseline.
                cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellS101.setContentView(cell101);
                row.addCell(cellS101);
            }

            // Cell cell102
            {
                // The image cell keeps a fixed square size S, so the text cells on either side
                // take the remaining width of the row.
                N4TemplateCellView cellS102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
                cell102 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
                cell102.setAspectRatio(AspectRatio.SQUARE_RATIO);
                cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                cellS102.setContentView(cell102);
                row.addCell(cellS102);
            }

            // Cell cell103
            {
                N4TemplateCellView cellS103 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                cell103 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell103.setLineSpacing(2);
                cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellS103.setContentView(cell103);
                row.addCell(cellS103);
            }

            templateApi.addRow(row);
        }

        final N4TemplateFormattedTextCellView cell201;

        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            // Cell cell201
            {
                N4TemplateCellView cellS201 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                // Name and title use formatted text cells centred in both directions. The updater
                // sets no temporal value or status level for them.
                cell201 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
                cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
                cell201.setLineSpacing(2);
                cell201.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                cellS201.setContentView(cell201);
                row.addCell(cellS201);
            }

            templateApi.addRow(row);
        }

        final N4TemplateFormattedTextCellView cell301;

        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            // Cell cell301
            {
                N4TemplateCellView cellS301 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                cell301 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
                cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
                cell301.setLineSpacing(2);
                cell301.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                cellS301.setContentView(cell301);
                row.addCell(cellS301);
            }

            templateApi.addRow(row);
        }

        templateApi.addSpacerRow();

        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            // Divider
            {
                N4TemplateCellView cellSDivider = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                // The divider takes its own row, so it spans the card between the title block and
                // the details rows.
                N4TemplateHorizontalDividerCellView divider = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
                divider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                cellSDivider.setContentView(divider);
                row.addCell(cellSDivider);
            }

            templateApi.addRow(row);
        }

        final N4TemplateTextCellView cell501;
        final N4TemplateTextCellView cell502;

        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            // Cell cell501
            {
                N4TemplateCellView cellS501 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                // The details rows use the ADDITIONAL formatting class, while the top row uses
                // PRIMARY. This keeps the count visually above the secondary info.
                cell501 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                cell501.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell501.setLineSpacing(2);
                cell501.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellS501.setContentView(cell501);
                row.addCell(cellS501);
            }

            // Cell cell502
            {
                N4TemplateCellView cellS502 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                cell502 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                cell502.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell502.setLineSpacing(2);
                cell502.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellS502.setContentView(cell502);
                row.addCell(cellS502);
            }

            templateApi.addRow(row);
        }

        final N4TemplateTextCellView cell601;
        final N4TemplateTextCellView cell602;

        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            // Cell cell601
            {
                N4TemplateCellView cellS601 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                // The context and derived value in this row are the only emphasised texts on the
                // card.
                cell601 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                cell601.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell601.setLineSpacing(2);
                cell601.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellS601.setContentView(cell601);
                row.addCell(cellS601);
            }

            // Cell cell602
            {
                N4TemplateCellView cellS602 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                cell602 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                cell602.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell602.setLineSpacing(2);
                cell602.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellS602.setContentView(cell602);
                row.addCell(cellS602);
            }

            templateApi.addRow(row);
        }

        // The layout above is built only once, and this updater is what runs for each value. It
        // writes only into the final cell references captured from the enclosing method. Adding a
        // cell to the layout without filling it here leaves that cell empty. Filling a cell here
        // that was never added to a row shows nothing.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object contextTag, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {

                // Each update casts its own value argument and never uses the value given when the
                // layout was built. A value that is not a SalesTemplateValue throws
                // ClassCastException here, at update time.
                final SalesTemplateValue nativeValue = (SalesTemplateValue) value;

                {
                    cellfloating.setText(null, N4TemplateBuilderBase.objectToString(nativeValue.getCount()), null);
                    cellfloating.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    // The ribbon's state follows the entry's own status level. The count shown on
                    // it goes through objectToString, while the row cells append the same count
                    // through a portion builder.
                    cellfloating.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(nativeValue.getStatusLevel(), null, StatusLevel.NONE));
                    cellfloating.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.DEEMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL));
                }

                {
                    // Temporal value and status level are set again on every update, so a card
                    // reused for another entry does not keep the state of the one before.
                    cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // Every update makes a new builder for each cell. Text from an earlier value
                    // is therefore never appended to. The cell's content is set again from
                    // scratch.
                    N4TemplatePortionBuilder builder101 = new N4TemplatePortionBuilder(nativeValue);
                    builder101.appendValue(nativeValue.getCount(), null);
                    cell101.setContent(builder101.getSpannableText());
                }

                {
                    // The icon ID comes from the context tag, not from the value. It is passed
                    // together with that tag so the image can be resolved for the same context.
                    final String tag102 = N4IconHelper.getIconIDForObject(contextTag);
                    cell102.setImage(nativeValue.getIdentityImage(), contextTag, tag102);
                }

                {
                    cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder103 = new N4TemplatePortionBuilder(nativeValue);
                    builder103.appendValue(nativeValue.getCount(), null);
                    cell103.setContent(builder103.getSpannableText());
                }

                {
                    N4TemplatePortionBuilder builder201 = new N4TemplatePortionBuilder(nativeValue);
                    builder201.appendValue(nativeValue.getName(), null);
                    cell201.setContent(builder201.getSpannableText());
                }

                {
                    N4TemplatePortionBuilder builder301 = new N4TemplatePortionBuilder(nativeValue);
                    builder301.appendValue(nativeValue.getTitle(), null);
                    cell301.setContent(builder301.getSpannableText());
                }

                {
                    cell501.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    cell501.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder501 = new N4TemplatePortionBuilder(nativeValue);
                    builder501.appendValue(nativeValue.getSecondaryInfo(), null);
                    cell501.setContent(builder501.getSpannableText());
                }

                {
                    cell502.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    cell502.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder502 = new N4TemplatePortionBuilder(nativeValue);
                    builder502.appendValue(nativeValue.getAdditionalInfo(), null);
                    cell502.setContent(builder502.getSpannableText());
                }

                {
                    cell601.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    cell601.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder601 = new N4TemplatePortionBuilder(nativeValue);
                    // Only the text appended between appendEmphasis and endEmphasis is emphasised.
                    // Values appended outside that pair keep the plain style of the cell.
                    builder601.appendEmphasis();
                    builder601.appendValue(nativeValue.getContext(), null);
                    builder601.endEmphasis();
                    cell601.setContent(builder601.getSpannableText());
                }

                {
                    cell602.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    cell602.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder602 = new N4TemplatePortionBuilder(nativeValue);
                    builder602.appendEmphasis();
                    builder602.appendValue(nativeValue.getDerivedValue(), null);
                    builder602.endEmphasis();
                    cell602.setContent(builder602.getSpannableText());
                }

            }
        };
    }

}
