package com.c25k.reboot.settings.faq

import android.text.Html
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.c25k.reboot.settings.faq.entities.Post

/**
 * Holds the full FAQ list and the result of the current search.
 */
class FaqViewModel : ViewModel() {

    private val _posts = MutableLiveData<List<Post>>()
    val posts: LiveData<List<Post>> = _posts

    private val _searchedPosts = MutableLiveData<List<Post>>()
    val searchedPosts: LiveData<List<Post>> = _searchedPosts

    fun setupPosts(list: List<Post>) {
        _posts.value = list
    }

    /**
     * Keeps the posts whose title or shown answer text contains the text, ignoring case. The
     * answer is matched without its HTML markup, so a search for "href" finds no link.
     */
    fun search(text: String) {
        val allPosts = _posts.value.orEmpty()
        _searchedPosts.value = allPosts.filter { post ->
            post.title.contains(text, ignoreCase = true) ||
                    getPlainText(post.content).contains(text, ignoreCase = true)
        }
    }

    /**
     * Shows the full list again.
     */
    fun resetSearchedPosts() {
        _searchedPosts.value = _posts.value.orEmpty()
    }

    private fun getPlainText(html: String): String =
        Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString()
}
