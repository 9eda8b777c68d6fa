/*
 * Provides the layout for a sales channel value in list and output selection views.
 * getTemplateIDFor gates each request on four accepted template IDs, then on the object type, then
 * on a variantID of InternalSalesChannel read through a JSON transformation, and returns null on
 * any mismatch. When accepted, it returns a fill callback that builds three rows: a square image
 * spanning the rows, and primary, secondary and additional text cells. The callback hands back an
 * update provider that holds these views and writes the icon, channel name, channel type and sales
 * types info into them.
 */
package com.n4.framework.ui.templates.ui.templates.sales;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.SalesChannelTemplateValue;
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

public class SalesChannelTemplateValueTemplateAPI extends  N4TemplateAPIBase {

    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object inArchieType, int quantity, String templateID, int styleSet, String objType) {

        // Four template IDs share this one layout. Any other ID, including null, is declined with
        // null before the model is examined.
        if (!("PLACARD_LIST".equals(templateID) || "OUTPUT_SELECTION".equals(templateID) || "OUTPUT_SELECTION_CUSTOMIZABLE".equals(templateID) || "OUTPUT_LIST".equals(templateID))){
            return null;
        }

        // When objType is null this check passes, and acceptance depends on the template ID and
        // the variant alone.
        if (!( objType == null || objType.equals("n4.ui.templates.sales.SalesChannelTemplateValue.SalesChannel"))) {
            return null;
        }
        // A constant JTL is parsed here on each call. Failure to parse surfaces as
        // IllegalArgumentException instead of a null decline.
        final JSONTransformator.JTLElement defaultJTL = JSONTransformator.transformationFromJSON("{\"Select\":\"obj##variantID\"}");
        if (defaultJTL == null) {
            throw new IllegalArgumentException("Generated JTL is invalid");
        }

        // The path obj##variantID resolves against the argument named obj, which is bound to the
        // incoming object.
        Map<String, Object> argumentValues = new HashMap<>();
        argumentValues.put("obj", inArchieType);
        // A non-String result throws ClassCastException on this cast; a null result passes through
        // to the check below.
        String variantType = (String)JSONTransformator.transform(defaultJTL, inArchieType, argumentValues);
        // Putting the constant first avoids a NullPointerException when variantID is absent; such
        // a model is declined.
        if(!"InternalSalesChannel".equals(variantType)){
            return null;
        }

        // specify the actual rendering code
        return (templateAPI, inModel, imageCache, inTemplateBoxType, inTemplateStyleSet) -> {

            Context context = templateAPI.getViewContext();

            final SalesChannelTemplateValue simpleTemplateValue = (SalesChannelTemplateValue)inModel;

            // Image
            N4TemplateRow row;
            // cellView and row are reused across rows, so they cannot be captured. imageCellView,
            // assigned just once, stays effectively final and is reachable from the provider.
            N4TemplateCellView cellView;
            N4TemplateImageCellView imageCellView;

            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            imageCellView = new N4TemplateImageCellView(context,N4TemplateCellGraphicAPI.CellSize.M,null,null);
            imageCellView.setAspectRatio(AspectRatio.SQUARE_RATIO);
            imageCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
            cellView.setContentView(imageCellView);
            // The image spans 3 rows, covering the primary, secondary and additional text rows.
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
            // An empty first cell holds the column taken by the spanned image, keeping this text
            // aligned under the primary text.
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

            // The provider captures imageCellView and the three text views, and fills them only
            // from its own arguments.
            return new N4TemplateProvider.TemplateUpdateProvider() {
                @Override
                public void updateTemplate(Object new_inModel, Object new_inImagecache, N4TemplateBoxType inTemplateBoxType, N4BasicTemplateStyleSetType inTemplateStyleSet) {
                    // A model of any other type makes this cast throw ClassCastException.
                    SalesChannelTemplateValue sampleTemplateValue = (SalesChannelTemplateValue) new_inModel;

                    // image
                    String imageName = sampleTemplateValue.getIdentityIcon();
                    // The icon comes from the image cache passed to updateTemplate, not the one
                    // given to the fill callback.
                    imageCellView.setIdentityImage(null, new_inImagecache, imageName);

                    // primary
                    primaryText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // A new builder per text view prevents one field's portions from leaking into
                    // another.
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
