/*
 * Holds each colour key as a singleton object and groups the keys into four family lists.
 * ColorRegistry concatenates the lists to search by name, indexes the secondary list by number,
 * and uses the key object itself to pick a shade map and cache its scheme.
 */
package com.pridalor.design.system.colors

/**
 * Fixed set of colour keys grouped by family. Each key's marker interface tells ColorRegistry
 * which shade map to read; names take the form family-color.
 */
object ColorPalette {
    /**
     * A single entry, and primary keys are the first searched by findByName and findByNameSuffix.
     */
    val primaryColors: List<PrimaryColor> = listOf(PrimaryOcean)

    // Also the fallback of ColorRegistry's name lookups.
    val neutralColors: List<NeutralColor> = listOf(NeutralComet)

    /**
     * Each of these builds from the basic shade map; they are searched last, after primary,
     * secondary and neutral keys.
     */
    val semanticColors: List<SemanticColor> = listOf(
        SemanticError, SemanticWarning, SemanticSuccess, SemanticAccent,
    )

    // getSchemeByIndex indexes into this list by position and wraps by its size.
    val secondaryColors: List<SecondaryColor> = listOf(
        SecondaryScarlet,
        SecondaryTangerine,
        SecondaryPumpkin,
        SecondarySunglow,
        SecondaryStraw,
        SecondaryKhaki,
        SecondaryPear,
        SecondaryMantis,
        SecondarySpring,
        SecondaryFrog,
        SecondaryJungle,
        SecondaryCapri,
        SecondaryAqua,
        SecondaryPicton,
        SecondarySky,
        SecondaryHorizon,
        SecondaryAero,
        SecondaryPigeon,
        SecondaryLapis,
        SecondaryLilac,
        SecondaryLavender,
        SecondaryOrchid,
        SecondaryIris,
        SecondaryCandy,
        SecondaryMandy,
        SecondaryCerise,
        SecondaryBlush,
        SecondaryRose,
        SecondaryCrimson,
    )

    /**
     * Each key must have an entry in its family's shade map, or ColorRegistry's non-null assertion
     * throws on first use; names stay unique even after the hyphen, so a suffix lookup such as
     * findByNameSuffix("ocean") finds this one key.
     */
    object PrimaryOcean : PrimaryColor { override val name = "primary-ocean" }
    /**
     * Returned for any unmatched name, including a null one, since null never equals a key name.
     */
    object NeutralComet : NeutralColor { override val name = "neutral-comet" }
    /**
     * findByNameSuffix("error") resolves here, since no other name ends with "-error".
     */
    object SemanticError : SemanticColor { override val name = "semantic-error" }
    object SemanticWarning : SemanticColor { override val name = "semantic-warning" }
    object SemanticSuccess : SemanticColor { override val name = "semantic-success" }
    object SemanticAccent : SemanticColor { override val name = "semantic-accent" }
    /**
     * Index 0 of secondaryColors: getSchemeByIndex(0), (29) and (-29) all resolve here.
     */
    object SecondaryScarlet : SecondaryColor { override val name = "secondary-scarlet" }
    object SecondaryTangerine : SecondaryColor { override val name = "secondary-tangerine" }
    object SecondaryPumpkin : SecondaryColor { override val name = "secondary-pumpkin" }
    object SecondarySunglow : SecondaryColor { override val name = "secondary-sunglow" }
    object SecondaryStraw : SecondaryColor { override val name = "secondary-straw" }
    object SecondaryKhaki : SecondaryColor { override val name = "secondary-khaki" }
    object SecondaryPear : SecondaryColor { override val name = "secondary-pear" }
    object SecondaryMantis : SecondaryColor { override val name = "secondary-mantis" }
    object SecondarySpring : SecondaryColor { override val name = "secondary-spring" }
    object SecondaryFrog : SecondaryColor { override val name = "secondary-frog" }
    object SecondaryJungle : SecondaryColor { override val name = "secondary-jungle" }
    object SecondaryCapri : SecondaryColor { override val name = "secondary-capri" }
    object SecondaryAqua : SecondaryColor { override val name = "secondary-aqua" }
    object SecondaryPicton : SecondaryColor { override val name = "secondary-picton" }
    /**
     * Index 14: getSchemeByIndex(43) reaches it, as 43 % 29 is 14.
     */
    object SecondarySky : SecondaryColor { override val name = "secondary-sky" }
    object SecondaryHorizon : SecondaryColor { override val name = "secondary-horizon" }
    object SecondaryAero : SecondaryColor { override val name = "secondary-aero" }
    object SecondaryPigeon : SecondaryColor { override val name = "secondary-pigeon" }
    object SecondaryLapis : SecondaryColor { override val name = "secondary-lapis" }
    object SecondaryLilac : SecondaryColor { override val name = "secondary-lilac" }
    object SecondaryLavender : SecondaryColor { override val name = "secondary-lavender" }
    object SecondaryOrchid : SecondaryColor { override val name = "secondary-orchid" }
    object SecondaryIris : SecondaryColor { override val name = "secondary-iris" }
    /**
     * Index 23: getSchemeByIndex(-52) reaches it, as 52 % 29 is 23.
     */
    object SecondaryCandy : SecondaryColor { override val name = "secondary-candy" }
    object SecondaryMandy : SecondaryColor { override val name = "secondary-mandy" }
    object SecondaryCerise : SecondaryColor { override val name = "secondary-cerise" }
    object SecondaryBlush : SecondaryColor { override val name = "secondary-blush" }
    object SecondaryRose : SecondaryColor { override val name = "secondary-rose" }
    /**
     * Index 28, the last of the 29 secondary keys; getSchemeByIndex(57) and (-28) reach it.
     */
    object SecondaryCrimson : SecondaryColor { override val name = "secondary-crimson" }
}
