package com.n4.framework.ui.templates.ui.templates.sales.salesitem;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.salesitem.SalesItemInRegisterTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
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
 * Template API for a sales item shown in a register. Its only member builds a four-row layout and
 * returns the provider that later fills the cells.
 */
public class SalesItemInRegisterTemplateValueTemplateAPI extends N4TemplateAPIBase
{
    /**
     * Builds the rows of the escrow-in register template on the given API and returns
     * a provider that fills their content later.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterEscrowInVariant1 (N4TemplateRowAPI templateAPI, Object _model_, Object imageOptions, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
    {
        Context _context_ = templateAPI.getViewContext();
        // Throws ClassCastException if the model is not a SalesItemInRegisterTemplateValue. The
        // provider below casts its own model argument again on every update.
        SalesItemInRegisterTemplateValue model = (SalesItemInRegisterTemplateValue)_model_;

        // Create row, cell, content and provider.
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cell00 = new N4TemplateCellView(_context_, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateImageCellView cell00_template = new N4TemplateImageCellView(_context_, N4TemplateCellGraphicAPI.CellSize.M, null, "EscrowIn");
        cell00_template.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell00_template.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cell00.setContentView(cell00_template);
        // The span of 4 equals the number of rows added to templateAPI. Adding or removing a row
        // means changing this count as well.
        cell00.setRowSpan(4);
        row0.addCell(cell00);

        N4TemplateCellView cell01 = new N4TemplateCellView(_context_, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell01_template = new N4TemplateTextCellView(_context_, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell01_template.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell01_template.setLineSpacing(2);
        cell01_template.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell01.setContentView(cell01_template);
        row0.addCell(cell01);

        N4TemplateCellView cell02 = new N4TemplateCellView(_context_, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView cell02_template = new N4TemplateValueCellView(_context_, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell02_template.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell02_template.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell02.setContentView(cell02_template);
        row0.addCell(cell02);
        templateAPI.addRow(row0);

        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Takes the first column slot, which the row-spanning image cell from row 0 covers, so
        // cell10 lines up with cell01. Rows 2 and 3 do the same.
        row1.addCell(null);

        N4TemplateCellView cell10 = new N4TemplateCellView(_context_, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell10_template = new N4TemplateTextCellView(_context_, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell10_template.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell10_template.setLineSpacing(2);
        cell10_template.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell10.setContentView(cell10_template);
        row1.addCell(cell10);
        templateAPI.addRow(row1);

        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row2.addCell(null);

        N4TemplateCellView cell20 = new N4TemplateCellView(_context_, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell20_template = new N4TemplateTextCellView(_context_, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell20_template.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell20_template.setLineSpacing(2);
        cell20_template.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell20.setContentView(cell20_template);
        row2.addCell(cell20);
        templateAPI.addRow(row2);

        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row3.addCell(null);

        N4TemplateCellView cell30 = new N4TemplateCellView(_context_, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell30_template = new N4TemplateTextCellView(_context_, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell30_template.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell30_template.setLineSpacing(2);
        cell30_template.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell30.setContentView(cell30_template);
        row3.addCell(cell30);
        templateAPI.addRow(row3);

        // The provider keeps references to the content views created above, so they must stay
        // effectively final. Every updateTemplate call builds fresh portion builders, so no text
        // is kept in a builder between calls.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object _model_, Object imageOptions, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
            {
                // Cast model object.
                SalesItemInRegisterTemplateValue model = (SalesItemInRegisterTemplateValue)_model_;

                // Update cell and contents.
                {
                    // Passes the same "EscrowIn" string that the image cell was constructed with.
                    cell00_template.setImage(model.getIdentityImage(),  imageOptions, "EscrowIn");
                    
                    cell01_template.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell01_template.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder cell01_content_builder$ = new N4TemplatePortionBuilder(model);
                    cell01_content_builder$.appendValue(model.getItemName(), null);
                    cell01_template.setContent(cell01_content_builder$.getSpannableText());

                    cell02_template.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell02_template.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder cell02_content_builder$ = new N4TemplatePortionBuilder(model);
                    cell02_content_builder$.appendValue(model.getPriceInfo(), null);
                    cell02_template.setContent(cell02_content_builder$.getSpannableText());

                    cell10_template.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell10_template.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder cell10_content_builder$ = new N4TemplatePortionBuilder(model);
                    // The brand name is always appended. Only the manufacturer name depends on the
                    // check below.
                    cell10_content_builder$.appendValue(model.getBrandName(), null);
                    // Unlike the checks in the rows below, "brandName" is passed as the third
                    // argument, not the second. Moving it swaps the case in which the manufacturer
                    // name is added.
                    if (N4TemplateBuilderBase.whenSetOrNot(model, null, "brandName")) {
                        cell10_content_builder$.appendValue(model.getManufacturerName(), null);
                    }
                    cell10_template.setContent(cell10_content_builder$.getSpannableText());

                    // Rows 2 and 3 pass null as the second argument here, while rows 0 and 1 pass
                    // NONE.
                    cell20_template.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    cell20_template.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    // Each optional part appends a DOT separator after itself, and the sales type
                    // info is always appended last. So the line never ends with a separator. With
                    // both parts set it reads articleID, dot, category, dot, sales type. With
                    // neither set it shows only the sales type info.
                    N4TemplatePortionBuilder cell20_content_builder$ = new N4TemplatePortionBuilder(model);
                    // Field names are passed as strings. Renaming articleID or salesCategoryName
                    // in the model would not be caught by the compiler and would only change what
                    // this check sees.
                    if (N4TemplateBuilderBase.whenSetOrNot(model, "articleID", null)) {
                        cell20_content_builder$.appendValue(model.getArticleID(), null);
                        cell20_content_builder$.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(model, "salesCategoryName", null)) {
                        cell20_content_builder$.appendValue(model.getSalesCategoryName(), null);
                        cell20_content_builder$.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    }
                    cell20_content_builder$.appendValue(model.getSalesTypeInfo(), null);
                    cell20_template.setContent(cell20_content_builder$.getSpannableText());

                    cell30_template.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    cell30_template.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    // Feature badges are built for indices 0 to 7 only. Entries at index 8 or
                    // higher are never rendered in this cell.
                    N4TemplatePortionBuilder cell30_content_builder$ = new N4TemplatePortionBuilder(model);
                    // Each index is checked twice, first for an icon and then for a label. The
                    // checks are independent, so one feature can yield two badges, each followed
                    // by the same "text" value. Keep this icon-then-label order if indices are
                    // added.
                    if (N4TemplateBuilderBase.whenSetOrNot(model, "productFeatures[0].icon", null)) {
                        // Every appendBadge is closed by endBadge within the same block. Content
                        // appended between the two belongs to that badge.
                        cell30_content_builder$.appendBadge(false);
                        // The selector paths such as "productFeatures[0].icon" are plain strings.
                        // The index and member names must match the model's structure, because the
                        // compiler does not check them.
                        cell30_content_builder$.appendIconWithSelector("productFeatures[0].icon", false);
                        cell30_content_builder$.appendSelector("productFeatures[0].text", null);
                        cell30_content_builder$.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(model, "productFeatures[0].label", null)) {
                        cell30_content_builder$.appendBadge(false);
                        cell30_content_builder$.appendSelector("productFeatures[0].label", null);
                        cell30_content_builder$.appendSelector("productFeatures[0].text", null);
                        cell30_content_builder$.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(model, "productFeatures[1].icon", null)) {
                        cell30_content_builder$.appendBadge(false);
                        cell30_content_builder$.appendIconWithSelector("productFeatures[1].icon", false);
                        cell30_content_builder$.appendSelector("productFeatures[1].text", null);
                        cell30_content_builder$.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(model, "productFeatures[1].label", null)) {
                        cell30_content_builder$.appendBadge(false);
                        cell30_content_builder$.appendSelector("productFeatures[1].label", null);
                        cell30_content_builder$.appendSelector("productFeatures[1].text", null);
                        cell30_content_builder$.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(model, "productFeatures[2].icon", null)) {
                        cell30_content_builder$.appendBadge(false);
                        cell30_content_builder$.appendIconWithSelector("productFeatures[2].icon", false);
                        cell30_content_builder$.appendSelector("productFeatures[2].text", null);
                        cell30_content_builder$.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(model, "productFeatures[2].label", null)) {
                        cell30_content_builder$.appendBadge(false);
                        cell30_content_builder$.appendSelector("productFeatures[2].label", null);
                        cell30_content_builder$.appendSelector("productFeatures[2].text", null);
                        cell30_content_builder$.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(model, "productFeatures[3].icon", null)) {
                        cell30_content_builder$.appendBadge(false);
                        cell30_content_builder$.appendIconWithSelector("productFeatures[3].icon", false);
                        cell30_content_builder$.appendSelector("productFeatures[3].text", null);
                        cell30_content_builder$.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(model, "productFeatures[3].label", null)) {
                        cell30_content_builder$.appendBadge(false);
                        cell30_content_builder$.appendSelector("productFeatures[3].label", null);
                        cell30_content_builder$.appendSelector("productFeatures[3].text", null);
                        cell30_content_builder$.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(model, "productFeatures[4].icon", null)) {
                        cell30_content_builder$.appendBadge(false);
                        cell30_content_builder$.appendIconWithSelector("productFeatures[4].icon", false);
                        cell30_content_builder$.appendSelector("productFeatures[4].text", null);
                        cell30_content_builder$.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(model, "productFeatures[4].label", null)) {
                        cell30_content_builder$.appendBadge(false);
                        cell30_content_builder$.appendSelector("productFeatures[4].label", null);
                        cell30_content_builder$.appendSelector("productFeatures[4].text", null);
                        cell30_content_builder$.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(model, "productFeatures[5].icon", null)) {
                        cell30_content_builder$.appendBadge(false);
                        cell30_content_builder$.appendIconWithSelector("productFeatures[5].icon", false);
                        cell30_content_builder$.appendSelector("productFeatures[5].text", null);
                        cell30_content_builder$.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(model, "productFeatures[5].label", null)) {
                        cell30_content_builder$.appendBadge(false);
                        cell30_content_builder$.appendSelector("productFeatures[5].label", null);
                        cell30_content_builder$.appendSelector("productFeatures[5].text", null);
                        cell30_content_builder$.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(model, "productFeatures[6].icon", null)) {
                        cell30_content_builder$.appendBadge(false);
                        cell30_content_builder$.appendIconWithSelector("productFeatures[6].icon", false);
                        cell30_content_builder$.appendSelector("productFeatures[6].text", null);
                        cell30_content_builder$.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(model, "productFeatures[6].label", null)) {
                        cell30_content_builder$.appendBadge(false);
                        cell30_content_builder$.appendSelector("productFeatures[6].label", null);
                        cell30_content_builder$.appendSelector("productFeatures[6].text", null);
                        cell30_content_builder$.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(model, "productFeatures[7].icon", null)) {
                        cell30_content_builder$.appendBadge(false);
                        cell30_content_builder$.appendIconWithSelector("productFeatures[7].icon", false);
                        cell30_content_builder$.appendSelector("productFeatures[7].text", null);
                        cell30_content_builder$.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(model, "productFeatures[7].label", null)) {
                        cell30_content_builder$.appendBadge(false);
                        cell30_content_builder$.appendSelector("productFeatures[7].label", null);
                        cell30_content_builder$.appendSelector("productFeatures[7].text", null);
                        cell30_content_builder$.endBadge();
                    }
                    // The content covers only the badges whose checks passed. If none passed, the
                    // builder for this cell receives nothing.
                    cell30_template.setContent(cell30_content_builder$.getSpannableText());

                }
            }
        };
    }

}
