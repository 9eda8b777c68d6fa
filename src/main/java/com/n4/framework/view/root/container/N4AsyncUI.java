/*
 * Runs asynchronous actions while showing their progress, errors and retry or cancel controls on
 * either a window view or a lock-screen view. Each execute call pushes an execution record onto a
 * doubly linked stack owned by the current top layer record, and notifyPushLayer and
 * notifyPopLayer keep a second stack of layer records. When an action's promise settles,
 * handleResult unlinks the record, or for a displayed failure keeps it and returns a promise that
 * waits for the user's retry or cancel. updateUI renders the topmost record either into the
 * startup view's indicator or into a per-layer progress popup. Shared stack state is guarded by
 * m_sync, and view work reaches the UI thread through the view's post or the sync helper.
 */
package com.n4.framework.view.root.container;

import android.view.View;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.model.CDOCommandError;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.common.ErrorCode;
import com.n4.framework.model.constraint.ConstraintFailure;
import com.n4.framework.net.HTTPError;
import com.n4.framework.ui_api.app.navigation.Layer;
import com.n4.framework.ui_api.app.navigation.LayerType;
import com.n4.framework.ui_api.ui.DataState;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfoWithRetry;
import com.n4.framework.ui_api.ui.async.AsyncUI;
import com.n4.framework.ui_api.ui.async.NoDisplayAsyncFailureInfo;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.desktop.N4DesktopLockScreenView;
import com.n4.framework.view.notifications.N4AsyncProgressNotificationPopupView;
import com.n4.framework.view.util.N4UIControllerHelper;
import com.n4.framework.view.util.N4UISyncWithUIThread;
import com.n4.framework.view.widget.N4ListStateIndicatorView;

import java.io.IOException;
import java.util.List;
import java.util.function.Supplier;

public class N4AsyncUI implements AsyncUI {
	/**
	 * Guards the layer stack, every layer's execution stack, stackCount and alreadeyUpdated. Layer
	 * lock calls in execute and handleResult are made while holding it.
	 */
	private final Object m_sync = new Object();
	private final N4WindowView m_windowView;
	private final N4DesktopLockScreenView m_lockScreenView;
	/**
	 * Thread that constructed this instance. Calls from it are counted through stackCount so
	 * nested executes batch their UI update, and they may run updateUI directly.
	 */
	private Thread m_mainThread = null;
	/**
	 * When true, updateUI keeps the startup view's actions disabled whatever the running work is.
	 */
	private boolean m_blockStartup = false;
	/**
	 * Bottom layer record with no Layer. resetLayers unwinds the stack back to this record, and
	 * blockStartupUI always renders it.
	 */
	private N4AsyncLayerData m_baseLayerData = new N4AsyncLayerData(null);
	/**
	 * Top of the layer stack, linked downward through prevLayerData. New executions attach to this
	 * record.
	 */
	private N4AsyncLayerData m_topLayerData = m_baseLayerData;

	@Override
	public <T> Promise<T, ?> execute(Supplier<Promise<T, ?>> action, String message, String slowMessage, boolean showImmediatly) {
		// Delegates without locking the layer.
		return execute(action, false, message, slowMessage, showImmediatly);
	}

	@Override
	public <T> Promise<T, ?> execute(Supplier<Promise<T, ?>> action, String message, String slowMessage) {
		// Progress is not forced visible unless some record on the stack asks for it or has
		// failed.
		return execute(action, message, slowMessage, false);
	}

	@Override
	public <T> Promise<T, ?> execute(Supplier<Promise<T, ?>> action, String message) {
		// With no slow message, updateView shows the translated default slow text once the slow
		// timer fires.
		return execute(action, message, null, false);
	}

	/**
	 * Executes the action and shows its progress
	 * 
	 * @param <T>
	 *            type
	 * @param action
	 *            action
	 * @param lockLayer
	 *            lock active Layer view
	 * @return promise of action
	 */
	public <T> Promise<T, ?> executeLock(Supplier<Promise<T, ?>> action, boolean lockLayer) {
		// Null messages make updateView fall back to the translated default texts.
		return execute(action, lockLayer, null, null, false);
	}

