/*
 * Builds the Dagger component at process start, stores it in a shared static field, injects this
 * Application's own fields from it, and then initializes ItemParser with the Application.
 */
package com.privomex.acnhguide

import android.app.Application
import com.privomex.acnhguide.di.AppComponent
import com.privomex.acnhguide.di.AppModule
import com.privomex.acnhguide.di.DaggerAppComponent
import com.privomex.acnhguide.persistence.Datastore
import com.privomex.acnhguide.util.ItemParser
import javax.inject.Inject

class BaseApp : Application() {
    companion object {
        /**
         * Reading this before onCreate has run throws UninitializedPropertyAccessException.
         */
        lateinit var daggerComponent: AppComponent
    }

    @Inject
    lateinit var datastore: Datastore

    override fun onCreate() {
        super.onCreate()
        buildDaggerComponent()
        ItemParser.init(this)
    }

    private fun buildDaggerComponent() {
        daggerComponent = DaggerAppComponent.builder()
            .appModule(AppModule(this))
            .build()

        daggerComponent.inject(this)
    }
}
