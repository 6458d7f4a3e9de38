// Stand-in for the private co.novemberfive mobile services library: detects the device's mobile services.
package co.novemberfive.android.mobileservices.core;

import android.app.Application;
import android.content.pm.PackageManager;

import co.novemberfive.android.mobileservices.core.enums.MSHostMode;

public class MSCore {
    /** GOOGLE_SERVICES when the package com.google.android.gms is installed, else NONE. */
    public static MSHostMode getServicesHostMode() {
        try {
            // the running application: this static call is given no context
            Application app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app != null) {
                app.getPackageManager().getPackageInfo("com.google.android.gms", 0);
                return MSHostMode.GOOGLE_SERVICES;
            }
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException ignored) {
            // not installed
        }
        return MSHostMode.NONE;
    }
}