	/**
	 * Executes the action and shows its progress
	 * 
	 * @param <T>
	 *            type
	 * @param action
	 *            async action
	 * @param lockLayer
	 *            lock active Layer view
	 * @return promise of action
	 */
	@SuppressWarnings("unchecked")
	private <T> Promise<T, ?> execute(Supplier<Promise<T, ?>> action, boolean lockLayer, String message, String slowMessage, boolean showImmediatly) {

		final N4AsyncExecuteData<T> executeData = new N4AsyncExecuteData<>(lockLayer, message, slowMessage, showImmediatly);
		Promise<T, Object> promise;
		// Main-thread calls are counted per layer so that executes started from inside another
		// action's supplier update the UI once, at the outermost return.
		boolean mainThread = m_mainThread == Thread.currentThread();

		N4AsyncLayerData layerData;
		// Push: the new record becomes topData, the old top becomes its prev, and the old top's
		// next points back to it, so handleResult can later unlink it from the middle.
		synchronized (m_sync) {
			layerData = m_topLayerData;
			executeData.layerData = layerData;
			executeData.prev = layerData.topData;
			if (layerData.topData != null) {
				layerData.topData.next = executeData;
			}
			layerData.topData = executeData;
			if (mainThread) {
				// Example: an action whose supplier calls execute raises stackCount to 2. The
				// inner return brings it to 1 and does not update, and the outer return reaches 0
				// and calls updateUI.
				layerData.stackCount++;
				layerData.alreadeyUpdated = false;
			}
			// The base record has no Layer, so lockLayer has no effect there. The lock is released
			// in handleResult once the record is removed.
			if (lockLayer && layerData.layer != null) {
				layerData.layer.impl_lock(true);
			}
		}

		// A supplier that throws becomes a failed promise, so the record still passes through
		// handleResult and is either unlinked or shown as an error.
		try {
			promise = (Promise<T, Object>) action.get();
		}
		catch (Throwable t) {
			N4Log.wtf("AsyncUI", t);
			promise = Promise.failure(t);
		}

		// Callers get the wrapped promise. It settles only after handleResult has run, and for a
		// displayed failure only after the user retries or cancels.
		promise = addPromiseHandler(executeData, promise);

		boolean update;
		synchronized (m_sync) {
			if (mainThread) {
				layerData.stackCount--;
				// alreadeyUpdated is set when notifyPushLayer has already rendered this layer
				// before covering it, which suppresses a second render here.
				update = layerData.stackCount <= 0 && !layerData.alreadeyUpdated;
			}
			else {
				// Off the main thread an update is always requested. requestUIUpdate posts it to
				// the UI thread and drops duplicate requests until it runs.
				update = true;
			}
		}

		if (update) {
			if (mainThread) {
				updateUI(layerData);
			}
			else {
				layerData.requestUIUpdate();
			}
		}

		return promise;
	}

