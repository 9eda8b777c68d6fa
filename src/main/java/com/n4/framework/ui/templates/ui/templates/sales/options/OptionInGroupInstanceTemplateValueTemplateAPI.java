/*
 * Builds and refills a compact option-line view for OptionInGroupInstanceTemplateValue objects
 * shown under the OUTPUT_SELECTION base template. getTemplateIDFor decides whether this class
 * handles a request and, if so, hands back the fill method as an N4TemplateAPIFillTemplateView.
 * The fill method runs once to lay out two rows of cells on the supplied row container and returns
 * an update provider. That provider captures the created cells and rewrites their content from
 * whichever data object it is given, so layout is built once while content can be refreshed many
 * times.
 */
package com.n4.framework.ui.templates.ui.templates.sales.options;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.options.OptionInGroupInstanceTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.util.PathSelector;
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

import java.util.HashMap;
import java.util.Map;

public class OptionInGroupInstanceTemplateValueTemplateAPI extends N4TemplateAPIBase {
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object object, int position, String baseTemplateID, int variant, String templateHint) {
        // Matches only when the base template is OUTPUT_SELECTION and the hint is either absent or
        // exactly this template's fully qualified key; any other hint makes the method return
        // null.
        if (("OUTPUT_SELECTION".equals(baseTemplateID)) && (templateHint == null || templateHint.equals("n4.ui.templates.sales.options.OptionInGroupInstanceTemplateValue.OptionInGroupInstance"))) {
            String transformIntoString = "{\"Concat\":[\"\",\"Generic\",\"\"]}";

            // The transformation string is parsed again on every call, and a null parse result is
            // turned into an IllegalArgumentException rather than passed on to transform.
            JSONTransformator.JTLElement JTLTransformation = JSONTransformator.transformationFromJSON(transformIntoString);
            if (JTLTransformation == null) {
                throw new IllegalArgumentException("Generated JTL is invalid");
            }

            // The data object is exposed to the transformation under the name "obj"; the cast
            // below throws ClassCastException if the transformation yields anything but a String.
            Map<String, Object> localMap = new HashMap<String, Object>();
            localMap.put("obj", object);
            final String IDcandidate = (String) JSONTransformator.transform(JTLTransformation, object, localMap);
            // Only the "Generic" candidate selects the Variant1 fill method; any other result,
            // including null, falls through to the null return.
            if ("Generic".equals(IDcandidate)) {
                return OptionInGroupInstanceTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_sales_options_OptionInGroupInstanceTemplateValue_OptionInGroupInstanceOUTPUT_SELECTIONn4_ui_templates_sales_options_OptionInGroupInstanceTemplateValue_OptionInGroupInstanceGenericVariant1;
            }
        }
        // Null tells the caller this class has no template for the object, base ID and hint given.
        return null;
    }

    /**
     * Adds two rows to the given row container and returns an updater bound to the cells it
     * created; rows appear in the order addRow is called.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_options_OptionInGroupInstanceTemplateValue_OptionInGroupInstanceOUTPUT_SELECTIONn4_ui_templates_sales_options_OptionInGroupInstanceTemplateValue_OptionInGroupInstanceGenericVariant1(N4TemplateRowAPI row, Object objectClass, Object parent, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
        Context viewContext = row.getViewContext();
        final OptionInGroupInstanceTemplateValue objectData = (OptionInGroupInstanceTemplateValue) objectClass;
        N4TemplateRow templateRow = null;
        N4TemplateCellView view = null;
        N4TemplateRow templateRow1 = null;
        N4TemplateCellView view1 = null;
        N4TemplateCellView view2 = null;
        // These cells are final so the anonymous updater below can capture them; each is assigned
        // exactly once during layout.
        final N4TemplateImageCellView identityImageCell;
        final N4TemplateTextCellView optionNameCell;
        final N4TemplateValueCellView priceCell;
        final N4TemplateTextCellView quantityCell;
        {
            templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                view = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    // The same placeholder resource name is passed again in setImage, so the two
                    // strings must stay in sync.
                    identityImageCell = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityOption");
                    identityImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
                    identityImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
                    view.setContentView(identityImageCell);
                }
                // The image cell spans both rows, which is why the second row begins with an empty
                // slot.
                view.setRowSpan(2);
                templateRow.addCell(view);
            }
            {
                view1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    optionNameCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                    optionNameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    optionNameCell.setLineSpacing(2);
                    optionNameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    view1.setContentView(optionNameCell);
                }
                templateRow.addCell(view1);
            }
            {
                // CONTENT_SIZE lets the price cell take only its content's width while the
                // AUTO_SIZE name cell beside it fills the rest.
                view2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                {
                    priceCell = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
                    priceCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    priceCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    view2.setContentView(priceCell);
                }
                templateRow.addCell(view2);
            }
            row.addRow(templateRow);
        }
        {
            templateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // The null first cell leaves the column under the two-row image free, so the quantity
            // text sits in the second column beneath the option name.
            templateRow1.addCell(null);
            {
                // Reassigning view1 is harmless because the earlier view1 was already added to the
                // first row.
                view1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    quantityCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                    quantityCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    quantityCell.setLineSpacing(2);
                    quantityCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    view1.setContentView(quantityCell);
                }
                templateRow1.addCell(view1);
            }
            row.addRow(templateRow1);
        }
        // Each updateTemplate call recasts its own objectClass argument, so the updater can be
        // reused for other objects of the same type without rebuilding the layout.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object objectClass, Object parent, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
                final OptionInGroupInstanceTemplateValue objectData = (OptionInGroupInstanceTemplateValue) objectClass;
                {
                    identityImageCell.setImage(objectData.getIdentityImage(), parent, "IdentityPlaceholderResourcesCommodityOption");
                }
                {
                    // Temporal value and status level are set before the content on each update.
                    optionNameCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    optionNameCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // A new portion builder is created per update, so text from a previous object
                    // never carries over.
                    final N4TemplatePortionBuilder ps1 = new N4TemplatePortionBuilder(objectData);{
                        ps1.appendValue(objectData.getOptionName(), null);
                    }
                    optionNameCell.setContent(ps1.getSpannableText());
                }
                {
                    priceCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    priceCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    final N4TemplatePortionBuilder ps2 = new N4TemplatePortionBuilder(objectData);{
                        ps2.appendValue(objectData.getPricePerOptionUnit(), null);
                    }
                    priceCell.setContent(ps2.getSpannableText());
                }
                {
                    quantityCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    quantityCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    final N4TemplatePortionBuilder ps3 = new N4TemplatePortionBuilder(objectData);{
                        // The same property name sits in the second argument here and in the third
                        // argument in the next check, each guarding a different translation key.
                        if(N4TemplateBuilderBase.whenTrueOrNot(objectData, "allowMultiple", null)){
                            ps3.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionInGroupInstanceTemplateValue.multipleQuantities");
                        }
                        if(N4TemplateBuilderBase.whenTrueOrNot(objectData, null, "allowMultiple")){
                            ps3.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionInGroupInstanceTemplateValue.singleQuantity");
                        }
                        // The DOT separator is appended before the default-quantity text; that
                        // text is a parameterised translation whose "quantity" parameter is read
                        // through PathSelector from the defaultQuantity path.
                        if(N4TemplateBuilderBase.whenSetOrNot(objectData, "defaultQuantity", null)){
                            ps3.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                            ps3.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionInGroupInstanceTemplateValue.defaultQuantity", N4TemplateBuilderBase.<Object>toHashMap("quantity", PathSelector.select(objectData, "defaultQuantity")));
                        }
                        // If both the defaultQuantity and pricingMode checks pass, the line reads:
                        // quantity phrase, DOT, default quantity text, DOT, pricing mode.
                        if(N4TemplateBuilderBase.whenSetOrNot(objectData, "pricingMode", null)){
                            ps3.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                            ps3.appendValue(objectData.getPricingMode(), null);
                        }
                    }
                    quantityCell.setContent(ps3.getSpannableText());
                }
            }
        };
    }
}
