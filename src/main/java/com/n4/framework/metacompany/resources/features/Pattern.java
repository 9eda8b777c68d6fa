package com.n4.framework.metacompany.resources.features;

import com.n4.framework.model.N4NamedInstance;
import com.n4.framework.model.ValueObject;
import com.n4.framework.util.N4NamedInstanceNameResolver;

import java.util.HashMap;
import java.util.Map;

/**
 * A pattern
 */
public class Pattern extends ValueObject implements N4NamedInstance
{
    /**
     * Fixed set of named instances used like an enum. Both loose and strict equality are identity,
     * so only the shared constants below stand for a given pattern.
     */
    private static final long serialVersionUID = 20180524114027241L;

    // ///////////////////////////////////////////////////////////////////////////////////////////
    // Static construction part

    public static final Pattern ANIMAL_PRINT = new Pattern( "Animal print", "ANIMAL_PRINT" );

    public static final Pattern STRIPED = new Pattern( "Striped", "STRIPED" );

    public static final Pattern COLOURED = new Pattern( "Coloured", "COLOURED" );

    public static final Pattern POLKA_DOT = new Pattern( "Polka dot", "POLKA_DOT" );

    public static final Pattern FLORAL = new Pattern( "Floral", "FLORAL" );

    public static final Pattern CHECKED = new Pattern( "Checked", "CHECKED" );

    public static final Pattern PAISLEY = new Pattern( "Paisley", "PAISLEY" );

    public static final Pattern PLAIN = new Pattern( "plain", "PLAIN" );

    public static final Pattern PRINT = new Pattern( "Print", "PRINT" );

    public static final Pattern BURNOUT = new Pattern( "Burnout", "BURNOUT" );

    public static final Pattern HERRINGBONE = new Pattern( "Herringbone", "HERRINGBONE" );

    public static final Pattern CAMOUFLAGE = new Pattern( "Camouflage", "CAMOUFLAGE" );

    public static final Pattern MOTTLED = new Pattern( "Mottled", "MOTTLED" );

    public static final Pattern PINSTRIPED = new Pattern( "Pinstriped", "PINSTRIPED" );

    public static final Pattern OMBRE = new Pattern( "Ombre", "OMBRE" );

    public static final Pattern PHOTO_PRINT = new Pattern( "Photo print", "PHOTO_PRINT" );

    // ///////////////////////////////////////////////////////////////////////////////////////////
    // Static part

    private static final String[] s_instanceNames = { "ANIMAL_PRINT", "STRIPED", "COLOURED", "POLKA_DOT", "FLORAL", "CHECKED",
            "PAISLEY", "PLAIN", "PRINT", "BURNOUT", "HERRINGBONE", "CAMOUFLAGE", "MOTTLED", "PINSTRIPED", "OMBRE",
            "PHOTO_PRINT" };


    /**
     * This array must list the same instances as s_instanceNames, in the same order. Each name
     * must also be put into s_nameToInstance below, so a new constant needs all three updated. It
     * reads the constants above, so they must stay declared before it.
     */
    private static final Pattern[] s_allInstances = { Pattern.ANIMAL_PRINT, Pattern.STRIPED, Pattern.COLOURED,
            Pattern.POLKA_DOT, Pattern.FLORAL, Pattern.CHECKED, Pattern.PAISLEY, Pattern.PLAIN, Pattern.PRINT,
            Pattern.BURNOUT, Pattern.HERRINGBONE, Pattern.CAMOUFLAGE, Pattern.MOTTLED, Pattern.PINSTRIPED, Pattern.OMBRE,
            Pattern.PHOTO_PRINT };

    /**
     * With HashMap's default load factor of 0.75, a capacity of 32 gives a resize threshold of 24.
     * The 16 entries therefore go in without rehashing.
     */
    private static final Map<String, Pattern> s_nameToInstance = new HashMap<String, Pattern>( 32 );
    
