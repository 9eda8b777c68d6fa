/*
 * Supplies the layouts and data binding that show goods-in items in two placard template slots: a
 * list entry and a header. getTemplateIDFor checks the template key and an optional overlay type,
 * evaluates a fixed JTL row-profile expression, and returns either a lambda that points at one of
 * two static fill methods or null. Each fill method builds its rows and cells once through the
 * N4TemplateRowAPI. It then returns a TemplateUpdateProvider whose updateTemplate writes a
 * GoodsInTemplateValue's fields into those same captured cell views. The fill step must therefore
 * run before any update. Each update reads the item passed to it, not the item used at build time,
 * so one built layout can be refilled with another item.
 */
package com.n4.framework.ui.templates.ui.templates.deliveries.goodsin;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.deliveries.goodsin.GoodsInTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateBadgeCellView;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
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
 * Has no fields. All state lives in the cell views that the anonymous providers capture, and each
 * fill call creates new views, so every fill call produces its own independent set of views.
 */
public class GoodsInTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Resolves a fill function for a goods-in item. templateKey must be PLACARD_LIST or
     * PLACARD_HEADER, and deliveryOverlayType must be null or the matching GoodsIn or
     * GoodsInHeader type name. Any other combination, or a row profile other than Generic, reaches
     * the final return null.
     */
    @Override
    @SuppressWarnings({"unused", "UnnecessaryLocalVariable"})
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object dataItem, int variantNumber, String templateKey, int deviceFamily, String deliveryOverlayType) {
        // A null overlay type accepts the list layout. A non-null one must equal the GoodsIn type
        // string exactly, or control moves on to the header check. Calling equals on the literal
        // means a null templateKey cannot throw.
        if ("PLACARD_LIST".equals(templateKey) && (deliveryOverlayType == null || deliveryOverlayType.equals("n4.ui.templates.deliveries.goodsin.GoodsInTemplateValue.GoodsIn"))) {
            // The JTL is parsed again on every call. Its operands are only string literals, so the
            // row profile it produces does not depend on dataItem.
            JSONTransformator.JTLElement transformation10 = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",\"Generic\",\"\"]}");
            // A null parse result means the embedded JSON is not a valid JTL expression. Throwing
            // IllegalArgumentException here stops the lookup before a null transformation reaches
            // transform.
            if (transformation10 == null) throw new IllegalArgumentException("Generated JTL is invalid");
            Map<String,Object> transformationContext10 = new HashMap<String,Object>();
            // The item is registered in the transformation context under the key obj and is also
            // passed directly as the input to transform.
            transformationContext10.put("obj", dataItem);
            // The cast assumes transform returns a String; any other type would raise
            // ClassCastException here. Concatenating an empty string, Generic and another empty
            // string gives Generic, which is the value the next check expects.
            String rowprofile_10 = (String) JSONTransformator.transform(transformation10, dataItem, transformationContext10);
            // Only the Generic profile has a layout. Any other result, including null, falls
            // through to the header check and then to null.
            if ("Generic".equals(rowprofile_10)) {
                // The lambda only forwards its five arguments to the list fill method. No view is
                // built until the framework invokes it with a row API.
                return (api,obj, parameter, box, style) -> fillTemplateView_n4_ui_templates_deliveries_goodsin_GoodsInTemplateValue_GoodsInPLACARD_LISTn4_ui_templates_deliveries_goodsin_GoodsInTemplateValue_GoodsInGenericVariant1(api,obj, parameter, box, style);
            }
        }
        // Uses the same matching as the list case, but for PLACARD_HEADER with the GoodsInHeader
        // overlay type. A successful list match returns earlier, so this block only matters when
        // the first block did not return.
        if ("PLACARD_HEADER".equals(templateKey) && (deliveryOverlayType == null || deliveryOverlayType.equals("n4.ui.templates.deliveries.goodsin.GoodsInTemplateValue.GoodsInHeader"))) {
            // This is the same literal-only expression, parsed again separately from the one
            // above, and it checks for null the same way.
            JSONTransformator.JTLElement transformation1 = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",\"Generic\",\"\"]}");
            if (transformation1 == null) throw new IllegalArgumentException("Generated JTL is invalid");
            Map<String,Object> transformationContext1 = new HashMap<String,Object>();
            transformationContext1.put("obj", dataItem);
            String rowprofile_1 = (String) JSONTransformator.transform(transformation1, dataItem, transformationContext1);
            // The header slot also needs the Generic result before the header fill method is
            // chosen.
            if ("Generic".equals(rowprofile_1)) {
                // Forwards to the header fill method, which adds seven rows where the list layout
                // adds five.
                return (api,obj, parameter, box, style) -> fillTemplateView_n4_ui_templates_deliveries_goodsin_GoodsInTemplateValue_GoodsInHeaderPLACARD_HEADERn4_ui_templates_deliveries_goodsin_GoodsInTemplateValue_GoodsInHeaderGenericVariant1(api,obj, parameter, box, style);
            }
        }
        // Reached for an unknown key, a mismatched overlay type or a non-Generic profile. Callers
        // get null, not an exception.
        return null;
    }

    /**
     * Builds the list placard as five rows, each made of spacing containers that wrap one content
     * cell, added to api in this order: goods-in number with parent type, address with date, line
     * items with badge, a divider, and a context line. Returns a provider that fills those cells
     * later. The dataItem passed here is only cast; nothing is read from it.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_deliveries_goodsin_GoodsInTemplateValue_GoodsInPLACARD_LISTn4_ui_templates_deliveries_goodsin_GoodsInTemplateValue_GoodsInGenericVariant1(N4TemplateRowAPI api, Object dataItem, Object parameter, N4TemplateBoxType box, N4BasicTemplateStyleSetType style) {
        // Every view built below is created with this one context taken from the api.
        final Context context = api.getViewContext();
        // The cast throws ClassCastException before any view is created if the item is not a
        // GoodsInTemplateValue. This local is shadowed by the one declared inside updateTemplate.
        @SuppressWarnings("UnusedVariable") final GoodsInTemplateValue dataItem1 = (GoodsInTemplateValue) dataItem;
        //row
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        //cell: Primary properties
        final N4TemplateTextCellView cell11;
        {
            //container for spacing of the cell
            final N4TemplateCellView cellcontainer_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            //actual cell
            cell11 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            // This cell is left-aligned and the value cell next to it is right-aligned. Both sit
            // on the text baseline, so the two texts of the row share one baseline.
            cell11.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell11.setLineSpacing(2);
            cell11.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            //add the cell to the container
            cellcontainer_1.setContentView(cell11);
            //add the container with the cell to the row
            row1.addCell(cellcontainer_1);
        }
        //cell: value
        final N4TemplateValueCellView cell12;
        {
            //container for spacing of the cell
            final N4TemplateCellView cellcontainer_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            //actual cell
            cell12 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            // The value cell sits in a CONTENT_SIZE container, unlike the AUTO_SIZE container of
            // the text cell beside it, and it gets no line-spacing call.
            cell12.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell12.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            //add the cell to the container
            cellcontainer_2.setContentView(cell12);
            //add the container with the cell to the row
            row1.addCell(cellcontainer_2);
        }
        //add the row to the template
        api.addRow(row1);
        //row
        final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        //cell: Secondary properties
        final N4TemplateTextCellView cell21;
        {
            //container for spacing of the cell
            final N4TemplateCellView cellcontainer_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            //actual cell
            cell21 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            // Set up like the first row's text cell but with SECONDARY formatting. updateTemplate
            // fills it with the delivery address.
            cell21.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell21.setLineSpacing(2);
            cell21.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            //add the cell to the container
            cellcontainer_3.setContentView(cell21);
            //add the container with the cell to the row
            row2.addCell(cellcontainer_3);
        }
        //cell: value
        final N4TemplateValueCellView cell22;
        {
            //container for spacing of the cell
            final N4TemplateCellView cellcontainer_4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            //actual cell
            cell22 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
            // The right-aligned SECONDARY value cell that receives the delivery date during
            // updates.
            cell22.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell22.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            //add the cell to the container
            cellcontainer_4.setContentView(cell22);
            //add the container with the cell to the row
            row2.addCell(cellcontainer_4);
        }
        //add the row to the template
        api.addRow(row2);
        //row
        final N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Only this row sets its text lane position to TOP. It is the row that combines a
        // baseline-aligned text cell with a center-aligned badge.
        row3.setTextLanePosition(N4TemplateRow.TextLanePosition.TOP);
        //cell: Additional
        final N4TemplateTextCellView cell31;
        {
            //container for spacing of the cell
            final N4TemplateCellView cellcontainer_5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            //actual cell
            cell31 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
            // ADDITIONAL formatting. updateTemplate fills this cell from getLineItems.
            cell31.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell31.setLineSpacing(2);
            cell31.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            //add the cell to the container
            cellcontainer_5.setContentView(cell31);
            //add the container with the cell to the row
            row3.addCell(cellcontainer_5);
        }
        //cell: badge
        final N4TemplateBadgeCellView cell32;
        {
            //container for spacing of the cell
            final N4TemplateCellView cellcontainer_6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            //actual cell
            cell32 = new N4TemplateBadgeCellView(context);
            // The badge constructor takes no size or formatting class. Its size is capped at M
            // here, and its texts, state status level and display mode are set per item in
            // updateTemplate.
            cell32.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
            cell32.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            //add the cell to the container
            cellcontainer_6.setContentView(cell32);
            //add the container with the cell to the row
            row3.addCell(cellcontainer_6);
        }
        //add the row to the template
        api.addRow(row3);
        //row
        final N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        //cell: divider
        final N4TemplateHorizontalDividerCellView cell41;
        {
            //container for spacing of the cell
            final N4TemplateCellView cellcontainer_7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            //actual cell
            cell41 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
            // The divider is built with CONTENT size type, CellSize.NONE and false. updateTemplate
            // never refers to cell41, so this row is fully set up here and looks the same for
            // every item.
            cell41.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            //add the cell to the container
            cellcontainer_7.setContentView(cell41);
            //add the container with the cell to the row
            row4.addCell(cellcontainer_7);
        }
        //add the row to the template
        api.addRow(row4);
        //row
        final N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        //cell: Context
        final N4TemplateTextCellView cell51;
        {
            //container for spacing of the cell
            final N4TemplateCellView cellcontainer_8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            //actual cell
            cell51 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
            // CONTEXT formatting. During updates it receives the parent info icon, left text and
            // optional date part.
            cell51.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell51.setLineSpacing(2);
            cell51.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            //add the cell to the container
            cellcontainer_8.setContentView(cell51);
            //add the container with the cell to the row
            row5.addCell(cellcontainer_8);
        }
        //add the row to the template
        api.addRow(row5);
        // The anonymous provider captures the final cell views, so every updateTemplate call
        // rewrites these same views. All rows have already been added to api by the time this
        // provider exists.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            // Rebinds every cell except the divider from the item passed to this call. Each text
            // and value cell gets a newly built spannable through setContent on every call.
            @SuppressWarnings({"UnusedVariable", "UnnecessaryLocalVariable"})
            @Override
            public void updateTemplate(Object dataItem, Object parameter, N4TemplateBoxType box, N4BasicTemplateStyleSetType style) {
                // An item that is not a GoodsInTemplateValue throws ClassCastException here. A
                // null item passes the cast but is dereferenced by the getter calls further down.
                final GoodsInTemplateValue dataItem1 = (GoodsInTemplateValue) dataItem;
                //row
                {
                    //box
                    {
                        //cell: Primary properties
                        cell11.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        // All three arguments to both chooseValue calls are constants, so the
                        // temporal value and status level set on this cell do not depend on the
                        // item.
                        cell11.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                        // A new builder is made on every update and given the item, against which
                        // the selector paths passed to later append calls are resolved.
                        final N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(dataItem1);
                        // The translation key gets one parameter named number. toHashMap pairs
                        // that name with the value PathSelector selects through the goodsInNumber
                        // path of the item.
                        builder1.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_deliveries_goodsin_GoodsInTemplateValue.goodsInNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(dataItem1,"goodsInNumber")));
                        // The spannable text is read only after all appends, so the cell receives
                        // the finished text.
                        cell11.setContent(builder1.getSpannableText());
                    }
                    //box
                    {
                        //cell: value
                        cell12.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        cell12.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                        final N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(dataItem1);
                        // The parentType text, followed by its icon, is appended only when
                        // whenSetOrNot returns true for the parentType path. Otherwise the cell
                        // receives the builder's text with nothing appended.
                        if(N4TemplateBuilderBase.whenSetOrNot(dataItem1, "parentType", null)) {
                        {
                        builder2.appendSelector("parentType.text", null);
                        builder2.appendIconWithSelector("parentType.icon", false);
                        }
                        }
                        cell12.setContent(builder2.getSpannableText());
                    }
                }
                //row
                {
                    //box
                    {
                        //cell: Secondary properties
                        cell21.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        cell21.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                        final N4TemplatePortionBuilder builder3 = new N4TemplatePortionBuilder(dataItem1);
                        // The delivery address is read through its getter rather than a path
                        // string, and null is passed as appendValue's second argument.
                        builder3.appendValue(dataItem1.getDeliveryAddress(), null);
                        cell21.setContent(builder3.getSpannableText());
                    }
                    //box
                    {
                        //cell: value
                        cell22.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        cell22.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                        final N4TemplatePortionBuilder builder4 = new N4TemplatePortionBuilder(dataItem1);
                        // The delivery date goes into the right-aligned SECONDARY value cell of
                        // the same row as the address.
                        builder4.appendValue(dataItem1.getDeliveryDate(), null);
                        cell22.setContent(builder4.getSpannableText());
                    }
                }
                //row
                {
                    //box
                    {
                        //cell: Additional
                        cell31.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                        // Unlike the first two rows, the middle chooseValue argument here is null,
                        // and NONE appears only as the last argument.
                        cell31.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                        final N4TemplatePortionBuilder builder5 = new N4TemplatePortionBuilder(dataItem1);
                        // The line items are appended as one value through appendValue, just like
                        // the address and the date.
                        builder5.appendValue(dataItem1.getLineItems(), null);
                        cell31.setContent(builder5.getSpannableText());
                    }
                    //box
                    {
                        //cell: badge
                        cell32.setText(null, N4TemplateBuilderBase.objectToString(dataItem1.getBadgeValueText()), N4TemplateBuilderBase.objectToString(dataItem1.getBadgeContextText()));
                        // The badge is not filled through a portion builder. Its texts go straight
                        // in through setText, with null as the first argument and both item values
                        // converted by objectToString.
                        cell32.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        // Here the first argument is the item's own badge status level, with
                        // StatusLevel.NONE last. The badge uses setStateStatusLevel where the text
                        // cells use setStatusLevel.
                        cell32.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(dataItem1.getBadgeStatusLevel(), null, StatusLevel.NONE));
                        // The display mode comes from the item in the same way, with
                        // RibbonAndBadgeCellDisplayMode.NORMAL as the last argument.
                        cell32.setDisplayMode(N4TemplateBuilderBase.chooseValue(dataItem1.getBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));
                    }
                }
                //row
                {
                    //box
                    {
                        //cell: Context
                        cell51.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                        cell51.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                        final N4TemplatePortionBuilder builder7 = new N4TemplatePortionBuilder(dataItem1);
                        // The context line is built only when whenSetOrNot accepts the
                        // parentInfoAndDate path. The icon is appended first, then the left text.
                        if(N4TemplateBuilderBase.whenSetOrNot(dataItem1, "parentInfoAndDate", null)) {
                        {
                        builder7.appendIconWithSelector("parentInfoAndDate.icon", false);
                        builder7.appendSelector("parentInfoAndDate.left", null);
                        // The nested check appends a dot separator, a Calendar icon and the right
                        // text only when parentInfoAndDate.right passes. So a left part alone
                        // renders as icon and left text, and adding a right part gives icon, left,
                        // dot, calendar icon, right.
                        if(N4TemplateBuilderBase.whenSetOrNot(dataItem1, "parentInfoAndDate.right", null)) {
                        {
                        builder7.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        builder7.appendIcon("Calendar", false);
                        builder7.appendSelector("parentInfoAndDate.right", null);
                        }
                        }
                        }
                        }
                        // This call sits outside both conditions, so the cell receives content on
                        // every update even when neither branch ran.
                        cell51.setContent(builder7.getSpannableText());
                    }
                }
            }
        };
    }
    /**
     * Builds the header placard as seven rows: merchant name with goods-in number, a divider,
     * goods-in number with parent type, address with date, line items with badge, a second
     * divider, and the context line. Both cells of the first row are ADDITIONAL text cells, not a
     * text cell paired with a value cell.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_deliveries_goodsin_GoodsInTemplateValue_GoodsInHeaderPLACARD_HEADERn4_ui_templates_deliveries_goodsin_GoodsInTemplateValue_GoodsInHeaderGenericVariant1(N4TemplateRowAPI api, Object dataItem, Object parameter, N4TemplateBoxType box, N4BasicTemplateStyleSetType style) {
        final Context context = api.getViewContext();
        // As in the list method, only a failing cast matters here. updateTemplate reads its own
        // item.
        @SuppressWarnings("UnusedVariable") final GoodsInTemplateValue dataItem1 = (GoodsInTemplateValue) dataItem;
        //row
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Left-aligned ADDITIONAL text cell that receives the merchant name during updates.
        final N4TemplateTextCellView cell11;
        {
            //container for spacing of the cell
            final N4TemplateCellView cellcontainer_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            //actual cell
            cell11 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
            cell11.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell11.setLineSpacing(2);
            cell11.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            //add the cell to the container
            cellcontainer_1.setContentView(cell11);
            //add the container with the cell to the row
            row1.addCell(cellcontainer_1);
        }
        // A text cell rather than a value cell sits on the right of this row. The goods-in number
        // here is ADDITIONAL text with line spacing, unlike the PRIMARY value cell in the third
        // row.
        final N4TemplateTextCellView cell12;
        {
            //container for spacing of the cell
            final N4TemplateCellView cellcontainer_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            //actual cell
            cell12 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
            cell12.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell12.setLineSpacing(2);
            cell12.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            //add the cell to the container
            cellcontainer_2.setContentView(cell12);
            //add the container with the cell to the row
            row1.addCell(cellcontainer_2);
        }
        //add the row to the template
        api.addRow(row1);
        //row
        final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        //cell: divider
        final N4TemplateHorizontalDividerCellView cell21;
        {
            //container for spacing of the cell
            final N4TemplateCellView cellcontainer_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            //actual cell
            cell21 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
            // The first of two dividers. Neither divider cell is referenced by updateTemplate, so
            // both are fully set up here.
            cell21.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            //add the cell to the container
            cellcontainer_3.setContentView(cell21);
            //add the container with the cell to the row
            row2.addCell(cellcontainer_3);
        }
        //add the row to the template
        api.addRow(row2);
        //row
        final N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        //cell: Primary properties
        final N4TemplateTextCellView cell31;
        {
            //container for spacing of the cell
            final N4TemplateCellView cellcontainer_4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            //actual cell
            cell31 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            // PRIMARY text cell that receives the translated goods-in number, matching the list
            // layout's first row.
            cell31.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell31.setLineSpacing(2);
            cell31.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            //add the cell to the container
            cellcontainer_4.setContentView(cell31);
            //add the container with the cell to the row
            row3.addCell(cellcontainer_4);
        }
        //cell: value
        final N4TemplateValueCellView cell32;
        {
            //container for spacing of the cell
            final N4TemplateCellView cellcontainer_5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            //actual cell
            cell32 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            // Right-aligned PRIMARY value cell that receives the parent type text and icon.
            cell32.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell32.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            //add the cell to the container
            cellcontainer_5.setContentView(cell32);
            //add the container with the cell to the row
            row3.addCell(cellcontainer_5);
        }
        //add the row to the template
        api.addRow(row3);
        //row
        final N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        //cell: Secondary properties
        final N4TemplateTextCellView cell41;
        {
            //container for spacing of the cell
            final N4TemplateCellView cellcontainer_6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            //actual cell
            cell41 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            // SECONDARY text cell for the delivery address, as in the list layout's second row.
            cell41.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell41.setLineSpacing(2);
            cell41.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            //add the cell to the container
            cellcontainer_6.setContentView(cell41);
            //add the container with the cell to the row
            row4.addCell(cellcontainer_6);
        }
        //cell: value
        final N4TemplateValueCellView cell42;
        {
            //container for spacing of the cell
            final N4TemplateCellView cellcontainer_7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            //actual cell
            cell42 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
            // Right-aligned SECONDARY value cell for the delivery date.
            cell42.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell42.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            //add the cell to the container
            cellcontainer_7.setContentView(cell42);
            //add the container with the cell to the row
            row4.addCell(cellcontainer_7);
        }
        //add the row to the template
        api.addRow(row4);
        //row
        final N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // As in the list layout, only the row holding line items and the badge sets its text lane
        // position to TOP.
        row5.setTextLanePosition(N4TemplateRow.TextLanePosition.TOP);
        //cell: Additional
        final N4TemplateTextCellView cell51;
        {
            //container for spacing of the cell
            final N4TemplateCellView cellcontainer_8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            //actual cell
            cell51 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
            cell51.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell51.setLineSpacing(2);
            cell51.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            //add the cell to the container
            cellcontainer_8.setContentView(cell51);
            //add the container with the cell to the row
            row5.addCell(cellcontainer_8);
        }
        //cell: badge
        final N4TemplateBadgeCellView cell52;
        {
            //container for spacing of the cell
            final N4TemplateCellView cellcontainer_9 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            //actual cell
            cell52 = new N4TemplateBadgeCellView(context);
            // The badge's size is capped at M, and it gets its content only in updateTemplate.
            cell52.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
            cell52.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            //add the cell to the container
            cellcontainer_9.setContentView(cell52);
            //add the container with the cell to the row
            row5.addCell(cellcontainer_9);
        }
        //add the row to the template
        api.addRow(row5);
        //row
        final N4TemplateRow row6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        //cell: divider
        final N4TemplateHorizontalDividerCellView cell61;
        {
            //container for spacing of the cell
            final N4TemplateCellView cellcontainer_10 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            //actual cell
            cell61 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
            // The second divider, set up the same way as the first, separates the badge row from
            // the context row.
            cell61.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            //add the cell to the container
            cellcontainer_10.setContentView(cell61);
            //add the container with the cell to the row
            row6.addCell(cellcontainer_10);
        }
        //add the row to the template
        api.addRow(row6);
        //row
        final N4TemplateRow row7 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        //cell: Context
        final N4TemplateTextCellView cell71;
        {
            //container for spacing of the cell
            final N4TemplateCellView cellcontainer_11 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            //actual cell
            cell71 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
            // CONTEXT formatting. It is filled with the parent info and optional date part in the
            // same way as the list layout's last row.
            cell71.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell71.setLineSpacing(2);
            cell71.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            //add the cell to the container
            cellcontainer_11.setContentView(cell71);
            //add the container with the cell to the row
            row7.addCell(cellcontainer_11);
        }
        //add the row to the template
        api.addRow(row7);
        // The provider captures the header's cells. The divider cells cell21 and cell61 are not
        // referenced inside it.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            // Rebinds the header cells from the item passed to this call, in the same row order
            // the build step used.
            @SuppressWarnings({"UnusedVariable", "UnnecessaryLocalVariable"})
            @Override
            public void updateTemplate(Object dataItem, Object parameter, N4TemplateBoxType box, N4BasicTemplateStyleSetType style) {
                // An item of the wrong type throws ClassCastException here. A null item passes the
                // cast but fails at the first getter that dereferences it.
                final GoodsInTemplateValue dataItem1 = (GoodsInTemplateValue) dataItem;
                //row
                {
                    //box
                    {
                        // The top row uses null as the middle chooseValue argument, like the list
                        // layout's line-items cell, rather than NONE in both the second and third
                        // places.
                        cell11.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                        cell11.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                        final N4TemplatePortionBuilder builder11 = new N4TemplatePortionBuilder(dataItem1);
                        // The merchant name comes from its getter, with null as appendValue's
                        // second argument.
                        builder11.appendValue(dataItem1.getMerchantName(), null);
                        cell11.setContent(builder11.getSpannableText());
                    }
                    //box
                    {
                        cell12.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                        cell12.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                        final N4TemplatePortionBuilder builder12 = new N4TemplatePortionBuilder(dataItem1);
                        // Uses the same translation key and number parameter as the third row
                        // below. The header therefore shows the goods-in number twice: as
                        // ADDITIONAL text here and as PRIMARY text there.
                        builder12.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_deliveries_goodsin_GoodsInTemplateValue.goodsInNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(dataItem1,"goodsInNumber")));
                        cell12.setContent(builder12.getSpannableText());
                    }
                }
                //row
                {
                    //box
                    {
                        //cell: Primary properties
                        cell31.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        // Both chooseValue calls here receive only constants, so this cell's
                        // temporal value and status level do not depend on the item.
                        cell31.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                        final N4TemplatePortionBuilder builder31 = new N4TemplatePortionBuilder(dataItem1);
                        // The number parameter is again selected through the goodsInNumber path
                        // and placed in a map by toHashMap.
                        builder31.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_deliveries_goodsin_GoodsInTemplateValue.goodsInNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(dataItem1,"goodsInNumber")));
                        cell31.setContent(builder31.getSpannableText());
                    }
                    //box
                    {
                        //cell: value
                        cell32.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        cell32.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                        final N4TemplatePortionBuilder builder32 = new N4TemplatePortionBuilder(dataItem1);
                        // The parent type text and icon are appended only when whenSetOrNot
                        // returns true for parentType. Otherwise cell32 receives the builder's
                        // text with nothing appended.
                        if(N4TemplateBuilderBase.whenSetOrNot(dataItem1, "parentType", null)) {
                        {
                        builder32.appendSelector("parentType.text", null);
                        builder32.appendIconWithSelector("parentType.icon", false);
                        }
                        }
                        cell32.setContent(builder32.getSpannableText());
                    }
                }
                //row
                {
                    //box
                    {
                        //cell: Secondary properties
                        cell41.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        cell41.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                        final N4TemplatePortionBuilder builder41 = new N4TemplatePortionBuilder(dataItem1);
                        // Delivery address, filled the same way as in the list layout's second
                        // row.
                        builder41.appendValue(dataItem1.getDeliveryAddress(), null);
                        cell41.setContent(builder41.getSpannableText());
                    }
                    //box
                    {
                        //cell: value
                        cell42.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        cell42.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                        final N4TemplatePortionBuilder builder42 = new N4TemplatePortionBuilder(dataItem1);
                        // Delivery date, filled into the right-aligned SECONDARY value cell.
                        builder42.appendValue(dataItem1.getDeliveryDate(), null);
                        cell42.setContent(builder42.getSpannableText());
                    }
                }
                //row
                {
                    //box
                    {
                        //cell: Additional
                        cell51.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                        cell51.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                        final N4TemplatePortionBuilder builder51 = new N4TemplatePortionBuilder(dataItem1);
                        // The line items fill the ADDITIONAL text cell that shares a row with the
                        // badge.
                        builder51.appendValue(dataItem1.getLineItems(), null);
                        cell51.setContent(builder51.getSpannableText());
                    }
                    //box
                    {
                        //cell: badge
                        cell52.setText(null, N4TemplateBuilderBase.objectToString(dataItem1.getBadgeValueText()), N4TemplateBuilderBase.objectToString(dataItem1.getBadgeContextText()));
                        cell52.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        // The badge state status level and display mode come from the item, with
                        // NONE and NORMAL as the last chooseValue arguments.
                        cell52.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(dataItem1.getBadgeStatusLevel(), null, StatusLevel.NONE));
                        cell52.setDisplayMode(N4TemplateBuilderBase.chooseValue(dataItem1.getBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));
                    }
                }
                //row
                {
                    //box
                    {
                        //cell: Context
                        cell71.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                        cell71.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                        final N4TemplatePortionBuilder builder61 = new N4TemplatePortionBuilder(dataItem1);
                        // The context line is built only when parentInfoAndDate passes
                        // whenSetOrNot. The icon is appended first, then the left text.
                        if(N4TemplateBuilderBase.whenSetOrNot(dataItem1, "parentInfoAndDate", null)) {
                        {
                        builder61.appendIconWithSelector("parentInfoAndDate.icon", false);
                        builder61.appendSelector("parentInfoAndDate.left", null);
                        // The dot separator, the Calendar icon and the right text are added only
                        // when parentInfoAndDate.right passes as well.
                        if(N4TemplateBuilderBase.whenSetOrNot(dataItem1, "parentInfoAndDate.right", null)) {
                        {
                        builder61.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        builder61.appendIcon("Calendar", false);
                        builder61.appendSelector("parentInfoAndDate.right", null);
                        }
                        }
                        }
                        }
                        // Set outside the conditions, so cell71 receives content on every update
                        // even when nothing was appended.
                        cell71.setContent(builder61.getSpannableText());
                    }
                }
            }
        };
    }
}
