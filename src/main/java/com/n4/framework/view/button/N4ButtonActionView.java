/*
 * Renders an action as a button in a flow layout: a TextButtonAction gets a text box with an
 * optional icon, and a TemplateButtonAction gets a template box instead. An action is bound once
 * through setAPI, which builds the content, sets the action-type state and calls
 * notifyAPIAttachment. onAttachToAPI and onDetachFromAPI register the view with the action, and
 * with the change listeners of a template action's N4Object. Text actions push changes through
 * onUpdateView by reason code. Template actions raise change events that post this view as a
 * Runnable, which rebuilds the template config. Measuring keeps the width between scaled minimum
 * and maximum values from the box config. The view can also copy its action into an overflow
 * popover list.
 */
package com.n4.framework.view.button;

import android.content.Context;
import android.view.View;

import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.event.Event;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.actions.generic.GenericActionBase;
import com.n4.framework.ui_api.ui.actions.generic.TemplateButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonActionDisplayMode;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ButtonActionType;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4ViewBindingChangeListener;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.template.N4PlatformTemplateBoxView;
import com.n4.framework.view.template.N4PlatformTemplateValueProvider;
import com.n4.framework.view.templatebasedlists.N4AddItemActionItem;
import com.n4.framework.view.templatebasedlists.N4LabelBasedActionListView;
import com.n4.framework.view.templatebasedlists.N4LabelBasedListDataProvider;
import com.n4.framework.view.templatebasedlists.N4LabelBasedListItemView;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.toolbar.N4OverflowAnchorView;
import com.n4.framework.view.widget.N4IconBoxView;
import com.n4.framework.view.widget.N4ListOverlayBodyView;

public class N4ButtonActionView extends N4ActionBaseView implements N4LabelBasedListDataProvider< TextButtonAction >, N4ViewBindingChangeListener, ChangeListener, Runnable {

    /**
     * Created on demand by showIconView, and removed when the icon is cleared or when the config
     * has no icon slot.
     */
    private N4IconBoxView m_iconView;
    /**
     * The text and template views exclude each other: showTextView drops the template view and
     * showTemplateView drops the text view, so at most one of the two fields is non-null.
     */
    private N4TextBoxView m_textView;
    private N4PlatformTemplateBoxView m_templateView;

    /**
     * Null until one of the setAPI overloads binds an action; after that it is never replaced,
     * because a second bind throws.
     */
    private GenericActionBase m_api;
    private ItemSize3 m_stateSize = ItemSize3.M;
    /**
     * Null until set; the only value that changes behaviour here is TEXT_ONLY, which makes setIcon
     * hide the icon.
     */
    private TextButtonActionDisplayMode m_displayMode;

    /**
     * Pixel widths scaled by the view options in onUpdateConfig; they stay -1 until the config has
     * been applied.
     */
    private int m_minWidth    = -1;
    private int m_maxWidth    = -1;
    private int m_minWidthWithIcon = -1;

    public N4ButtonActionView( Context context ) {
        super( context );

        m_textView = new N4TextBoxView( context );
        addView( m_textView );

        m_autoActionLostFocus = true;
    }

    public void setAPI( TextButtonAction API ) {
        // A view binds to one action only; a second call throws before any field or view changes.
        if ( m_api != null )
            throw new IllegalArgumentException( "API still defined for this element; can't set twice" );

        m_api = API;

        // On this first bind the icon is shown directly, without the TEXT_ONLY check that setIcon
        // applies on later updates.
        if ( !StringHelper.isEmpty( API.icon ) )
            showIconView( true ).setIconIdentifier( API.icon, true );

        // showTextView reuses the text view made in the constructor, or rebuilds it if a template
        // view had replaced it.
        showTextView().setText( API.label );

        setStateActionType( API.type );

        // Comes after the content and state setup, so whatever it triggers sees a fully set up
        // view.
        notifyAPIAttachment();
    }

    public <T> void setAPI( TemplateButtonAction<T> API ) {
        if ( m_api != null )
            throw new IllegalArgumentException( "API still defined for this element; can't set twice" );

        m_api = API;

        // updateTemplate replaces the constructor's text view with a template view bound to the
        // action's object.
        updateTemplate();

        setStateActionType( API.type );

        notifyAPIAttachment();
    }

    public GenericActionBase getAPI() {
        return m_api;
    }

    /**
     * Passing invalidate as false lets a caller batch several changes and request a single
     * measurement, as the -1 case of onUpdateView does.
     */
    public void setLabel( String label, boolean invalidate ) {

        m_textView.setText( label );

        if ( invalidate )
            requestNewMeasurement( true, false );
    }

    public void setStateSize( ItemSize3 size ) {
        if ( m_stateSize != size ) {
            m_stateSize = size;
            requestUpdateStates();
        }
    }

