/*
 * Checks an inline object footer whose main value is null and whose additional value is set. Both
 * the sub-footer and the whole view start visible, and once the additional value changes to null,
 * both become gone. The test binding stores a value and notifies a copy of its listener list on
 * each set, so the view's attached listeners react synchronously inside set().
 */
package com.n4.framework.view.inlinefooter;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.n4.framework.model.PropertyDefaultState;
import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.inlinefooter.ObjectInlineFooter;
import com.n4.framework.view.template.N4PlatformTemplateBoxView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each footer is shown only while its value is non-null; the whole view is hidden when both are.
 */
@RunWith(RobolectricTestRunner.class)
public class N4FooterObjectViewTest {

    /** A binding whose value is set by the test; set fires a change to the listeners. */
    private static class ValueBinding<T> implements Binding<T> {
        /**
         * Current value: getValue returns it, and set replaces it before notifying.
         */
        private T m_value;
        /**
         * Listeners the view registers when its binding is attached.
         */
        private final List<BindingChangeListener<? super T>> m_listeners = new ArrayList<>();

        ValueBinding(T value) {
            m_value = value;
        }

        void set(T value) {
            m_value = value;
            // A null value is reported as REMOVED, and any other value as REPLACED.
            BindingChangeEvent<T> event = new BindingChangeEvent<>(
                    value == null ? BindingChangeEvent.ChangeType.REMOVED : BindingChangeEvent.ChangeType.REPLACED, value);
            // Iterates over a copy so that a listener that adds or removes itself during the
            // callback cannot disturb the loop.
            for (BindingChangeListener<? super T> listener : new ArrayList<>(m_listeners)) {
                // The raw cast lets an event typed on T reach listeners typed on a supertype of T.
                listener.onChanged((BindingChangeEvent) event);
            }
        }

        @Override public T getValue() { return m_value; }
        @Override public PropertyDefaultState getDefaultState() { return null; }
        @Override public void addListener(BindingChangeListener<? super T> listener) { m_listeners.add(listener); }
        @Override public void removeListener(BindingChangeListener<? super T> listener) { m_listeners.remove(listener); }
    }

    @Test
    public void anAdditionalValueChangedToNullHidesTheSubFooterAndTheEmptyView() {
        ObjectInlineFooter<String, String> api = new ObjectInlineFooter<>();
        api.object = new ValueBinding<>(null);
        ValueBinding<String> additional = new ValueBinding<>("sub");
        api.additionalObject = additional;
        N4FooterObjectView<String, String> view = new N4FooterObjectView<>(RuntimeEnvironment.getApplication());
        view.setFooterAPI(api);
        // set() further down reaches the view only through the listeners registered here, so this
        // call must come before the change.
        view.attachBinding();
        N4PlatformTemplateBoxView subFooter = view.showSubFooterView(true);
        assertEquals(View.VISIBLE, subFooter.getViewVisibility());
        assertEquals(View.VISIBLE, view.getViewVisibility());

        // Fires a REMOVED event carrying null, synchronously.
        additional.set(null);

        assertEquals(View.GONE, subFooter.getViewVisibility());
        assertEquals(View.GONE, view.getViewVisibility());
    }
}
