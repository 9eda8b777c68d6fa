/*
 * Renders an IconAction as an icon button, with an optional text label, in a flow layout. setAPI
 * binds the action once, sets the icon, size and action type, and calls notifyAPIAttachment.
 * onAttachToAPI and onDetachFromAPI register the view with the action, which then pushes changes
 * through onUpdateView by reason code. The size state sets a state flag and also controls
 * measuring: only CONTENT size clamps the width between scaled limits and lets the label report a
 * changed child width.
 */
package com.n4.framework.view.button;

import android.content.Context;

import com.n4.framework.ui_api.ui.ItemSize3C;
import com.n4.framework.ui_api.ui.actions.generic.IconAction;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4IconActionType;
import com.n4.framework.view.N4ViewBindingChangeListener;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4IconActionView extends N4ActionBaseView implements N4ViewBindingChangeListener {

    /**
     * Null until setAPI; it is set once, and the update paths read it, so they rely on a bound
     * action.
     */
    private IconAction m_api;
    
    private N4IconBoxView m_iconView;
    /**
     * Created on demand when the action's label changes, and removed when the config has no label
     * slot.
     */
    private N4TextBoxView m_labelView;
    
    /**
     * CONTENT is the default, and it is the only size that clamps the width in onMeasureChildren.
     */
    private ItemSize3C m_stateSize = ItemSize3C.CONTENT;
    
    /**
     * -1 until onUpdateConfig, which uses 0 and Integer.MAX_VALUE when the config omits a limit.
     */
    private int m_minWidth = -1;
    private int m_maxWidth = -1;
    
    public N4IconActionView( Context context ) {
        super( context );

        m_iconView = new N4IconBoxView( context );
        addView( m_iconView );
    }
    
    public void setAPI( IconAction API ) {
        if ( m_api != null )
            throw new IllegalArgumentException( "API still defined for this element; can't set twice" );
        
        m_api = API;
        // The constructor always creates the icon view, so the icon is set directly.
        m_iconView.setIconIdentifier( m_api.icon, true );
        setStateSize( m_api.size );
        setStateActionType( m_api.type );
        
        notifyAPIAttachment();
    }
    
    public IconAction getAPI() {
        return m_api;
    }
    
    public void setStateSize( ItemSize3C size ) {
        if ( m_stateSize != size ) {
            m_stateSize = size;
            requestUpdateStates();
        }
    }
    
    public ItemSize3C getStateSize() {
        return m_stateSize;
    }

    @Override
    public void onAttachToAPI() {
        if ( m_api != null )
            m_api.impl_attachView( this );
    }

    @Override
    public void onDetachFromAPI() {
        if ( m_api != null )
            m_api.impl_detachView( this );
    }

    @Override
    public void onUpdateView( Object source, int reason, Object changeObject ) {
        // Reason 1 refreshes the enabled state, 2 shows the label view, creating it if needed, and
        // remeasures, and 3 sets the icon. -1 refreshes the enabled state and the icon but not the
        // label. Other codes are ignored.
        switch ( reason ) {
            case 1:
                setEnabled( m_api.isEnabled() );
                break;
            case 2:
                showLabelView( true ).setText( m_api.label );
                requestNewMeasurement( true, true );
                break;
            case 3:
                m_iconView.setIconIdentifier( m_api.icon, true );
                break;
            case -1:
                setEnabled( m_api.isEnabled() );
                m_iconView.setIconIdentifier( m_api.icon, true );
                break;
        }
    }
    
    public N4IconBoxView getIconView() {
        return m_iconView;
    }
    
    public N4TextBoxView showLabelView( boolean show ) {
        // Both helpers receive the current label view, and the field takes their result in either
        // case.
        m_labelView = show ? _addN4View( m_labelView, N4TextBoxView.class, 16, -1 ) : _removeN4View( m_labelView );
        
        return m_labelView;
    }
    
    public N4TextBoxView getLavelView() {
        return m_labelView;
    }

    @Override
    public void dispatchActionClick() {
        if ( m_api != null && m_api.onTriggered != null )
            m_api.onTriggered.onEvent( m_api );

        super.dispatchActionClick();
    }
    
    // Lifecycle

    @Override
    protected void onMeasureChildren( int widthMeasureSpec, int heightMeasureSpec ) {
        // Only CONTENT size caps and corrects the width; S, M and L measure once with the incoming
        // spec.
        boolean bSizeContent = ItemSize3C.CONTENT == m_stateSize;
        
        int widthMode = MeasureSpec.getMode( widthMeasureSpec );
        int widthSize = MeasureSpec.getSize( widthMeasureSpec );
        
        if ( bSizeContent && widthMode != MeasureSpec.UNSPECIFIED && widthSize > m_maxWidth ) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec( m_maxWidth, widthMode );
        }

        super.onMeasureChildren( widthMeasureSpec, heightMeasureSpec );
        
        if ( bSizeContent ) {
            // Too wide: clamp to the maximum width; otherwise grow up to the minimum width if needed
            int widthRequired = m_maxWidth;
            
            // Example: with max 120 and min 40, content at 150 is measured again at exactly 120,
            // content at 30 at exactly 40, and content at 80 is kept.
            widthSize = getMeasuredWidth();
            
            if ( widthSize <= m_maxWidth ) {
                widthRequired = -1;

                if ( m_minWidth > widthSize ) {
                    widthRequired = m_minWidth;
                }
            }
            
            if ( -1 != widthRequired ) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec( widthRequired, MeasureSpec.EXACTLY );
                super.onMeasureChildren( widthMeasureSpec, heightMeasureSpec );
            }
        }
    }
    
    @Override
    public int getChildWidth( N4ViewHandler handler, N4ViewOptions options, N4BoxType childDef ) {
        // In CONTENT size, the label reports -2 when its config width is -1; other children and
        // sizes use the base rule.
        if ( ItemSize3C.CONTENT == m_stateSize && handler == m_labelView ) {
            if ( -1 == childDef.get_width() )
                return -2;
        }
        
        return super.getChildWidth( handler, options, childDef );
    }
    
    // States | Config
    
    @Override
    protected void onUpdateStates( N4BoxType boxType, N4States states ) {
        // Size
        
        switch ( m_stateSize ) {
            case S:
                states.addState( 1099511627776L );
                break;
            case M:
                states.addState( 2199023255552L );
                break;
            case L:
                states.addState( 3298534883328L );
                break;
            // Any other size, CONTENT included, gets its own flag, so exactly one size flag is
            // always added.
            default:
                states.addState( 4398046511104L );
                break;
        }
        
        super.onUpdateStates( boxType, states );
    }
    
    @Override
    protected void onUpdateConfig( N4BoxType genericN4BoxType ) {
        N4IconActionType viewConfig = (N4IconActionType) genericN4BoxType;
        N4ViewOptions options = getViewOptions();
        
        // The fallbacks 0 and Integer.MAX_VALUE mean a missing limit never triggers the second
        // measurement pass.
        if ( viewConfig.has( 13 ) )
            m_minWidth = options.scale( viewConfig.get_minWidth() );
        else
            m_minWidth = 0;
        
        if ( viewConfig.has( 14 ) )
            m_maxWidth = options.scale( viewConfig.get_maxWidth() );
        else
            m_maxWidth = Integer.MAX_VALUE;
        
        // The icon view always exists, so its config is applied unconditionally. The label is
        // reconfigured only if it is already shown, and it is removed when has(16) is false.
        m_iconView.updateConfig( viewConfig.get_Icon() );
        
        if ( !viewConfig.has( 16 ) ) {
            if ( m_labelView != null )
                showLabelView( false );
        }
        else if ( m_labelView != null )
            m_labelView.updateConfig( viewConfig.opt_Text() );
        
        super.onUpdateConfig( genericN4BoxType );
    }
}
