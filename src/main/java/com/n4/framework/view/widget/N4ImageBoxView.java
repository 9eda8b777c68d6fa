/*
 * Shows either an image or a fallback icon glyph in its place, inside a dynamic content-size
 * container with rounded-corner clipping. The image can come from a URI, a Bitmap, or an item that
 * N4Factory turns into a URI. setImageAndFallbackItem starts loading through N4ImageView, shows
 * the fallback at once if no bitmap is present, and switches the child visibilities when the
 * returned promise resolves. Each switch is reported to an optional handler: true means the icon
 * is shown, false means the image is shown. The fallback glyph comes from an explicit ID or is
 * derived lazily from a fallback item. While the fallback is visible, measuring picks the glyph
 * size and fidelity from the available width, and background drawing uses the config's fallback
 * style.
 */
package com.n4.framework.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.ImageLoadSize;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.graphics.N4Graphics;
import com.n4.framework.model.DORef;
import com.n4.framework.ui_api.ui.ImageScaleMode;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ImageBoxType;
import com.n4.framework.uidl.generated.N4assetSizeDefinition;
import com.n4.framework.uidl.generated.N4imageFallbackStyle;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.N4DynamicContentSizeView;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.text.N4IconTextView;
import com.n4.framework.view.util.N4IconMapping;

import java.util.function.Consumer;

public class N4ImageBoxView extends N4DynamicContentSizeView
{
    /**
     * Both children are added in the constructor; which one is visible is switched by showFallback
     * and the load callbacks.
     */
    private N4ImageView m_imageView;
    private N4IconTextView m_fallbackIconView;
    /**
     * Fidelity used for the fallback glyph text; it stays -1 until setFidelity is called, which
     * onMeasure does.
     */
    private int m_fidelity = -1;
    /**
     * Scale mode from config key 10, -1 until that key is seen; used only while there is no
     * override.
     */
    private int m_imageScaleMode = -1;

    private ImageScaleMode m_overwriteImageScaleMode;
    /**
     * Receives true when the fallback icon is made visible and false when the image is.
     */
    private Consumer<Boolean> m_onShowImageOrIconHandler;

    private String m_fallbackIconID;
    /**
     * Resolved into m_fallbackIconID on the first showFallback that lacks an ID, then cleared.
     */
    private Object m_fallbackItem;

    @Override
    public int getComponentConfigKey()
    {
        // Returns the same key that the constructor passes to the base class.
        return 15;
    }

    public N4ImageBoxView(Context context)
    {
        super(context, 15);

        m_imageView = new N4ImageView(context);
        addView(m_imageView);

        m_fallbackIconView = new N4IconTextView(context);
        m_fallbackIconView.setVisibility(View.GONE);
        addView(m_fallbackIconView);

        m_clipRoundedCorners = true;
        setWillNotDraw(false); // ensure that this view will always be drawn, otherwise a changing background will have no effect
    }

    /**
     * use this for bitmaps or a dataobject reference which can be used to retrieve an image
     * @param imageIdentifier handled as Bitmap if imageIdentifier instanceof Bitmap
     *                        OR will be passed to N4Factory.getImageURI with ImageLoadSize set to SMALL
     */
    public void setImageIdentifier(Object imageIdentifier)
    {
        setImageIdentifier(imageIdentifier, ImageLoadSize.SMALL);
    }

    /**
     * A Bitmap goes straight to the image view; any other object is turned into a URI by N4Factory
     * at the given load size.
     */
    public void setImageIdentifier(Object imageIdentifier, ImageLoadSize size)
    {
        if(imageIdentifier instanceof Bitmap)
        {
            setBitmap((Bitmap) imageIdentifier);
        }
        else
        {
            setImageURI(N4Factory.getInstance().getImageURI(imageIdentifier, size));
        }
    }

    /**
     * Only sets the image source; it does not change which child is visible.
     */
    public void setImageURI(String imageURI)
    {
        m_imageView.setImageURI(imageURI);
    }

    public void setBitmap(Bitmap bitmap)
    {
        m_imageView.setImageBitmap(bitmap);
    }

    public Bitmap getBitmap()
    {
        return m_imageView.getBitmap();
    }

    /**
     * icon displayed if no image was set or if the image could not be loaded
     * @param fallbackIconID may be null
     */
    public void setFallbackIconID(String fallbackIconID)
    {
        m_fallbackIconID = fallbackIconID;
        if(fallbackIconID != null)
        {
            m_fallbackIconView.setIconText(N4IconMapping.iconIdentifierToString(m_fallbackIconID, m_fidelity));
        }
    }

    /**
     * Re-renders the fallback glyph only when the fidelity actually changes.
     */
    public void setFidelity(int fidelity)
    {
        if(m_fidelity != fidelity)
        {
            m_fidelity = fidelity;
            if(m_fallbackIconID != null)
            {
                m_fallbackIconView.setIconText(N4IconMapping.iconIdentifierToString(m_fallbackIconID, m_fidelity));
            }
        }
    }

