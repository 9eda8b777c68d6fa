/*
 * A single-choice field for picking a voucher's tax category, where list entries are
 * GlobalCategory objects but the bound value is a PDORef to one. The class serves as its own
 * selection delegate and, unless the none entry is hidden, as its own none-option delegate.
 * Choosing an entry turns it into a ref through convertToValue, and doesOptionMatchValue finds the
 * entry for a current value. Entries and the selected value share the text from getTaxName. The
 * none entry is whatever setNoTaxValue supplied, so it is null until that is called.
 */
package com.n4.framework.ui.resourcemodule.tools;

import com.n4.framework.async.Promise;
import com.n4.framework.graph.categories.GlobalCategory;
import com.n4.framework.lang.Identifiable;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.ui.ObjectValueDisplayDelegate;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.ui_api.ui.selections.NoneOptionDelegate;
import com.n4.framework.ui_api.ui.selections.NoneOptionDisplayMode;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

public class N4VoucherTaxCategoryInputField extends SingleSelectionInputField<PDORef<GlobalCategory>, GlobalCategory> implements
        SelectionInputFieldDelegate<SelectionInputField<PDORef<GlobalCategory>, GlobalCategory>, PDORef<GlobalCategory>, GlobalCategory>,
        NoneOptionDelegate<SelectionInputField<PDORef<GlobalCategory>, GlobalCategory>, GlobalCategory> {

    /**
     * Fixed at construction; when true no none-option delegate is installed, and m_noneLabel stays
     * null.
     */
    private boolean m_hideNoneOption;
    private String m_noneLabel;
    /**
     * Handed out by getNoneOption; null until setNoTaxValue runs.
     */
    private GlobalCategory m_noTaxValue;

    public N4VoucherTaxCategoryInputField(boolean hideNoneOption) {
        this.m_hideNoneOption = hideNoneOption;
        // Routes option matching, value conversion and option rendering to this instance's
        // overrides.
        this.delegate = this;

        if (!hideNoneOption) {
            this.noneOptionDelegate = this;
            this.noneOptionDisplayMode = NoneOptionDisplayMode.TEMPLATE;

            // The none entry reuses the multi-purpose wording that getTaxName gives the special
            // ID.
            this.m_noneLabel = I18N.translate("n4.applications.enforePOS.sales.voucher.taxField.multiPurpose");
        }
        this.label = I18N.translate("n4.applications.enforePOS.sales.voucher.taxField.label");
        this.callToAction = I18N.translate("n4.applications.enforePOS.sales.voucher.taxField.callToAction");

        // The chosen value goes through the same getTemplateConfig as the list entries, so the
        // field and the list show matching text.
        this.displayModeDelegate = new ObjectValueDisplayDelegate<SingleSelectionInputField<PDORef<GlobalCategory>, GlobalCategory>, PDORef<GlobalCategory>>() {

            @Override
            public TemplateConfig<PDORef<GlobalCategory>> getTemplateConfigForObject(final SingleSelectionInputField<PDORef<GlobalCategory>, GlobalCategory> input, final PDORef<GlobalCategory> option) {
                return N4VoucherTaxCategoryInputField.getTemplateConfig(option);
            }

        };
        this.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
    }

    public boolean isHideNoneOption() {
        return this.m_hideNoneOption;
    }

    public void setNoTaxValue(final GlobalCategory noTax) {
        this.m_noTaxValue = noTax;
    }

    /**
     * Replaces any earlier binding with a two-way link to the named property of container.
     */
    public void setBinding(final Object container, final String property) {
        this.binding = Bindings.bidiBind(container, property);
    }

    /**
     * Gives null for null input; for other objects, a GlobalCategory uses its own name and any
     * other Identifiable, such as a ref, is named through N4CoreHelper.nameFromDataObject.
     */
    public final static String getTaxName(final Identifiable obj) {
        if (obj == null) {
            return null;
        }
        // this ID is shown as the multi-purpose tax category
        else if (obj.getID().equals("58b1978e9ffc03bb333dee01")) {
            return I18N.translate("n4.applications.enforePOS.sales.voucher.taxField.multiPurpose");
        }
        else {
            return I18N.translateWithParams("n4.applications.enforePOS.sales.voucher.taxField.singlePurpose", I18N.asParameterMap("tax",
                    obj instanceof GlobalCategory ? ((GlobalCategory) obj).getName() : N4CoreHelper.nameFromDataObject(obj)));
        }
    }

    /**
     * Generic in T so a single builder serves both the PDORef value display and the GlobalCategory
     * entries; a null obj leaves the primary info null.
     */
    private final static <T> TemplateConfig<T> getTemplateConfig(final Identifiable obj) {
        final SingleLineTemplateValue divides = new SingleLineTemplateValue();

        final String name = N4VoucherTaxCategoryInputField.getTaxName(obj);

        divides.setPrimaryInfo(name);

        final TemplateConfig<T> config = new TemplateConfig<T>();
        config.templateValue = divides;
        return config;
    }

    @Override
    public boolean doesOptionMatchValue(final SelectionInputField<PDORef<GlobalCategory>, GlobalCategory> input, final GlobalCategory option, final PDORef<GlobalCategory> value) {
        // Loose comparison lets a PDORef value match the full GlobalCategory entry it points to.
        return CompareHelper.looseEqualsDOOrRef(value, option);
    }

    @Override
    public Promise<PDORef<GlobalCategory>, ?> convertToValue(final SelectionInputField<PDORef<GlobalCategory>, GlobalCategory> input, final GlobalCategory option) {
        // The ref is computed right away and wrapped in an already-resolved promise.
        return Promise.when(N4CoreHelper.dataObjectRefFromObject(option));
    }

    @Override
    public TemplateConfig<GlobalCategory> getTemplateConfigForOption(final SelectionInputField<PDORef<GlobalCategory>, GlobalCategory> input, final GlobalCategory option) {
        return N4VoucherTaxCategoryInputField.<GlobalCategory> getTemplateConfig(option);
    }

    @Override
    public GlobalCategory getNoneOption(final SelectionInputField<PDORef<GlobalCategory>, GlobalCategory> input) {
        return this.m_noTaxValue;
    }

    @Override
    public String getLabelForNoneOption(final SelectionInputField<PDORef<GlobalCategory>, GlobalCategory> input, final GlobalCategory option) {
        return this.m_noneLabel;
    }

    @Override
    public TemplateConfig<GlobalCategory> getTemplateConfigForNoneOption(final SelectionInputField<PDORef<GlobalCategory>, GlobalCategory> input, final GlobalCategory option) {
        // Uses m_noneLabel directly rather than getTaxName, so the none entry keeps that label
        // whatever the no-tax category's own name is.
        final SingleLineTemplateValue divides = new SingleLineTemplateValue();

        divides.setPrimaryInfo(this.m_noneLabel);

        final TemplateConfig<GlobalCategory> config = new TemplateConfig<GlobalCategory>();
        config.templateValue = divides;
        return config;
    }

    @Override
    public String getIconForNoneOption(final SelectionInputField<PDORef<GlobalCategory>, GlobalCategory> input, final GlobalCategory option) {
        // The none entry is given no icon.
        return null;
    }

}
