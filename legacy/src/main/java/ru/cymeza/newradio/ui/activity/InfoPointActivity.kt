package ru.cymeza.newradio.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import ru.cymeza.newradio.databinding.ActivityInfoPointBinding

/**
 * How bonus points are earned; slides down over the screen that opened it.
 */
class InfoPointActivity : NewRadioMvpActivity() {

    companion object {
        fun newIntent(context: Context?) = Intent(context, InfoPointActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityInfoPointBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnClose.setOnClickListener { finish() }
    }

}
