package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithValueColumn;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * This holds one layout builder per output variant for DoubleLineTemplateValueWithValueColumn. The
 * footer, anchor and list variants lay out primary info and value on one row and secondary info
 * and value on a second row. The multi-column variant keeps only the info column.
 */
public class DoubleLineTemplateValueWithValueColumnTemplateAPI extends N4TemplateAPIBase {

    /**
     * This builds the footer variant: two rows, each with a left-aligned text cell and a
     * right-aligned value cell. It returns a provider that later fills those cells from a
     * DoubleLineTemplateValueWithValueColumn. The cast of obj happens before any row is added, so
     * an incompatible object throws ClassCastException and rowAPI is left unchanged.
     */
    @SuppressWarnings("unchecked")    
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputFooterOUTPUT_FOOTERVariant1(final N4TemplateRowAPI rowAPI, final Object obj, final Object context, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {
    
        // Every cell view in this layout is created with the rowAPI's view context.
        final Context viewContext = rowAPI.getViewContext();

        // Did we get a compatible object?
        final DoubleLineTemplateValueWithValueColumn t_ui_templates_DoubleLineTemplateValueWithValueColumn = (DoubleLineTemplateValueWithValueColumn) obj;

        // Nothing sets cell content while building. The cells stay empty until the returned
        // provider's updateTemplate is called with an object.
        N4TemplateRow templateRow0 = null;
        N4TemplateRow templateRow1 = null;
        
        // Both rows use the same M row spacing.
        templateRow0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The cell0 wrapper variable is reused for every column. Each wrapper must be added to its
        // row before cell0 is reassigned, or that column is lost.
        N4TemplateCellView cell0 = new N4TemplateCellView(
            viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Row 0 uses PRIMARY formatting and row 1 uses SECONDARY. That is the only visual
        // difference between the two rows.
        N4TemplateTextCellView cell0101 = new N4TemplateTextCellView(
            viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.PRIMARY);
        // Cell names encode position as row then column: 0101 is row 1 column 1 and 0202 is row 2
        // column 2. The prefixed alias is the reference the update provider writes into later.
        N4TemplateTextCellView footerViewCell0101 = cell0101;

        cell0101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Line spacing is set only on the text cells. The value cells keep their default.
        cell0101.setLineSpacing(2);
        
        // Both columns of a row use TEXT_BASELINE, so the info text and the value line up on one
        // baseline even when their formatting differs.
        cell0101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell0.setContentView(cell0101);
        templateRow0.addCell(cell0);

        // The left column is AUTO_SIZE and this one is CONTENT_SIZE, so the info text takes the
        // remaining width and the value column keeps its own width.
        cell0 = new N4TemplateCellView(
            viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView cell0102 = new N4TemplateValueCellView(
            viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateValueCellView.FormattingClass.PRIMARY);
        // The value cell alias is captured by the update provider, in the same way as the text
        // cell alias.
        N4TemplateValueCellView footerViewCell0102 = cell0102;

        // Values are right aligned, opposite to the left-aligned info text in the same row.
        cell0102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // This caps how wide the value column may grow, at size L, while its base size stays M.
        cell0102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        
        // This matches the TEXT_BASELINE of the text cell in the same row, so the two columns
        // align.
        cell0102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell0.setContentView(cell0102);
        templateRow0.addCell(cell0);


        // The row is added only after both of its cells are in place. Rows are added primary
        // first, then secondary.
        rowAPI.addRow(templateRow0);

        
        templateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell0 = new N4TemplateCellView(
            viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Row 1 repeats row 0's column setup. Only the formatting class changes, to SECONDARY.
        N4TemplateTextCellView cell0201 = new N4TemplateTextCellView(
            viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.SECONDARY);
        N4TemplateTextCellView footerViewCell0201 = cell0201;

        cell0201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell0201.setLineSpacing(2);
        
        cell0201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell0.setContentView(cell0201);
        templateRow1.addCell(cell0);

        cell0 = new N4TemplateCellView(
            viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Like 0102, this value cell is right aligned, capped at size L and baseline aligned, but
        // it uses SECONDARY formatting.
        N4TemplateValueCellView cell0202 = new N4TemplateValueCellView(
            viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateValueCellView.FormattingClass.SECONDARY);
        N4TemplateValueCellView footerViewCell0202 = cell0202;

        cell0202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell0202.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        
        cell0202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell0.setContentView(cell0202);
        templateRow1.addCell(cell0);


        // After this call both rows are registered with rowAPI. Everything after this point
        // concerns later content updates.
        rowAPI.addRow(templateRow1);

        // This object is returned from this function and can be used later to update the
        // template if it changes
        return new N4TemplateProvider.TemplateUpdateProvider() {
            // updateTemplate never rebuilds the layout. It only writes into the cells captured at
            // build time, so the row and cell structure is fixed once this method returns. The obj
            // cast inside shadows the build-time one, so the text always comes from the object
            // passed to this call, not from the object the layout was built with.
            @Override
            public void updateTemplate(Object obj, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                
                // Did we get a compatible object?
                final DoubleLineTemplateValueWithValueColumn t_ui_templates_DoubleLineTemplateValueWithValueColumn = (DoubleLineTemplateValueWithValueColumn) obj;

                // Every argument passed here is null or TemporalValue.NONE, so no temporal value
                // is bound from the object. The call runs on each update, not once at build time.
                TemporalValue _footerViewCell0101_temporalValue = N4TemplateBuilderBase.chooseValue(null,
                    TemporalValue.NONE, TemporalValue.NONE);
                footerViewCell0101.setTemporalValue(_footerViewCell0101_temporalValue);
                // The status level is chosen the same way, from null and StatusLevel.NONE only.
                StatusLevel _footerViewCell0101_statusLevel = N4TemplateBuilderBase.chooseValue(null,
                    StatusLevel.NONE, StatusLevel.NONE);
                footerViewCell0101.setStatusLevel(_footerViewCell0101_statusLevel);
                
                
                // A fresh builder is created per cell on every call. Text for one cell is never
                // built in a builder used by another cell or by an earlier update.
                N4TemplatePortionBuilder _footerViewCell0101_templatePortionBuilder = new N4TemplatePortionBuilder(t_ui_templates_DoubleLineTemplateValueWithValueColumn);
                // Variable Fragment, primaryInfo
                _footerViewCell0101_templatePortionBuilder.appendValue
                    (t_ui_templates_DoubleLineTemplateValueWithValueColumn.getPrimaryInfo(), null);
                // Content is replaced with the builder's spannable text on every update.
                footerViewCell0101.setContent(_footerViewCell0101_templatePortionBuilder.getSpannableText());
                // Value cells receive the same NONE-only temporal and status choices as the text
                // cells.
                TemporalValue _footerViewCell0102_temporalValue = N4TemplateBuilderBase.chooseValue(null,
                    TemporalValue.NONE, TemporalValue.NONE);
                footerViewCell0102.setTemporalValue(_footerViewCell0102_temporalValue);
                StatusLevel _footerViewCell0102_statusLevel = N4TemplateBuilderBase.chooseValue(null,
                    StatusLevel.NONE, StatusLevel.NONE);
                footerViewCell0102.setStatusLevel(_footerViewCell0102_statusLevel);
                
                
                // The value cell gets its text through the same portion builder path as the info
                // cell.
                N4TemplatePortionBuilder _footerViewCell0102_templatePortionBuilder = new N4TemplatePortionBuilder(t_ui_templates_DoubleLineTemplateValueWithValueColumn);
                // Variable Fragment, primaryValue
                _footerViewCell0102_templatePortionBuilder.appendValue
                    (t_ui_templates_DoubleLineTemplateValueWithValueColumn.getPrimaryValue(), null);
                footerViewCell0102.setContent(_footerViewCell0102_templatePortionBuilder.getSpannableText());
                // The second row's cells are filled in the same order as the first row's: info,
                // then value.
                TemporalValue _footerViewCell0201_temporalValue = N4TemplateBuilderBase.chooseValue(null,
                    TemporalValue.NONE, TemporalValue.NONE);
                footerViewCell0201.setTemporalValue(_footerViewCell0201_temporalValue);
                StatusLevel _footerViewCell0201_statusLevel = N4TemplateBuilderBase.chooseValue(null,
                    StatusLevel.NONE, StatusLevel.NONE);
                footerViewCell0201.setStatusLevel(_footerViewCell0201_statusLevel);
                
                
                N4TemplatePortionBuilder _footerViewCell0201_templatePortionBuilder = new N4TemplatePortionBuilder(t_ui_templates_DoubleLineTemplateValueWithValueColumn);
                // Variable Fragment, secondaryInfo
                _footerViewCell0201_templatePortionBuilder.appendValue
                    (t_ui_templates_DoubleLineTemplateValueWithValueColumn.getSecondaryInfo(), null);
                footerViewCell0201.setContent(_footerViewCell0201_templatePortionBuilder.getSpannableText());
                // This is the last cell of the footer layout, filled from getSecondaryValue.
                TemporalValue _footerViewCell0202_temporalValue = N4TemplateBuilderBase.chooseValue(null,
                    TemporalValue.NONE, TemporalValue.NONE);
                footerViewCell0202.setTemporalValue(_footerViewCell0202_temporalValue);
                StatusLevel _footerViewCell0202_statusLevel = N4TemplateBuilderBase.chooseValue(null,
                    StatusLevel.NONE, StatusLevel.NONE);
                footerViewCell0202.setStatusLevel(_footerViewCell0202_statusLevel);
                
                
                N4TemplatePortionBuilder _footerViewCell0202_templatePortionBuilder = new N4TemplatePortionBuilder(t_ui_templates_DoubleLineTemplateValueWithValueColumn);
                // Variable Fragment, secondaryValue
                _footerViewCell0202_templatePortionBuilder.appendValue
                    (t_ui_templates_DoubleLineTemplateValueWithValueColumn.getSecondaryValue(), null);
                footerViewCell0202.setContent(_footerViewCell0202_templatePortionBuilder.getSpannableText());
            }
        };

    }
    @SuppressWarnings("unchecked")    
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputAnchorOUTPUT_ANCHORVariant1(final N4TemplateRowAPI rowAPI, final Object obj, final Object context, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {
    
        final Context viewContext = rowAPI.getViewContext();

        // Did we get a compatible object?
        final DoubleLineTemplateValueWithValueColumn t_ui_templates_DoubleLineTemplateValueWithValueColumn = (DoubleLineTemplateValueWithValueColumn) obj;

        N4TemplateRow templateRow0 = null;
        N4TemplateRow templateRow1 = null;
        
        templateRow0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell0 = new N4TemplateCellView(
            viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell0101 = new N4TemplateTextCellView(
            viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.PRIMARY);
        N4TemplateTextCellView anchorViewCell0101 = cell0101;

        cell0101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell0101.setLineSpacing(2);
        
        cell0101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell0.setContentView(cell0101);
        templateRow0.addCell(cell0);

        cell0 = new N4TemplateCellView(
            viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView cell0102 = new N4TemplateValueCellView(
            viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateValueCellView.FormattingClass.PRIMARY);
        N4TemplateValueCellView anchorViewCell0102 = cell0102;

        cell0102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell0102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        
        cell0102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell0.setContentView(cell0102);
        templateRow0.addCell(cell0);


        rowAPI.addRow(templateRow0);

        
        templateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell0 = new N4TemplateCellView(
            viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell0201 = new N4TemplateTextCellView(
            viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.SECONDARY);
        N4TemplateTextCellView anchorViewCell0201 = cell0201;

        cell0201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell0201.setLineSpacing(2);
        
        cell0201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell0.setContentView(cell0201);
        templateRow1.addCell(cell0);

        cell0 = new N4TemplateCellView(
            viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView cell0202 = new N4TemplateValueCellView(
            viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateValueCellView.FormattingClass.SECONDARY);
        N4TemplateValueCellView anchorViewCell0202 = cell0202;

        cell0202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell0202.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        
        cell0202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell0.setContentView(cell0202);
        templateRow1.addCell(cell0);


        rowAPI.addRow(templateRow1);

        // This object is returned from this function and can be used later to update the
        // template if it changes
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object obj, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                
                // Did we get a compatible object?
                final DoubleLineTemplateValueWithValueColumn t_ui_templates_DoubleLineTemplateValueWithValueColumn = (DoubleLineTemplateValueWithValueColumn) obj;

                TemporalValue _anchorViewCell0101_temporalValue = N4TemplateBuilderBase.chooseValue(null,
                    TemporalValue.NONE, TemporalValue.NONE);
                anchorViewCell0101.setTemporalValue(_anchorViewCell0101_temporalValue);
                StatusLevel _anchorViewCell0101_statusLevel = N4TemplateBuilderBase.chooseValue(null,
                    StatusLevel.NONE, StatusLevel.NONE);
                anchorViewCell0101.setStatusLevel(_anchorViewCell0101_statusLevel);
                
                
                N4TemplatePortionBuilder _anchorViewCell0101_templatePortionBuilder = new N4TemplatePortionBuilder(t_ui_templates_DoubleLineTemplateValueWithValueColumn);
                // Variable Fragment, primaryInfo
                _anchorViewCell0101_templatePortionBuilder.appendValue
                    (t_ui_templates_DoubleLineTemplateValueWithValueColumn.getPrimaryInfo(), null);
                anchorViewCell0101.setContent(_anchorViewCell0101_templatePortionBuilder.getSpannableText());
                TemporalValue _anchorViewCell0102_temporalValue = N4TemplateBuilderBase.chooseValue(null,
                    TemporalValue.NONE, TemporalValue.NONE);
                anchorViewCell0102.setTemporalValue(_anchorViewCell0102_temporalValue);
                StatusLevel _anchorViewCell0102_statusLevel = N4TemplateBuilderBase.chooseValue(null,
                    StatusLevel.NONE, StatusLevel.NONE);
                anchorViewCell0102.setStatusLevel(_anchorViewCell0102_statusLevel);
                
                
                N4TemplatePortionBuilder _anchorViewCell0102_templatePortionBuilder = new N4TemplatePortionBuilder(t_ui_templates_DoubleLineTemplateValueWithValueColumn);
                // Variable Fragment, primaryValue
                _anchorViewCell0102_templatePortionBuilder.appendValue
                    (t_ui_templates_DoubleLineTemplateValueWithValueColumn.getPrimaryValue(), null);
                anchorViewCell0102.setContent(_anchorViewCell0102_templatePortionBuilder.getSpannableText());
                TemporalValue _anchorViewCell0201_temporalValue = N4TemplateBuilderBase.chooseValue(null,
                    TemporalValue.NONE, TemporalValue.NONE);
                anchorViewCell0201.setTemporalValue(_anchorViewCell0201_temporalValue);
                StatusLevel _anchorViewCell0201_statusLevel = N4TemplateBuilderBase.chooseValue(null,
                    StatusLevel.NONE, StatusLevel.NONE);
                anchorViewCell0201.setStatusLevel(_anchorViewCell0201_statusLevel);
                
                
                N4TemplatePortionBuilder _anchorViewCell0201_templatePortionBuilder = new N4TemplatePortionBuilder(t_ui_templates_DoubleLineTemplateValueWithValueColumn);
                // Variable Fragment, secondaryInfo
                _anchorViewCell0201_templatePortionBuilder.appendValue
                    (t_ui_templates_DoubleLineTemplateValueWithValueColumn.getSecondaryInfo(), null);
                anchorViewCell0201.setContent(_anchorViewCell0201_templatePortionBuilder.getSpannableText());
                TemporalValue _anchorViewCell0202_temporalValue = N4TemplateBuilderBase.chooseValue(null,
                    TemporalValue.NONE, TemporalValue.NONE);
                anchorViewCell0202.setTemporalValue(_anchorViewCell0202_temporalValue);
                StatusLevel _anchorViewCell0202_statusLevel = N4TemplateBuilderBase.chooseValue(null,
                    StatusLevel.NONE, StatusLevel.NONE);
                anchorViewCell0202.setStatusLevel(_anchorViewCell0202_statusLevel);
                
                
                N4TemplatePortionBuilder _anchorViewCell0202_templatePortionBuilder = new N4TemplatePortionBuilder(t_ui_templates_DoubleLineTemplateValueWithValueColumn);
                // Variable Fragment, secondaryValue
                _anchorViewCell0202_templatePortionBuilder.appendValue
                    (t_ui_templates_DoubleLineTemplateValueWithValueColumn.getSecondaryValue(), null);
                anchorViewCell0202.setContent(_anchorViewCell0202_templatePortionBuilder.getSpannableText());
            }
        };

    }
    @SuppressWarnings("unchecked")    
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputListOUTPUT_LISTVariant1(final N4TemplateRowAPI rowAPI, final Object obj, final Object context, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {
    
        final Context viewContext = rowAPI.getViewContext();

        // Did we get a compatible object?
        final DoubleLineTemplateValueWithValueColumn t_ui_templates_DoubleLineTemplateValueWithValueColumn = (DoubleLineTemplateValueWithValueColumn) obj;

        N4TemplateRow templateRow0 = null;
        N4TemplateRow templateRow1 = null;
        
        templateRow0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell0 = new N4TemplateCellView(
            viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell0101 = new N4TemplateTextCellView(
            viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.PRIMARY);
        N4TemplateTextCellView listViewCell0101 = cell0101;

        cell0101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell0101.setLineSpacing(2);
        
        cell0101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell0.setContentView(cell0101);
        templateRow0.addCell(cell0);

        cell0 = new N4TemplateCellView(
            viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView cell0102 = new N4TemplateValueCellView(
            viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateValueCellView.FormattingClass.PRIMARY);
        N4TemplateValueCellView listViewCell0102 = cell0102;

        cell0102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell0102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        
        cell0102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell0.setContentView(cell0102);
        templateRow0.addCell(cell0);


        rowAPI.addRow(templateRow0);

        
        templateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell0 = new N4TemplateCellView(
            viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell0201 = new N4TemplateTextCellView(
            viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.SECONDARY);
        N4TemplateTextCellView listViewCell0201 = cell0201;

        cell0201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell0201.setLineSpacing(2);
        
        cell0201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell0.setContentView(cell0201);
        templateRow1.addCell(cell0);

        cell0 = new N4TemplateCellView(
            viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView cell0202 = new N4TemplateValueCellView(
            viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateValueCellView.FormattingClass.SECONDARY);
        N4TemplateValueCellView listViewCell0202 = cell0202;

        cell0202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell0202.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        
        cell0202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell0.setContentView(cell0202);
        templateRow1.addCell(cell0);


        rowAPI.addRow(templateRow1);

        // This object is returned from this function and can be used later to update the
        // template if it changes
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object obj, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                
                // Did we get a compatible object?
                final DoubleLineTemplateValueWithValueColumn t_ui_templates_DoubleLineTemplateValueWithValueColumn = (DoubleLineTemplateValueWithValueColumn) obj;

                TemporalValue _listViewCell0101_temporalValue = N4TemplateBuilderBase.chooseValue(null,
                    TemporalValue.NONE, TemporalValue.NONE);
                listViewCell0101.setTemporalValue(_listViewCell0101_temporalValue);
                StatusLevel _listViewCell0101_statusLevel = N4TemplateBuilderBase.chooseValue(null,
                    StatusLevel.NONE, StatusLevel.NONE);
                listViewCell0101.setStatusLevel(_listViewCell0101_statusLevel);
                
                
                N4TemplatePortionBuilder _listViewCell0101_templatePortionBuilder = new N4TemplatePortionBuilder(t_ui_templates_DoubleLineTemplateValueWithValueColumn);
                // Variable Fragment, primaryInfo
                _listViewCell0101_templatePortionBuilder.appendValue
                    (t_ui_templates_DoubleLineTemplateValueWithValueColumn.getPrimaryInfo(), null);
                listViewCell0101.setContent(_listViewCell0101_templatePortionBuilder.getSpannableText());
                TemporalValue _listViewCell0102_temporalValue = N4TemplateBuilderBase.chooseValue(null,
                    TemporalValue.NONE, TemporalValue.NONE);
                listViewCell0102.setTemporalValue(_listViewCell0102_temporalValue);
                StatusLevel _listViewCell0102_statusLevel = N4TemplateBuilderBase.chooseValue(null,
                    StatusLevel.NONE, StatusLevel.NONE);
                listViewCell0102.setStatusLevel(_listViewCell0102_statusLevel);
                
                
                N4TemplatePortionBuilder _listViewCell0102_templatePortionBuilder = new N4TemplatePortionBuilder(t_ui_templates_DoubleLineTemplateValueWithValueColumn);
                // Variable Fragment, primaryValue
                _listViewCell0102_templatePortionBuilder.appendValue
                    (t_ui_templates_DoubleLineTemplateValueWithValueColumn.getPrimaryValue(), null);
                listViewCell0102.setContent(_listViewCell0102_templatePortionBuilder.getSpannableText());
                TemporalValue _listViewCell0201_temporalValue = N4TemplateBuilderBase.chooseValue(null,
                    TemporalValue.NONE, TemporalValue.NONE);
                listViewCell0201.setTemporalValue(_listViewCell0201_temporalValue);
                StatusLevel _listViewCell0201_statusLevel = N4TemplateBuilderBase.chooseValue(null,
                    StatusLevel.NONE, StatusLevel.NONE);
                listViewCell0201.setStatusLevel(_listViewCell0201_statusLevel);
                
                
                N4TemplatePortionBuilder _listViewCell0201_templatePortionBuilder = new N4TemplatePortionBuilder(t_ui_templates_DoubleLineTemplateValueWithValueColumn);
                // Variable Fragment, secondaryInfo
                _listViewCell0201_templatePortionBuilder.appendValue
                    (t_ui_templates_DoubleLineTemplateValueWithValueColumn.getSecondaryInfo(), null);
                listViewCell0201.setContent(_listViewCell0201_templatePortionBuilder.getSpannableText());
                TemporalValue _listViewCell0202_temporalValue = N4TemplateBuilderBase.chooseValue(null,
                    TemporalValue.NONE, TemporalValue.NONE);
                listViewCell0202.setTemporalValue(_listViewCell0202_temporalValue);
                StatusLevel _listViewCell0202_statusLevel = N4TemplateBuilderBase.chooseValue(null,
                    StatusLevel.NONE, StatusLevel.NONE);
                listViewCell0202.setStatusLevel(_listViewCell0202_statusLevel);
                
                
                N4TemplatePortionBuilder _listViewCell0202_templatePortionBuilder = new N4TemplatePortionBuilder(t_ui_templates_DoubleLineTemplateValueWithValueColumn);
                // Variable Fragment, secondaryValue
                _listViewCell0202_templatePortionBuilder.appendValue
                    (t_ui_templates_DoubleLineTemplateValueWithValueColumn.getSecondaryValue(), null);
                listViewCell0202.setContent(_listViewCell0202_templatePortionBuilder.getSpannableText());
            }
        };

    }
    /**
     * The multi-column variant builds only the left text column. Row 0 holds the primary info and
     * row 1 the secondary info. The value cells and their primaryValue and secondaryValue
     * fragments are absent, so those values never appear in this layout.
     */
    @SuppressWarnings("unchecked")    
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNVariant1(final N4TemplateRowAPI rowAPI, final Object obj, final Object context, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {
    
        final Context viewContext = rowAPI.getViewContext();

        // Did we get a compatible object?
        final DoubleLineTemplateValueWithValueColumn t_ui_templates_DoubleLineTemplateValueWithValueColumn = (DoubleLineTemplateValueWithValueColumn) obj;

        N4TemplateRow templateRow0 = null;
        N4TemplateRow templateRow1 = null;
        
        templateRow0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell0 = new N4TemplateCellView(
            viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell0101 = new N4TemplateTextCellView(
            viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.PRIMARY);
        N4TemplateTextCellView listMultiColumnViewCell0101 = cell0101;

        cell0101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell0101.setLineSpacing(2);
        
        cell0101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell0.setContentView(cell0101);
        templateRow0.addCell(cell0);


        // Row 0 here has a single cell, so it is added right after the primary info cell.
        rowAPI.addRow(templateRow0);

        
        templateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell0 = new N4TemplateCellView(
            viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell0201 = new N4TemplateTextCellView(
            viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.SECONDARY);
        N4TemplateTextCellView listMultiColumnViewCell0201 = cell0201;

        cell0201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell0201.setLineSpacing(2);
        
        cell0201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell0.setContentView(cell0201);
        templateRow1.addCell(cell0);


        // Row 1 likewise has a single cell, holding the secondary info.
        rowAPI.addRow(templateRow1);

        // This object is returned from this function and can be used later to update the
        // template if it changes
        return new N4TemplateProvider.TemplateUpdateProvider() {
            // Only the two info cells exist in this variant, so the update fills 0101 and 0201 and
            // reads no value getters.
            @Override
            public void updateTemplate(Object obj, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                
                // Did we get a compatible object?
                final DoubleLineTemplateValueWithValueColumn t_ui_templates_DoubleLineTemplateValueWithValueColumn = (DoubleLineTemplateValueWithValueColumn) obj;

                TemporalValue _listMultiColumnViewCell0101_temporalValue = N4TemplateBuilderBase.chooseValue(null,
                    TemporalValue.NONE, TemporalValue.NONE);
                listMultiColumnViewCell0101.setTemporalValue(_listMultiColumnViewCell0101_temporalValue);
                StatusLevel _listMultiColumnViewCell0101_statusLevel = N4TemplateBuilderBase.chooseValue(null,
                    StatusLevel.NONE, StatusLevel.NONE);
                listMultiColumnViewCell0101.setStatusLevel(_listMultiColumnViewCell0101_statusLevel);
                
                
                N4TemplatePortionBuilder _listMultiColumnViewCell0101_templatePortionBuilder = new N4TemplatePortionBuilder(t_ui_templates_DoubleLineTemplateValueWithValueColumn);
                // Variable Fragment, primaryInfo
                _listMultiColumnViewCell0101_templatePortionBuilder.appendValue
                    (t_ui_templates_DoubleLineTemplateValueWithValueColumn.getPrimaryInfo(), null);
                listMultiColumnViewCell0101.setContent(_listMultiColumnViewCell0101_templatePortionBuilder.getSpannableText());
                // This is the second and last cell in this variant, filled from getSecondaryInfo.
                TemporalValue _listMultiColumnViewCell0201_temporalValue = N4TemplateBuilderBase.chooseValue(null,
                    TemporalValue.NONE, TemporalValue.NONE);
                listMultiColumnViewCell0201.setTemporalValue(_listMultiColumnViewCell0201_temporalValue);
                StatusLevel _listMultiColumnViewCell0201_statusLevel = N4TemplateBuilderBase.chooseValue(null,
                    StatusLevel.NONE, StatusLevel.NONE);
                listMultiColumnViewCell0201.setStatusLevel(_listMultiColumnViewCell0201_statusLevel);
                
                
                N4TemplatePortionBuilder _listMultiColumnViewCell0201_templatePortionBuilder = new N4TemplatePortionBuilder(t_ui_templates_DoubleLineTemplateValueWithValueColumn);
                // Variable Fragment, secondaryInfo
                _listMultiColumnViewCell0201_templatePortionBuilder.appendValue
                    (t_ui_templates_DoubleLineTemplateValueWithValueColumn.getSecondaryInfo(), null);
                listMultiColumnViewCell0201.setContent(_listMultiColumnViewCell0201_templatePortionBuilder.getSpannableText());
            }
        };

    }
    
}
