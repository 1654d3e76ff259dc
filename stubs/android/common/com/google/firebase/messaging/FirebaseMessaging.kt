// Stand-in for Firebase Messaging: there is no push service here, so no token is ever issued.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException

class FirebaseMessaging private constructor() {
    val token: Task<String>
        get() = Tasks.forException(IOException("SERVICE_NOT_AVAILABLE"))

    fun subscribeToTopic(topic: String): Task<Void> = Tasks.forException(IOException("SERVICE_NOT_AVAILABLE"))

    companion object {
        @JvmStatic
        fun getInstance() = FirebaseMessaging()
    }
}
