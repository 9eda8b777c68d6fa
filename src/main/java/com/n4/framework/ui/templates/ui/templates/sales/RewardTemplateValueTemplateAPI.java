/*
 * Chooses and builds the list layout that shows a reward value, picking one of four layouts from
 * the reward's variant string. getTemplateIDFor accepts four display type strings and one
 * definition name (or none), evaluates a selector on the object to get the variant, and returns a
 * filler bound to the matching layout, or null when nothing matches. Each filler builds five rows
 * once: an image spanning all of them beside the name, then the reward type, a validity or dates
 * line, a divider and the reward source. It returns an updater that holds on to the created cells.
 * Calls must go in that order, because the filler creates the cells and each later updateTemplate
 * call only rewrites their content from the object it is given.
 */
package com.n4.framework.ui.templates.ui.templates.sales;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.RewardTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * The class has no fields, and every layout method is static. All views a layout needs live in the
 * locals of one filler call and in the updater it returns, so two rows built through this class
 * never share a cell view.
 */
public class RewardTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Returns null for any other type, any other non-null modifyDef, a null variant, or a variant
     * outside the four names below, so callers must treat null as "no layout from this class".
     * Example: type "PLACARD_CARD", modifyDef null and variantID "Expired" give the Expired
     * filler, the same one "PLACARD_LIST" would give.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object obj, int anInt, String type, int modifyIndex, String modifyDef) {

        // All four type strings lead to the same four layouts. The type only decides whether a
        // layout is looked up at all; it never changes which filler is chosen.
        if ( "PLACARD_LIST".equals(type) || "PLACARD_FOOTER".equals(type) || "PLACARD_CARD".equals(type) || "OUTPUT_SELECTION".equals(type) ) {
            // A null modifyDef counts as the reward definition, so callers that pass no definition
            // still get a layout. equals runs on modifyDef only after the null test, so a null
            // here never throws.
            if (modifyDef == null || modifyDef.equals("n4.ui.templates.sales.RewardTemplateValue.Reward")) {
                // The layout variant is taken from the object's variantID
                JSONTransformator.JTLElement variantTransformation = JSONTransformator.transformationFromJSON("{\"Select\":\"obj##variantID\"}");
                // The selector is parsed again on every call. A parse failure is reported as an
                // exception rather than a null return, so it cannot be mistaken for "no matching
                // layout".
                if (variantTransformation == null) throw new IllegalArgumentException("Generated JTL is invalid");
                // The object is bound under the name obj, the same name the selector string begins
                // with. It is also passed separately as the transform's root argument.
                Map<String, Object> arguments = new HashMap<>();
                arguments.put("obj", obj);
                // The cast means a selector result that is not a String throws ClassCastException
                // here. A null result skips all four checks below and ends in the null return.
                String variant = (String)JSONTransformator.transform(variantTransformation, obj, arguments);
                if (variant != null) {
                    // Matching is exact and case-sensitive: "active" or "Active " returns null.
                    // The variant is read only once, here, and the returned filler never checks it
                    // again. A reward whose variant later changes therefore needs a new call to
                    // get a different layout.
                    if ("Active".equals(variant)) {
                        // The lambda passes its five arguments straight through, in order, to the
                        // static filler. It captures nothing from this call, so the variant
                        // decides only which filler is returned.
                        return (api, obj1, modifyIndex1, anInt1, modifyDef1) -> fillTemplateView_n4_ui_templates_sales_RewardTemplateValue_RewardPLACARD_LISTn4_ui_templates_sales_RewardTemplateValue_RewardActiveVariant1(api, obj1, modifyIndex1, anInt1, modifyDef1);
                    }
                    // Issued differs from Active in two ways: the reward ID follows the name, and
                    // the third row shows issue and expiry dates instead of a validity duration.
                    if ("Issued".equals(variant)) {
                        return (api, obj1, modifyIndex1, anInt1, modifyDef1) -> fillTemplateView_n4_ui_templates_sales_RewardTemplateValue_RewardPLACARD_LISTn4_ui_templates_sales_RewardTemplateValue_RewardIssuedVariant1(api, obj1, modifyIndex1, anInt1, modifyDef1);
                    }
                    // Expired builds the same rows as Issued. Only the translation key used for
                    // the expiration date differs.
                    if ("Expired".equals(variant)) {
                        return (api, obj1, modifyIndex1, anInt1, modifyDef1) -> fillTemplateView_n4_ui_templates_sales_RewardTemplateValue_RewardPLACARD_LISTn4_ui_templates_sales_RewardTemplateValue_RewardExpiredVariant1(api, obj1, modifyIndex1, anInt1, modifyDef1);
                    }
                    // Redeemed shows the redemption date after the issue date, in place of the
                    // expiration date.
                    if ("Redeemed".equals(variant)) {
                        return (api, obj1, modifyIndex1, anInt1, modifyDef1) -> fillTemplateView_n4_ui_templates_sales_RewardTemplateValue_RewardPLACARD_LISTn4_ui_templates_sales_RewardTemplateValue_RewardRedeemedVariant1(api, obj1, modifyIndex1, anInt1, modifyDef1);
                    }
                }
            }
        }
        // Reached for an unmatched type, definition or variant, and for a null variant.
        return null;
    }

    /**
     * Builds the Active layout in five rows: image and name, reward type, validity duration, a
     * divider, and the reward source. The cells are created and styled here but left empty. The
     * returned updater fills them, and it can be called again with another reward to refill the
     * same views without rebuilding the rows.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_RewardTemplateValue_RewardPLACARD_LISTn4_ui_templates_sales_RewardTemplateValue_RewardActiveVariant1(N4TemplateRowAPI rowApi, Object obj, Object contentValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

        // Every view created below is bound to this context from the row API.
        Context context = rowApi.getViewContext();
        RewardTemplateValue obj1 = (RewardTemplateValue)obj;
        // The header row is the only row with two real cells. Each of the four rows after it
        // begins with a null cell.
        N4TemplateRow headerRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView imageCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateImageCellView imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        imageCellView.setContentView(imageCell);
        // A span of 5 equals the five rows this method adds, so the image covers the whole block.
        // Adding or removing a row means changing this number as well.
        imageCellView.setRowSpan(5);
        headerRow.addCell(imageCellView);
        N4TemplateCellView nameCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The name uses the PRIMARY formatting class. The text rows below step through SECONDARY
        // for the type, ADDITIONAL for the details and CONTEXT for the source.
        N4TemplateTextCellView nameCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        nameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Line spacing 2 and baseline alignment are set the same way on every text cell in all
        // four layouts. Changing them in one variant alone would make that variant look different
        // from the others.
        nameCell.setLineSpacing(2);
        nameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        nameCellView.setContentView(nameCell);
        headerRow.addCell(nameCellView);
        // Rows are handed to rowApi as soon as each one is built, header first.
        rowApi.addRow(headerRow);
        N4TemplateRow typeRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The null cell leaves the first column empty where the spanning image sits. As a result,
        // the type text falls in the same column as the name above it.
        typeRow.addCell(null);
        N4TemplateCellView typeCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView typeCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        typeCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        typeCell.setLineSpacing(2);
        typeCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        typeCellView.setContentView(typeCell);
        typeRow.addCell(typeCellView);
        rowApi.addRow(typeRow);
        N4TemplateRow detailsRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Same placeholder as in the type row, so the details stay in the name's column.
        detailsRow.addCell(null);
        N4TemplateCellView detailsCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView detailsCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        detailsCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        detailsCell.setLineSpacing(2);
        detailsCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        detailsCellView.setContentView(detailsCell);
        detailsRow.addCell(detailsCellView);
        rowApi.addRow(detailsRow);
        N4TemplateRow dividerRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        dividerRow.addCell(null);
        N4TemplateCellView dividerCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The divider has no content and the updater never refers to it, so it stays exactly as
        // built here.
        N4TemplateHorizontalDividerCellView divider = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        divider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        dividerCellView.setContentView(divider);
        dividerRow.addCell(dividerCellView);
        rowApi.addRow(dividerRow);
        N4TemplateRow sourceRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        sourceRow.addCell(null);
        N4TemplateCellView sourceCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The CONTEXT class sets the source line apart from the three text rows above it.
        N4TemplateTextCellView sourceCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        sourceCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        sourceCell.setLineSpacing(2);
        sourceCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        sourceCellView.setContentView(sourceCell);
        sourceRow.addCell(sourceCellView);
        rowApi.addRow(sourceRow);
        // The anonymous updater captures imageCell, nameCell, typeCell, detailsCell and
        // sourceCell. These captured cells are its only link to the built layout, so a cell left
        // out of the updater is never filled.
        return new N4TemplateProvider.TemplateUpdateProvider() {
												
												@Override
												public void updateTemplate (Object obj, Object _cv, N4TemplateBoxType _dt, N4BasicTemplateStyleSetType _ss ) {
													// The reward is cast again from the updater's own
													// argument, not taken from the fill call. Each
													// update therefore shows whatever object it is
													// given, and a value of any other type throws
													// ClassCastException.
													RewardTemplateValue obj2 = (RewardTemplateValue)obj;
													String fallbackIcon =  obj2.getIdentityFallbackIcon();
													// The fallback icon is read first and passed along
													// with the identity image. _cv is handed to setImage
													// unchanged.
													imageCell.setImage(obj2.getIdentityImage(), _cv,  fallbackIcon);
													// On every update, temporal value and status level
													// are set on each text cell before its content, with
													// NONE as the last argument of chooseValue.
													nameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
													nameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
													// A fresh builder for each cell on each update keeps
													// portions from one cell, or from an earlier update,
													// out of the next.
													N4TemplatePortionBuilder nameBuilder = new N4TemplatePortionBuilder(obj2);
													nameBuilder.appendValue(obj2.getName(), null);
													nameCell.setContent(nameBuilder.getSpannableText());
													typeCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
													typeCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
													N4TemplatePortionBuilder typeBuilder = new N4TemplatePortionBuilder(obj2);
													typeBuilder.appendValue(obj2.getRewardType(), null);
													typeCell.setContent(typeBuilder.getSpannableText());
													detailsCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
													detailsCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
													N4TemplatePortionBuilder detailsBuilder = new N4TemplatePortionBuilder(obj2);
													// The validity duration is read by path and passed
													// as the "text" parameter of a translated format.
													// The surrounding wording therefore comes from the
													// translation, not from this code.
													detailsBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_RewardTemplateValue.validityDuration.format", N4TemplateBuilderBase.toHashMap("text", PathSelector.select(obj2, "validityDuration")));
													detailsCell.setContent(detailsBuilder.getSpannableText());
													sourceCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
													sourceCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
													N4TemplatePortionBuilder sourceBuilder = new N4TemplatePortionBuilder(obj2);
													// Both the icon and the text come from paths under
													// rewardSource, given to the builder that was built
													// on this reward. The icon is appended first, so it
													// comes before the text.
													sourceBuilder.appendIconWithSelector("rewardSource.icon", false);
													sourceBuilder.appendSelector("rewardSource.text", null);
													sourceCell.setContent(sourceBuilder.getSpannableText());
												}
            };
    }

    /**
     * Same five-row structure as the Active layout, except that the reward ID follows the name and
     * the third row holds the issue and expiry dates.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_RewardTemplateValue_RewardPLACARD_LISTn4_ui_templates_sales_RewardTemplateValue_RewardIssuedVariant1(N4TemplateRowAPI rowApi, Object obj, Object contentValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

        Context context = rowApi.getViewContext();
        RewardTemplateValue obj1 = (RewardTemplateValue)obj;
        N4TemplateRow headerRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView imageCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateImageCellView imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        imageCellView.setContentView(imageCell);
        // The span again equals this method's five rows.
        imageCellView.setRowSpan(5);
        headerRow.addCell(imageCellView);
        N4TemplateCellView nameCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView nameCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        nameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        nameCell.setLineSpacing(2);
        nameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        nameCellView.setContentView(nameCell);
        headerRow.addCell(nameCellView);
        rowApi.addRow(headerRow);
        N4TemplateRow typeRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        typeRow.addCell(null);
        N4TemplateCellView typeCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView typeCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        typeCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        typeCell.setLineSpacing(2);
        typeCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        typeCellView.setContentView(typeCell);
        typeRow.addCell(typeCellView);
        rowApi.addRow(typeRow);
        // This row takes the place of the Active layout's validity row and shows two dates joined
        // by a separator.
        N4TemplateRow datesRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        datesRow.addCell(null);
        N4TemplateCellView datesCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView datesCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        datesCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        datesCell.setLineSpacing(2);
        datesCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        datesCellView.setContentView(datesCell);
        datesRow.addCell(datesCellView);
        rowApi.addRow(datesRow);
        N4TemplateRow dividerRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        dividerRow.addCell(null);
        N4TemplateCellView dividerCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateHorizontalDividerCellView divider = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        divider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        dividerCellView.setContentView(divider);
        dividerRow.addCell(dividerCellView);
        rowApi.addRow(dividerRow);
        N4TemplateRow sourceRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        sourceRow.addCell(null);
        N4TemplateCellView sourceCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView sourceCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        sourceCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        sourceCell.setLineSpacing(2);
        sourceCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        sourceCellView.setContentView(sourceCell);
        sourceRow.addCell(sourceCellView);
        rowApi.addRow(sourceRow);
        // The updater captures the same five cells as in the Active layout, with datesCell in
        // place of detailsCell.
        return new N4TemplateProvider.TemplateUpdateProvider() {
												
												@Override
												public void updateTemplate (Object obj, Object _cv, N4TemplateBoxType _dt, N4BasicTemplateStyleSetType _ss ) {
													RewardTemplateValue obj2 = (RewardTemplateValue)obj;
													String fallbackIcon =  obj2.getIdentityFallbackIcon();
													imageCell.setImage(obj2.getIdentityImage(), _cv,  fallbackIcon);
													nameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
													nameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
													N4TemplatePortionBuilder nameBuilder = new N4TemplatePortionBuilder(obj2);
													nameBuilder.appendValue(obj2.getName(), null);
													// The separator and the de-emphasis bracket only the
													// reward ID, so the name keeps full emphasis.
													// Example: name "Welcome" and ID "R-17" give
													// "Welcome", a dot separator, then "R-17", and only
													// "R-17" is de-emphasized.
													nameBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
													nameBuilder.appendDeemphasis();
													nameBuilder.appendValue(obj2.getRewardID(), null);
													nameBuilder.endDeemphasis();
													nameCell.setContent(nameBuilder.getSpannableText());
													typeCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
													typeCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
													N4TemplatePortionBuilder typeBuilder = new N4TemplatePortionBuilder(obj2);
													typeBuilder.appendValue(obj2.getRewardType(), null);
													typeCell.setContent(typeBuilder.getSpannableText());
													datesCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
													datesCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
													N4TemplatePortionBuilder datesBuilder = new N4TemplatePortionBuilder(obj2);
													// Each date goes into its own translated format
													// under the key "text". The DOT separator between
													// the two dates is added outside both translations.
													datesBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_RewardTemplateValue.issueDate.format", N4TemplateBuilderBase.toHashMap("text", PathSelector.select(obj2, "issueDate")));
													datesBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
													// The "expires" key is what sets this layout apart
													// from the Expired one, which reads the same
													// expirationDate path.
													datesBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_RewardTemplateValue.expirationDate.expires.format", N4TemplateBuilderBase.toHashMap("text", PathSelector.select(obj2, "expirationDate")));
													datesCell.setContent(datesBuilder.getSpannableText());
													sourceCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
													sourceCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
													N4TemplatePortionBuilder sourceBuilder = new N4TemplatePortionBuilder(obj2);
													sourceBuilder.appendIconWithSelector("rewardSource.icon", false);
													sourceBuilder.appendSelector("rewardSource.text", null);
													sourceCell.setContent(sourceBuilder.getSpannableText());
												}
            };
    }

    /**
     * The rows and cells match the Issued layout exactly. The only difference is that the
     * expiration date is formatted through the "expired" key instead of "expires".
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_RewardTemplateValue_RewardPLACARD_LISTn4_ui_templates_sales_RewardTemplateValue_RewardExpiredVariant1(N4TemplateRowAPI rowApi, Object obj, Object contentValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

        Context context = rowApi.getViewContext();
        RewardTemplateValue obj1 = (RewardTemplateValue)obj;
        N4TemplateRow headerRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView imageCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateImageCellView imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        imageCellView.setContentView(imageCell);
        // The span again equals the five rows added below.
        imageCellView.setRowSpan(5);
        headerRow.addCell(imageCellView);
        N4TemplateCellView nameCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView nameCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        nameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        nameCell.setLineSpacing(2);
        nameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        nameCellView.setContentView(nameCell);
        headerRow.addCell(nameCellView);
        rowApi.addRow(headerRow);
        N4TemplateRow typeRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        typeRow.addCell(null);
        N4TemplateCellView typeCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView typeCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        typeCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        typeCell.setLineSpacing(2);
        typeCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        typeCellView.setContentView(typeCell);
        typeRow.addCell(typeCellView);
        rowApi.addRow(typeRow);
        N4TemplateRow datesRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        datesRow.addCell(null);
        N4TemplateCellView datesCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView datesCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        datesCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        datesCell.setLineSpacing(2);
        datesCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        datesCellView.setContentView(datesCell);
        datesRow.addCell(datesCellView);
        rowApi.addRow(datesRow);
        N4TemplateRow dividerRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        dividerRow.addCell(null);
        N4TemplateCellView dividerCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateHorizontalDividerCellView divider = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        divider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        dividerCellView.setContentView(divider);
        dividerRow.addCell(dividerCellView);
        rowApi.addRow(dividerRow);
        N4TemplateRow sourceRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        sourceRow.addCell(null);
        N4TemplateCellView sourceCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView sourceCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        sourceCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        sourceCell.setLineSpacing(2);
        sourceCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        sourceCellView.setContentView(sourceCell);
        sourceRow.addCell(sourceCellView);
        rowApi.addRow(sourceRow);
        // The updater follows the Issued one step for step, apart from the key used on the dates
        // row.
        return new N4TemplateProvider.TemplateUpdateProvider() {
												
												@Override
												public void updateTemplate (Object obj, Object _cv, N4TemplateBoxType _dt, N4BasicTemplateStyleSetType _ss ) {
													RewardTemplateValue obj2 = (RewardTemplateValue)obj;
													String fallbackIcon =  obj2.getIdentityFallbackIcon();
													imageCell.setImage(obj2.getIdentityImage(), _cv,  fallbackIcon);
													nameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
													nameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
													N4TemplatePortionBuilder nameBuilder = new N4TemplatePortionBuilder(obj2);
													nameBuilder.appendValue(obj2.getName(), null);
													nameBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
													// appendDeemphasis and endDeemphasis are paired
													// around the ID alone, as in the Issued layout.
													nameBuilder.appendDeemphasis();
													nameBuilder.appendValue(obj2.getRewardID(), null);
													nameBuilder.endDeemphasis();
													nameCell.setContent(nameBuilder.getSpannableText());
													typeCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
													typeCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
													N4TemplatePortionBuilder typeBuilder = new N4TemplatePortionBuilder(obj2);
													typeBuilder.appendValue(obj2.getRewardType(), null);
													typeCell.setContent(typeBuilder.getSpannableText());
													datesCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
													datesCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
													N4TemplatePortionBuilder datesBuilder = new N4TemplatePortionBuilder(obj2);
													datesBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_RewardTemplateValue.issueDate.format", N4TemplateBuilderBase.toHashMap("text", PathSelector.select(obj2, "issueDate")));
													datesBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
													// Same expirationDate path as in the Issued layout,
													// formatted with the "expired" key.
													datesBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_RewardTemplateValue.expirationDate.expired.format", N4TemplateBuilderBase.toHashMap("text", PathSelector.select(obj2, "expirationDate")));
													datesCell.setContent(datesBuilder.getSpannableText());
													sourceCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
													sourceCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
													N4TemplatePortionBuilder sourceBuilder = new N4TemplatePortionBuilder(obj2);
													sourceBuilder.appendIconWithSelector("rewardSource.icon", false);
													sourceBuilder.appendSelector("rewardSource.text", null);
													// The source row is filled the same way as in the
													// other layouts.
													sourceCell.setContent(sourceBuilder.getSpannableText());
												}
            };
    }

    /**
     * Same structure again. The dates row shows the issue date and the redemption date, and this
     * layout never shows the expiration date.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_RewardTemplateValue_RewardPLACARD_LISTn4_ui_templates_sales_RewardTemplateValue_RewardRedeemedVariant1(N4TemplateRowAPI rowApi, Object obj, Object contentValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

        Context context = rowApi.getViewContext();
        RewardTemplateValue obj1 = (RewardTemplateValue)obj;
        N4TemplateRow headerRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView imageCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateImageCellView imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        imageCellView.setContentView(imageCell);
        // The span again equals the five rows this method adds.
        imageCellView.setRowSpan(5);
        headerRow.addCell(imageCellView);
        N4TemplateCellView nameCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView nameCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        nameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        nameCell.setLineSpacing(2);
        nameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        nameCellView.setContentView(nameCell);
        headerRow.addCell(nameCellView);
        rowApi.addRow(headerRow);
        N4TemplateRow typeRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        typeRow.addCell(null);
        N4TemplateCellView typeCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView typeCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        typeCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        typeCell.setLineSpacing(2);
        typeCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        typeCellView.setContentView(typeCell);
        typeRow.addCell(typeCellView);
        rowApi.addRow(typeRow);
        N4TemplateRow datesRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        datesRow.addCell(null);
        N4TemplateCellView datesCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView datesCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        datesCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        datesCell.setLineSpacing(2);
        datesCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        datesCellView.setContentView(datesCell);
        datesRow.addCell(datesCellView);
        rowApi.addRow(datesRow);
        N4TemplateRow dividerRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        dividerRow.addCell(null);
        N4TemplateCellView dividerCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateHorizontalDividerCellView divider = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        divider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        dividerCellView.setContentView(divider);
        dividerRow.addCell(dividerCellView);
        rowApi.addRow(dividerRow);
        N4TemplateRow sourceRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        sourceRow.addCell(null);
        N4TemplateCellView sourceCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView sourceCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        sourceCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        sourceCell.setLineSpacing(2);
        sourceCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        sourceCellView.setContentView(sourceCell);
        sourceRow.addCell(sourceCellView);
        rowApi.addRow(sourceRow);
        // The updater captures the five content cells. As in the other layouts, the divider is
        // left out because it never changes.
        return new N4TemplateProvider.TemplateUpdateProvider() {
												
												@Override
												public void updateTemplate (Object obj, Object _cv, N4TemplateBoxType _dt, N4BasicTemplateStyleSetType _ss ) {
													// The cast here applies to every update, so each
													// call can refill these cells from a different
													// reward.
													RewardTemplateValue obj2 = (RewardTemplateValue)obj;
													String fallbackIcon =  obj2.getIdentityFallbackIcon();
													imageCell.setImage(obj2.getIdentityImage(), _cv,  fallbackIcon);
													nameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
													nameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
													N4TemplatePortionBuilder nameBuilder = new N4TemplatePortionBuilder(obj2);
													nameBuilder.appendValue(obj2.getName(), null);
													nameBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
													nameBuilder.appendDeemphasis();
													nameBuilder.appendValue(obj2.getRewardID(), null);
													nameBuilder.endDeemphasis();
													nameCell.setContent(nameBuilder.getSpannableText());
													typeCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
													typeCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
													N4TemplatePortionBuilder typeBuilder = new N4TemplatePortionBuilder(obj2);
													typeBuilder.appendValue(obj2.getRewardType(), null);
													typeCell.setContent(typeBuilder.getSpannableText());
													datesCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
													datesCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
													N4TemplatePortionBuilder datesBuilder = new N4TemplatePortionBuilder(obj2);
													datesBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_RewardTemplateValue.issueDate.format", N4TemplateBuilderBase.toHashMap("text", PathSelector.select(obj2, "issueDate")));
													datesBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
													// The redemption date is read with PathSelector,
													// like the other dates, and fills the "text"
													// parameter of its own translated format.
													datesBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_RewardTemplateValue.redemptionDate.format", N4TemplateBuilderBase.toHashMap("text", PathSelector.select(obj2, "redemptionDate")));
													datesCell.setContent(datesBuilder.getSpannableText());
													sourceCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
													sourceCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
													N4TemplatePortionBuilder sourceBuilder = new N4TemplatePortionBuilder(obj2);
													// The source row is built the same way in all four
													// layouts, so a change to it has to be made four
													// times.
													sourceBuilder.appendIconWithSelector("rewardSource.icon", false);
													sourceBuilder.appendSelector("rewardSource.text", null);
													// This ends the update, and the cells keep this
													// content until updateTemplate is called again.
													sourceCell.setContent(sourceBuilder.getSpannableText());
												}
            };
    }

}
