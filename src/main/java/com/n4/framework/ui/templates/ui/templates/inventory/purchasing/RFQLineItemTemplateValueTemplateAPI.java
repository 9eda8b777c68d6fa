/*
 * Picks and builds the row-and-cell layout that shows an RFQ line item in list, header and source
 * presentations. getTemplateIDFor checks the target type and type name, then evaluates the
 * selection "obj##variantID" against the data. For "NoPrice" or "WithPrice" it returns a lambda
 * that calls one of six static builders; in every other case it returns null. Each builder call
 * adds rows to the row API it is given and returns an update provider. That provider's
 * updateTemplate fills the cell views the builder created, which the anonymous class holds, so a
 * provider only works with the layout made by the same call.
 */
package com.n4.framework.ui.templates.ui.templates.inventory.purchasing;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.inventory.purchasing.RFQLineItemTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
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

import java.util.HashMap;
import java.util.Map;

/**
 * Maps a target type, type name and variant to one of six static layout builders. The class keeps
 * no instance state, so all a builder creates lives in its own locals and in the update provider
 * it returns.
 */
@SuppressWarnings("ALL")
public class RFQLineItemTemplateValueTemplateAPI extends N4TemplateAPIBase {
    /**
     * Returns a fill callback for the data, or null. Each branch parses the same selection
     * description, binds the data under "obj", reads the variantID as a String and picks the
     * NoPrice or WithPrice builder. The lambda delays the build: no rows are created until the
     * caller invokes it with a row API, data, image API, box type and style set. Example: target
     * "PLACARD_HEADER", type name null and variantID "WithPrice" give the header WithPrice
     * builder.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object data, int orientation, String targetType, int diameter, String typeName) {
        // The three branches form one else-if chain tested in order. With "PLACARD_LIST" and a
        // null type name the list branch wins, so the source layouts for "PLACARD_LIST" are
        // reached only when the type name is exactly the source type. If the list branch matches
        // but the variant is something else, the source branch is not tried and the method returns
        // null.
        if("PLACARD_LIST".equals(targetType)&&(typeName == null || typeName .equals ("n4.ui.templates.inventory.purchasing.RFQLineItemTemplateValue.RFQLineItem")) ) {
            // The description is parsed from a JSON literal on every call; nothing here keeps the
            // parsed result between calls.
            JSONTransformator.JTLElement selectionDescription =
                    JSONTransformator.transformationFromJSON("{\"Select\":\"obj##variantID\"}");

            // A null parse result stops the call with IllegalArgumentException rather than passing
            // null into transform.
            if(selectionDescription == null) {
                throw new IllegalArgumentException("Generated JTL is invalid");
            }

            // The data goes to transform both as its input and under the key "obj", the name the
            // selection path starts from.
            Map<String, Object> selectionParameters = new HashMap<String, Object>();
            selectionParameters.put("obj", data);// Arguments

            // The cast expects the selection to yield a String or null; any other type raises
            // ClassCastException here. A null result matches neither constant below and falls
            // through to the final null return.
            String selectionObjectsResultObject = (String) JSONTransformator.transform(selectionDescription, data, selectionParameters);
            // Putting the constant first keeps a null variant from throwing NullPointerException.
            if("NoPrice".equals(selectionObjectsResultObject)) {
                // The lambda passes its five arguments to the builder unchanged and in the same
                // order; the builder, not this method, casts the data to the line item type.
                return (rowAPI, templateData, imageData, boxType, styleSet) -> fillTemplateView_n4_ui_templates_inventory_purchasing_RFQLineItemTemplateValue_RFQLineItemPLACARD_LISTn4_ui_templates_inventory_purchasing_RFQLineItemTemplateValue_RFQLineItemNoPriceVariant1(rowAPI, templateData, imageData, boxType, styleSet);
            }
            else if ("WithPrice".equals(selectionObjectsResultObject)) {
                // Same forwarding as above, to the three-row WithPrice list builder.
                return (rowAPI, templateData, imageData, boxType, styleSet) -> fillTemplateView_n4_ui_templates_inventory_purchasing_RFQLineItemTemplateValue_RFQLineItemPLACARD_LISTn4_ui_templates_inventory_purchasing_RFQLineItemTemplateValue_RFQLineItemWithPriceVariant1(rowAPI, templateData, imageData, boxType, styleSet);
            }
        }
        else if("PLACARD_HEADER".equals(targetType)&&(typeName == null || typeName .equals ("n4.ui.templates.inventory.purchasing.RFQLineItemTemplateValue.RFQLineItemHeader")) ) {
            // Header branch. The selection steps are the same as in the list branch, and the two
            // header builders produce the same rows and values as their list counterparts.
            JSONTransformator.JTLElement selectionDescription =
                    JSONTransformator.transformationFromJSON("{\"Select\":\"obj##variantID\"}");

            if(selectionDescription == null) {
                throw new IllegalArgumentException("Generated JTL is invalid");
            }

            Map<String, Object> selectionParameters = new HashMap<String, Object>();
            selectionParameters.put("obj", data);// Arguments

            // The variant is read from the same "variantID" path, so one data object picks the
            // same variant in list and header presentations.
            String selectionObjectsResultObject = (String) JSONTransformator.transform(selectionDescription, data, selectionParameters);
            if("NoPrice".equals(selectionObjectsResultObject)) {
                // NoPrice header: two rows, with the quantity on the right.
                return (rowAPI, templateData, imageData, boxType, styleSet) -> fillTemplateView_n4_ui_templates_inventory_purchasing_RFQLineItemTemplateValue_RFQLineItemHeaderPLACARD_HEADERn4_ui_templates_inventory_purchasing_RFQLineItemTemplateValue_RFQLineItemHeaderNoPriceVariant1(rowAPI, templateData, imageData, boxType, styleSet);
            }
            else if ("WithPrice".equals(selectionObjectsResultObject)) {
                // WithPrice header: three rows, with the total amount on the right.
                return (rowAPI, templateData, imageData, boxType, styleSet) -> fillTemplateView_n4_ui_templates_inventory_purchasing_RFQLineItemTemplateValue_RFQLineItemHeaderPLACARD_HEADERn4_ui_templates_inventory_purchasing_RFQLineItemTemplateValue_RFQLineItemHeaderWithPriceVariant1(rowAPI, templateData, imageData, boxType, styleSet);
            }
        }
        else if(("PLACARD_LIST".equals(targetType)||"OUTPUT_SELECTION".equals(targetType)||"OUTPUT_SELECTION_CUSTOMIZABLE".equals(targetType))&&(typeName == null || typeName .equals ("n4.ui.templates.inventory.purchasing.RFQLineItemTemplateValue.RFQLineItemSource")) ) {
            // Source branch. It accepts three target types, and both "OUTPUT_SELECTION" targets
            // reach it with a null type name. Its builders extend the list layouts with a divider
            // and handling-info rows.
            JSONTransformator.JTLElement selectionDescription =
                    JSONTransformator.transformationFromJSON("{\"Select\":\"obj##variantID\"}");

            if(selectionDescription == null) {
                throw new IllegalArgumentException("Generated JTL is invalid");
            }

            Map<String, Object> selectionParameters = new HashMap<String, Object>();
            selectionParameters.put("obj", data);// Arguments

            // The cast and null handling are the same as in the first branch.
            String selectionObjectsResultObject = (String) JSONTransformator.transform(selectionDescription, data, selectionParameters);
            if("NoPrice".equals(selectionObjectsResultObject)) {
                // NoPrice source layout: five rows, with the image spanning the first two.
                return (rowAPI, templateData, imageData, boxType, styleSet) -> fillTemplateView_n4_ui_templates_inventory_purchasing_RFQLineItemTemplateValue_RFQLineItemSourcePLACARD_LISTn4_ui_templates_inventory_purchasing_RFQLineItemTemplateValue_RFQLineItemSourceNoPriceVariant1(rowAPI, templateData, imageData, boxType, styleSet);
            }
            else if ("WithPrice".equals(selectionObjectsResultObject)) {
                // WithPrice source layout: six rows, with the image spanning the first three.
                return (rowAPI, templateData, imageData, boxType, styleSet) -> fillTemplateView_n4_ui_templates_inventory_purchasing_RFQLineItemTemplateValue_RFQLineItemSourcePLACARD_LISTn4_ui_templates_inventory_purchasing_RFQLineItemTemplateValue_RFQLineItemSourceWithPriceVariant1(rowAPI, templateData, imageData, boxType, styleSet);
            }
        }
        // Reached when no target and type-name pair matches, or when a matching branch finds a
        // variant other than "NoPrice" or "WithPrice", null included.
        return null;
    }

    // Formats
    static private N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_purchasing_RFQLineItemTemplateValue_RFQLineItemPLACARD_LISTn4_ui_templates_inventory_purchasing_RFQLineItemTemplateValue_RFQLineItemNoPriceVariant1(N4TemplateRowAPI templateAPI, Object data, Object imageAPI, N4TemplateBoxType diameter, N4BasicTemplateStyleSetType typeName) {
        // necessary objects
        Context context = templateAPI.getViewContext();

        // Builds the two-row NoPrice list layout. The image spans both rows on the left, the first
        // row shows the item name and quantity, and the second shows the instructions under the
        // name. The cast comes before any row is added, so data of another type throws
        // ClassCastException and this call adds no rows.
        RFQLineItemTemplateValue typedData = (RFQLineItemTemplateValue)data;

        // rows and cells

        //Top row
        N4TemplateRow _row1 =new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // FIX_SIZE sets the image column apart from the AUTO_SIZE text cells that follow.
        N4TemplateCellView _cell11 = new N4TemplateCellView(context , N4TemplateCellView.TemplateType.FIX_SIZE);
        // Small graphic size. The picture itself is supplied later by setImage in updateTemplate.
        N4TemplateImageCellView _cell11_content = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
    // A square aspect ratio keeps the small image cell square.
    _cell11_content.setAspectRatio(AspectRatio.SQUARE_RATIO);

    // TOP alignment keeps the image at the top of the block it spans.
    _cell11_content.setVerticalAlignment(
            N4TemplateVerticalAlignment.TOP);
        _cell11.setContentView(_cell11_content);
        // A span of 2 makes the image take column one of this row and the next. That is why the
        // second row starts with a null cell, and a changed span needs matching placeholder
        // changes in the lower rows.
        _cell11.setRowSpan(2);
        // Cells are added left to right, so the image is column one.
        _row1.addCell(_cell11);

        N4TemplateCellView _cell12 = new N4TemplateCellView(context , N4TemplateCellView.TemplateType.AUTO_SIZE);
        // PRIMARY text formatting for the item name, matching the PRIMARY value cell beside it.
        N4TemplateTextCellView _cell12_content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        _cell12_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // A line spacing of 2 is used for every text and formatted text cell in this file.
        _cell12_content.setLineSpacing(2);
    // Both first-row cells use TEXT_BASELINE, so the name and quantity share a baseline.
    _cell12_content.setVerticalAlignment(
            N4TemplateVerticalAlignment.TEXT_BASELINE);
        _cell12.setContentView(_cell12_content);
        _row1.addCell(_cell12);

        N4TemplateCellView _cell13 = new N4TemplateCellView(context , N4TemplateCellView.TemplateType.AUTO_SIZE);
        // A value cell, not a text cell, holds the quantity. It uses the value-cell
        // FormattingClass.PRIMARY rather than N4TemplateFormattingClass.
        N4TemplateValueCellView _cell13_content = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        // Right alignment puts the quantity at the far end of the row from the name.
        _cell13_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    _cell13_content.setVerticalAlignment(
            N4TemplateVerticalAlignment.TEXT_BASELINE);
        _cell13.setContentView(_cell13_content);
        _row1.addCell(_cell13);
        // Rows are appended in creation order, so this row must be added before the second row for
        // it to appear above.
        templateAPI.addRow(_row1);

        //Second row
        N4TemplateRow _row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // A null placeholder fills column one, which the image spanning from the first row
        // occupies. Without it the instructions cell would move into the image column.
        _row2.addCell(null);
        N4TemplateCellView _cell22 = new N4TemplateCellView(context , N4TemplateCellView.TemplateType.AUTO_SIZE);
        // ADDITIONAL formatting marks the instructions as the least prominent text in the layout.
        N4TemplateTextCellView _cell22_content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        _cell22_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // With a minimum of one line and a maximum of five, an empty instruction still takes a
        // line and long text stops at five lines.
        _cell22_content.setMinLines(1);
        _cell22_content.setMaxLines(5);
        _cell22_content.setLineSpacing(2);
        _cell22_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        _cell22.setContentView(_cell22_content);
        _row2.addCell(_cell22);
        // The layout is now complete; this method adds no more rows to templateAPI.
        templateAPI.addRow(_row2);

        // Fill in the values

        return new N4TemplateProvider.TemplateUpdateProvider() {
            // Fills the captured cell views. It reads the data passed to this call, not the data
            // the builder was given, so the same layout can be filled again with another line
            // item. Each call sets the image and the temporal value, status level and content of
            // every text cell again.
            @Override
            public void updateTemplate(Object data, Object imageAPI, N4TemplateBoxType diameter, N4BasicTemplateStyleSetType typeName) {
                // The same cast as in the builder; data of another type throws ClassCastException
                // here.
                RFQLineItemTemplateValue typedData = (RFQLineItemTemplateValue)data;

                // Image
                String fallbackIconName = typedData.getFallbackIcon();

                // The fallback icon name goes to setImage together with the identity image and the
                // image API. setImage decides what to show when the identity image is missing.
                _cell11_content.setImage(typedData.getIdentityImage(), imageAPI, fallbackIconName);

                // Add values
                _cell12_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The first-row cells pass NONE as chooseValue's second argument, while the
                // instructions cell passes null. That is the only difference in how their status
                // and temporal values are chosen.
                _cell12_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new builder is made for each update and bound to the line item, so the content
                // holds only values appended in this call.
                N4TemplatePortionBuilder _cell12_contentPortionBuilder = new N4TemplatePortionBuilder(typedData);
                // Every appendValue call in this file passes null as its second argument.
                _cell12_contentPortionBuilder.appendValue(typedData.getSalesItemName(), null);
                // getSpannableText turns the appended portions into the cell's content, replacing
                // what an earlier update set.
                _cell12_content.setContent(_cell12_contentPortionBuilder.getSpannableText());

                _cell13_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                _cell13_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder _cell13_contentPortionBuilder = new N4TemplatePortionBuilder(typedData);
                // The quantity goes in the right-hand value cell; the WithPrice layouts put the
                // total amount here instead.
                _cell13_contentPortionBuilder.appendValue(typedData.getQuantity(), null);
                _cell13_content.setContent(_cell13_contentPortionBuilder.getSpannableText());

                // chooseValue receives null as its second argument for the instructions cell and
                // for the handling-info cells in the source layouts.
                _cell22_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                _cell22_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder _cell22_contentPortionBuilder = new N4TemplatePortionBuilder(typedData);
                // The same getter fills the instructions row in all six layouts; here it goes into
                // the cell limited to five lines.
                _cell22_contentPortionBuilder.appendValue(typedData.getSpecialInstructions(), null);
                // This cell is the last one filled, so after this line every cell this builder
                // created holds values from the current data.
                _cell22_content.setContent(_cell22_contentPortionBuilder.getSpannableText());
            }
        };
    
    }
    /**
     * Builds the three-row WithPrice list layout. The image spans all three rows. The first row
     * shows the name and total amount, the second the quantity and unit price in SECONDARY text,
     * and the third the instructions in ADDITIONAL text, limited to five lines. As in the NoPrice
     * builder, the cell views are captured by the returned provider and filled on each
     * updateTemplate call.
     */
    static private N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_purchasing_RFQLineItemTemplateValue_RFQLineItemPLACARD_LISTn4_ui_templates_inventory_purchasing_RFQLineItemTemplateValue_RFQLineItemWithPriceVariant1(N4TemplateRowAPI templateAPI, Object data, Object imageAPI, N4TemplateBoxType diameter, N4BasicTemplateStyleSetType typeName) {
        // necessary objects
        Context context = templateAPI.getViewContext();

        RFQLineItemTemplateValue typedData = (RFQLineItemTemplateValue)data;

        // rows and cells

        //Top row
        N4TemplateRow _row1 =new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView _cell11 = new N4TemplateCellView(context , N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateImageCellView _cell11_content = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
    _cell11_content.setAspectRatio(AspectRatio.SQUARE_RATIO);

    _cell11_content.setVerticalAlignment(
            N4TemplateVerticalAlignment.TOP);
        _cell11.setContentView(_cell11_content);
        // A span of 3 covers all three rows, so both lower rows start with a null placeholder.
        _cell11.setRowSpan(3);
        _row1.addCell(_cell11);

        N4TemplateCellView _cell12 = new N4TemplateCellView(context , N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView _cell12_content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        _cell12_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        _cell12_content.setLineSpacing(2);
    _cell12_content.setVerticalAlignment(
            N4TemplateVerticalAlignment.TEXT_BASELINE);
        _cell12.setContentView(_cell12_content);
        _row1.addCell(_cell12);

        N4TemplateCellView _cell13 = new N4TemplateCellView(context , N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateValueCellView _cell13_content = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        _cell13_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    _cell13_content.setVerticalAlignment(
            N4TemplateVerticalAlignment.TEXT_BASELINE);
        _cell13.setContentView(_cell13_content);
        _row1.addCell(_cell13);
        // The first row is added before the second and third, which sets the order from top to
        // bottom.
        templateAPI.addRow(_row1);

        //Second row
        N4TemplateRow _row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder for the image column in the second row.
        _row2.addCell(null);
        N4TemplateCellView _cell22 = new N4TemplateCellView(context , N4TemplateCellView.TemplateType.AUTO_SIZE);
        // SECONDARY formatting for the quantity-and-price line. No line limits are set here,
        // unlike the instructions cell below.
        N4TemplateTextCellView _cell22_content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        _cell22_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        _cell22_content.setLineSpacing(2);
        _cell22_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        _cell22.setContentView(_cell22_content);
        _row2.addCell(_cell22);
        templateAPI.addRow(_row2);

        //Third row
        N4TemplateRow _row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder for the image column in the third row, the last row the span covers.
        _row3.addCell(null);
        N4TemplateCellView _cell32 = new N4TemplateCellView(context , N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView _cell32_content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        _cell32_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // The same one-to-five line limit as the instructions cell in the NoPrice layouts.
        _cell32_content.setMinLines(1);
        _cell32_content.setMaxLines(5);
        _cell32_content.setLineSpacing(2);
        _cell32_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        _cell32.setContentView(_cell32_content);
        _row3.addCell(_cell32);
        templateAPI.addRow(_row3);

        // Fill in the values

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object imageAPI, N4TemplateBoxType diameter, N4BasicTemplateStyleSetType typeName) {
                RFQLineItemTemplateValue typedData = (RFQLineItemTemplateValue)data;

                // Image
                String fallbackIconName = typedData.getFallbackIcon();

                // The image is filled the same way in every layout.
                _cell11_content.setImage(typedData.getIdentityImage(), imageAPI, fallbackIconName);

                // Add values
                _cell12_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                _cell12_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder _cell12_contentPortionBuilder = new N4TemplatePortionBuilder(typedData);
                _cell12_contentPortionBuilder.appendValue(typedData.getSalesItemName(), null);
                _cell12_content.setContent(_cell12_contentPortionBuilder.getSpannableText());

                _cell13_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                _cell13_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder _cell13_contentPortionBuilder = new N4TemplatePortionBuilder(typedData);
                // The total amount replaces the quantity in the right-hand value cell of the first
                // row.
                _cell13_contentPortionBuilder.appendValue(typedData.getTotalAmount(), null);
                _cell13_content.setContent(_cell13_contentPortionBuilder.getSpannableText());

                // This second-row cell passes NONE as chooseValue's second argument, like the
                // first-row cells, not null like the instructions.
                _cell22_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                _cell22_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder _cell22_contentPortionBuilder = new N4TemplatePortionBuilder(typedData);
                // Quantity and unit price come from one getter and are shown as a single value.
                _cell22_contentPortionBuilder.appendValue(typedData.getQuantityAndPricePerUnit(), null);
                _cell22_content.setContent(_cell22_contentPortionBuilder.getSpannableText());

                _cell32_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                _cell32_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder _cell32_contentPortionBuilder = new N4TemplatePortionBuilder(typedData);
                // The instructions are now in the third row, because the WithPrice layout adds the
                // quantity-and-price row above them.
                _cell32_contentPortionBuilder.appendValue(typedData.getSpecialInstructions(), null);
                _cell32_content.setContent(_cell32_contentPortionBuilder.getSpannableText());
            }
        };
    
    }
    /**
     * Builds the NoPrice header layout. It creates the same two rows, cell settings and values as
     * the NoPrice list builder, but the code is separate, so a change to one does not reach the
     * other.
     */
    static private N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_purchasing_RFQLineItemTemplateValue_RFQLineItemHeaderPLACARD_HEADERn4_ui_templates_inventory_purchasing_RFQLineItemTemplateValue_RFQLineItemHeaderNoPriceVariant1(N4TemplateRowAPI templateAPI, Object data, Object imageAPI, N4TemplateBoxType diameter, N4BasicTemplateStyleSetType typeName) {
        // necessary objects
        Context context = templateAPI.getViewContext();

        RFQLineItemTemplateValue typedData = (RFQLineItemTemplateValue)data;

        // rows and cells

        //Top row
        N4TemplateRow _row1 =new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView _cell11 = new N4TemplateCellView(context , N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateImageCellView _cell11_content = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
    _cell11_content.setAspectRatio(AspectRatio.SQUARE_RATIO);

    _cell11_content.setVerticalAlignment(
            N4TemplateVerticalAlignment.TOP);
        _cell11.setContentView(_cell11_content);
        // A span of 2, as in the NoPrice list layout, so the second row needs one placeholder.
        _cell11.setRowSpan(2);
        _row1.addCell(_cell11);

        N4TemplateCellView _cell12 = new N4TemplateCellView(context , N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView _cell12_content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        _cell12_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        _cell12_content.setLineSpacing(2);
    _cell12_content.setVerticalAlignment(
            N4TemplateVerticalAlignment.TEXT_BASELINE);
        _cell12.setContentView(_cell12_content);
        _row1.addCell(_cell12);

        N4TemplateCellView _cell13 = new N4TemplateCellView(context , N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateValueCellView _cell13_content = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        _cell13_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    _cell13_content.setVerticalAlignment(
            N4TemplateVerticalAlignment.TEXT_BASELINE);
        _cell13.setContentView(_cell13_content);
        _row1.addCell(_cell13);
        templateAPI.addRow(_row1);

        //Second row
        N4TemplateRow _row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder for the column taken by the spanning image.
        _row2.addCell(null);
        N4TemplateCellView _cell22 = new N4TemplateCellView(context , N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView _cell22_content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        _cell22_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // The instructions cell again takes one to five lines.
        _cell22_content.setMinLines(1);
        _cell22_content.setMaxLines(5);
        _cell22_content.setLineSpacing(2);
        _cell22_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        _cell22.setContentView(_cell22_content);
        _row2.addCell(_cell22);
        templateAPI.addRow(_row2);

        // Fill in the values

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object imageAPI, N4TemplateBoxType diameter, N4BasicTemplateStyleSetType typeName) {
                RFQLineItemTemplateValue typedData = (RFQLineItemTemplateValue)data;

                // Image
                String fallbackIconName = typedData.getFallbackIcon();

                // The image is filled from the identity image with the same fallback icon handling
                // as the list layouts.
                _cell11_content.setImage(typedData.getIdentityImage(), imageAPI, fallbackIconName);

                // Add values
                _cell12_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                _cell12_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder _cell12_contentPortionBuilder = new N4TemplatePortionBuilder(typedData);
                _cell12_contentPortionBuilder.appendValue(typedData.getSalesItemName(), null);
                _cell12_content.setContent(_cell12_contentPortionBuilder.getSpannableText());

                _cell13_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                _cell13_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder _cell13_contentPortionBuilder = new N4TemplatePortionBuilder(typedData);
                // The quantity fills the header's right-hand value cell.
                _cell13_contentPortionBuilder.appendValue(typedData.getQuantity(), null);
                _cell13_content.setContent(_cell13_contentPortionBuilder.getSpannableText());

                _cell22_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                _cell22_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder _cell22_contentPortionBuilder = new N4TemplatePortionBuilder(typedData);
                // The instructions fill the second row under the name.
                _cell22_contentPortionBuilder.appendValue(typedData.getSpecialInstructions(), null);
                _cell22_content.setContent(_cell22_contentPortionBuilder.getSpannableText());
            }
        };
    
    }
    /**
     * Builds the WithPrice header layout. Its three rows, cell settings and values are the same as
     * in the WithPrice list builder, and its code is separate from it.
     */
    static private N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_purchasing_RFQLineItemTemplateValue_RFQLineItemHeaderPLACARD_HEADERn4_ui_templates_inventory_purchasing_RFQLineItemTemplateValue_RFQLineItemHeaderWithPriceVariant1(N4TemplateRowAPI templateAPI, Object data, Object imageAPI, N4TemplateBoxType diameter, N4BasicTemplateStyleSetType typeName) {
        // necessary objects
        Context context = templateAPI.getViewContext();

        RFQLineItemTemplateValue typedData = (RFQLineItemTemplateValue)data;

        // rows and cells

        //Top row
        N4TemplateRow _row1 =new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView _cell11 = new N4TemplateCellView(context , N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateImageCellView _cell11_content = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
    _cell11_content.setAspectRatio(AspectRatio.SQUARE_RATIO);

    _cell11_content.setVerticalAlignment(
            N4TemplateVerticalAlignment.TOP);
        _cell11.setContentView(_cell11_content);
        // A span of 3 covers all three rows here.
        _cell11.setRowSpan(3);
        _row1.addCell(_cell11);

        N4TemplateCellView _cell12 = new N4TemplateCellView(context , N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView _cell12_content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        _cell12_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        _cell12_content.setLineSpacing(2);
    _cell12_content.setVerticalAlignment(
            N4TemplateVerticalAlignment.TEXT_BASELINE);
        _cell12.setContentView(_cell12_content);
        _row1.addCell(_cell12);

        N4TemplateCellView _cell13 = new N4TemplateCellView(context , N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateValueCellView _cell13_content = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        _cell13_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    _cell13_content.setVerticalAlignment(
            N4TemplateVerticalAlignment.TEXT_BASELINE);
        _cell13.setContentView(_cell13_content);
        _row1.addCell(_cell13);
        templateAPI.addRow(_row1);

        //Second row
        N4TemplateRow _row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // First of two placeholders under the spanning image.
        _row2.addCell(null);
        N4TemplateCellView _cell22 = new N4TemplateCellView(context , N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView _cell22_content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        _cell22_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        _cell22_content.setLineSpacing(2);
        _cell22_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        _cell22.setContentView(_cell22_content);
        _row2.addCell(_cell22);
        templateAPI.addRow(_row2);

        //Third row
        N4TemplateRow _row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Second placeholder, for the third row.
        _row3.addCell(null);
        N4TemplateCellView _cell32 = new N4TemplateCellView(context , N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView _cell32_content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        _cell32_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        _cell32_content.setMinLines(1);
        _cell32_content.setMaxLines(5);
        _cell32_content.setLineSpacing(2);
        _cell32_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        _cell32.setContentView(_cell32_content);
        _row3.addCell(_cell32);
        templateAPI.addRow(_row3);

        // Fill in the values

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object imageAPI, N4TemplateBoxType diameter, N4BasicTemplateStyleSetType typeName) {
                RFQLineItemTemplateValue typedData = (RFQLineItemTemplateValue)data;

                // Image
                String fallbackIconName = typedData.getFallbackIcon();

                _cell11_content.setImage(typedData.getIdentityImage(), imageAPI, fallbackIconName);

                // Add values
                _cell12_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                _cell12_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder _cell12_contentPortionBuilder = new N4TemplatePortionBuilder(typedData);
                _cell12_contentPortionBuilder.appendValue(typedData.getSalesItemName(), null);
                _cell12_content.setContent(_cell12_contentPortionBuilder.getSpannableText());

                _cell13_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                _cell13_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder _cell13_contentPortionBuilder = new N4TemplatePortionBuilder(typedData);
                // The total amount goes in the right-hand value cell, as in the WithPrice list
                // layout.
                _cell13_contentPortionBuilder.appendValue(typedData.getTotalAmount(), null);
                _cell13_content.setContent(_cell13_contentPortionBuilder.getSpannableText());

                _cell22_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                _cell22_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder _cell22_contentPortionBuilder = new N4TemplatePortionBuilder(typedData);
                // Quantity and unit price fill the SECONDARY second row.
                _cell22_contentPortionBuilder.appendValue(typedData.getQuantityAndPricePerUnit(), null);
                _cell22_content.setContent(_cell22_contentPortionBuilder.getSpannableText());

                _cell32_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                _cell32_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder _cell32_contentPortionBuilder = new N4TemplatePortionBuilder(typedData);
                // The instructions fill the third row.
                _cell32_contentPortionBuilder.appendValue(typedData.getSpecialInstructions(), null);
                _cell32_content.setContent(_cell32_contentPortionBuilder.getSpannableText());
            }
        };
    
    }
    /**
     * Builds the NoPrice source layout. The first two rows match the NoPrice list layout. Then
     * come a divider row, a row with previously handled info on the left and available info on the
     * right, and a row of formatted text showing currently handled info in a DERIVED value class.
     * The image span ends after the second row, so the lower rows start at column one with no
     * placeholders.
     */
    static private N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_purchasing_RFQLineItemTemplateValue_RFQLineItemSourcePLACARD_LISTn4_ui_templates_inventory_purchasing_RFQLineItemTemplateValue_RFQLineItemSourceNoPriceVariant1(N4TemplateRowAPI templateAPI, Object data, Object imageAPI, N4TemplateBoxType diameter, N4BasicTemplateStyleSetType typeName) {
        // necessary objects
        Context context = templateAPI.getViewContext();

        RFQLineItemTemplateValue typedData = (RFQLineItemTemplateValue)data;

        // rows and cells

        //Top row
        N4TemplateRow _row1 =new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView _cell11 = new N4TemplateCellView(context , N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateImageCellView _cell11_content = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        // The fully qualified name refers to the same AspectRatio class as the import.
        _cell11_content.setAspectRatio(com.n4.framework.ui_api.ui.AspectRatio.SQUARE_RATIO);

        _cell11_content.setVerticalAlignment(
                N4TemplateVerticalAlignment.TOP);
        _cell11.setContentView(_cell11_content);
        // The span of 2 covers only the item rows; the divider and info rows below use the full
        // width from column one.
        _cell11.setRowSpan(2);
        _row1.addCell(_cell11);

        N4TemplateCellView _cell12 = new N4TemplateCellView(context , N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView _cell12_content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        _cell12_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        _cell12_content.setLineSpacing(2);
        _cell12_content.setVerticalAlignment(
                N4TemplateVerticalAlignment.TEXT_BASELINE);
        _cell12.setContentView(_cell12_content);
        _row1.addCell(_cell12);

        N4TemplateCellView _cell13 = new N4TemplateCellView(context , N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateValueCellView _cell13_content = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        _cell13_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        _cell13_content.setVerticalAlignment(
                N4TemplateVerticalAlignment.TEXT_BASELINE);
        _cell13.setContentView(_cell13_content);
        _row1.addCell(_cell13);
        templateAPI.addRow(_row1);

        //Second row
        N4TemplateRow _row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The only placeholder in this layout, because only the second row lies under the image.
        _row2.addCell(null);
        N4TemplateCellView _cell22 = new N4TemplateCellView(context , N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView _cell22_content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        _cell22_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        _cell22_content.setMinLines(1);
        _cell22_content.setMaxLines(5);
        _cell22_content.setLineSpacing(2);
        _cell22_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        _cell22.setContentView(_cell22_content);
        _row2.addCell(_cell22);
        templateAPI.addRow(_row2);

        //Third row
        N4TemplateRow _row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView _cell31 = new N4TemplateCellView(context , N4TemplateCellView.TemplateType.AUTO_SIZE);
        // A horizontal divider built with the CONTENT size type and cell size NONE separates the
        // item rows from the handling info.
        N4TemplateHorizontalDividerCellView _cell31_content = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        // CENTER alignment places the divider line in the middle of its row.
        _cell31_content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        _cell31.setContentView(_cell31_content);
        // The divider is the only cell in its row.
        _row3.addCell(_cell31);
        templateAPI.addRow(_row3);

        //Fourth row
        N4TemplateRow _row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Fourth row: previously handled info on the left, in ADDITIONAL text.
        N4TemplateCellView _cell41 = new N4TemplateCellView(context , N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView _cell41_content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        _cell41_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        _cell41_content.setLineSpacing(2);
        _cell41_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        _cell41.setContentView(_cell41_content);
        _row4.addCell(_cell41);

        // CONTENT_SIZE for the right cell, while the left cell is AUTO_SIZE; the two cells of this
        // row differ in size type.
        N4TemplateCellView _cell42 = new N4TemplateCellView(context , N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateTextCellView _cell42_content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        // Right alignment puts the available info at the row's end, opposite the left-aligned
        // handled info.
        _cell42_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        _cell42_content.setLineSpacing(2);
        _cell42_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        _cell42.setContentView(_cell42_content);
        _row4.addCell(_cell42);
        templateAPI.addRow(_row4);

        //Fifth row
        N4TemplateRow _row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView _cell51 = new N4TemplateCellView(context , N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The formatted text cell takes no formatting class. Its text gets styling from the value
        // class opened in updateTemplate.
        N4TemplateFormattedTextCellView _cell51_content = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
        // Right alignment places the currently handled info at the end of the last row.
        _cell51_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        _cell51_content.setLineSpacing(2);
        _cell51_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        _cell51.setContentView(_cell51_content);
        _row5.addCell(_cell51);
        // The last row; the layout now has five rows.
        templateAPI.addRow(_row5);

        // Fill in the values

        return new N4TemplateProvider.TemplateUpdateProvider() {
            // Fills all cells of the source layout. The formatted text cell gets no
            // setTemporalValue or setStatusLevel call; its status and temporal value are passed to
            // appendValueClass instead.
            @Override
            public void updateTemplate(Object data, Object imageAPI, N4TemplateBoxType diameter, N4BasicTemplateStyleSetType typeName) {
                RFQLineItemTemplateValue typedData = (RFQLineItemTemplateValue)data;

                // Image
                String fallbackIconName = typedData.getFallbackIcon();

                _cell11_content.setImage(typedData.getIdentityImage(), imageAPI, fallbackIconName);

                // Add values
                _cell12_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                _cell12_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder _cell12_contentPortionBuilder = new N4TemplatePortionBuilder(typedData);
                _cell12_contentPortionBuilder.appendValue(typedData.getSalesItemName(), null);
                _cell12_content.setContent(_cell12_contentPortionBuilder.getSpannableText());

                _cell13_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                _cell13_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder _cell13_contentPortionBuilder = new N4TemplatePortionBuilder(typedData);
                _cell13_contentPortionBuilder.appendValue(typedData.getQuantity(), null);
                _cell13_content.setContent(_cell13_contentPortionBuilder.getSpannableText());

                _cell22_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                _cell22_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder _cell22_contentPortionBuilder = new N4TemplatePortionBuilder(typedData);
                _cell22_contentPortionBuilder.appendValue(typedData.getSpecialInstructions(), null);
                _cell22_content.setContent(_cell22_contentPortionBuilder.getSpannableText());

                // The handling-info cells pass null as chooseValue's second argument, like the
                // instructions cell.
                _cell41_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                _cell41_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder _cell41_contentPortionBuilder = new N4TemplatePortionBuilder(typedData);
                // Previously handled info fills the left cell of the fourth row.
                _cell41_contentPortionBuilder.appendValue(typedData.getPreviouslyHandledInfo(), null);
                _cell41_content.setContent(_cell41_contentPortionBuilder.getSpannableText());

                _cell42_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                _cell42_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder _cell42_contentPortionBuilder = new N4TemplatePortionBuilder(typedData);
                // Available info fills the right, content-sized cell of the same row.
                _cell42_contentPortionBuilder.appendValue(typedData.getAvailableInfo(), null);
                _cell42_content.setContent(_cell42_contentPortionBuilder.getSpannableText());

                // Template
                N4TemplatePortionBuilder _cell51_contentPortionBuilder = new N4TemplatePortionBuilder(typedData);
                // Opens a DERIVED value class. Its status comes from chooseValue over GREEN and
                // NONE and its temporal value from NONE and NONE. Values appended before
                // endValueClass belong to this class.
                _cell51_contentPortionBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.DERIVED, N4TemplateBuilderBase.chooseValue(null, StatusLevel.GREEN, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Currently handled info is the only value inside the class.
                _cell51_contentPortionBuilder.appendValue(typedData.getCurrentlyHandledInfo(), null);

                // The class is closed before getSpannableText reads the builder, so the appended
                // value is enclosed by both the open and the close calls.
                _cell51_contentPortionBuilder.endValueClass();
                // The formatted cell gets the spannable text with the value-class portion.
                _cell51_content.setContent(_cell51_contentPortionBuilder.getSpannableText());
            }
        };
    
    }
    /**
     * Builds the WithPrice source layout. The first three rows match the WithPrice list layout. A
     * divider row, a row with previously handled and available info, and a formatted row with
     * currently handled info in a DERIVED value class follow, six rows in all.
     */
    static private N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_purchasing_RFQLineItemTemplateValue_RFQLineItemSourcePLACARD_LISTn4_ui_templates_inventory_purchasing_RFQLineItemTemplateValue_RFQLineItemSourceWithPriceVariant1(N4TemplateRowAPI templateAPI, Object data, Object imageAPI, N4TemplateBoxType diameter, N4BasicTemplateStyleSetType typeName) {
        // necessary objects
        Context context = templateAPI.getViewContext();

        RFQLineItemTemplateValue typedData = (RFQLineItemTemplateValue)data;

        // rows and cells

        //Top row
        N4TemplateRow _row1 =new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView _cell11 = new N4TemplateCellView(context , N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateImageCellView _cell11_content = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
    _cell11_content.setAspectRatio(AspectRatio.SQUARE_RATIO);

    _cell11_content.setVerticalAlignment(
            N4TemplateVerticalAlignment.TOP);
        _cell11.setContentView(_cell11_content);
        // A span of 3 covers the item rows only; the divider row starts at column one with no
        // placeholder.
        _cell11.setRowSpan(3);
        _row1.addCell(_cell11);

        N4TemplateCellView _cell12 = new N4TemplateCellView(context , N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView _cell12_content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        _cell12_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        _cell12_content.setLineSpacing(2);
    _cell12_content.setVerticalAlignment(
            N4TemplateVerticalAlignment.TEXT_BASELINE);
        _cell12.setContentView(_cell12_content);
        _row1.addCell(_cell12);

        N4TemplateCellView _cell13 = new N4TemplateCellView(context , N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateValueCellView _cell13_content = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        _cell13_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    _cell13_content.setVerticalAlignment(
            N4TemplateVerticalAlignment.TEXT_BASELINE);
        _cell13.setContentView(_cell13_content);
        _row1.addCell(_cell13);
        templateAPI.addRow(_row1);

        //Second row
        N4TemplateRow _row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder for the second row, under the image.
        _row2.addCell(null);
        N4TemplateCellView _cell22 = new N4TemplateCellView(context , N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView _cell22_content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        _cell22_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        _cell22_content.setLineSpacing(2);
        _cell22_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        _cell22.setContentView(_cell22_content);
        _row2.addCell(_cell22);
        templateAPI.addRow(_row2);

        //Third row
        N4TemplateRow _row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder for the third row, the last one the image spans.
        _row3.addCell(null);
        N4TemplateCellView _cell32 = new N4TemplateCellView(context , N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView _cell32_content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        _cell32_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        _cell32_content.setMinLines(1);
        _cell32_content.setMaxLines(5);
        _cell32_content.setLineSpacing(2);
        _cell32_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        _cell32.setContentView(_cell32_content);
        _row3.addCell(_cell32);
        templateAPI.addRow(_row3);

        //Fourth row
        N4TemplateRow _row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView _cell41 = new N4TemplateCellView(context , N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The divider has the same settings as in the NoPrice source layout and sits in the fourth
        // row here.
        N4TemplateHorizontalDividerCellView _cell41_content = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        _cell41_content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        _cell41.setContentView(_cell41_content);
        _row4.addCell(_cell41);
        // The divider row is added between the item rows and the info rows.
        templateAPI.addRow(_row4);

        //Fifth row
        N4TemplateRow _row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Fifth row: previously handled info, left-aligned in an AUTO_SIZE cell.
        N4TemplateCellView _cell51 = new N4TemplateCellView(context , N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView _cell51_content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        _cell51_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        _cell51_content.setLineSpacing(2);
        _cell51_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        _cell51.setContentView(_cell51_content);
        _row5.addCell(_cell51);

        // CONTENT_SIZE for the available-info cell, as in the NoPrice source layout.
        N4TemplateCellView _cell52 = new N4TemplateCellView(context , N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateTextCellView _cell52_content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        _cell52_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        _cell52_content.setLineSpacing(2);
        _cell52_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        _cell52.setContentView(_cell52_content);
        _row5.addCell(_cell52);
        templateAPI.addRow(_row5);

        //Sixth row
        N4TemplateRow _row6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView _cell61 = new N4TemplateCellView(context , N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The formatted text cell takes no formatting class; the value class in updateTemplate
        // supplies its styling.
        N4TemplateFormattedTextCellView _cell61_content = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
        _cell61_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        _cell61_content.setLineSpacing(2);
        _cell61_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        _cell61.setContentView(_cell61_content);
        _row6.addCell(_cell61);
        // The sixth and last row is added.
        templateAPI.addRow(_row6);

        // Fill in the values

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object imageAPI, N4TemplateBoxType diameter, N4BasicTemplateStyleSetType typeName) {
                RFQLineItemTemplateValue typedData = (RFQLineItemTemplateValue)data;

                // Image
                String fallbackIconName = typedData.getFallbackIcon();

                // The image is filled from the identity image with the fallback icon.
                _cell11_content.setImage(typedData.getIdentityImage(), imageAPI, fallbackIconName);

                // Add values
                _cell12_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                _cell12_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder _cell12_contentPortionBuilder = new N4TemplatePortionBuilder(typedData);
                _cell12_contentPortionBuilder.appendValue(typedData.getSalesItemName(), null);
                _cell12_content.setContent(_cell12_contentPortionBuilder.getSpannableText());

                _cell13_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                _cell13_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder _cell13_contentPortionBuilder = new N4TemplatePortionBuilder(typedData);
                // The total amount fills the first row's right-hand value cell.
                _cell13_contentPortionBuilder.appendValue(typedData.getTotalAmount(), null);
                _cell13_content.setContent(_cell13_contentPortionBuilder.getSpannableText());

                _cell22_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                _cell22_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder _cell22_contentPortionBuilder = new N4TemplatePortionBuilder(typedData);
                // Quantity and unit price fill the SECONDARY second row.
                _cell22_contentPortionBuilder.appendValue(typedData.getQuantityAndPricePerUnit(), null);
                _cell22_content.setContent(_cell22_contentPortionBuilder.getSpannableText());

                _cell32_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                _cell32_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder _cell32_contentPortionBuilder = new N4TemplatePortionBuilder(typedData);
                // The instructions fill the third row, limited to five lines.
                _cell32_contentPortionBuilder.appendValue(typedData.getSpecialInstructions(), null);
                _cell32_content.setContent(_cell32_contentPortionBuilder.getSpannableText());

                _cell51_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                _cell51_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder _cell51_contentPortionBuilder = new N4TemplatePortionBuilder(typedData);
                // Previously handled info fills the left cell of the fifth row.
                _cell51_contentPortionBuilder.appendValue(typedData.getPreviouslyHandledInfo(), null);
                _cell51_content.setContent(_cell51_contentPortionBuilder.getSpannableText());

                _cell52_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                _cell52_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder _cell52_contentPortionBuilder = new N4TemplatePortionBuilder(typedData);
                // Available info fills the right cell of the fifth row.
                _cell52_contentPortionBuilder.appendValue(typedData.getAvailableInfo(), null);
                _cell52_content.setContent(_cell52_contentPortionBuilder.getSpannableText());

                // Template
                N4TemplatePortionBuilder _cell61_contentPortionBuilder = new N4TemplatePortionBuilder(typedData);
                // Opens a DERIVED value class with the same status and temporal arguments as in
                // the NoPrice source layout; it wraps the value appended next.
                _cell61_contentPortionBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.DERIVED, N4TemplateBuilderBase.chooseValue(null, StatusLevel.GREEN, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Currently handled info is the only value inside the class.
                _cell61_contentPortionBuilder.appendValue(typedData.getCurrentlyHandledInfo(), null);

                // Closes the class before the text is read.
                _cell61_contentPortionBuilder.endValueClass();
                // The formatted cell in the last row gets the spannable text; this completes the
                // update of all cells in the layout.
                _cell61_content.setContent(_cell61_contentPortionBuilder.getSpannableText());
            }
        };
    
    }

}
