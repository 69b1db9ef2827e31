package app.command;

import app.actions.Action;
import app.lanlabex.LanlabexSupport;

public final class StereoCommand implements Action 
{
    private boolean flag = false;
    
    private static void applyStereoFlag(boolean argBool) 
    {
        LanlabexSupport.getInstance().applyStereo(argBool);
    }

    private static void applyStereoAgain(boolean param) 
    {
        LanlabexSupport.getInstance().applyStereo(param);
    }

    @Override
    public void run2() 
    {
        LanlabexSupport.getInstance().applyStereo(false);
    }
}
