/*
 * Holds the design system's colour families as fixed lists in one shared instance: one primary
 * colour, one neutral colour, four status colours and seven named colours. Of these lists, only
 * the named colours have a getter here.
 */
package com.pridalor.welnovel.design.system.colors;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ColorRegistry {
    /**
     * Created eagerly when the class loads; with the constructor private, this is the only
     * instance this code builds.
     */
    public static final ColorRegistry INSTANCE = new ColorRegistry();

    private final List<PrimaryColor.PrimarySapphire> primaryColors = CollectionsKt.listOf(PrimaryColor.PrimarySapphire.INSTANCE);
    private final List<NeutralColor.NeutralComet> neutralColors = CollectionsKt.listOf(NeutralColor.NeutralComet.INSTANCE);
    private final List<StatusColor> statusColors = CollectionsKt.listOf(new StatusColor[]{
            StatusColor.ErrorStatusColor.INSTANCE,
            StatusColor.WarningStatusColor.INSTANCE,
            StatusColor.SuccessStatusColor.INSTANCE,
            StatusColor.InfoStatusColor.INSTANCE
    });
    /**
     * The list keeps the order written here, which is the order getNamedColors hands back.
     */
    private final List<NamedColor> namedColors = CollectionsKt.listOf(new NamedColor[]{
            NamedColor.OrangeColor.INSTANCE,
            NamedColor.LimeColor.INSTANCE,
            NamedColor.AquaColor.INSTANCE,
            NamedColor.OceanColor.INSTANCE,
            NamedColor.PinkColor.INSTANCE,
            NamedColor.ForestColor.INSTANCE,
            NamedColor.YellowColor.INSTANCE
    });

    private ColorRegistry() {}

    /**
     * Returns the stored list itself, not a copy, so every caller sees the same list.
     */
    public final List<NamedColor> getNamedColors() {
        return namedColors;
    }

}
