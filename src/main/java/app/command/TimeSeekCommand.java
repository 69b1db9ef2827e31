/*
 * Moves the engine's media position to a time given as a double, wrapped in a javax.media Time
 * whose double constructor takes seconds. execute uses the time stored by the private constructor.
 */
package app.command;

import app.actions.Action;
import app.playback.PlaybackEngine;

import javax.media.Time;

public final class TimeSeekCommand implements Action
{
	/**
	 * Measured in seconds, as the Time(double) constructor expects.
	 */
	private double mediaTime = 0.0D;
	
	private TimeSeekCommand(double argMediaTime) 
	{
		this.mediaTime = argMediaTime;
	}
	
	private static void seekToTime(double argMediaTime)
	{
		PlaybackEngine.getInstance().timePositionControl.setMediaTimePosition(new Time(argMediaTime));
	}
	
	private static void seekTo(double argMediaTime)
	{
		PlaybackEngine.getInstance().timePositionControl.setMediaTimePosition(new Time(argMediaTime));
	}
	
	public final void execute() 
	{
		PlaybackEngine.getInstance().timePositionControl.setMediaTimePosition(new Time(this.mediaTime));
	}

}
