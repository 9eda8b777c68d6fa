package n4.coreservices.userfiles.commands.getstaffinfocommand;

/**
 * This file contains all static constants that may be used as constant fields in the client and the service implementation.
 */
public class GetStaffInfoConstants
{

  /**
  * Constant container for targetUri field.
  */
  public static final String n4_coreservices_userfiles_commands_GetStaffInfoCommand_targetUri = "n4://graph/userfile_globals";

}
