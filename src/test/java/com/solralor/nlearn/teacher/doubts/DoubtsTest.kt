package com.solralor.nlearn.teacher.doubts

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.solralor.nlearn.teacher.AppTestSupport
import com.solralor.nlearn.teacher.R
import com.solralor.nlearn.teacher.ui.MainActivity
import com.solralor.nlearn.teacher.ui.home.doubts.DoubtsFragment
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.provider.MediaStore
import androidx.appcompat.app.AlertDialog
import app.databinding.DoubtEditBinding2
import app.databinding.ImageViewerBinding
import app.databinding.PelvaVikBinding
import com.google.android.material.chip.Chip
import com.solralor.nlearn.teacher.AssignmentsTestSupport.await
import com.solralor.nlearn.teacher.ui.home.doubts.doubts_detail.PelvaVikFragment
import com.solralor.nlearn.teacher.ui.home.doubts.saved.SavedDoubtsFragment
import com.solralor.nlearn.teacher.ui.image_preview.ImagePreviewFragment
import org.junit.Assert.assertFalse
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ui.doubts.DoubtStatsFragment
import app.base.DataBindingViewHolder
import app.databinding.DoubtItemBinding
import app.databinding.DoubtListBinding
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.robolectric.util.ReflectionHelpers
import com.solralor.nlearn.teacher.ui.home.doubts.doubts_list.DoubtsListFragment

