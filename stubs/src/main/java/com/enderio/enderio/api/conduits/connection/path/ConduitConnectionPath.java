// Stand-in for Ender IO's connection path.
package com.enderio.enderio.api.conduits.connection.path;

import com.enderio.enderio.api.conduits.connection.*;
import java.util.*;

public class ConduitConnectionPath implements ConnectionPathPropertyConsumer {
    private final ConduitBlockConnection end;
    private final Map<ConnectionPathProperty<?>, Object> properties = new HashMap<>();

    public ConduitConnectionPath(ConduitBlockConnection end) {
        this.end = end;
    }

    public ConduitBlockConnection end() {
        return end;
    }

    /** The reported values combined, or the property's default where none was reported. */
    @SuppressWarnings("unchecked")
    public <T> T property(ConnectionPathProperty<T> property) {
        return (T) properties.getOrDefault(property, property.defaultValue());
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> void accept(ConnectionPathProperty<T> property, T value) {
        properties.merge(property, value, (a, b) -> property.combine((T) a, (T) b));
    }
}
