/*
 * Supplies the application Context given to the constructor and the default SharedPreferences
 * derived from it, each as one shared instance in the graph.
 */
package ru.cymeza.newradio.dagger

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppModule(val applicationContext: Context) {

    @Provides
    @Singleton
    fun provideApplicationContext() : Context{
        return applicationContext
    }

    @Provides
    @Singleton
    fun provideSharedPreferences(): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(applicationContext)
    }
}
