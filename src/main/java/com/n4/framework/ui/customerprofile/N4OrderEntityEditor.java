package com.n4.framework.ui.customerprofile;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.jobs.OrderAddress;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.Name;
import com.n4.framework.ui.controller.util.N4UIActionPromiseSuccessHandler;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.ActionResult;
import com.n4.framework.ui_api.app.actions.EditAction;
import com.n4.framework.ui_api.app.actions.SerializedActionState;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * An edit action that opens an order entity editor on the top navigation layer and resolves with
 * the chosen entity, optionally converted to T. Both access checking and CDO creation are
 * asynchronous, and the editor is pushed only after both resolve. The other lifecycle methods
 * resolve at once.
 */
public class N4OrderEntityEditor<T extends Object> extends EditAction<N4OrderEntityCDO,T>
{
    private N4OrderEntityCDO m_value;
    /**
     * Created in a constructor and consumed in setup; the first constructor wraps an already built
     * CDO, while the second depends on createWithEntityRef.
     */
    private Promise<N4OrderEntityCDO,?> m_cdoPromise;
    private BiConsumer<EntityRef,OrderAddress> m_completionHandler;
    /**
     * When null, the selected EntityRef itself becomes the action result.
     */
    private Function<EntityRef,Promise<T,?>> m_convertResult;
    /**
     * When null, setup skips the access check and proceeds immediately.
     */
    private Supplier<Promise<Void,?>> m_userAccessRightsSupplier;

    public N4OrderEntityEditor(Name name, int options, BiConsumer<EntityRef,OrderAddress> completionHandler)
    {
        // The options value is a combination of the N4OrderEntityEditorOptions bit flags.
        m_cdoPromise = Promise.when(new N4OrderEntityCDO(name, options));
        m_completionHandler = completionHandler;
        preferredLayerWithDynamicHeight = true;
    }

    /**
     *
     * @param rootEntity
     *            represents the initially displayed entity
     */
    public N4OrderEntityEditor(EntityRef rootEntity, OrderAddress address, int options, BiConsumer<EntityRef,OrderAddress> completionHandler)
    {
        m_cdoPromise = N4OrderEntityCDO.createWithEntityRef(rootEntity, address, options);
        m_completionHandler = completionHandler;
        preferredLayerWithDynamicHeight = true;
    }

    /**
     * Set this before setup runs, since the editor callback reads the field when editing finishes.
     */
    public void setConvertResult(
            Function<EntityRef,Promise<T,?>> convertResult)
    {
        m_convertResult = convertResult;
    }

    public void setUserAccessRightsSupplier(Supplier<Promise<Void,?>> userAccessRightsSupplier)
    {
        m_userAccessRightsSupplier = userAccessRightsSupplier;
    }

    @Override
    public void setValue(N4OrderEntityCDO value)
    {
        m_value = value;
    }

    @Override
    public N4OrderEntityCDO getValue()
    {
        return m_value;
    }

    @Override
    public Promise<ActionBase,?> setup()
    {
        // A missing supplier is replaced by a promise already resolved with null, so both paths
        // pass through the same then chain.
        Promise accessCheck = m_userAccessRightsSupplier != null ? m_userAccessRightsSupplier.get() : Promise.when((Void)null);
        return accessCheck.then((Promise.SuccessHandler<Void>)result ->
        {
            return m_cdoPromise.then(cdo ->
             {
                 // The callback receives the chosen entity, the address and a canceled flag, and
                 // returns a promise to the view controller.
                 getNavigation().getTopLayer().push(new N4OrderEntityEditorViewController(cdo, (target, address, canceled) ->
                 {
                     // if editing was canceled, cancel the action
                     if (canceled)
                     {
                         // On cancel, neither the completion handler nor the converter runs.
                         resolveCancel();
                         return Promise.when((Void)null);
                     }

                     if (m_convertResult != null)
                     {
                         return asyncUI.execute(() ->
                         {
                             // The completion handler runs only after conversion succeeds, and it
                             // runs before resolveOk; a conversion failure is absorbed by the
                             // empty failure handler, and the action is then left unresolved.
                             return m_convertResult.apply(target).then(new N4UIActionPromiseSuccessHandler<T, Void>(this, (result2) ->
                             {
                                 if (m_completionHandler != null)
                                     m_completionHandler.accept(target, address);
                                 resolveOk(result2);
                                 return null;
                             }), Promise.emptyFailureHandler());
                         }, null);
                     }
                     else
                     {
                         if (m_completionHandler != null)
                             m_completionHandler.accept(target, address);
                         // Without a converter the target itself is the result; the cast to T is
                         // unchecked under erasure and does not verify the type at run time.
                         resolveOk((T)target);
                         return Promise.when((Void)null);
                     }
                 }));

                 // Setup resolves with this action once the editor has been pushed; the final
                 // result arrives later through resolveOk or resolveCancel.
                 return this;
             }, Promise.emptyFailureHandler());
        }, Promise.emptyFailureHandler());
    }

    /**
     * The lifecycle methods from here on resolve immediately: nothing is held to release, suspend
     * or restore, and persist stores no state.
     */
    @Override
    public Promise<Void,?> dispose()
    {
        return Promise.when((Void)null);
    }

    @Override
    public String getIdentifier()
    {
        // Fixed identifier returned for every instance of this action.
        return "n4.uicomponents.customerEntityRefEditAction";
    }

    @Override
    public Promise<Void,?> suspend()
    {
        return Promise.when((Void)null);
    }

    @Override
    public Promise<ActionBase,?> resume(ActionResult value)
    {
        return Promise.when(this);
    }

    @Override
    public Promise<SerializedActionState,?> persist()
    {
        return Promise.when(null);
    }

    @Override
    public Promise<ActionBase,?> restore(SerializedActionState state)
    {
        return Promise.when(this);
    }

    @Override
    public String getOperationDescription()
    {
        return null;
    }
}
