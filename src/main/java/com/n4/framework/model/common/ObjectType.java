/*
 * Lists the kinds of object the framework tells apart, as N4EnumObject constants; ordinal()
 * follows declaration order, so inserting or reordering members shifts the ordinals of those after
 * them.
 */
package com.n4.framework.model.common;

import com.n4.framework.lang.N4EnumObject;

/**
 * This enumeration is a list of possible object types supported in the framework
 * 
 */
public enum ObjectType implements N4EnumObject
{
    ACCOUNT, 
    
    /**
     * ALL is a plain constant beside the concrete kinds, so iterating values() yields it too and
     * callers must skip it explicitly.
     */
    ALL,
    
    BANK_ACCOUNT,
    
    BANK_TRANSACTION, 
  
    CATEGORY,

    CONTACT,

    CONVERSATION_ITEM,

    COST_OBJECT,
    
    COST_CENTER,

    COST_ELEMENT,
    
    COMMODITY_LOG_ENTRY,
    
    HUMAN_RESOURCE,

    PROJECT,
      
    TIME_BASED_RESOURCE,
    
    TRANSACTION,

    PAYMENT_TRANSACTION,

    EXPENSE_TRANSACTION,

    INCOME_TRANSACTION,

    INDIVIDUAL_CONTACT,
    
    TIME_LOG_ENTRY,
    
    TASK,

    QUANTITY_BASED_RESOURCE,
    
    CASH_ACCOUNT,

    CREDITOR_ACCOUNT,

    DEBTOR_ACCOUNT,

    DOCUMENT,
    
    ORGANIZATION_CONTACT, 

    DOCUMENT_FOLDER,
    
    SMART_LIST
}
