package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Each static method builds one layout variant of the template. It adds a single row of cells to
 * the api once and returns a provider that refills those same cells whenever new data arrives. The
 * cells are final locals so that the returned anonymous provider can capture them.
 */
public class SingleLineTemplateValueWithIdentityImageAndValueColumnTemplateAPI extends N4TemplateAPIBase {
    /**
     * This is the single-line variant without an image: an info cell on the left and a value cell
     * on the right. Its body is identical to the double-line no-image variant, so a change to one
     * does not reach the other.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputSingleLineNoImageOUTPUT_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI api, Object input, Object object, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSetType) {
        Context context = api.getViewContext();
        final SingleLineTemplateValueWithIdentityImageAndValueColumn item = (SingleLineTemplateValueWithIdentityImageAndValueColumn) input;
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The info cell is AUTO_SIZE and the value cell is CONTENT_SIZE. Every variant that has
        // both cells keeps this pairing.
        final N4TemplateCellView infoView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView infoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        infoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        infoCell.setLineSpacing(2);
        infoCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        infoView.setContentView(infoCell);
        row.addCell(infoView);
        final N4TemplateCellView valueView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView valueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // The value cell is created at size M and may grow up to L.
        valueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        valueView.setContentView(valueCell);
        row.addCell(valueView);
        api.addRow(row);
        // The layout is built only once, above. updateTemplate only sets content, so any cell it
        // touches must already be in the row.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object object, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSetType) {
                // The data must be this template type. Any other type throws ClassCastException
                // before any cell changes.
                SingleLineTemplateValueWithIdentityImageAndValueColumn item = (SingleLineTemplateValueWithIdentityImageAndValueColumn) data;
                {
                    // Temporal value and status level are set on every update, not once at build
                    // time, so a reused cell does not keep state from earlier data.
                    infoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    infoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // A new builder is made per update so that text from earlier data is not
                    // appended to.
                    N4TemplatePortionBuilder infoBuilder = new N4TemplatePortionBuilder(item);
                    infoBuilder.appendValue(item.getPrimaryInfo(), null);
                    {
                        CharSequence infoText = infoBuilder.getSpannableText();
                        infoCell.setContent(infoText);
                    }
                    valueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    valueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder valueBuilder = new N4TemplatePortionBuilder(item);
                    valueBuilder.appendValue(item.getPrimaryValue(), null);
                    {
                        CharSequence valueText = valueBuilder.getSpannableText();
                        valueCell.setContent(valueText);
                    }
                }
            }
        };
    }

    /**
     * This is the double-line variant, with cells ordered image, info, value from first added to
     * last.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputDoubleLineOUTPUT_DOUBLE_LINEVariant1(N4TemplateRowAPI api, Object input, Object object, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSetType) {
        Context context = api.getViewContext();
        final SingleLineTemplateValueWithIdentityImageAndValueColumn item = (SingleLineTemplateValueWithIdentityImageAndValueColumn) input;
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The image is a fixed-size square at size S. The multi-column variant uses AUTO_SIZE at
        // size M instead.
        final N4TemplateCellView imageView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        imageView.setContentView(imageCell);
        row.addCell(imageView);
        final N4TemplateCellView infoView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView infoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        infoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        infoCell.setLineSpacing(2);
        infoCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        infoView.setContentView(infoCell);
        row.addCell(infoView);
        final N4TemplateCellView valueView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView valueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        valueView.setContentView(valueCell);
        row.addCell(valueView);
        api.addRow(row);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object object, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSetType) {
                SingleLineTemplateValueWithIdentityImageAndValueColumn item = (SingleLineTemplateValueWithIdentityImageAndValueColumn) data;
                {
                    // The icon id comes from the object argument, not from the data. Both are
                    // passed with the identity image.
                    String iconId = N4IconHelper.getIconIDForObject(object);
                    imageCell.setImage(item.getIdentityImage(), object, iconId);
                    infoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    infoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder infoBuilder = new N4TemplatePortionBuilder(item);
                    infoBuilder.appendValue(item.getPrimaryInfo(), null);
                    {
                        CharSequence infoText = infoBuilder.getSpannableText();
                        infoCell.setContent(infoText);
                    }
                    valueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    valueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder valueBuilder = new N4TemplatePortionBuilder(item);
                    valueBuilder.appendValue(item.getPrimaryValue(), null);
                    {
                        CharSequence valueText = valueBuilder.getSpannableText();
                        valueCell.setContent(valueText);
                    }
                }
            }
        };
    }

    /**
     * This is the double-line variant without an image: info then value. It is identical to the
     * single-line no-image variant.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputDoubleLineNoImageOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI api, Object input, Object object, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSetType) {
        Context context = api.getViewContext();
        final SingleLineTemplateValueWithIdentityImageAndValueColumn item = (SingleLineTemplateValueWithIdentityImageAndValueColumn) input;
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView infoView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView infoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        infoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        infoCell.setLineSpacing(2);
        infoCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        infoView.setContentView(infoCell);
        row.addCell(infoView);
        final N4TemplateCellView valueView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView valueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        valueView.setContentView(valueCell);
        row.addCell(valueView);
        api.addRow(row);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object object, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSetType) {
                // The data must be this template type, or a ClassCastException is thrown.
                SingleLineTemplateValueWithIdentityImageAndValueColumn item = (SingleLineTemplateValueWithIdentityImageAndValueColumn) data;
                {
                    infoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    infoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder infoBuilder = new N4TemplatePortionBuilder(item);
                    infoBuilder.appendValue(item.getPrimaryInfo(), null);
                    {
                        CharSequence infoText = infoBuilder.getSpannableText();
                        infoCell.setContent(infoText);
                    }
                    valueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    valueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder valueBuilder = new N4TemplatePortionBuilder(item);
                    valueBuilder.appendValue(item.getPrimaryValue(), null);
                    {
                        CharSequence valueText = valueBuilder.getSpannableText();
                        valueCell.setContent(valueText);
                    }
                }
            }
        };
    }

    /**
     * This is the right-aligned double-line variant. Cells are added in the order value, info,
     * image, the reverse of the double-line variant. Horizontal alignments are swapped as well:
     * the value is LEFT and the info is RIGHT.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputDoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(N4TemplateRowAPI api, Object input, Object object, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSetType) {
        Context context = api.getViewContext();
        final SingleLineTemplateValueWithIdentityImageAndValueColumn item = (SingleLineTemplateValueWithIdentityImageAndValueColumn) input;
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The value cell is added first here. It keeps the same CONTENT_SIZE, M to L sizing as in
        // the other variants.
        final N4TemplateCellView valueView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView valueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        valueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        valueView.setContentView(valueCell);
        row.addCell(valueView);
        final N4TemplateCellView infoView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView infoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        // Info text is right-aligned here, unlike the LEFT alignment in every other variant.
        infoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        infoCell.setLineSpacing(2);
        infoCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        infoView.setContentView(infoCell);
        row.addCell(infoView);
        // The image cell is added last. It uses the same fixed S square as the plain double-line
        // variant.
        final N4TemplateCellView imageView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        imageView.setContentView(imageCell);
        row.addCell(imageView);
        api.addRow(row);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object object, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSetType) {
                // The data must be this template type, or a ClassCastException is thrown.
                SingleLineTemplateValueWithIdentityImageAndValueColumn item = (SingleLineTemplateValueWithIdentityImageAndValueColumn) data;
                {
                    valueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    valueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder valueBuilder = new N4TemplatePortionBuilder(item);
                    valueBuilder.appendValue(item.getPrimaryValue(), null);
                    {
                        CharSequence valueText = valueBuilder.getSpannableText();
                        valueCell.setContent(valueText);
                    }
                    infoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    infoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder infoBuilder = new N4TemplatePortionBuilder(item);
                    infoBuilder.appendValue(item.getPrimaryInfo(), null);
                    {
                        CharSequence infoText = infoBuilder.getSpannableText();
                        infoCell.setContent(infoText);
                    }
                    // The image is filled last, matching the cell order, but its icon id still
                    // comes from the object argument.
                    String iconId = N4IconHelper.getIconIDForObject(object);
                    imageCell.setImage(item.getIdentityImage(), object, iconId);
                }
            }
        };
    }

    /**
     * This is the multi-column single-line variant: an image and info only. There is no value
     * cell, so the primary value is never shown in this layout.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputMultiColumnSingleLineOUTPUT_MULTI_COLUMN_SINGLE_LINEVariant1(N4TemplateRowAPI api, Object input, Object object, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSetType) {
        Context context = api.getViewContext();
        final SingleLineTemplateValueWithIdentityImageAndValueColumn item = (SingleLineTemplateValueWithIdentityImageAndValueColumn) input;
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Here the image is AUTO_SIZE at size M. In the double-line variants it is FIX_SIZE at
        // size S.
        final N4TemplateCellView imageView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        imageView.setContentView(imageCell);
        row.addCell(imageView);
        final N4TemplateCellView infoView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView infoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        infoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        infoCell.setLineSpacing(2);
        infoCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        infoView.setContentView(infoCell);
        row.addCell(infoView);
        api.addRow(row);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object object, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSetType) {
                // The data must be this template type, or a ClassCastException is thrown.
                SingleLineTemplateValueWithIdentityImageAndValueColumn item = (SingleLineTemplateValueWithIdentityImageAndValueColumn) data;
                {
                    String iconId = N4IconHelper.getIconIDForObject(object);
                    imageCell.setImage(item.getIdentityImage(), object, iconId);
                    infoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    infoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder infoBuilder = new N4TemplatePortionBuilder(item);
                    infoBuilder.appendValue(item.getPrimaryInfo(), null);
                    {
                        CharSequence infoText = infoBuilder.getSpannableText();
                        infoCell.setContent(infoText);
                    }
                }
            }
        };
    }

    /**
     * This is the multi-column single-line variant without an image: a lone info cell. As in the
     * other multi-column variant, the primary value is not shown.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputMultiColumnSingleLineNoImageOUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI api, Object input, Object object, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSetType) {
        Context context = api.getViewContext();
        final SingleLineTemplateValueWithIdentityImageAndValueColumn item = (SingleLineTemplateValueWithIdentityImageAndValueColumn) input;
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView infoView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView infoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        infoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        infoCell.setLineSpacing(2);
        infoCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        infoView.setContentView(infoCell);
        row.addCell(infoView);
        api.addRow(row);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object object, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSetType) {
                // The data must be this template type, or a ClassCastException is thrown.
                SingleLineTemplateValueWithIdentityImageAndValueColumn item = (SingleLineTemplateValueWithIdentityImageAndValueColumn) data;
                {
                    infoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    infoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder infoBuilder = new N4TemplatePortionBuilder(item);
                    infoBuilder.appendValue(item.getPrimaryInfo(), null);
                    {
                        CharSequence infoText = infoBuilder.getSpannableText();
                        infoCell.setContent(infoText);
                    }
                }
            }
        };
    }
}
