/*
 * Serves as a base for payment flow steps that, before their normal setup, check every existing
 * payment on the selected invoice's income transaction. Each payment must have been booked on this
 * application's device account. setup chains that check before super.setup, so a payment from
 * another device stops setup with a translated error naming that device. showCustomerAccount opens
 * customer selection for the flow's entity, using either its individual contact or its first
 * organization representative.
 */
package n4.applications.enforePOS.register.controller.payment;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.ledger.DeviceAccount;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.Payment;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.IndividualEntityRef;
import com.n4.framework.model.common.OrganizationRepresentative;
import com.n4.framework.model.common.OrganizationalEntityRef;
import com.n4.framework.ui.customerprofile.selection.N4CustomerSelectionProfileViewController;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

import n4.applications.enforePOS.register.controller.settlement.N4RegisterInvoice;
import n4.applications.enforePOS.register.data.N4RegisterData;

public abstract class N4RegisterOrderPaymentBasePaymentFlowStepController extends N4RegisterOrderPaymentFlowStepController
{
	private static final long serialVersionUID = -1166410686184313305L;
	
	protected N4RegisterOrderPaymentBasePaymentFlowStepController(int id, N4RegisterData data, N4RegisterPaymentFlowCDO cdo)
	{
		super(id, data, cdo);
	}
	
	//if this method does not return "empty" the step setup will abort
	@SuppressWarnings({"unchecked", "rawtypes"})
	private Promise<Void, ?> checkPaymentOnSameDevice()
	{
		// flow type 1: regular order payment
		if(m_flowCDO.paymentFlowType == 1)
		{
			PDORef<DeviceAccount> applicationDeviceAccountRef = m_data.applicationData.getDeviceAccountRef();
			
			if(applicationDeviceAccountRef != null)
			{
				N4RegisterInvoice invoice = m_flowCDO.getSelectedInvoice();
				
				IncomeTransaction incomeTransaction = invoice != null ? invoice.getIncomeTransaction() : null;
				
				if(incomeTransaction != null)
				{
					String applicationDeviceAccountID = applicationDeviceAccountRef.getID();
					// One promise per payment, each fetching that payment's transaction and
					// checking its device account. The list is raw because the promises mix
					// failure types.
					List promises = new ArrayList<>();
					
					for(Payment payment : incomeTransaction.getPayments())
					{
						promises.add(payment.getTransaction().getBaseReference().getOrFetchObject().
								then(transaction -> {
											PDORef<DeviceAccount> deviceAccount = transaction.getDeviceAccount();
											// A transaction with no device account passes the
											// check, as does one whose account ID matches the
											// application's.
											if(deviceAccount != null && !StringHelper.equals(deviceAccount.getID(), applicationDeviceAccountID))
											{
												DisplayInfo displayInfo = deviceAccount.getDisplayInfo();
												// A missing display info still fails the check, just
												// with an empty device name in the message.
												String deviceName = displayInfo!=null ? displayInfo.getName() : "";
												return Promise.<Void,AsyncFailureInfo>failure(new AsyncFailureInfo(
														I18N.translateWithParams("n4.applications.enforePOS.register.payment.flow.error.paymentNotOnTheSameDevice", I18N.asParameterMap("deviceName",deviceName))));
											}
											else
											{
												return null;
											}
										}
										,Promise.emptyFailureHandler()));
					}
					// Folds all per-payment checks into one Void result, passing on a failure from
					// any of them to setup.
					return Promise.all(promises).then(Promise.emptyVoidSuccessHandler(), Promise.emptyAllAnyFailureHandler());
				}
			}
		}

		// No device account on the application, no selected invoice, no income transaction or
		// another flow type all skip the check and let setup continue at once.
		return Promise.when(null);
	}
	
	@Override
	public Promise<Void, ?> setup()
	{
		// super.setup runs only after the device check succeeds. A failed check is returned
		// without the base setup.
		return checkPaymentOnSameDevice().
				then(v -> super.setup(), Promise.emptyAllAnyFailureHandler());
	}
	
	protected void showCustomerAccount()
	{
		PDORef<IndividualContact> individualContact = null;
		IDORef organizationRepresentative = null;
		
		EntityRef entity = m_flowCDO.getEntity();
		if(entity!=null)
		{
			if(entity instanceof IndividualEntityRef)
			{
				individualContact = ((IndividualEntityRef)entity).getIndividualContact();
			}
			else if(entity instanceof OrganizationalEntityRef)
			{
				com.n4.framework.lang.DataList<OrganizationRepresentative> organizationRepresentatives = ((OrganizationalEntityRef) entity).getOrganizationRepresentatives();
				// Only the first representative is used. An empty list leaves both references
				// null, so nothing is shown.
				if(organizationRepresentatives.size()>0)
				{
					organizationRepresentative=organizationRepresentatives.get(0).getRepresentative();
				}
			}
		}
		// Without an individual contact or representative, for example with a null entity, no
		// selection screen is presented.
		if(individualContact!=null || organizationRepresentative!=null)
		{
			N4CustomerSelectionProfileViewController.presentSelectionControllerForPayment(getAction().getNavigation(), individualContact, organizationRepresentative, null, false);
		}
	}	
}
