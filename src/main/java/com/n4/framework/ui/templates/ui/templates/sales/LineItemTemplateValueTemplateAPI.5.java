package com.n4.framework.ui.templates.ui.templates.sales;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.LineItemTemplateValue;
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
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

public class LineItemTemplateValueTemplateAPI extends N4TemplateAPIBase {


/**
 * Builds the four-row layout once and returns an updater that writes one line item into the cells
 * it created. The cells are final locals because the anonymous updater captures them. Each later
 * update reuses them instead of rebuilding views.
 */
private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithBadgePLACARD_LISTn4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithBadgenoSecondaryOrDerivedValuesVariant1(final N4TemplateRowAPI api, Object dataObject, final Object idSource, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSet) {
        final Context context = api.getViewContext();
        final LineItemTemplateValue data = (LineItemTemplateValue) dataObject;
        N4TemplateRow row;
        N4TemplateCellView cell;
        final N4TemplateImageCellView imageCell;
        final N4TemplateTextCellView primaryInfoCell;
        final N4TemplateFormattedTextCellView primaryValueCell;
        final N4TemplateTextCellView secondaryInfoCell;
        final N4TemplateBadgeCellView badgeCell;
        final N4TemplateTextCellView contextCell;
        { // Row 1: image, primary info and primary values
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            
                    { // Column 1
                        cell = new N4TemplateCellView(context,
                                N4TemplateCellView.TemplateType.FIX_SIZE);
                    
                        imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.XXS,
                                null, null);
                        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
                        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
                        // The image spans rows 1 and 2, so row 2 must begin with a null cell to
                        // keep its column positions. Changing the span means changing that
                        // placeholder too.
                        cell.setContentView(imageCell);cell.setRowSpan(2);
                        row.addCell(cell);
                    } 
                    { // Column 2
                        cell = new N4TemplateCellView(context,
                                N4TemplateCellView.TemplateType.AUTO_SIZE);
                    
                        primaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
                                N4TemplateFormattingClass.PRIMARY);
                        primaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        primaryInfoCell.setLineSpacing(2);
                        // Both text columns in row 1 use TEXT_BASELINE, so primary info and
                        // primary value line up on their text baseline.
                        primaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                        cell.setContentView(primaryInfoCell);
                        row.addCell(cell);
                    } 
                    { // Column 3
                        cell = new N4TemplateCellView(context,
                                N4TemplateCellView.TemplateType.CONTENT_SIZE);
                    
                        // This column is CONTENT_SIZE and right aligned. The AUTO_SIZE info column
                        // beside it takes the remaining width.
                        primaryValueCell = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
                        primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                        primaryValueCell.setLineSpacing(2);
                        primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                        cell.setContentView(primaryValueCell);
                        row.addCell(cell);
                    } 
            api.addRow(row);
        } 
        { // Row 2: secondary info and badge
            // Row 2 keeps the three-column structure of row 1. Its first slot is left empty for
            // the spanning image.
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            
                    // Column 1 is covered by the image spanning two rows
                    row.addCell(null);
                    { // Column 2
                        cell = new N4TemplateCellView(context,
                                N4TemplateCellView.TemplateType.AUTO_SIZE);
                    
                        secondaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
                                N4TemplateFormattingClass.SECONDARY);
                        secondaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        secondaryInfoCell.setLineSpacing(2);
                        // Secondary info sits at the top of row 2, while the badge next to it is
                        // vertically centred.
                        secondaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
                        cell.setContentView(secondaryInfoCell);
                        row.addCell(cell);
                    } 
                    { // Column 3
                        cell = new N4TemplateCellView(context,
                                N4TemplateCellView.TemplateType.CONTENT_SIZE);
                    
                        badgeCell = new N4TemplateBadgeCellView(context);
                        badgeCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
                        badgeCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                        cell.setContentView(badgeCell);
                        row.addCell(cell);
                    } 
            api.addRow(row);
        } 
        { // Row 3: divider
            // The divider and context rows have a single cell each. They do not follow the
            // three-column grid of rows 1 and 2.
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            
                    { // Column 1
                        cell = new N4TemplateCellView(context,
                                N4TemplateCellView.TemplateType.AUTO_SIZE);
                    
                        final N4TemplateHorizontalDividerCellView fvCell = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT,
                                N4TemplateCellBaseContentAPI.CellSize.NONE, false);
                        fvCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                        cell.setContentView(fvCell);
                        row.addCell(cell);
                    } 
            api.addRow(row);
        } 
        { // Row 4: context
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            
                    { // Column 1
                        cell = new N4TemplateCellView(context,
                                N4TemplateCellView.TemplateType.AUTO_SIZE);
                    
                        contextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
                                N4TemplateFormattingClass.CONTEXT);
                        contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        contextCell.setLineSpacing(2);
                        contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                        cell.setContentView(contextCell);
                        row.addCell(cell);
                    } 
            api.addRow(row);
        } 


        // Called for each value shown with this layout. valueObject must be a
        // LineItemTemplateValue; any other type fails the cast with ClassCastException.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object valueObject, Object iconSource, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                LineItemTemplateValue item = (LineItemTemplateValue) valueObject;
                // The icon identifier comes from iconSource, not from the item. The item supplies
                // only the image itself.
                String identifier = N4IconHelper.getIconIDForObject(iconSource);
                imageCell.setImage(item.getIdentityImage(), iconSource, identifier);

                primaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new builder is made on every update, so text from a previously shown item does
                // not carry into this one.
                N4TemplatePortionBuilder primaryInfoBuilder = new N4TemplatePortionBuilder(item);
                primaryInfoBuilder.appendValue(item.getPrimaryInfo(), null);
                primaryInfoCell.setContent(primaryInfoBuilder.getSpannableText());

                // Void, past and current primary values, each with its own formatting
                N4TemplatePortionBuilder primaryValueBuilder = new N4TemplatePortionBuilder(item);
                // The three portions are appended in a fixed order: void, past, then current
                // primary value. Reordering these blocks changes the order they appear in the
                // cell. Each appendValueClass must be closed by endValueClass before the next one
                // opens.
                primaryValueBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY,
                        N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE),
                        N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
                primaryValueBuilder.appendValue(item.getVoidPrimaryValue(), null);
                primaryValueBuilder.endValueClass();
                primaryValueBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY,
                        N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE),
                        N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
                primaryValueBuilder.appendValue(item.getPastPrimaryValue(), null);
                primaryValueBuilder.endValueClass();
                primaryValueBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY,
                        N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE),
                        N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValueBuilder.appendValue(item.getPrimaryValue(), null);
                primaryValueBuilder.endValueClass();
                primaryValueCell.setContent(primaryValueBuilder.getSpannableText());

                secondaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryInfoBuilder = new N4TemplatePortionBuilder(item);
                secondaryInfoBuilder.appendValue(item.getSecondaryInfo(), null);
                secondaryInfoCell.setContent(secondaryInfoBuilder.getSpannableText());

                // getBadge is passed through objectToString before it reaches the badge text.
                badgeCell.setText(null, N4TemplateBuilderBase.objectToString(item.getBadge()), null);
                badgeCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The item's status level is the only per-item state passed to the badge. Temporal
                // value and display mode are passed only constants here.
                badgeCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(item.getStatusLevel(), null,
                        StatusLevel.NONE));
                badgeCell.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.NORMAL,
                        RibbonAndBadgeCellDisplayMode.NORMAL));

                // The context cell is the only one whose temporal value and status level use null
                // for the second chooseValue argument.
                contextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                contextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder contextBuilder = new N4TemplatePortionBuilder(item);
                contextBuilder.appendValue(item.getContext(), null);
                contextCell.setContent(contextBuilder.getSpannableText());
            } 
        };
    }
}
