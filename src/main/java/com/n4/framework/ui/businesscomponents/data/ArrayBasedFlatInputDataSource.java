package com.n4.framework.ui.businesscomponents.data;

import com.n4.framework.ui_api.ui.input.datasource.IndexBasedFlatInputDataSource;
import com.n4.framework.ui_api.ui.input.datasource.InputOption;
import com.n4.framework.util.CompareHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * FlatInputDataSource based on a list of possible options.
 */
public class ArrayBasedFlatInputDataSource<T> implements IndexBasedFlatInputDataSource<T>
{

    /**
     * This is a private copy, so later changes to the caller's list do not alter the options.
     */
    private List<InputOption<T>> m_options;


    /**
     * Construct an ArrayBasedFlatInputDataSource.
     * 
     * @param options The options to be supplied to the user; they are copied into a new list.
     */
    public ArrayBasedFlatInputDataSource(List<InputOption<T>> options)
    {
        m_options = new ArrayList<>(options);
    }


    /**
     * Despite the name, this returns only an option whose value strictly equals the given value,
     * else null. When values repeat, the first match wins.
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
        // There is no bounds check; an index outside 0..size-1 throws IndexOutOfBoundsException.
        return m_options.get(index);
    }

    @Override
    public int getIndexForValue(T value)
    {
        // A result of 0 cannot be told apart from a real match on the first option.
        int size = m_options.size();
        for (int i = 0; i < size; i++) {
            if (CompareHelper.strictOrLooseEquals(value, m_options.get(i).value, true)) {
                return i;
            }
        }
        // fallback - there is no selection, but the input method still needs an index. return 0.
        return 0;
    }
}
