/*
 * Chooses, by template ID and variation ID, one of six builders that lay out rows of cells for an
 * ExpensesTemplateValue and later fill those cells with its text. getTemplateIDFor returns a
 * lambda; when that lambda runs with a row API and data, it forwards to the chosen builder. Each
 * builder creates its cells, adds the finished rows to the row API, and returns an update provider
 * that keeps references to those same cells. Each call to updateTemplate on that provider rebuilds
 * the content of every captured cell from the data passed in. Layout therefore happens once per
 * builder call, and content is rewritten on every update.
 */
package com.n4.framework.ui.templates.ui.expenses;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.expenses.ExpensesTemplateValue;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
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
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Has no fields; every builder is static, and each cell reference lives only in the provider that
 * builder returns, so two builder calls never share cell objects.
 */
public class ExpensesTemplateValueTemplateAPI extends N4TemplateAPIBase { 

    /**
     * Tests the branches top to bottom and returns the first one whose templateID matches and
     * whose variation is either null or equal to that branch's variation string; with no match it
     * returns null. A null variation passes the variation test in every branch, so it picks the
     * first branch for its templateID. OUTPUT_FOOTER with null gives the expenseExpenseFooter
     * builder, and PLACARD_HEADER with null gives alarmManagementHeader. The
     * expenseAdditionalFooter, expenseHeader and taxesHeader builders are reached only by naming
     * their exact variation, so reordering the branches changes what a null variation selects. The
     * data, type and sizeCategory arguments take no part in the choice.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object data, int type, String templateID, int sizeCategory, String templateVariationID) {
    
        // The constant is the receiver of equals, so a null templateID matches nothing and falls
        // through to return null without throwing. The variation is compared only after the null
        // check, because the || short-circuits.
        if ("PLACARD_LIST".equals(templateID) && (templateVariationID == null || templateVariationID.equals("n4.ui.expenses.ExpensesTemplateValue.expenseList"))) {
            // The lambda uses the arguments it is called with, not the ones given to
            // getTemplateIDFor, so the data used for layout comes from whoever runs the returned
            // function.
            return (api, data1, type1, sizeCategory1, subTypeData)
                    -> fillTemplateView_n4_ui_expenses_ExpensesTemplateValue_expenseListPLACARD_LISTVariant1(api, data1, type1, sizeCategory1, subTypeData);
        }

        // This is the first of two OUTPUT_FOOTER branches, so an OUTPUT_FOOTER request with a null
        // variation ends here.
        if ("OUTPUT_FOOTER".equals(templateID) && (templateVariationID == null || templateVariationID.equals("n4.ui.expenses.ExpensesTemplateValue.expenseExpenseFooter"))) {
            return (api, data1, type1, sizeCategory1, subTypeData)
                    -> fillTemplateView_n4_ui_expenses_ExpensesTemplateValue_expenseExpenseFooterOUTPUT_FOOTERVariant1(api, data1, type1, sizeCategory1, subTypeData);
        }

        // This is the first of three PLACARD_HEADER branches, so a null variation lands here and
        // not on expenseHeader or taxesHeader.
        if ("PLACARD_HEADER".equals(templateID) && (templateVariationID == null || templateVariationID.equals("n4.ui.expenses.ExpensesTemplateValue.alarmManagementHeader"))) {
            return (api, data1, type1, sizeCategory1, subTypeData)
                    -> fillTemplateView_n4_ui_expenses_ExpensesTemplateValue_alarmManagementHeaderPLACARD_HEADERVariant1(api, data1, type1, sizeCategory1, subTypeData);
        }

        // Reachable only with this exact variation string, because the OUTPUT_FOOTER branch above
        // already takes a null variation.
        if ("OUTPUT_FOOTER".equals(templateID) && (templateVariationID == null || templateVariationID.equals("n4.ui.expenses.ExpensesTemplateValue.expenseAdditionalFooter"))) {
            return (api, data1, type1, sizeCategory1, subTypeData)
                    -> fillTemplateView_n4_ui_expenses_ExpensesTemplateValue_expenseAdditionalFooterOUTPUT_FOOTERVariant1(api, data1, type1, sizeCategory1, subTypeData);
        }

        // Reached only when the variation names expenseHeader; a null variation stops at the
        // alarmManagementHeader branch first.
        if ("PLACARD_HEADER".equals(templateID) && (templateVariationID == null || templateVariationID.equals("n4.ui.expenses.ExpensesTemplateValue.expenseHeader"))) {
            return (api, data1, type1, sizeCategory1, subTypeData)
                    -> fillTemplateView_n4_ui_expenses_ExpensesTemplateValue_expenseHeaderPLACARD_HEADERVariant1(api, data1, type1, sizeCategory1, subTypeData);
        }

        // Reached only by its exact variation string, for the same reason as the expenseHeader
        // branch.
        if ("PLACARD_HEADER".equals(templateID) && (templateVariationID == null || templateVariationID.equals("n4.ui.expenses.ExpensesTemplateValue.taxesHeader"))) {
            return (api, data1, type1, sizeCategory1, subTypeData)
                    -> fillTemplateView_n4_ui_expenses_ExpensesTemplateValue_taxesHeaderPLACARD_HEADERVariant1(api, data1, type1, sizeCategory1, subTypeData);
        }
        // Unknown template IDs end here, and so do known IDs paired with a variation string that
        // no branch names. For example, PLACARD_LIST with the expenseHeader variation returns
        // null, not a fill function.
        return null;
    }    

    /**
     * Builds a two-row list item. Row 1 pairs primary info (left) with primary value (right). Row
     * 2 pairs secondary info with secondary value, both wrapped in the CONTEXT text class. Cell
     * names give row then column, so 101 is row 1, column 1 and 202 is row 2, column 2. No content
     * is set while building; the returned provider sets all four cells each time updateTemplate
     * runs.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_expenses_ExpensesTemplateValue_expenseListPLACARD_LISTVariant1(N4TemplateRowAPI api, Object data, Object type, N4TemplateBoxType sizeCategory, N4BasicTemplateStyleSetType subTypeData)
    {
        // The row API supplies the context, and every cell view created in this method is
        // constructed with it.
        Context viewContext = api.getViewContext();

        // For data of any other type the cast throws ClassCastException before a single row
        // reaches the API.
        ExpensesTemplateValue repData = (ExpensesTemplateValue)data;

        N4TemplateRow row;
        // Each row is filled with its cells and passed to api.addRow before the local points at
        // the next row; the method keeps no reference to finished rows.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView view;
        // One wrapper variable is reused for every cell. Each wrapper is added to the row before
        // the variable is reassigned, so the row keeps them all.
        view = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCellView101;
        // Left cell of row 1: a text cell in the PRIMARY formatting class. Both cells of this row
        // use TEXT_BASELINE vertical alignment.
        textCellView101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView101.setLineSpacing(2);
        textCellView101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        view.setContentView(textCellView101);
        row.addCell(view);


        // The right cell is CONTENT_SIZE and capped at CellSize.L through setMaxCellSize. The left
        // cell is AUTO_SIZE with no cap.
        view = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView valueCellView102;
        // The value cell takes its formatting class from N4TemplateValueCellView's own
        // FormattingClass enum, not from N4TemplateFormattingClass as the text cell does.
        valueCellView102 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCellView102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCellView102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCellView102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        view.setContentView(valueCellView102);
        row.addCell(view);


        // Rows reach the API in the order they are built; row 1 is added before row 2 is created.
        api.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        view = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateFormattedTextCellView formattedTextCellView201;
        // Row 2 uses formatted-text cells limited to one to four lines each, with line spacing 2.
        // The row 1 cells set no line limits.
        formattedTextCellView201 = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
        formattedTextCellView201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        formattedTextCellView201.setMinLines(1);
        formattedTextCellView201.setMaxLines(4);
        formattedTextCellView201.setLineSpacing(2);
        formattedTextCellView201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        view.setContentView(formattedTextCellView201);
        row.addCell(view);


        view = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateFormattedTextCellView formattedTextCellView202;
        formattedTextCellView202 = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
        formattedTextCellView202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        formattedTextCellView202.setMinLines(1);
        formattedTextCellView202.setMaxLines(4);
        formattedTextCellView202.setLineSpacing(2);
        // As in row 1, only the right cell gets the L cap.
        formattedTextCellView202.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        formattedTextCellView202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        view.setContentView(formattedTextCellView202);
        row.addCell(view);


        api.addRow(row);
        // These final references let the anonymous provider reach the exact cell objects already
        // added to the rows, so each update changes cells the API holds.
        final N4TemplateTextCellView finalTextCellView101 = textCellView101;
        final N4TemplateValueCellView finalValueCellView102 = valueCellView102;
        final N4TemplateFormattedTextCellView finalFormattedTextCellView201 = formattedTextCellView201;
        final N4TemplateFormattedTextCellView finalFormattedTextCellView202 = formattedTextCellView202;
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object type, N4TemplateBoxType sizeCategory, N4BasicTemplateStyleSetType subTypeData) {
                // The update casts its own data argument, so a value of another type throws
                // ClassCastException before any cell is touched.
                ExpensesTemplateValue repData = (ExpensesTemplateValue)data;                
                // Temporal value and status level are set through chooseValue on every update,
                // before the text. The first argument is null and the other two are NONE.
                finalTextCellView101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                finalTextCellView101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder1;
                // A new builder for each cell keeps one cell's spannable text apart from
                // another's. The builder is constructed with repData before the value is appended.
                builder1 = new N4TemplatePortionBuilder(repData);
                                         // In every appendValue call in these builders the second
                                         // argument is null.
                                         builder1.appendValue(repData.getPrimaryInfo(), null);
                                         finalTextCellView101.setContent(builder1.getSpannableText());
                                        
                finalValueCellView102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                finalValueCellView102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder2;
                builder2 = new N4TemplatePortionBuilder(repData);
                                         builder2.appendValue(repData.getPrimaryValue(), null);
                                         finalValueCellView102.setContent(builder2.getSpannableText());
                                        
                // The secondary cells get no temporal value or status level calls, only content.
                N4TemplatePortionBuilder builder3;
                builder3 = new N4TemplatePortionBuilder(repData);
                                         // CONTEXT is opened before the value and closed after it,
                                         // and the text is read only after endTextClass. So the
                                         // whole secondary info sits inside that one class.
                                         builder3.appendTextClass(N4TemplateFormattingClass.CONTEXT);

                                         builder3.appendValue(repData.getSecondaryInfo(), null);
                                        
                                         builder3.endTextClass();
                                        
                                         finalFormattedTextCellView201.setContent(builder3.getSpannableText());
                                        
                N4TemplatePortionBuilder builder4;
                builder4 = new N4TemplatePortionBuilder(repData);
                                         // Same open, append, close, read sequence as the left
                                         // cell, applied to the secondary value.
                                         builder4.appendTextClass(N4TemplateFormattingClass.CONTEXT);

                                         builder4.appendValue(repData.getSecondaryValue(), null);
                                        
                                         builder4.endTextClass();
                                        
                                         finalFormattedTextCellView202.setContent(builder4.getSpannableText());
                                                                                
            }
        };
    }

    /**
     * Same first and last rows, and the same update, as the list builder, with a horizontal
     * divider row placed between them, for three rows in total. The divider gets nothing in the
     * update, so its look is fixed by the constructor arguments used here.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_expenses_ExpensesTemplateValue_expenseExpenseFooterOUTPUT_FOOTERVariant1(N4TemplateRowAPI api, Object data, Object type, N4TemplateBoxType sizeCategory, N4BasicTemplateStyleSetType subTypeData)
    {
        Context viewContext = api.getViewContext();

        ExpensesTemplateValue repData = (ExpensesTemplateValue)data;

        N4TemplateRow row;
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView view;
        view = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCellView101;
        // PRIMARY text cell for the primary info, built exactly as in the list variant.
        textCellView101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView101.setLineSpacing(2);
        textCellView101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        view.setContentView(textCellView101);
        row.addCell(view);


        // The primary value is right-aligned, CONTENT_SIZE and capped at L, as in the list layout.
        view = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView valueCellView102;
        valueCellView102 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCellView102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCellView102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCellView102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        view.setContentView(valueCellView102);
        row.addCell(view);


        // Row 1 goes to the API before the divider row is built, which places the divider below
        // it.
        api.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        view = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateHorizontalDividerCellView horizontalCellView;
        // The divider is constructed with CellSizeType.CONTENT, CellSize.NONE and false. It is the
        // only cell in its row and, unlike the text cells, uses CENTER vertical alignment.
        horizontalCellView = new N4TemplateHorizontalDividerCellView(viewContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        horizontalCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        view.setContentView(horizontalCellView);
        row.addCell(view);


        // Adding the divider row between the primary and secondary rows is what separates them;
        // moving this call moves the divider.
        api.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        view = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Numbered 301 and 302 because the divider occupies row 2.
        N4TemplateFormattedTextCellView formattedTextCellView301;
        formattedTextCellView301 = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
        formattedTextCellView301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        formattedTextCellView301.setMinLines(1);
        formattedTextCellView301.setMaxLines(4);
        formattedTextCellView301.setLineSpacing(2);
        formattedTextCellView301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        view.setContentView(formattedTextCellView301);
        row.addCell(view);


        view = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateFormattedTextCellView formattedTextCellView302;
        formattedTextCellView302 = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
        formattedTextCellView302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        formattedTextCellView302.setMinLines(1);
        formattedTextCellView302.setMaxLines(4);
        formattedTextCellView302.setLineSpacing(2);
        formattedTextCellView302.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        formattedTextCellView302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        view.setContentView(formattedTextCellView302);
        row.addCell(view);


        api.addRow(row);
        // The divider view is not captured, since the update never writes to it.
        final N4TemplateTextCellView finalTextCellView101 = textCellView101;
        final N4TemplateValueCellView finalValueCellView102 = valueCellView102;
        final N4TemplateFormattedTextCellView finalFormattedTextCellView301 = formattedTextCellView301;
        final N4TemplateFormattedTextCellView finalFormattedTextCellView302 = formattedTextCellView302;
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object type, N4TemplateBoxType sizeCategory, N4BasicTemplateStyleSetType subTypeData) {
                // The body below matches the list variant line for line, except for the names of
                // the row 3 cells.
                ExpensesTemplateValue repData = (ExpensesTemplateValue)data;                
                finalTextCellView101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                finalTextCellView101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder1;
                builder1 = new N4TemplatePortionBuilder(repData);
                                         builder1.appendValue(repData.getPrimaryInfo(), null);
                                         finalTextCellView101.setContent(builder1.getSpannableText());
                                        
                finalValueCellView102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                finalValueCellView102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder2;
                builder2 = new N4TemplatePortionBuilder(repData);
                                         builder2.appendValue(repData.getPrimaryValue(), null);
                                         finalValueCellView102.setContent(builder2.getSpannableText());
                                        
                N4TemplatePortionBuilder builder3;
                builder3 = new N4TemplatePortionBuilder(repData);
                                         // CONTEXT wraps the secondary info exactly as in the list
                                         // variant.
                                         builder3.appendTextClass(N4TemplateFormattingClass.CONTEXT);

                                         builder3.appendValue(repData.getSecondaryInfo(), null);
                                        
                                         builder3.endTextClass();
                                        
                                         finalFormattedTextCellView301.setContent(builder3.getSpannableText());
                                        
                N4TemplatePortionBuilder builder4;
                builder4 = new N4TemplatePortionBuilder(repData);
                                         builder4.appendTextClass(N4TemplateFormattingClass.CONTEXT);

                                         builder4.appendValue(repData.getSecondaryValue(), null);
                                        
                                         builder4.endTextClass();
                                        
                                         // Last write of the update; the divider row is left as
                                         // built.
                                         finalFormattedTextCellView302.setContent(builder4.getSpannableText());
                                                                                
            }
        };
    }

    /**
     * Three-row header: the two label and value rows of the list builder, plus a third row with
     * one text cell for the additional info in the ADDITIONAL formatting class. A PLACARD_HEADER
     * request with a null variation gets this builder.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_expenses_ExpensesTemplateValue_alarmManagementHeaderPLACARD_HEADERVariant1(N4TemplateRowAPI api, Object data, Object type, N4TemplateBoxType sizeCategory, N4BasicTemplateStyleSetType subTypeData)
    {
        Context viewContext = api.getViewContext();

        ExpensesTemplateValue repData = (ExpensesTemplateValue)data;

        N4TemplateRow row;
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView view;
        view = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCellView101;
        // Rows 1 and 2 are built with the same settings as in the list builder.
        textCellView101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView101.setLineSpacing(2);
        textCellView101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        view.setContentView(textCellView101);
        row.addCell(view);


        view = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView valueCellView102;
        valueCellView102 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCellView102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCellView102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCellView102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        view.setContentView(valueCellView102);
        row.addCell(view);


        // Row 1 goes in first, then the secondary row, then the additional-info row; that sequence
        // of addRow calls sets the order.
        api.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        view = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateFormattedTextCellView formattedTextCellView201;
        // Row 2 left cell is AUTO_SIZE with one to four lines; its right partner below is
        // CONTENT_SIZE with the L cap.
        formattedTextCellView201 = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
        formattedTextCellView201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        formattedTextCellView201.setMinLines(1);
        formattedTextCellView201.setMaxLines(4);
        formattedTextCellView201.setLineSpacing(2);
        formattedTextCellView201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        view.setContentView(formattedTextCellView201);
        row.addCell(view);


        view = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateFormattedTextCellView formattedTextCellView202;
        formattedTextCellView202 = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
        formattedTextCellView202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        formattedTextCellView202.setMinLines(1);
        formattedTextCellView202.setMaxLines(4);
        formattedTextCellView202.setLineSpacing(2);
        formattedTextCellView202.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        formattedTextCellView202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        view.setContentView(formattedTextCellView202);
        row.addCell(view);


        api.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        view = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCellView301;
        // The ADDITIONAL formatting class is used in place of PRIMARY, and the row holds only this
        // cell, with no right-hand value.
        textCellView301 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        textCellView301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView301.setLineSpacing(2);
        textCellView301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        view.setContentView(textCellView301);
        row.addCell(view);


        // Third and last addRow; the provider below captures five cells, one more than the list
        // variant.
        api.addRow(row);
        final N4TemplateTextCellView finalTextCellView101 = textCellView101;
        final N4TemplateValueCellView finalValueCellView102 = valueCellView102;
        final N4TemplateFormattedTextCellView finalFormattedTextCellView201 = formattedTextCellView201;
        final N4TemplateFormattedTextCellView finalFormattedTextCellView202 = formattedTextCellView202;
        // The row 3 cell is captured like the others, so the update can write the additional info
        // into it.
        final N4TemplateTextCellView finalTextCellView301 = textCellView301;
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object type, N4TemplateBoxType sizeCategory, N4BasicTemplateStyleSetType subTypeData) {
                ExpensesTemplateValue repData = (ExpensesTemplateValue)data;                
                // Cells 101 and 102 use chooseValue with NONE as both the second and third
                // arguments.
                finalTextCellView101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                finalTextCellView101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder1;
                builder1 = new N4TemplatePortionBuilder(repData);
                                         builder1.appendValue(repData.getPrimaryInfo(), null);
                                         finalTextCellView101.setContent(builder1.getSpannableText());
                                        
                finalValueCellView102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                finalValueCellView102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder2;
                builder2 = new N4TemplatePortionBuilder(repData);
                                         builder2.appendValue(repData.getPrimaryValue(), null);
                                         finalValueCellView102.setContent(builder2.getSpannableText());
                                        
                N4TemplatePortionBuilder builder3;
                builder3 = new N4TemplatePortionBuilder(repData);
                                         // Both secondary cells wrap their value in CONTEXT, as in
                                         // the other multi-row builders.
                                         builder3.appendTextClass(N4TemplateFormattingClass.CONTEXT);

                                         builder3.appendValue(repData.getSecondaryInfo(), null);
                                        
                                         builder3.endTextClass();
                                        
                                         finalFormattedTextCellView201.setContent(builder3.getSpannableText());
                                        
                N4TemplatePortionBuilder builder4;
                builder4 = new N4TemplatePortionBuilder(repData);
                                         builder4.appendTextClass(N4TemplateFormattingClass.CONTEXT);

                                         builder4.appendValue(repData.getSecondaryValue(), null);
                                        
                                         builder4.endTextClass();
                                        
                                         finalFormattedTextCellView202.setContent(builder4.getSpannableText());
                                        
                // Unlike the cells above, the second chooseValue argument here is null, not NONE;
                // NONE appears only in the third position. The same holds for the status level on
                // the next line.
                finalTextCellView301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                finalTextCellView301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder5;
                builder5 = new N4TemplatePortionBuilder(repData);
                                         // getAdditionalInfo fills this cell with no text class
                                         // around it, so only the cell's own ADDITIONAL class
                                         // applies.
                                         builder5.appendValue(repData.getAdditionalInfo(), null);
                                         finalTextCellView301.setContent(builder5.getSpannableText());
                                        
            }
        };
    }

    /**
     * Single-row footer with both cells in the SECONDARY formatting class. Its update shows the
     * secondary info and secondary value, not the primary ones, and without CONTEXT wrapping.
     * Because this branch sits after the expenseExpenseFooter branch, only its exact variation
     * string reaches it.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_expenses_ExpensesTemplateValue_expenseAdditionalFooterOUTPUT_FOOTERVariant1(N4TemplateRowAPI api, Object data, Object type, N4TemplateBoxType sizeCategory, N4BasicTemplateStyleSetType subTypeData)
    {
        Context viewContext = api.getViewContext();

        ExpensesTemplateValue repData = (ExpensesTemplateValue)data;

        N4TemplateRow row;
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView view;
        view = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCellView101;
        // SECONDARY, where every other builder's first-row text cell uses PRIMARY.
        textCellView101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        textCellView101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView101.setLineSpacing(2);
        textCellView101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        view.setContentView(textCellView101);
        row.addCell(view);


        view = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView valueCellView102;
        // The value cell uses SECONDARY from its own FormattingClass enum, to match the text cell
        // beside it.
        valueCellView102 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        valueCellView102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCellView102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCellView102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        view.setContentView(valueCellView102);
        row.addCell(view);


        // This is the only row, so the method adds just one row to the API.
        api.addRow(row);
        // Only two cells exist, so only two references are captured.
        final N4TemplateTextCellView finalTextCellView101 = textCellView101;
        final N4TemplateValueCellView finalValueCellView102 = valueCellView102;
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object type, N4TemplateBoxType sizeCategory, N4BasicTemplateStyleSetType subTypeData) {
                ExpensesTemplateValue repData = (ExpensesTemplateValue)data;                
                finalTextCellView101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                finalTextCellView101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder1;
                builder1 = new N4TemplatePortionBuilder(repData);
                                         // Cell 101 gets the secondary info here, where the other
                                         // builders put the primary info.
                                         builder1.appendValue(repData.getSecondaryInfo(), null);
                                         finalTextCellView101.setContent(builder1.getSpannableText());
                                        
                finalValueCellView102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                finalValueCellView102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder2;
                builder2 = new N4TemplatePortionBuilder(repData);
                                         // The secondary value goes in as plain content; no text
                                         // class is opened, unlike the formatted secondary cells
                                         // of the other builders.
                                         builder2.appendValue(repData.getSecondaryValue(), null);
                                         finalValueCellView102.setContent(builder2.getSpannableText());
                                                                                
            }
        };
    }

    /**
     * Three-row header whose first column is a square image spanning all three rows, so the text
     * columns move right by one. Row 1 holds 102 and 103, row 2 holds 202 and 203, and row 3 holds
     * 302. Rows 2 and 3 start with a null cell where the image span sits. The update sets the
     * image first and then the same five text cells as the alarm management header.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_expenses_ExpensesTemplateValue_expenseHeaderPLACARD_HEADERVariant1(N4TemplateRowAPI api, Object data, Object type, N4TemplateBoxType sizeCategory, N4BasicTemplateStyleSetType subTypeData)
    {
        Context viewContext = api.getViewContext();

        ExpensesTemplateValue repData = (ExpensesTemplateValue)data;

        N4TemplateRow row;
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView view;
        // FIX_SIZE wrapper for an L graphic cell. The two null constructor arguments are passed as
        // they stand, and the picture is supplied later by setImage.
        view = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateImageCellView imageCellView;
        imageCellView = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.L, null, null);
        // SQUARE_RATIO aspect ratio and CENTER vertical alignment; the text cells use
        // TEXT_BASELINE.
        imageCellView.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        view.setContentView(imageCellView);
        // The span of 3 matches the three rows built below. Rows 2 and 3 each reserve column 1
        // with a null cell, so changing the span without the placeholders, or the reverse, shifts
        // the text cells out of their columns.
        view.setRowSpan(3);
        row.addCell(view);


        // The primary info moves to column 2 because the image takes column 1.
        view = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCellView102;
        textCellView102 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView102.setLineSpacing(2);
        textCellView102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        view.setContentView(textCellView102);
        row.addCell(view);


        // The value cell is column 3, right-aligned and capped at L.
        view = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView valueCellView103;
        valueCellView103 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCellView103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCellView103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCellView103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        view.setContentView(valueCellView103);
        row.addCell(view);


        // Row 1, including the image that spans the rows below, goes to the API before the
        // placeholder rows are built.
        api.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // placeholder for the image cell spanning three rows
        row.addCell(null);

        // Numbered 202 because column 1 of row 2 belongs to the image span.
        view = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateFormattedTextCellView formattedTextCellView202;
        formattedTextCellView202 = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
        formattedTextCellView202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        formattedTextCellView202.setMinLines(1);
        formattedTextCellView202.setMaxLines(4);
        formattedTextCellView202.setLineSpacing(2);
        formattedTextCellView202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        view.setContentView(formattedTextCellView202);
        row.addCell(view);


        view = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateFormattedTextCellView formattedTextCellView203;
        formattedTextCellView203 = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
        formattedTextCellView203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        formattedTextCellView203.setMinLines(1);
        formattedTextCellView203.setMaxLines(4);
        formattedTextCellView203.setLineSpacing(2);
        formattedTextCellView203.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        formattedTextCellView203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        view.setContentView(formattedTextCellView203);
        row.addCell(view);


        api.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Same placeholder as in row 2; row 3 is the last row the three-row span covers.
        row.addCell(null);

        // Only one text cell follows the placeholder, so row 3 has no right-hand value column.
        view = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCellView302;
        textCellView302 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        textCellView302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView302.setLineSpacing(2);
        textCellView302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        view.setContentView(textCellView302);
        row.addCell(view);


        api.addRow(row);
        final N4TemplateTextCellView finalTextCellView102 = textCellView102;
        final N4TemplateValueCellView finalValueCellView103 = valueCellView103;
        // The image cell is captured along with the five text cells, so the update can change the
        // picture on each call.
        final N4TemplateImageCellView finalImageCellView = imageCellView;
        final N4TemplateFormattedTextCellView finalFormattedTextCellView202 = formattedTextCellView202;
        final N4TemplateFormattedTextCellView finalFormattedTextCellView203 = formattedTextCellView203;
        final N4TemplateTextCellView finalTextCellView302 = textCellView302;
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object type, N4TemplateBoxType sizeCategory, N4BasicTemplateStyleSetType subTypeData) {
                ExpensesTemplateValue repData = (ExpensesTemplateValue)data;                
                // The icon ID comes from the update's type argument, not from repData, and
                // setImage receives the same type alongside it.
                String uniqueId201 = N4IconHelper.getIconIDForObject(type);
                // The image is set before any text cell and gets no temporal value or status
                // level.
                finalImageCellView.setImage(repData.getIdentityImage(), type, uniqueId201);
                                        
                finalTextCellView102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                finalTextCellView102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder1;
                builder1 = new N4TemplatePortionBuilder(repData);
                                         builder1.appendValue(repData.getPrimaryInfo(), null);
                                         finalTextCellView102.setContent(builder1.getSpannableText());
                                        
                finalValueCellView103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                finalValueCellView103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder2;
                builder2 = new N4TemplatePortionBuilder(repData);
                                         builder2.appendValue(repData.getPrimaryValue(), null);
                                         finalValueCellView103.setContent(builder2.getSpannableText());
                                        
                N4TemplatePortionBuilder builder3;
                builder3 = new N4TemplatePortionBuilder(repData);
                                         builder3.appendTextClass(N4TemplateFormattingClass.CONTEXT);

                                         builder3.appendValue(repData.getSecondaryInfo(), null);
                                        
                                         builder3.endTextClass();
                                        
                                         finalFormattedTextCellView202.setContent(builder3.getSpannableText());
                                        
                N4TemplatePortionBuilder builder4;
                builder4 = new N4TemplatePortionBuilder(repData);
                                         builder4.appendTextClass(N4TemplateFormattingClass.CONTEXT);

                                         builder4.appendValue(repData.getSecondaryValue(), null);
                                        
                                         builder4.endTextClass();
                                        
                                         finalFormattedTextCellView203.setContent(builder4.getSpannableText());
                                        
                // Matches the additional-info cell of the alarm management header, including the
                // null second argument to chooseValue.
                finalTextCellView302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                finalTextCellView302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder5;
                builder5 = new N4TemplatePortionBuilder(repData);
                                         builder5.appendValue(repData.getAdditionalInfo(), null);
                                         finalTextCellView302.setContent(builder5.getSpannableText());
                                        
            }
        };
    }

    /**
     * Same three rows and the same update as alarmManagementHeader; only the sizing in row 2
     * differs. Here the left formatted cell is FIX_SIZE and the right one is AUTO_SIZE with no L
     * cap, where the other builders use AUTO_SIZE then CONTENT_SIZE with the cap.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_expenses_ExpensesTemplateValue_taxesHeaderPLACARD_HEADERVariant1(N4TemplateRowAPI api, Object data, Object type, N4TemplateBoxType sizeCategory, N4BasicTemplateStyleSetType subTypeData)
    {
        Context viewContext = api.getViewContext();

        ExpensesTemplateValue repData = (ExpensesTemplateValue)data;

        N4TemplateRow row;
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView view;
        view = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCellView101;
        // Row 1 is identical to row 1 of the list and alarm management builders.
        textCellView101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView101.setLineSpacing(2);
        textCellView101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        view.setContentView(textCellView101);
        row.addCell(view);


        view = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView valueCellView102;
        valueCellView102 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCellView102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCellView102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCellView102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        view.setContentView(valueCellView102);
        row.addCell(view);


        api.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // FIX_SIZE on the left cell of row 2 here, where the other builders start row 2 with
        // AUTO_SIZE.
        view = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateFormattedTextCellView formattedTextCellView201;
        formattedTextCellView201 = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
        formattedTextCellView201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        formattedTextCellView201.setMinLines(1);
        formattedTextCellView201.setMaxLines(4);
        formattedTextCellView201.setLineSpacing(2);
        formattedTextCellView201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        view.setContentView(formattedTextCellView201);
        row.addCell(view);


        view = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateFormattedTextCellView formattedTextCellView202;
        // Right-aligned like the other right-hand cells, but no setMaxCellSize call follows, so
        // this cell has no L cap.
        formattedTextCellView202 = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
        formattedTextCellView202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        formattedTextCellView202.setMinLines(1);
        formattedTextCellView202.setMaxLines(4);
        formattedTextCellView202.setLineSpacing(2);
        formattedTextCellView202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        view.setContentView(formattedTextCellView202);
        row.addCell(view);


        api.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        view = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCellView301;
        // The additional-info row uses ADDITIONAL formatting, as in alarmManagementHeader.
        textCellView301 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        textCellView301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView301.setLineSpacing(2);
        textCellView301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        view.setContentView(textCellView301);
        row.addCell(view);


        api.addRow(row);
        final N4TemplateTextCellView finalTextCellView101 = textCellView101;
        final N4TemplateValueCellView finalValueCellView102 = valueCellView102;
        final N4TemplateFormattedTextCellView finalFormattedTextCellView201 = formattedTextCellView201;
        final N4TemplateFormattedTextCellView finalFormattedTextCellView202 = formattedTextCellView202;
        final N4TemplateTextCellView finalTextCellView301 = textCellView301;
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object type, N4TemplateBoxType sizeCategory, N4BasicTemplateStyleSetType subTypeData) {
                // The update body writes the same getters to the same five positions as
                // alarmManagementHeader; the row 2 sizing above is the only change.
                ExpensesTemplateValue repData = (ExpensesTemplateValue)data;                
                finalTextCellView101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                finalTextCellView101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder1;
                builder1 = new N4TemplatePortionBuilder(repData);
                                         builder1.appendValue(repData.getPrimaryInfo(), null);
                                         finalTextCellView101.setContent(builder1.getSpannableText());
                                        
                finalValueCellView102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                finalValueCellView102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder2;
                builder2 = new N4TemplatePortionBuilder(repData);
                                         builder2.appendValue(repData.getPrimaryValue(), null);
                                         finalValueCellView102.setContent(builder2.getSpannableText());
                                        
                N4TemplatePortionBuilder builder3;
                builder3 = new N4TemplatePortionBuilder(repData);
                                         // Tax rows wrap the secondary info in CONTEXT, just as
                                         // the other builders do.
                                         builder3.appendTextClass(N4TemplateFormattingClass.CONTEXT);

                                         builder3.appendValue(repData.getSecondaryInfo(), null);
                                        
                                         builder3.endTextClass();
                                        
                                         finalFormattedTextCellView201.setContent(builder3.getSpannableText());
                                        
                N4TemplatePortionBuilder builder4;
                builder4 = new N4TemplatePortionBuilder(repData);
                                         builder4.appendTextClass(N4TemplateFormattingClass.CONTEXT);

                                         builder4.appendValue(repData.getSecondaryValue(), null);
                                        
                                         builder4.endTextClass();
                                        
                                         finalFormattedTextCellView202.setContent(builder4.getSpannableText());
                                        
                // As in the other additional-info cells, chooseValue gets null in its first two
                // positions and NONE only in the third.
                finalTextCellView301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                finalTextCellView301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder5;
                builder5 = new N4TemplatePortionBuilder(repData);
                                         // The additional info is appended without a text class,
                                         // so it keeps the ADDITIONAL class chosen when the cell
                                         // was built.
                                         builder5.appendValue(repData.getAdditionalInfo(), null);
                                         finalTextCellView301.setContent(builder5.getSpannableText());
                                        
            }
        };
    }


}
