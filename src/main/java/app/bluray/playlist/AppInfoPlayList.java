/*
 * Reads and writes a length-prefixed block holding a playlist's playback type, playback count,
 * user-operation mask and three flag bits. readFrom reads the fields in order and hands the mask
 * bytes to the UoMaskTable built in the constructor. writeTo builds the body in a buffer so it can
 * write the body's length first. The playback type must be set before the count, because the count
 * check depends on the type.
 */
package app.bluray.playlist;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class AppInfoPlayList {

	/**
	 * @param context 
	 */
	protected AppInfoPlayList(PlayList context) {
		this.context = context;
		// The mask table is created here, against the same PlayList, so readFrom and writeTo can
		// use it without checking for null.
		setUoMask(new UoMaskTable(this.context));
	}

	private PlaybackType playbackType;

	private int playbackCount;

	/* UO mask fields */
	private UoMaskTable uoMask = null;

	/* flag fields */
	private boolean randomAccess;
	private boolean audioMixApp;
	private boolean losslessMayBypassMixer;
	private PlayList context;

	private void setPlaybackType(PlaybackType playbackType) {
		this.playbackType = playbackType;
	}

	private PlaybackType getPlaybackType() {
		return this.playbackType;
	}

	/**
	 * Random and shuffle playback need a count of at least 1, so a zero count read from input
	 * makes readFrom fail with IllegalArgumentException. Other types accept any value.
	 */
	private void setPlaybackCount(int playbackCount) {
		if (getPlaybackType() == PlaybackType.RANDOM || 
				getPlaybackType() == PlaybackType.SHUFFLE) {
			if (playbackCount >= 1) {
				this.playbackCount = playbackCount;
			} else {
				throw new IllegalArgumentException(
				"Playback should be >= 1");
			}
		} else {
			this.playbackCount = playbackCount;
		}
	}

	private int getPlaybackCount() {
		return playbackCount;
	}

	private void setUoMask(UoMaskTable uoMask) {
		this.uoMask = uoMask;
	}

	private UoMaskTable getUoMask() {
		return this.uoMask;
	}

	private void setRandomAccess(boolean randomAccess) {
		this.randomAccess = randomAccess;
	}

	private boolean isRandomAccess() {
		return randomAccess;
	}

	private void setAudioMixApp(boolean audioMixApp) {
		this.audioMixApp = audioMixApp;
	}

	private boolean isAudioMixApp() {
		return audioMixApp;
	}

	private void setLosslessMayBypassMixer(boolean losslessMayBypassMixer) {
		this.losslessMayBypassMixer = losslessMayBypassMixer;
	}

	private boolean isLosslessMayBypassMixer() {
		return losslessMayBypassMixer;
	}

	protected final void readFrom(DataInputStream in) throws IOException {
		// length of AppInfoPlayList (4 bytes) and 1 reserved byte (ignored)
		in.skipBytes(5);
		int typeCode = in.readByte();
		int playbackCount = in.readUnsignedShort();
		final PlaybackType[] modes = PlaybackType.values();
		for (int i = 0; i < modes.length; i++) {
			if (modes[i].getCode() == typeCode) {
				setPlaybackType(modes[i]);
				break;
			}
		}
		// On a first read, a type byte that matches no PlaybackType code leaves the type null, and
		// it is rejected here as malformed input.
		if (getPlaybackType() == null) {
			throw new IOException("Unknown access mode " + typeCode);
		}
		setPlaybackCount(playbackCount);
		uoMask.readFrom(in);
		byte flags = in.readByte();
		// marking 1 byte reserved for future
		in.skipBytes(1);		
		// The three flags are the top bits of one byte. For example, 0xA0 sets random access and
		// lossless bypass but not audio mix.
		setRandomAccess((flags & 0x80) != 0);
		setAudioMixApp((flags & 0x40) != 0);
		setLosslessMayBypassMixer((flags & 0x20) != 0);
	}

	protected final void writeTo(DataOutputStream out) throws IOException {
		// The body goes to a buffer because its length, written before it as a 4-byte int, is only
		// known once the mask table has written its bytes.
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		final DataOutputStream dos = new DataOutputStream(baos);
		// reserved for future use
		dos.writeByte(0);
		dos.writeByte(getPlaybackType().getCode());
		dos.writeShort(getPlaybackCount());
		uoMask.writeTo(dos);
		byte flags = 0;
		if (isRandomAccess())
			flags |= 0x80;
		if (isAudioMixApp())
			flags |= 0x40;
		if (isLosslessMayBypassMixer())
			flags |= 0x20;
		dos.writeByte(flags);
		// reserved for future use
		dos.writeByte(0);
		dos.flush();
		dos.close();
		final byte[] bytes = baos.toByteArray();
		out.writeInt(bytes.length);
		out.write(bytes);
	}
}
