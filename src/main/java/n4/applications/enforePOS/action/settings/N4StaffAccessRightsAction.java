/*
 * Lets the user pick one staff contact from a card collection and resolves the action with that
 * contact. The constructor's reference list drives everything: restore pushes a selection
 * controller holding it. That controller's setup either fetches the referenced contacts and keeps
 * the active staff among them, or, when an access-level reference is present, builds a grouped
 * contact query limited to the levels up to that one. The controller exposes the resulting list or
 * query through getContent, labels query groups by access level, and on activation hands the
 * chosen item back to the enclosing action.
 */
package n4.applications.enforePOS.action.settings;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4DefaultUserConfig;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.query.AllContacts;
import com.n4.framework.metacompany.contacts.query.ContactType2;
import com.n4.framework.metacompany.organizationfiles.UserAccessLevel;
import com.n4.framework.metacompany.util.MultiFetch;
import com.n4.framework.metacompany.util.MultiFetchObjectInfo;
import com.n4.framework.model.DORef;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.Name;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.model.query.GroupDefinition;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.SerializedActionState;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.RelativeIconSize;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeCards;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.headerandfooter.AlertSeverity;
import com.n4.framework.ui_api.ui.headerandfooter.messages.AlertMessage;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.StreamSupport;

import n4.applications.shared.action.N4Action;

/**
 * 
 * Action which allows selection of a staff member.
 * The staff members shown in the collection are filtered by limiting them to be "allowed" as specified in the setup.
 * Hence, don't use this generically, but only in a specific case.
 *
 */
public class N4StaffAccessRightsAction extends N4Action
{
	/**
	 * Mixed references from the caller: PDO references to contacts and optionally an IDO reference
	 * to a user access level; the action only stores them and passes them on to the controller.
	 */
	private final DataList<DORef<? extends ReferenceableDataObject>> m_allowedStaffs;
	
	// ---------------------------------------------------------------------------------
	//
	// creation
	//
	// ---------------------------------------------------------------------------------
	
	public N4StaffAccessRightsAction(final DataList<DORef<? extends ReferenceableDataObject>> allowedStaffs)
	{
		this.m_allowedStaffs = allowedStaffs;
	}
	
	@Override
	public String getOperationDescription()
	{
		// Built under the settings action's key space, with the same key the selection view uses
		// for its title.
		return I18N.translate(N4ApplicationSettingsAction.RESOURCE_PREFIX + ".staffAccessRight.title");
	}
	
	@Override
	public String getTitle()
	{
		return "staff access rights title";
	}

	// ---------------------------------------------------------------------------------
	//
	// operation
	//
	// ---------------------------------------------------------------------------------
	
	/**
	 * action starts
	 */
	@Override
	public Promise<ActionBase, ?> restore(final SerializedActionState state)
	{
		//display the staff selection
	    this.getNavigation().getTopLayer().push(new StaffSelectionViewController(this.m_allowedStaffs));
		// Resolves at once with this action; the picked contact arrives separately through
		// resolveOk when a card is activated.
		return Promise.when(this);
	}

	
	// ---------------------------------------------------------------------------------
	//
	// controllers
	//
	// ---------------------------------------------------------------------------------
    
    private static final class StaffSelectionViewController extends ContentViewController implements CollectionContentDelegate<IndividualContact>
    {
        
        /// serialVersionUID
        private static final long serialVersionUID = 2432881580422780446L;
        
        /**
         * Orders contacts by full name; a missing Name is handed to ensureString as null instead
         * of being dereferenced, so contacts without a name can still be compared.
         */
        private static final Comparator<IndividualContact> s_nameSorter = (a, b) -> 
        {
        	Name aName = a.getName();
        	Name bName = b.getName();
            return StringHelper.ensureString(aName != null ? aName.getFullName() : null).compareTo(StringHelper.ensureString(bName != null ? bName.getFullName() : null));
        };
                
      //start collection displays
        private static TemplateConfig<IndividualContact> s_templateConfig = new TemplateConfig<IndividualContact>("ContactStaffCollection");
      //end collection displays
        
        private Object m_activeStaffs;
        /**
         * Same list the action received and read only by setup; the untyped m_activeStaffs above
         * holds either a sorted DataList of contacts or an AllContacts query, depending on which
         * branch setup took.
         */
        private DataList<DORef<? extends ReferenceableDataObject>> m_allowedStaffs;
        
        ///caches
        private final N4DefaultUserConfig m_userConfig;
        
