package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.model.common.Time;
import com.n4.framework.model.persistence.NFON;
import com.n4.framework.ui_api.app.Workflow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The program's intent com.enfore.action.EXECUTE, delivered to the running activity as Android does. */
@RunWith(RobolectricTestRunner.class)
public class N4MainActivityIntentTest {

    @Test
    public void aWorkflowGivenBeforeSignInWaitsToBeTheInitialWorkflow() {
        Time params = new Time(9, 30, 0);
        StartProgram.deliverIntent(StartProgram.startActivity("Native"), "workflow_customer_allCustomers", NFON.serializeToJSONString(params));

        // the licence agreement stops the start before sign-in: the workflow, with its parsed
        // parameters, is kept for the start to open once the application has started
        Workflow requested = ReflectionHelpers.getField(N4ApplicationTask.impl_get_mainTask(), "m_impl_requestedWorkflow");
        assertEquals("workflow_customer_allCustomers", requested.identifier);
        assertTrue(N4ApplicationTask.equalsParameterData(params, requested.parameterData));
    }
}
