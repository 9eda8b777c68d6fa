/*
 * Defines a fixed catalogue of material values as shared constants, each pairing a readable label
 * with an upper-case identifier string. While the class loads, three lookups are built from those
 * constants: a name array, an instance array, and a name-to-instance map filled by the static
 * block. getInstance, getInstanceNames and getAllInstances only read these structures and never
 * change them. Serialization goes through writeReplace, which puts a resolver object holding the
 * class and identifier into the stream in place of the instance. Both equality checks compare
 * identity, so two Material objects match only if they are the same object.
 */
package com.n4.framework.metacompany.resources.features;

import com.n4.framework.model.N4NamedInstance;
import com.n4.framework.model.ValueObject;
import com.n4.framework.util.N4NamedInstanceNameResolver;

import java.util.HashMap;
import java.util.Map;

public class Material extends ValueObject implements N4NamedInstance {

	/**
	 * Fixes the serialization stream version, so compatibility does not rest on the id the JVM
	 * would otherwise compute from the class shape.
	 */
	private static final long serialVersionUID = 20180524114027227L;

	/**
	 * Each constant passes the label first and the identifier second, and the identifier is
	 * spelled like the field name (here "PATENT_LEATHER"). The identifier, not the label, is the
	 * key getInstance looks up, so a new constant must also be added to the two arrays and the map
	 * below.
	 */
	public static final Material PATENT_LEATHER = new Material("patent leather", "PATENT_LEATHER");

	public static final Material NUBUCK = new Material("nubuck", "NUBUCK");

	public static final Material SUEDE_LEATHER = new Material("suede leather", "SUEDE_LEATHER");

	public static final Material SMOOTH_LEATHER = new Material("smooth leather", "SMOOTH_LEATHER");

	public static final Material LEATHER = new Material("leather", "LEATHER");

	public static final Material LEATHER_MIX = new Material("leather mix", "LEATHER_MIX");

	/**
	 * The label may hold characters such as "&" that the identifier cannot, so the identifier
	 * spells them out as AND.
	 */
	public static final Material LEATHER_AND_TEXTILE_MIX = new Material("leather & textile mix",
			"LEATHER_AND_TEXTILE_MIX");

	public static final Material LEATHER_AND_SYNTHETIC_MIX = new Material("leather & synthetic mix",
			"LEATHER_AND_SYNTHETIC_MIX");

	public static final Material SYNTHETIC_LEATHER = new Material("synthetic leather", "SYNTHETIC_LEATHER");

	public static final Material SYNTHETIC_PATENT_LEATHER = new Material("synthetic patent leather",
			"SYNTHETIC_PATENT_LEATHER");

	public static final Material NAPPA_LEATHER = new Material("nappa leather", "NAPPA_LEATHER");

	public static final Material LAMBSKIN = new Material("lambskin", "LAMBSKIN");

	public static final Material COWHIDE = new Material("cowhide", "COWHIDE");

	public static final Material CALFSKIN = new Material("calfskin", "CALFSKIN");

	public static final Material GOATSKIN = new Material("goatskin", "GOATSKIN");

	public static final Material TEXTILE = new Material("textile", "TEXTILE");

	public static final Material TEXTILE_MIX = new Material("textile mix", "TEXTILE_MIX");

	public static final Material TEXTILE_AND_SYNTHETIC_MIX = new Material("textile & synthetic mix",
			"TEXTILE_AND_SYNTHETIC_MIX");

	public static final Material TEXTILE_AND_LEATHER_MIX = new Material("textile & leather mix",
			"TEXTILE_AND_LEATHER_MIX");

	public static final Material SYNTHETIC = new Material("synthetic", "SYNTHETIC");

	public static final Material COTTON = new Material("cotton", "COTTON");

	public static final Material VISCOSE = new Material("viscose", "VISCOSE");

	public static final Material WOOL = new Material("wool", "WOOL");

	public static final Material POLYESTER = new Material("polyester", "POLYESTER");

	public static final Material MODAL = new Material("modal", "MODAL");

	public static final Material SILK = new Material("silk", "SILK");

