/*
 * Builds the app-wide Dagger component and initializes preferences and Firebase when the process
 * starts.
 */
package ru.cymeza.newradio

import android.app.Application
import com.google.firebase.FirebaseApp
import ru.cymeza.newradio.dagger.AppComponent
import ru.cymeza.newradio.dagger.AppModule
import ru.cymeza.newradio.dagger.DaggerAppComponent
import ru.cymeza.newradio.dagger.NetworkModule
import ru.cymeza.newradio.util.PrefManager

class NewRadioApp : Application() {

    companion object {
        lateinit var component: AppComponent
    }

    override fun onCreate() {
        super.onCreate()
        // component is lateinit, so reading it before Application.onCreate runs throws.
        component = DaggerAppComponent.builder()
            .appModule(AppModule(this))
            .networkModule(NetworkModule())
            .build()
        PrefManager.init(this)
        FirebaseApp.initializeApp(this)
    }
}