        private StaffSelectionViewController(final DataList<DORef<? extends ReferenceableDataObject>> allowedStaffs)
        {
        	this.m_allowedStaffs = allowedStaffs;

        	this.title = I18N.translate(N4ApplicationSettingsAction.RESOURCE_PREFIX + ".staffAccessRight.title");

            // Cached user config, used later for the organization file's access levels in setup
            // and in getGroupLabel.
            this.m_userConfig = N4Factory.getInstance().getUserConfig();

            // The warning alert is put into the header during construction, before setup runs or
            // content is built.
            AlertMessage message = new AlertMessage();
            message.severity = AlertSeverity.WARN;
            message.body = new StructuredText(I18N.translate(N4ApplicationSettingsAction.RESOURCE_PREFIX + ".staffAccessRight.alert"));
            message.icon = "info";
            message.iconSize = RelativeIconSize.LARGE;
            this.getHeaderArea().showAlert(message);
        }
        
        @Override
        public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab)
        {
            CollectionContent<IndividualContact> collectionContent = new CollectionContent<>();
            // Hands over whatever setup stored, a ready DataList in the fetch branch or the query
            // in the access-level branch; if this runs before setup has stored anything, the field
            // is still null.
            collectionContent.setCollection(this.m_activeStaffs);
            collectionContent.delegate = this;
            
            //start collection displays
            CollectionDisplayModeCards<IndividualContact> cards = new CollectionDisplayModeCards<>();
            cards.itemSize = ItemSize5.M;
            cards.aspectRatio = AspectRatio.RATIO_16_9;
            
            // Cards are the only display mode, sized M at a 16:9 ratio.
            collectionContent.displayModes = new CollectionDisplayMode[] {
            		cards
            	};
            //end collection displays

            return collectionContent;
        }
        
        /**
         * Splits the references in one pass, then takes one of two paths: without an access-level
         * reference it returns the fetch promise, which fills m_activeStaffs only when it
         * resolves; with one it stores a query and returns an already succeeded promise.
         */
        @Override
		public Promise<Void, ?> setup()
		{
            //fetch persistent objects for submitted PDOs (configuration lists)
            List<PDORef<? extends IndividualContact>> staffs = new ArrayList<>(this.m_allowedStaffs.size());
            // If several access-level references are passed, the last one in list order wins.
            IDORef reqAccessRight = null;
            for(DORef<? extends ReferenceableDataObject> staffRef:m_allowedStaffs)
            {
            	N4URI targetRefURI = staffRef.getTargetURI();
            	// IDO references to other classes and PDO references to non-contact classes match
            	// no branch and are dropped.
            	if(staffRef instanceof IDORef)
            	{//determine access rights
            		if(UserAccessLevel.class.isAssignableFrom(targetRefURI.getIdoClass()))
            		{
            			reqAccessRight = (IDORef) staffRef;
            			continue;
            		}
            	}
            	else if(staffRef instanceof PDORef)
            	{
            		// The unchecked cast below relies on this class check of the target URI.
            		if(IndividualContact.class.isAssignableFrom(targetRefURI.getPdoClass()))
            		{
            			//convert staffRef to PDORef<IndividualContact> ref
            			staffs.add((PDORef<? extends IndividualContact>) staffRef);
            		}
            	}
            }
           
            //if no access right was submitted, use submitted pdo's, otherwise query list
            if(reqAccessRight == null)
            {
            	// Fetches all collected contacts in one batch; with no contact references the
            	// batch is simply empty and m_activeStaffs ends up as an empty list.
            	return MultiFetch.fetchObjects(staffs.stream().map(pdoRef -> new MultiFetchObjectInfo(pdoRef.getRef())).collect(DataList.toDataList()))
            			.then(result->{
            			    //filter out...
			                //completely inactive staff (not primary staff = active user staff)
            				@SuppressWarnings("unchecked")
							DataMap<PDORef<?>, IndividualContact> resultMap = (DataMap) result.primaryResult;
							// Keeps contacts whose object state is ACTIVE and whose staff role
							// exists and reports active staff, then sorts by full name; an active
							// contact with no staff role, for example, is dropped.
							this.m_activeStaffs = StreamSupport.stream(resultMap.values().spliterator(), false)
		                        .map(c-> c)
		                        //filter for opening responsibility (active and currently nominated staff)
		                        .filter(staff -> (ObjectState.ACTIVE == staff.getObjectState()) 
		                                && (staff.getStaffRole() != null && staff.getStaffRole().getIsActiveStaff())) 
		                        //sort it by name... (suboptimal)
		                        .sorted(N4StaffAccessRightsAction.StaffSelectionViewController.s_nameSorter)
		                        .collect(DataList.toDataList());
							
                    		// Null serves as the Void result; setup's caller only needs
                    		// completion.
                    		return null;
                    }, Promise.emptyFailureHandler());
            	
            }
            else
            {//submitted AccessRight is not null, fetch staffs list from database
                //this does not look very nice, would prefer using MultiFetch and single query
            	AllContacts query = new AllContacts();
            	// - fetch only staff
            	query.type = Arrays.asList(ContactType2.STAFF);
            	// - only fetch none internal contacts
            	query.conditionsIsInternal = Boolean.FALSE;
            	
            	// Ordering here uses the sortName attribute, unlike the full-name comparator of
            	// the fetch branch.
            	query.addSort("sortName");

            	// Groups contacts by their userAccessLevel attribute; each group is keyed by a
            	// level id, the kind of key getGroupLabel resolves back to a level.
            	GroupByConfiguration groupByQueryAttribute = new GroupByConfiguration("userAccessLevel");
            	
            	staffs.isEmpty();
            	//fill in all groups which have access
            	//get access levels ordered
            	List<UserAccessLevel> accessLevels = this.m_userConfig.getCurrentCachedOrganizationFile().getUserAccessLevels().getOrderedValues();
            	// Walks levels in the organization file's order and stops after the required one;
            	// each group is inserted at the front, so the result is reversed, e.g. levels A,
            	// B, C with B required give groups [B, A] and C is left out.
            	for(UserAccessLevel level : accessLevels)
            	{
            		GroupDefinition group = new GroupDefinition(level.getID());
            		// The group collects contacts whose level equals this level's reference.
            		group.setValues(new DataList<Object>(level.getDOReference(false)));
            		groupByQueryAttribute.getGroups().insertAt(0, group);
            		// If no level carries the required id, the loop runs to the end and every
            		// level gets a group.
            		if(level.getID().equals(reqAccessRight.getID()))
            		{//reached required access level, done processing access levels
            			break;
            		}
            	}

            	//done, reassign query
            	query.groupBy = groupByQueryAttribute;
            	// Each group shows at most five contacts.
            	query.itemLimitPerGroup = 5;

            	// The query itself, not its results, is stored; the collection content receives
            	// the query through getContent.
            	this.m_activeStaffs = query;
            }
            return Promise.success(null);
		}
        
        
        @Override
        public Promise<Void, ?> handleAddItem(CollectionContent<IndividualContact> content, IndividualContact item)
        {
            // Adding items does nothing and completes at once with null.
            return Promise.when(null);
        }
        
