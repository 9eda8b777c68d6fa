package n4.applications.enforePOS.controller.search;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.query.TimeBasedResourceAllTimeBasedResourcesScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;

import java.util.Collections;

/**
 * Picks the people and equipment that provide services, those of the given service location when
 * one is given, for a search filter; typed text looks them up.
 */
public class N4ProviderOrRecordedForSelectionPopupEditor extends N4SelectionPopupEditor<PDORef<PersistableDataObject>>
{
	private static final long serialVersionUID = 2205637606386457227L;

	private final PDORef<ServiceLocation> m_serviceLocation;

	/**
	 * The providers offered are the same whatever the last two flags say.
	 */
	public N4ProviderOrRecordedForSelectionPopupEditor(DataList<PDORef<PersistableDataObject>> selection, PDORef<ServiceLocation> serviceLocation,
			String callToAction, String prompt, boolean canHaveMultiple, boolean supportValueHolder)
	{
		super(selection);
		m_serviceLocation = serviceLocation;
		field = new N4ReferenceSelectionInputField<PDORef<PersistableDataObject>>(selectionBinding(), createScope(null), this::createScope, callToAction, callToAction, prompt);
	}

	private TimeBasedResourceAllTimeBasedResourcesScope createScope(String lookup)
	{
		TimeBasedResourceAllTimeBasedResourcesScope scope = new TimeBasedResourceAllTimeBasedResourcesScope();
		scope.conditionsIsDisabled = Boolean.FALSE;
		scope.conditionsIsInternal = Boolean.FALSE;
		if (m_serviceLocation != null)
			scope.conditionsServiceLocation = Collections.singletonList(m_serviceLocation);
		if (lookup != null)
			scope.setGeneralLookupFilter(lookup);
		scope.addSort("name");
		return scope;
	}
}
