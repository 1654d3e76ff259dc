/*
 * Tests reachability by opening a TCP connection to a public DNS server on port 53, waiting at
 * most 1500 ms. The Single emits true when it connects and false on any IOException.
 */
package ru.cymeza.newradio.util

import io.reactivex.Single
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import ru.cymeza.newradio.util.extensions.decorate

object InternetHelper {

    fun hasInternetConnection(): Single<Boolean> {
        return Single.fromCallable {
            try {
                val sock = Socket()
                val socketAddress = InetSocketAddress("8.8.8.8", 53)

                sock.connect(socketAddress, 1500)
                sock.close()

                true
            } catch (e: IOException) {
                false
            }
        }.decorate()
    }

}
