/*
 * Describes a query scope over Subscription objects named packageQuery whose one target attribute
 * is the list of package names. The protected copy constructor backs _createClone, giving the
 * clone its own copy of the attribute-name set but the same list. _getTargetAttributes builds that
 * set on first call, so a scope cloned before the set exists also builds its own on demand.
 */
package com.n4.framework.metacompany.nodepeer.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.nodepeer.Subscription;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@SuppressWarnings("null")
public class SubscriptionPackageQueryScope extends Scope<Subscription> implements Serializable
{
   public final Class<?> appliesTo = Subscription.class;
   public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<>();
   public final String _jtlModuleName = "com.n4.framework.metacompany.nodepeer.Subscription";
   private static final long serialVersionUID = 20170321201557859L;

   /**
    * Built on first call to _getTargetAttributes and null until then; the copy constructor copies
    * it only when it is non-null.
    */
   private Set<String> targetAttributes;

   public List<String> targetsPackageName;

   public SubscriptionPackageQueryScope()
   {
      super("packageQuery", "packageQuery", "n4.metacompany.nodepeer.query.SubscriptionPackageQueryScope");
   }

   protected SubscriptionPackageQueryScope(SubscriptionPackageQueryScope source, int cloneType)
   {
      super(source, cloneType);
      if (source.targetAttributes != null)
         targetAttributes = new HashSet<>(source.targetAttributes);
      // Only the list reference is assigned, so later edits to the list's contents show in both
      // the source and the clone.
      this.targetsPackageName = source.targetsPackageName;
   }

   @Override
   protected Scope<Subscription> _createClone(int cloneType)
   {
      return new SubscriptionPackageQueryScope(this, cloneType);
   }

   @Override
   protected Set<String> _getTargetAttributes()
   {
      // The set always holds the single name targetsPackageName; once built, later calls return
      // the same set.
      if (targetAttributes == null)
      {
         targetAttributes = new HashSet<>();
         this.targetAttributes.add("targetsPackageName");
      }
      return targetAttributes;
   }
}
