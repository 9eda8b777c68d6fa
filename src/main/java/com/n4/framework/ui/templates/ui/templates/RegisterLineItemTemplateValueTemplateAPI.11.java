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

public class RegisterLineItemTemplateValueTemplateAPI extends N4TemplateAPIBase
{
    /*
     * variant of OUTPUT_SELECTION_CUSTOMIZABLE: builds the four template rows and
     * returns an updater that fills each cell from the bound value
     */

    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_RegisterLineItemTemplateValue_output_selection_customizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(N4TemplateRowAPI rootTemplate, final Object model, final Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet)
    {
        // Every cell view below is created with the root template's view context.
        Context viewContext = rootTemplate.getViewContext();
        RegisterLineItemTemplateValue objectModel = (RegisterLineItemTemplateValue)model;

        // 1st ROW
        //--------
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Cell 1.1 - IMAGE
        N4TemplateCellView n4_templateCell11 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The image is square, size S and top-aligned, so it sits at the top of its four-row span.
        N4TemplateImageCellView n4_templateImageCell = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        //assignments
        n4_templateImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        n4_templateImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        n4_templateCell11.setContentView(n4_templateImageCell);
        //layout
        n4_templateCell11.setRowSpan(4);
        // This cell spans all four rows, which is why rows 2 to 4 each begin with a null cell.
        // Removing that null, or changing the span, would shift those rows' text cells one column
        // to the left.
        row1.addCell(n4_templateCell11);

        // Cell 1.2 - TEXT
        N4TemplateCellView n4_templateCell12 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView nameCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        //assignments
        nameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        nameCell.setLineSpacing(2);
        // All text cells use line spacing 2, left alignment and baseline alignment. Keep them
        // configured alike when editing one.
        nameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        n4_templateCell12.setContentView(nameCell);
        //layout
        row1.addCell(n4_templateCell12);

        // Cell 1.3 - TEXT
        N4TemplateCellView n4_templateCell13 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // In every row the middle cell is AUTO_SIZE and the right-hand cell is CONTENT_SIZE. Keep
        // each column's sizing type the same across rows so the cells stay aligned.
        N4TemplateTextCellView priceCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        //assignments
        priceCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        priceCell.setLineSpacing(2);
        priceCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        n4_templateCell13.setContentView(priceCell);
        //layout
        row1.addCell(n4_templateCell13);

        //layout
        rootTemplate.addRow(row1);

        // 2nd ROW
        //--------
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // CELL 2.1
        row2.addCell(null);

        // Cell 2.2 - TEXT
        N4TemplateCellView n4_templateCell21 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView optionCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        //assignments
        optionCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        optionCell.setLineSpacing(2);
        optionCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        n4_templateCell21.setContentView(optionCell);
        //layout
        row2.addCell(n4_templateCell21);

        // Cell 2.3 - TEXT
        N4TemplateCellView n4_templateCell22 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateTextCellView optionAdjustCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        //assignments
        optionAdjustCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        optionAdjustCell.setLineSpacing(2);
        optionAdjustCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        n4_templateCell22.setContentView(optionAdjustCell);
        //layout
        row2.addCell(n4_templateCell22);

        //layout
        rootTemplate.addRow(row2);

        // 3rd ROW
        //--------
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // CELL 3.1
        row3.addCell(null);

        // Cell 3.2 - TEXT
        N4TemplateCellView n4_templateCell31 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView discountCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        //assignments
        discountCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        discountCell.setLineSpacing(2);
        discountCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        n4_templateCell31.setContentView(discountCell);
        //layout
        row3.addCell(n4_templateCell31);

        // Cell 3.3 - TEXT
        N4TemplateCellView n4_templateCell32 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateTextCellView discountAdjustCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        //assignments
        discountAdjustCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        discountAdjustCell.setLineSpacing(2);
        discountAdjustCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        n4_templateCell32.setContentView(discountAdjustCell);
        //layout
        row3.addCell(n4_templateCell32);

        //layout
        rootTemplate.addRow(row3);

        // 4th ROW
        //--------
        N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // CELL 4.1
        row4.addCell(null);

        // Cell 4.2 - FORMATTED TEXT
        N4TemplateCellView n4_templateCell41 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Unlike the plain text cells, this one is created without a formatting class. The
        // comment's styling is set by the builder in updateTemplate.
        N4TemplateFormattedTextCellView commentCell = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
        //assignments
        commentCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        commentCell.setLineSpacing(2);
        commentCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        n4_templateCell41.setContentView(commentCell);
        //layout
        row4.addCell(n4_templateCell41);

        // Cell 4.3 - BADGE
        N4TemplateCellView n4_templateCell42 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The badge is limited to size M and centred vertically rather than aligned on the text
        // baseline.
        N4TemplateBadgeCellView tagCell = new N4TemplateBadgeCellView(viewContext);
        //assignments
        tagCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        tagCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        n4_templateCell42.setContentView(tagCell);
        //layout
        row4.addCell(n4_templateCell42);

        //layout
        rootTemplate.addRow(row4);
        // The returned updater holds the cell views built above. updateTemplate only sets their
        // content and state and never adds or removes rows, so the layout is built once per call
        // of this method.
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            // The data is cast to RegisterLineItemTemplateValue, so any other type throws
            // ClassCastException. The image and icon lookup use the objectContext passed here, not
            // the context given to the outer method.
            @Override
            public void updateTemplate(final Object data, final Object objectContext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet)
            {
                //fill components with data
                RegisterLineItemTemplateValue value = (RegisterLineItemTemplateValue)data;

                // Element 1.1 - IMAGE
                String cacheName = N4IconHelper.getIconIDForObject(objectContext);

                // The icon ID from the object context is used as the cache name for the identity
                // image.
                n4_templateImageCell.setImage(value.getIdentityImage(),objectContext, cacheName);

                // Element 1.2 - TEXT
                nameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                // Row-1 cells and the badge pass NONE as the second argument to chooseValue, while
                // the row-2 and row-3 cells pass null there. Keep the row's pattern when moving a
                // cell between rows.
                nameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

                // Each cell gets its own builder created from the same value, so portions appended
                // for one cell never appear in another.
                N4TemplatePortionBuilder portionBuilderForValue1 = new N4TemplatePortionBuilder(value);
                portionBuilderForValue1.appendValue(value.getName(), null);

                nameCell.setContent(portionBuilderForValue1.getSpannableText());

                // Element 1.3 - TEXT
                priceCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                priceCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

                N4TemplatePortionBuilder portionBuilderForValue2 = new N4TemplatePortionBuilder(value);
                portionBuilderForValue2.appendValue(value.getPrice(), null);

                priceCell.setContent(portionBuilderForValue2.getSpannableText());

                // Element 2.2 - TEXT
                optionCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
                optionCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));

