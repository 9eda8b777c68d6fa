/*
 * Chooses and builds the cell layouts that show a PromotionTemplateValue, in two phases.
 * getTemplateIDFor matches a display context and an optional template ID to a lambda. When that
 * lambda is called with a row API, one of four static builders creates the rows and cells, adds
 * the rows to the API and returns an update provider. The provider's updateTemplate then writes
 * the item's image, texts, values and status ribbon into the captured cells, so it depends on its
 * builder having run and touches only the cells that builder made. In card, header and footer
 * contexts, the choice between two card variants depends on the promotion's status type, worked
 * out by a JSON transformation expression.
 */
package com.n4.framework.ui.templates.ui.templates.promotion;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.promotion.PromotionTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRibbonCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Implementation of template API for PromotionTemplateValue
 *
 */
public class PromotionTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Returns a fill function rather than an ID, or null when no layout fits the context and
     * template ID. Blocks are tried in order and the first match returns, so PLACARD_CARD with a
     * null ID is always handled by the first block. The cards block is reached for PLACARD_CARD
     * only when the cards ID is given explicitly. The obj argument is read only by the first
     * block, to pick between the default and active variants.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(final Object obj, int position, String context, int count, String templateID) {

        // A null templateID matches as well as the exact default ID, so callers that name no
        // template get this status-based layout in card, header and footer contexts.
        if(("PLACARD_CARD".equals(context) || "PLACARD_HEADER".equals(context) || "PLACARD_FOOTER".equals(context)  )
            && (templateID == null || templateID.equals("n4.ui.templates.promotion.PromotionTemplateValue.default")) ) {

            final Object obj2 = obj;
            // The expression compares the status.type of obj with the ACTIVE constant of
            // PromotionStatusType and yields "active" when they are equal, otherwise "default". It
            // is parsed anew on every call that reaches this block.
            JSONTransformator.JTLElement jtlElement = JSONTransformator.transformationFromJSON("{\"IfThenElse\":[{\"Equals\":[{\"Select\":\"obj##status.type\"},{\"Constant\":{\"@type\":\"n4.metacompany.promotion.PromotionStatusType\",\"value\":\"ACTIVE\"}}]},\"active\",\"default\"]}");
            // A parse failure throws instead of returning null, so a broken expression surfaces at
            // once rather than looking like an unsupported context.
            if(jtlElement == null)
                throw new IllegalArgumentException("Generated JTL is invalid");

            // The map binds obj under the name that the expression's Select path begins with; the
            // same object is also passed as the root of the transform.
            Map<String, Object> ctx = new HashMap(); ctx.put("obj", obj2);
            // The result is cast to String, so a non-String result throws ClassCastException here.
            // Example: a promotion whose status.type is ACTIVE yields "active" and gets the
            // emphasised ribbon variant; any other status type yields "default".
            String STRING_VALUE = (String)JSONTransformator.transform(jtlElement, obj2, ctx);

            // Each lambda only forwards its five arguments to a builder; nothing is built until
            // the framework calls it with a row API.
            if("default".equals(STRING_VALUE))
                return (locallyDefinedParamAPI, locallyDefinedParamItem, locallyDefinedParamWidget, locallyDefinedParamType, locallyDefinedParamStyleType) -> fillTemplateView_n4_ui_templates_promotion_PromotionTemplateValue_defaultPLACARD_CARDn4_ui_templates_promotion_PromotionTemplateValue_defaultdefaultVariant1(locallyDefinedParamAPI, locallyDefinedParamItem, locallyDefinedParamWidget, locallyDefinedParamType, locallyDefinedParamStyleType);
            if("active".equals(STRING_VALUE))
                return (locallyDefinedParamAPI, locallyDefinedParamItem, locallyDefinedParamWidget, locallyDefinedParamType, locallyDefinedParamStyleType) -> fillTemplateView_n4_ui_templates_promotion_PromotionTemplateValue_defaultPLACARD_CARDn4_ui_templates_promotion_PromotionTemplateValue_defaultactiveVariant1(locallyDefinedParamAPI, locallyDefinedParamItem, locallyDefinedParamWidget, locallyDefinedParamType, locallyDefinedParamStyleType);
            // A value other than "default" or "active" ends here with null and does not fall
            // through to the cards block below.
            return null;
        }

        // The four list and selection contexts share one five-row layout; a null ID matches here
        // as well, and this choice never depends on the promotion's status.
        if( ("PLACARD_LIST".equals(context) || "OUTPUT_LIST".equals(context) || "OUTPUT_SELECTION".equals(context) || "OUTPUT_SELECTION_CUSTOMIZABLE".equals(context))
            && (templateID == null || templateID.equals("n4.ui.templates.promotion.PromotionTemplateValue.collection")) ) {
            return (locallyDefinedParamAPI, locallyDefinedParamItem, locallyDefinedParamWidget, locallyDefinedParamType, locallyDefinedParamStyleType) -> fillTemplateView_n4_ui_templates_promotion_PromotionTemplateValue_collectionPLACARD_LISTVariant1(locallyDefinedParamAPI, locallyDefinedParamItem, locallyDefinedParamWidget, locallyDefinedParamType, locallyDefinedParamStyleType);
        }

        // With a null ID, PLACARD_CARD was already taken by the first block, so this branch runs
        // only when the cards ID is named.
        if("PLACARD_CARD".equals(context) &&
            (templateID == null || templateID.equals("n4.ui.templates.promotion.PromotionTemplateValue.cards")) )
        {
            return (locallyDefinedParamAPI, locallyDefinedParamItem, locallyDefinedParamWidget, locallyDefinedParamType, locallyDefinedParamStyleType) -> fillTemplateView_n4_ui_templates_promotion_PromotionTemplateValue_cardsPLACARD_CARDVariant1(locallyDefinedParamAPI, locallyDefinedParamItem, locallyDefinedParamWidget, locallyDefinedParamType, locallyDefinedParamStyleType);
        }

        // Any other context, or a named ID that fits none of the blocks, gives no layout here.
        return null;
    }

    /**
     * Builds the three-row card layout and returns the provider that fills it. Row one holds the
     * identity image, the primary text and the status ribbon. Rows two and three start with an
     * empty slot under the image, followed by the secondary and the additional text. The cells are
     * created once per call and captured by the returned provider; the item, widget, box type and
     * style set arguments take no part in the layout.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_promotion_PromotionTemplateValue_defaultPLACARD_CARDn4_ui_templates_promotion_PromotionTemplateValue_defaultdefaultVariant1(final N4TemplateRowAPI api, Object item, Object widget, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {
        final Context context = api.getViewContext();

        // The cast throws ClassCastException when the item is not a PromotionTemplateValue, before
        // any row is added.
        final PromotionTemplateValue item1 = (PromotionTemplateValue)item;
        // Each cell local is assigned exactly once in the blocks below, which keeps it effectively
        // final so the anonymous provider can capture it.
        N4TemplateTextCellView text306;
        N4TemplateTextCellView text305;
        N4TemplateTextCellView text304;
        N4TemplateRibbonCellView commonRibbonCell303;
        // row is reused for each of the three rows; every one is handed to api.addRow before the
        // variable is pointed at a new row.
        N4TemplateRow row = null;
        N4TemplateImageCellView commonIdentityImageCell302;
        {
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            // Each row's cells are added left to right, and the cell variable is reassigned only
            // after its cell is in the row.
            com.n4.framework.view.template.N4TemplateCellView cell301 = new com.n4.framework.view.template.N4TemplateCellView(context, com.n4.framework.view.template.N4TemplateCellView.TemplateType.AUTO_SIZE);

            commonIdentityImageCell302 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
            commonIdentityImageCell302.setAspectRatio(AspectRatio.SQUARE_RATIO);
            commonIdentityImageCell302.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
            cell301.setContentView(commonIdentityImageCell302);
            // The image spans three rows, which is why the second and third rows start with
            // addCell(null): the null keeps their text in the same column as the primary text.
            cell301.setRowSpan(3);
            row.addCell(cell301);

            // Reassigning cell301 leaves the earlier cell in the row; the variable only points at
            // the cell being set up.
            cell301 = new com.n4.framework.view.template.N4TemplateCellView(context, com.n4.framework.view.template.N4TemplateCellView.TemplateType.AUTO_SIZE);
            text304 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            text304.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            text304.setLineSpacing(2);
            text304.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell301.setContentView(text304);
            row.addCell(cell301);

            cell301 = new com.n4.framework.view.template.N4TemplateCellView(context, com.n4.framework.view.template.N4TemplateCellView.TemplateType.CONTENT_SIZE);
            commonRibbonCell303 = new N4TemplateRibbonCellView(context);
            commonRibbonCell303.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
            commonRibbonCell303.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cell301.setContentView(commonRibbonCell303);
            row.addCell(cell301);

            api.addRow(row);
        }

        {
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            // This empty slot lies under the spanned image, so the secondary text lines up with
            // the primary text above it.
            row.addCell(null);

            com.n4.framework.view.template.N4TemplateCellView cell301 = new com.n4.framework.view.template.N4TemplateCellView(context, com.n4.framework.view.template.N4TemplateCellView.TemplateType.AUTO_SIZE);
            text306 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            text306.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            // The secondary text is the only cell of this card given line limits: at least one
            // line and at most three.
            text306.setMinLines(1);
            text306.setMaxLines(3);
            text306.setLineSpacing(2);
            text306.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell301.setContentView(text306);
            row.addCell(cell301);

            api.addRow(row);
        }

        {
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            row.addCell(null);

            com.n4.framework.view.template.N4TemplateCellView cell301 = new com.n4.framework.view.template.N4TemplateCellView(context, com.n4.framework.view.template.N4TemplateCellView.TemplateType.AUTO_SIZE);
            text305 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
            text305.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            text305.setLineSpacing(2);
            text305.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell301.setContentView(text305);
            row.addCell(cell301);

            api.addRow(row);
        }


        // The provider holds the cells built above; updateTemplate writes content into them and
        // adds no rows, so it relies on this build having run first. Each call creates fresh
        // portion builders, so no text carries over from an earlier object.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object parentWidgetObject33, Object childWidgetObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // Content comes from the parent widget object, which must be a
                // PromotionTemplateValue or the cast throws; the child widget object is used only
                // for the image.
                final PromotionTemplateValue item48 = (PromotionTemplateValue)parentWidgetObject33;

                // The icon ID is looked up from the child widget object and passed, with the
                // identity image and that object, to the image cell.
                final String iconID = N4IconHelper.getIconIDForObject(childWidgetObject);
                commonIdentityImageCell302.setImage(item48.getIdentityImage(), childWidgetObject, iconID);

                // The primary text passes NONE for temporal value and status level in both of the
                // last two slots, so nothing from the promotion feeds these settings.
                text304.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                text304.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A portion builder bound to the item collects the primary info through
                // appendValue and yields the spannable text given to the cell.
                com.n4.framework.view.template.content.N4TemplatePortionBuilder text304PortionBuilder = new com.n4.framework.view.template.content.N4TemplatePortionBuilder(item48);
                text304PortionBuilder.appendValue(item48.getPrimaryInfo(), null);
                text304.setContent(text304PortionBuilder.getSpannableText());

                // The ribbon text is built from two values: status.type read by PathSelector and
                // the item's context, each turned into a string with objectToString; the first
                // argument is null.
                commonRibbonCell303.setText(null, N4TemplateBuilderBase.objectToString(PathSelector.select(item48, "status.type")), N4TemplateBuilderBase.objectToString(item48.getContext()));
                commonRibbonCell303.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // status.level is read by path and cast to StatusLevel, so a value of another type
                // throws ClassCastException; NONE is supplied as the last argument.
                commonRibbonCell303.setStateStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)PathSelector.select(item48, "status.level"), null, StatusLevel.NONE));
                // DEEMPHASISED here is the only difference from the active variant, which passes
                // EMPHASISED in the same position.
                commonRibbonCell303.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.DEEMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL));

                text306.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                text306.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                com.n4.framework.view.template.content.N4TemplatePortionBuilder text306PortionBuilder = new com.n4.framework.view.template.content.N4TemplatePortionBuilder(item48);
                // The secondary info goes into the cell limited to one to three lines in the
                // second row.
                text306PortionBuilder.appendValue(item48.getSecondaryInfo(), null);
                text306.setContent(text306PortionBuilder.getSpannableText());

                // Unlike the primary and secondary text, the additional text passes null rather
                // than NONE as the middle argument, leaving NONE only as the last value.
                text305.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                text305.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                com.n4.framework.view.template.content.N4TemplatePortionBuilder text305PortionBuilder = new com.n4.framework.view.template.content.N4TemplatePortionBuilder(item48);
                text305PortionBuilder.appendValue(item48.getAdditionalInfo(), null);
                text305.setContent(text305PortionBuilder.getSpannableText());

            }
        };
    }

    /**
     * Builds the same three-row card as the default variant, for promotions whose status type is
     * ACTIVE. Cell setup and content mirror that variant line for line, except that the ribbon is
     * given the EMPHASISED display mode.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_promotion_PromotionTemplateValue_defaultPLACARD_CARDn4_ui_templates_promotion_PromotionTemplateValue_defaultactiveVariant1(final N4TemplateRowAPI api, Object item, Object widget, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {
        final Context context = api.getViewContext();

        final PromotionTemplateValue item1 = (PromotionTemplateValue)item;
        N4TemplateTextCellView text315;
        N4TemplateTextCellView text314;
        N4TemplateTextCellView text313;
        N4TemplateRibbonCellView commonRibbonCell312;
        N4TemplateRow row = null;
        N4TemplateImageCellView commonIdentityImageCell311;
        {
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            com.n4.framework.view.template.N4TemplateCellView cell310 = new com.n4.framework.view.template.N4TemplateCellView(context, com.n4.framework.view.template.N4TemplateCellView.TemplateType.AUTO_SIZE);

            commonIdentityImageCell311 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
            commonIdentityImageCell311.setAspectRatio(AspectRatio.SQUARE_RATIO);
            commonIdentityImageCell311.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
            cell310.setContentView(commonIdentityImageCell311);
            // As in the default card, the three-row span is matched by the null first cells of the
            // next two rows.
            cell310.setRowSpan(3);
            row.addCell(cell310);

            cell310 = new com.n4.framework.view.template.N4TemplateCellView(context, com.n4.framework.view.template.N4TemplateCellView.TemplateType.AUTO_SIZE);
            text313 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            text313.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            text313.setLineSpacing(2);
            text313.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell310.setContentView(text313);
            row.addCell(cell310);

            cell310 = new com.n4.framework.view.template.N4TemplateCellView(context, com.n4.framework.view.template.N4TemplateCellView.TemplateType.CONTENT_SIZE);
            commonRibbonCell312 = new N4TemplateRibbonCellView(context);
            commonRibbonCell312.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
            commonRibbonCell312.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cell310.setContentView(commonRibbonCell312);
            row.addCell(cell310);

            api.addRow(row);
        }

        {
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            // This empty slot sits beneath the spanned image.
            row.addCell(null);

            com.n4.framework.view.template.N4TemplateCellView cell310 = new com.n4.framework.view.template.N4TemplateCellView(context, com.n4.framework.view.template.N4TemplateCellView.TemplateType.AUTO_SIZE);
            text315 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            text315.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            // The secondary text again gets a limit of one to three lines.
            text315.setMinLines(1);
            text315.setMaxLines(3);
            text315.setLineSpacing(2);
            text315.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell310.setContentView(text315);
            row.addCell(cell310);

            api.addRow(row);
        }

        {
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            row.addCell(null);

            com.n4.framework.view.template.N4TemplateCellView cell310 = new com.n4.framework.view.template.N4TemplateCellView(context, com.n4.framework.view.template.N4TemplateCellView.TemplateType.AUTO_SIZE);
            text314 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
            text314.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            text314.setLineSpacing(2);
            text314.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell310.setContentView(text314);
            row.addCell(cell310);

            api.addRow(row);
        }


        // The update runs in the same order as the default variant: image, primary text, ribbon,
        // secondary text, additional text.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object parentWidgetObject33, Object childWidgetObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // The parent widget object must be a PromotionTemplateValue, or this cast throws.
                final PromotionTemplateValue item48 = (PromotionTemplateValue)parentWidgetObject33;

                final String iconID = N4IconHelper.getIconIDForObject(childWidgetObject);
                commonIdentityImageCell311.setImage(item48.getIdentityImage(), childWidgetObject, iconID);

                text313.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                text313.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                com.n4.framework.view.template.content.N4TemplatePortionBuilder text313PortionBuilder = new com.n4.framework.view.template.content.N4TemplatePortionBuilder(item48);
                text313PortionBuilder.appendValue(item48.getPrimaryInfo(), null);
                text313.setContent(text313PortionBuilder.getSpannableText());

                // The ribbon text is taken from status.type and the item's context, as in the
                // default card.
                commonRibbonCell312.setText(null, N4TemplateBuilderBase.objectToString(PathSelector.select(item48, "status.type")), N4TemplateBuilderBase.objectToString(item48.getContext()));
                commonRibbonCell312.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                commonRibbonCell312.setStateStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)PathSelector.select(item48, "status.level"), null, StatusLevel.NONE));
                // EMPHASISED is what sets this variant apart; it is reached only when the
                // expression in getTemplateIDFor matched ACTIVE.
                commonRibbonCell312.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.EMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL));

                text315.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                text315.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                com.n4.framework.view.template.content.N4TemplatePortionBuilder text315PortionBuilder = new com.n4.framework.view.template.content.N4TemplatePortionBuilder(item48);
                text315PortionBuilder.appendValue(item48.getSecondaryInfo(), null);
                text315.setContent(text315PortionBuilder.getSpannableText());

                // The additional text passes null as the middle argument, as in the default card.
                text314.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                text314.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                com.n4.framework.view.template.content.N4TemplatePortionBuilder text314PortionBuilder = new com.n4.framework.view.template.content.N4TemplatePortionBuilder(item48);
                text314PortionBuilder.appendValue(item48.getAdditionalInfo(), null);
                text314.setContent(text314PortionBuilder.getSpannableText());

            }
        };
    }

    /**
     * Builds the five-row list layout. The first three rows pair a text cell with a value cell
     * whose label and value come from the item. The fourth row holds a divider, and the fifth
     * holds the context text on the left and its value on the right. Every row after the first
     * begins with an empty slot beneath the identity image.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_promotion_PromotionTemplateValue_collectionPLACARD_LISTVariant1(final N4TemplateRowAPI api, Object item, Object widget, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {
        final Context context = api.getViewContext();

        final PromotionTemplateValue item1 = (PromotionTemplateValue)item;
        N4TemplateTextCellView text326;
        N4TemplateValueCellView valueCell323;
        N4TemplateTextCellView text324;
        N4TemplateHorizontalDividerCellView horizontalDividerCell323;
        N4TemplateTextCellView text322;
        N4TemplateValueCellView valueCell321;
        N4TemplateTextCellView text320;
        N4TemplateValueCellView valueCell319;
        N4TemplateTextCellView text318;
        N4TemplateRow row = null;
        N4TemplateImageCellView commonIdentityImageCell317;
        {
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            com.n4.framework.view.template.N4TemplateCellView cell316 = new com.n4.framework.view.template.N4TemplateCellView(context, com.n4.framework.view.template.N4TemplateCellView.TemplateType.AUTO_SIZE);

            commonIdentityImageCell317 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
            commonIdentityImageCell317.setAspectRatio(AspectRatio.SQUARE_RATIO);
            commonIdentityImageCell317.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
            cell316.setContentView(commonIdentityImageCell317);
            // A span of five matches the five rows; each of rows two to five starts with
            // addCell(null) to leave that column to the image.
            cell316.setRowSpan(5);
            row.addCell(cell316);

            cell316 = new com.n4.framework.view.template.N4TemplateCellView(context, com.n4.framework.view.template.N4TemplateCellView.TemplateType.AUTO_SIZE);
            text318 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            text318.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            text318.setLineSpacing(2);
            text318.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell316.setContentView(text318);
            row.addCell(cell316);

            cell316 = new com.n4.framework.view.template.N4TemplateCellView(context, com.n4.framework.view.template.N4TemplateCellView.TemplateType.CONTENT_SIZE);
            // Value cells take their formatting class from
            // N4TemplateValueCellView.FormattingClass, a different type from the
            // N4TemplateFormattingClass used by the text cells.
            valueCell319 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            valueCell319.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            valueCell319.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell316.setContentView(valueCell319);
            row.addCell(cell316);

            api.addRow(row);
        }

        {
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            // This empty slot keeps the secondary text and value clear of the image column.
            row.addCell(null);

            com.n4.framework.view.template.N4TemplateCellView cell316 = new com.n4.framework.view.template.N4TemplateCellView(context, com.n4.framework.view.template.N4TemplateCellView.TemplateType.AUTO_SIZE);
            text320 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            text320.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            text320.setLineSpacing(2);
            text320.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell316.setContentView(text320);
            row.addCell(cell316);

            cell316 = new com.n4.framework.view.template.N4TemplateCellView(context, com.n4.framework.view.template.N4TemplateCellView.TemplateType.CONTENT_SIZE);
            // The second value cell uses SECONDARY formatting, matching the text cell beside it.
            valueCell321 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
            valueCell321.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            valueCell321.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell316.setContentView(valueCell321);
            row.addCell(cell316);

            api.addRow(row);
        }

        {
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            row.addCell(null);

            com.n4.framework.view.template.N4TemplateCellView cell316 = new com.n4.framework.view.template.N4TemplateCellView(context, com.n4.framework.view.template.N4TemplateCellView.TemplateType.AUTO_SIZE);
            text322 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
            text322.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            text322.setLineSpacing(2);
            text322.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell316.setContentView(text322);
            row.addCell(cell316);

            cell316 = new com.n4.framework.view.template.N4TemplateCellView(context, com.n4.framework.view.template.N4TemplateCellView.TemplateType.CONTENT_SIZE);
            // The third value cell uses DERIVED formatting, while its text partner on the left
            // uses ADDITIONAL.
            valueCell323 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
            valueCell323.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            valueCell323.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell316.setContentView(valueCell323);
            row.addCell(cell316);

            api.addRow(row);
        }

        {
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            row.addCell(null);

            com.n4.framework.view.template.N4TemplateCellView cell316 = new com.n4.framework.view.template.N4TemplateCellView(context, com.n4.framework.view.template.N4TemplateCellView.TemplateType.AUTO_SIZE);
            // The divider sizes to its content, with cell size NONE and false as the last
            // argument; it sits alone in its row after the empty image slot.
            horizontalDividerCell323 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
            horizontalDividerCell323.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cell316.setContentView(horizontalDividerCell323);
            row.addCell(cell316);

            api.addRow(row);
        }

        {
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            row.addCell(null);

            com.n4.framework.view.template.N4TemplateCellView cell316 = new com.n4.framework.view.template.N4TemplateCellView(context, com.n4.framework.view.template.N4TemplateCellView.TemplateType.AUTO_SIZE);
            // Both cells in the last row use CONTEXT formatting; only their horizontal alignment
            // differs, left for this text and right for the value beside it.
            text324 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
            text324.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            text324.setLineSpacing(2);
            text324.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell316.setContentView(text324);
            row.addCell(cell316);

            cell316 = new com.n4.framework.view.template.N4TemplateCellView(context, com.n4.framework.view.template.N4TemplateCellView.TemplateType.CONTENT_SIZE);
            text326 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
            text326.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            text326.setLineSpacing(2);
            text326.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell316.setContentView(text326);
            row.addCell(cell316);

            api.addRow(row);
        }


        // The provider fills nine cells in row order. There is no ribbon in this layout, so
        // status.type and status.level are not read here.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object parentWidgetObject33, Object childWidgetObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                final PromotionTemplateValue item48 = (PromotionTemplateValue)parentWidgetObject33;

                final String iconID = N4IconHelper.getIconIDForObject(childWidgetObject);
                // The icon ID comes from the child widget object, as in the card layouts.
                commonIdentityImageCell317.setImage(item48.getIdentityImage(), childWidgetObject, iconID);

                text318.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                text318.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                com.n4.framework.view.template.content.N4TemplatePortionBuilder text318PortionBuilder = new com.n4.framework.view.template.content.N4TemplatePortionBuilder(item48);
                text318PortionBuilder.appendValue(item48.getPrimaryInfo(), null);
                text318.setContent(text318PortionBuilder.getSpannableText());

                valueCell319.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCell319.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                com.n4.framework.view.template.content.N4TemplatePortionBuilder valueCell319PortionBuilder = new com.n4.framework.view.template.content.N4TemplatePortionBuilder(item48);
                // For each value cell, the label is wrapped in appendLabel and endLabel and the
                // value is appended after endLabel. The label and value therefore land in one
                // spannable text, label first; for example, getPrimaryValueLabel followed by
                // getPrimaryValue.
                valueCell319PortionBuilder.appendLabel();
                valueCell319PortionBuilder.appendValue(item48.getPrimaryValueLabel(), null);
                valueCell319PortionBuilder.endLabel();
                valueCell319PortionBuilder.appendValue(item48.getPrimaryValue(), null);
                valueCell319.setContent(valueCell319PortionBuilder.getSpannableText());

                text320.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                text320.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                com.n4.framework.view.template.content.N4TemplatePortionBuilder text320PortionBuilder = new com.n4.framework.view.template.content.N4TemplatePortionBuilder(item48);
                text320PortionBuilder.appendValue(item48.getSecondaryInfo(), null);
                text320.setContent(text320PortionBuilder.getSpannableText());

                valueCell321.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCell321.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                com.n4.framework.view.template.content.N4TemplatePortionBuilder valueCell321PortionBuilder = new com.n4.framework.view.template.content.N4TemplatePortionBuilder(item48);
                valueCell321PortionBuilder.appendLabel();
                valueCell321PortionBuilder.appendValue(item48.getSecondaryValueLabel(), null);
                valueCell321PortionBuilder.endLabel();
                valueCell321PortionBuilder.appendValue(item48.getSecondaryValue(), null);
                valueCell321.setContent(valueCell321PortionBuilder.getSpannableText());

                // The additional text passes null as the middle argument, while the DERIVED value
                // cell beside it passes NONE.
                text322.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                text322.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                com.n4.framework.view.template.content.N4TemplatePortionBuilder text322PortionBuilder = new com.n4.framework.view.template.content.N4TemplatePortionBuilder(item48);
                text322PortionBuilder.appendValue(item48.getAdditionalInfo(), null);
                text322.setContent(text322PortionBuilder.getSpannableText());

                valueCell323.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCell323.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                com.n4.framework.view.template.content.N4TemplatePortionBuilder valueCell323PortionBuilder = new com.n4.framework.view.template.content.N4TemplatePortionBuilder(item48);
                valueCell323PortionBuilder.appendLabel();
                valueCell323PortionBuilder.appendValue(item48.getAdditionalValueLabel(), null);
                valueCell323PortionBuilder.endLabel();
                valueCell323PortionBuilder.appendValue(item48.getAdditionalValue(), null);
                valueCell323.setContent(valueCell323PortionBuilder.getSpannableText());

                text324.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                text324.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                com.n4.framework.view.template.content.N4TemplatePortionBuilder text324PortionBuilder = new com.n4.framework.view.template.content.N4TemplatePortionBuilder(item48);
                // The item's context is shown as plain text in this layout, whereas the card
                // layouts feed it to the ribbon.
                text324PortionBuilder.appendValue(item48.getContext(), null);
                text324.setContent(text324PortionBuilder.getSpannableText());

                text326.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                text326.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                com.n4.framework.view.template.content.N4TemplatePortionBuilder text326PortionBuilder = new com.n4.framework.view.template.content.N4TemplatePortionBuilder(item48);
                // getContextValue fills the right-aligned cell of the last row.
                text326PortionBuilder.appendValue(item48.getContextValue(), null);
                text326.setContent(text326PortionBuilder.getSpannableText());

            }
        };
    }

    /**
     * Builds the card layout chosen by an explicit cards template ID. Rows, cells and content
     * match the default variant, including the DEEMPHASISED ribbon mode, but no status check leads
     * here.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_promotion_PromotionTemplateValue_cardsPLACARD_CARDVariant1(final N4TemplateRowAPI api, Object item, Object widget, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {
        final Context context = api.getViewContext();

        final PromotionTemplateValue item1 = (PromotionTemplateValue)item;
        N4TemplateTextCellView text334;
        N4TemplateTextCellView text333;
        N4TemplateTextCellView text332;
        N4TemplateRibbonCellView commonRibbonCell331;
        N4TemplateRow row = null;
        N4TemplateImageCellView commonIdentityImageCell330;
        {
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            com.n4.framework.view.template.N4TemplateCellView cell328 = new com.n4.framework.view.template.N4TemplateCellView(context, com.n4.framework.view.template.N4TemplateCellView.TemplateType.AUTO_SIZE);

            commonIdentityImageCell330 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
            commonIdentityImageCell330.setAspectRatio(AspectRatio.SQUARE_RATIO);
            commonIdentityImageCell330.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
            cell328.setContentView(commonIdentityImageCell330);
            // The three-row span again requires the null first cells in the two rows that follow.
            cell328.setRowSpan(3);
            row.addCell(cell328);

            cell328 = new com.n4.framework.view.template.N4TemplateCellView(context, com.n4.framework.view.template.N4TemplateCellView.TemplateType.AUTO_SIZE);
            text332 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            text332.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            text332.setLineSpacing(2);
            text332.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell328.setContentView(text332);
            row.addCell(cell328);

            cell328 = new com.n4.framework.view.template.N4TemplateCellView(context, com.n4.framework.view.template.N4TemplateCellView.TemplateType.CONTENT_SIZE);
            commonRibbonCell331 = new N4TemplateRibbonCellView(context);
            commonRibbonCell331.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
            commonRibbonCell331.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cell328.setContentView(commonRibbonCell331);
            row.addCell(cell328);

            api.addRow(row);
        }

        {
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            row.addCell(null);

            com.n4.framework.view.template.N4TemplateCellView cell328 = new com.n4.framework.view.template.N4TemplateCellView(context, com.n4.framework.view.template.N4TemplateCellView.TemplateType.AUTO_SIZE);
            text333 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            text333.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            // The secondary text keeps the same limit of one to three lines as in the other cards.
            text333.setMinLines(1);
            text333.setMaxLines(3);
            text333.setLineSpacing(2);
            text333.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell328.setContentView(text333);
            row.addCell(cell328);

            api.addRow(row);
        }

        {
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            row.addCell(null);

            com.n4.framework.view.template.N4TemplateCellView cell328 = new com.n4.framework.view.template.N4TemplateCellView(context, com.n4.framework.view.template.N4TemplateCellView.TemplateType.AUTO_SIZE);
            text334 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
            text334.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            text334.setLineSpacing(2);
            text334.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell328.setContentView(text334);
            row.addCell(cell328);

            api.addRow(row);
        }


        // The provider fills the image, primary text, ribbon, secondary and additional text, in
        // the same order as the default card.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object parentWidgetObject33, Object childWidgetObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                final PromotionTemplateValue item48 = (PromotionTemplateValue)parentWidgetObject33;

                final String iconID = N4IconHelper.getIconIDForObject(childWidgetObject);
                commonIdentityImageCell330.setImage(item48.getIdentityImage(), childWidgetObject, iconID);

                text332.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                text332.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                com.n4.framework.view.template.content.N4TemplatePortionBuilder text332PortionBuilder = new com.n4.framework.view.template.content.N4TemplatePortionBuilder(item48);
                text332PortionBuilder.appendValue(item48.getPrimaryInfo(), null);
                text332.setContent(text332PortionBuilder.getSpannableText());

                // The ribbon text comes from status.type and the item's context, as in the
                // status-based cards.
                commonRibbonCell331.setText(null, N4TemplateBuilderBase.objectToString(PathSelector.select(item48, "status.type")), N4TemplateBuilderBase.objectToString(item48.getContext()));
                commonRibbonCell331.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                commonRibbonCell331.setStateStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)PathSelector.select(item48, "status.level"), null, StatusLevel.NONE));
                // DEEMPHASISED is passed whatever the status type, since this layout is not chosen
                // by the status expression.
                commonRibbonCell331.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.DEEMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL));

                text333.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                text333.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                com.n4.framework.view.template.content.N4TemplatePortionBuilder text333PortionBuilder = new com.n4.framework.view.template.content.N4TemplatePortionBuilder(item48);
                text333PortionBuilder.appendValue(item48.getSecondaryInfo(), null);
                text333.setContent(text333PortionBuilder.getSpannableText());

                text334.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                text334.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                com.n4.framework.view.template.content.N4TemplatePortionBuilder text334PortionBuilder = new com.n4.framework.view.template.content.N4TemplatePortionBuilder(item48);
                // The additional info fills the third row, with null as the middle argument for
                // its temporal value and status level.
                text334PortionBuilder.appendValue(item48.getAdditionalInfo(), null);
                text334.setContent(text334PortionBuilder.getSpannableText());

            }
        };
    }
}
