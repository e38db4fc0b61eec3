/*
 * Finds and records the event-item file for one visit, arrival or departure, through a shared
 * VisitEventsInfoKeeper keyed by parent correlation id. getCurrentFileName looks up the
 * RelatedVisitsInfo for that id and picks the filename that matches visitType. getCurrentFile
 * turns that name into a File only if it exists on disk. saveCurrentFileName hands the filename to
 * the keeper at most once per instance, guarded by isSaved.
 */
package com.talvato.android.quinoa.lib.visit;

import android.support.annotation.Nullable;

import com.talvato.android.quinoa.lib.events.IManageEventItemFiles;

import java.io.File;

/**
 * Manages EventItem File for Arrival Event Item and Departure Event Item
 */
public class EventItemFileManagerVisit implements IManageEventItemFiles
{
    private VisitEventsInfoKeeper visitEventsInfoKeeper;
    private String visitParentCorrelationId;
    private long visitId;
    /**
     * Starts false and is set after the first save, so later saves through this instance are
     * ignored.
     */
    private boolean isSaved;
    private VisitType visitType;

    public EventItemFileManagerVisit(VisitEventsInfoKeeper visitEventsInfoKeeper,
                                     String visitParentCorrelationId, long visitId, VisitType visitType)
    {
        this.visitEventsInfoKeeper = visitEventsInfoKeeper;
        this.visitParentCorrelationId = visitParentCorrelationId;
        this.visitId = visitId;
        this.visitType = visitType;
    }

    @Nullable
    @Override
    public String getCurrentFileName()
    {
        // Stays null when the keeper has no map, has no entry for the correlation id, or visitType
        // is neither ARRIVAL nor DEPARTURE.
        String fileName = null;

        if(visitEventsInfoKeeper.getVisitsInfoByParentCorrelationIds() != null)
        {
            RelatedVisitsInfo relatedVisitsInfo = visitEventsInfoKeeper
                    .getVisitsInfoByParentCorrelationIds().get(visitParentCorrelationId);

            if(relatedVisitsInfo != null)
            {
                if(visitType == VisitType.ARRIVAL)
                {
                    fileName = relatedVisitsInfo.getArrivalVisitFilename();
                }
                else if(visitType == VisitType.DEPARTURE)
                {
                    fileName = relatedVisitsInfo.getDepartureVisitFilename();
                }
            }
        }
        return fileName;
    }

    /**
     * Saves the visit info with the file name, only the first time it is called
     * @param fileName the last file saved
     * @return always false
     */
    @Override
    public boolean saveCurrentFileName(String fileName)
    {
        if(!isSaved)
        {
            // Only the first filename passed is stored; calls with "a" then "b" store "a".
            visitEventsInfoKeeper.saveVisitInfo(visitParentCorrelationId, visitId, visitType, fileName);
            isSaved = true;
        }

        return false;
    }

    @Override
    public File getCurrentFile()
    {
        File file = null;
        String fileName = getCurrentFileName();

        if(fileName == null)
        {
            return file;
        }

        File currentFile = new File(fileName);

        // A stored name with no file on disk gives null, the same as no stored name.
        if(currentFile.exists())
        {
            file = currentFile;
        }
        return file;
    }

    /**
     * Does nothing here.
     * @return always false
     */
    @Override
    public boolean resetFileName()
    {
        // Nothing is cleared, so a name already recorded in the keeper stays after this call.
        return false;
    }
}
