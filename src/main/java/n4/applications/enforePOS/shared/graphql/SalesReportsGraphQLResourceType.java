/*
 * Declares three constants that classify a reported resource.
 */
package n4.applications.enforePOS.shared.graphql;

public enum SalesReportsGraphQLResourceType {
	INVENTORY, BUILD_TO_ORDER, SERVICE
}
