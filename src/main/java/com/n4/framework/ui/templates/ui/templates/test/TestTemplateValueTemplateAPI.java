/*
 * Chooses and runs the fill routines that lay out test template views for TestTemplateValue
 * objects. getTemplateIDFor matches a configuration name and an optional suggested template ID to
 * one static fill method and returns it as a N4TemplateAPIFillTemplateView, or null when nothing
 * matches. Each fill method builds its rows and cell views once, adds them to the row API in
 * order, and returns a TemplateUpdateProvider. That provider's updateTemplate keeps those same
 * view instances and rebinds their text, icons, charts and ratings to the object passed in.
 * Actions built by immediately applied lambdas are fixed at fill time; everything set inside
 * updateTemplate follows each update's object.
 */
package com.n4.framework.ui.templates.ui.templates.test;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.data.chart.series.MultiPointSeries;
import com.n4.framework.ui.data.chart.series.SinglePointSeries;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.test.TestTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.ui_api.ui.data.chart.line.LineChartData;
import com.n4.framework.ui_api.ui.data.chart.singlepoint.SinglePointChartData;
import com.n4.framework.ui_api.ui.data.chart.singlepoint.SinglePointChartType;
import com.n4.framework.ui_api.ui.data.circlegauge.CircleGaugeData;
import com.n4.framework.ui_api.ui.data.circlegauge.CircleGaugeScaleStatusLevelConfig;
import com.n4.framework.ui_api.ui.data.progressbar.ProgressBarData;
import com.n4.framework.ui_api.ui.data.progressbar.ProgressBarScaleStatusLevelConfig;
import com.n4.framework.ui_api.ui.fields.RatingMode;
import com.n4.framework.ui_api.ui.fields.RatingType;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateAction;
import com.n4.framework.view.template.N4TemplateActionCellView;
import com.n4.framework.view.template.N4TemplateBadgeCellView;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateBlockPosition;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellIconAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateChartCellView;
import com.n4.framework.view.template.N4TemplateComplexValueCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateIconCellView;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateImageListCellView;
import com.n4.framework.view.template.N4TemplateIndicatorBlockColumn;
import com.n4.framework.view.template.N4TemplateIndicatorBlockView;
import com.n4.framework.view.template.N4TemplateIndicatorIconView;
import com.n4.framework.view.template.N4TemplateObjectEnumerationCellView;
import com.n4.framework.view.template.N4TemplateRatingCellView;
import com.n4.framework.view.template.N4TemplateRibbonCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateStrengthType;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.N4TemplateVerticalDividerCellView;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplateJoinBuilder;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;
import com.n4.framework.view.template.content.N4TemplateStringBuilder;
import com.n4.framework.view.widget.N4ObjectEnumerationValueView;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

/**
 * Holds no fields. All state lives in the cell views that each fill method creates and that its
 * anonymous update provider captures as final locals, so every fill call produces its own
 * independent layout and provider. The fill methods are private and static. Callers reach them
 * only as method references handed out by getTemplateIDFor, this class's override from
 * N4TemplateAPIBase, so the signatures of all fill methods must keep matching
 * N4TemplateAPIFillTemplateView.
 */
