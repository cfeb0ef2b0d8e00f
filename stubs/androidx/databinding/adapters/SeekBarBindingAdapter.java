// Stand-in for androidx.databinding.adapters.SeekBarBindingAdapter (androidx.databinding:
// databinding-adapters, not served here): the android:progress binding.
package androidx.databinding.adapters;

import android.widget.SeekBar;

public class SeekBarBindingAdapter {

    public static void setProgress(SeekBar view, int progress) {
        if (progress != view.getProgress()) {
            view.setProgress(progress);
        }
    }
}
