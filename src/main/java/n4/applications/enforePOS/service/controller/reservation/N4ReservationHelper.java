/*
 * Builds the location selector used on reservation screens. createServiceLocationSwitcher offers
 * the context's locations only when there are at least two. It binds the field to the context's
 * currentServiceLocationRef property. On user selections it updates the context first and then
 * calls the supplied handler.
 */
package n4.applications.enforePOS.service.controller.reservation;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.ui_api.ui.toolbar.input.N4InputFieldComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.view.N4GlobalConfig;

import java.util.function.Consumer;

/**
 * Helper class for creating standard components related to reservation
 *
 */
public class N4ReservationHelper
{
	/**
	 * Create the site switcher
	 * 
	 * @param context context that contains the locations
	 * @param changeHandler consumer that will be invoked with the new site
	 * @return the component, or null if there are not at least two locations
	 */
	public static final N4InputFieldComponent createServiceLocationSwitcher  (N4ReservationContext context, Consumer<PDORef<ServiceLocation>> changeHandler)
	{
		DataList<PDORef<ServiceLocation>> options = context.getLocations();
		// With zero or one location no switcher is built and null is returned, so callers must
		// handle null.
		if (options != null && options.size() > 1)
		{
			SingleSelectionInputField siteSwitcher = createServiceLocationSwitcherInputField (options);
			// The two-way binding keeps the field and the context's current location ref in step;
			// the property name must match the one used in the context.
			siteSwitcher.binding = Bindings.bidiBind (context, "currentServiceLocationRef");
			siteSwitcher.onSelectionChanged.add((EventDelegateHandler2<SingleSelectionInputField, PDORef, UIEventCause>) (ctx, newSelection, cause) ->
			{
				// Only selections from user interaction reach the context and the handler; other
				// causes are ignored.
				if (cause == UIEventCause.USER_INTERACTION)
				{
					// The context is updated first, so storage and the cleared caches are in place
					// before the handler reloads anything.
					context.updateServiceLocation (newSelection);
					changeHandler.accept(newSelection);
				}
			});
			N4InputFieldComponent siteSwitcherComponent = new N4InputFieldComponent ();
			siteSwitcherComponent.inputField = siteSwitcher;
			// Mobile mode uses the medium input size; otherwise the large one is used.
			if (N4GlobalConfig.USE_MOBILE_MODE)
				siteSwitcherComponent.inputSize = ItemSize5.M;
			else
				siteSwitcherComponent.inputSize = ItemSize5.L;
			
			return siteSwitcherComponent;
		}	
		return null;
	}
	
	/**
	 * Create the input field for the site switcher
	 * @param options the list of options
	 * @return the new input field
	 */
	public static final SingleSelectionInputField<PDORef<ServiceLocation>, PDORef<ServiceLocation>> createServiceLocationSwitcherInputField (DataList<PDORef<ServiceLocation>> options)
	{
		SingleSelectionInputField<PDORef<ServiceLocation>, PDORef<ServiceLocation>> siteSwitcher = new SingleSelectionInputField<PDORef<ServiceLocation>, PDORef<ServiceLocation>> ();
		siteSwitcher.options = options;
		siteSwitcher.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
		siteSwitcher.callToAction = I18N.translate ("n4.applications.enforePOS.register.selection.seatSelectionField.callToAction");
		siteSwitcher.labelIcon = "location";
		siteSwitcher.delegate = new SelectionInputFieldDelegate<SelectionInputField<PDORef<ServiceLocation>, PDORef<ServiceLocation>>, PDORef<ServiceLocation>, PDORef<ServiceLocation>> ()
		{				
			@Override
			public Promise<PDORef<ServiceLocation>, ?> convertToValue (SelectionInputField<PDORef<ServiceLocation>, PDORef<ServiceLocation>> comp, PDORef<ServiceLocation> selectedElement)
			{
				// The options are already the values, so a selection converts to itself and
				// resolves at once.
				return Promise.when(selectedElement);
			}				
		};		
		return siteSwitcher;
	}	
}
