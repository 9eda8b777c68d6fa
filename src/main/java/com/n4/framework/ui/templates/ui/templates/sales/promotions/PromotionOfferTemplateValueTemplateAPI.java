/*
 * Builds the list rows for a promotion offer, in one of four variants chosen by the offer's
 * variantID. getTemplateIDFor checks the usage and class name, then evaluates a small JSON
 * selection against the object. It returns a function that, when the caller invokes it, runs the
 * builder for Draft, Scheduled, Active or Archived. Each builder works in two steps: it first adds
 * five rows of styled cell views to the given row API, then returns an update provider whose
 * updateTemplate fills those same captured cells from an offer. The four variants share the image
 * column, name, target/result line, limitation text, divider and description, and differ in the
 * right-hand values and the date line.
 */
package com.n4.framework.ui.templates.ui.templates.sales.promotions;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.promotions.PromotionOfferTemplateValue;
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
 * Has no fields, so each method works only on its arguments and on the cell views it creates
 * itself. The four builders are static and are reached only through the lambdas that
 * getTemplateIDFor returns.
 */
public class PromotionOfferTemplateValueTemplateAPI extends N4TemplateAPIBase
{
    /**
     * Returns null, meaning this class offers no template, in three cases: an unsupported usage, a
     * non-null class name other than the promotion offer's, or a variantID that matches none of
     * the four names. Otherwise it returns a lambda, and no view is built until the caller invokes
     * it. For example, usage PLACARD_HEADER with className null and variantID Scheduled yields the
     * lambda for createScheduledVariantProvider, while variantID scheduled in lower case yields
     * null, because the comparisons are exact and case-sensitive.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object obj, int position, String usage, int internaluse, String className)
    {
        // Only these two usages are served. Any other usage, including null (the literal's equals
        // returns false for it), returns here before the object is read.
        if (!("PLACARD_LIST".equals(usage) || "PLACARD_HEADER".equals(usage)))
        {
            return null;
        }
        // A null className counts as a match, so callers that pass no class name still go on to
        // the variant check. Only a non-null name must equal this string exactly.
        if (className != null && !className.equals("n4.ui.templates.sales.promotions.PromotionOfferTemplateValue.PromotionOffer"))
        {
            return null;
        }
        // the template variant is chosen by the object's variantID
        String transformationJson = "{\"Select\":\"obj##variantID\"}";
        // The selection text is parsed again on every call rather than kept in a field, so each
        // template lookup pays for one parse and one transform.
        JSONTransformator.JTLElement jtl = JSONTransformator.transformationFromJSON(transformationJson);
        // A null parse result becomes an IllegalArgumentException, so a broken selection spec
        // stops the lookup with an error instead of quietly returning no template.
        if (jtl == null)
        {
            throw new IllegalArgumentException("Generated JTL is invalid");
        }
        // The environment binds the name obj, which the selection string refers to, to the object
        // being placed. The same object is also passed to transform as its input.
        Map<String, Object> environment = new HashMap<String, Object>();
        environment.put("obj", obj);
        // The cast throws ClassCastException if the selected value is not a String. A null result
        // passes the cast, matches none of the four names below and leads to the final return
        // null.
        String variantName = (String)JSONTransformator.transform(jtl, obj, environment);
        if ("Draft".equals(variantName))
        {
            // Each lambda forwards its five arguments unchanged and in the same order. Its first
            // argument therefore becomes the row API that cells are added to, and its second
            // becomes the raw object. The lambda's parameter names differ from the builder's, but
            // only position matters.
            return (internalContext, updateContext, extraContext, boxType, styleSetType) -> createDraftVariantProvider(internalContext, updateContext, extraContext, boxType, styleSetType);
        }
        if ("Scheduled".equals(variantName))
        {
            // Scheduled has the same forwarding as Draft. Only the builder that receives the
            // arguments changes.
            return (internalContext, updateContext, extraContext, boxType, styleSetType) -> createScheduledVariantProvider(internalContext, updateContext, extraContext, boxType, styleSetType);
        }
        if ("Active".equals(variantName))
        {
            // Active is chosen here. Its builder adds the most cells of the four, with a
            // right-hand cell in every row except the divider row.
            return (internalContext, updateContext, extraContext, boxType, styleSetType) -> createActiveVariantProvider(internalContext, updateContext, extraContext, boxType, styleSetType);
        }
        if ("Archived".equals(variantName))
        {
            // Archived has the same cell set as Active and differs only in one translation key in
            // the last row.
            return (internalContext, updateContext, extraContext, boxType, styleSetType) -> createArchivedVariantProvider(internalContext, updateContext, extraContext, boxType, styleSetType);
        }
        // Reached for any variantID other than the four exact names, including null.
        return null;
    }

    /**
     * Builds the Draft layout into api and returns the provider that fills it. It adds five rows:
     * image, name and last-saved date; the target/result line; limitation info; a divider; and the
     * description. Draft is the only variant with a single cell after the placeholder in the
     * second row, since it has no right-hand value there.
     */
    private static N4TemplateProvider.TemplateUpdateProvider createDraftVariantProvider(N4TemplateRowAPI api, Object rawObject, Object extraContext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
    {
        // Every cell view constructor below needs the view context, so it is read from the row API
        // once and shared.
        Context context = api.getViewContext();

        PromotionOfferTemplateValue object = (PromotionOfferTemplateValue)rawObject;

        // Row 0 holds three cells: the image in column 0, the name in column 1 and a right-aligned
        // value in column 2. Cell variables are named cell_R_C, where R is one more than the row
        // variable's index and C is the column, so cell_1_2 lives in row_0, column 2.
        N4TemplateRow row_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell_1_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The image view is created with null as its third argument. The actual image arrives
        // later through setImage in updateTemplate, which passes the same "Offer" string again.
        N4TemplateImageCellView cell_1_0_image = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "Offer");
        // The image is square and centered vertically. It is the only graphic cell in this layout.
        cell_1_0_image.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell_1_0_image.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cell_1_0.setContentView(cell_1_0_image);
            // The span of five equals the number of rows this method adds (row_0 to row_4). If
            // rows are added or removed, this span and the null placeholders in the later rows
            // must change together, or column 0 stops lining up.
            cell_1_0.setRowSpan(5);
        row_0.addCell(cell_1_0);

        N4TemplateCellView cell_1_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The name uses PRIMARY formatting and TEXT_BASELINE alignment, the same vertical
        // alignment as the value cell beside it, so both sit on the same baseline.
        N4TemplateTextCellView cell_1_1_text = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell_1_1_text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Line spacing 2 is set on every text cell in this class, but never on value or image
        // cells.
        cell_1_1_text.setLineSpacing(2);
        cell_1_1_text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_1_1.setContentView(cell_1_1_text);
        row_0.addCell(cell_1_1);

        // The right-hand cell uses CONTENT_SIZE, while the name to its left uses AUTO_SIZE. Every
        // right-hand cell in this class follows that pairing.
        N4TemplateCellView cell_1_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // This is a value cell rather than a text cell. Its content is a translated label followed
        // by the offer's value, both built in updateTemplate.
        N4TemplateValueCellView cell_1_2_value = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell_1_2_value.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell_1_2_value.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_1_2.setContentView(cell_1_2_value);
        row_0.addCell(cell_1_2);
        // Rows are appended to api in call order, so the order of these addRow calls sets the
        // order of the rows.
        api.addRow(row_0);

        N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Null fills column 0, which the image spanning from row 0 occupies, so the text cell
        // added next is column 1, as its name cell_2_1 says.
        row_1.addCell(null);

        N4TemplateCellView cell_2_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // SECONDARY formatting for the line that later holds the target and result icons and
        // texts.
        N4TemplateTextCellView cell_2_1_text = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell_2_1_text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_2_1_text.setLineSpacing(2);
        cell_2_1_text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_2_1.setContentView(cell_2_1_text);
        row_1.addCell(cell_2_1);
        // Draft ends this row after one cell. Scheduled, Active and Archived add a right-aligned
        // value here.
        api.addRow(row_1);

        N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The same column 0 placeholder as in row 1. Each of rows 1 to 4 starts with one.
        row_2.addCell(null);

        N4TemplateCellView cell_3_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // ADDITIONAL formatting for the limitation info that updateTemplate writes.
        N4TemplateTextCellView cell_3_1_text = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell_3_1_text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_3_1_text.setLineSpacing(2);
        cell_3_1_text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_3_1.setContentView(cell_3_1_text);
        row_2.addCell(cell_3_1);
        api.addRow(row_2);

        N4TemplateRow row_3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row_3.addCell(null);

        N4TemplateCellView cell_4_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The divider sits alone in column 1 of row 3. updateTemplate never touches it, so its
        // look is fixed here at build time.
        N4TemplateHorizontalDividerCellView cell_4_1_divider = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cell_4_1_divider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cell_4_1.setContentView(cell_4_1_divider);
        row_3.addCell(cell_4_1);
        api.addRow(row_3);

        N4TemplateRow row_4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The placeholder keeps the description in column 1, the last row under the image span.
        row_4.addCell(null);

        N4TemplateCellView cell_5_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // CONTEXT formatting for the description, the only cell in Draft's last row.
        N4TemplateTextCellView cell_5_1_text = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell_5_1_text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_5_1_text.setLineSpacing(2);
        cell_5_1_text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_5_1.setContentView(cell_5_1_text);
        row_4.addCell(cell_5_1);
        api.addRow(row_4);


        // The anonymous provider captures the content views created above and writes only to them.
        // Each provider returned here therefore updates the rows that this same call added to api.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object updateContext, Object contextObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
            {
                // The cast uses the update argument, not the rawObject seen at build time. Passing
                // anything other than a PromotionOfferTemplateValue throws ClassCastException at
                // this line.
                PromotionOfferTemplateValue object = (PromotionOfferTemplateValue)updateContext;

               // contextObject is passed through to the image view together with the offer's
               // identity image. This is the only use of contextObject in this method.
               cell_1_0_image.setImage(object.getIdentityImage() , contextObject, "Offer");

               // Temporal value and status level are set on each cell before its content. In rows
               // 0 and 1 both fallback arguments to chooseValue are NONE, and the first argument
               // is always null.
               cell_1_1_text.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
               cell_1_1_text.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
               // A new portion builder is made for each cell on every update, bound to the offer.
               // Its spannable text becomes the cell content, so nothing carries over from earlier
               // updates through the builder.
               N4TemplatePortionBuilder portionBuilder_1 = new N4TemplatePortionBuilder(object);

               // The name is the whole content of the name cell, with no label portion in front.
               portionBuilder_1.appendValue(object.getName(), null);
               cell_1_1_text.setContent(portionBuilder_1.getSpannableText());

               // The value cell gets the same temporal and status settings as the name cell, with
               // the arguments spread over several lines.
               cell_1_2_value.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                   null,
                   TemporalValue.NONE,
                   TemporalValue.NONE
                ));
               cell_1_2_value.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
               N4TemplatePortionBuilder portionBuilder_2 = new N4TemplatePortionBuilder(object);
              // Label portion: the translated label is wrapped between appendLabel and endLabel,
              // and the value is appended only after endLabel closes the label.
              portionBuilder_2.appendLabel();
              // Draft shows the last-saved date in row 0's value slot, where Scheduled shows
              // startDate and Active and Archived show usedCount.
              portionBuilder_2.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionOfferTemplateValue.lastSavedDate.label");
              portionBuilder_2.endLabel();

