/*
 * Defines the "articleID" query scope over QuantityBasedResource, with one condition field,
 * conditionsArticleID, and no filters or group-by options. Its only condition attribute is built
 * lazily by _getConditionAttributes and cached. _createClone goes through the copy constructor,
 * which gives the clone new containers for objectState and the cached map but shares the article
 * ID list.
 */
package com.n4.framework.metacompany.resources.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuantityBasedResourceArticleIDScope extends Scope<QuantityBasedResource> implements Serializable {
   private static final long   serialVersionUID              = 201703212015587083L;

   public final Class<?> appliesTo = QuantityBasedResource.class;
   /**
    * An empty flag set, unlike the all-resources scope, which sets SUPPORTS_MULTIPLE_TYPES.
    */
   public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();
   public final String _jtlModuleName = "com.n4.framework.metacompany.resources.QuantityBasedResource";


   public List<ObjectState> objectState;
   private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
   public List<String> conditionsArticleID;

   /**
    * The field-name array holds only articleID, the same string as the scope name.
    */
   public QuantityBasedResourceArticleIDScope() {
      super( "articleID", "articleID", "n4.metacompany.resources.query.QuantityBasedResourceArticleIDScope", 
         new String[]{"articleID" });
   }

   protected QuantityBasedResourceArticleIDScope( QuantityBasedResourceArticleIDScope srcScope, int cloneDepth ) {
      super( srcScope, cloneDepth );
      if ( srcScope.objectState != null ) {
         this.objectState = new ArrayList<ObjectState>( srcScope.objectState );
      }
      if ( srcScope.conditionAttributes != null ) {
         this.conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>( srcScope.conditionAttributes );
      }
      // Assigned by reference, so an in-place edit to the article ID list shows in both the clone
      // and the source.
      this.conditionsArticleID = srcScope.conditionsArticleID;
   }

   @Override
   protected Scope<QuantityBasedResource> _createClone( int cloneDepth ) {
      return new QuantityBasedResourceArticleIDScope( this, cloneDepth );
   }

   @Override
   protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
      if (conditionAttributes == null) {
         conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>();
         // Only SUPPORTS_MULTIPLE_CONDITIONS is set. Unlike every condition attribute in the
         // all-resources scope, this one lacks SUPPORTS_ZERO_CONDITIONS.
         conditionAttributes.put( "conditionsArticleID", new DataEnumSet<ScopeAndFilterFlags>( ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS ) );
      }
      return conditionAttributes;
   }

}
