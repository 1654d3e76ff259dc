/*
 * Pauses playback while a call rings or is answered and resumes it after the call ends, by posting
 * PauseEvent and PlayEvent on the default EventBus. onReceive only attaches one call-state
 * listener, held in the companion object so later broadcasts never attach another. The listener,
 * as an inner class, records the previous state and the last known caller number in the receiver
 * instance that created it.
 */
package ru.cymeza.newradio.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.util.Log
import org.greenrobot.eventbus.EventBus
import ru.cymeza.newradio.data.eventbus.PauseEvent
import ru.cymeza.newradio.data.eventbus.PlayEvent

class PhoneStateBroadcastReceiver : BroadcastReceiver() {

    var mContext: Context? = null
    var incomingNumber: String? = null
    /**
     * 0 equals TelephonyManager.CALL_STATE_IDLE, so the state starts as idle.
     */
    private var prevState = 0

    inner class CustomPhoneStateListener : PhoneStateListener() {

        override fun onCallStateChanged(state: Int, incomingNumber: String?) {

            // A null or empty number keeps the last recorded one.
            if (!incomingNumber.isNullOrEmpty()) {
                // This writes to the receiver that created the listener, the first one to get a
                // broadcast, not to later receivers.
                this@PhoneStateBroadcastReceiver.incomingNumber = incomingNumber
            }

            when (state) {

                // Hung up
                TelephonyManager.CALL_STATE_IDLE -> {
                    Log.d(TAG, "CALL_STATE_IDLE==>$incomingNumber")
                    // After both checks prevState is idle, since it can only hold idle, off-hook
                    // or ringing.
                    if (prevState == TelephonyManager.CALL_STATE_OFFHOOK) {
                        prevState = state
                    }
                    if (prevState == TelephonyManager.CALL_STATE_RINGING) {
                        prevState = state
                    }

                    // PlayEvent goes out one second later on the main thread each time the idle
                    // state arrives, whatever prevState was.
                    Handler(Looper.getMainLooper()).postDelayed(Runnable {
                        EventBus.getDefault().post(PlayEvent)
                    }, 1000)
                }

                // Answered
                TelephonyManager.CALL_STATE_OFFHOOK -> {
                    Log.d(TAG, "CALL_STATE_OFFHOOK")
                    prevState = state
                    EventBus.getDefault().post(PauseEvent)
                }

                TelephonyManager.CALL_STATE_RINGING -> {
                    Log.d(TAG, "CALL_STATE_RINGING")
                    prevState = state
                    EventBus.getDefault().post(PauseEvent)
                }
                else -> {
                }
            }
        }
    }

    companion object {
        const val TAG = "PhoneStateBroadcast"
        /**
         * Attached on the first broadcast and kept: each broadcast comes to a new receiver, and
         * the listener hears every later call state itself.
         */
        private var listener: CustomPhoneStateListener? = null
    }

    override fun onReceive(context: Context, intent: Intent) {
        val telephony = context
            .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Call states are handled in the listener. This receiver only attaches it, once.
        if (listener == null) telephony.listen(
            CustomPhoneStateListener().also { listener = it },
            PhoneStateListener.LISTEN_CALL_STATE
        ) //Listen to call states

        val extras = intent.extras
        Log.v(TAG, "phoneNr: " + extras?.getString("incoming_number"))
        // The context is kept only on this receiver instance, which the listener does not use.
        mContext = context
    }
}
