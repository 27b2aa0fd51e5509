// Stand-in for Jade's plugin interface.
package snownee.jade.api;

public interface IWailaPlugin {
    void registerClient(IWailaClientRegistration registration);
}
