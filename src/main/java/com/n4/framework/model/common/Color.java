/*
 * Holds a closed catalogue of 130 color constants, each pairing English display text with an
 * upper-case identifier that matches its field name. Class initialization builds the constants
 * first. It then builds an identifier array, an instance array in the same order, and a HashMap
 * from identifier to instance, so getInstance, getInstanceNames and getAllInstances all hand out
 * the same shared objects. Equality is by reference. Java serialization writes an
 * N4NamedInstanceNameResolver carrying the class and identifier in place of the object. Adding a
 * color means updating the constant, both arrays and the map together, because none of them is
 * derived from another.
 */
package com.n4.framework.model.common;

import com.n4.framework.model.N4NamedInstance;
import com.n4.framework.model.ValueObject;
import com.n4.framework.util.N4NamedInstanceNameResolver;

import java.util.HashMap;
import java.util.Map;

/**
 * The two fields declared here are final and set once in the constructor. A Color built through
 * the public constructor is absent from the arrays and the map. Because equality is by identity,
 * such a Color never equals a listed constant, even when its two strings match.
 */
public class Color extends ValueObject implements N4NamedInstance {

    /**
     * Fixed stream version identifier for Java serialization, used in place of one the runtime
     * would otherwise compute from the class shape.
     */
    private static final long serialVersionUID = 20180524114027442L;

