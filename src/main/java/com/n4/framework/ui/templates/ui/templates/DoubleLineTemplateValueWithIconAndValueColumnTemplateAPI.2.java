package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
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
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

// Builds the double-line template with an icon and a value column.
// Each factory method below handles one placard layout: it adds the rows and cells to the API and
// returns a provider that fills those cells from the item's data.
public class DoubleLineTemplateValueWithIconAndValueColumnTemplateAPI extends N4TemplateAPIBase {
    // Factory method - builds the PLACARD_LIST layout rows and returns the provider with cell updates.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asPlacardListPLACARD_LISTVariant1(N4TemplateRowAPI con, final Object item, Object selectlist, N4TemplateBoxType box, N4BasicTemplateStyleSetType style) {
        // Builds the layout once and returns the provider that fills it. The cells created here
        // are captured by that provider, so build and update always work on the same view
        // instances. Each call adds two more rows to con.
        Context context = con.getViewContext();
        DoubleLineTemplateValueWithIconAndValueColumn column = (DoubleLineTemplateValueWithIconAndValueColumn) item;
    
        // 1st row
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // 1st column: icon
        N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The icon shown is set per item by setIcon in updateTemplate. The string given here is
        // only what the cell holds until the first update.
        final N4TemplateIconCellView iconCell = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        {
            cellView.setContentView(iconCell);
        }
        // The icon spans both rows, which is why row2 begins with a null cell. If this span
        // changes, that null placeholder must change with it, or the info and value cells in row2
        // shift one column left or right.
        cellView.setRowSpan(2);
        row1.addCell(cellView);

        // 2nd column: primary info
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Info and value cells in both rows share the TEXT_BASELINE alignment, so text in the same
        // row lines up on one baseline.
        final N4TemplateTextCellView primaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfoCell.setLineSpacing(2);
        primaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        {
            cellView.setContentView(primaryInfoCell);
        }
        row1.addCell(cellView);

        // 3rd column: primary value
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Starts at size M with L as its upper bound. The secondary value cell uses the same M and
        // L bounds, so both value columns keep matching limits.
        final N4TemplateValueCellView primaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        {
            cellView.setContentView(primaryValueCell);
        }
        row1.addCell(cellView);

        // Row order follows the addRow calls, so row1 must be added before row2 for the icon span
        // to run downward.
        con.addRow(row1);
    
        // 2nd row
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // 1st column  (icon is spanning this row)
        row2.addCell(null);

        // 2nd column: secondary info
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfoCell.setLineSpacing(2);
        secondaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        {
            cellView.setContentView(secondaryInfoCell);
        }
        row2.addCell(cellView);

        // 3rd column: secondary value
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The cell settings match the primary value cell except the formatting class, SECONDARY
        // instead of PRIMARY.
        final N4TemplateValueCellView secondaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        {
            cellView.setContentView(secondaryValueCell);
        }
        row2.addCell(cellView);

        con.addRow(row2);
       
        // Content is not filled here. The provider is called with the item to show, which can
        // differ from the item given to this method. Its item parameter shadows the outer one, so
        // only its own argument is read.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override public void updateTemplate(Object item, Object selectlist, N4TemplateBoxType box, N4BasicTemplateStyleSetType style) {
                // Every item passed to the provider must be a
                // DoubleLineTemplateValueWithIconAndValueColumn; any other type fails this cast
                // with a ClassCastException.
                DoubleLineTemplateValueWithIconAndValueColumn theItem = (DoubleLineTemplateValueWithIconAndValueColumn)item;
    
                // update 1st row
                {
                    // 1st column: icon
                    iconCell.setIcon(theItem.getIconIdentifier());
                    // The status level is set on every update, not once at build time, so a cell
                    // reused for another item never keeps an earlier level. The same holds for
                    // each temporal value and status level set below.
                    iconCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
    
                    // 2nd column: primary info
                    primaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // A new builder is made for each cell on each update, so the text is rebuilt
                    // from the current item and never appended to an earlier item's content.
                    N4TemplatePortionBuilder primaryInfoBuilder = new N4TemplatePortionBuilder(theItem);
                    primaryInfoBuilder.appendValue(theItem.getPrimaryInfo(), null);
                    primaryInfoCell.setContent(primaryInfoBuilder.getSpannableText());
    
                    // 3rd column: primary value
                    primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder primaryValueBuilder = new N4TemplatePortionBuilder(theItem);
                    primaryValueBuilder.appendValue(theItem.getPrimaryValue(), null);
                    primaryValueCell.setContent(primaryValueBuilder.getSpannableText());
                }
    
