/*
 * Static entry points for getting applications and invoking workflows. getApplicationById looks up
 * the registry info, has the registry build the Application and runs its impl_handle_setup. It
 * resolves with the application only once setup succeeds. Workflows are handed on to the main
 * application task.
 */
package com.n4.framework.ui_api.app;

import com.n4.framework.app.task.N4ApplicationInfo;
import com.n4.framework.app.task.N4ApplicationRegistry;
import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.util.N4Log;

public final class ApplicationContainer
{
    public static Promise<Application, ?> getApplicationById(String applicationIdentifier) {
    	return impl_getApplicationById(applicationIdentifier);
    }
    
    public static Promise<Object, ?> invokeWorkflow(Workflow workflow, String parameterData) {
    	return impl_invokeWorkflow(workflow, parameterData);
    }
    
    public static Promise<Object, ?> invokeOperationOnObject(OperationType operationType, Object object) {
    	return impl_invokeOperationOnObject(operationType, object);
    }
        
	private static final Promise<Application, ?> impl_getApplicationById(String applicationIdentifier) {
		try
		{
			N4ApplicationRegistry appRegistry = N4ApplicationRegistry.getInstance();
			N4ApplicationInfo appInfo = appRegistry.getApplicationInfo(applicationIdentifier);
			// An unknown id throws here, so the catch below turns it into a logged, failed
			// promise.
			if(appInfo == null)
				throw new IllegalArgumentException("Unknow application id: " + applicationIdentifier);
			
			Application app = appRegistry.createApplicationFromInfo(appInfo);
	        PromiseHolder<Application, Object> promise = new PromiseHolder<Application, Object>();
	        // A setup rejection passes its error through unchanged and is not logged; only
	        // exceptions thrown synchronously in this block reach the catch.
	        app.impl_handle_setup().then((ignored) -> {
	        	promise.resolve(app);
	        	return null;
	        }, (error) -> {
				promise.reject(error);
				return null;
	        });
	        return promise.promise;
		}
		catch(Exception ex)
		{
			N4Log.e(LOG_TAG, ex, "Can't create Application: %s", ex.getMessage());
			return Promise.failure(ex);
		}
	}
	
	private static Promise<Object, ?> impl_invokeWorkflow(Workflow workflow, String parameterData) {
		// Runs the workflow through N4ApplicationTask's main task, with no checks added here.
		return N4ApplicationTask.impl_invokeWorkflowInMainTask(workflow, parameterData);
	}
	
	private static final Promise<Object, ?> impl_invokeOperationOnObject(OperationType operationType, Object object) {
		return Promise.failure("Not implemented");
	}
    
    private static final String LOG_TAG = ApplicationContainer.class.getName();
}
