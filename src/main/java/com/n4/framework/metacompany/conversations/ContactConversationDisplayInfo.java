package com.n4.framework.metacompany.conversations;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * The DisplayInfo for the data object ContactConversation.
 */
public class ContactConversationDisplayInfo extends DisplayInfo {

	/** Serial version id. */
    private static final long serialVersionUID = 201702231549530643L;
	
	/**
	 * Default constructor.
	 */
	public ContactConversationDisplayInfo() {
		super();
	}
	
	/**
	 * Constructs the display info from the given property map.
	 * 
	 * @param sourceData
	 *            The data to use to initialize the object.
	 */
	public ContactConversationDisplayInfo(Map<String, Object> sourceData) {
		super(sourceData);
	}
	
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI out) throws IOException {
		// The class has no properties of its own, so only the inherited DisplayInfo fields are
		// written.
		super.serializeToNFON(out);
	}
	
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI out) throws IOException {
		// The type name is written ahead of the inherited properties and is a literal that does
		// not follow renames.
		out.serializeValue("@type", "n4.metacompany.conversations.ContactConversationDisplayInfo");
		this.serializeToNFON(out);
	}
}
