/*
 * Holds one constant URI template for the command client; its ORG_ID placeholder is not filled in
 * here.
 */
package n4.metacompany.jobs.orders.commands.queryalldraftorderscommand;

public class QueryAllDraftOrdersConstants{
	public static final String n4_metacompany_jobs_orders_commands_QueryAllDraftOrdersCommand_targetUri =
		"n4://organization:${ORG_ID}/contacts_registerapputility";
}
