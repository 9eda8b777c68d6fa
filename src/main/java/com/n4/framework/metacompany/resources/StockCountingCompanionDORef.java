package com.n4.framework.metacompany.resources;

/**
 * Data Object Reference to StockCountingCompanion,
 * specialized for holding and exposing the proper
 * display information.
 */
public class StockCountingCompanionDORef extends com.n4.framework.model.PDORef<StockCountingCompanion>
{
   /**
    * Version ID for Serializable.
    */
   private static final long serialVersionUID = 20170221151927015L;
   
   /**
    * Creates a default instance.
    * Use instances of this class to get reference to a stockCountingCompanion.
    */
   public StockCountingCompanionDORef()
   {
   }

   /**
    * Creates a new instance of the StockCountingCompanionDORef.
    * For internal use only.
    * @param displayInfo optional display info
    * @param stockCountingCompanion optional of object referenced
    * @param targetUri optional uri of object
    */
   public StockCountingCompanionDORef(final StockCountingCompanion stockCountingCompanion,
      final com.n4.framework.model.DisplayInfo displayInfo,
      final com.n4.framework.model.common.uri.N4URI targetUri)
   {
      // All three arguments are optional and are passed through unchanged to PDORef.
      super(stockCountingCompanion, displayInfo, targetUri);
   }

   /**
    * Constructor used for cloning.
    * @param source reference to be cloned
    * @param cloneCount cloning counter
    */
   protected StockCountingCompanionDORef(final StockCountingCompanionDORef source, final int cloneCount)
   {
      super(source, cloneCount);
   }

   /**
    * Returns DisplayInfo.
    * @return DisplayInfo of StockCountingCompanion
    */
   @Override
   public StockCountingCompanionDisplayInfo getDisplayInfo()
   {
      // The held display info must be a StockCountingCompanionDisplayInfo, or this cast throws
      // ClassCastException.
      return (StockCountingCompanionDisplayInfo)super.getDisplayInfo();
   }

   @Override
   protected com.n4.framework.model.DORef<StockCountingCompanion> _createClone(final int cloneCount)
   {
      // The clone is built as this subclass, so copies keep the typed getDisplayInfo.
      return new StockCountingCompanionDORef(this, cloneCount);
   }
   
}
