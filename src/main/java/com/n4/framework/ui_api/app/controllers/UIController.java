/*
 * Base for a screen controller opened by an action and pushed on a UIStack, driving its lifecycle
 * through promise-returning hooks. impl_init must run first, because it wires the action, layer
 * and stack that the accessors and render path read. impl_handle_activate, impl_handle_suspend and
 * impl_handle_dispose map a requested state to setup, resume, suspend or dispose, allowing one
 * running transition plus one queued one under a single lock. When a hook's promise resolves,
 * impl_handleSuccess commits the state and starts the queued request; on rejection,
 * impl_handleFailure keeps the old state and rejects the queued one. The remaining helpers
 * schedule work on the task's sync view or idle handlers.
 */
package com.n4.framework.ui_api.app.controllers;

import android.content.Context;
import android.view.View;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.model.IllegalCloneCopyCallException;
import com.n4.framework.model.N4Object;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.navigation.Layer;
import com.n4.framework.ui_api.app.navigation.UIStack;
import com.n4.framework.ui_api.ui.async.AsyncUI;
import com.n4.framework.view.N4IdleHandler;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.desktop.N4ScreenView;
import com.n4.framework.view.root.N4RootContentUpdateHandler;
import com.n4.framework.view.root.N4RootViewsBaseView;
import com.n4.framework.view.util.N4UISyncWithUIThread;

import java.util.function.Supplier;

public abstract class UIController extends N4Object {


	private static final long serialVersionUID = -7440117641336325059L;

	/**
	 * Gets the action that is associated with this layer.
	 * 
	 * @return The action that has opened this UIController
	 */
	public final ActionBase getAction() {
		return impl_getAction();
	}

	// Gets the UIStack to which this UIController has been pushed
	protected final UIStack getUIStack() {
		return impl_getUIStack();
	}

	// Called when the UIController is about to be activated
	public abstract Promise<Void,?> setup();

	// Called when the UIController is about to be deactivated
	public Promise<Void,?> suspend() {
		return Promise.when(null);
	}
	
	// Called when the UIController is (re-)activated
	public Promise<Void,?> resume() {
		return Promise.when(null);
	}
	
	// Called when the UIController is about to be disposed
	public Promise<Void,?> dispose() {
		return Promise.when(null);
	}


	
	/**
	 * Controllers cannot be copied: any clone request through N4Object always throws, reporting
	 * the class and the call type.
	 */
	@Override
	protected N4Object _createClone(int callType) {
		throw new IllegalCloneCopyCallException(getClass(), callType);
	}

	//=============================================================================
	//
	//	   Implementation 
	//
	//=============================================================================

	private final UIStack impl_getUIStack() {
		return this.m_impl_uiStack;
	}

	private final ActionBase impl_getAction() {
		return this.m_impl_action;
	}

	/**
	 * These are set by impl_init, and the navigation, task, context and render helpers dereference
	 * them without null checks, so those helpers must run after it.
	 */
	public ActionBase m_impl_action;
	public UIStack m_impl_uiStack;
	public Layer m_impl_layer;
	public View m_impl_root_stack_view;
	public N4RootViewsBaseView m_impl_root_base_view;
	public String identifier;
	
	public AsyncUI asyncUI;
	
	/**
	 * Must run before any lifecycle or render call; it also makes the controller use the same
	 * AsyncUI object as its action.
	 */
	public void impl_init(ActionBase action, Layer layer, UIStack stack){
		m_impl_action = action;
		m_impl_layer = layer;
		m_impl_uiStack = stack;
		
		this.asyncUI = action.asyncUI;
	}

	/**
	 * Only impl_handleSuccess changes the committed state, and only to the target of a transition
	 * whose hook resolved.
	 */
	public enum UIControllerState {
		CREATED, ACTIVE, SUSPENDED, DISPOSED
	};

	/**
	 * These bridge the public hooks, whose failure type is a wildcard, to the Object-failure
	 * promises that the transition bookkeeping chains on.
	 */
	protected Promise<Void,Object> impl_setup() {
		
		return (Promise<Void, Object>) this.setup();
	}
	protected Promise<Void,Object> impl_resume() {
		return (Promise<Void, Object>) this.resume();
	}
	protected Promise<Void,Object> impl_suspend() {
		return (Promise<Void, Object>) this.suspend();
	}
	protected Promise<Void,Object> impl_dispose() {
		return (Promise<Void, Object>) this.dispose();
	}