	/**
	 * Identifiers may contain a double underscore, and lookup matches it exactly, so "LINEN_FLAX"
	 * with one underscore is not found.
	 */
	public static final Material LINEN__FLAX = new Material("linen (flax)", "LINEN__FLAX");

	public static final Material MOHAIR = new Material("mohair", "MOHAIR");

	public static final Material CASHMERE = new Material("cashmere", "CASHMERE");

	public static final Material LYOCELL = new Material("lyocell", "LYOCELL");

	public static final Material CUPRO = new Material("cupro", "CUPRO");

	public static final Material ACETATE = new Material("acetate", "ACETATE");

	public static final Material KAPOK = new Material("kapok", "KAPOK");

	public static final Material HEMP = new Material("hemp", "HEMP");

	public static final Material JUTE = new Material("jute", "JUTE");

	public static final Material RAMIE = new Material("ramie", "RAMIE");

	public static final Material SISAL = new Material("sisal", "SISAL");

	public static final Material ALPACA = new Material("alpaca", "ALPACA");

	public static final Material LLAMA = new Material("llama", "LLAMA");

	public static final Material VICUNA = new Material("vicuna", "VICUNA");

	public static final Material GUANACO = new Material("guanaco", "GUANACO");

	public static final Material CAMEL_HAIR = new Material("camel hair", "CAMEL_HAIR");

	public static final Material RABBIT_HAIR = new Material("rabbit hair", "RABBIT_HAIR");

	public static final Material ANGORA = new Material("angora", "ANGORA");

	public static final Material CASHGORA = new Material("cashgora", "CASHGORA");

	public static final Material YAK = new Material("yak", "YAK");

	public static final Material CALF_HAIR = new Material("calf hair", "CALF_HAIR");

	public static final Material HORSEHAIR = new Material("horsehair", "HORSEHAIR");

	public static final Material GOAT_HAIR = new Material("goat hair", "GOAT_HAIR");

	public static final Material ELASTANE = new Material("elastane", "ELASTANE");

	public static final Material ACRYLIC = new Material("acrylic", "ACRYLIC");

	public static final Material POLYAMIDE = new Material("polyamide", "POLYAMIDE");

	public static final Material POLYETHYLENE = new Material("polyethylene", "POLYETHYLENE");

	public static final Material MICROFIBER = new Material("microfiber", "MICROFIBER");

	public static final Material MERINO_WOOL = new Material("merino wool", "MERINO_WOOL");

	public static final Material POLYVINYL_CHLORIDE = new Material("polyvinyl chloride", "POLYVINYL_CHLORIDE");

	public static final Material POLYURETHANE = new Material("polyurethane", "POLYURETHANE");

	public static final Material NYLON = new Material("nylon", "NYLON");

	public static final Material TENCEL = new Material("tencel", "TENCEL");

	public static final Material LUREX = new Material("lurex", "LUREX");

	/**
	 * A catch-all value held like any other constant, with no special handling anywhere in this
	 * class.
	 */
	public static final Material OTHERS = new Material("others", "OTHERS");

	public static final Material FUR = new Material("fur", "FUR");

	public static final Material LAMB_FUR = new Material("lamb fur", "LAMB_FUR");

	public static final Material FAUX_FUR = new Material("faux fur", "FAUX_FUR");

	public static final Material NATURAL_MATERIAL__STRAW_AND_BAST_FIBRE = new Material(
			"natural material (straw and bast fibre)", "NATURAL_MATERIAL__STRAW_AND_BAST_FIBRE");

	public static final Material SYNTHETIC_RUBBER = new Material("synthetic rubber", "SYNTHETIC_RUBBER");

	public static final Material NATURAL_RUBBER = new Material("natural rubber", "NATURAL_RUBBER");

	public static final Material GLASS = new Material("glass", "GLASS");

	public static final Material METALLIC = new Material("metallic", "METALLIC");

	public static final Material SILVER = new Material("silver", "SILVER");

	public static final Material GOLD = new Material("gold", "GOLD");

	public static final Material STERLING_SILVER = new Material("sterling silver", "STERLING_SILVER");

	public static final Material TITANIUM = new Material("titanium", "TITANIUM");

	public static final Material CARBON = new Material("carbon", "CARBON");

	public static final Material STRAW = new Material("straw", "STRAW");

