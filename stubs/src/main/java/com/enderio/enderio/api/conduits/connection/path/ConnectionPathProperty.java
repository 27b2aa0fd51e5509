// Stand-in for Ender IO's path property: a value reported by each node, combined along a path.
package com.enderio.enderio.api.conduits.connection.path;

import java.util.function.*;

public final class ConnectionPathProperty<T> {
    private final T defaultValue;
    private final BinaryOperator<T> combiner;

    private ConnectionPathProperty(T defaultValue, BinaryOperator<T> combiner) {
        this.defaultValue = defaultValue;
        this.combiner = combiner;
    }

    /** The smallest value reported, or defaultValue when no node reports one. */
    public static ConnectionPathProperty<Integer> minInt(int defaultValue) {
        return new ConnectionPathProperty<>(defaultValue, Math::min);
    }

    T defaultValue() {
        return defaultValue;
    }

    T combine(T a, T b) {
        return combiner.apply(a, b);
    }
}
