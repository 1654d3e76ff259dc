// Stand-in for Firebase's FirebaseApp: push services are not rebuilt here (README).
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor() {
    companion object {
        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp = FirebaseApp()
    }
}
