package com.n4.framework.ui.templates.ui.templates.sales.lineitems;

/**
 * The gastro register's line item, which the template provider looks up by its value class
 * (SalesOrderLineItemGastroRegisterTemplateValue): drawn as the sales register's line item.
 */
public class SalesOrderLineItemGastroRegisterTemplateValueTemplateAPI extends SalesOrderLineItemSalesRegisterTemplateValueTemplateAPI {
}