public class TestTemplateValueTemplateAPI extends N4TemplateAPIBase
{
    /**
     * Tests the branches from top to bottom and returns the first match. A branch matches when
     * configID equals its configuration name and suggestedTemplateID is either null or exactly
     * that template's ID. Every PLACARD_LIST branch accepts a null suggestion, so PLACARD_LIST
     * with a null suggestion always gets template1; templates 2 to 12b are reached only by naming
     * them. Calling equals on the literal means a null configID fails every test and falls through
     * to null instead of throwing. Reordering the branches changes which template a null
     * suggestion receives.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object obj, int level, String configID, int numVisibleElementsInPopup, String suggestedTemplateID)
    {
        // Example: configID PLACARD_LIST with the suggestion ending in template5 fails the equals
        // test here and in the next three branches, then returns the template5 fill method. With
        // configID PLACARD_CARD and a suggestion of template1, no branch matches, because each
        // template ID is paired with one configuration name only, and the method returns null.
        if ("PLACARD_LIST".equals(configID) && (suggestedTemplateID == null || suggestedTemplateID.equals("n4.ui.templates.test.TestTemplateValue.template1")))
        {
            return TestTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_test_TestTemplateValue_template1PLACARD_LISTVariant1;
        }
        if ("PLACARD_LIST".equals(configID) && (suggestedTemplateID == null || suggestedTemplateID.equals("n4.ui.templates.test.TestTemplateValue.template2")))
        {
            return TestTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_test_TestTemplateValue_template2PLACARD_LISTVariant1;
        }
        if ("PLACARD_LIST".equals(configID) && (suggestedTemplateID == null || suggestedTemplateID.equals("n4.ui.templates.test.TestTemplateValue.template3")))
        {
            return TestTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_test_TestTemplateValue_template3PLACARD_LISTVariant1;
        }
        if ("PLACARD_LIST".equals(configID) && (suggestedTemplateID == null || suggestedTemplateID.equals("n4.ui.templates.test.TestTemplateValue.template4")))
        {
            return TestTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_test_TestTemplateValue_template4PLACARD_LISTVariant1;
        }
        if ("PLACARD_LIST".equals(configID) && (suggestedTemplateID == null || suggestedTemplateID.equals("n4.ui.templates.test.TestTemplateValue.template5")))
        {
            return TestTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_test_TestTemplateValue_template5PLACARD_LISTVariant1;
        }
        if ("PLACARD_LIST".equals(configID) && (suggestedTemplateID == null || suggestedTemplateID.equals("n4.ui.templates.test.TestTemplateValue.template6")))
        {
            return TestTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_test_TestTemplateValue_template6PLACARD_LISTVariant1;
        }
        if ("PLACARD_LIST".equals(configID) && (suggestedTemplateID == null || suggestedTemplateID.equals("n4.ui.templates.test.TestTemplateValue.template7")))
        {
            return TestTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_test_TestTemplateValue_template7PLACARD_LISTVariant1;
        }
        if ("PLACARD_LIST".equals(configID) && (suggestedTemplateID == null || suggestedTemplateID.equals("n4.ui.templates.test.TestTemplateValue.template8")))
        {
            return TestTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_test_TestTemplateValue_template8PLACARD_LISTVariant1;
        }
        if ("PLACARD_LIST".equals(configID) && (suggestedTemplateID == null || suggestedTemplateID.equals("n4.ui.templates.test.TestTemplateValue.template9")))
        {
            return TestTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_test_TestTemplateValue_template9PLACARD_LISTVariant1;
        }
        if ("PLACARD_LIST".equals(configID) && (suggestedTemplateID == null || suggestedTemplateID.equals("n4.ui.templates.test.TestTemplateValue.template10")))
        {
            return TestTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_test_TestTemplateValue_template10PLACARD_LISTVariant1;
        }
        if ("PLACARD_LIST".equals(configID) && (suggestedTemplateID == null || suggestedTemplateID.equals("n4.ui.templates.test.TestTemplateValue.template11")))
        {
            return TestTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_test_TestTemplateValue_template11PLACARD_LISTVariant1;
        }
        // IDs are compared as whole strings, so a suggestion ending in template12 matches neither
        // 12a nor 12b; with PLACARD_LIST it matches no other branch either and ends in null.
        if ("PLACARD_LIST".equals(configID) && (suggestedTemplateID == null || suggestedTemplateID.equals("n4.ui.templates.test.TestTemplateValue.template12a")))
        {
            return TestTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_test_TestTemplateValue_template12aPLACARD_LISTVariant1;
        }
        if ("PLACARD_LIST".equals(configID) && (suggestedTemplateID == null || suggestedTemplateID.equals("n4.ui.templates.test.TestTemplateValue.template12b")))
        {
            return TestTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_test_TestTemplateValue_template12bPLACARD_LISTVariant1;
        }
        // Only PLACARD_CARD branch. A card configuration with a null suggestion gets template13c,
        // and any other suggestion for a card falls through to null.
        if ("PLACARD_CARD".equals(configID) && (suggestedTemplateID == null || suggestedTemplateID.equals("n4.ui.templates.test.TestTemplateValue.template13c")))
        {
            return TestTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_test_TestTemplateValue_template13cPLACARD_CARDVariant1;
        }
        // Header and footer share the template14 ID and are told apart only by configID. The same
        // suggestion therefore yields the header fill method for PLACARD_HEADER and the footer
        // fill method for PLACARD_FOOTER, and a null suggestion does the same.
        if ("PLACARD_HEADER".equals(configID) && (suggestedTemplateID == null || suggestedTemplateID.equals("n4.ui.templates.test.TestTemplateValue.template14")))
        {
            return TestTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_test_TestTemplateValue_template14PLACARD_HEADERVariant1;
        }
        if ("PLACARD_FOOTER".equals(configID) && (suggestedTemplateID == null || suggestedTemplateID.equals("n4.ui.templates.test.TestTemplateValue.template14")))
        {
            return TestTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_test_TestTemplateValue_template14PLACARD_FOOTERVariant1;
        }
        // Reached for an unknown configuration name, for a null configID, and for a suggestion
        // that no branch of the given configuration names; callers get no fill method in those
        // cases.
        return null;
    }

    /**
     * Three rows. An image spanning two rows with a primary text and an action cell beside it,
     * then a secondary text with a second action cell, then an inline-action text next to a
     * centred value cell. Actions attached to cells are fixed at fill time; text, images, the
     * second action cell's label and the inline action are rebound on each update.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_test_TestTemplateValue_template1PLACARD_LISTVariant1(final N4TemplateRowAPI api, final Object obj, final Object originalValue, final N4TemplateBoxType N4TemplateBoxType, final N4BasicTemplateStyleSetType styleSet)
    {
        final Context ctx = api.getViewContext();
        // The cast throws ClassCastException at fill time if obj is not a TestTemplateValue. This
        // fill-time object is read only by the immediately applied action lambdas below;
        // updateTemplate casts its own obj and shadows this name.
        final TestTemplateValue templateValue = (TestTemplateValue)obj;
        // Row 1 holds three cells in order: the image, the primary text and a fixed-size action
        // cell. Each N4TemplateCellView wraps one content view set with setContentView before the
        // row takes the cell with addCell.
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell1 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView imageCellView = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCellView.setAspectRatio(AspectRatio.SQUARE_RATIO);
        // The cast lambda is applied at once with null, so the imageAction FIRE_EVENT action is
        // created here a single time. Its label and icon arguments are null and its variant is
        // TEXT_ONLY. updateTemplate never calls setActions, so this action stays for the life of
        // the view; the second setActions argument is null.
        imageCellView.setActions(
        ((Function<Void, N4TemplateAction>)(Void arg1) -> {
        return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "imageAction", false, N4TemplateAction.Type.NORMAL, null);
        }).apply(null), null);
        imageCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cell1.setContentView(imageCellView);
        // A row span of 2 lets the image reach into row8, which adds null as its first cell, so
        // the secondary text lines up beside the image rather than under it.
        cell1.setRowSpan(2);
        row1.addCell(cell1);
        final N4TemplateCellView cell2 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView.setLineSpacing(2);
        textCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2.setContentView(textCellView);
        row1.addCell(cell2);
        final N4TemplateCellView cell4 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The label is built from the fill-time object but holds only the translated literal, so
        // it carries no object data. The action fires showURL and lists two targets,
        // *additionalInfos first and webAddress[0].url second, in the order given to
        // setTargetList. updateTemplate only calls setValue on this cell, so label and targets
        // stay as built here.
        final N4TemplateActionCellView actionCellView = new N4TemplateActionCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.L, 
        ((Function<Void, N4TemplateAction>)(Void arg1) -> {
        N4TemplateStringBuilder N4TemplateActionCellView1N4TemplateStringBuilder156 = new N4TemplateStringBuilder(templateValue);
        N4TemplateActionCellView1N4TemplateStringBuilder156.appendTranslate("Custom Action Cell");
        String actionCellView1Label;
        actionCellView1Label = N4TemplateActionCellView1N4TemplateStringBuilder156.getString();
        N4TemplateAction actionActionCellView1actionCellView1Action = new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.ICON_AND_TEXT, actionCellView1Label, "World", false, "showURL", false, N4TemplateAction.Type.NORMAL, null);
        actionActionCellView1actionCellView1Action.setTargetList(Arrays.asList("*additionalInfos", "webAddress[0].url"));
        return actionActionCellView1actionCellView1Action;
        }).apply(null));
        actionCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell4.setContentView(actionCellView);
        row1.addCell(cell4);
        // Rows are passed to api in the order row1, row8, row14, and each row receives all its
        // cells before addRow is called on it.
        api.addRow(row1);
        final N4TemplateRow row8 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Null in the first position, the column the two-row image from row1 spans into, so this
        // row supplies only the secondary text and the second action cell.
        row8.addCell(null);
        final N4TemplateCellView cell13 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView17 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        textCellView17.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView17.setLineSpacing(2);
        textCellView17.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell13.setContentView(textCellView17);
        row8.addCell(cell13);
        final N4TemplateCellView cell15 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Built once here from the fill-time object, then rebuilt on every update and pushed into
        // the cell through setContent, so the label set at fill is what shows until updateTemplate
        // first runs.
        final N4TemplateActionCellView actionCellView20 = new N4TemplateActionCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.L, 
        ((Function<Void, N4TemplateAction>)(Void arg1) -> {
        N4TemplateStringBuilder N4TemplateActionCellView15N4TemplateStringBuilder190 = new N4TemplateStringBuilder(templateValue);
        // webAddress[0].description followed by the translated "(Custom)". updateTemplate shows
        // this label anew for the object of each update.
        N4TemplateActionCellView15N4TemplateStringBuilder190.appendSelector("webAddress[0].description", null);
        N4TemplateActionCellView15N4TemplateStringBuilder190.appendTranslate("(Custom)");
        String actionCellView15Label;
        actionCellView15Label = N4TemplateActionCellView15N4TemplateStringBuilder190.getString();
        N4TemplateAction actionActionCellView15actionCellView15Action = new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.ICON_AND_TEXT, actionCellView15Label, "World", false, "showURL", false, N4TemplateAction.Type.NORMAL, null);
        // One target only, webAddress[0].url, whereas the first action cell also lists
        // *additionalInfos ahead of it.
        actionActionCellView15actionCellView15Action.setTargetList(Arrays.asList("webAddress[0].url"));
        return actionActionCellView15actionCellView15Action;
        }).apply(null));
        actionCellView20.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell15.setContentView(actionCellView20);
        row8.addCell(cell15);
        api.addRow(row8);
        // Row 3 pairs an ADDITIONAL-class text, which will carry the inline OPEN_LINK action, with
        // a value cell in the DERIVED formatting class. The value cell is centred, the only
        // centred cell in this method; the other text cells are left-aligned.
        final N4TemplateRow row14 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell18 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView23 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        textCellView23.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView23.setLineSpacing(2);
        textCellView23.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell18.setContentView(textCellView23);
        row14.addCell(cell18);
        final N4TemplateCellView cell20 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateValueCellView valueCellView = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        valueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
        valueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell20.setContentView(valueCellView);
        row14.addCell(cell20);
        api.addRow(row14);
        // The anonymous provider captures every cell view as a final local. These are the only
        // handles kept, so updateTemplate must work on the same instances created above; creating
        // new views inside it would leave them outside the rows already added.
        return new N4TemplateProvider.TemplateUpdateProvider() 
        {
            // The local templateValue shadows the fill-time one, so every builder here reads the
            // object of this update, while the first action cell keeps its fixed label from fill.
            @Override
            public void updateTemplate(final Object obj, final Object originalValue, final N4TemplateBoxType N4TemplateBoxType, final N4BasicTemplateStyleSetType styleSet) 
            {
                final TestTemplateValue templateValue = (TestTemplateValue)obj;
                // The icon ID comes from originalValue, not from the cast object, and is passed
                // together with the object's identity image to setImage; setValue then binds the
                // same originalValue to the image cell.
                String imageID10 = N4IconHelper.getIconIDForObject(originalValue);
                imageCellView.setImage(templateValue.getIdentityImage(), originalValue, imageID10);
                imageCellView.setValue(originalValue);
                // chooseValue receives no object value and NONE as both its other arguments, so
                // nothing from the object reaches the primary text's temporal value or status
                // level.
                textCellView.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The primary text is assembled in call order: the identity image as an inline
                // icon, then the primaryInfo value, then a badge opened with appendBadge(false)
                // around the additionalInfos[0] selector and closed with endBadge.
                // getSpannableText is read only after endBadge, so the badge is complete when the
                // content is set.
                N4TemplatePortionBuilder cell2Builder = new N4TemplatePortionBuilder(templateValue);
                cell2Builder.appendIconWithObject(templateValue.getIdentityImage(), false);
                cell2Builder.appendValue(templateValue.getPrimaryInfo(), null);
                cell2Builder.appendBadge(false);
                cell2Builder.appendSelector("additionalInfos[0]", null);
                cell2Builder.endBadge();
                textCellView.setContent(cell2Builder.getSpannableText());
                // Only the value is rebound on the first action cell; the action built at fill
                // time stays in place.
                actionCellView.setValue(originalValue);
                // The same obj cast once more, so textCellView17's builder reads exactly the
                // object the other cells read in this update.
                final TestTemplateValue textCellView17TemplateValue = (TestTemplateValue)obj;
                textCellView17.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView17.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Row 2's text, in call order: the fixed pastries icon, additionalInfos[0], a
                // right-arrow separator, the joined additionalInfos list, then a badge opened with
                // appendBadge(true) holding the integer value and closed with endBadge. Both the
                // selector and the join draw on additionalInfos, the selector taking its first
                // entry only.
                N4TemplatePortionBuilder cell13Builder = new N4TemplatePortionBuilder(textCellView17TemplateValue);
                cell13Builder.appendIcon("pastries", false);
                cell13Builder.appendSelector("additionalInfos[0]", null);
                cell13Builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.RIGHT_ARROW);
                // The join builder collects the additionalInfos collection as its items;
                // appendJoin receives those items with the literal 2 and false among otherwise
                // null arguments.
                N4TemplateJoinBuilder cell13BuilderDynamicValue = new N4TemplateJoinBuilder();
                cell13BuilderDynamicValue.addValue(textCellView17TemplateValue.getAdditionalInfos(), null);
                cell13Builder.appendJoin(null, 2, false, null, null, cell13BuilderDynamicValue.getItems(), null);
                cell13Builder.appendBadge(true);
                cell13Builder.appendValue(textCellView17TemplateValue.getInteger(), null);
                cell13Builder.endBadge();
                textCellView17.setContent(cell13Builder.getSpannableText());
                actionCellView20.setValue(originalValue);
                // The second action cell's label reads the object, so it is shown anew for it.
                N4TemplateStringBuilder actionCellView15LabelBuilder = new N4TemplateStringBuilder(templateValue);
                actionCellView15LabelBuilder.appendSelector("webAddress[0].description", null);
                actionCellView15LabelBuilder.appendTranslate("(Custom)");
                N4TemplateAction actionCellView15Action = new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.ICON_AND_TEXT, actionCellView15LabelBuilder.getString(), "World", false, "showURL", false, N4TemplateAction.Type.NORMAL, null);
                actionCellView15Action.setTargetList(Arrays.asList("webAddress[0].url"));
                // The portion builder is made with a null object and holds only the action, so the
                // cell's content on update is that action with the label computed just above.
                actionCellView20.setContent(new N4TemplatePortionBuilder(null).appendAction(actionCellView15Action).getSpannableText());
                // Unlike the two rows above, the fixed argument is null as well, leaving NONE as
                // the last argument both for the temporal value and for the status level.
                TemporalValue text21temporalValue = N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE);
                textCellView23.setTemporalValue(text21temporalValue);
                StatusLevel text21statusLevel = N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE);
                textCellView23.setStatusLevel(text21statusLevel);
                // Made with the update's object but given no data of its own; its only content is
                // the inline action appended below.
                N4TemplatePortionBuilder cell18Builder = new N4TemplatePortionBuilder(templateValue);
                final N4TemplateStringBuilder lnkAction25N4TemplateStringBuilder196 = new N4TemplateStringBuilder(templateValue);
                lnkAction25N4TemplateStringBuilder196.appendTranslate("Inline Action");
                String lnkAction25Label;
                lnkAction25Label = lnkAction25N4TemplateStringBuilder196.getString();
                // Built anew on every update, like the second action cell's label above. It opens a
                // link with no event name and targets
                // webAddress[0].url. The translated "Inline Action" label is also rebuilt each
                // time.
                N4TemplateAction lnkAction25lnkAction25Action = new N4TemplateAction(N4TemplateAction.Operation.OPEN_LINK, N4TemplateAction.Variant.ICON_AND_TEXT, lnkAction25Label, "World", false, null, false, N4TemplateAction.Type.NORMAL, null);
                lnkAction25lnkAction25Action.setTargetList(Arrays.asList("webAddress[0].url"));
                cell18Builder.appendAction(lnkAction25lnkAction25Action);
                textCellView23.setContent(cell18Builder.getSpannableText());
                // The value cell is the only cell here whose temporal value and status level come
                // from the object, through getTemporalValue and getStatusLevel, with no fixed
                // value and NONE as the last argument.
                final TestTemplateValue valueCellViewTemplateValue = (TestTemplateValue)obj;
                valueCellView.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(valueCellViewTemplateValue.getTemporalValue(), null, TemporalValue.NONE));
                valueCellView.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(valueCellViewTemplateValue.getStatusLevel(), null, StatusLevel.NONE));
                // Content in call order: a label bracketed by appendLabel and endLabel holding the
                // translated "a Label", then the primaryInfo value after it. Appending the value
                // before endLabel would put it inside the label.
                N4TemplatePortionBuilder cell20Builder = new N4TemplatePortionBuilder(templateValue);
                cell20Builder.appendLabel();
                cell20Builder.appendTranslate("a Label");
                cell20Builder.endLabel();
                cell20Builder.appendValue(valueCellViewTemplateValue.getPrimaryInfo(), null);
                valueCellView.setContent(cell20Builder.getSpannableText());
            }
        };
    }
    /**
     * One row of four large fixed-size icon cells followed by a primary text. On update each icon
     * is fed a different way: the first is constructed with pastries and receives null through
     * setIcon, the second takes the object's fallback icon, the third an object icon from
     * originalValue alone, and the fourth an object icon from the identity image. Their status
     * levels alternate between a fixed BLUE and the object's own status level.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_test_TestTemplateValue_template2PLACARD_LISTVariant1(final N4TemplateRowAPI api, final Object obj, final Object originalValue, final N4TemplateBoxType N4TemplateBoxType, final N4BasicTemplateStyleSetType styleSet)
    {
        final Context ctx = api.getViewContext();
        final TestTemplateValue templateValue = (TestTemplateValue)obj;
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell1 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateIconCellView iconCellView = new N4TemplateIconCellView(ctx, N4TemplateCellIconAPI.CellSize.L, "pastries");
        // Applied at once, so the iconAction FIRE_EVENT action is attached at fill and not
        // rebuilt; it is the only action in this row.
        iconCellView.setAction(
        ((Function<Void, N4TemplateAction>)(Void arg1) -> {
        return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "iconAction", false, N4TemplateAction.Type.NORMAL, null);
        }).apply(null));
        iconCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1.setContentView(iconCellView);
        row1.addCell(cell1);
        final N4TemplateCellView cell3 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateIconCellView iconCellView71 = new N4TemplateIconCellView(ctx, N4TemplateCellIconAPI.CellSize.L, "null");
        iconCellView71.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell3.setContentView(iconCellView71);
        row1.addCell(cell3);
        final N4TemplateCellView cell4 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Constructed without an icon; this cell and the next receive their icons on update
        // through setObjectIcon.
        final N4TemplateIconCellView iconCellView76 = new N4TemplateIconCellView(ctx, N4TemplateCellIconAPI.CellSize.L, null);
        iconCellView76.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell4.setContentView(iconCellView76);
        row1.addCell(cell4);
        final N4TemplateCellView cell5 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateIconCellView iconCellView81 = new N4TemplateIconCellView(ctx, N4TemplateCellIconAPI.CellSize.L, null);
        iconCellView81.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell5.setContentView(iconCellView81);
        row1.addCell(cell5);
        final N4TemplateCellView cell6 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView.setLineSpacing(2);
        textCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell6.setContentView(textCellView);
        row1.addCell(cell6);
        api.addRow(row1);
        return new N4TemplateProvider.TemplateUpdateProvider() 
        {
            // Rebinds the four icons, their status levels and the primary text from the update's
            // obj and originalValue; the cell layout itself is fixed by the fill method.
            @Override
            public void updateTemplate(final Object obj, final Object originalValue, final N4TemplateBoxType N4TemplateBoxType, final N4BasicTemplateStyleSetType styleSet) 
            {
                // One cast object serves all five cells in this update.
                final TestTemplateValue iconCellViewTemplateValue = (TestTemplateValue)obj;
                // setIcon gets null although the cell was constructed with pastries. The state
                // passes BLUE as the fixed argument with NONE last, and setValue binds
                // originalValue, the only icon cell here given a value.
                iconCellView.setIcon(null);
                iconCellView.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.BLUE, StatusLevel.NONE));
                iconCellView.setValue(originalValue);
                // This icon follows the object: getFallbackIcon supplies the icon and
                // getStatusLevel the state, with NONE as the last argument.
                iconCellView71.setIcon(iconCellViewTemplateValue.getFallbackIcon());
                iconCellView71.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(iconCellViewTemplateValue.getStatusLevel(), null, StatusLevel.NONE));
                // setObjectIcon gets no image and originalValue, with the same fixed BLUE state as
                // the first icon.
                iconCellView76.setObjectIcon(null, originalValue);
                iconCellView76.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.BLUE, StatusLevel.NONE));
                // Same call as the one above but with the object's identity image, and with its
                // state taken from the object's status level instead of the fixed BLUE.
                iconCellView81.setObjectIcon(iconCellViewTemplateValue.getIdentityImage(), originalValue);
                iconCellView81.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(iconCellViewTemplateValue.getStatusLevel(), null, StatusLevel.NONE));
                textCellView.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The primary text is the primaryInfo value alone, with the null, NONE, NONE
                // pattern for temporal value and status level.
                N4TemplatePortionBuilder cell6Builder = new N4TemplatePortionBuilder(iconCellViewTemplateValue);
                cell6Builder.appendValue(iconCellViewTemplateValue.getPrimaryInfo(), null);
                textCellView.setContent(cell6Builder.getSpannableText());
            }
        };
    }
    /**
     * Three single-cell rows, each an image list over the same getContacts collection. The lists
     * differ only in the ImageListValueType passed on update: IdentityImage, Image with the path
     * identityImages[0], and ObjectIcon. Nothing is drawn at fill time; all three lists receive
     * their values in updateTemplate.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_test_TestTemplateValue_template3PLACARD_LISTVariant1(final N4TemplateRowAPI api, final Object obj, final Object originalValue, final N4TemplateBoxType N4TemplateBoxType, final N4BasicTemplateStyleSetType styleSet)
    {
        final Context ctx = api.getViewContext();
        final TestTemplateValue templateValue = (TestTemplateValue)obj;
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell1 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageListCellView imageListCellView = new N4TemplateImageListCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        imageListCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1.setContentView(imageListCellView);
        row1.addCell(cell1);
        api.addRow(row1);
        final N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell2 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageListCellView imageListCellView23 = new N4TemplateImageListCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        imageListCellView23.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell2.setContentView(imageListCellView23);
        row3.addCell(cell2);
        api.addRow(row3);
        final N4TemplateRow row6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell3 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageListCellView imageListCellView45 = new N4TemplateImageListCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        imageListCellView45.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell3.setContentView(imageListCellView45);
        row6.addCell(cell3);
        api.addRow(row6);
        return new N4TemplateProvider.TemplateUpdateProvider() 
        {
            // Each list is given the whole contacts collection in one call; there is no begin and
            // end bracket here, unlike the enumerations of template4.
            @Override
            public void updateTemplate(final Object obj, final Object originalValue, final N4TemplateBoxType N4TemplateBoxType, final N4BasicTemplateStyleSetType styleSet) 
            {
                final TestTemplateValue imageListCellViewTemplateValue = (TestTemplateValue)obj;
                imageListCellView.setImageListValues(N4TemplateImageListCellView.ImageListValueType.IdentityImage, imageListCellViewTemplateValue.getContacts(), null);
                final TestTemplateValue imageListCellView23TemplateValue = (TestTemplateValue)obj;
                // The only list given a path, identityImages[0]; the other two pass null as the
                // third argument.
                imageListCellView23.setImageListValues(N4TemplateImageListCellView.ImageListValueType.Image, imageListCellView23TemplateValue.getContacts(), "identityImages[0]");
                final TestTemplateValue imageListCellView45TemplateValue = (TestTemplateValue)obj;
                imageListCellView45.setImageListValues(N4TemplateImageListCellView.ImageListValueType.ObjectIcon, imageListCellView45TemplateValue.getContacts(), null);
            }
        };
    }
    /**
     * Six object enumerations over getContacts, laid out in four content rows plus two horizontal
     * divider rows, each enumeration in a different N4ObjectEnumerationValueView.Mode with a
     * chosen strength. Row 1 is split by a vertical divider spanning 2 rows, and row29 answers it
     * with null in its middle position.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_test_TestTemplateValue_template4PLACARD_LISTVariant1(final N4TemplateRowAPI api, final Object obj, final Object originalValue, final N4TemplateBoxType N4TemplateBoxType, final N4BasicTemplateStyleSetType styleSet)
    {
        final Context ctx = api.getViewContext();
        final TestTemplateValue templateValue = (TestTemplateValue)obj;
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell1 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateObjectEnumerationCellView objectEnumerationCellView = new N4TemplateObjectEnumerationCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY, N4ObjectEnumerationValueView.Mode.SINGLE_LINE_NO_GRAPHIC, N4TemplateStrengthType.NORMAL);
        objectEnumerationCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1.setContentView(objectEnumerationCellView);
        row1.addCell(cell1);
        final N4TemplateCellView cell22 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The vertical divider is CONTENT_SIZE and spans 2 rows, so it reaches down into row29
        // between the enumerations there.
        final N4TemplateVerticalDividerCellView verticalDividerCellView = new N4TemplateVerticalDividerCellView(ctx, true);
        verticalDividerCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell22.setContentView(verticalDividerCellView);
        cell22.setRowSpan(2);
        row1.addCell(cell22);
        final N4TemplateCellView cell3 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateObjectEnumerationCellView objectEnumerationCellView26 = new N4TemplateObjectEnumerationCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY, N4ObjectEnumerationValueView.Mode.SINGLE_LINE_ICON, N4TemplateStrengthType.NORMAL);
        objectEnumerationCellView26.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell3.setContentView(objectEnumerationCellView26);
        row1.addCell(cell3);
        api.addRow(row1);
        final N4TemplateRow row29 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell5 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateObjectEnumerationCellView objectEnumerationCellView32 = new N4TemplateObjectEnumerationCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY, N4ObjectEnumerationValueView.Mode.SINGLE_LINE, N4TemplateStrengthType.EMPHASISED);
        objectEnumerationCellView32.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell5.setContentView(objectEnumerationCellView32);
        row29.addCell(cell5);
        // Null holds the divider's column in this row, which keeps the TAGS enumeration in the
        // third position, under the single-line-with-icon enumeration of row1.
        row29.addCell(null);
        final N4TemplateCellView cell8 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateObjectEnumerationCellView objectEnumerationCellView38 = new N4TemplateObjectEnumerationCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY, N4ObjectEnumerationValueView.Mode.TAGS, N4TemplateStrengthType.EMPHASISED);
        objectEnumerationCellView38.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell8.setContentView(objectEnumerationCellView38);
        row29.addCell(cell8);
        api.addRow(row29);
        final N4TemplateRow row43 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell10 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The two horizontal dividers differ only in their last flag, true here and false in
        // row52.
        final N4TemplateHorizontalDividerCellView horizontalDividerCellView = new N4TemplateHorizontalDividerCellView(ctx, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, true);
        horizontalDividerCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell10.setContentView(horizontalDividerCellView);
        row43.addCell(cell10);
        api.addRow(row43);
        final N4TemplateRow row46 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell11 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateObjectEnumerationCellView objectEnumerationCellView49 = new N4TemplateObjectEnumerationCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY, N4ObjectEnumerationValueView.Mode.DOUBLE_LINE_ICON, N4TemplateStrengthType.DEEMPHASISED);
        objectEnumerationCellView49.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell11.setContentView(objectEnumerationCellView49);
        row46.addCell(cell11);
        api.addRow(row46);
        final N4TemplateRow row52 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell14 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateHorizontalDividerCellView horizontalDividerCellView55 = new N4TemplateHorizontalDividerCellView(ctx, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        horizontalDividerCellView55.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell14.setContentView(horizontalDividerCellView55);
        row52.addCell(cell14);
        api.addRow(row52);
        final N4TemplateRow row55 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell16 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateObjectEnumerationCellView objectEnumerationCellView58 = new N4TemplateObjectEnumerationCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY, N4ObjectEnumerationValueView.Mode.DOUBLE_LINE, N4TemplateStrengthType.DEEMPHASISED);
        objectEnumerationCellView58.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell16.setContentView(objectEnumerationCellView58);
        row55.addCell(cell16);
        api.addRow(row55);
        return new N4TemplateProvider.TemplateUpdateProvider() 
        {
            // Refills all six enumerations from the same contacts collection, each between its own
            // beginUpdate and endUpdate, in the order the views were created.
            @Override
            public void updateTemplate(final Object obj, final Object originalValue, final N4TemplateBoxType N4TemplateBoxType, final N4BasicTemplateStyleSetType styleSet) 
            {
                // All six loops iterate the same getContacts result. A null collection throws
                // NullPointerException in the first for-each, and an empty one leaves each
                // enumeration with a begin and end pair but no lines.
                final TestTemplateValue objectEnumerationCellViewTemplateValue = (TestTemplateValue)obj;
                N4ObjectEnumerationValueView<Void> objectEnumerationView = objectEnumerationCellView.getObjectEnumerationView();
                // Each enumeration is filled between beginUpdate and endUpdate; every loop below
                // keeps that bracket around its add calls, so a new loop must open and close its
                // own.
                objectEnumerationView.beginUpdate();
                for (Object objectEnumerationCellViewSingleLine : objectEnumerationCellViewTemplateValue.getContacts())
                {
                    String label = null;
                    // Each contact gets its own string builder, so labels do not run into each
                    // other. The label is name.fullName, a DOT separator and the translated "Foo",
                    // in that order.
                    N4TemplateStringBuilder objectEnumerationCellViewSingleLineN4TemplateStringBuilder4Label = new N4TemplateStringBuilder(objectEnumerationCellViewSingleLine);
                    objectEnumerationCellViewSingleLineN4TemplateStringBuilder4Label.appendSelector("name.fullName", null);
                    objectEnumerationCellViewSingleLineN4TemplateStringBuilder4Label.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    objectEnumerationCellViewSingleLineN4TemplateStringBuilder4Label.appendTranslate("Foo");
                    label = objectEnumerationCellViewSingleLineN4TemplateStringBuilder4Label.getString();
                    // The first argument is null for every add call in this method.
                    objectEnumerationView.addSingleLine(null, label);
                }
                objectEnumerationView.endUpdate();
                N4ObjectEnumerationValueView<Void> objectEnumerationView37 = objectEnumerationCellView26.getObjectEnumerationView();
                objectEnumerationView37.beginUpdate();
                for (Object objectEnumerationCellView26SingleLineWithIcon : objectEnumerationCellViewTemplateValue.getContacts())
                {
                    String label32 = null;
                    N4TemplateStringBuilder objectEnumerationCellView26SingleLineWithIconN4TemplateStringBuilder34Label = new N4TemplateStringBuilder(objectEnumerationCellView26SingleLineWithIcon);
                    objectEnumerationCellView26SingleLineWithIconN4TemplateStringBuilder34Label.appendSelector("name.fullName", null);
                    label32 = objectEnumerationCellView26SingleLineWithIconN4TemplateStringBuilder34Label.getString();
                    String iconID36;
                    // The icon comes from the contact itself through N4IconHelper, so each line
                    // can show a different icon.
                    iconID36 = N4IconHelper.getIconIDForObject(objectEnumerationCellView26SingleLineWithIcon);
                    objectEnumerationView37.addSingleLineWithIcon(null, label32, iconID36);
                }
                objectEnumerationView37.endUpdate();
                N4ObjectEnumerationValueView<Void> objectEnumerationView59 = objectEnumerationCellView32.getObjectEnumerationView();
                objectEnumerationView59.beginUpdate();
                for (Object objectEnumerationCellView32SingleLineWithImage : objectEnumerationCellViewTemplateValue.getContacts())
                {
                    String label57 = null;
                    N4TemplateStringBuilder objectEnumerationCellView32SingleLineWithImageN4TemplateStringBuilder59Label = new N4TemplateStringBuilder(objectEnumerationCellView32SingleLineWithImage);
                    objectEnumerationCellView32SingleLineWithImageN4TemplateStringBuilder59Label.appendSelector("name.fullName", null);
                    label57 = objectEnumerationCellView32SingleLineWithImageN4TemplateStringBuilder59Label.getString();
                    // The image is taken from the contact by
                    // N4CoreHelper.getIdentityImageFromObject; the last argument is null.
                    objectEnumerationView59.addSingleLineWithImage(null, label57, N4CoreHelper.getIdentityImageFromObject(objectEnumerationCellView32SingleLineWithImage), null);
                }
                objectEnumerationView59.endUpdate();
                N4ObjectEnumerationValueView<Void> objectEnumerationView81 = objectEnumerationCellView38.getObjectEnumerationView();
                objectEnumerationView81.beginUpdate();
                for (Object objectEnumerationCellView38Tags : objectEnumerationCellViewTemplateValue.getContacts())
                {
                    String label79 = null;
                    N4TemplateStringBuilder objectEnumerationCellView38TagsN4TemplateStringBuilder85Label = new N4TemplateStringBuilder(objectEnumerationCellView38Tags);
                    // Tags use only name.firstName, with the fixed tagoutline icon for every
                    // contact.
                    objectEnumerationCellView38TagsN4TemplateStringBuilder85Label.appendSelector("name.firstName", null);
                    label79 = objectEnumerationCellView38TagsN4TemplateStringBuilder85Label.getString();
                    String iconID83;
                    iconID83 = "tagoutline";
                    objectEnumerationView81.addTags(null, label79, iconID83);
                }
                objectEnumerationView81.endUpdate();
                N4ObjectEnumerationValueView<Void> objectEnumerationView103 = objectEnumerationCellView49.getObjectEnumerationView();
                objectEnumerationView103.beginUpdate();
                for (Object objectEnumerationCellView49DoubleLineWithIcon : objectEnumerationCellViewTemplateValue.getContacts())
                {
                    String label98 = null;
                    N4TemplateStringBuilder objectEnumerationCellView49DoubleLineWithIconN4TemplateStringBuilder102Label = new N4TemplateStringBuilder(objectEnumerationCellView49DoubleLineWithIcon);
                    // Label: firstName, then a DOT separator, then middleName.
                    objectEnumerationCellView49DoubleLineWithIconN4TemplateStringBuilder102Label.appendSelector("name.firstName", null);
                    objectEnumerationCellView49DoubleLineWithIconN4TemplateStringBuilder102Label.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    objectEnumerationCellView49DoubleLineWithIconN4TemplateStringBuilder102Label.appendSelector("name.middleName", null);
                    label98 = objectEnumerationCellView49DoubleLineWithIconN4TemplateStringBuilder102Label.getString();
                    String subLabel109;
                    // the sub label continues the label's builder
                    objectEnumerationCellView49DoubleLineWithIconN4TemplateStringBuilder102Label.appendSelector("name.lastName", null);
                    // Read after lastName is appended, so it reflects the builder holding
                    // firstName, DOT, middleName and lastName, whereas the label string was taken
                    // before that append.
                    subLabel109 = objectEnumerationCellView49DoubleLineWithIconN4TemplateStringBuilder102Label.getString();
                    String iconID115;
                    // Fixed pastries icon for every line, unlike the single-line icon enumeration,
                    // which asks N4IconHelper per contact.
                    iconID115 = "pastries";
                    objectEnumerationView103.addDoubleLineWithIcon(null, label98, subLabel109, iconID115);
                }
                objectEnumerationView103.endUpdate();
                N4ObjectEnumerationValueView<Void> objectEnumerationView125 = objectEnumerationCellView58.getObjectEnumerationView();
                objectEnumerationView125.beginUpdate();
                for (Object objectEnumerationCellView58DoubleLineWithImage : objectEnumerationCellViewTemplateValue.getContacts())
                {
                    String label120 = null;
                    N4TemplateStringBuilder objectEnumerationCellView58DoubleLineWithImageN4TemplateStringBuilder124Label = new N4TemplateStringBuilder(objectEnumerationCellView58DoubleLineWithImage);
                    objectEnumerationCellView58DoubleLineWithImageN4TemplateStringBuilder124Label.appendSelector("name.firstName", null);
                    objectEnumerationCellView58DoubleLineWithImageN4TemplateStringBuilder124Label.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    objectEnumerationCellView58DoubleLineWithImageN4TemplateStringBuilder124Label.appendSelector("name.middleName", null);
                    label120 = objectEnumerationCellView58DoubleLineWithImageN4TemplateStringBuilder124Label.getString();
                    String subLabel131;
                    // the sub label continues the label's builder
                    objectEnumerationCellView58DoubleLineWithImageN4TemplateStringBuilder124Label.appendSelector("name.lastName", null);
                    subLabel131 = objectEnumerationCellView58DoubleLineWithImageN4TemplateStringBuilder124Label.getString();
                    // Same label and sub label steps as the icon variant above, with the contact's
                    // identity image in place of a fixed icon.
                    objectEnumerationView125.addDoubleLineWithImage(null, label120, subLabel131, N4CoreHelper.getIdentityImageFromObject(objectEnumerationCellView58DoubleLineWithImage), null);
                }
                objectEnumerationView125.endUpdate();
            }
        };
    }
    /**
     * Six rows, each a translated caption text beside an XXL fixed-size chart cell: a half circle
     * gauge, a full circle gauge, a progress bar, doughnut, funnel and bar charts over
     * getSinglePointSeries, and a line chart over getMultiPointSeries. Only the first chart cell
     * carries an action and a bound value. The chart data objects are created anew on each update.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_test_TestTemplateValue_template5PLACARD_LISTVariant1(final N4TemplateRowAPI api, final Object obj, final Object originalValue, final N4TemplateBoxType N4TemplateBoxType, final N4BasicTemplateStyleSetType styleSet)
    {
        final Context ctx = api.getViewContext();
        final TestTemplateValue templateValue = (TestTemplateValue)obj;
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell1 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView.setLineSpacing(2);
        textCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1.setContentView(textCellView);
        row1.addCell(cell1);
        final N4TemplateCellView cell2 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateChartCellView chartCellView = new N4TemplateChartCellView(ctx, N4TemplateCellGraphicAPI.CellSize.XXL);
        // The chartAction FIRE_EVENT action is applied at once and attached to the half gauge's
        // cell only.
        chartCellView.setAction(
        ((Function<Void, N4TemplateAction>)(Void arg1) -> {
        return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "chartAction", false, N4TemplateAction.Type.NORMAL, null);
        }).apply(null));
        chartCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell2.setContentView(chartCellView);
        row1.addCell(cell2);
        api.addRow(row1);
        final N4TemplateRow row9 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell3 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView28 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView28.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView28.setLineSpacing(2);
        textCellView28.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell3.setContentView(textCellView28);
        row9.addCell(cell3);
        final N4TemplateCellView cell5 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateChartCellView chartCellView31 = new N4TemplateChartCellView(ctx, N4TemplateCellGraphicAPI.CellSize.XXL);
        chartCellView31.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell5.setContentView(chartCellView31);
        row9.addCell(cell5);
        api.addRow(row9);
        final N4TemplateRow row18 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell8 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView37 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView37.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView37.setLineSpacing(2);
        textCellView37.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell8.setContentView(textCellView37);
        row18.addCell(cell8);
        final N4TemplateCellView cell10 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateChartCellView chartCellView40 = new N4TemplateChartCellView(ctx, N4TemplateCellGraphicAPI.CellSize.XXL);
        chartCellView40.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell10.setContentView(chartCellView40);
        row18.addCell(cell10);
        api.addRow(row18);
        final N4TemplateRow row27 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell13 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView46 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView46.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView46.setLineSpacing(2);
        textCellView46.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell13.setContentView(textCellView46);
        row27.addCell(cell13);
        final N4TemplateCellView cell15 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateChartCellView chartCellView49 = new N4TemplateChartCellView(ctx, N4TemplateCellGraphicAPI.CellSize.XXL);
        chartCellView49.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell15.setContentView(chartCellView49);
        row27.addCell(cell15);
        api.addRow(row27);
        final N4TemplateRow row36 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell18 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView55 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView55.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView55.setLineSpacing(2);
        textCellView55.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell18.setContentView(textCellView55);
        row36.addCell(cell18);
        final N4TemplateCellView cell20 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateChartCellView chartCellView58 = new N4TemplateChartCellView(ctx, N4TemplateCellGraphicAPI.CellSize.XXL);
        chartCellView58.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell20.setContentView(chartCellView58);
        row36.addCell(cell20);
        api.addRow(row36);
        final N4TemplateRow row45 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell23 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView64 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView64.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView64.setLineSpacing(2);
        textCellView64.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell23.setContentView(textCellView64);
        row45.addCell(cell23);
        final N4TemplateCellView cell25 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateChartCellView chartCellView67 = new N4TemplateChartCellView(ctx, N4TemplateCellGraphicAPI.CellSize.XXL);
        chartCellView67.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell25.setContentView(chartCellView67);
        row45.addCell(cell25);
        api.addRow(row45);
        final N4TemplateRow row54 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell28 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView73 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView73.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView73.setLineSpacing(2);
        textCellView73.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell28.setContentView(textCellView73);
        row54.addCell(cell28);
        final N4TemplateCellView cell30 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateChartCellView chartCellView76 = new N4TemplateChartCellView(ctx, N4TemplateCellGraphicAPI.CellSize.XXL);
        chartCellView76.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell30.setContentView(chartCellView76);
        row54.addCell(cell30);
        api.addRow(row54);
        return new N4TemplateProvider.TemplateUpdateProvider() 
        {
            @Override
            public void updateTemplate(final Object obj, final Object originalValue, final N4TemplateBoxType N4TemplateBoxType, final N4BasicTemplateStyleSetType styleSet) 
            {
                // Shadows the fill-time object, so every chart below reads the object of this
                // update.
                final TestTemplateValue templateValue = (TestTemplateValue)obj;
                textCellView.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell1Builder = new N4TemplatePortionBuilder(templateValue);
                // Captions are translated literals only; no object data goes into any caption in
                // this method.
                cell1Builder.appendTranslate("HalfCircleGauge");
                textCellView.setContent(cell1Builder.getSpannableText());
                // The gauge figures are literals: value, min and max all 0.0 and the translated
                // "Value Text". Only valueStatusLevel reads the object, through getStatusLevel
                // with NONE as the last argument.
                CircleGaugeData chartCellViewHalfCircleGauge = new CircleGaugeData();
                chartCellViewHalfCircleGauge.value = 0.0;
                chartCellViewHalfCircleGauge.valueString = I18N.translate("Value Text");
                chartCellViewHalfCircleGauge.min = 0.0;
                chartCellViewHalfCircleGauge.max = 0.0;
                chartCellViewHalfCircleGauge.valueStatusLevel = N4TemplateBuilderBase.<StatusLevel>chooseValue(templateValue.getStatusLevel(), null, StatusLevel.NONE);
                // The two scale thresholds are 5.0 and 60.0, each passed to chooseValue as the
                // fixed argument with 0.0 last and unboxed with doubleValue. The same two figures
                // feed the full gauge and the progress bar.
                chartCellViewHalfCircleGauge.scaleStatusLevelConfig = CircleGaugeScaleStatusLevelConfig.createROGConfig(N4TemplateBuilderBase.<Double> chooseValue(null, 5.0, 0.0).doubleValue(), N4TemplateBuilderBase.<Double> chooseValue(null, 60.0, 0.0).doubleValue()) ;
                // The second argument true is what separates this call from the full gauge's call,
                // which passes false. setValue then binds originalValue to this cell, the only
                // chart cell given a value.
                chartCellView.setCircleGauge(chartCellViewHalfCircleGauge, true);
                chartCellView.setValue(originalValue);
                textCellView28.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView28.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell3Builder = new N4TemplatePortionBuilder(templateValue);
                cell3Builder.appendTranslate("FullCircleGauge");
                textCellView28.setContent(cell3Builder.getSpannableText());
                CircleGaugeData chartCellViewFullCircleGauge = new CircleGaugeData();
                chartCellViewFullCircleGauge.value = 0.0;
                chartCellViewFullCircleGauge.valueString = I18N.translate("Value Text");
                chartCellViewFullCircleGauge.min = 0.0;
                chartCellViewFullCircleGauge.max = 0.0;
                chartCellViewFullCircleGauge.valueStatusLevel = N4TemplateBuilderBase.<StatusLevel>chooseValue(templateValue.getStatusLevel(), null, StatusLevel.NONE);
                chartCellViewFullCircleGauge.scaleStatusLevelConfig = CircleGaugeScaleStatusLevelConfig.createROGConfig(N4TemplateBuilderBase.<Double> chooseValue(null, 5.0, 0.0).doubleValue(), N4TemplateBuilderBase.<Double> chooseValue(null, 60.0, 0.0).doubleValue()) ;
                // false here against true for the half gauge; this cell gets no setValue.
                chartCellView31.setCircleGauge(chartCellViewFullCircleGauge, false);
                textCellView37.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView37.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell6Builder = new N4TemplatePortionBuilder(templateValue);
                cell6Builder.appendTranslate("ProgressBar");
                textCellView37.setContent(cell6Builder.getSpannableText());
                // Same literal figures and thresholds as the gauges, built instead with
                // ProgressBarData and ProgressBarScaleStatusLevelConfig.
                ProgressBarData chartCellViewProgressBar = new ProgressBarData();
                chartCellViewProgressBar.value = 0.0;
                chartCellViewProgressBar.valueString = I18N.translate("Value Text");
                chartCellViewProgressBar.min = 0.0;
                chartCellViewProgressBar.max = 0.0;
                chartCellViewProgressBar.valueStatusLevel = N4TemplateBuilderBase.<StatusLevel>chooseValue(templateValue.getStatusLevel(), null, StatusLevel.NONE);
                chartCellViewProgressBar.scaleStatusLevelConfig = ProgressBarScaleStatusLevelConfig.createROGConfig(N4TemplateBuilderBase.<Double> chooseValue(null, 5.0, 0.0).doubleValue(), N4TemplateBuilderBase.<Double> chooseValue(null, 60.0, 0.0).doubleValue()) ;
                chartCellView40.setProgressBar(chartCellViewProgressBar);
                textCellView46.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView46.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell9Builder = new N4TemplatePortionBuilder(templateValue);
                cell9Builder.appendTranslate("DoughnutChart");
                textCellView46.setContent(cell9Builder.getSpannableText());
                SinglePointChartData chartCellViewDoughnutChart = new SinglePointChartData();
                // dataCollectionToList turns the object's series collection into a list, and
                // toArray with a presized array copies it into the series field. The doughnut,
                // funnel and bar charts each convert the collection on their own.
                List<SinglePointSeries> chartCellViewDoughnutChartSeries = N4TemplateBuilderBase.<SinglePointSeries>dataCollectionToList(templateValue.getSinglePointSeries());
                chartCellViewDoughnutChart.series = chartCellViewDoughnutChartSeries.toArray(new SinglePointSeries[chartCellViewDoughnutChartSeries.size()]);
                // The SinglePointChartType chosen here is the only difference between the
                // doughnut, funnel and bar calls, apart from maxPointValue set on the bar data.
                chartCellView49.setSimpleSeriesChart(SinglePointChartType.DOUGHNUT, chartCellViewDoughnutChart);
                textCellView55.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView55.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell12Builder = new N4TemplatePortionBuilder(templateValue);
                cell12Builder.appendTranslate("FunnelChart");
                textCellView55.setContent(cell12Builder.getSpannableText());
                SinglePointChartData chartCellViewFunnelChart = new SinglePointChartData();
                List<SinglePointSeries> chartCellViewFunnelChartSeries = N4TemplateBuilderBase.<SinglePointSeries>dataCollectionToList(templateValue.getSinglePointSeries());
                chartCellViewFunnelChart.series = chartCellViewFunnelChartSeries.toArray(new SinglePointSeries[chartCellViewFunnelChartSeries.size()]);
                chartCellView58.setSimpleSeriesChart(SinglePointChartType.FUNNEL, chartCellViewFunnelChart);
                textCellView64.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView64.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell15Builder = new N4TemplatePortionBuilder(templateValue);
                cell15Builder.appendTranslate("BarChart");
                textCellView64.setContent(cell15Builder.getSpannableText());
                SinglePointChartData chartCellViewBarChart = new SinglePointChartData();
                // Set to 0.0 on the bar data only, among the single-point charts.
                chartCellViewBarChart.maxPointValue = 0.0;
                List<SinglePointSeries> chartCellViewBarChartSeries = N4TemplateBuilderBase.<SinglePointSeries>dataCollectionToList(templateValue.getSinglePointSeries());
                chartCellViewBarChart.series = chartCellViewBarChartSeries.toArray(new SinglePointSeries[chartCellViewBarChartSeries.size()]);
                chartCellView67.setSimpleSeriesChart(SinglePointChartType.BAR, chartCellViewBarChart);
                textCellView73.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView73.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell18Builder = new N4TemplatePortionBuilder(templateValue);
                cell18Builder.appendTranslate("LineChart");
                textCellView73.setContent(cell18Builder.getSpannableText());
                LineChartData chartCellViewLineChart = new LineChartData();
                chartCellViewLineChart.maxPointValue = 0.0;
                // PathSelector reads the second entry of multiPointSeries. The cast throws
                // ClassCastException if that entry has another type, and a null result means no
                // comparator series.
                chartCellViewLineChart.comparatorSeries = (MultiPointSeries)PathSelector.select(templateValue, "multiPointSeries[1]");
                List<MultiPointSeries> chartCellViewLineChartDataSeries = N4TemplateBuilderBase.<MultiPointSeries>dataCollectionToList(templateValue.getMultiPointSeries());
                // Base cap of 2 data series.
                int chartCellViewLineChartDataSeriesMax = 2;
                // one more data series fits when no comparator series is shown
                if ((chartCellViewLineChart.comparatorSeries == null)) chartCellViewLineChartDataSeriesMax += 1;
                // Example: with five series and a comparator the cap is 2, so Math.min(5, 2) gives
                // 2 and the first two series are shown; with no comparator the cap is 3 and three
                // are shown. With a single series, min gives 1 either way, and with none the array
                // is empty.
                int chartCellViewLineChartDataSeriesSize = Math.min(chartCellViewLineChartDataSeries.size(), chartCellViewLineChartDataSeriesMax);
                // subList takes the leading series, so later entries are dropped, and the array is
                // sized to exactly the count taken.
                chartCellViewLineChart.dataSeries = chartCellViewLineChartDataSeries.subList(0, chartCellViewLineChartDataSeriesSize).toArray(new MultiPointSeries[chartCellViewLineChartDataSeriesSize]);
                chartCellView76.setLineChart(chartCellViewLineChart);
            }
        };
    }
    /**
     * Three rows pairing a translated caption with a CONTENT_SIZE ribbon cell capped at size M.
     * The ribbons all show the pastries icon with the object's status level and temporal value and
     * differ only in the display mode chosen on update: NORMAL, EMPHASISED and DEEMPHASISED.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_test_TestTemplateValue_template6PLACARD_LISTVariant1(final N4TemplateRowAPI api, final Object obj, final Object originalValue, final N4TemplateBoxType N4TemplateBoxType, final N4BasicTemplateStyleSetType styleSet)
    {
        final Context ctx = api.getViewContext();
        final TestTemplateValue templateValue = (TestTemplateValue)obj;
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell1 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView.setLineSpacing(2);
        textCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1.setContentView(textCellView);
        row1.addCell(cell1);
        final N4TemplateCellView cell4 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateRibbonCellView ribbonCellView = new N4TemplateRibbonCellView(ctx);
        ribbonCellView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        ribbonCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell4.setContentView(ribbonCellView);
        row1.addCell(cell4);
        api.addRow(row1);
        final N4TemplateRow row9 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell6 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView36 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView36.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView36.setLineSpacing(2);
        textCellView36.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell6.setContentView(textCellView36);
        row9.addCell(cell6);
        final N4TemplateCellView cell9 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateRibbonCellView ribbonCellView44 = new N4TemplateRibbonCellView(ctx);
        ribbonCellView44.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        ribbonCellView44.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell9.setContentView(ribbonCellView44);
        row9.addCell(cell9);
        api.addRow(row9);
        final N4TemplateRow row18 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell11 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView64 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView64.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView64.setLineSpacing(2);
        textCellView64.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell11.setContentView(textCellView64);
        row18.addCell(cell11);
        final N4TemplateCellView cell14 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateRibbonCellView ribbonCellView72 = new N4TemplateRibbonCellView(ctx);
        ribbonCellView72.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        ribbonCellView72.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell14.setContentView(ribbonCellView72);
        row18.addCell(cell14);
        api.addRow(row18);
        return new N4TemplateProvider.TemplateUpdateProvider() 
        {
            // Sets each caption, then the ribbon beside it, row by row; all three ribbons read the
            // same status level and temporal value from the update's object.
            @Override
            public void updateTemplate(final Object obj, final Object originalValue, final N4TemplateBoxType N4TemplateBoxType, final N4BasicTemplateStyleSetType styleSet) 
            {
                final TestTemplateValue templateValue = (TestTemplateValue)obj;
                textCellView.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell1Builder = new N4TemplatePortionBuilder(templateValue);
                cell1Builder.appendTranslate("Ribbon normal");
                textCellView.setContent(cell1Builder.getSpannableText());
                // Status level and temporal value reach the ribbon twice: as strings through
                // objectToString for setText, and as values for setTemporalValue and
                // setStateStatusLevel.
                String statusLevelString = N4TemplateBuilderBase.objectToString(templateValue.getStatusLevel());
                String temporalValueString = N4TemplateBuilderBase.objectToString(templateValue.getTemporalValue());
                ribbonCellView.setText("pastries", statusLevelString, temporalValueString);
                ribbonCellView.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(templateValue.getTemporalValue(), null, TemporalValue.NONE));
                ribbonCellView.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(templateValue.getStatusLevel(), null, StatusLevel.NONE));
                // Fixed NORMAL with NORMAL as the last argument; the next two ribbons pass
                // EMPHASISED and DEEMPHASISED as the fixed argument with the same NORMAL last.
                ribbonCellView.setDisplayMode(N4TemplateBuilderBase.<RibbonAndBadgeCellDisplayMode>chooseValue(null, RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL));
                textCellView36.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView36.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell6Builder = new N4TemplatePortionBuilder(templateValue);
                cell6Builder.appendTranslate("Ribbon emphasised");
                textCellView36.setContent(cell6Builder.getSpannableText());
                String statusLevelString42 = N4TemplateBuilderBase.objectToString(templateValue.getStatusLevel());
                String temporalValueString43 = N4TemplateBuilderBase.objectToString(templateValue.getTemporalValue());
                ribbonCellView44.setText("pastries", statusLevelString42, temporalValueString43);
                ribbonCellView44.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(templateValue.getTemporalValue(), null, TemporalValue.NONE));
                ribbonCellView44.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(templateValue.getStatusLevel(), null, StatusLevel.NONE));
                ribbonCellView44.setDisplayMode(N4TemplateBuilderBase.<RibbonAndBadgeCellDisplayMode>chooseValue(null, RibbonAndBadgeCellDisplayMode.EMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL));
                textCellView64.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView64.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell11Builder = new N4TemplatePortionBuilder(templateValue);
                cell11Builder.appendTranslate("Ribbon deemphasised");
                textCellView64.setContent(cell11Builder.getSpannableText());
                String statusLevelString72 = N4TemplateBuilderBase.objectToString(templateValue.getStatusLevel());
                String temporalValueString73 = N4TemplateBuilderBase.objectToString(templateValue.getTemporalValue());
                ribbonCellView72.setText("pastries", statusLevelString72, temporalValueString73);
                ribbonCellView72.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(templateValue.getTemporalValue(), null, TemporalValue.NONE));
                ribbonCellView72.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(templateValue.getStatusLevel(), null, StatusLevel.NONE));
                ribbonCellView72.setDisplayMode(N4TemplateBuilderBase.<RibbonAndBadgeCellDisplayMode>chooseValue(null, RibbonAndBadgeCellDisplayMode.DEEMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL));
            }
        };
    }
    /**
     * Six rows of caption and badge. The first three badges show the pastries icon with the
     * object's status level and temporal value; the last three show a new-count from getInteger.
     * Each trio runs through the NORMAL, EMPHASISED and DEEMPHASISED display modes, and the
     * captions repeat the same three literals.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_test_TestTemplateValue_template7PLACARD_LISTVariant1(final N4TemplateRowAPI api, final Object obj, final Object originalValue, final N4TemplateBoxType N4TemplateBoxType, final N4BasicTemplateStyleSetType styleSet)
    {
        final Context ctx = api.getViewContext();
        final TestTemplateValue templateValue = (TestTemplateValue)obj;
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell1 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView.setLineSpacing(2);
        textCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1.setContentView(textCellView);
        row1.addCell(cell1);
        final N4TemplateCellView cell4 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateBadgeCellView badgeCellView = new N4TemplateBadgeCellView(ctx);
        badgeCellView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        badgeCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell4.setContentView(badgeCellView);
        row1.addCell(cell4);
        api.addRow(row1);
        final N4TemplateRow row9 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell6 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView36 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView36.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView36.setLineSpacing(2);
        textCellView36.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell6.setContentView(textCellView36);
        row9.addCell(cell6);
        final N4TemplateCellView cell9 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateBadgeCellView badgeCellView44 = new N4TemplateBadgeCellView(ctx);
        badgeCellView44.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        badgeCellView44.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell9.setContentView(badgeCellView44);
        row9.addCell(cell9);
        api.addRow(row9);
        final N4TemplateRow row18 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell11 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView64 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView64.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView64.setLineSpacing(2);
        textCellView64.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell11.setContentView(textCellView64);
        row18.addCell(cell11);
        final N4TemplateCellView cell14 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateBadgeCellView badgeCellView72 = new N4TemplateBadgeCellView(ctx);
        badgeCellView72.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        badgeCellView72.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell14.setContentView(badgeCellView72);
        row18.addCell(cell14);
        api.addRow(row18);
        final N4TemplateRow row27 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell16 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView83 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView83.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView83.setLineSpacing(2);
        textCellView83.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell16.setContentView(textCellView83);
        row27.addCell(cell16);
        final N4TemplateCellView cell19 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateBadgeCellView badgeCellView91 = new N4TemplateBadgeCellView(ctx);
        badgeCellView91.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        badgeCellView91.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell19.setContentView(badgeCellView91);
        row27.addCell(cell19);
        api.addRow(row27);
        final N4TemplateRow row36 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell21 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView100 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView100.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView100.setLineSpacing(2);
        textCellView100.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell21.setContentView(textCellView100);
        row36.addCell(cell21);
        final N4TemplateCellView cell24 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateBadgeCellView badgeCellView108 = new N4TemplateBadgeCellView(ctx);
        badgeCellView108.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        badgeCellView108.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell24.setContentView(badgeCellView108);
        row36.addCell(cell24);
        api.addRow(row36);
        final N4TemplateRow row45 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell26 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView117 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView117.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView117.setLineSpacing(2);
        textCellView117.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell26.setContentView(textCellView117);
        row45.addCell(cell26);
        final N4TemplateCellView cell29 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateBadgeCellView badgeCellView125 = new N4TemplateBadgeCellView(ctx);
        badgeCellView125.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        badgeCellView125.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell29.setContentView(badgeCellView125);
        row45.addCell(cell29);
        api.addRow(row45);
        return new N4TemplateProvider.TemplateUpdateProvider() 
        {
            // Binds the three icon badges the same way as the ribbons of template6, then the three
            // count badges from the integer value.
            @Override
            public void updateTemplate(final Object obj, final Object originalValue, final N4TemplateBoxType N4TemplateBoxType, final N4BasicTemplateStyleSetType styleSet) 
            {
                final TestTemplateValue templateValue = (TestTemplateValue)obj;
                textCellView.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell1Builder = new N4TemplatePortionBuilder(templateValue);
                cell1Builder.appendTranslate("Badge normal");
                textCellView.setContent(cell1Builder.getSpannableText());
                String statusLevelString = N4TemplateBuilderBase.objectToString(templateValue.getStatusLevel());
                String temporalValueString = N4TemplateBuilderBase.objectToString(templateValue.getTemporalValue());
                // The icon badges get the same pastries icon and string forms of status level and
                // temporal value as the ribbons of template6.
                badgeCellView.setText("pastries", statusLevelString, temporalValueString);
                badgeCellView.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(templateValue.getTemporalValue(), null, TemporalValue.NONE));
                badgeCellView.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(templateValue.getStatusLevel(), null, StatusLevel.NONE));
                badgeCellView.setDisplayMode(N4TemplateBuilderBase.<RibbonAndBadgeCellDisplayMode>chooseValue(null, RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL));
                textCellView36.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView36.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell6Builder = new N4TemplatePortionBuilder(templateValue);
                cell6Builder.appendTranslate("Badge emphasised");
                textCellView36.setContent(cell6Builder.getSpannableText());
                String statusLevelString52 = N4TemplateBuilderBase.objectToString(templateValue.getStatusLevel());
                String temporalValueString53 = N4TemplateBuilderBase.objectToString(templateValue.getTemporalValue());
                badgeCellView44.setText("pastries", statusLevelString52, temporalValueString53);
                badgeCellView44.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(templateValue.getTemporalValue(), null, TemporalValue.NONE));
                badgeCellView44.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(templateValue.getStatusLevel(), null, StatusLevel.NONE));
                badgeCellView44.setDisplayMode(N4TemplateBuilderBase.<RibbonAndBadgeCellDisplayMode>chooseValue(null, RibbonAndBadgeCellDisplayMode.EMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL));
                textCellView64.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView64.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell11Builder = new N4TemplatePortionBuilder(templateValue);
                cell11Builder.appendTranslate("Badge deemphasised");
                textCellView64.setContent(cell11Builder.getSpannableText());
                String statusLevelString80 = N4TemplateBuilderBase.objectToString(templateValue.getStatusLevel());
                String temporalValueString81 = N4TemplateBuilderBase.objectToString(templateValue.getTemporalValue());
                badgeCellView72.setText("pastries", statusLevelString80, temporalValueString81);
                badgeCellView72.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(templateValue.getTemporalValue(), null, TemporalValue.NONE));
                badgeCellView72.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(templateValue.getStatusLevel(), null, StatusLevel.NONE));
                badgeCellView72.setDisplayMode(N4TemplateBuilderBase.<RibbonAndBadgeCellDisplayMode>chooseValue(null, RibbonAndBadgeCellDisplayMode.DEEMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL));
                textCellView83.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView83.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell16Builder = new N4TemplatePortionBuilder(templateValue);
                cell16Builder.appendTranslate("Badge normal");
                textCellView83.setContent(cell16Builder.getSpannableText());
                // The last three badges show the integer as text through objectToString and
                // setNewCount; they get no icon, status level or temporal value in this update.
                Object badgeCellView91Data = templateValue.getInteger();
                String newCountString93;
                newCountString93 = N4TemplateBuilderBase.objectToString(badgeCellView91Data);
                badgeCellView91.setNewCount(newCountString93);
                badgeCellView91.setDisplayMode(N4TemplateBuilderBase.<RibbonAndBadgeCellDisplayMode>chooseValue(null, RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL));
                textCellView100.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView100.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell21Builder = new N4TemplatePortionBuilder(templateValue);
                cell21Builder.appendTranslate("Badge emphasised");
                textCellView100.setContent(cell21Builder.getSpannableText());
                Object badgeCellView108Data = templateValue.getInteger();
                String newCountString110;
                newCountString110 = N4TemplateBuilderBase.objectToString(badgeCellView108Data);
                badgeCellView108.setNewCount(newCountString110);
                badgeCellView108.setDisplayMode(N4TemplateBuilderBase.<RibbonAndBadgeCellDisplayMode>chooseValue(null, RibbonAndBadgeCellDisplayMode.EMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL));
                textCellView117.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView117.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell26Builder = new N4TemplatePortionBuilder(templateValue);
                cell26Builder.appendTranslate("Badge deemphasised");
                textCellView117.setContent(cell26Builder.getSpannableText());
                Object badgeCellView125Data = templateValue.getInteger();
                String newCountString127;
                newCountString127 = N4TemplateBuilderBase.objectToString(badgeCellView125Data);
                badgeCellView125.setNewCount(newCountString127);
                badgeCellView125.setDisplayMode(N4TemplateBuilderBase.<RibbonAndBadgeCellDisplayMode>chooseValue(null, RibbonAndBadgeCellDisplayMode.DEEMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL));
            }
        };
    }
    /**
     * Three rows of caption plus a small complex-value cell, each bound differently. The first
     * cell gets text built from primaryInfo, status level and temporal value; the second only a
     * status level; the third an icon value whose icon depends on which of secondaryInfo and
     * primaryInfo are set.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_test_TestTemplateValue_template8PLACARD_LISTVariant1(final N4TemplateRowAPI api, final Object obj, final Object originalValue, final N4TemplateBoxType N4TemplateBoxType, final N4BasicTemplateStyleSetType styleSet)
    {
        final Context ctx = api.getViewContext();
        final TestTemplateValue templateValue = (TestTemplateValue)obj;
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell1 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView.setLineSpacing(2);
        textCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1.setContentView(textCellView);
        row1.addCell(cell1);
        final N4TemplateCellView cell4 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Size S and true for every complex-value cell in this method.
        final N4TemplateComplexValueCellView complexValueCellView = new N4TemplateComplexValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.S, true);
        complexValueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell4.setContentView(complexValueCellView);
        row1.addCell(cell4);
        api.addRow(row1);
        final N4TemplateRow row9 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell6 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView36 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView36.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView36.setLineSpacing(2);
        textCellView36.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell6.setContentView(textCellView36);
        row9.addCell(cell6);
        final N4TemplateCellView cell9 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateComplexValueCellView complexValueCellView41 = new N4TemplateComplexValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.S, true);
        complexValueCellView41.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell9.setContentView(complexValueCellView41);
        row9.addCell(cell9);
        api.addRow(row9);
        final N4TemplateRow row18 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell11 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView47 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView47.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView47.setLineSpacing(2);
        textCellView47.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell11.setContentView(textCellView47);
        row18.addCell(cell11);
        final N4TemplateCellView cell14 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateComplexValueCellView complexValueCellView52 = new N4TemplateComplexValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.S, true);
        complexValueCellView52.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell14.setContentView(complexValueCellView52);
        row18.addCell(cell14);
        api.addRow(row18);
        return new N4TemplateProvider.TemplateUpdateProvider() 
        {
            // Sets all three captions and complex values from the update's object; the icon choice
            // for the third cell is made fresh in each call.
            @Override
            public void updateTemplate(final Object obj, final Object originalValue, final N4TemplateBoxType N4TemplateBoxType, final N4BasicTemplateStyleSetType styleSet) 
            {
                final TestTemplateValue templateValue = (TestTemplateValue)obj;
                textCellView.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell1Builder = new N4TemplatePortionBuilder(templateValue);
                cell1Builder.appendTranslate("ComplexValue Text");
                textCellView.setContent(cell1Builder.getSpannableText());
                // Each of the three object values passes through objectToString before
                // setTextValue, so the cell receives strings only.
                Object primaryInfoData = templateValue.getPrimaryInfo();
                String primaryInfoString;
                primaryInfoString = N4TemplateBuilderBase.objectToString(primaryInfoData);
                Object statusLevelData = templateValue.getStatusLevel();
                String statusLevelString;
                statusLevelString = N4TemplateBuilderBase.objectToString(statusLevelData);
                Object temporalValueData = templateValue.getTemporalValue();
                String temporalValueString;
                temporalValueString = N4TemplateBuilderBase.objectToString(temporalValueData);
                complexValueCellView.setTextValue(primaryInfoString, statusLevelString, temporalValueString);
                complexValueCellView.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(templateValue.getStatusLevel(), null, StatusLevel.NONE));
                textCellView36.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView36.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell6Builder = new N4TemplatePortionBuilder(templateValue);
                cell6Builder.appendTranslate("ComplexValue Icon 1");
                textCellView36.setContent(cell6Builder.getSpannableText());
                // The second complex-value cell gets only its state status level; nothing else is
                // set on it in updateTemplate.
                complexValueCellView41.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(templateValue.getStatusLevel(), null, StatusLevel.NONE));
                textCellView47.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView47.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell11Builder = new N4TemplatePortionBuilder(templateValue);
                cell11Builder.appendTranslate("ComplexValue Icon 2");
                textCellView47.setContent(cell11Builder.getSpannableText());
                // primaryInfo becomes the icon value's text, passed with the chosen icon to
                // setIconValue below.
                Object iconValueData = templateValue.getPrimaryInfo();
                String iconValueString56;
                iconValueString56 = N4TemplateBuilderBase.objectToString(iconValueData);
                // icon of the original value when a secondary info is set, the fallback icon when no primary info is set, else a fixed icon
                Function<Void, String> complexValueCellView52IconValueExistanceTest = (Void ___arg) -> {
                String iconID;
                // Checked first, so when secondaryInfo is set the icon of originalValue wins even
                // if primaryInfo is unset. whenSetOrNot gets the property as its second argument
                // here and as its third in the next test.
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "secondaryInfo", null))
                {
                    String imageID55 = N4IconHelper.getIconIDForObject(originalValue);
                    iconID = imageID55;
                    return iconID;
                }
                // Reached only when the first test fails. Example: secondaryInfo and primaryInfo
                // both unset gives the fallback icon; secondaryInfo unset and primaryInfo set
                // passes both tests by and returns pastries.
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, null, "primaryInfo"))
                {
                    String iconID57 = templateValue.getFallbackIcon();
                    iconID = iconID57;
                    return iconID;
                }
                String iconID58 = "pastries";
                iconID = iconID58;
                return iconID;
                };
                // apply(null) runs the choice once per update, reading this update's templateValue
                // and originalValue.
                complexValueCellView52.setIconValue(iconValueString56, complexValueCellView52IconValueExistanceTest.apply(null));
                complexValueCellView52.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(templateValue.getStatusLevel(), null, StatusLevel.NONE));
            }
        };
    }
    /**
     * Two rows of image and texts plus an indicator block of two columns, four icons each, at the
     * START position with PRIMARY icon alignment and the flag true. The block is built and handed
     * to the API at fill; updateTemplate only gives it the object.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_test_TestTemplateValue_template9PLACARD_LISTVariant1(final N4TemplateRowAPI api, final Object obj, final Object originalValue, final N4TemplateBoxType N4TemplateBoxType, final N4BasicTemplateStyleSetType styleSet)
    {
        final Context ctx = api.getViewContext();
        final TestTemplateValue templateValue = (TestTemplateValue)obj;
        // Every indicator icon starts with StatusLevel.NONE and null for its remaining arguments;
        // only the icon names vary between them.
        final N4TemplateIndicatorBlockView indicatorBlockView4 = new N4TemplateIndicatorBlockView(N4TemplateBlockPosition.START, N4TemplateIndicatorBlockView.VerticalIconAlignment.PRIMARY, true, new N4TemplateIndicatorBlockColumn[]{  new N4TemplateIndicatorBlockColumn(Arrays.asList(new N4TemplateIndicatorIconView[]{new N4TemplateIndicatorIconView(ctx, "Account", null, StatusLevel.NONE, null, null, null), new N4TemplateIndicatorIconView(ctx, "Activitytypelike", null, StatusLevel.NONE, null, null, null), new N4TemplateIndicatorIconView(ctx, "Activitytypeunlike", null, StatusLevel.NONE, null, null, null), new N4TemplateIndicatorIconView(ctx, "Augmentationitemattachment", null, StatusLevel.NONE, null, null, null)})),
        new N4TemplateIndicatorBlockColumn(Arrays.asList(new N4TemplateIndicatorIconView[]{new N4TemplateIndicatorIconView(ctx, "Augmentationitemstar", null, StatusLevel.NONE, null, null, null), new N4TemplateIndicatorIconView(ctx, "Augmentationitemtag", null, StatusLevel.NONE, null, null, null), new N4TemplateIndicatorIconView(ctx, "Augmentationsactivitylikes", null, StatusLevel.NONE, null, null, null), new N4TemplateIndicatorIconView(ctx, "IconCalendar", null, StatusLevel.NONE, null, null, null)})),
        });
        // Passed to the API before any row is added.
        api.updateIndicatorBlockView(indicatorBlockView4);
        final N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell1 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView imageCellView = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCellView.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1.setContentView(imageCellView);
        cell1.setRowSpan(2);
        row5.addCell(cell1);
        final N4TemplateCellView cell3 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView.setLineSpacing(2);
        textCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell3.setContentView(textCellView);
        row5.addCell(cell3);
        api.addRow(row5);
        final N4TemplateRow row12 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Null first position, under the image that spans two rows from row5.
        row12.addCell(null);
        final N4TemplateCellView cell8 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView17 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        textCellView17.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView17.setLineSpacing(2);
        textCellView17.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell8.setContentView(textCellView17);
        row12.addCell(cell8);
        api.addRow(row12);
        return new N4TemplateProvider.TemplateUpdateProvider() 
        {
            @Override
            public void updateTemplate(final Object obj, final Object originalValue, final N4TemplateBoxType N4TemplateBoxType, final N4BasicTemplateStyleSetType styleSet) 
            {
                final TestTemplateValue templateValue = (TestTemplateValue)obj;
                // The block receives the whole cast object; the icon views inside it were fixed at
                // fill time.
                indicatorBlockView4.setObjectValue(templateValue);
                String imageID12 = N4IconHelper.getIconIDForObject(originalValue);
                // setIdentityImage gets null for the image and an icon ID derived from
                // originalValue, unlike template1's setImage, which passes the object's identity
                // image.
                imageCellView.setIdentityImage(null, originalValue, imageID12);
                textCellView.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell3Builder = new N4TemplatePortionBuilder(templateValue);
                cell3Builder.appendValue(templateValue.getPrimaryInfo(), null);
                textCellView.setContent(cell3Builder.getSpannableText());
                final TestTemplateValue textCellView17TemplateValue = (TestTemplateValue)obj;
                textCellView17.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView17.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell9Builder = new N4TemplatePortionBuilder(textCellView17TemplateValue);
                // The secondary text is the secondaryInfo value alone.
                cell9Builder.appendValue(textCellView17TemplateValue.getSecondaryInfo(), null);
                textCellView17.setContent(cell9Builder.getSpannableText());
            }
        };
    }
    /**
     * Same rows, cells and bindings as template9; the differences are the block's END position,
     * BOTTOM icon alignment and false flag.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_test_TestTemplateValue_template10PLACARD_LISTVariant1(final N4TemplateRowAPI api, final Object obj, final Object originalValue, final N4TemplateBoxType N4TemplateBoxType, final N4BasicTemplateStyleSetType styleSet)
    {
        final Context ctx = api.getViewContext();
        final TestTemplateValue templateValue = (TestTemplateValue)obj;
        final N4TemplateIndicatorBlockView indicatorBlockView4 = new N4TemplateIndicatorBlockView(N4TemplateBlockPosition.END, N4TemplateIndicatorBlockView.VerticalIconAlignment.BOTTOM, false, new N4TemplateIndicatorBlockColumn[]{  new N4TemplateIndicatorBlockColumn(Arrays.asList(new N4TemplateIndicatorIconView[]{new N4TemplateIndicatorIconView(ctx, "Account", null, StatusLevel.NONE, null, null, null), new N4TemplateIndicatorIconView(ctx, "Activitytypelike", null, StatusLevel.NONE, null, null, null), new N4TemplateIndicatorIconView(ctx, "Activitytypeunlike", null, StatusLevel.NONE, null, null, null), new N4TemplateIndicatorIconView(ctx, "Augmentationitemattachment", null, StatusLevel.NONE, null, null, null)})),
        new N4TemplateIndicatorBlockColumn(Arrays.asList(new N4TemplateIndicatorIconView[]{new N4TemplateIndicatorIconView(ctx, "Augmentationitemstar", null, StatusLevel.NONE, null, null, null), new N4TemplateIndicatorIconView(ctx, "Augmentationitemtag", null, StatusLevel.NONE, null, null, null), new N4TemplateIndicatorIconView(ctx, "Augmentationsactivitylikes", null, StatusLevel.NONE, null, null, null), new N4TemplateIndicatorIconView(ctx, "IconCalendar", null, StatusLevel.NONE, null, null, null)})),
        });
        api.updateIndicatorBlockView(indicatorBlockView4);
        final N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell1 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView imageCellView = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCellView.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1.setContentView(imageCellView);
        cell1.setRowSpan(2);
        row5.addCell(cell1);
        final N4TemplateCellView cell3 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView.setLineSpacing(2);
        textCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell3.setContentView(textCellView);
        row5.addCell(cell3);
        api.addRow(row5);
        final N4TemplateRow row12 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Null first position, under the image spanning two rows from row5, exactly as in
        // template9.
        row12.addCell(null);
        final N4TemplateCellView cell8 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView17 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        textCellView17.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView17.setLineSpacing(2);
        textCellView17.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell8.setContentView(textCellView17);
        row12.addCell(cell8);
        api.addRow(row12);
        return new N4TemplateProvider.TemplateUpdateProvider() 
        {
            @Override
            public void updateTemplate(final Object obj, final Object originalValue, final N4TemplateBoxType N4TemplateBoxType, final N4BasicTemplateStyleSetType styleSet) 
            {
                final TestTemplateValue templateValue = (TestTemplateValue)obj;
                indicatorBlockView4.setObjectValue(templateValue);
                String imageID12 = N4IconHelper.getIconIDForObject(originalValue);
                imageCellView.setIdentityImage(null, originalValue, imageID12);
                textCellView.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell3Builder = new N4TemplatePortionBuilder(templateValue);
                cell3Builder.appendValue(templateValue.getPrimaryInfo(), null);
                textCellView.setContent(cell3Builder.getSpannableText());
                final TestTemplateValue textCellView17TemplateValue = (TestTemplateValue)obj;
                textCellView17.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView17.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell9Builder = new N4TemplatePortionBuilder(textCellView17TemplateValue);
                cell9Builder.appendValue(textCellView17TemplateValue.getSecondaryInfo(), null);
                textCellView17.setContent(cell9Builder.getSpannableText());
            }
        };
    }
    /**
     * Two rows: primaryInfo beside a NORMAL ribbon, then a translated "Badge" caption beside a
     * NORMAL badge. Ribbon and badge get the same pastries icon, status and temporal inputs.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_test_TestTemplateValue_template11PLACARD_LISTVariant1(final N4TemplateRowAPI api, final Object obj, final Object originalValue, final N4TemplateBoxType N4TemplateBoxType, final N4BasicTemplateStyleSetType styleSet)
    {
        final Context ctx = api.getViewContext();
        final TestTemplateValue templateValue = (TestTemplateValue)obj;
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell1 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView.setLineSpacing(2);
        textCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1.setContentView(textCellView);
        row1.addCell(cell1);
        final N4TemplateCellView cell4 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateRibbonCellView ribbonCellView = new N4TemplateRibbonCellView(ctx);
        ribbonCellView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        ribbonCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell4.setContentView(ribbonCellView);
        row1.addCell(cell4);
        api.addRow(row1);
        final N4TemplateRow row9 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell6 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView36 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView36.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView36.setLineSpacing(2);
        textCellView36.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell6.setContentView(textCellView36);
        row9.addCell(cell6);
        final N4TemplateCellView cell9 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateBadgeCellView badgeCellView = new N4TemplateBadgeCellView(ctx);
        badgeCellView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        badgeCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell9.setContentView(badgeCellView);
        row9.addCell(cell9);
        api.addRow(row9);
        return new N4TemplateProvider.TemplateUpdateProvider() 
        {
            // Binds the ribbon and then the badge from the same status level and temporal value of
            // the update's object, so both always show the same state.
            @Override
            public void updateTemplate(final Object obj, final Object originalValue, final N4TemplateBoxType N4TemplateBoxType, final N4BasicTemplateStyleSetType styleSet) 
            {
                final TestTemplateValue templateValue = (TestTemplateValue)obj;
                textCellView.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell1Builder = new N4TemplatePortionBuilder(templateValue);
                cell1Builder.appendValue(templateValue.getPrimaryInfo(), null);
                textCellView.setContent(cell1Builder.getSpannableText());
                String statusLevelString = N4TemplateBuilderBase.objectToString(templateValue.getStatusLevel());
                String temporalValueString = N4TemplateBuilderBase.objectToString(templateValue.getTemporalValue());
                ribbonCellView.setText("pastries", statusLevelString, temporalValueString);
                ribbonCellView.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(templateValue.getTemporalValue(), null, TemporalValue.NONE));
                ribbonCellView.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(templateValue.getStatusLevel(), null, StatusLevel.NONE));
                ribbonCellView.setDisplayMode(N4TemplateBuilderBase.<RibbonAndBadgeCellDisplayMode>chooseValue(null, RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL));
                textCellView36.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView36.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell6Builder = new N4TemplatePortionBuilder(templateValue);
                cell6Builder.appendTranslate("Badge");
                textCellView36.setContent(cell6Builder.getSpannableText());
                String statusLevelString53 = N4TemplateBuilderBase.objectToString(templateValue.getStatusLevel());
                String temporalValueString54 = N4TemplateBuilderBase.objectToString(templateValue.getTemporalValue());
                badgeCellView.setText("pastries", statusLevelString53, temporalValueString54);
                badgeCellView.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(templateValue.getTemporalValue(), null, TemporalValue.NONE));
                badgeCellView.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(templateValue.getStatusLevel(), null, StatusLevel.NONE));
                badgeCellView.setDisplayMode(N4TemplateBuilderBase.<RibbonAndBadgeCellDisplayMode>chooseValue(null, RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL));
            }
        };
    }
    /**
     * Six generic unipolar rating cells in three rows: row1 holds two M cells, row9 an M cell and
     * a fixed-size S cell, row18 an M cell and a fixed-size L cell. On update integer feeds one M
     * cell and the S cell, dble two M cells, and fp6 one M cell and the L cell.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_test_TestTemplateValue_template12aPLACARD_LISTVariant1(final N4TemplateRowAPI api, final Object obj, final Object originalValue, final N4TemplateBoxType N4TemplateBoxType, final N4BasicTemplateStyleSetType styleSet)
    {
        final Context ctx = api.getViewContext();
        final TestTemplateValue templateValue = (TestTemplateValue)obj;
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell1 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateRatingCellView ratingCellView = new N4TemplateRatingCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT, RatingType.GENERIC, RatingMode.UNIPOLAR);
        ratingCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1.setContentView(ratingCellView);
        row1.addCell(cell1);
        final N4TemplateCellView cell4 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateRatingCellView ratingCellView37 = new N4TemplateRatingCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT, RatingType.GENERIC, RatingMode.UNIPOLAR);
        ratingCellView37.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell4.setContentView(ratingCellView37);
        row1.addCell(cell4);
        api.addRow(row1);
        final N4TemplateRow row9 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell6 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateRatingCellView ratingCellView42 = new N4TemplateRatingCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT, RatingType.GENERIC, RatingMode.UNIPOLAR);
        ratingCellView42.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell6.setContentView(ratingCellView42);
        row9.addCell(cell6);
        final N4TemplateCellView cell9 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateRatingCellView ratingCellView47 = new N4TemplateRatingCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.CONTEXT, RatingType.GENERIC, RatingMode.UNIPOLAR);
        ratingCellView47.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell9.setContentView(ratingCellView47);
        row9.addCell(cell9);
        api.addRow(row9);
        final N4TemplateRow row18 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell11 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateRatingCellView ratingCellView53 = new N4TemplateRatingCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT, RatingType.GENERIC, RatingMode.UNIPOLAR);
        ratingCellView53.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell11.setContentView(ratingCellView53);
        row18.addCell(cell11);
        final N4TemplateCellView cell14 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateRatingCellView ratingCellView58 = new N4TemplateRatingCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.L, N4TemplateFormattingClass.CONTEXT, RatingType.GENERIC, RatingMode.UNIPOLAR);
        ratingCellView58.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell14.setContentView(ratingCellView58);
        row18.addCell(cell14);
        api.addRow(row18);
        return new N4TemplateProvider.TemplateUpdateProvider() 
        {
            @Override
            public void updateTemplate(final Object obj, final Object originalValue, final N4TemplateBoxType N4TemplateBoxType, final N4BasicTemplateStyleSetType styleSet) 
            {
                final TestTemplateValue templateValue = (TestTemplateValue)obj;
                // Ratings come from three getters in turn; the getter matters, not the cell's
                // size, for which value each cell shows.
                ratingCellView.setRating(templateValue.getInteger());
                ratingCellView37.setRating(templateValue.getDble());
                ratingCellView42.setRating(templateValue.getFp6());
                ratingCellView47.setRating(templateValue.getInteger());
                ratingCellView53.setRating(templateValue.getDble());
                ratingCellView58.setRating(templateValue.getFp6());
            }
        };
    }
    /**
     * Twelve rating cells, one row per RatingType: GENERIC, LIKE, MOOD, VALUE, QUALITY and SPEED.
     * Each row holds a UNIPOLAR cell then a BIPOLAR cell. On update the LIKE pair reads getDble
     * and every other cell reads getInteger.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_test_TestTemplateValue_template12bPLACARD_LISTVariant1(final N4TemplateRowAPI api, final Object obj, final Object originalValue, final N4TemplateBoxType N4TemplateBoxType, final N4BasicTemplateStyleSetType styleSet)
    {
        final Context ctx = api.getViewContext();
        final TestTemplateValue templateValue = (TestTemplateValue)obj;
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell1 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateRatingCellView ratingCellView = new N4TemplateRatingCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT, RatingType.GENERIC, RatingMode.UNIPOLAR);
        ratingCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1.setContentView(ratingCellView);
        row1.addCell(cell1);
        final N4TemplateCellView cell4 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateRatingCellView ratingCellView37 = new N4TemplateRatingCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT, RatingType.GENERIC, RatingMode.BIPOLAR);
        ratingCellView37.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell4.setContentView(ratingCellView37);
        row1.addCell(cell4);
        api.addRow(row1);
        final N4TemplateRow row9 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell6 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateRatingCellView ratingCellView42 = new N4TemplateRatingCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT, RatingType.LIKE, RatingMode.UNIPOLAR);
        ratingCellView42.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell6.setContentView(ratingCellView42);
        row9.addCell(cell6);
        final N4TemplateCellView cell9 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateRatingCellView ratingCellView47 = new N4TemplateRatingCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT, RatingType.LIKE, RatingMode.BIPOLAR);
        ratingCellView47.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell9.setContentView(ratingCellView47);
        row9.addCell(cell9);
        api.addRow(row9);
        final N4TemplateRow row18 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell11 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateRatingCellView ratingCellView53 = new N4TemplateRatingCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT, RatingType.MOOD, RatingMode.UNIPOLAR);
        ratingCellView53.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell11.setContentView(ratingCellView53);
        row18.addCell(cell11);
        final N4TemplateCellView cell14 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateRatingCellView ratingCellView58 = new N4TemplateRatingCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT, RatingType.MOOD, RatingMode.BIPOLAR);
        ratingCellView58.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell14.setContentView(ratingCellView58);
        row18.addCell(cell14);
        api.addRow(row18);
        final N4TemplateRow row27 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell16 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateRatingCellView ratingCellView66 = new N4TemplateRatingCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT, RatingType.VALUE, RatingMode.UNIPOLAR);
        ratingCellView66.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell16.setContentView(ratingCellView66);
        row27.addCell(cell16);
        final N4TemplateCellView cell19 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateRatingCellView ratingCellView71 = new N4TemplateRatingCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT, RatingType.VALUE, RatingMode.BIPOLAR);
        ratingCellView71.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell19.setContentView(ratingCellView71);
        row27.addCell(cell19);
        api.addRow(row27);
        final N4TemplateRow row36 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell21 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateRatingCellView ratingCellView79 = new N4TemplateRatingCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT, RatingType.QUALITY, RatingMode.UNIPOLAR);
        ratingCellView79.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell21.setContentView(ratingCellView79);
        row36.addCell(cell21);
        final N4TemplateCellView cell24 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateRatingCellView ratingCellView84 = new N4TemplateRatingCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT, RatingType.QUALITY, RatingMode.BIPOLAR);
        ratingCellView84.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell24.setContentView(ratingCellView84);
        row36.addCell(cell24);
        api.addRow(row36);
        final N4TemplateRow row45 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell26 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateRatingCellView ratingCellView92 = new N4TemplateRatingCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT, RatingType.SPEED, RatingMode.UNIPOLAR);
        ratingCellView92.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell26.setContentView(ratingCellView92);
        row45.addCell(cell26);
        final N4TemplateCellView cell29 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateRatingCellView ratingCellView97 = new N4TemplateRatingCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT, RatingType.SPEED, RatingMode.BIPOLAR);
        ratingCellView97.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell29.setContentView(ratingCellView97);
        row45.addCell(cell29);
        api.addRow(row45);
        return new N4TemplateProvider.TemplateUpdateProvider() 
        {
            @Override
            public void updateTemplate(final Object obj, final Object originalValue, final N4TemplateBoxType N4TemplateBoxType, final N4BasicTemplateStyleSetType styleSet) 
            {
                final TestTemplateValue templateValue = (TestTemplateValue)obj;
                ratingCellView.setRating(templateValue.getInteger());
                ratingCellView37.setRating(templateValue.getInteger());
                // The LIKE pair is the only one fed getDble.
                ratingCellView42.setRating(templateValue.getDble());
                ratingCellView47.setRating(templateValue.getDble());
                ratingCellView53.setRating(templateValue.getInteger());
                ratingCellView58.setRating(templateValue.getInteger());
                ratingCellView66.setRating(templateValue.getInteger());
                ratingCellView71.setRating(templateValue.getInteger());
                ratingCellView79.setRating(templateValue.getInteger());
                ratingCellView84.setRating(templateValue.getInteger());
                ratingCellView92.setRating(templateValue.getInteger());
                ratingCellView97.setRating(templateValue.getInteger());
            }
        };
    }
    /**
     * PLACARD_CARD layout: the primaryInfo text, a spacer row from addSpacerRow, then the
     * secondaryInfo text.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_test_TestTemplateValue_template13cPLACARD_CARDVariant1(final N4TemplateRowAPI api, final Object obj, final Object originalValue, final N4TemplateBoxType N4TemplateBoxType, final N4BasicTemplateStyleSetType styleSet)
    {
        final Context ctx = api.getViewContext();
        final TestTemplateValue templateValue = (TestTemplateValue)obj;
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell1 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView.setLineSpacing(2);
        textCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1.setContentView(textCellView);
        row1.addCell(cell1);
        api.addRow(row1);
        // The spacer sits between the two rows because it is added between their addRow calls;
        // moving it moves the gap.
        api.addSpacerRow();
        final N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell3 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView7 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        textCellView7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView7.setLineSpacing(2);
        textCellView7.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell3.setContentView(textCellView7);
        row5.addCell(cell3);
        api.addRow(row5);
        return new N4TemplateProvider.TemplateUpdateProvider() 
        {
            @Override
            public void updateTemplate(final Object obj, final Object originalValue, final N4TemplateBoxType N4TemplateBoxType, final N4BasicTemplateStyleSetType styleSet) 
            {
                final TestTemplateValue templateValue = (TestTemplateValue)obj;
                textCellView.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell1Builder = new N4TemplatePortionBuilder(templateValue);
                cell1Builder.appendValue(templateValue.getPrimaryInfo(), null);
                textCellView.setContent(cell1Builder.getSpannableText());
                final TestTemplateValue textCellView7TemplateValue = (TestTemplateValue)obj;
                textCellView7.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView7.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell3Builder = new N4TemplatePortionBuilder(textCellView7TemplateValue);
                cell3Builder.appendValue(textCellView7TemplateValue.getSecondaryInfo(), null);
                textCellView7.setContent(cell3Builder.getSpannableText());
            }
        };
    }
    /**
     * Header layout, identical to the footer method below: an image spanning two rows beside
     * primaryInfo, secondaryInfo under it, a spacer row, then additionalInfos joined in an
     * ADDITIONAL-class text.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_test_TestTemplateValue_template14PLACARD_HEADERVariant1(final N4TemplateRowAPI api, final Object obj, final Object originalValue, final N4TemplateBoxType N4TemplateBoxType, final N4BasicTemplateStyleSetType styleSet)
    {
        final Context ctx = api.getViewContext();
        final TestTemplateValue templateValue = (TestTemplateValue)obj;
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell1 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView imageCellView = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCellView.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1.setContentView(imageCellView);
        cell1.setRowSpan(2);
        row1.addCell(cell1);
        final N4TemplateCellView cell3 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView.setLineSpacing(2);
        textCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell3.setContentView(textCellView);
        row1.addCell(cell3);
        api.addRow(row1);
        final N4TemplateRow row8 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row8.addCell(null);
        final N4TemplateCellView cell8 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView17 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        textCellView17.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView17.setLineSpacing(2);
        textCellView17.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell8.setContentView(textCellView17);
        row8.addCell(cell8);
        api.addRow(row8);
        api.addSpacerRow();
        final N4TemplateRow row15 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell11 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView23 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        textCellView23.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView23.setLineSpacing(2);
        textCellView23.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell11.setContentView(textCellView23);
        row15.addCell(cell11);
        api.addRow(row15);
        return new N4TemplateProvider.TemplateUpdateProvider() 
        {
            @Override
            public void updateTemplate(final Object obj, final Object originalValue, final N4TemplateBoxType N4TemplateBoxType, final N4BasicTemplateStyleSetType styleSet) 
            {
                final TestTemplateValue templateValue = (TestTemplateValue)obj;
                // The icon ID for the identity image is derived from originalValue inline, with
                // null passed for the image.
                imageCellView.setIdentityImage(null, originalValue, N4IconHelper.getIconIDForObject(originalValue));
                textCellView.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell3Builder = new N4TemplatePortionBuilder(templateValue);
                cell3Builder.appendValue(templateValue.getPrimaryInfo(), null);
                textCellView.setContent(cell3Builder.getSpannableText());
                final TestTemplateValue textCellView17TemplateValue = (TestTemplateValue)obj;
                textCellView17.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView17.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell9Builder = new N4TemplatePortionBuilder(textCellView17TemplateValue);
                cell9Builder.appendValue(textCellView17TemplateValue.getSecondaryInfo(), null);
                textCellView17.setContent(cell9Builder.getSpannableText());
                final TestTemplateValue textCellView23TemplateValue = (TestTemplateValue)obj;
                // null, null, NONE for the additional text, as in template1's inline-action row.
                textCellView23.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
                textCellView23.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
                // The builder gets templateValue while the join reads textCellView23TemplateValue;
                // both are the same cast of obj.
                N4TemplatePortionBuilder cell12Builder = new N4TemplatePortionBuilder(templateValue);
                N4TemplateJoinBuilder cell12BuilderDynamicValue = new N4TemplateJoinBuilder();
                cell12BuilderDynamicValue.addValue(textCellView23TemplateValue.getAdditionalInfos(), null);
                // appendJoin gets the joined additionalInfos with the literal 2 and false, the
                // same call template1's secondary row makes.
                cell12Builder.appendJoin(null, 2, false, null, null, cell12BuilderDynamicValue.getItems(), null);
                textCellView23.setContent(cell12Builder.getSpannableText());
            }
        };
    }
    /**
     * Footer layout with exactly the header's rows, cells and bindings; getTemplateIDFor returns
     * it for PLACARD_FOOTER with the template14 ID.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_test_TestTemplateValue_template14PLACARD_FOOTERVariant1(final N4TemplateRowAPI api, final Object obj, final Object originalValue, final N4TemplateBoxType N4TemplateBoxType, final N4BasicTemplateStyleSetType styleSet)
    {
        final Context ctx = api.getViewContext();
        final TestTemplateValue templateValue = (TestTemplateValue)obj;
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell1 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView imageCellView = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCellView.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1.setContentView(imageCellView);
        cell1.setRowSpan(2);
        row1.addCell(cell1);
        final N4TemplateCellView cell3 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView.setLineSpacing(2);
        textCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell3.setContentView(textCellView);
        row1.addCell(cell3);
        api.addRow(row1);
        final N4TemplateRow row8 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row8.addCell(null);
        final N4TemplateCellView cell8 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView17 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        textCellView17.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView17.setLineSpacing(2);
        textCellView17.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell8.setContentView(textCellView17);
        row8.addCell(cell8);
        api.addRow(row8);
        api.addSpacerRow();
        final N4TemplateRow row15 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell11 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView23 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        textCellView23.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView23.setLineSpacing(2);
        textCellView23.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell11.setContentView(textCellView23);
        row15.addCell(cell11);
        api.addRow(row15);
        return new N4TemplateProvider.TemplateUpdateProvider() 
        {
            @Override
            public void updateTemplate(final Object obj, final Object originalValue, final N4TemplateBoxType N4TemplateBoxType, final N4BasicTemplateStyleSetType styleSet) 
            {
                final TestTemplateValue templateValue = (TestTemplateValue)obj;
                // Same identity image call as the header, with null for the image and an icon ID
                // derived from originalValue.
                imageCellView.setIdentityImage(null, originalValue, N4IconHelper.getIconIDForObject(originalValue));
                textCellView.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell3Builder = new N4TemplatePortionBuilder(templateValue);
                cell3Builder.appendValue(templateValue.getPrimaryInfo(), null);
                textCellView.setContent(cell3Builder.getSpannableText());
                final TestTemplateValue textCellView17TemplateValue = (TestTemplateValue)obj;
                textCellView17.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView17.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell9Builder = new N4TemplatePortionBuilder(textCellView17TemplateValue);
                cell9Builder.appendValue(textCellView17TemplateValue.getSecondaryInfo(), null);
                textCellView17.setContent(cell9Builder.getSpannableText());
                final TestTemplateValue textCellView23TemplateValue = (TestTemplateValue)obj;
                textCellView23.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
                textCellView23.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder cell12Builder = new N4TemplatePortionBuilder(templateValue);
                N4TemplateJoinBuilder cell12BuilderDynamicValue = new N4TemplateJoinBuilder();
                cell12BuilderDynamicValue.addValue(textCellView23TemplateValue.getAdditionalInfos(), null);
                // As in the header, the additional text is the joined additionalInfos with the
                // literal 2 and false, under null, null, NONE temporal and status arguments.
                cell12Builder.appendJoin(null, 2, false, null, null, cell12BuilderDynamicValue.getItems(), null);
                textCellView23.setContent(cell12Builder.getSpannableText());
            }
        };
    }
}
