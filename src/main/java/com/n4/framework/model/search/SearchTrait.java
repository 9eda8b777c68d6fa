/*
 * Declares a fixed set of enum constants with no fields, constructors or methods, so each constant
 * offers only what every Java enum has, such as name(), ordinal() and lookup by exact name through
 * valueOf.
 */
package com.n4.framework.model.search;

public enum SearchTrait {
	/**
	 * valueOf matches the exact spelling, case and underscores included, and declaration order
	 * sets ordinal(). Renaming a constant breaks name lookups, and inserting one mid-list shifts
	 * the ordinal of every constant after it.
	 */
	Category,

	Category_Brand,
	Category_Feature,

	Category_Resource_Browse_Type,
	Category_ResourceCategory,

	Category_Resource_Type,
	Category_ResourceType_Human,
	Category_ResourceType_Quantity,
	Category_ResourceType_TimeBased,
	Category_Tag,
	Category_Tax,

	Document,
	DocumentFolder,
	DocumentFolderTypeFolder,
	DocumentFolderTypeLinkedFolder,
	DocumentFolderTypeNotebook,
	DocumentFolderTypeNotebookSection,
	DocumentFolderTypeObjectReference_Event,
	DocumentFolderTypeObjectReference_Group,
	DocumentFolderTypeObjectReference_Organization,
	DocumentFolderTypeObjectReference_Project,
	DocumentFolderTypeObjectReference_Site,
	DocumentFolderTypeObjectReference_StaffMember,
	DocumentFolderTypeSharedFolder,
	DocumentFolderTypeSpecialFolder,

	Event,
	Expense,
	Group,

	HumanResource,
	IndividualContact,
	IndividualContactNoSupplier,
	IndividualCustomer,
	IndividualSupplier,
	Keyword,
	OptionalResource,
	Order,
	OrganizationContact,
	OrganizationContactNoSupplier,
	OrganizationCustomer,
	OrganizationSupplier,
	Poll,
	Product,
	ProfessionalIdentity,
	Project,

	QuantityBasedOptionalResource,
	QuantityBasedResource,
	QuantityBasedResourceOption,
	QuantityBasedResourceOptionTemplate,
	QuantityBasedVariantRoot,
	QuantityBasedResourceAndVariantRootForSell,

	Question,
	Quote,
	Resource,
	ResourceOption,
	ResourceTypesNotDiscontinued,
	Service,
	SalesItemService,
	Site,
	Staff,
	StatusUpdate,
	StorageLocation,
	Task,
	Ticket,
	TimeSlip,
	TopicChat;
}
