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
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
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
 * Builds the two-row card layouts for DoubleLineWithIdentityImageTemplateValue data. Each method
 * creates the cell views once and returns an updater that refills those same views from a data
 * object.
 */
public class DoubleLineWithIdentityImageTemplateValueTemplateAPI extends N4TemplateAPIBase {
    /**
     * Variant whose right-hand primary column shows an optional label, a past value and the
     * current value in one formatted text cell. Lays out a three-column grid: identity image, info
     * text and value text.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_GenericwithImageIdentifierAndAutoFallbackIconAndPastValueVariant1(
        N4TemplateRowAPI api, Object data, Object context, N4TemplateBoxType contentType, N4BasicTemplateStyleSetType styleType
    ) {
        Context viewContext = api.getViewContext();
        // The cast throws ClassCastException if data is any other type. The layout itself reads
        // nothing from the value.
        DoubleLineWithIdentityImageTemplateValue value = (DoubleLineWithIdentityImageTemplateValue)data;
        
        // Row 1
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        N4TemplateImageCellView identityImage;
        {
            // The image cell must stay first in row1. It is the cell that spans down into row2,
            // and row2 reserves its first slot for it.
            N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            identityImage = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
            identityImage.setAspectRatio(AspectRatio.SQUARE_RATIO);
            identityImage.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
            cellView.setContentView(identityImage);
            // The image covers both rows. Row2 therefore starts with an empty slot so that its
            // info and value cells fall under the matching row1 columns.
            cellView.setRowSpan(2);
            row1.addCell(cellView);
        }
        N4TemplateTextCellView primaryInfo;
        {
            N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            primaryInfo = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            primaryInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            primaryInfo.setLineSpacing(2);
            // Both text columns in a row use TEXT_BASELINE so the info and value text sit on a
            // common baseline. The image is aligned TOP instead.
            primaryInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cellView.setContentView(primaryInfo);
            row1.addCell(cellView);
        }
        // This is a formatted text cell, not a value cell. That lets it carry several value
        // classes (label, past and current), each with its own status and temporal setting, in one
        // span.
        N4TemplateFormattedTextCellView primaryValue;
        {
            // Value columns use CONTENT_SIZE and info columns use AUTO_SIZE.
            N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            primaryValue = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
            primaryValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            primaryValue.setLineSpacing(2);
            primaryValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cellView.setContentView(primaryValue);
            row1.addCell(cellView);
        }
        // Row1 must be added before row2 because the row span set above reaches into the next row
        // added.
        api.addRow(row1);
                        
        // Row2 keeps the same three-column count as row1: one null slot plus two cells.
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder for identity image 
        row2.addCell(null);
        
        N4TemplateTextCellView secondaryInfo;
        {
            N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            secondaryInfo = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            secondaryInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            secondaryInfo.setLineSpacing(2);
            secondaryInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cellView.setContentView(secondaryInfo);
            row2.addCell(cellView);
        }
        N4TemplateValueCellView secondaryValue;
        {
            N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            secondaryValue = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
            secondaryValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            secondaryValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cellView.setContentView(secondaryValue);
            row2.addCell(cellView);
        }
        api.addRow(row2);
        // The updater captures the views built above and writes only to them. The grid is not
        // rebuilt when the data changes.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object context, N4TemplateBoxType contentType, N4BasicTemplateStyleSetType styleType) {
                // The same type rule applies as at build time: any other data type throws
                // ClassCastException here.
                DoubleLineWithIdentityImageTemplateValue value = (DoubleLineWithIdentityImageTemplateValue)data;
                
                // Row 1
                String placeholderImageFileReference = N4IconHelper.getIconIDForObject(context);
                // The fallback icon reference is taken from the context on every update, so a
                // different context can give a different fallback.
                identityImage.setImage(value.getIdentityImageIdentifier(), context, placeholderImageFileReference);
                primaryInfo.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfo.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryInfoBuilder = new N4TemplatePortionBuilder(value);
                // The key tested here and the selector passed to appendIconWithSelector are the
                // same string. Keep them identical so the icon appended is the one that was
                // checked.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoLeadingIcon", null)) {
                    primaryInfoBuilder.appendIconWithSelector("primaryInfoLeadingIcon", false);
                }
                // Append order is display order: leading icon, text, trailing icon, then the
                // deemphasised tail.
                primaryInfoBuilder.appendValue(value.getPrimaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoTrailingIcon", null)) {
                    primaryInfoBuilder.appendIconWithSelector("primaryInfoTrailingIcon", false);
                }
                // The DOT separator sits inside the deemphasis span, so it only appears when there
                // is deemphasised text and is styled with it. appendDeemphasis and endDeemphasis
                // must stay paired.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoDeemphasised", null)) {
                    primaryInfoBuilder.appendDeemphasis();
                    primaryInfoBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    primaryInfoBuilder.appendValue(value.getPrimaryInfoDeemphasised(), null);
                    primaryInfoBuilder.endDeemphasis();
                }
                primaryInfo.setContent(primaryInfoBuilder.getSpannableText());
                
                N4TemplatePortionBuilder primaryValueBuilder = new N4TemplatePortionBuilder(value);
                // First value class: the optional label, with no status and no temporal marking.
                primaryValueBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Here the label is only added when set. In the other variant, and for the
                // secondary value, the label is always appended.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryValueLabel", null)) {
                    primaryValueBuilder.appendLabel();
                    primaryValueBuilder.appendValue(value.getPrimaryValueLabel(), null);
                    primaryValueBuilder.endLabel();
                }
                primaryValueBuilder.endValueClass();
                // Second value class: the past value, marked TemporalValue.PAST. It has no status
                // level.
                primaryValueBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
                primaryValueBuilder.appendValue(value.getPrimaryValuePast(), null);
                primaryValueBuilder.endValueClass();
                // Third value class: the current value. It is the only portion whose status level
                // comes from the data. Each appendValueClass must be closed by endValueClass
                // before the next one opens.
                primaryValueBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(value.getPrimaryValueStatusLevel(), null, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValueBuilder.appendValue(value.getPrimaryValue(), null);
                primaryValueBuilder.endValueClass();
                primaryValue.setContent(primaryValueBuilder.getSpannableText());                                
                
                
                // Row 2
                secondaryInfo.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfo.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryInfoBuilder = new N4TemplatePortionBuilder(value);
                if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoLeadingIcon", null)) {
                    secondaryInfoBuilder.appendIconWithSelector("secondaryInfoLeadingIcon", false);
                }
                secondaryInfoBuilder.appendValue(value.getSecondaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoTrailingIcon", null)) {
                    secondaryInfoBuilder.appendIconWithSelector("secondaryInfoTrailingIcon", false);
                }
                secondaryInfo.setContent(secondaryInfoBuilder.getSpannableText());
                secondaryValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The secondary value's status level comes from the data. All other status and
                // temporal settings in this updater are constants.
                secondaryValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(value.getSecondaryValueStatusLevel(), null, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryValueBuilder = new N4TemplatePortionBuilder(value);
                // The label is appended before the value, and every label block is closed with
                // endLabel.
                secondaryValueBuilder.appendLabel();
                secondaryValueBuilder.appendValue(value.getSecondaryValueLabel(), null);
                secondaryValueBuilder.endLabel();
                secondaryValueBuilder.appendValue(value.getSecondaryValue(), null);
                secondaryValue.setContent(secondaryValueBuilder.getSpannableText());                                
                
            }
        };
    }
    /**
     * Same grid as the past-value variant. Here the primary value is a plain value cell that shows
     * a label and the current value, with no past value.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_GenericwithImageIdentifierAndAutoFallbackIconVariant1(
        N4TemplateRowAPI api, Object data, Object context, N4TemplateBoxType contentType, N4BasicTemplateStyleSetType styleType
    ) {
        Context viewContext = api.getViewContext();
        DoubleLineWithIdentityImageTemplateValue value = (DoubleLineWithIdentityImageTemplateValue)data;
        
        // Row 1
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        N4TemplateImageCellView identityImage;
        {
            N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            identityImage = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
            identityImage.setAspectRatio(AspectRatio.SQUARE_RATIO);
            identityImage.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
            cellView.setContentView(identityImage);
            // The row span of 2 requires row2 to begin with a placeholder slot, as in the other
            // variant.
            cellView.setRowSpan(2);
            row1.addCell(cellView);
        }
        N4TemplateTextCellView primaryInfo;
        {
            N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            primaryInfo = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            primaryInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            primaryInfo.setLineSpacing(2);
            primaryInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cellView.setContentView(primaryInfo);
            row1.addCell(cellView);
        }
        N4TemplateValueCellView primaryValue;
        {
            N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            // A value cell is used here rather than a formatted text cell. The status level is
            // therefore set on the whole cell instead of on a portion of the text.
            primaryValue = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            primaryValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            primaryValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cellView.setContentView(primaryValue);
            row1.addCell(cellView);
        }
        api.addRow(row1);
                        
        // Row2 again keeps three slots so its columns line up with row1.
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder for identity image 
        row2.addCell(null);
        
        N4TemplateTextCellView secondaryInfo;
        {
            N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            secondaryInfo = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            secondaryInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            secondaryInfo.setLineSpacing(2);
            secondaryInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cellView.setContentView(secondaryInfo);
            row2.addCell(cellView);
        }
        N4TemplateValueCellView secondaryValue;
        {
            N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            secondaryValue = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
            secondaryValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            secondaryValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cellView.setContentView(secondaryValue);
            row2.addCell(cellView);
        }
        api.addRow(row2);
        // The returned updater refills the captured views only. Layout is fixed when this method
        // runs.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object context, N4TemplateBoxType contentType, N4BasicTemplateStyleSetType styleType) {
                DoubleLineWithIdentityImageTemplateValue value = (DoubleLineWithIdentityImageTemplateValue)data;
                
                // Row 1
                String placeholderImageFileReference = N4IconHelper.getIconIDForObject(context);
                // The fallback icon is derived from the context, as in the past-value variant.
                identityImage.setImage(value.getIdentityImageIdentifier(), context, placeholderImageFileReference);
                primaryInfo.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfo.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryInfoBuilder = new N4TemplatePortionBuilder(value);
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoLeadingIcon", null)) {
                    primaryInfoBuilder.appendIconWithSelector("primaryInfoLeadingIcon", false);
                }
                primaryInfoBuilder.appendValue(value.getPrimaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoTrailingIcon", null)) {
                    primaryInfoBuilder.appendIconWithSelector("primaryInfoTrailingIcon", false);
                }
                // The separator stays inside the deemphasis span, and both deemphasis calls must
                // stay paired.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoDeemphasised", null)) {
                    primaryInfoBuilder.appendDeemphasis();
                    primaryInfoBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    primaryInfoBuilder.appendValue(value.getPrimaryInfoDeemphasised(), null);
                    primaryInfoBuilder.endDeemphasis();
                }
                primaryInfo.setContent(primaryInfoBuilder.getSpannableText());
                primaryValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Unlike the past-value variant, the status level is applied to the whole primary
                // value cell, so the label takes it too.
                primaryValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(value.getPrimaryValueStatusLevel(), null, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryValueBuilder = new N4TemplatePortionBuilder(value);
                // The label is appended unconditionally here, before the primary value.
                primaryValueBuilder.appendLabel();
                primaryValueBuilder.appendValue(value.getPrimaryValueLabel(), null);
                primaryValueBuilder.endLabel();
                primaryValueBuilder.appendValue(value.getPrimaryValue(), null);
                primaryValue.setContent(primaryValueBuilder.getSpannableText());                                
                
                
                // Row 2
                secondaryInfo.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfo.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryInfoBuilder = new N4TemplatePortionBuilder(value);
                if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoLeadingIcon", null)) {
                    secondaryInfoBuilder.appendIconWithSelector("secondaryInfoLeadingIcon", false);
                }
                secondaryInfoBuilder.appendValue(value.getSecondaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoTrailingIcon", null)) {
                    secondaryInfoBuilder.appendIconWithSelector("secondaryInfoTrailingIcon", false);
                }
                secondaryInfo.setContent(secondaryInfoBuilder.getSpannableText());
                secondaryValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The secondary value's status level comes from the data, matching the past-value
                // variant.
                secondaryValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(value.getSecondaryValueStatusLevel(), null, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryValueBuilder = new N4TemplatePortionBuilder(value);
                secondaryValueBuilder.appendLabel();
                secondaryValueBuilder.appendValue(value.getSecondaryValueLabel(), null);
                secondaryValueBuilder.endLabel();
                secondaryValueBuilder.appendValue(value.getSecondaryValue(), null);
                secondaryValue.setContent(secondaryValueBuilder.getSpannableText());                                
                
            }
        };
    }
}
