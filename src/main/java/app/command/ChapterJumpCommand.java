/*
 * Jumps playback to a mark within a playlist. When the requested playlist is already the engine's
 * current one, the engine skips to the mark in place; otherwise the controller starts that
 * playlist at the mark. The static helpers and execute use the same branch logic, and execute
 * reads the playlist and mark stored by the private constructor.
 */
package app.command;

import app.actions.Action;
import app.playback.PlaybackController;
import app.playback.PlaybackEngine;

public final class ChapterJumpCommand implements Action
{
	public static void jumpTo(int playlistNumber, int mark)  
	{    
		if (PlaybackEngine.getInstance().content.getPlaylistNumber() == playlistNumber)     
		{        
			PlaybackEngine.getInstance().skipToMark(mark);
			// For mark 0 the play item is also set to 0 after the skip, so a jump to the first
			// mark resets the current play item as well.
			if (mark == 0)
			{
				PlaybackEngine.getInstance().content.setPlayItem(mark);
			}
		} 
		else  
		{        
			// A different playlist goes through the controller, which receives both the playlist
			// number and the mark.
			PlaybackController.getInstance().playAt(playlistNumber, mark);     
		}   
	}
	
	private static void jumpToAgain(int playlistNumber, int mark)  
	{    
		if (PlaybackEngine.getInstance().content.getPlaylistNumber() == playlistNumber)     
		{        
			PlaybackEngine.getInstance().skipToMark(mark);
			if (mark == 0)
			{
				PlaybackEngine.getInstance().content.setPlayItem(mark);
			}
		} 
		else  
		{        
			PlaybackController.getInstance().playAt(playlistNumber, mark);     
		}   
	}
	
	private int playlistNumber;
	private int extra;
	private int mark;
	
	private ChapterJumpCommand(int playlistNumber, int extra, int mark) 
	{
		this.playlistNumber = playlistNumber;
		this.mark = mark;
	}
	
	public final void execute() 
	{  
		if (PlaybackEngine.getInstance().content.getPlaylistNumber() == this.playlistNumber)     
		{
			PlaybackEngine.getInstance().skipToMark(this.mark);
			if (this.mark == 0)
			{
				PlaybackEngine.getInstance().content.setPlayItem(this.mark);
			} 
		} 
		else  
		{        
			PlaybackController.getInstance().playAt(this.playlistNumber, this.mark);    
		}  
	}
	
}
