/*
 * Opens the individual customer profile by passing the customer reference to the base controller
 * with its boolean flag set to false.
 */
package com.n4.framework.ui.customerprofile;

import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.model.PDORef;

public class N4IndividualCustomerProfileViewController extends N4IndividualCustomerProfileBaseViewController
{
    private static final long serialVersionUID = -485877570811388370L;

    public N4IndividualCustomerProfileViewController(PDORef<IndividualContact> customer)
    {
        super(customer, false);
    }
}
