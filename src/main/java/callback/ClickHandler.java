package callback;

import android.view.View;

/**
 * Generated click listener of the data binding classes: forwards a click with its source id.
 */
public final class ClickHandler implements View.OnClickListener {
    final Callback mListener;
    final int mSourceId;

    public ClickHandler(Callback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Callback {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
