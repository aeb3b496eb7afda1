/*
 * Reads the episode from the navigation arguments and binds it, the detail view model and the
 * shared click handler to the layout. It then asks the view model to load the episode's detail by
 * id and page link. Loaded detail becomes the view state and the source of the tab pager, whose
 * titles come from TAB_TITLES by position.
 */
package app.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.fragment.NavigatingFragment
import app.fragment.NavigationViewModel
import app.ui.binding.ContentListBinding
import com.albezo.redsea.R
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.ContentClickHandler

/** One episode: cover, title and its four texts in tabs; the fab plays it. */
class DetailFragment : NavigatingFragment() {

    private val viewModel: DetailViewModel by viewModel()
    /**
     * Koin's sharedViewModel scopes this to the hosting activity, so fragments of the same
     * activity get one handler.
     */
    private val clickHandler: ContentClickHandler by sharedViewModel()
    private lateinit var binding: ContentListBinding

    override fun createViewModel(): NavigationViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ContentListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val content = DetailFragmentArgs.fromBundle(requireArguments()).content
        binding.setContent(content)
        binding.setPresenter(viewModel)
        binding.setClickHandler(clickHandler)
        // Resources without data are skipped. Every emission with data replaces the pager adapter
        // and attaches a new mediator, so tabs are rebuilt each time.
        viewModel.contents.observe(viewLifecycleOwner) { resource ->
            val detail = resource.data ?: return@observe
            binding.setViewState(detail)
            binding.pager.adapter = DetailPagerAdapter(this, detail)
            TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
                tab.text = getString(TAB_TITLES[position])
            }.attach()
        }
        viewModel.loadContents(content.id, content.link.orEmpty())
    }

    companion object {
        /**
         * Index 0 is the introduction title and index 3 the script title; the mediator looks one
         * up per tab position.
         */
        private val TAB_TITLES = intArrayOf(R.string.tab_introduction, R.string.tab_question, R.string.tab_vocabulary, R.string.tab_script)
    }
}
