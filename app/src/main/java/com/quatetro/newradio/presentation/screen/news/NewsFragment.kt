/*
 * Shows a grid of news tiles and switches between the login and logout buttons based on the stored
 * token. A lazily built BaseAdapter receives lists from the view model's news LiveData, and
 * tapping a tile opens a detail dialog for that item's guid. initView sets up a six-span grid
 * whose tile sizes follow a ten-item cycle and wires up both buttons. Button visibility is set
 * from getToken() when the view is created and then kept current by observing the token LiveData,
 * while the username LiveData fills the name label.
 */
package com.quatetro.newradio.presentation.screen.news

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.quatetro.newradio.R
import com.quatetro.newradio.data.dto.NewsItem
import com.quatetro.newradio.databinding.FragmentNewsBinding
import com.quatetro.newradio.databinding.ItemNewsBinding
import com.quatetro.newradio.presentation.base.BaseAdapter
import com.quatetro.newradio.presentation.base.BaseFragment
import com.quatetro.newradio.presentation.components.spanned_grid_layout_manager.SpanSize
import com.quatetro.newradio.presentation.components.spanned_grid_layout_manager.SpannedGridLayoutManager
import com.quatetro.newradio.presentation.dialog.login.LoginDialogFragment
import com.quatetro.newradio.presentation.dialog.news_detail.NewsDetailDialog
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class NewsFragment : BaseFragment<FragmentNewsBinding, NewsViewModel>(R.layout.fragment_news) {
    override val binding: FragmentNewsBinding by viewBinding(FragmentNewsBinding::bind)

    override val viewModel: NewsViewModel by viewModel()

    /**
     * Being lazy, the adapter is created on first use and then belongs to the fragment instance,
     * so a recreated view gets the same adapter.
     */
    private val adapter by lazy{
        BaseAdapter<NewsItem, ItemNewsBinding>(
            { inflater, parent -> ItemNewsBinding.inflate(inflater, parent, false) },
            { NewsItemHolder(it) },
            NewsItemComparator,
            BaseAdapter.ClickListeners(
                onItemClick = { item, _ -> NewsDetailDialog.show(
                    this@NewsFragment.requireActivity().supportFragmentManager, item.guid
                    )
                }
            )
        )
    }

    override fun FragmentNewsBinding.initView(view: View, savedInstanceState: Bundle?) {
        val spannedGridLayoutManager = SpannedGridLayoutManager(
            SpannedGridLayoutManager.Orientation.VERTICAL,
            6
        )
        spannedGridLayoutManager.itemOrderIsStable = true

        newsItemsView.apply {
            addItemDecoration(NewsItemDecorator(0, 14, 28, 14))
            spannedGridLayoutManager.setMeasurementCacheEnabled(true)
            // Tile sizes repeat in a pattern of 10 items
            spannedGridLayoutManager.setSpanSizeLookup(SpannedGridLayoutManager.SpanSizeLookup { position ->
                val modPos = position % 10
                // Examples: position 10 gives modPos 0, a 4x4 tile; position 13 gives modPos 3, a
                // 3x3 tile; position 17 gives modPos 7, a 2x2 tile.
                when{
                    modPos == 0 || modPos == 6 -> SpanSize(4,4)
                    modPos == 1 || modPos == 2 || modPos == 5 || modPos == 7 -> SpanSize(2,2)
                    modPos == 3 || modPos == 4 || modPos == 8 || modPos == 9 -> SpanSize(3,3)
                    else -> SpanSize(6,6)
                }
            })
            layoutManager = spannedGridLayoutManager
            adapter = this@NewsFragment.adapter
        }

        loginToAccount.setOnClickListener {
            LoginDialogFragment.show(this@NewsFragment.requireActivity().supportFragmentManager)
        }

        // The buttons are swapped right after logout() is called, without waiting for the token
        // observer to run.
        logout.setOnClickListener {
            this@NewsFragment.viewModel.logout()
            binding.apply {
                logout.visibility = View.GONE
                loginToAccount.visibility = View.VISIBLE
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getToken() is called inside lifecycleScope, so it may suspend. A null token and an empty
        // token both count as logged out.
        lifecycleScope.launch{
            binding.apply {
                logout.visibility =
                    if (this@NewsFragment.viewModel.getToken().isNullOrEmpty()) View.GONE
                    else View.VISIBLE
                loginToAccount.visibility =
                    if (this@NewsFragment.viewModel.getToken().isNullOrEmpty()) View.VISIBLE
                    else View.GONE
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // A null or empty token hides logout and shows login. Any other value does the reverse.
        // This matches the check in onViewCreated.
        this@NewsFragment.viewModel.token.observe(viewLifecycleOwner) {
            binding.apply {
                logout.visibility =
                    if (it.isNullOrEmpty()) View.GONE
                    else View.VISIBLE
                loginToAccount.visibility =
                    if (it.isNullOrEmpty()) View.VISIBLE
                    else View.GONE
            }
        }
        this@NewsFragment.viewModel.username.observe(viewLifecycleOwner) {
            binding.userName.text = it
        }
        this@NewsFragment.viewModel.news.observe(viewLifecycleOwner){
            adapter.submitList(it)
        }
    }
}
