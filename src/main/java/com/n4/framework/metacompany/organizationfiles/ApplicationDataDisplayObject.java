package com.n4.framework.metacompany.organizationfiles;

import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * This is a display object class of display-able type {@link ApplicationData}.
 */
public  class ApplicationDataDisplayObject
  extends  com.n4.framework.model.DisplayObject 
{
  /**
   * Changing this value makes earlier Java-serialized instances unreadable.
   */
  private final static long serialVersionUID = 201801151652264813L;
  
  /**
   * Constructor
   */
  public ApplicationDataDisplayObject  () {
    super();
  }

  /**
   * Creates object of type {@link ApplicationDataDisplayObject} from {@link Map}
   * @param map map will be used to set attributes
   */
  public ApplicationDataDisplayObject  (final Map<String, Object> map) {
     super(map);
  }

  /**{@inheritDoc}*/
  @Override
  protected void  serializeToNFON(final SupportsNFON.NFONSerializerAPI out 	) throws IOException {
    super.serializeToNFON(out);
  }
       
  /**{@inheritDoc}*/
  public void toNFON(final SupportsNFON.NFONSerializerAPI out) throws IOException {
    // The type tag is written first; serializeToNFON adds no fields beyond those of the base
    // class.
    out.serializeValue("@type", "n4.metacompany.organizationfiles.ApplicationDataDisplayObject" /* type */);
    serializeToNFON(out);
  }
}
