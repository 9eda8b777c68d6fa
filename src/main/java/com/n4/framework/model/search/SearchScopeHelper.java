/*
 * Turns a list of SearchTrait values into search targets for autocomplete and browse scopes, and
 * supplies small builders for value-based search conditions and translated group labels. For each
 * trait, a switch picks a searchable type, applies that type's fixed filters (active, not
 * internal, class type, folder type, conversation type) and creates a name target; a trait that
 * reaches no case yields nothing. Targets are collected into one list, while a map keyed by group
 * id collects GroupDefinition objects that record each target's type. Grouping with five items per
 * group is turned on only when more than one group results. The current path keys groups by the
 * trait's enum name, while the deprecated path keys them by translated labels so that several
 * traits can share a group, and getGroupLabelForSearchTrait returns those same translated labels
 * for single traits. All members are static, and the only shared state is the fixed
 * business-object trait list.
 */
package com.n4.framework.model.search;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.conversations.ConversationType;
import com.n4.framework.metacompany.documents.DocumentFolderType;
import com.n4.framework.metacompany.resources.AvailabilityStatusType;
import com.n4.framework.metacompany.resources.IntendedUse;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.model.query.GroupDefinition;
import com.n4.framework.search.AndCondition;
import com.n4.framework.search.AutocompleteScope2;
import com.n4.framework.search.BrowseScope2;
import com.n4.framework.search.NotCondition;
import com.n4.framework.search.OrCondition;
import com.n4.framework.search.SearchCondition;
import com.n4.framework.search.SearchTarget;
import com.n4.framework.search.SearchableCategory;
import com.n4.framework.search.SearchableContactRoleIndividualCustomer;
import com.n4.framework.search.SearchableContactRoleIndividualNoCustomer;
import com.n4.framework.search.SearchableContactRoleIndividualNoSupplier;
import com.n4.framework.search.SearchableContactRoleIndividualStaff;
import com.n4.framework.search.SearchableContactRoleIndividualSupplier;
import com.n4.framework.search.SearchableContactRoleOrganizationalCustomer;
import com.n4.framework.search.SearchableContactRoleOrganizationalNoSupplier;
import com.n4.framework.search.SearchableContactRoleOrganizationalSupplier;
import com.n4.framework.search.SearchableConversationItem;
import com.n4.framework.search.SearchableDocument;
import com.n4.framework.search.SearchableDocumentFolder;
import com.n4.framework.search.SearchableEvent;
import com.n4.framework.search.SearchableExpenseKeyword;
import com.n4.framework.search.SearchableExpenseTransaction;
import com.n4.framework.search.SearchableGroup;
import com.n4.framework.search.SearchableIndividualContact;
import com.n4.framework.search.SearchableOrganizationContact;
import com.n4.framework.search.SearchableProfessionalIdentity;
import com.n4.framework.search.SearchableResourceTypeHuman;
import com.n4.framework.search.SearchableResourceTypeQuantityBased;
import com.n4.framework.search.SearchableResourceTypeTimeBased;
import com.n4.framework.search.SearchableTimeSlip;
import com.n4.framework.search.ValueCondition;
import com.n4.framework.search.mainindexwithkeywords.SearchableHumanResource;
import com.n4.framework.search.mainindexwithkeywords.SearchableOrder;
import com.n4.framework.search.mainindexwithkeywords.SearchableProjectProject;
import com.n4.framework.search.mainindexwithkeywords.SearchableQuantityBasedResource;
import com.n4.framework.search.mainindexwithkeywords.SearchableQuantityBasedResourceProduct;
import com.n4.framework.search.mainindexwithkeywords.SearchableQuote;
import com.n4.framework.search.mainindexwithkeywords.SearchableService;
import com.n4.framework.search.mainindexwithkeywords.SearchableSite;
import com.n4.framework.search.mainindexwithkeywords.SearchableStatusUpdate;
import com.n4.framework.search.mainindexwithkeywords.SearchableStorageLocation;
import com.n4.framework.search.mainindexwithkeywords.SearchableTask;
import com.n4.framework.search.mainindexwithkeywords.SearchableTicket;
import com.n4.framework.search.mainindexwithkeywords.SearchableTimeBasedResource;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SearchScopeHelper {
   
   /**
    * Fills the autocomplete scope from the traits. The targets are always replaced, even with an
    * empty list when no trait yields a target. Grouping is set only when the helper returns two or
    * more group definitions; with zero or one, itemLimitPerGroup and groupBy keep whatever the
    * scope already held, so a reused scope can keep an earlier grouping. Example: [Product,
    * Service] gives two groups with five items each, while [Product, ResourceTypesNotDiscontinued]
    * gives one target in one group, so results stay ungrouped.
    */
   public static void configureSearchScopeForTraits(AutocompleteScope2 autocompleteScope, List<SearchTrait> traits) {
      ArrayList<SearchTarget> matchFilterTargets = new ArrayList<SearchTarget>();
      DataList<GroupDefinition> groupDefinitions = new DataList<GroupDefinition>();
      // Both collections start empty and the helper fills them in place. A null traits list, or a
      // null element in it, makes the helper throw NullPointerException.
      buildTargetsAndGroupDefinitionsForTraits(traits, matchFilterTargets, groupDefinitions);
      autocompleteScope.targets = matchFilterTargets;
      // The group count equals the number of distinct traits that produced a target, because each
      // group id is a trait name; repeating a trait adds another target but no new group.
      if (1 < groupDefinitions.size()) {
         autocompleteScope.itemLimitPerGroup = 5;
         // A fresh GroupByConfiguration replaces any earlier one on each call and is handed the
         // same DataList the helper filled.
         autocompleteScope.groupBy = new GroupByConfiguration("config");
         autocompleteScope.groupBy.setGroups(groupDefinitions);
      }
   }
   
   /**
    * Applies the same steps as the autocomplete overload to a browse scope. The two overloads
    * build separate lists, so configuring both scopes takes two passes over the traits and
    * produces two independent sets of target objects.
    */
   public static void configureSearchScopeForTraits(BrowseScope2 browseScope, List<SearchTrait> traits) {
      ArrayList<SearchTarget> matchFilterTargets = new ArrayList<SearchTarget>();
      DataList<GroupDefinition> groupDefinitions = new DataList<GroupDefinition>();
      buildTargetsAndGroupDefinitionsForTraits(traits, matchFilterTargets, groupDefinitions);
      browseScope.targets = matchFilterTargets;
      if (1 < groupDefinitions.size()) {
         browseScope.itemLimitPerGroup = 5;
         browseScope.groupBy = new GroupByConfiguration("config");
         browseScope.groupBy.setGroups(groupDefinitions);
      }
   }
   
   /**
    * Shared core of both configureSearchScopeForTraits overloads: it walks the traits in order and
    * appends to the two caller-owned outputs. Each trait maps to at most one target. The group id
    * is the raw enum name, not a translated label, so every distinct trait gets its own group even
    * when two traits build identical filters. groupIdMap only serves to find a group already
    * created for a repeated trait, and groupDefinitions keeps creation order, which follows each
    * trait's first appearance.
    */
   private static void buildTargetsAndGroupDefinitionsForTraits(List<SearchTrait> traits, List<SearchTarget> matchFilterTargets, DataList<GroupDefinition> groupDefinitions) {
      Map<String, GroupDefinition> groupIdMap = new HashMap<String, GroupDefinition>();
      for (SearchTrait trait : traits) {
         SearchTarget target = null;
         // Switching on a null trait throws NullPointerException. Every case builds a new
         // searchable and sets its match filters before calling
         // createAutocompleteScopeTargetForName, and none touches the searchable after that call.
         switch (trait) {
         // The three resource-type traits use dedicated searchables and add no extra filters.
         case Category_ResourceType_Quantity:
            target = new SearchableResourceTypeQuantityBased().createAutocompleteScopeTargetForName();
            break;
         case Category_ResourceType_TimeBased:
            target = new SearchableResourceTypeTimeBased().createAutocompleteScopeTargetForName();
            break;
         case Category_ResourceType_Human:
            target = new SearchableResourceTypeHuman().createAutocompleteScopeTargetForName();
            break;
         // The category traits share the SearchableCategory type and differ only in the
         // CategoryType passed to matchType; each of them is limited to active categories.
         case Category_Tag:
            target = new SearchableCategory().matchIsActive(true).matchType(CategoryType.TAG).createAutocompleteScopeTargetForName();
            break;
         case Category_Brand:
            target = new SearchableCategory().matchIsActive(true).matchType(CategoryType.BRAND).createAutocompleteScopeTargetForName();
            break;
         case Category_Feature:
            target = new SearchableCategory().matchIsActive(true).matchType(CategoryType.RESOURCE_FEATURE).createAutocompleteScopeTargetForName();
            break;
         case Category_Tax:
            target = new SearchableCategory().matchIsActive(true).matchType(CategoryType.TAX).createAutocompleteScopeTargetForName();
            break;
         case Category_ResourceCategory:
            target = new SearchableCategory().matchIsActive(true).matchType(CategoryType.RESOURCE_CATEGORY).createAutocompleteScopeTargetForName();
            break;
         case Category_Resource_Type:
            target = new SearchableCategory().matchIsActive(true).matchType(CategoryType.RESOURCE_TYPE).createAutocompleteScopeTargetForName();
            break;
         case Category_Resource_Browse_Type:
            target = new SearchableCategory().matchIsActive(true).matchType(CategoryType.RESOURCE_BROWSE_TYPE).createAutocompleteScopeTargetForName();
            break;
         // Plain Category sets only the active flag and no type, so it matches active categories
         // of every type and overlaps the typed category traits above.
         case Category:
            target = new SearchableCategory().matchIsActive(true).createAutocompleteScopeTargetForName();
            break;
         case Expense:
            target = new SearchableExpenseTransaction().createAutocompleteScopeTargetForName();
            break;
         case Keyword:
            target = new SearchableExpenseKeyword().createAutocompleteScopeTargetForName();
            break;
         case IndividualContact:
            target = new SearchableIndividualContact().createAutocompleteScopeTargetForName();
            break;
         case OrganizationContact:
            target = new SearchableOrganizationContact().createAutocompleteScopeTargetForName();
            break;
         // The individual and organizational customer roles are narrowed with
         // matchIsInternal(false), while the supplier and no-supplier roles get no such filter in
         // this method.
         case IndividualCustomer:
            target = new SearchableContactRoleIndividualCustomer().matchIsInternal(false).createAutocompleteScopeTargetForName();
            break;
         case IndividualSupplier:
            target = new SearchableContactRoleIndividualSupplier().createAutocompleteScopeTargetForName();
            break;
         case IndividualContactNoSupplier:
            target = new SearchableContactRoleIndividualNoSupplier().createAutocompleteScopeTargetForName();
            break;
         case Group:
            target = new SearchableGroup().createAutocompleteScopeTargetForName();
            break;
         case Order:
            target = new SearchableOrder().createAutocompleteScopeTargetForName();
            break;
         case OrganizationCustomer:
            target = new SearchableContactRoleOrganizationalCustomer().matchIsInternal(false).createAutocompleteScopeTargetForName();
            break;
         case OrganizationSupplier:
            target = new SearchableContactRoleOrganizationalSupplier().createAutocompleteScopeTargetForName();
            break;
         case OrganizationContactNoSupplier:
            target = new SearchableContactRoleOrganizationalNoSupplier().createAutocompleteScopeTargetForName();
            break;
         // Polls, questions and topic chats all use SearchableConversationItem with
         // matchIsRoot(true) and differ only in the ConversationType passed to matchType.
         case Poll:
            SearchableConversationItem polls = new SearchableConversationItem();
            polls.matchIsRoot(true);
            polls.matchType(ConversationType.POLL);
            target = polls.createAutocompleteScopeTargetForName();
            break;
         case ProfessionalIdentity:
            target = new SearchableProfessionalIdentity().createAutocompleteScopeTargetForName();
            break;
         case Ticket:
            target = new SearchableTicket().createAutocompleteScopeTargetForName();
            break;
         case Site:
            target = new SearchableSite().createAutocompleteScopeTargetForName();
            break;
         case Project:
            target = new SearchableProjectProject().createAutocompleteScopeTargetForName();
            break;
         case Question:
            SearchableConversationItem questions = new SearchableConversationItem();
            questions.matchIsRoot(true);
            questions.matchType(ConversationType.QUESTION);
            target = questions.createAutocompleteScopeTargetForName();
            break;
         case Quote:
            target = new SearchableQuote().createAutocompleteScopeTargetForName();
            break;
         case Task:
            target = new SearchableTask().createAutocompleteScopeTargetForName();
            break;
         case DocumentFolder:
            target = new SearchableDocumentFolder().createAutocompleteScopeTargetForName();
            break;
         case Document:
            target = new SearchableDocument().createAutocompleteScopeTargetForName();
            break;
         case TopicChat:
            SearchableConversationItem chats = new SearchableConversationItem();
            chats.matchIsRoot(true);
            chats.matchType(ConversationType.TOPIC_CHAT);
            target = chats.createAutocompleteScopeTargetForName();
            break;
         case Staff:
            target = new SearchableContactRoleIndividualStaff().createAutocompleteScopeTargetForName();
            break;
         // ResourceOption, QuantityBasedResourceOption and QuantityBasedResourceOptionTemplate
         // build the same filter (not internal, active, class OPTION), yet each lands in its own
         // group because the group id is the trait name.
         case ResourceOption:
            target = new SearchableQuantityBasedResource().matchIsInternal(false).matchIsActive(true).matchClassType(ResourceClassType.OPTION).createAutocompleteScopeTargetForName();
            break;
         // Fall-through: both traits build the same RESOURCE-class filter as QuantityBasedResource
         // below, but each still gets a separate group named after whichever trait was listed.
         case QuantityBasedOptionalResource:
         case OptionalResource:
            target = new SearchableQuantityBasedResource().matchIsInternal(false).matchIsActive(true).matchClassType(ResourceClassType.RESOURCE).createAutocompleteScopeTargetForName();
            break;
         case QuantityBasedResource:
            target = new SearchableQuantityBasedResource().matchIsInternal(false).matchIsActive(true).matchClassType(ResourceClassType.RESOURCE).createAutocompleteScopeTargetForName();
            break;
         // The discontinued filter comes from a modifier trait that is looked up anywhere in the
         // whole list, so its position relative to Resource does not matter. When it is present, a
         // NotCondition is pushed onto the searchable's own conditions before the target is
         // created. Resource gets no internal or active filter.
         case Resource:
            SearchableTimeBasedResource resources = new SearchableTimeBasedResource();
            if (traits.contains(SearchTrait.ResourceTypesNotDiscontinued)) {
               NotCondition notCondition = new NotCondition();
               // The ValueCondition compares status with a Status built from DISCONTINUED, and the
               // surrounding NotCondition negates that comparison.
               notCondition.setCondition(new ValueCondition("status", new Status(AvailabilityStatusType.DISCONTINUED)));
               resources.getConditions().push(notCondition);
            }
            target = resources.createAutocompleteScopeTargetForName();
            break;
         case QuantityBasedVariantRoot:
            target = new SearchableQuantityBasedResource().matchIsInternal(false).matchIsActive(true).matchClassType(ResourceClassType.VARIANT_ROOT).createAutocompleteScopeTargetForName();
            break;
         // The OrCondition accepts either classType value, RESOURCE or VARIANT_ROOT, and is pushed
         // onto the same conditions list to which matchIntendedUse(SELL), matchIsInternal(false)
         // and matchIsActive(true) add their filters.
         case QuantityBasedResourceAndVariantRootForSell:
            SearchableQuantityBasedResource sellResources = new SearchableQuantityBasedResource();
            OrCondition or = new OrCondition();
            or.getConditions().push(new ValueCondition("classType", ResourceClassType.RESOURCE));
            or.getConditions().push(new ValueCondition("classType", ResourceClassType.VARIANT_ROOT));
            sellResources.getConditions().push(or);
            sellResources.matchIntendedUse(IntendedUse.SELL);
            sellResources.matchIsInternal(false).matchIsActive(true);
            target = sellResources.createAutocompleteScopeTargetForName();
            break;
         // Products, services and sales-item services first apply the optional discontinued filter
         // and then the non-internal and active filters; human resources get only the discontinued
         // filter.
         case Product:
            SearchableQuantityBasedResourceProduct products = new SearchableQuantityBasedResourceProduct();
            if (traits.contains(SearchTrait.ResourceTypesNotDiscontinued)) {
               NotCondition notCondition = new NotCondition();
               notCondition.setCondition(new ValueCondition("status", new Status(AvailabilityStatusType.DISCONTINUED)));
               products.getConditions().push(notCondition);
            }
            products.matchIsInternal(false).matchIsActive(true);
            target = products.createAutocompleteScopeTargetForName();
            break;
         case HumanResource:
            SearchableHumanResource humanResources = new SearchableHumanResource();
            if (traits.contains(SearchTrait.ResourceTypesNotDiscontinued)) {
               NotCondition notCondition = new NotCondition();
               notCondition.setCondition(new ValueCondition("status", new Status(AvailabilityStatusType.DISCONTINUED)));
               humanResources.getConditions().push(notCondition);
            }
            target = humanResources.createAutocompleteScopeTargetForName();
            break;
         case StatusUpdate:
            target = new SearchableStatusUpdate().createAutocompleteScopeTargetForName();
            break;
         case Event:
            target = new SearchableEvent().createAutocompleteScopeTargetForName();
            break;
         case Service:
            SearchableService services = new SearchableService();
            if (traits.contains(SearchTrait.ResourceTypesNotDiscontinued)) {
               NotCondition notCondition = new NotCondition();
               notCondition.setCondition(new ValueCondition("status", new Status(AvailabilityStatusType.DISCONTINUED)));
               services.getConditions().push(notCondition);
            }
            services.matchIsInternal(false).matchIsActive(true);
            target = services.createAutocompleteScopeTargetForName();
            break;
         case SalesItemService:
            SearchableService salesItemServices = new SearchableService();
            if (traits.contains(SearchTrait.ResourceTypesNotDiscontinued)) {
               NotCondition notCondition = new NotCondition();
               notCondition.setCondition(new ValueCondition("status", new Status(AvailabilityStatusType.DISCONTINUED)));
               salesItemServices.getConditions().push(notCondition);
            }
            salesItemServices.matchIsInternal(false).matchIsActive(true);
            // Sets the same filters as Service plus matchIsSalesItem(true). Because its trait name
            // differs, it forms a separate group from Service when both are listed.
            salesItemServices.matchIsSalesItem(true);
            target = salesItemServices.createAutocompleteScopeTargetForName();
            break;
         case TimeSlip:
            target = new SearchableTimeSlip().createAutocompleteScopeTargetForName();
            break;
         case QuantityBasedResourceOption:
            target = new SearchableQuantityBasedResource().matchIsInternal(false).matchIsActive(true).matchClassType(ResourceClassType.OPTION).createAutocompleteScopeTargetForName();
            break;
         case QuantityBasedResourceOptionTemplate:
            target = new SearchableQuantityBasedResource().matchIsInternal(false).matchIsActive(true).matchClassType(ResourceClassType.OPTION).createAutocompleteScopeTargetForName();
            break;
         case StorageLocation:
            target = new SearchableStorageLocation().createAutocompleteScopeTargetForName();
            break;
         // Each folder-type trait pins one DocumentFolderType, while the DocumentFolder trait
         // above sets no folder type at all.
         case DocumentFolderTypeFolder:
            target = new SearchableDocumentFolder().matchFolderType(DocumentFolderType.FOLDER).createAutocompleteScopeTargetForName();
            break;
         case DocumentFolderTypeLinkedFolder:
            target = new SearchableDocumentFolder().matchFolderType(DocumentFolderType.LINKED_FOLDER).createAutocompleteScopeTargetForName();
            break;
         case DocumentFolderTypeNotebook:
            target = new SearchableDocumentFolder().matchFolderType(DocumentFolderType.NOTEBOOK).createAutocompleteScopeTargetForName();
            break;
         case DocumentFolderTypeNotebookSection:
            target = new SearchableDocumentFolder().matchFolderType(DocumentFolderType.NOTEBOOK_SECTION).createAutocompleteScopeTargetForName();
            break;
         case DocumentFolderTypeObjectReference_Event:
            target = new SearchableDocumentFolder().matchFolderType(DocumentFolderType.OBJECT_REFERENCE_EVENT).createAutocompleteScopeTargetForName();
            break;
         case DocumentFolderTypeObjectReference_Group:
            target = new SearchableDocumentFolder().matchFolderType(DocumentFolderType.OBJECT_REFERENCE_GROUP).createAutocompleteScopeTargetForName();
            break;
         case DocumentFolderTypeObjectReference_Organization:
            target = new SearchableDocumentFolder().matchFolderType(DocumentFolderType.OBJECT_REFERENCE_ORGANIZATION).createAutocompleteScopeTargetForName();
            break;
         case DocumentFolderTypeObjectReference_Project:
            target = new SearchableDocumentFolder().matchFolderType(DocumentFolderType.OBJECT_REFERENCE_PROJECT).createAutocompleteScopeTargetForName();
            break;
         case DocumentFolderTypeObjectReference_Site:
            target = new SearchableDocumentFolder().matchFolderType(DocumentFolderType.OBJECT_REFERENCE_SITE).createAutocompleteScopeTargetForName();
            break;
         case DocumentFolderTypeObjectReference_StaffMember:
            target = new SearchableDocumentFolder().matchFolderType(DocumentFolderType.OBJECT_REFERENCE_STAFFMEMBER).createAutocompleteScopeTargetForName();
            break;
         case DocumentFolderTypeSpecialFolder:
            target = new SearchableDocumentFolder().matchFolderType(DocumentFolderType.SPECIAL_FOLDER).createAutocompleteScopeTargetForName();
            break;
         case DocumentFolderTypeSharedFolder:
            target = new SearchableDocumentFolder().matchFolderType(DocumentFolderType.SHARED_FOLDER).createAutocompleteScopeTargetForName();
            break;
         // A trait without a case here, such as ResourceTypesNotDiscontinued, leaves target null
         // and is skipped below; it only takes effect through the traits.contains checks.
         default:
            break;
         }
         
         // A null target adds nothing: no group and no list entry.
         if (null != target) {
            String groupId = trait.name();
            // Example with [Order, Product, Order]: the first Order creates group "Order", Product
            // creates group "Product", and the second Order finds the existing group. That group
            // therefore holds the order type twice, and the target list ends with three entries
            // under two groups.
            GroupDefinition groupDef = groupIdMap.get(groupId);
            if (null == groupDef) {
               groupDef = new GroupDefinition(groupId);
               groupIdMap.put(groupId, groupDef);
               groupDefinitions.push(groupDef);
            }
            // The value pushed is target.getType(), and it is pushed even when the same type is
            // already in the group.
            groupDef.getValues().push(target.getType());
            matchFilterTargets.add(target);
         }
      }
   }

   /**
    * Older single-pass variant that fills either or both scopes from one target list. Here groups
    * are keyed by translated label text, so traits with the same label share one group. Task,
    * ResourceTypesNotDiscontinued and any trait without a case add no target. The boolean result
    * is always false, so it carries no information for callers.
    */
   @Deprecated
   public static boolean addSearchTraitsToSearchAndBrowseScope(List<SearchTrait> traits, AutocompleteScope2 autocompleteScope, BrowseScope2 browseScope) {
      List<SearchTarget> matchFilterTargets = new ArrayList<SearchTarget>();

      DataList<GroupDefinition> groupDefinitions = new DataList<GroupDefinition>();

      // Keyed by translated label rather than by trait; this map is what merges several traits
      // into one group.
      Map<String,GroupDefinition> groupIdMap = new HashMap<String,GroupDefinition>();
      
      for (SearchTrait trait : traits) {
         // Service and SalesItemService keep this group
         String groupId = "n4.stdlib.groupValues.Services";

         // Each case overwrites groupId with a label key, except Service and SalesItemService,
         // which keep the starting value.
         SearchTarget target = null;
         // The label keys used in these cases match the ones getGroupLabelForSearchTrait
         // translates for the same trait, so both give the same text for every trait except Task.
         switch (trait) {
         case Category_ResourceType_Quantity:
            groupId = "n4.stdlib.groupValues.ResourceTypeQuantityBased";
            target = new SearchableResourceTypeQuantityBased().createAutocompleteScopeTargetForName();
            break;
         case Category_ResourceType_TimeBased:
            groupId = "n4.stdlib.groupValues.ResourceTypeTimeBased";
            target = new SearchableResourceTypeTimeBased().createAutocompleteScopeTargetForName();
            break;
         case Category_ResourceType_Human:
            groupId = "n4.stdlib.groupValues.ResourceTypeHuman";
            target = new SearchableResourceTypeHuman().createAutocompleteScopeTargetForName();
            break;
         case Category_Tag:
            groupId = "n4.stdlib.groupValues.Tags";
            target = new SearchableCategory().matchIsActive(Boolean.TRUE).matchType(CategoryType.TAG).createAutocompleteScopeTargetForName();
            break;
         case Category_Brand:
            groupId = "n4.stdlib.groupValues.Brands";
            target = new SearchableCategory().matchIsActive(Boolean.TRUE).matchType(CategoryType.BRAND).createAutocompleteScopeTargetForName();
            break;
         case Category_Feature:
            groupId = "n4.stdlib.groupValues.Categories";
            target = new SearchableCategory().matchIsActive(Boolean.TRUE).matchType(CategoryType.RESOURCE_FEATURE).createAutocompleteScopeTargetForName();
            break;
         case Category_Tax:
            groupId = "n4.stdlib.groupValues.Taxes";
            target = new SearchableCategory().matchIsActive(Boolean.TRUE).matchType(CategoryType.TAX).createAutocompleteScopeTargetForName();
            break;
         case Category_ResourceCategory:
            groupId = "n4.stdlib.groupValues.Categories";
            target = new SearchableCategory().matchIsActive(Boolean.TRUE).matchType(CategoryType.RESOURCE_CATEGORY).createAutocompleteScopeTargetForName();
            break;
         case Category_Resource_Type:
            groupId = "n4.stdlib.groupValues.Class_of_Goods";
            target = new SearchableCategory().matchIsActive(Boolean.TRUE).matchType(CategoryType.RESOURCE_TYPE).createAutocompleteScopeTargetForName();
            break;
         case Category_Resource_Browse_Type:
            groupId = "n4.stdlib.groupValues.Categories";
            target = new SearchableCategory().matchIsActive(Boolean.TRUE).matchType(CategoryType.RESOURCE_BROWSE_TYPE).createAutocompleteScopeTargetForName();
            break;
         // Category_Feature, Category_ResourceCategory, Category_Resource_Browse_Type and Category
         // all use the Categories key, so any mix of them ends up in one group holding each of
         // their target types.
         case Category:
            groupId = "n4.stdlib.groupValues.Categories";
            target = new SearchableCategory().matchIsActive(Boolean.TRUE).createAutocompleteScopeTargetForName();
            break;
         case Expense:
            groupId = "n4.stdlib.groupValues.Transactions";
            target = new SearchableExpenseTransaction().createAutocompleteScopeTargetForName();
            break;
         case Keyword:
            groupId = "n4.stdlib.groupValues.Keywords";
            target = new SearchableExpenseKeyword().createAutocompleteScopeTargetForName();
            break;
         case IndividualContact:
            groupId = "n4.stdlib.groupValues.Contacts";
            target = new SearchableIndividualContact().createAutocompleteScopeTargetForName();
            break;
         case OrganizationContact:
            groupId = "n4.stdlib.groupValues.OrganizationContact";
            target = new SearchableOrganizationContact().createAutocompleteScopeTargetForName();
            break;
         // Unlike configureSearchScopeForTraits, this method builds the customer roles without
         // matchIsInternal(false). IndividualContact, IndividualCustomer and
         // IndividualContactNoSupplier share the Contacts key, so [IndividualContact,
         // IndividualCustomer] yields two targets in a single group, and that alone does not turn
         // grouping on.
         case IndividualCustomer:
            groupId = "n4.stdlib.groupValues.Contacts";
            target = new SearchableContactRoleIndividualCustomer().createAutocompleteScopeTargetForName();
            break;
         case IndividualSupplier:
            groupId = "n4.stdlib.groupValues.ContactRoleIndividualSupplier";
            target = new SearchableContactRoleIndividualSupplier().createAutocompleteScopeTargetForName();
            break;
         case IndividualContactNoSupplier:
            groupId = "n4.stdlib.groupValues.Contacts";
            target = new SearchableContactRoleIndividualNoSupplier().createAutocompleteScopeTargetForName();
            break;
         case Group:
            groupId = "n4.stdlib.groupValues.Channels";
            target = new SearchableGroup().createAutocompleteScopeTargetForName();
            break;
         case Order:
            groupId = "n4.stdlib.groupValues.Orders";
            target = new SearchableOrder().createAutocompleteScopeTargetForName();
            break;
         case OrganizationCustomer:
            groupId = "n4.stdlib.groupValues.ContactRoleOrganizationalCustomer";
            target = new SearchableContactRoleOrganizationalCustomer().createAutocompleteScopeTargetForName();
            break;
         case OrganizationSupplier:
            groupId = "n4.stdlib.groupValues.ContactRoleOrganizationalSupplier";
            target = new SearchableContactRoleOrganizationalSupplier().createAutocompleteScopeTargetForName();
            break;
         // The organization contact and the no-supplier organization role share one group key.
         case OrganizationContactNoSupplier:
            groupId = "n4.stdlib.groupValues.OrganizationContact";
            target = new SearchableContactRoleOrganizationalNoSupplier().createAutocompleteScopeTargetForName();
            break;
         case Poll:
            groupId = "n4.stdlib.groupValues.Polls";
            SearchableConversationItem polls = new SearchableConversationItem();
            polls.matchIsRoot(true);
            polls.matchType(ConversationType.POLL);
            target = polls.createAutocompleteScopeTargetForName();
            break;
         case ProfessionalIdentity:
            groupId = "n4.stdlib.groupValues.ProfessionalIdentity";
            target = new SearchableProfessionalIdentity().createAutocompleteScopeTargetForName();
            break;
         case Ticket:
            groupId = "n4.stdlib.groupValues.Tickets";
            target = new SearchableTicket().createAutocompleteScopeTargetForName();
            break;
         case Site:
            groupId = "n4.stdlib.groupValues.Sites";
            target = new SearchableSite().createAutocompleteScopeTargetForName();
            break;
         case Project:
            groupId = "n4.stdlib.groupValues.Projects";
            target = new SearchableProjectProject().createAutocompleteScopeTargetForName();
            break;
         case Question:
            groupId = "n4.stdlib.groupValues.Questions";
            SearchableConversationItem questions = new SearchableConversationItem();
            questions.matchIsRoot(true);
            questions.matchType(ConversationType.QUESTION);
            target = questions.createAutocompleteScopeTargetForName();
            break;
         case Quote:
            groupId = "n4.stdlib.groupValues.Quotes";
            target = new SearchableQuote().createAutocompleteScopeTargetForName();
            break;
         case Task:
            // tasks get no group here and are therefore not added
            groupId = null;
            target = new SearchableTask().createAutocompleteScopeTargetForName();
            break;
         case DocumentFolder:
            groupId = "n4.stdlib.groupValues.DocumentFolder";
            target = new SearchableDocumentFolder().createAutocompleteScopeTargetForName();
            break;
         case Document:
            groupId = "n4.stdlib.groupValues.Documents";
            target = new SearchableDocument().createAutocompleteScopeTargetForName();
            break;
         case TopicChat:
            groupId = "n4.stdlib.groupValues.Topic_Chats";
            SearchableConversationItem chats = new SearchableConversationItem();
            chats.matchIsRoot(true);
            chats.matchType(ConversationType.TOPIC_CHAT);
            target = chats.createAutocompleteScopeTargetForName();
            break;
         case Staff:
            groupId = "n4.stdlib.groupValues.ContactRoleIndividualStaff";
            target = new SearchableContactRoleIndividualStaff().createAutocompleteScopeTargetForName();
            break;
         case ResourceOption:
            groupId = "n4.stdlib.groupValues.Options";
            target = new SearchableQuantityBasedResource().matchIsInternal(false).matchIsActive(true).matchClassType(ResourceClassType.OPTION).createAutocompleteScopeTargetForName();
            break;
         // QuantityBasedOptionalResource and OptionalResource share the Resources_as_options key
         // and build the same filter, with the match calls in a different order.
         case QuantityBasedOptionalResource:
            groupId = "n4.stdlib.groupValues.Resources_as_options";
            target = new SearchableQuantityBasedResource().matchIsInternal(false).matchIsActive(true).matchClassType(ResourceClassType.RESOURCE).createAutocompleteScopeTargetForName();
            break;
         case OptionalResource:
            groupId = "n4.stdlib.groupValues.Resources_as_options";
            target = new SearchableQuantityBasedResource().matchClassType(ResourceClassType.RESOURCE).matchIsInternal(false).matchIsActive(true).createAutocompleteScopeTargetForName();
            break;
         // QuantityBasedResource, Resource and QuantityBasedResourceAndVariantRootForSell share
         // the Resource key, so time-based and quantity-based resources fall into one group when
         // listed together.
         case QuantityBasedResource:
            groupId = "n4.stdlib.groupValues.Resource";
            target = new SearchableQuantityBasedResource().matchIsInternal(false).matchIsActive(true).matchClassType(ResourceClassType.RESOURCE).createAutocompleteScopeTargetForName();
            break;
         // Both branches build a fresh SearchableTimeBasedResource; only the first adds the
         // NotCondition that excludes status DISCONTINUED.
         case Resource:
            groupId = "n4.stdlib.groupValues.Resource";
            if (traits.contains(SearchTrait.ResourceTypesNotDiscontinued)) {
               SearchableTimeBasedResource resources = new SearchableTimeBasedResource();
               NotCondition notCondition = new NotCondition();
               notCondition.setCondition(new ValueCondition("status", new Status(AvailabilityStatusType.DISCONTINUED)));
               resources.getConditions().push(notCondition);
               target = resources.createAutocompleteScopeTargetForName();
            }
            else {
               target = new SearchableTimeBasedResource().createAutocompleteScopeTargetForName();
            }
            break;
         case QuantityBasedVariantRoot:
            groupId = "n4.stdlib.groupValues.Variant_Roots";
            target = new SearchableQuantityBasedResource().matchIsInternal(false).matchIsActive(true).matchClassType(ResourceClassType.VARIANT_ROOT).createAutocompleteScopeTargetForName();
            break;
         case QuantityBasedResourceOption:
            groupId = "n4.stdlib.groupValues.Option";
            target = new SearchableQuantityBasedResource().matchIsInternal(false).matchIsActive(true).matchClassType(ResourceClassType.OPTION).createAutocompleteScopeTargetForName();
            break;
         // The Option and Option Group keys are distinct, so option and option-template targets
         // form separate groups even though their filters are identical.
         case QuantityBasedResourceOptionTemplate:
            groupId = "n4.stdlib.groupValues.Option Group";
            target = new SearchableQuantityBasedResource().matchIsInternal(false).matchIsActive(true).matchClassType(ResourceClassType.OPTION).createAutocompleteScopeTargetForName();
            break;
         case QuantityBasedResourceAndVariantRootForSell:
            groupId = "n4.stdlib.groupValues.Resource";
            SearchableQuantityBasedResource resource = new SearchableQuantityBasedResource();
            OrCondition classTypeOr = new OrCondition();
            // classTypeOr accepts either class type; intended use SELL and the active,
            // non-internal flags are set on the same searchable afterwards.
            classTypeOr.getConditions().push(new ValueCondition("classType", ResourceClassType.RESOURCE));
            classTypeOr.getConditions().push(new ValueCondition("classType", ResourceClassType.VARIANT_ROOT));
            resource.getConditions().push(classTypeOr);
            resource.matchIntendedUse(IntendedUse.SELL);
            resource.matchIsInternal(false).matchIsActive(true);
            target = resource.createAutocompleteScopeTargetForName();
            break;
         case Product:
            groupId = "n4.stdlib.groupValues.Products";
            if (traits.contains(SearchTrait.ResourceTypesNotDiscontinued)) {
               SearchableQuantityBasedResourceProduct products = new SearchableQuantityBasedResourceProduct();
               NotCondition notCondition = new NotCondition();
               notCondition.setCondition(new ValueCondition("status", new Status(AvailabilityStatusType.DISCONTINUED)));
               products.getConditions().push(notCondition);
               target = products.matchIsInternal(false).matchIsActive(true).createAutocompleteScopeTargetForName();
            }
            else {
               target = new SearchableQuantityBasedResourceProduct().matchIsInternal(false).matchIsActive(true).createAutocompleteScopeTargetForName();
            }
            break;
         case HumanResource:
            groupId = "n4.stdlib.groupValues.Human_Resources";
            if (traits.contains(SearchTrait.ResourceTypesNotDiscontinued)) {
               SearchableHumanResource humanResources = new SearchableHumanResource();
               NotCondition notCondition = new NotCondition();
               notCondition.setCondition(new ValueCondition("status", new Status(AvailabilityStatusType.DISCONTINUED)));
               humanResources.getConditions().push(notCondition);
               target = humanResources.createAutocompleteScopeTargetForName();
            }
            else {
               target = new SearchableHumanResource().createAutocompleteScopeTargetForName();
            }
            break;
         case StatusUpdate:
            groupId = "n4.stdlib.groupValues.Status_Updates";
            target = new SearchableStatusUpdate().createAutocompleteScopeTargetForName();
            break;
         case Event:
            groupId = "n4.stdlib.groupValues.Events";
            SearchableEvent eventTarget = new SearchableEvent();
            target = eventTarget.createAutocompleteScopeTargetForName();
            break;
         // Service keeps the Services key set before the switch; its two branches differ only in
         // the pushed NotCondition.
         case Service:
            if (traits.contains(SearchTrait.ResourceTypesNotDiscontinued)) {
               SearchableService services = new SearchableService();
               NotCondition notCondition = new NotCondition();
               notCondition.setCondition(new ValueCondition("status", new Status(AvailabilityStatusType.DISCONTINUED)));
               services.getConditions().push(notCondition);
               target = services.matchIsInternal(false).matchIsActive(true).createAutocompleteScopeTargetForName();
            }
            else {
               target = new SearchableService().matchIsInternal(false).matchIsActive(true).createAutocompleteScopeTargetForName();
            }
            break;
         // SalesItemService also keeps the default Services key, so Service and SalesItemService
         // listed together give two targets in one group.
         case SalesItemService:
            SearchableService salesItemServices = new SearchableService();
            if (traits.contains(SearchTrait.ResourceTypesNotDiscontinued)) {
               NotCondition notCondition = new NotCondition();
               notCondition.setCondition(new ValueCondition("status", new Status(AvailabilityStatusType.DISCONTINUED)));
               salesItemServices.getConditions().push(notCondition);
            }
            salesItemServices.matchIsInternal(false).matchIsActive(true);
            salesItemServices.matchIsSalesItem(true);
            target = salesItemServices.createAutocompleteScopeTargetForName();
            break;
         case TimeSlip:
            groupId = "n4.stdlib.groupValues.Timeslips";
            target = new SearchableTimeSlip().createAutocompleteScopeTargetForName();
            break;
         case StorageLocation:
            groupId = "n4.stdlib.groupValues.StorageLocations";
            target = new SearchableStorageLocation().createAutocompleteScopeTargetForName();
            break;
         case DocumentFolderTypeFolder:
            groupId = "n4.stdlib.groupValues.DocumentFolderFolder";
            target = new SearchableDocumentFolder().matchFolderType(DocumentFolderType.FOLDER).createAutocompleteScopeTargetForName();
            break;
         case DocumentFolderTypeLinkedFolder:
            groupId = "n4.stdlib.groupValues.DocumentFolderLinkedFolder";
            target = new SearchableDocumentFolder().matchFolderType(DocumentFolderType.LINKED_FOLDER).createAutocompleteScopeTargetForName();
            break;
         // Notebooks and notebook sections share the Notes key, and the six object-reference
         // folder types below share the general DocumentFolder key with the DocumentFolder trait.
         case DocumentFolderTypeNotebook:
            groupId = "n4.stdlib.groupValues.Notes";
            target = new SearchableDocumentFolder().matchFolderType(DocumentFolderType.NOTEBOOK).createAutocompleteScopeTargetForName();
            break;            
         case DocumentFolderTypeNotebookSection:
            groupId = "n4.stdlib.groupValues.Notes";
            target = new SearchableDocumentFolder().matchFolderType(DocumentFolderType.NOTEBOOK_SECTION).createAutocompleteScopeTargetForName();
            break;
         case DocumentFolderTypeObjectReference_Event:
            groupId = "n4.stdlib.groupValues.DocumentFolder";
            target = new SearchableDocumentFolder().matchFolderType(DocumentFolderType.OBJECT_REFERENCE_EVENT).createAutocompleteScopeTargetForName();
            break;
         case DocumentFolderTypeObjectReference_Group:
            groupId = "n4.stdlib.groupValues.DocumentFolder";
            target = new SearchableDocumentFolder().matchFolderType(DocumentFolderType.OBJECT_REFERENCE_GROUP).createAutocompleteScopeTargetForName();
            break;
         case DocumentFolderTypeObjectReference_Organization:
            groupId = "n4.stdlib.groupValues.DocumentFolder";
            target = new SearchableDocumentFolder().matchFolderType(DocumentFolderType.OBJECT_REFERENCE_ORGANIZATION).createAutocompleteScopeTargetForName();
            break;
         case DocumentFolderTypeObjectReference_Project:
            groupId = "n4.stdlib.groupValues.DocumentFolder";
            target = new SearchableDocumentFolder().matchFolderType(DocumentFolderType.OBJECT_REFERENCE_PROJECT).createAutocompleteScopeTargetForName();
            break;
         case DocumentFolderTypeObjectReference_Site:
            groupId = "n4.stdlib.groupValues.DocumentFolder";
            target = new SearchableDocumentFolder().matchFolderType(DocumentFolderType.OBJECT_REFERENCE_SITE).createAutocompleteScopeTargetForName();
            break;
         case DocumentFolderTypeObjectReference_StaffMember:
            groupId = "n4.stdlib.groupValues.DocumentFolder";
            target = new SearchableDocumentFolder().matchFolderType(DocumentFolderType.OBJECT_REFERENCE_STAFFMEMBER).createAutocompleteScopeTargetForName();
            break;
         case DocumentFolderTypeSpecialFolder:
             groupId = "n4.stdlib.groupValues.DocumentFolderTypeSpecialFolder";
             target = new SearchableDocumentFolder().matchFolderType(DocumentFolderType.SPECIAL_FOLDER).createAutocompleteScopeTargetForName();
             break;
         case DocumentFolderTypeSharedFolder:
             groupId = "n4.stdlib.groupValues.DocumentFolderTypeSharedFolder";
             target = new SearchableDocumentFolder().matchFolderType(DocumentFolderType.SHARED_FOLDER).createAutocompleteScopeTargetForName();
             break;
         // The modifier trait and any unlisted trait set both values to null, so the checks below
         // skip them.
         case ResourceTypesNotDiscontinued:
         default:
            groupId = null;
            target = null;
            break;
         }
         
         // Translation happens before the map lookup, so grouping depends on the translated text.
         // Two different keys that translate to the same string merge into one group, and the
         // group's id is the translated text rather than the key.
         if ( target != null && groupId != null ) {
               groupId = I18N.translate( groupId ) ;
         }
         
         // Same add-or-reuse step as in the shared helper, but keyed by label. A target whose
         // groupId is null, such as the task target, is built and then discarded here.
         if (null != target && null != groupId) {
            GroupDefinition groupDef = groupIdMap.get(groupId);
            if (null == groupDef) {
               groupDef = new GroupDefinition(groupId);
               groupIdMap.put(groupId, groupDef);
               groupDefinitions.push(groupDef);
            }
            
            groupDef.getValues().push(target.getType());
            matchFilterTargets.add(target);
         }
      }
      
      // Either scope may be null; with both null, the traits are still processed but nothing is
      // stored.
      if (null != autocompleteScope) {
         autocompleteScope.targets = matchFilterTargets;
      }
      if (null != browseScope) {
         // When both scopes are filled, the browse scope gets its own ArrayList copy so the scopes
         // do not share one list object. The copy is shallow, so both lists hold the same
         // SearchTarget instances. With only a browse scope, the original list is handed over.
         browseScope.targets = null != autocompleteScope ? new ArrayList<SearchTarget>(matchFilterTargets) : matchFilterTargets;

      }
      
      // Grouping needs at least two distinct labels, not just two traits: [Service,
      // SalesItemService] gives one group and leaves both scopes ungrouped. The business-object
      // list gives twelve distinct label keys, so grouping with five items per group is set.
      if (1 < groupDefinitions.size()) {
         if (null != autocompleteScope) {
            autocompleteScope.itemLimitPerGroup = 5;
            autocompleteScope.groupBy = new GroupByConfiguration("config");
            autocompleteScope.groupBy.setGroups(groupDefinitions);
         }
         if (null != browseScope) {
            browseScope.itemLimitPerGroup = 5;
            browseScope.groupBy = new GroupByConfiguration("config");
            // When the autocomplete scope also uses the original list, the browse scope gets a new
            // DataList built from groupDefinitions, so each GroupByConfiguration receives its own
            // list object.
            browseScope.groupBy.setGroups(null != autocompleteScope ? new DataList<GroupDefinition>(groupDefinitions) : groupDefinitions);
         }
      }
      
      // Returns a constant false regardless of input.
      return false;
   }
   
   /**
    * Fixed trait list used by configureForBusinessObjects; it is built once in the static
    * initializer and only read afterwards.
    */
   private static final List<SearchTrait> s_businessObjects;
   
   static {
      // The order of this array sets the order of targets and groups. ResourceTypesNotDiscontinued
      // is not in the list, so resources, products, services and human resources get no
      // discontinued filter.
      final SearchTrait list[] = { 
                        SearchTrait.IndividualContact, 
                        SearchTrait.OrganizationContact, 
                        SearchTrait.Order, 
                        SearchTrait.Project, 
                        SearchTrait.Product, 
                        SearchTrait.Resource,
                        SearchTrait.Service, 
                        SearchTrait.HumanResource,
                        SearchTrait.Event, 
                        SearchTrait.Document,
                        SearchTrait.DocumentFolder,
                        SearchTrait.Expense, 
                        };
      // Arrays.asList returns a fixed-size list backed by the array, so add or remove on it throws
      // UnsupportedOperationException; this class only reads it.
      s_businessObjects = Arrays.asList(list);
   }
   
   /**
    * Configures either or both scopes with the twelve business-object traits through the
    * deprecated path and ignores its always-false result. Each of these traits maps to a different
    * label key (for example IndividualContact to Contacts and Expense to Transactions), so each
    * gets its own group.
    */
   @Deprecated
   public static void configureForBusinessObjects(AutocompleteScope2 autocompleteScope, BrowseScope2 browseScope) {
      addSearchTraitsToSearchAndBrowseScope(s_businessObjects, autocompleteScope, browseScope);
   }
   
   /**
    * Pushes one ValueCondition per value onto target, in iteration order, all naming the same
    * property. It adds no wrapper, so the caller decides how the conditions combine. A null values
    * list throws NullPointerException, and an empty one adds nothing. Example: values [3, 5] with
    * property "status" pushes two conditions, status 3 and status 5.
    */
   public static <T> void addConditions(DataList<SearchCondition> target, DataList<T> values, final String property) {
      values.forEach(value -> target.push(new ValueCondition(property, value)));
   }
   /**
    * List overload of the same loop; duplicate values produce duplicate conditions.
    */
   public static <T> void addConditions(DataList<SearchCondition> target, List<T> values, final String property) {
      values.forEach(value -> target.push(new ValueCondition(property, value)));
   }
   
   /**
    * Adds a condition that any one of the values satisfies. Null or empty input adds nothing, one
    * value adds a bare ValueCondition with no wrapper, and two or more add a single OrCondition
    * holding one ValueCondition per value. Example: values ["a", "b"] with property "tag" pushes
    * Or(tag=a, tag=b), while ["a"] pushes just tag=a.
    */
   public static <T> void addOrConditionTo(DataList<SearchCondition> target, DataList<T> values, String property) {
      if (null != values) {
         int size = values.size();
         if (1 == size) {
            target.push(new ValueCondition(property, values.get(0)));
         }
         else if (1 < size) {
            OrCondition orCondition = new OrCondition();
            target.push(orCondition);
            addConditions(orCondition.getConditions(), values, property);
         }
      }
   }
   /**
    * List overload with the same handling of null, single and multiple values.
    */
   public static <T> void addOrConditionTo(DataList<SearchCondition> target, List<T> values, String property) {
      if (null != values) {
         int size = values.size();
         if (1 == size) {
            target.push(new ValueCondition(property, values.get(0)));
         }
         else if (1 < size) {
            OrCondition orCondition = new OrCondition();
            target.push(orCondition);
            addConditions(orCondition.getConditions(), values, property);
         }
      }
   }
   
   /**
    * Adds a condition that requires all the values. Null or empty input adds nothing, a single
    * value is added bare, and two or more are wrapped in one AndCondition. Example: values [1, 2]
    * with property "category" pushes And(category=1, category=2).
    */
   public static <T> void addAndConditionTo(DataList<SearchCondition> target, DataList<T> values, String property) {
      if (null != values) {
         int size = values.size();
         if (1 == size) {
            target.push(new ValueCondition(property, values.get(0)));
         }
         else if (1 < size) {
            AndCondition andCondition = new AndCondition();
            target.push(andCondition);
            addConditions(andCondition.getConditions(), values, property);
         }
      }
   }
   
   /**
    * List overload of the AND builder, with identical branches.
    */
   public static <T> void addAndConditionTo(DataList<SearchCondition> target, List<T> values, String property) {
      if (null != values) {
         int size = values.size();
         if (1 == size) {
            target.push(new ValueCondition(property, values.get(0)));
         }
         else if (1 < size) {
            AndCondition andCondition = new AndCondition();
            target.push(andCondition);
            addConditions(andCondition.getConditions(), values, property);
         }
      }
   }
   
   /**
    * Returns the translated group label for one trait. It returns an empty string for null, for
    * ResourceTypesNotDiscontinued (which is also logged as an error), and for any trait the switch
    * does not list. Several traits share a label; for example, Service and SalesItemService both
    * give the Services text, and Task gets the Tasks label here even though the deprecated method
    * gives tasks no group.
    */
   public static String getGroupLabelForSearchTrait(SearchTrait searchTrait) {
      // The empty string is the fallback on every path that sets nothing.
      String result = "";
      
      // These label keys are I18N keys passed to I18N.translate; they are plain locals created on
      // each call and only read by the switch below.
      String GroupLabel_Channels = "n4.stdlib.groupValues.Channels";
      String GroupLabel_Contacts = "n4.stdlib.groupValues.Contacts";
      String GroupLabel_Categories = "n4.stdlib.groupValues.Categories";
      String GroupLabel_Class_of_Goods = "n4.stdlib.groupValues.Class_of_Goods";
      String GroupLabel_ContactRoleIndividualStaff = "n4.stdlib.groupValues.ContactRoleIndividualStaff";
      String GroupLabel_ContactRoleIndividualSupplier  = "n4.stdlib.groupValues.ContactRoleIndividualSupplier";
      String GroupLabel_ContactRoleOrganizationalCustomer = "n4.stdlib.groupValues.ContactRoleOrganizationalCustomer";
      String GroupLabel_ContactRoleOrganizationalSupplier = "n4.stdlib.groupValues.ContactRoleOrganizationalSupplier";
      String GroupLabel_DocumentFolder = "n4.stdlib.groupValues.DocumentFolder";
      String GroupLabel_DocumentFolderFolder = "n4.stdlib.groupValues.DocumentFolderFolder";
      String GroupLabel_DocumentFolderLinkedFolder = "n4.stdlib.groupValues.DocumentFolderLinkedFolder";
      String GroupLabel_Documents = "n4.stdlib.groupValues.Documents";
      String GroupLabel_Events = "n4.stdlib.groupValues.Events";
      String GroupLabel_Human_Resources = "n4.stdlib.groupValues.Human_Resources";
      String GroupLabel_Keywords = "n4.stdlib.groupValues.Keywords";
      String GroupLabel_Notes = "n4.stdlib.groupValues.Notes";
      String GroupLabel_OrganizationContact = "n4.stdlib.groupValues.OrganizationContact";
      String GroupLabel_Orders = "n4.stdlib.groupValues.Orders";
      String GroupLabel_Polls = "n4.stdlib.groupValues.Polls";
      String GroupLabel_ProfessionalIdentity = "n4.stdlib.groupValues.ProfessionalIdentity";
      String GroupLabel_Projects = "n4.stdlib.groupValues.Projects"; 
      String GroupLabel_Products = "n4.stdlib.groupValues.Products"; 
      String GroupLabel_Questions = "n4.stdlib.groupValues.Questions";
      String GroupLabel_Quotes = "n4.stdlib.groupValues.Quotes";
      String GroupLabel_ResourceTypeHuman = "n4.stdlib.groupValues.ResourceTypeHuman";
      String GroupLabel_ResourceTypeQuantityBased = "n4.stdlib.groupValues.ResourceTypeQuantityBased";
      String GroupLabel_Resource = "n4.stdlib.groupValues.Resource";
      String GroupLabel_ResourceTypeTimeBased = "n4.stdlib.groupValues.ResourceTypeTimeBased";
      String GroupLabel_Sites = "n4.stdlib.groupValues.Sites";
      String GroupLabel_Status_Updates = "n4.stdlib.groupValues.Status_Updates";
      String GroupLabel_Tags = "n4.stdlib.groupValues.Tags";
      String GroupLabel_Tasks = "n4.stdlib.groupValues.Tasks";
      String GroupLabel_Taxes = "n4.stdlib.groupValues.Taxes";
      String GroupLabel_Tickets = "n4.stdlib.groupValues.Tickets";
      String GroupLabel_Timeslips = "n4.stdlib.groupValues.Timeslips";
      String GroupLabel_Topic_Chats = "n4.stdlib.groupValues.Topic_Chats";
      String GroupLabel_Transactions = "n4.stdlib.groupValues.Transactions";
      String GroupLabel_Resources_as_options = "n4.stdlib.groupValues.Resources_as_options";
      String GroupLabel_Brands = "n4.stdlib.groupValues.Brands";
      String GroupLabel_Options = "n4.stdlib.groupValues.Options";
      String GroupLabel_Option = "n4.stdlib.groupValues.Option";
      String GroupLabel_Option_Group = "n4.stdlib.groupValues.Option Group";
      String GroupLabel_Services = "n4.stdlib.groupValues.Services";
      String GroupLabel_Variant_Roots = "n4.stdlib.groupValues.Variant_Roots";
      String GroupLabel_StorageLocations = "n4.stdlib.groupValues.StorageLocations";
      String GroupLabel_DocumentFolderTypeSpecialFolder = "n4.stdlib.groupValues.DocumentFolderTypeSpecialFolder";
      String GroupLabel_DocumentFolderTypeSharedFolder = "n4.stdlib.groupValues.DocumentFolderTypeSharedFolder";
      
      // The null check comes first because switching on a null enum throws NullPointerException.
      if (null != searchTrait) {
         switch (searchTrait) {
         case Category_ResourceType_Quantity:
            result = I18N.translate(GroupLabel_ResourceTypeQuantityBased);
            break;
         case Category_Tag:
            result = I18N.translate(GroupLabel_Tags);
            break;
         case Category_Brand:
            result = I18N.translate(GroupLabel_Brands);
            break;
         case Category_Feature:
            result = I18N.translate(GroupLabel_Categories);
            break;
         case Category_Tax:
            result = I18N.translate(GroupLabel_Taxes);
            break;
         case Category_ResourceCategory:
            result = I18N.translate(GroupLabel_Categories);
            break;
         case Category_Resource_Type:
            result = I18N.translate(GroupLabel_Class_of_Goods);
            break;
         case Category_ResourceType_Human:
            result = I18N.translate(GroupLabel_ResourceTypeHuman);
            break;
         case Category_ResourceType_TimeBased:
            result = I18N.translate(GroupLabel_ResourceTypeTimeBased);
            break;
         case Category:
            result = I18N.translate(GroupLabel_Categories);
            break;
         case Expense:
            result = I18N.translate(GroupLabel_Transactions);
            break;
         case Keyword:
            result = I18N.translate(GroupLabel_Keywords);
            break;
         case IndividualContact:
            result = I18N.translate(GroupLabel_Contacts);
            break;
         case OrganizationContact:
            result = I18N.translate(GroupLabel_OrganizationContact);
            break;
         case IndividualCustomer:
            result = I18N.translate(GroupLabel_Contacts);
            break;
         case IndividualSupplier:
            result = I18N.translate(GroupLabel_ContactRoleIndividualSupplier);
            break;
         case IndividualContactNoSupplier:
            result = I18N.translate(GroupLabel_Contacts);
            break;
         case Group:
            result = I18N.translate(GroupLabel_Channels);
            break;
         case Order:
            result = I18N.translate(GroupLabel_Orders);
            break;
         case OrganizationCustomer:
            result = I18N.translate(GroupLabel_ContactRoleOrganizationalCustomer);
            break;
         case OrganizationSupplier:
            result = I18N.translate(GroupLabel_ContactRoleOrganizationalSupplier);
            break;
         case OrganizationContactNoSupplier:
            result = I18N.translate(GroupLabel_OrganizationContact);
            break;
         case Poll:
            result = I18N.translate(GroupLabel_Polls);
            break;
         case ProfessionalIdentity:
            result = I18N.translate(GroupLabel_ProfessionalIdentity);
            break;
         case Ticket:
            result = I18N.translate(GroupLabel_Tickets);
            break;
         case Site:
            result = I18N.translate(GroupLabel_Sites);
            break;
         case Project:
            result = I18N.translate(GroupLabel_Projects);
            break;
         case Question:
            result = I18N.translate(GroupLabel_Questions);
            break;
         case Quote:
            result = I18N.translate(GroupLabel_Quotes);
            break;
         case Task:
            result = I18N.translate(GroupLabel_Tasks);
            break;
         case DocumentFolder:
            result = I18N.translate(GroupLabel_DocumentFolder);
            break;
         case DocumentFolderTypeFolder:
            result = I18N.translate(GroupLabel_DocumentFolderFolder);
            break;
         case DocumentFolderTypeLinkedFolder:
            result = I18N.translate(GroupLabel_DocumentFolderLinkedFolder);
            break;
         case DocumentFolderTypeNotebook:
            result = I18N.translate(GroupLabel_Notes);
            break;
         case DocumentFolderTypeNotebookSection:
            result = I18N.translate(GroupLabel_Notes);
            break;
         // All six object-reference folder types share the general DocumentFolder label, as they
         // share one group key in the deprecated method.
         case DocumentFolderTypeObjectReference_Event:
         case DocumentFolderTypeObjectReference_Group:
         case DocumentFolderTypeObjectReference_Organization:
         case DocumentFolderTypeObjectReference_Project:
         case DocumentFolderTypeObjectReference_Site:
         case DocumentFolderTypeObjectReference_StaffMember:
            result = I18N.translate(GroupLabel_DocumentFolder);
            break;
         case DocumentFolderTypeSpecialFolder:
            result = I18N.translate(GroupLabel_DocumentFolderTypeSpecialFolder);
            break;
         case DocumentFolderTypeSharedFolder:
            result = I18N.translate(GroupLabel_DocumentFolderTypeSharedFolder);
            break;
         case Document:
            result = I18N.translate(GroupLabel_Documents);
            break;
         case TopicChat:
            result = I18N.translate(GroupLabel_Topic_Chats);
            break;
         case Staff:
            result = I18N.translate(GroupLabel_ContactRoleIndividualStaff);
            break;
         case ResourceOption:
            result = I18N.translate(GroupLabel_Options);
            break;
         case QuantityBasedOptionalResource:
         case OptionalResource:
            result = I18N.translate(GroupLabel_Resources_as_options);
            break;
         case QuantityBasedVariantRoot:
            result = I18N.translate(GroupLabel_Variant_Roots);
            break;
         case QuantityBasedResourceOption:
            result = I18N.translate(GroupLabel_Option);
            break;
         case QuantityBasedResourceOptionTemplate:
            result = I18N.translate(GroupLabel_Option_Group);
            break;
         // Sell resources and plain quantity-based resources share the Resource label with
         // Resource further down.
         case QuantityBasedResourceAndVariantRootForSell:
         case QuantityBasedResource:
            result = I18N.translate(GroupLabel_Resource);
            break;
         case Product:
            result = I18N.translate(GroupLabel_Products);
            break;
         case HumanResource:
            result = I18N.translate(GroupLabel_Human_Resources);
            break;
         case StatusUpdate:
            result = I18N.translate(GroupLabel_Status_Updates);
            break;
         case Event:
            result = I18N.translate(GroupLabel_Events);
            break;
         case Service:
         case SalesItemService:
            result = I18N.translate(GroupLabel_Services);
            break;
         case TimeSlip:
            result = I18N.translate(GroupLabel_Timeslips);
            break;
         case Resource:
            result = I18N.translate(GroupLabel_Resource);
            break;
         case StorageLocation:
            result = I18N.translate(GroupLabel_StorageLocations);
            break;
         case Category_Resource_Browse_Type:
            result = I18N.translate(GroupLabel_Categories);
            break;
         // The modifier trait names no object type and so has no label; it is logged through
         // N4Log.e with the trait name, and the result stays empty.
         case ResourceTypesNotDiscontinued:
            N4Log.e(SearchScopeHelper.class.getName(), String.format("Unexpected group identifier: %s", searchTrait.name()));
            break;
         }
      }
      
      // Callers get an empty string rather than null in every case that has no label.
      return result;
   }
   
}
