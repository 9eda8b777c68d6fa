/*
 * Shows a list of small images or icons inside a template cell, one entry per input value.
 * setImageListValues turns each value, optionally reached through an attribute path, into a pair
 * of image reference and icon ID and stores these pairs in m_imageIcons. It then registers this
 * object as the image access of the inner N4ImageListValueView, which reads the entries back
 * through getTotalImageCount and getImageAt. The other methods answer the template cell API:
 * widths come from N4TemplateCellAPIHelper, the base height comes from the thumbnail size in the
 * box config, and the formatting class adds a state before the base class handles states. The
 * fallback icon is read only while values are converted, so setFallbackIconID must be called
 * before setImageListValues for it to take effect.
 */
package com.n4.framework.view.template;

import android.content.Context;

import com.n4.framework.metacompany.common.HasIdentityImages;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4IdentityImageDORef;
import com.n4.framework.ui_api.ui.templates.TemplateSize;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ContentSizeConfig;
import com.n4.framework.uidl.generated.N4TemplateImageListCellType;
import com.n4.framework.uidl.generated.N4assetSizeDefinition;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.util.N4IconMapping;
import com.n4.framework.view.widget.N4ImageListValueImageAccess;
import com.n4.framework.view.widget.N4ImageListValueImageView;
import com.n4.framework.view.widget.N4ImageListValueView;

import java.util.ArrayList;
import java.util.List;

