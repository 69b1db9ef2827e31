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
		setSubInfo(new UoMaskTable(this.context));
	}

	private PlaybackType mode;

	private int playback;

	/* subInfo fields */
	private UoMaskTable subInfo = null;

	/* flag fields */
	private boolean flagA;
	private boolean flagB;
	private boolean flagC;
	private PlayList context;

	private void setMode(PlaybackType mode) {
		this.mode = mode;
	}

	private PlaybackType getMode() {
		return this.mode;
	}

	private void setPlayback(int playback) {
		if (getMode() == PlaybackType.RANDOM || 
				getMode() == PlaybackType.SHUFFLE) {
			if (playback >= 1) {
				this.playback = playback;
			} else {
				throw new IllegalArgumentException(
				"Playback should be >= 1");
			}
		} else {
			this.playback = playback;
		}
	}

	private int getPlayback() {
		return playback;
	}

	private void setSubInfo(UoMaskTable subInfo) {
		this.subInfo = subInfo;
	}

	private UoMaskTable getSubInfo() {
		return this.subInfo;
	}

	private void setFlagA(boolean flagA) {
		this.flagA = flagA;
	}

	private boolean isFlagA() {
		return flagA;
	}

	private void setFlagB(boolean flagB) {
		this.flagB = flagB;
	}

	private boolean isFlagB() {
		return flagB;
	}

	private void setFlagC(boolean flagC) {
		this.flagC = flagC;
	}

	private boolean isFlagC() {
		return flagC;
	}

	protected final void readFrom(DataInputStream in) throws IOException {
		// length of playback info (4 bytes) and 1 reserved byte (ignored)
		in.skipBytes(5);
		int accessCode = in.readByte();
		int playback = in.readUnsignedShort();
		final PlaybackType[] modes = PlaybackType.values();
		for (int i = 0; i < modes.length; i++) {
			if (modes[i].getCode() == accessCode) {
				setMode(modes[i]);
				break;
			}
		}
		if (getMode() == null) {
			throw new IOException("Unknown access mode " + accessCode);
		}
		setPlayback(playback);
		subInfo.readFrom(in);
		byte flags = in.readByte();
		// marking 1 byte reserved for future
		in.skipBytes(1);		
		setFlagA((flags & 0x80) != 0);
		setFlagB((flags & 0x40) != 0);
		setFlagC((flags & 0x20) != 0);
	}

	protected final void writeTo(DataOutputStream out) throws IOException {
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		final DataOutputStream dos = new DataOutputStream(baos);
		// reserved for future use
		dos.writeByte(0);
		dos.writeByte(getMode().getCode());
		dos.writeShort(getPlayback());
		subInfo.writeTo(dos);
		byte flags = 0;
		if (isFlagA())
			flags |= 0x80;
		if (isFlagB())
			flags |= 0x40;
		if (isFlagC())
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
