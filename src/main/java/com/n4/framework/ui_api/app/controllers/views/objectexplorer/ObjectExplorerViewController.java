/*
 * Base controller for an object explorer: subclasses supply content for each numbered slot and may
 * override per-slot and content-area hooks. The controller reaches its N4ObjectExplorerContentView
 * only through a weak reference set by impl_attachView, and the invalidation calls forward to that
 * view. An optional content-area ContentViewController is swapped in impl_handleUpdateContentArea,
 * and from then on its suspend, resume and dispose are each chained after this controller's own
 * step.
 */
package com.n4.framework.ui_api.app.controllers.views.objectexplorer;

import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.views.ViewController;
import com.n4.framework.ui_api.app.controllers.views.ViewPresentationMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.UsableInViewSwitcher;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.HasActionMenu;
import com.n4.framework.ui_api.ui.content.objectexplorer.ObjectExplorerSlotContent;
import com.n4.framework.ui_api.ui.headerandfooter.FooterArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.view.N4UIPromiseSuccessHandler;
import com.n4.framework.view.objectexplorer.N4ObjectExplorerContentView;

import java.lang.ref.WeakReference;

public abstract class ObjectExplorerViewController extends ViewController implements UsableInViewSwitcher, HasActionMenu {

	private static final long serialVersionUID = 2120651808511234951L;


	/**
	 * Subclasses must supply the content for each slot; the slot index and the collection are the
	 * only inputs passed here.
	 */
	public abstract ObjectExplorerSlotContent<?> getContentForSlot(int slotIndex, Iterable<?> collection);
	
	
	@Override
	public void setActionMenu(ActionMenu actionMenu) {
		this.actionMenu = actionMenu;
	}
	
	@Override
	public ActionMenu getActionMenu() {
		return actionMenu;
	}

	public ViewPresentationMode presentationMode = ViewPresentationMode.NORMAL;
	public ObjectExplorerSlotWidth slotWidth = ObjectExplorerSlotWidth.M;
	public ActionMenu actionMenu;
	

	public ActionItem[] getActionsForSlot(int slotIndex) {
		return null;
	}
	
	/**
	 * may return null if no prompt should be displayed for the given slot
	 */
	public StructuredText getPromptForSlot(int slotIndex) {
		return null;
	}
	
	public String getTitleForSlot(int slotIndex) {
		return null;
	}


	/**
	 * Default is NONE. getContentAreaController likewise defaults to null, and in that case
	 * impl_handleUpdateContentArea passes getContentAreaPrompt to the view instead of a
	 * controller.
	 */
	public ContentAreaLocation getContentAreaLocation() {
		return ContentAreaLocation.NONE;
	}
	
	public ContentViewController getContentAreaController() {
		return null;
	}
	
	/**
	 * Delegates to a static helper that returns null, so the default prompt is null.
	 */
	public StructuredText getContentAreaPrompt() {
		return impl_getContentAreaPrompt();
	}
	
	/**
	 * Public invalidation entry points; each forwards to an impl_ method that does nothing when no
	 * view is attached or it has been collected.
	 */
	public final void invalidateContentArea() {
		impl_invalidateContentArea();
	}


	public final void invalidateSlotWidth() {
		impl_invalidateSlotWidth();
	}
	
	public final void invalidateFromSlot(int slotIndex) {
		impl_invalidateFromSlot(slotIndex);
	}
	
	
	// --------------------------------------------------------------------------
	// -Private stuff
	// --------------------------------------------------------------------------

	@Override
	protected Promise<Void, Object> impl_suspend() {
		// Without a content-area controller only the base suspend runs. Otherwise the child's
		// suspend starts only after the base suspend succeeds, and the returned promise resolves
		// after both. It rejects with the base failure, in which case the child is never
		// suspended, or with the child's failure.
		if (m_impl_contentAreaViewController == null) {
			return super.impl_suspend();
		} else {
			
			PromiseHolder holder = new PromiseHolder();

			super.impl_suspend().then(sv -> {
				m_impl_contentAreaViewController.impl_handle_suspend().then(csv -> {
						holder.resolve(null);
						return null;
					}, cf -> {
						holder.reject(cf);
						return null;
					});
				
				return null;
			}, sf -> {
				holder.reject(sf);
				return null;
			});
			
			return holder.promise;
		}
	}
	
	
	@Override
	protected Promise<Void, Object> impl_resume() {
		// Same chaining as impl_suspend, but the content-area controller is brought back through
		// impl_handle_activate.
		if (m_impl_contentAreaViewController == null) {
			return super.impl_resume();
		} else {
			
			PromiseHolder holder = new PromiseHolder();

			super.impl_resume().then(sv -> {
				m_impl_contentAreaViewController.impl_handle_activate().then(csv -> {
					holder.resolve(null);
					return null;
				}, cf -> {
					holder.reject(cf);
					return null;
				});
				
				return null;
			}, sf -> {
				holder.reject(sf);
				return null;
			});
			
			return holder.promise;
		}
	}
	
