package com.example.mbuild;

/**
 * What this build variant ships: the bundled add-on's file type, which S5Activity uses for the
 * asset's name and the type of the intent that hands it to the game.
 */
public final class BuildVariantPro {

    public static String getFileType1() {
        return "mcaddon";
    }
}
