/*
 * Text view that anchors an actions-menu popover and carries an augmentation item type set by its
 * owner.
 */
package com.n4.framework.view.augmentation;

import android.content.Context;

import com.n4.framework.ui.model.N4AugmentationItemType;
import com.n4.framework.uidl.generated.N4AugmentationRowElementType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4anchoredSystemPopover;
import com.n4.framework.view.widget.N4ActionsMenuAnchoredSystemPopoverPropertiesProvider;
import com.n4.framework.view.widget.N4TextActionsMenuAnchorView;

public class N4AugmentationRowElementView extends N4TextActionsMenuAnchorView{

  private N4AugmentationItemType m_itemType;
  
  public N4AugmentationRowElementView(Context context) {
    // The popover properties come from the element's config, which must be an
    // N4AugmentationRowElementType. Any other N4BoxType fails the cast with ClassCastException.
    super(context, new N4ActionsMenuAnchoredSystemPopoverPropertiesProvider() {
      @Override
      public N4anchoredSystemPopover getProperties(N4BoxType _config) {
        return ((N4AugmentationRowElementType)_config).get_anchoredSystemPopover();
      }
    });
  }

  /**
   * The value is only stored. This class does not read it and hands it back unchanged through
   * gettItemType.
   */
  public void setItemType(N4AugmentationItemType itemType) {
    this.m_itemType = itemType;
  }
  
  public N4AugmentationItemType gettItemType(){
    return this.m_itemType;
  }
}