    /**
     * Static initializers run in textual order, so the constants above are already set when this
     * block runs. Moving them below this block would put null values into the map.
     */
    static
    {
        s_nameToInstance.put( "ANIMAL_PRINT", Pattern.ANIMAL_PRINT );
        s_nameToInstance.put( "STRIPED", Pattern.STRIPED );
        s_nameToInstance.put( "COLOURED", Pattern.COLOURED );
        s_nameToInstance.put( "POLKA_DOT", Pattern.POLKA_DOT );
        s_nameToInstance.put( "FLORAL",Pattern.FLORAL );
        s_nameToInstance.put( "CHECKED", Pattern.CHECKED );
        s_nameToInstance.put( "PAISLEY",Pattern.PAISLEY );
        s_nameToInstance.put( "PLAIN", Pattern.PLAIN );
        s_nameToInstance.put( "PRINT", Pattern.PRINT );
        s_nameToInstance.put( "BURNOUT", Pattern.BURNOUT );
        s_nameToInstance.put( "HERRINGBONE", Pattern.HERRINGBONE );
        s_nameToInstance.put( "CAMOUFLAGE", Pattern.CAMOUFLAGE );
        s_nameToInstance.put( "MOTTLED", Pattern.MOTTLED );
        s_nameToInstance.put( "PINSTRIPED", Pattern.PINSTRIPED );
        s_nameToInstance.put( "OMBRE", Pattern.OMBRE );
        s_nameToInstance.put( "PHOTO_PRINT", Pattern.PHOTO_PRINT );
    }


    /**
     * Returns the instance of {@link Pattern} with name <code>name</code>.
     * <p/>
     * In the following code example the variable <code>instance</code> has a reference to {@link #FLORAL}, because the element {@link #FLORAL} has
     * <code>FLORAL</code> as its name.
     * 
     * <pre>
     * Pattern instance = Pattern.getInstance( &quot;FLORAL&quot; );
     * </pre>
     * 
     * </p>
     * 
     * @param name is the name of the instance to be returned.
     * @return the instance whose name is <code>name</code>. Return value is <code>null</code> if <code>name</code> is unknown.
     */
    public static Pattern getInstance( String name )
    {
        // The lookup is exact and case-sensitive: "FLORAL" finds FLORAL, but "Floral" returns
        // null. A null name also returns null, because no null key is stored.
        return s_nameToInstance.get( name );
    }

    /**
     * Returns a list of instance names defined by this {@link Pattern} class. The names are {@link Pattern#name()}s of all the existing instances of
     * the enum.
     * <p/>
     * <b>Note:</b> When defining new instances, they have to be added in the list <code>s_instanceNames</code>.
     * 
     * @return A list of instance names.
     */
    public static String[] getInstanceNames()
    {
        // This returns the shared array itself, not a copy.
        return s_instanceNames;
    }

    /** Returns a list of all static instances of {@link Pattern}. */
    public static Pattern[] getAllInstances()
    {
        // This returns the shared array itself, not a copy.
        return s_allInstances;
    }

    // ///////////////////////////////////////////////////////////////////////////////////////////
    // Instance part

    /**
     * The english translation of the enumeration element.
     */
    public final String englishTranslation;

    /**
     * The name of the enumeration element.
     */
    public final String name;

    /**
     * Creates an instance with the given english translation and name.
     */
    public Pattern( final String anEnglishTranslation, final String aName )
    {
        // The constructor is public, but an instance built here is not in the lookup map or the
        // arrays. Because equality is identity, it never equals the constant with the same name.
        englishTranslation = anEnglishTranslation;
        name = aName;
    }

    private Object writeReplace()
    {
        // Java serialization writes this resolver in place of the Pattern, so the stream carries
        // only the class and the name.
        return new N4NamedInstanceNameResolver( getClass(), name() );
    }
    

    // ///////////////////////////////////////////////////////////////////////////////////////////
    // Implementation of N4NamedInstance

    @Override
    public String name()
    {
        return name;
    }

    // ///////////////////////////////////////////////////////////////////////////////////////////
    // Implementation of N4Object

    @Override
    public boolean looseEquals( Object another )
    {
        // Loose and strict equality are both identity and always give the same result.
        return this == another;
    }


    @Override
    public boolean strictEquals( Object another )
    {
        return this == another;
    }
}
