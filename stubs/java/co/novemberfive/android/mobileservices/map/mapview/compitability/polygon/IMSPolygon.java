// Stand-in for the private co.novemberfive mobile services map library: a polygon on a map (type only).
package co.novemberfive.android.mobileservices.map.mapview.compitability.polygon;

public interface IMSPolygon {
}
