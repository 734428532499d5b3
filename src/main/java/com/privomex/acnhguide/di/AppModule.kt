/*
 * Supplies the Application, its default SharedPreferences and a Moshi parser to the Dagger graph,
 * creating the last two once per component.
 */
package com.privomex.acnhguide.di

import android.app.Application
import android.content.SharedPreferences
import android.preference.PreferenceManager

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * This Module class defines any
 * dependencies for injection.
 */
@Module
class AppModule(val app: Application) {
    @Provides
    fun providesApplication(): Application {
        return app
    }

    @Provides
    @Singleton
    fun providesSharedPrefs(): SharedPreferences{
        return PreferenceManager.getDefaultSharedPreferences(app)
    }

    /**
     * KotlinJsonAdapterFactory lets Moshi build adapters for Kotlin classes by reflection,
     * honoring constructor default values and non-null types.
     */
    @Provides
    @Singleton
    fun providesMoshi(): Moshi {
        return Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
    }
}
