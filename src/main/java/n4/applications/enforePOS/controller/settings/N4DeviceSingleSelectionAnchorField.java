/*
 * Shows one device as an anchor field and opens a context popup to pick or clear a single device
 * of one service type. A private change-tracking object holds the shown device and backs the
 * field's binding, while the caller's bidirectional binding receives the result. In the popup, a
 * user change stores the new device, or null when deselected, in that object and immediately
 * confirms. Confirming writes the value to the caller's binding and pops the popup, so no separate
 * confirm step is needed. The popup reads and writes the outer field's mirror object directly,
 * which is why the controller is an inner class.
 */
package n4.applications.enforePOS.controller.settings;

import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.organization.devices.DeviceService;
import com.n4.framework.organization.devices.DeviceServiceType;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.fields.anchor.AnchorFieldAction;
import com.n4.framework.ui_api.ui.fields.anchor.TemplateAnchorField;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4DeviceSingleSelectionAnchorField extends TemplateAnchorField<IDORef<Device2, ? extends DeviceService>> {
	

	/**
	 * Caller's binding; written only in the popup controller's onConfirm.
	 */
	private BidirectionalBinding<IDORef<Device2, ? extends DeviceService>> m_binding;
	/**
	 * Mirror behind the field's displayed value; it is also the popup's preselection source and
	 * the place a chosen device is stored before confirming.
	 */
	private N4DeviceSingleSelectionAnchorFieldCDO m_cdo;
	
	/**
	 * Creates an anchor field that opens a popup for selecting a single device of the given service type.
	 */
	public N4DeviceSingleSelectionAnchorField(
			String devicesLabel, 
			String dialogCallToAction, 
			String scanNextFooterHeadline,
			String scanNextFooterMessage,
			String scanNextNotFoundHeadline,
			String scanNextNotFoundMessage,
			BidirectionalBinding<IDORef<Device2, ? extends DeviceService>> deviceBinding, 
			DeviceServiceType deviceServiceType, 
			ActionBase actionHandler, 
			N4RegisterData registerData) {
		this.label = devicesLabel;
		// A null call-to-action falls back to a translated text with the label inserted; the
		// resulting text is also passed to the popup controller.
		this.callToAction = (dialogCallToAction != null)
		       ? dialogCallToAction : I18N.translateWithParams("n4.applications.enforePOS.controller.settings.selectDevice.cta", I18N.asParameterMap("label", devicesLabel));
		       
		m_binding = deviceBinding;
		actionType = AnchorFieldAction.START_TASK;
		// Each activation creates a new controller; no copy of the value is needed because
		// createSelection reads the current device from the mirror.
		this.actionHandler = device -> {
			N4DeviceSingleSelectionAnchorFieldViewController controller = new N4DeviceSingleSelectionAnchorFieldViewController(
					deviceServiceType, devicesLabel, callToAction, scanNextFooterHeadline, scanNextFooterMessage, 
					scanNextNotFoundHeadline, scanNextNotFoundMessage, registerData);
			Navigation navigation = actionHandler.getNavigation();
			navigation.presentAsContextPopup(
					controller, 
					navigation.getTopLayer(), 
					LayerSize.M, 
					false);
		};
		m_cdo = new N4DeviceSingleSelectionAnchorFieldCDO();
		// The mirror is seeded from the binding once here; within this file it changes again only
		// through the popup's selection handler.
		m_cdo.setValue(m_binding.getValue());
		binding = Bindings.bidiBind(m_cdo, "value");
		// No device gives no template; otherwise the device's name becomes the single line of
		// primary text.
		templateConfigProvider = device -> {
			if (device == null) {
				return null;
			}
			SingleLineTemplateValue template = new SingleLineTemplateValue();
			template.setPrimaryInfo(N4CoreHelper.nameFromDataObject(device));
			return new TemplateConfig<>(template);
		};
	} 


	/**
	 * Controller for the single-device popup; it also serves as the selection's delegate.
	 */
	class N4DeviceSingleSelectionAnchorFieldViewController extends N4AbstractDeviceSelectionAnchorFieldViewController
	implements SectionSelectionDelegate<IDORef<Device2, ? extends DeviceService>, Device2> {
		private static final long serialVersionUID = -4252250638532966340L;

		
		public N4DeviceSingleSelectionAnchorFieldViewController(
				DeviceServiceType deviceServiceType, 
				String devicesLabel, 
				String dialogCallToAction, 
				String scanNextFooterHeadline,
				String scanNextFooterMessage,
				String scanNextNotFoundHeadline,
				String scanNextNotFoundMessage,
				N4RegisterData registerData) {
			super(
					deviceServiceType, 
					devicesLabel, 
					dialogCallToAction, 
					scanNextFooterHeadline, 
					scanNextFooterMessage, 
					scanNextNotFoundHeadline, 
					scanNextNotFoundMessage, 
					registerData);
		}
		

		@Override
		protected SectionSelection<?, ?> createSelection() {
			SectionSingleSelection<IDORef<Device2, ? extends DeviceService>, Device2> selection = new SectionSingleSelection<>();
			selection.options = createOptionsScope();
			selection.delegate = this;
			// With deselection allowed the handler below can receive null, and that null is stored
			// in the mirror and written to the binding as an empty choice.
			selection.deselectionEnabled = true;
			if (m_cdo.getValue() != null) {
				selection.setSelectedValue(m_cdo.getValue());
			}
			selection.onSelectionChanged.add(
					(EventDelegateHandler2<SectionSingleSelection<IDORef<Device2, ? extends DeviceService>, Device2>, IDORef<Device2, ? extends DeviceService>, UIEventCause>) (
							sender, value, cause) -> {
						// Only user changes count: the mirror is updated and onConfirm runs at
						// once, so a single choice both sets the value and closes the popup.
						if (cause == UIEventCause.USER_INTERACTION) {
							m_cdo.setValue(value);
							onConfirm();
						}
			});
			return selection;
		}

		@Override
		protected void onConfirm() {
			// The selection handler has already set the mirror, so the mirror's value is what
			// reaches the caller's binding.
			m_binding.setValue(m_cdo.getValue());
			getUIStack().pop();
		}
	}
	
	
	// Used as CDO for N4DeviceSingleSelectionAnchorField
	private static class N4DeviceSingleSelectionAnchorFieldCDO extends N4Object {
		private static final long serialVersionUID = 3614818044989273946L;
		/**
		 * Currently chosen device, or null when none is set.
		 */
		private IDORef<Device2, ? extends DeviceService> m_value;

		public IDORef<Device2, ? extends DeviceService> getValue() {
			return m_value;
		}

		public void setValue(IDORef<Device2, ? extends DeviceService> value) {
			checkAndSetChangedValue("value", m_value, value, v -> m_value = v);
		}

		@Override
		protected N4Object _createClone(int cloneMode) {
			return null;
		}

	}
	
}