	/**
	 * Guards all transition bookkeeping and rendering; Java monitors are reentrant, so
	 * impl_handleSuccess can call the request handlers while already holding it.
	 */
	private Object m_impl_sync = new Object();
	protected UIControllerState m_impl_state = UIControllerState.CREATED;
	/**
	 * Target of the transition in flight, or null when idle; non-null means a hook's promise has
	 * not settled yet.
	 */
	private UIControllerState m_impl_next_state = null;
	/**
	 * The hook's own promise for the running transition, handed to duplicate requests for the same
	 * target.
	 */
	private Promise<Void, Object> m_impl_running_promise;
	/**
	 * At most one request waits behind the running transition; a newer, different request rejects
	 * this holder with null and takes its place.
	 */
	private UIControllerState m_impl_next_next_state = null;
	private PromiseHolder<Void,Object> m_impl_next_next_ph;

	
	/**
	 * A transition in flight is not reflected here until its hook resolves.
	 */
	public final UIControllerState impl_getState(){
		synchronized (m_impl_sync) {
			return m_impl_state;
		}
	}
	
	public final Promise<Void,Object> impl_handle_activate() {
		synchronized (m_impl_sync) {
			// While a transition runs, a request for its target joins it, a request matching the
			// queued one joins that, and anything else replaces the queue.
			if (m_impl_next_state != null) {

				if (m_impl_next_state == UIControllerState.ACTIVE) {
					return m_impl_running_promise;
				} else if (m_impl_next_next_state == UIControllerState.ACTIVE) {
					return m_impl_next_next_ph.promise;
				} else {
					// Example: while dispose runs, suspend is queued; then activate arrives, the
					// suspend holder is rejected with null, and ACTIVE becomes the queued target.
					if (m_impl_next_next_ph != null) {
						m_impl_next_next_ph.reject(null);
					}
					m_impl_next_next_state = UIControllerState.ACTIVE;
					m_impl_next_next_ph = new PromiseHolder<>();
					return m_impl_next_next_ph.promise;
				}
			}
			
			// A disposed controller can be reactivated: the warning is printed, then setup runs
			// again as for a new controller.
			if (m_impl_state == UIControllerState.DISPOSED) {
				System.err.println("Disposed Controller is used: " + this.getClass().getName());
			}

			if (m_impl_state == UIControllerState.CREATED || m_impl_state == UIControllerState.DISPOSED) {
				return impl_handlePromise(UIControllerState.ACTIVE, impl_setup());

			}
			if (m_impl_state == UIControllerState.SUSPENDED) {
				return impl_handlePromise(UIControllerState.ACTIVE, impl_resume());
			}
	
			// Already ACTIVE: no hook runs and nothing is recorded as in flight.
			return Promise.when(null);
	
		}
		
	};
	
	public final Promise<Void,Object> impl_handle_suspend() {
		synchronized (m_impl_sync) {
			if (m_impl_next_state != null) {
				if (m_impl_next_state == UIControllerState.SUSPENDED) {
					return m_impl_running_promise;
				} else if (m_impl_next_next_state == UIControllerState.SUSPENDED) {
					return m_impl_next_next_ph.promise;
				} else {
					if (m_impl_next_next_ph != null) {
						m_impl_next_next_ph.reject(null);
					}
					m_impl_next_next_state = UIControllerState.SUSPENDED;
					m_impl_next_next_ph = new PromiseHolder<>();
					return m_impl_next_next_ph.promise;
				}
			}
	
			// Only an ACTIVE controller is suspended; CREATED, SUSPENDED and DISPOSED return
			// without calling suspend().
			if (m_impl_state == UIControllerState.ACTIVE) {
				return impl_handlePromise(UIControllerState.SUSPENDED, impl_suspend());
			}
			
			return Promise.when(null);
		}
	}
	
	public final Promise<Void,Object> impl_handle_dispose() {
		synchronized (m_impl_sync) {
			if (m_impl_next_state != null) {
				if (m_impl_next_state == UIControllerState.DISPOSED) {
					return m_impl_running_promise;
				} else if (m_impl_next_next_state == UIControllerState.DISPOSED) {
					return m_impl_next_next_ph.promise;
				} else {
					if (m_impl_next_next_ph != null) {
						m_impl_next_next_ph.reject(null);
					}
					m_impl_next_next_state = UIControllerState.DISPOSED;
					m_impl_next_next_ph = new PromiseHolder<>();
					return m_impl_next_next_ph.promise;
				}
			}
	
			// Dispose runs from CREATED, ACTIVE or SUSPENDED, so a controller that was never set
			// up still gets its dispose() hook; a repeated dispose calls no hook.
			if (m_impl_state != UIControllerState.DISPOSED) {
				return impl_handlePromise(UIControllerState.DISPOSED, impl_dispose());
			}

			return Promise.when(null);	
		}
	}

