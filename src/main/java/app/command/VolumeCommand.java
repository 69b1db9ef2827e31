package app.command;

import app.actions.Action;
import app.playback.PlaybackController2;

public final class VolumeCommand implements Action
{
	private static int MODE_0 = 0;
	private static int MODE_1 = 1;
	private int modeIndex = 0;
	private float volume = 100.0F;
	
	private VolumeCommand(int argCode, float argVolume)
	{
		this.modeIndex = argCode;
		this.volume = argVolume;
	}
	
	private static void applyVolume(int mode, float volume)  
	{   
		if (mode == MODE_0) 
		{      
			PlaybackController2.getInstance().setPrimaryVolume(volume);    
		} 
		else
		{		  
			PlaybackController2.getInstance().setSecondaryVolume(volume);    
		}  
	}   
	
	public final void run2() 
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

	private static void applyVolumeAgain(int mode, float volume)  
	{   
		if (mode == VolumeCommand.MODE_0) 
		{      
			PlaybackController2.getInstance().setPrimaryVolume(volume);    
		} 
		else
		{		  
			PlaybackController2.getInstance().setSecondaryVolume(volume);    
		}  
	}

}
