/*
 * Wraps one JMF Player for disc playback and exposes it as a singleton. open creates the player on
 * first use, caches the Blu-ray and DAVIC controls it offers through attachControls, and starts
 * it. Later opens either select a new playlist directly or, if the player is running, stop it and
 * leave the locator pending, which the StopEvent branch of controllerUpdate then plays.
 * Trick-play, mark skipping, stream selection and volume calls act on the cached controls, and
 * stream choices are recorded in StreamTable under the current PlayItem. open and close change
 * shared fields under the instance lock and call stop or start only after leaving it.
 */
package app.playback;

import app.overlay.InputOverlay;
import app.action2.ActionDispatcher;
import app.actions.EditorController;
import app.debug.DebugLog;
import app.render.core.Colors;
import app.render.draw.SceneCanvas;

import java.awt.Rectangle;
import java.util.EventObject;

import javax.media.ClockStartedError;
import javax.media.Control;
import javax.media.ControllerEvent;
import javax.media.ControllerListener;
import javax.media.EndOfMediaEvent;
import javax.media.Manager;
import javax.media.Player;
import javax.media.RateChangeEvent;
import javax.media.RestartingEvent;
import javax.media.StartEvent;
import javax.media.StopEvent;
import javax.tv.media.AWTVideoSizeControl;
import javax.tv.media.MediaSelectControl;
import javax.tv.media.MediaSelectEvent;
import javax.tv.media.MediaSelectListener;
import javax.tv.media.MediaSelectSucceededEvent;
import javax.tv.service.SIManager;
import javax.tv.service.selection.ServiceContextEvent;
import javax.tv.service.selection.ServiceContextFactory;
import javax.tv.service.selection.ServiceContextListener;
import javax.tv.xlet.XletContext;

import org.bluray.media.AngleChangeEvent;
import org.bluray.media.AngleChangeListener;
import org.bluray.media.AngleControl;
import org.bluray.media.AsynchronousPiPControl;
import org.bluray.media.PiPControl;
import org.bluray.media.PiPStatusEvent;
import org.bluray.media.PiPStatusListener;
import org.bluray.media.PlayListChangeControl;
import org.bluray.media.PlaybackControl;
import org.bluray.media.PlaybackListener;
import org.bluray.media.PlaybackMarkEvent;
import org.bluray.media.PlaybackPlayItemEvent;
import org.bluray.media.PrimaryAudioControl;
import org.bluray.media.PrimaryGainControl;
import org.bluray.media.SecondaryAudioControl;
import org.bluray.media.SecondaryGainControl;
import org.bluray.media.SubtitlingControl;
import org.bluray.media.UOMaskTableChangedEvent;
import org.bluray.media.UOMaskTableListener;
import org.bluray.media.UOMaskedEvent;
import org.bluray.net.BDLocator;
import org.bluray.ti.Title;
import org.bluray.ti.selection.TitleContext;
import org.davic.media.LanguageControl;
import org.davic.media.MediaLocator;
import org.davic.media.MediaTimeEvent;
import org.davic.media.MediaTimeEventListener;
import org.davic.media.MediaTimePositionControl;
import org.dvb.media.BackgroundVideoPresentationControl;
import org.dvb.media.SubtitleListener;

/**
 * Registers itself for controller, media-select, PiP, playback-mark and UO-mask events, so one
 * object follows all player state.
 */
