package ru.cymeza.newradio.util

import android.content.Context
import android.database.ContentObserver
import android.os.Handler

/**
 * Registered on system settings; subclasses react to changes such as the volume.
 */
open class SettingsContentObserver(context: Context, handler: Handler) : ContentObserver(handler)
