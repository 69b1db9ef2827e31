package app.command;

import app.actions.Action;
import app.playback.PlaybackController2;

public final class BooleanToggleCommand implements Action
{
	private boolean flag;
	
	public static void setEnabled(boolean enabled)
	{
		PlaybackController2.getInstance().enableSubtitles(enabled);
	}
	
	private BooleanToggleCommand(boolean bl) 
	{
		this.flag = bl;
	}
	
	private static void enableAgain(boolean param)
	{
		PlaybackController2.getInstance().enableSubtitles(param);
	}
	
	public final void execute() 
	{
		PlaybackController2.getInstance().enableSubtitles(BooleanToggleCommand.this.flag);
	}
}
