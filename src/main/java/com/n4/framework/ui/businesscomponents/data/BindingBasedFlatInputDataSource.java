package com.n4.framework.ui.businesscomponents.data;

import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.input.datasource.IndexBasedFlatInputDataSource;
import com.n4.framework.ui_api.ui.input.datasource.InputOption;
import com.n4.framework.util.CompareHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Options follow a binding; the private copy is replaced whenever the binding reports a change.
 */
public class BindingBasedFlatInputDataSource<T> implements IndexBasedFlatInputDataSource<T>, BindingChangeListener<List<InputOption<T>>>
{

    private List<InputOption<T>> m_options;
    private Binding<List<InputOption<T>>> m_binding;


    public BindingBasedFlatInputDataSource(Binding<List<InputOption<T>>> optionsAsBinding)
    {
        // The binding must hold a non-null list here, because copying null throws
        // NullPointerException; the same applies in onChanged.
        m_options = new ArrayList<>(optionsAsBinding.getValue());
        m_binding = optionsAsBinding;
        m_binding.addListener(this);
    }


    /**
     * Returns only an option whose value strictly equals the given value, else null.
     */
    @Override
    public InputOption<T> getNearestOptionLessThanOrEqualTo(T value)
    {
        int size = m_options.size();
        // This is not optimal, but since this source is just based on an array, this array is expected to be not too
        // big and this case is expected to happen as little as natural since most of the time there will be a good
        // match.
        for (int i = 0; i < size; i++) {
            InputOption<T> currentOption = m_options.get(i);
            if (CompareHelper.strictOrLooseEquals(value, currentOption.value, true)) {
                return currentOption;
            }
        }
        return null;
    }


    @Override
    public int getNumberOfOptions()
    {
        return m_options.size();
    }


    @Override
    public InputOption<T> getOptionFor(int index)
    {
        // An index at or past the end yields null instead of throwing, but a negative index still
        // throws.
        if (index < m_options.size()) {
            return m_options.get(index);
        }
        return null;
    }

    @Override
    public int getIndexForValue(T value)
    {
        int size = m_options.size();
        for (int i = 0; i < size; i++) {
            if (CompareHelper.strictOrLooseEquals(value, m_options.get(i).value, true)) {
                return i;
            }
        }
        // fallback - there is no selection, but the input method still needs an index. return 0.
        return 0;
    }


    @Override
    public void onChanged(BindingChangeEvent<List<InputOption<T>>> change)
    {     
        // The list is replaced, not mutated, so an index obtained before the change may afterwards
        // point to another option or past the end.
        m_options = new ArrayList<>(m_binding.getValue());
    }

}