               portionBuilder_2.appendValue(object.getLastSavedDate(), null);
               cell_1_2_value.setContent(portionBuilder_2.getSpannableText());

               cell_2_1_text.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
               cell_2_1_text.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
               N4TemplatePortionBuilder portionBuilder_4 = new N4TemplatePortionBuilder(object);

               // The target and result parts are read by selector path from the builder's object
               // rather than through getters. Each pair is an icon followed by its text, with a
               // DOT separator between the two pairs.
               portionBuilder_4.appendIconWithSelector("target.icon" , false);
               portionBuilder_4.appendSelector("target.text", null);
               portionBuilder_4.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
               portionBuilder_4.appendIconWithSelector("result.icon" , false);
               portionBuilder_4.appendSelector("result.text", null);
               cell_2_1_text.setContent(portionBuilder_4.getSpannableText());

               // Rows 2 and 4 pass null as the second chooseValue argument, unlike rows 0 and 1,
               // which pass NONE. The last argument is NONE in both forms.
               cell_3_1_text.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
               cell_3_1_text.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
               N4TemplatePortionBuilder portionBuilder_5 = new N4TemplatePortionBuilder(object);

               // Limitation info fills the ADDITIONAL cell in the third row. The divider row after
               // it has nothing to fill and is skipped.
               portionBuilder_5.appendValue(object.getLimitationInfo(), null);
               cell_3_1_text.setContent(portionBuilder_5.getSpannableText());

