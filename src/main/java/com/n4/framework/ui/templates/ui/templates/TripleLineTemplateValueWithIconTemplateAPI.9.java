package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.TripleLineTemplateValueWithIcon;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellIconAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateIconCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

// Builds template rows for TripleLineTemplateValueWithIcon values and returns providers
// that fill those rows from the value.
public class TripleLineTemplateValueWithIconTemplateAPI 
extends N4TemplateAPIBase {

    /**
    * Fills the template view of a {@link TripleLineTemplateValueWithIcon} object with content
    * for the input N4TemplateBoxType OUTPUT_PIXELGRID_ITEM and the variant 1 of the template style.
    */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputPixelgridItemOUTPUT_PIXELGRID_ITEMVariant1(N4TemplateRowAPI provider, Object tripleLineTemplateValueWithIcon, Object templateProperties, N4TemplateBoxType parentBoxType, N4BasicTemplateStyleSetType parentStyleSetType)
    {
        final Context context = provider.getViewContext();
        // A value of any other type throws ClassCastException here, while the rows are being built
        // and before a provider is returned.
        final TripleLineTemplateValueWithIcon content = (TripleLineTemplateValueWithIcon)tripleLineTemplateValueWithIcon;

        // Final template values
        final N4TemplateIconCellView cell101;
        final N4TemplateTextCellView cell102;
        final N4TemplateTextCellView cell202;
        final N4TemplateTextCellView cell302;

        // Initialize Row  
        final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        /* Initialize Cell [101, 0] */
        { 
        // The icon cell has a fixed size, while every text cell beside and below it auto-sizes.
        final N4TemplateCellView cell_101_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        /* Initialize content */
        final N4TemplateIconCellView cell101_ = 
            cell101 = 
            new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        // Vertical centering places the icon across the rows it spans rather than against the
        // first row only.
        cell101_.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER );
        cell_101_0.setContentView(cell101_);
        // The icon spans all three rows, so this value must match the number of rows added below.
        // Adding or dropping a row means changing this span and the null cells that open the later
        // rows.
        cell_101_0.setRowSpan(3);
        row.addCell(cell_101_0); ;
        } 
        /* Initialize Cell [101, 1] */
        { 
        final N4TemplateCellView cell_101_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /* Initialize content */
        final N4TemplateTextCellView cell102_ = 
            cell102 = 
            new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
        // The line spacing of 2 is shared by every text cell in these variants. Changing it in one
        // cell alone would make the rows differ.
        cell102.setLineSpacing(2);
        // Every text cell uses baseline alignment, so text in neighbouring cells of a row shares
        // one baseline.
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE );
        cell_101_1.setContentView(cell102_);
        row.addCell(cell_101_1); ;
        } 
        // Rows are added in the order primary, secondary, context. The null cells in the later
        // rows rely on the icon row being first.
        provider.addRow(row);
        /* Initialize Row  */
        final N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The null cell fills the column under the icon that spans down from the first row.
        // Without it the secondary text would slide into the icon column instead of lining up
        // under the primary text.
        row_1.addCell(null); ;
        /* Initialize Cell [202, 2] */
        { 
        final N4TemplateCellView cell_202_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /* Initialize content */
        final N4TemplateTextCellView cell202_ = 
            cell202 = 
            new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
        cell202.setLineSpacing(2);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE );
        cell_202_2.setContentView(cell202_);
        row_1.addCell(cell_202_2); ;
        } 
        provider.addRow(row_1);
        /* Initialize Row  */
        final N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This is the same placeholder as in the second row. Without it the context text would
        // shift into the icon column.
        row_2.addCell(null); ;
        /* Initialize Cell [302, 3] */
        { 
        final N4TemplateCellView cell_302_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /* Initialize content */
        final N4TemplateTextCellView cell302_ = 
            cell302 = 
            new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
        cell302.setLineSpacing(2);
        cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE );
        cell_302_3.setContentView(cell302_);
        row_2.addCell(cell_302_3); ;
        } 
        provider.addRow(row_2);
        
        // The returned provider keeps the cell views built above. Each updateTemplate call only
        // rewrites their content, so the layout is built once and reused for later values.
        return 
        new N4TemplateProvider.TemplateUpdateProvider() { 
            @Override
            public void updateTemplate(Object tripleLineTemplateValueWithIcon, Object templateProperties, N4TemplateBoxType parentBoxType, N4BasicTemplateStyleSetType parentStyleSetType)
            {
                // The value passed on update must also be a TripleLineTemplateValueWithIcon. Any
                // other type throws ClassCastException before any cell is changed.
                final TripleLineTemplateValueWithIcon content = (TripleLineTemplateValueWithIcon)tripleLineTemplateValueWithIcon;

                // Only the icon identifier comes from the value. The state level below is set from
                // constants.
                cell101.setIcon(content.getIconIdentifier());
                {
                    
                        // No argument comes from the content, so the icon's state level is the
                        // same on every update whatever value is shown.
                        cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE) /* StatusLevel*/);
                } 
                {
                    
                        // This is a constant choice, so the primary cell's temporal value does not
                        // follow the content.
                        cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE) /* TemporalValue */);
                } 
                {
                    
                        cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE) /* StatusLevel*/);
                } 
                {
                    // Each cell gets its own builder, so its spannable text holds only the one
                    // value appended to it.
                    final N4TemplatePortionBuilder textBuilder = new N4TemplatePortionBuilder(content);
                    textBuilder.appendValue(content.getPrimaryInfo(), null);cell102.setContent(textBuilder.getSpannableText()); 
                }
                {
                    
                        cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE) /* TemporalValue */);
                } 
                {
                    
                        cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE) /* StatusLevel*/);
                } 
                {
                    // This is a fresh builder, so the primary text appended for the cell above
                    // does not carry into this cell.
                    final N4TemplatePortionBuilder textBuilder = new N4TemplatePortionBuilder(content);
                    textBuilder.appendValue(content.getSecondaryInfo(), null);cell202.setContent(textBuilder.getSpannableText()); 
                }
                {
                    
                        // The context cell passes null as the middle argument where the other text
                        // cells pass TemporalValue.NONE. None of the arguments come from the
                        // content.
                        cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE) /* TemporalValue */);
                } 
                {
                    
                        // As with the temporal value, the middle argument is null here, unlike the
                        // primary and secondary cells.
                        cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE) /* StatusLevel*/);
                } 
                {
                    // This is a fresh builder, so only the context value ends up in this cell's
                    // text.
                    final N4TemplatePortionBuilder textBuilder = new N4TemplatePortionBuilder(content);
                    // This is the value's own getContext, not the Android Context taken from the
                    // provider when the rows were built.
                    textBuilder.appendValue(content.getContext(), null);cell302.setContent(textBuilder.getSpannableText()); 
                }
            } 
        };
    }

    /**
    * Fills the template view of a {@link TripleLineTemplateValueWithIcon} object with content
    * for the input N4TemplateBoxType OUTPUT_MENUITEM and the variant 1 of the template style.
    */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputMenuitemOUTPUT_MENUITEMVariant1(N4TemplateRowAPI provider, Object tripleLineTemplateValueWithIcon, Object templateProperties, N4TemplateBoxType parentBoxType, N4BasicTemplateStyleSetType parentStyleSetType)
    {
        final Context context = provider.getViewContext();
        final TripleLineTemplateValueWithIcon content = (TripleLineTemplateValueWithIcon)tripleLineTemplateValueWithIcon;

        // Final template values
        final N4TemplateIconCellView cell101;
        final N4TemplateTextCellView cell102;
        final N4TemplateTextCellView cell202;

        // Initialize Row  
        final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        /* Initialize Cell [101, 0] */
        { 
        final N4TemplateCellView cell_101_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        /* Initialize content */
        final N4TemplateIconCellView cell101_ = 
            cell101 = 
            new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        // Vertical centering places the icon across the two rows it spans.
        cell101_.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER );
        cell_101_0.setContentView(cell101_);
        // Only two rows follow in this variant, so the icon spans two rows rather than three. The
        // context line is not shown here, and getContext is never read.
        cell_101_0.setRowSpan(2);
        row.addCell(cell_101_0); ;
        } 
        /* Initialize Cell [101, 1] */
        { 
        final N4TemplateCellView cell_101_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /* Initialize content */
        final N4TemplateTextCellView cell102_ = 
            cell102 = 
            new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE );
        cell_101_1.setContentView(cell102_);
        row.addCell(cell_101_1); ;
        } 
        provider.addRow(row);
        /* Initialize Row  */
        final N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This placeholder holds the column taken by the two-row icon, which keeps the secondary
        // text under the primary text.
        row_1.addCell(null); ;
        /* Initialize Cell [202, 2] */
        { 
        final N4TemplateCellView cell_202_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /* Initialize content */
        final N4TemplateTextCellView cell202_ = 
            cell202 = 
            new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
        cell202.setLineSpacing(2);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE );
        cell_202_2.setContentView(cell202_);
        row_1.addCell(cell_202_2); ;
        } 
        provider.addRow(row_1);
        
        return 
        new N4TemplateProvider.TemplateUpdateProvider() { 
            @Override
            public void updateTemplate(Object tripleLineTemplateValueWithIcon, Object templateProperties, N4TemplateBoxType parentBoxType, N4BasicTemplateStyleSetType parentStyleSetType)
            {
                final TripleLineTemplateValueWithIcon content = (TripleLineTemplateValueWithIcon)tripleLineTemplateValueWithIcon;

                // Only the icon identifier is read from the value here. The state level below is
                // fixed.
                cell101.setIcon(content.getIconIdentifier());
                {
                    
                        // No argument comes from the content, so the icon state stays the same on
                        // every update.
                        cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE) /* StatusLevel*/);
                } 
                {
                    
                        cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE) /* TemporalValue */);
                } 
                {
                    
                        cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE) /* StatusLevel*/);
                } 
                {
                    final N4TemplatePortionBuilder textBuilder = new N4TemplatePortionBuilder(content);
                    // The primary info is the only value written into the first text cell. Its
                    // formatting comes from the PRIMARY class chosen at construction.
                    textBuilder.appendValue(content.getPrimaryInfo(), null);cell102.setContent(textBuilder.getSpannableText()); 
                }
                {
                    
                        cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE) /* TemporalValue */);
                } 
                {
                    
                        cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE) /* StatusLevel*/);
                } 
                {
                    final N4TemplatePortionBuilder textBuilder = new N4TemplatePortionBuilder(content);
                    // The secondary info fills the second row. With no third row in this variant,
                    // the update ends here.
                    textBuilder.appendValue(content.getSecondaryInfo(), null);cell202.setContent(textBuilder.getSpannableText()); 
                }
            } 
        };
    }

    /**
    * Fills the template view of a {@link TripleLineTemplateValueWithIcon} object with content
    * for the input N4TemplateBoxType OUTPUT_TABLEOUTPUTFIELD and the variant 1 of the template style.
    */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputTableoutputfieldOUTPUT_TABLEOUTPUTFIELDVariant1(N4TemplateRowAPI provider, Object tripleLineTemplateValueWithIcon, Object templateProperties, N4TemplateBoxType parentBoxType, N4BasicTemplateStyleSetType parentStyleSetType)
    {
        final Context context = provider.getViewContext();
        final TripleLineTemplateValueWithIcon content = (TripleLineTemplateValueWithIcon)tripleLineTemplateValueWithIcon;

        // Final template values
        final N4TemplateTextCellView cell101;
        final N4TemplateTextCellView cell201;

        // Initialize Row  
        final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        /* Initialize Cell [101, 0] */
        { 
        final N4TemplateCellView cell_101_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /* Initialize content */
        final N4TemplateTextCellView cell101_ = 
            cell101 = 
            new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        // Text is right-aligned in this variant, unlike the left-aligned text of the icon
        // variants.
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE );
        cell_101_0.setContentView(cell101_);
        row.addCell(cell_101_0); ;
        } 
        // There is no icon column in this variant, so the second row starts directly with its text
        // cell and needs no leading null cell.
        provider.addRow(row);
        /* Initialize Row  */
        final N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        /* Initialize Cell [201, 1] */
        { 
        final N4TemplateCellView cell_201_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /* Initialize content */
        final N4TemplateTextCellView cell201_ = 
            cell201 = 
            new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
        cell201.setLineSpacing(2);
        cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE );
        cell_201_1.setContentView(cell201_);
        row_1.addCell(cell_201_1); ;
        } 
        provider.addRow(row_1);
        
        return 
        new N4TemplateProvider.TemplateUpdateProvider() { 
            @Override
            public void updateTemplate(Object tripleLineTemplateValueWithIcon, Object templateProperties, N4TemplateBoxType parentBoxType, N4BasicTemplateStyleSetType parentStyleSetType)
            {
                final TripleLineTemplateValueWithIcon content = (TripleLineTemplateValueWithIcon)tripleLineTemplateValueWithIcon;

                {
                    
                        // No argument depends on the content, so this cell's temporal value never
                        // changes between updates.
                        cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE) /* TemporalValue */);
                } 
                {
                    
                        cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE) /* StatusLevel*/);
                } 
                {
                    final N4TemplatePortionBuilder textBuilder = new N4TemplatePortionBuilder(content);
                    textBuilder.appendValue(content.getPrimaryInfo(), null);cell101.setContent(textBuilder.getSpannableText()); 
                }
                {
                    
                        cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE) /* TemporalValue */);
                } 
                {
                    
                        cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE) /* StatusLevel*/);
                } 
                {
                    final N4TemplatePortionBuilder textBuilder = new N4TemplatePortionBuilder(content);
                    // The second row carries the secondary info. This variant never reads the icon
                    // identifier or the context value.
                    textBuilder.appendValue(content.getSecondaryInfo(), null);cell201.setContent(textBuilder.getSpannableText()); 
                }
            } 
        };
    }

    /**
    * Fills the template view of a {@link TripleLineTemplateValueWithIcon} object with content
    * for the input N4TemplateBoxType OUTPUT_TEMPLATE_ACTIONLIST and the variant 1 of the template style.
    */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputTemplateActionlistOUTPUT_TEMPLATE_ACTIONLISTVariant1(N4TemplateRowAPI provider, Object tripleLineTemplateValueWithIcon, Object templateProperties, N4TemplateBoxType parentBoxType, N4BasicTemplateStyleSetType parentStyleSetType)
    {
        final Context context = provider.getViewContext();
        final TripleLineTemplateValueWithIcon content = (TripleLineTemplateValueWithIcon)tripleLineTemplateValueWithIcon;

        // Final template values
        final N4TemplateIconCellView cell101;
        final N4TemplateTextCellView cell102;
        final N4TemplateTextCellView cell202;
        final N4TemplateTextCellView cell302;

        // Initialize Row  
        final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        /* Initialize Cell [101, 0] */
        { 
        final N4TemplateCellView cell_101_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        /* Initialize content */
        final N4TemplateIconCellView cell101_ = 
            cell101 = 
            new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        // Vertical centering places the icon across the three rows it spans.
        cell101_.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER );
        cell_101_0.setContentView(cell101_);
        // The icon spans the three rows built below. Keep this span in step with the row count and
        // with the null cells that start the later rows.
        cell_101_0.setRowSpan(3);
        row.addCell(cell_101_0); ;
        } 
        /* Initialize Cell [101, 1] */
        { 
        final N4TemplateCellView cell_101_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /* Initialize content */
        final N4TemplateTextCellView cell102_ = 
            cell102 = 
            new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE );
        cell_101_1.setContentView(cell102_);
        row.addCell(cell_101_1); ;
        } 
        provider.addRow(row);
        /* Initialize Row  */
        final N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This placeholder holds the spanning icon column, as in the pixel grid variant.
        row_1.addCell(null); ;
        /* Initialize Cell [202, 2] */
        { 
        final N4TemplateCellView cell_202_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /* Initialize content */
        final N4TemplateTextCellView cell202_ = 
            cell202 = 
            new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
        cell202.setLineSpacing(2);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE );
        cell_202_2.setContentView(cell202_);
        row_1.addCell(cell_202_2); ;
        } 
        provider.addRow(row_1);
        /* Initialize Row  */
        final N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This placeholder holds the spanning icon column in the third row.
        row_2.addCell(null); ;
        /* Initialize Cell [302, 3] */
        { 
        final N4TemplateCellView cell_302_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /* Initialize content */
        final N4TemplateTextCellView cell302_ = 
            cell302 = 
            new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
        cell302.setLineSpacing(2);
        cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE );
        cell_302_3.setContentView(cell302_);
        row_2.addCell(cell_302_3); ;
        } 
        provider.addRow(row_2);
        
        return 
        new N4TemplateProvider.TemplateUpdateProvider() { 
            @Override
            public void updateTemplate(Object tripleLineTemplateValueWithIcon, Object templateProperties, N4TemplateBoxType parentBoxType, N4BasicTemplateStyleSetType parentStyleSetType)
            {
                final TripleLineTemplateValueWithIcon content = (TripleLineTemplateValueWithIcon)tripleLineTemplateValueWithIcon;

                // The icon is the only part of the first column that follows the value. Its state
                // level below is constant.
                cell101.setIcon(content.getIconIdentifier());
                {
                    
                        cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE) /* StatusLevel*/);
                } 
                {
                    
                        cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE) /* TemporalValue */);
                } 
                {
                    
                        cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE) /* StatusLevel*/);
                } 
                {
                    final N4TemplatePortionBuilder textBuilder = new N4TemplatePortionBuilder(content);
                    // The primary info goes into the first row's text cell, beside the spanning
                    // icon.
                    textBuilder.appendValue(content.getPrimaryInfo(), null);cell102.setContent(textBuilder.getSpannableText()); 
                }
                {
                    
                        cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE) /* TemporalValue */);
                } 
                {
                    
                        cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE) /* StatusLevel*/);
                } 
                {
                    final N4TemplatePortionBuilder textBuilder = new N4TemplatePortionBuilder(content);
                    // The secondary info goes into the second row, after its null placeholder.
                    textBuilder.appendValue(content.getSecondaryInfo(), null);cell202.setContent(textBuilder.getSpannableText()); 
                }
                {
                    
                        // The context cell passes null as the middle argument where the other text
                        // cells pass TemporalValue.NONE.
                        cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE) /* TemporalValue */);
                } 
                {
                    
                        cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE) /* StatusLevel*/);
                } 
                {
                    final N4TemplatePortionBuilder textBuilder = new N4TemplatePortionBuilder(content);
                    // This is the value's own getContext, not the Android Context read from the
                    // provider.
                    textBuilder.appendValue(content.getContext(), null);cell302.setContent(textBuilder.getSpannableText()); 
                }
            } 
        };
    }

}
