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
 * Template binding for TripleLineWithIdentityImageTemplateValue. It lays out three rows with the
 * identity image in a left column, a text cell in the middle and a value cell on the right.
 */
public class TripleLineWithIdentityImageTemplateValueTemplateAPI extends N4TemplateAPIBase{

    /**
     * Builds the cell views once and adds them to templateRowAPI. It returns a provider that only
     * rebinds content into those same captured cells, so updateTemplate can run many times without
     * creating or adding views again.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericwithImageIdentifierAndAutoFallbackIconVariant1(N4TemplateRowAPI templateRowAPI, Object value, Object object, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){

        Context context = templateRowAPI.getViewContext();

        TripleLineWithIdentityImageTemplateValue typedValue = (TripleLineWithIdentityImageTemplateValue)value;

//----------Row1---------------
        final N4TemplateRow generateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView generateCellImageView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);

        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

        // the identity image spans all three rows
        generateCellImageView1.setContentView(imageCell);
        // The span of 3 must match the number of rows added below. Rows 2 and 3 each reserve the
        // image column with a null cell, so changing the span means changing those placeholders
        // too.
        generateCellImageView1.setRowSpan(3);
        generateRow1.addCell(generateCellImageView1);

        final N4TemplateCellView generateCellTextView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView primaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        primaryTextCell.setLineSpacing(2);

        primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        generateCellTextView1.setContentView(primaryTextCell);
        generateRow1.addCell(generateCellTextView1);

        final N4TemplateCellView generateCellValueView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        final N4TemplateValueCellView primaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);

        primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

        primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        generateCellValueView1.setContentView(primaryValueCell);
        generateRow1.addCell(generateCellValueView1);

        templateRowAPI.addRow(generateRow1);

//----------Row2---------------
        final N4TemplateRow generateRow2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder for the column taken by the spanning image cell. Without it, the text and
        // value cells would shift one column left.
        generateRow2.addCell(null);

        final N4TemplateCellView generateCellTextView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView secondaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

        secondaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        secondaryTextCell.setLineSpacing(2);

        secondaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        generateCellTextView2.setContentView(secondaryTextCell);
        generateRow2.addCell(generateCellTextView2);

        final N4TemplateCellView generateCellValueView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        final N4TemplateValueCellView secondaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);

        secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

        secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        generateCellValueView2.setContentView(secondaryValueCell);
        generateRow2.addCell(generateCellValueView2);

        templateRowAPI.addRow(generateRow2);

//----------Row3---------------
        final N4TemplateRow generateRow3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Same placeholder as row 2. It keeps the additional text and derived value aligned under
        // the cells of the rows above.
        generateRow3.addCell(null);

        final N4TemplateCellView generateCellTextView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView additionalTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);

        additionalTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        additionalTextCell.setLineSpacing(2);

        additionalTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        generateCellTextView3.setContentView(additionalTextCell);
        generateRow3.addCell(generateCellTextView3);

        final N4TemplateCellView generateCellValueView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        final N4TemplateValueCellView derivedValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);

        derivedValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

        derivedValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        generateCellValueView3.setContentView(derivedValueCell);
        generateRow3.addCell(generateCellValueView3);

        templateRowAPI.addRow(generateRow3);

        // The cells it writes to are the final locals above, so one provider stays bound to one
        // set of views.
        N4TemplateProvider.TemplateUpdateProvider updateTemplate = new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object object, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // The value passed to each update must be a
                // TripleLineWithIdentityImageTemplateValue, or this cast throws
                // ClassCastException.
                TripleLineWithIdentityImageTemplateValue typedValue = (TripleLineWithIdentityImageTemplateValue)value;


//-----------row1 binding-----------------

                String iconidentifier0=N4IconHelper.getIconIDForObject(object);
                // The icon ID taken from the bound object goes along with the identity image
                // identifier, so the image cell has an icon to use as well as the image.
                imageCell.setImage(typedValue.getIdentityImageIdentifier(), object,iconidentifier0);

                // Text cells take no temporal value or status level from the typed value. Only the
                // value cells on the right read a status level from it.
                primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // A new builder on every update means text from an earlier binding is not carried
                // into this one.
                N4TemplatePortionBuilder portionBuilder0_primaryTextCelltext = new N4TemplatePortionBuilder(typedValue);
                // The same selector string is used for the check and for the icon that gets
                // appended. Renaming one without the other breaks the icon.
                if(N4TemplateBuilderBase.whenSetOrNot(typedValue,"primaryInfoLeadingIcon",null)){
                //---Is LeadingIcon Set---
                    portionBuilder0_primaryTextCelltext.appendIconWithSelector("primaryInfoLeadingIcon", false);
                }
              //---Append primaryinfo---
                portionBuilder0_primaryTextCelltext.appendValue(typedValue.getPrimaryInfo(), null);
                if(N4TemplateBuilderBase.whenSetOrNot(typedValue,"primaryInfoTrailingIcon",null)){
                //---Is primaryInfoTrailingIcon Set---
                    portionBuilder0_primaryTextCelltext.appendIconWithSelector("primaryInfoTrailingIcon", false);
                }
                // The de-emphasised part is bracketed by appendDeemphasis and endDeemphasis, so
                // the dot separator and the suffix value are both de-emphasised. Anything appended
                // after endDeemphasis would not be.
                if(N4TemplateBuilderBase.whenSetOrNot(typedValue,"primaryInfoDeemphasised",null)){
                //---Is primaryInfoDeemphasised Set---
                    portionBuilder0_primaryTextCelltext.appendDeemphasis();
                    portionBuilder0_primaryTextCelltext.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        //---Append primaryInfoDeemphasised---
                    portionBuilder0_primaryTextCelltext.appendValue(typedValue.getPrimaryInfoDeemphasised(), null);
                    portionBuilder0_primaryTextCelltext.endDeemphasis();
                }
                primaryTextCell.setContent(portionBuilder0_primaryTextCelltext.getSpannableText());

                primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Status level here comes from the typed value's primary value status level,
                // unlike the fixed arguments used for the text cells.
                primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(typedValue.getPrimaryValueStatusLevel(), null, StatusLevel.NONE));

                    //---Append primaryvaluelabel---
                N4TemplatePortionBuilder portionBuilder1_primaryValueCelltext = new N4TemplatePortionBuilder(typedValue);
                // Only the label is wrapped between appendLabel and endLabel. The primary value is
                // appended after endLabel, so it follows the label unstyled as a label.
                portionBuilder1_primaryValueCelltext.appendLabel();
                portionBuilder1_primaryValueCelltext.appendValue(typedValue.getPrimaryValueLabel(), null);
                portionBuilder1_primaryValueCelltext.endLabel();
                portionBuilder1_primaryValueCelltext.appendValue(typedValue.getPrimaryValue(), null);
                primaryValueCell.setContent(portionBuilder1_primaryValueCelltext.getSpannableText());

//-----------row2 binding-----------------

                secondaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                secondaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));

                // Unlike row 1, this row has no de-emphasised suffix. Only the icons and the
                // secondary info are appended.
                N4TemplatePortionBuilder portionBuilder0_secondaryTextCelltext = new N4TemplatePortionBuilder(typedValue);
                if(N4TemplateBuilderBase.whenSetOrNot(typedValue,"secondaryInfoLeadingIcon",null)){
                    //---Is LeadingIcon Set---
                    portionBuilder0_secondaryTextCelltext.appendIconWithSelector("secondaryInfoLeadingIcon", false);
                }
                //---Append secondaryInfo---
                portionBuilder0_secondaryTextCelltext.appendValue(typedValue.getSecondaryInfo(), null);
                if(N4TemplateBuilderBase.whenSetOrNot(typedValue,"secondaryInfoTrailingIcon",null)){
                //---Is secondaryInfoTrailingIcon Set---
                    portionBuilder0_secondaryTextCelltext.appendIconWithSelector("secondaryInfoTrailingIcon", false);
                }
                secondaryTextCell.setContent(portionBuilder0_secondaryTextCelltext.getSpannableText());

                secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Status level comes from the secondary value status level, in the same way as the
                // primary value cell.
                secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(typedValue.getSecondaryValueStatusLevel(), null, StatusLevel.NONE));

                    //---Append secondaryvaluelabel---
                N4TemplatePortionBuilder portionBuilder1_secondaryValueCelltext = new N4TemplatePortionBuilder(typedValue);
                // The secondary value label is wrapped in appendLabel and endLabel, with the
                // secondary value appended after it.
                portionBuilder1_secondaryValueCelltext.appendLabel();
                portionBuilder1_secondaryValueCelltext.appendValue(typedValue.getSecondaryValueLabel(), null);
                portionBuilder1_secondaryValueCelltext.endLabel();
                portionBuilder1_secondaryValueCelltext.appendValue(typedValue.getSecondaryValue(), null);
                secondaryValueCell.setContent(portionBuilder1_secondaryValueCelltext.getSpannableText());

//-----------row3 binding-----------------

                additionalTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                additionalTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder portionBuilder0_additionalTextCelltext = new N4TemplatePortionBuilder(typedValue);
                // The additional info is appended between its optional leading and trailing icons,
                // with no separator or de-emphasised part.
                if(N4TemplateBuilderBase.whenSetOrNot(typedValue,"additionalInfoLeadingIcon",null)){
                //---Is LeadingIcon Set---
                    portionBuilder0_additionalTextCelltext.appendIconWithSelector("additionalInfoLeadingIcon", false);
                }
                portionBuilder0_additionalTextCelltext.appendValue(typedValue.getAdditionalInfo(), null);
                if(N4TemplateBuilderBase.whenSetOrNot(typedValue,"additionalInfoTrailingIcon",null)){
                //---Is additionalInfoTrailingIcon Set---
                    portionBuilder0_additionalTextCelltext.appendIconWithSelector("additionalInfoTrailingIcon", false);
                }
                additionalTextCell.setContent(portionBuilder0_additionalTextCelltext.getSpannableText());

                derivedValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Status level comes from the derived value status level.
                derivedValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(typedValue.getDerivedValueStatusLevel(), null, StatusLevel.NONE));

                //---Append derivedvaluelabel---
                N4TemplatePortionBuilder portionBuilder1_derivedValueCelltext = new N4TemplatePortionBuilder(typedValue);
                // The derived value label is wrapped in appendLabel and endLabel, with the derived
                // value appended after it, matching the other value cells.
                portionBuilder1_derivedValueCelltext.appendLabel();
                portionBuilder1_derivedValueCelltext.appendValue(typedValue.getDerivedValueLabel(), null);
                portionBuilder1_derivedValueCelltext.endLabel();
                portionBuilder1_derivedValueCelltext.appendValue(typedValue.getDerivedValue(), null);
            derivedValueCell.setContent(portionBuilder1_derivedValueCelltext.getSpannableText());

            }
        };
        // The layout is already added to templateRowAPI at this point. The caller still has to
        // invoke the returned provider before any content appears in the cells.
        return updateTemplate;
    }

}