    public ItemSize3 getStateSize() {
        return m_stateSize;
    }

    public void setTextButtonActionDisplayMode( TextButtonActionDisplayMode displayMode ) {
        if ( m_displayMode != displayMode ) {
            m_displayMode = displayMode;
            // The bound action is told about the new mode; before setAPI there is no action to
            // tell.
            if(m_api != null) {
            	m_api.implDisplayModeChanged();
            }
        }
    }

    public TextButtonActionDisplayMode getTextButtonActionDisplayMode() {
        return m_displayMode;
    }

    /**
     * Shows the icon when one is given and the mode is not TEXT_ONLY, and otherwise hides an
     * existing icon view. With an empty icon and no icon view it returns early, so no measurement
     * is requested even when invalidate is true.
     */
    private void setIcon( String iconURL, boolean invalidate ) {

        if ( !StringHelper.isEmpty( iconURL ) && (m_displayMode != TextButtonActionDisplayMode.TEXT_ONLY) )
            showIconView( true ).setIconIdentifier( iconURL );
        else if ( m_iconView == null )
            return;
        else
            showIconView( false );

        if ( invalidate )
            requestNewMeasurement( true, false );
    }

    @Override
    public void onAttachToAPI() {
        // Registers with the action. For a template action whose object is an N4Object, it also
        // observes that object and listens to it, and onChanged turns its change events into
        // template refreshes.
        if ( m_api != null ) {
            m_api.impl_attachView( this );

            if ( m_api instanceof TemplateButtonAction ) {
                TemplateButtonAction< ? > action = (TemplateButtonAction< ? >) m_api;

                if ( action.object instanceof N4Object ) {
                    N4Object n4o = (N4Object) action.object;
                    n4o.observe( true );
                    n4o.addChangeListener( this );
                }
            }
        }
    }

    @Override
    public void onDetachFromAPI() {
        if ( m_api != null ) {
            // Undoes the registration from onAttachToAPI and removes this view as a change
            // listener of the template object.
            m_api.impl_detachView( this );

            if ( m_api instanceof TemplateButtonAction ) {
                TemplateButtonAction< ? > action = (TemplateButtonAction< ? >) m_api;

                if ( action.object instanceof N4Object ) {
                    N4Object n4o = (N4Object) action.object;
                    n4o.removeChangeListener( this );
                }
            }
        }
    }

    @Override
    public void onUpdateView( Object source, int reason, Object changeObject ) {
        // Reason 1 refreshes the enabled state, 2 the label, 3 and 4 the icon, and -1 all three;
        // other codes are ignored. Label and icon updates apply only to text actions. Reasons 1
        // and -1 read m_api, so they rely on a bound action.
        switch ( reason ) {
            case 1:
                setEnabled( m_api.isEnabled() );
                break;
            case 2:
                if ( m_api instanceof TextButtonAction )
                    setLabel( ((TextButtonAction) m_api).label, true );
                break;
            case 3:
                if ( m_api instanceof TextButtonAction )
                    setIcon( ((TextButtonAction) m_api).icon, true );
                break;
            case 4:
                if ( m_api instanceof TextButtonAction )
                    setIcon( ((TextButtonAction) m_api).icon, true );
                break;

            // A full refresh sets the label and icon without measuring after each one, then
            // requests one measurement at the end.
            case -1:
                setEnabled( m_api.isEnabled() );
                if ( m_api instanceof TextButtonAction ) {
                    setLabel( ((TextButtonAction) m_api).label, false );
                    setIcon( ((TextButtonAction) m_api).icon, false );
                    requestNewMeasurement( true, false );
                }
                break;
        }
    }

    /**
     * Does nothing unless a template action is bound. The value provider reads api.object on every
     * call, so it follows later changes to that field.
     */
    public < T > void updateTemplate() {

        if ( m_api == null || !(m_api instanceof TemplateButtonAction) )
            return;

        final TemplateButtonAction< T > api = (TemplateButtonAction< T >) m_api;

        showTemplateView( new N4PlatformTemplateValueProvider< T >() {
            @Override
            public T getTemplateOriginalValue() {
                return api.object;
            }
        } );

        // With no config provider the template config is set to null. The template is then marked
        // invalid in either case.
        m_templateView.setTemplateConfig( api.templateConfigProvider != null ? (TemplateConfig) api.templateConfigProvider.apply( api.object ) : null );
        m_templateView.setTempateInvalid();
    }

    // Text

    public N4TextBoxView showTextView() {

        // An existing text view is returned as is. Otherwise any template view is removed first,
        // so that only one content view exists.
        if ( m_textView == null ) {
            if ( m_templateView != null ) {
                removeView( m_templateView );
                m_templateView = null;
            }

            // Recreated through _addN4View, unlike the text view made in the constructor with
            // plain addView.
            m_textView = _addN4View( null, N4TextBoxView.class, 17, -1 );
        }

        return m_textView;
    }

