// Stand-in for Ender IO's conduit: one tier of a conduit type.
package com.enderio.enderio.api.conduits;

import com.enderio.enderio.api.conduits.connection.config.*;
import com.enderio.enderio.api.conduits.connection.path.*;
import com.enderio.enderio.api.conduits.network.node.*;
import com.enderio.enderio.api.io.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public interface Conduit<T extends Conduit<T, U>, U extends ConnectionConfig> extends Comparable<T> {
    ResourceLocation texture();

    Component description();

    ConduitType<T, U> type();

    boolean hasMenu();

    boolean canReplaceConduit(T other);

    boolean canConnectToConduit(T other);

    void collectNodePathProperties(ConduitNode node, ConnectionPathPropertyConsumer consumer);

    boolean shouldCheckConnectionsOnNeighborChange();

    U convertConnection(boolean isInsert, boolean isExtract, DyeColor inputChannel, DyeColor outputChannel, RedstoneControl redstoneControl, DyeColor redstoneChannel);

    boolean canConnectToBlock(Level level, ConduitCapabilityAccessor capabilityAccessor, BlockPos conduitPos, Direction direction);

    boolean hasAdvancedTooltip();

    boolean showDebugTooltip();

    void addToTooltip(Item.TooltipContext context, Consumer<Component> tooltipAdder, TooltipFlag tooltipFlag);
}
