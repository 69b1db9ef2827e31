/*
 * Starts a playlist in one of two ways chosen by a boolean. True calls the controller's play with
 * position 0 and a false third argument; false calls playFromStart. playItemOnce always takes the
 * playFromStart path, and execute makes the same choice using the stored fields.
 */
package app.command;

import app.actions.Action;
import app.playback.PlaybackController;

public final class ConditionalItemCommand implements Action
{
	private int playlistNumber;
	private boolean flag = false;
	
	public static void playItemOnce(int playlistNumber)
	{
		playItem(playlistNumber, false);
	}
	
	private ConditionalItemCommand(int playlistNumber, boolean b) 
	{
		// Delegates to the one-argument constructor for the playlist number, then overrides flag,
		// which otherwise stays false.
		this(playlistNumber);
		this.flag = b;
	}
	
	private static void playItemAgain(int playlistNumber, boolean param)
	{
		playItem(playlistNumber, param);
	}
	
	private ConditionalItemCommand(int playlistNumber) 
	{
		this.playlistNumber = playlistNumber;
	}
	
	public static void playItem(int playlistNumber, boolean b)
	{
		if (b)
		{
			PlaybackController.getInstance().play(playlistNumber, 0, false);
		}
		else
		{
			PlaybackController.getInstance().playFromStart(playlistNumber);
		}
	}
	
	public final void execute() 
	{
		if (this.flag)
		{
			PlaybackController.getInstance().play(ConditionalItemCommand.this.playlistNumber, 0, false);
		}
		else
		{
			PlaybackController.getInstance().playFromStart(ConditionalItemCommand.this.playlistNumber);
		}
	}
}
