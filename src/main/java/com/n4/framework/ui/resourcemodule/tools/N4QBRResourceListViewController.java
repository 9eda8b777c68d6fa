/*
 * Shows a list of quantity-based resources and opens a details view for whichever one the user
 * activates. getContent builds a CollectionContent backed by a query scope. If a variant root was
 * given, the scope is limited to that root and skips disabled resources. If not, it takes every
 * resource of class VARIANT that is neither disabled nor internal. Both scopes sort by name. The
 * controller registers itself as the collection's delegate, so activation, add and can-activate
 * requests all come back here.
 */
package com.n4.framework.ui.resourcemodule.tools;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.query.QuantityBasedResourceAllQuantityBasedResourcesScope;
import com.n4.framework.metacompany.resources.query.QuantityBasedResourceVariantsScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui.resourcemodule.details.N4QuantityBasedResourceDetailsViewController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.Collections;

public class N4QBRResourceListViewController extends ContentViewController implements CollectionContentDelegate<QuantityBasedResource> {

  private static final long     serialVersionUID = 3604148433434831927L;
  /**
   * Null selects the unfiltered VARIANT query in getContent; it is set only in the constructor.
   */
  private PDORef<QuantityBasedResource> m_variantRoot;

	public N4QBRResourceListViewController(PDORef<QuantityBasedResource> variantRoot) {
    m_variantRoot = variantRoot;
  }

  /**
   * Each call builds a new CollectionContent, so the query reflects the current data every time
   * the content is requested.
   */
  @Override
  public ContentViewContent getContent(final ContentUICapabilities capabilities, final ContentSwitcherTab switcherTab) {
  	CollectionContent<QuantityBasedResource> collectionContent = new CollectionContent<>();
  	
  	// A root reference restricts the list to that root through the variants scope's conditions.
  	if (m_variantRoot != null) {
  		QuantityBasedResourceVariantsScope scope = new QuantityBasedResourceVariantsScope();
  		scope.conditionsIsDisabled = Boolean.FALSE;
  		scope.conditions = m_variantRoot;
  		scope.addSort("name");
  		collectionContent.setCollection(scope);
  	} else {
  		QuantityBasedResourceAllQuantityBasedResourcesScope scope = new QuantityBasedResourceAllQuantityBasedResourcesScope();
  		// Without a root, the class-type filter keeps only VARIANT resources and also excludes
  		// internal ones, which the root branch does not filter.
  		scope.conditionsClassType = Collections.singletonList(ResourceClassType.VARIANT);
  		scope.conditionsIsDisabled = Boolean.FALSE;
  		scope.conditionsIsInternal = Boolean.FALSE;
  		scope.addSort("name");
  		collectionContent.setCollection(scope);
  	}
  	
  	collectionContent.displayModes = N4UIUtilities.getListCollectionDisplayModes();
  	// Registering this controller as delegate routes item activation to handleItemActivation
  	// below.
  	collectionContent.delegate = this;
    return collectionContent;
  }
  
  /**
   * There is nothing to prepare, so it returns a promise already resolved with null.
   */
  @Override
  public Promise<Void, ?> setup() {
    return Promise.when(null);
  }

  /**
   * Pushes a details controller for the activated resource onto the UI stack, so going back
   * returns to this list.
   */
  @Override
  public void handleItemActivation(final CollectionContent<QuantityBasedResource> collectionContent, 
  		final QuantityBasedResource actualVariant) {
  	N4QuantityBasedResourceDetailsViewController viewController = new N4QuantityBasedResourceDetailsViewController(actualVariant);
    getUIStack().push(viewController);
  }

  /**
   * Adding items is not supported here: the promise resolves at once and the collection is
   * unchanged.
   */
  @Override
  public Promise<Void, ?> handleAddItem(final CollectionContent<QuantityBasedResource> collectionContent, final QuantityBasedResource insertAfterItem) {
    return Promise.when(null);
  }

  /**
   * Every listed resource can be activated.
   */
  @Override
  public boolean canActivateItem(final CollectionContent<QuantityBasedResource> collectionContent,
      final QuantityBasedResource item) {
    return true;
  }

}