    /**
     * A newly set handler is told the current state at once; if both children are visible it is
     * called twice, icon first.
     */
    public void setOnShowImageOrIconHandler(Consumer<Boolean> handler)
    {
        m_onShowImageOrIconHandler = handler;
        if(handler != null)
        {
            if(m_fallbackIconView.getVisibility() == View.VISIBLE)
            {
                handler.accept(true);
            }

            if(m_imageView.getVisibility() == View.VISIBLE)
            {
                handler.accept(false);
            }
        }
    }

    private void callShowHandler(boolean isIcon)
    {
        if(m_onShowImageOrIconHandler != null)
        {
            m_onShowImageOrIconHandler.accept(isIcon);
        }
    }

    /**
     * An explicit ID takes precedence; the fallback item is consulted only when no ID is set.
     */
    private void showFallback()
    {
        if(m_fallbackIconID == null && m_fallbackItem != null)
        {
            // resolve the icon of the fallback item only when it is needed
            setFallbackIconID(N4IconHelper.getIconIDForObject(m_fallbackItem, true));
            m_fallbackItem = null;
        }

        // Re-renders the glyph for the current ID and fidelity, which is needed because
        // setImageAndFallbackItem writes the ID field directly.
        setFallbackIconID(m_fallbackIconID);

        m_imageView.setVisibility(GONE);
        m_fallbackIconView.setVisibility(VISIBLE);
        callShowHandler(true);
    }

    public void setImageAndFallbackIcon(String imageURI, String fallbackIconID)
    {
        setImageAndFallbackItem(imageURI, null, fallbackIconID);
    }

    public void setImageAndFallbackItem(String imageURI, Object item, String fallbackIconID)
    {
        // The fallback fields are set before loading, so both the immediate check and the callback
        // see them.
        m_fallbackIconID = fallbackIconID;
        m_fallbackItem = item;

        Promise result = m_imageView.setImageURI(imageURI);

        // avoid flicker if image is already loaded
        if(m_imageView.getBitmap() == null)
        {
            showFallback();
        }

        result.then(
            (Promise.SuccessHandler<N4ImageView.ImageLoadingState>) state ->
            {
                // A null state is treated like a loaded image: the image is shown and the fallback
                // hidden.
                if(state == null)
                {
                    m_imageView.setVisibility(VISIBLE);
                    m_fallbackIconView.setVisibility(GONE);
                    callShowHandler(false);
                    return null;
                }

                switch (state)
                {
                    case PENDING:
                        showFallback();
                        break;

                    case FAILURE:
                        showFallback();
                        break;

                    case SUCCESS:
                        // SUCCESS without a bitmap shows the fallback child, but unlike
                        // showFallback it does not resolve the fallback item or re-render the
                        // glyph.
                        if(m_imageView.getBitmap() == null)
                        {
                            m_imageView.setVisibility(GONE);
                            m_fallbackIconView.setVisibility(VISIBLE);
                            callShowHandler(true);
                        }
                        else
                        {
                            m_imageView.setVisibility(VISIBLE);
                            m_fallbackIconView.setVisibility(GONE);
                            callShowHandler(false);
                        }
                        break;
                }
                return null;
            },
            errorCode ->
            {
                // rejections are ignored
                return null;
            });
    }

    public void setImageAndFallbackIcon(DORef<?> imageDORef, String fallbackIconID)
    {
        // DORef images always load at SMALL size here.
        setImageAndFallbackItem(imageDORef, null, fallbackIconID, ImageLoadSize.SMALL);
    }

    /**
     * The item is turned into a URI at the given size, while the fallback item is kept for lazy
     * icon lookup.
     */
    public void setImageAndFallbackItem(Object item, Object fallbackItem, String fallbackIconIdentifier, ImageLoadSize size)
    {
        String imageURI = N4Factory.getInstance().getImageURI(item, size);
        setImageAndFallbackItem(imageURI, fallbackItem, fallbackIconIdentifier);
    }

    public N4ImageView getImageView()
    {
        return m_imageView;
    }

    public void setOverwriteImageScaleMode(ImageScaleMode overwriteImageScaleMode)
    {
        m_overwriteImageScaleMode = overwriteImageScaleMode;
        updateScaleMode();
    }

    public ImageScaleMode getOverwriteImageScaleMode()
    {
        return m_overwriteImageScaleMode;
    }

    /**
     * The override maps CROP to 4, FIT to 3 and STRETCH to 2. Without an override the config mode
     * is passed through as is, including -1 before key 10 has been seen.
     */
    private void updateScaleMode()
    {
        if(m_overwriteImageScaleMode != null)
        {
            switch (m_overwriteImageScaleMode)
            {
                case CROP:
                    m_imageView.setStretchMode(4);
                    break;

                case FIT:
                    m_imageView.setStretchMode(3);
                    break;

                case STRETCH:
                    m_imageView.setStretchMode(2);
                    break;
            }
        }
        else
        {
            m_imageView.setStretchMode(m_imageScaleMode);
        }
    }

