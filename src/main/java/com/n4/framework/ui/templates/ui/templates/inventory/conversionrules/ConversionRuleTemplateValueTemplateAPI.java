/*
 * Chooses and builds the list-style template for a ConversionRuleTemplateValue. getTemplateIDFor
 * matches the focus type and class name, evaluates a small JSON transformation on the object to
 * get a variant name, and returns a lambda that calls the matching fill method, or null when
 * nothing matches. Each fill method builds the view tree once (a text row, a divider row and a row
 * of enumeration cells) and returns an update provider that captures those cells. An update
 * provider exists only after its fill call, and each later updateTemplate call rewrites the
 * captured cells from the data it is given, so one built layout can be rebound to many rule
 * values.
 */
package com.n4.framework.ui.templates.ui.templates.inventory.conversionrules;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.inventory.conversionrules.ConversionRuleTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateObjectEnumerationCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateStrengthType;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;
import com.n4.framework.view.template.content.N4TemplateStringBuilder;
import com.n4.framework.view.widget.N4ObjectEnumerationValueView;

import java.util.HashMap;
import java.util.Map;

/**
 * Declares no fields, and every fill method is static, so all per-row state lives in the cells
 * captured by the returned update providers.
 */
public class ConversionRuleTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Returns a fill function rather than a view, which the caller invokes later with the row API
     * and the element. Both branches accept the same four focus types. Because a null className
     * passes the first test, a null className always resolves to the incoming templates. The
     * outgoing branch is reached only when className names the outgoing class exactly.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(final Object obj, final int contextID, final String focusType, final int templateCategory, final String className) {
        if(
            ("PLACARD_LIST".equals(focusType) || "PLACARD_HEADER".equals(focusType) || "OUTPUT_ANCHOR".equals(focusType) || "OUTPUT_SELECTION".equals(focusType)) &&
            (className == null || className.equals("n4.ui.templates.inventory.conversionrules.ConversionRuleTemplateValue.ConversionRuleIncoming"))
        ) {

            // The expression yields "Generic_withAdditionalTargets" when the first entry of obj's
            // additionalTargetInfos is defined, and "Generic" otherwise. For example, a rule with
            // one additional target gets the two-cell layout, and a rule with an empty list gets
            // the single-cell one.
            final JSONTransformator.JTLElement jtl = JSONTransformator.transformationFromJSON("{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##additionalTargetInfos[0]\"}},\"Generic_withAdditionalTargets\",\"Generic\"]}");
            // The expression is parsed again on every call. If parsing returns null, the lookup
            // fails with IllegalArgumentException instead of returning no template.
            if(jtl == null) {
                throw new IllegalArgumentException("Generated JTL is invalid");
            }

            // The Select path in the expression begins with obj, and the object is bound under
            // that name here as well as being passed as the transformation input.
            final Map<String,Object> bindings = new HashMap<>();
            bindings.put("obj", obj);

            // The cast assumes the transformation returns a String; a result of any other non-null
            // type throws ClassCastException here.
            final String templateToCompute = (String)JSONTransformator.transform(jtl, obj, bindings);

            // A result matching neither name falls past both tests to the final return null, and
            // the outgoing branch is not tried.
            if("Generic".equals(templateToCompute)) {
                return (api, element, extraValue, boxType, styleSetType) -> fillTemplateView_n4_ui_templates_inventory_conversionrules_ConversionRuleTemplateValue_ConversionRuleIncomingPLACARD_LISTn4_ui_templates_inventory_conversionrules_ConversionRuleTemplateValue_ConversionRuleIncomingGenericVariant1(api, element, extraValue, boxType, styleSetType);
            }
            else if("Generic_withAdditionalTargets".equals(templateToCompute)) {
                // Chosen when additional targets exist; its fill method puts a second enumeration
                // cell beside the target list.
                return (api, element, extraValue, boxType, styleSetType) -> fillTemplateView_n4_ui_templates_inventory_conversionrules_ConversionRuleTemplateValue_ConversionRuleIncomingPLACARD_LISTn4_ui_templates_inventory_conversionrules_ConversionRuleTemplateValue_ConversionRuleIncomingGeneric_withAdditionalTargetsVariant1(api, element, extraValue, boxType, styleSetType);
            }
        }
        else if(
            ("PLACARD_LIST".equals(focusType) || "PLACARD_HEADER".equals(focusType) || "OUTPUT_ANCHOR".equals(focusType) || "OUTPUT_SELECTION".equals(focusType)) &&
            (className == null || className.equals("n4.ui.templates.inventory.conversionrules.ConversionRuleTemplateValue.ConversionRuleOutgoing"))
        ) {

            // Unlike the incoming expression, this one selects nothing from obj and holds only
            // constant strings, so the outgoing choice does not depend on the object's contents.
            final JSONTransformator.JTLElement jtl = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",\"Generic\",\"\"]}");
            // Same guard as in the incoming branch: an expression that cannot be parsed raises
            // IllegalArgumentException.
            if(jtl == null) {
                throw new IllegalArgumentException("Generated JTL is invalid");
            }

            final Map<String,Object> bindings = new HashMap<>();
            bindings.put("obj", obj);

            // The obj binding is supplied here too, although this expression reads no variable.
            final String templateToCompute = (String)JSONTransformator.transform(jtl, obj, bindings);

            // Only one outgoing variant exists; any other result reaches the return null below.
            if("Generic".equals(templateToCompute)) {
                return (api, element, extraValue, boxType, styleSetType) -> fillTemplateView_n4_ui_templates_inventory_conversionrules_ConversionRuleTemplateValue_ConversionRuleOutgoingPLACARD_LISTn4_ui_templates_inventory_conversionrules_ConversionRuleTemplateValue_ConversionRuleOutgoingGenericVariant1(api, element, extraValue, boxType, styleSetType);
            }
        }
        // Null tells the caller that this selector has no template for the given focus type, class
        // name and computed variant.
        return null;
    }

    /**
     * Builds the incoming single-list layout: a text row, a divider row and one enumeration row,
     * each added to rowAPI in display order. The returned provider closes over cell_2 and cell_6,
     * so updates write into these instances and create no new views.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_conversionrules_ConversionRuleTemplateValue_ConversionRuleIncomingPLACARD_LISTn4_ui_templates_inventory_conversionrules_ConversionRuleTemplateValue_ConversionRuleIncomingGenericVariant1(final N4TemplateRowAPI rowAPI, final Object element, final Object extraValue, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {
        // Every cell view is created with the row API's view context, which ties it to the host
        // that invoked the fill.
        final Context context = rowAPI.getViewContext();
        final ConversionRuleTemplateValue bo = (ConversionRuleTemplateValue) element;
        final N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This AUTO_SIZE wrapper holds the text cell that the update provider fills with the
        // rule's source info.
        final N4TemplateCellView cv_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell_2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_2.setLineSpacing(2);
         cell_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv_0.setContentView(cell_2);
        row_1.addCell(cv_0);
        rowAPI.addRow(row_1);
        final N4TemplateRow row_3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cv_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The divider carries no content and the update provider never touches it; it only
        // separates the source text row from the target row.
        final N4TemplateHorizontalDividerCellView cell_4 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cell_4.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cv_1.setContentView(cell_4);
        row_3.addCell(cv_1);
        rowAPI.addRow(row_3);
        final N4TemplateRow row_5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cv_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // DOUBLE_LINE mode matches the addDoubleLineWithImage calls in the update. The strength is
        // DEEMPHASISED here, whereas the two-cell incoming variant shows its main target list at
        // NORMAL strength.
        final N4TemplateObjectEnumerationCellView cell_6 = new N4TemplateObjectEnumerationCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY, N4ObjectEnumerationValueView.Mode.DOUBLE_LINE, N4TemplateStrengthType.DEEMPHASISED);
        cell_6.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cv_2.setContentView(cell_6);
        row_5.addCell(cv_2);
        rowAPI.addRow(row_5);
        // The layout is returned empty. The text and enumeration entries appear only after
        // updateTemplate runs.
        return new N4TemplateProvider.TemplateUpdateProvider() {
        @Override
        public void updateTemplate(Object data, Object extraValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        // This local element shadows the fill method's parameter, so each update reads the data
        // passed to updateTemplate and not the element the layout was built with. Data of any
        // other type throws ClassCastException.
        final ConversionRuleTemplateValue element = (ConversionRuleTemplateValue)data;
            {
                // The first argument is null and both alternatives are NONE, so nothing from the
                // rule data affects the temporal setting of the text cell.
                final TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                cell_2.setTemporalValue(temporalValue);
                // The status level follows the same pattern and likewise takes no input from the
                // rule data.
                final StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                cell_2.setStatusLevel(statusLevel);
            }
            {
                final ConversionRuleTemplateValue portionObject = element;
                final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(portionObject);
                // The deemphasis markers bracket the source info, so all of cell_2's text falls
                // inside the deemphasised portion. appendValue receives null as its second
                // argument.
                portionBuilder.appendDeemphasis();
            portionBuilder.appendValue(element.getSourceInfo(), null);
                portionBuilder.endDeemphasis();
                // The content is set only after the deemphasis is closed, so the cell receives the
                // finished spannable text in one call.
                cell_2.setContent(portionBuilder.getSpannableText());
            }
            {
                final N4ObjectEnumerationValueView<Void> view = cell_6.getObjectEnumerationView();
                // beginUpdate and endUpdate bracket the additions, so the enumeration receives all
                // entries of one update as a single batch.
                view.beginUpdate();
                // Adds one double-line entry per target info, in list order. An empty list adds
                // none, and a null list throws NullPointerException at the loop.
                for (Object item : element.getTargetInfos()) {
                    // one builder serves both lines; the bottom label is read after appending "right"
                    final N4TemplateStringBuilder labelBuilder = new N4TemplateStringBuilder(item);
                    labelBuilder.appendSelector("left", null);
                    final String labelTopValue = labelBuilder.getString();
                    labelBuilder.appendSelector("right", null);
                    final String labelBottomValue = labelBuilder.getString();
                    String fallbackIcon;
                    // The image is resolved by getIdentityImageFromRef from the item's "image"
                    // path. fallbackIcon is read from the "fallbackIcon" path and cast to String,
                    // so a non-string value there throws ClassCastException. The first argument is
                    // null.
                    view.addDoubleLineWithImage(null, labelTopValue, labelBottomValue, N4CoreHelper.getIdentityImageFromRef(PathSelector.select(item, "image")), fallbackIcon = (String)PathSelector.select(item, "fallbackIcon"));
                }
                // Closing after the loop keeps beginUpdate and endUpdate paired even when the list
                // is empty.
                view.endUpdate();
            }
        }
        };
    }

    /**
     * Matches the single-list incoming layout up to the divider. The difference is row_5, which
     * holds two enumeration cells, one for the targets and one for the additional targets.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_conversionrules_ConversionRuleTemplateValue_ConversionRuleIncomingPLACARD_LISTn4_ui_templates_inventory_conversionrules_ConversionRuleTemplateValue_ConversionRuleIncomingGeneric_withAdditionalTargetsVariant1(final N4TemplateRowAPI rowAPI, final Object element, final Object extraValue, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {
        final Context context = rowAPI.getViewContext();
        final ConversionRuleTemplateValue bo = (ConversionRuleTemplateValue) element;
        final N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cv_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell_2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_2.setLineSpacing(2);
         cell_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv_0.setContentView(cell_2);
        row_1.addCell(cv_0);
        rowAPI.addRow(row_1);
        final N4TemplateRow row_3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cv_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateHorizontalDividerCellView cell_4 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cell_4.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cv_1.setContentView(cell_4);
        row_3.addCell(cv_1);
        rowAPI.addRow(row_3);
        final N4TemplateRow row_5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The target cell here is wrapped as CONTENT_SIZE, unlike the AUTO_SIZE wrapper it gets in
        // the single-list layouts.
        final N4TemplateCellView cv_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // NORMAL strength sets the main targets apart from the DEEMPHASISED additional targets in
        // cell_7.
        final N4TemplateObjectEnumerationCellView cell_6 = new N4TemplateObjectEnumerationCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY, N4ObjectEnumerationValueView.Mode.DOUBLE_LINE, N4TemplateStrengthType.NORMAL);
        cell_6.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cv_2.setContentView(cell_6);
        row_5.addCell(cv_2);
        // This cell is added to the same row after cv_2, and row_5 is added to rowAPI only once
        // both cells are in it.
        final N4TemplateCellView cv_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateObjectEnumerationCellView cell_7 = new N4TemplateObjectEnumerationCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY, N4ObjectEnumerationValueView.Mode.DOUBLE_LINE, N4TemplateStrengthType.DEEMPHASISED);
        cell_7.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cv_3.setContentView(cell_7);
        row_5.addCell(cv_3);
        rowAPI.addRow(row_5);
        // The provider captures cell_2, cell_6 and cell_7 and fills all three on each update.
        return new N4TemplateProvider.TemplateUpdateProvider() {
        @Override
        public void updateTemplate(Object data, Object extraValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        // The variant was chosen once, in getTemplateIDFor, from the element used at selection
        // time. Data passed here later is not checked again against that choice.
        final ConversionRuleTemplateValue element = (ConversionRuleTemplateValue)data;
            {
                final TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                cell_2.setTemporalValue(temporalValue);
                final StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                cell_2.setStatusLevel(statusLevel);
            }
            {
                final ConversionRuleTemplateValue portionObject = element;
                final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(portionObject);
                portionBuilder.appendDeemphasis();
            portionBuilder.appendValue(element.getSourceInfo(), null);
                portionBuilder.endDeemphasis();
                cell_2.setContent(portionBuilder.getSpannableText());
            }
            {
                // Fills the NORMAL-strength cell with the main targets, in the same way as the
                // single-list layout.
                final N4ObjectEnumerationValueView<Void> view = cell_6.getObjectEnumerationView();
                view.beginUpdate();
                for (Object item : element.getTargetInfos()) {
                    // one builder serves both lines; the bottom label is read after appending "right"
                    final N4TemplateStringBuilder labelBuilder = new N4TemplateStringBuilder(item);
                    labelBuilder.appendSelector("left", null);
                    final String labelTopValue = labelBuilder.getString();
                    labelBuilder.appendSelector("right", null);
                    final String labelBottomValue = labelBuilder.getString();
                    String fallbackIcon;
                    view.addDoubleLineWithImage(null, labelTopValue, labelBottomValue, N4CoreHelper.getIdentityImageFromRef(PathSelector.select(item, "image")), fallbackIcon = (String)PathSelector.select(item, "fallbackIcon"));
                }
                view.endUpdate();
            }
            {
                // The second enumeration has its own beginUpdate and endUpdate on cell_7's view,
                // separate from the pair on cell_6's view.
                final N4ObjectEnumerationValueView<Void> view = cell_7.getObjectEnumerationView();
                view.beginUpdate();
                // Reads getAdditionalTargetInfos, the list whose first entry the selector
                // expression tested. If this provider is rebound to a rule whose list is empty,
                // the loop adds nothing; a null list throws NullPointerException.
                for (Object item : element.getAdditionalTargetInfos()) {
                    // Label and image handling matches the target loop above, so a change to one
                    // loop needs the same change in the other to keep both cells consistent.
                    final N4TemplateStringBuilder labelBuilder = new N4TemplateStringBuilder(item);
                    labelBuilder.appendSelector("left", null);
                    final String labelTopValue = labelBuilder.getString();
                    labelBuilder.appendSelector("right", null);
                    final String labelBottomValue = labelBuilder.getString();
                    String fallbackIcon;
                    view.addDoubleLineWithImage(null, labelTopValue, labelBottomValue, N4CoreHelper.getIdentityImageFromRef(PathSelector.select(item, "image")), fallbackIcon = (String)PathSelector.select(item, "fallbackIcon"));
                }
                // Ends cell_7's batch. The rows and cells built in the fill method are not changed
                // by the update, only their contents.
                view.endUpdate();
            }
        }
        };
    }

    /**
     * Builds the outgoing layout, which matches the incoming single-list layout cell for cell: a
     * text row with the deemphasised source info, a divider row and one DEEMPHASISED enumeration
     * of target infos. Outgoing rules always get this variant, so getAdditionalTargetInfos is
     * never read here.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_conversionrules_ConversionRuleTemplateValue_ConversionRuleOutgoingPLACARD_LISTn4_ui_templates_inventory_conversionrules_ConversionRuleTemplateValue_ConversionRuleOutgoingGenericVariant1(final N4TemplateRowAPI rowAPI, final Object element, final Object extraValue, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {
        final Context context = rowAPI.getViewContext();
        final ConversionRuleTemplateValue bo = (ConversionRuleTemplateValue) element;
        // As in the incoming layouts, all three rows use RowSpacing.M and are added to rowAPI in
        // the order they are built.
        final N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cv_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell_2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_2.setLineSpacing(2);
         cell_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv_0.setContentView(cell_2);
        row_1.addCell(cv_0);
        rowAPI.addRow(row_1);
        final N4TemplateRow row_3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cv_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateHorizontalDividerCellView cell_4 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cell_4.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cv_1.setContentView(cell_4);
        row_3.addCell(cv_1);
        rowAPI.addRow(row_3);
        final N4TemplateRow row_5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cv_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Uses the AUTO_SIZE wrapper and DEEMPHASISED strength, as in the incoming single-list
        // variant.
        final N4TemplateObjectEnumerationCellView cell_6 = new N4TemplateObjectEnumerationCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY, N4ObjectEnumerationValueView.Mode.DOUBLE_LINE, N4TemplateStrengthType.DEEMPHASISED);
        cell_6.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cv_2.setContentView(cell_6);
        row_5.addCell(cv_2);
        rowAPI.addRow(row_5);
        // The provider captures only cell_2 and cell_6; the divider cell_4 stays as built.
        return new N4TemplateProvider.TemplateUpdateProvider() {
        @Override
        public void updateTemplate(Object data, Object extraValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        // Casts the update data, not the build-time element. A value of another type throws
        // ClassCastException before any cell is touched.
        final ConversionRuleTemplateValue element = (ConversionRuleTemplateValue)data;
            {
                final TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                cell_2.setTemporalValue(temporalValue);
                final StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                cell_2.setStatusLevel(statusLevel);
            }
            {
                // The portion builder takes the whole rule as its object, while the text it
                // appends comes from getSourceInfo.
                final ConversionRuleTemplateValue portionObject = element;
                final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(portionObject);
                portionBuilder.appendDeemphasis();
            portionBuilder.appendValue(element.getSourceInfo(), null);
                portionBuilder.endDeemphasis();
                cell_2.setContent(portionBuilder.getSpannableText());
            }
            {
                final N4ObjectEnumerationValueView<Void> view = cell_6.getObjectEnumerationView();
                view.beginUpdate();
                // Adds one entry per target info, in list order. An empty list leaves the
                // enumeration with no entries from this update, and a null list throws
                // NullPointerException.
                for (Object item : element.getTargetInfos()) {
                    // one builder serves both lines; the bottom label is read after appending "right"
                    final N4TemplateStringBuilder labelBuilder = new N4TemplateStringBuilder(item);
                    labelBuilder.appendSelector("left", null);
                    final String labelTopValue = labelBuilder.getString();
                    labelBuilder.appendSelector("right", null);
                    final String labelBottomValue = labelBuilder.getString();
                    String fallbackIcon;
                    view.addDoubleLineWithImage(null, labelTopValue, labelBottomValue, N4CoreHelper.getIdentityImageFromRef(PathSelector.select(item, "image")), fallbackIcon = (String)PathSelector.select(item, "fallbackIcon"));
                }
                // Closes the batch opened before the loop, so the pairing holds whether or not any
                // entries were added.
                view.endUpdate();
            }
        }
        };
    }

}