    public N4TextBoxView getTextView() {
        return m_textView;
    }

    // Template

    public < T > N4PlatformTemplateBoxView showTemplateView( N4PlatformTemplateValueProvider< T > provider ) {

        // The first call removes the text view and creates the template view, and applies the
        // template part of the box config at once if a config is already set. Later calls only
        // swap the value provider.
        if ( m_templateView == null ) {
            if ( m_textView != null ) {
                removeView( m_textView );
                m_textView = null;
            }

            m_templateView = new N4PlatformTemplateBoxView( getContext(), provider );

            if ( getBoxConfig() != null )
                m_templateView.updateConfig( ((N4ButtonActionType) getBoxConfig()).get_Template() );

            addView( m_templateView );
        }
        else {
            m_templateView.setTemplateValueProvider( provider );
        }

        return m_templateView;
    }

    public N4PlatformTemplateBoxView getTemplateView() {
        return m_templateView;
    }

    // Icon

    public N4IconBoxView showIconView( boolean show ) {

        // Both helpers receive the current icon view, and the field takes their result in either
        // case.
        m_iconView = show ? _addN4View( m_iconView, N4IconBoxView.class, 16, 0 ) : _removeN4View( m_iconView );

        return m_iconView;
    }

    public N4IconBoxView getIconView() {
        return m_iconView;
    }

    // Overflow

    public void addToOverflowView( N4OverflowAnchorView anchor ) {
        // The item to overflow is the bound TextButtonAction itself. With no bound action, a new
        // TextButtonAction is copied from the current text, type, enabled state and icon. A bound
        // template action, or no action and no text view, reports an error and adds nothing.
        TextButtonAction action = null;

        if ( m_api != null ) {
            if ( m_api instanceof TextButtonAction ) {
                action = (TextButtonAction) m_api;
            }
            else {
                N4Factory.getInstance().errorOccured( "Overlowing called for NONE TextButtonAction" );
                return;
            }
        }
        else if ( m_textView != null ) {
            action = new TextButtonAction();

            action.label = m_textView.getText();
            action.type = getStateActionType();
            action.setEnabled( isEnabled() );

            if ( m_iconView != null )
                action.icon = m_iconView.getIconIdentifier();
        }
        else {
            N4Factory.getInstance().errorOccured( "Overlowing called for NONE TextButtonAction" );
            return;
        }

        // The popover overlay is obtained from the anchor; any content it already holds is treated
        // as the list built by an earlier call.
        N4ListOverlayBodyView ovl = anchor.createSystemPopoverView().getListOverlayBodyView();

        View view = ovl.getContentView();

        // The first overflowing button creates the list with this view as its data provider. Later
        // buttons insert their action at index 0 of the same source, so the most recently added
        // one appears first.
        if ( view == null ) {
            N4LabelBasedActionListView< TextButtonAction > list = new N4LabelBasedActionListView<>( getContext() );
            ovl.addItem( list );

            list.setListDataProvider( this, null, null );
            list.setSource( new DataList<>( action ) );
            list.setOnActionClickInternalListener( new N4OnActionClickListener() {
                @Override
                public void onActionClick( View view ) {
                    // Clicks on anything other than a list item, or on a disabled action, are
                    // ignored. Otherwise the action's trigger is called directly.
                    if ( view instanceof N4LabelBasedListItemView == false )
                        return;

                    TextButtonAction action = (TextButtonAction) ((N4LabelBasedListItemView) view).getItem();

                    if ( !action.isEnabled() )
                        return;

                    if ( action.onTriggered != null )
                        action.onTriggered.onEvent( action );

                }
            } );

        }
        else {
            // Treats the existing content as a label-based action list backed by a DataList, as
            // the branch above creates it.
            DataList< TextButtonAction > source = (DataList< TextButtonAction >) ((N4LabelBasedActionListView< TextButtonAction >) view).getSource();

            source.insertAt( 0, action );
        }
    }

    // N4LabelBasedListDataProvider Impl

    @Override
    public String getGlobalListLabel() {
        // The overflow list shows plain rows: no global label, icon, group action, add actions or
        // count.
        return null;
    }

    @Override
    public String getGlobalListIcon() {
        return null;
    }

    @Override
    public int getMaxItemsShownPerGroup() {
        return 0;
    }

    @Override
    public ActionItem getGlobalGroupAction() {
        return null;
    }

    @Override
    public boolean appendCountToListLabel() {
        return false;
    }

    @Override
    public N4AddItemActionItem[] getAddItemActions() {
        return null;
    }

    /**
     * Each row takes its label and icon straight from its action.
     */
    @Override
    public String getLabelFor( TextButtonAction item ) {
        return item.label;
    }

    @Override
    public String getIconIDFor( TextButtonAction item ) {
        return item.icon;
    }