    /**
     * Each constant passes its display text first and its identifier second. The identifier must
     * equal the field name and the matching map key below, because name() returns it and the
     * serialized form carries it. For example, ORANGE is stored under "ORANGE" and shows as
     * "orange".
     */
    public static final Color ORANGE = new Color( "orange" , "ORANGE" ) ;
    public static final Color MOTTLED_APRICOT = new Color( "mottled apricot" , "MOTTLED_APRICOT" ) ;
    public static final Color MOTTLED_ORANGE = new Color( "mottled orange" , "MOTTLED_ORANGE" ) ;
    public static final Color SALMON = new Color( "salmon" , "SALMON" ) ;
    public static final Color BURNT_ORANGE_DENIM = new Color( "burnt orange denim" , "BURNT_ORANGE_DENIM" ) ;
    public static final Color OLIVE = new Color( "olive" , "OLIVE" ) ;
    public static final Color KHAKI = new Color( "khaki" , "KHAKI" ) ;
    public static final Color MOTTLED_OLIVE = new Color( "mottled olive" , "MOTTLED_OLIVE" ) ;
    /**
     * Display text and identifier differ in more than case: "multi-coloured" uses a hyphen where
     * the identifier uses an underscore. Lookups must therefore use the identifier, never the
     * display text.
     */
    public static final Color MULTI_COLOURED = new Color( "multi-coloured" , "MULTI_COLOURED" ) ;
    public static final Color PURPLE = new Color( "purple" , "PURPLE" ) ;
    public static final Color BERRY = new Color( "berry" , "BERRY" ) ;
    public static final Color DARK_PURPLE = new Color( "dark purple" , "DARK_PURPLE" ) ;
    public static final Color MAUVE = new Color( "mauve" , "MAUVE" ) ;
    public static final Color MOTTLED_LILAC = new Color( "mottled lilac" , "MOTTLED_LILAC" ) ;
    public static final Color MOTTLED_PURPLE = new Color( "mottled purple" , "MOTTLED_PURPLE" ) ;
    public static final Color MOTTLED_BERRY = new Color( "mottled berry" , "MOTTLED_BERRY" ) ;
    public static final Color MOTTLED_DARK_PURPLE = new Color( "mottled dark purple" , "MOTTLED_DARK_PURPLE" ) ;
    public static final Color LIGHT_GREEN = new Color( "light green" , "LIGHT_GREEN" ) ;
    public static final Color GREEN = new Color( "green" , "GREEN" ) ;
    public static final Color DARK_GREEN = new Color( "dark green" , "DARK_GREEN" ) ;
    public static final Color FIR = new Color( "fir" , "FIR" ) ;
    public static final Color MINT = new Color( "mint" , "MINT" ) ;
    public static final Color NEON_YELLOW = new Color( "neon yellow" , "NEON_YELLOW" ) ;
    public static final Color MUSTARD_YELLOW = new Color( "mustard yellow" , "MUSTARD_YELLOW" ) ;
    public static final Color LIGHT_BROWN = new Color( "light brown" , "LIGHT_BROWN" ) ;
    public static final Color BROWN = new Color( "brown" , "BROWN" ) ;
    public static final Color DARK_BROWN = new Color( "dark brown" , "DARK_BROWN" ) ;
    public static final Color OCHRE = new Color( "ochre" , "OCHRE" ) ;
    public static final Color COGNAC = new Color( "cognac" , "COGNAC" ) ;
    public static final Color MOTTLED_LIGHT_BROWN = new Color( "mottled light brown" , "MOTTLED_LIGHT_BROWN" ) ;
    public static final Color MOTTLED_BROWN = new Color( "mottled brown" , "MOTTLED_BROWN" ) ;
    public static final Color MOTTLED_DARK_BROWN = new Color( "mottled dark brown" , "MOTTLED_DARK_BROWN" ) ;
    public static final Color MOTTLED_OCHRE = new Color( "mottled ochre" , "MOTTLED_OCHRE" ) ;
    public static final Color BRONZE = new Color( "bronze" , "BRONZE" ) ;
    public static final Color LIGHT_BLUE = new Color( "light blue" , "LIGHT_BLUE" ) ;
    public static final Color BLUE = new Color( "blue" , "BLUE" ) ;
    public static final Color DARK_BLUE = new Color( "dark blue" , "DARK_BLUE" ) ;
    public static final Color ROYAL_BLUE = new Color( "royal blue" , "ROYAL_BLUE" ) ;
    public static final Color BLUE_GREY = new Color( "blue-grey" , "BLUE_GREY" ) ;
    public static final Color MOTTLED_LIGHT_BLUE = new Color( "mottled light blue" , "MOTTLED_LIGHT_BLUE" ) ;
    public static final Color MOTTLED_BLUE = new Color( "mottled blue" , "MOTTLED_BLUE" ) ;
    public static final Color MOTTLED_DARK_BLUE = new Color( "mottled dark blue" , "MOTTLED_DARK_BLUE" ) ;
    public static final Color MOTTLED_ROYAL_BLUE = new Color( "mottled royal blue" , "MOTTLED_ROYAL_BLUE" ) ;
    /**
     * Display text can contain hyphens and spaces that the identifier writes as underscores, as in
     * "light-blue denim" and LIGHT_BLUE_DENIM. Nothing in the class computes one string from the
     * other, so both have to be written out for each new color.
     */
    public static final Color LIGHT_BLUE_DENIM = new Color( "light-blue denim" , "LIGHT_BLUE_DENIM" ) ;
    public static final Color DARK_BLUE_DENIM = new Color( "dark-blue denim" , "DARK_BLUE_DENIM" ) ;
    public static final Color STONE_BLUE = new Color( "stone blue" , "STONE_BLUE" ) ;
    public static final Color MOON_WASHED = new Color( "moon washed" , "MOON_WASHED" ) ;
    public static final Color NEON_BLUE = new Color( "neon blue" , "NEON_BLUE" ) ;
    public static final Color BLUE_DENIM = new Color( "blue denim" , "BLUE_DENIM" ) ;
    public static final Color RINSED = new Color( "rinsed" , "RINSED" ) ;
    public static final Color RAW_DENIM = new Color( "raw denim" , "RAW_DENIM" ) ;
    public static final Color WHITE_DENIM = new Color( "white denim" , "WHITE_DENIM" ) ;
    public static final Color SELVAGE_DENIM = new Color( "selvage denim" , "SELVAGE_DENIM" ) ;
    public static final Color BLEACHED_DENIM = new Color( "bleached denim" , "BLEACHED_DENIM" ) ;
    public static final Color METALLIC_BLUE = new Color( "metallic blue" , "METALLIC_BLUE" ) ;
    public static final Color BLUE_BLACK_DENIM = new Color( "blue-black denim" , "BLUE_BLACK_DENIM" ) ;
    public static final Color DYED_DENIM = new Color( "dyed denim" , "DYED_DENIM" ) ;
    public static final Color LASER_DENIM = new Color( "laser denim" , "LASER_DENIM" ) ;
    public static final Color DIRTY_DENIM = new Color( "dirty denim" , "DIRTY_DENIM" ) ;
    public static final Color COATED_DENIM = new Color( "coated denim" , "COATED_DENIM" ) ;
    public static final Color DESTROYED_DENIM = new Color( "destroyed denim" , "DESTROYED_DENIM" ) ;
    public static final Color BEIGE = new Color( "beige" , "BEIGE" ) ;
    public static final Color TAUPE = new Color( "taupe" , "TAUPE" ) ;
    public static final Color SAND = new Color( "sand" , "SAND" ) ;
    public static final Color CAMEL = new Color( "camel" , "CAMEL" ) ;
    public static final Color MOTTLED_BEIGE = new Color( "mottled beige" , "MOTTLED_BEIGE" ) ;
    public static final Color TAN = new Color( "tan" , "TAN" ) ;
    /**
     * An ordinary entry, reached only by the identifier "NOT_DEFINED". getInstance does not fall
     * back to it for an unknown name; it returns null instead.
     */
    public static final Color NOT_DEFINED = new Color( "not defined" , "NOT_DEFINED" ) ;
    public static final Color USED_DENIM = new Color( "used denim" , "USED_DENIM" ) ;
    public static final Color LILAC = new Color( "lilac" , "LILAC" ) ;
    public static final Color BLACK_DENIM = new Color( "black denim" , "BLACK_DENIM" ) ;
    public static final Color WHITE = new Color( "white" , "WHITE" ) ;
    public static final Color OFF_WHITE = new Color( "off-white" , "OFF_WHITE" ) ;
    public static final Color TRANSPARENT = new Color( "transparent" , "TRANSPARENT" ) ;
    public static final Color COLOURED_DENIM = new Color( "coloured denim" , "COLOURED_DENIM" ) ;
    public static final Color TURQUOISE = new Color( "turquoise" , "TURQUOISE" ) ;
    public static final Color MOTTLED_TURQUOISE = new Color( "mottled turquoise" , "MOTTLED_TURQUOISE" ) ;
    public static final Color SILVER = new Color( "silver" , "SILVER" ) ;
    public static final Color ANTHRACITE = new Color( "anthracite" , "ANTHRACITE" ) ;
    public static final Color BLACK = new Color( "black" , "BLACK" ) ;
    public static final Color MOTTLED_ANTHRACITE = new Color( "mottled anthracite" , "MOTTLED_ANTHRACITE" ) ;
    public static final Color MOTTLED_BLACK = new Color( "mottled black" , "MOTTLED_BLACK" ) ;
    public static final Color METALLIC_BLACK = new Color( "metallic black" , "METALLIC_BLACK" ) ;
    public static final Color LIGHT_RED = new Color( "light red" , "LIGHT_RED" ) ;
    public static final Color RED = new Color( "red" , "RED" ) ;
    public static final Color DARK_RED = new Color( "dark red" , "DARK_RED" ) ;
    public static final Color BORDEAUX = new Color( "bordeaux" , "BORDEAUX" ) ;
    public static final Color CORAL = new Color( "coral" , "CORAL" ) ;
    public static final Color MOTTLED_LIGHT_RED = new Color( "mottled light red" , "MOTTLED_LIGHT_RED" ) ;
    public static final Color MOTTLED_RED = new Color( "mottled red" , "MOTTLED_RED" ) ;
    public static final Color MOTTLED_DARK_RED = new Color( "mottled dark red" , "MOTTLED_DARK_RED" ) ;
    public static final Color MOTTLED_BORDEAUX = new Color( "mottled bordeaux" , "MOTTLED_BORDEAUX" ) ;
    public static final Color COPPER = new Color( "copper" , "COPPER" ) ;
    public static final Color METALLIC_RED = new Color( "metallic red" , "METALLIC_RED" ) ;
    public static final Color ROSE = new Color( "rose" , "ROSE" ) ;
    public static final Color PINK = new Color( "pink" , "PINK" ) ;
    public static final Color MOTTLED_ROSE = new Color( "mottled rose" , "MOTTLED_ROSE" ) ;
    public static final Color MOTTLED_PINK = new Color( "mottled pink" , "MOTTLED_PINK" ) ;
    public static final Color NEON_PINK = new Color( "neon pink" , "NEON_PINK" ) ;
    public static final Color NUDE = new Color( "nude" , "NUDE" ) ;
    public static final Color PETROL = new Color( "petrol" , "PETROL" ) ;
    public static final Color MOTTLED_TEAL = new Color( "mottled teal" , "MOTTLED_TEAL" ) ;
    public static final Color APRICOT = new Color( "apricot" , "APRICOT" ) ;
    public static final Color MOTTLED_LIGHT_GREEN = new Color( "mottled light green" , "MOTTLED_LIGHT_GREEN" ) ;
    public static final Color MOTTLED_GREEN = new Color( "mottled green" , "MOTTLED_GREEN" ) ;
    public static final Color MOTTLED_DARK_GREEN = new Color( "mottled dark green" , "MOTTLED_DARK_GREEN" ) ;
    public static final Color NEON_GREEN = new Color( "neon green" , "NEON_GREEN" ) ;
    public static final Color METALLIC_GREEN = new Color( "metallic green" , "METALLIC_GREEN" ) ;
    public static final Color LIGHT_GREY = new Color( "light grey" , "LIGHT_GREY" ) ;
    public static final Color GREY = new Color( "grey" , "GREY" ) ;
    public static final Color DARK_GREY = new Color( "dark grey" , "DARK_GREY" ) ;
    public static final Color STONE = new Color( "stone" , "STONE" ) ;
    public static final Color MOTTLED_LIGHT_GREY = new Color( "mottled light grey" , "MOTTLED_LIGHT_GREY" ) ;
    public static final Color MOTTLED_GREY = new Color( "mottled grey" , "MOTTLED_GREY" ) ;
    public static final Color MOTTLED_DARK_GREY = new Color( "mottled dark grey" , "MOTTLED_DARK_GREY" ) ;
    public static final Color GREY_DENIM = new Color( "grey denim" , "GREY_DENIM" ) ;
    public static final Color METALLIC_GREY = new Color( "metallic grey" , "METALLIC_GREY" ) ;
    public static final Color GUNMETAL = new Color( "gunmetal" , "GUNMETAL" ) ;
    public static final Color GOLD = new Color( "gold" , "GOLD" ) ;
    /**
     * Lookup matches whole keys, so "ROSE" returns ROSE and never this entry, even though this
     * identifier begins with the same word.
     */
    public static final Color ROSE_GOLD = new Color( "rose gold" , "ROSE_GOLD" ) ;
    public static final Color LIGHT_YELLOW = new Color( "light yellow" , "LIGHT_YELLOW" ) ;
    public static final Color YELLOW = new Color( "yellow" , "YELLOW" ) ;
    public static final Color DARK_YELLOW = new Color( "dark yellow" , "DARK_YELLOW" ) ;
    public static final Color MOTTLED_LIGHT_YELLOW = new Color( "mottled light yellow" , "MOTTLED_LIGHT_YELLOW" ) ;
    public static final Color MOTTLED_YELLOW = new Color( "mottled yellow" , "MOTTLED_YELLOW" ) ;
    public static final Color MOTTLED_DARK_YELLOW = new Color( "mottled dark yellow" , "MOTTLED_DARK_YELLOW" ) ;
    public static final Color CYAN = new Color( "cyan" , "CYAN" ) ;
    public static final Color LIGHT_CYAN = new Color( "light cyan" , "LIGHT_CYAN" ) ;
    public static final Color DARK_CYAN = new Color( "dark cyan" , "DARK_CYAN" ) ;
    /**
     * Last constant. Static fields initialize in textual order, so every constant must be declared
     * above the arrays and the map that reference it; otherwise those would capture null.
     */
    public static final Color LIGHT_PURPLE = new Color( "light purple" , "LIGHT_PURPLE" ) ;

