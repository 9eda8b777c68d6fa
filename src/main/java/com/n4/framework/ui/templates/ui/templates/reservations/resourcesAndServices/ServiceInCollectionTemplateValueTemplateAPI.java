/*
 * Builds and fills the placard layout used to show a service-in-collection value in lists and
 * cards. getTemplateIDFor evaluates a JSON transformation on the object and returns one of two
 * fill functions. Each fill function adds five rows of cells to the row API once. It then returns
 * an update provider that keeps those cell views and writes the object's data into them whenever
 * it is called. The two variants build the same layout and differ only in whether the image comes
 * from the identity image reference or the identity image identifier.
 */
package com.n4.framework.ui.templates.ui.templates.reservations.resourcesAndServices;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.reservations.resourcesAndServices.ServiceInCollectionTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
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

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no fields. All per-layout state lives in the cell views captured by the update providers
 * that the fill functions return.
 */
public class ServiceInCollectionTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Returns a fill function only when the template type in str is PLACARD_LIST or PLACARD_CARD.
     * Both types map to the same PlacardList fill functions. If a template id is given in str2, it
     * must equal the full ServiceInCollection id, otherwise null is returned; a null str2 is
     * accepted. Every other type falls through to the final null.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object obj, int i, String str, int i2, String str2) {
        if ("PLACARD_LIST".equals(str) || "PLACARD_CARD".equals(str)) {
            if (str2 != null && !str2.equals("n4.ui.templates.reservations.resourcesAndServices.ServiceInCollectionTemplateValue.ServiceInCollection")) {
                return null;
            }
            // Picks the variant depending on whether an identity image reference is set
            JSONTransformator.JTLElement transformationFromJSON = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##identityImageReference\"}},\"withImageReference\",\"withImageIdentifier\"]}]}");
            // The JSON is a constant, so a parse failure here would hit every call with a placard
            // type alike and surface as the IllegalArgumentException below, not as a null result.
            if (transformationFromJSON != null) {
                // The transformation's Select refers to the object through the variable name obj,
                // so the object is registered under exactly that key. The object is also passed
                // directly as the transform input.
                Map<String, Object> variables = new HashMap<>();
                variables.put("obj", obj);
                // The cast assumes the transformation yields a String. The expression concatenates
                // an empty string with the IfThenElse result, which is one of the two variant
                // names.
                String str3 = (String) JSONTransformator.transform(transformationFromJSON, obj, variables);
                // For example, an object whose identityImageReference is defined makes the
                // IfThenElse pick withImageReference, and this branch returns the reference-based
                // fill function.
                if ("withImageReference".equals(str3)) {
                    // The lambda adapts the static fill method to N4TemplateAPIFillTemplateView
                    // and passes its five arguments through unchanged and in the same order.
                    return (view, obj2, obj3, n4TemplateBoxType, basicTemplateStyleSetType) -> ServiceInCollectionTemplateValueTemplateAPI.fillTemplateViewPlacardListWithImageReference(view, obj2, obj3, n4TemplateBoxType, basicTemplateStyleSetType);
                }
                // If the result matches neither name, neither branch returns and the method ends
                // at the final return null.
                if ("withImageIdentifier".equals(str3)) {
                    return (view, obj2, obj3, n4TemplateBoxType, basicTemplateStyleSetType) -> ServiceInCollectionTemplateValueTemplateAPI.fillTemplateViewPlacardListWithImageIdentifier(view, obj2, obj3, n4TemplateBoxType, basicTemplateStyleSetType);
                }
            } else {
                throw new IllegalArgumentException("Generated JTL is invalid");
            }
        }
        return null;
    }

    /**
     * Adds five rows to api: an image with primary text and a right-aligned value, then secondary
     * text, then additional text, then a divider, then a last additional text line. It returns a
     * provider that fills them from the object. The build step reads only the view context. All
     * data is written later, in updateTemplate.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateViewPlacardListWithImageReference(N4TemplateRowAPI api, Object obj, Object obj2, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
        Context context = api.getViewContext();
        ServiceInCollectionTemplateValue val0 = (ServiceInCollectionTemplateValue) obj;

        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView imageCellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The two trailing nulls are passed to the image cell's constructor unchanged. The image
        // itself is set only in updateTemplate, where the reference is supplied.
        N4TemplateImageCellView imageCell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        imageCellView1.setContentView(imageCell101);
        // A row span of 3 lets the image cover rows 0 to 2. That is why rows 1 and 2 start with a
        // null cell in the image's column.
        imageCellView1.setRowSpan(3);
        row0.addCell(imageCellView1);

        N4TemplateCellView primaryCellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell102.setLineSpacing(2);
        textCell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryCellView2.setContentView(textCell102);
        row0.addCell(primaryCellView2);

        // This cell uses CONTENT_SIZE, while the other cells in this row use AUTO_SIZE. Its
        // right-aligned value holds the primary value next to the primary text.
        N4TemplateCellView primaryCellView101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView valueCell103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryCellView101.setContentView(valueCell103);
        row0.addCell(primaryCellView101);
        api.addRow(row0);

        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The null cell leaves the first column empty under the image spanning from row 0. Without
        // it, the secondary text would shift into the image's column.
        row1.addCell(null);

        N4TemplateCellView secondaryCellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCell202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        textCell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell202.setLineSpacing(2);
        textCell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryCellView2.setContentView(textCell202);
        row1.addCell(secondaryCellView2);
        api.addRow(row1);

        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Same placeholder as in row 1, for the third row the image covers.
        row2.addCell(null);

        N4TemplateCellView additionalCellView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView additionalCell302 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        additionalCell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        additionalCell302.setLineSpacing(2);
        additionalCell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        additionalCellView3.setContentView(additionalCell302);
        row2.addCell(additionalCellView3);
        api.addRow(row2);

        // Rows 3 and 4 lie below the image's three-row span, so they start without a null
        // placeholder.
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView dividerCellView4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The divider is built with CONTENT size type, CellSize.NONE and false. It receives no
        // content in updateTemplate.
        N4TemplateHorizontalDividerCellView divider3 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        divider3.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        dividerCellView4.setContentView(divider3);
        row3.addCell(dividerCellView4);
        api.addRow(row3);

        N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView foregroundCellView5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView additionalCell501 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        additionalCell501.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Only this last text cell is limited, to between one and two lines. The other text cells
        // set no line bounds here.
        additionalCell501.setMinLines(1);
        additionalCell501.setMaxLines(2);
        additionalCell501.setLineSpacing(2);
        additionalCell501.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        foregroundCellView5.setContentView(additionalCell501);
        row4.addCell(foregroundCellView5);
        api.addRow(row4);

        // The anonymous provider captures the effectively final cell views created above. Each
        // update writes into the same views without rebuilding rows. Its obj parameter shadows the
        // fill method's obj, so updates read the object passed to updateTemplate.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object obj, Object obj2, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
                ServiceInCollectionTemplateValue val0 = (ServiceInCollectionTemplateValue) obj;
                // The icon id is derived from obj2 and passed to setImage together with obj2 and
                // the image reference.
                String str1 = N4IconHelper.getIconIDForObject(obj2);

                // This variant reads the image from the identity image reference. The
                // identifier-based variant is chosen when that reference is not defined.
                imageCell101.setImage(val0.getIdentityImageReference(), obj2, str1);

                {
                    // Each block sets the cell's temporal value and status level from chooseValue
                    // with constant arguments. It then builds the content with its own fresh
                    // builder, so no portions carry over between cells or updates.
                    textCell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    textCell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    // The braces scope each builder0 to one cell. This lets the same name be
                    // reused in every block.
                    N4TemplatePortionBuilder builder0 = new N4TemplatePortionBuilder(val0);

                    // The primary text cell shows only the primary info, appended with a null
                    // second argument.
                    builder0.appendValue(val0.getPrimaryInfo(), null);

                    textCell102.setContent(builder0.getSpannableText());
                }
                {
                    valueCell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    valueCell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    N4TemplatePortionBuilder builder0 = new N4TemplatePortionBuilder(val0);

                    // The right-aligned value cell in row 0 shows the primary value.
                    builder0.appendValue(val0.getPrimaryValue(), null);

                    valueCell103.setContent(builder0.getSpannableText());
                }
                {
                    textCell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    textCell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    N4TemplatePortionBuilder builder0 = new N4TemplatePortionBuilder(val0);

                    // Row 1's secondary text shows the duration.
                    builder0.appendValue(val0.getDuration(), null);

                    textCell202.setContent(builder0.getSpannableText());
                }
                {
                    // Unlike the three blocks above, both additional cells pass null as the second
                    // chooseValue argument, with NONE only as the third.
                    additionalCell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    additionalCell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                    N4TemplatePortionBuilder builder0 = new N4TemplatePortionBuilder(val0);

                    // The property is checked by its name string, so renaming the property on the
                    // value type does not update this check. When it returns false, nothing is
                    // appended.
                    if (N4TemplateBuilderBase.whenSetOrNot(val0, "serviceLocations", null)) {
                        // The location icon is appended before the value so that it leads the
                        // text.
                        builder0.appendIcon("POSLocation", false);
                        builder0.appendValue(val0.getServiceLocations(), null);
                    }

                    // setContent runs even when nothing was appended. A reused cell therefore has
                    // its earlier content replaced by the builder's text on every update.
                    additionalCell302.setContent(builder0.getSpannableText());
                }
                {
                    additionalCell501.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    additionalCell501.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                    N4TemplatePortionBuilder builder0 = new N4TemplatePortionBuilder(val0);

                    // Same pattern as the service locations block, keyed on the salesChannels
                    // property name. The icon comes before the sales channels value.
                    if (N4TemplateBuilderBase.whenSetOrNot(val0, "salesChannels", null)) {
                        builder0.appendIcon("IdentityPlaceholderSaleschannelSaleschannelWebShop", false);
                        builder0.appendValue(val0.getSalesChannels(), null);
                    }

                    // Always set, as with the locations cell, so an object without sales channels
                    // replaces what a previous update wrote.
                    additionalCell501.setContent(builder0.getSpannableText());
                }
            }
        };
    }


    /**
     * Builds exactly the same five rows as the reference variant. Any layout change must be made
     * in both methods to keep the two variants alike.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateViewPlacardListWithImageIdentifier(N4TemplateRowAPI api, Object obj, Object obj2, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
        Context context = api.getViewContext();
        ServiceInCollectionTemplateValue val0 = (ServiceInCollectionTemplateValue) obj;

        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView imageCellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateImageCellView imageCell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        imageCellView1.setContentView(imageCell101);
        // As in the other variant, the image spans rows 0 to 2, which the null cells in rows 1 and
        // 2 rely on.
        imageCellView1.setRowSpan(3);
        row0.addCell(imageCellView1);

        N4TemplateCellView primaryCellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell102.setLineSpacing(2);
        textCell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryCellView2.setContentView(textCell102);
        row0.addCell(primaryCellView2);

        N4TemplateCellView primaryCellView101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView valueCell103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryCellView101.setContentView(valueCell103);
        row0.addCell(primaryCellView101);
        api.addRow(row0);

        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder for the column covered by the spanning image.
        row1.addCell(null);

        N4TemplateCellView secondaryCellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCell202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        textCell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell202.setLineSpacing(2);
        textCell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryCellView2.setContentView(textCell202);
        row1.addCell(secondaryCellView2);
        api.addRow(row1);

        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder for the third row under the image.
        row2.addCell(null);

        N4TemplateCellView additionalCellView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView additionalCell302 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        additionalCell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        additionalCell302.setLineSpacing(2);
        additionalCell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        additionalCellView3.setContentView(additionalCell302);
        row2.addCell(additionalCellView3);
        api.addRow(row2);

        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView dividerCellView4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateHorizontalDividerCellView divider3 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        divider3.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        dividerCellView4.setContentView(divider3);
        row3.addCell(dividerCellView4);
        api.addRow(row3);

        N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView foregroundCellView5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView additionalCell501 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        additionalCell501.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        additionalCell501.setMinLines(1);
        additionalCell501.setMaxLines(2);
        additionalCell501.setLineSpacing(2);
        additionalCell501.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        foregroundCellView5.setContentView(additionalCell501);
        row4.addCell(foregroundCellView5);
        api.addRow(row4);

        // Captures this method's own cell views. Its update logic matches the reference variant
        // except for the image source.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object obj, Object obj2, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
                ServiceInCollectionTemplateValue val0 = (ServiceInCollectionTemplateValue) obj;
                String str1 = N4IconHelper.getIconIDForObject(obj2);

                // This variant passes the identity image identifier. getTemplateIDFor selects it
                // when identityImageReference is not defined.
                imageCell101.setImage(val0.getIdentityImageIdentifier(), obj2, str1);

                {
                    textCell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    textCell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    N4TemplatePortionBuilder builder0 = new N4TemplatePortionBuilder(val0);

                    builder0.appendValue(val0.getPrimaryInfo(), null);

                    textCell102.setContent(builder0.getSpannableText());
                }
                {
                    valueCell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    valueCell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    N4TemplatePortionBuilder builder0 = new N4TemplatePortionBuilder(val0);

                    builder0.appendValue(val0.getPrimaryValue(), null);

                    valueCell103.setContent(builder0.getSpannableText());
                }
                {
                    textCell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    textCell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    N4TemplatePortionBuilder builder0 = new N4TemplatePortionBuilder(val0);

                    builder0.appendValue(val0.getDuration(), null);

                    textCell202.setContent(builder0.getSpannableText());
                }
                {
                    additionalCell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    additionalCell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                    N4TemplatePortionBuilder builder0 = new N4TemplatePortionBuilder(val0);

                    // Checked by property name. When it returns false, the builder stays empty and
                    // the cell is still set below.
                    if (N4TemplateBuilderBase.whenSetOrNot(val0, "serviceLocations", null)) {
                        builder0.appendIcon("POSLocation", false);
                        builder0.appendValue(val0.getServiceLocations(), null);
                    }

                    additionalCell302.setContent(builder0.getSpannableText());
                }
                {
                    additionalCell501.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    additionalCell501.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                    N4TemplatePortionBuilder builder0 = new N4TemplatePortionBuilder(val0);

                    // Same name-based check for sales channels. The icon precedes the value when
                    // the property is set.
                    if (N4TemplateBuilderBase.whenSetOrNot(val0, "salesChannels", null)) {
                        builder0.appendIcon("IdentityPlaceholderSaleschannelSaleschannelWebShop", false);
                        builder0.appendValue(val0.getSalesChannels(), null);
                    }

                    // Set unconditionally, so stale text from an earlier update is replaced.
                    additionalCell501.setContent(builder0.getSpannableText());
                }
            }
        };
    }

}