	@Override
	protected Promise<Void, Object> impl_dispose() {
		// Same chaining for disposal: the base dispose completes before the content-area
		// controller's impl_handle_dispose is started.
		if (m_impl_contentAreaViewController == null) {
			return super.impl_dispose();
		} else {
			
			PromiseHolder holder = new PromiseHolder();
			
			super.impl_dispose().then(sv -> {
				m_impl_contentAreaViewController.impl_handle_dispose().then(csv -> {
					holder.resolve(null);
					return null;
				}, cf -> {
					holder.reject(cf);
					return null;
				});
				
				return null;
			}, sf -> {
				holder.reject(sf);
				return null;
			});
			
			return holder.promise;
		}
	}
	
	@Override
	protected void impl_doCleanup() {
		super.impl_doCleanup();
		
		// Clearing the reference after base cleanup drops the content-area controller, so later
		// lifecycle overrides take the plain super path.
		m_impl_contentAreaViewController = null;
	}

	
	
	// method dispatching via weak ref to the content view
	
	private final void impl_invalidateFromSlot(int slotIndex) {
		N4ObjectExplorerContentView view = impl_getContentView();
		if (view != null) {
			view.invalidateFromSlot(slotIndex);
		}
	}
	
	public final void impl_invalidateContentArea() {
		N4ObjectExplorerContentView view = impl_getContentView();
		if (view != null) {
			// The update is posted rather than run directly; without a live view nothing is
			// scheduled and the content area stays as it was.
			view.post( () -> { impl_handleUpdateContentArea(); } );
		}
	}
	
	/**
	 * Swaps the content area controller for the one returned by getContentAreaController,
	 * initialising and activating a new one and disposing the previous one
	 */
	public final void impl_handleUpdateContentArea() {
		//this is posted to the view, so it runs on the UI thread
		
		//nothing to do once disposed
		if (m_impl_state == UIController.UIControllerState.DISPOSED) {
			return;
		}
		
		
		// Worked example: with A current and B returned, B is initialised with this controller's
		// action, layer and UI stack and then activated. A is disposed and B becomes current at
		// once, but the view receives B only after its activation succeeds. If null is returned,
		// the view gets the prompt at once and A is disposed.
		N4ObjectExplorerContentView contentView = impl_getContentView();
		if (contentView != null) {
			
			//new contentviewcontroller or null
			ContentViewController newContentAreaViewController = getContentAreaController();
			
			//if new content then init, activate
			if (newContentAreaViewController != null) {
				// Returning the same controller again triggers no init, activation or view update.
				if (newContentAreaViewController != m_impl_contentAreaViewController) {
					newContentAreaViewController.impl_init(m_impl_action, m_impl_layer, m_impl_uiStack);
					
					newContentAreaViewController
						.impl_handle_activate()
						.then(new N4UIPromiseSuccessHandler<>(impl_getSyncView(), new Promise.SuccessHandler<Void>() {

							@Override
							public Object success(Void result) {
								
								// Runs through N4UIPromiseSuccessHandler with impl_getSyncView; if
								// activation fails, the empty failure handler is used and
								// updateContentArea is not called.
								contentView.updateContentArea(newContentAreaViewController, null);
								
								return null;
							}
						}),
						Promise.emptyFailureHandler());
				}
			} else {
				contentView.updateContentArea(null, getContentAreaPrompt());
			}
			

			//if any existing content then dispose
			if (newContentAreaViewController != m_impl_contentAreaViewController) {
				if (m_impl_contentAreaViewController != null) {
					// The old controller's dispose promise is neither awaited nor checked.
					m_impl_contentAreaViewController.impl_handle_dispose();
				}

				// The new controller becomes current before its activation completes, so a
				// repeated update that returns it again skips initialisation.
				m_impl_contentAreaViewController = newContentAreaViewController;
			}
		}
	}
	
	public final void impl_invalidateSlotWidth() {
		N4ObjectExplorerContentView view = impl_getContentView();
		if (view != null) {
			view.invalidateSlotWidth();
		}
	}
	
	
	private ContentViewController m_impl_contentAreaViewController;

	
	private WeakReference<N4ObjectExplorerContentView> m_impl_content_view;

	public HeaderArea m_impl_headerArea = new HeaderArea();
	public FooterArea m_impl_footerArea = new FooterArea();

	
	protected final HeaderArea getHeaderArea() {
		return m_impl_headerArea;
	}
	
	protected final FooterArea getFooterArea() {
		return m_impl_footerArea;
	}

	
	public final void impl_attachView(N4ObjectExplorerContentView view) {
		m_impl_content_view = new WeakReference<N4ObjectExplorerContentView>(view);
	}
	
	private final N4ObjectExplorerContentView impl_getContentView() {
		WeakReference<N4ObjectExplorerContentView> view = m_impl_content_view;
		if (view != null) {
			return view.get();
		}
		return null;
	}
	
	
	private static final StructuredText impl_getContentAreaPrompt() {
		return null;
	}
	
	@Override
	public ViewPresentationMode impl_getViewPresentationMode() {
		return presentationMode;
	}
}
