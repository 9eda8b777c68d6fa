/*
 * Builds the row layout for a QuantityBasedResourceDisplayObject in one of three parameter sets
 * and returns a function that writes an object's data into that layout. getTemplateIDFor picks a
 * builder from the parameter set and an optional sensor type, and returns a lambda that runs the
 * builder on demand. Each builder adds two rows to the given N4TemplateRowAPI right away. It then
 * returns a TemplateUpdateProvider that holds the cell views it created, so the rows exist before
 * any update fills them. The three builders create the same image-plus-two-text-lines layout and
 * map name and brand in the same way.
 */
package com.n4.framework.ui.templates.metacompany.resources;

import android.content.Context;

import com.n4.framework.metacompany.resources.QuantityBasedResourceDisplayObject;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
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
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Template API for QuantityBasedResourceDisplayObject: it chooses a fill function by parameter set
 * and sensor type, and the private builders create the cells and their update mapping.
 */
public class QuantityBasedResourceDisplayObjectTemplateAPI extends N4TemplateAPIBase {

    /**
     * Chooses a fill function by parameter set and sensor type and returns it without building any
     * views; the views are built only when the returned lambda is invoked with a row API.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object identity, int width, String parameterSet, int container, String sensorType) {
        // The literal comes first in equals, so a null parameterSet fails the test instead of
        // throwing. A null sensorType matches any branch whose parameter set fits. Otherwise the
        // sensor type must equal the branch's full id exactly. For example, "OUTPUT_LIST" with
        // "...asOutputSELECTION" fails here and fails the next two branches too, so the call
        // returns null.
        if (("OUTPUT_LIST".equals(parameterSet)) && ((sensorType == null) || (sensorType.equals("n4.metacompany.resources.QuantityBasedResourceDisplayObject.asOutputLIST")))){
            N4TemplateAPIFillTemplateView v1;
            // The lambda passes its own identity1, context1, box type and style set straight
            // through, so the values given at fill time are used, not the arguments of this
            // lookup.
            v1 = (N4TemplateRowAPI api, Object identity1, Object context1, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) -> {
                return fillTemplateView_n4_metacompany_resources_QuantityBasedResourceDisplayObject_asOutputLISTOUTPUT_LISTVariant1(api, identity1, context1, boxType, styleSetType);
            };
            return v1;
        }
        // Same matching rule as the list branch, keyed to the OUTPUT_SELECTION parameter set and
        // its own sensor id.
        if (("OUTPUT_SELECTION".equals(parameterSet)) && ((sensorType == null) || (sensorType.equals("n4.metacompany.resources.QuantityBasedResourceDisplayObject.asOutputSELECTION")))){
            N4TemplateAPIFillTemplateView v1;
            v1 = (N4TemplateRowAPI api, Object identity1, Object context1, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) -> {
                return fillTemplateView_n4_metacompany_resources_QuantityBasedResourceDisplayObject_asOutputSELECTIONOUTPUT_SELECTIONVariant1(api, identity1, context1, boxType, styleSetType);
            };
            return v1;
        }
        // The customizable selection branch is tested last, but its parameter set string differs
        // from the other two, so the order of the tests does not change which branch matches.
        if (("OUTPUT_SELECTION_CUSTOMIZABLE".equals(parameterSet)) && ((sensorType == null) || (sensorType.equals("n4.metacompany.resources.QuantityBasedResourceDisplayObject.asOutputSELECTIONCUSTOMIZABLE")))){
            N4TemplateAPIFillTemplateView v1;
            v1 = (N4TemplateRowAPI api, Object identity1, Object context1, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) -> {
                return fillTemplateView_n4_metacompany_resources_QuantityBasedResourceDisplayObject_asOutputSELECTIONCUSTOMIZABLEOUTPUT_SELECTION_CUSTOMIZABLEVariant1(api, identity1, context1, boxType, styleSetType);
            };
            return v1;
        }
        // Reached for a null or unknown parameter set, or for a known one whose non-null sensor
        // type does not match; callers must handle the null result.
        return null;
    }

    /**
     * Adds two rows to templateRowAPI: a square image spanning both rows, the name in the first
     * row and the brand in the second. It returns the function that fills them from a display
     * object.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_resources_QuantityBasedResourceDisplayObject_asOutputLISTOUTPUT_LISTVariant1(N4TemplateRowAPI templateRowAPI, Object identity, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        // Every cell view below is created with this same Android context taken from the row API.
        Context viewContext = templateRowAPI.getViewContext();
        // The cast fails with a ClassCastException as soon as the builder runs if identity is not
        // a QuantityBasedResourceDisplayObject.
        QuantityBasedResourceDisplayObject concreteObjectInstance = (QuantityBasedResourceDisplayObject)identity;
        /* View Creation Code */
        N4TemplateRow row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // A fixed-size cell holds the small square image, aligned to the top so it starts level
        // with the first text line.
        N4TemplateCellView n4TemplateCellView201 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateImageCellView n4TemplateImageCellView101 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        n4TemplateImageCellView101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        n4TemplateImageCellView101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        n4TemplateCellView201.setContentView(n4TemplateImageCellView101);
        // A row span of 2 makes the image cover both rows, which is why the second row starts with
        // an empty first cell.
        n4TemplateCellView201.setRowSpan(2);
        row101.addCell(n4TemplateCellView201);