public class N4TemplateImageListCellView extends N4FlowLayout
                                         implements N4TemplateCellBaseContentAPI
                                                  , N4ImageListValueImageAccess
{
    /**
     * Chooses how setImageListValues reads each value: as an identity image holder, as a plain
     * image source, as an object whose icon is looked up, or as an icon identifier string.
     */
    public enum ImageListValueType { IdentityImage, Image, ObjectIcon, Icon };
    private N4ImageListValueView m_imageListView;
    /**
     * Each entry is a two-element array: index 0 holds a DORef or null and index 1 holds an icon
     * ID or null, and at least one of the two is non-null. The list stays null until
     * setImageListValues runs.
     */
    private List<Object[]> m_imageIcons;
    private String m_fallbackIconID;
    /**
     * The minimum and maximum sizes start as NONE and are only stored and returned by this class.
     */
    private N4TemplateCellBaseContentAPI.CellSize m_cellSize, m_minCellSize = N4TemplateCellBaseContentAPI.CellSize.NONE, m_maxCellSize = N4TemplateCellBaseContentAPI.CellSize.NONE;
    private N4TemplateVerticalAlignment m_vertAlignment = N4TemplateVerticalAlignment.CENTER;
    private N4TemplateFormattingClass m_formattingClass = N4TemplateFormattingClass.CONTEXT;

    public N4TemplateImageListCellView( Context context
                                      , N4TemplateCellBaseContentAPI.CellSize cellSize_p
                                      , N4TemplateFormattingClass formattingClass_p
                                      )
    {
        super( context );

        m_cellSize = cellSize_p;
        m_formattingClass = formattingClass_p;

        // The inner list view is created once and added as the only child; every later data and
        // config change goes through it.
        m_imageListView = new N4ImageListValueView( context );
        addView( m_imageListView );
    }

    /**
     * Replaces the image source of the inner view. A later setImageListValues sets it back to this
     * object, and isEmpty reports false while another source is active.
     */
    public void setImageListValueImageAccess( N4ImageListValueImageAccess imgAccess )
    {
        m_imageListView.setImageListValueImageAccess( imgAccess );
    }

    public void setImageListValues( ImageListValueType type_p, Iterable<?> values_p, final String attributePath_p )
    {
        // Each call starts a new list, so entries from an earlier call are dropped and not merged.
        m_imageIcons = new ArrayList<>();
        for( Object obj : values_p )
        {
            Object objToProcess = obj;
            // An attribute path redirects each value to the object the path selects; with a null
            // or empty path the value itself is used.
            if( null != attributePath_p && !attributePath_p.isEmpty())
            {
                objToProcess = PathSelector.select( obj, attributePath_p );
            }
            // Values that are null or whose path selects nothing produce no entry at all.
            if( null == objToProcess )
            {
                continue;
            }

            DORef imgRef = null;
            String iconID = null;

            switch( type_p )
            {
                case IdentityImage: case Image:
                {
                    // For IdentityImage, an object with identity images uses the first one. If
                    // that list is empty, imgRef stays null, because the else-if chain skips the
                    // DisplayInfo, DisplayObject, DORef and String branches.
                    if( ImageListValueType.IdentityImage == type_p && objToProcess instanceof HasIdentityImages )
                    {
                        HasIdentityImages hasImgObj = (HasIdentityImages)objToProcess;
                        if( 0 < hasImgObj.getIdentityImages().size())
                        {
                            imgRef = (DORef)hasImgObj.getIdentityImages().get( 0 );
                        }
                    }
                    else if( objToProcess instanceof DisplayInfo )
                    {
                        imgRef = ((DisplayInfo)objToProcess).getIdentityImage();
                    }
                    else if( objToProcess instanceof DisplayObject )
                    {
                        imgRef = ((DisplayObject)objToProcess).getReference().getDisplayInfo().getIdentityImage();
                    }
                    else if( objToProcess instanceof DORef )
                    {
                        DORef objRef = (DORef)objToProcess;
                        imgRef = objRef.getDisplayInfo().getIdentityImage();
                        // When the display info has no identity image, an IDORef falls back to the
                        // identity image of its base display info.
                        if( null == imgRef && objRef instanceof IDORef )
                        {
                            imgRef = ((IDORef)objRef).getBaseDisplayInfo().getIdentityImage();
                        }
                        // When no identity image is found, the reference itself becomes the image
                        // reference, so a DORef value always yields an image entry.
                        imgRef = null != imgRef
                               ? imgRef
                               : objRef;
                    }
                    else if( objToProcess instanceof String )
                    {
                        // A string is wrapped as an identity image reference.
                        imgRef = new N4IdentityImageDORef( (String)objToProcess );
                    }
                    // Only the IdentityImage type derives an icon from the object, and only when
                    // no fallback icon is set. The Image type gets no icon here, so it can only
                    // receive the fallback below.
                    if( ImageListValueType.IdentityImage == type_p && null == m_fallbackIconID )
                    {
                        iconID = N4IconHelper.getIconIDForObject( objToProcess );
                    }
                    break;
                }
                case ObjectIcon:
                    iconID = N4IconHelper.getIconIDForObject( objToProcess );
                    break;
                case Icon:
                    if( objToProcess instanceof String )
                    {
                        iconID = (String)objToProcess;
                        // An icon string is kept only if N4IconMapping can resolve it; an unknown
                        // identifier is discarded. A value that is not a string gives no icon.
                        if( null == N4IconMapping.iconIdentifierToString( iconID, false ))
                        {
                            iconID = null;
                        }
                    }
            }

            // The fallback fills a missing icon for every type. Example: with type Icon, an
            // unknown string and fallback "f", the entry becomes {null, "f"}.
            iconID = null != iconID
                     ? iconID
                     : m_fallbackIconID;

            // Values that yield neither an image nor an icon are left out, so the entry count can
            // be smaller than the number of input values.
            if( null != imgRef || null != iconID )
            {
                m_imageIcons.add( new Object[] { imgRef, iconID } );
            }
        }
        // The view is registered only after the list is complete, so the inner view reads the new
        // entries.
        m_imageListView.setImageListValueImageAccess( this );
    }

    public void setFallbackIconID( String fallbackIconID )
    {
        m_fallbackIconID = fallbackIconID;
    }

    public N4TemplateFormattingClass getFormattingClass()
    {
        return m_formattingClass;
    }

    /**
     * N4ImageListValueImageAccess implementation
     */
    @Override
    public int getTotalImageCount( N4ImageListValueView view_p )
    {
        // Returns 0 before any values are set, so the inner view shows nothing.
        return null != m_imageIcons
             ? m_imageIcons.size()
             : 0;
    }

    /**
     * N4ImageListValueImageAccess implementation
     */
    @Override
    public N4ImageListValueImageView getImageAt( N4ImageListValueView view_p, int index_p )
    {
        // index_p must lie below getTotalImageCount. Each call builds a new image view from the
        // stored pair.
        if( null == m_imageIcons )
        {
            return null;
        }

        Object[] arr = m_imageIcons.get( index_p );
        N4ImageListValueImageView imageView = new N4ImageListValueImageView( getContext());
        imageView.setImageAndFallbackIcon( (DORef)arr[ 0 ], (String)arr[ 1 ] );
        return imageView;
    }

    /**
     * N4TemplateCellBaseContentAPI implementation
     */
    @Override
    public int getFixCellSizesContentWidth( final N4ViewOptions viewOptions_p, final N4TemplateGridInfo gridInfo_p )
    {
        // The grid supplies the content size config and unit width; the width depends only on
        // these and the current cell size.
        return N4TemplateCellAPIHelper.getContentCellFixSizesContentWidth( viewOptions_p
                                                                         , gridInfo_p.contentSizeCfg
                                                                         , m_cellSize
                                                                         , gridInfo_p.unitWidth
                                                                         );
    }

    /**
     * N4TemplateCellBaseContentAPI implementation
     */
    @Override
    public String getUIDLName()
    {
        return N4TemplateCellAPIHelper.getContentCellUIDLName( m_cellSize );
    }

    /**
     * N4TemplateCellBaseContentAPI implementation
     */
    @Override
    public void updateViewWithConfig( final N4ViewOptions viewOptions_p
                                    , final N4TemplateCellView cellView_p
                                    , final N4TemplateGridInfo gridInfo_p
                                    )
    {
        // Picks the image list cell style out of the grid's template style set and hands it to the
        // inherited updateConfig.
        updateConfig( gridInfo_p.getTemplateStyleSetConfig().get_ImageListCell());
    }

    /**
     * N4TemplateCellBaseContentAPI implementation
     */
    @Override
    public void setVerticalAlignment( N4TemplateVerticalAlignment vertAlignment_p )
    {
        if( m_vertAlignment != vertAlignment_p )
        {
            m_vertAlignment = vertAlignment_p;
        }
    }

    /**
     * N4TemplateCellBaseContentAPI implementation
     */
    @Override
    public N4TemplateVerticalAlignment getVerticalAlignment( boolean setAttribute_p )
    {
        return m_vertAlignment;
    }

    /**
     * N4TemplateCellBaseContentAPI implementation
     */
    @Override
    public void setCellSize( N4TemplateCellBaseContentAPI.CellSize cellSize_p )
    {
        // Only the preferred size feeds the width and UIDL name calculations here; the minimum and
        // maximum sizes are stored separately.
        if( m_cellSize != cellSize_p )
        {
            m_cellSize = cellSize_p;
        }
    }

    /**
     * N4TemplateCellBaseContentAPI implementation
     */
    @Override
    public N4TemplateCellBaseContentAPI.CellSize getCellSize()
    {
        return m_cellSize;
    }

    /**
     * N4TemplateCellBaseContentAPI implementation
     */
    @Override
    public void setMinCellSize( N4TemplateCellBaseContentAPI.CellSize minWidthCellSize )
    {
        if( m_minCellSize != minWidthCellSize )
        {
            m_minCellSize = minWidthCellSize;
        }
    }

    /**
     * N4TemplateCellBaseContentAPI implementation
     */
    @Override
    public N4TemplateCellBaseContentAPI.CellSize getMinCellSize()
    {
        return m_minCellSize;
    }

    /**
     * N4TemplateCellBaseContentAPI implementation
     */
    @Override
    public void setMaxCellSize( N4TemplateCellBaseContentAPI.CellSize maxWidthCellSize )
    {
        if( m_maxCellSize != maxWidthCellSize )
        {
            m_maxCellSize = maxWidthCellSize;
        }
    }

    /**
     * N4TemplateCellBaseContentAPI implementation
     */
    @Override
    public N4TemplateCellBaseContentAPI.CellSize getMaxCellSize()
    {
        return m_maxCellSize;
    }

    /**
     * N4TemplateCellBaseContentAPI implementation
     */
    @Override
    public int getBaseHeight( final N4ViewOptions viewOptions_p
                            , final N4TemplateCellView.TemplateType tType_p
                            , final N4ContentSizeConfig contentSizeCfg_p
                            , final int unitWidth_p
                            )
    {
        // The box config must be an N4TemplateImageListCellType or the cast throws. The height is
        // the scaled size of the thumbnail asset that the image list's image config names.
        N4TemplateImageListCellType boxCfg = (N4TemplateImageListCellType)getBoxConfig();
        N4assetSizeDefinition assetDef = N4ViewHelper.getThumbnailAssetSizeDefinition( viewOptions_p, boxCfg.get_ImageList().get_Image().get_thumbnailSize());
        return viewOptions_p.scale( assetDef.get_size());
    }

    /**
     * N4TemplateCellBaseContentAPI implementation
     */
    @Override
    public int getNaturalWidth( final N4ViewOptions viewOptions_p
                              , final N4TemplateCellView.TemplateType tType_p
                              , final TemplateSize templateSize_p
                              , final N4ContentSizeConfig contentSizeCfg_p
                              , final int unitWidth_p
                              , final int sibligsAutoWidth_p
                              , final int allCellsAutoWidth_p
                              )
    {
        // AUTO_SIZE templates get a natural width of 0. Every other template type gets the fixed
        // width that the helper derives from the cell size and unit width.
        return N4TemplateCellView.TemplateType.AUTO_SIZE != tType_p
               ? N4TemplateCellAPIHelper.getContentCellFixSizesContentWidth( viewOptions_p
                                                                           , contentSizeCfg_p
                                                                           , m_cellSize
                                                                           , unitWidth_p
                                                                           )
               : 0;
    }

    /**
     * N4TemplateCellBaseContentAPI implementation
     */
    @Override
    public boolean getNoOverflow()
    {
        return false;
    }

    /**
     * N4TemplateCellBaseContentAPI implementation
     */
    @Override
    public int getTemplateFontSize()
    {
        // Fixed value, this cell does not take its font size from a configuration
        return 2048;
    }

    /**
     * N4TemplateCellBaseContentAPI implementation
     */
    @Override
    public boolean isEmpty()
    {
        // The cell counts as empty only while this object feeds the inner view and holds no
        // entries. An empty input, or inputs that were all dropped, leave it empty.
        return m_imageListView.getImageListValueImageAccess() == this
            && (null == m_imageIcons
             || m_imageIcons.isEmpty());
    }

    /**
     * N4View.onUpdateStates(..)
     */
    @Override
    protected void onUpdateStates( N4BoxType boxType_p, N4States states_p )
    {
        // Each formatting class adds one state flag. A value not listed adds nothing.
        switch( m_formattingClass )
        {
            case ADDITIONAL:
                states_p.addState( 3298534883328L );
                break;
            case CONTEXT:
                states_p.addState( 4398046511104L );
                break;
            case PRIMARY:
                states_p.addState( 1099511627776L );
                break;
            case SECONDARY:
                states_p.addState( 2199023255552L );
                break;
            default:
                break;
        }

        // The base class runs after the state is added, so it sees the formatting state.
        super.onUpdateStates( boxType_p, states_p );
    }

    /**
     * N4View.onUpdateConfig(..)
     */
    @Override
    protected void onUpdateConfig( N4BoxType boxType_p )
    {
        // The box type must be the image list cell type. Its ImageList part goes to the inner view
        // before the base class applies the rest.
        N4TemplateImageListCellType imgListConfig = (N4TemplateImageListCellType)boxType_p;

        m_imageListView.updateConfig( imgListConfig.get_ImageList());
        super.onUpdateConfig( boxType_p );
    }
}
