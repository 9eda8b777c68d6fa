package com.n4.framework.ui.templates.ui.templates.generic;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue;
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
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Layouts for DoubleLineWithIdentityImageTemplateValue: an image spanning two text rows, with
 * primary text on top and secondary text below. There are three variants, and they differ only in
 * where the image and its fallback icon come from.
 */
public class DoubleLineWithIdentityImageTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds the two-row layout once and returns a provider that fills it. This variant loads the
     * image from getIdentityImageReference and takes its fallback icon from the context.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_DoubleLineEDIT_DOUBLE_LINEn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_DoubleLinewithImageReferenceAndAutoFallbackIconVariant1(N4TemplateRowAPI rowAPI, Object object, Object context, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSetType) {
        // viewContext is the Android Context used to create the views. The separate context
        // parameter is a different object, handed through to setImage and the icon helper.
        Context viewContext = rowAPI.getViewContext();
        DoubleLineWithIdentityImageTemplateValue spErsConcreteType = (DoubleLineWithIdentityImageTemplateValue) object;

        // Row 1
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Row 1 - Cell 1 - Image
        final N4TemplateCellView imageCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Both trailing arguments are null here. The image and the fallback icon are supplied
        // later through setImage in the provider.
        final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        imageCellView.setContentView(imageCell);
        // Spanning two rows means the next row has to start with a null placeholder cell. Keep the
        // span and that placeholder together, so the secondary text stays in the second column.
        imageCellView.setRowSpan(2);
        row.addCell(imageCellView);

        // Row 1 - Cell 2
        final N4TemplateCellView primaryCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryTextCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
        primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryTextCell.setLineSpacing(2);
        primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryCellView.setContentView(primaryTextCell);
        row.addCell(primaryCellView);

        // Add row to container
        rowAPI.addRow(row);

        // Row 2

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Row 2 - Cell 1 (empty -- image from previous row spans this row)
        row.addCell(null);

        // Row 2 - Cell 2
        final N4TemplateCellView secondaryCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryTextCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);
        secondaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryTextCell.setLineSpacing(2);
        secondaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryCellView.setContentView(secondaryTextCell);
        row.addCell(secondaryCellView);

        // Add row to container
        rowAPI.addRow(row);

        // The provider keeps the final cells captured above and rewrites image, temporal value,
        // status level and text on every call. This lets one built layout be refilled for another
        // value without creating views again.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // Casts the object given to this call, not the one the layout was built with. Any
                // other type throws ClassCastException.
                DoubleLineWithIdentityImageTemplateValue spErsConcreteType = (DoubleLineWithIdentityImageTemplateValue) object;
                // Auto fallback: the icon is derived from the context object by N4IconHelper and
                // passed to setImage with the image reference. The explicit-fallback variant reads
                // it from the value instead.
                String identityIcon = N4IconHelper.getIconIDForObject(context);
                // Row 1
                imageCell.setImage(spErsConcreteType.getIdentityImageReference(), context, identityIcon);
                // Both alternatives passed are NONE. Setting it on every update still matters,
                // because a reused cell would otherwise keep what an earlier value set.
                primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
                primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,StatusLevel.NONE));
                // A new builder per update, so text from a previous call is never appended to.
                N4TemplatePortionBuilder primaryTextCellBuilder = new N4TemplatePortionBuilder(spErsConcreteType);
                // The selector string in the check and in appendIconWithSelector must match. The
                // append order here (leading icon, value, trailing icon, deemphasised part) is the
                // order shown in the cell.
                if (N4TemplateBuilderBase.whenSetOrNot(spErsConcreteType, "primaryInfoLeadingIcon", null))
                    primaryTextCellBuilder.appendIconWithSelector("primaryInfoLeadingIcon", false);
                primaryTextCellBuilder.appendValue(spErsConcreteType.getPrimaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(spErsConcreteType, "primaryInfoTrailingIcon", null))
                    primaryTextCellBuilder.appendIconWithSelector("primaryInfoTrailingIcon", false);
                // appendDeemphasis and endDeemphasis must stay paired. The dot separator sits
                // between them, so it is deemphasised with the extra text and appears only when
                // that text is shown.
                if (N4TemplateBuilderBase.whenSetOrNot(spErsConcreteType, "primaryInfoDeemphasised", null)) {
                    primaryTextCellBuilder.appendDeemphasis();
                    primaryTextCellBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    primaryTextCellBuilder.appendValue(spErsConcreteType.getPrimaryInfoDeemphasised(), null);
                    primaryTextCellBuilder.endDeemphasis();
                }
                // Set only after every portion is appended, so the cell receives the whole line.
                primaryTextCell.setContent(primaryTextCellBuilder.getSpannableText());

                // Row 2
                secondaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Unlike the primary line, the secondary line has no deemphasised part; it holds
                // only the icons and the value.
                N4TemplatePortionBuilder secondaryTextCellBuilder = new N4TemplatePortionBuilder(spErsConcreteType);
                if (N4TemplateBuilderBase.whenSetOrNot(spErsConcreteType, "secondaryInfoLeadingIcon", null))
                    secondaryTextCellBuilder.appendIconWithSelector("secondaryInfoLeadingIcon", false);
                secondaryTextCellBuilder.appendValue(spErsConcreteType.getSecondaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(spErsConcreteType, "secondaryInfoTrailingIcon", null))
                    secondaryTextCellBuilder.appendIconWithSelector("secondaryInfoTrailingIcon", false);
                secondaryTextCell.setContent(secondaryTextCellBuilder.getSpannableText());
            }
        };
    }

    /**
     * Same layout and text as the auto-fallback reference variant. It differs only in taking the
     * fallback icon from the value instead of the context.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_DoubleLineEDIT_DOUBLE_LINEn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_DoubleLinewithImageReferenceAndExplicitFallbackIconVariant1(N4TemplateRowAPI rowAPI, Object object, Object context, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSetType) {
        Context viewContext = rowAPI.getViewContext();
        DoubleLineWithIdentityImageTemplateValue spErsConcreteType = (DoubleLineWithIdentityImageTemplateValue) object;

        // Row 1
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Row 1 - Cell 1 - Image
        final N4TemplateCellView imageCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // As in the first variant: image and fallback icon are supplied only by the provider,
        // through setImage.
        final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        imageCellView.setContentView(imageCell);
        // The span and the null first cell of row 2 belong together, as in the first variant.
        imageCellView.setRowSpan(2);
        row.addCell(imageCellView);

        // Row 1 - Cell 2
        final N4TemplateCellView primaryCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryTextCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
        primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryTextCell.setLineSpacing(2);
        primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryCellView.setContentView(primaryTextCell);
        row.addCell(primaryCellView);

        // Add row to container
        rowAPI.addRow(row);

        // Row 2

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Row 2 - Cell 1 (empty -- image from previous row spans this row)
        row.addCell(null);

        // Row 2 - Cell 2
        final N4TemplateCellView secondaryCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryTextCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);
        secondaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryTextCell.setLineSpacing(2);
        secondaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryCellView.setContentView(secondaryTextCell);
        row.addCell(secondaryCellView);

        // Add row to container
        rowAPI.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // Casts the object given to this call; any type other than
                // DoubleLineWithIdentityImageTemplateValue throws ClassCastException.
                DoubleLineWithIdentityImageTemplateValue spErsConcreteType = (DoubleLineWithIdentityImageTemplateValue) object;
                // Explicit fallback: the icon comes from the value itself, not from the context,
                // so the context's own icon has no effect on this variant.
                String identityIcon = spErsConcreteType.getIdentityIcon();
                // Row 1
                imageCell.setImage(spErsConcreteType.getIdentityImageReference(), context, identityIcon);
                primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
                primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder primaryTextCellBuilder = new N4TemplatePortionBuilder(spErsConcreteType);
                if (N4TemplateBuilderBase.whenSetOrNot(spErsConcreteType, "primaryInfoLeadingIcon", null))
                    primaryTextCellBuilder.appendIconWithSelector("primaryInfoLeadingIcon", false);
                primaryTextCellBuilder.appendValue(spErsConcreteType.getPrimaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(spErsConcreteType, "primaryInfoTrailingIcon", null))
                    primaryTextCellBuilder.appendIconWithSelector("primaryInfoTrailingIcon", false);
                // Deemphasis markers stay paired, and the dot separator is shown only together
                // with the deemphasised text.
                if (N4TemplateBuilderBase.whenSetOrNot(spErsConcreteType, "primaryInfoDeemphasised", null)) {
                    primaryTextCellBuilder.appendDeemphasis();
                    primaryTextCellBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    primaryTextCellBuilder.appendValue(spErsConcreteType.getPrimaryInfoDeemphasised(), null);
                    primaryTextCellBuilder.endDeemphasis();
                }
                primaryTextCell.setContent(primaryTextCellBuilder.getSpannableText());

                // Row 2
                secondaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryTextCellBuilder = new N4TemplatePortionBuilder(spErsConcreteType);
                if (N4TemplateBuilderBase.whenSetOrNot(spErsConcreteType, "secondaryInfoLeadingIcon", null))
                    secondaryTextCellBuilder.appendIconWithSelector("secondaryInfoLeadingIcon", false);
                secondaryTextCellBuilder.appendValue(spErsConcreteType.getSecondaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(spErsConcreteType, "secondaryInfoTrailingIcon", null))
                    secondaryTextCellBuilder.appendIconWithSelector("secondaryInfoTrailingIcon", false);
                secondaryTextCell.setContent(secondaryTextCellBuilder.getSpannableText());
            }
        };
    }

    /**
     * Same layout and text as the auto-fallback reference variant. It differs only in loading the
     * image from getIdentityImageIdentifier instead of getIdentityImageReference.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_DoubleLineEDIT_DOUBLE_LINEn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_DoubleLinewithImageIdentifierAndAutoFallbackIconVariant1(N4TemplateRowAPI rowAPI, Object object, Object context, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSetType) {
        Context viewContext = rowAPI.getViewContext();
        DoubleLineWithIdentityImageTemplateValue spErsConcreteType = (DoubleLineWithIdentityImageTemplateValue) object;

        // Row 1
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Row 1 - Cell 1 - Image
        final N4TemplateCellView imageCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // As in the first variant: image and fallback icon are supplied only by the provider,
        // through setImage.
        final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        imageCellView.setContentView(imageCell);
        // The span and the null first cell of row 2 belong together, as in the first variant.
        imageCellView.setRowSpan(2);
        row.addCell(imageCellView);

        // Row 1 - Cell 2
        final N4TemplateCellView primaryCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryTextCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
        primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryTextCell.setLineSpacing(2);
        primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryCellView.setContentView(primaryTextCell);
        row.addCell(primaryCellView);

        // Add row to container
        rowAPI.addRow(row);

        // Row 2

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Row 2 - Cell 1 (empty -- image from previous row spans this row)
        row.addCell(null);

        // Row 2 - Cell 2
        final N4TemplateCellView secondaryCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryTextCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);
        secondaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryTextCell.setLineSpacing(2);
        secondaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryCellView.setContentView(secondaryTextCell);
        row.addCell(secondaryCellView);

        // Add row to container
        rowAPI.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // Casts the object given to this call; any type other than
                // DoubleLineWithIdentityImageTemplateValue throws ClassCastException.
                DoubleLineWithIdentityImageTemplateValue spErsConcreteType = (DoubleLineWithIdentityImageTemplateValue) object;
                // Auto fallback as in the first variant. The image below is loaded from
                // getIdentityImageIdentifier rather than getIdentityImageReference.
                String identityIcon = N4IconHelper.getIconIDForObject(context);
                // Row 1
                imageCell.setImage(spErsConcreteType.getIdentityImageIdentifier(), context, identityIcon);
                primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
                primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder primaryTextCellBuilder = new N4TemplatePortionBuilder(spErsConcreteType);
                if (N4TemplateBuilderBase.whenSetOrNot(spErsConcreteType, "primaryInfoLeadingIcon", null))
                    primaryTextCellBuilder.appendIconWithSelector("primaryInfoLeadingIcon", false);
                primaryTextCellBuilder.appendValue(spErsConcreteType.getPrimaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(spErsConcreteType, "primaryInfoTrailingIcon", null))
                    primaryTextCellBuilder.appendIconWithSelector("primaryInfoTrailingIcon", false);
                // Deemphasis markers stay paired, and the dot separator is shown only together
                // with the deemphasised text.
                if (N4TemplateBuilderBase.whenSetOrNot(spErsConcreteType, "primaryInfoDeemphasised", null)) {
                    primaryTextCellBuilder.appendDeemphasis();
                    primaryTextCellBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    primaryTextCellBuilder.appendValue(spErsConcreteType.getPrimaryInfoDeemphasised(), null);
                    primaryTextCellBuilder.endDeemphasis();
                }
                primaryTextCell.setContent(primaryTextCellBuilder.getSpannableText());

                // Row 2
                secondaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryTextCellBuilder = new N4TemplatePortionBuilder(spErsConcreteType);
                if (N4TemplateBuilderBase.whenSetOrNot(spErsConcreteType, "secondaryInfoLeadingIcon", null))
                    secondaryTextCellBuilder.appendIconWithSelector("secondaryInfoLeadingIcon", false);
                secondaryTextCellBuilder.appendValue(spErsConcreteType.getSecondaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(spErsConcreteType, "secondaryInfoTrailingIcon", null))
                    secondaryTextCellBuilder.appendIconWithSelector("secondaryInfoTrailingIcon", false);
                secondaryTextCell.setContent(secondaryTextCellBuilder.getSpannableText());
            }
        };
    }

}
