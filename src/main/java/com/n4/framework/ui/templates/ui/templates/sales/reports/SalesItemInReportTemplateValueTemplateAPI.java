/*
 * Picks and builds a row layout for a SalesItemInReportTemplateValue shown in the PLACARD_LIST
 * format, in one of three shapes chosen from the object's data. getTemplateIDFor evaluates a JSON
 * transformation expression that counts the object's overallInfo and taxInfo entries, then returns
 * a callback bound to one of three fill methods. Each fill method adds its rows and cells to the
 * given row API once and returns an update provider that keeps those cell views in captured
 * finals. Each later updateTemplate call casts the new row data and rewrites the image, name,
 * total and info lines into those same cells.
 */
package com.n4.framework.ui.templates.ui.templates.sales.reports;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.reports.SalesItemInReportTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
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

import java.util.HashMap;
import java.util.Map;

/**
 * Maps a data object and a format request to a row-filling callback. It holds no fields, so every
 * lookup parses its expression again, and every fill call creates a new set of cell views.
 */
public class SalesItemInReportTemplateValueTemplateAPI extends N4TemplateAPIBase
{
    /**
     * Returns null for any request it does not handle: a type other than PLACARD_LIST, a non-null
     * classFormat other than the exact SalesItemInReport string, or a variant name outside the
     * three known ones. When it matches, the returned callback does no layout work until the
     * caller invokes it with a row API.
     */
    @Override
        public N4TemplateAPIFillTemplateView getTemplateIDFor(final Object objectData, int layoutFormatID, String type, int subLayoutFormatID, String classFormat)
    {
        // The only layout format this class answers for. Calling equals on the constant rather
        // than on type means a null type gives false instead of throwing a NullPointerException.
        String layoutFormat = "PLACARD_LIST";

        // A null classFormat counts as a match, so a caller that passes no class format still gets
        // a layout when type is PLACARD_LIST. A non-null classFormat must equal the full string
        // exactly, case included.
        if (layoutFormat.equals(type) && ((classFormat == null) || classFormat.equals("n4.ui.templates.sales.reports.SalesItemInReportTemplateValue.SalesItemInReport")))
        {
            // The expression reads as follows. If obj has more than zero overallInfo entries, the
            // result is MultipleTaxRates. Otherwise, if it has more than one taxInfo entry, the
            // result is SingleTaxRateMultipleOperations. Otherwise it is
            // SingleTaxRateSingleOperation. For example, an overallInfo count of 0 with a taxInfo
            // count of 2 fails the first test (0 > 0) and passes the second (2 > 1), so it yields
            // SingleTaxRateMultipleOperations. Counts of 0 and 1 fall through to
            // SingleTaxRateSingleOperation. Any overallInfo entry wins, whatever the taxInfo
            // count.
            String rootExpressionStringSelectionVariantWinner = "{\"IfThenElse\":[{\"IsGreater\":[{\"Count\":{\"Each\":[{\"Select\":\"obj##overallInfo\"},null]}},0]},\"MultipleTaxRates\",{\"IsGreater\":[{\"Count\":{\"Each\":[{\"Select\":\"obj##taxInfo\"},null]}},1]},\"SingleTaxRateMultipleOperations\",\"SingleTaxRateSingleOperation\"]}";

            // The string is parsed into a transformation tree on each call, with nothing cached
            // between requests, so the parsing cost repeats on every template lookup.
            JSONTransformator.JTLElement rootJTLSelectionVariantWinner = JSONTransformator.transformationFromJSON(rootExpressionStringSelectionVariantWinner);

            if (rootJTLSelectionVariantWinner == null)
            {
                // A null parse result aborts the lookup with an exception instead of returning
                // null, which keeps a malformed expression distinct from an ordinary no-match.
                throw new IllegalArgumentException("Generated JTL is invalid");
            }

            // objectData is passed both as the input of the transform and under the name obj. The
            // expression's selectors read it through the obj##overallInfo and obj##taxInfo forms,
            // so the key must be exactly obj.
            Map<String, Object> parameters = new HashMap<>();

            parameters.put("obj", objectData);

            // The transform result is cast straight to String, and a non-String result throws
            // ClassCastException here. A null result fails all three equals tests below, and the
            // method then returns null.
            String variantWinner = (String)JSONTransformator.transform(rootJTLSelectionVariantWinner, objectData, parameters);

            // The literal sits on the left of each equals call, so a null variantWinner takes no
            // branch and raises no NullPointerException.
            if ("SingleTaxRateSingleOperation".equals(variantWinner))
            {
                // Each branch returns a lambda instead of building views now. The row API, row
                // data, sub format, box type and style set given at call time are forwarded
                // unchanged to the matching fill method.
                return (apiN4TemplateRow, rowData, rowSubFormat, boxType, cellStyleSet) -> fillTemplateView_n4_ui_templates_sales_reports_SalesItemInReportTemplateValue_SalesItemInReportPLACARD_LISTn4_ui_templates_sales_reports_SalesItemInReportTemplateValue_SalesItemInReportSingleTaxRateSingleOperationVariant1(apiN4TemplateRow, rowData, rowSubFormat, boxType, cellStyleSet);
            }
            else if ("SingleTaxRateMultipleOperations".equals(variantWinner))
            {
                // Reached when there are no overallInfo entries and two or more taxInfo entries. A
                // taxInfo count of 3 or more also lands here.
                return (apiN4TemplateRow, rowData, rowSubFormat, boxType, cellStyleSet) -> fillTemplateView_n4_ui_templates_sales_reports_SalesItemInReportTemplateValue_SalesItemInReportPLACARD_LISTn4_ui_templates_sales_reports_SalesItemInReportTemplateValue_SalesItemInReportSingleTaxRateMultipleOperationsVariant1(apiN4TemplateRow, rowData, rowSubFormat, boxType, cellStyleSet);
            }
            else if ("MultipleTaxRates".equals(variantWinner))
            {
                // Reached whenever overallInfo has at least one entry, whatever the taxInfo count
                // is.
                return (apiN4TemplateRow, rowData, rowSubFormat, boxType, cellStyleSet) -> fillTemplateView_n4_ui_templates_sales_reports_SalesItemInReportTemplateValue_SalesItemInReportPLACARD_LISTn4_ui_templates_sales_reports_SalesItemInReportTemplateValue_SalesItemInReportMultipleTaxRatesVariant1(apiN4TemplateRow, rowData, rowSubFormat, boxType, cellStyleSet);
            }
        }
        // Also reached after a match on type and class format if the variant string is none of the
        // three names.
        return null;
    }

