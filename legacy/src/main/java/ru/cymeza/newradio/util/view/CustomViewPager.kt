/*
 * A ViewPager that adds nothing of its own and is open for subclassing.
 */
package ru.cymeza.newradio.util.view

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

open class CustomViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs)
