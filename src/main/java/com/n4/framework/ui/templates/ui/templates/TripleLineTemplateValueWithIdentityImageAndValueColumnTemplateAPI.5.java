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
 * Each private builder adds fixed rows to a row API and returns an update provider bound to the
 * cells it created. The four builders differ only in layout: double line or single line, with or
 * without the identity image.
 */
public class TripleLineTemplateValueWithIdentityImageAndValueColumnTemplateAPI extends N4TemplateAPIBase {

    
    /**
     * Builds the two-row layout with the identity image spanning both rows, then returns a
     * provider that fills the cells. The cast of value runs before any row is added, so a value of
     * another type fails before rowAPI is touched.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asEditMultiColumnDoubleLineEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1(N4TemplateRowAPI rowAPI, Object value, Object object, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType schemeType) {
        //implementation filling template
        
        Context context = rowAPI.getViewContext();
        //Row
        TripleLineTemplateValueWithIdentityImageAndValueColumn tripleLine = (TripleLineTemplateValueWithIdentityImageAndValueColumn)value;
        {
            // The image cell goes in first with a row span of 2, and the primary text goes in
            // second. The next row has to follow that same column order.
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                //Cells
                N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                final N4TemplateImageCellView cell1_0_1;
                {
                    //Content
                    cell1_0_1 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
                    //Sub Styles
                    cell1_0_1.setAspectRatio(AspectRatio.SQUARE_RATIO);
                  // Cell 101, verticalAlignment
                    cell1_0_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                //Cell Content 
                    cellView.setContentView(cell1_0_1);
                }
                {
                    //Span
                    cellView.setRowSpan(2);
                }
                row.addCell(cellView);
            }
            {
                //Cells
                N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                // The double-line variants align their text cells to the text baseline. The
                // single-line variants use CENTER instead, matching the image and value cells that
                // share their row.
                final N4TemplateTextCellView cell2_0_2;
                {
                    //Content
                    cell2_0_2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                    //Sub Styles
                    cell2_0_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    // Line spacing 2 is set on every text cell in this class; the value cells get
                    // a maximum size instead.
                    cell2_0_2.setLineSpacing(2);
                  // Cell 102, verticalAlignment
                    cell2_0_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //Cell Content 
                    cellView.setContentView(cell2_0_2);
                }
                row.addCell(cellView);
            }
            // This row is added first; the placeholder in the next row sits under the image that
            // spans down from here.
            rowAPI.addRow(row);
        };
        {
            // This row has no image cell of its own, because the image in the previous row spans
            // two rows. The null placeholder keeps the secondary text as this row's second cell,
            // in the same column as the primary text. Dropping it would make the secondary text
            // the row's first cell.
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                // Empty cell below the row-spanning image
                row.addCell(null);
            }
            {
                //Cells
                N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                final N4TemplateTextCellView cell2_1_2;
                {
                    //Content
                    cell2_1_2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                    //Sub Styles
                    cell2_1_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    cell2_1_2.setLineSpacing(2);
                  // Cell 202, verticalAlignment
                    cell2_1_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //Cell Content 
                    cellView.setContentView(cell2_1_2);
                }
                row.addCell(cellView);
            }
            rowAPI.addRow(row);
        };
        
        //Update Provider
        return new N4TemplateProvider.TemplateUpdateProvider() {

            // Runs against the cells built by the enclosing method, which this anonymous class
            // captures; that is why each cell local is final. Only data is written here and no
            // rows are added, so the layout stays as the enclosing method built it.
            @Override
            public void updateTemplate(Object value, Object object, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType schemeType) {
                // This cast uses the update's own argument, which shadows the enclosing method's
                // parameter, so each update shows the value it is given. A value of another type
                // fails here with a ClassCastException. A null value passes the cast and then
                // fails at the first getter.
                TripleLineTemplateValueWithIdentityImageAndValueColumn tripleLine = (TripleLineTemplateValueWithIdentityImageAndValueColumn)value;
                //Cells
                {
                    // The icon ID comes from object, not from value, so the image cell depends on
                    // both arguments of the update.
                    String iconID = N4IconHelper.getIconIDForObject(object);
                    cell1_0_1.setImage(tripleLine.getIdentityImage(),object, iconID);
                }
                {
                    {
                        //Content
                        {
                            // The first argument is null for every cell in this class, and both
                            // remaining arguments are NONE, for the temporal value and for the
                            // status level alike.
                            TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                            cell2_0_2.setTemporalValue(temporalValue);
                            StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                            cell2_0_2.setStatusLevel(statusLevel);
                            // A new builder per cell and per update, so text from an earlier
                            // update or from the other cell is never appended here.
                            N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(tripleLine);
                            portionBuilder.appendValue(tripleLine.getPrimaryInfo(), null);
                            cell2_0_2.setContent(portionBuilder.getSpannableText());
                        }
                    }
                    {
                        //Content
                        {
                            TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                            cell2_1_2.setTemporalValue(temporalValue);
                            StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                            cell2_1_2.setStatusLevel(statusLevel);
                            N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(tripleLine);
                            // Secondary info goes to the second row; neither double-line variant
                            // shows the primary value.
                            portionBuilder.appendValue(tripleLine.getSecondaryInfo(), null);
                            cell2_1_2.setContent(portionBuilder.getSpannableText());
                        }
                    }
                }
            }
        };
    }
    /**
     * Same data as the double-line image variant without the image column. Both rows hold a single
     * cell, so no span and no placeholder cell are needed.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asEditMultiColumnDoubleLineNoImageEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI rowAPI, Object value, Object object, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType schemeType) {
        //implementation filling template
        
        Context context = rowAPI.getViewContext();
        //Row
        TripleLineTemplateValueWithIdentityImageAndValueColumn tripleLine = (TripleLineTemplateValueWithIdentityImageAndValueColumn)value;
        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                //Cells
                N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                final N4TemplateTextCellView cell1_0_1;
                {
                    //Content
                    cell1_0_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                    //Sub Styles
                    cell1_0_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    cell1_0_1.setLineSpacing(2);
                  // Cell 101, verticalAlignment
                    cell1_0_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //Cell Content 
                    cellView.setContentView(cell1_0_1);
                }
                row.addCell(cellView);
            }
            rowAPI.addRow(row);
        };
        {
            // With no spanning image above, this row needs no placeholder; the secondary text is
            // its only cell.
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                //Cells
                N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                final N4TemplateTextCellView cell2_1_1;
                {
                    //Content
                    cell2_1_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                    //Sub Styles
                    cell2_1_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    cell2_1_1.setLineSpacing(2);
                  // Cell 201, verticalAlignment
                    cell2_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //Cell Content 
                    cellView.setContentView(cell2_1_1);
                }
                row.addCell(cellView);
            }
            rowAPI.addRow(row);
        };
        
        //Update Provider
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object value, Object object, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType schemeType) {
                TripleLineTemplateValueWithIdentityImageAndValueColumn tripleLine = (TripleLineTemplateValueWithIdentityImageAndValueColumn)value;
                //Cells
                {
                    {
                        //Content
                        {
                            TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                            cell1_0_1.setTemporalValue(temporalValue);
                            StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                            cell1_0_1.setStatusLevel(statusLevel);
                            N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(tripleLine);
                            portionBuilder.appendValue(tripleLine.getPrimaryInfo(), null);
                            cell1_0_1.setContent(portionBuilder.getSpannableText());
                        }
                    }
                    {
                        //Content
                        {
                            TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                            cell2_1_1.setTemporalValue(temporalValue);
                            StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                            cell2_1_1.setStatusLevel(statusLevel);
                            N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(tripleLine);
                            portionBuilder.appendValue(tripleLine.getSecondaryInfo(), null);
                            cell2_1_1.setContent(portionBuilder.getSpannableText());
                        }
                    }
                }
            }
        };
    }
    /**
     * A single row of three columns: identity image, primary info text and primary value.
     * Secondary info is not shown in this layout.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asEditEditorPickerSingleLineEDIT_EDITOR_PICKER_SINGLE_LINEVariant1(N4TemplateRowAPI rowAPI, Object value, Object object, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType schemeType) {
        //implementation filling template
        
        Context context = rowAPI.getViewContext();
        //Row
        TripleLineTemplateValueWithIdentityImageAndValueColumn tripleLine = (TripleLineTemplateValueWithIdentityImageAndValueColumn)value;
        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                //Cells
                N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                final N4TemplateImageCellView cell1_0_1;
                {
                    //Content
                    cell1_0_1 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
                    //Sub Styles
                    cell1_0_1.setAspectRatio(AspectRatio.SQUARE_RATIO);
                  // Cell 101, verticalAlignment
                    cell1_0_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                //Cell Content 
                    cellView.setContentView(cell1_0_1);
                }
                row.addCell(cellView);
            }
            {
                //Cells
                N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                final N4TemplateTextCellView cell1_0_2;
                {
                    //Content
                    cell1_0_2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                    //Sub Styles
                    cell1_0_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    cell1_0_2.setLineSpacing(2);
                  // Cell 102, verticalAlignment
                    cell1_0_2.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                    //Cell Content 
                    cellView.setContentView(cell1_0_2);
                }
                row.addCell(cellView);
            }
            {
                //Cells
                N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                // The value column is sized to its content and capped at size L, while the text
                // column before it auto-sizes. Right alignment keeps the value on the right edge
                // of its cell.
                final N4TemplateValueCellView cell1_0_3;
                {
                    //Content
                    cell1_0_3 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
                    //Sub Styles
                    cell1_0_3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    cell1_0_3.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
                  // Cell 103, verticalAlignment
                    cell1_0_3.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                    //Cell Content 
                    cellView.setContentView(cell1_0_3);
                }
                row.addCell(cellView);
            }
            rowAPI.addRow(row);
        };
        
        //Update Provider
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object value, Object object, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType schemeType) {
                // The update ignores the enclosing tripleLine and casts its own argument, as in
                // the other providers.
                TripleLineTemplateValueWithIdentityImageAndValueColumn tripleLine = (TripleLineTemplateValueWithIdentityImageAndValueColumn)value;
                //Cells
                {
                    String iconID = N4IconHelper.getIconIDForObject(object);
                    cell1_0_1.setImage(tripleLine.getIdentityImage(),object, iconID);
                }
                {
                    {
                        //Content
                        {
                            TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                            cell1_0_2.setTemporalValue(temporalValue);
                            StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                            cell1_0_2.setStatusLevel(statusLevel);
                            N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(tripleLine);
                            portionBuilder.appendValue(tripleLine.getPrimaryInfo(), null);
                            cell1_0_2.setContent(portionBuilder.getSpannableText());
                        }
                    }
                    {
                        //Content
                        {
                            TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                            cell1_0_3.setTemporalValue(temporalValue);
                            StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                            cell1_0_3.setStatusLevel(statusLevel);
                            N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(tripleLine);
                            // The value column shows the primary value, while the text column
                            // shows the primary info.
                            portionBuilder.appendValue(tripleLine.getPrimaryValue(), null);
                            cell1_0_3.setContent(portionBuilder.getSpannableText());
                        }
                    }
                }
            }
        };
    }
    /**
     * A single row with only the text and value columns; same content as the single-line image
     * variant minus the identity image.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asEditEditorPickerSingleLineNoImageEDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI rowAPI, Object value, Object object, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType schemeType) {
        //implementation filling template
        
        Context context = rowAPI.getViewContext();
        //Row
        TripleLineTemplateValueWithIdentityImageAndValueColumn tripleLine = (TripleLineTemplateValueWithIdentityImageAndValueColumn)value;
        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                //Cells
                N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                final N4TemplateTextCellView cell1_0_1;
                {
                    //Content
                    cell1_0_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                    //Sub Styles
                    cell1_0_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    cell1_0_1.setLineSpacing(2);
                  // Cell 101, verticalAlignment
                    cell1_0_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                    //Cell Content 
                    cellView.setContentView(cell1_0_1);
                }
                row.addCell(cellView);
            }
            {
                //Cells
                N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                final N4TemplateValueCellView cell1_1_2;
                {
                    //Content
                    cell1_1_2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
                    //Sub Styles
                    cell1_1_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    // Capped at L and sized to content, like the value column in the single-line
                    // image variant.
                    cell1_1_2.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
                  // Cell 102, verticalAlignment
                    cell1_1_2.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                    //Cell Content 
                    cellView.setContentView(cell1_1_2);
                }
                row.addCell(cellView);
            }
            rowAPI.addRow(row);
        };
        
        //Update Provider
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object value, Object object, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType schemeType) {
                TripleLineTemplateValueWithIdentityImageAndValueColumn tripleLine = (TripleLineTemplateValueWithIdentityImageAndValueColumn)value;
                //Cells
                {
                    {
                        //Content
                        {
                            TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                            cell1_0_1.setTemporalValue(temporalValue);
                            StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                            cell1_0_1.setStatusLevel(statusLevel);
                            N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(tripleLine);
                            portionBuilder.appendValue(tripleLine.getPrimaryInfo(), null);
                            cell1_0_1.setContent(portionBuilder.getSpannableText());
                        }
                    }
                    {
                        //Content
                        {
                            TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                            cell1_1_2.setTemporalValue(temporalValue);
                            StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                            cell1_1_2.setStatusLevel(statusLevel);
                            N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(tripleLine);
                            portionBuilder.appendValue(tripleLine.getPrimaryValue(), null);
                            cell1_1_2.setContent(portionBuilder.getSpannableText());
                        }
                    }
                }
            }
        };
    }

}
