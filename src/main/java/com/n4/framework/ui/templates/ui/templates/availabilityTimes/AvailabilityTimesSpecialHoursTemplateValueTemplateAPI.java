/*
 * Chooses and builds a list-card layout for an availability value with special hours, picking one
 * of six layouts by how many entries its times collection holds. getTemplateIDFor first filters on
 * the parent ID and an optional select value, then evaluates a constant JSON transformation
 * expression that maps a times length of 0 to 4 to the labels None to Four, and any other result
 * to More. Each label is returned as a lambda that forwards to one static builder, which adds rows
 * of text and divider cells to the row API and returns an update provider. That provider holds the
 * cell views it captured and, on each updateTemplate call, writes the name, the day and the times,
 * or for More a translated count, into them. Rows are built once per fill call, and text is
 * rewritten on every update call.
 */
package com.n4.framework.ui.templates.ui.templates.availabilityTimes;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.availabilityTimes.AvailabilityTimesSpecialHoursTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * Template API for availability special-hours values under the PLACARD_LIST parent. The class
 * declares no fields, so every builder below is static and all state of a built template lives in
 * the final cell views captured by the provider that builder returns.
 */
public class AvailabilityTimesSpecialHoursTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Returns a fill callback for obj, or null when this template does not apply. The decision
     * rests on parentID, additionalSelectValue and the length of obj's times. For example, a value
     * with three times under PLACARD_LIST with a null select value yields the Three callback,
     * while the same value under any other parent yields null before the expression is even
     * parsed.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object obj, int objIndex, String parentID,
                                                          int nestingCount, String additionalSelectValue) {
        // Both conditions must hold to go on: parentID must equal PLACARD_LIST exactly, and
        // additionalSelectValue must be either null or the one fully qualified special-hours
        // select string. A null parentID fails the first test without a NullPointerException,
        // because equals is called on the literal. A non-null select value that differs in any
        // character, such as another variant suffix, also makes the method return null here.
        if(!"PLACARD_LIST".equals(parentID) || (!(additionalSelectValue == null || additionalSelectValue.equals("n4.ui.templates.availabilityTimes.AvailabilityTimesSpecialHoursTemplateValue.AvailabilityTimesSpecialHours")))) {
            return null;
        }
        // The expression is a chain of IfThenElse pairs: each Is test compares obj##times.length
        // with 0, 1, 2, 3 and 4 in turn and yields None, One, Two, Three or Four, and a final More
        // is the else branch when no test matches. A times length of 2 therefore yields Two, and a
        // length of 9 falls through to More. The string is a constant but is parsed again on every
        // call.
        JSONTransformator.JTLElement jtlElement = JSONTransformator.transformationFromJSON("{\"IfThenElse\":[{\"Is\":[{\"Select\":\"obj##times.length\"},0]},\"None\",{\"Is\":[{\"Select\":\"obj##times.length\"},1]},\"One\",{\"Is\":[{\"Select\":\"obj##times.length\"},2]},\"Two\",{\"Is\":[{\"Select\":\"obj##times.length\"},3]},\"Three\",{\"Is\":[{\"Select\":\"obj##times.length\"},4]},\"Four\",\"More\"]}");
        // Since the expression text is fixed, a null parse result cannot depend on obj; throwing
        // here stops the lookup, as there would be no label with which to pick a layout.
        if(jtlElement == null) {
            throw new IllegalArgumentException("Generated JTL is invalid");
        }
        // The selectors in the expression begin with the name obj, and the value under test is
        // placed in this map under that same key before the transform runs.
        Map<String,Object> usedObjects = new HashMap<>();
        usedObjects.put("obj", obj);
    
        // The cast assumes the transform yields a String or null; a result of any other type
        // throws ClassCastException here. Null, or any String other than the six labels, passes
        // every branch below and reaches the final return null.
        String templateId = (String)JSONTransformator.transform(jtlElement, obj, usedObjects);
        // Each branch returns a lambda instead of building now: rows are created only when the
        // caller invokes the callback with a row API, and the callback's five arguments are handed
        // unchanged to the matching static builder.
        if("None".equals(templateId)) {
            return (api, obj_, boxItem_, boxType, basicStyleSet) -> fillTemplateView_n4_ui_templates_availabilityTimes_AvailabilityTimesSpecialHoursTemplateValue_AvailabilityTimesSpecialHoursPLACARD_LISTn4_ui_templates_availabilityTimes_AvailabilityTimesSpecialHoursTemplateValue_AvailabilityTimesSpecialHoursNoneVariant1(api, obj_, boxItem_, boxType, basicStyleSet);
        } else if("One".equals(templateId)) {
            return (api, obj_, boxItem_, boxType, basicStyleSet) -> fillTemplateView_n4_ui_templates_availabilityTimes_AvailabilityTimesSpecialHoursTemplateValue_AvailabilityTimesSpecialHoursPLACARD_LISTn4_ui_templates_availabilityTimes_AvailabilityTimesSpecialHoursTemplateValue_AvailabilityTimesSpecialHoursOneVariant1(api, obj_, boxItem_, boxType, basicStyleSet);
        } else if("Two".equals(templateId)) {
            return (api, obj_, boxItem_, boxType, basicStyleSet) -> fillTemplateView_n4_ui_templates_availabilityTimes_AvailabilityTimesSpecialHoursTemplateValue_AvailabilityTimesSpecialHoursPLACARD_LISTn4_ui_templates_availabilityTimes_AvailabilityTimesSpecialHoursTemplateValue_AvailabilityTimesSpecialHoursTwoVariant1(api, obj_, boxItem_, boxType, basicStyleSet);
        } else if("Three".equals(templateId)) {
            return (api, obj_, boxItem_, boxType, basicStyleSet) -> fillTemplateView_n4_ui_templates_availabilityTimes_AvailabilityTimesSpecialHoursTemplateValue_AvailabilityTimesSpecialHoursPLACARD_LISTn4_ui_templates_availabilityTimes_AvailabilityTimesSpecialHoursTemplateValue_AvailabilityTimesSpecialHoursThreeVariant1(api, obj_, boxItem_, boxType, basicStyleSet);
        } else if("Four".equals(templateId)) {
            return (api, obj_, boxItem_, boxType, basicStyleSet) -> fillTemplateView_n4_ui_templates_availabilityTimes_AvailabilityTimesSpecialHoursTemplateValue_AvailabilityTimesSpecialHoursPLACARD_LISTn4_ui_templates_availabilityTimes_AvailabilityTimesSpecialHoursTemplateValue_AvailabilityTimesSpecialHoursFourVariant1(api, obj_, boxItem_, boxType, basicStyleSet);
        } else if("More".equals(templateId)) {
            return (api, obj_, boxItem_, boxType, basicStyleSet) -> fillTemplateView_n4_ui_templates_availabilityTimes_AvailabilityTimesSpecialHoursTemplateValue_AvailabilityTimesSpecialHoursPLACARD_LISTn4_ui_templates_availabilityTimes_AvailabilityTimesSpecialHoursTemplateValue_AvailabilityTimesSpecialHoursMoreVariant1(api, obj_, boxItem_, boxType, basicStyleSet);
        }
        // Reached only when the transform produced no recognised label, for instance a null
        // result; the caller then gets no fill callback for this value.
        return null;
    }

    /**
     * Builds the layout for a value with no times: two single-cell rows, the name in a primary
     * text cell and the day in a secondary one, both auto-sized at size M. The returned provider
     * fills exactly those two cells. Of the six layouts, this is the only one without a FIX_SIZE
     * cell and without any column to the right of the name.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_availabilityTimes_AvailabilityTimesSpecialHoursTemplateValue_AvailabilityTimesSpecialHoursPLACARD_LISTn4_ui_templates_availabilityTimes_AvailabilityTimesSpecialHoursTemplateValue_AvailabilityTimesSpecialHoursNoneVariant1(N4TemplateRowAPI api, Object obj, Object boxItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicStyleSet) {
        // Every view in this layout is created with this one context taken from the row API.
        Context viewContext = api.getViewContext();
        // The cast throws ClassCastException if obj is not an
        // AvailabilityTimesSpecialHoursTemplateValue, so a fill with the wrong value type fails
        // before any row is added to api.
        AvailabilityTimesSpecialHoursTemplateValue  obj_DowncastView = (AvailabilityTimesSpecialHoursTemplateValue)obj;
        // Each row is created, filled with its cells and then passed to api.addRow; here the name
        // row is added first and the day row second.
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // AUTO_SIZE here, unlike the FIX_SIZE XL name containers of the layouts that show times
        // beside the name.
        final N4TemplateCellView cellContainer1Cell1Row1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView  cell1Cell1Row1 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        // Every text cell in this file is left aligned with line spacing 2; all use baseline
        // vertical alignment except the day cells of the Two to More layouts, which use TOP.
        cell1Cell1Row1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell1Cell1Row1.setLineSpacing(2);
        cell1Cell1Row1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // Only the container is added to the row; the text view is its content and is kept in a
        // final local so the anonymous update provider below can write to it later.
        cellContainer1Cell1Row1.setContentView(cell1Cell1Row1);
        row.addCell(cellContainer1Cell1Row1);

        api.addRow(row);

        // Second row: the day, in SECONDARY formatting at the same size M as the name.
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellContainer1Cell1Row2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView  cell1Cell1Row2 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell1Cell1Row2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell1Cell1Row2.setLineSpacing(2);
        cell1Cell1Row2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellContainer1Cell1Row2.setContentView(cell1Cell1Row2);
        row2.addCell(cellContainer1Cell1Row2);

        // After this call the layout is complete; no more rows are added for a value with no
        // times.
        api.addRow(row2);
    
        // The anonymous provider captures cell1Cell1Row1 and cell1Cell1Row2, so each fill call
        // gets its own pair of views and an update only ever writes into the views built by that
        // same call.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object objUpdate, Object boxItemUpdate, N4TemplateBoxType boxTypeUpdate, N4BasicTemplateStyleSetType styleSetUpdate) {
                // objUpdate is cast on every update; a value of another type throws
                // ClassCastException before any cell is changed.
                AvailabilityTimesSpecialHoursTemplateValue objUpdate_DowncastView = (AvailabilityTimesSpecialHoursTemplateValue)objUpdate;
                // chooseValue receives null in the first slot and TemporalValue.NONE in the other
                // two, so nothing from objUpdate influences the temporal state of this cell; the
                // status level below is chosen from constants in the same way.
                TemporalValue cell1Cell1Row1TemporalValue = N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE);
                cell1Cell1Row1.setTemporalValue(cell1Cell1Row1TemporalValue);
                StatusLevel cell1Cell1Row1StatusLevel = N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE);
                cell1Cell1Row1.setStatusLevel(cell1Cell1Row1StatusLevel);
                // A fresh builder is created on each update call and bound to the current value,
                // so text built during an earlier update is not carried into this builder.
                N4TemplatePortionBuilder cell1Builder1Cell1Row1 = new N4TemplatePortionBuilder(objUpdate_DowncastView);
                // The name comes from the getName() getter and is appended as a plain value with a
                // null second argument, rather than through a selector path like the times.
                cell1Builder1Cell1Row1.appendValue(objUpdate_DowncastView.getName(), null);
                // The text from the builder becomes the cell content; temporal value and status
                // level are set before it on every update.
                cell1Cell1Row1.setContent(cell1Builder1Cell1Row1.getSpannableText());
                TemporalValue cell1Cell1Row2TemporalValue = N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE);
                cell1Cell1Row2.setTemporalValue(cell1Cell1Row2TemporalValue);
                StatusLevel cell1Cell1Row2StatusLevel = N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE);
                cell1Cell1Row2.setStatusLevel(cell1Cell1Row2StatusLevel);
                N4TemplatePortionBuilder cell1Builder1Cell1Row2 = new N4TemplatePortionBuilder(objUpdate_DowncastView);
                // The day is read through getDay() in the same way and placed in the secondary
                // second row.
                cell1Builder1Cell1Row2.appendValue(objUpdate_DowncastView.getDay(), null);
                cell1Cell1Row2.setContent(cell1Builder1Cell1Row2.getSpannableText());
            }
        };
    }

    /**
     * Builds the single-time layout: row 1 puts the name in a fixed-size XL primary cell with
     * times[0] beside it in an auto-sized ADDITIONAL cell, and row 2 holds the day. Unlike the Two
     * to More layouts, the day here is an auto-sized M cell with no row span and no divider, and
     * row 2 has only that one cell.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_availabilityTimes_AvailabilityTimesSpecialHoursTemplateValue_AvailabilityTimesSpecialHoursPLACARD_LISTn4_ui_templates_availabilityTimes_AvailabilityTimesSpecialHoursTemplateValue_AvailabilityTimesSpecialHoursOneVariant1(N4TemplateRowAPI api, Object obj, Object boxItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicStyleSet) {
        Context viewContext = api.getViewContext();
        AvailabilityTimesSpecialHoursTemplateValue  obj_DowncastView = (AvailabilityTimesSpecialHoursTemplateValue)obj;
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The FIX_SIZE XL name container followed by an AUTO_SIZE M time container forms row 1 in
        // every layout from One to More.
        final N4TemplateCellView cellContainer1Cell1Row1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateTextCellView  cell1Cell1Row1 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.XL, N4TemplateFormattingClass.PRIMARY);
        cell1Cell1Row1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell1Cell1Row1.setLineSpacing(2);
        cell1Cell1Row1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellContainer1Cell1Row1.setContentView(cell1Cell1Row1);
        row.addCell(cellContainer1Cell1Row1);
        // The second cell of row 1 is the slot for the first time entry; its ADDITIONAL formatting
        // is shared by every time cell except the count line of the More layout.
        final N4TemplateCellView cellContainer2Cell1Row1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView  cell2Cell1Row1 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell2Cell1Row1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell2Cell1Row1.setLineSpacing(2);
        cell2Cell1Row1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellContainer2Cell1Row1.setContentView(cell2Cell1Row1);
        row.addCell(cellContainer2Cell1Row1);

        // Row 1 is complete with both cells before it is handed to api.addRow.
        api.addRow(row);

        // The day row keeps the None layout's shape: one AUTO_SIZE M SECONDARY cell.
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellContainer1Cell1Row2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView  cell1Cell1Row2 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell1Cell1Row2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell1Cell1Row2.setLineSpacing(2);
        cell1Cell1Row2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellContainer1Cell1Row2.setContentView(cell1Cell1Row2);
        row2.addCell(cellContainer1Cell1Row2);

        api.addRow(row2);
    
        // The provider captures three text views: the name, the first time and the day.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object objUpdate, Object boxItemUpdate, N4TemplateBoxType boxTypeUpdate, N4BasicTemplateStyleSetType styleSetUpdate) {
                // Same cast as in the None provider: the update value must be the special-hours
                // type.
                AvailabilityTimesSpecialHoursTemplateValue objUpdate_DowncastView = (AvailabilityTimesSpecialHoursTemplateValue)objUpdate;
                // Name and day cells get chooseValue with NONE in both the second and third slots.
                TemporalValue cell1Cell1Row1TemporalValue = N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE);
                cell1Cell1Row1.setTemporalValue(cell1Cell1Row1TemporalValue);
                StatusLevel cell1Cell1Row1StatusLevel = N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE);
                cell1Cell1Row1.setStatusLevel(cell1Cell1Row1StatusLevel);
                N4TemplatePortionBuilder cell1Builder1Cell1Row1 = new N4TemplatePortionBuilder(objUpdate_DowncastView);
                cell1Builder1Cell1Row1.appendValue(objUpdate_DowncastView.getName(), null);
                cell1Cell1Row1.setContent(cell1Builder1Cell1Row1.getSpannableText());
                // For the time cell chooseValue gets null in the first two slots and NONE only in
                // the last, unlike the name and day cells, which pass NONE in the second slot as
                // well.
                TemporalValue cell2Cell1Row1TemporalValue = N4TemplateBuilderBase.chooseValue((TemporalValue) null, (TemporalValue) null, TemporalValue.NONE);
                cell2Cell1Row1.setTemporalValue(cell2Cell1Row1TemporalValue);
                StatusLevel cell2Cell1Row1StatusLevel = N4TemplateBuilderBase.chooseValue((StatusLevel) null, (StatusLevel) null, StatusLevel.NONE);
                cell2Cell1Row1.setStatusLevel(cell2Cell1Row1StatusLevel);
                // Each cell has its own builder, so the time text is never mixed into the name
                // text built just above.
                N4TemplatePortionBuilder cell2Builder1Cell1Row1 = new N4TemplatePortionBuilder(objUpdate_DowncastView);
                // times[0] is read through a selector path handed to a builder bound to the update
                // value, not through a getter. The index is fixed by the branch chosen in
                // getTemplateIDFor, where this layout is picked for a times length of 1.
                cell2Builder1Cell1Row1.appendSelector("times[0]", null);
                cell2Cell1Row1.setContent(cell2Builder1Cell1Row1.getSpannableText());
                TemporalValue cell1Cell1Row2TemporalValue = N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE);
                cell1Cell1Row2.setTemporalValue(cell1Cell1Row2TemporalValue);
                StatusLevel cell1Cell1Row2StatusLevel = N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE);
                cell1Cell1Row2.setStatusLevel(cell1Cell1Row2StatusLevel);
                N4TemplatePortionBuilder cell1Builder1Cell1Row2 = new N4TemplatePortionBuilder(objUpdate_DowncastView);
                // The day is filled last, in the same way as in the None layout.
                cell1Builder1Cell1Row2.appendValue(objUpdate_DowncastView.getDay(), null);
                cell1Cell1Row2.setContent(cell1Builder1Cell1Row2.getSpannableText());
            }
        };
    }

    /**
     * Builds the two-time layout over three rows. Row 1 is the name plus times[0]; row 2 puts the
     * day in a FIX_SIZE XL secondary cell set to span two rows, next to a horizontal divider; row
     * 3 leaves its first slot null and shows times[1]. The second column thus reads time, divider,
     * time, and the Three and Four layouts extend it by one divider row and one time row per extra
     * entry.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_availabilityTimes_AvailabilityTimesSpecialHoursTemplateValue_AvailabilityTimesSpecialHoursPLACARD_LISTn4_ui_templates_availabilityTimes_AvailabilityTimesSpecialHoursTemplateValue_AvailabilityTimesSpecialHoursTwoVariant1(N4TemplateRowAPI api, Object obj, Object boxItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicStyleSet) {
        Context viewContext = api.getViewContext();
        AvailabilityTimesSpecialHoursTemplateValue  obj_DowncastView = (AvailabilityTimesSpecialHoursTemplateValue)obj;
        // Row 1 is identical to that of the One layout: fixed-size XL name, auto-sized M time.
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellContainer1Cell1Row1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateTextCellView  cell1Cell1Row1 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.XL, N4TemplateFormattingClass.PRIMARY);
        cell1Cell1Row1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell1Cell1Row1.setLineSpacing(2);
        cell1Cell1Row1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellContainer1Cell1Row1.setContentView(cell1Cell1Row1);
        row.addCell(cellContainer1Cell1Row1);
        final N4TemplateCellView cellContainer2Cell1Row1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView  cell2Cell1Row1 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell2Cell1Row1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell2Cell1Row1.setLineSpacing(2);
        cell2Cell1Row1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellContainer2Cell1Row1.setContentView(cell2Cell1Row1);
        row.addCell(cellContainer2Cell1Row1);

        api.addRow(row);

        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // From this layout on, the day cell is FIX_SIZE XL like the name cell, instead of the
        // auto-sized M cell of the None and One layouts.
        final N4TemplateCellView cellContainer1Cell2Row2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateTextCellView  cell1Cell2Row2 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.XL, N4TemplateFormattingClass.SECONDARY);
        cell1Cell2Row2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell1Cell2Row2.setLineSpacing(2);
        // TOP alignment places the day at the upper edge of its cell instead of on a text
        // baseline.
        cell1Cell2Row2.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cellContainer1Cell2Row2.setContentView(cell1Cell2Row2);
        // Row span 2 covers row 2 and row 3, and row 3 accordingly has null in its first slot. The
        // span is 2 for each time row after the first: 2 here, 4 for Three with times[1] and
        // times[2], and 6 for Four and More with three further time rows.
        cellContainer1Cell2Row2.setRowSpan(2);
        row2.addCell(cellContainer1Cell2Row2);
        // The second slot of row 2 is the divider between times[0] in row 1 and times[1] in row 3.
        final N4TemplateCellView cellContainer4Cell2Row2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The divider is a non-final local that the update provider does not reference, so it
        // stays exactly as built here; it is sized CONTENT with CellSize.NONE.
        N4TemplateHorizontalDividerCellView cell4Cell2Row2 = new N4TemplateHorizontalDividerCellView(viewContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        // Divider cells are centred vertically, unlike the baseline-aligned text cells.
        cell4Cell2Row2.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellContainer4Cell2Row2.setContentView(cell4Cell2Row2);
        row2.addCell(cellContainer4Cell2Row2);

        api.addRow(row2);

        // Row 3 pairs the spanned first slot with the second time entry.
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The first slot gets null instead of a cell; the day cell of row 2 is set to span into
        // this row.
        N4TemplateCellView cellContainer3Row3 = null;
        row3.addCell(cellContainer3Row3);
        final N4TemplateCellView cellContainer5Cell3Row3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // ADDITIONAL formatting at size M, the same as the times[0] cell in row 1.
        final N4TemplateTextCellView  cell5Cell3Row3 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell5Cell3Row3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell5Cell3Row3.setLineSpacing(2);
        cell5Cell3Row3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellContainer5Cell3Row3.setContentView(cell5Cell3Row3);
        row3.addCell(cellContainer5Cell3Row3);

        api.addRow(row3);
    
        // This provider captures four text views: name, times[0], day and times[1]; the divider
        // view is not among them.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object objUpdate, Object boxItemUpdate, N4TemplateBoxType boxTypeUpdate, N4BasicTemplateStyleSetType styleSetUpdate) {
                AvailabilityTimesSpecialHoursTemplateValue objUpdate_DowncastView = (AvailabilityTimesSpecialHoursTemplateValue)objUpdate;
                TemporalValue cell1Cell1Row1TemporalValue = N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE);
                cell1Cell1Row1.setTemporalValue(cell1Cell1Row1TemporalValue);
                StatusLevel cell1Cell1Row1StatusLevel = N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE);
                cell1Cell1Row1.setStatusLevel(cell1Cell1Row1StatusLevel);
                N4TemplatePortionBuilder cell1Builder1Cell1Row1 = new N4TemplatePortionBuilder(objUpdate_DowncastView);
                cell1Builder1Cell1Row1.appendValue(objUpdate_DowncastView.getName(), null);
                cell1Cell1Row1.setContent(cell1Builder1Cell1Row1.getSpannableText());
                // Time cells again pass null in the first two slots of chooseValue and NONE in the
                // last.
                TemporalValue cell2Cell1Row1TemporalValue = N4TemplateBuilderBase.chooseValue((TemporalValue) null, (TemporalValue) null, TemporalValue.NONE);
                cell2Cell1Row1.setTemporalValue(cell2Cell1Row1TemporalValue);
                StatusLevel cell2Cell1Row1StatusLevel = N4TemplateBuilderBase.chooseValue((StatusLevel) null, (StatusLevel) null, StatusLevel.NONE);
                cell2Cell1Row1.setStatusLevel(cell2Cell1Row1StatusLevel);
                N4TemplatePortionBuilder cell2Builder1Cell1Row1 = new N4TemplatePortionBuilder(objUpdate_DowncastView);
                // First time entry, read by the same times[0] selector as in the One layout.
                cell2Builder1Cell1Row1.appendSelector("times[0]", null);
                cell2Cell1Row1.setContent(cell2Builder1Cell1Row1.getSpannableText());
                // The day cell here is cell1Cell2Row2, the spanning cell of row 2, not a cell of
                // row 1.
                TemporalValue cell1Cell2Row2TemporalValue = N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE);
                cell1Cell2Row2.setTemporalValue(cell1Cell2Row2TemporalValue);
                StatusLevel cell1Cell2Row2StatusLevel = N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE);
                cell1Cell2Row2.setStatusLevel(cell1Cell2Row2StatusLevel);
                N4TemplatePortionBuilder cell1Builder1Cell2Row2 = new N4TemplatePortionBuilder(objUpdate_DowncastView);
                cell1Builder1Cell2Row2.appendValue(objUpdate_DowncastView.getDay(), null);
                cell1Cell2Row2.setContent(cell1Builder1Cell2Row2.getSpannableText());
                // Temporal value and status level of the second time cell follow the same pattern
                // as the first.
                TemporalValue cell5Cell3Row3TemporalValue = N4TemplateBuilderBase.chooseValue((TemporalValue) null, (TemporalValue) null, TemporalValue.NONE);
                cell5Cell3Row3.setTemporalValue(cell5Cell3Row3TemporalValue);
                StatusLevel cell5Cell3Row3StatusLevel = N4TemplateBuilderBase.chooseValue((StatusLevel) null, (StatusLevel) null, StatusLevel.NONE);
                cell5Cell3Row3.setStatusLevel(cell5Cell3Row3StatusLevel);
                N4TemplatePortionBuilder cell5Builder1Cell3Row3 = new N4TemplatePortionBuilder(objUpdate_DowncastView);
                // times[1] is the highest index this layout reads, matching a times length of 2
                // from the selection expression.
                cell5Builder1Cell3Row3.appendSelector("times[1]", null);
                cell5Cell3Row3.setContent(cell5Builder1Cell3Row3.getSpannableText());
            }
        };
    }

    /**
     * Builds the three-time layout over five rows: the Two layout plus a divider row and a third
     * time row. The day cell spans rows 2 to 5, and rows 3, 4 and 5 each leave their first slot
     * null under it. The returned provider fills five text cells: name, day and times[0] to
     * times[2].
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_availabilityTimes_AvailabilityTimesSpecialHoursTemplateValue_AvailabilityTimesSpecialHoursPLACARD_LISTn4_ui_templates_availabilityTimes_AvailabilityTimesSpecialHoursTemplateValue_AvailabilityTimesSpecialHoursThreeVariant1(N4TemplateRowAPI api, Object obj, Object boxItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicStyleSet) {
        Context viewContext = api.getViewContext();
        AvailabilityTimesSpecialHoursTemplateValue  obj_DowncastView = (AvailabilityTimesSpecialHoursTemplateValue)obj;
        // Rows 1 to 3 are built exactly as in the Two layout; only the day row span changes.
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellContainer1Cell1Row1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateTextCellView  cell1Cell1Row1 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.XL, N4TemplateFormattingClass.PRIMARY);
        cell1Cell1Row1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell1Cell1Row1.setLineSpacing(2);
        cell1Cell1Row1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellContainer1Cell1Row1.setContentView(cell1Cell1Row1);
        row.addCell(cellContainer1Cell1Row1);
        final N4TemplateCellView cellContainer2Cell1Row1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView  cell2Cell1Row1 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell2Cell1Row1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell2Cell1Row1.setLineSpacing(2);
        cell2Cell1Row1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellContainer2Cell1Row1.setContentView(cell2Cell1Row1);
        row.addCell(cellContainer2Cell1Row1);

        api.addRow(row);

        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellContainer1Cell2Row2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateTextCellView  cell1Cell2Row2 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.XL, N4TemplateFormattingClass.SECONDARY);
        cell1Cell2Row2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell1Cell2Row2.setLineSpacing(2);
        cell1Cell2Row2.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cellContainer1Cell2Row2.setContentView(cell1Cell2Row2);
        // Row span 4 covers rows 2, 3, 4 and 5: divider, times[1], divider, times[2].
        cellContainer1Cell2Row2.setRowSpan(4);
        row2.addCell(cellContainer1Cell2Row2);
        final N4TemplateCellView cellContainer4Cell2Row2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateHorizontalDividerCellView cell4Cell2Row2 = new N4TemplateHorizontalDividerCellView(viewContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cell4Cell2Row2.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellContainer4Cell2Row2.setContentView(cell4Cell2Row2);
        row2.addCell(cellContainer4Cell2Row2);

        api.addRow(row2);

        // Row 3 shows times[1] under the first divider.
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Null first slot under the spanning day cell, as in the Two layout.
        N4TemplateCellView cellContainer3Row3 = null;
        row3.addCell(cellContainer3Row3);
        final N4TemplateCellView cellContainer5Cell3Row3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView  cell5Cell3Row3 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell5Cell3Row3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell5Cell3Row3.setLineSpacing(2);
        cell5Cell3Row3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellContainer5Cell3Row3.setContentView(cell5Cell3Row3);
        row3.addCell(cellContainer5Cell3Row3);

        api.addRow(row3);

        // Row 4 holds the second divider, between times[1] and times[2].
        N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Every row after row 2 starts with a null slot, so the second cell is always the visible
        // one.
        N4TemplateCellView cellContainer3Row4 = null;
        row4.addCell(cellContainer3Row4);
        final N4TemplateCellView cellContainer6Cell4Row4 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Like the divider in row 2, this view is not captured by the provider and is never
        // updated.
        N4TemplateHorizontalDividerCellView cell6Cell4Row4 = new N4TemplateHorizontalDividerCellView(viewContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cell6Cell4Row4.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellContainer6Cell4Row4.setContentView(cell6Cell4Row4);
        row4.addCell(cellContainer6Cell4Row4);

        api.addRow(row4);

        // Row 5 is the last row of this layout and holds the third time entry.
        N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellContainer3Row5 = null;
        row5.addCell(cellContainer3Row5);
        final N4TemplateCellView cellContainer7Cell5Row5 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // ADDITIONAL formatting at size M, matching the other time cells.
        final N4TemplateTextCellView  cell7Cell5Row5 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell7Cell5Row5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell7Cell5Row5.setLineSpacing(2);
        cell7Cell5Row5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellContainer7Cell5Row5.setContentView(cell7Cell5Row5);
        row5.addCell(cellContainer7Cell5Row5);

        // Five rows in total, matching the span of 4 set on the day cell plus row 1.
        api.addRow(row5);
    
        // The provider captures five text views; the two dividers are left out because they have
        // no content to set.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object objUpdate, Object boxItemUpdate, N4TemplateBoxType boxTypeUpdate, N4BasicTemplateStyleSetType styleSetUpdate) {
                AvailabilityTimesSpecialHoursTemplateValue objUpdate_DowncastView = (AvailabilityTimesSpecialHoursTemplateValue)objUpdate;
                TemporalValue cell1Cell1Row1TemporalValue = N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE);
                cell1Cell1Row1.setTemporalValue(cell1Cell1Row1TemporalValue);
                StatusLevel cell1Cell1Row1StatusLevel = N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE);
                cell1Cell1Row1.setStatusLevel(cell1Cell1Row1StatusLevel);
                N4TemplatePortionBuilder cell1Builder1Cell1Row1 = new N4TemplatePortionBuilder(objUpdate_DowncastView);
                cell1Builder1Cell1Row1.appendValue(objUpdate_DowncastView.getName(), null);
                cell1Cell1Row1.setContent(cell1Builder1Cell1Row1.getSpannableText());
                // Time cells keep the null, null, NONE argument pattern for chooseValue.
                TemporalValue cell2Cell1Row1TemporalValue = N4TemplateBuilderBase.chooseValue((TemporalValue) null, (TemporalValue) null, TemporalValue.NONE);
                cell2Cell1Row1.setTemporalValue(cell2Cell1Row1TemporalValue);
                StatusLevel cell2Cell1Row1StatusLevel = N4TemplateBuilderBase.chooseValue((StatusLevel) null, (StatusLevel) null, StatusLevel.NONE);
                cell2Cell1Row1.setStatusLevel(cell2Cell1Row1StatusLevel);
                N4TemplatePortionBuilder cell2Builder1Cell1Row1 = new N4TemplatePortionBuilder(objUpdate_DowncastView);
                cell2Builder1Cell1Row1.appendSelector("times[0]", null);
                cell2Cell1Row1.setContent(cell2Builder1Cell1Row1.getSpannableText());
                TemporalValue cell1Cell2Row2TemporalValue = N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE);
                cell1Cell2Row2.setTemporalValue(cell1Cell2Row2TemporalValue);
                StatusLevel cell1Cell2Row2StatusLevel = N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE);
                cell1Cell2Row2.setStatusLevel(cell1Cell2Row2StatusLevel);
                // Day text comes from getDay(), as in every layout.
                N4TemplatePortionBuilder cell1Builder1Cell2Row2 = new N4TemplatePortionBuilder(objUpdate_DowncastView);
                cell1Builder1Cell2Row2.appendValue(objUpdate_DowncastView.getDay(), null);
                cell1Cell2Row2.setContent(cell1Builder1Cell2Row2.getSpannableText());
                TemporalValue cell5Cell3Row3TemporalValue = N4TemplateBuilderBase.chooseValue((TemporalValue) null, (TemporalValue) null, TemporalValue.NONE);
                cell5Cell3Row3.setTemporalValue(cell5Cell3Row3TemporalValue);
                StatusLevel cell5Cell3Row3StatusLevel = N4TemplateBuilderBase.chooseValue((StatusLevel) null, (StatusLevel) null, StatusLevel.NONE);
                cell5Cell3Row3.setStatusLevel(cell5Cell3Row3StatusLevel);
                N4TemplatePortionBuilder cell5Builder1Cell3Row3 = new N4TemplatePortionBuilder(objUpdate_DowncastView);
                // Second time entry, shown in row 3.
                cell5Builder1Cell3Row3.appendSelector("times[1]", null);
                cell5Cell3Row3.setContent(cell5Builder1Cell3Row3.getSpannableText());
                TemporalValue cell7Cell5Row5TemporalValue = N4TemplateBuilderBase.chooseValue((TemporalValue) null, (TemporalValue) null, TemporalValue.NONE);
                cell7Cell5Row5.setTemporalValue(cell7Cell5Row5TemporalValue);
                StatusLevel cell7Cell5Row5StatusLevel = N4TemplateBuilderBase.chooseValue((StatusLevel) null, (StatusLevel) null, StatusLevel.NONE);
                cell7Cell5Row5.setStatusLevel(cell7Cell5Row5StatusLevel);
                N4TemplatePortionBuilder cell7Builder1Cell5Row5 = new N4TemplatePortionBuilder(objUpdate_DowncastView);
                // times[2] is the highest index this layout reads, matching a times length of 3.
                cell7Builder1Cell5Row5.appendSelector("times[2]", null);
                cell7Cell5Row5.setContent(cell7Builder1Cell5Row5.getSpannableText());
            }
        };
    }

    /**
     * Builds the four-time layout over seven rows: the Three layout plus a third divider row and a
     * fourth time row. The day cell spans rows 2 to 7, and every row from 3 to 7 leaves its first
     * slot null under it. The returned provider fills six text cells: name, day and times[0] to
     * times[3].
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_availabilityTimes_AvailabilityTimesSpecialHoursTemplateValue_AvailabilityTimesSpecialHoursPLACARD_LISTn4_ui_templates_availabilityTimes_AvailabilityTimesSpecialHoursTemplateValue_AvailabilityTimesSpecialHoursFourVariant1(N4TemplateRowAPI api, Object obj, Object boxItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicStyleSet) {
        Context viewContext = api.getViewContext();
        AvailabilityTimesSpecialHoursTemplateValue  obj_DowncastView = (AvailabilityTimesSpecialHoursTemplateValue)obj;
        // Rows 1 to 5 are built exactly as in the Three layout apart from the day row span.
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellContainer1Cell1Row1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateTextCellView  cell1Cell1Row1 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.XL, N4TemplateFormattingClass.PRIMARY);
        cell1Cell1Row1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell1Cell1Row1.setLineSpacing(2);
        cell1Cell1Row1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellContainer1Cell1Row1.setContentView(cell1Cell1Row1);
        row.addCell(cellContainer1Cell1Row1);
        final N4TemplateCellView cellContainer2Cell1Row1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView  cell2Cell1Row1 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell2Cell1Row1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell2Cell1Row1.setLineSpacing(2);
        cell2Cell1Row1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellContainer2Cell1Row1.setContentView(cell2Cell1Row1);
        row.addCell(cellContainer2Cell1Row1);

        api.addRow(row);

        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellContainer1Cell2Row2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateTextCellView  cell1Cell2Row2 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.XL, N4TemplateFormattingClass.SECONDARY);
        cell1Cell2Row2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell1Cell2Row2.setLineSpacing(2);
        cell1Cell2Row2.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cellContainer1Cell2Row2.setContentView(cell1Cell2Row2);
        // Row span 6 covers rows 2 to 7: three dividers alternating with times[1], times[2] and
        // times[3].
        cellContainer1Cell2Row2.setRowSpan(6);
        row2.addCell(cellContainer1Cell2Row2);
        final N4TemplateCellView cellContainer4Cell2Row2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateHorizontalDividerCellView cell4Cell2Row2 = new N4TemplateHorizontalDividerCellView(viewContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cell4Cell2Row2.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellContainer4Cell2Row2.setContentView(cell4Cell2Row2);
        row2.addCell(cellContainer4Cell2Row2);

        api.addRow(row2);

        // Row 3: times[1], in the second slot after a null.
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellContainer3Row3 = null;
        row3.addCell(cellContainer3Row3);
        final N4TemplateCellView cellContainer5Cell3Row3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView  cell5Cell3Row3 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell5Cell3Row3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell5Cell3Row3.setLineSpacing(2);
        cell5Cell3Row3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellContainer5Cell3Row3.setContentView(cell5Cell3Row3);
        row3.addCell(cellContainer5Cell3Row3);

        api.addRow(row3);

        // Row 4: divider between times[1] and times[2].
        N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellContainer3Row4 = null;
        row4.addCell(cellContainer3Row4);
        final N4TemplateCellView cellContainer6Cell4Row4 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateHorizontalDividerCellView cell6Cell4Row4 = new N4TemplateHorizontalDividerCellView(viewContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cell6Cell4Row4.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellContainer6Cell4Row4.setContentView(cell6Cell4Row4);
        row4.addCell(cellContainer6Cell4Row4);

        api.addRow(row4);

        // Row 5: times[2].
        N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellContainer3Row5 = null;
        row5.addCell(cellContainer3Row5);
        final N4TemplateCellView cellContainer7Cell5Row5 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView  cell7Cell5Row5 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell7Cell5Row5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell7Cell5Row5.setLineSpacing(2);
        cell7Cell5Row5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellContainer7Cell5Row5.setContentView(cell7Cell5Row5);
        row5.addCell(cellContainer7Cell5Row5);

        api.addRow(row5);

        // Row 6 is the third divider, between times[2] and times[3].
        N4TemplateRow row6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellContainer3Row6 = null;
        row6.addCell(cellContainer3Row6);
        final N4TemplateCellView cellContainer8Cell6Row6 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Built like the other dividers: CONTENT sizing, CellSize.NONE, centred, and never
        // updated.
        N4TemplateHorizontalDividerCellView cell8Cell6Row6 = new N4TemplateHorizontalDividerCellView(viewContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cell8Cell6Row6.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellContainer8Cell6Row6.setContentView(cell8Cell6Row6);
        row6.addCell(cellContainer8Cell6Row6);

        api.addRow(row6);

        // Row 7 is the final row and holds the fourth time entry.
        N4TemplateRow row7 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellContainer3Row7 = null;
        row7.addCell(cellContainer3Row7);
        final N4TemplateCellView cellContainer9Cell7Row7 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // ADDITIONAL formatting at size M, the same as every other time cell in this layout.
        final N4TemplateTextCellView  cell9Cell7Row7 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell9Cell7Row7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell9Cell7Row7.setLineSpacing(2);
        cell9Cell7Row7.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellContainer9Cell7Row7.setContentView(cell9Cell7Row7);
        row7.addCell(cellContainer9Cell7Row7);

        // Seven rows in total: row 1 plus the six rows covered by the day cell's span.
        api.addRow(row7);
    
        // The provider captures six text views and none of the three dividers.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object objUpdate, Object boxItemUpdate, N4TemplateBoxType boxTypeUpdate, N4BasicTemplateStyleSetType styleSetUpdate) {
                AvailabilityTimesSpecialHoursTemplateValue objUpdate_DowncastView = (AvailabilityTimesSpecialHoursTemplateValue)objUpdate;
                TemporalValue cell1Cell1Row1TemporalValue = N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE);
                cell1Cell1Row1.setTemporalValue(cell1Cell1Row1TemporalValue);
                StatusLevel cell1Cell1Row1StatusLevel = N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE);
                cell1Cell1Row1.setStatusLevel(cell1Cell1Row1StatusLevel);
                N4TemplatePortionBuilder cell1Builder1Cell1Row1 = new N4TemplatePortionBuilder(objUpdate_DowncastView);
                cell1Builder1Cell1Row1.appendValue(objUpdate_DowncastView.getName(), null);
                cell1Cell1Row1.setContent(cell1Builder1Cell1Row1.getSpannableText());
                // Every time cell here passes null, null, NONE to chooseValue.
                TemporalValue cell2Cell1Row1TemporalValue = N4TemplateBuilderBase.chooseValue((TemporalValue) null, (TemporalValue) null, TemporalValue.NONE);
                cell2Cell1Row1.setTemporalValue(cell2Cell1Row1TemporalValue);
                StatusLevel cell2Cell1Row1StatusLevel = N4TemplateBuilderBase.chooseValue((StatusLevel) null, (StatusLevel) null, StatusLevel.NONE);
                cell2Cell1Row1.setStatusLevel(cell2Cell1Row1StatusLevel);
                N4TemplatePortionBuilder cell2Builder1Cell1Row1 = new N4TemplatePortionBuilder(objUpdate_DowncastView);
                cell2Builder1Cell1Row1.appendSelector("times[0]", null);
                cell2Cell1Row1.setContent(cell2Builder1Cell1Row1.getSpannableText());
                TemporalValue cell1Cell2Row2TemporalValue = N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE);
                cell1Cell2Row2.setTemporalValue(cell1Cell2Row2TemporalValue);
                StatusLevel cell1Cell2Row2StatusLevel = N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE);
                cell1Cell2Row2.setStatusLevel(cell1Cell2Row2StatusLevel);
                N4TemplatePortionBuilder cell1Builder1Cell2Row2 = new N4TemplatePortionBuilder(objUpdate_DowncastView);
                cell1Builder1Cell2Row2.appendValue(objUpdate_DowncastView.getDay(), null);
                cell1Cell2Row2.setContent(cell1Builder1Cell2Row2.getSpannableText());
                TemporalValue cell5Cell3Row3TemporalValue = N4TemplateBuilderBase.chooseValue((TemporalValue) null, (TemporalValue) null, TemporalValue.NONE);
                cell5Cell3Row3.setTemporalValue(cell5Cell3Row3TemporalValue);
                StatusLevel cell5Cell3Row3StatusLevel = N4TemplateBuilderBase.chooseValue((StatusLevel) null, (StatusLevel) null, StatusLevel.NONE);
                cell5Cell3Row3.setStatusLevel(cell5Cell3Row3StatusLevel);
                N4TemplatePortionBuilder cell5Builder1Cell3Row3 = new N4TemplatePortionBuilder(objUpdate_DowncastView);
                // times[1], shown in row 3.
                cell5Builder1Cell3Row3.appendSelector("times[1]", null);
                cell5Cell3Row3.setContent(cell5Builder1Cell3Row3.getSpannableText());
                TemporalValue cell7Cell5Row5TemporalValue = N4TemplateBuilderBase.chooseValue((TemporalValue) null, (TemporalValue) null, TemporalValue.NONE);
                cell7Cell5Row5.setTemporalValue(cell7Cell5Row5TemporalValue);
                StatusLevel cell7Cell5Row5StatusLevel = N4TemplateBuilderBase.chooseValue((StatusLevel) null, (StatusLevel) null, StatusLevel.NONE);
                cell7Cell5Row5.setStatusLevel(cell7Cell5Row5StatusLevel);
                N4TemplatePortionBuilder cell7Builder1Cell5Row5 = new N4TemplatePortionBuilder(objUpdate_DowncastView);
                // times[2], shown in row 5.
                cell7Builder1Cell5Row5.appendSelector("times[2]", null);
                cell7Cell5Row5.setContent(cell7Builder1Cell5Row5.getSpannableText());
                TemporalValue cell9Cell7Row7TemporalValue = N4TemplateBuilderBase.chooseValue((TemporalValue) null, (TemporalValue) null, TemporalValue.NONE);
                cell9Cell7Row7.setTemporalValue(cell9Cell7Row7TemporalValue);
                StatusLevel cell9Cell7Row7StatusLevel = N4TemplateBuilderBase.chooseValue((StatusLevel) null, (StatusLevel) null, StatusLevel.NONE);
                cell9Cell7Row7.setStatusLevel(cell9Cell7Row7StatusLevel);
                N4TemplatePortionBuilder cell9Builder1Cell7Row7 = new N4TemplatePortionBuilder(objUpdate_DowncastView);
                // times[3] is the last index read, so with exactly four entries every time is
                // shown individually.
                cell9Builder1Cell7Row7.appendSelector("times[3]", null);
                cell9Cell7Row7.setContent(cell9Builder1Cell7Row7.getSpannableText());
            }
        };
    }

    /**
     * Builds the layout for five or more times, and for any length the selection expression does
     * not match against 0 to 4. Its rows, spans and dividers are those of the Four layout, but row
     * 7 holds a SECONDARY count line instead of times[3]. So at most three times are printed
     * individually and the rest are summed up by a translated text.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_availabilityTimes_AvailabilityTimesSpecialHoursTemplateValue_AvailabilityTimesSpecialHoursPLACARD_LISTn4_ui_templates_availabilityTimes_AvailabilityTimesSpecialHoursTemplateValue_AvailabilityTimesSpecialHoursMoreVariant1(N4TemplateRowAPI api, Object obj, Object boxItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicStyleSet) {
        Context viewContext = api.getViewContext();
        AvailabilityTimesSpecialHoursTemplateValue  obj_DowncastView = (AvailabilityTimesSpecialHoursTemplateValue)obj;
        // Rows 1 to 6 repeat the Four layout: name and times[0], day with divider, then times[1],
        // divider, times[2], divider.
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellContainer1Cell1Row1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateTextCellView  cell1Cell1Row1 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.XL, N4TemplateFormattingClass.PRIMARY);
        cell1Cell1Row1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell1Cell1Row1.setLineSpacing(2);
        cell1Cell1Row1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellContainer1Cell1Row1.setContentView(cell1Cell1Row1);
        row.addCell(cellContainer1Cell1Row1);
        final N4TemplateCellView cellContainer2Cell1Row1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView  cell2Cell1Row1 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell2Cell1Row1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell2Cell1Row1.setLineSpacing(2);
        cell2Cell1Row1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellContainer2Cell1Row1.setContentView(cell2Cell1Row1);
        row.addCell(cellContainer2Cell1Row1);

        api.addRow(row);

        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellContainer1Cell2Row2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateTextCellView  cell1Cell2Row2 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.XL, N4TemplateFormattingClass.SECONDARY);
        cell1Cell2Row2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell1Cell2Row2.setLineSpacing(2);
        cell1Cell2Row2.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cellContainer1Cell2Row2.setContentView(cell1Cell2Row2);
        // Row span 6 as in the Four layout, covering rows 2 to 7, the last of which is the count
        // line.
        cellContainer1Cell2Row2.setRowSpan(6);
        row2.addCell(cellContainer1Cell2Row2);
        final N4TemplateCellView cellContainer4Cell2Row2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateHorizontalDividerCellView cell4Cell2Row2 = new N4TemplateHorizontalDividerCellView(viewContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cell4Cell2Row2.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellContainer4Cell2Row2.setContentView(cell4Cell2Row2);
        row2.addCell(cellContainer4Cell2Row2);

        api.addRow(row2);

        // Row 3: times[1] beside the spanned day cell.
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellContainer3Row3 = null;
        row3.addCell(cellContainer3Row3);
        final N4TemplateCellView cellContainer5Cell3Row3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView  cell5Cell3Row3 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell5Cell3Row3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell5Cell3Row3.setLineSpacing(2);
        cell5Cell3Row3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellContainer5Cell3Row3.setContentView(cell5Cell3Row3);
        row3.addCell(cellContainer5Cell3Row3);

        api.addRow(row3);

        // Row 4: divider between times[1] and times[2].
        N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellContainer3Row4 = null;
        row4.addCell(cellContainer3Row4);
        final N4TemplateCellView cellContainer6Cell4Row4 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateHorizontalDividerCellView cell6Cell4Row4 = new N4TemplateHorizontalDividerCellView(viewContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cell6Cell4Row4.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellContainer6Cell4Row4.setContentView(cell6Cell4Row4);
        row4.addCell(cellContainer6Cell4Row4);

        api.addRow(row4);

        // Row 5: times[2], the last time printed individually in this layout.
        N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellContainer3Row5 = null;
        row5.addCell(cellContainer3Row5);
        final N4TemplateCellView cellContainer7Cell5Row5 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView  cell7Cell5Row5 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell7Cell5Row5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell7Cell5Row5.setLineSpacing(2);
        cell7Cell5Row5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellContainer7Cell5Row5.setContentView(cell7Cell5Row5);
        row5.addCell(cellContainer7Cell5Row5);

        api.addRow(row5);

        // Row 6: divider above the count line.
        N4TemplateRow row6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellContainer3Row6 = null;
        row6.addCell(cellContainer3Row6);
        final N4TemplateCellView cellContainer8Cell6Row6 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateHorizontalDividerCellView cell8Cell6Row6 = new N4TemplateHorizontalDividerCellView(viewContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cell8Cell6Row6.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellContainer8Cell6Row6.setContentView(cell8Cell6Row6);
        row6.addCell(cellContainer8Cell6Row6);

        api.addRow(row6);

        // Row 7 is built like a time row, but its text cell has different formatting and content.
        N4TemplateRow row7 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellContainer3Row7 = null;
        row7.addCell(cellContainer3Row7);
        final N4TemplateCellView cellContainer9Cell7Row7 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // SECONDARY formatting here, where the Four layout uses ADDITIONAL for times[3], so the
        // count line is styled like the day text rather than the times.
        final N4TemplateTextCellView  cell9Cell7Row7 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell9Cell7Row7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell9Cell7Row7.setLineSpacing(2);
        cell9Cell7Row7.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellContainer9Cell7Row7.setContentView(cell9Cell7Row7);
        row7.addCell(cellContainer9Cell7Row7);

        api.addRow(row7);
    
        // The provider captures six text views: name, day, three time cells and the count cell.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object objUpdate, Object boxItemUpdate, N4TemplateBoxType boxTypeUpdate, N4BasicTemplateStyleSetType styleSetUpdate) {
                AvailabilityTimesSpecialHoursTemplateValue objUpdate_DowncastView = (AvailabilityTimesSpecialHoursTemplateValue)objUpdate;
                TemporalValue cell1Cell1Row1TemporalValue = N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE);
                cell1Cell1Row1.setTemporalValue(cell1Cell1Row1TemporalValue);
                StatusLevel cell1Cell1Row1StatusLevel = N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE);
                cell1Cell1Row1.setStatusLevel(cell1Cell1Row1StatusLevel);
                N4TemplatePortionBuilder cell1Builder1Cell1Row1 = new N4TemplatePortionBuilder(objUpdate_DowncastView);
                cell1Builder1Cell1Row1.appendValue(objUpdate_DowncastView.getName(), null);
                cell1Cell1Row1.setContent(cell1Builder1Cell1Row1.getSpannableText());
                TemporalValue cell2Cell1Row1TemporalValue = N4TemplateBuilderBase.chooseValue((TemporalValue) null, (TemporalValue) null, TemporalValue.NONE);
                cell2Cell1Row1.setTemporalValue(cell2Cell1Row1TemporalValue);
                StatusLevel cell2Cell1Row1StatusLevel = N4TemplateBuilderBase.chooseValue((StatusLevel) null, (StatusLevel) null, StatusLevel.NONE);
                cell2Cell1Row1.setStatusLevel(cell2Cell1Row1StatusLevel);
                N4TemplatePortionBuilder cell2Builder1Cell1Row1 = new N4TemplatePortionBuilder(objUpdate_DowncastView);
                // times[0], the first of the three entries printed individually.
                cell2Builder1Cell1Row1.appendSelector("times[0]", null);
                cell2Cell1Row1.setContent(cell2Builder1Cell1Row1.getSpannableText());
                TemporalValue cell1Cell2Row2TemporalValue = N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE);
                cell1Cell2Row2.setTemporalValue(cell1Cell2Row2TemporalValue);
                StatusLevel cell1Cell2Row2StatusLevel = N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE);
                cell1Cell2Row2.setStatusLevel(cell1Cell2Row2StatusLevel);
                N4TemplatePortionBuilder cell1Builder1Cell2Row2 = new N4TemplatePortionBuilder(objUpdate_DowncastView);
                cell1Builder1Cell2Row2.appendValue(objUpdate_DowncastView.getDay(), null);
                cell1Cell2Row2.setContent(cell1Builder1Cell2Row2.getSpannableText());
                TemporalValue cell5Cell3Row3TemporalValue = N4TemplateBuilderBase.chooseValue((TemporalValue) null, (TemporalValue) null, TemporalValue.NONE);
                cell5Cell3Row3.setTemporalValue(cell5Cell3Row3TemporalValue);
                StatusLevel cell5Cell3Row3StatusLevel = N4TemplateBuilderBase.chooseValue((StatusLevel) null, (StatusLevel) null, StatusLevel.NONE);
                cell5Cell3Row3.setStatusLevel(cell5Cell3Row3StatusLevel);
                N4TemplatePortionBuilder cell5Builder1Cell3Row3 = new N4TemplatePortionBuilder(objUpdate_DowncastView);
                // times[1], shown in row 3.
                cell5Builder1Cell3Row3.appendSelector("times[1]", null);
                cell5Cell3Row3.setContent(cell5Builder1Cell3Row3.getSpannableText());
                TemporalValue cell7Cell5Row5TemporalValue = N4TemplateBuilderBase.chooseValue((TemporalValue) null, (TemporalValue) null, TemporalValue.NONE);
                cell7Cell5Row5.setTemporalValue(cell7Cell5Row5TemporalValue);
                StatusLevel cell7Cell5Row5StatusLevel = N4TemplateBuilderBase.chooseValue((StatusLevel) null, (StatusLevel) null, StatusLevel.NONE);
                cell7Cell5Row5.setStatusLevel(cell7Cell5Row5StatusLevel);
                N4TemplatePortionBuilder cell7Builder1Cell5Row5 = new N4TemplatePortionBuilder(objUpdate_DowncastView);
                // times[2] is the highest index read; no cell in this layout reads times[3] or
                // beyond.
                cell7Builder1Cell5Row5.appendSelector("times[2]", null);
                cell7Cell5Row5.setContent(cell7Builder1Cell5Row5.getSpannableText());
                // Unlike the time cells, the count cell passes NONE in the second slot of
                // chooseValue, like the name and day cells.
                TemporalValue cell9Cell7Row7TemporalValue = N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE);
                cell9Cell7Row7.setTemporalValue(cell9Cell7Row7TemporalValue);
                StatusLevel cell9Cell7Row7StatusLevel = N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE);
                cell9Cell7Row7.setStatusLevel(cell9Cell7Row7StatusLevel);
                N4TemplatePortionBuilder cell9Builder1Cell7Row7 = new N4TemplatePortionBuilder(objUpdate_DowncastView);
                // The translation key gets one parameter, count, built by toHashMap from
                // PathSelector.select on times.length. This is the full length, not the number of
                // entries beyond those shown: a value with 6 times prints times[0] to times[2]
                // above and passes 6 here.
                cell9Builder1Cell7Row7.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_availabilityTimes_AvailabilityTimesSpecialHoursTemplateValue.moreTimesFormat", N4TemplateBuilderBase.toHashMap("count", PathSelector.select(objUpdate_DowncastView, "times.length")));
                // The translated text becomes the content of the last row on every update, so the
                // count follows the times length of each update value.
                cell9Cell7Row7.setContent(cell9Builder1Cell7Row7.getSpannableText());
            }
        };
    }

}
