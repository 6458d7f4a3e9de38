// Stand-in for the private co.novemberfive service provider's logging service: writes to android.util.Log.
package co.novemberfive.android.serviceprovider.core.logging;

import android.util.Log;

public class LoggingService {
    /** Logs e as an error, tagged with the source's class name. */
    public void log(Object source, Throwable e) {
        Log.e(source.getClass().getSimpleName(), String.valueOf(e.getMessage()), e);
    }
}
