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
 * Supplies two layout variants for TripleLineTemplateValueWithIdentityImageAndValueColumn items:
 * an output footer and an output anchor. Both methods build the same three-row grid and return an
 * update provider that fills it. A change to one layout usually has to be repeated in the other.
 */
public class TripleLineTemplateValueWithIdentityImageAndValueColumnTemplateAPI extends N4TemplateAPIBase {



    /**
     * Builds the footer layout into api and returns a provider that writes an item's values into
     * the cells created here. Only param is read during layout. The other parameters go unused
     * until updateTemplate receives its own arguments.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputFooterOUTPUT_FOOTERVariant1(N4TemplateRowAPI api, Object param, Object param1, N4TemplateBoxType param2, N4BasicTemplateStyleSetType param3) { 

        final Context context = api.getViewContext();
        final TripleLineTemplateValueWithIdentityImageAndValueColumn item = (TripleLineTemplateValueWithIdentityImageAndValueColumn)param;


        N4TemplateRow row;
        N4TemplateCellView cell;

        // Content views that the returned update provider fills with values.

        final N4TemplateImageCellView identityImageCell ;

        final N4TemplateTextCellView primaryInfoCell ;

        final N4TemplateValueCellView primaryValueCell ;

        final N4TemplateTextCellView secondaryInfoCell ;

        final N4TemplateValueCellView secondaryValueCell ;

        final N4TemplateTextCellView contextCell ;



        // Row one holds the identity image, the primary info text and the primary value. The rows
        // are added in order, so this row is drawn on top.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);


        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // The image cell sits in the first column. It is square and vertically centred across the
        // three rows it spans.
        identityImageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        identityImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        identityImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(identityImageCell);
        // This span of 3 matches the three rows added below. If a row is added or removed, change
        // this span and the null placeholders together.
        cell.setRowSpan(3);

        row.addCell(cell);


        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        primaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        primaryInfoCell.setLineSpacing(2);
        primaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell.setContentView(primaryInfoCell);

        row.addCell(cell);


        // CONTENT_SIZE sizes the value column to its text, while the AUTO_SIZE info cell beside it
        // takes the width that remains.
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        primaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // The value cell starts at size M and may grow to size L, but no further.
        primaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);

        primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell.setContentView(primaryValueCell);

        row.addCell(cell);



        api.addRow(row);



        // Row two holds the secondary info and the secondary value, in the same columns as row
        // one.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // The null cell keeps the first column empty, since the image cell's row span covers it.
        // Without it, the text and value cells would shift one column left.
        row.addCell(null);

        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        secondaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        secondaryInfoCell.setLineSpacing(2);
        secondaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell.setContentView(secondaryInfoCell);

        row.addCell(cell);


        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        secondaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);

        secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell.setContentView(secondaryValueCell);

        row.addCell(cell);



        api.addRow(row);



        // Row three has no value column, so the context text is the last cell.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // This null is a placeholder under the spanning image cell, for the same reason as in row
        // two.
        row.addCell(null);

        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        contextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        contextCell.setLineSpacing(2);
        contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell.setContentView(contextCell);

        row.addCell(cell);



        api.addRow(row);


                // The anonymous class captures the final cell references, so each must be assigned
                // exactly once above. Each update call rewrites every cell, so a reused view keeps
                // no values from an earlier item.
                return new N4TemplateProvider.TemplateUpdateProvider() {
                    @Override
                public void updateTemplate(Object param1, Object param2, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {

                            // The updated item comes from param1, not from the item used at layout
                            // time. Any other type throws ClassCastException here.
                            final TripleLineTemplateValueWithIdentityImageAndValueColumn item = (TripleLineTemplateValueWithIdentityImageAndValueColumn)param1;




                        // The icon id comes from param2 and is passed with the image so the image
                        // cell can link the picture to that object.
                        String objectId = N4IconHelper.getIconIDForObject(param2);
                    identityImageCell.setImage(item.getIdentityImage(), param2, objectId);


                    // Temporal value and status level are set on every update, before the content,
                    // so they are reset each time. Every cell uses the same constant arguments.
                    primaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    // Each cell gets a new builder so text from one field never ends up in another
                    // cell.
                    N4TemplatePortionBuilder primaryInfoBuilder = new N4TemplatePortionBuilder(item);
                    primaryInfoBuilder.appendValue(item.getPrimaryInfo(), null);
                    primaryInfoCell.setContent(primaryInfoBuilder.getSpannableText());


                    primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    N4TemplatePortionBuilder primaryValueBuilder = new N4TemplatePortionBuilder(item);
                    primaryValueBuilder.appendValue(item.getPrimaryValue(), null);
                    primaryValueCell.setContent(primaryValueBuilder.getSpannableText());





                    secondaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    N4TemplatePortionBuilder secondaryInfoBuilder = new N4TemplatePortionBuilder(item);
                    secondaryInfoBuilder.appendValue(item.getSecondaryInfo(), null);
                    secondaryInfoCell.setContent(secondaryInfoBuilder.getSpannableText());


                    secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    N4TemplatePortionBuilder secondaryValueBuilder = new N4TemplatePortionBuilder(item);
                    secondaryValueBuilder.appendValue(item.getSecondaryValue(), null);
                    secondaryValueCell.setContent(secondaryValueBuilder.getSpannableText());





                    // The context cell passes null where the other cells pass NONE as the second
                    // argument. The last argument is still NONE.
                    contextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    contextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                    N4TemplatePortionBuilder contextBuilder = new N4TemplatePortionBuilder(item);
                    contextBuilder.appendValue(item.getContext(), null);
                    contextCell.setContent(contextBuilder.getSpannableText());






                }
        };
    } 



    /**
     * Builds the anchor layout. Its rows, cells, spans and update logic match the footer variant
     * line for line, so apply every change to both methods.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputAnchorOUTPUT_ANCHORVariant1(N4TemplateRowAPI api, Object param, Object param1, N4TemplateBoxType param2, N4BasicTemplateStyleSetType param3) { 

        final Context context = api.getViewContext();
        final TripleLineTemplateValueWithIdentityImageAndValueColumn item = (TripleLineTemplateValueWithIdentityImageAndValueColumn)param;


        N4TemplateRow row;
        N4TemplateCellView cell;

        // Content views that the returned update provider fills with values.

        final N4TemplateImageCellView identityImageCell ;

        final N4TemplateTextCellView primaryInfoCell ;

        final N4TemplateValueCellView primaryValueCell ;

        final N4TemplateTextCellView secondaryInfoCell ;

        final N4TemplateValueCellView secondaryValueCell ;

        final N4TemplateTextCellView contextCell ;



        // Row one holds the image, the primary info and the primary value, as in the footer
        // variant.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);


        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        identityImageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        identityImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        identityImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(identityImageCell);
        // This span of 3 must stay equal to the number of rows added below.
        cell.setRowSpan(3);

        row.addCell(cell);


        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        primaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        primaryInfoCell.setLineSpacing(2);
        primaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell.setContentView(primaryInfoCell);

        row.addCell(cell);


        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        primaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);

        primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell.setContentView(primaryValueCell);

        row.addCell(cell);



        api.addRow(row);



        // Row two holds the secondary info and the secondary value.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // This null reserves the column covered by the spanning image cell.
        row.addCell(null);

        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        secondaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        secondaryInfoCell.setLineSpacing(2);
        secondaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell.setContentView(secondaryInfoCell);

        row.addCell(cell);


        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        secondaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);

        secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell.setContentView(secondaryValueCell);

        row.addCell(cell);



        api.addRow(row);



        // Row three holds only the context text.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // This null reserves the image column, as in row two.
        row.addCell(null);

        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        contextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        contextCell.setLineSpacing(2);
        contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell.setContentView(contextCell);

        row.addCell(cell);



        api.addRow(row);


                // The cell references are captured here, and each update overwrites all of them.
                return new N4TemplateProvider.TemplateUpdateProvider() {
                    @Override
                public void updateTemplate(Object param1, Object param2, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {

                            // The item is taken from param1 on each update. A non-matching type
                            // throws ClassCastException.
                            final TripleLineTemplateValueWithIdentityImageAndValueColumn item = (TripleLineTemplateValueWithIdentityImageAndValueColumn)param1;




                        // The icon id is derived from param2 and passed along with the image.
                        String objectId = N4IconHelper.getIconIDForObject(param2);
                    identityImageCell.setImage(item.getIdentityImage(), param2, objectId);


                    primaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    N4TemplatePortionBuilder primaryInfoBuilder = new N4TemplatePortionBuilder(item);
                    primaryInfoBuilder.appendValue(item.getPrimaryInfo(), null);
                    primaryInfoCell.setContent(primaryInfoBuilder.getSpannableText());


                    primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    N4TemplatePortionBuilder primaryValueBuilder = new N4TemplatePortionBuilder(item);
                    primaryValueBuilder.appendValue(item.getPrimaryValue(), null);
                    primaryValueCell.setContent(primaryValueBuilder.getSpannableText());





                    secondaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    N4TemplatePortionBuilder secondaryInfoBuilder = new N4TemplatePortionBuilder(item);
                    secondaryInfoBuilder.appendValue(item.getSecondaryInfo(), null);
                    secondaryInfoCell.setContent(secondaryInfoBuilder.getSpannableText());


                    secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    N4TemplatePortionBuilder secondaryValueBuilder = new N4TemplatePortionBuilder(item);
                    secondaryValueBuilder.appendValue(item.getSecondaryValue(), null);
                    secondaryValueCell.setContent(secondaryValueBuilder.getSpannableText());





                    // The context cell passes null as the second argument, unlike the other cells,
                    // matching the footer variant.
                    contextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    contextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                    N4TemplatePortionBuilder contextBuilder = new N4TemplatePortionBuilder(item);
                    contextBuilder.appendValue(item.getContext(), null);
                    contextCell.setContent(contextBuilder.getSpannableText());






                }
        };
    } 

}
