// Stand-in for Ender IO's conduit bundle: one conduit of each type.
package com.enderio.enderio.content.conduits.bundle;

import com.enderio.enderio.api.conduits.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;

public class ConduitBundleBlockEntity extends BlockEntity {
    private final List<Holder<Conduit<?, ?>>> conduits = new ArrayList<>();

    /** Whether the conduit went in: one of its type is replaced only where canReplaceConduit allows. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public boolean addConduit(Holder<Conduit<?, ?>> conduit) {
        Holder<Conduit<?, ?>> existing = getConduitByType(conduit.value().type());
        if (existing != null) {
            if (!((Conduit) conduit.value()).canReplaceConduit(existing.value())) return false;
            conduits.remove(existing);
        }
        return conduits.add(conduit);
    }

    public Holder<Conduit<?, ?>> getConduitByType(ConduitType<?, ?> type) {
        return conduits.stream().filter(conduit -> conduit.value().type() == type).findFirst().orElse(null);
    }
}
