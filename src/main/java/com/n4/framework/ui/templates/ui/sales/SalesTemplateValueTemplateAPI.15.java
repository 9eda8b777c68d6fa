package com.n4.framework.ui.templates.ui.sales;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.sales.SalesTemplateValue;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBadgeCellView;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Each static method builds the cell layout of one template variant once and returns a provider
 * that refills those same cells for every value shown; no cell is created inside updateTemplate.
 */
public class SalesTemplateValueTemplateAPI extends N4TemplateAPIBase {

    // Builds the rows of the template; the returned provider fills the cells from the value.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_reservationActiveSalesOrderPLACARD_HEADERVariant1(final N4TemplateRowAPI api, Object rawObject, Object userData, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSet) {
        Context context = api.getViewContext();
        // The cast throws ClassCastException if anything other than a SalesTemplateValue is
        // passed.
        SalesTemplateValue data = (SalesTemplateValue) rawObject;

        N4TemplateRow row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Each two-cell row pairs a left-aligned AUTO_SIZE cell with a right-aligned CONTENT_SIZE
        // cell; keep both halves of the pairing when adding or moving a row.
        N4TemplateCellView cell201 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCell301 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        textCell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell301.setLineSpacing(2);
        textCell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell201.setContentView(textCell301);
        row101.addCell(cell201);
        N4TemplateCellView cell202 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Formatted cell, so one cell can hold text in several formatting classes; see the count
        // and number portions below.
        N4TemplateFormattedTextCellView formattedTextCell303 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
        formattedTextCell303.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        formattedTextCell303.setLineSpacing(2);
        formattedTextCell303.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell202.setContentView(formattedTextCell303);
        row101.addCell(cell202);
        api.addRow(row101);

        N4TemplateRow row102 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell203 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The divider row carries no data and is never touched by the update provider.
        N4TemplateHorizontalDividerCellView horizontalDividerCell304 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        horizontalDividerCell304.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell203.setContentView(horizontalDividerCell304);
        row102.addCell(cell203);
        api.addRow(row102);

        N4TemplateRow row103 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell204 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCell305 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCell305.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell305.setLineSpacing(2);
        textCell305.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell204.setContentView(textCell305);
        row103.addCell(cell204);
        N4TemplateCellView cell205 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateTextCellView textCell306 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCell306.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        textCell306.setLineSpacing(2);
        textCell306.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell205.setContentView(textCell306);
        row103.addCell(cell205);
        api.addRow(row103);

        N4TemplateRow row104 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell206 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCell307 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        textCell307.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell307.setLineSpacing(2);
        textCell307.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell206.setContentView(textCell307);
        row104.addCell(cell206);
        N4TemplateCellView cell207 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The badge has no formatting class of its own; its look comes from the status level and
        // display mode set on each update.
        N4TemplateBadgeCellView badgeCell308 = new N4TemplateBadgeCellView(context);
        badgeCell308.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        badgeCell308.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell207.setContentView(badgeCell308);
        row104.addCell(cell207);
        api.addRow(row104);

        N4TemplateRow row105 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell208 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCell309 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        textCell309.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell309.setLineSpacing(2);
        textCell309.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell208.setContentView(textCell309);
        row105.addCell(cell208);
        N4TemplateCellView cell209 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateTextCellView textCell310 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        textCell310.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        textCell310.setLineSpacing(2);
        textCell310.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell209.setContentView(textCell310);
        row105.addCell(cell209);
        api.addRow(row105);

        // The cells above are captured by this anonymous class, so they must stay effectively
        // final.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object rawObject, Object userData, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSet) {
                // Cells are reused across values, so every cell is set on every call, even when
                // its content ends up empty. Skipping a setter could leave the previous value's
                // text, badge or icon on screen.
                SalesTemplateValue obj = (SalesTemplateValue) rawObject;

                textCell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A fresh builder per cell and per call keeps portions from one value out of the
                // next.
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(obj);
                portionBuilder.appendValue(obj.getLocation(), null);
                textCell301.setContent(portionBuilder.getSpannableText());

