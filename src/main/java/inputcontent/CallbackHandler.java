/*
 * Routes many framework callbacks through one class: each instance wraps a target obj and an id,
 * and every interface method casts obj to the type that method expects before forwarding to it. In
 * onActivityResult and onRefresh the id chooses between unrelated targets, so pairing an id with
 * the wrong obj fails with a ClassCastException when the callback fires. onCommitContent is the
 * path ContentInputConnection uses to turn content committed by an input method into a payload the
 * wrapped view can receive.
 */
package inputcontent;

import android.content.ClipData;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertController;
import androidx.fragment.app.FragmentResultListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.solralor.nlearn.teacher.R;
import com.solralor.nlearn.teacher.models.Page;
import com.solralor.nlearn.teacher.ui.MainActivity;
import com.solralor.nlearn.teacher.ui.assignment.review.AssignmentReviewFragment;
import com.solralor.nlearn.teacher.ui.home.doubts.doubts_detail.PelvaVikFragment;

import app.base.BaseFragment;
import callbacks.Callback;
import clicks.ActivityClickListener;
import configstore.ConfigSnapshot;
import doubt.preview.DoubtPreviewAdapter;
import deferred.ComponentProvider;
import deferred.DeferredComponent;
import dialog.DialogBuilder;
import ui.doubts.DoubtStatsFragment;
import ui.doubts.DoubtStatsViewModel;
import events.DroppedEvent;
import app.media.FileUtilsKt;
import functions.CoroutineBlock;
import mapping.Mapper;
import persistence.ActivateContinuation;
import persistence.LogStorage;
import prompts.RationaleClickListener;
import remoteconfig.ConfigClient;
import app.assignment.review.AssignmentReviewViewModel;
import viewsupport.ContentPayload;
import viewsupport.ViewSupport;

import java.util.ArrayList;
import java.util.List;

