// Stand-in for Ender IO's insert order: highest priority first.
package com.enderio.enderio.api.conduits.connection.path;

import com.enderio.enderio.api.conduits.connection.*;
import java.util.*;
import java.util.function.*;

public record PriorityConnectionPathComparator(ToIntFunction<ConduitBlockConnection> priority) implements Comparator<ConduitConnectionPath> {
    @Override
    public int compare(ConduitConnectionPath a, ConduitConnectionPath b) {
        return Integer.compare(priority.applyAsInt(b.end()), priority.applyAsInt(a.end()));
    }
}
