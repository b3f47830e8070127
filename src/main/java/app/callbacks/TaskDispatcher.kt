/*
 * Serves as one callback object for many interfaces, dispatching on kind and casting target to
 * whatever type the chosen branch needs. Its largest path, apply with kind 1, POSTs a
 * gzip-compressed JSON body over HttpURLConnection and returns an HttpResponse holding a status,
 * an optional redirect URL and a wait time. Connection and encoding failures while writing come
 * back as status codes rather than exceptions. Other calls clear dropped-event rows and stamp the
 * upload time, bridge a search view to an emitter, route refreshes and picker results, and forward
 * to helpers.
 */
package app.callbacks

import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.view.ViewConfiguration
import android.widget.SearchView

import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.firebase.encoders.EncodingException
import com.solralor.nlearn.teacher.ui.term_exams.students.AltaTixStudentFragment

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.CountDownLatch
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import compat.ResultProvider
import creation.CreatedObservable
import disposing.CancellableRef
import disposing.DisposableRefs
import doubt.preview.DoubtPreviewAdapter
import eventstore.EventDatabaseHelper
import eventstore.EventStore
import eventstore.EventStoreTask
import logging.Logging
import picker.UriPicker
import reactive.SubscribeAction
import reactive.ValueEmitter
import responses.ParsedResponse
import responses.ResponseParser
import screens.RefreshHost
import search.ClearQueryListener
import search.SearchTextChanges.SearchQueryListener
import sync.LockGuard
import transport.CctBackend