/** The doubts tab, through its screens, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class DoubtsTest {
    private lateinit var main: MainActivity

    @Before fun setUp() {
        // each test's app has its own cache directory, while FileProvider keeps the roots it first read in a static
        // cache (a new process would start without it)
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .get(null) as MutableMap<*, *>).clear()
        AppTestSupport.signIn()
        main = AppTestSupport.launchApp() as MainActivity
        settle()
    }

    @After fun tearDown() = AppTestSupport.stopServer()

    @Test
    fun statsTabsShowCountsPerDate() {
        val doubts = current() as DoubtsFragment
        val open = statsPage(doubts, 0)
        // the day before today: 16 doubts, 12 of them open
        assertTrue(texts(open.requireView()).toString(), texts(open.requireView()).containsAll(listOf("16", "12", "Open Doubts")))
        doubts.binding.chipGroup.findViewById<View>(R.id.closedChip).performClick(); settle()
        assertEquals(1, doubts.binding.viewPager.currentItem)
        doubts.binding.viewPager.currentItem = 2; settle()
        assertEquals(R.id.flaggedChip, doubts.binding.chipGroup.checkedChipId)
        // pull to refresh asks again: with no flagged doubt left, the flagged tab says so
        serverDoubts().filter { it.get("state").asString == "flagged" }.forEach { it.addProperty("state", "closed") }
        val flagged = statsPage(doubts, 2).binding as DoubtListBinding
        refresh(flagged.refreshLayout)
        assertTrue(await { flagged.placeHolder.root.isShown && !flagged.refreshLayout.isRefreshing })
        assertEquals("No doubts to show", flagged.placeHolder.textView.text.toString())
    }

    @Test
    fun closedListPagesAndBookmarkToggles() {
        val doubts = current() as DoubtsFragment
        doubts.binding.viewPager.currentItem = 1; settle()
        val closed = statsPage(doubts, 1).binding.recyclerView
        closed.findViewHolderForAdapterPosition(0)!!.itemView.performClick(); settle()
        val list = current() as DoubtsListFragment
        assertEquals(4, list.adapter.itemCount)
        // DB016 is bookmarked: its icon sends the opposite status, and a second tap sends it back
        val row = list.binding.recyclerView.findViewHolderForAdapterPosition(0) as DataBindingViewHolder
        (row.dataBinding as DoubtItemBinding).statusIcon.performClick(); settle()
        assertEquals(false, bookmarked("DB016"))
        (row.dataBinding as DoubtItemBinding).statusIcon.performClick(); settle()
        assertEquals(true, bookmarked("DB016"))
        (row.dataBinding as DoubtItemBinding).statusIcon.performClick(); settle()
        // the saved tab lists the bookmarked doubts: DB017 only now
        main.onBackPressedDispatcher.onBackPressed(); settle()
        (current() as DoubtsFragment).binding.chipGroup.findViewById<View>(R.id.savedChip).performClick(); settle()
        val saved = (current() as DoubtsFragment).childFragmentManager.findFragmentByTag("f3") as SavedDoubtsFragment
        assertEquals(1, saved.adapter.itemCount)
        assertTrue(texts(saved.binding.recyclerView).contains("Bilal Khan (ADM002)"))
    }

    @Test
    fun openListLoadsBothPagesAndSearches() {
        val list = openList(tab = 0)
        assertEquals(12, list.adapter.itemCount) // 10 + the last page's 2
        val day = java.time.LocalDate.now().minusDays(1)
        assertEquals("Open  -  $day", list.binding.toolbar.title.toString())
        assertTrue(list.binding.toolbar.isShown && list.binding.swipeRefresh.top >= list.binding.toolbar.bottom)
        // the rows' date stays drawn over the list as its header
        val drawn = mutableListOf<String>()
        list.binding.recyclerView.draw(object : android.graphics.Canvas(android.graphics.Bitmap.createBitmap(600, 2000, android.graphics.Bitmap.Config.ARGB_8888)) {
            override fun drawText(text: String, x: Float, y: Float, paint: android.graphics.Paint) { drawn += text }
        })
        assertEquals(listOf(day.format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.ENGLISH))), drawn)
        // pull to refresh loads the list again: DB001 was answered meanwhile
        doubt("DB001").addProperty("state", "closed")
        refresh(list.binding.swipeRefresh)
        assertTrue(await { list.adapter.itemCount == 11 && !list.binding.swipeRefresh.isRefreshing })
        val search = list.binding.toolbar.menu.findItem(R.id.action_search).actionView as android.widget.SearchView
        search.setQuery("chitra", false)
        assertTrue(await { list.adapter.itemCount == 1 })
        search.setQuery("ADM01", false)
        assertTrue(await { list.adapter.itemCount == 3 })
    }

    @Test
    fun detailShowsQuestionAnswerAndRating() {
        val detail = openDetail(tab = 1)
        val card = DataBindingUtil.getBinding<PelvaVikBinding>(page(detail))!!
        assertTrue(texts(card.root).containsAll(listOf("ADM001", "Asha Rao", "How do I solve question 16?", "Answer", "Use the quadratic formula.")))
        // rating 4: the label and four of the five stars show
        assertEquals(listOf(true, true, true, true, true, false), listOf(card.authorView, card.iconView, card.starIcon,
            card.bookmarkIcon, card.shareIcon, card.closeIcon).map { it.visibility == View.VISIBLE })
        assertFalse(detail.binding.layoutDoubtEdit.root.isShown)
    }

    @Test
    fun selectedOpenDoubtsAnsweredWithPhotos() {
        val list = openList(tab = 0)
        list.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick(); settle()
        row(list, 0).selectBox.performClick(); row(list, 1).selectBox.performClick(); settle()
        list.binding.addButton.performClick(); settle()
        val detail = current() as PelvaVikFragment
        assertEquals(2, detail.adapter.itemCount)
        val edit = detail.binding.layoutDoubtEdit
        edit.root.findViewById<Chip>(R.id.answerChip).performClick()
        edit.editText.setText("Factorise both sides."); settle()
        takePhoto(detail)
        addImage(detail, "Choose Photo")
        val picked = File(main.cacheDir, "picked.png").apply { writeBytes(File("stubs/server/files/page2.png").readBytes()) }
        playResult(MediaStore.ACTION_PICK_IMAGES, Intent().setData(Uri.fromFile(picked)))
        assertEquals(3, detail.solutionSelectImagesAdapter.itemCount)
        edit.submitButton.performClick()
        assertTrue(await(20000) { doubt("DB002").get("state").asString == "closed" })
        settle()
        val solution = doubt("DB001").getAsJsonObject("solution")
        assertEquals("Factorise both sides.", solution.get("explanation").asString)
        assertEquals(2, AppTestSupport.server!!.objects.keys.count { it.contains("/solution_") })
        assertEquals(2, solution.getAsJsonArray("image_list").size())
        assertEquals("Doubt solution saved", ShadowToast.getTextOfLatestToast())
        // back on the list (refreshed: 10 open doubts left), then on the stats (refreshed through the list's result)
        assertEquals(10, (current() as DoubtsListFragment).adapter.itemCount)
        main.onBackPressedDispatcher.onBackPressed(); settle()
        assertTrue(texts(statsPage(current() as DoubtsFragment, 0).requireView()).contains("10"))
    }

    @Test
    fun closedAnswerEditedPrefilledAndEditCancelled() {
        val list = openList(tab = 1)
        row(list, 0).arrowIcon.performClick(); settle()
        val detail = current() as PelvaVikFragment
        val edit = detail.binding.layoutDoubtEdit
        assertEquals("Use the quadratic formula.", edit.editText.text.toString())
        assertFalse(edit.savedChip.isShown || edit.notEditModeChip.isShown)
        val answer = edit.root.findViewById<Chip>(R.id.answerChip)
        answer.performClick(); settle()
        val cancel = (detail.binding as DoubtEditBinding2).layoutButton
        assertTrue(edit.submitButton.isShown && cancel.isShown)
        cancel.performClick(); settle()
        assertFalse(edit.submitButton.isShown || cancel.isShown)
        answer.performClick(); answer.performClick(); settle()
        edit.editText.setText("Complete the square."); settle()
        edit.submitButton.performClick()
        assertTrue(await { doubt("DB016").getAsJsonObject("solution").get("explanation").asString == "Complete the square." })
    }

    @Test
    fun savedAnswerChosenAndSubmitted() {
        val detail = openDetail(tab = 0)
        val edit = detail.binding.layoutDoubtEdit
        edit.savedChip.performClick(); settle()
        assertEquals("Select Saved Doubt", edit.submitButton.text.toString())
        edit.submitButton.performClick(); settle()
        val saved = current() as SavedDoubtsFragment
        saved.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick(); settle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(texts(dialog.window!!.decorView).contains("Are you sure, you want to submit from selected saved answer?"))
        clickText(dialog.window!!.decorView, "Submit")
        assertTrue(await { doubt("DB001").get("state").asString == "closed" })
        val solution = doubt("DB001").getAsJsonObject("solution")
        assertEquals("DB016", solution.get("previous_doubt_id").asString)
        assertEquals("Use the quadratic formula.", solution.get("explanation").asString)
    }

    @Test
    fun openDoubtFlaggedWithComment() {
        val detail = openDetail(tab = 0)
        val edit = detail.binding.layoutDoubtEdit
        edit.notEditModeChip.performClick(); settle()
        assertEquals("Comment", edit.label.text.toString())
        edit.editText.setText("Please attach the question."); settle()
        edit.submitButton.performClick()
        assertTrue(await { doubt("DB001").get("state").asString == "flagged" })
        assertEquals("Please attach the question.", doubt("DB001").get("flag_description").asString)
        settle()
        assertEquals("Doubt flagged", ShadowToast.getTextOfLatestToast())
        assertEquals(11, (current() as DoubtsListFragment).adapter.itemCount)
    }

    @Test
    fun questionImagesPreviewedFullScreenAndPaged() {
        val detail = openDetail(tab = 1)
        val slider = DataBindingUtil.getBinding<PelvaVikBinding>(page(detail))!!.thumbSlider
        val time = SystemClock.uptimeMillis()
        slider.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        slider.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 5f, 5f, 0)); settle()
        val preview = (current() as ImagePreviewFragment).binding as ImageViewerBinding
        assertEquals("Page - 1", preview.toolbar.title.toString())
        assertEquals(listOf(false, true), listOf(preview.previousButton.isEnabled, preview.nextButton.isEnabled))
        preview.nextButton.performClick(); settle()
        assertEquals(1, preview.viewPager.currentItem)
        assertEquals(listOf(true, false), listOf(preview.previousButton.isEnabled, preview.nextButton.isEnabled))
        preview.previousButton.performClick(); settle()
        assertEquals(0, preview.viewPager.currentItem)
    }

    @Test
    fun solutionPhotosCacheClearedWhenDetailCloses() {
        val detail = openDetail(tab = 0)
        detail.binding.layoutDoubtEdit.root.findViewById<Chip>(R.id.answerChip).performClick(); settle()
        takePhoto(detail)
        val folder = File(main.cacheDir, "DoubtsSolutionImages")
        assertEquals(1, folder.listFiles()!!.size)
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(await { !folder.exists() })
    }

    @Test
    fun emptyAnswerCannotBeSubmitted() {
        val detail = openDetail(tab = 0)
        val edit = detail.binding.layoutDoubtEdit
        edit.root.findViewById<Chip>(R.id.answerChip).performClick(); settle()
        assertTrue(edit.submitButton.isShown)
        assertFalse(edit.submitButton.isEnabled)
        edit.editText.setText("x"); settle()
        assertTrue(edit.submitButton.isEnabled)
        edit.editText.setText(""); settle()
        assertFalse(edit.submitButton.isEnabled)
    }

    // ---- helpers
    /** The doubts tab's page [tab], its first date opened. */
    private fun openList(tab: Int): DoubtsListFragment {
        val doubts = current() as DoubtsFragment
        doubts.binding.viewPager.currentItem = tab; settle()
        statsPage(doubts, tab).binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick(); settle()
        return current() as DoubtsListFragment
    }

    private fun openDetail(tab: Int): PelvaVikFragment {
        openList(tab).binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick(); settle()
        return current() as PelvaVikFragment
    }

    private fun row(list: DoubtsListFragment, i: Int) =
        (list.binding.recyclerView.findViewHolderForAdapterPosition(i) as DataBindingViewHolder).dataBinding as DoubtItemBinding

    private fun page(detail: PelvaVikFragment): View =
        (detail.binding.viewPager.getChildAt(0) as ViewGroup).getChildAt(0)

    /** Taps the answer's empty image slot and picks [option] in the chooser. */
    private fun addImage(detail: PelvaVikFragment, option: String) {
        val images = detail.binding.layoutDoubtEdit.itemsList
        images.findViewHolderForAdapterPosition(images.adapter!!.itemCount - 1)!!.itemView.performClick(); settle()
        val chooser = ShadowDialog.getLatestDialog() as AlertDialog
        chooser.listView.performItemClick(null, listOf("Take Photo", "Choose Photo").indexOf(option), 0); settle()
    }

    /** "Take Photo": the camera writes the picture where the app asked and reports success. */
    private fun takePhoto(detail: PelvaVikFragment) {
        addImage(detail, "Take Photo")
        val output = shadowOf(main).peekNextStartedActivityForResult().intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        File(main.cacheDir, output.path!!.removePrefix("/cache/")).writeBytes(File("stubs/server/files/page1.png").readBytes())
        playResult(MediaStore.ACTION_IMAGE_CAPTURE, Intent())
    }

    /** Answers the activity the app started for a result with [action] (through the activity result registry). */
    private fun playResult(action: String, data: Intent) {
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(action, started.intent.action)
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, data); settle()
    }

    private fun clickText(view: View, text: String) {
        if (view is TextView && view.text.toString() == text) view.performClick()
        else if (view is ViewGroup) (0 until view.childCount).forEach { clickText(view.getChildAt(it), text) }
    }

    private fun serverDoubts() = AppTestSupport.server!!.state.getAsJsonArray("doubts").map { it.asJsonObject }

    private fun doubt(id: String) = serverDoubts().first { it.get("doubt_id").asString == id }

    private fun refresh(swipe: SwipeRefreshLayout) =
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(swipe, "mListener").onRefresh()

    /** The server's bookmark flag of [id] (its state is what the app sent). */
    private fun bookmarked(id: String): Boolean = doubt(id).get("is_bookmarked").asBoolean

    private fun settle() {
        repeat(20) { Thread.sleep(50); ShadowLooper.idleMainLooper() }
    }

    private fun current(): Fragment {
        val host = main.supportFragmentManager.findFragmentById(R.id.fragmentContainerLayout) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    private fun statsPage(doubts: DoubtsFragment, position: Int): DoubtStatsFragment =
        doubts.childFragmentManager.findFragmentByTag("f$position") as DoubtStatsFragment

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
