package app.command;

import app.actions.Action;
import app.playback.PlaybackController2;

public final class RateSwitchCommand implements Action
{
	private static int MODE_0 = 0;
	private static int MODE_1 = 1;
	private int modeIndex = 0;
	private float volume = 100.0F;
	
	private RateSwitchCommand(int argCode, float argVolume)
	{
		this.modeIndex = argCode;
		this.volume = argVolume;
	}
	
	private static void applyVolume(int gotodestination, float current_vol)  
	{   
		int destination = (int)gotodestination;
		float volume = (float)current_vol;    
		if (destination == MODE_0) 
		{      
			PlaybackController2.getInstance().setPrimaryVolume(volume);    
		} 
		else
		{		  
			PlaybackController2.getInstance().setSecondaryVolume(volume);    
		}  
	}   
	
	public final void execute() 
	{       
		if (this.modeIndex == MODE_0)     
		{		      
			PlaybackController2.getInstance().setPrimaryVolume(this.volume);    
		} 
		else
		{		      
			PlaybackController2.getInstance().setSecondaryVolume(this.volume);    
		}  
	}

	private static void applyVolumeAgain(int gotodestination, float current_vol)  
	{   
		int destination = (int) gotodestination;
		float volume = (float)current_vol;    
		if (destination == RateSwitchCommand.MODE_0) 
		{      
			PlaybackController2.getInstance().setPrimaryVolume(volume);    
		} 
		else
		{		  
			PlaybackController2.getInstance().setSecondaryVolume(volume);    
		}  
	}

}
