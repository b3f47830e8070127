package callback;

import android.view.View;

/**
 * Click listener a binding sets on its views: forwards the click to the binding with the id of the
 * expression it stands for, so one binding method serves every clickable view.
 */
public final class ClickCallbacks implements View.OnClickListener {
    public interface ClickCallback {
        void onClick(int sourceId);
    }

    final ClickCallback mListener;
    final int mSourceId;

    public ClickCallbacks(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        mListener.onClick(mSourceId);
    }
}
