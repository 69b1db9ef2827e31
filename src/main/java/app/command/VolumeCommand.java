package app.command;

import app.actions.Action;
import app.playback.PlaybackController2;

public final class VolumeCommand implements Action
{
	private static int PRIMARY = 0;
	private static int SECONDARY = 1;
	private int modeIndex = 0;
	private float volume = 100.0F;
	
	private VolumeCommand(int mode, float volume)
	{
		this.modeIndex = mode;
		this.volume = volume;
	}
	
	private static void applyVolume(int mode, float volume)  
	{   
		if (mode == PRIMARY) 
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
		if (this.modeIndex == PRIMARY)     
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
		if (mode == VolumeCommand.PRIMARY) 
		{      
			PlaybackController2.getInstance().setPrimaryVolume(volume);    
		} 
		else
		{		  
			PlaybackController2.getInstance().setSecondaryVolume(volume);    
		}  
	}

}
