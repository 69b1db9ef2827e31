/*
 * Starts a playlist through the controller at position 0 with a false third argument; execute uses
 * the playlist number stored by the private constructor.
 */
package app.command;

import app.actions.Action;
import app.playback.PlaybackController;

public final class ItemActionCommand implements Action
{
	private int slotIndex = 0;
	private int playlistNumber = 0;
	
	
	public static void playMenuBackground(int stoppedPlaylist, int playlistNumber)
	{
		PlaybackController.getInstance().play(1001, 0, false);
	}
	
	private ItemActionCommand(int stoppedPlaylist, int playlistNumber) 
	{
		this.playlistNumber = playlistNumber;
	}
	
	private static void playItem(int playlistNumber)
	{
		PlaybackController.getInstance().play(playlistNumber, 0, false);
	}
	
	public final void execute() 
	{
		PlaybackController.getInstance().play(ItemActionCommand.this.playlistNumber, 0, false);
	}

	
}