	public static final Material GEL = new Material("gel", "GEL");

	public static final Material WOOD = new Material("wood", "WOOD");

	public static final Material BEECH_WOOD = new Material("beech wood", "BEECH_WOOD");

	public static final Material CEDAR_WOOD = new Material("cedar wood", "CEDAR_WOOD");

	public static final Material FOAM_RUBBER = new Material("foam rubber", "FOAM_RUBBER");

	public static final Material STEEL = new Material("steel", "STEEL");

	public static final Material ALUMINIUM = new Material("aluminium", "ALUMINIUM");

	public static final Material FELT = new Material("felt", "FELT");

	public static final Material COPPER = new Material("copper", "COPPER");

	public static final Material PLASTIC = new Material("plastic", "PLASTIC");

	public static final Material SILVER_PLATED_STAINLESS_STEEL = new Material("silver-plated stainless steel",
			"SILVER_PLATED_STAINLESS_STEEL");

	public static final Material GOLD_PLATED_METAL = new Material("gold-plated metal", "GOLD_PLATED_METAL");

	public static final Material SILVER_PLATED_COPPER = new Material("silver-plated copper", "SILVER_PLATED_COPPER");

	public static final Material GOLD_PLATED_COPPER = new Material("gold-plated copper", "GOLD_PLATED_COPPER");

	public static final Material GOLD_PLATED_STERLING_SILVER = new Material("gold-plated sterling silver",
			"GOLD_PLATED_STERLING_SILVER");

	public static final Material GOLD_PLATED_STAINLESS_STEEL = new Material("gold-plated stainless steel",
			"GOLD_PLATED_STAINLESS_STEEL");

	public static final Material STAINLESS_STEEL = new Material("stainless steel", "STAINLESS_STEEL");

	public static final Material SILICONE = new Material("silicone", "SILICONE");

	public static final Material ROSE_GOLD = new Material("rose gold", "ROSE_GOLD");

	public static final Material SYNTHETIC_RESIN = new Material("synthetic resin", "SYNTHETIC_RESIN");

	public static final Material WHITE_GOLD = new Material("white gold", "WHITE_GOLD");

	public static final Material CERAMIC = new Material("ceramic", "CERAMIC");

	public static final Material ACRYLIC_CRYSTAL = new Material("acrylic crystal", "ACRYLIC_CRYSTAL");

	public static final Material MINERAL_CRYSTAL = new Material("mineral crystal", "MINERAL_CRYSTAL");

	public static final Material SAPPHIRE_CRYSTAL = new Material("sapphire crystal", "SAPPHIRE_CRYSTAL");

	public static final Material DOWN = new Material("down", "DOWN");

	public static final Material ELASTOMULTIESTER = new Material("elastomultiester", "ELASTOMULTIESTER");

	public static final Material FEATHER = new Material("feather", "FEATHER");

	/**
	 * Last constant declared, so it is also the last entry in each lookup array and the last put
	 * in the static block.
	 */
	public static final Material MODACRYLIC = new Material("modacrylic", "MODACRYLIC");

	/**
	 * Human-readable label, such as "stainless steel" for STAINLESS_STEEL; it plays no part in
	 * lookup or equality.
	 */
	public final String englishTranslation;

	/**
	 * Identifier returned by name() and used by writeReplace; for the constants it equals the key
	 * under which the static block stores the instance.
	 */
	public final String name;

