package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RegisterLineItemTemplateValue;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateBadgeCellView;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Lays out and binds the full register line item template. An identity image sits beside four
 * rows: name, option, discount and comment. Each row has a value in the right-hand column.
 */
public class RegisterLineItemTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds the cell views once and returns an updater that only rewrites their content, so the
     * layout is not rebuilt for each item. The updater keeps references to the cells created here,
     * so adding or removing a cell means changing both halves together.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_RegisterLineItemTemplateValue_full_paidOUTPUT_SELECTION_CUSTOMIZABLEVariant1(N4TemplateRowAPI templateAPI, final Object item, Object context, final N4TemplateBoxType templateType, final N4BasicTemplateStyleSetType templateStyleType)
    {

        Context viewContext = templateAPI.getViewContext();

        N4TemplateRow row;
        N4TemplateCellView cellView;

        RegisterLineItemTemplateValue data = (RegisterLineItemTemplateValue)item;

        // Cells are added to a row in column order: image or placeholder, then text, then the
        // content-sized value on the right.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cellView.setContentView(imageCell);
        // The image spans all four rows, which is why each later row begins with a null cell.
        cellView.setRowSpan(4);
        row.addCell(cellView);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView nameCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        nameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        nameCell.setLineSpacing(2);
        nameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(nameCell);
        row.addCell(cellView);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateFormattedTextCellView priceCell = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
        priceCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        priceCell.setLineSpacing(2);
        priceCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(priceCell);
        row.addCell(cellView);
        templateAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The null cell holds the column the image occupies, so option text and option price line
        // up under name and price. Keep it while the image spans this row.
        row.addCell(null);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView optionCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        optionCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        optionCell.setLineSpacing(2);
        optionCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(optionCell);
        row.addCell(cellView);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateTextCellView optionPriceCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        optionPriceCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        optionPriceCell.setLineSpacing(2);
        optionPriceCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(optionPriceCell);
        row.addCell(cellView);
        templateAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // As in the option row, the null cell keeps the image column free.
        row.addCell(null);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView discountCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        discountCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        discountCell.setLineSpacing(2);
        discountCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(discountCell);
        row.addCell(cellView);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateTextCellView discountPriceCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        discountPriceCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        discountPriceCell.setLineSpacing(2);
        discountPriceCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(discountPriceCell);
        row.addCell(cellView);
        templateAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The last row spanned by the image still needs the null placeholder.
        row.addCell(null);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateFormattedTextCellView commentCell = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
        commentCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        commentCell.setLineSpacing(2);
        commentCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(commentCell);
        row.addCell(cellView);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateBadgeCellView tagCell = new N4TemplateBadgeCellView(viewContext);
        tagCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        tagCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView.setContentView(tagCell);
        row.addCell(cellView);
        templateAPI.addRow(row);

        // Runs for each item bound to this layout. Everything here writes to the cells captured
        // above, so a value that is not set again keeps whatever the previous item left.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object context, N4TemplateBoxType type, N4BasicTemplateStyleSetType basicTemplateStyle) {
                String insetKey;
                // The item must be a RegisterLineItemTemplateValue; any other type fails here with
                // a ClassCastException.
                RegisterLineItemTemplateValue dataBinding = (RegisterLineItemTemplateValue)item;
                // The icon ID derived from the context is passed with the image as its inset key.
                insetKey = N4IconHelper.getIconIDForObject(context);
                imageCell.setImage(dataBinding.getIdentityImage(), context, insetKey);
                nameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                nameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Every cell gets a new builder on each update, so no text from a previously bound
                // item carries over into its content.
                N4TemplatePortionBuilder nameBuilder = new N4TemplatePortionBuilder(dataBinding);
                nameBuilder.appendValue(dataBinding.getName(), null);
                nameCell.setContent(nameBuilder.getSpannableText());
                N4TemplatePortionBuilder priceBuilder = new N4TemplatePortionBuilder(dataBinding);
                // The text class and character style opened here must be closed in reverse order
                // after the price is appended: endCharacterStyle first, then endTextClass. Moving
                // an append outside that pair changes which text is styled.
                priceBuilder.appendTextClass(N4TemplateFormattingClass.SECONDARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                priceBuilder.appendCharacterStyle(0, 1, null, true, null, null);
                priceBuilder.appendValue(dataBinding.getPrice(), null);
                priceBuilder.endCharacterStyle();
                priceBuilder.endTextClass();
                priceCell.setContent(priceBuilder.getSpannableText());
                optionCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                optionCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder optionBuilder = new N4TemplatePortionBuilder(dataBinding);
                optionBuilder.appendValue(dataBinding.getPrimaryOption(), null);
                optionCell.setContent(optionBuilder.getSpannableText());
                optionPriceCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                optionPriceCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder optionPriceBuilder = new N4TemplatePortionBuilder(dataBinding);
                optionPriceBuilder.appendValue(dataBinding.getPrimaryOptionPriceAdjustment(), null);
                optionPriceCell.setContent(optionPriceBuilder.getSpannableText());
                discountCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                discountCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder discountBuilder = new N4TemplatePortionBuilder(dataBinding);
                discountBuilder.appendValue(dataBinding.getPrimaryDiscount(), null);
                discountCell.setContent(discountBuilder.getSpannableText());
                discountPriceCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                discountPriceCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder discountPriceBuilder = new N4TemplatePortionBuilder(dataBinding);
                discountPriceBuilder.appendValue(dataBinding.getPrimaryDiscountPriceAdjustment(), null);
                discountPriceCell.setContent(discountPriceBuilder.getSpannableText());
                N4TemplatePortionBuilder commentBuilder = new N4TemplatePortionBuilder(dataBinding);
                // Emphasis wraps only the comment value; keep appendEmphasis and endEmphasis
                // paired around it.
                commentBuilder.appendEmphasis();
                commentBuilder.appendValue(dataBinding.getComment(), null);
                commentBuilder.endEmphasis();
                commentCell.setContent(commentBuilder.getSpannableText());
                // The tag is converted with objectToString before it is set as badge text; its
                // display mode is set to NORMAL on every update.
                tagCell.setText(null, N4TemplateBuilderBase.objectToString(dataBinding.getTag()), null);
                tagCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                tagCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                tagCell.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL));
            }
        };
    }
}
