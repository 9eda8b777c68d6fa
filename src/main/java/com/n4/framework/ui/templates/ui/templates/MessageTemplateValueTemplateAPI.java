/*
 * Builds and fills a message row for the "PLACARD_LIST" template, laid out as one read-status
 * indicator plus four rows of cells. getTemplateIDFor hands out a filler only for that template.
 * The filler builds the views once and registers them with the row API, indicator first and then
 * rows 1 to 4. It returns an update provider that has captured those views. The caller must run
 * the filler before any updateTemplate call, and each update then writes one
 * MessageTemplateValue's data into the same views.
 */
package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.MessageTemplateValue;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateBlockPosition;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateIndicatorBlockColumn;
import com.n4.framework.view.template.N4TemplateIndicatorBlockView;
import com.n4.framework.view.template.N4TemplateIndicatorIconView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplateJoinBuilder;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

import java.util.Arrays;

public class MessageTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Matches on the template name first, and treats a null useCase as matching any use case.
     * Every other combination returns null, for example template "OUTPUT_ANCHOR" or useCase
     * "other". The item, indexTerm and nesting arguments do not affect the choice.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object item, int indexTerm, String template, int nesting, String useCase) {
        if ("PLACARD_LIST".equals(template)) {
            if ((useCase == null) || (useCase.equals("n4.ui.templates.MessageTemplateValue.asPlacardList"))) {
                // The lambda defers view creation until the caller invokes it, and passes its five
                // arguments through unchanged.
                return (api, item2, index, anInterface, useCase2) -> fillTemplateView_n4_ui_templates_MessageTemplateValue_asPlacardListPLACARD_LISTVariant1(api, item2, index, anInterface, useCase2);
            }
        }

        return null;
    }


    /**
     * The cast below throws ClassCastException if data is not a MessageTemplateValue. The views
     * created here are local, so each call yields its own independent set of cells and its own
     * update provider.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_MessageTemplateValue_asPlacardListPLACARD_LISTVariant1(N4TemplateRowAPI api, Object data, Object data2, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        final Context context = api.getViewContext();
        MessageTemplateValue item = (MessageTemplateValue)data;

        // A single column holds a single icon keyed by "readStatusIconIdentifier". The icon gets
        // no object here, because updateTemplate sets it through setObjectValue.
        final N4TemplateIndicatorBlockView indicator = new N4TemplateIndicatorBlockView(N4TemplateBlockPosition.START, N4TemplateIndicatorBlockView.VerticalIconAlignment.PRIMARY, false,
                new N4TemplateIndicatorBlockColumn[] {
                    new N4TemplateIndicatorBlockColumn(Arrays.asList(
                        new N4TemplateIndicatorIconView(context, null, "readStatusIconIdentifier", StatusLevel.NONE, null, null, null)
                    ))
                }
        );
        // Registers the indicator block with the row API before any row is added.
        api.updateIndicatorBlockView(indicator);

        // Row 1 holds the image, the primary text and the last-message date, in that column order.
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateImageCellView cell101;
        {
            final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
            cell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
            cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
            cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
            cell.setContentView(cell101);
            // The image cell spans three rows. Rows 2 and 3 therefore start with a null cell, so
            // their text lines up in the second column beside the image.
            cell.setRowSpan(3);
            row1.addCell(cell);
        }
        N4TemplateTextCellView cell102;
        {
            // The primary text cell is AUTO_SIZE, while the date cell in row 1 and the image cell
            // are FIX_SIZE.
            final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell102.setLineSpacing(2);
            cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell.setContentView(cell102);
            row1.addCell(cell);
        }
        N4TemplateTextCellView cell103;
        {
            final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
            cell103 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
            cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell103.setLineSpacing(2);
            cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell.setContentView(cell103);
            row1.addCell(cell);
        }
        api.addRow(row1);

        final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Null placeholder for the first column, which the image cell spanning rows 1 to 3
        // occupies.
        row2.addCell(null);
        N4TemplateTextCellView cell202;
        {
            final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell202.setLineSpacing(2);
            cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell.setContentView(cell202);
            row2.addCell(cell);
        }
        api.addRow(row2);

        final N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Same null placeholder as row 2; this is the last row the image spans.
        row3.addCell(null);
        N4TemplateTextCellView cell302;
        {
            final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell302 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
            cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell302.setLineSpacing(2);
            cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell.setContentView(cell302);
            row3.addCell(cell);
        }
        api.addRow(row3);

        // Row 4 has no placeholder, so its cell starts in the first column below the image's
        // three-row span.
        final N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateTextCellView cell401;
        {
            final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell401 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            cell401.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell401.setLineSpacing(2);
            cell401.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell.setContentView(cell401);
            row4.addCell(cell);
        }
        api.addRow(row4);

        // The provider captures cell101 to cell401 and the indicator. Every call overwrites each
        // of them, so a reused row does not keep the previous item's text, image or indicator
        // state.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item2, Object resolverContextiOS, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // item2 must be a MessageTemplateValue, or the cast throws ClassCastException.
                MessageTemplateValue item = (MessageTemplateValue)item2;
                indicator.setObjectValue(item);

                // The icon identifier comes from the resolver context and is passed to the image
                // cell together with the item's identity image.
                String iconIdentifier = N4IconHelper.getIconIDForObject(resolverContextiOS);
                cell101.setImage(item.getIdentityImage(), resolverContextiOS, iconIdentifier);
                // Each text cell's temporal value and status level are set before its content.
                // Cells 103 and 302 pass null as the second argument of chooseValue, where the
                // other cells pass NONE.
                cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    // Each cell gets a fresh builder bound to the item, so paths and values
                    // resolve against this item only.
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(item);
                    builder.appendValue(item.getPrimaryInfo(), null);
                    cell102.setContent(builder.getSpannableText());
                }
                cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                {
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(item);
                    builder.appendValue(item.getLastMessageDate(), null);
                    cell103.setContent(builder.getSpannableText());
                }
                cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(item);
                    // The selector string is resolved against the item given to the builder,
                    // following lastMessageSender, then name, then fullName.
                    builder.appendSelector("lastMessageSender.name.fullName", null);
                    cell202.setContent(builder.getSpannableText());
                }
                cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                {
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(item);
                    N4TemplateJoinBuilder builder2 = new N4TemplateJoinBuilder();
                    // The "[*]" path selects the name of every participant's contact. The whole
                    // result goes into the join builder as one value, and appendJoin turns the
                    // join items into a single content span.
                    builder2.addValue(PathSelector.select(item, "participants[*].contactRef.contactObjRef.#d:name"), null);
                    builder.appendJoin(null, 0, false, null, null, builder2.getItems(), null);
                    cell302.setContent(builder.getSpannableText());
                }
                cell401.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell401.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(item);
                    // Row 4 shows the item's secondary info as its only content.
                    builder.appendValue(item.getSecondaryInfo(), null);
                    cell401.setContent(builder.getSpannableText());
                }
            }
        };
    }

}
