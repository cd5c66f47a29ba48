// Stand-in for Forge's NetworkHooks: opens a menu on the server and its copy and screen on the client.
package net.minecraftforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    private static int nextWindowId = 1;

    public static void openGui(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        // Ids come from one static counter shared by all players, where Forge uses the player's
        // own container counter.
        int windowId = nextWindowId++;
        AbstractContainerMenu server = provider.m_7208_(windowId, player.m_150109_(), player);
        player.f_36096_ = server;
        FriendlyByteBuf data = new FriendlyByteBuf();
        data.m_130064_(pos);
        Minecraft minecraft = Minecraft.m_91087_();
        Player clientPlayer = minecraft.f_91074_;
        AbstractContainerMenu client = server.m_6772_().create(windowId, clientPlayer.m_150109_(), data);
        client.syncFrom(server);
        clientPlayer.f_36096_ = client;
        minecraft.m_91152_(MenuScreens.create(server.m_6772_(), client, clientPlayer.m_150109_(), provider.m_5446_()));
    }
}
