package app.command;

import app.actions.Action;
import app.playback.PlaybackController;
import app.playback.PlaybackController2;

public final class ConditionalSetCommand implements Action
{
	public static void applyConditionalSet(int playlistNumber, int mark)  
	{    
		if (PlaybackController2.getInstance().content.getPlaylistNumber() == playlistNumber)     
		{        
			PlaybackController2.getInstance().skipToMark(mark);
			if (mark == 0)
			{
				PlaybackController2.getInstance().content.setInTime(mark);
			}
		} 
		else  
		{        
			PlaybackController.getInstance().playAt(playlistNumber, mark);     
		}   
	}
	
	private static void applyConditionalSetAgain(int playlistNumber, int mark)  
	{    
		if (PlaybackController2.getInstance().content.getPlaylistNumber() == playlistNumber)     
		{        
			PlaybackController2.getInstance().skipToMark(mark);
			if (mark == 0)
			{
				PlaybackController2.getInstance().content.setInTime(mark);
			}
		} 
		else  
		{        
			PlaybackController.getInstance().playAt(playlistNumber, mark);     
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
	
	public final void run2() 
	{  
		if (PlaybackController2.getInstance().content.getPlaylistNumber() == this.item)     
		{
			PlaybackController2.getInstance().skipToMark(this.value);
			if (this.value == 0)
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