    /**
     * Identifiers in the same order as s_allInstances, so index i of one names index i of the
     * other. Index 0 is "ORANGE" and ORANGE, and index 129 is "LIGHT_PURPLE" and LIGHT_PURPLE. The
     * list is kept by hand, so a name added here but not to the other array shifts every later
     * pairing.
     */
    private static final String[] s_instanceNames = {
       "ORANGE" , "MOTTLED_APRICOT" , "MOTTLED_ORANGE" , "SALMON" , "BURNT_ORANGE_DENIM" , "OLIVE" , "KHAKI" , "MOTTLED_OLIVE" , "MULTI_COLOURED" , "PURPLE" , "BERRY" , "DARK_PURPLE" , "MAUVE" , "MOTTLED_LILAC" , "MOTTLED_PURPLE" , "MOTTLED_BERRY" , "MOTTLED_DARK_PURPLE" , "LIGHT_GREEN" , "GREEN" , "DARK_GREEN" , "FIR" , "MINT" , "NEON_YELLOW" , "MUSTARD_YELLOW" , "LIGHT_BROWN" , "BROWN" , "DARK_BROWN" , "OCHRE" , "COGNAC" , "MOTTLED_LIGHT_BROWN" , "MOTTLED_BROWN" , "MOTTLED_DARK_BROWN" , "MOTTLED_OCHRE" , "BRONZE" , "LIGHT_BLUE" , "BLUE" , "DARK_BLUE" , "ROYAL_BLUE" , "BLUE_GREY" , "MOTTLED_LIGHT_BLUE" , "MOTTLED_BLUE" , "MOTTLED_DARK_BLUE" , "MOTTLED_ROYAL_BLUE" , "LIGHT_BLUE_DENIM" , "DARK_BLUE_DENIM" , "STONE_BLUE" , "MOON_WASHED" , "NEON_BLUE" , "BLUE_DENIM" , "RINSED" , "RAW_DENIM" , "WHITE_DENIM" , "SELVAGE_DENIM" , "BLEACHED_DENIM" , "METALLIC_BLUE" , "BLUE_BLACK_DENIM" , "DYED_DENIM" , "LASER_DENIM" , "DIRTY_DENIM" , "COATED_DENIM" , "DESTROYED_DENIM" , "BEIGE" , "TAUPE" , "SAND" , "CAMEL" , "MOTTLED_BEIGE" , "TAN" , "NOT_DEFINED" , "USED_DENIM" , "LILAC" , "BLACK_DENIM" , "WHITE" , "OFF_WHITE" , "TRANSPARENT" , "COLOURED_DENIM" , "TURQUOISE" , "MOTTLED_TURQUOISE" , "SILVER" , "ANTHRACITE" , "BLACK" , "MOTTLED_ANTHRACITE" , "MOTTLED_BLACK" , "METALLIC_BLACK" , "LIGHT_RED" , "RED" , "DARK_RED" , "BORDEAUX" , "CORAL" , "MOTTLED_LIGHT_RED" , "MOTTLED_RED" , "MOTTLED_DARK_RED" , "MOTTLED_BORDEAUX" , "COPPER" , "METALLIC_RED" , "ROSE" , "PINK" , "MOTTLED_ROSE" , "MOTTLED_PINK" , "NEON_PINK" , "NUDE" , "PETROL" , "MOTTLED_TEAL" , "APRICOT" , "MOTTLED_LIGHT_GREEN" , "MOTTLED_GREEN" , "MOTTLED_DARK_GREEN" , "NEON_GREEN" , "METALLIC_GREEN" , "LIGHT_GREY" , "GREY" , "DARK_GREY" , "STONE" , "MOTTLED_LIGHT_GREY" , "MOTTLED_GREY" , "MOTTLED_DARK_GREY" , "GREY_DENIM" , "METALLIC_GREY" , "GUNMETAL" , "GOLD" , "ROSE_GOLD" , "LIGHT_YELLOW" , "YELLOW" , "DARK_YELLOW" , "MOTTLED_LIGHT_YELLOW" , "MOTTLED_YELLOW" , "MOTTLED_DARK_YELLOW" , "CYAN" , "LIGHT_CYAN" , "DARK_CYAN" , "LIGHT_PURPLE" }
    ;
    /**
     * Declared after all constants so that, under textual-order static initialization, each slot
     * receives an already constructed object rather than null.
     */
    private static final Color[] s_allInstances = {
       ORANGE , MOTTLED_APRICOT , MOTTLED_ORANGE , SALMON , BURNT_ORANGE_DENIM , OLIVE , KHAKI , MOTTLED_OLIVE , MULTI_COLOURED , PURPLE , BERRY , DARK_PURPLE , MAUVE , MOTTLED_LILAC , MOTTLED_PURPLE , MOTTLED_BERRY , MOTTLED_DARK_PURPLE , LIGHT_GREEN , GREEN , DARK_GREEN , FIR , MINT , NEON_YELLOW , MUSTARD_YELLOW , LIGHT_BROWN , BROWN , DARK_BROWN , OCHRE , COGNAC , MOTTLED_LIGHT_BROWN , MOTTLED_BROWN , MOTTLED_DARK_BROWN , MOTTLED_OCHRE , BRONZE , LIGHT_BLUE , BLUE , DARK_BLUE , ROYAL_BLUE , BLUE_GREY , MOTTLED_LIGHT_BLUE , MOTTLED_BLUE , MOTTLED_DARK_BLUE , MOTTLED_ROYAL_BLUE , LIGHT_BLUE_DENIM , DARK_BLUE_DENIM , STONE_BLUE , MOON_WASHED , NEON_BLUE , BLUE_DENIM , RINSED , RAW_DENIM , WHITE_DENIM , SELVAGE_DENIM , BLEACHED_DENIM , METALLIC_BLUE , BLUE_BLACK_DENIM , DYED_DENIM , LASER_DENIM , DIRTY_DENIM , COATED_DENIM , DESTROYED_DENIM , BEIGE , TAUPE , SAND , CAMEL , MOTTLED_BEIGE , TAN , NOT_DEFINED , USED_DENIM , LILAC , BLACK_DENIM , WHITE , OFF_WHITE , TRANSPARENT , COLOURED_DENIM , TURQUOISE , MOTTLED_TURQUOISE , SILVER , ANTHRACITE , BLACK , MOTTLED_ANTHRACITE , MOTTLED_BLACK , METALLIC_BLACK , LIGHT_RED , RED , DARK_RED , BORDEAUX , CORAL , MOTTLED_LIGHT_RED , MOTTLED_RED , MOTTLED_DARK_RED , MOTTLED_BORDEAUX , COPPER , METALLIC_RED , ROSE , PINK , MOTTLED_ROSE , MOTTLED_PINK , NEON_PINK , NUDE , PETROL , MOTTLED_TEAL , APRICOT , MOTTLED_LIGHT_GREEN , MOTTLED_GREEN , MOTTLED_DARK_GREEN , NEON_GREEN , METALLIC_GREEN , LIGHT_GREY , GREY , DARK_GREY , STONE , MOTTLED_LIGHT_GREY , MOTTLED_GREY , MOTTLED_DARK_GREY , GREY_DENIM , METALLIC_GREY , GUNMETAL , GOLD , ROSE_GOLD , LIGHT_YELLOW , YELLOW , DARK_YELLOW , MOTTLED_LIGHT_YELLOW , MOTTLED_YELLOW , MOTTLED_DARK_YELLOW , CYAN , LIGHT_CYAN , DARK_CYAN , LIGHT_PURPLE }
    ;
    /**
     * Requests capacity 260 for 130 entries. HashMap rounds this up to a 512-slot table whose
     * resize threshold, at the default 0.75 load factor, is 384. Filling the map in the block
     * below therefore never triggers a rehash.
     */
    private static final Map<String,Color> s_nameToInstance = new HashMap<String, Color> ( 260 ) ;
    static {
       // Runs after the fields above, in textual order, so each put stores a non-null constant.
       // Keys are string literals typed separately from the name field. A typo would make
       // getInstance miss that color, and a repeated key would silently replace the earlier entry.
       // The map is private and written nowhere else, so its content is fixed once class
       // initialization ends.
       s_nameToInstance.put( "ORANGE", ORANGE ) ;
       s_nameToInstance.put( "MOTTLED_APRICOT", MOTTLED_APRICOT ) ;
       s_nameToInstance.put( "MOTTLED_ORANGE", MOTTLED_ORANGE ) ;
       s_nameToInstance.put( "SALMON", SALMON ) ;
       s_nameToInstance.put( "BURNT_ORANGE_DENIM", BURNT_ORANGE_DENIM ) ;
       s_nameToInstance.put( "OLIVE", OLIVE ) ;
       s_nameToInstance.put( "KHAKI", KHAKI ) ;
       s_nameToInstance.put( "MOTTLED_OLIVE", MOTTLED_OLIVE ) ;
       s_nameToInstance.put( "MULTI_COLOURED", MULTI_COLOURED ) ;
       s_nameToInstance.put( "PURPLE", PURPLE ) ;
       s_nameToInstance.put( "BERRY", BERRY ) ;
       s_nameToInstance.put( "DARK_PURPLE", DARK_PURPLE ) ;
       s_nameToInstance.put( "MAUVE", MAUVE ) ;
       s_nameToInstance.put( "MOTTLED_LILAC", MOTTLED_LILAC ) ;
       s_nameToInstance.put( "MOTTLED_PURPLE", MOTTLED_PURPLE ) ;
       s_nameToInstance.put( "MOTTLED_BERRY", MOTTLED_BERRY ) ;
       s_nameToInstance.put( "MOTTLED_DARK_PURPLE", MOTTLED_DARK_PURPLE ) ;
       s_nameToInstance.put( "LIGHT_GREEN", LIGHT_GREEN ) ;
       s_nameToInstance.put( "GREEN", GREEN ) ;
       s_nameToInstance.put( "DARK_GREEN", DARK_GREEN ) ;
       s_nameToInstance.put( "FIR", FIR ) ;
       s_nameToInstance.put( "MINT", MINT ) ;
       s_nameToInstance.put( "NEON_YELLOW", NEON_YELLOW ) ;
       s_nameToInstance.put( "MUSTARD_YELLOW", MUSTARD_YELLOW ) ;
       s_nameToInstance.put( "LIGHT_BROWN", LIGHT_BROWN ) ;
       s_nameToInstance.put( "BROWN", BROWN ) ;
       s_nameToInstance.put( "DARK_BROWN", DARK_BROWN ) ;
       s_nameToInstance.put( "OCHRE", OCHRE ) ;
       s_nameToInstance.put( "COGNAC", COGNAC ) ;
       s_nameToInstance.put( "MOTTLED_LIGHT_BROWN", MOTTLED_LIGHT_BROWN ) ;
       s_nameToInstance.put( "MOTTLED_BROWN", MOTTLED_BROWN ) ;
       s_nameToInstance.put( "MOTTLED_DARK_BROWN", MOTTLED_DARK_BROWN ) ;
       s_nameToInstance.put( "MOTTLED_OCHRE", MOTTLED_OCHRE ) ;
       s_nameToInstance.put( "BRONZE", BRONZE ) ;
       s_nameToInstance.put( "LIGHT_BLUE", LIGHT_BLUE ) ;
       s_nameToInstance.put( "BLUE", BLUE ) ;
       s_nameToInstance.put( "DARK_BLUE", DARK_BLUE ) ;
       s_nameToInstance.put( "ROYAL_BLUE", ROYAL_BLUE ) ;
       s_nameToInstance.put( "BLUE_GREY", BLUE_GREY ) ;
       s_nameToInstance.put( "MOTTLED_LIGHT_BLUE", MOTTLED_LIGHT_BLUE ) ;
       s_nameToInstance.put( "MOTTLED_BLUE", MOTTLED_BLUE ) ;
       s_nameToInstance.put( "MOTTLED_DARK_BLUE", MOTTLED_DARK_BLUE ) ;
       s_nameToInstance.put( "MOTTLED_ROYAL_BLUE", MOTTLED_ROYAL_BLUE ) ;
       s_nameToInstance.put( "LIGHT_BLUE_DENIM", LIGHT_BLUE_DENIM ) ;
       s_nameToInstance.put( "DARK_BLUE_DENIM", DARK_BLUE_DENIM ) ;
       s_nameToInstance.put( "STONE_BLUE", STONE_BLUE ) ;
       s_nameToInstance.put( "MOON_WASHED", MOON_WASHED ) ;
       s_nameToInstance.put( "NEON_BLUE", NEON_BLUE ) ;
       s_nameToInstance.put( "BLUE_DENIM", BLUE_DENIM ) ;
       s_nameToInstance.put( "RINSED", RINSED ) ;
       s_nameToInstance.put( "RAW_DENIM", RAW_DENIM ) ;
       s_nameToInstance.put( "WHITE_DENIM", WHITE_DENIM ) ;
       s_nameToInstance.put( "SELVAGE_DENIM", SELVAGE_DENIM ) ;
       s_nameToInstance.put( "BLEACHED_DENIM", BLEACHED_DENIM ) ;
       s_nameToInstance.put( "METALLIC_BLUE", METALLIC_BLUE ) ;
       s_nameToInstance.put( "BLUE_BLACK_DENIM", BLUE_BLACK_DENIM ) ;
       s_nameToInstance.put( "DYED_DENIM", DYED_DENIM ) ;
       s_nameToInstance.put( "LASER_DENIM", LASER_DENIM ) ;
       s_nameToInstance.put( "DIRTY_DENIM", DIRTY_DENIM ) ;
       s_nameToInstance.put( "COATED_DENIM", COATED_DENIM ) ;
       s_nameToInstance.put( "DESTROYED_DENIM", DESTROYED_DENIM ) ;
       s_nameToInstance.put( "BEIGE", BEIGE ) ;
       s_nameToInstance.put( "TAUPE", TAUPE ) ;
       s_nameToInstance.put( "SAND", SAND ) ;
       s_nameToInstance.put( "CAMEL", CAMEL ) ;
       s_nameToInstance.put( "MOTTLED_BEIGE", MOTTLED_BEIGE ) ;
       s_nameToInstance.put( "TAN", TAN ) ;
       s_nameToInstance.put( "NOT_DEFINED", NOT_DEFINED ) ;
       s_nameToInstance.put( "USED_DENIM", USED_DENIM ) ;
       s_nameToInstance.put( "LILAC", LILAC ) ;
       s_nameToInstance.put( "BLACK_DENIM", BLACK_DENIM ) ;
       s_nameToInstance.put( "WHITE", WHITE ) ;
       s_nameToInstance.put( "OFF_WHITE", OFF_WHITE ) ;
       s_nameToInstance.put( "TRANSPARENT", TRANSPARENT ) ;
       s_nameToInstance.put( "COLOURED_DENIM", COLOURED_DENIM ) ;
       s_nameToInstance.put( "TURQUOISE", TURQUOISE ) ;
       s_nameToInstance.put( "MOTTLED_TURQUOISE", MOTTLED_TURQUOISE ) ;
       s_nameToInstance.put( "SILVER", SILVER ) ;
       s_nameToInstance.put( "ANTHRACITE", ANTHRACITE ) ;
       s_nameToInstance.put( "BLACK", BLACK ) ;
       s_nameToInstance.put( "MOTTLED_ANTHRACITE", MOTTLED_ANTHRACITE ) ;
       s_nameToInstance.put( "MOTTLED_BLACK", MOTTLED_BLACK ) ;
       s_nameToInstance.put( "METALLIC_BLACK", METALLIC_BLACK ) ;
       s_nameToInstance.put( "LIGHT_RED", LIGHT_RED ) ;
       s_nameToInstance.put( "RED", RED ) ;
       s_nameToInstance.put( "DARK_RED", DARK_RED ) ;
       s_nameToInstance.put( "BORDEAUX", BORDEAUX ) ;
       s_nameToInstance.put( "CORAL", CORAL ) ;
       s_nameToInstance.put( "MOTTLED_LIGHT_RED", MOTTLED_LIGHT_RED ) ;
       s_nameToInstance.put( "MOTTLED_RED", MOTTLED_RED ) ;
       s_nameToInstance.put( "MOTTLED_DARK_RED", MOTTLED_DARK_RED ) ;
       s_nameToInstance.put( "MOTTLED_BORDEAUX", MOTTLED_BORDEAUX ) ;
       s_nameToInstance.put( "COPPER", COPPER ) ;
       s_nameToInstance.put( "METALLIC_RED", METALLIC_RED ) ;
       s_nameToInstance.put( "ROSE", ROSE ) ;
       s_nameToInstance.put( "PINK", PINK ) ;
       s_nameToInstance.put( "MOTTLED_ROSE", MOTTLED_ROSE ) ;
       s_nameToInstance.put( "MOTTLED_PINK", MOTTLED_PINK ) ;
       s_nameToInstance.put( "NEON_PINK", NEON_PINK ) ;
       s_nameToInstance.put( "NUDE", NUDE ) ;
       s_nameToInstance.put( "PETROL", PETROL ) ;
       s_nameToInstance.put( "MOTTLED_TEAL", MOTTLED_TEAL ) ;
       s_nameToInstance.put( "APRICOT", APRICOT ) ;
       s_nameToInstance.put( "MOTTLED_LIGHT_GREEN", MOTTLED_LIGHT_GREEN ) ;
       s_nameToInstance.put( "MOTTLED_GREEN", MOTTLED_GREEN ) ;
       s_nameToInstance.put( "MOTTLED_DARK_GREEN", MOTTLED_DARK_GREEN ) ;
       s_nameToInstance.put( "NEON_GREEN", NEON_GREEN ) ;
       s_nameToInstance.put( "METALLIC_GREEN", METALLIC_GREEN ) ;
       s_nameToInstance.put( "LIGHT_GREY", LIGHT_GREY ) ;
       s_nameToInstance.put( "GREY", GREY ) ;
       s_nameToInstance.put( "DARK_GREY", DARK_GREY ) ;
       s_nameToInstance.put( "STONE", STONE ) ;
       s_nameToInstance.put( "MOTTLED_LIGHT_GREY", MOTTLED_LIGHT_GREY ) ;
       s_nameToInstance.put( "MOTTLED_GREY", MOTTLED_GREY ) ;
       s_nameToInstance.put( "MOTTLED_DARK_GREY", MOTTLED_DARK_GREY ) ;
       s_nameToInstance.put( "GREY_DENIM", GREY_DENIM ) ;
       s_nameToInstance.put( "METALLIC_GREY", METALLIC_GREY ) ;
       s_nameToInstance.put( "GUNMETAL", GUNMETAL ) ;
       s_nameToInstance.put( "GOLD", GOLD ) ;
       s_nameToInstance.put( "ROSE_GOLD", ROSE_GOLD ) ;
       s_nameToInstance.put( "LIGHT_YELLOW", LIGHT_YELLOW ) ;
       s_nameToInstance.put( "YELLOW", YELLOW ) ;
       s_nameToInstance.put( "DARK_YELLOW", DARK_YELLOW ) ;
       s_nameToInstance.put( "MOTTLED_LIGHT_YELLOW", MOTTLED_LIGHT_YELLOW ) ;
       s_nameToInstance.put( "MOTTLED_YELLOW", MOTTLED_YELLOW ) ;
       s_nameToInstance.put( "MOTTLED_DARK_YELLOW", MOTTLED_DARK_YELLOW ) ;
       s_nameToInstance.put( "CYAN", CYAN ) ;
       s_nameToInstance.put( "LIGHT_CYAN", LIGHT_CYAN ) ;
       s_nameToInstance.put( "DARK_CYAN", DARK_CYAN ) ;
       s_nameToInstance.put( "LIGHT_PURPLE", LIGHT_PURPLE ) ;
    }

