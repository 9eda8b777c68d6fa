/*
 * Shows a template-grid image cell made of an image box with a fallback icon, an optional text
 * label and a mask view. Callers set the image or icon through the setters, wire click behaviour
 * with setActions, and style the cell through updateViewWithConfig, which also keeps the label
 * size table. Layout state is shared between two paths: getBaseHeight computes the fixed-size
 * height and caches the fallback icon size key and label height, and onMeasure reads that key, or
 * recomputes it for auto-sized templates, to size and style the label. getChildHeight then reports
 * the cached label height to the flow layout.
 */
package com.n4.framework.view.template;

import android.content.Context;
import android.view.View;

import com.n4.framework.model.DORef;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.ui_api.ui.templates.TemplateSize;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ContentSizeConfig;
import com.n4.framework.uidl.generated.N4Font;
import com.n4.framework.uidl.generated.N4FontSize;
import com.n4.framework.uidl.generated.N4TemplateImageCellType;
import com.n4.framework.uidl.generated.N4imageCellLabelSizeConfig;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4View;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.util.N4IconMapping;
import com.n4.framework.view.widget.N4ImageBoxView;

import java.util.function.BiConsumer;

public class N4TemplateImageCellView extends N4FlowLayout implements N4TemplateCellGraphicAPI, N4OnActionClickListener
    {
    private final static String LOG_TAG = N4TemplateImageCellView.class.getSimpleName();

    /**
     * Minimum and maximum sizes are only stored and returned here; nothing in this class reads
     * them for layout.
     */
    private CellSize m_minCellSize = CellSize.NONE;
    private CellSize m_maxCellSize = CellSize.NONE;
    /**
     * Used both for the image height in onMeasure and for the fixed-size height and auto-size
     * width in getBaseHeight and getNaturalWidth.
     */
    private AspectRatio m_aspectRatio = AspectRatio.SQUARE_RATIO;
    private N4TemplateVerticalAlignment m_vertAlignment = N4TemplateVerticalAlignment.CENTER;
    /**
     * Also serves as a second icon candidate in setIcon when the identifier passed there is not a
     * known icon.
     */
    private String m_imageIdentifier;

    /**
     * Scaled label height from the label size table. A value of -1 means there is no label
     * content, so getChildHeight defers to the superclass; 0 means the label takes no height.
     */
    private int m_labelHeight;
    private N4TemplateAction m_imageAction;
    private N4TemplateAction m_fallbackIconAction;

    private N4ImageBoxView m_imageView;

    private N4TextBoxView m_labelView;

    private N4View m_maskView;
    private N4TemplateCellGraphicAPI.CellSize m_cellSize;

    private N4ContentSizeConfig.N4TemplatesConfig.N4ImageCellLabelSizesConfig m_labelSizeCfg;
    /**
     * Integer.MIN_VALUE asks onMeasure to look the key up from the measured width, and -1 means no
     * key matched, so no label size entry is used. Starting at -1, the label gets no size entry
     * until getBaseHeight or onMeasure computes a key.
     */
    private int m_fallbackIconSizeKey = -1;
    /**
     * Payload handed to a custom action handler on click; cleared when both actions are removed.
     */
    private Object m_value;

    /**
     * Adds the image, label and mask children in that order. The cell starts non-actionable and
     * only becomes clickable once setActions installs actions.
     */
    public N4TemplateImageCellView(Context context, N4TemplateCellGraphicAPI.CellSize cellSize, String imageIdentifier, String fallbackIconID)
        {
        super(context);

        m_imageView = new N4ImageBoxView(context);
        addView(m_imageView);
        m_labelView = new N4TextBoxView(context);
        addView(m_labelView);
        m_maskView = new N4View(getContext());
        m_maskView.setLayerIdentifier(15);
        addView(m_maskView);

        m_cellSize = cellSize;
        m_imageIdentifier = imageIdentifier;
        m_imageView.setFallbackIconID(fallbackIconID);

        setActionable(false);
        }

    public void setImageURI(String uri)
        {
        m_imageView.setImageURI(uri);
        }

    public void setImageURIAndFallbackIcon(String uri, String fallbackIconIdentifier)
        {
        m_imageView.setImageAndFallbackIcon(uri, fallbackIconIdentifier);
        }

    /**
     * The reference is resolved to an identity image first. When no fallback icon is given, one is
     * derived from the object, so a missing image still shows an icon matching the object.
     */
    public void setImage(Object identityImageRef, Object object, String fallbackIconIdentifier)
        {
        DORef<?> uri = N4CoreHelper.getIdentityImageFromRef(identityImageRef);
        if (fallbackIconIdentifier == null)
            {
            fallbackIconIdentifier = N4IconHelper.getIconIDForObject(object);
            }
        m_imageView.setImageAndFallbackIcon(uri, fallbackIconIdentifier);
        }

    public void setIdentityImage(Object identity, Object fallbackObject, String fallbackIconIdentifier)
        {
        // Prefers the identity and uses fallbackObject only when identity is null. The same chosen
        // object drives both the image lookup and the derived icon.
        final Object object = identity == null ? fallbackObject : identity;
        DORef<?> uri = N4CoreHelper.getIdentityImageFromObject(object);
        if (fallbackIconIdentifier == null)
            {
            fallbackIconIdentifier = N4IconHelper.getIconIDForObject(object);
            }
        m_imageView.setImageAndFallbackIcon(uri, fallbackIconIdentifier);
        }

    /**
     * Picks the first recognised icon in order: iconIdentifier when it is a String the icon
     * mapping knows, then m_imageIdentifier, then fallbackIconIdentifier unchecked. For example,
     * an unknown string with a known m_imageIdentifier yields m_imageIdentifier. Only the fallback
     * icon of the image box is changed.
     */
    public void setIcon(Object iconIdentifier, String fallbackIconIdentifier)
        {
        String iconText = null;
        if ((iconIdentifier instanceof String))
            {
            String tmp = (String)iconIdentifier;
            if (N4IconMapping.iconIdentifierToString(tmp, false) != null)
                {
                iconText = tmp;
                }
            }
        if (iconText == null && m_imageIdentifier != null)
            {
            String tmp = m_imageIdentifier;
            if (N4IconMapping.iconIdentifierToString(tmp, false) != null)
                {
                iconText = tmp;
                }
            }
        if (iconText == null)
            {
            iconText = fallbackIconIdentifier;
            }
        m_imageView.setFallbackIconID(iconText);
        }

    /**
     * Falls back from the icon derived from iconIdentifier, to the one derived from
     * fallbackForNoIconIdentifier, to the plain fallback identifier. The first non-null result
     * wins.
     */
    public void setObjectIcon(Object iconIdentifier, Object fallbackForNoIconIdentifier, String fallbackIconIdentifer)
        {
        String iconText = null;
        if (iconIdentifier != null)
            {
            iconText = N4IconHelper.getIconIDForObject(iconIdentifier);
            }
        if (iconText == null)
            {
            iconText = N4IconHelper.getIconIDForObject(fallbackForNoIconIdentifier);
            }
        if (iconText == null)
            {
            iconText = fallbackIconIdentifer;
            }
        m_imageView.setFallbackIconID(iconText);
        }

    public void setActions(N4TemplateAction imageAction, N4TemplateAction fallbackIconAction)
        {
        m_imageAction = imageAction;
        m_fallbackIconAction = fallbackIconAction;
        // With no actions at all, the show-image callback and the click listener are removed, the
        // cell is made non-actionable and the click payload is dropped.
        if (m_imageAction == null && m_fallbackIconAction == null)
            {
            m_imageView.setOnShowImageOrIconHandler(null);
            setOnActionClickInternalListener(null);
            setActionable(false);
            m_value = null;
            }
        else
            {
            // The image box reports whether it shows the image or the icon. The cell is made
            // actionable if an action exists for the other state. This handler only ever turns
            // actionability on, never off.
            m_imageView.setOnShowImageOrIconHandler((showImage) -> {
                if (Boolean.TRUE.equals(showImage))
                    {
                    if (m_fallbackIconAction != null)
                        {
                        setActionable(true);
                        }
                    }
                else
                    {
                    if (m_imageAction != null)
                        {
                        setActionable(true);
                        }
                    }
            });
            // Routes clicks to onActionClick, which decides at click time which of the two actions
            // applies.
            setOnActionClickInternalListener(this);
            }

        }

    public void setValue(Object value)
        {
        m_value = value;
        }

    public String getImageIdentifier()
        {
        return m_imageIdentifier;
        }

    public void setAspectRatio(AspectRatio ratio)
        {
        // The comparison only skips an identical assignment; no relayout is triggered either way.
        if (m_aspectRatio != ratio)
            {
            m_aspectRatio = ratio;
            }
        }

    public AspectRatio getAspectRatio()
        {
        return m_aspectRatio;
        }

    public void setLabelText(String label)
        {
        m_labelView.setText(label);
        }

    public String getLabelText()
        {
        return m_labelView.getText();
        }

    /**
     * A label made only of space characters counts as empty, so it adds no height and no label
     * state.
     */
    private boolean hasLabelContent()
        {
        return !StringHelper.containsOnlySpaceChars(m_labelView.getText());
        }

    @Override
    public void onActionClick(View view)
        {
        // The action is chosen from the image view's current visibility. If the action for that
        // state is missing, the other one is used. For example, with the image visible, no image
        // action and a fallback-icon action set, the fallback-icon action runs.
        boolean imageShown = m_imageView.getImageView().getVisibility() == View.VISIBLE;
        N4TemplateAction action = imageShown ? m_imageAction : m_fallbackIconAction;
        if (action == null)
            {
            action = imageShown ? m_fallbackIconAction : m_imageAction;
            }
        if (action != null)
            {
            // A custom handler, when present, replaces action.call() and gets the stored value and
            // the action's event ID. Any throwable it raises is logged, so a failing handler does
            // not break the click.
            final BiConsumer<Object, String> customActionHandler = N4TemplateCellAPIHelper.getCustomActionHandler(this);
            if (customActionHandler != null)
                {
                try
                    {
                    customActionHandler.accept(m_value, action.getEventID());
                    }
                catch (Throwable exp)
                    {
                    N4Log.e(LOG_TAG, exp);
                    }
                }
            else
                {
                action.call();
                }
            }
        }

    @Override
    public void setCellSize(CellSize cellSize)
        {
        // As with the min and max sizes, the check only avoids a redundant store. The cell size
        // also selects the fixed content width and the UIDL name.
        if (m_cellSize != cellSize)
            {
            m_cellSize = cellSize;
            }
        }

    @Override
    public CellSize getCellSize()
        {
        return m_cellSize;
        }

    @Override
    public void setMinCellSize(CellSize cellSize)
        {
        if (m_minCellSize != cellSize)
            {
            m_minCellSize = cellSize;
            }
        }

    @Override
    public CellSize getMinCellSize()
        {
        return m_minCellSize;
        }

    @Override
    public void setMaxCellSize(CellSize cellSize)
        {
        if (m_maxCellSize != cellSize)
            {
            m_maxCellSize = cellSize;
            }
        }

    @Override
    public CellSize getMaxCellSize()
        {
        return m_maxCellSize;
        }

    @Override
    public int getFixCellSizesContentWidth(N4ViewOptions viewOptions, N4TemplateGridInfo gridInfo)
        {
        return N4TemplateCellAPIHelper.getImageCellFixSizesContentWidth(viewOptions,
            gridInfo.contentSizeCfg, m_cellSize, gridInfo.unitWidth);
        }

    // the UIDL name depends on the concrete cell size
    @Override
    public String getUIDLName()
        {
        return N4TemplateCellAPIHelper.getGraphicCellUIDLName(m_cellSize);
        }

    @Override
    protected void onUpdateConfig(N4BoxType boxType)
        {
        // The cast requires the box config to be an image-cell type. Each child is configured from
        // its own sub-box before the superclass applies the cell's own config.
        N4TemplateImageCellType imageCellBox = (N4TemplateImageCellType)boxType;
        m_imageView.updateConfig(imageCellBox.get_Image());
        m_labelView.updateConfig(imageCellBox.get_Label());
        m_maskView.updateConfig(imageCellBox.get_mask_Mask());
        super.onUpdateConfig(boxType);
        }

    @Override
    public void updateViewWithConfig(N4ViewOptions viewOptions, N4TemplateCellView templateCell, final N4TemplateGridInfo grid)
        {
        // Besides the style, this stores the label size table that getBaseHeight and onMeasure
        // look up, so it should run before layout.
        updateConfig(grid.getBasicTemplateStyleSetConfig().get_ImageCell());
        m_labelSizeCfg = grid.templatesConfig.get_ImageCellLabelSizes();
        }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
        {
        // The width is forced to EXACTLY at the given size, so the image always fills the offered
        // width whatever mode the parent used.
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        if (View.MeasureSpec.EXACTLY != View.MeasureSpec.getMode(widthMeasureSpec))
            {
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
            }

        N4BoxType op = getBoxConfig();
        if (op != null)
            {
            int size;
            // The image height comes from the aspect ratio of the width when the runtime flag is
            // set. Otherwise it is the configured height if positive, or left unspecified.
            if (op.hasRuntime(1))
                {
                size = View.MeasureSpec.makeMeasureSpec(N4ViewHelper.calcAspectRatio(m_aspectRatio, width), View.MeasureSpec.EXACTLY);
                }
            else
                {
                int height = op.get_height();
                if (height > 0)
                    {
                    size = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
                    }
                else
                    {
                    size = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    }
                }
            m_imageView.measure(widthMeasureSpec, size);

            if (hasLabelContent())
                {
                N4imageCellLabelSizeConfig labelSizeCfg = null;
                N4ViewOptions viewOptions = getViewOptions();

                // A key of Integer.MIN_VALUE, set by getBaseHeight for auto-size templates, is
                // replaced by a lookup from the measured width and cached. A key of -1 skips the
                // label size table.
                int key = m_fallbackIconSizeKey;
                if (Integer.MIN_VALUE == key)
                    {
                    key = N4ViewHelper.getFallbackIconSizeKeyForImageSize(viewOptions, width);
                    m_fallbackIconSizeKey = key;
                    if (-1 != key)
                        {
                        labelSizeCfg = N4ViewHelper.getImageCellLabelSizeForIFallbackIconSizeKey(m_labelSizeCfg, key);
                        }
                    }
                else if (-1 != key)
                    {
                    labelSizeCfg = N4ViewHelper.getImageCellLabelSizeForIFallbackIconSizeKey(m_labelSizeCfg, key);
                    }

                // A matching entry sets the scaled label height, padding and font size. Without
                // one, the label is shrunk to font size 1 with zero height and no padding, so it
                // still exists but takes no room.
                if (labelSizeCfg != null)
                    {
                    m_labelHeight = viewOptions.scale(labelSizeCfg.get_height());
                    m_labelView.setPadding(labelSizeCfg.get_padding());

                    N4FontSize fontSize = labelSizeCfg.get_fontSize();
                    N4Font font = m_labelView.getRuntimeFont();
                    font.setRuntimeSize(fontSize.getSize(), fontSize.isEnumSize());
                    m_labelView.setRuntimeFont(font);
                    }
                else
                    {
                    N4Font font = m_labelView.getRuntimeFont();
                    font.setRuntimeSize(1, false);
                    m_labelView.setRuntimeFont(font);
                    m_labelHeight = 0;
                    m_labelView.setPadding(null);
                    }
                // The cell's height spec becomes the image spec when there is no label or the cell
                // size is NONE. Otherwise the parent's height spec is kept.
                if (CellSize.NONE == m_cellSize)
                    {
                    heightMeasureSpec = size;
                    }
                }
            else
                {
                heightMeasureSpec = size;
                }
            }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    @Override
    public int getChildHeight(N4ViewHandler childViewHandler, N4ViewOptions viewOptions, N4BoxType boxType)
        {
        // Only the label child is overridden, and only while m_labelHeight is not -1, which
        // getBaseHeight sets when there is no label content.
        if (m_labelView == childViewHandler)
            {
            int h = m_labelHeight;
            if (-1 != h)
                {
                return h;
                }
            }
        return super.getChildHeight(childViewHandler, viewOptions, boxType);
        }

    @Override
    protected void onUpdateStates(N4BoxType boxType, N4States states)
        {
        // Label content adds a state bit so the style can react to a labelled cell; the superclass
        // then adds its own states.
        if (hasLabelContent())
            {
            states.addState(1099511627776L);
            }
        super.onUpdateStates(boxType, states);
        }

    @Override
    public void setVerticalAlignment(N4TemplateVerticalAlignment alignment)
        {
        m_vertAlignment = alignment;
        }

    @Override
    public N4TemplateVerticalAlignment getVerticalAlignment(boolean ignoreButton)
        {
        return m_vertAlignment;
        }

    @Override
    public int getBaseHeight(N4ViewOptions viewOptions, N4TemplateCellView.TemplateType type, N4ContentSizeConfig sizeCfg, final int placeHolderWidth)
        {
        // Auto-size cells report no base height, and their label sizing is deferred to onMeasure.
        if (N4TemplateCellView.TemplateType.AUTO_SIZE == type)
            {
            // lets onMeasure recompute the fallback icon size key
            m_fallbackIconSizeKey = Integer.MIN_VALUE;
            return 0;
            }
        // For fixed sizes, the height is the aspect-ratio height of the fixed content width plus
        // the scaled label height when a label entry matches. The computed key is cached for
        // onMeasure.
        int unitWidth = N4TemplateCellAPIHelper.getImageCellFixSizesContentWidth(viewOptions, sizeCfg, m_cellSize, placeHolderWidth);
        int h = N4ViewHelper.calcAspectRatio(m_aspectRatio, unitWidth);
        if (hasLabelContent())
            {
            int key = N4ViewHelper.getFallbackIconSizeKeyForImageSize(viewOptions, unitWidth);
            m_fallbackIconSizeKey = key;
            if (-1 != key)
                {
                N4imageCellLabelSizeConfig labelSizeCfg = N4ViewHelper.getImageCellLabelSizeForIFallbackIconSizeKey(m_labelSizeCfg, key);
                if (labelSizeCfg != null)
                    {
                    m_labelHeight = viewOptions.scale(labelSizeCfg.get_height());
                    h += m_labelHeight;
                    }
                else
                    {
                    m_labelHeight = 0;
                    }
                }
            else
                {
                m_labelHeight = 0;
                }
            }
        else
            {
            // -1 marks "no label" for getChildHeight, unlike 0, which reserves a zero-height
            // label.
            m_labelHeight = -1;
            }
        return h;

        }

    @Override
    public int getNaturalWidth(N4ViewOptions viewOptions, N4TemplateCellView.TemplateType type, TemplateSize templateSize, N4ContentSizeConfig sizeCfg, final int placeHolderWidth, int offset, int endMargin)
        {
        // Fixed-size templates use the same width as getFixCellSizesContentWidth. Auto-size
        // templates derive the width from the offset through the aspect ratio.
        if (N4TemplateCellView.TemplateType.AUTO_SIZE != type)
            {
            return N4TemplateCellAPIHelper.getImageCellFixSizesContentWidth(viewOptions, sizeCfg, m_cellSize, placeHolderWidth);
            }
        return N4ViewHelper.calcAspectRatio(m_aspectRatio, offset, true);
        }

    @Override
    public boolean getNoOverflow()
        {
        // Always false, whatever the cell's content.
        return false;
        }

    @Override
    public int getTemplateFontSize()
        {
        // A fixed value, independent of the label font or the cell size.
        return 2048;
        }
    }
