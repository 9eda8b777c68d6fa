/*
 * Defines a query scope over lots with one target attribute and three condition lists: number,
 * status and availability at a location. The attribute name collections are built lazily on first
 * request and cached in the instance. Cloning goes through _createClone and the copy constructor,
 * which duplicates those caches but shares the condition lists with the source.
 */
package com.n4.framework.metacompany.resources.lots.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.metacompany.resources.lots.Lot;
import com.n4.framework.metacompany.resources.lots.LotStatusType;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LotLotsScope
extends Scope<Lot>
implements Serializable {
    private static final long serialVersionUID = 20200316104023506L;
    public final Class<?> appliesTo = Lot.class;
    /**
     * Starts empty, and no flags are added to it anywhere in this class.
     */
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet();

    public final String _jtlModuleName = "com.n4.framework.metacompany.resources.lots.Lot";


    private Set<String> targetAttributes;
    public List<PDORef<QuantityBasedResource>> targetsResource;
    private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
    public List<String> conditionsNumber;
    public List<LotStatusType> conditionsStatus;
    public List<PDORef<StorageLocation>> conditionsAvailableAtLocation;

    public LotLotsScope()
    {
      super("Lots", "Lots", "n4.metacompany.resources.lots.query.LotLotsScope", new String[] { "number" } );



    }

    @SuppressWarnings( "unused" )
    protected LotLotsScope( LotLotsScope src, int cloneMode )
    {
      super( src, cloneMode );



      // The cached set and map are copied into new collections, so adding to a clone's cache
      // leaves the source's cache untouched. The DataEnumSet values inside the map are still the
      // same objects.
      if( src.targetAttributes != null )
        targetAttributes = new HashSet(src.targetAttributes);



      // Target and condition lists are shared by reference, so changing list contents through the
      // clone also changes the source.
      targetsResource = src.targetsResource;



      if( src.conditionAttributes != null )
        conditionAttributes = new HashMap(src.conditionAttributes);



      conditionsNumber = src.conditionsNumber;



      conditionsStatus = src.conditionsStatus;



      conditionsAvailableAtLocation = src.conditionsAvailableAtLocation;



    }

    protected Scope<Lot> _createClone( int cloneMode )
    {
      return new LotLotsScope( this, cloneMode );
    }

    protected Set<String> _getTargetAttributes()
    {
      // Built on the first call only; later calls return the same set, so a caller that adds to it
      // changes what this scope reports afterwards.
      if( targetAttributes == null )
      {
        targetAttributes = new HashSet();
        targetAttributes.add( "targetsResource" );



      }
      return targetAttributes;
    }

    protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes()
    {
      if( conditionAttributes == null )
      {
        conditionAttributes = new HashMap();
        // All three condition lists carry the same flags: zero conditions and multiple conditions
        // are both allowed.
        conditionAttributes.put( "conditionsNumber", new DataEnumSet(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }) );
        conditionAttributes.put( "conditionsStatus", new DataEnumSet(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }) );
        conditionAttributes.put( "conditionsAvailableAtLocation", new DataEnumSet(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }) );
      }
      return conditionAttributes;
    }
}
