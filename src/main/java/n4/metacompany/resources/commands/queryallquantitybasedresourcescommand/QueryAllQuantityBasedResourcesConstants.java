/*
 * Holds the target URI template for the query-all command, with ${ORG_ID} left as an unresolved
 * placeholder.
 */
package n4.metacompany.resources.commands.queryallquantitybasedresourcescommand;

public class QueryAllQuantityBasedResourcesConstants {
	public static final String n4_metacompany_resources_commands_QueryAllQuantityBasedResourcesCommand_targetUri = "n4://organization:${ORG_ID}/resources_registryapputility" ;
}
