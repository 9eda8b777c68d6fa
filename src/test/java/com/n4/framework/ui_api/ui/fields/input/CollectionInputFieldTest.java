/*
 * Checks that a ListInputField with an attached list view returns, for each editor request, a
 * promise that settles with the exact result of the view's editor. RecordingListView keeps one
 * PromiseHolder per request in editors and returns its promise, so the test resolves requests by
 * hand.
 */
package com.n4.framework.ui_api.ui.fields.input;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.view.fields.input.N4ListInputFieldView;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CollectionInputFieldTest {

    /** A list view whose editors are finished by the test instead of by the user. */
    private static class RecordingListView extends N4ListInputFieldView<String> {
        /**
         * Kept in request order; the test resolves the most recent entry.
         */
        final List<PromiseHolder<ValueEditorResult<String>, Exception>> editors = new ArrayList<>();

        RecordingListView(Context context) {
            super(context);
        }

        @Override
        public Promise<ValueEditorResult<String>, Exception> presentEditorForItem(ValueEditor<?, String> editor, String item) {
            PromiseHolder<ValueEditorResult<String>, Exception> holder = new PromiseHolder<>();
            editors.add(holder);
            return holder.promise;
        }
    }

    @Test
    public void eachEditorShownByAnAttachedViewSettlesItsCallersPromise() {
        ListInputField<String> field = new ListInputField<>();
        RecordingListView view = new RecordingListView(RuntimeEnvironment.getApplication());
        field.impl_attachView(view);

        // Two rounds on one field: the second request must settle its own promise, not only the
        // first.
        for (String item : new String[] { "first", "second" }) {
            // Slot 0 receives the result and slot 1 the error; array slots let the lambdas write
            // out of their scope.
            final Object[] outcome = new Object[2];
            field.presentEditorForItem(null, item).then(result -> outcome[0] = result, error -> outcome[1] = error);

            ValueEditorResult<String> result = new ValueEditorResult<>(false, item + " edited");
            // assertSame below requires this very object to reach the field's promise, not a copy.
            view.editors.get(view.editors.size() - 1).resolve(result);

            assertNull(outcome[1]);
            assertSame(result, outcome[0]);
        }
    }
}
