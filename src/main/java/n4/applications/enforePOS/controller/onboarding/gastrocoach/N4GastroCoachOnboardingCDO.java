/*
 * Holds the choices made in the gastro onboarding flow: the enailAddress value, a contact to
 * import, the selected application, starting step, vertical and classification, plus the initial
 * flag. All setters except the one for the import contact pass a property name, the old value, the
 * new value and an assigning lambda to checkAndSetChangedValue.
 */
package n4.applications.enforePOS.controller.onboarding.gastrocoach;

import com.n4.framework.graph.applications.EnforeApplication;
import com.n4.framework.metacompany.resources.ServiceClassificationType;
import com.n4.framework.model.CustomDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.ContactRef;

import java.io.IOException;

/**
 * The initial flag is final and set only by the constructor. The int choices start at 0, the
 * object fields start at null.
 */
class N4GastroCoachOnboardingCDO extends CustomDataObject {
	private static final long serialVersionUID = 4113459795364443650L;

	private String m_enailAddress;
	private ContactRef m_importContactRef;
	private final boolean m_initial;
	private PDORef<EnforeApplication> m_selectedApplication;
	private int m_selectedStartingStep;
	private int m_selectedVertical;
	private ServiceClassificationType m_classification;
	
	N4GastroCoachOnboardingCDO(boolean initial) {
		m_initial = initial;
	}
	
	public void setEnailAddress(String enailAddress) {
		// The property name passed here must match the field name this getter pair exposes, since
		// it is the key given to checkAndSetChangedValue.
		checkAndSetChangedValue("enailAddress", m_enailAddress, enailAddress, (value) -> m_enailAddress = value);
	}
	
	public String getEnailAddress() {
		return m_enailAddress;
	}
	
	public void setImportContactRef(ContactRef importContactRef) {
		// Assigned directly, without going through checkAndSetChangedValue like the other setters.
		m_importContactRef = importContactRef;
	}
	
	public ContactRef getImportContactRef() {
		return m_importContactRef;
	}
	
	/**
	 * Read-only, because the flag is fixed by the constructor.
	 */
	public boolean getIsInitial() {
		return m_initial;
	}

	public void setSelectedApplication(PDORef<EnforeApplication> selectedApplication) {
		checkAndSetChangedValue("selectedApplication", m_selectedApplication, selectedApplication, (value) -> m_selectedApplication = value);
	}

	public PDORef<EnforeApplication> getSelectedApplication() {
		return m_selectedApplication;
	}

	/**
	 * The step ID that the flow continues with; 0 while nothing is picked.
	 */
	public void setSelectedStartingStep(int selectedStartingStep) {
		checkAndSetChangedValue("selectedStartingStep", m_selectedStartingStep, selectedStartingStep, (value) -> m_selectedStartingStep = value);
	}

	public int getSelectedStartingStep() {
		return m_selectedStartingStep;
	}

	/**
	 * 1 gastro, 2 retail, 3 service; 0 while nothing is picked.
	 */
	public void setSelectedVertical(int selectedVertical) {
		checkAndSetChangedValue("selectedVertical", m_selectedVertical, selectedVertical, (value) -> m_selectedVertical = value);
	}

	public int getSelectedVertical() {
		return m_selectedVertical;
	}

	public void setClassification(ServiceClassificationType classification) {
		// Routed through checkAndSetChangedValue under the name "classification", like the other
		// selection setters.
		checkAndSetChangedValue("classification", m_classification, classification, (value) -> m_classification = value);
	}

	public ServiceClassificationType getClassification() {
		return m_classification;
	}

	@Override
	protected N4Object _createClone(int options) {
		return null;
	}

	@Override
	public boolean looseEquals(Object other) {
		return false;
	}

	@Override
	public boolean strictEquals(Object other) {
		return false;
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
	}
}
