/*
 * Decides whether a label-print dialog may open for a resource and opens it. handlePrint only acts
 * on quantity-based resources: it picks an EAN or GTIN identifier, strips leading zeroes and
 * validates it. A valid barcode opens the dialog directly. An invalid one shows a yes/no alert,
 * and "yes" opens the same dialog anyway. A resource with no product identifiers but a resource
 * identifier skips validation. isLabelPrintingAvailable is a separate configuration gate.
 */
package n4.applications.enforePOS.labelprinting;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.ProductIdentifier;
import com.n4.framework.metacompany.resources.ProductIdentifierType;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.util.BarcodeUtility;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;
import com.n4.framework.view.N4GlobalConfig;

public class N4LabelPrintingHelper {
	public static void handlePrint(ActionBase actionBase, Resource resource) {
		ProductIdentifier productIdentifier = null;

		if (resource instanceof QuantityBasedResource) {
			QuantityBasedResource quantityBasedResource = (QuantityBasedResource) resource;

			// If identifiers exist but none is EAN or GTIN, productIdentifier stays null and
			// nothing is shown. The resource-identifier branch below is not tried in that case,
			// because it belongs to the else.
			if (quantityBasedResource.getProductIdentifiers().length > 0) {
				//check all product identifiers for EAN or GTIN; the last one found is validated as barcode
				for (ProductIdentifier currentIdentifier : quantityBasedResource.getProductIdentifiers()) {
					// The loop keeps overwriting, so the last match wins. For example, with
					// identifiers [EAN, SKU, GTIN], the GTIN is the one validated.
					if (currentIdentifier.getType() == ProductIdentifierType.EAN || currentIdentifier.getType() == ProductIdentifierType.GTIN) {

						productIdentifier = currentIdentifier;
					}
				}

				if (productIdentifier != null) {
					String barcodeNumber = BarcodeUtility.getBarcodeNumberWithoutLeadingZeroes(productIdentifier.getValue());

					if (BarcodeUtility.isValidEanNumber(productIdentifier, barcodeNumber)) {
						showPrintLabelDialog(actionBase, quantityBasedResource);
					} else {
						// The user may still confirm printing with an unvalidated barcode, through
						// the alert below.
						showInvalidEANErrorPopup(actionBase, quantityBasedResource);
					}
				}
			} else if (resource.getResourceIdentifier() != null) {
				//there is no product identifier, but resource identifier is there, it might not be ean, but it has to be acceptable/usable as barcode
				showPrintLabelDialog(actionBase, quantityBasedResource);
			}
		}
	}

	private static void showInvalidEANErrorPopup(ActionBase actionBase, Resource resource) {
		String title = I18N.translate("n4.applications.enforePOS.sales.items.details.label.printing.invalid.ean.alert.title");
		String text = I18N.translate("n4.applications.enforePOS.sales.items.details.label.printing.invalid.ean.alert.text");

		PopupAlertActions actions = PopupAlertActions.getActionsYesNo();
		PopupAlert invalidEanAlert = PopupAlert.createWithTitleAndMessage(title, text, actions);
		// Only the result "yes" leads to the dialog. Any other result, and any failure (via the
		// empty failure handler), just closes the alert.
		invalidEanAlert.present(actionBase).then(result -> {
			if ("yes".equals(result)) {
				showPrintLabelDialog(actionBase, resource);
			}
			return null;
		}, Promise.emptyFailureHandler());
	}

	private static void showPrintLabelDialog(ActionBase actionBase, Resource resource) {
		N4LabelPrintViewController viewController = new N4LabelPrintViewController(resource);
		Navigation navigation = actionBase.getNavigation();
		// The dialog is stacked above whatever layer is currently on top of this action's
		// navigation, at size M.
		navigation.presentAsContextPopup(viewController, navigation.getTopLayer(), LayerSize.M, false);
	}

	public static boolean isLabelPrintingAvailable() {
		// && binds tighter than ||, so enabled developer options make printing available
		// regardless of system type or the Android-native flag.
		return N4GlobalConfig.SYSTEM_TYPE == 1 && !N4GlobalConfig.SYSTEM_IS_ANDROID_NATIVE || N4Config.DEVELOPER_OPTIONS_ENABLED;
	}
}
