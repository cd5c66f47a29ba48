// Stand-in for Minecraft's ClientLevel: the client's view of the server level, with its own synced recipes and particles.
package net.minecraft.client.multiplayer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ClientLevel extends Level {
    private final Level server;

    public ClientLevel(Level server, RecipeManager recipes) {
        super(true, recipes);
        this.server = server;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) { return server.m_8055_(pos); }

    @Override
    public BlockEntity m_7702_(BlockPos pos) { return server.m_7702_(pos); }

    @Override
    public long m_46467_() { return server.m_46467_(); }
}
