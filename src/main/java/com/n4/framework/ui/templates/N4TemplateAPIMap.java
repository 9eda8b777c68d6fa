/*
 * Builds, once when the class is initialized, a lookup from full template names to the class names
 * of the template API classes that fill them. The static block passes each API class name with its
 * template names to put. Put derives one key prefix per class by cutting off the package head and
 * the TemplateAPI tail and adding n4. in front, then stores one entry per template name. The
 * public map is the only state, and the shown code only adds to it. A lookup must use the exact
 * key, because String keys are compared with equals, so case matters.
 */
package com.n4.framework.ui.templates;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps each template name to the class name of the TemplateAPI that fills the template, for the
 * template API classes under com.n4.framework.ui.templates. A template is named after the value
 * class it shows plus its own name, and the API class after the value class: the template
 * "n4.ui.templates.RegisterBonHeaderTemplateValue.default" is filled by
 * "com.n4.framework.ui.templates.ui.templates.RegisterBonHeaderTemplateValueTemplateAPI".
 * N4TemplateProvider finds the value class of a template through this map.
 */
public final class N4TemplateAPIMap
{
    /**
     * Only the static block below fills this map, and it must stay after this initializer. Static
     * initializers run in textual order, so a block placed above would call put while the field is
     * still null, and class loading would fail. HashMap.put replaces the value of an equal key, so
     * a later entry with the same full name wins. The keys in this file stay apart because each
     * carries its class's package path.
     */
    public static final Map<String, String> templateName2TemplateAPIClassName = new HashMap<String, String>();

    /**
     * There are no instances: the map and the code that fills it are all static, and the class is
     * final.
     */
    private N4TemplateAPIMap()
    {
    }

    /**
     * Adds the templates of one API class, given by their own names (the part after the value
     * class).
     */
    private static void put(final String p_templateAPIClassName, final String... p_templates)
    {
        // The cut goes by length only: 30 characters for the package head and 11 for the
        // TemplateAPI tail. So a name must begin and end with exactly these for the key to be
        // right. A name shorter than 41 characters makes substring throw, which in the static
        // block stops class initialization. For
        // com.n4.framework.ui.templates.model.common.DepartmentTemplateAPI the middle kept is
        // model.common.Department, and the prefix becomes n4.model.common.Department. with the
        // closing dot.
        final String l_prefix = "n4." + p_templateAPIClassName.substring("com.n4.framework.ui.templates.".length(),
                                                                         p_templateAPIClassName.length() - "TemplateAPI".length()) + ".";
        // Every template name of a call shares the prefix, so one call yields one key per name. An
        // empty list adds nothing, and a repeated name stores the same value again.
        for (String l_template : p_templates)
        {
            // The key is prefix plus name with no further separator, because the prefix already
            // ends in a dot. The value is the full, uncut class name.
            templateName2TemplateAPIClassName.put(l_prefix + l_template, p_templateAPIClassName);
        }
    }

