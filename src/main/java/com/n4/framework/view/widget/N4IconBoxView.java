/*
 * Shows one icon glyph inside a box. The glyph is driven either by an ActionItem or by a
 * PrimaryAction, and setting one clears the other; a box config also feeds it. The rendered
 * identifier is chosen in internalUpdateContentData from two candidates: the identifier pushed by
 * a caller or the attached API, and the identifier from the config. That choice only runs once
 * onUpdateConfig has set m_iconUpdateNecessary; before that, setIconIdentifier just stores the
 * value. The config also supplies color, alignment and shadow, plus an icon size that becomes both
 * a forced content size and the fidelity used for glyph lookup. Binding updates from the attached
 * API drive the enabled and selected state, and clicks are forwarded to the API's trigger handler
 * before the base click handling.
 */
package com.n4.framework.view.widget;

import android.content.Context;

import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.actions.menu.primary.PrimaryAction;
import com.n4.framework.ui_api.ui.actions.menu.primary.SelectablePrimaryAction;
import com.n4.framework.uidl.N4ShadowType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4IconBoxType;
import com.n4.framework.uidl.generated.N4UIDLTypes;
import com.n4.framework.uidl.generated.N4assetSizeDefinition;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4BoxView;
import com.n4.framework.view.N4ViewBinding;
import com.n4.framework.view.N4ViewBindingChangeListener;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.text.N4IconTextView;
import com.n4.framework.view.util.N4IconMapping;

public class N4IconBoxView extends N4BoxView implements N4ViewBindingChangeListener
{
    /**
     * Sole content view; it receives the glyph text, size, color, alignment and shadow.
     */
    private N4IconTextView m_iconView;
    /**
     * Exclusive with m_primaryActionAPI: each setter nulls the other field, and every branch below
     * checks m_api first.
     */
    private ActionItem m_api;
    private PrimaryAction m_primaryActionAPI;
    /**
     * Identifier given through setIconIdentifier, either directly or from the attached API's icon.
     */
    private String m_contentIconIdentifier;
    /**
     * Identifier from config key 10; null when the key is absent or holds "content", which defers
     * to m_contentIconIdentifier.
     */
    private String m_configIconIdentifier;
    /**
     * Identifier actually resolved and rendered; null until internalUpdateContentData picks one.
     */
    private String m_iconIdentifier;
    /**
     * When true, a non-null content identifier wins over the config identifier.
     */
    private boolean m_overwriteConfig = false;
    /**
     * Fidelity from the configured icon size; it stays -1 until key 11 is seen and is not reset
     * when the key later disappears.
     */
    private int m_fidelity = -1;
    /**
     * Fidelity of the last rendered glyph; a mismatch with m_fidelity forces a re-render even when
     * the identifier is unchanged.
     */
    private int m_lastUsedFidelity = -1;
    private int m_contentSize = 0; // when >0 the view will always force this size
    private int m_offsetY = 0;
    /**
     * Stays false until the first onUpdateConfig, so earlier identifier changes are stored without
     * resolving, because the config identifier is not yet known.
     */
    private boolean m_iconUpdateNecessary = false;

    public N4IconBoxView(Context context)
    {
        super(context);

        m_iconView = new N4IconTextView(getContext());
        setContentView(m_iconView);
    }

    /**
     * Takes the item's icon with overwrite enabled, so it beats the config icon. A null api clears
     * both API fields but keeps the old icon and sends no attachment notification.
     */
    public void setAPI(ActionItem api)
    {
        m_api = api;
        m_primaryActionAPI = null;
        if (m_api != null)
        {
            setIconIdentifier(api.icon, true);
            notifyAPIAttachment();
        }
    }

    public ActionItem getAPI()
    {
        return m_api;
    }

    /**
     * Mirrors setAPI: the action's icon overrides the config icon, and a null action leaves the
     * current icon untouched.
     */
    public void setPrimaryActionAPI(PrimaryAction primaryAction)
    {
        m_api = null;
        m_primaryActionAPI = primaryAction;
        if(m_primaryActionAPI != null)
        {
            setIconIdentifier(m_primaryActionAPI.icon, true);
            notifyAPIAttachment();
        }
    }

    public PrimaryAction getPrimaryActionAPI()
    {
        return m_primaryActionAPI;
    }

    /**
     * Registers this view with whichever API is set, so that API can later call onUpdateView.
     */
    @Override
    protected void onAttachToAPI()
    {
        if(m_api != null)
        {
            m_api.impl_attachView(this);
        }
        else if(m_primaryActionAPI != null)
        {
            m_primaryActionAPI.impl_attachView(this);
        }
    }