	/**
	 * Called once the wrapped promise settles. It decides whether a failure is displayed, removes
	 * the record or keeps it, schedules a refresh, and returns null on success, the error for an
	 * undisplayed failure, or a new wrapped promise that waits for retry or cancel.
	 */
	private <T> Object handleResult(N4AsyncExecuteData<T> executeData, Object result, boolean failed) {
		boolean empty;
		N4AsyncLayerData layerData = executeData.layerData;

		Promise<T, Object> errorWaitP;
		synchronized (m_sync) {
			
			// Successes and AsyncCancelation rejections from the cancel buttons are never
			// displayed.
			if (!failed || result instanceof AsyncCancelation) {
				errorWaitP = null;
			}
			else {
				AsyncFailureInfo errorInfo;
				boolean display;
				// By default a plain error is shown only when this record is alone on its layer's
				// stack (top, nothing beneath). Failures of nested records pass through silently.
				display = layerData.topData == executeData && executeData.prev == null;
				// AsyncFailureInfoWithRetry is checked before AsyncFailureInfo and is always
				// displayed. AsyncFailureInfo follows the default rule, NoDisplayAsyncFailureInfo
				// is never shown, and any other error gets a message built by getErrorMessage.
				if (result instanceof AsyncFailureInfoWithRetry) {
					display = true;
					errorInfo = (AsyncFailureInfo) result;
				}
				else if (result instanceof AsyncFailureInfo) {
					errorInfo = (AsyncFailureInfo) result;
				}
				else if (result instanceof NoDisplayAsyncFailureInfo) {
					display = false;
					errorInfo = null;
				} 
				else if (display) {
					errorInfo = new AsyncFailureInfo();
					errorInfo.message = getErrorMessage(result);
					errorInfo.impl_internal_error = result;
				}
				else {
					errorInfo = null;
				}

				// A displayed failure stays on the stack with failureInfo set. showImmediatly
				// makes the popup appear at once, and errorWaitP settles only when a retry or
				// cancel button in updateView settles failurePromise.
				if (display) {
					PromiseHolder<T, Object> holder = new PromiseHolder<>();
					executeData.showImmediatly = true;
					executeData.failurePromise = holder;
					executeData.failureInfo = errorInfo;
					errorWaitP = holder.promise;
				}
				else {
					errorWaitP = null;
				}
			}

			// If the record is the top, topData falls back to prev. Otherwise it is unlinked from
			// the middle, which relies on a record above it having set next.
			if (errorWaitP == null) {
				if (layerData.topData == executeData) {
					layerData.topData = executeData.prev;
					// Removing the top needs a refresh, except while a main-thread execute is
					// still running (stackCount above 0), because that execute refreshes on
					// return.
					empty = m_mainThread != Thread.currentThread() || layerData.stackCount <= 0;
				}
				else {
					if (executeData.prev != null) {
						executeData.prev.next = executeData.next;
					}
					executeData.next.prev = executeData.prev;
					// Removing a record below the top leaves the displayed record unchanged, so no
					// refresh is needed.
					empty = false;
				}

				if (executeData.lockLayer && layerData.layer != null) {
					layerData.layer.impl_lock(false);
				}
			}
			else {
				// A displayed failure always refreshes so that the error appears.
				empty = true;
			}
		}

		if (empty) {
			runInUIThread(() -> updateUI(layerData));
		}

		if (!failed) {
			return null;
		}

		if (errorWaitP != null) {
			// Wrapping again installs a new executePromise and reruns handleResult when the retry
			// result arrives, so a retry that fails can be displayed again.
			return addPromiseHandler(executeData, errorWaitP);
		}

		return result;
	}

	private <T> Promise<T, Object> addPromiseHandler(final N4AsyncExecuteData<T> executeData, Promise<T, Object> promise) {
		// ph separates the caller from the action's promise. The slow-message cancel button
		// rejects executePromise directly, so the caller sees AsyncCancelation even if the action
		// keeps running.
		final PromiseHolder<T, Object> ph = new PromiseHolder<>();
		executeData.executePromise = ph;
		promise.then(new Promise.SuccessHandler<T>() {
			@Override
			public Object success(T result) {
				ph.resolve(result);
				return result;
			}
		}, new Promise.FailureHandler<Object>() {
			@Override
			public Object failure(Object error) {
				ph.reject(error);
				return error;
			}
		});

		// handleResult runs only after ph settles. The success value passes through unchanged, and
		// the failure handler returns whatever handleResult returns.
		return ph.promise.then(r -> {
			handleResult(executeData, null, false);
			return r;
		}, t -> handleResult(executeData, t, true));
	}

	public void notifyPushLayer(Layer layer) {
		boolean mainThread = m_mainThread == Thread.currentThread();
		synchronized (m_sync) {
			// Pushing a null layer from the main thread while an execute is starting (stackCount
			// above 0) renders the current layer now, before it is covered. alreadeyUpdated stops
			// that execute from rendering it a second time.
			if (mainThread && layer == null) {
				N4AsyncLayerData layerData = m_topLayerData;
				if (layerData.stackCount > 0) {
					layerData.alreadeyUpdated = true;
					updateUI(layerData);
				}
			}
			final N4AsyncLayerData layerData = m_topLayerData;
			// Later executions attach to the new record, while the covered record keeps its stack.
			N4AsyncLayerData wrapper = new N4AsyncLayerData(layer);
			wrapper.prevLayerData = m_topLayerData;
			m_topLayerData = wrapper;
			// The covered layer's popup is hidden on the UI thread by suspend, which also stops
			// its slow-message timers.
			if (layerData.progressLayer != null) {
				runInUIThread(() -> suspend(layerData));
			}
		}
	}
	
