/*
 * Asks the controller to play a given playlist from its start. execute uses the playlist number
 * stored by the private constructor, and playFromStartOf does the same for its argument.
 */
package app.command;

import app.actions.Action;
import app.playback.PlaybackController;

public final class PlayFromStartCommand implements Action
{
	private int playlistNumber = 0;
	
	private PlayFromStartCommand(int playlistNumber) 
	{
		this.playlistNumber = playlistNumber;
	}

	private static void playFromStartOf(int playlistNumber)  
	{  
		PlaybackController.getInstance().playFromStart(playlistNumber);  
	} 
	
	public final void execute() 
	{
		PlaybackController.getInstance().playFromStart(this.playlistNumber);
	}

}
