/*
 * Animates a view up by a given offset or back to rest, and fades it in or out over 100 ms while
 * switching its visibility.
 */
package ru.cymeza.newradio.util.extensions

import android.view.View

fun View.moveToY(value: Float) {
    animate().translationY(-value).start()
}

fun View.resetMovingY() {
    animate().translationY(0f).start()
}

fun View.showView(show: Boolean) {
    if (show){
        animate().setDuration(100).alpha(1f).withStartAction{this.visibility = View.VISIBLE}.start()
    } else {
        animate().setDuration(100).alpha(0f).withEndAction{this.visibility = View.GONE}.start()
    }
}