	public void notifyPopLayer(Layer layer) {
		synchronized (m_sync) {
			N4AsyncLayerData prev = null;
			N4AsyncLayerData current = m_topLayerData;
			// Searches from the top for the record whose Layer is this same reference, which may
			// be below the top. If nothing matches, nothing changes.
			while (current != null) {
				if (layer == current.layer) {
					if (current.progressPopup != null) {
						current.progressPopup.dismissPopup();
						current.progressPopup = null;
						current.progressLayer = null;
					}
	
					if (prev == null) {
						// The record beneath becomes the top, and its popup is shown again through
						// resume.
						m_topLayerData = m_topLayerData.prevLayerData;
						final N4AsyncLayerData layerData = m_topLayerData;
						if (layerData.progressLayer != null) {
							runInUIThread(() -> resume(layerData));
						}
					}
					else {
						// Unlinks a record from the middle; the top stays as it is.
						prev.prevLayerData = current.prevLayerData;
					}
					break;
				}
				prev = current;
				current = current.prevLayerData;
			}
		}
	}
	
	public void resetLayers() {
		synchronized (m_sync) {
			// Drops every layer record above the bottom one and dismisses their popups. The bottom
			// record and its running work stay.
			while (m_topLayerData.prevLayerData != null) {
				if (m_topLayerData.progressPopup != null) {
					m_topLayerData.progressPopup.dismissPopup();
				}
				m_topLayerData = m_topLayerData.prevLayerData;
			}
		}
	}
	
	private void suspend(N4AsyncLayerData layerData) {
		boolean revert;
		synchronized (m_sync) {
			// suspend is posted, so the layer may already be back on top when it runs. Its popup
			// is hidden only if it is still covered.
			revert = m_topLayerData != layerData;

			N4AsyncExecuteData<?> data = layerData.topData;
			while (data != null) {
				// Cancels pending slow-message switches and returns each record to its normal
				// message.
				data.resetSlowMessage();
				data = data.prev;
			}
		}

		if (revert && layerData.progressLayer != null) {
			layerData.progressLayer.hidePopup();
		}
	}

	private void resume(N4AsyncLayerData layerData) {
		// Renders the layer's current top record before showing the popup again.
		updateUI(layerData);

		if (layerData.progressLayer != null) {
			layerData.progressLayer.showPopup();
		}
	}

	private void runInUIThread(N4UISyncWithUIThread.UICode code) {
		// The lock-screen view takes precedence when present; otherwise the window view is used.
		if (m_lockScreenView != null) {
			N4UISyncWithUIThread.syncWithUIThread(m_lockScreenView, code);
		}
		else {
			N4UISyncWithUIThread.syncWithUIThread(m_windowView, code);
		}
	}