        @Override
        public TemplateConfig<IndividualContact> getTemplateConfigForItem(CollectionContent<IndividualContact> content,
                IndividualContact item, CollectionTemplateUseCase templateUseCase)
        {
            // Every item uses the same shared ContactStaffCollection template, whatever the use
            // case.
            return s_templateConfig;
        }
        
        /**
         * Activating a card ends the action with that contact; the cast assumes this controller
         * was pushed by N4StaffAccessRightsAction, as restore does.
         */
        @Override
        public void handleItemActivation(CollectionContent<IndividualContact> content, IndividualContact item)
        {
        	//if any validation, clearance etc. has to be done should be done here
            ((N4StaffAccessRightsAction) this.getAction()).resolveOk(item);
        }
        
		@Override
		public String getGroupLabel(CollectionContent<IndividualContact> content, final Object levelId)
		{
			// Group keys that are not strings get no label.
			if(!(levelId instanceof String))
			{
				return null;
			}
			UserAccessLevel ueserLevel = this.m_userConfig
					.getCurrentCachedOrganizationFile()
					.getUserAccessLevels()
					.getByID((String) levelId);
			// An id unknown to the cached organization file also gets no label.
			if(ueserLevel == null)
			{
				return null;
			}

			// The level parameter is one-based: the level at index 0 from getUserAccessLevelIndex
			// is shown as 1, the next as 2.
			return I18N.translateWithParams(N4ApplicationSettingsAction.RESOURCE_PREFIX + ".staffAccessRight.levels.groupLabel"
						, I18N.asParameterMap("level", (this.m_userConfig.getUserAccessLevelIndex(ueserLevel) + 1)
								, "name", ueserLevel.getName()));
		}

        @Override
        public boolean canActivateItem(CollectionContent<IndividualContact> content, IndividualContact item)
        {
            // Every card can be activated; no per-item check happens before handleItemActivation.
            return true;
        }

    }
}