    /**
     * For the image child only, a value equal to AT_MOST is returned as EXACTLY; any other value
     * or child passes through unchanged.
     */
    @Override
    protected int handleMeasureSpecWidth(int widthMeasureSpec, View child)
    {
        if (child == m_imageView)
        {
            if (widthMeasureSpec == MeasureSpec.AT_MOST)
            {
                return MeasureSpec.EXACTLY;
            }
        }
        return widthMeasureSpec;
    }

    @Override
    protected int handleMeasureSpecHeight(int heightMeasureSpec, View child)
    {
        if (child == m_imageView)
        {
            if (heightMeasureSpec == MeasureSpec.AT_MOST)
            {
                return MeasureSpec.EXACTLY;
            }
        }
        return heightMeasureSpec;
    }

    /**
     * Sizes the fallback glyph only while it is visible and both specs are EXACTLY. The width
     * minus padding entries 0 and 1 selects a size key, which yields a fidelity and an unscaled
     * size; the height is not consulted.
     */
    @Override
    public void onMeasure(int widthSpec, int heightSpec)
    {
        N4ViewOptions vo = getViewOptions();

        if (m_fallbackIconView.getVisibility() == View.VISIBLE)
        {
            int widthMode = MeasureSpec.getMode(widthSpec);
            int heightMode = MeasureSpec.getMode(heightSpec);

            if (MeasureSpec.EXACTLY == widthMode && MeasureSpec.EXACTLY == heightMode)
            {
                int w = MeasureSpec.getSize(widthSpec);

                // try to get the border from the config and subtract it from the available size
                N4BoxType config = getBoxConfig();
                if (null != config)
                {
                    int[] padding = getPadding(vo, config);
                    w -= padding[0] + padding[1];
                }

                int keySize = N4ViewHelper.getFallbackIconSizeKeyForImageSize(vo, w);
                N4assetSizeDefinition res = N4ViewHelper.getFallbackSizeForFallbackIconSizeKey(vo, keySize);

                // Assigned through setFidelity, so the glyph text is re-rendered with the
                // measured fidelity.
                setFidelity(res.get_fidelity());
                // The glyph size is the size definition's value scaled by the view options.
                int size = vo.scale(res.get_size());
                m_fallbackIconView.setIconSize(size);
            }
        }

        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    protected void onUpdateConfig(N4BoxType contentBoxConfig)
    {
        // The box config must be an N4ImageBoxType for this cast to succeed.
        N4ImageBoxType config = (N4ImageBoxType)contentBoxConfig;
        N4ViewOptions vo = getViewOptions();

        m_imageView.setViewOptions(vo);

        // 10: fillMode
        if(config.has(10))
        {
            // Unknown fill values are reported through errorOccured and fall back to 2; values 1
            // to 4 map to the same stretch mode numbers.
            int scaleMode = 2;
            switch (config.get_fillMode())
            {
                case 1:
                    scaleMode = 1;
                    break;

                case 2:
                    scaleMode = 2;
                    break;

                case 3:
                    scaleMode = 3;
                    break;

                case 4:
                    scaleMode = 4;
                    break;

                default:
                    N4Factory.getInstance().errorOccured("Unknown ImageFillType: " +config.get_fillMode());
                    break;
            }
            m_imageScaleMode = scaleMode;
            updateScaleMode();
        }

        // 12: imageAlignment
        if(config.has(12))
        {
            m_imageView.setImageAlignment(config.get_imageAlignment());
        }

        // 11: fallbackSize
        config.has(11);

        // The fallback icon color is applied on every config update from the fallback style, with
        // no key check.
        m_fallbackIconView.setIconColor(config.get_fallbackStyle().get_iconColor().getARGBColor(vo.getColorList()));

        super.onUpdateConfig(config);
    }

    @Override
    protected void onDrawBackground(N4Graphics graphics)
    {
        // The fallback style's border, corner radii and background color are drawn over the full
        // view bounds only while the fallback is visible, before the base background.
        if (m_fallbackIconView.getVisibility() == View.VISIBLE)
        {
            if(getBoxConfig() != null)
            {
                N4ImageBoxType config = (N4ImageBoxType) getBoxConfig();
                N4imageFallbackStyle fallbackStyle = config.get_fallbackStyle();
                N4ViewOptions vo = getViewOptions();

                int [] borderValues = new int[8];
                // Fills up to 8 border slots and returns how many were filled; that count feeds
                // both the corner-radius helper and drawBackground.
                int valuesFilled = N4Graphics.getBorderValues(vo, fallbackStyle.get_border(), borderValues);
                int [] cornerRadii = new int[4];
                cornerRadii = N4Graphics.getCornerRadiusValues(vo, fallbackStyle.get_border(), borderValues, valuesFilled, cornerRadii);

                graphics.drawBackground(0, 0, getWidth(), getHeight(), null, null, borderValues, valuesFilled, cornerRadii, null, true, fallbackStyle.get_backgroundColor().getARGBColor(vo.getColorList()), null, 0, null, -1, null, null, -1);
            }
        }
        super.onDrawBackground(graphics);
    }
}
