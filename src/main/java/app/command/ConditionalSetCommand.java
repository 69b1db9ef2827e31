package app.command;

import app.actions.Action;
import app.playback.PlaybackController;
import app.playback.PlaybackController2;

public final class ConditionalSetCommand implements Action
{
	public static void applyConditionalSet(int item, int argColumn)  
	{    
		int column = (int)item;    
		int value = (int)argColumn;    
		if (PlaybackController2.getInstance().content.getPlaylistNumber() == column)     
		{        
			PlaybackController2.getInstance().skipToMark(value);
			if ( ((int)value) == 0 )
			{
				PlaybackController2.getInstance().content.setInTime(value);
			}
		} 
		else  
		{        
			PlaybackController.getInstance().playAt(column, value);     
		}   
	}
	
	private static void applyConditionalSetAgain(int gotoDestination, int argColumn)  
	{    
		int column = (int)gotoDestination;    
		int value = (int)argColumn;    
		if (PlaybackController2.getInstance().content.getPlaylistNumber() == column)     
		{        
			PlaybackController2.getInstance().skipToMark(value);
			if ( ((int)value) == 0 )
			{
				PlaybackController2.getInstance().content.setInTime(value);
			}
		} 
		else  
		{        
			PlaybackController.getInstance().playAt(column, value);     
		}   
	}
	
	private int item;
	private int extra;
	private int value;
	
	private ConditionalSetCommand(int item, int extra, int value) 
	{
		this.item = item;
		this.value = value;
	}
	
	public final void execute() 
	{  
		if (PlaybackController2.getInstance().content.getPlaylistNumber() == this.item)     
		{
			PlaybackController2.getInstance().skipToMark(this.value);
			if ( ((int)this.value) == 0 )
			{
				PlaybackController2.getInstance().content.setInTime(this.value);
			} 
		} 
		else  
		{        
			PlaybackController.getInstance().playAt(this.item, this.value);    
		}  
	}
	
}
