/*
 * Defines the "allManagedAssets" query scope over ManagedAsset, with one target attribute
 * (targetsBasedOn) and three condition attributes (status, usage status and manufacturer id). Each
 * condition carries the same two ScopeAndFilterFlags. The attribute set and the condition map are
 * built on first request and then cached on the instance. Cloning goes from _createClone to the
 * copy constructor, which copies the cached set and map into new collections but shares the value
 * lists with the source.
 */
package com.n4.framework.metacompany.resources.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.resources.ManagedAsset;
import com.n4.framework.metacompany.resources.ManagedAssetStatus;
import com.n4.framework.metacompany.resources.ManagedAssetUsageStatus;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ManagedAssetAllManagedAssetsScope extends Scope<ManagedAsset> implements Serializable
{
   private static final long serialVersionUID = 20170321201558546L;

   public final Class<?> appliesTo = ManagedAsset.class;
   public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();

   public final String _jtlModuleName = "com.n4.framework.metacompany.resources.ManagedAsset";

   /**
    * Null until _getTargetAttributes first runs, or until a clone copies a source set that was
    * already built.
    */
   private Set<String> targetAttributes;
   public List<PDORef<? extends Resource>> targetsBasedOn;
   /**
    * Maps each condition field name to its flags; it stays null until it is first built or copied.
    */
   private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
   /**
    * The keys in conditionAttributes are these field names spelled exactly, which ties each key to
    * its value list.
    */
   public List<ManagedAssetStatus> conditionsStatus;
   public List<ManagedAssetUsageStatus> conditionsUsageStatus;
   public List<String> conditionsManufacturerId;

   public ManagedAssetAllManagedAssetsScope()
   {
      super("allManagedAssets", "allManagedAssets", "n4.metacompany.resources.query.ManagedAssetAllManagedAssetsScope");
   }

   protected ManagedAssetAllManagedAssetsScope(final ManagedAssetAllManagedAssetsScope scope, final int cloneFlags)
   {
      super(scope, cloneFlags);
      final Set<String> sourceTargetAttributes = scope.targetAttributes;
      // A null source set stays null here, so the clone builds its own default set on first use.
      if (sourceTargetAttributes != null)
      {
         this.targetAttributes = new HashSet<String>(sourceTargetAttributes);
      }
      this.targetsBasedOn = scope.targetsBasedOn;
      final Map<String, DataEnumSet<ScopeAndFilterFlags>> sourceConditionAttributes = scope.conditionAttributes;
      if (sourceConditionAttributes != null)
      {
         // The HashMap copy gets new entries, but each DataEnumSet value is still the object the
         // source holds.
         this.conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(sourceConditionAttributes);
      }
      // The lists are assigned by reference, so the source and the clone use the same list
      // objects.
      this.conditionsStatus = scope.conditionsStatus;
      this.conditionsUsageStatus = scope.conditionsUsageStatus;
      this.conditionsManufacturerId = scope.conditionsManufacturerId;
   }

   @Override
   protected Scope<ManagedAsset> _createClone(final int cloneFlags)
   {
      return new ManagedAssetAllManagedAssetsScope(this, cloneFlags);
   }

   @Override
   protected Set<String> _getTargetAttributes()
   {
      if (this.targetAttributes == null)
      {
         this.targetAttributes = new HashSet<String>();
         // The single target attribute; its string must match the targetsBasedOn field name.
         this.targetAttributes.add("targetsBasedOn");
      }
      return this.targetAttributes;
   }

   @Override
   protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes()
   {
      if (this.conditionAttributes == null)
      {
         this.conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>();
         // Each of the three conditions gets its own new DataEnumSet holding
         // SUPPORTS_ZERO_CONDITIONS and SUPPORTS_MULTIPLE_CONDITIONS.
         this.conditionAttributes.put("conditionsStatus", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,
                ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
         this.conditionAttributes.put("conditionsUsageStatus", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,
                ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
         this.conditionAttributes.put("conditionsManufacturerId", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,
                ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
      }
      // Later calls return this same cached map, so any change a caller makes to it stays on this
      // scope.
      return this.conditionAttributes;
   }
}
