package app.command;

import app.overlay.ComponentRenderer;
import app.actions.Action;
import app.playback.PlaybackController;
import app.playback.PlaybackController2;
import app.playback.StreamCursor;
import app.playback.StreamTable;

public final class StreamRestoreCommand implements Action
{
	private static void syncAgain() 
	{ 
	   PlaybackController2 controller = PlaybackController2.getInstance();  
	   PlaybackController playbackcontroller = PlaybackController.getInstance();    
	   int itemId = playbackcontroller.resolveId(controller.content.getPlaylistNumber());  
	   int column = controller.content.getPlayItem();  
	   StreamTable streamtable = StreamTable.getInstance();  
	   StreamCursor cursor = streamtable.cursor(itemId, column);  
	   int selected_audio = cursor.getAudio();    
	   int selected_subtitle = cursor.getSubtitle(); 
	   
	   controller.selectAudio(selected_audio, false);    
	   controller.selectSubtitle(selected_subtitle, false); 
	}

	private ComponentRenderer source;
	
	private static void sync()
	{
		PlaybackController2 controller = PlaybackController2.getInstance();
		PlaybackController playbackcontroller = PlaybackController.getInstance();
		
		int itemId = playbackcontroller.resolveId(controller.content.getPlaylistNumber());
		int column = controller.content.getPlayItem();

		StreamTable streamtable = StreamTable.getInstance();
		StreamCursor cursor = streamtable.cursor(itemId, column);

		int selected_audio = cursor.getAudio();  
		int selected_subtitle = cursor.getSubtitle();

		controller.selectAudio(selected_audio, false);  
		controller.selectSubtitle(selected_subtitle, false);
	}

	public StreamRestoreCommand(ComponentRenderer component)
	{
	}
	
	public final void execute() 
	{ 
	   PlaybackController2 controller = PlaybackController2.getInstance();  
	   PlaybackController playbackcontroller = PlaybackController.getInstance();    
	   int itemId = playbackcontroller.resolveId(controller.content.getPlaylistNumber());  
	   int column = controller.content.getPlayItem();  
	   StreamTable streamtable = StreamTable.getInstance();  
	   StreamCursor cursor = streamtable.cursor(itemId, column);  
	   int selected_audio = cursor.getAudio();    
	   int selected_subtitle = cursor.getSubtitle(); 
	   
	   controller.selectAudio(selected_audio, false);    
	   controller.selectSubtitle(selected_subtitle, false); 
	}

}
