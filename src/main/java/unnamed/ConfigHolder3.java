/*
 * Copies six fields out of an ItemRemindersBinding, casting each to its store type. A field of the
 * wrong type throws ClassCastException in the constructor.
 */
package unnamed;

public final class ConfigHolder3 {
   public final SettingsStore settings;
   public final SessionStore sessions;
   public final ProfileStore profiles;
   public final TokenStore tokens;
   public final StorageHolder sync;
   public final DataBundle notifications;

   public ConfigHolder3(ItemRemindersBinding binding) {
      this.settings = (SettingsStore)binding.settings;
      this.sessions = (SessionStore)binding.sessions;
      this.profiles = (ProfileStore)binding.profiles;
      this.tokens = (TokenStore)binding.tokens;
      this.sync = (StorageHolder)binding.sync;
      this.notifications = (DataBundle)binding.notifications;
   }
}
