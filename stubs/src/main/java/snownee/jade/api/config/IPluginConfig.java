// Stand-in for Jade's plugin settings.
package snownee.jade.api.config;

public interface IPluginConfig {
}
