/*
 * Shows active price rules as large cards, optionally narrowed to rules whose expression refers to
 * a given context object. The section serves as its own delegate, so its overrides answer every
 * interaction. Any card can be activated, and activating one shows an informational popup through
 * the stored action base. Adding resolves at once with nothing done, and cards get no context menu
 * and no image.
 */
package com.n4.framework.ui.promotions;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.pricerules.PriceRule;
import com.n4.framework.metacompany.pricerules.query.PriceRuleAllPriceRulesScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.rules.RuleStatusType;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeCards;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSection;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSectionDelegate;
import com.n4.framework.util.I18N;

import java.util.Collections;

public class N4PromotionsCollectionSection extends CollectionSection<PriceRule> implements CollectionSectionDelegate<PriceRule>
{
	private PDORef<? extends PersistableDataObject> m_contextReference;
	
	private ActionBase m_actionBase;
	
	public N4PromotionsCollectionSection(PDORef<? extends PersistableDataObject> contextReference, ActionBase actionBase)
	{
		m_contextReference = contextReference;
		m_actionBase = actionBase;
		
		PriceRuleAllPriceRulesScope qs = new PriceRuleAllPriceRulesScope();
		// The query returns only rules whose status is ACTIVE.
		qs.conditionsStatusType = Collections.singletonList(RuleStatusType.ACTIVE);
		// With a null context the query is not narrowed further, so every active price rule is
		// listed.
		if (m_contextReference != null)
		{
			// The raw cast lets the wildcard-typed reference fit the condition list's element
			// type.
			qs.conditionsExpressionRef = Collections.singletonList((PDORef) m_contextReference);
		}
		setCollection(qs);
		
		CollectionDisplayModeCards<PriceRule> displayMode = new CollectionDisplayModeCards<PriceRule>();
		displayMode.itemSize = ItemSize5.L;
		displayMode.showAugmentationRow = false;
		this.displayMode = displayMode;
		
		// Makes this object its own delegate, so the overrides below handle activation, adding,
		// menus and images.
		delegate = this;
	}
	
	@Override
	public void handleItemActivation(CollectionSection<PriceRule> section, PriceRule item)
	{
		//show placeholder info popup
		PopupAlert popupAlert = PopupAlert.createWithTitleAndMessage("Info", I18N.translate("n4.ui.generic.controllers.placeholder.info"), PopupAlertActions.getActionsConfirm());
		// The popup is presented through the action base stored at construction, and offers the
		// confirm actions.
		popupAlert.present(m_actionBase);
	}

	@Override
	public Promise<Void, ?> handleAddItem(CollectionSection<PriceRule> section, PriceRule item)
	{
		// Resolves at once without adding anything.
		return Promise.when(null);
	}

	@Override
	public boolean canActivateItem(CollectionSection<PriceRule> section, PriceRule item)
	{
		// Every card can be activated, whatever the rule.
		return true;
	}

	@Override
	public ActionItem[] getContextMenu(CollectionSection<PriceRule> section, PriceRule item)
	{
		// Null means no card has a context menu.
		return null;
	}

	@Override
	public Object getImageForItem(CollectionSection<PriceRule> section, PriceRule item)
	{
		// Null means no card shows an image.
		return null;
	}

}
