/*
 * Lays out popup actions in a flow and relays their clicks. Each action view added directly to
 * this container is wired to report clicks here and gets divider handling, and onActionClick
 * passes every click on. Item config is dispatched by child type: actions and dividers get their
 * parts of the container config, and anything else goes to the base class.
 */
package com.n4.framework.view.editorspickers;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4PopupActionContainerType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.widget.N4DividerView;

public class N4PopupActionContainerView extends N4FlowLayout implements N4OnActionClickListener {

    public N4PopupActionContainerView(Context _context) {
        super(_context);
    }

    @Override
    public void onChildViewAdded(View _eventSource, View _view) {
        // Only direct children of the action type are wired. Events from nested containers carry
        // another source and are left to super.
        if ((this == _eventSource) && (_view instanceof N4PopupActionContainerActionView)) {
            ((N4PopupActionContainerActionView)_view).setOnActionClickInternalListener(this);

            N4ViewHelper.addItemDividerHandling(this, _view);
        }

        super.onChildViewAdded(_eventSource, _view);
    }

    @Override
    public void onChildViewRemoved(View _eventSource, View _view) {
        // Divider handling is undone only after super has processed the removal.
        super.onChildViewRemoved(_eventSource, _view);

        if ((this == _eventSource) && (_view instanceof N4PopupActionContainerActionView)) {
            N4ViewHelper.removeItemDividerHandling(this, _view);
        }
    }

    @Override
    public void onActionClick(View _eventSource) {
        // The clicked action view is passed on unchanged as the source.
        forwardOnActionClick(_eventSource);
    }

    @Override
    protected void onUpdateItemConfig(N4BoxType _itemConfig, N4ViewHandler _viewHandler) {
        N4PopupActionContainerType itemContainerConfig = (N4PopupActionContainerType)_itemConfig;

        if (_viewHandler instanceof N4PopupActionContainerActionView) {
            _viewHandler.updateConfig(itemContainerConfig.get_Action());
        }
        else
            if (_viewHandler instanceof N4DividerView) {
                _viewHandler.updateConfig(itemContainerConfig.get_Divider());
            }
            else {
                super.onUpdateItemConfig(_itemConfig, _viewHandler);
            }
    }
}
