/*
 * Holds an optional description on top of the display object's attributes. The description is
 * filled from an attribute map or set directly, and is written to NFON as a type tag, then the
 * description, then the parent's fields.
 */
package com.n4.framework.metacompany.rsvp;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class RSVPDisplayObject
extends  com.n4.framework.model.DisplayObject {
	private static final long serialVersionUID 		= 20170223154954161L; 
	private @NFON_READ String 		m_description; 
	
	
	//non-nullary constructur 
	public RSVPDisplayObject( Map<String,Object> attrValueMap ) {
		super( attrValueMap );
		// An empty map returns here and leaves the description null.
		if ( attrValueMap.isEmpty() )
			return;
    Object attrValue;
    // The parent constructor has already seen the map, and removing the entry consumes it. A value
    // that is not a String fails the cast with ClassCastException.
    attrValue = attrValueMap.remove( "description" );
    if ( attrValue != null )
      m_description = (String)attrValue; 
	}
  
  //nullary constructur 
  public RSVPDisplayObject() {
    super();
  }
  
  //set accessor for m_description
  public void setDescription( String aDescription ) {
    m_description = aDescription; 
  }
  
  //get accessor for m_description 
  public String getDescription() {
    return m_description; 
  }
  
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializerAPI) throws IOException {
    if ( m_description != null )
      serializerAPI.serializeValue( "description", m_description ); 
		super.serializeToNFON(serializerAPI);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI serializerAPI) throws IOException {
		serializerAPI.serializeValue("@type", "n4.metacompany.rsvp.RSVPDisplayObject");
		serializeToNFON(serializerAPI);
	}
}
