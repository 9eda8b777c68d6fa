/*
 * A toolbar selection component in which several options can be selected at once, kept in sync
 * with a DataList binding in both directions. The option child views hold the selected state. A
 * user click toggles one option and changes the binding by one add or remove. setSelectedOptions
 * and setSelectedValues reselect every option and rewrite the whole binding. These local changes
 * also refresh the overflow entry and fire onSelectionChanged. Changes from the binding reach
 * onChanged and reselect the options, but they are skipped while m_ignoreDataChanges is set during
 * this view's own binding writes.
 */
package com.n4.framework.view.toolbar;

import android.content.Context;
import android.view.View;

import com.n4.framework.lang.DataList;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.selections.section.SectionMultiSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.toolbar.selections.MultiSelectionComponent;
import com.n4.framework.ui_api.ui.toolbar.selections.SelectionOption;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.view.button.N4SelectionOptionBaseView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class N4ToolbarMultiSelectionComponentView<T> extends N4ToolbarSelectionComponentView<T> implements BindingChangeListener<DataList<T>> {
	
	public N4ToolbarMultiSelectionComponentView(Context context) {
		super(context);
	}
	
	public void setAPI(MultiSelectionComponent<T> api) {
		// The superclass stores m_api first. Then the listener is registered and the binding's
		// current value is applied to the options.
		super.setAPI(api);

		m_stateMultiSelectionMode = true;
		
		if(api.binding != null) {
			api.binding.addListener(this);
			updateValue(api.binding.getValue());
		}
	}
	
	public MultiSelectionComponent<T> getAPI() {
		// An unchecked cast that assumes the view was bound through this overload.
		return (MultiSelectionComponent<T>)m_api;
	}

	// ##########################################
	// list of SelectionOption<T>
	
	public List<SelectionOption<T>> getSelectedOptions() {
		// Counts only option views that are not layered, enabled and selected, in child order. A
		// disabled option is left out even if it is selected.
		List<SelectionOption<T>> selected = new ArrayList<>();
		
		final int noChildViews = getChildCount();
		for(int i = 0; i < noChildViews; i++) {
			final View child = getChildAt(i);
			if(!isNoneLayeredChild(child))
				continue;
			if(!child.isEnabled())
				continue;
			if(child.isSelected()) {
				if(child instanceof N4SelectionOptionBaseView) {
					@SuppressWarnings("unchecked")
					final N4SelectionOptionBaseView<T> option = (N4SelectionOptionBaseView<T>)child;
					selected.add(option.getAPI());
				}
			}
		}
		
		return selected;
	}
	
	/**
	 * Each given value is matched at most once, because a match is removed from toSelect. For
	 * example, [a, a] with only one option of value a leaves one a unmatched and throws. The
	 * exception comes after the option states have changed and before any notification.
	 */
	public void setSelectedOptions(Iterable<SelectionOption<T>> sel) {
		final List<T> toSelect = new ArrayList<>();
		for(SelectionOption<T> o : sel) {
			toSelect.add(o.value);
		}
		// Copied before toSelect is used up by the matching loop below.
		final List<T> selected = new ArrayList<>(toSelect);			// needed for notification
		
		for(N4SelectionOptionBaseView<T> option : getAllOptions()) {
			T opValue = option.getAPI().value;
			int idx = getIndexOf(toSelect, opValue);
			
			if(-1 != idx) {
				option.setSelected(true);
				toSelect.remove(idx);
			} else {
				option.setSelected(false);
			}
		}
		
		if(false == toSelect.isEmpty())
			throw new IllegalArgumentException("Unknown option(s) defined in the iterable");
		
		notifyChangedValue(selected);
	}

	// ###############################################
	// List T
	
	public List<T> getSelectedValues() {
		// Uses the same filter as getSelectedOptions. Returns the shared immutable empty list when
		// nothing is selected.
		List<SelectionOption<T>> options = getSelectedOptions();
		if(options.isEmpty())
			return Collections.emptyList();
		else {
			List<T> values = new ArrayList<>(options.size());
			for(SelectionOption<T> o : options) {
				values.add(o.value);
			}
			return values;
		}
	}

	/**
	 * Works the same way as setSelectedOptions, but matches raw values against each option's
	 * value.
	 */
	public void setSelectedValues(Iterable<T> sel) {
		final List<T> toSelect = new ArrayList<>();
		for(T o : sel) {
			toSelect.add(o);
		}
		final List<T> selected = new ArrayList<>(toSelect);			// needed for notification
		
		for(N4SelectionOptionBaseView<T> option : getAllOptions()) {
			T opValue = option.getAPI().value;
			int idx = getIndexOf(toSelect, opValue);
			
			if(-1 != idx) {
				option.setSelected(true);
				toSelect.remove(idx);
			} else {
				option.setSelected(false);
			}
		}
		
		if(false == toSelect.isEmpty())
			throw new IllegalArgumentException("Unknown value(s) defined in the iterable");
		
		notifyChangedValue(selected);
	}

	// #########################################
	// Helpers
	
	private List<N4SelectionOptionBaseView<T>> getAllOptions() {
		// Leaves out layered and disabled children and options without an API, so the setSelected
		// methods never touch those.
		List<N4SelectionOptionBaseView<T>> all = new ArrayList<>();
		
		final int noChildViews = getChildCount();
		for(int i = 0; i < noChildViews; i++) {
			final View child = getChildAt(i);
			if(!isNoneLayeredChild(child))
				continue;
			if(!child.isEnabled())
				continue;
			
			if(child instanceof N4SelectionOptionBaseView) {
				@SuppressWarnings("unchecked")
				final N4SelectionOptionBaseView<T> option = (N4SelectionOptionBaseView<T>)child;
				final SelectionOption<T> si = option.getAPI();
				if(si != null)
					all.add(option);
			}
		}
		
		return all;
	}
	
	private void notifyChangedValue(List<T> selected) {
		// Without a bound API, the options are reselected but nothing is notified and the binding
		// is not changed.
		if(m_api == null)
			return;
		
		updateOverflowEntry();
		
		final MultiSelectionComponent<T> api = getAPI();
		api.onSelectionChanged.onEvent(api, selected, UIEventCause.PROGRAMMATIC_CHANGE);
		
		if(api.binding != null) {
			final boolean oldIgnoreState = m_ignoreDataChanges;
			// Stops onChanged from echoing this view's own writes. The previous value is restored
			// instead of false, so nested updates stay suppressed.
			m_ignoreDataChanges = true;
			final DataList<T> dl = api.binding.getValue();
			if(dl != null) {
				int cnt = dl.size();
				// The size is read once, and then index 0 is removed that many times. Example:
				// with 3 values, removeValue(0) runs 3 times and empties the list.
				while(cnt > 0) {
					--cnt;
					api.binding.removeValue(0);
				}
			}
			
			// The values are appended in the caller's order, not in option order.
			for(T t : selected) {
				api.binding.addValue(t);
			}
			m_ignoreDataChanges = oldIgnoreState;
		}
	}
	
	private int getIndexOf(List<T> list, T value) {
		final int cnt = list.size();
		for(int i = 0; i < cnt; i++) {
			// A linear search that returns the first element equal to value under
			// strictOrLooseEquals with false, or -1 if there is none.
			if(CompareHelper.strictOrLooseEquals(list.get(i), value, false))
				return i;
		}
		
		return -1;
	}
	
	// ##############################################

	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected SectionSelection<SelectionOption<T>, SelectionOption<T>> getSectionSelection() {
		// Links a SectionMultiSelection to this view. Selection changes made there come back
		// through setSelectedOptions, and the current selection is preselected.
		final SectionMultiSelection sel = new SectionMultiSelection<>();
		sel.onSelectionChanged.add((EventDelegateHandler2<SectionMultiSelection, Iterable, UIEventCause>) (sender, data, cause) -> {
			setSelectedOptions(data);
		});
		List<SelectionOption<T>> selected = getSelectedOptions();
		if(!selected.isEmpty())
			sel.setSelectedValues(selected);
		
		return sel;
	}
	
	// #########################################
	// Click and Binding change listeners
	
	@Override
	public void onActionClick(View view) {
		// The option is toggled even when no API is bound; only the notification and the binding
		// update need m_api.
		if(!(view instanceof N4SelectionOptionBaseView))
			return;
		
		final N4SelectionOptionBaseView<T> option = (N4SelectionOptionBaseView<T>)view;
		final boolean sel = option.isSelected();
		option.setSelected(!sel);
		
		if(m_api == null)
			return;
		
		updateOverflowEntry();
		
		final MultiSelectionComponent<T> api = getAPI();
		// Fired after the toggle with all selected values and USER_INTERACTION as the cause.
		api.onSelectionChanged.onEvent(api, getSelectedValues(), UIEventCause.USER_INTERACTION);
		if(api.binding != null) {
			final boolean oldIgnoreState = m_ignoreDataChanges;
			m_ignoreDataChanges = true;
			final DataList<T> dl = api.binding.getValue();
			
			final T optionValue = option.getAPI().value;
			// sel is the state before the toggle: deselecting removes the first matching binding
			// entry, and selecting appends the value.
			if(sel) {
				if(dl != null) {
					int idx = dl.indexOf(optionValue);
					if(-1 != idx)
						api.binding.removeValue(idx);
				}
			} else {
				api.binding.addValue(optionValue);
			}
			m_ignoreDataChanges = oldIgnoreState;
		}
	}

	private void updateValue(DataList<T> value) {
		// Covers every option child, including disabled and layered ones. A null value deselects
		// all of them, and no selection event is fired.
		final int noChildViews = getChildCount();
		for(int i = 0; i < noChildViews; i++) {
			final View child = getChildAt(i);
			
			if(child instanceof N4SelectionOptionBaseView) {
				@SuppressWarnings("unchecked")
				final N4SelectionOptionBaseView<T> option = (N4SelectionOptionBaseView<T>)child;

				if(option.getAPI() != null) {
					final T optionValue = option.getAPI().value;
					boolean isCurrentValue = value != null && -1 != value.indexOf(optionValue);
					option.setSelected(isCurrentValue);
				} else {
					option.setSelected(false);
				}
			}
		}
		
		updateOverflowEntry();
	}
	
	@Override
	public void onChanged(BindingChangeEvent<DataList<T>> e) {
		// Skips the changes this view makes itself while it writes to the binding.
		if(!m_ignoreDataChanges) {
			updateValue(e.getValue());
		}
	}
	
}
