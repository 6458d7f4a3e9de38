// Stand-in for the private co.novemberfive UI library: the library's RadioButton.
package co.novemberfive.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

public class NoveRadioButton extends AppCompatRadioButton {
    public NoveRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
