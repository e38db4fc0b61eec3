package com.c25k.reboot.fitnessplans

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ScrollView
import com.c25k.reboot.fitnessplans.entities.PageItemView
import timber.log.Timber
import kotlin.math.abs

/**
 * A vertical pager made of screen-high pages. A drag snaps to the next or previous page, or back
 * to the current one. It runs each page's lifecycle: onCreate once (at start for createOnStart
 * pages, otherwise when the page before it is entered), onEnter and onLeave as pages change, the
 * animation state on the first enter, and onScrolled on every drag. While the current page says
 * scrolling is not available, drags do not move the pager.
 */
class PagerScrollView(context: Context, attributeSet: AttributeSet) : ScrollView(context, attributeSet) {

    /**
     * Told after every page change whether the page now shown is the last one.
     */
    fun interface LastPageListener {
        fun onLastPageChanged(isLastPage: Boolean)
    }

    private var pages: List<PageItemView> = emptyList()
    private var pageHeight = 0
    private var currentIndex = 0
    private val animatedPages = mutableSetOf<Int>()
    private var lastPageListener: LastPageListener? = null

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var dragStartY = 0f

    fun initiate(pages: List<PageItemView>, screenHeight: Int) {
        this.pages = pages
        pageHeight = screenHeight
        currentIndex = 0
        animatedPages.clear()
        for (item in pages) {
            item.view.layoutParams.height = screenHeight
            item.view.requestLayout()
            if (item.createOnStart) {
                createPage(item)
            }
        }
        if (pages.isNotEmpty()) {
            post { enterPage(0) }
        }
    }

    fun setLastPageListener(listener: LastPageListener?) {
        lastPageListener = listener
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            dragStartY = ev.rawY
        }
        val handled = super.dispatchTouchEvent(ev)
        if (ev.actionMasked == MotionEvent.ACTION_UP || ev.actionMasked == MotionEvent.ACTION_CANCEL) {
            val distance = dragStartY - ev.rawY
            // A tap on a button is not a drag.
            if (abs(distance) > touchSlop) {
                onDragEnded(distance)
            }
        }
        return handled
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        isCurrentPageScrollable() && super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // A page that holds scroll control keeps the pager still.
        if (!isCurrentPageScrollable()) return true
        return super.onTouchEvent(ev)
    }

    /**
     * Flings are replaced by the snap to a page.
     */
    override fun fling(velocityY: Int) {
    }

    /**
     * distance is positive when the finger moved up, i.e. towards the next page.
     */
    private fun onDragEnded(distance: Float) {
        if (pages.isEmpty() || pageHeight == 0) return
        val page = pages[currentIndex].view
        page.onScrolled()

        var target = currentIndex
        if (page.isScrollAvailable()) {
            val threshold = pageHeight / PAGE_CHANGE_FRACTION
            if (distance > threshold) target++
            if (distance < -threshold) target--
            target = target.coerceIn(0, pages.lastIndex)
        }
        smoothScrollTo(0, target * pageHeight)
        if (target != currentIndex) {
            changePage(target)
        }
    }

    private fun isCurrentPageScrollable(): Boolean =
        pages.getOrNull(currentIndex)?.view?.isScrollAvailable() ?: true

    private fun changePage(index: Int) {
        Timber.i("Page change: ${pages[currentIndex].page} -> ${pages[index].page}")
        pages[currentIndex].view.onLeave()
        currentIndex = index
        enterPage(index)
    }

    private fun enterPage(index: Int) {
        val item = pages[index]
        createPage(item)
        // The next page is made ready before it can scroll into sight.
        pages.getOrNull(index + 1)?.let { createPage(it) }

        item.view.onEnter()
        if (animatedPages.add(index)) {
            item.view.loadAnimationState(AnimationStateHolder.animationState)
        }
        clearDistantImages(index)
        lastPageListener?.onLastPageChanged(index == pages.lastIndex)
    }

    private fun createPage(item: PageItemView) {
        if (!item.view.created) {
            item.view.onCreate()
        }
    }

    /**
     * Pages more than one page away give up their images; onEnter loads them again.
     */
    private fun clearDistantImages(index: Int) {
        pages.forEachIndexed { i, item ->
            if (abs(i - index) > 1 && item.view.created && item.view.imagesLoaded) {
                item.view.clearImages()
            }
        }
    }

    companion object {
        /**
         * A drag longer than a sixth of the page moves to the neighbouring page.
         */
        private const val PAGE_CHANGE_FRACTION = 6
    }
}
