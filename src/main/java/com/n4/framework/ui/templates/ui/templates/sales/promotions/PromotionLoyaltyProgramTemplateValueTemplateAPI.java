/*
 * Picks and builds a placard layout for a loyalty-program promotion value, choosing among four
 * layouts by the value's variantID. getTemplateIDFor reads that ID with a JSONTransformator rule
 * and returns a fill function for Draft, Scheduled, Active or Archived, or null otherwise. Each
 * fill function first creates five rows of cell views and adds them to the template API it is
 * handed. It then returns an update provider that keeps those cells and writes an image and text
 * into them from whatever value object it later receives. All four layouts share one skeleton: a
 * five-row image, name, target and result, limitation, divider and description.
 */
package com.n4.framework.ui.templates.ui.templates.sales.promotions;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.promotions.PromotionLoyaltyProgramTemplateValue;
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
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no fields of its own, so each call to the override below depends only on its arguments and
 * on the static helpers it calls. The fill functions it returns keep their state in captured local
 * cell views instead.
 */
public class PromotionLoyaltyProgramTemplateValueTemplateAPI extends N4TemplateAPIBase {


    /**
     * Returns a fill function only for the placard list or header, only with a matching or null
     * className, and only when the value's variantID is one of four exact, case-sensitive strings;
     * every other input yields null. For example, parent "PLACARD_LIST", className null and
     * variantID "Active" give the Active layout, while the same call with variantID "active"
     * returns null. An IllegalArgumentException is thrown if the transformation built from the
     * fixed string comes back null.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(final Object templateValueObject, int viewType, String parent, int height, String className) {
        // Both tests must pass before any variant is read. A null className accepts any class, and
        // the null test comes first, so className.equals is never reached on null. For example,
        // parent "PLACARD_HEADER" with the exact PromotionLoyaltyProgram class string enters the
        // block, but the same parent with any other non-null className, or any parent other than
        // the two listed, skips straight to the null return at the end.
        if ( ("PLACARD_LIST".equals(parent) || "PLACARD_HEADER".equals(parent)) && (className == null || className.equals("n4.ui.templates.sales.promotions.PromotionLoyaltyProgramTemplateValue.PromotionLoyaltyProgram")) ) {
           // The rule is rebuilt from the same constant JSON string on every call. Its Select path
           // starts with obj, the context name bound to the value object just below, and reads
           // that object's variantID.
           JSONTransformator.JTLElement rule = JSONTransformator.transformationFromJSON("{\"Select\":\"obj##variantID\"}");

            // A null rule means the JSON could not be turned into a transformation, so the method
            // throws rather than picking a layout without a variant.
            if (rule == null) {
                throw new IllegalArgumentException("Generated JTL is invalid");
            }
                // Binds the name obj to the incoming value object so that the rule's obj prefix
                // resolves to it. The same object is also passed as the transform's direct input
                // on the next line.
                Map<String, Object> contexts = new HashMap<String, Object>();
                contexts.put("obj", templateValueObject);
// The result is cast to String, so the rule must yield a String or null. A null or unlisted result
// matches none of the four checks below, because each comparison calls equals on the string
// constant rather than on the result, and control falls through to the null return. For example, a
// variantID of "Paused" fails all four tests and the caller gets null.
String variantFromTransformation = (String)JSONTransformator.transform(rule, templateValueObject, contexts);
// Draft variant: the first row's right-hand cell shows the last saved date, and the target/result
// row has no right-hand value cell.
if ("Draft".equals(variantFromTransformation)) {
    // The returned lambda is the build phase. Each call creates new cell views for the template
    // API it is given and adds its rows there, then hands back an update provider bound to exactly
    // those cells. Calling it twice builds two independent sets of cells, each with its own
    // provider.
    return (templateAPI, templateObject, extraObject, boxType, formattingClass) -> {

        // Every cell view below is created with this context taken from the template API, so the
        // cells are created for the view that this API is filling.
        final Context context = templateAPI.getViewContext();
        final PromotionLoyaltyProgramTemplateValue promotionLoyaltyProgramTemplateValue = (PromotionLoyaltyProgramTemplateValue) templateObject;
        // Row
        final N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Row Cell
        final N4TemplateCellView templateCellView0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The last argument, "LoyaltyProgram", is passed again to setImage in the update provider,
        // so the two places use the same string. The third argument is null here.
        final N4TemplateImageCellView imageCell0 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "LoyaltyProgram");
        // Square aspect ratio with centred vertical alignment; the text and value cells use
        // TEXT_BASELINE instead, and only the image and the divider use CENTER.
        imageCell0.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        templateCellView0.setContentView(imageCell0);
        // A span of 5 covers this row and the four rows added after it, rows 0 to 4. Each of those
        // four begins with a null cell in the first position, the column this image occupies.
        // Adding or removing a row means changing this span and the null placeholders together, or
        // the image would cover the wrong number of rows.
        templateCellView0.setRowSpan(5);
        row0.addCell(templateCellView0);
        // Row Cell
        final N4TemplateCellView templateCellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Name cell: an AUTO_SIZE container with PRIMARY text, left-aligned. The right-hand value
        // cell in this row uses a CONTENT_SIZE container instead.
        final N4TemplateTextCellView textCellView0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Every text cell in these layouts sets line spacing 2 and TEXT_BASELINE alignment. The
        // value cells set only TEXT_BASELINE, so all content cells in a row use the same vertical
        // alignment.
        textCellView0.setLineSpacing(2);
        textCellView0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView1.setContentView(textCellView0);
        row0.addCell(templateCellView1);
        // Row Cell
        final N4TemplateCellView templateCellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Right-hand value cell of the first row, right-aligned in a CONTENT_SIZE container. In
        // Draft the update provider fills it with the lastSavedDate label and value.
        final N4TemplateValueCellView valueCellView0 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCellView0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCellView0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView2.setContentView(valueCellView0);
        row0.addCell(templateCellView2);
        // Rows are added to templateAPI in display order, and the row span set above counts from
        // this first row.
        templateAPI.addRow(row0);
        // Row
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Row Cell
        row1.addCell(null);
        // Row Cell
        final N4TemplateCellView templateCellView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Target and result cell with SECONDARY text; in Draft it is the only content cell of its
        // row.
        final N4TemplateTextCellView textCellView1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        textCellView1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView1.setLineSpacing(2);
        textCellView1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView3.setContentView(textCellView1);
        row1.addCell(templateCellView3);
        // Draft's second row holds two cells, the null placeholder and the target/result text.
        // Scheduled, Active and Archived add a right-hand value cell at this point.
        templateAPI.addRow(row1);
        // Row
        final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Row Cell
        row2.addCell(null);
        // Row Cell
        final N4TemplateCellView templateCellView4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Limitation info cell with ADDITIONAL text, left-aligned like the other text cells on the
        // left.
        final N4TemplateTextCellView textCellView2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        textCellView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView2.setLineSpacing(2);
        textCellView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView4.setContentView(textCellView2);
        row2.addCell(templateCellView4);
        // Third row: placeholder plus the limitation line, with nothing on the right in Draft.
        templateAPI.addRow(row2);
        // Row
        final N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Row Cell
        row3.addCell(null);
        // Row Cell
        final N4TemplateCellView templateCellView5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Divider cell built with the CONTENT size type, CellSize.NONE and false as its last
        // argument, and centred vertically like the image. The update provider never touches it,
        // so it stays as built.
        final N4TemplateHorizontalDividerCellView horizontalRuleCellView0 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        horizontalRuleCellView0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        templateCellView5.setContentView(horizontalRuleCellView0);
        row3.addCell(templateCellView5);
        // Fourth row; the divider sits between the limitation line above and the description line
        // below.
        templateAPI.addRow(row3);
        // Row
        final N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Row Cell
        row4.addCell(null);
        // Row Cell
        final N4TemplateCellView templateCellView6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Description cell with CONTEXT text, left-aligned.
        final N4TemplateTextCellView textCellView3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        textCellView3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView3.setLineSpacing(2);
        textCellView3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView6.setContentView(textCellView3);
        row4.addCell(templateCellView6);
        // Fifth and last row, the final one covered by the image's span of 5.
        templateAPI.addRow(row4);
        // Update phase: the provider captures the final cell views created above and rewrites
        // their content each time updateTemplate runs. The cell locals must stay final or
        // effectively final for this anonymous class to read them. The template API is not called
        // again here, so updates change content only, not the row structure.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object templateObject2, Object extraObject2, N4TemplateBoxType boxTypeObject, N4BasicTemplateStyleSetType formattingClassObject) {
                // Reads data from templateObject2, the value handed to this update, not from the
                // object the cells were built with, so one set of cells can show a different value
                // later. Any object that is not a PromotionLoyaltyProgramTemplateValue makes this
                // cast throw ClassCastException.
                final PromotionLoyaltyProgramTemplateValue promotionLoyaltyProgramTemplateValue2 = (PromotionLoyaltyProgramTemplateValue) templateObject2;
                // Passes extraObject2 through unchanged, together with the identity image and the
                // same "LoyaltyProgram" string used when the image cell was built.
                imageCell0.setImage(promotionLoyaltyProgramTemplateValue2.getIdentityImage(), extraObject2, "LoyaltyProgram");
                // Cell
                textCellView0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The temporal value and status level for the name cell come from chooseValue with
                // constant arguments only, so nothing in these two calls depends on the value
                // object.
                textCellView0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new builder is made for each cell on every update and given the current value
                // object.
                final N4TemplatePortionBuilder tpb0 = new N4TemplatePortionBuilder(promotionLoyaltyProgramTemplateValue2);
                // Appends the name with a null second argument; every appendValue call in these
                // providers passes null there.
                tpb0.appendValue(promotionLoyaltyProgramTemplateValue2.getName(), null);
                // The builder's spannable text becomes the cell's content.
                textCellView0.setContent(tpb0.getSpannableText());
                // Cell
                valueCellView0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCellView0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder tpb1 = new N4TemplatePortionBuilder(promotionLoyaltyProgramTemplateValue2);
                tpb1.appendLabel();
                // Label pattern used by every right-hand value cell: appendLabel, the translated
                // label key, endLabel, then the value appended after the label is closed. Here the
                // key is the lastSavedDate label, and the value comes from getLastSavedDate.
                tpb1.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionLoyaltyProgramTemplateValue.lastSavedDate.label");
                tpb1.endLabel();
                tpb1.appendValue(promotionLoyaltyProgramTemplateValue2.getLastSavedDate(), null);
                valueCellView0.setContent(tpb1.getSpannableText());
                // Cell
                textCellView1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder tpb2 = new N4TemplatePortionBuilder(promotionLoyaltyProgramTemplateValue2);
                // The target/result line is built from selector paths rather than getters: an icon
                // and text for target, a DOT separator, then an icon and text for result. The
                // paths are plain strings, so renaming a property on the value type is not caught
                // at compile time.
                tpb2.appendIconWithSelector("target.icon", false);
                tpb2.appendSelector("target.text", null);
                tpb2.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                tpb2.appendIconWithSelector("result.icon", false);
                tpb2.appendSelector("result.text", null);
                textCellView1.setContent(tpb2.getSpannableText());
                // Cell
                textCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                final N4TemplatePortionBuilder tpb3 = new N4TemplatePortionBuilder(promotionLoyaltyProgramTemplateValue2);
                // Limitation text comes straight from getLimitationInfo, with no label.
                tpb3.appendValue(promotionLoyaltyProgramTemplateValue2.getLimitationInfo(), null);
                textCellView2.setContent(tpb3.getSpannableText());
                // Cell
                textCellView3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textCellView3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                final N4TemplatePortionBuilder tpb4 = new N4TemplatePortionBuilder(promotionLoyaltyProgramTemplateValue2);
                // The description fills the last row's single content cell in Draft.
                tpb4.appendValue(promotionLoyaltyProgramTemplateValue2.getDescription(), null);
                textCellView3.setContent(tpb4.getSpannableText());
            }
        };
    };
}
    // Scheduled variant: the first row shows the start date on the right, and the target/result
    // row gains a right-hand end date.
    if ("Scheduled".equals(variantFromTransformation)) {
        // Same build-then-update shape as Draft, with one more value cell, so the container
        // numbering from templateCellView4 onward is one higher than in Draft.
        return (templateAPI, templateObject, extraObject, boxType, formattingClass) -> {

            final Context context = templateAPI.getViewContext();
            final PromotionLoyaltyProgramTemplateValue promotionLoyaltyProgramTemplateValue = (PromotionLoyaltyProgramTemplateValue) templateObject;
            // Row
            final N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // Row Cell
            final N4TemplateCellView templateCellView0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            final N4TemplateImageCellView imageCell0 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "LoyaltyProgram");
            imageCell0.setAspectRatio(AspectRatio.SQUARE_RATIO);
            imageCell0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            templateCellView0.setContentView(imageCell0);
            // Still spans five rows; Scheduled also builds exactly five rows, and each row after
            // the first starts with null.
            templateCellView0.setRowSpan(5);
            row0.addCell(templateCellView0);
            // Row Cell
            final N4TemplateCellView templateCellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            final N4TemplateTextCellView textCellView0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            textCellView0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            textCellView0.setLineSpacing(2);
            textCellView0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            templateCellView1.setContentView(textCellView0);
            row0.addCell(templateCellView1);
            // Row Cell
            final N4TemplateCellView templateCellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            // Right-hand cell of the first row; Scheduled fills it with the startDate label and
            // value.
            final N4TemplateValueCellView valueCellView0 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            valueCellView0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            valueCellView0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            templateCellView2.setContentView(valueCellView0);
            row0.addCell(templateCellView2);
            templateAPI.addRow(row0);
            // Row
            final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // Row Cell
            row1.addCell(null);
            // Row Cell
            final N4TemplateCellView templateCellView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            final N4TemplateTextCellView textCellView1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            textCellView1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            textCellView1.setLineSpacing(2);
            textCellView1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            templateCellView3.setContentView(textCellView1);
            row1.addCell(templateCellView3);
            // Row Cell
            final N4TemplateCellView templateCellView4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            // End date cell, right-aligned in a CONTENT_SIZE container, using SECONDARY
            // formatting, the same class as the target/result text beside it.
            final N4TemplateValueCellView valueCellView1 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
            valueCellView1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            valueCellView1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            templateCellView4.setContentView(valueCellView1);
            row1.addCell(templateCellView4);
            // Scheduled's second row has three cells: the null placeholder, the target/result text
            // and the end date.
            templateAPI.addRow(row1);
            // Row
            final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // Row Cell
            row2.addCell(null);
            // Row Cell
            final N4TemplateCellView templateCellView5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            final N4TemplateTextCellView textCellView2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
            textCellView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            textCellView2.setLineSpacing(2);
            textCellView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            templateCellView5.setContentView(textCellView2);
            row2.addCell(templateCellView5);
            templateAPI.addRow(row2);
            // Row
            final N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // Row Cell
            row3.addCell(null);
            // Row Cell
            final N4TemplateCellView templateCellView6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            // Divider built with the same arguments as in Draft.
            final N4TemplateHorizontalDividerCellView horizontalRuleCellView0 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
            horizontalRuleCellView0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            templateCellView6.setContentView(horizontalRuleCellView0);
            row3.addCell(templateCellView6);
            templateAPI.addRow(row3);
            // Row
            final N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // Row Cell
            row4.addCell(null);
            // Row Cell
            final N4TemplateCellView templateCellView7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            final N4TemplateTextCellView textCellView3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
            textCellView3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            textCellView3.setLineSpacing(2);
            textCellView3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            templateCellView7.setContentView(textCellView3);
            row4.addCell(templateCellView7);
            templateAPI.addRow(row4);
            // Update provider for Scheduled; it fills six content cells plus the image, each with
            // its own builder.
            return new N4TemplateProvider.TemplateUpdateProvider() {
                @Override
                public void updateTemplate(Object templateObject2, Object extraObject2, N4TemplateBoxType boxTypeObject, N4BasicTemplateStyleSetType formattingClassObject) {
                    final PromotionLoyaltyProgramTemplateValue promotionLoyaltyProgramTemplateValue2 = (PromotionLoyaltyProgramTemplateValue) templateObject2;
                    // Same image call as in Draft: the identity image, the passed-through extra
                    // object and the "LoyaltyProgram" string.
                    imageCell0.setImage(promotionLoyaltyProgramTemplateValue2.getIdentityImage(), extraObject2, "LoyaltyProgram");
                    // Cell
                    textCellView0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    textCellView0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    final N4TemplatePortionBuilder tpb0 = new N4TemplatePortionBuilder(promotionLoyaltyProgramTemplateValue2);
                    // The name is filled exactly as in Draft.
                    tpb0.appendValue(promotionLoyaltyProgramTemplateValue2.getName(), null);
                    textCellView0.setContent(tpb0.getSpannableText());
                    // Cell
                    valueCellView0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    valueCellView0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    final N4TemplatePortionBuilder tpb1 = new N4TemplatePortionBuilder(promotionLoyaltyProgramTemplateValue2);
                    tpb1.appendLabel();
                    // Start date label key; the matching value comes from getStartDate after the
                    // label is closed.
                    tpb1.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionLoyaltyProgramTemplateValue.startDate.label");
                    tpb1.endLabel();
                    tpb1.appendValue(promotionLoyaltyProgramTemplateValue2.getStartDate(), null);
                    valueCellView0.setContent(tpb1.getSpannableText());
                    // Cell
                    textCellView1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    textCellView1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    final N4TemplatePortionBuilder tpb2 = new N4TemplatePortionBuilder(promotionLoyaltyProgramTemplateValue2);
                    // Same target/result selector paths and DOT separator as in Draft.
                    tpb2.appendIconWithSelector("target.icon", false);
                    tpb2.appendSelector("target.text", null);
                    tpb2.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    tpb2.appendIconWithSelector("result.icon", false);
                    tpb2.appendSelector("result.text", null);
                    textCellView1.setContent(tpb2.getSpannableText());
                    // Cell
                    valueCellView1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    valueCellView1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    final N4TemplatePortionBuilder tpb3 = new N4TemplatePortionBuilder(promotionLoyaltyProgramTemplateValue2);
                    tpb3.appendLabel();
                    // End date label and value fill the right-hand cell of the target/result row.
                    tpb3.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionLoyaltyProgramTemplateValue.endDate.label");
                    tpb3.endLabel();
                    tpb3.appendValue(promotionLoyaltyProgramTemplateValue2.getEndDate(), null);
                    valueCellView1.setContent(tpb3.getSpannableText());
                    // Cell
                    textCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    textCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    final N4TemplatePortionBuilder tpb4 = new N4TemplatePortionBuilder(promotionLoyaltyProgramTemplateValue2);
                    // Limitation text, with null as the middle chooseValue argument just above, as
                    // in Draft.
                    tpb4.appendValue(promotionLoyaltyProgramTemplateValue2.getLimitationInfo(), null);
                    textCellView2.setContent(tpb4.getSpannableText());
                    // Cell
                    textCellView3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    textCellView3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    final N4TemplatePortionBuilder tpb5 = new N4TemplatePortionBuilder(promotionLoyaltyProgramTemplateValue2);
                    // Description for the last row's left cell; Scheduled has nothing on its
                    // right.
                    tpb5.appendValue(promotionLoyaltyProgramTemplateValue2.getDescription(), null);
                    textCellView3.setContent(tpb5.getSpannableText());
                }
            };
        };
    }
    // Active variant: adds right-hand values to the first three rows (subscriber count, revenue,
    // cost) and a right-hand rewards summary next to the description.
    if ("Active".equals(variantFromTransformation)) {
        // Builds ten cell containers across the five rows. Among rows 1 to 4, the divider row is
        // the only one with a single non-null cell.
        return (templateAPI, templateObject, extraObject, boxType, formattingClass) -> {
            final Context context = templateAPI.getViewContext();
            final PromotionLoyaltyProgramTemplateValue promotionLoyaltyProgramTemplateValue = (PromotionLoyaltyProgramTemplateValue) templateObject;
            // Row
            final N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // Row Cell
            final N4TemplateCellView templateCellView0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            final N4TemplateImageCellView imageCell0 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "LoyaltyProgram");
            imageCell0.setAspectRatio(AspectRatio.SQUARE_RATIO);
            imageCell0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            templateCellView0.setContentView(imageCell0);
            // A span of 5 again matches the five rows built in this layout.
            templateCellView0.setRowSpan(5);
            row0.addCell(templateCellView0);
            // Row Cell
            final N4TemplateCellView templateCellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            final N4TemplateTextCellView textCellView0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            textCellView0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            textCellView0.setLineSpacing(2);
            textCellView0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            templateCellView1.setContentView(textCellView0);
            row0.addCell(templateCellView1);
            // Row Cell
            final N4TemplateCellView templateCellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            // Subscriber count value cell with PRIMARY formatting, the same class as the name
            // beside it.
            final N4TemplateValueCellView valueCellView0 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            valueCellView0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            valueCellView0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            templateCellView2.setContentView(valueCellView0);
            row0.addCell(templateCellView2);
            templateAPI.addRow(row0);
            // Row
            final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // Row Cell
            row1.addCell(null);
            // Row Cell
            final N4TemplateCellView templateCellView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            final N4TemplateTextCellView textCellView1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            textCellView1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            textCellView1.setLineSpacing(2);
            textCellView1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            templateCellView3.setContentView(textCellView1);
            row1.addCell(templateCellView3);
            // Row Cell
            final N4TemplateCellView templateCellView4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            // Revenue amount cell with SECONDARY formatting beside the SECONDARY target/result
            // text.
            final N4TemplateValueCellView valueCellView1 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
            valueCellView1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            valueCellView1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            templateCellView4.setContentView(valueCellView1);
            row1.addCell(templateCellView4);
            templateAPI.addRow(row1);
            // Row
            final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // Row Cell
            row2.addCell(null);
            // Row Cell
            final N4TemplateCellView templateCellView5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            final N4TemplateTextCellView textCellView2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
            textCellView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            textCellView2.setLineSpacing(2);
            textCellView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            templateCellView5.setContentView(textCellView2);
            row2.addCell(templateCellView5);
            // Row Cell
            final N4TemplateCellView templateCellView6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            // The cost amount cell uses the DERIVED formatting class, unlike the PRIMARY and
            // SECONDARY value cells above. It is right-aligned beside the ADDITIONAL limitation
            // text.
            final N4TemplateValueCellView valueCellView2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
            valueCellView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            valueCellView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            templateCellView6.setContentView(valueCellView2);
            row2.addCell(templateCellView6);
            // The third row now holds three cells: the placeholder, the limitation text and the
            // cost.
            templateAPI.addRow(row2);
            // Row
            final N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // Row Cell
            row3.addCell(null);
            // Row Cell
            final N4TemplateCellView templateCellView7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            final N4TemplateHorizontalDividerCellView horizontalRuleCellView0 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
            horizontalRuleCellView0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            templateCellView7.setContentView(horizontalRuleCellView0);
            row3.addCell(templateCellView7);
            templateAPI.addRow(row3);
            // Row
            final N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // Row Cell
            row4.addCell(null);
            // Row Cell
            final N4TemplateCellView templateCellView8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            final N4TemplateTextCellView textCellView3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
            textCellView3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            textCellView3.setLineSpacing(2);
            textCellView3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            templateCellView8.setContentView(textCellView3);
            row4.addCell(templateCellView8);
            // Row Cell
            final N4TemplateCellView templateCellView9 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            // Rewards summary cell: a text cell, not a value cell, with CONTEXT formatting like
            // the description but right-aligned in a CONTENT_SIZE container.
            final N4TemplateTextCellView textCellView4 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
            textCellView4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            textCellView4.setLineSpacing(2);
            textCellView4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            templateCellView9.setContentView(textCellView4);
            row4.addCell(templateCellView9);
            // Fifth row, with the description on the left and the rewards summary on the right.
            templateAPI.addRow(row4);
            // Update provider for Active; it fills eight content cells plus the image.
            return new N4TemplateProvider.TemplateUpdateProvider() {
                @Override
                public void updateTemplate(Object templateObject2, Object extraObject2, N4TemplateBoxType boxTypeObject, N4BasicTemplateStyleSetType formattingClassObject) {
                    final PromotionLoyaltyProgramTemplateValue promotionLoyaltyProgramTemplateValue2 = (PromotionLoyaltyProgramTemplateValue) templateObject2;
                    // Same image call as in the other variants.
                    imageCell0.setImage(promotionLoyaltyProgramTemplateValue2.getIdentityImage(), extraObject2, "LoyaltyProgram");
                    // Cell
                    textCellView0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    textCellView0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    final N4TemplatePortionBuilder tpb0 = new N4TemplatePortionBuilder(promotionLoyaltyProgramTemplateValue2);
                    tpb0.appendValue(promotionLoyaltyProgramTemplateValue2.getName(), null);
                    textCellView0.setContent(tpb0.getSpannableText());
                    // Cell
                    valueCellView0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    valueCellView0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    final N4TemplatePortionBuilder tpb1 = new N4TemplatePortionBuilder(promotionLoyaltyProgramTemplateValue2);
                    tpb1.appendLabel();
                    // Subscriber count label; the value is appended after endLabel from
                    // getSubscriberCount.
                    tpb1.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionLoyaltyProgramTemplateValue.subscriberCount.label");
                    tpb1.endLabel();
                    tpb1.appendValue(promotionLoyaltyProgramTemplateValue2.getSubscriberCount(), null);
                    valueCellView0.setContent(tpb1.getSpannableText());
                    // Cell
                    textCellView1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    textCellView1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    final N4TemplatePortionBuilder tpb2 = new N4TemplatePortionBuilder(promotionLoyaltyProgramTemplateValue2);
                    // The target/result line uses the same selector paths as every other variant.
                    tpb2.appendIconWithSelector("target.icon", false);
                    tpb2.appendSelector("target.text", null);
                    tpb2.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    tpb2.appendIconWithSelector("result.icon", false);
                    tpb2.appendSelector("result.text", null);
                    textCellView1.setContent(tpb2.getSpannableText());
                    // Cell
                    valueCellView1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    valueCellView1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    final N4TemplatePortionBuilder tpb3 = new N4TemplatePortionBuilder(promotionLoyaltyProgramTemplateValue2);
                    tpb3.appendLabel();
                    // Revenue amount label and value for the target/result row.
                    tpb3.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionLoyaltyProgramTemplateValue.revenueAmount.label");
                    tpb3.endLabel();
                    tpb3.appendValue(promotionLoyaltyProgramTemplateValue2.getRevenueAmount(), null);
                    valueCellView1.setContent(tpb3.getSpannableText());
                    // Cell
                    textCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    textCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    final N4TemplatePortionBuilder tpb4 = new N4TemplatePortionBuilder(promotionLoyaltyProgramTemplateValue2);
                    // Limitation text for the third row's left cell.
                    tpb4.appendValue(promotionLoyaltyProgramTemplateValue2.getLimitationInfo(), null);
                    textCellView2.setContent(tpb4.getSpannableText());
                    // Cell
                    valueCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    valueCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    final N4TemplatePortionBuilder tpb5 = new N4TemplatePortionBuilder(promotionLoyaltyProgramTemplateValue2);
                    tpb5.appendLabel();
                    // Cost amount label key; the value comes from getCostAmount.
                    tpb5.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionLoyaltyProgramTemplateValue.costAmount.label");
                    tpb5.endLabel();
                    tpb5.appendValue(promotionLoyaltyProgramTemplateValue2.getCostAmount(), null);
                    valueCellView2.setContent(tpb5.getSpannableText());
                    // Cell
                    textCellView3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    textCellView3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    final N4TemplatePortionBuilder tpb6 = new N4TemplatePortionBuilder(promotionLoyaltyProgramTemplateValue2);
                    // Description for the left cell of the last row.
                    tpb6.appendValue(promotionLoyaltyProgramTemplateValue2.getDescription(), null);
                    textCellView3.setContent(tpb6.getSpannableText());
                    // Cell
                    textCellView4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    textCellView4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    final N4TemplatePortionBuilder tpb7 = new N4TemplatePortionBuilder(promotionLoyaltyProgramTemplateValue2);
                    // Formats a translated pattern with named parameters. toHashMap pairs the key
                    // "used" with the value PathSelector reads at the usedRewardsCount path, and
                    // "issued" with the value at issuedRewardsCount. The keys and paths are plain
                    // strings, so nothing here checks them against the translation or the value
                    // type at compile time.
                    tpb7.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionLoyaltyProgramTemplateValue.rewardsUsedAndIssued.format", N4TemplateBuilderBase.toHashMap("used", PathSelector.select(promotionLoyaltyProgramTemplateValue2, "usedRewardsCount"), "issued", PathSelector.select(promotionLoyaltyProgramTemplateValue2, "issuedRewardsCount")));
                    // A DOT separator between the rewards part and the never-completed part, the
                    // same separator type used in the target/result line.
                    tpb7.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    // Second formatted part, with one parameter, "info", read from the
                    // neverCompletedInfo path.
                    tpb7.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionLoyaltyProgramTemplateValue.neverCompleted.format", N4TemplateBuilderBase.toHashMap("info", PathSelector.select(promotionLoyaltyProgramTemplateValue2, "neverCompletedInfo")));
                    textCellView4.setContent(tpb7.getSpannableText());
                }
            };
        };
    }
    // Archived variant: builds the same rows, cells, formatting classes and content as Active, but
    // from its own separate copy of the code, so an edit to one layout is not picked up by the
    // other.
    if ("Archived".equals(variantFromTransformation)) {
        // Build phase for Archived; its ten cell containers and their settings match Active one
        // for one.
        return (templateAPI, templateObject, extraObject, boxType, formattingClass) -> {

            final Context context = templateAPI.getViewContext();
            final PromotionLoyaltyProgramTemplateValue promotionLoyaltyProgramTemplateValue = (PromotionLoyaltyProgramTemplateValue) templateObject;
            // Row
            final N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // Row Cell
            final N4TemplateCellView templateCellView0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            final N4TemplateImageCellView imageCell0 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "LoyaltyProgram");
            imageCell0.setAspectRatio(AspectRatio.SQUARE_RATIO);
            imageCell0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            templateCellView0.setContentView(imageCell0);
            // Five-row span, covering this row and the four rows added below it.
            templateCellView0.setRowSpan(5);
            row0.addCell(templateCellView0);
            // Row Cell
            final N4TemplateCellView templateCellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            final N4TemplateTextCellView textCellView0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            textCellView0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            textCellView0.setLineSpacing(2);
            textCellView0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            templateCellView1.setContentView(textCellView0);
            row0.addCell(templateCellView1);
            // Row Cell
            final N4TemplateCellView templateCellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            final N4TemplateValueCellView valueCellView0 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            valueCellView0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            valueCellView0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            templateCellView2.setContentView(valueCellView0);
            row0.addCell(templateCellView2);
            templateAPI.addRow(row0);
            // Row
            final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // Row Cell
            row1.addCell(null);
            // Row Cell
            final N4TemplateCellView templateCellView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            final N4TemplateTextCellView textCellView1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            textCellView1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            textCellView1.setLineSpacing(2);
            textCellView1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            templateCellView3.setContentView(textCellView1);
            row1.addCell(templateCellView3);
            // Row Cell
            final N4TemplateCellView templateCellView4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            final N4TemplateValueCellView valueCellView1 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
            valueCellView1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            valueCellView1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            templateCellView4.setContentView(valueCellView1);
            row1.addCell(templateCellView4);
            templateAPI.addRow(row1);
            // Row
            final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // Row Cell
            row2.addCell(null);
            // Row Cell
            final N4TemplateCellView templateCellView5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            final N4TemplateTextCellView textCellView2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
            textCellView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            textCellView2.setLineSpacing(2);
            textCellView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            templateCellView5.setContentView(textCellView2);
            row2.addCell(templateCellView5);
            // Row Cell
            final N4TemplateCellView templateCellView6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            // Cost cell in DERIVED formatting, as in Active.
            final N4TemplateValueCellView valueCellView2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
            valueCellView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            valueCellView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            templateCellView6.setContentView(valueCellView2);
            row2.addCell(templateCellView6);
            templateAPI.addRow(row2);
            // Row
            final N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // Row Cell
            row3.addCell(null);
            // Row Cell
            final N4TemplateCellView templateCellView7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            final N4TemplateHorizontalDividerCellView horizontalRuleCellView0 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
            horizontalRuleCellView0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            templateCellView7.setContentView(horizontalRuleCellView0);
            row3.addCell(templateCellView7);
            templateAPI.addRow(row3);
            // Row
            final N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // Row Cell
            row4.addCell(null);
            // Row Cell
            final N4TemplateCellView templateCellView8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            final N4TemplateTextCellView textCellView3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
            textCellView3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            textCellView3.setLineSpacing(2);
            textCellView3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            templateCellView8.setContentView(textCellView3);
            row4.addCell(templateCellView8);
            // Row Cell
            final N4TemplateCellView templateCellView9 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            // Right-aligned CONTEXT text cell for the rewards summary, as in Active.
            final N4TemplateTextCellView textCellView4 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
            textCellView4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            textCellView4.setLineSpacing(2);
            textCellView4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            templateCellView9.setContentView(textCellView4);
            row4.addCell(templateCellView9);
            templateAPI.addRow(row4);
            // Update provider for Archived; it fills the same eight cells as the Active provider,
            // with the same getters, label keys and format keys.
            return new N4TemplateProvider.TemplateUpdateProvider() {
                @Override
                public void updateTemplate(Object templateObject2, Object extraObject2, N4TemplateBoxType boxTypeObject, N4BasicTemplateStyleSetType formattingClassObject) {
                    final PromotionLoyaltyProgramTemplateValue promotionLoyaltyProgramTemplateValue2 = (PromotionLoyaltyProgramTemplateValue) templateObject2;
                    // Same image call as in the other variants.
                    imageCell0.setImage(promotionLoyaltyProgramTemplateValue2.getIdentityImage(), extraObject2, "LoyaltyProgram");
                    // Cell
                    textCellView0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    textCellView0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    final N4TemplatePortionBuilder tpb0 = new N4TemplatePortionBuilder(promotionLoyaltyProgramTemplateValue2);
                    tpb0.appendValue(promotionLoyaltyProgramTemplateValue2.getName(), null);
                    textCellView0.setContent(tpb0.getSpannableText());
                    // Cell
                    valueCellView0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    valueCellView0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    final N4TemplatePortionBuilder tpb1 = new N4TemplatePortionBuilder(promotionLoyaltyProgramTemplateValue2);
                    tpb1.appendLabel();
                    // Subscriber count label and value, with the same key as in Active.
                    tpb1.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionLoyaltyProgramTemplateValue.subscriberCount.label");
                    tpb1.endLabel();
                    tpb1.appendValue(promotionLoyaltyProgramTemplateValue2.getSubscriberCount(), null);
                    valueCellView0.setContent(tpb1.getSpannableText());
                    // Cell
                    textCellView1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    textCellView1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    final N4TemplatePortionBuilder tpb2 = new N4TemplatePortionBuilder(promotionLoyaltyProgramTemplateValue2);
                    // Same target/result selector paths as in Active.
                    tpb2.appendIconWithSelector("target.icon", false);
                    tpb2.appendSelector("target.text", null);
                    tpb2.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    tpb2.appendIconWithSelector("result.icon", false);
                    tpb2.appendSelector("result.text", null);
                    textCellView1.setContent(tpb2.getSpannableText());
                    // Cell
                    valueCellView1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    valueCellView1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    final N4TemplatePortionBuilder tpb3 = new N4TemplatePortionBuilder(promotionLoyaltyProgramTemplateValue2);
                    tpb3.appendLabel();
                    tpb3.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionLoyaltyProgramTemplateValue.revenueAmount.label");
                    tpb3.endLabel();
                    tpb3.appendValue(promotionLoyaltyProgramTemplateValue2.getRevenueAmount(), null);
                    valueCellView1.setContent(tpb3.getSpannableText());
                    // Cell
                    textCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    textCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    final N4TemplatePortionBuilder tpb4 = new N4TemplatePortionBuilder(promotionLoyaltyProgramTemplateValue2);
                    // Limitation text for the third row.
                    tpb4.appendValue(promotionLoyaltyProgramTemplateValue2.getLimitationInfo(), null);
                    textCellView2.setContent(tpb4.getSpannableText());
                    // Cell
                    valueCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    valueCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    final N4TemplatePortionBuilder tpb5 = new N4TemplatePortionBuilder(promotionLoyaltyProgramTemplateValue2);
                    tpb5.appendLabel();
                    // Cost amount label and value for the DERIVED cell.
                    tpb5.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionLoyaltyProgramTemplateValue.costAmount.label");
                    tpb5.endLabel();
                    tpb5.appendValue(promotionLoyaltyProgramTemplateValue2.getCostAmount(), null);
                    valueCellView2.setContent(tpb5.getSpannableText());
                    // Cell
                    textCellView3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    textCellView3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    final N4TemplatePortionBuilder tpb6 = new N4TemplatePortionBuilder(promotionLoyaltyProgramTemplateValue2);
                    // Description for the last row's left cell.
                    tpb6.appendValue(promotionLoyaltyProgramTemplateValue2.getDescription(), null);
                    textCellView3.setContent(tpb6.getSpannableText());
                    // Cell
                    textCellView4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    textCellView4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    final N4TemplatePortionBuilder tpb7 = new N4TemplatePortionBuilder(promotionLoyaltyProgramTemplateValue2);
                    // Rewards-used-and-issued format, with the parameters "used" and "issued" read
                    // by path from the value object, as in Active.
                    tpb7.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionLoyaltyProgramTemplateValue.rewardsUsedAndIssued.format", N4TemplateBuilderBase.toHashMap("used", PathSelector.select(promotionLoyaltyProgramTemplateValue2, "usedRewardsCount"), "issued", PathSelector.select(promotionLoyaltyProgramTemplateValue2, "issuedRewardsCount")));
                    tpb7.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    // Never-completed format with its single "info" parameter, placed after the
                    // DOT separator.
                    tpb7.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionLoyaltyProgramTemplateValue.neverCompleted.format", N4TemplateBuilderBase.toHashMap("info", PathSelector.select(promotionLoyaltyProgramTemplateValue2, "neverCompletedInfo")));
                    textCellView4.setContent(tpb7.getSpannableText());
                }
            };
        };
    }
        }
        // Reached when the parent or className test fails, or when the variant is none of Draft,
        // Scheduled, Active or Archived. In these cases callers get null rather than an exception.
        return null;
    }

}
