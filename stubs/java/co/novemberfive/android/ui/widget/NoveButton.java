// Stand-in for the private co.novemberfive UI library: the library's Button.
package co.novemberfive.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class NoveButton extends AppCompatButton {
    public NoveButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
