/*
 * Resolves the display locale from the config store when it has a config, otherwise from the
 * client's config, defaulting to simplified Chinese. getLanguageCode reduces that locale to one of
 * two language codes. applyLocale writes a given locale into a context's resource configuration.
 */
package app.ui.this_

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import app.ui.core.common.config.ConfigStore
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppConfig
import java.util.Locale

object LocaleUtils {

    fun getLocale(): Locale {
        val config: FinAppConfig? = if (ConfigStore.hasConfig()) {
            ConfigStore.currentConfig()
        } else {
            FinAppClient.finAppConfig
        }
        return config?.locale ?: Locale.SIMPLIFIED_CHINESE
    }

    fun getLanguageCode(): String {
        val locale = getLocale()
        // Only zh maps to zh; any other language, for example fr or ja, reports en.
        return if (locale.language != "zh") "en" else "zh"
    }

    fun applyLocale(context: Context, locale: Locale) {
        val resources: Resources = context.getResources()
        val configuration: Configuration = resources.getConfiguration()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale)

            val localeList = LocaleList(locale)
            configuration.setLocales(localeList)

            context.createConfigurationContext(configuration)
        } else {
            configuration.setLocale(locale)
        }

        // Both branches end here, so the locale reaches the context's own Resources on every API
        // level.
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics())
    }
}