	/**
	 * Identifiers listed in the order the constants are declared; getInstanceNames returns this
	 * array itself, so callers share it and must not write into it.
	 */
	private static final String[] s_instanceNames = { "PATENT_LEATHER", "NUBUCK", "SUEDE_LEATHER", "SMOOTH_LEATHER",
			"LEATHER", "LEATHER_MIX", "LEATHER_AND_TEXTILE_MIX", "LEATHER_AND_SYNTHETIC_MIX", "SYNTHETIC_LEATHER",
			"SYNTHETIC_PATENT_LEATHER", "NAPPA_LEATHER", "LAMBSKIN", "COWHIDE", "CALFSKIN", "GOATSKIN", "TEXTILE",
			"TEXTILE_MIX", "TEXTILE_AND_SYNTHETIC_MIX", "TEXTILE_AND_LEATHER_MIX", "SYNTHETIC", "COTTON", "VISCOSE",
			"WOOL", "POLYESTER", "MODAL", "SILK", "LINEN__FLAX", "MOHAIR", "CASHMERE", "LYOCELL", "CUPRO", "ACETATE",
			"KAPOK", "HEMP", "JUTE", "RAMIE", "SISAL", "ALPACA", "LLAMA", "VICUNA", "GUANACO", "CAMEL_HAIR",
			"RABBIT_HAIR", "ANGORA", "CASHGORA", "YAK", "CALF_HAIR", "HORSEHAIR", "GOAT_HAIR", "ELASTANE", "ACRYLIC",
			"POLYAMIDE", "POLYETHYLENE", "MICROFIBER", "MERINO_WOOL", "POLYVINYL_CHLORIDE", "POLYURETHANE", "NYLON",
			"TENCEL", "LUREX", "OTHERS", "FUR", "LAMB_FUR", "FAUX_FUR", "NATURAL_MATERIAL__STRAW_AND_BAST_FIBRE",
			"SYNTHETIC_RUBBER", "NATURAL_RUBBER", "GLASS", "METALLIC", "SILVER", "GOLD", "STERLING_SILVER", "TITANIUM",
			"CARBON", "STRAW", "GEL", "WOOD", "BEECH_WOOD", "CEDAR_WOOD", "FOAM_RUBBER", "STEEL", "ALUMINIUM", "FELT",
			"COPPER", "PLASTIC", "SILVER_PLATED_STAINLESS_STEEL", "GOLD_PLATED_METAL", "SILVER_PLATED_COPPER",
			"GOLD_PLATED_COPPER", "GOLD_PLATED_STERLING_SILVER", "GOLD_PLATED_STAINLESS_STEEL", "STAINLESS_STEEL",
			"SILICONE", "ROSE_GOLD", "SYNTHETIC_RESIN", "WHITE_GOLD", "CERAMIC", "ACRYLIC_CRYSTAL", "MINERAL_CRYSTAL",
			"SAPPHIRE_CRYSTAL", "DOWN", "ELASTOMULTIESTER", "FEATHER", "MODACRYLIC" };

	/**
	 * Static fields initialise in text order, and every constant above is declared before this
	 * array. That is why each element is a live reference; a constant declared below this line
	 * would appear here as null.
	 */
	private static final Material[] s_allInstances = { Material.PATENT_LEATHER, Material.NUBUCK,
			Material.SUEDE_LEATHER, Material.SMOOTH_LEATHER, Material.LEATHER, Material.LEATHER_MIX,
			Material.LEATHER_AND_TEXTILE_MIX, Material.LEATHER_AND_SYNTHETIC_MIX, Material.SYNTHETIC_LEATHER,
			Material.SYNTHETIC_PATENT_LEATHER, Material.NAPPA_LEATHER, Material.LAMBSKIN, Material.COWHIDE,
			Material.CALFSKIN, Material.GOATSKIN, Material.TEXTILE, Material.TEXTILE_MIX,
			Material.TEXTILE_AND_SYNTHETIC_MIX, Material.TEXTILE_AND_LEATHER_MIX, Material.SYNTHETIC, Material.COTTON,
			Material.VISCOSE, Material.WOOL, Material.POLYESTER, Material.MODAL, Material.SILK, Material.LINEN__FLAX,
			Material.MOHAIR, Material.CASHMERE, Material.LYOCELL, Material.CUPRO, Material.ACETATE, Material.KAPOK,
			Material.HEMP, Material.JUTE, Material.RAMIE, Material.SISAL, Material.ALPACA, Material.LLAMA,
			Material.VICUNA, Material.GUANACO, Material.CAMEL_HAIR, Material.RABBIT_HAIR, Material.ANGORA,
			Material.CASHGORA, Material.YAK, Material.CALF_HAIR, Material.HORSEHAIR, Material.GOAT_HAIR,
			Material.ELASTANE, Material.ACRYLIC, Material.POLYAMIDE, Material.POLYETHYLENE, Material.MICROFIBER,
			Material.MERINO_WOOL, Material.POLYVINYL_CHLORIDE, Material.POLYURETHANE, Material.NYLON, Material.TENCEL,
			Material.LUREX, Material.OTHERS, Material.FUR, Material.LAMB_FUR, Material.FAUX_FUR,
			Material.NATURAL_MATERIAL__STRAW_AND_BAST_FIBRE, Material.SYNTHETIC_RUBBER, Material.NATURAL_RUBBER,
			Material.GLASS, Material.METALLIC, Material.SILVER, Material.GOLD, Material.STERLING_SILVER,
			Material.TITANIUM, Material.CARBON, Material.STRAW, Material.GEL, Material.WOOD, Material.BEECH_WOOD,
			Material.CEDAR_WOOD, Material.FOAM_RUBBER, Material.STEEL, Material.ALUMINIUM, Material.FELT,
			Material.COPPER, Material.PLASTIC, Material.SILVER_PLATED_STAINLESS_STEEL, Material.GOLD_PLATED_METAL,
			Material.SILVER_PLATED_COPPER, Material.GOLD_PLATED_COPPER, Material.GOLD_PLATED_STERLING_SILVER,
			Material.GOLD_PLATED_STAINLESS_STEEL, Material.STAINLESS_STEEL, Material.SILICONE, Material.ROSE_GOLD,
			Material.SYNTHETIC_RESIN, Material.WHITE_GOLD, Material.CERAMIC, Material.ACRYLIC_CRYSTAL,
			Material.MINERAL_CRYSTAL, Material.SAPPHIRE_CRYSTAL, Material.DOWN, Material.ELASTOMULTIESTER,
			Material.FEATHER, Material.MODACRYLIC };

