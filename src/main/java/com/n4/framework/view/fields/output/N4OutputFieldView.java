package com.n4.framework.view.fields.output;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.text.Format;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.fields.SupplementalValueConfig;
import com.n4.framework.ui_api.ui.fields.SupportsCustomAction;
import com.n4.framework.ui_api.ui.fields.SupportsSupplementalValue;
import com.n4.framework.ui_api.ui.fields.output.OutputField;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4OutputFieldComponentConfigurationType;
import com.n4.framework.uidl.generated.N4OutputFieldType;
import com.n4.framework.uidl.generated.N4OutputFieldsType;
import com.n4.framework.uidl.generated.N4outputFieldComponentConfig;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4GridLayout;
import com.n4.framework.view.N4HasStatusLevelTraitAPI;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.content.N4FieldContextElementView;
import com.n4.framework.view.content.N4FieldContextIndicatorView;
import com.n4.framework.view.content.N4FieldContextToolTipOpenHandler;
import com.n4.framework.view.fields.N4SizeState;
import com.n4.framework.view.template.N4ObjectValueTemplateBoxView;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4IconBoxView;

/**
 * The root view of every output field.
 */

// The most abstract of N4*OutputFieldViews for sharing base impl for all sub-types

public abstract class N4OutputFieldView extends N4FlowLayout
        implements
            N4FieldContextToolTipOpenHandler,
            N4HasStatusLevelTraitAPI
{
    public N4OutputFieldView( Context context )
    {
        super( context );
        // The label area is added before the value and action area, so it comes first in the flow.
        setPositionInFlowTrait( true );
        // Add Label area view first
        m_labelAreaView = new N4LabelAreaView( context );
        addView( m_labelAreaView );
        // Add value and action area view 2nd
        m_valueAndActionAreaView = new N4ValueAndActionAreaView( context );
        addView( m_valueAndActionAreaView );
        // Defaults are not clear and single line until setAPI or a subclass changes them.
        m_valueStateClear = false;
        m_sizeState = N4SizeState.SINGLE_LINE;
    }

    public void setAPI( OutputField api )
    {
        // An API can be set only once; resetAPI must clear it before another setAPI.
        if ( m_api != null ) {
            throw new IllegalArgumentException( "API still defined for this element; can't set twice" );
        }

        m_api = api;
        m_api.impl_attachView( this );

        if ( m_api.label != null ) {
            m_labelAreaView.getLabelView().setLabel( m_api.label );
        }

        if ( m_api.labelIcon != null ) {
            m_labelAreaView.getLabelView().setIcon( m_api.labelIcon );
        }

        setAdditionalInfo(m_api.additionalInfo );
        setColumnSpan( m_api.colSpan );
        // The clear text only requests a state update here if the field is already in the clear
        // state.
        setClearText( m_api.clearText );

        // If OutputField api supports a custom action, get the ActionItem and instantiate the N4IconBoxView
        // representation for the action
        if ( m_api instanceof SupportsCustomAction ) {
            ActionItem customAction = ( (SupportsCustomAction)m_api ).getCustomAction();
            // checkCustomAction below still runs when there is no custom action, so the action
            // area gets hidden.
            m_customActionItemView = null;
            if ( null != customAction ) {
                m_customActionItemView = new N4IconBoxView( getContext() );
                m_customActionItemView.setAPI( customAction );
            }
            // Check custom action based on valueStateClear state
            checkCustomAction();
        }

        // Does m_api support a supplemental value display?
        m_hasSupplementalValue = false;
        if ( m_api instanceof SupportsSupplementalValue ) {
            SupplementalValueConfig supValConfig =
                    ( (SupportsSupplementalValue) m_api ).getSupplementalValueConfig();

            if ( null != supValConfig ) {
                // The flag is updated before the subclass hook, so hasSupplementalValue and
                // getSupplementalValueText agree with the new value inside
                // onSupplementalValueChanged.
                m_supplementalValueChangeListener = new BindingChangeListener<Object>()
                {
                    @Override
                    public void onChanged( BindingChangeEvent<Object> event )
                    {
                        m_hasSupplementalValue = ( null != event.getValue() );
                        onSupplementalValueChanged( event.getValue() );
                    }
                };

                supValConfig.binding.addListener( m_supplementalValueChangeListener );

                // The initial value is read after the listener is registered, so a later change is
                // not missed.
                m_hasSupplementalValue = ( null != supValConfig.binding.getValue() );
            }
        }
    }

    public void resetAPI( OutputField obj )
    {
        if ( m_api != null ) {
            if ( null != m_supplementalValueChangeListener && m_api instanceof SupportsSupplementalValue ) {
                SupplementalValueConfig supValConfig =
                        ( (SupportsSupplementalValue) m_api ).getSupplementalValueConfig();
                if ( null != supValConfig ) {
                    supValConfig.binding.removeListener( m_supplementalValueChangeListener );
                }
            }
            m_supplementalValueChangeListener = null;
            // This detaches the view and clears m_api so setAPI may be called again.
            m_api.impl_detachView();
        }
        m_api = null;
    }

    public OutputField getAPI() { return m_api; }

    // Returns null until updateOutputFieldsConfig called
    protected N4States getCurrentStructureStates() { return m_structureStates; }
    // Returns null until updateOutputFieldsConfig called
    protected N4OutputFieldComponentConfigurationType getCurrentFieldComponentConfig() { return m_fieldComponentConfig; }

    //
    // Methods available for use by N4CompoundOutputFieldView and sub-classes
    //

    N4ValueAreaView getValueAreaView() { return m_valueAndActionAreaView.getValueAreaView(); }

    public N4LabelAreaView getLabelAreaView() { return m_labelAreaView; }

    public N4FieldContextIndicatorView showContextIndicatorView( boolean show )
    {
        return m_valueAndActionAreaView.getValueAreaView().showContextIndicatorView( show, this );
    }

    public N4GridLayout showActionAreaView( boolean show )
    {
        return m_valueAndActionAreaView.showActionAreaView( show );
    }

    public N4GridLayout getActionAreaView() { return m_valueAndActionAreaView.getActionAreaView(); }

    public void setValueStateClear( boolean valueStateClear )
    {
        // Only a real change rebuilds the config, since each rebuild reapplies the whole field
        // config.
        if ( m_valueStateClear != valueStateClear ) {
            m_valueStateClear = valueStateClear;
            // Check custom action based on valueStateClear state
            checkCustomAction();
            requestUpdateFieldStates();
        }
    }

    public boolean getValueStateClear() { return m_valueStateClear; }

    public void setSizeState( N4SizeState sizeState )
    {
        if ( m_sizeState != sizeState ) {
            m_sizeState = sizeState;
            requestUpdateFieldStates();
        }
    }

    public N4SizeState getSizeState() { return m_sizeState; }

    public void setAdditionalInfo( StructuredText additionalInfo)
    {
        // Null-safe change check. The context indicator is shown only while additional info is
        // non-null.
        if ( ( m_additionalInfo != null ) ? !m_additionalInfo.equals( additionalInfo ) : ( additionalInfo != null ) ) {
            m_additionalInfo = additionalInfo;
            showContextIndicatorView( m_additionalInfo != null );
        }
    }

    public StructuredText getAdditionalInfo() { return m_additionalInfo; }

    public void setColumnSpan( int newSpan )
    {
        // Spans below 1 are clamped, e.g. 0 or -3 become 1.
        if ( newSpan < 1 ) newSpan = 1;
        if ( m_columnSpan != newSpan ) {
            m_columnSpan = newSpan;
            requestUpdateStates();
        }
    }

    public int getColumnSpan() { return m_columnSpan; }

    public void setClearText( String newClearText )
    {
        // Set clear text
        if ( ( m_clearText != null ) ? m_clearText.equals( newClearText ) : ( newClearText == null ) ) {
            return; // no change
        }

        m_clearText = newClearText;

        // If currently in 'value clear' state request a state update
        if ( m_valueStateClear ) {
            requestUpdateStates();
        }
    }

    public String getClearText() { return m_clearText; }

    // Can be used to fill clear text for various sub-class state based text box views
    protected void fillClearText( N4TextBoxView clearTextView )
    {
        if ( null != clearTextView ) {
            String clear_text = m_clearText;
            if ( null == clear_text ) {
                // A null clear text is shown as empty text. setText is skipped when the text is
                // unchanged.
                clear_text = "";
            }

            if ( !clear_text.equals( clearTextView.getText() ) ) {
                clearTextView.setText( clear_text );
            }
        }
    }

    protected N4ObjectValueTemplateBoxView.EmbeddingContext toObjectValueTemplateEmbeddingContext()
    {
        // Maps from the N4OutputFieldView.EmbeddingContext -> N4ObjectValueTemplateBoxView.EmbeddingContext
        N4ObjectValueTemplateBoxView.EmbeddingContext objectValueTemplateEmbeddingContext;
        // Any context other than COMPOUND_FIELD, including NONE, maps to OUTPUT_FIELD.
        switch( m_embeddingContext ) {
            case COMPOUND_FIELD: objectValueTemplateEmbeddingContext = N4ObjectValueTemplateBoxView.EmbeddingContext.COMPOUND_OUTPUT_FIELD; break;
            default: objectValueTemplateEmbeddingContext = N4ObjectValueTemplateBoxView.EmbeddingContext.OUTPUT_FIELD; break;
        }
        return objectValueTemplateEmbeddingContext;
    }

    public void setEmbeddingContext( EmbeddingContext embeddingContext )
    {
        if ( m_embeddingContext != embeddingContext ) {
            EmbeddingContext oldEmbeddingContext = m_embeddingContext;
            m_embeddingContext = embeddingContext;
            // m_embeddingContext is already updated, so the hook sees the new value through
            // toObjectValueTemplateEmbeddingContext.
            onEmbeddedContextChanged( oldEmbeddingContext, embeddingContext );
            requestUpdateStates();
        }
    }

    public EmbeddingContext getEmbeddingContext() { return m_embeddingContext; }

    //
    // Helpers
    //

    private void checkCustomAction()
    {
        if ( m_api instanceof SupportsCustomAction ) {
            SupportsCustomAction api = (SupportsCustomAction)m_api;
            // Check and also set state
            if ( null == m_customActionItemView || ( getValueStateClear() && !api.getShowCustomActionWhenEmpty() ) ) {
                // No custom action view set, or not showing custom action in 'value clear'
                m_valueAndActionAreaView.showActionAreaView( false );
            }
            else {
                m_valueAndActionAreaView.showActionAreaView( true );
                // Add custom action view if not already added
                N4GridLayout m_actionAreaView = m_valueAndActionAreaView.getActionAreaView();
                // indexOfChild returns -1 when absent, so unless the custom action view is first,
                // the area is rebuilt with it as the single item in one column.
                if ( null != m_actionAreaView && 0 != m_actionAreaView.indexOfChild( m_customActionItemView ) ) {
                    m_actionAreaView.removeAllViews();
                    m_actionAreaView.setColumnCount( 1 );
                    m_actionAreaView.addItem( m_customActionItemView );
                }
            }
        }
    }

    // Whether m_api supports a supplemental value and its binding currently holds a non-null value
    protected boolean hasSupplementalValue()
    {
        return m_hasSupplementalValue;
    }

    // Returns a string representation of the supplemental value
    protected String getSupplementalValueText()
    {
        String suppValText = null; // default null
        // The flag is only set when m_api supports a supplemental value with a non-null config and
        // value. Without a configured format, one is derived from the value, else toString is
        // used.
        if ( m_hasSupplementalValue ) {
            SupplementalValueConfig supValConfig = ( (SupportsSupplementalValue) m_api ).getSupplementalValueConfig();

            Format supplVFormat = supValConfig.format;
            Object supplValue = supValConfig.binding.getValue();

            if ( null == supplVFormat ) {
                supplVFormat = Format.getFormatForValue( supplValue );
            }

            suppValText = ( null != supplVFormat ) ? supplVFormat.format( supplValue ) : supplValue.toString();
        }
        return suppValText;
    }

    //
    // Overrides
    //

    @Override
    protected void onAttachedToWindow() // initial attach, and reattach
    {
        super.onAttachedToWindow();

        // Applies a config that arrived while detached, using the latest one passed.
        if ( m_needUpdateConfig && null != m_statelessOutputFieldsConfig ) {
            // Applies the config deferred while detached
            updateOutputFieldsConfig( m_statelessOutputFieldsConfig );
        }
    }

    public final void updateOutputFieldsConfig( N4OutputFieldsType statelessOutputFieldsConfig )
    {
        m_statelessOutputFieldsConfig = statelessOutputFieldsConfig;

        // While detached only the last config is kept and marked pending, so repeated calls cost
        // nothing until attach.
        if ( !isAttachedToWindow() ) {
            m_needUpdateConfig = true;
            return;
        }

        m_needUpdateConfig = false;

        // Build structure states from the value clear and size states
        N4States structureStates = new N4States();

        // Add state for valueStateClear true/false
        structureStates.addState( ( m_valueStateClear ) ? 1099511627776L : 2199023255552L );
        // Add state related to value size
        switch ( m_sizeState ) {
            // Each size state adds exactly one structure state; a size state not listed adds none.
            case DYNAMIC: structureStates.addState( 13194139533312L ); break;
            case BUTTON_FLOW: structureStates.addState( 17592186044416L ); break;
            case SINGLE_LINE: structureStates.addState( 4398046511104L ); break;
            case DOUBLE_LINE: structureStates.addState( 8796093022208L ); break;
        }
        // Set new structure
        m_structureStates = structureStates;

        // Update view based on config/state and states in scope

        N4ViewOptions viewOptions = getViewOptions();

        N4outputFieldComponentConfig fieldComponentConfig = statelessOutputFieldsConfig.get_componentConfig();
        int size    = fieldComponentConfig.get_size();
        int context = fieldComponentConfig.get_context();
        // Start with stateless structure based on scoped count
        N4OutputFieldComponentConfigurationType statelessFieldComponentConfig =
                viewOptions.getOutputFieldComponents( size );
        // Apply component states
        N4States componentStates = new N4States();

        // Apply field status level, if any
        N4ViewHelper.addStatusLevelStates( this,  componentStates );

        // Context values other than 1, 2 and 3 add no context state.
        switch ( context ) {
            case 1: componentStates.addState( 1099511627776L ); break;
            case 2: componentStates.addState( 2199023255552L ); break;
            case 3: componentStates.addState( 3298534883328L ); break;
        }

        // This is stored before the subclass hook runs, so getCurrentFieldComponentConfig returns
        // the new config inside onUpdateOutputFieldConfig.
        m_fieldComponentConfig = statelessFieldComponentConfig.applyStates( componentStates );

        // The subclass key selects its entry, which is expected to be an N4OutputFieldType.
        onUpdateOutputFieldConfig( (N4OutputFieldType)statelessOutputFieldsConfig.get( getOutputFieldConfigKey() ) );
    }

    // To be called to request field-level updates when 'states' of the field have changed such that its
    // description for required fields has/have changed.
    protected final void requestUpdateFieldStates()
    {
        // Only once a config has been provided
        if ( null != m_statelessOutputFieldsConfig ) {
            // This is a no-op until the first updateOutputFieldsConfig call; after that every
            // state change rebuilds the whole config.
            updateOutputFieldsConfig( m_statelessOutputFieldsConfig );
        }
    }

    protected abstract int getOutputFieldConfigKey();

    // Called when embedding context has changed
    protected void onEmbeddedContextChanged( EmbeddingContext oldEmbeddedContext,
                                             EmbeddingContext newEmbeddedContext )
    {
    }

    // Called when supplemental value has changed. Intended for sub-classes to override and query
    // for supplemental value config from API.
    protected void onSupplementalValueChanged( Object supplementalValue )
    {
    }

    protected void onUpdateOutputFieldConfig( N4OutputFieldType outputFieldConfig )
    {
        // Uses the structure states built just before this call in updateOutputFieldsConfig.
        updateConfig( outputFieldConfig.get_Field( getCurrentStructureStates() ) );
    }

    protected void _setStateStatusLevel( StatusLevel ns )
    {
        if ( m_statusLevel != ns ) {
            m_statusLevel = ns;
            requestUpdateFieldStates();
        }
    }

    @Override
    public StructuredText getToolTipText()
    {
        return m_additionalInfo;
    }

    @Override
    public N4FieldContextElementView.IconType getToolTipIconType()
    {
        return N4FieldContextElementView.IconType.INFO;
    }

    //
    // Interface: N4HasStatusLevelTraitAPI
    //

    @Override
    public void setStateStatusLevel( StatusLevel ns )
    {
        // When m_api is null, use trait API at this level in compound group
        if ( null == m_api ) {
            // Only a view without an API keeps its own status level, e.g. at the compound group
            // level.
            _setStateStatusLevel( ns );
        }
        // Else, api will manage state
    }

    @Override
    public StatusLevel getStateStatusLevel()
    {
        return m_statusLevel;
    }

    //
    // Overrides methods from N4GridLayout and sub-class
    //

    @Override
    public int getInterChildSpacing( N4BoxType parentConfig, N4ViewOptions config, boolean isHorizontal )
    {
        // When this field is not SINGLE_LINE and its compound parent mixes size states,
        // use the parent's baseline adjustment value instead.
        if ( ( N4SizeState.SINGLE_LINE != m_sizeState ) && ( getParent() instanceof N4CompoundOutputFieldView ) ) {
            // Non-single-line fields in a compound parent with mixed size states take the parent's
            // baseline adjustment, so their rows line up.
            N4CompoundOutputFieldView outputFieldParent = (N4CompoundOutputFieldView)getParent();
            if ( outputFieldParent.hasMixedSizeStateFields() ) {
                return outputFieldParent.getBaselineAdjustmentValue();
            }
        }
        return super.getInterChildSpacing( parentConfig, config, isHorizontal );
    }

    //
    // Overrides that relate to the config system
    //

    @Override
    protected void onUpdateConfig( N4BoxType conf )
    {
        // conf must be an N4FieldConfig, or the cast throws. The area views are configured before
        // the base class applies its own settings.
        N4OutputFieldsType.N4StructureConfig.N4FieldConfig c =
                ( N4OutputFieldsType.N4StructureConfig.N4FieldConfig )conf;

        m_labelAreaView.updateConfig( c.get_LabelArea() );
        m_valueAndActionAreaView.updateConfig( c.get_ValueAndActionArea() );

        super.onUpdateConfig( c );
    }

    //
    // Nested types
    //

    /**
     * Indicates the embedding context of an N4OutputFieldView instance.
     *
     * @see N4ObjectValueTemplateBoxView.EmbeddingContext
     */
    public enum EmbeddingContext
    {
        NONE,           // Default
        COMPOUND_FIELD  // In a compound field
    }

    //
    // Members
    //

    protected OutputField m_api;

    private N4OutputFieldsType m_statelessOutputFieldsConfig;

    private N4LabelAreaView m_labelAreaView;
    private N4ValueAndActionAreaView m_valueAndActionAreaView;
    private boolean m_valueStateClear;
    private N4SizeState m_sizeState;
    private StructuredText m_additionalInfo;
    private N4IconBoxView m_customActionItemView;
    private boolean m_needUpdateConfig;
    private int m_columnSpan = 1;
    private String m_clearText;
    private StatusLevel m_statusLevel = StatusLevel.NONE;
    private N4States m_structureStates = null;  // !null after updateOutputFieldsConfig is invoked
    private N4OutputFieldComponentConfigurationType m_fieldComponentConfig = null;  // !null after updateOutputFieldsConfig is invoked
    private EmbeddingContext m_embeddingContext = EmbeddingContext.NONE;
    private boolean m_hasSupplementalValue;
    private BindingChangeListener<Object> m_supplementalValueChangeListener;
}
