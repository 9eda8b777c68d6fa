/*
 * Maps PLACARD_CARD box requests for MessageBubbleTemplateValue items to one of eleven layout
 * builders, and implements those builders. getTemplateIDFor picks a builder by template name. Each
 * builder lays out its fixed rows of cells once through the supplied row API and returns an update
 * provider. The provider keeps references to the cells that carry data. Each time updateTemplate
 * runs, it casts the item again and refills those cells from the item's getters: text, rating,
 * nested value or image. Layout lives in the builder body and data binding only in updateTemplate,
 * so a cell added to one needs matching code in the other.
 */
package com.n4.framework.ui.templates.ui.templates.chatcontent;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.chatcontent.MessageBubbleTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.ui_api.ui.fields.RatingMode;
import com.n4.framework.ui_api.ui.fields.RatingType;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRatingCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTemplateCellView;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

//---------------------------------------------------------------------------------------------------------------------
///
/// Builds the PLACARD_CARD template views for MessageBubbleTemplateValue items.
///
//---------------------------------------------------------------------------------------------------------------------

public class MessageBubbleTemplateValueTemplateAPI extends N4TemplateAPIBase
{
    /**
     * Resolves a builder from the box type and template name only; item, itemIndex and
     * styleSetIndex do not affect the choice. Every branch requires boxType "PLACARD_CARD", so any
     * other box type falls through to null. The checks run top to bottom, and each accepts a null
     * templateName. A null name therefore always stops at the first branch and yields the root
     * builder; the later branches are only reachable with their exact full name. Example:
     * ("PLACARD_CARD", "...MessageBubbleTemplateValue.reply") fails the four item checks and
     * returns createReplyView.
     */
    @Override
    public @Nullable N4TemplateAPIFillTemplateView getTemplateIDFor(@NonNull Object item, int itemIndex,
            @NonNull String boxType, int styleSetIndex,
            @Nullable String templateName)
    {
        // This branch must stay first, because it is the one that catches a null templateName.
        // Moving another branch above it would change what a nameless request renders.
        if ("PLACARD_CARD".equals(boxType) &&
                (templateName == null || templateName.equals("n4.ui.templates.chatcontent.MessageBubbleTemplateValue.root")))
            return (MessageBubbleTemplateValueTemplateAPI::createRootView);

        // The name must match exactly, since equals is case-sensitive and does no prefix matching.
        // "…MessageBubbleTemplateValue.item" does not match "…itemWithObjectContent", and each
        // variant needs its own full string.
        if ("PLACARD_CARD".equals(boxType) &&
                (templateName == null || templateName.equals("n4.ui.templates.chatcontent.MessageBubbleTemplateValue.item")))
            return (MessageBubbleTemplateValueTemplateAPI::createItemView);

        // Variant whose third row hosts a nested template for the message's content object instead
        // of body text.
        if ("PLACARD_CARD".equals(boxType) &&
                (templateName == null || templateName.equals("n4.ui.templates.chatcontent.MessageBubbleTemplateValue.itemWithObjectContent")))
            return (MessageBubbleTemplateValueTemplateAPI::createItemWithObjectContentView);

        // Variant whose third row shows the content object as a square image.
        if ("PLACARD_CARD".equals(boxType) &&
                (templateName == null || templateName.equals("n4.ui.templates.chatcontent.MessageBubbleTemplateValue.itemWithImageContent")))
            return (MessageBubbleTemplateValueTemplateAPI::createItemWithImageContentView);

        // The three reply variants share a single formatted title line ("Re:" prefix, icon,
        // primary and context info) in place of the two-cell header row.
        if ("PLACARD_CARD".equals(boxType) &&
                (templateName == null || templateName.equals("n4.ui.templates.chatcontent.MessageBubbleTemplateValue.reply")))
            return (MessageBubbleTemplateValueTemplateAPI::createReplyView);

        if ("PLACARD_CARD".equals(boxType) &&
                (templateName == null || templateName.equals("n4.ui.templates.chatcontent.MessageBubbleTemplateValue.replyWithObjectContent")))
            return (MessageBubbleTemplateValueTemplateAPI::createReplyWithObjectContentView);

        if ("PLACARD_CARD".equals(boxType) &&
                (templateName == null || templateName.equals("n4.ui.templates.chatcontent.MessageBubbleTemplateValue.replyWithImageContent")))
            return (MessageBubbleTemplateValueTemplateAPI::createReplyWithImageContentView);

        // Answer layout matches root except that its primary line has no leading icon.
        if ("PLACARD_CARD".equals(boxType) &&
                (templateName == null || templateName.equals("n4.ui.templates.chatcontent.MessageBubbleTemplateValue.answer")))
            return (MessageBubbleTemplateValueTemplateAPI::createAnswerView);

        // Both rating branches build a rating cell in the first row. Only ratingWithReview adds
        // the divider and the body rows.
        if ("PLACARD_CARD".equals(boxType) &&
                (templateName == null || templateName.equals("n4.ui.templates.chatcontent.MessageBubbleTemplateValue.ratingWithReview")))
            return (MessageBubbleTemplateValueTemplateAPI::createRatingWithReviewView);

        if ("PLACARD_CARD".equals(boxType) &&
                (templateName == null || templateName.equals("n4.ui.templates.chatcontent.MessageBubbleTemplateValue.rating")))
            return (MessageBubbleTemplateValueTemplateAPI::createRatingView);

        // Follow builds a single header row with a fixed icon and the translated "Liked" label,
        // plus the context info.
        if ("PLACARD_CARD".equals(boxType) &&
                (templateName == null || templateName.equals("n4.ui.templates.chatcontent.MessageBubbleTemplateValue.follow")))
            return (MessageBubbleTemplateValueTemplateAPI::createFollowView);

        // Reached for any box type other than PLACARD_CARD, or for an unrecognised non-null
        // template name. The caller receives no builder.
        return (null);
    }