    @Override
    protected void onDetachFromAPI()
    {
        if(m_api != null)
        {
            m_api.impl_detachView(this);
        }
        else if(m_primaryActionAPI != null)
        {
            m_primaryActionAPI.impl_detachView(this);
        }
    }

    /**
     * Property 1 (enabled) applies to both API kinds; property 2 (selected) is only read from a
     * SelectablePrimaryAction.
     */
    @Override
    public void onUpdateView(Object source, int sourcePropertyId, Object propertySpecificData)
    {
        if(m_api != null)
        {
            // property 1: enabled
            if(N4ViewBinding.needUpdate(sourcePropertyId, 1))
            {
                setEnabled(m_api.isEnabled());
            }
        }
        else if(m_primaryActionAPI != null)
        {
            if(N4ViewBinding.needUpdate(sourcePropertyId, 1))
            {
                setEnabled(m_primaryActionAPI.isEnabled());
            }
            // property 2: selected
            else if(N4ViewBinding.needUpdate(sourcePropertyId, 2))
            {
                if(m_primaryActionAPI instanceof  SelectablePrimaryAction)
                {
                    setSelected(((SelectablePrimaryAction) m_primaryActionAPI).isSelected());
                }
            }
        }
    }

    /**
     * Uses overwrite false, so a configured identifier still takes precedence over this one.
     */
    public void setIconIdentifier(String iconIdentifier)
    {
        setIconIdentifier(iconIdentifier, false);
    }

    /**
     * After the first config update, the identifier is re-resolved and re-rendered immediately.
     */
    public void setIconIdentifier(String iconIdentifier, boolean overwriteConfig)
    {
        m_contentIconIdentifier = iconIdentifier;
        m_overwriteConfig = overwriteConfig;
        if (m_iconUpdateNecessary)
        {
            internalUpdateContentData();
        }
    }

    public String getIconIdentifier()
    {
        return m_iconIdentifier;
    }

    public N4IconTextView getIconTextView()
    {
        return m_iconView;
    }

    public boolean hasIconIdentifier()
    {
        return m_iconIdentifier != null;
    }

    public void setOffsetY(int offsetY)
    {
        if (m_offsetY != offsetY)
        {
            m_offsetY = offsetY;
            requestLayout();
        }
    }

    public int getOffsetY()
    {
        return m_offsetY;
    }

    /**
     * Shifts by the stored offset; for example, y = 10 with offset 3 returns 13.
     */
    @Override
    public int adjustOffsetY(int y)
    {
        return y + m_offsetY;
    }

    /**
     * A positive size pins both default dimensions and the measured icon size; 0 returns to the
     * base behavior.
     */
    private void setContentSize(int contentSize)
    {
        if (m_contentSize != contentSize)
        {
            m_contentSize = contentSize;
            requestLayout();
        }
    }

    /**
     * Order of choice: content identifier if overwrite is set and it is non-null, then config
     * identifier, then content identifier, then null. For example, with content "a" and config
     * "b", overwrite true gives "a" and false gives "b".
     */
    private final void internalUpdateContentData()
    {
        String newIconIdentifier = m_overwriteConfig && (m_contentIconIdentifier != null)
                ? m_contentIconIdentifier
                : (m_configIconIdentifier != null)
                ? m_configIconIdentifier
                : (m_contentIconIdentifier != null)
                ? m_contentIconIdentifier
                : null;

        if (m_lastUsedFidelity != m_fidelity || !StringHelper.equals(newIconIdentifier, m_iconIdentifier))
        {
            m_iconIdentifier = newIconIdentifier;
            // Records the fidelity used, so the next call can detect a fidelity change.
            int newFidelity = m_lastUsedFidelity = m_fidelity;

            // A null identifier clears the glyph by passing null text.
            String resultString =
                (m_iconIdentifier == null)
                ? null
                : N4IconMapping.iconIdentifierToString(m_iconIdentifier, newFidelity);

            m_iconView.setIconText(resultString);
        }
    }

    @Override
    public int getDefaultWidth()
    {
        return 0>=m_contentSize ? super.getDefaultWidth() : m_contentSize;
    }

    @Override
    public int getDefaultHeight()
    {
        return 0>=m_contentSize ? super.getDefaultHeight() : m_contentSize;
    }

