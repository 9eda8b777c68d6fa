/*
 * Picks and builds the placard header layout for a staff member value, choosing between two
 * layouts depending on whether the value defines a current-day revenue. getTemplateIDFor evaluates
 * a JSON transformation on the incoming object and returns a fill function for the matching
 * variant, or null. Each fill function first builds three rows of cells into the given row, then
 * returns an update provider that holds on to those cell views and writes the value's data into
 * them. The layout must be built before the provider is used, and each provider only updates the
 * cells it built. The two layouts share the image, name and secondary-info cells; they differ in
 * which hour and revenue figures occupy the right-hand column.
 */
package com.n4.framework.ui.templates.ui.templates.timetracking;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.timetracking.StaffMemberHeaderTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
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

import java.util.HashMap;
import java.util.Map;

/**
 * Template API for one placeholder of one UI id; all layout and data binding happens in the two
 * static fill methods below, reached only through the lambdas returned by getTemplateIDFor.
 */
public class StaffMemberHeaderTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Returns a fill function only for the PLACARD_HEADER placeholder, and only when uiID is null
     * or equals this template's id; in every other case it returns null. rowIndex and
     * templatePlaceholderId do not affect the choice.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object objectValue, int rowIndex, String placeholderName, int templatePlaceholderId, String uiID) {
        // A null uiID is accepted here, so a caller that passes no id still gets this template for
        // a PLACARD_HEADER placeholder.
        if ("PLACARD_HEADER".equals(placeholderName) && (uiID == null || uiID.equals("n4.ui.templates.timetracking.StaffMemberHeaderTemplateValue.StaffMemberHeader"))) {
            // The expression is parsed again on every call. It is an IfThenElse whose test is
            // whether currentDayRevenue is defined on the bound object, and it yields one of the
            // two variant names compared below.
            JSONTransformator.JTLElement conditionJTL = JSONTransformator.transformationFromJSON("{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##currentDayRevenue\"}},\"IndividualContactWithRevenue\",\"IndividualContactNoRevenue\"]}");
            // A null parse result means the expression could not be parsed; throwing here surfaces
            // the failure on the first lookup instead of quietly selecting no template.
            if (conditionJTL == null) {
                throw new IllegalArgumentException("Generated JTL is invalid");
            }
            // The object is bound under the key "obj" so that the "obj##currentDayRevenue"
            // selection in the expression can resolve against it.
            Map<String, Object> jtlData = new HashMap<>();
            jtlData.put("obj", objectValue);
            // The cast requires the transformation to produce a String or null; a null result
            // matches neither branch and falls through to the final else.
            String conditionResult = (String) JSONTransformator.transform(conditionJTL, objectValue, jtlData);

            // Example: a value whose currentDayRevenue is defined gives
            // "IndividualContactWithRevenue" and so the revenue layout; a value without it gives
            // "IndividualContactNoRevenue".
            if ("IndividualContactWithRevenue".equals(conditionResult)) {
                // The lambda defers all view construction until the framework calls the fill
                // function with a concrete row, box type and style.
                return (row, value, templateBox, size, style) -> fillTemplateView_n4_ui_templates_timetracking_StaffMemberHeaderTemplateValue_StaffMemberHeaderPLACARD_HEADERn4_ui_templates_timetracking_StaffMemberHeaderTemplateValue_StaffMemberHeaderIndividualContactWithRevenueVariant1(row, value, templateBox, size, style);
            } else if ("IndividualContactNoRevenue".equals(conditionResult)) {
                return (row, value, templateBox, size, style) -> fillTemplateView_n4_ui_templates_timetracking_StaffMemberHeaderTemplateValue_StaffMemberHeaderPLACARD_HEADERn4_ui_templates_timetracking_StaffMemberHeaderTemplateValue_StaffMemberHeaderIndividualContactNoRevenueVariant1(row, value, templateBox, size, style);
            } else {
                return null;
            }
        }
        return null;
    }

    /**
     * Builds the revenue layout into row and returns the provider that fills it. Row one holds the
     * identity image, the name and the revenue; row two the secondary info and the work hours; row
     * three the service location and the break hours. value must be a
     * StaffMemberHeaderTemplateValue, or the cast below throws ClassCastException.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_timetracking_StaffMemberHeaderTemplateValue_StaffMemberHeaderPLACARD_HEADERn4_ui_templates_timetracking_StaffMemberHeaderTemplateValue_StaffMemberHeaderIndividualContactWithRevenueVariant1(N4TemplateRowAPI row, Object value, Object templateBox, N4TemplateBoxType size, N4BasicTemplateStyleSetType style) {
        Context context = row.getViewContext();
        StaffMemberHeaderTemplateValue t = (StaffMemberHeaderTemplateValue) value;

        // Rows are added to row in the order they are built, so one10, one11 and one12 appear top
        // to bottom in that sequence.
        N4TemplateRow one10 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // The image cell is fixed-size and spans three rows; its position lines up with the null
        // first cell that each of the next two rows adds.
        N4TemplateCellView cell20 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);

        // The placeholder key given here is passed again to setImage in the update provider; both
        // uses must stay the same.
        N4TemplateImageCellView cellGraphic101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderContactsIndividualcontact");

        cellGraphic101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cellGraphic101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cell20.setContentView(cellGraphic101);

        cell20.setRowSpan(3);
        one10.addCell(cell20);

        // In every row the middle text cell is AUTO_SIZE and the right-hand value cell is
        // CONTENT_SIZE.
        N4TemplateCellView cell102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        N4TemplateTextCellView cellText103 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        cellText103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellText103.setLineSpacing(2);
        // Text and value cells in a row both align to TEXT_BASELINE, which lines up the left text
        // with the right-hand figure.
        cellText103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell102.setContentView(cellText103);

        one10.addCell(cell102);

        N4TemplateCellView cell104 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        // PRIMARY formatting here matches the PRIMARY name cell on the left of the same row.
        N4TemplateValueCellView cellValue105 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);

        cellValue105.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cellValue105.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell104.setContentView(cellValue105);

        one10.addCell(cell104);

        row.addRow(one10);

        N4TemplateRow one11 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // A null cell takes the first column slot, so the text cell that follows sits in the
        // second column, beside the image.
        one11.addCell(null);

        N4TemplateCellView cell106 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // SECONDARY formatting sets this row apart from the PRIMARY first row.
        N4TemplateTextCellView cellText107 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

        cellText107.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellText107.setLineSpacing(2);
        cellText107.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell106.setContentView(cellText107);

        one11.addCell(cell106);

        N4TemplateCellView cell108 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        N4TemplateValueCellView cellValue109 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);

        cellValue109.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cellValue109.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell108.setContentView(cellValue109);

        one11.addCell(cell108);

        row.addRow(one11);

        // Third row: service location on the left and break hours on the right.
        N4TemplateRow one12 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        one12.addCell(null);

        N4TemplateCellView cell110 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        N4TemplateTextCellView cellText111 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);

        cellText111.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellText111.setLineSpacing(2);
        cellText111.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell110.setContentView(cellText111);

        one12.addCell(cell110);

        N4TemplateCellView cell112 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        // This is the only value cell given DERIVED formatting; the two value cells above use
        // PRIMARY and SECONDARY.
        N4TemplateValueCellView cellValue113 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);

        cellValue113.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cellValue113.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell112.setContentView(cellValue113);

        one12.addCell(cell112);

        row.addRow(one12);

        // The anonymous provider captures the cell views built above as effectively final locals.
        // Each updateTemplate call resets and refills the same cells, so the layout is built once
        // while updates can run many times.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object templateValue, Object templateBox, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType tstValue) {
                // The incoming templateValue is cast again instead of reusing the build-time
                // value, so each update reflects the object passed at that moment.
                StaffMemberHeaderTemplateValue t = (StaffMemberHeaderTemplateValue) templateValue;

                cellGraphic101.setImage(t.getIdentityImage(), templateBox, "IdentityPlaceholderContactsIndividualcontact");

                // Each cell has its temporal value and status level set before its content; here
                // the first argument is null and both alternatives are TemporalValue.NONE.
                TemporalValue temporalValue2 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                cellText103.setTemporalValue(temporalValue2);

                StatusLevel statusValue3 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                cellText103.setStatusLevel((statusValue3));

                // Each cell gets its own builder, created from the current value, and the text it
                // produces becomes that cell's entire content.
                N4TemplatePortionBuilder builder104 = new N4TemplatePortionBuilder(t);

                Object v105 = t.getName();
                // The name is appended with a null second argument; every appendValue call in this
                // class passes null there.
                builder104.appendValue(v105, null);
                cellText103.setContent(builder104.getSpannableText());

                TemporalValue temporalValue4 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                cellValue105.setTemporalValue(temporalValue4);

                StatusLevel statusValue5 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                cellValue105.setStatusLevel((statusValue5));

                N4TemplatePortionBuilder builder106 = new N4TemplatePortionBuilder(t);

                // appendLabel and endLabel bracket the translated label, and the value is appended
                // only after endLabel, so this cell shows the revenue label followed by the
                // revenue; keep this call order.
                builder106.appendLabel();
                builder106.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_timetracking_StaffMemberHeaderTemplateValue.revenue.label");
                builder106.endLabel();

                Object v107 = t.getCurrentDayRevenue();
                builder106.appendValue(v107, null);
                cellValue105.setContent(builder106.getSpannableText());

                TemporalValue temporalValue6 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                cellText107.setTemporalValue(temporalValue6);

                StatusLevel statusValue7 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                cellText107.setStatusLevel((statusValue7));

                // The secondary info is appended as plain value text, with no label, like the
                // name.
                N4TemplatePortionBuilder builder108 = new N4TemplatePortionBuilder(t);

                Object v109 = t.getSecondaryInfo();
                builder108.appendValue(v109, null);
                cellText107.setContent(builder108.getSpannableText());

                TemporalValue temporalValue8 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                cellValue109.setTemporalValue(temporalValue8);

                StatusLevel statusValue9 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                cellValue109.setStatusLevel((statusValue9));

                N4TemplatePortionBuilder builder110 = new N4TemplatePortionBuilder(t);

                // Same label, then value sequence, here for the work-time label and the
                // current-day work hours.
                builder110.appendLabel();
                builder110.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_timetracking_StaffMemberHeaderTemplateValue.workTime.label");
                builder110.endLabel();

                Object v111 = t.getCurrentDayWorkHours();
                builder110.appendValue(v111, null);
                cellValue109.setContent(builder110.getSpannableText());

                // For the location cell the second argument is null instead of NONE, unlike the
                // other cells; TemporalValue.NONE is passed only as the last argument.
                TemporalValue temporalValue10 = N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE);
                cellText111.setTemporalValue(temporalValue10);

                StatusLevel statusValue11 = N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE);
                cellText111.setStatusLevel((statusValue11));

                N4TemplatePortionBuilder builder112 = new N4TemplatePortionBuilder(t);

                // The check on "serviceLocation" guards both the icon and the value, so they are
                // shown together or not at all. When it fails, setContent below still runs with a
                // builder that has nothing appended.
                if (N4TemplateBuilderBase.whenSetOrNot(t, "serviceLocation", null)) {
                    // The location icon is appended before the value, so it comes first in the
                    // cell.
                    builder112.appendIcon("POSLocation", false);

                    Object v113 = t.getServiceLocation();
                    builder112.appendValue(v113, null);
                }
                cellText111.setContent(builder112.getSpannableText());

                TemporalValue temporalValue12 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                cellValue113.setTemporalValue(temporalValue12);

                StatusLevel statusValue13 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                cellValue113.setStatusLevel((statusValue13));

                N4TemplatePortionBuilder builder114 = new N4TemplatePortionBuilder(t);

                // The break-time label and the break hours fill the DERIVED value cell in the
                // third row.
                builder114.appendLabel();
                builder114.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_timetracking_StaffMemberHeaderTemplateValue.breakTime.label");
                builder114.endLabel();

                Object v115 = t.getCurrentDayBreakHours();
                builder114.appendValue(v115, null);
                cellValue113.setContent(builder114.getSpannableText());
            }
        };
    }

    /**
     * Builds the layout used when no current-day revenue is defined. Rows one and two match the
     * revenue variant, but the right-hand column now shows work hours in row one and break hours
     * in row two. Row three holds only the location text cell, with no value cell. value must be a
     * StaffMemberHeaderTemplateValue, or the cast below throws.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_timetracking_StaffMemberHeaderTemplateValue_StaffMemberHeaderPLACARD_HEADERn4_ui_templates_timetracking_StaffMemberHeaderTemplateValue_StaffMemberHeaderIndividualContactNoRevenueVariant1(N4TemplateRowAPI row, Object value, Object templateBox, N4TemplateBoxType size, N4BasicTemplateStyleSetType style) {
        Context context = row.getViewContext();
        StaffMemberHeaderTemplateValue t = (StaffMemberHeaderTemplateValue) value;

        N4TemplateRow one10 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Also spans three rows, matching the null first cells in the two rows below, even though
        // the third row here has fewer cells.
        N4TemplateCellView cell20 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);

        N4TemplateImageCellView cellGraphic101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderContactsIndividualcontact");

        cellGraphic101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cellGraphic101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cell20.setContentView(cellGraphic101);

        cell20.setRowSpan(3);
        one10.addCell(cell20);

        N4TemplateCellView cell102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        N4TemplateTextCellView cellText103 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        cellText103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellText103.setLineSpacing(2);
        cellText103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell102.setContentView(cellText103);

        one10.addCell(cell102);

        N4TemplateCellView cell104 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        // Same PRIMARY value cell as in the revenue variant, but the update provider fills it with
        // work hours rather than revenue.
        N4TemplateValueCellView cellValue105 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);

        cellValue105.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cellValue105.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell104.setContentView(cellValue105);

        one10.addCell(cell104);

        row.addRow(one10);

        N4TemplateRow one11 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // The null cell keeps the secondary-info text in the same column as the name above it.
        one11.addCell(null);

        N4TemplateCellView cell106 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        N4TemplateTextCellView cellText107 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

        cellText107.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellText107.setLineSpacing(2);
        cellText107.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell106.setContentView(cellText107);

        one11.addCell(cell106);

        N4TemplateCellView cell108 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        // This SECONDARY value cell receives the break hours in this variant.
        N4TemplateValueCellView cellValue109 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);

        cellValue109.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cellValue109.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell108.setContentView(cellValue109);

        one11.addCell(cell108);

        row.addRow(one11);

        // The third row ends after the location cell; no right-hand value cell is built, so no
        // DERIVED cell exists in this layout.
        N4TemplateRow one12 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        one12.addCell(null);

        N4TemplateCellView cell110 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        N4TemplateTextCellView cellText111 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);

        cellText111.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellText111.setLineSpacing(2);
        cellText111.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell110.setContentView(cellText111);

        one12.addCell(cell110);

        row.addRow(one12);

        // Same capture-and-refill pattern as the revenue variant, over the six content cells built
        // above.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object templateValue, Object templateBox, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType tstValue) {
                StaffMemberHeaderTemplateValue t = (StaffMemberHeaderTemplateValue) templateValue;

                // The same placeholder key as in the image cell's constructor is passed here.
                cellGraphic101.setImage(t.getIdentityImage(), templateBox, "IdentityPlaceholderContactsIndividualcontact");

                TemporalValue temporalValue2 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                cellText103.setTemporalValue(temporalValue2);

                StatusLevel statusValue3 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                cellText103.setStatusLevel((statusValue3));

                // The name cell is filled the same way as in the revenue variant.
                N4TemplatePortionBuilder builder104 = new N4TemplatePortionBuilder(t);

                Object v105 = t.getName();
                builder104.appendValue(v105, null);
                cellText103.setContent(builder104.getSpannableText());

                TemporalValue temporalValue4 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                cellValue105.setTemporalValue(temporalValue4);

                StatusLevel statusValue5 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                cellValue105.setStatusLevel((statusValue5));

                N4TemplatePortionBuilder builder106 = new N4TemplatePortionBuilder(t);

                // Work time takes the top-right slot here, because no revenue is shown.
                builder106.appendLabel();
                builder106.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_timetracking_StaffMemberHeaderTemplateValue.workTime.label");
                builder106.endLabel();

                Object v107 = t.getCurrentDayWorkHours();
                builder106.appendValue(v107, null);
                cellValue105.setContent(builder106.getSpannableText());

                TemporalValue temporalValue6 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                cellText107.setTemporalValue(temporalValue6);

                StatusLevel statusValue7 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                cellText107.setStatusLevel((statusValue7));

                N4TemplatePortionBuilder builder108 = new N4TemplatePortionBuilder(t);

                // Secondary info is appended without a label, as in the other variant.
                Object v109 = t.getSecondaryInfo();
                builder108.appendValue(v109, null);
                cellText107.setContent(builder108.getSpannableText());

                TemporalValue temporalValue8 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                cellValue109.setTemporalValue(temporalValue8);

                StatusLevel statusValue9 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                cellValue109.setStatusLevel((statusValue9));

                N4TemplatePortionBuilder builder110 = new N4TemplatePortionBuilder(t);

                // Break time moves up to the second row's value cell in this layout.
                builder110.appendLabel();
                builder110.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_timetracking_StaffMemberHeaderTemplateValue.breakTime.label");
                builder110.endLabel();

                Object v111 = t.getCurrentDayBreakHours();
                builder110.appendValue(v111, null);
                cellValue109.setContent(builder110.getSpannableText());

                // As in the other variant, the location cell alone passes null as the second
                // argument and NONE only as the last.
                TemporalValue temporalValue12 = N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE);
                cellText111.setTemporalValue(temporalValue12);

                StatusLevel statusValue13 = N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE);
                cellText111.setStatusLevel((statusValue13));

                N4TemplatePortionBuilder builder114 = new N4TemplatePortionBuilder(t);

                // Same guard as the revenue variant: icon and location appear together only when
                // the check on "serviceLocation" passes; otherwise the cell receives empty builder
                // output.
                if (N4TemplateBuilderBase.whenSetOrNot(t, "serviceLocation", null)) {
                    builder114.appendIcon("POSLocation", false);

                    Object v115 = t.getServiceLocation();
                    builder114.appendValue(v115, null);
                }
                cellText111.setContent(builder114.getSpannableText());
            }
        };
    }

}