	private void updateUI(N4AsyncLayerData layerData) {
		N4DesktopLockScreenView lockScreenView;
		N4WindowView windowView;

		lockScreenView = m_lockScreenView;
		if (lockScreenView != null) {
			windowView = null;
		}
		else {
			lockScreenView = null;
			windowView = m_windowView;
		}

		if (lockScreenView == null && windowView == null) {
			return;
		}

		if (lockScreenView != null) {
			// Drops input events already queued for the view before the progress state changes.
			lockScreenView.cancelPendingInputEvents();
		}
		else {
			windowView.cancelPendingInputEvents();
		}

		N4AsyncExecuteData<?> data = layerData.topData;

		{
			// A record without a Layer takes the type of the nearest record below it that has one,
			// or BASE if there is none.
			LayerType type = LayerType.BASE;
			if (layerData.layer == null) {
				N4AsyncLayerData nextLayer = layerData.prevLayerData;
				while (nextLayer != null) {
					if (nextLayer.layer != null) {
						type = nextLayer.layer.m_impl_type;
						break;
					}
					nextLayer = nextLayer.prevLayerData;
				}
			}
			else {
				type = layerData.layer.getType();
			}

			// For a base-type layer with a startup view, which only the window view provides,
			// progress and errors go into the startup view's indicator instead of a popup, and the
			// method returns early.
			if (type == LayerType.BASE) {

				N4StartupUIView startupView;
				if (windowView != null) {
					startupView = windowView.getStartupUIView();
				}
				else {
					startupView = null;
				}

				if (startupView != null) {
					N4ListStateIndicatorView indicatorView = startupView.getStateIndicatorView();

					// If this layer has nothing running, the indicator shows the top layer's
					// record, or the record of the layer below. It shows nothing if that work
					// belongs to a non-base layer, which uses its own popup.
					if (data == null) {
						if (layerData != m_topLayerData) {
							data = m_topLayerData.topData;
						}
						else if (layerData.prevLayerData != null) {
							data = layerData.prevLayerData.topData;
						}

						if (data != null) {
							Layer t = data.layerData.layer;
							if (t != null && t.m_impl_type != LayerType.BASE) {
								data = null;
							}
						}
					}

					// updateView returns true only when it reset the indicator for null data. Any
					// popup this layer still has is then dismissed.
					if (updateView(indicatorView, null, data, true) && layerData.progressPopup != null) {
						layerData.progressPopup.dismissPopup();
						layerData.progressPopup = null;
						layerData.progressLayer = null;
					}

					// Example: with no block, a failed record (failureInfo set) enables the
					// actions, while a record still running keeps them disabled.
					startupView.enableActions(!m_blockStartup && (data == null || data.failureInfo != null));
					return;
				}
			}
		}

		// Nothing running on this layer: the popup is removed and the view stays free.
		if (data == null) {
			if (layerData.progressPopup != null) {
				layerData.progressPopup.dismissPopup();
				layerData.progressPopup = null;
				layerData.progressLayer = null;
			}
			return;
		}

		// The popup is created lazily and only for the top layer. A covered layer with running
		// work gets none until it is rendered again as top.
		if (layerData.progressPopup == null && m_topLayerData == layerData) {
			if (lockScreenView != null) {
				layerData.progressPopup = new N4AsyncProgressNotificationPopupView(lockScreenView.getContext());
				layerData.progressPopup.showPopup(lockScreenView);
				layerData.progressLayer = layerData.progressPopup.getAsyncLayerView();
			}
			else {
				layerData.progressPopup = new N4AsyncProgressNotificationPopupView(windowView.getContext());
				layerData.progressPopup.showPopup(windowView);
				layerData.progressLayer = layerData.progressPopup.getAsyncLayerView();
			}
		}

		N4AsyncProgressNotificationPopupView progressPopup = layerData.progressPopup;
		N4AsyncExecuteData<?> finalData = data;
		if (progressPopup != null) {

			N4ListStateIndicatorView stateIndicatorView = progressPopup.getProgressStateIndicatorView();
			updateView(stateIndicatorView, progressPopup, finalData, false);

			boolean isTopLayer;
			// Re-read under the lock because a layer may have been pushed since this method
			// started.
			synchronized (m_sync) {
				isTopLayer = m_topLayerData == layerData;
			}

			if (isTopLayer) {
				// The popup is shown immediately if any record from the top down asked for it or
				// has failed. Otherwise the layer view's loading request is used.
				if (isShowDirect(finalData)) {
					layerData.progressLayer.showDirect();
				}
				else {
					layerData.progressLayer.requestLoading();
				}

				// Example: on the window view, the slow message and its cancel button appear 30050
				// ms after the top record is first rendered.
				finalData.requestSlowMessage();
			}
		}
	}

	private static boolean isShowDirect(N4AsyncExecuteData<?> data) {
		// Walks down through prev links and returns true at the first record that has
		// showImmediatly set or has failed.
		while (data != null) {
			if (data.showImmediatly || data.failureInfo != null) {
				return true;
			}
			data = data.prev;
		}
		return false;
	}

