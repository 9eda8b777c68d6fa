/*
 * Guided-flow step where the user names the register and picks its type and sales types. It shows
 * one input section with a text field and two selection fields, each bound to an
 * N4OnboardingPOSCDO property by name. The constructor resets the default register name on the CDO
 * before any content is built. Next requires a name, at least one sales type, a register type and
 * a default currency, although this step has no currency field.
 */
package n4.applications.enforePOS.controller.onboarding;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterType;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.CollectionValueDisplayMode;
import com.n4.framework.ui_api.ui.ObjectValueDisplayDelegate;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.content.LightFormContent;
import com.n4.framework.ui_api.ui.fields.input.MultiSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;
import com.n4.framework.util.StringHelper;

import java.util.Arrays;
import java.util.Collections;

class N4OnboardingPOSRegisterStep extends GuidedFlowStepController implements N4OnboardingAbstractStep {

	private static final long serialVersionUID = -4205405386794427352L;
	
	private N4OnboardingPOSCDO m_cdo;

	N4OnboardingPOSRegisterStep(N4OnboardingPOSCDO cdo) {
		m_cdo = cdo;
		// Runs once, when the step is built, so the default name reflects thisDevice,
		// replaceChoice and referenceDevice as they are at that moment. Later changes to those
		// values do not update it unless resetDeviceName is called again.
		m_cdo.resetDeviceName();
		info = new GuidedFlowStepInfo();
	}

	@Override
	public GuidedFlowContent getContent(ContentUICapabilities capabilities) {
		InputSection section = new InputSection();
		section.title = I18N.translate("n4.applications.enforePOS.onboarding.controller.posRegister.step.section.title");
		section.description = new StructuredText(I18N.translate("n4.applications.enforePOS.onboarding.controller.posRegister.step.section.description"));
		
		InputFieldSet fieldSet = new InputFieldSet();
		section.addFieldSet(fieldSet);
		
		TextInputField name = new TextInputField();
		name.label = I18N.translate("n4.applications.enforePOS.onboarding.controller.posRegister.step.name.field.label");
		name.callToAction = I18N.translate("n4.applications.enforePOS.onboarding.controller.posRegister.step.name.field.cta");
		// Bound to "registerName", the property that resetDeviceName gives a default and then
		// clears.
		name.binding = Bindings.bidiBind(m_cdo, "registerName");
		fieldSet.addField(name);

		SingleSelectionInputField<CashRegisterType, CashRegisterType> type = new SingleSelectionInputField<CashRegisterType, CashRegisterType>();
		type.label = I18N.translate("n4.applications.enforePOS.onboarding.controller.posRegister.step.type.field.label");
		type.callToAction = I18N.translate("n4.applications.enforePOS.onboarding.controller.posRegister.step.type.field.cta");
		type.binding = Bindings.bidiBind(m_cdo, "registerType");
		type.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
		// SELF_SERVICE is offered only when N4Config.FEATUREPREVIEW_SELFSERVICE is true; otherwise
		// the list has two entries, SALES and GASTRO.
		type.options = 
				N4Config.FEATUREPREVIEW_SELFSERVICE ?
						Arrays.asList(CashRegisterType.SALES, CashRegisterType.GASTRO, CashRegisterType.SELF_SERVICE) :
						Arrays.asList(CashRegisterType.SALES, CashRegisterType.GASTRO);
		// Conversion is the identity: the chosen enum constant is the stored value.
		type.delegate = new SelectionInputFieldDelegate<SelectionInputField<CashRegisterType, CashRegisterType>, CashRegisterType, CashRegisterType>() {
			@Override
			public Promise<CashRegisterType, ?> convertToValue(SelectionInputField<CashRegisterType, CashRegisterType> selection, CashRegisterType option) {
				return Promise.when(option);
			}				
		};
		// An empty anonymous subclass, so only the interface's default behaviour applies.
		type.displayModeDelegate = new ObjectValueDisplayDelegate<SingleSelectionInputField<CashRegisterType, CashRegisterType>, CashRegisterType>() {};
		fieldSet.addField(type);
		
		MultiSelectionInputField<SalesType, SalesType> salesType = new MultiSelectionInputField<SalesType, SalesType>();
		salesType.label = I18N.translate("n4.applications.enforePOS.onboarding.controller.posRegister.step.salestype.field.label");
		salesType.callToAction = I18N.translate("n4.applications.enforePOS.onboarding.controller.posRegister.step.salestype.field.cta");
		// Binds to the live DataList, one of the two lists the CDO passes to checkForObserving.
		salesType.binding = Bindings.bindDataList(m_cdo, "registerSalesTypes");
		salesType.displayMode = CollectionValueDisplayMode.SINGLE_LINE_TEXT_ENUMERATION;
		// A fixed list of three sales types; it does not depend on the feature flag that controls
		// register types.
		salesType.options = Bindings.bindConstant(Arrays.asList(SalesType.OTC, SalesType.PICKUP, SalesType.DELIVERY));
		salesType.delegate = new SelectionInputFieldDelegate<SelectionInputField<SalesType, SalesType>, SalesType, SalesType>() {
			@Override
			public Promise<SalesType, ?> convertToValue(SelectionInputField<SalesType, SalesType> selection, SalesType option) {
				return Promise.when(option);
			}
		};
		salesType.displayModeDelegate = new CollectionValueDisplayDelegate<MultiSelectionInputField<SalesType, SalesType>, SalesType>(){};
		fieldSet.addField(salesType);
		
		// The single input section is wrapped as the only section of a light form.
		return new LightFormContent(Collections.singleton(section));
	}

	@Override
	public Promise<Void, ?> setup() {
		return Promise.when(null);
	}

	@Override
	public boolean nextEnabled() {
		// All four conditions must hold. Example: name "Front desk", sales types [OTC], type SALES
		// and currency set gives true; unchecking OTC leaves the list empty and disables Next.
		// Since resetDeviceName leaves registerName null, Next starts disabled until a name is
		// set.
		return !StringHelper.isEmpty(m_cdo.getRegisterName()) && 
				m_cdo.getRegisterSalesTypes().size() > 0 &&
				m_cdo.getRegisterType() != null &&
				m_cdo.getDefaultCurrency() != null;
	}
}
