/*
 * Hosts a frameset screen whose slots are filled by controllers that the subclass picks by slot
 * identifier. Setup reads the layout's slots, stores one controller per identifier, and
 * initializes and activates each controller that is a UIController. Suspend, resume and dispose
 * pass the same lifecycle step on to those controllers. All of these wait for every child promise
 * before the controller's own step finishes. invalidateSlots swaps controllers at runtime and
 * redraws the slots once the swap completes, and resume waits for any such swap first.
 */
package com.n4.framework.ui_api.app.controllers.views.frameset;

import com.n4.framework.async.Promise;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.views.ViewController;
import com.n4.framework.ui_api.app.controllers.views.ViewPresentationMode;
import com.n4.framework.ui_api.app.controllers.views.split.UsableInSplitViewTarget;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.UsableInViewSwitcher;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.HasActionMenu;
import com.n4.framework.ui_api.ui.headerandfooter.FooterArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.view.frameset.N4FramesetContentView;
import com.n4.framework.view.topbar.N4NavBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class FramesetViewController extends ViewController implements UsableInViewSwitcher,
        UsableInSplitViewTarget, HasActionMenu
{
    private static final long serialVersionUID = -9032583886024984073L;

    public abstract FramesetLayout getFramesetLayout();
    /**
     * Both default to null, which gives a slot no title and no actions.
     */
    public String getTitleForSlot(String identifier, FramesetSlotController controller) { return null; }
    public ActionItem[] getActionsForSlot(String identifier, FramesetSlotController controller) { return null; }

    public abstract FramesetSlotController getControllerForSlot(String identifier);

    public ViewPresentationMode presentationMode = ViewPresentationMode.NORMAL;

    @Override
    public void setActionMenu(ActionMenu o){ actionMenu = o; impl_updateActionMenu(); }
    @Override
    public ActionMenu getActionMenu(){ return actionMenu; }

    public ActionMenu actionMenu;

    protected final void invalidateSlots(Iterable<String> identifier) { impl_invalidateSlots(identifier); }

    protected final HeaderArea getHeaderArea()
    {
        return m_impl_headerArea;
    }
    protected final FooterArea getFooterArea()
    {
        return m_impl_footerArea;
    }

    /**
     * Does nothing before setup or after cleanup, because m_slots is null then.
     */
    private final void impl_invalidateSlots(Iterable<String> identifier)
    {
        if(null == m_slots)
        {
            return;
        }

        List<Promise<?, ?>> promises = new ArrayList<>();

        // The identifiers are read here and again later by the view, so the Iterable must be able
        // to be iterated more than once.
        for (String slotID : identifier)
        {
            FramesetSlotController current = m_slotController.get(slotID);
            FramesetSlotController newController = this.getControllerForSlot(slotID);

            // If getControllerForSlot returns the same instance, the slot is left alone and is not
            // activated or disposed again.
            if(current == newController)
                continue;

            // The new controller is activated before the old one is disposed, and both promises
            // are collected so the redraw waits for them.
            if(newController instanceof UIController)
            {
                UIController newUiController = (UIController)newController;
                newUiController.impl_init(m_impl_action, m_impl_layer, m_impl_uiStack);
                promises.add(newUiController.impl_handle_activate());
            }

            if(current instanceof UIController)
            {
                UIController uiController = (UIController)current;
                promises.add(uiController.impl_handle_dispose());
            }

            m_slotController.put(slotID, newController);

            m_slots.remove(current);
            m_slots.add(newController);
        }

        // The redraw runs only after every collected promise has settled. The promise is stored so
        // impl_resume can wait for a pending swap before it reactivates the slots.
        m_impl_invalidatePromise = this.asyncUI.execute(() -> {
            return Promise.all(promises).then(new N4UIControllerPromiseSuccessHandler<>(FramesetViewController.this, o -> {
                N4FramesetContentView view = m_impl_view;
                // The view may not be assigned yet, in which case only the controllers change.
                if(null != view)
                {
                    view.invalidateSlots(identifier);
                }
                return null;
            }), Promise.emptyAllAnyFailureHandler());
        }, null);
    }

    @Override
    protected Promise<Void, Object> impl_setup()
    {
        // Slot controllers are created only after the base setup succeeds, so they are initialized
        // with the action, layer and UI stack it prepared.
        return super.impl_setup().then(new N4UIControllerPromiseSuccessHandler<>(this, (o) -> {
            m_slots = new ArrayList<>();
            List<Promise<?, ?>> promises = new ArrayList<>();
            FramesetLayout layout = this.getFramesetLayout();

            if(null != layout)
            {
                ArrayList<SlotDefinition> slots = layout.impl_getSlots();
                // A layout with no slots added yields null here, which is treated as an empty
                // list.
                if(null == slots)
                {
                    slots = new ArrayList<>();
                }

                for (SlotDefinition slot : slots)
                {
                    String slotID = slot.identifier;
                    FramesetSlotController controller = this.getControllerForSlot(slotID);

                    if(controller instanceof UIController)
                    {
                        UIController uiController = (UIController)controller;
                        uiController.impl_init(m_impl_action, m_impl_layer, m_impl_uiStack);
                        promises.add(uiController.impl_handle_activate());
                    }

                    m_slotController.put(slotID, controller);
                    m_slots.add(controller);
                }
            }

            // The empty handlers turn the combined result into the Promise<Void, Object> that
            // setup returns.
            return Promise.all(promises).then(Promise.emptyVoidSuccessHandler(), Promise.emptyAllAnyFailureHandler());
        }), Promise.emptyFailureHandler());
    }

    @Override
    protected Promise<Void, Object> impl_suspend()
    {
        return super.impl_suspend().then(new N4UIControllerPromiseSuccessHandler<>(this, (o) -> {
            List<Promise<?, ?>> promises = new ArrayList<>();

            for(FramesetSlotController controller : m_slots)
            {
                if(controller instanceof UIController)
                {
                    UIController uiController = (UIController)controller;
                    promises.add(uiController.impl_handle_suspend());
                }
            }

            return Promise.all(promises).then(Promise.emptyVoidSuccessHandler(), Promise.emptyAllAnyFailureHandler());

        }), Promise.emptyFailureHandler());
    }

    @Override
    protected Promise<Void, Object> impl_resume()
    {
        return super.impl_resume().then(new N4UIControllerPromiseSuccessHandler<>(this, (v) -> {
            Promise<?, ?> invalidate = m_impl_invalidatePromise;
            if(null == invalidate)
            {
                // With no swap pending, an already resolved promise keeps the same chain.
                invalidate = Promise.when(null);
            }
            return invalidate.then(o -> {
                List<Promise<?, ?>> promises = new ArrayList<>();

                for (FramesetSlotController controller : m_slots)
                {
                    if (controller instanceof UIController)
                    {
                        UIController uiController = (UIController) controller;
                        promises.add(uiController.impl_handle_activate());
                    }
                }

                return Promise.all(promises).then(Promise.emptyVoidSuccessHandler(), Promise.emptyAllAnyFailureHandler());
            }, Promise.emptyFailureHandler());
        }), Promise.emptyFailureHandler());
    }

    @Override
    protected Promise<Void, Object> impl_dispose()
    {
        return super.impl_dispose().then(new N4UIControllerPromiseSuccessHandler<>(this, (o) -> {
            List<Promise<?, ?>> promises = new ArrayList<>();

            for(FramesetSlotController controller : m_slots)
            {
                if(controller instanceof UIController)
                {
                    UIController uiController = (UIController)controller;
                    promises.add(uiController.impl_handle_dispose());
                }
            }

            return Promise.all(promises).then(Promise.emptyVoidSuccessHandler(), Promise.emptyAllAnyFailureHandler());
        }), Promise.emptyFailureHandler());
    }

    @Override
    protected void impl_doCleanup()
    {
        super.impl_doCleanup();

        // Clearing the list makes any later invalidateSlots call return early.
        m_slots = null;
    }

    public FramesetSlotController impl_getSlotController(String identifier)
    {
        return m_slotController.get(identifier);
    }

    public void impl_assign_view(N4FramesetContentView view)
    {
        this.m_impl_view = view;
    }

    @Override
    public ViewPresentationMode impl_getViewPresentationMode()
    {
        return this.presentationMode;
    }

    private void impl_updateActionMenu()
    {
        // A nav bar, when one is set, takes precedence. If its weak reference has been cleared,
        // nothing is updated and the frameset view is not tried.
        if(null != m_impl_navBarView)
        {
            N4NavBarView navBar = this.m_impl_navBarView.get();
            if (null != navBar)
            {
                navBar.updateActionMenu(this);
            }
        }
        else if(null != m_impl_view)
        {
            this.m_impl_view.updateActionMenu(null, this.getActionMenu());
        }
    }

    private ArrayList<FramesetSlotController> m_slots;
    private Promise<?, ?> m_impl_invalidatePromise;

    public HeaderArea m_impl_headerArea = new HeaderArea();
    public FooterArea m_impl_footerArea = new FooterArea();

    /**
     * Maps each slot identifier to its current controller, while m_slots keeps the same
     * controllers for the lifecycle loops.
     */
    private HashMap<String, FramesetSlotController> m_slotController = new HashMap<>(12);
    private N4FramesetContentView m_impl_view;
}