	/**
	 * Initial capacity 208 becomes a table of 256 slots, which with the default 0.75 load factor
	 * resizes only past 192 entries. The 104 puts below therefore never trigger a rehash while the
	 * class loads.
	 */
	private static final Map<String, Material> s_nameToInstance = new HashMap<String, Material>(208);
	static {
		// Runs after all constants and both arrays are set, so every value stored is a non-null
		// constant. Each key is that constant's own identifier, which makes getInstance("COTTON")
		// return the COTTON object itself.
		s_nameToInstance.put("PATENT_LEATHER", PATENT_LEATHER);
		s_nameToInstance.put("NUBUCK", NUBUCK);
		s_nameToInstance.put("SUEDE_LEATHER", SUEDE_LEATHER);
		s_nameToInstance.put("SMOOTH_LEATHER", SMOOTH_LEATHER);
		s_nameToInstance.put("LEATHER", LEATHER);
		s_nameToInstance.put("LEATHER_MIX", LEATHER_MIX);
		s_nameToInstance.put("LEATHER_AND_TEXTILE_MIX", LEATHER_AND_TEXTILE_MIX);
		s_nameToInstance.put("LEATHER_AND_SYNTHETIC_MIX", LEATHER_AND_SYNTHETIC_MIX);
		s_nameToInstance.put("SYNTHETIC_LEATHER", SYNTHETIC_LEATHER);
		s_nameToInstance.put("SYNTHETIC_PATENT_LEATHER", SYNTHETIC_PATENT_LEATHER);
		s_nameToInstance.put("NAPPA_LEATHER", NAPPA_LEATHER);
		s_nameToInstance.put("LAMBSKIN", LAMBSKIN);
		s_nameToInstance.put("COWHIDE", COWHIDE);
		s_nameToInstance.put("CALFSKIN", CALFSKIN);
		s_nameToInstance.put("GOATSKIN", GOATSKIN);
		s_nameToInstance.put("TEXTILE", TEXTILE);
		s_nameToInstance.put("TEXTILE_MIX", TEXTILE_MIX);
		s_nameToInstance.put("TEXTILE_AND_SYNTHETIC_MIX", TEXTILE_AND_SYNTHETIC_MIX);
		s_nameToInstance.put("TEXTILE_AND_LEATHER_MIX", TEXTILE_AND_LEATHER_MIX);
		s_nameToInstance.put("SYNTHETIC", SYNTHETIC);
		s_nameToInstance.put("COTTON", COTTON);
		s_nameToInstance.put("VISCOSE", VISCOSE);
		s_nameToInstance.put("WOOL", WOOL);
		s_nameToInstance.put("POLYESTER", POLYESTER);
		s_nameToInstance.put("MODAL", MODAL);
		s_nameToInstance.put("SILK", SILK);
		s_nameToInstance.put("LINEN__FLAX", LINEN__FLAX);
		s_nameToInstance.put("MOHAIR", MOHAIR);
		s_nameToInstance.put("CASHMERE", CASHMERE);
		s_nameToInstance.put("LYOCELL", LYOCELL);
		s_nameToInstance.put("CUPRO", CUPRO);
		s_nameToInstance.put("ACETATE", ACETATE);
		s_nameToInstance.put("KAPOK", KAPOK);
		s_nameToInstance.put("HEMP", HEMP);
		s_nameToInstance.put("JUTE", JUTE);
		s_nameToInstance.put("RAMIE", RAMIE);
		s_nameToInstance.put("SISAL", SISAL);
		s_nameToInstance.put("ALPACA", ALPACA);
		s_nameToInstance.put("LLAMA", LLAMA);
		s_nameToInstance.put("VICUNA", VICUNA);
		s_nameToInstance.put("GUANACO", GUANACO);
		s_nameToInstance.put("CAMEL_HAIR", CAMEL_HAIR);
		s_nameToInstance.put("RABBIT_HAIR", RABBIT_HAIR);
		s_nameToInstance.put("ANGORA", ANGORA);
		s_nameToInstance.put("CASHGORA", CASHGORA);
		s_nameToInstance.put("YAK", YAK);
		s_nameToInstance.put("CALF_HAIR", CALF_HAIR);
		s_nameToInstance.put("HORSEHAIR", HORSEHAIR);
		s_nameToInstance.put("GOAT_HAIR", GOAT_HAIR);
		s_nameToInstance.put("ELASTANE", ELASTANE);
		s_nameToInstance.put("ACRYLIC", ACRYLIC);
		s_nameToInstance.put("POLYAMIDE", POLYAMIDE);
		s_nameToInstance.put("POLYETHYLENE", POLYETHYLENE);
		s_nameToInstance.put("MICROFIBER", MICROFIBER);
		s_nameToInstance.put("MERINO_WOOL", MERINO_WOOL);
		s_nameToInstance.put("POLYVINYL_CHLORIDE", POLYVINYL_CHLORIDE);
		s_nameToInstance.put("POLYURETHANE", POLYURETHANE);
		s_nameToInstance.put("NYLON", NYLON);
		s_nameToInstance.put("TENCEL", TENCEL);
		s_nameToInstance.put("LUREX", LUREX);
		s_nameToInstance.put("OTHERS", OTHERS);
		s_nameToInstance.put("FUR", FUR);
		s_nameToInstance.put("LAMB_FUR", LAMB_FUR);
		s_nameToInstance.put("FAUX_FUR", FAUX_FUR);
		s_nameToInstance.put("NATURAL_MATERIAL__STRAW_AND_BAST_FIBRE", NATURAL_MATERIAL__STRAW_AND_BAST_FIBRE);
		s_nameToInstance.put("SYNTHETIC_RUBBER", SYNTHETIC_RUBBER);
		s_nameToInstance.put("NATURAL_RUBBER", NATURAL_RUBBER);
		s_nameToInstance.put("GLASS", GLASS);
		s_nameToInstance.put("METALLIC", METALLIC);
		s_nameToInstance.put("SILVER", SILVER);
		s_nameToInstance.put("GOLD", GOLD);
		s_nameToInstance.put("STERLING_SILVER", STERLING_SILVER);
		s_nameToInstance.put("TITANIUM", TITANIUM);
		s_nameToInstance.put("CARBON", CARBON);
		s_nameToInstance.put("STRAW", STRAW);
		s_nameToInstance.put("GEL", GEL);
		s_nameToInstance.put("WOOD", WOOD);
		s_nameToInstance.put("BEECH_WOOD", BEECH_WOOD);
		s_nameToInstance.put("CEDAR_WOOD", CEDAR_WOOD);
		s_nameToInstance.put("FOAM_RUBBER", FOAM_RUBBER);
		s_nameToInstance.put("STEEL", STEEL);
		s_nameToInstance.put("ALUMINIUM", ALUMINIUM);
		s_nameToInstance.put("FELT", FELT);
		s_nameToInstance.put("COPPER", COPPER);
		s_nameToInstance.put("PLASTIC", PLASTIC);
		s_nameToInstance.put("SILVER_PLATED_STAINLESS_STEEL", SILVER_PLATED_STAINLESS_STEEL);
		s_nameToInstance.put("GOLD_PLATED_METAL", GOLD_PLATED_METAL);
		s_nameToInstance.put("SILVER_PLATED_COPPER", SILVER_PLATED_COPPER);
		s_nameToInstance.put("GOLD_PLATED_COPPER", GOLD_PLATED_COPPER);
		s_nameToInstance.put("GOLD_PLATED_STERLING_SILVER", GOLD_PLATED_STERLING_SILVER);
		s_nameToInstance.put("GOLD_PLATED_STAINLESS_STEEL", GOLD_PLATED_STAINLESS_STEEL);
		s_nameToInstance.put("STAINLESS_STEEL", STAINLESS_STEEL);
		s_nameToInstance.put("SILICONE", SILICONE);
		s_nameToInstance.put("ROSE_GOLD", ROSE_GOLD);
		s_nameToInstance.put("SYNTHETIC_RESIN", SYNTHETIC_RESIN);
		s_nameToInstance.put("WHITE_GOLD", WHITE_GOLD);
		s_nameToInstance.put("CERAMIC", CERAMIC);
		s_nameToInstance.put("ACRYLIC_CRYSTAL", ACRYLIC_CRYSTAL);
		s_nameToInstance.put("MINERAL_CRYSTAL", MINERAL_CRYSTAL);
		s_nameToInstance.put("SAPPHIRE_CRYSTAL", SAPPHIRE_CRYSTAL);
		s_nameToInstance.put("DOWN", DOWN);
		s_nameToInstance.put("ELASTOMULTIESTER", ELASTOMULTIESTER);
		s_nameToInstance.put("FEATHER", FEATHER);
		s_nameToInstance.put("MODACRYLIC", MODACRYLIC);
	}

