/*
 * Lets the user choose the product for a voucher through a resource object picker. Both conversion
 * paths of the base picker feed into one step: once a Resource is resolved, the voucher's line
 * item is cleared. If the resource has variants or options, a configure-product popup is
 * scheduled, and the line item it produces is written back into the same voucher data object.
 */
package n4.applications.enforePOS.register.controller.voucher;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.ui.resourcemodule.N4ResourceObjectPickerDelegate;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.app.N4EnforePOSApplication;
import n4.applications.enforePOS.register.controller.lineitem.N4ConfigureProductAction;

public class N4VoucherProductObjectPickerDelegate extends N4ResourceObjectPickerDelegate<Resource> {

   private ActionBase m_action;
   private N4VoucherCDO m_cdo;

   public N4VoucherProductObjectPickerDelegate(ActionBase action, N4VoucherCDO cdo) {
      super();
      m_action = action;
      m_cdo = cdo;
   }

   @Override
   public Promise<Resource, ?> convertToTarget(ObjectPicker<Resource, Object> source, Object value) {
      return convertWithOptionsAndVariants(super.convertToTarget(source, value));
   }

   @Override
   public Promise<Resource, ?> convertToValue(ObjectPicker<Resource, Object> source, Object currentTarget, Object newLabel) {
      return convertWithOptionsAndVariants(super.convertToValue(source, currentTarget, newLabel));
   }

   /**
    * The resolved resource is returned unchanged; only side effects on the voucher and the
    * scheduled popup are added.
    */
   private Promise<Resource, ?> convertWithOptionsAndVariants(Promise<Resource, ?> promise) {
      return promise.then(p -> {
         if (needsResourceConfiguration(p)) {
            // The popup is scheduled through the action with a 75 ms delay instead of being opened
            // inside the promise callback.
            m_action.impl_postCallbackDelayed(() -> startConfigureFlow(p), 75L);
         }
         // Runs synchronously, before the delayed popup, so a line item from an earlier pick never
         // stays attached to a newly chosen product.
         m_cdo.setProductLineItem(null);
         return p;
      }, Promise.emptyFailureHandler());
   }

   private void startConfigureFlow(Resource resource) {
      N4EnforePOSApplication app = (N4EnforePOSApplication) m_action.getApplication();
      N4ConfigureProductAction action;
      // The callback stores the configured item on the voucher; the voucher's name logic then
      // prefers that item's resource over productResource.
      action = new N4ConfigureProductAction(N4ApplicationData.getInstance(), app.getSalesModule().getRegisterData(), resource, null, false, false, lineItemCDO -> {
         m_cdo.setProductLineItem(lineItemCDO);
      });
      action.invokeAsPopup(LayerSize.S, false);
   }

   /**
    * True as soon as any one of the four collections or counts is non-empty, checked in the order
    * shown.
    */
   private static boolean needsResourceConfiguration(Resource resource) {
      if (resource.getVariantDefiningFeatureDefinitions().size() > 0) {
         return true;
      }
      if (resource.getVariantsCount() > 0) {
         return true;
      }
      if (resource.getAvailableOptionGroups().size() > 0) {
         return true;
      }
      if (resource.getAvailableOptions().size() > 0) {
         return true;
      }
      return false;
   }

}