               cell_5_1_text.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
               cell_5_1_text.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
               N4TemplatePortionBuilder portionBuilder_6 = new N4TemplatePortionBuilder(object);

               // The description is the last content written. In Draft it has no neighbour cell in
               // its row.
               portionBuilder_6.appendValue(object.getDescription(), null);
               cell_5_1_text.setContent(portionBuilder_6.getSpannableText());
            }
        };


    }

    /**
     * Builds the Scheduled layout: the same five rows as Draft, plus a right-hand SECONDARY value
     * cell in row 1 for the end date. Row 0's value slot shows startDate instead of the last-saved
     * date. Rows 2 and 4 still hold a single cell after their placeholder, as in Draft.
     */
    private static N4TemplateProvider.TemplateUpdateProvider createScheduledVariantProvider(N4TemplateRowAPI api, Object rawObject, Object extraContext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
    {
        // The context is read once and shared by all cell constructors, as in the other builders.
        Context context = api.getViewContext();

        PromotionOfferTemplateValue object = (PromotionOfferTemplateValue)rawObject;

        N4TemplateRow row_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell_1_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateImageCellView cell_1_0_image = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "Offer");
        cell_1_0_image.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell_1_0_image.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cell_1_0.setContentView(cell_1_0_image);
            // The span of five again matches the five addRow calls in this method.
            cell_1_0.setRowSpan(5);
        row_0.addCell(cell_1_0);

        N4TemplateCellView cell_1_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The name cell is the same as in Draft: PRIMARY formatting, left-aligned, on the text
        // baseline.
        N4TemplateTextCellView cell_1_1_text = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell_1_1_text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_1_1_text.setLineSpacing(2);
        cell_1_1_text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_1_1.setContentView(cell_1_1_text);
        row_0.addCell(cell_1_1);

        N4TemplateCellView cell_1_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Row 0's value cell is PRIMARY, like the name beside it. It receives the start date in
        // updateTemplate.
        N4TemplateValueCellView cell_1_2_value = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell_1_2_value.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell_1_2_value.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_1_2.setContentView(cell_1_2_value);
        row_0.addCell(cell_1_2);
        api.addRow(row_0);

        N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The placeholder for the image column makes the two cells that follow columns 1 and 2,
        // matching their names cell_2_1 and cell_2_2.
        row_1.addCell(null);

        N4TemplateCellView cell_2_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell_2_1_text = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell_2_1_text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_2_1_text.setLineSpacing(2);
        cell_2_1_text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_2_1.setContentView(cell_2_1_text);
        row_1.addCell(cell_2_1);

        // The second right-hand cell in row 1, which Draft has no counterpart for. It holds the
        // end date.
        N4TemplateCellView cell_2_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // SECONDARY value formatting matches the SECONDARY text on the left of the same row.
        N4TemplateValueCellView cell_2_2_value = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell_2_2_value.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell_2_2_value.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_2_2.setContentView(cell_2_2_value);
        row_1.addCell(cell_2_2);
        // Row 1 is complete here with three entries: placeholder, target/result text and end date.
        api.addRow(row_1);

        N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row_2.addCell(null);

        N4TemplateCellView cell_3_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Limitation info is again the only content cell in row 2 for Scheduled. The right-hand
        // cost column appears only in Active and Archived.
        N4TemplateTextCellView cell_3_1_text = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell_3_1_text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_3_1_text.setLineSpacing(2);
        cell_3_1_text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_3_1.setContentView(cell_3_1_text);
        row_2.addCell(cell_3_1);
        api.addRow(row_2);

        N4TemplateRow row_3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row_3.addCell(null);

        N4TemplateCellView cell_4_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The divider row is the same in all four variants and gets no content on update.
        N4TemplateHorizontalDividerCellView cell_4_1_divider = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cell_4_1_divider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cell_4_1.setContentView(cell_4_1_divider);
        row_3.addCell(cell_4_1);
        api.addRow(row_3);

        N4TemplateRow row_4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row_4.addCell(null);

        N4TemplateCellView cell_5_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Description cell in CONTEXT formatting. Scheduled has no right-hand date line in this
        // row.
        N4TemplateTextCellView cell_5_1_text = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell_5_1_text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_5_1_text.setLineSpacing(2);
        cell_5_1_text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_5_1.setContentView(cell_5_1_text);
        row_4.addCell(cell_5_1);
        api.addRow(row_4);


        // Same capture pattern as Draft. This updateTemplate also fills cell_2_2_value, which
        // exists only because this builder created it.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object updateContext, Object contextObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
            {
                // The cast fails with ClassCastException for any object that is not a
                // PromotionOfferTemplateValue.
                PromotionOfferTemplateValue object = (PromotionOfferTemplateValue)updateContext;

               cell_1_0_image.setImage(object.getIdentityImage() , contextObject, "Offer");

               cell_1_1_text.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
               cell_1_1_text.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
               N4TemplatePortionBuilder portionBuilder_1 = new N4TemplatePortionBuilder(object);

               // The name comes from the getter and has no label portion.
               portionBuilder_1.appendValue(object.getName(), null);
               cell_1_1_text.setContent(portionBuilder_1.getSpannableText());

               cell_1_2_value.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                   null,
                   TemporalValue.NONE,
                   TemporalValue.NONE
                ));
               cell_1_2_value.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
               N4TemplatePortionBuilder portionBuilder_2 = new N4TemplatePortionBuilder(object);
              portionBuilder_2.appendLabel();
              // startDate takes the place of Draft's lastSavedDate label and value in row 0.
              portionBuilder_2.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionOfferTemplateValue.startDate.label");
              portionBuilder_2.endLabel();

               portionBuilder_2.appendValue(object.getStartDate(), null);
               cell_1_2_value.setContent(portionBuilder_2.getSpannableText());

               cell_2_1_text.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
               cell_2_1_text.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
               N4TemplatePortionBuilder portionBuilder_4 = new N4TemplatePortionBuilder(object);

               // The target/result line is built the same way in all four variants.
               portionBuilder_4.appendIconWithSelector("target.icon" , false);
               portionBuilder_4.appendSelector("target.text", null);
               portionBuilder_4.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
               portionBuilder_4.appendIconWithSelector("result.icon" , false);
               portionBuilder_4.appendSelector("result.text", null);
               cell_2_1_text.setContent(portionBuilder_4.getSpannableText());

               // The end date fills row 1's right-hand cell with its own label portion, using the
               // same label-then-value order as row 0.
               cell_2_2_value.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                   null,
                   TemporalValue.NONE,
                   TemporalValue.NONE
                ));
               cell_2_2_value.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
               N4TemplatePortionBuilder portionBuilder_7 = new N4TemplatePortionBuilder(object);
              portionBuilder_7.appendLabel();
              // The label key for the end date, translated through appendTranslate inside the
              // label portion.
              portionBuilder_7.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionOfferTemplateValue.endDate.label");
              portionBuilder_7.endLabel();

               portionBuilder_7.appendValue(object.getEndDate(), null);
               cell_2_2_value.setContent(portionBuilder_7.getSpannableText());

               cell_3_1_text.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
               cell_3_1_text.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
               N4TemplatePortionBuilder portionBuilder_8 = new N4TemplatePortionBuilder(object);

               // Limitation info in the ADDITIONAL cell, with no right-hand value in this variant.
               portionBuilder_8.appendValue(object.getLimitationInfo(), null);
               cell_3_1_text.setContent(portionBuilder_8.getSpannableText());

               cell_5_1_text.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
               cell_5_1_text.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
               N4TemplatePortionBuilder portionBuilder_9 = new N4TemplatePortionBuilder(object);

               // The description is the last cell written, and Scheduled has no date line beside
               // it.
               portionBuilder_9.appendValue(object.getDescription(), null);
               cell_5_1_text.setContent(portionBuilder_9.getSpannableText());
            }
        };


    }

    /**
     * Builds the Active layout, the widest of the four: each row except the divider row has a
     * right-hand cell. Row 0 shows usedCount, row 1 revenueAmount, row 2 costAmount with DERIVED
     * formatting, and row 4 adds right-aligned text with start and end dates filled into
     * translated formats.
     */
    private static N4TemplateProvider.TemplateUpdateProvider createActiveVariantProvider(N4TemplateRowAPI api, Object rawObject, Object extraContext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
    {
        Context context = api.getViewContext();

        PromotionOfferTemplateValue object = (PromotionOfferTemplateValue)rawObject;

        N4TemplateRow row_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell_1_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateImageCellView cell_1_0_image = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "Offer");
        cell_1_0_image.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell_1_0_image.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cell_1_0.setContentView(cell_1_0_image);
            // Five rows follow, and this span must stay equal to their count.
            cell_1_0.setRowSpan(5);
        row_0.addCell(cell_1_0);

        N4TemplateCellView cell_1_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell_1_1_text = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell_1_1_text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_1_1_text.setLineSpacing(2);
        cell_1_1_text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_1_1.setContentView(cell_1_1_text);
        row_0.addCell(cell_1_1);

        N4TemplateCellView cell_1_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Row 0's value cell receives usedCount in this variant.
        N4TemplateValueCellView cell_1_2_value = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell_1_2_value.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell_1_2_value.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_1_2.setContentView(cell_1_2_value);
        row_0.addCell(cell_1_2);
        api.addRow(row_0);

        N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row_1.addCell(null);

        N4TemplateCellView cell_2_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell_2_1_text = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell_2_1_text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_2_1_text.setLineSpacing(2);
        cell_2_1_text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_2_1.setContentView(cell_2_1_text);
        row_1.addCell(cell_2_1);

        N4TemplateCellView cell_2_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // SECONDARY value cell for revenueAmount, paired with the target/result text on its left.
        N4TemplateValueCellView cell_2_2_value = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell_2_2_value.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell_2_2_value.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_2_2.setContentView(cell_2_2_value);
        row_1.addCell(cell_2_2);
        api.addRow(row_1);

        N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row_2.addCell(null);

        N4TemplateCellView cell_3_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell_3_1_text = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell_3_1_text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_3_1_text.setLineSpacing(2);
        cell_3_1_text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_3_1.setContentView(cell_3_1_text);
        row_2.addCell(cell_3_1);

        N4TemplateCellView cell_3_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // DERIVED formatting appears only for the cost cell, in row 2 of Active and Archived.
        // Every other value cell here is PRIMARY or SECONDARY.
        N4TemplateValueCellView cell_3_2_value = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        cell_3_2_value.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell_3_2_value.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_3_2.setContentView(cell_3_2_value);
        row_2.addCell(cell_3_2);
        // Row 2 holds placeholder, limitation info and cost, three entries like rows 0 and 1 (row
        // 0 has the image in place of the placeholder).
        api.addRow(row_2);

        N4TemplateRow row_3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row_3.addCell(null);

        N4TemplateCellView cell_4_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The divider row stays a single cell in every variant, so it is the only content row
        // without a right-hand cell in Active.
        N4TemplateHorizontalDividerCellView cell_4_1_divider = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cell_4_1_divider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cell_4_1.setContentView(cell_4_1_divider);
        row_3.addCell(cell_4_1);
        api.addRow(row_3);

        N4TemplateRow row_4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row_4.addCell(null);

        N4TemplateCellView cell_5_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell_5_1_text = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell_5_1_text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_5_1_text.setLineSpacing(2);
        cell_5_1_text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_5_1.setContentView(cell_5_1_text);
        row_4.addCell(cell_5_1);

        // Row 4's right cell is a text cell, not a value cell. It receives two translated format
        // strings rather than a label and value, and it shares CONTEXT formatting with the
        // description.
        N4TemplateCellView cell_5_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateTextCellView cell_5_2_text = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell_5_2_text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell_5_2_text.setLineSpacing(2);
        cell_5_2_text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_5_2.setContentView(cell_5_2_text);
        row_4.addCell(cell_5_2);
        // All five rows are now in api, and the image span of five above matches them.
        api.addRow(row_4);


        // The provider captures nine content views here, more than either Draft or Scheduled. All
        // nine are written on every update; the divider is not.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object updateContext, Object contextObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
            {
                // The same cast rule applies: any other type throws ClassCastException.
                PromotionOfferTemplateValue object = (PromotionOfferTemplateValue)updateContext;

               // The identity image is set the same way as in the other variants.
               cell_1_0_image.setImage(object.getIdentityImage() , contextObject, "Offer");

               cell_1_1_text.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
               cell_1_1_text.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
               N4TemplatePortionBuilder portionBuilder_1 = new N4TemplatePortionBuilder(object);

               portionBuilder_1.appendValue(object.getName(), null);
               cell_1_1_text.setContent(portionBuilder_1.getSpannableText());

               cell_1_2_value.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                   null,
                   TemporalValue.NONE,
                   TemporalValue.NONE
                ));
               cell_1_2_value.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
               N4TemplatePortionBuilder portionBuilder_2 = new N4TemplatePortionBuilder(object);
              portionBuilder_2.appendLabel();
              // usedCount label and value replace the date shown in Draft and Scheduled.
              portionBuilder_2.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionOfferTemplateValue.usedCount.label");
              portionBuilder_2.endLabel();

               portionBuilder_2.appendValue(object.getUsedCount(), null);
               cell_1_2_value.setContent(portionBuilder_2.getSpannableText());

               cell_2_1_text.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
               cell_2_1_text.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
               N4TemplatePortionBuilder portionBuilder_4 = new N4TemplatePortionBuilder(object);

               portionBuilder_4.appendIconWithSelector("target.icon" , false);
               portionBuilder_4.appendSelector("target.text", null);
               portionBuilder_4.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
               portionBuilder_4.appendIconWithSelector("result.icon" , false);
               portionBuilder_4.appendSelector("result.text", null);
               cell_2_1_text.setContent(portionBuilder_4.getSpannableText());

               cell_2_2_value.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                   null,
                   TemporalValue.NONE,
                   TemporalValue.NONE
                ));
               cell_2_2_value.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
               N4TemplatePortionBuilder portionBuilder_7 = new N4TemplatePortionBuilder(object);
              portionBuilder_7.appendLabel();
              // revenueAmount takes the end date's place in row 1's right-hand cell.
              portionBuilder_7.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionOfferTemplateValue.revenueAmount.label");
              portionBuilder_7.endLabel();

               portionBuilder_7.appendValue(object.getRevenueAmount(), null);
               cell_2_2_value.setContent(portionBuilder_7.getSpannableText());

               cell_3_1_text.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
               cell_3_1_text.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
               N4TemplatePortionBuilder portionBuilder_8 = new N4TemplatePortionBuilder(object);

               // Limitation info is written as in the other variants, now with a cost cell beside
               // it.
               portionBuilder_8.appendValue(object.getLimitationInfo(), null);
               cell_3_1_text.setContent(portionBuilder_8.getSpannableText());

               cell_3_2_value.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                   null,
                   TemporalValue.NONE,
                   TemporalValue.NONE
                ));
               cell_3_2_value.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
               N4TemplatePortionBuilder portionBuilder_10 = new N4TemplatePortionBuilder(object);
              portionBuilder_10.appendLabel();
              // costAmount is labeled and written into the DERIVED cell in row 2.
              portionBuilder_10.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionOfferTemplateValue.costAmount.label");
              portionBuilder_10.endLabel();

               portionBuilder_10.appendValue(object.getCostAmount(), null);
               cell_3_2_value.setContent(portionBuilder_10.getSpannableText());

               cell_5_1_text.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
               cell_5_1_text.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
               N4TemplatePortionBuilder portionBuilder_12 = new N4TemplatePortionBuilder(object);

               // The description fills the left cell of the last row. The date line goes to its
               // right.
               portionBuilder_12.appendValue(object.getDescription(), null);
               cell_5_1_text.setContent(portionBuilder_12.getSpannableText());

               cell_5_2_text.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
               cell_5_2_text.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
               N4TemplatePortionBuilder portionBuilder_13 = new N4TemplatePortionBuilder(object);

               // Each format key gets one named parameter, date, whose value is read from the
               // offer by path through PathSelector, not through the getter. The two filled
               // formats are joined with a DOT separator. Example: for startDate S and endDate E
               // the cell shows the started text filled with S, a dot, then the ends text filled
               // with E.
               portionBuilder_13.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionOfferTemplateValue.started.format", N4TemplateBuilderBase.toHashMap("date" , PathSelector.select(object, "startDate")));
               portionBuilder_13.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
               // ends.format is the one point where Active differs from Archived, which uses
               // ended.format.
               portionBuilder_13.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionOfferTemplateValue.ends.format", N4TemplateBuilderBase.toHashMap("date" , PathSelector.select(object, "endDate")));
               cell_5_2_text.setContent(portionBuilder_13.getSpannableText());
            }
        };


    }

    /**
     * Builds the Archived layout, identical in rows, cells and formatting to Active. The only
     * difference is the second format key in row 4's right-hand date line: ended instead of ends.
     */
    private static N4TemplateProvider.TemplateUpdateProvider createArchivedVariantProvider(N4TemplateRowAPI api, Object rawObject, Object extraContext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
    {
        Context context = api.getViewContext();

        PromotionOfferTemplateValue object = (PromotionOfferTemplateValue)rawObject;

        N4TemplateRow row_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell_1_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateImageCellView cell_1_0_image = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "Offer");
        cell_1_0_image.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell_1_0_image.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cell_1_0.setContentView(cell_1_0_image);
            // The span of five matches the five rows below, the same as in every variant.
            cell_1_0.setRowSpan(5);
        row_0.addCell(cell_1_0);

        N4TemplateCellView cell_1_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell_1_1_text = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell_1_1_text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_1_1_text.setLineSpacing(2);
        cell_1_1_text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_1_1.setContentView(cell_1_1_text);
        row_0.addCell(cell_1_1);

        N4TemplateCellView cell_1_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView cell_1_2_value = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell_1_2_value.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell_1_2_value.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_1_2.setContentView(cell_1_2_value);
        row_0.addCell(cell_1_2);
        // Row 0 is the same as Active's: image, name and a PRIMARY value cell for usedCount.
        api.addRow(row_0);

        N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row_1.addCell(null);

        N4TemplateCellView cell_2_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell_2_1_text = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell_2_1_text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_2_1_text.setLineSpacing(2);
        cell_2_1_text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_2_1.setContentView(cell_2_1_text);
        row_1.addCell(cell_2_1);

        N4TemplateCellView cell_2_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView cell_2_2_value = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell_2_2_value.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell_2_2_value.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_2_2.setContentView(cell_2_2_value);
        row_1.addCell(cell_2_2);
        // Row 1 has the target/result text and a SECONDARY value cell for revenueAmount.
        api.addRow(row_1);

        N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row_2.addCell(null);

        N4TemplateCellView cell_3_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell_3_1_text = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell_3_1_text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_3_1_text.setLineSpacing(2);
        cell_3_1_text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_3_1.setContentView(cell_3_1_text);
        row_2.addCell(cell_3_1);

        N4TemplateCellView cell_3_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // DERIVED cost cell, as in Active.
        N4TemplateValueCellView cell_3_2_value = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        cell_3_2_value.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell_3_2_value.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_3_2.setContentView(cell_3_2_value);
        row_2.addCell(cell_3_2);
        api.addRow(row_2);

        N4TemplateRow row_3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row_3.addCell(null);

        N4TemplateCellView cell_4_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateHorizontalDividerCellView cell_4_1_divider = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cell_4_1_divider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cell_4_1.setContentView(cell_4_1_divider);
        row_3.addCell(cell_4_1);
        // The divider row is unchanged and gets no content on update.
        api.addRow(row_3);

        N4TemplateRow row_4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row_4.addCell(null);

        N4TemplateCellView cell_5_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell_5_1_text = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell_5_1_text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_5_1_text.setLineSpacing(2);
        cell_5_1_text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_5_1.setContentView(cell_5_1_text);
        row_4.addCell(cell_5_1);

        N4TemplateCellView cell_5_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Right-aligned CONTEXT text cell for the start and end date line.
        N4TemplateTextCellView cell_5_2_text = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell_5_2_text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell_5_2_text.setLineSpacing(2);
        cell_5_2_text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_5_2.setContentView(cell_5_2_text);
        row_4.addCell(cell_5_2);
        api.addRow(row_4);


        // Same update pattern as Active over the same nine captured content views.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object updateContext, Object contextObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
            {
                // A non-offer update object throws ClassCastException here.
                PromotionOfferTemplateValue object = (PromotionOfferTemplateValue)updateContext;

               cell_1_0_image.setImage(object.getIdentityImage() , contextObject, "Offer");

               cell_1_1_text.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
               cell_1_1_text.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
               N4TemplatePortionBuilder portionBuilder_1 = new N4TemplatePortionBuilder(object);

               portionBuilder_1.appendValue(object.getName(), null);
               cell_1_1_text.setContent(portionBuilder_1.getSpannableText());

               cell_1_2_value.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                   null,
                   TemporalValue.NONE,
                   TemporalValue.NONE
                ));
               cell_1_2_value.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
               N4TemplatePortionBuilder portionBuilder_2 = new N4TemplatePortionBuilder(object);
              portionBuilder_2.appendLabel();
              portionBuilder_2.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionOfferTemplateValue.usedCount.label");
              portionBuilder_2.endLabel();

               // usedCount is also shown for archived offers.
               portionBuilder_2.appendValue(object.getUsedCount(), null);
               cell_1_2_value.setContent(portionBuilder_2.getSpannableText());

               cell_2_1_text.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
               cell_2_1_text.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
               N4TemplatePortionBuilder portionBuilder_4 = new N4TemplatePortionBuilder(object);

               portionBuilder_4.appendIconWithSelector("target.icon" , false);
               portionBuilder_4.appendSelector("target.text", null);
               portionBuilder_4.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
               portionBuilder_4.appendIconWithSelector("result.icon" , false);
               portionBuilder_4.appendSelector("result.text", null);
               cell_2_1_text.setContent(portionBuilder_4.getSpannableText());

               cell_2_2_value.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                   null,
                   TemporalValue.NONE,
                   TemporalValue.NONE
                ));
               cell_2_2_value.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
               N4TemplatePortionBuilder portionBuilder_7 = new N4TemplatePortionBuilder(object);
              portionBuilder_7.appendLabel();
              portionBuilder_7.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionOfferTemplateValue.revenueAmount.label");
              portionBuilder_7.endLabel();

               // revenueAmount in row 1's right-hand cell, as in Active.
               portionBuilder_7.appendValue(object.getRevenueAmount(), null);
               cell_2_2_value.setContent(portionBuilder_7.getSpannableText());

               cell_3_1_text.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
               cell_3_1_text.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
               N4TemplatePortionBuilder portionBuilder_8 = new N4TemplatePortionBuilder(object);

               portionBuilder_8.appendValue(object.getLimitationInfo(), null);
               cell_3_1_text.setContent(portionBuilder_8.getSpannableText());

               cell_3_2_value.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                   null,
                   TemporalValue.NONE,
                   TemporalValue.NONE
                ));
               cell_3_2_value.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
               N4TemplatePortionBuilder portionBuilder_10 = new N4TemplatePortionBuilder(object);
              portionBuilder_10.appendLabel();
              portionBuilder_10.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionOfferTemplateValue.costAmount.label");
              portionBuilder_10.endLabel();

               portionBuilder_10.appendValue(object.getCostAmount(), null);
               // costAmount in the DERIVED cell.
               cell_3_2_value.setContent(portionBuilder_10.getSpannableText());

               cell_5_1_text.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
               cell_5_1_text.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
               N4TemplatePortionBuilder portionBuilder_12 = new N4TemplatePortionBuilder(object);

               portionBuilder_12.appendValue(object.getDescription(), null);
               // The description in the last row's left cell.
               cell_5_1_text.setContent(portionBuilder_12.getSpannableText());

               cell_5_2_text.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
               cell_5_2_text.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
               N4TemplatePortionBuilder portionBuilder_13 = new N4TemplatePortionBuilder(object);

               // The start date is read by path and passed as the date parameter of the started
               // format.
               portionBuilder_13.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionOfferTemplateValue.started.format", N4TemplateBuilderBase.toHashMap("date" , PathSelector.select(object, "startDate")));
               portionBuilder_13.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
               // ended.format replaces Active's ends.format. The parameter name and the endDate
               // path stay the same.
               portionBuilder_13.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionOfferTemplateValue.ended.format", N4TemplateBuilderBase.toHashMap("date" , PathSelector.select(object, "endDate")));
               cell_5_2_text.setContent(portionBuilder_13.getSpannableText());
            }
        };


    }
}
