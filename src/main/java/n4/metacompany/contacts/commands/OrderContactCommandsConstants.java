package n4.metacompany.contacts.commands;

/**
 * This file contains all static constants that may be used as constant fields in the client and the service implementation.
 */
public class OrderContactCommandsConstants
{

  /**
  * Constant container for targetUri field.
  */
  public static final String n4_metacompany_contacts_commands_targetUri = "n4://organization:${ORG_ID}/contacts_registryapputility";

}
