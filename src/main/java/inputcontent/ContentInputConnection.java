/*
 * Wraps an input connection so content committed by an input method goes first to
 * CallbackHandler.onCommitContent, and reaches the wrapped connection only when that handler
 * returns false. The delegate must be a CallbackHandler, because commitContent casts it to one.
 */
package inputcontent;

import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentInputConnection extends InputConnectionWrapper {
    public final CommitContentListener delegate;

    public ContentInputConnection(InputConnection ic, CommitContentListener callback) {
        // A non-mutable wrapper, so setTarget cannot swap the wrapped connection later.
        super(ic, /*mutable=*/ false);
        this.delegate = callback;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
      CommitContentListener delegate = this.delegate;
      InputContent inputContentInfoCompat = inputContentInfo == null ? null : new InputContent(new InputContent.Impl(inputContentInfo));
      if (((CallbackHandler) delegate).onCommitContent(inputContentInfoCompat, flags, opts)) {
        return true;
      }
      return super.commitContent(inputContentInfo, flags, opts);
    }
}
