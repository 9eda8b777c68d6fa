/*
 * Contract for a test double of the container. It answers info queries and decides per message or
 * operation whether to fail. It receives web messages, and it is told when the page's JavaScript
 * object and message port are ready.
 */
package com.n4.framework.cuwo;

import android.webkit.WebMessage;
import android.webkit.WebMessagePort;

import com.n4.framework.cuwo.messages.AbstractMessage;

public interface CUWOContainerTestMockAPI
{
	/**
	 * Callbacks reachable from page script: the start URL, info strings, and the two ways to end
	 * the run with data or with a failure message.
	 */
	public interface JSEnforeAPI 
	{
		public String getStartURL();
		
		public String getLineItemInfo();
		public String getProductInfo();
		public String getRegisterInfo();
		public String getSalesChannelInfo();
		public String getOrganizationInfo();
		public void terminateSuccess(String data);
		public void terminateFailure(String message);
	}
	
	public void handleWebMessage(WebMessage message);
	
	public RegisterInfo getRegisterInfo();
	public OrganizationInfo getOrganizationInfo();
	public SalesChannelInfo getSalesChannelInfo();
	/**
	 * Returns the Boolean wrapper, so an implementation may return null as well as true or false.
	 */
	public Boolean messageShouldFail(AbstractMessage message);
	public Boolean operationShouldFail(AbstractMessage operation);
	public void webViewJSObjectInitialized(CUWOContainerTestMockAPI.JSEnforeAPI jsif, WebMessagePort port);
	public void showParseErrorOfResult(String input);
}
