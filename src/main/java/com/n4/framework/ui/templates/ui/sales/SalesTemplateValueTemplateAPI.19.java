package com.n4.framework.ui.templates.ui.sales;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.sales.SalesTemplateValue;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellIconAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFloatingRibbonCellView;
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateIconCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;
import com.n4.framework.view.text.span.template.N4TemplateFontSpan;

/**
 * Lays out the table assignment placard card, Variant1, from SalesTemplateValue data. The views
 * are built once and returned with an updater that writes each item's values into them.
 */
public class SalesTemplateValueTemplateAPI  extends N4TemplateAPIBase {

    /**
     * Builds the cell tree on templateRowAPI and returns the updater bound to those cells. The
     * cell views are final locals so the anonymous updater can reach them. Rows show top to bottom
     * in the order they are added here.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_tableAssignmentCardPLACARD_CARDVariant1(
            final N4TemplateRowAPI templateRowAPI, final Object rawUIDataObject, final Object uiDataIndex,
            N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        final Context context = templateRowAPI.getViewContext();
        final SalesTemplateValue uiDataObject = (SalesTemplateValue) rawUIDataObject;

        N4TemplateCellView cell1_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateFloatingRibbonCellView cell1_1_1 = new N4TemplateFloatingRibbonCellView(context);
        cell1_1_1.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        cell1_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cell1_1.setContentView(cell1_1_1);

        // The count ribbon is set as the floating cell rather than added as a row.
        templateRowAPI.setFloatingCell(cell1_1);

        templateRowAPI.addSpacerRow();

        N4TemplateRow row1_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell1_2_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateFormattedTextCellView cell1_2_1_1 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
        cell1_2_1_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
        cell1_2_1_1.setLineSpacing(2);
        cell1_2_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1_2_1.setContentView(cell1_2_1_1);

        row1_2.addCell(cell1_2_1);
        templateRowAPI.addRow(row1_2);

        templateRowAPI.addSpacerRow();

        N4TemplateRow row1_4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell1_4_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateHorizontalDividerCellView cell1_4_1_1 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cell1_4_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1_4_1.setContentView(cell1_4_1_1);

        row1_4.addCell(cell1_4_1);
        templateRowAPI.addRow(row1_4);

        N4TemplateRow row1_5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell1_5_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateIconCellView cell1_5_1_1 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "Before");
        cell1_5_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1_5_1.setContentView(cell1_5_1_1);

        row1_5.addCell(cell1_5_1);

        N4TemplateCellView cell1_5_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateValueCellView cell1_5_2_1 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell1_5_2_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell1_5_2_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1_5_2.setContentView(cell1_5_2_1);


        row1_5.addCell(cell1_5_2);

        N4TemplateCellView cell1_5_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateTextCellView cell1_5_3_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.SECONDARY);
        cell1_5_3_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell1_5_3_1.setLineSpacing(2);
        cell1_5_3_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1_5_3.setContentView(cell1_5_3_1);
        // Spans this row and the next one. The next row reserves its third column with a null cell
        // for this span, so changing the span here means changing that row too.
        cell1_5_3.setRowSpan(2);

        row1_5.addCell(cell1_5_3);
        templateRowAPI.addRow(row1_5);

        N4TemplateRow row1_8 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell1_8_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateIconCellView cell1_8_1_1 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "After");
        cell1_8_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1_8_1.setContentView(cell1_8_1_1);

        row1_8.addCell(cell1_8_1);

        N4TemplateCellView cell1_8_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateValueCellView cell1_8_2_1 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell1_8_2_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell1_8_2_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1_8_2.setContentView(cell1_8_2_1);


        row1_8.addCell(cell1_8_2);

        // Empty slot under the row-spanning text cell of the previous row
        row1_8.addCell(null);
        templateRowAPI.addRow(row1_8);

        // Every cell below is set on every call, including icons set to null. A reused view
        // therefore never keeps a value just because one call skipped it.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object rawUIDataObject, Object uiDataIndex, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // This parameter shadows the outer rawUIDataObject, so updates use the object
                // passed on this call, not the one given when the views were built.
                final SalesTemplateValue uiDataObject = (SalesTemplateValue) rawUIDataObject;

                {
                    // The count reaches the ribbon as text through objectToString.
                    cell1_1_1.setText(null, N4TemplateBuilderBase.objectToString(uiDataObject.getCount()), null);
                    cell1_1_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell1_1_1.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(uiDataObject.getStatusLevel(), null, StatusLevel.NONE));
                    cell1_1_1.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.DEEMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL));
                }

                {
                    // appendFont opens a TITLE-size span that endFont closes, so only the primary
                    // info in between is drawn at that size. The two calls must stay paired.
                    N4TemplatePortionBuilder builder1_1_1 = new N4TemplatePortionBuilder(uiDataObject);
                    builder1_1_1.appendFont(null, null, N4TemplateFontSpan.FontSize.TITLE);
                    builder1_1_1.appendValue(uiDataObject.getPrimaryInfo(), null);
                    builder1_1_1.endFont();

                    cell1_2_1_1.setContent(builder1_1_1.getSpannableText());
                }

                {
                    // The "Before" icon cell gets no icon. Only its status level is set.
                    cell1_5_1_1.setIcon(null);
                    cell1_5_1_1.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    cell1_5_2_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    // The second status level goes to the secondary info value in the "Before"
                    // row.
                    cell1_5_2_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(uiDataObject.getSecondStatusLevel(), null, StatusLevel.NONE));
                    {
                        // Each cell gets its own builder so the spans of one cell never run into
                        // another.
                        N4TemplatePortionBuilder builder1_5_2_1_1 = new N4TemplatePortionBuilder(uiDataObject);
                        builder1_5_2_1_1.appendValue(uiDataObject.getSecondaryInfo(), null);

                        cell1_5_2_1.setContent(builder1_5_2_1_1.getSpannableText());
                    }
                    cell1_5_3_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell1_5_3_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    {
                        N4TemplatePortionBuilder builder1_5_3_1_1 = new N4TemplatePortionBuilder(uiDataObject);
                        // getContext() here is a value on the sales data, not the Android Context
                        // used to build the views.
                        builder1_5_3_1_1.appendValue(uiDataObject.getContext(), null);

                        cell1_5_3_1.setContent(builder1_5_3_1_1.getSpannableText());
                    }
                }

                {
                    cell1_8_1_1.setIcon(null);
                    cell1_8_1_1.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    cell1_8_2_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    // The third status level goes to the additional info value in the "After" row.
                    cell1_8_2_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(uiDataObject.getThirdStatusLevel(), null, StatusLevel.NONE));
                    {
                        N4TemplatePortionBuilder builder1_8_2_1_1 = new N4TemplatePortionBuilder(uiDataObject);
                        builder1_8_2_1_1.appendValue(uiDataObject.getAdditionalInfo(), null);

                        cell1_8_2_1.setContent(builder1_8_2_1_1.getSpannableText());
                    }
                }
            }
        };
    }}
