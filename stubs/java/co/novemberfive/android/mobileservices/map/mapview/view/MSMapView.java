// Stand-in for the private co.novemberfive mobile services map view: an empty container where the map would render.
package co.novemberfive.android.mobileservices.map.mapview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MSMapView extends FrameLayout {
    public MSMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
