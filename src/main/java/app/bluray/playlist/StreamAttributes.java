/*
 * Decodes and encodes the attribute block of one stream. The block is a length byte, a coding type
 * byte, and then a layout chosen by whether the coding type is video, audio, presentation
 * graphics, interactive graphics or text subtitle. readFrom fills only the fields for that kind,
 * looking up enum values by their codes. writeTo picks the same branch from the stored coding
 * type, so it needs that branch's fields to be filled first.
 */
package app.bluray.playlist;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class StreamAttributes {
	public final void readFrom(DataInputStream in) throws IOException {
		// skip length of stream attribute
		in.skipBytes(1);
		// The mask makes the coding type unsigned, so a byte like 0x90 is looked up as 144 rather
		// than -112.
		setCodingType(new Integer(in.readByte() & 0xFF));
		final Integer codingType = getCodingType();
		final CodingType type = CodingType.fromCode(codingType);
		if (type == null) {
			throw new IOException("Error in getting StreamCodingType " + 
					Integer.toHexString(codingType));
		}
		// Video packs the format code in the high nibble and the frame rate code in the low
		// nibble. A code with no match leaves that field unset.
		if (type.isVideo()) {
			final byte code = in.readByte();
			// reading top 4 bit of code
			final int codecI = code >> 4;
			VideoFormat[] all = VideoFormat.allFormats(); 
			for (int i = 0; i < all.length; i++) {
				if (all[i].getCode() == codecI) {
					setVideoFormat(all[i]);
					break;
				}
			}
			// reading lower 4 bit of code
			final int codecII = code & 0x0F;
			FrameRate[] rates = FrameRate.allRates();
			for (int i = 0; i < rates.length; i++) {
				if (rates[i].getCode() == codecII) {
					setFrameRate(rates[i]);
					break;
				}
			}
			// reading 3 binary 0 byte
			in.skipBytes(3);
		} else if (type.isAudio()) {
			// Audio uses the same nibble split: 0x31 gives channel mode code 3 and sample rate
			// code 1. The 0xFF mask keeps the shifted value between 0 and 15.
			final byte attr = in.readByte();
			// reading top 4 bit
			final int attrI = (attr & 0xFF) >> 4;
			final AudioChannelMode[] modes = AudioChannelMode.allModes();
			for (int i = 0; i < modes.length; i++) {
				if (modes[i].getCode() == attrI) {
					setChannelMode(modes[i]);
					break;
				}
			}
			// reading lower 4 bit
			final int attrII = attr & 0x0F;
			final AudioSampleRate[] rates = AudioSampleRate.values();
			for (int i = 0; i < rates.length; i++) {
				if (rates[i].getCode() == attrII) {
					setSampleRate(rates[i]);
					break;
				}
			}
			// reading 3 ascii characters
			final String language = AsciiText.readAscii(in, 3);
			// These three ASCII bytes complete the four bytes that follow the coding type.
			setAudioLanguage(language);
		} else if (type.isPresentationGraphics()) {
			final String language = AsciiText.readAscii(in, 3);
			setPgLanguage(language);
			// The language fills only three of the four body bytes, so one padding byte is
			// skipped.
			in.skipBytes(1);
		} else if (type.isInteractiveGraphics()) {
			final String language = AsciiText.readAscii(in, 3);
			setIgLanguage(language);
			in.skipBytes(1);
		} else if (type.isTextSubtitle()) {
			// Text subtitles use the first byte for a character code, which leaves exactly three
			// bytes for the language, so no padding follows.
			setCharacterCode(new Integer(in.readByte()));
			final String language = AsciiText.readAscii(in, 3);
			setTextStLanguage(language);
		} else {
			throw new IOException("Error in reading StreamAttribute, type = " +
					type);
		}

	}

	public final void writeTo(DataOutputStream out) throws IOException {
		// need to check which kind of stream the type represents
		final CodingType type = CodingType.fromCode(getCodingType());
		if (type == null) {
			throw new IOException("Error in getting StreamCodingType " +	getCodingType());
		}
		// Each branch starts with a one-byte length written through write(int). The value 5 counts
		// the coding type plus four body bytes.
		if (type.isVideo()) {
			// length of stream attribute
			out.write(5);
			out.writeByte(getCodingType().byteValue());
			// shift top 4 bit to high order
			final int h = (getVideoFormat().getCode() << 4) | getFrameRate().getCode();
			// This recombines the two 4-bit codes into one byte, the inverse of the split in
			// readFrom. Each code must fit in 4 bits, or it overlaps the other field.
			out.writeByte(h);
			// 3 binary 0 bytes
			out.write(new byte[3]);
		} else if (type.isAudio()) {
			out.write(5);
			out.writeByte(getCodingType().byteValue());
			// shift top 4 bit to high order
			final int h = (getChannelMode().getCode() << 4) | 
			getSampleRate().getCode();
			// The length of 5 holds only if the language that follows encodes to exactly three
			// bytes.
			out.writeByte(h);
			// write 3 ascii characters
			out.write(AsciiText.encodeAscii(this.getAudioLanguage()));
		} else if (type.isPresentationGraphics()) {
			out.write(5);
			out.writeByte(getCodingType().byteValue());
			out.write(AsciiText.encodeAscii(getPgLanguage()));
			out.writeByte(0x00);
		} else if (type.isInteractiveGraphics()) {
			out.write(5);
			out.writeByte(getCodingType().byteValue());
			out.write(AsciiText.encodeAscii(getIgLanguage()));
			out.writeByte(0x00);
		} else if (type.isTextSubtitle()) {
			out.write(5);
			out.writeByte(getCodingType().byteValue());
			out.writeByte(getCharacterCode().byteValue());
			out.write(AsciiText.encodeAscii(this.getTextStLanguage()));
		} else {
			// Kinds with no attribute body get a length of 1, which covers only the coding type.
			out.write(1);
			out.writeByte(getCodingType().byteValue());
		}
	}

	// private fields and their access methods

	private Integer codingType;

	private VideoFormat videoFormat;
	private FrameRate frameRate;

	private AudioChannelMode channelMode;
	private AudioSampleRate sampleRate;

	private String audioLanguage;
	private String pgLanguage;
	private String igLanguage;
	private Integer characterCode;
	private String textStLanguage;

	private Integer getCodingType() {
		return codingType;
	}
	private void setCodingType(Integer codingType) {
		this.codingType = codingType;
	}

	private VideoFormat getVideoFormat() {
		return videoFormat;
	}
	private void setVideoFormat(VideoFormat videoFormat) {
		this.videoFormat = videoFormat;
	}
	private FrameRate getFrameRate() {
		return frameRate;
	}
	private void setFrameRate(FrameRate frameRate) {
		this.frameRate = frameRate;
	}

	private AudioChannelMode getChannelMode() {
		return channelMode;
	}
	private void setChannelMode(AudioChannelMode channelMode) {
		this.channelMode = channelMode;
	}
	private AudioSampleRate getSampleRate() {
		return sampleRate;
	}
	private void setSampleRate(AudioSampleRate sampleRate) {
		this.sampleRate = sampleRate;
	}

	private String getAudioLanguage() {
		return audioLanguage;
	}
	private void setAudioLanguage(String audioLanguage) {
		this.audioLanguage = audioLanguage;
	}

	private String getPgLanguage() {
		return pgLanguage;
	}
	private void setPgLanguage(String pgLanguage) {
		this.pgLanguage = pgLanguage;
	}

	private String getIgLanguage() {
		return igLanguage;
	}
	private void setIgLanguage(String string) {
		this.igLanguage = string;
	}

	private Integer getCharacterCode() {
		return characterCode;
	}
	private void setCharacterCode(Integer characterCode) {
		this.characterCode = characterCode;
	}

	private String getTextStLanguage() {
		return textStLanguage;
	}
	private void setTextStLanguage(String textStLanguage) {
		this.textStLanguage = textStLanguage;
	}
}
