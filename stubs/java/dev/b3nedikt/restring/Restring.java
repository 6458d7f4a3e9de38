// Stand-in for dev.b3nedikt.restring (not served by Maven Central here): serves the app's own strings.
package dev.b3nedikt.restring;

import android.content.Context;
import android.content.ContextWrapper;

public class Restring {
    /** A context whose strings are the app's own; no strings are replaced at run time. */
    public static ContextWrapper wrapContext(Context base) {
        return new ContextWrapper(base);
    }
}