                N4TemplatePortionBuilder portionBuilderForValue3 = new N4TemplatePortionBuilder(value);
                // The option text and its price adjustment fill the two columns of row 2.
                portionBuilderForValue3.appendValue(value.getPrimaryOption(), null);

                optionCell.setContent(portionBuilderForValue3.getSpannableText());

                // Element 2.3 - TEXT
                optionAdjustCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
                optionAdjustCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));

                N4TemplatePortionBuilder portionBuilderForValue4 = new N4TemplatePortionBuilder(value);
                portionBuilderForValue4.appendValue(value.getPrimaryOptionPriceAdjustment(), null);

                optionAdjustCell.setContent(portionBuilderForValue4.getSpannableText());

                // Element 3.2 - TEXT
                discountCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
                discountCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));

                N4TemplatePortionBuilder portionBuilderForValue5 = new N4TemplatePortionBuilder(value);
                // The discount text and its price adjustment fill the two columns of row 3,
                // mirroring row 2.
                portionBuilderForValue5.appendValue(value.getPrimaryDiscount(), null);

                discountCell.setContent(portionBuilderForValue5.getSpannableText());

                // Element 3.3 - TEXT
                discountAdjustCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
                discountAdjustCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));

                N4TemplatePortionBuilder portionBuilderForValue6 = new N4TemplatePortionBuilder(value);
                portionBuilderForValue6.appendValue(value.getPrimaryDiscountPriceAdjustment(), null);

                discountAdjustCell.setContent(portionBuilderForValue6.getSpannableText());

                // Element 4.2 - FORMATTED TEXT
                N4TemplatePortionBuilder portionBuilderForValue7 = new N4TemplatePortionBuilder(value);

                // The comment is the only portion placed between appendEmphasis and endEmphasis.
                // The two calls must stay paired around it.
                portionBuilderForValue7.appendEmphasis();
                portionBuilderForValue7.appendValue(value.getComment(), null);
                portionBuilderForValue7.endEmphasis();

                commentCell.setContent(portionBuilderForValue7.getSpannableText());

                // Element 4.3 - BADGE
                tagCell.setText(null, N4TemplateBuilderBase.objectToString(value.getTag()), null);
                tagCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                // The badge takes its level through setStateStatusLevel, whereas the text cells
                // use setStatusLevel.
                tagCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                tagCell.setDisplayMode(N4TemplateBuilderBase.chooseValue(null,RibbonAndBadgeCellDisplayMode.NORMAL,RibbonAndBadgeCellDisplayMode.NORMAL));
            }
        };
    }

}
