package app.register;

import app.values.TrackValues;
import fob.PlayerStatus;

/**
 * PsrReader
 * Allows to read from a specified player status register,
 * facilitating direct access to information like
 * current channel, title, volume settings, etc.
 * The value is stored into the given TrackValues slot.
 */
public final class PsrReader {

   private int register;
   private int slot;

   /**
    * Stores the content of the specified player status register into
    * the tracking values slot with the described index.
    * @param psr double the index of the PSR
    * @param valueID double the slot number of the tracking values to store the integer
    */
   private static void readIntoSlot( double psr, double valueID ) {

      // Truncates toward zero, so a PSR value of 4.9 reads register 4.
      final int register = new Double( psr ).intValue();
      final int slotID = new Double( valueID ).intValue();

      readPsr( register, slotID );
   }

   /**
    * Stores the content of the specified player status register into
    * the tracking values slot with the described index.
    * @param psr double the index of the PSR
    * @param valueID int the slot number of the tracking values to store the integer
    */
   private static void readIntoSlot( double psr, int valueID ) {

      final int register = new Double( psr ).intValue();

      readPsr( register, valueID );
   }

   /**
    * Stores the content of the specified player status register into
    * the tracking values slot with the described index.
    * @param psr int the index of the PSR
    * @param valueID int the slot number of the tracking values to store the integer
    */
   private static void readIntoSlot( int psr, int valueID ) {

      readPsr( psr, valueID );
   }

   /**
    * Creates a PsrReader who reads the content of a PSR.
    * @param psrID int the ID of the register
    * @param valueID int the slot in the TrackValues utility
    */
   private PsrReader( int psrID, int valueID ) {

      register = psrID;
      slot = valueID;
   }

   /**
    * Runs the operation, reading the PSR's content into the
    * given slot of the TrackValues utility.
    */
   private void run() {

      readPsr( register, slot );
   }

   /**
    * Stores the content of the specified register into
    * the TrackValues utility at the specified slot.
    * @param reg int the register to read out
    * @param slot int the index where the integer value is stored
    */
   private static void readPsr( int reg, int slot ) {

      // Starts at 0 so that a failed read stores Integer 0, overwriting the slot, whereas
      // GprReader keeps the old value.
      int value = 0;

      // Only the register read is guarded; the slot write after it is outside the try, so a bad
      // index or empty slot throws to the caller.
      try {
         value = PlayerStatus.getInstance().getPSR( reg );
      }
      catch( Exception anything ) {
         // set to 0
      }

      // write the value into the TrackValues element
      TrackValues.getInstance().values[ slot ].value = new Integer( value );

   }
}
