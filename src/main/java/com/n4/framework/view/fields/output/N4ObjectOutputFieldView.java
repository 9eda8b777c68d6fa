package com.n4.framework.view.fields.output;

import android.content.Context;

import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.fields.output.ObjectOutputField;
import com.n4.framework.ui_api.ui.fields.output.OutputField;
import com.n4.framework.uidl.generated.N4ObjectOutputFieldType;
import com.n4.framework.uidl.generated.N4OutputFieldType;
import com.n4.framework.view.fields.N4SizeState;
import com.n4.framework.view.template.N4ObjectValueTemplateBoxView;
import com.n4.framework.view.template.N4PlatformTemplateValueProvider;
import com.n4.framework.view.text.N4TextBoxView;

/**
 * View implementation for an {@link ObjectOutputField}.
 *
 * @param <T> the object value type, must match that of the provided ObjectOutputField 'api'.
 */

public class N4ObjectOutputFieldView<T>  extends N4OutputFieldView
        implements
            BindingChangeListener<T>,
            N4PlatformTemplateValueProvider<T>
{
    public N4ObjectOutputFieldView( Context context )
    {
        super( context );
    }

    //
    // Overrides / implements
    //

    @Override
    public void setAPI( OutputField api )
    {
        // The check also covers the cast in _getAPI. A non-ObjectOutputField api is rejected
        // before super.setAPI stores it or attaches this view.
        if ( !( api instanceof ObjectOutputField ) ) {
            throw new IllegalArgumentException(
                    "setAPI called with invalid api argument, unexpected: "
                            + api.getClass().getSimpleName() );
        }
        // This must run before _getAPI, since it stores m_api. It also throws if an API is already
        // set, so no listener gets added twice.
        super.setAPI( api );

        ObjectOutputField<T> objectApi = _getAPI();
        objectApi.binding.addListener( this );

        // Set SizeState based on ObjectOutputField display mode
        setSizeState( ( ObjectValueDisplayMode.SINGLE_LINE == objectApi.displayMode ||
                ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE == objectApi.displayMode ) ?
                        N4SizeState.SINGLE_LINE : N4SizeState.DOUBLE_LINE );

        // Now that binding is added into objectApi we'll query for the value
        // to determine what we need to use for the value area views contents.
        T value = objectApi.binding.getValue();
        // A null binding value means the clear state. Any non-null value is shown through the
        // template view.
        boolean isClear = null == value;
        // Update based on current config, etc.; before updating valueStateClear (below)
        setUpViews( value );
        // Now set valueStateClear / requestUpdateFieldStates if valueStateClear has changed
        if ( getValueStateClear() != isClear ) {
            // setValueStateClear already requests a field state update when the flag flips, so
            // each path below triggers exactly one update.
            setValueStateClear( isClear );
        } else {
            // Need to request update even when no change in value state to account for object display mode and object value changes
            requestUpdateFieldStates();
        }
    }

    /**
     * Unchecked cast, valid only after setAPI has accepted an ObjectOutputField. T itself is not
     * checked at runtime.
     */
    private ObjectOutputField<T> _getAPI()
    {
        return (ObjectOutputField<T>)m_api;
    }

    //
    // Methods available for use by N4CompoundOutputFieldView
    //

    public N4ObjectValueTemplateBoxView getTemplateBoxView()
    {
        // The view is created lazily, and only while not in the clear state, so this returns null
        // in the clear state. Creating it replaces the clear text view as the value view.
        if ( m_templateView == null ) {
            if ( !getValueStateClear() ) {
                m_templateView = new N4ObjectValueTemplateBoxView( getContext(), this );
                m_templateView.setEmbeddingContext( toObjectValueTemplateEmbeddingContext() );
                m_clearTextView = null; // dereference as it's no longer in use
                if ( null != m_api ) {
                    // Initialize any state-based values
                    m_templateView.setDisplayMode( _getAPI().displayMode );
                }
                getValueAreaView().setValueView( m_templateView );
            }
        }

        return m_templateView;
    }

    /**
     * Counterpart of getTemplateBoxView: this returns null unless in the clear state, and creating
     * it replaces the template view as the value view.
     */
    public N4TextBoxView getClearTextView()
    {
        if ( m_clearTextView == null ) {
            if ( getValueStateClear() ) {
                m_clearTextView = new N4TextBoxView( getContext() );
                m_templateView = null; // dereference as it's no longer in use
                getValueAreaView().setValueView( m_clearTextView );
            }
        }

        return m_clearTextView;
    }

    //
    // Helpers
    //

    private void setUpViews( T value )
    {
        if ( m_api != null ) {
            // Only an existing template view is refreshed. onUpdateOutputFieldConfig creates it
            // before calling this, so a newly shown value still gets its template config.
            if ( value != null && m_templateView != null ) {
                ObjectOutputField<T> objectApi = _getAPI();
                // If an object display mode delegate is set that overrides
                // the N4ObjectValueTemplateBoxView's TemplateConfig, get the TemplateConfig.
                m_templateView.setTemplateConfig(
                        ( null != objectApi && null != objectApi.displayModeDelegate ) ?
                            objectApi.displayModeDelegate.getTemplateConfigForObject( objectApi, value ) : null );
                m_templateView.setTempateInvalid();
            }

            fillClearText( m_clearTextView );
        }
    }

    //
    // BindingChangeListener
    //

    @Override
    public void onChanged( BindingChangeEvent<T> event )
    {
        // The clear state is set first because it may trigger a config update, which creates the
        // state-matching view that setUpViews then fills.
        T value = event.getValue();
        // Set 'valueStateClear' state
        setValueStateClear( null == value );
        // Update Views w/ value
        setUpViews( value );
    }

    //
    // Overrides
    //

    @Override
    protected void onEmbeddedContextChanged( N4OutputFieldView.EmbeddingContext oldEmbeddedContext,
                                             N4OutputFieldView.EmbeddingContext newEmbeddedContext )
    {
        // Only an existing template view needs the new context. A template view created later
        // reads it in getTemplateBoxView.
        if ( null != m_templateView ) {
            m_templateView.setEmbeddingContext( toObjectValueTemplateEmbeddingContext() );
        }
    }

    @Override
    protected int getOutputFieldConfigKey()
    {
        // The base class uses this key to pick this field's entry from the N4OutputFieldsType
        // config.
        return 14;
    }

    @Override
    protected void onUpdateOutputFieldConfig( N4OutputFieldType outputFieldConfig )
    {
        N4ObjectOutputFieldType config = (N4ObjectOutputFieldType)outputFieldConfig;

        // The getters create the view matching the current clear state on demand, which also
        // installs it as the value view.
        if ( getValueStateClear() ) {
            getClearTextView().updateConfig( N4ObjectOutputFieldType.get_ClearText( getCurrentFieldComponentConfig() ) );
        }
        else {
            getTemplateBoxView().updateConfig( N4ObjectOutputFieldType.get_Template( getCurrentFieldComponentConfig() ) );
        }

        // Update Views w/ available binding value (even though object display mode and object value may be unchanged)
        setUpViews( ( null != m_api ) ? _getAPI().binding.getValue() : null );

        // The base class applies the field structure config using the current structure states.
        super.onUpdateOutputFieldConfig( config );
    }

    //
    // Helpers
    //

    // Returns the value of the field's binding
    @Override
    public T getTemplateOriginalValue()
    {
        return ( m_api != null ) ? _getAPI().binding.getValue() : null;
    }

    //
    // Members
    //

    private N4ObjectValueTemplateBoxView m_templateView;
    private N4TextBoxView m_clearTextView;
}
