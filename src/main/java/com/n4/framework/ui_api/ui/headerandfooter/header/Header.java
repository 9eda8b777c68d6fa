/*
 * Full header configuration held in public fields, with strength, size and template size
 * defaulting to NORMAL, REGULAR and MEDIUM. Both delegate fields use Header<T> as the delegator
 * type, and subclasses such as MultiIdentityHeader inherit them with that type unchanged.
 */
package com.n4.framework.ui_api.ui.headerandfooter.header;

import com.n4.framework.model.N4Object;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.AugmentationItemType;
import com.n4.framework.ui_api.ui.StatusIndicatorConfig;
import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.ui_api.ui.templates.TemplateSize;

import java.util.Set;

public class Header<T extends N4Object> {

    public HeaderStrength strength = HeaderStrength.NORMAL;
    public HeaderSize size = HeaderSize.REGULAR;
    public TemplateSize templateSize = TemplateSize.MEDIUM;

    public Binding<T> value;

    /**
     * The augmentation row starts hidden, and the enabled item set has no default, so it stays
     * null until it is assigned.
     */
    public boolean showAugmentationRow = false;
    public Set<AugmentationItemType> enabledAugmentationItems;

    public StatusIndicatorConfig<T> statusIndicatorConfig;

    /**
     * Image shown above the header content; null shows none.
     */
    public HeaderImage headerImage;


    public HeaderDelegate<Header<T>,T> delegate;
    public ActionItem customAction;
    public HeaderActionDelegate<Header<T>,T> actionDelegate;
}
