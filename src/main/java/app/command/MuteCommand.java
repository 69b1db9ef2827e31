/*
 * Sets the mute state of either the primary or the secondary output on the playback engine. Mode 0
 * selects primary; any other value, not just 1, selects secondary, both in execute and in the two
 * static helpers.
 */
package app.command;

import app.actions.Action;
import app.playback.PlaybackEngine;

public final class MuteCommand implements Action {

    /**
     * PRIMARY and SECONDARY are static but not final, so each comparison reads their values at the
     * time of the call.
     */
    private static int PRIMARY = 0;
    private static int SECONDARY = 1;
    private boolean mute = false;
    private int modeIndex = 0;

    @Override
    public void execute() 
    {
        if (modeIndex == PRIMARY)
        {
            PlaybackEngine.getInstance().setPrimaryMute(mute);
            // The early return keeps the primary case from also reaching the secondary setter
            // below.
            return;
        }
        
        PlaybackEngine.getInstance().setSecondaryMute(mute);
    }
    
    private MuteCommand(int mode, boolean mute) 
    {
        this.modeIndex = mode;
        this.mute = mute;
    }

    private static void applyMute(int mode, boolean mute) 
    {
        
        if (mode == MuteCommand.PRIMARY) 
        {
            PlaybackEngine.getInstance().setPrimaryMute(mute);
        } 
        
        else
        {
            PlaybackEngine.getInstance().setSecondaryMute(mute);
        }
    }

    private static void applyMuteAgain(int mode, boolean mute) 
    {
        if (mode == MuteCommand.PRIMARY) 
        {
            PlaybackEngine.getInstance().setPrimaryMute(mute);
        } 
        
        else
        {
            PlaybackEngine.getInstance().setSecondaryMute(mute);
        }
    }
}
