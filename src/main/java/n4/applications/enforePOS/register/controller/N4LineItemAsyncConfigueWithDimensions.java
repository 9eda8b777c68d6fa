package n4.applications.enforePOS.register.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.controllers.UIController;

/**
 * Promise executor that adds one line item to the order once its resource and the line item are
 * at hand. A resource with variant dimensions (variant defining features or variants) gets the
 * configure flow for the line item, so the variant is picked there; any other line item is added
 * as it is. The promise settles once the line item is added or the flow is left.
 */
abstract class N4LineItemAsyncConfigueWithDimensions implements Promise.PromiseExecutor<Void, Object> {
    final N4RegisterOrderViewController orderController;
    final UIController syncController;

    N4LineItemAsyncConfigueWithDimensions(N4RegisterOrderViewController orderController, UIController syncController) {
        this.orderController = orderController;
        this.syncController = syncController;
    }

    protected abstract Promise<Resource, Object> getResourcePromise();

    protected abstract Promise<LineItemCDO, Object> getLineItem();

    @Override
    public void execute(Promise<Void, Object> promise, Promise.PromiseFunction<Void> success, Promise.PromiseFunction<Object> failure) {
        getResourcePromise().then(resource -> getLineItem().then(new N4UIControllerPromiseSuccessHandler<LineItemCDO, Void>(syncController, lineItem -> {
            if (resource != null && (resource.getVariantDefiningFeatureDefinitions().size() > 0 || resource.getVariantsCount() > 0)) {
                return orderController.configureLineItemWithFlow(lineItem, resource, lineItem.getPdo().getSalesType(), null,
                        false, false, null, null);
            }
            return orderController.addLineItem2(lineItem);
        }), Promise.emptyFailureHandler()), Promise.emptyFailureHandler()).then(v -> {
            success.call(null);
            return null;
        }, e -> {
            failure.call(e);
            return e;
        });
    }
}
