package app.command;

import app.actions.Action;
import app.playback.PlaybackController2;

public final class MuteCommand implements Action {

    private static int MODE_0 = 0;
    private static int MODE_1 = 1;
    private boolean flag = false;
    private int modeIndex = 0;

    @Override
    public void run2() 
    {
        if (modeIndex == MODE_0)
        {
            PlaybackController2.getInstance().setPrimaryMute(flag);
            return;
        }
        
        PlaybackController2.getInstance().setSecondaryMute(flag);
    }
    
    private MuteCommand(int argCode, boolean b) 
    {
        this.modeIndex = argCode;
        this.flag = b;
    }

    private static void applyZeroSwitch(int mode, boolean mute) 
    {
        
        if (mode == MuteCommand.MODE_0) 
        {
            PlaybackController2.getInstance().setPrimaryMute(mute);
        } 
        
        else
        {
            PlaybackController2.getInstance().setSecondaryMute(mute);
        }
    }

    private static void applyZeroSwitchAgain(int mode, boolean mute) 
    {
        if (mode == MuteCommand.MODE_0) 
        {
            PlaybackController2.getInstance().setPrimaryMute(mute);
        } 
        
        else
        {
            PlaybackController2.getInstance().setSecondaryMute(mute);
        }
    }
}
