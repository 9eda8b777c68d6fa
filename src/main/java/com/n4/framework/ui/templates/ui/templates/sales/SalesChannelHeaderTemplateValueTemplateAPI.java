/*
 * Supplies the list and selection layout for a sales channel value. getTemplateIDFor accepts a
 * request only when three checks pass in turn: the template ID, the object type, and the model's
 * variantID, which must be InternalSalesChannel. Any failed check returns null. An accepted
 * request gets a fill callback that adds three rows to the template API: a square image spanning
 * all of them, beside primary, secondary and additional text. The callback returns an update
 * provider that keeps those views and fills them from the model's icon, channel name, channel type
 * and sales types info.
 */
package com.n4.framework.ui.templates.ui.templates.sales;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.SalesChannelHeaderTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

import java.util.HashMap;
import java.util.Map;

/** 
 * Renders a SalesChannelHeaderTemplateValue using a basic template structure.
 */
public class SalesChannelHeaderTemplateValueTemplateAPI extends  N4TemplateAPIBase {

    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object inArchieType, int quantity, String templateID, int styleSet, String objType) {

        // Returning null declines the request, and each later check does the same. The match is
        // case-sensitive, and a null templateID fails here.
        if (!"PLACARD_HEADER".equals(templateID)){
            return null;
        }
        // A null objType passes, so when no type is given the choice rests on the template ID and
        // the variant check below.
        if (!( objType == null || objType.equals("n4.ui.templates.sales.SalesChannelHeaderTemplateValue.SalesChannelHeader"))) {
            return null;
        }
        // The JTL is parsed from a constant on every call. A null result means parsing failed, and
        // it is raised as an error rather than treated as a decline.
        final JSONTransformator.JTLElement defaultJTL = JSONTransformator.transformationFromJSON("{\"Select\":\"obj##variantID\"}");
        if (defaultJTL == null) {
            throw new IllegalArgumentException("Generated JTL is invalid");
        }

        // The input is bound under the name obj so the Select path obj##variantID can reach it; it
        // is also passed as the transform's direct input.
        Map<String, Object> argumentValues = new HashMap<>();
        argumentValues.put("obj", inArchieType);
        // The cast throws ClassCastException if the selected value is not a String; a null result
        // is allowed and is declined below.
        String variantType = (String)JSONTransformator.transform(defaultJTL, inArchieType, argumentValues);
        // Calling equals on the constant keeps a missing variantID from throwing: a null or any
        // other variant simply returns null.
        if(!"InternalSalesChannel".equals(variantType)){
            return null;
        }


        // specify the actual rendering code
        return (templateAPI, inModel, imageCache, inTemplateBoxType, inTemplateStyleSet) -> {

            Context context = templateAPI.getViewContext();

            final SalesChannelHeaderTemplateValue salesChannelHeaderTemplateValue = (SalesChannelHeaderTemplateValue)inModel;

            // Image
            N4TemplateRow row;
            // row and cellView are reassigned for each row, so the updater cannot capture them.
            // imageCellView is assigned once and stays effectively final, which the anonymous
            // provider needs in order to reach it.
            N4TemplateCellView cellView;
            N4TemplateImageCellView imageCellView;

            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            imageCellView = new N4TemplateImageCellView(context,N4TemplateCellGraphicAPI.CellSize.M,null,null);
            imageCellView.setAspectRatio(AspectRatio.SQUARE_RATIO);
            imageCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
            cellView.setContentView(imageCellView);
            // A span of 3 lets the image sit beside all three text rows, while the primary text
            // shares this first row.
            cellView.setRowSpan(3);
            row.addCell(cellView);

            // Primary information
            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            N4TemplateTextCellView primaryText = new N4TemplateTextCellView(
                    context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            primaryText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            primaryText.setLineSpacing(2);
            primaryText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cellView.setContentView(primaryText);
            row.addCell(cellView);
            templateAPI.addRow(row);
            // Secondary information
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // A null first cell leaves the column under the spanned image empty, so the secondary
            // text lines up with the primary text.
            row.addCell(null);
            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            N4TemplateTextCellView secondaryText = new N4TemplateTextCellView(
                    context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            secondaryText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            secondaryText.setLineSpacing(2);
            secondaryText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cellView.setContentView(secondaryText);
            row.addCell(cellView);
            templateAPI.addRow(row);

            // Additional information
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            row.addCell(null);
            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            N4TemplateTextCellView additionalText = new N4TemplateTextCellView(
                    context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
            additionalText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            additionalText.setLineSpacing(2);
            additionalText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cellView.setContentView(additionalText);
            row.addCell(cellView);
            templateAPI.addRow(row);

            // updateTemplate reads only its own arguments and the captured views, not inModel or
            // imageCache from the fill call.
            return new N4TemplateProvider.TemplateUpdateProvider() {
                @Override
                public void updateTemplate(Object new_inModel, Object new_inImagecache, N4TemplateBoxType inTemplateBoxType, N4BasicTemplateStyleSetType inTemplateStyleSet) {
                    // The new model must be a SalesChannelHeaderTemplateValue, or this cast throws
                    // ClassCastException.
                    SalesChannelHeaderTemplateValue sampleTemplateValue = (SalesChannelHeaderTemplateValue) new_inModel;

                    // image
                    String imageName = sampleTemplateValue.getIdentityIcon();
                    // The icon is looked up through the image cache passed to this update.
                    imageCellView.setIdentityImage(null, new_inImagecache, imageName);

                    // primary
                    primaryText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // Each field gets a fresh builder, so portions from one text never carry into
                    // the next.
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(sampleTemplateValue);
                    builder.appendValue(sampleTemplateValue.getSalesChannelName(), null);
                    primaryText.setContent(builder.getSpannableText());

                    // Secondary
                    secondaryText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    builder = new N4TemplatePortionBuilder(sampleTemplateValue);
                    builder.appendValue(sampleTemplateValue.getSalesChannelType(), null);
                    secondaryText.setContent(builder.getSpannableText());

                    //additional
                    additionalText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    additionalText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    builder = new N4TemplatePortionBuilder(sampleTemplateValue);
                    builder.appendValue(sampleTemplateValue.getSalesTypesInfo(), null);
                    additionalText.setContent(builder.getSpannableText());
                }

            };

        };

    }

}
