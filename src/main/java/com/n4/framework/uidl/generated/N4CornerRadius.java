package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceFile;
import com.n4.framework.uidl.N4UIDLResourceStrandardProperty;
import com.n4.framework.util.BinaryReaderWriter;

/**
    A Corner radius attribute for its parent. A corner radius value is held for every corner of
    the control the radius is attached to, so each corner can have its own radius value.
    The values are provided in pixels.
     */

public final class N4CornerRadius extends N4UIDLResourceStrandardProperty
{
    /** An empty corner radius with zero pixels values. */
    public static final N4CornerRadius CORNER_RADIUS_EMPTY = new N4CornerRadius();
    
    /** The radius of the top left corner in pixels. */
    private int m_top_left;
    
    /** The radius of the top right corner in pixels. */
    private int m_top_right;
    
    /** The radius of the bottom left corner in pixels. */
    private int m_bottom_left;
    
    /** The radius of the bottom right corner in pixels. */
    private int m_bottom_right;
    
    /** Returns the radius of the top left corner in pixels. */
    public final int getTopLeft()
    {
        return m_top_left;
    }
    
    /** Returns the radius of the top right corner in pixels. */
    public final int getTopRight()
    {
        return m_top_right;
    }
    
    /** Returns the radius of the bottom left corner in pixels. */
    public final int getBottomLeft()
    {
        return m_bottom_left;
    }
    
    /** Returns the radius of the bottom right corner in pixels. */
    public final int getBottomRight()
    {
        return m_bottom_right;
    }
    
    /**
     * Fields start at zero, so the shared empty instance keeps zero radii unless it is filled.
     */
    @Override
    public void readData(N4ResourceFile resourceFile, BinaryReaderWriter reader) throws N4ResourceException
    {
        // the shared empty instance is never filled from a file.
        if (this == CORNER_RADIUS_EMPTY)
            return;
        
        // read four corner radius values of type pixel from file.
        m_top_left = readPixelValue(resourceFile,reader);
        // The four values are read in a fixed order: top left, top right, bottom left, bottom
        // right. Reordering these lines would assign values to the wrong corners.
        m_top_right = readPixelValue(resourceFile,reader);
        m_bottom_left = readPixelValue(resourceFile,reader);
        m_bottom_right = readPixelValue(resourceFile,reader);
    }
    
    /**
     * A null argument fails instanceof and yields false. Because the class is final, the
     * instanceof check keeps equals symmetric.
     */
    @Override
    public boolean equals(Object obj)
    {
        // same object.
        if (this == obj)
            return true;
        
        // any other type but a corner radius is not equal.
        if (!(obj instanceof N4CornerRadius))
            return false;
        
        // get the corner radius values from the parameter object.
        N4CornerRadius cr = (N4CornerRadius) obj;
        
        // compare the values of both objects.
        return m_top_left == cr.m_top_left && m_top_right == cr.m_top_right && m_bottom_left == cr.m_bottom_left &&
               m_bottom_right == cr.m_bottom_right;
    }
    
    @Override
    public int hashCode()
    {
        int result = m_top_left;
        result = 31 * result + m_top_right;
        result = 31 * result + m_bottom_left;
        result = 31 * result + m_bottom_right;
        return result;
    }
    
    @Override
    public String toString()
    {
        // For example, createFromValues(4, 4, 0, 0) gives "corner{top_left=4, top_right=4,
        // bottom_left=0, bottom_right=0}".
        return "corner{" + "top_left=" + m_top_left + ", top_right=" + m_top_right + ", bottom_left=" + m_bottom_left +
               ", bottom_right=" + m_bottom_right + '}';
    }
    
    /**
        Returns a new radius object with the specified corner radius values.
        Param "topLeft": The top left corner radius in pixels.
        Param "topRight": The top right corner radius in pixels.
        Param "bottomLeft": The bottom left corner radius in pixels.
        Param "bottomRight": The bottom right corner radius in pixels.
        
     */
    public static final N4CornerRadius createFromValues(int topLeft, int topRight, int bottomLeft, int bottomRight)
    {
        // create a new instance of a corner radius.
        N4CornerRadius cr = new N4CornerRadius();
        
        // set the various corner radius values for the new radius.
        cr.m_top_left = topLeft;
        // No range check is applied, so negative values are stored as given. Each call returns a
        // new instance, even for four zeros, and such an instance equals CORNER_RADIUS_EMPTY.
        cr.m_top_right = topRight;
        cr.m_bottom_left = bottomLeft;
        cr.m_bottom_right = bottomRight;
        
        // return the modified new instance.
        return cr;
    }
    
    @Override
    public String getUIDLName()
    {
        // The UIDL name starts with a lower-case letter, like the other property names.
        return "cornerRadius";
    }
    
}
