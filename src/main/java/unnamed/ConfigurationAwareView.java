package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

public final class ConfigurationAwareView extends View {

   public final ConfigurationCallback callback;

   public ConfigurationAwareView(ConfigurationCallback callback, Context context) {
      super(context);

      this.callback = callback;
   }

   @Override
   public final void onConfigurationChanged(Configuration configuration) {
      // Fails fast with a NullPointerException on a null configuration, before the callback runs.
      configuration.getClass();

      callback.run();
   }
}
