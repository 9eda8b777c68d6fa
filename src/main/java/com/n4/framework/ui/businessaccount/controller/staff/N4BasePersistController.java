/*
 * Base for controllers that save their state in the background. Qualifying change events schedule
 * a save after 250 ms, and each new event restarts that wait. Every save is appended to one
 * promise chain, so each subclass persist() call starts after the previous one has settled.
 * suspend and dispose save first and only then call the superclass. dispose also runs the
 * subclass's disposeAfterPersist step before the superclass disposes.
 */
package com.n4.framework.ui.businessaccount.controller.staff;

import com.n4.framework.async.Promise;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.CommandExecutionEvent;
import com.n4.framework.event.Event;
import com.n4.framework.model.persistence.ChangeApplyToEvent;
import com.n4.framework.model.persistence.PersistenceEvent;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseFailureHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;

public abstract class N4BasePersistController extends ContentViewController
{
	private static final long   serialVersionUID = 5768377647325320195L;
	
	/**
	 * Blocks only the scheduled saves. directPersist, suspend and dispose still save.
	 */
	protected boolean disableAutoPersist;
	
	/**
	 * Tail of the save chain; every implPersist call replaces it with a longer chain.
	 */
	private Promise<Void, ?> m_persistPromise = Promise.when(null);

	/**
	 * The handler is kept as a single instance so impl_removeCallbacks can cancel the pending
	 * call.
	 */
	private Runnable         m_persistHandler = () -> {
														this.implPersist();
													};

	protected abstract Promise<Void, ?> disposeAfterPersist();
	
	protected void schedulePersist()
	{
		if(disableAutoPersist)
		{
			return;
		}
		
		// debounce: persist 250 ms after the last scheduled change
		impl_removeCallbacks(m_persistHandler);
		impl_postCallbackDelayed(m_persistHandler, 250);
	}
		
	protected Promise<Void,?> directPersist()
	{
		return implPersist();
	}
	
	protected Promise<Void,?> directPersistWithBlocking()
	{
          return asyncUI.execute(()-> implPersist(), null);
	}
	
	protected abstract Promise<Void, ?> persist();
	
	private Promise<Void, ?> implPersist()
	{
		// persist() runs after the previous save whether it succeeded or failed, so one failed
		// save does not stop later ones.
		m_persistPromise = m_persistPromise.then(new N4UIControllerPromiseSuccessHandler<Void, Void>(this,  v -> {
			return persist();
		}),new N4UIControllerPromiseFailureHandler<>(this,  o -> {
			return persist();
		}));
		return m_persistPromise;
	}
	
	protected void handleChangeEvent(Event event)
	{
		// Only plain change events schedule a save. Apply-to, persistence and command-execution
		// events are excluded.
		if((event instanceof ChangeEvent && !(event instanceof ChangeApplyToEvent) && !(event instanceof PersistenceEvent) && !(event instanceof CommandExecutionEvent)))
		{
			schedulePersist();
		}
		
	}
	
	@Override
	public Promise<Void, ?> suspend()
	{
		// Chains a final save before suspending.
		return implPersist()
				.then(v -> super.suspend(), Promise.emptyFailureHandler());
    }
	
	@Override
	public Promise<Void, ?> dispose()
	{
		// Cancels the pending delayed save and blocks new ones, so no scheduled save starts after
		// this final one.
		impl_removeCallbacks(m_persistHandler);
		disableAutoPersist = true;
		return implPersist().
			   then(new N4UIControllerPromiseSuccessHandler<Void, Object>(this,v->disposeAfterPersist().then(v1->super.dispose(), Promise.emptyFailureHandler())),
			   Promise.emptyFailureHandler()); 
	}

}
