/*
 * Supplies the promotions-and-pricing content of a customer profile as a list-style collection
 * view. The constructor receives a contact reference but only sets the translated title, and setup
 * has nothing to load. Each getContent call builds a fresh CollectionContent backed by an empty
 * list, so the view shows no items, and its delegate supplies no images for single or compound
 * items.
 */
package com.n4.framework.ui.customerprofile;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.util.I18N;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.Collections;

/**
 * Promotions and Pricing view controller for the Customer Profile.
 */
public class N4CustomerPromotionsAndPricingViewController extends ContentViewController
{

    private static final long serialVersionUID = 1798194613676375037L;

    N4CustomerPromotionsAndPricingViewController(final PDORef<? extends ContactBase> contactRef)
    {
        super();
        this.title = I18N.translate("n4.applications.enforePOS.customer.promotionsAndPricing.title");
    }
    
    @Override
    public Promise<Void, ?> setup()
    {
        // An already-resolved promise, so presenting this controller never waits on setup.
        return Promise.when(null);
    }

    @Override
    public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab context)
    {
        // Make a collection content
        CollectionContent<Object> content = new CollectionContent<Object>();
        // Uses the shared list display modes so this content is presented like other list views.
        content.displayModes = N4UIUtilities.getListCollectionDisplayModes();
        // Collections.emptyList() is immutable, so this collection stays empty unless
        // setCollection is called again.
        content.setCollection(Collections.emptyList());
        // A new delegate is created on every getContent call, together with its content.
        content.delegate = new CollectionContentDelegate<Object>()
        {

            @Override
            public Object getImageForItem(CollectionContent<Object> section, Object item)
            {
                return null;
            }
            
            @Override
            public Promise<Void, ?> handleAddItem(CollectionContent<Object> section, Object item)
            {
                return null;
            }
            
            @Override
            public Object getImagesForCompoundItem(CollectionContent<Object> section, Object item)
            {
                // Nothing to do here
                return null;
            }
            
        };
        
        return content;
    }
}
