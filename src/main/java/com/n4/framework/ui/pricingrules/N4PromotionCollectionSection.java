/*
 * Shows price rules whose status is ACTIVE as large cards, optionally narrowed by a context
 * reference. The constructor builds the query scope and the card display mode, then sets the
 * section as its own delegate. Through that link the three callbacks below serve this section:
 * adding an item resolves at once, and no context menu or image is supplied.
 */
package com.n4.framework.ui.pricingrules;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.pricerules.PriceRule;
import com.n4.framework.metacompany.pricerules.query.PriceRuleAllPriceRulesScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.rules.RuleStatusType;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeCards;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSection;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSectionDelegate;

import java.util.Collections;

public class N4PromotionCollectionSection extends CollectionSection<PriceRule> implements CollectionSectionDelegate<PriceRule>
{
  private PDORef<?> m_contextReference;
  private Navigation m_navigation;

  public N4PromotionCollectionSection(final PDORef<?> contextReference, final Navigation navigation)
  {
    super();

    this.m_contextReference = contextReference;
    this.m_navigation = navigation;

    PriceRuleAllPriceRulesScope promotionCollectionScope = new PriceRuleAllPriceRulesScope();
    // The status filter is always set, but the reference filter only when a reference is given, so
    // a null reference lists every active rule.
    promotionCollectionScope.conditionsStatusType = Collections.singletonList(RuleStatusType.ACTIVE);
    if (contextReference != null)
    {
      promotionCollectionScope.conditionsExpressionRef = Collections.singletonList(contextReference);
    }
    this.setCollection(promotionCollectionScope);

    CollectionDisplayModeCards displayModeCards = new CollectionDisplayModeCards<PriceRule>();
    displayModeCards.itemSize = ItemSize5.L;
    // Cards use the large item size and hide the augmentation row.
    displayModeCards.showAugmentationRow = false;
    this.displayMode = displayModeCards;

    // Registers this instance as the delegate, so the overridden callbacks below answer for this
    // section.
    this.delegate = this;
  }

  @Override
  public Promise<Void, ?> handleAddItem(CollectionSection<PriceRule> collectionSection, PriceRule collectionItem)
  {
    return Promise.when(null);
  }

  @Override
  public ActionItem[] getContextMenu(CollectionSection<PriceRule> collectionSection, PriceRule collectionItem)
  {
    return null;
  }

  @Override
  public Object getImageForItem(CollectionSection<PriceRule> collectionSection, PriceRule collectionItem)
  {
    return null;
  }

}
