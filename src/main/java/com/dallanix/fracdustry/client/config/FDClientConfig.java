/*
 * Builds the client-side Forge config spec once, in the static initializer, and exposes each
 * setting as a static handle that other code reads at runtime. Two toggles decide whether the
 * title icon and the title text are shown, and four integers position them, all grouped under one
 * pushed section.
 */
package com.dallanix.fracdustry.client.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class FDClientConfig {
    public static ForgeConfigSpec CLIENT_CONFIG;
    public static ForgeConfigSpec.BooleanValue TITLE_ICON_DISPLAY;
    public static ForgeConfigSpec.BooleanValue TITLE_TEXT_DISPLAY;
    /**
     * Each coordinate is limited to 0–320 by defineInRange; the defaults place the icon at (5, 12)
     * and the text at (5, 2).
     */
    public static ForgeConfigSpec.IntValue ICON_LOC_X, ICON_LOC_Y, TEXT_LOC_X, TEXT_LOC_Y;
    static {
        ForgeConfigSpec.Builder CLIENT_BUILDER = new ForgeConfigSpec.Builder();

        CLIENT_BUILDER.comment("Menu Settings");
        {
            CLIENT_BUILDER.comment("Title").push("Title Overlay");
            {
                TITLE_ICON_DISPLAY = CLIENT_BUILDER.comment("Should icon be displayed on title?").define("display icon", true);
                ICON_LOC_X = CLIENT_BUILDER.comment("Where should the icon be displayed on the x-axis?").defineInRange("icon_x", 5, 0, 320);
                ICON_LOC_Y = CLIENT_BUILDER.comment("Where should the icon be displayed on the y-axis?").defineInRange("icon_y", 12, 0, 320);

                TITLE_TEXT_DISPLAY = CLIENT_BUILDER.comment("Should text 'Fracdustry' be displayed on title?").define("display text", true);
                TEXT_LOC_X = CLIENT_BUILDER.comment("Where should the text be displayed on the x-axis?").defineInRange("text_x", 5, 0, 320);
                TEXT_LOC_Y = CLIENT_BUILDER.comment("Where should the text be displayed on the y-axis?").defineInRange("text_y", 2, 0, 320);
            }
            // Closes the "Title Overlay" section opened by push, so that pushes and pops are
            // balanced before build.
            CLIENT_BUILDER.pop();
        }

        // Assigned last, after every value above has been defined.
        CLIENT_CONFIG = CLIENT_BUILDER.build();
    }
}