	@SuppressWarnings("unchecked")
	private static <T> boolean updateView(N4ListStateIndicatorView indicatorView, N4AsyncProgressNotificationPopupView popup, N4AsyncExecuteData<T> data, boolean useInitMessage) {
		
		if (data == null) {
			indicatorView.reset();
			return true;
		}

		if (data.failureInfo != null) {
			// In self-service terminal mode the failure message goes to the application task
			// instead, and no retry or cancel listener is attached here.
			if (N4Factory.getInstance().getSystemLocalStorageAccess().getSelfServiceTerminalMode()) {
				String msg = data.failureInfo.message;
				N4ApplicationTask.impl_showSelfServiceTerminalDisruption(msg);
			}
			else
			{	
	
				indicatorView.setState(DataState.ERROR);
		
				AsyncFailureInfo failureInfo = data.failureInfo;
				String message = failureInfo.message;
				if (message == null) {
					message = I18N.translate("n4.ui.generic.asyncui.default.errormessage");
				}
		
				indicatorView.getTextView().setText(message);
		
				String symbol = failureInfo.icon;
				if (symbol != null) {
					indicatorView.getIconView().setIconIdentifier(symbol, true);
				}
				else {
					indicatorView.getIconView().setIconIdentifier(null, false);
				}
		
				if (popup != null) {
					// A retry listener is passed only for AsyncFailureInfoWithRetry, and a cancel
					// listener is always passed.
					popup.updateButtonArea( //
						failureInfo instanceof AsyncFailureInfoWithRetry ? new N4OnActionClickListener() {
							@Override
							public void onActionClick(View view) {
								// Clearing failureInfo makes the next render show loading again.
								// The retry handler's outcome is forwarded to failurePromise,
								// which reruns handleResult through the wrapper made there.
								PromiseHolder<T, Object> holder = data.failurePromise;
								data.failureInfo = null;
								data.failurePromise = null;
		
								AsyncFailureInfoWithRetry infoWithRetry = (AsyncFailureInfoWithRetry) failureInfo;
								Promise<T, Object> promise = (Promise<T, Object>) infoWithRetry.retryHandler.apply(infoWithRetry.data);
								promise.then(o -> {
									holder.resolve(o);
									return null;
								}, o -> {
									holder.reject(o);
									return null;
								});
		
								data.layerData.requestUIUpdate();
							}
						} : null, null, new N4OnActionClickListener() {
							@Override
							public void onActionClick(View view) {
								PromiseHolder<T, Object> holder = data.failurePromise;
								data.failureInfo = null;
								data.failurePromise = null;
		
								// AsyncCancelation passes through handleResult without being
								// displayed again, so the record is unlinked and the caller's
								// promise fails.
								holder.reject(new AsyncCancelation());
		
								data.layerData.requestUIUpdate();
							}
						});
				}
		
			}
		}
		else {
			indicatorView.setState(DataState.LOADING);

			String message;
			if (data.showSlowMessage) {
				message = data.slowMessage;
				if (message == null) {
					message = I18N.translate("n4.ui.generic.asyncui.default.slowmessage");
				}
			}
			else {
				message = data.message;
				if (message == null) {
					// The initializing text is used only for the startup view.
					if (useInitMessage) {
						message = I18N.translate("n4.ui.generic.asyncui.default.message.initializing");
					}
					else {
						message = I18N.translate("n4.ui.generic.asyncui.default.message");
					}

					// A default text is wrapped in the processing template unless it already ends
					// with an ellipsis (three dots or the single character) or with "%)".
					if (!message.endsWith("…") && !message.endsWith("...") && !message.endsWith("%)")) {
						message = I18N.translateWithParams("n4.ui.generic.asyncui.processing.message", I18N.asParameterMap("message", message));
					}
				}
			}

			indicatorView.getTextView().setText(message);

			if (popup != null) {
				// The cancel button appears only once the slow message shows. It rejects
				// executePromise, which makes the caller's promise fail; nothing here stops the
				// action itself.
				popup.updateButtonArea(null, null, data.showSlowMessage ? new N4OnActionClickListener() {
					@Override
					public void onActionClick(View view) {
						if (data.executePromise != null) {
							data.executePromise.reject(new AsyncCancelation());
						}
					}
				} : null);
			}
		}
		return false;
	}

	public void blockStartupUI(boolean block) {
		// Re-renders the base record only when the flag actually changes.
		if (m_blockStartup != block) {
			m_blockStartup = block;
			updateUI(m_baseLayerData);
		}
	}

	public void updateProgressMessage(String message) {
		// Replaces the top record's message. updateUI runs on the calling thread, which therefore
		// does the view work.
		if (m_topLayerData != null && m_topLayerData.topData != null) {
			N4AsyncExecuteData<?> data = m_topLayerData.topData;
			data.message = message;
			updateUI(m_topLayerData);
		}
	}

	public N4AsyncUI(N4WindowView windowView) {
		m_windowView = windowView;
		m_lockScreenView = null;
		// The constructing thread becomes the main thread for stackCount batching.
		m_mainThread = Thread.currentThread();
	}

	public N4AsyncUI(N4DesktopLockScreenView lockScreenView) {
		m_windowView = null;
		m_lockScreenView = lockScreenView;
		m_mainThread = Thread.currentThread();
	}

	/**
	 * One running action on a layer's stack, with prev pointing down and next pointing up. It is
	 * itself the Runnable posted for the slow-message switch, so resetSlowMessage can remove that
	 * exact callback.
	 */
	private final class N4AsyncExecuteData<T> implements Runnable {

