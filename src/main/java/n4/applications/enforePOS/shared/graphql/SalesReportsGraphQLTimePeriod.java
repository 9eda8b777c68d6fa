/*
 * Declares five constants naming calendar period granularities.
 */
package n4.applications.enforePOS.shared.graphql;

public enum SalesReportsGraphQLTimePeriod {
	DAY, WEEK, MONTH, QUARTER, YEAR
}
