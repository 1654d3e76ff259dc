package ru.cymeza.newradio

import org.greenrobot.eventbus.EventBus

/**
 * Gives the test that calls it first thing its own EventBus.getDefault(). The default bus outlives a test in
 * Robolectric's sandbox, and its main-thread poster waits forever for a message that was still queued when an
 * earlier test's looper was reset, so no MAIN subscriber would hear an event again.
 */
fun freshEventBus() = EventBus::class.java.getDeclaredField("defaultInstance").run {
    isAccessible = true
    set(null, null)
}
