/*
 * Adapts one wrapped target to several callback interfaces, with kind choosing the branch in apply
 * and onActivityResult. Every method casts target to the type its branch expects, so a mismatched
 * target and kind fail with ClassCastException on the first call. The cursor branches of apply
 * walk the rows and either fill a map or record dropped events. The remaining methods forward to a
 * fragment, a picker, a worker or static helpers.
 */
package app.callbacks

import android.database.Cursor
import android.net.Uri

import androidx.activity.result.ActivityResultCallback

import arch.ValueMapper
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource
import com.solralor.nlearn.teacher.ui.home.doubts.DoubtsFragment
import com.solralor.nlearn.teacher.ui.term_exams.students.pending_edit_review.AltaTixPendingOrEditReviewFragment
import compat.ResultProvider
import deferred.DeferredValue
import deferred.ValueProvider
import eventstore.EventStore
import logevents.DroppedLogEvent
import picker.UriPicker
import scheduling.UploadWorker
import sqlite.SqlDatabase
import sync.LockGuard

import java.util.HashSet

/** Shared callback implementation; [kind] selects which wrapped [target] a call serves. */
class CallbackAdapter(val target : Any,val kind: Int)
  : ResultProvider, ValueMapper, LockGuard.GuardedBlock, EventStore.ValueProducer,
  EventStore.Transform, BreadcrumbSource, DeferredValue.Handler, Continuation<Any?, Any?>,
  ActivityResultCallback<Any?>, ChipGroup.OnCheckedChangeListener {


  /**
   * Treats the checked chip's tag as a page index: a chip tagged "2" moves the pager to item 2
   * with smooth scrolling, and a non-numeric tag throws NumberFormatException.
   */
  override fun onCheckedChanged(group : ChipGroup, checkedId:Int) {


    val view = target as DoubtsFragment

    var INITIAL_POSITION = DoubtsFragment.INITIAL_POSITION

    val chip = group.findViewById<Chip>(checkedId);
    val str = chip.tag as String
    view.binding.viewPager.setCurrentItem(str.toInt(),true)

  }
  override fun apply(input : Any?): Any? {
    when(kind) {
      1 -> {
        val dbPath = target as String
        val factory = input as SqlDatabase

        factory.execute(dbPath)
        return null
      }

      4 ->
      {
        // Kind 4 groups rows by the event id in column 0 and adds a Metadata built from columns 1
        // and 2 to one set per id. For example, rows (7,a,b) and (7,c,d) leave key 7 with both
        // entries. An id seen for the first time gets a new HashSet, stored in the map before the
        // add.
        val eventIdsWithHashes = target as MutableMap<Long, MutableSet<EventStore.Metadata>>
        val cursor = input as Cursor
        var encoding = EventStore.defaultEncoding
        while (cursor.moveToNext()) {
          val eventId = cursor.getLong(0)
          var hashes = eventIdsWithHashes[eventId]
          if (hashes == null) {
            hashes = HashSet()
            eventIdsWithHashes[eventId] = hashes
          }
          hashes.add(
            EventStore.Metadata(cursor.getString(1),
              cursor.getString(2)))
        }
        return null
      }

      else ->
      {
        val eventsPerPackage = target as EventStore
        val cursor = input as Cursor
        var encoding = EventStore.defaultEncoding
        // Any other kind records one dropped event per row, taking the int from column 0 and the
        // string from column 1, always with MAX_RETRIES_REACHED as the reason.
        while (cursor.moveToNext()) {
          val dropReason = cursor.getInt(0)
          val eventCount = cursor.getString(1)
          eventsPerPackage.recordDroppedEvent(
            dropReason,
            DroppedLogEvent.Reason.MAX_RETRIES_REACHED,
            eventCount)
        }
        return null
      }
    }

  }
  override fun onActivityResult(result : Any?) {
    when(kind) {
      9 -> {
        val picker = target as UriPicker
        val uri = result as Uri?
        picker.onPicked.invoke(uri)
      }
      else ->
      {
        val eventIdsWithHashes = target as AltaTixPendingOrEditReviewFragment
        val isSingleChoice = result as String?
        var NO_FLAGS = AltaTixPendingOrEditReviewFragment.NO_FLAGS
        // The answer is applied only when it is non-null and a current page exists; otherwise
        // nothing changes.
        isSingleChoice?.let { answer ->
          eventIdsWithHashes.currentPage?.let { currentPage ->
            currentPage.answer = answer
            // Page numbers are 1-based here: page 3 refreshes adapter position 2, and only when
            // the adapter holds at least 3 items.
            if (eventIdsWithHashes.adapter.itemCount >= currentPage.pageNumber) {
              eventIdsWithHashes.adapter.notifyItemChanged(currentPage.pageNumber - 1, null)
            }
            val viewModel = eventIdsWithHashes.viewModel
            // Recomputes the flag over every stored page after each answer, so it turns true only
            // once no page has a null answer.
            viewModel.allAnswered.j( viewModel.pageSource.getAll().all { it.answer != null })
          }
        }


      }
    }
  }

  override fun handle(provider: ValueProvider) {
    CrashlyticsNativeComponentDeferredProxy.a(target as CrashlyticsNativeComponentDeferredProxy, provider)
  }

  /**
   * Triggers cleanup of the worker's store and returns null, because the guarded block must yield
   * a value.
   */
  override fun execute(): Any? {
    (target as UploadWorker).store.cleanUp()
    return  null
  }

  override fun registerBreadcrumbHandler(handler: BreadcrumbHandler) {
    AnalyticsDeferredProxy.c(target as AnalyticsDeferredProxy, handler)
  }

  override fun then(task: Task<Any?>): Any? {
    return  com.google.firebase.crashlytics.internal.common.Utils
      .a(target as TaskCompletionSource<Any?>, task)
  }

}
