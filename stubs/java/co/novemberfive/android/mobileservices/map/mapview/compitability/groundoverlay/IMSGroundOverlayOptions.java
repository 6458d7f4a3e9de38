// Stand-in for the private co.novemberfive mobile services map library: ground overlay options on a map (type only).
package co.novemberfive.android.mobileservices.map.mapview.compitability.groundoverlay;

public interface IMSGroundOverlayOptions {
}