        // An auto-size cell sized by its text; PRIMARY formatting marks the first line, which the
        // update fills with the name.
        N4TemplateCellView n4TemplateCellView202 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView n4TemplateTextCellView101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        n4TemplateTextCellView101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        n4TemplateTextCellView101.setLineSpacing(2);
        n4TemplateTextCellView101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        n4TemplateCellView202.setContentView(n4TemplateTextCellView101);
        row101.addCell(n4TemplateCellView202);
        // Rows appear in the order they are added, so the name row must be added before the brand
        // row.
        templateRowAPI.addRow(row101);

        N4TemplateRow row102 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // A null cell holds the first column of the second row, where the image from the first row
        // extends through its row span.
        row102.addCell(null);

        N4TemplateCellView n4TemplateCellView203 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Same text settings as the first line, but with ADDITIONAL formatting; the update fills
        // this line with the brand.
        N4TemplateTextCellView n4TemplateTextCellView102 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        n4TemplateTextCellView102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        n4TemplateTextCellView102.setLineSpacing(2);
        n4TemplateTextCellView102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        n4TemplateCellView203.setContentView(n4TemplateTextCellView102);
        row102.addCell(n4TemplateCellView203);
        templateRowAPI.addRow(row102);
        /* View Creation Code END */

        /* Mapping Function Code Begin */
        N4TemplateProvider.TemplateUpdateProvider function = (
            Object updateObject1,
        Object context1,
        N4TemplateBoxType boxType1,
        N4BasicTemplateStyleSetType styleSetType1) -> {
        // The object given at update time is cast again, so one set of cells can be refilled with
        // different display objects; a wrong type throws here.
        QuantityBasedResourceDisplayObject converted = (QuantityBasedResourceDisplayObject)updateObject1;
            // The icon id comes from the update context, not from the display object, and is
            // passed to the image cell with that context.
            String identifier = N4IconHelper.getIconIDForObject(context1);
            n4TemplateImageCellView101.setIdentityImage(null, context1 , identifier);
            /*set for N4TemplateTextCellView attributes*/
            n4TemplateTextCellView101.setTemporalValue(N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
            n4TemplateTextCellView101.setStatusLevel(N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));
            // A new portion builder is created on every update, so no builder state is shared
            // between calls or between the two text lines.
            N4TemplatePortionBuilder n4TemplatePortionBuilder101 = new N4TemplatePortionBuilder(converted);
            // Only the name goes into the first line, with null as the second argument to
            // appendValue.
            n4TemplatePortionBuilder101.appendValue(converted.getName(), null);
            n4TemplateTextCellView101.setContent(n4TemplatePortionBuilder101.getSpannableText());
            /*set for N4TemplateTextCellView attributes*/
            n4TemplateTextCellView102.setTemporalValue(N4TemplateBuilderBase.chooseValue( null,  null, TemporalValue.NONE));
            n4TemplateTextCellView102.setStatusLevel(N4TemplateBuilderBase.chooseValue( null,  null, StatusLevel.NONE));
            N4TemplatePortionBuilder n4TemplatePortionBuilder102 = new N4TemplatePortionBuilder(converted);
            // The brand alone makes up the second line's content, built the same way as the name.
            n4TemplatePortionBuilder102.appendValue(converted.getBrand(), null);
            n4TemplateTextCellView102.setContent(n4TemplatePortionBuilder102.getSpannableText());
        };
        // The returned provider holds the image and text cell views created above, so each call
        // rewrites the same cells in place.
        return function;
    }

    /**
     * Reached for the OUTPUT_SELECTION parameter set; it builds the same two-row layout and
     * name/brand mapping as the list builder.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_resources_QuantityBasedResourceDisplayObject_asOutputSELECTIONOUTPUT_SELECTIONVariant1(N4TemplateRowAPI templateRowAPI, Object identity, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        Context viewContext = templateRowAPI.getViewContext();
        // Fails at build time with a ClassCastException when identity is of another type, before
        // any row is added.
        QuantityBasedResourceDisplayObject concreteObjectInstance = (QuantityBasedResourceDisplayObject)identity;
        /* View Creation Code */
        N4TemplateRow row103 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView n4TemplateCellView204 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateImageCellView n4TemplateImageCellView102 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        n4TemplateImageCellView102.setAspectRatio(AspectRatio.SQUARE_RATIO);
        n4TemplateImageCellView102.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        n4TemplateCellView204.setContentView(n4TemplateImageCellView102);
        // The image again spans two rows, so the second row below must begin with a null cell to
        // keep the brand text in the second column.
        n4TemplateCellView204.setRowSpan(2);
        row103.addCell(n4TemplateCellView204);

        N4TemplateCellView n4TemplateCellView205 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView n4TemplateTextCellView103 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        n4TemplateTextCellView103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        n4TemplateTextCellView103.setLineSpacing(2);
        n4TemplateTextCellView103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        n4TemplateCellView205.setContentView(n4TemplateTextCellView103);
        row103.addCell(n4TemplateCellView205);
        // The first row must be added before the second so the name shows above the brand.
        templateRowAPI.addRow(row103);

        N4TemplateRow row104 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // An empty first column sits under the spanning image.
        row104.addCell(null);

        N4TemplateCellView n4TemplateCellView206 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView n4TemplateTextCellView104 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        n4TemplateTextCellView104.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        n4TemplateTextCellView104.setLineSpacing(2);
        n4TemplateTextCellView104.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        n4TemplateCellView206.setContentView(n4TemplateTextCellView104);
        row104.addCell(n4TemplateCellView206);
        // Both rows are added before the function is returned, so the layout exists before the
        // first update runs.
        templateRowAPI.addRow(row104);
        /* View Creation Code END */

        /* Mapping Function Code Begin */
        N4TemplateProvider.TemplateUpdateProvider function = (
            Object updateObject1,
        Object context1,
        N4TemplateBoxType boxType1,
        N4BasicTemplateStyleSetType styleSetType1) -> {
        // The update object is cast on each call, independently of the identity used to build the
        // rows.
        QuantityBasedResourceDisplayObject converted = (QuantityBasedResourceDisplayObject)updateObject1;
            String identifier = N4IconHelper.getIconIDForObject(context1);
            // The icon id from the update context selects the image shown in the spanning cell.
            n4TemplateImageCellView102.setIdentityImage(null, context1 , identifier);
            /*set for N4TemplateTextCellView attributes*/
            n4TemplateTextCellView103.setTemporalValue(N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
            n4TemplateTextCellView103.setStatusLevel(N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));
            // A fresh builder per line and per update keeps the name text separate from earlier
            // updates.
            N4TemplatePortionBuilder n4TemplatePortionBuilder103 = new N4TemplatePortionBuilder(converted);
            n4TemplatePortionBuilder103.appendValue(converted.getName(), null);
            n4TemplateTextCellView103.setContent(n4TemplatePortionBuilder103.getSpannableText());
            /*set for N4TemplateTextCellView attributes*/
            n4TemplateTextCellView104.setTemporalValue(N4TemplateBuilderBase.chooseValue( null,  null, TemporalValue.NONE));
            n4TemplateTextCellView104.setStatusLevel(N4TemplateBuilderBase.chooseValue( null,  null, StatusLevel.NONE));
            N4TemplatePortionBuilder n4TemplatePortionBuilder104 = new N4TemplatePortionBuilder(converted);
            // The brand fills the ADDITIONAL-formatted second line.
            n4TemplatePortionBuilder104.appendValue(converted.getBrand(), null);
            n4TemplateTextCellView104.setContent(n4TemplatePortionBuilder104.getSpannableText());
        };
        return function;
    }

    /**
     * Reached for the OUTPUT_SELECTION_CUSTOMIZABLE parameter set; its layout and mapping match
     * the other two builders, so a change to one layout needs the same change here to stay
     * consistent.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_resources_QuantityBasedResourceDisplayObject_asOutputSELECTIONCUSTOMIZABLEOUTPUT_SELECTION_CUSTOMIZABLEVariant1(N4TemplateRowAPI templateRowAPI, Object identity, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        Context viewContext = templateRowAPI.getViewContext();
        QuantityBasedResourceDisplayObject concreteObjectInstance = (QuantityBasedResourceDisplayObject)identity;
        /* View Creation Code */
        N4TemplateRow row105 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView n4TemplateCellView207 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateImageCellView n4TemplateImageCellView103 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        n4TemplateImageCellView103.setAspectRatio(AspectRatio.SQUARE_RATIO);
        n4TemplateImageCellView103.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        n4TemplateCellView207.setContentView(n4TemplateImageCellView103);
        // The row span of 2 here pairs with the null first cell of the second row.
        n4TemplateCellView207.setRowSpan(2);
        row105.addCell(n4TemplateCellView207);

        N4TemplateCellView n4TemplateCellView208 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView n4TemplateTextCellView105 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        n4TemplateTextCellView105.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        n4TemplateTextCellView105.setLineSpacing(2);
        n4TemplateTextCellView105.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        n4TemplateCellView208.setContentView(n4TemplateTextCellView105);
        row105.addCell(n4TemplateCellView208);
        // Adding this row first keeps the name line on top.
        templateRowAPI.addRow(row105);

        N4TemplateRow row106 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Holds the column under the image so the brand aligns with the name.
        row106.addCell(null);

        N4TemplateCellView n4TemplateCellView209 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView n4TemplateTextCellView106 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        n4TemplateTextCellView106.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        n4TemplateTextCellView106.setLineSpacing(2);
        n4TemplateTextCellView106.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        n4TemplateCellView209.setContentView(n4TemplateTextCellView106);
        row106.addCell(n4TemplateCellView209);
        // The second row is added before the update provider is created and returned.
        templateRowAPI.addRow(row106);
        /* View Creation Code END */

        /* Mapping Function Code Begin */
        N4TemplateProvider.TemplateUpdateProvider function = (
            Object updateObject1,
        Object context1,
        N4TemplateBoxType boxType1,
        N4BasicTemplateStyleSetType styleSetType1) -> {
        // The cast happens at update time and throws for an object of another type.
        QuantityBasedResourceDisplayObject converted = (QuantityBasedResourceDisplayObject)updateObject1;
            String identifier = N4IconHelper.getIconIDForObject(context1);
            // The image id is taken from the update context on every call, so a new context can
            // change the icon.
            n4TemplateImageCellView103.setIdentityImage(null, context1 , identifier);
            /*set for N4TemplateTextCellView attributes*/
            n4TemplateTextCellView105.setTemporalValue(N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
            n4TemplateTextCellView105.setStatusLevel(N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder n4TemplatePortionBuilder105 = new N4TemplatePortionBuilder(converted);
            // The name becomes the PRIMARY line's only content.
            n4TemplatePortionBuilder105.appendValue(converted.getName(), null);
            n4TemplateTextCellView105.setContent(n4TemplatePortionBuilder105.getSpannableText());
            /*set for N4TemplateTextCellView attributes*/
            n4TemplateTextCellView106.setTemporalValue(N4TemplateBuilderBase.chooseValue( null,  null, TemporalValue.NONE));
            n4TemplateTextCellView106.setStatusLevel(N4TemplateBuilderBase.chooseValue( null,  null, StatusLevel.NONE));
            N4TemplatePortionBuilder n4TemplatePortionBuilder106 = new N4TemplatePortionBuilder(converted);
            // The brand becomes the ADDITIONAL line's only content.
            n4TemplatePortionBuilder106.appendValue(converted.getBrand(), null);
            n4TemplateTextCellView106.setContent(n4TemplatePortionBuilder106.getSpannableText());
        };
        // Returns the provider holding this builder's cells; each invocation refills the same
        // views.
        return function;
    }

}
