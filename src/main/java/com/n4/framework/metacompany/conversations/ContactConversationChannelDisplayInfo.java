package com.n4.framework.metacompany.conversations;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * The DisplayInfo for the data object ContactConversationChannel.
 */
public class ContactConversationChannelDisplayInfo extends DisplayInfo {

	/** Serial version id. */
    private static final long serialVersionUID = 20170223154953068L;
	
	/**
	 * Default constructor.
	 */
	public ContactConversationChannelDisplayInfo() {
		super();
	}
	
	/**
	 * Constructs the display info from the given property map.
	 * 
	 * @param sourceData
	 *            The data to use to initialize the object.
	 */
	public ContactConversationChannelDisplayInfo(Map<String, Object> sourceData) {
		super(sourceData);
	}
	
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI out) throws IOException {
		// This class adds no properties, so only the inherited DisplayInfo fields are written.
		super.serializeToNFON(out);
	}
	
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI out) throws IOException {
		// The type name is written first, ahead of the inherited properties, and is a literal that
		// does not follow renames.
		out.serializeValue("@type", "n4.metacompany.conversations.ContactConversationChannelDisplayInfo");
		this.serializeToNFON(out);
	}
}
