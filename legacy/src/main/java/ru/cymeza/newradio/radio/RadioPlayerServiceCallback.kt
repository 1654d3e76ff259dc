/*
 * Maps the player's ad start, end and error callbacks onto the shared RadioPlayerService.daast
 * field and announces every change with a CheckDaast event.
 */
package ru.cymeza.newradio.radio

import com.jalmelia.radioplayer.radio.RadioServiceCallback
import org.greenrobot.eventbus.EventBus
import ru.cymeza.newradio.data.eventbus.CheckDaast
import ru.cymeza.newradio.data.model.Daast

class RadioPlayerServiceCallback : RadioServiceCallback {

    override fun onDaastStart(image: String, link: String) {
        RadioPlayerService.daast = Daast(image = image, link = link)
        // The field is set before posting, so a subscriber handling CheckDaast reads the new
        // value.
        EventBus.getDefault().post(CheckDaast)
    }

    override fun onDaastEnd() {
        RadioPlayerService.daast = null
        EventBus.getDefault().post(CheckDaast)
    }

    override fun onDaastError() {
        RadioPlayerService.daast = null
        EventBus.getDefault().post(CheckDaast)
    }
}