	protected final void impl_handleSuccess() {
		synchronized (m_impl_sync) {
			// Runs from the success handler once the hook's promise resolves, committing that
			// transition's target.
			this.m_impl_state = this.m_impl_next_state;
			this.m_impl_running_promise = null;

			// continue with the transition that was queued while this one was running
			UIControllerState next_state = this.m_impl_next_next_state;
			PromiseHolder<Void,Object> next_ph = this.m_impl_next_next_ph;
			
			// Clearing the in-flight markers first lets the queued request below start as a fresh
			// transition instead of queueing behind itself.
			this.m_impl_next_state = null;
			this.m_impl_next_next_state = null;
			this.m_impl_next_next_ph = null;

			// The queued request is replayed through the public handlers, which see the newly
			// committed state and decide afresh whether a hook runs; for example, a queued suspend
			// after DISPOSED is committed calls no hook.
			if (next_state != null) {
				Promise<Void, ?> p = null;
				if (next_state == UIControllerState.ACTIVE) {
					p = impl_handle_activate();
				} else 	if (next_state == UIControllerState.SUSPENDED) {
					p = impl_handle_suspend();
				} else 	if (next_state == UIControllerState.DISPOSED) {
					p = impl_handle_dispose();
				} else {
					p = Promise.when(null);
				}
				// The queued caller's holder settles with null once the replayed request's promise
				// settles, resolved or rejected alike.
				p.then((r)->{
					next_ph.resolve(null);
					return null;
				},(e)->{
					next_ph.reject(null);
					return null;
	       		});
				
				// Cleanup and impl_handleDone run when the chained transition finishes, or here
				// when the queued request is a no-op on a disposed controller.
				if (this.m_impl_state == UIControllerState.DISPOSED && next_state != UIControllerState.ACTIVE) {
					impl_doCleanup();
					impl_handleDone();
				}
				return;
			}

			// Cleanup runs when DISPOSED is committed with no transition queued after it.
			if (this.m_impl_state == UIControllerState.DISPOSED) {
				impl_doCleanup();
			}
			impl_handleDone();
		}
	}

	protected final void impl_handleFailure() {
		synchronized (m_impl_sync) {
			// On failure the committed state stays as it was before the attempt, and any queued
			// request is rejected instead of started.
			this.m_impl_running_promise = null;
			this.m_impl_next_state = null;
			this.m_impl_next_next_state = null;
			
			PromiseHolder<Void,Object> next_ph = this.m_impl_next_next_ph;
			if (this.m_impl_next_next_ph != null) {
				this.m_impl_next_next_ph = null;
				
				next_ph.reject(null);
			} 
			
			impl_handleDone();
		}
	}
	
	/**
	 * Subclass hook called when DISPOSED is committed; it does nothing by default.
	 */
	protected void impl_doCleanup() {
	}

	protected final void impl_handleDone() {
	}

	/**
	 * Every caller holds the lock, so no other thread sees the target and promise half recorded.
	 * The returned promise runs the bookkeeping handlers after the hook settles.
	 */
	private Promise<Void,Object> impl_handlePromise(UIControllerState next, Promise<Void,Object> promise) {
		this.m_impl_next_state = next;
		this.m_impl_running_promise = promise;

		return this.m_impl_running_promise.then(this.impl_getSuccessHandler(), this.impl_getFailureHandler());
	}

	private Promise.SuccessHandler<Void> m_impl_successHandler;

	/**
	 * Created lazily and cached, so every transition chains the same handler instance; it is only
	 * created under the lock through impl_handlePromise.
	 */
	private Promise.SuccessHandler<Void> impl_getSuccessHandler() {
		if (m_impl_successHandler == null){
			m_impl_successHandler = new Promise.SuccessHandler<Void>() {
				
				@Override
				public Object success(Void param) {
					impl_handleSuccess();
					return null;
				}
			};
		}
		return m_impl_successHandler;
	}
	
