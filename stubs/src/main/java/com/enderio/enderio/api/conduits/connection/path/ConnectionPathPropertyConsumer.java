// Stand-in for Ender IO's receiver of the path properties that a node reports.
package com.enderio.enderio.api.conduits.connection.path;

public interface ConnectionPathPropertyConsumer {
    <T> void accept(ConnectionPathProperty<T> property, T value);
}
