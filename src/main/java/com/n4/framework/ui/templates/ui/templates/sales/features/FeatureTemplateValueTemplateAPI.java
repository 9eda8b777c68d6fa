/*
 * Chooses and builds the row layout that shows one FeatureTemplateValue inside the template
 * framework. getTemplateIDFor maps a template id, optionally narrowed by a layout type string, to
 * one of five static fill functions, or returns null when nothing matches. Each fill function
 * creates its cell views, adds its rows to the given N4TemplateRowAPI once, and returns a
 * TemplateUpdateProvider. That provider keeps the text views and writes the object's name and
 * values into them on every updateTemplate call. A caller must therefore run the fill function
 * before any update, and may call the update again with other objects to reuse the same rows.
 */
package com.n4.framework.ui.templates.ui.templates.sales.features;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.features.FeatureTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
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
 * Declares no fields. All state lives in the views each fill function creates and hands to its
 * returned update provider.
 */
public class FeatureTemplateValueTemplateAPI extends N4TemplateAPIBase {

    // Picks the fill function matching the template id and, if given, the layout type; the JTL decides the variant.
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(final Object object, final int index, String templateID, final int totalCount, String lbType) {

        // A null lbType matches any layout type, so the template id alone selects this group; a
        // non-null lbType must equal the Feature name exactly. A null templateID matches no group,
        // because equals on a literal returns false for null.
        if(("PLACARD_LIST".equals(templateID) || "PLACARD_CARD".equals(templateID) || "OUTPUT_LIST".equals(templateID)) && (lbType == null || lbType.equals("n4.ui.templates.sales.features.FeatureTemplateValue.Feature"))) {
            // The JTL text is parsed again on every call that reaches this block. A null parse
            // result stops the call with IllegalArgumentException instead of falling through to
            // the next group.
            JSONTransformator.JTLElement type = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",\"Generic\",\"\"]}");
            if(type == null)
                throw new IllegalArgumentException("Generated JTL is invalid");
            // A fresh map per call exposes the object under the key obj, so objects from earlier
            // calls never reach the evaluation. The expression text names no field of obj.
            final Map<String, Object> __jtlContext = new HashMap<>();
            __jtlContext.put("obj", object);
            // The cast requires the transform to produce a String or null; any other result type
            // throws ClassCastException here.
            final String type_tmp = (String) JSONTransformator.transform(type, object, __jtlContext);
            // Only a result equal to Generic returns the placard fill function; any other result,
            // null included, falls through to the later groups. The returned lambda forwards its
            // own object argument rather than the one used for selection, so the fill runs on
            // whatever object the caller supplies later.
            if("Generic".equals(type_tmp))
                return (N4TemplateRowAPI api, final Object object_tmp, Object __jtlScope, N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType basicTemplateStyleSets) -> FeatureTemplateValueTemplateAPI.fillPlacardListView(api, object_tmp, __jtlScope, boxType, basicTemplateStyleSets);
        }
        // Same shape as the placard block, for the single-line edit and output ids or the
        // SingleLine layout type. The id sets of the five groups do not overlap, so at most one
        // group can match a given templateID, whatever lbType is.
        if(("EDIT_SINGLE_LINE".equals(templateID) || "EDIT_MULTI_COLUMN_SINGLE_LINE".equals(templateID) || "EDIT_EDITOR_PICKER_SINGLE_LINE".equals(templateID) || "OUTPUT_SINGLE_LINE".equals(templateID) || "OUTPUT_MULTI_COLUMN_SINGLE_LINE".equals(templateID)) && (lbType == null || lbType.equals("n4.ui.templates.sales.features.FeatureTemplateValue.SingleLine"))) {
            // A failed parse throws here as well, rather than trying the remaining groups.
            JSONTransformator.JTLElement type = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",\"Generic\",\"\"]}");
            if(type == null)
                throw new IllegalArgumentException("Generated JTL is invalid");
            final Map<String, Object> __jtlContext = new HashMap<>();
            __jtlContext.put("obj", object);
            // Same String cast rule as above: a non-String result throws before the comparison.
            final String type_tmp = (String) JSONTransformator.transform(type, object, __jtlContext);
            // A result other than Generic skips the single-line fill and continues with the
            // NoImage group, whose ids cannot match this templateID.
            if("Generic".equals(type_tmp))
                return (N4TemplateRowAPI api, final Object object_tmp, Object __jtlScope, N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType basicTemplateStyleSets) -> FeatureTemplateValueTemplateAPI.fillSingleLineView(api, object_tmp, __jtlScope, boxType, basicTemplateStyleSets);
        }
        // The NoImage ids pick the single-line layout whose update leaves out the icon portion.
        if(("EDIT_SINGLE_LINE_NO_IMAGE".equals(templateID) || "EDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(templateID) || "EDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGE".equals(templateID) || "OUTPUT_SINGLE_LINE_NO_IMAGE".equals(templateID) || "OUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(templateID)) && (lbType == null || lbType.equals("n4.ui.templates.sales.features.FeatureTemplateValue.SingleLineNoImage"))) {
            JSONTransformator.JTLElement type = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",\"Generic\",\"\"]}");
            if(type == null)
                throw new IllegalArgumentException("Generated JTL is invalid");
            // A new context map per call, as in every group.
            final Map<String, Object> __jtlContext = new HashMap<>();
            __jtlContext.put("obj", object);
            final String type_tmp = (String) JSONTransformator.transform(type, object, __jtlContext);
            // Only a Generic result returns fillSingleLineNoImageView.
            if("Generic".equals(type_tmp))
                return (N4TemplateRowAPI api, final Object object_tmp, Object __jtlScope, N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType basicTemplateStyleSets) -> FeatureTemplateValueTemplateAPI.fillSingleLineNoImageView(api, object_tmp, __jtlScope, boxType, basicTemplateStyleSets);
        }
        // The double-line ids, or the DoubleLine layout type, lead to the two-row name and values
        // layout.
        if(("EDIT_DOUBLE_LINE".equals(templateID) || "EDIT_MULTI_COLUMN_DOUBLE_LINE".equals(templateID) || "EDIT_EDITOR_PICKER_DOUBLE_LINE".equals(templateID) || "OUTPUT_DOUBLE_LINE".equals(templateID) || "OUTPUT_MULTI_COLUMN_DOUBLE_LINE".equals(templateID)) && (lbType == null || lbType.equals("n4.ui.templates.sales.features.FeatureTemplateValue.DoubleLine"))) {
            JSONTransformator.JTLElement type = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",\"Generic\",\"\"]}");
            if(type == null)
                throw new IllegalArgumentException("Generated JTL is invalid");
            final Map<String, Object> __jtlContext = new HashMap<>();
            __jtlContext.put("obj", object);
            // The cast and comparison follow the same rules as in the first group.
            final String type_tmp = (String) JSONTransformator.transform(type, object, __jtlContext);
            if("Generic".equals(type_tmp))
                return (N4TemplateRowAPI api, final Object object_tmp, Object __jtlScope, N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType basicTemplateStyleSets) -> FeatureTemplateValueTemplateAPI.fillDoubleLineView(api, object_tmp, __jtlScope, boxType, basicTemplateStyleSets);
        }
        // The double-line NoImage ids lead to the two-row layout without an icon before the name.
        if(("EDIT_DOUBLE_LINE_NO_IMAGE".equals(templateID) || "EDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(templateID) || "EDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGE".equals(templateID) || "OUTPUT_DOUBLE_LINE_NO_IMAGE".equals(templateID) || "OUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(templateID)) && (lbType == null || lbType.equals("n4.ui.templates.sales.features.FeatureTemplateValue.DoubleLineNoImage"))) {
            JSONTransformator.JTLElement type = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",\"Generic\",\"\"]}");
            if(type == null)
                throw new IllegalArgumentException("Generated JTL is invalid");
            final Map<String, Object> __jtlContext = new HashMap<>();
            __jtlContext.put("obj", object);
            final String type_tmp = (String) JSONTransformator.transform(type, object, __jtlContext);
            // A mismatch here is the last chance before the method returns null.
            if("Generic".equals(type_tmp))
                return (N4TemplateRowAPI api, final Object object_tmp, Object __jtlScope, N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType basicTemplateStyleSets) -> FeatureTemplateValueTemplateAPI.fillDoubleLineNoImageView(api, object_tmp, __jtlScope, boxType, basicTemplateStyleSets);
        }
        // Reached when no group's ids match, when lbType names another layout, or when a JTL
        // result differs from Generic. Callers must handle the null.
        return null;
    }

    /**
     * Builds three rows for the placard and output-list ids: icon with name, a divider, then the
     * values text. All views are created once here, and the returned provider only replaces
     * content, so the layout settings made here stay in force.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillPlacardListView(N4TemplateRowAPI api, final Object object, Object scope, N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType basicTemplateStyleSets) {

        // The row API supplies the Android context that every view below is built with.
        Context androidContext = api.getViewContext();
        // The cast runs before any row is added, so an object of another type throws
        // ClassCastException before the api receives a row.
        final FeatureTemplateValue currentObject = (FeatureTemplateValue) object;
        final N4TemplateCellView cell1View, cell2View, cell3View;

        // The content view is set into the cell before the cell goes into its row, and the row is
        // finished before it is handed to the api.
        cell1View = new N4TemplateCellView(androidContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The name line uses SECONDARY formatting, in contrast with the PRIMARY values line
        // further down.
        final N4TemplateTextCellView cell101View = new N4TemplateTextCellView(androidContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell101View.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101View.setLineSpacing(2);
        cell101View.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1View.setContentView(cell101View);
        // Each row holds exactly one cell. Rows go to the api in call order: name, divider,
        // values.
        final N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row0.addCell(cell1View);

        api.addRow(row0);
        cell2View = new N4TemplateCellView(androidContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The divider carries no text and the provider never updates it. It is the only content
        // view here that the provider does not capture.
        final N4TemplateHorizontalDividerCellView cell201View = new N4TemplateHorizontalDividerCellView(androidContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cell201View.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell2View.setContentView(cell201View);
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row1.addCell(cell2View);

        api.addRow(row1);
        // The third row holds the values text, built the same way as the name cell but with
        // PRIMARY formatting.
        cell3View = new N4TemplateCellView(androidContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell301View = new N4TemplateTextCellView(androidContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell301View.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // The values text shows at least one and at most five lines. The name cell sets no line
        // limits.
        cell301View.setMinLines(1);
        cell301View.setMaxLines(5);
        cell301View.setLineSpacing(2);
        cell301View.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell3View.setContentView(cell301View);
        final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row2.addCell(cell3View);

        api.addRow(row2);

        // The anonymous provider keeps cell101View and cell301View. Each updateTemplate call
        // rewrites only their content, so it must come after this method has added the rows.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object scope, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicTemplateStyleSets) {
                // The object passed to the update, not the one used while building, is what gets
                // shown. It must also be a FeatureTemplateValue, or the cast throws.
                final FeatureTemplateValue currentObject = (FeatureTemplateValue) object;

                // Temporal value and status level are written on every update rather than once, so
                // each call overwrites whatever an earlier object left on the reused view.
                cell101View.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101View.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new portion builder per update keeps text from a previous object out of the
                // result. The icon portion is appended before the name, so it leads the text.
                N4TemplatePortionBuilder portionBuilder101 = new N4TemplatePortionBuilder(currentObject);
                portionBuilder101.appendIconWithSelector("iconIdentifier", false);
                portionBuilder101.appendValue(currentObject.getName(), null);
                // The cell receives the spannable text only after all portions are appended.
                cell101View.setContent(portionBuilder101.getSpannableText());

                // The values cell gets the same reset of temporal value and status level as the
                // name cell.
                cell301View.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell301View.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The values cell gets only the values portion, with no icon in front.
                N4TemplatePortionBuilder portionBuilder301 = new N4TemplatePortionBuilder(currentObject);
                portionBuilder301.appendValue(currentObject.getValues(), null);
                cell301View.setContent(portionBuilder301.getSpannableText());
            }
        };
    }

    /**
     * Builds one row with icon and name in PRIMARY formatting, used for the single-line edit and
     * output ids. The name cell sets no line limits.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillSingleLineView(N4TemplateRowAPI api, final Object object, Object scope, N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType basicTemplateStyleSets) {

        Context androidContext = api.getViewContext();
        // The cast fails before the row is built if the object is not a FeatureTemplateValue.
        final FeatureTemplateValue currentObject = (FeatureTemplateValue) object;
        final N4TemplateCellView cell1View;

        cell1View = new N4TemplateCellView(androidContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101View = new N4TemplateTextCellView(androidContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101View.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101View.setLineSpacing(2);
        cell101View.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1View.setContentView(cell101View);
        final N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row0.addCell(cell1View);

        // The single row is handed to the api before the provider is created, matching the order
        // used by the other fill functions.
        api.addRow(row0);

        // The provider captures only the one text view and refills it on each update.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object scope, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicTemplateStyleSets) {
                final FeatureTemplateValue currentObject = (FeatureTemplateValue) object;

                cell101View.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101View.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new builder per update appends the icon first and then the name, as in the
                // placard layout.
                N4TemplatePortionBuilder portionBuilder101 = new N4TemplatePortionBuilder(currentObject);
                portionBuilder101.appendIconWithSelector("iconIdentifier", false);
                portionBuilder101.appendValue(currentObject.getName(), null);
                cell101View.setContent(portionBuilder101.getSpannableText());
            }
        };
    }

    /**
     * Builds the same single row as fillSingleLineView, but its update appends no icon portion, so
     * the cell shows only the name.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillSingleLineNoImageView(N4TemplateRowAPI api, final Object object, Object scope, N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType basicTemplateStyleSets) {

        Context androidContext = api.getViewContext();
        final FeatureTemplateValue currentObject = (FeatureTemplateValue) object;
        final N4TemplateCellView cell1View;

        cell1View = new N4TemplateCellView(androidContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101View = new N4TemplateTextCellView(androidContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101View.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101View.setLineSpacing(2);
        cell101View.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1View.setContentView(cell101View);
        final N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row0.addCell(cell1View);

        api.addRow(row0);

        // The provider captures the single name view, as in the single-line layout.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object scope, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicTemplateStyleSets) {
                final FeatureTemplateValue currentObject = (FeatureTemplateValue) object;

                cell101View.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101View.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Only the name portion is appended here; this is the sole difference from
                // fillSingleLineView.
                N4TemplatePortionBuilder portionBuilder101 = new N4TemplatePortionBuilder(currentObject);
                portionBuilder101.appendValue(currentObject.getName(), null);
                cell101View.setContent(portionBuilder101.getSpannableText());
            }
        };
    }

    /**
     * Builds two text rows, like the placard layout without its divider and without line limits:
     * name with icon in SECONDARY formatting above the values in PRIMARY formatting.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillDoubleLineView(N4TemplateRowAPI api, final Object object, Object scope, N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType basicTemplateStyleSets) {

        Context androidContext = api.getViewContext();
        final FeatureTemplateValue currentObject = (FeatureTemplateValue) object;
        final N4TemplateCellView cell1View, cell2View;

        cell1View = new N4TemplateCellView(androidContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101View = new N4TemplateTextCellView(androidContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell101View.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101View.setLineSpacing(2);
        cell101View.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1View.setContentView(cell101View);
        final N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row0.addCell(cell1View);

        api.addRow(row0);
        // The second cell is built only after the first row has been added, so the rows reach the
        // api in name-then-values order.
        cell2View = new N4TemplateCellView(androidContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell201View = new N4TemplateTextCellView(androidContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell201View.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell201View.setLineSpacing(2);
        cell201View.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2View.setContentView(cell201View);
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row1.addCell(cell2View);

        api.addRow(row1);

        // The provider captures both text views; each update rewrites both, in the same order as
        // the rows.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object scope, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicTemplateStyleSets) {
                final FeatureTemplateValue currentObject = (FeatureTemplateValue) object;

                cell101View.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101View.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder101 = new N4TemplatePortionBuilder(currentObject);
                // The icon is placed before the name, as in the placard and single-line layouts.
                portionBuilder101.appendIconWithSelector("iconIdentifier", false);
                portionBuilder101.appendValue(currentObject.getName(), null);
                cell101View.setContent(portionBuilder101.getSpannableText());

                cell201View.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell201View.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A separate builder for the values keeps the name and icon portions out of the
                // second row.
                N4TemplatePortionBuilder portionBuilder201 = new N4TemplatePortionBuilder(currentObject);
                portionBuilder201.appendValue(currentObject.getValues(), null);
                cell201View.setContent(portionBuilder201.getSpannableText());
            }
        };
    }

    /**
     * Builds the same two rows as fillDoubleLineView; the only difference is that the name cell
     * gets no icon portion on update.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillDoubleLineNoImageView(N4TemplateRowAPI api, final Object object, Object scope, N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType basicTemplateStyleSets) {

        Context androidContext = api.getViewContext();
        final FeatureTemplateValue currentObject = (FeatureTemplateValue) object;
        final N4TemplateCellView cell1View, cell2View;

        cell1View = new N4TemplateCellView(androidContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101View = new N4TemplateTextCellView(androidContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell101View.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101View.setLineSpacing(2);
        cell101View.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1View.setContentView(cell101View);
        final N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row0.addCell(cell1View);

        api.addRow(row0);
        cell2View = new N4TemplateCellView(androidContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell201View = new N4TemplateTextCellView(androidContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell201View.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell201View.setLineSpacing(2);
        cell201View.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2View.setContentView(cell201View);
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row1.addCell(cell2View);

        api.addRow(row1);

        // The provider captures both text views, like the double-line provider.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object scope, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicTemplateStyleSets) {
                final FeatureTemplateValue currentObject = (FeatureTemplateValue) object;

                cell101View.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101View.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Only the name is appended here, with no icon in front.
                N4TemplatePortionBuilder portionBuilder101 = new N4TemplatePortionBuilder(currentObject);
                portionBuilder101.appendValue(currentObject.getName(), null);
                cell101View.setContent(portionBuilder101.getSpannableText());

                cell201View.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell201View.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The values row is filled exactly as in fillDoubleLineView.
                N4TemplatePortionBuilder portionBuilder201 = new N4TemplatePortionBuilder(currentObject);
                portionBuilder201.appendValue(currentObject.getValues(), null);
                cell201View.setContent(portionBuilder201.getSpannableText());
            }
        };
    }
}
