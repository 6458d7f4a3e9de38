/*
 * Declares what a map screen must offer: adding markers, polygons, heat-map tile overlays and
 * ground overlays, setting map type, gestures and user location, restricting the visible area and
 * zoom range, and selecting or focusing on points of interest. Implementations also report the
 * current zoom level and a context, either of which may be null.
 */
package com.briterio.fullmap.presenter

import android.content.Context

import co.novemberfive.android.mobileservices.map.mapview.compitability.groundoverlay.IMSGroundOverlayOptions
import co.novemberfive.android.mobileservices.map.mapview.compitability.latlong.MSLatLngBounds
import co.novemberfive.android.mobileservices.map.mapview.compitability.marker.IMSMarker
import co.novemberfive.android.mobileservices.map.mapview.compitability.markeroptions.IMSMarkerOptions
import co.novemberfive.android.mobileservices.map.mapview.compitability.polygon.IMSPolygon

import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.TileOverlayOptions

interface IMapView {
    var displayHeatMap: Boolean
    val currentZoomLevel: Float?
    val context: Context?

    fun addMarker(marker: IMSMarkerOptions?): IMSMarker?
    fun addPolygon(poi: MapPresenter.MapPoi): IMSPolygon?
    fun addHeatMapTileOverlayOptions(tileOverlayOptions: TileOverlayOptions?)
    /**
     * Returns the Google Maps GroundOverlay type rather than a wrapper type like the other add
     * methods.
     */
    fun addGroundOverlay(overlay: IMSGroundOverlayOptions?): GroundOverlay?
    fun setMapType(mapType: String?)
    fun setTiltEnabled(tiltEnabled: Boolean)
    fun setRotateEnabled(rotateEnabled: Boolean)
    fun setShowUserLocation(showUserLocation: Boolean)
    fun limitMap(bounds: MSLatLngBounds?, minZoomLevel: Int?, maxZoomLevel: Int?)
    fun selectPoi(poi: MapPresenter.MapPoi, animated: Boolean)
    fun deselectPoi()
    /**
     * Both flags default to false, so callers passing only bounds get an unpadded, instant camera
     * move.
     */
    fun focusOn(bounds: MSLatLngBounds?, addPadding: Boolean = false, animated: Boolean = false)
}
