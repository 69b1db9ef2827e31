/*
 * Forwards a stereo setting to the LanlabexSupport singleton's applyStereo. The static helpers
 * pass their argument, and execute passes false.
 */
package app.command;

import app.actions.Action;
import app.lanlabex.LanlabexSupport;

public final class StereoCommand implements Action 
{
    private boolean enabled = false;
    
    private static void applyStereo(boolean enabled) 
    {
        LanlabexSupport.getInstance().applyStereo(enabled);
    }

    private static void applyStereoAgain(boolean enabled) 
    {
        LanlabexSupport.getInstance().applyStereo(enabled);
    }

    @Override
    public void execute() 
    {
        LanlabexSupport.getInstance().applyStereo(false);
    }
}
