package com.c25k.reboot.settings.faq.data

import android.content.Context
import com.c25k.reboot.settings.faq.entities.Post
import org.json.JSONArray
import org.json.JSONException
import timber.log.Timber
import java.io.IOException

/**
 * Reads the FAQ bundled with the app in assets/faq.json: a JSON array of objects with "title"
 * (plain text) and "content" (HTML). The file is small, so it is read on the calling thread.
 */
object ZenLabsPostsReader {
    private const val FAQ_ASSET = "faq.json"

    /**
     * Returns the posts in file order. Entries without a title are skipped; an unreadable or
     * malformed file gives an empty list.
     */
    fun getPosts(context: Context): List<Post> {
        return try {
            val json = context.assets.open(FAQ_ASSET).bufferedReader(Charsets.UTF_8).use { it.readText() }
            val array = JSONArray(json)
            val posts = ArrayList<Post>(array.length())
            for (i in 0 until array.length()) {
                val item = array.optJSONObject(i) ?: continue
                val title = item.optString("title")
                if (title.isEmpty()) {
                    continue
                }
                posts.add(Post(title, item.optString("content")))
            }
            posts
        } catch (e: IOException) {
            Timber.e(e, "Couldn't read the FAQ asset")
            emptyList()
        } catch (e: JSONException) {
            Timber.e(e, "Couldn't parse the FAQ asset")
            emptyList()
        }
    }
}