    /**
     * Runs once, when the class is first initialized. The JVM finishes it before any other thread
     * can use the class, so readers see the complete map. Calls for different class names give
     * different prefixes, so their keys cannot clash and the order of the calls does not change
     * the result.
     */
    static
    {
        // Prefix n4.coreservices.inbox.SentItemDisplayInfo., giving two keys such as
        // n4.coreservices.inbox.SentItemDisplayInfo.asCollectionViewCARD.
        put("com.n4.framework.ui.templates.coreservices.inbox.SentItemDisplayInfoTemplateAPI",
            "asCollectionViewCARD", "asCollectionViewList");
        // These are the same two template names as above, but under
        // n4.coreservices.inbox.SentItemDisplayObject., so the keys stay apart.
        put("com.n4.framework.ui.templates.coreservices.inbox.SentItemDisplayObjectTemplateAPI",
            "asCollectionViewCARD", "asCollectionViewList");
        // Keys go under n4.coreservices.inbox.SentItem. The shorter class name still gives a
        // prefix of its own, because the dot follows right after SentItem.
        put("com.n4.framework.ui.templates.coreservices.inbox.SentItemTemplateAPI",
            "asCollectionViewCARD", "asCollectionViewList");
        // Five keys under n4.metacompany.contacts.IndividualContactDisplayInfo., for example
        // n4.metacompany.contacts.IndividualContactDisplayInfo.ForSalesReturn.
        put("com.n4.framework.ui.templates.metacompany.contacts.IndividualContactDisplayInfoTemplateAPI",
            "ForSalesReturn", "asActivityValue", "asEditDoubleLine", "asOutputLIST", "asViewHeader");
        // Four keys under n4.metacompany.contacts.IndividualContactDisplayObject., with
        // asActivityObject where the info class above has asActivityValue.
        put("com.n4.framework.ui.templates.metacompany.contacts.IndividualContactDisplayObjectTemplateAPI",
            "asActivityObject", "asEditDoubleLine", "asOutputLIST", "asViewHeader");
        // Three keys under n4.metacompany.contacts.OrganizationContactDisplayInfo., including
        // ForSalesReturn as for the individual contact.
        put("com.n4.framework.ui.templates.metacompany.contacts.OrganizationContactDisplayInfoTemplateAPI",
            "ForSalesReturn", "asEditDoubleLine", "asOutputLIST");
        // Two keys under n4.metacompany.contacts.OrganizationContactDisplayObject.
        put("com.n4.framework.ui.templates.metacompany.contacts.OrganizationContactDisplayObjectTemplateAPI",
            "asEditDoubleLine", "asOutputLIST");
        // One key, n4.metacompany.contacts.ProfessionalIdentityDisplayInfo.asOutputList. Only this
        // exact casing of the name is found.
        put("com.n4.framework.ui.templates.metacompany.contacts.ProfessionalIdentityDisplayInfoTemplateAPI",
            "asOutputList");
        // One key, n4.metacompany.contacts.ProfessionalIdentityDisplayObject.asOutputList.
        put("com.n4.framework.ui.templates.metacompany.contacts.ProfessionalIdentityDisplayObjectTemplateAPI",
            "asOutputList");
        // Four keys under n4.metacompany.conversations.ConversationItemDisplayInfo., for example
        // n4.metacompany.conversations.ConversationItemDisplayInfo.asViewHeader.
        put("com.n4.framework.ui.templates.metacompany.conversations.ConversationItemDisplayInfoTemplateAPI",
            "asActivityValue", "asCollectionViewCARD", "asCollectionViewLIST", "asViewHeader");
        // Four keys under n4.metacompany.conversations.ConversationItemDisplayObject. Its list
        // template is keyed asCollectionViewList in this exact casing.
        put("com.n4.framework.ui.templates.metacompany.conversations.ConversationItemDisplayObjectTemplateAPI",
            "asActivityObject", "asCollectionViewCARD", "asCollectionViewList", "asViewHeader");
        // Three keys under n4.metacompany.conversations.ConversationItem., the card, list and
        // header views.
        put("com.n4.framework.ui.templates.metacompany.conversations.ConversationItemTemplateAPI",
            "asCollectionViewCARD", "asCollectionViewLIST", "asViewHeader");
        // One key: n4.metacompany.documents.DocumentRecipientInfo.asOutputAnchor.
        put("com.n4.framework.ui.templates.metacompany.documents.DocumentRecipientInfoTemplateAPI",
            "asOutputAnchor");
        // Two keys under n4.metacompany.events.EventDisplayInfo., asActivityValue and
        // asViewHeader.
        put("com.n4.framework.ui.templates.metacompany.events.EventDisplayInfoTemplateAPI",
            "asActivityValue", "asViewHeader");
        // Two keys under n4.metacompany.events.EventDisplayObject., asActivityObject and
        // asViewHeader.
        put("com.n4.framework.ui.templates.metacompany.events.EventDisplayObjectTemplateAPI",
            "asActivityObject", "asViewHeader");
        // Three keys under n4.metacompany.events.Event., the collection card and list plus the
        // view header.
        put("com.n4.framework.ui.templates.metacompany.events.EventTemplateAPI",
            "asCollectionViewCARD", "asCollectionViewLIST", "asViewHeader");
        // Two keys under n4.metacompany.groups.GroupDisplayInfo.
        put("com.n4.framework.ui.templates.metacompany.groups.GroupDisplayInfoTemplateAPI",
            "asActivityValue", "asViewHeader");
        // Two keys under n4.metacompany.groups.GroupDisplayObject.
        put("com.n4.framework.ui.templates.metacompany.groups.GroupDisplayObjectTemplateAPI",
            "asActivityObject", "asViewHeader");
        // Three keys under n4.metacompany.groups.Group., the same three names as for events.
        put("com.n4.framework.ui.templates.metacompany.groups.GroupTemplateAPI",
            "asCollectionViewCARD", "asCollectionViewLIST", "asViewHeader");
        // Three keys under n4.metacompany.jobs.TicketDisplayInfo., one more than the other display
        // info classes through asPlacardList.
        put("com.n4.framework.ui.templates.metacompany.jobs.TicketDisplayInfoTemplateAPI",
            "asActivityValue", "asPlacardList", "asViewHeader");
        // Two keys under n4.metacompany.jobs.TicketDisplayObject.
        put("com.n4.framework.ui.templates.metacompany.jobs.TicketDisplayObjectTemplateAPI",
            "asActivityObject", "asViewHeader");
        // Two keys under n4.metacompany.quotes.QuoteDisplayInfo.
        put("com.n4.framework.ui.templates.metacompany.quotes.QuoteDisplayInfoTemplateAPI",
            "asActivityValue", "asViewHeader");
        // Two keys under n4.metacompany.quotes.QuoteDisplayObject.
        put("com.n4.framework.ui.templates.metacompany.quotes.QuoteDisplayObjectTemplateAPI",
            "asActivityObject", "asViewHeader");
        // Three keys under n4.metacompany.quotes.Quote.
        put("com.n4.framework.ui.templates.metacompany.quotes.QuoteTemplateAPI",
            "asCollectionViewCARD", "asCollectionViewLIST", "asViewHeader");
        // Three keys under n4.metacompany.resources.QuantityBasedResourceDisplayObject., for
        // example
        // n4.metacompany.resources.QuantityBasedResourceDisplayObject.asOutputSELECTIONCUSTOMIZABLE
        // with the upper-case part kept as written.
        put("com.n4.framework.ui.templates.metacompany.resources.QuantityBasedResourceDisplayObjectTemplateAPI",
            "asOutputLIST", "asOutputSELECTION", "asOutputSELECTIONCUSTOMIZABLE");
        // Three keys under n4.metacompany.resources.QuantityBasedResource.: header, inventory
        // list, and picker and selection.
        put("com.n4.framework.ui.templates.metacompany.resources.QuantityBasedResourceTemplateAPI",
            "forHeader", "forInventoryList", "forPickerAndSelection");
        // Eleven keys under n4.metacompany.resources.ResourceStorageLocation. The edit templates
        // come in pairs, each with and without NoImage.
        put("com.n4.framework.ui.templates.metacompany.resources.ResourceStorageLocationTemplateAPI",
            "asEditDoubleLine", "asEditDoubleLineNoImage", "asEditEditorPickerDoubleLine",
            "asEditEditorPickerDoubleLineNoImage", "asEditEditorPickerSingleLine",
            "asEditEditorPickerSingleLineNoImage", "asEditSingleLine", "asEditSingleLineNoImage",
            "asOutputList", "asOutputSelection", "asOutputSelectionCustomizable");
        // Three keys under n4.metacompany.saleschannel.SalesChannel. These are kept apart from the
        // ui.templates.sales.SalesChannelTemplateValue entries further down by their different
        // paths.
        put("com.n4.framework.ui.templates.metacompany.saleschannel.SalesChannelTemplateAPI",
            "asOutputList", "asOutputSelection", "asOutputSelectionCustomizable");
        // Two keys under n4.metacompany.statusupdates.StatusUpdateDisplayInfo.
        put("com.n4.framework.ui.templates.metacompany.statusupdates.StatusUpdateDisplayInfoTemplateAPI",
            "asActivityValue", "asViewHeader");
        // Two keys under n4.metacompany.statusupdates.StatusUpdateDisplayObject.
        put("com.n4.framework.ui.templates.metacompany.statusupdates.StatusUpdateDisplayObjectTemplateAPI",
            "asActivityObject", "asViewHeader");
        // Three keys under n4.metacompany.statusupdates.StatusUpdate., the same collection and
        // header names as for events, groups and quotes.
        put("com.n4.framework.ui.templates.metacompany.statusupdates.StatusUpdateTemplateAPI",
            "asCollectionViewCARD", "asCollectionViewLIST", "asViewHeader");
        // Three keys under n4.model.common.ContactRef., two multi-column edit views and an anchor.
        put("com.n4.framework.ui.templates.model.common.ContactRefTemplateAPI",
            "asEditMultiColumnDoubleLine", "asEditMultiColumnSingleLineNoImage", "asOutputAnchor");
        // One key, n4.model.common.Department.asOutputAnchor, the case traced at the prefix
        // computation.
        put("com.n4.framework.ui.templates.model.common.DepartmentTemplateAPI",
            "asOutputAnchor");
        // This class sits under ui.expenses, so the prefix is
        // n4.ui.expenses.ExpensesTemplateValue., and it carries six keys.
        put("com.n4.framework.ui.templates.ui.expenses.ExpensesTemplateValueTemplateAPI",
            "alarmManagementHeader", "expenseAdditionalFooter", "expenseExpenseFooter", "expenseHeader",
            "expenseList", "taxesHeader");
        // Three keys under n4.ui.forms.LocationAnchorTemplateValue.: condensed, nameEmphasised and
        // normal.
        put("com.n4.framework.ui.templates.ui.forms.LocationAnchorTemplateValueTemplateAPI",
            "condensed", "nameEmphasised", "normal");
        // Keys go under n4.ui.sales.SalesTemplateValue., outside the ui.templates sub-package, for
        // example n4.ui.sales.SalesTemplateValue.tableButton. This list mixes register, gastro,
        // reservation and table templates of one class.
        put("com.n4.framework.ui.templates.ui.sales.SalesTemplateValueTemplateAPI",
            "T20_4x", "T20_50", "bookingPeriodHeader", "bookingPeriodList", "courseButton", "customerButton",
            "gastroList", "gastroListDeemphasised", "gastroListEmphasised", "gastroOrder",
            "inventoryTransferHeader", "inventoryTransferItemList", "newReservationOutputAnchor",
            "orderAssemblyList", "orderAssemblyListDeemphasised", "orderAssemblyListEmphasised",
            "replacementsAdditionalFooter", "replacementsFooter", "reservationActiveSalesOrder",
            "reservationAssignment", "reservationLineItem", "reservationRequestLineItem",
            "reservationRequestLineItem2", "reservationRequestSimpleLineItem", "salesLineItemCDO",
            "salesLineItemCDOForAnchor", "salesOrder", "salesOrderForSalesReturn", "salesOrderLineItemForGoods",
            "salesOrderLineItemForSalesReturn", "salesOrderList", "salesReturnLineItemForSalesReturn",
            "tableAndOrderSwitcher", "tableAssignmentCard", "tableAssignmentCardPeople", "tableButton",
            "tableNoAssignmentCard", "tableReservationCard", "tableReservationCardPeople");
        // Three keys under n4.ui.templates.ActiveSalesListItemTemplateValue.: ByCustomer, ByTag
        // and Header.
        put("com.n4.framework.ui.templates.ui.templates.ActiveSalesListItemTemplateValueTemplateAPI",
            "ByCustomer", "ByTag", "Header");
        // Eight keys under n4.ui.templates.ContactTemplateValue., written with underscores, such
        // as n4.ui.templates.ContactTemplateValue.staff_header.
        put("com.n4.framework.ui.templates.ui.templates.ContactTemplateValueTemplateAPI",
            "contact_output_anchor", "contact_output_selection", "contact_placard_card",
            "contact_placard_header", "customer_collection", "representative_placard_card", "staff_collection",
            "staff_header");
        // The cut removes only TemplateAPI, so the prefix is
        // n4.ui.templates.CreateItemPreviewValue. It ends in Value and not TemplateValue, and it
        // carries four dummy keys.
        put("com.n4.framework.ui.templates.ui.templates.CreateItemPreviewValueTemplateAPI",
            "dummy_edit_single_line", "dummy_output_list", "dummy_output_list_additem", "dummy_placard_card");
        // Five keys under n4.ui.templates.DescriptionTemplateValue., covering list, selection and
        // placard views.
        put("com.n4.framework.ui.templates.ui.templates.DescriptionTemplateValueTemplateAPI",
            "asOutputList", "asOutputSelection", "asOutputSelectionCustomizable", "asPlacardCard",
            "asPlacardList");
        // The complete edit, output and placard family goes under
        // n4.ui.templates.DoubleLineTemplateValue. It includes asOutputSelectionTwoColumns, for
        // example n4.ui.templates.DoubleLineTemplateValue.asOutputSelectionTwoColumns.
        put("com.n4.framework.ui.templates.ui.templates.DoubleLineTemplateValueTemplateAPI",
            "asEditDoubleLine", "asEditDoubleLineNoImage", "asEditEditorPickerDoubleLine",
            "asEditEditorPickerDoubleLineNoImage", "asEditEditorPickerSingleLine",
            "asEditEditorPickerSingleLineNoImage", "asEditMultiColumnDoubleLine",
            "asEditMultiColumnDoubleLineNoImage", "asEditMultiColumnSingleLine",
            "asEditMultiColumnSingleLineNoImage", "asEditSingleLine", "asEditSingleLineNoImage",
            "asOutputActivityObject", "asOutputActivityValue", "asOutputAnchor", "asOutputButton",
            "asOutputConversationHeader", "asOutputConversationHeaderCollapsed", "asOutputDoubleLine",
            "asOutputDoubleLineNoImage", "asOutputDoubleLineRightAligned", "asOutputFooter", "asOutputLabel",
            "asOutputList", "asOutputListAdditem", "asOutputListMultiColumn", "asOutputMenuitem",
            "asOutputMultiColumnDoubleLine", "asOutputMultiColumnDoubleLineNoImage",
            "asOutputMultiColumnSingleLine", "asOutputMultiColumnSingleLineNoImage", "asOutputNotification",
            "asOutputPixelgridItem", "asOutputSelection", "asOutputSelectionCustomizable",
            "asOutputSelectionTwoColumns", "asOutputSingleLine", "asOutputSingleLineNoImage", "asOutputSummary",
            "asOutputTableoutputfield", "asOutputTemplateActionlist", "asPlacardCard", "asPlacardFooter",
            "asPlacardHeader", "asPlacardList");
        // The same family under n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.,
        // without the two-column selection.
        put("com.n4.framework.ui.templates.ui.templates.DoubleLineTemplateValueWithIconAndValueColumnTemplateAPI",
            "asEditDoubleLine", "asEditDoubleLineNoImage", "asEditEditorPickerDoubleLine",
            "asEditEditorPickerDoubleLineNoImage", "asEditEditorPickerSingleLine",
            "asEditEditorPickerSingleLineNoImage", "asEditMultiColumnDoubleLine",
            "asEditMultiColumnDoubleLineNoImage", "asEditMultiColumnSingleLine",
            "asEditMultiColumnSingleLineNoImage", "asEditSingleLine", "asEditSingleLineNoImage",
            "asOutputActivityObject", "asOutputActivityValue", "asOutputAnchor", "asOutputButton",
            "asOutputConversationHeader", "asOutputConversationHeaderCollapsed", "asOutputDoubleLine",
            "asOutputDoubleLineNoImage", "asOutputDoubleLineRightAligned", "asOutputFooter", "asOutputLabel",
            "asOutputList", "asOutputListAdditem", "asOutputListMultiColumn", "asOutputMenuitem",
            "asOutputMultiColumnDoubleLine", "asOutputMultiColumnDoubleLineNoImage",
            "asOutputMultiColumnSingleLine", "asOutputMultiColumnSingleLineNoImage", "asOutputNotification",
            "asOutputPixelgridItem", "asOutputSelection", "asOutputSelectionCustomizable", "asOutputSingleLine",
            "asOutputSingleLineNoImage", "asOutputSummary", "asOutputTableoutputfield",
            "asOutputTemplateActionlist", "asPlacardCard", "asPlacardFooter", "asPlacardHeader", "asPlacardList");
        // Under n4.ui.templates.DoubleLineTemplateValueWithIcon.; besides the shared family it
        // adds asPlacardListWithEdit.
        put("com.n4.framework.ui.templates.ui.templates.DoubleLineTemplateValueWithIconTemplateAPI",
            "asEditDoubleLine", "asEditDoubleLineNoImage", "asEditEditorPickerDoubleLine",
            "asEditEditorPickerDoubleLineNoImage", "asEditEditorPickerSingleLine",
            "asEditEditorPickerSingleLineNoImage", "asEditMultiColumnDoubleLine",
            "asEditMultiColumnDoubleLineNoImage", "asEditMultiColumnSingleLine",
            "asEditMultiColumnSingleLineNoImage", "asEditSingleLine", "asEditSingleLineNoImage",
            "asOutputActivityObject", "asOutputActivityValue", "asOutputAnchor", "asOutputButton",
            "asOutputConversationHeader", "asOutputConversationHeaderCollapsed", "asOutputDoubleLine",
            "asOutputDoubleLineNoImage", "asOutputDoubleLineRightAligned", "asOutputFooter", "asOutputLabel",
            "asOutputList", "asOutputListAdditem", "asOutputListMultiColumn", "asOutputMenuitem",
            "asOutputMultiColumnDoubleLine", "asOutputMultiColumnDoubleLineNoImage",
            "asOutputMultiColumnSingleLine", "asOutputMultiColumnSingleLineNoImage", "asOutputNotification",
            "asOutputPixelgridItem", "asOutputSelection", "asOutputSelectionCustomizable", "asOutputSingleLine",
            "asOutputSingleLineNoImage", "asOutputSummary", "asOutputTableoutputfield",
            "asOutputTemplateActionlist", "asPlacardCard", "asPlacardFooter", "asPlacardHeader",
            "asPlacardList", "asPlacardListWithEdit");
        // The shared family under
        // n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.
        put("com.n4.framework.ui.templates.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumnTemplateAPI",
            "asEditDoubleLine", "asEditDoubleLineNoImage", "asEditEditorPickerDoubleLine",
            "asEditEditorPickerDoubleLineNoImage", "asEditEditorPickerSingleLine",
            "asEditEditorPickerSingleLineNoImage", "asEditMultiColumnDoubleLine",
            "asEditMultiColumnDoubleLineNoImage", "asEditMultiColumnSingleLine",
            "asEditMultiColumnSingleLineNoImage", "asEditSingleLine", "asEditSingleLineNoImage",
            "asOutputActivityObject", "asOutputActivityValue", "asOutputAnchor", "asOutputButton",
            "asOutputConversationHeader", "asOutputConversationHeaderCollapsed", "asOutputDoubleLine",
            "asOutputDoubleLineNoImage", "asOutputDoubleLineRightAligned", "asOutputFooter", "asOutputLabel",
            "asOutputList", "asOutputListAdditem", "asOutputListMultiColumn", "asOutputMenuitem",
            "asOutputMultiColumnDoubleLine", "asOutputMultiColumnDoubleLineNoImage",
            "asOutputMultiColumnSingleLine", "asOutputMultiColumnSingleLineNoImage", "asOutputNotification",
            "asOutputPixelgridItem", "asOutputSelection", "asOutputSelectionCustomizable", "asOutputSingleLine",
            "asOutputSingleLineNoImage", "asOutputSummary", "asOutputTableoutputfield",
            "asOutputTemplateActionlist", "asPlacardCard", "asPlacardFooter", "asPlacardHeader", "asPlacardList");
        // The shared family under n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.
        put("com.n4.framework.ui.templates.ui.templates.DoubleLineTemplateValueWithIdentityImageTemplateAPI",
            "asEditDoubleLine", "asEditDoubleLineNoImage", "asEditEditorPickerDoubleLine",
            "asEditEditorPickerDoubleLineNoImage", "asEditEditorPickerSingleLine",
            "asEditEditorPickerSingleLineNoImage", "asEditMultiColumnDoubleLine",
            "asEditMultiColumnDoubleLineNoImage", "asEditMultiColumnSingleLine",
            "asEditMultiColumnSingleLineNoImage", "asEditSingleLine", "asEditSingleLineNoImage",
            "asOutputActivityObject", "asOutputActivityValue", "asOutputAnchor", "asOutputButton",
            "asOutputConversationHeader", "asOutputConversationHeaderCollapsed", "asOutputDoubleLine",
            "asOutputDoubleLineNoImage", "asOutputDoubleLineRightAligned", "asOutputFooter", "asOutputLabel",
            "asOutputList", "asOutputListAdditem", "asOutputListMultiColumn", "asOutputMenuitem",
            "asOutputMultiColumnDoubleLine", "asOutputMultiColumnDoubleLineNoImage",
            "asOutputMultiColumnSingleLine", "asOutputMultiColumnSingleLineNoImage", "asOutputNotification",
            "asOutputPixelgridItem", "asOutputSelection", "asOutputSelectionCustomizable", "asOutputSingleLine",
            "asOutputSingleLineNoImage", "asOutputSummary", "asOutputTableoutputfield",
            "asOutputTemplateActionlist", "asPlacardCard", "asPlacardFooter", "asPlacardHeader", "asPlacardList");
        // The shared family under n4.ui.templates.DoubleLineTemplateValueWithValueColumn.
        put("com.n4.framework.ui.templates.ui.templates.DoubleLineTemplateValueWithValueColumnTemplateAPI",
            "asEditDoubleLine", "asEditDoubleLineNoImage", "asEditEditorPickerDoubleLine",
            "asEditEditorPickerDoubleLineNoImage", "asEditEditorPickerSingleLine",
            "asEditEditorPickerSingleLineNoImage", "asEditMultiColumnDoubleLine",
            "asEditMultiColumnDoubleLineNoImage", "asEditMultiColumnSingleLine",
            "asEditMultiColumnSingleLineNoImage", "asEditSingleLine", "asEditSingleLineNoImage",
            "asOutputActivityObject", "asOutputActivityValue", "asOutputAnchor", "asOutputButton",
            "asOutputConversationHeader", "asOutputConversationHeaderCollapsed", "asOutputDoubleLine",
            "asOutputDoubleLineNoImage", "asOutputDoubleLineRightAligned", "asOutputFooter", "asOutputLabel",
            "asOutputList", "asOutputListAdditem", "asOutputListMultiColumn", "asOutputMenuitem",
            "asOutputMultiColumnDoubleLine", "asOutputMultiColumnDoubleLineNoImage",
            "asOutputMultiColumnSingleLine", "asOutputMultiColumnSingleLineNoImage", "asOutputNotification",
            "asOutputPixelgridItem", "asOutputSelection", "asOutputSelectionCustomizable", "asOutputSingleLine",
            "asOutputSingleLineNoImage", "asOutputSummary", "asOutputTableoutputfield",
            "asOutputTemplateActionlist", "asPlacardCard", "asPlacardFooter", "asPlacardHeader", "asPlacardList");
        // Two keys under n4.ui.templates.IncomeTransactionTemplateValue., each name starting with
        // an upper-case letter.
        put("com.n4.framework.ui.templates.ui.templates.IncomeTransactionTemplateValueTemplateAPI",
            "ManuallySplitByLineItemHeader", "SelectAdvanceReceipt");
        // One key: n4.ui.templates.MessageTemplateValue.asPlacardList.
        put("com.n4.framework.ui.templates.ui.templates.MessageTemplateValueTemplateAPI",
            "asPlacardList");
        // Seven underscore-style keys under
        // n4.ui.templates.ObjectEnumerationDoubleLineWithIconTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.ObjectEnumerationDoubleLineWithIconTemplateValueTemplateAPI",
            "edit_double_line", "edit_double_line_no_image", "edit_single_line", "edit_single_line_no_image",
            "output_anchor", "output_selection", "placard_list");
        // The class name has no TemplateValue part, so the prefix is
        // n4.ui.templates.ObjectEnumerationSingleLineWithDisplayInfoName., and it carries two
        // keys.
        put("com.n4.framework.ui.templates.ui.templates.ObjectEnumerationSingleLineWithDisplayInfoNameTemplateAPI",
            "objectsAsOutputAnchor", "singleLineAsOutputAnchor");
        // One key: n4.ui.templates.OptionWithDescriptionContextAndImageTemplateValue.default.
        put("com.n4.framework.ui.templates.ui.templates.OptionWithDescriptionContextAndImageTemplateValueTemplateAPI",
            "default");
        // Five dummy keys under n4.ui.templates.PaymentOptionTemplateValue., covering lists,
        // selections and a placard card.
        put("com.n4.framework.ui.templates.ui.templates.PaymentOptionTemplateValueTemplateAPI",
            "dummy_output_list", "dummy_output_list_additem", "dummy_output_selection",
            "dummy_output_selection_customizable", "dummy_placard_card");
        // Under n4.ui.templates.PlatformTemplateValue., one camel-case name,
        // asPlacardHeaderWithStatus, sits beside a long run of dummy_ names written with
        // underscores.
        put("com.n4.framework.ui.templates.ui.templates.PlatformTemplateValueTemplateAPI",
            "asPlacardHeaderWithStatus", "dummy_edit_double_line", "dummy_edit_double_line_no_image",
            "dummy_edit_editor_picker_double_line", "dummy_edit_editor_picker_double_line_no_image",
            "dummy_edit_editor_picker_single_line", "dummy_edit_editor_picker_single_line_no_image",
            "dummy_edit_multi_column_double_line", "dummy_edit_multi_column_double_line_no_image",
            "dummy_edit_multi_column_single_line", "dummy_edit_multi_column_single_line_no_image",
            "dummy_edit_single_line", "dummy_edit_single_line_no_image", "dummy_output_activty_object",
            "dummy_output_activty_value", "dummy_output_anchor", "dummy_output_button",
            "dummy_output_conversation_header", "dummy_output_conversation_header_collapsed",
            "dummy_output_double_line", "dummy_output_double_line_no_image",
            "dummy_output_double_line_right_aligned", "dummy_output_footer", "dummy_output_label",
            "dummy_output_list", "dummy_output_list_additem", "dummy_output_list_multi_column",
            "dummy_output_menuitem", "dummy_output_multi_column_double_line",
            "dummy_output_multi_column_double_line_no_image", "dummy_output_multi_column_single_line",
            "dummy_output_multi_column_single_line_no_image", "dummy_output_notification",
            "dummy_output_pixelgrid_item", "dummy_output_selection", "dummy_output_selection_customizable",
            "dummy_output_single_line", "dummy_output_single_line_no_image", "dummy_output_summary",
            "dummy_output_tableoutputfield", "dummy_output_template_actionlist", "dummy_placard_card",
            "dummy_placard_footer", "dummy_placard_header", "dummy_placard_list");
        // Four keys under n4.ui.templates.RegisterBonHeaderTemplateValue., for example
        // n4.ui.templates.RegisterBonHeaderTemplateValue.withPaymentData.
        put("com.n4.framework.ui.templates.ui.templates.RegisterBonHeaderTemplateValueTemplateAPI",
            "RegisterBonHeader", "default", "selectLineItemsHeader", "withPaymentData");
        // Two keys under n4.ui.templates.RegisterDiscountTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.RegisterDiscountTemplateValueTemplateAPI",
            "edit_single_line", "output_list");
        // Nine keys under n4.ui.templates.RegisterLineItemTemplateValue., including the paid
        // states full_paid, partial_paid and partial_paid_invoiced.
        put("com.n4.framework.ui.templates.ui.templates.RegisterLineItemTemplateValueTemplateAPI",
            "edit_single_line", "full_paid", "output_list", "output_selection", "output_selection_customizable",
            "partial_paid", "partial_paid_invoiced", "placard_header", "placard_list");
        // Two keys. The first repeats the class name, giving
        // n4.ui.templates.RegisterPaymentHeaderTemplateValue.RegisterPaymentHeaderTemplateValue_PaymentOptions.
        put("com.n4.framework.ui.templates.ui.templates.RegisterPaymentHeaderTemplateValueTemplateAPI",
            "RegisterPaymentHeaderTemplateValue_PaymentOptions", "dummy_placard_header");
        // One key:
        // n4.ui.templates.RegisterReceiptOptionTemplateValue.RegisterReceiptOptionTemplate.
        put("com.n4.framework.ui.templates.ui.templates.RegisterReceiptOptionTemplateValueTemplateAPI",
            "RegisterReceiptOptionTemplate");
        // One key:
        // n4.ui.templates.SelfServiceRegisterBonHeaderTemplateValue.SelfServiceRegisterBonHeader.
        put("com.n4.framework.ui.templates.ui.templates.SelfServiceRegisterBonHeaderTemplateValueTemplateAPI",
            "SelfServiceRegisterBonHeader");
        // Under n4.ui.templates.SingleLineTemplateValue., the family starts with two collection
        // views and ends with asViewHeader. Of the placard templates only asPlacardFooter is
        // present.
        put("com.n4.framework.ui.templates.ui.templates.SingleLineTemplateValueTemplateAPI",
            "asCollectionViewCards", "asCollectionViewList", "asEditDoubleLine", "asEditDoubleLineNoImage",
            "asEditEditorPickerDoubleLine", "asEditEditorPickerDoubleLineNoImage",
            "asEditEditorPickerSingleLine", "asEditEditorPickerSingleLineNoImage",
            "asEditMultiColumnDoubleLine", "asEditMultiColumnDoubleLineNoImage", "asEditMultiColumnSingleLine",
            "asEditMultiColumnSingleLineNoImage", "asEditSingleLine", "asEditSingleLineNoImage",
            "asOutputActivityObject", "asOutputActivityValue", "asOutputAnchor", "asOutputButton",
            "asOutputConversationHeader", "asOutputConversationHeaderCollapsed", "asOutputDoubleLine",
            "asOutputDoubleLineNoImage", "asOutputDoubleLineRightAligned", "asOutputFooter", "asOutputLabel",
            "asOutputList", "asOutputListAdditem", "asOutputListMultiColumn", "asOutputMenuitem",
            "asOutputMultiColumnDoubleLine", "asOutputMultiColumnDoubleLineNoImage",
            "asOutputMultiColumnSingleLine", "asOutputMultiColumnSingleLineNoImage", "asOutputNotification",
            "asOutputPixelgridItem", "asOutputSelection", "asOutputSelectionCustomizable", "asOutputSingleLine",
            "asOutputSingleLineNoImage", "asOutputSummary", "asOutputTableoutputfield",
            "asOutputTemplateActionlist", "asPlacardFooter", "asViewHeader");
        // Two keys under n4.ui.templates.SingleLineTemplateValueWithFloatingRibbon.
        put("com.n4.framework.ui.templates.ui.templates.SingleLineTemplateValueWithFloatingRibbonTemplateAPI",
            "asCollectionViewList", "asViewHeader");
        // The family under n4.ui.templates.SingleLineTemplateValueWithIconAndValueColumn., here
        // with placard card, footer, header and list.
        put("com.n4.framework.ui.templates.ui.templates.SingleLineTemplateValueWithIconAndValueColumnTemplateAPI",
            "asEditDoubleLine", "asEditDoubleLineNoImage", "asEditEditorPickerDoubleLine",
            "asEditEditorPickerDoubleLineNoImage", "asEditEditorPickerSingleLine",
            "asEditEditorPickerSingleLineNoImage", "asEditMultiColumnDoubleLine",
            "asEditMultiColumnDoubleLineNoImage", "asEditMultiColumnSingleLine",
            "asEditMultiColumnSingleLineNoImage", "asEditSingleLine", "asEditSingleLineNoImage",
            "asOutputActivityObject", "asOutputActivityValue", "asOutputAnchor", "asOutputButton",
            "asOutputConversationHeader", "asOutputConversationHeaderCollapsed", "asOutputDoubleLine",
            "asOutputDoubleLineNoImage", "asOutputDoubleLineRightAligned", "asOutputFooter", "asOutputLabel",
            "asOutputList", "asOutputListAdditem", "asOutputListMultiColumn", "asOutputMenuitem",
            "asOutputMultiColumnDoubleLine", "asOutputMultiColumnDoubleLineNoImage",
            "asOutputMultiColumnSingleLine", "asOutputMultiColumnSingleLineNoImage", "asOutputNotification",
            "asOutputPixelgridItem", "asOutputSelection", "asOutputSelectionCustomizable", "asOutputSingleLine",
            "asOutputSingleLineNoImage", "asOutputSummary", "asOutputTableoutputfield",
            "asOutputTemplateActionlist", "asPlacardCard", "asPlacardFooter", "asPlacardHeader", "asPlacardList");
        // Under n4.ui.templates.SingleLineTemplateValueWithIcon., there are no placard templates.
        // It ends with asViewHeader and withLineWrap.
        put("com.n4.framework.ui.templates.ui.templates.SingleLineTemplateValueWithIconTemplateAPI",
            "asCollectionViewList", "asEditDoubleLine", "asEditDoubleLineNoImage",
            "asEditEditorPickerDoubleLine", "asEditEditorPickerDoubleLineNoImage",
            "asEditEditorPickerSingleLine", "asEditEditorPickerSingleLineNoImage",
            "asEditMultiColumnDoubleLine", "asEditMultiColumnDoubleLineNoImage", "asEditMultiColumnSingleLine",
            "asEditMultiColumnSingleLineNoImage", "asEditSingleLine", "asEditSingleLineNoImage",
            "asOutputActivityObject", "asOutputActivityValue", "asOutputAnchor", "asOutputButton",
            "asOutputConversationHeader", "asOutputConversationHeaderCollapsed", "asOutputDoubleLine",
            "asOutputDoubleLineNoImage", "asOutputDoubleLineRightAligned", "asOutputFooter", "asOutputLabel",
            "asOutputList", "asOutputListAdditem", "asOutputListMultiColumn", "asOutputMenuitem",
            "asOutputMultiColumnDoubleLine", "asOutputMultiColumnDoubleLineNoImage",
            "asOutputMultiColumnSingleLine", "asOutputMultiColumnSingleLineNoImage", "asOutputNotification",
            "asOutputPixelgridItem", "asOutputSelection", "asOutputSelectionCustomizable", "asOutputSingleLine",
            "asOutputSingleLineNoImage", "asOutputSummary", "asOutputTableoutputfield",
            "asOutputTemplateActionlist", "asViewHeader", "withLineWrap");
        // The family under
        // n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn., with all four
        // placard templates.
        put("com.n4.framework.ui.templates.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumnTemplateAPI",
            "asEditDoubleLine", "asEditDoubleLineNoImage", "asEditEditorPickerDoubleLine",
            "asEditEditorPickerDoubleLineNoImage", "asEditEditorPickerSingleLine",
            "asEditEditorPickerSingleLineNoImage", "asEditMultiColumnDoubleLine",
            "asEditMultiColumnDoubleLineNoImage", "asEditMultiColumnSingleLine",
            "asEditMultiColumnSingleLineNoImage", "asEditSingleLine", "asEditSingleLineNoImage",
            "asOutputActivityObject", "asOutputActivityValue", "asOutputAnchor", "asOutputButton",
            "asOutputConversationHeader", "asOutputConversationHeaderCollapsed", "asOutputDoubleLine",
            "asOutputDoubleLineNoImage", "asOutputDoubleLineRightAligned", "asOutputFooter", "asOutputLabel",
            "asOutputList", "asOutputListAdditem", "asOutputListMultiColumn", "asOutputMenuitem",
            "asOutputMultiColumnDoubleLine", "asOutputMultiColumnDoubleLineNoImage",
            "asOutputMultiColumnSingleLine", "asOutputMultiColumnSingleLineNoImage", "asOutputNotification",
            "asOutputPixelgridItem", "asOutputSelection", "asOutputSelectionCustomizable", "asOutputSingleLine",
            "asOutputSingleLineNoImage", "asOutputSummary", "asOutputTableoutputfield",
            "asOutputTemplateActionlist", "asPlacardCard", "asPlacardFooter", "asPlacardHeader", "asPlacardList");
        // Under n4.ui.templates.SingleLineTemplateValueWithIdentityImage., there is one collection
        // list, no placard templates, and a closing asViewHeader.
        put("com.n4.framework.ui.templates.ui.templates.SingleLineTemplateValueWithIdentityImageTemplateAPI",
            "asCollectionViewList", "asEditDoubleLine", "asEditDoubleLineNoImage",
            "asEditEditorPickerDoubleLine", "asEditEditorPickerDoubleLineNoImage",
            "asEditEditorPickerSingleLine", "asEditEditorPickerSingleLineNoImage",
            "asEditMultiColumnDoubleLine", "asEditMultiColumnDoubleLineNoImage", "asEditMultiColumnSingleLine",
            "asEditMultiColumnSingleLineNoImage", "asEditSingleLine", "asEditSingleLineNoImage",
            "asOutputActivityObject", "asOutputActivityValue", "asOutputAnchor", "asOutputButton",
            "asOutputConversationHeader", "asOutputConversationHeaderCollapsed", "asOutputDoubleLine",
            "asOutputDoubleLineNoImage", "asOutputDoubleLineRightAligned", "asOutputFooter", "asOutputLabel",
            "asOutputList", "asOutputListAdditem", "asOutputListMultiColumn", "asOutputMenuitem",
            "asOutputMultiColumnDoubleLine", "asOutputMultiColumnDoubleLineNoImage",
            "asOutputMultiColumnSingleLine", "asOutputMultiColumnSingleLineNoImage", "asOutputNotification",
            "asOutputPixelgridItem", "asOutputSelection", "asOutputSelectionCustomizable", "asOutputSingleLine",
            "asOutputSingleLineNoImage", "asOutputSummary", "asOutputTableoutputfield",
            "asOutputTemplateActionlist", "asViewHeader");
        // Two keys under n4.ui.templates.SingleLineTemplateValueWithInlineIconAtEnd.
        put("com.n4.framework.ui.templates.ui.templates.SingleLineTemplateValueWithInlineIconAtEndTemplateAPI",
            "asCollectionViewList", "asOutputSelectionCustomizable");
        // Two keys under n4.ui.templates.SingleLineTemplateValueWithValueColumn.: default and
        // secondary.
        put("com.n4.framework.ui.templates.ui.templates.SingleLineTemplateValueWithValueColumnTemplateAPI",
            "default", "secondary");
        // One key: n4.ui.templates.TimeConstraintsRuleTimeOfDayTemplateValue.default.
        put("com.n4.framework.ui.templates.ui.templates.TimeConstraintsRuleTimeOfDayTemplateValueTemplateAPI",
            "default");
        // One key: n4.ui.templates.TimeConstraintsRuleTimeOfWeekTemplateValue.default.
        put("com.n4.framework.ui.templates.ui.templates.TimeConstraintsRuleTimeOfWeekTemplateValueTemplateAPI",
            "default");
        // One key, n4.ui.templates.TripleLineHeaderTemplateValue.asPlacardHeader, apart from the
        // TripleLineTemplateValue entries below.
        put("com.n4.framework.ui.templates.ui.templates.TripleLineHeaderTemplateValueTemplateAPI",
            "asPlacardHeader");
        // The edit, output and placard family under n4.ui.templates.TripleLineTemplateValue.,
        // including asOutputSelectionTwoColumns. Lookups need the names exactly as listed.
        put("com.n4.framework.ui.templates.ui.templates.TripleLineTemplateValueTemplateAPI",
            "asEditDoubleLine", "asEditDoubleNoImage", "asEditEditorPickerDoubleLineNoImage",
            "asEditEditorPickerDouebleLine", "asEditEditorPickerSingleLine",
            "asEditEditorPickerSingleLineNoImage", "asEditMultiColumnDoubleLine",
            "asEditMultiColumnDoubleLineNoImage", "asEditMultiColumnSingleLine",
            "asEditMultiColumnSingleLineNoImage", "asEditSingleLine", "asEditSingleLineNoImage",
            "asOutputActivityObject", "asOutputActivityValue", "asOutputAnchor", "asOutputButton",
            "asOutputConversationHeader", "asOutputConversationHeaderCollapsed", "asOutputDoubleLine",
            "asOutputDoubleLineNoImage", "asOutputDoubleLineRightAligned", "asOutputFooter", "asOutputLabel",
            "asOutputList", "asOutputListAdditem", "asOutputListMultiColumn", "asOutputMenuitem",
            "asOutputMultiColumnDoubleLine", "asOutputMultiColumnDoubleLineNoImage",
            "asOutputMultiColumnSingleLine", "asOutputMultiColumnSingleLineNoImage", "asOutputNotification",
            "asOutputPixelgridItem", "asOutputSelection", "asOutputSelectionCustomizable",
            "asOutputSelectionTwoColumns", "asOutputSingleLine", "asOutputSingleLineNoImage", "asOutputSummary",
            "asOutputTableoutputfield", "asOutputTemplateActionlist", "asPlacardCard", "asPlacardFooter",
            "asPlacardHeader", "asPlacardList");
        // The shared family under n4.ui.templates.TripleLineTemplateValueWithIconAndValueColumn.
        put("com.n4.framework.ui.templates.ui.templates.TripleLineTemplateValueWithIconAndValueColumnTemplateAPI",
            "asEditDoubleLine", "asEditDoubleLineNoImage", "asEditEditorPickerDoubleLine",
            "asEditEditorPickerDoubleLineNoImage", "asEditEditorPickerSingleLine",
            "asEditEditorPickerSingleLineNoImage", "asEditMultiColumnDoubleLine",
            "asEditMultiColumnDoubleLineNoImage", "asEditMultiColumnSingleLine",
            "asEditMultiColumnSingleLineNoImage", "asEditSingleLine", "asEditSingleLineNoImage",
            "asOutputActivityObject", "asOutputActivityValue", "asOutputAnchor", "asOutputButton",
            "asOutputConversationHeader", "asOutputConversationHeaderCollapsed", "asOutputDoubleLine",
            "asOutputDoubleLineNoImage", "asOutputDoubleLineRightAligned", "asOutputFooter", "asOutputLabel",
            "asOutputList", "asOutputListAdditem", "asOutputListMultiColumn", "asOutputMenuitem",
            "asOutputMultiColumnDoubleLine", "asOutputMultiColumnDoubleLineNoImage",
            "asOutputMultiColumnSingleLine", "asOutputMultiColumnSingleLineNoImage", "asOutputNotification",
            "asOutputPixelgridItem", "asOutputSelection", "asOutputSelectionCustomizable", "asOutputSingleLine",
            "asOutputSingleLineNoImage", "asOutputSummary", "asOutputTableoutputfield",
            "asOutputTemplateActionlist", "asPlacardCard", "asPlacardFooter", "asPlacardHeader", "asPlacardList");
        // Under n4.ui.templates.TripleLineTemplateValueWithIcon.; like the double-line icon class
        // it ends with asPlacardListWithEdit.
        put("com.n4.framework.ui.templates.ui.templates.TripleLineTemplateValueWithIconTemplateAPI",
            "asEditDoubleLine", "asEditDoubleLineNoImage", "asEditEditorPickerDoubleLine",
            "asEditEditorPickerDoubleLineNoImage", "asEditEditorPickerSingleLine",
            "asEditEditorPickerSingleLineNoImage", "asEditMultiColumnDoubleLine",
            "asEditMultiColumnDoubleLineNoImage", "asEditMultiColumnSingleLine",
            "asEditMultiColumnSingleLineNoImage", "asEditSingleLine", "asEditSingleLineNoImage",
            "asOutputActivityObject", "asOutputActivityValue", "asOutputAnchor", "asOutputButton",
            "asOutputConversationHeader", "asOutputConversationHeaderCollapsed", "asOutputDoubleLine",
            "asOutputDoubleLineNoImage", "asOutputDoubleLineRightAligned", "asOutputFooter", "asOutputLabel",
            "asOutputList", "asOutputListAdditem", "asOutputListMultiColumn", "asOutputMenuitem",
            "asOutputMultiColumnDoubleLine", "asOutputMultiColumnDoubleLineNoImage",
            "asOutputMultiColumnSingleLine", "asOutputMultiColumnSingleLineNoImage", "asOutputNotification",
            "asOutputPixelgridItem", "asOutputSelection", "asOutputSelectionCustomizable", "asOutputSingleLine",
            "asOutputSingleLineNoImage", "asOutputSummary", "asOutputTableoutputfield",
            "asOutputTemplateActionlist", "asPlacardCard", "asPlacardFooter", "asPlacardHeader",
            "asPlacardList", "asPlacardListWithEdit");
        // The shared family under
        // n4.ui.templates.TripleLineTemplateValueWithIdentityImageAndValueColumn.
        put("com.n4.framework.ui.templates.ui.templates.TripleLineTemplateValueWithIdentityImageAndValueColumnTemplateAPI",
            "asEditDoubleLine", "asEditDoubleLineNoImage", "asEditEditorPickerDoubleLine",
            "asEditEditorPickerDoubleLineNoImage", "asEditEditorPickerSingleLine",
            "asEditEditorPickerSingleLineNoImage", "asEditMultiColumnDoubleLine",
            "asEditMultiColumnDoubleLineNoImage", "asEditMultiColumnSingleLine",
            "asEditMultiColumnSingleLineNoImage", "asEditSingleLine", "asEditSingleLineNoImage",
            "asOutputActivityObject", "asOutputActivityValue", "asOutputAnchor", "asOutputButton",
            "asOutputConversationHeader", "asOutputConversationHeaderCollapsed", "asOutputDoubleLine",
            "asOutputDoubleLineNoImage", "asOutputDoubleLineRightAligned", "asOutputFooter", "asOutputLabel",
            "asOutputList", "asOutputListAdditem", "asOutputListMultiColumn", "asOutputMenuitem",
            "asOutputMultiColumnDoubleLine", "asOutputMultiColumnDoubleLineNoImage",
            "asOutputMultiColumnSingleLine", "asOutputMultiColumnSingleLineNoImage", "asOutputNotification",
            "asOutputPixelgridItem", "asOutputSelection", "asOutputSelectionCustomizable", "asOutputSingleLine",
            "asOutputSingleLineNoImage", "asOutputSummary", "asOutputTableoutputfield",
            "asOutputTemplateActionlist", "asPlacardCard", "asPlacardFooter", "asPlacardHeader", "asPlacardList");
        // Under n4.ui.templates.TripleLineTemplateValueWithIdentityImage.; it also has
        // asEditMultiColumnTripleLine, asPlacardHeaderWithIdentityImageAction and
        // withAdditionalInfo.
        put("com.n4.framework.ui.templates.ui.templates.TripleLineTemplateValueWithIdentityImageTemplateAPI",
            "asEditDoubleLine", "asEditDoubleLineNoImage", "asEditEditorDoubleSingleLine",
            "asEditEditorPickerDoubleLine", "asEditEditorPickerDoubleLineNoImage",
            "asEditEditorPickerSingleLineNoImage", "asEditMultiColumnDoubleLineNoImage",
            "asEditMultiColumnSingleLine", "asEditMultiColumnSingleLineNoImage", "asEditMultiColumnTripleLine",
            "asEditSingleLine", "asEditSingleLineNoImage", "asOutputActivityObject", "asOutputActivityValue",
            "asOutputAnchor", "asOutputButton", "asOutputConversationHeader",
            "asOutputConversationHeaderCollapsed", "asOutputDoubleLine", "asOutputDoubleLineNoImage",
            "asOutputDoubleLineRightAligned", "asOutputFooter", "asOutputLabel", "asOutputList",
            "asOutputListAdditem", "asOutputListMultiColumn", "asOutputMenuitem",
            "asOutputMultiColumnDoubleLine", "asOutputMultiColumnDoubleLineNoImage",
            "asOutputMultiColumnSingleLine", "asOutputMultiColumnSingleLineNoImage", "asOutputNotification",
            "asOutputPixelgridItem", "asOutputSelection", "asOutputSelectionCustomizable", "asOutputSingleLine",
            "asOutputSingleLineNoImage", "asOutputSummary", "asOutputTableoutputfield",
            "asOutputTemplateActionlist", "asPlacardCard", "asPlacardFooter", "asPlacardHeader",
            "asPlacardHeaderWithIdentityImageAction", "asPlacardList", "withAdditionalInfo");
        // The shared family under n4.ui.templates.TripleLineTemplateValueWithValueColumn.
        put("com.n4.framework.ui.templates.ui.templates.TripleLineTemplateValueWithValueColumnTemplateAPI",
            "asEditDoubleLine", "asEditDoubleLineNoImage", "asEditEditorPickerDoubleLine",
            "asEditEditorPickerDoubleLineNoImage", "asEditEditorPickerSingleLine",
            "asEditEditorPickerSingleLineNoImage", "asEditMultiColumnDoubleLine",
            "asEditMultiColumnDoubleLineNoImage", "asEditMultiColumnSingleLine",
            "asEditMultiColumnSingleLineNoImage", "asEditSingleLine", "asEditSingleLineNoImage",
            "asOutputActivityObject", "asOutputActivityValue", "asOutputAnchor", "asOutputButton",
            "asOutputConversationHeader", "asOutputConversationHeaderCollapsed", "asOutputDoubleLine",
            "asOutputDoubleLineNoImage", "asOutputDoubleLineRightAligned", "asOutputFooter", "asOutputLabel",
            "asOutputList", "asOutputListAdditem", "asOutputListMultiColumn", "asOutputMenuitem",
            "asOutputMultiColumnDoubleLine", "asOutputMultiColumnDoubleLineNoImage",
            "asOutputMultiColumnSingleLine", "asOutputMultiColumnSingleLineNoImage", "asOutputNotification",
            "asOutputPixelgridItem", "asOutputSelection", "asOutputSelectionCustomizable", "asOutputSingleLine",
            "asOutputSingleLineNoImage", "asOutputSummary", "asOutputTableoutputfield",
            "asOutputTemplateActionlist", "asPlacardCard", "asPlacardFooter", "asPlacardHeader", "asPlacardList");
        // The sub-package stays in the key as written, mixed case included:
        // n4.ui.templates.availabilityTimes.AvailabilityTimesBlockOutTimeTemplateValue.AvailabilityTimesBlockOutTime.
        put("com.n4.framework.ui.templates.ui.templates.availabilityTimes.AvailabilityTimesBlockOutTimeTemplateValueTemplateAPI",
            "AvailabilityTimesBlockOutTime");
        // One key, under n4.ui.templates.availabilityTimes.AvailabilityTimesOutputTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.availabilityTimes.AvailabilityTimesOutputTemplateValueTemplateAPI",
            "AvailabilityTimesOutput");
        // One key, under
        // n4.ui.templates.availabilityTimes.AvailabilityTimesRegularHoursTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.availabilityTimes.AvailabilityTimesRegularHoursTemplateValueTemplateAPI",
            "AvailabilityTimesRegularHours");
        // One key, under
        // n4.ui.templates.availabilityTimes.AvailabilityTimesSpecialHoursTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.availabilityTimes.AvailabilityTimesSpecialHoursTemplateValueTemplateAPI",
            "AvailabilityTimesSpecialHours");
        // One key: n4.ui.templates.chatcontent.MessageBubbleHeaderTemplateValue.asOutputLabel.
        put("com.n4.framework.ui.templates.ui.templates.chatcontent.MessageBubbleHeaderTemplateValueTemplateAPI",
            "asOutputLabel");
        // Eleven keys under n4.ui.templates.chatcontent.MessageBubbleTemplateValue., for items,
        // replies, answers and ratings, such as
        // n4.ui.templates.chatcontent.MessageBubbleTemplateValue.ratingWithReview.
        put("com.n4.framework.ui.templates.ui.templates.chatcontent.MessageBubbleTemplateValueTemplateAPI",
            "answer", "follow", "item", "itemWithImageContent", "itemWithObjectContent", "rating",
            "ratingWithReview", "reply", "replyWithImageContent", "replyWithObjectContent", "root");
        // This is the same asOutputLabel name as the bubble header, but under
        // n4.ui.templates.chatcontent.MessageBubblesContextHeaderTemplateValue., so it is a
        // separate key.
        put("com.n4.framework.ui.templates.ui.templates.chatcontent.MessageBubblesContextHeaderTemplateValueTemplateAPI",
            "asOutputLabel");
        // One key: n4.ui.templates.contacts.AddressTemplateValue.default.
        put("com.n4.framework.ui.templates.ui.templates.contacts.AddressTemplateValueTemplateAPI",
            "default");
        // One key, under n4.ui.templates.contacts.ContactAlternativePayerHeaderTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.contacts.ContactAlternativePayerHeaderTemplateValueTemplateAPI",
            "ContactAlternativePayerHeader");
        // Three keys under n4.ui.templates.contacts.ContactConversationTemplateValue., with two
        // list templates and a third entry.
        put("com.n4.framework.ui.templates.ui.templates.contacts.ContactConversationTemplateValueTemplateAPI",
            "handled_list", "unhandled_list", "unhplacard_header");
        // One key, under n4.ui.templates.contacts.ContactCustomerButtonTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.contacts.ContactCustomerButtonTemplateValueTemplateAPI",
            "ContactCustomerButton");
        // One key, under n4.ui.templates.contacts.ContactCustomerCollectionTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.contacts.ContactCustomerCollectionTemplateValueTemplateAPI",
            "ContactCustomerCollection");
        // One key, under n4.ui.templates.contacts.ContactCustomerHeaderTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.contacts.ContactCustomerHeaderTemplateValueTemplateAPI",
            "ContactCustomerHeader");
        // One key, under n4.ui.templates.contacts.ContactGenericCollectionTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.contacts.ContactGenericCollectionTemplateValueTemplateAPI",
            "ContactGenericCollection");
        // One key, under n4.ui.templates.contacts.ContactGenericHeaderTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.contacts.ContactGenericHeaderTemplateValueTemplateAPI",
            "ContactGenericHeader");
        // One key, under n4.ui.templates.contacts.ContactIdentitySelectionTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.contacts.ContactIdentitySelectionTemplateValueTemplateAPI",
            "ContactIdentitySelection");
        // One key, under n4.ui.templates.contacts.ContactStaffCollectionTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.contacts.ContactStaffCollectionTemplateValueTemplateAPI",
            "ContactStaffCollection");
        // One key, under n4.ui.templates.contacts.ContactStaffHeaderTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.contacts.ContactStaffHeaderTemplateValueTemplateAPI",
            "ContactStaffHeader");
        // One key, under n4.ui.templates.contacts.ContactSupplierHeaderTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.contacts.ContactSupplierHeaderTemplateValueTemplateAPI",
            "ContactSupplierHeader");
        // One key: n4.ui.templates.contacts.OrganizationDepartmentTemplateValue.asPlacardHeader.
        put("com.n4.framework.ui.templates.ui.templates.contacts.OrganizationDepartmentTemplateValueTemplateAPI",
            "asPlacardHeader");
        // One key: n4.ui.templates.contacts.OrganizationLocationTemplateValue.asPlacardHeader.
        put("com.n4.framework.ui.templates.ui.templates.contacts.OrganizationLocationTemplateValueTemplateAPI",
            "asPlacardHeader");
        // Two nested sub-packages stay in the prefix:
        // n4.ui.templates.deliveries.goodsin.GoodsInTemplateValue. carries GoodsIn and
        // GoodsInHeader.
        put("com.n4.framework.ui.templates.ui.templates.deliveries.goodsin.GoodsInTemplateValueTemplateAPI",
            "GoodsIn", "GoodsInHeader");
        // One key, under n4.ui.templates.deliveries.goodsout.GoodsOutLineItemTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.deliveries.goodsout.GoodsOutLineItemTemplateValueTemplateAPI",
            "GoodsOutLineItem");
        // Two keys under n4.ui.templates.deliveries.goodsout.GoodsOutTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.deliveries.goodsout.GoodsOutTemplateValueTemplateAPI",
            "GoodsOut", "GoodsOutHeader");
        // One key, under n4.ui.templates.devicemanagement.printing.GenericPrintJobTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.devicemanagement.printing.GenericPrintJobTemplateValueTemplateAPI",
            "GenericPrintJob");
        // One key, under n4.ui.templates.devicemanagement.printing.PrinterConfiguredTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.devicemanagement.printing.PrinterConfiguredTemplateValueTemplateAPI",
            "PrinterConfigured");
        // One key, under
        // n4.ui.templates.devicemanagement.selftest.PaymentSelfTestResultHeaderTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.devicemanagement.selftest.PaymentSelfTestResultHeaderTemplateValueTemplateAPI",
            "PaymentSelfTestResultHeader");
        // One key, under
        // n4.ui.templates.devicemanagement.selftest.PaymentSelfTestResultTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.devicemanagement.selftest.PaymentSelfTestResultTemplateValueTemplateAPI",
            "PaymentSelfTestResult");
        // One key: n4.ui.templates.devices.DeviceTemplateValue.Device.
        put("com.n4.framework.ui.templates.ui.templates.devices.DeviceTemplateValueTemplateAPI",
            "Device");
        // One key: n4.ui.templates.generic.CenteredLabelTemplateValue.CenteredLabel.
        put("com.n4.framework.ui.templates.ui.templates.generic.CenteredLabelTemplateValueTemplateAPI",
            "CenteredLabel");
        // Four keys under n4.ui.templates.generic.DoubleLineTemplateValue. The generic. part keeps
        // them apart from n4.ui.templates.DoubleLineTemplateValue. above.
        put("com.n4.framework.ui.templates.ui.templates.generic.DoubleLineTemplateValueTemplateAPI",
            "DoubleLine", "DoubleLineRightAligned", "Generic", "SingleLine");
        // One key: n4.ui.templates.generic.DoubleLineWithIconAndStatusBadgeTemplateValue.Generic.
        put("com.n4.framework.ui.templates.ui.templates.generic.DoubleLineWithIconAndStatusBadgeTemplateValueTemplateAPI",
            "Generic");
        // One key:
        // n4.ui.templates.generic.DoubleLineWithIdentityImageAndStatusBadgeTemplateValue.Generic.
        put("com.n4.framework.ui.templates.ui.templates.generic.DoubleLineWithIdentityImageAndStatusBadgeTemplateValueTemplateAPI",
            "Generic");
        // Six keys under n4.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue., double
        // and single line, each also without image.
        put("com.n4.framework.ui.templates.ui.templates.generic.DoubleLineWithIdentityImageTemplateValueTemplateAPI",
            "DoubleLine", "DoubleLineNoImage", "DoubleLineRightAligned", "Generic", "SingleLine",
            "SingleLineNoImage");
        // Four keys under n4.ui.templates.generic.DoubleLineWithStatusBadgeTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.generic.DoubleLineWithStatusBadgeTemplateValueTemplateAPI",
            "DoubleLine", "DoubleLineRightAligned", "Generic", "SingleLine");
        // One key, under n4.ui.templates.generic.SelectionOptionWithDescriptionTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.generic.SelectionOptionWithDescriptionTemplateValueTemplateAPI",
            "SelectionOptionWithDescription");
        // Three keys under n4.ui.templates.generic.SingleLineTemplateValue., apart from
        // n4.ui.templates.SingleLineTemplateValue. by the generic. part.
        put("com.n4.framework.ui.templates.ui.templates.generic.SingleLineTemplateValueTemplateAPI",
            "Generic", "RightAligned", "WithoutValueColumn");
        // Four keys under n4.ui.templates.generic.SingleLineWithIdentityImageTemplateValue.,
        // including WithoutImage.
        put("com.n4.framework.ui.templates.ui.templates.generic.SingleLineWithIdentityImageTemplateValueTemplateAPI",
            "Generic", "RightAligned", "WithoutImage", "WithoutValueColumn");
        // One key: n4.ui.templates.generic.TitleAndTextTemplateValue.Generic.
        put("com.n4.framework.ui.templates.ui.templates.generic.TitleAndTextTemplateValueTemplateAPI",
            "Generic");
        // Four keys under n4.ui.templates.generic.TripleLineTemplateValue., apart from the
        // TripleLineTemplateValue family above.
        put("com.n4.framework.ui.templates.ui.templates.generic.TripleLineTemplateValueTemplateAPI",
            "DoubleLine", "DoubleLineRightAligned", "Generic", "SingleLine");
        // One key:
        // n4.ui.templates.generic.TripleLineWithActionableIdentityImageTemplateValue.Generic.
        put("com.n4.framework.ui.templates.ui.templates.generic.TripleLineWithActionableIdentityImageTemplateValueTemplateAPI",
            "Generic");
        // One key: n4.ui.templates.generic.TripleLineWithHeaderTemplateValue.Generic.
        put("com.n4.framework.ui.templates.ui.templates.generic.TripleLineWithHeaderTemplateValueTemplateAPI",
            "Generic");
        // One key:
        // n4.ui.templates.generic.TripleLineWithIdentityImageAndStatusBadgeTemplateValue.Generic.
        put("com.n4.framework.ui.templates.ui.templates.generic.TripleLineWithIdentityImageAndStatusBadgeTemplateValueTemplateAPI",
            "Generic");
        // Six keys under n4.ui.templates.generic.TripleLineWithIdentityImageTemplateValue., the
        // same six names as its double-line counterpart.
        put("com.n4.framework.ui.templates.ui.templates.generic.TripleLineWithIdentityImageTemplateValueTemplateAPI",
            "DoubleLine", "DoubleLineNoImage", "DoubleLineRightAligned", "Generic", "SingleLine",
            "SingleLineNoImage");
        // One key: n4.ui.templates.generic.TripleLineWithStatusBadgeTemplateValue.Generic.
        put("com.n4.framework.ui.templates.ui.templates.generic.TripleLineWithStatusBadgeTemplateValueTemplateAPI",
            "Generic");
        // The prefix here is three packages deep:
        // n4.ui.templates.generic.objectenumerations.ObjectEnumerationSingleLineWithIconTemplateValue.objectsAsOutputAnchorWithIcon.
        put("com.n4.framework.ui.templates.ui.templates.generic.objectenumerations.ObjectEnumerationSingleLineWithIconTemplateValueTemplateAPI",
            "objectsAsOutputAnchorWithIcon");
        // One key: n4.ui.templates.inventory.InventoryItemTemplateValue.InventoryItem.
        put("com.n4.framework.ui.templates.ui.templates.inventory.InventoryItemTemplateValueTemplateAPI",
            "InventoryItem");
        // Two keys under n4.ui.templates.inventory.PurchaseOrderTemplateValue. The same names come
        // back under inventory.purchasing below as separate keys.
        put("com.n4.framework.ui.templates.ui.templates.inventory.PurchaseOrderTemplateValueTemplateAPI",
            "PurchaseOrder", "PurchaseOrderHeader");
        // Two keys under n4.ui.templates.inventory.PurchaseReturnTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.inventory.PurchaseReturnTemplateValueTemplateAPI",
            "PurchaseReturn", "PurchaseReturnHeader");
        // Two keys under n4.ui.templates.inventory.RequestForQuoteTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.inventory.RequestForQuoteTemplateValueTemplateAPI",
            "RequestForQuote", "RequestForQuoteHeader");
        // Two keys under n4.ui.templates.inventory.ResourceVariantInventoryTemplateValue.:
        // columns2 and columns3.
        put("com.n4.framework.ui.templates.ui.templates.inventory.ResourceVariantInventoryTemplateValueTemplateAPI",
            "columns2", "columns3");
        // One key: n4.ui.templates.inventory.SalesItemInventoryTemplateValue.forInventoryList.
        put("com.n4.framework.ui.templates.ui.templates.inventory.SalesItemInventoryTemplateValueTemplateAPI",
            "forInventoryList");
        // Two keys under n4.ui.templates.inventory.conversionrules.ConversionRuleTemplateValue.,
        // for incoming and outgoing rules.
        put("com.n4.framework.ui.templates.ui.templates.inventory.conversionrules.ConversionRuleTemplateValueTemplateAPI",
            "ConversionRuleIncoming", "ConversionRuleOutgoing");
        // Four keys under n4.ui.templates.inventory.goodslogentries.GoodsLogEntryTemplateValue.,
        // each also in a resource-context form.
        put("com.n4.framework.ui.templates.ui.templates.inventory.goodslogentries.GoodsLogEntryTemplateValueTemplateAPI",
            "GoodsLogEntry", "GoodsLogEntryInResourceContext", "GoodsLogEntrySummary",
            "GoodsLogEntrySummaryInResourceContext");
        // One key, under
        // n4.ui.templates.inventory.inventoryitem.InventoryItemStockInfoTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.inventory.inventoryitem.InventoryItemStockInfoTemplateValueTemplateAPI",
            "InventoryItemStockInfo");
        // One key, under
        // n4.ui.templates.inventory.purchasing.PurchaseOrderLineItemHeaderTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.inventory.purchasing.PurchaseOrderLineItemHeaderTemplateValueTemplateAPI",
            "PurchaseOrderLineItemHeader");
        // One key, under
        // n4.ui.templates.inventory.purchasing.PurchaseOrderLineItemSourceTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.inventory.purchasing.PurchaseOrderLineItemSourceTemplateValueTemplateAPI",
            "PurchaseOrderLineItemSource");
        // One key, under n4.ui.templates.inventory.purchasing.PurchaseOrderLineItemTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.inventory.purchasing.PurchaseOrderLineItemTemplateValueTemplateAPI",
            "PurchaseOrderLineItem");
        // Two keys under n4.ui.templates.inventory.purchasing.PurchaseOrderTemplateValue. They are
        // distinct from the inventory-level ones because purchasing. is in the prefix.
        put("com.n4.framework.ui.templates.ui.templates.inventory.purchasing.PurchaseOrderTemplateValueTemplateAPI",
            "PurchaseOrder", "PurchaseOrderHeader");
        // One key, under n4.ui.templates.inventory.purchasing.PurchaseReturnLineItemTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.inventory.purchasing.PurchaseReturnLineItemTemplateValueTemplateAPI",
            "PurchaseReturnLineItem");
        // Three keys under n4.ui.templates.inventory.purchasing.RFQLineItemTemplateValue.: item,
        // header and source.
        put("com.n4.framework.ui.templates.ui.templates.inventory.purchasing.RFQLineItemTemplateValueTemplateAPI",
            "RFQLineItem", "RFQLineItemHeader", "RFQLineItemSource");
        // Ten keys under n4.ui.templates.officemgr.DocumentTemplateValue., five states each with
        // an _ANCHOR and a _HEADER form.
        put("com.n4.framework.ui.templates.ui.templates.officemgr.DocumentTemplateValueTemplateAPI",
            "reconciledNoRecipient_ANCHOR", "reconciledNoRecipient_HEADER", "reconciledRecipientBottom_ANCHOR",
            "reconciledRecipientBottom_HEADER", "reconciledRecipientInline_ANCHOR",
            "reconciledRecipientInline_HEADER", "reconciledRecipientTop_ANCHOR",
            "reconciledRecipientTop_HEADER", "unreconciled_ANCHOR", "unreconciled_HEADER");
        // One key: n4.ui.templates.orgprofile.MilestoneTemplateValue.asMilestonesList.
        put("com.n4.framework.ui.templates.ui.templates.orgprofile.MilestoneTemplateValueTemplateAPI",
            "asMilestonesList");
        // Two keys under a prefix taken from the class name as written,
        // n4.ui.templates.orgprofile.OrganziationProfileTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.orgprofile.OrganziationProfileTemplateValueTemplateAPI",
            "asIdentityImageSelectionHeader", "asMaxSixLinesOutputAnchor");
        // Three keys under n4.ui.templates.promotion.PromotionTemplateValue.: cards, collection
        // and default.
        put("com.n4.framework.ui.templates.ui.templates.promotion.PromotionTemplateValueTemplateAPI",
            "cards", "collection", "default");
        // One key, under n4.ui.templates.register.RegisterBonDiscountFooterTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.register.RegisterBonDiscountFooterTemplateValueTemplateAPI",
            "RegisterBonDiscountFooter");
        // Seven keys under n4.ui.templates.reservations.ReservationTemplateValue., such as
        // n4.ui.templates.reservations.ReservationTemplateValue.reservationManagerSourceMultiple.
        put("com.n4.framework.ui.templates.ui.templates.reservations.ReservationTemplateValueTemplateAPI",
            "RegisterReservationSelector", "activeReservationsSlot", "reservationCard", "reservationCardPeople",
            "reservationHeader", "reservationManagerSource", "reservationManagerSourceMultiple");
        // One key, under
        // n4.ui.templates.reservations.resourcesAndServices.ResourceInCollectionTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.reservations.resourcesAndServices.ResourceInCollectionTemplateValueTemplateAPI",
            "ResourceInCollection");
        // One key, under
        // n4.ui.templates.reservations.resourcesAndServices.ServiceInCollectionTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.reservations.resourcesAndServices.ServiceInCollectionTemplateValueTemplateAPI",
            "ServiceInCollection");
        // Three keys under n4.ui.templates.resources.AbstractTimeBasedResourceTemplateValue.:
        // collections, header and selection.
        put("com.n4.framework.ui.templates.ui.templates.resources.AbstractTimeBasedResourceTemplateValueTemplateAPI",
            "collections", "header", "selection");
        // One key: n4.ui.templates.resources.AssignmentTemplateValue.assignmentCard.
        put("com.n4.framework.ui.templates.ui.templates.resources.AssignmentTemplateValueTemplateAPI",
            "assignmentCard");
        // Two keys under n4.ui.templates.resources.CategoryTemplateValue.: output and withAdd.
        put("com.n4.framework.ui.templates.ui.templates.resources.CategoryTemplateValueTemplateAPI",
            "output", "withAdd");
        // Seven keys under n4.ui.templates.resources.QuantityBasedResourceVariantTemplateValue.
        // Casing is kept as listed, so Doubleline and SingleLineNoimage must be asked for exactly
        // so.
        put("com.n4.framework.ui.templates.ui.templates.resources.QuantityBasedResourceVariantTemplateValueTemplateAPI",
            "Doubleline", "DoublelineNoImage", "SingleLine", "SingleLineNoimage", "forFooter", "forHeader",
            "forIdentityHeader");
        // One key:
        // n4.ui.templates.resources.ResourceFeatureTemplateValue.basicResourceFeatureCard.
        put("com.n4.framework.ui.templates.ui.templates.resources.ResourceFeatureTemplateValueTemplateAPI",
            "basicResourceFeatureCard");
        // One key:
        // n4.ui.templates.resources.ResourceOptionGroupTemplateValue.basicResourceOptionCard.
        put("com.n4.framework.ui.templates.ui.templates.resources.ResourceOptionGroupTemplateValueTemplateAPI",
            "basicResourceOptionCard");
        // Four keys under n4.ui.templates.resources.ResourceOptionTemplateValue., sharing
        // basicResourceOptionCard with the option group under another prefix.
        put("com.n4.framework.ui.templates.ui.templates.resources.ResourceOptionTemplateValueTemplateAPI",
            "ResourceOptions", "asHeader", "basicResourceOptionCard", "optionList");
        // Seven keys under n4.ui.templates.resources.ServiceTemplateValue., mixing underscore edit
        // names with default, header and output.
        put("com.n4.framework.ui.templates.ui.templates.resources.ServiceTemplateValueTemplateAPI",
            "default", "edit_double_line", "edit_double_line_no_image", "edit_single_line",
            "edit_single_line_no_image", "header", "output");
        // Two keys under n4.ui.templates.resources.StockCountingCompanionTemplateValue.: list and
        // listWithAction.
        put("com.n4.framework.ui.templates.ui.templates.resources.StockCountingCompanionTemplateValueTemplateAPI",
            "list", "listWithAction");
        // One key, under n4.ui.templates.sales.ActiveDiscountsTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.sales.ActiveDiscountsTemplateValueTemplateAPI",
            "ActiveDiscounts");
        // One key: n4.ui.templates.sales.CouponTemplateValue.Coupon.
        put("com.n4.framework.ui.templates.ui.templates.sales.CouponTemplateValueTemplateAPI",
            "Coupon");
        // Eight keys under n4.ui.templates.sales.LineItemTemplateValue. These are the badge
        // variants, each also with an actionable identity image.
        put("com.n4.framework.ui.templates.ui.templates.sales.LineItemTemplateValueTemplateAPI",
            "salesLineItem", "salesLineItemWithActionableIdentityImage", "salesLineItemWithBadge",
            "salesLineItemWithBadgeAndActionableIdentityImage", "salesLineItemWithDeemphasisedBadge",
            "salesLineItemWithDeemphasisedBadgeAndActionableIdentityImage", "salesLineItemWithEmphasisedBadge",
            "salesLineItemWithEmphasisedBadgeAndActionableIdentityImage");
        // One key, under n4.ui.templates.sales.LoyaltyProgramTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.sales.LoyaltyProgramTemplateValueTemplateAPI",
            "LoyaltyProgram");
        // One key: n4.ui.templates.sales.RewardTemplateValue.Reward.
        put("com.n4.framework.ui.templates.ui.templates.sales.RewardTemplateValueTemplateAPI",
            "Reward");
        // One key, n4.ui.templates.sales.SalesCategoryInReportTemplateValue.SalesCategoryInReport,
        // apart from the sales.reports entry below.
        put("com.n4.framework.ui.templates.ui.templates.sales.SalesCategoryInReportTemplateValueTemplateAPI",
            "SalesCategoryInReport");
        // One key, under n4.ui.templates.sales.SalesChannelHeaderTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.sales.SalesChannelHeaderTemplateValueTemplateAPI",
            "SalesChannelHeader");
        // One key, n4.ui.templates.sales.SalesChannelTemplateValue.SalesChannel, apart from the
        // metacompany sales channel keys.
        put("com.n4.framework.ui.templates.ui.templates.sales.SalesChannelTemplateValueTemplateAPI",
            "SalesChannel");
        // Two keys under n4.ui.templates.sales.SalesCreditMemoTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.sales.SalesCreditMemoTemplateValueTemplateAPI",
            "SalesCreditMemo", "SalesCreditMemoHeader");
        // Two keys under n4.ui.templates.sales.SalesInvoiceTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.sales.SalesInvoiceTemplateValueTemplateAPI",
            "SalesInvoice", "SalesInvoiceHeader");
        // One key, n4.ui.templates.sales.SalesItemInReportTemplateValue.SalesItemInReport, apart
        // from the sales.reports entry below.
        put("com.n4.framework.ui.templates.ui.templates.sales.SalesItemInReportTemplateValueTemplateAPI",
            "SalesItemInReport");
        // Two keys under n4.ui.templates.sales.SalesOfferTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.sales.SalesOfferTemplateValueTemplateAPI",
            "SalesOffer", "SalesOfferHeader");
        // One key, under n4.ui.templates.sales.TransactionInReportTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.sales.TransactionInReportTemplateValueTemplateAPI",
            "TransactionInReport");
        // One key, under
        // n4.ui.templates.sales.customerDisplay.RegisterBonHeaderCustomerDisplayTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.sales.customerDisplay.RegisterBonHeaderCustomerDisplayTemplateValueTemplateAPI",
            "RegisterBonHeaderCustomerDisplay");
        // One key, under
        // n4.ui.templates.sales.customerDisplay.SalesOrderLineItemSalesRegisterCustomerDisplayTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.sales.customerDisplay.SalesOrderLineItemSalesRegisterCustomerDisplayTemplateValueTemplateAPI",
            "SalesOrderLineItemSalesRegisterCustomerDisplay");
        // Five keys under n4.ui.templates.sales.features.FeatureTemplateValue., including Feature
        // itself.
        put("com.n4.framework.ui.templates.ui.templates.sales.features.FeatureTemplateValueTemplateAPI",
            "DoubleLine", "DoubleLineNoImage", "Feature", "SingleLine", "SingleLineNoImage");
        // One key, under n4.ui.templates.sales.incomeTransaction.SalesInvoicePlannedTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.sales.incomeTransaction.SalesInvoicePlannedTemplateValueTemplateAPI",
            "SalesInvoicePlanned");
        // One key, under n4.ui.templates.sales.lineitems.OrderSettlementLineItemTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.sales.lineitems.OrderSettlementLineItemTemplateValueTemplateAPI",
            "OrderSettlementLineItem");
        // One key, under
        // n4.ui.templates.sales.lineitems.SalesCreditMemoLineItemInvoicingTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.sales.lineitems.SalesCreditMemoLineItemInvoicingTemplateValueTemplateAPI",
            "SalesCreditMemoLineItemInvoicing");
        // One key, under
        // n4.ui.templates.sales.lineitems.SalesOrderLineItemOrderAssemblyTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.sales.lineitems.SalesOrderLineItemOrderAssemblyTemplateValueTemplateAPI",
            "SalesOrderLineItemOrderAssembly");
        // One key, under n4.ui.templates.sales.lineitems.SalesReturnLineItemTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.sales.lineitems.SalesReturnLineItemTemplateValueTemplateAPI",
            "SalesReturnLineItem");
        // One key, under n4.ui.templates.sales.lineitems.SalesSourceLineItemTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.sales.lineitems.SalesSourceLineItemTemplateValueTemplateAPI",
            "SalesSourceLineItem");
        // One key, under n4.ui.templates.sales.misc.SalesRegisterDeviceHeaderTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.sales.misc.SalesRegisterDeviceHeaderTemplateValueTemplateAPI",
            "SalesRegisterDeviceHeader");
        // One key, under n4.ui.templates.sales.misc.SalesRegisterDeviceTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.sales.misc.SalesRegisterDeviceTemplateValueTemplateAPI",
            "SalesRegisterDevice");
        // Two keys under n4.ui.templates.sales.options.OptionChangesTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.sales.options.OptionChangesTemplateValueTemplateAPI",
            "OptionChanges", "OptionChangesHeader");
        // One key, under n4.ui.templates.sales.options.OptionConfigurationLineItemTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.sales.options.OptionConfigurationLineItemTemplateValueTemplateAPI",
            "OptionConfigurationLineItem");
        // One key: n4.ui.templates.sales.options.OptionGroupTemplateValue.OptionGroup.
        put("com.n4.framework.ui.templates.ui.templates.sales.options.OptionGroupTemplateValueTemplateAPI",
            "OptionGroup");
        // One key, under n4.ui.templates.sales.options.OptionInGroupInstanceTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.sales.options.OptionInGroupInstanceTemplateValueTemplateAPI",
            "OptionInGroupInstance");
        // One key: n4.ui.templates.sales.options.OptionTemplateValue.Option.
        put("com.n4.framework.ui.templates.ui.templates.sales.options.OptionTemplateValueTemplateAPI",
            "Option");
        // One key, under n4.ui.templates.sales.orders.OrderSwitcherReadyForPickupTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.sales.orders.OrderSwitcherReadyForPickupTemplateValueTemplateAPI",
            "OrderSwitcherReadyForPickup");
        // One key, under n4.ui.templates.sales.orders.SalesOrderActiveOrdersKanbanTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.sales.orders.SalesOrderActiveOrdersKanbanTemplateValueTemplateAPI",
            "SalesOrderActiveOrdersKanban");
        // One key, under n4.ui.templates.sales.orders.SalesOrderMultiSourceTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.sales.orders.SalesOrderMultiSourceTemplateValueTemplateAPI",
            "SalesOrderMultiSource");
        // One key, under n4.ui.templates.sales.orders.SalesOrderNarrowTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.sales.orders.SalesOrderNarrowTemplateValueTemplateAPI",
            "SalesOrderNarrow");
        // One key, under n4.ui.templates.sales.orders.SalesOrderReassignmentTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.sales.orders.SalesOrderReassignmentTemplateValueTemplateAPI",
            "SalesOrderReassignment");
        // Two keys under n4.ui.templates.sales.orders.SalesReturnTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.sales.orders.SalesReturnTemplateValueTemplateAPI",
            "SalesReturn", "SalesReturnHeader");
        // One key, under n4.ui.templates.sales.promotions.PromotionCouponTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.sales.promotions.PromotionCouponTemplateValueTemplateAPI",
            "PromotionCoupon");
        // One key, under n4.ui.templates.sales.promotions.PromotionLoyaltyProgramTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.sales.promotions.PromotionLoyaltyProgramTemplateValueTemplateAPI",
            "PromotionLoyaltyProgram");
        // One key, under n4.ui.templates.sales.promotions.PromotionOfferTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.sales.promotions.PromotionOfferTemplateValueTemplateAPI",
            "PromotionOffer");
        // One key, under n4.ui.templates.sales.promotions.PromotionRewardTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.sales.promotions.PromotionRewardTemplateValueTemplateAPI",
            "PromotionReward");
        // One key, under n4.ui.templates.sales.register.CenteredLabelWithSublineTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.sales.register.CenteredLabelWithSublineTemplateValueTemplateAPI",
            "CenteredLabelWithSubline");
        // One key, under n4.ui.templates.sales.register.PaymentMethodTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.sales.register.PaymentMethodTemplateValueTemplateAPI",
            "PaymentMethod");
        // One key, under n4.ui.templates.sales.register.RegisterBonInlineFooterTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.sales.register.RegisterBonInlineFooterTemplateValueTemplateAPI",
            "RegisterBonInlineFooter");
        // One key,
        // n4.ui.templates.sales.reports.SalesCategoryInReportTemplateValue.SalesCategoryInReport,
        // kept apart from the sales-level key by reports. in the prefix.
        put("com.n4.framework.ui.templates.ui.templates.sales.reports.SalesCategoryInReportTemplateValueTemplateAPI",
            "SalesCategoryInReport");
        // One key, n4.ui.templates.sales.reports.SalesItemInReportTemplateValue.SalesItemInReport,
        // likewise kept apart by reports. in the prefix.
        put("com.n4.framework.ui.templates.ui.templates.sales.reports.SalesItemInReportTemplateValueTemplateAPI",
            "SalesItemInReport");
        // One key, under n4.ui.templates.sales.salesitem.SalesItemHeaderTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.sales.salesitem.SalesItemHeaderTemplateValueTemplateAPI",
            "SalesItemHeader");
        // One key, under n4.ui.templates.sales.salesitem.SalesItemInRegisterTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.sales.salesitem.SalesItemInRegisterTemplateValueTemplateAPI",
            "SalesItemInRegister");
        // Two keys under n4.ui.templates.sales.salesitem.SalesItemReducedTemplateValue., with and
        // without price.
        put("com.n4.framework.ui.templates.ui.templates.sales.salesitem.SalesItemReducedTemplateValueTemplateAPI",
            "SalesItemReduced", "SalesItemReducedNoPrice");
        // Two keys under n4.ui.templates.sales.salesitem.SalesItemTemplateValue., with and without
        // price.
        put("com.n4.framework.ui.templates.ui.templates.sales.salesitem.SalesItemTemplateValueTemplateAPI",
            "SalesItem", "SalesItemNoPrice");
        // One key, under n4.ui.templates.sales.salesitem.SelfServiceSalesItemHeaderTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.sales.salesitem.SelfServiceSalesItemHeaderTemplateValueTemplateAPI",
            "SelfServiceSalesItemHeader");
        // One key, under n4.ui.templates.sales.salesvoucher.SalesVoucherActiveOrderTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.sales.salesvoucher.SalesVoucherActiveOrderTemplateValueTemplateAPI",
            "SalesVoucherActiveOrder");
        // One key, under n4.ui.templates.sales.salesvoucher.SalesVoucherHistoryTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.sales.salesvoucher.SalesVoucherHistoryTemplateValueTemplateAPI",
            "SalesVoucherHistory");
        // One key, under n4.ui.templates.search.contacts.SearchResultContactCustomerTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.search.contacts.SearchResultContactCustomerTemplateValueTemplateAPI",
            "SearchResultContactCustomer");
        // One key, under n4.ui.templates.search.sales.SearchResultFeatureTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.search.sales.SearchResultFeatureTemplateValueTemplateAPI",
            "SearchResultFeature");
        // One key, under n4.ui.templates.search.sales.SearchResultOptionGroupUsageTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.search.sales.SearchResultOptionGroupUsageTemplateValueTemplateAPI",
            "SearchResultOptionGroupUsage");
        // One key, under n4.ui.templates.search.sales.SearchResultOptionUsageTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.search.sales.SearchResultOptionUsageTemplateValueTemplateAPI",
            "SearchResultOptionUsage");
        // One key, under n4.ui.templates.search.sales.SearchResultSalesInvoiceTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.search.sales.SearchResultSalesInvoiceTemplateValueTemplateAPI",
            "SearchResultSalesInvoice");
        // One key, under
        // n4.ui.templates.search.sales.SearchResultSalesItemFeatureUsageTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.search.sales.SearchResultSalesItemFeatureUsageTemplateValueTemplateAPI",
            "SearchResultSalesItemFeatureUsage");
        // One key, under
        // n4.ui.templates.search.sales.SearchResultSalesItemOptionUsageTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.search.sales.SearchResultSalesItemOptionUsageTemplateValueTemplateAPI",
            "SearchResultSalesItemOptionUsage");
        // One key, under n4.ui.templates.search.sales.SearchResultSalesOrderTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.search.sales.SearchResultSalesOrderTemplateValueTemplateAPI",
            "SearchResultSalesOrder");
        // One key: n4.ui.templates.sites.OnlineSiteTemplateValue.asHeader.
        put("com.n4.framework.ui.templates.ui.templates.sites.OnlineSiteTemplateValueTemplateAPI",
            "asHeader");
        // Two keys under n4.ui.templates.sites.SiteTemplateValue., with and without badge.
        put("com.n4.framework.ui.templates.ui.templates.sites.SiteTemplateValueTemplateAPI",
            "asSiteList", "asSiteListWithBadge");
        // One key, under n4.ui.templates.stocktaking.BlindStockTakingItemTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.stocktaking.BlindStockTakingItemTemplateValueTemplateAPI",
            "BlindStockTakingItem");
        // Two keys under n4.ui.templates.stocktaking.BlindStockTakingTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.stocktaking.BlindStockTakingTemplateValueTemplateAPI",
            "BlindStockTaking", "BlindStockTakingHeader");
        // One key, under n4.ui.templates.stocktaking.CompletedStockTakingItemTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.stocktaking.CompletedStockTakingItemTemplateValueTemplateAPI",
            "CompletedStockTakingItem");
        // One key, under n4.ui.templates.stocktaking.StockTakingItemHeaderTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.stocktaking.StockTakingItemHeaderTemplateValueTemplateAPI",
            "StockTakingItemHeader");
        // One key, under n4.ui.templates.stocktaking.StockTakingItemTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.stocktaking.StockTakingItemTemplateValueTemplateAPI",
            "StockTakingItem");
        // Two keys under n4.ui.templates.stocktaking.StockTakingReconciliationTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.stocktaking.StockTakingReconciliationTemplateValueTemplateAPI",
            "StockTakingReconciliation", "StockTakingReconciliationHeader");
        // Two keys under n4.ui.templates.stocktaking.StockTakingTemplateValue.
        put("com.n4.framework.ui.templates.ui.templates.stocktaking.StockTakingTemplateValueTemplateAPI",
            "StockTaking", "StockTakingHeader");
        // Fifteen keys under n4.ui.templates.test.TestTemplateValue., such as
        // n4.ui.templates.test.TestTemplateValue.template12a. The listed order does not matter to
        // the map.
        put("com.n4.framework.ui.templates.ui.templates.test.TestTemplateValueTemplateAPI",
            "template1", "template10", "template11", "template12a", "template12b", "template13c", "template14",
            "template2", "template3", "template4", "template5", "template6", "template7", "template8",
            "template9");
        // Two keys under n4.ui.templates.tickets.TicketAssigneeTemplateValue., the second with a
        // _pending tail.
        put("com.n4.framework.ui.templates.ui.templates.tickets.TicketAssigneeTemplateValueTemplateAPI",
            "asEditMultiColumnDoubleLine", "asEditMultiColumnDoubleLine_pending");
        // Fifteen placard keys under n4.ui.templates.tickets.TicketTemplateValue., twelve of them
        // placard_card views, such as placard_card_risk_planned.
        put("com.n4.framework.ui.templates.ui.templates.tickets.TicketTemplateValueTemplateAPI",
            "placard_card_assignments", "placard_card_backlog", "placard_card_overview",
            "placard_card_overview_done", "placard_card_overview_planned", "placard_card_priority",
            "placard_card_priority_planned", "placard_card_progress", "placard_card_risk",
            "placard_card_risk_planned", "placard_card_tempo", "placard_card_workplan", "placard_header",
            "placard_header_subticket", "placard_list");
        // This is the last entry, a single key under
        // n4.ui.templates.timetracking.StaffMemberHeaderTemplateValue. Once the block ends the map
        // is complete, since the shown code adds nothing after class initialization.
        put("com.n4.framework.ui.templates.ui.templates.timetracking.StaffMemberHeaderTemplateValueTemplateAPI",
            "StaffMemberHeader");
    }
}
