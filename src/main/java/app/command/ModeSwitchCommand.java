/*
 * Maps an integer mode code to one playback engine operation: play, pause, forward or rewind step,
 * restart, next or previous mark, subtitle or audio cycling, or a play/pause toggle. The
 * checkFlags boolean is passed through to every engine call except restart, which takes the editor
 * controller's host instead. applyMode, applyModeAgain and execute share the same switch; execute
 * reads the code and flag stored by the private constructor.
 */
package app.command;

import app.actions.Action;
import app.actions.EditorController;
import app.playback.PlaybackEngine;

public final class ModeSwitchCommand implements Action
{
	/**
	 * Mode codes matched by the switch statements. Their values run from 0 to 10, and a caller
	 * must pass one of the handled values for any engine call to happen.
	 */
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
	/**
	 * Forwarded unchanged to whichever engine call modeIndex selects.
	 */
	private boolean checkFlags = false;
	private int modeIndex = 0;

	public static void applyMode(int modeCode, boolean checkFlags)
	{
		// codes 8 and any unknown code do nothing
		switch(modeCode)
		{
			case PAUSE:
				PlaybackEngine.getInstance().setPaused(checkFlags);
				break;
				
			case FORWARD:
				PlaybackEngine.getInstance().forwardStep(checkFlags);
				break;
				
			case REWIND:
				PlaybackEngine.getInstance().rewindStep(checkFlags);
				break;
				
			// Restart ignores checkFlags and passes the editor controller's host to the engine
			// instead.
			case RESTART:
				PlaybackEngine.getInstance().restart(EditorController.getInstance().host);
				break;
				
			case NEXT_MARK:
				PlaybackEngine.getInstance().nextMark(checkFlags);
				break;
				
			case PREVIOUS_MARK:
				PlaybackEngine.getInstance().previousMark(checkFlags);
				break;
				
			case NEXT_SUBTITLE:
				PlaybackEngine.getInstance().cycleSubtitle(checkFlags);
				break;
				
			case PLAY:
				PlaybackEngine.getInstance().play(checkFlags);
				break;
				
			case NEXT_AUDIO:
				PlaybackEngine.getInstance().cycleAudio(checkFlags);
				break;
				
			// Toggle: if isPlayingNormal returns true, the engine is paused; if it returns false,
			// play is called. For example, code 10 while isPlayingNormal is false leads to
			// play(checkFlags).
			case PLAY_PAUSE:
				if (PlaybackEngine.getInstance().isPlayingNormal())
				{
					PlaybackEngine.getInstance().setPaused(checkFlags);
				}
				else
				{
					PlaybackEngine.getInstance().play(checkFlags);
				}
				break;
		}
	}
	
	private ModeSwitchCommand(int modeCode, boolean checkFlags) 
	{
		this.modeIndex = modeCode;
		this.checkFlags = checkFlags;
	}
	
	/**
	 * This switch is identical to applyMode's. A change to one mapping needs the same change here
	 * and in execute to keep all three in step.
	 */
	private static void applyModeAgain(int modeCode, boolean checkFlags)
	{
		switch (modeCode)
		{
			case PAUSE:
				PlaybackEngine.getInstance().setPaused(checkFlags);
				break;
				
			case FORWARD:
				PlaybackEngine.getInstance().forwardStep(checkFlags);
				break;
				
			case REWIND:
				PlaybackEngine.getInstance().rewindStep(checkFlags);
				break;
				
			case RESTART:
				PlaybackEngine.getInstance().restart(EditorController.getInstance().host);
				break;
				
			case NEXT_MARK:
				PlaybackEngine.getInstance().nextMark(checkFlags);
				break;
				
			case PREVIOUS_MARK:
				PlaybackEngine.getInstance().previousMark(checkFlags);
				break;
				
			case NEXT_SUBTITLE:
				PlaybackEngine.getInstance().cycleSubtitle(checkFlags);
				break;
				
			case PLAY:
				PlaybackEngine.getInstance().play(checkFlags);
				break;
				
			case NEXT_AUDIO:
				PlaybackEngine.getInstance().cycleAudio(checkFlags);
				break;
				
			case PLAY_PAUSE:
				if (PlaybackEngine.getInstance().isPlayingNormal())
				{
					PlaybackEngine.getInstance().setPaused(checkFlags);
				}
				else
				{
					PlaybackEngine.getInstance().play(checkFlags);
				}
				break;
		}
	}
	
	public final void execute() 
	{
		// Same dispatch as applyMode, driven by the stored modeIndex; a command built with code 8
		// or an unhandled code does nothing when executed.
		switch(ModeSwitchCommand.this.modeIndex)
		{
			case PAUSE:
				PlaybackEngine.getInstance().setPaused(ModeSwitchCommand.this.checkFlags);
				break;
				
			case FORWARD:
				PlaybackEngine.getInstance().forwardStep(ModeSwitchCommand.this.checkFlags);
				break;
				
			case REWIND:
				PlaybackEngine.getInstance().rewindStep(ModeSwitchCommand.this.checkFlags);
				break;
				
			case RESTART:
				PlaybackEngine.getInstance().restart(EditorController.getInstance().host);
				break;
				
			case NEXT_MARK:
				PlaybackEngine.getInstance().nextMark(ModeSwitchCommand.this.checkFlags);
				
				break;
				
			case PREVIOUS_MARK:
				PlaybackEngine.getInstance().previousMark(ModeSwitchCommand.this.checkFlags);
				
				break;
				
			case NEXT_SUBTITLE:
				PlaybackEngine.getInstance().cycleSubtitle(ModeSwitchCommand.this.checkFlags);
				
				break;
				
			case PLAY:
				PlaybackEngine.getInstance().play(ModeSwitchCommand.this.checkFlags);
				
				break;
				
			case NEXT_AUDIO:
				PlaybackEngine.getInstance().cycleAudio(ModeSwitchCommand.this.checkFlags);
				
				break;
				
			case PLAY_PAUSE:
				if (PlaybackEngine.getInstance().isPlayingNormal())
				{
					PlaybackEngine.getInstance().setPaused(ModeSwitchCommand.this.checkFlags);
					
				}
				else
				{
					PlaybackEngine.getInstance().play(ModeSwitchCommand.this.checkFlags);
				}
				break;
		}
	}
}
