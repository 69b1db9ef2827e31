package app.bluray.playlist;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class StreamAttributes {
	public final void readFrom(DataInputStream in) throws IOException {
		// skip length of stream attribute
		in.skipBytes(1);
		setCodingType(new Integer(in.readByte() & 0xFF));
		final Integer codingType = getCodingType();
		final CodingType type = CodingType.fromCode(codingType);
		if (type == null) {
			throw new IOException("Error in getting StreamCodingType " + 
					Integer.toHexString(codingType));
		}
		if (type.isVideo()) {
			final byte code = in.readByte();
			// reading top 4 bit of code
			final int codecI = code >> 4;
			VideoFormat[] all = VideoFormat.allFormats(); 
			for (int i = 0; i < all.length; i++) {
				if (all[i].getCode() == codecI) {
					setHighCodec(all[i]);
					break;
				}
			}
			// reading lower 4 bit of code
			final int codecII = code & 0x0F;
			FrameRate[] rates = FrameRate.allRates();
			for (int i = 0; i < rates.length; i++) {
				if (rates[i].getCode() == codecII) {
					setLowCodec(rates[i]);
					break;
				}
			}
			// reading 3 binary 0 byte
			in.skipBytes(3);
		} else if (type.isAudio()) {
			final byte attr = in.readByte();
			// reading top 4 bit
			final int attrI = (attr & 0xFF) >> 4;
			final AudioChannelMode[] modes = AudioChannelMode.allModes();
			for (int i = 0; i < modes.length; i++) {
				if (modes[i].getCode() == attrI) {
					setHighAttr(modes[i]);
					break;
				}
			}
			// reading lower 4 bit
			final int attrII = attr & 0x0F;
			final AudioSampleRate[] rates = AudioSampleRate.values();
			for (int i = 0; i < rates.length; i++) {
				if (rates[i].getCode() == attrII) {
					setLowAttr(rates[i]);
					break;
				}
			}
			// reading 3 ascii characters
			final String language = AsciiText.readAscii(in, 3);
			setPayload(language);
		} else if (type.hasName()) {
			final String language = AsciiText.readAscii(in, 3);
			setName(language);
			in.skipBytes(1);
		} else if (type.hasTitle()) {
			final String language = AsciiText.readAscii(in, 3);
			setTitle(language);
			in.skipBytes(1);
		} else if (type.hasFlag()) {
			setFlag(new Integer(in.readByte()));
			final String language = AsciiText.readAscii(in, 3);
			setInfo(language);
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
		if (type.isVideo()) {
			// length of stream attribute
			out.write(5);
			out.writeByte(getCodingType().byteValue());
			// shift top 4 bit to high order
			final int h = (getHighCodec().getCode() << 4) | getLowCodec().getCode();
			out.writeByte(h);
			// 3 binary 0 bytes
			out.write(new byte[3]);
		} else if (type.isAudio()) {
			out.write(5);
			out.writeByte(getCodingType().byteValue());
			// shift top 4 bit to high order
			final int h = (getHighAttr().getCode() << 4) | 
			getLowAttr().getCode();
			out.writeByte(h);
			// write 3 ascii characters
			out.write(AsciiText.encodeAscii(this.getPayload()));
		} else if (type.hasName()) {
			out.write(5);
			out.writeByte(getCodingType().byteValue());
			out.write(AsciiText.encodeAscii(getName()));
			out.writeByte(0x00);
		} else if (type.hasTitle()) {
			out.write(5);
			out.writeByte(getCodingType().byteValue());
			out.write(AsciiText.encodeAscii(getTitle()));
			out.writeByte(0x00);
		} else if (type.hasFlag()) {
			out.write(5);
			out.writeByte(getCodingType().byteValue());
			out.writeByte(getFlag().byteValue());
			out.write(AsciiText.encodeAscii(this.getInfo()));
		} else {
			out.write(1);
			out.writeByte(getCodingType().byteValue());
		}
	}

	// private fields and their access methods

	private Integer codingType;

	private VideoFormat highCodec;
	private FrameRate lowCodec;

	private AudioChannelMode highAttr;
	private AudioSampleRate lowAttr;

	private String payload;
	private String name;
	private String title;
	private Integer flag;
	private String info;

	private Integer getCodingType() {
		return codingType;
	}
	private void setCodingType(Integer codingType) {
		this.codingType = codingType;
	}

	private VideoFormat getHighCodec() {
		return highCodec;
	}
	private void setHighCodec(VideoFormat highCodec) {
		this.highCodec = highCodec;
	}
	private FrameRate getLowCodec() {
		return lowCodec;
	}
	private void setLowCodec(FrameRate lowCodec) {
		this.lowCodec = lowCodec;
	}

	private AudioChannelMode getHighAttr() {
		return highAttr;
	}
	private void setHighAttr(AudioChannelMode highAttr) {
		this.highAttr = highAttr;
	}
	private AudioSampleRate getLowAttr() {
		return lowAttr;
	}
	private void setLowAttr(AudioSampleRate lowAttr) {
		this.lowAttr = lowAttr;
	}

	private String getPayload() {
		return payload;
	}
	private void setPayload(String payload) {
		this.payload = payload;
	}

	private String getName() {
		return name;
	}
	private void setName(String name) {
		this.name = name;
	}

	private String getTitle() {
		return title;
	}
	private void setTitle(String string) {
		this.title = string;
	}

	private Integer getFlag() {
		return flag;
	}
	private void setFlag(Integer flag) {
		this.flag = flag;
	}

	private String getInfo() {
		return info;
	}
	private void setInfo(String info) {
		this.info = info;
	}
}
