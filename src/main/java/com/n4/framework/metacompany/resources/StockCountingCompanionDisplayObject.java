package com.n4.framework.metacompany.resources;

/**
 * DisplayObject for the StockCountingCompanion business object.
 */
public class StockCountingCompanionDisplayObject extends com.n4.framework.model.DisplayObject
{

   /**
    * Version ID for Serializable.
    */
   private static final long serialVersionUID = 20170223154954025L;

   
   /**
    * Creates a new, empty instance of the StockCountingCompanionDisplayObject.
    */
    public StockCountingCompanionDisplayObject()
    {
       // This class adds no properties of its own. All data lives in the DisplayObject base class.
       super();
    }
   
   /**
    * Constructor for NFON deserialization.
    * Creates a new instance of the StockCountingCompanionDisplayObject.
    * @param map map of properties
    */
   public StockCountingCompanionDisplayObject(final java.util.Map<java.lang.String, java.lang.Object> map)
   {
      // Every entry in the map is left for the base class to read.
      super(map);
   }
   
   /**
    * Internal method to serialize the data content of this Java Object with the given NFON Serializer
    * @param out API of NFON Serializer
    * @throws java.io.IOException problem performing underlying I/O 
    */
   @Override
   protected void serializeToNFON(final com.n4.framework.model.SupportsNFON.NFONSerializerAPI out) throws java.io.IOException
   {
      // There is nothing of its own to write, so only base class content is serialized.
      super.serializeToNFON(out);
   }

   /**
    * This method is invoked at the serialization of this Java Object instance.
    * It acts as a literal factory method for Java Objects and their NFON equivalent.
    * @param out API of NFON Serializer
    * @throws java.io.IOException problem handling I/O operation
    */
   @Override
   public void toNFON(final com.n4.framework.model.SupportsNFON.NFONSerializerAPI out) throws java.io.IOException
   {
      // The type entry is written before the base content and labels this class in NFON output.
      out.serializeValue("@type", "n4.metacompany.resources.StockCountingCompanionDisplayObject");
      serializeToNFON(out);
   }

}
