package n4.applications.enforePOS.controller.search;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.query.ServiceAllServicesScope;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.PDORef;

import java.util.Collections;

/**
 * Picks services in use, those of the given sales channel when one is given, for a search
 * filter; typed text looks them up.
 */
public class N4ServiceSelectionPopupEditor extends N4SelectionPopupEditor<PDORef<Service>>
{
	private static final long serialVersionUID = -5560402587700219711L;

	private final PDORef<SalesChannel> m_salesChannel;

	/**
	 * The services offered are the same whether or not value holders are supported.
	 */
	public N4ServiceSelectionPopupEditor(DataList<PDORef<Service>> selection, PDORef<SalesChannel> salesChannel, String callToAction, String prompt, boolean supportValueHolder)
	{
		super(selection);
		m_salesChannel = salesChannel;
		field = new N4ReferenceSelectionInputField<PDORef<Service>>(selectionBinding(), createScope(null), this::createScope, callToAction, callToAction, prompt);
	}

	private ServiceAllServicesScope createScope(String lookup)
	{
		ServiceAllServicesScope scope = new ServiceAllServicesScope();
		scope.conditionsIsDisabled = Boolean.FALSE;
		scope.conditionsIsInternal = Boolean.FALSE;
		if (m_salesChannel != null)
			scope.conditionsSalesChannel = Collections.singletonList(m_salesChannel);
		if (lookup != null)
			scope.setGeneralLookupFilter(lookup);
		scope.addSort("name");
		return scope;
	}
}
