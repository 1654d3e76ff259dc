/*
 * Shows the station's contact screen: descriptive text, address, phone, a mail link, social
 * buttons and links to two web pages. onViewCreated asks the presenter for the info of the saved
 * city, wires all click handlers and shows or hides the no-internet banner once. The presenter
 * later answers through initInfo, which fills the text views, so it must arrive while the view
 * still exists. The presenter comes from the app component through providePresenter and is put
 * into its field by the matching presenters binder.
 */
package ru.cymeza.newradio.ui.fragment.inforadio

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import ru.cymeza.newradio.NewRadioApp
import ru.cymeza.newradio.R
import ru.cymeza.newradio.data.model.radioInfo.RadioInfo
import ru.cymeza.newradio.presentation.radioInfo.RadioInfoPresenter
import ru.cymeza.newradio.presentation.radioInfo.RadioInfoView
import ru.cymeza.newradio.ui.activity.MainActivity
import ru.cymeza.newradio.ui.activity.WebViewActivity
import ru.cymeza.newradio.ui.fragment.NewRadioMvpFragment
import ru.cymeza.newradio.util.PrefManager

class InfoRadioFragment : NewRadioMvpFragment(), RadioInfoView {

    /**
     * Fixed profile addresses opened by the four social buttons.
     */
    private val LINK_VK = "https://vk.com/samplestation"
    private val LINK_TELEGRAM = "https://t.me/samplestation"
    private val LINK_OK = "https://ok.ru/samplestation"
    private val LINK_YT = "https://www.youtube.com/samplestation"


    /**
     * Injected by the MVP library before use; reading it earlier throws because it is lateinit.
     */
    @InjectPresenter
    lateinit var presenter: RadioInfoPresenter

    /**
     * Called by the binder whenever the library needs a new presenter instance for this fragment.
     */
    @ProvidePresenter
    fun providePresenter(): RadioInfoPresenter {
        return NewRadioApp.component.provideRadioInfoPresenter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_info_radio, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no saved city, an empty id is sent.
        presenter.getRadioInfo(PrefManager.getCity(PrefManager.ARG_CITY)?.id ?: "")
        initView()
        // Connectivity is checked only here, so the banner keeps this state until the view is
        // created again. The cast assumes the host is MainActivity.
        if ((activity as MainActivity).isOnline()) requireView().findViewById<View>(R.id.layoutNoInternet).visibility =
            View.GONE
        else requireView().findViewById<View>(R.id.layoutNoInternet).visibility = View.VISIBLE
    }

    private fun initView() {
        // All four social buttons share one handler that decides the link from which view was
        // tapped.
        requireView().findViewById<ImageView>(R.id.btnVk).setOnClickListener { clickSocial(it) }
        requireView().findViewById<ImageView>(R.id.btnTelegram).setOnClickListener { clickSocial(it) }
        requireView().findViewById<ImageView>(R.id.btnYoutube).setOnClickListener { clickSocial(it) }
        requireView().findViewById<ImageView>(R.id.btnOk).setOnClickListener { clickSocial(it) }
        // The two rows open the in-app web page with their own title strings.
        requireView().findViewById<RelativeLayout>(R.id.btnPolitic).setOnClickListener {
            startActivity(WebViewActivity.newIntentPolitic(context,getString(R.string.personal_politic)))
        }
        requireView().findViewById<RelativeLayout>(R.id.btnAdver).setOnClickListener {
            startActivity(WebViewActivity.newIntentAdver(context,getString(R.string.to_adver)))
        }
        // The toolbar's navigation icon acts like the system back key on the host activity.
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            (activity as MainActivity).onBackPressed()
        }
    }

    private fun clickSocial(view: View) {
        // Views match by identity, so only the four buttons above open a link; any other view does
        // nothing.
        when (view) {
            requireView().findViewById<ImageView>(R.id.btnVk) -> openSite(LINK_VK)
            requireView().findViewById<ImageView>(R.id.btnTelegram) -> openSite(LINK_TELEGRAM)
            requireView().findViewById<ImageView>(R.id.btnYoutube) -> openSite(LINK_YT)
            requireView().findViewById<ImageView>(R.id.btnOk) -> openSite(LINK_OK)
        }
    }

    private fun openSite(site: String) {
        // Leaves the choice of app for the address to the system.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(site)))
    }

    override fun initInfo(info: RadioInfo) {
        info?.let {
            requireView().findViewById<TextView>(R.id.tvTitle).text = info.contacts.title
            // Each closing paragraph tag becomes a line break before tags are stripped, so
            // "<p>A</p><p>B</p>" shows as "A", "B" on separate lines.
            requireView().findViewById<TextView>(R.id.tvDescription).text =
                removeHtmlTags(info.contacts.description.replace("</p>", "\n"))
            requireView().findViewById<TextView>(R.id.tvAddress).text =
                removeHtmlTags(info.contacts.address)
            requireView().findViewById<TextView>(R.id.tvPhone).text =
                removeHtmlTags(info.contacts.phone)
            // The prize field supplies the mail address, both as the shown text and as the mailto
            // target.
            requireView().findViewById<TextView>(R.id.tvPochta).text =
                removeHtmlTags(info.contacts.prize)
            requireView().findViewById<TextView>(R.id.tvPochta).setOnClickListener {
                // A mailto URI with the prize address, a fixed subject and a chooser lets the user
                // pick a mail app.
                val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto",
                    info.contacts.prize,
                    null))
                intent.putExtra(Intent.EXTRA_SUBJECT, "Образец FM")
                startActivity(Intent.createChooser(intent, "Отправить письмо..."))
            }
        }
    }

    /**
     * Removes anything from < to the next >. Entities are left as they are, e.g. "<b>a &amp;
     * b</b>" becomes "a &amp; b".
     */
    private fun removeHtmlTags(html: String) = html.replace("<[^>]*>".toRegex(), "")

    companion object {
        // Tag under which the screen can be found or logged.
        const val TAG = "InfoRadioFragment"
        fun newInstance(): InfoRadioFragment {
            return InfoRadioFragment()
        }
    }

}