public final class PlaybackEngine
		implements
			javax.media.ControllerListener,
			javax.tv.media.MediaSelectListener,
			javax.tv.service.selection.ServiceContextListener,
			org.bluray.media.AngleChangeListener,
			org.bluray.media.PiPStatusListener,
			org.bluray.media.PlaybackListener,
			org.bluray.media.UOMaskTableListener,
			org.davic.media.MediaTimeEventListener,
			org.dvb.media.SubtitleListener {
	/**
	 * release clears this field, after which getInstance returns null.
	 */
	private static PlaybackEngine	instance						= new PlaybackEngine();
	private boolean						soundEnabled					= true;
	/**
	 * Playlist locator waiting for the running player to stop; set by open or by a
	 * ClockStartedError in playLocator, and taken and cleared by the StopEvent handler.
	 */
	private BDLocator					pendingLocator					= null;
	private PlayListChangeControl		playListControl;
	private PlaybackControl				playbackControl;
	private SubtitlingControl			subtitlingControl;
	public MediaTimePositionControl		timePositionControl;
	private PrimaryAudioControl			primaryAudioControl;
	private LanguageControl				languageControl;
	private AngleControl				angleControl;
	private AWTVideoSizeControl			videoSizeControl;
	private BackgroundVideoPresentationControl	backgroundControl;
	private PiPControl					pipControl;
	private PrimaryGainControl			primaryGainControl;
	private SecondaryAudioControl		secondaryAudioControl;
	private SecondaryGainControl		secondaryGainControl;
	private MediaSelectControl			mediaSelectControl;
	private static SIManager			serviceManager;
	public XletContext					xletContext						= null;
	private Player						player;
	/**
	 * True from player creation until the first StartEvent, which then notifies listener once.
	 */
	private boolean						needsInit						= false;
	/**
	 * Set on StartEvent and cleared on StopEvent; open uses it to choose between stopping first
	 * and selecting the playlist directly.
	 */
	private boolean						started							= false;
	private boolean						loaded;
	public boolean						ready							= false;
	/**
	 * Set by open and cleared by close or by the first StartEvent after open, so only that start
	 * enqueues operation 0 for the content.
	 */
	private boolean						active							= false;
	/**
	 * Index into speedSteps; 4 is normal speed 1.0, and every reset goes back to it.
	 */
	private int							rateIndex						= 4;
	private float						lastRate;
	private static int					speedIndex0						= 0;
	private static int					speedIndex1						= 1;
	private static int					speedIndex2						= 2;
	private static int					speedIndex3						= 3;
	private static int					speedIndex4						= 4;
	private static int					speedIndex5						= 5;
	private static int					speedIndex6						= 6;
	private static int					speedIndex7						= 7;
	private static int					speedIndex8						= 8;
	/**
	 * Four reverse rates, then 1.0 at index 4, then four forward rates; stepping past either end
	 * returns to index 4.
	 */
	private final float[]				speedSteps						= new float[]{
			-32.0F, -16.0F, -8.0F, -4.0F, 1.0F, 4.0F, 8.0F, 16.0F, 32.0F	};
	/**
	 * Receives onPlayerStarted on the first StartEvent after the player is created.
	 */
	private Colors						listener;
	private TitleContext				titleContext;
	/**
	 * Current PlayItem; its flags gate user operations when checkFlags is true, and close matches
	 * it by identity.
	 */
	public PlayItem						content;

	private boolean isStarted() {
		return started;
	}

	private boolean isActive() {
		return active;
	}

	private PlaybackEngine() {
	}

	public static PlaybackEngine getInstance() {
		return instance;
	}

	/**
	 * Maps the new rate to an action code for the editor queue: 0 gives 19, above 1 gives 417,
	 * below 1 gives 412 (e.g. 0.5 or -4.0), and exactly 1.0 dispatches nothing.
	 */
	private void handleRateChange(RateChangeEvent event) {
		float rate;
		if ((rate = event.getRate()) == 0.0F) {
			ActionDispatcher.getInstance();
			ActionDispatcher.dispatch(EditorController
					.getInstance().actionQueue, 19, this.content.getPlayItem());
		} else if (rate > 1.0F) {
			ActionDispatcher.getInstance();
			ActionDispatcher.dispatch(EditorController
					.getInstance().actionQueue, 417,
					this.content.getPlayItem());
		} else if (rate < 1.0F) {
			ActionDispatcher.getInstance();
			ActionDispatcher.dispatch(EditorController
					.getInstance().actionQueue, 412,
					this.content.getPlayItem());
		}

	}

	private void setListener(Colors listener) {
		this.listener = listener;
	}

	/**
	 * Snapshots the control and player under the lock, then detaches listeners and stops the
	 * player without holding the monitor that controllerUpdate also takes.
	 */
	private void release() {
		PlaybackControl control;
		Player currentPlayer;
		synchronized (this) {
			instance = null;
			control = this.playbackControl;
			currentPlayer = this.player;
		}

		if (control != null) {
			control.removePlaybackControlListener(this);
		}

		if (currentPlayer != null) {
			currentPlayer.removeControllerListener(this);
			currentPlayer.stop();
		}

	}

	/**
	 * Returns null for a URL the BDLocator constructor rejects instead of throwing.
	 */
	public static BDLocator toLocator(String url) {
		try {
			return new BDLocator(url);
		} catch (Exception e) {
			return null;
		}
	}

	private MediaLocator toMediaLocator(String url) {
		return new MediaLocator(toLocator(url));
	}

	/**
	 * Three cases: no player yet creates, wires and starts one; a started player is stopped and
	 * the locator kept pending for the StopEvent; a stopped player gets the playlist selected at
	 * once. E.g. open(A) then open(B) while A plays: stop is called, the StopEvent plays B, and
	 * B's StartEvent enqueues operation 0 because active is true again.
	 */
	public final void open(PlayItem item, BDLocator locator) {
		Player toStop = null;
		BDLocator toSelect = null;
		Player toStart = null;
		synchronized (this) {
			this.active = true;
			this.content = item;
			if (this.player == null) {
				try {
					this.player = Manager.createPlayer(new MediaLocator(locator));
					// Makes the first StartEvent notify listener.
					this.needsInit = true;
				} catch (Exception e) {
					// Player stays null here, so the next open tries to create it again.
					throw new RuntimeException(e);
				}

				this.attachControls();
				toStart = this.player;
			} else if (this.started) {
				toStop = this.player;
				this.pendingLocator = locator;
			} else {
				// Clears any stale pending locator so a later StopEvent does not replay it.
				this.pendingLocator = null;
				toSelect = locator;
			}
		}

		// Player calls run after the synchronized block so event callbacks that lock this object
		// can proceed.
		if (toStop != null) {
			toStop.stop();
		}

		if (toSelect != null) {
			this.playLocator(locator);
		}

		if (toStart != null) {
			toStart.start();
		}

	}

	/**
	 * Scans the player's controls and caches each recognised kind; a later control of the same
	 * kind overwrites an earlier one. Language, angle, video-size, background and secondary-audio
	 * controls are not stored, and asynchronous PiP controls are skipped. Must run after player is
	 * set and before any method that uses the cached controls.
	 */
	private void attachControls() {
		Control[] controls = this.player.getControls();
		// Added before the scan so events from the start call that follows open are received.
		this.player.addControllerListener(this);

		for (int index = 0; index < controls.length; ++index) {
			Control control;
			if ((control = controls[index]) instanceof PlayListChangeControl) {
				this.playListControl = (PlayListChangeControl) control;
			} else if (control instanceof PlaybackControl) {
				this.playbackControl = (PlaybackControl) control;
				this.playbackControl.addPlaybackControlListener(this);
			} else if (control instanceof SubtitlingControl) {
				this.subtitlingControl = (SubtitlingControl) control;
			} else if (control instanceof MediaTimePositionControl) {
				this.timePositionControl = (MediaTimePositionControl) control;
			} else if (control instanceof PrimaryAudioControl) {
				this.primaryAudioControl = (PrimaryAudioControl) control;
			} else if (!(control instanceof LanguageControl)
					&& !(control instanceof AngleControl)
					&& !(control instanceof AWTVideoSizeControl)
					&& !(control instanceof BackgroundVideoPresentationControl)) {
				if (control instanceof PiPControl) {
					if (!(control instanceof AsynchronousPiPControl)) {
						this.pipControl = (PiPControl) control;
						// PiP starts hidden until setPipDisplay(true).
						this.pipControl.setDisplay(false);
						this.pipControl.addPiPStatusListener(this);
					}
				} else if (control instanceof PrimaryGainControl) {
					this.primaryGainControl = (PrimaryGainControl) control;
				} else if (!(control instanceof SecondaryAudioControl)) {
					if (control instanceof SecondaryGainControl) {
						this.secondaryGainControl = (SecondaryGainControl) control;
					} else if (control instanceof SecondaryGainControl) {
						this.secondaryGainControl = (SecondaryGainControl) control;
					} else if (control instanceof MediaSelectControl) {
						this.mediaSelectControl = (MediaSelectControl) control;
						this.mediaSelectControl.addMediaSelectListener(this);
					}
				}
			}
		}

	}

	/**
	 * Selects the playlist and starts the player; a ClockStartedError means the clock is already
	 * running, so the locator is kept for the next StopEvent. Other failures are rethrown
	 * unchecked.
	 */
	private void playLocator(BDLocator locator) {
		try {
			this.playListControl.selectPlayList(locator);
			this.player.start();
		} catch (ClockStartedError e) {
			this.pendingLocator = locator;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

	}

	private synchronized void startTitle(XletContext xletCtx, int titleId,
			InputOverlay inputOverlay) {
		ServiceContextFactory factory = ServiceContextFactory.getInstance();

		try {
			DebugLog.logFatal(null,
					(new StringBuffer())
							.append("First line of starting ")
							.append(titleId)
							.toString());
			TitleContext context = (TitleContext) factory
					.getServiceContext(xletCtx);
			Title title;
			if ((title = (Title) SIManager.createInstance()
					.getService(
							new BDLocator((new StringBuffer()).append(
									"bd://").append(titleId).toString()))) != null) {
				// clear the screen and destroy the running apps before switching
				try {
					// Clears a 1920 by 1080 area from the origin before the scene itself.
					SceneCanvas.clearRectangle(new Rectangle(0,
							0, 1920, 1080));
					SceneCanvas.clearScene();

					// Destroy failures are caught on their own so the title is still started.
					for (int appIndex = 0; appIndex < inputOverlay.renderer.apps.length; ++appIndex) {
						inputOverlay.renderer.apps[appIndex].destroy();
					}
				} catch (Throwable e) {
					DebugLog.logFatal(null, (new StringBuffer())
							.append("Could not destroy the app ")
							.append(e.getClass().getName())
							.toString());
				}

				DebugLog.logFatal(null, "Yep Starting Title");
				context.start(title, true);
				DebugLog.logFatal(null, "Called the Title");
			} else {
				DebugLog.logFatal(null, (new StringBuffer())
						.append("The title is NULL ").append(titleId).toString());
			}
		} catch (Throwable e) {
			DebugLog.logFatal(null, (new StringBuffer())
					.append("Could not start the title ")
					.append(e.getClass().getName()).toString());
		}

	}

	/**
	 * Uses the xletContext field, which must be set before this call.
	 */
	public final synchronized void startTitleById(int titleId,
			InputOverlay inputOverlay) {
		this.startTitle(this.xletContext, titleId, inputOverlay);
	}

	/**
	 * The first call disposes the overlay and caches the TitleContext; later calls reuse it and
	 * leave the overlay alone.
	 */
	private synchronized void playTitle(Title title,
			InputOverlay inputOverlay) {
		if (this.titleContext == null) {
			try {
				inputOverlay.dispose();
			} catch (Exception e) {
			}

			try {
				TitleContext context = (TitleContext) ServiceContextFactory
						.getInstance().getServiceContext(this.xletContext);
				this.titleContext = context;
			} catch (Exception e) {
			}
		}

		this.titleContext.start(title, false);
	}

	/**
	 * -1 until open has created a player; otherwise the media time in nanoseconds.
	 */
	public final long getMediaTimeNanos() {
		Player currentPlayer;
		return (currentPlayer = this.player) == null ? -1L : currentPlayer.getMediaTime()
				.getNanoseconds();
	}

	/**
	 * -1 when the control is missing or the call fails.
	 */
	public final int getAudioStream() {
		try {
			return this.primaryAudioControl.getCurrentStreamNumber();
		} catch (Exception e) {
			return -1;
		}
	}

	public final int getSubtitleStream() {
		try {
			return this.subtitlingControl.getCurrentStreamNumber();
		} catch (Exception e) {
			return -1;
		}
	}

	/**
	 * Ignores a close for any item other than the current one. Clearing content and pendingLocator
	 * means the resulting StopEvent neither replays a playlist nor enqueues operation 1.
	 */
	public final void close(PlayItem item) {
		Player toStop = null;
		synchronized (this) {
			if (this.content != item) {
				return;
			}

			this.active = false;
			this.content = null;
			if (this.player != null) {
				toStop = this.player;
			}

			this.pendingLocator = null;
		}

		if (toStop != null) {
			toStop.stop();
		}

	}

	private static BDLocator toBdLocator(String url) {
		try {
			return new BDLocator(url);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Creates the shared SIManager on first use; returns null on any failure, including a bad URL.
	 */
	private static Title findTitle(String url) {
		BDLocator locator = toBdLocator(url);

		try {
			if (serviceManager == null) {
				serviceManager = SIManager.createInstance();
			}

			return (Title) serviceManager.getService(locator);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Failures, such as no current content, are logged instead of propagated.
	 */
	public final void markReached(PlaybackMarkEvent event) {
		try {
			this.content.setMark(event.getMark());
		} catch (Exception e) {
			DebugLog.logFatal(null, (new StringBuffer()).append("Marker Reach ")
					.append(e.getClass()).toString());
		}

	}

	public final void playItemReached(PlaybackPlayItemEvent event) {
		try {
			this.content.setPlayItem(event.getPlayItem());
		} catch (Exception e) {
			DebugLog.logFatal(null, (new StringBuffer()).append("Marker Reach ")
					.append(e.getClass()).toString());
		}

	}

	/**
	 * RestartingEvent is ignored; rate changes dispatch the same codes as handleRateChange.
	 */
	public final synchronized void controllerUpdate(ControllerEvent event) {
		if (event instanceof RestartingEvent) {
			return;
		}

		if (event instanceof RateChangeEvent) {
			float rate;
			if ((rate = ((RateChangeEvent) event).getRate()) == 0.0F) {
				ActionDispatcher.getInstance();
				ActionDispatcher.dispatch(
						EditorController.getInstance().actionQueue,
						19, this.content.getPlayItem());
			} else if (rate > 1.0F) {
				ActionDispatcher.getInstance();
				ActionDispatcher.dispatch(
						EditorController.getInstance().actionQueue,
						417, this.content.getPlayItem());
			} else if (rate < 1.0F) {
				ActionDispatcher.getInstance();
				ActionDispatcher.dispatch(
						EditorController.getInstance().actionQueue,
						412, this.content.getPlayItem());
			}
		} else {
			Player toStop;
			// If a locator is pending, the new start is stopped again so the StopEvent can switch
			// playlists; otherwise the first start after open enqueues operation 0.
			if (event instanceof StartEvent) {
				toStop = null;
				synchronized (this) {
					this.started = true;
					if (this.pendingLocator != null) {
						toStop = this.player;
					} else if (this.active) {
						this.active = false;
						if (this.content != null) {
							EditorController.getInstance();
							EditorController.enqueueOperation(this.content, 0, -1, -1);
						}
					}

					if (this.needsInit) {
						this.needsInit = false;

						// Exceptions from the listener are swallowed so event handling continues.
						try {
							if (this.listener != null) {
								this.listener.onPlayerStarted();
							}
						} catch (Exception e) {
						}
					}
				}

				if (toStop != null) {
					toStop.stop();
				}
			} else if (event instanceof StopEvent) {
				BDLocator pending;
				boolean wasStarted;
				PlayItem item;
				synchronized (this) {
					pending = this.pendingLocator;
					this.pendingLocator = null;
					wasStarted = this.started;
					this.started = false;
					item = this.content;
				}

				if (pending != null) {
					this.playLocator(pending);
				} else if (wasStarted && item != null) {
					EditorController.getInstance();
					EditorController.enqueueOperation(item, 1, -1, -1);
				}
			}
		}

	}

	public final void angleChange(AngleChangeEvent event) {
		event.getAngle();
	}

	public final void selectionComplete(MediaSelectEvent event) {
		try {
			if (event instanceof javax.tv.media.MediaSelectSucceededEvent) {
				event.getSelection();
				event.getSelection();
			}
		} catch (Exception e) {
			DebugLog.logFatal(null, (new StringBuffer())
					.append("Error on the Selection: ").append(e.getClass())
					.toString());
		}

	}

	public final void receiveMediaTimeEvent(MediaTimeEvent event) {
		try {
			event.getEventTime();
		} catch (Exception e) {
			DebugLog.logFatal(null, (new StringBuffer())
					.append("Error on the Media Event: ")
					.append(e.getClass()).toString());
		}

	}

	public final void piPStatusChange(PiPStatusEvent event) {
		event.isPiPAvailable();
	}

	public final void receiveServiceContextEvent(ServiceContextEvent event) {
		event.getServiceContext();
	}

	public final void subtitleStatusChanged(EventObject event) {
	}

	/**
	 * Without content nothing is dispatched. Otherwise the masked operation position maps to an
	 * action code with the playlist number: 8 gives 19, 11 gives 417, 12 gives 412, 21 gives 12, 5
	 * gives 424, 4 gives 425; 13 and other positions dispatch nothing.
	 */
	public final void receiveUOMaskedEvent(UOMaskedEvent event) {
		if (this.content == null) {
			return;
		}

		int position;
		if ((position = event.getUOMaskPosition()) == 8) {
			ActionDispatcher.getInstance();
			ActionDispatcher.dispatch(
					EditorController.getInstance().actionQueue,
					19, this.content.getPlaylistNumber());
		} else if (position == 11) {
			ActionDispatcher.getInstance();
			ActionDispatcher.dispatch(
					EditorController.getInstance().actionQueue,
					417, this.content.getPlaylistNumber());
		} else if (position == 12) {
			ActionDispatcher.getInstance();
			ActionDispatcher.dispatch(
					EditorController.getInstance().actionQueue,
					412, this.content.getPlaylistNumber());
		} else if (position == 21) {
			ActionDispatcher.getInstance();
			ActionDispatcher.dispatch(
					EditorController.getInstance().actionQueue,
					12, this.content.getPlaylistNumber());
		} else if (position == 21 || position == 13) {
			;
		} else if (position == 5) {
			ActionDispatcher.getInstance();
			ActionDispatcher.dispatch(
					EditorController.getInstance().actionQueue,
					424, this.content.getPlaylistNumber());
		} else if (position == 4) {
			ActionDispatcher.getInstance();
			ActionDispatcher.dispatch(
					EditorController.getInstance().actionQueue,
					425, this.content.getPlaylistNumber());
		}

	}

	public final void receiveUOMaskTableChangedEvent(UOMaskTableChangedEvent e) {
	}

	/**
	 * Exact float comparisons against the player's rate; all four checks require a created player.
	 */
	public final boolean isPlayingNormal() {
		return 1.0F == this.player.getRate();
	}

	private boolean isStopped() {
		return 0.0F == this.player.getRate();
	}

	private boolean isFastForward() {
		return 1.0F < this.player.getRate();
	}

	private boolean isSlowMotion() {
		return 1.0F > this.player.getRate();
	}

	public final boolean isSubtitlingOn() {
		return this.subtitlingControl.isSubtitlingOn();
	}

	private boolean isPipDisplayed() {
		return this.pipControl.getDisplay();
	}

	/**
	 * True only when both the playlist and the current stream match; a failing control counts as
	 * stream -1.
	 */
	private boolean isAudioStream(int playlist, int stream) {
		int current;
		try {
			current = this.primaryAudioControl.getCurrentStreamNumber();
		} catch (Exception e) {
			current = -1;
		}

		return this.content.getPlaylistNumber() == playlist
				&& current == stream;
	}

	private boolean isAtMark(int playlist, int mark) {
		return this.content.getPlaylistNumber() == playlist
				&& this.content.getMark() == mark;
	}

	private boolean isSubtitleStream(int playlist, int stream) {
		int current;
		try {
			current = this.subtitlingControl.getCurrentStreamNumber();
		} catch (Exception e) {
			current = -1;
		}

		return this.content.getPlaylistNumber() == playlist
				&& current == stream;
	}

	/**
	 * checkFlags makes the call depend on content.flags[1]. Resetting rateIndex to 4 means the
	 * next forwardStep goes to 4.0.
	 */
	public final void setPaused(boolean checkFlags) {
		if (!checkFlags || this.content.flags[1] != 0) {
			this.rateIndex = 4;
			this.player.setRate(0.0F);
		}
	}

	/**
	 * Gated by content.flags[0]; always sets 1.0 from index 4.
	 */
	public final void play(boolean checkFlags) {
		if (!checkFlags || this.content.flags[0] != 0) {
			this.rateIndex = 4;
			this.player.setRate(this.speedSteps[this.rateIndex]);
		}
	}

	/**
	 * Starts title 4; any exception is discarded.
	 */
	public final void restart(InputOverlay inputOverlay) {
		try {
			this.startTitleById(4, inputOverlay);
		} catch (Exception e) {
		}
	}

	/**
	 * Gated by content.flags[3]. From index 4 the rate goes to -4.0, then -8.0, down to -32.0 at
	 * index 0, after which it returns to 1.0. From a forward index such as 6 (8.0) it steps to
	 * 4.0. If the player does not take the exact rate, playback falls back to 1.0 at index 4.
	 */
	public final void rewindStep(boolean checkFlags) {
		if (!checkFlags || this.content.flags[3] != 0) {
			if (this.rateIndex == 0) {
				this.rateIndex = 4;
			} else {
				--this.rateIndex;
			}

			float requested = this.speedSteps[this.rateIndex];
			this.player.setRate(requested);
			if (requested != this.player.getRate()) {
				this.rateIndex = 4;
				this.player.setRate(1.0F);
			}

		}
	}

	/**
	 * Gated by content.flags[2]. Steps 1.0 to 4.0, 8.0, 16.0, 32.0, then back to 1.0; a refused
	 * rate falls back to 1.0 as in rewindStep.
	 */
	public final void forwardStep(boolean checkFlags) {
		if (!checkFlags || this.content.flags[2] != 0) {
			if (this.rateIndex == this.speedSteps.length - 1) {
				this.rateIndex = 4;
			} else {
				++this.rateIndex;
			}

			float requested = this.speedSteps[this.rateIndex];
			this.player.setRate(requested);
			if (requested != this.player.getRate()) {
				this.rateIndex = 4;
				this.player.setRate(1.0F);
			}

		}
	}

	/**
	 * Gated by content.flags[4]; previousMark uses flags[5].
	 */
	public final void nextMark(boolean checkFlags) {
		if (!checkFlags || this.content.flags[4] != 0) {
			this.playbackControl.skipToNextMark(1);
		}

	}

	public final void previousMark(boolean checkFlags) {
		if (!checkFlags || this.content.flags[5] != 0) {
			this.playbackControl.skipToPreviousMark(1);
		}

	}

	/**
	 * Gated by content.flags[7], the same flag cycleSubtitle uses.
	 */
	private void setSubtitling(boolean enabled, boolean checkFlags) {
		if (!checkFlags || this.content.flags[7] != 0) {
			this.subtitlingControl.setSubtitling(enabled);
		}

	}

	public final void setPipDisplay(boolean display) {
		try {
			this.pipControl.setDisplay(display);
		} catch (Exception e) {
		}

	}

	/**
	 * Always switches the primary audio control; primary only chooses whether the number is stored
	 * as audio or PiP in StreamTable. All failures, including no content, are ignored.
	 */
	public final void selectAudio(int stream, boolean primary) {
		try {
			this.primaryAudioControl.selectStreamNumber(stream);
			if (primary) {
				StreamTable.getInstance()
						.cursor(this.content.resolvedId,
								this.content.getPlayItem()).setAudio(stream);
			} else {
				StreamTable.getInstance()
						.cursor(this.content.resolvedId,
								this.content.getPlayItem()).setPip(stream);
			}
		} catch (Exception e) {
		}

	}

	/**
	 * A non-primary selection is stored in the angle table.
	 */
	public final void selectSubtitle(int stream, boolean primary) {
		try {
			this.subtitlingControl.selectStreamNumber(stream);
			if (primary) {
				StreamTable.getInstance()
						.cursor(this.content.resolvedId,
								this.content.getPlayItem()).setSubtitle(stream);
			} else {
				StreamTable.getInstance()
						.cursor(this.content.resolvedId,
								this.content.getPlayItem()).setAngle(stream);
			}
		} catch (Exception e) {
		}

	}

	public final void selectPip(int stream) {
		try {
			this.pipControl.selectStreamNumber(stream);
		} catch (Exception e) {
		}

	}

	/**
	 * Gated by content.flags[6]. Picks the stream after the current one in the available list,
	 * wrapping: with {1,2,3} and current 3 the next is 1. If the current stream is not listed, it
	 * is reselected unchanged. checkFlags also decides whether the choice is stored as audio or
	 * PiP.
	 */
	public final void cycleAudio(boolean checkFlags) {
		if (!checkFlags || this.content.flags[6] != 0) {
			int current = this.primaryAudioControl.getCurrentStreamNumber();
			int[] available = this.primaryAudioControl
					.listAvailableStreamNumbers();
			int next = current;
			StreamCursor cursor = StreamTable.getInstance().cursor(
					this.content.resolvedId, this.content.getPlayItem());
			int index = 0;

			while (true) {
				if (index < available.length) {
					if (available[index] == current) {
						if (index + 1 < available.length) {
							next = available[index + 1];
						} else {
							next = available[0];
						}
						break;
					}

					++index;
					continue;
				}
				break;
			}

			try {
				this.primaryAudioControl.selectStreamNumber(next);
			} catch (Exception e) {
			}

			if (checkFlags) {
				cursor.setAudio(next);
			} else {
				cursor.setPip(next);
			}
		}
	}

	/**
	 * When subtitles are off, the first call only turns them on. Otherwise it advances like
	 * cycleAudio, and wrapping turns them off: with {1,2} and current 2 it selects 1 and switches
	 * off, so the next call shows stream 1.
	 */
	public final void cycleSubtitle(boolean checkFlags) {
		if (!checkFlags || this.content.flags[7] != 0) {
			if (!this.subtitlingControl.isSubtitlingOn()) {
				this.subtitlingControl.setSubtitling(true);
			} else {
				int current = this.subtitlingControl.getCurrentStreamNumber();
				int[] available = this.subtitlingControl
						.listAvailableStreamNumbers();
				int next = current;
				StreamCursor cursor = StreamTable.getInstance().cursor(
						this.content.resolvedId, this.content.getPlayItem());
				int wrapped = 0;
				int index = 0;

				while (true) {
					if (index < available.length) {
						if (available[index] == current) {
							if (index + 1 < available.length) {
								next = available[index + 1];
							} else {
								next = available[0];
								wrapped = 1;
							}
							break;
						}

						++index;
						continue;
					}
					break;
				}

				try {
					this.subtitlingControl.selectStreamNumber(next);
				} catch (Exception e) {
				}

				// As in cycleAudio, the checkFlags argument also picks the stored slot, here
				// subtitle or angle.
				if (checkFlags) {
					cursor.setSubtitle(next);
				} else {
					cursor.setAngle(next);
				}

				if (wrapped != 0) {
					this.subtitlingControl.setSubtitling(false);
				}
			}
		}
	}

	public final void skipToMark(int mark) {
		this.playbackControl.skipToMark(mark);
	}

	private void skipToPlayItem(int playItem) {
		this.playbackControl.skipToPlayItem(playItem);
	}

	private void skipMark(int mark) {
		this.skipToMark(mark);
	}

	public final void setPrimaryMute(boolean mute) {
		this.primaryGainControl.setMute(mute);
	}

	public final void setSecondaryMute(boolean mute) {
		this.secondaryGainControl.setMute(mute);
	}

	/**
	 * Takes a 0 to 100 volume and scales it to the control's 0.0 to 1.0 level, e.g. 50 gives 0.5.
	 */
	public final void setPrimaryVolume(float volume) {
		this.primaryGainControl.setLevel(volume / 100.0F);
	}

	public final void setSecondaryVolume(float volume) {
		this.secondaryGainControl.setLevel(volume / 100.0F);
	}

	public final void enableSubtitles(boolean enabled) {
		this.subtitlingControl.setSubtitling(enabled);
	}

	public final void setSoundEnabled(boolean enabled) {
		this.soundEnabled = enabled;
	}

	public final void playSoundEffect(int effect) {
		if (!this.soundEnabled) {
			return;
		} else {
			String number = (new StringBuffer()).append("0").append(effect)
					.toString();
			if (effect > 9) {
				number = (new StringBuffer()).append("").append(effect).toString();
			}

			try {
				String url = (new StringBuffer()).append("bd://SOUND:")
						.append(number).toString();
				Player soundPlayer;
				(soundPlayer = Manager.createPlayer(new MediaLocator(new BDLocator(
						url)))).addControllerListener(new ControllerListener() {
					// Each sound player closes itself at end of media, so each call creates and
					// then frees a player of its own.
					public void controllerUpdate(ControllerEvent event) {
						if (event instanceof EndOfMediaEvent) {
							event.getSourceController().close();
						}
					}
				});
				soundPlayer.start();
			} catch (Exception e) {
			}

		}
	}
}
