// Stand-in for Ender IO's settings of one connection.
package com.enderio.enderio.api.conduits.connection.config;

public interface ConnectionConfig {
    ConnectionConfig reconnected();

    ConnectionConfig disconnected();

    ConnectionConfigType<?> type();
}
