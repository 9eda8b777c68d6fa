/*
 * Class with only a public no-argument constructor and no other members.
 */
package com.n4.framework.messaging;

public class MessagingUtility
{
  public MessagingUtility() {}
}
