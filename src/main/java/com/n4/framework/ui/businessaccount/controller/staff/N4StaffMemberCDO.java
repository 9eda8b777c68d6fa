/*
 * Holds the editable working state for one staff member within one organization. It keeps the
 * immutable originals alongside mutable copies obtained from its own PersistingEditSet, and tracks
 * the job title, departments, cash container type and cash drawer separately. The constructor
 * fills the contact, organization contact and professional identity synchronously. setup() must
 * then run to load the cash container type and the human resource asynchronously. persist() diffs
 * the edited values against the originals into staff-contact commands, merges in the edit set's
 * commands per receiver, and executes them. On success it drops the applied changes and records
 * the new cash container baseline.
 */
package com.n4.framework.ui.businessaccount.controller.staff;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.EditSetChange;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.OrganizationDepartment;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.contacts.StaffRole;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.ledger.CashAccount;
import com.n4.framework.metacompany.ledger.CashContainerType;
import com.n4.framework.metacompany.resources.HumanResource;
import com.n4.framework.model.CustomDataObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.JobTitle;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.editing.EditSetMultipleMappingException;
import com.n4.framework.model.editing.PersistingEditSet;
import com.n4.framework.organization.devices.CashDrawerService;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class N4StaffMemberCDO extends CustomDataObject {
    private static final long serialVersionUID = -6307616177944253554L;

    /** The persistingEditSet which has all changes to this object */
    private PersistingEditSet m_editSet;


    /**
     * Unedited originals; persist() compares edits against these and issues commands against the
     * staff contact original.
     */
    private IndividualContact m_immutableStaffContact;
    private OrganizationContact m_immutableOrganizationContact;
    private ProfessionalIdentity m_immutableProfessionalIdentity;
    private HumanResource m_immutableStaffResource;


    /**
     * Mutable copy of the staff contact, obtained from the edit set.
     */
    private IndividualContact m_staffContact;

    /**
     * Mutable copy of the organization contact, obtained from the edit set.
     */
    private OrganizationContact m_organizationContact;

    /**
     * Mutable copy of the professional identity, obtained from the edit set.
     */
    private ProfessionalIdentity m_professionalIdentity;

    /**
     * Mutable copy of the staff resource, obtained from the edit set.
     */
    private HumanResource m_staffResource;

    /**
     * Edited job title, kept as a clone so changing it never touches the original identity's
     * title.
     */
    private JobTitle m_jobTitle;

    /**
     * Edited department references; it has no setter, is mutated in place, and is registered for
     * observing in observingChanged.
     */
    private DataList<IDORef<OrganizationContact, OrganizationDepartment>> m_departments = new DataList<>();
    
    /**
     * Cash container type currently chosen in the editor; persist() compares it with
     * m_staffCashContainerType.
     */
    private CashContainerType m_cashContainerType;
    
    /**
     * Edited cash drawer reference; persist() only keeps it while the type is CASH_DRAWER.
     */
    private IDORef<Device2, CashDrawerService> m_cashDrawer;
    
    /**
     * Baseline cash container type from the last setup() or successful persist(); it decides
     * whether cash management is started or ended.
     */
    public CashContainerType m_staffCashContainerType;

    public N4StaffMemberCDO(IndividualContact staffContact, OrganizationContact organizationContact) {
        // Observing is off while the originals are assigned directly and back on before the
        // setters below run, so only the setter-based assignments go through change tracking.
        observe(false);

        this.m_editSet = new PersistingEditSet();

        this.m_immutableStaffContact = staffContact;
        this.m_immutableOrganizationContact = organizationContact;
        // persist() and the next lines dereference this identity without a null check, so the
        // staff contact must already have a professional identity for this organization.
        this.m_immutableProfessionalIdentity = ContactsHelper.getProfessionalIdentityForOrganizationContact(staffContact, organizationContact.getID(), false);

        observe(true);

        // Cloned so that persist() can compare the edited title with the untouched original.
        this.setJobTitle(N4Object.cloneObject(m_immutableProfessionalIdentity.getJobTitle()));
        // Copies the references into this object's own list, so removals here do not alter the
        // identity's departments.
        this.getDepartments().pushAll(this.m_immutableProfessionalIdentity.getDepartments());
        // Mutable copies come from the edit set, which records changes made to them for persist().
        this.setStaffContact(this.m_editSet.getMutableObject(staffContact));
        this.setOrganizationContact(this.m_editSet.getMutableObject(organizationContact));
        this.setProfessionalIdentity(this.m_editSet.getMutableObject(m_immutableProfessionalIdentity));
    }

    /**
     * Clone constructor; the clone gets its own edit set.
     */
    protected N4StaffMemberCDO(N4StaffMemberCDO cdo, int cloneLevel) {
        // Immutable originals and the cash fields are shared with the source, while the mutable
        // copies, job title and departments are cloned. The clone starts with an empty edit set of
        // its own.
        super(cdo, cloneLevel);

        this.m_editSet = new PersistingEditSet();

        this.m_immutableStaffContact = cdo.m_immutableStaffContact;
        this.m_staffContact = N4Object.cloneCopy(cdo.m_staffContact, cloneLevel);
        this.m_immutableOrganizationContact = cdo.m_immutableOrganizationContact;
        this.m_organizationContact = N4Object.cloneCopy(cdo.m_organizationContact, cloneLevel);
        this.m_immutableProfessionalIdentity = cdo.m_immutableProfessionalIdentity;
        this.m_professionalIdentity = N4Object.cloneCopy(cdo.m_professionalIdentity, cloneLevel);
        this.m_immutableStaffResource = cdo.m_immutableStaffResource;
        this.m_staffResource = N4Object.cloneCopy(cdo.m_staffResource, cloneLevel);
        this.m_jobTitle = N4Object.cloneCopy(cdo.m_jobTitle, cloneLevel);
        this.m_departments = N4Object.cloneCopy(cdo.m_departments, cloneLevel);
        this.m_cashContainerType = cdo.m_cashContainerType;
        this.m_cashDrawer = cdo.m_cashDrawer;
        this.m_staffCashContainerType = cdo.m_staffCashContainerType;
    }

    /**
     * Resets both cash values to NONE and rebuilds them from the staff role. Example: a managed
     * container with an owned account whose type is NONE ends as CASH_DRAWER. A role without a
     * managed container stays NONE.
     */
    public Promise<Void, ?> setup() {
        List<Promise<?, ?>> promises = new ArrayList<>();
        // Reads the role from the mutable contact, so it must be called after construction.
        StaffRole staffRole = getStaffContact().getStaffRole();
        

        setCashContainerType(CashContainerType.NONE);
        m_staffCashContainerType = CashContainerType.NONE;
        if(staffRole != null) {
        	setCashDrawer(staffRole.getCashDrawer());
        	// Boolean.TRUE.equals treats a null flag as false.
        	if(Boolean.TRUE.equals(staffRole.getHasManagedCashContainer())) {
        		PDORef<CashAccount> ownedCashAccountRef = staffRole.getOwnedCashAccount();
        		if(ownedCashAccountRef != null) {
        			// Set before the fetch, so CASH_DRAWER remains the value when the account
        			// cannot be loaded.
        			setCashContainerType(CashContainerType.CASH_DRAWER);
        			m_staffCashContainerType = CashContainerType.CASH_DRAWER;
        			promises.add(ownedCashAccountRef.getOrFetchObject().then(cashAccount ->{
        				CashContainerType cashContainerType = cashAccount.getContainerType();
        				// The role says a managed container exists, so a missing or NONE account
        				// type is treated as CASH_DRAWER.
        				if(cashContainerType == null || cashContainerType == CashContainerType.NONE) {
        					cashContainerType = CashContainerType.CASH_DRAWER;
        				}
        				setCashContainerType(cashContainerType);
        				// Both the edited value and the baseline are set, so a freshly loaded
        				// object reports no cash change to persist().
        				m_staffCashContainerType = cashContainerType;
        				return null;
        			}, Promise.emptyFailureHandler()));
        		}
        	}
        	PDORef<HumanResource> resourceRef = staffRole.getStaffResource();
        	if(resourceRef != null) {
        		promises.add(resourceRef.getOrFetchObject().then(immutableStaffResource ->{
        			this.m_immutableStaffResource = immutableStaffResource;
        			// The mutable resource comes from the same edit set, so edits to it become
        			// commands in persist().
        			setStaffResource(m_editSet.getMutableObject(immutableStaffResource));
        			return null;
        		}, Promise.emptyFailureHandler()));
        	}
        }
        return Promise.all(promises).then(Promise.emptyVoidSuccessHandler(), Promise.emptyAllAnyFailureHandler());
    }

    /**
     * Builds all commands before executing any, so an edit-set mapping error fails the call with
     * nothing sent.
     */
    public Promise<Void, ?> persist() {
        List<Promise<?, ?>> promises = new ArrayList<>();

        List<CommandBatch> commandBatches = new ArrayList<>();
        List<EditSetChange> changesToRemove = null;
        
        // Captured once so the success callback records exactly the type that was persisted.
        CashContainerType cashContainerType = getCashContainerType();

        try {
            Map<Object, List<String>> mappedObjectAndEditablePropertiesMap = new HashMap<>();


            IndividualContact staffContact = this.getImmutableStaffContact();
            StaffRole staffRole = staffContact.getStaffRole();
            CommandBatch staffContactCommandBatch = new CommandBatch(staffContact);
            
            if(staffRole != null) {
	            // Example: baseline CASH_DRAWER and new NONE adds only an end command. Baseline
	            // NONE and new X adds a start for X. Two different non-NONE types add an end and
	            // then a start in the same batch, so the old management ends first.
	            if(cashContainerType != m_staffCashContainerType) {
	            	
	            	if(m_staffCashContainerType != CashContainerType.NONE) {
	            		staffContactCommandBatch.addCommand(staffContact.getEndStaffCashManagementCommand());
	            		if(cashContainerType != CashContainerType.NONE) {
	            			staffContactCommandBatch.addCommand(staffContact.getStartStaffCashManagementCommand(cashContainerType));
	            		}
	            	} else {
	            		staffContactCommandBatch.addCommand(staffContact.getStartStaffCashManagementCommand(cashContainerType));
	            	}
	            }
	
	            
	            IDORef<Device2, CashDrawerService> currentCashDrawerRef = getCashDrawer();
	            // Any type other than CASH_DRAWER compares as a null drawer, so an existing drawer
	            // assignment is cleared.
	            if(cashContainerType != CashContainerType.CASH_DRAWER) {
	            	currentCashDrawerRef = null;
	            }
	            if(!CompareHelper.looseEqualsDOOrRef(currentCashDrawerRef, staffRole.getCashDrawer())) {
	            	staffContactCommandBatch.addCommand(staffContact.getSetStaffRoleCashDrawerCommand(currentCashDrawerRef));
	            }
            }
            
            
            ProfessionalIdentity professionalIdentity = getImmutableProfessionalIdentity();


            // Loose comparison of the edited title with the original identity's title.
            if(!CompareHelper.strictOrLooseEquals(professionalIdentity.getJobTitle(), this.getJobTitle(), false)) {
                staffContactCommandBatch.addCommand(staffContact.getSetJobTitleCommand(professionalIdentity.getID(), this.getJobTitle()));
            }

            // Additions are edited IDs absent from the saved identity. Example: saved {A,B} and
            // edited {B,C} add C as one group appended at the end and remove A below.
            List<IDORef<OrganizationContact, OrganizationDepartment>> newDepartments = new ArrayList<>();
            DataSet<IDORef<OrganizationContact, OrganizationDepartment>> curDepartments = professionalIdentity.getDepartments();
            for(IDORef<OrganizationContact, OrganizationDepartment> dept : this.getDepartments()) {
                if(curDepartments.getByID(dept.getID()) == null) {
                    newDepartments.add(dept);
                }
            }
            if(newDepartments.size() > 0) {
                PositionedItems<IDORef<OrganizationContact, OrganizationDepartment>> positionedItems = new PositionedItems<>();
                positionedItems.getItems().pushAll(newDepartments);
                NewPosition newPosition = new NewPosition(PositionType.AT_END);
                positionedItems.setPosition(newPosition);
                staffContactCommandBatch.addCommand(professionalIdentity.getAddDepartmentsCommand(new DataList<PositionedItems<IDORef<OrganizationContact, OrganizationDepartment>>>(positionedItems)));
            }

            // Removals are sent as IDs only, for saved departments missing from the edited list.
            DataList<String> removedDepartmentIds = new DataList<>();
            for(IDORef<OrganizationContact, OrganizationDepartment> dept : curDepartments) {
                if(this.getDepartments().getByID(dept.getID()) == null) {
                    removedDepartmentIds.push(dept.getID());
                }
            }
            if(removedDepartmentIds.size() > 0) {
                staffContactCommandBatch.addCommand(professionalIdentity.getRemoveDepartmentsCommand(removedDepartmentIds));
            }


            // An empty staff-contact batch is skipped so no empty command is executed.
            if(!staffContactCommandBatch.isEmpty()) {
                commandBatches.add(staffContactCommandBatch);
            }

            // Changes are captured before commands are built, so only these exact changes are
            // removed after success; later edits stay pending.
            List<EditSetChange> changes = this.m_editSet.getChanges();
            List<CommandBatch> batches = this.m_editSet.getCommands(mappedObjectAndEditablePropertiesMap, null);
            if(!batches.isEmpty()) {
                for(CommandBatch batch : batches) {
                    // Try to find an existing commandbatch to append
                    for(CommandBatch existingBatch : commandBatches) {
                        // Receivers are matched by identity (==). A batch for a receiver already
                        // present is appended to that batch, so each receiver ends up with a
                        // single batch.
                        if(existingBatch.getCommandReceiver() == batch.getCommandReceiver()) {
                            existingBatch.addAllCommands(batch);
                            batch = null;
                            break;
                        }
                    }
                    // Add the batch to the list
                    if(batch != null) {
                        commandBatches.add(batch);
                    }
                }
            }

            if(commandBatches.size() > 0) {
                for(CommandBatch batch : commandBatches) {
                    // Each batch is executed on its own, and the results are awaited together
                    // below.
                    promises.add(CommandExecutor.executeCommand(batch));
                }
            }
            // Only reached when building the commands succeeded.
            changesToRemove = changes;
        } catch(EditSetMultipleMappingException ex) {
            ex.printStackTrace();
            return Promise.failure(ex);
        }
        final List<EditSetChange> finalChangesToRemove = changesToRemove;

        // Changes are removed and the cash baseline advanced only on success. On failure the edit
        // set keeps its changes and the old baseline stays, so a later persist() rebuilds the same
        // commands.
        return Promise.all(promises).then(result -> {
            if(finalChangesToRemove != null) {
                this.m_editSet.removeChanges(finalChangesToRemove);
                this.m_staffCashContainerType = cashContainerType;
            }
            return null;
        }, Promise.emptyAllAnyFailureHandler());
    }

    public PersistingEditSet getEditSet() {
        return this.m_editSet;
    }

    public IndividualContact getImmutableStaffContact() {
        return this.m_immutableStaffContact;
    }

    public OrganizationContact getImmutableOrganizationContact() {
        return this.m_immutableOrganizationContact;
    }

    public ProfessionalIdentity getImmutableProfessionalIdentity() {
        return this.m_immutableProfessionalIdentity;
    }

    /**
     * Property names match the first segment of the binding paths used by the detail content, such
     * as "staffContact" in "staffContact.staffRole.accessLevel".
     */
    public void setStaffContact(IndividualContact staffContact) {
        this.checkAndSetChangedValue("staffContact", this.m_staffContact, staffContact, m_staffContact -> {
            this.m_staffContact = m_staffContact;
        });
    }

    public IndividualContact getStaffContact() {
        return this.m_staffContact;
    }

    public void setOrganizationContact(OrganizationContact organizationContact) {
        this.checkAndSetChangedValue("organizationContact", this.m_organizationContact, organizationContact, m_organizationContact -> {
            this.m_organizationContact = m_organizationContact;
        });
    }


    public OrganizationContact getOrganizationContact() {
        return this.m_organizationContact;
    }

    public void setProfessionalIdentity(ProfessionalIdentity professionalIdentity) {
        this.checkAndSetChangedValue("professionalIdentity", this.m_professionalIdentity, professionalIdentity, m_professionalIdentity -> {
            this.m_professionalIdentity = m_professionalIdentity;
        });
    }

    public ProfessionalIdentity getProfessionalIdentity() {
        return this.m_professionalIdentity;
    }

    public HumanResource getImmutableStaffResource() {
        return m_immutableStaffResource;
    }

	public void setStaffResource(HumanResource staffResource) {
        this.checkAndSetChangedValue("staffResource", this.m_staffResource, staffResource, m_staffResource -> {
            this.m_staffResource = m_staffResource;
        });
	}

    public HumanResource getStaffResource() {
        return this.m_staffResource;
    }

    public void setJobTitle(JobTitle jobTitle) {
        this.checkAndSetChangedValue("jobTitle", this.m_jobTitle, jobTitle, m_jobTitle -> {
            this.m_jobTitle = m_jobTitle;
        });
    }

    public JobTitle getJobTitle() {
        return this.m_jobTitle;
    }

    /**
     * Returns the live list; callers edit it directly rather than replacing it.
     */
    public DataList<IDORef<OrganizationContact, OrganizationDepartment>> getDepartments() {
        return this.m_departments;
    }
    
    /**
     * Goes through change tracking, unlike the public baseline field m_staffCashContainerType.
     */
    public void setCashContainerType(CashContainerType cashContainerType) {
    	checkAndSetChangedValue("cashContainerType", this.m_cashContainerType, cashContainerType, cashContainerType1 -> {
    		m_cashContainerType = cashContainerType1;
    	});
    }
    
    public CashContainerType getCashContainerType() {
    	return m_cashContainerType;
    }
    
    public void setCashDrawer(IDORef<Device2, CashDrawerService> cashDrawer) {
    	checkAndSetChangedValue("cashDrawer", m_cashDrawer, cashDrawer, cashDrawer1 -> {
    		m_cashDrawer = cashDrawer1;
    	});
    }
    
    public IDORef<Device2, CashDrawerService> getCashDrawer() {
    	return m_cashDrawer;
    }
    

    // ----------------------------------------------------------------------------------------------------------------
    // region Equality
    @Override
    public boolean strictEquals(Object obj) {
        // strictEquals and looseEquals differ only in the strictness passed to attributesEquals.
        if(this == obj) {
            return true;
        }

        if(obj == null) {
            return false;
        }
        if(obj instanceof N4StaffMemberCDO) {
            return this.attributesEquals((N4StaffMemberCDO)obj, true);
        }
        return false;
    }

    @Override
    public boolean looseEquals(Object obj) {
        if(this == obj) {
            return true;
        }

        if(obj == null) {
            return false;
        }
        if(obj instanceof N4StaffMemberCDO) {
            return this.attributesEquals((N4StaffMemberCDO)obj, false);
        }
        return false;
    }

    /**
     * Compares the mutable copies, job title and departments, then the superclass attributes.
     * Immutable originals, the staff resource and the cash fields are not part of equality.
     */
    protected boolean attributesEquals(N4StaffMemberCDO obj, boolean strict) {
        if(!CompareHelper.strictOrLooseEquals(this.m_staffContact, obj.m_staffContact, strict)) {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(this.m_organizationContact, obj.m_organizationContact, strict)) {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(this.m_professionalIdentity, obj.m_professionalIdentity, strict)) {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(this.m_jobTitle, obj.m_jobTitle, strict)) {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(this.m_departments, obj.m_departments, strict)) {
            return false;
        }
        return super.attributesEquals(obj, strict);
    }
    // endregion

    // ----------------------------------------------------------------------------------------------------------------
    // region Observing

    @Override
    protected void observingChanged(boolean observing) {
        // Registers the departments list for observing, so in-place edits through the bound field
        // are seen.
        checkForObserving(observing, "departments", this.m_departments);
        super.observingChanged(observing);
    }
    // endregion

    // ----------------------------------------------------------------------------------------------------------------
    // region Cloning
    @Override
    protected N4Object _createClone(int cloneLevel) {
        // Delegates to the clone constructor, which gives the copy its own empty edit set.
        return new N4StaffMemberCDO(this, cloneLevel);
    }
    // endregion

    // ----------------------------------------------------------------------------------------------------------------
    // region Outward Facing Methods
    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {

    }
    // endregion
}
