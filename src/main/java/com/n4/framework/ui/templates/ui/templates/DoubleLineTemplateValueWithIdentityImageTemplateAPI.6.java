package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIdentityImage;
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
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Layouts for DoubleLineTemplateValueWithIdentityImage, one static method per output variant. Each
 * method builds its rows and cells once into the given row API, then returns an updater that only
 * refills the content of those same cells. The updater never adds or removes rows or cells, so any
 * layout change has to be made in the build part of a method.
 */
public class DoubleLineTemplateValueWithIdentityImageTemplateAPI extends N4TemplateAPIBase {

    /**
     * Multi-column double-line variant with no image. It builds two rows of one auto-size text
     * cell each: primaryInfo on top and secondaryInfo below. There is no image column, so unlike
     * the other variants there is no row span and no empty placeholder cell.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputMultiColumnDoubleLineNoImageOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(
            N4TemplateRowAPI rowAPI, Object model, Object modifier, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {

        // All views in this layout are created with the row API's view context, so they belong to
        // the same view hierarchy as the rows they are added to.
        Context context = rowAPI.getViewContext();
            // The model must be a DoubleLineTemplateValueWithIdentityImage, or this cast throws
            // ClassCastException before any row is added.
            final DoubleLineTemplateValueWithIdentityImage myModel = (DoubleLineTemplateValueWithIdentityImage) model;

            /*
             * <row rs="M">
             * Row-Spacing set to M
             */

            N4TemplateRow row12 = new N4TemplateRow(N4TemplateRow.RowSpacing.M );

            N4TemplateCellView cell12 = null;


            /*
             * <auto-size-cell>
             * Automatic size for inner content.
             */

