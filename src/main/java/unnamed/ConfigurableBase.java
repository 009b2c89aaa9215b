/*
 * Passes the owner and active flag straight to BaseConfigurable and adds Awaitable.
 */
package unnamed;

public class ConfigurableBase extends BaseConfigurable implements Awaitable {

    public ConfigurableBase(ConfigOwner configOwner, boolean active) {
        super(configOwner, active);
    }
}
