// Stand-in for the private co.novemberfive UI library: a ScrollView that reports its scrolling.
package co.novemberfive.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class NoveScrollView extends ScrollView {
    private OnScrollChangedListener onScrollChangedListener;

    public NoveScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Null stops the reports. */
    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        onScrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedListener != null)
            onScrollChangedListener.onScrollChanged(this, l, t, oldl, oldt);
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt);
    }
}