            cell12 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);



            /*
             * <text-cell cs="M" fc="primary" (primaryInfo)>
             * Font-Size set to M
             * Content-Style set to primary
             */

            final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);



            /*
             * </text-cell>
             */


                cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell101.setLineSpacing(2);
                cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

            // The auto-size cell takes its size from this text view, so the text view must be set
            // as content before the cell is added to the row.
            cell12.setContentView(cell101);


            /*
             * </auto-size-cell>
             */

            row12.addCell(cell12);


            /*
             * </row>
             */

        rowAPI.addRow(row12);

        /*
         * <row rs="M">
         * Row-Spacing set to M
         */

        N4TemplateRow row13 = new N4TemplateRow(N4TemplateRow.RowSpacing.M );

        N4TemplateCellView cell13 = null;


        /*
         * <auto-size-cell>
         * Automatic size for inner content.
         */

        cell13 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);



        /*
         * <text-cell cs="M" fc="secondary" (secondaryInfo)>
         * Font-Size set to M
         * Content-Style set to secondary
         */

            final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);



        /*
         * </text-cell>
         */


                cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell201.setLineSpacing(2);
                cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell13.setContentView(cell201);


        /*
         * </auto-size-cell>
         */

        row13.addCell(cell13);


        /*
         * </row>
         */

    rowAPI.addRow(row13);



        // The returned updater holds on to cell101 and cell201 through the final locals above.
        // Calling it writes new content into the views already placed in the rows, so it can be
        // run again for each new model without rebuilding the layout.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object model, Object modifier, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {

                // This casts the model passed to this update, not the one used at build time. The
                // same cells can therefore show a different model instance, as long as it is a
                // DoubleLineTemplateValueWithIdentityImage.
                DoubleLineTemplateValueWithIdentityImage myTypedModel = (DoubleLineTemplateValueWithIdentityImage) model;


                /*
                 * <text-cell cs="M" fc="primary" (primaryInfo)>
                 * Font-Size set to M
                 * Content-Style set to primary
                 */


                cell101.setTemporalValue( N4TemplateBuilderBase.< TemporalValue >chooseValue( (TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE ) );
                // No model attribute feeds the temporal value or the status level of this cell. A
                // typed null is passed with NONE as both alternatives, so whichever alternative
                // chooseValue falls back to, it is NONE.
                cell101.setStatusLevel( N4TemplateBuilderBase.< StatusLevel >chooseValue( (StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE ) );
                // A new portion builder is made on every update. The spannable text then holds
                // only this update's primaryInfo and nothing left over from an earlier call.
                N4TemplatePortionBuilder builder101 = new N4TemplatePortionBuilder(myTypedModel);
                builder101.appendValue( myTypedModel.getPrimaryInfo(), null );
                cell101.setContent(builder101.getSpannableText());

                /*
                 * </text-cell>
                 */




                /*
                 * <text-cell cs="M" fc="secondary" (secondaryInfo)>
                 * Font-Size set to M
                 * Content-Style set to secondary
                 */


                cell201.setTemporalValue( N4TemplateBuilderBase.< TemporalValue >chooseValue( (TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE ) );
                cell201.setStatusLevel( N4TemplateBuilderBase.< StatusLevel >chooseValue( (StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE ) );
                N4TemplatePortionBuilder builder201 = new N4TemplatePortionBuilder(myTypedModel);
                builder201.appendValue( myTypedModel.getSecondaryInfo(), null );
                cell201.setContent(builder201.getSpannableText());

                /*
                 * </text-cell>
                 */




            }
        };

    }

    /**
     * Summary variant. The first row holds a square image cell spanning two rows, followed by the
     * primaryInfo text. The second row holds an empty placeholder, followed by the secondaryInfo
     * text. Both text cells end up in the second column, to the right of the image.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputSummaryOUTPUT_SUMMARYVariant1(
            N4TemplateRowAPI rowAPI, Object model, Object modifier, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {

        // Views are created with the row API's view context so they match the hierarchy they are
        // added to.
        Context context = rowAPI.getViewContext();
            // A model of any other type fails this cast before any row is built.
            final DoubleLineTemplateValueWithIdentityImage myModel = (DoubleLineTemplateValueWithIdentityImage) model;

            /*
             * <row rs="M">
             * Row-Spacing set to M
             */

            N4TemplateRow row17 = new N4TemplateRow(N4TemplateRow.RowSpacing.M );

            N4TemplateCellView cell17 = null;


            /*
             * <auto-size-cell>
             * Automatic size for inner content.
             */

            cell17 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);



            /*
             * <img-cell cs="M" rat="sqr">
             * Cell-Size set to M
             * Aspect-Ratio set to sqr
             */

            final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);



            /*
             * </img-cell>
             */


                cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
                // The image is centered vertically because it spans both text rows. The text cells
                // use baseline alignment instead.
                cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

            cell17.setContentView(cell101);


            /*
             * </auto-size-cell>
             */


            cell17.setRowSpan(2);


            // The row span of 2 is set before the cell goes into the first row. The image then
            // also covers the first column of the second row, which is why that row starts with an
            // empty placeholder.
            row17.addCell(cell17);


            /*
             * <auto-size-cell>
             * Automatic size for inner content.
             */

            cell17 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);



            /*
             * <text-cell cs="M" fc="primary" (primaryInfo)>
             * Font-Size set to M
             * Content-Style set to primary
             */

            final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);



            /*
             * </text-cell>
             */


                cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell102.setLineSpacing(2);
                cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

            cell17.setContentView(cell102);


            /*
             * </auto-size-cell>
             */

            row17.addCell(cell17);


            /*
             * </row>
             */

        rowAPI.addRow(row17);

        /*
         * <row rs="M">
         * Row-Spacing set to M
         */

        N4TemplateRow row18 = new N4TemplateRow(N4TemplateRow.RowSpacing.M );

        // cell28 is only a holder. The null added first is the placeholder, and the same variable
        // is then reassigned to the text cell.
        N4TemplateCellView cell28 = null;


        /*
         * <empty-cell>
         * Empty cell as placeholder exactly one row.
         */

        cell28 = null;

        // This null takes the column under the spanning image. Without it, the secondaryInfo cell
        // would move into the first column and no longer line up under primaryInfo. The row span
        // and this placeholder have to be changed together.
        row18.addCell(cell28);

        /*
         * </empty-cell>
         */



        /*
         * <auto-size-cell>
         * Automatic size for inner content.
         */

        cell28 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);



        /*
         * <text-cell cs="M" fc="secondary" (secondaryInfo)>
         * Font-Size set to M
         * Content-Style set to secondary
         */

            final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);



        /*
         * </text-cell>
         */


                cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell202.setLineSpacing(2);
                cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        // The secondary text view becomes the content of the second auto-size cell of this row.
        cell28.setContentView(cell202);


        /*
         * </auto-size-cell>
         */

        row18.addCell(cell28);


        /*
         * </row>
         */

    rowAPI.addRow(row18);



        // The updater fills the image and both text cells that were captured above. It never adds
        // cells, so the two-row, two-column layout stays as built.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object model, Object modifier, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {

                // The model given to each update is cast again, so the cells can be refilled from
                // another instance of the same type.
                DoubleLineTemplateValueWithIdentityImage myTypedModel = (DoubleLineTemplateValueWithIdentityImage) model;


                /*
                 * <img-cell cs="M" rat="sqr">
                 * Cell-Size set to M
                 * Aspect-Ratio set to sqr
                 */

                String cell101uiri = N4IconHelper.getIconIDForObject(modifier);
                // The icon id is taken from the modifier, not from the model. The image comes from
                // the model's identityImage, and the modifier is passed along with it.
                cell101.setImage(myTypedModel.getIdentityImage(), modifier, cell101uiri);

                /*
                 * </img-cell>
                 */




                /*
                 * <text-cell cs="M" fc="primary" (primaryInfo)>
                 * Font-Size set to M
                 * Content-Style set to primary
                 */


                cell102.setTemporalValue( N4TemplateBuilderBase.< TemporalValue >chooseValue( (TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE ) );
                // Neither the temporal value nor the status level has a model source here, and
                // both alternatives are NONE.
                cell102.setStatusLevel( N4TemplateBuilderBase.< StatusLevel >chooseValue( (StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE ) );
                // A fresh builder per update keeps earlier text out of the new content.
                N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(myTypedModel);
                builder102.appendValue( myTypedModel.getPrimaryInfo(), null );
                cell102.setContent(builder102.getSpannableText());

                /*
                 * </text-cell>
                 */




                /*
                 * <text-cell cs="M" fc="secondary" (secondaryInfo)>
                 * Font-Size set to M
                 * Content-Style set to secondary
                 */


                cell202.setTemporalValue( N4TemplateBuilderBase.< TemporalValue >chooseValue( (TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE ) );
                cell202.setStatusLevel( N4TemplateBuilderBase.< StatusLevel >chooseValue( (StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE ) );
                N4TemplatePortionBuilder builder202 = new N4TemplatePortionBuilder(myTypedModel);
                builder202.appendValue( myTypedModel.getSecondaryInfo(), null );
                cell202.setContent(builder202.getSpannableText());

                /*
                 * </text-cell>
                 */




            }
        };

    }

    /**
     * Label variant, built the same way as the summary variant. A square image spans both rows,
     * primaryInfo is in the first row, and an empty placeholder followed by secondaryInfo is in
     * the second row.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputLabelOUTPUT_LABELVariant1(
            N4TemplateRowAPI rowAPI, Object model, Object modifier, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {

        // Views are created with the row API's view context.
        Context context = rowAPI.getViewContext();
            // The model must be a DoubleLineTemplateValueWithIdentityImage, or this cast throws.
            final DoubleLineTemplateValueWithIdentityImage myModel = (DoubleLineTemplateValueWithIdentityImage) model;

            /*
             * <row rs="M">
             * Row-Spacing set to M
             */

            N4TemplateRow row24 = new N4TemplateRow(N4TemplateRow.RowSpacing.M );

            N4TemplateCellView cell110 = null;


            /*
             * <auto-size-cell>
             * Automatic size for inner content.
             */

            cell110 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);



            /*
             * <img-cell cs="M" rat="sqr">
             * Cell-Size set to M
             * Aspect-Ratio set to sqr
             */

            final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);



            /*
             * </img-cell>
             */


                cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
                // The image is centered across the two rows it spans.
                cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

            cell110.setContentView(cell101);


            /*
             * </auto-size-cell>
             */


            cell110.setRowSpan(2);


            // With a row span of 2, this image also fills the first column of the next row, and
            // row25 therefore begins with a placeholder.
            row24.addCell(cell110);


            /*
             * <auto-size-cell>
             * Automatic size for inner content.
             */

            cell110 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);



            /*
             * <text-cell cs="M" fc="primary" (primaryInfo)>
             * Font-Size set to M
             * Content-Style set to primary
             */

            final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);



            /*
             * </text-cell>
             */


                cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell102.setLineSpacing(2);
                cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

            cell110.setContentView(cell102);


            /*
             * </auto-size-cell>
             */

            row24.addCell(cell110);


            /*
             * </row>
             */

        rowAPI.addRow(row24);

        /*
         * <row rs="M">
         * Row-Spacing set to M
         */

        N4TemplateRow row25 = new N4TemplateRow(N4TemplateRow.RowSpacing.M );

        N4TemplateCellView cell210 = null;


        /*
         * <empty-cell>
         * Empty cell as placeholder exactly one row.
         */

        cell210 = null;

        // The null placeholder sits under the spanning image and keeps secondaryInfo in the same
        // column as primaryInfo. Remove it only together with the row span.
        row25.addCell(cell210);

        /*
         * </empty-cell>
         */



        /*
         * <auto-size-cell>
         * Automatic size for inner content.
         */

        cell210 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);



        /*
         * <text-cell cs="M" fc="secondary" (secondaryInfo)>
         * Font-Size set to M
         * Content-Style set to secondary
         */

            final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);



        /*
         * </text-cell>
         */


                cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell202.setLineSpacing(2);
                cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell210.setContentView(cell202);


        /*
         * </auto-size-cell>
         */

        row25.addCell(cell210);


        /*
         * </row>
         */

    rowAPI.addRow(row25);



        // The updater only refills cell101, cell102 and cell202 as captured at build time.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object model, Object modifier, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {

                DoubleLineTemplateValueWithIdentityImage myTypedModel = (DoubleLineTemplateValueWithIdentityImage) model;


                /*
                 * <img-cell cs="M" rat="sqr">
                 * Cell-Size set to M
                 * Aspect-Ratio set to sqr
                 */

                String cell101uiri = N4IconHelper.getIconIDForObject(modifier);
                // The icon id comes from the modifier, while the image itself is the model's
                // identityImage.
                cell101.setImage(myTypedModel.getIdentityImage(), modifier, cell101uiri);

                /*
                 * </img-cell>
                 */




                /*
                 * <text-cell cs="M" fc="primary" (primaryInfo)>
                 * Font-Size set to M
                 * Content-Style set to primary
                 */


                cell102.setTemporalValue( N4TemplateBuilderBase.< TemporalValue >chooseValue( (TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE ) );
                // The status level, like the temporal value above, has no model source, and both
                // alternatives are NONE.
                cell102.setStatusLevel( N4TemplateBuilderBase.< StatusLevel >chooseValue( (StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE ) );
                // A new builder each update, so the content holds only the current primaryInfo.
                N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(myTypedModel);
                builder102.appendValue( myTypedModel.getPrimaryInfo(), null );
                cell102.setContent(builder102.getSpannableText());

                /*
                 * </text-cell>
                 */




                /*
                 * <text-cell cs="M" fc="secondary" (secondaryInfo)>
                 * Font-Size set to M
                 * Content-Style set to secondary
                 */


                cell202.setTemporalValue( N4TemplateBuilderBase.< TemporalValue >chooseValue( (TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE ) );
                cell202.setStatusLevel( N4TemplateBuilderBase.< StatusLevel >chooseValue( (StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE ) );
                N4TemplatePortionBuilder builder202 = new N4TemplatePortionBuilder(myTypedModel);
                builder202.appendValue( myTypedModel.getSecondaryInfo(), null );
                cell202.setContent(builder202.getSpannableText());

                /*
                 * </text-cell>
                 */




            }
        };

    }

    /**
     * Button variant. It has the same image-plus-two-lines layout as the summary variant, but both
     * rows use row spacing S where the other image variants use M.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputButtonOUTPUT_BUTTONVariant1(
            N4TemplateRowAPI rowAPI, Object model, Object modifier, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {

        // Views are created with the row API's view context.
        Context context = rowAPI.getViewContext();
            // A model of any other type fails this cast before any row is built.
            final DoubleLineTemplateValueWithIdentityImage myModel = (DoubleLineTemplateValueWithIdentityImage) model;

            /*
             * <row rs="S">
             * Row-Spacing set to S
             */

            N4TemplateRow row31 = new N4TemplateRow(N4TemplateRow.RowSpacing.S );

            N4TemplateCellView cell31 = null;


            /*
             * <auto-size-cell>
             * Automatic size for inner content.
             */

            cell31 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);



            /*
             * <img-cell cs="M" rat="sqr">
             * Cell-Size set to M
             * Aspect-Ratio set to sqr
             */

            final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);



            /*
             * </img-cell>
             */


                cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
                // The image is centered because it spans both rows.
                cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

            cell31.setContentView(cell101);


            /*
             * </auto-size-cell>
             */


            cell31.setRowSpan(2);


            // The image cell spans two rows, so the first column of row32 is taken by it and must
            // be filled with a placeholder.
            row31.addCell(cell31);


            /*
             * <auto-size-cell>
             * Automatic size for inner content.
             */

            cell31 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);



            /*
             * <text-cell cs="M" fc="primary" (primaryInfo)>
             * Font-Size set to M
             * Content-Style set to primary
             */

            final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);



            /*
             * </text-cell>
             */


                cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell102.setLineSpacing(2);
                cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

            cell31.setContentView(cell102);


            /*
             * </auto-size-cell>
             */

            row31.addCell(cell31);


            /*
             * </row>
             */

        rowAPI.addRow(row31);

        /*
         * <row rs="S">
         * Row-Spacing set to S
         */

        N4TemplateRow row32 = new N4TemplateRow(N4TemplateRow.RowSpacing.S );

        N4TemplateCellView cell32 = null;


        /*
         * <empty-cell>
         * Empty cell as placeholder exactly one row.
         */

        cell32 = null;

        // The null placeholder keeps secondaryInfo in the second column, under primaryInfo.
        row32.addCell(cell32);

        /*
         * </empty-cell>
         */



        /*
         * <auto-size-cell>
         * Automatic size for inner content.
         */

        cell32 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);



        /*
         * <text-cell cs="M" fc="secondary" (secondaryInfo)>
         * Font-Size set to M
         * Content-Style set to secondary
         */

            final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);



        /*
         * </text-cell>
         */


                cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell202.setLineSpacing(2);
                cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell32.setContentView(cell202);


        /*
         * </auto-size-cell>
         */

        row32.addCell(cell32);


        /*
         * </row>
         */

    rowAPI.addRow(row32);



        // The updater writes into the captured cells and never changes the rows built above.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object model, Object modifier, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {

                DoubleLineTemplateValueWithIdentityImage myTypedModel = (DoubleLineTemplateValueWithIdentityImage) model;


                /*
                 * <img-cell cs="M" rat="sqr">
                 * Cell-Size set to M
                 * Aspect-Ratio set to sqr
                 */

                String cell101uiri = N4IconHelper.getIconIDForObject(modifier);
                // The icon id is derived from the modifier, and the image from the model's
                // identityImage.
                cell101.setImage(myTypedModel.getIdentityImage(), modifier, cell101uiri);

                /*
                 * </img-cell>
                 */




                /*
                 * <text-cell cs="M" fc="primary" (primaryInfo)>
                 * Font-Size set to M
                 * Content-Style set to primary
                 */


                cell102.setTemporalValue( N4TemplateBuilderBase.< TemporalValue >chooseValue( (TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE ) );
                // There is no model source for the status level or the temporal value, and both
                // alternatives are NONE.
                cell102.setStatusLevel( N4TemplateBuilderBase.< StatusLevel >chooseValue( (StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE ) );
                // A fresh builder per update, so old text is not carried over.
                N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(myTypedModel);
                builder102.appendValue( myTypedModel.getPrimaryInfo(), null );
                cell102.setContent(builder102.getSpannableText());

                /*
                 * </text-cell>
                 */




                /*
                 * <text-cell cs="M" fc="secondary" (secondaryInfo)>
                 * Font-Size set to M
                 * Content-Style set to secondary
                 */


                cell202.setTemporalValue( N4TemplateBuilderBase.< TemporalValue >chooseValue( (TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE ) );
                cell202.setStatusLevel( N4TemplateBuilderBase.< StatusLevel >chooseValue( (StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE ) );
                N4TemplatePortionBuilder builder202 = new N4TemplatePortionBuilder(myTypedModel);
                builder202.appendValue( myTypedModel.getSecondaryInfo(), null );
                cell202.setContent(builder202.getSpannableText());

                /*
                 * </text-cell>
                 */




            }
        };

    }

    /**
     * Footer variant. It is laid out like the summary variant, with M row spacing: an image
     * spanning two rows, primaryInfo on top, and a placeholder followed by secondaryInfo below.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputFooterOUTPUT_FOOTERVariant1(
            N4TemplateRowAPI rowAPI, Object model, Object modifier, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {

        // Views are created with the row API's view context.
        Context context = rowAPI.getViewContext();
            // The model must be a DoubleLineTemplateValueWithIdentityImage, or this cast throws.
            final DoubleLineTemplateValueWithIdentityImage myModel = (DoubleLineTemplateValueWithIdentityImage) model;

            /*
             * <row rs="M">
             * Row-Spacing set to M
             */

            N4TemplateRow row37 = new N4TemplateRow(N4TemplateRow.RowSpacing.M );

            N4TemplateCellView cell37 = null;


            /*
             * <auto-size-cell>
             * Automatic size for inner content.
             */

            cell37 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);



            /*
             * <img-cell cs="M" rat="sqr">
             * Cell-Size set to M
             * Aspect-Ratio set to sqr
             */

            final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);



            /*
             * </img-cell>
             */


                cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
                // The image is centered across the two rows it spans.
                cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

            cell37.setContentView(cell101);


            /*
             * </auto-size-cell>
             */


            cell37.setRowSpan(2);


            // Because of the row span of 2, the image also takes the first column of row38, which
            // therefore starts with a placeholder.
            row37.addCell(cell37);


            /*
             * <auto-size-cell>
             * Automatic size for inner content.
             */

            cell37 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);



            /*
             * <text-cell cs="M" fc="primary" (primaryInfo)>
             * Font-Size set to M
             * Content-Style set to primary
             */

            final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);



            /*
             * </text-cell>
             */


                cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell102.setLineSpacing(2);
                cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

            cell37.setContentView(cell102);


            /*
             * </auto-size-cell>
             */

            row37.addCell(cell37);


            /*
             * </row>
             */

        rowAPI.addRow(row37);

        /*
         * <row rs="M">
         * Row-Spacing set to M
         */

        N4TemplateRow row38 = new N4TemplateRow(N4TemplateRow.RowSpacing.M );

        N4TemplateCellView cell46 = null;


        /*
         * <empty-cell>
         * Empty cell as placeholder exactly one row.
         */

        cell46 = null;

        // The null placeholder sits under the image and keeps secondaryInfo aligned under
        // primaryInfo. Change it only together with the row span.
        row38.addCell(cell46);

        /*
         * </empty-cell>
         */



        /*
         * <auto-size-cell>
         * Automatic size for inner content.
         */

        cell46 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);



        /*
         * <text-cell cs="M" fc="secondary" (secondaryInfo)>
         * Font-Size set to M
         * Content-Style set to secondary
         */

            final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);



        /*
         * </text-cell>
         */


                cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell202.setLineSpacing(2);
                cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell46.setContentView(cell202);


        /*
         * </auto-size-cell>
         */

        row38.addCell(cell46);


        /*
         * </row>
         */

    rowAPI.addRow(row38);



        // The updater refills only the captured image and text cells, and the layout stays as
        // built.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object model, Object modifier, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {

                DoubleLineTemplateValueWithIdentityImage myTypedModel = (DoubleLineTemplateValueWithIdentityImage) model;


                /*
                 * <img-cell cs="M" rat="sqr">
                 * Cell-Size set to M
                 * Aspect-Ratio set to sqr
                 */

                String cell101uiri = N4IconHelper.getIconIDForObject(modifier);
                // The icon id comes from the modifier, and the image from the model's
                // identityImage.
                cell101.setImage(myTypedModel.getIdentityImage(), modifier, cell101uiri);

                /*
                 * </img-cell>
                 */




                /*
                 * <text-cell cs="M" fc="primary" (primaryInfo)>
                 * Font-Size set to M
                 * Content-Style set to primary
                 */


                cell102.setTemporalValue( N4TemplateBuilderBase.< TemporalValue >chooseValue( (TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE ) );
                // There is no model source for the status level or the temporal value, and both
                // alternatives are NONE.
                cell102.setStatusLevel( N4TemplateBuilderBase.< StatusLevel >chooseValue( (StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE ) );
                // A new builder per update, so the content holds only this update's primaryInfo.
                N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(myTypedModel);
                builder102.appendValue( myTypedModel.getPrimaryInfo(), null );
                cell102.setContent(builder102.getSpannableText());

                /*
                 * </text-cell>
                 */




                /*
                 * <text-cell cs="M" fc="secondary" (secondaryInfo)>
                 * Font-Size set to M
                 * Content-Style set to secondary
                 */


                cell202.setTemporalValue( N4TemplateBuilderBase.< TemporalValue >chooseValue( (TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE ) );
                cell202.setStatusLevel( N4TemplateBuilderBase.< StatusLevel >chooseValue( (StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE ) );
                N4TemplatePortionBuilder builder202 = new N4TemplatePortionBuilder(myTypedModel);
                builder202.appendValue( myTypedModel.getSecondaryInfo(), null );
                cell202.setContent(builder202.getSpannableText());

                /*
                 * </text-cell>
                 */




            }
        };

    }
}
