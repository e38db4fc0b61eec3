/*
 * Saves a run's locations as a GPX track file. exportFileToGPS settles the point list and start
 * time, makes the folder, and builds the file name. It then opens the file and hands the stream to
 * writeGpx, which writes the XML from top to bottom through one XmlSerializer. writeText leaves
 * out any element whose text is null. A failure to create the folder, write the file or serialize
 * is logged and not thrown, so callers get no signal either way.
 */
package com.c25k.reboot.gpx;

import android.location.Location;
import android.os.Environment;
import android.util.Xml;

import com.c25k.reboot.BuildConfig;
import com.c25k.reboot.utils.LogService;

import org.xmlpull.v1.XmlSerializer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Writes a workout's route as a GPX 1.1 track into the app's folder under the public Documents
 * directory of external storage. The callers check the storage permission first.
 */
public class GPXExportManager {
    private static final String TAG = GPXExportManager.class.getSimpleName();

    private static final String GPX_NAMESPACE = "http://www.topografix.com/GPX/1/1";
    private static final String GPX_EXTENSION = ".gpx";

    /**
     * Writes one track segment with a point per location, in order. The file is named from
     * fileName and the time of the first point (or now, without points), so later workouts do not
     * overwrite earlier ones; description goes into the file's metadata.
     */
    public static void exportFileToGPS(String fileName, String description, ArrayList<Location> locations) {
        // A null list is treated as empty, so a file with an empty track segment is still written.
        ArrayList<Location> points = locations != null ? locations : new ArrayList<>();
        // A first point whose time is 0 or less counts as having no time, so the current clock is
        // used for both the file name and the metadata time.
        long startTime = !points.isEmpty() && points.get(0).getTime() > 0 ? points.get(0).getTime() : System.currentTimeMillis();

        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), BuildConfig.APPLICATION_ID);
        // mkdirs returns false for a folder that already exists, so isDirectory is checked first
        // to keep an existing folder from being reported as a failure.
        if (!directory.isDirectory() && !directory.mkdirs()) {
            LogService.log(TAG, "Cannot create GPX folder " + directory.getPath());
            return;
        }

        // No time zone is set here, so the name uses the device's local time, while the times
        // inside the file are UTC; "Week 1 Day 2" becomes Week_1_Day_2_yyyyMMdd_HHmmss.gpx.
        String timeForName = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date(startTime));
        File file = new File(directory, sanitize(fileName) + "_" + timeForName + GPX_EXTENSION);

        try (OutputStream outputStream = new FileOutputStream(file)) {
            writeGpx(outputStream, fileName, description, startTime, points);
            LogService.log(TAG, "GPX file written: " + file.getPath() + " (" + points.size() + " points)");
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            LogService.log(TAG, "GPX export failed: " + e.getLocalizedMessage());
        }
    }

    private static void writeGpx(OutputStream outputStream, String name, String description, long startTime,
                                 ArrayList<Location> points) throws IOException {
        // The 'Z' is literal text, so the formatter must be switched to UTC for the suffix to be
        // accurate.
        SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        XmlSerializer serializer = Xml.newSerializer();
        serializer.setOutput(outputStream, "UTF-8");
        serializer.startDocument("UTF-8", null);
        // Binding the empty prefix to the GPX namespace before the first startTag makes it the
        // default namespace, so the elements are written without a prefix.
        serializer.setPrefix("", GPX_NAMESPACE);
        serializer.startTag(GPX_NAMESPACE, "gpx");
        serializer.attribute(null, "version", "1.1");
        serializer.attribute(null, "creator", BuildConfig.APPLICATION_ID);

        serializer.startTag(GPX_NAMESPACE, "metadata");
        writeText(serializer, "name", name);
        writeText(serializer, "desc", description);
        writeText(serializer, "time", isoFormat.format(new Date(startTime)));
        serializer.endTag(GPX_NAMESPACE, "metadata");

        serializer.startTag(GPX_NAMESPACE, "trk");
        writeText(serializer, "name", name);
        serializer.startTag(GPX_NAMESPACE, "trkseg");
        for (Location location : points) {
            if (location == null) {
                continue;
            }
            serializer.startTag(GPX_NAMESPACE, "trkpt");
            serializer.attribute(null, "lat", String.valueOf(location.getLatitude()));
            serializer.attribute(null, "lon", String.valueOf(location.getLongitude()));
            // Elevation and time are optional in GPX, so a point with no altitude, or a time of 0
            // or less, gets only lat and lon.
            if (location.hasAltitude()) {
                writeText(serializer, "ele", String.valueOf(location.getAltitude()));
            }
            if (location.getTime() > 0) {
                writeText(serializer, "time", isoFormat.format(new Date(location.getTime())));
            }
            serializer.endTag(GPX_NAMESPACE, "trkpt");
        }
        serializer.endTag(GPX_NAMESPACE, "trkseg");
        serializer.endTag(GPX_NAMESPACE, "trk");

        serializer.endTag(GPX_NAMESPACE, "gpx");
        serializer.endDocument();
        // Flushes the serializer's buffered output into the stream before the caller's try block
        // closes it.
        serializer.flush();
    }

    private static void writeText(XmlSerializer serializer, String tag, String text) throws IOException {
        if (text == null) {
            return;
        }
        serializer.startTag(GPX_NAMESPACE, tag);
        serializer.text(text);
        serializer.endTag(GPX_NAMESPACE, tag);
    }

    /**
     * Keeps letters, digits, dot, dash and underscore; anything else becomes an underscore.
     */
    private static String sanitize(String fileName) {
        // A null or blank name falls back to "workout"; " Day 1/2 " trims and becomes "Day_1_2".
        if (fileName == null || fileName.trim().isEmpty()) {
            return "workout";
        }
        return fileName.trim().replaceAll("[^A-Za-z0-9._-]", "_");
    }
}
