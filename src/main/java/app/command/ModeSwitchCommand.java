package app.command;

import app.actions.Action;
import app.actions.EditorController;
import app.playback.PlaybackController2;

public final class ModeSwitchCommand implements Action
{
	private static int MODE_0 = 0;
	private static int MODE_1 = 1;
	private static int MODE_2 = 2;
	private static int MODE_3 = 3;
	private static int MODE_4 = 4;
	private static int MODE_5 = 5;
	private static int MODE_6 = 6;
	private static int MODE_7 = 7;
	private static int MODE_8 = 8;
	private static int MODE_9 = 9;
	private static int MODE_10 = 10;
	private boolean flag = false;
	private int modeIndex = 0;

	public static void applyMode(int modeCode, boolean flag)
	{
		// codes 8 and any unknown code do nothing
		switch(modeCode)
		{
			case 1:
				PlaybackController2.getInstance().setPaused(flag);
				break;
				
			case 2:
				PlaybackController2.getInstance().forwardStep(flag);
				break;
				
			case 3:
				PlaybackController2.getInstance().rewindStep(flag);
				break;
				
			case 4:
				PlaybackController2.getInstance().restart(EditorController.getInstance().host);
				break;
				
			case 5:
				PlaybackController2.getInstance().nextMark(flag);
				break;
				
			case 6:
				PlaybackController2.getInstance().previousMark(flag);
				break;
				
			case 7:
				PlaybackController2.getInstance().cycleSubtitle(flag);
				break;
				
			case 0:
				PlaybackController2.getInstance().play(flag);
				break;
				
			case 9:
				PlaybackController2.getInstance().cycleAudio(flag);
				break;
				
			case 10:
				if (PlaybackController2.getInstance().isPlayingNormal())
				{
					PlaybackController2.getInstance().setPaused(flag);
				}
				else
				{
					PlaybackController2.getInstance().play(flag);
				}
				break;
		}
	}
	
	private ModeSwitchCommand(int argCode, boolean b) 
	{
		this.modeIndex = argCode;
		this.flag = b;
	}
	
	private static void applyModeAgain(int modeCode, boolean playpause)
	{
		switch (modeCode)
		{
			case 1:
				PlaybackController2.getInstance().setPaused(playpause);
				break;
				
			case 2:
				PlaybackController2.getInstance().forwardStep(playpause);
				break;
				
			case 3:
				PlaybackController2.getInstance().rewindStep(playpause);
				break;
				
			case 4:
				PlaybackController2.getInstance().restart(EditorController.getInstance().host);
				break;
				
			case 5:
				PlaybackController2.getInstance().nextMark(playpause);
				break;
				
			case 6:
				PlaybackController2.getInstance().previousMark(playpause);
				break;
				
			case 7:
				PlaybackController2.getInstance().cycleSubtitle(playpause);
				break;
				
			case 0:
				PlaybackController2.getInstance().play(playpause);
				break;
				
			case 9:
				PlaybackController2.getInstance().cycleAudio(playpause);
				break;
				
			case 10:
				if (PlaybackController2.getInstance().isPlayingNormal())
				{
					PlaybackController2.getInstance().setPaused(playpause);
				}
				else
				{
					PlaybackController2.getInstance().play(playpause);
				}
				break;
		}
	}
	
	public final void run2() 
	{
		switch(ModeSwitchCommand.this.modeIndex)
		{
			case 1:
				PlaybackController2.getInstance().setPaused(ModeSwitchCommand.this.flag);
				break;
				
			case 2:
				PlaybackController2.getInstance().forwardStep(ModeSwitchCommand.this.flag);
				break;
				
			case 3:
				PlaybackController2.getInstance().rewindStep(ModeSwitchCommand.this.flag);
				break;
				
			case 4:
				PlaybackController2.getInstance().restart(EditorController.getInstance().host);
				break;
				
			case 5:
				PlaybackController2.getInstance().nextMark(ModeSwitchCommand.this.flag);
				
				break;
				
			case 6:
				PlaybackController2.getInstance().previousMark(ModeSwitchCommand.this.flag);
				
				break;
				
			case 7:
				PlaybackController2.getInstance().cycleSubtitle(ModeSwitchCommand.this.flag);
				
				break;
				
			case 0:
				PlaybackController2.getInstance().play(ModeSwitchCommand.this.flag);
				
				break;
				
			case 9:
				PlaybackController2.getInstance().cycleAudio(ModeSwitchCommand.this.flag);
				
				break;
				
			case 10:
				if (PlaybackController2.getInstance().isPlayingNormal())
				{
					PlaybackController2.getInstance().setPaused(ModeSwitchCommand.this.flag);
					
				}
				else
				{
					PlaybackController2.getInstance().play(ModeSwitchCommand.this.flag);
				}
				break;
		}
	}
}
