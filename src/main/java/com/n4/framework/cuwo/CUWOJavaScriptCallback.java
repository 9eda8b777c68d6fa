/*
 * Callbacks a web page uses to read start and context data as strings and to end the workflow with
 * success data or a failure message.
 */
package com.n4.framework.cuwo;

public interface CUWOJavaScriptCallback
{
   String NAME = "CUWOCallback";
   
   public String getStartURL();
   public String hack_getOrganizationAccessToken();
   public String getLineItemInfo();
   public String getProductInfo();
   public String getRegisterInfo();
   public String getSalesChannelInfo();
   public String getOrganizationInfo();
   public void terminateSuccess(String data);
   public void terminateFailure(String message);
}
