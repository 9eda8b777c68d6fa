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
import com.n4.framework.view.template.N4TemplateBadgeCellView;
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

public class SalesTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds a two-row layout: an image and a badge that span both rows, with primary info text
     * between them in the first row and additional info text in the second. Returns an updater
     * that writes one SalesTemplateValue into those cells.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_reservationRequestLineItemPLACARD_LISTVariant1(
            N4TemplateRowAPI templateAPI,
            Object object, Object eventTarget, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSet) {
        //First extract references and properties needed for init template
        Context ____context = templateAPI.getViewContext();
        // The cast throws ClassCastException if object is not a SalesTemplateValue. The updater
        // repeats the cast on its own argument because it may be called with other items later.
        SalesTemplateValue ____seedValue = (SalesTemplateValue) object;

        //Create template based on model
        N4TemplateRow row = null;
        N4TemplateRow.RowSpacing rowSpacing = null;
        N4TemplateCellView cell = null;
        N4TemplateCellView.TemplateType cellSize = null;
        //cells
        N4TemplateImageCellView identityImageImageCell101;

        N4TemplateTextCellView primaryInfoTextCell102;

        N4TemplateBadgeCellView primaryValueBadgeCell103;

        N4TemplateTextCellView additionalInfoTextCell202;

        // The row, spacing, cell and size variables are reused by every block below. Each block
        // sets cellSize and creates a new cell before adding it, so no cell object is added twice.
        rowSpacing = N4TemplateRow.RowSpacing.M;
        row = new N4TemplateRow(rowSpacing);
        {
            cellSize = N4TemplateCellView.TemplateType.AUTO_SIZE;
            cell = new N4TemplateCellView(____context, cellSize);

            //Image cell
            N4TemplateCellGraphicAPI.CellSize imageCellSize = N4TemplateCellGraphicAPI.CellSize.M;
            identityImageImageCell101 =
                    new N4TemplateImageCellView(____context, imageCellSize, null, null);
            identityImageImageCell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
            identityImageImageCell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

            cell.setContentView(identityImageImageCell101);
            // The row span of 2 matches the two rows this layout adds. Adding or removing a row
            // means changing this span and the null placeholders in the rows below.
            cell.setRowSpan(2);
            row.addCell(cell);
        }
        {
            cellSize = N4TemplateCellView.TemplateType.AUTO_SIZE;
            cell = new N4TemplateCellView(____context, cellSize);

            //Text cell
            N4TemplateCellBaseContentAPI.CellSize textCellSize = N4TemplateCellBaseContentAPI.CellSize.M;
            primaryInfoTextCell102 =
                    new N4TemplateTextCellView(____context, textCellSize, N4TemplateFormattingClass.PRIMARY);
            primaryInfoTextCell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            primaryInfoTextCell102.setLineSpacing(2);
            primaryInfoTextCell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

            cell.setContentView(primaryInfoTextCell102);
            row.addCell(cell);
        }

        {
            // The badge column uses CONTENT_SIZE while the text column beside it uses AUTO_SIZE.
            cellSize = N4TemplateCellView.TemplateType.CONTENT_SIZE;
            cell = new N4TemplateCellView(____context, cellSize);
            //Ribbon and badge Cell

            primaryValueBadgeCell103 = new N4TemplateBadgeCellView(____context);
            primaryValueBadgeCell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);

            primaryValueBadgeCell103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cell.setContentView(primaryValueBadgeCell103);
            // Like the image, the badge spans both rows, so the second row ends with a placeholder
            // for this column.
            cell.setRowSpan(2);
            row.addCell(cell);
        }
        templateAPI.addRow(row);


        rowSpacing = N4TemplateRow.RowSpacing.M;
        row = new N4TemplateRow(rowSpacing);
        {
            // Null placeholder for the first column, which the image cell in the row above covers
            // with its row span of 2. Dropping it would shift the additional-info text left under
            // the image.
            cell = null;
            row.addCell(cell);
        }
        {
            cellSize = N4TemplateCellView.TemplateType.AUTO_SIZE;
            cell = new N4TemplateCellView(____context, cellSize);

            //Text cell
            N4TemplateCellBaseContentAPI.CellSize textCellSize = N4TemplateCellBaseContentAPI.CellSize.M;
            additionalInfoTextCell202 =
                    new N4TemplateTextCellView(____context, textCellSize, N4TemplateFormattingClass.ADDITIONAL);
            additionalInfoTextCell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            additionalInfoTextCell202.setLineSpacing(2);
            additionalInfoTextCell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

            cell.setContentView(additionalInfoTextCell202);
            row.addCell(cell);
        }
        {
            // Null placeholder for the last column, covered by the badge cell above with its row
            // span of 2.
            cell = null;
            row.addCell(cell);
        }
        templateAPI.addRow(row);

        // The returned updater fills the cells created above for each item it is given. It
        // captures the cell locals, so each must stay assigned exactly once or the anonymous class
        // no longer compiles.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object eventTarget, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSet) {
                //First extract references and properties that will be changed upon loading template based on data items sent from model
                SalesTemplateValue ____seedValue = (SalesTemplateValue) object;

                //Updating template based on model
                //Value cells

                String iconId = N4IconHelper.getIconIDForObject(eventTarget);
                // The icon id comes from eventTarget, not from the seed value, and is passed along
                // with the item's identity image.
                identityImageImageCell101.setImage(____seedValue.getIdentityImage(), eventTarget, iconId);

                TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                primaryInfoTextCell102.setTemporalValue(temporalValue);
                StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                primaryInfoTextCell102.setStatusLevel(statusLevel);
                CharSequence charSequenceValue = null;
                // One builder collects the portions for this cell. Its spannable text is read only
                // after every portion, including the optional context badge, has been appended.
                N4TemplatePortionBuilder builderVariant101 = new N4TemplatePortionBuilder(____seedValue);
                {
                    builderVariant101.appendValue(____seedValue.getPrimaryInfo(), null);
                }

                // The string "context" names the same property that getContext() reads below. It
                // is not checked at compile time, so renaming the property must update this
                // literal too.
                if (N4TemplateBuilderBase.whenSetOrNot(____seedValue, "context", null)) {

                    // The space comes before the badge so the context badge does not touch the
                    // primary info text. The appendBadge and endBadge calls must stay paired
                    // around the value they wrap.
                    builderVariant101.appendSpace(N4TemplateBuilderBase.SpaceSizeType.M);

                    builderVariant101.appendBadge(false);

                    builderVariant101.appendValue(____seedValue.getContext(), null);

                    builderVariant101.endBadge();
                }
                charSequenceValue = builderVariant101.getSpannableText();
                primaryInfoTextCell102.setContent(charSequenceValue);


                Object object1 = null;
                {
                    object1 = ____seedValue.getPrimaryValue();
                }

                // Here the primary value is shown as badge text, converted with objectToString.
                // The three-row layout instead shows it in a value cell through a portion builder.
                primaryValueBadgeCell103.setText(null, N4TemplateBuilderBase.objectToString(object1), null);

                temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                primaryValueBadgeCell103.setTemporalValue(temporalValue);
                statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                primaryValueBadgeCell103.setStateStatusLevel(statusLevel);
                RibbonAndBadgeCellDisplayMode displayMode = N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL);
                primaryValueBadgeCell103.setDisplayMode(displayMode);

                // Unlike the first-row cells, this call passes null as the second argument and
                // keeps only the final NONE.
                temporalValue = N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE);
                additionalInfoTextCell202.setTemporalValue(temporalValue);
                statusLevel = N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE);
                additionalInfoTextCell202.setStatusLevel(statusLevel);
                // A new builder so this cell's text does not carry the primary info and context
                // portions appended for the cell above.
                builderVariant101 = new N4TemplatePortionBuilder(____seedValue);
                {
                    builderVariant101.appendValue(____seedValue.getSecondaryInfo(), null);
                }

                charSequenceValue = builderVariant101.getSpannableText();
                additionalInfoTextCell202.setContent(charSequenceValue);


            }
        };
    }

    /**
     * Builds a two-row layout with no image and no cell spanning rows, so no row needs null
     * placeholders. The second row holds a single text cell. Cell names follow layout slots, not
     * the data: the primary info slot shows getSecondaryInfo() and the value slot shows
     * getSecondaryValue().
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_reservationRequestSimpleLineItemPLACARD_LISTVariant1(
            N4TemplateRowAPI templateAPI,
            Object object, Object eventTarget, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSet) {
        //First extract references and properties needed for init template
        Context ____context = templateAPI.getViewContext();
        SalesTemplateValue ____seedValue = (SalesTemplateValue) object;

        //Create template based on model
        N4TemplateRow row = null;
        N4TemplateRow.RowSpacing rowSpacing = null;
        N4TemplateCellView cell = null;
        N4TemplateCellView.TemplateType cellSize = null;
        //cells
        N4TemplateTextCellView primaryInfoTextCell101;

        N4TemplateValueCellView primaryValueValueCell102;

        N4TemplateTextCellView additionalInfoTextCell201;

        rowSpacing = N4TemplateRow.RowSpacing.M;
        row = new N4TemplateRow(rowSpacing);
        {
            cellSize = N4TemplateCellView.TemplateType.AUTO_SIZE;
            cell = new N4TemplateCellView(____context, cellSize);

            //Text cell
            N4TemplateCellBaseContentAPI.CellSize textCellSize = N4TemplateCellBaseContentAPI.CellSize.M;
            primaryInfoTextCell101 =
                    new N4TemplateTextCellView(____context, textCellSize, N4TemplateFormattingClass.SECONDARY);
            primaryInfoTextCell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            primaryInfoTextCell101.setLineSpacing(2);
            primaryInfoTextCell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

            cell.setContentView(primaryInfoTextCell101);
            row.addCell(cell);
        }

        {
            // The right-hand value cell uses CONTENT_SIZE with RIGHT alignment, facing the
            // AUTO_SIZE text cell on the left.
            cellSize = N4TemplateCellView.TemplateType.CONTENT_SIZE;
            cell = new N4TemplateCellView(____context, cellSize);

            //Value Cell
            N4TemplateCellBaseContentAPI.CellSize textCellSize = N4TemplateCellBaseContentAPI.CellSize.M;
            N4TemplateValueCellView.FormattingClass formattingClass = N4TemplateValueCellView.FormattingClass.SECONDARY;
            primaryValueValueCell102 =
                    new N4TemplateValueCellView(____context, textCellSize, formattingClass);
            primaryValueValueCell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            primaryValueValueCell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

            cell.setContentView(primaryValueValueCell102);
            row.addCell(cell);
        }
        templateAPI.addRow(row);


        rowSpacing = N4TemplateRow.RowSpacing.M;
        row = new N4TemplateRow(rowSpacing);
        {
            cellSize = N4TemplateCellView.TemplateType.AUTO_SIZE;
            cell = new N4TemplateCellView(____context, cellSize);

            //Text cell
            N4TemplateCellBaseContentAPI.CellSize textCellSize = N4TemplateCellBaseContentAPI.CellSize.M;
            additionalInfoTextCell201 =
                    new N4TemplateTextCellView(____context, textCellSize, N4TemplateFormattingClass.ADDITIONAL);
            additionalInfoTextCell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            additionalInfoTextCell201.setLineSpacing(2);
            additionalInfoTextCell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

            cell.setContentView(additionalInfoTextCell201);
            row.addCell(cell);
        }
        templateAPI.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object eventTarget, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSet) {
                //First extract references and properties that will be changed upon loading template based on data items sent from model
                SalesTemplateValue ____seedValue = (SalesTemplateValue) object;

                //Updating template based on model
                //Value cells

                TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                primaryInfoTextCell101.setTemporalValue(temporalValue);
                StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                primaryInfoTextCell101.setStatusLevel(statusLevel);
                CharSequence charSequenceValue = null;
                N4TemplatePortionBuilder builderVariant101 = new N4TemplatePortionBuilder(____seedValue);
                {
                    builderVariant101.appendValue(____seedValue.getSecondaryInfo(), null);
                }

                charSequenceValue = builderVariant101.getSpannableText();
                primaryInfoTextCell101.setContent(charSequenceValue);

                temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                primaryValueValueCell102.setTemporalValue(temporalValue);
                // The only status level here taken from the item: the value cell's status comes
                // from getSecondStatusLevel(), and the other calls pass constants.
                statusLevel = N4TemplateBuilderBase.chooseValue(____seedValue.getSecondStatusLevel(), null, StatusLevel.NONE);
                primaryValueValueCell102.setStatusLevel(statusLevel);
                // A new builder, so the secondary info appended for the previous cell is not
                // repeated here.
                builderVariant101 = new N4TemplatePortionBuilder(____seedValue);
                {
                    builderVariant101.appendValue(____seedValue.getSecondaryValue(), null);
                }

                charSequenceValue = builderVariant101.getSpannableText();
                primaryValueValueCell102.setContent(charSequenceValue);

                temporalValue = N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE);
                additionalInfoTextCell201.setTemporalValue(temporalValue);
                statusLevel = N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE);
                additionalInfoTextCell201.setStatusLevel(statusLevel);
                builderVariant101 = new N4TemplatePortionBuilder(____seedValue);
                {
                    builderVariant101.appendValue(____seedValue.getAdditionalInfo(), null);
                }

                charSequenceValue = builderVariant101.getSpannableText();
                additionalInfoTextCell201.setContent(charSequenceValue);


            }
        };
    }

    /**
     * Builds a three-row layout: a small fixed-size image spanning all three rows, then primary
     * info and value, secondary info and secondary value, and a last row of additional info text.
     * Returns an updater that writes one SalesTemplateValue into those cells.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_reservationRequestLineItem2PLACARD_LISTVariant1(
            N4TemplateRowAPI templateAPI,
            Object object, Object eventTarget, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSet) {
        //First extract references and properties needed for init template
        Context ____context = templateAPI.getViewContext();
        SalesTemplateValue ____seedValue = (SalesTemplateValue) object;

        //Create template based on model
        N4TemplateRow row = null;
        N4TemplateRow.RowSpacing rowSpacing = null;
        N4TemplateCellView cell = null;
        N4TemplateCellView.TemplateType cellSize = null;
        //cells
        N4TemplateImageCellView identityImageImageCell101;

        N4TemplateValueCellView primaryInfoValueCell102;

        N4TemplateValueCellView primaryValueValueCell103;

        N4TemplateTextCellView additionalInfoTextCell202;

        N4TemplateValueCellView additionalInfoValueCell203;

        N4TemplateTextCellView additionalInfoTextCell302;

        rowSpacing = N4TemplateRow.RowSpacing.M;
        row = new N4TemplateRow(rowSpacing);
        {
            // FIX_SIZE with an XXS image and TOP alignment, where the two-row layout uses
            // AUTO_SIZE, M and CENTER.
            cellSize = N4TemplateCellView.TemplateType.FIX_SIZE;
            cell = new N4TemplateCellView(____context, cellSize);

            //Image cell
            N4TemplateCellGraphicAPI.CellSize imageCellSize = N4TemplateCellGraphicAPI.CellSize.XXS;
            identityImageImageCell101 =
                    new N4TemplateImageCellView(____context, imageCellSize, null, null);
            identityImageImageCell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
            identityImageImageCell101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

            cell.setContentView(identityImageImageCell101);
            // The row span of 3 matches the three rows this layout adds. Each row after the first
            // starts with a null placeholder for this column.
            cell.setRowSpan(3);
            row.addCell(cell);
        }
        {
            cellSize = N4TemplateCellView.TemplateType.AUTO_SIZE;
            cell = new N4TemplateCellView(____context, cellSize);

            //Value Cell
            N4TemplateCellBaseContentAPI.CellSize textCellSize = N4TemplateCellBaseContentAPI.CellSize.M;
            N4TemplateValueCellView.FormattingClass formattingClass = N4TemplateValueCellView.FormattingClass.PRIMARY;
            primaryInfoValueCell102 =
                    new N4TemplateValueCellView(____context, textCellSize, formattingClass);
            primaryInfoValueCell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            primaryInfoValueCell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

            cell.setContentView(primaryInfoValueCell102);
            row.addCell(cell);
        }

        {
            cellSize = N4TemplateCellView.TemplateType.CONTENT_SIZE;
            cell = new N4TemplateCellView(____context, cellSize);
            //Value Cell
            N4TemplateCellBaseContentAPI.CellSize textCellSize = N4TemplateCellBaseContentAPI.CellSize.M;
            N4TemplateValueCellView.FormattingClass formattingClass = N4TemplateValueCellView.FormattingClass.SECONDARY;
            primaryValueValueCell103 =
                    new N4TemplateValueCellView(____context, textCellSize, formattingClass);
            primaryValueValueCell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            primaryValueValueCell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

            cell.setContentView(primaryValueValueCell103);
            row.addCell(cell);
        }
        templateAPI.addRow(row);


        rowSpacing = N4TemplateRow.RowSpacing.M;
        row = new N4TemplateRow(rowSpacing);
        {
            // Null placeholder for the column the image cell covers with its row span of 3. Both
            // following rows need one to keep their text aligned with the primary info.
            cell = null;
            row.addCell(cell);
        }
        {
            cellSize = N4TemplateCellView.TemplateType.AUTO_SIZE;
            cell = new N4TemplateCellView(____context, cellSize);

            //Text cell
            N4TemplateCellBaseContentAPI.CellSize textCellSize = N4TemplateCellBaseContentAPI.CellSize.M;
            additionalInfoTextCell202 =
                    new N4TemplateTextCellView(____context, textCellSize, N4TemplateFormattingClass.SECONDARY);
            additionalInfoTextCell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            additionalInfoTextCell202.setLineSpacing(2);
            additionalInfoTextCell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

            cell.setContentView(additionalInfoTextCell202);
            row.addCell(cell);
        }

        {
            // This value cell fills the same right-hand column as the primary value cell in the
            // first row.
            cellSize = N4TemplateCellView.TemplateType.CONTENT_SIZE;
            cell = new N4TemplateCellView(____context, cellSize);

            //Value Cell
            N4TemplateCellBaseContentAPI.CellSize textCellSize = N4TemplateCellBaseContentAPI.CellSize.M;
            N4TemplateValueCellView.FormattingClass formattingClass = N4TemplateValueCellView.FormattingClass.SECONDARY;
            additionalInfoValueCell203 =
                    new N4TemplateValueCellView(____context, textCellSize, formattingClass);
            additionalInfoValueCell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            additionalInfoValueCell203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

            cell.setContentView(additionalInfoValueCell203);
            row.addCell(cell);
        }
        templateAPI.addRow(row);

        rowSpacing = N4TemplateRow.RowSpacing.M;
        row = new N4TemplateRow(rowSpacing);
        {
            // Second null placeholder under the image. This is the third row, the last one its row
            // span of 3 reaches.
            cell = null;
            row.addCell(cell);
        }
        {
            cellSize = N4TemplateCellView.TemplateType.AUTO_SIZE;
            cell = new N4TemplateCellView(____context, cellSize);

            //Text cell
            N4TemplateCellBaseContentAPI.CellSize textCellSize = N4TemplateCellBaseContentAPI.CellSize.M;
            additionalInfoTextCell302 =
                    new N4TemplateTextCellView(____context, textCellSize, N4TemplateFormattingClass.ADDITIONAL);
            additionalInfoTextCell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            additionalInfoTextCell302.setLineSpacing(2);
            additionalInfoTextCell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

            cell.setContentView(additionalInfoTextCell302);
            row.addCell(cell);
        }
        templateAPI.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object eventTarget, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSet) {
                //First extract references and properties that will be changed upon loading template based on data items sent from model
                SalesTemplateValue ____seedValue = (SalesTemplateValue) object;

                //Updating template based on model
                //Value cells

                String iconId = N4IconHelper.getIconIDForObject(eventTarget);
                // The icon id is taken from eventTarget and passed with the identity image, as in
                // the two-row layout.
                identityImageImageCell101.setImage(____seedValue.getIdentityImage(), eventTarget, iconId);

                TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                primaryInfoValueCell102.setTemporalValue(temporalValue);
                StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                primaryInfoValueCell102.setStatusLevel(statusLevel);
                CharSequence charSequenceValue = null;
                N4TemplatePortionBuilder builderVariant101 = new N4TemplatePortionBuilder(____seedValue);
                {
                    builderVariant101.appendValue(____seedValue.getPrimaryInfo(), null);
                }

                // Same rule as the other layout: "context" must match the property getContext()
                // reads, and the space, badge start, value and badge end must keep this order.
                if (N4TemplateBuilderBase.whenSetOrNot(____seedValue, "context", null)) {

                    builderVariant101.appendSpace(N4TemplateBuilderBase.SpaceSizeType.M);

                    builderVariant101.appendBadge(false);

                    builderVariant101.appendValue(____seedValue.getContext(), null);

                    builderVariant101.endBadge();
                }
                charSequenceValue = builderVariant101.getSpannableText();
                primaryInfoValueCell102.setContent(charSequenceValue);


                temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                primaryValueValueCell103.setTemporalValue(temporalValue);
                // In this layout the first-row value cell takes its status from getStatusLevel(),
                // and the second-row value cell below uses getSecondStatusLevel().
                statusLevel = N4TemplateBuilderBase.chooseValue(____seedValue.getStatusLevel(), null, StatusLevel.NONE);
                primaryValueValueCell103.setStatusLevel(statusLevel);
                builderVariant101 = new N4TemplatePortionBuilder(____seedValue);
                {
                    builderVariant101.appendValue(____seedValue.getPrimaryValue(), null);
                }

                charSequenceValue = builderVariant101.getSpannableText();
                primaryValueValueCell103.setContent(charSequenceValue);


                temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                additionalInfoTextCell202.setTemporalValue(temporalValue);
                statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                additionalInfoTextCell202.setStatusLevel(statusLevel);
                builderVariant101 = new N4TemplatePortionBuilder(____seedValue);
                {
                    builderVariant101.appendValue(____seedValue.getSecondaryInfo(), null);
                }

                charSequenceValue = builderVariant101.getSpannableText();
                additionalInfoTextCell202.setContent(charSequenceValue);

                temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                additionalInfoValueCell203.setTemporalValue(temporalValue);
                statusLevel = N4TemplateBuilderBase.chooseValue(____seedValue.getSecondStatusLevel(), null, StatusLevel.NONE);
                additionalInfoValueCell203.setStatusLevel(statusLevel);
                // A new builder for the second-row value cell. Unlike the other cells, content is
                // appended only when the property is set.
                builderVariant101 = new N4TemplatePortionBuilder(____seedValue);
                // With no secondaryValue nothing is appended, so the value cell gets text with no
                // portions instead of an empty badge.
                if (N4TemplateBuilderBase.whenSetOrNot(____seedValue, "secondaryValue", null)) {

                    builderVariant101.appendBadge(false);

                    builderVariant101.appendValue(____seedValue.getSecondaryValue(), null);

                    builderVariant101.endBadge();
                }

                charSequenceValue = builderVariant101.getSpannableText();
                additionalInfoValueCell203.setContent(charSequenceValue);


                temporalValue = N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE);
                additionalInfoTextCell302.setTemporalValue(temporalValue);
                statusLevel = N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE);
                additionalInfoTextCell302.setStatusLevel(statusLevel);
                builderVariant101 = new N4TemplatePortionBuilder(____seedValue);
                {
                    builderVariant101.appendValue(____seedValue.getAdditionalInfo(), null);
                }

                charSequenceValue = builderVariant101.getSpannableText();
                additionalInfoTextCell302.setContent(charSequenceValue);


            }
        };
    }

}
