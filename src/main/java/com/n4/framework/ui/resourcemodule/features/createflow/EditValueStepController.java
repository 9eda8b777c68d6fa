/*
 * Final guided-flow step in which the user enters the value of a resource feature held by an
 * N4ResourceFeatureCDO. The constructor gives the CDO a new, empty feature value. Its type follows
 * the CDO's value-type kind, or the feature's value definition when there is one. getContent then
 * builds an input field of the matching kind, bound to that value, plus a read-only field that
 * names the scale. Edits in these fields call invalidateActions on the owning
 * N4CreateResourceFeatureGuidedFlowController, and getNextEnabled reads the CDO's current value to
 * decide whether the flow may finish.
 */
package com.n4.framework.ui.resourcemodule.features.createflow;

import com.n4.framework.async.Promise;
import com.n4.framework.graph.features.AbstractFeature;
import com.n4.framework.graph.features.AbstractFeatureValue;
import com.n4.framework.graph.features.BooleanFeatureValue;
import com.n4.framework.graph.features.BooleanFeatureValueDefinition;
import com.n4.framework.graph.features.FeatureValueDefinition;
import com.n4.framework.graph.features.NumericFeatureValue;
import com.n4.framework.graph.features.NumericFeatureValueDefinition;
import com.n4.framework.graph.features.QuantityFeatureValue;
import com.n4.framework.graph.features.ScaleType;
import com.n4.framework.graph.features.StringFeatureValue;
import com.n4.framework.graph.features.StringFeatureValueDefinition;
import com.n4.framework.graph.features.UnitFeatureValueDefinition;
import com.n4.framework.model.common.MeasureTypeHelper;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.ui.resourcemodule.features.N4ResourceFeatureCDO;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.content.LightDetailContent;
import com.n4.framework.ui_api.ui.fields.input.BooleanInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.NumericInputField;
import com.n4.framework.ui_api.ui.fields.input.QuantityInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class EditValueStepController extends GuidedFlowStepController implements AbstractStep
{

    /**
     * When there is no value definition, the kind checks decide; a definition, when present, takes
     * precedence over the kind. Example: kind NUMERIC with a StringFeatureValueDefinition yields a
     * StringFeatureValue. With a definition of none of the four listed types, the CDO keeps
     * whatever feature value it already had. Every other case replaces it.
     */
    EditValueStepController(final N4ResourceFeatureCDO p_featureCDO)
    {
        m_cdo = p_featureCDO;

        info = new GuidedFlowStepInfo(I18N.translate(
                "n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.stepInfo.value"));

        // A missing feature leaves the definition null, so the kind alone picks the value type.
        final AbstractFeature p_feature = m_cdo.getFeature();
        final FeatureValueDefinition p_valueDefinition = p_feature != null ? p_feature.getValueDefinition() : null;
        // Only MEASURE, NUMERIC and BOOLEAN are tested here; ABSTRACT and other kinds without a
        // definition fall through to the StringFeatureValue at the end.
        if (m_cdo.getFeatureValueTypeKind() == N4ResourceFeatureCDO.FeatureValueTypeKind.MEASURE
                && p_valueDefinition == null)
        {
            m_cdo.setFeatureValue(new QuantityFeatureValue());
            m_scaleType = m_cdo.getScaleType();
        }
        else if (m_cdo.getFeatureValueTypeKind() == N4ResourceFeatureCDO.FeatureValueTypeKind.NUMERIC
                && p_valueDefinition == null)
        {
            m_cdo.setFeatureValue(new NumericFeatureValue());
            m_scaleType = m_cdo.getScaleType();
        }
        else if (m_cdo.getFeatureValueTypeKind() == N4ResourceFeatureCDO.FeatureValueTypeKind.BOOLEAN
                && p_valueDefinition == null)
        {
            m_cdo.setFeatureValue(new BooleanFeatureValue());
            m_scaleType = m_cdo.getScaleType();
        }
        else if (p_valueDefinition != null)
        {
            // The scale type is read in every branch except the final fallback, where m_scaleType
            // stays null and getContent puts the abstract-option text into its labels instead.
            m_scaleType = m_cdo.getScaleType();
            if (p_valueDefinition instanceof NumericFeatureValueDefinition)
            {
                m_cdo.setFeatureValue(new NumericFeatureValue());
            }
            else if (p_valueDefinition instanceof BooleanFeatureValueDefinition)
            {
                m_cdo.setFeatureValue(new BooleanFeatureValue());
            }
            else if (p_valueDefinition instanceof StringFeatureValueDefinition)
            {
                m_cdo.setFeatureValue(new StringFeatureValue());
            }
            else if (p_valueDefinition instanceof UnitFeatureValueDefinition)
            {
                m_cdo.setFeatureValue(new QuantityFeatureValue());
            }

        }
        else
        {
            // This StringFeatureValue is the object the ABSTRACT text field in getContent binds
            // its "value" property to.
            m_cdo.setFeatureValue(new StringFeatureValue());
        }
    }

    @Override
    public GuidedFlowContent getContent(final ContentUICapabilities p_capabilities)
    {

        // The cast requires this step to be hosted by N4CreateResourceFeatureGuidedFlowController;
        // any other host fails here with a ClassCastException.
        final N4CreateResourceFeatureGuidedFlowController l_controller = (N4CreateResourceFeatureGuidedFlowController) getGuidedFlowController();

        // One parameter map feeds both the value label and the scale label, so the two always show
        // the same scale text.
        final Map<String, Object> l_params = I18N.asParameterMap("scaleType",
                m_scaleType != null ?
                        m_scaleType.getLocalizedString() :
                        I18N.translate(
                                "n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.step.customUnitsSelection.selection.abstractOption"));
        final String l_valueLabel = I18N.translateWithParams(
                "n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.step.editValue.value.label", l_params);
        final String l_scaleLabel = I18N.translateWithParams(
                "n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.step.editValue.scale.label", l_params);

        // Stays null in the ABSTRACT branch, which adds its own fields; the other branch assigns
        // it in every case before the label is set.
        InputField l_inputField = null;
        final AbstractFeature p_feature = m_cdo.getFeature();
        final FeatureValueDefinition p_valueDefinition = p_feature != null ? p_feature.getValueDefinition() : null;
        final InputFieldSet l_fieldSet = new InputFieldSet();
        // An ABSTRACT kind without a definition gets a free-text value field plus a read-only
        // scale field. That field names the custom measure type, or shows the empty-custom-scale
        // text when there is none.
        if (m_cdo.getFeatureValueTypeKind() == N4ResourceFeatureCDO.FeatureValueTypeKind.ABSTRACT
                && p_valueDefinition == null)
        {
            final TextInputField l_field = new TextInputField();
            l_field.label = l_valueLabel;
            // Binds to the StringFeatureValue that the constructor's fallback branch put on the
            // CDO.
            l_field.binding = Bindings.bidiBind(m_cdo.getFeatureValue(), "value");
            // Kept in a field rather than a local; every text edit refreshes the flow's actions so
            // the enabled state of Next follows the typed text.
            m_stringListener = (p_evt) ->
            {
                l_controller.invalidateActions();
            };
            l_field.binding.addListener(m_stringListener);
            l_fieldSet.addField(l_field);
            final TextInputField l_scaleField = new TextInputField();
            l_scaleField.label = l_scaleLabel;
            l_scaleField.accessLimitation = AccessLimitation.READ_ONLY;

            m_readonyValue = m_cdo.getCustomMeasureType() != null ?
                    I18N.translateWithParams("n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.step.editValue.customScale",
                            I18N.asParameterMap("scaleType", m_cdo.getCustomMeasureType().getLocalizedString())) :
                    I18N.translate("n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.step.editValue.emptyCustomScale");
            // Bound by property name to this controller's readonyValue; the field is read-only, so
            // the user never writes back through it.
            l_scaleField.binding = Bindings.bidiBind(this, "readonyValue");
            l_fieldSet.addField(l_scaleField);
        }
        else
        {
            // A MEASURE kind without a definition gets a quantity field built from the custom
            // measure type and the CDO's scale type, bound to the QuantityFeatureValue seeded by
            // the constructor.
            if (m_cdo.getFeatureValueTypeKind() == N4ResourceFeatureCDO.FeatureValueTypeKind.MEASURE
                    && p_valueDefinition == null)
            {
                l_inputField = N4CreateResourceFeatureGuidedFlowController
                        .getQuantityInputField(null, m_cdo.getCustomMeasureType(),
                                null, m_cdo.getScaleType(), null);
                ((QuantityInputField) l_inputField).binding = Bindings.bidiBind(m_cdo.getFeatureValue(), "value");

                m_quantityListener = (p_evt) ->
                {
                    l_controller.invalidateActions();
                };
                ((QuantityInputField) l_inputField).binding.addListener(m_quantityListener);
            }
            else if (p_valueDefinition instanceof NumericFeatureValueDefinition)
            {
                // The computed binding converts between the Long held by the NumericFeatureValue
                // and the BigDecimal used by the numeric field.
                l_inputField = new NumericInputField();
                ((NumericInputField) l_inputField).binding = Bindings.bidiBindComputed(m_cdo,
                        p_context ->
                        {
                            final NumericFeatureValue l_value = (NumericFeatureValue) p_context.get("featureValue");
                            final Long l_longValue = l_value != null ? l_value.getValue() : null;
                            // A missing value object or a missing number both show as an empty
                            // field.
                            return l_longValue != null ? new BigDecimal(l_longValue) : null;
                        },
                        (p_context, p_newValue) ->
                        {
                            // A non-null entry reuses the CDO's NumericFeatureValue or creates one
                            // if it was cleared. Example: an entry of 12.9 is stored as 12,
                            // because longValue drops the fraction.
                            if (p_newValue != null)
                            {
                                NumericFeatureValue l_value = (NumericFeatureValue) p_context.get("featureValue");
                                if (l_value == null)
                                {
                                    l_value = new NumericFeatureValue();
                                    p_context.set("featureValue", l_value);
                                }
                                l_value.setValue(p_newValue.longValue());
                            }
                            else
                            {
                                // Clearing the field removes the whole value object from the CDO,
                                // so getNextEnabled no longer sees a NumericFeatureValue and
                                // returns false.
                                p_context.set("featureValue", null);
                            }
                            // Actions are refreshed after every write, whether the value was set
                            // or cleared.
                            l_controller.invalidateActions();
                            return true;
                        });
            }
            else if (p_valueDefinition instanceof BooleanFeatureValueDefinition)
            {
                // Same shape as the numeric binding, but the Boolean is stored as is, with no
                // conversion.
                l_inputField = new BooleanInputField();
                ((BooleanInputField) l_inputField).binding = Bindings.bidiBindComputed(m_cdo,
                        p_context ->
                        {
                            final BooleanFeatureValue l_value = (BooleanFeatureValue) p_context.get("featureValue");
                            return l_value != null ? l_value.getValue() : null;
                        },
                        (p_context, p_newValue) ->
                        {
                            if (p_newValue != null)
                            {
                                BooleanFeatureValue l_value = (BooleanFeatureValue) p_context.get("featureValue");
                                if (l_value == null)
                                {
                                    l_value = new BooleanFeatureValue();
                                    p_context.set("featureValue", l_value);
                                }
                                l_value.setValue(p_newValue);
                            }
                            else
                            {
                                // Clearing the field removes the value object from the CDO, which
                                // disables Next.
                                p_context.set("featureValue", null);
                            }
                            l_controller.invalidateActions();
                            return true;
                        });
            }
            else if (p_valueDefinition instanceof StringFeatureValueDefinition)
            {
                // A string definition uses a plain text field bound to the StringFeatureValue
                // created in the constructor.
                l_inputField = new TextInputField();
                ((TextInputField) l_inputField).binding = Bindings.bidiBind(m_cdo.getFeatureValue(), "value");

                m_stringListener = (p_evt) ->
                {
                    l_controller.invalidateActions();
                };
                ((TextInputField) l_inputField).binding.addListener(m_stringListener);
            }
            else if (p_valueDefinition instanceof UnitFeatureValueDefinition)
            {
                final UnitFeatureValueDefinition l_definition = (UnitFeatureValueDefinition) p_valueDefinition;
                // The allowed units are collected into a list so that its size can choose between
                // them and the whole unit group.
                final List<UnitOfMeasure> l_units = l_definition.getAllowedUnits().stream().collect(Collectors.toList());
                // without explicitly allowed units, all units of the allowed group are offered
                l_inputField = N4CreateResourceFeatureGuidedFlowController.
                        getQuantityInputField(l_units.size() == 0 ?
                                        MeasureTypeHelper.unitsOfMeasure(l_definition.getAllowedUnitGroup()) :
                                        l_units, null,
                                m_cdo.getScaleType(), null);
                ((QuantityInputField) l_inputField).binding = Bindings.bidiBind(m_cdo.getFeatureValue(), "value");

                m_quantityListener = (p_evt) ->
                {
                    l_controller.invalidateActions();
                };
                ((QuantityInputField) l_inputField).binding.addListener(m_quantityListener);
            }
            else
            {
                // Reached, for example, for NUMERIC or BOOLEAN kinds without a definition, or for
                // a definition of an unlisted type. The field is locked and bound to the CDO's
                // anyDummySelector property.
                l_inputField = new TextInputField();
                ((TextInputField) l_inputField).binding = Bindings.bidiBind(m_cdo, "anyDummySelector");
                ((TextInputField) l_inputField).accessLimitation = AccessLimitation.LOCKED;
                m_stringListener = (p_evt) ->
                {
                    l_controller.invalidateActions();
                };
                ((TextInputField) l_inputField).binding.addListener(m_stringListener);
            }
            // Every branch above assigns l_inputField, so the shared label can be set after the
            // branch.
            l_inputField.label = l_valueLabel;
            l_fieldSet.addField(l_inputField);

            final TextInputField l_scaleField = new TextInputField();
            l_scaleField.label = l_scaleLabel;
            l_scaleField.accessLimitation = AccessLimitation.READ_ONLY;
            // Fills the read-only scale text. ABSTRACT, NUMERIC and BOOLEAN show a fixed option
            // name, while MEASURE shows the custom measure type or the empty-custom-scale text.
            // Any other kind leaves m_readonyValue as it was.
            switch (m_cdo.getFeatureValueTypeKind())
            {
                case ABSTRACT:
                {
                    m_readonyValue = I18N.translateWithParams("n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.step.editValue.customScale",
                            I18N.asParameterMap("scaleType",
                                    I18N.translate(
                                            "n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.step.customUnitsSelection.selection.abstractOption")));
                    break;
                }
                case NUMERIC:
                {
                    m_readonyValue = I18N.translateWithParams("n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.step.editValue.customScale",
                            I18N.asParameterMap("scaleType",
                                    I18N.translate(
                                            "n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.step.customUnitsSelection.selection.numericOption")));
                    break;
                }
                case BOOLEAN:
                {
                    m_readonyValue = I18N.translateWithParams("n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.step.editValue.customScale",
                            I18N.asParameterMap("scaleType",
                                    I18N.translate(
                                            "n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.step.customUnitsSelection.selection.booleanOption")));
                    break;
                }
                case MEASURE:
                {
                    if (m_cdo.getCustomMeasureType() != null)
                    {
                        m_readonyValue = I18N.translateWithParams(
                                "n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.step.editValue.customScale",
                                I18N.asParameterMap("scaleType", m_cdo.getCustomMeasureType().getLocalizedString()));
                    }
                    else
                    {
                        m_readonyValue = I18N.translate(
                                "n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.step.editValue.emptyCustomScale");
                    }
                    break;
                }
            }
            l_scaleField.binding = Bindings.bidiBind(this, "readonyValue");
            l_fieldSet.addField(l_scaleField);
            // The listener is still null here only when the value field used a quantity or
            // computed binding and no earlier getContent call had created it.
            if (m_stringListener == null)
            {
                m_stringListener = (p_evt) ->
                {
                    l_controller.invalidateActions();
                };
            }
            l_scaleField.binding.addListener(m_stringListener);
        }

        // One field set in one section, wrapped in a light detail content.
        final InputSection l_sec = new InputSection(Collections.singleton(l_fieldSet));

        return new LightDetailContent(Collections.singleton(l_sec));
    }

    /**
     * String values must be non-empty and quantities must hold a value. Numeric and Boolean values
     * count as complete even when their inner value is null; the flow is blocked only once a
     * cleared field has removed the value object. A null or unlisted value returns false.
     */
    @Override
    public boolean getNextEnabled()
    {
        final AbstractFeatureValue p_cdo = m_cdo.getFeatureValue();
        if (p_cdo instanceof StringFeatureValue)
        {
            return !StringHelper.isEmpty(((StringFeatureValue) p_cdo).getValue());
        }
        if (p_cdo instanceof QuantityFeatureValue)
        {
            return ((QuantityFeatureValue) p_cdo).getValue() != null;
        }
        if (p_cdo instanceof NumericFeatureValue || p_cdo instanceof BooleanFeatureValue)
        {
            return true;
        }
        return false;
    }

    /**
     * This step always ends the flow.
     */
    @Override
    public boolean getIsFinal()
    {
        return true;
    }

    /**
     * Shared by the value field and the read-only scale field, and reused across getContent calls
     * once created.
     */
    private BindingChangeListener<String> m_stringListener;

    private BindingChangeListener<Quantity<com.n4.framework.model.common.UnitOfMeasure>> m_quantityListener;

    private N4ResourceFeatureCDO m_cdo;

    /**
     * Used only to build the label text; it is null when the constructor took its final fallback
     * branch.
     */
    private ScaleType m_scaleType;

    /**
     * Text shown in the read-only scale field; getContent sets it before binding that field.
     */
    private String m_readonyValue;
    private static final long serialVersionUID = 8456801172918656437L;

    /**
     * Nothing needs to be prepared asynchronously, so an already-resolved promise is returned.
     */
    @Override
    public Promise<Void, ?> setup()
    {
        return Promise.when(null);
    }
}
