/*
 * Holds one constant: the pairing target URI, with ${ORG_ID} unfilled.
 */
package n4.metacompany.pairing.commands.pairing;

public class Cloud_PairingConstants
{
   public static final String n4_metacompany_pairing_commands_targetUri = "n4://organization:${ORG_ID}/pairing_persistableapplication";
}
