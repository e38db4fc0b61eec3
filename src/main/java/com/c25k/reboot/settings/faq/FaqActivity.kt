/*
 * Shows the FAQ screen. Posts from ZenLabsPostsReader go to FaqViewModel. Its posts LiveData
 * builds a FaqAdapter and attaches it to the RecyclerView, and its searchedPosts LiveData swaps
 * the adapter's rows as the user types in the SearchView. The stored skin type picks dark or light
 * colours for both the screen and the adapter. onCreate registers the observers before pushing
 * posts into the view model.
 */
package com.c25k.reboot.settings.faq

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.c25k.reboot.R
import com.c25k.reboot.RunningApp
import com.c25k.reboot.databinding.ActivityFaqBinding
import com.c25k.reboot.settings.faq.data.ZenLabsPostsReader
import com.c25k.reboot.settings.faq.entities.Post
import com.c25k.reboot.settings.utils.SettingsHelper
import com.c25k.reboot.utils.SharedPreferencesUtils

class FaqActivity : AppCompatActivity() {
    private val viewModel: FaqViewModel by viewModels()
    /**
     * Read from preferences in setupSkinData with "LIGHT" as the default, then matched against
     * "LIGHT" and "DARK" when the adapter is built.
     */
    private var skinType: String = "LIGHT"

    /**
     * Assigned only when posts emits. The searchedPosts observer uses it, so posts must emit
     * before any search result arrives.
     */
    private lateinit var adapter: FaqAdapter

    lateinit var binding: ActivityFaqBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityFaqBinding.inflate(LayoutInflater.from(this))
        setupSkinData(binding)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Observers are in place before setupPosts so the posts value the view model emits reaches
        // initAdapter.
        initObservers()
        setupViewListeners()
        viewModel.setupPosts(getPosts())
    }

    private fun setupSkinData(binding: ActivityFaqBinding) {
        skinType = SharedPreferencesUtils.getInstance().get("SKIN_TYPE", "LIGHT")

        // The search plate is made transparent for both skins, before the light-skin early return.
        binding.searchView.findViewById<View>(androidx.appcompat.R.id.search_plate)?.setBackgroundColor(Color.TRANSPARENT)

        // Light skin keeps the layout's own colours. Everything below is dark styling taken from
        // the app's skinData.
        if (skinType == "LIGHT") {
            return
        }

        binding.root.setBackgroundColor(RunningApp.getApp().skinData.toolbarColor)
        binding.tvTitle.setTextColor(Color.WHITE)
        binding.recyclerView.setBackgroundColor(RunningApp.getApp().skinData.backgroundColor)

        binding.searchView.background =
            ContextCompat.getDrawable(this, R.drawable.shape_search_background_dark)

        // Inner SearchView parts are looked up by AppCompat ids, and each lookup is null-safe, so
        // a missing view is skipped.
        binding.searchView.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)?.apply {
            setTextColor(Color.WHITE)
            setHintTextColor(Color.LTGRAY)
        }
        binding.searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)
            ?.setImageResource(R.drawable.ic_close_white)
        binding.searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_mag_icon)
            ?.setImageResource(R.drawable.ic_search_white)
    }

    private fun setupViewListeners() {
        binding.ivClose.setOnClickListener {
            finish()
        }

        binding.tvEmailSupport.setOnClickListener {
            SettingsHelper.sendFeedback(this)
        }

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Submitting runs the same search as typing. A null query is ignored.
                query?.let { viewModel.search(it) }
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Clearing the field, whether the text is null or empty, restores the full list
                // instead of searching for an empty string.
                if (newText.isNullOrEmpty()) {
                    viewModel.resetSearchedPosts()
                } else {
                    viewModel.search(newText)
                }
                return true
            }
        })

    }

    private fun initObservers() {
        viewModel.posts.observe(this) { posts ->
            initAdapter(posts)
            // Each posts emission builds a new adapter and re-attaches it, so every row starts
            // collapsed again.
            setupRecyclerView()
        }
        // Search results reuse the current adapter and only replace its rows.
        viewModel.searchedPosts.observe(this) { posts ->
            adapter.setItems(posts)
        }
    }

    private fun initAdapter(posts: List<Post>) {
        if (skinType == "LIGHT") {
            adapter = FaqAdapter(posts, FaqAdapter.SkinType.LIGHT)
        } else if (skinType == "DARK") {
            adapter = FaqAdapter(posts, FaqAdapter.SkinType.DARK)
        }
    }

    private fun getPosts(): List<Post> {
        return ZenLabsPostsReader.getPosts(this)
    }

    private fun setupRecyclerView() = binding.recyclerView.apply {
        layoutManager = LinearLayoutManager(this@FaqActivity)
        adapter = this@FaqActivity.adapter
    }
}
