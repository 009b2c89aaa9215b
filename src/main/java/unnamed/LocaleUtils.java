/*
 * Converts locales between Android Configuration objects and AppLocaleList by way of language-tag
 * strings.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.LocaleList;

public abstract class LocaleUtils {
   public static void syncLocales(Configuration current, Configuration updated, Configuration delta) {
      LocaleList currentLocales = current.getLocales();
      LocaleList updatedLocales = updated.getLocales();
      // Writes into delta only when the lists differ. In that case it copies both the locale list
      // and the legacy single locale field.
      if (!currentLocales.equals(updatedLocales)) {
         delta.setLocales(updatedLocales);
         delta.locale = updated.locale;
      }

   }

   public static AppLocaleList getAppLocale(Configuration configuration) {
      return AppLocaleList.fromLanguageTags(configuration.getLocales().toLanguageTags());
   }

   public static void setDefaultLocale(AppLocaleList locales) {
      // Replaces the process-wide default locale list.
      LocaleList.setDefault(LocaleList.forLanguageTags(locales.impl.locales.toLanguageTags()));
   }

   public static void applyLocale(Configuration configuration, AppLocaleList locales) {
      configuration.setLocales(LocaleList.forLanguageTags(locales.impl.locales.toLanguageTags()));
   }
}
