package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.TripleLineTemplateValueWithIdentityImageAndValueColumn;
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
 * Template API for the triple-line value row with an identity image and a value column.
 */
public class TripleLineTemplateValueWithIdentityImageAndValueColumnTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds the three-row layout once and returns an updater bound to the cells created here.
     * Every later value is written into these same cells, so cells must be created in this method
     * and never inside updateTemplate. The method at 156 builds the same layout, so a change here
     * has to be repeated there.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1(N4TemplateRowAPI api, Object value,Object relatedToObject,N4TemplateBoxType boxType,N4BasicTemplateStyleSetType styleSetType) {
        Context viewContext = api.getViewContext();
        TripleLineTemplateValueWithIdentityImageAndValueColumn valueTypedObject = (TripleLineTemplateValueWithIdentityImageAndValueColumn)(value);
        N4TemplateRow row = null;
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView templateCellView_0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateCellGraphicAPI.CellSize cellGraphicAPICellSize_0_0 = N4TemplateCellGraphicAPI.CellSize.M;
        final N4TemplateImageCellView imageCell_0_0 = new N4TemplateImageCellView(viewContext, cellGraphicAPICellSize_0_0, null, null);
        imageCell_0_0.setAspectRatio(AspectRatio.SQUARE_RATIO);
        // The image is centred because it spans all three rows. The text and value cells align on
        // the text baseline so each row reads as one line.
        imageCell_0_0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        templateCellView_0.setContentView(imageCell_0_0);
        // The span of 3 covers this row and the two rows added after it, matching the three addRow
        // calls in this method. Adding or removing a row means changing this span as well.
        templateCellView_0.setRowSpan(3);
        row.addCell(templateCellView_0);
        N4TemplateCellView templateCellView_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateCellBaseContentAPI.CellSize cellBaseContentAPICellSize_0_0 = N4TemplateCellBaseContentAPI.CellSize.M;
        final N4TemplateTextCellView textCell_0 = new N4TemplateTextCellView(viewContext, cellBaseContentAPICellSize_0_0, N4TemplateFormattingClass.PRIMARY);
        textCell_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell_0.setLineSpacing(2);
        textCell_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView_1.setContentView(textCell_0);
        row.addCell(templateCellView_1);
        // The value column uses CONTENT_SIZE while both text columns use AUTO_SIZE. The second
        // value cell repeats these settings, differing only in its formatting class.
        N4TemplateCellView templateCellView_2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateCellBaseContentAPI.CellSize cellBaseContentAPICellSize_1_0 = N4TemplateCellBaseContentAPI.CellSize.M;
        final N4TemplateValueCellView valueCell_0 = new N4TemplateValueCellView(viewContext, cellBaseContentAPICellSize_1_0, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCell_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // The cell is created at size M, with L passed as its max cell size. The value cell in the
        // second row uses the same M and L pair.
        N4TemplateCellBaseContentAPI.CellSize cellBaseContentAPI$CellSize_dynamic_0_0 = N4TemplateCellBaseContentAPI.CellSize.L;
        valueCell_0.setMaxCellSize(cellBaseContentAPI$CellSize_dynamic_0_0);
        valueCell_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView_2.setContentView(valueCell_0);
        row.addCell(templateCellView_2);
        api.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder for the column taken by the spanned image from the first row. Without it the
        // text cell would become the first cell of this row.
        row.addCell(null);
        N4TemplateCellView templateCellView_3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateCellBaseContentAPI.CellSize cellBaseContentAPICellSize_0_1 = N4TemplateCellBaseContentAPI.CellSize.M;
        final N4TemplateTextCellView textCell_1 = new N4TemplateTextCellView(viewContext, cellBaseContentAPICellSize_0_1, N4TemplateFormattingClass.SECONDARY);
        textCell_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell_1.setLineSpacing(2);
        textCell_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView_3.setContentView(textCell_1);
        row.addCell(templateCellView_3);
        N4TemplateCellView templateCellView_4 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateCellBaseContentAPI.CellSize cellBaseContentAPICellSize_1_1 = N4TemplateCellBaseContentAPI.CellSize.M;
        final N4TemplateValueCellView valueCell_1 = new N4TemplateValueCellView(viewContext, cellBaseContentAPICellSize_1_1, N4TemplateValueCellView.FormattingClass.SECONDARY);
        valueCell_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        N4TemplateCellBaseContentAPI.CellSize cellBaseContentAPI$CellSize_dynamic_0_1 = N4TemplateCellBaseContentAPI.CellSize.L;
        valueCell_1.setMaxCellSize(cellBaseContentAPI$CellSize_dynamic_0_1);
        valueCell_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView_4.setContentView(valueCell_1);
        row.addCell(templateCellView_4);
        api.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Same placeholder as in the second row. This last row has no value cell, so the context
        // text has no right-hand counterpart.
        row.addCell(null);
        N4TemplateCellView templateCellView_5 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateCellBaseContentAPI.CellSize cellBaseContentAPICellSize_0_2 = N4TemplateCellBaseContentAPI.CellSize.M;
        final N4TemplateTextCellView textCell_2 = new N4TemplateTextCellView(viewContext, cellBaseContentAPICellSize_0_2, N4TemplateFormattingClass.CONTEXT);
        textCell_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell_2.setLineSpacing(2);
        textCell_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView_5.setContentView(textCell_2);
        row.addCell(templateCellView_5);
        api.addRow(row);
        // The returned updater keeps the final cells above. Its value and relatedToObject are the
        // ones passed at update time, not the ones passed to this method.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            public void updateTemplate(Object value, Object relatedToObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
                // Any other type throws ClassCastException. A null value passes the cast but fails
                // with NullPointerException at getIdentityImage.
                TripleLineTemplateValueWithIdentityImageAndValueColumn valueTypedObject = (TripleLineTemplateValueWithIdentityImageAndValueColumn)(value);
                // The fallback icon id is worked out again on every update from relatedToObject.
                // It goes to setImage together with the identity image.
                String fallbackIconId_0_0 = N4IconHelper.getIconIDForObject(relatedToObject);
                Object identityImage_0_0;
                identityImage_0_0 = valueTypedObject.getIdentityImage();
                imageCell_0_0.setImage(identityImage_0_0, relatedToObject, fallbackIconId_0_0);
                Object primaryInfo_0_0;
                primaryInfo_0_0 = valueTypedObject.getPrimaryInfo();
                // All three arguments are constants, so every update gets the same temporal value
                // and status level. Neither is ever read from the value object. Both are set
                // before the content.
                TemporalValue  primaryInfo_temporalValue_0_0 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                textCell_0.setTemporalValue(primaryInfo_temporalValue_0_0);
                StatusLevel  primaryInfo_statusLevel_0_0 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                textCell_0.setStatusLevel(primaryInfo_statusLevel_0_0);
                // Each cell gets a new builder on every update, so no text from an earlier update
                // carries over. The builder receives the whole value object, and only one field is
                // appended.
                N4TemplatePortionBuilder builder_1_0 = new N4TemplatePortionBuilder(valueTypedObject);
                builder_1_0.appendValue(primaryInfo_0_0, null);
                CharSequence portion_0_0 = builder_1_0.getSpannableText();
                textCell_0.setContent(portion_0_0);
                Object primaryValue_0_0;
                primaryValue_0_0 = valueTypedObject.getPrimaryValue();
                TemporalValue  primaryValue_temporalValue_0_0 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                valueCell_0.setTemporalValue(primaryValue_temporalValue_0_0);
                StatusLevel  primaryValue_statusLevel_0_0 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                valueCell_0.setStatusLevel(primaryValue_statusLevel_0_0);
                N4TemplatePortionBuilder builder_2_0 = new N4TemplatePortionBuilder(valueTypedObject);
                builder_2_0.appendValue(primaryValue_0_0, null);
                CharSequence portion_1_0 = builder_2_0.getSpannableText();
                valueCell_0.setContent(portion_1_0);
                Object secondaryInfo_0_0;
                secondaryInfo_0_0 = valueTypedObject.getSecondaryInfo();
                TemporalValue  secondaryInfo_temporalValue_0_0 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                textCell_1.setTemporalValue(secondaryInfo_temporalValue_0_0);
                StatusLevel  secondaryInfo_statusLevel_0_0 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                textCell_1.setStatusLevel(secondaryInfo_statusLevel_0_0);
                N4TemplatePortionBuilder builder_3_0 = new N4TemplatePortionBuilder(valueTypedObject);
                builder_3_0.appendValue(secondaryInfo_0_0, null);
                CharSequence portion_2_0 = builder_3_0.getSpannableText();
                textCell_1.setContent(portion_2_0);
                Object secondaryValue_0_0;
                secondaryValue_0_0 = valueTypedObject.getSecondaryValue();
                TemporalValue  secondaryValue_temporalValue_0_0 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                valueCell_1.setTemporalValue(secondaryValue_temporalValue_0_0);
                StatusLevel  secondaryValue_statusLevel_0_0 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                valueCell_1.setStatusLevel(secondaryValue_statusLevel_0_0);
                N4TemplatePortionBuilder builder_4_0 = new N4TemplatePortionBuilder(valueTypedObject);
                builder_4_0.appendValue(secondaryValue_0_0, null);
                CharSequence portion_3_0 = builder_4_0.getSpannableText();
                valueCell_1.setContent(portion_3_0);
                Object context_0_0;
                context_0_0 = valueTypedObject.getContext();
                // Unlike the other cells, the second argument here is null rather than NONE. Only
                // the third argument is NONE, and the same holds for the status level below.
                TemporalValue  context_temporalValue_0_0 = N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE);
                textCell_2.setTemporalValue(context_temporalValue_0_0);
                StatusLevel  context_statusLevel_0_0 = N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE);
                textCell_2.setStatusLevel(context_statusLevel_0_0);
                N4TemplatePortionBuilder builder_5_0 = new N4TemplatePortionBuilder(valueTypedObject);
                builder_5_0.appendValue(context_0_0, null);
                CharSequence portion_4_0 = builder_5_0.getSpannableText();
                textCell_2.setContent(portion_4_0);
            }
        };
    }
    /**
     * Variant of the method at 34 with an identical layout and identical update steps. Keep the
     * two in step when changing cells, sizes or row order.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputActivityValueOUTPUT_ACTIVITY_VALUEVariant1(N4TemplateRowAPI api, Object value,Object relatedToObject,N4TemplateBoxType boxType,N4BasicTemplateStyleSetType styleSetType) {
        Context viewContext = api.getViewContext();
        TripleLineTemplateValueWithIdentityImageAndValueColumn valueTypedObject = (TripleLineTemplateValueWithIdentityImageAndValueColumn)(value);
        N4TemplateRow row = null;
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView templateCellView_0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateCellGraphicAPI.CellSize cellGraphicAPICellSize_0_0 = N4TemplateCellGraphicAPI.CellSize.M;
        final N4TemplateImageCellView imageCell_0_0 = new N4TemplateImageCellView(viewContext, cellGraphicAPICellSize_0_0, null, null);
        imageCell_0_0.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell_0_0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        templateCellView_0.setContentView(imageCell_0_0);
        // The span of 3 is tied to the three rows this method adds, as in the variant at 34.
        templateCellView_0.setRowSpan(3);
        row.addCell(templateCellView_0);
        N4TemplateCellView templateCellView_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateCellBaseContentAPI.CellSize cellBaseContentAPICellSize_0_0 = N4TemplateCellBaseContentAPI.CellSize.M;
        final N4TemplateTextCellView textCell_0 = new N4TemplateTextCellView(viewContext, cellBaseContentAPICellSize_0_0, N4TemplateFormattingClass.PRIMARY);
        textCell_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell_0.setLineSpacing(2);
        textCell_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView_1.setContentView(textCell_0);
        row.addCell(templateCellView_1);
        N4TemplateCellView templateCellView_2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateCellBaseContentAPI.CellSize cellBaseContentAPICellSize_1_0 = N4TemplateCellBaseContentAPI.CellSize.M;
        final N4TemplateValueCellView valueCell_0 = new N4TemplateValueCellView(viewContext, cellBaseContentAPICellSize_1_0, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCell_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        N4TemplateCellBaseContentAPI.CellSize cellBaseContentAPI$CellSize_dynamic_0_0 = N4TemplateCellBaseContentAPI.CellSize.L;
        valueCell_0.setMaxCellSize(cellBaseContentAPI$CellSize_dynamic_0_0);
        valueCell_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView_2.setContentView(valueCell_0);
        row.addCell(templateCellView_2);
        api.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder for the column under the spanned image, which keeps the text in the second
        // position.
        row.addCell(null);
        N4TemplateCellView templateCellView_3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateCellBaseContentAPI.CellSize cellBaseContentAPICellSize_0_1 = N4TemplateCellBaseContentAPI.CellSize.M;
        final N4TemplateTextCellView textCell_1 = new N4TemplateTextCellView(viewContext, cellBaseContentAPICellSize_0_1, N4TemplateFormattingClass.SECONDARY);
        textCell_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell_1.setLineSpacing(2);
        textCell_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView_3.setContentView(textCell_1);
        row.addCell(templateCellView_3);
        N4TemplateCellView templateCellView_4 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateCellBaseContentAPI.CellSize cellBaseContentAPICellSize_1_1 = N4TemplateCellBaseContentAPI.CellSize.M;
        final N4TemplateValueCellView valueCell_1 = new N4TemplateValueCellView(viewContext, cellBaseContentAPICellSize_1_1, N4TemplateValueCellView.FormattingClass.SECONDARY);
        valueCell_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        N4TemplateCellBaseContentAPI.CellSize cellBaseContentAPI$CellSize_dynamic_0_1 = N4TemplateCellBaseContentAPI.CellSize.L;
        valueCell_1.setMaxCellSize(cellBaseContentAPI$CellSize_dynamic_0_1);
        valueCell_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView_4.setContentView(valueCell_1);
        row.addCell(templateCellView_4);
        api.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Same placeholder. The third row again ends after the context text, with no value cell.
        row.addCell(null);
        N4TemplateCellView templateCellView_5 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateCellBaseContentAPI.CellSize cellBaseContentAPICellSize_0_2 = N4TemplateCellBaseContentAPI.CellSize.M;
        final N4TemplateTextCellView textCell_2 = new N4TemplateTextCellView(viewContext, cellBaseContentAPICellSize_0_2, N4TemplateFormattingClass.CONTEXT);
        textCell_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell_2.setLineSpacing(2);
        textCell_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView_5.setContentView(textCell_2);
        row.addCell(templateCellView_5);
        api.addRow(row);
        // The updater writes into the final cells created above, using only the arguments it
        // receives at update time.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            public void updateTemplate(Object value, Object relatedToObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
                // A non-matching type throws ClassCastException. A null value fails at the first
                // getter call.
                TripleLineTemplateValueWithIdentityImageAndValueColumn valueTypedObject = (TripleLineTemplateValueWithIdentityImageAndValueColumn)(value);
                String fallbackIconId_0_0 = N4IconHelper.getIconIDForObject(relatedToObject);
                Object identityImage_0_0;
                identityImage_0_0 = valueTypedObject.getIdentityImage();
                imageCell_0_0.setImage(identityImage_0_0, relatedToObject, fallbackIconId_0_0);
                Object primaryInfo_0_0;
                primaryInfo_0_0 = valueTypedObject.getPrimaryInfo();
                // Constant arguments, so the temporal value and status level never depend on the
                // value object.
                TemporalValue  primaryInfo_temporalValue_0_0 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                textCell_0.setTemporalValue(primaryInfo_temporalValue_0_0);
                StatusLevel  primaryInfo_statusLevel_0_0 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                textCell_0.setStatusLevel(primaryInfo_statusLevel_0_0);
                // A fresh builder for each cell on each update keeps earlier content from being
                // appended again.
                N4TemplatePortionBuilder builder_1_0 = new N4TemplatePortionBuilder(valueTypedObject);
                builder_1_0.appendValue(primaryInfo_0_0, null);
                CharSequence portion_0_0 = builder_1_0.getSpannableText();
                textCell_0.setContent(portion_0_0);
                Object primaryValue_0_0;
                primaryValue_0_0 = valueTypedObject.getPrimaryValue();
                TemporalValue  primaryValue_temporalValue_0_0 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                valueCell_0.setTemporalValue(primaryValue_temporalValue_0_0);
                StatusLevel  primaryValue_statusLevel_0_0 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                valueCell_0.setStatusLevel(primaryValue_statusLevel_0_0);
                N4TemplatePortionBuilder builder_2_0 = new N4TemplatePortionBuilder(valueTypedObject);
                builder_2_0.appendValue(primaryValue_0_0, null);
                CharSequence portion_1_0 = builder_2_0.getSpannableText();
                valueCell_0.setContent(portion_1_0);
                Object secondaryInfo_0_0;
                secondaryInfo_0_0 = valueTypedObject.getSecondaryInfo();
                TemporalValue  secondaryInfo_temporalValue_0_0 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                textCell_1.setTemporalValue(secondaryInfo_temporalValue_0_0);
                StatusLevel  secondaryInfo_statusLevel_0_0 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                textCell_1.setStatusLevel(secondaryInfo_statusLevel_0_0);
                N4TemplatePortionBuilder builder_3_0 = new N4TemplatePortionBuilder(valueTypedObject);
                builder_3_0.appendValue(secondaryInfo_0_0, null);
                CharSequence portion_2_0 = builder_3_0.getSpannableText();
                textCell_1.setContent(portion_2_0);
                Object secondaryValue_0_0;
                secondaryValue_0_0 = valueTypedObject.getSecondaryValue();
                TemporalValue  secondaryValue_temporalValue_0_0 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                valueCell_1.setTemporalValue(secondaryValue_temporalValue_0_0);
                StatusLevel  secondaryValue_statusLevel_0_0 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                valueCell_1.setStatusLevel(secondaryValue_statusLevel_0_0);
                N4TemplatePortionBuilder builder_4_0 = new N4TemplatePortionBuilder(valueTypedObject);
                builder_4_0.appendValue(secondaryValue_0_0, null);
                CharSequence portion_3_0 = builder_4_0.getSpannableText();
                valueCell_1.setContent(portion_3_0);
                Object context_0_0;
                context_0_0 = valueTypedObject.getContext();
                // Here the second argument is null instead of NONE, matching the context cell in
                // the variant at 34.
                TemporalValue  context_temporalValue_0_0 = N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE);
                textCell_2.setTemporalValue(context_temporalValue_0_0);
                StatusLevel  context_statusLevel_0_0 = N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE);
                textCell_2.setStatusLevel(context_statusLevel_0_0);
                N4TemplatePortionBuilder builder_5_0 = new N4TemplatePortionBuilder(valueTypedObject);
                builder_5_0.appendValue(context_0_0, null);
                CharSequence portion_4_0 = builder_5_0.getSpannableText();
                textCell_2.setContent(portion_4_0);
            }
        };
    }
}
