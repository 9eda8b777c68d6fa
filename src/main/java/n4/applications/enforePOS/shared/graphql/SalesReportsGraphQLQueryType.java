/*
 * Declares three constants that select a query scope.
 */
package n4.applications.enforePOS.shared.graphql;

public enum SalesReportsGraphQLQueryType {
	TOTAL, SALES_CHANNEL, SALES_CHANNELS
}
