/*
 * Builds the customer-display header row for a register receipt value in one of two layouts.
 * getTemplateIDFor accepts only the "PLACARD_HEADER" provider, reads the value's variantID through
 * a JSON transformation and returns a filler for "Basic" or "WithDiscount", otherwise null. Each
 * filler creates its cell views once, adds the row to the template and returns an updater that
 * rewrites their content from a value on every call. The updater keeps references to the views its
 * filler created, so it only updates the row that filler built.
 */
package com.n4.framework.ui.templates.ui.templates.sales.customerDisplay;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.customerDisplay.RegisterBonHeaderCustomerDisplayTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellIconAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateIconCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;
import com.n4.framework.view.text.span.template.N4TemplateFontSpan;

import java.util.HashMap;
import java.util.Map;

/**
 * Chooses and builds the header template for RegisterBonHeaderCustomerDisplayTemplateValue
 * objects.
 */
public class RegisterBonHeaderCustomerDisplayTemplateValueTemplateAPI extends N4TemplateAPIBase {
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object obj, int position, String templateProviderID, int semanticSubTypeID, String semanticType) {
        // Any other provider ID falls through to the final null, meaning this class supplies no
        // template for it.
        if ("PLACARD_HEADER".equals(templateProviderID)) {
            // A null semanticType is accepted, so only a non-null type naming a different template
            // is rejected here.
            if (semanticType != null && !semanticType.equals("n4.ui.templates.sales.customerDisplay.RegisterBonHeaderCustomerDisplayTemplateValue.RegisterBonHeaderCustomerDisplay")) {
                return null;
            }
            // The variant is selected by the value's variantID
            JSONTransformator.JTLElement jtle = JSONTransformator.transformationFromJSON("{\"Select\":\"obj##variantID\"}");
            // The transformation text is a fixed literal, so this throws only if JSONTransformator
            // cannot parse that constant.
            if (jtle == null) throw new IllegalArgumentException("Generated JTL is invalid");

            Map<String, Object> vars = new HashMap<>();
            // The JTL expression reads "obj##variantID", so the value must be registered under the
            // name "obj" for the selection to resolve.
            vars.put("obj", obj);

            // A result that is not a String fails this cast; a null result matches neither literal
            // below and ends in the final null.
            String variant = (String) JSONTransformator.transform(jtle, obj, vars);
            if ("Basic".equals(variant)) {
                // The lambda forwards its five arguments in order to the filler, so its second and
                // third arguments become the filler's obj and nobj.
                return (templateAPI, nobj, position1, boxType, styleSetType) -> fillBasicVariantTemplateView(templateAPI, nobj, position1, boxType, styleSetType);
            }
            if ("WithDiscount".equals(variant)) {
                return (templateAPI, nobj, position1, boxType, styleSetType) -> fillWithDiscountVariantTemplateView(templateAPI, nobj, position1, boxType, styleSetType);
            }
        }
        return null;
    }

    /**
     * Lays out a single auto-sized cell that shows only the unpaid amount, right-aligned on the
     * text baseline.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillBasicVariantTemplateView(N4TemplateRowAPI templateAPI, Object obj, final Object nobj, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {
        Context context = templateAPI.getViewContext();
        final RegisterBonHeaderCustomerDisplayTemplateValue cobj = (RegisterBonHeaderCustomerDisplayTemplateValue) obj;
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        {
            // AUTO_SIZE lets this one cell take the row's width, which the right alignment then
            // uses to push the amount to the right edge.
            N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            final N4TemplateFormattedTextCellView content = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
            content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            content.setLineSpacing(2);
            content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell.setContentView(content);
            row.addCell(cell);

            // The row is added during setup; the returned updater fills content into it later and
            // never adds rows itself.
            templateAPI.addRow(row);

            return new N4TemplateProvider.TemplateUpdateProvider() {
                @Override
                public void updateTemplate(Object obj, Object nobj, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                    RegisterBonHeaderCustomerDisplayTemplateValue cobj = (RegisterBonHeaderCustomerDisplayTemplateValue) obj;
                    N4TemplatePortionBuilder t;
                    // A fresh builder per update keeps text from an earlier value from carrying
                    // over into the new one.
                    t = new N4TemplatePortionBuilder(cobj);
                    // The TITLE_XS font span opened here wraps only the appended amount and must
                    // be closed by endFont before the text is taken.
                    t.appendFont(null, null, N4TemplateFontSpan.FontSize.TITLE_XS);
                    t.appendValue(cobj.getUnpaidAmount(), null);
                    t.endFont();
                    content.setContent(t.getSpannableText());
                }
            };
        }
    }

    /**
     * Lays out a discount icon, the discount amount in secondary style on the left and the unpaid
     * amount on the right, in that cell order.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillWithDiscountVariantTemplateView(N4TemplateRowAPI templateAPI, Object obj, final Object nobj, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {
        Context context = templateAPI.getViewContext();
        final RegisterBonHeaderCustomerDisplayTemplateValue cobj = (RegisterBonHeaderCustomerDisplayTemplateValue) obj;
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateIconCellView icon;

        {
            // FIX_SIZE keeps the icon cell at a constant width so the two text cells share the
            // remaining space.
            N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
            // The icon view is created with the name "Discount" and is kept in a final local so
            // the updater can restyle it.
            icon = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.M, "Discount");
            icon.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cell.setContentView(icon);
            row.addCell(cell);
        }

        final N4TemplateTextCellView leftArgument;

        {
            // AUTO_SIZE lets the discount text stretch, while the CONTENT_SIZE cell below is only
            // as wide as the unpaid amount.
            N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            leftArgument = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            leftArgument.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            leftArgument.setLineSpacing(2);
            leftArgument.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cell.setContentView(leftArgument);
            row.addCell(cell);
        }

        final N4TemplateFormattedTextCellView rightArgument;

        {
            // Sizing to content keeps the unpaid amount fully visible at the right edge however
            // wide the discount text is.
            N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            rightArgument = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
            rightArgument.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            rightArgument.setLineSpacing(2);
            rightArgument.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell.setContentView(rightArgument);
            row.addCell(cell);
        }

        templateAPI.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object obj, Object nobj, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                RegisterBonHeaderCustomerDisplayTemplateValue cobj = (RegisterBonHeaderCustomerDisplayTemplateValue) obj;

                // The icon is reset on every update, so each value starts from the same icon
                // state.
                icon.setIcon(null);
                // chooseValue is called with no selector and NONE for both alternatives, and the
                // result is applied as the icon's status level.
                StatusLevel iconStatusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                icon.setStateStatusLevel(iconStatusLevel);

                // The temporal value and status level are recomputed on every update, so styling
                // from a previous value is replaced.
                TemporalValue leftArgumentTemporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                leftArgument.setTemporalValue(leftArgumentTemporalValue);
                StatusLevel leftArgumentStatusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                leftArgument.setStatusLevel(leftArgumentStatusLevel);

                {
                    N4TemplatePortionBuilder t;
                    t = new N4TemplatePortionBuilder(cobj);
                    // The discount amount gets no font span, so it keeps the size and look of the
                    // SECONDARY formatting class.
                    t.appendValue(cobj.getDiscountAmount(), null);
                    leftArgument.setContent(t.getSpannableText());
                }

                {
                    N4TemplatePortionBuilder t;
                    t = new N4TemplatePortionBuilder(cobj);
                    // Uses the same TITLE_XS span as the Basic variant, so the unpaid amount has
                    // the same size in both layouts.
                    t.appendFont(null, null, N4TemplateFontSpan.FontSize.TITLE_XS);
                    t.appendValue(cobj.getUnpaidAmount(), null);
                    t.endFont();
                    rightArgument.setContent(t.getSpannableText());
                }
            }
        };
    }
}