    // ChangeListener Impl

    @Override
    public void onChanged( Event e ) {
        // Only change events refresh the view, and only when a template action is bound. The
        // refresh is posted to the view's message queue instead of running inside the listener
        // call.
        if ( !(e instanceof ChangeEvent) )
            return;

        if ( m_api != null && m_api instanceof TemplateButtonAction )
            post( this );
    }

    // Runnable Impl

    @Override
    public void run() {
        // onChanged posts this only for template actions, which keeps the cast valid. It rebuilds
        // the config from the action's current object and marks the template invalid.
        if ( m_templateView != null ) {
            TemplateButtonAction action = (TemplateButtonAction) m_api;

            if ( action.templateConfigProvider != null )
                m_templateView.setTemplateConfig( (TemplateConfig) action.templateConfigProvider.apply( action.object ) );

            m_templateView.setTempateInvalid();
        }
    }

    @Override
    public String getControlIdentifier() {
        // The identifier is built from whichever icon and text views exist; a template button has
        // no text view, so it passes a null label.
        String icon = m_iconView != null ? m_iconView.getIconIdentifier() : null;
        String label = m_textView != null ? m_textView.getText() : null;

        return getControlIdentifier( null, icon, label );
    }

    @Override
    public void dispatchActionClick() {
        // The action's own trigger fires before the base class dispatch.
        if ( m_api != null && m_api.onTriggered != null )
            m_api.onTriggered.onEvent( m_api );

        super.dispatchActionClick();
    }

    // Lifecycle

    @Override
    protected void onMeasureChildren( int widthMeasureSpec, int heightMeasureSpec ) {
        // Measures in two passes. The first pass uses a width capped at m_maxWidth; UNSPECIFIED
        // specs are not capped. If the result breaks a limit, a second pass measures again at an
        // exact width. Example: with min 80 and max 200, content measuring 50 is measured again at
        // exactly 80, while content at 120 keeps the first result.
        int widthMode = MeasureSpec.getMode( widthMeasureSpec );
        int widthSize = MeasureSpec.getSize( widthMeasureSpec );

        if (  widthMode != MeasureSpec.UNSPECIFIED && widthSize > m_maxWidth ) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec( m_maxWidth, widthMode );
        }

        super.onMeasureChildren( widthMeasureSpec, heightMeasureSpec );

        // Too wide: clamp to the maximum width; otherwise grow up to the minimum width if needed
        int widthRequired = m_maxWidth;

        widthSize = getMeasuredWidth();

        // Above the maximum, the second pass uses exactly m_maxWidth. Otherwise the minimum
        // applies: m_minWidthWithIcon when an icon view exists, and m_minWidth when it does not.
        if ( widthSize <= m_maxWidth ) {
            widthRequired = -1;

            if ( m_iconView != null ) {
                if ( m_minWidthWithIcon > widthSize )
                    widthRequired = m_minWidthWithIcon;
            }
            else if ( m_minWidth > widthSize ) {
                widthRequired = m_minWidth;
            }
        }

        // -1 means the first measurement fits and is kept.
        if ( -1 != widthRequired ) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec( widthRequired, MeasureSpec.EXACTLY );
            super.onMeasureChildren( widthMeasureSpec, heightMeasureSpec );
        }
    }

    // States | Config

    @Override
    protected void onUpdateStates( N4BoxType boxType, N4States states ) {
        // Mode

        states.addState( m_templateView != null ? 70368744177664L : 35184372088832L );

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
        }

        // The mode flag reflects whether a template view exists, and the size flag covers S, M or
        // L. The superclass then adds the action-type flag.
        super.onUpdateStates( boxType, states );
    }

    @Override
    protected void onUpdateConfig( N4BoxType genericN4BoxType ) {
        N4ButtonActionType boxType = (N4ButtonActionType) genericN4BoxType;
        N4ViewOptions options = getViewOptions();

        // These limits are scaled before onMeasureChildren compares them with measured pixel
        // widths.
        m_minWidth = options.scale( boxType.get_minWidth() );
        m_maxWidth = options.scale( boxType.get_maxWidth() );
        m_minWidthWithIcon = options.scale( boxType.get_minWidthWithIcon() );

        // When has(16) is false, an existing icon view is removed. When it is true, only an
        // existing icon view is reconfigured; none is created here.
        if ( !boxType.has( 16 ) ) {
            if ( m_iconView != null )
                showIconView( false );
        }
        else if ( m_iconView != null )
            m_iconView.updateConfig( boxType.opt_Icon() );

        if ( m_textView != null )
            m_textView.updateConfig( boxType.get_Text() );

        if ( m_templateView != null ) {
            m_templateView.updateConfig( boxType.get_Template() );
        }

        // The child views are configured before the base class applies the box config.
        super.onUpdateConfig( genericN4BoxType );
    }
}