        /**
         * Builds the two-row layout for an object with no overallInfo and at most one taxInfo
         * entry. Row 101 holds the image, the name and the total amount, and row 102 holds one
         * taxInfo label under the name. Both rows are added to apiN4TemplateRow before the method
         * returns, and the returned provider only sets content, so the structure stays as built
         * for the life of these cell views.
         */
        private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_reports_SalesItemInReportTemplateValue_SalesItemInReportPLACARD_LISTn4_ui_templates_sales_reports_SalesItemInReportTemplateValue_SalesItemInReportSingleTaxRateSingleOperationVariant1(N4TemplateRowAPI apiN4TemplateRow, Object rowData, Object rowSubFormat, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType cellStyleSet)
        {
            // The row API supplies the Android Context from which every view in this layout is
            // created.
            Context context = apiN4TemplateRow.getViewContext();

            // The cast throws ClassCastException here, while the layout is still being built, if
            // rowData is not a SalesItemInReportTemplateValue. The update provider casts its own
            // argument again.
            SalesItemInReportTemplateValue localRootObject = (SalesItemInReportTemplateValue)rowData;

            // Build layout

                N4TemplateRow rowTemplate101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

                    // The image goes in a FIX_SIZE container, unlike the AUTO_SIZE text container
                    // and the CONTENT_SIZE value container in the same row.
                    N4TemplateCellView containerTemplate101_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);

