/*
 * Pairs a revenue booking period with a matching cash booking period for one owner, either a
 * device or a staff contact, and turns the pair into one list entry. updateRevenueBookingPeriod
 * stores the revenue period and, through two fetch helpers, resolves its account to a device or a
 * creditor contact. updateCashBookingPeriod then accepts a cash period only if it is recorded at
 * that owner's cash account, so it needs the owner already set. getTemplateConfig renders revenue,
 * cash balance or counting difference, and status. compare orders entries. The open/blocking flags
 * decide whether an entry counts as blocking.
 */
package n4.applications.enforePOS.register.controller.registerReports.period.location;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.StaffRole;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.ledger.Account;
import com.n4.framework.metacompany.ledger.BookingPeriod;
import com.n4.framework.metacompany.ledger.BookingPeriodStatusType;
import com.n4.framework.metacompany.ledger.CountingProtocol;
import com.n4.framework.metacompany.ledger.CreditorAccount;
import com.n4.framework.metacompany.ledger.DeviceAccount;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.ui.templates.generic.TripleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4MultiFetchHelper;

import n4.applications.enforePOS.register.controller.registerReports.period.N4PeriodAccountData;
import n4.applications.enforePOS.register.controller.registerReports.period.N4PeriodRevenueContent;
import n4.applications.enforePOS.register.controller.registerReports.period.N4PeriodViewController;

public class N4BookingPeriodCDO extends N4Object {
	
	private static final long serialVersionUID = 1205418772528568339L;

	private BookingPeriod m_cashPeriod;
	private BookingPeriod m_revenuePeriod;
	private Device2 m_device;
	private ContactBase m_staffMember;
	/**
	 * Set only inside the account callback of updateRevenueBookingPeriod, to a DeviceAccount or
	 * CreditorAccount; stays null until that callback runs or for other account types.
	 */
	private Account	m_account;
	private boolean m_isInitialized;
	/**
	 * Set by markAsBlockingPeriod and cleared only by checkBlockingPeriod, when the open state has
	 * changed since saveOpenState.
	 */
	private boolean m_blockingPeriod;
	/**
	 * Snapshot taken by saveOpenState; it is false until that method runs.
	 */
	private boolean m_lastOpenState;
	
