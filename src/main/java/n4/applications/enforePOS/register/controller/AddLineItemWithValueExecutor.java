/*
 * Opens a calculator popup where the user enters a value for a resource, then adds a line item
 * with that value. The promise settles when the add finishes, when the add is skipped for a zero
 * value, or when the calculator is canceled. The value arrives through a callback from the
 * calculator controller. On the skip and cancel paths the handler, when one is given, receives
 * null.
 */
package n4.applications.enforePOS.register.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.view.util.N4UIUtilities;

import java.math.BigDecimal;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

class AddLineItemWithValueExecutor implements Promise.PromiseExecutor<Void, Object> {
    final N4RegisterOrderViewController orderController;
    final int mode;
    final UnitOfMeasure unit;
    final Resource resource;
    final SalesType salesType;
    final List assemblyLocations;
    final Consumer handler;

    AddLineItemWithValueExecutor(N4RegisterOrderViewController orderController, int mode, UnitOfMeasure unit, Resource resource, SalesType salesType, List assemblyLocations, Consumer handler) {
        this.orderController = orderController;
        this.mode = mode;
        this.unit = unit;
        this.resource = resource;
        this.salesType = salesType;
        this.assemblyLocations = assemblyLocations;
        this.handler = handler;
    }

    @Override
    public void execute(Promise<Void, Object> promise, Promise.PromiseFunction<Void> success, Promise.PromiseFunction<Object> failure) {
        int finalMode = mode;
        UnitOfMeasure measure = unit;

        // The calculator calls this with the entered amount. Its second argument, the keypad mode,
        // is ignored; the mode passed to the constructor is used instead.
        BiConsumer consumer = (BiConsumer<BigDecimal, N4RegisterCalculatorController.N4CalculatorKeyPadMode>) (decimal, mode) -> {
            // A zero amount adds nothing unless the mode is 6 or 2. For example, entering 0 in
            // mode 6 still adds a line, while 0 in mode 1 only calls the handler with null and
            // succeeds.
            if(!N4UIUtilities.isZero(decimal) || 6 == finalMode || 2 == finalMode) {
                orderController.addLineItemWithValue(finalMode, decimal, resource, salesType, assemblyLocations, handler)
                        .then(v -> {
                            success.call(null);
                            return null;
                        }, o -> {
                            failure.call(o);
                            return o;
                        });
            } else {
                if (handler != null) {
                    handler.accept(null);
                }

                success.call(null);
            }
        };

        N4RegisterCalculatorController controller = new N4RegisterCalculatorController(finalMode, measure, true, consumer);
        controller.showHeader(orderController.m_data.data.getOrder(), orderController.m_data.orderLineItemFromResource(resource));
        // Cancel resolves the promise as success, not failure, so anything chained on it still
        // continues after the calculator is dismissed.
        controller.setCancelationHandler(() -> {
            if (handler != null)
                handler.accept(null);

            success.call(null);
        });

        // The popup opens over the current top layer at medium size. execute returns at once, and
        // the promise stays pending until one of the callbacks above fires.
        Navigation navigation = orderController.getAction().getNavigation();
        navigation.presentAsContextPopup(controller, navigation.getTopLayer(), LayerSize.M, false);
    }
}
