// Stand-in for the private co.novemberfive mobile services map library: a map's latitude/longitude bounds (type only).
package co.novemberfive.android.mobileservices.map.mapview.compitability.latlong;

public class MSLatLngBounds {
}