	private Promise.FailureHandler<Object> m_impl_failureHandler;

	private Promise.FailureHandler<Object> impl_getFailureHandler() {
		if (m_impl_failureHandler == null){
			m_impl_failureHandler = new Promise.FailureHandler<Object>() {
				
				@Override
				public Object failure(Object param) {
					impl_handleFailure();
					// Hands the failure value on unchanged as the handler's result after the
					// bookkeeping.
					return param;
				}
			};
		}
		return m_impl_failureHandler;
		
	}

	/**
	 * Overridable render step; it needs the stack set by impl_init, whose root content update
	 * handler redraws this controller.
	 */
	protected void impl_render(boolean animated) {
		this.impl_getRootContentUpdateHandler().updateRootView(this, animated);
	}
	
	/**
	 * Holding the lock keeps a render from interleaving with transition bookkeeping on another
	 * thread.
	 */
	public final void impl_doRender(boolean animated){
		synchronized (m_impl_sync) {
			impl_render(animated);
		}
	}
	
	protected final ActionBase.ImplNavigation impl_getNavigation(){
		return m_impl_action.m_impl_navigation;
	}
	
	protected final N4RootContentUpdateHandler impl_getRootContentUpdateHandler(){
		return m_impl_uiStack.m_impl_rootContentUpdateHandler;
	}
	
	/**
	 * The task comes from the action, so the context, sync-view and lock helpers all depend on
	 * impl_init having set it.
	 */
	protected final N4ApplicationTask impl_getTask(){
		return m_impl_action.m_impl_task;
	}
	
	protected final Context impl_getContext(){
		return impl_getTask().impl_getContext();
	}
	
	public final N4RootViewsBaseView impl_getBaseRootView(){
		return m_impl_root_base_view;
	}
	
	public final View impl_getSyncView() {
		return impl_getTask().impl_getSyncView();
	}

	/**
	 * Run the runnable in main thread
	 * 
	 * @param runnable Runable
	 */
	public final void impl_runInUIThread(final Runnable runnable) {
		
		// The runnable is wrapped and passed, together with the task's sync view, to the UI-thread
		// sync helper.
		N4UISyncWithUIThread.syncWithUIThread(impl_getSyncView(), () -> {
			runnable.run();
		});
	}
	
	public final void impl_postCallback(Runnable runnable) {
		final View view = impl_getSyncView();
		// With no sync view, the runnable is silently dropped; the delayed variant and removal
		// behave the same way.
		if (view != null) {
			view.post(runnable);
		}
	}
	
	
	public final void impl_postCallbackDelayed(Runnable runnable, long delayMillis) {
		final View view = impl_getSyncView();
		if (view != null) {
			view.postDelayed(runnable, delayMillis);
		}
	}

	public final void impl_removeCallbacks(final Runnable runnable) {
		final View view = impl_getSyncView();

		if (view != null) {
			view.removeCallbacks(runnable);
		} 
	}
	
	public final void impl_addIdleHandler(final N4IdleHandler idleHandler) {
		
		final View container = impl_getSyncView();

		// Idle handlers attach to the sync view when it is an N4ViewGroup, otherwise to the global
		// screen view; with neither, the handler is not registered.
		if (container != null && container instanceof N4ViewGroup) {
			
			((N4ViewGroup) container).addIdleHandler(idleHandler, false);

		} else {

			N4ScreenView screenView = N4ScreenView.getGlobalScreenView();

			if (screenView != null) {
				screenView.addIdle(idleHandler, false);
			}

		}
	}
	
	public final void impl_removeIdleHandler(final N4IdleHandler idleHandler) {
		
		View view = impl_getSyncView();

		// Removal picks its target the same way as registration, so a handler is removed from
		// where it was added as long as the sync view has not changed.
		if (view != null && view instanceof N4ViewGroup) {
			
			((N4ViewGroup) view)
					.removeIdleHandler(idleHandler);

		} else {

			N4ScreenView screenView = N4ScreenView.getGlobalScreenView();

			if (screenView != null) {
				screenView.removeIdle(idleHandler);
			}

		}
	}
	
	
	/**
	 * Locks through the task's AsyncUI, not through the asyncUI field copied from the action.
	 */
	protected final <T> Promise<T,?> impl_executeLock(Supplier<Promise<T,?>> func) {
		return this.impl_getTask().impl_getAsyncUI().executeLock(func, false);
	}

}