                N4TemplatePortionBuilder portionBuilder701 = new N4TemplatePortionBuilder(obj);
                // Count is styled SECONDARY and number ADDITIONAL. Each appendTextClass must be
                // closed by endTextClass before the next class opens, and append order is display
                // order.
                portionBuilder701.appendTextClass(N4TemplateFormattingClass.SECONDARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                portionBuilder701.appendValue(obj.getCount(), null);
                portionBuilder701.endTextClass();
                portionBuilder701.appendTextClass(N4TemplateFormattingClass.ADDITIONAL);
                portionBuilder701.appendValue(obj.getNumber(), null);
                portionBuilder701.endTextClass();
                formattedTextCell303.setContent(portionBuilder701.getSpannableText());

                textCell305.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCell305.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder805 = new N4TemplatePortionBuilder(obj);
                portionBuilder805.appendValue(obj.getPrimaryInfo(), null);
                // The property is named by string here, so this name has to stay in step with the
                // getter used inside the block; if it is not set, only the primary info is shown.
                if (N4TemplateBuilderBase.whenSetOrNot(obj, "context", null)) {
                    // The space comes before the badge so it separates the badge from the primary
                    // info; appendBadge and endBadge must stay paired around the badge text.
                    portionBuilder805.appendSpace(N4TemplateBuilderBase.SpaceSizeType.M);
                    portionBuilder805.appendBadge(false);
                    portionBuilder805.appendValue(obj.getContext(), null);
                    portionBuilder805.endBadge();
                }
                textCell305.setContent(portionBuilder805.getSpannableText());

                textCell306.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCell306.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder815 = new N4TemplatePortionBuilder(obj);
                portionBuilder815.appendValue(obj.getPrimaryValue(), null);
                textCell306.setContent(portionBuilder815.getSpannableText());

                textCell307.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCell307.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder825 = new N4TemplatePortionBuilder(obj);
                portionBuilder825.appendValue(obj.getSecondaryInfo(), null);
                textCell307.setContent(portionBuilder825.getSpannableText());

                // The badge takes its text as a string, so the secondary value goes through
                // objectToString instead of a portion builder.
                badgeCell308.setText(null, N4TemplateBuilderBase.objectToString(obj.getSecondaryValue()), null);
                badgeCell308.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Unlike the text cells, the badge passes the value's own second status level as
                // the first choice; StatusLevel.NONE is the last choice.
                badgeCell308.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(obj.getSecondStatusLevel(), null, StatusLevel.NONE));
                badgeCell308.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.DEEMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL));

                // The additional-info row passes null as both of the first two choices, leaving
                // TemporalValue.NONE and StatusLevel.NONE as the only non-null values.
                textCell309.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textCell309.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder835 = new N4TemplatePortionBuilder(obj);
                portionBuilder835.appendValue(obj.getAdditionalInfo(), null);
                textCell309.setContent(portionBuilder835.getSpannableText());

                textCell310.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textCell310.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder845 = new N4TemplatePortionBuilder(obj);
                portionBuilder845.appendValue(obj.getDerivedValue(), null);
                textCell310.setContent(portionBuilder845.getSpannableText());
            }
        };
    }

    // Builds the rows of the template; the returned provider fills the cells from the value.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_reservationLineItemPLACARD_LISTVariant1(final N4TemplateRowAPI api, Object rawObject, Object userData, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSet) {
        Context context = api.getViewContext();
        SalesTemplateValue data = (SalesTemplateValue) rawObject;

        N4TemplateRow row111 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The FIX_SIZE XS left column in both rows keeps the context text and the count icon
        // aligned above each other.
        N4TemplateCellView cell211 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateFormattedTextCellView formattedTextCell312 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.XS);
        formattedTextCell312.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        formattedTextCell312.setLineSpacing(2);
        formattedTextCell312.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell211.setContentView(formattedTextCell312);
        row111.addCell(cell211);
        N4TemplateCellView cell212 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCell313 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCell313.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell313.setLineSpacing(2);
        textCell313.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell212.setContentView(textCell313);
        row111.addCell(cell212);
        N4TemplateCellView cell213 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateBadgeCellView badgeCell314 = new N4TemplateBadgeCellView(context);
        badgeCell314.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        badgeCell314.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell213.setContentView(badgeCell314);
        // Spanning two rows only works together with the null placeholder added as the third cell
        // of the next row; change or remove both together.
        cell213.setRowSpan(2);
        row111.addCell(cell213);
        api.addRow(row111);

        N4TemplateRow row112 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell214 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateFormattedTextCellView formattedTextCell315 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.XS);
        formattedTextCell315.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        formattedTextCell315.setLineSpacing(2);
        formattedTextCell315.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell214.setContentView(formattedTextCell315);
        row112.addCell(cell214);
        N4TemplateCellView cell215 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCell316 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        textCell316.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell316.setLineSpacing(2);
        textCell316.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell215.setContentView(textCell316);
        row112.addCell(cell215);
        // Third column is taken by the badge spanning both rows.
        row112.addCell(null);
        api.addRow(row112);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object rawObject, Object userData, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSet) {
                SalesTemplateValue obj = (SalesTemplateValue) rawObject;

                // Context goes into a formatted cell here with no temporal value or status level
                // set.
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(obj);
                portionBuilder.appendValue(obj.getContext(), null);
                formattedTextCell312.setContent(portionBuilder.getSpannableText());

                textCell313.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCell313.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder805 = new N4TemplatePortionBuilder(obj);
                portionBuilder805.appendValue(obj.getPrimaryInfo(), null);
                textCell313.setContent(portionBuilder805.getSpannableText());

                // The number is shown as badge text, coloured by the value's status level set
                // below.
                badgeCell314.setText(null, N4TemplateBuilderBase.objectToString(obj.getNumber()), null);
                badgeCell314.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                badgeCell314.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(obj.getStatusLevel(), null, StatusLevel.NONE));
                badgeCell314.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.DEEMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL));

                N4TemplatePortionBuilder portionBuilder825 = new N4TemplatePortionBuilder(obj);
                // When count is not set, the builder stays empty and the cell is still given that
                // empty content, which replaces any icon from a previous value.
                if (N4TemplateBuilderBase.whenSetOrNot(obj, "count", null)) {
                    // The icon is looked up by the same "count" selector used in the check above;
                    // keep the two names in step.
                    portionBuilder825.appendIconWithSelector("count", false);
                }
                formattedTextCell315.setContent(portionBuilder825.getSpannableText());

                textCell316.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textCell316.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder835 = new N4TemplatePortionBuilder(obj);
                portionBuilder835.appendValue(obj.getSecondaryInfo(), null);
                textCell316.setContent(portionBuilder835.getSpannableText());
            }
        };
    }

}
