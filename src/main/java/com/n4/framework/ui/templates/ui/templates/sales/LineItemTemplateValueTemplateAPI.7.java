package com.n4.framework.ui.templates.ui.templates.sales;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.LineItemTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateAction;
import com.n4.framework.view.template.N4TemplateBadgeCellView;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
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
import java.util.function.Function;

public class LineItemTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds the four-row layout once and returns an updater that only writes values into the
     * cells captured here, so the layout can be reused for any line item. The cast below fails
     * with ClassCastException for anything but a LineItemTemplateValue.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithBadgeAndActionableIdentityImagePLACARD_LISTn4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithBadgeAndActionableIdentityImagenoSecondaryOrDerivedValuesVariant1(N4TemplateRowAPI forFillingTemplate, Object dataObject, Object viewHint, N4TemplateBoxType nullable, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {
        final Context viewContext = forFillingTemplate.getViewContext();
        // Fails early when the data object is not a line item
        final LineItemTemplateValue lineItem = (LineItemTemplateValue) dataObject;
        // Row 1
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Cell 1.1
        final N4TemplateCellView cell1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.XXS, null, null);
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        // The anonymous function is applied at once with null, so a single action is built when
        // the layout is built, not on each update. Tapping the image fires the "identityImage"
        // event.
        imageCell.setActions(new Function<Void, N4TemplateAction>() {
            @Override
            public N4TemplateAction apply(Void unused) {
                final N4TemplateAction action = new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "identityImage", false, N4TemplateAction.Type.NORMAL, null);
                return action;
            }
        }.apply(null), null);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cell1.setContentView(imageCell);
        // The image spans rows 1 and 2. Row 2 therefore starts with a null cell, which places its
        // text and badge under the title and the formatted value.
        cell1.setRowSpan(2);
        row1.addCell(cell1);
        // Cell 1.2
        final N4TemplateCellView cell2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView titleCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        titleCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        titleCell.setLineSpacing(2);
        // The title and the formatted value share row 1 and both align to the text baseline, so
        // their first lines sit level even though their formatting classes differ.
        titleCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2.setContentView(titleCell);
        row1.addCell(cell2);
        // Cell 1.3
        final N4TemplateCellView cell3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateFormattedTextCellView formattedCell = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
        formattedCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        formattedCell.setLineSpacing(2);
        formattedCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell3.setContentView(formattedCell);
        row1.addCell(cell3);
        forFillingTemplate.addRow(row1);
        // Row 2
        final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Cell 2.1
        row2.addCell(null);
        // Cell 2.2
        final N4TemplateCellView cell5 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondTextCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondTextCell.setLineSpacing(2);
        secondTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cell5.setContentView(secondTextCell);
        row2.addCell(cell5);
        // Cell 2.3
        final N4TemplateCellView cell6 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateBadgeCellView badgeCell = new N4TemplateBadgeCellView(viewContext);
        badgeCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        badgeCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell6.setContentView(badgeCell);
        row2.addCell(cell6);
        forFillingTemplate.addRow(row2);
        // Row 3
        final N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Cell 3.1
        final N4TemplateCellView cell8 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // A content-sized divider with no cell size fills row 3 on its own and separates the item
        // body from the context footer.
        final N4TemplateHorizontalDividerCellView cell9 = new N4TemplateHorizontalDividerCellView(viewContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cell9.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell8.setContentView(cell9);
        row3.addCell(cell8);
        forFillingTemplate.addRow(row3);
        // Row 4
        final N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Cell 4.1
        final N4TemplateCellView cell11 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView footerCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        footerCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        footerCell.setLineSpacing(2);
        footerCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell11.setContentView(footerCell);
        row4.addCell(cell11);
        forFillingTemplate.addRow(row4);
        // The updater fills the cells built above with the item's values
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object primaryObject, Object pluralObject, N4TemplateBoxType nullable, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {
                // The updater reads primaryObject, not the dataObject captured above, so a
                // refilled layout shows the item passed at update time.
                final LineItemTemplateValue dataObject = (LineItemTemplateValue) primaryObject;
                // The icon id, the image fallback and the image cell's value all come from
                // pluralObject rather than from the line item.
                final String typeKey = N4IconHelper.getIconIDForObject(pluralObject);
                imageCell.setImage(dataObject.getIdentityImage(), pluralObject, typeKey);
                imageCell.setValue(pluralObject);
                titleCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                titleCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Each text cell gets a fresh builder so that spans from one cell never carry into
                // another.
                final N4TemplatePortionBuilder portionBuilder4 = new N4TemplatePortionBuilder(dataObject);
                portionBuilder4.appendValue(dataObject.getPrimaryInfo(), null);
                titleCell.setContent(portionBuilder4.getSpannableText());
                final N4TemplatePortionBuilder portionBuilder5 = new N4TemplatePortionBuilder(dataObject);
                // The three values are appended left to right: the void value styled RED and PAST,
                // then the past value as PAST, then the current value plain. Each appendValueClass
                // must be closed by endValueClass before the next one opens, or the styles would
                // nest.
                portionBuilder5.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
                portionBuilder5.appendValue(dataObject.getVoidPrimaryValue(), null);
                portionBuilder5.endValueClass();
                portionBuilder5.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
                portionBuilder5.appendValue(dataObject.getPastPrimaryValue(), null);
                portionBuilder5.endValueClass();
                portionBuilder5.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                portionBuilder5.appendValue(dataObject.getPrimaryValue(), null);
                portionBuilder5.endValueClass();
                formattedCell.setContent(portionBuilder5.getSpannableText());
                secondTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder7 = new N4TemplatePortionBuilder(dataObject);
                portionBuilder7.appendValue(dataObject.getSecondaryInfo(), null);
                secondTextCell.setContent(portionBuilder7.getSpannableText());
                badgeCell.setText(null, N4TemplateBuilderBase.objectToString(dataObject.getBadge()), null);
                badgeCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // This is the only style here taken from the item: the badge state follows
                // getStatusLevel() and falls back to NONE. Every other chooseValue call passes
                // null first and fixed values after it.
                badgeCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(dataObject.getStatusLevel(), null, StatusLevel.NONE));
                badgeCell.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL));
                // Both leading arguments are null, so the footer always gets the NONE defaults.
                footerCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                footerCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder10 = new N4TemplatePortionBuilder(dataObject);
                portionBuilder10.appendValue(dataObject.getContext(), null);
                footerCell.setContent(portionBuilder10.getSpannableText());
            }
        };
    }

}