	/**
	 * Stores both strings with no check for null or duplicates. An object built here is absent
	 * from all three lookups, and by identity it never equals a constant with the same strings.
	 * For example, new Material("cotton", "COTTON").strictEquals(COTTON) is false.
	 */
	public Material(String englishTranslation, String name) {
		this.englishTranslation = englishTranslation;
		this.name = name;
	}

	/**
	 * Looks the identifier up in the map, matching case exactly: "LEATHER" yields LEATHER, while
	 * "leather", a label such as "leather mix", an unknown name or null yields null. Callers must
	 * handle that null result.
	 */
	public static Material getInstance(String instanceName) {
		return s_nameToInstance.get(instanceName);
	}

	/**
	 * Returns the shared identifier array rather than a copy, so its contents belong to this class
	 * and callers should only read it.
	 */
	public static String[] getInstanceNames() {
		return s_instanceNames;
	}

	/**
	 * Returns the shared constant array rather than a copy; element order matches
	 * getInstanceNames, so index i in one pairs with index i in the other.
	 */
	public static Material[] getAllInstances() {
		return s_allInstances;
	}

	/**
	 * Java serialization calls this private hook before writing an object and writes the returned
	 * value instead. The stream therefore holds a N4NamedInstanceNameResolver built from the
	 * runtime class and the identifier, not this object's own fields.
	 */
	private Object writeReplace() {
		return new N4NamedInstanceNameResolver(getClass(), this.name());
	}

	/**
	 * Returns the identifier field, which writeReplace passes on and which the static block uses
	 * as the map key for each constant.
	 */
	@Override
	public String name() {
		return this.name;
	}

	/**
	 * Identity comparison: true only when other is this exact object, so a distinct Material with
	 * equal label and identifier returns false, and so does null.
	 */
	@Override
	public boolean looseEquals(Object other) {
		return this == other;
	}

	/**
	 * Same identity test as looseEquals, so for this type the loose and strict checks always
	 * agree.
	 */
	@Override
	public boolean strictEquals(Object other) {
		return this == other;
	}
}
