// Stand-in for the private co.novemberfive UI library: the library's TextView.
package co.novemberfive.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class NoveTextView extends AppCompatTextView {
    public NoveTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
