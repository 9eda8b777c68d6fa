package com.n4.framework.metacompany.documents;

import com.n4.framework.lang.N4EnumObject;

/**
 * Elements can be given a typesafe type. Contains possible types for an document folder.
 */
public enum DocumentFolderType implements N4EnumObject {

    /**
     * Was translated as 'Document folder'
     */
    FOLDER,
    /**
     * Was translated as 'Linked folder'
     */
    LINKED_FOLDER,
    /**
     * Was translated as 'Shared folder'
     */
    SHARED_FOLDER,
    /**
     * Was translated as 'Special folder'
     */
    SPECIAL_FOLDER,
    /**
     * Was translated as 'Document folder - year'
     */
    SPECIAL_FOLDER_YEAR,
    /**
     * Was translated as 'Document folder - month of year'
     */
    SPECIAL_FOLDER_MONTH_OF_YEAR,
    /**
     * Was translated as 'All documents'
     */
    SPECIAL_FOLDER_ALL_DOCUMENTS,
    /**
     * Was translated as 'Correspondence'
     */
    SPECIAL_FOLDER_DOCUMENT_CLASS_TYPE_CORRESPONDENCE,
    /**
     * Was translated as 'Delivery documents'
     */
    SPECIAL_FOLDER_DOCUMENT_CLASS_TYPE_DELIVERY,
    /**
     * Was translated as 'Legal documents'
     */
    SPECIAL_FOLDER_DOCUMENT_CLASS_TYPE_LEGAL,
    /**
     * Was translated as 'Purchasing documents'
     */
    SPECIAL_FOLDER_DOCUMENT_CLASS_TYPE_PURCHASING,
    /**
     * Was translated as 'Reservations documents'
     */
    SPECIAL_FOLDER_DOCUMENT_CLASS_TYPE_RESERVATION,
    /**
     * Was translated as 'Sales documents'
     */
    SPECIAL_FOLDER_DOCUMENT_CLASS_TYPE_SALES,
    /**
     * Was translated as 'Authored documents'
     */
    SPECIAL_FOLDER_AUTHORED_DOCUMENTS,
    /**
     * Was translated as 'Documents shared with me'
     */
    SPECIAL_FOLDER_SHARED_DOCUMENTS,
    /**
     * Was translated as 'Folders shared with me'
     */
    SPECIAL_FOLDER_SHARED_FOLDERS,
    /**
     * Was translated as 'All printers'
     */
    SPECIAL_FOLDER_PRINTERS,
    /**
     * Was translated as 'Printer'
     */
    PRINTER,
    /**
     * Was translated as 'Printing Jobs'
     */
    SPECIAL_FOLDER_PRINTING_JOBS,
    /**
     * Was translated as 'Printed Jobs'
     */
    SPECIAL_FOLDER_PRINTED_JOBS,
    /**
     * Was translated as 'All faxes'
     */
    SPECIAL_FOLDER_FAXES,
    /**
     * Was translated as 'Fax'
     */
    FAX,
    /**
     * Was translated as 'Sending Jobs'
     */
    SPECIAL_FOLDER_SENDING_JOBS,
    /**
     * Was translated as 'Sent Jobs'
     */
    SPECIAL_FOLDER_SENT_JOBS,
    /**
     * Was translated as 'Cancelled Jobs'
     */
    SPECIAL_FOLDER_CANCELLED_JOBS,
    /**
     * Was translated as 'Failed Jobs'
     */
    SPECIAL_FOLDER_FAILED_JOBS,
    /**
     * Was translated as 'All scanners'
     */
    SPECIAL_FOLDER_SCANNERS,
    /**
     * Was translated as 'All scans'
     */
    SPECIAL_FOLDER_SCANS,
    /**
     * Was translated as 'Scanner'
     */
    SCANNER,
    /**
     * Was translated as 'All email drives'
     */
    SPECIAL_FOLDER_EMAIL_DRIVES,
    /**
     * Was translated as 'Email drive'
     */
    EMAIL_DRIVE,
    /**
     * Was translated as 'Notebook'
     */
    NOTEBOOK,
    /**
     * Was translated as 'Notebook section'
     */
    NOTEBOOK_SECTION,
    /**
     * Was translated as 'All events'
     */
    SPECIAL_FOLDER_EVENTS,
    /**
     * Was translated as 'Event'
     */
    OBJECT_REFERENCE_EVENT,
    /**
     * Was translated as 'All projects'
     */
    SPECIAL_FOLDER_PROJECTS,
    /**
     * Was translated as 'Project'
     */
    OBJECT_REFERENCE_PROJECT,
    /**
     * Was translated as 'All resources'
     */
    SPECIAL_FOLDER_RESOURCES,
    /**
     * Was translated as 'Resource'
     */
    OBJECT_REFERENCE_RESOURCE,
    /**
     * Was translated as 'All customers'
     */
    SPECIAL_FOLDER_CUSTOMERS,
    /**
     * Was translated as 'Organizational contact'
     */
    OBJECT_REFERENCE_CUSTOMER_ORGANIZATIONAL_CONTACT,
    /**
     * Was translated as 'Individual contact'
     */
    OBJECT_REFERENCE_CUSTOMER_INDIVIDUAL_CONTACT,
    /**
     * Was translated as 'All suppliers'
     */
    SPECIAL_FOLDER_SUPPLIERS,
    /**
     * Was translated as 'Organizational contact'
     */
    OBJECT_REFERENCE_SUPPLIER_ORGANIZATIONAL_CONTACT,
    /**
     * Was translated as 'Individual contact'
     */
    OBJECT_REFERENCE_SUPPLIER_INDIVIDUAL_CONTACT,
    /**
     * Was translated as 'All staff members'
     */
    SPECIAL_FOLDER_STAFFMEMBERS,
    /**
     * Was translated as 'Staff member'
     */
    OBJECT_REFERENCE_STAFFMEMBER,
    /**
     * Was translated as 'All groups'
     */
    SPECIAL_FOLDER_GROUPS,
    /**
     * Was translated as 'Group'
     */
    OBJECT_REFERENCE_GROUP,
    /**
     * Was translated as 'All sites'
     */
    SPECIAL_FOLDER_SITES,
    /**
     * Was translated as 'Site'
     */
    OBJECT_REFERENCE_SITE,
    /**
     * Was translated as 'All categories'
     */
    SPECIAL_FOLDER_CATEGORIES,
    /**
     * Was translated as 'Category mountpoint'
     */
    OBJECT_REFERENCE_CATEGORY_MOUNTPOINT,
    /**
     * Was translated as 'Category mountpoint subtype'
     */
    OBJECT_REFERENCE_CATEGORY_MOUNTPOINT_SUBTYPE,
    /**
     * Was translated as 'Organization'
     */
    OBJECT_REFERENCE_ORGANIZATION,
    /**
     * Was translated as 'All 3rd party connections'
     */
    SPECIAL_FOLDER_EDI_3RD_PARTY,
    /**
     * Was translated as 'Third party connection'
     */
    EDI_3RD_PARTY,
    /**
     * Was translated as 'Incoming Transactions'
     */
    EDI_3RD_PARTY_INCOMING,
    /**
     * Was translated as 'Outgoing Transactions'
     */
    EDI_3RD_PARTY_OUTGOING,

}
