// Stand-in for the private co.novemberfive mobile services map library: a marker on a map (type only).
package co.novemberfive.android.mobileservices.map.mapview.compitability.marker;

public interface IMSMarker {
}
