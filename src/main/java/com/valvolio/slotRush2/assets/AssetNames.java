/*
 * Lists three asset names, assets_1 to assets_3, in one shared array.
 */
package com.valvolio.slotRush2.assets;

public class AssetNames {
    public static final String[] names = {"assets_1", "assets_2", "assets_3"};
}