    /**
     * Human-readable text such as "dark-blue denim". It plays no part in lookup, equality or the
     * serialized replacement, which use only the identifier.
     */
    public final String englishTranslation;
    /**
     * Identifier returned by name() and passed to the serialized replacement. It matches the map
     * key by convention only, since the map keys are separate literals; a mismatch would not be
     * detected anywhere in this class.
     */
    public final String name;

    /**
     * Stores both strings as given, with no check for null, blank or duplicate identifiers. An
     * instance created here is not registered, so getInstance and getAllInstances never return it.
     */
    public Color(final String englishTranslation, final String name) {
        this.englishTranslation = englishTranslation;
        this.name = name;
    }

    /**
     * Plain HashMap lookup, exact and case-sensitive: "ORANGE" returns ORANGE, while "orange" or
     * "Orange" returns null. A null argument also returns null, because no null key is ever
     * stored. Callers must handle the null result themselves; no default such as NOT_DEFINED is
     * substituted.
     */
    public static Color getInstance(String instanceName) {
        return s_nameToInstance.get(instanceName);
    }

    /**
     * Returns the shared array itself, not a copy. Callers must not write to it, since a change
     * would be seen by every later caller and would break the index pairing with getAllInstances.
     */
    public static String[] getInstanceNames() {
        return s_instanceNames;
    }

    /**
     * Returns the same shared array on every call, in declaration order starting with ORANGE.
     * Writing into it changes what all later callers of this method see, while s_nameToInstance
     * and the constants themselves stay as they were.
     */
    public static Color[] getAllInstances() {
        return s_allInstances;
    }

    /**
     * Java serialization calls this before writing, so the stream holds an
     * N4NamedInstanceNameResolver built from the runtime class and identifier, not this object's
     * fields. englishTranslation is therefore not written. What a reader gets back depends on what
     * that resolver produces from the class and name.
     */
    private Object writeReplace() {
        return new N4NamedInstanceNameResolver( getClass(), name());
    }

    /**
     * Returns the identifier, not the display text: BLUE_GREY gives "BLUE_GREY", while its
     * englishTranslation is "blue-grey".
     */
    @Override
    public String name() {
        return name;
    }

    /**
     * Compares by reference only. Two Colors built with the same two strings are not loosely
     * equal, and null or a non-Color argument gives false.
     */
    @Override
    public boolean looseEquals(Object o) {
        return this == o;
    }

    /**
     * Uses the same identity test as looseEquals, so the loose and strict forms never disagree for
     * this class.
     */
    @Override
    public boolean strictEquals(Object o) {
        return this == o;
    }
}
