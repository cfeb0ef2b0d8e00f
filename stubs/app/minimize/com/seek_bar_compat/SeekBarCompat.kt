// Stand-in for SeekBarCompat (app.minimize.com:seek_bar_compat), a seek bar library that is not served here.
// The code uses only what every SeekBar has (max, progress, the change listener), so this is a plain
// AppCompatSeekBar with the constructor layout inflation calls.
package app.minimize.com.seek_bar_compat

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatSeekBar

class SeekBarCompat(context: Context, attrs: AttributeSet?) : AppCompatSeekBar(context, attrs)
