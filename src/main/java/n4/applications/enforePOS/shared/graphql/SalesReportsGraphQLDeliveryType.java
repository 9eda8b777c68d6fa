/*
 * Lists two delivery types: in-house consumption and take-away.
 */
package n4.applications.enforePOS.shared.graphql;

public enum SalesReportsGraphQLDeliveryType {
    INHOUSE_CONSUMPTION, TAKE_AWAY,
}
