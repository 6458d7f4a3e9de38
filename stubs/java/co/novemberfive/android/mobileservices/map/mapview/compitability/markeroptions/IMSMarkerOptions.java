// Stand-in for the private co.novemberfive mobile services map library: marker options on a map (type only).
package co.novemberfive.android.mobileservices.map.mapview.compitability.markeroptions;

public interface IMSMarkerOptions {
}