		public N4AsyncLayerData layerData;
		public N4AsyncExecuteData<?> next;
		public N4AsyncExecuteData<?> prev;

		public boolean lockLayer;
		public String message;
		public String slowMessage;
		public boolean showImmediatly;

		public boolean showSlowMessage;
		public PromiseHolder<T, Object> executePromise;
		public PromiseHolder<T, Object> failurePromise;
		public AsyncFailureInfo failureInfo;

		public N4AsyncExecuteData(boolean lockLayer, String message, String slowMessage, boolean showImmediatly) {
			this.lockLayer = lockLayer;
			this.message = message;
			this.slowMessage = slowMessage;
			this.showImmediatly = showImmediatly;
		}

		// Schedules the switch to the slow message; delayed on the window view, immediate on the lock screen
		public void requestSlowMessage() {
			// Once the slow message is showing, no further timer is posted.
			if (showSlowMessage) {
				return;
			}

			if (m_lockScreenView != null) {
				m_lockScreenView.post(this);
			}
			else {
				m_windowView.postDelayed(this, 30000 + 50);
			}
		}

		public void resetSlowMessage() {
			// Called by suspend when the layer is covered. It removes the pending switch and goes
			// back to the normal message.
			if (m_lockScreenView != null) {
				m_lockScreenView.removeCallbacks(this);
			}
			else {
				m_windowView.removeCallbacks(this);
			}

			showSlowMessage = false;
		}

		@Override
		public void run() {
			onSlowMessage();
		}

		public void onSlowMessage() {
			// Runs from the posted callback. The re-render shows the slow text and the cancel
			// button.
			showSlowMessage = true;
			updateUI(layerData);
		}
	}

	/**
	 * Rejection value for user cancellation. handleResult never displays failures of this type.
	 */
	private static final class AsyncCancelation {}

	/**
	 * One record per pushed layer; the base record and null pushes have no Layer. It owns that
	 * layer's execution stack, its progress popup and the update counters, and is itself the
	 * Runnable posted for UI updates.
	 */
	private class N4AsyncLayerData implements Runnable {

		public final Layer layer;

		public N4AsyncLayerData prevLayerData;
		public N4AsyncLayerView progressLayer;
		public N4AsyncProgressNotificationPopupView progressPopup;

		public N4AsyncExecuteData<?> topData;
		public int stackCount = 0;
		/**
		 * Set while an update is posted and has not yet run, so further requests are dropped. It
		 * is guarded by this record's own monitor, not by m_sync.
		 */
		public boolean waitForUpdate = false;
		public boolean alreadeyUpdated = false;

		public N4AsyncLayerData(Layer layer) {
			this.layer = layer;
		}

		public void requestUIUpdate() {
			synchronized (this) {
				if (waitForUpdate) {
					return;
				}
				waitForUpdate = true;
			}

			if (m_lockScreenView != null) {
				m_lockScreenView.post(this);
			}
			else {
				m_windowView.post(this);
			}
		};

		@Override
		public void run() {
			synchronized (this) {
				// Cleared before rendering, so a request made during updateUI posts a new update.
				waitForUpdate = false;
			}
			updateUI(this);
		};

	}

	private static final String LOG_TAG = N4AsyncUI.class.getSimpleName();

