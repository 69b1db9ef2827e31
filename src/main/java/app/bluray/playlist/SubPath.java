package app.bluray.playlist;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Sub Path Data
 * 
 *
 */
public final class SubPath{

	/** Number of the sub path */
	private int number;
	
	/** Type */
	private SubPathType type;
	
	/** <code>true</code> if the SubPath is repeated (is_repeat_SubPath) */
	private boolean repeat;
	
	/** Sub path items */
	private SubPlayItem[] items;
	
	public SubPath(){}
	
	public SubPath(int number){
		this.number	= number;
	}
	
	/**
	 * Read the sub path
	 * @param dis
	 * @throws IOException
	 * @see SubPlayItem#read(DataInputStream)
	 */
	public final void read(DataInputStream dis) throws IOException{
		// ignore next 5 bytes after total length (UI32)
		dis.skipBytes(5);
		
		// Sub path type
		byte subtypecode	= dis.readByte();
		// If no SubPathType code matches, type keeps its previous value, which is null on a new
		// instance.
		SubPathType[] sptypes	= SubPathType.values();
		for(int i = 0; i < sptypes.length; i++){
			if(sptypes[i].getCode() == subtypecode){
				setType(sptypes[i]);
				break;
			}
		}
		// Sub path type end
		
		// ignore next byte
		dis.skipBytes(1);	
		
		// Only the lowest bit of this byte is the repeat flag.
		setRepeat((dis.readByte() & 0x0001) != 0);
		
		// ignore next byte
		dis.skipBytes(1);
		
		// set the number of spi to read
		SubPlayItem[] spis	= new SubPlayItem[dis.readUnsignedByte()];
		// The item count is an unsigned byte (0 to 255). Items are numbered by their position.
		for(int i = 0; i < spis.length; i++){
			spis[i]	= new SubPlayItem(i);
			spis[i].read(dis);
		}
		// set sub path items
		setItems(spis);
	}
	
	/**
	 * The body is built in memory first so its length can be written before it as a 32-bit int.
	 */
	public final void write(DataOutputStream dos) throws IOException{
		ByteArrayOutputStream baos	= new ByteArrayOutputStream();
		DataOutputStream pdos		= new DataOutputStream(baos);
		
		// ignored next byte
		pdos.writeByte(0x00);
		
		// Sub path type
		pdos.writeByte(getType().getCode());
		pdos.writeByte(0x00);
		// Sub path type end
		
		pdos.writeByte(isRepeat() ? 0x01 : 0x00);
		pdos.writeByte(0x00);
		
		// write sub path items
		SubPlayItem[] spi	= getItems();
		// writeByte keeps only the low 8 bits of the count.
		pdos.writeByte(spi.length);
		for(int i = 0; i < spi.length; i++)
			spi[i].write(pdos);
		
		pdos.flush();
		// Closing pdos also closes baos, which does not affect toByteArray.
		pdos.close();
		byte[] sarray	= baos.toByteArray();
		
		// The length excludes its own 4 bytes; with no items the body is 6 bytes and the prefix is
		// 6.
		dos.writeInt(sarray.length);
		dos.write(sarray);
	}
	
	/**
	 * Number of the Sub Path (order)
	 * @return
	 */
	public final int getNumber(){
		return number;
	}
	
	/**
	 * Number of the Sub Path (order)
	 * @param num
	 */
	private void setNumber(int num){
		this.number	= num;
	}
	
	/**
	 * Type of the Sub Path
	 * @return
	 */
	private SubPathType getType(){
		return type;
	}
	
	/**
	 * Type of the Sub Path
	 * @param type
	 */
	private void setType(SubPathType type){
		this.type	= type;
	}
	
	/**
	 * Sub Path repeated or not
	 * @return
	 */
	private boolean isRepeat(){
		return repeat;
	}
	
	/**
	 * Sub Path repeated or not
	 * @param repeat
	 */
	private void setRepeat(boolean repeat){
		this.repeat	= repeat;
	}
	
	/**
	 * Sub Path Items
	 * @return
	 */
	private SubPlayItem[] getItems(){
		return items;
	}
	
	/**
	 * Sub Path Items
	 * @param items
	 */
	private void setItems(SubPlayItem[] items){
		this.items	= items;
	}
}