	public N4BookingPeriodCDO() {
		observe(false);
	}
	/**
	 * Periods are cloned with the same mode m, while device and staff references are shared. The
	 * account and the three flags are not copied, so a clone starts uninitialized, not blocking
	 * and with no revenue account.
	 */
	public N4BookingPeriodCDO(N4BookingPeriodCDO original, int m) {
		super(original, m);
		m_revenuePeriod = N4Object.cloneCopy(original.m_revenuePeriod, m);
		m_cashPeriod = N4Object.cloneCopy(original.m_cashPeriod, m);
		m_device = original.m_device;
		m_staffMember = original.m_staffMember;
	}
	public void markAsInitialized() {
		m_isInitialized = true;
	}
	public boolean isInitialized() {
		return m_isInitialized;
	}
	public void markAsBlockingPeriod() {
		m_blockingPeriod = true;
	}
	public void saveOpenState() {
		m_lastOpenState = isOpenPeriod();
	}
	/**
	 * Compares against the snapshot from saveOpenState. Example: saved open, now CLOSED, so the
	 * blocking mark is dropped. If the state is unchanged, the mark stays as it was.
	 */
	public void checkBlockingPeriod() {
		boolean currentOpenState = isOpenPeriod();
		if(m_lastOpenState==currentOpenState)
			return;
		m_blockingPeriod = false;
	}
	public void setRevenuePeriod(BookingPeriod period) {
		checkAndSetChangedValue("revenuePeriod",  m_revenuePeriod,period,(BookingPeriod newValue) ->{ m_revenuePeriod = newValue; });
	}
	public BookingPeriod getRevenuePeriod() {
		return m_revenuePeriod;
	}
	public void setCashPeriod(BookingPeriod period) {
		checkAndSetChangedValue("cashPeriod",  m_cashPeriod,period,(BookingPeriod newValue) ->{ m_cashPeriod = newValue; });
	}
	public BookingPeriod getCashPeriod() {
		return m_cashPeriod;
	}
	/**
	 * Matches by ID, revenue period first, and returns null when neither period matches. A null ID
	 * from recordedAt makes id.equals throw NullPointerException.
	 */
	public BookingPeriod getBookingPeriod(PDORef<BookingPeriod> recordedAt) {
		String id = recordedAt.getID();
		if (m_revenuePeriod!=null && id.equals(m_revenuePeriod.getID()))
			return m_revenuePeriod;
		if (m_cashPeriod!=null && id.equals(m_cashPeriod.getID()))
			return m_cashPeriod;
		return null;
	}
	public void setDevice(Device2 device) {
		checkAndSetChangedValue("device",  m_device,device,(Device2 newValue) ->{ m_device = newValue; });
	}
	public Device2 getDevice() {
		return m_device;
	}
	public void setStaffMember(ContactBase staff) {
		checkAndSetChangedValue("staffMember",  m_staffMember,staff,(ContactBase newValue) ->{ m_staffMember = newValue; });
	}
	public ContactBase getStaffMember() {
		return m_staffMember;
	}
	/**
	 * Staff-owned entries return false even when a staff member is set.
	 */
	public boolean getIsDeviceAccount() {
		return m_device!=null;
	}
	public Account getRevenueAccount() {
		return m_account;
	}
	/**
	 * True when marked blocking, otherwise true while the cash period is not CLOSED. With no mark
	 * and no cash period it is false.
	 */
	public boolean isBlockingPeriod() {
		if (m_blockingPeriod)
			return true;
		return isOpenPeriod();
	}
	public boolean isOpenOrBlockingPeriod() {
		if (m_blockingPeriod)
			return true;
		return isOpenPeriod();
	}
	/**
	 * Every status other than CLOSED counts as open, IN_RECONCILIATION included. No cash period
	 * means not open.
	 */
	public boolean isOpenPeriod() {
		if (m_cashPeriod==null)
			return false;
		return (BookingPeriodStatusType) StatusHelper.toStatusType(m_cashPeriod.getStatus())!= BookingPeriodStatusType.CLOSED;
	}
	/**
	 * The revenue period is set at once, but the account, device and staff member are set only
	 * when the two helpers invoke these callbacks. The first helper resolves the account and the
	 * second resolves its owner. Accounts that are neither device nor creditor accounts leave the
	 * owner fields unchanged.
	 */
	public void updateRevenueBookingPeriod(BookingPeriod period, N4MultiFetchHelper multiFetchHelper, N4MultiFetchHelper multiFetchHelper2) {
		PDORef<? extends Account> accountRef = period.getRecordedAt();
		setRevenuePeriod(period);
		multiFetchHelper.get(accountRef,account -> {
			if(account instanceof DeviceAccount) {
				DeviceAccount deviceAccount = (DeviceAccount)account;
				m_account = deviceAccount;
				PDORef<Device2> deviceRef = deviceAccount.getRecordedAt();
				multiFetchHelper2.get(deviceRef,device -> {
					setDevice(device);
					return null;
				});
			} else if(account instanceof CreditorAccount) {
				CreditorAccount creditorAccount = (CreditorAccount)account;
				m_account = creditorAccount;
				PDORef<? extends ContactBase> contactRef = creditorAccount.getCreditor();
				multiFetchHelper2.get(contactRef,creditor->{
					setStaffMember(creditor);
					return null;
				});				
			}
			return Promise.success(null);
		});
	}
	/**
	 * Device ownership takes precedence over staff. A staff owner must be an IndividualContact
	 * with a staff role. looseEqualsDOOrRef compares the period's account reference with the
	 * owner's cash account. On no owner or no match it returns false and leaves m_cashPeriod
	 * untouched.
	 */
	public boolean updateCashBookingPeriod(BookingPeriod cashPeriod) {
		PDORef<? extends Account> accountRef = cashPeriod.getRecordedAt();
		if(m_device!=null) {
			CashRegisterService crs = DeviceHelper.getCashRegisterService(m_device);
			if(crs!=null && CompareHelper.looseEqualsDOOrRef(accountRef, crs.getCashAccount())) {
				setCashPeriod(cashPeriod);
				return true;
			}
		} else if(m_staffMember!=null && m_staffMember instanceof IndividualContact) {
			IndividualContact ic = (IndividualContact)m_staffMember;
			StaffRole staffRole = ic.getStaffRole();
			if(staffRole!=null && CompareHelper.looseEqualsDOOrRef(accountRef, staffRole.getOwnedCashAccount())) {
				setCashPeriod(cashPeriod);
				return true;
			}		
		}
		return false;
	}

