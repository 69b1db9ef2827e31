/*
 * Sets the primary or secondary output volume on the engine as a float. Mode 0 selects primary and
 * every other value selects secondary. execute reads the mode and volume stored by the private
 * constructor, while the static helpers take them as arguments.
 */
package app.command;

import app.actions.Action;
import app.playback.PlaybackEngine;

public final class VolumeCommand implements Action
{
	private static int PRIMARY = 0;
	private static int SECONDARY = 1;
	private int modeIndex = 0;
	/**
	 * Passed unchanged to the engine; nothing here limits its range.
	 */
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
			PlaybackEngine.getInstance().setPrimaryVolume(volume);    
		} 
		else
		{		  
			PlaybackEngine.getInstance().setSecondaryVolume(volume);    
		}  
	}   
	
	public final void execute() 
	{       
		if (this.modeIndex == PRIMARY)     
		{		      
			PlaybackEngine.getInstance().setPrimaryVolume(this.volume);    
		} 
		else
		{		      
			PlaybackEngine.getInstance().setSecondaryVolume(this.volume);    
		}  
	}

	private static void applyVolumeAgain(int mode, float volume)  
	{   
		if (mode == VolumeCommand.PRIMARY) 
		{      
			PlaybackEngine.getInstance().setPrimaryVolume(volume);    
		} 
		else
		{		  
			PlaybackEngine.getInstance().setSecondaryVolume(volume);    
		}  
	}

}
