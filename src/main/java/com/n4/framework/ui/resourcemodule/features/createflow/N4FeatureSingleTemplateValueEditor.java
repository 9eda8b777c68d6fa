/*
 * Popup editor for one value of a resource feature's value list, acting as its own EditorDelegate.
 * The constructor builds its input field through the guided-flow controller's shared factory,
 * starting from the result of cloneObject on the CDO's current value. On confirm, the edited value
 * is merged into the CDO's value list without creating a duplicate. It is either added or, in
 * replacement mode, put in place of the entry equal to the CDO's current value. Plain mode then
 * persists the feature, while replacement mode resolves at once without persisting.
 */
package com.n4.framework.ui.resourcemodule.features.createflow;

import com.n4.framework.async.Promise;
import com.n4.framework.graph.features.AbstractFeatureValue;
import com.n4.framework.graph.features.BooleanFeatureValue;
import com.n4.framework.graph.features.NumericFeatureValue;
import com.n4.framework.graph.features.QuantityFeatureValue;
import com.n4.framework.graph.features.StringFeatureValue;
import com.n4.framework.lang.DataList;
import com.n4.framework.ui.resourcemodule.features.N4FeaturesHelper;
import com.n4.framework.ui.resourcemodule.features.N4ResourceFeatureCDO;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.StringHelper;

import java.util.stream.Collectors;

public class N4FeatureSingleTemplateValueEditor extends PopupFieldEditor<AbstractFeatureValue, AbstractFeatureValue> implements EditorDelegate<PopupFieldEditor<AbstractFeatureValue, AbstractFeatureValue>, AbstractFeatureValue>
{
    public N4FeatureSingleTemplateValueEditor(final N4ResourceFeatureCDO p_cdo)
    {
        // The public constructor opens the editor in plain (non-replacement) mode.
        this(p_cdo, false);
    }

    N4FeatureSingleTemplateValueEditor(final N4ResourceFeatureCDO p_cdo,
                                       final boolean p_isForReplacement)
    {
        m_cdo = p_cdo;
        m_replace = p_isForReplacement;
        delegate = this;

        // A one-element array is handed to the factory and read back afterwards; whatever it then
        // holds becomes the editor's initial value.
        final AbstractFeatureValue[] l_value = new AbstractFeatureValue[1];
        if (m_cdo.getFeatureValue() != null)
        {
            // When the CDO has no value, the slot stays null and the editor starts empty.
            l_value[0] = AbstractFeatureValue.class.cast(m_cdo.getFeatureValue().cloneObject());
        }
        // The first entry of the CDO's value list is passed to the factory, or null when the list
        // is empty.
        field = N4CreateResourceFeatureGuidedFlowController
                .createValueInputFieldForEditor(m_cdo.getName(),
                        m_cdo.getCustomMeasureType(), m_cdo.getFeatureValueTypeKind(),
                        m_cdo.getFeatureValues().size() > 0 ? m_cdo.getFeatureValues().get(0) : null,
                        m_cdo.getScaleType(), null, l_value);

        setValue(l_value[0]);
    }

    @Override
    public boolean canConfirm(PopupFieldEditor<AbstractFeatureValue, AbstractFeatureValue> p_editor)
    {
        final AbstractFeatureValue p_value = p_editor.getValue();
        // In replacement mode, an unchanged value cannot be confirmed, since it would replace an
        // entry with itself.
        if (m_replace && CompareHelper.strictOrLooseEquals(p_value, m_cdo.getFeatureValue(), false))
        {
            return false;
        }
        if (p_value instanceof StringFeatureValue)
        {
            return !StringHelper.isEmpty(((StringFeatureValue) p_value).getValue());
        }
        if (p_value instanceof QuantityFeatureValue)
        {
            return ((QuantityFeatureValue) p_value).getValue() != null;
        }
        if (p_value instanceof NumericFeatureValue)
        {
            return ((NumericFeatureValue) p_value).getValue() != null;
        }
        if (p_value instanceof BooleanFeatureValue)
        {
            return ((BooleanFeatureValue) p_value).getValue() != null;
        }
        // A null or unlisted value type never enables confirm.
        return false;
    }