                // update 2nd row
                {
                    // 2nd column: secondary info
                    secondaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // Same pattern as the first row: reset the levels, then rebuild the text from
                    // the current item.
                    N4TemplatePortionBuilder secondaryInfoBuilder = new N4TemplatePortionBuilder(theItem);
                    secondaryInfoBuilder.appendValue(theItem.getSecondaryInfo(), null);
                    secondaryInfoCell.setContent(secondaryInfoBuilder.getSpannableText());
    
                    // 3rd column: secondary value
                    secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder secondaryValueBuilder = new N4TemplatePortionBuilder(theItem);
                    secondaryValueBuilder.appendValue(theItem.getSecondaryValue(), null);
                    secondaryValueCell.setContent(secondaryValueBuilder.getSpannableText());
                }
            }
        };
    }
    
    // Factory method - builds the PLACARD_CARD layout rows and returns the provider with cell updates.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asPlacardCardPLACARD_CARDVariant1(N4TemplateRowAPI con, final Object item, Object selectlist, N4TemplateBoxType box, N4BasicTemplateStyleSetType style) {
        // Same layout and provider as the PLACARD_LIST variant. The three variants do not share
        // code, so a change meant for all of them has to be made in each.
        Context context = con.getViewContext();
        DoubleLineTemplateValueWithIconAndValueColumn column = (DoubleLineTemplateValueWithIconAndValueColumn) item;
    
        // 1st row
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // 1st column: icon
        N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateIconCellView iconCell = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        {
            cellView.setContentView(iconCell);
        }
        // The icon spans both rows; row2 keeps a null first cell for it, and the two must change
        // together.
        cellView.setRowSpan(2);
        row1.addCell(cellView);

        // 2nd column: primary info
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfoCell.setLineSpacing(2);
        primaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        {
            cellView.setContentView(primaryInfoCell);
        }
        row1.addCell(cellView);

        // 3rd column: primary value
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Starts at size M with L as its upper bound, the same as the secondary value cell.
        final N4TemplateValueCellView primaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        {
            cellView.setContentView(primaryValueCell);
        }
        row1.addCell(cellView);

        // Row order follows the addRow calls, so row1 must be added before row2.
        con.addRow(row1);
    
        // 2nd row
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // 1st column  (icon is spanning this row)
        row2.addCell(null);

        // 2nd column: secondary info
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfoCell.setLineSpacing(2);
        secondaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        {
            cellView.setContentView(secondaryInfoCell);
        }
        row2.addCell(cellView);

        // 3rd column: secondary value
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView secondaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        {
            cellView.setContentView(secondaryValueCell);
        }
        row2.addCell(cellView);

        con.addRow(row2);
       
        // The provider reads only its own item argument, which shadows the item given to this
        // method and can be a different object.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override public void updateTemplate(Object item, Object selectlist, N4TemplateBoxType box, N4BasicTemplateStyleSetType style) {
                // Any item type other than DoubleLineTemplateValueWithIconAndValueColumn fails
                // this cast with a ClassCastException.
                DoubleLineTemplateValueWithIconAndValueColumn theItem = (DoubleLineTemplateValueWithIconAndValueColumn)item;
    
                // update 1st row
                {
                    // 1st column: icon
                    iconCell.setIcon(theItem.getIconIdentifier());
                    // Levels are set on every update so a reused cell never keeps an earlier
                    // item's state.
                    iconCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
    
                    // 2nd column: primary info
                    primaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // A fresh builder per cell and update keeps earlier text out of the new
                    // content.
                    N4TemplatePortionBuilder primaryInfoBuilder = new N4TemplatePortionBuilder(theItem);
                    primaryInfoBuilder.appendValue(theItem.getPrimaryInfo(), null);
                    primaryInfoCell.setContent(primaryInfoBuilder.getSpannableText());
    
                    // 3rd column: primary value
                    primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder primaryValueBuilder = new N4TemplatePortionBuilder(theItem);
                    primaryValueBuilder.appendValue(theItem.getPrimaryValue(), null);
                    primaryValueCell.setContent(primaryValueBuilder.getSpannableText());
                }
    
                // update 2nd row
                {
                    // 2nd column: secondary info
                    secondaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder secondaryInfoBuilder = new N4TemplatePortionBuilder(theItem);
                    secondaryInfoBuilder.appendValue(theItem.getSecondaryInfo(), null);
                    secondaryInfoCell.setContent(secondaryInfoBuilder.getSpannableText());
    
                    // 3rd column: secondary value
                    secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder secondaryValueBuilder = new N4TemplatePortionBuilder(theItem);
                    secondaryValueBuilder.appendValue(theItem.getSecondaryValue(), null);
                    secondaryValueCell.setContent(secondaryValueBuilder.getSpannableText());
                }
            }
        };
    }
    
    // Factory method - builds the PLACARD_HEADER layout rows and returns the provider with cell updates.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asPlacardHeaderPLACARD_HEADERVariant1(N4TemplateRowAPI con, final Object item, Object selectlist, N4TemplateBoxType box, N4BasicTemplateStyleSetType style) {
        // Same layout and provider as the PLACARD_LIST and PLACARD_CARD variants; a shared change
        // has to be repeated in all three.
        Context context = con.getViewContext();
        DoubleLineTemplateValueWithIconAndValueColumn column = (DoubleLineTemplateValueWithIconAndValueColumn) item;
    
        // 1st row
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // 1st column: icon
        N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateIconCellView iconCell = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        {
            cellView.setContentView(iconCell);
        }
        // The icon spans both rows; row2 keeps a null first cell for it, and the two must change
        // together.
        cellView.setRowSpan(2);
        row1.addCell(cellView);

        // 2nd column: primary info
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfoCell.setLineSpacing(2);
        primaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        {
            cellView.setContentView(primaryInfoCell);
        }
        row1.addCell(cellView);

        // 3rd column: primary value
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Starts at size M with L as its upper bound, the same as the secondary value cell.
        final N4TemplateValueCellView primaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        {
            cellView.setContentView(primaryValueCell);
        }
        row1.addCell(cellView);

        // Row order follows the addRow calls, so row1 must be added before row2.
        con.addRow(row1);
    
        // 2nd row
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // 1st column  (icon is spanning this row)
        row2.addCell(null);

        // 2nd column: secondary info
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfoCell.setLineSpacing(2);
        secondaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        {
            cellView.setContentView(secondaryInfoCell);
        }
        row2.addCell(cellView);

        // 3rd column: secondary value
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView secondaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        {
            cellView.setContentView(secondaryValueCell);
        }
        row2.addCell(cellView);

        con.addRow(row2);
       
        // The provider reads only its own item argument, which shadows the item given to this
        // method and can be a different object.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override public void updateTemplate(Object item, Object selectlist, N4TemplateBoxType box, N4BasicTemplateStyleSetType style) {
                // Any item type other than DoubleLineTemplateValueWithIconAndValueColumn fails
                // this cast with a ClassCastException.
                DoubleLineTemplateValueWithIconAndValueColumn theItem = (DoubleLineTemplateValueWithIconAndValueColumn)item;
    
                // update 1st row
                {
                    // 1st column: icon
                    iconCell.setIcon(theItem.getIconIdentifier());
                    // Levels are set on every update so a reused cell never keeps an earlier
                    // item's state.
                    iconCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
    
                    // 2nd column: primary info
                    primaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // A fresh builder per cell and update keeps earlier text out of the new
                    // content.
                    N4TemplatePortionBuilder primaryInfoBuilder = new N4TemplatePortionBuilder(theItem);
                    primaryInfoBuilder.appendValue(theItem.getPrimaryInfo(), null);
                    primaryInfoCell.setContent(primaryInfoBuilder.getSpannableText());
    
                    // 3rd column: primary value
                    primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder primaryValueBuilder = new N4TemplatePortionBuilder(theItem);
                    primaryValueBuilder.appendValue(theItem.getPrimaryValue(), null);
                    primaryValueCell.setContent(primaryValueBuilder.getSpannableText());
                }
    
                // update 2nd row
                {
                    // 2nd column: secondary info
                    secondaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder secondaryInfoBuilder = new N4TemplatePortionBuilder(theItem);
                    secondaryInfoBuilder.appendValue(theItem.getSecondaryInfo(), null);
                    secondaryInfoCell.setContent(secondaryInfoBuilder.getSpannableText());
    
                    // 3rd column: secondary value
                    secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder secondaryValueBuilder = new N4TemplatePortionBuilder(theItem);
                    secondaryValueBuilder.appendValue(theItem.getSecondaryValue(), null);
                    secondaryValueCell.setContent(secondaryValueBuilder.getSpannableText());
                }
            }
        };
    }
}
