/*
 * Shows a device list as an anchor field and, when activated, opens a context popup where several
 * devices of one service type can be picked. The field's displayed value comes from a private
 * change-tracking object that holds a copy of the caller's list binding, not from the binding
 * itself. The popup controller edits its own copy of the selection and writes to the list binding
 * only on confirm. On confirm it removes deselected devices, adds newly selected ones, refreshes
 * the mirror object and pops the popup.
 */
package n4.applications.enforePOS.controller.settings;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.organization.devices.DeviceService;
import com.n4.framework.organization.devices.DeviceServiceType;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.binding.DataListBinding;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.fields.anchor.AnchorFieldAction;
import com.n4.framework.ui_api.ui.fields.anchor.TemplateAnchorField;
import com.n4.framework.ui_api.ui.selections.section.SectionMultiSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;

import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4DeviceMultiSelectionAnchorField extends TemplateAnchorField<DataList<IDORef<Device2, ? extends DeviceService>>> {
	
	/**
	 * Caller-owned list of device references; the popup's onConfirm is the only place here that
	 * adds to or removes from it.
	 */
	private DataListBinding<IDORef<Device2, ? extends DeviceService>> m_binding;
	/**
	 * Mirror object the anchor field's own binding is attached to; it holds a copy of the device
	 * list, or null when that list is empty.
	 */
	private N4DeviceMultiSelectionAnchorFieldCDO m_cdo;
	
	/**
	 * Creates an anchor field that opens a popup for selecting several devices of the given service type.
	 */
	public N4DeviceMultiSelectionAnchorField(
			String devicesLabel, 
			String dialogCallToAction, 
			String scanNextFooterHeadline,
			String scanNextFooterMessage,
			String scanNextNotFoundHeadline,
			String scanNextNotFoundMessage, 
			DataListBinding<IDORef<Device2, ? extends DeviceService>> deviceBinding, 
			DeviceServiceType deviceServiceType, 
			ActionBase actionBase, 
			N4RegisterData registerData) {
		this.label = devicesLabel;
		// A null call-to-action falls back to a translated text with the label inserted; the
		// resulting text is also used as the popup title and is handed to the controller.
		this.callToAction = (dialogCallToAction != null)
		       ? dialogCallToAction : I18N.translateWithParams("n4.applications.enforePOS.controller.settings.selectDevice.cta", I18N.asParameterMap("label", devicesLabel));
		       
		m_binding = deviceBinding;
		actionType = AnchorFieldAction.START_TASK;
		
		m_cdo = new N4DeviceMultiSelectionAnchorFieldCDO();
		m_cdo.setValue(m_binding.getValue().stream().collect(DataList.toDataList()));
		updateAnchorBinding();
		// The field is bound to the mirror's "value" property rather than to the list binding,
		// which is why the list is copied into the mirror here and again after each confirm.
		binding = Bindings.bidiBind(m_cdo, "value");
		
		// Each activation builds a fresh controller, so the popup starts from the list binding's
		// contents at that moment rather than from an earlier popup's unconfirmed choices.
		actionHandler = devices -> {
			N4DeviceMultiSelectionAnchorFieldViewController controller = new N4DeviceMultiSelectionAnchorFieldViewController(
					deviceBinding, deviceServiceType, devicesLabel, callToAction, scanNextFooterHeadline, scanNextFooterMessage, 
					scanNextNotFoundHeadline, scanNextNotFoundMessage, registerData);
			controller.title = callToAction;
			Navigation navigation = actionBase.getNavigation();
			navigation.presentAsContextPopup(
					controller, 
					navigation.getTopLayer(), 
					LayerSize.M, 
					false);

		};
		
		// A null or empty list yields no template; otherwise all devices are joined into one line
		// of primary text.
		templateConfigProvider = devices -> {
			if (devices == null || devices.size() == 0) {
				return null;
			}
			SingleLineTemplateValue template = new SingleLineTemplateValue();
			template.setPrimaryInfo(N4TemplateConversionHelper.joinedStringFor(devices.iterator()));
			return new TemplateConfig<>(template);
		};
	}

	// To reflect the deleted devices in the cdo
	private void updateAnchorBinding() {
		// An empty list is stored as null rather than as an empty copy; any other list is
		// collected into a new DataList, so the mirror does not hold the binding's own list
		// instance.
		DataList<IDORef<Device2, ? extends DeviceService>> devices = m_binding.getValue();
		if (devices == null || devices.size() == 0) {
			m_cdo.setValue(null);
		} else {
			m_cdo.setValue(devices.stream().collect(DataList.toDataList()));
		}
	}
	
	/**
	 * Popup controller that keeps the working selection in m_selection; the list binding stays
	 * untouched until onConfirm.
	 */
	class N4DeviceMultiSelectionAnchorFieldViewController extends N4AbstractDeviceSelectionAnchorFieldViewController {
		private static final long serialVersionUID = -4252250638532966340L;

		private DataListBinding<IDORef<Device2, ? extends DeviceService>> m_binding;
		private DataList<IDORef<Device2, ? extends DeviceService>> m_selection;
		
		public N4DeviceMultiSelectionAnchorFieldViewController(
				DataListBinding<IDORef<Device2,? extends DeviceService>> deviceBinding,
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
			
			m_binding = deviceBinding;
			// Copied so that toggling devices in the popup changes only this working list; the
			// binding sees nothing unless onConfirm runs.
			m_selection = deviceBinding.getValue().stream().collect(DataList.toDataList());
		}
		
		@Override
		protected SectionSelection<?, ?> createSelection() {
			SectionMultiSelection<IDORef<Device2, ? extends DeviceService>, Device2> selection = new SectionMultiSelection<>();
			selection.options = createOptionsScope();
			selection.delegate = this;
			// Preselect only when the copied list has entries.
			if (m_selection.size() > 0) {
				selection.setSelectedValues(m_selection);
			}
			selection.onSelectionChanged.add((EventDelegateHandler2<SectionMultiSelection<IDORef<Device2, ? extends DeviceService>, Device2>, Iterable<IDORef<Device2, ? extends DeviceService>>, UIEventCause>) (
					sender, values, cause) -> {
				// Only changes caused by user interaction replace the working copy; changes with
				// any other cause are ignored.
				if (cause == UIEventCause.USER_INTERACTION) {
					m_selection = new DataList<>(values);
					updateCurrentSelectionField();
				}
			});
			return selection;
		}
		
		@Override
		protected void onConfirm() {
			DataList<IDORef<Device2, ? extends DeviceService>> bindingSelection = m_binding.getValue();
			// We have to iterate backwards over the bindingSelection so that the indexes in the DataListBinding will match
			// otherwise the wrong device can get removed!
			if (bindingSelection.size() > 0) {
				for (int index = bindingSelection.size() - 1; index >= 0; index--) {
					// Example: binding [A, B, C] and selection [A, C, D]: index 2 (C) stays, index
					// 1 (B) is removed, index 0 (A) stays; the loop below then adds D.
					if (m_selection.getByID(bindingSelection.get(index).getID()) == null) {
						m_binding.removeValue(index);
					}
				}
			}
			// Now check if any new values were selected
			for (IDORef<Device2, ? extends DeviceService> deviceReference : m_selection) {
				// A device counts as new only when its ID is absent from the list read before the
				// removals, so devices already bound and still selected are not added a second
				// time.
				if (bindingSelection.getByID(deviceReference.getID()) == null) {
					m_binding.addValue(deviceReference);
				}
			}
			// Copy the confirmed list into the mirror so the anchor field shows the new devices
			// before the popup is popped.
			updateAnchorBinding();
			getUIStack().pop();
		}

		private void updateCurrentSelectionField() {
			// no current selection field for this multi selection controller
		}
				
	}

	// Used as CDO for a DeviceMultiSelectionAnchorField
	private static class N4DeviceMultiSelectionAnchorFieldCDO extends N4Object {
		private static final long serialVersionUID = 3614818044989273946L;

		/**
		 * Selected devices, or null when none; passed to checkForObserving so the list is observed
		 * while this object is.
		 */
		private DataList<IDORef<Device2, ? extends DeviceService>> m_value;

		public DataList<IDORef<Device2, ? extends DeviceService>> getValue() {
			return m_value;
		}

		public void setValue(DataList<IDORef<Device2, ? extends DeviceService>> value) {
			// Goes through checkAndSetChangedValue under the property name "value", the same name
			// the field binding is created with.
			checkAndSetChangedValue("value", m_value, value, v -> m_value = v);
		}
		
		@Override
		protected void observingChanged(boolean observing) {
			// observe the selected device list while this object is observed
			checkForObserving(observing, "value", m_value);
			super.observingChanged(observing);
		}

		@Override
		protected N4Object _createClone(int cloneMode) {
			return null;
		}

	}
	

}