// One callback object for many call sites; id picks the behaviour where several share a method.
public final class CallbackHandler implements CommitContentListener, FragmentResultListener, Mapper,
    LogStorage.CursorFunction, Callback, DeferredComponent.Handler, Continuation, OnFailureListener,
    SuccessContinuation, ActivityResultCallback, SwipeRefreshLayout.OnRefreshListener {

  /**
   * Chooses the branch in onActivityResult (9, 10, anything else) and onRefresh (12, anything
   * else); the other methods ignore it.
   */
  public final int id;
  /**
   * Target whose required type depends on which interface method is invoked; set once in the
   * constructor.
   */
  public final Object obj;

  public CallbackHandler(Object obj, int index) {
    this.id = index;
    this.obj = obj;
  }

  @Override
  public void onFailure(Exception e) {
    RemoteConfigManager.b((RemoteConfigManager) obj, e);
  }

  @Override
  public void handle(ComponentProvider provider) {
    AnalyticsDeferredProxy.a((AnalyticsDeferredProxy) obj, provider);
  }

  @Override
  public void onActivityResult(Object result) {
    switch (id) {
      case 9: {
        MainActivity mainActivity = (MainActivity) obj;
        Boolean granted = (Boolean) result;
        // Acts only on a denial on API 33 and later, where POST_NOTIFICATIONS is a runtime
        // permission; a grant, or an older device, shows nothing.
        if (!granted && Build.VERSION.SDK_INT >= 33) {
          // When a rationale should be shown, Ok goes to RationaleClickListener; otherwise the
          // message asks the user to allow the permission from settings and Ok goes to
          // ActivityClickListener with id 1.
          if (mainActivity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
            DialogBuilder builder = new DialogBuilder(mainActivity, R.style.MaterialAlertDialog_Material3);
            AlertController.AlertParams params = builder.params;
            params.d = "Notification Permission";
            params.f = "Notification permission is required, to show notification";
            builder.setPositiveButton("Ok", new RationaleClickListener(mainActivity));
            builder.setNegativeButton("Cancel", null);
            builder.show();
          } else {
            DialogBuilder builder = new DialogBuilder(mainActivity, R.style.MaterialAlertDialog_Material3);
            AlertController.AlertParams params = builder.params;
            params.d = "Notification Permission";
            params.f = "Notification permission is required \nPlease allow notification permission from setting";
            builder.setPositiveButton("Ok", new ActivityClickListener(mainActivity, 1));
            builder.setNegativeButton("Cancel", null);
            builder.show();
          }
        }
        return;
      }
      case 10: {
        AssignmentReviewFragment assignmentReviewFragment = (AssignmentReviewFragment) obj;
        String ans = (String) result;
        if (ans != null) {
          // Without a current page the answer is dropped.
          Page page = assignmentReviewFragment.currentPage;
          if (page != null) {
            page.answer = ans;
            if (assignmentReviewFragment.getPager().g() >= page.getNumber()) {
              assignmentReviewFragment.getPager().k(page.getNumber() - 1);
            }
            AssignmentReviewViewModel viewModel = assignmentReviewFragment.getViewModel();
            // Publishes whether every considered page now has an answer.
            boolean complete = true;
            // In selection mode only selected pages count: pages A (selected, answered) and B
            // (unselected, unanswered) give true, while outside it B makes the result false. A
            // null page list gives false; an empty selection or empty list gives true.
            if (viewModel.selectionMode) {
              androidx.lifecycle.g0_2<Boolean> answeredState = viewModel.allAnswered;
              Iterable iterable = (List) viewModel.pages.d();
              if (iterable != null) {
                ArrayList list = new ArrayList<>();
                for (Object item : iterable) {
                  if (((Page) item).isSelected()) {
                    list.add(item);
                  }
                }
                for (Object item : list) {
                  if (((Page) item).answer == null) {
                    complete = false;
                    break;
                  }
                }
              } else {
                complete = false;
              }
              answeredState.j(complete);
            } else {
              androidx.lifecycle.g0_2<Boolean> answeredState = viewModel.allAnswered;
              List list = (List) viewModel.pages.d();
              if (list != null) {
                for (Object item : list) {
                  if (((Page) item).answer == null) {
                    complete = false;
                    break;
                  }
                }
              } else {
                complete = false;
              }
              answeredState.j(complete);
            }
          }
        }
        return;
      }
      default: {
        // A picked Uri is resolved to a file path through the fragment's content resolver, and the
        // attachment is set only when a path comes back.
        PelvaVikFragment pelvaVikFragment = (PelvaVikFragment) obj;
        Uri uri = (Uri) result;
        if (uri != null) {
          ContentResolver contentResolver = pelvaVikFragment.a0().getContentResolver();
          String path = FileUtilsKt.getFilePath(contentResolver, uri);
          if (path != null) {
            pelvaVikFragment.getViewModel().setAttachment(path);
          }
        }
        return;
      }
    }
  }

  @Override
  public Task then(Object result) {
    ConfigClient thisClass = (ConfigClient) obj;
    Task<ConfigSnapshot> task = thisClass.primaryCache.get();
    Task<ConfigSnapshot> task1 = thisClass.secondaryCache.get();
    return Tasks.g(task, task1).h(thisClass.executor, new ActivateContinuation(thisClass, task, task1));
  }

  @Override
  public Object then(Task task) {
    TaskCompletionSource tcs = (TaskCompletionSource) obj;
    return Utils.b(tcs, task);
  }

  @Override
  public Object apply(Object obj) {
    LogStorage storage = (LogStorage) this.obj;
    Cursor cursor = (Cursor) obj;
    while (cursor.moveToNext()) {
      int i = cursor.getInt(0);
      String string = cursor.getString(1);
      storage.recordDroppedEvent(i, DroppedEvent.Reason.MESSAGE_TOO_OLD, string);
    }
    return null;
  }

  @Override
  public void onRefresh() {
    // id 12 refreshes the preview adapter; any other id treats obj as a DoubtStatsFragment and
    // refreshes its view model.
    switch (id) {
      case 12:
        ((DoubtPreviewAdapter) this.obj).refresh();
        break;
      default:
        BaseFragment fragment = (DoubtStatsFragment) this.obj;
        ((DoubtStatsViewModel) fragment.getViewModel()).refresh();
        break;
    }
  }

  @Override
  public void onFragmentResult(String requestKey, Bundle result) {
    // Passes the request key and bundle unchanged to the wrapped block.
    CoroutineBlock block = (CoroutineBlock) this.obj;
    block.invoke(requestKey, result);
  }

  // Hands IME-committed content to the view; true when the view consumed all of it.
  public final boolean onCommitContent(InputContent inputContentInfoCompat, int flags, Bundle opts) {
    View v = (View) obj;
    boolean supported = false;
    // Flag 0x01 asks for read permission on the content URI; it is requested first, and if that
    // throws the content is refused with false. On success the content info goes into a copy of
    // opts, leaving the caller's Bundle unchanged.
    if ((flags & 0x01) != 0) {
      try {
        ((InputContent.Impl) inputContentInfoCompat.impl).requestPermission();
      } catch (Exception e) {
        Log.w("InputConnectionCompat",
                "Can't insert content from IME; requestPermission() failed", e);
        return supported;
      }
      Parcelable contentInfo = (Parcelable) ((InputContent.Impl) inputContentInfoCompat.impl).getInfo();
      if (opts == null) {
        opts = new Bundle();
      } else {
        opts = new Bundle(opts);
      }
      opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo);
    }
    // The content URI and its description become a one-item ClipData, and the same source value 2
    // is passed to whichever builder is chosen.
    ClipData clip = new ClipData(((InputContent.Impl) inputContentInfoCompat.impl).info.getDescription(),
            new ClipData.Item(((InputContent.Impl) inputContentInfoCompat.impl).info.getContentUri()));
    ContentPayload.Builder builder;
    // API 31 and later use Api31Builder, older releases CompatBuilder; both then receive the link
    // URI and extras.
    if (Build.VERSION.SDK_INT >= 31) {
      builder = new ContentPayload.Api31Builder(clip, 2);
    } else {
      builder = new ContentPayload.CompatBuilder(clip, 2);
    }
    builder.setLinkUri(((InputContent.Impl) inputContentInfoCompat.impl).info.getLinkUri());
    builder.setExtras(opts);
    // performReceiveContent returns what the view did not consume, so only a null remainder counts
    // as success and partly handled content yields false.
    supported = ViewSupport.performReceiveContent(v, builder.build()) == null;
    return supported;
  }
}
