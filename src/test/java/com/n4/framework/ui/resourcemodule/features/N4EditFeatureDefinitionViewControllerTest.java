/*
 * Builds an edit controller for an empty variant-defining feature definition and gives it a stub
 * action whose task is a new N4ApplicationTask. Both must be in place before setup runs. The test
 * then reads the options of the first selection in the first section of the content, adds the same
 * string value twice and expects a single option.
 */
package com.n4.framework.ui.resourcemodule.features;

import static org.junit.Assert.assertEquals;

import com.n4.android.framework.factory.AndroidLocalStorageAccess;
import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.graph.features.StringFeatureValue;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.features.VariantDefiningFeatureDefinition;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.ActionResult;
import com.n4.framework.ui_api.app.actions.SerializedActionState;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.sections.SelectionSection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric supplies the Android application that AndroidLocalStorageAccess is built on.
 */
@RunWith(RobolectricTestRunner.class)
public class N4EditFeatureDefinitionViewControllerTest {

    /** New objects take their IDs from the local storage. */
    @Before
    public void setUpStorage() {
        // Both the system storage and the user storage are taken from one Android-backed access.
        AndroidLocalStorageAccess storage = new AndroidLocalStorageAccess(RuntimeEnvironment.getApplication());
        N4Factory.getInstance().setSystemLocalStorageAccess(storage);
        N4Factory.getInstance().setLocalStorageAccess(storage.getUserLocalStorageAccess());
    }

    /** A definition with no values and no feature value template offers the options the user adds, each once. */
    @Test
    public void addedOptionIsOfferedForADefinitionWithoutValuesOrTemplate() {
        // The definition is new and empty, and the second constructor argument is null.
        N4EditFeatureDefinitionViewController controller = new N4EditFeatureDefinitionViewController(new VariantDefiningFeatureDefinition(), null);
        // an action on a task without windows, so the setup's UI step runs at once
        controller.m_impl_action = new ActionBase() {
            @Override public Promise<Void, ?> dispose() { return null; }
            @Override public String getOperationDescription() { return null; }
            @Override public Promise<ActionBase, ?> resume(ActionResult result) { return null; }
            @Override public Promise<ActionBase, ?> setup() { return null; }
            @Override public Promise<Void, ?> suspend() { return null; }
            @Override public Promise<SerializedActionState, ?> persist() { return null; }
            @Override public Promise<ActionBase, ?> restore(SerializedActionState state) { return null; }
            @Override public String getIdentifier() { return null; }
        };
        // The task must be set before setup is called, because setup runs its UI step through it.
        controller.m_impl_action.m_impl_task = new N4ApplicationTask();
        controller.setup();
        DetailContent content = (DetailContent) controller.getContent(null, null);
        // The options list is captured once, before the adds. The final count therefore only
        // passes if this same list is updated in place.
        Object options = ((SelectionSection) content.getSections().get(0)).getSelections().get(0).options;

        controller.handleAddOption(null, new StringFeatureValue("Red"));
        // The second value is a separate but equal instance, and it is not added a second time.
        controller.handleAddOption(null, new StringFeatureValue("Red"));

        assertEquals(1, ((DataList<?>) options).size());
    }
}
