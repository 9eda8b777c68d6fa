/*
 * Builds a four-row placard header (item name text, price value, horizontal divider, option info
 * formatted text) and returns an updater that fills those rows from a
 * SelfServiceSalesItemHeaderTemplateValue. getTemplateIDFor chooses the fill function only for the
 * "PLACARD_HEADER" box type; otherwise it returns null. The fill function creates the views once
 * and adds them to the row API in display order. It keeps the three content cells in final locals
 * that the returned TemplateUpdateProvider captures. Each updateTemplate call then recasts the
 * object and rebuilds each cell's spannable content from the model getters.
 */
package com.n4.framework.ui.templates.ui.templates.sales.salesitem;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.salesitem.SelfServiceSalesItemHeaderTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;
import com.n4.framework.view.template.content.N4TemplateSpannable;

public class SelfServiceSalesItemHeaderTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Only the box type and business type take part in the choice; object, externalIdentifier and
     * cellPosition are ignored. Calling equals on the literal means a null boxType simply falls
     * through to the null return instead of throwing.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(final java.lang.Object object, int externalIdentifier, final java.lang.String boxType, int cellPosition, final java.lang.String businessType) {

        if ("PLACARD_HEADER".equals(boxType)) {
            // A null businessType is accepted as a match, so callers that pass no business type
            // still get this template for PLACARD_HEADER boxes.
            if (businessType == null
                    || businessType.equals("n4.ui.templates.sales.salesitem.SelfServiceSalesItemHeaderTemplateValue.SelfServiceSalesItemHeader")) {
                return (api, theObject, theSubObject, theBoxType, theStyleClass) -> fillTemplateView_n4_ui_templates_sales_salesitem_SelfServiceSalesItemHeaderTemplateValue_SelfServiceSalesItemHeaderPLACARD_HEADERVariant1(api, theObject, theSubObject, theBoxType, theStyleClass);
            }
        }
        return null;
    }

    /**
     * Runs once per template instance to build the view tree; later data changes go only through
     * the returned updater, which reuses the cells created here rather than adding rows again.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SelfServiceSalesItemHeaderTemplateValue_SelfServiceSalesItemHeaderPLACARD_HEADERVariant1(final N4TemplateRowAPI api, final java.lang.Object object, final Object subObject, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {
        // Every cell view below is constructed with this context from the row API.
        final Context ctx = api.getViewContext();
        final SelfServiceSalesItemHeaderTemplateValue m = (SelfServiceSalesItemHeaderTemplateValue) object;
        N4TemplateRow rowRegularClass_Regular_1 = null;
        N4TemplateCellView cellRegularClass_Regular_0_1 = null;
        N4TemplateTextCellView cellRegularClass_Regular_0_Content1_1_Update = null;
        {
            rowRegularClass_Regular_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        }
        {
            // Each row holds one AUTO_SIZE wrapper cell whose content view carries the actual
            // text, value or divider.
            cellRegularClass_Regular_0_1 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        }
        {
            // Item-name cell: medium size, primary formatting, centered, line spacing 2 and
            // aligned on the text baseline.
            final N4TemplateTextCellView cell = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

            {
                cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
            }

            {
                cell.setLineSpacing(2);
            }

            {
                cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            }

            // Kept in the _Update variable so the updater can reach this cell after construction.
            cellRegularClass_Regular_0_Content1_1_Update = cell;
            cellRegularClass_Regular_0_1.setContentView(cell);
        }

        rowRegularClass_Regular_1.addCell(cellRegularClass_Regular_0_1);
        // Rows appear in the order they are added to api, so moving one of these blocks reorders
        // the header.
        api.addRow(rowRegularClass_Regular_1);

        N4TemplateRow rowRegularClass_Regular_2 = null;
        N4TemplateCellView cellRegularClass_Regular_0_2 = null;
        N4TemplateValueCellView cellRegularClass_Regular_0_Content2_2_Update = null;
        {
            rowRegularClass_Regular_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        }
        {
            cellRegularClass_Regular_0_2 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        }
        {
            // The value cell takes its own FormattingClass enum, not N4TemplateFormattingClass as
            // the text cells do.
            final N4TemplateValueCellView cell = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);

            {
                cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
            }

            {
                cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            }

            cellRegularClass_Regular_0_Content2_2_Update = cell;
            cellRegularClass_Regular_0_2.setContentView(cell);
        }

        rowRegularClass_Regular_2.addCell(cellRegularClass_Regular_0_2);
        api.addRow(rowRegularClass_Regular_2);

        N4TemplateRow rowRegularClass_Regular_3 = null;
        N4TemplateCellView cellRegularClass_Regular_0_3 = null;
        {
            rowRegularClass_Regular_3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        }
        {
            cellRegularClass_Regular_0_3 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        }
        {
            // The divider has no content to refresh, so unlike the other three rows it gets no
            // _Update reference.
            final N4TemplateHorizontalDividerCellView cell = new N4TemplateHorizontalDividerCellView(ctx, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);

            {
                // Centered vertically, where the text rows use TEXT_BASELINE.
                cell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            }

            cellRegularClass_Regular_0_3.setContentView(cell);
        }

        rowRegularClass_Regular_3.addCell(cellRegularClass_Regular_0_3);
        api.addRow(rowRegularClass_Regular_3);

        N4TemplateRow rowRegularClass_Regular_4 = null;
        N4TemplateCellView cellRegularClass_Regular_0_4 = null;
        N4TemplateFormattedTextCellView cellRegularClass_Regular_0_Content4_4_Update = null;
        {
            rowRegularClass_Regular_4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        }
        {
            cellRegularClass_Regular_0_4 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        }
        {
            final N4TemplateFormattedTextCellView cell = new N4TemplateFormattedTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M);

            {
                cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
            }

            {
                // Together with setMaxLines(4), the option text is held to between two and four
                // lines.
                cell.setMinLines(2);
            }

            {
                cell.setMaxLines(4);
            }

            {
                cell.setLineSpacing(2);
            }

            {
                cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            }

            cellRegularClass_Regular_0_Content4_4_Update = cell;
            cellRegularClass_Regular_0_4.setContentView(cell);
        }

        rowRegularClass_Regular_4.addCell(cellRegularClass_Regular_0_4);
        api.addRow(rowRegularClass_Regular_4);

        // The _Update variables are assigned after their null initialisation, so they are not
        // effectively final; these final copies are what the anonymous updater class is allowed to
        // capture.
        final N4TemplateTextCellView itemNameCell = cellRegularClass_Regular_0_Content1_1_Update;
        final N4TemplateValueCellView priceInfoCell = cellRegularClass_Regular_0_Content2_2_Update;
        final N4TemplateFormattedTextCellView optionInfoCell = cellRegularClass_Regular_0_Content4_4_Update;

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(final java.lang.Object object, final Object subObject, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {
                // The cast throws ClassCastException if the update is given any other object type.
                final SelfServiceSalesItemHeaderTemplateValue m = (SelfServiceSalesItemHeaderTemplateValue) object;

                // The candidate values passed to chooseValue for temporal value and status level
                // are both NONE.
                itemNameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                itemNameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplateSpannable currentTextExpression_0_Content1 = null;
                {
                    // Each content is built by a fresh portion builder bound to the model; the
                    // spannable it produces replaces the cell's previous content.
                    final N4TemplatePortionBuilder currentTextExpression_1_Portion1 = new N4TemplatePortionBuilder(m);
                    {
                        currentTextExpression_1_Portion1.appendValue(m.getItemName(), null);
                    }
                    currentTextExpression_0_Content1 = currentTextExpression_1_Portion1.getSpannableText();
                }
                itemNameCell.setContent(currentTextExpression_0_Content1);

                priceInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                priceInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplateSpannable currentTextExpression_0_Content2 = null;
                {
                    final N4TemplatePortionBuilder currentTextExpression_1_Portion1 = new N4TemplatePortionBuilder(m);
                    {
                        currentTextExpression_1_Portion1.appendValue(m.getPriceInfo(), null);
                    }
                    currentTextExpression_0_Content2 = currentTextExpression_1_Portion1.getSpannableText();
                }
                priceInfoCell.setContent(currentTextExpression_0_Content2);

                // The option cell receives only new content; its temporal value and status level
                // are not set here, unlike the name and price cells.
                N4TemplateSpannable currentTextExpression_0_Content4 = null;
                {
                    final N4TemplatePortionBuilder currentTextExpression_1_Portion1 = new N4TemplatePortionBuilder(m);
                    {
                        // The ADDITIONAL text class opened here wraps the appended option value
                        // and must be closed by endTextClass before getSpannableText.
                        currentTextExpression_1_Portion1.appendTextClass(N4TemplateFormattingClass.ADDITIONAL);
                    }
                    {
                        currentTextExpression_1_Portion1.appendValue(m.getOptionInfo(), null);
                    }
                    {
                        currentTextExpression_1_Portion1.endTextClass();
                    }
                    currentTextExpression_0_Content4 = currentTextExpression_1_Portion1.getSpannableText();
                }
                optionInfoCell.setContent(currentTextExpression_0_Content4);
            }

        };
    }
}