    /**
     * The ActionItem's identifier is used only when it is non-empty, otherwise null; a primary
     * action always yields "primaryAction". The base helper combines this with the icon
     * identifier.
     */
    @Override
    public String getControlIdentifier()
    {
        String identifier = null;
        if (m_api != null)
        {
            if(!StringHelper.isEmpty(m_api.identifier))
            {
                identifier = m_api.identifier;
            }
        }
        else if(m_primaryActionAPI != null)
        {
            identifier = "primaryAction";
        }

        return getControlIdentifier(identifier, getIconIdentifier(), null);
    }

    @Override
    public void dispatchActionClick()
    {
        if(m_api != null)
        {
            m_api.onTriggered.onEvent(m_api);
        }
        else if(m_primaryActionAPI != null)
        {
            // Only PlainPrimaryAction exposes onTriggered here; other primary actions reach only
            // the base click handling.
            if(m_primaryActionAPI instanceof PlainPrimaryAction)
            {
                PlainPrimaryAction action = (PlainPrimaryAction)m_primaryActionAPI;
                action.onTriggered.onEvent(action);
            }
        }
        super.dispatchActionClick();
    }

    /**
     * The icon size comes from the forced content size if set. Otherwise it is taken only when
     * both specs are EXACTLY, using the offered size minus config padding: entries 0 and 1 come
     * off the width, entries 2 and 3 off the height. For example, exact 48×48 with padding 4 in
     * every entry gives 40.
     */
    @Override
    public void onMeasure(int widthSpec, int heightSpec)
    {
        N4ViewOptions vo = getViewOptions();

        int widthMode = MeasureSpec.getMode(widthSpec);
        int heightMode = MeasureSpec.getMode(heightSpec);

        int w = -1;
        int h = -1;

        if(m_contentSize>0)
        {
            w = m_contentSize;
            h = m_contentSize;
        }
        else if (MeasureSpec.EXACTLY == widthMode && MeasureSpec.EXACTLY == heightMode)
        {
            w = MeasureSpec.getSize(widthSpec);
            h = MeasureSpec.getSize(heightSpec);

            // try to get the border from the config and subtract it from the available size
            N4BoxType config = getBoxConfig();
            if (null != config)
            {
                int[] padding = getPadding(vo, config);
                w -= padding[0] + padding[1];
                h -= padding[2] + padding[3];
            }
        }

        // If neither case applied, both values stay -1 and the icon keeps its previous size; only
        // the width is passed on.
        if ((-1 != w) && (-1 != h))
        {
            m_iconView.setIconSize(w);
        }

        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    protected void onUpdateConfig(N4BoxType boxConfig)
    {
        // The box config must be an N4IconBoxType for this cast to succeed.
        N4IconBoxType config = (N4IconBoxType) boxConfig;
        N4ViewOptions vo = getViewOptions();

        // 10: iconIdentifier
        m_configIconIdentifier = config.has(10) ? config.get_iconIdentifier() : null;
        if ("content".equals(m_configIconIdentifier))
        {
            m_configIconIdentifier = null;
        }

        // 13: color
        if(config.has(13))
        {
            // The config color is resolved against the view options' color list.
            int color = config.get_color().getARGBColor(vo.getColorList());
            m_iconView.setIconColor(color);
        }

        // 11: iconSize
        if(config.has(11))
        {
            int configIconSize = config.get_iconSize();
            // The size definition yields both the fidelity and an unscaled size; the scaled size
            // becomes the forced content size.
            N4assetSizeDefinition sizeDef = N4ViewHelper.getIconAssetSizeDefinition(vo, configIconSize);
            m_fidelity =  sizeDef.get_fidelity();
            int size = vo.scale(sizeDef.get_size());

            setContentSize(size);
        }
        else
        {
            setContentSize(0);
        }

        // 12: iconAlignment
        if (config.has(12))
        {
            int iconAlignment = config.get_iconAlignment();
            m_iconView.setAlignment(iconAlignment);
        }

        // The shadow is reset on every config update unless the effect maps to a definition; a
        // negative index from the effect lookup means no shadow.
        N4ShadowType shadowDef = null;
        // 14: effect
        if (config.has(14))
        {
            int iconEffect = config.get_effect();

            // effect 1 means no effect
            if (iconEffect != 1)
            {
                int effectIndex = N4UIDLTypes.getIconEffectShadowDefinitionId(iconEffect);
                if (0 <= effectIndex)
                {
                    shadowDef = getViewOptions().getShadowConfig().getShadowDefinition(effectIndex);
                }
            }
        }
        m_iconView.setShadow(shadowDef);

        // From now on setIconIdentifier resolves immediately; this call also picks up the new
        // config identifier and fidelity.
        m_iconUpdateNecessary = true;
        internalUpdateContentData();

        super.onUpdateConfig(config);
    }
}