/** Shared callback implementation; [kind] selects which wrapped [target] a call serves. */
class TaskDispatcher(val target : Any,val kind: Int)
  : ResultProvider, LockGuard.GuardedBlock, EventStore.ValueProducer, EventStore.Transform,Continuation<Any?, Any?>, SubscribeAction, ActivityResultCallback<Any?>,
  SwipeRefreshLayout.OnRefreshListener, ChipGroup.OnCheckedChangeListener {

  /**
   * Parses the checked chip's tag as an item index: tag "1" selects item 1 with animation, and a
   * non-numeric tag throws NumberFormatException.
   */
  override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
    val view = target as AltaTixStudentFragment
    var screenKey = AltaTixStudentFragment.screenKey
    val chip = group.findViewById<Chip>(checkedId);
    val str = chip.tag as String
    view.binding.toolbar.setCurrentItem(str.toInt(),true)
  }
  override fun apply(input : Any?): Any? {
    when(kind)
    {
      1 -> {
        val backendRequest = target as CctBackend
        val event = input as CctBackend.HttpRequest
        Logging.trace("Making request to: %s", event.url)
        val conn: HttpURLConnection
        conn = event.url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
        // backend.
        conn.connectTimeout = 30000

        conn.readTimeout = backendRequest.readTimeout
        conn.doOutput = true
        // Redirects are not followed automatically; 301, 302 and 307 are returned below with their
        // Location, so the redirect target reaches the caller.
        conn.instanceFollowRedirects = false
        conn.requestMethod = "POST"
        conn.setRequestProperty(
          "User-Agent",
          String.format("datatransport/%s android/", "3.1.8"))
        conn.setRequestProperty("Content-Encoding", "gzip")
        conn.setRequestProperty("Content-Type", "application/json")
        conn.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = event.apiKey
        // The API key header is sent only when the request carries one.
        if (apiKey != null) {
          conn.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
          // Both streams are closed by use, and closing the gzip stream finishes its compressed
          // data before the connection's output stream closes.
          conn.outputStream.use { outputStream ->
            GZIPOutputStream(outputStream).use { gzipOutputStream ->
              backendRequest.dataEncoder.encode(
                event.body,
                BufferedWriter(OutputStreamWriter(gzipOutputStream)))
            }
          }
        } catch (e: ConnectException) {
          // ConnectException and UnknownHostException are subclasses of IOException, so they must
          // be caught before it; otherwise an unreachable host would be reported as 400 instead of
          // 500.
          Logging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
          return CctBackend.HttpResponse(
            500,
            null,
            0.toLong())
        } catch (e: UnknownHostException) {
          Logging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
          return CctBackend.HttpResponse(
            500,
            null,
            0.toLong())
        } catch (e: EncodingException) {
          // Encoding failures and other I/O errors while writing map to 400 with zero wait.
          Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
          return CctBackend.HttpResponse(
            400,
            null,
            0.toLong())
        } catch (e: IOException) {
          Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
          return CctBackend.HttpResponse(
            400,
            null,
            0.toLong())
        }
        val responseCode = conn.responseCode
        Logging.trace("Status Code: %d", responseCode)
        Logging.debug(
          "CctTransportBackend",
          "Content-Type: %s",
          conn.getHeaderField("Content-Type"))
        Logging.debug(
          "CctTransportBackend",
          "Content-Encoding: %s",
          conn.getHeaderField("Content-Encoding"))
        // HttpURLConnection has no constant for 307, hence the literal; all three redirect codes
        // return the Location header parsed as a URL.
        if (responseCode == HttpURLConnection.HTTP_MOVED_PERM
          || responseCode == HttpURLConnection.HTTP_MOVED_TEMP
          || responseCode == 307
        ) {
          val redirectUrl = conn.getHeaderField("Location")
          return CctBackend.HttpResponse(
            responseCode, URL(redirectUrl), 0.toLong())
        }
        // Any other non-200 status, such as 404 or 503, returns with no URL and zero wait, and the
        // body is never read.
        if (responseCode != 200) {
          return CctBackend.HttpResponse(
            responseCode, null, 0.toLong())
        }
        // For status 200 the body is parsed and only its waitMillis is kept; the cast requires the
        // parser to return a ParsedResponse.
        val waitMillis = conn.inputStream.use { inputStream ->
          val contentEncoding = conn.getHeaderField("Content-Encoding")
          // Only gzip-encoded bodies are unwrapped; anything else is read as is.
          val stream = if ("gzip" == contentEncoding) GZIPInputStream(inputStream) else inputStream
          stream.use { decodedStream ->
            val reader = BufferedReader(
              InputStreamReader(decodedStream))
            (ResponseParser.parse(reader) as ParsedResponse).waitMillis
          }
        }
        return CctBackend.HttpResponse(
          responseCode, null, waitMillis)
      }

      else -> {
        val eventStore = target as EventStore
        val  database = input as SQLiteDatabase

        val  encoding = EventStore.defaultEncoding

        // Clears every dropped-event row first, then stamps last_metrics_upload_ms with the store
        // clock's current time, running both statements on the given database.
        database.compileStatement(
          "DELETE FROM log_event_dropped").execute()
        database.compileStatement(
          "UPDATE global_log_event_state SET last_metrics_upload_ms=" +
            eventStore.clock.getTime()).execute()
        return null
      }
    }
  }

  /**
   * Emits the view's current query immediately, so a subscriber starts with the existing text,
   * then installs the listener for later changes. The emitter must be a CreatedObservable.Emitter.
   * The clear listener, wrapped in a CancellableRef, is passed to DisposableRefs.set for this
   * emitter.
   */
  override fun subscribe(emitter: ValueEmitter) {
    val searchView = target as SearchView
    val listener = SearchQueryListener(searchView, emitter)
    val query = searchView.query.toString()
    val createEmitter = emitter as CreatedObservable.Emitter
    createEmitter.emit(query)
    searchView.setOnQueryTextListener(listener)
    val clearListener = ClearQueryListener(searchView)
    DisposableRefs.set(createEmitter, CancellableRef(clearListener))
  }

  override fun onActivityResult(result : Any?) {

        val eventIdsWithHashes = target as UriPicker
        val isSingleChoice = result as Uri?
        eventIdsWithHashes.onPicked.invoke(isSingleChoice)
    }

  /**
   * Returns the density-scaled minimum fling velocity, in pixels per second, boxed as Any.
   */
  fun supply(): Any {
    val viewConfiguration = target as ViewConfiguration
    val minimumFlingVelocity = viewConfiguration.scaledMinimumFlingVelocity
    return minimumFlingVelocity
  }

  /**
   * Kind 8 refreshes a RefreshHost; every other kind expects a DoubtPreviewAdapter target.
   */
  override fun onRefresh() {
    when(kind)
    {
      8 ->
      {
        (target as RefreshHost).refresh()
      }
      else ->
      {
        (target as DoubtPreviewAdapter) .reload()
      }
    }

  }

  override fun execute(): Any? {
    return (target as EventStoreTask).perform()
  }

  /**
   * Returns the helper's writable database, despite the local variable's name.
   */
  fun produce(): Any {
    var readableDatabase = (target as EventDatabaseHelper).writableDatabase

    return readableDatabase
  }

  /**
   * Forwards the latch and the task to Utils.c and returns its result.
   */
  override fun then(task: Task<Any?>): Any? {
    val countdown = target as CountDownLatch
    return com.google.firebase.crashlytics.internal.common.Utils.c(
      countdown, task
    )
  }

}
