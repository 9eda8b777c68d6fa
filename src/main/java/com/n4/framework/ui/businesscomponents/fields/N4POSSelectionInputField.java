/*
 * Builds a single-selection field of service locations for a point of sale. The constructor picks
 * the option source from the current staff member: a non-owner whose staff role is active staff
 * and who has additional service locations gets only those, fetched together and sorted by place
 * name. Anyone else gets a query over all service locations, sorted the same way. The field acts
 * as its own display and selection delegate, and each chosen option is the value itself.
 */
package com.n4.framework.ui.businesscomponents.fields;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.StaffRole;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.query.ServiceLocationAllServiceLocationsScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.query.InMemoryScope;
import com.n4.framework.ui_api.ui.ObjectValueDisplayDelegate;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4MultiFetchHelper;

import java.util.ArrayList;
import java.util.List;

/*
 * Generic POS selection field. Active staff without the owner role can only
 * select from the additional service locations of their staff role, if any
 * are configured; otherwise all service locations are offered.
 */
public class N4POSSelectionInputField extends SingleSelectionInputField<ServiceLocation, ServiceLocation> implements
        ObjectValueDisplayDelegate<SingleSelectionInputField<ServiceLocation, ServiceLocation>, ServiceLocation>,
        SelectionInputFieldDelegate<SelectionInputField<ServiceLocation, ServiceLocation>, ServiceLocation, ServiceLocation>{
	public N4POSSelectionInputField() {
		DataList<PDORef<ServiceLocation>> additionalServiceLocations = null;
		
		PDORef<IndividualContact> currentStaff = N4Factory.getInstance().getUserConfig().getCurrentStaff();
		// The owner role check treats null as not owner, so only an explicit true skips the
		// restriction.
		if (currentStaff.getObject() != null && !Boolean.TRUE.equals(currentStaff.getObject().getOwnerRole())) {
            StaffRole staffRole = currentStaff.getObject().getStaffRole();
            if (staffRole != null && Boolean.TRUE.equals(staffRole.getIsActiveStaff())) {
                additionalServiceLocations = staffRole.getAdditionalServiceLocations();
            }
        }

        // An empty list is treated like none, so the field then offers all service locations.
        if (additionalServiceLocations != null && additionalServiceLocations.size() > 0) {
            List<ServiceLocation> serviceLocations = new ArrayList<>(additionalServiceLocations.size());
            N4MultiFetchHelper multiFetchHelper = new N4MultiFetchHelper();
            for (PDORef<ServiceLocation> ref : additionalServiceLocations) {
                // Each callback adds its location as it resolves, so the list order depends on
                // arrival and is sorted only after the whole fetch completes.
                multiFetchHelper.get(ref, res -> {
                    serviceLocations.add(res);
                    return Promise.success(null);
                });
            }
            options = InMemoryScope.createWithPromiseOfList(multiFetchHelper.fetch().then(res -> {
                // String.compareTo orders by character code, so capitals come before lower case,
                // e.g. "Zurich" sorts before "amsterdam".
                serviceLocations.sort((o1, o2) -> o1.getPlace().getName().compareTo(o2.getPlace().getName()));
                return serviceLocations;
            }, Promise.emptyFailureHandler()));
		} else {
			ServiceLocationAllServiceLocationsScope allServiceLocations = new ServiceLocationAllServiceLocationsScope();
	        allServiceLocations.addSort("place.name");
	        options = allServiceLocations;
		}
        label = I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.identityEditor.pos.field.label");
        displayModeDelegate = this;
        delegate = this;
	}

	@Override
    public String getOptionListLabel(SelectionInputField<ServiceLocation, ServiceLocation> sender) {
        return sender.label;
    }

    @Override
    public Promise<ServiceLocation, ?> convertToValue(SelectionInputField<ServiceLocation, ServiceLocation> sender, ServiceLocation option) {
        // Options and values share the type, so the chosen location is passed through as an
        // already resolved promise.
        return Promise.when(option);
    }
}
