/*
 * Names two order-management kinds, sales and goods, as plain constants.
 */
package n4.applications.enforePOS.ordermgmt;

public enum N4OrderManagementType
{
   SALES, GOODS
}
