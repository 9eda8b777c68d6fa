package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RegisterLineItemTemplateValue;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateBadgeCellView;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

public class RegisterLineItemTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Fills in the placard header template: lays out the rows and cells of the
     * header and returns a provider that updates their content for each line item.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_RegisterLineItemTemplateValue_placard_headerPLACARD_HEADERVariant1(final N4TemplateRowAPI boundRowToFill,
                                                                                       final Object value,
                                                                                       final Object context,
                                                                                       final N4TemplateBoxType destinationBoxType,
                                                                                       final N4BasicTemplateStyleSetType destinationStyleSetType) {
        // All cells are created with the bound row's view context, not with the context object
        // passed to the method.
        final Context templateContext = boundRowToFill.getViewContext();

        final N4TemplateImageCellView imageCell;
        final N4TemplateTextCellView nameCell;
        final N4TemplateTextCellView priceCell;
        final N4TemplateTextCellView optionCell;
        final N4TemplateTextCellView optionPriceCell;
        final N4TemplateTextCellView discountCell;
        final N4TemplateTextCellView discountPriceCell;
        final N4TemplateFormattedTextCellView commentCell;
        final N4TemplateBadgeCellView badgeCell;

        {

            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            {
                N4TemplateCellView cellView = new N4TemplateCellView(templateContext, N4TemplateCellView.TemplateType.FIX_SIZE);

                // The image is forced to a square and pinned to the top so it stays level with the
                // name row while spanning the rows beneath.
                N4TemplateImageCellView cell = new N4TemplateImageCellView(templateContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
                cell.setAspectRatio(AspectRatio.SQUARE_RATIO);
                cell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
                cellView.setContentView(cell);

                imageCell = cell;
                // The span of 4 matches the four rows added to boundRowToFill below. Adding or
                // removing a row means changing this span and the null placeholder cells together.
                cellView.setRowSpan(4);
                row.addCell(cellView);
            }

            {
                // AUTO_SIZE is used for the name column, while price, option price and discount
                // price use CONTENT_SIZE in the third column.
                N4TemplateCellView cellView = new N4TemplateCellView(templateContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

                N4TemplateTextCellView cell = new N4TemplateTextCellView(templateContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell.setLineSpacing(2);
                cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView.setContentView(cell);

                nameCell = cell;
                row.addCell(cellView);
            }

            {
                N4TemplateCellView cellView = new N4TemplateCellView(templateContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);

                N4TemplateTextCellView cell = new N4TemplateTextCellView(templateContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell.setLineSpacing(2);
                cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView.setContentView(cell);

                priceCell = cell;
                row.addCell(cellView);
            }

            // Rows are added in display order. The image row span depends on this being the first
            // of the four rows.
            boundRowToFill.addRow(row);
        }

        {

            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            // The first slot stays empty because the image cell above spans all four rows. Each
            // row keeps three slots in the same order (image column, AUTO_SIZE text, CONTENT_SIZE
            // text) so the columns line up down the header.
            row.addCell(null);

            {
                N4TemplateCellView cellView = new N4TemplateCellView(templateContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

                N4TemplateTextCellView cell = new N4TemplateTextCellView(templateContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell.setLineSpacing(2);
                cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView.setContentView(cell);

                optionCell = cell;
                row.addCell(cellView);
            }

            {
                N4TemplateCellView cellView = new N4TemplateCellView(templateContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);

                N4TemplateTextCellView cell = new N4TemplateTextCellView(templateContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell.setLineSpacing(2);
                cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView.setContentView(cell);

                optionPriceCell = cell;
                row.addCell(cellView);
            }

            boundRowToFill.addRow(row);
        }

        {

            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            // This is an empty placeholder for the image column spanned from the first row, as in
            // the second row.
            row.addCell(null);

            {
                N4TemplateCellView cellView = new N4TemplateCellView(templateContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

                N4TemplateTextCellView cell = new N4TemplateTextCellView(templateContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell.setLineSpacing(2);
                cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView.setContentView(cell);

                discountCell = cell;
                row.addCell(cellView);
            }

            {
                N4TemplateCellView cellView = new N4TemplateCellView(templateContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);

                N4TemplateTextCellView cell = new N4TemplateTextCellView(templateContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell.setLineSpacing(2);
                cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView.setContentView(cell);

                discountPriceCell = cell;
                row.addCell(cellView);
            }

            boundRowToFill.addRow(row);
        }

        {

            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            // This is an empty placeholder for the image column spanned from the first row. The
            // comment and badge share this last row.
            row.addCell(null);

            {
                N4TemplateCellView cellView = new N4TemplateCellView(templateContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

                N4TemplateFormattedTextCellView cell = new N4TemplateFormattedTextCellView(templateContext, N4TemplateCellBaseContentAPI.CellSize.M);
                cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell.setLineSpacing(2);
                cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView.setContentView(cell);

                commentCell = cell;
                row.addCell(cellView);
            }

            {
                N4TemplateCellView cellView = new N4TemplateCellView(templateContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);

                N4TemplateBadgeCellView cell = new N4TemplateBadgeCellView(templateContext);
                // The badge is capped at size M, the same size used by the text cells.
                cell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
                cell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                cellView.setContentView(cell);

                badgeCell = cell;
                row.addCell(cellView);
            }

            boundRowToFill.addRow(row);
        }

        // The cells are captured here and reused on every update, so the layout is built once per
        // row. Every cell gets new content on each call, so nothing shown from a previous value
        // remains.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object value,
                                       Object context,
                                       N4TemplateBoxType destinationBoxType,
                                       N4BasicTemplateStyleSetType destinationStyleSetType) {
                // The cast throws ClassCastException for any value that is not a
                // RegisterLineItemTemplateValue. These parameters shadow the outer value and
                // context, which the layout code never reads.
                RegisterLineItemTemplateValue typedValue = (RegisterLineItemTemplateValue) value;
                // The icon ID is derived from the update context, not from the line item, and only
                // the image cell uses it.
                String iconID = N4IconHelper.getIconIDForObject(context);

                {
                    // The image is refreshed on every update together with the context and icon
                    // ID.
                    imageCell.setImage(typedValue.getIdentityImage(), context, iconID);
                }

                {
                    nameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    nameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    // A fresh builder is used for each cell so that spans from one cell never
                    // carry into another.
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(typedValue);
                    builder.appendValue(typedValue.getName(), null);
                    nameCell.setContent(builder.getSpannableText());
                }

                {
                    priceCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    priceCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(typedValue);
                    builder.appendValue(typedValue.getPrice(), null);
                    priceCell.setContent(builder.getSpannableText());
                }

                {
                    // Unlike the name and price cells, the second argument here is null. The
                    // option, discount and adjustment cells all share this pattern, so keep them
                    // consistent when changing one.
                    optionCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    optionCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(typedValue);
                    builder.appendValue(typedValue.getPrimaryOption(), null);
                    optionCell.setContent(builder.getSpannableText());
                }

                {
                    optionPriceCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    optionPriceCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(typedValue);
                    builder.appendValue(typedValue.getPrimaryOptionPriceAdjustment(), null);
                    optionPriceCell.setContent(builder.getSpannableText());
                }

                {
                    discountCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    discountCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(typedValue);
                    builder.appendValue(typedValue.getPrimaryDiscount(), null);
                    discountCell.setContent(builder.getSpannableText());
                }

                {
                    discountPriceCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    discountPriceCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(typedValue);
                    builder.appendValue(typedValue.getPrimaryDiscountPriceAdjustment(), null);
                    discountPriceCell.setContent(builder.getSpannableText());
                }

                {
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(typedValue);
                    // The comment value sits between appendEmphasis and endEmphasis, so the whole
                    // comment is emphasised. Appending anything after endEmphasis would render it
                    // unemphasised.
                    builder.appendEmphasis();
                    builder.appendValue(typedValue.getComment(), null);
                    builder.endEmphasis();
                    // Only the content is set for the comment cell. It is a formatted-text cell,
                    // and no temporal value or status level is applied to it.
                    commentCell.setContent(builder.getSpannableText());
                }

                {

                    // The badge has no text ID or description. Its only text is the tag converted
                    // by objectToString.
                    String textID = null;
                    String text = N4TemplateBuilderBase.objectToString(typedValue.getTag());
                    String description = null;
                    badgeCell.setText(textID, text, description);

                    badgeCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    // The badge takes its status through setStateStatusLevel, not setStatusLevel
                    // like the text cells.
                    badgeCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    badgeCell.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL));
                }
            }
        };
    }
}
