package n4.metacompany.discovery;

/**
 * This file contains all static constants that may be used as constant fields in the client and the service implementation.
 */
public class Cloud_DiscoveryConstants
{

  /**
  * Constant container for targetUri field.
  */
  public static final String n4_metacompany_discovery_commands_targetUri = "n4://organization:${ORG_ID}/discovery_persistableruntime";

}
