// Stand-in for Minecraft's Level: blocks and block entities by position, ticking, weather, sky light,
// and a record of the particles, sounds and dropped items.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.Heightmap;

public class Level implements LevelAccessor {
    public static final int MIN_Y = -64;

    public final boolean f_46443_;
    /** Rain and thunder levels, 0 to 1. */
    public float f_46438_;
    public float f_46440_;
    /** Host: the time of day in ticks, 0 to 24000 (6000 is noon, 18000 midnight). */
    public long dayTime = 6000;
    private long gameTime;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final RecipeManager recipeManager;
    private final DimensionType dimensionType = new DimensionType(true);
    private final Random random = new Random(0);
    public final List<String> particles = new ArrayList<>();
    public final List<String> sounds = new ArrayList<>();
    public final List<Drop> drops = new ArrayList<>();

    public record Drop(BlockPos pos, ItemStack stack) {}

    public Level(boolean clientSide, RecipeManager recipeManager) {
        this.f_46443_ = clientSide;
        this.recipeManager = recipeManager;
    }

    @Override
    public boolean m_5776_() { return f_46443_; }

    @Override
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.m_49966_()); }

    @Override
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    /** Host: every block entity of the level. */
    public Collection<BlockEntity> blockEntities() { return new ArrayList<>(blockEntities.values()); }

    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }

    /**
     * The flags are ignored here: each change updates neighbour shapes and tells neighbours,
     * recursing with no depth limit, whereas Minecraft skips these for some flag bits and caps the
     * depth; neither block's onPlace nor onRemove is called.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        if (state.m_60795_()) blocks.remove(pos);
        else blocks.put(pos, state);
        BlockEntity entity = blockEntities.get(pos);
        if (entity != null && old.m_60734_() != state.m_60734_()) {
            blockEntities.remove(pos);
            entity.m_7651_();
            entity = null;
        }
        if (entity != null) {
            entity.m_155250_(state);
        } else if (state.m_60734_() instanceof EntityBlock entityBlock) {
            entity = entityBlock.m_142194_(pos, state);
            if (entity != null) {
                entity.m_142339_(this);
                blockEntities.put(pos, entity);
                entity.onLoad();
            }
        }
        for (Direction direction : Direction.values()) {
            BlockPos neighbourPos = pos.m_142300_(direction);
            BlockState neighbour = m_8055_(neighbourPos);
            if (neighbour.m_60795_()) continue;
            BlockState updated = neighbour.m_60734_().m_7417_(neighbour, direction.m_122424_(), state, this, neighbourPos, pos);
            if (updated != neighbour) m_7731_(neighbourPos, updated, flags);
        }
        for (Direction direction : Direction.values()) {
            BlockPos neighbourPos = pos.m_142300_(direction);
            BlockState neighbour = m_8055_(neighbourPos);
            neighbour.m_60734_().m_6861_(neighbour, this, neighbourPos, state.m_60734_(), pos, false);
        }
        return true;
    }

    /** Breaks the block, dropping what its block gives. */
    public boolean m_46961_(BlockPos pos, boolean drop) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        if (drop) Block.m_49869_(state, this, pos, m_7702_(pos)).forEach(stack -> dropItem(pos, stack));
        // Leaves air even where Minecraft leaves the block's fluid behind, and records no break
        // sound or particles.
        return m_7731_(pos, Blocks.AIR.m_49966_(), 3);
    }

    /** Host: an item entity appears at the position. */
    public void dropItem(BlockPos pos, ItemStack stack) { drops.add(new Drop(pos, stack)); }

    public long m_46467_() { return gameTime; }

    /** Host: one game tick, running each block entity's ticker. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        gameTime++;
        dayTime = (dayTime + 1) % 24000;
        for (BlockEntity entity : blockEntities()) {
            if (entity.m_58901_()) continue;
            BlockState state = m_8055_(entity.m_58899_());
            if (state.m_60734_() instanceof EntityBlock entityBlock) {
                BlockEntityTicker ticker = entityBlock.m_142354_(this, state, entity.m_58903_());
                if (ticker != null) ticker.m_155252_(this, entity.m_58899_(), state, entity);
            }
        }
    }

    /** Host: the client's animate tick for one block. */
    public void animateTick(BlockPos pos) {
        BlockState state = m_8055_(pos);
        state.m_60734_().m_7100_(state, this, pos, random);
    }

    public RecipeManager m_7465_() { return recipeManager; }

    public DimensionType m_6042_() { return dimensionType; }

    public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) {
        int top = MIN_Y - 1;
        // Every stored block counts, whatever the heightmap type, where Minecraft's
        // MOTION_BLOCKING and other types leave out some blocks, such as flowers.
        for (BlockPos at : blocks.keySet()) {
            if (at.m_123341_() == pos.m_123341_() && at.m_123343_() == pos.m_123343_()) top = Math.max(top, at.m_123342_());
        }
        return new BlockPos(pos.m_123341_(), top + 1, pos.m_123343_());
    }

    public boolean m_45527_(BlockPos pos) { return m_5452_(Heightmap.Types.MOTION_BLOCKING, pos).m_123342_() <= pos.m_123342_(); }

    /** Sky light is full where the sky is seen and none under a roof; no block gives light here. */
    public int m_45517_(LightLayer layer, BlockPos pos) {
        return layer == LightLayer.SKY && m_6042_().m_63935_() && m_45527_(pos) ? 15 : 0;
    }

    /** How much the sky darkens with the time of day, rain and thunder, from 0 at a clear noon to 11. */
    public int m_7445_() {
        double phase = (dayTime / 24000.0 - 0.25) - Math.floor(dayTime / 24000.0 - 0.25);
        double timeOfDay = (phase * 2 + (0.5 - Math.cos(phase * Math.PI) / 2)) / 3;
        double daylight = 0.5 + 2 * Math.max(-0.25, Math.min(0.25, Math.cos(timeOfDay * Math.PI * 2)));
        double weather = (1 - f_46438_ * 5 / 16.0) * (1 - f_46440_ * 5 / 16.0);
        return (int) ((1 - daylight * weather) * 11);
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(m_46467_() + ": " + sound + " at " + pos);
    }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(particle + " at " + x + ", " + y + ", " + z);
    }
}