	@Override
	protected N4Object _createClone(int m) {
		return new N4BookingPeriodCDO(this,m);
	}
	/**
	 * Null when no revenue period has been set.
	 */
	public Money getRevenueAmount() {
		if(m_revenuePeriod!=null)
			return N4PeriodRevenueContent.getRevenueAmount(m_revenuePeriod);
		return null;
	}
	/**
	 * The primary line comes from the owner and the revenue period. The revenue value is only
	 * filled in when a revenue period exists.
	 */
	public TemplateConfig<N4BookingPeriodCDO> getTemplateConfig() {
		TripleLineWithIdentityImageTemplateValue templateValue = new TripleLineWithIdentityImageTemplateValue();
		N4PeriodViewController.N4PeriodViewContentController.setPrimaryTemplateInfo(templateValue, m_device, m_staffMember, null, m_revenuePeriod);
		if(m_revenuePeriod!=null) {
			templateValue.setPrimaryValueLabel(I18N.translate("n4.applications.enforePOS.reports.template.bookingPeriodList.period.location.revenue"));
			Money revenue = N4PeriodRevenueContent.getRevenueAmount(m_revenuePeriod);
			String revenueStr = FormatHelper.formatMoney(revenue);
			templateValue.setPrimaryValue(revenueStr);
		}
		BookingPeriodStatusType bookingPeriodStatusType = null;
		boolean cashDifferenceDone = false;
		if(m_cashPeriod!=null) {
			Money closingBalance = m_cashPeriod.getCurrentBalance();
			bookingPeriodStatusType = StatusHelper.toStatusType(m_cashPeriod.getStatus());
			// A counting difference is only looked for once the period is IN_RECONCILIATION or
			// CLOSED, and only shown when the last counting protocol has a total.
			if(bookingPeriodStatusType == BookingPeriodStatusType.IN_RECONCILIATION || bookingPeriodStatusType == BookingPeriodStatusType.CLOSED) {
				CountingProtocol countingProtocol = N4PeriodViewController.N4PeriodViewContentController.getLastCountingProtocolFromPeriod(m_cashPeriod, closingBalance, true);
				if(countingProtocol!=null) {
					Money counted = countingProtocol.getTotal();
					if(counted!=null) {
						Money difference = Money.subtractFrom(closingBalance, counted);
						// A negative difference is labelled as shortfall and negated for display,
						// so -5.00 shows as 5.00. A positive one is labelled overhang. Both are
						// marked red and set cashDifferenceDone, which suppresses the plain
						// balance below.
						if(Money.isNotZero(difference)) {
							String label = null;
							if(difference.isNegative()) {
								label = I18N.translate("n4.applications.enforePOS.reports.template.bookingPeriodList.period.location.cash.shortfall");
								difference = difference.negate();
							} else {
								label = I18N.translate("n4.applications.enforePOS.reports.template.bookingPeriodList.period.location.cash.overhang");
							}
							templateValue.setSecondaryValueLabel(label);
							String differenceStr = FormatHelper.formatMoney(difference);
							templateValue.setSecondaryValue(differenceStr);
							templateValue.setSecondaryValueStatusLevel(StatusLevel.RED);
							cashDifferenceDone = true;
						}
					} 
				}
			}
			// With no difference shown, the closing balance is displayed instead. A null balance
			// becomes a zero derived from the start balance.
			if(!cashDifferenceDone) {
				if(closingBalance==null)
			 		closingBalance = Money.zero(m_cashPeriod.getStartBalance());			
			 	String closingBalanceStr = FormatHelper.formatMoney(closingBalance);
				templateValue.setSecondaryValueLabel(I18N.translate("n4.applications.enforePOS.reports.template.bookingPeriodList.period.location.cash"));
				templateValue.setSecondaryValue(closingBalanceStr);				
			}
		} else {
			// Without a cash period, the status comes from the revenue period, so at least one of
			// the two periods must be set or this throws NullPointerException.
			bookingPeriodStatusType = StatusHelper.toStatusType(m_revenuePeriod.getStatus());
		}
		String key;
		StatusLevel statusLevel;
		switch(bookingPeriodStatusType) {
		// Any status not listed below falls through to OPEN, shown blue.
		default:
		case OPEN:
			key = BookingPeriodStatusType.OPEN.name();
			statusLevel = StatusLevel.BLUE;
			break;
		case CLOSED:
			key = bookingPeriodStatusType.name();
			statusLevel = StatusLevel.GREEN;
			break;
		case IN_RECONCILIATION:
			key = bookingPeriodStatusType.name();
			// In reconciliation it is red when a cash difference was shown and orange otherwise.
			statusLevel = cashDifferenceDone ?  StatusLevel.RED : StatusLevel.ORANGE;
			break;
		}
		// The enum name is appended to the translation key prefix, for example status.CLOSED.
		String stateStr = I18N.translate("n4.applications.enforePOS.reports.template.bookingPeriodList.period.location.status."+key);
		templateValue.setDerivedValue(stateStr);
		templateValue.setDerivedValueStatusLevel(statusLevel);		
		TemplateConfig<N4BookingPeriodCDO> templateConfig = new TemplateConfig<N4BookingPeriodCDO>();
		templateConfig.templateValue = templateValue;
		return templateConfig;
	}
	/**
	 * Device first, then an IndividualContact staff member. Any other owner, or none, yields null.
	 */
	public N4PeriodAccountData getPeriodAccountData() {
		N4PeriodAccountData result = null;
		if(m_device!=null) {
			result = new N4PeriodAccountData(m_device);
		} else if(m_staffMember!=null && m_staffMember instanceof IndividualContact) {
			result = new N4PeriodAccountData((IndividualContact)m_staffMember);
		}
		return result;
	}
	/**
	 * Orders device-owned entries first, then by owner name, then by revenue period start date.
	 * Example: device on the left and staff on the right gives false and true, hence -1.
	 */
	public static final int compare(N4BookingPeriodCDO bookingPeriodCDO1,N4BookingPeriodCDO bookingPeriodCDO2) {
		boolean isDeviceLeft = !bookingPeriodCDO1.getIsDeviceAccount();// device accounts sort before user accounts
		boolean isDeviceRight = !bookingPeriodCDO2.getIsDeviceAccount();
		if(isDeviceLeft!=isDeviceRight) {
			if(isDeviceLeft)
				return 1;
			return -1;
		}
		// A missing owner or a null name compares as the empty string, which sorts before any
		// name.
		String leftOwner = "";
		if(bookingPeriodCDO1.m_device!=null) {
			leftOwner = N4CoreHelper.nameFromDataObject(bookingPeriodCDO1.m_device);
			if(leftOwner==null)
				leftOwner = "";
		} else if(bookingPeriodCDO1.m_staffMember!=null) {
			leftOwner = N4CoreHelper.nameFromDataObject(bookingPeriodCDO1.m_staffMember);
			if(leftOwner==null)
				leftOwner = "";
		}
		String rightOwner = "";
		if(bookingPeriodCDO2.m_device!=null) {
			rightOwner = N4CoreHelper.nameFromDataObject(bookingPeriodCDO2.m_device);
			if(rightOwner==null)
				rightOwner = "";
		} else if(bookingPeriodCDO2.m_staffMember!=null) {
			rightOwner = N4CoreHelper.nameFromDataObject(bookingPeriodCDO2.m_staffMember);
			if(rightOwner==null)
				rightOwner = "";
		}
		// String.compareTo is case-sensitive, so "Z" sorts before "a".
		int result = leftOwner.compareTo(rightOwner);
		if(result!=0)
			return result;
		// If either entry lacks a revenue period, same-named entries compare equal.
		if(bookingPeriodCDO1.m_revenuePeriod==null || bookingPeriodCDO2.m_revenuePeriod==null)
			return 0;
		return bookingPeriodCDO1.m_revenuePeriod.getStartDate().compareTo(bookingPeriodCDO2.m_revenuePeriod.getStartDate());
	}
}