                        // The image cell is size S and receives two null arguments as given. Its
                        // picture is set later, in updateTemplate, through setImage.
                        N4TemplateImageCellView cellTemplate101_1 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);

                        cellTemplate101_1.setAspectRatio(AspectRatio.SQUARE_RATIO);
                        // Top alignment pins the image to the top of its span, while the text and
                        // value cells beside it align on the text baseline.
                        cellTemplate101_1.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

                        containerTemplate101_1.setContentView(cellTemplate101_1);
                        // A row span of 2 equals the number of rows this method adds (101 and
                        // 102), so the image column reaches down beside the tax line in row 102.
                        containerTemplate101_1.setRowSpan(2);

                    rowTemplate101.addCell(containerTemplate101_1);

                    // The name column uses an AUTO_SIZE container around a left-aligned PRIMARY
                    // text cell. Line spacing 2 and baseline alignment are set the same way on
                    // every text cell in the file.
                    N4TemplateCellView containerTemplate101_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

                        // PRIMARY text class for the name. The total beside it uses the PRIMARY
                        // constant of the value cell's own FormattingClass enum, a separate type
                        // from N4TemplateFormattingClass.
                        N4TemplateTextCellView cellTemplate101_2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

                        cellTemplate101_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        cellTemplate101_2.setLineSpacing(2);
                        cellTemplate101_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

                        containerTemplate101_2.setContentView(cellTemplate101_2);

                    rowTemplate101.addCell(containerTemplate101_2);

                    // The total column uses a CONTENT_SIZE container around a right-aligned value
                    // cell, on the same text baseline as the name so both read as one line.
                    N4TemplateCellView containerTemplate101_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

                        N4TemplateValueCellView cellTemplate101_3 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);

                        cellTemplate101_3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                        cellTemplate101_3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

                        containerTemplate101_3.setContentView(cellTemplate101_3);

                    rowTemplate101.addCell(containerTemplate101_3);

                // Rows are added in display order, 101 first, and row 101 is the row the image
                // span begins from.
                apiN4TemplateRow.addRow(rowTemplate101);

                N4TemplateRow rowTemplate102 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

                    // Row 102 starts with a null cell that holds the column position under the
                    // spanned image, so the tax text lands in the second slot, aligned with the
                    // name above it.
                    N4TemplateCellView containerTemplate102_1 = null;

                rowTemplate102.addCell(containerTemplate102_1);

                    N4TemplateCellView containerTemplate102_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

                        // The tax label uses SECONDARY, where the name above uses PRIMARY.
                        N4TemplateTextCellView cellTemplate102_2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

                        cellTemplate102_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        cellTemplate102_2.setLineSpacing(2);
                        cellTemplate102_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

                        containerTemplate102_2.setContentView(cellTemplate102_2);

                    rowTemplate102.addCell(containerTemplate102_2);

                // Row 102 has no value column, so in this layout only the label half of the tax
                // entry is bound.
                apiN4TemplateRow.addRow(rowTemplate102);

            // Cache cells in final locals.
            final N4TemplateImageCellView cellTemplate1 = cellTemplate101_1;
            // The cells are given short final aliases in update order, which the anonymous
            // provider captures. The image is cellTemplate1, followed by the name, the total and
            // the tax label.
            final N4TemplateTextCellView cellTemplate2 = cellTemplate101_2;
            final N4TemplateValueCellView cellTemplate3 = cellTemplate101_3;
            final N4TemplateTextCellView cellTemplate4 = cellTemplate102_2;

            // The provider keeps the cells built above, and each updateTemplate call writes new
            // content into these same views instead of building new ones, so the layout work
            // happens once per fill call.
            return new N4TemplateProvider.TemplateUpdateProvider()
             {
                 @Override
                 public void updateTemplate(Object rowDataUpdate, Object rowFormatInformationUpdate, N4TemplateBoxType boxTypeUpdate, N4BasicTemplateStyleSetType cellStyleSetUpdate)
                 {
                                         // The update casts its own row data, which shadows the
                                         // outer localRootObject. All content comes from the
                                         // object passed to this call, not from the one the layout
                                         // was built with.
                                         SalesItemInReportTemplateValue localRootObject = (SalesItemInReportTemplateValue)rowDataUpdate;

                    // Resolve required objects for content.
                    String objectIdRowFormat = N4IconHelper.getIconIDForObject(rowFormatInformationUpdate);

                    // Update cell 101_1
                    cellTemplate1.setImage(localRootObject.getIdentityImage(), rowFormatInformationUpdate, objectIdRowFormat);

                    // Update cell 101_2
                    cellTemplate2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    // The status level receives the same chooseValue pattern as the temporal value
                    // above: null, then NONE twice. The pattern repeats for every text and value
                    // cell in the file.
                    cellTemplate2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
	
                    {
                        // A new portion builder is created for each cell on each update, rooted at
                        // the current row object, so no text from an earlier update carries into
                        // this one.
                        N4TemplatePortionBuilder cBuilderCell101_2 = new N4TemplatePortionBuilder(localRootObject);
	
                        // appendValue takes the already-read result of getName(), whereas the tax
                        // cells below pass a selector path as text.
                        cBuilderCell101_2.appendValue(localRootObject.getName(), null);
                        // The built portions become the cell's content only at this setContent
                        // call.
                        cellTemplate2.setContent(cBuilderCell101_2.getSpannableText());
                    }

                    // Update cell 101_3
                    cellTemplate3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cellTemplate3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
	
                    {
                        N4TemplatePortionBuilder cBuilderCell101_3 = new N4TemplatePortionBuilder(localRootObject);
	
                        // The total amount fills the right-hand value cell of row 101, using the
                        // same appendValue form as the name.
                        cBuilderCell101_3.appendValue(localRootObject.getTotalAmount(), null);
                        cellTemplate3.setContent(cBuilderCell101_3.getSpannableText());
                    }

                    // Update cell 102_2
                    cellTemplate4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cellTemplate4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
	
                    {
                        N4TemplatePortionBuilder cBuilderCell102_2 = new N4TemplatePortionBuilder(localRootObject);
	
                        // The selector reads the left part of the first taxInfo entry. A taxInfo
                        // count of 0 also selects this variant, and then index 0 has no entry to
                        // read.
                        cBuilderCell102_2.appendSelector("taxInfo[0].left", null);
                        cellTemplate4.setContent(cBuilderCell102_2.getSpannableText());
                    }

                 }
             };
        }

        /**
         * Builds the three-row layout for an object with no overallInfo and two or more taxInfo
         * entries. The header row holds the image, name and total, and two further rows each show
         * one taxInfo entry, at indices 0 and 1, with a left label and a right value. Layout
         * building and update binding follow the single-operation method, with a taller image span
         * and a value cell added to each tax row.
         */
        private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_reports_SalesItemInReportTemplateValue_SalesItemInReportPLACARD_LISTn4_ui_templates_sales_reports_SalesItemInReportTemplateValue_SalesItemInReportSingleTaxRateMultipleOperationsVariant1(N4TemplateRowAPI apiN4TemplateRow, Object rowData, Object rowSubFormat, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType cellStyleSet)
        {
            Context context = apiN4TemplateRow.getViewContext();

            SalesItemInReportTemplateValue localRootObject = (SalesItemInReportTemplateValue)rowData;

            // Build layout

                N4TemplateRow rowTemplate101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

                    N4TemplateCellView containerTemplate101_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);

                        N4TemplateImageCellView cellTemplate101_1 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);

                        cellTemplate101_1.setAspectRatio(AspectRatio.SQUARE_RATIO);
                        cellTemplate101_1.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

                        containerTemplate101_1.setContentView(cellTemplate101_1);
                        // A row span of 3 matches rows 101, 102 and 103, one more than the
                        // single-operation layout because a second taxInfo row is added.
                        containerTemplate101_1.setRowSpan(3);

                    rowTemplate101.addCell(containerTemplate101_1);

                    N4TemplateCellView containerTemplate101_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

                        N4TemplateTextCellView cellTemplate101_2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

                        cellTemplate101_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        cellTemplate101_2.setLineSpacing(2);
                        cellTemplate101_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

                        containerTemplate101_2.setContentView(cellTemplate101_2);

                    rowTemplate101.addCell(containerTemplate101_2);

                    N4TemplateCellView containerTemplate101_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

                        N4TemplateValueCellView cellTemplate101_3 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);

                        cellTemplate101_3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                        cellTemplate101_3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

                        containerTemplate101_3.setContentView(cellTemplate101_3);

                    rowTemplate101.addCell(containerTemplate101_3);

                apiN4TemplateRow.addRow(rowTemplate101);

                N4TemplateRow rowTemplate102 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

                    // Each taxInfo row again starts with an empty first slot under the image span.
                    N4TemplateCellView containerTemplate102_1 = null;

                rowTemplate102.addCell(containerTemplate102_1);

                    N4TemplateCellView containerTemplate102_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

                        N4TemplateTextCellView cellTemplate102_2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

                        cellTemplate102_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        cellTemplate102_2.setLineSpacing(2);
                        cellTemplate102_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

                        containerTemplate102_2.setContentView(cellTemplate102_2);

                    rowTemplate102.addCell(containerTemplate102_2);

                    // Unlike the single-operation layout, each tax row gets a right-hand value
                    // cell, right-aligned and using the SECONDARY value class to match the label
                    // beside it.
                    N4TemplateCellView containerTemplate102_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

                        N4TemplateValueCellView cellTemplate102_3 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);

                        cellTemplate102_3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                        cellTemplate102_3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

                        containerTemplate102_3.setContentView(cellTemplate102_3);

                    rowTemplate102.addCell(containerTemplate102_3);

                apiN4TemplateRow.addRow(rowTemplate102);

                // Row 103 repeats the structure of row 102 for the second taxInfo entry.
                N4TemplateRow rowTemplate103 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

                    N4TemplateCellView containerTemplate103_1 = null;

                rowTemplate103.addCell(containerTemplate103_1);

                    N4TemplateCellView containerTemplate103_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

                        N4TemplateTextCellView cellTemplate103_2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

                        cellTemplate103_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        cellTemplate103_2.setLineSpacing(2);
                        cellTemplate103_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

                        containerTemplate103_2.setContentView(cellTemplate103_2);

                    rowTemplate103.addCell(containerTemplate103_2);

                    N4TemplateCellView containerTemplate103_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

                        N4TemplateValueCellView cellTemplate103_3 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);

                        cellTemplate103_3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                        cellTemplate103_3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

                        containerTemplate103_3.setContentView(cellTemplate103_3);

                    rowTemplate103.addCell(containerTemplate103_3);

                // With three or more taxInfo entries the same variant is chosen, and entries from
                // index 2 onward have no cell in this layout.
                apiN4TemplateRow.addRow(rowTemplate103);

            // Cache cells in final locals.
            final N4TemplateImageCellView cellTemplate1 = cellTemplate101_1;
            // Seven cells are bound in update order: image, name, total, then a label and value
            // for taxInfo[0] and for taxInfo[1]. The two null first-column slots get no alias.
            final N4TemplateTextCellView cellTemplate2 = cellTemplate101_2;
            final N4TemplateValueCellView cellTemplate3 = cellTemplate101_3;
            final N4TemplateTextCellView cellTemplate4 = cellTemplate102_2;
            final N4TemplateValueCellView cellTemplate5 = cellTemplate102_3;
            final N4TemplateTextCellView cellTemplate6 = cellTemplate103_2;
            final N4TemplateValueCellView cellTemplate7 = cellTemplate103_3;

            // The provider captures the seven finals, and each updateTemplate call reruns every
            // binding below in the same order.
            return new N4TemplateProvider.TemplateUpdateProvider()
             {
                 @Override
                 public void updateTemplate(Object rowDataUpdate, Object rowFormatInformationUpdate, N4TemplateBoxType boxTypeUpdate, N4BasicTemplateStyleSetType cellStyleSetUpdate)
                 {
                                         // The variant is not re-evaluated here. The three rows
                                         // stay as built even if the new object's overallInfo or
                                         // taxInfo counts differ from those tested in
                                         // getTemplateIDFor.
                                         SalesItemInReportTemplateValue localRootObject = (SalesItemInReportTemplateValue)rowDataUpdate;

                    // Resolve required objects for content.
                    String objectIdRowFormat = N4IconHelper.getIconIDForObject(rowFormatInformationUpdate);

                    // Update cell 101_1
                    cellTemplate1.setImage(localRootObject.getIdentityImage(), rowFormatInformationUpdate, objectIdRowFormat);

                    // Update cell 101_2
                    cellTemplate2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cellTemplate2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
	
                    {
                        N4TemplatePortionBuilder cBuilderCell101_2 = new N4TemplatePortionBuilder(localRootObject);
	
                        // The name and total bind exactly as in the single-operation layout.
                        cBuilderCell101_2.appendValue(localRootObject.getName(), null);
                        cellTemplate2.setContent(cBuilderCell101_2.getSpannableText());
                    }

                    // Update cell 101_3
                    cellTemplate3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cellTemplate3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
	
                    {
                        N4TemplatePortionBuilder cBuilderCell101_3 = new N4TemplatePortionBuilder(localRootObject);
	
                        cBuilderCell101_3.appendValue(localRootObject.getTotalAmount(), null);
                        cellTemplate3.setContent(cBuilderCell101_3.getSpannableText());
                    }

                    // Update cell 102_2
                    cellTemplate4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cellTemplate4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
	
                    {
                        N4TemplatePortionBuilder cBuilderCell102_2 = new N4TemplatePortionBuilder(localRootObject);
	
                        // The left and right parts of taxInfo[0] fill the label and value cells of
                        // row 102.
                        cBuilderCell102_2.appendSelector("taxInfo[0].left", null);
                        cellTemplate4.setContent(cBuilderCell102_2.getSpannableText());
                    }

                    // Update cell 102_3
                    cellTemplate5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cellTemplate5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
	
                    {
                        N4TemplatePortionBuilder cBuilderCell102_3 = new N4TemplatePortionBuilder(localRootObject);
	
                        cBuilderCell102_3.appendSelector("taxInfo[0].right", null);
                        cellTemplate5.setContent(cBuilderCell102_3.getSpannableText());
                    }

                    // Update cell 103_2
                    cellTemplate6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cellTemplate6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
	
                    {
                        N4TemplatePortionBuilder cBuilderCell103_2 = new N4TemplatePortionBuilder(localRootObject);
	
                        // taxInfo[1] fills row 103. For the object tested in getTemplateIDFor, the
                        // selection rule guaranteed at least two entries, so indices 0 and 1 both
                        // exist for it.
                        cBuilderCell103_2.appendSelector("taxInfo[1].left", null);
                        cellTemplate6.setContent(cBuilderCell103_2.getSpannableText());
                    }

                    // Update cell 103_3
                    cellTemplate7.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cellTemplate7.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
	
                    {
                        N4TemplatePortionBuilder cBuilderCell103_3 = new N4TemplatePortionBuilder(localRootObject);
	
                        cBuilderCell103_3.appendSelector("taxInfo[1].right", null);
                        cellTemplate7.setContent(cBuilderCell103_3.getSpannableText());
                    }

                 }
             };
        }

        /**
         * Builds the thirteen-row layout used whenever overallInfo has at least one entry. It
         * consists of header row 101, a divider, two overallInfo rows (103 and 104), a second
         * divider, and eight taxInfo rows (106 to 113). The overallInfo lines use SECONDARY
         * formatting, while the taxInfo lines use the ADDITIONAL text class and the DERIVED value
         * class.
         */
        private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_reports_SalesItemInReportTemplateValue_SalesItemInReportPLACARD_LISTn4_ui_templates_sales_reports_SalesItemInReportTemplateValue_SalesItemInReportMultipleTaxRatesVariant1(N4TemplateRowAPI apiN4TemplateRow, Object rowData, Object rowSubFormat, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType cellStyleSet)
        {
            Context context = apiN4TemplateRow.getViewContext();

            SalesItemInReportTemplateValue localRootObject = (SalesItemInReportTemplateValue)rowData;

            // Build layout

                N4TemplateRow rowTemplate101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

                    N4TemplateCellView containerTemplate101_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);

                        N4TemplateImageCellView cellTemplate101_1 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);

                        cellTemplate101_1.setAspectRatio(AspectRatio.SQUARE_RATIO);
                        cellTemplate101_1.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

                        containerTemplate101_1.setContentView(cellTemplate101_1);
                        // A row span of 13 covers every row this method adds, dividers included: 1
                        // header + 2 dividers + 2 overallInfo rows + 8 taxInfo rows = 13.
                        containerTemplate101_1.setRowSpan(13);

                    rowTemplate101.addCell(containerTemplate101_1);

                    N4TemplateCellView containerTemplate101_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

                        N4TemplateTextCellView cellTemplate101_2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

                        cellTemplate101_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        cellTemplate101_2.setLineSpacing(2);
                        cellTemplate101_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

                        containerTemplate101_2.setContentView(cellTemplate101_2);

                    rowTemplate101.addCell(containerTemplate101_2);

                    N4TemplateCellView containerTemplate101_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

                        N4TemplateValueCellView cellTemplate101_3 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);

                        cellTemplate101_3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                        cellTemplate101_3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

                        containerTemplate101_3.setContentView(cellTemplate101_3);

                    rowTemplate101.addCell(containerTemplate101_3);

                apiN4TemplateRow.addRow(rowTemplate101);

                // Row 102 is a divider row between the header and the overallInfo block. It has
                // the empty image slot and one divider cell, with no value column.
                N4TemplateRow rowTemplate102 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

                    N4TemplateCellView containerTemplate102_1 = null;

                rowTemplate102.addCell(containerTemplate102_1);

                    N4TemplateCellView containerTemplate102_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

                        // A content-sized horizontal divider with cell size NONE and the boolean
                        // passed as false. updateTemplate never binds it, so it carries no per-row
                        // content.
                        N4TemplateHorizontalDividerCellView cellTemplate102_2 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);

                        // The divider is centered vertically in its row, unlike the
                        // baseline-aligned text cells.
                        cellTemplate102_2.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

                        containerTemplate102_2.setContentView(cellTemplate102_2);

                    rowTemplate102.addCell(containerTemplate102_2);

                apiN4TemplateRow.addRow(rowTemplate102);

                // Rows 103 and 104 hold overallInfo[0] and overallInfo[1], each with a SECONDARY
                // label on the left and a SECONDARY value on the right.
                N4TemplateRow rowTemplate103 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

                    N4TemplateCellView containerTemplate103_1 = null;

                rowTemplate103.addCell(containerTemplate103_1);

                    N4TemplateCellView containerTemplate103_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

                        N4TemplateTextCellView cellTemplate103_2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

                        cellTemplate103_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        cellTemplate103_2.setLineSpacing(2);
                        cellTemplate103_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

                        containerTemplate103_2.setContentView(cellTemplate103_2);

                    rowTemplate103.addCell(containerTemplate103_2);

                    N4TemplateCellView containerTemplate103_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

                        N4TemplateValueCellView cellTemplate103_3 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);

                        cellTemplate103_3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                        cellTemplate103_3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

                        containerTemplate103_3.setContentView(cellTemplate103_3);

                    rowTemplate103.addCell(containerTemplate103_3);

                apiN4TemplateRow.addRow(rowTemplate103);

                N4TemplateRow rowTemplate104 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

                    N4TemplateCellView containerTemplate104_1 = null;

                rowTemplate104.addCell(containerTemplate104_1);

                    N4TemplateCellView containerTemplate104_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

                        N4TemplateTextCellView cellTemplate104_2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

                        cellTemplate104_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        cellTemplate104_2.setLineSpacing(2);
                        cellTemplate104_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

                        containerTemplate104_2.setContentView(cellTemplate104_2);

                    rowTemplate104.addCell(containerTemplate104_2);

                    N4TemplateCellView containerTemplate104_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

                        N4TemplateValueCellView cellTemplate104_3 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);

                        cellTemplate104_3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                        cellTemplate104_3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

                        containerTemplate104_3.setContentView(cellTemplate104_3);

                    rowTemplate104.addCell(containerTemplate104_3);

                apiN4TemplateRow.addRow(rowTemplate104);

                // A second divider, built the same way as row 102, separates the overallInfo rows
                // from the taxInfo rows.
                N4TemplateRow rowTemplate105 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

                    N4TemplateCellView containerTemplate105_1 = null;

                rowTemplate105.addCell(containerTemplate105_1);

                    N4TemplateCellView containerTemplate105_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

                        N4TemplateHorizontalDividerCellView cellTemplate105_2 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);

                        cellTemplate105_2.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

                        containerTemplate105_2.setContentView(cellTemplate105_2);

                    rowTemplate105.addCell(containerTemplate105_2);

                apiN4TemplateRow.addRow(rowTemplate105);

                // Rows 106 through 113 hold taxInfo[0] to taxInfo[7], with the ADDITIONAL text
                // class for labels and the DERIVED value class for values, a different pair from
                // the overallInfo rows.
                N4TemplateRow rowTemplate106 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

                    N4TemplateCellView containerTemplate106_1 = null;

                rowTemplate106.addCell(containerTemplate106_1);

                    N4TemplateCellView containerTemplate106_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

                        N4TemplateTextCellView cellTemplate106_2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);

                        cellTemplate106_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        cellTemplate106_2.setLineSpacing(2);
                        cellTemplate106_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

                        containerTemplate106_2.setContentView(cellTemplate106_2);

                    rowTemplate106.addCell(containerTemplate106_2);

                    N4TemplateCellView containerTemplate106_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

                        // The DERIVED value class is used for every taxInfo amount in this layout.
                        N4TemplateValueCellView cellTemplate106_3 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);

                        cellTemplate106_3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                        cellTemplate106_3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

                        containerTemplate106_3.setContentView(cellTemplate106_3);

                    rowTemplate106.addCell(containerTemplate106_3);

                apiN4TemplateRow.addRow(rowTemplate106);

                // Rows 107 to 113 repeat the structure of row 106, and each binds the next taxInfo
                // index in updateTemplate, so row 107 takes taxInfo[1].
                N4TemplateRow rowTemplate107 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

                    N4TemplateCellView containerTemplate107_1 = null;

                rowTemplate107.addCell(containerTemplate107_1);

                    N4TemplateCellView containerTemplate107_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

                        N4TemplateTextCellView cellTemplate107_2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);

                        cellTemplate107_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        cellTemplate107_2.setLineSpacing(2);
                        cellTemplate107_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

                        containerTemplate107_2.setContentView(cellTemplate107_2);

                    rowTemplate107.addCell(containerTemplate107_2);

                    N4TemplateCellView containerTemplate107_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

                        N4TemplateValueCellView cellTemplate107_3 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);

                        cellTemplate107_3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                        cellTemplate107_3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

                        containerTemplate107_3.setContentView(cellTemplate107_3);

                    rowTemplate107.addCell(containerTemplate107_3);

                apiN4TemplateRow.addRow(rowTemplate107);

                // Row 108 takes taxInfo[2].
                N4TemplateRow rowTemplate108 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

                    N4TemplateCellView containerTemplate108_1 = null;

                rowTemplate108.addCell(containerTemplate108_1);

                    N4TemplateCellView containerTemplate108_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

                        N4TemplateTextCellView cellTemplate108_2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);

                        cellTemplate108_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        cellTemplate108_2.setLineSpacing(2);
                        cellTemplate108_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

                        containerTemplate108_2.setContentView(cellTemplate108_2);

                    rowTemplate108.addCell(containerTemplate108_2);

                    N4TemplateCellView containerTemplate108_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

                        N4TemplateValueCellView cellTemplate108_3 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);

                        cellTemplate108_3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                        cellTemplate108_3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

                        containerTemplate108_3.setContentView(cellTemplate108_3);

                    rowTemplate108.addCell(containerTemplate108_3);

                apiN4TemplateRow.addRow(rowTemplate108);

                // Row 109 takes taxInfo[3].
                N4TemplateRow rowTemplate109 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

                    N4TemplateCellView containerTemplate109_1 = null;

                rowTemplate109.addCell(containerTemplate109_1);

                    N4TemplateCellView containerTemplate109_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

                        N4TemplateTextCellView cellTemplate109_2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);

                        cellTemplate109_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        cellTemplate109_2.setLineSpacing(2);
                        cellTemplate109_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

                        containerTemplate109_2.setContentView(cellTemplate109_2);

                    rowTemplate109.addCell(containerTemplate109_2);

                    N4TemplateCellView containerTemplate109_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

                        N4TemplateValueCellView cellTemplate109_3 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);

                        cellTemplate109_3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                        cellTemplate109_3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

                        containerTemplate109_3.setContentView(cellTemplate109_3);

                    rowTemplate109.addCell(containerTemplate109_3);

                apiN4TemplateRow.addRow(rowTemplate109);

                // Row 110 takes taxInfo[4].
                N4TemplateRow rowTemplate110 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

                    N4TemplateCellView containerTemplate110_1 = null;

                rowTemplate110.addCell(containerTemplate110_1);

                    N4TemplateCellView containerTemplate110_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

                        N4TemplateTextCellView cellTemplate110_2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);

                        cellTemplate110_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        cellTemplate110_2.setLineSpacing(2);
                        cellTemplate110_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

                        containerTemplate110_2.setContentView(cellTemplate110_2);

                    rowTemplate110.addCell(containerTemplate110_2);

                    N4TemplateCellView containerTemplate110_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

                        N4TemplateValueCellView cellTemplate110_3 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);

                        cellTemplate110_3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                        cellTemplate110_3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

                        containerTemplate110_3.setContentView(cellTemplate110_3);

                    rowTemplate110.addCell(containerTemplate110_3);

                apiN4TemplateRow.addRow(rowTemplate110);

                // Row 111 takes taxInfo[5].
                N4TemplateRow rowTemplate111 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

                    N4TemplateCellView containerTemplate111_1 = null;

                rowTemplate111.addCell(containerTemplate111_1);

                    N4TemplateCellView containerTemplate111_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

                        N4TemplateTextCellView cellTemplate111_2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);

                        cellTemplate111_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        cellTemplate111_2.setLineSpacing(2);
                        cellTemplate111_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

                        containerTemplate111_2.setContentView(cellTemplate111_2);

                    rowTemplate111.addCell(containerTemplate111_2);

                    N4TemplateCellView containerTemplate111_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

                        N4TemplateValueCellView cellTemplate111_3 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);

                        cellTemplate111_3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                        cellTemplate111_3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

                        containerTemplate111_3.setContentView(cellTemplate111_3);

                    rowTemplate111.addCell(containerTemplate111_3);

                apiN4TemplateRow.addRow(rowTemplate111);

                // Row 112 takes taxInfo[6].
                N4TemplateRow rowTemplate112 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

                    N4TemplateCellView containerTemplate112_1 = null;

                rowTemplate112.addCell(containerTemplate112_1);

                    N4TemplateCellView containerTemplate112_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

                        N4TemplateTextCellView cellTemplate112_2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);

                        cellTemplate112_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        cellTemplate112_2.setLineSpacing(2);
                        cellTemplate112_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

                        containerTemplate112_2.setContentView(cellTemplate112_2);

                    rowTemplate112.addCell(containerTemplate112_2);

                    N4TemplateCellView containerTemplate112_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

                        N4TemplateValueCellView cellTemplate112_3 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);

                        cellTemplate112_3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                        cellTemplate112_3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

                        containerTemplate112_3.setContentView(cellTemplate112_3);

                    rowTemplate112.addCell(containerTemplate112_3);

                apiN4TemplateRow.addRow(rowTemplate112);

                // Row 113 takes taxInfo[7], the highest index this layout shows.
                N4TemplateRow rowTemplate113 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

                    N4TemplateCellView containerTemplate113_1 = null;

                rowTemplate113.addCell(containerTemplate113_1);

                    N4TemplateCellView containerTemplate113_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

                        N4TemplateTextCellView cellTemplate113_2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);

                        cellTemplate113_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        cellTemplate113_2.setLineSpacing(2);
                        cellTemplate113_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

                        containerTemplate113_2.setContentView(cellTemplate113_2);

                    rowTemplate113.addCell(containerTemplate113_2);

                    N4TemplateCellView containerTemplate113_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

                        N4TemplateValueCellView cellTemplate113_3 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);

                        cellTemplate113_3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                        cellTemplate113_3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

                        containerTemplate113_3.setContentView(cellTemplate113_3);

                    rowTemplate113.addCell(containerTemplate113_3);

                // Row 113 is the thirteenth and last row added, which is where the image's span of
                // 13 ends.
                apiN4TemplateRow.addRow(rowTemplate113);

            // Cache cells in final locals.
            final N4TemplateImageCellView cellTemplate1 = cellTemplate101_1;
            // Twenty-three cells are bound: image, name and total, then a label and value pair for
            // each of the two overallInfo rows and each of the eight taxInfo rows (3 + 2×2 + 8×2 =
            // 23). The divider rows 102 and 105 and the null slots get no alias, so cellTemplate4
            // is row 103, not row 102.
            final N4TemplateTextCellView cellTemplate2 = cellTemplate101_2;
            final N4TemplateValueCellView cellTemplate3 = cellTemplate101_3;
            final N4TemplateTextCellView cellTemplate4 = cellTemplate103_2;
            final N4TemplateValueCellView cellTemplate5 = cellTemplate103_3;
            final N4TemplateTextCellView cellTemplate6 = cellTemplate104_2;
            final N4TemplateValueCellView cellTemplate7 = cellTemplate104_3;
            // From cellTemplate8 onward, even-numbered aliases are taxInfo labels and odd-numbered
            // aliases are their values, in row order from 106 to 113.
            final N4TemplateTextCellView cellTemplate8 = cellTemplate106_2;
            final N4TemplateValueCellView cellTemplate9 = cellTemplate106_3;
            final N4TemplateTextCellView cellTemplate10 = cellTemplate107_2;
            final N4TemplateValueCellView cellTemplate11 = cellTemplate107_3;
            final N4TemplateTextCellView cellTemplate12 = cellTemplate108_2;
            final N4TemplateValueCellView cellTemplate13 = cellTemplate108_3;
            final N4TemplateTextCellView cellTemplate14 = cellTemplate109_2;
            final N4TemplateValueCellView cellTemplate15 = cellTemplate109_3;
            final N4TemplateTextCellView cellTemplate16 = cellTemplate110_2;
            final N4TemplateValueCellView cellTemplate17 = cellTemplate110_3;
            final N4TemplateTextCellView cellTemplate18 = cellTemplate111_2;
            final N4TemplateValueCellView cellTemplate19 = cellTemplate111_3;
            final N4TemplateTextCellView cellTemplate20 = cellTemplate112_2;
            final N4TemplateValueCellView cellTemplate21 = cellTemplate112_3;
            final N4TemplateTextCellView cellTemplate22 = cellTemplate113_2;
            final N4TemplateValueCellView cellTemplate23 = cellTemplate113_3;

            // The provider writes all 23 cells on every call. With fewer than eight taxInfo
            // entries or fewer than two overallInfo entries, the higher indices have no entry to
            // read, yet their rows stay in the layout.
            return new N4TemplateProvider.TemplateUpdateProvider()
             {
                 @Override
                 public void updateTemplate(Object rowDataUpdate, Object rowFormatInformationUpdate, N4TemplateBoxType boxTypeUpdate, N4BasicTemplateStyleSetType cellStyleSetUpdate)
                 {
                                         // The variant was fixed when the layout was built, so a
                                         // new row object passed here keeps all thirteen rows even
                                         // if its overallInfo is now empty.
                                         SalesItemInReportTemplateValue localRootObject = (SalesItemInReportTemplateValue)rowDataUpdate;

                    // Resolve required objects for content.
                    String objectIdRowFormat = N4IconHelper.getIconIDForObject(rowFormatInformationUpdate);

                    // Update cell 101_1
                    cellTemplate1.setImage(localRootObject.getIdentityImage(), rowFormatInformationUpdate, objectIdRowFormat);

                    // Update cell 101_2
                    cellTemplate2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    // The name and total bind as in the other two layouts, before any info rows.
                    cellTemplate2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
	
                    {
                        N4TemplatePortionBuilder cBuilderCell101_2 = new N4TemplatePortionBuilder(localRootObject);
	
                        cBuilderCell101_2.appendValue(localRootObject.getName(), null);
                        cellTemplate2.setContent(cBuilderCell101_2.getSpannableText());
                    }

                    // Update cell 101_3
                    cellTemplate3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cellTemplate3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
	
                    {
                        N4TemplatePortionBuilder cBuilderCell101_3 = new N4TemplatePortionBuilder(localRootObject);
	
                        cBuilderCell101_3.appendValue(localRootObject.getTotalAmount(), null);
                        cellTemplate3.setContent(cBuilderCell101_3.getSpannableText());
                    }

                    // Update cell 103_2
                    cellTemplate4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cellTemplate4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
	
                    {
                        N4TemplatePortionBuilder cBuilderCell103_2 = new N4TemplatePortionBuilder(localRootObject);
	
                        // overallInfo[0] fills row 103. This variant requires at least one
                        // overallInfo entry in the tested object, so index 0 exists for that
                        // object, while index 1 below may not.
                        cBuilderCell103_2.appendSelector("overallInfo[0].left", null);
                        cellTemplate4.setContent(cBuilderCell103_2.getSpannableText());
                    }

                    // Update cell 103_3
                    cellTemplate5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cellTemplate5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
	
                    {
                        N4TemplatePortionBuilder cBuilderCell103_3 = new N4TemplatePortionBuilder(localRootObject);
	
                        // The value half of the first overallInfo pair goes into the SECONDARY
                        // value cell on the right of row 103.
                        cBuilderCell103_3.appendSelector("overallInfo[0].right", null);
                        cellTemplate5.setContent(cBuilderCell103_3.getSpannableText());
                    }

                    // Update cell 104_2
                    cellTemplate6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cellTemplate6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
	
                    {
                        N4TemplatePortionBuilder cBuilderCell104_2 = new N4TemplatePortionBuilder(localRootObject);
	
                        // overallInfo[1] fills row 104.
                        cBuilderCell104_2.appendSelector("overallInfo[1].left", null);
                        cellTemplate6.setContent(cBuilderCell104_2.getSpannableText());
                    }

                    // Update cell 104_3
                    cellTemplate7.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cellTemplate7.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
	
                    {
                        N4TemplatePortionBuilder cBuilderCell104_3 = new N4TemplatePortionBuilder(localRootObject);
	
                        cBuilderCell104_3.appendSelector("overallInfo[1].right", null);
                        cellTemplate7.setContent(cBuilderCell104_3.getSpannableText());
                    }

                    // Update cell 106_2
                    cellTemplate8.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, (TemporalValue)null, TemporalValue.NONE));
                    // For each taxInfo label cell, this line and the one above pass a cast null
                    // instead of NONE as the second chooseValue argument. The cast gives the null
                    // literal a static type, so the call resolves with the same TemporalValue or
                    // StatusLevel type as the NONE calls.
                    cellTemplate8.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, (StatusLevel)null, StatusLevel.NONE));
	
                    {
                        N4TemplatePortionBuilder cBuilderCell106_2 = new N4TemplatePortionBuilder(localRootObject);
	
                        // taxInfo[0] fills row 106. The selection rule for this variant never
                        // reads taxInfo, so even index 0 may be absent.
                        cBuilderCell106_2.appendSelector("taxInfo[0].left", null);
                        cellTemplate8.setContent(cBuilderCell106_2.getSpannableText());
                    }

                    // Update cell 106_3
                    cellTemplate9.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cellTemplate9.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
	
                    {
                        N4TemplatePortionBuilder cBuilderCell106_3 = new N4TemplatePortionBuilder(localRootObject);
	
                        // The value half of each taxInfo pair passes NONE to chooseValue, not a
                        // cast null, unlike its label.
                        cBuilderCell106_3.appendSelector("taxInfo[0].right", null);
                        cellTemplate9.setContent(cBuilderCell106_3.getSpannableText());
                    }

                    // Update cell 107_2
                    cellTemplate10.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, (TemporalValue)null, TemporalValue.NONE));
                    cellTemplate10.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, (StatusLevel)null, StatusLevel.NONE));
	
                    {
                        N4TemplatePortionBuilder cBuilderCell107_2 = new N4TemplatePortionBuilder(localRootObject);
	
                        // taxInfo[1] fills row 107.
                        cBuilderCell107_2.appendSelector("taxInfo[1].left", null);
                        cellTemplate10.setContent(cBuilderCell107_2.getSpannableText());
                    }

                    // Update cell 107_3
                    cellTemplate11.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cellTemplate11.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
	
                    {
                        N4TemplatePortionBuilder cBuilderCell107_3 = new N4TemplatePortionBuilder(localRootObject);
	
                        cBuilderCell107_3.appendSelector("taxInfo[1].right", null);
                        cellTemplate11.setContent(cBuilderCell107_3.getSpannableText());
                    }

                    // Update cell 108_2
                    cellTemplate12.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, (TemporalValue)null, TemporalValue.NONE));
                    cellTemplate12.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, (StatusLevel)null, StatusLevel.NONE));
	
                    {
                        N4TemplatePortionBuilder cBuilderCell108_2 = new N4TemplatePortionBuilder(localRootObject);
	
                        // taxInfo[2] fills row 108.
                        cBuilderCell108_2.appendSelector("taxInfo[2].left", null);
                        cellTemplate12.setContent(cBuilderCell108_2.getSpannableText());
                    }

                    // Update cell 108_3
                    cellTemplate13.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cellTemplate13.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
	
                    {
                        N4TemplatePortionBuilder cBuilderCell108_3 = new N4TemplatePortionBuilder(localRootObject);
	
                        cBuilderCell108_3.appendSelector("taxInfo[2].right", null);
                        cellTemplate13.setContent(cBuilderCell108_3.getSpannableText());
                    }

                    // Update cell 109_2
                    cellTemplate14.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, (TemporalValue)null, TemporalValue.NONE));
                    cellTemplate14.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, (StatusLevel)null, StatusLevel.NONE));
	
                    {
                        N4TemplatePortionBuilder cBuilderCell109_2 = new N4TemplatePortionBuilder(localRootObject);
	
                        // taxInfo[3] fills row 109.
                        cBuilderCell109_2.appendSelector("taxInfo[3].left", null);
                        cellTemplate14.setContent(cBuilderCell109_2.getSpannableText());
                    }

                    // Update cell 109_3
                    cellTemplate15.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cellTemplate15.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
	
                    {
                        N4TemplatePortionBuilder cBuilderCell109_3 = new N4TemplatePortionBuilder(localRootObject);
	
                        cBuilderCell109_3.appendSelector("taxInfo[3].right", null);
                        cellTemplate15.setContent(cBuilderCell109_3.getSpannableText());
                    }

                    // Update cell 110_2
                    cellTemplate16.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, (TemporalValue)null, TemporalValue.NONE));
                    cellTemplate16.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, (StatusLevel)null, StatusLevel.NONE));
	
                    {
                        N4TemplatePortionBuilder cBuilderCell110_2 = new N4TemplatePortionBuilder(localRootObject);
	
                        // taxInfo[4] fills row 110.
                        cBuilderCell110_2.appendSelector("taxInfo[4].left", null);
                        cellTemplate16.setContent(cBuilderCell110_2.getSpannableText());
                    }

                    // Update cell 110_3
                    cellTemplate17.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cellTemplate17.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
	
                    {
                        N4TemplatePortionBuilder cBuilderCell110_3 = new N4TemplatePortionBuilder(localRootObject);
	
                        cBuilderCell110_3.appendSelector("taxInfo[4].right", null);
                        cellTemplate17.setContent(cBuilderCell110_3.getSpannableText());
                    }

                    // Update cell 111_2
                    cellTemplate18.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, (TemporalValue)null, TemporalValue.NONE));
                    cellTemplate18.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, (StatusLevel)null, StatusLevel.NONE));
	
                    {
                        N4TemplatePortionBuilder cBuilderCell111_2 = new N4TemplatePortionBuilder(localRootObject);
	
                        // taxInfo[5] fills row 111.
                        cBuilderCell111_2.appendSelector("taxInfo[5].left", null);
                        cellTemplate18.setContent(cBuilderCell111_2.getSpannableText());
                    }

                    // Update cell 111_3
                    cellTemplate19.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cellTemplate19.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
	
                    {
                        N4TemplatePortionBuilder cBuilderCell111_3 = new N4TemplatePortionBuilder(localRootObject);
	
                        cBuilderCell111_3.appendSelector("taxInfo[5].right", null);
                        cellTemplate19.setContent(cBuilderCell111_3.getSpannableText());
                    }

                    // Update cell 112_2
                    cellTemplate20.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, (TemporalValue)null, TemporalValue.NONE));
                    cellTemplate20.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, (StatusLevel)null, StatusLevel.NONE));
	
                    {
                        N4TemplatePortionBuilder cBuilderCell112_2 = new N4TemplatePortionBuilder(localRootObject);
	
                        // taxInfo[6] fills row 112.
                        cBuilderCell112_2.appendSelector("taxInfo[6].left", null);
                        cellTemplate20.setContent(cBuilderCell112_2.getSpannableText());
                    }

                    // Update cell 112_3
                    cellTemplate21.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cellTemplate21.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
	
                    {
                        N4TemplatePortionBuilder cBuilderCell112_3 = new N4TemplatePortionBuilder(localRootObject);
	
                        cBuilderCell112_3.appendSelector("taxInfo[6].right", null);
                        cellTemplate21.setContent(cBuilderCell112_3.getSpannableText());
                    }

                    // Update cell 113_2
                    cellTemplate22.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, (TemporalValue)null, TemporalValue.NONE));
                    cellTemplate22.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, (StatusLevel)null, StatusLevel.NONE));
	
                    {
                        N4TemplatePortionBuilder cBuilderCell113_2 = new N4TemplatePortionBuilder(localRootObject);
	
                        // taxInfo[7] fills row 113. Index 7 is the eighth entry and the highest
                        // one this layout binds, so any further taxInfo entries are not shown.
                        cBuilderCell113_2.appendSelector("taxInfo[7].left", null);
                        cellTemplate22.setContent(cBuilderCell113_2.getSpannableText());
                    }

                    // Update cell 113_3
                    cellTemplate23.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cellTemplate23.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
	
                    {
                        N4TemplatePortionBuilder cBuilderCell113_3 = new N4TemplatePortionBuilder(localRootObject);
	
                        // The last value cell, with the right part of taxInfo[7], completes the 23
                        // bindings made on each update.
                        cBuilderCell113_3.appendSelector("taxInfo[7].right", null);
                        cellTemplate23.setContent(cBuilderCell113_3.getSpannableText());
                    }

                 }
             };
        }

}
