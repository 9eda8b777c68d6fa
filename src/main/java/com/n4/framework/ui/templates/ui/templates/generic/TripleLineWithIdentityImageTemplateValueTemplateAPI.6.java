package com.n4.framework.ui.templates.ui.templates.generic;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.generic.TripleLineWithIdentityImageTemplateValue;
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

public class TripleLineWithIdentityImageTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds the three rows of the card once and returns an updater that fills them. Content comes
     * only from the data passed to updateTemplate, so every cell captured by the updater must be
     * created here first.
     */
    static private N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericwithImageIdentifierAndAutoFallbackIconAndPastValueVariant1(N4TemplateRowAPI api, Object data, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        N4TemplateRow n4imagecell0;
        N4TemplateCellView primaryNameValueCell;
        N4TemplateCellView primaryValueValueCell;
        Context context = api.getViewContext();
        // A data object of any other type throws ClassCastException here, before any row is added.
        TripleLineWithIdentityImageTemplateValue modelObject = (TripleLineWithIdentityImageTemplateValue) data;
        // First row: identity image spanning all three rows, primary info and primary value
        n4imagecell0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Image Cell Code Start
        N4TemplateCellView imageCell;
        // The image cell is the first cell of row one. Rows two and three start with a null
        // placeholder for the same column.
        imageCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Get size constant
        N4TemplateCellGraphicAPI.CellSize imageHeight = N4TemplateCellGraphicAPI.CellSize.M;
        N4TemplateVerticalAlignment templateVerticalAlign = N4TemplateVerticalAlignment.TOP;
        // The image is left unset here and is assigned only in updateTemplate.
        N4TemplateImageCellView modelObjectImage = new N4TemplateImageCellView(context, imageHeight, null, null);
        modelObjectImage.setAspectRatio(AspectRatio.SQUARE_RATIO);
        modelObjectImage.setVerticalAlignment(templateVerticalAlign);
        imageCell.setContentView(modelObjectImage);
        // We need to set the row span if row span is not 1 for image cells
        imageCell.setRowSpan(3);
        // These final copies let the anonymous updater capture the views. The row and cell
        // variables are reused for each row, so they cannot be captured.
        final N4TemplateImageCellView final_modelObjectImage = modelObjectImage;
        // Image Cell Code End
        n4imagecell0.addCell(imageCell);
        // Name cells use AUTO_SIZE and value cells use CONTENT_SIZE in all three rows. Keep the
        // pairing the same so the columns match.
        primaryNameValueCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView primaryNameTemplateCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryNameTemplateCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryNameTemplateCellView.setLineSpacing(2);
        primaryNameTemplateCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryNameValueCell.setContentView(primaryNameTemplateCellView);
        n4imagecell0.addCell(primaryNameValueCell);
        final N4TemplateTextCellView final_primaryNameTemplateCellView = primaryNameTemplateCellView;
        primaryValueValueCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateFormattedTextCellView primaryValueTemplateCellView = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
        primaryValueTemplateCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValueTemplateCellView.setLineSpacing(2);
        primaryValueTemplateCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryValueValueCell.setContentView(primaryValueTemplateCellView);
        n4imagecell0.addCell(primaryValueValueCell);
        final N4TemplateFormattedTextCellView final_primaryValueTemplateCellView = primaryValueTemplateCellView;
        api.addRow(n4imagecell0);
        // Second row: the image column is already taken by the spanning image cell
        n4imagecell0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The null cell takes the column covered by the row-spanning image. Removing it would
        // place the name and value cells one column further left than in row one.
        n4imagecell0.addCell(null);
        primaryNameValueCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView secondaryNameTemplateCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryNameTemplateCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryNameTemplateCellView.setLineSpacing(2);
        secondaryNameTemplateCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryNameValueCell.setContentView(secondaryNameTemplateCellView);
        n4imagecell0.addCell(primaryNameValueCell);
        final N4TemplateTextCellView final_secondaryNameTemplateCellView = secondaryNameTemplateCellView;
        primaryValueValueCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView secondaryValueTemplateCellView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueTemplateCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueTemplateCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryValueValueCell.setContentView(secondaryValueTemplateCellView);
        n4imagecell0.addCell(primaryValueValueCell);
        final N4TemplateValueCellView final_secondaryValueTemplateCellView = secondaryValueTemplateCellView;
        api.addRow(n4imagecell0);
        // Third row: additional info and derived value
        n4imagecell0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Same placeholder as in row two. It is needed for every row within the image's row span.
        n4imagecell0.addCell(null);
        primaryNameValueCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView additionalInfoTemplateCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        additionalInfoTemplateCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        additionalInfoTemplateCellView.setLineSpacing(2);
        additionalInfoTemplateCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryNameValueCell.setContentView(additionalInfoTemplateCellView);
        n4imagecell0.addCell(primaryNameValueCell);
        final N4TemplateTextCellView final_additionalInfoTemplateCellView = additionalInfoTemplateCellView;
        primaryValueValueCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView derivedValueTemplateCellView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        derivedValueTemplateCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        derivedValueTemplateCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryValueValueCell.setContentView(derivedValueTemplateCellView);
        n4imagecell0.addCell(primaryValueValueCell);
        final N4TemplateValueCellView final_derivedValueTemplateCellView = derivedValueTemplateCellView;
        api.addRow(n4imagecell0);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object extra, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSet) {
                // Null data passes the cast but throws NullPointerException at the first getter
                // below.
                TripleLineWithIdentityImageTemplateValue modelObject = (TripleLineWithIdentityImageTemplateValue) data;
                // The icon ID is derived from extra on every update and passed with the model's
                // image identifier and extra itself.
                String idForObject = N4IconHelper.getIconIDForObject(extra);
                final_modelObjectImage.setImage(modelObject.getIdentityImageIdentifier(), extra, idForObject);
                // Each portion builder is created anew for every update, so no text carries over
                // from earlier data.
                TemporalValue primaryInfoTemporalValue = N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE);
                final_primaryNameTemplateCellView.setTemporalValue(primaryInfoTemporalValue);
                StatusLevel primaryInfoStatusLevel = N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE);
                final_primaryNameTemplateCellView.setStatusLevel(primaryInfoStatusLevel);
                N4TemplatePortionBuilder primaryInfoStatuspan = new N4TemplatePortionBuilder(modelObject);

                // The property name checked must stay identical to the selector string passed to
                // appendIconWithSelector.
                if (N4TemplateBuilderBase.whenSetOrNot(modelObject, "primaryInfoLeadingIcon", null)) {
                    String primaryInfoLeadingIconColorSelector = "primaryInfoLeadingIcon";
                    // Order of appends is display order: leading icon, value, trailing icon, then
                    // the deemphasised part.
                    primaryInfoStatuspan.appendIconWithSelector(primaryInfoLeadingIconColorSelector, false);
                }

                primaryInfoStatuspan.appendValue(modelObject.getPrimaryInfo(), null);

                if (N4TemplateBuilderBase.whenSetOrNot(modelObject, "primaryInfoTrailingIcon", null)) {
                    String primaryInfoTrailingIconColorSelector = "primaryInfoTrailingIcon";
                    primaryInfoStatuspan.appendIconWithSelector(primaryInfoTrailingIconColorSelector, false);
                }

                // The dot separator and deemphasised text are added only together. A bare value
                // never ends with a separator.
                if (N4TemplateBuilderBase.whenSetOrNot(modelObject, "primaryInfoDeemphasised", null)) {
                    primaryInfoStatuspan.appendDeemphasis();
                    primaryInfoStatuspan.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    primaryInfoStatuspan.appendValue(modelObject.getPrimaryInfoDeemphasised(), null);
                    primaryInfoStatuspan.endDeemphasis();
                }
                final_primaryNameTemplateCellView.setContent(primaryInfoStatuspan.getSpannableText());
                StatusLevel primaryValueStatusLevel = N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE);
                TemporalValue primaryValueTemporalValue = N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE);
                N4TemplatePortionBuilder primaryValueStatuspan = new N4TemplatePortionBuilder(modelObject);
                N4TemplateValueCellView.FormattingClass primaryValueLabelFormattingClass = N4TemplateValueCellView.FormattingClass.PRIMARY;
                // The label class is opened even when no label is set. In that case it closes
                // empty at endValueClass.
                primaryValueStatuspan.appendValueClass(primaryValueLabelFormattingClass, primaryValueStatusLevel, primaryValueTemporalValue);

                if (N4TemplateBuilderBase.whenSetOrNot(modelObject, "primaryValueLabel", null)) {
                    primaryValueStatuspan.appendLabel();
                    primaryValueStatuspan.appendValue(modelObject.getPrimaryValueLabel(), null);
                    primaryValueStatuspan.endLabel();
                }
                primaryValueStatuspan.endValueClass();
                // Three value classes follow in order: label, past value, current value. Each
                // appendValueClass must be closed by endValueClass before the next opens.
                N4TemplateValueCellView.FormattingClass primaryValuePastFormattingClass = N4TemplateValueCellView.FormattingClass.PRIMARY;
                StatusLevel primaryValuePastStatusLevel = N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE);
                // This is the only chooseValue in the updater whose second argument is PAST
                // instead of NONE or null. That argument is what sets the past portion apart from
                // the current value appended next.
                TemporalValue primaryValuePastTemporalValue = N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.PAST, TemporalValue.NONE);
                primaryValueStatuspan.appendValueClass(primaryValuePastFormattingClass, primaryValuePastStatusLevel, primaryValuePastTemporalValue);
                primaryValueStatuspan.appendValue(modelObject.getPrimaryValuePast(), null);
                primaryValueStatuspan.endValueClass();

                // The model's status level is passed only to the current value's class. The label
                // and past portions get NONE or null-based choices instead.
                StatusLevel primaryValueStatusLevel0 = N4TemplateBuilderBase.chooseValue(modelObject.getPrimaryValueStatusLevel(), (StatusLevel) null, StatusLevel.NONE);
                TemporalValue primaryValueTemporalValue0 = N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE);
                // The same PRIMARY formatting class as the label is reused for the current value.
                primaryValueStatuspan.appendValueClass(primaryValueLabelFormattingClass, primaryValueStatusLevel0, primaryValueTemporalValue0);
                primaryValueStatuspan.appendValue(modelObject.getPrimaryValue(), null);
                primaryValueStatuspan.endValueClass();
                final_primaryValueTemplateCellView.setContent(primaryValueStatuspan.getSpannableText());
                TemporalValue secondaryInfoTemporalValue = N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE);
                final_secondaryNameTemplateCellView.setTemporalValue(secondaryInfoTemporalValue);
                StatusLevel secondaryInfoStatusLevel = N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE);
                final_secondaryNameTemplateCellView.setStatusLevel(secondaryInfoStatusLevel);
                N4TemplatePortionBuilder secondaryInfoStatuspan = new N4TemplatePortionBuilder(modelObject);

                if (N4TemplateBuilderBase.whenSetOrNot(modelObject, "secondaryInfoLeadingIcon", null)) {
                    String secondaryInfoLeadingIconColorSelector = "secondaryInfoLeadingIcon";
                    secondaryInfoStatuspan.appendIconWithSelector(secondaryInfoLeadingIconColorSelector, false);
                }

                secondaryInfoStatuspan.appendValue(modelObject.getSecondaryInfo(), null);

                if (N4TemplateBuilderBase.whenSetOrNot(modelObject, "secondaryInfoTrailingIcon", null)) {
                    String secondaryInfoTrailingIconColorSelector = "secondaryInfoTrailingIcon";
                    secondaryInfoStatuspan.appendIconWithSelector(secondaryInfoTrailingIconColorSelector, false);
                }

                final_secondaryNameTemplateCellView.setContent(secondaryInfoStatuspan.getSpannableText());
                TemporalValue secondaryValueTemporalValue = N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE);
                final_secondaryValueTemplateCellView.setTemporalValue(secondaryValueTemporalValue);
                // Unlike the primary value, the secondary value's status and temporal value are
                // set on the whole cell, not inside the span.
                StatusLevel secondaryValueStatusLevel = N4TemplateBuilderBase.chooseValue(modelObject.getSecondaryValueStatusLevel(), (StatusLevel) null, StatusLevel.NONE);
                final_secondaryValueTemplateCellView.setStatusLevel(secondaryValueStatusLevel);
                N4TemplatePortionBuilder secondaryValueStatuspan = new N4TemplatePortionBuilder(modelObject);
                // The label is appended without any whenSetOrNot check, unlike the primary value
                // label.
                secondaryValueStatuspan.appendLabel();
                secondaryValueStatuspan.appendValue(modelObject.getSecondaryValueLabel(), null);
                secondaryValueStatuspan.endLabel();
                secondaryValueStatuspan.appendValue(modelObject.getSecondaryValue(), null);

                final_secondaryValueTemplateCellView.setContent(secondaryValueStatuspan.getSpannableText());
                // Both preferred arguments are null here, unlike the NONE-filled calls elsewhere.
                // Only the last argument is a non-null enum.
                TemporalValue additionalInfoTemporalValue = N4TemplateBuilderBase.chooseValue((TemporalValue) null, (TemporalValue) null, TemporalValue.NONE);
                final_additionalInfoTemplateCellView.setTemporalValue(additionalInfoTemporalValue);
                StatusLevel additionalInfoStatusLevel = N4TemplateBuilderBase.chooseValue((StatusLevel) null, (StatusLevel) null, StatusLevel.NONE);
                final_additionalInfoTemplateCellView.setStatusLevel(additionalInfoStatusLevel);
                N4TemplatePortionBuilder additionalInfoStatuspan = new N4TemplatePortionBuilder(modelObject);

                if (N4TemplateBuilderBase.whenSetOrNot(modelObject, "additionalInfoLeadingIcon", null)) {
                    String additionalInfoLeadingIconColorSelector = "additionalInfoLeadingIcon";
                    additionalInfoStatuspan.appendIconWithSelector(additionalInfoLeadingIconColorSelector, false);
                }

                additionalInfoStatuspan.appendValue(modelObject.getAdditionalInfo(), null);

                if (N4TemplateBuilderBase.whenSetOrNot(modelObject, "additionalInfoTrailingIcon", null)) {
                    String additionalInfoTrailingIconColorSelector = "additionalInfoTrailingIcon";
                    additionalInfoStatuspan.appendIconWithSelector(additionalInfoTrailingIconColorSelector, false);
                }

                final_additionalInfoTemplateCellView.setContent(additionalInfoStatuspan.getSpannableText());
                TemporalValue derivedValueTemporalValue = N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE);
                final_derivedValueTemplateCellView.setTemporalValue(derivedValueTemporalValue);
                // The model's status level is applied to the whole derived value cell, including
                // its label.
                StatusLevel derivedValueStatusLevel = N4TemplateBuilderBase.chooseValue(modelObject.getDerivedValueStatusLevel(), (StatusLevel) null, StatusLevel.NONE);
                final_derivedValueTemplateCellView.setStatusLevel(derivedValueStatusLevel);
                N4TemplatePortionBuilder derivedValueStatuspan = new N4TemplatePortionBuilder(modelObject);
                // The label comes before the value with no separator, matching the secondary value
                // row.
                derivedValueStatuspan.appendLabel();
                derivedValueStatuspan.appendValue(modelObject.getDerivedValueLabel(), null);
                derivedValueStatuspan.endLabel();
                derivedValueStatuspan.appendValue(modelObject.getDerivedValue(), null);

                final_derivedValueTemplateCellView.setContent(derivedValueStatuspan.getSpannableText());
            }
        };
    }
}
