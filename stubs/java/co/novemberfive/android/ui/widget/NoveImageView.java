// Stand-in for the private co.novemberfive UI library: the library's ImageView.
package co.novemberfive.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class NoveImageView extends AppCompatImageView {
    public NoveImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
