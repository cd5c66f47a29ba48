// Stand-in for Minecraft's FriendlyByteBuf: a byte buffer with var-ints, strings, item stacks and positions.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class FriendlyByteBuf {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private byte[] data = new byte[0];
    private int readIndex;

    private int readByte() {
        if (readIndex >= out.size()) throw new IndexOutOfBoundsException("No more bytes to read");
        if (data.length != out.size()) data = out.toByteArray();
        return data[readIndex++] & 0xFF;
    }

    public FriendlyByteBuf m_130130_(int value) {
        while ((value & ~0x7F) != 0) {
            out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(value);
        return this;
    }

    public int m_130242_() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            int b = readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
            if (shift >= 28) throw new RuntimeException("VarInt too big");
        }
    }

    public FriendlyByteBuf m_130070_(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        m_130130_(bytes.length);
        out.writeBytes(bytes);
        return this;
    }

    public String m_130277_() {
        byte[] bytes = new byte[m_130242_()];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) readByte();
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public FriendlyByteBuf m_130055_(ItemStack stack) {
        out.write(stack.m_41619_() ? 0 : 1);
        if (!stack.m_41619_()) {
            // Sends the registry name as a string and the count as a var-int, with no NBT, unlike
            // the game, which sends a numeric id, a byte count and the tag.
            m_130070_(String.valueOf(stack.m_41720_().getRegistryName()));
            m_130130_(stack.m_41613_());
        }
        return this;
    }

    /**
     * limitedTag is ignored here.
     */
    public FriendlyByteBuf writeItemStack(ItemStack stack, boolean limitedTag) { return m_130055_(stack); }

    public ItemStack m_130267_() {
        if (readByte() == 0) return ItemStack.f_41583_;
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(m_130277_()));
        return new ItemStack(item, m_130242_());
    }

    /**
     * Three var-ints here; the game packs a position into one long.
     */
    public FriendlyByteBuf m_130064_(BlockPos pos) {
        m_130130_(pos.m_123341_());
        m_130130_(pos.m_123342_());
        return m_130130_(pos.m_123343_());
    }

    public BlockPos m_130135_() { return new BlockPos(m_130242_(), m_130242_(), m_130242_()); }
}
