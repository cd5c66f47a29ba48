// Stand-in for Minecraft's Minecraft: the running game, here one server level and player with their client copies.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class Minecraft {
    private static Minecraft instance;

    public final Level serverLevel;
    public final ServerPlayer serverPlayer;
    public final ClientLevel f_91073_;
    public final LocalPlayer f_91074_;
    public final GameRenderer f_91063_ = new GameRenderer();
    public Screen f_91080_;

    private Minecraft(RecipeManager recipes) {
        serverLevel = new Level(false, recipes);
        serverPlayer = new ServerPlayer(serverLevel);
        f_91073_ = new ClientLevel(serverLevel, recipes.synced());
        f_91074_ = new LocalPlayer(f_91073_);
    }

    public static Minecraft m_91087_() { return instance; }

    /** Host: starts a game on a new, empty world with the server's recipes. */
    public static Minecraft start(RecipeManager recipes) {
        instance = new Minecraft(recipes);
        return instance;
    }

    public void m_91152_(Screen screen) {
        if (screen != null) screen.m_6575_(new Font(), 427, 240);
        f_91080_ = screen;
    }

    /** Host: the player uses the item in its main hand at the position, as a right click on that spot. */
    public InteractionResult useItemOn(BlockPos pos) {
        return serverPlayer.m_21120_(InteractionHand.MAIN_HAND).m_41720_().m_6225_(new UseOnContext(serverPlayer, InteractionHand.MAIN_HAND, hit(pos)));
    }

    /** Host: the player right-clicks the block at the position. */
    public InteractionResult useBlock(BlockPos pos) {
        BlockState state = serverLevel.m_8055_(pos);
        return state.m_60734_().m_6227_(state, serverLevel, pos, serverPlayer, InteractionHand.MAIN_HAND, hit(pos));
    }

    private static BlockHitResult hit(BlockPos pos) { return new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false); }

    /** Host: one game tick on the server, then the open menu's data synced to the client. */
    public void tick() {
        serverLevel.tick();
        serverPlayer.m_36335_().tick();
        f_91074_.m_36335_().tick();
        if (serverPlayer.f_36096_ != null && f_91074_.f_36096_ != null) f_91074_.f_36096_.syncFrom(serverPlayer.f_36096_);
    }
}
