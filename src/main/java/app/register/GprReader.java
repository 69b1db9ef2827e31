package app.register;

import app.values.TrackValues;
import org.bluray.system.RegisterAccess;

/**
 * GprReader
 * Reads the content of a certain GPR into a TrackValues slot
 * as an Integer.
 */
public final class GprReader {

   private int register;
   private int slot;

   /**
    * Stores the content of the specified register into
    * the tracking values slot with the described index.
    * @param gprID double the index of the GPR
    * @param valueID double the slot number of the tracking values to store the integer
    */
   private static void readIntoSlot( double gprID, double valueID ) {

      // Double.intValue() truncates toward zero and maps NaN to 0, so 3.7 reads GPR 3.
      final int register = new Double( gprID ).intValue();
      final int slotID = new Double( valueID ).intValue();

      readGpr( register, slotID );
   }

   /**
    * Stores the content of the specified register into
    * the tracking values slot with the described index.
    * @param gprID double the index of the GPR
    * @param valueID int the slot number of the tracking values to store the integer
    */
   private static void readIntoSlot( double gprID, int valueID ) {

      final int register = new Double( gprID ).intValue();

      readGpr( register, valueID );
   }

   /**
    * Stores the content of the specified register into
    * the tracking values slot with the described index.
    * @param gprID int the index of the GPR
    * @param valueID int the slot number of the tracking values to store the integer
    */
   private static void readIntoSlot( int gprID, int valueID ) {

      readGpr( gprID, valueID );
   }

   /**
    * Creates a GprReader who reads the content of a GPR.
    * @param gprID int the ID of the register
    * @param valueID int the slot in the TrackValues utility
    */
   private GprReader( int gprID, int valueID ) {

      register = gprID;
      slot = valueID;
   }

   /**
    * Runs the operation, reading the GPR's content into the
    * given slot of the TrackValues utility.
    */
   private void run() {

      // The register is read when run() is called, not when the reader is created.
      readGpr( register, slot );
   }

   /**
    * Stores the content of the specified register into
    * the TrackValues utility at the specified slot.
    * @param reg int the register to read out
    * @param slot int the index where the integer value is stored
    */
   private static void readGpr( int reg, int slot ) {

      try{
         // Any failure, from getGPR or from a bad or empty slot, is swallowed and the slot keeps
         // its previous value; PsrReader stores 0 instead.
         final int value = RegisterAccess.getInstance().getGPR( reg );

         // write the value into the TrackValues element
         TrackValues.getInstance().values[ slot ].value = new Integer( value );

      }
      catch( Exception anything ) {
         // do nothing
         return; // fail
      }
   }

}
