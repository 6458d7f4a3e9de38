// Stand-in for the private co.novemberfive mobile services library: which mobile services the device hosts.
package co.novemberfive.android.mobileservices.core.enums;

public enum MSHostMode {
    GOOGLE_SERVICES,
    /** No Google Play services on the device. */
    NONE
}