    /**
     * Builds three rows in this order: a header with primary info (prefixed by an icon) and
     * context info, a horizontal divider, and the message body capped at three lines. It returns a
     * provider that fills the header and body from the item; the divider is never updated. The
     * nullable return type allows null, but every path here returns a provider.
     */
    private static @Nullable N4TemplateProvider.TemplateUpdateProvider createRootView(@NonNull N4TemplateRowAPI rowAPI, @NonNull Object item, @Nullable Object item2, @NonNull N4TemplateBoxType boxType, @NonNull N4BasicTemplateStyleSetType styleSet)
    {
        N4TemplateRow row;
        // Every cell view in this layout is created with the row API's view context.
        final Context context_ = rowAPI.getViewContext();
        // Throws ClassCastException for any item that is not a MessageBubbleTemplateValue.
        // getTemplateIDFor does not check the item's type, so the caller must only route such
        // items here.
        final MessageBubbleTemplateValue item_ = (MessageBubbleTemplateValue) item;

        // row is reused as a cursor. Each instance is completed and handed to rowAPI.addRow before
        // the variable is reassigned, and rows appear in the order they are added.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // The primary cell uses AUTO_SIZE and the context cell beside it uses CONTENT_SIZE, so the
        // two cells in this row are created with different sizing types.
        final N4TemplateCellView primaryInfo_ = new N4TemplateCellView(context_, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Plain text cell in the PRIMARY formatting class. updateTemplate later sets its temporal
        // value, status level and spannable content.
        final N4TemplateTextCellView style116LeftIcon_184_ = new N4TemplateTextCellView(context_, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        style116LeftIcon_184_.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        style116LeftIcon_184_.setLineSpacing(2);
        style116LeftIcon_184_.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryInfo_.setContentView(style116LeftIcon_184_);

        row.addCell(primaryInfo_);

        // Second cell of the header row, placed to the right of the primary cell because it is
        // added after it.
        final N4TemplateCellView contextInfo_ = new N4TemplateCellView(context_, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateTextCellView style16_105_ = new N4TemplateTextCellView(context_, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        style16_105_.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        style16_105_.setLineSpacing(2);
        style16_105_.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        contextInfo_.setContentView(style16_105_);

        row.addCell(contextInfo_);

        // The header row is registered before the divider and body rows, which fixes the vertical
        // order.
        rowAPI.addRow(row);

        // Middle row holding only a divider, with no data binding.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView placeholder_ = new N4TemplateCellView(context_, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The divider is created with CONTENT sizing, CellSize.NONE and a false flag, and is
        // centred vertically. None of these settings depend on the item.
        final N4TemplateHorizontalDividerCellView style184_ = new N4TemplateHorizontalDividerCellView(context_, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        style184_.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        placeholder_.setContentView(style184_);

        row.addCell(placeholder_);

        rowAPI.addRow(row);

        // Third row: the message body as formatted text.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView content_ = new N4TemplateCellView(context_, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Formatted text cell rather than a plain text cell. The builder output set into it
        // carries the ADDITIONAL text class span.
        final N4TemplateFormattedTextCellView formattedTextCell_ = new N4TemplateFormattedTextCellView(context_, N4TemplateCellBaseContentAPI.CellSize.M);
        formattedTextCell_.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // The body occupies at least one line and at most three, whatever the body length.
        formattedTextCell_.setMinLines(1);
        formattedTextCell_.setMaxLines(3);
        formattedTextCell_.setLineSpacing(2);
        formattedTextCell_.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        content_.setContentView(formattedTextCell_);

        row.addCell(content_);

        rowAPI.addRow(row);

        // The anonymous provider below reads the cells through these final names. Creating and
        // configuring the cells happens only here; updateTemplate only changes their content.
        final N4TemplateTextCellView style116LeftIcon_184 = style116LeftIcon_184_;
        final N4TemplateTextCellView style16_105 = style16_105_;
        final N4TemplateFormattedTextCellView formattedTextCell = formattedTextCell_;

        // The returned provider closes over the three data cells. Each updateTemplate call
        // overwrites their content, so the same layout can be refilled with another item.
        return(new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(@NonNull Object item, @Nullable Object item2, @NonNull N4TemplateBoxType boxType, @NonNull N4BasicTemplateStyleSetType styleSet)
            {
                // Casts the item passed to this call, not the one seen at layout time, so content
                // always comes from the latest item.
                final MessageBubbleTemplateValue item_ = (MessageBubbleTemplateValue) item;

                // The first argument to chooseValue is null in every call in this file. For the
                // primary cell both remaining arguments are TemporalValue.NONE.
                style116LeftIcon_184.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                // Status level uses the same chooseValue argument pattern as the temporal value
                // above, with StatusLevel values.
                style116LeftIcon_184.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // A new builder is created on each update, so text from an earlier item never
                // carries over into this one.
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(item_);

                // The icon selector is appended before the primary value, so the icon precedes the
                // text in the resulting spannable.
                portionBuilder.appendIconWithSelector("iconIdentifier", true);

                // The second argument to appendValue is null for every value appended in this
                // file.
                portionBuilder.appendValue(item_.getPrimaryInfo(), null);

                // The spannable is taken only after all portions have been appended; anything
                // appended afterwards would not reach the cell.
                style116LeftIcon_184.setContent(portionBuilder.getSpannableText());

                // Unlike the primary cell, the middle chooseValue argument is null here; only the
                // last argument is NONE.
                style16_105.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));

                style16_105.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                // Separate builder so the context text forms its own spannable for the second
                // header cell.
                N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(item_);

                portionBuilder2.appendValue(item_.getContextInfo(), null);

                style16_105.setContent(portionBuilder2.getSpannableText());

                // Third builder for the body cell; each cell gets a spannable of its own.
                N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(item_);

                // appendTextClass opens an ADDITIONAL formatting span that endTextClass closes
                // after the body value. The two calls stay paired around the value.
                portionBuilder3.appendTextClass(N4TemplateFormattingClass.ADDITIONAL);

                portionBuilder3.appendValue(item_.getBody(), null);

                portionBuilder3.endTextClass();

                // Hands the ADDITIONAL-styled body to the formatted cell, which the layout caps at
                // three lines.
                formattedTextCell.setContent(portionBuilder3.getSpannableText());
            }
        });
    }

    /**
     * Builds a layout the same as createRootView: header with icon, primary info and context info,
     * then a divider, then a body of up to three lines. A change to one of the two builders is not
     * reflected in the other.
     */
    private static @Nullable N4TemplateProvider.TemplateUpdateProvider createItemView(@NonNull N4TemplateRowAPI rowAPI, @NonNull Object item, @Nullable Object item2, @NonNull N4TemplateBoxType boxType, @NonNull N4BasicTemplateStyleSetType styleSet)
    {
        N4TemplateRow row;
        final Context context_ = rowAPI.getViewContext();
        // ClassCastException for any item type other than MessageBubbleTemplateValue.
        final MessageBubbleTemplateValue item_ = (MessageBubbleTemplateValue) item;

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView primaryInfo_ = new N4TemplateCellView(context_, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView style116LeftIcon_184_ = new N4TemplateTextCellView(context_, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        style116LeftIcon_184_.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        style116LeftIcon_184_.setLineSpacing(2);
        style116LeftIcon_184_.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryInfo_.setContentView(style116LeftIcon_184_);

        row.addCell(primaryInfo_);

        final N4TemplateCellView contextInfo_ = new N4TemplateCellView(context_, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateTextCellView style16_105_ = new N4TemplateTextCellView(context_, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        style16_105_.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        style16_105_.setLineSpacing(2);
        style16_105_.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        contextInfo_.setContentView(style16_105_);

        row.addCell(contextInfo_);

        // The header row goes in first; the divider and body rows follow in the order added.
        rowAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView placeholder_ = new N4TemplateCellView(context_, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateHorizontalDividerCellView style184_ = new N4TemplateHorizontalDividerCellView(context_, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        style184_.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        placeholder_.setContentView(style184_);

        row.addCell(placeholder_);

        rowAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView content_ = new N4TemplateCellView(context_, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateFormattedTextCellView formattedTextCell_ = new N4TemplateFormattedTextCellView(context_, N4TemplateCellBaseContentAPI.CellSize.M);
        formattedTextCell_.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Body bounds are one to three lines, as in the root layout.
        formattedTextCell_.setMinLines(1);
        formattedTextCell_.setMaxLines(3);
        formattedTextCell_.setLineSpacing(2);
        formattedTextCell_.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        content_.setContentView(formattedTextCell_);

        row.addCell(content_);

        rowAPI.addRow(row);

        // Final references for the anonymous provider; only these three cells receive data.
        final N4TemplateTextCellView style116LeftIcon_184 = style116LeftIcon_184_;
        final N4TemplateTextCellView style16_105 = style16_105_;
        final N4TemplateFormattedTextCellView formattedTextCell = formattedTextCell_;

        return(new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(@NonNull Object item, @Nullable Object item2, @NonNull N4TemplateBoxType boxType, @NonNull N4BasicTemplateStyleSetType styleSet)
            {
                // Works on the item given to this update, not the one seen when the layout was
                // built.
                final MessageBubbleTemplateValue item_ = (MessageBubbleTemplateValue) item;

                style116LeftIcon_184.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                style116LeftIcon_184.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(item_);

                // Icon first, then primary info, so the icon leads the header text.
                portionBuilder.appendIconWithSelector("iconIdentifier", true);

                portionBuilder.appendValue(item_.getPrimaryInfo(), null);

                style116LeftIcon_184.setContent(portionBuilder.getSpannableText());

                // Context cell passes null as the middle chooseValue argument, as in every context
                // cell in this file.
                style16_105.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));

                style16_105.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(item_);

                portionBuilder2.appendValue(item_.getContextInfo(), null);

                style16_105.setContent(portionBuilder2.getSpannableText());

                N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(item_);

                // The ADDITIONAL span must be closed by the endTextClass call after the body
                // value.
                portionBuilder3.appendTextClass(N4TemplateFormattingClass.ADDITIONAL);

                portionBuilder3.appendValue(item_.getBody(), null);

                portionBuilder3.endTextClass();

                formattedTextCell.setContent(portionBuilder3.getSpannableText());
            }
        });
    }

    /**
     * Keeps the header and divider rows of the item layout but replaces the body text with a
     * nested template cell. On update, the nested cell receives the item's content object together
     * with the current box type and style set.
     */
    private static @Nullable N4TemplateProvider.TemplateUpdateProvider createItemWithObjectContentView(@NonNull N4TemplateRowAPI rowAPI, @NonNull Object item, @Nullable Object item2, @NonNull N4TemplateBoxType boxType, @NonNull N4BasicTemplateStyleSetType styleSet)
    {
        N4TemplateRow row;
        final Context context_ = rowAPI.getViewContext();
        // Cast precondition: the item must be a MessageBubbleTemplateValue or a ClassCastException
        // is thrown.
        final MessageBubbleTemplateValue item_ = (MessageBubbleTemplateValue) item;

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView primaryInfo_ = new N4TemplateCellView(context_, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView style116LeftIcon_184_ = new N4TemplateTextCellView(context_, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        style116LeftIcon_184_.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        style116LeftIcon_184_.setLineSpacing(2);
        style116LeftIcon_184_.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryInfo_.setContentView(style116LeftIcon_184_);

        row.addCell(primaryInfo_);

        final N4TemplateCellView contextInfo_ = new N4TemplateCellView(context_, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateTextCellView style16_105_ = new N4TemplateTextCellView(context_, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        style16_105_.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        style16_105_.setLineSpacing(2);
        style16_105_.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        contextInfo_.setContentView(style16_105_);

        row.addCell(contextInfo_);

        rowAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView placeholder_ = new N4TemplateCellView(context_, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateHorizontalDividerCellView style184_ = new N4TemplateHorizontalDividerCellView(context_, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        style184_.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        placeholder_.setContentView(style184_);

        row.addCell(placeholder_);

        // Divider row added between the header and the nested content.
        rowAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView content_ = new N4TemplateCellView(context_, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Template cell that hosts another template for the content object, with CellSize.M and
        // vertical centring. No alignment or line limits are set here.
        final N4TemplateTemplateCellView style18_ = new N4TemplateTemplateCellView(context_, N4TemplateCellBaseContentAPI.CellSize.M);
        style18_.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        content_.setContentView(style18_);

        row.addCell(content_);

        rowAPI.addRow(row);

        // Only the two header text cells get aliases. The nested cell style18_ is captured by the
        // provider directly.
        final N4TemplateTextCellView style116LeftIcon_184 = style116LeftIcon_184_;
        final N4TemplateTextCellView style16_105 = style16_105_;

        return(new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(@NonNull Object item, @Nullable Object item2, @NonNull N4TemplateBoxType boxType, @NonNull N4BasicTemplateStyleSetType styleSet)
            {
                final MessageBubbleTemplateValue item_ = (MessageBubbleTemplateValue) item;

                style116LeftIcon_184.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                style116LeftIcon_184.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(item_);

                // Same icon-then-primary order as the plain item header.
                portionBuilder.appendIconWithSelector("iconIdentifier", true);

                portionBuilder.appendValue(item_.getPrimaryInfo(), null);

                style116LeftIcon_184.setContent(portionBuilder.getSpannableText());

                style16_105.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));

                style16_105.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(item_);

                portionBuilder2.appendValue(item_.getContextInfo(), null);

                // Context text is set before the nested value; the two cells do not depend on each
                // other.
                style16_105.setContent(portionBuilder2.getSpannableText());

                // Passes the boxType and styleSet of this update call, not those seen at layout
                // time. The nested template therefore follows the style used for the current bind.
                style18_.setValue(item_.getContentObject(), boxType, styleSet);
            }
        });
    }

    /**
     * Same header and divider as the item layout, with a square image of the content object in the
     * third row. The icon id handed to the image cell is derived from item2.
     */
    private static @Nullable N4TemplateProvider.TemplateUpdateProvider createItemWithImageContentView(@NonNull N4TemplateRowAPI rowAPI, @NonNull Object item, @Nullable Object item2, @NonNull N4TemplateBoxType boxType, @NonNull N4BasicTemplateStyleSetType styleSet)
    {
        N4TemplateRow row;
        final Context context_ = rowAPI.getViewContext();
        // Throws ClassCastException unless the item is a MessageBubbleTemplateValue.
        final MessageBubbleTemplateValue item_ = (MessageBubbleTemplateValue) item;

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView primaryInfo_ = new N4TemplateCellView(context_, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView style116LeftIcon_184_ = new N4TemplateTextCellView(context_, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        style116LeftIcon_184_.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        style116LeftIcon_184_.setLineSpacing(2);
        style116LeftIcon_184_.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryInfo_.setContentView(style116LeftIcon_184_);

        row.addCell(primaryInfo_);

        final N4TemplateCellView contextInfo_ = new N4TemplateCellView(context_, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateTextCellView style16_105_ = new N4TemplateTextCellView(context_, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        style16_105_.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        style16_105_.setLineSpacing(2);
        style16_105_.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        contextInfo_.setContentView(style16_105_);

        row.addCell(contextInfo_);

        rowAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView placeholder_ = new N4TemplateCellView(context_, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateHorizontalDividerCellView style184_ = new N4TemplateHorizontalDividerCellView(context_, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        style184_.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        placeholder_.setContentView(style184_);

        row.addCell(placeholder_);

        rowAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView content_ = new N4TemplateCellView(context_, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Image cell of size M. Both trailing constructor arguments are null.
        final N4TemplateImageCellView style18_ = new N4TemplateImageCellView(context_, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        // The square aspect ratio is fixed at layout time; updates only change the image.
        style18_.setAspectRatio(AspectRatio.SQUARE_RATIO);
        style18_.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        content_.setContentView(style18_);

        row.addCell(content_);

        rowAPI.addRow(row);

        // Aliases for the two header cells; the image cell style18_ is captured directly.
        final N4TemplateTextCellView style116LeftIcon_184 = style116LeftIcon_184_;
        final N4TemplateTextCellView style16_105 = style16_105_;

        return(new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(@NonNull Object item, @Nullable Object item2, @NonNull N4TemplateBoxType boxType, @NonNull N4BasicTemplateStyleSetType styleSet)
            {
                final MessageBubbleTemplateValue item_ = (MessageBubbleTemplateValue) item;

                style116LeftIcon_184.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                style116LeftIcon_184.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(item_);

                // The header gets the icon first, then the primary info.
                portionBuilder.appendIconWithSelector("iconIdentifier", true);

                portionBuilder.appendValue(item_.getPrimaryInfo(), null);

                style116LeftIcon_184.setContent(portionBuilder.getSpannableText());

                style16_105.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));

                style16_105.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(item_);

                portionBuilder2.appendValue(item_.getContextInfo(), null);

                style16_105.setContent(portionBuilder2.getSpannableText());

                // The icon id comes from item2, the optional second object, rather than from the
                // message item itself.
                String iconID_ = N4IconHelper.getIconIDForObject(item2);

                // The image cell receives the content object, item2 and the id computed just
                // above.
                style18_.setImage(item_.getContentObject(), item2, iconID_);
            }
        });
    }

    /**
     * Builds three rows: one formatted title line, a divider, and a body of up to three lines. The
     * title combines a SECONDARY span ("Re:", a placeholder icon and the primary info) with a
     * CONTEXT span (a dot separator, the context info and an indicator icon).
     */
    private static @Nullable N4TemplateProvider.TemplateUpdateProvider createReplyView(@NonNull N4TemplateRowAPI rowAPI, @NonNull Object item, @Nullable Object item2, @NonNull N4TemplateBoxType boxType, @NonNull N4BasicTemplateStyleSetType styleSet)
    {
        N4TemplateRow row;
        final Context context_ = rowAPI.getViewContext();
        // Cast precondition as in the other builders: only MessageBubbleTemplateValue items are
        // accepted.
        final MessageBubbleTemplateValue item_ = (MessageBubbleTemplateValue) item;

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView title_ = new N4TemplateCellView(context_, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // A single formatted cell spans the whole title row. Primary and context info share one
        // spannable here instead of two cells.
        final N4TemplateFormattedTextCellView style18112_ = new N4TemplateFormattedTextCellView(context_, N4TemplateCellBaseContentAPI.CellSize.M);
        style18112_.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        style18112_.setLineSpacing(2);
        style18112_.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        title_.setContentView(style18112_);

        row.addCell(title_);

        rowAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView placeholder_ = new N4TemplateCellView(context_, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateHorizontalDividerCellView style184_ = new N4TemplateHorizontalDividerCellView(context_, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        style184_.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        placeholder_.setContentView(style184_);

        row.addCell(placeholder_);

        // Divider row added between the title and the body.
        rowAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView content_ = new N4TemplateCellView(context_, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateFormattedTextCellView formattedTextCell_ = new N4TemplateFormattedTextCellView(context_, N4TemplateCellBaseContentAPI.CellSize.M);
        formattedTextCell_.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // The body is again limited to between one and three lines.
        formattedTextCell_.setMinLines(1);
        formattedTextCell_.setMaxLines(3);
        formattedTextCell_.setLineSpacing(2);
        formattedTextCell_.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        content_.setContentView(formattedTextCell_);

        row.addCell(content_);

        rowAPI.addRow(row);

        // Two aliases are enough here because the title and the body are the only cells with data.
        final N4TemplateFormattedTextCellView style18112 = style18112_;
        final N4TemplateFormattedTextCellView formattedTextCell = formattedTextCell_;

        return(new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(@NonNull Object item, @Nullable Object item2, @NonNull N4TemplateBoxType boxType, @NonNull N4BasicTemplateStyleSetType styleSet)
            {
                final MessageBubbleTemplateValue item_ = (MessageBubbleTemplateValue) item;

                // A single builder produces the whole title, so the order of the appends below is
                // the order on screen.
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(item_);

                // Opens the SECONDARY span with a status level and temporal value from
                // chooseValue. The primary-style header cells in the other layouts set these
                // values on the cell itself.
                portionBuilder.appendTextClass(N4TemplateFormattingClass.SECONDARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                // The literal "Re:" goes through appendTranslate rather than appendValue, ahead of
                // the icon.
                portionBuilder.appendTranslate("Re:");

                // Fixed icon name, appended without the selector form used in the item headers.
                // The false flag differs from the true used there.
                portionBuilder.appendIcon("IdentityPlaceholderConversationsItem", false);

                portionBuilder.appendValue(item_.getPrimaryInfo(), null);

                // Closes the SECONDARY span so that the following context portion does not inherit
                // it.
                portionBuilder.endTextClass();

                // The second span in the same builder switches to CONTEXT formatting for the
                // trailing part of the title.
                portionBuilder.appendTextClass(N4TemplateFormattingClass.CONTEXT);

                // The dot separator sits inside the CONTEXT span, between the primary and context
                // info.
                portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);

                portionBuilder.appendValue(item_.getContextInfo(), null);

                // The indicator icon comes after the context info and inside the CONTEXT span, so
                // it ends the title line.
                portionBuilder.appendIcon("slideinindicator", false);

                // Every appendTextClass in this method is closed before getSpannableText is
                // called.
                portionBuilder.endTextClass();

                style18112.setContent(portionBuilder.getSpannableText());

                // Separate builder for the body, giving it its own ADDITIONAL-styled spannable.
                N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(item_);

                portionBuilder2.appendTextClass(N4TemplateFormattingClass.ADDITIONAL);

                portionBuilder2.appendValue(item_.getBody(), null);

                portionBuilder2.endTextClass();

                // Body content for the formatted cell, capped at three lines by the layout.
                formattedTextCell.setContent(portionBuilder2.getSpannableText());
            }
        });
    }

    /**
     * Reply title and divider as in createReplyView, with a nested template of the content object
     * in place of body text.
     */
    private static @Nullable N4TemplateProvider.TemplateUpdateProvider createReplyWithObjectContentView(@NonNull N4TemplateRowAPI rowAPI, @NonNull Object item, @Nullable Object item2, @NonNull N4TemplateBoxType boxType, @NonNull N4BasicTemplateStyleSetType styleSet)
    {
        N4TemplateRow row;
        final Context context_ = rowAPI.getViewContext();
        // Requires a MessageBubbleTemplateValue item; any other type throws on this cast.
        final MessageBubbleTemplateValue item_ = (MessageBubbleTemplateValue) item;

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView title_ = new N4TemplateCellView(context_, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateFormattedTextCellView style18112_ = new N4TemplateFormattedTextCellView(context_, N4TemplateCellBaseContentAPI.CellSize.M);
        style18112_.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        style18112_.setLineSpacing(2);
        style18112_.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        title_.setContentView(style18112_);

        row.addCell(title_);

        rowAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView placeholder_ = new N4TemplateCellView(context_, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateHorizontalDividerCellView style184_ = new N4TemplateHorizontalDividerCellView(context_, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        style184_.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        placeholder_.setContentView(style184_);

        row.addCell(placeholder_);

        rowAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView content_ = new N4TemplateCellView(context_, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Nested template cell, size M, centred vertically, with no line limits.
        final N4TemplateTemplateCellView style18_ = new N4TemplateTemplateCellView(context_, N4TemplateCellBaseContentAPI.CellSize.M);
        style18_.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        content_.setContentView(style18_);

        row.addCell(content_);

        rowAPI.addRow(row);

        // Only the title is aliased; the nested cell style18_ is referenced directly by the
        // provider.
        final N4TemplateFormattedTextCellView style18112 = style18112_;

        return(new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(@NonNull Object item, @Nullable Object item2, @NonNull N4TemplateBoxType boxType, @NonNull N4BasicTemplateStyleSetType styleSet)
            {
                final MessageBubbleTemplateValue item_ = (MessageBubbleTemplateValue) item;

                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(item_);

                // SECONDARY span with the same chooseValue arguments as in createReplyView.
                portionBuilder.appendTextClass(N4TemplateFormattingClass.SECONDARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                portionBuilder.appendTranslate("Re:");

                portionBuilder.appendIcon("IdentityPlaceholderConversationsItem", false);

                portionBuilder.appendValue(item_.getPrimaryInfo(), null);

                portionBuilder.endTextClass();

                // CONTEXT span: separator, context info, then the indicator icon.
                portionBuilder.appendTextClass(N4TemplateFormattingClass.CONTEXT);

                portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);

                portionBuilder.appendValue(item_.getContextInfo(), null);

                portionBuilder.appendIcon("slideinindicator", false);

                portionBuilder.endTextClass();

                // The title is complete only after both spans are closed.
                style18112.setContent(portionBuilder.getSpannableText());

                // Uses the box type and style set passed to this update for the nested value.
                style18_.setValue(item_.getContentObject(), boxType, styleSet);
            }
        });
    }

    /**
     * Reply title and divider with a square image of the content object as the third row.
     */
    private static @Nullable N4TemplateProvider.TemplateUpdateProvider createReplyWithImageContentView(@NonNull N4TemplateRowAPI rowAPI, @NonNull Object item, @Nullable Object item2, @NonNull N4TemplateBoxType boxType, @NonNull N4BasicTemplateStyleSetType styleSet)
    {
        N4TemplateRow row;
        final Context context_ = rowAPI.getViewContext();
        // Cast precondition: MessageBubbleTemplateValue only.
        final MessageBubbleTemplateValue item_ = (MessageBubbleTemplateValue) item;

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView title_ = new N4TemplateCellView(context_, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateFormattedTextCellView style18112_ = new N4TemplateFormattedTextCellView(context_, N4TemplateCellBaseContentAPI.CellSize.M);
        style18112_.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        style18112_.setLineSpacing(2);
        style18112_.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        title_.setContentView(style18112_);

        row.addCell(title_);

        rowAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView placeholder_ = new N4TemplateCellView(context_, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateHorizontalDividerCellView style184_ = new N4TemplateHorizontalDividerCellView(context_, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        style184_.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        placeholder_.setContentView(style184_);

        row.addCell(placeholder_);

        rowAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView content_ = new N4TemplateCellView(context_, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Image cell of size M with null trailing arguments; its square ratio is set on the next
        // line.
        final N4TemplateImageCellView style18_ = new N4TemplateImageCellView(context_, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        style18_.setAspectRatio(AspectRatio.SQUARE_RATIO);
        style18_.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        content_.setContentView(style18_);

        row.addCell(content_);

        rowAPI.addRow(row);

        final N4TemplateFormattedTextCellView style18112 = style18112_;

        return(new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(@NonNull Object item, @Nullable Object item2, @NonNull N4TemplateBoxType boxType, @NonNull N4BasicTemplateStyleSetType styleSet)
            {
                final MessageBubbleTemplateValue item_ = (MessageBubbleTemplateValue) item;

                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(item_);

                // Starts the SECONDARY part of the title, which holds "Re:", the icon and the
                // primary info.
                portionBuilder.appendTextClass(N4TemplateFormattingClass.SECONDARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                portionBuilder.appendTranslate("Re:");

                portionBuilder.appendIcon("IdentityPlaceholderConversationsItem", false);

                portionBuilder.appendValue(item_.getPrimaryInfo(), null);

                portionBuilder.endTextClass();

                portionBuilder.appendTextClass(N4TemplateFormattingClass.CONTEXT);

                // Dot separator between the SECONDARY part and the context info.
                portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);

                portionBuilder.appendValue(item_.getContextInfo(), null);

                portionBuilder.appendIcon("slideinindicator", false);

                portionBuilder.endTextClass();

                // The title is set before the image; the two cells are independent.
                style18112.setContent(portionBuilder.getSpannableText());

                // The icon id is derived from item2, the optional second object.
                String iconID_ = N4IconHelper.getIconIDForObject(item2);

                // The image cell gets the content object, item2 and that id, as in the item image
                // variant.
                style18_.setImage(item_.getContentObject(), item2, iconID_);
            }
        });
    }

    /**
     * Three rows like the root layout: header, divider and body. The primary header text has no
     * icon and contains only the primary info.
     */
    private static @Nullable N4TemplateProvider.TemplateUpdateProvider createAnswerView(@NonNull N4TemplateRowAPI rowAPI, @NonNull Object item, @Nullable Object item2, @NonNull N4TemplateBoxType boxType, @NonNull N4BasicTemplateStyleSetType styleSet)
    {
        N4TemplateRow row;
        final Context context_ = rowAPI.getViewContext();
        // Throws ClassCastException for non-MessageBubbleTemplateValue items.
        final MessageBubbleTemplateValue item_ = (MessageBubbleTemplateValue) item;

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView primaryInfo_ = new N4TemplateCellView(context_, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView style116LeftIcon_184_ = new N4TemplateTextCellView(context_, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        style116LeftIcon_184_.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        style116LeftIcon_184_.setLineSpacing(2);
        style116LeftIcon_184_.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryInfo_.setContentView(style116LeftIcon_184_);

        row.addCell(primaryInfo_);

        final N4TemplateCellView contextInfo_ = new N4TemplateCellView(context_, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateTextCellView style16_105_ = new N4TemplateTextCellView(context_, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        style16_105_.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        style16_105_.setLineSpacing(2);
        style16_105_.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        contextInfo_.setContentView(style16_105_);

        row.addCell(contextInfo_);

        rowAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView placeholder_ = new N4TemplateCellView(context_, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateHorizontalDividerCellView style184_ = new N4TemplateHorizontalDividerCellView(context_, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        style184_.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        placeholder_.setContentView(style184_);

        row.addCell(placeholder_);

        // The divider row sits between the header and the body.
        rowAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView content_ = new N4TemplateCellView(context_, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateFormattedTextCellView formattedTextCell_ = new N4TemplateFormattedTextCellView(context_, N4TemplateCellBaseContentAPI.CellSize.M);
        formattedTextCell_.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        formattedTextCell_.setMinLines(1);
        formattedTextCell_.setMaxLines(3);
        formattedTextCell_.setLineSpacing(2);
        formattedTextCell_.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        content_.setContentView(formattedTextCell_);

        row.addCell(content_);

        rowAPI.addRow(row);

        // Aliases for the three data cells filled on update.
        final N4TemplateTextCellView style116LeftIcon_184 = style116LeftIcon_184_;
        final N4TemplateTextCellView style16_105 = style16_105_;
        final N4TemplateFormattedTextCellView formattedTextCell = formattedTextCell_;

        return(new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(@NonNull Object item, @Nullable Object item2, @NonNull N4TemplateBoxType boxType, @NonNull N4BasicTemplateStyleSetType styleSet)
            {
                final MessageBubbleTemplateValue item_ = (MessageBubbleTemplateValue) item;

                // The primary cell uses the same temporal and status pattern as root, with NONE in
                // both trailing arguments.
                style116LeftIcon_184.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                style116LeftIcon_184.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(item_);

                // No icon is appended, so the primary text starts directly with the value.
                portionBuilder.appendValue(item_.getPrimaryInfo(), null);

                style116LeftIcon_184.setContent(portionBuilder.getSpannableText());

                // The context cell keeps a null middle argument to chooseValue.
                style16_105.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));

                style16_105.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(item_);

                portionBuilder2.appendValue(item_.getContextInfo(), null);

                style16_105.setContent(portionBuilder2.getSpannableText());

                N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(item_);

                // ADDITIONAL span around the body, closed right after the value.
                portionBuilder3.appendTextClass(N4TemplateFormattingClass.ADDITIONAL);

                portionBuilder3.appendValue(item_.getBody(), null);

                portionBuilder3.endTextClass();

                formattedTextCell.setContent(portionBuilder3.getSpannableText());
            }
        });
    }

    /**
     * Three rows: a rating next to the context info, a divider, and a body of up to three lines.
     * No primary info is shown in this layout.
     */
    private static @Nullable N4TemplateProvider.TemplateUpdateProvider createRatingWithReviewView(@NonNull N4TemplateRowAPI rowAPI, @NonNull Object item, @Nullable Object item2, @NonNull N4TemplateBoxType boxType, @NonNull N4BasicTemplateStyleSetType styleSet)
    {
        N4TemplateRow row;
        final Context context_ = rowAPI.getViewContext();
        // Cast precondition: the item must be a MessageBubbleTemplateValue.
        final MessageBubbleTemplateValue item_ = (MessageBubbleTemplateValue) item;

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView content_ = new N4TemplateCellView(context_, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Rating cell in CONTEXT formatting, with GENERIC type and UNIPOLAR mode, centred
        // vertically. The rating value is set only on update.
        final N4TemplateRatingCellView style16_2_ = new N4TemplateRatingCellView(context_, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT, RatingType.GENERIC, RatingMode.UNIPOLAR);
        style16_2_.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        content_.setContentView(style16_2_);

        row.addCell(content_);

        final N4TemplateCellView contextInfo_ = new N4TemplateCellView(context_, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Context text cell for the first row. Its temporal and status values are set on update
        // with a null middle chooseValue argument.
        final N4TemplateTextCellView style116_ = new N4TemplateTextCellView(context_, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        style116_.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        style116_.setLineSpacing(2);
        style116_.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        contextInfo_.setContentView(style116_);

        // The rating cell was added first, so it precedes the context cell in the row.
        row.addCell(contextInfo_);

        rowAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView placeholder_ = new N4TemplateCellView(context_, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateHorizontalDividerCellView style184_ = new N4TemplateHorizontalDividerCellView(context_, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        style184_.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        placeholder_.setContentView(style184_);

        row.addCell(placeholder_);

        rowAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Second AUTO_SIZE cell in this layout, holding the body; content_ above already holds the
        // rating.
        final N4TemplateCellView content2_ = new N4TemplateCellView(context_, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateFormattedTextCellView formattedTextCell_ = new N4TemplateFormattedTextCellView(context_, N4TemplateCellBaseContentAPI.CellSize.M);
        formattedTextCell_.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Body bounds are one to three lines, as in the other text layouts.
        formattedTextCell_.setMinLines(1);
        formattedTextCell_.setMaxLines(3);
        formattedTextCell_.setLineSpacing(2);
        formattedTextCell_.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        content2_.setContentView(formattedTextCell_);

        row.addCell(content2_);

        rowAPI.addRow(row);

        // Three cells receive data: the rating, the context text and the body.
        final N4TemplateRatingCellView style16_2 = style16_2_;
        final N4TemplateTextCellView style116 = style116_;
        final N4TemplateFormattedTextCellView formattedTextCell = formattedTextCell_;

        return(new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(@NonNull Object item, @Nullable Object item2, @NonNull N4TemplateBoxType boxType, @NonNull N4BasicTemplateStyleSetType styleSet)
            {
                final MessageBubbleTemplateValue item_ = (MessageBubbleTemplateValue) item;

                // The rating comes straight from the item with no portion builder involved.
                style16_2.setRating(item_.getRating());

                style116.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));

                style116.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                // The context cell is filled with a builder that holds only the context info.
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(item_);

                portionBuilder.appendValue(item_.getContextInfo(), null);

                style116.setContent(portionBuilder.getSpannableText());

                N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(item_);

                // The body is wrapped in an ADDITIONAL span, as in every body cell in this file.
                portionBuilder2.appendTextClass(N4TemplateFormattingClass.ADDITIONAL);

                portionBuilder2.appendValue(item_.getBody(), null);

                portionBuilder2.endTextClass();

                formattedTextCell.setContent(portionBuilder2.getSpannableText());
            }
        });
    }

    /**
     * Single row with a rating next to the context info. There is no divider and no body, so
     * getBody is never read here.
     */
    private static @Nullable N4TemplateProvider.TemplateUpdateProvider createRatingView(@NonNull N4TemplateRowAPI rowAPI, @NonNull Object item, @Nullable Object item2, @NonNull N4TemplateBoxType boxType, @NonNull N4BasicTemplateStyleSetType styleSet)
    {
        N4TemplateRow row;
        final Context context_ = rowAPI.getViewContext();
        // Throws ClassCastException unless the item is a MessageBubbleTemplateValue.
        final MessageBubbleTemplateValue item_ = (MessageBubbleTemplateValue) item;

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView content_ = new N4TemplateCellView(context_, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Same rating cell settings as the review variant: CONTEXT, GENERIC, UNIPOLAR.
        final N4TemplateRatingCellView style16_2_ = new N4TemplateRatingCellView(context_, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT, RatingType.GENERIC, RatingMode.UNIPOLAR);
        style16_2_.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        content_.setContentView(style16_2_);

        row.addCell(content_);

        final N4TemplateCellView contextInfo_ = new N4TemplateCellView(context_, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateTextCellView style16_105_ = new N4TemplateTextCellView(context_, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        style16_105_.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        style16_105_.setLineSpacing(2);
        style16_105_.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        contextInfo_.setContentView(style16_105_);

        row.addCell(contextInfo_);

        // The only row this builder adds.
        rowAPI.addRow(row);

        final N4TemplateRatingCellView style16_2 = style16_2_;
        final N4TemplateTextCellView style16_105 = style16_105_;

        return(new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(@NonNull Object item, @Nullable Object item2, @NonNull N4TemplateBoxType boxType, @NonNull N4BasicTemplateStyleSetType styleSet)
            {
                final MessageBubbleTemplateValue item_ = (MessageBubbleTemplateValue) item;

                // The rating is taken from the item on each update.
                style16_2.setRating(item_.getRating());

                style16_105.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));

                style16_105.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                // The builder holds only the context info for the second cell.
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(item_);

                portionBuilder.appendValue(item_.getContextInfo(), null);

                style16_105.setContent(portionBuilder.getSpannableText());
            }
        });
    }

    /**
     * Single header row: a fixed like icon followed by the translated "Liked", with the context
     * info beside it. The primary text does not depend on any item field.
     */
    private static @Nullable N4TemplateProvider.TemplateUpdateProvider createFollowView(@NonNull N4TemplateRowAPI rowAPI, @NonNull Object item, @Nullable Object item2, @NonNull N4TemplateBoxType boxType, @NonNull N4BasicTemplateStyleSetType styleSet)
    {
        N4TemplateRow row;
        final Context context_ = rowAPI.getViewContext();
        // Cast precondition: MessageBubbleTemplateValue only.
        final MessageBubbleTemplateValue item_ = (MessageBubbleTemplateValue) item;

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView primaryInfo_ = new N4TemplateCellView(context_, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView style116LeftIcon_184_ = new N4TemplateTextCellView(context_, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        style116LeftIcon_184_.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        style116LeftIcon_184_.setLineSpacing(2);
        style116LeftIcon_184_.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryInfo_.setContentView(style116LeftIcon_184_);

        row.addCell(primaryInfo_);

        final N4TemplateCellView contextInfo_ = new N4TemplateCellView(context_, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateTextCellView style16_105_ = new N4TemplateTextCellView(context_, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        style16_105_.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        style16_105_.setLineSpacing(2);
        style16_105_.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        contextInfo_.setContentView(style16_105_);

        row.addCell(contextInfo_);

        // The only row in this layout.
        rowAPI.addRow(row);

        final N4TemplateTextCellView style116LeftIcon_184 = style116LeftIcon_184_;
        final N4TemplateTextCellView style16_105 = style16_105_;

        return(new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(@NonNull Object item, @Nullable Object item2, @NonNull N4TemplateBoxType boxType, @NonNull N4BasicTemplateStyleSetType styleSet)
            {
                final MessageBubbleTemplateValue item_ = (MessageBubbleTemplateValue) item;

                // The primary cell's temporal and status values follow the same pattern as the
                // other primary cells.
                style116LeftIcon_184.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                style116LeftIcon_184.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(item_);

                // Fixed icon name passed with true, unlike the false used for icons in the reply
                // titles.
                portionBuilder.appendIcon("ActivityTypeLike", true);

                // Translated fixed label rather than an item value, so every item shows the same
                // primary text here.
                portionBuilder.appendTranslate("Liked");

                style116LeftIcon_184.setContent(portionBuilder.getSpannableText());

                style16_105.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));

                style16_105.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(item_);

                // The context cell is the only one that reads from the item in this layout.
                portionBuilder2.appendValue(item_.getContextInfo(), null);

                style16_105.setContent(portionBuilder2.getSpannableText());
            }
        });
    }
}
