/*
 * Runs a product-only barcode scanner for inventory work and counts scanned products in a header.
 * Each scan result is handed to the caller's barcode handler through the delegate. When the
 * promise resolves to a QuantityBasedResource, the counter rises and the header text is rebuilt.
 * Scanned quantity-based resources get an inventory footer template and can be activated for the
 * optional configure handler. The header is bound to the headerValue property, which setup fills
 * before attaching the header.
 */
package n4.applications.enforePOS.inventory.controller.list;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.model.N4Object;
import com.n4.framework.ui.controller.barcode.N4BarcodeMode;
import com.n4.framework.ui.controller.barcode.N4BarcodeResult;
import com.n4.framework.ui.controller.barcode.N4BarcodeScannerViewController;
import com.n4.framework.ui.templates.generic.CenteredLabelTemplateValue;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;

import java.util.function.BiFunction;
import java.util.function.Consumer;

public class N4InventoryScanViewController extends N4BarcodeScannerViewController<N4Object> {
	private static final long serialVersionUID = 6469945296590321337L;

	private N4Object m_headerValue;
	/**
	 * Products counted by this controller; starts at 0 and is only ever incremented.
	 */
	private int m_productsScanned;
	/**
	 * Caller's handler that turns a scan into the scanned object; called from
	 * onHandleScannedResult with this controller as the second argument.
	 */
	private BiFunction<N4BarcodeResult, UIController, Promise<N4Object, ?>> m_barcodeHandler;

	public N4InventoryScanViewController(BiFunction<N4BarcodeResult, UIController, Promise<N4Object, ?>> barcodeHandler,
			Consumer<QuantityBasedResource> configureHandler) {
		super(N4BarcodeMode.PRODUCTS_ONLY, null, new N4BarcodeScannerDelegate<N4Object>() {
			@Override
			public Promise<N4Object, ?> onHandleBarcodeResult(N4BarcodeResult barcodeResult,
					N4BarcodeScannerViewController<N4Object> barcodeScanner) {
				// An anonymous class created inside the super(...) call cannot refer to this, so
				// the scanner argument is cast back to this class to reach the private handler.
				return ((N4InventoryScanViewController) barcodeScanner).onHandleScannedResult(barcodeResult);
			}

			@Override
			public TemplateConfig<N4Object> getTemplateConfigForScannedItem(N4Object item,
					N4BarcodeScannerViewController<N4Object> barcodeScanner) {
				if (item instanceof QuantityBasedResource) {
					return new TemplateConfig<>("InventoryScannerFooter");
				}
				return null;
			}
			
			
			@Override
			public boolean canActivateScannedItem(N4Object item,
					N4BarcodeScannerViewController<N4Object> barcodeScanner) {
				// Activation is allowed only when a configure handler was given and the item is a
				// quantity-based resource; handleActivateScannedItem itself does not check for a
				// missing handler.
				return configureHandler != null && item instanceof QuantityBasedResource;
			}

			@Override
			public void handleActivateScannedItem(N4Object item,
					N4BarcodeScannerViewController<N4Object> barcodeScanner) {
				configureHandler.accept((QuantityBasedResource)item);
			}
		});

		m_barcodeHandler = barcodeHandler;
	}

	private Promise<N4Object, ?> onHandleScannedResult(N4BarcodeResult barcodeResult) {
		// Example: scanning two products and one object of another type leaves the count at 2; the
		// resolved item is passed on unchanged, and failures go to an empty failure handler
		// without touching the count.
		return m_barcodeHandler.apply(barcodeResult, this).then(item -> {
			if (item instanceof QuantityBasedResource) {
				m_productsScanned++;
				updateHeaderValue();
			}
			return item;
		}, Promise.emptyFailureHandler());
	}

	private void updateHeaderValue() {
		CenteredLabelTemplateValue countTemplate = new CenteredLabelTemplateValue();
		countTemplate.setText(I18N.translateWithParams(
				"n4.ui.sharedappcomponents.resources.controller.barcodeScanViewController.productsScanned",
				I18N.asParameterMap("count", m_productsScanned)));
		setHeaderValue(countTemplate);
	}

	public void setHeaderValue(N4Object item) {
		// Registers the change under "headerValue", the property name the header binding in setup
		// uses.
		checkAndSetChangedValue("headerValue", m_headerValue, item, v -> m_headerValue = item);
	}

	public N4Object getHeaderValue() {
		return m_headerValue;
	}

	@Override
	public Promise<Void, ?> setup() {
		// Filled before the header is built so the header starts with a count text, 0 on the first
		// setup.
		updateHeaderValue();
		Header<N4Object> header = new Header<>();
		header.value = Bindings.bind(this, "headerValue");
		header.delegate = new HeaderDelegate<Header<N4Object>, N4Object>() {
		};
		getHeaderArea().setHeader(header);
		return super.setup();
	}

}
