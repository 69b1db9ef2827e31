package app.command;

import app.actions.Action;
import app.actions.EditorController;
import app.playback.PlaybackController2;

public final class ModeSwitchCommand implements Action
{
	private static final int PLAY = 0;
	private static final int PAUSE = 1;
	private static final int FORWARD = 2;
	private static final int REWIND = 3;
	private static final int RESTART = 4;
	private static final int NEXT_MARK = 5;
	private static final int PREVIOUS_MARK = 6;
	private static final int NEXT_SUBTITLE = 7;
	private static final int MODE_8 = 8;
	private static final int NEXT_AUDIO = 9;
	private static final int PLAY_PAUSE = 10;
	private boolean checkFlags = false;
	private int modeIndex = 0;

	public static void applyMode(int modeCode, boolean checkFlags)
	{
		// codes 8 and any unknown code do nothing
		switch(modeCode)
		{
			case PAUSE:
				PlaybackController2.getInstance().setPaused(checkFlags);
				break;
				
			case FORWARD:
				PlaybackController2.getInstance().forwardStep(checkFlags);
				break;
				
			case REWIND:
				PlaybackController2.getInstance().rewindStep(checkFlags);
				break;
				
			case RESTART:
				PlaybackController2.getInstance().restart(EditorController.getInstance().host);
				break;
				
			case NEXT_MARK:
				PlaybackController2.getInstance().nextMark(checkFlags);
				break;
				
			case PREVIOUS_MARK:
				PlaybackController2.getInstance().previousMark(checkFlags);
				break;
				
			case NEXT_SUBTITLE:
				PlaybackController2.getInstance().cycleSubtitle(checkFlags);
				break;
				
			case PLAY:
				PlaybackController2.getInstance().play(checkFlags);
				break;
				
			case NEXT_AUDIO:
				PlaybackController2.getInstance().cycleAudio(checkFlags);
				break;
				
			case PLAY_PAUSE:
				if (PlaybackController2.getInstance().isPlayingNormal())
				{
					PlaybackController2.getInstance().setPaused(checkFlags);
				}
				else
				{
					PlaybackController2.getInstance().play(checkFlags);
				}
				break;
		}
	}
	
	private ModeSwitchCommand(int modeCode, boolean checkFlags) 
	{
		this.modeIndex = modeCode;
		this.checkFlags = checkFlags;
	}
	
	private static void applyModeAgain(int modeCode, boolean checkFlags)
	{
		switch (modeCode)
		{
			case PAUSE:
				PlaybackController2.getInstance().setPaused(checkFlags);
				break;
				
			case FORWARD:
				PlaybackController2.getInstance().forwardStep(checkFlags);
				break;
				
			case REWIND:
				PlaybackController2.getInstance().rewindStep(checkFlags);
				break;
				
			case RESTART:
				PlaybackController2.getInstance().restart(EditorController.getInstance().host);
				break;
				
			case NEXT_MARK:
				PlaybackController2.getInstance().nextMark(checkFlags);
				break;
				
			case PREVIOUS_MARK:
				PlaybackController2.getInstance().previousMark(checkFlags);
				break;
				
			case NEXT_SUBTITLE:
				PlaybackController2.getInstance().cycleSubtitle(checkFlags);
				break;
				
			case PLAY:
				PlaybackController2.getInstance().play(checkFlags);
				break;
				
			case NEXT_AUDIO:
				PlaybackController2.getInstance().cycleAudio(checkFlags);
				break;
				
			case PLAY_PAUSE:
				if (PlaybackController2.getInstance().isPlayingNormal())
				{
					PlaybackController2.getInstance().setPaused(checkFlags);
				}
				else
				{
					PlaybackController2.getInstance().play(checkFlags);
				}
				break;
		}
	}
	
	public final void execute() 
	{
		switch(ModeSwitchCommand.this.modeIndex)
		{
			case PAUSE:
				PlaybackController2.getInstance().setPaused(ModeSwitchCommand.this.checkFlags);
				break;
				
			case FORWARD:
				PlaybackController2.getInstance().forwardStep(ModeSwitchCommand.this.checkFlags);
				break;
				
			case REWIND:
				PlaybackController2.getInstance().rewindStep(ModeSwitchCommand.this.checkFlags);
				break;
				
			case RESTART:
				PlaybackController2.getInstance().restart(EditorController.getInstance().host);
				break;
				
			case NEXT_MARK:
				PlaybackController2.getInstance().nextMark(ModeSwitchCommand.this.checkFlags);
				
				break;
				
			case PREVIOUS_MARK:
				PlaybackController2.getInstance().previousMark(ModeSwitchCommand.this.checkFlags);
				
				break;
				
			case NEXT_SUBTITLE:
				PlaybackController2.getInstance().cycleSubtitle(ModeSwitchCommand.this.checkFlags);
				
				break;
				
			case PLAY:
				PlaybackController2.getInstance().play(ModeSwitchCommand.this.checkFlags);
				
				break;
				
			case NEXT_AUDIO:
				PlaybackController2.getInstance().cycleAudio(ModeSwitchCommand.this.checkFlags);
				
				break;
				
			case PLAY_PAUSE:
				if (PlaybackController2.getInstance().isPlayingNormal())
				{
					PlaybackController2.getInstance().setPaused(ModeSwitchCommand.this.checkFlags);
					
				}
				else
				{
					PlaybackController2.getInstance().play(ModeSwitchCommand.this.checkFlags);
				}
				break;
		}
	}
}
