/*
 * Turns a stored route into a white line drawing on a transparent bitmap, scaled so that its
 * longer side spans 500 pixels. getMapRouteImage fetches the coordinates and sizes the bitmap from
 * the latitude and longitude spread. It then maps each coordinate to a pixel, strokes a path
 * through the points and copies the drawing into a padded crop around them. Any failure along the
 * way yields null instead of an exception.
 */
package com.c25k.reboot.share

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import com.c25k.reboot.map.MapManager
import com.google.android.gms.maps.model.LatLng
import kotlin.math.max
import kotlin.math.min

object MapRouteImageCreator {

    fun getMapRouteImage(route: String): Bitmap? {
        val routeLocations = MapManager.getRouteLocations(route)
        // Null entries are dropped, and a null or empty route gives null.
        routeLocations?.filterNotNull()?.let { routeCoordinates ->
            if (routeCoordinates.isEmpty()) {
                return null
            }
            // If either spread is zero, that bitmap dimension is zero, so Bitmap.createBitmap
            // throws and the catch returns null.
            return try {
                val (bitmapWidth, bitmapHeight) = calculateBitmapSize(routeCoordinates)
                val routePoints = getRouteLocationPoints(routeCoordinates, bitmapWidth, bitmapHeight)
                val routeBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(routeBitmap)
                val path = Path()
                path.moveTo(routePoints[0].x, routePoints[0].y)
                for (i in 1 until routePoints.size) {
                    path.lineTo(routePoints[i].x, routePoints[i].y)
                }
                canvas.drawPath(path, getPaint())
                getCroppedRouteImage(routePoints, routeBitmap)
            } catch (exception: Exception) {
                null
            }
        }
        return null
    }

    private fun calculateBitmapSize(routeCoordinates: List<LatLng>): Pair<Int, Int> {
        val longitudeDiff = getLongitudeDifference(routeCoordinates)
        val latitudeDiff = getLatitudeDifference(routeCoordinates)
        // Example: spreads of 0.01° longitude and 0.005° latitude give a scale of 50000, so the
        // bitmap is 500 by 250 pixels.
        val scaleFactor = getScaleFactor(max(longitudeDiff, latitudeDiff))
        val bitmapWidth = (longitudeDiff * scaleFactor).toInt()
        val bitmapHeight = (latitudeDiff * scaleFactor).toInt()
        return Pair(bitmapWidth, bitmapHeight)
    }

    private fun getScaleFactor(maxDifference: Double): Double {
        val maxDimension = 500
        return if (maxDifference == 0.0) {
            0.0
        } else {
            maxDimension / maxDifference
        }
    }

    private fun getLongitudeDifference(routeCoordinates: List<LatLng>): Double {
        val minLongitude = routeCoordinates.minOf { it.longitude }
        val maxLongitude = routeCoordinates.maxOf { it.longitude }
        return maxLongitude - minLongitude
    }

    private fun getLatitudeDifference(routeCoordinates: List<LatLng>): Double {
        val maxLatitude = routeCoordinates.maxOf { it.latitude }
        val minLatitude = routeCoordinates.minOf { it.latitude }
        return maxLatitude - minLatitude
    }

    private fun getRouteLocationPoints(routeCoordinates: List<LatLng>, width: Int, height: Int): List<PointF> {
        val routePoints = mutableListOf<PointF>()
        val latitudeDiff = getLatitudeDifference(routeCoordinates)
        val longitudeDiff = getLongitudeDifference(routeCoordinates)
        val minLongitude = routeCoordinates.minOf { it.longitude }
        val minLatitude = routeCoordinates.minOf { it.latitude }
        for (latLng in routeCoordinates) {
            // Latitude grows northward but canvas y grows downward, so y uses 1 - yRatio to keep
            // north at the top.
            val yRatio = (latLng.latitude - minLatitude) / latitudeDiff
            // Each ratio runs from 0 at the minimum to 1 at the maximum, so the outermost points
            // land on the bitmap's edges.
            val xRatio = (latLng.longitude - minLongitude) / longitudeDiff
            val x = (width * xRatio).toFloat()
            val y = (height * (1 - yRatio)).toFloat()
            routePoints.add(PointF(x, y))
        }
        return routePoints
    }

    private fun getCroppedRouteImage(routePoints: List<PointF>, bitmap: Bitmap): Bitmap {
        val boundingRect = getBoundingPoints(routePoints)
        val croppedBitmap = Bitmap.createBitmap(boundingRect.width().toInt(), boundingRect.height().toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(croppedBitmap)
        // Drawing at the negated left and top moves the padded box's corner to the crop origin;
        // with a left of -10, the route starts 10 pixels in from the new edge.
        canvas.drawBitmap(bitmap, -boundingRect.left, -boundingRect.top, getPaint())
        return croppedBitmap
    }

    private fun getBoundingPoints(points: List<PointF>): RectF {
        // Ten pixels of padding on each side keep the 8-pixel stroke around the outermost points
        // from being cut off; a route 500 pixels wide gives a 520-pixel crop.
        val padding = 10f
        val boundingRect = RectF(Float.MAX_VALUE, Float.MAX_VALUE, Float.MIN_VALUE, Float.MIN_VALUE)
        for (point in points) {
            boundingRect.left = min(boundingRect.left, point.x)
            boundingRect.top = min(boundingRect.top, point.y)
            boundingRect.right = max(boundingRect.right, point.x)
            boundingRect.bottom = max(boundingRect.bottom, point.y)
        }
        boundingRect.left -= padding
        boundingRect.top -= padding
        boundingRect.right += padding
        boundingRect.bottom += padding
        return boundingRect
    }

    private fun getPaint(): Paint {
        val paint = Paint()
        // The paint is stroke-only, so the image has no background fill.
        paint.color = Color.WHITE
        paint.strokeWidth = 8f
        paint.style = Paint.Style.STROKE
        return paint
    }
}
