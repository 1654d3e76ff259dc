/*
 * Wraps one nullable NewRadioApi.City; null is accepted without any check.
 */
package ru.cymeza.newradio.data.eventbus

import ru.cymeza.newradio.data.network.NewRadioApi

class CitySelectedEvent(val city:NewRadioApi.City?)
