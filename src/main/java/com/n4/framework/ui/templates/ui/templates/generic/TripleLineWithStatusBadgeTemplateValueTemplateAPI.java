/*
 * Picks and builds one of four three-row layouts for a TripleLineWithStatusBadgeTemplateValue,
 * depending on whether its primary and secondary values are present. getTemplateIDFor rejects
 * unsupported placement IDs and item class definition IDs. It then evaluates a JTL expression over
 * the model object and returns a lambda that calls the matching build method later. Each build
 * method adds three rows of cell views to the given N4TemplateRowAPI and returns a
 * TemplateUpdateProvider. That provider's updateTemplate writes a model's data into those same
 * captured views, so the views are created once per build and refilled on each update. The layouts
 * differ in where the status badge sits and how many rows it spans.
 */
package com.n4.framework.ui.templates.ui.templates.generic;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.generic.TripleLineWithStatusBadgeTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.view.template.N4TemplateBadgeCellView;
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

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Template API for {@link TripleLineWithStatusBadgeTemplateValue}.
 */
public class TripleLineWithStatusBadgeTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Returns null when the placement or class definition ID does not match, or when the JTL
     * result is not one of the four known labels. Otherwise it returns a fill function chosen from
     * the data in modelObject. The choice is made now, from this model object, while the rows
     * themselves are only built when the caller invokes the returned function.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object modelObject, int dataIndex, String placementId,
            int index, String updatesItemClassDefinitionID) {

        // Placements supported by this template
        Set<String> targetPlacementIDs = new HashSet<>();
            // Placard scope
        targetPlacementIDs.add("PLACARD_CARD");
        // The set is rebuilt on each call and matched with String.equals, so IDs are exact and
        // case-sensitive. For example, "placard_list" in lower case would not match.
        targetPlacementIDs.add("PLACARD_LIST");
        targetPlacementIDs.add("PLACARD_FOOTER");
        targetPlacementIDs.add("PLACARD_HEADER");
            // Output scope
        targetPlacementIDs.add("OUTPUT_SUMMARY");
        targetPlacementIDs.add("OUTPUT_LABEL");
        targetPlacementIDs.add("OUTPUT_BUTTON");
        targetPlacementIDs.add("OUTPUT_DATAGRID_ITEM");
        targetPlacementIDs.add("OUTPUT_FOOTER");
        targetPlacementIDs.add("OUTPUT_ANCHOR");
        targetPlacementIDs.add("OUTPUT_LIST");
        targetPlacementIDs.add("OUTPUT_LIST_MULTI_COLUMN");
        targetPlacementIDs.add("OUTPUT_NOTIFICATION");
        targetPlacementIDs.add("OUTPUT_PIXELGRID_ITEM");
        targetPlacementIDs.add("OUTPUT_MENUITEM");
        targetPlacementIDs.add("OUTPUT_TABLEOUTPUTFIELD");
        targetPlacementIDs.add("OUTPUT_TEMPLATE_ACTIONLIST");
        targetPlacementIDs.add("OUTPUT_LIST_ADDITEM");
        targetPlacementIDs.add("OUTPUT_ACTIVITY_OBJECT");
        targetPlacementIDs.add("OUTPUT_ACTIVITY_VALUE");
        targetPlacementIDs.add("OUTPUT_SELECTION");
        targetPlacementIDs.add("OUTPUT_SELECTION_CUSTOMIZABLE");
            // Conversation view scope
        targetPlacementIDs.add("OUTPUT_CONVERSATION_HEADER");
        targetPlacementIDs.add("OUTPUT_CONVERSATION_HEADER_COLLAPSED");

        // If defined placementID is not matching then template not available, return null
        if (!targetPlacementIDs.contains(placementId)) {
            // A null placementId also ends here, because HashSet.contains(null) is false when null
            // was never added.
            return null;
        }
        // If defined if updatesItemClassDefinitionID is not matching then template not available, return null
        if (updatesItemClassDefinitionID != null && !updatesItemClassDefinitionID.equals("n4.ui.templates.generic.TripleLineWithStatusBadgeTemplateValue.Generic")) {
            // A null updatesItemClassDefinitionID skips this check entirely. Only a non-null ID
            // other than the Generic definition string rejects the template, so an ID ending in
            // ".Other" returns null while null carries on to the JTL step.
            return null;
        }

        // Processing of JTL conditional expression for possible 4 different output templates
        JSONTransformator.JTLElement preparedEvaluationJTL = JSONTransformator.transformationFromJSON("{\"IfThenElse\":[{\"And\":[{\"IsDefined\":{\"Select\":\"obj##primaryValue\"}},{\"IsDefined\":{\"Select\":\"obj##secondaryValue\"}}]},\"WithPrimaryValueAndSecondaryValue\",{\"IsDefined\":{\"Select\":\"obj##primaryValue\"}},\"WithPrimaryValue\",{\"IsDefined\":{\"Select\":\"obj##secondaryValue\"}},\"WithSecondaryValue\",\"NoPrimaryOrSecondaryValue\"]}");
        // The expression is read in order as condition, result pairs followed by a trailing
        // default. If both IsDefined checks pass, the result is WithPrimaryValueAndSecondaryValue.
        // Otherwise primaryValue alone gives WithPrimaryValue, otherwise secondaryValue alone
        // gives WithSecondaryValue, and the default is NoPrimaryOrSecondaryValue. A null parse is
        // turned into an IllegalArgumentException, so a malformed expression fails here rather
        // than inside transform.
        if (preparedEvaluationJTL == null) {
            throw new IllegalArgumentException("Generated JTL is invalid");
        }
        // The selectors in the expression address fields as obj##primaryValue and
        // obj##secondaryValue. The model must therefore be bound under the variable name obj, and
        // renaming this key without changing the JTL string would break both lookups.
        Map<String, Object> jtlVariables = new HashMap<String, Object>();
        jtlVariables.put("obj", modelObject);
        // Worked case: primaryValue set and secondaryValue undefined. The And fails, the second
        // condition holds, and jtlResult is "WithPrimaryValue". A non-String result from transform
        // would raise ClassCastException at this cast.
        String jtlResult = (String) JSONTransformator.transform(preparedEvaluationJTL, modelObject, jtlVariables);

        // Execution of JTL conditional expression with different resulting template
        // Output template for "WithPrimaryValueAndSecondaryValue"
        if ("WithPrimaryValueAndSecondaryValue".equals(jtlResult)) {
            // Putting the constant first in equals keeps a null jtlResult from throwing. The
            // lambda passes its five arguments unchanged to the build method, and the value it
            // returns becomes that call's update provider.
            return (N4TemplateRowAPI rowAPI, Object item, Object viewHolderSelector, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSet) -> buildPrimaryAndSecondaryTemplate(rowAPI, item, viewHolderSelector, templateBoxType, templateStyleSet);
        }
        // Output template for "WithPrimaryValue"
        else if ("WithPrimaryValue".equals(jtlResult)) {
                // Only the primary value is present: it sits on the right of row 1, and the badge
                // spans rows 2 and 3.
                return (N4TemplateRowAPI rowAPI, Object item, Object viewHolderSelector, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSet) -> buildPrimaryTemplate(rowAPI, item, viewHolderSelector, templateBoxType, templateStyleSet);
        }
        // Output template for "WithSecondaryValue"
        else if ("WithSecondaryValue".equals(jtlResult)) {
                // Only the secondary value is present: it is shown in row 1's right-hand cell, the
                // position the primary value takes in the other layouts.
                return (N4TemplateRowAPI rowAPI, Object item, Object viewHolderSelector, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSet) -> buildSecondaryTemplate(rowAPI, item, viewHolderSelector, templateBoxType, templateStyleSet);
        }
        // Output template for "NoPrimaryOrSecondaryValue"
        else if ("NoPrimaryOrSecondaryValue".equals(jtlResult)) {
                // Neither value is present: the badge fills the right column of all three rows.
                return (N4TemplateRowAPI rowAPI, Object item, Object viewHolderSelector, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSet) -> buildNoPrimaryOrSecondaryTemplate(rowAPI, item, viewHolderSelector, templateBoxType, templateStyleSet);
        }

        // Reached only when jtlResult equals none of the four labels, for instance when transform
        // yields null.
        return null;
    }

    /**
     * Builds three two-column rows: primary info with primary value, secondary info with secondary
     * value, and additional info with the status badge. The rows are added to templateAPI in order
     * 1, 2, 3, which fixes their vertical order. The returned provider writes into the content
     * views created here, which it captures, so its updateTemplate only has effect after this
     * method has added the rows.
     */
    private static N4TemplateProvider.TemplateUpdateProvider buildPrimaryAndSecondaryTemplate(N4TemplateRowAPI templateAPI, Object sourceItem, Object selectedViewHolder, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSet) {
        // Every cell, text, value and badge view below is built with this one Context taken from
        // templateAPI.
        Context ctx = templateAPI.getViewContext();
        // The cast throws ClassCastException if sourceItem is not a
        // TripleLineWithStatusBadgeTemplateValue, so the build fails early on a wrong item type.
        TripleLineWithStatusBadgeTemplateValue sourceValue = (TripleLineWithStatusBadgeTemplateValue) sourceItem;

        // Creating Row 1
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Each row's left cell is created AUTO_SIZE and its right cell CONTENT_SIZE. The same
        // pairing recurs in every two-cell row of all four layouts.
        N4TemplateCellView row1Cell1 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView row1Cell1Content = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        row1Cell1Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // A line spacing of 2 is set only on text cells. The value and badge views in the right
        // column never receive one.
        row1Cell1Content.setLineSpacing(2);
        // Both cells of a row that pairs text with a value use TEXT_BASELINE. Rows that hold the
        // badge use TOP for both the text and the badge instead.
        row1Cell1Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // The content view is attached to its cell before the cell goes into the row, and the row
        // is handed to templateAPI only after both of its cells are added.
        row1Cell1.setContentView(row1Cell1Content);
        row1.addCell(row1Cell1);
        N4TemplateCellView row1Cell2 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The value cell takes the FormattingClass enum nested in N4TemplateValueCellView, not the
        // N4TemplateFormattingClass used by the text cells. Changing emphasis therefore means
        // editing the right enum for each kind of cell.
        N4TemplateValueCellView row1Cell2Content = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        row1Cell2Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        row1Cell2Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row1Cell2.setContentView(row1Cell2Content);
        row1.addCell(row1Cell2);
        // Adding row 1 first places the primary line at the top; reordering these addRow calls
        // reorders the rendered lines.
        templateAPI.addRow(row1);

        // Creating Row 2
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView row2Cell1 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Row 2's text uses SECONDARY formatting and row 3's uses ADDITIONAL, giving the three
        // lines different emphasis.
        N4TemplateTextCellView row2Cell1Content = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        row2Cell1Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row2Cell1Content.setLineSpacing(2);
        row2Cell1Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row2Cell1.setContentView(row2Cell1Content);
        row2.addCell(row2Cell1);
        N4TemplateCellView row2Cell2 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The secondary value uses the SECONDARY value formatting, matching the SECONDARY text
        // beside it in the same row.
        N4TemplateValueCellView row2Cell2Content = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        row2Cell2Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        row2Cell2Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row2Cell2.setContentView(row2Cell2Content);
        row2.addCell(row2Cell2);
        templateAPI.addRow(row2);

        // Creating Row 3
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView row3Cell1 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The additional info text is aligned TOP, like the badge next to it, rather than
        // TEXT_BASELINE.
        N4TemplateTextCellView row3Cell1Content = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        row3Cell1Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row3Cell1Content.setLineSpacing(2);
        row3Cell1Content.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        row3Cell1.setContentView(row3Cell1Content);
        row3.addCell(row3Cell1);
        N4TemplateCellView row3Cell2 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The badge view takes only the context in its constructor. Its size limit is applied
        // through setMaxCellSize instead of the CellSize argument the text and value views
        // receive.
        N4TemplateBadgeCellView row3Cell2Badge = new N4TemplateBadgeCellView(ctx);
        row3Cell2Badge.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        row3Cell2Badge.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        row3Cell2.setContentView(row3Cell2Badge);
        row3.addCell(row3Cell2);
        // Row 3 is the last row, so the badge appears at the bottom right in this layout.
        templateAPI.addRow(row3);

        // Preparing update handler
        return new N4TemplateProvider.TemplateUpdateProvider() {
            // Fills the captured views from sourceModelObject cell by cell: row 1 left and right,
            // row 2 left and right, row 3 left, then the badge. Each cell gets a new
            // N4TemplatePortionBuilder, so text from an earlier call does not carry into the next.
            // A model that is not a TripleLineWithStatusBadgeTemplateValue throws
            // ClassCastException at the cast.
            @Override
            public void updateTemplate(Object sourceModelObject, Object viewHolder, N4TemplateBoxType renderingContext, N4BasicTemplateStyleSetType templateStyleSet) {
                // Casts sourceModelObject to TripleLineWithStatusBadgeTemplateValue
                TripleLineWithStatusBadgeTemplateValue modelObject = (TripleLineWithStatusBadgeTemplateValue) sourceModelObject;

                // Primary Info Row
                row1Cell1Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Temporal value and status level are written on every call, so whatever a
                // previous model set on this view is overwritten. For info cells, chooseValue
                // receives null first and NONE in both other positions, with no model field
                // involved.
                row1Cell1Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The builder is bound to modelObject, which lets the appendIconWithSelector calls
                // below name a model property instead of passing an icon object.
                N4TemplatePortionBuilder row1Cell1Builder = new N4TemplatePortionBuilder(modelObject);
                // The leading icon is appended only when whenSetOrNot returns true for
                // "primaryInfoLeadingIcon". The same property name is then passed to
                // appendIconWithSelector.
                if (N4TemplateBuilderBase.whenSetOrNot(modelObject, "primaryInfoLeadingIcon", null)) {
                    row1Cell1Builder.appendIconWithSelector("primaryInfoLeadingIcon", false);
                }
                // Append order fixes the order in the text: leading icon, primaryInfo, trailing
                // icon, then the optional deemphasised part.
                row1Cell1Builder.appendValue(modelObject.getPrimaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(modelObject, "primaryInfoTrailingIcon", null)) {
                    row1Cell1Builder.appendIconWithSelector("primaryInfoTrailingIcon", false);
                }
                // appendDeemphasis and endDeemphasis bracket the DOT separator and the value, and
                // the pair must stay matched. For example, primaryInfo "Order 42" with a
                // deemphasised "Draft" yields "Order 42", a DOT separator, then "Draft", with the
                // separator and "Draft" inside the deemphasis.
                if (N4TemplateBuilderBase.whenSetOrNot(modelObject, "primaryInfoDeemphasised", null)) {
                    row1Cell1Builder.appendDeemphasis();
                    row1Cell1Builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    row1Cell1Builder.appendValue(modelObject.getPrimaryInfoDeemphasised(), null);
                    row1Cell1Builder.endDeemphasis();
                }
                // The built spannable text replaces the cell's whole content, so an empty builder
                // leaves the cell with empty text.
                row1Cell1Content.setContent(row1Cell1Builder.getSpannableText());

                // Primary Value Row
                row1Cell2Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Unlike the info cells, this cell's status level comes from the model:
                // getPrimaryValueStatusLevel goes first, null second and StatusLevel.NONE last.
                row1Cell2Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(modelObject.getPrimaryValueStatusLevel(), null, StatusLevel.NONE));
                N4TemplatePortionBuilder row1Cell2Builder = new N4TemplatePortionBuilder(modelObject);
                // Only primaryValueLabel sits between appendLabel and endLabel; primaryValue
                // follows outside that bracket. With the label "Total" and the value 120, "Total"
                // is label-styled and 120 follows it.
                row1Cell2Builder.appendLabel();
                row1Cell2Builder.appendValue(modelObject.getPrimaryValueLabel(), null);
                row1Cell2Builder.endLabel();
                row1Cell2Builder.appendValue(modelObject.getPrimaryValue(), null);
                row1Cell2Content.setContent(row1Cell2Builder.getSpannableText());

                // Secondary Info Row
                row2Cell1Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The secondary info cell gets the same leading and trailing icon handling as the
                // primary one, but no deemphasised suffix.
                row2Cell1Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder row2Cell1Builder = new N4TemplatePortionBuilder(modelObject);
                if (N4TemplateBuilderBase.whenSetOrNot(modelObject, "secondaryInfoLeadingIcon", null)) {
                    row2Cell1Builder.appendIconWithSelector("secondaryInfoLeadingIcon", false);
                }
                row2Cell1Builder.appendValue(modelObject.getSecondaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(modelObject, "secondaryInfoTrailingIcon", null)) {
                    row2Cell1Builder.appendIconWithSelector("secondaryInfoTrailingIcon", false);
                }
                row2Cell1Content.setContent(row2Cell1Builder.getSpannableText());

                // Secondary Value Row
                row2Cell2Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The status level here comes from getSecondaryValueStatusLevel, so each value
                // cell carries its own level independently of the other.
                row2Cell2Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(modelObject.getSecondaryValueStatusLevel(), null, StatusLevel.NONE));
                N4TemplatePortionBuilder row2Cell2Builder = new N4TemplatePortionBuilder(modelObject);
                row2Cell2Builder.appendLabel();
                row2Cell2Builder.appendValue(modelObject.getSecondaryValueLabel(), null);
                row2Cell2Builder.endLabel();
                row2Cell2Builder.appendValue(modelObject.getSecondaryValue(), null);
                row2Cell2Content.setContent(row2Cell2Builder.getSpannableText());

                // Additional Info Row
                row3Cell1Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                // In the additional info row, chooseValue receives null in both first positions,
                // unlike the (null, NONE, NONE) arguments used for the other info cells.
                row3Cell1Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder row3Cell1Builder = new N4TemplatePortionBuilder(modelObject);
                if (N4TemplateBuilderBase.whenSetOrNot(modelObject, "additionalInfoLeadingIcon", null)) {
                    row3Cell1Builder.appendIconWithSelector("additionalInfoLeadingIcon", false);
                }
                row3Cell1Builder.appendValue(modelObject.getAdditionalInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(modelObject, "additionalInfoTrailingIcon", null)) {
                    row3Cell1Builder.appendIconWithSelector("additionalInfoTrailingIcon", false);
                }
                row3Cell1Content.setContent(row3Cell1Builder.getSpannableText());

                // Status Badge
                row3Cell2Badge.setText(null, N4TemplateBuilderBase.objectToString(modelObject.getStatusBadgeText()), null);
                // The badge text comes from getStatusBadgeText converted through objectToString,
                // with null passed for the first and third arguments of setText.
                row3Cell2Badge.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The badge uses setStateStatusLevel rather than setStatusLevel. Its level and
                // display mode come from the model, with StatusLevel.NONE and
                // RibbonAndBadgeCellDisplayMode.NORMAL as the last chooseValue argument.
                row3Cell2Badge.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(modelObject.getStatusBadgeStatusLevel(), null, StatusLevel.NONE));
                row3Cell2Badge.setDisplayMode(N4TemplateBuilderBase.chooseValue(modelObject.getStatusBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));
            }
        };
    }
    /**
     * Builds the layout used when only the primary value is present. Row 1 pairs primary info with
     * the primary value; row 2 pairs secondary info with the badge spanning two rows; row 3 holds
     * only the additional info. The returned provider fills the captured views in the same way as
     * the two-value layout, minus the secondary value cell.
     */
    private static N4TemplateProvider.TemplateUpdateProvider buildPrimaryTemplate(N4TemplateRowAPI templateAPI, Object sourceItem, Object selectedViewHolder, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSet) {
        Context ctx = templateAPI.getViewContext();
        // A sourceItem of another type throws ClassCastException here, before any row is added to
        // templateAPI.
        TripleLineWithStatusBadgeTemplateValue sourceValue = (TripleLineWithStatusBadgeTemplateValue) sourceItem;

        // Creating Row 1
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView row1Cell1 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView row1Cell1Content = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        row1Cell1Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row1Cell1Content.setLineSpacing(2);
        // Row 1 pairs text with a value, so both of its cells keep TEXT_BASELINE alignment.
        row1Cell1Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row1Cell1.setContentView(row1Cell1Content);
        row1.addCell(row1Cell1);
        N4TemplateCellView row1Cell2 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The primary value is formatted PRIMARY, matching the primary info text beside it.
        N4TemplateValueCellView row1Cell2Content = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        row1Cell2Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        row1Cell2Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row1Cell2.setContentView(row1Cell2Content);
        row1.addCell(row1Cell2);
        templateAPI.addRow(row1);

        // Creating Row 2
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView row2Cell1 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView row2Cell1Content = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        row2Cell1Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row2Cell1Content.setLineSpacing(2);
        // Row 2 holds the badge, so its text is aligned TOP instead of TEXT_BASELINE.
        row2Cell1Content.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        row2Cell1.setContentView(row2Cell1Content);
        row2.addCell(row2Cell1);
        N4TemplateCellView row2Cell2 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateBadgeCellView row2Cell2Badge = new N4TemplateBadgeCellView(ctx);
        row2Cell2Badge.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        row2Cell2Badge.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        row2Cell2.setContentView(row2Cell2Badge);
        // A row span of 2 makes the badge cover rows 2 and 3 in the right column. This is why row
        // 3 adds only a null second cell.
        row2Cell2.setRowSpan(2);
        row2.addCell(row2Cell2);
        templateAPI.addRow(row2);

        // Creating Row 3
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView row3Cell1 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView row3Cell1Content = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        row3Cell1Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row3Cell1Content.setLineSpacing(2);
        row3Cell1Content.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        row3Cell1.setContentView(row3Cell1Content);
        row3.addCell(row3Cell1);
        // The null second cell sits where the badge from row 2 reaches down with its row span of
        // 2. Row 3 still adds two cells, like the rows above it.
        row3.addCell(null);
        templateAPI.addRow(row3);

        // Preparing update handler
        return new N4TemplateProvider.TemplateUpdateProvider() {
            // Fills the views built above in the order primary info, primary value, secondary
            // info, badge, additional info. The secondary value fields of the model are not shown
            // in this layout.
            @Override
            public void updateTemplate(Object sourceModelObject, Object viewHolder, N4TemplateBoxType renderingContext, N4BasicTemplateStyleSetType templateStyleSet) {
                // Casts sourceModelObject to TripleLineWithStatusBadgeTemplateValue
                TripleLineWithStatusBadgeTemplateValue modelObject = (TripleLineWithStatusBadgeTemplateValue) sourceModelObject;

                // Primary Info Row
                row1Cell1Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                row1Cell1Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new builder per call keeps icons and text from the previous model out of this
                // cell.
                N4TemplatePortionBuilder row1Cell1Builder = new N4TemplatePortionBuilder(modelObject);
                if (N4TemplateBuilderBase.whenSetOrNot(modelObject, "primaryInfoLeadingIcon", null)) {
                    row1Cell1Builder.appendIconWithSelector("primaryInfoLeadingIcon", false);
                }
                row1Cell1Builder.appendValue(modelObject.getPrimaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(modelObject, "primaryInfoTrailingIcon", null)) {
                    row1Cell1Builder.appendIconWithSelector("primaryInfoTrailingIcon", false);
                }
                // The deemphasised part is added only when whenSetOrNot is true for
                // "primaryInfoDeemphasised". Otherwise the cell ends after the optional trailing
                // icon.
                if (N4TemplateBuilderBase.whenSetOrNot(modelObject, "primaryInfoDeemphasised", null)) {
                    row1Cell1Builder.appendDeemphasis();
                    row1Cell1Builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    row1Cell1Builder.appendValue(modelObject.getPrimaryInfoDeemphasised(), null);
                    row1Cell1Builder.endDeemphasis();
                }
                row1Cell1Content.setContent(row1Cell1Builder.getSpannableText());

                // Primary Value Row
                row1Cell2Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                row1Cell2Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(modelObject.getPrimaryValueStatusLevel(), null, StatusLevel.NONE));
                N4TemplatePortionBuilder row1Cell2Builder = new N4TemplatePortionBuilder(modelObject);
                row1Cell2Builder.appendLabel();
                // Inside the label bracket goes primaryValueLabel only; the value itself is
                // appended after endLabel.
                row1Cell2Builder.appendValue(modelObject.getPrimaryValueLabel(), null);
                row1Cell2Builder.endLabel();
                row1Cell2Builder.appendValue(modelObject.getPrimaryValue(), null);
                row1Cell2Content.setContent(row1Cell2Builder.getSpannableText());

                // Secondary Info Row
                row2Cell1Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                row2Cell1Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The secondary info text shares row 2 with the badge, and its builder is separate
                // from the badge's text.
                N4TemplatePortionBuilder row2Cell1Builder = new N4TemplatePortionBuilder(modelObject);
                if (N4TemplateBuilderBase.whenSetOrNot(modelObject, "secondaryInfoLeadingIcon", null)) {
                    row2Cell1Builder.appendIconWithSelector("secondaryInfoLeadingIcon", false);
                }
                row2Cell1Builder.appendValue(modelObject.getSecondaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(modelObject, "secondaryInfoTrailingIcon", null)) {
                    row2Cell1Builder.appendIconWithSelector("secondaryInfoTrailingIcon", false);
                }
                row2Cell1Content.setContent(row2Cell1Builder.getSpannableText());

                // Status Badge
                row2Cell2Badge.setText(null, N4TemplateBuilderBase.objectToString(modelObject.getStatusBadgeText()), null);
                // The badge's text, level and display mode are set on every call, so switching to
                // a model without a badge text still replaces the old text with objectToString's
                // result.
                row2Cell2Badge.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                row2Cell2Badge.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(modelObject.getStatusBadgeStatusLevel(), null, StatusLevel.NONE));
                row2Cell2Badge.setDisplayMode(N4TemplateBuilderBase.chooseValue(modelObject.getStatusBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));

                // Additional Info Row
                row3Cell1Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                row3Cell1Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                // Additional info is filled last. It sits alone in row 3's left cell, beside the
                // space the badge spans into.
                N4TemplatePortionBuilder row3Cell1Builder = new N4TemplatePortionBuilder(modelObject);
                if (N4TemplateBuilderBase.whenSetOrNot(modelObject, "additionalInfoLeadingIcon", null)) {
                    row3Cell1Builder.appendIconWithSelector("additionalInfoLeadingIcon", false);
                }
                row3Cell1Builder.appendValue(modelObject.getAdditionalInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(modelObject, "additionalInfoTrailingIcon", null)) {
                    row3Cell1Builder.appendIconWithSelector("additionalInfoTrailingIcon", false);
                }
                row3Cell1Content.setContent(row3Cell1Builder.getSpannableText());
            }
        };
    }
    /**
     * Builds the layout used when only the secondary value is present. It has the same cell
     * structure as the primary-only layout, including the badge spanning rows 2 and 3. The only
     * difference is that row 1's right cell shows the secondary value, its label and its status
     * level, with SECONDARY value formatting.
     */
    private static N4TemplateProvider.TemplateUpdateProvider buildSecondaryTemplate(N4TemplateRowAPI templateAPI, Object sourceItem, Object selectedViewHolder, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSet) {
        Context ctx = templateAPI.getViewContext();
        // The cast fails with ClassCastException for any other item type, before views are
        // created.
        TripleLineWithStatusBadgeTemplateValue sourceValue = (TripleLineWithStatusBadgeTemplateValue) sourceItem;

        // Creating Row 1
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView row1Cell1 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView row1Cell1Content = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        row1Cell1Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row1Cell1Content.setLineSpacing(2);
        row1Cell1Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row1Cell1.setContentView(row1Cell1Content);
        row1.addCell(row1Cell1);
        N4TemplateCellView row1Cell2 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Row 1's value cell uses SECONDARY value formatting here because it holds the secondary
        // value. Its left neighbour remains PRIMARY primary info.
        N4TemplateValueCellView row1Cell2Content = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        row1Cell2Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        row1Cell2Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row1Cell2.setContentView(row1Cell2Content);
        row1.addCell(row1Cell2);
        templateAPI.addRow(row1);

        // Creating Row 2
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView row2Cell1 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView row2Cell1Content = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        row2Cell1Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row2Cell1Content.setLineSpacing(2);
        // The secondary info text is aligned TOP because row 2 holds the badge.
        row2Cell1Content.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        row2Cell1.setContentView(row2Cell1Content);
        row2.addCell(row2Cell1);
        N4TemplateCellView row2Cell2 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateBadgeCellView row2Cell2Badge = new N4TemplateBadgeCellView(ctx);
        row2Cell2Badge.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        row2Cell2Badge.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        row2Cell2.setContentView(row2Cell2Badge);
        // The badge spans rows 2 and 3, the same as in the primary-only layout.
        row2Cell2.setRowSpan(2);
        row2.addCell(row2Cell2);
        templateAPI.addRow(row2);

        // Creating Row 3
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView row3Cell1 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView row3Cell1Content = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        row3Cell1Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row3Cell1Content.setLineSpacing(2);
        row3Cell1Content.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        row3Cell1.setContentView(row3Cell1Content);
        row3.addCell(row3Cell1);
        // The null second cell sits under the badge's two-row span.
        row3.addCell(null);
        templateAPI.addRow(row3);

        // Preparing update handler
        return new N4TemplateProvider.TemplateUpdateProvider() {
            // Fills the views in the order primary info, secondary value, secondary info, badge,
            // additional info. The model's primary value fields are not read in this layout.
            @Override
            public void updateTemplate(Object sourceModelObject, Object viewHolder, N4TemplateBoxType renderingContext, N4BasicTemplateStyleSetType templateStyleSet) {
                // Casts sourceModelObject to TripleLineWithStatusBadgeTemplateValue
                TripleLineWithStatusBadgeTemplateValue modelObject = (TripleLineWithStatusBadgeTemplateValue) sourceModelObject;

                // Primary Info Row
                row1Cell1Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                row1Cell1Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder row1Cell1Builder = new N4TemplatePortionBuilder(modelObject);
                if (N4TemplateBuilderBase.whenSetOrNot(modelObject, "primaryInfoLeadingIcon", null)) {
                    row1Cell1Builder.appendIconWithSelector("primaryInfoLeadingIcon", false);
                }
                row1Cell1Builder.appendValue(modelObject.getPrimaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(modelObject, "primaryInfoTrailingIcon", null)) {
                    row1Cell1Builder.appendIconWithSelector("primaryInfoTrailingIcon", false);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(modelObject, "primaryInfoDeemphasised", null)) {
                    row1Cell1Builder.appendDeemphasis();
                    row1Cell1Builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    row1Cell1Builder.appendValue(modelObject.getPrimaryInfoDeemphasised(), null);
                    row1Cell1Builder.endDeemphasis();
                }
                row1Cell1Content.setContent(row1Cell1Builder.getSpannableText());

                // Secondary Value Row
                row1Cell2Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The status level for row 1's value cell comes from getSecondaryValueStatusLevel,
                // since that cell holds the secondary value here.
                row1Cell2Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(modelObject.getSecondaryValueStatusLevel(), null, StatusLevel.NONE));
                N4TemplatePortionBuilder row1Cell2Builder = new N4TemplatePortionBuilder(modelObject);
                row1Cell2Builder.appendLabel();
                // The label bracket wraps secondaryValueLabel, and secondaryValue follows it
                // outside the bracket.
                row1Cell2Builder.appendValue(modelObject.getSecondaryValueLabel(), null);
                row1Cell2Builder.endLabel();
                row1Cell2Builder.appendValue(modelObject.getSecondaryValue(), null);
                row1Cell2Content.setContent(row1Cell2Builder.getSpannableText());

                // Secondary Info Row
                row2Cell1Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                row2Cell1Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Secondary info keeps its usual row-2 position even though the secondary value
                // moved to row 1.
                N4TemplatePortionBuilder row2Cell1Builder = new N4TemplatePortionBuilder(modelObject);
                if (N4TemplateBuilderBase.whenSetOrNot(modelObject, "secondaryInfoLeadingIcon", null)) {
                    row2Cell1Builder.appendIconWithSelector("secondaryInfoLeadingIcon", false);
                }
                row2Cell1Builder.appendValue(modelObject.getSecondaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(modelObject, "secondaryInfoTrailingIcon", null)) {
                    row2Cell1Builder.appendIconWithSelector("secondaryInfoTrailingIcon", false);
                }
                row2Cell1Content.setContent(row2Cell1Builder.getSpannableText());

                // Status Badge
                row2Cell2Badge.setText(null, N4TemplateBuilderBase.objectToString(modelObject.getStatusBadgeText()), null);
                // The badge temporal value uses null, NONE, NONE, and its level and display mode
                // come from the model, exactly as in the other layouts.
                row2Cell2Badge.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                row2Cell2Badge.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(modelObject.getStatusBadgeStatusLevel(), null, StatusLevel.NONE));
                row2Cell2Badge.setDisplayMode(N4TemplateBuilderBase.chooseValue(modelObject.getStatusBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));

                // Additional Info Row
                row3Cell1Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                row3Cell1Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                // Additional info is built with its own leading and trailing icon checks, keyed by
                // the "additionalInfo" property names.
                N4TemplatePortionBuilder row3Cell1Builder = new N4TemplatePortionBuilder(modelObject);
                if (N4TemplateBuilderBase.whenSetOrNot(modelObject, "additionalInfoLeadingIcon", null)) {
                    row3Cell1Builder.appendIconWithSelector("additionalInfoLeadingIcon", false);
                }
                row3Cell1Builder.appendValue(modelObject.getAdditionalInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(modelObject, "additionalInfoTrailingIcon", null)) {
                    row3Cell1Builder.appendIconWithSelector("additionalInfoTrailingIcon", false);
                }
                row3Cell1Content.setContent(row3Cell1Builder.getSpannableText());
            }
        };
    }
    /**
     * Builds the layout used when neither value is present. Each row has only an info text cell on
     * the left. The badge is added to row 1 with a row span of 3, so it covers the whole right
     * column; rows 2 and 3 each add a null second cell beneath it.
     */
    private static N4TemplateProvider.TemplateUpdateProvider buildNoPrimaryOrSecondaryTemplate(N4TemplateRowAPI templateAPI, Object sourceItem, Object selectedViewHolder, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSet) {
        Context ctx = templateAPI.getViewContext();
        // The cast throws ClassCastException for an item of another type, before row 1 is built.
        TripleLineWithStatusBadgeTemplateValue sourceValue = (TripleLineWithStatusBadgeTemplateValue) sourceItem;

        // Creating Row 1
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView row1Cell1 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView row1Cell1Content = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        row1Cell1Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row1Cell1Content.setLineSpacing(2);
        // Every text cell in this layout is aligned TOP, because each row shares the right column
        // with the badge.
        row1Cell1Content.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        row1Cell1.setContentView(row1Cell1Content);
        row1.addCell(row1Cell1);
        N4TemplateCellView row1Cell2 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The badge is created in row 1 here rather than in row 2 or 3, which places it at the top
        // of the right column.
        N4TemplateBadgeCellView row1Cell2Badge = new N4TemplateBadgeCellView(ctx);
        row1Cell2Badge.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        row1Cell2Badge.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        row1Cell2.setContentView(row1Cell2Badge);
        // A row span of 3 lets the badge cover rows 1 to 3. A different span would need the null
        // cells in rows 2 and 3 changed to match.
        row1Cell2.setRowSpan(3);
        row1.addCell(row1Cell2);
        templateAPI.addRow(row1);

        // Creating Row 2
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView row2Cell1 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView row2Cell1Content = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        row2Cell1Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row2Cell1Content.setLineSpacing(2);
        row2Cell1Content.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        row2Cell1.setContentView(row2Cell1Content);
        row2.addCell(row2Cell1);
        // The null second cell lies under the badge's three-row span.
        row2.addCell(null);
        templateAPI.addRow(row2);

        // Creating Row 3
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView row3Cell1 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView row3Cell1Content = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        row3Cell1Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row3Cell1Content.setLineSpacing(2);
        row3Cell1Content.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        row3Cell1.setContentView(row3Cell1Content);
        row3.addCell(row3Cell1);
        // The null second cell in the last row completes the right column that the badge spans.
        row3.addCell(null);
        templateAPI.addRow(row3);

        // Preparing update handler
        return new N4TemplateProvider.TemplateUpdateProvider() {
            // Fills the views in the order primary info, badge, secondary info, additional info.
            // No value label, value or value status level is written in this layout.
            @Override
            public void updateTemplate(Object sourceModelObject, Object viewHolder, N4TemplateBoxType renderingContext, N4BasicTemplateStyleSetType templateStyleSet) {
                // Casts sourceModelObject to TripleLineWithStatusBadgeTemplateValue
                TripleLineWithStatusBadgeTemplateValue modelObject = (TripleLineWithStatusBadgeTemplateValue) sourceModelObject;

                // Primary Info Row
                row1Cell1Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                row1Cell1Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The primary info keeps its optional icons and deemphasised suffix, the same as
                // in the other three layouts.
                N4TemplatePortionBuilder row1Cell1Builder = new N4TemplatePortionBuilder(modelObject);
                if (N4TemplateBuilderBase.whenSetOrNot(modelObject, "primaryInfoLeadingIcon", null)) {
                    row1Cell1Builder.appendIconWithSelector("primaryInfoLeadingIcon", false);
                }
                row1Cell1Builder.appendValue(modelObject.getPrimaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(modelObject, "primaryInfoTrailingIcon", null)) {
                    row1Cell1Builder.appendIconWithSelector("primaryInfoTrailingIcon", false);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(modelObject, "primaryInfoDeemphasised", null)) {
                    row1Cell1Builder.appendDeemphasis();
                    row1Cell1Builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    row1Cell1Builder.appendValue(modelObject.getPrimaryInfoDeemphasised(), null);
                    row1Cell1Builder.endDeemphasis();
                }
                row1Cell1Content.setContent(row1Cell1Builder.getSpannableText());

                // Status Badge
                row1Cell2Badge.setText(null, N4TemplateBuilderBase.objectToString(modelObject.getStatusBadgeText()), null);
                // The badge is filled right after row 1's text because it is created in row 1; its
                // text, level and display mode are set as in the other layouts.
                row1Cell2Badge.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                row1Cell2Badge.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(modelObject.getStatusBadgeStatusLevel(), null, StatusLevel.NONE));
                row1Cell2Badge.setDisplayMode(N4TemplateBuilderBase.chooseValue(modelObject.getStatusBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));

                // Secondary Info Row
                row2Cell1Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                row2Cell1Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Secondary info fills row 2's only real cell, using the same icon checks as
                // elsewhere.
                N4TemplatePortionBuilder row2Cell1Builder = new N4TemplatePortionBuilder(modelObject);
                if (N4TemplateBuilderBase.whenSetOrNot(modelObject, "secondaryInfoLeadingIcon", null)) {
                    row2Cell1Builder.appendIconWithSelector("secondaryInfoLeadingIcon", false);
                }
                row2Cell1Builder.appendValue(modelObject.getSecondaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(modelObject, "secondaryInfoTrailingIcon", null)) {
                    row2Cell1Builder.appendIconWithSelector("secondaryInfoTrailingIcon", false);
                }
                row2Cell1Content.setContent(row2Cell1Builder.getSpannableText());

                // Additional Info Row
                row3Cell1Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                row3Cell1Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                // Additional info fills row 3's only real cell. Like the other info cells, it ends
                // with setContent replacing the whole previous text.
                N4TemplatePortionBuilder row3Cell1Builder = new N4TemplatePortionBuilder(modelObject);
                if (N4TemplateBuilderBase.whenSetOrNot(modelObject, "additionalInfoLeadingIcon", null)) {
                    row3Cell1Builder.appendIconWithSelector("additionalInfoLeadingIcon", false);
                }
                row3Cell1Builder.appendValue(modelObject.getAdditionalInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(modelObject, "additionalInfoTrailingIcon", null)) {
                    row3Cell1Builder.appendIconWithSelector("additionalInfoTrailingIcon", false);
                }
                row3Cell1Content.setContent(row3Cell1Builder.getSpannableText());
            }
        };
    }
}