    @Override
    public Promise<AbstractFeatureValue, ?> confirm(
            PopupFieldEditor<AbstractFeatureValue, AbstractFeatureValue> p_editor)
    {
        final AbstractFeatureValue p_value = p_editor.getValue();
        final DataList<AbstractFeatureValue> l_values = m_cdo.getFeatureValues();

        // Quantity values are kept in sorted order through N4FeaturesHelper.addSorted instead of
        // keeping the old position.
        if (p_value instanceof QuantityFeatureValue)
        {
            final boolean l_exists = l_values
                    .stream()
                    .anyMatch((p_abstractFeatureValue ->
                            CompareHelper
                                    .strictOrLooseEquals(p_value,
                                            p_abstractFeatureValue,
                                            false)));
            // A duplicate returns before setFeatureValue and before persisting, so neither the
            // list nor the CDO changes.
            if (l_exists)
            {
                return Promise.when(null);
            }
            if (m_replace)
            {
                // Only the first entry equal to the CDO's current value is removed.
                l_values.stream()
                        .filter(p_existing -> CompareHelper.strictOrLooseEquals(p_existing,
                                m_cdo.getFeatureValue(), false))
                        .findFirst()
                        .ifPresent(p_existing -> l_values.delete(l_values.indexOf(p_existing)));
            }
            N4FeaturesHelper.addSorted(p_value, m_cdo.getFeatureValues());
        }
        else
        {
            // Example in replacement mode: the list [a, b, c] with current value b and new value
            // d. Entry b is deleted at index 1, leaving [a, c], and d is then inserted at index 1,
            // giving [a, d, c].
            boolean l_exists = false;
            int l_replaceIndex = -1;
            // iterate over a copy, as the replaced value is removed from the list
            for (final AbstractFeatureValue l_existing : l_values
                    .stream().collect(Collectors.toList()))
            {
                if (CompareHelper.strictOrLooseEquals(p_value, l_existing, false))
                {
                    l_exists = true;
                    // Replacement mode keeps scanning after a match so that the old entry is still
                    // removed. If the new value already exists, the old entry is therefore deleted
                    // and nothing is inserted.
                    if (!m_replace)
                    {
                        break;
                    }
                }
                else if (m_replace && CompareHelper.strictOrLooseEquals(l_existing,
                        m_cdo.getFeatureValue(), false))
                {
                    l_replaceIndex = l_values.indexOf(l_existing);
                    l_values.delete(l_replaceIndex);
                }
            }
            if (!l_exists)
            {
                if (-1 != l_replaceIndex)
                {
                    // The new value takes the position of the removed entry rather than going to
                    // the end.
                    l_values.insertAt(l_replaceIndex, p_value);
                }
                else
                {
                    l_values.push(p_value);
                }
            }
        }
        // The CDO's current value is updated in both modes once the list has been merged.
        m_cdo.setFeatureValue(p_value);
        if (m_replace)
        {
            return Promise.when(null);
        }
        else
        {
            // Plain mode saves the feature and resolves with the saved CDO's value, or null when
            // the save yields no CDO.
            return m_cdo.persistEditResourceFeature(false)
                    .then((p_resourceFeatureCDO) ->
                    {
                        return p_resourceFeatureCDO != null ?
                                p_resourceFeatureCDO.getFeatureValue() :
                                null;
                    }, Promise.emptyFailureHandler());
        }
    }

    @Override
    public Promise<Void, ?> cancel(PopupFieldEditor<AbstractFeatureValue, AbstractFeatureValue> p_editor)
    {
        // Cancelling makes no change to the CDO or its value list.
        return Promise.when(null);
    }

    private N4ResourceFeatureCDO m_cdo;
    /**
     * Set only by the package-private constructor; it switches confirm and canConfirm to
     * replace-in-place behaviour.
     */
    private boolean m_replace;
    private static final long serialVersionUID = 4905004398586971002L;
}
