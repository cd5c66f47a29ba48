// Stand-in for Minecraft's LootContext: where a block's drops are asked for.
package net.minecraft.world.level.storage.loot;

import net.minecraft.world.level.Level;

public class LootContext {
    public static class Builder {
        private final Level level;

        public Builder(Level level) { this.level = level; }

        public Level level() { return level; }
    }
}