	/**
	 * Builds user-facing text from an error object. Any exception inside is logged, and when no
	 * text is found the translated default error message is returned.
	 */
	public static final String getErrorMessage(Object errorObject) {
		String errorMessage = null;
		try {
			if (errorObject instanceof AsyncFailureInfo) {
				errorMessage = ((AsyncFailureInfo) errorObject).message;
			}

			boolean useDeveloperMessage = false;
			// A CDOCommandError is unwrapped to its error value before the other checks.
			if (errorObject instanceof CDOCommandError) {
				errorObject = ((CDOCommandError) errorObject).getErrorValue();
			}

			// Example: [cf1, cf2, cmdErr] gives "hint1,\nhint2", then cmdErr becomes errorObject
			// and the CommandError step below may replace that text.
			if (errorObject instanceof List<?>) {
				@SuppressWarnings("rawtypes")
				List errors = (List) errorObject;
				StringBuilder builder = null;
				for (Object obj : errors) {
					if (obj instanceof ConstraintFailure) {
						ConstraintFailure cf = (ConstraintFailure) obj;
						if (builder != null) {
							builder.append(",\n");
						}
						else {
							builder = new StringBuilder(120);
						}
						builder.append(cf.getDeveloperHint());
					}
					else if (obj != null) {
						errorObject = obj;
						break;
					}
				}

				if (builder != null) {
					errorMessage = builder.toString();
				}
			}
			else if (errorObject instanceof String) {
				errorMessage = (String) errorObject;
			}
			else if (errorObject instanceof Throwable) {
				// Throwables get the default text plus a second line from createErrorMessage.
				errorMessage = I18N.translate("n4.ui.generic.asyncui.default.errormessage");
				errorMessage += "\n" + N4UIControllerHelper.createErrorMessage(errorObject);
			}

			if (errorObject instanceof CommandError) {

				CommandError commandError = (CommandError) errorObject;

				if (commandError.catchedThrowable != null) {

					if (commandError.catchedThrowable instanceof HTTPError) {
						int statusCode = ((HTTPError) commandError.catchedThrowable).response.getStatusCode();
						// 500, 501 and 503 have their own keys and other 5xx codes share one,
						// while any other status uses the XXX key. For example, 502 maps to 5XX
						// and 404 maps to XXX.
						if (statusCode >= 500 && statusCode <= 599) {
							if (statusCode == 500) {
								errorMessage = I18N.translate("n4.ui.error.http.500");
							}
							else if (statusCode == 501) {
								errorMessage = I18N.translate("n4.ui.error.http.501");
							}
							else if (statusCode == 503) {
								errorMessage = I18N.translate("n4.ui.error.http.503");
							}
							else {
								errorMessage = I18N.translate("n4.ui.error.http.5XX");
							}
						}
						else {
							errorMessage = I18N.translate("n4.ui.error.http.XXX");
						}
					}
					else if ((commandError.catchedThrowable instanceof IOException)) {
						// Other caught throwables keep whatever text the earlier steps produced.
						errorMessage = I18N.translate("n4.ui.error.connection");
					} else if ("Can't refresh the secure token".equals(commandError.getMessage())) {
						errorMessage = I18N.translate("n4.ui.generic.asyncui.error.refreshSecureTokenError");
					} else if ("Can't refresh the secure token".equals(commandError.getMessage())) {
						errorMessage = I18N.translate("n4.ui.generic.asyncui.error.refreshSecureTokenError");
					}
				}
				else {
					ErrorCode errorCode = commandError.getCode();
					String errorDetail = commandError.getMessage();

					// These three checks map known codes and detail texts to dedicated
					// translations.
					if (ErrorCode.USER_REPRESENTATION_NOT_AUTHORIZED == commandError.getCode()) {
						errorMessage = I18N.translate("n4.ui.generic.asyncui.error.userRepresentationNotAuthorizedError");
					}
					else if ("Balance must be zero".equals(errorDetail)) {
						errorMessage = I18N.translate("n4.ui.generic.asyncui.error.CashAccount.Error.NonZeroBalance");
					}
					else if (errorDetail != null && errorDetail.startsWith("currentBookingPeriod is in status ")) {
						errorMessage = I18N.translate("n4.ui.generic.asyncui.error.account.Error.isOpen");
					}
					else {
						// Fallback: the localized error code (UNKNOWN when null) followed by ": "
						// and the detail, left unchanged if the localized text is empty. It is
						// marked so developer builds replace it.
						useDeveloperMessage = true;
						errorMessage = errorCode == null ? ErrorCode.UNKNOWN.getLocalizedString() : errorCode.getLocalizedString();
						errorDetail = commandError.getMessage();
						if (!StringHelper.isEmpty(errorMessage)) {
							errorMessage = errorMessage + ": " + errorDetail;
						}
					}
				}
			}

			if (N4Config.DEVELOPER_OPTIONS_ENABLED) {
				// With developer options, a missing or generic code-based message is replaced by
				// createErrorMessage output for the final errorObject.
				if (errorMessage == null || useDeveloperMessage) {
					errorMessage = N4UIControllerHelper.createErrorMessage(errorObject);
				}
			}
		}
		catch (Throwable t) {
			N4Log.e(LOG_TAG, t, "getErrorMessage exception: %s", t.getMessage());
		}
		return errorMessage == null ? I18N.translate("n4.ui.generic.asyncui.default.errormessage") : errorMessage;
	}
}
